/*
 * Describes a shape image as optional raw bytes paired with a shape style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWShapeStyle

interface ZWShapeImage {
    var byte: ByteArray?;
    var style: ZWShapeStyle;
}
