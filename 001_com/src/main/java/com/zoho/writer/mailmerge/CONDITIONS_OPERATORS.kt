/*
 * Holds two fixed lists of operator names; a condition whose operator is in either list skips the
 * evaluator's date checks and RHS date rewrite.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf

object CONDITIONS_OPERATORS{
    val TEXT_DATE_FILTER_OPERATORS: ZWArrayList<String> = zwArrayListOf(
        "Is Empty", "Is Not Empty"
    )
    /**
     * Lookups use exact string matches, so case and the "-IC" suffix must match the operator
     * strings.
     */
    val RESTRICTED_DATE_OPERATORS: ZWArrayList<String> = zwArrayListOf(
        "Contains", "Contains-IC",
        "Does not Contain", "Does not Contain-IC",
        "Begins With", "Begins with-IC",
        "Ends With", "Ends With-IC",
        "Is-IC", "Is not-IC",
    )
}
