/*
 * Finds where a PDF's form fields sit on each page. It works either from the form widgets in the
 * PDF itself, read with PDFBox, or from boxes that a remote detection API returns for the whole
 * PDF or for page images. getFieldPositions walks the field tree and maps each widget to its page.
 * It turns the widget's box into top-left pixel coordinates and adds extra details such as max
 * length, radio values, signer tags and visibility. detectAndInsertFieldPositions loads the
 * document's bytes and uses the image route when the PDF is password protected, or the PDF route
 * otherwise. Both API routes end in processFieldsInfo, which scales the relative boxes to page
 * pixels, orders them with sortFieldsByPositions and turns each page into JSON.
 */
package com.zoho.writer.lib.util;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.adventnet.iam.security.SecurityUtil;
import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileImageInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.model.ZWFillableRect;
import com.zoho.writer.lib.model.ZWPoint;
import com.zoho.writer.lib.model.ZWSize;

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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.pdfbox.Loader;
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

/**
 * Holds only static helpers; the logger is the one field they share.
 */
public class PDFFieldPositionsUtil {
	
	private static final Logger LOGGER = Logger.getLogger(PDFFieldPositionsUtil.class.getName());
	
	/**
	 * Returns one list per page, indexed by zero-based page number. Encrypted or formless
	 * documents, and any exception, still yield pageCount lists. pageCount must cover every page a
	 * widget sits on, because fieldPos.get(pgNum) throws otherwise and the catch then returns only
	 * what was gathered before that widget.
	 */
	public static List<ArrayList<ZWFillableRect>> getFieldPositions(PDDocument document, int pageCount)
	{
		List<ArrayList<ZWFillableRect>> fieldPos = new ArrayList<ArrayList<ZWFillableRect>>(pageCount);
		
		// The capacity passed to the constructor leaves the size at 0, so the lists must be added
		// here before get(pgNum) can be used.
		initialiseList(fieldPos, pageCount);
		
		try
		{
			if(document.isEncrypted())
			{
				return fieldPos;
			}
	
			PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();
			
			if(acroForm == null)
			{
				return fieldPos;
			}		    
		    PDFieldTree fieldTree = acroForm.getFieldTree();
		 
		    Iterator<PDField> fieldIterator = fieldTree.iterator();
		    String pdfType = "Fillable PDF";
		    
		    // pdfType is used only in the log line below; a form with no top-level fields is
		    // logged as "Image PDF".
		    if(acroForm.getFields().size() < 1)
		    {
		    	pdfType = "Image PDF";
		    }
		    LOGGER.log(Level.INFO, "PDF_FORM_IMPORT::: PDF Type {0} No of Pages {1}", new Object[] { pdfType, pageCount });
		    
		    while( fieldIterator.hasNext() )
		    {
		         PDField field = fieldIterator.next();
		         boolean isZWSignerField = false;
		         String fieldType = field.getFieldType();
		         String fieldValue = field.getValueAsString();
		         // A blank value becomes a single space and a missing type becomes "Tx", so later
		         // equals checks and the rect constructor never see null.
		         fieldValue = fieldValue != null && !fieldValue.equals("") ? fieldValue : " ";
		         fieldType = fieldType != null && !fieldType.equals("") ? fieldType : "Tx";
		         String fieldLabel = field.getPartialName();
		         // A partial name that contains "undefined" anywhere is treated as having no
		         // label.
		         fieldLabel = fieldLabel != null && !fieldLabel.equals("") && !fieldLabel.contains("undefined") ? fieldLabel : "";
		         fieldLabel = validateFillableFieldLabel(fieldLabel);
		         // Brackets, braces, parentheses and '%' are stripped from the value, for example
		         // "(50%)" becomes "50".
		         fieldValue = validateValue(fieldValue);
		         List<PDAnnotationWidget> widgets = field.getWidgets();
		         Iterator<PDAnnotationWidget> widgetsIterator = widgets.iterator();
		         // Counts every widget of this field, including ones skipped below, so it equals
		         // the widget's index in getWidgets() and lines up with the radio on-values.
		         int widgetCount = 0;
		         String radioSelectedValue = "";
		         // The single-space placeholder trims to empty, so only a real current value
		         // becomes the selected radio value.
		         if(!fieldValue.trim().equals("")) {
		        	 radioSelectedValue = fieldValue;
		         }
		         while(widgetsIterator.hasNext())
		         {
		        	 
		        	 PDAnnotationWidget widget = widgetsIterator.next();
		        	 int pgNum = getPageNumber(widget.getCOSObject(), document);
		        	 // Widgets not attached to any page are skipped
		        	 if(pgNum < 0) {
		        		 widgetCount++;
		        		 continue;
		        	 }
		        	 PDPage currentPage = document.getPage(pgNum);
		        	 // The crop box is the visible page area, so positions are measured from its
		        	 // corner and not from the media box.
		        	 PDRectangle cropBoxRect = currentPage.getCropBox();
		             double pgHeight = cropBoxRect.getHeight();          
		        	 PDRectangle pdRect = getWidgetArea(widget);
		        	 // Both flags come from the same helper, one call for the print flag and one
		        	 // for the hidden flag.
		        	 boolean isPrint = getFieldVisibility(widget, true);
		        	 boolean isHidden = getFieldVisibility(widget, false);
		        	 
		        	 // pdRect is null when the widget rectangle could not be read; such a widget
		        	 // is skipped but still counted in widgetCount.
		        	 if(pgNum >= 0 && pdRect != null){
		        		 
		        		 double width = pdRect.getWidth();
			        	 double height = pdRect.getHeight();
			             // PDF space has its origin at the bottom left; this moves it to the crop
			             // box's top left. Example: crop box (0,0)-(612,792) and a widget from
			             // (72,700) to (272,720) give left 72 and top 792+0-720 = 72.
			             double left = pdRect.getLowerLeftX() - cropBoxRect.getLowerLeftX();
			             double top = pgHeight + cropBoxRect.getLowerLeftY() - pdRect.getUpperRightY();
			             
			             JSONObject additionalInfo = new JSONObject();
			             
			             // Multiline text fields are typed "Mul". A max length below 1, such as an
			             // unset one, is reported as 250.
			             if(fieldType.equals("Tx")) {
			            	
			            	PDTextField tx = (PDTextField) field;
		            		if(tx.isMultiline()){
		            			fieldType = "Mul";
		            		}
		            		int maxLen = tx.getMaxLen();
			             	if(maxLen < 1) {
			             		maxLen = 250;
			             	}
			             	additionalInfo.put("maxLen", maxLen);
		            	 }			        	
			             // Position and size are converted from PDF points to pixels with the same
			             // ConvertUtil helper used by the API routes.
			             ZWPoint points = new ZWPoint(ConvertUtil.pointToPixel(left), ConvertUtil.pointToPixel(top));
			        	 ZWSize dimensions = new ZWSize(ConvertUtil.pointToPixel(width), ConvertUtil.pointToPixel(height));
			        	 
			        	 // Because && binds tighter than ||, this reads (Btn and a radio field) or
			        	 // "RadioBtn". The second test matches later widgets of the same field,
			        	 // since fieldType is declared per field and the first widget has already
			        	 // rewritten it.
			        	 if(fieldType.equals("Btn") && field instanceof PDRadioButton || fieldType.equals("RadioBtn"))
			        	 {
			        		 fieldType = "RadioBtn";
			        		 PDRadioButton radio = (PDRadioButton) field;
			        		 // For a group with several widgets, each widget takes the on-value at
			        		 // the same position as its index in the on-values set. For example,
			        		 // widget 1 with on-values iterated as "Yes", "No" gets "No". The
			        		 // group's selected value is also stored.
			        		 if(widgets.size() > 1) {
			        			 Set<String> valuesSet = radio.getOnValues();
			        			 if(!radioSelectedValue.trim().equals("")) {
			        				 
			        				 additionalInfo.put("radio_selected_value", radioSelectedValue);
			        			 }
			        			 int currentCount = 0;
			        			 for (String val : valuesSet) {
			        				 if(currentCount == widgetCount) {
			        					 fieldValue = val;
			        					 break;
			        				 }
			        				 currentCount++;
			        			 }
			        			 // With radios in unison, several widgets share on-values, so a
			        			 // widget whose index is past the set's size falls back to the
			        			 // selected value.
			        			 if(radio.isRadiosInUnison() && widgetCount >= valuesSet.size()) {
			        				 fieldValue = radioSelectedValue;
			        			 }
			        		 }	        		 
			        	 }	        	 
			        	 ZWFillableRect rect = new ZWFillableRect(points, dimensions, fieldType, fieldValue, fieldLabel);
			        	 // Only choice fields carry their option list on the rect.
			        	 if(fieldType.equals("Ch") && field instanceof PDChoice) {
			        		 PDChoice selectBox = (PDChoice) field;
			        		 List<String> options = selectBox.getOptions();
			        		 rect.setOptions(options);
			        	 }

			        	 additionalInfo.put("isMandatory", field.isRequired());
			        	 additionalInfo.put("isReadOnly", field.isReadOnly());
			        	 // A signer label has the form type:recipient[:label][*], and a trailing
			        	 // '*' marks it mandatory. For example, "Sign:Recipient1:Name*" gives type
			        	 // "Sign", recipient "Recipient1", label "Name" and mandatory true. The star
			        	 // is read from the raw name, because the label check has removed it.
			        	 if(fieldLabel.contains(":Recipient"))
			        	 {
			        		 isZWSignerField = true;
			        		 // The label contains ":Recipient", so the raw partial name is
			        		 // non-null and non-empty here.
			        		 char last = field.getPartialName().charAt(field.getPartialName().length()-1);
			        		 boolean isMandatory =(last == '*');
			        		 fieldLabel = fieldLabel.replaceAll("\\*", "");
			        		 String[] tag = fieldLabel.split(":");
			        		 // A label that starts with a colon, such as ":Recipient2", splits
			        		 // into ["", "Recipient2"] and records the type as "[]". Since text
			        		 // always follows the colon, tag always has at least two entries.
			        		 if(tag[0].equals("")) {
			        			 additionalInfo.put("signerFieldType", "[]");
			        		 }
			        		 else {
			        			 additionalInfo.put("signerFieldType", tag[0]);
			        		 }
			        		 additionalInfo.put("signerFieldRecipient", tag[1]);
			        		 if(tag.length > 2) {
			        			 
			        			 String signerLabel = tag[2];
				        		 // Any text from "font" onward is cut off, so "Namefont12" gives
				        		 // the label "Name".
				        		 if(tag[2].contains("font")){
				        			 signerLabel = tag[2].substring(0, tag[2].indexOf("font"));
				        		 }
				        		 
			        			 additionalInfo.put("signerLabel", signerLabel);
				        	 }	        		 
			        		 additionalInfo.put("isMandatorySignerfield",isMandatory);
			        	 }
			        	 additionalInfo.put("print", isPrint);
			        	 additionalInfo.put("hidden", isHidden);
			        	 rect.setAdditionalInfo(additionalInfo);
			        	 rect.setIsZWSignerField(isZWSignerField);
			        	 // The rect joins its page's list, and the whole list is reordered after
			        	 // each insert.
			        	 ArrayList<ZWFillableRect> value = fieldPos.get(pgNum);
			        	 value.add(rect);
			        	 sortFieldsByPositions(value, 0, value.size()-1);
			        	 
		        	 }
		        	 widgetCount++;
		         }
		         
		    }
		    return fieldPos;
		    
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Error in getting field positions from pdf : ", e);
			return fieldPos;
		}
	}
	
