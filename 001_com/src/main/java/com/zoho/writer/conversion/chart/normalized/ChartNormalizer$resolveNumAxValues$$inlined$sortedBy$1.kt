/*
 * Orders MSNumVal items by ascending idx, as compareValues decides for the two values.
 */
package com.zoho.writer.conversion.chart.normalized

import com.zoho.writer.conversion.mswModel.word.chart.MSNumVal
import java.util.Comparator

class `ChartNormalizer$resolveNumAxValues$$inlined$sortedBy$1`<T> : Comparator<T> {
    /**
     * Each argument must be an MSNumVal, or the cast throws.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as MSNumVal).idx, (b as MSNumVal).idx
    )
}
