/*
 * A serializable value pairing one canvas page with its header and footer sections, plus two
 * non-serialized API references.
 */
package com.zoho.writer.thumbnail

import com.zoho.writer.RenderApi
import com.zoho.writer.ResourcesApi
import com.zoho.writer.canvas.model.CanvasHeaderFooterSection
import com.zoho.writer.canvas.model.CanvasPage
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWThumbnailInfo(
    val page: CanvasPage,
    val header: CanvasHeaderFooterSection,
    val footer: CanvasHeaderFooterSection
) {
    /**
     * Transient, so a deserialized instance starts with both APIs null.
     */
    @Transient
    var resourcesApi: ResourcesApi? = null
        private set
    @Transient
    var renderApi: RenderApi? = null
        private set
}
