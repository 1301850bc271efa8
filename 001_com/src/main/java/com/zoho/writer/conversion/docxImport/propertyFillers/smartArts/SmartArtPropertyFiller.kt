package com.zoho.writer.conversion.docxImport.propertyFillers.smartArts

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSAnchor
import com.zoho.writer.conversion.mswModel.word.MSDiagramRelIds
import com.zoho.writer.conversion.mswModel.word.MSDrawing
import com.zoho.writer.conversion.mswModel.word.MSDrawingChild
import com.zoho.writer.conversion.mswModel.word.MSInline
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.smartArts.MSColorsDef
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDataModel
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDiagramDrawing
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDspGroupShape
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDspShape
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDspShapeNonVisual
import com.zoho.writer.conversion.mswModel.word.smartArts.MSLayoutDef
import com.zoho.writer.conversion.mswModel.word.smartArts.MSPt
import com.zoho.writer.conversion.mswModel.word.smartArts.MSShapeStyle
import com.zoho.writer.conversion.mswModel.word.smartArts.MSStyleDef
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.conversion.utils.msHorzAlignToZWHorzAlign
import com.zoho.writer.conversion.utils.msVertAlignToZWVertAlign
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWNonVisualDrawingProps
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeContainerDim
import com.zoho.writer.docTree.styles.ZWShapeContentParagraph
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeNonVisualShapeProps
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeTextBody
import com.zoho.writer.docTree.styles.ZWShapeTextBodyParaStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortion
import com.zoho.writer.docTree.styles.ZWShapeTransformProps

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Top-level orchestrator for SmartArt diagram rendering (PATH A).
 *
 * Resolves the diagram parts from the ZIP, builds the ZWGroupShape tree
 * (parent GroupShape + child ZWShapeData per drawing shape), resolves
 * model-based colors, and positions the parent GroupShape from its
 * Anchor/Inline drawing child.
 *
 * Returns the populated [ZWGroupShape] for attachment to the paragraph,
 * or null if the drawing cannot be resolved or processing fails.
 *
 * The private inner [processNestedGroup] recursion is strictly in-memory —
 * no nested DspGroupShape is ever written to a separate ZWGroupShape node.
 */
class SmartArtPropertyFiller(private val docxToZdocObj: DocxToZdocConversion) {

    private val unzipper = docxToZdocObj.unzipper
    private val conversionLogger = docxToZdocObj.conversionLogger

    // ── Internal state built per diagram ───────────────────────────────────
    private var ptMap: Map<String, MSPt> = emptyMap()
    /**
     * These hold the current diagram's data for processShape. Each processSmartArt call overwrites
     * them, and nothing clears them on return or failure, so they keep the last diagram's values.
     */
    private var colorsDef: MSColorsDef? = null
    private var styleDef: MSStyleDef? = null

    // ── Public entry point ────────────────────────────────────────────────

