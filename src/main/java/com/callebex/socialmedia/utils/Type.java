/*
 * Layout kinds by image count (one to three) and orientation, plus NONE. The constructor ignores
 * its int argument.
 */
package com.callebex.socialmedia.utils;

public enum Type {
    ONE_VERTICAL(0),
    ONE_HORIZONTAL(1),
    ONE_SQUARE(2),

    TWO_VERTICAL(3),
    TWO_HORIZONTAL(4),
    TWO_SQUARE(5),

    THREE_HORIZONTAL(6),
    THREE_VERTICAL(7),
    THREE_SQUARE(8),

    NONE(9);

    Type(int value) {}
}
