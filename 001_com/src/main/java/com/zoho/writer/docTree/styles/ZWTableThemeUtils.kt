/*
 * Builds table-theme style objects for thirty named themes and colors them from one base color.
 * getThemeObj picks a base color for the theme name and passes it to fillColorInThemeInfo. That
 * method builds a fresh ZWTableThemeObj through getTheme and one of the createThemeN builders,
 * sets a contrasting paragraph text color, and derives four lighter shades of the base. It then
 * walks every style, cell style and border of the object, replacing color placeholders with those
 * values, so coloring must run after a theme is built. getTintColor, getParaFontColor and
 * getZWColorAfterTint parse colors written as "rgb(r,g,b)".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlin.math.roundToInt

/**
 * Holds only constant strings, and every call builds new objects, so no state is shared between
 * calls.
 */
object ZWTableThemeUtils {

    /**
     * CLR_RGB_0 and CLR_RGB_255 are fixed colors written straight into styles;
     * replaceColorPlaceholders never matches them, so white lines and white text stay white
     * whatever the base color.
     */
    private val CLR_RGB_0 = "rgb(0,0,0)"
    private val CLR_RGB_255 = "rgb(255,255,255)"
    /**
     * These five strings are placeholders. replaceColorsInThemeObj replaces CLR_100P with the
     * chosen color itself, and each colorLight placeholder with the shade of the matching
     * percentage: colorLight80% becomes the value fillColorInThemeInfo computes with tint 80.
     */
    private val CLR_100P = "color100%"
    private val CLR_LT_40P = "colorLight40%"
    private val CLR_LT_60P = "colorLight60%"
    private val CLR_LT_80P = "colorLight80%"
    private val CLR_LT_20P = "colorLight20%"

    /**
     * Each border helper returns a new ZWBorderValue on every call rather than sharing one
     * constant. replaceColorsInBorders assigns color in place, so fresh objects keep one built
     * theme's rewritten colors from reaching another.
     */
    private fun w0tSc0(): ZWBorderValue = ZWBorderValue(CLR_RGB_0, "0px", null, "solid")
    private fun w0tSc255(): ZWBorderValue = ZWBorderValue(CLR_RGB_255, "0px", null, "solid")
    private fun w1tSc255(): ZWBorderValue = ZWBorderValue(CLR_RGB_255, "1px", null, "solid")
    private fun w3tSc255(): ZWBorderValue = ZWBorderValue(CLR_RGB_255, "3px", null, "solid")
    private fun w0tSc100p(): ZWBorderValue = ZWBorderValue(CLR_100P, "0px", null, "solid")
    private fun w1tSc100p(): ZWBorderValue = ZWBorderValue(CLR_100P, "1px", null, "solid")
    private fun w3tSc100p(): ZWBorderValue = ZWBorderValue(CLR_100P, "3px", null, "solid")
    private fun w1tScCL40p(): ZWBorderValue = ZWBorderValue(CLR_LT_40P, "1px", null, "solid")
    /**
     * This is the only helper with a double line style; only createTheme26 and createTheme27 use
     * it, each time for one 3px side.
     */
    private fun w3tDc100p(): ZWBorderValue = ZWBorderValue(CLR_100P, "3px", null, "double")

    /**
     * A null argument leaves that side unset by this helper, so builders pass null for sides the
     * theme does not style. The order is top, left, bottom, right, then the inside horizontal and
     * inside vertical lines.
     */
    private fun createBorders(top: ZWBorderValue?, left: ZWBorderValue?, bottom: ZWBorderValue?, right: ZWBorderValue?, insideH: ZWBorderValue?, insideV: ZWBorderValue?): ZWBorders {
        val borders = ZWBorders()
        top?.let { borders.setTop(it) }
        left?.let { borders.setLeft(it) }
        bottom?.let { borders.setBottom(it) }
        right?.let { borders.setRight(it) }
        insideH?.let { borders.insideH = it }
        insideV?.let { borders.insideV = it }
        return borders
    }

    /**
     * As in the other create helpers, a null argument skips the assignment and leaves the field as
     * the new object starts.
     */
    private fun createCellStyle(bgc: String?, borders: ZWBorders?): ZWCommonCellStyle {
        val style = ZWCommonCellStyle()
        bgc?.let { style.bgc = it }
        borders?.let { style.borders = it }
        return style
    }

