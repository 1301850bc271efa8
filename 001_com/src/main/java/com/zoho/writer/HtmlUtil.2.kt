package com.zoho.writer

import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.ds.ZWMap
import korlibs.io.compression.deflate.Deflate
import korlibs.io.file.VfsFile
import korlibs.io.file.std.MemoryVfs
import korlibs.io.file.std.createZipFromTree
import kotlin.math.abs
import kotlin.math.min

/**
 * Result of calculating list indentation for HTML export.
 * Contains all values needed to write lpadding, txtIndent, indent properties and padding.
 */
internal data class ListIndentResult(
    val lpadding: Double,
    val txtIndent: Double,
    val indent: Double,
    val paddingAmount: Double
)

/**
 * Calculates list indentation values for HTML export.
 *
 * @param ti Text indent value (negative means hanging indent)
 * @param initialPaddingLeft Left padding before calculations
 * @param width Left make space (width of list marker)
 * @param defWidth Default left make space
 * @param isImageList Whether this is an image list
 * @return ListIndentResult containing all calculated values
 */
internal fun calculateListIndentation(
    ti: Double,
    initialPaddingLeft: Double,
    width: Double,
    defWidth: Double,
    isImageList: Boolean
): ListIndentResult {
    var lpadding = initialPaddingLeft
    /**
     * Only a negative (hanging) indent reduces the text indent; for example padding 36 with ti -18
     * gives 18, while any ti of 0 or more leaves it at the padding.
     */
    val txtIndent = initialPaddingLeft + min(ti, 0.0)
    var indent: Double
    var paddingAmount: Double

    /**
     * This early return ignores initialPaddingLeft, so lpadding and txtIndent are always 0 for a
     * non-negative ti.
     */
    if (ti >= 0) {
        // Positive text indent - only the gap after the list marker is needed
        paddingAmount = if (isImageList) 6.0 else abs(defWidth - width)
        return ListIndentResult(0.0, 0.0, ti, paddingAmount)
    }

    if (isImageList) {
        // calculate padding , lpading and indent for image lists
        indent = calculateImageListIndent(lpadding, width, defWidth, ti)
        lpadding = calculateImageListPaddingLeft(lpadding, width, defWidth, ti)

        // Exact floating-point equality, so the extra 6 is skipped only when the hanging indent
        // cancels the left padding exactly.
        if (lpadding + ti != 0.0) {
            // check if we need to add extra padding for alignment
            paddingAmount = 6.0
            // Moves 6 from the indent into the left padding, so the marker gets a 6-unit gap.
            indent -= paddingAmount
            lpadding = lpadding + paddingAmount
        } else {
            paddingAmount = abs(lpadding - width)
        }
    } else {
        val regular = calculateRegularListIndent(lpadding, width, defWidth, ti)
        indent = regular.first
        lpadding = regular.second
        paddingAmount = regular.third
    }

    return ListIndentResult(lpadding, txtIndent, indent, paddingAmount)
}

private fun calculateImageListPaddingLeft(
    paddingLeft: Double,
    width: Double,
    defWidth: Double,
    ti: Double
): Double =
    if (paddingLeft == 0.0) {
        // With no padding, the padding is the larger of the marker width and the default width;
        // the matching indent below is its negative.
        if (width < defWidth)
            defWidth
        else
            width
    } else if (paddingLeft + ti == 0.0 && paddingLeft > width) {
        paddingLeft
    } else {
        width
    }

private fun calculateImageListIndent(
    paddingLeft: Double,
    width: Double,
    defWidth: Double,
    ti: Double
): Double =
    if (paddingLeft == 0.0) {
        if (width < defWidth)
            -defWidth
        else
            -width
    } else if (paddingLeft + ti == 0.0 && paddingLeft > width) {
        // Keeps the original hanging indent only when it exactly cancels a padding wider than the
        // marker.
        ti
    } else {
        -width
    }

/**
 * Returns the indent, left padding and padding amount for a regular (non-image) list.
 */
