/*
 * Caption text node defaulting to a caption text style over given content.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWTextStyle

class ZWCaptionText(override var style: ZWTextStyle = ZWCaptionTextStyle(),content: String):ZWText(0, 0, content) {

}
