/*
 * Converts a PDF into an editable document: each page becomes a full-page background picture with
 * positioned text boxes and images laid over it. createZDoc loads the PDF and gets layout blocks
 * from an external layout-analysis service (getZlabsresponseJSONObject). getLayoutJSON matches
 * those blocks to the text lines that PDFBox extracts and produces per-page JSON entities,
 * converting embedded fonts with FontForge along the way. The converted fonts are uploaded with
 * storeFontFilesInWriter, and the entities are turned into document nodes. A per-call temporary
 * folder holds fonts and unzipped layout responses until createZDoc deletes it. The remaining
 * public methods read back the stored font info and fetch the original PDF bytes of a stored
 * resource.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.ZWWrapType;
import com.zoho.writer.builder.JVMUtilKt;
import com.zoho.writer.docTree.nodes.ZWContentSection;
import com.zoho.writer.docTree.nodes.ZWDocument;
import com.zoho.writer.docTree.nodes.ZWImage;
import com.zoho.writer.docTree.nodes.ZWParagraph;
import com.zoho.writer.docTree.nodes.ZWText;
import com.zoho.writer.docTree.nodes.ZWTextBox;
import com.zoho.writer.docTree.styles.ZWAlignmentType;
import com.zoho.writer.docTree.styles.ZWBreakType;
import com.zoho.writer.docTree.styles.ZWContentSectionStyle;
import com.zoho.writer.docTree.styles.ZWImageStyle;
import com.zoho.writer.docTree.styles.ZWPageOrientation;
import com.zoho.writer.docTree.styles.ZWParaStyle;
import com.zoho.writer.docTree.styles.ZWPositionH;
import com.zoho.writer.docTree.styles.ZWPositionV;
import com.zoho.writer.docTree.styles.ZWTextBoxStyle;
import com.zoho.writer.docTree.styles.ZWTextStyle;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.pdfimport.PDFToImage;
import com.zoho.writer.pdfimport.ZPDFDocument;
import com.zoho.writer.pdfimport.ZPDFFont;
import com.zoho.writer.pdfimport.ZPDFImage;
import com.zoho.writer.pdfimport.ZPDFLine;
import com.zoho.writer.pdfimport.ZPDFPage;
import com.zoho.writer.pdfimport.ZPDFParser;
import com.zoho.writer.pdfimport.WordWithTextPositions;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has only static methods and a logger. Calls share state only through the arguments passed
 * between them, such as the temp path and the font-name map.
 */
public class PDFImportUtil {

	private static final Logger LOGGER = Logger.getLogger(PDFImportUtil.class.getName());

