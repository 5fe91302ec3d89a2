/*
 * Immutable scheduled item that carries an expiry time, a placement, a size, insets, and grid rows
 * and columns.
 */
package schedule;

public class TimedItem implements Scheduled {
    public final long expiry;
    public final int columns;
    public final Placement placement;
    public final Size size;
    public final Insets insets;
    public final int rows;

    /**
     * The constructor takes rows before columns.
     */
    public TimedItem(long expiry, Placement placement, Size size, Insets insets, int rows, int columns) {
        this.expiry = expiry;
        this.placement = placement;
        this.size = size;
        this.insets = insets;
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public Insets getInsets() {
        return insets;
    }

    @Override
    public Size getSize() {
        return size;
    }

    public Placement getPlacement() {
        return placement;
    }

    public long getExpiry() {
        return expiry;
    }

    public boolean isExpiredAt(long currentTimeMillis) {
        // Expiry is exclusive: with expiry 1000, the result is false at time 1000 and true at
        // 1001.
        return expiry < currentTimeMillis;
    }
}
