package com.zoho.writer.conversion.documentConversion.html.css

/**
 * The registry of CSS property definitions — the property table the cascade resolves against.
 *
 * Each entry gives the property name, whether it is inherited, and its initial value as a
 * canonical lexeme.
 */
object CssProps {

    /**
     * associateBy keeps the last entry for a repeated name, so a later add() silently replaces an
     * earlier one. Keys are the lowercase names as written here.
     */
    private val table: Map<String, CssProp> = buildList {
        // Inherited text / typography properties.
        add(inherited("color", "canvastext"))
        // font-family has no initial lexeme, so null is stored as its initial value.
        add(inherited("font-family", null))
        add(inherited("font-size", "medium"))
        add(inherited("font-style", "normal"))
        // font-weight is the only property here registered with a compute function.
        add(inherited("font-weight", "normal", ::computeFontWeight))
        add(inherited("font-variant", "normal"))
        add(inherited("letter-spacing", "normal"))
        add(inherited("word-spacing", "normal"))
        add(inherited("line-height", "normal"))
        add(inherited("text-transform", "none"))
        add(inherited("text-indent", "0"))
        add(inherited("direction", "ltr"))
        add(inherited("text-align", "start"))
        add(inherited("list-style-type", "disc"))
        add(inherited("list-style-position", "outside"))
        add(inherited("list-style-image", "none"))

        // Non-inherited presentation properties.
        add(nonInherited("display", "inline"))
        add(nonInherited("background-color", "transparent"))
        add(nonInherited("vertical-align", "baseline"))

        // Text decoration. text-decoration is a shorthand over these longhands, which are not
        // inherited.
        add(nonInherited("text-decoration-line", "none"))
        add(nonInherited("text-decoration-style", "solid"))
        add(nonInherited("text-decoration-color", "currentcolor"))

        // Box model — margin, padding, border width, border style/color.
        for (side in BOX_SIDES) {
            add(nonInherited("margin-$side", "0"))
            add(nonInherited("padding-$side", "0"))
        }
        for (side in BOX_SIDES) {
            add(nonInherited("border-$side-width", "medium"))
            add(nonInherited("border-$side-style", "none"))
            // A border's default colour is the element's `color` — `currentcolor`.
            add(nonInherited("border-$side-color", "currentcolor"))
        }

        // Size — width / height. auto is the initial value for both.
        add(nonInherited("width", "auto"))
        add(nonInherited("height", "auto"))

        // Table model — table-layout, border-collapse, border-spacing.
        add(nonInherited("table-layout", "auto"))
        // Both table properties below are inherited, unlike table-layout above.
        add(inherited("border-collapse", "separate"))
        add(inherited("border-spacing", "0"))

        // White space. `white-space` is inherited; `normal` is its initial value.
        add(inherited("white-space", "normal"))

        // Multi-column. None of these is inherited; column-count starts at `auto`,
        // column-gap at `normal`, column-rule-style at `none`.
        add(nonInherited("column-count", "auto"))
        add(nonInherited("column-gap", "normal"))
        add(nonInherited("column-rule-style", "none"))
    }.associateBy { it.name }

    /**
     * The lookup is case-insensitive because the name is lowercased first. Returns null for a name
     * that is not registered.
     */
    fun of(name: String): CssProp? = table[name.lowercase()]

    /** True iff [name] is a property this engine understands. */
    fun isKnown(name: String): Boolean = name.lowercase() in table

    /**
     * Values come back in registration order, because associateBy builds a LinkedHashMap.
     */
    val all: Collection<CssProp> get() = table.values

}
