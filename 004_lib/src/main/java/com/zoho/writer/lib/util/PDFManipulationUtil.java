/*
 * Edits PDF bytes with PDFBox and returns the result as new bytes. It can stamp images, write page
 * numbers with headers and footers, add or retarget URI link annotations, rasterize pages,
 * duplicate pages, fill or read AcroForm fields and strip protection, and it also has helpers for
 * upload, file storage and error JSON. Most public editors follow one sequence: loadAndUnlockPDF,
 * then getEncryptionKeyLength captured before any change, then the edit, then
 * reapplyEncryptionIfNeeded, then save into a ByteArrayOutputStream, with the document closed in
 * finally. pageRangeForDuplicatePDF builds the (page, insertAt) entry list that duplicatePageInPDF
 * consumes.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.RestAPIConstants;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.docufiller.PDFShapeTextBoxInsertion;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.util.restapi.RestAPIErrorBean;
import com.zoho.writer.lib.util.restapi.RestAPIUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDNonTerminalField;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no per-call state: its only fields are the logger and the two compiled colour patterns
 * used by parseColor. A caller that passes a PDDocument to insertPageNumberToPDF hands over
 * ownership, because that method closes the document.
 */
public class PDFManipulationUtil {

	/**
	 * LOGGER
	 */
	private static final Logger LOGGER = Logger.getLogger(PDFManipulationUtil.class.getName());
	
	/**
	 * Hex Pattern
	 */
	private static final Pattern HEX_PATTERN = Pattern.compile("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{3})$");
	
	/**
	 * RGB Pattern
	 */
   private static final Pattern RGB_PATTERN = Pattern.compile("^rgb\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})\\)$");
   
   /**
    * Image with Custom Coordinates on Multiple Pages
    * 
    * @param pdfBytes
    * @param imageBytes
    * @param inputOptions
    * @param password
    * @return
    */
	public static byte[] addImagesToPDF(byte[] pdfBytes, byte[] imageBytes, JSONArray inputOptions, String password) {
		
		// If No Input Options Provided, Call the Single Method
		if(inputOptions == null) {
			// A null option array falls back to the overload that appends one new page with the
			// image centred on it. The password is passed through unchanged.
			return PDFManipulationUtil.addImagesToPDF(pdfBytes, imageBytes, password);
		}
		
		// Starts as null so the finally block can tell a failed load, where there is nothing to
		// close, from a document that must be closed.
		PDDocument document = null;
		try {
			
			// Open the PDF
			if (password != null && !password.isEmpty()) {
				// A null or empty password loads the file without decryption. Any other value is
				// used as given; surrounding quotes are not stripped here as they are in
				// loadAndUnlockPDF.
				document = Loader.loadPDF(pdfBytes, password);
			} else {
				document = Loader.loadPDF(pdfBytes);
			}

			// Removing Security
			document.setAllSecurityToBeRemoved(true);
			
			// LAST PAGE
			int LAST_PAGE = document.getNumberOfPages();

			// Looping Input Options
			for (int i = 0; i < inputOptions.length(); i++) {

				// Input Option
				JSONObject inputOption = inputOptions.optJSONObject(i);

				// Coordinates
				JSONObject coordinates = inputOption.optJSONObject("image_rect");

				// Page Range
				String pageRanges = inputOption.optString("page_ranges");
				// This is a list, not a set, so overlapping tokens repeat pages and the image is
				// drawn twice on them. For example "1,1-2" yields [1,1,2].
				List<Integer> pageList = new ArrayList<>();

				// Removes all whitespace before tokenising, so "1, 4 - 6" is parsed as "1,4-6".
				pageRanges = pageRanges.replaceAll("\\s+", ""); // Remove whitespace
				String[] rangeArray = pageRanges.split(",");

				for (String range : rangeArray) {
					// Four token forms are accepted. With 10 pages, "2,4-6,-3,8-" yields
					// [2,4,5,6,1,2,3,8,9,10]. A token that fits none of the forms, such as "x", is
					// ignored silently.
					if (range.matches("\\d+")) { // Single page
						pageList.add(Integer.parseInt(range));
					} else if (range.matches("\\d+-\\d+")) { // Range pages (e.g., 1-3)
						String[] rangeParts = range.split("-");
						int startPage = Integer.parseInt(rangeParts[0]);
						int endPage = Integer.parseInt(rangeParts[1]);
						// The loop is capped at the page count, and a reversed range such as "5-2"
						// adds nothing because the start is already past the end.
						for (int page = startPage; page <= endPage && page <= LAST_PAGE; page++) {
							pageList.add(page);
						}
					} else if (range.matches("-\\d+")) { // "-3" -> Add all pages from 1 to end page
						int endPage = Integer.parseInt(range.substring(1));
						for (int page = 1; page <= endPage && page <= LAST_PAGE; page++) {
							pageList.add(page);
						}
					} else if (range.matches("\\d+-")) { // "3-" -> Add all pages from start page to last page
						int startPage = Integer.parseInt(range.substring(0, range.length() - 1));
						int lastPage = LAST_PAGE;
						// An open-ended "N-" runs from N through the last page. If N is greater
						// than the page count, nothing is added.
						for (int page = startPage; page <= lastPage; page++) {
							pageList.add(page);
						}
					}
				}

				// Add All Pages if Page Range is Empty
				if (pageRanges.trim().equals("")) {
					// An empty range string splits into [""], which matches no form, so this block
					// is what applies the image to every page, 1..LAST_PAGE.
					for (int j = 0; j < LAST_PAGE; j++) {
						pageList.add(j + 1);
					}
				}

				// Add the Image
				BufferedImage bufferedImage = ImageIO.read(new ByteArrayInputStream(imageBytes));
				// The image is decoded and converted once per option, and that single XObject is
				// reused for every page the option targets.
				PDImageXObject imageXObject = LosslessFactory.createFromImage(document, bufferedImage);
				
				// Page Which We should insert
				String odd_or_even_pages = inputOption.optString("odd_or_even_pages");

				// Add to Respective Pages
				for (int pageNo : pageList) {

					// Skip Even Pages when Only Odd Pages are Requested
					if (odd_or_even_pages.equals("odd") && pageNo % 2 == 0) {
						// The filter tests the 1-based page number. Any value other than "odd" or
						// "even", including a missing one, keeps every listed page.
						continue;
					}
					
					// Skip Odd Pages when Only Even Pages are Requested
					if (odd_or_even_pages.equals("even") && pageNo % 2 != 0) {
						continue;
					}
					
					// Create Content Stream to Add Image
					PDPage page = document.getPage(pageNo - 1);
					// The bounding-box height is needed to convert a top-left CSS-style y into the
					// bottom-left origin that PDF uses.
					float pageHeight = page.getBBox().getHeight();
					// Appends uncompressed content, and resetContext=true wraps the page's
					// existing content in save/restore. Without it, a transform left active by the
					// page could move or scale the image.
					PDPageContentStream contentStream = new PDPageContentStream(document, page,
							PDPageContentStream.AppendMode.APPEND, false, true);

					// Each CSS px value is scaled by 0.75, which is 72/96, to become points. For
					// example, top "100px" becomes 75pt and height "200px" becomes 150pt.
					float top = (float) (Float.parseFloat(coordinates.optString("top").replace("px", "")) * 0.75);
					float left = (float) (Float.parseFloat(coordinates.optString("left").replace("px", "")) * 0.75);
					float width = (float) (Float.parseFloat(coordinates.optString("width").replace("px", "")) * 0.75);
					float height = (float) (Float.parseFloat(coordinates.optString("height").replace("px", "")) * 0.75);
					// The y argument is the image's bottom edge. On a 792pt page with top 75 and
					// height 150, y = 792 - 75 - 150 = 567.
					contentStream.drawImage(imageXObject, left, pageHeight - top - height, width, height);
					// Each stream is closed before the next page is opened and before save, so its
					// operators are written into the page.
					contentStream.close();
				}
			}

			// Save the Modified Binary to a byte array
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// Saving happens while the document is still open. The finally block closes it only
			// after the bytes have been captured.
			document.save(byteArrayOutputStream);
			byte[] modifiedPDFBytes = byteArrayOutputStream.toByteArray();

			return modifiedPDFBytes;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API_EXCEPTION::: Exception while adding a image to the given pdf", e);
			// Every failure is logged and turned into a null result instead of being thrown, so
			// callers must null-check the returned bytes.
			return null;
		} finally {
			try {
				if (document != null) {
					// Runs on both the success and the failure path, so the document is released
					// even when save throws.
					document.close();
				}
			} catch (IOException e) {
				LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API_EXCEPTION::: Exception while Closing PDDocument Object!", e);
			}
		}
	}

