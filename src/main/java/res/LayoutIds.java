package res;

/**
 * Holds one fixed integer identifier for a layout, referenced by name.
 */
public final class LayoutIds {
    public static final int layoutId = 2130969486;
}
