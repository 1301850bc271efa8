/*
 * Maps DrawingML shape properties from the parsed DOCX SmartArt model into Writer's ZW shape
 * objects. The entry points mapSpPr, mapGrpSpPrTransform and mapTextRectShape write into a
 * ZWShapeData or ZWGroupShapeData that the caller passes in. They hand the work to mapTransform,
 * mapGeometry, mapFill, mapStroke and mapEffects, whose colour branches all pass through one
 * family of mappers and share buildColorTweaks. Scheme colours used in fills and gradient stops
 * are also resolved to concrete RGB against the document theme, which is read lazily. Lengths
 * arrive in EMU and are divided by 9525 to get pixels, angles are divided by 60000 to get degrees,
 * and percentages are divided by 100000 to get fractions.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers.smartArts

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSBlipFill
import com.zoho.writer.conversion.mswModel.word.MSCustGeom
import com.zoho.writer.conversion.mswModel.word.MSGrpSpPr
import com.zoho.writer.conversion.mswModel.word.MSLineEndProperties
import com.zoho.writer.conversion.mswModel.word.MSLn
import com.zoho.writer.conversion.mswModel.word.MSPath2DArcTo
import com.zoho.writer.conversion.mswModel.word.MSPath2DClose
import com.zoho.writer.conversion.mswModel.word.MSPath2DCubicBezTo
import com.zoho.writer.conversion.mswModel.word.MSPath2DLineTo
import com.zoho.writer.conversion.mswModel.word.MSPath2DMoveTo
import com.zoho.writer.conversion.mswModel.word.MSPath2DQuadBezTo
import com.zoho.writer.conversion.mswModel.word.MSPrstGeom
import com.zoho.writer.conversion.mswModel.word.MSSpPR
import com.zoho.writer.conversion.mswModel.word.MSVal
import com.zoho.writer.conversion.mswModel.word.MSXfrm
import com.zoho.writer.conversion.mswModel.word.smartArts.MSFontReference
import com.zoho.writer.conversion.mswModel.word.smartArts.MSShapeStyle
import com.zoho.writer.conversion.mswModel.word.smartArts.MSStyleReference
import com.zoho.writer.conversion.mswModel.word.theme.Gs
import com.zoho.writer.conversion.mswModel.word.theme.MSEffectLst
import com.zoho.writer.conversion.mswModel.word.theme.MSGradFill
import com.zoho.writer.conversion.mswModel.word.theme.MSHslClr
import com.zoho.writer.conversion.mswModel.word.theme.MSInnerShdw
import com.zoho.writer.conversion.mswModel.word.theme.MSOuterShdw
import com.zoho.writer.conversion.mswModel.word.theme.MSPrstClr
import com.zoho.writer.conversion.mswModel.word.theme.MSPrstShdw
import com.zoho.writer.conversion.mswModel.word.theme.MSReflection
import com.zoho.writer.conversion.mswModel.word.theme.MSSchemeClr
import com.zoho.writer.conversion.mswModel.word.theme.MSScrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSysClr
import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.docTree.styles.ZWShapeContainerDim
import com.zoho.writer.docTree.styles.ZWShapeCustomGeomPath
import com.zoho.writer.docTree.styles.ZWShapeCustomGeometry
import com.zoho.writer.docTree.styles.ZWShapeCustomPathEllipticalArc
import com.zoho.writer.docTree.styles.ZWShapeCustomPathObject
import com.zoho.writer.docTree.styles.ZWShapeCustomPathPoint
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapeEffectReflection
import com.zoho.writer.docTree.styles.ZWShapeEffectShadow
import com.zoho.writer.docTree.styles.ZWShapeEffectShadowType
import com.zoho.writer.docTree.styles.ZWShapeEffects
import com.zoho.writer.docTree.styles.ZWShapeEffectsDistance
import com.zoho.writer.docTree.styles.ZWShapeEffectsScale
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillHSLTweak
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeFontReference
import com.zoho.writer.docTree.styles.ZWShapeFontReferenceType
import com.zoho.writer.docTree.styles.ZWShapeGeometry
import com.zoho.writer.docTree.styles.ZWShapeGeometryPreset
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapeGradientFill
import com.zoho.writer.docTree.styles.ZWShapeGradientFillStop
import com.zoho.writer.docTree.styles.ZWShapeGradientFillType
import com.zoho.writer.docTree.styles.ZWShapeGradientOffset
import com.zoho.writer.docTree.styles.ZWShapeGradientProperties
import com.zoho.writer.docTree.styles.ZWShapePictFillTweak
import com.zoho.writer.docTree.styles.ZWShapePictFillTweakMode
import com.zoho.writer.docTree.styles.ZWShapePictFillValue
import com.zoho.writer.docTree.styles.ZWShapePictFillValueType
import com.zoho.writer.docTree.styles.ZWShapePictureFill
import com.zoho.writer.docTree.styles.ZWShapePictureFillType
import com.zoho.writer.docTree.styles.ZWShapePictureFillTypes
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeReference
import com.zoho.writer.docTree.styles.ZWShapeReferenceType
import com.zoho.writer.docTree.styles.ZWShapeReflectionRange
import com.zoho.writer.docTree.styles.ZWShapeShadowBlur
import com.zoho.writer.docTree.styles.ZWShapeShadowSkew
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeSolidFillHSBModel
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeStrokeCapType
import com.zoho.writer.docTree.styles.ZWShapeStrokeJoinType
import com.zoho.writer.docTree.styles.ZWShapeStrokeMarker
import com.zoho.writer.docTree.styles.ZWShapeStrokePosition
import com.zoho.writer.docTree.styles.ZWShapeStrokeType
import com.zoho.writer.docTree.styles.ZWShapeThemeReference
import com.zoho.writer.docTree.styles.ZWShapeTransformProps

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Holds no state of its own beyond the logger and the lazy theme handle, so one instance can map
 * any number of shapes. Each public map method returns fresh objects or overwrites fields on the
 * target it is given.
 */
class SmartArtShapeMapper(private val docxToZdocObj: DocxToZdocConversion) {
    private val conversionLogger = docxToZdocObj.conversionLogger
    /**
     * Lazy, so creating the mapper does not touch zwDocument.style.theme. The theme colours are
     * first read on the first scheme-colour RGB lookup or the first resolveThemeDk1Fill call,
     * which must therefore run after the theme has been filled.
     */
    private val zwThemeColor by lazy { docxToZdocObj.zwDocument.style.theme.color }

    /**
     * Fills one SmartArt shape from its spPr. spPr may be null: every sub-mapper then returns its
     * own empty or default result (null transform, geometry and stroke, default fill, null
     * effects). The container size is stored alongside so that later layout can relate the shape's
     * pixel geometry to its parent.
     */
    public fun mapSpPr(spPr: MSSpPR?, shapeData: ZWShapeData, parentContainerWidth: Float, parentContainerHeight: Float) {
        val xfrm = spPr?.msXfrm
        val transformProperties = mapTransform(xfrm)
        // The top-level transformProperties field of shapeData is set to null. The mapped
        // transform travels inside properties instead.
        val shapeTransformProperties = null
        shapeData.transformProperties = shapeTransformProperties
        val geometry = mapGeometry(spPr)
        val fill = mapFill(spPr)
        val stroke = mapStroke(spPr?.msLn)
        val effects = mapEffects(spPr?.msEffectLst)

        // ZWShapeProps bundles the five mapped parts. Any of them except fill may be null here,
        // because mapFill is the only one that substitutes a default.
        val properties = ZWShapeProps(
            transformProperties = transformProperties,
            fill = fill,
            stroke = stroke,
            geometry = geometry,
            effects = effects
        )
        shapeData.properties = properties

        val shapeDataContainerDim = ZWShapeContainerDim(
            width = parentContainerWidth,
            height = parentContainerHeight
        )
        shapeData.containerDim = shapeDataContainerDim
    }

    /**
     * Unlike mapSpPr, a missing or empty group xfrm is replaced by
     * ZWShapeTransformProps.getDefault(), so a group always carries a non-null transform inside
     * properties. Only the transform is mapped for groups; fill, stroke, geometry and effects are
     * left unset.
     */
    public fun mapGrpSpPrTransform(grpSpPr: MSGrpSpPr?, groupData: ZWGroupShapeData, parentContainerWidth: Float, parentContainerHeight: Float) {
        val xfrm = grpSpPr?.msXfrm
        val transform = mapTransform(xfrm) ?: ZWShapeTransformProps.getDefault()
        groupData.transformProperties = null
        val props = ZWShapeProps(transformProperties = transform)
        groupData.properties = props
        groupData.containerDim = ZWShapeContainerDim(width = parentContainerWidth, height = parentContainerHeight)
    }

    /**
     * Builds the invisible text box of a SmartArt node from its txXfrm. It is a plain RECT with a
     * default fill and a zero-width stroke, so only its position and size matter. If txXfrm is
     * null, the transform inside properties stays null and no default transform is substituted.
     */
    public fun mapTextRectShape(txXfrm: MSXfrm?, shapeData: ZWShapeData, parentContainerWidth: Float, parentContainerHeight: Float) {
        val transform = mapTransform(txXfrm)
        shapeData.transformProperties = null

        val geometry = ZWShapeGeometry(
            type = ZWShapeGeometryType.Preset.value,
            preset = ZWShapeGeometryPreset(type = "RECT")
        )

        val fill = ZWShapeFill.getDefault()
        val stroke = ZWShapeStroke(width = 0f, fill = ZWShapeFill.getDefault())

        val props = ZWShapeProps(
            transformProperties = transform,
            fill = fill,
            stroke = stroke,
            geometry = geometry
        )
        shapeData.properties = props

        shapeData.containerDim = ZWShapeContainerDim(
            width = parentContainerWidth,
            height = parentContainerHeight
        )
    }

    /**
     * Converts the shape's style element into theme references, with line and fill references
     * going through mapStyleReference and the font reference going through mapFontReference.
     * useBgFill is passed through unchanged, so null means the caller did not decide.
     */
    fun mapShapeStyle(style: MSShapeStyle?, useBgFill: Boolean? = null): ZWShapeThemeReference? {
        if (style == null) return null
        val linePresets = mapStyleReference(style.msLnRef)
        val fillPresets = mapStyleReference(style.msFillRef)
        val fontReferences = mapFontReference(style.msFontRef)
        return ZWShapeThemeReference(
            fillReference = fillPresets,
            strokeReference = linePresets,
            fontReference = fontReferences,
            isBackGroundFillEnabled = useBgFill
        )
    }

