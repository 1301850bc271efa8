/*
 * Holds fixed lookup data for RTF import: destination names to skip, header and footer control
 * words mapped to a header flag and a type, hex character caps for embedded theme XML and images,
 * and candidate theme XML paths.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeaderFooterType

object RtfImportConstants {

    val SKIP_DESTINATIONS = setOf(
        "info",
        "listtext",
        "generator",
        "colorschememapping",
        "latentstyles",
        "datastore",
        "pgdsctbl",
        "xmlnstbl",
        "rsidtbl"
    )

    // Map of RTF header/footer control word → Pair(isHeader, DCHeaderFooterType)
    val HEADER_FOOTER_TYPES = mapOf(
        "header" to (true to DCHeaderFooterType.DEFAULT),
        "headerr" to (true to DCHeaderFooterType.DEFAULT),
        "headerf" to (true to DCHeaderFooterType.FIRST),
        "headerl" to (true to DCHeaderFooterType.EVEN),
        "footer" to (false to DCHeaderFooterType.DEFAULT),
        "footerr" to (false to DCHeaderFooterType.DEFAULT),
        "footerf" to (false to DCHeaderFooterType.FIRST),
        "footerl" to (false to DCHeaderFooterType.EVEN)
    )

    /**
     * Key set of HEADER_FOOTER_TYPES, so it holds exactly the eight header and footer control
     * words mapped there.
     */
    val HEADER_FOOTER_DESTINATIONS = HEADER_FOOTER_TYPES.keys

    /** Hex char cap for embedded theme XML. */
    const val MAX_THEME_HEX_CHARS = 2_000_000

    /** Hex char cap for embedded images. */
    const val MAX_IMAGE_HEX_CHARS = 100_000_000

    /**
     * Paths run from most to least nested.
     */
    val THEME_XML_CANDIDATE_PATHS = listOf(
        "theme/theme/theme1.xml",
        "theme/theme1.xml",
        "theme1.xml"
    )
}
