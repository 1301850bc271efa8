/*
 * Expands CSS shorthand declarations into maps of longhand property values. Shorthands.expand
 * lowercases the name and looks it up in LONGHANDS_OF. A CSS-wide keyword is copied to every
 * longhand. Any other value goes to a per-property parser. Each parser splits the value with
 * spaceComponents or commaTerms, classifies the pieces with the CssValue predicates, and fills the
 * longhands it did not see from the initial-value constants. A parser returns an empty map when
 * the value breaks its grammar, so callers cannot tell a rejected value from an unknown shorthand.
 */
package com.zoho.writer.conversion.documentConversion.html.css

internal object Shorthands {

    /**
     * The name is lowercased first, so "MARGIN" counts. A key added to LONGHANDS_OF without a
     * branch in expand's when still counts as a shorthand, but it expands to an empty map.
     */
    fun isShorthand(name: String): Boolean = name.lowercase() in LONGHANDS_OF

    fun expand(name: String, value: CssValue): Map<String, CssValue> {
        val prop = name.lowercase()
        // Unknown names stop here, before the value is looked at.
        val longhands = LONGHANDS_OF[prop] ?: return emptyMap()

        // This is checked before any grammar, because a lone keyword such as inherit would fail
        // the border or font parsers. For example, "margin: inherit" yields margin-top through
        // margin-left, each set to inherit.
        value.cssWideKeyword()?.let { keyword -> return longhands.associateWith { keyword } }

        // The column-rule branch parses the full border grammar but keeps only the style. "1px
        // solid red" gives column-rule-style solid, and "1px" alone gives the initial none.
        return when (prop) {
            "margin", "padding" -> expandBox(prop, value)
            "border-width", "border-style", "border-color" -> expandBorderEdgeProperty(prop, value)
            "border-top", "border-right", "border-bottom", "border-left" -> expandBorder(listOf(prop.removePrefix("border-")), value)
            "border" -> expandBorder(BOX_SIDES, value)
            "font" -> expandFont(value)
            "background" -> expandBackground(value)
            "list-style" -> expandListStyle(value)
            "text-decoration" -> expandTextDecoration(value)
            "column-rule" -> borderTriple(value.spaceComponents())?.let { mapOf("column-rule-style" to it.second) } ?: emptyMap()
            else -> emptyMap()
        }
    }

    private fun expandBox(prop: String, value: CssValue): Map<String, CssValue> {
        val sides = boxSides(value.spaceComponents()) ?: return emptyMap()
        return mapOf("$prop-top" to sides[0], "$prop-right" to sides[1], "$prop-bottom" to sides[2], "$prop-left" to sides[3])
    }

    private fun expandBorderEdgeProperty(prop: String, value: CssValue): Map<String, CssValue> {
        val edge = prop.removePrefix("border-")
        val sides = boxSides(value.spaceComponents()) ?: return emptyMap()
        // This pairs the i-th BOX_SIDES name with the i-th entry of boxSides, which is ordered
        // top, right, bottom, left. The two orders must agree.
        return BOX_SIDES.mapIndexed { i, side -> "border-$side-$edge" to sides[i] }.toMap()
    }

    /**
     * These are the usual box rules. "1px 2px 3px" gives top 1px, right 2px, bottom 3px and left
     * 2px. Any count other than one to four gives null, and the caller turns that into an empty
     * map.
     */
    private fun boxSides(components: List<CssValue>): List<CssValue>? = when (components.size) {
        1 -> listOf(components[0], components[0], components[0], components[0])
        2 -> listOf(components[0], components[1], components[0], components[1])
        3 -> listOf(components[0], components[1], components[2], components[1])
        4 -> components
        else -> null
    }

    private fun expandBorder(sides: List<String>, value: CssValue): Map<String, CssValue> {
        // One parsed width/style/color triple is written to every side named, so "border: 1px
        // solid red" sets all twelve longhands.
        val (width, style, color) = borderTriple(value.spaceComponents()) ?: return emptyMap()
        return buildMap {
            sides.forEach { side ->
                put("border-$side-width", width)
                put("border-$side-style", style)
                put("border-$side-color", color)
            }
        }
    }

