package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSShapeFallBackFillValueClass
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.ShapeColor
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeGradientFill
import com.zoho.writer.docTree.styles.ZWShapeGradientFillStop
import com.zoho.writer.docTree.styles.ZWShapeGradientFillType
import com.zoho.writer.docTree.styles.ZWShapeGradientOffset
import com.zoho.writer.docTree.styles.ZWShapeGradientProperties
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor

class ShapePropertyFiller(private val zwDocument: ZWDocument) {

    suspend fun MSFallBackShapeFillProps.convertToZWShapeFill(
        zwShapeProps: ZWShapeProps,
        shapeProps: MSFallBackShapeAllAttributes,
        headerFooterFileName: String = ""
    ): ZWShapeFill {
        // The existing fill object is updated in place, so its previous fields survive unless a
        // branch below overwrites them.
        val zwShapeFill = zwShapeProps.fill ?: ZWShapeFill.getDefault()
        var isShapeFilled: Boolean = true
        // fillEnabled is read after shapeProps.filled, so it wins when both are set. Any value
        // other than False/F counts as filled, and if neither is set the shape is filled.
        shapeProps.filled?.let { isShapeFilled = it != MSTrueFalse.False && it != MSTrueFalse.F }
        fillEnabled?.let { isShapeFilled = it != MSTrueFalse.False && it != MSTrueFalse.F }
        val fillType = ConvertUtil.getZWShapeFillType(this, isShapeFilled)
        zwShapeFill.shapeFillType = fillType
        when (fillType) {
            ZWShapeFillType.Solid -> processShapeSolidFill(zwShapeFill, this)
            ZWShapeFillType.None -> zwShapeFill.shapeFillType = ZWShapeFillType.None
            ZWShapeFillType.Gradient -> processVmlGradientFill(zwShapeFill, this)
            ZWShapeFillType.Pict -> processShapeImageFill(zwShapeFill, this,headerFooterFileName)
            ZWShapeFillType.Pattern -> {
            }
            ZWShapeFillType.Group -> {
            }
            ZWShapeFillType.TextBox -> {
            }
        }
        return zwShapeFill
    }
    // Parses a VML coordinate; values with an "f" suffix are 16.16 fixed-point
    private fun parseVmlCoord(s: String?): Float? {
        if (s == null) return null
        val t = s.trim()
        // For example, "32768f" gives 32768 / 65536 = 0.5. A plain "0.5" parses directly.
        return if (t.endsWith("f")) t.dropLast(1).toFloatOrNull()?.div(65536f)
        else t.toFloatOrNull()
    }
    private fun processVmlGradientFill(zwShapeFill: ZWShapeFill, fill: MSFallBackShapeFillProps) {
        val colorsRaw = fill.colors ?: return
        if (colorsRaw.isEmpty()) return

        val stops = mutableListOf<ZWShapeGradientFillStop>()
        // Each entry is "<position> <color>", entries separated by ';'
        for (part in colorsRaw.split(";")) {
            // Only a single space separates position and colour, so entries with extra inner
            // spaces are dropped.
            val tokens = part.trim().split(" ")
            if (tokens.size != 2) continue
            val pos = parseVmlCoord(tokens[0]) ?: continue
            // A colour that fails to parse drops only its own stop, not the whole gradient.
            val rgb = try { ShapeColor(tokens[1], zwDocument.style.theme).toZWRGBIntColor() } catch (_: Exception) { null } ?: continue
            stops.add(ZWShapeGradientFillStop(ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value, rgb), pos))
        }
        // With no usable stops the previous gradientFill is kept, even though the fill type is
        // already Gradient.
        if (stops.isEmpty()) return

        val isRadial = fill.fillType == MSShapeFallBackFillValueClass.gradientRadial
        if (isRadial) {
            val focusParts = fill.focusPosition?.split(",")
            // A missing or unparseable focus coordinate falls back to 0.
            val cx = parseVmlCoord(focusParts?.getOrNull(0)) ?: 0f
            val cy = parseVmlCoord(focusParts?.getOrNull(1)) ?: 0f
            zwShapeFill.gradientFill = ZWShapeGradientFill(
                gradientFillType = ZWShapeGradientFillType.Radial.value,
                stops = stops,
                gradientProperties = ZWShapeGradientProperties(offset = ZWShapeGradientOffset(cx, cy))
            )
        } else {
            zwShapeFill.gradientFill = ZWShapeGradientFill(
                gradientFillType = ZWShapeGradientFillType.Linear.value,
                angle = fill.angle?.toFloatOrNull()?.toInt() ?: 0,
                stops = stops
            )
        }
        zwShapeFill.shapeFillType = ZWShapeFillType.Gradient
    }
}
