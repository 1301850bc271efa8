/*
 * Converts document bytes between formats through an intermediate zdoc form held in a ZDocBean.
 * convert detects the input's native format and returns the input unchanged when it already
 * matches the requested output. Otherwise it exports zdoc or zfdoc input directly, turns zip or
 * zipHtml into html with convertZipToHtml, or imports into the bean before exporting: docx goes
 * through DocxToZDocUtil, then POI, then Aspose as successive fallbacks, while txt, ds and fdxt
 * use their own importers. doImport wraps convert for command-line use, reading the input file,
 * writing the output file and keeping its input, options and result in static fields.
 * compareDifferentConversion runs the DocxToZDocUtil import on a docx and reduces its JSON
 * difference from an earlier document JSON to a short summary, using the format-difference
 * helpers. A static counter, changed under the class lock, tracks how many convert calls are in
 * progress.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.sas.container.AppResources;
import com.zoho.writer.conversion.DocxToZDocUtil;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.aspose.zimport.ZWDocument;
import com.zoho.writer.lib.conversion.export.AsposeExport;
import com.zoho.writer.lib.conversion.export.POIExport;
import com.zoho.writer.lib.conversion.poi.utils.ConvertShapeToImage;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;
import com.zoho.writer.lib.conversion.poi.zimport.DocxConverter;
import com.zoho.writer.lib.conversion.poi.zimport.ZWXpath;
import com.zoho.writer.lib.conversion.util.ConversionLogger;
import com.zoho.writer.lib.conversion.util.ConversionSendMail;
import com.zoho.writer.lib.conversion.util.FileUtil;
import com.zoho.writer.lib.conversion.util.GeneralUtils;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.conversion.util.HTMLParserUtil;

import fr.opensagres.poi.xwpf.converter.xhtml.XHTMLOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.poi.util.RecordFormatException;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFFooter;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.tika.Tika;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.html.HTMLElement;

/*
 * Wrapper used for conversion between formats
 */
public class ZWConversion {

    private static final Logger LOGGER = Logger.getLogger(ZWConversion.class.getName());
    /**
     * Parsed once at class load; Boolean.parseBoolean gives false when the variable is unset or
     * holds anything other than a case-insensitive "true".
     */
    private static boolean isAsposeSkipped = Boolean.parseBoolean(System.getenv("is_Aspose_skipped"));
    /**
     * Number of convert calls in progress: convert adds one on entry and subtracts one in its
     * finally, both inside a lock on ZWConversion.class, and records the value in each
     * conversion's log.
     */
    public static long parallelConversion = 0; 

    /**
     * bean, convertedBytes and docbytes are overwritten by each doImport call and, being static,
     * are shared by every caller of doImport in the same JVM.
     */
    static ConversionOptionsBean bean = null;
    static byte[] convertedBytes = null;
    static byte[] docbytes = null;
    static String uuId;

    public static void main(String[] args) throws Exception {
       
        
        // This id tags only the log lines written by doImport; doImport passes null as the uuId to
        // convert, so convert's own log entries carry no id.
        String uuId = UUID.randomUUID().toString();
        LOGGER.log(Level.INFO, "Input Arguments of Conversion are::{0} for UUID::{1}", new Object[]{args.toString(), uuId});
        doImport(args, uuId);

    }

    /**
     * Positional arguments are the input path, output path, output format and time zone,
     * optionally followed by the import password and the export password. With fewer than four
     * entries, reading args[3] throws ArrayIndexOutOfBoundsException, which the catch below logs
     * and rethrows.
     */
    public static void doImport(String[] args, String uuId) throws ConversionException, InterruptedException,Exception {

        String inputPath = "";
        String outputPath = "";
        String outputFmt = "";
        String timeZone = "";
        String inputPassword = null;
        String outputPassword = null;

        try {
            inputPath = args[0];
            outputPath = args[1];
            outputFmt = args[2];
            timeZone = args[3];
            // Passwords are read only for lengths five and six: {in, out, pdf, UTC, pw} sets the
            // import password alone, a sixth entry adds the export password, and seven or more
            // entries set neither.
            if (args.length == 5) {
                
                inputPassword = args[4];
            }
            else if (args.length == 6) {
               
                inputPassword = args[4];
                outputPassword = args[5];
            }
            // The whole input file is read into memory before conversion starts.
            docbytes = FileUtil.read(inputPath);
            new File(inputPath);

            ConversionOptionsBean optionsBean = null;

            optionsBean = new ConversionOptionsBean(outputFmt, timeZone);
            optionsBean.setImportPassword(inputPassword);
            optionsBean.setExportPassword(outputPassword);
            bean=optionsBean;
            // Enabling multiplatform conversion lets docx input reach convertDocxToZDocUsingKotlin
            // whenever isMultiplatformConversionAllowed finds no features that require POI.
            bean.setMultiplatformConversionEnabled(true);
            // No uuId and no SaveOptions are passed, so convertZipToHtml, if it is reached, embeds
            // images as base64 data URIs instead of calling an image-saving callback.
            convertedBytes = convert(docbytes, bean,null,null);

            // convert can return null, for example when convertZipToHtml catches a failure; that
            // outcome is reported as I1006.
            if (convertedBytes == null) {
                LOGGER.log(Level.WARNING, "Conversion failed since converted bytes are empty for uuId::{0} for outputFormat::{1}", new Object[]{uuId, outputFmt});
                LOGGER.log(Level.WARNING, "Ensure valid password is provided in case of password protected documents!!!");
                throw new ConversionException("I1006");
            }
            // Without File.separator in outputPath, the current directory is used. Example:
            // "/out/a/b.pdf" gives "/out/a".
            // mkdir creates only that last directory, not missing parents.
            int separatorIndex = outputPath.lastIndexOf(File.separator);
            String outputDirPath = separatorIndex != -1 ? outputPath.substring(0, separatorIndex) : ".";

            File outputDir = new File(outputDirPath);
            if (!outputDir.exists()) {
                outputDir.mkdir();
            }
            LOGGER.log(Level.INFO, "Output filePath for uuId::{0} is ::{1}", new Object[]{uuId, outputPath});
            FileUtil.write(outputPath, convertedBytes);

            LOGGER.log(Level.INFO, "Conversion successfull for uuId::{0} for outputFormat::{1}", new Object[]{uuId, outputFmt});
        } catch (Exception e) {
            // Every exception here, including the I1006 thrown above, ends in this log line, and
            // is then thrown again to the caller.
            LOGGER.log(Level.INFO, "Exception in conversion for uuId::{0} for outputFormat::{1}", new Object[]{uuId, outputFmt});
            throw e;
        }
    }
    /**
     * @param docBytes - dcument bytes of the native format to be converted
     * @param convOptionsBean - Conversion options and the output format
     * @param uuId - Which used for identifying the specific conversion request
     * @param saveoptions - Options used while saving the converted document
     * @return Actual converted document bytes
     * @throws Exception
     */
    public static byte[] convert(byte[] docBytes, ConversionOptionsBean convOptionsBean, String uuId, SaveOptions saveoptions)
        throws Exception, ConversionException, InterruptedException {

        // Local result; it shadows the static field of the same name, which only doImport assigns.
        byte[] convertedBytes = null;
        ConversionLogger conversionLoggerObject = null;
        // Static counter recorded in the log below. It is decremented in the finally at the
        // end of this method.
        synchronized (ZWConversion.class) {
            parallelConversion +=1;
        }
        // Everything after the counter increment sits inside this try, so the finally below
        // decrements the counter on every exit, including the early return for matching formats
        // and each thrown ConversionException.
        try {
		String resourceId = null;
		 // An id of the form uuid_resource is split: "abc_r7" gives uuId "abc" and resourceId
		 // "r7", "a_b_c" keeps only "a" and "b", and an id without an underscore leaves resourceId
		 // null.
		 if (uuId != null && uuId.indexOf("_") != -1) {
            String uuIdList[] = uuId.split("_");
            uuId = uuIdList[0];
            resourceId = uuIdList[1];
		 }
        LOGGER.log(Level.INFO, "conversion triggered for uuId::{0} and rId::{1}", new Object[]{uuId, resourceId});
        conversionLoggerObject = new ConversionLogger();
        // The "Total Conversion Time" timer started here is ended in the finally of
        // convertAnyToZDoc, so only conversions that take the import route close it.
        conversionLoggerObject.startLog(uuId, "Total Conversion Time");
        ZDocBean zdocBean = null;
        String inputFormat = null;
        String conversionFormat = null;
        // Any failure while building the bean or reading its format is replaced by I1006, and the
        // original exception is not kept.
        try {
            zdocBean = new ZDocBean(docBytes, convOptionsBean, uuId, saveoptions);
			zdocBean.setResourceId(resourceId);
            inputFormat = zdocBean.getNativeFormat();
            conversionFormat = convOptionsBean.getOutputFormat();
        } catch (Exception e) {
            throw new ConversionException("I1006");
        }
        // I1001 marks an input format outside the supported set; this check runs before any
        // conversion work.
        if (!ConversionConstants.IMPORT_EXPORT.FORMAT_SUPPORTED_BY_CONVERSION_SYSTEM.contains(inputFormat)) {
            throw new ConversionException("I1001");
        }

        // When the formats match, conversion is skipped and the caller gets back the same array it
        // passed in, not a copy.
        if (inputFormat.equals(conversionFormat)) {
            return docBytes;
		}
		
		try
		{
			String filePath = "";
			
			// Class.forName with initialize set to false only tests whether AppResources is on the
			// class path, without running its static initializers; when the class is absent, the
			// configurations_folder environment variable supplies the directory prefix instead.
			try 
			{
				Class.forName("com.zoho.sas.container.AppResources", false, ZWConversion.class.getClassLoader());
				filePath = AppResources.getProperty("server.home")+File.separator+"conf"+File.separator+"web_fonts_config.json";				
			} 
			catch (ClassNotFoundException exp) 
			{
				filePath = System.getenv("configurations_folder")+"web_fonts_config.json";
			}
		}
		catch(Exception e)
		{
			// Any other failure while resolving the font configuration path, such as an exception
			// from AppResources.getProperty, stops the conversion with I1013.
			throw new ConversionException("I1013"); 
		} 
		
        LOGGER.info("conversion started for input format ::: " + inputFormat+"  conversion format ::: "+conversionFormat);
        conversionLoggerObject.addFeatureInfo("uuId", uuId);
        conversionLoggerObject.addFeatureInfo("resourceId", resourceId);
        conversionLoggerObject.addFeatureInfo("InputFormat", inputFormat);
        // Heap figures are taken before any conversion work, so they reflect the load left by
        // other work in the JVM, including conversions running in parallel.
        updateCurrentHeapMemoryUsage(conversionLoggerObject);
        // The counter is read here without the class lock, so the logged value is only a snapshot.
        conversionLoggerObject.addFeatureInfo("Parallel Conversion Threads", String.valueOf(parallelConversion));
        // zdoc and zfdoc input is already in the intermediate form and only needs exporting.
        if ("zdoc".equals(inputFormat)
                || "zfdoc".equals(inputFormat)) {
            convertedBytes = convertZDocToAny(zdocBean, conversionFormat);
        } else if (("zip".equals(inputFormat) || "zipHtml".equals(inputFormat))
                && ("html".equals(conversionFormat)
                        || "htm".equals(conversionFormat))) {
            // Zip input requested in any format other than html or htm falls through to
            // convertAnyToZDoc.
            convertedBytes = convertZipToHtml(docBytes, saveoptions);
        } else {
            // The import fills zdocBean, and convertZDocToAny then exports from the bean's JSON
            // rather than from convertedBytes, so the import's own bytes are returned only when
            // zdoc itself was requested.
            convertedBytes = convertAnyToZDoc(zdocBean, conversionLoggerObject, convOptionsBean);
            if (!"zdoc".equals(conversionFormat)) {
                convertedBytes = convertZDocToAny(zdocBean, conversionFormat);
            }
        }
        LOGGER.info("converted successfully");
        return convertedBytes;
        } finally {
            synchronized (ZWConversion.class) {
                parallelConversion -= 1;
            }
        }
    }

