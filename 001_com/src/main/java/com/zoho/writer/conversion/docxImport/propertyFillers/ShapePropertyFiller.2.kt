package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.emfToPng
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.createZWImage
import com.zoho.writer.conversion.utils.getFileExtenisonName
import com.zoho.writer.conversion.utils.msPathToActualPath
import com.zoho.writer.conversion.utils.msStyleToMap
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import java.util.Locale

class ShapePropertyFiller {

	private val docxToZdocObj: DocxToZdocConversion
	private val zwDocument: ZWDocument

	constructor(docxToZdocObj: DocxToZdocConversion) {
		this.docxToZdocObj = docxToZdocObj
		zwDocument = docxToZdocObj.zwDocument
	}

	private lateinit var conversionLogger: ConversionLogger
	private lateinit var unzipper: DocxUnzipper


	suspend fun applyShapeImage(zwParagraph: ZWParagraph, msShape: MSShape, headerFooterFileName: String) {
		var msShapeWmkProperties: MutableMap<String, String>? = null

		if (msShape.getStyle() != null) {
			msShapeWmkProperties = msStyleToMap(msShape.getStyle()!!)
		}
		val type = msShape.getType()
		val id = msShape.getId()
		var isWatermarkShape = false
		if (id != null) {
			// Lowercasing with Locale.ROOT keeps the "watermark" match independent of the default
			// locale, so an id such as "WaterMark1" still matches.
			isWatermarkShape = id.lowercase(Locale.ROOT).contains("watermark")
		}
		// A shape is treated as a watermark only when its id contains "watermark" and its type is
		// one of these two values; every other shape goes to the last branch.
		val isTextWatermarkShape = type == "#_x0000_t136" && isWatermarkShape
		val isPictureWatermarkShape = type == "#_x0000_t75" && isWatermarkShape


		if (isTextWatermarkShape) {
			val zwTextBox = zwParagraph.createTextBox(100F, 100F)
            val textWatermarkPropertyFiller = TextWatermarkPropertyFiller(zwTextBox, this.zwDocument, docxToZdocObj)
            textWatermarkPropertyFiller.processTextWatermarkProps(msShape, headerFooterFileName)

		} else if (isPictureWatermarkShape) {
			val children = msShape.getChildren()
			for (i in children.indices) {
				val child = children[i]
				if (child is MSFallBackShapeImageData) {
					try {
						val relid = child.getRelid() ?: continue
						var headerFooterDocRel: MSRelationships? = this.unzipper.getDocumentRels()
						// An image in a header or footer part resolves against that part's
						// relationships; an empty name means the main document's relationships.
						if (headerFooterFileName.isNotEmpty()) {
							headerFooterDocRel = this.unzipper.getHeaderFooterRelsByName(headerFooterFileName)
						}
						val imageRes: MSRelationship? = headerFooterDocRel?.getMSRelationship(relid)
						val filePath = imageRes?.getMsTarget()
						val targetPath = filePath?.let { msPathToActualPath(it) } ?: continue
						var imageData: ByteArray? = headerFooterDocRel?.let { relationship ->
							imageRes?.getMsId()?.let { this.unzipper.getImageByRid(it, relationship) }
						}
						// The extension is taken from the relationship target, not the resolved path
						var imageFormat = getFileExtenisonName(filePath)
						// EMF and WMF data is converted to PNG, and the format is reset so the
						// created image matches its bytes.
						if (imageFormat == "emf" || imageFormat == "wmf") {
							imageData = imageData?.let { emfToPng(it, imageFormat) }
							imageFormat = "png"
						}
						// A child whose target or image bytes cannot be resolved is skipped
						// without creating an image.
						if (imageData == null)
							continue
						val zwImage = createZWImage(targetPath, this.docxToZdocObj, imageData, 100F, 100F, imageFormat, zwParagraph)
						val pictureWatermarkPropertyFiller = PictureWatermarkPropertyFiller(zwImage, this.zwDocument, docxToZdocObj)
						pictureWatermarkPropertyFiller.processPictureWatermarkProps(msShape, child)

					} catch (e: Exception) {
						conversionLogger.printError("WATERMARK: Exception while processing shape child node", e)
						conversionLogger.printError(msShape.getStyle().toString())
					}
				}
			}

		} else {
            val shapePropertyFiller = ShapePropertyFiller (docxToZdocObj)
		    // msShape must also be an MSFallBackPictChildNodes here; otherwise the cast throws
		    // ClassCastException.
		    shapePropertyFiller.processFallBackShape(msShape as MSFallBackPictChildNodes, zwParagraph, headerFooterFileName, null, false)
		}


	}




}
