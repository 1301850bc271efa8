/*
 * Top-level helpers for converting Word documents into the editor's document tree and back. They
 * build the XML formats used to read and write the package parts, and they resolve relationship
 * ids into images. They also turn picture shapes into positioned images and map Word attribute
 * strings onto the editor's enums and strings. For images, processConvertedShapeImage calls
 * getImageByRID, which calls createZWImage, and its result goes to visitShapeImage. Repeated image
 * paths are recognised through the imageCache held by the DocxToZdocConversion passed in. The
 * top-level mutable collections are shared by every caller in the process.
 */
package com.zoho.writer.conversion.utils

import co.touchlab.kermit.Logger

import com.zoho.writer.ZWDateTime
import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.ImportConstants
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.Unzipper.serializersModule
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.MSConstant.LIST
import com.zoho.writer.conversion.docxExport.MSConstant.WATERMARK
import com.zoho.writer.conversion.docxImport.propertyFillers.ShapePropertyFiller
import com.zoho.writer.conversion.emfToPng
import com.zoho.writer.conversion.fontModel.Fonts
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.mswModel.word.MSAlternateContent
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSDrawingChild
import com.zoho.writer.conversion.mswModel.word.MSExt
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSGroup
import com.zoho.writer.conversion.mswModel.word.MSGrpSpPr
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSMoveFrom
import com.zoho.writer.conversion.mswModel.word.MSMoveTo
import com.zoho.writer.conversion.mswModel.word.MSNumPicBullet
import com.zoho.writer.conversion.mswModel.word.MSNumPr
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSPgNumType
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSUnderline
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.MSXfrm
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.CommonImage
import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWHyperLink
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWHorizontalAlignType
import com.zoho.writer.docTree.styles.ZWLeader
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNotePosition
import com.zoho.writer.docTree.styles.ZWPageNumber
import com.zoho.writer.docTree.styles.ZWPageNumberFormat
import com.zoho.writer.docTree.styles.ZWPageOrientation
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortion
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWVerticalAlignType
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletImageStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevelOverride
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverride
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList

import java.util.ArrayList

import korlibs.datastructure.TGenStack
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip

import kotlin.time.Instant

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json

import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.core.XmlVersion
import nl.adaptivity.xmlutil.serialization.DefaultFormatCache
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlConfig

/**
 * Capacity handed to DefaultFormatCache in both the import and the export XML formats.
 */
const val DESCRIPTOR_CACHE_SIZE = 8192

// Create a DefaultXmlSerializationPolicy instance directly
val xmlpolicy = DefaultXmlSerializationPolicy(
    pedantic = false,
    unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
)

/**
 * Each list-level placeholder %n becomes the control character with code n-1, so %1 maps to U+0000
 * and %9 to U+0008. The linked map keeps %1 to %9 in a fixed order for msLvlTextToZWLvlText.
 */
val msLvlReplaceChars: Map<String, String> = linkedMapOf(
    "%1" to "\u0000",
    "%2" to "\u0001",
    "%3" to "\u0002",
    "%4" to "\u0003",
    "%5" to "\u0004",
    "%6" to "\u0005",
    "%7" to "\u0006",
    "%8" to "\u0007",
    "%9" to "\b"
)
/**
 * Top-level and mutable, so entries persist across calls and conversions until some caller removes
 * them.
 */
val msBookmarkIds: MutableMap<String, String> = mutableMapOf()
val msTOCTOFIds: MutableList<String> = mutableListOf()
/**
 * Import format: unknown child elements are ignored rather than raising errors, namespaces are
 * repaired, and polymorphic types are picked from the serializers module. Output is indented with
 * four spaces per level.
 */
fun getXmlConfig() = XML(serializersModule) {
    xmlDeclMode = XmlDeclMode.Charset
    autoPolymorphic = true
    repairNamespaces = true
    indentString = "    "
    indent = 1
    policy = DefaultXmlSerializationPolicy(DefaultFormatCache(DESCRIPTOR_CACHE_SIZE)) {
        unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
    }
    defaultToGenericParser = true
}

/**
 * Export format: XML 1.0 with a charset declaration. Unlike the import format, its policy sets no
 * unknown-child handler.
 */
fun getExportXmlConfig() = XML(serializersModule) {
    xmlVersion = XmlVersion.XML10
    xmlDeclMode = XmlDeclMode.Charset
    repairNamespaces = true
    autoPolymorphic = true
    defaultToGenericParser = true
    policy = DefaultXmlSerializationPolicy(DefaultFormatCache(DESCRIPTOR_CACHE_SIZE)) {
    }
}

/** The import format, built once: the serializers module is rebuilt on every read of serializersModule. */
@get:JvmName("getXmlConfigValue") val xmlConfig: XML by lazy { getXmlConfig() }

/** The export format, built once. */
@get:JvmName("getExportXmlConfigValue") val exportXmlConfig: XML by lazy { getExportXmlConfig() }

/**
 * Bytes are divided by 1024*1024 and the limit is inclusive. For example, 3,145,728 bytes is
 * exactly 3.0 MB and passes a size of 3.0.
 */
fun isSupportedFileSize(byteArray: ByteArray, size: Double): Boolean {
    val fileSizeInMB = (byteArray.size / (1024.0 * 1024.0))
    return fileSizeInMB <= size
}

/**
 * Returns null when the relationship is missing, points at a path containing /NULL, or its bytes
 * cannot be read. Any exception is printed and also yields null, because image is only assigned
 * after each step succeeds.
 */
