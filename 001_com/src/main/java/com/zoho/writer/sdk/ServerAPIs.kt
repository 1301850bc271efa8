/*
 * Reads, creates, replaces and deletes the watermark of a document, where a watermark is a
 * floating object in a header paragraph whose style carries wm_info. Edits go through a ZWDocSDK
 * built from the document's SDK node. Each editing entry point clears the SDK's recorded changes,
 * edits its document, then returns the recorded docOps as JSON. The current watermark is read back
 * into a WatermarkParams from the first watermark node found. Text watermarks keep their text in a
 * linked text-box section; image watermarks keep their source in the float's image style.
 */
package com.zoho.writer.sdk

import com.zoho.writer.TextUtils
import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTextBoxSection
import com.zoho.writer.docTree.styles.GeoTransformation
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.utils.ZWJsonUtils

import kotlinx.serialization.encodeToString
import com.zoho.writer.docTree.nodes.allChildren

class ServerAPIs(document: ZWDocument) {

    /**
     * Built once per ServerAPIs, so every call on it shares one ZWDocSDK and its change log.
     */
    val watermark = Watermark(document)

    class Watermark(private val document: ZWDocument) {

        private val zwDocSDK = ZWDocSDK(document.getSDKNode())

        // Read through the getter on each access rather than cached, so it always reflects
        // zwDocSDK's current document.
        private val sdkDocument: ZWDocument get() = zwDocSDK.document

        // Returns null without touching the change log when no watermark node exists. Otherwise it
        // returns only the delete operations as JSON.
        fun handleDeleteMethod(): String? {
            val nodes = findWatermarkNodes(sdkDocument)
            if (nodes.isEmpty()) return null
            zwDocSDK.clearChanges()
            removeWatermarkNodes()
            return ZWJsonUtils.json.encodeToString(zwDocSDK.changes.docOps)
        }

        fun handleGetMethod(): WatermarkParams? {
            return getExistingWatermarkDetails(document)
        }

        // Same type as the current watermark updates the nodes in place. A different type removes
        // the old nodes, then inserts the new kind. With no watermark it only inserts. Existing
        // details come from the constructor's document, while edits go to sdkDocument.
        fun handlePostMethod(params: WatermarkParams): String {
            // Cleared first so the returned docOps hold only this call's edits.
            zwDocSDK.clearChanges()

            val existing = getExistingWatermarkDetails(document)
            when {
                existing != null && existing.type == params.type -> updateWatermark(params, existing)
                existing != null -> {
                    removeWatermarkNodes()
                    ensureDefaultHeader()
                    if (params.type == "text") addTextWatermark(params, null) else addImageWatermark(params, null)
                }
                else -> {
                    ensureDefaultHeader()
                    if (params.type == "text") addTextWatermark(params, null) else addImageWatermark(params, null)
                }
            }

            return ZWJsonUtils.json.encodeToString(zwDocSDK.changes.docOps)
        }

        // Image insertion loops over header sections, so with no header it would add nothing. This
        // creates a default header only when none exists.
        private fun ensureDefaultHeader() {
            if (sdkDocument.allHeaderSections.isEmpty()) {
                sdkDocument.createHeaderSection(ZWHeaderType.Default)
            }
        }

        // Nodes are collected before any removal, so the list is not changed while removing.
        // Floats are taken out of their paragraphs first, then each linked text-box section is
        // removed from the document.
        private fun removeWatermarkNodes() {
            val nodes = findWatermarkNodes(sdkDocument)
            for (node in nodes) {
                node.paragraph.remove(node.floatObj)
            }
            val textBoxSections = nodes.mapNotNull { it.linkedTextBoxSection }
            for (section in textBoxSections) {
                sdkDocument.remove(section)
            }
        }

