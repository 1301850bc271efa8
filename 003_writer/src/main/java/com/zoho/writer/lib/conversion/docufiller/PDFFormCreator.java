/*
 * Builds interactive AcroForm fields on a PDFBox document from a fillable-field JSON export, fills
 * an existing form with values, and adds text-tag fields for signing. normalizeFillableFieldInfo
 * first reshapes the JSON into page numbers holding label-keyed records, which generatePDFForm
 * walks page by page to create text, checkbox, combo, multiline and radio fields, draw images and
 * reorder widgets by tab order. Fields share the document's AcroForm, whose default resources hold
 * the fonts their appearance strings name. The path-based overloads load a PDF, run the matching
 * method, save a suffixed copy beside it and close it.
 */
package com.zoho.writer.lib.conversion.docufiller;

import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceCharacteristicsDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceEntry;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDFieldTree;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static helpers and constants; no instance state is kept, so each call works only on
 * the document and files passed in.
 */
public class PDFFormCreator {

	private static final Logger LOGGER = Logger.getLogger(PDFFormCreator.class.getName());
	
	/**
	 * Font families accepted by addFontToTags; a content format naming any other family is written
	 * into the tag as the default family instead. The double-brace initializer builds an anonymous
	 * ArrayList subclass, and lookups are a linear contains over these nine entries.
	 */
	private static final ArrayList<String> ZOHO_SIGN_SUPPORTED_FONTS = new ArrayList<String>() {{
		add("Roboto");
		add("Liberation Serif");
		add("TeXGyreCursor");
		add("Heuristica");
		add("DejaVu Sans");
		add("Fira Sans");
		add("Carlito");
		add("Lato");
		add("Poppins");
	}};

