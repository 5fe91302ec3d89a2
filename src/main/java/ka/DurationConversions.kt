package ka

import kotlin.time.DurationUnit

internal fun rawDurationWithBit(millis: Long, placeAtZeroBit: Int): Long {
    return shiftAndAddBit(millis, placeAtZeroBit)
}

/**
 * This sets the low bit to 1, the millisecond form.
 */
internal fun rawDurationOdd(nanos: Long): Long {
    return shiftAndAddOne(nanos)
}

internal fun millisToNanos(millis: Long): Long {
    return scaleByMillion(millis)
}

private fun shiftAndAddBit(value: Long, bit: Int): Long {
    return (value shl 1) + bit
}

// Encodes a millisecond value: low bit set to 1.
private fun shiftAndAddOne(value: Long): Long {
    return (value shl 1) + 1L
}

// Encodes a nanosecond value: low bit left at 0.
private fun shiftLeft(value: Long): Long {
    return value shl 1
}

private fun scaleByMillion(value: Long): Long {
    return value * 1_000_000
}

internal fun durationOfInt(normalValue: Int, unit: DurationUnit): Long {
    // Units up to SECONDS always fit in nanoseconds, since Int.MAX_VALUE seconds is about 2.1e18
    // ns. Larger units need the range check.
    return if (unit > DurationUnit.SECONDS) {
        durationOfLong(normalValue.toLong(), unit)
    }
    else {
        shiftLeft(convertUnitClamped(normalValue.toLong(), unit, DurationUnit.NANOSECONDS))
    }
}

/**
 * Creates a raw duration value of the given [normalValue] in the specified [unit]. It is kept in nanoseconds
 * when it fits, otherwise it is converted to milliseconds and constrained to the range -(2^62 - 1)..(2^62 - 1).
 * Conversion to milliseconds is rounded towards zero when necessary.
 */
internal fun durationOfLong(normalValue: Long, unit: DurationUnit): Long {
    val maxNsInUnit = convertUnitClamped(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    return if (normalValue !in -maxNsInUnit..maxNsInUnit) {
        val valueInMs = convertUnit(normalValue, unit, DurationUnit.MILLISECONDS)
        // Clamping to ±(2^62−1) keeps the shifted value in range: (2^62−1) shl 1 plus 1 equals
        // Long.MAX_VALUE.
        shiftAndAddOne(valueInMs.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
    else {
        shiftLeft(convertUnitClamped(normalValue, unit, DurationUnit.NANOSECONDS))
    }
}