    /**
     * Returns null for a missing xfrm. Each of the four box sub-objects is built only when at
     * least one of its two coordinates is present, and a missing coordinate stays null inside it.
     * Offsets and extents go from EMU to px: an ext cx of 952500 becomes 100f.
     */
    fun mapTransform(xfrm: MSXfrm?): ZWShapeTransformProps? {
        if (xfrm == null) return null

        // rotate and rotateAngle come from the same attribute but differ in precision. With rot =
        // 1234567, rotate is truncated by toInt to 20 degrees, while rotateAngle keeps 20.576
        // degrees. The chOff/chExt values are the child coordinate space of a group and are
        // converted like the outer box.
        return ZWShapeTransformProps(
            rotate = xfrm.rotate?.let { (it / 60000.0).toInt() },
            flipHorizontal = xfrm.flipH,
            flipVertical = xfrm.flipV,
            dimension = if (xfrm.msExt?.msCx != null || xfrm.msExt?.msCy != null)
                ZWShapeDimensions(height = xfrm.msExt?.msCy?.let { (it / 9525.0).toFloat() }, width = xfrm.msExt?.msCx?.let { (it / 9525.0).toFloat() })
            else null,
            position = if (xfrm.msOff?.msX != null || xfrm.msOff?.msY != null)
                ZWShapePosition(left = xfrm.msOff?.msX?.let { (it / 9525.0).toFloat() }, top = xfrm.msOff?.msY?.let { (it / 9525.0).toFloat() })
            else null,
            chDimension = if (xfrm.msChExt?.msCx != null || xfrm.msChExt?.msCy != null)
                ZWShapeDimensions(height = xfrm.msChExt?.msCy?.let { (it / 9525.0).toFloat() }, width = xfrm.msChExt?.msCx?.let { (it / 9525.0).toFloat() })
            else null,
            chPosition = if (xfrm.msChOff?.msX != null || xfrm.msChOff?.msY != null)
                ZWShapePosition(left = xfrm.msChOff?.msX?.let { (it / 9525.0).toFloat() }, top = xfrm.msChOff?.msY?.let { (it / 9525.0).toFloat() })
            else null,
            rotateAngle = xfrm.rotate?.let { (it / 60000.0).toFloat() }
        )
    }

    /**
     * Preset geometry takes precedence over custom geometry when both are present. If spPr has
     * neither, the result is null and the shape carries no geometry.
     */
    fun mapGeometry(spPr: MSSpPR?): ZWShapeGeometry? {
        if (spPr == null) return null
        return when {
            spPr.msPrstGeom != null -> mapPresetGeometry(spPr.msPrstGeom)
            spPr.msCustGeom != null -> {
                val xfrm = spPr.msXfrm
                // These fallbacks stay in raw EMU and are not converted to px. They are used only
                // when a path has no w or h of its own, so the path coordinates and the fallback
                // size are then in the same EMU space.
                val extCx = xfrm?.msExt?.msCx?.toFloat() ?: 0f
                val extCy = xfrm?.msExt?.msCy?.toFloat() ?: 0f
                mapCustomGeometry(spPr.msCustGeom, extCx, extCy)
            }
            else -> null
        }
    }

    /**
     * Translates a DrawingML preset name into the ZW preset type and converts its adjust values
     * into a list of modifiers. A prstGeom without a prst name becomes a plain RECT with no
     * modifiers.
     */
    private fun mapPresetGeometry(prstGeom: MSPrstGeom?): ZWShapeGeometry? {
        if (prstGeom == null) return null
        val prst = prstGeom.msPrst ?: return ZWShapeGeometry(
            type = ZWShapeGeometryType.Preset.value,
            preset = ZWShapeGeometryPreset(type = "RECT")
        )
        // Unknown preset names are logged and drawn as RECT. Modifier parsing below still runs
        // against the original DML name, not the fallback.
        val zwType = DML_PRESET_TO_ZW_GEOM[prst] ?: run {
            conversionLogger.printError("SmartArt: Unknown DML preset geometry '$prst' — falling back to RECT")
            "RECT"
        }

        // Only presets listed in PRESET_MODIFIER_TYPES get modifiers. For any other preset, its
        // avLst is ignored entirely and modifiers stays null.
        val guideKindMap = PRESET_MODIFIER_TYPES[prst]
        val adj = if (guideKindMap != null) {
            // Angle guides are in 60000ths of a degree; dividing by this gives radians
            val PI180_F = (60000f * 180f / Math.PI.toFloat())
            // Values are appended in the order the guides appear in avLst, not in the order of the
            // map's keys.
            val result = mutableListOf<Float>()
            prstGeom.msAvLst?.msGdList?.forEach { gd ->
                val guideName = gd.name ?: return@forEach
                // The names vf and hf are skipped before the map is looked up.
                if (guideName == "vf" || guideName == "hf") return@forEach
                val kind = guideKindMap[guideName] ?: return@forEach
                // Only literal "val N" formulas are read. For example, "val 16667" gives 16667,
                // while any computed formula fails toLongOrNull and is skipped. Each skip moves
                // later values one position forward in the list.
                val rawVal = gd.fmla?.removePrefix("val ")?.trim()?.toLongOrNull() ?: return@forEach
                // As a worked example, an 'A' guide of 5400000 (90 degrees) divided by PI180_F
                // gives about 1.5708 radians. A 'D' guide of 16667 gives 0.16667.
                val value = when (kind) {
                    'A' -> (rawVal / PI180_F)
                    'D' -> (rawVal / 100000f)
                    else -> return@forEach
                }
                result.add(value)
            }
            // For the two diagonal-corner rectangles, the collected order is swapped before
            // storing, so [adj1, adj2] becomes [adj2, adj1].
            if (prst in REVERSED_MODIFIER_SHAPES) result.reverse()
            if (prst == "teardrop") {
                // Remaps the teardrop adjustment into the 0.5..1 range, capped at 1
                for (i in result.indices) {
                    val v = result[i]
                    // As a worked example, v = 0.5 becomes 0.75 and v = 0 becomes 0.5, while any v
                    // above 1 becomes exactly 1.
                    result[i] = if (v > 1f) 1f else 0.5f + 0.5f * v
                }
            }
            // An empty list becomes null, so a preset whose guides were all skipped is stored with
            // no modifiers rather than an empty list.
            result.ifEmpty { null }
        } else {
            null
        }

        return ZWShapeGeometry(
            type = ZWShapeGeometryType.Preset.value,
            preset = ZWShapeGeometryPreset(
                type = zwType,
                modifiers = adj
            )
        )
    }

    /**
     * Converts each path2D into a ZW path of drawing commands, keeping coordinates in the path's
     * own units. extCx and extCy serve as the path size when a path omits w or h, or when they do
     * not parse as numbers.
     */
    private fun mapCustomGeometry(custGeom: MSCustGeom?, extCx: Float = 0f, extCy: Float = 0f): ZWShapeGeometry? {
        if (custGeom == null) return null

        val zwPaths = mutableListOf<ZWShapeCustomGeomPath>()

        custGeom.msPathLst?.msPaths?.forEach { path2D ->
            val pathWidth = path2D.w?.toFloatOrNull() ?: extCx
            val pathHeight = path2D.h?.toFloatOrNull() ?: extCy
            val objects = mutableListOf<ZWShapeCustomPathObject>()

            // Commands keep their file order, because each ZW path object is a step in drawing the
            // outline. Unparsable or missing point coordinates become 0f, which places that point
            // at the path origin. Command types not matched below add nothing.
            path2D.msCommands?.forEach { command ->
                when (command) {
                    is MSPath2DMoveTo -> {
                        objects.add(
                            ZWShapeCustomPathObject(
                                type = "M",
                                m = command.mspt?.let {
                                    ZWShapeCustomPathPoint(it.x?.toFloatOrNull() ?: 0f, it.y?.toFloatOrNull() ?: 0f)
                                }
                            )
                        )
                    }
                    is MSPath2DLineTo -> {
                        objects.add(
                            ZWShapeCustomPathObject(
                                type = "L",
                                l = command.mspt?.let {
                                    ZWShapeCustomPathPoint(it.x?.toFloatOrNull() ?: 0f, it.y?.toFloatOrNull() ?: 0f)
                                }
                            )
                        )
                    }
                    is MSPath2DCubicBezTo -> {
                        // Cubic and quadratic curves keep their full point lists in order (control
                        // points, then end point). A command with no points yields a CC or QC
                        // object whose list is null.
                        objects.add(
                            ZWShapeCustomPathObject(
                                type = "CC",
                                cc = command.msPts?.map {
                                    ZWShapeCustomPathPoint(it.x?.toFloatOrNull() ?: 0f, it.y?.toFloatOrNull() ?: 0f)
                                }?.toMutableList()
                            )
                        )
                    }
                    is MSPath2DQuadBezTo -> {
                        objects.add(
                            ZWShapeCustomPathObject(
                                type = "QC",
                                qc = command.msPts?.map {
                                    ZWShapeCustomPathPoint(it.x?.toFloatOrNull() ?: 0f, it.y?.toFloatOrNull() ?: 0f)
                                }?.toMutableList()
                            )
                        )
                    }
                    is MSPath2DArcTo -> {
                        // The arc radii stay in path units, while the angles go to degrees. For
                        // example, stAng 5400000 becomes 90f and swAng -2700000 becomes -45f.
                        // Missing values become 0f.
                        val wr = command.wR?.toFloatOrNull() ?: 0f
                        val hr = command.hR?.toFloatOrNull() ?: 0f
                        val stAng = (command.stAng?.toLongOrNull()?.let { it / 60000.0 })?.toFloat() ?: 0f
                        val swAng = (command.swAng?.toLongOrNull()?.let { it / 60000.0 })?.toFloat() ?: 0f
                        objects.add(
                            ZWShapeCustomPathObject(
                                type = "EA",
                                ellipticalArc = ZWShapeCustomPathEllipticalArc(
                                    xRadius = wr, yRadius = hr, stAngle = stAng, swAngle = swAng
                                )
                            )
                        )
                    }
                    is MSPath2DClose -> {
                        objects.add(
                            ZWShapeCustomPathObject(
                                type = "C",
                                c = true
                            )
                        )
                    }
                }
            }

            // Each path2D produces one ZW path, even when it has no commands, in which case
            // pathObject is empty.
            zwPaths.add(
                ZWShapeCustomGeomPath(
                    width = pathWidth,
                    height = pathHeight,
                    pathObject = objects
                )
            )
        }

        // The result is always typed Custom, even when msPathLst is absent and the path list is
        // empty.
        return ZWShapeGeometry(
            type = ZWShapeGeometryType.Custom.value,
            customGeometry = ZWShapeCustomGeometry(pathList = zwPaths)
        )
    }

