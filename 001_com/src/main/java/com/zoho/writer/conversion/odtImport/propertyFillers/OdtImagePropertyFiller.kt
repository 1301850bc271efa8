/*
 * Converts ODT drawing objects (frames holding an image or a text box, connectors drawn as lines,
 * and custom shapes) into Writer nodes attached to a target paragraph. There are two entry paths.
 * The streaming methods read attributes from an XmlReader positioned on a start tag and must leave
 * it past the matching end tag. The model methods take already-parsed Odt* objects. Both paths
 * feed shared helpers that resolve graphic properties from the style store and map ODT anchor,
 * wrap and position settings onto wrapType, render_type, positionH and positionV. Pictures are
 * deduplicated through the imageCache keyed by href, and watermarkProcessed limits text watermarks
 * to one per filler instance.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtConnector
import com.zoho.writer.conversion.odtImport.model.OdtCustomShape
import com.zoho.writer.conversion.odtImport.model.OdtFrame
import com.zoho.writer.conversion.odtImport.model.OdtGraphicProperties
import com.zoho.writer.conversion.odtImport.model.OdtImage
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWNonVisualDrawingProps
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeFontReference
import com.zoho.writer.docTree.styles.ZWShapeFontReferenceType
import com.zoho.writer.docTree.styles.ZWShapeGeometry
import com.zoho.writer.docTree.styles.ZWShapeGeometryPreset
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapeNonVisualShapeProps
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeReference
import com.zoho.writer.docTree.styles.ZWShapeReferenceType
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWShapeThemeReference
import com.zoho.writer.docTree.styles.ZWShapeTransformProps
import com.zoho.writer.docTree.styles.ZWShapeType
import com.zoho.writer.docTree.styles.ZWTextBoxStyle

import kotlin.math.min

import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

/**
 * Holds no per-call state except watermarkProcessed, so one instance can serve many frames in
 * sequence; every other collaborator is read from conversionObj once at construction.
 */
class OdtImagePropertyFiller(private val conversionObj: OdtToZdocConversion) {
    private val logger = conversionObj.logger
    private val styleStore = conversionObj.styleStore
    private val unzipper = conversionObj.unzipper
    private val zwDocument = conversionObj.zwDocument
    /**
     * Maps an archive href to the media name that createImage produced for it, so later frames
     * pointing at the same picture can reference that name instead of adding the bytes again.
     */
    private val imageCache = conversionObj.imageCache

    /**
     * Becomes true on the first watermark-named custom shape and is never reset, so every later
     * watermark shape returns at once. It is set before the text is extracted, so a first
     * watermark with empty text still blocks later ones.
     */
    private var watermarkProcessed = false

    /**
     * Processes <draw:frame> element.
     */
    suspend fun processFrame(reader: XmlReader, paragraph: ZWParagraph, headerFooterFileName: String = "") {
        // All frame attributes are read before the reader advances, because after next() the
        // attribute accessors describe the child element instead of the frame.
        val frameName = getAttributeValue(reader, "name")
        val styleName = getAttributeValue(reader, "style-name")
        val width = getAttributeValue(reader, "width")
        val height = getAttributeValue(reader, "height")
        val frameX = getAttributeValue(reader, "x")
        val frameY = getAttributeValue(reader, "y")
        val anchorType = getAttributeValue(reader, "anchor-type")
        val transform = getAttributeValue(reader, "transform")

        // Sizes are converted once here and passed to whichever child is found; the text-box
        // branch treats a height of 0 as not given.
        val widthPixels = OdtConvertUtil.odtLengthToPixels(width)
        val heightPixels = OdtConvertUtil.odtLengthToPixels(height)

        // The loop below stops at an END_ELEMENT at or above this depth, which is the frame's own
        // end tag; end tags of nested children report a greater depth and are passed over.
        val frameDepth = reader.depth

        while (reader.hasNext()) {
            val event = reader.next()

            if (event == EventType.START_ELEMENT) {
                // Matching is by local name only, so any namespace prefix is accepted.
                // Unrecognised children are not skipped but walked into, so an image or text-box
                // nested inside them is still dispatched.
                when (reader.localName) {
                    "image" -> {
                        // processImage consumes the image element through its end tag before
                        // control returns to this loop.
                        processImage(reader, paragraph, widthPixels, heightPixels, styleName, anchorType, transform, frameX, frameY)
                    }

                    "text-box" -> {
                        // If height is auto (0), use min-height from the text-box element
                        val effectiveHeight = if (heightPixels == 0f) {
                            // The reader now sits on the text-box start tag, so min-height is read
                            // from that element rather than from the frame.
                            val minHeight = getAttributeValue(reader, "min-height")
                            val minHeightPixels = OdtConvertUtil.odtLengthToPixels(minHeight)
                            // A min-height that converts to 0 or less keeps the original height of
                            // 0.
                            if (minHeightPixels > 0f) minHeightPixels else heightPixels
                        } else heightPixels
                        // processTextBox runs its own loop up to the text-box end tag, so the
                        // frame loop resumes after it.
                        processTextBox(reader, paragraph, widthPixels, effectiveHeight, styleName, anchorType, frameX, frameY)
                    }

                    "custom-shape" -> {
                        // Custom shapes are not supported; skip the element
                        conversionObj.unSupportedFeatures.add("custom shape")
                        // The feature is recorded in both lists, and skipElement then consumes the
                        // whole shape subtree so its inner text is not converted as ordinary
                        // content.
                        conversionObj.removedFeatures.add("custom shape")
                        skipElement(reader)
                    }
                }
            } else if (event == EventType.END_ELEMENT && reader.depth <= frameDepth) {
                // Leaving here keeps the reader on the frame's end tag for the caller.
                break
            }
        }
    }

