package ka

import kotlin.time.DurationUnit

/**
 * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE.
 */
internal fun convertUnit(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
}

internal fun convertUnitClamped(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
}
