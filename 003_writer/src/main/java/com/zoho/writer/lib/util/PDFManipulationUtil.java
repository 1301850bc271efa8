/*
 * Stamps one image onto chosen pages of a PDF with PDFBox and returns the saved bytes. The
 * document is opened, with a password if one is given, and marked to drop its security. For each
 * entry in input_options, page_ranges is expanded into page numbers, optionally filtered to odd or
 * even pages, and the image is drawn at a rectangle converted from pixels to points. Any exception
 * is logged and null is returned. The finally block closes the document on every path.
 */
package com.zoho.writer.lib.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.json.JSONArray;
import org.json.JSONObject;

public class PDFManipulationUtil {
	private static final Logger LOGGER = Logger.getLogger(PDFManipulationUtil.class.getName());

	public static byte[] addImagesToPDF(byte[] pdf_bytes, byte[] image_bytes, JSONArray input_options,
			String passcode) {
		PDDocument document=null;
		try {
			// The password is used only when non-empty; null or "" loads the PDF without one.
			if(passcode != null && !passcode.isEmpty()) {
				document = Loader.loadPDF(pdf_bytes, passcode);
			}else {
				document = Loader.loadPDF(pdf_bytes);
			}
			// Makes save() write the output without encryption, even when the input was protected.
			document.setAllSecurityToBeRemoved(true);
			// The page count clamps closed and "-b" ranges, and it is the end of "a-" ranges.
			int LAST_PAGE=document.getNumberOfPages();
			for (int i = 0; i < input_options.length(); i++) {
				JSONObject input_option = input_options.optJSONObject(i);
				JSONObject coordinates = input_option.optJSONObject("image_rect");
				String pageRanges = input_option.optString("page_ranges");
				List<Integer> pageList = new ArrayList<>();
				// Stripping whitespace lets "2 - 4, 7-" parse as "2-4,7-". On an 8-page document
				// that yields 2,3,4,7,8. Tokens that match none of the patterns are ignored.
				pageRanges = pageRanges.replaceAll("\\s+", "");
				String[] rangeArray = pageRanges.split(",");
				for (String range : rangeArray) {
					if (range.matches("\\d+")) {
						pageList.add(Integer.parseInt(range));
					} else if (range.matches("\\d+-\\d+")) {
						String[] rangeParts = range.split("-");
						int startPage = Integer.parseInt(rangeParts[0]);
						int endPage = Math.min(Integer.parseInt(rangeParts[1]), LAST_PAGE);
						for (int page = startPage; page <= endPage; page++) {
							pageList.add(page);
						}
					} else if (range.matches("-\\d+")) {
						int endPage = Math.min(Integer.parseInt(range.substring(1)), LAST_PAGE);
						for (int page = 1; page <= endPage; page++) {
							pageList.add(page);
						}
					} else if (range.matches("\\d+-")) {
						int startPage = Integer.parseInt(range.substring(0, range.length() - 1));
						int LASTPAGE=LAST_PAGE;
						for (int page = startPage; page <= LASTPAGE; page++) {
							pageList.add(page);
						}
					}
				}
				// A missing or blank page_ranges selects every page, because optString returns "".
				if(pageRanges.trim().equals("")) {
					for (int j = 0; j < LAST_PAGE; j++) {
						pageList.add(j+1);
					}
				}
				BufferedImage bufferedImage = ImageIO.read(new ByteArrayInputStream(image_bytes));
				PDImageXObject imageXObject = LosslessFactory.createFromImage(document, bufferedImage);
				
				// "odd" skips even page numbers and "even" skips odd ones. Any other value,
				// including empty, keeps all listed pages. Repeated numbers draw the image more
				// than once.
				String odd_or_even_pages = input_option.optString("odd_or_even_pages");
				for (Integer integer : pageList) {
					int pageNo = integer;
					if (odd_or_even_pages.equals("odd") && pageNo % 2 == 0) {
						continue;
					}
					else if(odd_or_even_pages.equals("even") && pageNo % 2 != 0) {
						continue;
					}
					// Listed page numbers are 1-based, while getPage takes a 0-based index.
					PDPage page = document.getPage(pageNo - 1);
					float pageHeight = page.getBBox().getHeight();
					// APPEND keeps the existing page content, false leaves the stream
					// uncompressed, and true resets the graphics state so earlier page transforms
					// do not shift the image.
					PDPageContentStream contentStream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, false, true);
					try {
					// "100px" becomes 75pt: "px" is removed and the value is multiplied by 0.75,
					// converting 96-per-inch pixels to 72-per-inch points.
					float top = (float) (Float.parseFloat(coordinates.optString("top").replace("px", "")) * 0.75);
					float left = (float) (Float.parseFloat(coordinates.optString("left").replace("px", "")) * 0.75);
					float width = (float) (Float.parseFloat(coordinates.optString("width").replace("px", "")) * 0.75);
					float height = (float) (Float.parseFloat(coordinates.optString("height").replace("px", "")) * 0.75);
					// PDF y runs up from the bottom, so the top offset is flipped. A 792pt page
					// with top 100 and height 50 places the image's bottom at 642.
					contentStream.drawImage(imageXObject, left, pageHeight - top - height, width, height);
					} finally {
						contentStream.close();
					}
				}
			}
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			document.save(byteArrayOutputStream);
			byte[] modifiedPDFBytes = byteArrayOutputStream.toByteArray();
			document.close();
			return modifiedPDFBytes;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API_EXCEPTION::: Exception while adding a image to the given pdf", e);
		} finally {
			if (document != null) {
				try {
					document.close();
				} catch (Exception ex) {
					LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API_EXCEPTION::: Exception while closing the pdf", ex);
				}
			}
		}
		return null;
	}
}
