package com.zoho.writer.conversion.documentConversion.html.css

/**
 * The longhands each property shorthand expands to.
 */
internal val LONGHANDS_OF: Map<String, List<String>> = buildMap {
    put("margin", BOX_SIDES.map { "margin-$it" })
    put("padding", BOX_SIDES.map { "padding-$it" })
    put("border-width", BOX_SIDES.map { "border-$it-width" })
    put("border-style", BOX_SIDES.map { "border-$it-style" })
    put("border-color", BOX_SIDES.map { "border-$it-color" })
    // The full `border` shorthand covers all four sides, giving twelve longhands grouped side by
    // side: each side's width, style and color together.
    put("border", BOX_SIDES.flatMap { listOf("border-$it-width", "border-$it-style", "border-$it-color") })
    for (side in BOX_SIDES) {
        // Each single-side border shorthand expands to only that side's width, style and color.
        put("border-$side", listOf("border-$side-width", "border-$side-style", "border-$side-color"))
    }
    // `line-height` is listed so that the font shorthand resets it too, even when the value names
    // no line height.
    put("font", listOf("font-style", "font-variant", "font-weight", "font-size", "line-height", "font-family"))
    put("background", listOf("background-color", "background-image"))
    put("list-style", listOf("list-style-type", "list-style-position", "list-style-image"))
    put("text-decoration", listOf("text-decoration-line", "text-decoration-style", "text-decoration-color"))
}

/** The CSS-wide keywords, which mean the same thing for every property. */
private val CSS_WIDE_KEYWORDS: Set<String> = setOf("inherit", "initial", "unset", "revert")

/**
 * Members are lower case. Callers lowercase the keyword before looking it up, so `SOLID` matches.
 */
private val BORDER_STYLES: Set<String> = setOf(
    "none", "hidden", "dotted", "dashed", "solid", "double",
    "groove", "ridge", "inset", "outset",
)

/**
 * `medium` is also a font-size keyword, so one keyword can pass both isBorderWidth and isFontSize.
 */
private val BORDER_WIDTH_KEYWORDS: Set<String> = setOf("thin", "medium", "thick")

private val FONT_SIZE_KEYWORDS: Set<String> = setOf(
    "xx-small", "x-small", "small", "medium", "large",
    "x-large", "xx-large", "xxx-large", "larger", "smaller",
)

private val FONT_STYLE_KEYWORDS: Set<String> = setOf("italic", "oblique")

private val FONT_WEIGHT_KEYWORDS: Set<String> = setOf("bold", "bolder", "lighter")

private val SYSTEM_FONT_KEYWORDS: Set<String> = setOf(
    "caption", "icon", "menu", "message-box", "small-caption", "status-bar",
)

private val LIST_STYLE_POSITIONS: Set<String> = setOf("inside", "outside")

private val DECORATION_LINES: Set<String> = setOf("none", "underline", "overline", "line-through", "blink")

private val DECORATION_STYLES: Set<String> = setOf("solid", "double", "dotted", "dashed", "wavy")

private val GRADIENT_FUNCTIONS: Set<String> = setOf(
    "linear-gradient", "radial-gradient", "conic-gradient",
    "repeating-linear-gradient", "repeating-radial-gradient", "repeating-conic-gradient",
)

// Initial values, for when a declaration sets only part of a property.
internal val NORMAL: CssKeyword = CssKeyword("normal")
internal val NONE: CssKeyword = CssKeyword("none")
internal val SOLID: CssKeyword = CssKeyword("solid")
internal val DISC: CssKeyword = CssKeyword("disc")
internal val OUTSIDE: CssKeyword = CssKeyword("outside")
internal val TRANSPARENT: CssKeyword = CssKeyword("transparent")
internal val CURRENT_COLOR: CssKeyword = CssKeyword("currentcolor")
internal val BORDER_WIDTH_INITIAL: CssKeyword = CssKeyword("medium")
internal val BORDER_STYLE_INITIAL: CssKeyword = NONE

/** True when the value is a `var(…)` reference. */
internal fun isVarReference(value: CssValue): Boolean =
    value is CssFunction && value.name.equals("var", ignoreCase = true)

