package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations.RtfDestination

/**
 * One entry on the RTF group stack, bundling the formatting snapshot
 * and the destination for that group.
 */
internal class RtfFrame(
    val format: RtfFormat,
    var dest: RtfDestination,
    var sealed: Boolean = false,
    var ignorableIfUnknown: Boolean = false,
)
