package com.zoho.writer.conversion.odtImport.model

/**
 * Holds parsed style definitions.
 *
 * Styles are stored in flat maps keyed by style name. Parent-style inheritance is resolved
 * via [resolveTextProperties] and [resolveParagraphProperties] which walk the chain.
 */
class OdtStyleStore {

    /** Named styles: "Heading1" -> OdtStyle, "T1" -> OdtStyle, etc. */
    val styles: MutableMap<String, OdtStyle> = LinkedHashMap()

    /** Default styles by family: "paragraph" -> OdtStyle, "text" -> OdtStyle */
    val defaultStyles: MutableMap<String, OdtStyle> = LinkedHashMap()

    /** Page layouts: name -> OdtPageLayout */
    val pageLayouts: MutableMap<String, OdtPageLayout> = LinkedHashMap()

    /** Master pages (page sequences): name -> OdtMasterPage */
    val masterPages: MutableMap<String, OdtMasterPage> = LinkedHashMap()

    /** List styles: name -> OdtListStyle */
    val listStyles: MutableMap<String, OdtListStyle> = LinkedHashMap()

    /** The outline/chapter numbering list style used by headings (text:outline-style). */
    var outlineStyle: OdtListStyle? = null

    /** Font face declarations: style-name -> font-family string */
    val fontFaces: MutableMap<String, String> = LinkedHashMap()

    /** Date style formats: data-style-name -> format pattern (e.g. "MM/DD/YYYY") */
    val dateFormats: MutableMap<String, String> = LinkedHashMap()

    fun getStyle(name: String?): OdtStyle? {
        // Null or blank names return null without a map lookup.
        if (name.isNullOrBlank()) return null
        return styles[name]
    }

    fun getDefaultStyle(family: String): OdtStyle? = defaultStyles[family]

    fun getPageLayout(name: String?): OdtPageLayout? {
        if (name.isNullOrBlank()) return null
        return pageLayouts[name]
    }

    fun getMasterPage(name: String?): OdtMasterPage? {
        if (name.isNullOrBlank()) return null
        return masterPages[name]
    }

    /** Returns the "Standard" master page, or the first one if there is none. */
    fun getDefaultMasterPage(): OdtMasterPage? {
        // masterPages keeps insertion order, so the fallback is the first master page added.
        return masterPages["Standard"] ?: masterPages.values.firstOrNull()
    }

    fun getListStyle(name: String?): OdtListStyle? {
        if (name.isNullOrBlank()) return null
        return listStyles[name]
    }

    /**
     * Resolves a font style name (e.g. "F1") to an actual font family string (e.g. "Arial").
     * Returns the input unchanged if no mapping exists.
     */
    fun resolveFontName(fontName: String?): String? {
        if (fontName.isNullOrBlank()) return null
        // Names with no font-face entry are returned unchanged and treated as a family name.
        return fontFaces[fontName] ?: fontName
    }

    // -- Style resolution (walks parent chain) --------------------------------

    /** Collects the parent-chain from outermost ancestor to the style itself. */
    private fun resolveStyleChain(styleName: String?): List<OdtStyle> {
        val visited = mutableSetOf<String?>()
        val chain = mutableListOf<OdtStyle>()
        var current = styleName
        // The visited set stops the walk when parent names form a cycle, for example A -> B -> A,
        // which would otherwise loop forever.
        while (current != null && current.isNotBlank() && current !in visited) {
            visited.add(current)
            // An unknown name ends the walk, so any ancestors beyond it are left out of the chain.
            val style = getStyle(current) ?: break
            // Inserting at the front keeps the outermost ancestor first, so each later merge
            // applies the more specific style last.
            chain.add(0, style)
            current = style.parentStyleName
        }
        return chain
    }

    /**
     * Resolves text properties by walking the parent-style chain.
     * Properties from child styles override properties from parent styles.
     */
    fun resolveTextProperties(styleName: String?): OdtTextProperties? {
        var result: OdtTextProperties? = getDefaultStyle("text")?.textProperties
        for (style in resolveStyleChain(styleName)) {
            result = result.merge(style.textProperties)
        }
        return result
    }

    /**
     * Resolves the final text properties for a text element nested inside a paragraph.
     * Stacks the default text style (or the default paragraph style's text properties),
     * the paragraph style (and its ancestors), then the span style.
     */
    fun resolveTextPropertiesInParagraphContext(spanStyleName: String?, paragraphStyleName: String?): OdtTextProperties? {
        // The paragraph family's text properties are used only when there is no text default
        // style, or it has no text properties.
        var result: OdtTextProperties? = getDefaultStyle("text")?.textProperties
            ?: getDefaultStyle("paragraph")?.textProperties
        for (style in resolveStyleChain(paragraphStyleName)) {
            result = result.merge(style.textProperties)
        }
        // The span chain is merged after the paragraph chain, so span settings override paragraph
        // settings for the same property.
        for (style in resolveStyleChain(spanStyleName)) {
            result = result.merge(style.textProperties)
        }
        return result
    }

    /**
     * Resolves paragraph properties by walking the parent-style chain.
     * Properties from child styles override properties from parent styles.
     */
    fun resolveParagraphProperties(styleName: String?): OdtParagraphProperties? {
        var result: OdtParagraphProperties? = getDefaultStyle("paragraph")?.paragraphProperties
        for (style in resolveStyleChain(styleName)) {
            result = result.merge(style.paragraphProperties)
        }
        return result
    }

    /**
     * Resolves graphic properties by walking the parent-style chain.
     * Specific image-style properties override any defaults.
     */
    fun resolveGraphicProperties(styleName: String?): OdtGraphicProperties? {
        var result: OdtGraphicProperties? = getDefaultStyle("graphic")?.graphicProperties
        for (style in resolveStyleChain(styleName)) {
            result = result.merge(style.graphicProperties)
        }
        return result
    }

    /** Resolves cell properties by walking the parent-style chain. */
    fun resolveTableCellProperties(style: OdtStyle): OdtTableCellProperties? {
        // There is no family default here, so the result stays null when no style in the chain has
        // cell properties.
        var result: OdtTableCellProperties? = null

        // Collect style chain (parents first, then style itself)
        val visited = mutableSetOf<String?>()
        val chain = mutableListOf<OdtStyle>()
        var current: OdtStyle? = style
        // Cycle detection is by style name, and getStyle returns null for a null or blank parent
        // name, which ends the walk.
        while (current != null && current.name !in visited) {
            visited.add(current.name)
            chain.add(0, current)
            current = getStyle(current.parentStyleName)
        }

        for (s in chain) {
            result = result.merge(s.tableCellProperties)
        }

        return result
    }

    /** Resolves row properties by walking the parent-style chain. */
    fun resolveTableRowProperties(styleName: String, style: OdtStyle): OdtTableRowProperties? {
        var result: OdtTableRowProperties? = null
        
        val visited = mutableSetOf<String?>()
        val chain = mutableListOf<OdtStyle>()
        var currentStyle: OdtStyle? = style
        var currentName: String? = styleName
        
        // The first entry is tracked under the styleName argument, not style.name, and the walk
        // stops when the parent name is null.
        while (currentStyle != null && currentName != null && currentName !in visited) {
            visited.add(currentName)
            chain.add(0, currentStyle)
            currentName = currentStyle.parentStyleName
            currentStyle = getStyle(currentName)
        }
        
        for (s in chain) {
            result = result.merge(s.tableRowProperties)
        }
        
        return result
    }
}