    /**
     * Entry point for SmartArt processing.
     *
     * @param diagramRelIds  dm/lo/qs/cs rIds of the diagram
     * @param msDrawing      the enclosing MSDrawing (holds MSAnchor or MSInline)
     * @param msRelationships relationship container for document rels resolution
     * @param zwParagraph    the ZW paragraph to attach the GroupShape node to
     */
    suspend fun processSmartArt(
        diagramRelIds: MSDiagramRelIds,
        msDrawing: MSDrawing,
        msRelationships: MSRelationships,
        zwParagraph: ZWParagraph,
        headerFooterFileName: String,
    ): ZWGroupShape? {
        try {
            // 1. Resolve the diagram part files via rels
            val diagramParts = resolveDiagramFiles(diagramRelIds, msRelationships)

            // Build ptMap from dataModel
            ptMap = diagramParts.dataModel?.msPtLst?.msPt?.associateBy { it.modelId } ?: emptyMap()
            // When modelIds repeat in the point list, the map above keeps the last point for each
            // id.
            colorsDef = diagramParts.colorsDef
            styleDef  = diagramParts.styleDef

            val drawing = diagramParts.drawing
            // Returning here leaves the paragraph without a group shape, even when the data,
            // colors or style parts resolved.
            if (drawing == null) {
                conversionLogger.printInfo("SmartArt: drawing*.xml not resolved — PATH A unavailable, skipping")
                return null
            }

            // 2. Extract parent container dimensions from MSExtent
            val msDrawingChild = msDrawing.msDrawingChild
            val parentExtent = msDrawingChild.msExtent
            // A missing extent or dimension gives 0, so the group is still created, with zero
            // size.
            val parentZWShapeWidth = parentExtent?.msWid?.let {
                ConvertUtil.msExtToPx(it).toFloat()
            } ?: 0f
            val parentZWShapeHeight = parentExtent?.msHt?.let {
                ConvertUtil.msExtToPx(it).toFloat()
            } ?: 0f

            // 3. Build the ZWGroupShapeData tree
            val groupShapeData = buildGroupShapeFromDrawing(
                drawing = drawing,
                parentZWShapeWidth  = parentZWShapeWidth,
                parentZWShapeHeight = parentZWShapeHeight,
            )

            // 4. Derive wrap type from MSAnchor
            val wrapType = if (msDrawingChild is MSAnchor) deriveWrapType(msDrawingChild) else null

            // 5. Create the parent ZWGroupShape node
            val zwGroupShape = zwParagraph.createGroupShape(
                parentZWShapeWidth,
                parentZWShapeHeight,
                "px",
                groupShapeData,
                wrapType,
            )

            // 6. Position the parent GroupShape
            setParentPosition(msDrawingChild, zwGroupShape.style)

            return zwGroupShape

        } catch (e: Exception) {
            // Any failure while building drops the whole diagram, and the error is logged with
            // null returned.
            conversionLogger.printError("SmartArt: processSmartArt failed: ${e.message}", e)
            return null
        }
    }

    // ── Diagram file resolution ───────────────────────────────────────────

    data class SmartArtDiagramParts(
        val dataModel: MSDataModel?,
        val layoutDef: MSLayoutDef?,
        val colorsDef: MSColorsDef?,
        val styleDef:  MSStyleDef?,
        val drawing:   MSDiagramDrawing?,
    )

    private suspend fun resolveDiagramFiles(
        diagramRelIds: MSDiagramRelIds,
        msRelationships: MSRelationships,
    ): SmartArtDiagramParts {
        /**
         * Each part resolves on its own. A failing lookup gives null instead of aborting the
         * diagram.
         */
        val dataModel  = runCatching { unzipper.getDiagramDataByRid(diagramRelIds.dm, msRelationships) }.getOrNull()
        val layoutDef  = runCatching { unzipper.getDiagramLayoutByRid(diagramRelIds.lo, msRelationships) }.getOrNull()
        val colorsDef  = runCatching { unzipper.getDiagramColorsByRid(diagramRelIds.cs, msRelationships) }.getOrNull()
        val styleDef   = runCatching { unzipper.getDiagramStyleByRid(diagramRelIds.qs, msRelationships) }.getOrNull()

        // Resolve drawing*.xml via the r:dm target filename, with an rId-offset fallback
        val drawing    = resolveDiagramDrawing(diagramRelIds, msRelationships)

        return SmartArtDiagramParts(dataModel, layoutDef, colorsDef, styleDef, drawing)
    }