    /**
     * The first fill element found decides the result, in this order: noFill, solid, gradient,
     * picture, pattern, group. No fill element, noFill, or a sub-mapper returning null all give
     * ZWShapeFill.getDefault(), so this never returns null.
     */
    fun mapFill(spPr: MSSpPR?): ZWShapeFill {
        if (spPr == null) return ZWShapeFill.getDefault()
        return when {
            spPr.noFill != null -> ZWShapeFill.getDefault()
            spPr.msSolidFill != null -> mapSolidFill(spPr.msSolidFill) ?: ZWShapeFill.getDefault()
            spPr.msGradFill != null -> mapGradientFill(spPr.msGradFill) ?: ZWShapeFill.getDefault()
            spPr.blipFill != null -> mapBlipFill(spPr.blipFill) ?: ZWShapeFill.getDefault()
            // Pattern fills keep only their type; the pattern's colours and preset are not carried
            // over.
            spPr.msPattFill != null -> ZWShapeFill(fillType = ZWShapeFillType.Pattern.value)
            spPr.grpFill != null -> ZWShapeFill(fillType = ZWShapeFillType.Group.value, isGroupFill = true)
            else -> ZWShapeFill.getDefault()
        }
    }

    /**
     * Builds a solid fill whose colour comes from mapColorFromSolidFill. That colour may be null
     * when the solidFill has no colour child, and it is still wrapped in a Solid fill.
     */
    fun mapSolidFill(solidFill: MSSolidFill?): ZWShapeFill? {
        if (solidFill == null) return null
        val color = mapColorFromSolidFill(solidFill)
        val shapeFill = ZWShapeFill(
            fillType = ZWShapeFillType.Solid.value,
            solidFill = ZWShapeSolidFill(color = color)
        )
        return shapeFill
    }

    fun mapGradientFill(gradFill: MSGradFill?): ZWShapeFill? {
        if (gradFill == null) return null

        // Stop positions are in 100000ths, so pos 50000 becomes 0.5f, and a missing or unparsable
        // pos becomes 0f. A stop whose colour cannot be mapped is dropped rather than kept with a
        // null colour. stops is null when gsLst is absent.
        val stops = gradFill.msGsLst?.gs?.mapNotNull { gs ->
            val pos = gs.pos?.toIntOrNull()?.let { it / 100000f} ?: 0f
            val color = mapColorFromGradStop(gs)
            if (color == null) null else ZWShapeGradientFillStop(color = color, position = pos)
        }

        val gradientFill = when {
            gradFill.msLin != null -> {
                // The linear angle is truncated to whole degrees: ang 5400000 gives 90, and ang
                // 2750000 gives 45.
                val angle = gradFill.msLin!!.ang?.toIntOrNull()?.let { (it / 60000.0).toInt() }
                ZWShapeGradientFill(
                    fillType = ZWShapeGradientFillType.Linear.value,
                    rotate = angle,
                    stopList = stops
                )
            }
            gradFill.msPath != null -> {
                val path = gradFill.msPath!!
                // fillToRect insets are 100000ths of the shape box. For example, l = 50000, t =
                // 50000, r = 50000, b = 50000 puts the focus at the centre as 0.5f on each side.
                // An inset that is missing stays null.
                val offset = path.msFillToRect?.let { fillRect ->
                    ZWShapeGradientOffset(
                        left = fillRect.l?.toIntOrNull()?.let { it / 100000f },
                        top = fillRect.t?.toIntOrNull()?.let { it / 100000f },
                        right = fillRect.r?.toIntOrNull()?.let { it / 100000f },
                        bottom = fillRect.b?.toIntOrNull()?.let { it / 100000f }
                    )
                }
                val props = ZWShapeGradientProperties(fillToRect = offset)
                // Only "circle" and "rect" have dedicated ZW types. Any other path value, such as
                // "shape", falls back to the generic Path type, which carries the same properties
                // object.
                when (path.msPath) {
                    "circle" -> ZWShapeGradientFill(fillType = ZWShapeGradientFillType.Radial.value, stopList = stops, radial = props)
                    "rect" -> ZWShapeGradientFill(fillType = ZWShapeGradientFillType.Rectangular.value, stopList = stops, rect = props)
                    else -> ZWShapeGradientFill(fillType = ZWShapeGradientFillType.Path.value, stopList = stops, path = props)
                }
            }
            else -> ZWShapeGradientFill(fillType = ZWShapeGradientFillType.Linear.value, stopList = stops)
        }
        val shapeFill = ZWShapeFill(
            fillType = ZWShapeFillType.Gradient.value,
            gradientFill = gradientFill
        )
        return shapeFill
    }

    /**
     * Only the relationship id of the embedded image is carried. It is set on the value only when
     * present, and the image bytes are resolved elsewhere by that id.
     */
    private fun mapBlipFill(blipFill: MSBlipFill?): ZWShapeFill? {
        if (blipFill == null) return null

        val rId = blipFill.msBlip?.msEmbed

        return ZWShapeFill(
            fillType = ZWShapeFillType.Pict.value,
            pictureFill = ZWShapePictureFill(
                value = ZWShapePictFillValue(
                    type = ZWShapePictFillValueType.UserDefined.value
                ).also { pictValue -> rId?.let { pictValue.id = it } },
                type = ZWShapePictureFillType(ZWShapePictureFillTypes.Fill.value)
            )
        )
    }

    /**
     * Returns null when the shape has no ln element, which lets the consumer fall back to theme or
     * style lines. Otherwise it always returns a stroke, with width, cap, join and dash defaults
     * filled in.
     */
    fun mapStroke(msLn: MSLn?): ZWShapeStroke? {
        if (msLn == null) return null

        // An explicit noFill line becomes a zero-width solid stroke with the default fill. This is
        // kept distinct from a missing line, which returns null.
        if (msLn.noFill != null) {
            return ZWShapeStroke(
                type = ZWShapeStrokeType.Solid.value,
                width = 0f,
                capType = ZWShapeStrokeCapType.Flat.value,
                joinType = ZWShapeStrokeJoinType.Round.value,
                fill = ZWShapeFill.getDefault()
            )
        }

        // Line width is in EMU: w 12700 (1 pt) becomes about 1.333 px. A missing width falls back
        // to 1f below.
        val lineWidth = msLn.width?.let { (it / 9525.0).toFloat() }

        // Only solid and gradient line fills are carried over; any other line fill becomes the
        // default fill.
        val line = when {
            msLn.msSolidFill != null -> mapSolidFill(msLn.msSolidFill) ?: ZWShapeFill.getDefault()
            msLn.msGradFill != null -> mapGradientFill(msLn.msGradFill) ?: ZWShapeFill.getDefault()
            else -> ZWShapeFill.getDefault()
        }
        // Several DrawingML dash names share one ZW type (sysDash and dash both become Dash,
        // sysDot and dot both become RoundDot). Any name not listed, including "solid" and a
        // missing prstDash, gives Solid.
        return ZWShapeStroke(
            type = when (msLn.msPrstDash?.msVal) {
                "sysDash" -> ZWShapeStrokeType.Dash.value
                "sysDot" -> ZWShapeStrokeType.RoundDot.value
                "lgDash" -> ZWShapeStrokeType.LongDash.value
                "sysDashDot" -> ZWShapeStrokeType.DashDot.value
                "dot" -> ZWShapeStrokeType.RoundDot.value
                "dash" -> ZWShapeStrokeType.Dash.value
                "lgDashDot" -> ZWShapeStrokeType.LongDashDot.value
                "dashDot" -> ZWShapeStrokeType.DashDot.value
                "lgDashDotDot" -> ZWShapeStrokeType.LongDashDotDot.value
                else -> ZWShapeStrokeType.Solid.value
            },
            width = lineWidth ?: 1f,
            capType = when {
                // The cap value is compared case-sensitively. Anything other than "rnd" or "sq",
                // including "flat" and a missing value, becomes Flat.
                msLn.cap == "rnd" -> ZWShapeStrokeCapType.CapRound.value
                msLn.cap == "sq" -> ZWShapeStrokeCapType.Square.value
                else -> ZWShapeStrokeCapType.Flat.value
            },
            joinType = when {
                // If more than one join element is present, round wins over bevel, and bevel wins
                // over miter. With none present the join is Round.
                msLn.round != null -> ZWShapeStrokeJoinType.Round.value
                msLn.bevel != null -> ZWShapeStrokeJoinType.Bevel.value
                msLn.miter != null -> ZWShapeStrokeJoinType.Miter.value
                else -> ZWShapeStrokeJoinType.Round.value
            },
            fill = line,
            dashPattern = msLn.msCustDash?.msDsList?.flatMap { dashStop ->
                listOfNotNull(dashStop.d?.toFloatOrNull(), dashStop.sp?.toFloatOrNull())
            }?.takeIf { it.isNotEmpty() },
            headEnd = msLn.headEnd?.let { mapLineEnd(it) },
            tailEnd = msLn.tailEnd?.let { mapLineEnd(it) },
            position = mapStrokePosition(msLn.algn)
        )
    }

    /**
     * Maps a line-end element to a marker. The matching is case-insensitive, and an unknown or
     * missing type, including "none", becomes "Open". w and len use the same small/large scale,
     * with len stored as the marker's height and anything else giving "Medium".
     */
    private fun mapLineEnd(endProps: MSLineEndProperties): ZWShapeStrokeMarker {
        val type = when (endProps.type?.lowercase()) {
            "triangle" -> "Triangle"
            "stealth" -> "StealthArrow"
            "diamond" -> "Diamond"
            "oval" -> "Oval"
            "arrow" -> "Arrow"
            else -> "Open"
        }
        val width = when (endProps.w?.lowercase()) {
            "sm" -> "Narrow"
            "lg" -> "Wide"
            else -> "Medium"
        }
        val height = when (endProps.len?.lowercase()) {
            "sm" -> "Narrow"
            "lg" -> "Wide"
            else -> "Medium"
        }
        return ZWShapeStrokeMarker(type, width, height)
    }

    /**
     * Only centre and inside alignment are mapped. Any other value, or a missing one, gives null,
     * so the consumer uses its own default position.
     */
    private fun mapStrokePosition(dmlAlgn: String?): String? {
        return when (dmlAlgn) {
            "ctr" -> ZWShapeStrokePosition.Center.value
            "in" -> ZWShapeStrokePosition.Inside.value
            else -> null
        }
    }

