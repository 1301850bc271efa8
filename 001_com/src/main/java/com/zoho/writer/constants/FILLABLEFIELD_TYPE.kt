/*
 * Lists the eighteen fillable-field input kinds as string names, all lowercase except fileUpload.
 * RADIO, MULTIPLECHOICE and CHECKBOX also feed CHECKBOXES_AND_RADIO_FIELDS, so changing their
 * values changes that array's contents.
 */
package com.zoho.writer.constants

object FILLABLEFIELD_TYPE {
    const val CHECKBOX: String = "checkbox"
    const val CURRENCY: String = "currency"
    const val DATE: String = "date"
    const val EMAIL: String = "email"
    const val IMAGE: String = "image"
    const val INITIAL: String = "initial"
    const val NUMBER: String = "number"
    const val PHONE: String = "phone"
    const val PERCENT: String = "percent"
    const val SIGNATURE: String = "signature"
    const val SELECTBOX: String = "selectbox"
    const val SINGLELINE: String = "singleline"
    const val MULTILINE: String = "multiline"
    const val MULTIPLECHOICE: String = "multiplechoice"
    const val RADIO: String = "radio"
    const val ATTACHMENT: String = "attachment"
    const val FILE_UPLOAD: String = "fileUpload"
    const val TEXT_INPUT: String = "textinput"
}
