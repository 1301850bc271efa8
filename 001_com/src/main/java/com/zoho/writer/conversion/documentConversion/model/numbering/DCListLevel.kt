/*
 * Stores one list level's formatting as nullable fields, where null means the value is unset. Each
 * property has a getter overload and a same-named setter overload that returns the same object, so
 * setters chain, e.g. DCListLevel(0).startAt(1).levelText(...). The ilvl is fixed at construction,
 * and copy produces a separate level for the same ilvl.
 */
package com.zoho.writer.conversion.documentConversion.model.numbering

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

/** A single level in an abstract list (or a level override at a specific ilvl). */
class DCListLevel(private val ilvl: Int) {
    private var numberFormat: DCNumberFormat? = null
    private var levelText: String? = null
    /**
     * Nullable, so an unset start can be told apart from an explicitly set value.
     */
    private var startAt: Int? = null
    private var alignment: DCAlignment? = null
    private var paragraphStyle: DCParagraphStyle? = null
    private var textStyle: DCTextStyle? = null
    private var linkedStyleId: String? = null
    private var picBulletId: String? = null

    fun ilvl(): Int = ilvl

    fun numberFormat(): DCNumberFormat? = numberFormat
    /**
     * Setter overload: passing null clears the value, and it returns this for chaining.
     */
    fun numberFormat(value: DCNumberFormat?): DCListLevel { numberFormat = value; return this }
    fun levelText(): String? = levelText
    fun levelText(value: String?): DCListLevel { levelText = value; return this }
    fun startAt(): Int? = startAt
    fun startAt(value: Int?): DCListLevel { startAt = value; return this }
    fun alignment(): DCAlignment? = alignment
    fun alignment(value: DCAlignment?): DCListLevel { alignment = value; return this }
    fun paragraphStyle(): DCParagraphStyle? = paragraphStyle
    fun paragraphStyle(value: DCParagraphStyle?): DCListLevel { paragraphStyle = value; return this }
    fun textStyle(): DCTextStyle? = textStyle
    fun textStyle(value: DCTextStyle?): DCListLevel { textStyle = value; return this }
    fun linkedStyleId(): String? = linkedStyleId
    fun linkedStyleId(value: String?): DCListLevel { linkedStyleId = value; return this }
    fun picBulletId(): String? = picBulletId
    fun picBulletId(value: String?): DCListLevel { picBulletId = value; return this }

    /**
     * The copy keeps the same ilvl. Format, text, start, alignment and id fields are assigned
     * directly from this level.
     */
    fun copy(): DCListLevel = DCListLevel(ilvl).apply {
        numberFormat = this@DCListLevel.numberFormat
        levelText = this@DCListLevel.levelText
        startAt = this@DCListLevel.startAt
        alignment = this@DCListLevel.alignment
        // Unlike the other fields, paragraph and text styles are passed through their own copy().
        // A null style stays null.
        paragraphStyle = this@DCListLevel.paragraphStyle?.copy()
        textStyle = this@DCListLevel.textStyle?.copy()
        linkedStyleId = this@DCListLevel.linkedStyleId
        picBulletId = this@DCListLevel.picBulletId
    }
}
