/*
 * Turns a VML shape into paragraph content, as a text watermark, an image watermark or a fallback
 * shape. The shape's id and type pick the path. Text watermarks go into a new text box that is
 * handed to TextWatermarkPropertyFiller. Image watermarks use image bytes looked up by
 * relationship id and handed to PictureWatermarkPropertyFiller. Relationships come from
 * msDocumentRelationships unless a header/footer file name is given, so body shapes find no image
 * until that field is set.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxImport.PictureWatermarkPropertyFiller
import com.zoho.writer.conversion.docxImport.TextWatermarkPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWParagraph
import java.util.Locale

class DocxToZdocConversion {

    private val conversionLogger: ConversionLogger
    private val unzipper:DocxUnzipper
    /**
     * Relationships for the main document part; while this is null, image watermarks outside
     * headers and footers are skipped.
     */
    private var msDocumentRelationships : MSRelationships? = null

    // Applies a VML shape to the paragraph as a text watermark, an image watermark or a fallback shape.
    suspend fun applyShapeImage(zwParagraph: ZWParagraph,msShape: MSShape,headerFooterFileName: String){
        val msStyle = msShape.style;
        msStyle?.let { msStyleToMap(it) };
        var isWatermarkShape = false;
        // The match ignores case, so an id such as "MyWaterMark1" counts. A null id leaves the
        // flag false.
        msShape.id?.let { isWatermarkShape = it.lowercase(Locale.ROOT).contains("watermark") }
        // Both the type string and the watermark id must match, so a shape of this type without a
        // watermark id goes to the fallback branch.
        val isTextWatermark = msShape.type == "#_x0000_t136" && isWatermarkShape;
        val isImageWatermark = msShape.type == "#_x0000_t75" && isWatermarkShape;
        if(isTextWatermark){
            val textBox = zwParagraph.createTextBox(
                100f,
                100f
            );
            val txtwatwrmfollr = TextWatermarkPropertyFiller(textBox, zwDocument, this)


            txtwatwrmfollr.processTextWatermarkProps(msShape, headerFooterFileName);
        } else if(isImageWatermark) {
            // Each child with image data can add its own image. An exception is logged, and the
            // loop moves on to the next child.
            for (child in msShape.children) {
                try {
                    if (child is MSFallBackShapeImageData) {
                        val rid = child.relid ?: continue;
                        var msRelationShip : MSRelationships? = msDocumentRelationships;
                        if(headerFooterFileName.isNotEmpty()){
                            // Takes the relationships from the header/footer file name rather than from a tag in the watermark
                            msRelationShip = unzipper.getHeaderFooterRelsByName(headerFooterFileName)
                        }

                        // A missing relationship set or an unknown rid skips only this child.
                        val rel = msRelationShip?.getMSRelationship(rid) ?: continue;
                        val targetRaw = rel.msTarget ?: continue;
                        // The mapped path is not kept; a null result only skips the child.
                        msPathToActualPath(targetRaw) ?: continue;
                        var byteData = msRelationShip?.let { unzipper.getImageByRid(rel.msId, it) };
                        var imgType = getFileExtenisonName(targetRaw);
                        // EMF and WMF bytes are converted to PNG and the type is relabelled to
                        // match. A null conversion leaves byteData null, so no image is created.
                        if (imgType == "emf" || imgType == "wmf") {
                            byteData = byteData?.let { emfToPng(it, imgType) };
                            imgType = "png";
                        }
                        if (byteData != null) {
                            val imgpic = zwParagraph.createImage(
                                byteData,
                                100f,
                                100f,
                                imgType
                            );
                            val pictwmkfillr =
                                PictureWatermarkPropertyFiller(imgpic, zwDocument, this)
                            pictwmkfillr.processPictureWatermarkProps(msShape, headerFooterFileName);
                        }
                    }
                } catch (e: Exception) {
                   conversionLogger.printError("WATERMARK: Exception while processing shape child node", e);
                   conversionLogger.printError("${msShape.style}");
                }
            }
        }else{
            // Non-watermark shapes arrive here, and the last argument is null.
            processFallBackShape(msShape as MSFallBackPictChildNodes,zwParagraph,headerFooterFileName,null);
        }
    }



}
