/*
 * Orders MSNumVal items by ascending idx; with idx 1 and idx 3 it returns a negative number.
 */
package com.zoho.writer.conversion.chart.normalized

import com.zoho.writer.conversion.mswModel.word.chart.MSNumVal
import java.util.Comparator

class `ChartNormalizer$resolveStrValues$$inlined$sortedBy$4`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as MSNumVal).idx, (b as MSNumVal).idx
    )
}
