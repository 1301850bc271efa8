/*
 * Models an inline image, either by URL with optional width and height or by bytes kept in a media
 * store under a key, together with an image type and a style. The byte constructor writes to the
 * store before it checks the extension, so a rejected extension still leaves the bytes stored.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.media.DCMediaStore
import com.zoho.writer.conversion.documentConversion.model.style.DCImageStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCImageType
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

/**
 * An inline image. Can be rendered inline within text paragraphs.
 */
class DCImage(
    var url: String = "",
    var width: DCLength? = null,
    var height: DCLength? = null
) : DCNode(), DCInline {

    /** Media store reference key. */
    var mediaId: String? = null

    /** Image type derived from extension. */
    var imageType: DCImageType? = null

    /** Full visual property bag for images. */
    var style: DCImageStyle = DCImageStyle()

    /**
     * The name becomes both the store key and the mediaId, while url stays empty and both sizes
     * stay null.
     */
    constructor(
        store: DCMediaStore,
        bytes: ByteArray,
        name: String,
        extension: String
    ) : this() {
        store.put(name, bytes)
        this.mediaId = name
        // When fromExtension returns null for the extension, the elvis branch throws
        // IllegalArgumentException.
        this.imageType = DCImageType.fromExtension(extension)
            ?: throw IllegalArgumentException("unsupported image extension: '$extension'")
    }

    /**
     * The copy keeps the same width, height and media key, so it refers to the same store entry;
     * only the style gets its own copy().
     */
    override fun shallowCopy(): DCNode = DCImage(url, width, height).also {
        it.mediaId = mediaId
        it.imageType = imageType
        it.style = style.copy()
    }
}
