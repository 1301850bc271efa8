/*
 * Lists the conversion features a handler can report supporting.
 */
package com.zoho.writer.conversion

enum class Capability {
    DECRYPT, EQUATION, EMF_WMF, CHART
}
