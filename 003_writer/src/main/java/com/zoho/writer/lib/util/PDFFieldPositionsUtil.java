/*
 * Finds fillable form fields for document pages and returns them as per-page lists of rectangles
 * with a top-left origin. The AcroForm path reads a PDFBox document's widgets, finds each widget's
 * page by scanning page annotations, and converts its rectangle from PDF points to pixels. The
 * other paths send a PDF (in page batches) or page images to a remote form-detection API, then
 * scale its relative boxes by the per-page image sizes in imgAttr. Both paths order each page's
 * list with sortFieldsByPositions, and the API paths then flatten each rectangle to a JSON object.
 * Failures are logged: the AcroForm path returns what it collected so far, and the public API
 * paths return null.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.model.ZWFillableRect;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.model.ZWPoint;
import com.zoho.writer.lib.model.ZWSize;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.DomainType;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil.HttpRequestMethod;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDFieldTree;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PDFFieldPositionsUtil {
	
	private static final Logger LOGGER = Logger.getLogger(PDFFieldPositionsUtil.class.getName());
	
	/**
	 * pageCount sets how many per-page lists are returned and must not be negative, because the
	 * ArrayList constructor runs outside the try. It must also exceed every page index a widget
	 * can sit on, because fieldPos.get(pgNum) otherwise throws and the catch returns the lists
	 * built so far. Encrypted documents and documents without an AcroForm yield pageCount empty
	 * lists.
	 */
	public static List<ArrayList<ZWFillableRect>> getFieldPositions(PDDocument document, int pageCount){
		List<ArrayList<ZWFillableRect>> fieldPos = new ArrayList<>(pageCount);
		initialiseList(fieldPos, pageCount);
		try{
			if(document.isEncrypted()){
				return fieldPos;
			}
			PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();
			if (acroForm == null) {
				return fieldPos;
			}
			// Height and crop box come from the first page only and are applied to widgets on
			// every page.
			PDPage firstPage = document.getPage(0);
			double pgHeight = firstPage.getMediaBox().getHeight();
			PDRectangle cropBoxRect = firstPage.getCropBox();
			PDFieldTree fieldTree = acroForm.getFieldTree();
			Iterator<PDField> fieldIterator = fieldTree.iterator();
			// pdfType only feeds the log line; a form with no top-level fields is reported as an
			// image PDF.
			String pdfType = "Fillable PDF";
			if(acroForm.getFields().size() < 1){
				pdfType = "Image PDF";
			}
			LOGGER.log(Level.INFO, "PDF_FORM_IMPORT::: PDF Type {0} No of Pages {1}", new Object[] { pdfType, pageCount });
			while(fieldIterator.hasNext()){
				PDField field = fieldIterator.next();
				boolean isZWSignerField = false;

				String fieldType = field.getFieldType();
				String fieldValue = field.getValueAsString();
				// Blank values become a single space and a missing type falls back to "Tx", so the
				// later equals calls never see null.
				fieldValue = (fieldValue != null && !fieldValue.equals("")) ? fieldValue : " ";
				fieldType = (fieldType != null && !fieldType.equals("")) ? fieldType : "Tx";
				String fieldLabel = field.getPartialName();
				fieldLabel = (fieldLabel != null && !fieldLabel.equals("") && 
						!fieldLabel.contains("undefined")) ? fieldLabel : "";
				// Labels lose characters outside the allowed set, which keeps ':' for the signer
				// parsing below. Values lose brackets, braces, parentheses, '%' and slashes.
				fieldLabel = validateFillableFieldLabel(fieldLabel);
				fieldValue = validateValue(fieldValue);
				List<PDAnnotationWidget> widgets = field.getWidgets();
				Iterator<PDAnnotationWidget> widgetsIterator = widgets.iterator();
				// Zero-based position of the widget within this field, used to pick the matching
				// radio on-value.
				int widgetCount = 0; 
				// Captured before the widget loop because fieldValue is overwritten per radio
				// widget below.
				String radioSelectedValue = "";
				if (!fieldValue.trim().equals("")) {
					radioSelectedValue = fieldValue;
				}
				while(widgetsIterator.hasNext()){
					PDAnnotationWidget widget = widgetsIterator.next();
					// Widgets whose page is not found (-1) or whose rectangle cannot be read are
					// skipped, but they still advance widgetCount.
					int pgNum = getPageNumber(widget.getCOSObject(), document);
					PDRectangle pdRect = getWidgetArea(widget);
					if((pgNum >= 0) && (pdRect != null)){
						// PDRectangle.toString gives
						// [lowerLeftX,lowerLeftY,upperRightX,upperRightY], which is parsed back as
						// numbers and shifted by the crop box origin.
						JSONArray position = new JSONArray(pdRect.toString());
						double left = position.getDouble(0) - cropBoxRect.getLowerLeftX();
						double top = position.getDouble(1) - cropBoxRect.getLowerLeftY();
						double width = position.getDouble(2) - cropBoxRect.getLowerLeftX();
						double height = position.getDouble(3) - cropBoxRect.getLowerLeftY();   
						// Example with crop origin (0,0), page height 792 and rect
						// [100,700,300,720]: width 300-100=200, height 720-700=20, top
						// 792-700-20=72. This turns PDF's bottom-left origin into a top-left one.
						height -= top;
						width -= left;
						top = pgHeight - top - height;
						JSONObject additionalInfo = new JSONObject();
						// Text fields get a maxLen entry, 250 when the field sets none, and
						// multiline ones are retyped "Mul". Because fieldType is reassigned, later
						// widgets of a multiline field no longer enter this branch.
						if (fieldType.equals("Tx")) {
							PDTextField tx = (PDTextField) field;
							if(tx.isMultiline()){
								fieldType = "Mul";
							}
							int maxLen = tx.getMaxLen();
							if(maxLen < 1){
								maxLen = 250;
							}
							additionalInfo.put("maxLen", maxLen);
						}
						// Conversion to pixels happens after the top-left flip, so both position
						// and size end up in pixels.
						ZWPoint points = new ZWPoint(ConvertUtil.pointToPixel(left), ConvertUtil.pointToPixel(top));
						ZWSize dimensions = new ZWSize(ConvertUtil.pointToPixel(width), ConvertUtil.pointToPixel(height));
						// With several widgets, each radio widget takes the on-value at its own
						// index in getOnValues iteration order; for example, widgetCount 2 takes
						// the third value. For radios in unison, widgets past the end of that set
						// fall back to the field's selected value. A single-widget radio keeps the
						// field value.
						if((fieldType.equals("Btn") && field instanceof PDRadioButton) || fieldType.equals("RadioBtn")){
							fieldType = "RadioBtn";
							PDRadioButton radio = (PDRadioButton)field;
							if(widgets.size() > 1) {
								Set<String> valuesSet = radio.getOnValues();
								if (!radioSelectedValue.trim().equals("")) {
									additionalInfo.put("radio_selected_value", radioSelectedValue);
								}
								int currentCount = 0;
								for (String val : valuesSet) {
									if (currentCount == widgetCount) {
										fieldValue = val;
										break;
									}
									currentCount++;
								}
								if (radio.isRadiosInUnison()) {
									if (widgetCount >= valuesSet.size()) {
										fieldValue = radioSelectedValue;
									}
								}
							}
						}
						// The rect captures label and value here, so the signer parsing below
						// changes fieldLabel only for additionalInfo and later widgets.
						ZWFillableRect rect = new ZWFillableRect(points, dimensions, fieldType, fieldValue, fieldLabel);
						// Options are read only when the field really is a PDChoice.
						if (fieldType.equals("Ch") && field instanceof PDChoice) {
							PDChoice selectBox = (PDChoice)field;
							List<String> options = selectBox.getOptions();
							rect.setOptions(options);
						}
						additionalInfo.put("isMandatory", field.isRequired());
						additionalInfo.put("isReadOnly", field.isReadOnly());
						// A label containing ":Recipient" is split on ':' into signer type,
						// recipient and optional label. For example, partial name
						// "Sign:Recipient1:Namefont12*" gives type "Sign", recipient "Recipient1",
						// label "Name" (the text before "font") and isMandatorySignerfield true
						// from the trailing '*' of the raw name. A label starting with ':' gives
						// type "[]".
						if(fieldLabel.contains(":Recipient")){
							isZWSignerField = true;
							char lastChar = field.getPartialName().charAt(field.getPartialName().length() - 1);
							boolean isMandatory = (lastChar == '*') ? true : false;
							fieldLabel = fieldLabel.replaceAll("\\*", "");
							String[] tag = fieldLabel.split(":");
							if(tag[0].equals("")){
								additionalInfo.put("signerFieldType", "[]");
							}
							else{
								additionalInfo.put("signerFieldType", tag[0]);
							}
							additionalInfo.put("signerFieldRecipient", tag[1]);
							if(tag.length > 2){
								String signerLabel = tag[2];
								if(tag[2].contains("font")){
									signerLabel = tag[2].substring(0, tag[2].indexOf("font"));
								}
								additionalInfo.put("signerLabel", signerLabel);
							}
							additionalInfo.put("isMandatorySignerfield", isMandatory);
						}
						rect.setAdditionalInfo(additionalInfo);
						rect.setIsZWSignerField(isZWSignerField);
						// The page list is re-sorted after every insertion, so it stays ordered as
						// each widget arrives.
						ArrayList<ZWFillableRect> value = fieldPos.get(pgNum);
						value.add(rect);
						sortFieldsByPositions(value, 0, value.size() - 1);
					}
					widgetCount++;
				}
			}
			return fieldPos;
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Error in getting field positions from pdf : ", e);
			return fieldPos;
		}
	}
	
	// Quicksort-style partitioning, ordering fields by ZWFillableRect.isIntersectWith against the pivot
	private static void sortFieldsByPositions(ArrayList<ZWFillableRect> fieldPositions, int low, int high) {
		if (low >= high) {
			return;
		}
		// Elements for which isIntersectWith(pivot) is true move before the pivot, which lands at
		// pivotIdx, and both sides recurse. An empty list (high -1) or a single element returns at
		// once, and recursion depth can reach the list length.
		ZWFillableRect pivotField = fieldPositions.get(high);
		int pivotIdx = low - 1;
		for (int pos = low; pos < high; pos++) {
			if (fieldPositions.get(pos).isIntersectWith(pivotField)) {
				pivotIdx++;
				Collections.swap(fieldPositions, pivotIdx, pos);
			}
		}
		pivotIdx++;
		Collections.swap(fieldPositions, pivotIdx, high);
		sortFieldsByPositions(fieldPositions, low, pivotIdx - 1);
		sortFieldsByPositions(fieldPositions, pivotIdx + 1, high);
	}

	private static String validateFillableFieldLabel(String value) {
		String regexPattern = "[\000-\ta-zA-Z0-9_\\-\\.\\$@\\?\\,\\:\\'\\/\\!\\P{InBasicLatin}\\s]+";
		// Each single character matched by the negated class built from the allowed set is
		// deleted; an empty label stays empty.
		Pattern pattern = Pattern.compile("[^" + regexPattern + "]");
		String result = pattern.matcher(value).replaceAll("");
		return result;
	}

	private static String validateValue(String value) {
		// The default " " value has none of these characters and passes through unchanged.
		value = value.replaceAll("[\\[(){}%\\\\/\\]]", "");
		return value;
	}

	/**
	 * Detection starts at page "1" and gathers every batch, and imgAttr needs one entry per page
	 * index. Returns null when any batch fails, because getFieldDataFromZlabs throws in that case.
	 */
	public static JSONArray getFieldPositionsUsingZlabsPDFApi(byte[] pdfBytes, JSONArray imgAttr){
		try {
			List<JSONArray> imageData = new ArrayList<JSONArray>();
			imageData = getFieldDataFromZlabs(pdfBytes, "1", imageData);
			return processFieldsInfo(imageData, imgAttr);
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting field positions data from zlabs API..", e);
			return null;
		}
	}

	/**
	 * Fetches each image by URL, sends it for detection and returns one JSON array per kept image;
	 * any exception returns null.
	 */
	public static JSONArray getFieldPositionsUsingZlabsImageApi(DocumentDetailsBean userBean, JSONArray imgArray, JSONArray imgAttr){
		try {
			List<JSONArray> imageData = new ArrayList<JSONArray>();
			JSONArray pageAttr = new JSONArray();
			for(int i = 0; i < imgArray.length(); i++) {
				String imgUrl = imgArray.getString(i);
				byte[] imgBytes = null;
				ZWFileImageInfo imgInfo = DocumentUtil.getImageInfo(imgUrl, userBean);
				// Images whose file id differs from the document are skipped. In that case
				// imageData holds fewer pages than imgArray, and only the imgAttr entries of
				// kept images are passed on.
				if (imgInfo.getFileId().equals(userBean.getDocumentId())) {
                    imgBytes = DocumentUtil.getImageAsBytes(userBean, imgInfo.getImageUrl(), true);
					// A failed detection call yields an empty array, so the image still keeps its
					// slot.
					JSONArray imgData = PDFFieldPositionsUtil.getFieldDataUsingZlabsImageApi(imgBytes);
					imageData.add(imgData);
					pageAttr.put(imgAttr.optJSONObject(i));
				}
			}
			return processFieldsInfo(imageData, pageAttr);
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting field positions data from zlabs API..", e);
			return null;
		}
	}

	/**
	 * imageData and imgAttr are matched by position, so page n uses imgAttr entry n for img_wid
	 * and img_ht. A missing entry makes imageAtt null and throws, and the public callers turn that
	 * into null.
	 */
	private static JSONArray processFieldsInfo(List<JSONArray> imageData, JSONArray imgAttr) {
		JSONArray output = new JSONArray();
		int pgCount = 0;
		for(JSONArray page : imageData) {
			JSONObject imageAtt = imgAttr.optJSONObject(pgCount);
			double imgWid = imageAtt.optDouble("img_wid");
			double imgHt = imageAtt.optDouble("img_ht");
			JSONArray pageOut = new JSONArray();
			ArrayList<ZWFillableRect> fieldInformations = new ArrayList<ZWFillableRect>();
			for(int i = 0 ; i < page.length(); i++) {
				JSONObject image = page.optJSONObject(i);
				JSONArray fieldCoords = image.optJSONArray("fieldCoordinates");
				String fieldLabel = "";
				// Label words are joined with single spaces, e.g. ["First","Name"] becomes "First
				// Name".
				if(image.optBoolean("hasLabel")) {
					JSONArray fieldLabels = image.optJSONArray("fieldLabel");
					for(int k = 0; k < fieldLabels.length(); k++){
						fieldLabel += fieldLabels.getString(k);
						if(k != fieldLabels.length() - 1){
							fieldLabel += " ";
						}
					}
				}
				// Coordinates are relative (center x, center y, width, height) to the image size
				double centerX = fieldCoords.getDouble(0) * imgWid;
				double centerY = fieldCoords.getDouble(1) * imgHt;
				double wid = fieldCoords.getDouble(2); double ht = fieldCoords.getDouble(3);
				wid = wid * imgWid; ht = ht * imgHt;
				// Example on a 1000x800 image with coords [0.5,0.5,0.2,0.1]: center (500,400),
				// size 200x80, top-left (400,360).
				double x = centerX - (wid / 2); double y = centerY - (ht / 2);
				String type = image.optString("predictedClass");
				// A "line" gets a fixed height of 20 and is moved up by that height so the box
				// sits above the line; in the example, y 360 becomes 340.
				ht = type.equals("line") ? 20 : ht;
				y = type.equals("line") ? y - ht : y;
				// "textbox" and "line" both become textbox fields, "checkbox" stays, and any other
				// class is dropped.
				String fieldType = "";
				if ((!type.equals("textbox"))
						&& (!type.equals("line"))) {
					if (!type.equals("checkbox")) {
						continue;
					}
					fieldType = "checkbox";
				} else {
					fieldType = "textbox";
				}
				ZWFillableRect rect = new ZWFillableRect(new ZWPoint(x, y), new ZWSize(wid, ht), fieldType, "", fieldLabel);
				fieldInformations.add(rect);
			}
			// Pages with no kept fields still add an empty array, which keeps output aligned with
			// imageData.
			sortFieldsByPositions(fieldInformations, 0, fieldInformations.size() - 1);
			pageOut = convertFillableRectToJSONArray(fieldInformations);
			pgCount++;
			output.put(pageOut);
		}
		return output;
	}

	/**
	 * Uploads one image as a multipart PNG with the current ticket in the Authorization header and
	 * the remote user IP added. Returns results.fields on 200 or 202, and an empty array
	 * otherwise.
	 */
	private static JSONArray getFieldDataUsingZlabsImageApi(byte[] imgBytes) {
		JSONArray boxes = new JSONArray();
		try {
			List<MultiPartFile> fileObjects = new ArrayList<>();
			MultiPartFile file = new MultiPartFile("output"+UUID.randomUUID()+".png", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), imgBytes, "file");
			LOGGER.log(Level.INFO, "PDFFORM_DETECT_AND_INSERT::::Zlabs detect and Insert form fields Api called..");
			fileObjects.add(file);

			Map<String, String> formData = new HashMap<>();
			formData.put("text", "labels");

			ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
			String currentticket=iaminstance.getCurrentTicket();
			Map<String, String> header = new HashMap<>();
			header.put("Authorization", "Zoho-ticket "+ currentticket);
			NetworkUtil.addRemoteUserIp(header);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, WriterConstants.PDF_FILLER.ZLABS_FORM_DETECTOR_API_V2_URL, DomainType.INTERNAL);
			requestBean.setHeaders(header);
			requestBean.setFileObjects(fileObjects);
			requestBean.setFormData(formData);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			int responseCode = response.getStatusCode();
			if (responseCode == 200 || responseCode == 202) {
				JSONObject responseJSON = new JSONObject();
				// If the body is not JSON, the empty object has no data, the next lookup throws,
				// and the outer catch returns the empty array.
				try {
					responseJSON = new JSONObject(response.getResponseAsString());
				} catch (JSONException e) {
					LOGGER.log(Level.WARNING, "Exception while converting given response into JSON..", e);
				}
				JSONObject data = responseJSON.optJSONObject("data");
				JSONObject results = data.optJSONObject("results");
				boxes = results.optJSONArray("fields");
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting field data from zlabs api..", e);
		}
		return boxes;
	}

	/**
	 * Counts directory entries. For a path that is not a directory, listFiles returns null, and
	 * the caught exception leaves 0.
	 */
	private static int getPageCount(String folderPath) {
		int pageCount =0 ;
		try {
			pageCount = new File(folderPath).listFiles().length;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting page count of pdf file...", e);
		}
		return pageCount;
	}

	// Fetches field data page batch by page batch, recursing until the API reports the last batch
	private static List<JSONArray> getFieldDataFromZlabs(byte[] pdfBytes, String start, List<JSONArray> resultArr) throws Exception {

		JSONObject response = getFieldDataUsingZlabsApi(pdfBytes, start);
		// A missing api_status counts as failure, so parse errors or exceptions inside
		// getFieldDataUsingZlabsApi also throw here.
		if(! response.optBoolean("api_status")) {
			throw new Exception("PDF_DETECT_AND_INSERT_FAILURE:::Exception while fetching fields using zlabs API....");
		}
		else {
			JSONObject data = response.optJSONObject("data");
			JSONObject details = data.optJSONObject("details");
			boolean isLast = details.optBoolean("isLast");
			int startPage = details.optInt("startPage");
			int endPage = details.optInt("endPage");
			JSONObject results = data.optJSONObject("results");
			// One array is added per page from startPage to endPage, empty when the page has no
			// fields, so list order follows page order from the first start.
			for(int pageNo = startPage; pageNo <= endPage; pageNo++) {
				JSONObject currentPage = results.optJSONObject("page-" + pageNo);
				if(currentPage.optJSONArray("fields").length() <=0) {
					resultArr.add(new JSONArray());
				}
				else {
					resultArr.add(currentPage.optJSONArray("fields"));
				}
			}
			// The next request starts right after this batch; after pages 1-15, for example, start
			// becomes "16". Results accumulate in the same list.
			if(! isLast) {
				resultArr = getFieldDataFromZlabs(pdfBytes, String.valueOf(endPage + 1), resultArr);
			}
			return resultArr;
		}
	}

	/**
	 * Only top, left, width, height, type and label are written; value and additional info are
	 * left out.
	 */
	private static JSONArray convertFillableRectToJSONArray(
			ArrayList<ZWFillableRect> fieldInformations) {
		JSONArray fieldInformationArr = new JSONArray();
		for(ZWFillableRect field: fieldInformations) {
			JSONObject fieldInformationObj = new JSONObject();
			fieldInformationObj.put("top", field.getPoints().getTop());
			fieldInformationObj.put("left", field.getPoints().getLeft());
			fieldInformationObj.put("width", field.getDimensions().getWidth());
			fieldInformationObj.put("height", field.getDimensions().getHeight());
			fieldInformationObj.put("type", field.getType());
			fieldInformationObj.put("label", field.getLabel());
			fieldInformationArr.put(fieldInformationObj);
		}
		return fieldInformationArr;
	}

	/**
	 * Each call uploads the whole PDF with start and a page_count of 15. It adds api_status true
	 * on a parsed 200/202 body and false on other codes; if parsing or the call throws, the
	 * returned object carries no api_status.
	 */
	private static JSONObject getFieldDataUsingZlabsApi(byte[] pdfBytes, String start) {
		JSONObject responseJSON = new JSONObject();
		try {
			List<MultiPartFile> fileObjects = new ArrayList<>();
			MultiPartFile file = new MultiPartFile("output"+UUID.randomUUID()+".pdf", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), pdfBytes, "file");
			LOGGER.log(Level.INFO, "PDFFORM_DETECT_AND_INSERT::::Zlabs detect and Insert form fields Api called..");
			fileObjects.add(file);

			Map<String, String> formData = new HashMap<>();
			formData.put("start", start);
			formData.put("page_count", "15");
			formData.put("text", "labels");

			ZWIAMApi iaminstance = ZWApiFactory.getInstance().getZWIamApi();
			String currentticket=iaminstance.getCurrentTicket();
			Map<String, String> header = new HashMap<>();
			header.put("Authorization", "Zoho-ticket "+ currentticket);
			NetworkUtil.addRemoteUserIp(header);
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpRequestMethod.POST, WriterConstants.PDF_FILLER.ZLABS_FORM_DETECTOR_API_V2_URL, DomainType.INTERNAL);
			requestBean.setHeaders(header);
			requestBean.setFileObjects(fileObjects);
			requestBean.setFormData(formData);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
			int responseCode = response.getStatusCode();
			LOGGER.log(Level.INFO, "PDFFORM_DETECT_AND_INSERT::::Zlabs detect and Insert Api Response Code -> {0} Response length -> {1}..", new Object[]{responseCode,response.getResponseBytesLength()});
			if( responseCode != 200 && responseCode != 202) {
				responseJSON.put("api_status", false);
			}
			else {
				try {
					responseJSON = new JSONObject(response.getResponseAsString());
					responseJSON.put("api_status", true);
				} catch (JSONException e) {
					LOGGER.log(Level.WARNING, "Exception while converting given response into JSON..", e);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting field data from zlabs api..", e);
		}
		return responseJSON;
	}

	/**
	 * Adds pgLen empty lists, and a pgLen of zero or less adds none.
	 */
	private static void initialiseList(List<ArrayList<ZWFillableRect>> fieldPos, int pgLen){
		try{
			for(int i = 0; i < pgLen; i++){
				fieldPos.add(new ArrayList<ZWFillableRect>());
			}
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Error in initialising the fieldPos List : ", e);
		}
	}
	
	/**
	 * Returns the zero-based index of the first page holding an annotation whose dictionary equals
	 * the widget's, or -1 when none matches or reading fails. Each lookup walks every page's
	 * annotations.
	 */
	private static int getPageNumber(COSDictionary widgetObj, PDDocument document){
		try{
			PDPageTree pages = document.getPages();
			int pgLen = pages.getCount();
			for(int i = 0; i < pgLen; i++){
				Iterator<PDAnnotation> iterator = pages.get(i).getAnnotations().iterator();
				while(iterator.hasNext()){
					PDAnnotation annotation = iterator.next();
					COSDictionary annotationObj = annotation.getCOSObject();
					if(annotationObj.equals(widgetObj)){
						return i;
					}
				}
			}
			return -1;
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Error in getting pageNum of the given widget object : ", e);
			return -1;
		}
	}
	
	/**
	 * Returns null when reading the rectangle throws, and the caller then skips that widget.
	 */
	private static PDRectangle getWidgetArea(PDAnnotationWidget widget){
		PDRectangle pdRect = null;
		try{
			pdRect = widget.getRectangle();
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Error in getting widget area of the given widget object : ", e);
		}
		return pdRect;
	}
}
