package com.zoho.writer.conversion.documentConversion.html.css

public object Cascade {

    /**
     * Builds a child style from parent. A property with no winning declaration takes
     * prop.defaultValue(parent).
     */
    public fun resolve(declarations: List<DeclaredValue>, parent: ComputedStyle): ComputedStyle {
        val candidatesByProperty: Map<String, List<Candidate>> =
            declarations
                .flatMap { candidatesFrom(it) }
                .groupBy { it.property }

        // Copy of the parent's custom properties. A winning local declaration of the same name
        // replaces the inherited value.
        val customProps: MutableMap<String, CssValue> = LinkedHashMap(parent.customProperties)
        for ((name, group) in candidatesByProperty) {
            if (name.startsWith("--")) {
                pickWinner(group)?.let { customProps[name] = it.value }
            }
        }

        // Every property in CssProps.all gets an entry, which may be null.
        val specified: MutableMap<String, CssValue?> = HashMap(candidatesByProperty.size)
        for (prop in CssProps.all) {
            val candidates = candidatesByProperty[prop.name]
            val winner = candidates?.let { pickWinner(it) }
            specified[prop.name] = if (winner == null) {
                defaultValue(prop, parent)
            } else {
                resolveCssWide(prop, winner, candidates, parent, depth = 0)
            }
        }

        // Runs only after customProps is complete, so var() sees every custom property of this
        // element. Iterates a snapshot while writing back.
        for ((name, value) in specified.toMap()) {
            specified[name] = value?.let { substituteVars(it, customProps, depth = 0) }
        }

        // Font size is resolved before the other properties, which receive selfFontSizePt for
        // relative lengths.
        val rootForEms = parent.rootFontSizePoints
        val fontSizeSpecified = specified["font-size"] ?: MEDIUM
        val selfFontSizePt = resolveFontSizeToPoints(
            fontSizeSpecified,
            parentFontSizePt = parent.fontSizePoints,
            rootFontSizePt = rootForEms,
        )
        // The root font size is set only when parent is INITIAL; below that it is inherited
        // unchanged.
        val newRootFontSizePt = if (parent === ComputedStyle.INITIAL) selfFontSizePt else parent.rootFontSizePoints

        // Missing or unresolvable color falls back to parent.color.
        val colorSpecified = specified["color"] ?: CURRENTCOLOR
        val selfColor = resolveColorValue(colorSpecified, parent.color) ?: parent.color

        val computed: MutableMap<String, CssValue> = LinkedHashMap(specified.size)
        computed["font-size"] = CssDimension(selfFontSizePt, "pt")
        computed["color"] = selfColor

        for (prop in CssProps.all) {
            // Already computed above.
            if (prop.name == "font-size" || prop.name == "color") continue
            val v = specified[prop.name] ?: continue
            val resolved = resolveProperty(
                prop.name,
                prop.compute(v),
                selfFontSizePt,
                selfColor,
                newRootFontSizePt,
                parent,
            )
            computed[prop.name] = resolved
        }

        // Custom properties go in last; their "--" names cannot clash with standard properties.
        for ((name, value) in customProps) {
            computed[name] = value
        }

        return ComputedStyle(values = computed, rootFontSizePoints = newRootFontSizePt)
    }
}

internal val MEDIUM = CssKeyword("medium")

internal val CURRENTCOLOR = CssKeyword("currentcolor")

val BOX_SIDES = listOf("top", "right", "bottom", "left")

// ---------------------------------------------------------------------
// Named colors
// ---------------------------------------------------------------------

val CSS_BLACK = CssColor(0, 0, 0, 1.0)

val CSS_WHITE = CssColor(255, 255, 255, 1.0)

val CSS_TRANSPARENT = CssColor(0, 0, 0, 0.0)

// ---------------------------------------------------------------------
// Custom-property substitution (var() inlining)
// ---------------------------------------------------------------------

/** Depth cap bounds var() chains and self-referential custom properties. */
private const val VAR_DEPTH_LIMIT = 20

internal fun substituteVars(value: CssValue, customProps: Map<String, CssValue>, depth: Int): CssValue {
    // Past the cap the value is returned as it stands, and any var() calls inside it stay
    // unresolved.
    if (depth > VAR_DEPTH_LIMIT) {
        return value
    }
    return when (value) {
        is CssFunction -> if (value.name == "var") resolveVarFunction(value, customProps, depth) else CssFunction(
            value.name,
            value.arguments.map { substituteVars(it, customProps, depth) })
        is CssList -> CssList(
            value.values.map { substituteVars(it, customProps, depth) }, value.separator)
        else -> value
    }
}

