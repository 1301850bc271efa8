package com.zoho.writer

/**
 * Configuration options for barcode rendering.
 *
 * @property foregroundColor Color of the barcode lines (default black).
 * @property backgroundColor Background color of the barcode (default white).
 * @property displayValue Whether to show text below the barcode.
 * @property font Font family used for barcode text.
 * @property fontSize Font size for the barcode text.
 * @property marginTop Margin above the barcode.
 * @property marginBottom Margin below the barcode.
 * @property marginLeft Margin on the left side.
 * @property marginRight Margin on the right side.
 */
class BarCodeOptions(
    var foregroundColor: String = "#000000",
    var backgroundColor: String = "#ffffff",
    var displayValue: Boolean = true,
    val font: String = "Roboto",
    val fontSize: Float = 26.0f,
    var marginTop: Float = 0.0f,
    var marginBottom: Float = 5f,
    var marginLeft: Float = 0.0f,
    var marginRight: Float = 0f,
) {
}
