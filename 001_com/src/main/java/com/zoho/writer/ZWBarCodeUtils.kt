/*
 * Turns a stored BarcodeInfo into barcode output by creating a fresh ZWBarCode for each call. Its
 * value and format are passed through, and a null display_vl becomes displayValue true.
 */
package com.zoho.writer

import com.zoho.writer.docTree.styles.BarcodeInfo

//Utils class which can be used to fetch bar code base64 and bytes.
object ZWBarCodeUtils {
    fun getBarCodeBase64(barCodeInfo: BarcodeInfo):String {
        val ZWBarCodeInstance =  ZWBarCode()
        return ZWBarCodeInstance.getBarCodeBase64(
            barCodeInfo.value,
            barCodeInfo.format,
            BarCodeOptions(
                displayValue=barCodeInfo.display_vl ?: true,
            )
        )
    }

    fun getBarCodeBytes(barCodeInfo: BarcodeInfo): ByteArray? {
        val ZWBarCodeInstance =  ZWBarCode()
        // Unlike getBarCodeBase64, which gives an empty string, this returns null when PNG
        // encoding fails.
        return ZWBarCodeInstance.getBarCodePngBytes(
            barCodeInfo.value,
            barCodeInfo.format,
            BarCodeOptions(
                displayValue=barCodeInfo.display_vl ?: true,
            )
        )
    }
}
