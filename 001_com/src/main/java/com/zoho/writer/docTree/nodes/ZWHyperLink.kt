/*
 * A run that marks one boundary of a link. The same class serves as a start or an end marker,
 * depending on whether createLinkStart or createLinkEnd was called. nodeContent is the text of the
 * current field char.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.utils.Utils

class ZWHyperLink : AbsZWRun() {

    override var type: String = "dummyType"

    var zwFieldChar: ZWFieldChar = ZWFieldChar.start
    override var start: Int = 0
    override var end: Int = 0

    override val nodeContent: String
        get() = zwFieldChar.toString()

    override var style: ZWLinkStyle = ZWLinkStyle(Utils.getRandomString(7), ZWLinkType.url.value)

    override fun clone(deep: Boolean): ZWHyperLink {
        return this
    }

    fun createLinkStart(id:String, url:String, zwLinkType: ZWLinkType){
        style.id = id
        style.url = url
        style.lnktype = zwLinkType.value
        type = "rangestart"
        zwFieldChar = ZWFieldChar.start
    }

    /**
     * An end marker sets only the id and the link type, so any url already set stays as it was.
     */
    fun createLinkEnd(id:String,zwLinkType: ZWLinkType){
        style.lnktype = zwLinkType.value
        style.id = id
        type = "rangeend"
        zwFieldChar = ZWFieldChar.end
    }
}
