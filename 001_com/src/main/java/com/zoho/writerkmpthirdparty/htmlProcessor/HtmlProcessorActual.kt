package com.zoho.writerkmpthirdparty.htmlProcessor

/**
 * Passes the given HTML to the native "processHtml" function and returns its result.
 */
internal fun processHtml(html: String): String {
    // The first call runs htmlProcessor's init, so a missing native library fails here.
    return htmlProcessor.processHtml(html)
}
