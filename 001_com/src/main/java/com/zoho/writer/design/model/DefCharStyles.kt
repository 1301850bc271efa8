package com.zoho.writer.design.model

import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info

object DefCharStyles {
    /**
     * Must stay above ts1 to ts7, which read it while the object initialises.
     */
    val txtStyle = ZWTextStyle().apply {
        info = Info(basedOn = "DefaultParagraphFont")
    }

    val defaultParagraphFont = ZWTextStyle().apply {
        ff = "zwminor"
        size = 12F
    }

    // ts1..ts7 all refer to the same txtStyle instance, so every block below mutates that one object.
    val ts1 = txtStyle.apply {
        fgc = "zwdark1/25"
        fs = "italic"
    }

    val ts2 = txtStyle.apply {
        fs = "italic"
    }

    val ts3 = txtStyle.apply {
        fw = "bold"
        fs = "italic"
    }

    val ts4 = txtStyle.apply {
        fw = "bold"
    }

    val ts5 = txtStyle.apply {
        fv = "small-caps"
        td = "underline"
        fgc = "zwdark1/25"
    }

    val ts6 = txtStyle.apply {
        fv = "small-caps"
        td = "underline"
        cs = "0.25pt"
        fw = "bold"
    }

    /**
     * Once this runs, the shared style holds every value set above, so ts2 also reads bold,
     * small-caps, underlined and 0.25pt spaced.
     */
    val ts7 = txtStyle.apply {
        fv = "small-caps"
        fw = "bold"
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getDefaultParagraphFont_") fun getDefaultParagraphFont() = defaultParagraphFont
}