	/**
	 * Mail conversion information to the conversion alias.
	 * @param subject Mail Subject
	 * @param uuId Request id for the document
	 * @param htmlBody Mail body in html format
	 */
    private static void mailConversionInfo(String subject,String uuId,String htmlBody){
        // Delivery problems never reach the caller: a status_code outside 2xx, or 0 when the
        // response has none because optInt defaults to 0, is only logged, and any exception is
        // caught and logged.
        try {
			JSONObject mailResponse = ConversionSendMail.sendDalbeMex(ConversionConstants.DALBEMEX.PROPERTY.DEFAULT_SENDER_FROM_VALUE,ConversionConstants.DALBEMEX.PROPERTY.WRITER_CONVERSION_ALIAS, subject, htmlBody);
			int statusCode = mailResponse.optInt("status_code");
			if(statusCode >= 200 && statusCode < 300){
				LOGGER.log(Level.INFO, "IMPORT >> Mail sent successfully for conversion running greater than 1 minute for uuId::{0}", new Object[]{uuId});
			}else{
				LOGGER.log(Level.INFO, "IMPORT >> Mail was not sent for conversion running greater than 1 minute for uuId::{0}", new Object[]{uuId});
			}
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in  sending conversion stats mail for uuid:{0}.Exception::{1}", new Object[]{uuId,e});
        }
    }

    /**
     * Method used to log information regarding current JVM heap memory in use
     */
    private static void updateCurrentHeapMemoryUsage(ConversionLogger conversionLoggerObject) {
        try{
            // Sizes are shown in GiB with two decimals: a maxMemory of 4294967296 bytes divided by
            // 1024^3 prints "4.00 GB".
            DecimalFormat formatter = new DecimalFormat("#0.00");
            Runtime currentRunTime = Runtime.getRuntime();
            long maxHeapSize = currentRunTime.maxMemory();
            conversionLoggerObject.addFeatureInfo("Maximum Heap Memory Reserved",String.valueOf(formatter.format(maxHeapSize / Math.pow(1024.0, 3.0))+" GB"));
            long currentHeapSize = currentRunTime.totalMemory();
            conversionLoggerObject.addFeatureInfo("Total Heap Memory In Use",String.valueOf(formatter.format(currentHeapSize / Math.pow(1024.0, 3.0))+" GB"));
            long freeHeapSize = currentRunTime.freeMemory();
            // Used heap is the committed heap minus its free part. Free heap is then measured
            // against the maximum, so it also counts memory the JVM has not committed yet.
            long usedHeapSize = currentHeapSize - freeHeapSize;
            conversionLoggerObject.addFeatureInfo("Used Heap Memory Before Conversion",String.valueOf(formatter.format(usedHeapSize / Math.pow(1024.0, 3.0))+" GB"));
            long totalFreeHeapSize = maxHeapSize - usedHeapSize;
            conversionLoggerObject.addFeatureInfo("Total Free Heap Memory",String.valueOf(formatter.format(totalFreeHeapSize / Math.pow(1024.0, 3.0))+" GB"));
            // Stored as a bare number: 1 GB used of a 4 GB maximum logs "25.00", with no percent
            // sign.
            double usedHeapMemoryInPercentage = ((double)usedHeapSize / (double)maxHeapSize)*100.0;
            conversionLoggerObject.addFeatureInfo("Heap Memory Usage Before Conversion",String.valueOf(formatter.format(usedHeapMemoryInPercentage)));
        }catch(Exception e){
            // Any failure here only loses the statistics; the conversion goes on.
            LOGGER.log(Level.WARNING,"Exception in updating current JVM Heap Memory::",e);
        }
    }

    public static String getOriginalMimeType(byte[] docBytes) throws ConversionException {
        // Null or empty input is rejected with I1002 before format detection runs.
        if (docBytes == null || docBytes.length == 0) {
            throw new ConversionException("I1002");
        }
        try {
            InputStream documentStream = GeneralUtils.getStreamFromArray(docBytes);
            // The returned name is what convertZipToHtml compares against "zip" and "zipHtml".
            String inputFormat = GeneralUtils.getFormatUsingBytes(documentStream);
            return inputFormat;
        } catch (Exception e) {
            // Detection failures become I1033, carrying the original message.
            throw new ConversionException("I1033", e.getMessage());
        }
    }

