/*
 * Moves a deletion ahead of an insertion when the first two track-change entries are insert then
 * delete; requires at least two entries.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.ds.ZWArrayList

object TcUtil {
    fun sortTCVals(tcValArray: ZWArrayList<TCStyle>) {
        val tcVal1 = tcValArray[0]
        val tcVal2 = tcValArray[1]
        if (tcVal2.action.toString() == "del" && tcVal1.action.toString() == "ins") {
            tcValArray.removeAt(1)
            tcValArray.add(0, tcVal2)
        }
    }
}