	/**
	 * Adds a Single Image on a New Last Page of the PDF
	 * 
	 * @param pdfBytes
	 * @param imageBytes
	 * @param password
	 * @return
	 */
	public static byte[] addImagesToPDF(byte[] pdfBytes, byte[] imageBytes, String password) {

		PDDocument document = null;
		try {
			
			// Open the PDF
			if (password != null && !password.isEmpty()) {
				document = Loader.loadPDF(pdfBytes, password);
			} else {
				document = Loader.loadPDF(pdfBytes);
			}
			
			// Removing Security
			document.setAllSecurityToBeRemoved(true);

			// Create a blank page
			PDPage page = new PDPage();
			// The no-argument PDPage is US Letter, 612x792 pt, and it is appended after the
			// existing last page.
			document.addPage(page);

			// Get the dimensions of the last page
			float pageWidth = page.getCropBox().getWidth();
			// On a freshly created page the crop box equals the media box, so these are the full
			// Letter dimensions.
			float pageHeight = page.getCropBox().getHeight();

			// Create a BufferedImage from the byte array
			BufferedImage bimg = ImageIO.read(new ByteArrayInputStream(imageBytes));
			// Pixel dimensions of the decoded image are treated directly as points in the fit
			// calculation.
			float imageWidth = bimg.getWidth();
			float imageHeight = bimg.getHeight();

			// Calculate the scaling factors
			float scaleX = pageWidth / imageWidth;
			float scaleY = pageHeight / imageHeight;
			// Taking the smaller factor fits the whole image while keeping its aspect ratio. A
			// 1224x396 image gives scaleX 0.5 and scaleY 2, so scale is 0.5 and the result is
			// 612x198. Small images are enlarged: 100x100 becomes 612x612.
			float scale = Math.min(scaleX, scaleY);

			// Calculate the new dimensions of the image
			float newWidth = imageWidth * scale;
			float newHeight = imageHeight * scale;

			// Calculate the position to center the image on the page
			float x = (pageWidth - newWidth) / 2;
			// Centres the scaled image. For 612x198 on 612x792, x = 0 and y = (792 - 198) / 2 =
			// 297.
			float y = (pageHeight - newHeight) / 2;

			// Create a content stream for the last page
			PDPageContentStream contentStream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, false, true);

			// Create a PDImageXObject from the byte array
			PDImageXObject pdImage = PDImageXObject.createFromByteArray(document, imageBytes, "imageName");

			// Draw the image onto the last page with the calculated dimensions
			contentStream.drawImage(pdImage, x, y, newWidth, newHeight);
			// Must be closed before save so the drawing operators are flushed into the new page.
			contentStream.close();

			// Save the Modified Binary to a byte array
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			document.save(byteArrayOutputStream);
			byte[] modifiedPDFBytes = byteArrayOutputStream.toByteArray();

			return modifiedPDFBytes;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API_EXCEPTION-M2::: Exception while adding a image to the given pdf - last page", e);
			// As in the multi-page overload, failures come back as null rather than as an
			// exception.
			return null;
		} finally {
			try {
				if (document != null) {
					document.close();
				}
			} catch (IOException e) {
				LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API_EXCEPTION-M2::: Exception Occured while Closing PDDocument Object!", e);
			}
		}
	}

	/**
	 * Loads without a password and hands the document to the overload, which closes it in its own
	 * finally. Any exception, including invalid configuration, is logged and returned as null.
	 */
	public static byte[] insertPageNumberToPDF(byte[] pdfBytes, JSONObject pageNumberInformation) {
		PDDocument document = null;
		try {
			// Load the PDF document
			document = Loader.loadPDF(pdfBytes);
			
			// Ownership of the document passes to the callee here, so this method does not close
			// it.
			return insertPageNumberToPDF(document, pageNumberInformation);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while inserting page number to PDF...", e);
			return null;
		} 
	}
	
	/**
	 * Insert Page Number into The PDF doc
	 * 
	 * @param document
	 * @param pageNumberInformation
	 * @return the byte array of pdf with page number insertion. 
	 */
	public static byte[] insertPageNumberToPDF(PDDocument document, JSONObject pageNumberInformation) throws Exception {
		// Takes ownership of the passed document and closes it in finally, whether the call
		// succeeds or throws, so callers must not use it afterwards.
		LOGGER.log(Level.INFO, "Inserting page number in to PDF....");
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			// Validate pageNumberInformation JSON
			if (pageNumberInformation == null || !pageNumberInformation.has("sections")) {
				// The configuration must contain "sections". Without it the method throws before
				// any page is touched.
				throw new Exception("Invalid pageNumberInformation JSON: Missing 'sections' key.");
			}

			// Parse sections from pageNumberInformation
			List<JSONObject> sections = parseSections(pageNumberInformation);
			// Used both as the default range end and as the value that replaces <<total_pages>>.
			int totalPages = document.getNumberOfPages();
			
			// Used both for the initial date and as the fallback format when a date_config gives
			// no "format".
			String defaultDateFormat = "dd-MM-yyyy";
			
			// Initialize currentDate with a default value
			String currentDate = LocalDate.now().format(DateTimeFormatter.ofPattern(defaultDateFormat));
			
			// Process each section
			for (JSONObject section : sections) {
				// A section with no "range" covers the whole document. For example, with 10 pages
				// it becomes "1-10".
				String range = section.optString("range", "1-" + totalPages);
				int[] rangeIndices = parseRange(range, totalPages);

				// Font and size information
				JSONObject format = section.optJSONObject("format");
				// The font is loaded into the document once per section and shared by that
				// section's header and footer text.
				PDFont font = getFont(format, document);

				// Defaults to 12pt when format, format.font or font.size is missing.
				float fontSize = format != null && format.optJSONObject("font") != null ? (float) format.optJSONObject("font").optDouble("size", 12.0) : 12.0f;

				// Numbering configuration
				JSONObject numberingConfig = section.optJSONObject("numbering_config");
				// Type "1" means decimal. The other accepted types are handled in
				// formatPageNumber, and numbering restarts at "start" for each section.
				String numberingType = numberingConfig != null ? numberingConfig.optString("type", "1") : "1";
				int startNumber = numberingConfig != null ? numberingConfig.optInt("start", 1) : 1;

				// get date configuration from pageNumberInformation
				JSONObject dateConfig = section.optJSONObject("date_config");
				
				// extract date format, locale, and timezone from the configuration
				if (dateConfig != null) {
					// currentDate is declared outside the section loop, so a section without
					// date_config reuses the date set by the most recent earlier section that had
					// one.
					String dateFormat = dateConfig.optString("format", defaultDateFormat);
					String locale = dateConfig.optString("locale", "en-US");
					String timezone = dateConfig.optString("timezone", "UTC");
					
					// convert timezone string to ZoneId
					ZoneId zoneId = ZoneId.of(timezone);			    
					
					// get the current date
					currentDate = ZonedDateTime.now(zoneId).format(DateTimeFormatter.ofPattern(dateFormat, Locale.forLanguageTag(locale)));
				}

				// Header and Footer Customization
				JSONObject header = section.optJSONObject("header");
				// A section with neither a header nor a footer is walked page by page but draws
				// nothing.
				JSONObject footer = section.optJSONObject("footer");

				// Add page numbers, headers, and footers to the specified range
				for (int i = rangeIndices[0]; i <= rangeIndices[1]; i++) {
					// Range bounds are 1-based page numbers, so they must lie within 1..totalPages
					// for getPage to succeed.
					PDPage page = document.getPage(i - 1);
					// The label counts from the start of the range. For range 3-5 with start 1,
					// pages 3, 4 and 5 get 1, 2 and 3, or i, ii and iii with type "i".
					String pageNumberText = formatPageNumber(numberingType, startNumber + (i - rangeIndices[0]));

					if (header != null) {
						// The boolean selects header placement, measured from the top edge. The
						// footer call below uses false, which measures from the bottom.
						applyHeaderFooter(header, page, "", document, true, font, fontSize, i, totalPages, currentDate, pageNumberText);
					}

					if (footer != null) {
						applyHeaderFooter(footer, page, "", document, false, font, fontSize, i, totalPages, currentDate, pageNumberText);
					}
				}
			}

			// Save the modified document to a byte array
			byteArrayOutputStream = new ByteArrayOutputStream();
			// Each header and footer stream has already been closed by its try-with-resources, so
			// all text is in the page content before saving.
			document.save(byteArrayOutputStream);
			
			LOGGER.log(Level.INFO, "Inserting page number in to PDF operation completed....");
			return byteArrayOutputStream.toByteArray();
		} finally {
			// Also runs for documents received from the byte-array overload, which is why that
			// overload never closes the document itself.
			if (document != null) {
				try {
					document.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING,"Failed to close the PDDocument: " + e.getMessage(), e);
				}
			}

			// Closing a ByteArrayOutputStream has no effect on the array already returned. This is
			// kept for uniform cleanup.
			if (byteArrayOutputStream != null) {
				try {
					byteArrayOutputStream.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING,"Failed to close ByteArrayOutputStream: " + e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Draws the text for each of the left, center and right keys found in the header or footer
	 * object. An exception thrown here propagates and aborts the whole page-numbering call.
	 */
	private static void applyHeaderFooter(JSONObject headerFooter, PDPage page, String defaultText, PDDocument document, boolean isHeader, PDFont font, float fontSize, int currentPage, int totalPages, String date, String pageNumberText) throws Exception {
		
		// A key counts as provided even when its value is not a JSON object. In that case nothing
		// is drawn, but no error is raised either.
		boolean regionProvided = false; // Incase if no regions (left, center, or right) was provided in the header or footer configuration.
		
		// The fixed order means left text is drawn first and right text last. Each one opens its
		// own append stream on the page.
		for (String position : new String[]{"left", "center", "right"}) {
			
			if (headerFooter.has(position)) {
				regionProvided = true;
				JSONObject alignmentNode = headerFooter.optJSONObject(position);

				if (alignmentNode != null) {
					// The callers always pass an empty defaultText, so a region without "text"
					// draws an empty string.
					String text = alignmentNode.optString("text", defaultText);

					// Replace placeholders in the text
					text = replacePlaceholders(text, currentPage, totalPages, date, pageNumberText);

					addTextToPosition(alignmentNode, page, text, document, position, isHeader, font, fontSize);
				} 
			}
		}
		
		// if No Regions (left, center, or right) Was Provided in The Header or Footer Configuration
		if(!regionProvided) {
			// The configuration is rejected only when none of the three keys exists at all.
			throw new Exception("No regions (left, center, or right) provided in header or footer configuration.");
		}
	}

	/**
	 * Replaces every occurrence of each token. For example, "Page <<page_number>> of
	 * <<total_pages>>" with label "iii" and 10 pages becomes "Page iii of 10".
	 */
	private static String replacePlaceholders(String text, int currentPage, int totalPages, String date, String pageNumberText) {
		return text.replace("<<page_number>>", pageNumberText) // Replace <<page_number>> with the formatted page number
				.replace("<<total_pages>>", String.valueOf(totalPages))
				.replace("<<date>>", date);
	}

	// Add text to a specific position within the header or footer
	private static void addTextToPosition(JSONObject alignmentNode, PDPage page, String text, PDDocument document, String alignment, boolean isHeader, PDFont font, float fontSize) throws IOException {
		
		// Define the initial default position in pt type
		float xOffset = 0;
		// Baseline distance in points from the bottom edge for footers, or from the top edge for
		// headers when no offsets are given.
		float yOffset = 20; // Default offset from the bottom or top edge

		// Calculate xOffset based on alignment (left, center, or right)
		switch (alignment) {
		    case "center" :
		    	// getStringWidth is in 1/1000 text-space units per point of font size. For a width
		    	// of 5000 at 12pt the text is 60pt wide, so on a 612pt page x = (612 - 60) / 2 =
		    	// 276.
		    	xOffset = (page.getCropBox().getWidth() - (font.getStringWidth(text) / 1000) * fontSize) / 2;
		    	break;
		    case "right":
		    	// Right-aligned text ends 10pt before the right edge. For 60pt text on 612pt, x =
		    	// 612 - 60 - 10 = 542.
		    	xOffset = page.getCropBox().getWidth() - (font.getStringWidth(text) / 1000) * fontSize - 10;
		    	break;
		    default:
		    	// "left" and any other alignment string start 10pt from the left edge.
		    	xOffset = 10;
		    	break;
		}

		// Check if offsets are defined for positioning
		if (alignmentNode != null && alignmentNode.has("offsets")) {
			JSONObject offsets = alignmentNode.getJSONObject("offsets");
			// pxToPt returns the number before "px" unscaled, so "30px" shifts text by 30 points.
			// A left offset moves the text right and a right offset moves it left; both default to
			// "0px".
			xOffset += pxToPt(offsets.optString("left", "0px")) - pxToPt(offsets.optString("right", "0px"));
			// With offsets present, the header baseline is top-distance below the page top and the
			// footer baseline is bottom-distance above the page bottom. A missing key defaults to
			// 0, which puts the baseline on the page edge.
			yOffset = isHeader ? page.getCropBox().getHeight() - pxToPt(offsets.optString("top", "0px")) : pxToPt(offsets.optString("bottom", "0px"));
		} else {
			// Without offsets, the header baseline on a 792pt page sits at 792 - 20 = 772 and the
			// footer baseline sits at 20.
			yOffset = isHeader ? page.getCropBox().getHeight() - yOffset : yOffset;
		}

		// Add the text to the page content stream
		try (PDPageContentStream contentStream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true)) {
			contentStream.setFont(font, fontSize);
			contentStream.beginText();
			contentStream.newLineAtOffset(xOffset, yOffset);
			contentStream.showText(text);
			contentStream.endText();
		}
	}

	/**
	 * Parses a string value in pixels (px) to its numeric value.
	 * 
	 * @param pixelString The size in pixels as a string (e.g., "72px").
	 * @return The numeric part as a float. 
	 * @throws IllegalArgumentException if the input string doesn't end with "px" or doesn't represent a valid number.
	 */
	private static float pxToPt(String pixelString) {
		// Accepts only strings ending in "px". Null, "12", or "12pt" throw
		// IllegalArgumentException, and that aborts the page-numbering call.
		if (pixelString == null || !pixelString.endsWith("px")) {
			throw new IllegalArgumentException("Invalid pixel string format. Expected a value ending with 'px'.");
		}
		try {
			// Remove "px" and parse the numeric value
			String numericPart = pixelString.substring(0, pixelString.length() - 2).trim();
			// Inner whitespace is tolerated because of the trim: "12.5 px" gives 12.5. The value
			// is returned unscaled, without the 0.75 px-to-point factor used in addImagesToPDF.
			float pixels = Float.parseFloat(numericPart);
			return pixels;
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Invalid numeric value in pixel string: " + pixelString, e);
		}
	}

	/**
	 * A "sections" value that is not an array yields an empty list, so the document is saved
	 * unchanged. An array element that is not an object makes getJSONObject throw.
	 */
	private static List<JSONObject> parseSections(JSONObject pageNumberInformation) {
		List<JSONObject> sections = new ArrayList<>();
		JSONArray sectionArray = pageNumberInformation.optJSONArray("sections");
		if (sectionArray != null) {
			for (int i = 0; i < sectionArray.length(); i++) {
				sections.add(sectionArray.getJSONObject(i));
			}
		}
		return sections;
	}

	/**
	 * "2-5" gives [2,5]. A range without a dash, such as "7" with 10 pages, gives [7,10], meaning
	 * from that page to the end. Non-numeric parts throw NumberFormatException.
	 */
	private static int[] parseRange(String range, int totalPages) {
		String[] parts = range.split("-");
		int start = Integer.parseInt(parts[0].trim());
		int end = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : totalPages;
		return new int[]{start, end};
	}

	/**
	 * Resolves the section font. A format with a "font" object is looked up by name, defaulting to
	 * "Helvetica", and an unknown name falls back to the Roboto web font. Loading in that case is
	 * delegated to PDFShapeTextBoxInsertion.loadLocalFontFilePath.
	 */
	private static PDFont getFont(JSONObject format, PDDocument document) throws IOException {

		WebFont defaultWebFont = com.zoho.writer.lib.common.util.WebFontsUtil.getWebFont("Roboto");
		String defaultFontURL = defaultWebFont.getFontPath("400");
		// The Roboto 400 file is loaded from disk as an embedded Type 0 font on every call, before
		// the format is inspected, and is returned when no font is configured.
		PDFont defaultFont = PDType0Font.load(document, new File(defaultFontURL));

		if (format != null && format.has("font")) {
			String fontName = format.getJSONObject("font").optString("name", "Helvetica");
			WebFont webFont = com.zoho.writer.lib.common.util.WebFontsUtil.getWebFont(fontName);
			if (webFont == null) {
				webFont = defaultWebFont;
			}
			return PDFShapeTextBoxInsertion.loadLocalFontFilePath(document, webFont);
		}
		return defaultFont;
	}

	/**
	 * The configured type selects the style. For number 28: "a" gives "ab", "A" gives "AB", "i"
	 * gives "xxviii", "I" gives "XXVIII", and "1" or any other type gives "28".
	 */
	private static String formatPageNumber(String numberingType, int number) {
		switch (numberingType) {
		case "a":
			return toAlphabet(number).toLowerCase();
		case "A":
			return toAlphabet(number).toUpperCase();
		case "i":
			return toRoman(number).toLowerCase();
		case "I":
			return toRoman(number).toUpperCase();
		default:
			return String.valueOf(number);
		}
	}

	/**
	 * Greedy subtraction over descending values, including the subtractive pairs. For 1994: M (994
	 * left), CM (94), XC (4), IV (0), giving MCMXCIV. Zero or a negative start number throws.
	 */
	private static String toRoman(int number) {
		if (number <= 0) {
			throw new IllegalArgumentException("Number must be greater than 0");
		}
		
		String[] romanNumerals = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
		int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};

		StringBuilder result = new StringBuilder();

		for (int i = 0; i < values.length; i++) {
			// Values of 4000 and above simply repeat M, for example 4000 gives MMMM.
			while (number >= values[i]) {
				number -= values[i];
				result.append(romanNumerals[i]);
			}
		}
		return result.toString();
	}

	/**
	 * Bijective base-26 with no zero digit: 1 gives a, 26 gives z, 27 gives aa. For 28, (27 % 26)
	 * = 1 gives 'b' and 27 / 26 = 1; then (0 % 26) = 0 gives 'a' in front, so the result is "ab".
	 */
	private static String toAlphabet(int number) {
		if (number <= 0) {
			throw new IllegalArgumentException("Number must be greater than 0");
		}
		
		StringBuilder result = new StringBuilder();

		while (number > 0) {
			int remainder = (number - 1) % 26;
			result.insert(0, (char) (remainder + 'a'));
			// Subtracting 1 before dividing is what makes 26 map to "z" instead of rolling over to
			// "a" plus a zero digit.
			number = (number - 1) / 26;
		}
		return result.toString();
	}
	
	public static byte[] addLinkToPDF(byte[] pdfBytes, JSONArray linkInfoArray, String password) throws Exception {
	    PDDocument document = null;
	    ByteArrayOutputStream outputStream = null;

	    try {
	        // Quotes around the password are stripped inside loadAndUnlockPDF. The loaded document
	        // is decrypted in memory.
	        document = loadAndUnlockPDF(pdfBytes, password);
	        // Checked right after loading and before any change. It records whether the source
	        // file was encrypted, so the same protection can be applied again before saving.
	        boolean wasEncrypted = document.isEncrypted();
	        int originalKeyLength = wasEncrypted ? getEncryptionKeyLength(document) : 0;
	        
	        int pageCount = document.getNumberOfPages();
	        // Stays false unless at least one rect or text annotation is actually created. Entries
	        // whose type is neither "rect" nor "text" are skipped without error.
	        boolean linksAdded = false;
	        
	        for (int i = 0; i < linkInfoArray.length(); i++) {
	            JSONObject linkInfo = linkInfoArray.getJSONObject(i);
	            String type = linkInfo.optString("type");
	            String value = linkInfo.optString("value");
	            // Uses the "|"-separated syntax of getPagesFromRange, plus the keywords all, odd
	            // and even. It defaults to every page.
	            String pageRange = linkInfo.optString("page_range", "all");
	            
	            // An empty page set, for example "20" in a 5-page file, aborts the whole call, and
	            // any link entries already processed are discarded.
	            Set<Integer> pages = getPagesFromRange(pageRange, pageCount);
	            if (pages.isEmpty()) {
	            	getRestAPIParamFailureMessage("PDF9001");
	  	            throw new Exception("Invalid page range specified: " + pageRange);
	            }
	            
	            // Rect values have their "px" stripped but are otherwise used as points, with no
	            // 0.75 factor applied.
	            if (type.equals("rect")) {
	                JSONObject rect = linkInfo.optJSONObject("rect");
	                float topValue = Float.parseFloat(rect.optString("top").replace("px", ""));
	                float leftValue = Float.parseFloat(rect.optString("left").replace("px", ""));
	                float widthValue = Float.parseFloat(rect.optString("width").replace("px", ""));
	                float heightValue = Float.parseFloat(rect.optString("height").replace("px", ""));
	                
	                for (int pageNum : pages) {
	                    PDPage page = document.getPage(pageNum - 1);
	                    PDRectangle pageBox = page.getCropBox();
	                    float pageHeight = pageBox.getHeight();
	                    float pageWidth = pageBox.getWidth();

	                    // Converts the top-based rectangle to PDF's bottom-left origin. On a 792pt
	                    // page with top 100 and height 20, the lower edge is at 672.
	                    float adjustedTop = pageHeight - topValue - heightValue;

	                    // The rectangle must lie fully inside the crop box. With left 500 and
	                    // width 150 on a 612pt page, 650 > 612, so the call throws and no link
	                    // from this request is saved.
	                    if (leftValue < 0 || adjustedTop < 0 || widthValue <= 0 || heightValue <= 0 || 
	                        leftValue + widthValue > pageWidth || adjustedTop + heightValue > pageHeight) {
	                    	getRestAPIParamFailureMessage("PDF9001");
	          	            throw new Exception("Link rectangle coordinates are outside page boundaries or invalid.");
	                        
	                    }

	                    // Create link annotation with visible border
	                    PDAnnotationLink linkAnnotation = new PDAnnotationLink();
	                    PDRectangle rectangle = new PDRectangle(leftValue, adjustedTop, widthValue, heightValue);
	                    linkAnnotation.setRectangle(rectangle);
	                    
	                    // Add border dictionary for visible border
	                    COSArray borderArray = new COSArray();
	                    // A single-element border array sets a 1pt border width, and the border
	                    // style dictionary below sets the same width with a solid style.
	                    borderArray.add(new COSFloat(1.0f));  // border width
	                    linkAnnotation.setBorder(borderArray);
	                    
	                    // Set border style to solid
	                    PDBorderStyleDictionary borderStyle = new PDBorderStyleDictionary();
	                    borderStyle.setStyle("S");  // Solid border
	                    borderStyle.setWidth(1.0f);  // Border width
	                    linkAnnotation.setBorderStyle(borderStyle);
	                    
	                    // Invert mode flips the colours of the rectangle while the link is
	                    // pressed.
	                    linkAnnotation.setHighlightMode("I");  // I = Invert mode

	                    // Add URI action
	                    PDActionURI action = new PDActionURI();
	                    action.setURI(value);
	                    linkAnnotation.setAction(action);

	                    // Add annotation to page
	                    List<PDAnnotation> annotations = page.getAnnotations();
	                    // The returned list is added to and then set back on the page, so the new
	                    // annotation lands in the page's /Annots.
	                    annotations.add(linkAnnotation);
	                    page.setAnnotations(annotations);
	                    
	                }
	                linksAdded = true;
	                
	            } else if (type.equals("text")) {
	                // optString returns "" rather than null when "query" is missing, so the
	                // isEmpty test is what rejects it.
	                String query = linkInfo.optString("query");
	                if (query == null || query.isEmpty()) {
	                	getRestAPIParamFailureMessage("PDF9015");
		            	throw new Exception("Query parameter is required for text links");
		            	
		            }
	                
	                // Collects the TextPosition objects of each page while PDFTextStripper walks
	                // the document. The map is keyed by the 1-based page number reported by
	                // getCurrentPageNo.
	                class TextPositionStripper extends PDFTextStripper {
	                    private Map<Integer, List<TextPosition>> pageTextPositions = new HashMap<>();
	                    private int currentPage = 0;

	                    public TextPositionStripper() throws IOException {
	                        super();
	                        setSortByPosition(true);
	                    }

	                    @Override
	                    protected void startPage(PDPage page) throws IOException {
	                        super.startPage(page);
	                        currentPage = getCurrentPageNo();
	                        // A fresh list per page means a page with no text still has an entry,
	                        // and an empty one.
	                        pageTextPositions.put(currentPage, new ArrayList<>());
	                    }

	                    @Override
	                    protected void writeString(String string, List<TextPosition> textPositions) throws IOException {
	                        // Only the glyph positions are kept. The text passed to writeString is
	                        // not stored.
	                        super.writeString(string, textPositions);
	                        if (pageTextPositions.containsKey(currentPage)) {
	                            pageTextPositions.get(currentPage).addAll(textPositions);
	                        }
	                    }

	                    public List<TextPosition> getTextPositionsForPage(int pageNum) {
	                        return pageTextPositions.getOrDefault(pageNum, new ArrayList<>());
	                    }
	                }

	                // The stripper runs over the whole document once per text entry, and the
	                // returned text is not used. Only the collected positions matter.
	                TextPositionStripper stripper = new TextPositionStripper();
	                stripper.setSortByPosition(true);
	                stripper.getText(document);

	                boolean textFoundOnAnyPage = false;
	                // Matching is case-insensitive because both the query and the page text are
	                // lowercased.
	                String queryLower = query.toLowerCase();
	                int queryLength = query.length();

	                for (int pageNum : pages) {
	                    // getPagesFromRange caps page numbers above the count, but a single "0"
	                    // can still arrive here, and it is rejected.
	                    if (pageNum < 1 || pageNum > pageCount) {
	                        throw new Exception("Page number " + pageNum + " is out of range. Document has " + pageCount + " pages.");
	                    }

	                    PDPage page = document.getPage(pageNum - 1);
	                    PDRectangle pageBox = page.getCropBox();
	                    float pageHeight = pageBox.getHeight();
	                    
	                    List<TextPosition> textPositions = stripper.getTextPositionsForPage(pageNum);
	                    StringBuilder pageTextBuilder = new StringBuilder();
	                    for (TextPosition tp : textPositions) {
	                        pageTextBuilder.append(tp.getUnicode());
	                    }
	                    // The page string is built purely from glyph unicode values, so character
	                    // offsets in it line up with the running offsets computed in the inner
	                    // loop below.
	                    String pageText = pageTextBuilder.toString().toLowerCase();

	                    boolean textFoundOnPage = false;
	                    int index = 0;
	                    // Matches do not overlap, because the search resumes after the whole
	                    // query. For "aaaa" with query "aa", links are made at offsets 0 and 2
	                    // only.
	                    while ((index = pageText.indexOf(queryLower, index)) != -1) {
	                        int startIndex = index;
	                        int endIndex = index + queryLength;
	                        
	                        float minX = Float.MAX_VALUE;
	                        float minY = Float.MAX_VALUE;
	                        float maxX = Float.MIN_VALUE;
	                        float maxY = Float.MIN_VALUE;
	                        boolean found = false;

	                        // Tracks the string offset of each glyph. A glyph whose unicode has
	                        // several characters advances the offset by all of them.
	                        int currentPos = 0;
	                        for (TextPosition tp : textPositions) {
	                            String charText = tp.getUnicode();
	                            int charLength = charText.length();

	                            // Includes every glyph that overlaps [startIndex, endIndex). For a
	                            // match at 5..8, glyphs starting at offsets 5, 6 and 7 are used,
	                            // and one at 8 is not.
	                            if (currentPos + charLength > startIndex && currentPos < endIndex) {
	                                float charX = tp.getXDirAdj();
	                                // The DirAdj coordinates run with y increasing downward from
	                                // the top, so charY is the baseline and charY - charHeight is
	                                // the top of the glyph.
	                                float charY = tp.getYDirAdj();
	                                float charWidth = tp.getWidthDirAdj();
	                                float charHeight = tp.getHeightDir();

	                                minX = Math.min(minX, charX);
	                                minY = Math.min(minY, charY - charHeight);
	                                maxX = Math.max(maxX, charX + charWidth);
	                                maxY = Math.max(maxY, charY);
	                                found = true;
	                            }
	                            currentPos += charLength;
	                        }

	                        if (found) {
	                            float width = maxX - minX;
	                            float height = maxY - minY;
	                            // Turns the top-based baseline into PDF space. On a 792pt page
	                            // with minY 90 and maxY 100, the rectangle is (x, 692, w, 10),
	                            // covering 692..702.
	                            float adjustedTop = pageHeight - maxY;

	                            // A match whose box falls outside the page is skipped silently.
	                            // Only the check for whether the text was found at all throws.
	                            if (minX >= 0 && adjustedTop >= 0 && width > 0 && height > 0 &&
	                                minX + width <= pageBox.getWidth() &&
	                                adjustedTop + height <= pageHeight) {

	                                PDAnnotationLink linkAnnotation = new PDAnnotationLink();
	                                PDRectangle rectangle = new PDRectangle(minX, adjustedTop, width, height);
	                                linkAnnotation.setRectangle(rectangle);

	                                // Set invisible border
	                                COSArray borderArray = new COSArray();
	                                // A zero-width border with no highlighting leaves the text
	                                // looking unchanged while it stays clickable.
	                                borderArray.add(new COSFloat(0.0f));  // No border
	                                linkAnnotation.setBorder(borderArray);
	                                
	                                // Set border style to invisible
	                                PDBorderStyleDictionary borderStyle = new PDBorderStyleDictionary();
	                                borderStyle.setStyle("S");
	                                borderStyle.setWidth(0.0f);
	                                linkAnnotation.setBorderStyle(borderStyle);
	                                
	                                // Set invisible highlight mode
	                                linkAnnotation.setHighlightMode("N");  // N = No highlighting

	                                PDActionURI action = new PDActionURI();
	                                action.setURI(value);
	                                linkAnnotation.setAction(action);

	                                List<PDAnnotation> annotations = page.getAnnotations();
	                                annotations.add(linkAnnotation);
	                                page.setAnnotations(annotations);
	                                
	                                textFoundOnPage = true;
	                                linksAdded = true;
	                            }
	                        }
	                        // Advancing past the match also keeps the search moving forward when a
	                        // match produced no box.
	                        index += queryLength;
	                    }
	                    
	                    if (textFoundOnPage) {
	                        textFoundOnAnyPage = true;
	                    }
	                }
	                
	                // The query must produce at least one annotation somewhere in the range.
	                // Otherwise the whole request fails.
	                if (!textFoundOnAnyPage) {
	                    throw new Exception("Text '" + query + "' not found in the specified page range: " + pageRange);
	                }
	            }
	        }

	        // Catches cases such as an empty link array, or entries whose type is neither "rect"
	        // nor "text".
	        if (!linksAdded) {
	            throw new Exception("No links were added. Please check your link configuration.");
	        }

	        outputStream = new ByteArrayOutputStream();
	        // Must run before save. Both the user password and the owner password are set to the
	        // supplied password.
	        reapplyEncryptionIfNeeded(document, wasEncrypted, originalKeyLength, password);
	        document.save(outputStream);
	        outputStream.flush();
	        return outputStream.toByteArray();

	    } catch (Exception e) {
	        LOGGER.log(Level.SEVERE, "PDF_MANIPULATION_API:::: Exception while adding link to PDF", e);
	        // The original exception is kept as the cause. Its message is prefixed with "Failed to
	        // add links to PDF: ".
	        throw new Exception("Failed to add links to PDF: " + e.getMessage(), e);
	    } finally {
	        if (document != null) {
	            try {
	                document.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing document", e);
	            }
	        }
	        if (outputStream != null) {
	            try {
	                outputStream.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing output stream", e);
	            }
	        }
	    }
	}

	/**
	 * Returns a set, so duplicate pages collapse. With 5 pages, "1|3-9|3" gives {1,3,4,5}. Ends
	 * above the page count are cut off, and non-numeric tokens throw NumberFormatException.
	 */
	private static Set<Integer> getPagesFromRange(String pageRange, int totalPages) {
	    Set<Integer> pages = new HashSet<>();
	    
	    if (pageRange.equalsIgnoreCase("all")) {
	        for (int i = 1; i <= totalPages; i++) {
	            pages.add(i);
	        }
	    } else if (pageRange.equalsIgnoreCase("odd")) {
	        for (int i = 1; i <= totalPages; i += 2) {
	            pages.add(i);
	        }
	    } else if (pageRange.equalsIgnoreCase("even")) {
	        for (int i = 2; i <= totalPages; i += 2) {
	            pages.add(i);
	        }
	    } else {
	        // Tokens are separated by "|", not by commas as in pageRangeForDuplicatePDF. A
	        // comma-separated string reaches parseInt as a single token.
	        String[] ranges = pageRange.split("\\|");
	        for (String range : ranges) {
	            range = range.trim();
	            if (range.contains("-")) {
	                String[] bounds = range.split("-");
	                int start = Integer.parseInt(bounds[0].trim());
	                int end = Integer.parseInt(bounds[1].trim());
	                for (int i = start; i <= end && i <= totalPages; i++) {
	                    pages.add(i);
	                }
	            } else {
	                int pageNum = Integer.parseInt(range);
	                if (pageNum <= totalPages) {
	                    pages.add(pageNum);
	                }
	            }
	        }
	    }
	    return pages;
	}
	
	/**
	 * Retargets every link annotation, on every page, whose URI exactly equals targetURL. It
	 * optionally restyles each matched link. If nothing matched, it throws a PDF9028 error instead
	 * of saving.
	 */
	public static byte[] updateLinkInPDF(byte[] pdfBytes, String targetURL, String newURL, String password, JSONObject linkStyle) throws Exception {
	    PDDocument document = null;
	    ByteArrayOutputStream outputStream = null;
	    boolean replaced = false;

	    try {
	        document = loadAndUnlockPDF(pdfBytes, password);
	        boolean wasEncrypted = document.isEncrypted();
	        int originalKeyLength = wasEncrypted ? getEncryptionKeyLength(document) : 0;

	        for (PDPage page : document.getPages()) {
	            List<PDAnnotation> annotations = page.getAnnotations();
	            
	            for (PDAnnotation annotation : annotations) {
	                // Only link annotations with a URI action are considered. GoTo actions and
	                // other annotation types are left untouched.
	                if (!(annotation instanceof PDAnnotationLink link)) {
	                    continue;
	                }

	                PDAction action = link.getAction();
	                if (!(action instanceof PDActionURI uriAction)) {
	                    continue;
	                }

	                String uri = uriAction.getURI();
	                // The comparison is exact and case-sensitive, so a URL that differs only in a
	                // trailing slash or in case is not replaced.
	                if (uri != null && uri.equals(targetURL)) {
	                    replaced = true;
	                    uriAction.setURI(newURL);

	                    // Apply styling changes if style object is provided
	                    if (linkStyle != null) {
	                        // Extract color if provided
	                        String color = linkStyle.optString("color", null);
	                        
	                        // Extract rect_type if provided
	                        String rectType = linkStyle.optString("rect_type", null);

	                        // Set color if provided
	                        if (color != null) {
	                            // Accepts a named, hex or rgb() colour. An unrecognised string
	                            // leaves the link's colour as it was.
	                            PDColor pdColor = parseColor(color);
	                            if (pdColor != null) {
	                                link.setColor(pdColor);
	                            }
	                        }

	                        // Handle rect_type properties
	                        if (rectType != null) {
	                            // Only the value "visible rectangle", matched case-insensitively,
	                            // has an effect. It installs a new solid border style; any other
	                            // rect_type is ignored.
	                            if (rectType.equalsIgnoreCase("visible rectangle")) {
	                                link.setBorderStyle(new PDBorderStyleDictionary());
	                                link.getBorderStyle().setStyle("S");
	                            } 
	                        }
	                    }
	                }
	            }
	        }

	        if (!replaced) {
	            JSONObject response = getRestAPIParamFailureMessage("PDF9028");
	            // The exception message is taken from the error.message field of the standard
	            // error JSON for code PDF9028.
	            throw new Exception(response.getJSONObject("error").optString("message"));
	        }

	        outputStream = new ByteArrayOutputStream();
	        // Restores the source file's encryption, using the caller's password for both owner
	        // and user, before the bytes are written.
	        reapplyEncryptionIfNeeded(document, wasEncrypted, originalKeyLength, password);
	        document.save(outputStream);
	        outputStream.flush();

	        return outputStream.toByteArray();

	    } catch (Exception e) {
	        LOGGER.log(Level.SEVERE, "PDF_MANIPULATION_API:::: Exception while Flattening PDF process", e);
	        // The original exception is rethrown unchanged, without wrapping.
	        throw e;
	    } finally {
	        if (document != null) {
	            try {
	                document.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing document", e);
	            }
	        }
	        if (outputStream != null) {
	            try {
	                outputStream.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing output stream", e);
	            }
	        }
	    }
	}

	/**
	 * Parses a color string and converts it to a PDColor object.
	 *
	 * <p>Supported formats:</p>
	 * <ul>
	 *   <li>Hexadecimal: #RRGGBB or #RGB</li>
	 *   <li>RGB: rgb(r,g,b) where r,g,b are 0-255</li>
	 *   <li>Named colors: red, blue, green, black, white</li>
	 * </ul>
	 *
	 * <p>Examples:</p>
	 * <pre>
	 * parseColor("#FF0000") -> Red
	 * parseColor("#F00") -> Red (shorthand)
	 * parseColor("rgb(255,0,0)") -> Red
	 * parseColor("red") -> Red
	 * </pre>
	 *
	 * @param color The color string to parse, can be named color, hex or RGB format
	 * @return PDColor object or null if parsing fails
	 * @see PDColor
	 * @see PDDeviceRGB
	 */
	private static PDColor parseColor(String color) {
	    // Tries named colours first, then #hex, then rgb(). Anything else, including the uppercase
	    // "RGB(1,2,3)" or "rgb( 1,2,3)", returns null.
	    if (color == null) {
	        return null;
	    }

	    // Convert to lowercase for case-insensitive comparison
	    switch(color.toLowerCase()) {
	        case "red":
	            return new PDColor(new float[]{1.0f, 0.0f, 0.0f}, PDDeviceRGB.INSTANCE);
	        case "blue":
	            return new PDColor(new float[]{0.0f, 0.0f, 1.0f}, PDDeviceRGB.INSTANCE);
	        case "green":
	            return new PDColor(new float[]{0.0f, 1.0f, 0.0f}, PDDeviceRGB.INSTANCE);
	        case "black":
	            return new PDColor(new float[]{0.0f, 0.0f, 0.0f}, PDDeviceRGB.INSTANCE);
	        case "white":
	            return new PDColor(new float[]{1.0f, 1.0f, 1.0f}, PDDeviceRGB.INSTANCE);
	    }

	    // Try to match hex color pattern
	    Matcher hexMatcher = HEX_PATTERN.matcher(color);
	    if (hexMatcher.matches()) {
	        // The pattern accepts either letter case, so the hex digits are parsed as written,
	        // after the leading '#' is removed.
	        String hex = color.substring(1); // Remove #
	        // Expand shorthand hex (e.g., #F00 -> #FF0000)
	        if (hex.length() == 3) {
	            // Doubles each shorthand digit. "#F80" becomes "FF8800", giving r = 1.0, g =
	            // 136/255 ≈ 0.533 and b = 0.
	            hex = "" + hex.charAt(0) + hex.charAt(0) +
	                       hex.charAt(1) + hex.charAt(1) +
	                       hex.charAt(2) + hex.charAt(2);
	        }
	        
	        float r = Integer.parseInt(hex.substring(0, 2), 16) / 255f;
	        float g = Integer.parseInt(hex.substring(2, 4), 16) / 255f;
	        float b = Integer.parseInt(hex.substring(4, 6), 16) / 255f;
	        
	        return new PDColor(new float[]{r, g, b}, PDDeviceRGB.INSTANCE);
	    }

	    // Try to match RGB pattern
	    Matcher rgbMatcher = RGB_PATTERN.matcher(color);
	    if (rgbMatcher.matches()) {
	    	
	        // The pattern allows up to three digits per channel, so values above 255 can appear
	        // here. Clamping below turns rgb(300,0,0) into red at 1.0.
	        float r = Float.parseFloat(rgbMatcher.group(1)) / 255f;
	        float g = Float.parseFloat(rgbMatcher.group(2)) / 255f;
	        float b = Float.parseFloat(rgbMatcher.group(3)) / 255f;
	        
	        // Ensure values are between 0 and 1
	        r = Math.max(0f, Math.min(1f, r));
	        g = Math.max(0f, Math.min(1f, g));
	        b = Math.max(0f, Math.min(1f, b));
	        
	        return new PDColor(new float[]{r, g, b}, PDDeviceRGB.INSTANCE);
	    }

	    // If color format is not recognized
	    return null;
	}
	
	/**
	 * Builds a new document in which each page is a single raster image of the corresponding
	 * source page. Text, annotations and form fields of the source therefore do not survive as
	 * objects.
	 */
	public static byte[] flattenPDF(byte[] pdfBytes, String password) throws Exception {
	    PDDocument originalDoc = null;
	    PDDocument flattenedDoc = null;
	    ByteArrayOutputStream outputStream = null;
	    try {
	    	
	    	originalDoc = loadAndUnlockPDF(pdfBytes, password);
	        boolean wasEncrypted = originalDoc.isEncrypted();
	        int originalKeyLength = wasEncrypted ? getEncryptionKeyLength(originalDoc) : 0;
	    	
	    	// Create PDF renderer and document
	        PDFRenderer renderer = new PDFRenderer(originalDoc);
	        // The result is a separate document. Both documents are closed in finally.
	        flattenedDoc = new PDDocument();
	        
	        outputStream = new ByteArrayOutputStream();

	        // Process each page
	        for (int i = 0; i < originalDoc.getNumberOfPages(); i++) {
	            // Render page to image with high DPI
	            BufferedImage image = renderer.renderImageWithDPI(i, 300);

	            // Create new page in flattened document
	            PDRectangle cropBox = originalDoc.getPage(i).getCropBox();
	            // The renderer applies /Rotate, so for 90 or 270 degrees the width and height are
	            // swapped. A rotated 612x792 page becomes a 792x612 page.
	            boolean rotated = originalDoc.getPage(i).getRotation() % 180 != 0;
	            // New pages take the crop-box size, so anything outside the source crop box is not
	            // carried over. At 300 DPI, a 612x792pt page renders to 2550x3300 pixels.
	            PDPage newPage = new PDPage(rotated ? new PDRectangle(cropBox.getHeight(), cropBox.getWidth()) : new PDRectangle(cropBox.getWidth(), cropBox.getHeight()));
	            flattenedDoc.addPage(newPage);

	            // Create image object from the rendered page
	            PDImageXObject imageXObject = LosslessFactory.createFromImage(flattenedDoc, image);
	            
	            // A new page has no content, so the default overwrite mode is enough. The image is
	            // stretched to fill the whole page.
	            try (PDPageContentStream contentStream = new PDPageContentStream(flattenedDoc, newPage)) {
	                // Draw the image on the page
	                contentStream.drawImage(
	                    imageXObject,
	                    0, 0,
	                    newPage.getCropBox().getWidth(),
	                    newPage.getCropBox().getHeight()
	                );
	            }
	        }
	        
	        // Encryption is applied to the new document, since the source's security settings do
	        // not carry over into it.
	        reapplyEncryptionIfNeeded(flattenedDoc, wasEncrypted, originalKeyLength, password);
	        // Save the flattened document
	        flattenedDoc.save(outputStream);
	        return outputStream.toByteArray();
	    } catch (Exception e) {
	    	LOGGER.log(Level.SEVERE, "PDF_MANIPULATION_API:::: Exception while Flattening PDF process", e);
			throw e;
	    } finally {
	    	 if (originalDoc != null) {
		            try {
		                originalDoc.close();
		            } catch (Exception e) {
		                LOGGER.log(Level.WARNING, "Error closing original document", e);
		            }
		        }
		        
		        if (flattenedDoc != null) {
		            try {
		                flattenedDoc.close();
		            } catch (Exception e) {
		                LOGGER.log(Level.WARNING, "Error closing flattened document", e);
		            }
		        }
		        
		        if (outputStream != null) {
		            try {
		                outputStream.close();
		            } catch (Exception e) {
		                LOGGER.log(Level.WARNING, "Error closing output stream", e);
		            }
		        }
		    }
	}
	
	/**
	 * Each entry is (page, insertAt), both 1-based. An insertAt of 0 places the copy right after
	 * its original, -1 appends it at the end, and a positive value is a position in the growing
	 * page list.
	 */
	public static byte[] duplicatePageInPDF(byte[] pdfBytes, List<Map.Entry<Integer, Integer>> pagesToDuplicate, String password) throws Exception {
	    PDDocument document = null;
	    PDDocument modifiedDocument = null;
	    ByteArrayOutputStream outputStream = null;

	    try {
	        document = loadAndUnlockPDF(pdfBytes, password);
	        boolean wasEncrypted = document.isEncrypted();
	        int originalKeyLength = wasEncrypted ? getEncryptionKeyLength(document) : 0;

	        
	        int totalPages = document.getNumberOfPages();
	        for (Map.Entry<Integer, Integer> entry : pagesToDuplicate) {
	            int page = entry.getKey();
	            int insertAt = entry.getValue();
	            // The exception message is itself a JSON string holding an errorcode and a
	            // message, which callers can parse.
	            if (page < 1 || page > totalPages) {
	                JSONObject errorJson = new JSONObject();
	    	        errorJson.put("errorcode", "PDF9001");
	    	        errorJson.put("message", "Invalid page range specified.");
	    	        throw new Exception(errorJson.toString());
	                
	            }
	            // The upper bound allows positions up to the original count plus the number of
	            // copies. For 3 pages and 2 entries, insertAt can be at most 5.
	            if (insertAt != -1 && insertAt != 0 && (insertAt < 1 || insertAt > totalPages + pagesToDuplicate.size())) {
	            	JSONObject errorJson = new JSONObject();
	    	        errorJson.put("errorcode", "PDF9001");
	    	        errorJson.put("message", "Invalid insert_at position specified.");
	    	        throw new Exception(errorJson.toString());
	            }
	        }

	        modifiedDocument = new PDDocument();
	        PDPageTree pageTree = document.getPages();

	        List<PDPage> newPages = new ArrayList<>();

	        for (int i = 0; i < totalPages; i++) {
	            // importPage is called separately for every placement, so each slot in newPages
	            // gets its own page object even when the same source page appears more than once.
	            PDPage originalPage = document.importPage(pageTree.get(i));
	            newPages.add(originalPage);

	            for (Map.Entry<Integer, Integer> entry : pagesToDuplicate) {
	                int pageNum = entry.getKey();
	                int insertAt = entry.getValue();

	                // Copies with insertAt 0 follow their original immediately, in the order their
	                // entries appear.
	                if (pageNum == i + 1 && insertAt == 0) {
	                    PDPage dupPage = document.importPage(pageTree.get(i));
	                    newPages.add(dupPage);
	                }
	            }
	        }

	        // A LinkedHashMap keeps the first-seen order of insertAt values, and each group is
	        // inserted in that order. Positions of later groups are counted in the list after
	        // earlier inserts.
	        Map<Integer, List<Integer>> groupedByInsertAt = new LinkedHashMap<>();
	        for (Map.Entry<Integer, Integer> entry : pagesToDuplicate) {
	            int insertAt = entry.getValue();
	            if (insertAt > 0) {
	                groupedByInsertAt.computeIfAbsent(insertAt, k -> new ArrayList<>()).add(entry.getKey());
	            }
	        }

	        for (Map.Entry<Integer, List<Integer>> group : groupedByInsertAt.entrySet()) {
	            int insertAt = group.getKey();
	            List<Integer> pageNums = group.getValue();
	            // Pages of one group go into consecutive slots. For pages [1,2,3] with entries
	            // (1,2) and (3,2), the result is [1, copy of 1, copy of 3, 2, 3].
	            int index = insertAt - 1;

	            for (int j = 0; j < pageNums.size(); j++) {
	                int pageNum = pageNums.get(j);
	                PDPage dupPage = document.importPage(pageTree.get(pageNum - 1));

	                int targetIndex = index + j;
	                // A position past the current end appends instead of throwing
	                // IndexOutOfBoundsException.
	                if (targetIndex >= newPages.size()) {
	                    newPages.add(dupPage); 
	                } else {
	                    newPages.add(targetIndex, dupPage);
	                }
	            }
	        }


	        for (Map.Entry<Integer, Integer> entry : pagesToDuplicate) {
	            // End copies are added after all positional inserts, in entry order.
	            if (entry.getValue() == -1) {
	                int pageNum = entry.getKey();
	                PDPage dupPage = document.importPage(pageTree.get(pageNum - 1));
	                newPages.add(dupPage);
	            }
	        }


	        for (PDPage page : newPages) {
	            modifiedDocument.addPage(page);
	        }

	        outputStream = new ByteArrayOutputStream();
	        reapplyEncryptionIfNeeded(modifiedDocument, wasEncrypted, originalKeyLength, password);
	        modifiedDocument.save(outputStream);
	        return outputStream.toByteArray();

	    } finally {
	        // There is no catch block, so validation, load and save exceptions go straight to the
	        // caller.
	        if (document != null) document.close();
	        if (modifiedDocument != null) modifiedDocument.close();
	        if (outputStream != null) outputStream.close();
	    }
	}

		
	/**
	 * Page range can be set to:
	 * "1,2,3": Duplicate specific pages by their page numbers.
	 * "odd" or "even": Duplicate all odd or even pages.
	 * "first" or "last": Duplicate the first or last page.
	 * "all": Duplicate all pages.
	 * "1-3": Duplicate pages from 1 to 3.
	 */
	public static List<Map.Entry<Integer, Integer>> pageRangeForDuplicatePDF(JSONArray inputOptionsArray, int totalPages) throws Exception {
	    // Collects one (page, insert_at) entry per selected page across all options. The list is
	    // consumed by duplicatePageInPDF.
	    List<Map.Entry<Integer, Integer>> pagesWithInsertPositions = new ArrayList<>();

	    for (int i = 0; i < inputOptionsArray.length(); i++) {
	        JSONObject inputOption = inputOptionsArray.getJSONObject(i);
	        
	        String pageRange = inputOption.optString("page_range");
	        // A missing insert_at defaults to 0, meaning directly after the original page.
	        int insertAt = inputOption.optInt("insert_at", 0);
	        
	        // optString returns "" for a missing key, so the blank test is what rejects an absent
	        // page_range.
	        if (pageRange == null || pageRange.trim().isEmpty()) {
	            throw new Exception("Invalid page range specified.");
	        }
	        List<Integer> pages = new ArrayList<>();
	        
	        if ("odd".equalsIgnoreCase(pageRange)) {
	            for (int j = 1; j <= totalPages; j += 2) {
	                pages.add(j);
	            }
	        } else if ("even".equalsIgnoreCase(pageRange)) {
	            for (int j = 2; j <= totalPages; j += 2) {
	                pages.add(j);
	            }
	        } else if ("first".equalsIgnoreCase(pageRange)) {
	            if (totalPages >= 1) {
	                pages.add(1);
	            }
	        } else if ("last".equalsIgnoreCase(pageRange)) {
	            if (totalPages >= 1) {
	                pages.add(totalPages);
	            }
	        } else if ("all".equalsIgnoreCase(pageRange)) {
	            for (int j = 1; j <= totalPages; j++) {
	                pages.add(j);
	            }
	        } else {
	            // Handle comma-separated page numbers and ranges (e.g., "1,2,-3,2-5,9-")
	            String[] ranges = pageRange.split(",");
	            
	            for (String range : ranges) {
	                range = range.trim();
	                if (range.contains("-")) {
	                    String[] parts = range.split("-");
	                    
	                    // "-3".split("-") gives ["", "3"], so an empty first part marks a range
	                    // that runs from page 1.
	                    if (parts[0].isEmpty()) {
	                        // Handle "-3" case
	                        int end = Integer.parseInt(parts[1]);
	                        for (int j = 1; j <= end && j <= totalPages; j++) {
	                            if (!pages.contains(j)) {
	                                pages.add(j);
	                            }
	                        }
	                    } else if (parts.length > 1 && parts[1].isEmpty()) {
	                        // Handle "20-" case
	                        int start = Integer.parseInt(parts[0]);
	                        for (int j = start; j <= totalPages; j++) {
	                            if (!pages.contains(j)) {
	                                pages.add(j);
	                            }
	                        }
	                    } else {
	                        // Handle "1-3" or "5-8" cases
	                        int start = Integer.parseInt(parts[0]);
	                        int end = parts.length > 1 ? Integer.parseInt(parts[1]) : totalPages;
	                        for (int j = start; j <= end && j <= totalPages; j++) {
	                            if (!pages.contains(j)) {
	                                pages.add(j);
	                            }
	                        }
	                    }
	                } else {
	                    // Handle single page numbers
	                    int page = Integer.parseInt(range);
	                    // Single pages above the count are skipped, not rejected.
	                    if (page <= totalPages && !pages.contains(page)) {
	                        pages.add(page);
	                    }
	                }
	            }
	        }

	        
	        // Every page from this option shares the option's insert_at. Two options that list the
	        // same page produce two separate copies.
	        for (Integer page : pages) {
	            pagesWithInsertPositions.add(new AbstractMap.SimpleEntry<>(page, insertAt));
	        }
	    }

	    for (Map.Entry<Integer, Integer> entry : pagesWithInsertPositions) {
	        int insertAt = entry.getValue();
	        
	       
	        // Applies the same bound as duplicatePageInPDF, using the total number of entries. For
	        // 4 pages and 3 entries, insert_at must lie in 1..7, or be 0 or -1.
	        if (insertAt != -1 && insertAt != 0 && (insertAt < 1 || insertAt > totalPages + pagesWithInsertPositions.size())) {
	        	JSONObject errorJson = new JSONObject();
	            errorJson.put("errorcode", "PDF9001");
	            errorJson.put("message", "Invalid insert_at position specified.");
	            throw new Exception(errorJson.toString());
	        }
	    }
	    return pagesWithInsertPositions;
	}

		
	public static byte[] setFormDataInPDF(byte[] pdfBytes, JSONObject fieldData, String password) throws Exception {
	    PDDocument document = null;
	    ByteArrayOutputStream outputStream = null;
	    
	    try {
	    	document = loadAndUnlockPDF(pdfBytes, password);
	    	boolean wasEncrypted = document.isEncrypted();
	        int originalKeyLength = wasEncrypted ? getEncryptionKeyLength(document) : 0;
	        
	        PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();
	        // A file without an AcroForm fails with the PDF9024 message, and nothing is saved.
	        if (acroForm == null) {
	        	JSONObject response = getRestAPIParamFailureMessage("PDF9024");
      		    throw new Exception(response.getJSONObject("error").optString("message"));
	        }

	        Iterator<String> keys = fieldData.keys();
	        while (keys.hasNext()) {
	            String fieldName = keys.next();
	            // optString turns non-string JSON values into text. For example, true becomes
	            // "true" and 5 becomes "5".
	            String value = fieldData.optString(fieldName);
	            
	           
	            // Looks up the field by its fully qualified name, for example "address.city" for a
	            // child field.
	            PDField field = acroForm.getField(fieldName);
	            if (field == null) {
	                LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: Field '{0}' not found in the PDF.", new Object[]{fieldName});
	                // Unknown names are only logged, so a partly matching request still saves the
	                // fields that do exist.
	                continue;
	            }
	            try {
	                // A per-field failure, for example a value not among a choice field's options,
	                // is logged and skipped rather than aborting the fill.
	                field.setValue(value);
	            } catch (Exception e) {
	                LOGGER.log(Level.WARNING, "PDF_MANIPULATION_API:::: Error setting field '" + fieldName + "'", e);
	            }
	        }


	        outputStream = new ByteArrayOutputStream();
	        // The same key length and password are restored before save, as in the other editors.
	        reapplyEncryptionIfNeeded(document, wasEncrypted, originalKeyLength, password);
	        document.save(outputStream);
	        return outputStream.toByteArray();

	    } catch (Exception e) {
	        LOGGER.log(Level.SEVERE, "PDF_MANIPULATION_API:::: Exception while Filling content process", e);
	        throw e;
	    } finally {
	        if (document != null) {
	            try {
	                document.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing PDF document", e);
	            }
	        }
	        if (outputStream != null) {
	            try {
	                outputStream.close();
	            } catch (IOException e) {
	                LOGGER.log(Level.WARNING, "Error closing output stream", e);
	            }
	        }
	    }
	}


	/**
	 * Returns UTF-8 JSON bytes describing the form rather than a PDF, so no encryption is
	 * reapplied. The output has the shape {"name": {"type": "PDTextField", "value": "..."}}.
	 */
	public static byte[] extractFormDataFromPDF(byte[] pdfBytes, String password) throws Exception {
	    PDDocument document = null;
	    
	    try {
	    	document = loadAndUnlockPDF(pdfBytes, password);
	       
	        JSONObject formFieldsJSON = new JSONObject();
	        PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();
	        List<PDField> fields = acroForm != null ? acroForm.getFields() : null;
	        
	        // Check if form exists and has fields
	        if (acroForm == null || fields == null || fields.isEmpty()) {
	        	// A missing form and a form with no fields both produce the PDF9024 message.
	        	JSONObject response = getRestAPIParamFailureMessage("PDF9024");
      		    throw new Exception(response.getJSONObject("error").optString("message"));
	        }
	        
	        for (PDField field : fields) {
	            // Top-level fields are keyed by their fully qualified names. Nested fields appear
	            // under "children" via the recursion.
	            JSONObject fieldJson = extractFieldDetails(field);
	            formFieldsJSON.put(field.getFullyQualifiedName(), fieldJson);
	        }
	        
	        return formFieldsJSON.toString().getBytes("UTF-8");
	        
	    } catch (Exception e) {
	        LOGGER.log(Level.SEVERE, "PDF_MANIPULATION_API:::: Exception while extracting form data", e);
	        throw e;
	    } finally {
	        if (document != null) {
	            try {
	                document.close();
	            } catch (Exception e) {
	                LOGGER.log(Level.WARNING, "Error closing PDF document", e);
	            }
	        }
	    }
	}


	private static JSONObject extractFieldDetails(PDField field) {
	    JSONObject fieldDetailsJSON = new JSONObject();
	    
	    // The type is the PDFBox class simple name, such as PDTextField or PDCheckBox.
	    fieldDetailsJSON.put("type", field.getClass().getSimpleName()); // Store field type
	    fieldDetailsJSON.put("value", field.getValueAsString()); // Store field value
	    
	    // If the field has child fields, extract their details too
	    if (field instanceof PDNonTerminalField) {
	        JSONObject children = new JSONObject();
	        for (PDField child : ((PDNonTerminalField) field).getChildren()) {
	            children.put(child.getFullyQualifiedName(), extractFieldDetails(child));
	        }
	        fieldDetailsJSON.put("children", children);
	    }
	    
	    return fieldDetailsJSON;
	}

	   /**
	    * Loads the file with the password and, if the original bytes are reported as password
	    * protected, marks all security for removal. The save then writes an unencrypted copy.
	    */
	   public static byte[] removeProtectionFromPDF(byte[] pdfBytes, String password) throws Exception {
	        PDDocument document = null;
	        ByteArrayOutputStream outputStream = null;
	        try {
	            document = loadAndUnlockPDF(pdfBytes, password);
	            
	            // The check is made on the original input bytes, not on the loaded document.
	            boolean isProtected = PDFToZDocUtil.isPDFDocumentPasswordProtected(pdfBytes);
	            if (isProtected) {
	                document.setAllSecurityToBeRemoved(true);
	            }

	            outputStream = new ByteArrayOutputStream();
	            document.save(outputStream);
	            // No reapplyEncryptionIfNeeded call is made here, so the output keeps no
	            // encryption once security removal was requested.
	            outputStream.flush();

	            return outputStream.toByteArray();

	        } catch (Exception e) {
	            LOGGER.log(Level.SEVERE, "PDF_MANIPULATION_API:::: Exception while removing protection from PDF", e);
	            throw e;
	        } finally {
	            if (document != null) {
	                try {
	                    document.close();
	                } catch (IOException e) {
	                    LOGGER.log(Level.WARNING, "Error closing document", e);
	                }
	            }
	            if (outputStream != null) {
	                try {
	                    outputStream.close();
	                } catch (IOException e) {
	                    LOGGER.log(Level.WARNING, "Error closing output stream", e);
	                }
	            }
	        }
	    }
	   
	    /**
	     * Removes one leading and one trailing double quote, so "\"pw\"" becomes pw. If the result
	     * is empty, the file is loaded without a password. The caller owns and must close the
	     * returned document.
	     */
	    public static PDDocument loadAndUnlockPDF(byte[] pdfBytes, String password) throws Exception {
	           try {
	                    // Strip surrounding double quotes from the password
	                    password = (password != null) ? password.replaceAll("^\"|\"$", "") : null;
	                    PDDocument document;
	                    if (password != null && !password.isEmpty()) {
	                        document = Loader.loadPDF(pdfBytes, password);
	                    } else {
	                        document = Loader.loadPDF(pdfBytes);
	                    }
	                    return document;
	                } catch (Exception e) {
	                    LOGGER.log(Level.SEVERE, "PDF_MANIPULATION_API:::: Exception while loading and unlocking PDF", e);
	                    throw e;
	                }
	    }
	    
	    /**
	     * Returns 0 when the document is not encrypted. For the Standard filter it returns
	     * /Length, defaulting to 128 when absent, and for any other filter it returns 128. The
	     * result is passed on to reapplyEncryptionIfNeeded.
	     */
	    public static int getEncryptionKeyLength(PDDocument document) {
	        if (document.getEncryption() == null) {
	            return 0;
	        }

	        COSDictionary encDict = document.getEncryption().getCOSObject();
	        String filter = encDict.getNameAsString(COSName.FILTER);

	        if ("Standard".equals(filter)) {
	            return encDict.getInt(COSName.LENGTH, 128);
	        }

	        return 128; // Default to 128-bit if encrypted with an unknown filter
	    }

	    /**
	     * Re-protects only when the source was encrypted and a non-empty password is available. It
	     * reuses the permissions granted by the password that opened the file, and must be called
	     * before save.
	     */
	    public static void reapplyEncryptionIfNeeded(PDDocument document, boolean wasEncrypted, int originalKeyLength, String password) throws Exception {
	        if (wasEncrypted && password != null && !password.isEmpty()) {
	            AccessPermission ap = document.getCurrentAccessPermission();
	            // The owner and user passwords are both set to the caller's password.
	            StandardProtectionPolicy spp = new StandardProtectionPolicy(password, password, ap);
	            spp.setEncryptionKeyLength(originalKeyLength);
	            document.protect(spp);
	        }
	    }

	    /**
	     * Uploads the attachment as a new file or over an existing one. It returns {document_id,
	     * perma_link}, and any failure is logged and surfaced only as the code "PDF9005".
	     */
	    public static JSONObject uploadAndProcessDocument(boolean doOverWriteExistingFile,String userZuid, String folderId, ZWAttachment attachment) throws Exception {
	        try {
	            ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS));
	            
	            // The same user id is passed in both user positions of the upload call.
	            JSONObject uploadInfo = doOverWriteExistingFile ? documentMgmtApi.uploadExistingFile(userZuid, userZuid, folderId, attachment) : documentMgmtApi.uploadFile(userZuid, userZuid, folderId, attachment);
	            
	            JSONObject result = new JSONObject();
	            if(doOverWriteExistingFile) {
	            	// An overwrite response nests the id and link under result.data[0].attributes,
	            	// with keys "resource_id" and "Permalink".
	            	JSONArray data = uploadInfo.optJSONObject("result").optJSONArray("data") ;
		            result.put("document_id", data.optJSONObject(0).optJSONObject("attributes").optString("resource_id"));
		            result.put("perma_link", data.optJSONObject(0).optJSONObject("attributes").optString("Permalink"));
	            }else {
	            	// A fresh upload returns them at the top level, as "rid" and "perma_link".
	            	result.put("document_id", uploadInfo.optString("rid"));
		            result.put("perma_link", uploadInfo.optString("perma_link"));
	            }
	            return result;
	        } catch (Exception e) {
	            LOGGER.log(Level.SEVERE,"Error uploading document", e);
	            throw new Exception("PDF9005");
	        }
	    }


	    /**
	     * Stores the bytes at filePath for the zid in jobInfo, through the file API chosen by
	     * jobInfo's documentManager. On success it writes file_path, file_name and zid into the
	     * caller's resultInfo.
	     */
	    public static void storeInDFile(String filePath, byte[] fileBytes, JSONObject resultInfo, String fileName, String operationType, JSONObject jobInfo) throws Exception {
	        try {
	            String zid = jobInfo.optString("zid");
	            long jobId = jobInfo.optLong("jobId");
	            int documentManager = jobInfo.optInt("documentManager");
	            
	            DocumentManagement documentManagement = new DocumentManagement(documentManager);
	            ZWFileApi zwFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
	            
	            // The second argument is fixed at "-1" and the service type at the writer
	            // constant. A false return is turned into an exception.
	            boolean stored = zwFileApi.addDFile(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, fileBytes);
	            
	            if (!stored) {
	                throw new Exception("Unable to store the pdf to dfile");
	            }
	            
	            resultInfo.put("file_path", filePath);
	            resultInfo.put("file_name", fileName);
	            resultInfo.put("zid", zid);
	            // Logged only after the store succeeded and resultInfo was updated.
	            LOGGER.log(Level.INFO, "PDF_MANIPULATION_API:::: Successfully stored {0} PDF for job ID: {1}",new Object[]{operationType, jobId});
	        } catch (Exception e) {
	            LOGGER.log(Level.SEVERE, "Error storing file in DFile", e);
	            throw e;
	        }
	    }

	  	/**
	  	 * Builds the standard error JSON for a code. Callers such as updateLinkInPDF read its
	  	 * error.message to form exception text.
	  	 */
	  	public static JSONObject getRestAPIParamFailureMessage(String errorCode) {
	  		RestAPIErrorBean errorBean = new RestAPIErrorBean(errorCode, true, RestAPIConstants.PDF_EDITOR_GENERAL_ERRORS_URL);
	  		return RestAPIUtil.getRestAPIErrorMessage(errorBean);
	  	}

	  	/**
	  	 * Same as getRestAPIParamFailureMessage, but also attaches a "message" field through the
	  	 * error bean's additional info, so callers can supply their own text.
	  	 */
	  	public static JSONObject getRestAPIFailureMessage(String errorCode, String customMessage) {
	  		RestAPIErrorBean errorBean = new RestAPIErrorBean(errorCode, true, RestAPIConstants.PDF_EDITOR_GENERAL_ERRORS_URL);
	  		JSONObject additionalInfo = new JSONObject();
	  		additionalInfo.put("message", customMessage);
	  		errorBean.setAdditionalInfo(additionalInfo);
	  		return RestAPIUtil.getRestAPIErrorMessage(errorBean);
	  	}

	  	
}
