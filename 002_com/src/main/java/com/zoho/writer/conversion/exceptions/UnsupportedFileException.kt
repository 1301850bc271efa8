/*
 * Exception for unsupported formats; it carries a status code that defaults to 415.
 */
package com.zoho.writer.conversion.exceptions

class UnsupportedFileException(message: String = "Unsupported File Format", val statusCode: Int = 415) : Exception(message)