    private static byte[] convertAnyToZDoc(ZDocBean zdocBean, ConversionLogger conversionLoggerObject, ConversionOptionsBean optionsBean)
        throws Exception, ConversionException, InterruptedException {

        byte[] convertedBytes = null;

        try {
            
            // Size and content limits are checked before any import; a failure here propagates,
            // but the finally still closes the total timer.
            GeneralUtils.validateFileContentLimitations(zdocBean);
            String inputFormat = zdocBean.getNativeFormat();
            LOGGER.info("conversion of " + inputFormat + " to zdoc");
            // A non-empty import password sends the input down the docx route, whatever its
            // detected format.
            if ("docx".equals(inputFormat)
                    || (zdocBean.getImportPassword() != null && !zdocBean.getImportPassword().isEmpty())) {
                // isMultiplatformConversionAllowed reaches the decrypting check only when the
                // option is enabled, so a password can still be set when the POI route runs; that
                // route then decrypts the bytes itself.
                if (isMultiplatformConversionAllowed(zdocBean, optionsBean)) {
                convertedBytes = convertDocxToZDocUsingKotlin(zdocBean,conversionLoggerObject, optionsBean);
                } else {
                    convertedBytes = convertDocxToZDocWithoutKotlinParser(zdocBean, conversionLoggerObject, optionsBean);
                }
            } else if ("txt".equals(inputFormat)
                    || "ds".equals(inputFormat)) {
                // txt and ds share TextImport.
                TextImport txtImp = new TextImport();
                convertedBytes = txtImp.convert(zdocBean);
            } else if ("fdxt".equals(inputFormat)) {
                FinalDraftImport fdxtImp = new FinalDraftImport();
                convertedBytes = fdxtImp.convert(zdocBean);
            }
        } finally {
            String uuId = zdocBean.getUuId();
            // The finally closes the timer opened in convert even when the import throws.
            conversionLoggerObject.endLog(uuId, "Total Conversion Time");
			// A report is mailed only when the mail configuration flag is set and getTimeTaken
			// exceeds 60.0, which is logged as a conversion running over one minute; the subject
			// is "LRC - " followed by the major issue found in the collected stats.
			if (ConversionConstants.DALBEMEX.IS_DALBEMEX_CONFIG_PRESENT && conversionLoggerObject.getTimeTaken() > 60.0) {
                String htmlBody = "";
                htmlBody = conversionLoggerObject.getConversionStatsInfo();
                String subject = "LRC - " + conversionLoggerObject.getMajorIssueFromStatusInfo();
                mailConversionInfo(subject, uuId, htmlBody);
            }
        }
        return convertedBytes;
    }

    /**
     * True only for doc, rtf and odt.
     */
    private static boolean isCompatibleFileFormat(String inputFormat) {
        if ("doc".equals(inputFormat) || "rtf".equals(inputFormat)
                || "odt".equals(inputFormat)) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isMultiplatformConversionAllowed(ZDocBean zdocBean, ConversionOptionsBean optionsBean) {
        try {
            String uuId = zdocBean.getUuId();
            String resourceId = zdocBean.getResourceId();
             boolean isMultiplatformConversionEnabled = optionsBean.isMultiplatformConversionEnabled();
             LOGGER.log(Level.INFO, "MULTIPLATFORM_CONVERSION::Is Multiplatform conversion enabled::{0} for uuId::{1} ResourceId::{2}",
            new Object[]{isMultiplatformConversionEnabled, uuId, resourceId });
             // Short-circuit: when the option is off, isPOIConversionRequired is not called, so
             // the docx is neither parsed nor decrypted here.
             boolean isMultiplatformConversionAllowed = isMultiplatformConversionEnabled
            && !isPOIConversionRequired(zdocBean);
            if (isMultiplatformConversionAllowed) {
               LOGGER.log(Level.INFO, "MULTIPLATFORM_CONVERSION::Multiplatform conversion possible for uuId::{0} ResourceId::{1}", new Object[]{uuId, resourceId });
            }
          else if(isMultiplatformConversionEnabled) {
               LOGGER.log(Level.INFO, "MULTIPLATFORM_CONVERSION::Multiplatform conversion not possible for uuId::{0} ResourceId::{1}", new Object[]{uuId, resourceId });
            }
            return isMultiplatformConversionAllowed;
        }
        catch (ConversionException e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while checking isMultiplatformConversionAllowed::", e);
        }
        catch (Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while checking isMultiplatformConversionAllowed::", e);
        }

        return false;
    }

    /**
     * Only the first element of the optional htmlPageMarginObj varargs is used, and only when it
     * is not null; it becomes the ZWDocument's htmlBodyProp.
     */
    private static byte[] convertViaAspose(ZDocBean zdocBean, ConversionLogger conversionLoggerObj, ConversionOptionsBean optionsBean, JSONObject... htmlPageMarginObj) throws ConversionException, Exception, InterruptedException {
        LOGGER.info("conversion via apose started");
        // Limits are validated again here because this method is also reached as the fallback
        // after a POI failure.
        GeneralUtils.validateFileContentLimitations(zdocBean);
        ZWDocument document = new ZWDocument(zdocBean, conversionLoggerObj);
        if(htmlPageMarginObj.length != 0 && htmlPageMarginObj[0] != null)
            document.htmlBodyProp = htmlPageMarginObj[0]; 
        byte[] convertedBytes = document.getDocumentContent();
        LOGGER.info("conversion via aspose completed");
        return convertedBytes;
    }

    private static byte[] convertZDocToAny(ZDocBean zdocBean, String conversionFormat)
        throws Exception, ConversionException {

        byte[] convertedBytes = null;
        LOGGER.info("conversion invoked for zdoc to " + conversionFormat);

        JSONObject documentJSON = zdocBean.getContentJSON();
        // moveTextBoxCommentRange is applied to the bean's content JSON before either exporter
        // runs.
        ZWConversionUtil.moveTextBoxCommentRange(documentJSON);
        try {
            // Docx export is tried via POI first
            if ("docx".equals(conversionFormat)) {
                POIExport poiExp = new POIExport(zdocBean);
                convertedBytes = poiExp.start();
            }
        } catch (Exception e) {
            LOGGER.info("Exception while converting ZDOC to DOCX ... Trying conversion via aspose");
        }
        // Every non-docx format goes straight to AsposeExport; docx reaches it only when POIExport
        // threw or returned null.
        if (convertedBytes == null) {
            AsposeExport exportObj = new AsposeExport(zdocBean);
            convertedBytes = exportObj.start(conversionFormat);
        }
        LOGGER.info("conversion successful for zdoc to " + conversionFormat);
        return convertedBytes;
    }
    
    /**
     * Besides returning its answer, this method decrypts a password-protected input: it replaces
     * the bean's doc bytes with the plain package and sets importPassword to null, so later steps
     * treat the file as unprotected.
     */
    private static boolean isPOIConversionRequired(ZDocBean zdocBean)throws ConversionException {
    	InputStream documentStream = null;
    	boolean isPOIConversionRequired=false;
    	 try {
             byte[] docBytes = zdocBean.getDocBytes();
             documentStream = GeneralUtils.getStreamFromArray(docBytes);
             if (zdocBean.getImportPassword() != null && !zdocBean.getImportPassword().isEmpty()) {
                 documentStream = GeneralUtils.decryptDocxFile(zdocBean.getImportPassword(), documentStream);
                 docBytes = documentStream.readAllBytes();
                 zdocBean.setDocBytes(docBytes);
                 zdocBean.importPassword=null;
                 LOGGER.log(Level.INFO,
                     "MULTIPLATFORM_CONVERSION::Docx is Password Protected hence it's decrypted!!");
             }
             // The bytes are wrapped again because readAllBytes above drained the decrypted
             // stream; for unprotected input this simply reopens the original bytes.
             documentStream = GeneralUtils.getStreamFromArray(docBytes);
             XWPFDocument document = new XWPFDocument(documentStream);
             // If either POI check returns true, the Kotlin-named path cannot be used.
             if (PoiUtil.isNeedAsposeConversion(document)) {
                 LOGGER.log(Level.INFO,
                     "MULTIPLATFORM_CONVERSION::Docx requires Aspose Conversion hence multiplatform conversion is not possible");
                 isPOIConversionRequired=true;
             }
             else if (PoiUtil.isKotlinParserUnhandledFeatures(document)) {
                 LOGGER.log(Level.INFO,
                     "MULTIPLATFORM_CONVERSION::Docx contains Kotlin Unsupported features hence multiplatform conversion is not possible");
                 isPOIConversionRequired=true;
             }
         }
         catch (ConversionException e) {
             // ConversionException is passed up unchanged. Every other failure, such as bytes that
             // are not a valid docx, is logged and answered with true.
             throw e;
         }
         catch (Exception e) {
             LOGGER.log(Level.INFO,
                 "CONVERSION_EXCEPTION:::Exception while checking xwpfdocument for POI conversion", e);
             isPOIConversionRequired=true;
             LOGGER.log(Level.INFO,
            		                      "CONVERSION_EXCEPTION:::isPOIConversionRequired had been set to true due to an exception in validating Docx", e);
         } finally {
             if (documentStream != null)
                 try {
                     documentStream.close();
                 } catch (Exception e) {
                     LOGGER.log(Level.WARNING, "Exception in closing inputstream", e);
                 }
         }
    	return isPOIConversionRequired;
    }
    /**
     * Works in place on the given object: processIndividualFormats trims the formatArray and
     * bodyFormat sections separately, and the same object is returned.
     */
    public static JSONObject cleanUpFormatDifferenceData(JSONObject formatDifference) {
        if(formatDifference.has("formatArray")){
            JSONObject formatArrayDifference = formatDifference.optJSONObject("formatArray");
            formatArrayDifference = processIndividualFormats(formatArrayDifference);
            formatDifference.put("formatArray",formatArrayDifference);
        }
        if(formatDifference.has("bodyFormat")){
            JSONObject formatArrayDifference = formatDifference.optJSONObject("bodyFormat");
            formatArrayDifference = processIndividualFormats(formatArrayDifference);
            formatDifference.put("bodyFormat",formatArrayDifference);
        }
       return formatDifference;
    }

    private static JSONObject cleanUpMissingKeys(JSONObject missingKeysJSON){
        // Missing keys are returned unchanged
        return missingKeysJSON;
    }

    private static JSONObject processIndividualFormats(JSONObject formatArrayDifference) {
        // Each key is an entry id whose value holds missingKeys, valueDifference or both. Removals
        // go through the iterator, so the loop stays valid while entries are dropped.
        Iterator<String> keys = formatArrayDifference.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject formatDiffJSON = formatArrayDifference.optJSONObject(key);
            // An empty missingKeys is deleted, and the whole entry goes too when no
            // valueDifference is left.
            if(formatDiffJSON.has("missingKeys")
                    && cleanUpMissingKeys(formatDiffJSON.optJSONObject("missingKeys")).isEmpty()){
                  formatDiffJSON.remove("missingKeys");
                  if(!formatDiffJSON.has("valueDifference") ){
                    keys.remove();
                }
            }
            else if(key.equals("missingKeys") && cleanUpMissingKeys(formatDiffJSON).isEmpty()){
                 keys.remove();
            }

            // cleanUpFormatDifferences trims the valueDifference in place, so even a non-empty
            // result comes back with its equal values removed. When nothing is left, the entry is
            // dropped unless missingKeys remains.
            if(formatDiffJSON.has("valueDifference")
                    && cleanUpFormatDifferences(formatDiffJSON.optJSONObject("valueDifference")).isEmpty()){
                  formatDiffJSON.remove("valueDifference");
                  if(!formatDiffJSON.has("missingKeys") ){
                        keys.remove();
                    }
        }
            else if(key.equals("valueDifference") && cleanUpFormatDifferences(formatDiffJSON).isEmpty()){
                keys.remove();
            }
        }
        return formatArrayDifference;
    }

