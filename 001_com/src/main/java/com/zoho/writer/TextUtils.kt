/*
 * Gives Skia-backed text measurement and font lookup. getCharSize hands a string and style to
 * TextMeasurer along with a FontManager. getFontManager returns fontManagerInternal, a single
 * FontManager object. That object builds one default Skia font manager and one shaper from it,
 * then reuses both for every width query and typeface lookup. A width comes from matching a family
 * and style to a typeface, then shaping the whole string as one line.
 */
package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWDimension
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.utils.TextMeasurer
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontSlant
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.FontWidth
import org.jetbrains.skia.Typeface
import org.jetbrains.skia.shaper.Shaper

object TextUtils {

    fun getCharSize(
        char: String,
        style: ZWStyle,
        fontString: String? = null,
        fontManager: FontManager?
    ): ZWDimension {
        // The null assertion makes a non-null fontManager a precondition, so passing null throws
        // before any measuring starts.
        return TextMeasurer.measure(char, style, fontString, fontManager!!)
    }

    fun updateOnDemandFontFamilyStyle(style: ZWTextStyle, fontManager: FontManager) {
        TextMeasurer.updateOnDemandFontFamilyFormats(style, fontManager)
    }

    fun getFontManager(): FontManager {
        return fontManagerInternal
    }

    val fontManagerInternal: FontManager = object : FontManager {

        val fontManager = FontMgr.default
        // The shaper is built on the same font manager that matchFamilyStyle uses, so both resolve
        // fonts from one source.
        val shaper = Shaper.make(fontManager)

        override fun getWidth(
            content: String,
            font: Any?,
            fontFamily: String,
            fontSize: Float,
            fontWeight: Int,
            isItalic: Boolean,
            isBold: Boolean,
            isSuperScript: Boolean,
            isSubScript: Boolean
        ): Float {

            // Weight passes through unchanged, width stays normal, and only isItalic picks the
            // slant; for example, weight 700 with isItalic true requests a bold italic face.
            val fontStyle = FontStyle(
                fontWeight,
                FontWidth.NORMAL,
                if (isItalic) FontSlant.ITALIC else FontSlant.UPRIGHT
            )
            // If no face matches, an empty typeface is used instead of null, so shaping still runs
            // and a float width is returned.
            val typeface =
                fontManager.matchFamilyStyle(
                    fontFamily,
                    fontStyle
                ) ?: Typeface.makeEmpty()
            val font = Font(typeface, fontSize)
            val shapeResult = shaper.shapeLine(content, font, org.jetbrains.skia.shaper.ShapingOptions.DEFAULT.withFontMgr(fontManager))
            // This is the width of the line shaped as a whole, not a sum of per-character widths
            // measured one at a time.
            return shapeResult.width
        }

        override fun getTextBlob(
            content: String,
            font: Any?,
            fontFamily: String,
            fontSize: Float,
            fontWeight: Int,
            isItalic: Boolean,
            isBold: Boolean,
            isSuperScript: Boolean,
            isSubScript: Boolean
        ): Any? {
            TODO("Not yet implemented")
        }

        override fun getTypeface(
            fontName: String,
            fontWeight: Int,
            fontStyle: String
        ): Any? {
            // The lookup always requests an upright face at the given weight with normal width.
            val fontStyle = FontStyle(
                fontWeight,
                FontWidth.NORMAL,
                FontSlant.UPRIGHT
            )
            // As in getWidth, an unmatched family yields an empty typeface rather than null.
            val typeface =
                fontManager.matchFamilyStyle(
                    fontName,
                    fontStyle
                ) ?: Typeface.makeEmpty()
            return typeface
        }

    }



    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("fontManager_") val fontManager get() = getFontManager()
}
