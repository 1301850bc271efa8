package com.zoho.writer.conversion

import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWShapeWrapType

// This file shows part 18 of the DocxToZdocConversion class. This part converts the
// style map of a shape into its size, offset and wrap settings.
// Members used here, declared elsewhere in the class:
//   suspend fun applyRunStyles(run: MSRun, paragraph: ZWParagraph, root: ZWRoot, s: String = "", property: MSRunProperty? = null, list: ZWArrayList? = null, style: ZWTextStyle? = null)
class DocxToZdocConversion {
    suspend fun processShapePropsFromStyleMap(
        styleMap: Map<String, String>?,
        zwShapeStyle: ZWShapeStyle
    ) {
        // Both sizes stay 100 px when the map or key is absent.
        var width = 100.0f
        var height = 100.0f
        val heightUnit = "px"
        val widthUnit = "px"

        // Values without a unit are taken as pixels
        styleMap?.get("width")?.let {
            var widthValue = it
            if (ConvertUtil.getUnit(it).isEmpty()) {
                widthValue = it + widthUnit
            }
            width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(widthValue)).toFloat()
        }
        styleMap?.get("height")?.let {
            var heightValue = it
            if (ConvertUtil.getUnit(heightValue).isEmpty()) {
                heightValue = it + heightUnit
            }
            height = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(heightValue)).toFloat()
        }

        zwShapeStyle.widthUnit = widthUnit
        zwShapeStyle.heightUnit = heightUnit
        zwShapeStyle.width = width
        zwShapeStyle.height = height

        styleMap?.get("margin-left")?.let {
            // Unlike width and height, a unitless margin-left gets no "px" added before
            // conversion.
            val left = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
            zwShapeStyle.left = left
        } ?: run {
            // Without margin-left, left is derived from the width already stored above, so the
            // width must be set first. A width of 200 gives (200 + 100) / 2 = 150.
            zwShapeStyle.left = (zwShapeStyle.width + 100) / 2.0f
        }

        // A negative z-index puts the shape behind the text
        styleMap?.get("z-index")?.let {
            // With no z-index the wrap type is left unchanged. Zero counts as InFront.
            if (it.startsWith("-")) {
                zwShapeStyle.shapeWrapType = ZWShapeWrapType.Behind
            } else {
                zwShapeStyle.shapeWrapType = ZWShapeWrapType.InFront
            }
        }
    }
}