    /**
     * Collects the shadows in a fixed order: outer, inner, then preset. The first one becomes the
     * single shadow field, and the shadows list is filled only when there are two or more, in
     * which case it repeats the first as well. Effects other than shadows and reflection are not
     * read.
     */
    fun mapEffects(effectLst: MSEffectLst?): ZWShapeEffects? {
        if (effectLst == null) return null
        val shadows = mutableListOf<ZWShapeEffectShadow>()
        effectLst.msOuterShdw?.let { shadows.add(mapOuterShadow(it)) }
        effectLst.msInnerShdw?.let { shadows.add(mapInnerShadow(it)) }
        effectLst.msPrstShdw?.let { shadows.add(mapPresetShadow(it)) }
        val reflection = effectLst.msReflection?.let { mapReflection(it) }
        // An effect list with no shadow and no reflection maps to null, not to an empty effects
        // object.
        if (shadows.isEmpty() && reflection == null) return null
        return ZWShapeEffects(
            reflection = reflection,
            shadow = shadows.firstOrNull(),
            shadows = if (shadows.size > 1) shadows else null
        )
    }

    /**
     * Converts an outer shadow's geometry. dist and blurRad go EMU to px (38100 becomes 4f), dir
     * and kx/ky go to degrees (2700000 becomes 45f), and sx/sy go to fractions (100000 becomes
     * 1f). Each paired sub-object is created only if at least one of its two values parsed.
     */
    private fun mapOuterShadow(shdw: MSOuterShdw): ZWShapeEffectShadow {
        val distPx = shdw.dist?.toLongOrNull()?.let { (it / 9525.0).toFloat() }
        val anglesDeg = shdw.dir?.toLongOrNull()?.let { (it / 60000.0).toFloat() }
        val scaleX = shdw.sx?.toFloatOrNull()?.let { it / 100000f }
        val scaleY = shdw.sy?.toFloatOrNull()?.let { it / 100000f }
        val skewX = shdw.kx?.toLongOrNull()?.let { (it / 60000.0).toFloat() }
        val skewY = shdw.ky?.toLongOrNull()?.let { (it / 60000.0).toFloat() }
        return ZWShapeEffectShadow(
            type = ZWShapeEffectShadowType.Outer.value,
            color = extractColorChoiceFromShadow(shdw.msSchemeClr, shdw.msSrgbClr, shdw.msSysClr, shdw.msScrgbClr, shdw.msHslClr, shdw.msPrstClr),
            blur = shdw.blurRad?.toLongOrNull()?.let { ZWShapeShadowBlur(radius = (it / 9525.0).toFloat()) },
            distance = if (distPx == null && anglesDeg == null) null
            else ZWShapeEffectsDistance(radius = distPx, angle = anglesDeg),
            scale = if (scaleX == null && scaleY == null) null
            else ZWShapeEffectsScale(x = scaleX, y = scaleY),
            skew = if (skewX == null && skewY == null) null
            else ZWShapeShadowSkew(xAngle = skewX, yAngle = skewY)
        )
    }

    /**
     * Inner shadows carry only colour, blur and distance; no scale or skew is read for them.
     */
    private fun mapInnerShadow(shdw: MSInnerShdw): ZWShapeEffectShadow {
        val distPx = shdw.dist?.toLongOrNull()?.let { (it / 9525.0).toFloat() }
        val anglesDeg = shdw.dir?.toLongOrNull()?.let { (it / 60000.0).toFloat() }
        return ZWShapeEffectShadow(
            type = ZWShapeEffectShadowType.Inner.value,
            color = extractColorChoiceFromShadow(shdw.msSchemeClr, shdw.msSrgbClr, shdw.msSysClr, shdw.msScrgbClr, shdw.msHslClr, shdw.msPrstClr),
            blur = shdw.blurRad?.toLongOrNull()?.let { ZWShapeShadowBlur(radius = (it / 9525.0).toFloat()) },
            distance = if (distPx == null && anglesDeg == null) null
            else ZWShapeEffectsDistance(radius = distPx, angle = anglesDeg)
        )
    }

    /**
     * A preset shadow is emitted as an Outer shadow that also carries the preset name unchanged.
     * No blur, scale or skew is read for it.
     */
    private fun mapPresetShadow(shdw: MSPrstShdw): ZWShapeEffectShadow {
        val distPx = shdw.dist?.toLongOrNull()?.let { (it / 9525.0).toFloat() }
        val anglesDeg = shdw.dir?.toLongOrNull()?.let { (it / 60000.0).toFloat() }
        return ZWShapeEffectShadow(
            type = ZWShapeEffectShadowType.Outer.value,
            color = extractColorChoiceFromShadow(shdw.msSchemeClr, shdw.msSrgbClr, shdw.msSysClr, shdw.msScrgbClr, shdw.msHslClr, shdw.msPrstClr),
            preset = shdw.prst,
            distance = if (distPx == null && anglesDeg == null) null
            else ZWShapeEffectsDistance(radius = distPx, angle = anglesDeg)
        )
    }

    /**
     * Alphas, positions and scales are in 100000ths: stA 50000 becomes 0.5f and endPos 90000
     * becomes 0.9f. The same ZWShapeReflectionRange type is reused for positions, so the start
     * position is stored in its field named alpha.
     */
    private fun mapReflection(refl: MSReflection): ZWShapeEffectReflection {
        val distPx = refl.dist?.toLongOrNull()?.let { (it / 9525.0).toFloat() }
        val anglesDeg = refl.dir?.toLongOrNull()?.let { (it / 60000.0).toFloat() }
        val startAlpha = refl.stA?.toIntOrNull()?.let { it / 100000f }
        val endAlpha = refl.endA?.toIntOrNull()?.let { it / 100000f }
        val startPos = refl.stPos?.toIntOrNull()?.let { it / 100000f }
        val endPos = refl.endPos?.toIntOrNull()?.let { it / 100000f }
        val scaleX = refl.sx?.toFloatOrNull()?.let { it / 100000f }
        val scaleY = refl.sy?.toFloatOrNull()?.let { it / 100000f }
        return ZWShapeEffectReflection(
            alpha = if (startAlpha == null && endAlpha == null) null
            else ZWShapeReflectionRange(alpha = startAlpha, end = endAlpha),
            position = if (startPos == null && endPos == null) null
            else ZWShapeReflectionRange(alpha = startPos, end = endPos),
            distance = if (distPx == null && anglesDeg == null) null
            else ZWShapeEffectsDistance(radius = distPx, angle = anglesDeg),
            scale = if (scaleX == null && scaleY == null) null
            else ZWShapeEffectsScale(x = scaleX, y = scaleY)
        )
    }

    /**
     * Produces a theme-index reference, where idx selects the style matrix entry and the colour
     * overrides its placeholder colour. A reference with no colour child gets
     * ZWShapeSolidFillColor.getDefault() rather than null.
     */
    private fun mapStyleReference(ref: MSStyleReference): ZWShapeReference {
        val color = mapColorFromStyleRef(ref) ?: ZWShapeSolidFillColor.getDefault()
        return ZWShapeReference(
            referenceType = ZWShapeReferenceType.ThemeIndex.value,
            color = color,
            index = ref.idx.toInt()
        )
    }

    /**
     * The font idx is compared case-insensitively. "major" and "minor" select theme font slots,
     * and any other value, including "none", becomes Embedded. Without a colour child, the colour
     * defaults to the tx1 scheme type, which maps to DK1.
     */
    private fun mapFontReference(ref: MSFontReference): ZWShapeFontReference {
        val type = when (ref.idx.lowercase()) {
            "major" -> ZWShapeFontReferenceType.Major.value
            "minor" -> ZWShapeFontReferenceType.Minor.value
            else -> ZWShapeFontReferenceType.Embedded.value
        }
        val color = mapFontRefColor(ref) ?: ZWShapeSolidFillColor(
            type = schemeColorToZWType("tx1")
        )
        return ZWShapeFontReference(
            referenceType = type,
            color = color
        )
    }

    /**
     * Colour children are checked in this order: scheme, sRGB, system, scRGB, HSL, preset. The
     * first present one wins. Scheme colours here keep only their type and tweaks, without
     * resolved RGB.
     */
    fun mapColorFromStyleRef(ref: MSStyleReference): ZWShapeSolidFillColor? {
        return when {
            ref.msSchemeClr != null -> mapSchemeColor(ref.msSchemeClr)
            ref.msSrgbClr != null -> mapSrgbColor(ref.msSrgbClr)
            ref.msSysClr != null -> mapSysColor(ref.msSysClr)
            ref.msScrgbClr != null -> mapScrgbColor(ref.msScrgbClr)
            ref.msHslClr != null -> mapHslColor(ref.msHslClr)
            ref.msPrstClr != null -> mapPrstColor(ref.msPrstClr)
            else -> null
        }
    }

    private fun mapFontRefColor(ref: MSFontReference): ZWShapeSolidFillColor? {
        return when {
            ref.msSchemeClr != null -> mapSchemeColor(ref.msSchemeClr)
            ref.msSrgbClr != null -> mapSrgbColor(ref.msSrgbClr)
            ref.msSysClr != null -> mapSysColor(ref.msSysClr)
            ref.msScrgbClr != null -> mapScrgbColor(ref.msScrgbClr)
            ref.msHslClr != null -> mapHslColor(ref.msHslClr)
            ref.msPrstClr != null -> mapPrstColor(ref.msPrstClr)
            else -> null
        }
    }

    /**
     * Like mapFontRefColor, except that a scheme colour is also resolved to theme RGB with its
     * transforms applied. Returns null when there is no font reference or it has no colour child,
     * so the caller can choose another fill.
     */
    internal fun resolveMandatoryFill(fontRef: MSFontReference?): ZWShapeFill? {
        if (fontRef == null) return null
        val color = when {
            fontRef.msSchemeClr != null -> mapSchemeColorWithFillRgb(fontRef.msSchemeClr)
            fontRef.msSrgbClr != null -> mapSrgbColor(fontRef.msSrgbClr)
            fontRef.msSysClr != null -> mapSysColor(fontRef.msSysClr)
            fontRef.msScrgbClr != null -> mapScrgbColor(fontRef.msScrgbClr)
            fontRef.msHslClr != null -> mapHslColor(fontRef.msHslClr)
            fontRef.msPrstClr != null -> mapPrstColor(fontRef.msPrstClr)
            else -> null
        } ?: return null
        return ZWShapeFill(
            fillType = ZWShapeFillType.Solid.value,
            solidFill = ZWShapeSolidFill(color = color)
        )
    }

    /**
     * Builds a solid DK1 fill with concrete RGB from the theme's dark1 string. Returns null when
     * that string is missing or does not parse as three integers.
     */
    internal fun resolveThemeDk1Fill(): ZWShapeFill? {
        val dk1Rgb = parseRgbString(zwThemeColor.dark1) ?: return null
        val color = ZWShapeSolidFillColor(type = ZWShapeFillColorType.DK1.value, fillColorRGB = (dk1Rgb).toMutableList())
        return ZWShapeFill(
            fillType = ZWShapeFillType.Solid.value,
            solidFill = ZWShapeSolidFill(color = color)
        )
    }

