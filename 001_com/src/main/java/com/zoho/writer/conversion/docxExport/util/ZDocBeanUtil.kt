/*
 * Reads resources for the DOCX export out of the zipped document held in zDoc: image bytes, the
 * docprops.json properties and font files. Each method opens the archive afresh with openAsZip, so
 * no archive handle is kept between calls; the only shared state is the reassignable zDoc.
 * getAuthorName builds on getDocProps and parses the whole properties file on every lookup. Image
 * lookups that come back empty, or fail inside the try block, fall back to the transparent PNG in
 * DummyImage.
 */
package com.zoho.writer.conversion.docxExport.util

import com.zoho.writer.conversion.Capability
import com.zoho.writer.conversion.canHandle
import com.zoho.writer.conversion.docxExport.MSConstant.IMAGE
import korlibs.io.file.VfsFile
import korlibs.io.file.std.openAsZip
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import okio.ByteString.Companion.decodeBase64

class ZDocBeanUtil(var zDoc: VfsFile) {
    // 1x1 transparent PNG, used when an image cannot be resolved
    object DummyImage {
        val TRANSPARENT_PNG: ByteArray = byteArrayOf(
            -119,
            80,
            78,
            71,
            13,
            10,
            26,
            10,
            0,
            0,
            0,
            13,
            73,
            72,
            68,
            82,
            0,
            0,
            0,
            1,
            0,
            0,
            0,
            1,
            8,
            6,
            0,
            0,
            0,
            31,
            21,
            -60,
            -119,
            0,
            0,
            0,
            10,
            73,
            68,
            65,
            84,
            120,
            -100,
            99,
            0,
            1,
            0,
            0,
            5,
            0,
            1,
            13,
            10,
            45,
            -76,
            0,
            0,
            0,
            0,
            73,
            69,
            78,
            68,
            -82,
            66,
            96,
            -126
        )
    }

    /**
     * Delegates to getImageByName, so both names return the same bytes.
     */
    suspend fun getImageName(bgImg: String) = getImageByName(bgImg)

    suspend fun getImageByName(bgImg: String): ByteArray {
        var zDocDir = zDoc.openAsZip()
        var file = zDocDir.get("media")
        // The media listing and the archive opening run before the try block, so errors there
        // reach the caller rather than the fallback.
        var imageFiles = file.listSimple()
        var imgBytes: ByteArray? = null
        try {
            if (bgImg.startsWith(IMAGE.HTTP)) {
                if (canHandle(Capability.HTTP_CONNECTION)) {
                    val externalImages = ExternalImages()
                    // Fetches the string minus its first character, and only when HTTP_CONNECTION
                    // is available; otherwise imgBytes stays null.
                    imgBytes = externalImages.getBytes(bgImg.substring(1, bgImg.length))
                }
            } else if (bgImg.startsWith(IMAGE.BASE64PREFIX)) {
                val base64Str = bgImg.replace(IMAGE.BASE64PREFIX, "")
                // Everything after removing the prefix must be valid base64, or decodeBase64 gives
                // null and the fallback is used.
                imgBytes = base64Str.decodeBase64()?.toByteArray()
            } else {
                imgBytes = imageFiles.firstOrNull {
                    // Matches when an entry path equals IMAGE.BACKSLASH followed by the name; the
                    // first such entry wins.
                    IMAGE.BACKSLASH + bgImg == it.path
                }?.readBytes()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null from any branch, or an exception caught above, yields the transparent PNG.
        return imgBytes ?: DummyImage.TRANSPARENT_PNG
    }

    /**
     * Uses the zDoc parameter, not the property, and parses leniently while ignoring unknown keys.
     */
    suspend fun getDocProps(zDoc: VfsFile): JsonElement {
        var zDocDir = zDoc.openAsZip()
        val json = Json { this.ignoreUnknownKeys = true; isLenient = true }
        var file = zDocDir.get("/docprops.json")
        var docPropsString = file.readString()
        val docPropsJSON = json.decodeFromString(JsonElement.serializer(), docPropsString)
        return docPropsJSON
    }

    suspend fun getAuthorName(zuid: String): String {
        val docProps = getDocProps(zDoc)
        val userInfos = docProps.jsonObject["userInfos"]
        val userInfo = userInfos?.jsonObject?.get(zuid)
        val fname = userInfo?.jsonObject?.get("fname")
        // If the user or fname is missing, this returns an empty string. The trim strips the quotes
        // that a JSON string keeps in toString.
        return fname?.toString()?.trim('"') ?: ""
    }

    suspend fun getAllFonts(): List<VfsFile> {
        // Returns the entries listed directly under the archive's fonts directory.
        var file = zDoc.openAsZip().get("fonts")
        return file.listSimple()
    }
}
