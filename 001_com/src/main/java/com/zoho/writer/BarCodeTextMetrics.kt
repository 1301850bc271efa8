package com.zoho.writer

/**
 * The measured size of a barcode's human-readable text.
 */
data class BarCodeTextMetrics(val width: Float, val height: Float)