    /**
     * Solid fills resolve scheme colours through resolveSchemeColorFinal, so they carry both the
     * ZW scheme type and final RGB. Other colour models go to their own mappers, in the same
     * priority order as the other colour pickers.
     */
    fun mapColorFromSolidFill(solidFill: MSSolidFill?): ZWShapeSolidFillColor? {
        if (solidFill == null) return null
        return when {
            solidFill.msSchemeClr != null -> resolveSchemeColorFinal(solidFill.msSchemeClr)
            solidFill.msSrgbClr != null -> mapSrgbColor(solidFill.msSrgbClr)
            solidFill.msSysClr != null -> mapSysColor(solidFill.msSysClr)
            solidFill.msScrgbClr != null -> mapScrgbColor(solidFill.msScrgbClr)
            solidFill.msHslClr != null -> mapHslColor(solidFill.msHslClr)
            solidFill.msPrstClr != null -> mapPrstColor(solidFill.msPrstClr)
            else -> null
        }
    }

    /**
     * Gradient stops use the same colour priority and scheme resolution as solid fills. A null
     * result causes mapGradientFill to drop the stop.
     */
    fun mapColorFromGradStop(gs: Gs): ZWShapeSolidFillColor? {
        return when {
            gs.msSchemeClr != null -> resolveSchemeColorFinal(gs.msSchemeClr)
            gs.msSrgbClr != null -> mapSrgbColor(gs.msSrgbClr)
            gs.msSysClr != null -> mapSysColor(gs.msSysClr)
            gs.msScrgbClr != null -> mapScrgbColor(gs.msScrgbClr)
            gs.msHslClr != null -> mapHslColor(gs.msHslClr)
            gs.msPrstClr != null -> mapPrstColor(gs.msPrstClr)
            else -> null
        }
    }

    /**
     * Keeps the scheme colour symbolic: the type comes from schemeColorToZWType and the transforms
     * become tweaks, but no RGB is resolved. This is the path used by style references, font
     * references and shadows.
     */
    fun mapSchemeColor(schemeClr: MSSchemeClr?): ZWShapeSolidFillColor? {
        if (schemeClr == null) return null
        val colorType = schemeColorToZWType(schemeClr.msValue)
        val tweaks = buildColorTweaks(
            schemeClr.msShade, schemeClr.msTint, schemeClr.msAlpha,
            schemeClr.msLumMod, schemeClr.msLumOff, schemeClr.msSatMod,
            schemeClr.msSatOff, schemeClr.msHueMod, schemeClr.msHueOff
        )
        return ZWShapeSolidFillColor(
            type = colorType,
            colorTweaks = tweaks
        )
    }

    /**
     * The hex value must be exactly six characters to produce RGB, for example "FF8000" gives
     * [255, 128, 0]. Otherwise fillColorRGB is null and only the tweaks remain.
     */
    fun mapSrgbColor(srgbClr: MSSrgbClr?): ZWShapeSolidFillColor? {
        if (srgbClr == null) return null
        val rgb = parseHexRgb(srgbClr.msValue)
        val tweaks = buildColorTweaks(
            srgbClr.msShade, srgbClr.msTint, srgbClr.msAlpha,
            srgbClr.msLumMod, srgbClr.msLumOff, srgbClr.msSatMod,
            srgbClr.msSatOff, srgbClr.msHueMod, srgbClr.msHueOff
        )
        return ZWShapeSolidFillColor(
            type = ZWShapeFillColorType.Custom.value,
            fillColorRGB = (rgb)?.toMutableList(),
            colorTweaks = tweaks
        )
    }

    /**
     * The RGB comes from lastClr, the last computed value of the system colour, and the system
     * colour's name is not read. A missing or malformed lastClr leaves fillColorRGB null.
     */
    fun mapSysColor(sysClr: MSSysClr?): ZWShapeSolidFillColor? {
        if (sysClr == null) return null
        val rgb = parseHexRgb(sysClr.lastClr)
        val tweaks = buildColorTweaks(
            sysClr.msShade, sysClr.msTint, sysClr.msAlpha,
            sysClr.msLumMod, sysClr.msLumOff, sysClr.msSatMod,
            sysClr.msSatOff, sysClr.msHueMod, sysClr.msHueOff
        )
        return ZWShapeSolidFillColor(
            type = ZWShapeFillColorType.Custom.value,
            fillColorRGB = (rgb)?.toMutableList(),
            colorTweaks = tweaks
        )
    }

    fun mapScrgbColor(scrgbClr: MSScrgbClr?): ZWShapeSolidFillColor? {
        if (scrgbClr == null) return null
        // scRGB channels are in 100000ths and are scaled with integer arithmetic: 50000 gives
        // 12750000 / 100000 = 127 (the fraction is dropped), and values outside the range are
        // clamped into 0..255. If any channel is missing or unparsable, the list is shorter than
        // three and the whole RGB becomes null.
        val rgb = listOfNotNull(
            scrgbClr.r?.toIntOrNull()?.let { ((it * 255) / 100000).coerceIn(0, 255) },
            scrgbClr.g?.toIntOrNull()?.let { ((it * 255) / 100000).coerceIn(0, 255) },
            scrgbClr.b?.toIntOrNull()?.let { ((it * 255) / 100000).coerceIn(0, 255) }
        ).takeIf { it.size == 3 }
        val tweaks = buildColorTweaks(
            scrgbClr.msShade, scrgbClr.msTint, scrgbClr.msAlpha,
            scrgbClr.msLumMod, scrgbClr.msLumOff, scrgbClr.msSatMod,
            scrgbClr.msSatOff, scrgbClr.msHueMod, scrgbClr.msHueOff
        )
        return ZWShapeSolidFillColor(
            type = ZWShapeFillColorType.Custom.value,
            fillColorRGB = (rgb)?.toMutableList(),
            colorTweaks = tweaks
        )
    }

    /**
     * Stored as an HSB model rather than RGB: hue 14400000 becomes 240f degrees, and sat/lum 50000
     * become 0.5f. A component that is missing stays null.
     */
    fun mapHslColor(hslClr: MSHslClr?): ZWShapeSolidFillColor? {
        if (hslClr == null) return null
        val hsb = ZWShapeSolidFillHSBModel(
            hue = hslClr.hue?.toLongOrNull()?.let { (it / 60000.0).toFloat() },
            saturation = hslClr.sat?.toIntOrNull()?.let { it / 100000f},
            brightness = hslClr.lum?.toIntOrNull()?.let { it / 100000f}
        )
        val tweaks = buildColorTweaks(
            hslClr.msShade, hslClr.msTint, hslClr.msAlpha,
            hslClr.msLumMod, hslClr.msLumOff, hslClr.msSatMod,
            hslClr.msSatOff, hslClr.msHueMod, hslClr.msHueOff
        )
        return ZWShapeSolidFillColor(
            type = ZWShapeFillColorType.Custom.value,
            hsbModel = hsb,
            colorTweaks = tweaks
        )
    }

    /**
     * Preset colour names are looked up in the small built-in table. An unlisted name gives a
     * Custom colour with null RGB, still carrying any tweaks.
     */
    fun mapPrstColor(prstClr: MSPrstClr?): ZWShapeSolidFillColor? {
        if (prstClr == null) return null
        val rgb = lookupPresetColorRgb(prstClr.msValue)
        val tweaks = buildColorTweaks(
            prstClr.msShade, prstClr.msTint, prstClr.msAlpha,
            prstClr.msLumMod, prstClr.msLumOff, prstClr.msSatMod,
            prstClr.msSatOff, prstClr.msHueMod, prstClr.msHueOff
        )
        return ZWShapeSolidFillColor(
            type = ZWShapeFillColorType.Custom.value,
            fillColorRGB = (rgb)?.toMutableList(),
            colorTweaks = tweaks
        )
    }

    /**
     * Shadows use the same colour priority as the other pickers. Scheme colours are kept symbolic
     * through mapSchemeColor and are not resolved to RGB.
     */
    private fun extractColorChoiceFromShadow(
        schemeClr: MSSchemeClr?,
        srgbClr: MSSrgbClr?,
        sysClr: MSSysClr?,
        scrgbClr: MSScrgbClr?,
        hslClr: MSHslClr?,
        prstClr: MSPrstClr?
    ): ZWShapeSolidFillColor? {
        return when {
            schemeClr != null -> mapSchemeColor(schemeClr)
            srgbClr != null -> mapSrgbColor(srgbClr)
            sysClr != null -> mapSysColor(sysClr)
            scrgbClr != null -> mapScrgbColor(scrgbClr)
            hslClr != null -> mapHslColor(hslClr)
            prstClr != null -> mapPrstColor(prstClr)
            else -> null
        }
    }

    /**
     * Standard sRGB decoding curve: 0..255 becomes linear light 0..1. For example, 255 gives 1.0
     * and 128 gives about 0.216.
     */
    private fun srgbToLinear(value: Int): Double {
        val s = value.coerceIn(0, 255) / 255.0
        return if (s <= 0.04045) s / 12.92 else ((s + 0.055) / 1.055).pow(2.4)
    }

    /**
     * Inverse of srgbToLinear. The input is clamped to 0..1 first, so out-of-range results from
     * tint or shade arithmetic cannot wrap or produce NaN from pow.
     */
    private fun linearToSrgb(value: Double): Int {
        val c = value.coerceIn(0.0, 1.0)
        val s = if (c <= 0.0031308) 12.92 * c else 1.055 * c.pow(1.0 / 2.4) - 0.055
        return (s * 255).roundToInt().coerceIn(0, 255)
    }

    /**
     * Tint blends each channel toward white in linear light. With tint 40000 the factor is 0.4, so
     * channel 0 becomes 0·0.4 + 0.6 = 0.6 linear, which encodes back to 203. A factor of 1 leaves
     * the colour unchanged.
     */
    private fun applyTintLinear(baseRgb: List<Int>, tintVal: Int): List<Int> {
        val factor = (tintVal / 100000.0).coerceIn(0.0, 1.0)
        return baseRgb.map { ch ->
            val lin = srgbToLinear(ch)
            linearToSrgb(lin * factor + (1.0 - factor))
        }
    }

    /**
     * Shade scales linear light toward black. With shade 50000, channel 255 becomes linear 0.5,
     * which encodes back to 188 rather than 128, because the scaling is done before gamma
     * encoding.
     */
    private fun applyShadeLinear(baseRgb: List<Int>, shadeVal: Int): List<Int> {
        val factor = (shadeVal / 100000.0).coerceIn(0.0, 1.0)
        return baseRgb.map { ch ->
            linearToSrgb(srgbToLinear(ch) * factor)
        }
    }