    /**
     * In the builders, fgc is always CLR_RGB_255 and fw is "bold" or null. fillColorInThemeInfo
     * later overwrites fgc for the styles it covers.
     */
    private fun createTextFormat(fgc: String?, fw: String?): ZWDefaultTextStyle {
        val style = ZWDefaultTextStyle()
        fgc?.let { style.fgc = it }
        fw?.let { style.fw = it }
        return style
    }

    private fun createParaStyle(textFormat: ZWDefaultTextStyle): ZWDefaultParaStyle {
        return ZWDefaultParaStyle(textFormat)
    }

    /**
     * These borders belong to the theme table style itself, apart from the cell style's own
     * borders; the coloring pass visits both sets.
     */
    private fun createThemeTableStyle(para: ZWDefaultParaStyle?, cell: ZWCommonCellStyle?, borders: ZWBorders?): ZWThemeTableStyle {
        val style = ZWThemeTableStyle(para, cell)
        borders?.let { style.borders = it }
        return style
    }

    /**
     * Accepts exactly "theme1" through "theme30"; "theme01" or "Theme1" are rejected. The
     * candidate list is rebuilt on each call, and getThemeObj does not consult this check.
     */
    fun isValidTheme(themeName: String): Boolean {
        return themeName in (1..30).map { "theme$it" }
    }

