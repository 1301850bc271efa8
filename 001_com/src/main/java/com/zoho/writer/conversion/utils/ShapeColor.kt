/*
 * Maps one color string from a document's style data onto a three-int RGB list for the writer's
 * model. The single method reduces the string to one token, passes it through
 * DocxToZDocModelConstants.msStyleSheetToHexColor, and cuts any bracketed suffix. It then picks
 * one of three results: hex parsing, an empty "no color" list, or a lookup in the zwTheme color
 * palette. No state is kept between calls. Each call reads only msColor and zwTheme, so calling it
 * again on the same instance gives the same list.
 */
package com.zoho.writer.conversion.utils

import com.github.ajalt.colormath.model.RGB
import com.github.ajalt.colormath.model.RGBInt
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

/**
 * Turns a color string, either a hex value or a theme key resolved through zwTheme, into a list of
 * RGB channel ints.
 */
data class ShapeColor(
    val msColor: String? = null,
    val zwTheme: ZWTheme,
    val themeShade: String? = null,
    val themeTint: String? = null
) {

    /**
     * Returns [r, g, b] with each channel 0..255, e.g. "#FF8000" gives [255, 128, 0]. The result
     * is black when msColor is null or unrecognised, and empty for "f" or "none".
     */
    fun toZWRGBIntColor(): List<Int> {

        // The empty initial value is replaced on the next line, so callers never receive it
        // through this variable; only the early return can produce an empty list.
        var zwRGBIntColor: List<Int> = emptyList()
        // Black is the fallback for every input that no branch below replaces.
        zwRGBIntColor = listOf(RGB("#000000").toRGBInt().r.toInt(), RGB("#000000").toRGBInt().g.toInt(), RGB("#000000").toRGBInt().b.toInt())
        // A null msColor skips every step below and returns the black fallback, not an empty list.
        if (msColor != null) {

            // A local var gives the value a type that cannot be null and can be reassigned as each
            // later step rewrites it.
            var color = msColor

            // Only the first space-separated token is converted, so any trailing words are
            // dropped.
            color = DocxToZDocModelConstants.msStyleSheetToHexColor(color.split(" ")[0])
            // The check runs after the style-sheet mapping, so it sees that call's output, not the
            // raw msColor. For example, "#4472C4[1]" is cut to "#4472C4", and the trim then
            // removes any spaces left before the bracket.
            if (color.indexOf("[") != -1)
                color = color.split("[")[0].trim()
            // The test looks for "#" anywhere in the string, not only at the start. Any string
            // containing it is handed to the hex parser rather than to the theme lookup, so a
            // string with "#" that is not valid hex goes to RGB as it is.
            if (color.indexOf("#") != -1) {
                // "#0" is widened to full six-digit black before parsing.
                if (color == "#0")
                    // The widening happens before the length check below, so "#0" takes the
                    // seven-character branch as "#000000".
                    color = "#000000"
                // The length check counts the "#". For example, "#FF8000" is exactly 7 characters
                // and is parsed whole, while "#FF800080" is 9 characters and is cut to its first
                // 7.
                zwRGBIntColor = if (color == "auto")
                    zwRGBIntColor
                else if (color.length > 7)
                    // Longer hex strings keep only "#RRGGBB", so "#FF000080" is parsed as
                    // "#FF0000".
                    listOf(RGB(color.substring(0, 7)).toRGBInt().r.toInt(), RGB(color.substring(0, 7)).toRGBInt().g.toInt(), RGB(color.substring(0, 7)).toRGBInt().b.toInt())
                else
                    listOf(RGB(color).toRGBInt().r.toInt(), RGB(color).toRGBInt().g.toInt(), RGB(color).toRGBInt().b.toInt())
            } else if(color == "f"  ||  color == "none"){
                // An empty list, unlike the black default, lets callers tell "no color" apart from
                // black.
                return emptyList()
            }else {
                // Theme keys read the matching zwTheme color, which convertRGBToHex turns into a
                // hex string before parsing.
                when (color) {
                    "dk1", "windowText" -> zwRGBIntColor = listOf(
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.dark1
                            )
                        ).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.dark1)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.dark1
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "lt1", "window" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.light1)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.light1)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.light1
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "lt2" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.light2)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.light2)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.light2
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "dk2" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.dark2)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.dark2)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.dark2
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "accent1" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.accent1)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.accent1)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.accent1
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "accent2" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.accent2)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.accent2)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.accent2
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "accent3" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.accent3)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.accent3)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.accent3
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "accent4" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.accent4)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.accent4)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.accent4
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "accent5" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.accent5)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.accent5)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.accent5
                            )
                        ).toRGBInt().b.toInt()
                    )
                    "accent6" -> zwRGBIntColor = listOf(
                        RGB(convertRGBToHex(zwTheme.color.accent6)).toRGBInt().r.toInt(),
                        RGB(convertRGBToHex(zwTheme.color.accent6)).toRGBInt().g.toInt(),
                        RGB(
                            convertRGBToHex(
                                zwTheme.color.accent6
                            )
                        ).toRGBInt().b.toInt()
                    )
                }
            }
        }
        // A theme key that the when block does not list, such as "accent7", matches no branch and
        // leaves the black fallback in place. So does any other string without "#" that is not "f"
        // or "none". The caller cannot tell these cases apart from real black.
        return zwRGBIntColor
    }
}
