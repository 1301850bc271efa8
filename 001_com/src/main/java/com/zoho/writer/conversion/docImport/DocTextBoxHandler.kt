package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.DocFspa
import com.zoho.writer.conversion.docImport.model.DocShapeData
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import kotlin.math.round

/**
 * Converts FSPA text-box shapes into ZWTextBox nodes on a paragraph.
 * Dimensions derive from the FSPA bounds.
 */
class DocTextBoxHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {

    companion object {
        /** Image formats accepted for picture fills. */
        private val SUPPORTED_FILL_IMAGE_TYPES = setOf("png", "jpeg", "bmp")

        /**
         * Fill used when a shape declares a scheme fill color, since the
         * scheme color itself is not resolved.
         */
        private const val SCHEME_FALLBACK_WHITE = "rgb(255,255,255)"
    }

    /**
     * Builds the paragraph's textbox and populates it with the FSPA's text
     * content. Returns true when a textbox was created.
     */
    fun handle(zwPara: ZWParagraph, fspa: DocFspa, shape: DocShapeData): Boolean {
        // Header text boxes have their own range list, so the index is checked against the list
        // for the subdocument that holds the FSPA's cp.
        val tbIndex = shape.textBoxIndex ?: return false
        val inHeaderSubdoc = parser.isHeaderSubdocCp(fspa.cp)
        val tbRanges = if (inHeaderSubdoc) parser.headerTextBoxRanges else parser.textBoxRanges
        if (tbIndex < 0 || tbIndex >= tbRanges.size) return false
        // A zero or negative size returns false before any node is created.
        if (fspa.widthPx <= 0f || fspa.heightPx <= 0f) return false

        // Shapes turned by roughly 90° or 270° get width and height swapped.
        val normalizedDeg = ((shape.rotationDegrees % 360) + 360) % 360
        // Each band is ±44° around 90° or 270°, so 45° keeps the size and 46° swaps it. For
        // example, -60 becomes 300, and a 200×100 shape becomes 100 wide and 200 high.
        val isRotatedNinety = normalizedDeg in 46..134 || normalizedDeg in 226..314
        val widthPxActual = if (isRotatedNinety) fspa.heightPx else fspa.widthPx
        val heightPxActual = if (isRotatedNinety) fspa.widthPx else fspa.heightPx

        val zwTextBox = zwPara.createTextBox(widthPxActual, heightPxActual)
        applyTextBoxStyle(zwTextBox, fspa, shape, widthPxActual, heightPxActual)
        // This passes the same header flag that chose the range list the index was checked
        // against.
        conversion.populateTextBoxContent(zwTextBox, tbIndex, inHeaderSubdoc)
        return true
    }