/** Resolves a single var(--name, fallback?). */
private fun resolveVarFunction(fn: CssFunction, customProps: Map<String, CssValue>, depth: Int): CssValue {
    // If the first argument is not a keyword, the var() call is kept as written.
    val name = (fn.arguments.getOrNull(0) as? CssKeyword)?.name ?: return fn
    val target = customProps[name]
    // A defined custom property wins over the fallback, even when its own expansion still contains
    // var().
    if (target != null) {
        // Re-substitute: the stored value may itself contain var() calls.
        return substituteVars(target, customProps, depth + 1)
    }
    // Fall back to arguments[1] if present, else keep var(--name).
    val fallback = fn.arguments.getOrNull(1) ?: return fn
    return substituteVars(fallback, customProps, depth + 1)
}

// ---------------------------------------------------------------------
// Candidate building (cascade input)
// ---------------------------------------------------------------------

/**
 * Turns one declared value into cascade candidates: shorthand expansion,
 * value parsing, `!important` extraction, and order propagation.
 */
internal fun candidatesFrom(declared: DeclaredValue): List<Candidate> {
    val (rawValue, important) = stripImportant(declared.declaration.value)
    // A value that was only "!important" strips to blank, so the declaration produces no
    // candidates.
    if (rawValue.isBlank()) {
        return emptyList()
    }
    val name = declared.declaration.name.trim()
    val value: CssValue = CssValueParser().parse(rawValue)
    // Custom properties keep their name's original case and skip the known-property filter.
    if (name.startsWith("--")) {
        return listOf(
            Candidate(name, value, important, declared.origin,
            declared.specificity, declared.inline, declared.order))
    }
    val longhands: Map<String, CssValue> = when {
        Shorthands.isShorthand(name) -> Shorthands.expand(name, value)
        CssProps.isKnown(name) -> mapOf(name.lowercase() to value)
        else -> emptyMap()
    }
    return longhands.entries
        .filter { CssProps.isKnown(it.key) }
        .map { entry ->
            Candidate(entry.key, entry.value, important, declared.origin,
                declared.specificity, declared.inline, declared.order)
        }
}

/**
 * Splits a trailing `!important` marker off a raw declaration value.
 */
private fun stripImportant(rawValue: String): Pair<String, Boolean> {
    val trimmed = rawValue.trim()
    val keyword = "important"
    // The value must be longer than "important", so a bare "important" stays an ordinary value.
    // "red ! IMPORTANT" yields ("red", true), because whitespace between the bang and the keyword
    // is trimmed.
    if (trimmed.length > keyword.length
        && trimmed.regionMatches(
            trimmed.length - keyword.length, keyword, 0, keyword.length, ignoreCase = true)) {
        val before = trimmed.substring(0, trimmed.length - keyword.length).trimEnd()
        if (before.endsWith('!')) {
            return before.dropLast(1).trimEnd() to true
        }
    }
    return trimmed to false
}

// ---------------------------------------------------------------------
// Winner selection (cascade sort key)
// ---------------------------------------------------------------------

/** Picks the winning candidate for one property by cascade precedence. */
internal fun pickWinner(candidates: List<Candidate>): Candidate? {
    // An empty list yields null.
    var best: Candidate? = null
    for (candidate in candidates) {
        val incumbent = best
        if (incumbent == null || outranks(candidate, incumbent)) {
            best = candidate
        }
    }
    return best
}

/** True iff [candidate] takes precedence over [incumbent] (strictly, or by tie). */
private fun outranks(candidate: Candidate, incumbent: Candidate): Boolean {
    val precedenceDiff = precedence(candidate) - precedence(incumbent)
    if (precedenceDiff != 0) {
        return precedenceDiff > 0
    }
    if (candidate.inline != incumbent.inline) {
        return candidate.inline
    }
    // Inline is checked only after precedence, so an important author declaration beats a normal
    // inline one. Specificity is compared only when both candidates agree on inline. A full tie
    // goes to the larger order, and equal orders go to the later list entry.
    val specDiff = candidate.specificity.compareTo(incumbent.specificity)
    if (specDiff != 0) {
        return specDiff > 0
    }
    // Specificity tie: the later order wins.
    return candidate.order >= incumbent.order
}

/**
 * Cascade precedence level; higher wins. The low end is UA normal (0) and
 * presentational hints (1); important declarations lift far above so
 * `!important` always beats normal, including inline.
 */
private fun precedence(candidate: Candidate): Int = when (candidate.origin) {
    // Important user-agent declarations (4) outrank important author ones (3). Presentational
    // hints stay at 1 whether or not they are marked important.
    Origin.USER_AGENT -> if (candidate.important) 4 else 0
    Origin.PRESENTATIONAL -> 1
    Origin.AUTHOR -> if (candidate.important) 3 else 2
}

// ---------------------------------------------------------------------
// CSS-wide keywords
// ---------------------------------------------------------------------

