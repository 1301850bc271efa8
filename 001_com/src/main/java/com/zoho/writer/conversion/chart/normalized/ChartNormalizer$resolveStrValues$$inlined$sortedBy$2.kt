/*
 * Orders MSStrVal items by ascending idx; both arguments must be MSStrVal for the cast to succeed.
 */
package com.zoho.writer.conversion.chart.normalized

import com.zoho.writer.conversion.mswModel.word.chart.MSStrVal
import java.util.Comparator

class `ChartNormalizer$resolveStrValues$$inlined$sortedBy$2`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as MSStrVal).idx, (b as MSStrVal).idx
    )
}
