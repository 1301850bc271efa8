package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.style.DCImageType
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfImageFormat
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfImagePropertyFiller
import com.zoho.writer.conversion.emfToPng

/**
 * Accumulates hex text and `\binN` raw bytes, tracks the image type via the
 * property filler, and on close stores one media entry of the resolved type.
 */
internal class PictureDestination(
    private val document: DCDocument,
    private val target: ContentDestination,
    private val decodeHex: (String) -> ByteArray,
    private val nextImageId: () -> String,
    private val colorResolver: (idx: Int) -> DCColor? = { null }
) : RtfDestination {

    /** Image type resolved by the property filler. */
    private var type: DCImageType? = null
    private val hex = StringBuilder()
    private val imageFormat = RtfImageFormat() // All image formatting controlWords
    private var binaryBytes: ByteArray? = null

    override fun text(s: String) { hex.append(s) }

    // A later run replaces an earlier one. Runs longer than 100,000,000 chars are ignored.
    override fun binary(raw: String) {
        // Each char carries one byte in its low 8 bits.
        if (raw.length > 100_000_000) return
        // Example: the char with code 0xFF becomes the byte -1, and the high bits of any larger
        // code are discarded.
        val bytes = ByteArray(raw.length) { i -> (raw[i].code and 0xFF).toByte() }
        binaryBytes = bytes
    }

    override fun controlWord(name: String, param: Int?) {
        // Every control word goes to the image filler, and none reaches the target content.
        RtfImagePropertyFiller.applyControlWord(name, param, imageFormat, { resolved -> type = resolved }, colorResolver)
    }

    override suspend fun close() {
        val blipType = type ?: return // type unresolved -> drop
        // Raw bytes from a binary run take precedence, and the hex text is decoded only when there
        // was none.
        val rawImage = binaryBytes ?: run {
            if (hex.length > 100_000_000) return
            decodeHex(hex.toString())
        }
        if (rawImage == null || rawImage.isEmpty()) return
        // WMF/EMF are transcoded to PNG at import; if that yields nothing the
        // image is dropped.
        val (bytes, resolvedType) = when (blipType) {
            DCImageType.WMF, DCImageType.EMF -> {
                val format = if (blipType == DCImageType.WMF) "wmf" else "emf"
                // Any transcoding exception is treated as empty output, so the image is dropped
                // and the import continues.
                val png = try {
                    emfToPng(rawImage, format)
                } catch (e: Exception) {
                    ByteArray(0)
                }
                if (png.isEmpty()) return // no PNG → drop whole image binary
                png to DCImageType.PNG
            }
            else -> rawImage to blipType
        }
        // The id is drawn only once the image is sure to be stored, so dropped images consume no
        // id.
        val mediaId = nextImageId()
        val extension = when (resolvedType) {
            DCImageType.PNG -> ".png"
            DCImageType.JPEG -> ".jpg"
            DCImageType.GIF -> ".gif"
            DCImageType.BMP -> ".bmp"
            DCImageType.TIFF -> ".tiff"
            DCImageType.SVG -> ".svg"
            DCImageType.WMF -> ".wmf" // unreachable (transcoded above)
            DCImageType.EMF -> ".emf" // unreachable
        }
        // The media key and image id carry the stored type's extension, which is PNG for
        // transcoded images.
        val id = mediaId + extension
        document.media.put(id, bytes)
        val image = DCImage(id)
        image.mediaId = id
        image.imageType = resolvedType
        // Formatting is applied after the ids are set and before the image is placed in the
        // content.
        imageFormat.applyTo(image, colorResolver)
        target.appendInline(image)
    }
}
