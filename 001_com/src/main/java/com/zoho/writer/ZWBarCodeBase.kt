/*
 * Maps a type name to a barcode generator built from the content. Because the method has a body in
 * the interface, ZWBarCode inherits it. The name is uppercased and then compared against the
 * ZWBarcodeTypes constants, so "ean13" and "EAN13" pick the same generator. A name that matches no
 * constant ends in a thrown Error.
 */
package com.zoho.writer

public interface ZWBarCodeBase {
    public fun getBarCodeGenerator(content: String, barCodeType: String) : BarCode {
        when (barCodeType.uppercase()) {
            ZWBarcodeTypes.CODE128A -> {
                return Code128A(content)
            }
            ZWBarcodeTypes.CODE128B -> {
                return Code128B(content)
            }
            ZWBarcodeTypes.CODE128C -> {
                return Code128C(content)
            }
            ZWBarcodeTypes.CODABAR -> {
                return CodaBar(content)
            }
            // Picks a subset from the content. Digits only with an even length gives C ("1234"). A
            // control character gives A. Anything else gives B ("123", "ab"). Empty content counts
            // as all digits with even length, so it gets C.
            ZWBarcodeTypes.CODE128 -> {
                var isAllCharDigits = true
                var isNonPrintableCharPresent = false
                for (char in content) {
                    // isDigit accepts Unicode digits, not just ASCII 0 to 9.
                    if (!char.isDigit()) isAllCharDigits = false
                    // Control characters need the Code 128 A set
                    if (char.code in 0..31) isNonPrintableCharPresent = true
                }
                if (isAllCharDigits && content.length % 2 == 0) return Code128C(content)
                else if (isNonPrintableCharPresent) return Code128A(content)
                else return Code128B(content);
            }
            ZWBarcodeTypes.CODE39 -> {
                return Code39(content)
            }
            ZWBarcodeTypes.EAN8 -> {
                return EAN8(content)
            }
            ZWBarcodeTypes.EAN13 -> {
                return EAN13(content)
            }
            ZWBarcodeTypes.ITF -> {
                return ITF(content)
            }
            ZWBarcodeTypes.ITF14 -> {
                return ITF14(content)
            }
            ZWBarcodeTypes.MSI -> {
                return MSI(content)
            }
            ZWBarcodeTypes.MSI10 -> {
                return MSI10(content)
            }
            ZWBarcodeTypes.MSI11 -> {
                return MSI11(content)
            }
            ZWBarcodeTypes.MSI1010 -> {
                return MSI1010(content)
            }
            ZWBarcodeTypes.MSI1110 -> {
                return MSI1110(content)
            }
            ZWBarcodeTypes.PHARMACODE -> {
                // toInt throws NumberFormatException for text that is not a whole number, such as
                // "12a".
                return Pharmacode(content.toInt())
            }
            ZWBarcodeTypes.UPC -> {
                return UPC(content)
            }
            ZWBarcodeTypes.UPCE -> {
                return UPCE(content)
            }
        }

        // Reached only when no branch above returned.
        throw Error("Unknow Barcode type " + barCodeType)
    }
}
