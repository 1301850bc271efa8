/*
 * Image run that requires an image style, fixes its type to image, and overrides the run text.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageStyle

abstract class Image(override val style: ZWImageStyle): AbsZWRun(), CommonImage{
    override var text = "\u0013"
    override val type = "image"
}
