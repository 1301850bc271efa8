/*
 * Bundles a CSS rule's selectors and declarations with an integer order supplied by the caller.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.zoho.writer.conversion.documentConversion.html.css.Declaration
import com.zoho.writer.conversion.documentConversion.html.css.Selector

class PreparedRule(
    val selectors: List<Selector>,
    val declarations: List<Declaration>,
    val order: Int
)
