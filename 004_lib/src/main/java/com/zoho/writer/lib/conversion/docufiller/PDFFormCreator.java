/*
 * Turns JSON descriptions of page elements into AcroForm fields and widgets in a PDF, and can
 * later set or clear their values by field name. On the fillable path, normalizeFillableFieldInfo
 * merges rectangles into one entry per label and page. generatePDFForm then builds text, checkbox,
 * combo, multiline and radio fields, draws images into the page content and reorders each page's
 * annotations by tab order. The sign path names each field with a tag string built by
 * addFontToTags and getHexaValue. Input positions are scaled by 0.75, and the String-path entry
 * points save a renamed copy and close the document.
 */
package com.zoho.writer.lib.conversion.docufiller;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.ZDocUtil;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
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
import java.util.stream.Stream;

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
 * @description The PDFFormCreator class handles conversion of HTML form fields into PDF form fields
 * (AcroForm Fields).HTML form field information(labels, type, x and y positions etc..) are extracted from a JSON file.
 */

public class PDFFormCreator {

    private static final Logger LOGGER = java.util.logging.Logger.getLogger(PDFFormCreator.class.getName());
    /**
     * Font families that the sign-path tags may name. addFontToTags compares a family against this
     * list case-sensitively and replaces any family not in it with Roboto. The list is filled by
     * the instance initializer of an anonymous ArrayList subclass.
     */
    private static final ArrayList<String> ZOHO_SIGN_SUPPORTED_FONTS = new ArrayList() {
        {
            add("Roboto");
            add("Liberation Serif");
            add("TeXGyreCursor");
            add("Heuristica");
            add("DejaVu Sans");
            add("Fira Sans");
            add("Carlito");
            add("Lato");
            add("Poppins");
        }
    };


    /**
     * Maps a box measured from the top-left of the page, already scaled, to a lower-left-origin
     * PDF rectangle for the page's /Rotate value, and returns x, y, width and height as a JSON
     * object. For 90 and 270 the width and height are swapped so the widget matches the rotated
     * view. Any rotation other than 90, 180 or 270, including 0, takes the last branch. Example
     * for 270 on a 612 by 792 crop box at the origin, with top 100, left 50, height 20 and width
     * 200: x = 612 - 100 - 20 = 492, y = 792 - 50 - 200 = 542, then width 20 and height 200.
     */
    public static JSONObject getDimension(
            final PDPage page,
            float pageHeight,
            float top,
            float left,
            float height,
            float width,
            int rotation)
    {
        JSONObject dimensions = new JSONObject();
        float x = 0;
        float y = 0;
        float llx = page.getCropBox().getLowerLeftX();
        float lly = page.getCropBox().getLowerLeftY();

        // For 90 the top offset runs along x and the left offset along y from the crop box's
        // lower-left corner. Example: top 100 and left 50 give x = llx + 100 and y = lly + 50.
        if (rotation == 90) {
            x = llx + top;
            y = lly + left;
            float temp=width;
            width=height;
            height=temp;
        }else if (rotation == 180) {
            // For 180 the box's right edge lies left units in from the crop box's right edge, and
            // its bottom lies top units up from the crop box's bottom. Width and height keep their
            // meaning because the box is only turned upside down.
            x = llx + page.getCropBox().getWidth() - left - width; // left--> bottom;
            y = lly + top;
        } else if (rotation == 270) {
            // Both x and y use the width and height from before the swap below, so the swap has to
            // stay after these two lines.
            x = llx + page.getCropBox().getWidth() - top - height; //top = right
            y = lly + page.getCropBox().getHeight() - left - width; // left = top;
            //swap height and width
            float temp = width;
            width = height;
            height = temp;
        } else {
            // Shifting top by the gap between pageHeight and the crop box height cancels
            // pageHeight out, giving y = lly + cropHeight - top - height. Example: pageHeight 842,
            // crop height 792, top 100 and height 20 give top 150 and y = lly + 842 - 150 - 20 =
            // lly + 672, the same result as with pageHeight 792.
            float pageDiff = pageHeight - page.getCropBox().getHeight();
            top += pageDiff;
            x = llx + left;
            y = lly + pageHeight - top - height;
        }
        dimensions.put("height", height);
        dimensions.put("width", width);
        dimensions.put("x", x);
        dimensions.put("y", y);

        return dimensions;
    }

     /**
     *
     * @param pdDocument
     * @param pdfPath (PDF file path)
     * @param zBean (Object of ZDocBean which contains information required for this conversion)
     * @param fillableInfoJSONFilePath (JSON file which contains the Fillable FormField Information)
     * @param fillableTabOrder (JSONObject which contains the ordered id of the fillable fields)
     * @return PDDocument in which Form Fields are created / updated, or null on failure
     * @throws Exception
     * This method alters PDF document and creates AcroForm Fields.
     */