	/**
	 * Gives the print flag when isPrint is true and the hidden flag when it is false. A hidden
	 * widget gives print=false and hidden=true. A widget not marked for printing gives both false.
	 * A NoView widget that prints gives both true. Otherwise the widget gives print=true and
	 * hidden=false.
	 */
	private static boolean getFieldVisibility(PDAnnotationWidget widget, boolean isPrint) {

		boolean isHidden = widget.isHidden();
		boolean print = widget.isPrinted();
		boolean isNoView = widget.isNoView();
	
		if (isHidden) {
			return !isPrint;
		} else if (!print) {
			return false;

		} else if (isNoView && print) {
			return true;
		}
		return isPrint;
	}


	// Quicksort-style partitioning using ZWFillableRect.isIntersectWith as the ordering test
	private static void sortFieldsByPositions(ArrayList<ZWFillableRect> fieldPositions, int low, int high) {
		
		// Ends recursion for one item, and for an empty list, where high is -1.
		if(low >= high)
		{
			return;
		}
		// Uses the last element as the pivot. Every element for which isIntersectWith(pivot) is
		// true is swapped into the front block, and the pivot is then placed right after that
		// block.
		ZWFillableRect pivotField = fieldPositions.get(high);
		
		int pivotIdx = low-1;
		
		for(int pos = low; pos < high; pos++)
		{
			if(fieldPositions.get(pos).isIntersectWith(pivotField))
			{
				pivotIdx++;
				Collections.swap(fieldPositions, pivotIdx, pos);
			}
		}
		
		pivotIdx++;
		
		Collections.swap(fieldPositions, pivotIdx, high);
		
		// Recursion goes one level deeper per partition, so a badly split list of n rects can nest
		// up to n calls.
		sortFieldsByPositions(fieldPositions, low, pivotIdx-1);
		sortFieldsByPositions(fieldPositions, pivotIdx+1, high);	
		
	}

	
	/**
	 * First decodes each "{%2E}" into a dot, for example "Address{%2E}Line" becomes
	 * "Address.Line". Then it deletes every match of a negated class built from the listed
	 * characters.
	 */
	private static String validateFillableFieldLabel(String value){
		
		value = value.replaceAll("\\{%2E\\}", ".");
		String regexPattern = "[\0-\t"
			      		    + "a-zA-Z0-9" 
			      		    + "_\\-\\.\\$@\\?\\,\\:\\'\\/" 
			                + "\\!\\P{InBasicLatin}" 
			      		    + "\\s" 
			                + "]+";
		
		Pattern pattern = Pattern.compile("[^" + regexPattern + "]");
	    return pattern.matcher(value).replaceAll("");
	}
	