suspend fun getImageByRID(
    rid: String,
    paragraph: ZWParagraph?,
    docxToZdocConversion: DocxToZdocConversion,
    headerFooterFileName: String,
    unzipper: DocxUnzipper
): CommonImage? {
    var image: CommonImage? = null
    try {
        // A non-empty header/footer file name selects that part's own relationships, since
        // relationship ids are scoped to the part that uses them. Otherwise the main document's
        // relationships are used.
        val msDocumentRelationships =
            if (headerFooterFileName.isNotEmpty()) {
                unzipper.getHeaderFooterRelsByName(headerFooterFileName)
            } else {
                docxToZdocConversion.msDocumentRelationships
            }
        val imageRes = msDocumentRelationships?.getMSRelationship(rid)
        // External targets are not read from the package; the target string becomes the URL of a
        // URL image at size 0x0. If the paragraph or target is null, the !! throws and the catch
        // below returns null.
        if (imageRes?.msTargetMap == "External") {
            val msid = imageRes.msTarget
            image = msid?.let { paragraph?.createUrlImage(it, 0.0f, 0f) }!!
            return image
        }
        val filePath = imageRes?.msTarget
        if (filePath != null) {
            // Relationship targets are relative to the word folder, so for example
            // media/image1.png becomes word/media/image1.png.
            val actualFilePath = filePath.msPathToActualPath()
            if (actualFilePath.contains("/NULL")) {
                return null
            }
            // Each elvis return exits the whole function with null when the id, the relationship
            // set or the bytes are absent.
            var imageByte: ByteArray =
                unzipper.getImageByRid(
                    imageRes.msId ?: return null,
                    msDocumentRelationships ?: return null
                ) ?: return null
            // Extensions are lowercased, and any extension not in SUPPORTED_IMAGE_EXTENSIONS is
            // treated as png.
            var type = filePath.getFileExtenisonName()
            filePath.getFileNameWithoutExtension()
            // Metafile formats are rasterised to PNG, and the type is switched so the created
            // image carries the format of the converted bytes.
            if (type == "emf" || type == "wmf") {
                imageByte = emfToPng(imageByte, type)
                type = "png"
            }
            // The normalized path is the cache key, so a second reference to the same media file
            // becomes a URL image pointing at the first stored copy.
            image =
                createZWImage(
                    actualFilePath,
                    docxToZdocConversion,
                    imageBytes = imageByte,
                    0.0f,
                    0.0f,
                    type
                )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return image
}

/**
 * Looks only at the main document's relationships, never a header or footer's. A target of
 * media/image1.png gives media/image1.
 */
fun getImageNameByRID(rid: String, docxToZdoc: DocxToZdocConversion): String? {
    val msDocumentRelationships = docxToZdoc.msDocumentRelationships
    val imageRes = msDocumentRelationships?.getMSRelationship(rid)
    val filePath = imageRes?.msTarget
    return filePath?.getFileNameWithoutExtension()
}

/**
 * Copies the child extent (chExt cx/cy) of the drawing's group transform into the group as its
 * plain extent. If any link in the chain is null, the group is left unchanged.
 */
fun addXfrmToGroupShape(
    alternateContent: MSAlternateContent, msGroup: MSGroup
) {
    alternateContent.msChoice.msDrawing?.let {
        val msDrawing = it
        val msGraphic = msDrawing.msDrawingChild.msGraphic
        msGraphic?.let {
            val msGraphicData = it.msGraphicData
            msGraphicData?.msWgp?.let {
                val msWgp = it
                msWgp.msGrpSpPr?.msXfrm?.let {
                    val msXfrm = it
                    val chWid: Long? = msXfrm.msChExt?.msCx
                    val chHt: Long? = msXfrm.msChExt?.msCy
                    val groupXfrm = MSXfrm(
                        msExt = MSExt(msCx = chWid, msCy = chHt)
                    )
                    msGroup.grpSpXFrm =
                        MSGrpSpPr(
                            msXfrm = groupXfrm
                        )
                }
            }
        }
    }
}

fun isCustGeometryPresent(msDrawingChild: MSDrawingChild): Boolean {
    return msDrawingChild.msGraphic?.msGraphicData?.msWps?.shapeProps?.msCustGeom != null
}

/**
 * A paragraph without a pStyle counts as Normal. A pStyle whose value is null gives null, and two
 * such nulls compare equal.
 */
fun isSameParaStyle(currentPara: MSParagraph, siblingPara: MSParagraph): Boolean {
    val currentParaStyle = if (currentPara.msParagraphProperty?.msPStyle != null) {
        currentPara.msParagraphProperty?.msPStyle?.msVal
    } else "Normal"
    val siblingParaStyle = if (siblingPara.msParagraphProperty?.msPStyle != null) {
        siblingPara.msParagraphProperty?.msPStyle?.msVal
    } else "Normal"
    return currentParaStyle.equals(siblingParaStyle)
}

/**
 * Get-or-create: a new ZWStartOverride is stored on the reference, so later calls return that same
 * instance. With a null reference, each call returns a new, detached object.
 */
fun getZWStartOverride(zwNumListRef: ZWListNumsObj?): ZWStartOverride {
    val startOverrideData = zwNumListRef?.startOverride
    if (zwNumListRef != null && startOverrideData != null) {
        return startOverrideData
    } else {
        val startOverride = ZWStartOverride()
        if (zwNumListRef != null) {
            zwNumListRef.startOverride = startOverride
        }
        return startOverride
    }
}

/**
 * Same get-or-create rule as getZWStartOverride, applied to the level override.
 */
fun getZWListLevelOverride(zwNumListRef: ZWListNumsObj?): ZWListLevelOverride {
    val levelOverrideData = zwNumListRef?.levelOverride
    if (zwNumListRef != null && levelOverrideData != null) {
        return levelOverrideData
    } else {
        val lvlOverride = ZWListLevelOverride()
        if (zwNumListRef != null) {
            zwNumListRef.levelOverride = lvlOverride
        }
        return lvlOverride
    }
}

/**
 * Opens the package bytes as a zip and counts the names listed under word/media/. It does not
 * check whether those files are referenced anywhere.
 */
suspend fun getTotalImageCountInDocx(docxByteArray: ByteArray): Int {
    val docxFile = VfsFileFromData(docxByteArray)
    val docxZipDir = docxFile.openAsZip()
    val mediaFolder = docxZipDir["word/media/"]
    return mediaFolder.listNames().size
}

/**
 * Converts the image data of a VML picture shape and appends each distinct image to the paragraph.
 */
suspend fun processConvertedShapeImage(
    msShape: MSShape,
    paragraph: ZWParagraph,
    headerFooterFileName: String = "",
    tcActions: ZWArrayList<TCStyle>? = null,
    docxToZdocConversion: DocxToZdocConversion
) {
    try {
        // Holds the relationship ids already handled, so image data repeated inside one shape is
        // converted and appended only once.
        val rids = ArrayList<String>()
        // The comparison ignores case; shapes of any other type produce no images.
        if (msShape.type?.equals("#_x0000_t75", true) == true) {
            for (element in msShape.children) {
                if (element is MSFallBackShapeImageData) {
                    val relid = element.relid
                    if (relid != null && (!rids.contains(relid))) {
                        rids.add(relid)
                        val unzipper = docxToZdocConversion.unzipper
                        getImageByRID(
                            relid,
                            paragraph,
                            docxToZdocConversion,
                            headerFooterFileName,
                            unzipper
                        )?.let { image ->
                            visitShapeImage(
                                msShape, paragraph, image, docxToZdocConversion, element
                            )
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Errors are logged, not rethrown; images appended before the failure stay in the
        // paragraph.
        Logger.e("KMP_Import_Docx::Exception in processing converted Shape Image", e)
    }
}

/**
 * Only ZWImage results are styled and appended; URL images from external or cached targets pass
 * through untouched. Size, wrap, position, rotation, wrap margins and watermark data are read from
 * the shape's style string.
 */
fun visitShapeImage(
    shape: MSShape,
    paragraph: ZWParagraph,
    image: CommonImage,
    docxToZdocConversion: DocxToZdocConversion,
    msImageData: MSFallBackShapeImageData
) {
    if (image is ZWImage) {
        var width: Double = 0.0
        var height: Double = 0.0
        var zIndex = 0

        // Turns the shape's CSS-like style attribute into key/value pairs; width and height are
        // normalized and converted to pixels with the unit stripped.
        val styleMap = shape.style?.msStyleToMap()
        if (styleMap != null) {
            styleMap["width"]?.let {
                width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(ConvertUtil.normalizeAnyUnit(it)))
            }
        }
        if (styleMap != null) {
            styleMap["height"]?.let {
                height = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(ConvertUtil.normalizeAnyUnit(it)))
            }
        }
        if (styleMap != null) {
            // toInt throws on a non-integer z-index; the exception reaches the caller's catch, so
            // this image is then not appended.
            styleMap["z-index"]?.let { zIndex = it.toInt() }
        }
        val top: Double = 0.0
        val left: Double = 0.0

        // Only position:absolute marks a floating shape. With no style map, null.equals gives
        // false, so the shape is treated as inline.
        val isInlineShape = styleMap?.get("position").equals("absolute").not()
        if (isInlineShape.not()) {
            val wrapType = shape.children.filterIsInstance<MSFallBackShapeWrapProps>()
            val shapeWrapType = wrapType.mapNotNull { it.type }
                .firstOrNull { it.value == ConversionConstants.SHAPE.WRAPTYPE.SQUARE }

            // The !! holds here because a floating shape needs position:absolute, which needs a
            // style map.
            val topLeftAvailable = styleMap!!.containsKey("top") && styleMap.containsKey("left")

            // Square wrap is chosen when the shape carries a square wrap child or has both top and
            // left. Otherwise a negative z-index means behind, any other z-index means front, and
            // no z-index leaves the wrap type null.
            image.style.wrapType =
                when {
                    (shapeWrapType == null && topLeftAvailable.not()) -> {
                        styleMap.get("z-index")?.let {
                            when {
                                it.startsWith("-") -> {
                                    ZWWrapType.behind
                                }

                                styleMap.containsKey("z-index") -> {
                                    ZWWrapType.front
                                }

                                else -> null
                            }
                        }
                    }

                    else -> {
                        ZWWrapType.square
                    }
                }
        }
        // Positions are computed only for a set, named wrap type. If the filler throws, the image
        // falls back to offset 0 from the column horizontally and to the paragraph vertically.
        image.style.wrapType?.let {
            val wrapType = it
            if (wrapType.name.isNotEmpty()) {
                try {
                    image.style.positionH =
                        if (styleMap != null) {
                            ShapePropertyFiller(docxToZdocConversion).getShapeHorizontalPosition(
                                wrapType.name, styleMap
                            )
                        } else {
                            null
                        }
                } catch (e: Exception) {
                    image.style.positionH = ZWPositionH(0.0f, "column", "absolute")
                }
                try {
                    image.style.positionV =
                        if (styleMap != null) {
                            ShapePropertyFiller(docxToZdocConversion).getShapeVerticalPosition(
                                wrapType.name, styleMap
                            )
                        } else {
                            null
                        }
                } catch (e: Exception) {
                    image.style.positionV =
                        ZWPositionV(null, "paragraph", "absolute", 0.0f)
                }
            }
        }
        if (ZWSHAPE_POSITIONH_FROM_MAP["mso-position-horizontal-relative"] != null) {
        }
        // Rotation values containing fd (any case) go through the shape-rotation converter. Others
        // are parsed directly with toInt, which throws on decimals such as 45.5.
        val rotation = styleMap?.get("rotation")
        if (rotation != null && rotation.lowercase().contains("fd")) {
            image.style.rotation =
                ConvertUtil.MSShapeRotationToZWShapeRotation(rotation)
                    .toInt()
        } else {
            image.style.rotation = if (styleMap != null) styleMap["rotation"]?.toInt() else null
        }

        // Each wrap distance that is present is converted to inches; missing ones set the margin
        // to null.
        image.style.mr = styleMap?.get("mso-wrap-distance-right")?.let { ConvertUtil.anyToInches(it) }
        image.style.ml = styleMap?.get("mso-wrap-distance-left")?.let { ConvertUtil.anyToInches(it) }
        image.style.mt = styleMap?.get("mso-wrap-distance-top")?.let { ConvertUtil.anyToInches(it) }
        image.style.mb = styleMap?.get("mso-wrap-distance-bottom")?.let { ConvertUtil.anyToInches(it) }

        if (shape.type != null) {
            if (shape.type == "#_x0000_t75") {
                image.style.wid_un = "px"
                image.style.ht_un = "px"
            }
        }

        image.style.ht =
            ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(height.toString())).toFloat()
        image.style.wid =
            ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(width.toString())).toFloat()
        // The sizes set just above are replaced in every branch. Ids containing ShapeWriter keep
        // the number with units cleared, and all other shapes, including ones without an id, go
        // through convertToPixels.
        if (shape.id != null) {
            if (shape.id!!.contains("ShapeWriter")) {
                image.style.ht =
                    ConvertUtil.clearUnits(height.toString()).toFloat()
                image.style.wid =
                    ConvertUtil.clearUnits(width.toString()).toFloat()
            } else {
                image.style.ht =
                    ConvertUtil.convertToPixels(height.toString())
                image.style.wid =
                    ConvertUtil.convertToPixels(width.toString())
            }
        } else {
            image.style.ht =
                ConvertUtil.convertToPixels(height.toString())
            image.style.wid =
                ConvertUtil.convertToPixels(width.toString())
        }

        // The id match is case-sensitive. A picture watermark also records its current size as the
        // original size.
        if (shape.id != null && (shape.id!!.contains("watermark") == true)) {
            image.style.wm_info = WatermarkInfo("picture")
            image.style.orginalWid = image.style.wid
            image.style.orginalHt = image.style.ht
        }
        // Only when both gain and blacklevel are present does the image get the default watermark
        // opacity.
        if (msImageData.msImageAttributes?.gain != null &&
            msImageData.msImageAttributes?.blackLevel != null
        ) {
            val opacity = WATERMARK.IMAGEWATERMARK.DEFAULT_OPACITY
            image.style.op = opacity
        }

        // Appended last, so the paragraph receives the image with its finished style.
        paragraph.appendChild(image)
    }
}

/**
 * The new insertion takes the same nodes list object as the move, so later edits to one are seen
 * through the other.
 */
fun createMSInsFromMSMoveTo(msMoveTo: MSMoveTo): MSIns {
    val msIns = MSIns()
    msIns.date = msMoveTo.date
    msIns.id = msMoveTo.id
    msIns.author = msMoveTo.author
    msIns.nodes = msMoveTo.nodes
    return msIns
}

/**
 * As with the insertion above, the deletion shares its nodes list with the move-from element.
 */
fun createMSDelFromMSMoveFrom(msMoveFrom: MSMoveFrom): MSDel {
    val msDel = MSDel()
    msDel.date = msMoveFrom.date
    msDel.id = msMoveFrom.id
    msDel.author = msMoveFrom.author
    msDel.nodes = msMoveFrom.nodes
    return msDel
}

/**
 * Without a dot the result is the whole string.
 */
internal fun String.getFileNameWithoutExtension(): String {
    return substringBeforeLast(".")
}

/**
 * The text after the last dot, lowercased, is returned only if supported. So photo.JPG gives jpg,
 * while a name with no dot or an unsupported extension gives png.
 */
internal fun String.getFileExtenisonName(): String {
    val extension = substringAfterLast(".", "").lowercase()
    if (ImportConstants.SUPPORTED_IMAGE_EXTENSIONS.contains(extension)) {
        return extension
    } else {
        return "png"
    }
}

/**
 * Drops a leading byte-order mark U+FEFF so the XML parser sees the declaration first.
 */
fun String.toXmlString(): String = this.removePrefix("\uFEFF")

/**
 * An absent value counts as true; a present one is judged by msBooleanCheck.
 */
internal fun MSValue.msValueCheck(): Boolean {
    var isTrue = true
    msVal?.let { isTrue = it.msBooleanCheck() }
    return isTrue
}

/**
 * On a cache hit, a URL image is returned for media/<stored name> and the bytes are ignored. On a
 * miss, a byte image is created, through the paragraph when one is given, and its name is stored
 * under imagePath. A null imagePath never hits or fills the cache.
 */
fun createZWImage(
    imagePath: String? = null,
    docxToZDocObj: DocxToZdocConversion,
    imageBytes: ByteArray,
    width: Float,
    height: Float,
    type: String,
    zwParagraph: ZWParagraph? = null
): Image {
    val cachedImageUrl = getCachedImageUrl(imagePath, docxToZDocObj = docxToZDocObj)

    return if (cachedImageUrl != null) {
        zwParagraph?.createUrlImage(cachedImageUrl, height, width)
            ?: ZWUrlImage(cachedImageUrl, height, width)
    } else {
        val image = zwParagraph?.createImage(
            bytes = imageBytes,
            height = height,
            width = width,
            format = type
        ) ?: ZWImage(imageBytes, height, width, type)
        imagePath?.let { docxToZDocObj.imageCache[it] = image.name }
        image
    }
}

/**
 * For example, with imageCache[word/media/image1.png] = abc.png, that path gives media/abc.png;
 * unknown or null paths give null.
 */
fun getCachedImageUrl(imagePath: String?, docxToZDocObj: DocxToZdocConversion): String? {
    return imagePath?.let {
        if (docxToZDocObj.imageCache.containsKey(it)) {
            "media/" + docxToZDocObj.imageCache[it]
        } else {
            null
        }
    }
}

/**
 * Only the exact, case-sensitive strings 0, false and none are false. Null and every other value,
 * including FALSE, are true.
 */
internal fun String?.msBooleanCheck(): Boolean {
    return if (this == "0" || this == "false" || this == "none") {
        false
    } else {
        true
    }
}

/**
 * Unknown values, and start, map to left; end maps to right; both maps to justify.
 */
internal fun String.msParaAlignToZWParaAlign(): ZWAlignmentType {
    return when (this) {
        "left" -> ZWAlignmentType.left
        "right" -> ZWAlignmentType.right
        "start" -> ZWAlignmentType.left
        "center" -> ZWAlignmentType.center
        "justify" -> ZWAlignmentType.justify
        "both" -> ZWAlignmentType.justify
        "end" -> ZWAlignmentType.right
        else -> ZWAlignmentType.left
    }
}

/**
 * A null or unknown leader gives none; hyphen becomes dash, and heavy becomes underscore.
 */
internal fun String?.msLeaderToZWLeader(): ZWLeader {
    return when (this) {
        "none" -> ZWLeader.none
        "dot" -> ZWLeader.dot
        "middleDot" -> ZWLeader.dot
        "hyphen" -> ZWLeader.dash
        "underscore" -> ZWLeader.underscore
        "heavy" -> ZWLeader.underscore
        else -> ZWLeader.none
    }
}

/**
 * Checks run in order and ignore case, so dotDash becomes dotted before the dash test is reached,
 * doubleWave becomes double, and unknown styles become solid.
 */
internal fun String.msBorderTypeToZWBorderType(): ZWBorderStringType {
    return when {
        // support only single,double,dot,dash.
        contains("single", true) -> ZWBorderStringType.solid
        contains("dot", true) -> ZWBorderStringType.dotted
        contains("double", true) -> ZWBorderStringType.double
        contains("dash", true) -> ZWBorderStringType.dashed
        else -> ZWBorderStringType.solid
    }
}

/**
 * When Fonts has an alternate web font, the result lists it first and then the original name, as
 * in Alt,Calibri. Otherwise the name is returned unchanged.
 */
internal fun String.convertToZWFont(): String {
    var zwFontName = this
    val alternateFont = Fonts.getAlternateWebFont(this)
    if (alternateFont != null) {
        zwFontName = alternateFont.font_name!!
        zwFontName = "$zwFontName,$this"
    }
    return zwFontName
}

/**
 * Both exact and exactly map to Exact; anything unrecognised is Auto.
 */
internal fun String.msLineRuleToZWLineRule(): ZWLineRule {
    return when (val lineRule = this) {
        "auto" -> ZWLineRule.Auto
        "exactly", "exact" -> ZWLineRule.Exact
        "atLeast" -> ZWLineRule.AtLeast
        else -> {
            ZWLineRule.Auto
        }
    }
}

/**
 * A missing ilvl or numId becomes 0; a non-numeric value throws NumberFormatException.
 */
internal fun MSNumPr.toZWListStyleData(): ZWListStyleData {
    var id = 0
    var lvl = 0
    ilvl?.msVal?.let { lvl = it.toInt() }
    numId?.msVal?.let { id = it.toInt() }
    return ZWListStyleData(id, lvl)
}

/**
 * Null, decimal, decimalZero and any unlisted format all map to the default ordered list.
 */
internal fun String?.msListTypeToZWListType(): ZWListType {
    return when (this) {
        "lowerLetter" -> ZWListType.lowerAlpha
        "lowerRoman" -> ZWListType.lowerRoman
        "upperLetter" -> ZWListType.upperAlpha
        "upperRoman" -> ZWListType.upperRoman
        "bullet" -> ZWListType.symbol
        "none" -> ZWListType.none
        "decimalZero" -> ZWListType.defaultOrderedList
        "decimal" -> ZWListType.defaultOrderedList
        else -> ZWListType.defaultOrderedList
    }
}

internal fun String.msPageOritentToZWPageOritent(): ZWPageOrientation {
    return when (this) {
        "portrait" -> ZWPageOrientation.Portrait
        "landscape" -> ZWPageOrientation.Landscape
        "Portrait" -> ZWPageOrientation.Portrait
        "Landscape" -> ZWPageOrientation.Landscape
        else -> {
            ZWPageOrientation.Portrait
        }
    }
}

/**
 * The size defaults to 100x100 unless the bullet picture is a shape whose style gives width or
 * height, which are converted to pixels.
 */
internal fun MSNumPicBullet.toZWBulletImageStyle(src: String): ZWBulletImageStyle {
    var width = 100.0f
    var height = 100.0f
    msPict?.msPictChildNode?.let { pict ->
        if (pict is MSShape) {
            val shape = pict
            shape.style?.msStyleToMap()?.let {
                val styleMap = it
                styleMap["width"]?.let {
                    width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                }
                styleMap["height"]?.let {
                    height = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                }
            }
        }
    }
    return ZWBulletImageStyle().apply {
        this.src = src
        this.wid = width
        this.ht = height
    }
}

/**
 * The text is split on semicolons and each part on colons. Only the first two pieces are kept and
 * double quotes are removed, so a:b:c gives a=b. Parts without a colon are dropped, and with
 * duplicate keys the last one wins. For example, width:12pt; height:3pt gives {width=12pt,
 * height=3pt}.
 */
fun String.msStyleToMap(): MutableMap<String, String> {
    fun getPairs(): List<Pair<String, String>> {
        val pair = this.replace("&quot;", "").split(";").mapNotNull {
            if (it.trim().isNotEmpty()) {
                val keyValue = it.trim().split(":")
                if (keyValue.size >= 2) {
                    val key = keyValue[0].trim()
                    val value = keyValue[1].trim().replace("\"", "")
                    return@mapNotNull Pair<String, String>(key, value)
                }
            }
            return@mapNotNull null
        }
        return pair
    }
    return getPairs().toMap().toMutableMap()
}

/**
 * Matching ignores case; unknown values give left.
 */
internal fun String.msHorzAlignToZWHorzAlign(): ZWHorizontalAlignType {
    when (this.lowercase()) {
        "center" -> {
            return ZWHorizontalAlignType.center
        }
        "left" -> {
            return ZWHorizontalAlignType.left
        }
        "right" -> {
            return ZWHorizontalAlignType.right
        }
        "absolute" -> {
            return ZWHorizontalAlignType.absolute
        }
        else -> {
            return ZWHorizontalAlignType.left
        }
    }
}

/**
 * Matching ignores case; unknown values give top.
 */
internal fun String.msVertAlignToZWVertAlign(): ZWVerticalAlignType {
    when (this.lowercase()) {
        "bottom" -> {
            return ZWVerticalAlignType.bottom
        }
        "center" -> {
            return ZWVerticalAlignType.center
        }
        "inside" -> {
            return ZWVerticalAlignType.inside
        }
        "outside" -> {
            return ZWVerticalAlignType.outside
        }
        "top" -> {
            return ZWVerticalAlignType.top
        }
        "absolute" -> {
            return ZWVerticalAlignType.absolute
        }
        else -> {
            return ZWVerticalAlignType.top
        }
    }
}

/**
 * Word's relative-position names become the editor's anchor names: text and any unknown value give
 * paragraph, and inner/outer margin areas give insidemargin/outsidemargin.
 */
internal fun String.msShapeVerticalPosToZWShapeVerticalPos(): String {
    when (this.lowercase()) {
        "inner-margin-area" -> {
            return "insidemargin"
        }
        "margin" -> {
            return "margin"
        }
        "line" -> {
            return "line"
        }
        "outer-margin-area" -> {
            return "outsidemargin"
        }
        "page" -> {
            return "page"
        }
        "top-margin-area" -> {
            return "topmargin"
        }
        "text" -> {
            return "paragraph"
        }
        "bottom-margin-area" -> {
            return "bottommargin"
        }
        else -> {
            return "paragraph"
        }
    }
}

/**
 * Matching ignores case; unknown values give left.
 */
internal fun String.msTableAlignToZWTable(): ZWTableAlign {
    when (this.lowercase()) {
        "left" -> {
            return ZWTableAlign.left
        }
        "right" -> {
            return ZWTableAlign.right
        }
        "center" -> {
            return ZWTableAlign.center
        }
        else -> {
            return ZWTableAlign.left
        }
    }
}

/**
 * Like msBooleanCheck except that none counts as true; null also gives true.
 */
internal fun String?.isEqualWidthCheck(): Boolean {
    return if (this == "0" || this == "false") {
        false
    } else {
        true
    }
}

/**
 * Replaces each %n placeholder with its control character, in the map's order. For example, %1.%2.
 * becomes U+0000 . U+0001 .
 */
internal fun String.msLvlTextToZWLvlText(): String {
    var replaceStr = this
    msLvlReplaceChars.forEach {
        replaceStr = replaceStr.replace(it.key, it.value)
    }
    return replaceStr
}

internal fun String.toZWNoteRestart(): Int {
    return msNumRestartZWNoteRestart(this)
}

internal fun String.toZWNoteFormat(): ZWNoteFormat {
    return msNumFormatToZWNumFormat(this)
}

internal fun String.toZWNotePosition(): ZWNotePosition {
    return msPosToZWNotePos(this)
}

fun msNumFormatToZWNumFormat(fmt: String): ZWNoteFormat {
    return when (fmt) {
        "lowerRoman" -> ZWNoteFormat.romansml
        "upperRoman" -> ZWNoteFormat.romancap
        "decimal" -> ZWNoteFormat.num
        "lowerLetter" -> ZWNoteFormat.alphasml
        "upperLetter" -> ZWNoteFormat.alphacap
        "chicago" -> ZWNoteFormat.chicago
        else -> ZWNoteFormat.num
    }
}

/**
 * eachPage gives 2, eachSect gives 1, and continuous or any other value gives 0.
 */
fun msNumRestartZWNoteRestart(restart: String): Int {
    return when (restart) {
        "eachPage" -> 2
        "eachSect" -> 1
        "continuous" -> 0
        else -> 0
    }
}

fun msPosToZWNotePos(position: String): ZWNotePosition {
    return when (position) {
        "docEnd" -> ZWNotePosition.docEnd
        "pageBottom" -> ZWNotePosition.pageBottom
        "beneathText" -> ZWNotePosition.beneathText
        "sectEnd" -> ZWNotePosition.sectionEnd
        else -> {
            ZWNotePosition.sectionEnd
        }
    }
}

/**
 * Formats containing MERGEFORMAT return the default (DD/MM/YY, or h:mm for times). Otherwise
 * lowercase d and y are raised first. The four-letter day run is then replaced before the
 * three-letter one, because the other order would turn DDDD into EEED. For example, dddd, d MMMM
 * yyyy becomes EEEE, D MMMM YYYY, and am/pm markers are removed, leaving h:mm with a trailing
 * space.
 */
fun String.msDateFormatToZWDateFormat(isTime: Boolean = false): String {
    var formatDate = if (!isTime) "DD/MM/YY" else "h:mm"
    if (this.contains("MERGEFORMAT", ignoreCase = true)) {
        return formatDate
    }
    // Map MS Word date format tokens to ZW date format tokens
    formatDate = this
        .replace("d", "D")
        .replace("y", "Y")
    formatDate = formatDate.replace("dddd", "EEEE", ignoreCase = true)
    formatDate = formatDate.replace("ddd", "EEE", ignoreCase = true)
    formatDate = formatDate.replace("am/pm", "", ignoreCase = true)
    return formatDate
}

internal fun MSUnderline.toZWUnderline(): Boolean {
    return !(this.value == "none" || this.value == null)
}

/**
 * Unknown or missing formats fall back to decimal. A start value that is present must parse as an
 * integer, or toInt throws.
 */
internal fun MSPgNumType.toZWPgFormat(): ZWPageNumber {
    val xmlFormat =
        when (format) {
            "decimal" -> ZWPageNumberFormat.decimal.value
            "lowerLetter" -> ZWPageNumberFormat.lowerAlpha.value
            "upperLetter" -> ZWPageNumberFormat.upperAlpha.value
            "lowerRoman" -> ZWPageNumberFormat.lowerRoman.value
            "upperRoman" -> ZWPageNumberFormat.upperRoman.value
            else -> ZWPageNumberFormat.decimal.value
        } // let's put a default val inorder when format is  not exist
    val pageNumber = ZWPageNumber(pageno_starts_at = null, xmlFormat)
    msStart?.let { pageNumber.pageno_starts_at = it.toInt() }
    return pageNumber
}

/**
 * Unknown colour names, and none, fall back to white rgb(255,255,255).
 */
internal fun String.msHighlightColorToZWColor(): String {
    var hlColorObj = "rgb(255,255,255)"
    msHighlightColors[this]?.let { hlColorObj = it }
    return hlColorObj
}

val msHighlightColors = mapOf(
    "yellow" to "rgb(254,255,0)",
    "green" to "rgb(0,255,0)",
    "cyan" to "rgb(0,255,255)",
    "magenta" to "rgb(255,1,255)",
    "blue" to "rgb(21,0,255)",
    "red" to "rgb(255,2,0)",
    "darkBlue" to "rgb(6,0,139)",
    "darkCyan" to "rgb(3,139,139)",
    "darkGreen" to "rgb(1,100,0)",
    "darkMagenta" to "rgb(128,0,128)",
    "darkRed" to "rgb(139,1,0)",
    "darkYellow" to "rgb(128,128,0)",
    "darkGray" to "rgb(169,169,169)",
    "lightGray" to "rgb(211,211,211)",
    "black" to "rgb(0,0,0)"
)

/**
 * The suffix check ignores case, so abcz is returned as is when asked for Z.
 */
internal fun String.appendLastIfNotPresent(string: String): String {
    return if (this.endsWith(string, true)) {
        this
    } else {
        this + string
    }
}

internal fun String.msHeaderTypeToZWHeaderType(): ZWHeaderType {
    return when (this) {
        "even" -> ZWHeaderType.even
        "default" -> ZWHeaderType.Default
        "first" -> ZWHeaderType.first
        else -> {
            ZWHeaderType.Default
        }
    }
}

internal fun String.msFooterTypeToZWFooterType(): ZWFooterType {
    return when (this) {
        "even" -> ZWFooterType.even
        "default" -> ZWFooterType.Default
        "first" -> ZWFooterType.first
        else -> {
            ZWFooterType.Default
        }
    }
}

/**
 * Matches word/ anywhere in the string, not only at the start; for example media/x.png becomes
 * word/media/x.png.
 */
fun String.msPathToActualPath(): String {
    return if (!this.contains("word/")) {
        "word/$this"
    } else {
        this
    }
}

@OptIn(ExperimentalStdlibApi::class)
fun <T : DLLNode> ZWDoublyLinkedList<T>.secondToLastOrNull(): T? {
    // Index size-2 is the element just before the tail; with fewer than two nodes the result is
    // null.
    return if (this.size < 2) null else this[this.size - 2]
}

internal inline fun <T> TGenStack<T>.secondToLastOrNull(): T? {
    return if (size < 2) null else elementAt(size - 2)
}

internal fun getCommentZUID(): String {
    val timeHex = getRandomString(8)
    val clockHex = getRandomString(4)
    val hiAndVersionHex = getRandomString(4)
    val loAndSeqHex = getRandomString(4)
    val nodeHex = getRandomString(12)
    return "I$timeHex-$clockHex-$hiAndVersionHex-$loAndSeqHex-$nodeHex"
}

/**
 * Takes the last space-separated word, or the one before it when the last word is italic. For
 * example, Arial Bold Italic gives Bold. A lone italic has no earlier word, so the index -1 lookup
 * throws.
 */
internal fun String.getFontWeight(): String? {
    val mfont = trim().split(" ")
    return if (mfont.last().equals("italic", true)) {
        mfont[mfont.size - 2]
    } else {
        mfont.last()
    }
}

/**
 * A Z is appended so zone-less Word timestamps parse as UTC. With a zone, the UTC wall-clock
 * reading is reinterpreted as local time there, so a zone ahead of UTC lowers the epoch value by
 * its offset. If parsing fails, the raw string is tried, then ZWDateTime().getOriginalUTC().
 */
internal fun String.msDateToZWDate(timeZone: String?): Long {
    return try {
        val dateStr = appendLastIfNotPresent("Z")
        val instant = Instant.parse(dateStr)

        if (timeZone != null) {
            val tz = TimeZone.of(timeZone)
            val localDateTime = instant.toLocalDateTime(TimeZone.UTC)
            val zonedInstant = localDateTime.toInstant(tz)
            zonedInstant.toEpochMilliseconds()
        } else {
            instant.toEpochMilliseconds()
        }
    } catch (e: Exception) {
        try {
            Instant.parse(this).toEpochMilliseconds()
        } catch (ex: Exception) {
            ZWDateTime().getOriginalUTC().toLong()
        }
    }
}

/**
 * Converts transparency to opacity: "0.25" gives 0.75. Unparseable input gives null.
 */
fun setOpacity(opacity: String): Float? {
    var alpha: Float? = null
    try {
        alpha = (1 - opacity.toFloat())
    } catch (e: Exception) {
        alpha = null
    }
    return alpha
}

/**
 * Case distinguishes upper and lower forms: ALPHABETIC gives upper_case and alphabetic gives
 * lower_case. Anything else, including null, gives arabic.
 */
internal fun String?.getSequenceNumericType(): String {
    return when (this?.trim()) {
        "ALPHABETIC" -> "upper_case"
        "alphabetic" -> "lower_case"
        "Roman" -> "upper_roman"
        "roman" -> "lower_roman"
        "Arabic" -> "arabic"
        else -> {
            "arabic"
        }
    }
}

/**
 * Returns the decimal code of the first character, so A gives 65; an empty string gives
 * LIST.DEFAULT_BULLET.
 */
internal fun getUnicode(text: String): String {
    var unicodeDecimal = LIST.DEFAULT_BULLET
    if (text.isNotEmpty()) {
        unicodeDecimal = text.toCharArray()[0].code
    }
    return unicodeDecimal.toString()
}

internal fun getListCharacter(id: Int, level: Int, zwBody: ZWDefaults): String? {
    return null
}

/**
 * The next id is one past the count, so a set holding three relationships gives rId4.
 */
internal fun getLatestRID(msRelationships: MSRelationships): String {
    return "rId" + (msRelationships.msRelationship.size + 1)
}

/**
 * True only for text sitting directly in a paragraph whose previous sibling is a hyperlink with a
 * URL starting _Toc; any other parent or predecessor gives false.
 */
fun shouldRemoveStyle(zwText: ZWText): Boolean {
    if ((zwText.parent is ZWParagraph).not()) {
        return false
    }
    val prev: DLLNode? = zwText.prev
    return (prev as? ZWHyperLink)?.style?.url?.startsWith("_Toc") ?: false
}

/**
 * Decodes a fixed portion: empty text, size 11, solid black fill, flat-capped stroke of width 2
 * with no fill, and Arial, repeated in the unmerged props. The JSON is parsed on every call, so
 * each caller gets its own object to change.
 */
fun getDefaultZWShapePortion(): ZWShapeTextBodyPortion {
    val defaultPortionText =
        """
{
"t": "",
"props": {
"size": 11,
"fill": {
"type": "SOLID",
"solid": {
"color": {
"type": "CUSTOM",
"rgb": [
0,
0,
0
]
}
}
},
"stroke": {
"type": "SOLID",
"captype": "FLAT",
"jointype": "ROUND",
"width": 2,
"fill": {
"type": "NONE"
}
},
"font": {
"fontFamily": {
"name": "arial"
}
}
},
"unmerged": {
"props": {
"size": 11,
"bold": false,
"italic": false,
"fill": {
"type": "SOLID",
"solid": {
"color": {
"type": "CUSTOM",
"rgb": [
0,
0,
0
]
}
}
},
"stroke": {
"type": "SOLID",
"captype": "FLAT",
"jointype": "ROUND",
"width": 2,
"fill": {
"type": "NONE"
}
},
"font": {
"fontFamily": {
"name": "arial"
}
}
}
}
}
"""
    // Lenient parsing accepts the loosely formatted literal, and unknown keys are skipped instead
    // of failing the decode.
    val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }
    return json.decodeFromString<ZWShapeTextBodyPortion>(defaultPortionText)
}