    /** The border shorthand grammar: a width, a style and/or a color, in any order. */
    private fun borderTriple(components: List<CssValue>): Triple<CssValue, CssValue, CssValue>? {
        // The style test runs before width and color. The "== null" guards make a second value of
        // the same kind fall to else, so "solid dashed" is rejected. "red 2px" gives width 2px,
        // style none and color currentcolor being replaced by red.
        var width: CssValue? = null
        var style: CssValue? = null
        var color: CssValue? = null
        for (component in components) {
            when {
                component.isBorderStyle() && style == null -> style = component
                component.isBorderWidth() && width == null -> width = component
                component.isColor() && color == null -> color = component
                else -> return null
            }
        }
        // A piece that is left out takes its initial value: medium, none or currentcolor.
        return Triple(
            width ?: BORDER_WIDTH_INITIAL,
            style ?: BORDER_STYLE_INITIAL,
            color ?: CURRENT_COLOR,
        )
    }

    private fun expandFont(value: CssValue): Map<String, CssValue> {
        // Only the first comma term carries style, weight, size and line height. Later terms are
        // extra font families.
        val terms = value.commaTerms()
        val idx = terms.firstOrNull() ?: return emptyMap()

        // A lone system-font keyword is not expanded.
        if (idx.size == 1 && idx[0].isSystemFont()) return emptyMap()

        // The first piece that looks like a size splits the term. Everything before it must be
        // style, variant, weight or normal, and line height and families follow it. A font with no
        // size is not expanded.
        val size = idx.indexOfFirst { it.isFontSize() }
        if (size < 0) return emptyMap()

        var style: CssValue? = null
        var variant: CssValue? = null
        var weight: CssValue? = null
        for (j in 0 until size) {
            val part = idx[j]
            // normal is valid for style, variant and weight alike, so it is skipped rather than
            // assigned. The slot keeps its NORMAL default.
            if (part.isKeyword("normal")) continue
            when {
                part.isFontStyle() && style == null -> style = part
                part.isFontVariant() && variant == null -> variant = part
                part.isFontWeight() && weight == null -> weight = part
                else -> return emptyMap()
            }
        }

        // i now points just past the size. In "italic bold 12px/1.5 Arial, serif", size is 2, the
        // "/" sits at 3 and the line height 1.5 at 4. The families become Arial and serif.
        var i = size + 1
        var lineHeight: CssValue? = null
        // isKeyword takes a nullable receiver, so a size at the very end, where getOrNull gives
        // null, just skips line height.
        if (idx.getOrNull(i).isKeyword("/")) {
            // A slash with nothing after it rejects the whole shorthand.
            lineHeight = idx.getOrNull(i + 1) ?: return emptyMap()
            i += 2
        }
        val familyTerms = buildList {
            add(idx.subList(minOf(i, idx.size), idx.size))
            addAll(terms.drop(1))
        }
        // A multi-word family such as Times New Roman collapses into one space list. An empty
        // leftover term collapses to null and is dropped. Without any family the font is not
        // expanded.
        val family = familyTerms.mapNotNull { it.collapse(CssValueSeparator.SPACE) }
            .let {
                when (it.size) {
                    0 -> return emptyMap()
                    1 -> it[0]
                    else -> CssList(it, CssValueSeparator.COMMA)
                }
            }

        return mapOf(
            "font-style" to (style ?: NORMAL),
            "font-variant" to (variant ?: NORMAL),
            "font-weight" to (weight ?: NORMAL),
            "font-size" to idx[size],
            "line-height" to (lineHeight ?: NORMAL),
            "font-family" to family,
        )
    }

    /**
     * No grammar is enforced here. The first color or var() anywhere, across comma layers, becomes
     * the color. The first url, gradient or none becomes the image. This parser never rejects a
     * value.
     */
    private fun expandBackground(value: CssValue): Map<String, CssValue> {
        val components = value.allComponents()
        return mapOf(
            "background-color" to (components.firstOrNull { it.isColor() || it.isVarReference() } ?: TRANSPARENT),
            "background-image" to (components.firstOrNull { it.isImage() } ?: NONE),
        )
    }