    private fun applyTextBoxStyle(
        zwTextBox: ZWTextBox,
        fspa: DocFspa,
        shape: DocShapeData,
        widthPx: Float,
        heightPx: Float
    ) {
        val style = zwTextBox.style
        style.wid = widthPx
        style.ht = heightPx
        style.wid_un = "px"
        style.ht_un = "px"
        style.wrapType = fspa.wrapType
        style.positionH = fspa.buildPositionH(shape)
        style.positionV = fspa.buildPositionV(shape)

        val wrapMargins = shape.wrapMargins
        // A missing side leaves that margin as it was. Padding below, by contrast, always sets all
        // four sides.
        wrapMargins.top?.let { style.mt = DocUnits.formatInches(it, 4) }
        wrapMargins.bottom?.let { style.mb = DocUnits.formatInches(it, 4) }
        wrapMargins.left?.let { style.ml = DocUnits.formatInches(it, 4) }
        wrapMargins.right?.let { style.mr = DocUnits.formatInches(it, 4) }

        // Fill resolution:
        // 1. Unfilled shape → no background color.
        // 2. Picture fill → set bgimg, else fall back to the fill color or
        //    the scheme fallback white.
        // 3. Otherwise → the fill color, else white.
        if (!shape.isFilled) {
            style.bgc = null
        } else if (shape.isPictureFill) {
            val bgImgSrc = registerFillImage(shape)
            when {
                bgImgSrc != null -> {
                    style.bgimg = bgImgSrc
                    // A picture fill overrides any solid fill color.
                    style.bgc = null
                }
                // For example, "#FF8000" becomes "rgb(255,128,0)".
                shape.fillColorHex != null -> style.bgc = shape.fillColorHex!!.hexToRgb()
                shape.hasSchemeFillColor -> style.bgc = SCHEME_FALLBACK_WHITE
                else -> { /* bgc is left unchanged */ }
            }
        } else {
            when {
                shape.fillColorHex != null -> style.bgc = shape.fillColorHex!!.hexToRgb()
                // The scheme color is not resolved; use white.
                shape.hasSchemeFillColor -> style.bgc = SCHEME_FALLBACK_WHITE
                // Filled shape without color data: white background.
                else -> style.bgc = SCHEME_FALLBACK_WHITE
            }
        }
        // Fill opacity as a percentage.
        shape.fillOpacity?.let { style.setOpacity(round((it * 100).toFloat())) }

        // Borders: a lined shape gets the same border on all four sides,
        // black when no line color is given and at least 1px wide.
        if (shape.isLined) {
            val borderColor = shape.lineColorHex?.hexToRgb() ?: "rgb(0,0,0)"
            // Widths below 1px become 1px, so 0.5 becomes 1px.
            val borderPx = shape.lineWidthPx?.let {
                if (it < 1f) 1f else it
            } ?: 1f
            val borderStyle = resolveBorderType(shape)
            // One instance is shared by all four sides, so changing one side later changes them
            // all.
            val borderSide = ZWBorderValue.getDefaultBorder().apply {
                color = borderColor
                width = formatPxWidth(borderPx)
                type = borderStyle.value
                space = "0px"
            }
            val borders = ZWBorders.default
            borders.top = borderSide
            borders.bottom = borderSide
            borders.left = borderSide
            borders.right = borderSide
            style.borders = borders
        }

        // The raw degrees are stored without normalizing, so -90 stays -90.
        if (shape.rotationDegrees != 0) style.rotation = shape.rotationDegrees

        // Text insets become the textbox padding, formatted in inches.
        val inset = shape.textPadding
        style.paddingLeft = DocUnits.formatInches(inset.left, 4)
        style.paddingTop = DocUnits.formatInches(inset.top, 4)
        style.paddingRight = DocUnits.formatInches(inset.right, 4)
        style.paddingBottom = DocUnits.formatInches(inset.bottom, 4)
    }

    /**
     * Translates the shape's lineDashing/lineStyle ids into a
     * [ZWBorderStringType] constant.
     *
     * - lineDashingId 1 or 2 → dotted
     * - lineDashingId 3..10 → dashed
     * - otherwise lineStyleId in 1..4 (double variants) → double
     * - otherwise → solid
     */
    private fun resolveBorderType(shape: DocShapeData): ZWBorderStringType {
        // Any dashing id wins over the line style, so a double line that is also dotted becomes
        // dotted.
        val dashType = when (shape.lineDashingId) {
            1, 2 -> ZWBorderStringType.dotted
            3, 4, 8 -> ZWBorderStringType.dashed
            5, 6, 7, 9, 10 -> ZWBorderStringType.dashed
            else -> null
        }
        if (dashType != null) return dashType
        // A missing style id counts as 0 and gives solid.
        val styleId = shape.lineStyleId ?: 0
        if (styleId in 1..4) return ZWBorderStringType.double
        return ZWBorderStringType.solid
    }

    /**
     * Resolves the picture-fill bytes, registers the image with the
     * [ZWDocument] and returns the image's `src` for the textbox's `bgimg`
     * styling prop. Returns null when no supported image bytes were found.
     */
    private fun registerFillImage(shape: DocShapeData): String? {
        val (bytes, type) = resolveFillImageBytes(shape) ?: return null
        // The scan only yields "png" or "jpeg", so "bmp" can only come from a blip.
        if (type !in SUPPORTED_FILL_IMAGE_TYPES) return null
        val image = ZWImage(bytes, 0f, 0f, type)
        val src = image.style.src
        if (src.isNullOrEmpty()) return null
        // The image is added only after it has a non-empty src, so rejected fills leave the
        // document's images unchanged.
        zwDocument.images.add(image)
        return src
    }

