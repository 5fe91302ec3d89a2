package schedule;

/** Placement of a scheduled item */
public class Placement {
}
