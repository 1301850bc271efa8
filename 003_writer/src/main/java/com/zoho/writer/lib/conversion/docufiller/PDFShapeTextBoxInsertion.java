/*
 * Stamps floating content onto the pages of an existing PDF with PDFBox: page-positioned images,
 * SVG shapes, pre-rendered text-box PNGs, mail-merge text and images, auto fields and
 * fillable-form values. Per-source JSON files in a working folder are merged, page by page, into
 * one floating-object JSON keyed "PageN", each entry holding an ordered "floating_obj_ids" list
 * and a "floating_obj_infos" map. addFloatingObj then reads that file and, for each page, hands
 * one appended content stream from drawing method to drawing method according to each entry's
 * "type". Pixel inputs are scaled by 0.75 to points and mapped to PDF's bottom-left origin, with a
 * separate branch for pages rotated 90 or 270 degrees. The include steps rewrite the JSON on disk,
 * so they must run before addFloatingObj reads it.
 */
package com.zoho.writer.lib.conversion.docufiller;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.Bidi;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.PDFImportUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.util.Matrix;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A holder of static helpers with no instance state apart from the shared font cache; callers load
 * a PDF, optionally build the floating-object JSON with createImageJSON, run insertTextBoxImageSVG
 * or insertFillableValue, and then serialize with toByteArray.
 */
public class PDFShapeTextBoxInsertion {

    private static Logger logger = Logger.getLogger(PDFShapeTextBoxInsertion.class.getName());
    /**
     * Maps a Unicode block to an AWT font family name that checkSupportedFonts found able to
     * display a character from that block. It is static, so entries survive across documents. A
     * cached name is used only while WebFontsUtil still resolves it; otherwise the full font scan
     * runs again.
     */
    private static HashMap<Character.UnicodeBlock, String> fontCache = new HashMap<>();

