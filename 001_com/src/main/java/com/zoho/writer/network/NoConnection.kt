/*
 * Another message-less exception type, kept distinct so callers can catch it on its own.
 */
package com.zoho.writer.network

class NoConnection : Exception()