    private static JSONObject cleanUpFormatDifferences(JSONObject valueDiffJSON){

        // Removals use the iterator, so entries can be dropped while the keys are being walked.
        Iterator<String> diffKeys = valueDiffJSON.keys();
        while (diffKeys.hasNext()) {
            String diffkey = diffKeys.next();
            
            try{
                JSONObject diffJSON = valueDiffJSON.getJSONObject(diffkey);
                // Keys rejected by isKeyToBeCompared are removed without comparing their values.
                if(isKeyToBeCompared(diffkey)){
                    String  oldVal = "";
                    String newVal = "";
                    try {
                        // Values are read as strings first and, when that throws, as doubles, so
                        // numeric JSON values compare like their text.
                        try{
                            oldVal = diffJSON.getString("oldValue");
                            newVal = diffJSON.getString("newValue");
                        }
                        catch(Exception e){
                            oldVal = String.valueOf(diffJSON.getDouble("oldValue"));
                            newVal = String.valueOf(diffJSON.getDouble("newValue"));
                        }
                                    
                        // The class [^0-9^.] keeps digits, dots and a literal caret and strips
                        // everything else. "12.5pt" and "12.50px" both become "12.50", so the
                        // difference is removed; text such as "Arial" strips to empty and is
                        // compared as it is.
                        String firstOldChar = oldVal.replaceAll("[^0-9^.]","");
                        String value1 = (!firstOldChar.isEmpty() ? (String.format("%.2f",Double.valueOf(firstOldChar))):oldVal);
                        String firstNewChar = newVal.replaceAll("[^0-9^.]","");
                        String value2 = (!firstNewChar.isEmpty() ? (String.format("%.2f",Double.valueOf( firstNewChar))):newVal);

                        if(value1.equals(value2)){
                            diffKeys.remove();
                        }
                    } 
                    catch (Exception e) {
                        LOGGER.log(Level.WARNING, "Exception in comparing format difference in Multi-Platform send mail for Key::{0}. Exception::{1}",
                                new Object[]{diffkey,e } );
                        LOGGER.log(Level.WARNING, "Exception is::", e);
                        if(newVal.indexOf("_") != -1){
                            newVal = newVal.substring(0,newVal.indexOf("_"));
                        }
                        if(oldVal.contains(newVal)){
                            diffKeys.remove();
                        }
                    }
                }
                else{
                    diffKeys.remove();
                }

            }
            catch(Exception e){
                LOGGER.log(Level.WARNING,"Exception in processing format difference in Multi-Platform send mail for Key::{0}. Exception::{1}",new Object[]{diffkey,e});
                LOGGER.log(Level.WARNING,"Exception is::",e);
            }

        }
        return valueDiffJSON;
    }

