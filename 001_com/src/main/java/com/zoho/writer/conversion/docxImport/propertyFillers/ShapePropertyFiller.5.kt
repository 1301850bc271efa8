package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeCommonAttributes
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.MSShapeUtil
import com.zoho.writer.conversion.utils.getListCharacter
import com.zoho.writer.conversion.utils.getUnicode
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeGeometry
import com.zoho.writer.docTree.styles.ZWShapeGeometryPresetType
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapeGradientOffset
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyDir
import com.zoho.writer.docTree.styles.ZWShapeTextBodyListStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyParaStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortionProps
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFont
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFontFamily
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaRef
import com.zoho.writer.docTree.styles.ZWShapeTextCharacterListText
import com.zoho.writer.docTree.styles.ZWShapeTextHalign
import com.zoho.writer.docTree.styles.ZWShapeTextParaListBulletData
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacing
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacingType
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacingValue
import com.zoho.writer.docTree.styles.ZWShapeTransformProps

/*
 * Turns paragraph styles, transform properties and shape properties
 * into their ZW shape counterparts.
 */
class ShapePropertyFiller(private val docxToZdocObj: DocxToZdocConversion, private val conversionLogger: ConversionLogger) {
    /**
     * Level is always 1 and the spacing object is attached before the try, so a failure part-way
     * still returns a style with spacing.
     */
    fun convertToZWShapeParaStyle(zwInlineParaStyle: ZWParaStyle): ZWShapeTextBodyParaStyle {
        val zwShapeTextBodyParaStyle = ZWShapeTextBodyParaStyle()
        zwShapeTextBodyParaStyle.level = 1

        val zwShapeParaSpacing = ZWShapeTextParaSpacing()
        zwShapeTextBodyParaStyle.spacing = zwShapeParaSpacing
        try {
            if (zwInlineParaStyle is ZWListParaStyle) {
                val id = zwInlineParaStyle.ls_data.id
                val level = zwInlineParaStyle.ls_data.listLevel
                val zwBody = docxToZdocObj.zwDocument.style
                val bullet = getListCharacter(id, level, zwBody)
                if (bullet != null) {
                    val shapeTextCharacterListText = ZWShapeTextCharacterListText(getUnicode(bullet))
                    val shapeTextParaList = ZWShapeTextParaListBulletData("CHARACTER", shapeTextCharacterListText)
                    zwShapeTextBodyParaStyle.listStyle = ZWShapeTextBodyListStyle(shapeTextParaList)
                }
                // Only list paragraphs get an indent. The same ml value also feeds the margin
                // further down, so a list paragraph carries it twice.
                zwShapeTextBodyParaStyle.indent = zwInlineParaStyle.ml?.let { ConvertUtil.convertToPixels(it) }
            }
            val zwLineSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Percent.value)
            // For "exact" and "atLeast" the value is divided by 12, otherwise it is used as is.
            // For example, 24 becomes 2 and 1.5 stays 1.5. A missing ls gives 1.
            zwLineSpacing.percent = zwInlineParaStyle.ls?.let { msLineSpacing ->
                (if (zwInlineParaStyle.lineRule == "exact" || zwInlineParaStyle.lineRule == "atLeast") msLineSpacing/12 else msLineSpacing)
            } ?: 1f
            zwShapeParaSpacing.line = zwLineSpacing

            // Missing before or after spacing becomes an explicit absolute 0 rather than being
            // left unset.
            if (zwInlineParaStyle.sa != null) {
                val msAfterSpacing = zwInlineParaStyle.sa
                val zwAfterSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwAfterSpacing.absolute = ConvertUtil.ptToPX(msAfterSpacing!!).toFloat()
                zwShapeParaSpacing.after = zwAfterSpacing
            } else {
                val zwAfterSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwAfterSpacing.absolute = 0f
                zwShapeParaSpacing.after = zwAfterSpacing
            }
            if (zwInlineParaStyle.sb != null) {
                val msBeforeSpacing = zwInlineParaStyle.sb
                val zwBeforeSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwBeforeSpacing.absolute = ConvertUtil.ptToPX(msBeforeSpacing!!).toFloat()
                zwShapeParaSpacing.before = zwBeforeSpacing
            } else {
                val zwBeforeSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwBeforeSpacing.absolute = 0f
                zwShapeParaSpacing.before = zwBeforeSpacing
            }
            if (zwInlineParaStyle.al != null) {
                val msParaAlignment = zwInlineParaStyle.al
                // Only codes 0 to 3 are mapped. Any other value falls back to Left, as a missing
                // alignment does.
                zwShapeTextBodyParaStyle.halign = when (msParaAlignment) {
                    0 -> ZWShapeTextHalign.Left.value
                    1 -> ZWShapeTextHalign.Center.value
                    2 -> ZWShapeTextHalign.Right.value
                    3 -> ZWShapeTextHalign.Justify.value
                    else -> {
                        ZWShapeTextHalign.Left.value
                    }
                }
            } else {
                zwShapeTextBodyParaStyle.halign = ZWShapeTextHalign.Left.value
            }
            if (zwInlineParaStyle.ml != null) {
                val margin = zwInlineParaStyle.ml
                // The value goes through anyUnitToPx and then removeUnit, so the margin is a bare
                // pixel number.
                val leftMargin = margin?.let { ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat() }
                val zwShapeMargin = ZWShapeGradientOffset(leftMargin)
                zwShapeTextBodyParaStyle.margin = zwShapeMargin
            } else {
                val zwShapeMargin = ZWShapeGradientOffset(0f)
                zwShapeTextBodyParaStyle.margin = zwShapeMargin
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed. Fields set before the failure are kept, and
            // the defaults below are still applied.
            conversionLogger.printError("PARAGRAPH: Exception while processing para styles", e)
        }
        // These defaults are applied whatever the input: left-to-right text, size 18, a solid
        // black fill and the Carlito font with the minor reference.
        zwShapeTextBodyParaStyle.dir = ZWShapeTextBodyDir.Ltr.value
        val zwShapeDefParaProps = ZWShapeTextBodyPortionProps()
        zwShapeDefParaProps.size = 18f
        zwShapeTextBodyParaStyle.defPrProps = zwShapeDefParaProps

        val zwShapeSolidFillColor: ZWShapeSolidFillColor = ZWShapeSolidFillColor.getDefault()
        zwShapeSolidFillColor.fillColorRGB = listOf(0, 0, 0)
        val zwShapeSolidFill = ZWShapeSolidFill()
        zwShapeSolidFill.color = zwShapeSolidFillColor
        val zwShapeTextBodyParaStyleFill: ZWShapeFill = ZWShapeFill.getDefault()
        zwShapeTextBodyParaStyleFill.shapeFillType = ZWShapeFillType.Solid
        zwShapeTextBodyParaStyleFill.solidFill = zwShapeSolidFill
        zwShapeDefParaProps.fill = zwShapeTextBodyParaStyleFill

        val textBodyFontFamily = ZWShapeTextBoxParaFontFamily("Carlito")
        val zwShapeTextBoxParaFont = ZWShapeTextBoxParaFont(null, textBodyFontFamily)
        zwShapeTextBoxParaFont.ref = ZWShapeTextBoxParaRef.Minor.value
        zwShapeDefParaProps.font = zwShapeTextBoxParaFont
        return zwShapeTextBodyParaStyle
    }