    private fun expandListStyle(value: CssValue): Map<String, CssValue> {
        var type: CssValue? = null
        var position: CssValue? = null
        var image: CssValue? = null
        // "square inside" gives type square and position inside. The type slot takes any keyword
        // or string not claimed earlier, and a second unclaimed one rejects the value.
        for (component in value.spaceComponents()) {
            when {
                component.isListStylePosition() && position == null -> position = component
                // isImage also accepts the none keyword, which is excluded here so that none
                // reaches the type rules below.
                component.isImage() && component !is CssKeyword && image == null -> image = component
                // The first none is the type. A second none fills the image only if no url or
                // gradient came first; otherwise it is accepted and has no effect.
                component.isKeyword("none") && type == null -> type = component
                component.isKeyword("none") -> image = image ?: component
                type == null && (component is CssKeyword || component is CssString) -> type = component
                else -> return emptyMap()
            }
        }
        return mapOf(
            "list-style-type" to (type ?: DISC),
            "list-style-position" to (position ?: OUTSIDE),
            "list-style-image" to (image ?: NONE),
        )
    }

    private fun expandTextDecoration(value: CssValue): Map<String, CssValue> {
        val lines = mutableListOf<CssValue>()
        var style: CssValue? = null
        var color: CssValue? = null
        // Line keywords are collected without limit, so "underline overline red" gives a space
        // list of both lines, style solid and color red.
        for (component in value.spaceComponents()) {
            when {
                component.isDecorationLine() -> lines += component
                component.isDecorationStyle() && style == null -> style = component
                component.isColor() && color == null -> color = component
                else -> return emptyMap()
            }
        }
        return mapOf(
            "text-decoration-line" to when (lines.size) {
                0 -> NONE
                1 -> lines[0]
                else -> CssList(lines, CssValueSeparator.SPACE)
            },
            "text-decoration-style" to (style ?: SOLID),
            "text-decoration-color" to (color ?: CURRENT_COLOR),
        )
    }
}

/**
 * The longhands each property shorthand expands to.
 */
internal val LONGHANDS_OF: Map<String, List<String>> = buildMap {
    // Keys are lowercase because expand lowercases the name before looking it up.
    put("margin", BOX_SIDES.map { "margin-$it" })
    put("padding", BOX_SIDES.map { "padding-$it" })
    put("border-width", BOX_SIDES.map { "border-$it-width" })
    put("border-style", BOX_SIDES.map { "border-$it-style" })
    put("border-color", BOX_SIDES.map { "border-$it-color" })
    // The border shorthand lists three longhands per side, twelve in all.
    put("border", BOX_SIDES.flatMap { listOf("border-$it-width", "border-$it-style", "border-$it-color") })
    for (side in BOX_SIDES) {
        put("border-$side", listOf("border-$side-width", "border-$side-style", "border-$side-color"))
    }
    put("font", listOf("font-style", "font-variant", "font-weight", "font-size", "line-height", "font-family"))
    put("background", listOf("background-color", "background-image"))
    put("list-style", listOf("list-style-type", "list-style-position", "list-style-image"))
    put("text-decoration", listOf("text-decoration-line", "text-decoration-style", "text-decoration-color"))
    put("column-rule", listOf("column-rule-style"))
}

/** The CSS-wide keywords, which mean the same thing for every property. */
private val CSS_WIDE_KEYWORDS: Set<String> = setOf("inherit", "initial", "unset", "revert")

private val BORDER_STYLES: Set<String> = setOf(
    "none", "hidden", "dotted", "dashed", "solid", "double",
    "groove", "ridge", "inset", "outset",
)

/**
 * medium is also a font-size keyword. The two sets are only consulted in separate parsers, so the
 * overlap does no harm.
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

/**
 * none is a decoration line here, so "none" is collected as a line, not treated as an error.
 */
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
/**
 * This is the same object as NONE, so it compares equal to any none default.
 */
internal val BORDER_STYLE_INITIAL: CssKeyword = NONE

/** True when the value is a `var(…)` reference. */
internal fun CssValue.isVarReference(): Boolean = this.let { value ->
    value is CssFunction && value.name.equals("var", ignoreCase = true) }

/**
 * A keyword counts as a color when namedColor finds it or when it is currentcolor in any case.
 */
internal fun CssValue.isColor(): Boolean = this.let { value -> when (value) {
    is CssColor -> true
    is CssKeyword -> namedColor(value.name) != null || value.name.equals("currentcolor", ignoreCase = true)
    else -> false
} }

/**
 * The none keyword passes as an image so that "background: none" can fill background-image.
 */
