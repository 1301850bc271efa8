/*
 * Resolves a SmartArt node's colors from a colors definition and a quick-style definition, then
 * writes them into an imported shape. The entry point finds the node's point by model id and reads
 * its presentation style label and index. It then applies color-definition fills first and the
 * style reference second. Colors come only from lists whose method is "repeat" and are picked by
 * cycling on the style index. Fills that are already set (other than None) and existing theme
 * references are kept, and the mapper does every color and style conversion.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers.smartArts

import com.zoho.writer.conversion.mswModel.word.smartArts.MSColors
import com.zoho.writer.conversion.mswModel.word.smartArts.MSColorsDef
import com.zoho.writer.conversion.mswModel.word.smartArts.MSPt
import com.zoho.writer.conversion.mswModel.word.smartArts.MSStyleDef
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeTextBody

class SmartArtColorResolver(private val mapper: SmartArtShapeMapper) {

    fun resolveAndApplyColors(
        shapeData: ZWShapeData,
        modelId: String,
        ptMap: Map<String, MSPt>,
        colorsDef: MSColorsDef?,
        styleDef: MSStyleDef?
    ) {
        val pt = ptMap[modelId] ?: return
        val presStyleLbl = pt.msPrSet?.presStyleLbl ?: return
        // A missing index defaults to 0, which selects the first resolved color in a list.
        val presStyleIdx = pt.msPrSet?.presStyleIdx ?: 0

        // Runs before the quick style is applied, so the fill-reference check in
        // applyFillColorToShape sees only a theme reference that was already on the shape.
        applyColorDefColors(shapeData, presStyleLbl, presStyleIdx, colorsDef)
        applyQuickStyleRef(shapeData, presStyleLbl, styleDef)
    }

    private fun applyColorDefColors(
        shapeData: ZWShapeData,
        styleLbl: String,
        styleIdx: Int,
        colorsDef: MSColorsDef?
    ) {
        if (colorsDef == null) return

        val msStyleLbl = colorsDef.msStyleLbl ?: return
        // Only the first label with a matching name is used; with no match the shape is left
        // unchanged.
        val label = msStyleLbl.find { it.name == styleLbl } ?: return

        label.msFillClrLst?.let { fillClrLst ->
            if (isRepeatMethod(fillClrLst)) {
                // Lists with any other method are skipped entirely.
                val resolvedColor = getColorFromList(fillClrLst, styleIdx)
                if (resolvedColor != null) {
                    applyFillColorToShape(shapeData, resolvedColor)
                }
            }
        }

        label.msTxFillClrLst?.let { txFillClrLst ->
            if (isRepeatMethod(txFillClrLst)) {
                val resolvedColor = getColorFromList(txFillClrLst, styleIdx)
                if (resolvedColor != null) {
                    // The text fill is dropped when the shape has no text body.
                    shapeData.textBody?.let { textBody ->
                        applyTextFillToPortions(textBody, resolvedColor)
                    }
                }
            }
        }
    }

    private fun applyQuickStyleRef(
        shapeData: ZWShapeData,
        styleLbl: String,
        styleDef: MSStyleDef?
    ) {
        if (styleDef == null) return
        // A theme reference already on the shape wins over the quick style.
        if (shapeData.themeReference != null) return

        val label = styleDef.msStyleLbl.find { it.name == styleLbl } ?: return
        val msStyle = label.msStyle ?: return
        shapeData.themeReference = mapper.mapShapeStyle(msStyle, null)
    }

    private fun getColorFromList(msColors: MSColors, shapeIndex: Int): ZWShapeSolidFillColor? {
        // Colors are gathered in a fixed order: srgb, scheme, sys, scrgb, hsl, then preset. Any
        // color the mapper returns null for is dropped, so the index counts only mapped colors.
        val allResolved = mutableListOf<ZWShapeSolidFillColor>()
        msColors.msSrgbClrs?.forEach { clr -> mapper.mapSrgbColor(clr)?.let { allResolved.add(it) } }
        msColors.msSchemeClrs?.forEach { clr -> mapper.mapSchemeColorWithFillRgb(clr)?.let { allResolved.add(it) } }
        msColors.msSysClrs?.forEach { clr -> mapper.mapSysColor(clr)?.let { allResolved.add(it) } }
        msColors.msScrgbClrs?.forEach { clr -> mapper.mapScrgbColor(clr)?.let { allResolved.add(it) } }
        msColors.msHslClrs?.forEach { clr -> mapper.mapHslColor(clr)?.let { allResolved.add(it) } }
        msColors.msPrstClrs?.forEach { clr -> mapper.mapPrstColor(clr)?.let { allResolved.add(it) } }

        if (allResolved.isEmpty()) return null
        // The index wraps around the list, e.g. three resolved colors with index 4 gives 4 % 3 =
        // 1, the second color.
        return allResolved[shapeIndex % allResolved.size]
    }

    private fun applyFillColorToShape(shapeData: ZWShapeData, resolvedColor: ZWShapeSolidFillColor) {
        val existingFill = shapeData.properties?.fill

        if (existingFill != null) {
            // Only a missing fill or a None fill is replaced.
            if (existingFill.fillType != ZWShapeFillType.None.value) {
                return
            }
        }

        // A missing reference yields -1, which lets the fill through.
        val theme = shapeData.themeReference?.fillReference?.index ?: -1
        // A theme fill reference index of 0 means no fill
        if (theme == 0) return

        if (shapeData.properties == null) {
            shapeData.properties = ZWShapeProps()
        }
        shapeData.properties?.fill = ZWShapeFill(
            ZWShapeFillType.Solid.value,
            ZWShapeSolidFill(resolvedColor)
        )
    }

    private fun applyTextFillToPortions(textBody: ZWShapeTextBody, txFillColor: ZWShapeSolidFillColor) {
        textBody.shapeTextParas?.forEach { para ->
            para.portions?.forEach { portion ->
                val props = portion.props ?: return@forEach
                val existingFill = props.fill
                // As for shapes, a fill that is already set and not None is kept.
                if (existingFill != null && existingFill.fillType != ZWShapeFillType.None.value) return@forEach
                props.fill = ZWShapeFill(
                    ZWShapeFillType.Solid.value,
                    ZWShapeSolidFill(txFillColor)
                )
            }
        }
    }

    private fun isRepeatMethod(msColors: MSColors): Boolean {
        // The comparison ignores case, and a null method counts as not repeating.
        return msColors.meth?.lowercase() == "repeat"
    }
}
