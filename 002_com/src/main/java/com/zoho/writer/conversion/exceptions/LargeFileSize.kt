/*
 * Exception for oversized input; it carries a status code that defaults to 413.
 */
package com.zoho.writer.conversion.exceptions

class LargeFileSize(message: String = "Large File Size", val statusCode: Int = 413) : Exception(message)