	/**
	 * Builds the document in one pass and returns it serialized by JVMUtilKt.saveAsZDoc. Any
	 * exception is logged and rethrown. The finally block still closes the PDF and removes the
	 * temp folder, so no partial document is returned.
	 */
	public static byte[] createZDoc(byte[] pdfBytes, DocumentDetailsBean userBean) throws ConversionException, Exception  {
		
		ZWDocument zwDoc = null;
		String unZipPath = null;
		PDDocument document = null;
		try {
			document = Loader.loadPDF(pdfBytes);
			// A structure tree root in the catalog marks the PDF as tagged. The result only picks
			// which usage event is recorded and does not change how the import runs.
			if(document.getDocumentCatalog().getStructureTreeRoot() != null) {
				ActivityReportsUtil.track(userBean, "PDF Import", "PDF - Tagged");
			}
			else {
				ActivityReportsUtil.track(userBean, "PDF Import", "PDF - UnTagged");
			}
			int pageCount = document.getNumberOfPages();
			// Larger documents are rejected. The exception is logged below and rethrown to the caller.
			if(pageCount > 100) {
				throw new Exception("PDF_EDITING:::: Document contains more than 100 pages hence couldn't be processed...");
			}
			// The random UUID gives each call its own temp folder, so concurrent imports do not
			// overwrite each other's fonts or layout files. The trailing separator lets later code
			// append sub-folder names directly.
			unZipPath = WriterConstants.IMPORT_EXPORT.PDF_IMPORT_TEMP_PATH + UUID.randomUUID() + File.separator;
			ArrayList<JSONObject> pageInformation = PDFToZDocUtil.getPageInformation(document);
			HashMap<String,String> alternateFontNames = new HashMap<>();
			// Besides the layout, this call writes converted fonts under unZipPath and fills
			// alternateFontNames, mapping each PDF font name to the name used in text styles. The
			// next call depends on both.
			JSONObject layoutJSON = getLayoutJSON(pdfBytes,pageInformation,unZipPath, alternateFontNames, userBean);
            // Must run here, before the finally block deletes unZipPath, because it reads the
            // converted .ttf files from that folder. A failure inside it is only logged, so the
            // import continues without custom fonts.
            storeFontFilesInWriter(userBean, unZipPath, alternateFontNames);
			PDFToImage pdfToImage = new PDFToImage(document);
			// The rendered page images are read by page index below (images.get(pageNumber)), so
			// their order must match the order of the pages.
			ArrayList<byte[]> images = pdfToImage.renderPDFAsImage("retain_graphics");
			zwDoc = new ZWDocument();
			ZWContentSection contentSectionRef = zwDoc.getBody();
			ZWContentSection bodyRef = contentSectionRef;	
			ZWContentSectionStyle contentSectionStyle = bodyRef.getStyle();
			// The body section starts with the size of page 0. Later pages start a new section
			// only when their size differs from the current one.
			int pageStartNumber = 0;
			double pageWidth = ConvertUtil.pointToInch(pageInformation.get(pageStartNumber)
			.optDouble("width"));
			double pageHeight = ConvertUtil.pointToInch(pageInformation.get(pageStartNumber)
			.optDouble("height"));
			setPageInformation(pageStartNumber, contentSectionStyle, pageInformation);
			// getLayoutJSON stores one key per page, "0", "1", and so on, so the key count equals
			// the page count.
			int totalPageNumber = layoutJSON.length();
			for(int pageNumber = 0; pageNumber < totalPageNumber; pageNumber++){
				String pageKey = "" + pageNumber;
				// A missing key skips that page, and it also skips the page break after it.
				if(!layoutJSON.has(pageKey)){
					LOGGER.log(Level.INFO,"PDF IMPORT::: Missing Page Key :{0} - Index !",pageNumber);
					continue;
				}
				JSONArray currentPageInformation = layoutJSON.optJSONArray(pageKey);	
				// Each page gets one anchor paragraph in the current section. The background
				// image, text boxes and images are all attached to it and positioned absolutely on
				// the page.
				ZWParagraph paraRef 				= bodyRef.createParagraph();
				addBackgroundImage(paraRef, pageInformation.get(pageNumber), images.get(pageNumber));
				for (Object obj : currentPageInformation) {
					JSONObject currentObjectInformation = (JSONObject) obj;
					String currentObjectType = currentObjectInformation.optString("type");	
					boolean isFigure		 = "figure".equals(currentObjectType);
					// Paragraph entities need a "rect" because the text box is sized and placed
					// from it. A paragraph without one, or any type other than table or figure, is
					// skipped by the next branch.
					if("paragraph".equals(currentObjectType) && currentObjectInformation.has("rect")){
						JSONArray groupedObj = groupStyleContent(currentObjectInformation);
						JSONObject rect = currentObjectInformation.optJSONObject("rect");
						ZWTextBox textBoxRef = createTextBoxWithStyle(paraRef, rect);
						addParagraphContent(textBoxRef, groupedObj, currentObjectInformation);
						float rotation = currentObjectInformation.optFloat("rotation");
						// The text box gets the negative of the line's rotation. A line with
						// rotation 90 therefore gives a text box rotated by -90.
						textBoxRef.getStyle().setRotate(-(int)rotation);
						continue;
					} else if(!"table".equals(currentObjectType) && !isFigure){
						continue;
					}
					boolean isSubtypePresent = currentObjectInformation.has("subtype");
					// A figure that carries a "subtype" is handled like a table. addImage then
					// loads its picture from disk by file name, not from embedded "imageBytes".
					if(isFigure && isSubtypePresent){
						currentObjectType = "table";
					}
					addImage(paraRef, currentObjectInformation, currentObjectType);				
				}
				// When the next page has exactly the same width and height, a page break keeps it
				// in the same section. Otherwise a new content section is created with the next
				// page's size and orientation, and later pages are added to it. For example, a
				// 612x792 page followed by a 792x612 page starts a new landscape section.
				if(pageNumber + 1 < totalPageNumber) {
					double crtPageWidth = ConvertUtil.pointToInch(pageInformation.get(pageNumber+1).optDouble("width"));
					double crtPageHeight = ConvertUtil.pointToInch(pageInformation.get(pageNumber+1).optDouble("height"));
					if(pageWidth == crtPageWidth && pageHeight == crtPageHeight) {
						bodyRef.createBreak(0, 0, ZWBreakType.page);
					}
					else {
						pageWidth = crtPageWidth;
						pageHeight = crtPageHeight;
						ZWContentSection cs = zwDoc.createContentSection();
						ZWContentSectionStyle contentSectionStyleRef = cs.getStyle();
						setPageInformation(pageNumber+1, contentSectionStyleRef, pageInformation);
						bodyRef = cs;
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_IMPORT:::: Exception ",e);
			throw e;
		} finally {
			if(document != null) {
				document.close();
			}
			if(unZipPath != null) {
				File folder = new File(unZipPath);
				boolean exists = folder.exists();
				if(exists) {
					Path folderToDelete = folder.toPath();
					deleteFolder(folderToDelete);
				}
			}
		}
		
		// Reached only when the try block finished without an exception, so zwDoc is fully built
		// here.
		return JVMUtilKt.saveAsZDoc(zwDoc);
	
	}

    /**
     * Uploads each converted .ttf from the Mended_Fonts folder to the document's file store, then
     * uploads one fontInfo.json that describes all of them. getFontInfoBytes later reads that JSON
     * back from the same path. Each font failure is logged and skipped, and any other exception is
     * caught, so this method never fails the import.
     */
    private static void storeFontFilesInWriter(DocumentDetailsBean userBean, String unZipPath, HashMap<String, String> alternateFontNames) {
        try {
            DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
            ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(documentManagement);
            String fontsPath = unZipPath + "Mended_Fonts";
            File fontFolder = new File(fontsPath);
            // The folder exists only if fontFolderCreation succeeded. When it is absent, nothing
            // is uploaded and no fontInfo.json is written.
            if (fontFolder.exists()) {
                JSONObject fontsInfo = new JSONObject();
                File[] fontFiles = fontFolder.listFiles();
                for (File file : fontFiles) {
                    String fileName = file.getName();
                    if (fileName.toLowerCase().endsWith(".ttf")) {
                        String fontName = fileName.substring(0, fileName.lastIndexOf('.'));
                        // File names use the raw PDF font name. The map from
                        // convertEmbeddedPDFFontsAsTTF changes that to the cleaned name that text
                        // styles refer to, so the uploaded font and the styles use the same name.
                        fontName = alternateFontNames.getOrDefault(fontName, fontName);
                        byte[] fontBytes = null;
                        try {
                            fontBytes = Files.readAllBytes(Paths.get(file.getAbsolutePath()));
                        } catch (Exception e) {
                            LOGGER.log(Level.WARNING, "Failed to read the font file : " + fontName, e);
                            continue;
                        }
                        // Each font is stored as <resourceId>/fonts/<fontName>.ttf. Two fonts with
                        // the same mapped name would write the same path.
                        String dFileFontPath = userBean.getResourceId() + File.separator + "fonts" + File.separator + fontName + ".ttf";
                        boolean status = zwDFileApi.addDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, dFileFontPath, fontBytes);
                        if (status) {
                            // Only fonts whose upload succeeded get an entry. The path placed in
                            // the JSON is encrypted under the "font_info_path" key, not stored as
                            // plain text.
                            String encryptedDFileFontPath = getEncryptedPDFFontPath(dFileFontPath);
                            JSONObject font = constructFontJSON(fontBytes, fontName, encryptedDFileFontPath);
                            // constructFontJSON returns an empty object when it fails. Such fonts
                            // are uploaded but left out of fontInfo.json.
                            if (!font.isEmpty()) {
                                // Entries are keyed by the lowercase font name, so names that
                                // differ only in case overwrite one another.
                                fontsInfo.put(fontName.toLowerCase(), font);
                            }
                        } else {
                            LOGGER.log(Level.WARNING, "Failed to add the font file in writer location : {0}", new Object[]{fontName});
                        }
                    }
                }
                if (!fontsInfo.isEmpty()) {
                    String dFileFontInfoPath = userBean.getResourceId() + File.separator + "fontInfo.json";
                    if (!zwDFileApi.addDFile(userBean.getOwnerZuidString(), userBean.getDocumentId(), WriterConstants.ZFS.SERVICETYPE_WRITER, dFileFontInfoPath, fontsInfo.toString().getBytes())) {
                        LOGGER.log(Level.WARNING, "Failed to add the font info file in writer location.");
                    }
                }
            }
        }
        catch (Exception e) {
            LOGGER.log(Level.WARNING, "Failed to add font files in a writer location.", e);
        }
    }

    /**
     * Encrypts the stored font path with the key name "font_info_path" through the platform
     * encryption API, so the font JSON holds an encrypted value.
     */
    private static String getEncryptedPDFFontPath(String fontPath) throws Exception {
        return ZWApiFactory.getInstance().getZWEarEncryptionApi().encryptWithKey("font_info_path",fontPath);
    }

    /**
     * Builds a font entry shaped like {"previewName": name, "srcType": "user-hosted", "variants":
     * {weight: {"src": {"ttf": url}}}}. Weight is "700" when the name holds a heavy-weight word or
     * the OS/2 weight class is 600 or more, and "400" otherwise. "i" is added for italic or
     * oblique names. For example, "Roboto Medium Italic" gives the variant key "700i". On any
     * parse error the object is returned empty.
     */
    private static JSONObject constructFontJSON(byte[] fontBytes, String fontName, String fontURL) throws IOException {
        JSONObject font = new JSONObject();
        try {
            TTFParser ttfParser = new TTFParser();
            TrueTypeFont trueTypeFont = ttfParser.parse(new RandomAccessReadBuffer(fontBytes));
            // Name checks are evaluated first, so the font's OS/2 table is read only when no
            // keyword matches.
            String fontWeight = fontName.toLowerCase().contains("bold") || fontName.toLowerCase().contains("black") || fontName.toLowerCase().contains("heavy") ||
                    fontName.toLowerCase().contains("extrabold") || fontName.toLowerCase().contains("semibold") ||
                    fontName.toLowerCase().contains("demibold") || fontName.toLowerCase().contains("medium") ||
                    trueTypeFont.getOS2Windows().getWeightClass() >= 600 ? "700" : "400";
            String italic = fontName.toLowerCase().contains("ital") || fontName.toLowerCase().contains("obli") ? "i" : "";
            fontWeight += italic;
            JSONObject ttf = new JSONObject();
            ttf.put("ttf", fontURL);
            JSONObject src = new JSONObject();
            src.put("src", ttf);
            JSONObject variants = new JSONObject();
            variants.put(fontWeight, src);
            font.put("previewName", fontName);
            font.put("srcType", "user-hosted");
            font.put("variants", variants);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "PDF_EDITING:::: Exception while constructing JSONObject for mended font : " + fontName, e);
        }
        return font;
    }

    /**
     * Turns one grouped style JSON into a text style. Without "fontSize", or for an empty object
     * such as a fallback style from groupStyleContent, a default ZWTextStyle is returned. Missing
     * bold or italic flags count as false.
     */
    private static ZWTextStyle getTextStyleObject(JSONObject styleJSON) {
		if(!styleJSON.isEmpty() && styleJSON.has("fontSize")){
			ZWTextStyle textStyle = new ZWTextStyle();
			try {
				String fontName 	   = styleJSON.optString("fontName");
				double fontSize 	   = styleJSON.optDouble("fontSize");
				boolean isBold  	   = false;
				boolean isItalic 	   = false;
				if(styleJSON.has("bold")){
					isBold = styleJSON.optBoolean("bold");
				}

				if(styleJSON.has("italic")){
					isItalic = styleJSON.optBoolean("italic");
				}
				
				String fontColorRGB="";
				// getColorString produces "r,g,b". For example "255.0,0.0,0.0" becomes
				// "rgb(255.0,0.0,0.0)". With no color key, the text color is left unset.
				if(styleJSON.has("fontColor")){
					 fontColorRGB ="rgb("+styleJSON.optString("fontColor")+")";
				}
				
				if(!fontColorRGB.equals(""))
					textStyle.setTextColor(fontColorRGB);
				textStyle.setItalics(isItalic);
				textStyle.setBold(isBold);
				textStyle.setSize((float)fontSize);
				textStyle.setFf(fontName);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "While preparing Style Object for text content:::: Exception ", e);
			}
			return textStyle;
		}else{
			return new ZWTextStyle();
		}
	}

	/**
	 * Creates one paragraph inside the text box and adds one text run for each style group, in
	 * order. The paragraph's alignment and line spacing come from the entity JSON. Any exception
	 * is logged, which can leave the box with only some of its runs.
	 */
	private static void addParagraphContent(ZWTextBox textBoxRef, JSONArray groupedObj, JSONObject paraJSON) {
		try {
			ZWParagraph paraRef = textBoxRef.createParagraph();
			ZWParaStyle paraStyle = getParaStyle(paraJSON);
			paraRef.setStyle(paraStyle);
			int groupedObjLength = groupedObj.length();
			for(int i = 0; i < groupedObjLength ; i++){
				JSONObject eachGroupObj = groupedObj.getJSONObject(i);
				String content = eachGroupObj.optString("content");
				JSONObject style = eachGroupObj.optJSONObject("style");
				ZWTextStyle textStyle = getTextStyleObject(style);
				ZWText zwText = paraRef.createText();
				zwText.setStyle(textStyle);
				zwText.setText(content);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "While adding paragraph content to ZWTextBoxRef:::: Exception ", e);
		}
	}