private fun calculateRegularListIndent(
    initialPaddingLeft: Double,
    width: Double,
    defWidth: Double,
    ti: Double
): Triple<Double, Double, Double> {
    var paddingLeft = initialPaddingLeft
    val indentValue: Double
    val listPadding: Double

    if (paddingLeft == 0.0) {
        if (width > defWidth) {
            // Grow the default width in steps of 12 until it covers the marker width
            var adjustedDefWidth = defWidth + 12.0
            // Rounds up to the next 12-step above defWidth, always at least one step; for example
            // defWidth 24 and width 40 go 36, then 48, giving a list padding of 8.
            while (adjustedDefWidth < width) {
                adjustedDefWidth += 12.0
            }
            val diff = adjustedDefWidth - width
            paddingLeft = adjustedDefWidth
            indentValue = -paddingLeft
            listPadding = diff
        } else {
            paddingLeft = defWidth
            indentValue = -defWidth
            listPadding = abs(paddingLeft - width)
        }
    } else if (paddingLeft + ti == 0.0) {
        // Widens only when the marker is wider than both the default and the current padding;
        // otherwise the existing hanging indent is kept.
        if (width > defWidth && width > paddingLeft) {
            var adjustedDefWidth = defWidth + 12.0
            while (adjustedDefWidth < width) {
                adjustedDefWidth += 12.0
            }
            val diff = adjustedDefWidth - width
            paddingLeft = adjustedDefWidth
            indentValue = -paddingLeft
            listPadding = diff
        } else {
            indentValue = ti // keep original
            listPadding = abs(paddingLeft - width)
        }
    } else {
        paddingLeft = defWidth
        indentValue = -defWidth
        listPadding = abs(paddingLeft - width)
    }

    return Triple(indentValue, paddingLeft, listPadding)
}

/**
 * Builds a zip file containing the HTML content and all referenced images.
 *
 * Uses korlibs MemoryVfs for virtual file system operations.
 *
 * @param htmlString The complete HTML string
 * @param imageData Map of image URLs to their ZWFloatObjStyle
 * @param imageFetcher ImageFetcher to get image content
 * @param imageAsBase64 Whether images are embedded in the HTML instead of written to the media folder
 * @return ByteArray containing the zip file data
 */
suspend fun buildHtmlZip(
    htmlString: String,
    imageData: ZWMap<String, ZWFloatObjStyle>,
    imageFetcher: ImageFetcher?,
    imageAsBase64: Boolean = false
): ByteArray {
    val vfs: VfsFile = MemoryVfs()

    // Create the main HTML file
    val htmlFile = vfs["output.html"]
    htmlFile.writeString(htmlString)

    // Create media directory and save images only if there are images
    if (imageData.isNotEmpty()) {
        val mediaDir = vfs["media"]
        mediaDir.mkdir()

        // The media directory is still created when images are embedded as base64.
        if (!imageAsBase64) { // Images embedded as base64 are not written as files
            storeImagesInDirectory(mediaDir, imageData, imageFetcher)
        }
    }

    // Create the zip file using korlibs function
    return vfs.createZipFromTree(false, Deflate)
}

/**
 * Stores images in a directory within the virtual file system.
 *
 * @param mediaFolder The VfsFile representing the media directory to store images in
 * @param imageData Map of image URLs to their ZWFloatObjStyle
 * @param imageFetcher ImageFetcher to get image content
 * @param images Optional list that receives the names of the written files
 * @param thumbnailBytes Optional thumbnail written as thumbnail.jpg
 */
suspend fun storeImagesInDirectory(
    mediaFolder: VfsFile,
    imageData: ZWMap<String, ZWFloatObjStyle>,
    imageFetcher: ImageFetcher?,
    images: MutableList<String>? = null,
    thumbnailBytes: ByteArray? = null
) {
    for (imageUrl in imageData.keys) {
        // A null fetcher or null bytes skips the image, so it gets no file and no entry in images.
        val imageBytes = imageFetcher?.getImage(imageUrl)
        if (imageBytes != null) {
            // Extract filename from URL
            var fileName = imageUrl.substringAfterLast("/")
            val imgStyle = imageData[imageUrl]
            var croppedImageBytes: ByteArray = imageBytes
            if (imgStyle != null) {
                val cropPercentData = HtmlUtil.getCropPercentData(imgStyle)
                if (cropPercentData.isCropImage()) {
                    // A name without a dot yields the whole name as its format.
                    val actualFormat = fileName.substringAfterLast(".")
                    // Crops needing transparency, and GIF crops, are stored under a .png name,
                    // while the cropper still receives the source format.
                    if (cropPercentData.needsTransparency || actualFormat == "gif") {
                        fileName = HtmlUtil.replaceImageExtension(fileName, ".png")
                    }
                    croppedImageBytes = HtmlUtil.getCroppedImageBytes(imgStyle, cropPercentData, imageBytes, actualFormat)
                }
            }
            val imageFile = mediaFolder[fileName]
            imageFile.write(croppedImageBytes)
            // Records the final name, after any .png rename.
            images?.add(fileName)
        }
    }

    // Write thumbnail if provided
    if (thumbnailBytes != null) {
        val thumbnailFileName = "thumbnail.jpg"
        val thumbnailFile = mediaFolder[thumbnailFileName]
        thumbnailFile.write(thumbnailBytes)
        images?.add(thumbnailFileName)
    }
}
