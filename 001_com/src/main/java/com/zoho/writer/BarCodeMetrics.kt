/*
 * Holds a barcode's total size, its text metrics and its bars-only width.
 */
package com.zoho.writer

class BarCodeMetrics(val width: Float, val height: Float, val textMetrics: BarCodeTextMetrics,
                     val barCodeWidth: Float) {}