/** The fallback value for a property per its initial/inherited flags. */
internal fun defaultValue(prop: CssProp, parent: ComputedStyle): CssValue? {
    // Like unset: inherited longhands copy the parent, non-inherited
    // longhands reset to their initial value.
    return if (prop.inherited) parent.get(prop.name) else prop.initial
}

/**
 * Resolves a winning CssWide keyword to a cascaded value.
 *
 * [candidates] is the property's full cascade candidate list; `revert` resolves
 * against the winner among the candidates of lower precedence.
 */
internal fun resolveCssWide(
        prop: CssProp,
        winner: Candidate,
        candidates: List<Candidate>,
        parent: ComputedStyle,
        depth: Int
): CssValue? {
    val value = winner.value
    if (value is CssKeyword) {
        when (value.name.lowercase()) {
            "initial" -> return prop.initial
            "inherit" -> return parent.get(prop.name)
            "unset" -> return defaultValue(prop, parent)
            "revert" -> {
                // Re-run the cascade over the lower-precedence candidates;
                // the depth guard bounds the recursion.
                if (depth > 8) {
                    return defaultValue(prop, parent)
                }
                // Only strictly lower precedence levels survive, so a candidate at the same level
                // as the reverting winner is dropped whatever its inline flag or specificity. If
                // the new winner is itself a CSS-wide keyword, the recursive call resolves it.
                val below = candidates.filter { precedence(it) < precedence(winner) }
                val belowWinner = pickWinner(below)
                return if (belowWinner != null) {
                    resolveCssWide(prop, belowWinner, below, parent, depth + 1)
                } else {
                    defaultValue(prop, parent)
                }
            }
        }
    }
    // Values that are not keywords, and keywords other than the four CSS-wide ones, pass through
    // unchanged.
    return value
}

// ---------------------------------------------------------------------
// Second-pass resolution
// ---------------------------------------------------------------------

/**
 * Resolves one winning value: currentcolor → computed color,
 * font-weight keywords → numbers, relative lengths → points.
 */
internal fun resolveProperty(
        name: String,
        value: CssValue,
        selfFontSizePt: Double,
        selfColor: CssColor,
        rootFontSizePt: Double,
        parent: ComputedStyle
): CssValue = when {
    // A color that cannot be resolved keeps its cascaded value. Any name ending in "-color"
    // resolves currentcolor against the element's own color.
    isColorProperty(name) -> resolveColorValue(value, selfColor) ?: value
    name == "font-weight" -> resolveFontWeight(value, parent.fontWeight)
    name == "line-height" -> resolveLineHeight(value, selfFontSizePt, rootFontSizePt)
    else -> resolveLengths(value, selfFontSizePt, rootFontSizePt)
}

private fun isColorProperty(name: String): Boolean =
    name == "background-color" || name.endsWith("-color")

/**
 * Resolves a winning `font-size` value to absolute points, relative to
 * the parent's font size (em/%/keywords/larger/smaller all compute
 * against the parent). Unresolvable values inherit the parent size.
 */
internal fun resolveFontSizeToPoints(
        value: CssValue,
        parentFontSizePt: Double,
        rootFontSizePt: Double,
): Double = when (value) {
    is CssDimension -> dimensionToPoints(value, parentFontSizePt, rootFontSizePt) ?: parentFontSizePt
    is CssPercentage -> value.value / 100.0 * parentFontSizePt
    is CssKeyword -> fontSizeKeywordPoints(value.name, parentFontSizePt) ?: parentFontSizePt
    is CssNumber -> if (value.value == 0.0) 0.0 else parentFontSizePt
    else -> parentFontSizePt
}

/**
 * The "medium" keyword here equals DEFAULT_FONT_SIZE_POINTS. With a parent of 12pt, "larger" gives
 * 14.4pt and "smaller" gives 10pt.
 */
private fun fontSizeKeywordPoints(name: String, parentFontSizePt: Double): Double? =
    when (name.lowercase()) {
        "xx-small" -> 6.75
        "x-small" -> 7.5
        "small" -> 9.75
        "medium" -> 12.0
        "large" -> 13.5
        "x-large" -> 18.0
        "xx-large" -> 24.0
        "xxx-large" -> 36.0
        "smaller" -> parentFontSizePt / 1.2
        "larger" -> parentFontSizePt * 1.2
        else -> null
    }

internal fun resolveColorValue(value: CssValue, currentColorFallback: CssColor): CssColor? {
    if (value is CssColor) return value
    if (value is CssKeyword) {
        when (value.name.lowercase()) {
            "currentcolor" -> return currentColorFallback
            "transparent" -> return CSS_TRANSPARENT
            "canvastext" -> return CSS_BLACK
            "canvas" -> return CSS_WHITE
        }
        return namedColor(value.name)
    }
    return null
}

