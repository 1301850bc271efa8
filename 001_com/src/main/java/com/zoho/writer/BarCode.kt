package com.zoho.writer

import kotlin.math.roundToInt

/**
 * Abstract base class for building the barcode.
 *
 * @param content The content of the barcode.
 */
abstract class BarCode(var content: String) {
    /**
     * Each char of encodedData is one module of BARCODE_DEFAULT_BAR_WIDTH. Only '1' draws a bar;
     * any other char leaves a gap.
     */
    open val encodedData: String = ""
    /**
     * This is copied from content once, at construction. Later changes to content do not update
     * the displayed text.
     */
    var processedContent: String = content


    internal val BARCODE_DEFAULT_HEIGHT = 100.0f
    internal val BARCODE_DEFAULT_BAR_WIDTH = 2.0f
    internal var BARCODE_DEFAULT_FONT_SIZE   = 20.0f
    internal var BARCODE_DEFAULT_FONT_FAMILY = "Roboto"
    internal var BARCODE_DEFAULT_GUARD_HEIGHT   = 12.0f
    open var isGuardNeeded = false

     fun calculateBarCodeMetrics(canvas: BarCodeCanvas,
                                         barCodeOptions: BarCodeOptions): BarCodeMetrics {
         // For example, 95 modules give 95 * 2 = 190 wide, before margins.
         val barCodeWidth: Float = encodedData.length * (BARCODE_DEFAULT_BAR_WIDTH)
         // The text is measured with the class default size and family. drawBarCodeText draws with
         // the same values, so the measured width matches the drawn text.
         val textMetrics: BarCodeTextMetrics =
             canvas.measureText(processedContent, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY)
         val textWidth: Float = textMetrics.width
         val textHeight: Float = BARCODE_DEFAULT_FONT_SIZE

         // With the value shown, the wider of bars and text sets the width, so long text widens
         // the whole area.
         var width: Float = if (barCodeOptions.displayValue) Math.max(barCodeWidth, textWidth) else barCodeWidth
         width += barCodeOptions.marginRight + barCodeOptions.marginLeft

         // The text row adds font size plus a gap of 2. With default margins this gives 100 + 20 +
         // 2 + 0 + 5 = 127.
         var height: Float = if (barCodeOptions.displayValue) BARCODE_DEFAULT_HEIGHT + textHeight + 2.0f else BARCODE_DEFAULT_HEIGHT
         height += barCodeOptions.marginBottom + barCodeOptions.marginTop

         return BarCodeMetrics(width, height, textMetrics, barCodeWidth)

    }

     fun calculateBarCodeMetrics(barCodeOptions: BarCodeOptions,fontProvider: PlatformFontProvider? = null): BarCodeMetrics {
        // A 500x500 renderer is created only to measure text. Its size does not bound the metrics.
        val canvas: BarCodeCanvas = getPlatformRenderer(500f,500f,fontProvider)
        val barCodeWidth: Float  = encodedData.length * (BARCODE_DEFAULT_BAR_WIDTH)
        val textMetrics: BarCodeTextMetrics =
            canvas.measureText(processedContent, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY)
        val textWidth: Float = textMetrics.width
        val textHeight: Float = BARCODE_DEFAULT_FONT_SIZE

        var width: Float = if (barCodeOptions.displayValue) Math.max(barCodeWidth, textWidth) else barCodeWidth
        width += barCodeOptions.marginRight + barCodeOptions.marginLeft

        var height: Float = if (barCodeOptions.displayValue) BARCODE_DEFAULT_HEIGHT + textHeight + 2.0f else BARCODE_DEFAULT_HEIGHT
        height += barCodeOptions.marginBottom + barCodeOptions.marginTop

        return BarCodeMetrics(width, height, textMetrics, barCodeWidth)

    }

    internal fun drawRect(canvas: BarCodeCanvas,
                          x: Float, y: Float,
                 width: Float, height: Float,
                 paint: String): BarCodeCanvas {
        canvas.drawRect(x, y, width, height, paint)
        return canvas
    }

