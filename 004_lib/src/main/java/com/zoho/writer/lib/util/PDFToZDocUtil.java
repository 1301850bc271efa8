/*
 * Turns PDF bytes into the editor's document tree and related JSON, and provides helpers around
 * that import. The main path loads a PDF with PDFBox, measures every page, checks page area,
 * gathers field rectangles per page, then builds one content section per page whose floating
 * fields, signer fields or link shapes sit at the PDF's positions; the flattened PDF, with each
 * page tagged by its section id, is stored alongside. For merge templates a prefill JSON object is
 * passed through field creation and saved as template settings afterwards. Other helpers remove
 * PDF security, render pages to PNG, put those images behind page content in a JSON document,
 * build field format JSON, and reserve and commit usage credits.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.writer.ZWWrapType;
import com.zoho.writer.builder.JVMUtilKt;
import com.zoho.writer.docTree.nodes.ZWContentSection;
import com.zoho.writer.docTree.nodes.ZWDocument;
import com.zoho.writer.docTree.nodes.ZWFloatObj;
import com.zoho.writer.docTree.nodes.ZWParagraph;
import com.zoho.writer.docTree.nodes.ZWShape;
import com.zoho.writer.docTree.nodes.ZWTextField;
import com.zoho.writer.docTree.styles.FFOtherOptions;
import com.zoho.writer.docTree.styles.FFVisibility;
import com.zoho.writer.docTree.styles.ZWContentSectionStyle;
import com.zoho.writer.docTree.styles.ZWFillableFieldFloatStyle;
import com.zoho.writer.docTree.styles.ZWFloatObjStyle;
import com.zoho.writer.docTree.styles.ZWLinkData;
import com.zoho.writer.docTree.styles.ZWPageOrientation;
import com.zoho.writer.docTree.styles.ZWPositionH;
import com.zoho.writer.docTree.styles.ZWPositionV;
import com.zoho.writer.docTree.styles.ZWShapeData;
import com.zoho.writer.docTree.styles.ZWShapeDimensions;
import com.zoho.writer.docTree.styles.ZWShapePosition;
import com.zoho.writer.docTree.styles.ZWShapeProps;
import com.zoho.writer.docTree.styles.ZWShapeStyle;
import com.zoho.writer.docTree.styles.ZWShapeTransformProps;
import com.zoho.writer.docTree.styles.ZWSignerFieldFloatStyle;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.sku.ZWSkuJob;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeFieldsResponseBean;
import com.zoho.writer.lib.model.ZWFillableRect;
import com.zoho.writer.lib.model.ZWPoint;
import com.zoho.writer.lib.model.ZWSize;
import com.zoho.writer.utils.DocUtil;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripperByArea;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Utility class for PDF to ZDoc conversion operations.
 */
public class PDFToZDocUtil {

    private static final Logger LOGGER = Logger.getLogger(PDFToZDocUtil.class.getName());

