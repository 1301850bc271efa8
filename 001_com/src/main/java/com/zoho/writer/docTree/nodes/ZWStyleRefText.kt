/*
 * Text node for a style-reference field, fixed at offsets 0 and 0.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWTextStyle

class ZWStyleRefText(override var style: ZWTextStyle = ZWStyleRefTextStyle(),
                     content: String) : ZWText(0, 0, content)