	private static String validateValue(String value){
		
		value = value.replaceAll("[\\[(){}%\\]]", "");
		return value;
	}

	/**
	 * Gathers detection results for every page batch, then loads the PDF only to read each page's
	 * size in points. The page sizes are paired with the detected pages by index. Returns null on
	 * any exception, and the document is always closed.
	 */
	public static JSONArray getFieldPositionsUsingZlabsPDFApi(DocumentDetailsBean userBean, byte[] pdfBytes) {
		PDDocument document = null;
		try {
			List<JSONArray> imageData = new ArrayList<>(); 
			// Detection starts at page "1", and getFieldDataFromZlabs keeps requesting further
			// batches until the last one.
			imageData = getFieldDataFromZlabs(userBean, pdfBytes, "1", imageData);
			document = Loader.loadPDF(pdfBytes);
			ArrayList<JSONObject> pageInformation = PDFToZDocUtil.getPageInformation(document);
			return processFieldsInfo(imageData, pageInformation);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting field positions data from zlabs API..", e);
			return null;
		} finally {
			if (document != null) {
				try {
					document.close();
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Exception while closing pdf document..", e);
				}
			}
		}
	}
	

	/**
	 * imgAttr gives each page's size in pixels ("img_wid", "img_ht"). Returns null if any step fails.
	 */
	public static JSONArray getFieldPositionsUsingZlabsPDFApi(DocumentDetailsBean userBean, byte[] pdfBytes, JSONArray imgAttr) {
		try {
			List<JSONArray> imageData = new ArrayList<>();
			imageData = getFieldDataFromZlabs(userBean, pdfBytes, "1", imageData);
			// Uses the JSONArray overload, which reads "img_wid" and "img_ht" as pixel sizes with
			// no point conversion.
			return processFieldsInfo(imageData, imgAttr);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting field positions data from zlabs API..", e);
			return null;
		}
	}

