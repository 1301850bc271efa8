package com.zoho.writer

import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Color
import org.jetbrains.skia.Data
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.Paint
import org.jetbrains.skia.Rect
import org.jetbrains.skia.Typeface

/**
 * A [BarCodeCanvas] implementation backed by a Skia [Canvas] (via Skiko).
 *
 * @param canvas The Skia canvas to draw on.
 * @param fontProvider Optional platform-specific font provider for resolving
 *   font families that are not installed on the OS.
 */
class SkikoBarCodeCanvas(
    val canvas: Canvas,
    private val fontProvider: PlatformFontProvider? = null
) : BarCodeCanvas {

    /**
     * Resolves a Skia [Typeface] for the given font family.
     * If a [PlatformFontProvider] is available and supplies font data for
     * the family, a typeface is created from the provided data. Otherwise,
     * falls back to Skiko's built-in font matching.
     */
    private fun resolveTypeface(fontFamily: String): Typeface? {
        val fontBytes = fontProvider?.getFontData(fontFamily)
        return if (fontBytes != null) {
            FontMgr.default.makeFromData(Data.makeFromBytes(fontBytes))
        } else {
            // A family that is not installed matches nothing; the closest installed face stands in,
            // as Skia no longer draws text with a null typeface.
            FontMgr.default.matchFamilyStyle(fontFamily, FontStyle.NORMAL)
                ?: FontMgr.default.legacyMakeTypeface(fontFamily, FontStyle.NORMAL)
        }
    }

    override fun drawRect(x: Float, y: Float, width: Float, height: Float, rectColor: String) {
        val rect = Rect.makeXYWH(x, y, width, height)
        val paint = Paint().apply {
            color = colorFromHex(rectColor)
        }
        canvas.drawRect(rect, paint)
    }

    override fun translate(x: Float, y: Float) {
        canvas.translate(x, y)
    }

    override fun restore() {
        canvas.restore()
    }

    override fun measureText(text: String, fontSize: Float, fontFamily: String): BarCodeTextMetrics {
        val font = Font(resolveTypeface(fontFamily), fontSize)
        val paint = Paint()
        val measured = font.measureText(text, paint)
        return BarCodeTextMetrics(width = measured.width, height = measured.height)
    }

    override fun drawText(
        text: String,
        x: Float,
        y: Float,
        fontSize: Float,
        fontFamily: String,
        textColor: String
    ) {
        val font = Font(resolveTypeface(fontFamily), fontSize)
        val paint = Paint().apply {
            color = colorFromHex(textColor)
        }
        canvas.drawString(text, x, y, font, paint)
    }

    private fun colorFromHex(hex: String): Int {
        val cleanHex = hex.removePrefix("#")
        val r = cleanHex.substring(0, 2).toInt(16)
        val g = cleanHex.substring(2, 4).toInt(16)
        val b = cleanHex.substring(4, 6).toInt(16)
        return Color.makeRGB(r, g, b)
    }

    override fun clear(color: String) {
        canvas.clear(colorFromHex(color))
    }
}
