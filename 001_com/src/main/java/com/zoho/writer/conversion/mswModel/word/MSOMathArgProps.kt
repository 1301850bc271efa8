/*
 * Maps an Office Math argument element to Kotlin through kotlinx.serialization with xmlutil, so
 * one class both reads and writes it. The optional argPr and ctrlPr children use the math
 * namespace with prefix m, and two polymorphic lists hold nested math constructs and
 * paragraph-level content.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both lists lack defaults, so callers must pass them. Class names beginning with a dot resolve
 * against this package, and each child element becomes whichever listed subclass matches it.
 */
@Serializable
data class MSOMathArgProps(
    @XmlSerialName(value = "argPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var argPr: MSOMathArgSize? = null,
    @XmlSerialName(value = "ctrlPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var ctrlPr: MSOMathCtrlPr? = null,
    @XmlPolyChildren([".MSOMathAcc", ".MSOMathBar", ".MSOMathBox", ".MSOMathBorderBox", ".MSOMathD", ".MSOMathEquationArr",
        ".MSOMathF", ".MSOMathFunction", ".MSOMathGroupChr", ".MSOMathLimLow", ".MSOMathLimUpper", ".MSOMathM",
        ".MSOMathNary", ".MSOMathPhant", ".MSOMathRad", ".MSOMathSPre", ".MSOMathsSub", ".MSOMathsSup", ".MSOMathsSubSup", ".MSOMathRun"])
    val msBodyChildNodes: List<MSOMathChildNodes>,
    @XmlPolyChildren([".MSCommentRangeEnd", ".MSCommentRangeStart", ".MSHyperLink", ".MSIns", ".MSDel", ".MSSdtPara", ".MSBookmarkStart", ".MSBookmarkEnd", ".MSSmartTag", ".MSFldSimple", ".MSOMathPara"])
    var msOMathRunContentBase: List<ParaChild>
) {
}
