/*
 * Holds the children of a w:sdtContent and decodes each listed element into its matching ParaChild
 * class.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren

/**
 * Because MSSdtPara is one of the listed types, content controls can nest inside one another.
 */
@Serializable
data class MSSdtParaContent(
    @XmlPolyChildren([".MSCommentRangeEnd", ".MSCommentRangeStart", ".MSRun", ".MSHyperLink", ".MSIns", ".MSDel", ".MSSdtPara", ".MSBookmarkStart", ".MSBookmarkEnd", ".MSSmartTag", ".MSFldSimple"])
    val paraChildren: List<ParaChild>?
)
