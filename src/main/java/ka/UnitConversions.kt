/*
 * Converts a count between DurationUnit values through TimeUnit.convert, which truncates toward
 * zero and saturates at the Long limits on overflow.
 */
package ka

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

internal fun convertUnit(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
}

/**
 * Same body as convertUnit, so any clamping comes only from TimeUnit saturation.
 */
internal fun convertUnitClamped(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
}
