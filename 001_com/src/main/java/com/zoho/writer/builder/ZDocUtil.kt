package com.zoho.writer.builder

import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.DocProps
import com.zoho.writer.docTree.UserInfo
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.mailmerge.MMDetails
import com.zoho.writer.repair.ZWClientRepair
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import kotlin.Pair
import kotlinx.serialization.json.Json
import kotlin.jvm.JvmOverloads
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWImageField
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.zDoc
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.utils.Utils
import korlibs.io.file.std.MemoryVfs
import korlibs.io.file.std.createZipFromTree
import kotlin.io.encoding.Base64
import kotlinx.serialization.encodeToString

/**
 * Reads a zipped document archive or raw JSON strings into DocData. The shared lenient decoder is
 * used for every archive file except the user info.
 */
object ZDocUtil {
    /**
     * ignoreUnknownKeys lets extra JSON fields be skipped instead of failing the decode, and
     * isLenient accepts loosely quoted input.
     */
    val json = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * The bytes are wrapped as an in-memory file and opened as a zip, so callers holding raw
     * archive bytes reach the same path as callers holding a directory.
     */
    suspend fun getDocData(bytes: ByteArray, userInfoString: String? = null): DocData {
        val file = VfsFileFromData(bytes)
        val zipFile = file.openAsZip()

        return getDocData(zipFile, userInfoString)
    }

    suspend fun getDocData(zDocDir: VfsFile, userInfoString: String? = null): DocData {
        // This uses the default Json rather than the lenient one, so unknown keys in the user info
        // string fail the decode.
        val userInfo = userInfoString?.let { Json.decodeFromString<UserInfo?>(userInfoString) }
        // The timezone falls back to America/Los_Angeles when no user info is given or it carries
        // no timezone. The value is only used by the repair step.
        val timezone = userInfo?.timezone ?: "America/Los_Angeles"

        val documentString = zDocDir["/document.json"].readString()
        // document.json is repaired before it is decoded. Only the repaired text is kept, and the
        // Boolean in the pair is dropped.
        val repairedDoc = getRepairedDoc(documentString, timezone).first
        val zwDocument = json.decodeFromString<ZDocModel>(repairedDoc)

        // Unlike comments.json, there is no exists check here, so the archive is expected to
        // contain docprops.json.
        val docPropsString = zDocDir["/docprops.json"].readString()
        val docProps = json.decodeFromString<DocProps>(docPropsString)
        val userDetails = docProps.userInfos
        val docInfo = docProps.docInfo

        // Comments are optional in the archive
        val commentFile = zDocDir["/comments.json"]
        // This stays null when the archive has no comments.json.
        var comments: ZWComments? = null
        if (commentFile.exists()) {
            comments = json.decodeFromString<ZWComments?>(commentFile.readString())
        }

        return DocData(zwDocument, docInfo, userDetails, comments, userInfo)
    }

    /**
     * The second element of the pair is always false. Callers that read it learn nothing about
     * whether repair changed the text.
     */
    fun getRepairedDoc(docString: String, timezone: String = "America/Los_Angeles"): Pair<String, Boolean> {
        return ZWClientRepair(docString, timezone).repairDoc() to false
    }

    /**
     * Unlike the archive path, this skips the repair step, and docInfo and userInfo are left null.
     * The comments and mail merge data are decoded only when their strings are non-null.
     */
    @JvmOverloads
    fun getDocData(documentJson: String, commentsJson: String?= null, mailMergeJson: String? = null): DocData {
        val zwDocument = json.decodeFromString<ZDocModel>(documentJson)
        val comments = commentsJson?.let { json.decodeFromString<ZWComments>(commentsJson) }
        val mmDetails = mailMergeJson?.let { json.decodeFromString<MMDetails>(mailMergeJson) }

        return DocData(zwDocument, docInfo = null, comments = comments, userInfo = null, mmDetails = mmDetails)
    }

    fun getDocProps(docPropsJson: String): DocProps {
        return json.decodeFromString<DocProps>(docPropsJson)
    }
}

suspend fun ZWDocument.toZDoc(docProps: String? = null, imagesMap: ZWMap<String, ByteArray> = zwMapOf()): ByteArray {
    val doc = this.zDoc
    // This is a separate decoder with only ignoreUnknownKeys set, not the lenient one in ZDocUtil.
    val json = Json { ignoreUnknownKeys = true }
    val vfs = MemoryVfs()
    // The media folder is created first so every image below can be written under media/.
    vfs["media"].mkdir()

    this.comments?.let { comments ->
        vfs["comments.json"].writeString(json.encodeToString(comments))
    }
    // A caller-supplied docProps string is written verbatim. Otherwise importDocProps is encoded.
    vfs["docprops.json"].writeString(
        docProps ?: json.encodeToString(this.importDocProps)
    )

    // The lambda's vfs parameter shadows the outer one, and the same tree is passed in at 120. The
    // checks are separate ifs, so an object matching more than one type is handled by each.
    val imageHandler: suspend (VfsFile, Any) -> Unit = { vfs, image ->
        if (image is ZWImage) {
            vfs["media/${image.name}"].writeBytes(image.bytes)
        }
        if (image is ZWShape) {
            image.imageFillBytes?.let { vfs["media/${image.name}"].writeBytes(it) }
        }
        if (image is ZWImageField) {
            image.bytes?.let { vfs["media/${image.name}"].writeBytes(it) }
        }
        if (image is ZWUrlImage && image.style.src.startsWith("data:image") && image.style.src.contains("base64,")) {
            // A data URL without a "base64," marker is left as it is in the document.
            val base64 = image.style.src.substringAfter("base64,")
            val imageBytes = Base64.decode(base64)
            val name = "media/${Utils.getRandomString(10)}"
            vfs[name].writeBytes(imageBytes)
            // The data URL is replaced by the media path, for example "media/" plus 10 random
            // characters.
            image.style.src = name
        }
    }
    // All images are handled before document.json is encoded at 122, because the handler rewrites
    // style.src values.
    this.images.forEach { imageHandler(vfs, it) }

    vfs["document.json"].writeString(json.encodeToString(doc))

    // These entries are written after the document images, so a key equal to an image name
    // replaces those bytes.
    imagesMap.forEach {
        vfs["media/${it.key}"].writeBytes(it.value)
    }
    return vfs.createZipFromTree()
}

