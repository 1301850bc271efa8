/*
 * Open class for decrypting DOCX bytes with a given password.
 */
package com.zoho.writer.conversion

open class ConvertPasswordProtectedDocx {

    fun decryptDocx(byteArray: ByteArray, password: String): ByteArray {
        TODO("Not yet implemented")
    }

}