    private fun resolveFillImageBytes(shape: DocShapeData): Pair<ByteArray, String>? {
        // Priority 1: 1-based fillBlipIndex into the parser's office-art blips.
        val pibIndex = shape.fillBlipIndex
        // An index of 0 or below means no blip, and an index of 3 reads blips[2]. An out-of-range
        // index falls through to the metroBlob scan.
        if (pibIndex > 0) {
            parser.officeArtBlips.getOrNull(pibIndex - 1)?.let {
                return it.imageBytes to it.imageType
            }
        }
        // Priority 2: signature-scan the metroBlob for embedded image bytes.
        shape.metroBlob?.let { metro ->
            return scanForEmbeddedImage(metro)
        }
        return null
    }

    /**
     * Signature-scans an opaque byte stream for PNG/JPEG image bytes.
     * Returns the bytes from the first PNG (or, failing that, JPEG) header
     * up to its end marker or the end of the buffer, or null when no
     * signature matches.
     */
    private fun scanForEmbeddedImage(buf: ByteArray): Pair<ByteArray, String>? {
        // A buffer shorter than the 8-byte PNG signature is rejected before the JPEG scan as well.
        if (buf.size < 8) return null
        // PNG: 89 50 4E 47 0D 0A 1A 0A
        val pngSig = byteArrayOf(
            0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A
        )
        val pngAt = indexOf(buf, pngSig, 0)
        if (pngAt >= 0) {
            // Find the IEND chunk to trim trailing bytes. IEND marker
            // followed by 4-byte CRC.
            val iend = byteArrayOf(0x49, 0x45, 0x4E, 0x44) // "IEND"
            val iendAt = indexOf(buf, iend, pngAt + 8)
            // The end is kept only if the 4-byte "IEND" and its 4-byte CRC both fit. Otherwise the
            // rest of the buffer is taken.
            val endExclusive = if (iendAt >= 0 && iendAt + 8 <= buf.size) iendAt + 8 else buf.size
            return buf.copyOfRange(pngAt, endExclusive) to "png"
        }
        // JPEG: FF D8 FF (SOI)
        for (i in 0 until buf.size - 3) {
            if (buf[i] == 0xFF.toByte() && buf[i + 1] == 0xD8.toByte() && buf[i + 2] == 0xFF.toByte()) {
                // Find EOI (FF D9) to trim; scan from i+2.
                for (j in i + 2 until buf.size - 1) {
                    if (buf[j] == 0xFF.toByte() && buf[j + 1] == 0xD9.toByte()) {
                        // The slice includes the FF D9 marker, which is why it ends at j + 2.
                        return buf.copyOfRange(i, j + 2) to "jpeg"
                    }
                }
                return buf.copyOfRange(i, buf.size) to "jpeg"
            }
        }
        return null
    }

    /** Tiny byte-pattern index-of; returns -1 when [needle] is not found from [from] on. */
    private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
        // This also covers a start index past the end of the haystack.
        if (needle.isEmpty() || haystack.size - from < needle.size) return -1
        outer@ for (i in from..haystack.size - needle.size) {
            for (j in needle.indices) {
                if (haystack[i + j] != needle[j]) continue@outer
            }
            return i
        }
        return -1
    }

    /** Formats a pixel value in the "Npx" shape the ZW* style models expect. */
    private fun formatPxWidth(px: Float): String {
        // toInt truncates, so 2.0 gives "2px" and 1.5 gives "1.5px".
        val intRound = px.toInt()
        return if (px == intRound.toFloat()) "${intRound}px" else "${px}px"
    }

    /** Converts a "#RRGGBB" hex string into "rgb(r,g,b)"; other strings are returned unchanged. */
    private fun String.hexToRgb(): String? {
        // Short or non-"#" strings such as "red" pass through. Bad pairs become 0, so "#GG0000"
        // gives "rgb(0,0,0)", and characters past seven are ignored.
        if (length < 7 || !startsWith("#")) return this
        val r = substring(1, 3).toIntOrNull(16) ?: 0
        val g = substring(3, 5).toIntOrNull(16) ?: 0
        val b = substring(5, 7).toIntOrNull(16) ?: 0
        return "rgb($r,$g,$b)"
    }
}
