package schedule;

/** An item laid out on a schedule, with its size and insets */
public interface Scheduled {
    Insets getInsets();

    Size getSize();
}