    /**
     * Expects at least three channels in 0..255 and returns hue in degrees with saturation and
     * lightness in 0..1. For pure red (255,0,0), delta is 1, l is 0.5, s is 1 and h is 0. A
     * negative raw hue, as for (255,0,128) giving about -30, is moved up by 360.
     */
    private fun rgbToHsl(rgb: List<Int>): Triple<Double, Double, Double> {
        val r = rgb[0] / 255.0
        val g = rgb[1] / 255.0
        val b = rgb[2] / 255.0
        val cMax = max(r, max(g, b))
        val cMin = min(r, min(g, b))
        val delta = cMax - cMin
        val l = (cMax + cMin) / 2.0
        val s = if (delta == 0.0) 0.0 else delta / (1.0 - abs(2.0 * l - 1.0))
        val hRaw = when {
            delta == 0.0 -> 0.0
            cMax == r -> 60.0 * (((g - b) / delta) % 6.0)
            cMax == g -> 60.0 * (((b - r) / delta) + 2.0)
            else -> 60.0 * (((r - g) / delta) + 4.0)
        }
        val h = if (hRaw < 0) hRaw + 360.0 else hRaw
        return Triple(h, s.coerceIn(0.0, 1.0), l.coerceIn(0.0, 1.0))
    }


    /**
     * The hue is normalised into 0..360, even for negative input, before the sector is chosen. For
     * h = 240, s = 1, l = 0.5: c is 1, x is 0 and m is 0, and because 240 is not below 240 the
     * fifth branch gives (0,0,c), which is (0,0,255).
     */
    private fun hslToRgb(h: Double, s: Double, l: Double): List<Int> {
        val hNorm = ((h % 360.0) + 360.0) % 360.0
        val c = (1.0 - abs(2.0 * l - 1.0)) * s
        val x = c * (1.0 - abs((hNorm / 60.0) % 2.0 - 1.0))
        val m = l - c / 2.0
        val (r0, g0, b0) = when {
            hNorm < 60.0 -> Triple(c, x, 0.0)
            hNorm < 120.0 -> Triple(x, c, 0.0)
            hNorm < 180.0 -> Triple(0.0, c, x)
            hNorm < 240.0 -> Triple(0.0, x, c)
            hNorm < 300.0 -> Triple(x, 0.0, c)
            else -> Triple(c, 0.0, x)
        }
        return listOf(
            ((r0 + m) * 255).roundToInt().coerceIn(0, 255),
            ((g0 + m) * 255).roundToInt().coerceIn(0, 255),
            ((b0 + m) * 255).roundToInt().coerceIn(0, 255)
        )
    }

    /**
     * Bakes a scheme colour's transforms into concrete RGB in a fixed order: hue mod, hue offset,
     * sat mod, sat offset, lum mod, lum offset, then shade, then tint. Changing this order changes
     * the output.
     */
    private fun applyAllColorTransforms(baseRgb: List<Int>, schemeClr: MSSchemeClr): List<Int> {
        val hueModRaw = schemeClr.msHueMod?.msVal?.toLongOrNull()
        val hueOffRaw = schemeClr.msHueOff?.msVal?.toLongOrNull()
        val satModRaw = schemeClr.msSatMod?.msVal?.toIntOrNull()
        val satOffRaw = schemeClr.msSatOff?.msVal?.toIntOrNull()
        val lumModRaw = schemeClr.msLumMod?.msVal?.toIntOrNull()
        val lumOffRaw = schemeClr.msLumOff?.msVal?.toIntOrNull()

        // Identity values (100000 for mods, 0 for offsets) do not count. When there is no real HSL
        // change, the RGB/HSL round trip is skipped entirely, so rounding cannot nudge an
        // unmodified theme colour.
        val hasHslTransform =
            (hueModRaw != null && hueModRaw != 100000L) ||
                    (hueOffRaw != null && hueOffRaw != 0L) ||
                    (satModRaw != null && satModRaw != 100000) ||
                    (satOffRaw != null && satOffRaw != 0) ||
                    (lumModRaw != null && lumModRaw != 100000) ||
                    (lumOffRaw != null && lumOffRaw != 0)

        var rgb = baseRgb

        if (hasHslTransform) {
            var (h, s, l) = rgbToHsl(rgb)
            if (hueModRaw != null && hueModRaw != 100000L)
                // Modified hue is wrapped back into 0..360 with mod, whereas saturation and
                // lightness are clamped. Hue offsets are angle units: 1200000 adds 20 degrees.
                h = (h * (hueModRaw / 100000.0)).mod(360.0)
            if (hueOffRaw != null && hueOffRaw != 0L)
                h = (h + hueOffRaw / 60000.0).mod(360.0)
            if (satModRaw != null && satModRaw != 100000)
                s = (s * (satModRaw / 100000.0)).coerceIn(0.0, 1.0)
            if (satOffRaw != null && satOffRaw != 0)
                s = (s + satOffRaw / 100000.0).coerceIn(0.0, 1.0)
            if (lumModRaw != null && lumModRaw != 100000)
                l = (l * (lumModRaw / 100000.0)).coerceIn(0.0, 1.0)
            if (lumOffRaw != null && lumOffRaw != 0)
                l = (l + lumOffRaw / 100000.0).coerceIn(0.0, 1.0)
            // As a worked example, base (255,0,0) with lumMod 50000 goes to HSL (0, 1, 0.5), then
            // l becomes 0.25, and converting back gives (128,0,0).
            rgb = hslToRgb(h, s, l)
        }

        // Shade and tint are applied after the HSL step, in linear light. A value of exactly
        // 100000 is treated as no change and skipped.
        val shadeVal = schemeClr.msShade?.msVal?.toIntOrNull()?.takeIf { it != 100000 }
        if (shadeVal != null) rgb = applyShadeLinear(rgb, shadeVal)

        val tintVal = schemeClr.msTint?.msVal?.toIntOrNull()?.takeIf { it != 100000 }
        if (tintVal != null) rgb = applyTintLinear(rgb, tintVal)

        return rgb
    }

    /**
     * Converts the transform children into symbolic tweaks that the renderer can apply itself.
     * Identity values are dropped, and the result is null when nothing is left, so an
     * untransformed colour carries no tweak object. Empty lum, sat or hue lists are stored as null
     * rather than empty.
     */
    private fun buildColorTweaks(
        shade: MSVal?, tint: MSVal?, alpha: MSVal?,
        lumMod: MSVal?, lumOff: MSVal?, satMod: MSVal?,
        satOff: MSVal? = null, hueMod: MSVal?, hueOff: MSVal? = null
    ): ZWShapeSolidFillColorTweaks? {
        val shadeVal = shade?.msVal?.toIntOrNull()?.takeIf { it != 100000 }?.let { it / 100000f }
        val tintVal = tint?.msVal?.toIntOrNull()?.takeIf { it != 100000 }?.let { it / 100000f }
        // Alpha is stored inverted: alpha 25000 gives 0.75f and alpha 0 gives 1f. Full opacity
        // (100000) is dropped as identity.
        val alphaVal = alpha?.msVal?.toIntOrNull()?.takeIf { it != 100000 }?.let { 1f - (it / 100000f) }

        val lum = listOfNotNull(
            lumMod?.msVal?.toIntOrNull()?.takeIf { it != 100000 }?.let {
                ZWShapePictFillTweak(ZWShapePictFillTweakMode.Modify.value, value = it / 100000f)
            },
            lumOff?.msVal?.toIntOrNull()?.takeIf { it != 0 }?.let {
                ZWShapePictFillTweak(ZWShapePictFillTweakMode.Offset.value, value = it / 100000f)
            }
        )
        val sat = listOfNotNull(
            satMod?.msVal?.toIntOrNull()?.takeIf { it != 100000 }?.let {
                ZWShapePictFillTweak(ZWShapePictFillTweakMode.Modify.value, value = it / 100000f)
            },
            satOff?.msVal?.toIntOrNull()?.takeIf { it != 0 }?.let {
                ZWShapePictFillTweak(ZWShapePictFillTweakMode.Offset.value, value = it / 100000f)
            }
        )
        val hue = listOfNotNull(
            hueMod?.msVal?.toLongOrNull()?.takeIf { it != 100000L }?.let {
                // Hue mod is a fraction of 100000, while the offset is divided by 60000 like
                // angles, so a hueOff of 1200000 becomes 20 degrees.
                ZWShapePictFillTweak(ZWShapePictFillTweakMode.Modify.value, value = it / 100000f)
            },
            hueOff?.msVal?.toLongOrNull()?.takeIf { it != 0L }?.let {
                // This turns the hue offset into degrees, as in the example above, while all other
                // tweak values are fractions.
                ZWShapePictFillTweak(ZWShapePictFillTweakMode.Offset.value, value = (it / 60000.0).toFloat())
            }
        )
        val hslTweak = if (lum.isEmpty() && sat.isEmpty() && hue.isEmpty()) null
        else ZWShapeFillHSLTweak(luminance = lum.takeIf { it.isNotEmpty() }, hue = hue.takeIf { it.isNotEmpty() }, saturation = sat.takeIf { it.isNotEmpty() })

        if (shadeVal == null && tintVal == null && alphaVal == null && hslTweak == null) return null

        return ZWShapeSolidFillColorTweaks(
            shade = shadeVal,
            tint = tintVal,
            alpha = alphaVal,
            hslTweak = hslTweak
        )
    }


    /**
     * Matching is case-insensitive. Text and background aliases fold onto the dark/light slots
     * (tx1 and dk1 both give DK1, bg2 and lt2 both give Background2), phClr becomes Holder, and
     * any unknown or null value becomes Custom.
     */
    private fun schemeColorToZWType(ooxmlVal: String?): String {
        return when (ooxmlVal?.lowercase()) {
            "tx1" -> ZWShapeFillColorType.DK1.value
            "tx2" -> ZWShapeFillColorType.Text2.value
            "bg1" -> ZWShapeFillColorType.LT1.value
            "bg2" -> ZWShapeFillColorType.Background2.value
            "dk1" -> ZWShapeFillColorType.DK1.value
            "dk2" -> ZWShapeFillColorType.Text2.value
            "lt1" -> ZWShapeFillColorType.LT1.value
            "lt2" -> ZWShapeFillColorType.Background2.value
            "accent1" -> ZWShapeFillColorType.A1.value
            "accent2" -> ZWShapeFillColorType.A2.value
            "accent3" -> ZWShapeFillColorType.A3.value
            "accent4" -> ZWShapeFillColorType.A4.value
            "accent5" -> ZWShapeFillColorType.A5.value
            "accent6" -> ZWShapeFillColorType.A6.value
            "hlink" -> ZWShapeFillColorType.HyperLink.value
            "folhlink" -> ZWShapeFillColorType.FollowHLink.value
            "phclr" -> ZWShapeFillColorType.Holder.value
            else -> ZWShapeFillColorType.Custom.value
        }
    }