	/**
	 * The line rule is always "auto", so "line_spacing" acts as a multiplier. An "align" value
	 * other than the four handled here, or a missing one, leaves the default alignment, as for
	 * list entities that carry no "align".
	 */
	private static ZWParaStyle getParaStyle(JSONObject eachIndexObject) {
		ZWParaStyle paraS = new ZWParaStyle();
		boolean isLineSpacingPresent = eachIndexObject.has("line_spacing");
		paraS.setLineRule("auto");
		if(isLineSpacingPresent){
			double lineSpacing = eachIndexObject.optDouble("line_spacing");
			paraS.setLineSpace((float)lineSpacing);
			
		}
		String align = eachIndexObject.optString("align");
		if("center".equals(align)){
			paraS.setParagraphAlignment(ZWAlignmentType.center);
		}else if("justify".equals(align)){
			paraS.setParagraphAlignment(ZWAlignmentType.justify);
		}else if("left".equals(align)){
			paraS.setParagraphAlignment(ZWAlignmentType.left);
		}else if("right".equals(align)){
			paraS.setParagraphAlignment(ZWAlignmentType.right);
		}
		return paraS;
	}

	/**
	 * Converts the point rectangle to pixels and adds 8 px to the width and 5 px to the height as
	 * padding. For example, a width of 150 pt and a height of 12 pt give 208 px by 21 px. The box
	 * is placed absolutely on the page and drawn in front of the background.
	 */
	private static ZWTextBox createTextBoxWithStyle(ZWParagraph paraRef, JSONObject rect) {
		float width	  		= (float) getPixels(rect.optDouble("width")) + 8;
		float height 		= (float) getPixels(rect.optDouble("height")) + 5;
		float top	  		= (float) getPixels(rect.optDouble("top"));
		float left   		= (float) getPixels(rect.optDouble("left"));
		ZWPositionH positionH = new ZWPositionH(left, "page", "absolute");
		ZWPositionV positionV = new ZWPositionV("", "page", "absolute", top);
		ZWTextBoxStyle tboxStyle = new ZWTextBoxStyle(height, "px", width, "px");
		tboxStyle.setPositionH(positionH);
		tboxStyle.setPositionV(positionV);
		tboxStyle.setZWWrapType(ZWWrapType.front);
		return paraRef.createTextBox(tboxStyle);
	}
	

