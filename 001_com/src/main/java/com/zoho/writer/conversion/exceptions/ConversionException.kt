/*
 * An exception that can carry an ErrorCode, which pairs a fixed code string with a default
 * message. Callers can read that code as plain text or as JSON. The constructors that take only a
 * message or a cause leave errorCode null.
 */
package com.zoho.writer.conversion.exceptions

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ConversionException : Exception {

    @JvmField
    var errorCode: ErrorCode? = null

    /**
     * The exception message is taken from the error code's default message.
     */
    constructor(errorCode: ErrorCode) : super(errorCode.message) {
        this.errorCode = errorCode
    }

    /**
     * The message is overridden here, but getErrorJSON still reports the error code's default
     * message, not this one.
     */
    constructor(errorCode: ErrorCode, message: String) : super(message) {
        this.errorCode = errorCode
    }

    /**
     * This constructor and the next leave errorCode null, so getErrorMessage prints "null" for
     * both parts and getErrorJSON returns an empty object.
     */
    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

    fun getErrorMessage(): String {
        return "Error Code: \\" + errorCode?.code + ", Message: \\" + errorCode?.message
    }

    fun getErrorJSON(): JsonObject {
        return buildJsonObject {
            errorCode?.let { put("errorCode", it.code); put("message", it.message) }
        }
    }

    enum class ErrorCode(val code: String, val message: String){
        ASPOSE_CONVERSION_REQUIRED("I1100", "Aspose conversion required"),
        CORRUPTED_DOCUMENT("I1101", "Document is corrupted"),
        MORE_THAN_MAX_CHAR("I1102", "More than maximum char allowed in the document"),
        MORE_THAN_MAX_IMAGES("I1103", "More than maximum images allowed in the document"),
        NOT_A_ZIP_FILE("I1104", "Not a zip file"),
        PASSWORD_PROTECTED("I1105", "Password Required"),
        INCORRECT_PASSWORD("I1106", "Incorrect Password"),
        MORE_THAN_MAX_SIZE("I1107", "Document size more than maximum allowed"),
        EMPTY_FILE("I1108", "File is empty or null"),
        INVALID_FILE_FORMAT("I1109", "Invalid file format"),
        INVALID_XML_FORMAT("I1110", "Not a valid XML document"),
        UNSUPPORTED_FEATURE("I1111", "Unsupported feature"),
        CONVERSION_TIMEOUT("I1112", "Conversion timed out — max allowed time exceeded");
    }

}
