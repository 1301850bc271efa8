package com.zoho.writer.conversion.docImport.model

/**
 * Combined watermarks extracted from a .doc Word binary file.
 *
 * @param text Text-based watermarks
 * @param image Image-based watermarks
 */
data class DocWatermarks(
    val text: List<DocWatermark>,
    val image: List<DocImageWatermark>,
) {
    /**
     * True only when both lists are empty, as for EMPTY.
     */
    val isEmpty: Boolean get() = text.isEmpty() && image.isEmpty()

    companion object {
        // One shared instance holding no watermarks of either kind.
        val EMPTY = DocWatermarks(emptyList(), emptyList())
    }
}
