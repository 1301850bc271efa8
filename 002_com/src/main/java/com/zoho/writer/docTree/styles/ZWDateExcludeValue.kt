/*
 * Two constants, weekdays and weekends; their lowercase names are what name() returns and
 * valueOf() expects.
 */
package com.zoho.writer.docTree.styles

enum class ZWDateExcludeValue {
    weekdays,
    weekends
}