    /**
     * Resolves drawing*.xml for the SmartArt diagram.
     * Tries:
     *  1. the diagramDrawing rel whose target is drawingN.xml, with N taken from the r:dm target
     *  2. the rId directly following the colors (cs) rId
     */
    private suspend fun resolveDiagramDrawing(
        diagramRelIds: MSDiagramRelIds,
        msRelationships: MSRelationships,
    ): MSDiagramDrawing? {
        // Both lookups are already wrapped in runCatching, so this catch covers the relationship
        // scan.
        try {
            // Primary: derive N from the numeric suffix of the r:dm target (e.g. data4.xml → "4"),
            // then find the diagramDrawing rel whose target contains "drawing{N}.xml".
            val dmRel        = msRelationships.msRelationship.firstOrNull { it.msId == diagramRelIds.dm }
            val dmTarget     = dmRel?.msTarget ?: ""
            // Takes the digits just before a lowercase ".xml" at the end of the target, so
            // "diagrams/data4.xml" gives "4". A target without such digits, or no dm relationship
            // at all, goes straight to the fallback.
            val containerNum = Regex("""(\d+)\.xml$""").find(dmTarget)?.groupValues?.get(1)
            if (containerNum != null) {
                // The first matching relationship wins, and "drawing4.xml" may appear anywhere in
                // the target path, in any case.
                val drawingRel = msRelationships.msRelationship.firstOrNull { rel ->
                    rel.msType?.contains("diagramDrawing", ignoreCase = true) == true &&
                    rel.msTarget?.contains("drawing${containerNum}.xml", ignoreCase = true) == true
                }
                if (drawingRel?.msId != null) {
                    val resolved = runCatching {
                        unzipper.getDiagramDrawingByRid(drawingRel.msId!!, msRelationships)
                    }.getOrNull()
                    if (resolved != null) return resolved
                }
            }

            // Fallback: the rId right after the colors rId.
            val csIndex = diagramRelIds.cs.removePrefix("rId").toIntOrNull()
            if (csIndex != null) {
                // For cs = "rId7" this tries "rId8". If cs is not "rId" followed by digits, this
                // step is skipped and the method returns null.
                val offsetRid  = "rId${csIndex + 1}"
                val resolved   = runCatching { unzipper.getDiagramDrawingByRid(offsetRid, msRelationships) }.getOrNull()
                if (resolved != null) return resolved
            }

            conversionLogger.printInfo("SmartArt: could not resolve drawing*.xml via any method")
            return null
        } catch (e: Exception) {
            conversionLogger.printError("SmartArt: resolveDiagramDrawing failed: ${e.message}", e)
            return null
        }
    }

    // ── ZWGroupShapeData construction ─────────────────────────────────────

    private fun buildGroupShapeFromDrawing(
        drawing: MSDiagramDrawing,
        parentZWShapeWidth: Float,
        parentZWShapeHeight: Float,
    ): ZWGroupShapeData {
        // Builds the top-level group data from the diagram's shape tree. The group sits at the
        // origin with a child coordinate space equal to its own size, so child positions map one
        // to one in px.
        val groupShapeData = ZWGroupShapeData.getDefault()
        groupShapeData.userGroup = true
        // The container spans the full parent size.
        groupShapeData.containerDim = ZWShapeContainerDim(parentZWShapeWidth, parentZWShapeHeight)

        val groupTransformProps = ZWShapeTransformProps(
            rotate     = 0,
            flipHorizontal      = false,
            flipVertical      = false,
            dimension  = ZWShapeDimensions(parentZWShapeWidth, parentZWShapeHeight),
            position   = ZWShapePosition(0f, 0f),
            chDimension = ZWShapeDimensions(parentZWShapeWidth, parentZWShapeHeight),
            chPosition  = ZWShapePosition(0f, 0f),
            rotateAngle    = 0f,
        )
        // The transform is carried only in properties, and the direct field is cleared.
        groupShapeData.transformProperties = null
        groupShapeData.properties = ZWShapeProps(transformProperties = groupTransformProps)

        val dspSpTree = drawing.msDspSpTree
        // All direct shapes are added before any nested group. The children therefore come out as
        // all shapes, then all groups, whatever their order in the drawing.
        dspSpTree.shapes?.forEach { child ->
            processShape(
                shape               = child,
                parentZWShapeWidth  = parentZWShapeWidth,
                parentZWShapeHeight = parentZWShapeHeight,
            ).forEach { emitted ->
                groupShapeData.addChildShapeData(emitted)
            }
        }
        dspSpTree.groupShapes?.forEach { nested ->
            groupShapeData.addChildShapeData(
                processNestedGroup(
                    nestedGroup         = nested,
                    parentContainerWidth  = parentZWShapeWidth,
                    parentContainerHeight = parentZWShapeHeight,
                ),
            )
        }

        return groupShapeData
    }

