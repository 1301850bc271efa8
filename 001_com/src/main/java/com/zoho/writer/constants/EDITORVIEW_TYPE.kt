/*
 * Lists five editor view names as spaced title-case strings; the WEB_VIEW and FIXED_VIEW values
 * match those in HTMLVIEW_TYPE.
 */
package com.zoho.writer.constants

object EDITORVIEW_TYPE {
    const val PAGE_VIEW: String = "Page View"
    const val WEB_VIEW: String = "Web View"
    const val FIXED_VIEW: String = "Fixed View"
    const val PUBLISH_VIEW: String = "Publish View"
    const val HTML_VIEW: String = "Html View"
}
