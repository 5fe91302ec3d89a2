/*
 * Both dimensions are stored in final fields, set once and never validated.
 */
package schedule;

/** Width and height pair */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