    /**
     * Recursively builds a [ZWGroupShapeData] for a nested [MSDspGroupShape].
     * All input data is consumed in-memory and discarded — only the assembled
     * ZWShapeData tree is returned. No separate ZWGroupShape node is written.
     *
     * [parentContainerWidth] and [parentContainerHeight] are the PX dimensions
     * of the direct parent container (top-level GroupShape or an enclosing nested
     * group). They are used as fallbacks when the group's own mapped transform
     * carries no dimension.
     */
    private fun processNestedGroup(
        nestedGroup: MSDspGroupShape,
        parentContainerWidth: Float,
        parentContainerHeight: Float,
    ): ZWGroupShapeData {
        val groupShapeData = ZWGroupShapeData.getDefault()

        val shapeMapper = SmartArtShapeMapper(docxToZdocObj)
        shapeMapper.mapGrpSpPrTransform(
            nestedGroup.grpSpPr,
            groupShapeData,
            parentContainerWidth,
            parentContainerHeight,
        )

        // Use the group's own resolved dimensions as the container for all its children.
        val groupWidth  = groupShapeData.transformProperties?.dimension?.width  ?: parentContainerWidth
        val groupHeight = groupShapeData.transformProperties?.dimension?.height ?: parentContainerHeight

        nestedGroup.shapes?.forEach { child ->
            processShape(
                shape               = child,
                parentZWShapeWidth  = groupWidth,
                parentZWShapeHeight = groupHeight,
            ).forEach { emitted ->
                groupShapeData.addChildShapeData(emitted)
            }
        }
        nestedGroup.groupShapes?.forEach { deeper ->
            groupShapeData.addChildShapeData(
                processNestedGroup(
                    nestedGroup           = deeper,
                    parentContainerWidth  = groupWidth,
                    parentContainerHeight = groupHeight,
                ),
            )
        }

        return groupShapeData
    }

    // ── Shape processing ──────────────────────────────────────────────────