    /**
     * Only exactly six characters are accepted. Anything else, or a pair that is not hexadecimal,
     * gives null rather than throwing.
     */
    private fun parseHexRgb(hex: String?): List<Int>? {
        if (hex == null || hex.length != 6) return null
        return try {
            listOf(
                hex.substring(0, 2).toInt(16),
                hex.substring(2, 4).toInt(16),
                hex.substring(4, 6).toInt(16)
            )
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * Produces both forms at once: the symbolic type with tweaks, plus fillColorRGB holding the
     * theme colour with every transform already applied. When the scheme slot has no theme value
     * (phClr, for example), fillColorRGB is null and only type and tweaks remain.
     */
    private fun resolveSchemeColorFinal(schemeClr: MSSchemeClr?): ZWShapeSolidFillColor? {
        if (schemeClr == null) return null

        val zwType = schemeColorToZWType(schemeClr.msValue)

        val baseRgb = getBaseRgbForScheme(schemeClr.msValue)

        val finalRgb = if (baseRgb != null) {
            applyAllColorTransforms(baseRgb, schemeClr)
        } else {
            null
        }

        val tweaks = buildColorTweaks(
            schemeClr.msShade, schemeClr.msTint, schemeClr.msAlpha,
            schemeClr.msLumMod, schemeClr.msLumOff, schemeClr.msSatMod,
            schemeClr.msSatOff, schemeClr.msHueMod, schemeClr.msHueOff
        )

        return ZWShapeSolidFillColor(
            type = zwType,
            fillColorRGB = (finalRgb)?.toMutableList(),
            colorTweaks = tweaks
        )
    }

    /**
     * Public name for resolveSchemeColorFinal, which is used when a fill needs concrete RGB from a
     * scheme colour.
     */
    fun mapSchemeColorWithFillRgb(schemeClr: MSSchemeClr?): ZWShapeSolidFillColor? {
        return resolveSchemeColorFinal(schemeClr)
    }

    /**
     * Uses the same alias folding as schemeColorToZWType, so tx1 and dk1 read the same theme slot.
     * Names without a slot, or slots whose string is null, give null before any parsing.
     */
    private fun getBaseRgbForScheme(ooxmlSchemeVal: String?): List<Int>? {
        val rgbString = when (ooxmlSchemeVal?.lowercase()) {
            "dk1"     -> zwThemeColor.dark1
            "lt1"     -> zwThemeColor.light1
            "dk2"     -> zwThemeColor.dark2
            "lt2"     -> zwThemeColor.light2
            "tx1"     -> zwThemeColor.dark1
            "tx2"     -> zwThemeColor.dark2
            "bg1"     -> zwThemeColor.light1
            "bg2"     -> zwThemeColor.light2
            "accent1" -> zwThemeColor.accent1
            "accent2" -> zwThemeColor.accent2
            "accent3" -> zwThemeColor.accent3
            "accent4" -> zwThemeColor.accent4
            "accent5" -> zwThemeColor.accent5
            "accent6" -> zwThemeColor.accent6
            "hlink"   -> zwThemeColor.hlink
            "folhlink"-> zwThemeColor.folHlink
            else      -> null
        } ?: return null

        return parseRgbString(rgbString)
    }

    /**
     * Writes theme RGB into an existing colour in place. If the scheme name has no parsable theme
     * value, the colour is left unchanged.
     */
    private fun resolveSchemeRgb(color: ZWShapeSolidFillColor, ooxmlSchemeVal: String?) {
        val rgb = getBaseRgbForScheme(ooxmlSchemeVal) ?: return
        color.fillColorRGB = (rgb).toMutableList()
    }

    /**
     * Expects the "rgb(r, g, b)" form, so "rgb(68, 114, 196)" gives [68, 114, 196]. A wrong
     * component count or any parse exception gives null. Components are not range-checked.
     */
    private fun parseRgbString(rgb: String?): List<Int>? {
        if (rgb == null) return null
        return try {
            rgb.removePrefix("rgb(").removeSuffix(")").split(",").map { it.trim().toInt() }
                .takeIf { it.size == 3 }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Small name-to-RGB table, matched case-insensitively. A few names are aliases of the same
     * colour (gray/grey, aqua/cyan, fuchsia/magenta), and any unlisted preset name returns null.
     */
    private fun lookupPresetColorRgb(colorName: String?): List<Int>? {
        return when (colorName?.lowercase()) {
            "black" -> listOf(0, 0, 0)
            "white" -> listOf(255, 255, 255)
            "red" -> listOf(255, 0, 0)
            "green" -> listOf(0, 128, 0)
            "blue" -> listOf(0, 0, 255)
            "yellow" -> listOf(255, 255, 0)
            "cyan" -> listOf(0, 255, 255)
            "magenta" -> listOf(255, 0, 255)
            "orange" -> listOf(255, 165, 0)
            "purple" -> listOf(128, 0, 128)
            "brown" -> listOf(165, 42, 42)
            "pink" -> listOf(255, 192, 203)
            "teal" -> listOf(0, 128, 128)
            "navy" -> listOf(0, 0, 128)
            "silver" -> listOf(192, 192, 192)
            "gold" -> listOf(255, 215, 0)
            "coral" -> listOf(255, 127, 80)
            "crimson" -> listOf(220, 20, 60)
            "indigo" -> listOf(75, 0, 130)
            "ivory" -> listOf(255, 255, 240)
            "khaki" -> listOf(240, 230, 140)
            "lavender" -> listOf(230, 230, 250)
            "lime" -> listOf(0, 255, 0)
            "maroon" -> listOf(128, 0, 0)
            "salmon" -> listOf(250, 128, 114)
            "tan" -> listOf(210, 180, 140)
            "turquoise" -> listOf(64, 224, 208)
            "violet" -> listOf(238, 130, 238)
            "wheat" -> listOf(245, 222, 179)
            "gray", "grey" -> listOf(128, 128, 128)
            "beige" -> listOf(245, 245, 220)
            "aqua" -> listOf(0, 255, 255)
            "fuchsia" -> listOf(255, 0, 255)
            "chocolate" -> listOf(210, 105, 30)
            else -> null
        }

    }

    companion object {
        /**
         * 9525 EMU make one pixel at 96 DPI (914400 EMU per inch). The mappers above divide by the
         * literal 9525.0.
         */
        private const val EMU_TO_PX = 9525.0
        /**
         * DrawingML angles are in 60000ths of a degree, so 5400000 is 90 degrees.
         */
        private const val ANGLE_TO_DEG = 60000.0
        /**
         * DrawingML percentages are in 100000ths, so 100000 means 100%, or 1f.
         */
        private const val COLOR_PCT = 100000f

        /**
         * For each preset, lists which adjust guides are read and how: 'A' guides are angles
         * converted to radians, and 'D' guides are fractions of 100000. For example, circularArrow
         * reads adj1 and adj5 as fractions and adj2 to adj4 as angles. Guides of a preset that are
         * not listed are dropped, as are all guides of presets missing from this map.
         */
        private val PRESET_MODIFIER_TYPES: Map<String, Map<String, Char>> = mapOf(
            "arc" to mapOf("adj1" to 'A', "adj2" to 'A'),
            "pie" to mapOf("adj1" to 'A', "adj2" to 'A'),
            "chord" to mapOf("adj1" to 'A', "adj2" to 'A'),
            "blockArc" to mapOf("adj1" to 'A', "adj2" to 'A', "adj3" to 'D'),
            "circularArrow" to mapOf("adj1" to 'D', "adj2" to 'A', "adj3" to 'A', "adj4" to 'A', "adj5" to 'D'),
            "leftCircularArrow" to mapOf("adj1" to 'D', "adj2" to 'A', "adj3" to 'A', "adj4" to 'A', "adj5" to 'D'),
            "leftRightCircularArrow" to mapOf("adj1" to 'D', "adj2" to 'A', "adj3" to 'A', "adj4" to 'A', "adj5" to 'D'),
            "roundRect" to mapOf("adj" to 'D'),
            "corner" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "triangle" to mapOf("adj" to 'D'),
            "parallelogram" to mapOf("adj" to 'D'),
            "trapezoid" to mapOf("adj" to 'D'),
            "nonIsoscelesTrapezoid" to mapOf("adj1" to 'D'),
            "halfFrame" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "frame" to mapOf("adj1" to 'D'),
            "donut" to mapOf("adj" to 'D'),
            "snip1Rect" to mapOf("adj" to 'D'),
            "snip2SameRect" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "snip2DiagRect" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "snipRoundRect" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "round1Rect" to mapOf("adj" to 'D'),
            "round2SameRect" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "round2DiagRect" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "leftBracket" to mapOf("adj" to 'D'),
            "rightBracket" to mapOf("adj" to 'D'),
            "bracketPair" to mapOf("adj" to 'D'),
            "bracePair" to mapOf("adj" to 'D'),
            "leftBrace" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "rightBrace" to mapOf("adj1" to 'D', "adj2" to 'D'),
            "octagon" to mapOf("adj" to 'D'),
            "plaque" to mapOf("adj" to 'D'),
            "bevel" to mapOf("adj" to 'D'),
            "noSmoking" to mapOf("adj" to 'D'),
            "sun" to mapOf("adj" to 'D'),
            "moon" to mapOf("adj" to 'D'),
            "cube" to mapOf("adj" to 'D'),
            "can" to mapOf("adj" to 'D'),
            "diagStripe" to mapOf("adj" to 'D'),
            "foldedCorner" to mapOf("adj" to 'D'),
            "smileyFace" to mapOf("adj" to 'D'),
            "teardrop" to mapOf("adj" to 'D'),
        )

        /**
         * Presets whose collected modifier list is reversed before storing, so the ZW side
         * receives adj2 before adj1.
         */
        private val REVERSED_MODIFIER_SHAPES = setOf(
            "snip2DiagRect",
            "round2DiagRect"
        )

        /**
         * DrawingML preset name to ZW preset type, matched case-sensitively. Several DML presets
         * fold onto one ZW type (nonIsoscelesTrapezoid to TRAPEZOID, the three circular arrows to
         * CIRCULAR_ARROW, gear and tab shapes to RECT). Names missing from this map are logged and
         * drawn as RECT by mapPresetGeometry.
         */
        val DML_PRESET_TO_ZW_GEOM: Map<String, String> = mapOf(
            // Lines
            "line" to "LINE",
            "lineInv" to "LINE",

            // Triangles
            "triangle" to "ISOSCELES_TRIANGLE",
            "rtTriangle" to "RIGHT_TRIANGLE",

            // Rectangles & quads
            "rect" to "RECT",
            "diamond" to "DIAMOND",
            "parallelogram" to "PARALLELOGRAM",
            "trapezoid" to "TRAPEZOID",
            "nonIsoscelesTrapezoid" to "TRAPEZOID",

            // Polygons
            "pentagon" to "PENTAGON",
            "hexagon" to "HEXAGON",
            "heptagon" to "HEPTAGON",
            "octagon" to "OCTAGON",
            "decagon" to "DECAGON",
            "dodecagon" to "DODECAGON",

            // Stars
            "star4" to "FOUR_POINT_STAR",
            "star5" to "FIVE_POINT_STAR",
            "star6" to "SIX_POINT_STAR",
            "star7" to "SEVEN_POINT_STAR",
            "star8" to "EIGHT_POINT_STAR",
            "star10" to "TEN_POINT_STAR",
            "star12" to "TWELVE_POINT_STAR",
            "star16" to "SIXTEEN_POINT_STAR",
            "star24" to "TWENTY_FOUR_POINT_STAR",
            "star32" to "THIRTY_TWO_POINT_STAR",

            // Round & snip rects
            "roundRect" to "ROUND_RECT",
            "round1Rect" to "ROUND_SINGLE_RECT",
            "round2SameRect" to "ROUND_SAMESIDE_RECT",
            "round2DiagRect" to "ROUND_DIAGONAL_RECT",
            "snipRoundRect" to "SNIP_ROUND_SINGLE_RECT",
            "snip1Rect" to "SNIP_SINGLE_RECT",
            "snip2SameRect" to "SNIP_SAMESIDE_RECT",
            "snip2DiagRect" to "SNIP_DIAGONAL_RECT",
            "plaque" to "PLAQUE",

            // Basic shapes
            "ellipse" to "OVAL",
            "teardrop" to "TEARDROP",
            "homePlate" to "PENTAGON_ARROW",
            "chevron" to "CHEVRON",
            "pieWedge" to "PIE",
            "pie" to "PIE",
            "blockArc" to "BLOCK_ARC",
            "donut" to "DONUT",
            "noSmoking" to "NO_SYMBOL",

            // Arrows
            "rightArrow" to "RIGHT_ARROW",
            "leftArrow" to "LEFT_ARROW",
            "upArrow" to "UP_ARROW",
            "downArrow" to "DOWN_ARROW",
            "stripedRightArrow" to "STRIPED_RIGHT_ARROW",
            "notchedRightArrow" to "NOTCHED_RIGHT_ARROW",
            "bentUpArrow" to "BENT_UP_ARROW",
            "leftRightArrow" to "LEFT_RIGHT_ARROW",
            "upDownArrow" to "UP_DOWN_ARROW",
            "leftUpArrow" to "LEFT_UP_ARROW",
            "leftRightUpArrow" to "LEFT_RIGHT_UP_ARROW",
            "quadArrow" to "QUAD_ARROW",
            "leftArrowCallout" to "LEFT_ARROW_CALLOUT",
            "rightArrowCallout" to "RIGHT_ARROW_CALLOUT",
            "upArrowCallout" to "UP_ARROW_CALLOUT",
            "downArrowCallout" to "DOWN_ARROW_CALLOUT",
            "leftRightArrowCallout" to "LEFT_RIGHT_ARROW_CALLOUT",
            "upDownArrowCallout" to "QUAD_ARROW_CALLOUT",
            "quadArrowCallout" to "QUAD_ARROW_CALLOUT",
            "bentArrow" to "BENT_ARROW",
            "uturnArrow" to "U_TURN_ARROW",
            "circularArrow" to "CIRCULAR_ARROW",
            "leftCircularArrow" to "CIRCULAR_ARROW",
            "leftRightCircularArrow" to "CIRCULAR_ARROW",
            "curvedRightArrow" to "CURVED_RIGHT_ARROW",
            "curvedLeftArrow" to "CURVED_LEFT_ARROW",
            "curvedUpArrow" to "CURVED_UP_ARROW",
            "curvedDownArrow" to "CURVED_DOWN_ARROW",
            "swooshArrow" to "CURVED_RIGHT_ARROW",

            // 3D & decorative
            "cube" to "CUBE",
            "can" to "CAN",
            "lightningBolt" to "LIGHTNING_BOLT",
            "heart" to "HEART",
            "sun" to "SUN",
            "moon" to "MOON",
            "smileyFace" to "SMILEY",
            "irregularSeal1" to "EXPLOSION1",
            "irregularSeal2" to "EXPLOSION2",
            "foldedCorner" to "FOLDED_CORNER",
            "bevel" to "BEVEL",
            "frame" to "FRAME",
            "halfFrame" to "HALF_FRAME",
            "corner" to "LSHAPE",
            "diagStripe" to "DIAGONAL_STRIPE",
            "chord" to "CHORD",
            "arc" to "ARC",

            // Brackets & braces
            "leftBracket" to "LEFT_BRACKET",
            "rightBracket" to "RIGHT_BRACKET",
            "leftBrace" to "LEFT_BRACE",
            "rightBrace" to "RIGHT_BRACE",
            "bracketPair" to "DOUBLE_BRACKET",
            "bracePair" to "DOUBLE_BRACE",

            // Connectors
            "straightConnector1" to "LINE",
            "bentConnector2" to "ELBOW_CONNECTOR2",
            "bentConnector3" to "ELBOW_CONNECTOR3",
            "bentConnector4" to "ELBOW_CONNECTOR4",
            "bentConnector5" to "ELBOW_CONNECTOR5",
            "curvedConnector2" to "CURVED_CONNECTOR2",
            "curvedConnector3" to "CURVED_CONNECTOR3",
            "curvedConnector4" to "CURVED_CONNECTOR4",
            "curvedConnector5" to "CURVED_CONNECTOR5",

            // Callouts
            "callout1" to "CALLOUT1",
            "callout2" to "CALLOUT2",
            "callout3" to "CALLOUT3",
            "accentCallout1" to "ACCENT_CALLOUT1",
            "accentCallout2" to "ACCENT_CALLOUT2",
            "accentCallout3" to "ACCENT_CALLOUT3",
            "borderCallout1" to "BORDER_CALLOUT1",
            "borderCallout2" to "BORDER_CALLOUT2",
            "borderCallout3" to "BORDER_CALLOUT3",
            "accentBorderCallout1" to "ACCENT_BORDER_CALLOUT1",
            "accentBorderCallout2" to "ACCENT_BORDER_CALLOUT2",
            "accentBorderCallout3" to "ACCENT_BORDER_CALLOUT3",
            "wedgeRectCallout" to "RECTANGULAR_CALLOUT",
            "wedgeRoundRectCallout" to "ROUNDED_RECTANGULAR_CALLOUT",
            "wedgeEllipseCallout" to "OVAL_CALLOUT",
            "cloudCallout" to "CLOUD_CALLOUT",

            // Ribbons & banners
            "cloud" to "CLOUD",
            "ribbon" to "DOWN_RIBBON",
            "ribbon2" to "UP_RIBBON",
            "ellipseRibbon" to "CURVED_DOWN_RIBBON",
            "ellipseRibbon2" to "CURVED_UP_RIBBON",
            "leftRightRibbon" to "DOWN_RIBBON",
            "verticalScroll" to "VERTICAL_SCROLL",
            "horizontalScroll" to "HORIZONTAL_SCROLL",
            "wave" to "WAVE",
            "doubleWave" to "DOUBLE_WAVE",

            // Math symbols
            "plus" to "PLUS",

            // Flowchart
            "flowChartProcess" to "PROCESS",
            "flowChartDecision" to "DECISION",
            "flowChartInputOutput" to "DATA",
            "flowChartPredefinedProcess" to "PREDEFINED_PROCESS",
            "flowChartInternalStorage" to "INTERNAL_STORAGE",
            "flowChartDocument" to "FLOWCHART_DOCUMENT",
            "flowChartMultidocument" to "MULTI_DOCUMENT",
            "flowChartTerminator" to "TERMINATOR",
            "flowChartPreparation" to "PREPARATION",
            "flowChartManualInput" to "MANUAL_INPUT",
            "flowChartManualOperation" to "MANUAL_OPERATION",
            "flowChartConnector" to "FLOWCHART_CONNECTOR",
            "flowChartPunchedCard" to "PUNCHED_CARD",
            "flowChartPunchedTape" to "PUNCHED_TAPE",
            "flowChartSummingJunction" to "SUMMING_JUNCTION",
            "flowChartOr" to "OR",
            "flowChartCollate" to "COLLATE",
            "flowChartSort" to "SORT",
            "flowChartExtract" to "EXTRACT",
            "flowChartMerge" to "MERGE",
            "flowChartOfflineStorage" to "STORED_DATA",
            "flowChartOnlineStorage" to "STORED_DATA",
            "flowChartMagneticTape" to "SEQUENTIAL_ACCESS_STORAGE",
            "flowChartMagneticDisk" to "MAGNETIC_DISK",
            "flowChartMagneticDrum" to "DIRECT_ACCESS_STORAGE",
            "flowChartDisplay" to "DISPLAY",
            "flowChartDelay" to "DELAY",
            "flowChartAlternateProcess" to "ALTERNATE_PROCESS",
            "flowChartOffpageConnector" to "OFFPAGE_CONNECTOR",

            // Action buttons
            "actionButtonBlank" to "ACTION_CUSTOM",
            "actionButtonHome" to "ACTION_HOME",
            "actionButtonHelp" to "ACTION_HELP",
            "actionButtonInformation" to "ACTION_INFORMATION",
            "actionButtonForwardNext" to "ACTION_NEXT",
            "actionButtonBackPrevious" to "ACTION_PREVIOUS",
            "actionButtonEnd" to "ACTION_END",
            "actionButtonBeginning" to "ACTION_BEGIN",
            "actionButtonReturn" to "ACTION_RETURN",
            "actionButtonDocument" to "ACTION_DOCUMENT",
            "actionButtonSound" to "ACTION_SOUND",
            "actionButtonMovie" to "ACTION_MOVIE",

            // Other shapes, some mapped to the nearest equivalent
            "gear6" to "RECT",
            "gear9" to "RECT",
            "funnel" to "RECT",
            "mathPlus" to "PLUS",
            "mathMinus" to "MINUS",
            "mathMultiply" to "MULTIPLY",
            "mathDivide" to "DIVIDE",
            "mathEqual" to "EQUAL",
            "mathNotEqual" to "NOT_EQUAL",
            "cornerTabs" to "RECT",
            "squareTabs" to "RECT",
            "plaqueTabs" to "PLAQUE",
            "chartX" to "RECT",
            "chartStar" to "FIVE_POINT_STAR",
            "chartPlus" to "PLUS"
        )
    }
}
