/*
 * Maps a WordprocessingML paragraph element to a data class through xmlutil serialization, with
 * pPr as its properties, a polymorphic list of inline children, and revision and identifier
 * attributes. getParaNode splits the paragraph at runs that hold page or column breaks, producing
 * copies that differ only in their children. Previous and next sibling links are held outside the
 * constructor and must be set by the caller through the setters.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("p","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
data class MSParagraph(
    @XmlSerialName("pPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msParagraphProperty: MSParagraphProperty?,
    @XmlPolyChildren([".MSCommentRangeEnd",".MSCommentRangeStart",".MSRun",".MSHyperLink",".MSIns",".MSDel",".MSSdtPara",
        ".MSBookmarkStart",".MSBookmarkEnd",".MSSmartTag",".MSFldSimple",".MSOMathPara",".MSOMath",
        ".MSMoveTo",".MSMoveFrom",".MSBdo",".MSCustomXml",".MSCustomXmlDelRangeEnd",".MSCustomXmlDelRangeStart",
        ".MSCustomXmlInsRangeEnd",".MSCustomXmlInsRangeStart",".MSCustomXmlMoveFromRangeEnd",
        ".MSCustomXmlMoveFromRangeStart",".MSCustomXmlMoveToRangeEnd",".MSCustomXmlMoveToRangeStart",
        ".MSDir",".MSMoveFromRangeEnd",".MSMoveFromRangeStart",".MSMoveToRangeEnd",".MSMoveToRangeStart",
        ".MSPermEnd",".MSPermStart",".MSProofErr",".MSSubDoc"])
    var paraChildren: MutableList<MSBodyChildNode.ParaChild>?,
    @XmlSerialName("paraId","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msParaId: String? = null,
    @XmlSerialName("rsidR", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msRsIdR: String? = "00000000",
    @XmlSerialName("rsidRDefault", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msRsIdRDefault: String? = "00000000",
    @XmlSerialName("textId","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msTextId: String? = "00000000",
    @XmlSerialName("rsidDel", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msRsIdDel: String? = "00000000",
    @XmlSerialName("rsidP", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msRsidP: String? = "00000000",
    @XmlSerialName("rsidRPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msRsidPRr: String? = "00000000",
    @XmlSerialName("noSpellErr","http://schemas.microsoft.com/office/word/2010/wordml","w14")
    var msNoSpellErr: String? = null,
): MSBodyChildNode, MSBodyChildNode.MSSdtContentParaChild, MSBodyChildNode.MSShapeChild {

    // Splits this paragraph into several at runs that carry a page or column break
    fun getParaNode() : List<MSParagraph> {
        val paragraphList = ArrayList<MSParagraph>()
        // copy is shallow, so every split paragraph shares the same properties object and
        // attribute values, and each starts with a fresh empty child list, even when paraChildren
        // is null.
        var currParagraph = copy(paraChildren = ArrayList())
        paraChildren?.forEachIndexed { index, paraChild ->
            when (paraChild){
                is MSRun -> {
                    var msBr: String? = null
                    // Only the last MSBr in a run decides its type, because each match overwrites
                    // msBr.
                    paraChild.msRunChildNodes?.forEach {
                        if (it is MSBr) {
                            msBr = it.type
                        }
                    }

                    // A break in the first child is not split off; it stays in the current
                    // paragraph. For example, children [R1, R2(page), R3] give [R1], [R2], [R3],
                    // while [R1(page), R2] give a single paragraph.
                    if ((msBr == "page" || msBr == "column") && index != 0) {
                        // Keep the content collected before the break as its own paragraph
                        if (currParagraph.paraChildren?.isNotEmpty() == true) {
                            paragraphList.add(currParagraph)
                        }
                        // The run holding the break becomes a paragraph of its own
                        paragraphList.add(copy(paraChildren = mutableListOf(paraChild)))
                        // If the break is at the last index, nothing follows it, so return the list
                        if(index == paraChildren?.lastIndex){
                            // This early return avoids adding an empty trailing paragraph, so [R1,
                            // R2(column)] gives [R1], [R2].
                            return paragraphList
                        }

                        currParagraph = copy(paraChildren = ArrayList())
                    } else {
                        currParagraph.paraChildren?.add(paraChild)
                    }
                }
                else -> {
                    currParagraph.paraChildren?.add(paraChild)
                }
            }
        }

        // The remaining children are always appended, so a paragraph without breaks comes back as
        // one copy holding all its children.
        paragraphList.add(currParagraph)
        return paragraphList
    }

    // These links sit outside the primary constructor, so copy, equals and hashCode ignore them,
    // and paragraphs built by getParaNode start with both links null.
    private var prevNode : MSBodyChildNode? = null
    private var nextNode: MSBodyChildNode? = null
    fun setPrevious(msBodyChildNode: MSBodyChildNode) {
        prevNode = msBodyChildNode
    }
    fun setNext(msBodyChildNode: MSBodyChildNode) {
        nextNode = msBodyChildNode
    }

    fun getPrevious():MSBodyChildNode? {
        return prevNode
    }
    fun getNext():MSBodyChildNode? {
        return nextNode
    }
    // Always returns false, so a paragraph is never reported as unsupported.
    fun isUnSupported(): Boolean {
        return false
    }
}