    /**
     * Rejects the document when any page's width times height, in points, exceeds a fixed area
     * limit; a 595 by 842 page has area 500,990 and passes. Sizes come from getPageInformation, so
     * rotated pages are already measured upright, which leaves the area unchanged.
     */
    private static boolean validatePageDimension(ArrayList<JSONObject> pagesInfo) {
        float pageAreaLimitInPt = 12441600f;
        for (JSONObject pageInfo : pagesInfo) {
            float widthPt = pageInfo.optFloat("width");
            float heightPt = pageInfo.optFloat("height");
            float area = widthPt * heightPt;
            if (area > pageAreaLimitInPt) {
                LOGGER.log(Level.INFO, "PDF_IMPORT:::: PDF Document Page dimensions (Width : {0} , Height : {1} )" + " exceed the given limit.", new Object[] { widthPt, heightPt });
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the PDF, measures and checks its pages, finds field rectangles per page and hands
     * everything to createZDoc. Every failure, including the page-size check, surfaces as
     * ConversionException with code I1006, because the catch block also wraps the exception thrown
     * inside the try; the document is closed in finally either way.
     */
    private static byte[] convertPDFToZDoc(byte[] pdfBytes, String language, String templateType, JSONObject prefillInfo, DocumentDetailsBean docDetailsBean) throws ConversionException {
        byte[] zdocBytes = null;
        PDDocument document = null;
        try {
            document = Loader.loadPDF(pdfBytes);
            ArrayList<JSONObject> pageDimensions = getPageInformation(document);
            // getPageInformation returns null when any page could not be read, so null is treated
            // the same as an oversized page.
            if (pageDimensions == null || !validatePageDimension(pageDimensions)) {
                throw new ConversionException("I1006");
            }
            // createZDoc reads this list by page number, so it must hold one list for each page.
            List<ArrayList<ZWFillableRect>> fieldPositions = PDFFieldPositionsUtil.getFieldPositions(document, document.getNumberOfPages());
            zdocBytes = createZDoc(docDetailsBean, document, fieldPositions, pageDimensions, language, templateType, prefillInfo);
            LOGGER.log(Level.INFO, "PDF_FORM_IMPORT::: Import Successful for Template Type {0}", new Object[] { templateType });
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "PDF_FORM_IMPORT::: Import Failed for Template Type {0}", new Object[] { templateType });
            throw new ConversionException("I1006");
        } finally {
            if (document != null) {
                try {
                    document.close();
                }catch(Exception e) {
                   LOGGER.log(Level.WARNING, "Error closing PDDocument: ", e);
                }
            }
        }
        return zdocBytes;
    }

    /**
     * Resolves the account id used for limits and, only when the pro pack is enabled, lets
     * FillableFieldUtil check credits and adjust the conversion data bean; the same bean object is
     * returned with its data bean set back.
     */
    public static ConversionBean getConversionBeanForPDFForm(DocumentDetailsBean docBean, ConversionBean convBean) throws Exception {
        String zId = PricingUtil.getZidForMailLimit(docBean.getOwnerZuidString(), docBean.getResourceId(), docBean.getDocumentManagement());
        ConversionDataBean dataBean = convBean.getConversionDataBean();
        long availablePoints = DocumentUtil.isPropackEnabled(docBean) ? FillableFieldUtil.checkForCreditsAndModifyConversionBean(zId, dataBean) : 0;
        convBean.setConversionDataBean(dataBean);
        return convBean;
    }

    /**
     * Renders every page to a 300 DPI PNG named savePath plus "_1.png", "_2.png" and so on,
     * returning the paths in page order. On any failure it logs and returns the paths written so
     * far, so callers can get fewer entries than pages.
     */
    private static ArrayList<String> convertPDFtoImages(PDDocument document, String savePath) {
        ArrayList<String> imagePath = new ArrayList<>();
        try {
            //flatten the form field while converting to image
            document = DocuFillerUtil.fillValues(document, null, null, true);
            // The flattening above bakes field values into page content; clearing each page's
            // annotations below means the renderer then draws no annotations over that content.
            PDFRenderer pdfRenderer = new PDFRenderer(document);
            int numberOfPages = document.getNumberOfPages();
            String extension = "png";
            for (int i = 0; i < numberOfPages; ++i) {
                // Annotations are cleared page by page just before that page is rendered, and the
                // change stays in the document being rendered.
                document.getPage(i).setAnnotations(new ArrayList<>());
                StringBuilder outputPath = new StringBuilder(savePath).append("_").append(i + 1).append(".").append(extension);
                BufferedImage bImage = pdfRenderer.renderImageWithDPI(i, 300);
                ImageIO.write(bImage, extension, new File(outputPath.toString()));
                imagePath.add(outputPath.toString());
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while converting PDF to images", e);
        }
        return imagePath;
    }

    /**
     * Convenience form that flattens fields and renders at 300 DPI.
     */
    public static boolean convertPDFtoImages(byte[] pdfBytes, String savePath) {
        return convertPDFtoImages(pdfBytes, savePath, true, 300);
    }

    /**
     * Renders each page to savePath plus "_", the 1-based page number and ".png", and returns true
     * only if every page was written. When isFlattenPDF is set, field values are flattened and
     * annotations dropped before rendering; otherwise annotations are drawn as they are.
     */
    public static boolean convertPDFtoImages(byte[] pdfBytes, String savePath, boolean isFlattenPDF, float dpi) {
        PDDocument loadedDocument = null;
        PDDocument document = null;
        try {
            loadedDocument = org.apache.pdfbox.Loader.loadPDF(pdfBytes);
            // Both references are kept because flattening may return another document object;
            // finally closes the rendered one and closes the loaded one separately only when it
            // differs.
            document = loadedDocument;
            if (isFlattenPDF) {
                // flatten the form field while converting to image
                document = DocuFillerUtil.fillValues(loadedDocument, null, null, true);
            }
            PDFRenderer pdfRenderer = new PDFRenderer(document);
            int numberOfPages = document.getNumberOfPages();
            String extension = "png";
            // Clamps the resolution to the range 72 to 300: a request for 600 renders at 300 and
            // one for 50 renders at 72.
            dpi = dpi < 72 ? 72 : (dpi > 300 ? 300 : dpi);
            for (int i = 0; i < numberOfPages; ++i) {
                if (isFlattenPDF) {
                    document.getPage(i).setAnnotations(new ArrayList<>());
                }
                StringBuilder outputPath = new StringBuilder(savePath).append("_").append(i + 1).append(".").append(extension);
                BufferedImage bImage = pdfRenderer.renderImageWithDPI(i, dpi);
                ImageIO.write(bImage, extension, new File(outputPath.toString()));
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while converting PDF to images", e);
            return false;
        } finally {
           if (document != null) {
                try {
                    document.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Exception while closing PDF document", e);
                }
            }
            if (loadedDocument != null && loadedDocument != document) {
                try {
                    loadedDocument.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Exception while closing PDF document", e);
                }
            }
        }
    }

    /**
     * Reserves one unit of the export ("pdfform") credit for the owner's account through
     * reserveCreditsForPDFOperation, stamped with the current time. Returns the job id, or -1 when
     * the account id cannot be parsed or the reservation fails; the id is then passed to
     * consumeCreditPoints.
     */
    public static long getCreditPointsJobId(DocumentDetailsBean docDetailsBean) {
        long zid = -1;
        long creditPointJobId = -1L;
        try {
            zid = Long.parseLong(PricingUtil.getZidForMailLimit(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId(), docDetailsBean.getDocumentManagement()));
            long timeOfExecution = System.currentTimeMillis();
            creditPointJobId = reserveCreditsForPDFOperation(docDetailsBean, zid, "export", timeOfExecution, docDetailsBean.getCurrentUserZuidString());
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while reserving credits for pdf import.....", e);
        }
        return creditPointJobId;
    }

    /**
     * Commits one unit of the "pdfform" SKU against a job id from getCreditPointsJobId, then asks
     * whether that job is completed and returns that answer. Any failure, including a non-numeric
     * account id, is logged and yields false.
     */
    public static boolean consumeCreditPoints(DocumentDetailsBean docDetailsBean, long creditPointJobId) {
        long zid = -1L;
        boolean status = false;
        try {
        	zid = Long.parseLong(PricingUtil.getZidForMailLimit(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId(), docDetailsBean.getDocumentManagement()));
            ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
            zsSkuApi.commitUsage(zid, creditPointJobId, SkuAgentConstants.getSkuIdByName("pdfform"), 1L);
            status = zsSkuApi.completed(zid, creditPointJobId);
        } catch (Exception e) {
             LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while consuming credits for pdf import.....", e);
        }
        return status;
    }

    /**
     * Reads the PDF at originalPDFPath, renders its pages into the media folder of zDocId, and
     * after each content section start in the JSON document inserts a full-page image placed
     * behind the text. fileContent must hold a "content" string and a "styles" array aligned index
     * by index with it; the same object is returned, updated on success and left as it was when an
     * exception stops the work early.
     */
    public static JSONObject insertPDFPageImages(Path originalPDFPath, String zDocId, JSONObject fileContent) {
        PDDocument document = null;
        try {
            byte[] originalPDFBytes = Files.readAllBytes(originalPDFPath);
            document = org.apache.pdfbox.Loader.loadPDF(originalPDFBytes, "");
            ArrayList<JSONObject> pageInformation = getPageInformation(document);
            String mediaPath = ZDocUtil.getFolderPathForMedia(zDocId);
            File mediaFile = new File(mediaPath);
            // Creates the media folder and any missing parents so the renderer can write the PNG
            // files into it.
            if (!mediaFile.exists()) {
                mediaFile.mkdirs();
            }
            // The images land under the media folder as output_1.png, output_2.png and so on, one
            // per page.
            ArrayList<String> imagePath = convertPDFtoImages(document, mediaPath + "/output");
            String contentString = fileContent.optString("content");
            JSONArray formatArray = fileContent.optJSONArray("styles");
            StringBuilder updatedContent = new StringBuilder(contentString);
            int pageIndex = 0;
            // The loop bound is read again on each pass, so characters inserted below are also
            // walked.
            for (int i = 0; i < updatedContent.length(); i++) {
                 char ch = updatedContent.charAt(i);
                 // optJSONObject returns null past the end of the styles array, so characters
                 // beyond it never get an image.
                 JSONObject currentFormat = formatArray.optJSONObject(i);
                 // Only section starts whose style entry has "st" equal to "content" get an image;
                 // pageIndex counts these sections in order, so the first one receives page 1's
                 // image.
                 if (ch == DocumentConstants.UNICODE.SECTION_START.getCode() && currentFormat != null && "content".equals(currentFormat.optString("st")))
                 {
                    LOGGER.log(Level.INFO, "Inserting image at index: {0} for pageIndex: {1}", new Object[] { i, pageIndex });
                    JSONObject format = new JSONObject();
                    // Page sizes go from points to inches to pixels, and the same pixel values are
                    // also stored as the original width and height.
                    double pgWd = ConvertUtil.pointToInch(pageInformation.get(pageIndex).optDouble("width"));
                    double pgHt = ConvertUtil.pointToInch(pageInformation.get(pageIndex).optDouble("height"));
                    String imageName = imagePath.get(pageIndex);
                    format.put("type", "image");
                    format.put("wid_un", "px");
                    format.put("ht_un", "px");
                    format.put("src", imageName);
                    format.put("wid", ConvertUtil.convertToPixels(pgWd + "in"));
                    format.put("ht", ConvertUtil.convertToPixels(pgHt + "in"));
                    format.put("orginalHt", ConvertUtil.convertToPixels(pgHt + "in"));
                    format.put("orginalWid", ConvertUtil.convertToPixels(pgWd + "in"));
                    // Both offsets are zero from the page, so the image's top-left corner sits on
                    // the page's top-left corner; with wrap type "behind" it lies under the
                    // section's content.
                    JSONObject positionH = new JSONObject();
                    positionH.put("type", "absolute");
                    positionH.put("from", "page");
                    positionH.put("left", 0);
                    JSONObject positionV = new JSONObject();
                    positionV.put("type", "absolute");
                    positionV.put("from", "page");
                    positionV.put("top", 0);
                    JSONObject geoTransformation = new JSONObject();
                    JSONObject translation = new JSONObject();
                    JSONObject scaling = new JSONObject();
                    translation.put("x", true);
                    translation.put("y", true);
                    scaling.put("x", true);
                    scaling.put("y", true);
                    geoTransformation.put("translation", translation);
                    geoTransformation.put("scaling", scaling);
                    geoTransformation.put("rotation", true);
                    format.put("geo_transformation", geoTransformation);
                    format.put("render_type", "float");
                    String id = UUID.randomUUID().toString();
                    format.put("id", id);
                    format.put("positionH", positionH);
                    format.put("positionV", positionV);
                    format.put("wrapType", "behind");
                    // The image character goes right after the section start and its format goes
                    // to the same index in the styles array, which keeps content and styles
                    // aligned; inserting only one of them would shift every later style onto the
                    // wrong character.
                    updatedContent.insert(i + 1, DocumentConstants.UNICODE.IMAGE.getCode());
                    // insertIntoJSONArray returns a new array, so formatArray must be reassigned
                    // or the new format would be lost.
                    formatArray = insertIntoJSONArray(formatArray, i + 1, format);
                    pageIndex++;
                    // Wraps back to the first image once every page image has been used: with 3
                    // images, a fourth content section gets page 1 again.
                    pageIndex = (pageIndex >= imagePath.size()) ? pageIndex - imagePath.size() : pageIndex;
                }
            }
            fileContent.put("content", updatedContent.toString()); // No I18N
            fileContent.put("styles", formatArray); // No I18N
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in inserting PDF page images into zdoc", e);
        } finally {
            if (document != null) {
                try {
                    document.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Exception while closing PDF document....", e);
                }
            }
        }
        return fileContent;
    }

    /**
     * Returns a new array with value at index and later entries shifted right by one, leaving the
     * input unchanged. For [a, b, c] and index 1 the result is [a, value, b, c]; an index equal to
     * the length appends, and a null array is treated as empty.
     */
    private static JSONArray insertIntoJSONArray(JSONArray array, int index, Object value) {
        if (array == null) {
            array = new JSONArray();
        }
        //check if within bounds
        if (index < 0 || index > array.length()) {
            throw new IndexOutOfBoundsException("index=" + index + ", length=" + array.length());
        }
        //make a new array of length + 1
        JSONArray output = new JSONArray(array.length() + 1);
        //copy up until index
        for (int j = 0; j < index; j++) {
            output.put(array.opt(j)); 
        }
        //use put for inserting
        output.put(value);
        //copy remaining data after index
        for (int j = index; j < array.length(); j++) {
            output.put(array.opt(j)); 
        }
        return output;
    }

    /**
     * Marks the resource with additional info IS_PDF_FORM set to "true" through the document
     * management API and logs the returned status; failures are logged and not rethrown.
     */
    public static void updateAdditionalInfo(DocumentDetailsBean docDetailsBean) {
        ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
        try {
            ZWDocumentManagementApi zwZohoFsApi = zwApiFactory.getZWDocumentMgntApi(docDetailsBean);
            boolean updatedStatus = zwZohoFsApi.updateResourceAdditionalInfo(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId(), "IS_PDF_FORM", "true"); // No I18N
            LOGGER.log(Level.INFO, "ADDITIONAL INFO UPDATED FOR DOC FILLER SOULUTIONS CALLED " + "WITH RID:{0}, UPDATE_ADD_INFO_STATUS:{1}", new Object[] { docDetailsBean.getResourceId(), updatedStatus });
        } catch (Exception e1) {
            LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while consuming credits for pdf import.....", e1);
        }
    }

    /**
     * Strips every page's annotations and the form field list, saves the result and passes the
     * bytes to PDFEditorUtil for storage. The document is closed here, so callers must not use it
     * afterwards; with a null document an empty byte array is passed on. Failures are logged, not
     * thrown.
     */
    public static void storeFlatternPdfInDfile(PDDocument document, DocumentDetailsBean docDetailsBean) {
        try {
            ByteArrayOutputStream modifiedBytes = new ByteArrayOutputStream();
            if (document != null) {
                int numberOfPages = document.getNumberOfPages();
                for (int i = 0; i < numberOfPages; ++i) {
                    PDPage page = document.getPage(i);
                    List<PDAnnotation> annotations = page.getAnnotations();
                    annotations.clear();
                    page.setAnnotations(annotations);
                }
                PDAcroForm acroForm = document.getDocumentCatalog().getAcroForm();
                if (acroForm != null) {
                    // Removing both the Fields entry and the catalog's AcroForm entry leaves no
                    // interactive form in the saved file.
                    acroForm.getCOSObject().removeItem(COSName.FIELDS);
                    document.getDocumentCatalog().getCOSObject().removeItem(COSName.ACRO_FORM);
                }
                document.save(modifiedBytes);
                document.close();
            }
            byte[] pdfbytesWithoutAnnotation = modifiedBytes.toByteArray();
            PDFEditorUtil.storeOrUpdatePDFInWriter(pdfbytesWithoutAnnotation, docDetailsBean);
            LOGGER.log(Level.INFO, "FLATTERN PDF :::Annotation removed");
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "FLATTERN PDF:::Exception while flattern pdf and store it in Dfile.....", e);
        }
    }

    /**
     * Removes PDF security, enforces a page limit, then posts the PDF to the server's internal
     * pdfimport endpoint and returns the response bytes. The limit is 150 pages for layer-based
     * PDF resources, 100 for other PDF documents and 50 otherwise, checked in that order;
     * exceeding it throws a plain Exception, and a status other than 200 or 202 throws
     * ConversionException with code I1006.
     */
    public static byte[] importFillabePDFAndConsumeCreditPoints(byte[] pdfBytes, DocumentDetailsBean docDetailsBean, ConversionOptionsBean convOptionsBean) throws ConversionException, Exception {
        // Decryption runs first, so the page count below and the uploaded bytes both use the
        // unprotected copy; a wrong or missing password ends the import here with a
        // ConversionException.
        pdfBytes = decryptProtectedPDFDocument(pdfBytes, convOptionsBean);
        ZWDocumentManagementApi dgmntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean);
        boolean isLayeredPDFTemplate = dgmntApi.isLayerBasedPDFResource(dgmntApi.getResourceDetails(docDetailsBean.getResourceId()));
        boolean isResourcePDFDocument = dgmntApi.isResourcePDFDocument(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId());
        // Loaded only to count pages and closed in finally before the upload.
        PDDocument document = org.apache.pdfbox.Loader.loadPDF(pdfBytes);
        try {
            if (document != null) {
                int maxPageCount = isLayeredPDFTemplate ? 150 : isResourcePDFDocument ? 100 : 50;
                if (document.getNumberOfPages() > maxPageCount) {
                    LOGGER.log(Level.INFO, "PDF_IMPORT:::: Document contains more than {0} pages and PDF Editor is {1}", new Object[] { maxPageCount, isLayeredPDFTemplate });
                    throw new Exception("PDF_IMPORT:::: Document max page limit reached...");
                }
            }
        } finally {
            if (document != null) {
                document.close();
            }
        }
        byte[] zdocBytes = null;
        String url = "https://" + GeneralUtils.getProperty("serverurl") + "/conversion/pdfimport"; // NO OUTPUTLOCALIZATIONCHECK
        Map<String, String> formData = new HashMap<>();
        formData.put("rid", docDetailsBean.getResourceId()); // NO OUTPUTLOCALIZATIONCHECK
        List<MultiPartFile> fileObjects = new ArrayList<>();
        // The PDF is sent as a multipart part named "content" under a random file name, with the
        // resource id in the "rid" form field.
        MultiPartFile file = new MultiPartFile("input_" + UUID.randomUUID() + ".pdf", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), pdfBytes, "content");
        fileObjects.add(file);
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
        requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
        requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
        requestBean.setFormData(formData);
        requestBean.setFileObjects(fileObjects);
        ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
        int responseCode = response.getStatusCode();
        if (responseCode != 200 && responseCode != 202) {
            throw new ConversionException("I1006");
        }
        zdocBytes = response.getResponseBytes();
        return zdocBytes;
    }

    /**
     * Imports a PDF as a document tree for the resource, choosing the template type from the
     * resource's document type and, on success, marking the resource as a PDF form. For merge
     * templates it also saves default fill settings carrying the prefill mapping collected during
     * conversion and registers the merge fields found in them. Returns null on any failure, which
     * is only logged.
     */
    public static byte[] convert(DocumentDetailsBean docDetailsBean, byte[] pdfBytes) {
        byte[] zdocBytes = null;
        try {
            // Starts empty and is filled by constructFillableFieldsFormat during conversion of
            // merge templates, so it must exist before convertPDFToZDoc and be read only after it.
            JSONObject prefillInfo = new JSONObject();
            String userLang = UserUtils.getLanguage(docDetailsBean.getCurrentUserZuidString());
            ZWDocumentManagementApi dgmntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean);
            boolean isSignTemplate = dgmntApi.isResourceGivenDocumentType(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId(), "sign", false);
            boolean isMergeTemplate = dgmntApi.isResourceGivenDocumentType(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId(), "merge", false);
            boolean isFillableTemaplate = dgmntApi.isResourceFillableForm(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId());
            boolean isLayeredPDFTemplate = dgmntApi.isLayerBasedPDFResource(dgmntApi.getResourceDetails(docDetailsBean.getResourceId()));
            // The checks are applied in order merge, sign, fillable, layered, so a resource that
            // is both merge and sign becomes a merge template; an empty type adds no fields.
            String templateType = ""; // No I18N
            if (isMergeTemplate) {
                templateType = "merge_template"; // No I18N
            } else if (isSignTemplate) {
                templateType = "sign_template"; // No I18N
            } else if (isFillableTemaplate) {
                templateType = "fillable_template"; // No I18N
            } else if (isLayeredPDFTemplate) {
                templateType = "layered_pdf_template"; // No I18N
            }
            zdocBytes = convertPDFToZDoc(pdfBytes, userLang, templateType, prefillInfo, docDetailsBean);
            if (zdocBytes != null) {
                updateAdditionalInfo(docDetailsBean);
                if (isMergeTemplate) {
                    try {
                        JSONObject fillableTemplateSettings = FillableFieldUtil.getDefaultFillTemplateSettings(docDetailsBean);
                        // Stores the collected mapping as prefill_info inside the "onsubmit"
                        // object; if that object is absent, the resulting exception is caught
                        // below and the rest of the merge setup is skipped.
                        fillableTemplateSettings.optJSONObject("onsubmit").put("prefill_info", prefillInfo); // No I18N
                        JSONObject templateSettings = new JSONObject();
                        templateSettings.put("fill", fillableTemplateSettings); // No I18N
                        templateSettings.put("merge", new JSONObject()); // No I18N
                        templateSettings.put("last_operation", "merge"); // No I18N
                        // The settings are saved first and then scanned for merge fields, which
                        // are looked up and stored for the document.
                        PrepareDocumentUtil.saveValues(docDetailsBean, templateSettings);
                        JSONArray mergeFields = MailMergeFieldUtil.getFieldsPresentInSettings(docDetailsBean, templateSettings);
                        MailMergeFieldsResponseBean fieldsResponse = MailMergeUtil.getFields(mergeFields);
                        MailMergeFieldUtil.saveMergeFields(docDetailsBean, fieldsResponse);
                    } catch (Exception e) {
                        LOGGER.log(Level.INFO, "EXCEPTION WHILE READING MERGE FIELDS IN IMPORTED PDF", e);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "PDF_IMPORT:::: EXCEPTION WHILE CONVERTING PDF TO ZDOC BYTES...", e);
        }
        return zdocBytes;
    }

    /**
     * Opens the PDF with the import password when one is given, removes all security and returns
     * the re-saved bytes. An invalid password gives code I1005 when a password was supplied and
     * I1004 when none was; any other failure gives I1006.
     */
    public static byte[] decryptProtectedPDFDocument(byte[] pdfBytes, ConversionOptionsBean convOptionsBean) throws ConversionException {
        String password = convOptionsBean.getImportPassword();
        ByteArrayOutputStream byteArrayOutputStream = null;
        PDDocument pdDocument = null;
        try {
            if (password != null && !password.isEmpty()) {
                pdDocument = org.apache.pdfbox.Loader.loadPDF(pdfBytes, password);
            } else {
                pdDocument = org.apache.pdfbox.Loader.loadPDF(pdfBytes);
            }
            pdDocument.setAllSecurityToBeRemoved(true);
            byteArrayOutputStream = new ByteArrayOutputStream();
            pdDocument.save(byteArrayOutputStream);
            pdDocument.close();
            return byteArrayOutputStream.toByteArray();
        } catch (InvalidPasswordException e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Incorrect password while loading pdf document bytes::", e);
            throw new ConversionException((password != null && !password.isEmpty()) ? "I1005" : "I1004");
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while loading pdf document bytes::", e);
            throw new ConversionException("I1006");
        } finally {
            try {
                if (byteArrayOutputStream != null) byteArrayOutputStream.close();
                if (pdDocument != null) pdDocument.close();
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "Exception while closing byteArrayOutputStream in decryptAndLoadPdfDocument::", e);
            }
        }
    }

    /**
     * Same decryption as the options-based overload but never throws: on any failure, including a
     * wrong password, it logs and returns the input bytes unchanged.
     */
    public static byte[] decryptProtectedPDFDocument(byte[] pdfBytes, String password) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        PDDocument pdDocument = null;
        try {
            if (password != null && !password.isEmpty()) {
                pdDocument = org.apache.pdfbox.Loader.loadPDF(pdfBytes, password);
            } else {
                pdDocument = org.apache.pdfbox.Loader.loadPDF(pdfBytes);
            }
            pdDocument.setAllSecurityToBeRemoved(true);
            byteArrayOutputStream = new ByteArrayOutputStream();
            pdDocument.save(byteArrayOutputStream);
            pdDocument.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while loading pdf document bytes::", e);
            return pdfBytes;
        } finally {
            try {
                if (byteArrayOutputStream != null) byteArrayOutputStream.close();
                if (pdDocument != null) pdDocument.close();
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "Exception while closing byteArrayOutputStream in decryptAndLoadPdfDocument::", e);
            }
        }
    }

    /**
     * Returns true when loading without a password fails with InvalidPasswordException, or when
     * the loaded document still reports encryption, as one protected only by an owner password
     * does; other load errors propagate to the caller.
     */
    public static boolean isPDFDocumentPasswordProtected(byte[] pdfBytes) throws Exception {
        boolean encrypted = false;
        try {
            PDDocument doc = org.apache.pdfbox.Loader.loadPDF(pdfBytes);
            if (doc.isEncrypted()) {
                encrypted = true;
            }
            doc.close();
        } catch (InvalidPasswordException e) {
            encrypted = true;
        }
        return encrypted;
    }

    /**
     * Returns one JSON object per page with upright "width" and "height" in points from the crop
     * box and an "isLandscape" flag, or null if any page fails. A 612 by 792 crop box rotated 90
     * degrees is stored with width 792 and height 612.
     */
    public static ArrayList<JSONObject> getPageInformation(PDDocument document) {
        try {
            ArrayList<JSONObject> pageInformation = new ArrayList<>(document.getNumberOfPages());
            // The list is pre-filled with empty objects because set needs existing slots; an
            // ArrayList created with only a capacity still has size zero.
            initialiseList(pageInformation, document.getNumberOfPages());
            for (int i = 0; i < document.getNumberOfPages(); ++i) {
                PDPage page = document.getPage(i);
                // Orientation is judged from the media box while the sizes below use the crop box,
                // so the two can disagree when those boxes differ.
                boolean isLandscape = isPageLandscape(page);
                JSONObject pageInformations = new JSONObject();
                PDRectangle pdRect = page.getCropBox();
                int rotation = page.getRotation();
                // Quarter-turn rotations swap the sides so the stored sizes match the page as
                // displayed.
                double height = (rotation == 90 || rotation == 270) ? pdRect.getWidth() : pdRect.getHeight();
                double width = (rotation == 90 || rotation == 270) ? pdRect.getHeight() : pdRect.getWidth();
                pageInformations.put("height", height); // No I18N
                pageInformations.put("width", width); // No I18N
                pageInformations.put("isLandscape", isLandscape); // No I18N
                pageInformation.set(i, pageInformations);
            }
            return pageInformation;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while getting page dimensions.. ", e);
            return null;
        }
    }

    private static void initialiseList(ArrayList<JSONObject> list, int length) {
        for (int i = 0; i < length; i++) {
            list.add(new JSONObject());
        }
    }

    /**
     * Compares the media box sides and flips the answer for 90 or 270 degree rotation: a 612 by
     * 792 box is portrait, but rotated 90 it counts as landscape. A square box counts as landscape
     * only when rotated a quarter turn; failures log and return false.
     */
    private static boolean isPageLandscape(PDPage page) {
        try {
            boolean isLandscape = false;
            PDRectangle pdRect = page.getMediaBox();
            isLandscape = pdRect.getWidth() > pdRect.getHeight();
            int rotation = page.getRotation();
            if (rotation == 90 || rotation == 270) {
                isLandscape = !isLandscape;
            }
            return isLandscape;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while getting page orientation..", e);
            return false;
        }
    }

    /**
     * Builds the document tree page by page: the first PDF page maps to the body section and each
     * later page to a new content section sized from pageInformations. Each PDF page's resources
     * get a PageID string naming its section, and fields, signer fields or links are added per
     * page by template type. The flattened PDF is then stored, which closes document, and the
     * serialized tree is returned.
     */
    private static byte[] createZDoc(DocumentDetailsBean docDetailsBean, PDDocument document, List<ArrayList<ZWFillableRect>> fieldPositions, ArrayList<JSONObject> pageInformations, String language, String templateType, JSONObject prefillInfo) throws Exception {
        final int pageCount = document.getNumberOfPages();
        ZWDocument zwDoc = null;
        try {
            zwDoc = new ZWDocument();
            ZWContentSection bodyRef = zwDoc.getBody();
            ZWContentSectionStyle contentSectionStyle = bodyRef.getStyle();
            int pageStartNumber = 0;
            // Only the first page's size is set here; each later section gets its size when it is
            // created at the end of a loop pass.
            setPageInformation(contentSectionStyle, pageInformations.get(pageStartNumber));
            // Security is removed so that the save done later in storeFlatternPdfInDfile writes an
            // unprotected file.
            if (document.isEncrypted()) {
                try {
                    document.setAllSecurityToBeRemoved(true);
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "ERROR OCCURING WHILE REMOVE SECURITY.", e);
                    throw e;
                }
            }
            PDPageTree pages = document.getPages();
            PDPage page = pages.get(pageStartNumber);
            PDFEditorUtil.handleIndirectPageResources(page);
            // The first page is tagged "content_1" while later pages use their section's sid;
            // these tags are written into the PDF before it is saved below, so they must be set
            // before storeFlatternPdfInDfile runs.
            page.getResources().getCOSObject().setString(COSName.getPDFName("PageID"), "content_1");
            LOGGER.log(Level.INFO, "Page ID set for first page in orignalPdf bytes");
            // Links are collected only for layered templates, one entry per page in page order, so
            // the loop can read them by page number.
            JSONArray linkInfo = "layered_pdf_template".equals(templateType) ? getHyperLink(document) : new JSONArray();
            for (int pageNumber = 0; pageNumber < pageCount; ++pageNumber) {
                boolean isMergeTemplate = false;
                switch (templateType) {
                    case "merge_template":
                        isMergeTemplate = true;
                        appendFillableFieldsFormat(fieldPositions.get(pageNumber), language, isMergeTemplate, prefillInfo, bodyRef);
                        break;
                    // There is no break here: layered templates fall through to the fillable case
                    // and get fillable fields after their link shapes.
                    case "layered_pdf_template":
                        if (linkInfo.length() != 0) {
                            appendHyperLink(linkInfo.getJSONObject(pageNumber), bodyRef);
                        }
                    case "fillable_template":
                        isMergeTemplate = false;
                        appendFillableFieldsFormat(fieldPositions.get(pageNumber), language, isMergeTemplate, prefillInfo, bodyRef);
                        break;
                    case "sign_template":
                        appendSignerFieldsFormat(fieldPositions.get(pageNumber), bodyRef);
                        break;
                    default:
                        LOGGER.log(Level.INFO, "File Type doesn't exist!!, So no fields are added to the document...");
                        break;
                }
                // After page n is handled, the section for page n+1 is created, sized and made
                // current, and the matching PDF page is tagged with that section's sid; nothing is
                // created after the last page.
                if (pageNumber + 1 < pageCount) {
                    ZWContentSection contentSection = zwDoc.createContentSection();
                    ZWContentSectionStyle contentSectionStyleRef = contentSection.getStyle();
                    setPageInformation(contentSectionStyleRef, pageInformations.get(pageNumber + 1));
                    bodyRef = contentSection;
                    page = pages.get(pageNumber + 1);
                    PDFEditorUtil.handleIndirectPageResources(page);
                    page.getResources().getCOSObject().setString(COSName.getPDFName("PageID"), contentSectionStyleRef.getSid());
                }
            }
            // This saves and closes document, so nothing in this method uses it afterwards.
            storeFlatternPdfInDfile(document, docDetailsBean);
            return JVMUtilKt.saveAsZDoc(zwDoc);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Error in zdoc creation : ", e);
            throw e;
        }
    }

    /**
     * Puts all of one page's fields into a single new paragraph of the given section, each as a
     * floating object at its PDF position. Signer-marked fields go to constructWriterSignerFields,
     * "Mul" to a multi-line field, "Sig" to a signer signature and the rest to
     * constructFillableFieldsFormat. An exception is logged and skips the remaining fields of that
     * page only.
     */
    private static void appendFillableFieldsFormat(ArrayList<ZWFillableRect> fields, String language, boolean isMergeTemplate, JSONObject prefillInfo, ZWContentSection bodyRef) {
        // A page without fields creates no paragraph.
        if (fields.size() == 0) {
            return;
        }
        ZWParagraph paraRef = bodyRef.createParagraph();
        try {
            for (ZWFillableRect fieldRect : fields) {
                if (fieldRect.isZWSignerField()) {
                    constructWriterSignerFields(fieldRect, paraRef);
                    continue;
                }
                String fieldType = fieldRect.getType();
                if (fieldType.equals("Mul")) {
                    appendMultiLineFieldsBodyFormat(fieldRect, paraRef);
                } else if (fieldType.equals("Sig")) {
                    constructSignerFieldsFormat(fieldRect, paraRef);
                } else {
                    constructFillableFieldsFormat(fieldRect, language, isMergeTemplate, prefillInfo, paraRef);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Error in appending format of fillable fields : ", e);
        }
    }

    /**
     * Like appendFillableFieldsFormat, but every field becomes a signer field: signer-marked
     * rectangles keep their own signer type, and the others are mapped by PDF field type in
     * constructSignerFieldsFormat.
     */
    private static void appendSignerFieldsFormat(ArrayList<ZWFillableRect> fields, ZWContentSection bodyRef) {
        if (fields.size() == 0) {
            return;
        }
        try {
            ZWParagraph paraRef = bodyRef.createParagraph();
            for (ZWFillableRect fieldRect : fields) {
                if (fieldRect.isZWSignerField()) {
                    constructWriterSignerFields(fieldRect, paraRef);
                } else {
                    constructSignerFieldsFormat(fieldRect, paraRef);
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Error in appending format of signer fields : ", e);
        }
    }

    /**
     * Sets the section to the page's size in inches with zero margins, a paper size name and an
     * orientation. Landscape means height below width, so a square page is portrait.
     */
    private static void setPageInformation(ZWContentSectionStyle contentSectionStyle, JSONObject pageInformation) {
        double pageWid = ConvertUtil.pointToInch(pageInformation.optDouble("width"));
        double pageHt = ConvertUtil.pointToInch(pageInformation.optDouble("height"));
        boolean isFirstPageLandscape = (pageHt < pageWid);
        contentSectionStyle.setPh(pageHt + "in");
        contentSectionStyle.setPw(pageWid + "in");
        String PageSize = getPageSize(pageHt, pageWid, isFirstPageLandscape);
        contentSectionStyle.setPs(PageSize);
        String defaultMarginValue = "0in";
        contentSectionStyle.setMarginLeft(defaultMarginValue);
        contentSectionStyle.setMarginBottom(defaultMarginValue);
        contentSectionStyle.setMarginRight(defaultMarginValue);
        contentSectionStyle.setMarginTop(defaultMarginValue);
        if (isFirstPageLandscape) {
            contentSectionStyle.setOr(ZWPageOrientation.Landscape);
        } else {
            contentSectionStyle.setOr(ZWPageOrientation.Portrait);
        }
    }

    /**
     * Named paper sizes in inches. Row 0 holds height then width for portrait and row 1 holds
     * height then width for landscape; getPageSize picks the row by orientation.
     */
    public static final Map<String, double[][]> PAPER_SIZES = new HashMap<>();
    static {
        PAPER_SIZES.put("A4", new double[][] { { 11.69, 8.27 }, { 8.27, 11.69 } }); // No I18N
        PAPER_SIZES.put("Letter", new double[][] { { 11.0, 8.5 }, { 8.5, 11.0 } }); // No I18N
        PAPER_SIZES.put("Legal", new double[][] { { 14.0, 8.5 }, { 8.5, 14.0 } }); // No I18N
        PAPER_SIZES.put("Executive", new double[][] { { 10.5, 7.25 }, { 7.25, 10.5 } }); // No I18N
        PAPER_SIZES.put("Envelope_10", new double[][] { { 9.5, 4.125 }, { 4.125, 9.5 } }); // No I18N
        PAPER_SIZES.put("Tabloid", new double[][] { { 17.0, 11.0 }, { 11.0, 17.0 } }); // No I18N
        PAPER_SIZES.put("Statement", new double[][] { { 8.5, 5.5 }, { 5.5, 8.5 } }); // No I18N
        PAPER_SIZES.put("Folio", new double[][] { { 13.0, 8.0 }, { 8.0, 13.0 } }); // No I18N
        PAPER_SIZES.put("A3", new double[][] { { 16.54, 11.69 }, { 11.69, 16.54 } }); // No I18N
        PAPER_SIZES.put("A5", new double[][] { { 8.27, 5.83 }, { 5.83, 8.27 } }); // No I18N
        PAPER_SIZES.put("B4", new double[][] { { 14.33, 10.12 }, { 10.12, 14.33 } }); // No I18N
        PAPER_SIZES.put("B5", new double[][] { { 10.12, 7.17 }, { 7.17, 10.12 } }); // No I18N
    }

    /**
     * Returns the first named size whose expected height and width both lie within 0.01 inch of
     * the page, else "Custom". A portrait page 11.69 high and 8.27 wide matches A4 row 0, as does
     * one 11.695 high, while 11.71 high does not. The map's iteration order is not fixed.
     */
    private static String getPageSize(double pageHt, double pageWd, boolean isLandscape) {
        int rowIdx = isLandscape ? 1 : 0;
        for (Map.Entry<String, double[][]> entry : PAPER_SIZES.entrySet()) {
            double[][] sizes = entry.getValue();
            double expectedHt = sizes[rowIdx][0];
            double expectedWd = sizes[rowIdx][1];
            if (Math.abs(pageHt - expectedHt) < 0.01 && Math.abs(pageWd - expectedWd) < 0.01) {
                return entry.getKey();
            }
        }
        return "Custom";
    }

    /**
     * Creates a signer field from the "signerFieldType" in the rectangle's extra info, for the
     * recipient named there, and places it at the rectangle. Most types become text-style fields
     * positioned at the end; Stamp and Image are float objects placed and returned early, and
     * Radio creates two radio entries at the same spot. A type matching no case adds nothing.
     */
    private static void constructWriterSignerFields(ZWFillableRect fieldRect, ZWParagraph paraRef) {
        JSONObject additionalInfo = fieldRect.getAdditionalInfo();
        String fieldType = additionalInfo.optString("signerFieldType");
        ZWTextField zwTextFieldRef = null;
        ZWSignerFieldFloatStyle signerFieldStyledRef = null;
        ZWFloatObj zwFloatObj = null;
        ZWFloatObjStyle zwFloatObjStyle = null;
        boolean isMandatory = additionalInfo.optBoolean("isMandatorySignerfield", false);
        String fieldRecipient = additionalInfo.optString("signerFieldRecipient");
        boolean resize = false;
        boolean movePosition = false;
        // Both date types use this fixed pattern; only the Initial case turns resizing on.
        String dateFormat = "dd MMM yyyy";
        String label = additionalInfo.optString("signerLabel", ""); // No I18N
        switch (fieldType) {
            case "Signature":
                zwTextFieldRef = paraRef.createSFSignature(fieldRecipient, true, isMandatory, resize, movePosition);
                break;
            case "Initial":
                resize = true;
                zwTextFieldRef = paraRef.createSFInitial(fieldRecipient, true, isMandatory, resize, movePosition);
                break;
            case "Fullname":
                zwTextFieldRef = paraRef.createSFFullName(fieldRecipient, true, resize);
                break;
            case "Email":
                zwTextFieldRef = paraRef.createSFEmail(fieldRecipient, true, resize);
                break;
            case "Signdate":
                zwTextFieldRef = paraRef.createSFDate(fieldRecipient, true, dateFormat, isMandatory);
                break;
            case "Company":
                zwTextFieldRef = paraRef.createSFCompany(fieldRecipient, true, resize);
                break;
            case "Jobtitle":
                zwTextFieldRef = paraRef.createSFJobTitle(fieldRecipient, true, resize);
                break;
            case "Textfield":
                boolean resizeHt = false;
                boolean resizeWt = false;
                zwTextFieldRef = paraRef.createSFTextField(fieldRecipient, true, isMandatory, resizeWt, resizeHt);
                break;
            case "Customdate":
                zwTextFieldRef = paraRef.createSFCustomDate(fieldRecipient, true, dateFormat, isMandatory, label);
                break;
            case "[]":
                zwTextFieldRef = paraRef.createSFCheckbox(fieldRecipient, true, isMandatory, label);
                break;
            case "Radio":
                // The radio case replaces any label from the extra info with a fixed one and uses
                // an empty option value, then adds a second option through createSFRadioField
                // before returning.
                label = "Label Radio 1";
                String radioOption = ""; // No I18N
                zwTextFieldRef = paraRef.createSFRadio(fieldRecipient, radioOption, true, isMandatory, label);
                signerFieldStyledRef = (ZWSignerFieldFloatStyle) zwTextFieldRef.getStyle();
                setFieldPosition(signerFieldStyledRef, fieldRect);
                createSFRadioField(paraRef, fieldRect);
                return;
            case "Dropdown":
                List<String> options = new ArrayList<>();
                zwTextFieldRef = paraRef.createSFDropdown(options, fieldRecipient, true, isMandatory, label);
                break;
            case "Attachment":
                zwTextFieldRef = paraRef.createSFAttachment(fieldRecipient, true, isMandatory, label);
                break;
            case "Stamp":
                zwFloatObj = paraRef.createSFStamp(fieldRecipient, true, isMandatory);
                zwFloatObjStyle = zwFloatObj.getStyle();
                setFieldPosition(zwFloatObjStyle, fieldRect);
                return;
            case "Image":
                zwFloatObj = paraRef.createSFImage(fieldRecipient, true, isMandatory);
                zwFloatObjStyle = zwFloatObj.getStyle();
                setFieldPosition(zwFloatObjStyle, fieldRect);
                return;
        }
        // Null only when the type matched no case.
        if (zwTextFieldRef == null) {
            return;
        }
        signerFieldStyledRef = (ZWSignerFieldFloatStyle) zwTextFieldRef.getStyle();
        setFieldPosition(signerFieldStyledRef, fieldRect);
    }

    /**
     * Copies the rectangle's left, top, width and height onto the style as an absolute position
     * measured from the page; values are narrowed from double to float.
     */
    private static <T extends ZWFloatObjStyle> void setFieldPosition(T objStyleRef, ZWFillableRect fieldRect) {
        float left = (float) fieldRect.getPoints().getLeft();
        float top = (float) fieldRect.getPoints().getTop();
        float wid = (float) fieldRect.getDimensions().getWidth();
        float ht = (float) fieldRect.getDimensions().getHeight();
        ZWPositionH zwPositionH = new ZWPositionH(left, "page", "absolute");
        ZWPositionV zwPositionV = new ZWPositionV("", "page", "absolute", top);
        objStyleRef.setHt(ht);
        objStyleRef.setWid(wid);
        objStyleRef.setPositionH(zwPositionH);
        objStyleRef.setPositionV(zwPositionV);
    }

    // Adds a second, non-mandatory radio option at the same position as the field.
    private static void createSFRadioField(ZWParagraph paraRef, ZWFillableRect fieldRect) {
        JSONObject additionalInfo = fieldRect.getAdditionalInfo();
        String fieldRecipient = additionalInfo.optString("signerFieldRecipient");
        boolean mandatory = false;
        String label = "Label Radio 1";
        String radioOption = "RR One"; // No I18N
        // The option value "RR One" differs from the empty value given to the first entry in
        // constructWriterSignerFields.
        ZWTextField zwTextFieldRef = paraRef.createSFRadio(fieldRecipient, radioOption, true, mandatory, label);
        ZWSignerFieldFloatStyle signerFieldStyledRef = (ZWSignerFieldFloatStyle) zwTextFieldRef.getStyle();
        setFieldPosition(signerFieldStyledRef, fieldRect);
    }

    /**
     * Creates a multi-line fillable field from the rectangle's label and value, limited to
     * "maxLen" characters (250 when absent). Mandatory takes precedence over read-only, and a
     * field with neither flag gets no option.
     */
    private static void appendMultiLineFieldsBodyFormat(ZWFillableRect fieldRect, ZWParagraph paraRef) {
        String fieldValue = fieldRect.getValue();
        String fieldLabel = fieldRect.getLabel();
        JSONObject additionalInfo = fieldRect.getAdditionalInfo();
        boolean isMandatory = additionalInfo.optBoolean("isMandatory", false);
        boolean isReadOnly = additionalInfo.optBoolean("isReadOnly", false);
        int maxLen = additionalInfo.optInt("maxLen", 250);
        FFOtherOptions otherOptions = null;
        if (isMandatory || isReadOnly) {
            otherOptions = isMandatory ? FFOtherOptions.mandatory : FFOtherOptions.readonly;
        }
        ZWFloatObj zwFloatObjRef = paraRef.createFFMultiLineText(fieldLabel, true, maxLen, fieldValue, FFVisibility.visible, otherOptions);
        ZWFloatObjStyle floatObjStyleRef = zwFloatObjRef.getStyle();
        setFieldPosition(floatObjStyleRef, fieldRect);
    }

    /**
     * Returns one JSON object per page with its 1-based page number and a "links" array of URI
     * link annotations, each with position, size, target and the page text inside its rectangle.
     * Links with other actions and other annotation kinds are left out, and every page appears
     * even when it has no links.
     */
    public static JSONArray getHyperLink(PDDocument document) throws IOException {
        int pageNum = 0;
        JSONArray pageArray = new JSONArray();
        for (PDPage page : document.getPages()) {
            pageNum++;
            JSONObject pageObject = new JSONObject();
            pageObject.put("page", pageNum);
            JSONArray linksArray = new JSONArray();
            // One stripper per page; regions are named by the annotation's index so each lookup
            // returns that link's text.
            PDFTextStripperByArea stripper = new PDFTextStripperByArea();
            List<PDAnnotation> annotations = page.getAnnotations();
            for (int j = 0; j < annotations.size(); j++) {
                PDAnnotation annot = annotations.get(j);
                if (annot instanceof PDAnnotationLink link) {
                    PDAction action = link.getAction();
                    if (action instanceof PDActionURI uri) {
                        PDRectangle rect = link.getRectangle();
                        float x = rect.getLowerLeftX();
                        float y = rect.getUpperRightY();
                        float width = rect.getWidth();
                        float height = rect.getUpperRightY() - rect.getLowerLeftY();
                        PDRectangle pageSize = page.getMediaBox();
                        // PDF coordinates grow upward from the bottom, so the top edge is measured
                        // down from the media box top instead: on a page 792 high, a link whose
                        // upper edge is at 700 gets y 92.
                        y = pageSize.getHeight() - y;
                        Rectangle2D awtRect = new Rectangle2D.Float(x, y, width, height);
                        stripper.addRegion("" + j, awtRect);
                        JSONObject linkObject = new JSONObject();
                        linkObject.put("x", x);
                        linkObject.put("y", y);
                        linkObject.put("width", width);
                        linkObject.put("height", height);
                        linkObject.put("uri", uri.getURI());
                        // Extraction runs after each region is added, so the region just named is
                        // included when its text is read.
                        stripper.extractRegions(page);
                        String urlText = stripper.getTextForRegion("" + j);
                        linkObject.put("text", urlText.trim());
                        linksArray.put(linkObject);
                    }
                }
            }
            pageObject.put("links", linksArray);
            pageArray.put(pageObject);
        }
        return pageArray;
    }

    /**
     * Adds one paragraph holding, for each link on the page, an unfilled rectangle shape placed in
     * front of the content with the link's target attached. Coordinates and sizes from
     * getHyperLink are multiplied by the same fixed factor before use; a page with no links gets
     * no paragraph.
     */
    private static void appendHyperLink(JSONObject linkInfo, ZWContentSection bodyRef) {
        JSONArray linksArray = linkInfo.getJSONArray("links");
        if (linksArray.length() == 0) {
            return;
        }
        ZWParagraph paraRef = bodyRef.createParagraph();
        for (int j = 0; j < linksArray.length(); j++) {
            JSONObject linkObject = linksArray.getJSONObject(j);
            // The factor is applied to all four values alike: a link at x 72 is placed at about
            // 96.
            double x = linkObject.getDouble("x") * 1.3333333730697632;
            double y = linkObject.getDouble("y") * 1.3333333730697632;
            double width = linkObject.getDouble("width") * 1.3333333730697632;
            double height = linkObject.getDouble("height") * 1.3333333730697632;
            String uri = linkObject.getString("uri");
            // The template is a preset rectangle with no fill; its size and position are
            // overwritten below from the link, so only its look carries over.
            ZWShapeData shapeDataRef = DocUtil.INSTANCE.getShapeData("{\"nvOProps\":{\"nvDProps\":{\"id\":\"D8C7539A-C086-4FD7-87F5-84154F9AFDA9\",\"hidden\":false}},\"props\":{\"transform\":{\"rotate\":0,\"fliph\":false,\"flipv\":false,\"dim\":{\"width\":120,\"height\":120},\"pos\":{\"left\":300,\"top\":173},\"rotAngle\":0},\"fill\":{\"type\":\"NONE\"},\"stroke\":{\"type\":\"SOLID\",\"width\":1,\"jointype\":\"MITER\",\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"BG1\",\"rgb\":[255,255,225],\"tweaks\":{\"shade\":0.95,\"hsl\":{\"saturation\":[{\"mode\":\"MODIFY\",\"value\":1.05}]}}}}},\"captype\":\"FLAT\"},\"geom\":{\"type\":\"PRESET\",\"preset\":{\"type\":\"RECT\"}}},\"type\":\"SHAPE\",\"userGroup\":false}");
            ZWShape shapeRef = paraRef.createShape((float) width, (float) height, shapeDataRef);
            ZWShapeStyle shapeStyleRef = shapeRef.getStyle();
            shapeStyleRef.setRender_type("float");
            ZWShapeProps shapePropsRef = shapeDataRef.getProperties(); // props
            ZWShapeTransformProps shapeTransformPropsRef = shapePropsRef.getTransformProperties(); // tranform
            ZWShapeDimensions shapeDimenstionsRef = shapeTransformPropsRef.getDimension();
            shapeDimenstionsRef.setHeight((float) height);
            shapeDimenstionsRef.setWidth((float) width);
            ZWShapePosition shapePositionRef = shapeTransformPropsRef.getPosition();
            shapePositionRef.setLeft((float) x);
            shapePositionRef.setTop((float) y);
            // Both the shape data and the float style hold a position, and both receive the same
            // values.
            ZWPositionH positionH = new ZWPositionH((float) x, "page", "absolute");
            ZWPositionV positionV = new ZWPositionV("", "page", "absolute", (float) y);
            shapeStyleRef.setPositionH(positionH);
            shapeStyleRef.setPositionV(positionV);
            shapeStyleRef.setWrapType(ZWWrapType.front);
            ZWLinkData data = new ZWLinkData(uri, 1, 1);
            shapeStyleRef.setLinkData(data);
        }
    }

    /**
     * Creates one fillable field from the rectangle: "Ch" as a dropdown, "Btn" as a checkbox, "Tx"
     * as a single-line text field and "RadioBtn" as a radio option, each placed at the rectangle.
     * Mandatory wins over read-only. In merge mode each field is also recorded in the field_map,
     * fillable_field_map and mf_mapping objects, which are written back into prefillInfo at the
     * end so maps created here as defaults persist for the next field.
     */
    private static void constructFillableFieldsFormat(ZWFillableRect fieldRect, String language, boolean isMergeTemplate, JSONObject prefillInfo, ZWParagraph paraRef) {
        JSONObject mfMapping = prefillInfo.optJSONObject("mf_mapping", new JSONObject()); // No I18N
        JSONObject fillableFieldMap = prefillInfo.optJSONObject("fillable_field_map", new JSONObject()); // No I18N
        JSONObject fieldMap = prefillInfo.optJSONObject("field_map", new JSONObject()); // No I18N
        String fieldType = fieldRect.getType();
        String fieldValue = fieldRect.getValue();
        String fieldLabel = fieldRect.getLabel();
        JSONObject additionalInfo = fieldRect.getAdditionalInfo();
        boolean isMandatory = additionalInfo.optBoolean("isMandatory", false);
        boolean isReadOnly = additionalInfo.optBoolean("isReadOnly", false);
        FFOtherOptions otherOptions = isMandatory ? FFOtherOptions.mandatory : isReadOnly ? FFOtherOptions.readonly : null;
        JSONObject fieldValueJSON = new JSONObject();
        ZWTextField zwTextFieldRef = null;
        switch (fieldType) {
            case "Ch":
                List<String> options = fieldRect.getOptions();
                // An empty value or the text "[]" becomes the localized default option name, which
                // then decides the selected index outside merge mode.
                if (fieldValue.isEmpty() || fieldValue.equals("[]") // No I18N
                ) {
                    fieldValue = I18N.getMsg("writer.fillablefields.DEFAULT_DROPDOWN_SELECTED_OPTION", language); // No I18N
                }
                JSONArray optionsList = options.isEmpty() ? new JSONArray(WriterConstants.FILLABLE.DEFAULT_DROPDOWN_OPTIONS) : new JSONArray((List<?>) options);
                List<String> dropdownOptions = CommonUtils.convertJSONArrayToStringList(optionsList);
                // In merge mode nothing is preselected; otherwise the value's position among the
                // options is used, which is -1 when the value is not one of them.
                int selectedIndex = isMergeTemplate ? -1 : dropdownOptions.indexOf(fieldValue);
                zwTextFieldRef = paraRef.createFFDropdown(fieldLabel, true, dropdownOptions, selectedIndex, FFVisibility.visible, otherOptions);
                ZWFillableFieldFloatStyle fillableFieldRef = (ZWFillableFieldFloatStyle) zwTextFieldRef.getStyle();
                setFieldPosition(fillableFieldRef, fieldRect);
                if (isMergeTemplate) {
                    fieldValueJSON.put("list", optionsList) // No I18N
                        .put("idx", selectedIndex) // No I18N
                        .put("type", "fixed") // No I18N
                        .put("value", DocumentConstants.UNICODE.MERGE_START.getCode() + fieldLabel + DocumentConstants.UNICODE.MERGE_END.getCode()); // No I18N
                    fieldMap.put(zwTextFieldRef.getId(), fieldValueJSON);
                    addMergeFieldMappingInfo(mfMapping, fieldLabel, "text"); // No I18N
                }
                break;
            case "Btn":
                // Only the exact value "Yes" checks the box; the checkbox itself uses "True" and
                // "False" as its values.
                boolean isChecked = "Yes".equals(fieldValue); // No I18N
                zwTextFieldRef = paraRef.createFFSingleCheckbox(fieldLabel, true, isChecked, "True", "False", FFVisibility.visible, otherOptions); // No I18N
                fillableFieldRef = (ZWFillableFieldFloatStyle) zwTextFieldRef.getStyle();
                setFieldPosition(fillableFieldRef, fieldRect);
                if (isMergeTemplate) {
                    fieldValueJSON.put("checked", "") // No I18N
                        .put("unchecked_value", "False") // No I18N
                        .put("checked_value", "True") // No I18N
                        .put("value", DocumentConstants.UNICODE.MERGE_START.getCode() + fieldLabel + DocumentConstants.UNICODE.MERGE_END.getCode()); // No I18N
                    fieldMap.put(zwTextFieldRef.getId(), fieldValueJSON);
                    addMergeFieldMappingInfo(mfMapping, fieldLabel, "checkbox"); // No I18N
                }
                break;
            case "Tx":
                int maxLen = additionalInfo.optInt("maxLen", 250);
                // In merge mode the text field shows the label between the merge start and end
                // markers instead of the PDF value, and that same string goes into field_map.
                fieldValue = isMergeTemplate ? DocumentConstants.UNICODE.MERGE_START.getCode() + fieldLabel + DocumentConstants.UNICODE.MERGE_END.getCode() : fieldValue;
                zwTextFieldRef = paraRef.createFFSingleLineTextField(fieldLabel, true, maxLen, fieldValue, FFVisibility.visible, otherOptions);
                fillableFieldRef = (ZWFillableFieldFloatStyle) zwTextFieldRef.getStyle();
                setFieldPosition(fillableFieldRef, fieldRect);
                if (isMergeTemplate) {
                    fieldMap.put(zwTextFieldRef.getId(), fieldValue);
                    addMergeFieldMappingInfo(mfMapping, fieldLabel, "text"); // No I18N
                }
                break;
            case "RadioBtn":
                // The radio is checked only when the selected value stored in the extra info
                // equals this option's value.
                isChecked = additionalInfo.optString("radio_selected_value").equals(fieldValue);
                zwTextFieldRef = paraRef.createFFRadio(fieldLabel, true, isChecked, fieldValue, FFVisibility.visible, otherOptions);
                fillableFieldRef = (ZWFillableFieldFloatStyle) zwTextFieldRef.getStyle();
                setFieldPosition(fillableFieldRef, fieldRect);
                if (isMergeTemplate) {
                    fieldMap.put(zwTextFieldRef.getId(), fieldLabel);
                    addMergeFieldMappingInfo(mfMapping, fieldLabel, "text"); // No I18N
                }
                break;
        }
        // Every merge field, whatever its type, gets an entry in fillable_field_map keyed by its
        // id, with the label under key "2".
        if (isMergeTemplate) {
            JSONObject resultInfo = new JSONObject();
            resultInfo.put("2", fieldLabel); // No I18N
            fillableFieldMap.put(zwTextFieldRef.getId(), resultInfo);
            prefillInfo.put("mf_mapping", mfMapping); // No I18N
            prefillInfo.put("fillable_field_map", fillableFieldMap); // No I18N
            prefillInfo.put("field_map", fieldMap); // No I18N
        }
    }

    /**
     * Builds merge field info from the label, sets its display name, type and category "imported",
     * and stores it in mfMapping under the id MailMergeFieldUtil derives from that info.
     */
    private static void addMergeFieldMappingInfo(JSONObject mfMapping, String fieldLabel, String type) {
        JSONObject mfInfo = MailMergeFieldUtil.getMergeFieldInfo(fieldLabel);
        mfInfo.put("display_name", fieldLabel); // No I18N
        mfInfo.put("type", type); // No I18N
        mfInfo.put("category", "imported"); // No I18N
        mfMapping.put(MailMergeFieldUtil.getFieldId(mfInfo), mfInfo);
    }

    /**
     * Maps a PDF field type to a signer field at the same position: "Tx" and "Mul" to a text
     * field, "Btn" to a checkbox, "Ch" to an empty dropdown and "Sig" to a signature; other types
     * add nothing. The recipient comes from the extra info, with "Recipient1" when it is empty.
     */
    private static void constructSignerFieldsFormat(ZWFillableRect fieldRect, ZWParagraph paraRef) {
        String fieldType = fieldRect.getType();
        JSONObject additionalInfo = fieldRect.getAdditionalInfo();
        boolean isMandatory = additionalInfo.optBoolean("isMandatorySignerfield", false);
        String fieldRecipient = additionalInfo.optString("signerFieldRecipient");
        fieldRecipient = (fieldRecipient != null && !fieldRecipient.equals("") && !fieldRecipient.equals("")) ? fieldRecipient : "Recipient1"; // No I18N
        boolean resize = false;
        boolean movePosition = false;
        String label = ""; // No I18N
        String fieldValue = ""; // No I18N
        ZWTextField zwTextFieldRef = null;
        ZWSignerFieldFloatStyle signerFieldStyledRef = null;
        switch (fieldType) {
            case "Tx":
            case "Mul":
                // Text fields always go to Recipient1 whatever the extra info says, and a
                // non-blank PDF value becomes their label; a single space counts as blank.
                fieldRecipient = "Recipient1"; // No I18N
                fieldValue = fieldRect.getValue();
                String fieldLabel = (fieldValue != null && !fieldValue.equals("") && !fieldValue.equals(" ")) ? fieldValue : ""; // No I18N
                boolean resizeHt = false;
                boolean resizeWt = false;
                zwTextFieldRef = paraRef.createSFTextField(fieldRecipient, true, isMandatory, resizeWt, resizeHt, fieldLabel);
                signerFieldStyledRef = (ZWSignerFieldFloatStyle) zwTextFieldRef.getStyle();
                break;
            case "Btn":
                fieldValue = fieldRect.getValue();
                label = (fieldValue != null && !fieldValue.equals("") && !fieldValue.equals(" ")) ? fieldValue : ""; // No I18N
                zwTextFieldRef = paraRef.createSFCheckbox(fieldRecipient, true, isMandatory, label);
                signerFieldStyledRef = (ZWSignerFieldFloatStyle) zwTextFieldRef.getStyle();
                break;
            case "Ch":
                label = additionalInfo.optString("signerLabel", ""); // No I18N
                List<String> options = new ArrayList<>();
                zwTextFieldRef = paraRef.createSFDropdown(options, fieldRecipient, true, isMandatory, label);
                signerFieldStyledRef = (ZWSignerFieldFloatStyle) zwTextFieldRef.getStyle();
                break;
            case "Sig":
                zwTextFieldRef = paraRef.createSFSignature(fieldRecipient, true, isMandatory, resize, movePosition);
                signerFieldStyledRef = (ZWSignerFieldFloatStyle) zwTextFieldRef.getStyle();
                break;
        }
        if (signerFieldStyledRef == null) {
            return;
        }
        setFieldPosition(signerFieldStyledRef, fieldRect);
    }

    /**
     * Appends one JSON format per field to formats, each a fillable field with a random id, an
     * absolute page position, a size, field info and the given page number. "line" fields become
     * text boxes and "checkbox" fields checkboxes; other types keep type "" and an empty info
     * object. An exception is logged and stops the remaining fields.
     */
    public static void generateFillableFieldsFormat(ArrayList<ZWFillableRect> fields, JSONArray formats, int pageNo) {
        if (fields.size() == 0) {
            return;
        }
        try {
            for (ZWFillableRect fieldRect : fields) {
                JSONObject ffFormats = new JSONObject();
                String fieldType = fieldRect.getType();
                ZWPoint points = fieldRect.getPoints();
                ZWSize dimensions = fieldRect.getDimensions();
                double left = points.getLeft();
                double top = points.getTop();
                double width = dimensions.getWidth();
                double height = dimensions.getHeight();
                JSONObject format = new JSONObject();
                JSONObject ffInfo = new JSONObject();
                String type = ""; // No I18N
                // A line becomes a text box of fixed height 18.933 sitting just above it: a line
                // at top 300 gives a box starting at top 281.067.
                if (fieldType.equals("line")) { // No I18N
                    fieldType = "textbox"; // No I18N
                    height = 18.933;
                    top = top - height;
                }
                format.put("type", "fillablefield"); // No I18N
                String id = UUID.randomUUID().toString();
                format.put("id", id); // No I18N
                format.put("disabled", false); // No I18N
                switch (fieldType) {
                    case "checkbox":
                        // Checkboxes are forced to 20 by 20 whatever the rectangle's size.
                        width = 20;
                        height = 20;
                        type = "checkbox"; // No I18N
                        ffInfo.put("checked", false); // No I18N
                        ffInfo.put("size", 20); // No I18N
                        format.put("helpText", "Checkbox Field"); // No I18N
                        format.put("ffType", "checkbox"); // No I18N
                        break;
                    case "textbox":
                        ffInfo.put("subType", "singleline"); // No I18N
                        ffInfo.put("value", " "); // No I18N
                        ffInfo.put("format", ""); // No I18N
                        ffInfo.put("maxLength", 30); // No I18N
                        format.put("helpText", "Text Field"); // No I18N
                        format.put("ffType", "textinput"); // No I18N
                        type = "singleline"; // No I18N
                        break;
                }
                JSONObject positionH = new JSONObject();
                positionH = getPositionHFormat(left);
                JSONObject positionV = new JSONObject();
                positionV = getPositionVFormat(top);
                format.put("positionH", positionH); // No I18N
                format.put("positionV", positionV); // No I18N
                format.put("wrapType", "front"); // No I18N
                format.put("wid", width); // No I18N
                format.put("ht", height); // No I18N
                format.put("ffInfo", ffInfo); // No I18N
                ffFormats.put("type", type); // No I18N
                ffFormats.put("format", format); // No I18N
                ffFormats.put("pageCount", pageNo); // No I18N
                formats.put(ffFormats);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Error in appending format of fillable fields : ", e);
        }
    }

    /**
     * Builds the absolute horizontal position measured from the page's left edge used in both
     * generated format kinds.
     */
    private static JSONObject getPositionHFormat(double left) {
        JSONObject positionH = new JSONObject();
        positionH.put("type", "absolute"); // No I18N
        positionH.put("from", "page"); // No I18N
        positionH.put("left", left); // No I18N
        return positionH;
    }

    private static JSONObject getPositionVFormat(double top) {
        JSONObject positionV = new JSONObject();
        positionV.put("type", "absolute"); // No I18N
        positionV.put("from", "page"); // No I18N
        positionV.put("top", top); // No I18N
        return positionV;
    }

    /**
     * Submits a usage job for account zId and the given user with schedule time timeOfExecution
     * and job type 2008, holding one unit of "pdfform_import" for "import" or "pdfform" for
     * "export"; any other operation submits a job with no units. Returns the id given back by
     * submitJob.
     */
    public static long reserveCreditsForPDFOperation(DocumentDetailsBean userBean, long zId, String operation, long timeOfExecution, String currentUserZuid) throws Exception {
        // A null, empty or "$"-containing user id is replaced with "-1".
        currentUserZuid = (currentUserZuid == null || currentUserZuid.equals("") || currentUserZuid.contains("$")) ? "-1" : currentUserZuid; // No I18N
        ZWSkuJob job = new ZWSkuJob(zId, currentUserZuid);
        job.setScheduleTime(timeOfExecution);
        job.setJobType(2008);
        switch (operation) {
            case "import":
                job.addSkuJob(SkuAgentConstants.getSkuIdByName("pdfform_import"), 1);  // No I18N
                break;
            case "export":
                job.addSkuJob(SkuAgentConstants.getSkuIdByName("pdfform") , 1);  // No I18N
                break;
        }
        return ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);
    }

    /**
     * Same walk as generateFillableFieldsFormat but builds signer field formats, each
     * non-mandatory and for Recipient1; text boxes carry a text-field placeholder value and
     * checkboxes a checkbox placeholder in their info.
     */
    public static void generateSignerFieldsFormat(ArrayList<ZWFillableRect> fields, JSONArray formats, int pageNo) {
        if (fields.size() == 0) {
            return;
        }
        try {
            for (ZWFillableRect fieldRect : fields) {
                JSONObject sfFormats = new JSONObject();
                String fieldType = fieldRect.getType();
                ZWPoint points = fieldRect.getPoints();
                ZWSize dimensions = fieldRect.getDimensions();
                double left = points.getLeft();
                double top = points.getTop();
                double width = dimensions.getWidth();
                double height = dimensions.getHeight();
                JSONObject format = new JSONObject();
                JSONObject sfInfo = new JSONObject();
                String type = ""; // No I18N
                if (fieldType.equals("line")) { // No I18N
                    fieldType = "textbox"; // No I18N
                    height = 18.933;
                    top = top - height;
                }
                format.put("type", "signerfield"); // No I18N
                String id = UUID.randomUUID().toString();
                format.put("id", id); // No I18N
                format.put("signType", "digisign"); // No I18N
                format.put("signService", "zohosign"); // No I18N
                switch (fieldType) {
                    case "checkbox":
                        width = 20;
                        height = 20;
                        type = "checkbox"; // No I18N
                        sfInfo.put("sfType", type); // No I18N
                        sfInfo.put("value", "{{[]}}"); // No I18N
                        break;
                    case "textbox":
                        type = "textbox"; // No I18N
                        sfInfo.put("sfType", type); // No I18N
                        sfInfo.put("value", "{{Textfield:Recipient1}}"); // No I18N
                        break;
                }
                JSONObject positionH = new JSONObject();
                positionH = getPositionHFormat(left);
                JSONObject positionV = new JSONObject();
                positionV = getPositionVFormat(top);
                sfInfo.put("mandatory", false); // No I18N
                sfInfo.put("recipient", "Recipient1"); // No I18N
                format.put("positionH", positionH); // No I18N
                format.put("positionV", positionV); // No I18N
                format.put("wrapType", "front"); // No I18N
                format.put("wid", width); // No I18N
                format.put("ht", height); // No I18N
                format.put("sfInfo", sfInfo); // No I18N
                sfFormats.put("type", type); // No I18N
                sfFormats.put("format", format); // No I18N
                sfFormats.put("pageCount", pageNo); // No I18N
                formats.put(sfFormats);
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Error in appending format of signer fields : ", e);
        }
    }

    /**
     * Returns 12 characters drawn with SecureRandom from the 36 lowercase letters and digits,
     * giving 36 to the twelfth power possible ids; uniqueness is not checked.
     */
    public static String generateId() {
        String ALPHANUMERIC_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789"; // No I18N
        int STRING_LENGTH = 12;
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(STRING_LENGTH);
        for (int i = 0; i < STRING_LENGTH; i++) {
            int randomIndex = random.nextInt(ALPHANUMERIC_CHARS.length());
            char randomChar = ALPHANUMERIC_CHARS.charAt(randomIndex);
            sb.append(randomChar);
        }
        return sb.toString();
    }

    /**
     * Compares after multiplying by 100 and truncating toward zero, not rounding: 2.5 and 2.509
     * both give 250 and count as equal, while 2.5 and 2.75 give 250 and 275. Since truncation goes
     * toward zero, -0.005 and 0.004 both give 0 and also count as equal.
     */
    public static boolean equalsTwoDecimals(double firstValue, double secondValue) {
        return (int) (firstValue * 100) == (int) (secondValue * 100);
    }
}
