/*
 * Holds the type names that getBarCodeGenerator compares against an uppercased input. A constant
 * with a lowercase letter could therefore never be matched.
 */
package com.zoho.writer

public object ZWBarcodeTypes {
    /**
     * CODE128 lets the content choose subset A, B or C, while the three variants below force one.
     */
    public const val CODE128: String = "CODE128"
    public const val CODE128A: String = "CODE128A"
    public const val CODE128B: String = "CODE128B"
    public const val CODE128C: String = "CODE128C"
    public const val CODE39: String = "CODE39"
    public const val EAN13: String = "EAN13"
    public const val EAN8: String = "EAN8"
    public const val UPC: String = "UPC"
    public const val UPCE: String = "UPCE"
    public const val ITF14: String = "ITF14"
    /**
     * ITF and ITF14 are separate names that map to different generators.
     */
    public const val ITF: String = "ITF"
    public const val MSI: String = "MSI"
    public const val MSI10: String = "MSI10"
    public const val MSI11: String = "MSI11"
    public const val MSI1010: String = "MSI1010"
    public const val MSI1110: String = "MSI1110"
    public const val PHARMACODE: String = "PHARMACODE"
    public const val CODABAR: String = "CODABAR"
}