    /**
     * Processes a single [MSDspShape] and returns the resulting [ZWShapeData]
     * object(s).
     *
     * Standard shapes yield exactly one entry.
     * Shapes with a dsp:txXfrm yield two entries in order: the background/border
     * shape first, then the text-rect shape on top.
     */
    private fun processShape(
        shape: MSDspShape,
        parentZWShapeWidth: Float,
        parentZWShapeHeight: Float,
    ): List<ZWShapeData> {
        // Holds one entry for a standard shape and two for a shape with a txXfrm.
        val result = mutableListOf<ZWShapeData>()

        val shapeData = ZWShapeData.getDefault()
        shapeData.nonVisualShapeProps = mapNonVisualProps(shape.nvSpPr)

        val shapeMapper = SmartArtShapeMapper(docxToZdocObj)
        shapeMapper.mapSpPr(
            shape.spPr,
            shapeData,
            parentZWShapeWidth,
            parentZWShapeHeight,
        )
        shapeData.themeReference = shapeMapper.mapShapeStyle(
            shape.style,
            shape.useBgFill,
        )

        val textMapper = SmartArtTextMapper(docxToZdocObj, shapeMapper)
        val mappedTextBody = textMapper.mapTextBody(shape.txBody, shape.style)

        // Treat a text body without paragraphs as absent so the empty-text-body
        // fallback is used instead.
        val textBody = mappedTextBody
            ?.takeIf { zw -> zw.shapeTextParas?.isNotEmpty() == true }

        val resolver = SmartArtColorResolver(shapeMapper)

        if (shape.txXfrm != null) {
            // ── Background/border/fill shape ──────────────────────────
            shapeData.textBody = null
            resolver.resolveAndApplyColors(
                shapeData,
                shape.modelId,
                ptMap,
                colorsDef,
                styleDef,
            )
            // Runs after color resolution, so a:noFill is the last write to the fill.
            if (shape.spPr?.noFill != null) {
                shapeData.properties?.fill = ZWShapeFill.getDefault()
            }
            result.add(shapeData)

            // ── Text-rect shape (child dsp:txXfrm) ───────────────────
            val textShapeData = ZWShapeData.getDefault()
            // Both entries are built from the same nvSpPr. A nonzero id is therefore shared by the
            // background and the text shape, while an id of 0 gives each its own random UUID.
            textShapeData.nonVisualShapeProps = mapNonVisualProps(shape.nvSpPr)
            val txMapper = SmartArtShapeMapper(docxToZdocObj)
            txMapper.mapTextRectShape(
                shape.txXfrm,
                textShapeData,
                parentZWShapeWidth,
                parentZWShapeHeight,
            )
            // The text rect carries only the txXfrm rotation; add the shape's own
            // a:xfrm rotation so the text turns with the shape.
            val shapeRotDeg = shape.spPr?.msXfrm?.rotate?.let { it.toFloat() / 60000f } ?: 0f
            // The a:xfrm rot value counts 60000ths of a degree, so 5400000 gives 90. Added to a
            // txXfrm angle of -90, the sum is 0 and the text sits upright while the shape is
            // turned.
            val txRotDeg    = textShapeData.properties?.transformProperties?.rotateAngle ?: 0f
            val combinedRotDeg = shapeRotDeg + txRotDeg
            // rotate keeps only the whole degrees of the sum, while rotateAngle keeps the
            // fraction; 37.5 is stored as 37 and 37.5.
            textShapeData.properties?.transformProperties?.rotate      = combinedRotDeg.toInt()
            textShapeData.properties?.transformProperties?.rotateAngle = combinedRotDeg
            textShapeData.themeReference = shapeMapper.mapShapeStyle(
                shape.style,
                shape.useBgFill,
            )
            // Always assign a textBody on the text-rect element; empty shapes get a
            // synthetic body with a single empty portion.
            textShapeData.textBody = textBody ?: createEmptyTextBody(shape.style, textMapper)
            // The text shape uses the modelId of the background shape, so both look up the same
            // point in ptMap.
            SmartArtColorResolver(shapeMapper).resolveAndApplyColors(
                textShapeData,
                shape.modelId,
                ptMap,
                colorsDef,
                styleDef,
            )
            // Clear fill — the text-rect shape must be invisible; only the text shows.
            textShapeData.properties?.fill = ZWShapeFill.getDefault()
            result.add(textShapeData)

        } else {
            // ── Standard shape ────────────────────────────────────────────
            // Always assign a textBody; empty shapes get a synthetic body.
            shapeData.textBody = textBody ?: createEmptyTextBody(shape.style, textMapper)
            resolver.resolveAndApplyColors(
                shapeData,
                shape.modelId,
                ptMap,
                colorsDef,
                styleDef,
            )
            if (shape.spPr?.noFill != null) {
                shapeData.properties?.fill = ZWShapeFill.getDefault()
            }
            result.add(shapeData)
        }

        return result
    }

    /**
     * Builds a minimal [ZWShapeTextBody] holding one paragraph with a single empty portion.
     *
     * The portion props and the paragraph's default portion props are resolved from
     * [shapeStyle] via [SmartArtTextMapper.resolveMandatoryPortionProps].
     */
    private fun createEmptyTextBody(shapeStyle: MSShapeStyle?, textMapper: SmartArtTextMapper): ZWShapeTextBody {
        val defPrProps = textMapper.resolveMandatoryPortionProps(null, null, null, null, shapeStyle)
        // A single empty portion carrying the same derived props.
        val emptyPortion = ZWShapeTextBodyPortion().apply {
            props = textMapper.resolveMandatoryPortionProps(null, null, null, null, shapeStyle)
        }
        val emptyPara    = ZWShapeContentParagraph().apply {
            this.style = ZWShapeTextBodyParaStyle().apply { this.defPrProps = defPrProps }
            portions   = mutableListOf(emptyPortion)
        }
        return ZWShapeTextBody(null, null, mutableListOf(emptyPara))
    }

    // ── Non-visual props mapping ──────────────────────────────────────────

