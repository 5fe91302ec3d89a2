package res;

/**
 * Holds fixed integer identifiers for small, medium and large spacing.
 */
public final class DimenIds {
    public static final int spacingSmall = 2131165394;

    public static final int spacingMedium = 2131165395;

    public static final int spacingLarge = 2131165396;
}
