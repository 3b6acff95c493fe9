/* Stands in for Google desugar_jdk_libs (j$): forwards to the java.* API that Android 15 has. */
package j$.io;

/** Marks a stream whose transferTo the desugared code retargets; java.io.InputStream has it already. */
public interface InputStreamRetargetInterface {}
