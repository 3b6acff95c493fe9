package unnamed;

/** Stand-in for XMPCore's XMPMeta as the app's embedded copy names it (SharedHelpers.mergeTree's trees). */
public interface acf {}
