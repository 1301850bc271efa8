/*
 * Holds one evaluation request: the criteria pattern, its conditions, merged field values and the
 * locale used to parse numbers.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.Condition
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

class ConditionsInfo(
    val pattern: String,
    val conditions: ZWArrayList<Condition>,
    val fieldValue: ZWMap<String, String>,
    val locale :String ="en-US"
) {

}
