package com.zoho.writer.canvas.model

/**
 * Class to hold information about a content section in canvas.
 */
data class ZWCanvasSectionInfo(
    /**
     * pageId will have the id of page
     */
    val pageId: String,

    /**
     * id will have the id of content section
     */
    val id: String,

    /**
     * type will have the type of content section
     */
    val type: ZWSectionType
) {
    companion object {
        /**
         * To get the default empty object.
         */
        fun getDefault(): ZWCanvasSectionInfo {
            // Each call builds a new instance, but data class equality makes every default equal
            // by value.
            return ZWCanvasSectionInfo("", "", ZWSectionType.CONTENT)
        }
    }
}
