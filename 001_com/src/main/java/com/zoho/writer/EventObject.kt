/*
 * Pairs a callback with an optional delay in milliseconds that trigger waits before calling it.
 */
package com.zoho.writer

class EventObject(val event: (Array<out Any?>) -> Unit, val timeout: Long?)
