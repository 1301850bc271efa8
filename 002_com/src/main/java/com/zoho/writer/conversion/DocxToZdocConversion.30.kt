/*
 * Both methods build an Info from a Word style by translating source style ids into target ids
 * through the id maps, which must be filled and msStyles set before either method is called.
 * Paragraph styles resolve next and based-on through PARASTYLEIDs and can gain a "char" link.
 * Character styles resolve only based-on, through CHARSTYLEIDs, and can gain a "para" link.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWInfoLink

// Turns DOCX paragraph and character style definitions into Info objects,
// including their next, based-on, name and link settings.
class DocxToZdocConversion {

    private var msStyles: MSStyles? = null
    private val PARASTYLEIDs = hashMapOf<String, String?>()
    private val CHARSTYLEIDs = hashMapOf<String, String?>()
    private val PARALINKSTYLEIDs = hashMapOf<String, String?>()
    private val CHARLINKSTYLEIDs: MutableList<String> = arrayListOf()

    fun processParagraphStyleInfo(msStyle: MSStyle) : Info {
        val info = Info()
        // If the source id is absent or has no entry in the map, these start as null.
        var next = PARASTYLEIDs[msStyle.msNext?.msVal]
        var based = PARASTYLEIDs[msStyle.msBasedOn?.msVal]
        var alias : String? = null
        if (msStyle.msType == "paragraph") {
            // A paragraph style with no next and not marked default points to itself: a style with
            // id "Heading1" gets next = PARASTYLEIDs["Heading1"].
            if ((msStyle.msNext == null) && (msStyle.default != "1")) {
                next = PARASTYLEIDs[msStyle.styleId]
            } else if (msStyle.default == "1") {
                based = null
                next = "h0"
            }
        }
        // The alias comes first; the name is used only when msBooleanCheck accepts customStyle.
        alias = if (msStyle.msAliases?.msVal != null) msStyle.msAliases?.msVal else if (msBooleanCheck(msStyle.customStyle)) msStyle.msName?.msVal else null
        // The link is set only when the linked id is listed, msStyles has a typed style for it,
        // and CHARSTYLEIDs maps it; otherwise info.link stays unchanged.
        if (CHARLINKSTYLEIDs.contains(msStyle.msLink?.msVal)) {
            val msStyle2 = msStyle.msLink
            if (msStyle2 != null) {
                msStyle2.msVal?.let { msLinkId ->
                    msStyles?.let {
                        it.getStyle(msLinkId)?.msType?.let {
                            info.link = CHARSTYLEIDs[msLinkId]?.let { lst -> ZWInfoLink("char", lst) }
                        }
                    }
                }
            }
        }
        // Only non-null values are written, so Info keeps its own defaults for the rest.
        next?.let { info.next = it }
        alias?.let { info.csName = it }
        based?.let { info.basedOn = it }
        return info
    }

    fun processCharacterStyleInfo(msStyle: MSStyle) : Info {
        val info = Info()
        var based = CHARSTYLEIDs[msStyle.msBasedOn?.msVal]
        val alias = if (msStyle.msAliases?.msVal != null) msStyle.msAliases?.msVal else if (msBooleanCheck(msStyle.customStyle)) msStyle.msName?.msVal else null
        // Paragraph links are checked by key in PARALINKSTYLEIDs, but the target id comes from
        // PARASTYLEIDs.
        if (PARALINKSTYLEIDs.containsKey(msStyle.msLink?.msVal)) {
            val msStyle2 = msStyle.msLink
            if (msStyle2 != null) {
                msStyle2.msVal?.let { msLinkId ->
                    msStyles?.let {
                        it.getStyle(msLinkId)?.msType?.let {
                            info.link = PARASTYLEIDs[msLinkId]?.let { str -> ZWInfoLink("para", str) }
                        }
                    }
                }
            }
        }
        alias?.let { info.csName = it }
        based?.let { info.basedOn = it }
        return info
    }

}