        // Each missing value falls back from params to the existing watermark, then to the class
        // default.
        private fun updateWatermark(params: WatermarkParams, existing: WatermarkParams) {
            val nodes = findWatermarkNodes(sdkDocument)
            if (params.type == "text") {
                val fontFamily = params.font_family ?: existing.font_family ?: DEFAULT_FONT_FAMILY
                val fontColor = params.font_color ?: existing.font_color ?: DEFAULT_COLOR
                val fontSize = params.font_size ?: existing.font_size ?: DEFAULT_FONT_SIZE
                val orientation = params.orientation ?: existing.orientation ?: "diagonal"
                // 320 is the diagonal angle, matching the check in getExistingWatermarkDetails.
                // Any other orientation gives 0.
                val rotation = if (orientation == "diagonal") 320 else 0
                val textStyle = ZWTextStyle().apply {
                    ff = fontFamily
                    fgc = fontColor
                    size = fontSize
                }
                // The box is sized from the measured text. For text measuring 120 wide and 40
                // high, setDimension gets height 90 and width 140.
                val textSize = TextUtils.getCharSize(params.text, textStyle, null, TextUtils.fontManager)
                for (node in nodes) {
                    // Only nodes with a linked text box hold text, so other nodes are skipped.
                    val textBoxSection = node.linkedTextBoxSection ?: continue
                    val fs = node.style
                    fs.setDimension(textSize.height + 50, textSize.width + 20)
                    fs.rotation = rotation
                    // Every paragraph in the text box loses all its runs and gets the new text as
                    // a single run.
                    for (child in textBoxSection.allChildren) {
                        if (child is ZWParagraph) {
                            for (run in child.allChildren) {
                                child.remove(run as ZWRun)
                            }
                            child.createText(0, 0, params.text, textStyle)
                        }
                    }
                }
            } else {
                // Image watermarks default to horizontal, unlike text, which defaults to diagonal.
                val orientation = params.orientation ?: existing.orientation ?: "horizontal"
                val rotation = if (orientation == "diagonal") 320 else 0
                // Width and height come only from params, while src falls back to the existing
                // source and then to an empty string.
                val imageStyle = buildImageStyle(params.src ?: existing.src ?: "", params.width, params.height, rotation)
                for (node in nodes) {
                    val fs = node.style
                    fs.setDimension(imageStyle.ht, imageStyle.wid)
                    fs.rotation = rotation
                    fs.op = imageStyle.op
                    // Only an image style holds a source, so other float styles keep theirs.
                    if (fs is ZWImageStyle) {
                        fs.src = imageStyle.src
                    }
                }
            }
        }

        private fun addTextWatermark(params: WatermarkParams, existing: WatermarkParams?) {
            sdkDocument.createTextWaterMark(
                params.text,
                params.font_family ?: existing?.font_family ?: DEFAULT_FONT_FAMILY,
                params.font_size ?: existing?.font_size ?: DEFAULT_FONT_SIZE,
                params.font_color ?: existing?.font_color ?: DEFAULT_COLOR,
                params.orientation ?: existing?.orientation ?: "diagonal"
            )
        }

        // Adds one image float to every header section.
        private fun addImageWatermark(params: WatermarkParams, existing: WatermarkParams?) {
            val orientation = params.orientation ?: existing?.orientation ?: "horizontal"
            val rotation = if (orientation == "diagonal") 320 else 0
            val imageStyle = buildImageStyle(params.src ?: "", params.width, params.height, rotation)
            for (header in sdkDocument.allHeaderSections) {
                // Uses the header's first child if it is a paragraph; otherwise a new paragraph is
                // created for the float.
                val p = header.allChildren.firstOrNull() as? ZWParagraph
                    ?: header.createParagraph()
                p.appendChild(ZWFloatObj(0, 0, "image", imageStyle))
            }
        }

        // The float is centred on the margin in both directions and drawn behind the text at
        // opacity DEFAULT_IMG_OPACITY. The constructor takes height before width.
        private fun buildImageStyle(src: String, width: Float, height: Float, rotation: Int = 0): ZWImageStyle {
            return ZWImageStyle(height, width, src).apply {
                wrapType = ZWWrapType.behind
                wm_info = WatermarkInfo.picture
                this.rotation = rotation
                geo_transformation = GeoTransformation.defaultTrue
                positionH = ZWPositionH(null, "margin", "align", "center")
                positionV = ZWPositionV("center", "margin", "align")
                op = DEFAULT_IMG_OPACITY
            }
        }