    @OptIn(ExperimentalUuidApi::class)
    private fun mapNonVisualProps(nvSpPr: MSDspShapeNonVisual): ZWShapeNonVisualShapeProps {
        // Maps cNvPr to non-visual props. The name, descr, title and hidden values pass through
        // unchanged.
        val cNvProps = nvSpPr.msCNvPr
        // An id of 0 means none was set, so a random UUID is used instead;
        // other ids are written as unsigned numbers.
        val spPeId = if (cNvProps.id == 0u)
            Uuid.random().toString()
        else
            cNvProps.id.toString()
        return ZWShapeNonVisualShapeProps(
            ZWNonVisualDrawingProps(
                spPeId,
                cNvProps.name,
                cNvProps.descr,
                cNvProps.title,
                cNvProps.hidden,
            ),
        )
    }

    // ── Wrap type derivation ─────────────────────────────────────────────

    private fun deriveWrapType(msAnchor: MSAnchor): ZWWrapType {
        // Only wrapNone and wrapSquare yield distinct types. Tight, through, topAndBottom and an
        // anchor with no wrap element all give front. With wrapNone, behindDoc must read true to
        // give behind.
        if (msAnchor.msWrapNone != null) {
            return if (msAnchor.behindDoc?.let { it.msBooleanCheck() } == true)
                ZWWrapType.behind else ZWWrapType.front
        }
        if (msAnchor.msWrapSquare != null)         return ZWWrapType.square
        if (msAnchor.msWrapTight != null)           return ZWWrapType.front
        if (msAnchor.msWrapThrough != null)         return ZWWrapType.front
        if (msAnchor.msWrapTopAndBottom != null)    return ZWWrapType.front
        return ZWWrapType.front
    }

    // ── Parent GroupShape positioning ─────────────────────────────────────