    /**
     * Returns an empty object unless the input is docx, the output is zdoc, and
     * isPOIConversionRequired finds nothing that blocks the DocxToZDocUtil import; that check also
     * decrypts a password-protected input on the bean.
     */
    public static JSONObject compareDifferentConversion(byte[] docxBytes,String oldDocumentJSON,String uuId,ConversionOptionsBean convOptionsBean) throws Exception,InterruptedException{
        JSONObject comparedContent = new JSONObject();
        new ConversionLogger();
        ZDocBean zdocBean = null;
        String inputFormat = null;
        String outputFormat = convOptionsBean.getOutputFormat();
        try {
            zdocBean = new ZDocBean(docxBytes, convOptionsBean, uuId, null);
            inputFormat = zdocBean.getNativeFormat();
        } catch (Exception e) {
            // Failures while building the bean or reading its format become I1006, as in convert.
            throw new ConversionException("I1006");
        }
        if(!inputFormat.equals("docx") || !outputFormat.equals("zdoc") || isPOIConversionRequired(zdocBean)){
            return comparedContent;
        }
        try {
        DocxToZDocUtil utilObj = new DocxToZDocUtil();
        // The document is converted with the bean's time zone, and the resulting content JSON is
        // the new side of the comparison.
        byte[] multiplatformZdocBytes = utilObj.convert(zdocBean.getDocBytes(),zdocBean.getTimezone());
        ZDocBean convertedZdocBean = new ZDocBean(multiplatformZdocBytes, convOptionsBean, uuId, null);
        String newDocumentJSON = convertedZdocBean.getContentJSON().toString();
        // The first comparison is needed to report a content mismatch, which
        // preProcessFormattingDiff requires before it looks for faulty fields.
        String formatDifference = utilObj.compareDocumentJSON(oldDocumentJSON,newDocumentJSON);
        JSONObject formatDiffJSON = new JSONObject(formatDifference);
        List<Integer> faultyFieldIndexes = preProcessFormattingDiff(new JSONObject(oldDocumentJSON),formatDiffJSON);
        // Unknown autofields and their end markers are stripped from the old JSON so they stop
        // counting as content differences; the comparison is then run again on the trimmed JSON.
        oldDocumentJSON = updateZDocContent(new JSONObject(oldDocumentJSON), faultyFieldIndexes);
        ZDocBean oldZDocBean = new ZDocBean(multiplatformZdocBytes, convOptionsBean, uuId, null);
        oldZDocBean.writeContentJSON(new JSONObject(oldDocumentJSON));
        formatDifference = utilObj.compareDocumentJSON(oldDocumentJSON,newDocumentJSON);
        formatDiffJSON = new JSONObject(formatDifference);
        // The second difference is trimmed of equal values and then reduced to the summary
        // returned to the caller.
        formatDiffJSON = cleanUpFormatDifferenceData(formatDiffJSON);
        comparedContent = postProcessFormatDifferencesJSON(formatDiffJSON); 
        }catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in comparing the old & new conversion formats::", e);
               // Failures after the early checks are logged and rethrown.
               throw e;
            }
        return comparedContent;
    }

    private static String updateZDocContent(JSONObject oldDocumentJSON,List<Integer> faultyFieldIndexes){
        try{
            // An empty list leaves the document as it is. Content and styles are treated as
            // parallel, with one style entry per character.
            if(!faultyFieldIndexes.isEmpty()){
                String oldContentStr = oldDocumentJSON.optString("content");
                JSONArray oldFormatArray = oldDocumentJSON.getJSONArray("styles");
                StringBuilder builder = new StringBuilder(oldContentStr);
                for(int shiftIndex = 0 ; shiftIndex < faultyFieldIndexes.size(); shiftIndex++){
                    int index = faultyFieldIndexes.get(shiftIndex);
                    // Indexes arrive in ascending order, so each earlier deletion shifts later
                    // positions left by one: for [3, 7], the character at 3 is removed and then
                    // the one at 7-1=6, together with their styles.
                    builder = builder.deleteCharAt(index-shiftIndex);
                    oldFormatArray.remove(index-shiftIndex);
                    }
                oldDocumentJSON.put("content",String.valueOf(builder));
                oldDocumentJSON.put("styles", oldFormatArray);
            }

        }catch(Exception e){
            // Failures are logged, and the JSON is serialised in whatever state it reached.
            LOGGER.log(Level.INFO, "Exception in Updating Old ZDoc Content without unknown Fields in Multi-Platform comparison Difference::", e);
        }
        return oldDocumentJSON.toString();
    }
    /**
     * Returns, in ascending order, the positions of autofield starts whose ftype is missing, empty
     * or contains "unknownType-", together with the end markers that share their ids. It looks
     * only when the difference reports a content mismatch.
     */
    private static List<Integer> preProcessFormattingDiff(JSONObject oldDocumentJSON,JSONObject formatDiffJSON){
        List<Integer> faultyIndexes = new ArrayList<>();
        List<String> fieldIds = new ArrayList<>();
        try{
            if(formatDiffJSON.has("ContentMisMatchInfo")){
                String oldContentStr = oldDocumentJSON.optString("content");
                JSONArray oldFormatArray = oldDocumentJSON.getJSONArray("styles");
                Pattern pattern = ConversionConstants.CONST.FIELD_START_END_REGEX;
                Matcher matcher = pattern.matcher(oldContentStr);
                // Matches come in content order, so a start marker's id is recorded before its end
                // marker is met.
                while (matcher.find()) {
                    int idx = matcher.start();
                    // The style at the same position as the marker describes the field.
                    JSONObject format = (JSONObject)oldFormatArray.get(idx);
                    if(oldContentStr.charAt(idx) == ConversionConstants.UNICODE.FIELD_START.getCode() && format != null){
                        String fieldType = format.optString("type");
                        switch(fieldType){

                            case "autofield":
                            String autoFieldType = format.optString("ftype");
                            // A missing ftype counts as faulty, because optString returns an empty
                            // string for it.
                            if(autoFieldType.isEmpty() || autoFieldType.contains("unknownType-")){
                                faultyIndexes.add(idx);
                                fieldIds.add(format.optString("id"));
                            }
                        }
                    }
                    else if(oldContentStr.charAt(idx) == ConversionConstants.UNICODE.FIELD_END.getCode() && format != null){
                        String fieldEndId = format.optString("id");
                        // Only end markers whose id was recorded from a faulty start are added.
                        if(fieldIds.contains(fieldEndId)){
                            faultyIndexes.add(idx);
                        }
                    }
                }
                return faultyIndexes;
    }
        }catch (Exception e) {
        LOGGER.log(Level.INFO, "Exception in Pre-Processing Content for unknown Field in Multi-Platform comparison Difference::", e);
    }
    return faultyIndexes;
    }
    /**
     * Builds the summary: contentInfo when the content length difference is positive,
     * formatArrayDiff grouping entry keys by type, bodyFormatDiff listing body keys, and a subject
     * naming the most pressing kind.
     */
    private static JSONObject postProcessFormatDifferencesJSON(JSONObject formatDifference){
        JSONObject formatInfo = new JSONObject();
        String subject = "Multi-Platform Conversion Comparison Mail::";
        int maxLength = 0;
        String maxCountFeature = "";
        try{
            if(formatDifference.has("ContentMisMatchInfo")){
                JSONObject contentLengthInfo = formatDifference.optJSONObject("ContentMisMatchInfo");
                int difference = contentLengthInfo.optInt("difference");
                if(difference > 0){
                    formatInfo.put("contentInfo",contentLengthInfo);
                }
            }
         if(formatDifference.has("formatArray")){
            JSONObject formatStyle =  formatDifference.optJSONObject("formatArray");
            // getFormatDifference filters the entries again with its own value normalisation
            // before they are grouped.
            formatStyle = getFormatDifference(formatStyle);
            Iterator<String> iterator = formatStyle.keys();
            JSONObject formatArrayJSON = new JSONObject();
            while(iterator.hasNext()) {
                String key = iterator.next();
                JSONObject missingInfo = formatStyle.optJSONObject(key);
                String type = missingInfo.optString("type");
                JSONArray indexList = new JSONArray();
                if(formatArrayJSON.has(type)){
                    indexList = formatArrayJSON.optJSONArray(type);
                    indexList.put(key);
                }
                else{
                    indexList.put(key);
                    formatArrayJSON.put(type,indexList);
                }
                    // Counts are compared strictly, so on a tie the type that first reached the
                    // highest count names the subject. For keys 4 and 9 of type "para" and 12 of
                    // type "text", the result is {"para":["4","9"],"text":["12"]} and the subject
                    // ends with "para".
                    maxCountFeature = (indexList.length() > maxLength ? type : maxCountFeature);
                    maxLength = Math.max(indexList.length(), maxLength);
            }
            if(formatArrayJSON.length()>0){
                formatInfo.put("formatArrayDiff",formatArrayJSON);
            }
        }
        if(formatDifference.has("bodyFormat")){
            JSONObject bodyFormatInfo = formatDifference.optJSONObject("bodyFormat");
            bodyFormatInfo = getFormatDifference(bodyFormatInfo);
            Iterator<String> iterator = bodyFormatInfo.keys();
            JSONArray bodyFormatList = new JSONArray();
            while(iterator.hasNext()) {
                String key = iterator.next();
                bodyFormatList.put(key);
            }
            if(bodyFormatList.length() > 0){
                formatInfo.put("bodyFormatDiff", bodyFormatList);
            }
        }
        // Subject priority is content mismatch, then the most frequent format type, then body
        // format; when none applies, only the base subject text is stored.
        if(formatInfo.has("contentInfo")){
            subject += "Content Length MisMatch";
        }
        else if(formatInfo.has("formatArrayDiff")){
         subject += maxCountFeature;
        }
        else if(formatInfo.has("bodyFormatDiff")){
            subject += "bodyFormat";
        }
        formatInfo.put("subject",subject);
    }catch(Exception e){
        // On an exception, the summary built so far is returned, possibly without a subject.
        LOGGER.log(Level.INFO, "Exception in Post Processing Multi-Platform comparison Difference::", e);
    }
        return formatInfo;
    }
    /**
     * Returns false for the listed exact keys and for any key containing basedOn or next:
     * "style.basedOn" and "nextStyle" are skipped, while "fontSize" is compared.
     */
    private static boolean isKeyToBeCompared(String key){
        List<String> exactKeyNames = Arrays.asList(new String[]{"sid","imp_id","hd","id","theme.themeName","fieldinfo","src"});
        List<String> containedKeyNames = Arrays.asList(new String[]{"basedOn","next"});
        for(String evaluatorKey : containedKeyNames){
            if(key.contains(evaluatorKey)){
                return false;
            }
        }
             
        return exactKeyNames.contains(key)? false : true;
    }
    /**
     * Builds a new object holding only the entries whose valueDifference still contains real
     * differences. Entries without a valueDifference are copied as they are, and kept entries have
     * their valueDifference replaced in place on the input's value objects.
     */
    public static JSONObject getFormatDifference(JSONObject formatArray){
        Iterator<String> iterator = formatArray.keys();
        JSONObject updatedJSON = new JSONObject();
        while(iterator.hasNext()) {
            String key = iterator.next();
            try{
                JSONObject value = formatArray.getJSONObject(key);
                JSONObject diff = value.optJSONObject("valueDifference");
                JSONObject modified = new JSONObject();
                if(diff == null){
                    updatedJSON.put(key,value);
                    continue;
                }
                Iterator<String> diffKeys = diff.keys();
                while (diffKeys.hasNext()){
                    String oldVal = "";
                    String newVal = "";
                    String diffkey = diffKeys.next();
                    JSONObject diffVal = diff.getJSONObject(diffkey);
                    try {
                        try {
                            oldVal = diffVal.getString("oldValue");
                            newVal = diffVal.getString("newValue");
                        } 
                        catch (Exception e) {
                            oldVal = String.valueOf(diffVal.getDouble("oldValue"));
                            newVal = String.valueOf(diffVal.getDouble("newValue"));
                        }
                        if(!isKeyToBeCompared(diffkey)){
                            continue;
                        }
                       
                        // Unlike cleanUpFormatDifferences, [^0-9.]+$ strips only a trailing run of
                        // other characters. "12pt" becomes "12.00", while "pt12" is kept whole,
                        // fails to parse and goes to the fallback in the catch.
                        String firstOldChar = oldVal.replaceAll("[^0-9.]+$","");
                        String value1 = (!firstOldChar.isEmpty() ? (String.format("%.2f",Double.valueOf(firstOldChar))):oldVal);
                        String firstNewChar = newVal.replaceAll("[^0-9.]+$","");
                        String value2 = (!firstNewChar.isEmpty() ? (String.format("%.2f",Double.valueOf( firstNewChar))):newVal);

                        // Only values that still differ after two-decimal formatting are kept, so
                        // "12pt" against "12.00pt" is dropped.
                        if(!value1.equals(value2)){
                            modified.put(diffkey,diffVal);
                        }
                    } 
                    catch (Exception e) {
                        LOGGER.log(Level.WARNING, "Exception in processing format difference in Multi-Platform send mail for Index::{0} Key::{1}. Exception::{2}",
                                new Object[]{key,diffkey,e } );
                        LOGGER.log(Level.WARNING, "Exception is::", e);
                        // Fallback: newValue is cut at its first underscore, and the pair is kept
                        // as a difference only when oldValue does not contain the rest.
                        if(newVal.indexOf("_") != -1){
                            newVal = newVal.substring(0,newVal.indexOf("_"));
                        }
                        if(!oldVal.contains(newVal)){
                            modified.put(diffkey,diffVal);
                        }
                    }
                }
               if(!modified.isEmpty()){
                value.put("valueDifference", modified);
                updatedJSON.put(key,value);
               }
               else if(modified.isEmpty() && value.has("missingKeys")){
                value.remove("valueDifference");
                updatedJSON.put(key,value);
               }
               else if(modified.isEmpty() && !value.has("missingKeys")){
                updatedJSON.remove(key);
               }
            }catch(Exception e){
                // An entry that is not a JSON object, or whose diff values are not objects, is
                // logged and left out of the result.
                LOGGER.log(Level.WARNING,"Exception in processing format difference in Multi-Platform send mail for Index::{0}. Exception::{1}",new Object[]{key,e});
                LOGGER.log(Level.WARNING,"Exception is::",e);
            }
        }

        return updatedJSON;
    }
    /**
     * Called only after isMultiplatformConversionAllowed returned true, which means
     * isPOIConversionRequired has already replaced any encrypted bytes and cleared the password.
     */
    private static byte[] convertDocxToZDocUsingKotlin(ZDocBean zdocBean, ConversionLogger conversionLoggerObject, ConversionOptionsBean optionsBean)
    throws Exception {
    InputStream documentStream = null;
    String uuId = zdocBean.getUuId();
    String resourceId = zdocBean.getResourceId();

    LOGGER.log(Level.INFO,
        "MULTIPLATFORM_CONVERSION::Multi-platform Conversion Started for Docx for uuId::{0} ResourceId::{1}",
        new Object[] { uuId, resourceId });
    conversionLoggerObject.startLog(zdocBean.getUuId(), "MultiPlatform Conversion");
    byte[] convertedBytes = null;
    try {
        documentStream = GeneralUtils.getStreamFromArray(zdocBean.getDocBytes());
        // Loading fails for an invalid docx, which triggers the POI fallback
        new XWPFDocument(documentStream);    
        DocxToZDocUtil utilObj = new DocxToZDocUtil();
        // The result is zdoc bytes; they are parsed into a second bean so that its JSON parts can
        // be handed over.
        convertedBytes = utilObj.convert(zdocBean.getDocBytes(),zdocBean.getTimezone());
        ZDocBean convertedZDocBean = new ZDocBean(convertedBytes, optionsBean, uuId, null);
        // addContentMigVersion reads the native format from the original bean, so docx input gets
        // mig_ver 14.
        addContentMigVersion(convertedZDocBean.getContentJSON(),zdocBean);
        // convert exports zdocBean: it takes the parts the Kotlin import wrote, as the other imports fill it
        zdocBean.zdocAsJSON = convertedZDocBean.zdocAsJSON;
        zdocBean.contentJSON = convertedZDocBean.contentJSON;
        zdocBean.commentJSON = convertedZDocBean.commentJSON;
        zdocBean.docPropsJSON = convertedZDocBean.docPropsJSON;
        zdocBean.labelInfoJSON = convertedZDocBean.labelInfoJSON;
        zdocBean.userInfo = convertedZDocBean.userInfo;
        LOGGER.log(Level.INFO,
            "MULTIPLATFORM_CONVERSION::Multi-platform Conversion is success for Docx for uuId::{0} ResourceId::{1}",
            new Object[] { uuId, resourceId });
        conversionLoggerObject.endLog(zdocBean.getUuId(), "MultiPlatform Conversion");
    }
    catch (Exception e) {
        LOGGER.log(Level.WARNING,
            "CONVERSION EXCEPTION::Exception in multiplatform conversion for Docx of uuId::{0} ResourceId::{1}",
            new Object[] { uuId, resourceId });
        LOGGER.log(Level.WARNING, "CONVERSION EXCEPTION::Exception in multiplatform conversion for Docx is::", e);
        conversionLoggerObject.endLog(zdocBean.getUuId(), "MultiPlatform Conversion");
        LOGGER.log(Level.INFO,
            "MULTIPLATFORM_CONVERSION::Multi-platform Conversion failed & POI fallback conversion trigerred for Docx for uuId::{0} ResourceId::{1}",
            new Object[] { uuId, resourceId });
        // Any failure, including an invalid package or a failing copy, ends the timer and falls
        // back to the POI route, which can in turn fall back to Aspose.
        convertedBytes = convertDocxToZDocWithoutKotlinParser(zdocBean, conversionLoggerObject, optionsBean);
    }
    finally {
        if (documentStream != null)
            try {
                documentStream.close();
            }
        catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in closing inputstream", e);
        }
    }
    LOGGER.log(Level.INFO, "Multi-platform Conversion completed for Docx for uuId::{0} resourceId::{1}",  new Object[] { uuId, resourceId });
    return convertedBytes;
}

    /**
     * Checks the body, then each header, then each footer, returning true at the first display
     * equation; any failure gives false.
     */
    private static boolean isEquationPresent(ZDocBean zdocBean,XWPFDocument document) {
          try
          {
              int Count = 0;
              List<XWPFPictureData> allPictures;
              /*
               * Checking whether equations are present in body
               */
              allPictures = document.getAllPictures();
              if (hasEquations(document.getDocument(), allPictures))
              {
                  return true;
              }
              List<XWPFHeader> headers = document.getHeaderList();
                  Count = headers.size();
              for (int i = 0; i < Count; i++)
              {
                  XWPFHeader header = headers.get(i);
                  if (hasEquations(header._getHdrFtr(), header.getAllPictures()))
                  {
                      return true;
                  }
              }
              List<XWPFFooter> footers = document.getFooterList();
                  Count = footers.size();
              for (int i = 0; i < Count; i++)
              {
                  XWPFFooter footer = footers.get(i);
                  if (hasEquations(footer._getHdrFtr(), footer.getAllPictures()))
                  {
                      return true;
                  }
              }
          }
          catch (Exception e)
          {
              LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while checking xwpfdocument for aspose conversion", e);
          }
          return false;
      }

    private static boolean hasEquations(XmlObject object, List<XWPFPictureData> allPictures)
    {
        try
        {
            ZWXpath xpath = new ZWXpath();
            // Only m:oMathPara, in the Office Open XML math namespace bound to the prefix m, is
            // looked for; an inline m:oMath outside such a paragraph is not matched.
            if (xpath.hasNode("m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"", "m:oMathPara", object))
            {
                return true;
            }
        }
        catch (Exception e)
        {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while checking for Equations in xwpfdocument", e);
        }
        return false;
    }

    /**
     * POI route for docx: decrypts if a password is still set, loads the package, checks for
     * features that need Aspose and converts with DocxConverter. Most failures fall back to Aspose
     * after SVG parts are removed.
     */
    private static byte[] convertDocxToZDocWithoutKotlinParser(ZDocBean zdocBean, ConversionLogger conversionLoggerObject, ConversionOptionsBean optionsBean)
        throws ConversionException, Exception, InterruptedException {

        LOGGER.info("conversion started via POI");
        byte[] convertedBytes = null;
        ByteArrayInputStream bis = null;
        InputStream documentStream = null;
        try {
            documentStream = GeneralUtils.getStreamFromArray(zdocBean.getDocBytes());
            conversionLoggerObject.startLog(zdocBean.getUuId(), "POI Conversion Time");
            conversionLoggerObject.startLog(zdocBean.getUuId(), "POI Document Bytes Loading Time");
            String password = zdocBean.getImportPassword();
            // The password is consumed here when isPOIConversionRequired has not already done so;
            // afterwards the bean holds plain bytes and no password.
            if (password != null && !password.isEmpty()) {
                  documentStream = GeneralUtils.decryptDocxFile(password, documentStream);
                  byte[] docBytes = documentStream.readAllBytes();
                  zdocBean.setDocBytes(docBytes);
                  zdocBean.importPassword = null;
              }
              // Reopened from the bean so the loader reads the decrypted bytes when a password was
              // used.
              documentStream = GeneralUtils.getStreamFromArray(zdocBean.getDocBytes());
            ConvertShapeToImage objShapeImage = null;
            long poiImportStart = System.currentTimeMillis ();
            XWPFDocument document = new XWPFDocument(documentStream);
            conversionLoggerObject.endLog(zdocBean.getUuId(), "POI Document Bytes Loading Time");
            // When either check is true, the size limits are validated. A ConversionException from
            // that check is caught by the general catch below, and convertViaAspose then repeats
            // the validation.
            if(PoiUtil.isNeedAsposeConversion(document) || isEquationPresent(zdocBean,document))
            {
                objShapeImage = new ConvertShapeToImage();
                conversionLoggerObject.startLog(zdocBean.getUuId(), "Total Shape to Image Process");
                conversionLoggerObject.endLog(zdocBean.getUuId(), "Total Shape to Image Process");
            
                // validating file size limitation
                GeneralUtils.validateFileContentLimitations(zdocBean);
                if (bis != null && bis.available() != 0) {
                    //attempt reading shape converted image if shape found
                    document = new XWPFDocument(bis);
                }
            }
            
            XHTMLOptions options = XHTMLOptions.getDefault();
            // DocxConverter converts the possibly decrypted document for this bean;
            // unsupported-feature info is copied to the options only when it was requested.
            DocxConverter obj = new DocxConverter(document, options, zdocBean, conversionLoggerObject);
            obj.setUnsupportedInfoRequired(optionsBean.isUnsupportedInfoRequired());
            convertedBytes = obj.getDocumentContent(obj);
            if (optionsBean.isUnsupportedInfoRequired()) {
                optionsBean.setConversionUnSupportedInfo(obj.getConversionUnsupportedInfo());
            }
            LOGGER.info("conversion successful via POI");
            long poiImportEnd = System.currentTimeMillis ();
            // Integer division reports whole seconds: 2500 ms logs 2.
            LOGGER.info("POI import total consuming time:::: "+(poiImportEnd-poiImportStart)/1000+" seconds");
        } catch (InterruptedException ie){
            // Interruption is passed up unchanged, so a cancelled conversion does not fall back to
            // Aspose.
            throw ie;
        }
        catch (RecordFormatException e) {
            // A RecordFormatException from POI, for oversized or damaged records, ends with I1006
            // and no Aspose attempt.
            LOGGER.log(Level.WARNING, "POI conversion failure in {0} to ZDoc Conversion as Document size exceeds Maximum Limit/Document structure is corrupted", new Object[]{zdocBean.getNativeFormat()});
            LOGGER.log(Level.WARNING, "POI Docx conversion failure to ZDoc.Exception is::", e);
            throw new ConversionException("I1006");
        	}
        	catch (Exception e) {
                LOGGER.log(Level.WARNING, "POI conversion failure", e);
                documentStream.reset();
                try{
                    conversionLoggerObject.endLog(zdocBean.getUuId(), "POI Conversion Time");
                    conversionLoggerObject.addFeatureInfo("POI Conversion Failed","true");
                    LOGGER.log(Level.INFO,"POI Failure has been logged");
                    conversionLoggerObject.addFeatureInfo("POI Conversion Exception",e.getMessage());
                    LOGGER.log(Level.INFO,"POI Failure Exception has been logged");
                }catch(Exception exp){
                    LOGGER.log(Level.WARNING,"Exception occuring is::",e);
                }      
                // SVG parts are stripped from odt or docx packages before the Aspose fallback;
                // other formats keep their bytes.
                byte[] docBytes = removeSvgFilesPresent(zdocBean.getDocBytes(), zdocBean);
                zdocBean.setDocBytes(docBytes);
                LOGGER.log(Level.INFO,"Document Bytes updated successfully");
                convertedBytes = convertViaAspose(zdocBean, conversionLoggerObject,optionsBean);
        	} finally {
            if (documentStream != null)
               try {
                  documentStream.close();
               } catch (Exception e) {
                  LOGGER.log(Level.WARNING, "Exception in closing inputstream" , e);
               }
            if (bis != null)
               try {
                  bis.close();
               } catch (Exception e) {
                  LOGGER.log(Level.WARNING, "Exception in closing shapttoimage inputstream" , e);
               }
           }
        return convertedBytes;

    }

    /**
     * Converts a zipped html file into a regular html file.
     * @param zipBytes - Bytes of the zipped html file
     * @param saveOptions - Options used for storing the images, may be null
     * @return bytes of the html file, or null if the conversion fails
     * @throws Exception
     * @throws ConversionException
     */
    public static byte[] convertZipToHtml(byte[] zipBytes, SaveOptions saveOptions) throws Exception {

        // A null SaveOptions is allowed; images are then inlined as base64 data URIs.
        if(saveOptions == null){
            LOGGER.log(Level.WARNING, "callback is null for convertZipToHtml ");
        }
        byte[] convertedBytes = null;
        String sourceFmt = getOriginalMimeType(zipBytes);
        // The format is checked here as well because this method is public and can be called
        // without convert's routing.
        if (!"zip".equals(sourceFmt)
               && !"zipHtml".equals(sourceFmt)) {
              throw new ConversionException("I1001");
        }
        try {
            // The package is unpacked to a directory and its output.html is read; other files in
            // the package are reached only through img src attributes.
            String zipFilePath = FileUtil.unzip(zipBytes);
            String htmlFilePath = zipFilePath + File.separator + "output.html";
            String documentHtmlContent = FileUtil.readFile(htmlFilePath);
            HTMLDocumentImpl htmlDoc = HTMLParserUtil.parseDOM(documentHtmlContent);
            NodeList images = htmlDoc.getElementsByTagName("img");
            int len = images.getLength();
            Node imgNode = null;
            JSONObject imageCacheMap = new JSONObject();
            for (int i = 0;i < len;i++) {

                try {
                    imgNode = images.item(i);
                    HTMLElement imageDom = (HTMLElement)imgNode;
                    String srcAttr = imageDom.getAttribute("src");
                    String imageSrc = null;
                    if (srcAttr != null && srcAttr.length() != 0) {

                        // Sources already handled reuse the stored result, so an image used
                        // several times is read and stored only once.
                        if (imageCacheMap.has(srcAttr)) {

                            imageSrc = imageCacheMap.optString(srcAttr);

                        } else if (srcAttr.startsWith("media") && isInsideFolder(zipFilePath, srcAttr)) {

                            try {

                                // The path joins the unpacked directory and the src value, which
                                // isInsideFolder has just confirmed stays within it.
                                byte[] bytes = FileUtil.read(zipFilePath + File.separator + srcAttr);
                                if (saveOptions != null) {
                                    ImageData saveArgs = new ImageData(bytes, srcAttr);
                                    // The callback stores the image and returns the URL written
                                    // into src.
                                    saveArgs = saveOptions.getImageSavingCallback().storeImage(saveArgs,saveOptions);
                                    imageSrc = saveArgs.getUrlString();
                                } else {
                                    imageSrc = encodeToBase64Binary(bytes);
                                }
                            } catch (Exception e) {

                                LOGGER.info(("Exception while reading image in given path "+e));
                            }

                        }
                        // A failed read leaves src unchanged and caches nothing, so the same
                        // source is tried again at its next occurrence.
                        if (imageSrc != null) {

                            imageCacheMap.put(srcAttr, imageSrc);
                            imageDom.setAttribute("src", imageSrc);
                        }
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING," Excpetion while processing zip images", e);
                }

            }

            // Style removal is requested only through SaveOptions; with null options, all style
            // nodes stay.
            if(saveOptions != null && saveOptions.isStyleNodesToBeRemoved()){

                NodeList styleNodesList = htmlDoc.getElementsByTagName("style");

                if(styleNodesList != null){
                    int styleNodesListLen = styleNodesList.getLength();
                    // getElementsByTagName returns a live DOM list, so nodes are removed from the
                    // end to keep the remaining indexes valid.
                    for(int i=styleNodesListLen - 1; i >= 0; i--){
                        try{
                            Node styleNode = styleNodesList.item(i);
                            styleNode.getParentNode().removeChild(styleNode);
                        }
                        catch(Exception e){
                            LOGGER.log(Level.WARNING,"Exception while removing style node", e);
                        }
                    }
                }

            }

            // String.getBytes without a charset uses the platform default encoding.
            convertedBytes = HTMLParserUtil.DOMToString(htmlDoc).getBytes();

        } catch (Exception e) {

            // Any failure in the whole step is logged and null is returned, which doImport reports
            // as I1006.
            LOGGER.log(Level.WARNING," Excpetion while converting ZIP to HTML format , EXCEPTION :::  ", e);
        }
        return convertedBytes;
    }

    /**
     * Canonical paths resolve .. and symbolic links before the comparison: with base /tmp/z,
     * "media/a.png" passes, while "media/../../etc/x" resolves outside and fails. Path.startsWith
     * compares whole name elements, so /tmp/zz does not count as inside /tmp/z.
     */
    private static boolean isInsideFolder(String baseDir, String relativePath) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, relativePath).getCanonicalFile();
        return target.toPath().startsWith(base.toPath());
    }

    private static String encodeToBase64Binary(byte[] imgByte){
          String encodedfile = "";
          try  {
              encodedfile = (Base64.encodeBase64String(imgByte)).toString();
          }catch(Exception e){
              LOGGER.info(("Exception while converting image into base64"+e));
          }
          // Every image is labelled image/png in the data URI, whatever its actual type.
          return "data:image/png;base64,"+encodedfile;
    }  


    /**
     * @param ce- CoversionException generated during the conversion
     * @return json response that has the error code and his message
     */
    public static JSONObject fillConversionErrorResponse(ConversionException ce) {

        // Result shape: {"error":{"errorcode":code,"message":text}}.
        JSONObject errorObj = new JSONObject();
        errorObj.put("errorcode", ce.getErrorcode());
        errorObj.put("message", ce.getMessage());
        JSONObject response = new JSONObject();
        response.put("error", errorObj);
        return response;
    }

    /*
     * encrypts the pdf file bytes 
     */
    public static byte[] encryptPDF(byte[] docBytes, String password) {
        byte[] encBytes = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            PDDocument document = null;
        try {
            // Loads the PDF with PDFBox; any failure in loading, protecting or saving is logged
            // and null is returned.
            document = Loader.loadPDF(docBytes);
            AccessPermission ap = new AccessPermission();
            // The same password is set as both owner and user password, with a default
            // AccessPermission, and the document is encrypted with a 128-bit key.
            StandardProtectionPolicy spp = new StandardProtectionPolicy(password, password, ap);
            spp.setEncryptionKeyLength(128);
            spp.setPermissions(ap);
            document.protect(spp);
            document.save(outStream);
            encBytes = outStream.toByteArray();
            LOGGER.info("PDF encryption successful");
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while encrypting the pdf document bytes ", e);
        }
        finally{
            // The output stream and the document are closed whether or not encryption succeeded.
            try{
                outStream.close();
                    if(document != null){
                        document.close(); 
                    }
            }
            catch(Exception e){
                LOGGER.log(Level.WARNING,"Exception while closing PDDocument and byteoutputstream",e);
            }
        }
        return encBytes;
    }
    
    public static String getDefaultFilename() {
      return "";
    }

    /**
     * Rebuilds an odt or docx package without the entries that Tika detects as image/svg+xml.
     * Other formats, and any failure before the new package is finished, return the input bytes
     * unchanged.
     */
    private static byte[] removeSvgFilesPresent(byte[] docBytes, ZDocBean zdocBean) {
        ZipInputStream zipStream = null; 
        ZipEntry entry = null;
        ByteArrayOutputStream byteOpStream = new ByteArrayOutputStream();
        ZipOutputStream zipOpStream = new ZipOutputStream(byteOpStream);
        InputStream inputStream = null;
        try {
            String inputFormat = zdocBean.getNativeFormat();
            if(inputFormat.equals("odt") || inputFormat.equals("docx")){  
                    zipStream = new ZipInputStream(new ByteArrayInputStream(docBytes));
                // Each entry is read whole with extractZipFilesIntoByteArray before deciding
                // whether to copy it.
                while ((entry = zipStream.getNextEntry()) != null) {
                        String entryName = entry.getName();
                        byte[] fileBytes = extractZipFilesIntoByteArray(zipStream);
                        boolean isFileToBeChecked = isFileToBeChecked(entryName,inputFormat);
                        if(isFileToBeChecked){
                            inputStream = GeneralUtils.getStreamFromArray(fileBytes);
                            Tika tika = new Tika();
                            // Tika detects the type from the entry's bytes, not from its name.
                            String mimeType = tika.detect(inputStream);
                            if(mimeType.equals("image/svg+xml")){
                                LOGGER.log(Level.INFO,"Svg file named {0} is removed from given document bytes",new Object[]{entryName});
                                continue;
                            } 
                        }
                        // Copied entries get fresh ZipEntry objects carrying only the name, so the
                        // new package uses ZipOutputStream's default compression for them.
                        ZipEntry opEntry = new ZipEntry(entryName);
                        zipOpStream.putNextEntry(opEntry);
                        zipOpStream.write(fileBytes);
                        zipOpStream.closeEntry();
                    }
                zipOpStream.finish();
                LOGGER.log(Level.INFO,"File zipped as new ODT file after removing svg files.");
                // docBytes is replaced only after finish() has written the central directory.
                docBytes = byteOpStream.toByteArray();
                }
        }
        catch(Exception e){
            LOGGER.log(Level.WARNING,"Exception in creating new zip file::",e);
        }
        finally{
            try{
                if(zipStream != null){
                    zipStream.close();
                }
                if(inputStream != null){
                    inputStream.close();
                }
                zipOpStream.close();
                byteOpStream.close();
            } catch (Exception e) {
                LOGGER.log(Level.WARNING,"Exception in closing streams in ZipCreation.Exception::",e);
            }
        }
        return docBytes;
    }

    /**
     * For odt, only entries under Pictures/ are checked; for docx, every entry is: ("odt",
     * "content.xml") gives false, and ("docx", "word/document.xml") gives true.
     */
    private static boolean isFileToBeChecked(String entryName , String inputFormat){
        if( (inputFormat.equals("odt") && entryName.startsWith("Pictures/")) || (inputFormat.equals("docx")) ){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Reads the current entry in 1024-byte chunks until read returns -1 at the entry's end; a read
     * failure becomes an IllegalStateException, which removeSvgFilesPresent catches.
     */
    public static byte[] extractZipFilesIntoByteArray(ZipInputStream zipIn)
    {
        ByteArrayOutputStream byteOpStream = new ByteArrayOutputStream();
        byte[] fileBytes = new byte[1024];
        try {
            int read=0;
            while((read=zipIn.read(fileBytes)) != -1)
            {
                byteOpStream.write(fileBytes,0,read);
            }
            fileBytes = byteOpStream.toByteArray();
        } catch (Exception e) {
            LOGGER.log(Level.INFO,"Exception occurred in extracting zipFiles into byte array::",e);
            throw new IllegalStateException("Unable to read zip entry", e);
        }
        finally{
            try{
                byteOpStream.close();
            } catch (Exception e) {
                LOGGER.log(Level.WARNING,"Exception in closing streams in ZipCreation.Exception::",e);
            }
        }
       return fileBytes;
    }
    /**
     * Sets mig_ver to 13 for html, htm and zip input and to 14 for any other native format; the
     * native format comes from the given bean, not from contentJSON.
     */
    public static void addContentMigVersion(JSONObject contentJSON, ZDocBean zdocBean){
        String inputFormat = zdocBean.getNativeFormat(); 
        try{
           if(inputFormat.equals("html") || inputFormat.equals("htm") || inputFormat.equals("zip")){
                 contentJSON.put("mig_ver",13);
                 LOGGER.log(Level.INFO, "Migration version udpated for uuId::{0} document of inputFormat::{1} is::{2} " , new Object[]{zdocBean.getUuId(), inputFormat, 13});
            }
            else{
                contentJSON.put("mig_ver",14);
                 LOGGER.log(Level.INFO, "Migration version udpated for uuId::{0} document of inputFormat::{1} is::{2} " , new Object[]{zdocBean.getUuId(), inputFormat, 14});
            }
        }catch(Exception e){
            // Failures, including a null native format, are logged and leave contentJSON as it
            // was.
            LOGGER.log(Level.INFO, "Exception in updating migration version in ZDoc for uuId::{0} document of inputFormat::{1}.Exception is::{2} " , new Object[]{zdocBean.getUuId(), inputFormat, e});
            LOGGER.log(Level.WARNING, "Exception in updating migration version in ZDoc content is::", e);
        }
    }
    
}