/**
 * Every image reference found in the styles and picture bullets is fetched, stored under media/,
 * and pointed at its stored copy. With no imageFetcher, nothing is fetched and every reference
 * stays as it was.
 */
suspend fun DocData.toZDoc(
    docProps: DocProps? = null,
    thumbnail: ByteArray? = null,
    imageFetcher: ImageFetcherForJS? = null
): ByteArray {
    val vfs = MemoryVfs()
    vfs["media"].mkdir()

    // The when has no else branch, so style types not listed here pass through unchanged.
    model.styles.forEach { style ->
        when (style) {
            is ZWImageStyle -> fetchAndStoreMedia(
                imageFetcher,
                vfs,
                style.src
            ) { style.src = it }

            is ZWTableStyle -> fetchAndStoreMedia(
                imageFetcher,
                vfs,
                style.bgimg
            ) { style.bgimg = it }

            is ZWCellStyle -> fetchAndStoreMedia(
                imageFetcher,
                vfs,
                style.bgimg
            ) { style.bgimg = it }

            // handle shapes with their data
            is ZWShapeStyle -> {
                // Only fills whose type is "PICT" are fetched. Other fill types keep their url
                // untouched.
                updatePictureFillIfNeeded(
                    imageFetcher,
                    vfs,
                    style.shapeData.properties?.fill?.fillType,
                    style.shapeData.properties?.fill?.pictureFill?.value?.url
                ) { style.shapeData.properties?.fill?.pictureFill?.value?.url = it }
            }

            // handle group shapes with their data
            is ZWGroupShapeStyle -> {
                // modify each shape's fill picture fill data inside group shape
                style.shapeData.shapes
                    .filterIsInstance<ZWShapeData>()
                    .forEach { shapeData ->
                        updatePictureFillIfNeeded(
                            imageFetcher,
                            vfs,
                            shapeData.properties?.fill?.fillType,
                            shapeData.properties?.fill?.pictureFill?.value?.url
                        ) { shapeData.properties?.fill?.pictureFill?.value?.url = it }
                    }
                // modify group shape's data
                updatePictureFillIfNeeded(
                    imageFetcher,
                    vfs,
                    style.shapeData.properties?.fill?.fillType,
                    style.shapeData.properties?.fill?.pictureFill?.value?.url
                ) { style.shapeData.properties?.fill?.pictureFill?.value?.url = it }


            }
        }
    }

    // Picture bullets in the list defaults carry image sources too, and are rewritten the same
    // way.
    model.defaults.listFormat.numPicBullets.values.forEach { numPicBullet ->
        fetchAndStoreMedia(
            imageFetcher,
            vfs,
            numPicBullet.img.src
        ) { numPicBullet.img.src = it }
    }

    // The model is encoded only after all rewrites, so document.json holds media paths rather than
    // the original urls. Null comments, docProps, mail merge data or thumbnail mean that file is
    // simply absent from the zip.
    vfs["document.json"].writeString(Json.encodeToString(model))
    comments?.let { vfs["comments.json"].writeString(Json.encodeToString(it)) }
    docProps?.let { vfs["docprops.json"].writeString(Json.encodeToString(it)) }
    mmDetails?.let { vfs["mailmerge.json"].writeString(Json.encodeToString(it)) }
    thumbnail?.let { vfs["thumbnail.png"].writeBytes(it) }

    return vfs.createZipFromTree()
}

/**
 * Nothing happens for a null or blank url, a missing fetcher, or a fetcher returning null. In each
 * of those cases the reference is left as it was.
 */
private suspend fun fetchAndStoreMedia(
    imageFetcher: ImageFetcherForJS?, vfs: VfsFile, url: String?,
    updateUrl: (String) -> Unit
) {
    url?.takeIf { it.isNotBlank() }?.let {
        imageFetcher?.getImage(it)?.let { bytes ->
            val mediaName = "media/${Utils.getRandomString(18)}"
            updateUrl(mediaName)
            vfs[mediaName].writeBytes(bytes)
        }
    }
}

private suspend fun updatePictureFillIfNeeded(
    imageFetcher: ImageFetcherForJS?, vfs: VfsFile,
    fillType: String?, url: String?,
    updateUrl: (String) -> Unit
) {
    // The comparison is exact and case-sensitive.
    if (fillType == "PICT") {
        fetchAndStoreMedia(imageFetcher, vfs, url) { updateUrl(it) }
    }
}