/**
 * bolder and lighter are relative to the parent's computed weight. A parent of 400 gives 700 for
 * bolder and 100 for lighter; a parent of 700 gives 900 and 400.
 */
private fun resolveFontWeight(value: CssValue, parentWeight: Int): CssValue = when {
    value is CssKeyword && value.name.equals("bolder", ignoreCase = true) ->
        CssNumber(bolder(parentWeight).toDouble())
    value is CssKeyword && value.name.equals("lighter", ignoreCase = true) ->
        CssNumber(lighter(parentWeight).toDouble())
    else -> value
}

private fun bolder(weight: Int): Int = when {
    weight < 400 -> 400
    weight < 600 -> 700
    else -> 900
}

private fun lighter(weight: Int): Int = when {
    weight < 600 -> 100
    weight < 800 -> 400
    else -> 700
}

/**
 * Percentages resolve against the element's own size, so 150% at 10pt becomes 15pt. Plain numbers
 * stay unitless so that the factor, not a fixed length, is what gets inherited.
 */
private fun resolveLineHeight(value: CssValue, selfFontSizePt: Double, rootFontSizePt: Double): CssValue =
    when (value) {
        // Numbers stay unitless.
        is CssNumber -> value
        is CssPercentage -> CssDimension(value.value / 100.0 * selfFontSizePt, "pt")
        is CssDimension -> {
            val pt = dimensionToPoints(value, selfFontSizePt, rootFontSizePt)
            if (pt != null) CssDimension(pt, "pt") else value
        }
        else -> value
    }

/** Resolves em/rem/ex/ch lengths and rewrites units to points. */
private fun resolveLengths(value: CssValue, fontBasisPt: Double, rootFontSizePt: Double): CssValue = when (value) {
    is CssDimension -> {
        // Units that toPoints cannot convert leave the dimension unchanged.
        val pt = dimensionToPoints(value, fontBasisPt, rootFontSizePt)
        if (pt != null) CssDimension(pt, "pt") else value
    }
    // Lists resolve element-wise; percentages and other values are left as-is.
    is CssList -> CssList(
        value.values.map { resolveLengths(it, fontBasisPt, rootFontSizePt) }, value.separator)
    else -> value
}

/**
 * Converts a dimension to points; em/rem/ex/ch resolve against the
 * element's / root's font size, `ex`/`ch` approximating at 0.5em,
 * everything else through [toPoints].
 */
private fun dimensionToPoints(dim: CssDimension, fontBasisPt: Double, rootFontSizePt: Double): Double? =
    when (dim.unit.lowercase()) {
        "em" -> dim.value * fontBasisPt
        "rem" -> dim.value * rootFontSizePt
        "ex", "ch" -> dim.value * 0.5 * fontBasisPt
        else -> dim.toPoints()
    }

// ---------------------------------------------------------------------
// Initial style construction
// ---------------------------------------------------------------------

internal fun inherited(name: String, initial: String?, compute: (CssValue) -> CssValue = { it }) =
    CssProp(name, inherited = true, parseInitial(initial), compute)

internal fun nonInherited(name: String, initial: String?, compute: (CssValue) -> CssValue = { it }) =
    CssProp(name, inherited = false, parseInitial(initial), compute)

private fun parseInitial(source: String?): CssValue? =
    source?.let { CssValueParser().parse(it) }

internal fun computeFontWeight(value: CssValue): CssValue = when {
    // The keywords become numbers so that bolder and lighter can compare weights against their
    // integer thresholds.
    value is CssKeyword && value.name.equals("normal", ignoreCase = true) -> CssNumber(400.0)
    value is CssKeyword && value.name.equals("bold", ignoreCase = true) -> CssNumber(700.0)
    else -> value
}

/**
 * The root computed style: `font-size` and `color` seeded, every other
 * property at its computed initial value (properties without one are skipped).
 */
internal fun buildInitial(): ComputedStyle {
    val values = mutableMapOf<String, CssValue>()
    // The seed size is stored here and also passed to ComputedStyle, so the two must stay equal.
    values["font-size"] = CssDimension(DEFAULT_FONT_SIZE_POINTS, "pt")
    values["color"] = CSS_BLACK
    for (prop in CssProps.all) {
        // The loop skips these two names so the seeds above are not overwritten by the properties'
        // own initial values. Properties whose initial value is null are left out of the map.
        if (prop.name == "font-size" || prop.name == "color") continue
        val init = prop.initial ?: continue
        values[prop.name] = prop.compute(init)
    }
    return ComputedStyle(values, DEFAULT_FONT_SIZE_POINTS)
}

/** The seed font size in points. */
const val DEFAULT_FONT_SIZE_POINTS = 12.0
