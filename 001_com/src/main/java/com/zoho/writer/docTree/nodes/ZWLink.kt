/*
 * Text run carrying a URL; its text defaults to the URL itself.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWLinkTextStyle

class ZWLink(
    val url:String,
    text:String= url,
    linkStyle: ZWLinkTextStyle = ZWLinkTextStyle("link", 1),
): ZWText(0, 0, text, linkStyle)
