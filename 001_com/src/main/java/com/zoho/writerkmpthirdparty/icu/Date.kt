/*
 * Wraps a Double date value that defaults to Calendar.getNow(); dateTime simply reads it back.
 */
package com.zoho.writerkmpthirdparty.icu

class Date {
    var date: Double

    val dateTime: Double
        get() = date

    constructor() {
        date = Calendar.getNow()
    }

    constructor(date: Double) {
        this.date = date
    }

    companion object {
        val now: Double
            get() = Calendar.getNow()
    }
}
