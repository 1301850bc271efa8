/*
 * Collects the images found in a picture group and, on close, appends their media ids in document
 * order to pictureBullets, which ListLevelDestination then indexes by its \levelpicture parameter.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage

internal class ListPictureDestination(
    private val pictureBullets: MutableList<String>
) : RtfDestination {

    private val pictureSection = DCSection()
    internal val pictureContent = ContentDestination(pictureSection)

    override fun text(s: String) {}

    override fun controlWord(name: String, param: Int?) {}

    override suspend fun close() {
        pictureContent.close()
        val images = pictureSection.blocks.filterIsInstance<DCParagraph>()
            .flatMap { it.inlines.filterIsInstance<DCImage>() }
        // An image with a null mediaId adds no entry.
        images.forEach { img ->
            img.mediaId?.let { pictureBullets.add(it) }
        }
    }
}
