/*
 * Orders SeriesModel items by ascending order value; compareValues puts any null first.
 */
package com.zoho.writer.conversion.chart.normalized

import java.util.Comparator

class `ChartNormalizer$buildFromCombo$$inlined$sortedBy$1`<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as SeriesModel).order, (b as SeriesModel).order
    )
}