    /**
     * Renders the barcode to the provided [canvas] using the given [barCodeOptions].
     *
     * @param canvas The rendering canvas.
     * @param barCodeOptions Configuration options such as colors, margins, and display settings.
     */
     fun draw(canvas: BarCodeCanvas, barCodeOptions: BarCodeOptions) {
        val barCodeMetrics: BarCodeMetrics = calculateBarCodeMetrics(canvas, barCodeOptions)
        // The background is filled over the full metric area before the bars, so the bars paint
        // over it.
        canvas.drawRect(0.0f, 0.0f, barCodeMetrics.width, barCodeMetrics.height, barCodeOptions.backgroundColor)
        drawBarCode(canvas, 0.0, 0.0, barCodeOptions, barCodeMetrics)

    }

    /**
     * Draws the barcode at the specified position on the [canvas].
     *
     * @param canvas The rendering canvas.
     * @param x The x-coordinate to start drawing.
     * @param y The y-coordinate to start drawing.
     * @param barCodeOptions Configuration options for rendering.
     * @param metrics Optional pre-calculated barcode metrics.
     * @return Returns the modified canvas.
     */
    open fun drawBarCode(canvas: BarCodeCanvas, x: Double, y: Double,
                                    barCodeOptions: BarCodeOptions, metrics: BarCodeMetrics? = null): BarCodeCanvas {
        val barCodeMetrics: BarCodeMetrics = metrics ?: calculateBarCodeMetrics(canvas, barCodeOptions)
        val width = barCodeMetrics.width
        val textMetrics = barCodeMetrics.textMetrics
        val color: String = barCodeOptions.foregroundColor

        val barcodeEncodedBinaryData = encodedData

        canvas.translate(x.toFloat(), y.toFloat())

        var currentX = 0.0f
        // Bars start after the left margin, relative to the translated origin.
        currentX = barCodeOptions.marginLeft
        val currentY = barCodeOptions.marginTop

        for (bar in barcodeEncodedBinaryData) {
            if (bar == '1') {
                // Only the drawn position is rounded. currentX keeps accumulating unrounded, so
                // rounding error never adds up across bars.
                canvas.drawRect(
                    currentX.roundToInt().toFloat(),
                    currentY.roundToInt().toFloat(),
                    (BARCODE_DEFAULT_BAR_WIDTH),
                    (BARCODE_DEFAULT_HEIGHT + (if(isGuardNeeded) BARCODE_DEFAULT_GUARD_HEIGHT else 0f)),
                    barCodeOptions.foregroundColor
                )
            }
            // The position advances for every module, not just for bars.
            currentX += BARCODE_DEFAULT_BAR_WIDTH
        }

        if (barCodeOptions.displayValue) {
            // This width is the full metric width including margins, so the text is centred over
            // the whole area.
            drawBarCodeText(canvas, width, textMetrics, barCodeOptions, barCodeMetrics, color)
        }
        canvas.restore()
        return canvas

    }

    /**
     * Draws the barcode text beneath the barcode.
     *
     * @param canvas The rendering canvas.
     * @param width The width of the barcode.
     * @param textMetrics Metrics of the barcode text.
     * @param barCodeOptions Configuration for rendering options.
     * @param barCodeMetrics Metrics of the barcode.
     * @param color Text color hex code.
     */
    protected open fun drawBarCodeText (canvas: BarCodeCanvas, width: Float, textMetrics: BarCodeTextMetrics,
                                   barCodeOptions: BarCodeOptions, barCodeMetrics: BarCodeMetrics, color: String
    ){
        val textWidth = textMetrics.width
        // Text at least as wide as the area starts at 0 instead of getting a negative x.
        val xForText = if (width > textWidth) (width - textWidth) / 2f else 0f
        // The baseline sits below the bars: top margin + 100 bar height + 2 gap + 20 font size.
        val yFortext = (barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT + 2.0f + BARCODE_DEFAULT_FONT_SIZE)

        canvas.drawText(
            processedContent,
            xForText, yFortext,
            BARCODE_DEFAULT_FONT_SIZE,
            (BARCODE_DEFAULT_FONT_FAMILY),
            barCodeOptions.foregroundColor
        )
    }

}
