/*
 * Turns DOCX shape and text box data into the document model. It classifies shapes as connectors
 * or plain shapes, builds default theme and non-visual shape properties, and turns a text box
 * image fill into an image added to the document. An image fill is resolved through the main
 * document's relationships, or through a header or footer's relationships when a file name is
 * given. The image bytes are then read through the unzipper.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.ZWNonVisualDrawingProps
import com.zoho.writer.docTree.styles.ZWShapeFontReference
import com.zoho.writer.docTree.styles.ZWShapeFontReferenceType
import com.zoho.writer.docTree.styles.ZWShapeNonVisualShapeProps
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeReference
import com.zoho.writer.docTree.styles.ZWShapeReferenceType
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeThemeReference
import com.zoho.writer.docTree.styles.ZWShapeType
import com.zoho.writer.docTree.styles.ZWTextBoxStyle

@Suppress("DEPRECATION")
class DocxToZdocConversion(private val unzipper: DocxUnzipper) {

    private var msDocumentRelationships: MSRelationships? = null

    /**
     * Presets whose names contain "connector" or "line" in any case, such as "straightConnector1",
     * become Connector. Any other preset becomes Shape, as does a missing geometry or preset.
     */
    private fun updateShapeType(shapeProps: ZWShapeProps) :String?
    {
        var shapeType: String? = ZWShapeType.Shape.value

        shapeProps.geometry?.let { geometry ->
            geometry.preset?.let { preset ->
                val presetShapeName = preset.type
                if (presetShapeName.contains("connector", ignoreCase = true) ||
                    presetShapeName.contains("line", ignoreCase = true)) {
                    shapeType = ZWShapeType.Connector.value
                } else {
                    shapeType = ZWShapeType.Shape.value
                }
            }
        }

        return shapeType
    }


    private fun processDefaultShapeThemeReference(): ZWShapeThemeReference {
        // Theme fill reference
        val solidFillColor = ZWShapeSolidFillColor.getDefault()
        solidFillColor.setFillColorRGB(listOf(255, 255, 255))

        // The fill reference and the font reference below share this one white color object, so a
        // change to it shows up in both.
        val themeFillRef = ZWShapeReference(
            ZWShapeReferenceType.Theme.value,
            solidFillColor
        )

        // The stroke reference gets its own color instance, so the 0.5 shade tweak applied to it
        // does not darken the shared fill and font color.
        val strokeRef = ZWShapeReference(
            ZWShapeReferenceType.Theme.value,
            ZWShapeSolidFillColor.getDefault().apply { setFillColorRGB(listOf(255, 255, 255)) }
        )
        val colorTweaks = ZWShapeSolidFillColorTweaks().apply { shade = 0.5F }
        strokeRef.color.colorTweaks = colorTweaks

        // Font reference
        val fontRef = ZWShapeFontReference(
            ZWShapeFontReferenceType.Minor.value,
            solidFillColor
        )

        // Shape theme reference
        return ZWShapeThemeReference(themeFillRef, strokeRef, fontRef)
    }

    private fun processShapeNonVisualProps(): ZWShapeNonVisualShapeProps {
        val _drawingProp = ZWNonVisualDrawingProps.getDefault().apply {
            hidden = false
        }

        return ZWShapeNonVisualShapeProps(_drawingProp)
    }

    suspend fun processTextBoxImageFill(msFallBackShapeFillProps : MSFallBackShapeFillProps, zwTextBoxStyle : ZWTextBoxStyle, headerFooterFileName : String = "") : String? {

        var imgSrc : String? = null

        // Without a relationship id there is no image to resolve, so the result is null.
        val imageResId = msFallBackShapeFillProps.relationId ?: return imgSrc

        var relationShip = msDocumentRelationships

        // Header and footer parts keep their own relationship files, so a non-empty name swaps in
        // those relationships in place of the main document's.
        if (headerFooterFileName.isNotEmpty()) {

            relationShip = unzipper.getHeaderFooterRelsByName(headerFooterFileName)
        }

        val relationshipData = relationShip?.getMSRelationship(imageResId)
        val imgPath = relationshipData?.msTarget ?: return imgSrc
        val imagePath = msPathToActualPath(imgPath) ?: return imgSrc


        // A target path containing "NULL", or no relationships at all, ends the lookup with null
        // before any image bytes are read.
        if (imagePath.contains("NULL") || relationShip == null) {
            return imgSrc
        }

        val imgData = unzipper.getImageByRid(imageResId, relationShip) ?: return imgSrc
        var fileExtn = getFileExtenisonName(imgPath)
        getFileNameWithoutExtension(imgPath)
        var fileContent = imgData

        // EMF and WMF data is converted to PNG, and the extension is changed to match the new
        // bytes.
        if (fileExtn == "emf" || fileExtn == "wmf") {

            fileContent = emfToPng(imgData, fileExtn)
            fileExtn = "png"
        }

        val doc = ZWImage(
            fileContent,
            0F,
            0F,
            fileExtn
        )

        // The source reference is taken from the new image's style, and the image is then
        // registered on the document.
        imgSrc = doc.style?.src
        zwDocument.images.add(doc)

        return imgSrc
    }



}