        // One watermark float found in a header paragraph, with its style. linkedTextBoxSection is
        // null when the style has no text-box id or no meta section matches it.
        private data class WatermarkNode(
            val paragraph: ZWParagraph,
            val floatObj: ZWRun,
            val style: ZWFloatObjStyle,
            val linkedTextBoxSection: ZWTextBoxSection?
        )

        // Scans only direct paragraph children of each header section. Any run whose style is a
        // float style with non-null wm_info counts as a watermark.
        private fun findWatermarkNodes(doc: ZWDocument): List<WatermarkNode> {
            val result = mutableListOf<WatermarkNode>()
            for (header in doc.allHeaderSections) {
                for (child in header.allChildren) {
                    if (child !is ZWParagraph) continue
                    for (node in child.allChildren as ZWDoublyLinkedList<ZWRun>) {
                        val s = node.style
                        if (s is ZWFloatObjStyle && s.wm_info != null) {
                            // A text-box style's id is matched against the sid of the meta
                            // text-box sections to find the section that holds the text.
                            val linkedSid = (s as? ZWTextBoxCommonStyle)?.id
                            val textBoxSection = if (linkedSid != null) {
                                doc.metaSections.firstOrNull {
                                    it is ZWTextBoxSection && it.style.sid == linkedSid
                                } as? ZWTextBoxSection
                            } else null
                            result.add(WatermarkNode(child, node, s, textBoxSection))
                        }
                    }
                }
            }
            return result
        }

        // Only the first watermark node is read. Returns null when there is no node, when
        // wm_info's type is neither "text" nor "picture", or when a text watermark has no linked
        // box or only blank text.
        private fun getExistingWatermarkDetails(doc: ZWDocument): WatermarkParams? {
            val nodes = findWatermarkNodes(doc)
            val firstNode = nodes.firstOrNull() ?: return null
            val wmInfo = firstNode.style.wm_info
            val wmRotation = firstNode.style.rotation
            // A rotation of 320 degrees marks a diagonal watermark
            val orientation = if (wmRotation == 320) "diagonal" else "horizontal"
            return when (wmInfo?.type) {
                "text" -> {
                    val textBox = firstNode.linkedTextBoxSection ?: return null
                    val fullText = textBox.textContent.trim()
                    if (fullText.isEmpty()) return null
                    var fontFamily: String? = null
                    var fontColor: String? = null
                    var fontSize: Float? = null
                    // Each font attribute takes the first non-null value across all runs
                    // independently, so family, colour and size may come from different runs.
                    for (p in textBox.allParagraphs) {
                        for (run in p.getZWTextNodes()) {
                            if (fontFamily == null) fontFamily = run.style.ff
                            if (fontColor == null) fontColor = run.style.fgc
                            if (fontSize == null) fontSize = run.style.size
                        }
                    }
                    WatermarkParams(
                        type = "text",
                        text = fullText,
                        font_family = fontFamily,
                        font_color = fontColor,
                        font_size = fontSize,
                        orientation = orientation
                    )
                }
                "picture" -> {
                    val style = firstNode.style as? ZWImageStyle
                    WatermarkParams(
                        type = "image",
                        src = style?.src,
                        width = style?.wid ?: 500f,
                        height = style?.ht ?: 500f,
                        orientation = orientation
                    )
                }
                else -> null
            }
        }

        // Defaults used when neither the request nor the existing watermark supplies a value.
        companion object {
            private const val DEFAULT_FONT_SIZE = 70f
            private const val DEFAULT_COLOR = "rgb(191,191,191)"
            private const val DEFAULT_FONT_FAMILY = "Arimo"
            private const val DEFAULT_IMG_OPACITY = 50f
        }
    }
}
