package com.zoho.writer.design.model

import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info

object DefCharStyles {
    /**
     * Base character style; ts1 to ts7 each start from a separate style with the same basis.
     */
    val txtStyle = newTxtStyle()

    val defaultParagraphFont = ZWTextStyle().apply {
        ff = "zwminor"
        size = 12F
    }

    // ts1..ts7 each get their own instance, so every block below sets only its own style.
    private fun newTxtStyle() = ZWTextStyle().apply {
        info = Info(basedOn = "DefaultParagraphFont")
    }

    val ts1 = newTxtStyle().apply {
        fgc = "zwdark1/25"
        fs = "italic"
    }

    val ts2 = newTxtStyle().apply {
        fs = "italic"
    }

    val ts3 = newTxtStyle().apply {
        fw = "bold"
        fs = "italic"
    }

    val ts4 = newTxtStyle().apply {
        fw = "bold"
    }

    val ts5 = newTxtStyle().apply {
        fv = "small-caps"
        td = "underline"
        fgc = "zwdark1/25"
    }

    val ts6 = newTxtStyle().apply {
        fv = "small-caps"
        td = "underline"
        cs = "0.25pt"
        fw = "bold"
    }

    /**
     * Holds only the values set here, independent of the styles above.
     */
    val ts7 = newTxtStyle().apply {
        fv = "small-caps"
        fw = "bold"
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getDefaultParagraphFont_") fun getDefaultParagraphFont() = defaultParagraphFont
}
