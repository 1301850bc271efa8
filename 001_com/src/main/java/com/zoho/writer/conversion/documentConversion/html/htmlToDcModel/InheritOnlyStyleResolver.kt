/*
 * Resolves styles with no rules of its own: the cascade runs over an empty rule list, so only the
 * inherited style shapes the result.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.conversion.documentConversion.html.css.Cascade
import com.zoho.writer.conversion.documentConversion.html.css.ComputedStyle

class InheritOnlyStyleResolver : StyleResolver {
    override fun resolve(element: Element, inherited: ComputedStyle): ComputedStyle = Cascade.resolve(emptyList(), inherited)
}