	/**
	 * Servlet entry point. It reads the JSON array "img_attr" and picks the PDF or image detection
	 * route. It returns a JSON object with "status" and, on success, "positions".
	 */
	public static JSONObject detectAndInsertFieldPositions(HttpServletRequest httpReq, HttpServletResponse httpRes) throws Exception {
		JSONObject response = new JSONObject();
		DocumentDetailsBean userBean = UserUtils.getDocumentDetailsBean(httpReq);
		try {
			SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(httpReq);
			JSONArray imgAttrStr = wrapper.getJSONArrayParameter("img_attr");
			if(imgAttrStr != null){
				JSONArray imgAttr = new JSONArray(imgAttrStr);
				ZWDocumentManagementApi zfsapi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean.getDocumentManagement());
				byte[] pdfBytes = null;
				// Remote documents are read through PDFEditorUtil. Other documents are read as
				// version "1.0" in "pdf" format, then "docx" if no pdf content is returned.
				if (userBean.isRemote()) {
					pdfBytes = PDFEditorUtil.getOriginalPdfBytesFromDfile(userBean);
				} else {
					pdfBytes = zfsapi.getResourceContent(userBean.getOwnerZuidString(), userBean.getResourceId(),
							"1.0", "pdf");
					if (pdfBytes == null) {
						pdfBytes = zfsapi.getResourceContent(userBean.getOwnerZuidString(), userBean.getResourceId(),
								"1.0", "docx");
					}
				}
				JSONArray fieldPositions = new JSONArray();	
				// A password-protected PDF is handled through images instead: "img_url" holds a
				// JSON array of image URLs, matched by index with img_attr.
				if(PDFToZDocUtil.isPDFDocumentPasswordProtected(pdfBytes)){
					String img_url = httpReq.getParameter("img_url");
					JSONArray imgArr = new JSONArray(img_url);
					fieldPositions = getFieldPositionsUsingZlabsImageApi(userBean,imgArr,imgAttr);
				}
				else{
					fieldPositions = getFieldPositionsUsingZlabsPDFApi(userBean, pdfBytes);
				}
				// Both detection routes return null on failure, and that is reported here as a
				// failure status instead of an exception.
				if(fieldPositions == null) {
					response.put("status", "failure");
					response.put("error_msg", "FieldPositions is null");
				}
				else {
					response.put("positions", fieldPositions);
					response.put("status", "success");
				}			
				response.put("positions", fieldPositions);
			}	
			else{
				response.put("status", "failure");
				response.put("error_msg", "Img Attr is null");
			}
		}
		catch (Exception e) {
			response.put("status", "failure");
			throw e;
		}
		return response;
	}

	
	/**
	 * Sends each image of the current document to the image API, one request per image. If any
	 * image returns null, the whole result is null.
	 */
	public static JSONArray getFieldPositionsUsingZlabsImageApi(DocumentDetailsBean userBean, JSONArray imgArray, JSONArray imgAttr){
		try{
			List<JSONArray> imageData = new ArrayList<>(); 
			ArrayList<JSONObject> pageInformation = new ArrayList<>();
			for(int i = 0; i < imgArray.length(); i++) {
				String imgUrl = imgArray.getString(i);
				byte[] imgBytes = null;
				ZWFileImageInfo imgInfo = DocumentUtil.getImageInfo(imgUrl, userBean);
				// Only images belonging to the current document are sent, and only their imgAttr
				// entries are kept, so results stay paired with their own page sizes.
				if(imgInfo.getFileId().equals(userBean.getDocumentId())){
					imgBytes = DocumentUtil.getImageAsBytes(userBean, imgInfo.getImageUrl(), true);
					JSONArray imgData = getFieldDataUsingZlabsImageApi(userBean, imgBytes);
					if(imgData == null) {
						return null;
					}
					imageData.add(imgData);
					// The imgAttr entry at the same index i is kept, so imgArray and imgAttr must
					// list pages in the same order.
					pageInformation.add(imgAttr.optJSONObject(i));
				}
			} 
			// The paired entries go to the ArrayList overload, which reads "width" and "height"
			// from each entry.
			return processFieldsInfo(imageData, pageInformation);
		}
		catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception while getting field positions data from zlabs API..", e);
			return null;
		}
	}

	/**
	 * Page n of imageData is paired with entry n of imgAttr. Missing sizes read as NaN through
	 * optDouble.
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
				// Label words are joined with single spaces, so ["First","Name"] becomes "First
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
				// Example: img_wid 1000, img_ht 1400 and coordinates [0.5,0.25,0.2,0.02] give a
				// width of 200, a height of 28, x = 500-100 = 400 and y = 350-14 = 336.
				double x = centerX - (wid / 2); double y = centerY - (ht / 2);
				String type = image.optString("predictedClass");
				// A detected "line" gets a fixed height of 20 and is moved up by that amount, so
				// the box sits above the line. In the example above, y becomes 316.
				ht = type.equals("line") ? 20 : ht;
				y = type.equals("line") ? y - ht : y;
				String fieldType = "";
				// "textbox" and "line" become "textbox", "checkbox" stays "checkbox", and any
				// other predicted class is dropped.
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
			sortFieldsByPositions(fieldInformations, 0, fieldInformations.size() - 1);
			pageOut = convertFillableRectToJSONArray(fieldInformations);
			pgCount++;
			output.put(pageOut);
		}
		return output;
	}

	/**
	 * Same conversion as the JSONArray overload, but the page size is read from "width" and
	 * "height" in points and converted to pixels, matching getFieldPositions. pageInformation
	 * needs at least as many entries as imageData, or get throws.
	 */
	private static JSONArray processFieldsInfo(List<JSONArray> imageData, ArrayList<JSONObject> pageInformation) throws Exception {
		JSONArray output = new JSONArray();
		int pgCount = 0;
		for(JSONArray page : imageData ) {
			JSONObject currentPageInfo = pageInformation.get(pgCount++);
			double imgWid = ConvertUtil.pointToPixel(currentPageInfo.optDouble("width"));
			double imgHt = ConvertUtil.pointToPixel(currentPageInfo.optDouble("height"));
			JSONArray pageOut = new JSONArray();
			ArrayList<ZWFillableRect> fieldInformations = new ArrayList<ZWFillableRect>();
			for(int i = 0; i < page.length(); i++) {
				JSONObject image = page.optJSONObject(i);
				JSONArray fieldCoords = image.optJSONArray("fieldCoordinates");
				String fieldLabel = "";
				if(image.optBoolean("hasLabel")){
					JSONArray fieldLabels = image.optJSONArray("fieldLabel");
					for(int k = 0; k < fieldLabels.length(); k++) {
						fieldLabel += fieldLabels.getString(k);
						if(k != fieldLabels.length() - 1) {
							fieldLabel += " ";
						}
					}
				}
				double centerX = fieldCoords.getDouble(0)*imgWid;
				double centerY = fieldCoords.getDouble(1)*imgHt;
				double wid = fieldCoords.getDouble(2);
				double ht = fieldCoords.getDouble(3);
				wid *= imgWid;
				ht *= imgHt;
				double x = centerX - wid/2;
				double y = centerY - ht/2;
				String type = image.optString("predictedClass");
				ht = type.equals("line")? 20 : ht;
				y = type.equals("line") ? y - ht : y;
				String fieldType = "";
				if(type.equals("textbox") || type.equals("line")) {
					fieldType = "textbox";
				}
				else if(type.equals("checkbox")){
					fieldType = "checkbox";
				}
				else {
					continue;
				}
				ZWFillableRect rect = new ZWFillableRect(new ZWPoint(x, y), new ZWSize(wid, ht), fieldType, "",
						fieldLabel);
				fieldInformations.add(rect);
			}
			sortFieldsByPositions(fieldInformations, 0, fieldInformations.size()-1);
			pageOut = convertFillableRectToJSONArray(fieldInformations);
			output.put(pageOut);
		}
		return output;
	}

	/**
	 * Returns null on a non-200/202 status, on an exception, or when the response has no
	 * data or results.
	 */
	private static JSONArray getFieldDataUsingZlabsImageApi(DocumentDetailsBean userBean, byte[] imgBytes) {
		JSONArray boxes = null;
		try{
			List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			// A random UUID gives each upload its own file name.
			MultiPartFile file = new MultiPartFile("output"+UUID.randomUUID()+".png",
					HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), imgBytes, "file");
			LOGGER.log(Level.INFO, "PDFFORM_DETECT_AND_INSERT::::Zlabs detect and Insert form fields Api called..");
			fileObjects.add(file);
			Map<String,String> formData = new HashMap<String, String>();
			formData.put("text", "labels");
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,WriterConstants.PDF_FILLER.ZLABS_FORM_DETECTOR_API_V2_URL,HttpURLConnectionUtil.DomainType.INTERNAL);
			// Remote documents sign the request with an "iscsignature" query parameter; other
			// documents send the current user's ticket for the ZLABS service.
			if(userBean.isRemote()){
				Map<String,String> queryParams = new HashMap<String,String>();
				String signature = SecurityUtil.sign();
				queryParams.put("iscsignature", signature);
				requestBean.setQueryParams(queryParams);
			}
			else{
				requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZLABS);
			}
			requestBean.setFileObjects(fileObjects);
			requestBean.setFormData(formData);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);		
			
			int responseCode = response.getStatusCode();
			if (responseCode == HttpServletResponse.SC_OK || responseCode == HttpServletResponse.SC_ACCEPTED) {
				JSONObject responseJSON = new JSONObject();
				try {
					// If parsing fails, responseJSON stays empty, so reading "data" yields null
					// and the next line's exception ends in the outer catch, returning null.
					responseJSON = new JSONObject(response.getResponseAsString());
				} catch (JSONException e) {
					LOGGER.log(Level.WARNING, "Exception while converting given response into JSON..", e);
				}
				JSONObject data = responseJSON.optJSONObject("data");
				JSONObject results = data.optJSONObject("results");
				boxes = results.optJSONArray("fields");
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting field data from zlabs api..", e);
		}
		return boxes;
	}

	/**
	 * Counts every entry in the folder, files and folders alike. A missing folder makes listFiles
	 * return null, and the exception leaves the count at 0.
	 */
	private static int getPageCount(String folderPath)
	{		
		int pageCount = 0;
		try{
			pageCount = new File(folderPath).listFiles().length;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception while getting page count of pdf file...", e);
		}
		return pageCount;
	}
	
	// Fetches field data page batch by page batch until the API reports the last batch
	private static List<JSONArray> getFieldDataFromZlabs(DocumentDetailsBean userBean, byte[] pdfBytes, String start, List<JSONArray> resultArr) throws Exception {
		JSONObject response = getFieldDataUsingZlabsApi(userBean, pdfBytes, start);
		// The flag is missing, and so reads as false, when the call threw or the body did not
		// parse, as well as on a status other than 200 or 202.
		if(!response.optBoolean("api_status")) {
			throw new Exception("PDF_DETECT_AND_INSERT_FAILURE:::Exception while fetching fields using zlabs API....");
		}		
		JSONObject data = response.optJSONObject("data");
		JSONObject details = data.optJSONObject("details");
		boolean isLast = details.optBoolean("isLast");
		int startPage = details.optInt("startPage");
		int endPage = details.optInt("endPage");
		JSONObject results = data.optJSONObject("results");
		// Pages startPage to endPage, inclusive, are appended in order. A page with no fields
		// still gets an empty array, so list index i stays on page i+1 when the first batch starts
		// at 1.
		for(int pageNo = startPage; pageNo<= endPage; pageNo++) {
			JSONObject currentPage = results.optJSONObject("page-"+pageNo);
			if(currentPage.optJSONArray("fields").length() <= 0) {
				resultArr.add(new JSONArray());
				continue;
			}
			resultArr.add(currentPage.optJSONArray("fields"));
		}
		if(isLast) {	
			return resultArr; 
		}
		else {
			// Example: if the first batch covers pages 1 to 15 and is not the last, the next
			// request starts at "16". Each batch adds one level of recursion, and all batches fill
			// the same resultArr.
			return getFieldDataFromZlabs(userBean, pdfBytes, String.valueOf(endPage+1), resultArr);
		}
	}

	/**
	 * Writes only position, size, type and label; value, options and additional info on the rect
	 * are not included.
	 */
	private static JSONArray convertFillableRectToJSONArray(ArrayList<ZWFillableRect> fieldInformations){
		JSONArray fieldInformationArr = new JSONArray();
		for (ZWFillableRect field : fieldInformations) {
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
	 * Returns the parsed body with "api_status" true on 200 or 202, and an object with only
	 * "api_status" false on any other status. On a parse error or exception, no "api_status" is
	 * set.
	 */
	private static JSONObject getFieldDataUsingZlabsApi(DocumentDetailsBean userBean, byte[] pdfBytes, String start) {
		JSONObject responseJSON = new JSONObject();
		try{
			List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			MultiPartFile file = new MultiPartFile("output"+UUID.randomUUID()+".pdf",
					HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), pdfBytes, "file");
			LOGGER.log(Level.INFO, "PDFFORM_DETECT_AND_INSERT::::Zlabs detect and Insert form fields Api called..");
			fileObjects.add(file);
			Map<String,String> formData = new HashMap<String, String>();
			formData.put("start", start);
			// Asks for batches of up to 15 pages starting at start; the response's details report
			// the range actually covered.
			formData.put("page_count", "15");
			formData.put("text", "labels");
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST,WriterConstants.PDF_FILLER.ZLABS_FORM_DETECTOR_API_V2_URL,HttpURLConnectionUtil.DomainType.INTERNAL);
			if(userBean.isRemote()){
				Map<String,String> queryParams = new HashMap<String,String>();
				String signature = SecurityUtil.sign();
				queryParams.put("iscsignature", signature);
				requestBean.setQueryParams(queryParams);
			}
			else{
				requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZLABS);
			}
			requestBean.setFileObjects(fileObjects);
			requestBean.setFormData(formData);
			ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);		
			
			int responseCode = response.getStatusCode();
			LOGGER.log(Level.INFO,
					"PDFFORM_DETECT_AND_INSERT::::Zlabs detect and Insert Api Response Code -> {0} Response length -> {1}..",
					new Object[] { responseCode, response.getResponseBytesLength() });
			if (responseCode == HttpServletResponse.SC_OK || responseCode == HttpServletResponse.SC_ACCEPTED) {
				try {
					responseJSON = new JSONObject(response.getResponseAsString());
					responseJSON.put("api_status", true);
				} catch (JSONException e) {
					LOGGER.log(Level.WARNING, "Exception while converting given response into JSON..", e);
				}
			} 
			else {
				responseJSON.put("api_status", false);
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while getting field data from zlabs api..", e);
		}
		return responseJSON;
	
	}

	private static void initialiseList(List<ArrayList<ZWFillableRect>> fieldPos, int pgLen)
	{
		try
		{
			for(int i = 0; i < pgLen; i++)
			{
				fieldPos.add(new ArrayList<ZWFillableRect>());
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Error in initialising the fieldPos List : ", e);
		}
	}
	
	/**
	 * Finds a widget's zero-based page by scanning every page's annotations for the same COS
	 * dictionary. Each call costs a full pass over all annotations, and it returns -1 if no page
	 * holds the widget or reading fails.
	 */
	private static int getPageNumber(COSDictionary widgetObj, PDDocument document)
	{
		try
		{
			PDPageTree pages = document.getPages(); 
			 
			int pgLen = pages.getCount();
			
			for(int i = 0; i < pgLen; i++)
			{
				for(PDAnnotation annotation : pages.get(i).getAnnotations())
				{
					COSDictionary annotationObj = annotation.getCOSObject();
					
					if(annotationObj.equals(widgetObj))
					{
						return i;
					}
				}
			}
			return -1;
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Error in getting pageNum of the given widget object : ", e);
			return -1;
		}
	}
	
	/**
	 * Returns null instead of throwing when the rectangle cannot be read, and the caller skips
	 * such widgets.
	 */
	private static PDRectangle getWidgetArea(PDAnnotationWidget widget)
	{
		PDRectangle pdRect = null;
		try
		{	
			pdRect = widget.getRectangle();
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Error in getting widget area of the given widget object : ", e);
		}
		
		return pdRect;
	}
	
	/**
	 * Keeps only the elements that are JSON objects, in order; a null array gives an empty list.
	 */
	private static ArrayList<JSONObject> toArrayList(JSONArray jsonArray) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (jsonArray == null) return list;

        for (int i = 0; i < jsonArray.length(); i++) {
            Object element = jsonArray.get(i);
            if (element instanceof JSONObject) {
                list.add((JSONObject) element);
            }
        }
        return list;
    }

	
}
