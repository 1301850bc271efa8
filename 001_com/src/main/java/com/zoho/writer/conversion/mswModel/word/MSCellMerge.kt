/*
 * Maps a WordprocessingML cell merge record for kotlinx.serialization with xmlutil, binding each
 * property to a name in the main wordprocessingml namespace under prefix w.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable and defaults to null, so names absent from the XML deserialize as
 * null; vMerge and vMergeOrig share the MSVMerge type.
 */
@Serializable
data class MSCellMerge(
    @XmlSerialName(
        "id",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var id: String? = null,
    @XmlSerialName(
        "author",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    )  var author: String? = null,
    @XmlSerialName(
        "date",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var date: String? = null,
    @XmlSerialName(
        "vMerge",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var vMerge: MSVMerge? = null,
    @XmlSerialName(
        "vMergeOrig",
        "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        "w"
    ) var vMergeOrig: MSVMerge? = null,

)
