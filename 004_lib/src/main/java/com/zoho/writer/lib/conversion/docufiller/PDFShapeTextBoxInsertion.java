package com.zoho.writer.lib.conversion.docufiller;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.Bidi;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.PDFImportUtil;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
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
import java.net.HttpURLConnection;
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
import java.util.StringJoiner;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.util.Matrix;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods; the JSON files on disk are the state handed from one step to the
 * next, and FONT_CACHE is the one in-memory value kept across calls.
 */
public class PDFShapeTextBoxInsertion {

    private static final Logger LOGGER = Logger.getLogger(PDFShapeTextBoxInsertion.class.getName());

    /**
     * Maps a Unicode block to the font family name that checkSupportedFonts found able to display
     * a character of that block; it is static, shared by every call in the process, and nothing in
     * this class removes entries.
     */
    private static final HashMap<Character.UnicodeBlock, String> FONT_CACHE = new HashMap<>();

    /**
     * Serialises the whole document into memory with PDDocument.save; the caller still owns pdDoc
     * and must close it.
     */
    public static byte[] toByteArray(PDDocument pdDoc) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pdDoc.save(out);
        return out.toByteArray();
    }

    /**
     * Reads the whole file and decodes it with the platform default charset, because new
     * String(byte[]) names none; every JSON side file in this class is read through here.
     */
    private static String getJSON(String textBoxInfoJSONFilePath) throws Exception {
        return new String(Files.readAllBytes(Paths.get(textBoxInfoJSONFilePath)));
    }

    /**
     * Resolves fileName against the normalised absolute media folder and returns null when the
     * normalised result lands outside that folder. Example: with base /d/media, "a/../b.png" gives
     * /d/media/b.png, while "../x.png" gives /d/x.png and so null. Callers treat null like a
     * missing file.
     */
    private static File resolveMediaFile(String mediaFolderPath, String fileName) {
        Path base = Paths.get(mediaFolderPath).toAbsolutePath().normalize();
        Path resolved = base.resolve(fileName).normalize();
        return resolved.startsWith(base) ? resolved.toFile() : null;
    }

    /**
     * Loads the PDF from bytes and refuses documents of more than 50 pages; exactly 50 still
     * loads. The document is closed before the exception is thrown so the caller never receives an
     * open document it did not ask for.
     */
    public static PDDocument loadPDF(byte[] file) throws Exception {
        PDDocument document = Loader.loadPDF(file);
        int pageCount = document.getNumberOfPages();
        if (pageCount > 50) {
            document.close();
            throw new Exception("PDF_EDITING:::: Document contains more than 50 pages hence couldn't be processed...");
        }
        return document;
    }

    /**
     * Scans the content string for three marker characters and builds a JSON keyed "Page<n>", plus
     * "wm_info" and "pageInfo", describing every floating object the later steps must draw; it is
     * written to zDocPath + "floating_obj_info.json", so zDocPath must end with a separator. The
     * page counter starts at 1 and advances on each HR marker and on each content section start
     * that is not at index 0. The returned documentContent carries the styles array, possibly
     * edited; the floating-object map itself is only written and logged.
     */
    public static JSONObject createImageJSON(JSONObject documentContent, String zDocPath) throws Exception {
        String contentStr = documentContent.optString("content");
        JSONArray styles = CommonUtils.getKeyValueAsArray(documentContent, "styles");
        int rangeEndIdx = -1;
        int pageNo = 1;
        // An alternation of the three single-character codes; each match is one marker whose
        // format object sits at the same index in styles.
        String pattern = DocumentConstants.UNICODE.HR.getCode() + "|" + DocumentConstants.UNICODE.IMAGE.getCode() + "|" + DocumentConstants.UNICODE.SECTION_START.getCode();
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(contentStr);

        // floatingObjInfoJSON is the output; the per-page collections below are replaced with new
        // objects on a page change, so whatever was already put under the previous "Page<n>" key
        // keeps its own references and is not touched again.
        JSONObject ImageInfoJSON = new JSONObject();
        JSONObject floatingObjInfoJSON = new JSONObject();
        ArrayList<String> floating_obj_ids = new ArrayList<String>();
        JSONObject floating_obj_infos = new JSONObject();
        JSONObject imageInfos = new JSONObject();
        JSONArray multilineIds = new JSONArray();
        while (matcher.find()) {
            int rangeStartIdx = matcher.start();
            // styles is indexed by character position; optJSONObject gives null for an index that
            // holds no object, and the branches below then throw on the first call through
            // currentFormat.
            JSONObject currentFormat = styles.optJSONObject(rangeStartIdx);
            // A HR marker starts the next page number with fresh id, info and multiline
            // collections.
            if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.HR.getCode()) {
                pageNo++;
                floating_obj_ids = new ArrayList<String>();
                floating_obj_infos = new JSONObject();
                imageInfos = new JSONObject();
                multilineIds = new JSONArray();
            } else if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.IMAGE.getCode()) {
                String imageFieldType = currentFormat.optString("subType");
                boolean isMailMergeImageFound = currentFormat.has("mminfo");
                String sfInfo = currentFormat.optString("sfInfo");
                String ffInfo = currentFormat.optString("ffInfo");
                String shapeData = currentFormat.optString("shapeData");
                String watermarkData = currentFormat.optString("wm_info");
                String linkData = currentFormat.optString("linkData");
                String objId = currentFormat.optString("id");
                // Shapes wrapped behind the text go to the front of the id list so addFloatingObj
                // draws them first and anything later on the page covers them; all other shapes
                // are appended.
                if (shapeData != null && !shapeData.equals("")) {
                    if (currentFormat.optString("wrapType").equals("behind")) {
                        floating_obj_ids.add(0, objId);
                    } else {
                        floating_obj_ids.add(objId);
                    }
                    // The page entry is re-put after each change; put returns the same
                    // floating_obj_infos object, so this just keeps the key pointing at the
                    // current collections.
                    floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos.put("floating_obj_ids", floating_obj_ids));
                }
                // optJSONObject with a default yields an empty object when ffInfo is absent or not
                // an object, so ffSubtype is then "". Ids of multiline fillable fields are
                // collected so addFloatingObj can skip their plain entries and draw only the
                // multilineViewInfo lines merged later.
                String ffSubtype = currentFormat.optJSONObject("ffInfo", new JSONObject()).optString("subType");
                if ("multiline".equals(ffSubtype)) {
                    multilineIds.put(currentFormat.optString("id"));
                    floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos.put("multilineIds", multilineIds));
                }
                // A text box contributes only its id here; its drawing data arrives later from
                // includeTextBoxJSON under the same id.
                if (imageFieldType.equals("textbox")) {
                    floating_obj_ids.add(objId);
                    floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos.put("floating_obj_ids", floating_obj_ids));
                }

                // A front-wrapped shape that carries link data becomes a "link" entry holding
                // integer size and position, the stroke colour when present and the URL. Its id
                // was already listed above, and includeShapeJSON later either copies the URL onto
                // the rendered shape or, for layer templates, keeps this bare link entry.
                if (linkData != null && !linkData.equals("") && shapeData != null && !shapeData.equals("") && currentFormat.optString("wrapType").equals("front")) {
                    floating_obj_infos.put("floating_obj_ids", floating_obj_ids);
                    JSONObject linkShapeData = currentFormat.getJSONObject("shapeData");
                    JSONObject props = linkShapeData.getJSONObject("props");
                    JSONObject linkInfo = new JSONObject();
                    linkInfo.put("wid", currentFormat.getInt("wid"));
                    linkInfo.put("ht", currentFormat.getInt("ht"));
                    linkInfo.put("top", currentFormat.optJSONObject("positionV").getInt("top"));
                    linkInfo.put("left", currentFormat.optJSONObject("positionH").getInt("left"));
                    linkInfo.put("id", objId);
                    // rgb is stored only when the stroke has a solid fill; insertHyperLink reads
                    // it with getJSONArray, so a link without it throws there, is logged, and gets
                    // no annotation.
                    if (props.has("stroke")) {
                        JSONObject stroke = props.getJSONObject("stroke");
                        if (stroke.has("fill")) {
                            JSONObject strokeFill = stroke.getJSONObject("fill");
                            if (strokeFill.has("solid")) {
                                JSONObject solid = strokeFill.getJSONObject("solid");
                                JSONObject color = solid.getJSONObject("color");
                                JSONArray rgb = color.getJSONArray("rgb");
                                linkInfo.put("rgb", rgb);
                            }
                        }
                    }
                    if (currentFormat.has("linkData")) {
                        linkInfo.put("url", currentFormat.getJSONObject("linkData").getString("url"));
                    }
                    linkInfo.put("type", "link");
                    imageInfos.put(objId, linkInfo);
                    floating_obj_infos.put("floating_obj_infos", imageInfos);
                    LOGGER.log(Level.INFO, "PDF ::: Adding hyperlink data in floating_obj_infos");
                    floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos);
                }

                // wm_info is a single document-level key, so a later watermark replaces an earlier
                // one. Picture watermarks take source, size and opacity from this format; text
                // watermarks get font, colour and text later, when their text box section is
                // reached.
                if (!(watermarkData.isEmpty())) {
                    JSONObject wm_info = new JSONObject(watermarkData);
                    JSONObject wm_infos = new JSONObject();
                    String watermark_type = wm_info.getString("type");
                    wm_infos.put("type", "watermark");
                    wm_infos.put("wm_type", watermark_type);
                    wm_infos.put("id", currentFormat.optString("id"));
                    if (currentFormat.has("rotation")) {
                        wm_infos.put("rotation", currentFormat.optString("rotation"));
                    }
                    if (watermark_type.equals("picture")) {
                        floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos.put("floating_obj_ids", floating_obj_ids));
                        wm_infos.put("src", currentFormat.optString("src"));
                        wm_infos.put("height", currentFormat.optFloat("ht"));
                        wm_infos.put("width", currentFormat.optFloat("wid"));
                        wm_infos.put("op", currentFormat.getInt("op"));
                    }
                    floatingObjInfoJSON.put("wm_info", wm_infos);
                }

                // Objects that carry a subtype, signature info, fillable-field info or shape data
                // stop here, except barcodes and QR codes without mail-merge info and signature or
                // initial fields, which fall through to the front and behind handling below like
                // plain images.
                if ((imageFieldType != null && !imageFieldType.equals("")) || (sfInfo != null && !sfInfo.equals(""))
                        || (ffInfo != null && !ffInfo.equals("")) || (shapeData != null && !shapeData.equals(""))) {
                    if (((imageFieldType.equals("BarCode") || imageFieldType.equals("QRCode")) && !isMailMergeImageFound) || (imageFieldType.equals("signature") || imageFieldType.equals("initial"))) {
                    } else {
                        continue;
                    }
                }
                // Front-wrapped images are queued as "image" entries with their raw string values;
                // insertImage scales them later and draws only those positioned relative to the
                // page on both axes.
                if (currentFormat.optString("wrapType").equals("front")) {
                    floating_obj_ids.add(objId);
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
                    imageInfos.put(objId, imageInfo);
                    floating_obj_infos.put("floating_obj_infos", imageInfos);
                    floatingObjInfoJSON.put("Page" + pageNo, floating_obj_infos);
                }
                // A behind image anchored at 0,0 on both axes and directly followed by a newline
                // gets an empty src in styles, so the content returned to the caller no longer
                // carries that image source.
                if (currentFormat.optString("wrapType").equals("behind")) {
                    if (((contentStr.charAt(rangeStartIdx + 1)) == '\n') && (currentFormat.optJSONObject("positionV").optString("top").equals("0")) && (currentFormat.optJSONObject("positionH").optString("left").equals("0"))) {
                        currentFormat.put("src", "");
                        styles.put(rangeStartIdx, currentFormat);
                    }
                }
            } else if (contentStr.charAt(rangeStartIdx) == DocumentConstants.UNICODE.SECTION_START.getCode()) {
                // A section start at index 0 belongs to the first page, already counted as 1; any
                // later content section start opens the next page.
                boolean isContentSectionWithImage = (rangeStartIdx > 0);
                if (currentFormat.optString("st").equals("content")) {
                    // Page size and margins are converted to pixels and stored as strings;
                    // pageInfo is one document-level value, so the last content section seen sets
                    // it for every page.
                    ImageInfoJSON.put("pageWidth", "" + ConvertUtil.convertToPixels(currentFormat.optString("pw")));
                    ImageInfoJSON.put("pageHeight", "" + ConvertUtil.convertToPixels(currentFormat.optString("ph")));
                    ImageInfoJSON.put("marginTop", "" + ConvertUtil.convertToPixels(currentFormat.optString("mt")));
                    ImageInfoJSON.put("marginLeft", "" + ConvertUtil.convertToPixels(currentFormat.optString("ml")));
                    ImageInfoJSON.put("marginBottom", "" + ConvertUtil.convertToPixels(currentFormat.optString("mb")));
                    ImageInfoJSON.put("marginRight", "" + ConvertUtil.convertToPixels(currentFormat.optString("mr")));
                    floatingObjInfoJSON.put("pageInfo", ImageInfoJSON);
                    if (isContentSectionWithImage) {
                        pageNo++;
                        floating_obj_ids = new ArrayList<String>();
                        floating_obj_infos = new JSONObject();
                        imageInfos = new JSONObject();
                    }
                }
                // A text watermark's words live in a text box section whose sid equals the
                // watermark id; this only works when the image carrying wm_info came earlier in
                // the content. The text runs from just after the marker to the next newline, and
                // font, weight, size and colour come from the first character's format; with no
                // newline the text stays null.
                if (floatingObjInfoJSON.has("wm_info") && (currentFormat.optString("st").equals("textbox"))) {
                    JSONObject wmInfo = floatingObjInfoJSON.getJSONObject("wm_info");
                    String sid = currentFormat.optString("sid");
                    String wmId = wmInfo.getString("id");
                    String wmType = wmInfo.getString("wm_type");
                    if (sid.equals(wmId) && "text".equals(wmType)) {
                        JSONObject watermarkFormat = styles.optJSONObject(rangeStartIdx + 1);
                        JSONObject waterMarkInfo = floatingObjInfoJSON.getJSONObject("wm_info");
                        int startIndex = rangeStartIdx + 1;
                        int endIndex = contentStr.indexOf('\n', startIndex);
                        String wm_text = null;
                        if (endIndex != -1) {
                            wm_text = contentStr.substring(startIndex, endIndex);
                        }
                        waterMarkInfo.put("ff", watermarkFormat.optString("ff"));
                        waterMarkInfo.put("fw_i", watermarkFormat.optString("fw_i"));
                        waterMarkInfo.put("size", watermarkFormat.optString("size"));
                        waterMarkInfo.put("fgc", watermarkFormat.optString("fgc"));
                        waterMarkInfo.put("wm_text", wm_text);
                    }
                }
            }
        }
        // The styles array is written back so the caller sees any src blanked above.
        documentContent.put("styles", styles);
        FileWriter file = new FileWriter(zDocPath + "floating_obj_info.json");
        file.write(floatingObjInfoJSON.toString());
        file.close();
        LOGGER.log(Level.INFO, "floating Info{0}", new Object[]{floatingObjInfoJSON});
        return documentContent;
    }

    /**
     * Runs the merge steps in a fixed order, each only if its side file exists, and then draws
     * everything through addFloatingObj. Each include step reads the floating-object JSON fresh
     * and writes its additions back, so later steps build on earlier ones. includeShapeJSON writes
     * to zDocPath + "floating_obj_info.json" while the others write to imageInfoPath, so the chain
     * holds together when imageInfoPath names that same file. The multiline step runs only for
     * "pdf" output.
     */
    public static PDDocument insertTextBoxImageSVG(PDDocument doc, String outputFormat, String textboxInfoPath, String imageInfoPath, String shapeInfoPath, String zDocPath, Boolean isLayerTemplate) throws Exception {
        String mergeInfoPath = zDocPath + "mailmergeInfo.json";
        String mergeImageInfo = zDocPath + "imageMailmergeInfo.json";
        String autoFieldInfo = zDocPath + "autofield.json";
        String viewInfoPath = zDocPath + "textboxViewInfo.json";
        // Parsed only for the log line further down, so that line shows the JSON as it was before
        // any include step changed the file.
        String floating_obj = getJSON(imageInfoPath);
        JSONObject floatInfo = new JSONObject(floating_obj);

        if (new File(textboxInfoPath).exists()) {
            // Text boxes go in first; a text box entry can later be replaced under the same id by
            // a shape, field or multiline entry, because every step stores entries with put.
            includeTextBoxJSON(doc, textboxInfoPath, imageInfoPath, zDocPath);
        }

        LOGGER.log(Level.INFO, "mergeInfoPath : {0} ", new File(mergeInfoPath).exists());

        if (new File(shapeInfoPath).exists()) {
            long start1 = System.currentTimeMillis();
            includeShapeJSON(doc, shapeInfoPath, imageInfoPath, zDocPath, isLayerTemplate);
            long end1 = System.currentTimeMillis();
            long timetaken = (end1 - start1) / 1000;
            LOGGER.log(Level.INFO, "shape created in : {0} min", new Object[]{timetaken});
        }

        // Auto fields are merged before ordinary merge fields; if both files use one id, the
        // merge-field entry replaces the auto-field info while the id is listed twice, and
        // addFloatingObj then logs the second listing as not found.
        if (new File(autoFieldInfo).exists()) {
            includeMergeInfoJSON(doc, autoFieldInfo, imageInfoPath, zDocPath, true);
        }

        if (new File(mergeInfoPath).exists()) {
            includeMergeInfoJSON(doc, mergeInfoPath, imageInfoPath, zDocPath, false);
        }

        if (new File(mergeImageInfo).exists()) {
            includeMergeImageInfoJSON(doc, mergeImageInfo, imageInfoPath, zDocPath);
        }
        if (new File(viewInfoPath).exists() && "pdf".equals(outputFormat)) {
            includeMultilineInfoJSON(doc, viewInfoPath, imageInfoPath, zDocPath);
        }

        LOGGER.log(Level.INFO, "floatInfo : {0} ", floatInfo);

        // Drawing comes last so every page entry is complete; addFloatingObj also strips widget
        // annotations before drawing.
        doc = addFloatingObj(doc, imageInfoPath, zDocPath);
        return doc;
    }

    /**
     * Adds each page's multiline view boxes to the floating-object JSON as "multilineViewInfo"
     * entries, appends their ids, and writes the file back. Any exception, including one for a
     * single page, is logged and ends the method before the write, so the file then stays as it
     * was.
     */
    private static void includeMultilineInfoJSON(PDDocument doc, String viewInfoPath, String imageInfoPath, String zDocPath) {
        try {
            String floating_obj = getJSON(imageInfoPath);
            JSONObject floatInfo = new JSONObject(floating_obj);
            String viewInfoString = getJSON(viewInfoPath);
            JSONObject viewInfo = new JSONObject(viewInfoString);
            JSONArray keys = viewInfo.names();
            if (keys == null) {
                return;
            }
            for (Object obj : keys) {
                String key = (String) obj;
                String originalKey = key;
                // Keys past the page count wrap around: with 3 pages "Page7" becomes 7-3=4, then
                // 4-3=1, so "Page1". The boxes are still read under the original key.
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo -= doc.getNumberOfPages();
                    }
                    key = "Page" + pageNo;
                }
                JSONObject addMultilineViewInfo;
                // optJSONObject returns null for a page with no entry, so the chained call throws
                // NullPointerException; the catch and the null check both fall back to an empty
                // object.
                try {
                    addMultilineViewInfo = floatInfo.optJSONObject(key).optJSONObject("floating_obj_infos");
                } catch (Exception e) {
                    addMultilineViewInfo = new JSONObject();
                }
                if (addMultilineViewInfo == null) {
                    addMultilineViewInfo = new JSONObject();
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
                // Every key must hold an array; an absent one throws here, and the outer catch
                // abandons the method before anything is written.
                JSONArray boxes = viewInfo.optJSONArray(originalKey);
                int len = boxes.length();
                for (int i = 0; i < len; i++) {
                    JSONObject textbox = boxes.optJSONObject(i);
                    String id = textbox.optString("id");
                    textbox.put("type", "multilineViewInfo");
                    // Using the field id as key replaces any entry already stored under it, such
                    // as the plain fillable-field image entry.
                    addMultilineViewInfo.put(id, textbox);
                    floating_id.put(id);
                    LOGGER.log(Level.INFO, "id: {0}", new Object[]{id});
                }
                // Always true at this point; the inner catch creates the page entry when floatInfo
                // has none for this key, again because optJSONObject returned null.
                if (addMultilineViewInfo != null) {
                    try {
                        floatInfo.optJSONObject(key).put("floating_obj_ids", floating_id);
                        floatInfo.optJSONObject(key).put("floating_obj_infos", addMultilineViewInfo);
                    } catch (Exception e) {
                        JSONObject tempJSON = new JSONObject();
                        tempJSON.put("floating_obj_infos", addMultilineViewInfo);
                        tempJSON.put("floating_obj_ids", floating_id);
                        floatInfo.put(key, tempJSON);
                    }
                }

            }
            // Overwrites the whole floating-object file with the merged JSON.
            FileWriter file = new FileWriter(imageInfoPath);
            file.write(floatInfo.toString());
            file.close();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while including textbox JSON: ", e);
        }
    }
    /**
     * Adds each page's mail-merge image rectangles to the floating-object JSON as
     * "mergeImageField" entries and appends their ids, then writes the file back. Unlike the other
     * include steps, keys are not wrapped to the page count. It returns 1 in every case, also
     * after a logged failure.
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
            LOGGER.log(Level.INFO, "imageMergeFields {0}", new Object[]{mergeFieldInfo});
            for (Object obj : keys) {
                String key = (String) obj;
                String originalKey = key;
                // The parsed number is discarded; the call only throws, and so ends the method
                // through the outer catch with nothing written, when a key is not "Page" followed
                // by an integer.
                Integer.parseInt(key.replace("Page", ""));
                JSONObject addTextBox;
                try {
                    // The two-argument optJSONObject supplies an empty object when the page entry
                    // has no infos; a missing page entry still throws NullPointerException, caught
                    // below.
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
                // Each page value must hold an "images" array; the id inside each image object
                // becomes its key.
                JSONArray images = mergeFieldInfo.optJSONObject(originalKey).optJSONArray("images");
                int len = images.length();
                for (int i = 0; i < len; i++) {
                    JSONObject imageRect = images.optJSONObject(i);
                    String id = imageRect.optString("id");
                    imageRect.put("type", "mergeImageField");
                    addTextBox.put(id, imageRect);
                    LOGGER.log(Level.INFO, "id{0}", new Object[]{id});
                    floating_id.put(id);
                }
                // Always non-null; the catch covers a page with no entry in floatInfo yet.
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
            LOGGER.log(Level.WARNING, "Exception while including merge image info JSON: ", e);
        }
        return 1;
    }

    /**
     * Draws every page entry of the floating-object JSON onto its page, in id-list order, through
     * one appended content stream per page key, after removing widget annotations and adding the
     * watermark. Each helper receives the stream and returns it, so the same stream carries all
     * objects of that page; it is closed once the page is done or after a failure, and the loop
     * goes on with the next key.
     */
    private static PDDocument addFloatingObj(PDDocument doc, String imageInfoPath, String outputFolderPath) throws Exception {
        String floatingObj = getJSON(imageInfoPath);
        JSONObject floatingInfo = new JSONObject(floatingObj);
        JSONArray keys = floatingInfo.names();
        LOGGER.log(Level.INFO, "Entered into addFloatingObj {0} ", new Object[]{floatingInfo});
        // Widget annotations are removed from all pages before drawing, so the form field widgets
        // no longer appear in the output.
        doc = removeAllFillableField(doc);
        // Picks the folder the image helpers use to find media. Example: with outputFolderPath
        // "/w/doc/" and "/w/doc/media" present, zDocPath stays "/w/doc/" and insertImage looks in
        // "/w/doc" + "/media"; without it zDocPath becomes "/w/doc", and the helpers look in
        // "/w/media".
        String zDocPath = outputFolderPath;
        if (!(new File(outputFolderPath + "media")).exists()) {
            zDocPath = outputFolderPath.substring(0, outputFolderPath.length() - 1);
        }
        LOGGER.log(Level.INFO, "zDocPath {0} ", new Object[]{zDocPath});
        if (keys == null) {
            return doc;
        }
        for (Object obj : keys) {
            PDPageContentStream content = null;
            try {
                String key = (String) obj;
                // Skips "wm_info", "pageInfo" and any other key that is not a page entry.
                if (!key.contains("Page")) {
                    continue;
                }
                // Wraps page numbers past the page count the same way as the include steps, e.g.
                // Page5 on a 2-page document becomes 5-2=3, then 3-2=1.
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo -= doc.getNumberOfPages();
                    }
                }
                // Appends to the page's content with compression off and resetContext on, so
                // drawing starts from a clean graphics state no matter what the page's own content
                // left set.
                content = new PDPageContentStream(doc, doc.getPage(pageNo - 1), PDPageContentStream.AppendMode.APPEND, false, true);
                PDPage page = doc.getPage(pageNo - 1);
                // insertWatermark draws on every page of the document, not only on the page of
                // this key, so it runs once.
                if ((floatingInfo.has("wm_info") && !floatingInfo.optString("wm_info").isEmpty())) {
                    insertWatermark(floatingInfo.getJSONObject("wm_info"), doc, zDocPath);
                    floatingInfo.remove("wm_info");
                }
                // The page's /Rotate value, passed to each helper to choose the coordinate mapping
                // in getDimension or addString.
                int rotation = page.getRotation();
                JSONArray floating_id = floatingInfo.optJSONObject(key).optJSONArray("floating_obj_ids");
                JSONArray multiline_id = floatingInfo.optJSONObject(key).optJSONArray("multilineIds", new JSONArray());
                // pageInfo is document-level, so every page is drawn with the same stored size and
                // margins.
                JSONObject pageInfo = floatingInfo.optJSONObject("pageInfo");
                // A page entry without an id list draws nothing, not even leftover text boxes.
                if (floating_id == null) {
                    content.close();
                    continue;
                }
                JSONObject floatingObjectInfo = floatingInfo.optJSONObject(key, new JSONObject()).optJSONObject("floating_obj_infos");
                // Objects are drawn in list order, so later ids cover earlier ones; each drawn
                // entry is removed from the info map so the leftover pass below does not draw it
                // again.
                for (int i = 0; i < floating_id.length(); i++) {
                    JSONObject floating_obj_infos = floatingObjectInfo.optJSONObject(floating_id.optString(i));
                    if (floating_obj_infos == null) {
                        LOGGER.log(Level.INFO, "{0} id not found in infos.", floating_id.optString(i));
                    } else {
                        String type = floating_obj_infos.optString("type");
                        // An id that createImageJSON recorded as a multiline fillable field is
                        // skipped unless its entry has been replaced by a multilineViewInfo entry;
                        // skipped entries stay in the map.
                        if ("multilineViewInfo".equals(type) || multiline_id == null || !multiline_id.toList().contains(floating_id.optString(i))) {
                            switch (type) {
                                case "textbox":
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
                                case "link":
                                    content = insertHyperLink(page, content, doc, outputFolderPath, pageInfo, floating_obj_infos, rotation);
                                    break;
                                case "multilineViewInfo":
                                    content = insertMultilineField(page, content, doc, outputFolderPath, pageInfo, floating_obj_infos, rotation);
                                    break;
                                default:
                                    break;
                            }
                            floatingObjectInfo.remove(floating_id.optString(i));
                        }
                    }
                }
                // Entries whose ids were never listed remain, such as text boxes merged by
                // includeTextBoxJSON whose ids createImageJSON did not record; of these only
                // "textbox" entries are drawn, on top of everything listed.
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
                LOGGER.log(Level.WARNING, "PDFBOX:: Exception while inserting fields: ", e);
                if (content != null) {
                    content.close();
                }
            }
        }
        return doc;
    }

    /**
     * Paints the watermark on every page beneath the existing content, either as centred rotated
     * text at half opacity or as a centred image at the stored opacity. Any exception is logged
     * and the document is returned as drawn so far.
     */
    private static PDDocument insertWatermark(JSONObject watermarkData, PDDocument doc, String zDocPath) throws IOException {
        try {
            boolean isTextWatermark = "text".equals(watermarkData.optString("wm_type"));
            if (isTextWatermark) {
                // The size is parsed as an integer, so a value such as "36.5" throws and the catch
                // skips the watermark.
                float fontSize = Integer.parseInt(watermarkData.optString("size"));
                String watermarkText = watermarkData.optString("wm_text");
                WebFont webFont = WebFontsUtil.getWebFont(watermarkData.optString("ff"));
                String rgbString = watermarkData.optString("fgc");
                // Expects "rgb(r,g,b)": substring(4, length - 1) drops the four-character prefix
                // and the closing bracket, so "rgb(200,0,0)" gives "200,0,0".
                String[] rgbValues = rgbString.substring(4, rgbString.length() - 1).split(",");
                int rotation = watermarkData.has("rotation") ? Integer.parseInt(watermarkData.optString("rotation")) : 0;
                int r = Integer.parseInt(rgbValues[0]);
                int g = Integer.parseInt(rgbValues[1]);
                int b = Integer.parseInt(rgbValues[2]);
                // Only the family's 400-weight file is loaded, whatever weight the watermark
                // format names.
                PDFont font = loadLocalFontFilePath(doc, webFont);
                for (PDPage page : doc.getPages()) {
                    PDRectangle pageSize = page.getMediaBox();
                    float pageWidth = pageSize.getWidth();
                    float pageHeight = pageSize.getHeight();
                    // getStringWidth is in 1/1000 text-space units: 5000 units at 40 pt give 200
                    // pt, so newLineAtOffset later shifts the start 100 pt left of the centre.
                    float textWidth = font.getStringWidth(watermarkText) / 1000 * fontSize;
                    float textHeight = fontSize;
                    float centerX = pageWidth / 2;
                    float centerY = pageHeight / 2;
                    // PREPEND places this stream before the page's own content, so page content
                    // paints over the watermark; a new stream is opened per page.
                    PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.PREPEND, true, true);
                    cs.saveGraphicsState();
                    PDExtendedGraphicsState graphicsState = new PDExtendedGraphicsState();
                    graphicsState.setNonStrokingAlphaConstant(0.5f);
                    cs.setGraphicsStateParameters(graphicsState);
                    cs.setNonStrokingColor(r / 255f, g / 255f, b / 255f);
                    cs.beginText();
                    cs.setFont(font, fontSize);
                    // getRotateInstance rotates by the angle and moves the origin to the page
                    // centre; the negative angle turns positive degrees clockwise, and the offset
                    // below centres the text around that point in the rotated frame.
                    cs.setTextMatrix(Matrix.getRotateInstance(Math.toRadians(-rotation), centerX, centerY));
                    cs.newLineAtOffset(-textWidth / 2, -textHeight / 2);
                    cs.showText(watermarkText);
                    cs.endText();
                    cs.restoreGraphicsState();
                    cs.close();
                }
                return doc;
            }
            // A picture source is either a path containing "media/" or a URL.
            String src = watermarkData.optString("src");
            byte[] fileContent = null;
            if (src.contains("media/")) {
                src = src.split("media/")[1];
                // The media folder is the parent of zDocPath: "/w/doc/" gives "/w/doc/media",
                // "/w/doc" gives "/w/media". If the file is missing and the name has no
                // merge-start code, fileContent stays null and the next line throws into the
                // catch.
                File fi = resolveMediaFile(zDocPath.substring(0, zDocPath.lastIndexOf('/')) + "/media", src);
                if (fi != null && fi.exists()) {
                    fileContent = Files.readAllBytes(fi.toPath());
                } else if (src.indexOf(String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode())) != -1) {
                    LOGGER.log(Level.INFO, "src contains merge field. src: {0}", new Object[]{src});
                    return doc;
                }
            } else {
                // Fetches the URL with an empty query map under the user-input domain type; any
                // status other than 200 leaves no bytes.
                Map<String, String> queryParams = new HashMap<>();
                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, src, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
                requestBean.setQueryParams(queryParams);
                ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
                int statusCode = response.getStatusCode();
                boolean status = (statusCode == HttpURLConnection.HTTP_OK);
                if (status) {
                    fileContent = response.getResponseBytes();
                } else {
                    fileContent = null;
                }

            }
            InputStream is = new ByteArrayInputStream(fileContent);
            BufferedImage newBi = ImageIO.read(is);
            int typeOfImage = (newBi.getType() == 0) ? BufferedImage.TYPE_INT_ARGB : newBi.getType();
            // Redraws the image at half scale into a new ARGB raster, e.g. 800x600 px becomes
            // 400x300 px; the size on the page comes from the stored width and height, not from
            // this raster.
            BufferedImage newImg = new BufferedImage((int) (newBi.getWidth() * 0.5f), (int) (newBi.getHeight() * 0.5f), BufferedImage.TYPE_INT_ARGB);
            AffineTransform at = AffineTransform.getScaleInstance(0.5, 0.5);
            Graphics2D graphics = newImg.createGraphics();
            graphics.drawRenderedImage(newBi, at);

            BufferedImage bi = newImg;
            newBi = bi;
            PDImageXObject pdImage = LosslessFactory.createFromImage(doc, newBi);
            // Stored sizes are in pixels: a 400 px width becomes 300 pt.
            float height = (float) (watermarkData.optFloat("height") * 0.75);
            float width = (float) (watermarkData.optFloat("width") * 0.75);
            int opacityValue = watermarkData.getInt("op");
            // The op percentage is clamped into 0..1: 30 gives 0.3, 150 gives 1, -5 gives 0.
            float opacity = Math.max(0, Math.min(1, opacityValue / 100f));
            for (PDPage page : doc.getPages()) {
                PDRectangle mediaBox = page.getMediaBox();
                // Lower-left corner that centres the image in the media box: a 612 pt page with a
                // 300 pt image gives x = 156.
                float centerX = ((mediaBox.getWidth() - width) / 2);
                float centerY = ((mediaBox.getHeight() - height) / 2);
                PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.PREPEND, true, true);
                PDExtendedGraphicsState graphicsState = new PDExtendedGraphicsState();
                graphicsState.setNonStrokingAlphaConstant(opacity);
                cs.setGraphicsStateParameters(graphicsState);
                cs.drawImage(pdImage, centerX, centerY, width, height);
                cs.close();
            }
            return doc;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "PDFBOX:: Exception while adding  watermark: ", e);
            return doc;
        }
    }

    /**
     * Draws each text run of a multiline field's captured layout as its own positioned string.
     * Each run picks a font from its family and variant, may switch to a script font chosen from
     * its first character, and is measured one character at a time with fallback fonts before
     * addString places it. Unlike merge fields, runs are not cut to the box width. Any exception
     * ends the remaining runs and is logged.
     */
    private static PDPageContentStream insertMultilineField(PDPage page, PDPageContentStream content, PDDocument doc, String outputFolderPath, JSONObject pageInfo, JSONObject floating_obj_infos, int rotation) {
        try {
            float pageHeight = Float.parseFloat(pageInfo.optString("pageHeight", "0"));
            float pageWidth = Float.parseFloat(pageInfo.optString("pageWidth", "0"));

            JSONObject rectInfo = floating_obj_infos.optJSONObject("rectInfo");
            JSONArray lineInfo = floating_obj_infos.optJSONArray("content");
            float top, left, width, height;
            for (int j = 0; j < lineInfo.length(); j++) {
                JSONObject line = lineInfo.optJSONObject(j);
                JSONArray contentLine = line.optJSONArray("line_info");
                for (int k = 0; k < contentLine.length(); k++) {
                    JSONObject subline = contentLine.optJSONObject(k);
                    // Only list entries and text lines are drawn; empty or all-blank text is
                    // skipped.
                    if (subline.optString("type").equals("list") || subline.optString("line_type").equals("text")) {
                        String text = subline.optString("text");
                        if (text == null || text.length() <= 0 || text.isBlank()) {
                            continue;
                        }

                        String fieldFontFamily = subline.optString("font");
                        int fontSize = (int) Double.parseDouble(subline.optString("size", "0"));
                        String fontvariant = subline.optString("variant");
                        WebFont defaultWebFont = WebFontsUtil.getWebFont("Roboto");
                        String defaultFontURL = defaultWebFont.getFontPath("400");
                        PDFont defaultFont = PDType0Font.load(doc, new File(defaultFontURL));
                        WebFont webFont = WebFontsUtil.getWebFont(fieldFontFamily);
                        if (webFont == null) {
                            webFont = defaultWebFont;
                        }
                        // The variant names the file inside the family, e.g. a weight such as
                        // "400".
                        String webFontURL = webFont.getFontPath(fontvariant);
                        // A variant the field's font lacks falls back to the default font's.
                        if (!new File(webFontURL).isFile()) {
                            webFontURL = defaultWebFont.getFontPath(fontvariant);
                        }
                        PDFont font = PDType0Font.load(doc, new File(webFontURL));
                        if (font == null) {
                            font = defaultFont;
                        }

                        String arabicFont = "Amiri";
                        String hebrewFont = "Liberation Serif";
                        boolean isArabic = false, isHebrew = false;
                        boolean isCheckbox = false, isCJK = false;
                        LOGGER.log(Level.INFO, "font {0} ", new Object[]{font});
                        String insertString = "";
                        float subStringWidth = 0.0f;

                        // The flags passed in are all false, so loadFont decides them from the
                        // first character alone; a returned font replaces the one chosen from the
                        // family.
                        JSONObject loadFontInfo = loadFont(doc, arabicFont, hebrewFont, isArabic, isHebrew, isCJK, text);
                        isArabic = loadFontInfo.optBoolean("isArabic");
                        isHebrew = loadFontInfo.optBoolean("isHebrew");
                        isCJK = loadFontInfo.optBoolean("isCJK");
                        if (loadFontInfo.opt("font") != null) {
                            font = (PDFont) loadFontInfo.opt("font");
                        }

                        // top and left are strings that may carry "px"; width and height are read
                        // as whole numbers before the 0.75 scaling.
                        top = (float) (Float.parseFloat(subline.optString("top").replace("px", "")) * 0.75);
                        left = (float) (Float.parseFloat(subline.optString("left").replace("px", "")) * 0.75);
                        width = (float) (subline.optLong("width") * 0.75);
                        height = (float) (subline.optLong("height") * 0.75);
                        JSONObject multilineFieldInfo = new JSONObject();
                        JSONObject multilineFormat = new JSONObject();
                        // Colours come as arrays and are joined with commas, e.g. [0,0,255] gives
                        // "0,0,255", which getRGBValue reads as blue; a missing fgc gives "",
                        // which getRGBValue turns into black, and a missing bgc draws no
                        // background.
                        JSONArray fgcjsonArray = subline.optJSONArray("color");
                        String fgc = jsonArrayToString(fgcjsonArray);
                        JSONArray bgcjsonArray = subline.optJSONObject("bgc", new JSONObject()).optJSONArray("color");
                        String bgc = jsonArrayToString(bgcjsonArray);
                        multilineFormat.put("fgc", fgc);
                        multilineFormat.put("bgc", bgc);
                        multilineFieldInfo.put("fieldContentFormat", multilineFormat);
                        // Control characters are dropped. When a character cannot be measured,
                        // loadRelatedFont's font replaces font for that and every later character,
                        // and addString draws the whole string in the last font chosen.
                        for (int i = 0; i < text.length(); i++) {
                            if (!Character.isISOControl(text.charAt(i))) {
                                float charWidth = getSubStringWidth(font, "" + text.charAt(i), fontSize, 0.0f);
                                if (Float.isNaN(charWidth)) {
                                    PDFont relatedFont = loadRelatedFont(text.charAt(i), doc);
                                    font = relatedFont != null ? relatedFont : font;
                                    charWidth = getSubStringWidth(font, "" + text.charAt(i), fontSize, 0.0f);
                                }
                                subStringWidth = subStringWidth + charWidth;
                                insertString = insertString + text.charAt(i);
                            }
                        }
                        // Reordered into display order only after measuring, so the width reflects
                        // the logical characters.
                        insertString = convertToUnicodeOrder(insertString, isArabic);
                        addString(page, content, font, insertString, multilineFieldInfo, subStringWidth, fontSize, left, top, height, width, pageHeight, rotation, isCheckbox);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "PDFBOX:: Exception while inserting multiline field: ", e);
        }
        return content;
    }

    /**
     * Joins each element's toString with commas, e.g. [255,0,0] gives "255,0,0"; null or an empty
     * array gives "".
     */
    public static String jsonArrayToString(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return "";
        }
        StringJoiner joiner = new StringJoiner(",");
        for (int i = 0; i < jsonArray.length(); i++) {
            joiner.add(jsonArray.opt(i).toString());
        }
        return joiner.toString();
    }

    /**
     * Removes widget annotations from every page by replacing each page's annotation list; only
     * the page lists change. A failure is logged and the document is returned with the pages done
     * so far.
     */
    private static PDDocument removeAllFillableField(PDDocument doc) throws IOException {
        try {
            for (PDPage page : doc.getPages()) {

                List<PDAnnotation> pageAnnotation = page.getAnnotations();
                List<PDAnnotation> pageAnnotationWithoutField = getAnnotationWithoutField(pageAnnotation);
                page.setAnnotations(pageAnnotationWithoutField);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "PDFBOX:: Exception while removing fields: ", e);
        }
        return doc;
    }

    /**
     * Keeps, in their order, all annotations whose subtype is not "Widget".
     */
    private static List<PDAnnotation> getAnnotationWithoutField(List<PDAnnotation> pageAnnotation) {
        List<PDAnnotation> newAnnotation = new ArrayList<>();
        for (int i = 0; i < pageAnnotation.size(); i++) {
            PDAnnotation pagewidget = pageAnnotation.get(i);
            if (!pagewidget.getSubtype().equals("Widget")) {
                newAnnotation.add(pagewidget);
            }
        }
        return newAnnotation;
    }

    /**
     * Draws a pre-rendered merge image read from zDocPath + "mailmergeImage/<id>.png", so zDocPath
     * must end with a separator. QR code and barcode images also get an optional border, padding
     * down to their original size and their own rotation. A missing file is logged and nothing is
     * drawn.
     */
    private static PDPageContentStream insertMergeImageFields(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject mergeImageInfo, int rotation) throws IOException {
        try {
            float PIXELSTOPOINT = 0.75f;
            float pageHeight = (Float.parseFloat(pageInfo.optString("pageHeight", "0")) * PIXELSTOPOINT);
            float pageWidth = (Float.parseFloat(pageInfo.optString("pageWidth", "0")) * PIXELSTOPOINT);

            String id = mergeImageInfo.optString("id");
            float top = (Float.parseFloat(mergeImageInfo.optString("top").replace("px", "")) * PIXELSTOPOINT);
            float left = (Float.parseFloat(mergeImageInfo.optString("left").replace("px", "")) * PIXELSTOPOINT);
            float width = (mergeImageInfo.optLong("width") * PIXELSTOPOINT);
            float height = (mergeImageInfo.optLong("height") * PIXELSTOPOINT);
            // The picture's own rotation in degrees, read as a whole number; only values above 0
            // take the rotated path.
            float pictureRotationDegree = mergeImageInfo.optLong("rotationInfo", 0);
            JSONObject borderInfo = mergeImageInfo.optJSONObject("borderInfo", null);

            String mergeImagePath = zDocPath + "mailmergeImage/" + id + ".png";
            if (new File(mergeImagePath).exists()) {
                LOGGER.log(Level.INFO, "mergeImagePath {0}", new Object[]{mergeImagePath});
                File fi = new File(mergeImagePath);
                byte[] fileContent = Files.readAllBytes(fi.toPath());
                InputStream is = new ByteArrayInputStream(fileContent);
                BufferedImage newBi = ImageIO.read(is);
                // Redrawing into TYPE_INT_ARGB with an identity transform gives LosslessFactory an
                // ARGB raster of the same size.
                BufferedImage newImg = new BufferedImage(newBi.getWidth(), newBi.getHeight(), BufferedImage.TYPE_INT_ARGB);
                AffineTransform atImage = new AffineTransform();
                Graphics2D graphics = newImg.createGraphics();
                graphics.drawRenderedImage(newBi, atImage);
                // Turns the box from top-left points into the PDF anchor for this page rotation.
                JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
                float x = dimension.optFloat("x"), y = dimension.optFloat("y");
                height = dimension.optFloat("height");
                width = dimension.optFloat("width");
                String mergeImageSubType = mergeImageInfo.optString("subType");
                boolean isQRBarcode = "QRCode".equals(mergeImageSubType) || "BarCode".equals(mergeImageSubType);
                if (isQRBarcode) {
                    // draw border if that exist ===>>>
                    if (!(borderInfo == null || borderInfo.isEmpty())) {
                        // The border is painted first, so the image later lands on top of its
                        // white fill.
                        content = drawBorderForImage(content, borderInfo, pictureRotationDegree, x, y, height, width, rotation);
                    }
                    // if sub type is QRCode or Barcode then apply padding while inserting in pdf
                    float imageOriginalHeight = (mergeImageInfo.optFloat("imageOrgHeight", 0f) * PIXELSTOPOINT);
                    float imageOriginalWidth = (mergeImageInfo.optFloat("imageOrgWidth", 0f) * PIXELSTOPOINT);
                    // Centres the original-size image in the field box: a 100 pt box with an 80 pt
                    // image moves top and left by (100 - 80) / 2 = 10 and draws at 80 pt. A zero
                    // original size keeps the box size; otherwise the anchor is recomputed from
                    // the padded box.
                    if (!(imageOriginalHeight == 0 || imageOriginalWidth == 0)) {
                        top += ((height - imageOriginalHeight) / 2);
                        left += ((width - imageOriginalWidth) / 2);
                        height = imageOriginalHeight;
                        width = imageOriginalWidth;
                        dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
                        x = dimension.optFloat("x");
                        y = dimension.optFloat("y");
                    }
                }
                PDImageXObject img = LosslessFactory.createFromImage(doc, newImg);
                // For a rotated QR code or barcode the origin moves to the image centre and turns
                // by the negative picture angle, so drawing at x - centerX, y - centerY, which is
                // -width/2, -height/2, turns the image about its own centre. Pages turned by 90 or
                // 270 get one more transform; restoreGraphicsState undoes all of it.
                if (isQRBarcode && pictureRotationDegree > 0) {
                    float centerX = 0.0f, centerY = 0.0f;
                    content.saveGraphicsState();
                    content.transform(new Matrix());
                    centerX = x + (width / 2);
                    centerY = y + (height / 2);
                    content.transform(Matrix.getRotateInstance(Math.toRadians(-pictureRotationDegree), centerX, centerY));
                    if (rotation == 90 || rotation == 270) {
                        AffineTransform at = new AffineTransform();
                        at.translate(x, y);
                        at.scale(width, height);
                        at.rotate(Math.toRadians(rotation), centerX, centerY);
                        Matrix pageRotationMatrix = getMatrixFromAffineTransform(at);
                        content.transform(pageRotationMatrix);
                    }
                    content.drawImage(img, x - centerX, y - centerY, width, height);
                    content.restoreGraphicsState();
                } else {
                    // On a rotated page the matrix turns by the page angle and moves the origin to
                    // x,y, and the image is drawn at 0,0, so it is laid out along the page's
                    // turned axes; at 90 degrees cos is 0 and sin 1.
                    if (rotation == 90 || rotation == 180 || rotation == 270) {
                        double angle = Math.toRadians(rotation);
                        float cos = (float) Math.cos(angle);
                        float sin = (float) Math.sin(angle);
                        Matrix matrix = new Matrix(cos, sin, -sin, cos, x, y);
                        content.saveGraphicsState();
                        content.transform(matrix);
                        content.drawImage(img, 0, 0, width, height);
                        content.restoreGraphicsState();
                    } else {
                        content.drawImage(img, x, y, width, height);
                    }
                }
            } else {
                LOGGER.log(Level.INFO, "mergeImagePath does not exist", new Object[]{});
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "PDFBOX:: Exception while inserting Image merge fields: ", e);
        }
        return content;
    }

    /**
     * Paints a white-filled, stroked rectangle inset inside the image box, with colour, style and
     * width taken from border-top. The graphics state is saved and restored around the drawing,
     * but the stroking colour set by setBordercolor is set before the save, so it stays on the
     * stream afterwards.
     */
    private static PDPageContentStream drawBorderForImage(PDPageContentStream content, JSONObject borderInfo, float pictureRotationDegree, float x, float y, float height, float width, int rotation)
            throws IOException {
        float PIXELSTOPOINT = 0.75f;
        JSONObject borderBottom = borderInfo.optJSONObject("border-bottom");
        JSONObject borderLeft = borderInfo.optJSONObject("border-left");
        JSONObject borderRight = borderInfo.optJSONObject("border-right");
        JSONObject borderTop = borderInfo.optJSONObject("border-top");
        String bordercolor = borderTop != null ? borderTop.optString("color") : "";
        float[] bgColor = {1, 1, 1};
        String type = borderTop != null ? borderTop.optString("type") : "";
        // The default width when border-top is absent.
        float borderWidth = PIXELSTOPOINT;

        if (borderTop != null) {
            // A "2px" width becomes 2 * 0.75 = 1.5 pt; a width of zero or less draws nothing.
            String widthStr = borderTop.optString("width", "0").replaceAll("px", "");
            borderWidth = (Float.parseFloat(widthStr) * PIXELSTOPOINT);
        }
        if (borderWidth > 0F) {
            float centerX = 0.0f, centerY = 0.0f, phase = 0.0f;
            float[] pattern;

            setBordercolor(content, bordercolor);
            // Dash patterns are in points: dashed draws 2 on and 3 off, dotted 1 on and 2 off.
            switch (type) {
                case "dashed":
                    pattern = new float[]{2, 3};
                    break;
                case "dotted":
                    pattern = new float[]{1, 2};
                    break;
                case "double":
                    // draw outer border here
                    pattern = new float[]{};
                    // A double border uses two lines, each a quarter of the width: 4 pt gives 1 pt
                    // lines, with the inner one 2 pt inside the outer.
                    borderWidth /= 4;
                    break;
                default:
                    pattern = new float[]{}; // 'solid'
            }
            // Insets the rectangle by one border width per side: x 50, width 100 and a 1.5 pt
            // border give x 51.5 and width 97.
            x = x + (borderWidth);
            width = width - (borderWidth * 2);
            height = height - (borderWidth * 2);
            y = y + borderWidth;

            // With a picture rotation the origin moves to the rectangle's centre and turns, and
            // the rectangle is drawn around it; without one, centerX and centerY stay 0 and the
            // rectangle keeps its page coordinates.
            if (pictureRotationDegree > 0) {
                content.saveGraphicsState();
                content.transform(new Matrix());
                centerX = x + (width / 2);
                centerY = y + (height / 2);
                content.transform(Matrix.getRotateInstance(Math.toRadians(-pictureRotationDegree), centerX, centerY));
            } else {
                content.saveGraphicsState();
            }
            if (rotation == 90 || rotation == 270) {
                AffineTransform at = new AffineTransform(width, 0, 0, height, x - centerX + width, y - centerY);
                at.rotate(Math.toRadians(rotation));
                Matrix matrix = getMatrixFromAffineTransform(at);
                content.transform(matrix);
            }
            content.setLineDashPattern(pattern, phase);
            content.setLineWidth(borderWidth);
            // The white fill makes the area behind the border and image opaque; the same rectangle
            // is then stroked with the border colour.
            content.setNonStrokingColor(bgColor[0], bgColor[1], bgColor[2]);
            content.addRect(x - centerX, y - centerY, width, height);
            content.fill();
            content.addRect(x - centerX, y - centerY, width, height);
            content.stroke();
            // The inner rectangle sits two quarter-widths inside: with 1 pt lines it is offset 2
            // pt and 4 pt smaller on each axis.
            if ("double".equals(type)) {
                setBordercolor(content, bordercolor);
                borderWidth = (2 * borderWidth);
                content.addRect(x + borderWidth - centerX, y + borderWidth - centerY, width - (2 * borderWidth), height - (2 * borderWidth));
                content.stroke();
            }
            content.restoreGraphicsState();
        }
        return content;
    }

    /**
     * "transparent" sets the four-argument stroking colour 0,0,0,0, which PDFBox takes as CMYK;
     * other values go through getRGBValue, and an rgba value with zero alpha leaves the current
     * stroking colour in place.
     */
    private static PDPageContentStream setBordercolor(PDPageContentStream content, String bordercolor) throws IOException {
        if (bordercolor.equals("transparent")) {
            content.setStrokingColor(0, 0, 0, 0);
        } else {
            float[] rgb = getRGBValue(bordercolor);
            if (rgb != null) {
                content.setStrokingColor(rgb[0], rgb[1], rgb[2]);
            }
        }
        return content;
    }

    /**
     * Draws a front-wrapped image, read from the media folder or fetched from its URL, when it is
     * positioned relative to the page on both axes. Failures are logged and the stream is returned
     * unchanged.
     */
    private static PDPageContentStream insertImage(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject imageObj, int rotation) throws Exception {
        try {
            float pageHeight = (float) (Float.parseFloat(pageInfo.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(pageInfo.optString("pageWidth", "0")) * 0.75);
            float ml = (float) (Float.parseFloat(pageInfo.optString("marginLeft", "0")) * 0.75);
            float mr = (float) (Float.parseFloat(pageInfo.optString("marginRight", "0")) * 0.75);
            float mt = (float) (Float.parseFloat(pageInfo.optString("marginTop", "0")) * 0.75);
            float mb = (float) (Float.parseFloat(pageInfo.optString("marginBottom", "0")) * 0.75);
            float height, width, top, left;
            String src = imageObj.optString("src");
            // Any other anchor on either axis returns without drawing.
            if (!(imageObj.optString("fromV").equals("page") && imageObj.optString("fromH").equals("page"))) {
                return content;
            }
            // With page-relative anchors the margins do not apply, so they are zeroed and the
            // offsets below are used as stored.
            mb = 0;
            mt = 0;
            mr = 0;
            ml = 0;
            height = (float) (Float.parseFloat(imageObj.optString("ht", "0")) * 0.75);
            width = (float) (Float.parseFloat(imageObj.optString("wid", "0")) * 0.75);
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
            LOGGER.log(Level.INFO, "top {0} left{1} ml{2} mr{3}", new Object[]{top, left, ml, mr});
            byte[] fileContent;
            // The media folder is the parent of zDocPath plus "/media"; a name that resolves
            // outside it, or a missing file, draws nothing.
            if (src.contains("media/")) {
                src = src.split("media/")[1];
                File fi = resolveMediaFile(zDocPath.substring(0, zDocPath.lastIndexOf('/')) + "/media", src);
                if (fi == null || !fi.exists()) {
                    return content;
                }
                fileContent = Files.readAllBytes(fi.toPath());
            } else {
                // A source still holding a merge-start code is an unresolved field and is skipped
                // instead of fetched.
                if (src.indexOf(String.valueOf(DocumentConstants.UNICODE.MERGE_START.getCode())) != -1) {
                    LOGGER.log(Level.INFO, "src contains merge field. src: {0}", new Object[]{src});
                    return content;
                }

                Map<String, String> queryParams = new HashMap<>();
                ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, src, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
                requestBean.setQueryParams(queryParams);
                ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
                int statusCode = response.getStatusCode();
                boolean status = (statusCode == HttpURLConnection.HTTP_OK);
                if (status) {
                    fileContent = response.getResponseBytes();
                } else {
                    fileContent = null;
                }
            }
            // Sources over 10 * 1024 * 1024 = 10,485,760 bytes are skipped.
            int maxFileSize = 10 * 1024 * 1024;
            if (fileContent.length > maxFileSize) {
                return content;
            }
            InputStream is = new ByteArrayInputStream(fileContent);
            BufferedImage newBi = ImageIO.read(is);
            int typeOfImage = (newBi.getType() == 0) ? BufferedImage.TYPE_INT_ARGB : newBi.getType();
            // As in insertWatermark, the raster is halved, e.g. 2000x1000 px becomes 1000x500 px,
            // while the drawn size stays the stored one.
            BufferedImage newImg = new BufferedImage((int) (newBi.getWidth() * 0.5f), (int) (newBi.getHeight() * 0.5f), BufferedImage.TYPE_INT_ARGB);
            AffineTransform at = AffineTransform.getScaleInstance(0.5, 0.5);
            Graphics2D graphics = newImg.createGraphics();
            AffineTransform trans = new AffineTransform();
            trans.setTransform(new AffineTransform());
            trans.rotate(Math.toRadians(rotation));
            graphics.drawRenderedImage(newBi, at);
            BufferedImage bi = newImg;
            newBi = bi;
            PDImageXObject img = LosslessFactory.createFromImage(doc, newBi);
            // ml and mt are zero here, so the box is the stored left and height.
            JSONObject dimension = getDimension(page, pageHeight, top, left + ml, height + mt, width, rotation);
            float x = dimension.optFloat("x"), y = dimension.optFloat("y");
            height = dimension.optFloat("height");
            width = dimension.optFloat("width");

            // Same rotated-page pattern as in insertMergeImageFields: rotate and translate to x,y,
            // then draw at the origin.
            if (rotation == 90 || rotation == 180 || rotation == 270) {
                double angle = Math.toRadians(rotation);
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                Matrix matrix = new Matrix(cos, sin, -sin, cos, x, y);
                content.saveGraphicsState();
                content.transform(matrix);
                content.drawImage(img, 0, 0, width, height);
                content.restoreGraphicsState();
            } else {
                content.drawImage(img, x, y, width, height);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while inserting image: ", e);
        }
        return content;
    }

    /**
     * Rasterises a shape's SVG to PNG with Batik and draws it at the size given in the markup,
     * then adds a link annotation when the entry has a URL. Failures are logged and the stream
     * returned unchanged.
     */
    private static PDPageContentStream insertSVG(PDPage page, PDPageContentStream content, PDDocument doc,
            String zDocPath, JSONObject pageInfo, JSONObject shapeInfobox, int rotation) throws Exception {
        try {

            // Page size comes from the entry itself, where includeShapeJSON stored the page's
            // string values.
            float pageHeight = (float) (Float.parseFloat(shapeInfobox.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(shapeInfobox.optString("pageWidth", "0")) * 0.75);
            String svg = shapeInfobox.optString("svg");
            LOGGER.log(Level.INFO, "svg is {0}", new Object[]{svg});
            if (svg == null || svg.equals("")) {
                return content;
            }
            // Removes <rect ...>...</rect> pairs; since . does not match line breaks, a pair
            // spread over lines stays in.
            svg = svg.replaceAll("<rect[^>]*>.*?</rect>", "");
            float top = (float) (Float.parseFloat(shapeInfobox.optString("top").replace("px", "")) * 0.75);

            float left = (float) (Float.parseFloat(shapeInfobox.optString("left").replace("px", "")) * 0.75);
            // Reads the first occurrence of width=" in the markup: for <svg width="120"
            // height="80">, widthIndex lands on the 1 and the text up to the next quote is "120",
            // which gives 90 pt.
            int widthIndex = svg.indexOf("width=") + 7; // 7 is the length of 'width="'
            int heightIndex = svg.indexOf("height=") + 8; // 8 is the length of 'height="'

            float width = (float) (Float.parseFloat(svg.substring(widthIndex, widthIndex + svg.substring(widthIndex, svg.length()).indexOf("\""))) * 0.75);
            float height = (float) (Float.parseFloat(svg.substring(heightIndex, heightIndex + svg.substring(heightIndex, svg.length()).indexOf("\""))) * 0.75);
            JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
            float x = dimension.optFloat("x"), y = dimension.optFloat("y");
            height = dimension.optFloat("height");
            width = dimension.optFloat("width");
            PNGTranscoder pngTranscoder = new PNGTranscoder();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // getBytes uses the platform charset; the transcoder renders at the size the SVG
            // itself declares.
            pngTranscoder.transcode(new TranscoderInput(new ByteArrayInputStream(svg.getBytes())), new TranscoderOutput(os));
            InputStream is = new ByteArrayInputStream(os.toByteArray());
            BufferedImage newBi = ImageIO.read(is);
            PDImageXObject img = LosslessFactory.createFromImage(doc, newBi);
            if (rotation == 90 || rotation == 180 || rotation == 270) {
                double angle = Math.toRadians(rotation);
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                Matrix matrix = new Matrix(cos, sin, -sin, cos, x, y);
                content.saveGraphicsState();
                content.transform(matrix);
                content.drawImage(img, 0, 0, width, height);
                content.restoreGraphicsState();
            } else {
                content.drawImage(img, x, y, width, height);
            }

            // A URL copied in by includeShapeJSON becomes a borderless link over the area just
            // drawn.
            if (!shapeInfobox.optString("url").isEmpty()) {
                JSONObject linkInfo = new JSONObject();
                linkInfo.put("x", x);
                linkInfo.put("y", y);
                linkInfo.put("height", height);
                linkInfo.put("width", width);
                linkInfo.put("url", shapeInfobox.getString("url"));
                insertlinkInShape(linkInfo, page, true);
            }
            LOGGER.log(Level.INFO, "svg insert {0}", new Object[]{svg});
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while including SVG image: ", e);
        }
        return content;
    }
    
    /**
     * Adds a URI link annotation over the given rectangle only when
     * WriterSecurityUtil.TYPE12PATTERN_COMPILE finds a match somewhere in the URL; otherwise it
     * logs at INFO and adds nothing. Shape links get no border; plain links get a width-1 border
     * coloured from rectColor. Exceptions are logged.
     */
    private static void insertlinkInShape(JSONObject linkInfo, PDPage page, boolean isLinkInShape) throws IOException{
       try{
           String url = linkInfo.getString("url");
           Matcher matcher = WriterSecurityUtil.TYPE12PATTERN_COMPILE.matcher(url);
           if(matcher.find()){
                float lowerLeftX = linkInfo.getFloat("x");
                float lowerLeftY = linkInfo.getFloat("y");
                float height = linkInfo.getFloat("height");
                float width = linkInfo.getFloat("width");
                PDRectangle rect = new PDRectangle(lowerLeftX, lowerLeftY, width, height);
                PDAnnotationLink link = new PDAnnotationLink();
                link.setRectangle(rect);
                PDActionURI actionURI = new PDActionURI();
                actionURI.setURI(url);
                link.setAction(actionURI);        
                if(!isLinkInShape){
                    PDBorderStyleDictionary borderStyle = new PDBorderStyleDictionary();
                    borderStyle.setWidth(1);
                    link.setBorderStyle(borderStyle);
                    float[] redColor = new float[3];
                    JSONArray rectColor = linkInfo.getJSONArray("rectColor");
                    // Colour entries run 0..255 and are scaled into 0..1: [255,0,0] gives 1, 0, 0.
                    for (int i = 0; i < rectColor.length(); i++) {
                        redColor[i] = rectColor.getInt(i) / 255f;
                    }
                    PDColor borderColor = new PDColor(redColor, PDDeviceRGB.INSTANCE);
                    link.setColor(borderColor);
                }
                // Appended to the page's live annotation list, which addFloatingObj has already
                // stripped of widgets.
                page.getAnnotations().add(link);     
           }
           else{
               LOGGER.log(Level.INFO, "PDFBOX:: Exception while inserting hyper link ::hyperlink validation failed: ", url);
           }
       }
       catch(Exception e){
        LOGGER.log(Level.WARNING, "PDFBOX:: Exception while inserting hyper link: ", e);
       }
    }
    
    /**
     * Turns a "link" entry from createImageJSON into link geometry and hands it to
     * insertlinkInShape; nothing is painted, and the stream comes back unchanged. Fields are read
     * with getInt and getJSONArray, so a missing value throws and is logged.
     */
    private static PDPageContentStream insertHyperLink(PDPage page, PDPageContentStream content, PDDocument doc, String outputFolderPath, JSONObject pageInfo, JSONObject floating_obj_infos, int rotation) throws Exception{
        try {
            float pageHeight = Float.parseFloat(pageInfo.optString("pageHeight", "0"));
            float pageWidth = Float.parseFloat(pageInfo.optString("pageWidth", "0"));
            float top = (float) (floating_obj_infos.getInt("top") * 0.75);
            float left = (float) (floating_obj_infos.getInt("left") * 0.75);
            float width = (float) (floating_obj_infos.getInt("wid") * 0.75);
            float height = (float) (floating_obj_infos.getInt("ht") * 0.75);
            JSONArray rectColor = floating_obj_infos.getJSONArray("rgb");
            JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
            float x = dimension.optFloat("x"), y = dimension.optFloat("y");
            height = dimension.optFloat("height");
            width = dimension.optFloat("width");
            String url = floating_obj_infos.getString("url");
            JSONObject linkInfo = new JSONObject();
            linkInfo.put("x", x);
            linkInfo.put("y", y);
            linkInfo.put("height", height);
            linkInfo.put("width", width);
            linkInfo.put("rectColor", rectColor);
            linkInfo.put("url", url);
            insertlinkInShape(linkInfo, page, false);
        }
        catch(Exception e) {
            LOGGER.log(Level.WARNING, "PDFBOX:: Exception while inserting hyperlink: ", e);
        }
        return content; 
    }

    /**
     * Draws the pre-rendered snapshot zDocPath + "/textboxMedia/<id>.png" as an RGB image with a
     * separate alpha mask, so the PNG's transparency carries into the PDF. A missing file draws
     * nothing.
     */
    private static PDPageContentStream insertTextBox(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject textbox, int rotation) throws IOException {
        try {
            float pageHeight = (float) (Float.parseFloat(textbox.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(textbox.optString("pageWidth", "0")) * 0.75);
            String id = textbox.optString("id");
            float top = (float) (Float.parseFloat(textbox.optString("top").replace("px", "")) * 0.75);
            float left = (float) (Float.parseFloat(textbox.optString("left").replace("px", "")) * 0.75);
            float width = (float) (textbox.optLong("width") * 0.75);
            float height = (float) (textbox.optLong("height") * 0.75);
            String textboxPath = zDocPath + "/textboxMedia/" + id + ".png";
            JSONObject dimension = getDimension(page, pageHeight, top, left, height, width, rotation);
            float x = dimension.optFloat("x"), y = dimension.optFloat("y");
            height = dimension.optFloat("height");
            width = dimension.optFloat("width");
            if (new File(textboxPath).exists()) {
                File fi = new File(textboxPath);
                byte[] fileContent = Files.readAllBytes(fi.toPath());
                InputStream is = new ByteArrayInputStream(fileContent);
                BufferedImage newBi = ImageIO.read(is);
                int w = newBi.getWidth();
                int h = newBi.getHeight();
                // Compositing onto white gives every pixel an opaque colour; the alpha is kept
                // apart in the mask below.
                BufferedImage rgbImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = rgbImage.createGraphics();
                g.setComposite(AlphaComposite.Src);
                g.drawImage(newBi, 0, 0, Color.WHITE, null);
                g.dispose();
                BufferedImage alpha = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
                for (int yy = 0; yy < h; yy++) {
                    for (int xx = 0; xx < w; xx++) {
                        // Takes the top byte of each ARGB pixel: 0x80FF0000 gives 0x80 = 128,
                        // written as grey 128, so that pixel is half opaque.
                        int alphaValue = (newBi.getRGB(xx, yy) >> 24) & 0xff;
                        alpha.setRGB(xx, yy, alphaValue << 16 | alphaValue << 8 | alphaValue);
                    }
                }
                PDImageXObject img = LosslessFactory.createFromImage(doc, rgbImage);
                PDImageXObject mask = LosslessFactory.createFromImage(doc, alpha);
                // Setting the mask under the SMask key makes the grey image the soft mask of the
                // RGB image.
                img.getCOSObject().setItem(COSName.SMASK, mask);
                if (rotation == 90 || rotation == 180 || rotation == 270) {
                    double angle = Math.toRadians(rotation);
                    float cos = (float) Math.cos(angle);
                    float sin = (float) Math.sin(angle);
                    Matrix matrix = new Matrix(cos, sin, -sin, cos, x, y);
                    content.saveGraphicsState();
                    content.transform(matrix);
                    content.drawImage(img, 0, 0, width, height);
                    content.restoreGraphicsState();
                } else {
                    content.drawImage(img, x, y, width, height);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while including textbox JSON: ", e);
        }
        return content;
    }

    /**
     * Copies the six affine coefficients into PDFBox's 3x3 Matrix: row 0 holds scaleX and shearY,
     * row 1 shearX and scaleY, row 2 the translation, the same a b c d e f order PDF uses.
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
     * Converts a box given from the top-left in points into the anchor and size used for drawing
     * on a page with the given /Rotate, taking origin and size from the crop box. Width and height
     * come back unchanged; only x and y change with rotation, and any value other than 90, 180 or
     * 270 takes the unrotated branch.
     */
    public static JSONObject getDimension(PDPage page, float pageHeight, float top, float left, float height, float width, int rotation) {
        JSONObject rotatedDimension = new JSONObject();
        float pageLowerLeftX = page.getCropBox().getLowerLeftX(), pageLowerLeftY = page.getCropBox().getLowerLeftY(), pageWidth = page.getCropBox().getWidth();
        // For 90, top is shifted by the difference between the stored page height and the crop
        // width; x becomes the shifted top plus the width and y the crop origin plus left, ready
        // for the caller's rotation matrix.
        if (rotation == 90) {
            float pageDiff = (pageHeight - pageWidth);
            top = top + pageDiff;
            rotatedDimension.put("height", height);
            rotatedDimension.put("width", width);
            rotatedDimension.put("x", top + width);
            rotatedDimension.put("y", pageLowerLeftY + left);
        } else if (rotation == 180) {
            rotatedDimension.put("width", width);
            rotatedDimension.put("height", height);
            rotatedDimension.put("x", pageLowerLeftX + pageWidth - left);
            rotatedDimension.put("y", pageLowerLeftY + top + height);
        } else if (rotation == 270) {
            rotatedDimension.put("height", height);
            rotatedDimension.put("width", width);
            rotatedDimension.put("x", pageLowerLeftX + pageWidth - top - height);
            rotatedDimension.put("y", page.getCropBox().getHeight() - left);
        } else {
            // Unrotated: with a 612x792 crop box at 0,0, top 100, height 50 and left 72 give x 72
            // and y 792 - 100 - 50 = 642. A stored pageHeight of 800 adds pageDiff 8 to top and
            // still gives 642, so y depends only on the crop box height.
            float pageDiff = (pageHeight - page.getCropBox().getHeight());
            top = top + pageDiff;
            rotatedDimension.put("x", pageLowerLeftX + left);
            rotatedDimension.put("y", pageLowerLeftY + pageHeight - top - height);
            rotatedDimension.put("height", height);
            rotatedDimension.put("width", width);
        }
        return rotatedDimension;
    }

    /**
     * Adds each page's SVG shapes to the floating-object JSON as "svg" entries and writes the
     * result to zDocPath + "floating_obj_info.json". Ids are not appended; shapes are drawn
     * through the ids createImageJSON listed for them. Returns 0 when the file has no keys and 1
     * otherwise, also after a logged failure.
     */
    private static int includeShapeJSON(PDDocument doc, String shapeInfoPath, String imageInfoPath, String zDocPath, Boolean isLayerTemplate) throws Exception {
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
                // Keys past the page count wrap the same way as in includeMultilineInfoJSON.
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo -= doc.getNumberOfPages();
                    }
                    key = "Page" + pageNo;
                }
                JSONObject addShapes;
                try {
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
                    LOGGER.log(Level.INFO, "isLayerTemplate {0}", new Object[]{isLayerTemplate});
                    // When this shape's id already holds a "link" entry, a layer template keeps
                    // that link entry and skips the shape; otherwise the URL is copied onto the
                    // shape, which then replaces the link entry and gets its link from insertSVG.
                    if (!(addShapes.length() == 0) && addShapes.has(shapeInfobox.optString("id"))) {
                        JSONObject shapeData = addShapes.getJSONObject(shapeInfobox.optString("id"));
                        if (shapeData != null && shapeData.getString("type").equals("link")) {
                            if (isLayerTemplate) {
                                continue;
                            } else {
                                String url = shapeData.getString("url");
                                shapeInfobox.put("url", url);
                            }
                        }
                    }
                    // Only markup that contains "svg" is stored; put replaces any entry with the
                    // same id.
                    if (!(svg == null || svg.equals("")) && svg.contains("svg")) {
                        shapeInfobox.put("pageHeight", pageHeight);
                        shapeInfobox.put("pageWidth", pageWidth);
                        shapeInfobox.put("type", "svg");
                        addShapes.put(shapeInfobox.optString("id"), shapeInfobox);
                    }
                }
                if (addShapes != null) {
                    try {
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
            LOGGER.log(Level.WARNING, "Exception while including shape JSON: ", e);
        }
        return 1;
    }

    /**
     * Adds each page's text box snapshots to the floating-object JSON as "textbox" entries, with
     * the page size strings, and writes the file back. Ids are not appended, so text boxes whose
     * ids createImageJSON never recorded are drawn by addFloatingObj's leftover pass. Returns 0
     * when the file has no keys and 1 otherwise, also after a logged failure.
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
            LOGGER.log(Level.INFO, "textbox json: {0}", new Object[]{textBoxInfo});
            for (Object obj : keys) {
                String key = (String) obj;
                String originalKey = key;
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo -= doc.getNumberOfPages();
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
                JSONArray boxes = textBoxInfo.optJSONObject(originalKey).optJSONArray("textboxes");
                int len = boxes.length();
                for (int i = 0; i < len; i++) {
                    JSONObject textbox = boxes.optJSONObject(i);
                    String id = textbox.optString("id");
                    textbox.put("pageHeight", pageHeight);
                    textbox.put("pageWidth", pageWidth);
                    textbox.put("type", "textbox");
                    // A text box with no id is stored under the empty key, and a later one with
                    // the same id replaces it.
                    addTextBox.put(id, textbox);
                    LOGGER.log(Level.INFO, "id: {0}", new Object[]{id});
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
            LOGGER.log(Level.INFO, "float json: {0}", new Object[]{floatInfo});
            FileWriter file = new FileWriter(imageInfoPath);
            file.write(floatInfo.toString());
            file.close();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while including textbox JSON: ", e);
        }
        return 1;
    }

    /**
     * Adds each page's field rectangles to the floating-object JSON, typed "autofield" or
     * "mergeField" by isAutoField, with the page size strings; their ids are appended so
     * addFloatingObj draws them in list order. Returns 1 in every case, also after a logged
     * failure.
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
            LOGGER.log(Level.INFO, "merge json: {0}", new Object[]{mergeFieldInfo});
            for (Object obj : keys) {
                String key = (String) obj;
                String originalKey = key;
                int pageNo = Integer.parseInt(key.replace("Page", ""));
                if (pageNo > doc.getNumberOfPages()) {
                    while (pageNo > doc.getNumberOfPages()) {
                        pageNo -= doc.getNumberOfPages();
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
                // Each rectangle's key is the id from its fieldStartFormat, or "" when that is
                // missing.
                JSONArray boxes = pageData.optJSONArray("rects");
                int len = boxes.length();
                for (int i = 0; i < len; i++) {
                    JSONObject textbox = boxes.optJSONObject(i);
                    JSONObject fieldStartFormat = textbox.optJSONObject("fieldStartFormat", new JSONObject());
                    String id = fieldStartFormat.optString("id");
                    textbox.put("type", isAutoField ? "autofield" : "mergeField");
                    textbox.put("pageHeight", pageData.optString("pageHeight"));
                    textbox.put("pageWidth", pageData.optString("pageWidth"));
                    addTextBox.put(id, textbox);
                    LOGGER.log(Level.INFO, "id: {0}", new Object[]{id});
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
            LOGGER.log(Level.INFO, "float json: {0}", new Object[]{floatInfo});
            FileWriter file = new FileWriter(imageInfoPath);
            file.write(floatInfo.toString());
            file.close();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while including merge info JSON: ", e);
        }
        return 1;
    }

    /**
     * Draws a merge field's value as text fitted to the field width, choosing a font by family,
     * checkbox support and the value's first character. Fields inside a text box return without
     * drawing. Failures are logged and the stream returned unchanged.
     */
    private static PDPageContentStream insertMergeFields(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject mergeInfo, int rotation) throws Exception {
        try {
            float pageHeight = (float) (Float.parseFloat(mergeInfo.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(mergeInfo.optString("pageWidth", "0")) * 0.75);
            JSONObject rect = mergeInfo.optJSONObject("rect");
            boolean isFieldInsideTextbox = mergeInfo.optBoolean("isFieldInsideTextbox", false);
            if (isFieldInsideTextbox) {
                return content;
            }
            JSONObject fieldStartFormat = mergeInfo.optJSONObject("fieldStartFormat", new JSONObject());
            JSONObject fieldContentFormat = mergeInfo.optJSONObject("fieldContentFormat", new JSONObject());
            String id = fieldStartFormat.optString("id");
            LOGGER.log(Level.INFO, "merge field id: {0}", new Object[]{id});
            float top = (float) (Float.parseFloat(rect.optString("top").replace("px", "")) * 0.75);
            // Left comes from the field style's horizontal position, not from rect, while top
            // comes from rect.
            float left = (float) (Float.parseFloat(mergeInfo.optJSONObject("style").optJSONObject("positionH").optString("left").replace("px", "")) * 0.75);
            float width = (float) (rect.optLong("width") * 0.75);
            float height = (float) (rect.optLong("height") * 0.75);
            String sizeStr = fieldContentFormat.optString("size", "12");
            int fontSize = (int) Double.parseDouble(sizeStr);
            String fieldFontFamily = fieldContentFormat.optString("ff");
            // Character spacing is stored in points: "0.5pt" gives 0.5, the default "0pt" gives 0.
            float characterSpacing = Float.parseFloat(fieldContentFormat.optString("cs", "0pt").replace("pt", ""));
            String value = mergeInfo.optString("value");
            WebFont defaultWebFont = WebFontsUtil.getWebFont("Roboto");
            String defaultFontURL = defaultWebFont.getFontPath("400");
            PDFont defaultFont = PDType0Font.load(doc, new File(defaultFontURL));
            String arabicFont = "Amiri";
            String hebrewFont = "Liberation Serif";
            boolean isArabic = false, isHebrew = false;
            boolean isCheckbox = false, isCJK = false;

            WebFont webFont = WebFontsUtil.getWebFont(fieldFontFamily);
            if (webFont == null) {
                webFont = defaultWebFont;
            }
            PDFont font = loadLocalFontFilePath(doc, webFont);
            if (font == null) {
                font = defaultFont;
            }

            // A checkbox value is test-measured with the chosen font first; isCheckbox then makes
            // addString centre the string horizontally in the field.
            if (mergeInfo.optJSONObject("style").optJSONObject("mminfo").optString("type").equals("checkbox")) {
                try {
                    // existing font support for chackbox
                    font.getStringWidth(value);
                } catch (Exception e) {
                    // fail to support existing font for chackbox, so default it with dejavu sans for checkbox
                    webFont = WebFontsUtil.getWebFont("DejaVu Sans");
                    font = loadLocalFontFilePath(doc, webFont);
                }
                isCheckbox = true;
            }
            LOGGER.log(Level.INFO, "type merge {0}", new Object[]{mergeInfo.optJSONObject("style").optJSONObject("mminfo").optString("type")});
            LOGGER.log(Level.INFO, "font {0}", new Object[]{font});
            String insertString = "";
            float subStringWidth = 0.0f;
            // The flags passed in are all false; the result decides whether the value is shaped as
            // Arabic and may replace the font.
            JSONObject loadFontInfo = loadFont(doc, arabicFont, hebrewFont, isArabic, isHebrew, isCJK, value);
            isArabic = loadFontInfo.optBoolean("isArabic");
            isHebrew = loadFontInfo.optBoolean("isHebrew");
            isCJK = loadFontInfo.optBoolean("isCJK");
            if (loadFontInfo.opt("font") != null) {
                font = (PDFont) loadFontInfo.opt("font");
            }

            // Stops adding characters once the width so far reaches the field width, keeping the
            // one that crossed it: with a 30 pt field and 8 pt characters, the sums run 8, 16, 24,
            // 32, so four characters are drawn.
            for (int i = 0; i < value.length(); i++) {
                if (width <= subStringWidth) {
                    break; // if the width of the textbox is exceeds then break the code from this loop
                }
                if (!Character.isISOControl(value.charAt(i))) {
                    float charWidth = getSubStringWidth(font, "" + value.charAt(i), fontSize, characterSpacing);
                    if (Float.isNaN(charWidth)) {
                        PDFont relatedFont = loadRelatedFont(value.charAt(i), doc);
                        font = relatedFont != null ? relatedFont : font;
                        charWidth = getSubStringWidth(font, "" + value.charAt(i), fontSize, characterSpacing);
                    }
                    subStringWidth = subStringWidth + charWidth;
                    insertString = insertString + value.charAt(i);
                }
            }
            insertString = convertToUnicodeOrder(insertString, isArabic);
            addString(page, content, font, insertString, mergeInfo, subStringWidth, fontSize, left, top, height, width, pageHeight, rotation, isCheckbox);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while inserting merge field: ", e);
        }
        return content;
    }

    /**
     * Looks up an installed family that can display the character and loads its 400-weight file;
     * returns null when none is found, and callers then keep their current font.
     */
    private static PDFont loadRelatedFont(char fontForChar, PDDocument doc) throws IOException {
        WebFont webFont = checkSupportedFonts(fontForChar);
        PDFont font = null;
        if (webFont != null) {
            font = loadLocalFontFilePath(doc, webFont);
        }
        return font;
    }

    /**
     * Width of one character in points plus spacing: 556 glyph units at 12 pt with 0.5 pt spacing
     * gives 556 / 1000 * 12 + 0.5 = 7.172. NaN signals that the font could not measure the text,
     * which callers use to try another font.
     */
    private static float getSubStringWidth(PDFont font, String string, int fontSize, float characterSpacing) {
        try {
            float charWidth = ((font.getStringWidth(string) / 1000) * fontSize) + characterSpacing;
            return charWidth;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while getting SubString Width: ", e);
            return Float.NaN;
        }
    }

    /**
     * Returns a web font that can display the character, scanning the installed AWT font families
     * in the order returned and keeping the first one that both displays the character and is
     * known to WebFontsUtil. A hit stores the family name under the character's Unicode block in
     * FONT_CACHE. Returns null when no family qualifies.
     */
    private static WebFont checkSupportedFonts(char renderChar) {
        LOGGER.log(Level.INFO, "Entered into checkSupportedFonts");
        long startFontSelection = System.currentTimeMillis();
        if (FONT_CACHE.containsKey(renderChar)) {
            WebFont webFont = WebFontsUtil.getWebFont(FONT_CACHE.get(renderChar));
            if (webFont != null) {
                return webFont;
            }
        }
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String[] fontNames = ge.getAvailableFontFamilyNames();

        for (String fontName : fontNames) {
            Font supportedFont = new Font(fontName, Font.PLAIN, 12);
            if (supportedFont.canDisplayUpTo("" + renderChar) == -1) {
                LOGGER.log(Level.INFO, "supported font name : {0} unsupported char {1}", new Object[]{supportedFont, renderChar});
                WebFont webFont = WebFontsUtil.getWebFont(fontName);
                if (webFont != null) {
                    LOGGER.log(Level.INFO, "supported web font name : {0} ", new Object[]{supportedFont});
                    FONT_CACHE.put(Character.UnicodeBlock.of(renderChar), fontName);
                    long endFontSelection = System.currentTimeMillis();
                    long timetaken = (endFontSelection - startFontSelection) / 1000;
                    LOGGER.log(Level.INFO, "time taken to find rendering font {0} min", timetaken);
                    return webFont;
                }
            }
        }
        LOGGER.log(Level.INFO, "font not match {0} ", new Object[]{renderChar});
        return null;
    }

    /**
     * Classifies the first character as Arabic, Hebrew or CJK and, for CJK, names a family that
     * can display it. Only one branch runs, and a flag already true lets the check fall through to
     * the next branch. Korean blocks try the Korean family, the plain unified ideograph block and
     * the other sets' Japanese blocks try the Japanese family, and when neither matched the three
     * families in cjkFonts are tried in order.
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
        String cjkFontName = "";

        if (Character.UnicodeBlock.of(firstChar) == Character.UnicodeBlock.ARABIC && !isArabic) {
            isArabic = true;
        } else if (Character.UnicodeBlock.of(firstChar) == Character.UnicodeBlock.HEBREW && !isHebrew) {
            isHebrew = true;
        } else if (CJK_FONT.contains(Character.UnicodeBlock.of(firstChar)) && !isCJK) {
            boolean isKorean = false;
            boolean isJapanese = false;
            LOGGER.log(Level.INFO, "CJK font : {0} ", new Object[]{firstChar});
            if (KOREAN_FONT.contains(Character.UnicodeBlock.of(firstChar))) {
                String koreanFont = "Noto Sans CJK KR";
                Font supportedFont = new Font(koreanFont, Font.PLAIN, 12);
                if (supportedFont.canDisplayUpTo("" + firstChar) == -1) {
                    cjkFontName = koreanFont;
                    LOGGER.log(Level.INFO, "koreanFont font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
                    isKorean = true;
                    isCJK = true;
                } else {
                    LOGGER.log(Level.INFO, "unsupported korean Font font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
                }
            }

            if (JAPANESE_FONT.contains(Character.UnicodeBlock.of(firstChar))) {
                String japaneseFont = "Noto Sans CJK JP";
                Font supportedFont = new Font(japaneseFont, Font.PLAIN, 12);
                if (supportedFont.canDisplayUpTo("" + firstChar) == -1) {
                    cjkFontName = japaneseFont;
                    isJapanese = true;
                    isCJK = true;
                    LOGGER.log(Level.INFO, "japneseFont font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
                } else {
                    LOGGER.log(Level.INFO, "unsupported japnese Font font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
                }
            }
            String[] cjkFonts = {"Noto Sans CJK HK", "Noto Sans CJK SC", "Noto Sans CJK TC"};
            // Reached when neither the Korean nor the Japanese family displayed the character; the
            // first family in cjkFonts that displays it wins, and if none does isCJK stays false
            // and the name stays "".
            if (!isJapanese && !isKorean) {
                if (Character.UnicodeScript.of(firstChar) == Character.UnicodeScript.HAN) {
                    LOGGER.log(Level.INFO, "chinese font char : {0} }", new Object[]{firstChar});
                }
                for (int checkFont = 0; checkFont < cjkFonts.length; checkFont++) {
                    Font supportedFont = new Font(cjkFonts[checkFont], Font.PLAIN, 12);
                    if (supportedFont.canDisplayUpTo("" + firstChar) == -1) {
                        cjkFontName = cjkFonts[checkFont];
                        isCJK = true;
                        LOGGER.log(Level.INFO, "font name : {0} unsupported char {1}", new Object[]{supportedFont, firstChar});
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
     * Draws an auto field's value like insertMergeFields, without the text box and checkbox
     * handling; formula auto fields read their display text from value.formattedVal instead of a
     * plain value string. Failures are logged and the stream returned unchanged.
     */
    private static PDPageContentStream insertAutoFields(PDPage page, PDPageContentStream content, PDDocument doc, String zDocPath, JSONObject pageInfo, JSONObject mergeInfo, int rotation) throws Exception {
        try {
            float pageHeight = (float) (Float.parseFloat(mergeInfo.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(mergeInfo.optString("pageWidth", "0")) * 0.75);
            JSONObject rect = mergeInfo.optJSONObject("rect");
            JSONObject fieldStartFormat = mergeInfo.optJSONObject("fieldStartFormat", new JSONObject());
            JSONObject fieldContentFormat = mergeInfo.optJSONObject("fieldContentFormat", new JSONObject());
            // Only an "autofield" of ftype "autoformula" stores its value as an object; every
            // other field stores a string.
            boolean isFormulaField = fieldStartFormat.optString("type").equals("autofield") && fieldStartFormat.optString("ftype").equals("autoformula");

            String id = fieldStartFormat.optString("id");
            LOGGER.log(Level.INFO, "merge field id: {0}", new Object[]{id});
            float top = (float) (Float.parseFloat(rect.optString("top").replace("px", "")) * 0.75);
            float left = (float) (Float.parseFloat(mergeInfo.optJSONObject("style").optJSONObject("positionH").optString("left").replace("px", "")) * 0.75);
            float width = (float) (rect.optLong("width") * 0.75);
            float height = (float) (rect.optLong("height") * 0.75);
            String sizeStr = fieldContentFormat.optString("size", "12");
            int fontSize = (int) Double.parseDouble(sizeStr);
            float characterSpacing = Float.parseFloat(fieldContentFormat.optString("cs", "0pt").replace("pt", ""));
            String value = "";
            if (isFormulaField) {
                JSONObject valueJSON = mergeInfo.optJSONObject("value");
                value = valueJSON.optString("formattedVal");
            } else {
                value = mergeInfo.optString("value");
            }
            String fieldFontFamily = fieldContentFormat.optString("ff");
            WebFont defaultWebFont = WebFontsUtil.getWebFont("Roboto");
            String defaultFontURL = defaultWebFont.getFontPath("400");
            PDFont defaultFont = PDType0Font.load(doc, new File(defaultFontURL));
            String arabicFont = "Amiri";
            String hebrewFont = "Liberation Serif";
            boolean isArabic = false, isHebrew = false;
            boolean isCJK = false;
            WebFont webFont = WebFontsUtil.getWebFont(fieldFontFamily);
            if (webFont == null) {
                webFont = defaultWebFont;
            }
            PDFont font = loadLocalFontFilePath(doc, webFont);
            if (font == null) {
                font = defaultFont;
            }
            String insertString = "";
            float subStringWidth = 0.0f;
            JSONObject loadFontInfo = loadFont(doc, arabicFont, hebrewFont, isArabic, isHebrew, isCJK, value);
            isArabic = loadFontInfo.optBoolean("isArabic");
            isHebrew = loadFontInfo.optBoolean("isHebrew");
            isCJK = loadFontInfo.optBoolean("isCJK");
            if (loadFontInfo.opt("font") != null) {
                font = (PDFont) loadFontInfo.opt("font");
            }
            // Same width cut-off as in insertMergeFields: characters are added until the running
            // width reaches the field width.
            for (int i = 0; i < value.length(); i++) {
                if (width <= subStringWidth) {
                    break; // if the width of the textbox is exceeds then break the code from this loop
                }
                if (!Character.isISOControl(value.charAt(i))) {
                    float charWidth = getSubStringWidth(font, "" + value.charAt(i), fontSize, characterSpacing);
                    if (Float.isNaN(charWidth)) {
                        PDFont relatedFont = loadRelatedFont(value.charAt(i), doc);
                        font = relatedFont != null ? relatedFont : font;
                        charWidth = getSubStringWidth(font, "" + value.charAt(i), fontSize, characterSpacing);
                    }
                    subStringWidth = subStringWidth + charWidth;
                    insertString = insertString + value.charAt(i);
                }
            }
            insertString = convertToUnicodeOrder(insertString, isArabic);
            addString(page, content, font, insertString, mergeInfo, subStringWidth, fontSize, left, top, height, width, pageHeight, rotation, false);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while inserting merge field: ", e);
        }
        return content;
    }

    /**
     * Chooses a script font from the value's first character: Arabic and Hebrew load fixed
     * families, CJK loads the family named by checkFontChangeLanguage. The returned JSON holds the
     * three flags and the loaded font, which is null when no script font applies or the value is
     * empty; callers keep their own font in that case.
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
                LOGGER.log(Level.INFO, "Inserting auto field with Arabic content. font: {0}", new Object[]{webFont});
            } else if (fontInfo.optBoolean("isHebrew")) {
                WebFont webFont = WebFontsUtil.getWebFont(hebrewFont);
                font = loadLocalFontFilePath(doc, webFont);
                isHebrew = true;
                LOGGER.log(Level.INFO, "Inserting auto field with Hebrew content. font: {0}", new Object[]{webFont});
            } else if (fontInfo.optBoolean("isCJK")) {
                String cjkFont = fontInfo.optString("CJKFont");
                if (cjkFont.length() > 0) {
                    WebFont webFont = WebFontsUtil.getWebFont(cjkFont);
                    font = loadLocalFontFilePath(doc, webFont);
                    isCJK = true;
                    LOGGER.log(Level.INFO, "Inserting auto field with CJK content. font: {0}", new Object[]{webFont});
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
     * Loads the family's 400-weight file as a Type 0 font for doc, whatever weight the caller
     * asked for; every call loads the file again.
     */
    public static PDFont loadLocalFontFilePath(PDDocument doc, WebFont webFont) throws IOException {
        String localFontFilePath = webFont.getFontPath("400");
        LOGGER.log(Level.INFO, "Inserting font path: {0}", new Object[]{localFontFilePath});
        return PDType0Font.load(doc, new File(localFontFilePath));
    }

    /**
     * Reorders logical text into the visual left-to-right order that showText paints; Arabic text
     * is first shaped into its joined letter forms. Any exception is logged and the input returned
     * unchanged.
     */
    private static String convertToUnicodeOrder(String value, boolean isArabic) {
        try {
            if (isArabic) {
                // shape the letters (option 8), default right-to-left paragraph (127), write with mirroring (2)
                ArabicShaping arabicShape = new ArabicShaping(8);
                Bidi displayBidi = new Bidi(arabicShape.shape(value), 127);
                displayBidi.setReorderingMode(0);
                return displayBidi.writeReordered(2);
            } else {
                // default left-to-right paragraph (126)
                Bidi displayBidi = new Bidi(value, 126);
                return displayBidi.writeReordered(0);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while converting to Unicode order : ", e);
            return value;
        }
    }

    /**
     * Delegates to PDFImportUtil.getOriginalPDFBytes with the same arguments.
     */
    public static byte[] getOriginalPdf(DocumentDetailsBean userbean, ConversionBean bean, Boolean isLayerTemplate) throws Exception {
        return PDFImportUtil.getOriginalPDFBytes(userbean, bean, isLayerTemplate);
    }

    /**
     * Draws each fillable field's value onto its page from a JSON keyed "Page<n>", opening one
     * appended content stream per page and closing it after all of that page's rectangles. Keys
     * are not wrapped to the page count, so each must name an existing page. Image-like fields
     * draw a picture from media, a data URI or a URL; the rest draw text through addString. A
     * failure on one field is logged and the next field is tried.
     */
    public static PDDocument insertFillableValue(PDDocument doc, String pdfPath, String fillableInfoPath, JSONObject fontStyle) throws Exception {
        String fillable = getJSON(fillableInfoPath);
        JSONObject fillableInfo = new JSONObject(fillable);
        JSONArray keys = fillableInfo.names();
        if (keys == null) {
            return doc;
        }
        // The default family comes from the theme's minor Latin font, with the fixed default
        // family when WebFontsUtil does not know it.
        String defaultFontName = fontStyle.optJSONObject("minor").optString("latin");
        WebFont defaultWebFont = WebFontsUtil.getWebFont(defaultFontName);
        if (defaultWebFont == null) {
            defaultWebFont = WebFontsUtil.getWebFont("Roboto");
        }
        PDFont defaultFont = loadLocalFontFilePath(doc, defaultWebFont);

        LOGGER.log(Level.INFO, "pdfPath {0} ", new Object[]{pdfPath});
        // zDocPath is pdfPath up to its last separator: "/w/a/b/out.pdf" gives "/w/a/b".
        String zDocPath = pdfPath.substring(0, pdfPath.lastIndexOf("/"));
        LOGGER.log(Level.INFO, "zDocPath {0} ", new Object[]{zDocPath});

        for (Object obj : keys) {
            String key = (String) obj;
            int pageNo = Integer.parseInt(key.replace("Page", ""));
            PDPage page = doc.getPage(pageNo - 1);
            PDPageContentStream content = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.APPEND, false, true);

            int rotation = doc.getPage(pageNo - 1).getRotation();
            JSONObject fillablePage = fillableInfo.optJSONObject(key);
            JSONArray fillableRects = fillablePage.optJSONArray("rects");
            float pageHeight = (float) (Float.parseFloat(fillablePage.optString("pageHeight", "0")) * 0.75);
            float pageWidth = (float) (Float.parseFloat(fillablePage.optString("pageWidth", "0")) * 0.75);
            for (int idx = 0; idx < fillableRects.length(); idx++) {
                try {
                    JSONObject fillableJson = fillableRects.optJSONObject(idx);
                    JSONObject style = fillableJson.optJSONObject("style");
                    JSONObject rect = fillableJson.optJSONObject("rect");
                    boolean isFieldInsideTextbox = fillableJson.optBoolean("isFieldInsideTextbox", false);
                    if (isFieldInsideTextbox) {
                        continue;
                    }
                    JSONObject fieldStartFormat = fillableJson.optJSONObject("fieldStartFormat", new JSONObject());
                    String id = fieldStartFormat.optString("id");
                    float top = (float) (Float.parseFloat(rect.optString("top").replace("px", "")) * 0.75);
                    float left = (float) (Float.parseFloat(rect.optString("left").replace("px", "")) * 0.75);
                    float width = (float) (rect.optLong("width") * 0.75);
                    float height = (float) (rect.optLong("height") * 0.75);
                    // Multiline and hidden fields are skipped; multiline values are drawn by
                    // insertMultilineField instead.
                    if (style.optJSONObject("ffInfo").optString("subType").equals("multiline") || style.optJSONObject("ffInfo").optBoolean("hidden", false)) {
                        continue;
                    }
                    String subtype = style.optJSONObject("ffInfo").optString("subType");
                    // Picture fields take their box from the style in pixels, not from rect; a
                    // field with no src draws nothing.
                    if (subtype.equals("initial") || subtype.equals("image") || subtype.equals("signature")) {
                        String src = style.optString("src");
                        left = (float) (style.optJSONObject("positionH").getInt("left") * 0.75);
                        width = (float) (style.getInt("wid") * 0.75);
                        top = (float) (style.optJSONObject("positionV").getInt("top") * 0.75);
                        height = (float) (style.getInt("ht") * 0.75);
                        if (src == null || src.length() == 0) {
                            continue;
                        }
                        byte[] fileContent;
                        if (src.contains("media/")) {
                            src = src.split("media/")[1];
                            // The parent of zDocPath is tried first, then the PDF's own folder:
                            // for "/w/a/b/out.pdf" that is "/w/a/media" and then "/w/a/b/media".
                            File fi = resolveMediaFile(zDocPath.substring(0, zDocPath.lastIndexOf('/')) + "/media", src);
                            if (fi == null || !fi.exists()) {
                                fi = resolveMediaFile(new File(pdfPath).getParentFile() + "/media", src);
                            }
                            if (fi == null) {
                                continue;
                            }
                            fileContent = Files.readAllBytes(fi.toPath());
                        } else if (src.contains(";base64,") && src.contains("data:")) {
                            src = src.split(";base64,")[1];
                            fileContent = Base64.getDecoder().decode(src);
                        } else {
                            Map<String, String> queryParams = new HashMap<>();
                            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, src, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);
                            requestBean.setQueryParams(queryParams);
                            ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
                            int statusCode = response.getStatusCode();
                            boolean status = (statusCode == HttpURLConnection.HTTP_OK);
                            if (status) {
                                fileContent = response.getResponseBytes();
                            } else {
                                fileContent = null;
                            }
                        }
                        if (fileContent == null) {
                            continue;
                        }
                        // Images over 10,485,760 bytes are skipped.
                        int maxFileSize = 10 * 1024 * 1024;
                        if (fileContent.length > maxFileSize) {
                            continue;
                        } else {
                            InputStream is = new ByteArrayInputStream(fileContent);
                            BufferedImage newBi = ImageIO.read(is);
                            PDImageXObject img = LosslessFactory.createFromImage(doc, newBi);
                            // Picture fields ignore page rotation and the crop box and flip y
                            // against the stored page height: pageHeight 792, top 100, height 50
                            // gives 642.
                            content.drawImage(img, left, pageHeight - top - height, width, height);
                            continue;
                        }
                    }
                    JSONObject fieldContentFormat = fillableJson.optJSONObject("fieldContentFormat", new JSONObject());
                    String sizeStr = fieldContentFormat.optString("size", "12");
                    int fontSize = (int) Double.parseDouble(sizeStr);

                    String value = fillableJson.optString("value");
                    float characterSpacing = Float.parseFloat(fieldContentFormat.optString("cs", "0pt").replace("pt", ""));
                    String fieldFontFamily = fieldContentFormat.optString("ff");
                    WebFont webFont = WebFontsUtil.getWebFont(fieldFontFamily);
                    if (webFont == null) {
                        webFont = defaultWebFont;
                    }
                    String localFontFilePath = webFont.getFontPath("400");

                    PDFont font = loadLocalFontFilePath(doc, webFont);
                    String arabicFont = "Amiri";
                    String hebrewFont = "Liberation Serif";
                    boolean isArabic = false, isHebrew = false;
                    boolean isCheckbox = false, isCJK = false;
                    if (font == null) {
                        font = defaultFont;
                    }
                    String ffType = style.optString("ffType");
                    // Checkbox, multiple-choice and radio values are drawn with the fixed
                    // symbol-capable family; only checkboxes are centred.
                    if (ffType.equals("checkbox") || ffType.equals("multiplechoice") || ffType.equals("radio")) {
                        webFont = WebFontsUtil.getWebFont("DejaVu Sans");
                        font = loadLocalFontFilePath(doc, webFont);
                        if (ffType.equals("checkbox")) {
                            isCheckbox = true;
                        }
                    }
                    LOGGER.log(Level.INFO, "font {0} ", new Object[]{font});
                    int fieldFontSize = Math.round(font.getFontDescriptor().getCapHeight() / 1000 * fontSize);
                    if (style.optJSONObject("ffInfo").optString("subType").equals("multiline")) {
                        continue;
                    }
                    String insertString = "";
                    float subStringWidth = 0.0f;

                    JSONObject loadFontInfo = loadFont(doc, arabicFont, hebrewFont, isArabic, isHebrew, isCJK, value);
                    isArabic = loadFontInfo.optBoolean("isArabic");
                    isHebrew = loadFontInfo.optBoolean("isHebrew");
                    isCJK = loadFontInfo.optBoolean("isCJK");
                    if (loadFontInfo.opt("font") != null) {
                        font = (PDFont) loadFontInfo.opt("font");
                    }

                    // Same width cut-off as in insertMergeFields.
                    for (int i = 0; i < value.length(); i++) {
                        if (width <= subStringWidth) {
                            break;
                        }
                        if (!Character.isISOControl(value.charAt(i))) {
                            float charWidth = getSubStringWidth(font, "" + value.charAt(i), fontSize, characterSpacing);
                            if (Float.isNaN(charWidth)) {
                                PDFont relatedFont = loadRelatedFont(value.charAt(i), doc);
                                font = relatedFont != null ? relatedFont : font;
                                charWidth = getSubStringWidth(font, "" + value.charAt(i), fontSize, characterSpacing);
                            }
                            subStringWidth = subStringWidth + charWidth;
                            insertString = insertString + value.charAt(i);
                        }
                    }
                    insertString = convertToUnicodeOrder(insertString, isArabic);
                    addString(page, content, font, insertString, fillableJson, subStringWidth, fontSize, left, top, height, width, pageHeight, rotation, isCheckbox);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception while inserting fillable field: ", e);
                }
            }
            content.close();
        }
        return doc;
    }

    /**
     * Paints one string into the field box: an optional background, then the text with colour,
     * fake bold and italic and page rotation, then optional line-through and underline strokes.
     * The baseline is centred vertically by cap height and flipped into PDF space using the crop
     * box; a checkbox is also centred horizontally. font, fontSize and subStringWidth must be the
     * values the caller measured with.
     */
    private static void addString(PDPage page, PDPageContentStream content, PDFont font, String insertString, JSONObject fieldInfo, float subStringWidth, int fontSize, float left, float top, float height, float width, float pageHeight, int rotation, boolean isCheckbox) throws IOException {
        JSONObject fieldContentFormat = fieldInfo.optJSONObject("fieldContentFormat", new JSONObject());
        String fontColor = fieldContentFormat.optString("fgc");
        String fontweight = fieldContentFormat.optString("fw");
        String fontstyle = fieldContentFormat.optString("fs");
        String textdesign = fieldContentFormat.optString("td");
        String backgroundColor = fieldContentFormat.optString("bgc");
        float characterSpacing = Float.parseFloat(fieldContentFormat.optString("cs", "0pt").replace("pt", ""));
        LOGGER.log(Level.INFO, "fontcolor {0}, fontweight {1} fontstyle {2} characterSpacing {3} ", new Object[]{fontColor, fontweight, fontstyle, characterSpacing});
        LOGGER.log(Level.INFO, "fieldContentFormat {0}", new Object[]{fieldInfo.optJSONObject("fieldContentFormat")});

        String rgbValue = fontColor;
        if (rgbValue == null || rgbValue.trim().equals("")) {
            rgbValue = "1,1,1";
        }
        // Cap height in points: a 700-unit cap height at 12 pt gives 8.4.
        float fontHeight = ((font.getFontDescriptor().getCapHeight() / 1000f) * fontSize);
        LOGGER.log(Level.INFO, "fontHeight {0} ", new Object[]{fontHeight});
        float pageDiff = (pageHeight - page.getCropBox().getHeight());
        float fieldSpaceDiff = (height - fontHeight); // NOTE: fontHeight is calculated based on the fontSize, ie, how much space the characters of the font in the font size will occupy
        // With that 8.4 pt cap height, a 20 pt field and top 100, the baseline top becomes 100 +
        // 8.4 + 5.8 = 114.2.
        top = top + fontHeight + (fieldSpaceDiff / 2); // NOTE: fontSpaceDiff/2, this calculation is for adjusting the spacing between fontHeight in the height of the field

        float x = page.getCropBox().getLowerLeftX() + left;
        // Flips top into PDF space; pageDiff cancels the stored page height, so y works out to
        // crop origin plus crop height minus top.
        float y = page.getCropBox().getLowerLeftY() + pageHeight - (top + pageDiff);
        if (isCheckbox) {
            // Centres the measured string in the field: a 20 pt field holding an 8 pt glyph starts
            // 6 pt in.
            x = page.getCropBox().getLowerLeftX() + left + ((width / 2) - (subStringWidth / 2));
        }
        // Rotated pages swap or mirror the axes as in getDimension, and the rotation matrix later
        // uses x and y as its origin.
        if (rotation == 90) {
            top = top + (page.getCropBox().getLowerLeftY() + pageHeight - page.getCropBox().getWidth());
            x = top;
            y = page.getCropBox().getLowerLeftX() + left;
        } else if (rotation == 270) {
            x = page.getCropBox().getLowerLeftX() + page.getCropBox().getWidth() - top;
            y = page.getCropBox().getHeight() - left;
        } else if (rotation == 180) {
            x = page.getCropBox().getLowerLeftX() + page.getCropBox().getWidth() - left;
            y = page.getCropBox().getLowerLeftY() + top;
        }
        // The background box starts 2 pt below the baseline and spans the measured string width
        // and cap height plus 2.
        if (backgroundColor != null && !backgroundColor.equals("")) {
            if (backgroundColor.equals("transparent")) {
                content.setNonStrokingColor(0, 0, 0, 0);
                content.addRect(x, y - 2, subStringWidth, fontHeight + 2);
                content.fill();
            } else {
                float[] rgb = getRGBValue(backgroundColor);
                if (rgb != null) {
                    content.setNonStrokingColor(rgb[0], rgb[1], rgb[2]);
                    content.addRect(x, y - 2, subStringWidth, fontHeight + 2);
                    content.fill();
                }
            }
        }
        // Set before beginText so it applies to the whole string.
        content.setCharacterSpacing(characterSpacing);
        content.beginText();
        content.setFont(font, fontSize);
        float r = 0, g = 0, b = 0;
        // An empty colour reaches getRGBValue, which returns 0,0,0, so the text is black; an rgba
        // value with zero alpha keeps the current fill colour and leaves r, g, b at 0.
        if (fontColor.equals("transparent")) {
            content.setNonStrokingColor(0, 0, 0, 0);
        } else {
            float[] rgb = getRGBValue(fontColor);
            if (rgb != null) {
                r = rgb[0];
                g = rgb[1];
                b = rgb[2];
                content.setNonStrokingColor(r, g, b);
                LOGGER.log(Level.INFO, "red {0} blue {1} green {2}", new Object[]{r, g, b});
            }
        }
        // Bold is faked by filling and stroking the glyph outlines in the same colour; the regular
        // branch sets the stroking colour too, so the line strokes below always use the text
        // colour.
        if (fontweight.equals("bold")) {
            content.setRenderingMode(RenderingMode.FILL_STROKE);
            content.setStrokingColor(r, g, b);
        } else {
            content.setRenderingMode(RenderingMode.FILL);
            content.setStrokingColor(r, g, b);
        }

        content.newLineAtOffset(x, y);

        // Italic replaces the text matrix set by newLineAtOffset with a shear whose origin moves
        // left by 0.2 times the font size, 2.4 pt at 12 pt.
        if (fontstyle.equals("italic")) {
            float shearX = 0.2f; // Adjust this value to control the slant angle
            float adjustedX = x - shearX * fontSize; // Adjust the x-coordinate
            Matrix matrix = new Matrix(1, 0, shearX, 1, adjustedX, y);
            content.setTextMatrix(matrix);
        }

        // On rotated pages the text matrix is replaced by a rotation about x,y, combined with the
        // italic shear when needed, so the text runs along the page's turned axes.
        if (rotation == 90 || rotation == 270 || rotation == 180) {
            double angle = Math.toRadians(rotation);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            Matrix matrix = new Matrix(cos, sin, -sin, cos, x, y);
            if (fontstyle.equals("italic")) {
                float shearX = 0.2f; // Adjust this value to control the slant angle
                float adjustedX = x - shearX * fontSize; // Adjust the x-coordinate
                Matrix italicMatrix = new Matrix(1, 0, shearX, 1, adjustedX, y);
                matrix.concatenate(italicMatrix);
            }
            content.setTextMatrix(matrix);
        }
        content.showText(insertString);
        content.endText();
        float linePosition = -2;
        // Line-through runs at half the cap height above the baseline and underline 2 pt below it,
        // both across the measured width in the current stroking colour.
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
     * Parses "rgb(r, g, b)" or "rgba(r, g, b, a)", or a bare "r,g,b", into three floats in 0..1:
     * "rgb(255, 0, 128)" gives 1, 0, about 0.502. An empty string gives 0, 0, 0, and a fourth
     * value of zero gives null. Callers check for "transparent" before calling.
     */
    public static float[] getRGBValue(String rgbValue) {
        rgbValue = rgbValue.replace("rgb(", "").replace("rgba(", "");
        rgbValue = rgbValue.replace(")", "");
        rgbValue = rgbValue.replaceAll(" ", "");
        LOGGER.log(Level.INFO, "rgbValue {0}", new Object[]{rgbValue});
        float[] rgb = new float[3];
        if (rgbValue.length() > 0) {
            String tempVal = rgbValue;
            String[] rgbValues = tempVal.split(",");
            rgb[0] = Float.parseFloat(rgbValues[0]) / 255;
            rgb[1] = Float.parseFloat(rgbValues[1]) / 255;
            rgb[2] = Float.parseFloat(rgbValues[2]) / 255;
            if (rgbValues.length > 3) {
                float value = Float.parseFloat(rgbValues[3]) / 255;
                if (value == 0) {
                    rgb = null;
                }
            }
        }
        return rgb;
    }

    /**
     * Loads the PDF without a page limit and returns null, after logging, when loading fails.
     */
    public static PDDocument loadOriginalPDF(byte[] originalpdf) {
        PDDocument document = null;
        try {
            document = Loader.loadPDF(originalpdf);
            return document;
        } catch (Exception e) {
            document = null;
            LOGGER.log(Level.WARNING, "Exception while loading original pdf: ", e);

        }
        return document;
    }
}
