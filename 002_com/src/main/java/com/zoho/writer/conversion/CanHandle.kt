/*
 * canHandle accepts only the DECRYPT and EMF_WMF capabilities. getGraphics creates an ARGB image
 * and a Graphics2D that draws on it.
 */
package com.zoho.writer.conversion

import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.image.BufferedImage

fun canHandle(capability: Capability) = capability == Capability.DECRYPT || capability == Capability.EMF_WMF

fun decrypt(byteArray: ByteArray, password: String): ByteArray {
    return ByteArray(10)
}

fun emfToPng(byteArray: ByteArray, type: String): ByteArray {
    return ByteArray(10)
}

/**
 * Returns the drawing context together with its target. Draw through first and read the pixels
 * from second.
 */
fun getGraphics(width: Int, height: Int): Pair<Graphics2D, BufferedImage> {
    val bufImg = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    val g = bufImg.createGraphics()
    // These hints favour quality over speed for edges, scaling and text spacing.
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY)
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
    g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON)
    return Pair(g, bufImg)
}
