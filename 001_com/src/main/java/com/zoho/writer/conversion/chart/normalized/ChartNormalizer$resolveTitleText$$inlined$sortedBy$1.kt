/*
 * Orders MSStrVal title fragments by ascending idx, so lower idx values come first.
 */
package com.zoho.writer.conversion.chart.normalized

import com.zoho.writer.conversion.mswModel.word.chart.MSStrVal
import java.util.Comparator

class `ChartNormalizer$resolveTitleText$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as MSStrVal).idx, (b as MSStrVal).idx
    )
}
