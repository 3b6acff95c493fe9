/*
 * Fixed table of flag combinations, each pairing an int with an ordered array of Flag values. The
 * private constructor appends every new instance to INSTANCES, so loading the class fills that
 * list in textual order: EMPTY, then BIT_16, then each set built in the static block, 50 in all.
 * The static-block sets are held by no field, so they are reachable only through INSTANCES.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlagSet {
    /**
     * This must stay declared above EMPTY and BIT_16. Static initializers run top to bottom and
     * the constructor adds to this list, so moving it lower would leave those constructors adding
     * to a null list.
     */
    public static final List INSTANCES = new ArrayList<>();
    public static final FlagSet EMPTY = new FlagSet(0, new Flag[0]);
    /**
     * 65536 is 1 << 16; like EMPTY, this set has no members.
     */
    public static final FlagSet BIT_16 = new FlagSet(65536, new Flag[0]);
    public final int flags;
    /**
     * Holds the array exactly as passed in, without a copy, so member order and any repeats are
     * kept as written.
     */
    public final Flag[] members;

    static {
        // The int values rise strictly from each entry to the next, starting above BIT_16, so
        // INSTANCES ends up sorted by flags; an entry inserted out of order would break that.
        new FlagSet(6553601, new Flag[]{Flag.FLAG_W});
        new FlagSet(6619138, new Flag[]{Flag.FLAG_A, Flag.FLAG_B});
        // Same members as the entry at 6946818, so a member list can appear under more than one
        // value.
        new FlagSet(6684674, new Flag[]{Flag.FLAG_UC_G, Flag.FLAG_UC_H});
        new FlagSet(6750210, new Flag[]{Flag.FLAG_U, Flag.FLAG_V});
        new FlagSet(6815746, new Flag[]{Flag.FLAG_UC_C, Flag.FLAG_UC_D});
        new FlagSet(6881282, new Flag[]{Flag.FLAG_UC_E, Flag.FLAG_UC_F});
        new FlagSet(6946818, new Flag[]{Flag.FLAG_UC_G, Flag.FLAG_UC_H});
        new FlagSet(7012356, new Flag[]{Flag.FLAG_Y, Flag.FLAG_Z, Flag.FLAG_UC_A, Flag.FLAG_UC_B});
        new FlagSet(7077892, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F});
        new FlagSet(7143429, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_C});
        new FlagSet(7208966, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_C, Flag.FLAG_I});
        new FlagSet(7274504, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_C, Flag.FLAG_I, Flag.FLAG_G, Flag.FLAG_H});
        new FlagSet(7340040, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_M, Flag.FLAG_O, Flag.FLAG_N, Flag.FLAG_L});
        // Member order is kept: this entry and the next hold the same three flags in a different
        // order.
        new FlagSet(7405571, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C});
        new FlagSet(7471107, new Flag[]{Flag.FLAG_C, Flag.FLAG_A, Flag.FLAG_B});
        new FlagSet(7536644, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, Flag.FLAG_I});
        new FlagSet(7602180, new Flag[]{Flag.FLAG_C, Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_I});
        new FlagSet(7667717, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, Flag.FLAG_E, Flag.FLAG_F});
        // Same list, in the same order, as the entry at 7143429.
        new FlagSet(7733253, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_C});
        new FlagSet(7798789, new Flag[]{Flag.FLAG_A, Flag.FLAG_C, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F});
        new FlagSet(7864325, new Flag[]{Flag.FLAG_C, Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F});
        new FlagSet(7929862, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, Flag.FLAG_D, Flag.FLAG_E, Flag.FLAG_F});
        new FlagSet(7995398, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_C, Flag.FLAG_D});
        new FlagSet(8060934, new Flag[]{Flag.FLAG_A, Flag.FLAG_C, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_D});
        new FlagSet(8126470, new Flag[]{Flag.FLAG_C, Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_D});
        // A local alias only; the same Flag object goes into every slot where it is used.
        Flag repeated = Flag.FLAG_B;
        // FLAG_B appears twice here, so the length of members need not equal the number of
        // distinct flags.
        new FlagSet(8192007, new Flag[]{Flag.FLAG_A, repeated, Flag.FLAG_C, Flag.FLAG_D, Flag.FLAG_E, Flag.FLAG_F, repeated});
        new FlagSet(8257544, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, Flag.FLAG_D, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_G, Flag.FLAG_H});
        new FlagSet(8323080, new Flag[]{Flag.FLAG_C, Flag.FLAG_G, Flag.FLAG_H, Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_D});
        new FlagSet(8388616, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, Flag.FLAG_D, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_P, Flag.FLAG_Q});
        new FlagSet(8454152, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_C, Flag.FLAG_D, Flag.FLAG_G, Flag.FLAG_H});
        new FlagSet(8519688, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, Flag.FLAG_D, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_U, Flag.FLAG_V});
        new FlagSet(8585219, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_I});
        new FlagSet(8650756, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F});
        new FlagSet(8716291, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_D});
        new FlagSet(8781828, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_D, Flag.FLAG_I});
        new FlagSet(8847365, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_D, Flag.FLAG_E, Flag.FLAG_F});
        new FlagSet(8912900, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, Flag.FLAG_D});
        new FlagSet(8978437, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, Flag.FLAG_D, Flag.FLAG_I});
        new FlagSet(9043973, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_D});
        new FlagSet(9109510, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_C, Flag.FLAG_I});
        new FlagSet(9175047, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_C, Flag.FLAG_P, Flag.FLAG_Q});
        new FlagSet(9240582, new Flag[]{Flag.FLAG_C, Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_I});
        new FlagSet(9306119, new Flag[]{Flag.FLAG_C, Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_I, Flag.FLAG_D});
        new FlagSet(9371655, new Flag[]{Flag.FLAG_C, Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_P, Flag.FLAG_Q});
        new FlagSet(9437192, new Flag[]{Flag.FLAG_C, Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_E, Flag.FLAG_F, Flag.FLAG_P, Flag.FLAG_Q, Flag.FLAG_I});
        repeated = Flag.FLAG_W;
        // FLAG_W fills 8 of the 16 slots in this list.
        new FlagSet(9502736, new Flag[]{Flag.FLAG_A, Flag.FLAG_B, Flag.FLAG_C, repeated, repeated, repeated, Flag.FLAG_E, Flag.FLAG_F, repeated, repeated, repeated, repeated, repeated, Flag.FLAG_I, Flag.FLAG_D, Flag.FLAG_T});
        repeated = Flag.FLAG_W;
        new FlagSet(9568277, new Flag[]{Flag.FLAG_G, Flag.FLAG_H, repeated, repeated, repeated});
        // Like EMPTY and BIT_16, this last entry has no members.
        new FlagSet(9633792, new Flag[0]);
    }

    private FlagSet(int flags, Flag[] members) {
        this.flags = flags;
        this.members = members;
        // Every construction registers itself, so each set built in this class adds one list
        // entry, duplicates included.
        INSTANCES.add(this);
    }
}
