/*
 * Treats a value as true when its upper-cased form is Y, YES, 1, TRUE or a checked box or radio
 * symbol, so "yes" counts and empty input is false.
 */
package com.zoho.writer.mailmerge

object MailMergeRecordUtil {
    fun isTrueValue (value: String): Boolean {
        val trueValues = arrayOf("Y","YES","1","TRUE", MailMergeConstants.CHECK_BOX.CHECKED, MailMergeConstants.RADIO_BTN.CHECKED)
        if(value.isNotEmpty() && trueValues.contains(value.uppercase())) {
            return true
        }
        return false
    }
}
