/*
 * Twelve fixed padding tiers, each a level and a strict flag: even levels 0 to 10 are not strict,
 * odd levels are strict, and level 10 has both forms. VALUES lists levels 0 to 10 by index and
 * puts TIER_10_STRICT at index 11. getNextTier depends on that index order: each non-strict tier
 * moves up one index and a strict tier stays where it is. For example, TIER_2 gives TIER_3, TIER_3
 * gives TIER_3 again, and TIER_10 gives TIER_10_STRICT. A non-strict tier built with a level of 11
 * or more has no next entry in VALUES.
 */
package unnamed;

public class PaddingTier
{
    public static final PaddingTier TIER_0 = new PaddingTier(0, false);
    public static final PaddingTier TIER_1 = new PaddingTier(1, true);
    public static final PaddingTier TIER_2 = new PaddingTier(2, false);
    public static final PaddingTier TIER_3 = new PaddingTier(3, true);
    public static final PaddingTier TIER_4 = new PaddingTier(4, false);
    public static final PaddingTier TIER_5 = new PaddingTier(5, true);
    public static final PaddingTier TIER_6 = new PaddingTier(6, false);
    public static final PaddingTier TIER_7 = new PaddingTier(7, true);
    public static final PaddingTier TIER_8 = new PaddingTier(8, false);
    public static final PaddingTier TIER_9 = new PaddingTier(9, true);
    public static final PaddingTier TIER_10 = new PaddingTier(10, false);
    public static final PaddingTier TIER_10_STRICT = new PaddingTier(10, true);
    public static final PaddingTier[] VALUES = new PaddingTier[]{
            TIER_0, TIER_1, TIER_2, TIER_3, TIER_4, TIER_5, TIER_6, TIER_7, TIER_8, TIER_9, TIER_10, TIER_10_STRICT
    };
    public final int level;
    public final boolean strict;

    public PaddingTier(int level, boolean strict) {
        this.level = level;
        this.strict = strict;
    }

    public PaddingTier getNextTier() // 当严格不是true时，返回等级加加
    {
        return !strict
                ? VALUES[level + 1]
                : this;
    }

    public boolean isLowerOrEqual(PaddingTier notNullTier) // 等级更低，或等级相同且非严格（或为 TIER_9）
    {
        // && binds before ||, so equal levels count only for a non-strict tier or TIER_9; e.g.
        // TIER_1 against TIER_1 is false, TIER_9 against TIER_9 is true, and TIER_10 against
        // TIER_10_STRICT is true.
        return this.level < notNullTier.level || (!strict || TIER_9 == this) && this.level == notNullTier.level;
    }
}
