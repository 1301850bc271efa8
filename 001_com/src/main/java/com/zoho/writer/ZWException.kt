/*
 * Exception that carries a numeric error code alongside its message text.
 */
package com.zoho.writer

class ZWException(val errorCode: Int, override val message: String) :
    Exception(message)
