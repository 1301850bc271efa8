/*
 * Orders MSNumVal items by ascending idx; equal idx values compare as zero, so neither goes first.
 */
package com.zoho.writer.conversion.chart.normalized

import com.zoho.writer.conversion.mswModel.word.chart.MSNumVal
import java.util.Comparator

class `ChartNormalizer$resolveStrValues$$inlined$sortedBy$3`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as MSNumVal).idx, (b as MSNumVal).idx
    )
}