    /**
     * Moves each channel toward 255 by tint percent of the remaining distance, channel + tint/100
     * × (255 − channel), then rounds. For rgb(100,0,200) at tint 60: red 100 + 0.6×155 = 193,
     * green 0 + 0.6×255 = 153, blue 200 + 0.6×55 = 233, giving rgb(193,153,233). Tint 0 keeps the
     * channels, and tint 100 gives rgb(255,255,255).
     */
    fun getTintColor(rgb: String, tint: Int): String {
        val tintFactor = tint / 100.0f
        // The text between the first '(' and the last ')' is split on commas with optional
        // following spaces. A string with no closing ')', or with fewer than three or non-numeric
        // parts, throws instead of returning a color. A fourth part, as in an rgba string, is
        // ignored.
        val colors = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')')).split(",\\s*".toRegex())
        val r = colors[0].trim().toInt()
        val g = colors[1].trim().toInt()
        val b = colors[2].trim().toInt()

        // Rounds to nearest: gray 122 at tint 20 gives 122 + 0.2×133 = 148.6, stored as 149.
        val rt = (r + (tintFactor * (255 - r))).roundToInt()
        val gt = (g + (tintFactor * (255 - g))).roundToInt()
        val bt = (b + (tintFactor * (255 - b))).roundToInt()

        return "rgb($rt,$gt,$bt)"
    }

    /**
     * Returns thirty entries, one per theme; fillColorInThemeInfo reads index N−1 for "themeN", so
     * "theme4" gets "zwaccent3". The rgb entries for theme1 and theme3 match the colors
     * getThemeObj passes for those names directly. The list is rebuilt on every call.
     */
    fun getMultiColor(): List<String> {
        val accent1 = "zwaccent1"
        val accent2 = "zwaccent2"
        val accent3 = "zwaccent3"
        val accent4 = "zwaccent4"
        val accent5 = "zwaccent5"
        val accent6 = "zwaccent6"
        return listOf(
            "rgb(0,0,0)",
            "",
            "rgb(122,122,122)",
            accent3,
            accent5,
            accent6,
            accent1,
            accent2,
            accent4,
            accent3,
            accent5,
            accent6,
            accent2,
            accent4,
            accent3,
            accent1,
            accent5,
            accent4,
            accent2,
            accent4,
            accent3,
            accent3,
            accent2,
            accent6,
            accent5,
            accent3,
            accent2,
            accent6,
            accent2,
            accent6
        )
    }

    /**
     * Chooses black text when the three channels sum to 620 or more and white otherwise, so only
     * light bases get black text. rgb(255,255,122) sums to 632 and gives black; rgb(122,122,122)
     * sums to 366 and rgb(0,0,0) to 0, and both give white. Parsing matches getTintColor and
     * throws on the same inputs.
     */
    fun getParaFontColor(rgb: String): String {
        val colors = rgb.substring(rgb.indexOf('(') + 1, rgb.lastIndexOf(')')).split(",\\s*".toRegex())
        val r = colors[0].trim().toInt()
        val g = colors[1].trim().toInt()
        val b = colors[2].trim().toInt()

        return if (r + g + b >= 620) "rgb(0,0,0)" else "rgb(255,255,255)"
    }

    /**
     * Recovers the tint percentage from an already tinted rgb value and returns the reference
     * "accent/N", where N is 100 minus that percentage. It compares one channel of the accent's
     * own color, resolved through Utils.getColorValFromRefString, with the same channel of
     * convertedRgb. For a base red of 68 at tint 80, the tinted red is 68 + 0.8×187 = 217.6,
     * stored as 218; (218−68)/187 = 0.802, so N = 100 − 80 = 20, giving "accent/20".
     */
    fun getZWColorAfterTint(accent: String, convertedRgb: String): String {
        val baseColor = Utils.getColorValFromRefString(accent)
        val baseColorSplitVal = baseColor.substring(baseColor.indexOf('(') + 1, baseColor.lastIndexOf(')')).split(",\\s*".toRegex())
        val convertedColorSplitVal = convertedRgb.substring(convertedRgb.indexOf('(') + 1, convertedRgb.lastIndexOf(')')).split(",\\s*".toRegex())

        // Despite their names, baseRed and convertedRed hold whichever channel is chosen below,
        // which may be green or blue. Red is tried first, then green. A channel qualifies only
        // when it is neither 0 nor 255 in both colors, which keeps 255 − base from being zero.
        // When neither qualifies, blue is taken without that check. For base rgb(0,112,192), red
        // is 0, so green 112 is compared.
        val baseRed: Int
        val convertedRed: Int
        if (baseColorSplitVal[0].trim().toInt() != 255 && baseColorSplitVal[0].trim().toInt() != 0 && convertedColorSplitVal[0].trim().toInt() != 255 && convertedColorSplitVal[0].trim().toInt() != 0) {
            baseRed = baseColorSplitVal[0].trim().toInt()
            convertedRed = convertedColorSplitVal[0].trim().toInt()
        } else if (baseColorSplitVal[1].trim().toInt() != 255 && baseColorSplitVal[1].trim().toInt() != 0 && convertedColorSplitVal[1].trim().toInt() != 255 && convertedColorSplitVal[1].trim().toInt() != 0) {
            baseRed = baseColorSplitVal[1].trim().toInt()
            convertedRed = convertedColorSplitVal[1].trim().toInt()
        } else {
            baseRed = baseColorSplitVal[2].trim().toInt()
            convertedRed = convertedColorSplitVal[2].trim().toInt()
        }

        // The fraction is rounded to the nearest percent, so N stays at 100 minus the tint even
        // when the ratio lands just below it. With the same base at tint 60, red becomes 180,
        // (180-68)/187 = 0.5989, giving 60 and the reference "accent/40".
        val percentage = (convertedRed - baseRed) / (255 - baseRed).toFloat()
        return "$accent/${100 - (percentage * 100).roundToInt()}"
    }

    /**
     * Each call builds a new object through getTheme, so the in-place rewrites below never touch
     * an earlier result.
     */
    fun fillColorInThemeInfo(themeName: String, color: String): ZWTableThemeObj {
        var actualColor = color
        // "MultiColor" is replaced by the theme's own getMultiColor entry. A name without a number
        // from 1 to 30 after the "theme" prefix leaves actualColor as the literal "MultiColor".
        if (actualColor == "MultiColor") {
            val multiColor = getMultiColor()
            val themeIndex = themeName.removePrefix("theme").toIntOrNull()
            if (themeIndex != null && themeIndex in 1..multiColor.size) {
                actualColor = multiColor[themeIndex - 1]
            }
        }

        val themeObj = getTheme(themeName)
        // getParaFontColor and getTintColor parse the resolved value, so it has to come back in
        // "rgb(r,g,b)" form.
        val rgbColor = Utils.getColorValFromRefString(actualColor)
        // The accent is the part before the first '/' or, when there is none, before the first
        // '*'. "zwaccent3/40" gives "zwaccent3", and a plain name or rgb string is kept whole.
        val accent = if (actualColor.contains("/")) {
            actualColor.split("/")[0]
        } else if (actualColor.contains("*")) {
            actualColor.split("*")[0]
        } else {
            actualColor
        }

        // One text color, chosen from the base color alone, goes to these six styles and replaces
        // the builders' white text with black when the base is light. updateParaFontColor writes
        // only when the style has a para with a textFormat. tableProperty, band1Vert and band2Vert
        // are not passed here, so their text keeps the builders' CLR_RGB_255.
        val paraColor = getParaFontColor(rgbColor)
        themeObj.firstRow?.let { updateParaFontColor(it, paraColor) }
        themeObj.lastRow?.let { updateParaFontColor(it, paraColor) }
        themeObj.firstColumn?.let { updateParaFontColor(it, paraColor) }
        themeObj.lastColumn?.let { updateParaFontColor(it, paraColor) }
        themeObj.band1Horz?.let { updateParaFontColor(it, paraColor) }
        themeObj.band2Horz?.let { updateParaFontColor(it, paraColor) }

        // Four shades are derived for the colorLight placeholders, with color80 feeding
        // colorLight80% and so on. Reference colors yield "accent/N" strings, while rgb bases
        // yield literal rgb strings.
        val color80: String; val color60: String; val color40: String; val color20: String
        if (accent.isNotEmpty() && !actualColor.contains("rgb")) {
            // For a "*" reference, the shades come from fixed tables picked by substring. A string
            // containing "50" maps to 40/60/80/90; otherwise a string containing "75" maps to
            // 20/40/60/80, so "zwaccent2*75" gives color80 "zwaccent2/20". Both checks scan the
            // whole string, accent part included. Any other "*" reference falls back to rgb tints
            // of the resolved color.
            if (actualColor.contains("*")) {
                when {
                    actualColor.contains("50") -> {
                        color80 = "$accent/40"; color60 = "$accent/60"; color40 = "$accent/80"; color20 = "$accent/90"
                    }
                    actualColor.contains("75") -> {
                        color80 = "$accent/20"; color60 = "$accent/40"; color40 = "$accent/60"; color20 = "$accent/80"
                    }
                    else -> {
                        color80 = getTintColor(rgbColor, 80); color60 = getTintColor(rgbColor, 60)
                        color40 = getTintColor(rgbColor, 40); color20 = getTintColor(rgbColor, 20)
                    }
                }
            } else {
                // Each tint is computed as rgb and then converted back into an "accent/N"
                // reference, so the result still follows the accent; see the rounding note in
                // getZWColorAfterTint.
                color80 = getZWColorAfterTint(accent, getTintColor(rgbColor, 80))
                color60 = getZWColorAfterTint(accent, getTintColor(rgbColor, 60))
                color40 = getZWColorAfterTint(accent, getTintColor(rgbColor, 40))
                color20 = getZWColorAfterTint(accent, getTintColor(rgbColor, 20))
            }
        } else {
            // rgb bases get literal tints; for theme1's rgb(0,0,0), 80 gives rgb(204,204,204), 60
            // gives rgb(153,153,153), 40 gives rgb(102,102,102) and 20 gives rgb(51,51,51).
            color80 = getTintColor(rgbColor, 80); color60 = getTintColor(rgbColor, 60)
            color40 = getTintColor(rgbColor, 40); color20 = getTintColor(rgbColor, 20)
        }

        // actualColor itself replaces CLR_100P, so a reference base stays a reference in the
        // output rather than becoming its resolved rgb.
        replaceColorsInThemeObj(themeObj, actualColor, color80, color60, color40, color20)
        return themeObj
    }

    private fun updateParaFontColor(style: ZWThemeTableStyle, paraColor: String) {
        style.para?.textFormat?.fgc = paraColor
    }

    /**
     * Plain substring replacement over the whole color string: a string without a placeholder,
     * such as CLR_RGB_255, comes back unchanged, and null stays null. None of the colorLight names
     * contains "color100%", so replacing CLR_100P first cannot damage them.
     */
    private fun replaceColorPlaceholders(colorStr: String?, val100: String, val80: String, val60: String, val40: String, val20: String): String? {
        return colorStr?.replace(CLR_100P, val100)
            ?.replace(CLR_LT_80P, val80)?.replace(CLR_LT_60P, val60)
            ?.replace(CLR_LT_40P, val40)?.replace(CLR_LT_20P, val20)
    }

    /**
     * Each side is rewritten in place on its existing ZWBorderValue, and sides left null by
     * createBorders are skipped.
     */
    private fun replaceColorsInBorders(borders: ZWBorders?, val100: String, val80: String, val60: String, val40: String, val20: String) {
        borders?.let {
            it.borderTop?.let { b -> b.color = replaceColorPlaceholders(b.color, val100, val80, val60, val40, val20) }
            it.borderLeft?.let { b -> b.color = replaceColorPlaceholders(b.color, val100, val80, val60, val40, val20) }
            it.borderBottom?.let { b -> b.color = replaceColorPlaceholders(b.color, val100, val80, val60, val40, val20) }
            it.borderRight?.let { b -> b.color = replaceColorPlaceholders(b.color, val100, val80, val60, val40, val20) }
            it.insideH?.let { b -> b.color = replaceColorPlaceholders(b.color, val100, val80, val60, val40, val20) }
            it.insideV?.let { b -> b.color = replaceColorPlaceholders(b.color, val100, val80, val60, val40, val20) }
        }
    }

    /**
     * Covers both the background and the cell style's own borders.
     */
    private fun replaceColorsInCellStyle(cellStyle: ZWCommonCellStyle?, val100: String, val80: String, val60: String, val40: String, val20: String) {
        cellStyle?.let {
            it.bgc = replaceColorPlaceholders(it.bgc, val100, val80, val60, val40, val20)
            replaceColorsInBorders(it.borders, val100, val80, val60, val40, val20)
        }
    }

    /**
     * para is not visited, so text colors are never placeholder-substituted; the builders give
     * text only the literal CLR_RGB_255, which fillColorInThemeInfo may change.
     */
    private fun replaceColorsInThemeTableStyle(style: ZWThemeTableStyle?, val100: String, val80: String, val60: String, val40: String, val20: String) {
        style?.let {
            replaceColorsInCellStyle(it.cell, val100, val80, val60, val40, val20)
            replaceColorsInBorders(it.borders, val100, val80, val60, val40, val20)
        }
    }

    /**
     * All nine style slots are visited whatever their role, and replaceColorsInThemeTableStyle
     * skips a null slot. A style slot not listed here would keep its placeholders.
     */
    private fun replaceColorsInThemeObj(themeObj: ZWTableThemeObj, val100: String, val80: String, val60: String, val40: String, val20: String) {
        replaceColorsInThemeTableStyle(themeObj.tableProperty, val100, val80, val60, val40, val20)
        replaceColorsInThemeTableStyle(themeObj.firstRow, val100, val80, val60, val40, val20)
        replaceColorsInThemeTableStyle(themeObj.lastRow, val100, val80, val60, val40, val20)
        replaceColorsInThemeTableStyle(themeObj.firstColumn, val100, val80, val60, val40, val20)
        replaceColorsInThemeTableStyle(themeObj.lastColumn, val100, val80, val60, val40, val20)
        replaceColorsInThemeTableStyle(themeObj.band1Horz, val100, val80, val60, val40, val20)
        replaceColorsInThemeTableStyle(themeObj.band2Horz, val100, val80, val60, val40, val20)
        replaceColorsInThemeTableStyle(themeObj.band1Vert, val100, val80, val60, val40, val20)
        replaceColorsInThemeTableStyle(themeObj.band2Vert, val100, val80, val60, val40, val20)
    }

    /**
     * Maps "theme1" through "theme30" to their builders and any other name to createTheme1's
     * layout. Matching is exact string equality, so branch order does not matter and "theme1"
     * never matches "theme10".
     */
    private fun getTheme(name: String): ZWTableThemeObj {
        return when (name) {
            "theme10" -> createTheme10()
            "theme11" -> createTheme11()
            "theme12" -> createTheme12()
            "theme13" -> createTheme13()
            "theme14" -> createTheme14()
            "theme15" -> createTheme15()
            "theme16" -> createTheme16()
            "theme17" -> createTheme17()
            "theme18" -> createTheme18()
            "theme19" -> createTheme19()
            "theme20" -> createTheme20()
            "theme21" -> createTheme21()
            "theme22" -> createTheme22()
            "theme23" -> createTheme23()
            "theme24" -> createTheme24()
            "theme25" -> createTheme25()
            "theme26" -> createTheme26()
            "theme27" -> createTheme27()
            "theme28" -> createTheme28()
            "theme29" -> createTheme29()
            "theme30" -> createTheme30()
            "theme1" -> createTheme1()
            "theme2" -> createTheme2()
            "theme3" -> createTheme3()
            "theme4" -> createTheme4()
            "theme5" -> createTheme5()
            "theme6" -> createTheme6()
            "theme7" -> createTheme7()
            "theme8" -> createTheme8()
            "theme9" -> createTheme9()
            else -> createTheme1()
        }
    }

    /**
     * Only theme1 and theme3 get a fixed rgb base, black and gray, and every other name is colored
     * through its getMultiColor entry. For theme3, rgb(122,122,122) tints to rgb(228,228,228),
     * rgb(202,202,202), rgb(175,175,175) and rgb(149,149,149) at 80, 60, 40 and 20, with white
     * text since its channels sum to 366.
     */
    fun getThemeObj(themeName: String): ZWTableThemeObj {
        val color = when (themeName) {
            "theme1" -> "rgb(0,0,0)"
            "theme3" -> "rgb(122,122,122)"
            else -> "MultiColor"
        }
        return fillColorInThemeInfo(themeName, color)
    }

    /**
     * Slots are filled by position in ZWTableThemeObj's constructor, so a local's name does not
     * decide which part of the theme it styles. Theme1 fills only the first slot: a 1px full-color
     * line on four cell sides and no background.
     */
    private fun createTheme1(): ZWTableThemeObj = ZWTableThemeObj(
        createThemeTableStyle(null, createCellStyle(null, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
    )

    /**
     * Theme2 draws all six table borders at 0px in black over a white cell fill; with no
     * placeholders anywhere, the coloring pass leaves it unchanged.
     */
    private fun createTheme2(): ZWTableThemeObj {
        val borders = createBorders(w0tSc0(), w0tSc0(), w0tSc0(), w0tSc0(), w0tSc0(), w0tSc0())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, null), borders)
        return ZWTableThemeObj(tbl)
    }

    /**
     * Theme3 puts 1px full-color lines only on the table's top and bottom, plus a bottom line on
     * the cells of the firstRow style.
     */
    private fun createTheme3(): ZWTableThemeObj {
        val borders = createBorders(w1tSc100p(), null, w1tSc100p(), null, null, null)
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, null), borders)
        val firstRow = createThemeTableStyle(null, createCellStyle(null, createBorders(null, null, w1tSc100p(), null, null, null)), null)
        return ZWTableThemeObj(tbl, null, firstRow)
    }

    /**
     * Here and in later builders, bold CLR_RGB_255 text over a CLR_100P fill is only a starting
     * value; fillColorInThemeInfo switches it to black for light bases in the slots it covers.
     */
    private fun createTheme4(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        return ZWTableThemeObj(tbl, null, firstRow)
    }

    /**
     * Theme5 mixes literal white 1px lines, which survive coloring, with a 0px placeholder top
     * line, over a table fill of the 60% shade.
     */
    private fun createTheme5(): ZWTableThemeObj {
        val borders1 = createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_60P, null), borders1)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w1tSc255(), null, w1tSc255(), null, null)), null)
        val lastRow = createThemeTableStyle(null, createCellStyle(null, createBorders(null, w1tSc255(), null, null, null, null)), null)
        val firstColumn = createThemeTableStyle(null, createCellStyle(null, createBorders(null, null, null, w1tSc255(), null, null)), null)
        return ZWTableThemeObj(tbl, null, firstRow, lastRow, null, firstColumn)
    }

    /**
     * Theme6 adds a style filled with the 80% shade to white cells inside a 1px full-color frame.
     */
    private fun createTheme6(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz)
    }

    /**
     * Theme7 has no table cell style, only white 1px lines on all six borders, so its fills come
     * entirely from the 40% and 80% styles.
     */
    private fun createTheme7(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, null, createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255()))
        val firstRow = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, firstRow, null, null, null, null, null, band1Horz)
    }

    /**
     * Theme8 draws 3px full-color lines below the table and above and below the cells of the
     * firstRow style, which also gets the 40% shade.
     */
    private fun createTheme8(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, null), createBorders(null, null, w3tSc100p(), null, null, null))
        val firstRow = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, createBorders(w3tSc100p(), null, w3tSc100p(), null, null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow)
    }

    /**
     * Theme9 separates cells with white 1px inside lines over an 80% fill, with one style at the
     * full color with bold text and one at 40%.
     */
    private fun createTheme9(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), createBorders(null, null, null, null, w1tSc255(), w1tSc255()))
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow)
    }

    /**
     * Theme10 and theme11 share the frame and the 80% style. They differ in the firstRow style: a
     * 3px full-color bottom cell line here, and a full-color fill with bold text in theme11.
     */
    private fun createTheme10(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
        val firstRow = createThemeTableStyle(null, createCellStyle(null, createBorders(null, null, w3tSc100p(), null, null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow)
    }

    private fun createTheme11(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow)
    }

    /**
     * Unlike theme11, theme12 puts its frame and a 1px full-color inside horizontal line on the
     * table style rather than on the cells.
     */
    private fun createTheme12(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, null), createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null))
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow)
    }

    /**
     * Theme13 matches theme11 except that its table cells take the 40% shade instead of white.
     */
    private fun createTheme13(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow)
    }

    /**
     * Theme14 gives both the firstRow and firstColumn styles bold text on the full color, edged
     * with 0px full-color lines, over a 60% table fill.
     */
    private fun createTheme14(): ZWTableThemeObj {
        val borders1 = createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_60P, null), borders1)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, w0tSc100p(), null, null, null, null)), null)
        val lastRow = createThemeTableStyle(null, createCellStyle(null, createBorders(null, null, null, w0tSc100p(), null, null)), null)
        val firstColumn = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w0tSc100p(), null, w0tSc100p(), null, null)), null)
        return ZWTableThemeObj(tbl, null, firstColumn, firstRow, null, lastRow)
    }

    /**
     * Theme15 fills the table with the full color and writes literal white text into five styles.
     * Only those landing in the six slots fillColorInThemeInfo updates can switch to black.
     */
    private fun createTheme15(): ZWTableThemeObj {
        val borders1 = createBorders(null, null, null, null, w1tSc255(), null)
        val tbl = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, null)), createCellStyle(CLR_100P, null), borders1)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, null, w3tSc255(), w0tSc255(), null, null)), null)
        val lastRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(null, createBorders(null, null, null, w1tSc255(), null, null)), null)
        val firstColumn = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, null)), null, null)
        val lastColumn = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, null)), null, null)
        return ZWTableThemeObj(tbl, firstColumn, firstRow, lastRow, null, null, null, lastColumn)
    }

    /**
     * Theme16 shades band1Horz at 60% and band2Horz at 80%, and gives two styles bold text on the
     * full color.
     */
    private fun createTheme16(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, null, createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255()))
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w0tSc100p(), null, w0tSc100p(), null, null)), null)
        val lastRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, w0tSc100p(), null, null, null, null)), null)
        val firstColumn = createThemeTableStyle(null, createCellStyle(null, createBorders(null, null, null, w0tSc100p(), null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_60P, null), null)
        val band2Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow, lastRow, null, firstColumn, null, band2Horz)
    }

    /**
     * Theme17 uses the 40% shade for two styles over an 80% table fill, with white lines on every
     * border.
     */
    private fun createTheme17(): ZWTableThemeObj {
        val borders1 = createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), borders1)
        val firstRow = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        return ZWTableThemeObj(tbl, firstRow, null, null, null, null, band1Horz)
    }

    /**
     * Theme18 is a white table in a 1px full-color frame with one style shaded at 60%.
     */
    private fun createTheme18(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_60P, null), null)
        return ZWTableThemeObj(tbl, null, null, null, null, null, band1Horz)
    }

    /**
     * Theme19 has no outer lines, only white inside lines over an 80% fill, plus one style at 40%.
     */
    private fun createTheme19(): ZWTableThemeObj {
        val borders1 = createBorders(null, null, null, null, w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), borders1)
        val firstRow = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        return ZWTableThemeObj(tbl, null, null, null, null, null, firstRow)
    }

    /**
     * Theme20 builds the same three styles as theme11 but passes them in other constructor
     * positions.
     */
    private fun createTheme20(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, null, firstRow, null, null, null, band1Horz)
    }

    /**
     * Theme21 reverses theme19's shading, with a 40% table fill and an 80% style, and adds bold
     * text on the full color.
     */
    private fun createTheme21(): ZWTableThemeObj {
        val borders1 = createBorders(null, null, null, null, w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), borders1)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, null, firstRow, null, null, null, null, null, band1Horz)
    }

    /**
     * Theme22 shades band1Horz at 40% and band1Vert at 80%, and gives firstColumn only a 0px
     * full-color right line.
     */
    private fun createTheme22(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, null, createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255()))
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w1tSc255(), null, w1tSc255(), null, null)), null)
        val lastRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        val firstColumn = createThemeTableStyle(null, createCellStyle(null, createBorders(null, null, null, w0tSc100p(), null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        val band1Vert = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, null, firstRow, lastRow, null, firstColumn, band1Horz, null, band1Vert)
    }

    /**
     * Theme23 fills all cells with the full color; its two band styles carry only literal white
     * text and no fills.
     */
    private fun createTheme23(): ZWTableThemeObj {
        val borders1 = createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_100P, null), borders1)
        val firstRow = createThemeTableStyle(null, createCellStyle(null, createBorders(null, w1tSc255(), null, null, null, null)), null)
        val band1Horz = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, null)), null, null)
        val band1Vert = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, null)), null, null)
        return ZWTableThemeObj(tbl, band1Horz, null, firstRow, null, null, null, band1Vert)
    }

    /**
     * Theme24 and theme25 build the same five styles, except for the sides of the firstRow style's
     * borders, and pass them in different orders.
     */
    private fun createTheme24(): ZWTableThemeObj {
        val borders1 = createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_60P, null), borders1)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w0tSc100p(), null, w0tSc100p(), null, null)), null)
        val lastRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, null, null, w0tSc100p(), null, null)), null)
        val firstColumn = createThemeTableStyle(null, createCellStyle(null, createBorders(null, w0tSc100p(), null, null, null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow, firstColumn, null, lastRow)
    }

    private fun createTheme25(): ZWTableThemeObj {
        val borders1 = createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_60P, null), borders1)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, w0tSc100p(), w0tSc100p(), w0tSc100p(), null, null)), null)
        val lastRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, null, null, w0tSc100p(), null, null)), null)
        val firstColumn = createThemeTableStyle(null, createCellStyle(null, createBorders(null, w0tSc100p(), null, null, null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, null, firstColumn, firstRow, lastRow)
    }

    /**
     * Theme26 is the only builder that frames cells with a placeholder shade, the 40% at 1px. It
     * pairs a 3px solid line under one style with a 3px double line above another.
     */
    private fun createTheme26(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, createBorders(w1tScCL40p(), w1tScCL40p(), w1tScCL40p(), w1tScCL40p(), null, null)), null)
        val firstRow = createThemeTableStyle(null, createCellStyle(null, createBorders(null, null, w3tSc100p(), null, null, null)), null)
        val lastRow = createThemeTableStyle(null, createCellStyle(null, createBorders(w3tDc100p(), null, null, null, null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow, null, lastRow)
    }

    /**
     * Theme27 adds a 3px double top line in the firstColumn style next to a bold full-color
     * firstRow style.
     */
    private fun createTheme27(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_RGB_255, createBorders(w1tSc100p(), w1tSc100p(), w1tSc100p(), w1tSc100p(), null, null)), null)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        val firstColumn = createThemeTableStyle(null, createCellStyle(null, createBorders(w3tDc100p(), null, null, null, null, null)), null)
        return ZWTableThemeObj(tbl, null, firstRow, null, firstColumn)
    }

    /**
     * Theme28 gives three styles bold text on the full color with 0px full-color sides, and shades
     * band1Vert at 60% and band2Vert at 80%.
     */
    private fun createTheme28(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, null, createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255()))
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w0tSc100p(), null, w0tSc100p(), null, null)), null)
        val lastRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, w0tSc100p(), w0tSc100p(), w0tSc100p(), null, null)), null)
        val firstColumn = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w0tSc100p(), null, w0tSc100p(), null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(null, createBorders(null, w0tSc100p(), null, null, null, null)), null)
        val band1Vert = createThemeTableStyle(null, createCellStyle(CLR_LT_60P, null), null)
        val band2Vert = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Vert, firstRow, band1Horz, lastRow, firstColumn, null, band2Vert)
    }

    /**
     * Theme29 gives band1Vert the same bold full-color look as firstRow and lastRow, with
     * band1Horz at 40% over a 60% table fill.
     */
    private fun createTheme29(): ZWTableThemeObj {
        val borders1 = createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255())
        val tbl = createThemeTableStyle(null, createCellStyle(CLR_LT_60P, null), borders1)
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, w0tSc100p(), w0tSc100p(), w0tSc100p(), null, null)), null)
        val lastRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, w0tSc100p(), null, null, null, null)), null)
        val firstColumn = createThemeTableStyle(null, createCellStyle(null, createBorders(null, w0tSc100p(), null, null, null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        val band1Vert = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, band1Vert, lastRow, firstRow, firstColumn)
    }

    /**
     * Theme30 gives four edge styles bold text on full-color fills. Only lastColumn keeps a
     * literal white 1px right line, which the coloring pass leaves white.
     */
    private fun createTheme30(): ZWTableThemeObj {
        val tbl = createThemeTableStyle(null, null, createBorders(w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255(), w1tSc255()))
        val firstRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w0tSc100p(), null, w0tSc100p(), null, null)), null)
        val lastRow = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(null, w0tSc100p(), w0tSc100p(), w0tSc100p(), null, null)), null)
        val firstColumn = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w0tSc100p(), null, w0tSc100p(), null, null)), null)
        val lastColumn = createThemeTableStyle(createParaStyle(createTextFormat(CLR_RGB_255, "bold")), createCellStyle(CLR_100P, createBorders(w0tSc100p(), w0tSc100p(), null, w1tSc255(), null, null)), null)
        val band1Horz = createThemeTableStyle(null, createCellStyle(CLR_LT_40P, null), null)
        val band1Vert = createThemeTableStyle(null, createCellStyle(CLR_LT_80P, null), null)
        return ZWTableThemeObj(tbl, band1Horz, firstRow, lastColumn, lastRow, firstColumn, null, band1Vert)
    }
}
