/*
 * Exception that carries an integer error code along with its message, which is passed to
 * Exception.
 */
package com.zoho.writer.Exception

class ZWException(val errorCode: Int, override val message: String): Exception(message)
