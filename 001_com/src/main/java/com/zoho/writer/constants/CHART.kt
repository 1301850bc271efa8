/*
 * Groups chart string keys in nested objects: sort settings with their default values, such as
 * axis none and basedOn sumOfSeries, plus the chartDetails key.
 */
package com.zoho.writer.constants

/**
 * Chart related Constants
 */
object CHART {
    object SORT {
        const val KEY = "sort"
        const val AXIS = "axis"
        const val ORDER = "order"
        const val BASED_ON = "basedOn"
        const val FIELD = "field"

        const val DEFAULT_AXIS = "none"
        const val DEFAULT_ORDER = ""
        const val DEFAULT_BASED_ON = "sumOfSeries"
        const val DEFAULT_FIELD = ""
    }

    object CHART_DETAILS {
        const val KEY = "chartDetails"
    }
}
