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
                prop.defaultValue(parent)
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
            parentFontSizePoints = parent.fontSizePoints,
            rootFontSizePoints = rootForEms,
        )
        // The root font size is set only when parent is INITIAL; below that it is inherited
        // unchanged.
        val newRootFontSizePt = if (parent === ComputedStyle.INITIAL) selfFontSizePt else parent.rootFontSizePoints

        // Missing or unresolvable color falls back to parent.color.
        val colorSpecified = specified["color"] ?: CURRENTCOLOR
        val selfColor = resolveColorValue(colorSpecified, parent.color) ?: parent.color

        val computed: MutableMap<String, CssValue> = LinkedHashMap(specified.size)
        computed["font-size"] = CssDimension(selfFontSizePt.toDouble(), "pt")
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

        return ComputedStyle(properties = computed, rootFontSizePoints = newRootFontSizePt)
    }
}
