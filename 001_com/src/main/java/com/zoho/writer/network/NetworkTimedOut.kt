/*
 * Message-less exception type that callers can throw and catch separately.
 */
package com.zoho.writer.network

class NetworkTimedOut : Exception()
