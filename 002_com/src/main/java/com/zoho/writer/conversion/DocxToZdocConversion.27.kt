/*
 * Converts one DOCX text element of a run into a ZWText segment by appending its text and then
 * mapping run formatting onto the segment's ZWDefaultTextStyle. Formatting comes from the run's
 * own property set or, if it has none, from the paragraph-level run properties. Any referenced
 * character style is applied before those properties, so the direct ones override it. zwThemeFonts
 * must be set beforehand for theme font references to resolve, and the optional tcActions list is
 * attached last.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getCharFromUnicode
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Color

class DocxToZdocConversion {
    private var msStyles: MSStyles? = null
    /**
     * Major theme font name first, minor second; used only when a run gives a theme reference
     * instead of an explicit ASCII font.
     */
    var zwThemeFonts: Pair<String, String>? = null

    // TextRun
    fun parseTextRun(
        mst: MST, msRun: MSRun, msParaRunPr: MSRunProperty?,
        zwSegment: ZWText, tcActions: ZWArrayList<TCAction>?
    ) {
        // With no text, nothing is appended, but the formatting below is still applied.
        mst.msText?.let { msText ->
            val prevText = zwSegment.text
            zwSegment.text += msText

            // Checking for symbol font
            val font = msRun.msRunProperty?.msRFonts?.get(0)
            val fontFamily = font?.msASCII
            // Exact, case-sensitive match on the ASCII font name.
            if (fontFamily == "Symbol") {
                // For the Symbol font getCharFromUnicode of this run's text is appended in place of
                // the raw text. Only the run's own first rFonts entry is
                // checked, never the paragraph's.
                zwSegment.text = prevText + getCharFromUnicode(msText)
            }
        }

        // Applies the given run properties onto the segment's text style
        fun applyRunProperty(rPr: MSRunProperty) {
            // The style must already be a ZWDefaultTextStyle. The cast sits outside the try, so
            // any other style type throws out of this method.
            val textStyle = zwSegment.style as ZWDefaultTextStyle
            // On any exception, properties set before the failure stay on the style, later ones
            // are skipped, and the style is still written back below.
            try {
                // Italics
                rPr.msItalics?.let {
                    textStyle.italics = it.msValueCheck()
                }

                // Bold
                rPr.msBold?.let {
                    textStyle.bold = it.msValueCheck()
                }

                // Underline
                rPr.msUnderline?.let {
                    val value = toZWUnderline(it)
                    textStyle.underline = value
                }

                // StrikeThrough
                rPr.msStrike?.let {
                    textStyle.strikethrough = it.msValueCheck()
                }

                // Font Name
                rPr.msRFonts?.get(0)?.let {
                    var value: String? = null
                    val theme = it.msASCIITheme
                    val themeFonts = zwThemeFonts
                    // An explicit ASCII name wins over a theme reference. For example, a theme
                    // value of "majorHAnsi" resolves to zwThemeFonts.first.
                    if (it.msASCII != null) {
                        value = it.msASCII
                    } else if(theme != null && themeFonts != null) {
                        value = when {
                            theme.contains("major") -> themeFonts.first
                            theme.contains("minor") -> themeFonts.second
                            else -> null
                        }
                    }
                    // If no alternative font is returned, the existing fontFamily is left
                    // unchanged.
                    value?.let { ConvertUtil.getAlternativeFont(it) }?.let {
                        textStyle.fontFamily = it
                    }
                    // This also runs when value is null; fw_i is only set when a non-null result
                    // comes back.
                    val fontWeight = ConvertUtil.getFontVarience(value)
                    fontWeight?.let {
                        textStyle.fw_i = fontWeight
                    }
                }

                // Vertical Align
                rPr.msVertAlign?.let {
                    // Values other than these two, such as "baseline", leave the vertical
                    // alignment as it was.
                    when (it.msVal) {
                        "subscript" -> {
                            textStyle.setSubScript()
                        }
                        "superscript" -> {
                            textStyle.setSuperScript()
                        }
                    }
                }

                // Text Color
                rPr.msColor?.let {
                    val color = Color(
                        it.msVal, it.msThemeColor, it.msThemeShade, it.msThemeTint
                    )

                    textStyle.textColor = color.toZWColor()
                }

                // Hide Text
                rPr.vanish?.let {
                    textStyle.hideText = it.msValueCheck()
                }

                //Text Size
                rPr.msSize?.let {
                    val unit = it.msVal?.let { ConvertUtil.getUnit(it) }
                    // An empty unit means a bare number in half-points, so "24" becomes 12.0. A
                    // null unit falls through to anyToPoints.
                    if (unit != null && unit.isEmpty()) {
                            // Unitless sizes are in half-points
                            textStyle.textSize = it.msVal!!.toDouble() * 0.5
                    } else {
                        it.msVal?.let {
                                textStyle.textSize = ConvertUtil.anyToPoints(it)
                        }
                    }
                }

                //Background
                rPr.msShd?.let {
                    // An "auto" fill sets no background.
                    if (it.msFill != "auto") {
                        textStyle.backgroundColor = Color(
                            it.msFill,
                            it.msThemeColor,
                            it.msThemeShade,
                            it.msThemeTint
                        ).toZWColor()
                    }
                }

                // Checked after shading, so a highlight replaces any shading background on the
                // same run.
                rPr.msHighlight?.msVal?.let {
                    textStyle.backgroundColor = msHighlightColorToZWColor(it)
                }

                // Text Transform
                rPr.msCaps?.let {
                    textStyle.allCaps = it.msValueCheck()
                }

                // Text Small Caps
                rPr.msSmallCaps?.let {
                    textStyle.smallCaps = it.msValueCheck()
                }

                rPr.msSpacing?.let {
                    it.msVal?.let {
                        val msVal = ConvertUtil.anyToPoints(it)
                        // Stored as text with a "pt" suffix; for example, a conversion result of
                        // 1.5 becomes "1.5pt".
                        textStyle.characterSpace = "${msVal}pt"
                    }
                }

                rPr.msRStyle?.let { rStyle ->
                    rStyle.msVal?.let { it ->
                        CHARSTYLEIDs[it]?.let {
                            textStyle.charStyle = it
                        }
                    }
                }

                // spellCheck is overwritten by every property set that carries a lang value, so
                // the last one applied wins.
                rPr.msLang?.let { msLang ->
                    msLang.msVal?.let { spellCheckVal ->
                        spellCheck = spellCheckVal
                    }
                }

            } catch (e: Exception) {
                conversionLogger.apply {
                    printError("RUN: Exception while processing run property", e)
                    printError(rPr.toString())
                }
            }
            zwSegment.style = textStyle
        }

        // The two sets are not merged: paragraph-level run properties are used only when the run
        // has no property set of its own.
        val runPpr = msRun.msRunProperty ?: msParaRunPr
        runPpr?.let { msRunPr ->
            // The referenced character style is applied first, the run's own properties override it
            msRunPr.msRStyle?.msVal?.let { rStyle ->
                msStyles?.getStyle(rStyle)?.msRunProperty?.let {
                    applyRunProperty(it)
                }
            }
            applyRunProperty(msRunPr)
        }

        // A null list leaves the existing tc on the style unchanged.
        tcActions?.let {
            zwSegment.style.tc = it
        }
    }
}
