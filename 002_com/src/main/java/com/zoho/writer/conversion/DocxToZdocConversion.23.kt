/*
 * Maps VML-style shape styling from a Word document onto Writer shape model objects.
 * getShapeVerticalPosition reads CSS-like style entries (position, mso-position-vertical-relative,
 * mso-position-vertical, mso-top-percent, margin-top) and picks one vertical-position mode.
 * processShapeProps resolves a shape type from the shape id or a type reference and wraps it in
 * either a custom or a preset geometry. The two methods share nothing but the logger, and each
 * builds a fresh result object.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeCommonAttributes
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.MSShapeUtil
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeCustomGeometry
import com.zoho.writer.docTree.styles.ZWShapeGeometry
import com.zoho.writer.docTree.styles.ZWShapeGeometryPreset
import com.zoho.writer.docTree.styles.ZWShapeGeometryPresetType
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeWrapType
import com.zoho.writer.docTree.styles.ZWVerticalAlignType

class DocxToZdocConversion(private val conversionLogger : ConversionLogger) {

    fun getShapeVerticalPosition(wrapType:String? ,styleMap:Map<String,String> , topValue: Float? = null ): ZWPositionV?{
        var zwPositionV: ZWPositionV = ZWPositionV.getDefault()
        // Only absolutely positioned shapes are mapped from their styles. Any other shape is
        // placed at top 0 relative to the paragraph.
        if(styleMap["position"]?.equals("absolute") == true) {
            try{
                // The relative origin falls back to "paragraph" when the style does not give one.
                val from = styleMap["mso-position-vertical-relative"]?.let { msShapeVerticalPosToZWShapeVerticalPos(it) } ?: "paragraph"
                val alignType = styleMap["mso-position-vertical"]?.let { msVertAlignToZWVertAlign(it) }
                // Percent mode is skipped for square wrap. The value is read as thousandths, so
                // mso-top-percent "250" gives (250/1000)*100 = 25.
                if(styleMap["mso-top-percent"]!= null && wrapType != ZWShapeWrapType.Square.value){
                    zwPositionV.top = styleMap["mso-top-percent"]?.let { (it.toFloat()/1000f)*100 }
                    zwPositionV.type = "relative"
                    zwPositionV.from = from
                } else if (styleMap["mso-position-vertical"]!= null && alignType != ZWVerticalAlignType.absolute && wrapType != ZWShapeWrapType.Square.value) {
                    zwPositionV.alignVal = alignType?.name
                    zwPositionV.from = from
                    zwPositionV.type = "align"
                }
                else if (styleMap["margin-top"]== null && wrapType != ZWShapeWrapType.Square.value){
                    if(topValue != null){
                        zwPositionV.from = from
                        zwPositionV.top = topValue
                        zwPositionV.type = "absolute"
                    }else {
                        zwPositionV.from = "paragraph"
                        zwPositionV.top = 0f
                        zwPositionV.type = "absolute"
                    }
                }
                else /*Common Implementation**/{
                    // margin-top is converted to pixels and its unit suffix is removed before
                    // parsing. When it is absent, top stays null.
                    val top = styleMap["margin-top"]?.let { ConvertUtil.anyUnitToPx(it) }
                        ?.let { ConvertUtil.removeUnit(it).toFloat() }
                    if(wrapType == ZWShapeWrapType.Square.value){
                        zwPositionV.from = "paragraph"
                        zwPositionV.top = top
                        zwPositionV.type = "absolute"
                    }else {
                        zwPositionV.from = from
                        zwPositionV.top = top
                        zwPositionV.type = "absolute"
                    }
                }
            } catch (e:Exception){
                conversionLogger.printError("FLOATING_POSITION: Exception while processing positionV",e)
                conversionLogger.printError(zwPositionV.toString())
            }
        }else {
            zwPositionV.from = "paragraph"
            zwPositionV.top = 0f
            zwPositionV.type = "absolute"
        }
        conversionLogger.printInfo("Shape vertical position successfully processed")
        return zwPositionV
    }

    /**
     * A shape id starting with "_x0000_t" takes precedence over the type reference. Only the
     * geometry of the result is filled.
     */
    fun MSFallBackShapeCommonAttributes.processShapeProps(zwShape: ZWShape, type: String? = null, styleMap: Map<String, String>,isChildShape:Boolean): ZWShapeProps{
        var zwShapeProps = ZWShapeProps()
        var id:String? = this.id
        // In some shapes, shapeType is present not as shapeId (starting with #_x0000_t number). Handle that.
        var msShapeId: String? = type
        // Default shape Type to Rect
        var shapeType: String = ZWShapeGeometryPresetType.RECT.value

        // Get the shape type
        if (id != null && id.startsWith("_x0000_t")) {
            // The prefix is stripped to leave the numeric type, so "_x0000_t202" becomes "202".
            // Any stray letters, '#' or '_' are removed, so "75a" becomes "75".
            id = id.replace("_x0000_t", "")
            if (!id.matches(Regex("[0-9]+"))) {
                id = id?.replace(Regex("[A-Za-z#_]"), "")
            }
            // Map.getValue throws NoSuchElementException for an unmapped number. Nothing here
            // catches it.
            shapeType = MSShapeUtil.MSSHAPETYPE_TO_ZWSHAPETYPE.getValue(id)
        } else if (msShapeId != null && msShapeId.startsWith("#_x0000_t")) {
            // Type references carry a leading '#', which is stripped along with the prefix.
            msShapeId = msShapeId.replace("#_x0000_t", "")
            if (!msShapeId.matches(Regex("[0-9]+"))) {
                msShapeId = msShapeId?.replace(Regex("[A-Za-z#_]"), "")
            }
            shapeType = MSShapeUtil.MSSHAPETYPE_TO_ZWSHAPETYPE.getValue(msShapeId)
        } else if (id != null){
            // Ids without the prefix are resolved through getShapeTypeFromId.
            shapeType = MSShapeUtil.getShapeTypeFromId(id)
        }

        // Construct the geometry and add to zwShapeProps
        var zwShapeGeometry: ZWShapeGeometry
        // The Custom type gets an empty custom geometry. Every other type becomes a preset named
        // by shapeType.
        if (shapeType.equals(ZWShapeGeometryType.Custom.value)){
            zwShapeGeometry = ZWShapeGeometry(shapeType)
            val customGeom: ZWShapeCustomGeometry = constructCustomShapeGeometry()
            zwShapeGeometry.setCustomGeometry(customGeom)
            zwShapeProps.setGeometry(zwShapeGeometry)
        } else{
            zwShapeGeometry = ZWShapeGeometry(ZWShapeGeometryType.Preset.value)
            val presetGeom: ZWShapeGeometryPreset = constructPresetGeometry(shapeType)
            zwShapeGeometry.setPreset(presetGeom)
            zwShapeProps.setGeometry(zwShapeGeometry)
        }

        return zwShapeProps
    }

    /**
     * Builds a preset carrying only the shape type name, with no adjustment values.
     */
    private fun constructPresetGeometry(shapeType: String): ZWShapeGeometryPreset{
        var zwShapePresetGeometry = ZWShapeGeometryPreset(shapeType)
        //can add adjustment values of the shape here.
        return zwShapePresetGeometry
    }

    /**
     * Builds a custom geometry with no paths or adjustments set.
     */
    private fun constructCustomShapeGeometry(): ZWShapeCustomGeometry{
        var zwShapeCustomGeom = ZWShapeCustomGeometry()
        //can add adjustment values of the shape here.
        return zwShapeCustomGeom
    }
}
