package com.zoho.writer.conversion.documentConversion.html.css

internal object Shorthands {

    fun isShorthand(name: String): Boolean = name.lowercase() in LONGHANDS_OF

    fun expand(name: String, value: CssValue): Map<String, CssValue> {
        val prop = name.lowercase()
        val longhands = LONGHANDS_OF[prop] ?: return emptyMap()

        // For a CSS-wide keyword, every longhand of the shorthand gets that same keyword and no
        // grammar is parsed.
        cssWideKeyword(value)?.let { keyword -> return longhands.associateWith { keyword } }

        return when (prop) {
            "margin", "padding" -> expandBox(prop, value)
            "border-width", "border-style", "border-color" -> expandBorderEdgeProperty(prop, value)
            "border-top", "border-right", "border-bottom", "border-left" -> expandBorder(listOf(prop.removePrefix("border-")), value)
            "border" -> expandBorder(BOX_SIDES, value)
            "font" -> expandFont(value)
            "background" -> expandBackground(value)
            "list-style" -> expandListStyle(value)
            "text-decoration" -> expandTextDecoration(value)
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
        return BOX_SIDES.mapIndexed { i, side -> "border-$side-$edge" to sides[i] }.toMap()
    }

    /**
     * Sides come back in top, right, bottom, left order. For example, "1px 2px" gives 1px, 2px,
     * 1px, 2px, and with three values the left side copies the right. Zero or more than four
     * components give null, so the caller returns an empty map.
     */
    private fun boxSides(components: List<CssValue>): List<CssValue>? = when (components.size) {
        1 -> listOf(components[0], components[0], components[0], components[0])
        2 -> listOf(components[0], components[1], components[0], components[1])
        3 -> listOf(components[0], components[1], components[2], components[1])
        4 -> components
        else -> null
    }

    private fun expandBorder(sides: List<String>, value: CssValue): Map<String, CssValue> {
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
        var width: CssValue? = null
        var style: CssValue? = null
        var color: CssValue? = null
        for (component in components) {
            when {
                // Each slot is filled at most once. A repeated or unmatched component rejects the
                // whole value, so "solid dashed" expands to nothing.
                component.isBorderStyle() && style == null -> style = component
                component.isBorderWidth() && width == null -> width = component
                component.isColor() && color == null -> color = component
                else -> return null
            }
        }
        return Triple(
            width ?: BORDER_WIDTH_INITIAL,
            style ?: BORDER_STYLE_INITIAL,
            color ?: CURRENT_COLOR,
        )
    }

    private fun expandFont(value: CssValue): Map<String, CssValue> {
        val terms = value.commaTerms()
        val idx = terms.firstOrNull() ?: return emptyMap()

        // A lone system-font keyword is not expanded.
        if (idx.size == 1 && idx[0].isSystemFont()) return emptyMap()

        // Everything before the font size must be style, variant or weight. Without a size the
        // declaration is not expanded.
        val size = idx.indexOfFirst { it.isFontSize() }
        if (size < 0) return emptyMap()

        var style: CssValue? = null
        var variant: CssValue? = null
        var weight: CssValue? = null
        for (j in 0 until size) {
            val part = idx[j]
            // "normal" is skipped because it could fill any of the three slots, which then default
            // to NORMAL.
            if (part.isKeyword("normal")) continue
            when {
                part.isFontStyle() && style == null -> style = part
                part.isFontVariant() && variant == null -> variant = part
                part.isFontWeight() && weight == null -> weight = part
                else -> return emptyMap()
            }
        }

        // For example, "bold 12px/1.5 Arial, serif" gives size 1 and a "/" at 2, so the line
        // height is 1.5 and the family starts at index 4.
        var i = size + 1
        var lineHeight: CssValue? = null
        if (idx.getOrNull(i).isKeyword("/")) {
            lineHeight = idx.getOrNull(i + 1) ?: return emptyMap()
            i += 2
        }
        val familyTerms = buildList {
            // minOf keeps subList in range when nothing follows the size or the line height.
            add(idx.subList(minOf(i, idx.size), idx.size))
            addAll(terms.drop(1))
        }
        // A family made of several comma terms becomes a comma list. No family at all rejects the
        // declaration.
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

    private fun expandBackground(value: CssValue): Map<String, CssValue> {
        // Only the first color or var reference and the first image are used. Any other background
        // components are ignored.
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
        for (component in value.spaceComponents()) {
            when {
                component.isListStylePosition() && position == null -> position = component
                component.isImage() && component !is CssKeyword && image == null -> image = component
                // The first "none" is taken as the type and a second one as the image. Keyword
                // images are excluded above so that "none" reaches these branches.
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
        for (component in value.spaceComponents()) {
            when {
                // Line values accumulate, so "underline overline" keeps both as a space list.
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