    /**
     * Processes <draw:image> element - creates an image in the paragraph.
     */
    private suspend fun processImage(
        reader: XmlReader,
        paragraph: ZWParagraph,
        width: Float,
        height: Float,
        styleName: String?,
        anchorType: String?,
        transform: String?,
        frameX: String?,
        frameY: String?
    ) {
        // Matches any attribute whose local name is href, so the usual xlink-prefixed form is
        // found.
        val href = getAttributeValue(reader, "href")

        // With no usable href no node is created, but the element is still consumed so the frame
        // loop stays in step.
        if (href.isNullOrBlank()) {
            skipElement(reader)
            return
        }

        try {
            // If this image has already been processed, reuse the same media name
            // so that only one copy is added to the document resources
            val cachedName = imageCache[href]
            // On a cache hit no bytes are read and nothing is added to zwDocument.images; the new
            // node only refers to the existing media entry by name.
            val createdImage: Image = if (cachedName != null) {
                val urlImage = paragraph.createUrlImage("media/$cachedName", height, width)
                logger.printInfo("Image reused from cache: $href -> media/$cachedName")
                urlImage
            } else {
                // On a cache miss the picture bytes are fetched from the unzipped archive by the
                // same href path.
                val imageBytes = unzipper.getImageByPath(href)
                if (imageBytes != null) {
                    val imageType = unzipper.getFileExtension(href)
                    // createImage takes height before width, the reverse of the frame's
                    // width/height order.
                    val image = paragraph.createImage(imageBytes, height, width, imageType)
                    zwDocument.images.add(image)
                    // The cache entry is written only after a successful createImage, so a failure
                    // above leaves the href uncached and a later frame will try again.
                    imageCache[href] = image.name  // Cache name used by createImage()
                    logger.printInfo("Image created: $href -> media/${image.name}")
                    image
                } else {
                    // When the archive has no such entry the raw href becomes the URL and nothing
                    // is cached, so each occurrence repeats the archive lookup.
                    val urlImage = paragraph.createUrlImage(href, height, width)
                    logger.printInfo("Image bytes not found, placeholder: $href")
                    urlImage
                }
            }

            // Style is applied to whichever of the three image kinds was produced, using the
            // frame's sizes and raw x/y strings.
            applyImageStyle(styleName, createdImage.style, anchorType, width, height, frameX, frameY)

            // Apply rotation from transform attribute
            if (transform != null) {
                // Rotation runs after applyImageStyle, so it is the last write to the rotate
                // field.
                applyRotation(transform, createdImage.style)
            }
        } catch (e: Exception) {
            // Any exception in lookup, creation or styling lands here; the fallback node gets no
            // style, wrap or rotation.
            logger.printError("Exception while processing image: $href", e)
            // Create placeholder image with empty name
            paragraph.createUrlImage("", height, width)
        }

        // This runs on the success path and on the exception path, so the reader always ends on
        // the image's end tag.
        skipElement(reader)
    }