    /**
     * Serializes the whole document into memory with PDFBox's save and returns the bytes; the
     * document stays open and its owner must still close it.
     */
    public static byte[] toByteArray(PDDocument pdDoc) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pdDoc.save(out);
        return out.toByteArray();
    }

    /**
     * Both paths are made absolute and normalized, so ".." segments collapse before the prefix
     * test. Path.startsWith compares whole name elements, so "/w/media2/a.png" is not inside
     * "/w/media", while "/w/media/../x.png" normalizes to "/w/x.png" and is rejected as well.
     */
    private static boolean isInsideFolder(String baseFolder, String filePath) {
        Path base = Paths.get(baseFolder).toAbsolutePath().normalize();
        Path target = Paths.get(filePath).toAbsolutePath().normalize();
        return target.startsWith(base);
    }

    /**
     * Reads the whole file and decodes it with the platform default charset; parsing is left to
     * the caller, and a missing file throws to it.
     */
    private static String getJSON(String textBoxInfoJSONFilePath) throws Exception {
        String data = new String(Files.readAllBytes(Paths.get(textBoxInfoJSONFilePath)));
        return data;
    }

    /**
     * Loads the PDF from memory and enforces the page cap, so every later step works on at most 50
     * pages.
     */
    public static PDDocument loadPDF(byte[] file) throws Exception {

        PDDocument document = Loader.loadPDF(file);
        int pageCount = document.getNumberOfPages();

        // Exactly 50 pages is accepted; 51 throws, with a message tagged PDF_EDITING.
        if (pageCount > 50) {
            throw new Exception("PDF_EDITING:::: Document contains more than 50 pages hence couldn't be processed...");
        }
        return document;
    }

    /**
     * Scans the document text for page-break, image and section-start marker characters and looks
     * up each marker's format in the styles array at the same character index. From those formats
     * it builds the per-page floating-object JSON plus a shared "pageInfo" entry, writes the
     * result to floating_obj_info.json under zDocPath, and returns documentContent with its styles
     * possibly changed. Page numbering starts at 1 and advances on each page break and on each
     * content section that does not begin at index 0.
     */
    public static JSONObject createImageJSON(JSONObject documentContent, String zDocPath) throws Exception {

        String contentStr = documentContent.optString("content");
        JSONArray styles = CommonUtils.getKeyValueAsArray(documentContent, "styles");
        int rangeStartIdx;
        int rangeEndIdx = -1;
        int pageNo = 1;
        // The three marker codes are joined as regex alternatives, so each match is a single
        // marker character and matcher.start() is its index in both the content and the styles
        // array.
        String pattern = DocumentConstants.UNICODE.HR.getCode() + "|" + DocumentConstants.UNICODE.IMAGE.getCode() + "|" + DocumentConstants.UNICODE.SECTION_START.getCode();
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(contentStr);
        JSONObject ImageInfoJSON = new JSONObject();
        JSONObject floatingObjInfoJSON = new JSONObject();
        JSONArray floating_obj_ids = new JSONArray();
        JSONObject floating_obj_infos = new JSONObject();
        JSONObject imageInfos = new JSONObject();
        while (matcher.find()) {
            rangeStartIdx = matcher.start();
            // optJSONObject yields null when no format sits at this index; the image branch below
            // dereferences it, so each image marker needs a format object.
            JSONObject currentFormat = styles.optJSONObject(rangeStartIdx);

            // A page-break marker starts a new page. The three accumulators are replaced rather
            // than cleared, because earlier pages already hold references to the old objects in
            // floatingObjInfoJSON.
            if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.HR.getCode()) {
                pageNo++;
                floating_obj_ids = new JSONArray();
                floating_obj_infos = new JSONObject();
                imageInfos = new JSONObject();
            } else if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.IMAGE.getCode()) {
                String imageFieldType = currentFormat.optString("subType");
                String sfInfo = currentFormat.optString("sfInfo");
                String ffInfo = currentFormat.optString("ffInfo");
                String shapeData = currentFormat.optString("shapeData");
                // Shapes and text boxes only get their id listed here; their drawing details are
                // merged in later by includeShapeJSON and includeTextBoxJSON. addFloatingObj draws
                // an SVG entry only if its id is in this list.
                if (shapeData != null && !shapeData.equals("")) {
                    floating_obj_ids.put(currentFormat.optString("id"));
                    floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos.put("floating_obj_ids", floating_obj_ids));
                }
                if (imageFieldType.equals("textbox")) {
                    floating_obj_ids.put(currentFormat.optString("id"));
                    floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos.put("floating_obj_ids", floating_obj_ids));
                }
                // Only plain images, bar codes and QR codes are handled as floating images
                if ((imageFieldType != null && !imageFieldType.equals("")
                        || sfInfo != null && !sfInfo.equals("")
                        || ffInfo != null && !ffInfo.equals("")
                        || shapeData != null && !shapeData.equals(""))
                        && !imageFieldType.equals("BarCode") && !imageFieldType.equals("QRCode")) {
                    continue;
                }
                // Only images wrapped "front" are recorded for drawing; they need positionV and
                // positionH objects. Values are kept as the strings found in the format, and the
                // check that both reference frames are "page" happens later in insertImage.
                if (currentFormat.optString("wrapType").equals("front")) {
                    floating_obj_ids.put(currentFormat.optString("id"));
                    floating_obj_infos.put("floating_obj_ids", floating_obj_ids);
                    JSONObject imageInfo = new JSONObject();
                    imageInfo.put("wid", currentFormat.optString("wid"));
                    imageInfo.put("src", currentFormat.optString("src"));
                    imageInfo.put("ht", currentFormat.optString("ht"));
                    imageInfo.put("top", currentFormat.optJSONObject("positionV").optString("top"));
                    imageInfo.put("left", currentFormat.optJSONObject("positionH").optString("left"));
                    imageInfo.put("fromV", currentFormat.optJSONObject("positionV").optString("from"));
                    imageInfo.put("fromH", currentFormat.optJSONObject("positionH").optString("from"));
                    imageInfo.put("type", "image");
                    imageInfos.put(currentFormat.optString("id"), imageInfo);
                    floating_obj_infos.put("floating_obj_infos", imageInfos);
                    floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos);
                }
                // A "behind" image placed at top 0, left 0 and followed directly by a newline has
                // its src blanked in the styles array that is returned. The lookup of the next
                // character only runs once wrapType is "behind", because && stops at the first
                // false test.
                if (currentFormat.optString("wrapType").equals("behind") && contentStr.charAt(rangeStartIdx + 1) == '\n' && currentFormat.optJSONObject("positionV").optString("top").equals("0") && currentFormat.optJSONObject("positionH").optString("left").equals("0")) {
                    currentFormat.put("src", "");
                    styles.put(rangeStartIdx, currentFormat);
                }
            } else if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.SECTION_START.getCode()) {
                // A section start at index 0 is the document's first section, so it does not open
                // a new page; a later content section advances the page just as a page break does.
                boolean isContentSectionWithImage = rangeStartIdx > 0;
                if (currentFormat.optString("st").equals("content")) {
                    // Page size and margins are converted to pixels and stored as strings in the
                    // single "pageInfo" object. Each content section overwrites these values, so
                    // the last content section's figures apply to every page.
                    ImageInfoJSON.put("pageWidth", "" + ConvertUtil.convertToPixels(currentFormat.optString("pw")));
                    ImageInfoJSON.put("pageHeight", "" + ConvertUtil.convertToPixels(currentFormat.optString("ph")));
                    ImageInfoJSON.put("marginTop", "" + ConvertUtil.convertToPixels(currentFormat.optString("mt")));
                    ImageInfoJSON.put("marginLeft", "" + ConvertUtil.convertToPixels(currentFormat.optString("ml")));
                    ImageInfoJSON.put("marginBottom", "" + ConvertUtil.convertToPixels(currentFormat.optString("mb")));
                    ImageInfoJSON.put("marginRight", "" + ConvertUtil.convertToPixels(currentFormat.optString("mr")));
                    floatingObjInfoJSON.put("pageInfo", ImageInfoJSON);
                    if (isContentSectionWithImage) {
                        pageNo++;
                        floating_obj_ids = new JSONArray();
                        floating_obj_infos = new JSONObject();
                        imageInfos = new JSONObject();
                    }
                }
            }
        }
        documentContent.put("styles", styles);
        // zDocPath is joined directly to the file name, so it must end with a separator.
        // FileWriter uses the platform default charset.
        FileWriter file = new FileWriter(zDocPath + "floating_obj_info.json");
        file.write(floatingObjInfoJSON.toString());
        file.close();
        logger.log(Level.INFO, "floating Info{0}", new Object[]{floatingObjInfoJSON});
        return documentContent;
    }

    /**
     * Runs the merge steps in a fixed order and then draws. Each include method reads the floating
     * JSON, adds its entries and saves the file, so each later step sees the earlier additions and
     * addFloatingObj reads the combined result. includeShapeJSON saves to zDocPath +
     * "floating_obj_info.json" rather than to imageInfoPath, so its additions reach later steps
     * only when those two paths name the same file.
     */
    public static PDDocument insertTextBoxImageSVG(PDDocument doc, String outputFormat, String textboxInfoPath, String imageInfoPath, String shapeInfoPath, String zDocPath) throws Exception {

        String mergeInfoPath = zDocPath + "mailmergeInfo.json";
        String mergeImageInfo = zDocPath + "imageMailmergeInfo.json";
        String docSequenceInfo = zDocPath + "doc_sequence_number.json";
        String autoFormulaInfo = zDocPath + "autoformula.json";
        // This is parsed before any include step runs, so the log near the end shows the file as
        // it stood on entry, not the merged result.
        String floating_obj = getJSON(imageInfoPath);
        JSONObject floatInfo = new JSONObject(floating_obj);
        if (new File(textboxInfoPath).exists()) {
            includeTextBoxJSON(doc, textboxInfoPath, imageInfoPath, zDocPath);
        }
        logger.log(Level.INFO, "mergeInfoPath : {0} ", new File(mergeInfoPath).exists());
        if (new File(shapeInfoPath).exists()) {
            long start1 = System.currentTimeMillis();
            includeShapeJSON(doc, shapeInfoPath, imageInfoPath, zDocPath);
            long end1 = System.currentTimeMillis();
            // Elapsed milliseconds divided by 1000 and truncated, so any run under a second logs
            // 0.
            long timetaken = (end1 - start1) / 1000;
            logger.log(Level.INFO, "shape created in : {0} min", new Object[]{timetaken});
        }
        // Sequence-number and auto-formula rects share the merge-info path with isAutoField true,
        // which tags them "autofield" so insertAutoFields draws them.
        if (new File(docSequenceInfo).exists()) {
            includeMergeInfoJSON(doc, docSequenceInfo, imageInfoPath, zDocPath, true);
        }
        if (new File(autoFormulaInfo).exists()) {
            includeMergeInfoJSON(doc, autoFormulaInfo, imageInfoPath, zDocPath, true);
        }

        // Plain mail-merge rects pass false and are tagged "mergeField".
        if (new File(mergeInfoPath).exists()) {
            includeMergeInfoJSON(doc, mergeInfoPath, imageInfoPath, zDocPath, false);
        }

        if (new File(mergeImageInfo).exists()) {
            includeMergeImageInfoJSON(doc, mergeImageInfo, imageInfoPath, zDocPath);
        }
        logger.log(Level.INFO, "floatInfo : {0} ", floatInfo);
        // Drawing comes last and reads the floating JSON from disk again, picking up every
        // addition saved above.
        doc = addFloatingObj(doc, imageInfoPath, zDocPath);
        return doc;
    }

    /**
     * Adds each image from the image mail-merge file to its page's floating entry as type
     * "mergeImageField", appends its id to the page's id list, and saves the result back to
     * imageInfoPath. Page keys are used as they stand, without the wrap-around the other include
     * methods apply. The whole loop shares one try, so a failure on any page is logged, the file
     * is left unwritten, and 1 is returned in every case.
     */
    private static int includeMergeImageInfoJSON(PDDocument doc, String mergeImageInfo, String imageInfoPath, String zDocPath) throws Exception {
        try {
            String floating_obj = getJSON(imageInfoPath);
            JSONObject floatInfo = new JSONObject(floating_obj);
            String mergeImageField = getJSON(mergeImageInfo);
            JSONObject mergeFieldInfo = new JSONObject(mergeImageField);
            JSONArray keys = mergeFieldInfo.names();
            if (keys == null) {
                return 1;
            }
            logger.log(Level.INFO, "imageMergeFields {0}", new Object[]{mergeFieldInfo});
            for (Object obj : keys) {
                String key = (String) obj;
                String originalKey = key;
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                JSONObject addTextBox;
                try {
                    // A missing page entry makes optJSONObject(key) return null, so the chained
                    // call throws and the catch starts an empty map. A page entry without infos
                    // gets the empty default from the two-argument optJSONObject.
                    addTextBox = floatInfo.optJSONObject(key).optJSONObject("floating_obj_infos", new JSONObject());
                } catch (Exception e) {
                    addTextBox = new JSONObject();
                }

                JSONArray floating_id;
                try {
                    floating_id = floatInfo.optJSONObject(key).optJSONArray("floating_obj_ids");

                    if (floating_id == null) {
                        floating_id = new JSONArray();
                    }
                } catch (Exception e) {
                    floating_id = new JSONArray();
                }
                // Each page in the merge file needs an "images" array; without one the call throws
                // into the outer catch and nothing is saved.
                JSONArray images = mergeFieldInfo.optJSONObject(originalKey).optJSONArray("images");
                int len = images.length();

                for (int i = 0; i < len; i++) {
                    JSONObject imageRect = images.optJSONObject(i);

                    String id = imageRect.optString("id");
                    imageRect.put("type", "mergeImageField");
                    addTextBox.put(id, imageRect);
                    logger.log(Level.INFO, "id{0}", new Object[]{id});
                    floating_id.put(id);
                }
                // addTextBox is never null at this point. Putting onto a missing page entry
                // throws, and the catch then creates a fresh entry for the page holding both the
                // id list and the infos.
                if (addTextBox != null) {
                    try {
                        floatInfo.optJSONObject(key).put("floating_obj_ids", floating_id);
                        floatInfo.optJSONObject(key).put("floating_obj_infos", addTextBox);
                    } catch (Exception e) {
                        JSONObject keyJson = new JSONObject();
                        keyJson.put("floating_obj_ids", floating_id);
                        keyJson.put("floating_obj_infos", addTextBox);
                        floatInfo.put(key, keyJson);
                    }
                }
            }
            FileWriter file = new FileWriter(imageInfoPath);
            file.write(floatInfo.toString());
            file.close();
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while including merge image info JSON: ", e);
        }
        return 1;
    }

    /**
     * Reads the merged floating JSON, strips fillable-form widgets, then draws every page's
     * objects. For each "PageN" key it opens one stream that appends to that page, draws the
     * listed ids in list order by type, and then draws any text boxes left in the infos map whose
     * ids were not listed. A failure on one page is logged and that page's stream is closed; the
     * other pages still get drawn.
     */
    private static PDDocument addFloatingObj(PDDocument doc, String imageInfoPath, String outputFolderPath) throws Exception {
        String floatingObj = getJSON(imageInfoPath);
        JSONObject floatingInfo = new JSONObject(floatingObj);
        JSONArray keys = floatingInfo.names();
        logger.log(Level.INFO, "Entered into addFloatingObj {0} ", floatingInfo);

        // Widget annotations of the form fields are removed before anything is drawn, so the page
        // no longer carries the interactive field widgets.
        doc = removeAllFillableField(doc);

        String zDocPath = outputFolderPath;
        // When outputFolderPath + "media" is missing, the last character is dropped. For example,
        // with no "/w/doc/media", "/w/doc/" becomes "/w/doc", and insertImage then cuts at the
        // last '/' to look in "/w/media". When "/w/doc/media" exists, the path stays "/w/doc/" and
        // insertImage looks in "/w/doc/media".
        if (!(new File(outputFolderPath + "media").exists())) {
            zDocPath = outputFolderPath.substring(0, outputFolderPath.length() - 1);
        }
        logger.log(Level.INFO, "zDocPath {0} ", zDocPath);

        if (keys == null) {
            return doc;
        }
        for (Object obj : keys) {
            PDPageContentStream content = null;
            try {
                String key = (String) obj;
                // Keys without "Page", such as "pageInfo", are not pages and are skipped.
                if (!key.contains("Page")) {
                    continue;
                }
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                // Page numbers beyond the document are wrapped by repeated subtraction: Page7 in a
                // 3-page document becomes 4 and then 1. Page0 or a negative number makes getPage
                // throw, and the page's catch logs it.
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo = pageNo - doc.getNumberOfPages();
                    }
                }
                // The arguments append to the existing content without compression and with the
                // graphics context reset, so earlier page content is wrapped in save and restore
                // and drawing here starts from the default graphics state.
                content = new PDPageContentStream(doc, doc.getPage(pageNo - 1), PDPageContentStream.AppendMode.APPEND, false, true);
                PDPage page = doc.getPage(pageNo - 1);
                int rotation = page.getRotation();
                JSONArray floating_id = floatingInfo.optJSONObject(key).optJSONArray("floating_obj_ids");
                // The single pageInfo object from createImageJSON is shared by every page.
                JSONObject pageInfo = floatingInfo.optJSONObject("pageInfo");

                // A page with infos but no id list draws nothing. Its stream is closed before
                // skipping, because it was already opened.
                if (floating_id == null) {
                    content.close();
                    continue;
                }
                JSONObject floatingObjectInfo = floatingInfo.optJSONObject(key).optJSONObject("floating_obj_infos");
                for (int i = 0; i < floating_id.length(); i++) {
                    JSONObject floating_obj_infos = floatingObjectInfo.optJSONObject(floating_id.optString(i));
                    if (floating_obj_infos == null) {
                        continue;
                    }
                    String type = floating_obj_infos.optString("type");
                    switch (type) {
                        case "textbox":
                            // Each inserter receives the page's stream and returns it, and every
                            // inserter here returns the same stream it was given, so the close at
                            // the end covers all of them.
                            content = insertTextBox(page, content, doc, outputFolderPath, pageInfo, floating_obj_infos, rotation);
                            break;
                        case "svg":
                            content = insertSVG(page, content, doc, outputFolderPath, pageInfo, floating_obj_infos, rotation);
                            break;
                        case "image":
                            content = insertImage(page, content, doc, zDocPath, pageInfo, floating_obj_infos, rotation);
                            break;
                        case "mergeField":
                            content = insertMergeFields(page, content, doc, zDocPath, pageInfo, floating_obj_infos, rotation);
                            break;
                        case "mergeImageField":
                            content = insertMergeImageFields(page, content, doc, outputFolderPath, pageInfo, floating_obj_infos, rotation);
                            break;
                        case "autofield":
                            content = insertAutoFields(page, content, doc, zDocPath, pageInfo, floating_obj_infos, rotation);
                            break;
                        default:
                            break;
                    }
                    // Each listed id is removed from the infos map once handled, including ids of
                    // unknown types, so the second pass sees only entries that no id named.
                    floatingObjectInfo.remove(floating_id.optString(i));
                }
                // includeTextBoxJSON adds infos without ids, so text boxes that createImageJSON
                // never listed are drawn only here. Leftover SVG entries are not drawn by this
                // pass.
                if (floatingObjectInfo.length() > 0) {
                    JSONArray ids = floatingObjectInfo.names();
                    for (Object object : ids) {
                        String currentId = (String) object;
                        JSONObject floating_obj_infos = floatingObjectInfo.optJSONObject(currentId);
                        if (floating_obj_infos == null) {
                            continue;
                        }
                        String type = floating_obj_infos.optString("type");
                        if (type.equals("textbox")) {
                            content = insertTextBox(page, content, doc, outputFolderPath, pageInfo, floating_obj_infos, rotation);
                        }
                    }
                }
                content.close();
            } catch (Exception e) {
                logger.log(Level.WARNING, "Exception inserting fields: ", e);
                if (content != null) {
                    content.close();
                }
            }
        }
        return doc;
    }

    /**
     * Gathers the widgets of every form field and removes them from each page's annotation list by
     * equality; the fields stay in the AcroForm. A document with no AcroForm makes getAcroForm
     * return null, the loop throws, and the catch logs it at INFO and leaves the document
     * unchanged.
     */
    private static PDDocument removeAllFillableField(PDDocument doc) throws IOException {
        try {
            PDDocumentCatalog catalog = doc.getDocumentCatalog();
            PDAcroForm acroForm = catalog.getAcroForm();
            List<PDAnnotationWidget> annot = new ArrayList<>();
            for (PDField form : acroForm.getFields()) {
                annot.addAll(form.getWidgets());
            }
            for (PDPage page : doc.getPages()) {
                List<PDAnnotation> pageAnnotation = page.getAnnotations();
                pageAnnotation.removeAll(annot);
                page.setAnnotations(pageAnnotation);

            }

        } catch (Exception e) {
            logger.log(Level.INFO, "Exception removing fields {0} ", new Object[]{e});
        }
        return doc;
    }

    /**
     * Draws the pre-rendered PNG at zDocPath + "mailmergeImage/" + id + ".png" into the field's
     * box. Nothing happens when the file is missing. Any parse or drawing failure is caught and
     * logged, and the stream is returned either way.
     */
    private static PDPageContentStream insertMergeImageFields(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject mergeImageInfo, int rotation) throws IOException {
        try {
            float height, width;
            float pageHeight = (float) (Float.parseFloat(pageInfo.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(pageInfo.optString("pageWidth", "0")) * 0.75);

            String id = mergeImageInfo.optString("id");
            // "px" suffixes are stripped before scaling, so "40px" becomes 30 points; an empty top
            // or left makes parseFloat throw, and the catch skips the image.
            float top = (float) (Float.parseFloat(mergeImageInfo.optString("top").replace("px", "")) * 0.75);
            float left = (float) (Float.parseFloat(mergeImageInfo.optString("left").replace("px", "")) * 0.75);
            // optLong truncates fractions before scaling: a width of 120.6 becomes 120, which is
            // 90 points.
            width = (float) (mergeImageInfo.optLong("width") * 0.75);
            height = (float) (mergeImageInfo.optLong("height") * 0.75);
            logger.log(Level.INFO, "mailmergeImage id {0}", new Object[]{id});
            String mergeImagePath = zDocPath + "mailmergeImage/" + id + ".png";
            if (new File(mergeImagePath).exists()) {
                logger.log(Level.INFO, "mergeImagePath {0}", new Object[]{mergeImagePath});
                File fi = new File(mergeImagePath);
                byte[] fileContent = Files.readAllBytes(fi.toPath());
                InputStream is = new ByteArrayInputStream(fileContent);
                BufferedImage newBi = ImageIO.read(is);
                // getDimension returns the bottom-left box; on pages rotated 90 or 270 degrees it
                // also swaps width and height.
                JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
                float x = dimension.optFloat("x");
                float y = dimension.optFloat("y");
                height = dimension.optFloat("height");
                width = dimension.optFloat("width");
                PDImageXObject img = LosslessFactory.createFromImage(doc, newBi);
                if (rotation != 90 && rotation != 270) {
                    content.drawImage(img, x, y, width, height);
                } else {
                    // On rotated pages the image is drawn through a matrix that scales the unit
                    // square to width by height, moves it to (x + width, y) and rotates it first.
                    // For 90 degrees the rotated unit square spans x from -1 to 0, so after
                    // scaling and translation it lands on x to x + width and y to y + height.
                    AffineTransform at = new AffineTransform(width, 0, 0, height, x + width, y);
                    at.rotate(Math.toRadians(rotation));
                    Matrix matrix = getMatrixFromAffineTransform(at);
                    content.drawImage(img, matrix);
                }
            } else {
                logger.log(Level.INFO, "mergeImagePath does not exist", new Object[]{});
            }
        } catch (Exception e) {
            logger.log(Level.INFO, "Exception inserting Image merge fields {0} ", new Object[]{e});
        }
        return content;
    }

    /**
     * Draws a "front"-wrapped image recorded by createImageJSON, but only when both its vertical
     * and horizontal positions are relative to the page. The bytes come from the document's media
     * folder when src contains "media/", and from an HTTP GET otherwise. The image is downsampled
     * to half its pixel size before it is embedded, while the drawn size still comes from ht and
     * wid. All failures are caught and logged, and the stream is returned unchanged.
     */
    private static PDPageContentStream insertImage(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject imageObj, int rotation) throws Exception {
        try {
            float height, width;
            float pageHeight = (float) (Float.parseFloat(pageInfo.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(pageInfo.optString("pageWidth", "0")) * 0.75);
            float ml = (float) (Float.parseFloat(pageInfo.optString("marginLeft", "0")) * 0.75);
            float mr = (float) (Float.parseFloat(pageInfo.optString("marginRight", "0")) * 0.75);
            float mt = (float) (Float.parseFloat(pageInfo.optString("marginTop", "0")) * 0.75);
            float mb = (float) (Float.parseFloat(pageInfo.optString("marginBottom", "0")) * 0.75);

            String src = imageObj.optString("src");
            // Positions measured from a margin, column or paragraph are not resolved here, so
            // those images are skipped.
            if (!imageObj.optString("fromV").equals("page") || !imageObj.optString("fromH").equals("page")) {
                return content;
            }
            // Margins are zeroed because page-relative positions already count from the page edge,
            // so the left + ml and height + mt below reduce to left and height.
            mb = 0;
            mt = 0;
            mr = 0;
            ml = 0;
            height = (float) (Float.parseFloat(imageObj.optString("ht", "0")) * 0.75);
            width = (float) (Float.parseFloat(imageObj.optString("wid", "0")) * 0.75);
            float left, top;
            // An empty left or top means the page edge, 0.
            if (imageObj.optString("left").length() == 0) {
                left = 0;
            } else {
                left = (float) (Float.parseFloat(imageObj.optString("left", "0")) * 0.75);
            }
            if (imageObj.optString("top").length() == 0) {
                top = 0;
            } else {
                top = (float) (Float.parseFloat(imageObj.optString("top", "0")) * 0.75);
            }
            logger.log(Level.INFO, "top {0} left{1} ml{2} mr{3}", new Object[]{top, left, ml, mr});
            byte[] fileContent;
            // Only the text after the first "media/" is kept, and it is resolved against the
            // sibling "media" folder of zDocPath's parent.
            if (src.contains("media/")) {
                src = src.split("media/")[1];
                String mediaFolder = zDocPath.substring(0, zDocPath.lastIndexOf('/')) + "/media";
                String imagePath = mediaFolder + "/" + src;
                // A src that normalizes outside the media folder, or a file that does not exist,
                // is skipped without drawing.
                if (!isInsideFolder(mediaFolder, imagePath) || !(new File(imagePath).exists())) {
                    return content;
                }
                File fi = new File(imagePath);
                fileContent = Files.readAllBytes(fi.toPath());
            } else {
                // A src that still contains the merge-start marker is an unresolved merge value
                // with no real image, so it is skipped.
                if (src.indexOf(String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode())) != -1) {
                    logger.log(Level.INFO, "src contains merge field. src: {0}", new Object[]{src});
                    return content;
                }
                Map<String, String> queryParams = new HashMap<>();
                // Fetched as an EXTERNAL GET with no query parameters. Any status other than 200
                // leaves fileContent null, the stream construction below then throws, and the
                // catch logs it without drawing.
                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, src, HttpURLConnectionUtil.DomainType.EXTERNAL);
                requestBean.setQueryParams(queryParams);
                ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
                int statusCode = response.getStatusCode();
                boolean status = statusCode == 200;
                if (status) {
                    fileContent = response.getResponseBytes();
                } else {
                    fileContent = null;
                }
            }
            InputStream is = new ByteArrayInputStream(fileContent);
            BufferedImage newBi = ImageIO.read(is);

            // Type 0 is TYPE_CUSTOM, which the BufferedImage constructor rejects, so such images
            // are redrawn as ARGB.
            int typeOfImage = newBi.getType() == 0 ? BufferedImage.TYPE_INT_ARGB : newBi.getType();
            // Pixel dimensions are halved and truncated, so an 801 by 600 image becomes 400 by
            // 300; a 1-pixel side becomes 0, and the constructor then throws into the catch.
            BufferedImage newImg = new BufferedImage((int) (newBi.getWidth() * 0.5f), (int) (newBi.getHeight() * 0.5f), typeOfImage);
            AffineTransform at = AffineTransform.getScaleInstance(0.5, 0.5);
            Graphics2D graphics = newImg.createGraphics();
            AffineTransform trans = new AffineTransform();
            trans.setTransform(new AffineTransform());
            trans.rotate(Math.toRadians(rotation));
            // The 0.5 scale transform paints the full source image into the half-size buffer.
            graphics.drawRenderedImage(newBi, at);
            newBi = newImg;
            PDImageXObject img = LosslessFactory.createFromImage(doc, newBi);
            JSONObject dimension = getDimension(page, pageHeight, top, left + ml, height + mt, width, rotation);
            float x = dimension.optFloat("x");
            float y = dimension.optFloat("y");
            height = dimension.optFloat("height");
            width = dimension.optFloat("width");
            if (rotation != 90 && rotation != 270) {
                content.drawImage(img, x, y, width, height);
            } else {
                AffineTransform transform = new AffineTransform(width, 0, 0, height, x + width, y);
                transform.rotate(Math.toRadians(rotation));
                Matrix matrix = getMatrixFromAffineTransform(transform);
                content.drawImage(img, matrix);
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while inserting image: ", e);
        }
        return content;
    }

    /**
     * Rasterizes a shape's SVG markup with Batik and draws the resulting PNG. Page height comes
     * from the shape entry that includeShapeJSON filled in, not from pageInfo. An empty svg string
     * returns without drawing, and any failure is caught and logged.
     */
    private static PDPageContentStream insertSVG(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject shapeInfobox, int rotation) throws Exception {
        try {
            float width, height, top, left;
            float pageHeight = (float) (Float.parseFloat(shapeInfobox.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(shapeInfobox.optString("pageWidth", "0")) * 0.75);

            String svg = shapeInfobox.optString("svg");
            logger.log(Level.INFO, "svg is {0}", new Object[]{svg});
            if (svg == null || svg.equals("")) {
                return content;
            }

            top = (float) (Float.parseFloat(shapeInfobox.optString("top").replace("px", "")) * 0.75);
            left = (float) (Float.parseFloat(shapeInfobox.optString("left").replace("px", "")) * 0.75);
            // The offsets skip the 7 characters of width=" and the 8 of height=", and each value
            // runs to the next double quote. For example, width="200" height="100" gives 150 by 75
            // points. The first occurrence in the markup is the one used.
            int widthIndex = svg.indexOf("width=") + 7;
            int heightIndex = svg.indexOf("height=") + 8;
            width = (float) (Float.parseFloat(svg.substring(widthIndex, widthIndex + svg.substring(widthIndex, svg.length()).indexOf("\""))) * 0.75);
            height = (float) (Float.parseFloat(svg.substring(heightIndex, heightIndex + svg.substring(heightIndex, svg.length()).indexOf("\""))) * 0.75);
            JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
            float x = dimension.optFloat("x");
            float y = dimension.optFloat("y");
            height = dimension.optFloat("height");
            width = dimension.optFloat("width");
            PNGTranscoder png = new PNGTranscoder();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The transcoder renders at its default size, and drawImage then stretches the bitmap
            // to the computed box.
            png.transcode(new TranscoderInput(new ByteArrayInputStream(svg.getBytes())), new TranscoderOutput(os));
            InputStream is = new ByteArrayInputStream(os.toByteArray());
            BufferedImage newBi = ImageIO.read(is);
            PDImageXObject img = LosslessFactory.createFromImage(doc, newBi);
            if (rotation != 90 && rotation != 270) {
                content.drawImage(img, x, y, width, height);
            } else {
                AffineTransform at = new AffineTransform(width, 0, 0, height, x + width, y);
                at.rotate(Math.toRadians(rotation));
                Matrix matrix = getMatrixFromAffineTransform(at);
                content.drawImage(img, matrix);

            }
            logger.log(Level.INFO, "svg insert {0}", new Object[]{svg});
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while including SVG image: ", e);
        }
        return content;
    }

    /**
     * Draws the text box's pre-rendered PNG from textboxMedia/<id>.png under zDocPath, scaled into
     * the box from the entry's top, left, width and height. A missing PNG leaves nothing drawn
     * without any log, and parse failures are caught and logged.
     */
    private static PDPageContentStream insertTextBox(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject textbox, int rotation) throws IOException {
        try {
            float width, height;
            float pageHeight = (float) (Float.parseFloat(textbox.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(textbox.optString("pageWidth", "0")) * 0.75);

            String id = textbox.optString("id");
            float top = (float) (Float.parseFloat(textbox.optString("top").replace("px", "")) * 0.75);
            float left = (float) (Float.parseFloat(textbox.optString("left").replace("px", "")) * 0.75);
            width = (float) (textbox.optLong("width") * 0.75);
            height = (float) (textbox.optLong("height") * 0.75);

            // A '/' is inserted here, so when zDocPath already ends in one the path holds a
            // doubled separator, which file systems on Unix treat as one.
            String textboxPath = zDocPath + "/textboxMedia/" + id + ".png";

            JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
            float x = dimension.optFloat("x");
            float y = dimension.optFloat("y");
            height = dimension.optFloat("height");
            width = dimension.optFloat("width");

            if (new File(textboxPath).exists()) {
                File fi = new File(textboxPath);
                byte[] fileContent = Files.readAllBytes(fi.toPath());
                InputStream is = new ByteArrayInputStream(fileContent);
                BufferedImage newBi = ImageIO.read(is);
                PDImageXObject img = LosslessFactory.createFromImage(doc, newBi);
                if (rotation != 90 && rotation != 270) {
                    content.drawImage(img, x, y, width, height);
                } else {
                    AffineTransform at = new AffineTransform(width, 0, 0, height, x + width, y);
                    at.rotate(Math.toRadians(rotation));
                    Matrix matrix = getMatrixFromAffineTransform(at);
                    content.drawImage(img, matrix);

                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while including textbox JSON: ", e);
        }
        return content;
    }

    /**
     * Copies AWT's six affine coefficients into PDFBox's 3-by-3 layout: row 0 is (scaleX, shearY),
     * row 1 is (shearX, scaleY) and row 2 is the translation. These match the PDF's a, b, c, d, e
     * and f, and the third column keeps the identity's 0, 0, 1.
     */
    private static Matrix getMatrixFromAffineTransform(AffineTransform at) {
        Matrix matrix = new Matrix();
        matrix.setValue(0, 0, (float) at.getScaleX());
        matrix.setValue(0, 1, (float) at.getShearY());
        matrix.setValue(1, 0, (float) at.getShearX());
        matrix.setValue(1, 1, (float) at.getScaleY());
        matrix.setValue(2, 0, (float) at.getTranslateX());
        matrix.setValue(2, 1, (float) at.getTranslateY());
        return matrix;
    }

    /**
     * Turns a top-left box in points into PDF drawing coordinates, returned as x, y, width and
     * height in a JSONObject. Unrotated, the pageDiff terms cancel, so y works out to the
     * media-box height minus top minus height: a 792-point page with top 72 and height 36 gives y
     * 684. On pages rotated 90 or 270 degrees, width and height swap, x becomes top shifted by
     * pageHeight minus the media-box width, and y is the media-box left edge plus left.
     */
    public static JSONObject getDimension(PDPage page, float pageHeight, float top, float left, float height, float width, int rotation) {
        JSONObject rotatedDimension = new JSONObject();
        if (rotation == 90 || rotation == 270) {
            float pageDiff = pageHeight - page.getMediaBox().getWidth();
            top = top + pageDiff;
            rotatedDimension.put("height", width);
            rotatedDimension.put("width", height);
            rotatedDimension.put("x", top);
            rotatedDimension.put("y", page.getMediaBox().getLowerLeftX() + left);
        } else {
            float pageDiff = page.getMediaBox().getLowerLeftY() + pageHeight - page.getMediaBox().getHeight();
            top = top + pageDiff;
            rotatedDimension.put("x", page.getMediaBox().getLowerLeftX() + left);
            rotatedDimension.put("y", page.getMediaBox().getLowerLeftY() + pageHeight - top - height);
            rotatedDimension.put("height", height);
            rotatedDimension.put("width", width);

        }
        return rotatedDimension;
    }

    /**
     * Merges the SVG shapes in the shape file into the floating JSON under their wrapped page
     * keys, tagging each as "svg" and copying its page's height and width onto it. Only infos are
     * added, never ids. The result is saved to zDocPath + "floating_obj_info.json". It returns 0
     * when the file has no keys and 1 otherwise, including after a failure that was caught and
     * logged.
     */
    private static int includeShapeJSON(PDDocument doc, String shapeInfoPath, String imageInfoPath, String zDocPath) throws Exception {
        try {
            String shape = getJSON(shapeInfoPath);
            String floating_obj = getJSON(imageInfoPath);
            JSONObject shapeInfo = new JSONObject(shape);
            JSONObject floatInfo = new JSONObject(floating_obj);
            JSONArray keys = shapeInfo.names();

            if (keys == null) {
                return 0;
            }
            for (Object obj : keys) {
                String key = (String) obj;
                String originalKey = key;
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                // Page numbers past the end are wrapped to a real page: Page5 in a 2-page document
                // becomes Page1. originalKey still reads the source data, and key addresses the
                // floating JSON.
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo = pageNo - doc.getNumberOfPages();
                    }
                    key = "Page" + pageNo;
                }
                JSONObject addShapes;
                try {
                    // A missing page entry throws here, and the catch, together with the null
                    // check below, starts an empty map instead.
                    addShapes = floatInfo.optJSONObject(key).optJSONObject("floating_obj_infos");
                } catch (Exception e) {
                    addShapes = new JSONObject();
                }
                if (addShapes == null) {
                    addShapes = new JSONObject();
                }
                String pageHeight = shapeInfo.optJSONObject(originalKey).optString("pageHeight");
                String pageWidth = shapeInfo.optJSONObject(originalKey).optString("pageWidth");

                JSONArray boxes = shapeInfo.optJSONObject(originalKey).optJSONArray("shapes");
                int len = boxes.length();
                for (int i = 0; i < len; i++) {
                    JSONObject shapeInfobox = boxes.optJSONObject(i);

                    String svg = shapeInfobox.optString("svg");
                    // Entries whose markup lacks the substring "svg" are not rasterizable and are
                    // dropped.
                    if (svg == null || svg.equals("") || !svg.contains("svg")) {
                        continue;
                    }
                    shapeInfobox.put("pageHeight", pageHeight);
                    shapeInfobox.put("pageWidth", pageWidth);
                    shapeInfobox.put("type", "svg");
                    addShapes.put(shapeInfobox.optString("id"), shapeInfobox);
                }
                if (addShapes != null) {
                    try {
                        // Putting onto a missing page entry throws, and the catch creates a new
                        // entry that holds only the infos.
                        floatInfo.optJSONObject(key).put("floating_obj_infos", addShapes);
                    } catch (Exception e) {
                        JSONObject tempJSON = new JSONObject();
                        tempJSON.put("floating_obj_infos", addShapes);
                        floatInfo.put(key, tempJSON);
                    }
                }
            }
            FileWriter file = new FileWriter(zDocPath + "floating_obj_info.json");
            file.write(floatInfo.toString());
            file.close();
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while including shape JSON: ", e);
        }
        return 1;
    }

    /**
     * Merges every text box in the text-box file into the floating JSON under its wrapped page
     * key, tagged "textbox" and carrying its page's height and width. Only infos are added, which
     * is why addFloatingObj's second pass exists. The result is saved back to imageInfoPath. It
     * returns 0 for a file with no keys and 1 otherwise, and any failure is logged.
     */
    private static int includeTextBoxJSON(PDDocument doc, String textboxInfoPath, String imageInfoPath, String zDocPath) throws Exception {
        try {
            String textBox = getJSON(textboxInfoPath);
            String floating_obj = getJSON(imageInfoPath);
            JSONObject textBoxInfo = new JSONObject(textBox);
            JSONObject floatInfo = new JSONObject(floating_obj);
            JSONArray keys = textBoxInfo.names();
            if (keys == null) {
                return 0;
            }
            logger.log(Level.INFO, "textbox json: {0}", new Object[]{textBoxInfo});

            for (Object obj : keys) {
                String key = (String) obj;
                String originalKey = key;
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo = pageNo - doc.getNumberOfPages();
                    }
                    key = "Page" + pageNo;
                }
                JSONObject addTextBox;
                try {
                    addTextBox = floatInfo.optJSONObject(key).optJSONObject("floating_obj_infos");
                } catch (Exception e) {
                    addTextBox = new JSONObject();
                }
                if (addTextBox == null) {
                    addTextBox = new JSONObject();
                }
                String pageHeight = textBoxInfo.optJSONObject(originalKey).optString("pageHeight");
                String pageWidth = textBoxInfo.optJSONObject(originalKey).optString("pageWidth");

                // Each page entry needs a "textboxes" array; a missing one throws into the outer
                // catch, and nothing is saved.
                JSONArray boxes = textBoxInfo.optJSONObject(originalKey).optJSONArray("textboxes");
                int len = boxes.length();

                for (int i = 0; i < len; i++) {
                    JSONObject textbox = boxes.optJSONObject(i);
                    String id = textbox.optString("id");
                    textbox.put("pageHeight", pageHeight);
                    textbox.put("pageWidth", pageWidth);
                    textbox.put("type", "textbox");
                    // A text box whose id already has an entry replaces it.
                    addTextBox.put(id, textbox);
                    logger.log(Level.INFO, "id: {0}", new Object[]{id});

                }
                if (addTextBox != null) {
                    try {
                        floatInfo.optJSONObject(key).put("floating_obj_infos", addTextBox);
                    } catch (Exception e) {
                        JSONObject tempJSON = new JSONObject();
                        tempJSON.put("floating_obj_infos", addTextBox);
                        floatInfo.put(key, tempJSON);
                    }
                }
            }
            logger.log(Level.INFO, "float json: {0}", new Object[]{floatInfo});
            FileWriter file = new FileWriter(imageInfoPath);
            file.write(floatInfo.toString());
            file.close();
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while including textbox JSON: ", e);
        }
        return 1;
    }

    /**
     * Merges the field rects of one merge file into the floating JSON under wrapped page keys,
     * tagging each rect "autofield" or "mergeField" from isAutoField and copying its page's height
     * and width. Both the id list and the infos are updated, and the result is saved to
     * imageInfoPath. A rect whose id was already present gets its info replaced and the id listed
     * twice; addFloatingObj still draws it once, because it removes the info after the first draw.
     */
    private static int includeMergeInfoJSON(PDDocument doc, String mergeInfoPath, String imageInfoPath, String zDocPath, boolean isAutoField) throws Exception {
        try {
            String floating_obj = getJSON(imageInfoPath);
            JSONObject floatInfo = new JSONObject(floating_obj);
            String mergeField = getJSON(mergeInfoPath);
            JSONObject mergeFieldInfo = new JSONObject(mergeField);
            JSONArray keys = mergeFieldInfo.names();
            if (keys == null) {
                return 1;
            }
            logger.log(Level.INFO, "merge json: {0}", new Object[]{mergeFieldInfo});
            for (Object obj : keys) {
                String key = (String) obj;
                String originalKey = key;
                // Wrapped the same way as in the other include methods: Page4 in a 3-page document
                // becomes Page1.
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo = pageNo - doc.getNumberOfPages();
                    }
                    key = "Page" + pageNo;
                }
                JSONObject addTextBox;
                try {
                    addTextBox = floatInfo.optJSONObject(key).optJSONObject("floating_obj_infos", new JSONObject());
                } catch (Exception e) {
                    addTextBox = new JSONObject();
                }

                JSONArray floating_id;
                try {
                    floating_id = floatInfo.optJSONObject(key).optJSONArray("floating_obj_ids");

                    if (floating_id == null) {
                        floating_id = new JSONArray();
                    }
                } catch (Exception e) {
                    floating_id = new JSONArray();
                }
                JSONObject pageData = mergeFieldInfo.optJSONObject(originalKey);
                JSONArray boxes = pageData.optJSONArray("rects");
                int len = boxes.length();

                for (int i = 0; i < len; i++) {
                    JSONObject textbox = boxes.optJSONObject(i);
                    // Each rect must carry fieldStartFormat, whose id becomes the floating id.
                    JSONObject fieldStartFormat = textbox.optJSONObject("fieldStartFormat");
                    String id = fieldStartFormat.optString("id");
                    textbox.put("type", isAutoField ? "autofield" : "mergeField");
                    textbox.put("pageHeight", pageData.optString("pageHeight"));
                    textbox.put("pageWidth", pageData.optString("pageWidth"));

                    addTextBox.put(id, textbox);
                    logger.log(Level.INFO, "id: {0}", new Object[]{id});
                    floating_id.put(id);

                }

                if (addTextBox != null) {
                    try {
                        floatInfo.optJSONObject(key).put("floating_obj_ids", floating_id);
                        floatInfo.optJSONObject(key).put("floating_obj_infos", addTextBox);
                    } catch (Exception e) {

                        JSONObject keyJson = new JSONObject();
                        keyJson.put("floating_obj_ids", floating_id);
                        keyJson.put("floating_obj_infos", addTextBox);
                        floatInfo.put(key, keyJson);
                    }
                }
            }
            logger.log(Level.INFO, "float json: {0}", new Object[]{floatInfo});
            FileWriter file = new FileWriter(imageInfoPath);
            file.write(floatInfo.toString());
            file.close();
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while including merge info JSON: ", e);
        }
        return 1;
    }

    /**
     * Draws a mail-merge value as a single line of text clipped to its field width. The box's top,
     * width and height come from "rect", but left comes from the style's positionH. The font is
     * the field's web font at weight 400, falling back to Roboto. A script font chosen from the
     * value's first character overrides it, and characters the current font cannot measure switch
     * to a fallback font for the rest of the text. All failures are caught and logged.
     */
    private static PDPageContentStream insertMergeFields(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject mergeInfo, int rotation) throws Exception {
        try {
            float width, height, top, left;
            float pageHeight = (float) (Float.parseFloat(mergeInfo.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(mergeInfo.optString("pageWidth", "0")) * 0.75);

            JSONObject rect = mergeInfo.optJSONObject("rect");
            JSONObject fieldStartFormat = mergeInfo.optJSONObject("fieldStartFormat");
            String id = fieldStartFormat.optString("id");
            logger.log(Level.INFO, "merge field id: {0}", new Object[]{id});
            top = (float) (Float.parseFloat(rect.optString("top").replace("px", "")) * 0.75);
            left = (float) (Float.parseFloat(mergeInfo.optJSONObject("style").optJSONObject("positionH").optString("left").replace("px", "")) * 0.75);
            width = (float) (rect.optLong("width") * 0.75);
            height = (float) (rect.optLong("height") * 0.75);
            // The size must be a whole number in string form; "10.5" makes parseInt throw, and the
            // field is skipped.
            int fontSize = Integer.parseInt(mergeInfo.optJSONObject("fieldContentFormat").optString("size"));
            String value = mergeInfo.optString("value");
            String fieldFontFamily = mergeInfo.optJSONObject("fieldContentFormat").optString("ff");
            WebFont defaultWebFont = WebFontsUtil.getWebFont("Roboto");
            String defaultFontURL = defaultWebFont.getFontPath("400");
            PDFont defaultFont = PDType0Font.load(doc, new File(defaultFontURL));
            String arabicFont = "Amiri";
            String hebrewFont = "Liberation Serif";
            boolean isArabic = false;
            boolean isHebrew = false;
            boolean isCheckbox = false;
            boolean isCJK = false;
            PDFont font;
            WebFont webFont;
            webFont = WebFontsUtil.getWebFont(fieldFontFamily);
            if (webFont == null) {
                webFont = defaultWebFont;
            }

            font = loadLocalFontFilePath(doc, webFont);
            if (font == null) {
                font = defaultFont;
            }
            // Checkbox values are tried against the chosen font first; if measuring throws, DejaVu
            // Sans is used, and the flag centres the text horizontally in addString.
            if (mergeInfo.optJSONObject("style").optJSONObject("mminfo").optString("type").equals("checkbox")) {
                try {
                    font.getStringWidth(value);
                } catch (Exception e) {
                    webFont = WebFontsUtil.getWebFont("DejaVu Sans");
                    font = loadLocalFontFilePath(doc, webFont);
                }
                isCheckbox = true;
            }
            logger.log(Level.INFO, "type merge {0}", new Object[]{mergeInfo.optJSONObject("style").optJSONObject("mminfo").optString("type")});

            logger.log(Level.INFO, "font {0}", new Object[]{font});
            String insertString = "";
            float subStringWidth = 0;

            JSONObject loadFontInfo = loadFont(doc, arabicFont, hebrewFont, isArabic, isHebrew, isCJK, value);
            isArabic = loadFontInfo.optBoolean("isArabic");
            isHebrew = loadFontInfo.optBoolean("isHebrew");
            isCJK = loadFontInfo.optBoolean("isCJK");
            if (loadFontInfo.opt("font") != null) {
                font = (PDFont) loadFontInfo.opt("font");
            }
            // Characters are appended while the running width is still below the field width, so
            // the character that crosses the limit is kept. With a 30-point field, size 10 and
            // glyphs 700 units wide, widths run 7, 14, 21 and 28, and the fifth character is still
            // added, bringing the total to 35.
            for (int i = 0; i < value.length() && width > subStringWidth; i++) {
                try {
                    // Glyph widths are in thousandths of the em, so dividing by 1000 and
                    // multiplying by the point size gives points.
                    subStringWidth += (((font.getStringWidth("" + value.charAt(i)) / 1000) * fontSize));
                } catch (Exception e) {
                    logger.log(Level.WARNING, "Exception while getting string width : ", e);
                    // A character the font cannot encode makes getStringWidth throw. The font
                    // found for it then replaces the current one for the rest of the loop and for
                    // drawing. If no font is found, the character is still appended, with no width
                    // counted.
                    webFont = checkSupportedFonts(value.charAt(i));
                    if (webFont != null) {
                        font = loadLocalFontFilePath(doc, webFont);
                        subStringWidth += (((font.getStringWidth("" + value.charAt(i)) / 1000) * fontSize));
                    }
                }
                insertString = insertString + value.charAt(i);
            }
            // Arabic text is shaped and reordered here, because showText places glyphs left to
            // right exactly as given.
            if (isArabic) {
                insertString = convertToArabicorder(insertString);
            }
            addString(page, content, font, insertString, mergeInfo, subStringWidth, fontSize, left, top, height, width, pageHeight, rotation, isCheckbox);

        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while inserting merge field: ", e);
        }
        return content;
    }

    /**
     * Finds a web font able to render one character. It first checks the cache by Unicode block,
     * then scans every AWT font family on the host in the order returned, taking the first that
     * displays the character and that WebFontsUtil knows. The winning family is cached for the
     * whole block, so a later character from the same block gets that font without its own display
     * check. It returns null when no family qualifies.
     */
    private static WebFont checkSupportedFonts(char renderChar) {
        logger.log(Level.INFO, "Entered into checkSupportedFonts");
        Font supportedFont;
        long startFontSelection = System.currentTimeMillis();
        Character.UnicodeBlock renderBlock = Character.UnicodeBlock.of(renderChar);
        if (fontCache.containsKey(renderBlock)) {
            WebFont webFont = WebFontsUtil.getWebFont(fontCache.get(renderBlock));
            if (webFont != null) {
                return webFont;
            }
        }
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String[] fontNames = ge.getAvailableFontFamilyNames();
        for (String fontName : fontNames) {
            supportedFont = new Font(fontName, Font.PLAIN, 12);
            // canDisplayUpTo returns -1 only when every character of the string can be displayed.
            if (supportedFont.canDisplayUpTo("" + renderChar) == -1) {
                logger.log(Level.INFO, "supported font name : {0} unsupported char {1}", new Object[]{supportedFont, renderChar});
                WebFont webFont = WebFontsUtil.getWebFont(fontName);
                if (webFont != null) {
                    logger.log(Level.INFO, "supported web font name : {0} ", new Object[]{supportedFont});
                    fontCache.put(Character.UnicodeBlock.of(renderChar), fontName);
                    long endFontSelection = System.currentTimeMillis();
                    long timetaken = (endFontSelection - startFontSelection) / 1000;
                    logger.log(Level.INFO, "time taken to find rendering font {0} min", timetaken);
                    return webFont;
                }
            }
        }
        logger.log(Level.INFO, "font not match {0} ", new Object[]{renderChar});
        return null;
    }

    /**
     * Classifies text by its first character only and, for CJK text, picks an installed Noto Sans
     * CJK family that can display it. Arabic and Hebrew just set their flags. Hangul tries the
     * Korean family, Japanese-set blocks (which include the unified ideographs) try the Japanese
     * family, and when neither matched, the HK, SC and TC families are tried in that order. A flag
     * passed in as true skips its own branch and is returned unchanged; the callers here pass
     * false. A family not installed on the host resolves to AWT's default font, so the display
     * test then reflects that font.
     */
    private static JSONObject checkFontChangeLanguage(boolean isArabic, boolean isHebrew, boolean isCJK, char firstChar) {
        JSONObject fontMap = new JSONObject();
        Set<Character.UnicodeBlock> CJK_FONT = new HashSet<>();
        CJK_FONT.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS);
        CJK_FONT.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A);
        CJK_FONT.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B);
        CJK_FONT.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C);
        CJK_FONT.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D);
        CJK_FONT.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_E);
        CJK_FONT.add(Character.UnicodeBlock.HANGUL_JAMO);
        CJK_FONT.add(Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO);
        CJK_FONT.add(Character.UnicodeBlock.HANGUL_SYLLABLES);

        Set<Character.UnicodeBlock> KOREAN_FONT = new HashSet<>();
        KOREAN_FONT.add(Character.UnicodeBlock.HANGUL_JAMO);
        KOREAN_FONT.add(Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO);
        KOREAN_FONT.add(Character.UnicodeBlock.HANGUL_SYLLABLES);

        Set<Character.UnicodeBlock> JAPANESE_FONT = new HashSet<>();
        JAPANESE_FONT.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS);
        JAPANESE_FONT.add(Character.UnicodeBlock.HIRAGANA);
        JAPANESE_FONT.add(Character.UnicodeBlock.KATAKANA);
        JAPANESE_FONT.add(Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
        JAPANESE_FONT.add(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION);
        Font supportedFont;
        String cjkFontName = "";
        // Only the first matching branch runs, so a value that starts with Latin text and contains
        // Arabic later gets no script font.
        if (Character.UnicodeBlock.of(firstChar) == Character.UnicodeBlock.ARABIC && !isArabic) {
            isArabic = true;
        } else if (Character.UnicodeBlock.of(firstChar) == Character.UnicodeBlock.HEBREW && !isHebrew) {
            isHebrew = true;
        } else if (CJK_FONT.contains(Character.UnicodeBlock.of(firstChar)) && !isCJK) {
            boolean isKorean = false;
            boolean isJapanese = false;
            logger.log(Level.INFO, "CJK font : {0} ", new Object[]{firstChar});
            // Hangul appears only in the Korean set, so when the Korean family cannot display it,
            // the Japanese check is skipped and the Chinese families are tried.
            if (KOREAN_FONT.contains(Character.UnicodeBlock.of(firstChar))) {
                String koreanFont = "Noto Sans CJK KR";
                supportedFont = new Font(koreanFont, Font.PLAIN, 12);
                if (supportedFont.canDisplayUpTo("" + firstChar) == -1) {
                    cjkFontName = koreanFont;
                    logger.log(Level.INFO, "koreanFont font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
                    isKorean = true;
                    isCJK = true;
                } else {
                    logger.log(Level.INFO, "unsupported korean Font font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
                }
            }
            // A Han ideograph is in both the CJK and Japanese sets, so a displayable Han character
            // is assigned the Japanese family, and the Chinese families are not tried.
            if (JAPANESE_FONT.contains(Character.UnicodeBlock.of(firstChar))) {
                String japaneseFont = "Noto Sans CJK JP";
                supportedFont = new Font(japaneseFont, Font.PLAIN, 12);
                if (supportedFont.canDisplayUpTo("" + firstChar) == -1) {
                    cjkFontName = japaneseFont;
                    isJapanese = true;
                    isCJK = true;
                    logger.log(Level.INFO, "japneseFont font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});

                } else {
                    logger.log(Level.INFO, "unsupported japnese Font font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
                }
            }
            String[] CJK_FONT_TC = {"Noto Sans CJK HK", "Noto Sans CJK SC", "Noto Sans CJK TC"};
            if (!isJapanese && !isKorean) {
                if (Character.UnicodeScript.of((int) firstChar) == Character.UnicodeScript.HAN) {
                    logger.log(Level.INFO, "chinese font char : {0} }", new Object[]{firstChar});
                }
                for (int checkFont = 0; checkFont < CJK_FONT_TC.length; checkFont++) {
                    supportedFont = new Font(CJK_FONT_TC[checkFont], Font.PLAIN, 12);
                    if (supportedFont.canDisplayUpTo("" + firstChar) == -1) {

                        cjkFontName = CJK_FONT_TC[checkFont];
                        isCJK = true;
                        logger.log(Level.INFO, "font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
                        break;
                    }
                }
            }
        }
        fontMap.put("isArabic", isArabic);
        fontMap.put("isHebrew", isHebrew);
        fontMap.put("isCJK", isCJK);
        fontMap.put("CJKFont", cjkFontName);
        return fontMap;
    }

    /**
     * Works like insertMergeFields for auto fields, with two differences: an auto-formula field
     * reads its text from value.formattedVal instead of a plain value string, and there is no
     * checkbox handling, so text is never centred. The same width-limited character loop,
     * script-font override and fallback-font switch apply, and failures are caught and logged.
     */
    private static PDPageContentStream insertAutoFields(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject mergeInfo, int rotation) throws Exception {
        try {
            float width, height, top, left;
            float pageHeight = (float) (Float.parseFloat(mergeInfo.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(mergeInfo.optString("pageWidth", "0")) * 0.75);

            JSONObject rect = mergeInfo.optJSONObject("rect");
            JSONObject fieldStartFormat = mergeInfo.optJSONObject("fieldStartFormat");
            // Both tests must hold: the type is "autofield" and the ftype is "autoformula"; in
            // that case "value" must be an object, or the next lookup throws and the field is
            // skipped.
            boolean isFormulaField = fieldStartFormat.optString("type").equals("autofield") && fieldStartFormat.optString("ftype").equals("autoformula");

            String id = fieldStartFormat.optString("id");
            logger.log(Level.INFO, "merge field id: {0}", new Object[]{id});
            top = (float) (Float.parseFloat(rect.optString("top").replace("px", "")) * 0.75);
            left = (float) (Float.parseFloat(mergeInfo.optJSONObject("style").optJSONObject("positionH").optString("left").replace("px", "")) * 0.75);
            width = (float) (rect.optLong("width") * 0.75);
            height = (float) (rect.optLong("height") * 0.75);
            int fontSize = Integer.parseInt(mergeInfo.optJSONObject("fieldContentFormat").optString("size"));
            String value = "";
            if (isFormulaField) {
                JSONObject valueJSON = mergeInfo.optJSONObject("value");
                value = valueJSON.optString("formattedVal");
            } else {
                value = mergeInfo.optString("value");
            }
            String fieldFontFamily = mergeInfo.optJSONObject("fieldContentFormat").optString("ff");
            WebFont defaultWebFont = WebFontsUtil.getWebFont("Roboto");
            String defaultFontURL = defaultWebFont.getFontPath("400");
            PDFont defaultFont = PDType0Font.load(doc, new File(defaultFontURL));
            String arabicFont = "Amiri";
            String hebrewFont = "Liberation Serif";
            boolean isArabic = false;
            boolean isHebrew = false;
            boolean isCJK = false;
            PDFont font;
            WebFont webFont;
            webFont = WebFontsUtil.getWebFont(fieldFontFamily);
            if (webFont == null) {
                webFont = defaultWebFont;
            }

            font = loadLocalFontFilePath(doc, webFont);
            if (font == null) {
                font = defaultFont;
            }
            String insertString = "";
            float subStringWidth = 0;

            JSONObject loadFontInfo = loadFont(doc, arabicFont, hebrewFont, isArabic, isHebrew, isCJK, value);
            isArabic = loadFontInfo.optBoolean("isArabic");
            isHebrew = loadFontInfo.optBoolean("isHebrew");
            isCJK = loadFontInfo.optBoolean("isCJK");
            if (loadFontInfo.opt("font") != null) {
                font = (PDFont) loadFontInfo.opt("font");
            }
            for (int i = 0; i < value.length() && width > subStringWidth; i++) {
                try {
                    subStringWidth += (((font.getStringWidth("" + value.charAt(i)) / 1000) * fontSize));
                } catch (Exception e) {
                    logger.log(Level.WARNING, "Exception while getting string width : ", e);
                    webFont = checkSupportedFonts(value.charAt(i));
                    if (webFont != null) {
                        font = loadLocalFontFilePath(doc, webFont);
                        subStringWidth += (((font.getStringWidth("" + value.charAt(i)) / 1000) * fontSize));
                    }
                }
                insertString = insertString + value.charAt(i);
            }
            if (isArabic) {
                insertString = convertToArabicorder(insertString);
            }
            addString(page, content, font, insertString, mergeInfo, subStringWidth, fontSize, left, top, height, width, pageHeight, rotation, false);

        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while inserting merge field: ", e);
        }
        return content;
    }

    /**
     * Returns the script flags and, when the first character is Arabic, Hebrew or a displayable
     * CJK character, a matching font loaded into doc. With an empty value no detection runs and
     * the incoming flags come back unchanged. org.json's put removes the key when the value is
     * null, so "font" is absent when no script font was chosen and callers keep their own font.
     */
    private static JSONObject loadFont(PDDocument doc, String arabicFont, String hebrewFont, boolean isArabic, boolean isHebrew, boolean isCJK, String value) throws IOException {
        JSONObject fontInfoJson = new JSONObject();
        PDFont font = null;

        if (value.length() > 0) {
            JSONObject fontInfo = checkFontChangeLanguage(isArabic, isHebrew, isCJK, value.charAt(0));
            if (fontInfo.optBoolean("isArabic")) {
                WebFont webFont = WebFontsUtil.getWebFont(arabicFont);
                font = loadLocalFontFilePath(doc, webFont);
                isArabic = true;
                logger.log(Level.INFO, "Inserting auto field with Arabic content. font: {0}", new Object[]{webFont});

            } else if (fontInfo.optBoolean("isHebrew")) {
                WebFont webFont = WebFontsUtil.getWebFont(hebrewFont);
                font = loadLocalFontFilePath(doc, webFont);
                isHebrew = true;
                logger.log(Level.INFO, "Inserting auto field with Hebrew content. font: {0}", new Object[]{webFont});
            } else if (fontInfo.optBoolean("isCJK")) {
                String cjkFont = fontInfo.optString("CJKFont");
                // A CJK flag with no installed family name loads no font, so the caller keeps its
                // field font.
                if (cjkFont.length() > 0) {
                    WebFont webFont = WebFontsUtil.getWebFont(cjkFont);
                    font = loadLocalFontFilePath(doc, webFont);
                    isCJK = true;
                    logger.log(Level.INFO, "Inserting auto field with CJK content. font: {0}", new Object[]{webFont});
                }
            }
        }
        fontInfoJson.put("isArabic", isArabic);
        fontInfoJson.put("isHebrew", isHebrew);
        fontInfoJson.put("isCJK", isCJK);
        fontInfoJson.put("font", font);
        return fontInfoJson;
    }

    /**
     * Loads the web font's weight-400 file as a Type 0 font into doc. Each call loads the file
     * again, so a document gains one font resource per field that calls it.
     */
    public static PDFont loadLocalFontFilePath(PDDocument doc, WebFont webFont) throws IOException {
        String localFontFilePath = webFont.getFontPath("400");
        logger.log(Level.INFO, "Inserting font path: {0}", new Object[]{localFontFilePath});
        return PDType0Font.load(doc, new File(localFontFilePath));
    }

    /**
     * Shapes Arabic letters into their joined presentation forms, then lays the paragraph out with
     * a right-to-left default and writes it in visual order with mirrored brackets, which suits a
     * plain left-to-right showText. On any failure the input is returned unchanged.
     */
    private static String convertToArabicorder(String value) {
        try {
            Bidi bidi = new Bidi(new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(value), Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT);
            bidi.setReorderingMode(Bidi.REORDER_DEFAULT);
            return bidi.writeReordered(Bidi.DO_MIRRORING);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception while converting to Arabic order : ", e);
            return value;
        }
    }

    public static byte[] getOriginalPdf(DocumentDetailsBean userbean) throws Exception {
        return PDFImportUtil.getOriginalPDFBytes(userbean);
    }

    /**
     * Paints fillable-form values directly onto pages listed in the fillable file. Image-like
     * fields (initial, image, signature) are drawn as bitmaps from a media file, a base64 data URI
     * or an HTTP GET; other fields that are not multiline are drawn as text through addString.
     * Multiline fields draw nothing. Page keys map straight to page indexes with no wrap-around,
     * and each page's stream is closed after its fields are drawn.
     */
    public static PDDocument insertFillableValue(PDDocument doc, String pdfPath, String fillableInfoPath, JSONObject fontStyle) throws Exception {
        String fillable = getJSON(fillableInfoPath);
        JSONObject fillableInfo = new JSONObject(fillable);
        JSONArray keys = fillableInfo.names();
        if (keys == null) {
            return doc;
        }
        // fontStyle must contain a "minor" object; its "latin" name picks the default font, and
        // Roboto is used when WebFontsUtil does not know that name.
        String defaultFontName = fontStyle.optJSONObject("minor").optString("latin");
        WebFont defaultWebFont = WebFontsUtil.getWebFont(defaultFontName);
        if (defaultWebFont == null) {
            defaultWebFont = WebFontsUtil.getWebFont("Roboto");
        }
        PDFont defaultFont = loadLocalFontFilePath(doc, defaultWebFont);
        logger.log(Level.INFO, "pdfPath {0} ", new Object[]{pdfPath});
        // zDocPath is the PDF's folder, and the media lookup below goes one level above it:
        // pdfPath "/w/doc/out/a.pdf" gives zDocPath "/w/doc/out" and the media folder
        // "/w/doc/media", with "/w/doc/out/media" as the fallback.
        String zDocPath = pdfPath.substring(0, pdfPath.lastIndexOf("/"));
        logger.log(Level.INFO, "zDocPath {0} ", new Object[]{zDocPath});

        for (Object obj : keys) {
            String key = (String) obj;
            int pageNo = Integer.parseInt(key.replace("Page", ""));
            PDPage page = doc.getPage(pageNo - 1);
            PDPageContentStream content;
            content = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, false, true);
            int rotation = doc.getPage(pageNo - 1).getRotation();
            JSONObject fillablePage = fillableInfo.optJSONObject(key);
            JSONArray fillableRects = fillablePage.optJSONArray("rects");

            float width, height, top, left;
            float pageHeight = (float) (Float.parseFloat(fillablePage.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(fillablePage.optString("pageWidth", "0")) * 0.75);

            for (int idx = 0; idx < fillableRects.length(); idx++) {
                // Each field has its own try, so one bad field is logged and the rest of the page
                // still draws.
                try {
                    JSONObject fillableJson = fillableRects.optJSONObject(idx);
                    JSONObject style = fillableJson.optJSONObject("style");
                    JSONObject rect = fillableJson.optJSONObject("rect");
                    JSONObject fieldStartFormat = fillableJson.optJSONObject("fieldStartFormat");
                    String id = fieldStartFormat.optString("id");

                    top = (float) (Float.parseFloat(rect.optString("top").replace("px", "")) * 0.75);
                    left = (float) (Float.parseFloat(rect.optString("left").replace("px", "")) * 0.75);
                    width = (float) (rect.optLong("width") * 0.75);
                    height = (float) (rect.optLong("height") * 0.75);
                    if (!style.optJSONObject("ffInfo").optString("subType").equals("multiline")) {
                        String subtype = style.optJSONObject("ffInfo").optString("subType");
                        if (subtype.equals("initial") || subtype.equals("image") || subtype.equals("signature")) {
                            String src = style.optString("src");
                            // Image fields take their box from the style's integer position and
                            // size fields; getInt throws when one is absent, and the field is
                            // skipped.
                            left = (float) (style.optJSONObject("positionH").getInt("left") * 0.75);
                            width = (float) (style.getInt("wid") * 0.75);

                            top = (float) (style.optJSONObject("positionV").getInt("top") * 0.75);
                            height = (float) (style.getInt("ht") * 0.75);

                            // An image field with no source draws nothing.
                            if (src == null || src.length() == 0) {
                                continue;
                            }
                            byte[] fileContent;
                            if (src.contains("media/")) {
                                src = src.split("media/")[1];
                                String mediaFolder = zDocPath.substring(0, zDocPath.lastIndexOf('/')) + "/media";
                                String imagePath = mediaFolder + "/" + src;
                                String fallbackFolder = new File(pdfPath).getParentFile() + "/media";
                                String fallbackPath = fallbackFolder + "/" + src;
                                File fi = null;
                                // The fallback folder is chosen when the primary file is missing
                                // or outside its folder; its existence is not checked, so a
                                // missing file makes readAllBytes throw and the field is skipped.
                                if (isInsideFolder(mediaFolder, imagePath) && (new File(imagePath).exists())) {
                                    fi = new File(imagePath);
                                } else if (isInsideFolder(fallbackFolder, fallbackPath)) {
                                    fi = new File(fallbackPath);
                                }
                                fileContent = fi != null ? Files.readAllBytes(fi.toPath()) : null;
                            } else if (src.contains(";base64,") && src.contains("data:")) {
                                src = src.split(";base64,")[1];
                                fileContent = Base64.getDecoder().decode(src);
                            } else {
                                Map<String, String> queryParams = new HashMap<>();
                                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, src, HttpURLConnectionUtil.DomainType.EXTERNAL);
                                requestBean.setQueryParams(queryParams);
                                ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
                                int statusCode = response.getStatusCode();
                                boolean status = statusCode == 200;
                                if (status) {
                                    fileContent = response.getResponseBytes();
                                } else {
                                    fileContent = null;
                                }
                            }
                            if (fileContent != null) {
                                InputStream is = new ByteArrayInputStream(fileContent);
                                BufferedImage newBi = ImageIO.read(is);
                                PDImageXObject img = LosslessFactory.createFromImage(doc, newBi);
                                // Image fields use a plain top-left-to-bottom-left flip with no
                                // media-box offset or rotation: pageHeight 792, top 100 and height
                                // 50 give y 642.
                                content.drawImage(img, left, pageHeight - top - height, width, height);
                            }

                        } else {
                            int fontSize = Integer.parseInt(fillableJson.optJSONObject("fieldContentFormat").optString("size"));
                            String value = fillableJson.optString("value");
                            String fieldFontFamily = fillableJson.optJSONObject("fieldContentFormat").optString("ff");
                            PDFont font;
                            WebFont webFont;
                            webFont = WebFontsUtil.getWebFont(fieldFontFamily);
                            if (webFont == null) {
                                webFont = defaultWebFont;
                            }
                            String localFontFilePath = webFont.getFontPath("400");

                            font = loadLocalFontFilePath(doc, webFont);
                            String arabicFont = "Amiri";
                            String hebrewFont = "Liberation Serif";
                            boolean isArabic = false;
                            boolean isHebrew = false;
                            boolean isCheckbox = false;
                            boolean isCJK = false;
                            if (font == null) {
                                font = defaultFont;
                            }
                            String ffType = style.optString("ffType");
                            // Choice-style fields switch to DejaVu Sans, but only checkboxes are
                            // centred in addString.
                            if (ffType.equals("checkbox") || ffType.equals("multiplechoice") || ffType.equals("radio")) {
                                webFont = WebFontsUtil.getWebFont("DejaVu Sans");
                                font = loadLocalFontFilePath(doc, webFont);
                                if (ffType.equals("checkbox")) {
                                    isCheckbox = true;
                                }
                            }
                            logger.log(Level.INFO, "font {0} ", new Object[]{font});
                            float fontHeight = Math.round(((font.getFontDescriptor().getCapHeight() / 1000) * fontSize));

                            if (!style.optJSONObject("ffInfo").optString("subType").equals("multiline")) {
                                String insertString = "";
                                float subStringWidth = 0;
                                JSONObject loadFontInfo = loadFont(doc, arabicFont, hebrewFont, isArabic, isHebrew, isCJK, value);
                                isArabic = loadFontInfo.optBoolean("isArabic");
                                isHebrew = loadFontInfo.optBoolean("isHebrew");
                                isCJK = loadFontInfo.optBoolean("isCJK");
                                if (loadFontInfo.opt("font") != null) {
                                    font = (PDFont) loadFontInfo.opt("font");
                                }
                                // The same width-limited loop as in insertMergeFields: characters
                                // are added until the measured width reaches the field width, and
                                // the character that crosses it is kept.
                                for (int i = 0; i < value.length() && width > subStringWidth; i++) {
                                    try {
                                        subStringWidth += (((font.getStringWidth("" + value.charAt(i)) / 1000) * fontSize));
                                    } catch (Exception e) {
                                        logger.log(Level.WARNING, "Exception while getting string width : ", e);
                                        webFont = checkSupportedFonts(value.charAt(i));
                                        if (webFont != null) {
                                            localFontFilePath = webFont.getFontPath("400");
                                            font = PDType0Font.load(doc, new File(localFontFilePath));
                                            subStringWidth += (((font.getStringWidth("" + value.charAt(i)) / 1000) * fontSize));
                                        }
                                    }
                                    insertString = insertString + value.charAt(i);
                                }
                                if (isArabic) {
                                    insertString = convertToArabicorder(insertString);
                                }
                                addString(page, content, font, insertString, fillableJson, subStringWidth, fontSize, left, top, height, width, pageHeight, rotation, isCheckbox);
                            }
                        }
                    }
                } catch (Exception e) {
                    logger.log(Level.WARNING, "Exception while inserting fillable field: ", e);
                }
            }

            content.close();
        }
        return doc;
    }

    /**
     * Draws one line of text at a baseline centred vertically in the field box, with an optional
     * background rectangle, fill colour, shear for italic, fill-plus-stroke for bold, and
     * strike-through or underline lines. The background and decoration lines are as long as the
     * measured text width, not the field width. fieldInfo must contain fieldContentFormat, whose
     * fgc, fw, fs and td values are read as strings.
     */
    private static void addString(PDPage page, PDPageContentStream content, PDFont font, String insertString, JSONObject fieldInfo, float subStringWidth, int fontSize, float left, float top, float height, float width, float pageHeight, int rotation, boolean isCheckbox) throws IOException {
        String fontColor = fieldInfo.optJSONObject("fieldContentFormat").optString("fgc");
        String fontweight = fieldInfo.optJSONObject("fieldContentFormat").optString("fw");
        String fontstyle = fieldInfo.optJSONObject("fieldContentFormat").optString("fs");
        String textdesign = fieldInfo.optJSONObject("fieldContentFormat").optString("td");
        String backgroundColor = fieldInfo.optJSONObject("fieldContentFormat").optString("bgc");
        logger.log(Level.INFO, "fontcolor {0}, fontweight {1} fontstyle {2} ", new Object[]{fontColor, fontweight, fontstyle});
        logger.log(Level.INFO, "fieldContentFormat {0}", new Object[]{fieldInfo.optJSONObject("fieldContentFormat")});
        String rgbValue = fontColor;
        if (rgbValue == null || rgbValue.trim().equals("")) {
            rgbValue = "1,1,1";
        }
        // Cap height is used as the text height: size 10 with a cap height of 700 units gives 7
        // points.
        float fontHeight = (((font.getFontDescriptor().getCapHeight()) / 1000) * fontSize);
        float x, y;
        float pageDiff = pageHeight - page.getMediaBox().getHeight();
        float fieldSpaceDiff = height - fontHeight;
        // Centres the cap height in the box: with height 15 and fontHeight 7, the baseline sits at
        // top + 7 + 4, which is top + 11.
        top = top + fontHeight + (fieldSpaceDiff / 2);

        x = page.getMediaBox().getLowerLeftX() + left;
        // The pageHeight terms cancel, so y is the media-box bottom plus its height minus top: a
        // 792-point page with an adjusted top of 111 gives y 681.
        y = page.getMediaBox().getLowerLeftY() + pageHeight - (top + pageDiff);
        if (isCheckbox) {
            // Checkbox glyphs are centred horizontally, at the box's midpoint minus half the
            // measured text width.
            x = page.getMediaBox().getLowerLeftX() + left + ((width / 2) - (subStringWidth / 2));
        }

        // Rotated pages swap axes as getDimension does: the adjusted top, shifted by pageHeight
        // minus the media-box width, becomes x, and left becomes y.
        if (rotation == 90 || rotation == 270) {
            top = top + page.getMediaBox().getLowerLeftY() + pageHeight - page.getMediaBox().getWidth();
            x = top;
            y = page.getMediaBox().getLowerLeftX() + left;
        }
        if (backgroundColor != null && !(backgroundColor.equals(""))) {
            if (backgroundColor.equals("transparent")) {
                // The four-argument call sets CMYK 0, 0, 0, 0, which is white, so a "transparent"
                // background paints a white rectangle.
                content.setNonStrokingColor(0f, 0f, 0f, 0f);
                content.addRect(x, y - 2, subStringWidth, fontHeight + 2);
                content.fill();
            } else {
                int[] rgb = getRGBValue(backgroundColor);
                if (rgb != null) {
                    content.setNonStrokingColor(rgb[0] / 255f, rgb[1] / 255f, rgb[2] / 255f);
                    content.addRect(x, y - 2, subStringWidth, fontHeight + 2);
                    content.fill();
                }
            }
        }
        content.beginText();
        content.setFont(font, fontSize);
        int r = 0, g = 0, b = 0;
        // An empty fgc reaches getRGBValue, which returns 0, 0, 0, so the text is black.
        if (fontColor.equals("transparent")) {
            content.setNonStrokingColor(0f, 0f, 0f, 0f);
        } else {
            int[] rgb = getRGBValue(fontColor);
            r = rgb[0];
            g = rgb[1];
            b = rgb[2];
            content.setNonStrokingColor(r / 255f, g / 255f, b / 255f);
            logger.log(Level.INFO, "red {0} blue {1} green {2}", new Object[]{r, g, b});
        }
        if (fontstyle.equals("italic")) {
            // Italic is faked with a 0.2 horizontal shear, about 11 degrees, placed at (x, y)
            // through the text matrix instead of newLineAtOffset.
            Matrix matrix = new Matrix(1f, 0f, 0.2f, 1f, x, y);
            content.setTextMatrix(matrix);
        }
        if (fontweight.equals("bold")) {
            // Bold is faked by stroking the glyph outlines in the fill colour at the current line
            // width.
            content.setRenderingMode(RenderingMode.FILL_STROKE);
            content.setStrokingColor(r / 255f, g / 255f, b / 255f);
        } else {
            content.setRenderingMode(RenderingMode.FILL);
            content.setStrokingColor(r / 255f, g / 255f, b / 255f);
        }

        if (!fontstyle.equals("italic")) {
            content.newLineAtOffset(x, y);
        }
        if (rotation == 90 || rotation == 270 || rotation == 180) {
            // For 90, 180 and 270 degrees the text matrix is replaced by a rotation placed at
            // (top, left), which overrides the position set above; italic then adds a fixed shear
            // with an offset of 7 and 5.
            Matrix matrix = Matrix.getRotateInstance(Math.toRadians(rotation), top, left);
            if (fontstyle.equals("italic")) {
                Matrix italicMatrix = new Matrix(1f, 0f, 0.2f, 1f, 7f, 5f);
                matrix.concatenate(italicMatrix);
            }
            content.setTextMatrix(matrix);
        }
        content.showText(insertString);

        content.endText();
        // The underline sits 2 points below the baseline, and the strike-through at half the cap
        // height above it.
        float linePosition = -2;
        if (textdesign.contains("line-through")) {
            content.setLineWidth(1);
            content.moveTo(x, y + fontHeight / 2);
            content.lineTo(subStringWidth + x, y + fontHeight / 2);
            content.stroke();

        }
        if (textdesign.contains("underline")) {
            content.setLineWidth(1);
            content.moveTo(x, y + linePosition);
            content.lineTo(subStringWidth + x, y + linePosition);
            content.stroke();
        }
    }

    /**
     * Parses "rgb(r, g, b)" or "r,g,b" into three ints: "rgb(255, 0, 12)" becomes 255, 0, 12.
     * "transparent" gives white, and an empty string gives 0, 0, 0. Any text without two commas,
     * such as "#ff0000", makes substring throw to the caller.
     */
    private static int[] getRGBValue(String rgbValue) {
        rgbValue = rgbValue.replace("rgb(", "");
        rgbValue = rgbValue.replace(")", "");
        rgbValue = rgbValue.replaceAll(" ", "");
        logger.log(Level.INFO, "rgbValue {0}", new Object[]{rgbValue});
        String redStr, greenStr, blueStr;
        int size = 3;
        int rgb[] = new int[size];
        if (rgbValue.equals("transparent")) {
            rgb[0] = 255;
            rgb[1] = 255;
            rgb[2] = 255;
        } else if (rgbValue.length() > 0) {
            String tempVal = rgbValue;
            redStr = tempVal.substring(0, tempVal.indexOf(","));
            tempVal = rgbValue.substring((rgbValue.indexOf(",") + 1), rgbValue.length());
            greenStr = tempVal.substring(0, tempVal.indexOf(","));
            blueStr = tempVal.substring((tempVal.indexOf(",") + 1), tempVal.length());
            rgb[0] = Integer.parseInt(redStr);
            rgb[1] = Integer.parseInt(greenStr);
            rgb[2] = Integer.parseInt(blueStr);
        }
        return rgb;
    }

    /**
     * Loads the PDF from memory without the page cap, returning null instead of throwing when
     * loading fails.
     */
    public static PDDocument loadOriginalPDF(byte[] originalpdf) {
        PDDocument document = null;
        try {
            document = Loader.loadPDF(originalpdf);

        } catch (Exception e) {
            document = null;
            logger.log(Level.WARNING, "Exception while loading original pdf: ", e);
        }
        return document;
    }

}