    public static PDDocument generatePDFForm(
            PDDocument pdDocument,
            String pdfPath,
            ZDocBean zBean,
            String fillableInfoJSONFilePath,
            JSONObject fillableTabOrder) throws Exception {

         // Both font streams are declared outside the try so the finally block can close whichever
         // is still open when the method returns or fails. fontInputStream is replaced once per
         // non-image field; defaultFontInputStream is opened once.
         InputStream fontInputStream=null;
         InputStream defaultFontInputStream=null;

        try {
            // Yields page-number keys, each mapping field labels and image_ keys to merged field
            // entries. If the JSON file cannot be read or parsed, the exception reaches the outer
            // catch, which returns null.
            JSONObject fillableFieldInfo = normalizeFillableFieldInfo(fillableInfoJSONFilePath);
            File file = new File(pdfPath);
            PDAcroForm acroForm = pdDocument.getDocumentCatalog().getAcroForm();
            if (acroForm != null) {
                // The field list is emptied before anything else. As a result, even an empty
                // description leaves the form with no listed fields, and the getField lookups
                // below only find fields added during this call, which is how a label repeated
                // across pages reuses one field.
                acroForm.setFields(new ArrayList<>());
            }

            if (acroForm == null) {
                acroForm = new PDAcroForm(pdDocument);
                pdDocument.getDocumentCatalog().setAcroForm(acroForm);
            }

            // The form has already been reset or created at this point, so an empty description
            // still returns a document whose AcroForm lists no fields.
            if (fillableFieldInfo == null || fillableFieldInfo.length() == 0) {
                return pdDocument;
            }

            List<String> id = null;
            if (fillableTabOrder != null ) {
                // Strips the outer brackets, the quotes, the fillableFieldId: prefix and the
                // braces, then splits on commas. The position of an id in the resulting list
                // becomes its tab rank. Example: [{"fillableFieldId":"a"},{"fillableFieldId":"b"}]
                // becomes a,b and then [a, b]. Ids missing from the list get -1 from indexOf and
                // so sort ahead of the listed ones.
                id = Arrays.asList(fillableTabOrder.optString("tabOrder").substring(1, fillableTabOrder.optString("tabOrder").length() - 1).replaceAll("\"", "").replaceAll("fillableFieldId:", "").replaceAll("\\{", "").replaceAll("\\}", "").split(","));
            }
            // Starting appearance string. Each non-image field overwrites it with its own font,
            // size and colour once its font is known, before its widgets are built.
            String defaultAppearance = "/Helv 10 Tf 0 0 0 rg";

            LOGGER.log(Level.INFO, "pdfPath {0} ", new Object[]{pdfPath});
            // Directory part of pdfPath, up to the last slash. It serves as the base for the media
            // lookup of image fields, and pdfPath needs a slash for this substring to succeed.
            String zDocPath = pdfPath.substring(0, pdfPath.lastIndexOf("/"));
            LOGGER.log(Level.INFO, "zDocPath {0} ", new Object[]{zDocPath});
            File fontPath = null;

            // Looks for a directory named fonts, in any letter case, at most two levels below the
            // document folder, and keeps the first match Files.find yields. Its TTF files serve
            // families that WebFontsUtil does not know. A failed search is only logged; fontPath
            // then stays null, and unknown families go straight to Roboto.
            try (Stream<Path> stream = Files.find(Paths.get(ZDocUtil.getZDocFolderPath(zBean.getZDocId())), 2, (p, attrs) -> attrs.isDirectory() && p.getFileName().toString().equalsIgnoreCase("fonts"))) {
                Path found = stream.findFirst().orElse(null);
                if (found != null) {
                    fontPath = found.toFile();
                }
            }  catch (IOException e) {
                LOGGER.log(Level.WARNING, "Exception while searching font directory for custom fonts...", e);
            }

            // Roboto at weight 400 is the fallback for every field whose font cannot be found or
            // loaded. Passing false to PDType0Font.load embeds the whole font rather than a
            // subset.
            WebFont defaultWebFont = WebFontsUtil.getWebFont("Roboto");
            String defaultFontURL = defaultWebFont.getFontPath("400");
            defaultFontInputStream=new FileInputStream(defaultFontURL);
            PDType0Font defaultFont = PDType0Font.load(pdDocument, defaultFontInputStream, false);

            JSONArray keys = fillableFieldInfo.names();
            int pgNo = 0;
            // Each top-level key is a 1-based page number string, while getPage is zero-based, so
            // key 3 addresses index 2. A non-numeric key throws NumberFormatException into the
            // outer catch.
            for (Object object : keys) {
                String key = (String) object;
                JSONObject pageFillableFieldInfo = fillableFieldInfo.optJSONObject(key);
                LOGGER.log(Level.INFO, "fillableFieldInfo {0}", new Object[]{fillableFieldInfo});
                LOGGER.log(Level.INFO, "Page field info {0}", new Object[]{pageFillableFieldInfo});

                pgNo = Integer.parseInt(key) - 1;

                LOGGER.log(Level.INFO, "PDF_FORM::: Processing fields in Page {0}", new Object[]{pgNo});

                PDPage page = pdDocument.getPage(pgNo);
                // Height used to turn top offsets into y values. Image, combo, multiline and radio
                // rectangles use it directly, while getDimension combines it with the crop box.
                float pageHeight = page.getBBox().getHeight();

                // pageWidgets maps each rectangle id to the widget built for it, and tabOrder maps
                // the same ids to their rank. Both are per page and drive the annotation
                // reordering after the field loop.
                Map<String, PDAnnotationWidget> pageWidgets = new HashMap<String, PDAnnotationWidget>();
                Map<String, Integer> tabOrder = new HashMap<>();
                JSONArray fieldLabelArr = pageFillableFieldInfo.names();

                if (fieldLabelArr == null || fieldLabelArr.length() == 0) {
                    LOGGER.log(Level.INFO, "PDF_FORM::: No fields found in page {0}...", new Object[]{pgNo});
                    continue;
                }

                // Each field has its own try. A bad entry, such as a missing key, a different
                // field class under a reused label or an unreadable image, is logged and skipped
                // while the rest of the page is still built.
                for (Object obj : fieldLabelArr) {
                    try {
                        String fieldLabel = (String) obj;
                        JSONObject fieldInfo = pageFillableFieldInfo.optJSONObject(fieldLabel);

                        // normalizeFillableFieldInfo stores each image, signature and initial of
                        // a page under its own "image_" key, and only those entries carry src.
                        if (fieldInfo.has("src")) {
                            String src = fieldInfo.optString("src");
                            JSONObject style = fieldInfo.optJSONObject("style");

                            if (src == null) {
                                continue;
                            }
                            byte[] fileContent;

                            // Three kinds of src are handled. A path containing media/ has the
                            // part after it resolved inside a media folder. A data URI has its
                            // base64 payload decoded. Anything else is fetched with an HTTP GET,
                            // and the response body is used only on status 200.
                            if (src.contains("media/")) {
                                src = src.split("media/")[1];
                                // The media folder derived from zDocPath is tried first; if that
                                // gives no file or a missing one, the media folder next to the PDF
                                // is tried. A name that climbs out of the folder gives null and is
                                // skipped. A second result that is non-null but absent makes
                                // readAllBytes throw, and the field's catch skips the image.
                                File fi = getMediaFile(zDocPath.substring(0, zDocPath.lastIndexOf(47)) + "/media", src);

                                if (fi == null || !fi.exists()) {
                                    fi = getMediaFile(file.getParentFile() + "/media", src);
                                }
                                if (fi == null) {
                                    LOGGER.log(Level.WARNING, "PDF_FORM::: Image source is outside the media folder, image is not added");
                                    continue;
                                }
                                fileContent = Files.readAllBytes(fi.toPath());
                            } else if (src.contains(";base64,") && src.contains("data:")) {
                                // Keeps only the text after ;base64, so
                                // data:image/png;base64,<payload> decodes just <payload>. Text
                                // that is not valid base64 makes decode throw, and the image is
                                // skipped.
                                src = src.split(";base64,")[1];
                                fileContent = Base64.getDecoder().decode(src);
                            } else {
                                Map<String, String> queryParams = new HashMap<>();
                                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, src, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
                                requestBean.setQueryParams(queryParams);

                                // The request is tagged as a third-party or user-input target and
                                // sent with an empty query map. Any status other than 200 leaves
                                // fileContent null, so nothing is drawn.
                                ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
                                int statusCode = response.getStatusCode();
                                boolean status = statusCode == 200;

                                if (status) {
                                    fileContent = response.getResponseBytes();
                                } else {
                                    fileContent = null;
                                }
                            }

                            // Image geometry comes from the style's positionH.left, positionV.top,
                            // wid and ht, each scaled by 0.75. Example: left 200, top 40, wid 100
                            // and ht 60 give 150, 30, 75 and 45.
                            float left = (float) (style.optJSONObject("positionH").getInt("left") * 0.75);
                            float width = (float) (style.getInt("wid") * 0.75);
                            float top = (float) (style.optJSONObject("positionV").getInt("top") * 0.75);
                            float height = (float) (style.getInt("ht") * 0.75);

                            int maxFileSize = 10485760; // 10MB

                            // Images with no content or larger than 10,485,760 bytes (10 × 1024 ×
                            // 1024) are skipped without a log. The content stream is opened in
                            // append mode, uncompressed, with the reset-context flag set, so the
                            // page's existing drawing state does not leak into the image.
                            if (fileContent != null && fileContent.length <= maxFileSize) {
                                PDPageContentStream content = new PDPageContentStream(pdDocument, page, PDPageContentStream.AppendMode.APPEND, false, true);
                                try {
                                    InputStream is = new ByteArrayInputStream(fileContent);
                                    BufferedImage newBi = ImageIO.read(is);
                                    PDImageXObject img = LosslessFactory.createFromImage(pdDocument, newBi);
                                    // The image is placed at y = pageHeight - top - height, with
                                    // no page rotation or crop offset. Example: pageHeight 792,
                                    // top 30 and height 45 give y 717.
                                    content.drawImage(img, left, pageHeight - top - height, width, height);
                                } finally {
                                    content.close();
                                }
                            }
                            // Skips the form-field code, so images never add entries to tabOrder
                            // or pageWidgets.
                            continue;
                         }

                        // field_count rectangles share one label. Index i of field_rect pairs with
                        // index i of field_value and of multi_field_selected_values, which the
                        // radio case relies on.
                        JSONArray fieldValueArr = fieldInfo.optJSONArray("field_value");
                        int fieldCount = fieldInfo.optInt("field_count");
                        String fieldFontFamily = fieldInfo.optString("font_family");
                        String fieldFontSize = fieldInfo.optString("font_size");
                        String fgc = fieldInfo.optString("fgc");
                        String bgc = fieldInfo.optString("bgc");

                        float[] fgcColor = PDFShapeTextBoxInsertion.getRGBValue(fgc);
                        JSONArray fieldRects = fieldInfo.optJSONArray("field_rect");
                        JSONObject otherProps = fieldInfo.optJSONObject("other_props");
                        boolean mandatory = otherProps.optBoolean("mandatory");

                        boolean readOnly = otherProps.optBoolean("read_only");
                        int maxLen = otherProps.optInt("maxLen");

                        String fieldType = fieldInfo.optString("field_type");
                        JSONArray multiFieldSelectedValue = otherProps.optJSONArray("multi_field_selected_values");

                        boolean isPrint = otherProps.optBoolean("print", true);  // field must be printed or not;
                        boolean isHidden = otherProps.optBoolean("hidden", false); // field must be hidden or not;

                        // normalizeFillableFieldInfo gives each multiplechoice option its own
                        // label with an _value suffix, so each option becomes a separate checkbox
                        // field here.
                        if (fieldType.equals("multiplechoice")) {
                            fieldType = "checkbox"; // In multiplechoice , one field has multiple signer values and it is checkbox field type;
                        }

                        // The font stream of the previous field is already consumed, so each field opens its own
                        if (fontInputStream != null) {
                            fontInputStream.close();
                            fontInputStream = null;
                        }

                        // Font lookup order is: a known web font family, then a .ttf in the fonts
                        // folder whose name contains the family, then Roboto. Example: family My
                        // Font with no web font and a fonts folder holding MyFont-Regular.ttf
                        // loads that file; with no fonts folder it loads Roboto at weight 400.
                        WebFont webFont = WebFontsUtil.getWebFont(fieldFontFamily);

                        if (webFont == null) {
                            if (fontPath != null) {
                                fontInputStream = getFontStream(fontPath, fieldFontFamily);
                                if (fontInputStream == null)
                                    webFont = defaultWebFont;
                            } else {
                                webFont = defaultWebFont;
                            }
                        }
                        if (fontInputStream == null) {
                            String webFontURL = webFont.getFontPath("400");
                            fontInputStream=new FileInputStream(webFontURL);
                        }

                        PDType0Font font;
                        try {
                            // If the stream does not hold a loadable font, the Roboto loaded
                            // before the page loop is used. Exceptions other than IOException
                            // still reach the field's catch.
                            font = PDType0Font.load(pdDocument, fontInputStream, false);
                        } catch (IOException e) {
                            font = defaultFont;
                        }

                        // Default resources are created once and then reused. Registering the font
                        // under the PDF name from font.getName() lets the /name in the appearance
                        // string below resolve to this font, and putting a name that is already
                        // present replaces the earlier font.
                        PDResources resources = acroForm.getDefaultResources() != null ? acroForm.getDefaultResources() : new PDResources();
                        acroForm.setDefaultResources(resources);
                        COSName fontNameStr = COSName.getPDFName(font.getName());
                        resources.put(fontNameStr, font);

                        // Builds the colour operands of the appearance string from the fgc
                        // components. Example: components 0.0, 0.0, 0.0 with font size 12 give
                        // /<font> 12 Tf 0.0 0.0 0.0 rg.
                        String DA = " ";
                        for (int color = 0; color < fgcColor.length; color++) {
                            DA += fgcColor[color] + " ";
                        }

                        // Text inputs without a bgc get no background entry. Checkbox, combo,
                        // radio and multiline fields fall back to white because their code below
                        // builds a PDColor from bgcColor unconditionally.
                        float[] bgcColor = null;
                        if (bgc.length() > 0) {
                            bgcColor = PDFShapeTextBoxInsertion.getRGBValue(bgc);
                        }

                        if ((bgcColor == null) && (fieldType.equals("checkbox") || fieldType.equals("selectbox") || fieldType.equals("radio") || fieldType.equals("multiline"))) {
                            bgcColor = new float[] {1, 1, 1};
                        }

                        defaultAppearance = "/" + fontNameStr.getName() + " " + fieldFontSize + " Tf" + DA + "rg";
                        LOGGER.log(Level.INFO, "appearence {0}", new Object[]{defaultAppearance});

                        // PDF joins partial names with periods to form fully qualified field
                        // names. Each period in a label is therefore replaced with a non-period
                        // character, so the label stays a single partial name.
                        if (fieldLabel != null && fieldLabel.contains(".")) {
                            fieldLabel = fieldLabel.replaceAll("[.]", "\u2024");
                        }

                        switch (fieldType) {
                            case "textinput": {
                                List<PDAnnotationWidget> widgets = new ArrayList<>();
                                PDTextField textField = new PDTextField(acroForm);

                                // A label that is already present, for example from an earlier
                                // page, reuses that field and appends new widgets to its list, so
                                // all copies share one value. If the label belongs to a field of
                                // another type, the cast throws and the field is skipped.
                                if (acroForm.getField(fieldLabel) != null) {
                                    textField = (PDTextField) acroForm.getField(fieldLabel);
                                    widgets = textField.getWidgets();
                                } else {
                                    textField.setPartialName(fieldLabel);
                                    textField.setDefaultAppearance(defaultAppearance);

                                    acroForm.getFields().add(textField);
                                }

                                String fieldValue = fieldValueArr.optString(0);
                                LOGGER.log(Level.INFO, "fieldValue {0}", new Object[]{fieldValue});

                                // One characteristics dictionary is shared by every widget this
                                // field gets on this page. Its background is set only when
                                // bgcColor exists, and its rotation is set to the page's /Rotate
                                // so that viewers turn the text with the page.
                                PDAppearanceCharacteristicsDictionary fieldCharacteristicsDictionary = new PDAppearanceCharacteristicsDictionary(new COSDictionary());

                                if (bgcColor != null) {
                                    fieldCharacteristicsDictionary.setBackground(new PDColor(bgcColor, PDDeviceRGB.INSTANCE));
                                }

                                for (int i = 0; i < fieldCount; i++) {
                                    JSONObject fieldRect = fieldRects.optJSONObject(i);

                                    // With a tab order list, the rank is the id's position in it,
                                    // or -1 if the id is absent. Without a list, the rank is the
                                    // order value stored by normalizeFillableFieldInfo. Example:
                                    // ids [a, b] and rectangle id b give rank 1.
                                    tabOrder.put(fieldRect.optString("id"), (fillableTabOrder != null) ? id.indexOf(fieldRect.optString("id")) : fieldRect.optInt("order"));
                                    // Rectangle values are scaled by 0.75 and then mapped for the
                                    // page rotation by getDimension. Example: left 80, top 120,
                                    // width 200 and height 24 give 60, 90, 150 and 18.
                                    float left = (float) (fieldRect.getInt("left") * 0.75);
                                    float width = (float) (fieldRect.getInt("width") * 0.75);
                                    float top = (float) (fieldRect.getInt("top") * 0.75);
                                    float height = (float) (fieldRect.getInt("height") * 0.75);

                                    int rotation = page.getRotation();
                                    JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);

                                    float x = dimension.optFloat("x");
                                    float y = dimension.optFloat("y");
                                    height = dimension.optFloat("height");
                                    width = dimension.optFloat("width");
                                    PDRectangle pdRect = new PDRectangle(x, y, width, height);
                                    PDAnnotationWidget widget = new PDAnnotationWidget();

                                     widget.setRectangle(pdRect);

                                    fieldCharacteristicsDictionary.setRotation(page.getRotation());
                                    widget.setAppearanceCharacteristics(fieldCharacteristicsDictionary);
                                    // setFieldVisibleProperty sets the widget's hidden, print and
                                    // no-view flags from the two booleans. setParent links the
                                    // widget to its field, and adding it to the page's annotations
                                    // makes it appear on that page.
                                    widget = setFieldVisibleProperty(widget, isHidden, isPrint);
                                    widget.setPage(page);
                                    widget.setParent(textField);
                                    page.getAnnotations().add(widget);

                                    pageWidgets.put(fieldRect.optString("id"), widget);
                                    widgets.add(widget);
                                }
                                textField.setReadOnly(readOnly);
                                textField.setRequired(mandatory);
                                // The merged list replaces the field's kids. It keeps widgets from
                                // earlier pages because it was read from the reused field.
                                textField.setWidgets(widgets);

                                // Blank or whitespace-only values are not set, so the field stays
                                // empty. setValue also builds the appearance from the appearance
                                // string; on an IOException the string is set again and the value
                                // is retried once, and a second failure reaches the field's catch.
                                if (fieldValue != null && fieldValue.length() > 0 && !fieldValue.isBlank()) {
                                    try {
                                        textField.setValue(fieldValue);
                                    } catch (IOException e) {
                                        textField.setDefaultAppearance(defaultAppearance);
                                        textField.setValue(fieldValue);
                                    }
                                }
                                LOGGER.log(Level.INFO, "PDF_FORM:: Text fields are processed for the page {0}", new Object[]{pgNo});
                                break;
                            }

                            case "checkbox": {
                                String fieldValue = fieldValueArr.optString(0);
                                // Only the exact string true checks the box;
                                // normalizeFillableFieldInfo writes true or false from the checked
                                // flag.
                                boolean checked = fieldValue.equals("true");

                                PDCheckBox checkboxField = new PDCheckBox(acroForm);
                                List<PDAnnotationWidget> widgets = new ArrayList<>();
                                if (acroForm.getField(fieldLabel) != null) {
                                    checkboxField = (PDCheckBox) acroForm.getField(fieldLabel);
                                    widgets = checkboxField.getWidgets();
                                } else {
                                    checkboxField.setPartialName(fieldLabel);
                                    acroForm.getFields().add(checkboxField);
                                }

                                // Shared by every widget of this checkbox field. It carries the
                                // border colour from fgc and the tick caption, and its background
                                // is reset to bgcColor for each widget, which is white when no bgc
                                // was given.
                                PDAppearanceCharacteristicsDictionary checkBoxAppearanceCharacteristicsDictionary = getCheckBoxAppearanceCharacteristics(fgcColor, bgcColor);

                                PDBorderStyleDictionary borderStyleDictionary = new PDBorderStyleDictionary();
                                borderStyleDictionary.setWidth(1);
                                borderStyleDictionary.setStyle("S");

                                for (int i = 0; i < fieldCount; i++) {
                                    JSONObject fieldRect = fieldRects.optJSONObject(i);

                                    tabOrder.put(fieldRect.optString("id"), (fillableTabOrder != null) ? id.indexOf(fieldRect.optString("id")) : fieldRect.optInt("order"));
                                    float left = (float) (fieldRect.getInt("left") * 0.75);
                                    float width = (float) (fieldRect.getInt("width") * 0.75);
                                    float top = (float) (fieldRect.getInt("top") * 0.75);
                                    float height = (float) (fieldRect.getInt("height") * 0.75);
                                   

                                    int rotation = page.getRotation();
                                     JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);                                    
                                    float x = dimension.optFloat("x");
                                    float y = dimension.optFloat("y");  
                                    height = dimension.optFloat("height");
                                    width = dimension.optFloat("width");
                                    PDRectangle pdRect = new PDRectangle(x, y, width, height);

                                    PDAnnotationWidget widget = new PDAnnotationWidget();

                                    widget.setRectangle(pdRect);
                                    checkBoxAppearanceCharacteristicsDictionary.setBackground(new PDColor(bgcColor, PDDeviceRGB.INSTANCE));
                                    widget.setAppearanceCharacteristics(checkBoxAppearanceCharacteristicsDictionary);
                                    widget.setBorderStyle(borderStyleDictionary);

                                    // Each widget gets its own Off and Yes appearance streams,
                                    // drawn at the widget's size. The streams read the widget's
                                    // rectangle, characteristics and border style, so those three
                                    // must be set before these calls.
                                    PDAppearanceDictionary ap = new PDAppearanceDictionary();
                                    widget.setAppearance(ap);
                                    PDAppearanceEntry normalAppearance = ap.getNormalAppearance();
                                    COSDictionary normalAppearanceDict = normalAppearance.getCOSObject();
                                    normalAppearanceDict.setItem(COSName.Off, createCheckBoxAppearanceStream(pdDocument, widget, false));
                                    normalAppearanceDict.setItem(COSName.YES, createCheckBoxAppearanceStream(pdDocument, widget, true));

                                    widget.setPage(page);
                                    widget.setParent(checkboxField);
                                    widget = setFieldVisibleProperty(widget , isHidden, isPrint);
                                    page.getAnnotations().add(widget);

                                    pageWidgets.put(fieldRect.optString("id"), widget);
                                    widgets.add(widget);
                                }

                                checkboxField.setWidgets(widgets);
                                checkboxField.setRequired(mandatory);
                                checkboxField.setReadOnly(readOnly);

                                // check() switches the field to the on state named by the Yes
                                // appearances created above, and unCheck() switches it to Off.
                                if (checked) {
                                    checkboxField.check();
                                } else {
                                    checkboxField.unCheck();
                                }

                                LOGGER.log(Level.INFO, "PDF_FORM:: Checkbox fields are processed for the page {0}", new Object[]{pgNo});

                                break;
                            }
                            case "selectbox": {
                                PDComboBox selectbox = new PDComboBox(acroForm);
                                List<PDAnnotationWidget> widgets = new ArrayList<>();

                                if (acroForm.getField(fieldLabel) != null) {
                                    selectbox = (PDComboBox) acroForm.getField(fieldLabel);
                                    widgets = selectbox.getWidgets();
                                } else {
                                    selectbox.setPartialName(fieldLabel);
                                    selectbox.setDefaultAppearance(defaultAppearance);

                                    acroForm.getFields().add(selectbox);
                                }

                                // Combo boxes are placed directly at left and pageHeight - top -
                                // height, without getDimension, so no rotation or crop offset is
                                // applied. Example: pageHeight 792, top 90 and height 18 give y
                                // 684.
                                PDAppearanceCharacteristicsDictionary fieldCharacteristicsDictionary = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
                                fieldCharacteristicsDictionary.setBackground(new PDColor(bgcColor, PDDeviceRGB.INSTANCE));

                                for (int i = 0; i < fieldCount; i++) {
                                    JSONObject fieldRect = fieldRects.optJSONObject(i);

                                    tabOrder.put(fieldRect.optString("id"), (fillableTabOrder != null) ? id.indexOf(fieldRect.optString("id")) : fieldRect.optInt("order"));
                                    float left = (float) (fieldRect.getInt("left") * 0.75);
                                    float width = (float) (fieldRect.getInt("width") * 0.75);
                                    float top = (float) (fieldRect.getInt("top") * 0.75);
                                    float height = (float) (fieldRect.getInt("height") * 0.75);
                                    PDRectangle pdRect = new PDRectangle(left, pageHeight - top - height, width, height);
                                    PDAnnotationWidget widget = new PDAnnotationWidget();

                                    widget.setRectangle(pdRect);
                                    widget.setAppearanceCharacteristics(fieldCharacteristicsDictionary);
                                    widget = setFieldVisibleProperty(widget , isHidden, isPrint);
                                    widget.setPage(page);
                                    widget.setParent(selectbox);
                                    page.getAnnotations().add(widget);

                                    pageWidgets.put(fieldRect.optString("id"), widget);
                                    widgets.add(widget);
                                }
                                selectbox.setWidgets(widgets);
                                ArrayList<String> list = new ArrayList<String>();
                                // Options keep the order of dropdown_list. Index -1, stored when
                                // no selectedIndex was given, selects the placeholder --Select--
                                // as both default and current value; any other index selects that
                                // option. Without a list, no options or value are set.
                                JSONArray opts = otherProps.optJSONArray("dropdown_list");
                                int defaultIdx = otherProps.optInt("dropdown_selected_idx");

                                if (opts != null) {
                                    for (Object optsObj : opts) {
                                        String item = (String) optsObj;
                                        list.add(item);
                                    }
                                    selectbox.setOptions(list);
                                    String val = "--Select--";
                                    val = (defaultIdx == -1) ? val : list.get(defaultIdx);
                                    selectbox.setDefaultValue(val);
                                    selectbox.setValue(val);
                                }

                                selectbox.setReadOnly(readOnly);
                                selectbox.setRequired(mandatory);

                                LOGGER.log(Level.INFO, "PDF_FORM:: SelectBox fields are processed for the page {0}", new Object[]{pgNo});

                                break;
                            }
                            case "multiline": {
                                // A multiline field is a PDTextField with the multiline flag and a
                                // maximum length from maxLen. As with textinput, a label that is
                                // already in the form reuses that field and adds widgets to it.
                                PDTextField textField = new PDTextField(acroForm);
                                textField.setPartialName(fieldLabel);
                                textField.setDefaultAppearance(defaultAppearance);
                                List<PDAnnotationWidget> widgets = new ArrayList<>();

                                String fieldValue = fieldValueArr.optString(0);

                                if (acroForm.getField(fieldLabel) != null) {
                                    textField = (PDTextField) acroForm.getField(fieldLabel);
                                    widgets = textField.getWidgets();
                                } else {
                                    textField.setPartialName(fieldLabel);
                                    textField.setDefaultAppearance(defaultAppearance);
                                    acroForm.getFields().add(textField);
                                }

                                for (int i = 0; i < fieldCount; i++) {
                                    JSONObject fieldRect = fieldRects.optJSONObject(i);

                                    tabOrder.put(fieldRect.optString("id"), (fillableTabOrder != null) ? id.indexOf(fieldRect.optString("id")) : fieldRect.optInt("order"));
                                    float left = (float) (fieldRect.getInt("left") * 0.75);
                                    float width = (float) (fieldRect.getInt("width") * 0.75);
                                    float top = (float) (fieldRect.getInt("top") * 0.75);
                                    float height = (float) (fieldRect.getInt("height") * 0.75);
                                    // Placed like combo boxes, from pageHeight without
                                    // getDimension. Each widget gets its own characteristics
                                    // dictionary holding the background colour, which is white
                                    // when no bgc was given.
                                    PDRectangle pdRect = new PDRectangle(left, pageHeight - top - height, width, height);
                                    PDAnnotationWidget widget = new PDAnnotationWidget();

                                    widget.setRectangle(pdRect);
                                    PDAppearanceCharacteristicsDictionary fieldCharacteristicsDictionary = new PDAppearanceCharacteristicsDictionary(new COSDictionary());

                                    fieldCharacteristicsDictionary.setBackground(new PDColor(bgcColor, PDDeviceRGB.INSTANCE));
                                    widget.setAppearanceCharacteristics(fieldCharacteristicsDictionary);
                                    widget = setFieldVisibleProperty(widget , isHidden, isPrint);
                                    widget.setPage(page);
                                    widget.setParent(textField);
                                    page.getAnnotations().add(widget);
                                    pageWidgets.put(fieldRect.optString("id"), widget);
                                    widgets.add(widget);
                                }

                                textField.setWidgets(widgets);
                                textField.setMultiline(true);
                                textField.setMaxLen(maxLen);
                                textField.setReadOnly(readOnly);
                                textField.setRequired(mandatory);
                                // The value is set even when it is empty. This comes after the
                                // multiline and maximum-length flags are set, so the appearance
                                // built by setValue already reflects them.
                                textField.setValue(fieldValue);

                                LOGGER.log(Level.INFO, "PDF_FORM:: Multiline fields are processed for the page {0}", new Object[]{pgNo});

                                break;
                            }
                            case "radio": {
                                // Radio fields are always created new and never looked up by
                                // label. normalizeFillableFieldInfo has already merged all
                                // rectangles of one label on a page into this entry.
                                PDRadioButton radioField = new PDRadioButton(acroForm);
                                radioField.setPartialName(fieldLabel);
                                List<PDAnnotationWidget> widgets = new ArrayList<>();

                                acroForm.getFields().add(radioField);

                                List<String> options = new ArrayList<>();
                                // Export values come from multi_field_selected_values, one per
                                // rectangle. Widget i uses options.get(i) as its on-state name and
                                // shows it when field_value i is true, otherwise Off. Example:
                                // values [yes, no] with field_value [false, true] turn the second
                                // button on.
                                for (int k = 0; k < multiFieldSelectedValue.length(); k++) {
                                    options.add(multiFieldSelectedValue.getString(k));
                                }
                                radioField.setExportValues(options);
                                
                                for (int i = 0; i < fieldCount; i++) {
                                    JSONObject fieldRect = fieldRects.optJSONObject(i);

                                    tabOrder.put(fieldRect.optString("id"), (fillableTabOrder != null) ? id.indexOf(fieldRect.optString("id")) : fieldRect.optInt("order"));
                                    float left = (float) (fieldRect.getInt("left") * 0.75);
                                    float width = (float) (fieldRect.getInt("width") * 0.75);
                                    float top = (float) (fieldRect.getInt("top") * 0.75);
                                    float height = (float) (fieldRect.getInt("height") * 0.75);
                                    PDRectangle pdRect = new PDRectangle(left, pageHeight - top - height, width, height);
                                    PDAnnotationWidget widget = new PDAnnotationWidget();
                                    widget.setRectangle(pdRect);

                                    PDAppearanceCharacteristicsDictionary radioAppearanceCharacteristicsDictionary = new PDAppearanceCharacteristicsDictionary(new COSDictionary());

                                    radioAppearanceCharacteristicsDictionary.setBorderColour(new PDColor(fgcColor, PDDeviceRGB.INSTANCE));
                                    radioAppearanceCharacteristicsDictionary.setBackground(new PDColor(bgcColor, PDDeviceRGB.INSTANCE));

                                    widget.setAppearanceCharacteristics(radioAppearanceCharacteristicsDictionary);

                                    // The border width of 2 is also the line width that
                                    // createRadioAppearanceStream reads through getLineWidth, so
                                    // the border style must be set before the appearance streams
                                    // are created.
                                    PDBorderStyleDictionary borderStyleDictionary = new PDBorderStyleDictionary();
                                    borderStyleDictionary.setWidth(2);
                                    borderStyleDictionary.setStyle("S");
                                    widget.setBorderStyle(borderStyleDictionary);

                                     // Create an appearance stream dictionary

                                    COSDictionary apNDict = new COSDictionary();
                                    apNDict.setItem(COSName.Off, createRadioAppearanceStream(pdDocument, widget, false));
                                    apNDict.setItem(options.get(i), createRadioAppearanceStream(pdDocument, widget, true));

                                    // Set it as the normal appearance of the widget
                                    PDAppearanceDictionary appearance = new PDAppearanceDictionary();
                                    PDAppearanceEntry appearanceNEntry = new PDAppearanceEntry(apNDict);
                                    appearance.setNormalAppearance(appearanceNEntry);
                                    widget.setAppearance(appearance);

                                    if (fieldValueArr.get(i).equals("true")) {
                                        widget.setAppearanceState(options.get(i));
                                    } else {
                                        widget.setAppearanceState("Off");
                                    }                          
                                    widget.setPage(page);
                                    widget.setParent(radioField);
                                    widget = setFieldVisibleProperty(widget , isHidden, isPrint);
                                    widgets.add(widget);
                                    page.getAnnotations().add(widget);
                                    pageWidgets.put(fieldRect.optString("id"), widget);
                                }

                                radioField.setWidgets(widgets);
                                radioField.setRequired(mandatory);
                                radioField.setReadOnly(readOnly);

                                LOGGER.log(Level.INFO, "PDF_FORM:: Radio fields are processed for the page {0}", new Object[]{pgNo});

                                break;
                                }
                        }
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "PDF_FORM:::: Exception while creating a field...", e);
                        continue;
                    }
                }
                // Pages whose fields all failed, or that held only images, have no tab entries and
                // keep their annotation list unchanged.
                if (tabOrder.size() > 0) {
                    List<PDAnnotation> orderedWidgets = new ArrayList<>();

                    // Sorts ids by rank into a LinkedHashMap so that iteration follows the rank.
                    // The sort is stable, but ties, such as several ids at -1, keep the HashMap's
                    // unspecified iteration order. The merge function never runs because the
                    // source keys are distinct.
                    Map<String, Integer> Tablist = tabOrder
                    .entrySet()
                    .stream()
                    .sorted((i1, i2) -> i1.getValue().compareTo(i2.getValue()))
                    .collect(
                        Collectors.toMap(
                            Map.Entry::getKey,
                            Map.Entry::getValue,
                            (e1, e2) -> e1,
                            LinkedHashMap::new
                        )
                    );

                    for (PDAnnotation annotation : page.getAnnotations()) {
                        if (!pageWidgets.containsValue(annotation)) {
                            orderedWidgets.add(annotation);
                        }
                    }
                    for (Map.Entry<String, Integer> order : Tablist.entrySet()) {
                        // A field that failed after its tab order entry has no widget.
                        PDAnnotationWidget widget = pageWidgets.get(order.getKey());
                        if (widget != null) {
                            orderedWidgets.add(widget);
                        }
                    }

                    LOGGER.log(Level.INFO, "tabOrder {0}", new Object[]{tabOrder.toString()});
                    LOGGER.log(Level.INFO, "Tablist {0}", new Object[]{Tablist.toString()});

                    // Replaces the page's whole annotation list with the widgets created in this
                    // pass, in tab order, which sets the order in which viewers step through the
                    // fields. Annotations already on the page that are not one of these widgets
                    // are kept ahead of them. Images are not affected because they are drawn into
                    // the page content, not added as annotations.
                    page.setAnnotations(orderedWidgets);
                }
            }
            // Asks PDFBox to rebuild the appearances of the form's fields once every page is done
            // and all values and appearance strings are final.
            acroForm.refreshAppearances(); 
            return pdDocument;
        } catch (Exception e) {
            // Any failure outside the per-field catches, such as an unreadable JSON file, a
            // missing default font or a bad page key, returns null. The String overload turns that
            // null into an IOException.
            LOGGER.log(Level.WARNING, "Exception while creating pdf forms...", e);
            return null;
        } finally {
            // Each stream is closed separately, so a failure to close one still lets the other be
            // closed.
            if(fontInputStream!=null){
                try {
                    fontInputStream.close();
                }catch (IOException e){
                    LOGGER.log(Level.WARNING,"Exception while closing font input stream",e);
                }
            }
            if(defaultFontInputStream!=null){
                try {
                    defaultFontInputStream.close();
                }catch (IOException e){
                    LOGGER.log(Level.WARNING,"Exception while closing default font input stream",e);
                }
            }
        }
    }

    /**
     * Resolves name inside mediaFolder and returns null when the normalized result falls outside
     * the folder. Example: folder /d/media and name a.png give /d/media/a.png, while ../x.png
     * normalizes to /d/x.png and gives null. The file may still not exist, so callers check that.
     */
    private static File getMediaFile(String mediaFolder, String name) {
        Path base = Paths.get(mediaFolder).toAbsolutePath().normalize();
        Path resolved = base.resolve(name).normalize();
        return resolved.startsWith(base) ? resolved.toFile() : null;
    }

    /**
     * Maps the two flags onto widget flags. Hidden and not printed sets Hidden. Shown and not
     * printed clears Printed. Hidden and printed sets Printed and NoView, so the widget prints but
     * is not shown on screen. Shown and printed sets Printed. The same widget is changed and
     * returned.
     */
    private static PDAnnotationWidget setFieldVisibleProperty(PDAnnotationWidget widget,boolean isHidden, boolean isPrint){
        if(isHidden && !isPrint){
            widget.setHidden(true);
        }else if(!isHidden && !isPrint){
            widget.setPrinted(false);
        }else if(isHidden && isPrint){
            widget.setPrinted(true);
            widget.setNoView(true);
        }else{
            widget.setPrinted(true);
        }
        return widget;
    }
    /**
     * @description Extracts field information from the JSON Object and also optimize the
     * field name.
     * @param fillableInfoJSONFilePath fillable form fields information(JSON File)
     * @return normalizedFillableFieldInfo
     * @throws Exception
     */
    private static JSONObject normalizeFillableFieldInfo(String fillableInfoJSONFilePath) throws Exception {

        // Reads the whole file with the platform default charset and builds a page-number-keyed
        // object of merged fields. Example: key Page2 becomes 2, and two textinput rects labelled
        // Name on that page become one Name entry with field_count 2 and two field_rect items.
        String fillableFieldInfoStr = new String(Files.readAllBytes(Paths.get(fillableInfoJSONFilePath)));
        JSONObject fillableFieldInfoJSON = new JSONObject(fillableFieldInfoStr);
        JSONObject normalizedFillableFieldInfo = new JSONObject();

        if (fillableFieldInfoJSON == null || fillableFieldInfoJSON.length() == 0) {
            return normalizedFillableFieldInfo;
        }
        JSONArray keys = fillableFieldInfoJSON.names();
        for (Object obj : keys) {

            String pageStr = (String) obj;
            String pgIdx = pageStr.replace("Page", "");
            JSONObject pageInfoJSON = fillableFieldInfoJSON.optJSONObject(pageStr);
            // Both sizes default to 0 when missing, and isRectInsidePage then rejects every
            // rectangle of positive width or height on that page.
            float pageHeight = pageInfoJSON.optFloat("pageHeight", 0);
            float pageWidth = pageInfoJSON.optFloat("pageWidth", 0);
            JSONArray pageFillableFieldInfo = pageInfoJSON.optJSONArray("rects");
            JSONObject normalizedpageFillableFieldInfo = new JSONObject();

            // Keep one field per style id: the one with the smallest top.
            Map<String, JSONObject> idToField = new HashMap<>();

            for (int i = 0; i < pageFillableFieldInfo.length(); i++) {
                JSONObject field = pageFillableFieldInfo.optJSONObject(i);

                if (field == null) continue;

                JSONObject style = field.optJSONObject("style");
                JSONObject rect = field.optJSONObject("rect");

                if (style == null || rect == null) continue;

                String id = style.optString("id");
                // A missing top counts as Integer.MAX_VALUE, so any entry that has a top replaces
                // it. On equal tops the entry seen first stays. Example: two entries with id x and
                // tops 300 and 120 keep the second.
                float top = rect.optInt("top", Integer.MAX_VALUE);

                if (!idToField.containsKey(id)) {
                    idToField.put(id, field);
                } else {
                    JSONObject existing = idToField.get(id);
                    float existingTop = existing.optJSONObject("rect").optInt("top", Integer.MAX_VALUE);
                    if (top < existingTop) {
                        idToField.put(id, field);
                    }
                }
            }

            // Rebuilt from HashMap values, so the fields follow hash iteration order rather than
            // input order. The index i below becomes each rect's fallback tab rank, so that rank
            // follows the same order.
            pageFillableFieldInfo = new JSONArray();

            for (JSONObject val : idToField.values()) {
                pageFillableFieldInfo.put(val);
            }

            for (int i = 0; i < pageFillableFieldInfo.length(); i++) {
                try {
                    JSONObject fieldInfo = new JSONObject();

                    JSONObject fillablefieldInfo = pageFillableFieldInfo.optJSONObject(i);
                    JSONObject fillablefieldStyle = fillablefieldInfo.optJSONObject("style");
                    JSONObject fillablefieldContentFormat = fillablefieldInfo.optJSONObject("fieldContentFormat");
                    // A field that lacks fieldContentFormat or ffInfo throws below and is dropped
                    // by the catch at the end of this loop.
                    JSONObject ffInfo = fillablefieldStyle.optJSONObject("ffInfo");

                    LOGGER.log(Level.INFO, "ffInfo {0}", new Object[]{ffInfo});
                    String fieldId = fillablefieldStyle.optString("id");
                    String fieldLabel = fillablefieldStyle.optString("name");
                    String fieldType = fillablefieldStyle.optString("ffType", "");
                    String subType = ffInfo.optString("subType");

                    // Image, signature and initial fields are kept only when
                    // floating_obj_info.json sits beside the field file. Each gets its own
                    // "image_" key, so none replaces another.
                    if (subType.equals("image") || subType.equals("signature") || subType.equals("initial")) {
                        if (new File(new File(fillableInfoJSONFilePath).getParentFile() + "/floating_obj_info.json").exists()) {
                            fieldInfo.put("src", fillablefieldStyle.optString("src"));
                            fieldInfo.put("style", fillablefieldStyle);
                            normalizedpageFillableFieldInfo.put("image_" + UUID.randomUUID().toString(), fieldInfo);
                        } else {
                            LOGGER.log(Level.INFO, "PDF_FORM:::: {0} fillable field present in the document...", new Object[]{subType});
                        }
                        continue;
                    }

                    // A multiline subtype overrides the field type and takes its label from
                    // ffInfo.name instead of the style name.
                    if (subType.equals("multiline")) {
                        fieldType = "multiline";
                        fieldLabel = ffInfo.optString("name");
                    }

                    // With an empty fieldContentFormat the defaults are black text, no background,
                    // size 12 and Roboto. A non-empty format replaces family and size outright,
                    // with empty strings if they are absent. bgc and fgc keep their defaults when
                    // missing, and transparent becomes no background.
                    String fgcColor = "rgb(0,0,0)";
                    String bgcColor = "";
                    String fontSize = "12";
                    String fontFamily = "Roboto";

                    if (fillablefieldContentFormat.length() != 0) {
                        fontFamily = fillablefieldContentFormat.optString("ff");
                        fontSize = fillablefieldContentFormat.optString("size");
                        bgcColor = fillablefieldContentFormat.optString("bgc", bgcColor);
                        fgcColor = fillablefieldContentFormat.optString("fgc", fgcColor);
                        bgcColor = bgcColor.equals("transparent") ? "" : bgcColor;
                    }

                    int fieldCount = 1;
                    JSONArray fieldValueArr = new JSONArray();
                    JSONArray fieldRectArr = new JSONArray();
                    JSONArray multiFieldSelectedValueArr = new JSONArray();
                    JSONObject otherFieldProps = new JSONObject();

                    // A label seen earlier on the page reuses its JSONArray objects, so this rect,
                    // value and selected value are appended to the same arrays and field_count
                    // grows by one. The entry itself is replaced further down with this field's
                    // colours and font, so the last merged rect decides the styling.
                    if (normalizedpageFillableFieldInfo.has(fieldLabel)) {
                        JSONObject fillableFieldInfo = normalizedpageFillableFieldInfo.optJSONObject(fieldLabel);
                        fieldValueArr = fillableFieldInfo.optJSONArray("field_value");
                        fieldRectArr = fillableFieldInfo.optJSONArray("field_rect");
                        fieldCount = fillableFieldInfo.optInt("field_count");
                        fieldCount++;
                        if (fillableFieldInfo.has("other_props")) {
                            otherFieldProps = fillableFieldInfo.optJSONObject("other_props");
                            if (otherFieldProps.has("multi_field_selected_values")) {
                                multiFieldSelectedValueArr = otherFieldProps.optJSONArray("multi_field_selected_values");
                            }
                        }
                    }

                    String fieldValue = fillablefieldInfo.optString("value");

                    // Checkbox, radio and multiplechoice values become the strings true or false
                    // from ffInfo.checked. Other types keep the element's value text.
                    if (fieldType.equals("checkbox")) {
                        fieldValue = ffInfo.optBoolean("checked") ? "true" : "false";
                    } else if (fieldType.equals("multiplechoice") || fieldType.equals("radio")) {
                        fieldValue = ffInfo.optBoolean("checked") ? "true" : "false";
                        String fieldSelectedVal = ffInfo.optString("value");
                        // Example: label Fruit with option value Apple becomes Fruit_Apple. Radio
                        // keeps the bare label, so all its options merge into one entry.
                        if (fieldType.equals("multiplechoice")) {
                            fieldLabel = fieldLabel + "_" + fieldSelectedVal; // In multiplechoice, one fieldLabel has multiple values;
                        }
                        multiFieldSelectedValueArr.put(fieldSelectedVal); // In multiplechoice, one field has multiple signer values;
                    } else if (fieldType.equals("selectbox")) {
                        // selectedIndex defaults to -1 when absent, and generatePDFForm turns -1
                        // into the --Select-- placeholder.
                        JSONArray dropdownList = ffInfo.optJSONArray("list");
                        int selectedIdx = ffInfo.optInt("selectedIndex", -1);
                        otherFieldProps.put("dropdown_list", dropdownList);
                        otherFieldProps.put("dropdown_selected_idx", selectedIdx);
                    }

                    // mandatory and disabled come from the style, while maxLength, hidden and
                    // print come from ffInfo. On a merged label these overwrite the same keys, so
                    // the last rect's settings win.
                    boolean mandatory = fillablefieldStyle.optBoolean("mandatory", false);
                    int maxLen = ffInfo.optInt("maxLength");
                    boolean isReadOnly = fillablefieldStyle.optBoolean("disabled", false);
                    boolean isHidden = ffInfo.optBoolean("hidden", false);
                    boolean isPrint = ffInfo.optBoolean("print", true);

                    otherFieldProps.put("mandatory", mandatory);
                    otherFieldProps.put("maxLen", maxLen);
                    otherFieldProps.put("read_only", isReadOnly);
                    otherFieldProps.put("multi_field_selected_values", multiFieldSelectedValueArr);
                    otherFieldProps.put("hidden", isHidden);
                    otherFieldProps.put("print", isPrint);
                    fieldValueArr.put(fieldValue);

                    JSONObject fieldRect = fillablefieldInfo.optJSONObject("rect");
                    // The inside-page check compares the unscaled rect with the unscaled page size
                    // from the same JSON. Example: left 10 and width 100 on a pageWidth of 100
                    // give right 110, and the rect is not added.
                    float left = fieldRect.getInt("left");
                    float width = fieldRect.getInt("width");
                    float height = fieldRect.getInt("height");
                    float top = fieldRect.getInt("top");

                    if (isRectInsidePage(left, top, width, height, pageWidth, pageHeight)) {
                        // The style id and the loop index are written into the rect.
                        // generatePDFForm keys widgets and tab ranks by id, and uses order as the
                        // rank when no tab order list is given.
                        fieldRect.put("id", fieldId);
                        fieldRect.put("order", i);

                        fieldRectArr.put(fieldRect);

                        fieldInfo.put("bgc", bgcColor);
                        fieldInfo.put("fgc", fgcColor);
                        fieldInfo.put("font_size", fontSize);
                        fieldInfo.put("font_family", fontFamily);
                        fieldInfo.put("field_type", fieldType);
                        fieldInfo.put("field_count", fieldCount);
                        fieldInfo.put("field_value", fieldValueArr);
                        fieldInfo.put("field_rect", fieldRectArr);
                        fieldInfo.put("other_props", otherFieldProps);

                        // An empty label gets a generated name from CommonUtils so the entry can
                        // still be stored.
                        if (fieldLabel == null || fieldLabel.equals("")) {
                            fieldLabel = CommonUtils.generateRandomString();
                        }
                        normalizedpageFillableFieldInfo.put(fieldLabel, fieldInfo);
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.INFO, "PDF_FORM::: Exception while processing writer fillable field information, so field is not added", e);
                }
            }
            // Each page object is stored under its number without the Page prefix, even when every
            // field was dropped. In that case generatePDFForm logs and skips the page.
            normalizedFillableFieldInfo.put(pgIdx, normalizedpageFillableFieldInfo);
        }

        return normalizedFillableFieldInfo;
    }

    /**
     * Characteristics for checkbox widgets: the border colour from fgc, an optional background and
     * caption 4, which createCheckBoxAppearanceStream reads when it chooses what to draw.
     */
    private static PDAppearanceCharacteristicsDictionary getCheckBoxAppearanceCharacteristics(float[] fgcColor, float[] bgcColor) {
        PDAppearanceCharacteristicsDictionary appearanceCharacteristics = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
        appearanceCharacteristics.setBorderColour(new PDColor(fgcColor, PDDeviceRGB.INSTANCE));
        if (bgcColor != null) {
            appearanceCharacteristics.setBackground(new PDColor(bgcColor, PDDeviceRGB.INSTANCE));
        }
        appearanceCharacteristics.setNormalCaption("4"); // 4 - tick, 8 - cross symbol
        return appearanceCharacteristics;
    }

    /**
     * Draws one state of a checkbox widget into a form XObject sized to the widget rectangle at
     * the origin. Both states first fill the background and then stroke the border inset by half
     * the line width, so the stroke stays inside the box. Example: a 20 by 20 box with width 1
     * strokes the rect at 0.5, 0.5 sized 19 by 19.
     */
    private static PDAppearanceStream createCheckBoxAppearanceStream(PDDocument document, PDAnnotationWidget widget, boolean on) throws IOException {

        PDRectangle rect = widget.getRectangle();
        PDAppearanceStream yesAP = new PDAppearanceStream(document);
        yesAP.setBBox(new PDRectangle(rect.getWidth(), rect.getHeight()));
        yesAP.setResources(new PDResources());

        PDPageContentStream yesAPCS = new PDPageContentStream(document, yesAP);

        PDAppearanceCharacteristicsDictionary appearanceCharacteristics = widget.getAppearanceCharacteristics();
        PDColor backgroundColor = appearanceCharacteristics.getBackground();
        PDColor borderColor = appearanceCharacteristics.getBorderColour();
        float lineWidth = getLineWidth(widget);

        yesAPCS.setLineWidth(lineWidth);
        yesAPCS.setNonStrokingColor(backgroundColor);
        yesAPCS.addRect(0, 0, rect.getWidth(), rect.getHeight());
        yesAPCS.fill();

        yesAPCS.setStrokingColor(borderColor);
        yesAPCS.addRect(lineWidth / 2, lineWidth / 2, rect.getWidth() - lineWidth, rect.getHeight() - lineWidth);
        yesAPCS.stroke();

        // The off state paints over that with a light fill of 230, 230, 240 and a black border 2.5
        // wide inset by 1.25, then returns. The background and border drawn above therefore do not
        // show.
        if (!on) {
            yesAPCS.setNonStrokingColor(new Color(230, 230, 240));
            yesAPCS.addRect(0, 0, rect.getWidth(), rect.getHeight());
            yesAPCS.fill();
            float borderWidth = 2.5f;
            yesAPCS.setStrokingColor(Color.BLACK);
            yesAPCS.setLineWidth(borderWidth);
            float shift = borderWidth / 2;
            yesAPCS.addRect(shift, shift, rect.getWidth() - borderWidth, rect.getHeight() - borderWidth);
            yesAPCS.stroke();
            yesAPCS.close();
            return yesAP;
        }

        // The on state clips to the area inside the border. It then draws a cross from corner to
        // corner inset by twice the line width when the caption is 8, or otherwise the tick
        // character in DejaVu Sans at 12 points, at a quarter of the width and 15% of the height.
        // Example for 20 by 20 with width 1: clip from 1,1 to 19,19, cross from (2,18) to (18,2).
        yesAPCS.addRect(lineWidth, lineWidth, rect.getWidth() - lineWidth * 2, rect.getHeight() - lineWidth * 2);
        yesAPCS.clip();

        String normalCaption = appearanceCharacteristics.getNormalCaption();
        if (normalCaption == null) {
            normalCaption = "4"; // Default to tick symbol
        }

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
            // The font is also put into the AcroForm default resources under DejaVuSans, which
            // requires those resources to exist; generatePDFForm sets them before any field type
            // is handled. The 12-point size does not scale with the widget.
            PDFont font = PDFShapeTextBoxInsertion.loadLocalFontFilePath(document, WebFontsUtil.getWebFont("DejaVu Sans"));
            document.getDocumentCatalog().getAcroForm().getDefaultResources().put(COSName.getPDFName("DejaVuSans"), font);
            yesAPCS.setFont(font, 12);
            yesAPCS.newLineAtOffset(rect.getWidth() * 0.25f, rect.getHeight() * 0.15f);
            yesAPCS.showText("\u2714");
            yesAPCS.endText();
        }

        yesAPCS.close();

        return yesAP;
    }

    /**
     * Draws a radio widget state: a background circle of radius min(w, h)/2, a border circle
     * shrunk by half the line width and, for the on state only, a black dot of radius (r -
     * lineWidth)/2. Example for 20 by 14 with width 2: radius 7, border radius 6 and dot radius
     * 2.5, all centred at (10, 7).
     */
    private static PDAppearanceStream createRadioAppearanceStream(PDDocument document, PDAnnotationWidget widget, boolean on)throws IOException {

        PDRectangle rect = widget.getRectangle();
        PDAppearanceStream onAP = new PDAppearanceStream(document);
        onAP.setBBox(new PDRectangle(rect.getWidth(), rect.getHeight()));

        PDPageContentStream onAPCS = new PDPageContentStream(document, onAP);

        PDAppearanceCharacteristicsDictionary appearanceCharacteristics = widget.getAppearanceCharacteristics();
        PDColor backgroundColor = appearanceCharacteristics.getBackground();
        PDColor borderColor = appearanceCharacteristics.getBorderColour();
        float lineWidth = getLineWidth(widget);

        onAPCS.setLineWidth(lineWidth);
        onAPCS.setNonStrokingColor(backgroundColor);

        float radius = Math.min(rect.getWidth() / 2, rect.getHeight() / 2);
        drawCircle(onAPCS, rect.getWidth() / 2, rect.getHeight() / 2, radius);
        onAPCS.fill();

        onAPCS.setStrokingColor(borderColor);
        drawCircle(onAPCS, rect.getWidth() / 2, rect.getHeight() / 2, radius - lineWidth / 2);
        onAPCS.stroke();

        if (on) {
            onAPCS.setNonStrokingColor(0f);
            drawCircle(onAPCS, rect.getWidth() / 2, rect.getHeight() / 2, (radius - lineWidth) / 2);
            onAPCS.fill();
        }

        onAPCS.close();

        return onAP;
    }

    /**
     * Border width from the widget's border style, or 1 when none is set. Both appearance builders
     * use it for the stroke width and the insets.
     */
    private static float getLineWidth(PDAnnotationWidget widget) {
        PDBorderStyleDictionary bs = widget.getBorderStyle();
        if (bs != null) {
            return bs.getWidth();
        } else {
            return 1f;
        }
    }

    /**
     * True when the box lies fully within 0 to pageWidth and 0 to pageHeight, edges included, with
     * top measured downwards. Example: left 0 and width 612 on pageWidth 612 pass; left -1 fails.
     */
    public static boolean isRectInsidePage(double left, double top, double width, double height, double pageWidth, double pageHeight) {
        double right = left + width;
        double bottom = top + height;

        return left >= 0 && top >= 0 && right <= pageWidth && bottom <= pageHeight;
    }

    /**
     * Approximates a circle with four cubic Bezier curves that start at the top and pass through
     * the right, bottom and left points. 0.551784 times the radius is the control-point distance
     * commonly used to make each quarter close to a circular arc. The caller fills or strokes the
     * closed path.
     */
    private static void drawCircle(PDPageContentStream cs, float x, float y, float r) throws IOException {
        float magic = r * 0.551784f;
        cs.moveTo(x, y + r);
        cs.curveTo(x + magic, y + r, x + r, y + magic, x + r, y);
        cs.curveTo(x + r, y - magic, x + magic, y - r, x, y - r);
        cs.curveTo(x - magic, y - r, x - r, y - magic, x - r, y);
        cs.curveTo(x - r, y + magic, x - magic, y + r, x, y + r);
        cs.closePath();
    }

    /**
     * Creates an empty field of the class that matches the type. textinput and multiline both give
     * a plain PDTextField, and any other type returns null. generatePDFFormForSign positions the
     * first entry of the new field's getWidgets.
     */
    private static PDField createPDField(
            PDAcroForm form,
            String fieldType)
    {   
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
     * Sets or clears the values of an existing form by partial name. With resetFieldValues every
     * field gets the empty string; otherwise only labels present in fieldValues change. Returns
     * null for a null document, or for a null map when not resetting. Otherwise it returns the
     * same document, unchanged if it is encrypted or has no AcroForm, and an exception stops the
     * pass but keeps changes already made.
     */
    public static PDDocument fillPDFFormWithWriterValues(PDDocument document, JSONObject fieldValues, boolean resetFieldValues) {

        try {
            if (document == null) {
                return null;
            }
            if (resetFieldValues == false && fieldValues == null) {
                return null;
            }

            if (!document.isEncrypted()) {
                PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();

                if (acroForm != null) {
                    PDFieldTree fieldTree = acroForm.getFieldTree();
                    Iterator<PDField> fieldIterator = fieldTree.iterator();

                    while (fieldIterator.hasNext()) {
                        PDField field = fieldIterator.next();
                        String fieldLabel = field.getPartialName();
                        String fieldType = field.getFieldType();

                        if (fieldLabel == null) {
                            continue;
                        }

                        String value = "";

                        if (resetFieldValues == false) {
                            // A field missing from fieldValues is skipped.
                            value = fieldValues.has(fieldLabel) ? fieldValues.optString(fieldLabel) : null;

                            if (value == null) {
                                continue;
                            }
                        }
                        switch (fieldType) {
                            // A value among the options becomes the default and current value; any
                            // other value clears the default.
                            case "Ch": {
                                PDChoice selectBox = (PDChoice) field;
                                List<String> options = selectBox.getOptions();

                                if (options.contains(value)) {
                                    selectBox.setDefaultValue(value);
                                    selectBox.setValue(value);
                                } else {
                                    // When the value is not among the options, as the empty reset
                                    // value may not be, the default is removed and the current
                                    // value is left as it was.
                                    selectBox.setDefaultValue(null);
                                }

                                break;
                            }

                            // Radio groups are also Btn fields but are left alone. A checkbox is
                            // checked only on the exact string true and unchecked for anything
                            // else, including the empty reset value.
                            case "Btn": {
                                if (!(field instanceof PDCheckBox)) {
                                    break;
                                }
                                PDCheckBox checkBox = (PDCheckBox) field;

                                boolean check = "true".equals(value);

                                if (check) {
                                    checkBox.check();
                                } else {
                                    checkBox.unCheck();
                                }

                                break;
                            }

                            // Text fields take the value as it is, so reset mode clears them to
                            // the empty string.
                            case "Tx": {
                                PDTextField textField = (PDTextField) field;
                                textField.setValue(value);

                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while creating pdf forms...", e);
        }

        return document;
    }

    /**
     * @description This funciton is used to create Form Field and the Form Field
     * creation and styling is done here
     * @param pdDocument PDDocument
     * @param signerInfoJSONFilePath String - form information stored in this
     * JSON file
     * @param bean ConversionBean
     * @return Updated pdDocument
     * @throws Exception
     */

    public static PDDocument generatePDFFormForSign(PDDocument pdDocument, String signerInfoJSONFilePath, ConversionBean bean) throws Exception {

        // Adds one AcroForm field per sign box in the JSON and returns the same document. A
        // missing file, an empty or {} JSON, or any exception returns the document with whatever
        // was added so far. No values are set on the new fields, and NeedAppearances is set at the
        // end so viewers build their appearances.
        if (new File(signerInfoJSONFilePath).exists() == false) {
            return pdDocument;
        }

        try {

            String rects = getBoxes(signerInfoJSONFilePath);
            if (rects == null || rects.trim().equals("") || new JSONObject(rects).length() < 1) {
                return pdDocument;
            }
            JSONObject signerFieldsRect = new JSONObject(rects);
            int pgCount = pdDocument.getNumberOfPages();
            JSONArray keys = signerFieldsRect.names();
            PDAcroForm form = pdDocument.getDocumentCatalog().getAcroForm();

            if (form == null) {
                form = new PDAcroForm(pdDocument);
                pdDocument.getDocumentCatalog().setAcroForm(form);
            }

            for (Object obj : keys) {

                String key = (String) obj;
                // Keys look like Page3 and are 1-based; pages beyond the document's page count are
                // logged and skipped.
                JSONArray boxes = signerFieldsRect.optJSONObject(key).optJSONArray("rects");
                String pgIdx = key.replace("Page", "");

                if (Integer.parseInt(pgIdx) > pgCount) {
                    LOGGER.log(Level.WARNING, "Exception page number exceeds the number of pages in PDF file..");
                    continue;
                }

                int curPgNo = Integer.parseInt(pgIdx) - 1;

                PDPage page = pdDocument.getPage(curPgNo);

                // The page size comes from the JSON, scaled by 0.75 like the boxes, not from the
                // PDF. It bounds the inside-page check and serves as pageHeight for getDimension.
                float pageHeight = (float) (Float.parseFloat(signerFieldsRect.optJSONObject(key).optString("pageHeight", "0")) * 0.75);
                float pageWidth = (float) (Float.parseFloat(signerFieldsRect.optJSONObject(key).optString("pageWidth", "0")) * 0.75);

                WebFont defaultWebFont = WebFontsUtil.getWebFont("Roboto");
                String defaultFontURL = defaultWebFont.getFontPath("400");
                // Roboto is loaded from file once per page and is used when loadLocalFontFilePath
                // returns null.
                PDFont defaultFont = PDType0Font.load(pdDocument, new File(defaultFontURL));

                WebFont webFont = null;
                int len = boxes.length();

                // All widgets on a page share one white-background characteristics dictionary, so
                // the rotation set for each widget is the same page rotation.
                PDAppearanceCharacteristicsDictionary fieldAppearance = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
                PDAppearanceCharacteristicsDictionary textBoxAppearance = new PDAppearanceCharacteristicsDictionary(new COSDictionary());
                textBoxAppearance.setBackground(new PDColor(new float[]{1, 1, 1}, PDDeviceRGB.INSTANCE));

                String defaultAppearance = "/Helv 10 Tf 0 0 0 rg";

                for (int i = 0; i < len; i++) {
                    fieldAppearance = textBoxAppearance;

                    JSONObject box = boxes.optJSONObject(i);

                    JSONObject rect = box.optJSONObject("rect");
                    JSONObject style = box.optJSONObject("style");
                    JSONObject fieldContentFormat = box.optJSONObject("fieldContentFormat");

                    if (style == null) {
                        continue;
                    }

                    JSONObject sfInfo = style.optJSONObject("sfInfo");
                    String fieldType = sfInfo.optString("sfType", "");
                    boolean isMandatory = sfInfo.optBoolean("mandatory", false);
                    String name = style.optString("name");
                    String value = box.optString("value");
                    String recipient = sfInfo.optString("recipient");

                    // Braces are stripped first. When the text has four or more colon-separated
                    // parts, the colon before (props is dropped. Example: name n and
                    // Textfield:r1:n:(props x) give Textfield:r1:n(props x).
                    value = value.replaceAll("\\{\\{", "").replaceAll("\\}\\}", "");
                    if (value.split(":").length >= 4) {
                        value = value.replace(name + ":(props", name + "(props");
                    }

                    // When the text does not mention the recipient, a new tag Type:recipient:name
                    // is built. Type is capitalized, renamed for textbox, date, jobTitle and
                    // fullName, and wrapped in parentheses for radio. Example: type email,
                    // recipient r1, name mail and mandatory give Email:r1:mail*. With an empty
                    // name the trailing colon is removed, giving Email:r1*.
                    if (value.contains(recipient) == false) {
                        String fieldTypeStr = fieldType.substring(0, 1).toUpperCase() + fieldType.substring(1, fieldType.length());
                        if (fieldType.equals("textbox")) {
                            fieldTypeStr = "Textfield";
                        } else if (fieldType.equals("date")) {
                            fieldTypeStr = "Signdate";
                        } else if (fieldType.equals("jobTitle")) {
                            fieldTypeStr = "Jobtitle";
                        } else if (fieldType.equals("fullName")) {
                            fieldTypeStr = "Fullname";
                        }

                        String fieldTypeString = fieldType.equals("radio") ? "(" + fieldTypeStr + ")" : fieldTypeStr;
                        String newvalue = fieldTypeString + ":" + recipient + ":" + name;

                        // dateformat and options values are copied from the old text between the
                        // quotes that follow dateformat= or options=. Example: dateformat="dd/MM"
                        // appends (dateformat="dd/MM").
                        if (value.contains("dateformat=")) {
                            String dateformat = value.split("dateformat=\"")[1];
                            dateformat = dateformat.split("\"")[0];
                            newvalue = newvalue = newvalue + "(dateformat=\"" + dateformat + "\")";
                        }

                        if (value.contains("options=")) {
                            String options = value.split("options=\"")[1];
                            options = options.split("\"")[0];
                            newvalue = newvalue = newvalue + "(options=\"" + options + "\")";
                        }

                        if (newvalue.charAt(newvalue.length() - 1) == ':') {
                            newvalue = newvalue.substring(0, newvalue.length() - 1);
                        }

                        newvalue = newvalue + (isMandatory ? "*" : "");
                        value = newvalue;
                    }

                    String fontName = null;
                    if (fieldContentFormat != null) {
                        // addFontToTags appends the font, size and colour to text-like tags, and
                        // the family is then looked up as a web font. A box without
                        // fieldContentFormat keeps the web font found for the previous box on the
                        // page, or Roboto if there is none.
                        value = addFontToTags(style, fieldContentFormat, value);

                        fontName = fieldContentFormat.optString("ff");
                        fieldContentFormat.optString("size", "12");
                        webFont = WebFontsUtil.getWebFont(fontName);

                        if (webFont == null) {
                            LOGGER.log(Level.INFO, "WebFont is null while fieldContentFormat is present--fontName {0}", new Object[]{fontName} );
                        }
                    }

                    if (webFont == null) {
                        webFont = defaultWebFont;
                    }

                    PDFont font = PDFShapeTextBoxInsertion.loadLocalFontFilePath(pdDocument, webFont);

                    if (font == null) {
                        font = defaultFont;
                    }

                    // Each box adds its font to the form's default resources and rebuilds the
                    // appearance string at 12 points in black from the font's name.
                    PDResources resources = form.getDefaultResources() != null ? form.getDefaultResources() : new PDResources();
                    resources.add(font);
                    defaultAppearance = "/" + font.getName() + " 12 Tf 0 0 0 rg";

                    LOGGER.log(Level.INFO, "appearence {0}",  new Object[]{defaultAppearance});

                    form.setDefaultResources(resources);
                    int signService = bean.getConversionDataBean().getSignService();

                    // Only sign service 2 keeps radio and checkbox boxes as they are; every other
                    // box becomes a text input. For services other than 1 the field name text
                    // comes from PDFSignerFieldConversionUtil.convertTextTag, with braces removed
                    // and periods replaced by a non-period character. For service 1, periods
                    // become {%2E}.
                    if (signService != 2 || (fieldType.equals("radio") == false && fieldType.equals("checkbox") == false)) {
                        fieldType = "textinput";
                    }

                    if (signService != 1) {
                        value = PDFSignerFieldConversionUtil.convertTextTag(sfInfo, signService);
                        value = value.replaceAll("[{}]", "").replaceAll("[.]", "\u2024");
                    } else {
                        value = value.replaceAll("[{}]", "").replaceAll("[.]", "{%2E}");
                    }

                    name = (name != null && name.equals("") == false) ? name : UUID.randomUUID().toString();

                    // Boxes are scaled by 0.75 and dropped if they fall outside the scaled page
                    // size; the rest are placed through getDimension for the page rotation.
                    // Example: left 100, top 200, width 160 and height 40 give 75, 150, 120 and
                    // 30.
                    float left = (float) (rect.getInt("left") * 0.75);
                    float width = (float) (rect.getInt("width") * 0.75);
                    float top = (float) (rect.getInt("top") * 0.75);
                    float height = (float) (rect.getInt("height") * 0.75);

                    if (isRectInsidePage(left, top, width, height, pageWidth, pageHeight) == false) {
                        continue;
                    }

                    int rotation = page.getRotation();
                   
                    JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
                                                                     

                    float x = dimension.optFloat("x");
                    float y = dimension.optFloat("y");
                    height = dimension.optFloat("height");
                    width = dimension.optFloat("width");

                    PDRectangle pdRect = new PDRectangle(x, y, width, height);
                    // The tag text, not the box name, becomes the field's partial name, so field
                    // names carry recipient and format information.
                    PDField o = createPDField(form, fieldType);

                    PDAnnotationWidget widget = o.getWidgets().get(0);
                    widget.setRectangle(pdRect);

                    fieldAppearance.setRotation(page.getRotation());
                    o.setRequired(isMandatory);
                    o.setPartialName(value);
                    widget.setAppearanceCharacteristics(fieldAppearance);

                    try {
                        switch (fieldType) {
                            // Only text inputs get an appearance string and the Printed flag. The
                            // field is then added to the form and its widget to the page; a
                            // failure here skips only this box.
                            case "textinput": {
                                PDTextField textField = (PDTextField) o;
                                textField.setDefaultAppearance(defaultAppearance);
                                widget.setPrinted(true);
                                o = textField;
                                LOGGER.log(Level.INFO, "PDF_FORM:: Text fields are processed for the page {0}", new Object[]{pgIdx});
                                break;
                            }
                        }
                        form.getFields().add(o);
                        page.getAnnotations().add(widget);
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "PDF_FORM:::Exception while creating a field", e);
                    }
                }

                LOGGER.log(Level.INFO, "PDF_FORM:: Page {0} processed successfully", new Object[]{pgIdx});
            }
            form.setNeedAppearances(true);
            return pdDocument;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while creating pdf forms for signing..", e);
            return pdDocument;
        }
    }

    /**
     * Returns the whole file decoded with the platform default charset. A missing or unreadable
     * file throws to the caller.
     */
    private static String getBoxes(String fillableInfoJSONFilePath) throws Exception {

        String data = new String(Files.readAllBytes(Paths.get(fillableInfoJSONFilePath)));

        return data;
    }

    /**
     * @description Processes the text field tags based on provided font
     * properties. Font name, size and color are taken from fieldContentFormat
     * and added to the field value
     * @param fieldFormat JSONObject which contains basic styles of field like field
     * name, id
     * @param fieldContentFormat JSONObject which contains font information like
     * size, font-family,font color
     * @param value String which contains the form-field value
     * @return untouched form field value/form-field value with font information
     * added
     */
    private static String addFontToTags(JSONObject fieldFormat, JSONObject fieldContentFormat, String value) {
        
        // Returns the tag with font, size and colour options added. It returns the tag unchanged
        // for signature, initial, attachment, radio, checkbox, stamp and image boxes, and whenever
        // an exception occurs.
        String computedValue=value;

        try {
            JSONObject sfInfo = fieldFormat.optJSONObject("sfInfo");
            String sfType = sfInfo.optString("sfType");
            boolean isMandatory = sfInfo.optBoolean("mandatory", false);

            // Font and color are applied only to text-like fields; other types keep the value unchanged.

            if (sfType.equals("signature") || sfType.equals("initial") || sfType.equals("attachment") || sfType.equals("radio") || sfType.equals("checkbox") || sfType.equals("stamp") || sfType.equals("image")) {
                return value;
            }

            String fontName = fieldContentFormat.optString("ff");
            // Families outside the supported list become Roboto. The size is rounded to a whole
            // number, so 10.6 gives 11, and an unparsable size falls back to 12.
            fontName = ZOHO_SIGN_SUPPORTED_FONTS.contains(fontName) ? fontName : "Roboto";

            String fontSizeString = fieldContentFormat.optString("size", "12");
            String fontSize = "";

            try {
                double floatValue = Double.parseDouble(fontSizeString);
                fontSize = "" + Math.round(floatValue);
            } catch(Exception e) {
                LOGGER.log(Level.INFO,"PDF_FORM :: Exception while setting font size", e);
            }
            fontSize = (fontSize == null || fontSize.trim().equals("")) ? "12" : fontSize;

            String fontColor = fieldContentFormat.optString("fgc");
            String color = getHexaValue(fontColor);

            // A tag that already has options is cut before its first ) and extended. Example:
            // Textfield:r1:n(dateformat="d")* becomes
            // Textfield:r1:n(dateformat="d";font="Roboto";fontsize="12";fontcolor="000000")*. A
            // tag without options gets the options appended in parentheses, preceded by a colon
            // when the style has no non-blank name.
            String fontStr = "font=\"" + fontName + "\";fontsize=\"" + fontSize + "\";fontcolor=\"" + color + "\"";
            //For Already having Processed field Tags
            if (value.contains("(")) {
                fontStr = ";" + fontStr + (isMandatory ? ")*" : ")");
                computedValue = value.substring(0, value.indexOf(")")) + fontStr;
            } else {
                fontStr = "(" + fontStr + ")";
                if(fieldFormat.has("name") && fieldFormat.optString("name").trim().equals("") == false) {
                    fontStr = fontStr;
                } else {
                    fontStr = ":" + fontStr;
                }
                // For mandatory tags every * is removed and a single one is appended after the
                // options. Example: Email:r1:mail* becomes
                // Email:r1:mail(font="Roboto";fontsize="12";fontcolor="000000")*.
                if (isMandatory) {
                    computedValue = value.replace("*", "");
                    fontStr = fontStr + "*";
                }

                computedValue = computedValue + fontStr;
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO,"PDF_FORM::::Exception while setting font information to text tag, font information is not set...",e);
        }

        return computedValue;
    }

    /**
     * Converts an rgb(r, g, b) string to six lowercase hex digits, and gives 000000 for null or
     * blank input. Example: rgb(255, 0, 16) becomes 255,0,16 and then ff0010. Input without two
     * commas, or with non-numeric parts, throws, and addFontToTags catches that.
     */
    public static String getHexaValue(String rgbValue) {
        if(rgbValue == null || rgbValue.trim().equals("")) {
            return "000000";
        }

        rgbValue = rgbValue.replace("rgb(", "");
        rgbValue = rgbValue.replace(")", "");
        rgbValue = rgbValue.replaceAll(" ", "");
        String tempVal = rgbValue;
        String redStr = tempVal.substring(0, tempVal.indexOf(","));
        tempVal = rgbValue.substring(rgbValue.indexOf(",") + 1, rgbValue.length());
        String greenStr = tempVal.substring(0, tempVal.indexOf(","));
        String blueStr = tempVal.substring(tempVal.indexOf(",") + 1, tempVal.length());
        String hexaVal = String.format("%02x%02x%02x", Integer.parseInt(redStr), Integer.parseInt(greenStr), Integer.parseInt(blueStr));

        return hexaVal;
    }

    /**
     * Loads the PDF, builds the fillable form and saves it beside the original with -fillable
     * before the extension, then returns the new path. The suffix test is case-sensitive, so a.PDF
     * is saved as a.PDF-fillable. The document is closed in finally whether or not the save
     * succeeds.
     */
    public static String generatePDFForm(
            String pdfPath,
            String fillableFieldJSONPath,
            ZDocBean zBean,
            JSONObject fillableTabOrder) throws Exception {
        File file = new File(pdfPath);
        String fname = file.getName();
        PDDocument pdDocument = Loader.loadPDF(file);
        try {
        // The inner method returns null on failure, which is reported as an error here.
        if (generatePDFForm(pdDocument, pdfPath, zBean, fillableFieldJSONPath, fillableTabOrder) == null) {
            throw new IOException("PDF form could not be generated");
        }

        String suffix = ".pdf";

        if (fname.endsWith(suffix)) {
            fname = fname.substring(0, fname.length() - suffix.length());
        }
        // Only the file name gets the suffix. Example: /d/form.pdf becomes /d/form-fillable.pdf.
        String newFilePath = new File(file.getParentFile(), fname + "-fillable" + file.getName().substring(fname.length())).getPath();
        pdDocument.save(newFilePath);

        return newFilePath;
        } finally {
            pdDocument.close();
        }
    }

    /**
     * Runs the same load, build, save and close sequence for sign fields. Example: /d/doc.pdf
     * gives /d/doc-signer.pdf. The inner method returns the document even when building fails, so
     * a file is saved whenever loading and saving work.
     */
    public static String generatePDFFormForSign(String pdfPath, String signerInfoJSONPath, ConversionBean bean) throws Exception {

        File file = new File(pdfPath);
        String fname = file.getName();
        PDDocument pdDocument = Loader.loadPDF(file);
        try {
        pdDocument = generatePDFFormForSign(pdDocument, signerInfoJSONPath, bean);

        String suffix = ".pdf";

        if (fname.endsWith(suffix)) {
            fname = fname.substring(0, fname.length() - suffix.length());
        }
        String newFilePath = new File(file.getParentFile(), fname + "-signer" + file.getName().substring(fname.length())).getPath();

        pdDocument.save(newFilePath);

        return newFilePath;
        } finally {
            pdDocument.close();
        }
    }

    /**
     * Returns the first .ttf in fontsFolder whose normalized name contains the normalized family;
     * both sides are lowercased and stripped of spaces and underscores. Example: family My_Font
     * matches MyFont-Bold.ttf as myfont-bold. The file is read fully into memory, so no file
     * handle stays open. Null means no folder or no match. listFiles gives no set order, so with
     * several matches any one may win, and an empty family matches the first .ttf listed.
     */
    public static ByteArrayInputStream getFontStream(File fontsFolder, String fontFamily) throws IOException {
        if (!fontsFolder.exists() || !fontsFolder.isDirectory()) {
            LOGGER.log(Level.INFO, "PDF_FORM_GENERATION::: Fonts fontsFolder doesn't exists for zdoc...");
            return null;
        }

        String searchName = fontFamily.toLowerCase().replace(" ", "").replace("_", "");

        File[] files = fontsFolder.listFiles((dir, name) -> name.toLowerCase().endsWith(".ttf"));

        if (files != null) {
            for (File file : files) {
                String fileNameNormalized = file.getName().toLowerCase().replace(".ttf", "").replace(" ", "").replace("_", "");
                if (fileNameNormalized.contains(searchName)) {
                    byte[] fontBytes = Files.readAllBytes(file.toPath());
                    return new ByteArrayInputStream(fontBytes);
                }
            }
        }

        LOGGER.log(Level.INFO, "PDF_FORM_GENERATION::: Font doesn't exists in folder for fontFamily {0}, using fallback font..", new Object[]{fontFamily});
        return null;
    }
}