    /**
     * Processes <draw:text-box> element inside a frame.
     */
    private suspend fun processTextBox(
        reader: XmlReader,
        paragraph: ZWParagraph,
        width: Float,
        height: Float,
        styleName: String? = null,
        anchorType: String? = null,
        frameX: String? = null,
        frameY: String? = null
    ) {
        // createTextBox also takes height first, then width.
        val textBox = paragraph.createTextBox(height, width)

        if (styleName != null) {
            // Box styling is skipped without a style name, but wrap and position below still run
            // and then resolve against a null style name.
            applyTextBoxStyle(styleName, textBox.style)
        }
        applyTextBoxWrapAndPosition(styleName, textBox.style, anchorType, width, height, frameX, frameY)

        // Process all child content using main body element processor
        val textBoxDepth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.START_ELEMENT) {
                // Each start tag met here is handed to the shared body processor with the text box
                // as container, so paragraphs, tables and nested frames inside the box go through
                // the same conversion as the main body.
                conversionObj.processBodyElement(reader, textBox, "textbox")
            } else if (event == EventType.END_ELEMENT && reader.depth <= textBoxDepth) {
                break
            }
        }
    }

    /**
     * Applies ODT graphic style properties to ZW image style.
     */
    private fun applyImageStyle(
        styleName: String?,
        imageStyle: ZWImageStyle,
        anchorType: String?,
        frameWidth: Float,
        frameHeight: Float,
        frameX: String?,
        frameY: String?
    ) {
        try {
            // The result can be null when the style is absent, so every read below is null-safe
            // and an unknown style simply leaves the image inline.
            val graphicProps = styleStore.resolveGraphicProperties(styleName)

            val wrapRaw = graphicProps?.wrap
            val wrap = wrapRaw?.trim()?.lowercase()
            val runThrough = graphicProps?.runThrough?.trim()?.lowercase()
            val graphicPosH = graphicProps?.horizontalPos?.trim()?.lowercase()
            val graphicRelH = graphicProps?.horizontalRel?.trim()?.lowercase()
            // Only consulted for as-char anchors. For example, an as-char image with no wrap,
            // horizontal-pos "center" and horizontal-rel "paragraph" becomes a square-wrapped
            // float instead of staying inline.
            val implicitSquareCenteredWrap = wrap.isNullOrBlank() &&
                    graphicPosH == "center" &&
                    graphicRelH == "paragraph"
            // Filled as a side effect of the wrap mapping below and used only if no horizontal
            // position is set afterwards.
            var preferredAlign: String? = null

            // Anchor decides first: as-char is inline unless the implicit centered case applies;
            // char, page and paragraph go through the wrap table; any other anchor, including
            // null, yields null.
            val wrapType = when (anchorType) {
                "as-char" -> {
                    if (implicitSquareCenteredWrap) ZWWrapType.square else null
                }

                "char", "page", "paragraph" -> {
                    when (wrap) {
                        // A non-inline anchor with no wrap attribute defaults to square wrapping.
                        null -> ZWWrapType.square

                        "run-through", "through" -> {
                            // A run-through wrap goes behind the text only when run-through is
                            // "background"; "foreground" or a missing value puts it in front.
                            when (runThrough) {
                                "background" -> ZWWrapType.behind
                                else -> ZWWrapType.front
                            }
                        }

                        "none" -> null

                        "left" -> {
                            // Wrap "left" and "before" both float the image to the left edge via
                            // preferredAlign; "right" and "after" float it right. Wrap "none" maps
                            // to null and so leaves wrapType unchanged.
                            preferredAlign = "left"
                            ZWWrapType.square
                        }

                        "right" -> {
                            preferredAlign = "right"
                            ZWWrapType.square
                        }

                        "before" -> {
                            preferredAlign = "left"
                            ZWWrapType.square
                        }

                        "after" -> {
                            preferredAlign = "right"
                            ZWWrapType.square
                        }

                        "background" -> ZWWrapType.behind

                        "parallel", "dynamic", "optimal" -> ZWWrapType.square

                        else -> ZWWrapType.square
                    }
                }

                else -> null
            }
            // A null result never clears a wrapType that the style already carries.
            if (wrapType != null) {
                imageStyle.wrapType = wrapType
            }

            // Decided from the style's final wrapType, so an earlier wrapType keeps the image
            // floating even when this mapping returned null.
            imageStyle.render_type = if (imageStyle.wrapType != null) "float" else "inline"

            // Stored on a 0 to 100 scale. Both "50%" and "0.5" give 0.5 from parseOpacity and so
            // store 50.
            graphicProps?.opacity?.let { opacity ->
                parseOpacity(opacity)?.let { value ->
                    imageStyle.opacity = value * 100
                }
            }

            // A clip that cannot be parsed, or whose four insets are all zero, leaves cropRect
            // untouched.
            graphicProps?.clip?.let { clip ->
                parseClip(clip, frameWidth, frameHeight)?.let { cropRect ->
                    imageStyle.cropRect = cropRect
                }
            }

            // The three align values replace any existing positionH, while from-left fills it only
            // when still empty; other values such as "inside" or "outside" change nothing.
            graphicProps?.horizontalPos?.let { posH ->
                when (posH.lowercase()) {
                    "center" -> imageStyle.positionH = ZWPositionH(
                        from = "column",
                        type = "align",
                        alignVal = "center"
                    )

                    "left" -> imageStyle.positionH = ZWPositionH(
                        from = "column",
                        type = "align",
                        alignVal = "left"
                    )

                    "right" -> imageStyle.positionH = ZWPositionH(
                        from = "column",
                        type = "align",
                        alignVal = "right"
                    )

                    "from-left" -> {
                        // Because of this guard, a positionH already on the style takes priority
                        // over the frame's x offset.
                        if (imageStyle.positionH == null) {
                            val xPixels = OdtConvertUtil.odtLengthToPixels(frameX)
                            // Absolute placement uses the frame's x converted to pixels, measured
                            // from the area chosen by mapHorizontalRel.
                            imageStyle.positionH = ZWPositionH(
                                left = xPixels,
                                from = mapHorizontalRel(graphicProps.horizontalRel),
                                type = "absolute",
                                alignVal = ""
                            )
                        }
                    }
                }
            }
            // Fallback: map ODT wrap float side to horizontal alignment when positionH was not set explicitly.
            if (imageStyle.positionH == null && preferredAlign != null) {
                // Example: wrap "before" with no horizontal-pos gives a square wrap aligned left
                // within the column.
                imageStyle.positionH = ZWPositionH(
                    from = "column",
                    type = "align",
                    alignVal = preferredAlign
                )
            }

            // Vertical alignment is always measured from the paragraph; ODT "middle" is written as
            // "center".
            graphicProps?.verticalPos?.let { posV ->
                when (posV.lowercase()) {
                    "top" -> imageStyle.positionV = ZWPositionV(
                        alignVal = "top",
                        from = "paragraph",
                        type = "align"
                    )

                    "middle" -> imageStyle.positionV = ZWPositionV(
                        alignVal = "center",
                        from = "paragraph",
                        type = "align"
                    )

                    "bottom" -> imageStyle.positionV = ZWPositionV(
                        alignVal = "bottom",
                        from = "paragraph",
                        type = "align"
                    )

                    "from-top" -> {
                        // As with from-left, an existing positionV is kept and the frame's y is
                        // used only when none is set.
                        if (imageStyle.positionV == null) {
                            val yPixels = OdtConvertUtil.odtLengthToPixels(frameY)
                            imageStyle.positionV = ZWPositionV(
                                alignVal = "",
                                from = mapVerticalRel(graphicProps.verticalRel),
                                type = "absolute",
                                top = yPixels
                            )
                        }
                    }
                }
            }

            // Runs even when graphicProps is null; applyImageBorders returns early in that case.
            applyImageBorders(graphicProps, imageStyle)

            // Any one explicit margin counts, and then only the sides actually present are
            // written; padding is ignored.
            val hasExplicitMargins =
                graphicProps?.marginTop != null ||
                        graphicProps?.marginBottom != null ||
                        graphicProps?.marginLeft != null ||
                        graphicProps?.marginRight != null
            if (hasExplicitMargins) {
                graphicProps?.marginTop?.let { imageStyle.marginTop = OdtConvertUtil.odtLengthToInchesString(it) }
                graphicProps?.marginBottom?.let { imageStyle.marginBottom = OdtConvertUtil.odtLengthToInchesString(it) }
                graphicProps?.marginLeft?.let { imageStyle.marginLeft = OdtConvertUtil.odtLengthToInchesString(it) }
                graphicProps?.marginRight?.let { imageStyle.marginRight = OdtConvertUtil.odtLengthToInchesString(it) }
            } else if (graphicProps?.padding != null) {
                // Use the frame padding as equal margins on all sides
                val paddingInches = OdtConvertUtil.odtLengthToInchesString(graphicProps.padding)
                // Padding is used only when no margin side is given, and then the same value goes
                // on all four sides.
                imageStyle.marginTop = paddingInches
                imageStyle.marginBottom = paddingInches
                imageStyle.marginLeft = paddingInches
                imageStyle.marginRight = paddingInches
            }

            // marginAdded is set for square wrap or explicit margins; padding alone on a
            // non-square image does not set it.
            if (wrapType == ZWWrapType.square || hasExplicitMargins) {
                imageStyle.marginAdded = true
            }
        } catch (e: Exception) {
            // An exception stops the remaining steps, but assignments already made to imageStyle
            // are kept.
            logger.printError("Exception while applying image style", e)
        }
    }

    /**
     * A "%" suffix divides by 100, so "75%" gives 0.75. A plain number is taken as already
     * fractional. A bad plain number returns null quietly, while a bad percentage throws inside
     * toFloat and is logged here.
     */
    private fun parseOpacity(opacity: String): Float? {
        return try {
            if (opacity.endsWith("%")) {
                opacity.removeSuffix("%").toFloat() / 100f
            } else {
                opacity.toFloatOrNull()
            }
        } catch (e: Exception) {
            logger.printError("Failed to parse opacity: $opacity", e)
            null
        }
    }

    /**
     * Accepts only the comma-separated form rect(top, right, bottom, left). Each inset is turned
     * into a percentage of the uncropped source, taken as frame size plus the two insets on that
     * axis. Example: frame width 200px with left 20px and right 30px gives a source width of
     * 250px, cropLeft "8%" and cropRight "12%".
     */
    private fun parseClip(clip: String, frameWidth: Float, frameHeight: Float): ZWCropRect? {
        return try {
            if (!clip.startsWith("rect(") || !clip.endsWith(")")) return null

            val values = clip
                .removePrefix("rect(")
                .removeSuffix(")")
                .split(",")
                .map { it.trim() }

            // A space-separated rect() splits into a single value and returns null here.
            if (values.size != 4) return null

            val top = OdtConvertUtil.odtLengthToPixels(values[0]).toDouble()
            val right = OdtConvertUtil.odtLengthToPixels(values[1]).toDouble()
            val bottom = OdtConvertUtil.odtLengthToPixels(values[2]).toDouble()
            val left = OdtConvertUtil.odtLengthToPixels(values[3]).toDouble()

            // All-zero insets mean no cropping, so no crop rectangle is produced.
            if (top == 0.0 && right == 0.0 && bottom == 0.0 && left == 0.0) return null

            val width = frameWidth.toDouble().coerceAtLeast(0.0)
            val height = frameHeight.toDouble().coerceAtLeast(0.0)
            // Clamping to at least 1 keeps the divisions below from dividing by zero when the
            // frame and insets are all zero.
            val sourceWidth = (width + left + right).coerceAtLeast(1.0)
            val sourceHeight = (height + top + bottom).coerceAtLeast(1.0)

            ZWCropRect(
                cropTop = formatPercent((top / sourceHeight) * 100.0),
                cropBottom = formatPercent((bottom / sourceHeight) * 100.0),
                cropLeft = formatPercent((left / sourceWidth) * 100.0),
                cropRight = formatPercent((right / sourceWidth) * 100.0)
            )
        } catch (e: Exception) {
            logger.printError("Failed to parse clip: $clip", e)
            null
        }
    }

    /**
     * Clamps to 0 to 100 and rounds to two decimals with Math.rint, then drops a zero fraction.
     * For example, 8.0 gives "8%" and 33.3333 gives "33.33%".
     */
    private fun formatPercent(value: Double): String {
        val clamped = value.coerceIn(0.0, 100.0)
        val rounded = (Math.rint(clamped * 100.0) / 100.0)
        val text = if (rounded % 1.0 == 0.0) rounded.toInt().toString() else rounded.toString()
        return "$text%"
    }

    /**
     * The shorthand border is applied to all four sides first, and the side-specific properties
     * after it, so a specific side overrides the shorthand for that side only.
     */
    private fun applyImageBorders(graphicProps: OdtGraphicProperties?, imageStyle: ZWImageStyle) {
        if (graphicProps == null) return

        // borders is replaced only when at least one side parsed, so a style with no usable border
        // leaves any existing borders alone.
        val zwBorders = ZWBorders()
        var hasAnyBorder = false

        graphicProps.border?.let { borderValue ->
            if (borderValue != "none") {
                // The call is placed before || so that it always runs; with the operands swapped,
                // short-circuiting would skip the setter once a border had been found.
                hasAnyBorder = setBorderSide(borderValue) { zwBorders.top = it } || hasAnyBorder
                hasAnyBorder = setBorderSide(borderValue) { zwBorders.bottom = it } || hasAnyBorder
                hasAnyBorder = setBorderSide(borderValue) { zwBorders.left = it } || hasAnyBorder
                hasAnyBorder = setBorderSide(borderValue) { zwBorders.right = it } || hasAnyBorder
            }
        }

        hasAnyBorder = setBorderSide(graphicProps.borderTop) { zwBorders.top = it } || hasAnyBorder
        hasAnyBorder = setBorderSide(graphicProps.borderBottom) { zwBorders.bottom = it } || hasAnyBorder
        hasAnyBorder = setBorderSide(graphicProps.borderLeft) { zwBorders.left = it } || hasAnyBorder
        hasAnyBorder = setBorderSide(graphicProps.borderRight) { zwBorders.right = it } || hasAnyBorder

        if (hasAnyBorder) {
            imageStyle.borders = zwBorders
        }
    }

    private fun setBorderSide(borderStr: String?, setter: (ZWBorderValue) -> Unit): Boolean {
        // Null, blank and "none" all report false without calling the setter, so that side keeps
        // whatever was set before.
        if (borderStr.isNullOrBlank() || borderStr == "none") return false

        // An unparseable value also reports false and leaves the side unchanged.
        val parsed = OdtConvertUtil.parseOdtBorder(borderStr)
        if (parsed == null) return false

        setter(parsed)
        return true
    }

    /**
     * Applies rotation from SVG transform attribute to image style.
     */
    private fun applyRotation(transform: String, imageStyle: ZWImageStyle) {
        try {
            val rotateRegex = "rotate\\s*\\(\\s*([\\d.\\-+]+)\\s*\\)".toRegex()
            val match = rotateRegex.find(transform)

            if (match != null) {
                val angleRad = match.groupValues[1].toDoubleOrNull()
                if (angleRad != null) {
                    // Convert radians to degrees and negate
                    val angleDegrees = (-angleRad * 180.0 / Math.PI).toInt()
                    imageStyle.rotate = angleDegrees
                    logger.printInfo("Applied rotation: ${angleRad} radians ($angleDegrees degrees)")
                }
            }
        } catch (e: Exception) {
            logger.printError("Failed to parse rotation from transform: $transform", e)
        }
    }

    /**
     * Processes <draw:connector> element (line).
     */
    fun processConnector(reader: XmlReader, paragraph: ZWParagraph) {
        // All attributes are read while the reader is still on the connector's start tag;
        // createLineShape does not move the reader, so the name is still readable for the log line
        // after it.
        try {
            val styleName = getAttributeValue(reader, "style-name")
            val anchorType = getAttributeValue(reader, "anchor-type")
            val connectorType = getAttributeValue(reader, "type")
            val x1 = getAttributeValue(reader, "x1")
            val y1 = getAttributeValue(reader, "y1")
            val x2 = getAttributeValue(reader, "x2")
            val y2 = getAttributeValue(reader, "y2")

            createLineShape(paragraph, styleName, anchorType, x1, y1, x2, y2)
            logger.printInfo("Connector (line) processed: ${getAttributeValue(reader, "name")}")
        } catch (e: Exception) {
            logger.printError("Exception while processing connector", e)
        }
        // Runs even when an exception was caught, so the reader always ends past the connector
        // element.
        skipElement(reader)
    }

    /**
     * Creates ZWShape line geometry from ODT connector geometry.
     */
    fun processConnectorFromModel(connector: OdtConnector, paragraph: ZWParagraph) {
        // The model variant reads the same fields from the parsed object and has no reader to
        // advance.
        try {
            createLineShape(
                paragraph,
                connector.styleName,
                connector.anchorType,
                connector.x1,
                connector.y1,
                connector.x2,
                connector.y2
            )
            logger.printInfo("Connector (model) processed: ${connector.name}")
        } catch (e: Exception) {
            logger.printError("Exception while processing connector (model): ${connector.name}", e)
        }
    }

    private fun createLineShape(
        paragraph: ZWParagraph,
        styleName: String?,
        anchorType: String?,
        x1: String?,
        y1: String?,
        x2: String?,
        y2: String?
    ) {
        // Endpoints are converted to pixels; the shape is placed at the top-left of their bounding
        // box and sized to it.
        val x1Pixels = OdtConvertUtil.odtLengthToPixels(x1)
        val y1Pixels = OdtConvertUtil.odtLengthToPixels(y1)
        val x2Pixels = OdtConvertUtil.odtLengthToPixels(x2)
        val y2Pixels = OdtConvertUtil.odtLengthToPixels(y2)

        // Compute shape bounding box — minimum 1 to avoid zero-size render
        val width = Math.abs(x2Pixels - x1Pixels).coerceAtLeast(1f)
        // Example: x1 at 10px and x2 at 4px give width 6px, with left set to 4px further down.
        val height = Math.abs(y2Pixels - y1Pixels).coerceAtLeast(1f)

        // Build ZWShapeData
        val zForShapeData = ZWShapeData.getDefault()

        // shape_properties
        val shapeProperties = ZWShapeProps()
        // shapeProperties is attached before being filled, so later assignments on it are visible
        // through zForShapeData.
        zForShapeData.properties = shapeProperties

        // geometry: Preset "LINE"
        val zWShapeGeometry = ZWShapeGeometry(ZWShapeGeometryType.Preset.value)
        val zWShapeGeometryPreset = ZWShapeGeometryPreset("LINE")
        zWShapeGeometry.preset = zWShapeGeometryPreset
        shapeProperties.geometry = zWShapeGeometry

        // The preset geometry is "LINE", and the shape is typed as a connector.
        zForShapeData.type = ZWShapeType.Connector.value

        // nv_shape_props
        zForShapeData.nonVisualShapeProps = ZWShapeNonVisualShapeProps(
            ZWNonVisualDrawingProps.getDefault().apply { hidden = false }
        )

        // transform_properties: left = min(x1,x2), top = min(y1,y2)
        val transformProperties = ZWShapeTransformProps.getDefault()
        // position may be null on the default transform; in that case left and top are silently
        // not set.
        val shapePosition = transformProperties.position
        shapePosition?.left = min(x1Pixels, x2Pixels)
        shapePosition?.top = min(y1Pixels, y2Pixels)
        zForShapeData.transformProperties = transformProperties
        // The same transformProperties object is attached both at the shape-data level and inside
        // the shape properties.
        shapeProperties.transformProperties = transformProperties

        // fill: type=None (no fill for a line)
        val fill = ZWShapeFill.getDefault()
        // A line has no interior, so fill is explicitly None and only the stroke is visible.
        fill.setShapeFillType(ZWShapeFillType.None)
        shapeProperties.fill = fill

        // stroke from graphic style
        applyConnectorStroke(styleName, shapeProperties)

        // default theme_reference
        zForShapeData.themeReference = buildDefaultShapeThemeReference()

        // Create the ZWShape node
        val shape = paragraph.createShape(width, height, shapeData = zForShapeData)
        val shapeStyle = shape.style
        shapeStyle.wid_un = "px"
        // Units are declared as pixels because width and height above were computed in pixels.
        shapeStyle.ht_un = "px"

        // Apply wrap/position
        applyShapeWrapAndPosition(
            styleName, shapeStyle, anchorType,
            if (x2Pixels < x1Pixels) x2 else x1,
            if (y2Pixels < y1Pixels) y2 else y1
        )
    }

    /**
     * Applies stroke properties from ODT graphic style to the shape's ZWShapeProps.stroke.
     */
    private fun applyConnectorStroke(styleName: String?, shapeProperties: ZWShapeProps) {
        // Starts from a default stroke and overrides only what the style provides; without a
        // style, or with blank values, the default stroke is kept.
        val graphicProps = styleStore.resolveGraphicProperties(styleName)
        val stroke = ZWShapeStroke.getDefault()
        val fill = stroke.fill

        // stroke color
        graphicProps?.strokeColor?.let { colorStr ->
            if (colorStr.isNotBlank()) {
                // If the default stroke has no fill object, the color is silently not applied.
                fill?.fillType = ZWShapeFillType.Solid.value
                val solidFill = ZWShapeSolidFill()
                val fillColor = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value)
                solidFill.color = fillColor
                // A malformed color becomes black through parseHexColorToRgbList.
                fillColor.fillColorRGB = parseHexColorToRgbList(colorStr)
                fill?.solidFill = solidFill
            }
        }

        // stroke width
        graphicProps?.strokeWidth?.let { widthStr ->
            if (widthStr.isNotBlank()) {
                val widthPx = OdtConvertUtil.odtLengthToPixels(widthStr)
                // A width that converts below 1px is raised to 1px so the line stays visible.
                stroke.width = widthPx.coerceAtLeast(1f)
            }
        }

        shapeProperties.stroke = stroke
    }

    /**
     * Applies wrap and position to ZWShapeStyle.
     */
    private fun applyShapeWrapAndPosition(
        styleName: String?,
        shapeStyle: ZWShapeStyle,
        anchorType: String?,
        frameX: String?,
        frameY: String?
    ) {
        try {
            // Unlike the image and text-box versions, as-char always stays inline, wrap sides set
            // no alignment, and from-left overwrites any existing positionH.
            val graphicProps = styleStore.resolveGraphicProperties(styleName)
            val wrap = graphicProps?.wrap?.trim()?.lowercase()
            val runThrough = graphicProps?.runThrough?.trim()?.lowercase()
            val graphicPosH = graphicProps?.horizontalPos?.trim()?.lowercase()
            val graphicRelH = graphicProps?.horizontalRel?.trim()?.lowercase()

            val wrapType = when (anchorType) {
                "as-char" -> null  // inline shape → no wrap
                "char", "page", "paragraph" -> when (wrap) {
                    null -> ZWWrapType.square
                    "run-through", "through" -> when (runThrough) {
                        "background" -> ZWWrapType.behind
                        else -> ZWWrapType.front
                    }

                    "none" -> null
                    "left" -> ZWWrapType.square
                    "right" -> ZWWrapType.square
                    "before" -> ZWWrapType.square
                    "after" -> ZWWrapType.square
                    "background" -> ZWWrapType.behind
                    "parallel" -> ZWWrapType.square
                    "dynamic" -> ZWWrapType.square
                    "optimal" -> ZWWrapType.square
                    else -> ZWWrapType.square
                }

                else -> null
            }
            if (wrapType != null) {
                shapeStyle.wrapType = wrapType
            }

            // As elsewhere, the final wrapType on the style, not just this mapping, decides
            // between float and inline.
            shapeStyle.render_type = if (shapeStyle.wrapType != null) "float" else "inline"

            // Horizontal position
            if (graphicPosH == "from-left") {
                // The x passed here is the raw ODT string of the line's left-most endpoint chosen
                // in createLineShape.
                val xPixels = OdtConvertUtil.odtLengthToPixels(frameX)
                shapeStyle.positionH = ZWPositionH(
                    left = xPixels,
                    from = mapHorizontalRel(graphicProps?.horizontalRel),
                    type = "absolute",
                    alignVal = ""
                )
            } else {
                // Any value other than center, left, right or from-left leaves positionH
                // untouched.
                val alignment = when (graphicPosH) {
                    "center" -> "center"; "left" -> "left"; "right" -> "right"; else -> null
                }
                if (alignment != null) {
                    shapeStyle.positionH = ZWPositionH(from = "column", type = "align", alignVal = alignment)
                }
            }

            // Vertical position
            val graphicPosV = graphicProps?.verticalPos?.trim()?.lowercase()
            if (graphicPosV == "from-top") {
                // The y passed here is the raw ODT string of the line's upper endpoint.
                val yPixels = OdtConvertUtil.odtLengthToPixels(frameY)
                shapeStyle.positionV = ZWPositionV(
                    alignVal = "",
                    from = mapVerticalRel(graphicProps?.verticalRel),
                    type = "absolute",
                    top = yPixels
                )
            } else {
                // ODT "middle" maps to "center"; unknown values leave positionV untouched.
                val alignment = when (graphicPosV) {
                    "top" -> "top"; "middle" -> "center"; "bottom" -> "bottom"; else -> null
                }
                if (alignment != null) {
                    shapeStyle.positionV = ZWPositionV(
                        alignVal = alignment,
                        from = "paragraph",
                        type = "align"
                    )
                }
            }
        } catch (e: Exception) {
            // An exception stops positioning, but values already assigned to shapeStyle are kept.
            logger.printError("Exception while applying connector wrap/position", e)
        }
    }

    /**
     * Parses "#RRGGBB" hex string to RGB list [R, G, B].
     */
    private fun parseHexColorToRgbList(hex: String): MutableList<Int> {
        // Example: "#FF8000" gives [255, 128, 0]. Any length other than six hex digits, or a
        // non-hex character, gives [0, 0, 0].
        return try {
            val clean = hex.trim().removePrefix("#")
            if (clean.length == 6) {
                mutableListOf(
                    clean.substring(0, 2).toInt(16),
                    clean.substring(2, 4).toInt(16),
                    clean.substring(4, 6).toInt(16)
                )
            } else mutableListOf(0, 0, 0)
        } catch (_: Exception) {
            mutableListOf(0, 0, 0)
        }
    }

    /**
     * Builds a default shape theme reference.
     */
    private fun buildDefaultShapeThemeReference(): ZWShapeThemeReference {
        // Builds fresh objects on each call: fill, stroke and font references all use RGB white,
        // and the stroke color also carries a 0.5 shade tweak.
        val fillColor = ZWShapeSolidFillColor.getDefault().apply {
            fillColorRGB = mutableListOf(255, 255, 255)
        }
        val fillRef = ZWShapeReference(ZWShapeReferenceType.Theme.value, fillColor)

        val strokeColor = ZWShapeSolidFillColor.getDefault().apply {
            fillColorRGB = mutableListOf(255, 255, 255)
            colorTweaks = ZWShapeSolidFillColorTweaks().apply { shade = 0.5f }
        }
        val strokeRef = ZWShapeReference(ZWShapeReferenceType.Theme.value, strokeColor)

        val fontColor = ZWShapeSolidFillColor.getDefault().apply {
            fillColorRGB = mutableListOf(255, 255, 255)
        }
        val fontRef = ZWShapeFontReference(ZWShapeFontReferenceType.Minor.value, fontColor)

        return ZWShapeThemeReference(fillRef, strokeRef, fontRef)
    }

    // ---- OdtDocument model-based methods ----

    /**
     * Processes an OdtFrame model.
     */
    suspend fun processFrameFromModel(frame: OdtFrame, paragraph: ZWParagraph, headerFooterFileName: String = "") {
        // The image, text box and custom shape are handled independently, in that fixed order, so
        // a frame model holding both an image and a text box yields both nodes.
        val widthPixels = OdtConvertUtil.odtLengthToPixels(frame.width)
        val heightPixels = OdtConvertUtil.odtLengthToPixels(frame.height)

        frame.image?.let {
            processImageFromModel(
                it, paragraph, widthPixels, heightPixels,
                frame.styleName, frame.anchorType, frame.transform, frame.x, frame.y
            )
        }

        frame.textBox?.let { textBox ->
            // If height is auto (0), use minHeight from the text-box model
            val effectiveHeight = if (heightPixels == 0f && textBox.minHeight != null) {
                val minHeightPixels = OdtConvertUtil.odtLengthToPixels(textBox.minHeight)
                if (minHeightPixels > 0f) minHeightPixels else heightPixels
            } else heightPixels
            processTextBoxFromModel(
                textBox.children, paragraph,
                widthPixels, effectiveHeight, frame.styleName, frame.anchorType, frame.x, frame.y
            )
        }

        // The custom shape is only recorded as unsupported and removed; no node is created for it.
        frame.customShape?.let {
            conversionObj.unSupportedFeatures.add("custom shape")
            conversionObj.removedFeatures.add("custom shape")
        }
    }

    /**
     * Processes an OdtCustomShape model.
     */
    suspend fun processCustomShapeFromModel(shape: OdtCustomShape, paragraph: ZWParagraph) {
        // A null name becomes empty, so the watermark test fails and the shape takes the ordinary
        // path.
        val shapeName = shape.name ?: ""

        // Check for text watermark (name = "PowerPlusWaterMarkObject")
        if (shapeName.equals("PowerPlusWaterMarkObject", ignoreCase = true)) {
            // Only the first watermark shape seen by this instance is converted; any later one is
            // dropped.
            if (watermarkProcessed) return
            watermarkProcessed = true

            try {
                val widthPx = OdtConvertUtil.odtLengthToPixels(shape.width)
                val heightPx = OdtConvertUtil.odtLengthToPixels(shape.height)

                val watermarkText = extractTextFromChildren(shape.children)?.trim()
                // Whitespace-only text is trimmed to empty and nothing is created.
                if (watermarkText.isNullOrEmpty()) return

                // Create text watermark
                val textBox = paragraph.createTextBox(heightPx, widthPx)
                // Background color is cleared so the watermark text shows without a box fill.
                textBox.style.bgc = null

                val textBoxParagraph = textBox.createParagraph()
                textBoxParagraph.style.paragraphAlignment = ZWAlignmentType.center

                val text = textBoxParagraph.createText(watermarkText)

                // Font size from width / character count
                val fontSize = Math.rint((widthPx / watermarkText.length).toDouble()).toFloat()
                text.style.fontSize = fontSize

                // Apply font from the shape's text-style-name using ODT styles
                if (shape.textStyleName != null) {
                    // The font name is resolved through the style store's font declarations first,
                    // and then the raw font family with surrounding quotes stripped.
                    val odtStyle = styleStore.getStyle(shape.textStyleName)
                    odtStyle?.textProperties?.let { tp ->
                        // Font family
                        val fontFamily = tp.fontName?.let { styleStore.resolveFontName(it) }
                            ?: tp.fontFamily?.trim('\'', '"')
                        if (fontFamily != null) {
                            text.style.fontFamily = fontFamily
                        }
                        // Bold/italic
                        if (tp.fontWeight == "bold") {
                            text.style.bold = true
                        }
                        if (tp.fontStyle == "italic") {
                            text.style.italics = true
                        }
                    }
                }

                // Color from frame style-name graphic-properties fill-color
                var colorApplied = false
                // The text color comes from the shape's graphic fill-color first; the text style's
                // graphic fill-color is used only when that is absent.
                if (shape.styleName != null) {
                    val graphicProps = styleStore.resolveGraphicProperties(shape.styleName)
                    if (graphicProps?.fillColor != null) {
                        text.style.textColor = OdtConvertUtil.odtColorToZW(graphicProps.fillColor)
                        colorApplied = true
                    }
                }

                // Fallback: color from text-style-name
                if (!colorApplied && shape.textStyleName != null) {
                    val odtStyle = styleStore.getStyle(shape.textStyleName)
                    if (odtStyle?.graphicProperties?.fillColor != null) {
                        text.style.textColor = OdtConvertUtil.odtColorToZW(odtStyle.graphicProperties.fillColor)
                    }
                }

                // Rotation from transform attribute
                val transform = shape.transform
                if (transform != null) {
                    // Same rotate(...) parsing and negated radian-to-degree conversion as
                    // applyRotation, applied to the text box instead of an image.
                    val rotateRegex = "rotate\\s*\\(\\s*([\\d.\\-+]+)\\s*\\)".toRegex()
                    val rotateMatch = rotateRegex.find(transform)
                    if (rotateMatch != null) {
                        val angleRad = rotateMatch.groupValues[1].toDoubleOrNull()
                        if (angleRad != null) {
                            val angleDegrees = (-angleRad * 180.0 / Math.PI).toInt()
                            textBox.style.rotate = angleDegrees
                        }
                    }
                }

                // Position and watermark properties (center, margin, align, behind)
                textBox.style.positionH = ZWPositionH(
                    from = "margin",
                    type = "align",
                    alignVal = "center"
                )
                textBox.style.positionV = ZWPositionV(
                    alignVal = "center",
                    from = "margin",
                    type = "align"
                )
                textBox.style.wm_info = WatermarkInfo.text
                textBox.style.wrapType = ZWWrapType.behind
                logger.printInfo("Text watermark processed: \"$watermarkText\"")
            } catch (e: Exception) {
                logger.printError("Exception processing text watermark custom shape", e)
            }
            // Returning here keeps a watermark shape from also being converted as an ordinary text
            // box.
            return
        }

        // Regular custom shape — treat as textbox if it has children
        if (shape.children.isNotEmpty()) {
            processCustomShapeAsTextBox(shape, paragraph)
        }
    }

    /**
     * Processes a non-watermark OdtCustomShape as a ZWTextBox.
     */
    private suspend fun processCustomShapeAsTextBox(shape: OdtCustomShape, paragraph: ZWParagraph) {
        // The shape's own size, style, anchor and position strings stand in for the frame values a
        // text box would normally get.
        val widthPixels = OdtConvertUtil.odtLengthToPixels(shape.width)
        val heightPixels = OdtConvertUtil.odtLengthToPixels(shape.height)

        processTextBoxFromModel(
            shape.children, paragraph,
            widthPixels, heightPixels, shape.styleName, shape.anchorType, shape.x, shape.y
        )
    }

    /**
     * Extracts text from OdtBodyChildNode children list.
     */
    private fun extractTextFromChildren(children: List<OdtBodyChildNode>): String? {
        // Only the first paragraph is read: its direct text nodes and text nodes directly inside
        // spans, in order. Example: text "CON" followed by a span holding "FIDENTIAL" gives
        // "CONFIDENTIAL". Deeper nesting is ignored, and an empty result returns null.
        val para = children.filterIsInstance<OdtParagraph>().firstOrNull() ?: return null
        val sb = StringBuilder()
        for (child in para.children) {
            when (child) {
                is OdtTextContent -> sb.append(child.text)
                is OdtSpan -> child.children.filterIsInstance<OdtTextContent>().forEach { sb.append(it.text) }
                else -> {}
            }
        }
        return sb.toString().ifEmpty { null }
    }

    private suspend fun processImageFromModel(
        image: OdtImage,
        paragraph: ZWParagraph,
        width: Float,
        height: Float,
        styleName: String?,
        anchorType: String?,
        transform: String?,
        frameX: String?,
        frameY: String?
    ) {
        // With no href nothing is created; there is no reader to advance on this path.
        val href = image.href
        if (href.isNullOrBlank()) return

        try {
            // Same cache, archive lookup and placeholder rules as processImage, so images reached
            // through either path share one media entry per href.
            val cachedName = imageCache[href]
            val createdImage: Image = if (cachedName != null) {
                val urlImage = paragraph.createUrlImage("media/$cachedName", height, width)
                logger.printInfo("Image (model) reused from cache: $href -> media/$cachedName")
                urlImage
            } else {
                val imageBytes = unzipper.getImageByPath(href)
                if (imageBytes != null) {
                    val imageType = unzipper.getFileExtension(href)
                    val img = paragraph.createImage(imageBytes, height, width, imageType)
                    zwDocument.images.add(img)
                    imageCache[href] = img.name
                    logger.printInfo("Image (model) created: $href -> media/${img.name}")
                    img
                } else {
                    val urlImage = paragraph.createUrlImage(href, height, width)
                    logger.printInfo("Image bytes not found (model), placeholder: $href")
                    urlImage
                }
            }

            applyImageStyle(styleName, createdImage.style, anchorType, width, height, frameX, frameY)

            if (transform != null) {
                applyRotation(transform, createdImage.style)
            }
        } catch (e: Exception) {
            logger.printError("Exception while processing image (model): $href", e)
            // The fallback node receives no style or rotation.
            paragraph.createUrlImage("", height, width)
        }
    }

    /**
     * Processes text box children from OdtDocument model.
     */
    suspend fun processTextBoxFromModel(
        children: List<OdtBodyChildNode>,
        paragraph: ZWParagraph,
        width: Float,
        height: Float,
        styleName: String? = null,
        anchorType: String? = null,
        frameX: String? = null,
        frameY: String? = null,
    ) {
        // Box styling and wrap run before the children are converted, so the box is already fully
        // styled when its content is added.
        val textBox = paragraph.createTextBox(height, width)

        if (styleName != null) {
            applyTextBoxStyle(styleName, textBox.style)
        }
        applyTextBoxWrapAndPosition(styleName, textBox.style, anchorType, width, height, frameX, frameY)
        // Children go through the same body iteration as the main document, with "textbox" as the
        // context tag.
        conversionObj.iterateBodyChildren(children, textBox, "textbox")
    }

    private fun applyTextBoxWrapAndPosition(
        styleName: String?,
        textBoxStyle: ZWTextBoxStyle,
        anchorType: String?,
        frameWidth: Float,
        frameHeight: Float,
        frameX: String?,
        frameY: String?
    ) {
        // Uses the same anchor and wrap table as applyImageStyle; the frame width and height are
        // accepted but not read here.
        try {
            val graphicProps = styleStore.resolveGraphicProperties(styleName)
            val wrap = graphicProps?.wrap?.trim()?.lowercase()
            val runThrough = graphicProps?.runThrough?.trim()?.lowercase()
            val graphicPosH = graphicProps?.horizontalPos?.trim()?.lowercase()
            val graphicRelH = graphicProps?.horizontalRel?.trim()?.lowercase()
            // Example: an as-char text box with no wrap, horizontal-pos "center" and
            // horizontal-rel "paragraph" floats with square wrapping.
            val implicitSquareCenteredWrap = wrap.isNullOrBlank() &&
                    graphicPosH == "center" &&
                    graphicRelH == "paragraph"
            var preferredAlign: String? = null

            val wrapType = when (anchorType) {
                "as-char" -> if (implicitSquareCenteredWrap) ZWWrapType.square else null
                "char", "page", "paragraph" -> when (wrap) {
                    null -> ZWWrapType.square
                    "run-through", "through" -> when (runThrough) {
                        "background" -> ZWWrapType.behind
                        else -> ZWWrapType.front
                    }

                    "none" -> null
                    "left" -> {
                        // As for images, left and before prefer left alignment, right and after
                        // prefer right; this applies only when no horizontal-pos sets positionH.
                        preferredAlign = "left"
                        ZWWrapType.square
                    }

                    "right" -> {
                        preferredAlign = "right"
                        ZWWrapType.square
                    }

                    "before" -> {
                        preferredAlign = "left"
                        ZWWrapType.square
                    }

                    "after" -> {
                        preferredAlign = "right"
                        ZWWrapType.square
                    }

                    "background" -> ZWWrapType.behind
                    "parallel", "dynamic", "optimal" -> ZWWrapType.square
                    else -> ZWWrapType.square
                }

                else -> null
            }
            if (wrapType != null) {
                textBoxStyle.wrapType = wrapType
            }

            // Depends on the style's final wrapType, so a wrapType set earlier keeps the box
            // floating when the mapping returns null.
            textBoxStyle.render_type = if (textBoxStyle.wrapType != null) "float" else "inline"

            graphicProps?.horizontalPos?.let { posH ->
                when (posH.lowercase()) {
                    "center" -> textBoxStyle.positionH = ZWPositionH(
                        from = "column",
                        type = "align",
                        alignVal = "center"
                    )

                    "left" -> textBoxStyle.positionH = ZWPositionH(
                        from = "column",
                        type = "align",
                        alignVal = "left"
                    )

                    "right" -> textBoxStyle.positionH = ZWPositionH(
                        from = "column",
                        type = "align",
                        alignVal = "right"
                    )

                    "from-left" -> {
                        // An existing positionH wins over the frame's x offset; the align values
                        // above always replace it.
                        if (textBoxStyle.positionH == null) {
                            val xPixels = OdtConvertUtil.odtLengthToPixels(frameX)
                            textBoxStyle.positionH = ZWPositionH(
                                left = xPixels,
                                from = mapHorizontalRel(graphicProps.horizontalRel),
                                type = "absolute",
                                alignVal = ""
                            )
                        }
                    }
                }
            }
            // Fallback when horizontal position is not explicitly present
            if (textBoxStyle.positionH == null && preferredAlign != null) {
                // Example: wrap "after" with no horizontal-pos aligns the box right within its
                // column.
                textBoxStyle.positionH = ZWPositionH(
                    from = "column",
                    type = "align",
                    alignVal = preferredAlign
                )
            }

            graphicProps?.verticalPos?.let { posV ->
                when (posV.lowercase()) {
                    "top" -> textBoxStyle.positionV = ZWPositionV(
                        alignVal = "top",
                        from = "paragraph",
                        type = "align"
                    )

                    "middle" -> textBoxStyle.positionV = ZWPositionV(
                        alignVal = "center",
                        from = "paragraph",
                        type = "align"
                    )

                    "bottom" -> textBoxStyle.positionV = ZWPositionV(
                        alignVal = "bottom",
                        from = "paragraph",
                        type = "align"
                    )

                    "from-top" -> {
                        // An existing positionV is kept; otherwise the frame's y is measured from
                        // the area chosen by mapVerticalRel.
                        if (textBoxStyle.positionV == null) {
                            val yPixels = OdtConvertUtil.odtLengthToPixels(frameY)
                            textBoxStyle.positionV = ZWPositionV(
                                alignVal = "",
                                from = mapVerticalRel(graphicProps.verticalRel),
                                type = "absolute",
                                top = yPixels
                            )
                        }
                    }
                }
            }

            // Unlike images, text boxes have no margin handling here, so only square wrap sets
            // marginAdded.
            if (wrapType == ZWWrapType.square) {
                textBoxStyle.marginAdded = true
            }
        } catch (e: Exception) {
            // An exception stops the remaining steps; values already written to textBoxStyle stay.
            logger.printError("Exception while applying textbox wrap/position style", e)
        }
    }

    // ---- Helper methods ----

    private fun applyTextBoxStyle(styleName: String, textBoxStyle: ZWTextBoxStyle) {
        // Reads the named style's own graphic properties through getStyle rather than
        // resolveGraphicProperties, and returns quietly if either is missing.
        val style = styleStore.getStyle(styleName) ?: return
        val graphicProps = style.graphicProperties ?: return

        graphicProps.backgroundColor?.let { bgColor ->
            if (bgColor != "transparent") {
                // A "transparent" background leaves bgc unchanged rather than writing a color.
                textBoxStyle.bgc = OdtConvertUtil.odtColorToZW(bgColor)
            }
        }

        // Only the shorthand border is read here, applied equally to all four sides; side-specific
        // borders are not consulted for text boxes.
        graphicProps.border?.let { border ->
            if (border != "none") {
                val borderValue = OdtConvertUtil.parseOdtBorder(border)
                if (borderValue != null) {
                    val zwBorders = ZWBorders().apply {
                        top = borderValue
                        bottom = borderValue
                        left = borderValue
                        right = borderValue
                    }
                    textBoxStyle.borders = zwBorders
                }
            }
        }

        // Each padding side is written only when present, in inches.
        graphicProps.paddingTop?.let { textBoxStyle.paddingTop = OdtConvertUtil.odtLengthToInchesString(it) }
        graphicProps.paddingBottom?.let { textBoxStyle.paddingBottom = OdtConvertUtil.odtLengthToInchesString(it) }
        graphicProps.paddingLeft?.let { textBoxStyle.paddingLeft = OdtConvertUtil.odtLengthToInchesString(it) }
        graphicProps.paddingRight?.let { textBoxStyle.paddingRight = OdtConvertUtil.odtLengthToInchesString(it) }
    }

    /**
     * Matches on local name alone, ignoring namespace, and returns the first match in attribute
     * order, or null when absent. For example, "name" matches a draw-prefixed name attribute.
     */
    private fun getAttributeValue(reader: XmlReader, localName: String): String? {
        for (i in 0 until reader.attributeCount) {
            if (reader.getAttributeLocalName(i) == localName) {
                return reader.getAttributeValue(i)
            }
        }
        return null
    }

    /**
     * Expects the reader on a start tag and advances until that element's end tag, discarding all
     * nested content. It also stops at the end of input.
     */
    private fun skipElement(reader: XmlReader) {
        val depth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.END_ELEMENT && reader.depth <= depth) {
                break
            }
        }
    }

    /**
     * Maps ODT horizontal-rel to a Writer reference area. "char" becomes "character" and
     * "page-content" becomes "margin"; null or anything else, such as "paragraph", becomes
     * "column".
     */
    private fun mapHorizontalRel(odtRel: String?): String = when (odtRel?.lowercase()) {
        "page" -> "page"
        "char" -> "character"
        "page-content" -> "margin"
        else -> "column"
    }

    /**
     * Maps ODT vertical-rel to a Writer reference area. "page-content" becomes "margin"; null or
     * anything unlisted, such as "char", becomes "paragraph".
     */
    private fun mapVerticalRel(odtRel: String?): String = when (odtRel?.lowercase()) {
        "page" -> "page"
        "page-content" -> "margin"
        "line" -> "line"
        else -> "paragraph"
    }
}