    /**
     * Child shapes get the default transform props unchanged. Only top-level shapes get
     * dimensions, flip, rotation and position.
     */
    fun MSFallBackShapeCommonAttributes.processTransformProps(zwShape: ZWShape, styleMap: Map<String, String>, isChildShape: Boolean): ZWShapeTransformProps {
        val zwShapeStyle: ZWShapeStyle = zwShape.style
        val transformProps: ZWShapeTransformProps = ZWShapeTransformProps.getDefault()

        if (!isChildShape) {
            var width: Float = 100f
            var height: Float = 100f
            var widthUnit: String? = "px"
            var heightUnit: String? = "px"

            val zwShapeDimensions = ZWShapeDimensions()
            val zwShapePosition = ZWShapePosition()

            // The style is seeded with 100x100 so a shape without width or height in the style map
            // keeps that size.
            zwShapeStyle.wid = width
            zwShapeStyle.ht = height

            transformProps.dimension = zwShapeDimensions
            transformProps.position = zwShapePosition

            try {
                var s: String? = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.WIDTH)
                s?.let {
                    widthUnit = ConvertUtil.getUnit(it)
                    width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it + widthUnit)).toFloat()
                    zwShapeStyle.wid = width
                    zwShapeDimensions.width = width

                }

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.HEIGHT)
                s?.let {
                    heightUnit = ConvertUtil.getUnit(it)
                    height = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it + heightUnit)).toFloat()
                    zwShapeStyle.ht = height
                    zwShapeDimensions.height = height
                }

                applyMsoPercentDimensions(styleMap, zwShapeStyle)
                // copy the style's width and height, possibly changed above, into the dimensions
                zwShapeDimensions.width = zwShapeStyle.wid
                zwShapeDimensions.height = zwShapeStyle.ht

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.FLIP)
                s?.let {
                    // Each axis is a substring test, so "xy" flips both ways.
                    transformProps.flipHorizontal = it.contains("x")
                    transformProps.flipVertical = it.contains("y")
                }

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.ROTATION)
                s?.let {
                    val rotation = ConvertUtil.MSShapeRotationToZWShapeRotation(it)
                    // rotate keeps only the truncated whole degrees, while rotateAngle keeps the
                    // full value. For example, 45.7 gives 45 and 45.7.
                    transformProps.rotate = rotation.toInt()
                    transformProps.rotateAngle = rotation
                }

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.MARGIN_LEFT)
                s?.let {
                    val left = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                    zwShapePosition.left = left
                } ?: kotlin.run {
                    // With no left margin, left is (width + 100) / 2. For example, a width of 100
                    // gives 100 and a width of 300 gives 200.
                    zwShapePosition.left = (zwShapeStyle.wid + 100) / 2f
                }

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.MARGIN_TOP)
                s?.let {
                    val top = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                    zwShapePosition.top = top
                } ?: kotlin.run {
                    // The same default as for left, using the height.
                    zwShapePosition.top = (zwShapeStyle.ht + 100) / 2f
                }

                conversionLogger.printInfo("Transform properties successfully processed")
            } catch (e: Exception) {
                // Whatever was filled before the failure is returned. The dump helps show how far
                // processing got.
                conversionLogger.printError("SHAPES: Exception while processing shape transform props", e)
                conversionLogger.printError(transformProps.toString())
            }
            return transformProps
        } else {
            return transformProps
        }
    }

    /**
     * The shape type starts as RECT. It is overridden, in order of precedence, by an id with the
     * _x0000_t prefix, then by a type with the #_x0000_t prefix, then by a plain id looked up
     * through getShapeTypeFromId.
     */
    fun MSFallBackShapeCommonAttributes.processShapeProps(type: String? = null, isCustomShape: Boolean): ZWShapeProps {
        val zwShapeProps = ZWShapeProps()

        var msShapeId = id
        var msShapeType = type

        var shapeType = ZWShapeGeometryPresetType.RECT.value

        if (msShapeId != null && msShapeId.startsWith("_x0000_t")) {
            msShapeId = msShapeId.replace("#_x0000_t", "")
            if (!msShapeId.matches("[0-9]".toRegex())) {
                msShapeId = msShapeId.replace("[A-Za-z#_]", "")

            }
            // Map.getValue throws when the key is absent rather than returning null.
            shapeType = MSShapeUtil.MSSHAPETYPE_TO_ZWSHAPETYPE.getValue(msShapeId)
        } else if (msShapeType != null && msShapeType.startsWith("#_x0000_t")) {
            msShapeType = msShapeType.replace("#_x0000_t", "")
            if (!msShapeType.matches("[0-9]".toRegex())) {
                msShapeType = msShapeType.replace("[A-Za-z#_]", "")
            }
            shapeType = MSShapeUtil.MSSHAPETYPE_TO_ZWSHAPETYPE.getValue(msShapeType)
        } else if (msShapeId != null) {
            shapeType = MSShapeUtil.getShapeTypeFromId(msShapeId)
        }

        // isCustomShape forces custom geometry even when a preset type was resolved above.
        if ((shapeType == ZWShapeGeometryType.Custom.value) || isCustomShape) {
            zwShapeProps.geometry = ZWShapeGeometry(ZWShapeGeometryType.Custom.value)
        } else {
            val shapeGeometry = ZWShapeGeometry(ZWShapeGeometryType.Preset.value)
            // Only preset shapes get a preset geometry built; custom geometry is created with its
            // type alone.
            val presetGeometry = constructPresetGeometry(shapeType)
            shapeGeometry.preset = presetGeometry
            zwShapeProps.geometry = shapeGeometry
        }
        return zwShapeProps
    }

}
