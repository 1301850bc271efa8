/*
 * Carries a style's borders, bgc and backgroundType; borders default to a new ZWBorders.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBorders

class StyleFormat(
    var borders: ZWBorders? = ZWBorders(),
    override var bgc: String? = null,
    var backgroundType: String? = null
): BaseDomStyleFormat
