/*
 * Maps the OMML m:oMath element through xmlutil, holding its math children in one polymorphic list
 * in document order and typing the element as a ParaChild.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Leading-dot names resolve against this package, and each listed class must implement
 * MSOMathChildNodes to enter the list.
 */
@Serializable
@XmlSerialName("oMath", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMath(
    @XmlPolyChildren([
        ".MSOMathAcc",
        ".MSOMathBar",
        ".MSOMathBox",
        ".MSOMathBorderBox",
        ".MSOMathD",
        ".MSOMathEquationArr",
        ".MSOMathF",
        ".MSOMathFunction",
        ".MSOMathGroupChr",
        ".MSOMathLimLow",
        ".MSOMathLimUpper",
        ".MSOMathM",
        ".MSOMathNary",
        ".MSOMathPhant",
        ".MSOMathRad",
        ".MSOMathSPre",
        ".MSOMathsSub",
        ".MSOMathsSup",
        ".MSOMathsSubSup",
        ".MSOMathRun"
    ])
    val msOMathChildNodes : List<MSOMathChildNodes>
) : ParaChild
