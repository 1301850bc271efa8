/*
 * Lists lowercase image file extensions as plain strings, with no leading dot.
 */
package com.zoho.writer.constants

object ImgExtensions {
    const val PNG = "png"
    const val JPG = "jpg"
    const val JPEG = "jpeg"
    const val BMP = "bmp"
    const val GIF = "gif"
}