	/**
	 * Merges runs of characters that share a style into {"content", "style"} groups.
	 * content.charAt(i) is paired with styles[i], which relies on getTextAndStylesInfo keeping one
	 * style entry per character. For example, "abCD" with styles A,A,B,B becomes ["ab", A] and
	 * ["CD", B]. A length mismatch is only logged. An empty content makes charAt(0) throw, and the
	 * catch below then returns an empty array.
	 */
	private static JSONArray groupStyleContent(JSONObject textBoxJson) {
		String content 		= textBoxJson.optString("content");
		JSONArray styles 	= textBoxJson.optJSONArray("styles");
		int contentLength 	= content.length();
		int stylesLength	= styles.length();
		if(contentLength != stylesLength){
			LOGGER.log(Level.WARNING, "PDF_IMPORT:::: Exception - tring & JSON-style Size is not matched!!! ");
		}
		int cno = -1;
		JSONArray returnJsonArray = new JSONArray();
		try {
			String tempString = "" + content.charAt(0);
			JSONObject tempPrevStyle = styles.getJSONObject(0);
			JSONObject crtStyle;
			char crtString;
			boolean isStyleEqual;
			JSONObject sto;
			for(int i = 1; i < stylesLength; i++){
				try {
					// An entry that is not a JSON object is treated as an empty style, which ends
					// the current group and later maps to a default text style.
					crtStyle = styles.getJSONObject(i);
				} catch (Exception e) {
					crtStyle = new JSONObject();
				}
				crtString 	 = content.charAt(i);
				isStyleEqual = crtStyle.toString().equals(tempPrevStyle.toString());
				// On the last index the current character is added to the open group under its
				// style, and that group is emitted. This is what closes the final run.
				if(i == stylesLength - 1){
					tempString = tempString + crtString;
					sto = new JSONObject();
					sto.put("content", tempString);
					sto.put("style", tempPrevStyle);
					returnJsonArray.put(sto);
					break;
				}
				if(isStyleEqual){
					tempString = tempString + crtString;
					cno = i;
				} else {
					sto = new JSONObject();
					sto.put("content", tempString);
					sto.put("style", tempPrevStyle);
					returnJsonArray.put(sto);
					tempString = ""+crtString;
					tempPrevStyle = crtStyle;
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_IMPORT:::: Exception - while grouping style content!!! ");
		}
		return returnJsonArray;
	}


	/**
	 * Sets the section size in inches from the page's point size and marks it landscape when the
	 * height is less than the width. For example, 612x792 pt gives 8.5in by 11in in portrait. A
	 * square page counts as portrait.
	 */
	private static void setPageInformation(int pageStartNumber, ZWContentSectionStyle contentSectionStyle,
			ArrayList<JSONObject> pageInformation) {
		double pageWid 	= ConvertUtil.pointToInch(pageInformation.get(pageStartNumber).optDouble("width"));
		double pageHt	= ConvertUtil.pointToInch(pageInformation.get(pageStartNumber).optDouble("height"));
		boolean isFirstPageLandscape = pageHt < pageWid;
		contentSectionStyle.setPh(pageHt + "in");
		contentSectionStyle.setPw(pageWid + "in");
		contentSectionStyle.setPs("custom");
		if(isFirstPageLandscape) {
			contentSectionStyle.setOr(ZWPageOrientation.Landscape);
		} else {
			contentSectionStyle.setOr(ZWPageOrientation.Portrait);
		}
	}

	/**
	 * Places a figure or table image absolutely on the page, in front of the background, with the
	 * size and position converted to pixels. Width gets 3 extra px. "figure" images use the
	 * embedded byte array, and any other type is read from a folder on disk. Any failure is logged
	 * and the image is skipped.
	 */
	private static void addImage(ZWParagraph paraRef, JSONObject imageJSON, String type) {
		try {
			JSONObject rect			= imageJSON.optJSONObject("rect");
			float top 				= (float) getPixels(rect.optDouble("top"));
			float left 				= (float) getPixels(rect.optDouble("left"));
			float width 			= (float) getPixels(rect.optDouble("width")) + 3;
			float height 			= (float) getPixels(rect.optDouble("height"));
			ZWPositionH positionH 	= new ZWPositionH(left, "page", "absolute");
			ZWPositionV positionV 	= new ZWPositionV("", "page", "absolute", top);
			byte[] imageBytes		= null;
			if("figure".equals(type)){
				imageBytes = (byte[]) imageJSON.opt("imageBytes");
			}else{
				String imageFileName	= imageJSON.optString("file_name");
				String imagesPathFromJson 		= imageJSON.optString("imagePath");
				imageBytes 				= getImageBytes(imageFileName,imagesPathFromJson);
			}	
			// The opacity fraction becomes a whole percentage. For example, 0.5 gives 50, and a
			// missing value gives 0 because optFloat returns NaN and (int) NaN is 0.
			int imageOpacity	    = (int)(imageJSON.optFloat("imageOpacity") * 100);
			ZWImage zwImage 		= paraRef.createImage(imageBytes, height, width);
			ZWImageStyle imgSty 	= zwImage.getStyle();
			imgSty.setOpacity(imageOpacity);
			imgSty.setPositionH(positionH);
			imgSty.setPositionV(positionV);
			imgSty.setWrapType(ZWWrapType.front);
			imgSty.setHt(height);
			imgSty.setHt_un("px");			
			imgSty.setWid(width);
			imgSty.setWid_un("px"); 
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception::: While CONSTRUCTING JSON In addImage Method for type : "+type,e);
		}
	}

	/**
	 * Adds the rendered page image at the top-left corner, scaled to the full page size in pixels,
	 * with wrap type "behind" so the text boxes and images added later draw over it. For example,
	 * a 612x792 pt page gives an image of 816x1056 px.
	 */
	private static void addBackgroundImage(ZWParagraph paraRef, JSONObject pageInformation, byte[] imageBytes) {
		try {
			float top 				= 0;
			float left 				= 0;
			float width 			= (float) getPixels(pageInformation.optDouble("width"));
			float height 			= (float) getPixels(pageInformation.optDouble("height"));		
			ZWImage zwImage 		= paraRef.createImage(imageBytes, height, width);
			ZWImageStyle imgSty 	= zwImage.getStyle();
			imgSty.setHt(height);
			imgSty.setHt_un("px");			
			imgSty.setWid(width);
			imgSty.setWid_un("px");
			imgSty.setOrginalWid(width);
			imgSty.setOrginalHt(height);
			ZWPositionH positionH 	= new ZWPositionH(left, "page", "absolute");
			ZWPositionV positionV 	= new ZWPositionV("", "page", "absolute", top);
			imgSty.setPositionH(positionH);
			imgSty.setPositionV(positionV);
			imgSty.setWrapType(ZWWrapType.behind);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception::: While CONSTRUCTING JSON In addBackgroundImage Method for type : backgroundImage ", e);
		}
	
	}

	/**
	 * Returns the color as "r,g,b" built from 0–255 components. Float.toString turns each one into
	 * a decimal, so red gives "255.0,0.0,0.0". If the RGB conversion throws, the result is an
	 * empty string.
	 */
	private static String getColorString(PDColor currentColor) {
		String currentString = "";
		try {
			java.awt.Color color = new java.awt.Color(currentColor.toRGB());
			currentString += Float.toString(color.getRed());
			currentString += ",";
			currentString += Float.toString(color.getGreen());
			currentString += ",";
			currentString += Float.toString(color.getBlue());
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception::: While convert {0} Color Space to RGB Color Space : " + currentColor.getColorSpace(),e);
		}
		return currentString;
	}

	/**
	 * Treats the lines as left-aligned when every pair of left edges differs by no more than 2
	 * units. Comparisons start at index 1, so the first line's left edge never counts, for example
	 * when it is indented. A single line always counts as aligned.
	 */
	private static boolean isLeftAligned(ArrayList<ZPDFLine> lines) {
		if(lines.size() == 1) { //If there is only one line
			return true;
		}
		for(int i=1 ; i < lines.size() ; i++){
			for(int j=i+1 ; j < lines.size() ; j++){
				if((lines.get(i).left - lines.get(j).left) > 2 || (lines.get(j).left - lines.get(i).left) > 2){
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Same pairwise check as isLeftAligned but on right edges, with a stricter tolerance of 0.5.
	 * The first line is likewise left out.
	 */
	private static boolean isRightAligned(ArrayList<ZPDFLine> lines) {
		if(lines.size() == 1) { //If there is only one line
			return true;
		}
		for(int i=1 ; i < lines.size() ; i++){
			for(int j=i+1 ; j < lines.size() ; j++){
				if((lines.get(i).right - lines.get(j).right) > 0.5 || (lines.get(j).right - lines.get(i).right) > 0.5){
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * For each font on the page, writes the embedded bytes to Original_Fonts and runs FontForge to
	 * produce a .ttf in Mended_Fonts. When the font has a Unicode CMap, glyphs are re-encoded to
	 * the mapped code points first. Fills alternateFontNames and returns the fonts that stay
	 * custom, loaded into the given PDDocument. Each failing font is logged and skipped.
	 */
	private static Map<String,PDFont> convertEmbeddedPDFFontsAsTTF(ZPDFPage page, String unZipPath, HashMap<String, String> alternateFontNames, DocumentDetailsBean userBean, PDDocument document) {
		Map<String,PDFont> mendedFonts = new HashMap<>();
		for(ZPDFFont zpdfFont : page.getFonts()) {
			String fontName = zpdfFont.getFontName();
			// Both the bare name and the name with its format extension are checked, because both
			// are placed inside quoted paths in the FontForge script and used as file names.
			if(!isValidFontFileName(fontName) || !isValidFontFileName(fontName + "." + zpdfFont.getFontFormat())) {
				LOGGER.log(Level.WARNING, "Skipping PDF font with unsupported characters in its name...");
				continue;
			}
			String originalFontPath = unZipPath + "Original_Fonts" + File.separator + zpdfFont.getFontName() + "." + zpdfFont.getFontFormat();
			String mendedFontPath = unZipPath + "Mended_Fonts" + File.separator + zpdfFont.getFontName() + ".ttf";
			try (FileOutputStream fs = new FileOutputStream(originalFontPath);) {
				fs.write(zpdfFont.getFontBytes());
				String script = null;
				if(zpdfFont.hasUnicodeCMap()) {
					// FontForge script that remaps glyphs to the unicode values from the PDF's CMap
					TreeMap<Integer, String> treeMap 	= zpdfFont.getUnicodeMap();
					StringBuilder sb = new StringBuilder();
					sb.append(String.format("Open(\"%s\")\n", originalFontPath));
					if(treeMap != null) { 
						for(Map.Entry<Integer, String> m : treeMap.entrySet()) {
							int glyphVal = m.getKey();
							String glyphStr = m.getValue();
							char glyphChar = glyphStr.charAt(0);
				  			int newGlyphVal = (int)glyphChar;
							if(glyphVal == newGlyphVal) {
								continue;
							}
							// Tries three glyph names in turn and sets the first one found to the
							// new code point. For example, code 3 mapped to "A" tries "glyph3",
							// then "U+0003", then "Identity.3", each set to 0x0041.
							String originalHex = String.format("U+%04X", glyphVal);
							String originalGlyph = String.format("glyph" + glyphVal);
							String originalIdentity = String.format("Identity." + glyphVal);
							String replaceHex = String.format("0x%04X", newGlyphVal);
							if(glyphStr.length() == 1) {
								sb.append(String.format("if(SelectIf(\"%s\") > 0)\n\tSetUnicodeValue(%s)\nelse\n\tif(SelectIf(\"%s\") > 0)\n\t\tSetUnicodeValue(%s)\n\telse\n\t\tif(SelectIf(\"%s\") > 0)\n\t\t\tSetUnicodeValue(%s)\n\t\tendif\n\tendif\nendif\n\n", originalGlyph, replaceHex, originalHex, replaceHex, originalIdentity, replaceHex));
							}
						}
					}
					// The script always ends by writing the mended .ttf and quitting, so FontForge
					// exits and does not wait for input.
					sb.append(String.format("Generate(\"%s\")\nQuit()", mendedFontPath));
					script = sb.toString();
				} else {
					script = String.format("Open(\"%s\")\nGenerate(\"%s\")\nQuit()", originalFontPath, mendedFontPath);
				}
				// The script is passed with -c, so no script file is written. "-lang=ff" selects
				// FontForge's native script language, which the generated commands use.
				ProcessBuilder pb = new ProcessBuilder("/usr/bin/fontforge","-lang=ff","-c", script);
				// stdout and stderr are merged into one stream and discarded. Only the exit code is
				// checked, and any non-zero code or a run over 60 seconds skips this font.
				pb.redirectErrorStream(true);
				pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
				Process process = pb.start();
				// A run longer than 60 seconds is killed and the font skipped. This bounds the
				// time one bad font can add to an import.
				if(!process.waitFor(60, TimeUnit.SECONDS)) {
					process.destroyForcibly();
					LOGGER.log(Level.WARNING, "Timed out converting PDF font {0} to truetype font...", new Object[] {fontName});
					continue;
				}
				int exitCode = process.exitValue();
				if(exitCode == 0) {					
					byte[] fontBytes = Files.readAllBytes(Paths.get(mendedFontPath));
					String newFontName = fontName;
					TTFParser ttfParser = new TTFParser();
					TrueTypeFont trueTypeFont = ttfParser.parse(new RandomAccessReadBuffer(fontBytes));
					// The family name read from the mended font decides how it is used. A family
					// that exists as a web font is referred to by that family name, and the mended
					// file is deleted so storeFontFilesInWriter does not upload it.
					newFontName =  trueTypeFont.getNaming().getFontFamily();
					if(com.zoho.writer.lib.common.util.WebFontsUtil.getWebFont(newFontName) != null) {
						alternateFontNames.put(fontName, newFontName);
						FileUtil.removeFile(mendedFontPath);
					} else {
						newFontName = fontName;
						// Otherwise the custom font keeps its PDF name with separator characters
						// turned into spaces. For example, "My_Font-Bold" becomes "My Font Bold".
						newFontName = newFontName.replaceAll("[-;{},~*|+_]", " ");
						alternateFontNames.put(fontName, newFontName);
						// The font is loaded into the temporary document so getTextAndStylesInfo
						// can check which characters it can encode.
						PDFont font = PDType0Font.load(document, new File(mendedFontPath));
						mendedFonts.put(fontName, font);
					}
					if(zpdfFont.hasUnicodeCMap()) {
						ActivityReportsUtil.track(userBean, "PDF Import", newFontName + " - Font has Unicode");
			 		} else {
			 			ActivityReportsUtil.track(userBean, "PDF Import", newFontName + " - Font does not have Unicode");
			 		}
				} else {
					LOGGER.log(Level.WARNING, "Failed to convert PDF font {0} to truetype font...", new Object[] {fontName});
					continue;
				}
				
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "PDF_EDITING:::: Exception while try to fix up the PDF Font : " + fontName, e);
			}
		}
		return mendedFonts;
	}


	/**
	 * Rejects null, empty, "." and "..", and any name with control characters, DEL, slashes,
	 * backslashes, double quotes or the platform separator. A slash would move the file out of the
	 * font folder, and a double quote would end the quoted path inside the FontForge script.
	 */
	private static boolean isValidFontFileName(String name) {
		if(name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
			return false;
		}
		for(int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if(c < 0x20 || c == 0x7f || c == '/' || c == '\\' || c == '"' || c == File.separatorChar) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Creates both font sub-folders under the temp path. It returns true only if both were
	 * created, and the second is not attempted when the first fails.
	 */
	private static boolean fontFolderCreation(String unZipPath) {
		String originalFontsPath = unZipPath + "Original_Fonts";
		String mendedFontsPath = unZipPath + "Mended_Fonts";
		if(FileUtil.createFolder(originalFontsPath) && FileUtil.createFolder(mendedFontsPath)) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Joins the layout service's blocks with PDFBox text lines and images. The result maps
	 * "0".."n-1" to arrays of entities with "type" paragraph or figure. Parse failures and
	 * exceptions in the page loop return null after logging, while a failed service call or a
	 * page-count mismatch throws.
	 */
	private static JSONObject getLayoutJSON(byte[] pdfBytes, ArrayList<JSONObject> pageInformation, String unZipPath, HashMap<String,String> alternateFontNames,DocumentDetailsBean userBean) throws IOException, Exception {
		ZPDFParser pdfParser = new ZPDFParser(pdfBytes, "");
		ZPDFDocument zpdfDocument = pdfParser.parsePDF();
		if(zpdfDocument == null) {
			LOGGER.log(Level.WARNING, "PDF_EDITING:::: Exception while Parsing PDF Document!");
			return null;
		}
		HashMap<TextPosition, PDColor> textColor = zpdfDocument.getTextColors();
		int totalPageCount = zpdfDocument.getPageCount();
		JSONObject zlabsResponse =  getZlabsresponseJSONObject(pdfBytes, totalPageCount, unZipPath);
		// Every page must have a layout entry, otherwise the import fails here.
		if(zlabsResponse.length() != totalPageCount) {
			throw new Exception("PDF_EDITING:::: Page count from layout response does not match extracted page count...");
		}
		// Holds the custom fonts loaded for encode checks. It is closed in the finally block,
		// after all pages have been processed with those fonts.
		PDDocument tempDocument = new PDDocument();
		HashMap<String, PDFont> mendedFonts = new HashMap<>();
		// A failure here is only logged. Font conversion then fails font by font when its files
		// cannot be written.
		boolean isFontsPathCreated = fontFolderCreation(unZipPath);
		if(!isFontsPathCreated) {
			LOGGER.log(Level.WARNING, "PDF_EDITING:::: Exception occurred while creating a folder to store PDF fonts....");
		}
		
		try {
			JSONObject pdfInfo = new JSONObject();		
			for(int pgNo = 0; pgNo < zlabsResponse.length();pgNo++){
				JSONObject pageDimension		= pageInformation.get(pgNo);
				double pgWidth 					= pageDimension.optDouble("width");
				double pgHeight 			 	= pageDimension.optDouble("height");
				JSONObject objectInfo 			= new JSONObject();
				JSONArray pageEntities 			= new JSONArray();
				JSONObject pageResponse = zlabsResponse.optJSONObject("" + pgNo);
				ZPDFPage zpdfPage = zpdfDocument.getPage(pgNo + 1);
				// Lines are sorted before matching. Lines consumed by one layout block are removed
				// from this list, so a line is never placed twice.
				zpdfPage.sortLines();
				mendedFonts.putAll(convertEmbeddedPDFFontsAsTTF(zpdfPage, unZipPath, alternateFontNames, userBean, tempDocument));
				ArrayList<ZPDFLine> currentPageLines = (ArrayList<ZPDFLine>) zpdfPage.getLines();
				for(Iterator<String> keys = pageResponse.keys(); keys.hasNext();){ //Keys are the layout entity types such as paragraph, title, list and table
					String key = keys.next();
					JSONArray objectsArr = pageResponse.optJSONArray(key);
					if(objectsArr == null) {
						continue;
					}
					ArrayList<ZPDFLine> paragraphLines = new ArrayList<>();
					double left, top, bottom, right;
					for (Object obj : objectsArr) {
						JSONObject entityInfo	= (JSONObject) obj;
						JSONObject coordinates 	= entityInfo.optJSONObject("coordinates");
						// Layout coordinates are fractions of the page, scaled here to points. For
						// example, left 0.1 on a 612 pt wide page gives 61.2.
						top  					= coordinates.optDouble("top") * pgHeight;
						left					= coordinates.optDouble("left") * pgWidth;
						double width  			= coordinates.optDouble("width") * pgWidth;
						double height			= coordinates.optDouble("height") * pgHeight;
					    bottom					= top + height;
						right					= left + width;
						
					    objectInfo = new JSONObject();
					    Rectangle2D paraRect = new Rectangle2D.Double(left, top, width, height);
					    // The block's own rectangle is kept in paraRect for matching. The bounds
					    // are reset to sentinels so the emitted rectangle becomes the tight box
					    // around the lines actually matched.
					    left = Integer.MAX_VALUE;
					    top = Integer.MAX_VALUE;
					    right = Integer.MIN_VALUE;
					    bottom = Integer.MIN_VALUE;
				    	if("paragraph".equals(key) || "list".equals(key) || "title".equals(key)){
				    		paragraphLines = new ArrayList<>();
							String content = "";
							JSONArray styles = new JSONArray();
							Iterator<ZPDFLine> itr = currentPageLines.iterator();
							double totalLineHeight = 0;
							ZPDFLine previousLine = null;
							
							while(itr.hasNext()) {
								ZPDFLine line = itr.next();
								Rectangle2D lineRect = new Rectangle2D.Double(line.left, line.top, line.right - line.left, line.bottom - line.top);
								// Rotated lines and lines that neither intersect nor lie inside
								// the block are left for later passes.
								if(line.rotation != 0 || (!lineRect.intersects(paraRect) && !(paraRect.contains(lineRect)))) {
									continue;
								}
								// A separator line ends the paragraph collected so far, which is
								// emitted, and collecting restarts with fresh bounds. One layout
								// block can therefore yield several paragraphs.
								if(line.isLineSeparated) {
							        if(content.length() > 0 && styles.length() > 0){
						            	objectInfo = addParaContentToJSON(content, styles, key, totalLineHeight, paragraphLines, left, right, top, bottom);
									}
									if(objectInfo.length() > 0){
										pageEntities.put(objectInfo);
									}
									objectInfo = new JSONObject();
									paragraphLines = new ArrayList<>();
									content = "";
									styles = new JSONArray();
									left = Integer.MAX_VALUE;
									top = Integer.MAX_VALUE;
									right = Integer.MIN_VALUE;
									bottom = Integer.MIN_VALUE;
									totalLineHeight = 0;
									continue;
								}
								// A line whose top is within 1 unit of the previous line's top
								// lies on the same row, for example in another column. Collection
								// stops, and that line stays in the list for later blocks.
								if(previousLine != null && (Math.abs(previousLine.top - line.top) < 1)) {
									break;
								}
								paragraphLines.add(line);
								top = top < line.top ? top : line.top;
								bottom = bottom > line.bottom ? bottom : line.bottom;
								left = left < line.left ? left : line.left;
								right = right > line.right ? right : line.right;
								totalLineHeight += line.bottom - line.top;
								// Each line appends its characters and per-character styles, then
								// one line-break character with a matching {"type":"br"} style.
								// This keeps content and styles the same length.
								// addParaContentToJSON removes the last pair.
								JSONObject textAndStylesInfo = getTextAndStylesInfo(styles, line.wordWithTextPositions, content, textColor, alternateFontNames, mendedFonts);
								styles = textAndStylesInfo.optJSONArray("styles");
								content = textAndStylesInfo.optString("content");
								content = content + DocumentConstants.UNICODE.LINEBREAK.getCode();
								previousLine = line;
								JSONObject setbreak = new JSONObject().put("type", "br");
								styles.put(setbreak);
								// Removing the consumed line stops later blocks and the leftover
								// pass from emitting it again.
								itr.remove();
							}
							
							// A block that matched no text produces no entity.
							if(content.length() > 0 && styles.length() > 0){
				            	objectInfo = addParaContentToJSON(content, styles, key, totalLineHeight, paragraphLines, left, right, top, bottom);
				            } else {
				            	continue;
				            }
							
					    } else if("table".equals(key)){
					    	// Table blocks are not rebuilt as tables. Every remaining non-blank
					    	// line of the page becomes its own positioned paragraph with spacing
					    	// 1.0 and its rotation kept.
					    	Iterator<ZPDFLine> itr = currentPageLines.iterator();
					    	while(itr.hasNext()) {
					    		ZPDFLine line = itr.next();
					    		if(line.text.trim().equals("")) {
					    			continue;
					    		}
					    		JSONObject rect = new JSONObject();
					    		if(line.rotation != 0) {
					    			// For a rotated line, the top is moved up by the line's
					    			// horizontal extent. For example, top 500 with left 100 and
					    			// right 180 gives 420.
					    			rect.put("top", Math.abs(line.top - (line.right - line.left)));
					    		} else {
					    			rect.put("top", line.top);
					    		}
					    		rect.put("left", line.left);
					    		rect.put("width", line.right - line.left);
					    		rect.put("height", line.bottom - line.top);
					    		String content = "";
					    		JSONObject textAndStylesInfo = getTextAndStylesInfo(new JSONArray(), line.wordWithTextPositions, content, textColor, alternateFontNames, mendedFonts);
					    		objectInfo = new JSONObject();
					    		objectInfo.put("type", "paragraph");
					    		objectInfo.put("rect", rect);
					    		objectInfo.put("line_spacing", (float)1.0);
					    		objectInfo.put("rotation", line.rotation);
					    		objectInfo.put("content", textAndStylesInfo.optString("content"));
					    		objectInfo.put("styles", textAndStylesInfo.optJSONArray("styles"));
					    		pageEntities.put(objectInfo);
					    		itr.remove();
					    	}
					    	// Cleared so the check after the branch does not add the last table
					    	// line a second time.
					    	objectInfo = new JSONObject();
					    }
				    	      
				        if(objectInfo.length() > 0 ){
				            pageEntities.put(objectInfo);
				        }
					} //End of for objects
				} //End of for keys
				
				// Lines not consumed by any block, including rotated ones, become single-line
				// paragraphs. Text outside the detected layout is therefore still placed on the
				// page.
				Iterator<ZPDFLine> itr = currentPageLines.iterator();
				while(itr.hasNext()) {
					ZPDFLine line = itr.next();
					if(line.text.trim().equals("")) {
						continue;
					}
					JSONObject rect = new JSONObject();
					if(line.rotation != 0) {
						rect.put("top", Math.abs(line.top - (line.right - line.left)));
					} else {
						rect.put("top", line.top);
					}
					rect.put("left", line.left);
					rect.put("width", line.right - line.left);
					rect.put("height", line.bottom - line.top);
					String content = "";
					JSONObject textAndStylesInfo = getTextAndStylesInfo(new JSONArray(), line.wordWithTextPositions, content, textColor, alternateFontNames, mendedFonts);
					objectInfo = new JSONObject();
					objectInfo.put("type", "paragraph");
					objectInfo.put("rect", rect);
					objectInfo.put("line_spacing", (float)1.0);
					objectInfo.put("rotation", line.rotation);
					objectInfo.put("content", textAndStylesInfo.optString("content"));
					objectInfo.put("styles", textAndStylesInfo.optJSONArray("styles"));
					pageEntities.put(objectInfo);
				}
				
				List<ZPDFImage> imagesFromPDFBox	 	= zpdfPage.getImages();
				for(ZPDFImage currentImage : imagesFromPDFBox) {
					Map<String, Float> imageCoordinates = currentImage.getImageCoordinates();
					JSONObject imageRect = new JSONObject();
					float left   		 = imageCoordinates.get("left");
					// The vertical image coordinate is flipped against the page height. For
					// example, with page height 792, "top" 100 and height 200, the stored top is
					// 492.
					float top 			 = (float) (pgHeight - imageCoordinates.get("top") - imageCoordinates.get("height"));
					float width			 = imageCoordinates.get("width");
					float height		 = imageCoordinates.get("height");
					imageRect.put("left", left);
					imageRect.put("top", top);
					imageRect.put("width", width);
					imageRect.put("height", height);
					byte[] imageBytes = currentImage.getImage();
					objectInfo = new JSONObject();
					objectInfo.put("rect", imageRect);
					objectInfo.put("type", "figure");
					objectInfo.put("imageBytes", imageBytes);
					objectInfo.put("imageOpacity", currentImage.getImageOpacity());
					pageEntities.put(objectInfo);
				}
				// Pages are keyed by zero-based index as a string. createZDoc looks them up with
				// the same keys.
				pdfInfo.put(""+pgNo, pageEntities);
			}//End of for pages
			return pdfInfo;
		} catch(Exception e) {
			LOGGER.log(Level.WARNING, "PDF_EDITING:::: Exception while adding pdfbox lines into the zlabs boxes....", e);
		} finally {
			try {
				tempDocument.close();
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "PDF_EDITING:::: Exception while close the PDDocument....", e);
			}
		}
		return null;
	
	}
	
	/**
	 * Turns collected lines into one paragraph entity whose rect is the lines' bounding box. Line
	 * spacing is 1 for titles. For lists it is block height divided by the summed line heights.
	 * For paragraphs it comes from the gap between the last pair of lines, and alignment is worked
	 * out from the line edges. Lists and titles are emitted as type "paragraph".
	 */
	private static JSONObject addParaContentToJSON(String content, JSONArray styles, String key,
			double totalLineHeight, ArrayList<ZPDFLine> paragraphLines, double left, double right, double top,
			double bottom) {
		JSONObject objectInfo = new JSONObject();
		StringBuffer sb = new StringBuffer(content);
		// Drops the trailing line-break character and its "br" style together, so content and
		// styles keep the same length.
		sb.deleteCharAt(sb.length() - 1); //removing the trailing line break
		content = sb.toString();
		styles.remove(styles.length() - 1);
		JSONObject rect      = null;
		double ls 			 = 1;
		double paraHeight 	 = bottom - top;
		rect 				 = new JSONObject();
		rect.put("top",top);
		rect.put("left", left);
		rect.put("width", right - left);
		rect.put("height",paraHeight);
		
		objectInfo 			= new JSONObject();
		
		if("list".equals(key)){
			objectInfo.put("type", "paragraph");
			// For example, a list 60 units high whose lines total 40 units gives spacing 1.5.
			ls = paraHeight / totalLineHeight;
		} else if("title".equals(key)) {
		} else {
        	// Each pair of consecutive lines overwrites ls, so only the last pair counts. For
        	// example, tops 100 and 114 with font size 12 give (14/12)*0.83 ≈ 0.968, which is
        	// rounded to 0.97. One line leaves ls at 1.
        	Collections.sort(paragraphLines);
        	int idx = 0;
        	for (ZPDFLine line:paragraphLines) {
        		if(idx > paragraphLines.size() - 2){
        			break;
        		}
        		ZPDFLine nextLine = paragraphLines.get(idx + 1);
        		double fontSize = line.fontSize;
        		double lineHeight = nextLine.top - line.top;
        		ls = (lineHeight / fontSize) * 0.83;
        		idx++;
        	}
        	
        	// Left only gives "left", right only gives "right", both give "justify", and neither
        	// gives "center". A single line passes both checks and is therefore justified.
        	boolean isLeftAligned = isLeftAligned(paragraphLines);
        	boolean isRightAligned = isRightAligned(paragraphLines);
        	String alignment = "center";
        	if(isLeftAligned && !isRightAligned) {
        		alignment = "left";
        	} else if(!isLeftAligned && isRightAligned) {
        		alignment = "right";
        	} else if(isLeftAligned && isRightAligned) {
        		alignment = "justify";
        	}
        	objectInfo.put("align", alignment);
        }
		
    	// Rounds to two decimals. For example, 0.9683 becomes 0.97.
    	ls = (double)Math.round(ls * 100.0) / 100.0;
        objectInfo.put("line_spacing", ls);
		objectInfo.put("rect",rect);
		objectInfo.put("rotation", 0);
		objectInfo.put("content", content);
		objectInfo.put("styles", styles);
		String type = ("list".equals(key) || "title".equals(key)) ?  "paragraph":key;
		objectInfo.put("type", type);
		return objectInfo;
	}
	
	/**
	 * Deletes a tree in post-order: files as they are visited, and each directory after its
	 * contents. An IOException from any delete stops the walk and reaches the caller.
	 */
	public static void deleteFolder(Path folder) throws IOException {
		java.nio.file.Files.walkFileTree(folder, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				java.nio.file.Files.delete(file);
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
				java.nio.file.Files.delete(dir);
				return FileVisitResult.CONTINUE;
			}
		});
	}
	
	/**
	 * Maps a zero-based page number to a one-based group of k pages. For example, page 57 with k
	 * 50 gives "2", and pages 0 to 49 give "1".
	 */
	public static String findPathKeyUsingPageNumber(int pageNumber, int k) {
		int setNumber = (pageNumber / k) +1;
		return "" + setNumber;
	}

	/**
	 * Requests layouts in batches of at most 50 pages and merges them into one object keyed by
	 * zero-based page index. Each batch unzips into its own numbered sub-folder. For example, 73
	 * pages make two calls, pages 1–50 into folder 1 and pages 51–73 into folder 2. A failed call
	 * or an unreadable response throws.
	 */
	private static JSONObject getZlabsresponseJSONObject(byte[] pdfBytes, int totalPageCount, String unZipPath) throws Exception {
		JSONObject zlabsResponse = new JSONObject();
		int start = 1;
		int folderName = 1;
		while (start <= totalPageCount) {
		    int end = Math.min(start + 50 - 1, totalPageCount);
		    String zipPath = unZipPath + folderName + File.separator + "layout" + File.separator; 
		    byte[] pagesResponseBytes = getPDFLayoutFromZlabs(pdfBytes, start, end);
		    if(pagesResponseBytes == null) {
		    	throw new Exception("PDF_EDITING:::: Exception while detecting layout using zlabs API...");
		    }
		    JSONObject pagesResponseJson = PDFImportUtil.getLayoutJSONFromResponse(pagesResponseBytes, zipPath);
		    if(pagesResponseJson == null) {
		    	throw new Exception("PDF_EDITING:::: Unable to process layout response from zlabs API...");
		    }
		    addPagesResponse(pagesResponseJson, zlabsResponse);
		    start = end + 1;
		    folderName++;
		}
		return zlabsResponse;
	}

	/**
	 * Copies one batch into the merged result. The layout is indexed from "0" within the batch,
	 * while the one-based page range comes from the response details. For example, startPage 51
	 * and endPage 73 store layout "0" under "50" up to layout "22" under "72".
	 */
	private static void addPagesResponse(JSONObject pagesResponseJson, JSONObject zlabsResponse) {
		JSONObject dataJSON = pagesResponseJson.optJSONObject("data");
		JSONObject responseDetailsJSON = dataJSON.optJSONObject("details");
		int responseStartPage = responseDetailsJSON.optInt("startPage");
		int responseEndPage	  = responseDetailsJSON.optInt("endPage");
		JSONObject layoutJSON = dataJSON.optJSONObject("layout");
		int page = responseStartPage;
		int i = 0;
		while(page <= responseEndPage) {
			String layoutKey = "" + (page - 1);
			JSONObject valueJSON = layoutJSON.getJSONObject("" + i);
			zlabsResponse.put(layoutKey, valueJSON);
			page++;
			i++;
		}
	}
	
	/**
	 * Appends the words' characters to content and pushes one style for each character. A space
	 * gets the previous style, and one more space with the previous style follows every word.
	 * Characters with multi-character Unicode get repeated style entries, so styles stays the same
	 * length as content. Font size comes from the text position's Y scale.
	 */
	private static JSONObject getTextAndStylesInfo(JSONArray styles,List<WordWithTextPositions> words, String content,
			HashMap<TextPosition, PDColor> textColor, HashMap<String, String> alternateFontNames, Map<String, PDFont> mendedFonts) throws Exception {
		JSONObject textAndStylesInfo = new JSONObject();
		JSONObject previousStyle = (JSONObject) null;
		for (WordWithTextPositions word : words) {
			List<TextPosition> letters = word.getTextPositions();
			for (TextPosition letter : letters) {
				String fontName = letter.getFont().getName();
				// When a custom font cannot encode a character, the name is cut to its base family
				// and no longer matches the alternate-name map. For example,
				// "ABCDEF+Arial-BoldMT,Bold" becomes "Arial". The character is then styled with a
				// font that can draw it, not with the custom font.
				PDFont mendedFont = mendedFonts.get(letter.getFont().getName());
				if(mendedFont != null) {
					try {
						mendedFont.encode(letter.getUnicode());
					} catch (Exception e) {
						int index = fontName.indexOf('+');
						if (index != -1) {
							fontName = fontName.substring(index + 1);
						}
						index = fontName.indexOf('-');
						if (index != -1) {
							fontName = fontName.substring(0, index);
						}
						index = fontName.indexOf(',');
						if (index != -1) {
							fontName = fontName.substring(0, index);
						}
						LOGGER.log(Level.WARNING, "PDF_IMPORT_EXCEPTION::: Can't render the character ", e);
					}
				}
				content += letter.getUnicode();
				if(!" ".equals(letter.getUnicode())) {
					JSONObject style = new JSONObject();
					style.put("fontSize", letter.getYScale());
					if(fontName != null) {
						PDColor currentColor =  textColor.get(letter);
						if(currentColor != null) {
							style.put("fontColor", getColorString(currentColor));
						}
						// Italic comes from the name containing "ital" or a non-zero italic angle.
						// Bold comes from "medi" or "bold" in the name or a weight of 600 or more.
						if(letter.getFont().getName().toLowerCase().contains("ital") ||
								letter.getFont().getFontDescriptor().getItalicAngle() != 0) {
							style.put("italic", true);
						}
						if(letter.getFont().getName().toLowerCase().contains("medi") || letter.getFont().getName().toLowerCase().contains("bold") || letter.getFont().getFontDescriptor().getFontWeight() >= 600) {
							style.put("bold", true);
						}
						// The alternate-name map is keyed by the full PDF font name. Without a
						// match, any subset prefix before "+" and any style suffix after "-" are
						// removed. For example, "ABCDEF+Arial-BoldMT" gives "Arial".
						String alternateFontName = alternateFontNames.get(fontName);
						if(alternateFontName != null) {
							style.put("fontName", alternateFontName);
						} else { //No alternate font name found
							if (fontName.contains("+")) {
								fontName = fontName.substring(fontName.indexOf("+") + 1, fontName.length());
							}
							if (fontName.contains("-")) {
								fontName = fontName.substring(0, fontName.indexOf("-"));
							}
							style.put("fontName", fontName);
						}
					} else { // Setting Default values
						style.put("fontName", "Roboto");
					}
					styles.put(style);
					previousStyle = style;
					for(int characteExtra = 1 ;characteExtra < letter.getUnicode().length() ; characteExtra ++) {
						styles.put(previousStyle);
					}
				} else {
					// For a space the previous style is reused, which is null when the space comes
					// before any styled letter. groupStyleContent treats such entries as an empty
					// style.
					styles.put(previousStyle);
				}
			}
			content += " ";
			styles.put(previousStyle);
		}
		textAndStylesInfo.put("content", content);
		textAndStylesInfo.put("styles", styles);
		return textAndStylesInfo;
	}

	/**
	 * Sends the whole PDF with the requested one-based page range as form fields, authenticated
	 * with the service ticket for layout analysis. It returns the response body only for status
	 * 200 or 202. Any other status or exception gives null, which the caller turns into an
	 * exception.
	 */
	private static byte[] getPDFLayoutFromZlabs(byte[] pdfBytes,int startPage,int endPage) {
		try {
			List<MultiPartFile> fileObjects = new ArrayList<>();
			MultiPartFile file = new MultiPartFile("output"+UUID.randomUUID()+".pdf", HttpURLConnectionUtil.MimeType.PDF.toString(), pdfBytes, "document");
			fileObjects.add(file);
			MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			builder.addBinaryBody("document", pdfBytes,
					ContentType.MULTIPART_FORM_DATA , "output"+UUID.randomUUID()+".pdf");
			Map<String, String> formData = new HashMap<>();
			formData.put("start_page", "" + startPage);
			formData.put("end_page", "" + endPage);
			LOGGER.log(Level.INFO, "PDF_EDITING: : Zlabs api called for layout analysis...");
			long startTime = System.currentTimeMillis();
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, WriterConstants.PDF_FILLER.ZLABS_PDF_LAYOUT_ANALYSIS_API_URL, HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZLABS);
			requestBean.setFileObjects(fileObjects);
			requestBean.setFormData(formData);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			long endTime = System.currentTimeMillis();
			int responseCode = response.getStatusCode();
			LOGGER.log(Level.INFO, "PDF_EDITING:::Zlabs api response recieved.. Status code --->{0} Total Processing time ---> {1}",new Object[] {responseCode,endTime-startTime});
			if( responseCode == 200 || responseCode == 202 ) {
				return response.getResponseBytes();
			} else {
				LOGGER.log(Level.INFO, "PDF_IMPORT_EXCEPTION::: Exception while getting response from zlabs api is not match Success code...");
			}
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_IMPORT_EXCEPTION::: Exception while getting response from zlabs api...",e);
		}
		return null;
	}

	/**
	 * Converts points to CSS pixels at 96 px per inch. For example, 72 pt gives 96 px.
	 */
	private static double getPixels(double point) {
		return (point / 0.75);
	}
	
	/**
	 * The response body is a zip. It is unzipped under zipPath, and the JSON is read from a file
	 * directly inside its first sub-folder. If that folder has several files, the last one in
	 * listing order wins. No file gives an empty object, and any exception gives null.
	 */
	private static JSONObject getLayoutJSONFromResponse(byte[] responseBytes,String zipPath) {
		try {
			JSONObject responseJSON = new JSONObject();
			File zipFile = FileUtil.unzip(new ByteArrayInputStream(responseBytes), zipPath);
			File layoutFolder = getLayoutFolder(zipFile);
			File[] files = layoutFolder.listFiles();
			File layoutFile = null;
			for(File file : files) {
				if(!file.isDirectory()) {
					layoutFile = file;
				}
			}
			if(layoutFile != null) {
				responseJSON = new JSONObject(new String(java.nio.file.Files.readAllBytes(layoutFile.toPath())));
			}
			return responseJSON;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_IMPORT_EXCEPTION::: Unable to process response json from zlabs...", e);
		}
		return null;
	}

	/**
	 * Returns the first directory in listing order, which File.listFiles does not guarantee to be
	 * stable. Returns null when there is none.
	 */
	private static File getLayoutFolder(File zipFile) {
		File[] files = zipFile.listFiles();
		for(File file : files) {
			if(file.isDirectory()) {
				return file;
			}
		}
		return null;
	}

	/**
	 * Reads the fontInfo.json written by storeFontFilesInWriter from the same <rId>/fontInfo.json
	 * path. Returns null when the file is absent or reading fails.
	 */
	public static byte[] getFontInfoBytes(String rId, String ownerZuid, String documentId, ZWFileApi zwFileApi) {
		byte[] fontInfoBytes = null;
		try {
			String dFileFontInfoPath = rId + File.separator + "fontInfo.json";
			if(zwFileApi.isDFileExist(ownerZuid, documentId , WriterConstants.ZFS.SERVICETYPE_WRITER , dFileFontInfoPath)) {
				fontInfoBytes = zwFileApi.getDFile(ownerZuid, documentId , WriterConstants.ZFS.SERVICETYPE_WRITER , dFileFontInfoPath);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "PDF_IMPORT::: Exception while getting font info bytes...", e);
		}
		return fontInfoBytes;
	}
	
	/**
	 * Needs "RID", "OWNER_ZUID" and "DOCUMENT_ID" in docInfo. Returns the stored font JSON, or an
	 * empty object when none is stored or any step fails.
	 */
	public static JSONObject getFontInfo(JSONObject docInfo) {
		JSONObject fontInfoJSON = new JSONObject();
    	try {
	    		DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());		
				ZWFileApi zwDFileApi 	= ZWApiFactory.getInstance().getZWFileApi(documentManagement);
    	    	String rid				= docInfo.optString("RID");
    	    	String zuid				= docInfo.optString("OWNER_ZUID");
    	    	String docID 			= docInfo.optString("DOCUMENT_ID");
    	    	byte[] fontInfoBytes = getFontInfoBytes(rid, zuid, docID, zwDFileApi);
    	    	if(fontInfoBytes != null) {
    		    	 String fontInfoString 	= new String(fontInfoBytes);
    		    	 fontInfoJSON = new JSONObject(fontInfoString);
    	    	} 
	    } catch(Exception e) {
	    	LOGGER.log(Level.WARNING,"PDF_IMPORT::: Exception while getting font info...",e);
	    }
    	return fontInfoJSON;
	}
	
	/**
	 * Returns the bytes of the file whose name exactly matches, or null when no match is found or
	 * it cannot be read.
	 */
	private static byte[] getImageBytes(String imageName, String imagesPath) {
		File imageFolder = new File(imagesPath.toString());
		File[] files = imageFolder.listFiles();
		for(File file : files) {
			if(file.getName().equals(imageName)) {
				try {
					return java.nio.file.Files.readAllBytes(file.toPath());
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "Exception while reading image bytes from folder...", e);
				}
				
			}
		}
		return null;
	}
	
	/**
	 * Returns the absolute path of the first sub-directory, or "" when there is none or the folder
	 * cannot be listed.
	 */
	private static String getResponseFolderPath(String path) {
        try {
			File pathFile = new File(path);
			File[] listFiles = pathFile.listFiles();
			for(File file : listFiles) {
				if(file.isDirectory()) {
					return file.getAbsolutePath();
				}
			}
			return "";
        }
        catch(Exception e) {
            LOGGER.log(Level.WARNING,"Directory is empty or path is invalid: {0}", new Object[]{path});
        }
        return "";
    }

	/**
	 * Finds out whether the resource is a layer-based PDF template and then delegates. If that
	 * lookup fails, the resource is treated as not layered.
	 */
	public static byte[] getOriginalPDFBytes(DocumentDetailsBean userBean, ConversionBean conversionBean) throws Exception {
		ZWDocumentManagementApi zfsapi=ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
		boolean isLayeredPDFTemplate = false;
		String resourceId = userBean.getResourceId();
		try {
			isLayeredPDFTemplate = zfsapi.isLayerBasedPDFResource(zfsapi.getResourceDetails(resourceId));
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while checking for layer based PDF resource. Exception: ", e);
		}
		return getOriginalPDFBytes(userBean, conversionBean, isLayeredPDFTemplate);
	}

	/**
	 * Returns the original PDF bytes of a document. Remote documents read them from the stored
	 * copy. Others resolve the resource, switching to the mail-merge template when one applies,
	 * and use version "1.0" in pdf or docx format. Layered templates have their pages reordered to
	 * match the document's versions. Returns null for other formats or missing format lists, and
	 * pdfbytes stays null if reordering fails.
	 */
	public static byte[] getOriginalPDFBytes(DocumentDetailsBean userBean, ConversionBean conversionBean, boolean isLayeredPDFTemplate) throws Exception {
		String ownerZuid=userBean.getOwnerZuidString();
		String resourceId=userBean.getResourceId();
		String zid=ownerZuid;
		byte pdfbytes[]=null;
		ZWDocumentManagementApi zwMngt = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
		ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
		ZWFileVersionInfo oldDocumentFileVersionInfo=null;		
			if(userBean.isRemote()) {
				byte[] originalPdfBytes= PDFEditorUtil.getOriginalPdfBytesFromDfile(userBean);
				if(isLayeredPDFTemplate) {
					try {
						// Takes the first entry of the version list as read from the top, and
						// compares its content with the current content to reorder the pages.
						oldDocumentFileVersionInfo=zwDFileApi.getFileVersionsInfoFromTop(ownerZuid, userBean.getDocumentId(), 0, 1).get(0);
						pdfbytes=handleOrganisePages(userBean, oldDocumentFileVersionInfo, originalPdfBytes);
					} catch (Exception e) {
						LOGGER.log(Level.WARNING,"LAYERED_PDF_TEMPLATE:::Exception while getting pdf bytes from organize page flow, so generating bytes using Puppeteer...",e);
					}
					return pdfbytes;
				}else {
					return originalPdfBytes;
				}
			}
		
			ZWResourceInfo rInfo = zwMngt.getResourceDetail(resourceId);
			int resourceType = rInfo.getResourceType();
			// PDF resources are handled by the PDF-editor document manager, so the API is fetched
			// again after the switch.
			if(WriterConstants.RESOURCE_TYPE.PDF == resourceType) {
				userBean.setDocumentManagement(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHO_PDF_EDITOR.intValue()));
				zwMngt = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			}
			ZWDocumentManagementApi zfsapi=ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
			DocumentDetailsBean templateUserBean = null;
			// For a mail-merge document, the template's resource and bean are used instead. The
			// owner ZUID is copied across so reads and writes stay under the same owner.
			if(conversionBean != null) {
				JSONObject mailmergeInfo = conversionBean.getConversionDataBean().getMailMergeInfo();
				if(mailmergeInfo != null) {
					MailMergeDataModel mailMergeModel=new MailMergeDataModel(mailmergeInfo);
					templateUserBean= MailMergeIntegUtil.getTemplateDocBean(userBean, mailMergeModel);
					LOGGER.log(Level.INFO, "Fetching original PDF of mailmerge document. Temporary RID: {0}, Template RID: {1}",new Object[] {resourceId, templateUserBean.getResourceId()});
					resourceId=templateUserBean.getResourceId();
					templateUserBean.setOwnerZuidString(ownerZuid);
				}
			}
			LOGGER.log(Level.INFO, "isLayeredPDFTemplate:  {0}",new Object[] {isLayeredPDFTemplate});
			List<String>formats=zfsapi.getVersionFormats(zid, resourceId, "1.0");
			if(formats==null)
				return null;
			LOGGER.log(Level.INFO, "version formats: {0} ",new Object[] {formats});
			String fmt=formats.get(0);
			// Only docx and pdf are handled. A docx version without a pdf format is asked to add
			// one, and fmt becomes "pdf" only if that update succeeds.
			if(fmt!=null&&(fmt.equals("docx")||fmt.equals("pdf"))) {
				if(fmt.equals("docx")&&(!formats.contains("pdf"))) {
					boolean updateStatus=zfsapi.updateVersionFormat(zid, resourceId, "1.0", fmt,"pdf");
					fmt=updateStatus?"pdf":fmt;
				}
				String writerOriginalPDFFileLocation = PDFEditorUtil.getOriginalPDFPath(resourceId);
				boolean isDFileExists=zwDFileApi.isDFileExist(zid, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, writerOriginalPDFFileLocation);
				// Non-layered resources read the stored copy when it exists. Otherwise the bytes
				// are fetched from the document store and saved as the stored copy, so later calls
				// find it.
				if(!isLayeredPDFTemplate) {
					if(isDFileExists)
						pdfbytes=PDFEditorUtil.getOriginalPdfBytesFromDfile(templateUserBean!=null?templateUserBean:userBean);
					else {
						pdfbytes=zfsapi.getResourceContent(zid, resourceId, "1.0", fmt);
						PDFEditorUtil.storeOrUpdatePDFInWriter(pdfbytes,templateUserBean!=null?templateUserBean:userBean);
					}
					
					LOGGER.log(Level.INFO, "PDF_Template originalpdf size {0} ",new Object[] {(float)pdfbytes.length/1024/1024});
					
				}else
				{
					
					ZWVersionInfo versionInfo=null;
					if(isLayeredPDFTemplate) {
						versionInfo=PDFEditorUtil.getBasePDFVersionInfo(userBean);
					}
					// Layered templates start from the base PDF version. A stored copy, when
					// present, replaces the fetched bytes before the pages are reordered.
					byte pdfbytesfromDocs[]=zfsapi.getResourceContent(zid, resourceId, versionInfo.getVersionNumber(), fmt);
					byte pdfbytes_Dfile[]=null;
					if(isDFileExists) {
						LOGGER.log(Level.INFO, "PDF bytes in dfile exists ");
						pdfbytes_Dfile=PDFEditorUtil.getOriginalPdfBytesFromDfile(templateUserBean!=null?templateUserBean:userBean);
						pdfbytesfromDocs = pdfbytes_Dfile;
					}	
					if(oldDocumentFileVersionInfo==null)
						oldDocumentFileVersionInfo=zwDFileApi.getFileVersionsInfoFromTop(ownerZuid, userBean.getDocumentId(), 0, 1).get(0);
					try {
						pdfbytes=handleOrganisePages(userBean, oldDocumentFileVersionInfo, pdfbytesfromDocs);
					} catch (Exception e) {
						LOGGER.log(Level.WARNING,"LAYERED_PDF_TEMPLATE:::Exception while getting pdf bytes from organize page flow so bytes generating using puppeter........",e);
					}
					
					LOGGER.log(Level.INFO, "PDF_Layer Template originalpdf size {0} ",new Object[] {pdfbytes != null ? (float)pdfbytes.length/1024/1024 : 0F});
				}
				return pdfbytes;
			}
		return null;
	}

	/**
	 * Loads the content of the given version and of the current version, then lets
	 * OrganisingPagesInPDF reorder the PDF pages from the difference. Any exception is rethrown to
	 * the caller.
	 */
	private static byte[] handleOrganisePages(DocumentDetailsBean userBean,ZWFileVersionInfo oldDocumentFileVersionInfo, byte[] originalpdfbytes) throws Exception {
		byte[] pdfbytes;
		try {
			JSONObject firstVersioncontent=DocUtil.getDocumentContent(userBean, oldDocumentFileVersionInfo.getVersionId(), false, false);
			JSONObject finalVersioncontent=DocUtil.getDocumentContent(userBean, null, false, false);;
			pdfbytes = OrganisingPagesInPDF.organizePagesAndReturnBytes(originalpdfbytes, firstVersioncontent, finalVersioncontent);
		} catch (Exception e) {
			throw e;
		}
		return pdfbytes;
	
	}


}
