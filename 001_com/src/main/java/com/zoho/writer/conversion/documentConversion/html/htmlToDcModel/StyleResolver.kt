package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.conversion.documentConversion.html.css.ComputedStyle

/**
 * Cascades CSS onto elements and hands back their computed styles.
 */
interface StyleResolver {
    /**
     * Compute [element]'s style given [inherited], the parent's computed style.
     */
    fun resolve(element: Element, inherited: ComputedStyle): ComputedStyle
}
