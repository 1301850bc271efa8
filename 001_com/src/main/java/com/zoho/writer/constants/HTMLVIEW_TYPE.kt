/*
 * Holds two view names equal to EDITORVIEW_TYPE's web and fixed values.
 */
package com.zoho.writer.constants

object HTMLVIEW_TYPE {
    const val WEB_VIEW: String = "Web View"
    const val FIXED_VIEW: String = "Fixed View"
}
