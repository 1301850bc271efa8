/*
 * Maps ODT character properties onto editor text styles. applyTextProperties holds all of the
 * mapping and fills a style object in place. getTextStyle, getDefaultTextStyle and
 * getLinkTextStyle wrap it in a try/catch that logs the error and returns whatever was filled
 * before the failure. getResolvedTextStyle first resolves a named style through the style store
 * and does not catch exceptions. The order of steps inside applyTextProperties matters, because
 * the font-weight step can overwrite the fw_i set by the font-name step.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.odtImport.model.OdtTextProperties
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTextStyle

class OdtTextPropertyFiller(
    private val conversionObj: OdtToZdocConversion
) {
    private val logger: OdtImportLogger = conversionObj.logger
    private val styleStore: OdtStyleStore = conversionObj.styleStore

    /**
     * Get text style from OdtTextProperties model.
     */
    fun getTextStyle(textProperties: OdtTextProperties?, baseStyle: ZWTextStyle = ZWTextStyle()): ZWTextStyle {
        try {
            // The passed baseStyle is changed in place and returned, so a caller-supplied style is
            // altered rather than copied.
            applyTextProperties(textProperties, baseStyle)
        } catch (e: Exception) {
            logger.printError("Exception while processing text properties", e)
        }

        return baseStyle
    }

    /**
     * Resolve a named ODT text style into a ZWTextStyle.
     */
    fun getResolvedTextStyle(styleName: String?): ZWTextStyle {
        val zwStyle = ZWTextStyle()
        // A null or blank name returns a fresh, unfilled style without asking the style store.
        if (styleName.isNullOrBlank()) return zwStyle
        val resolved = styleStore.resolveTextProperties(styleName)
        applyTextProperties(resolved, zwStyle)
        return zwStyle
    }

    /**
     * Apply text properties from OdtTextProperties to a ZWDefaultTextStyle.
     */
    fun applyTextProperties(properties: OdtTextProperties?, style: ZWDefaultTextStyle) {
        // Null properties leave the target style unchanged.
        if (properties == null) return

        // 1. Font family and style variance (bold/italic from font name)
        properties.fontName?.let { fontStyleRef ->
            val fontName = styleStore.resolveFontName(fontStyleRef)
            // A font reference the store cannot resolve leaves fontFamily and fw_i untouched.
            if (fontName != null) {
                style.fontFamily = ConvertUtil.getAlternativeFont(fontName)
                ConvertUtil.getFontVarience(fontName)?.let { style.fw_i = it }
            }
        }

        // 2. Font size
        properties.fontSize?.let { sizeStr ->
            OdtConvertUtil.odtFontSizeToZW(sizeStr)?.let { style.fontSize = it.toFloat() }
        }

        // 3. Bold/Italic  (applied AFTER font-name so the style wins over varience values)
        properties.fontWeight?.let { weightStr ->
            style.fw = OdtConvertUtil.odtFontWeightToZW(weightStr)
            // When the weight maps to a fw_i value, it replaces any value derived from the font
            // name in step 1.
            OdtConvertUtil.odtFontWeightToFwi(weightStr)?.let { style.fw_i = it }
        }

        properties.fontStyle?.let { styleStr ->
            style.fs = OdtConvertUtil.odtFontStyleToZW(styleStr)
        }

        // 4. Colors
        properties.color?.let { colorStr ->
            style.textColor = OdtConvertUtil.odtColorToZW(colorStr)
        }

        // Background color is copied unconverted, unlike text color, which goes through
        // odtColorToZW; "transparent" leaves any existing background in place.
        properties.backgroundColor?.let { colorStr ->
            if (colorStr != "transparent") {
                style.backgroundColor = colorStr
            }
        }

        properties.textUnderlineStyle?.let { underlineStyle ->
            if (underlineStyle != "none") {
                // Decorations accumulate as space-separated words, e.g. underline then
                // line-through gives "underline line-through"; the contains check stops a base
                // style that already has underline from getting it twice.
                val td = style.td ?: ""
                if (!td.contains("underline")) {
                    style.td = if (td.isNotEmpty()) "$td underline" else "underline"
                }
            }
        }

        properties.textLineThroughStyle?.let { strikeStyle ->
            if (strikeStyle != "none") {
                val td = style.td ?: ""
                if (!td.contains("line-through")) {
                    style.td = if (td.isNotEmpty()) "$td line-through" else "line-through"
                }
            }
        }
        // Only "uppercase" has an effect, and it never resets allCaps to false; other values,
        // including unknown ones, change nothing.
        properties.textTransform?.let { transform ->
            when (transform) {
                "uppercase"  -> style.allCaps = true
                "lowercase"  -> { /* not mapped */ }
                "capitalize" -> { /* not mapped */ }
            }
        }

        properties.letterSpacing?.let { spacing ->
            if (spacing != "normal") {
                // Any value other than "normal" is converted to points and stored as that number
                // followed by "pt".
                val points = OdtConvertUtil.odtLengthToPoints(spacing)
                style.characterSpace = "${points}pt"
            }
        }

        properties.textPosition?.let { position ->
            OdtConvertUtil.odtTextPositionToZW(position)?.let {
                // va is set only when the position converts to a non-null value, so an
                // unrecognised position keeps the existing value.
                style.va = it
            }
        }

        properties.fontVariant?.let { variant ->
            if (variant == "small-caps") {
                // Only "small-caps" sets smallCaps; other variants leave it as it was.
                style.smallCaps = true
            }
        }
    }

    /**
     * Get default text style from OdtTextProperties.
     */
    fun getDefaultTextStyle(textProperties: OdtTextProperties?, baseStyle: ZWDefaultTextStyle = ZWDefaultTextStyle()): ZWDefaultTextStyle {
        try {
            applyTextProperties(textProperties, baseStyle)
        } catch (e: Exception) {
            logger.printError("Exception while processing default text properties", e)
        }

        return baseStyle
    }

    /**
     * Get link text style from OdtTextProperties.
     */
    fun getLinkTextStyle(textProperties: OdtTextProperties?, linkType: Int = ZWLinkType.url.value): ZWLinkTextStyle {
        // The link type defaults to the url value and is fixed before properties are applied, so
        // it is set even if applying them fails.
        val linkStyle = ZWLinkTextStyle(lnktype = linkType)
        try {
            applyTextProperties(textProperties, linkStyle)
        } catch (e: Exception) {
            logger.printError("Exception while processing link text properties", e)
        }
        return linkStyle
    }

    /**
     * Check if text should be hidden.
     */
    fun isHiddenText(textProperties: OdtTextProperties?): Boolean {
        // Only a display value of "none" counts as hidden; null properties or any other value give
        // false.
        return textProperties?.display == "none"
    }

    fun getEndFootNoteStyle(noteType: String, noteId: String): ZWTextStyle {
        // Builds the note style straight from its type and id, with no property lookup.
        return ZWEndFootNoteStyle(noteType, noteId)
    }
}
