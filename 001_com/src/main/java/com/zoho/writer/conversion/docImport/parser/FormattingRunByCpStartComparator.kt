package com.zoho.writer.conversion.docImport.parser

/**
 * Comparator for sorting [FormattingRun] by [FormattingRun.cpStart].
 * Used when computing picture bullet offsets.
 */
class FormattingRunByCpStartComparator : Comparator<FormattingRun> {
    /**
     * Ascending by cpStart. Equal starts return 0, so a stable sort keeps input order.
     */
    override fun compare(a: FormattingRun, b: FormattingRun): Int =
        compareValues(a.cpStart, b.cpStart)
}
