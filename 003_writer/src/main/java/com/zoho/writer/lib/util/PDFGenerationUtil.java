/*
 * Draws a raster image onto an existing page of a PDFBox document at a position given in JSON and
 * reports success as a boolean. The caller keeps the document and saves it.
 */
package com.zoho.writer.lib.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.json.JSONObject;

public class PDFGenerationUtil {
	
	private static final Logger LOGGER = Logger.getLogger(PDFGenerationUtil.class.getName());
	
	/**
	 * pageNo is zero-based and defaults to 0. left and top go through optLong, so fractions are
	 * dropped and missing keys give 0. They are PDF user-space coordinates, where y counts up from
	 * the page bottom.
	 */
	public static boolean writeImageToPDF(PDDocument document, JSONObject imageInfo, byte[] imageBytes){
		InputStream inputStream = null;
		PDPageContentStream content = null;
		try{
			float left = imageInfo.optLong("left");
			float top = imageInfo.optLong("top");
			PDPage currentPage = document.getPage(imageInfo.optInt("pageNo"));
			inputStream = new ByteArrayInputStream(imageBytes);
			BufferedImage bim = ImageIO.read(inputStream);
			PDImageXObject img = LosslessFactory.createFromImage(document, bim);
			// Appending keeps earlier page drawing, with compression on and the graphics state
			// reset.
			content = new PDPageContentStream(document, currentPage, PDPageContentStream.AppendMode.APPEND, true, true);
			content.drawImage(img, left, top);
			return true;
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception while writing given image bytes into a pdf..", e);
			return false;
		}
		finally{
			try{
				if(inputStream != null){
					inputStream.close();
				}
				if(content != null){
					content.close();
				}
			}
			catch(Exception e){
				LOGGER.log(Level.WARNING, "Exception while closing the stream...", e);
			}
		}
	}
}