	/**
	 * Create interactive forms for the pdf document
	 * pdDocument - PDFDocument that needs interactive form
	 * pdfPath - input pdf file path
	 * fillableInfoJSONFilePath - path of the json file that contains fillable fields
	 * */
	public static PDDocument generatePDFForm(PDDocument pdDocument,String pdfPath, String fillableInfoJSONFilePath, JSONObject fillableTabOrder) throws Exception{
		
		// Every failure below, including a bad JSON file, a missing page or an unloadable font, is
		// caught at the bottom, logged and turned into a null return instead of an exception, even
		// though the signature declares Exception; the path-based overload converts that null into
		// an IOException.
		try{
			
			// Yields an object keyed by one-based page number strings such as "3", each holding
			// field records keyed by label; a missing or malformed file throws and leads to the
			// null return.
			JSONObject fillableFieldInfo = normalizeFillableFieldInfo(fillableInfoJSONFilePath);
			
			File file = new File(pdfPath);

			String fname = file.getName();
			
			// An existing form keeps its dictionary but loses its field list, so later getField
			// lookups by label only find fields created earlier in this same call; annotations
			// already on the pages are not touched here.
			PDAcroForm acroForm = pdDocument.getDocumentCatalog().getAcroForm();
			if (acroForm != null) {
				acroForm.setFields(new ArrayList<>());
			}
			// A document without a form gets a new one attached to its catalog before the early
			// return below, so even that return hands back a document with a form.
			if (acroForm == null) {
				acroForm = new PDAcroForm(pdDocument);
				pdDocument.getDocumentCatalog().setAcroForm(acroForm);
			}
			if (fillableFieldInfo == null || fillableFieldInfo.length() == 0) {
				return pdDocument;
			}
			
			// id holds field ids in tab sequence; it stays null when no tab order is given, and
			// each later use of it sits behind the same null check on fillableTabOrder.
			List<String> id = null;
			if (fillableTabOrder != null) {
				// The tabOrder text is pared down by string edits rather than parsed as JSON: for
				// [{"fillableFieldId":"a"},{"fillableFieldId":"b"}] the outer brackets are cut and
				// quotes, the key prefix and braces removed, leaving a,b, which splits into [a,
				// b]. Ids must therefore be free of commas, quotes and braces, and an id's
				// position in the list is its tab rank.
				id = Arrays.asList(fillableTabOrder.optString("tabOrder").substring(1, fillableTabOrder.optString("tabOrder").length() - 1).replaceAll("\"", "").replaceAll("fillableFieldId:", "").replaceAll("\\{", "").replaceAll("\\}", "").split(","));
			}
			

			// Starting appearance string; each form field below replaces it with one naming the
			// font actually registered for that field.
			String defaultAppearance = "/Helv 10 Tf 0 0 0 rg";
			
			LOGGER.log(Level.INFO, "pdfPath {0} ", new Object[] {pdfPath});
			
			// Directory of the PDF, used to find the media folder one level above it; a path
			// without '/' makes substring throw and the method return null.
			String zDocPath = pdfPath.substring(0, pdfPath.lastIndexOf("/"));
			
			LOGGER.log(Level.INFO, "zDocPath {0} ", new Object[] {zDocPath});
			
			// The family named here is loaded in its regular weight ("400") and embedded once per
			// call, as the fallback for fields whose family is unknown.
			WebFont defaultWebFont = WebFontsUtil.getWebFont("Roboto");
			String defaultFontURL = defaultWebFont.getFontPath("400");
			PDFont defaultFont = PDType0Font.load(pdDocument, new File(defaultFontURL));
			int pgNo = 0;
			//Field Info is processed page wise
			JSONArray keys = fillableFieldInfo.names();
			for (Object object : keys) {
				String key = (String) object;
				JSONObject pageFillableFieldInfo = fillableFieldInfo.optJSONObject(key);
				LOGGER.log(Level.INFO, "fillableFieldInfo {0}", new Object[] {fillableFieldInfo});
				LOGGER.log(Level.INFO, "Page field info {0}", new Object[] {pageFillableFieldInfo});
				// Keys are one-based, so "3" becomes page index 2; a number past the last page
				// makes getPage throw outside the per-field try, which aborts the whole call with
				// null.
				pgNo = Integer.parseInt(key) - 1;
				LOGGER.log(Level.INFO, "PDF_FORM::: Processing fields in Page {0}", new Object[] {pgNo});
				PDPage page = pdDocument.getPage(pgNo);
				// Height of the page box, used to flip top-down input coordinates into PDF's
				// bottom-up space: with height 792, top 100 and field height 20 the rectangle
				// starts at y 672.
				float pageHeight = page.getBBox().getHeight();
				// pageWidgets maps each rectangle id to the widget made for it and tabOrder maps
				// the same id to its rank in id; both are per page and feed the reordering after
				// the field loop.
				Map<String, PDAnnotationWidget> pageWidgets = new HashMap<>();
				Map<String, Integer> tabOrder = new HashMap<>();
				JSONArray fieldLabelArr = pageFillableFieldInfo.names();
				// names() returns null for an empty object, so a page entry without fields is
				// skipped here.
				if (fieldLabelArr == null || fieldLabelArr.length() == 0) {
					LOGGER.log(Level.INFO, "PDF_FORM::: No fields found in the page...");
					continue;
				}
				for (Object obj : fieldLabelArr) {
					// Each field has its own try so that a bad record is logged and skipped while
					// the rest of the page is still built.
					try {
						String fieldLabel = (String) obj;
						JSONObject fieldInfo = pageFillableFieldInfo.optJSONObject(fieldLabel);
						
						
						// Records with src come only from the image, signature and initial entries
						// of the normalizer; they are painted straight into the page content
						// rather than turned into form fields.
						if (fieldInfo.has("src")) {
							String src = fieldInfo.optString("src");
							JSONObject style = fieldInfo.optJSONObject("style");
							if (src == null) {
								continue;
							}

							byte[] fileContent;
									
							// Relative media sources keep only the text after the first "media/"
							// and are looked up first in the media folder beside the PDF's parent
							// directory, e.g. /a/b/c/x.pdf gives /a/b/media/, then in
							// /a/b/c/media/; resolveMediaFile rejects names that canonicalize
							// outside the folder.
							if (src.contains("media/")) {
								src = src.split("media/")[1];
								String mediaDir = zDocPath.substring(0, zDocPath.lastIndexOf('/')) + "/media/";
								File fi = resolveMediaFile(mediaDir, src);
								if (fi == null || !fi.exists()) {
									fi = resolveMediaFile(file.getParentFile() + "/media/", src);
								}
								// A non-null file that does not exist makes readAllBytes throw,
								// which the per-field catch logs; a null file leaves no content
								// and the image is skipped below.
								if (fi != null) {
									fileContent = Files.readAllBytes(fi.toPath());
								} else {
									LOGGER.log(Level.WARNING, "PDF_FORM::: Image source is outside the media folder");
									fileContent = null;
								}
							} else if (src.contains(";base64,") && src.contains("data:")) {
								src = src.split(";base64,")[1];
								fileContent = Base64.getDecoder().decode(src);
							} else {
								// Any other source is fetched as an external URL with an empty
								// query map; only status 200 supplies bytes, and any other status
								// skips the image.
								Map<String, String> queryParams = new HashMap<>();
								ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, src,
										HttpURLConnectionUtil.DomainType.EXTERNAL);
								requestBean.setQueryParams(queryParams);
								ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
								int statusCode = response.getStatusCode();
								boolean status = statusCode == 200 ? true : false;
								if (status) {
									fileContent = response.getResponseBytes();
								} else {
									fileContent = null;
								}
							}
							// Style offsets and size are scaled by 0.75 before the null check, so
							// a style lacking positionH, positionV, wid or ht throws and skips the
							// record even when the bytes were fetched; left 100 becomes 75.
							float left = (float) (style.optJSONObject("positionH").getInt("left") * 0.75);
							float width = (float) (style.getInt("wid") * 0.75);
							float top = (float) (style.optJSONObject("positionV").getInt("top") * 0.75);
							float height = (float) (style.getInt("ht") * 0.75);
							if (fileContent == null) {
								continue;
							}
							// Appends to the existing page content without compressing it, and
							// resets the graphics state first so transforms left by earlier page
							// content do not shift or scale the image.
							PDPageContentStream content = new PDPageContentStream(pdDocument, page, PDPageContentStream.AppendMode.APPEND,
									false, true);
							try {
								InputStream is = new ByteArrayInputStream(fileContent);
								// ImageIO.read returns null for formats it cannot decode; creating
								// the image then fails and the per-field catch skips it. The
								// stream is closed in finally so the page content stays well
								// formed after a failure.
								BufferedImage newBi = ImageIO.read(is);
								PDImageXObject img = LosslessFactory.createFromImage(pdDocument, newBi);
								// drawImage takes the lower-left corner, hence the same flip as
								// the form rectangles; unlike text inputs, page rotation is not
								// applied here.
								content.drawImage(img, left, pageHeight - top - height, width, height);
							} finally {
								content.close();
							}
						} else {

							// These keys are the ones normalizeFillableFieldInfo writes;
							// field_value and field_rect hold one entry per widget and field_count
							// equals their length.
							JSONArray fieldValueArr = fieldInfo.optJSONArray("field_value");
							int fieldCount = fieldInfo.optInt("field_count");
							String fieldFontFamily = fieldInfo.optString("font_family");
							String fieldFontSize = fieldInfo.optString("font_size");
							JSONArray fieldRects = fieldInfo.optJSONArray("field_rect");
							JSONObject otherProps = fieldInfo.optJSONObject("other_props");
							// The normalizer writes other_props into every form-field record, so
							// these reads assume it is present; optBoolean and optInt default to
							// false and 0.
							boolean mandatory = otherProps.optBoolean("mandatory");
							boolean readOnly = otherProps.optBoolean("read_only");
							int maxLen = otherProps.optInt("maxLen");
							String fieldType = fieldInfo.optString("field_type");
							// Get selected value of multiplechoice fields.
							JSONArray multiFieldSelectedValue = otherProps.optJSONArray("multi_field_selected_values");

							// Each multiple-choice option was given its own label by the
							// normalizer, so it becomes an independent checkbox field.
							if (fieldType.equals("multiplechoice")) {
								fieldType = "checkbox";
							}

							// Unknown families fall back to the default web font; the chosen
							// family's regular weight is then loaded and embedded for this field.
							WebFont webFont = WebFontsUtil.getWebFont(fieldFontFamily);
							if (webFont == null) {
								webFont = defaultWebFont;
							}
							String webFontURL = webFont.getFontPath("400");
							PDFont font = PDType0Font.load(pdDocument, new File(webFontURL));
							// Setting default font for the document if the font is not available
							if (font == null) {
								font = defaultFont;
							}
							// Creating resources which is required to set the field defaultAppearance
							PDResources resources = acroForm.getDefaultResources();
							if (resources == null) {
								resources = new PDResources();
							}
							COSName ff = resources.add(font);
							acroForm.setDefaultResources(resources);
							// /ZGPdzM-ZFPdzR 12 Tf 0 g (PDFont-Resource-ID Font-Size 'font-operator' gray)
							defaultAppearance = "/" + ff.getName() + " " + fieldFontSize + " Tf 0 g";
							LOGGER.log(Level.INFO, "appearence {0}", new Object[] {defaultAppearance});
							boolean isOriginalpdf = false;
							switch (fieldType) {
							case "textinput":
								// Text Box
								List<PDAnnotationWidget> widgets = new ArrayList<>();
								PDTextField textField = new PDTextField(acroForm);

								// A label already in the form, from an earlier page or record, is
								// reused with its current widgets kept, so the new rectangles
								// become extra widgets of the same field; otherwise a new named
								// field is added with this record's appearance.
								if (acroForm.getField(fieldLabel) != null) {
									textField = (PDTextField) acroForm.getField(fieldLabel);
									widgets = textField.getWidgets();
								} else {
									textField.setPartialName(fieldLabel);
									textField.setDefaultAppearance(defaultAppearance);
									acroForm.getFields().add(textField);
								}

								String fieldValue = fieldValueArr.optString(0);
								LOGGER.log(Level.INFO, "fieldValue {0}", new Object[] {fieldValue});
								// One characteristics dictionary with a white background is shared
								// by every widget of this field, and its rotation is set from the
								// page on each pass.
								PDAppearanceCharacteristicsDictionary fieldCharacteristicsDictionary = new PDAppearanceCharacteristicsDictionary(
											new COSDictionary());
								fieldCharacteristicsDictionary
										.setBackground(new PDColor(new float[] { 1, 1, 1 }, PDDeviceRGB.INSTANCE));

								// Widgets are created based on field count for each label.

								for (int i = 0; i < fieldCount; i++) {
									JSONObject fieldRect = fieldRects.optJSONObject(i);
									if (fillableTabOrder != null) {
										// An id absent from the tab list gets rank -1 and
										// therefore sorts ahead of all listed ids.
										tabOrder.put(fieldRect.optString("id"), id.indexOf(fieldRect.optString("id")));
									}
									float left = (float) (fieldRect.getInt("left") * 0.75);
									float width = (float) (fieldRect.getInt("width") * 0.75);
									float top = (float) (fieldRect.getInt("top") * 0.75);
									float height = (float) (fieldRect.getInt("height") * 0.75);
									
									int rotation = page.getRotation();
									
									// Text inputs take their position from
									// PDFShapeTextBoxInsertion.getDimension, which receives the
									// page rotation and returns the x, y, width and height used
									// for the rectangle, instead of the plain top-down flip the
									// other types use.
									JSONObject dimension = PDFShapeTextBoxInsertion.getDimension(page, pageHeight, top, left, height,width, rotation);
									float x = dimension.optFloat("x");
									float y = dimension.optFloat("y");
									height = dimension.optFloat("height");
									width = dimension.optFloat("width");
									
									PDRectangle pdRect = new PDRectangle(x, y, width, height);
									PDAnnotationWidget widget = new PDAnnotationWidget();
									widget.setRectangle(pdRect);
									fieldCharacteristicsDictionary.setRotation(page.getRotation());
									widget.setAppearanceCharacteristics(fieldCharacteristicsDictionary);
									widget.setPrinted(true);
									widget.setPage(page);
									widget.setParent(textField);
									// Adding the widget to the page's annotation list is what
									// places it on the page; pageWidgets records it under its
									// rectangle id for tab reordering.
									page.getAnnotations().add(widget);
									pageWidgets.put(fieldRect.optString("id"), widget);
									widgets.add(widget);
								}
								
								textField.setReadOnly(readOnly);
								textField.setRequired(mandatory);
								// setWidgets stores the combined list, covering reused widgets
								// plus the ones just made.
								textField.setWidgets(widgets);
								// Only non-blank values are written, so whitespace-only text
								// leaves the field empty; setValue builds the visible appearance
								// from the appearance string and font resources set above.
								if (fieldValue != null && fieldValue.length() > 0 && !fieldValue.isBlank()) {
									try {
										textField.setValue(fieldValue);
									} catch (java.io.IOException e) {
										// Retry after setting the default appearance on the field
										textField.setDefaultAppearance(defaultAppearance);
										textField.setValue(fieldValue);
									}
								}
								LOGGER.log(Level.INFO, "PDF_FORM:: Text fields are processed for the page {0}",
										new Object[] {pgNo});
								break;
							case "checkbox":
								// Checkbox
								String fieldValue1 = fieldValueArr.optString(0);
								// Only the exact string "true" checks the box; the normalizer
								// writes "true" or "false" from the checked flag.
								boolean checked = fieldValue1.equals("true") ? true : false;
								PDCheckBox checkboxField = new PDCheckBox(acroForm);
								List<PDAnnotationWidget> widgets1 = new ArrayList<>();

								if (acroForm.getField(fieldLabel) != null) {
									checkboxField = (PDCheckBox) acroForm.getField(fieldLabel);
									widgets1 = checkboxField.getWidgets();
								} else {
									checkboxField.setPartialName(fieldLabel);
									acroForm.getFields().add(checkboxField);
								}

								// Characteristics and a 1-point solid border are shared across
								// this field's widgets; the border width is what getLineWidth
								// reads when the appearance streams are drawn.
								PDAppearanceCharacteristicsDictionary checkBoxAppearanceCharacteristicsDictionary = getCheckBoxAppearanceCharacteristics();
								PDBorderStyleDictionary borderStyleDictionary = new PDBorderStyleDictionary();
								borderStyleDictionary.setWidth(1f);
								borderStyleDictionary.setStyle(PDBorderStyleDictionary.STYLE_SOLID);

								for (int i = 0; i < fieldCount; i++) {
									JSONObject fieldRect = fieldRects.optJSONObject(i);
									if (fillableTabOrder != null) {
										tabOrder.put(fieldRect.optString("id"), id.indexOf(fieldRect.optString("id")));
									}
									float left = (float) (fieldRect.getInt("left") * 0.75);
									float width = (float) (fieldRect.getInt("width") * 0.75);
									float top = (float) (fieldRect.getInt("top") * 0.75);
									float height = (float) (fieldRect.getInt("height") * 0.75);
									PDRectangle pdRect = new PDRectangle(left, pageHeight - top - height, width,
											height);
									PDAnnotationWidget widget = new PDAnnotationWidget();
									widget.setRectangle(pdRect);
									widget.setAppearanceCharacteristics(
											checkBoxAppearanceCharacteristicsDictionary);
									widget.setBorderStyle(borderStyleDictionary);
									// Appearance streams are built only after the rectangle,
									// characteristics and border are set, because
									// createCheckBoxAppearanceStream reads all three from the
									// widget. The normal appearance holds an Off state and a Yes
									// state, and Yes becomes the field's on value.
									PDAppearanceDictionary ap = new PDAppearanceDictionary();
									widget.setAppearance(ap);
									PDAppearanceEntry normalAppearance = ap.getNormalAppearance();
									COSDictionary normalAppearanceDict = normalAppearance.getCOSObject();
									normalAppearanceDict.setItem(COSName.Off,
											createCheckBoxAppearanceStream(pdDocument, widget, false));
									normalAppearanceDict.setItem(COSName.YES,
											createCheckBoxAppearanceStream(pdDocument, widget, true));
									widget.setPage(page);
									widget.setParent(checkboxField);
									page.getAnnotations().add(widget);
									pageWidgets.put(fieldRect.optString("id"), widget);
									widgets1.add(widget);
								}
								checkboxField.setWidgets(widgets1);
								checkboxField.setRequired(mandatory);
								checkboxField.setReadOnly(readOnly);
								// check and unCheck run after setWidgets so the on state is found
								// in the widgets' appearance dictionaries and each widget's
								// appearance state follows the value.
								if (checked) {
									checkboxField.check();
								} else {
									checkboxField.unCheck();
								}

								LOGGER.log(Level.INFO, "PDF_FORM:: Checkbox fields are processed for the page {0}",
										new Object[] {pgNo});
								break;

							case "selectbox":
								// select box
								PDComboBox selectbox = new PDComboBox(acroForm);
								List<PDAnnotationWidget> widgets2 = new ArrayList<>();

								if (acroForm.getField(fieldLabel) != null) {
									selectbox = (PDComboBox) acroForm.getField(fieldLabel);
									widgets2 = selectbox.getWidgets();
								} else {
									selectbox.setPartialName(fieldLabel);
									selectbox.setDefaultAppearance(defaultAppearance);
									acroForm.getFields().add(selectbox);
								}

								// As with text inputs, one white-background dictionary is shared
								// by all widgets of the combo box.
								PDAppearanceCharacteristicsDictionary fieldCharacteristicsDictionary1 = new PDAppearanceCharacteristicsDictionary(
										new COSDictionary());
								fieldCharacteristicsDictionary1
										.setBackground(new PDColor(new float[] { 1, 1, 1 }, PDDeviceRGB.INSTANCE));

								for (int i = 0; i < fieldCount; i++) {
									JSONObject fieldRect = fieldRects.optJSONObject(i);
									if (fillableTabOrder != null) {
										tabOrder.put(fieldRect.optString("id"), id.indexOf(fieldRect.optString("id")));
									}
									float left = (float) (fieldRect.getInt("left") * 0.75);
									float width = (float) (fieldRect.getInt("width") * 0.75);
									float top = (float) (fieldRect.getInt("top") * 0.75);
									float height = (float) (fieldRect.getInt("height") * 0.75);
									PDRectangle pdRect = new PDRectangle(left, pageHeight - top - height, width,
											height);
									PDAnnotationWidget widget = new PDAnnotationWidget();
									widget.setRectangle(pdRect);
									widget.setAppearanceCharacteristics(fieldCharacteristicsDictionary1);
									widget.setPrinted(true);
									widget.setPage(page);
									widget.setParent(selectbox);
									page.getAnnotations().add(widget);
									pageWidgets.put(fieldRect.optString("id"), widget);
									widgets2.add(widget);
								}

								selectbox.setWidgets(widgets2);
								// Options come from dropdown_list; without that list no options or
								// default are set.
								ArrayList<String> list = new ArrayList<>();
								JSONArray opts = otherProps.optJSONArray("dropdown_list");

								// Default value index for the select box
								int defaultIdx = otherProps.optInt("dropdown_selected_idx");
								if (opts != null) {
									for (Object optsObj : opts) {
										String item = (String) optsObj;
										list.add(item);
									}
									selectbox.setOptions(list);
									String val = "--Select--";
									// Index -1, the normalizer's marker for no selection, gives
									// the placeholder "--Select--", which is not one of the
									// options; a missing key reads as 0 and picks the first
									// option, and an index past the end throws into the per-field
									// catch after the field was already added to the form.
									val = (defaultIdx == -1) ? val : list.get(defaultIdx);
									selectbox.setDefaultValue(val);
								}
								selectbox.setReadOnly(readOnly);
								selectbox.setRequired(mandatory);
								LOGGER.log(Level.INFO, "PDF_FORM:: SelectBox fields are processed for the page {0}",
										new Object[] {pgNo});
								break;
							case "multiline":
								// multi-line text box
								PDTextField textField1 = new PDTextField(acroForm);
								textField1.setPartialName(fieldLabel);
								textField1.setDefaultAppearance(defaultAppearance);

								List<PDAnnotationWidget> widgets3 = new ArrayList<>();
								String fieldValue2 = fieldValueArr.optString(0);

								if (acroForm.getField(fieldLabel) != null) {
									textField1 = (PDTextField) acroForm.getField(fieldLabel);
									widgets3 = textField1.getWidgets();
								} else {
									textField1.setPartialName(fieldLabel);
									textField1.setDefaultAppearance(defaultAppearance);
									acroForm.getFields().add(textField1);
								}

								for (int i = 0; i < fieldCount; i++) {
									JSONObject fieldRect = fieldRects.optJSONObject(i);
									if (fillableTabOrder != null) {
										tabOrder.put(fieldRect.optString("id"), id.indexOf(fieldRect.optString("id")));
									}
									float left = (float) (fieldRect.getInt("left") * 0.75);
									float width = (float) (fieldRect.getInt("width") * 0.75);
									float top = (float) (fieldRect.getInt("top") * 0.75);
									float height = (float) (fieldRect.getInt("height") * 0.75);
									PDRectangle pdRect = new PDRectangle(left, pageHeight - top - height, width,
											height);
									PDAnnotationWidget widget = new PDAnnotationWidget();
									widget.setRectangle(pdRect);
									// Unlike the single-line case, each multiline widget gets its
									// own white-background characteristics dictionary.
									PDAppearanceCharacteristicsDictionary fieldCharacteristicsDictionary2 = new PDAppearanceCharacteristicsDictionary(
											new COSDictionary());
									fieldCharacteristicsDictionary2.setBackground(
											new PDColor(new float[] { 1, 1, 1 }, PDDeviceRGB.INSTANCE));
									widget.setAppearanceCharacteristics(fieldCharacteristicsDictionary2);
									widget.setPrinted(true);
									widget.setPage(page);
									widget.setParent(textField1);
									page.getAnnotations().add(widget);
									pageWidgets.put(fieldRect.optString("id"), widget);
									widgets3.add(widget);
								}

								textField1.setWidgets(widgets3);
								textField1.setMultiline(true);
								// maxLen is 0 when the source had no maxLength; setMultiline runs
								// before setValue so the appearance is laid out as multiline text,
								// and the value is set even when empty.
								textField1.setMaxLen(maxLen);
								textField1.setReadOnly(readOnly);
								textField1.setRequired(mandatory);
								textField1.setValue(fieldValue2);
								LOGGER.log(Level.INFO, "PDF_FORM:: Multiline fields are processed for the page {0}",
										new Object[] {pgNo});
								break;

							case "radio":
								// radio fields
								PDRadioButton radioField = new PDRadioButton(acroForm);
								radioField.setPartialName(fieldLabel);
								List<PDAnnotationWidget> widgets4 = new ArrayList<>();
								acroForm.getFields().add(radioField);

								List<String> options = new ArrayList<>();

								// Export values are added
								for (int k = 0; k < multiFieldSelectedValue.length(); k++) {
									options.add(multiFieldSelectedValue.getString(k));
								}

								radioField.setExportValues(options);
								for (int i = 0; i < fieldCount; i++) {
									JSONObject fieldRect = fieldRects.optJSONObject(i);
									if (fillableTabOrder != null) {
										tabOrder.put(fieldRect.optString("id"), id.indexOf(fieldRect.optString("id")));
									}
									float left = (float) (fieldRect.getInt("left") * 0.75);
									float width = (float) (fieldRect.getInt("width") * 0.75);
									float top = (float) (fieldRect.getInt("top") * 0.75);
									float height = (float) (fieldRect.getInt("height") * 0.75);
									PDRectangle pdRect = new PDRectangle(left, pageHeight - top - height, width,
											height);
									PDAnnotationWidget widget = new PDAnnotationWidget();
									widget.setRectangle(pdRect);
									PDAppearanceCharacteristicsDictionary radioAppearanceCharacteristicsDictionary = new PDAppearanceCharacteristicsDictionary(
											new COSDictionary());
									radioAppearanceCharacteristicsDictionary.setBorderColour(
											new PDColor(new float[] { 0, 0, 0 }, PDDeviceRGB.INSTANCE));
									radioAppearanceCharacteristicsDictionary
											.setBackground(new PDColor(new float[] { 1, 1, 1 }, PDDeviceRGB.INSTANCE));
									widget.setAppearanceCharacteristics(radioAppearanceCharacteristicsDictionary);
									PDBorderStyleDictionary borderStyleDictionary1 = new PDBorderStyleDictionary();
									borderStyleDictionary1.setWidth(2f);
									borderStyleDictionary1.setStyle(PDBorderStyleDictionary.STYLE_SOLID);
									widget.setBorderStyle(borderStyleDictionary1);
									// The normal appearance dictionary is keyed by Off and by the
									// widget's export value, so each button of the group has its
									// own on-state name.
									COSDictionary apNDict = new COSDictionary();
									apNDict.setItem(COSName.Off,
											createRadioAppearanceStream(pdDocument, widget, false));
									apNDict.setItem(options.get(i),
											createRadioAppearanceStream(pdDocument, widget, true));
									PDAppearanceDictionary appearance = new PDAppearanceDictionary();
									PDAppearanceEntry appearanceNEntry = new PDAppearanceEntry(apNDict);
									appearance.setNormalAppearance(appearanceNEntry);
									widget.setAppearance(appearance);
									// The per-widget flag from field_value picks that widget's
									// appearance state; widgets flagged "true" show their export
									// value, the rest show Off.
									if (fieldValueArr.get(i).equals("true")) {
										widget.setAppearanceState(options.get(i));
									} else {
										widget.setAppearanceState("Off");
									}
									widget.setPage(page);
									widget.setParent(radioField);
									widgets4.add(widget);
									page.getAnnotations().add(widget);
									pageWidgets.put(fieldRect.optString("id"), widget);
								}

								radioField.setWidgets(widgets4);

								radioField.setRequired(mandatory);
								radioField.setReadOnly(readOnly);
								LOGGER.log(Level.INFO, "PDF_FORM:: Radio fields are processed for the page {0}",
										new Object[] {pgNo});
								break;
							}
						}
					} catch (Exception e) {
						//Even if the creation of any field fails the pdf convresion should continue
						LOGGER.log(Level.WARNING, "PDF_FORM:::: Exception while creating a field...", e);
					}
				}
				

				// Reordering runs only when a tab order exists and every widget made on this page
				// has a rank entry, since tabOrder and pageWidgets are keyed by the same rectangle
				// ids.
				if (fillableTabOrder != null && tabOrder.size() > 0) {
					List<PDAnnotation> orderedWidgets = new ArrayList<>();
					// Entries are sorted by rank into a LinkedHashMap so iteration keeps that
					// order; ranks {b:1, a:0, c:2} give a, b, c.
					Map<String, Integer> Tablist = tabOrder.entrySet().stream()
							  .sorted((i1, i2) -> i1.getValue().compareTo(i2.getValue()))
							  .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));
					if (Tablist.size() == pageWidgets.size()) {
						// Annotations not created in this pass keep their relative order and go
						// first; the new widgets follow in tab order, and setAnnotations replaces
						// the page's list with this sequence.
						for (PDAnnotation annotation : page.getAnnotations()) {
							if (!pageWidgets.containsValue(annotation)) {
								orderedWidgets.add(annotation);
							}
						}
						for(Map.Entry<String, Integer> order: Tablist.entrySet()) {
							orderedWidgets.add(pageWidgets.get(order.getKey()));
						}
						LOGGER.log(Level.INFO, "tabOrder {0}", new Object[] {tabOrder.toString()});
						LOGGER.log(Level.INFO, "Tablist {0}", new Object[] {Tablist.toString()});
						page.setAnnotations(orderedWidgets);
					}
					
				}
			}
			return pdDocument;
		}catch(Exception e){
			LOGGER.log(Level.WARNING, "Exception while creating pdf forms...", e);
		}
		return null;
	}
	
	//Normalise the fillable information json.
	private static JSONObject normalizeFillableFieldInfo(String fillableInfoJSONFilePath) throws Exception{

		// The file is decoded with the platform default charset.
		String fillableFieldInfoStr = new String(Files.readAllBytes(Paths.get(fillableInfoJSONFilePath)));
		JSONObject fillableFieldInfoJSON = new JSONObject(fillableFieldInfoStr);
		JSONObject normalizedFillableFieldInfo = new JSONObject();

		if(fillableFieldInfoJSON == null || fillableFieldInfoJSON.length() == 0){
			return normalizedFillableFieldInfo;
		}
		JSONArray keys = fillableFieldInfoJSON.names();
		for (Object obj : keys) {
			String pageStr = (String) obj;
			// "Page2" becomes "2", the key generatePDFForm parses back into a page index.
			String pgIdx = pageStr.replace("Page", "");
			JSONObject pageInfoJSON = fillableFieldInfoJSON.optJSONObject(pageStr);
			// A page without a rects array throws outside the per-field try, which ends the whole
			// normalization and makes generatePDFForm return null.
			JSONArray pageFillableFieldInfo = pageInfoJSON.optJSONArray("rects");//get page wise fillable information
			JSONObject normalizedpageFillableFieldInfo = new JSONObject();
			for(int i=0; i< pageFillableFieldInfo.length(); i++){
				try{
					JSONObject fieldInfo = new JSONObject();
					JSONObject fillablefieldInfo = pageFillableFieldInfo.optJSONObject(i);//get each field information from the page
					JSONObject fillablefieldStyle = fillablefieldInfo.optJSONObject("style");
					JSONObject fillablefieldContentFormat = fillablefieldInfo.optJSONObject("fieldContentFormat");
					JSONObject ffInfo = fillablefieldStyle.optJSONObject("ffInfo");
					LOGGER.log(Level.INFO, "ffInfo {0}", new Object[] {ffInfo});
					String fieldId = fillablefieldStyle.optString("id");
					String fieldLabel = fillablefieldStyle.optString("name");
					String fieldType = fillablefieldStyle.optString("ffType", "");
					String subType = ffInfo.optString("subType");
					// Image, signature and initial entries are kept only when
					// floating_obj_info.json sits beside the input file; each is stored under a
					// random image_ key so it never merges with another entry, and generatePDFForm
					// draws its src.
					if (subType.equals("image") || subType.equals("signature") || subType.equals("initial")) {

						if (new File(new File(fillableInfoJSONFilePath).getParentFile() + "/floating_obj_info.json")
								.exists()) {
							fieldInfo.put("src", fillablefieldStyle.optString("src"));
							fieldInfo.put("style", fillablefieldStyle);
							normalizedpageFillableFieldInfo.put("image_" + UUID.randomUUID().toString(), fieldInfo);
						} else {
							LOGGER.log(Level.INFO, "PDF_FORM:::: {0} fillable field present in the document...",
									new Object[] { subType });
						}
					} else {
						// Multiline entries take their name and id from ffInfo instead of the
						// style.
						if (subType.equals("multiline")) {
							fieldType = "multiline";
							fieldLabel = ffInfo.optString("name");
							fieldId = ffInfo.optString("id");
						}
						// Defaults apply when the content format is empty; a missing content
						// format throws and drops the field through the catch below.
						String fontSize = "12";
						String fontFamily = "Roboto";
						if (fillablefieldContentFormat.length() != 0) {
							fontFamily = fillablefieldContentFormat.optString("ff");
							fontSize = fillablefieldContentFormat.optString("size");
						}

						int fieldCount = 1;
						JSONArray fieldValueArr = new JSONArray();
						JSONArray fieldRectArr = new JSONArray();
						JSONArray multiFieldSelectedValueArr = new JSONArray();
						JSONObject otherFieldProps = new JSONObject();
						//field with the same label already exist
						if (normalizedpageFillableFieldInfo.has(fieldLabel)) {
							JSONObject fillableFieldInfo = normalizedpageFillableFieldInfo.optJSONObject(fieldLabel);
							fieldValueArr = fillableFieldInfo.optJSONArray("field_value");
							fieldRectArr = fillableFieldInfo.optJSONArray("field_rect");
							fieldCount = fillableFieldInfo.optInt("field_count");
							fieldCount++;
							if (fillableFieldInfo.has("other_props")) {
								otherFieldProps = fillableFieldInfo.optJSONObject("other_props");
								if (otherFieldProps.has("multi_field_selected_values")) {
									multiFieldSelectedValueArr = otherFieldProps
											.optJSONArray("multi_field_selected_values");
								}
							}
						}
						String fieldValue = fillablefieldInfo.optString("value");
						if (fieldType.equals("checkbox")) {

							fieldValue = ffInfo.optBoolean("checked") ? "true" : "false";

						} else if (fieldType.equals("multiplechoice") || fieldType.equals("radio")) {

							fieldValue = ffInfo.optBoolean("checked") ? "true" : "false";
							String fieldSelectedVal = ffInfo.optString("value"); // Get selected value for multiplechoice fields.

							// The suffix is added after the merge lookup above, so that lookup
							// used the bare label, and a multiple-choice option is stored under
							// label_value, e.g. colors_red.
							if (fieldType.equals("multiplechoice")) {
								fieldLabel = fieldLabel + "_" + fieldSelectedVal;
							}
							// Radio options collect their selected values here in rectangle order;
							// these become the export values generatePDFForm assigns to each
							// widget.
							multiFieldSelectedValueArr.put(fieldSelectedVal);
						} else if (fieldType.equals("selectbox")) {

							JSONArray dropdownList = ffInfo.optJSONArray("list");
							// -1 marks a list with no selected index.
							int selectedIdx = ffInfo.optInt("selectedIndex", -1);
							otherFieldProps.put("dropdown_list", dropdownList);
							otherFieldProps.put("dropdown_selected_idx", selectedIdx);
						}

						// These flags are rewritten on every merge, so the last rectangle with a
						// label decides mandatory, maxLen and read-only for the whole field.
						boolean mandatory = fillablefieldStyle.optBoolean("mandatory", false);
						int maxLen = ffInfo.optInt("maxLength");
						boolean isReadOnly = fillablefieldStyle.optBoolean("disabled", false);
						otherFieldProps.put("mandatory", mandatory);
						otherFieldProps.put("maxLen", maxLen);
						otherFieldProps.put("read_only", isReadOnly);
						otherFieldProps.put("multi_field_selected_values", multiFieldSelectedValueArr);
						fieldValueArr.put(fieldValue);
						// The id is written into the source rect object itself, which the record
						// then holds; generatePDFForm keys tab order and widgets by it.
						JSONObject fieldRect = fillablefieldInfo.optJSONObject("rect");
						fieldRect.put("id", fieldId);
						fieldRectArr.put(fieldRect);
						fieldInfo.put("font_size", fontSize);
						fieldInfo.put("font_family", fontFamily);
						fieldInfo.put("field_type", fieldType);
						fieldInfo.put("field_count", fieldCount);
						fieldInfo.put("field_value", fieldValueArr);
						fieldInfo.put("field_rect", fieldRectArr);
						fieldInfo.put("other_props", otherFieldProps);
						// Unlabeled entries each get a random label here, and since the merge
						// lookup above ran with the blank label, they never merge with one
						// another.
						if (fieldLabel == null || fieldLabel.equals("")) {
							// Label is used as a unique key for each field.
							// Creation of labels for the unlabeled fields (assigning a random string)
							fieldLabel = CommonUtils.generateRandomString();
						}
						normalizedpageFillableFieldInfo.put(fieldLabel, fieldInfo);
					}

				}catch(Exception e){
					LOGGER.log(Level.INFO, "PDF_FORM::: Exception while processing writer fillable field information, so field is not added", e);
				}
			}
			// A page whose rects all failed is still stored, with an empty object that
			// generatePDFForm skips.
			normalizedFillableFieldInfo.put(pgIdx, normalizedpageFillableFieldInfo);
		}
		
		return normalizedFillableFieldInfo;
	}
	
    /**
     * Builds a fresh dictionary per call with a black border, white background and caption "4";
     * createCheckBoxAppearanceStream reads these colours and the caption back from the widget.
     */
    private static PDAppearanceCharacteristicsDictionary getCheckBoxAppearanceCharacteristics() {
        PDAppearanceCharacteristicsDictionary appearanceCharacteristics = new PDAppearanceCharacteristicsDictionary(
            new COSDictionary());
        appearanceCharacteristics
            .setBorderColour(new PDColor(new float[] {0.f, 0.f, 0.f}, PDDeviceRGB.INSTANCE));
        appearanceCharacteristics
            .setBackground(new PDColor(new float[] {1.f, 1.f, 1.f}, PDDeviceRGB.INSTANCE));
        appearanceCharacteristics.setNormalCaption("4"); // 4 for ZapfDingbats font means check mark
        return appearanceCharacteristics;
    }

     /**
     * Create an appearance stream for a check box.
     *
     * @param document The PDF document the check box will be part of.
     * @param widget The check box widget.
     * @param on {@code true} for the "on" appearance.
     * 
     * @return The checked or unchecked appearance stream
     */
    private static PDAppearanceStream createCheckBoxAppearanceStream(PDDocument document,
        PDAnnotationWidget widget, boolean on) throws IOException {
        // The stream's bounding box is the widget size placed at the origin, so all drawing below
        // uses widget-local coordinates.
        PDRectangle rect = widget.getRectangle();
        PDAppearanceStream yesAP = new PDAppearanceStream(document);
        yesAP.setBBox(new PDRectangle(rect.getWidth(), rect.getHeight()));
        // Gives the stream its own resource dictionary, where setFont registers the check-mark
        // font in the on state.
        yesAP.setResources(new PDResources());
        PDPageContentStream yesAPCS = new PDPageContentStream(document, yesAP);

        // draw background
        PDAppearanceCharacteristicsDictionary appearanceCharacteristics = widget
            .getAppearanceCharacteristics();
        PDColor backgroundColor = appearanceCharacteristics.getBackground();
        PDColor borderColor = appearanceCharacteristics.getBorderColour();
        // Border width from the widget's border style, or 1 when none is set.
        float lineWidth = getLineWidth(widget);

        yesAPCS.setLineWidth(lineWidth);
        yesAPCS.setNonStrokingColor(backgroundColor);
        yesAPCS.addRect(0, 0, rect.getWidth(), rect.getHeight());
        yesAPCS.fill();

        // draw the border of check box
        yesAPCS.setStrokingColor(borderColor);
        // The stroke is centred on the path, so insetting by half the line width keeps the border
        // inside the box: a 20 by 20 box with width 1 strokes the rectangle at 0.5, 0.5 sized 19
        // by 19.
        yesAPCS.addRect(lineWidth / 2, lineWidth / 2, rect.getWidth() - lineWidth,
            rect.getHeight() - lineWidth);
        yesAPCS.stroke();

        // The Off state stops after the background and border.
        if (!on)
        {
            yesAPCS.close();
            return yesAP;
        }

        // clipping area
        yesAPCS.addRect(lineWidth, lineWidth, rect.getWidth() - lineWidth * 2,
            rect.getHeight() - lineWidth * 2);
        yesAPCS.clip();

        // default caption is "4" (check mark)
        String normalCaption = appearanceCharacteristics.getNormalCaption();
        if (normalCaption == null) {
            normalCaption = "4";
        }

        // Caption "8" draws two diagonal strokes, an X, inset by twice the line width; any other
        // caption, including the default, draws a check glyph.
        if ("8".equals(normalCaption)) {
            yesAPCS.setStrokingColor(0f);
            yesAPCS.moveTo(lineWidth * 2, rect.getHeight() - lineWidth * 2);
            yesAPCS.lineTo(rect.getWidth() - lineWidth * 2, lineWidth * 2);
            yesAPCS.moveTo(rect.getWidth() - lineWidth * 2, rect.getHeight() - lineWidth * 2);
            yesAPCS.lineTo(lineWidth * 2, lineWidth * 2);
            yesAPCS.stroke(); 
        } else {
            yesAPCS.setNonStrokingColor(0f);
            yesAPCS.beginText();
            // check mark is drawn with the DejaVu Sans font
			PDFont Font = PDFShapeTextBoxInsertion.loadLocalFontFilePath(document,WebFontsUtil.getWebFont("DejaVu Sans"));
            yesAPCS.setFont(Font, 10.5f);
            yesAPCS.newLineAtOffset(1, 4);
            yesAPCS.showText("\u2714");
            yesAPCS.endText();
        }
        yesAPCS.close();
        return yesAP;
    }
    
    /**
     * Create the appearance stream for a radio button.
     * 
     * @param document The PDF document the radio button will be part of.
     * @param widget The radio button.
     * @param on {@code true} for the "on" appearance
     * @return The on or off state appearance stream
     */
    private static PDAppearanceStream createRadioAppearanceStream(PDDocument document,
        PDAnnotationWidget widget, boolean on) throws IOException {
        // Draws a filled disc, a stroked ring and, for the on state, a black centre dot, all
        // centred in the widget-local box; only paths are drawn, so no font resources are set.
        PDRectangle rect = widget.getRectangle();
        PDAppearanceStream onAP = new PDAppearanceStream(document);
        onAP.setBBox(new PDRectangle(rect.getWidth(), rect.getHeight()));

        PDPageContentStream onAPCS = new PDPageContentStream(document, onAP);

        PDAppearanceCharacteristicsDictionary appearanceCharacteristics = widget
            .getAppearanceCharacteristics();
        PDColor backgroundColor = appearanceCharacteristics.getBackground();
        PDColor borderColor = appearanceCharacteristics.getBorderColour();
        float lineWidth = getLineWidth(widget);

        onAPCS.setLineWidth(lineWidth);
        onAPCS.setNonStrokingColor(backgroundColor);

        // draw background
        float radius = Math.min(rect.getWidth() / 2, rect.getHeight() / 2);
        drawCircle(onAPCS, rect.getWidth() / 2, rect.getHeight() / 2, radius);
        onAPCS.fill();

        // draw circle border, offset by half the line width
        onAPCS.setStrokingColor(borderColor);
        drawCircle(onAPCS, rect.getWidth() / 2, rect.getHeight() / 2, radius - lineWidth / 2);
        onAPCS.stroke();

        // draw the center circle
        if (on)
        {
            onAPCS.setNonStrokingColor(0f);
            drawCircle(onAPCS, rect.getWidth() / 2, rect.getHeight() / 2, (radius - lineWidth) / 2);
            onAPCS.fill();
        }
        onAPCS.close();
        return onAP;
    }

   /**
    * A widget without a border style counts as width 1, the value both stream builders then inset
    * by.
    */
   private static float getLineWidth(PDAnnotationWidget widget)
    {
        PDBorderStyleDictionary bs = widget.getBorderStyle();
        if (bs != null)
        {
            return bs.getWidth();
        }
        return 1;
    }

    /**
     * Draws the bezier curves for a circle.
     */
    private static void drawCircle(final PDPageContentStream stream, final float centerX, final float centerY,
            final float radius) throws IOException {
        // control point offset for a bezier quarter circle
        final float magic = radius * 0.551784f;

        // The path starts at the top and runs through four quarter arcs, right, bottom, left and
        // back to top; for radius 10 each control point sits 5.51784 from the axis.
        stream.moveTo(centerX, centerY + radius);
        stream.curveTo(centerX + magic, centerY + radius, centerX + radius, centerY + magic, centerX + radius, centerY);
        stream.curveTo(centerX + radius, centerY - magic, centerX + magic, centerY - radius, centerX, centerY - radius);
        stream.curveTo(centerX - magic, centerY - radius, centerX - radius, centerY - magic, centerX - radius, centerY);
        stream.curveTo(centerX - radius, centerY + magic, centerX - magic, centerY + radius, centerX, centerY + radius);
        stream.closePath();
    }
	
	/**
	 * Maps the form type names to a fresh PDFBox terminal field; multiline gets a plain text field
	 * here, and an unrecognised type returns null. A new field's own dictionary serves as its
	 * single widget, which generatePDFFormForSign reads with getWidgets().get(0).
	 */
	private static PDField createPDField(PDAcroForm form, String fieldType) {
		PDTerminalField field = null;

		switch (fieldType) {
		case "textinput": {
			PDTextField textField = new PDTextField(form);
			field = textField;
			break;
		}
		case "checkbox": {
			PDCheckBox chkbox = new PDCheckBox(form);
			field = chkbox;
			break;
		}

		case "selectbox": {
			PDComboBox selectbox = new PDComboBox(form);
			field = selectbox;
			break;
		}

		case "multiline": {
			PDTextField textField = new PDTextField(form);
			field = textField;
			break;
		}

		case "radio": {
			PDRadioButton radioBtn = new PDRadioButton(form);
			field = radioBtn;
			break;
		}

		}
		return field;
	}
	
	/**
	 * Fill the field information of a pdf file that contains pdf form
	 * document - PDFDocument that has pdf form
	 * fieldValues - field data needs to be updated
	 * resetFieldValues - true - reset the field information in the pdf form, false - update the field information according to fieldValues
	 * */
	public static PDDocument fillPDFFormWithWriterValues(PDDocument document, JSONObject fieldValues, boolean resetFieldValues){
		// Fills or clears every named field of an existing form in place and returns the same
		// document; a null document, or a null value map when not resetting, returns null instead.
		try{
			
			if(document == null || (resetFieldValues == false && fieldValues == null)){
				return null;
			}
			
			// Encrypted documents are returned unchanged.
			if(!document.isEncrypted()){
				PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();
				if(acroForm != null){
					PDFieldTree fieldTree = acroForm.getFieldTree();
					
					Iterator<PDField> fieldIterator = fieldTree.iterator();
					while(fieldIterator.hasNext()){
						PDField field = fieldIterator.next();
						String fieldLabel = field.getPartialName();//field label
						String fieldType = field.getFieldType();//FieldType Ch -> combo box and list box, Tx -> text box, Btn -> check box
						
						// Fields without a partial name cannot be matched to the value map and are
						// skipped.
						if(fieldLabel == null){
							continue;
						}
						// In reset mode every field gets the empty string; in update mode only
						// labels present in fieldValues are touched and the rest keep their
						// values.
						String value = "";
						if(resetFieldValues == false){
							value = fieldValues.has(fieldLabel) ? fieldValues.optString(fieldLabel) : null;
							if(value == null){
								continue;
							}
						}
						
						switch(fieldType){
							
							// A choice value outside the option list only clears the default and
							// leaves the current value; in reset mode that is what happens unless
							// the empty string is itself an option.
							case "Ch":
								PDChoice selectBox = (PDChoice)field;
								List<String> options = selectBox.getOptions();
								
								if(options.contains(value)){
									selectBox.setDefaultValue(value);
									selectBox.setValue(value);
								}else{
									selectBox.setDefaultValue(null);
								}
								break;
								
							// Btn also covers radio and push buttons, which are left alone; a
							// checkbox is checked only for the exact string "true", so reset mode
							// unchecks it.
							case "Btn":
								if(!(field instanceof PDCheckBox)){
									break;
								}
								PDCheckBox checkBox = (PDCheckBox)field;
								boolean check = "true".equals(value);
								if(check){
									checkBox.check();
								}else{
									checkBox.unCheck();
								}
								break;
								
							// Text fields take the string directly, and reset mode writes the
							// empty string.
							case "Tx":
								PDTextField textField = (PDTextField)field;
								
								textField.setValue(value);
								break;
								
						}

					}
					
				}
				
			}
			
		}catch(Exception e){
			// One try spans the whole loop, so the first failing field stops the rest; the
			// document is still returned with the fields set so far.
			LOGGER.log(Level.WARNING, "Exception while creating pdf forms...", e);
		}

		return document;
	}

    /**
     * Generate the PDF Form for the Zoho Sign feature
     * pdDocument - PDFDocument that needs interactive form
	 * signerInfoJSONFilePath - path of the json file that contains the signer fields information
	 * bean - conversionBean 
     * 
     * */
	public static PDDocument generatePDFFormForSign(PDDocument pdDocument,String signerInfoJSONFilePath, ConversionBean bean) throws Exception{
		
		// A missing signer file returns the document unchanged.
		if(!(new File(signerInfoJSONFilePath).exists())){
			return pdDocument;
		}

		try {
			
			// The whole file is read as text; a blank file or an empty object also returns the
			// document untouched.
			String rects = getBoxes(signerInfoJSONFilePath);
				
			if(rects == null || rects.trim().equals("") || new JSONObject(rects).length() < 1) {
				return pdDocument;
			}
			
			JSONObject signerFieldsRect = new JSONObject(rects);
			
			int pgCount = pdDocument.getNumberOfPages();
			
			JSONArray keys = signerFieldsRect.names();
			
            
			// Unlike generatePDFForm, an existing form keeps its fields; the new ones are added
			// beside them.
			PDAcroForm form = pdDocument.getDocumentCatalog().getAcroForm();
			
			if (form == null) {
				form = new PDAcroForm(pdDocument);
				pdDocument.getDocumentCatalog().setAcroForm(form);
			}
			
			for(Object obj : keys){
				String key = (String) obj;
				JSONArray boxes = signerFieldsRect.optJSONObject(key).optJSONArray("rects");
			
				String pgIdx = key.replace("Page", "");

				// Page keys such as "Page4" are used only when the number is within the document's
				// page count; larger numbers are logged and skipped.
				if(Integer.parseInt(pgIdx) <= pgCount){
					
					int curPgNo=Integer.parseInt(pgIdx);
					curPgNo=curPgNo-1;

					PDPage page = pdDocument.getPage(curPgNo);
					

					// The page height comes from the JSON, scaled by 0.75 like the rectangles, not
					// from the page box, and is what getDimension positions against; a missing
					// value becomes 0.
					float pageHeight = (float) (Float.parseFloat(signerFieldsRect.optJSONObject(key).optString("pageHeight", "0"))*0.75);
					
					float pageWidth = (float) (Float.parseFloat(signerFieldsRect.optJSONObject(key).optString("pageWidth", "0"))*0.75);
					
					// With NeedAppearances off, viewers are not told to rebuild the field
					// appearances.
					form.setNeedAppearances(false);
					
					PDFont font = PDFShapeTextBoxInsertion.loadLocalFontFilePath(pdDocument,WebFontsUtil.getWebFont("Roboto"));
					
					// The default resources are replaced on each page with a fresh one mapping
					// Helv to the loaded font, so the Helv name in the appearance string resolves
					// to it; any resources already on the form are dropped.
					PDResources resources = new PDResources();
					resources.put(COSName.getPDFName("Helv"), font);
					form.setDefaultResources(resources);
					
					int len = boxes.length();    
					PDAppearanceCharacteristicsDictionary fieldAppearance = new PDAppearanceCharacteristicsDictionary(new COSDictionary());	
					PDAppearanceCharacteristicsDictionary textBoxAppearance = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
					textBoxAppearance.setBackground(new PDColor(new float[]{1,1,1}, PDDeviceRGB.INSTANCE));
					String defaultAppearance =  "/Helv 10 Tf 0 0 0 rg";
					PDAppearanceCharacteristicsDictionary checkBoxAppearance =getCheckBoxAppearanceCharacteristics();
					for(int i=0;i<len;i++){
						// Every widget on the page shares the one white-background dictionary,
						// whose rotation is set again for each box.
						fieldAppearance = textBoxAppearance;
						
						JSONObject box = boxes.optJSONObject(i);
						
						JSONObject rect = box.optJSONObject("rect");
						
						JSONObject style = box.optJSONObject("style");
						
						JSONObject fieldContentFormat = box.optJSONObject("fieldContentFormat");
						
						// Boxes without a style are skipped.
						if(style != null){
							JSONObject sfInfo = style.optJSONObject("sfInfo");
							String fieldType = sfInfo.optString("sfType", "");
							boolean isMandatory = sfInfo.optBoolean("mandatory",false);
							String name = style.optString("name");
							String value = box.optString("value");
							// Double braces are stripped, e.g. {{Textfield:R1}} becomes
							// Textfield:R1.
							value = value.replaceAll("\\{\\{", "").replaceAll("\\}\\}", "");
							String recipient = sfInfo.optString("recipient");
							// When the stored value does not already name the recipient, a tag is
							// built as Type:recipient:name, e.g. sfType textbox, recipient R1,
							// name city gives Textfield:R1:city; the type is capitalised with a
							// few fixed spellings, radio is wrapped as (Radio), and sfType must be
							// non-empty for substring.
							if(!value.contains(recipient)) {
								String fieldTypeStr = fieldType.substring(0,1).toUpperCase()+ fieldType.substring(1, fieldType.length());
								if(fieldType.equals("textbox")) {
									fieldTypeStr = "Textfield";
								}
								if(fieldType.equals("date")) {
									fieldTypeStr = "Signdate";
								}
								if(fieldType.equals("jobTitle")) {
									fieldTypeStr = "Jobtitle";
								}
								if(fieldType.equals("fullName")) {
									fieldTypeStr = "Fullname";
								}
								String fieldTypeString = fieldType.equals("radio")?"("+fieldTypeStr+")":fieldTypeStr;
								
								String newvalue =fieldTypeString+":"+recipient+":"+name;
								
								// A dateformat or options attribute in the old value is copied
								// into a parenthesised group, taking the text between the first
								// quote after the attribute and the next quote.
								if(value.contains("dateformat=")) {
									String dateformat = value.split("dateformat=\"")[1];
									dateformat = dateformat.split("\"")[0];
									
									newvalue = newvalue+"(dateformat=\""+dateformat+"\")";
								}
								if(value.contains("options=")) {
									String options = value.split("options=\"")[1];
									options = options.split("\"")[0];
									
									newvalue = newvalue+"(options=\""+options+"\")";
								}
								// Removes the trailing colon left by an empty name when no group
								// followed: Textfield:R1: becomes Textfield:R1.
								if(newvalue.charAt(newvalue.length()-1)==':') {
									newvalue = newvalue.substring(0, newvalue.length()-1);
								}
								
								// A mandatory field ends with *, which addFontToTags moves behind
								// the font group.
								newvalue = newvalue+(isMandatory==true?"*":"");
								value = newvalue;

							}
							//font styles
							if(fieldContentFormat != null) {
								value = addFontToTags(style, fieldContentFormat, value);
							}					
							// Every box becomes a single-line text field; for any sign service
							// value other than 1 the tag built above, fonts included, is replaced
							// by PDFSignerFieldConversionUtil.convertTextTag's output with its
							// braces stripped.
							int signService = bean.getConversionDataBean().getSignService();
							fieldType = "textinput";
							// other sign services get their own text tag format
							if(signService != 1) {
								value = PDFSignerFieldConversionUtil.convertTextTag(sfInfo, signService);
								value = value.replaceAll("\\{\\{", "").replaceAll("\\}\\}", "");
							}
							name = ((name!= null) && !name.equals("")) ? name : UUID.randomUUID().toString();
							float left = (float) (rect.getInt("left") * 0.75);
							float width = (float) (rect.getInt("width") * 0.75);
							float top = (float) (rect.getInt("top") * 0.75);
							float height = (float) (rect.getInt("height") * 0.75);
							int rotation = page.getRotation();
							
						
							// Rotation-aware placement is the same as for text inputs in
							// generatePDFForm, but against the JSON page height.
							JSONObject dimension = PDFShapeTextBoxInsertion.getDimension(page, pageHeight, top, left, height,width, rotation);
							float x = dimension.optFloat("x");
							float y = dimension.optFloat("y");
							height = dimension.optFloat("height");
							width = dimension.optFloat("width");
							
							PDRectangle pdRect = new PDRectangle(x, y, width, height);
							PDField field = null;
							field = createPDField(form, fieldType);
							// createPDField returns null only for an unknown type, and fieldType
							// was fixed to textinput above.
							PDAnnotationWidget widget = ((PDTerminalField) field).getWidgets().get(0);
							widget.setRectangle(pdRect);
							fieldAppearance.setRotation(page.getRotation());
							field.setRequired(isMandatory);
							// The tag string becomes the field's partial name, not its value, so
							// the text tag travels in the field name.
							field.setPartialName(value);//field label
							widget.setAppearanceCharacteristics(fieldAppearance);
							try {
								switch(fieldType) {
								case "textinput":
									PDTextField textField = (PDTextField)field;
									textField.setDefaultAppearance(defaultAppearance);
									widget.setPrinted(true);
									field = textField;
									LOGGER.log(Level.INFO, "PDF_FORM:: Text fields are processed for the page {0}", new Object[] {pgIdx});
									break;
								default:
									break;
								}
								// The field and widget are registered only after the type switch
								// succeeds, so a failure here leaves the field out of both the
								// form and the page.
								form.getFields().add(field);
								page.getAnnotations().add(widget);
								

							} catch (Exception e) {
								// Even if the creation of any field fails the pdf convresion should continue
								LOGGER.log(Level.WARNING, "PDF_FORM:::Exception while creating a field", e);
							}
						}
					}
					
					LOGGER.log(Level.INFO,"PDF_FORM:: Page {0} processed successfully", new Object[] {pgIdx});
				}else{
					LOGGER.log(Level.WARNING, "Exception page number exceeds the number of pages in PDF file..");
				}
			}
			
			return pdDocument;
			
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while creating pdf forms for signing..", e);
		}
		
		return pdDocument;
	}
	
	/**
	 * Canonicalizes both paths, resolving .. and symbolic links, and returns null when the target
	 * is not inside the folder: name img.png under /a/media gives /a/media/img.png, while ../x.png
	 * gives /a/x.png and is rejected. Path.startsWith compares whole name elements, so /a/media2
	 * does not count as inside /a/media.
	 */
	private static File resolveMediaFile(String mediaDir, String name) throws IOException {
		File base = new File(mediaDir).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		if (!target.toPath().startsWith(base.toPath())) {
			return null;
		}
		return target;
	}
	
	/**
	 * Reads the whole file as text with the platform default charset.
	 */
	private static String getBoxes(String fillableInfoJSONFilePath) throws Exception {
		String data = new String(Files.readAllBytes(Paths.get(fillableInfoJSONFilePath)));
		return data;
	}
	
	/**
	 * Adds the font/color styles information to text tags
	 * @param fieldFormat - Contains the information of text tag format (textfield, options, dateformat etc..)
	 * @param fieldContentFormat - Contains the information of ContentFormat (font-family, font-size etc)
	 * @param value - Actual value of the field tag
	 * */
	private static String addFontToTags(JSONObject fieldFormat, JSONObject fieldContentFormat, String value){
		String computedValue = value;
		
		try{
			JSONObject sfInfo = fieldFormat.optJSONObject("sfInfo");
			String sfType = sfInfo.optString("sfType");
			boolean isMandatory = sfInfo.optBoolean("mandatory",false);
			//For some fillable fields like attachments, signature, radio, checkbox, image the font information is not needed
			if(sfType.equals("signature") || sfType.equals("initial") || sfType.equals("attachment") 
					|| sfType.equals("radio") || sfType.equals("checkbox") || sfType.equals("stamp") 
					|| sfType.equals("image")){
				
				return value;
			}
			
			String fontName = fieldContentFormat.optString("ff");
			fontName = ZOHO_SIGN_SUPPORTED_FONTS.contains(fontName)? fontName : "Roboto"; //Unsupported fonts fall back to "Roboto"
			String fontSizeString = fieldContentFormat.optString("size", "12");
			String fontSize = "";
			// Sizes are rounded to whole numbers, so "10.5" gives 11; an unparsable size leaves
			// the empty string, which the next line turns into 12.
			try {
				double floatValue = Double.parseDouble(fontSizeString);
				fontSize = "" + Math.round(floatValue);
			}catch (Exception e) {
				LOGGER.log(Level.INFO, "PDF_FORM :: Exception while setting font size", e);
			}
			
			fontSize = (fontSize != null && !fontSize.trim().equals(""))? fontSize : "12";
			String fontColor = fieldContentFormat.optString("fgc");
			String color = getHexaValue(fontColor);
			// Produces font="F";fontsize="12";fontcolor="000000" with F the chosen family.
			String fontStr = "font=\""+fontName+"\";fontsize=\""+fontSize+"\";fontcolor=\""+color+"\"";
			//If the tag already has properties, the font properties are appended to them.
			if(value.contains("(")){
				fontStr = ";"+fontStr+(isMandatory==true?")*":")");
				computedValue = value.substring(0, value.indexOf(")"))+fontStr;
			}else{
				//Otherwise the font properties are added as a new property group.
				fontStr = "("+fontStr+")";
				fontStr = (fieldFormat.has("name") && !fieldFormat.optString("name").trim().equals(""))? fontStr : ":"+fontStr;// If the name attribute is not present colon is added
				// For mandatory tags the * is moved after the new group: Textfield:R1:city*
				// becomes Textfield:R1:city(font=...)*.
				if(isMandatory) {
					computedValue = value.replace("*", "");
					fontStr = fontStr+"*";
				}
				computedValue = computedValue+fontStr;
			}
		}catch(Exception e){
			LOGGER.log(Level.INFO, "PDF_FORM::::Exception while setting font information to text tag, font information is not set...", e);			
		}
		
		return computedValue;
	}
	
	/**
	 * Converts an rgb(r, g, b) string to six lowercase hex digits: rgb(255, 0, 128) gives ff0080;
	 * null or blank gives 000000, and text without two commas throws, which addFontToTags catches.
	 */
	private static String getHexaValue(String rgbValue){
		String hexaVal = "000000";
		if(rgbValue != null && !rgbValue.trim().equals("")){
			rgbValue = rgbValue.replace("rgb(", "");
			rgbValue = rgbValue.replace(")", "");
			rgbValue = rgbValue.replaceAll(" ", "");
			String tempVal = rgbValue;
			String redStr = tempVal.substring(0, tempVal.indexOf(","));
			tempVal = rgbValue.substring(rgbValue.indexOf(",")+1, rgbValue.length());
			String greenStr = tempVal.substring(0 ,tempVal.indexOf(","));
			String blueStr = tempVal.substring(tempVal.indexOf(",")+1, tempVal.length() );
			hexaVal = String.format("%02x%02x%02x", Integer.parseInt(redStr), Integer.parseInt(greenStr), Integer.parseInt(blueStr));
		}
		return hexaVal;
	}
	

	/**
	 * Create interactive forms for the pdf
	 * pdfPath - input pdf file path
	 * fillableFieldJSONPath - path of the json file that contains fillable fields
	 * */
	public static String generatePDFForm(String pdfPath,String fillableFieldJSONPath, JSONObject fillableTabOrder) throws Exception{
		// Loads the PDF at pdfPath, builds its form and saves the result beside the input; a null
		// result from the document overload becomes an IOException.
		File file = new File(pdfPath);
        String fname = file.getName();
        
        PDDocument pdDocument = Loader.loadPDF(file);

        try {
        if (generatePDFForm(pdDocument,pdfPath,fillableFieldJSONPath, fillableTabOrder) == null) {
        	throw new IOException("PDF form could not be generated");
        }
        
        // report.pdf is saved as report-fillable.pdf in the same folder; a name without the .pdf
        // suffix just gains -fillable.
        String suffix = ".pdf";
        if(fname.endsWith(suffix)){
        	fname = fname.substring(0, fname.length() - suffix.length());
        }
        
        String newFilePath = new File(file.getParentFile(), fname + "-fillable" + file.getName().substring(fname.length())).getPath();
        
        pdDocument.save(newFilePath);
		
		return newFilePath;
        } finally {
		// The document is closed in every case, after the save on success.
		pdDocument.close();//close the pdf document
        }
	}
	
	
	/**
	 * Same load, build and save sequence for signer fields; the document overload returns a
	 * document on every path, so no null check is made.
	 */
	public static String generatePDFFormForSign(String pdfPath,String signerInfoJSONPath, ConversionBean bean) throws Exception{
		File file = new File(pdfPath);
        String fname = file.getName();

        PDDocument pdDocument = Loader.loadPDF(file);

        try {
        pdDocument = generatePDFFormForSign(pdDocument,signerInfoJSONPath, bean);
        
        String suffix = ".pdf";
        if(fname.endsWith(suffix)){
        	fname = fname.substring(0, fname.length() - suffix.length());
        }
        
        // report.pdf is saved as report-signer.pdf beside the input.
        String newFilePath = new File(file.getParentFile(), fname + "-signer" + file.getName().substring(fname.length())).getPath();
        
        pdDocument.save(newFilePath);
		
		return newFilePath;
        } finally {
		pdDocument.close();//close the pdf document
        }
	}
}
