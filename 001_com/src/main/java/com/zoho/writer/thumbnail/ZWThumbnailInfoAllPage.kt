/*
 * Serializable holder of canvas pages, header sections and footer sections, each in a separate
 * string-keyed concurrent map.
 */
package com.zoho.writer.thumbnail

import com.zoho.writer.RenderApi
import com.zoho.writer.ResourcesApi
import com.zoho.writer.canvas.model.CanvasHeaderFooterSection
import com.zoho.writer.canvas.model.CanvasPage
import com.zoho.writer.utils.ZWConcurrentMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWThumbnailInfoAllPage (
    val pages: ZWConcurrentMap<String, CanvasPage>,
    val headers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
    val footers: ZWConcurrentMap<String, CanvasHeaderFooterSection>
) {
    /**
     * Transient, so a decoded instance holds null here; only this class can set it.
     */
    @Transient
    var resourcesApi: ResourcesApi? = null
        private set

    /**
     * Likewise transient and only settable within this class.
     */
    @Transient
    var renderApi: RenderApi? = null
        private set
}