    private fun setParentPosition(
        msDrawingChild: MSDrawingChild,
        zwGroupShapeStyle: ZWGroupShapeStyle,
    ) {
        // Only an MSAnchor gets margins and positions. An inline child only loses its wrap type,
        // and any other child type leaves the style unchanged.
        if (msDrawingChild is MSAnchor) {
            // These are kept in raw EMU so the square-wrap offsets below can subtract them before
            // the px conversion.
            var currentMarginLeft = 0L
            var currentMarginTop  = 0L
            try {
                // A zero or negative distance leaves the existing margin untouched.
                msDrawingChild.msDistB?.takeIf { it > 0 }?.let {
                    zwGroupShapeStyle.setMarginBottom(ConvertUtil.emuToInches(it))
                }
                msDrawingChild.msDistL?.takeIf { it > 0 }?.let {
                    zwGroupShapeStyle.setMarginLeft(ConvertUtil.emuToInches(it))
                    currentMarginLeft = it
                }
                msDrawingChild.msDistR?.takeIf { it > 0 }?.let {
                    zwGroupShapeStyle.setMarginRight(ConvertUtil.emuToInches(it))
                }
                msDrawingChild.msDistT?.takeIf { it > 0 }?.let {
                    zwGroupShapeStyle.setMarginTop(ConvertUtil.emuToInches(it))
                    currentMarginTop = it
                }

                // This is the same wrap type passed at node creation. It is needed here to choose
                // between the square-wrap offset rules and the plain offset rules.
                val wrapType = deriveWrapType(msDrawingChild)

                // AlternateContent percentage positions
                msDrawingChild.msAlternateContent?.forEach { contents ->
                    contents.msChoice.msPositionH?.let { posH ->
                        posH.msPercentagePositionH?.let { pct ->
                            val percentage = pct.value
                            // The percentage is stored in thousandths of a percent, so 25000
                            // becomes 25. A missing relativeFrom sets positionH to null. An offset
                            // or align in the anchor's own positionH, handled below, overwrites
                            // this value.
                            zwGroupShapeStyle.positionH =
                                posH.relativeFrom?.let { rel ->
                                    ZWPositionH(percentage / 1000f, rel.lowercase(), "relative")
                                }
                            // marginAdded is set only for square wrap.
                            if (wrapType == ZWWrapType.square) zwGroupShapeStyle.marginAdded = true
                            zwGroupShapeStyle.wrapType = wrapType
                        }
                    }
                    contents.msChoice.msPositionV?.let { posV ->
                        posV.msPercentagePositionV?.let { pct ->
                            val percentage = pct.value
                            // Uses the same scaling as above, so 50000 becomes 50. An offset or
                            // align in the anchor's positionV below overwrites this value.
                            zwGroupShapeStyle.positionV =
                                posV.relativeFrom?.let { rel ->
                                    ZWPositionV(null, rel.lowercase(), "relative", percentage / 1000f)
                                }
                        }
                    }
                }

                // Horizontal absolute/align position
                msDrawingChild.msPositionH?.let { posH ->
                    var posX: Float? = null
                    var relativeTo: String? = posH.relativeFrom?.lowercase()
                    posH.msPositionOffset?.let { emuVal ->
                        if (wrapType == ZWWrapType.square) {
                            if (posH.relativeFrom == "column") {
                                // Under square wrap, the offset is counted from the left wrap
                                // distance. An offset of 914400 EMU with distL 114300 converts
                                // 800100 EMU. The difference is narrowed to Int before conversion.
                                posX = ConvertUtil.emuToPx((emuVal.value - currentMarginLeft).toInt()).toFloat()
                            } else {
                                // Square wrap against any other reference is pinned to the left
                                // edge of the column.
                                posX = 0f; relativeTo = "column"
                            }
                        } else {
                            // Other wrap types take the raw offset, and the wrap distance is not
                            // subtracted.
                            posX = ConvertUtil.emuToPx(emuVal.value).toFloat()
                        }
                        // Outside square wrap, a missing relativeFrom clears positionH, including
                        // any percentage position set above.
                        zwGroupShapeStyle.positionH = relativeTo?.let { ZWPositionH(posX, it, "absolute") }
                    }
                    // This is checked after the offset, so an align value replaces an offset
                    // position when both are present.
                    posH.msAlign?.let { alignVal ->
                        zwGroupShapeStyle.positionH =
                            posH.relativeFrom?.let { rel ->
                                ZWPositionH(null, rel.lowercase(), "align",
                                    alignVal.value.msHorzAlignToZWHorzAlign().name)
                            }
                    }
                    // Runs whenever the anchor has a positionH, even one with neither an offset
                    // nor an align.
                    if (wrapType == ZWWrapType.square) zwGroupShapeStyle.marginAdded = true
                    zwGroupShapeStyle.wrapType = wrapType
                }

                // Vertical absolute/align position
                msDrawingChild.msPositionV?.let { posV ->
                    posV.msPositionOffset?.let { emuVal ->
                        var posY: Float? = null
                        var relativeTo: String? = posV.relativeFrom?.lowercase()
                        // Mirrors the horizontal rule. Square wrap against a paragraph subtracts
                        // the top wrap distance, and any other reference is pinned to the top of
                        // the paragraph at 0.
                        if (wrapType == ZWWrapType.square) {
                            if (relativeTo == "paragraph") {
                                posY = ConvertUtil.emuToPx((emuVal.value - currentMarginTop).toInt()).toFloat()
                            } else {
                                posY = 0f; relativeTo = "paragraph"
                            }
                        } else {
                            posY = ConvertUtil.emuToPx(emuVal.value).toFloat()
                        }
                        zwGroupShapeStyle.positionV = relativeTo?.let { ZWPositionV(null, it, "absolute", posY) }
                    }
                    // As in the horizontal case, align replaces any offset position set just
                    // above.
                    posV.msAlign?.let { alignVal ->
                        zwGroupShapeStyle.positionV =
                            posV.relativeFrom?.let { rel ->
                                ZWPositionV(
                                    alignVal.value.msVertAlignToZWVertAlign().name,
                                    rel.lowercase(), "align")
                            }
                    }
                }

                // The vertical block never sets wrapType, so an anchor without a positionH gets it
                // here.
                if (zwGroupShapeStyle.wrapType == null) zwGroupShapeStyle.wrapType = wrapType
                conversionLogger.printInfo("SmartArt: parent GroupShape position set — wrapType=$wrapType")

            } catch (e: Exception) {
                // Margins and positions written before the failure stay on the style.
                conversionLogger.printError("SmartArt: setParentPosition failed: ${e.message}", e)
            }
        } else if (msDrawingChild is MSInline) {
            // Inline — remove wrap type so the group renders in-flow
            zwGroupShapeStyle.wrapType = null
        }
    }
}
