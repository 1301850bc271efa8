/*
 * Maps a WordprocessingML paragraph element to a serializable data class holding its properties, a
 * polymorphic list of inline children and optional id attributes, and lets it appear in a body, in
 * structured content or in a shape. The paraNode getter cuts the paragraph at breaking runs into
 * copies that share every constructor value except the child list. setPrevious and setNext store
 * links to neighbouring body nodes that callers must fill in.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("p", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSParagraph(
    @XmlSerialName("pPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msParagraphProperty: MSParagraphProperty?,
    @XmlPolyChildren(
        [".MSCommentRangeEnd",
            ".MSCommentRangeStart",
            ".MSRun",
            ".MSHyperLink",
            ".MSIns",
            ".MSDel",
            ".MSSdtPara",
            ".MSBookmarkStart",
            ".MSBookmarkEnd",
            ".MSSmartTag",
            ".MSFldSimple",
            ".MSOMathPara",
            ".MSOMath",
            ".MSMoveTo",
            ".MSMoveFrom"]
    )
    var paraChildren: MutableList<ParaChild>?,
    @XmlSerialName(
        "paraId",
        "http://schemas.microsoft.com/office/word/2010/wordml",
        "w14"
    )
    val msParaId: String? = null,
    @XmlSerialName(
        "rsidR",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    val msRsIdR: String? = "00000000",
    @XmlSerialName(
        "rsidRDefault",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    val msRsIdRDefault: String? = "00000000",
    @XmlSerialName(
        "textId",
        "http://schemas.microsoft.com/office/word/2010/wordml",
        "w14"
    )
    val msTextId: String? = null,
    @XmlSerialName(
        "rsidDel",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )

    val msRsIdDel: String? = "00000000",
    @XmlSerialName(
        "rsidP",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    val msRsidP: String? = "00000000",
    @XmlSerialName(
        "rsidRPr",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )
    val msRsidPRr: String? = "00000000"
): MSBodyChildNode, MSSdtContentParaChild,MSShapeChild {
    // Constant false; no state of the paragraph changes it.
    val isUnSupported: Boolean
        get() = false

    // Splits this paragraph at runs holding a page or column break.
    val paraNode: MutableList<MSParagraph>
        get() {
            val paragraphs = mutableListOf<MSParagraph>()
            // copy() carries only primary-constructor values, so prevNode and nextNode are not
            // copied and every piece starts unlinked.
            var currentPara = this.copy(paraChildren = mutableListOf())

            paraChildren?.forEachIndexed { index, paraChild ->
                if (paraChild is MSRun) {
                    val msRunChildNodes = paraChild.msRunChildNodes
                    // If a run holds several MSBr nodes, the last one's type wins, so a run with a
                    // column break followed by a line break is not treated as a break.
                    var breakType: String? = null
                    msRunChildNodes?.forEach { runChild ->
                        if (runChild is MSBr)
                            breakType = runChild.type
                    }
                    if (breakType == "page" || breakType== "column") {
                        // A break run at index 0 stays in the first piece instead of getting its
                        // own paragraph, so [R(page), A] gives one paragraph [R, A].
                        if (index != 0) {
                            if (!currentPara.paraChildren.isNullOrEmpty())
                                paragraphs.add(currentPara)
                            // The break run becomes a paragraph of its own, so [A, R(page), B]
                            // yields [A], [R], [B].
                            paragraphs.add(this.copy(paraChildren = mutableListOf(paraChild)))
                            // Returning here avoids an empty trailing paragraph when the break run
                            // comes last, so [A, R(page)] gives just [A], [R].
                            if (index ==  paraChildren?.lastIndex){
                                return paragraphs
                            }
                            currentPara = this.copy(paraChildren = mutableListOf())
                        }
                        else
                            currentPara.paraChildren?.add(paraChild)
                    } else
                        currentPara.paraChildren?.add(paraChild)
                } else
                    currentPara.paraChildren?.add(paraChild)
            }

            // The final piece is added even when empty, so null or empty paraChildren still yields
            // one paragraph with an empty child list.
            paragraphs.add(currentPara)

            return paragraphs
        }
    // Links start null and stay so until set; being outside the constructor, they take no part in
    // equals or hashCode.
    private var prevNode: MSBodyChildNode? = null
    fun setPrevious(msBodyChildNode: MSBodyChildNode) {
        prevNode = msBodyChildNode
    }

    private var nextNode: MSBodyChildNode? = null
    fun setNext(msBodyChildNode: MSBodyChildNode){
        nextNode = msBodyChildNode
    }
    fun getPrevious(): MSBodyChildNode? {
        return prevNode
    }

    fun getNext(): MSBodyChildNode? {
        return nextNode
    }

}
