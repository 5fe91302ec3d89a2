package schedule;

/** Insets of a scheduled item */
public class Insets {
}
