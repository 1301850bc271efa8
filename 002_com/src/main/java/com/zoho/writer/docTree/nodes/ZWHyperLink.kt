/*
 * Run marking one end of a link. createLinkStart sets id, URL and type with ZWFieldChar.start;
 * createLinkEnd sets id and type with ZWFieldChar.end and leaves urlLink untouched. Both change
 * the style object in place.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.utils.Utils

class ZWHyperLink : AbsZWRun() {

    override var start = 0
    override var end = 0
    override val type = "dummyType"
    var zwFieldChar = ZWFieldChar.start
    override var style = ZWLinkStyle(Utils.getRandomString(7), null, ZWLinkType.url.value)

    fun createLinkStart(id: String, url: String, zwLinkType: ZWLinkType) {
        style.id = id
        style.urlLink = url
        style.type = zwLinkType
        zwFieldChar = ZWFieldChar.start
    }

    fun createLinkEnd(id: String, zwLinkType: ZWLinkType) {
        style.type = zwLinkType
        style.id = id
        zwFieldChar = ZWFieldChar.end
    }
}
