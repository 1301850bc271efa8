/*
 * Holds one run's character formatting as nullable fields that kotlinx serialization writes under
 * their own names, except hideText, which is written as hide_text. A null field means the property
 * is not set, and the setters only fill fields in. Several properties share one field: underline
 * and strikethrough share td, subscript and superscript share va, small caps and all caps share
 * fv, and both size setters write size. The decoration setters read td before writing it, so the
 * two combine, while the other shared fields keep only the last value set.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.Info
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class ZWDefaultTextStyle {
    var ff : String? = null
    var fw : String? = null
    @SerialName("hide_text")
    var hideText : Boolean? = null
    var fw_i : Int? = null
    var fgc : String? = null
    var size : Double? = null
    var fs : String? = null
    var td : String? = null
    var cs : String? = null
    var fv : String? = null
    var va : String? = null
    var bgc : String? = null
    var st : String? = null
    var char_sty : String? = null
    var info : Info? = null
    var link : Link? = null
    fun setBold(value : Boolean = true) {
        fw = if (value) "bold" else "none"
    }
    fun setItalics(value : Boolean = true) {
        fs = if (value) "italic" else "none"
    }
    fun setUnderline(value : Boolean = true) {
        // Keeps any strikethrough already in td: with td strikethrough, setUnderline(true) gives
        // underlineAndStrikethrough, and setUnderline(false) on that gives strikethrough back; any
        // other td ends as underline or none.
        td = if (value) {
            if (td == ZWTextDecorative.strikethrough.value || td == ZWTextDecorative.underlineAndStrikethrough.value)
                ZWTextDecorative.underlineAndStrikethrough.value
            else
                ZWTextDecorative.underline.value
        } else {
            if (td == ZWTextDecorative.strikethrough.value || td == ZWTextDecorative.underlineAndStrikethrough.value)
                ZWTextDecorative.strikethrough.value
            else
                ZWTextDecorative.none.value
        }
    }
    fun setStrikethrough(value : Boolean = true) {
        // Works like setUnderline but keeps an existing underline, so underline and then
        // strikethrough gives underlineAndStrikethrough.
        td = if (value) {
            if (td == ZWTextDecorative.underline.value || td == ZWTextDecorative.underlineAndStrikethrough.value)
                ZWTextDecorative.underlineAndStrikethrough.value
            else
                ZWTextDecorative.strikethrough.value
        } else {
            if (td == ZWTextDecorative.underline.value || td == ZWTextDecorative.underlineAndStrikethrough.value)
                ZWTextDecorative.underline.value
            else
                ZWTextDecorative.none.value
        }
    }
    fun setSubScript(value: Boolean  = true) {
        // Subscript and superscript share va, so setting one replaces the other, and false writes
        // none whichever was set.
        va = if (value) {
            "sub"
        } else {
            "none"
        }
    }
    fun setSuperScript(value : Boolean = true) {
        va = if (value){
            "super"
        } else {
            "none"
        }
    }
    fun setTextSize(size: Double) {
        this.size = size
    }
    fun setTextColor(rgbColor: String) {
        fgc = rgbColor
    }
    fun setBackgroundColor(rgbColor: String){
        bgc = rgbColor
    }
    fun setSmallCaps(value: Boolean = true) {
        // Passing false writes none even if all caps was the variant set.
        fv = if (value) ZWFontVariant.SmallCaps.value else "none"
    }
    fun setAllCaps(value: Boolean = true) {
        fv = if (value) ZWFontVariant.allCaps.value else "none"
    }

    fun setCharacterSpace(spacingValue: String) {
        cs = spacingValue
    }
    fun setSectionType(value: String){
        st = value
    }
    fun setCharStyle(cStyle: String) {
        char_sty = cStyle
    }
    fun setFontFamily(font: String) {
        ff = font
    }
    fun setFontSize(size: Double) {
        this.size = size
    }
}
