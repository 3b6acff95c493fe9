/*
 * Declares the extra settings as 28 abstract getters: seven booleans and twenty-one longs. None
 * has a default, so each implementer supplies every value.
 */
package unnamed;

/** The extra settings flags; {@link ExtraSettingsFlags} reads them. */
public interface ExtraSettingsValues {
    /**
     * isExtraA and getExtraA share a letter but are separate values of different types; the same
     * holds for isExtraB and getExtraB.
     */
    boolean isExtraA();

    boolean isExtraB();

    long getExtraA();

    long getExtraB();

    long getExtraC();

    long getExtraD();

    long getExtraE();

    long getExtraF();

    long getExtraG();

    long getExtraH();

    long getExtraI();

    long getExtraJ();

    long getExtraK();

    long getExtraL();

    long getExtraM();

    long getExtraN();

    long getExtraO();

    long getExtraP();

    long getExtraQ();

    long getExtraR();

    long getExtraS();

    long getExtraT();

    long getExtraU();

    boolean isExtraV();

    boolean isExtraW();

    boolean isExtraX();

    boolean isExtraY();

    boolean isExtraZ();
}
