/*
 * Holds one set of style state: working styles that start empty, the default styles, per-paragraph
 * UI info and the theme from a default body format.
 */
package com.zoho.writer.design.model

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ParaUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.StyleUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.ds.ZWMap

class Underscore {
    /**
     * The working copy starts with empty paragraph and text maps and null other parts, unlike
     * styles.
     */
    var tempStyles = ZWDefaultStyles(null, ZWMap<String, ZWDefaultParaStyle>(), ZWMap<String, ZWTextStyle>(), null, null)
    var styles = ZWDefaultStyles.default()
    var styleUIInfo = StyleUIInfo(null, ZWMap<String, ParaUIInfo>(), null, null)
    var theme: ZWTheme = ZWDocument.createDefaultBodyFormat().theme
}