/**
 * A keyword counts only when namedColor resolves it or it spells `currentcolor` in any case. Other
 * keywords and functions do not count.
 */
internal fun isColor(value: CssValue): Boolean = when (value) {
    is CssColor -> true
    is CssKeyword -> namedColor(value.name) != null || value.name.equals("currentcolor", ignoreCase = true)
    else -> false
}

/**
 * `none` counts as an image, matching the initial value of the image longhands.
 */
internal fun isImage(value: CssValue): Boolean = when (value) {
    is CssUrl -> true
    is CssFunction -> value.name in GRADIENT_FUNCTIONS
    is CssKeyword -> value.name.equals("none", ignoreCase = true)
    else -> false
}

internal fun isBorderStyle(value: CssValue): Boolean =
    value is CssKeyword && value.name.lowercase() in BORDER_STYLES

internal fun isBorderWidth(value: CssValue): Boolean = when (value) {
    // A length with a unit is a width; so is a bare `0`, the one number a stylesheet is allowed to write without one.
    is CssDimension -> value.unit.isLengthUnit
    is CssNumber -> value.value == 0.0
    is CssKeyword -> value.name.lowercase() in BORDER_WIDTH_KEYWORDS
    else -> false
}

internal fun isFontSize(value: CssValue): Boolean = when (value) {
    is CssDimension -> value.unit.isLengthUnit
    is CssPercentage -> true
    is CssKeyword -> value.name.lowercase() in FONT_SIZE_KEYWORDS
    else -> false
}

internal fun isFontStyle(value: CssValue): Boolean =
    value is CssKeyword && value.name.lowercase() in FONT_STYLE_KEYWORDS

internal fun isFontVariant(value: CssValue): Boolean = isKeyword(value, "small-caps")

internal fun isFontWeight(value: CssValue): Boolean = when (value) {
    is CssNumber -> true
    is CssKeyword -> value.name.lowercase() in FONT_WEIGHT_KEYWORDS
    else -> false
}

internal fun isSystemFont(value: CssValue): Boolean =
    value is CssKeyword && value.name.lowercase() in SYSTEM_FONT_KEYWORDS

internal fun isListStylePosition(value: CssValue): Boolean =
    value is CssKeyword && value.name.lowercase() in LIST_STYLE_POSITIONS

internal fun isDecorationLine(value: CssValue): Boolean =
    value is CssKeyword && value.name.lowercase() in DECORATION_LINES

internal fun isDecorationStyle(value: CssValue): Boolean =
    value is CssKeyword && value.name.lowercase() in DECORATION_STYLES

internal fun isKeyword(value: CssValue, name: String): Boolean =
    value is CssKeyword && value.name.equals(name, ignoreCase = true)

/** The space-separated components a single value occupies: an `a b` list contributes its two, anything else contributes itself. */
internal fun spaceComponents(value: CssValue): List<CssValue> =
    if (value is CssList && value.separator == CssValueSeparator.SPACE) value.values else listOf(value)

/** Splits a value at comma separators, leaving each term's space-separated components. */
internal fun commaTerms(value: CssValue): List<List<CssValue>> =
    if (value is CssList && value.separator == CssValueSeparator.COMMA) {
        // For `a b, c` this gives [[a, b], [c]].
        value.values.map { spaceComponents(it) }
    } else {
        // A value with no commas is one term: `a b` gives [[a, b]] and a bare `a` gives [[a]].
        listOf(spaceComponents(value))
    }

/** Every component of a value, whether it is one bare term, a space-separated term or a comma-separated stack of either. */
internal fun allComponents(value: CssValue): List<CssValue> =
    commaTerms(value).flatten()

/**
 * An empty list yields null and a single component is returned unwrapped, so `[a]` becomes `a`
 * rather than a one-item list, while `[a, b]` with SPACE becomes `a b`.
 */
internal fun collapse(components: List<CssValue>, separator: CssValueSeparator): CssValue? = when (components.size) {
    0 -> null
    1 -> components[0]
    else -> CssList(components, separator)
}

/** The CSS-wide keyword a value is, or null when it is anything else. */
internal fun cssWideKeyword(value: CssValue): CssKeyword? =
    (value as? CssKeyword)?.takeIf { it.name.lowercase() in CSS_WIDE_KEYWORDS }
