package com.zoho.writer.constants

/***
 * @attribute lnktype - represents the link type
 * @attribute url - represents the url or file name of the link content
 * @tooltip tooltip - represents the tooltip of the link content
 */
object ATTR_LINK {
    const val LINK_TYPE = "lnktype"
    const val LINK_URL = "url"
    const val LINK_TOOLTIP = "tooltip"
    const val LINK_TARGET = "target"
    /**
     * "$(" stays literal in Kotlin, because only "$" before a name or a brace interpolates.
     */
    const val RELATIVE_LINK_CONST_VAL = "$(doc_url)/"
}
