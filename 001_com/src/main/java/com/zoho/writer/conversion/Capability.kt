package com.zoho.writer.conversion

/**
 * The subset of functions whose availability varies by platform.
 * Each platform declares which capabilities it supports via [canHandle].
 */
internal enum class Capability {
    DECRYPT,
    ENCRYPT,
    /**
     * Not in this platform's canHandle set, so unsupported here.
     */
    EQUATION,
    EMF_WMF,
    CHARTO,
    HTTP_CONNECTION
}