internal fun CssValue.isImage(): Boolean = this.let { value -> when (value) {
    is CssUrl -> true
    is CssFunction -> value.name.lowercase() in GRADIENT_FUNCTIONS
    is CssKeyword -> value.name.equals("none", ignoreCase = true)
    else -> false
} }

internal fun CssValue.isBorderStyle(): Boolean = this.let { value ->
    value is CssKeyword && value.name.lowercase() in BORDER_STYLES }

internal fun CssValue.isBorderWidth(): Boolean = this.let { value -> when (value) {
    // A length with a unit is a width; so is a bare `0`, the one number a stylesheet is allowed to write without one.
    is CssDimension -> value.unit.isLengthUnit
    is CssNumber -> value.value == 0.0
    is CssKeyword -> value.name.lowercase() in BORDER_WIDTH_KEYWORDS
    else -> false
} }

/**
 * Bare numbers are not sizes, so in the font shorthand a number before the size is read as a
 * weight.
 */
internal fun CssValue.isFontSize(): Boolean = this.let { value -> when (value) {
    is CssDimension -> value.unit.isLengthUnit
    is CssPercentage -> true
    is CssKeyword -> value.name.lowercase() in FONT_SIZE_KEYWORDS
    else -> false
} }

internal fun CssValue.isFontStyle(): Boolean = this.let { value ->
    value is CssKeyword && value.name.lowercase() in FONT_STYLE_KEYWORDS }

internal fun CssValue.isFontVariant(): Boolean = this.let { value -> value.isKeyword("small-caps") }

/**
 * Any CssNumber passes, with no range test.
 */
internal fun CssValue.isFontWeight(): Boolean = this.let { value -> when (value) {
    is CssNumber -> true
    is CssKeyword -> value.name.lowercase() in FONT_WEIGHT_KEYWORDS
    else -> false
} }

internal fun CssValue.isSystemFont(): Boolean = this.let { value ->
    value is CssKeyword && value.name.lowercase() in SYSTEM_FONT_KEYWORDS }

internal fun CssValue.isListStylePosition(): Boolean = this.let { value ->
    value is CssKeyword && value.name.lowercase() in LIST_STYLE_POSITIONS }

internal fun CssValue.isDecorationLine(): Boolean = this.let { value ->
    value is CssKeyword && value.name.lowercase() in DECORATION_LINES }

internal fun CssValue.isDecorationStyle(): Boolean = this.let { value ->
    value is CssKeyword && value.name.lowercase() in DECORATION_STYLES }

/**
 * The receiver is nullable so that getOrNull results can be tested directly.
 */
internal fun CssValue?.isKeyword(name: String): Boolean = this.let { value ->
    value is CssKeyword && value.name.equals(name, ignoreCase = true) }

/** The space-separated components a single value occupies: an `a b` list contributes its two, anything else contributes itself. */
internal fun CssValue.spaceComponents(): List<CssValue> = this.let { value ->
    if (value is CssList && value.separator == CssValueSeparator.SPACE) value.values else listOf(value) }

/** Splits a value at comma separators, leaving each term's space-separated components. */
internal fun CssValue.commaTerms(): List<List<CssValue>> = this.let { value ->
    if (value is CssList && value.separator == CssValueSeparator.COMMA) {
        // Each comma-separated entry is split further into its space components.
        value.values.map { it.spaceComponents() }
    } else {
        // A value with no comma list yields exactly one term.
        listOf(value.spaceComponents())
    } }

/** Every component of a value, whether it is one bare term, a space-separated term or a comma-separated stack of either. */
internal fun CssValue.allComponents(): List<CssValue> = this.let { value ->
    value.commaTerms().flatten() }

/**
 * Returning null for an empty list lets mapNotNull in expandFont drop empty family terms.
 */
internal fun List<CssValue>.collapse(separator: CssValueSeparator): CssValue? = this.let { components -> when (components.size) {
    0 -> null
    1 -> components[0]
    else -> CssList(components, separator)
} }

/** The CSS-wide keyword a value is, or null when it is anything else. */
internal fun CssValue.cssWideKeyword(): CssKeyword? = this.let { value ->
    (value as? CssKeyword)?.takeIf { it.name.lowercase() in CSS_WIDE_KEYWORDS } }
