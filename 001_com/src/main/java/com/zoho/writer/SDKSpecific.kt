package com.zoho.writer

/**
 * Marks members used only when the document is worked on through the SDK (cloned nodes that refer
 * to the original tree).
 */
@Retention(AnnotationRetention.BINARY)
annotation class SDKSpecific
