/*
 * Converts a locally saved document into PDF, HTML, thumbnail or per-record merge output by
 * running a Node.js headless-browser script against a local rendering JSP, then post-processing
 * the files that script writes. Each generate entry point saves the bytes under a local id and
 * calls convert, which writes the conversion bean to disk, creates the batch folder and dispatches
 * to doPDFConversion or doHtmlConversion. Both call renderUsingHeadlessChrome, then read the
 * single output file or the per-record files listed by getPdfStatusMap, apply PDFBox edits and
 * answer with a JSON object keyed by RESPONSE, BYTES, STATUS or FILE_INFOS.
 */
package com.zoho.writer.lib.conversion.zexport;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.WriterInMemoryTaskExecutor;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.RepairDocument;
import com.zoho.writer.lib.constants.ClientInfoBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.constants.ZDocBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.docufiller.PDFFormCreator;
import com.zoho.writer.lib.conversion.docufiller.PDFShapeTextBoxInsertion;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.JobCollection;
import com.zoho.writer.lib.util.ActivityReportsUtil;
import com.zoho.writer.lib.util.CommandExecutor;
import com.zoho.writer.lib.util.CommandResult;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.DocsTeamIdHandler;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.FileUtil;
import com.zoho.writer.lib.util.GeneralUtils;
import com.zoho.writer.lib.util.IEHTMLParser;
import com.zoho.writer.lib.util.PDFEditorUtil;
import com.zoho.writer.lib.util.RemoteAPIUtil;
import com.zoho.writer.lib.util.ZDocUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HeadlessBrowserOperation {

	private static Logger logger = Logger.getLogger(HeadlessBrowserOperation.class.getName());

	public static final String FS = File.separator;

	/**
	 * JSP names handed to getUrl: the PDF page serves single PDF, bulk PDF and thumbnail renders,
	 * and the HTML page serves HTML, bulk HTML and fillmerge renders.
	 */
	private static final String PDF_RENDER_JSP = "generatepdf.jsp";
	private static final String HTML_RENDER_JSP = "generatehtml.jsp";
	
	/**
	 * Matches any one of the table, row and cell marker characters in document content;
	 * sendMailNotification runs it over the content to count how often each marker occurs in a
	 * failed document.
	 */
	private static final Pattern PDF_FAILURE_PATTERN = Pattern.compile(
			Character.toString(DocumentConstants.UNICODE.TABLE.getCode()) 
			+ "|" + Character.toString(DocumentConstants.UNICODE.ROW.getCode())
			+ "|" + Character.toString(DocumentConstants.UNICODE.CELL.getCode()));

	/**
	 * Takes a document that is already saved locally; whether convert's finally block deletes that
	 * document's folder depends on the ZDocBean the caller passes.
	 */
	public static JSONObject generate(ZDocBean zBean, ConversionBean bean) {
		return convert(zBean, bean);
	}
	
	/**
	 * Saves the bytes under a new local id, writes a thumbnail-format bean beside them and has the
	 * browser script write a JPEG into the batch folder. Returns SUCCESS with the image bytes, or
	 * null when the image file is missing or any step throws, because exceptions are only logged
	 * here.
	 */
	public static JSONObject generateThumbnail(byte[] zdoc) throws Exception {
		JSONObject response = null;
		String outputFolder=null;
		try {
		 String zDocId = ZDocUtil.saveZDocInLocalPath(null, zdoc, false); 
		 ZDocBean zdocBean = new ZDocBean(zDocId);
		 ConversionBean conversionBean = new ConversionBean(new ConversionDataBean(), new ConversionOptionsBean("thumbnail", null));
		 String inputUrl = getUrl(zdocBean.getZDocId(), PDF_RENDER_JSP, conversionBean);
 		 // The bean file is written before rendering because the URL built just above passes only
 		 // the document id and the bean id to the rendering page.
 		 outputFolder = ZDocUtil.getBatchFolderPath(zDocId, conversionBean.getId());
		 FileUtil.write(ZDocUtil.getBeanPath(zDocId, conversionBean.getId()), conversionBean.toString().getBytes());
		 FileUtil.createFolder(outputFolder);
		 // The image name embeds the bean id, so concurrent thumbnails of the same document write
		 // to different files.
		 String outputFile = outputFolder + "/output-" + conversionBean.getId() +".jpeg";
         // Page width and height are passed as null, so renderUsingHeadlessChrome falls back to
         // 8.5in by 11.0in.
         renderUsingHeadlessChrome(zdocBean, conversionBean, inputUrl, outputFile ,"thumbnail", null, null);
         if(new File(outputFile).exists())
         {
        	logger.log(Level.INFO,"Thumnbnail Image Generated Successfully ");
 			byte[]thumbnailImage=FileUtil.read(outputFile);
 			response = new JSONObject();
 			response.put("RESPONSE", "SUCCESS");
 			response.put("BYTES", thumbnailImage);
 			
         }
		 else{
			 logger.log(Level.INFO,"output File doesn't Exist");
		 }
		}
		catch (Exception e) {
			logger.log(Level.WARNING,"Exception While generating thumbnail");
		}finally {
			if(outputFolder != null) {
				logger.log(Level.INFO, "Removing Directory : {0}", new Object[]{outputFolder});
				FileUtil.removeDir(outputFolder);
			}
		}
		return response;
	}

	/**
	 * Only the fillmerge command does any work: the bytes are saved, the output format is forced
	 * to fillmerge and convert routes it to the HTML path. Any other command returns an empty
	 * JSONObject without saving anything.
	 */
	public static JSONObject generate(byte[] zdoc, ConversionBean bean, String command) throws Exception {
		JSONObject response = new JSONObject();
		if("fillmerge".equals(command)) {
			String zDocId = ZDocUtil.saveZDocInLocalPath(null, zdoc,false);	
			logger.info(" UNIQUE ID FOR ZDOC:"+zDocId);
			bean.getConversionOptionsBean().setOutputFormat("fillmerge");
			response =  convert(new ZDocBean(zDocId), bean);
		}
		return response;
	}
	public static JSONObject generate(byte[] zdoc, ConversionBean bean) throws Exception {
		// The flag passed to saveZDocInLocalPath is true for every output format except html.
		String zDocId = ZDocUtil.saveZDocInLocalPath(null, zdoc , !"html".equals(bean.getConversionOptionsBean().getOutputFormat()));
		logger.log(Level.INFO , "UNIQUE ID FOR ZDOC: {0}" , new Object[]{zDocId});
		return convert(new ZDocBean(zDocId), bean);
	}

	/**
	 * Create PDF/HTML for the input provided
	 *
	 * @param zBean
	 * @param bean
	 * @return
	 */
	private static JSONObject convert(ZDocBean zBean, ConversionBean bean) {

		// The response starts empty and is replaced by the conversion's own response; only an
		// exception leaves it holding just RESPONSE=FAILED.
		JSONObject response = new JSONObject();
		try {
			String zDocId = zBean.getZDocId();
			// The bean id names the bean file, the batch folder and the output files, so a missing
			// id is replaced by a random string before any of those paths are built.
			if (bean.getId() == null) {
				logger.info("BEAN ID NOT PRESENT. SETTING SYSTEM TIME");
				bean.setId(CommonUtils.generateRandomString());
			}
			JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
			JSONObject docInfo = documentProperty.optJSONObject("docInfo");
			logger.log(Level.INFO, "docInfo {0} ", new Object[]{docInfo});
			// RID may be absent; then the resource lookup below is skipped and the document is
			// treated as a non-form document.
			String resourceId = docInfo.optString("RID",null);
			String isPDFForm = null;
			if(resourceId != null) {
				// A failed resource lookup is only logged; isPDFForm stays null and the conversion
				// continues as a plain one.
				try {
			        ZWDocumentManagementApi zfsapi = ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
			        ZWResourceInfo rInfo = zfsapi.getResourceDetail(resourceId);
			       
			        if(rInfo != null) {
						 JSONObject resourceAddInfo = rInfo.getExtraPropertiesJson();
						 isPDFForm = resourceAddInfo.optString("IS_PDF_FORM");
					}
				} catch (Exception e) {
					logger.log(Level.WARNING, "Exception in fetching resource additional info for RID: " + resourceId, e);
				}
			
			}
			// Only the exact string true turns on the form path. It makes the data bean request
			// both fillable-field JSON and shape/textbox JSON, which doPDFConversion uses to
			// rebuild output from the original uploaded PDF.
			boolean isOriginalPDFNeeded = isPDFForm!=null && isPDFForm.equals("true");
			if (isOriginalPDFNeeded){

                bean.getConversionDataBean().setFieldJSONRequired(true);
                bean.getConversionDataBean().setShapeAndTextboxJSONRequired(true);
			}
			// The bean is written after the flags above are set, so the stored copy already
			// carries them when the renderer is launched.
			FileUtil.write(ZDocUtil.getBeanPath(zDocId, bean.getId()), bean.toString().getBytes());
			logger.info("BEAN DATA WRITTEN IN LOCAL FOLDER");

			String outputFolder = ZDocUtil.getBatchFolderPath(zDocId, bean.getId());
			FileUtil.createFolder(outputFolder);

			// Only pdf and pdfform go to the PDF path; every other format, including html,
			// fillmerge and bulk formats handled there, goes to doHtmlConversion.
			if ("pdf".equals(bean.getConversionOptionsBean().getOutputFormat()) || "pdfform".equals(bean.getConversionOptionsBean().getOutputFormat())) {
				response = doPDFConversion(zBean, bean, outputFolder);
			} else {
				response = doHtmlConversion(zBean, bean, outputFolder);
			}
			// Font metrics are copied to document storage only when the conversion call returned
			// without throwing; saveFontMetrics logs its own failures.
			saveFontMetrics(zBean);
		} catch (Exception e) {
			response.put("RESPONSE", "FAILED");
			logger.log(Level.WARNING, "Exception in pdf/html generation for " + bean.getConversionOptionsBean().getOutputFormat(), e);
		} finally {
			// Whether the document's local folder is deleted is decided by the ZDocBean, and the
			// check runs whether conversion succeeded or failed.
			if (zBean.canRemoveTempDir()) {
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zBean.getZDocId()));
			}
		}

		return response;
	}


	/**
	 * Adds the file under parent -1 only when no file exists at that path; an existing file counts
	 * as success and is left untouched, so a repeated save of the same record path does not
	 * overwrite it.
	 */
	private static boolean saveFile(DocumentManagement documentManagement, String spaceId, String filePath, byte[] bytes) throws Exception {
		if(!ZWApiFactory.getInstance().getZWFileApi(documentManagement).isDFileExist(spaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath))
		{
			return ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(spaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, bytes);
		}
		return true;
	}

	/**
	 * Appends the given PDFs, in list order, to whatever PDF already exists at outputFileName,
	 * then saves back to that path. inputOptions keys are 1-based input positions written as
	 * strings; an entry with page_ranges limits that input to those pages.
	 */
	public static void doMerge(List<InputStream> list, String outputFileName,JSONObject inputOptions) throws IOException {
		PDFMergerUtility PDFmerger = new PDFMergerUtility();
		logger.log(Level.INFO , "MACHINE STATS : BEFORE DO MERGE::::{0}" , new Object[]{getMachineStats()});
		//************START -PARTIAL PDF MERGE HANDLING**************//
		HashMap<Integer, String> pageRangeDetailsMap = new HashMap<Integer, String>();
		// Example: inputOptions {"2":{"page_ranges":"1-3,5"}} keeps pages 1, 2, 3 and 5 of the
		// second input and every page of the others.
		if(inputOptions != null && inputOptions.length() > 0){
			for(int n=1; n <= list.size(); n++){
				JSONObject optionsObj = inputOptions.optJSONObject(String.valueOf(n));
				if(optionsObj != null && optionsObj.has("page_ranges")) {
					pageRangeDetailsMap.put(n, optionsObj.optString("page_ranges"));
				}
			}
		}
		int index=1; // 1-based index of the input document
		//************END -PARTIAL PDF MERGE HANDLING**************//
		
		PDDocument finalPDF = new PDDocument();
		
		// Loading an existing output file lets successive calls accumulate into one PDF; a file
		// that fails to load is logged and the merge starts from an empty document.
		if (new File(outputFileName).exists()){
			try{
				finalPDF = Loader.loadPDF(FileUtil.readFile(new File(outputFileName)));
			} catch (Exception e) {
				logger.log(Level.WARNING, "empty/no content outputFile::::{0}", e);
			}
		}
		
		for (InputStream in : list) {
			// Each stream is read fully into memory; the streams are not closed here, so callers
			// close them afterwards.
			PDDocument reader = Loader.loadPDF(IOUtils.toByteArray(in));
			//************START -PARTIAL PDF MERGE HANDLING**************//
			if (pageRangeDetailsMap.containsKey(index)) {
				String pageRanges = pageRangeDetailsMap.get(index);
				List<Integer> pagesList = getPagesList(pageRanges);
				// getPagesList returns an empty list for empty or unparsable ranges, so such an
				// input adds no pages.
				if (pagesList != null) {
					PDDocument selectedPagePdf = new PDDocument();
					for (Integer k : pagesList) {
						// Page numbers are 1-based, so page k is index k-1; numbers past the
						// input's page count are skipped.
						if (k - 1 < reader.getNumberOfPages()) {
							logger.log(Level.INFO, "k {0} pagesList {1}", new Object[]{k,pagesList});
							selectedPagePdf.addPage(reader.getPage(k - 1));
						}
					}
					// Selected pages go through a temporary document that is closed right after
					// appending.
					PDFmerger.appendDocument(finalPDF, selectedPagePdf);
					selectedPagePdf.close();
				}
			} else {
				PDFmerger.appendDocument(finalPDF, reader);
			}
				//************END -PARTIAL PDF MERGE HANDLING**************//
			reader.close();
				index++;
		}
		
		// The merged result overwrites outputFileName, including any PDF that was loaded from it
		// at the start.
		finalPDF.save(outputFileName);
		finalPDF.close();
		logger.log(Level.INFO , "MACHINE STATS : AFTER DO MERGE::::{0}" , new Object[]{getMachineStats()});
	}
	
	/**
	 * Parses comma-separated single pages and inclusive ranges into page numbers in first-seen
	 * order without duplicates. Example: "3,1-4,2" gives [3,1,2,4], because 3 is already present
	 * when the range is expanded and 2 is present when reached.
	 */
	public static List<Integer> getPagesList(String pageRange) {
		List<Integer> pagesList = new ArrayList<>();
		try {
			if (pageRange == null || pageRange.isEmpty()) {
				return pagesList;
			}
			// A parse error stops at that item and keeps what was gathered, e.g. "2,x,5" gives
			// [2]. Range items are trimmed before splitting, but single numbers must carry no
			// surrounding spaces.
			String[] pageArrayList = pageRange.trim().split(",");
			for (String pageNumberStr : pageArrayList) {
				if (pageNumberStr.indexOf("-") != -1) {
					String[] pageNumberArray = pageNumberStr.trim().split("-");
					int start = Integer.parseInt(pageNumberArray[0]);
					int end = Integer.parseInt(pageNumberArray[1]);
					for (int i = start; i <= end; i++) {
						if (!pagesList.contains(i)) {
							pagesList.add(i);
						}
					}
				} else {
					int pageNumber = Integer.parseInt(pageNumberStr);
					if (!pagesList.contains(pageNumber)) {
						pagesList.add(pageNumber);
					}
				}
			}
		} catch (Exception exp) {
			logger.log(Level.WARNING, "EXCEPTION WHILE PARSING PAGE RANGES LIST", exp);
		}
		return pagesList;
	}

	/**
	 * Produces a single PDF, or for bulk merge jobs per-record PDFs, from one browser render. The
	 * result may be rebuilt from the original uploaded PDF, turned into a form, given signer
	 * fields and protected with passwords before being returned.
	 */
	private static JSONObject doPDFConversion(ZDocBean zBean, ConversionBean bean, String outputFolder) throws Exception {

        JSONObject response = new JSONObject();
        boolean removePDFFile =true;
		JSONObject documentContent = zBean.getDocument();
		JSONArray styles = CommonUtils.getKeyValueAsArray(documentContent,"styles");
		JSONObject style = styles.optJSONObject(0);
		// Page size comes from the first style entry, defaulting to 8.5in by 11.0in.
		String pw = style.optString("pw","8.5in");
		String ph = style.optString("ph","11.0in");
		// The unit test looks only at pw: when it lacks "in", both values are read as millimetres
		// from the text before "mm" and converted, e.g. "210mm" parses as 210.0.
		if(pw.indexOf("in") == -1){
			pw= CommonUtils.convertToInches(Double.parseDouble(pw.split("mm")[0]));
			ph= CommonUtils.convertToInches(Double.parseDouble(ph.split("mm")[0]));
		}
		logger.log(Level.INFO ,"entered");
		JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
		JSONObject docInfo = documentProperty.optJSONObject("docInfo");
		logger.log(Level.INFO, "docInfo {0} ", new Object[]{docInfo});
		DocumentManagement documentManagement = new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue());
		String resourceId = docInfo.optString("RID");
		String ownerZuid = docInfo.optString("OWNER_ZUID");
        // The document type is 2 for a remote resource and 1 otherwise; it goes into the
        // DocumentDetailsBean used for activity tracking and for fetching the original PDF.
        int documentType = RemoteAPIUtil.isRemoteResource( ownerZuid , resourceId , documentManagement)? 2 : 1;
		String outFile = outputFolder + "/output-" + bean.getId() + ".pdf";
		DocumentDetailsBean userbean = new DocumentDetailsBean(ownerZuid, docInfo.optString("CREATOR_ZUID"), docInfo.optString("DOCUMENT_ID"), resourceId, documentType, new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue())); 

        ZWDocumentManagementApi zfsapi = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement);

        // This flag is set by convert for PDF-form resources; it decides whether output is rebuilt
        // from the original PDF rather than the browser's own PDF.
        Boolean isShapeAndTextboxJSONRequired = bean.getConversionDataBean().isShapeAndTextboxJSONRequired();
        Boolean isLayerTemplate = zfsapi.isLayerBasedPDFResource(zfsapi.getResourceDetails(resourceId));
		byte[] originalpdf = null;
		PDDocument originalDocument = null;
        try {
        	 long startpdfConversion = System.currentTimeMillis();
        	 // In form mode the original uploaded PDF is fetched and loaded so later steps draw
        	 // onto it instead of the rendered file.
        	 if (isShapeAndTextboxJSONRequired) {
        		 ActivityReportsUtil.track(userbean, "PDF Manipulation", "By PDFBox");

        		 originalpdf = PDFShapeTextBoxInsertion.getOriginalPdf(userbean, bean,  isLayerTemplate);

				 boolean isEncryptedPdf = false;
                 try{
        
						if (originalpdf != null) {

						logger.log(Level.INFO, "originalpdf  before manipulation {0} ", new Object[]{originalpdf.length / 1024f / 1024f});
			
						originalDocument = PDFShapeTextBoxInsertion.loadOriginalPDF(originalpdf);
						int totalPageNo = originalDocument.getNumberOfPages();
						isEncryptedPdf = originalDocument.isEncrypted();

						// Page-count buckets for tracking: under 25, 25 to 75 inclusive, and over
						// 75.
						if (totalPageNo < 25) {
							ActivityReportsUtil.track(userbean, "PDF Manipulation", "Pages < 25");
						} else if (totalPageNo >= 25 && totalPageNo <= 75) {
							ActivityReportsUtil.track(userbean, "PDF Manipulation", "Pages 25 - 75");
						} else {
							ActivityReportsUtil.track(userbean, "PDF Manipulation", "Pages > 75");
						}	
					}

                 }catch(Exception e){
					logger.log(Level.WARNING, "Exception when reading encrypted pdf {0} ", e);
					if (originalDocument != null) {
						isEncryptedPdf = true;
					}
					originalDocument = null;
                 }


                 if (isEncryptedPdf){
                    ActivityReportsUtil.track(userbean, "PDF Manipulation", "Password Protected");                    
                 }    

                 // createImageJSON replaces the document content used for the empty-document check
                 // and for later field lookups.
                 if(!isEncryptedPdf && originalDocument != null) {

                     if(isShapeAndTextboxJSONRequired) {
                         documentContent = PDFShapeTextBoxInsertion.createImageJSON(documentContent, outputFolder+"/");
                     }

                
                } else {
                	isShapeAndTextboxJSONRequired = false;
                    bean.getConversionDataBean().setShapeAndTextboxJSONRequired(false);
					bean.getConversionDataBean().setFieldJSONRequired(false);
					FileUtil.write(ZDocUtil.getBeanPath(zBean.getZDocId(), bean.getId()), bean.toString().getBytes());
					logger.info("BEAN DATA WRITTEN IN LOCAL FOLDER");

				}               
                } 
			
			
            long start = -1;
            long end = -1;
            CommandResult result;
			
			// A document made only of empty sections is not sent to the browser; EmptyPDF writes a
			// blank page of the given size instead, with exit status 0 on success or 151 on
			// failure.
			if (isEmptyDocument(documentContent)) {
				logger.log(Level.INFO, "Empty document: Creating pdf using iText");
				try {

					EmptyPDF emptyPDF = new EmptyPDF(pw, ph, outFile);
					emptyPDF.create();
					// For a standard page size the file EmptyPDF reports replaces outFile and
					// removePDFFile is cleared, so that file is kept after its bytes are read.
					if (emptyPDF.isStandardPageSize()) {
						removePDFFile = false;
						outFile = emptyPDF.getFilePath();
					}
					result = new CommandResult(0, "Successfully created emptyPDF using iText");
				} catch (Exception e) {
					logger.log(Level.WARNING, "Exception in creating pdf using iText: ", e);
					result = new CommandResult(151, "Exception in creating pdf using iText" + e);
				}
			} else {
				String url = getUrl(zBean.getZDocId(), PDF_RENDER_JSP, bean);
				JSONObject saveOptions = bean.getConversionDataBean().getSaveOptions();
				start = System.currentTimeMillis();
				String command = bean.getConversionOptionsBean().getOutputFormat();
				// Save options mark a bulk merge batch: the render command becomes bulkpdf and the
				// batch is marked in-pptr with its start time before the browser runs.
				if (saveOptions != null) {
					command = "bulkpdf";
					JobCollection job = new JobCollection();
					job.changeRecordStatus(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), "in-pptr");
					JobCollection.updateBatchInfo(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), (new JSONObject()).put("pptr_start_time", start));
				}
				result = renderUsingHeadlessChrome(zBean, bean, url, outFile, command, pw, ph);
				end = System.currentTimeMillis();
                // signerInfo.json is written by the render into the batch folder. When it holds
                // any entries it replaces the bean's signer JSON, and the
                // isSignerFieldRectRequired marker is carried over as true if the previous JSON
                // had it.
                if (bean.getConversionDataBean().isSignerFieldJSONRequired()) {
                	String signerInfoJSONPath = outputFolder + "/signerInfo.json";
        			JSONObject signerFieldsRects = new JSONObject();
        			try {
        				if (checkOutputFilePresence(signerInfoJSONPath)) {
        					signerFieldsRects = new JSONObject(FileUtil.readFile(signerInfoJSONPath));
        				}
        			} catch (
        				Exception e) {
        				logger.log(Level.WARNING, "Exception in reading signer fields JSON", e.toString());
        			} finally {
        				if (signerFieldsRects.length() > 0) {
        					JSONObject signerField = bean.getConversionDataBean().getSignerFieldJSON();
        					if (signerField != null && signerField.has("isSignerFieldRectRequired")) {
        						signerFieldsRects.put("isSignerFieldRectRequired", true);
        					}
        					bean.getConversionDataBean().setSignerFieldJSON(signerFieldsRects);
        				}
        			}
        		}
				// fillableInfo.json from the render likewise replaces the bean's field JSON, but
				// only when it is present and non-empty; a read error is only logged.
				if (bean.getConversionDataBean().isFieldJSONRequired()) {
                   	String fieldInfoJSONPath = outputFolder + "/fillableInfo.json";
        			JSONObject fillableFieldsRects = new JSONObject();
        			try {
        				if (checkOutputFilePresence(fieldInfoJSONPath)) {
        					fillableFieldsRects = new JSONObject(FileUtil.readFile(fieldInfoJSONPath));
        				}
        			} catch (Exception e) {
        				logger.log(Level.WARNING, "Exception in reading fillable fields JSON", e.toString());
        			} finally {
        				if (fillableFieldsRects.length() > 0) {
        					bean.getConversionDataBean().setFieldJSON(fillableFieldsRects);
        				}
        			}
        		}
				logger.log(Level.INFO, "zdoc id : {0} consolidate time :{1} batch id : {2} status code : {3}", new Object[]{zBean.getZDocId(), end - start, bean.getId(), result.getExitStatus()});
				logger.log(Level.INFO, " saveOptions {0}", new Object[]{saveOptions});
				ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				// Bulk batches record the end time and exit status; the rest of bulk handling
				// needs mailmergeInfo, and without it control falls through to the single-file
				// handling below.
				if (saveOptions != null) {
					boolean isFailed = false;
					JobCollection.updateBatchInfo(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), (new JSONObject()).put("pptr_end_time", end));
					JSONObject data = new JSONObject();
					data.put("pptr_response_code", result.getExitStatus());
					JobCollection.updateBatchInfo(Long.parseLong(zBean.getZDocId()), Long.parseLong(bean.getId()), data);
					boolean merge = saveOptions.optBoolean("merge", false);
					logger.log(Level.INFO, "merge {0} saveOptions {1}", new Object[]{Boolean.valueOf(merge), saveOptions});
					logger.log(Level.INFO, "batch id : {0} batch merge processing start time : {1} ", new Object[]{bean.getId(), Long.valueOf(System.currentTimeMillis())});
					JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
					if (mailmergeInfo != null) {
						// priorityjob_retry must be present in mailmergeInfo; if it is missing,
						// get throws and the outer catch returns FAILED.
						int priorityJobRetryCount = Integer.valueOf(mailmergeInfo.get("priorityjob_retry").toString()).intValue();
						// On the recursive retry call, failedrecordprocessed is true: the method
						// only counts records still failing, stores debugging files with retry
						// flag 1 and returns {result, failedcount} to the first call instead of a
						// user response.
						if (mailmergeInfo.has("failedrecordprocessed") && mailmergeInfo.getBoolean("failedrecordprocessed")) {
							LinkedHashMap<String, String> recordStatusMapInSelfRetry = getPdfStatusMap(zBean, bean);
							JSONArray mergeDataFailedInSelfRetry = new JSONArray();
							for (Map.Entry<String, String> entry : recordStatusMapInSelfRetry.entrySet()) {
								if (recordStatusMapInSelfRetry.get(entry.getKey()).toString().equalsIgnoreCase("failure")) {
									Long recordId = Long.valueOf(entry.getKey());
									ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId.longValue());
									mergeDataFailedInSelfRetry.put(recordInfo.getRecord());
								}
							}
							logger.log(Level.INFO, "zdoc id : {0} failed records in self retry: {1} batch id : {2} ", new Object[]{zBean.getZDocId(), mergeDataFailedInSelfRetry, bean.getId()});
							if (mergeDataFailedInSelfRetry.length() > 0) {
								isFailed = true;
							}
							JobCollection.handleDebuggingFiles(zBean, bean, result, priorityJobRetryCount, 1, isFailed, start, end);
							JSONObject retryResult = new JSONObject();
							retryResult.put("result", result);
							retryResult.put("failedcount", mergeDataFailedInSelfRetry.length());
							return retryResult;
						}
						JSONArray mergeData = mailmergeInfo.getJSONArray("data");
						// Maps every record in this bean's merge data to its rendered file or to
						// failure; failed records are then looked up so their full record data can
						// be retried.
						LinkedHashMap<String, String> recordStatusMap = getPdfStatusMap(zBean, bean);
						JSONArray mergeDataFailedTemp = new JSONArray();
						for (Map.Entry<String, String> entry : recordStatusMap.entrySet()) {
							if (recordStatusMap.get(entry.getKey()).toString().equalsIgnoreCase("failure")) {
								Long recordId = Long.valueOf(entry.getKey());
								ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId.longValue());
								mergeDataFailedTemp.put(recordInfo.getRecord());
							}
						}
						logger.log(Level.INFO, "zdoc id : {0} failed records : {1} batch id : {2}", new Object[]{zBean.getZDocId(), mergeDataFailedTemp, bean.getId()});
						if (mergeDataFailedTemp.length() > 0) {
							isFailed = true;
						}
						JobCollection.handleDebuggingFiles(zBean, bean, result, priorityJobRetryCount, 0, isFailed, start, end);
						// A single retry runs when any record failed, the exit status is neither
						// 124 nor 137, and JobCollection.isRetryPossible accepts it. The copied
						// bean keeps this bean's id, so the retry renders only the failed records
						// into the same batch folder.
						if (isFailed && result.getExitStatus() != 124 && result.getExitStatus() != 137 && JobCollection.isRetryPossible(result.getExitStatus())) {
							ConversionDataBean conversionDataBean = bean.getConversionDataBean().getduplicateDataBean();
							ConversionBean dummyBean = new ConversionBean(conversionDataBean, bean.getConversionOptionsBean());
							dummyBean.setId(bean.getId());
							JSONObject mailmergeInfo1 = dummyBean.getConversionDataBean().getMailMergeInfo();
							mailmergeInfo1.put("data", mergeDataFailedTemp);
							mailmergeInfo1.put("failedrecordprocessed", true);
							logger.log(Level.INFO, "record going for self retry :  {0} batch id : {1}", new Object[]{dummyBean, bean.getId()});
							JSONObject retryResult = doPDFConversion(zBean, dummyBean, outputFolder);
							result = (CommandResult) retryResult.get("result");
							// The map is rebuilt from the original bean so it lists every record
							// again and now sees files the retry wrote; result becomes the retry's
							// result.
							recordStatusMap = getPdfStatusMap(zBean, bean);
							// The all-failed versus partly-recovered message is logged only when
							// every record failed on the first try.
							if (mergeData.length() == mergeDataFailedTemp.length()) {
								if (mergeDataFailedTemp.length() == retryResult.getInt("failedcount")) {
									logger.log(Level.INFO, "All records are failed in both try jobid : {0} batch id : {1}", new Object[]{dummyBean, bean.getId()});
								} else {
									logger.log(Level.INFO, "Some records got success in self retry :  {0} batch id : {1}", new Object[]{dummyBean, bean.getId()});
								}
							}
						}
						// statuscode is the last render's exit status, the retry's when one ran.
						response.put("statuscode", result.getExitStatus());
						// Post-processing order is fixed: template shapes first, then fillable
						// forms, then signer forms, the last skipped for label documents. Each
						// step may replace a record's path in the map.
						if (isShapeAndTextboxJSONRequired) {
							recordStatusMap = handlePDFTemplate(zBean, bean, recordStatusMap, mergeData, outputFolder, userbean);
						}
						if (bean.getConversionDataBean().isFieldJSONRequired()) {
							recordStatusMap = generatePDFForm(zBean, bean, recordStatusMap, mergeData, outputFolder);
						}
						if (bean.getConversionDataBean().isSignerFieldJSONRequired() && !bean.getConversionDataBean().isLabelDocument()) {
							recordStatusMap = generatePDFFormForSign(bean, recordStatusMap, mergeData, outputFolder);
						}
						// The original document loaded above is not used on the bulk path, so it
						// is closed before the response is built.
						if (originalDocument != null) {
							originalDocument.close();
							originalDocument = null;
						}
						// Without merge each record is saved as its own file in storage; with
						// merge the records are combined into PDF bytes in the response.
						if (!merge) {
							response = processIndividualOutputBulkAttachment(zBean, bean, saveOptions, mergeData, recordStatusMap, response);
							return response;
						}
						logger.log(Level.INFO, "zdoc id : {0} batchId : {1} map with recordId : localpath/failure {2}", new Object[]{zBean.getZDocId(), bean.getId(), recordStatusMap});
						response = processSingleOutputBulkAttachment(zBean, bean, recordStatusMap, response, priorityJobRetryCount, outFile);
						return response;
					}
				}
			}
			
			// Reached for single renders and for bulk batches without mailmergeInfo; success is
			// judged only by the output file existing.
			if (new File(outFile).exists()) {
				
				JobCollection.handleDebuggingFiles(zBean, bean, result, 0, 0, false, start, end);
				String fillableInfoPath = outputFolder + "/fillableInfo.json";
				
				

                // Outside form mode the rendered PDF is loaded so the PDFBox steps below edit it;
                // in form mode originalDocument already holds the original PDF or is null.
                if(!isShapeAndTextboxJSONRequired) {
					originalDocument = Loader.loadPDF(FileUtil.readFile(new File(outFile)));

				}

				// Form mode for a non-bulk render: textboxes, floating images and shapes described
				// by JSON files from the render are inserted into the original PDF. Field JSON is
				// then marked as no longer required.
				if (isShapeAndTextboxJSONRequired && bean.getConversionDataBean().getSaveOptions() == null) {
					logger.log(Level.INFO , "originalpdf present");
					logger.log(Level.INFO , "PDF EXPORT:: Entering PDFBOX manipulation with original pdf");

                    String textboxInfoPath = outputFolder + "/textboxInfo.json";
                    String imageInfoPath = outputFolder + "/floating_obj_info.json";
                    String shapeInfoPath = outputFolder + "/shapeInfo.json";
                    originalDocument = PDFShapeTextBoxInsertion.insertTextBoxImageSVG(originalDocument, bean.getConversionOptionsBean().getOutputFormat(), textboxInfoPath, imageInfoPath, shapeInfoPath, outputFolder+"/", isLayerTemplate);                

                    bean.getConversionDataBean().setFieldJSONRequired(false);
				}

				logger.log(Level.INFO,"fieldjson required {0}", new Object[]{bean.getConversionDataBean().isFieldJSONRequired()});					
					logger.log(Level.INFO, "FILLABLE FILE EXIST {0}" , new Object[]{ new File(fillableInfoPath).exists()});	
					PDDocument temporaryFile=null;
                // pdfform output with field rects becomes a fillable form; a null result from
                // PDFFormCreator keeps the current document.
                if ("pdfform".equals(bean.getConversionOptionsBean().getOutputFormat()) && new File(fillableInfoPath).exists()) {
					
					temporaryFile = PDFFormCreator.generatePDFForm(originalDocument,outFile,zBean, fillableInfoPath , documentContent.optJSONObject("defaults").optJSONObject("fillableFieldsTabOrder"));
					originalDocument = temporaryFile != null ? temporaryFile : originalDocument;
					temporaryFile = null;
					
                     bean.getConversionDataBean().setFieldJSONRequired(false);
                     bean.getConversionDataBean().setFieldJSONRequired(false);
                }

                // Plain pdf output with field rects gets the field values inserted using the theme
                // font from the document defaults.
                if ("pdf".equals(bean.getConversionOptionsBean().getOutputFormat()) && new File(fillableInfoPath).exists()) {
                    JSONObject fontStyle = CommonUtils.getKeyValueAsJSONObj(documentContent, "defaults").optJSONObject("theme").optJSONObject("font");
                    originalDocument = PDFShapeTextBoxInsertion.insertFillableValue(originalDocument,outFile, fillableInfoPath, fontStyle);
				}
				// Signer fields are added last; a null result again keeps the current document.
				if (bean.getConversionDataBean().isSignerFieldJSONRequired()) {
					String signerInfoPath = outputFolder + "/signerInfo.json";
					
					temporaryFile = PDFFormCreator.generatePDFFormForSign(originalDocument, signerInfoPath, bean);
					originalDocument = temporaryFile != null ? temporaryFile : originalDocument;
					temporaryFile = null;
			}
				logger.log(Level.INFO, "outfile : {0}", new Object[]{outFile} );
				// Any PDFBox-edited document replaces the rendered file on disk: the file is
				// deleted, the document saved to the same path, then closed.
				if(originalDocument != null) {
					FileUtil.removeFile(outFile);
					originalDocument.save(outFile);
					originalDocument.close();
				}
			
				byte[] pdfBytes = FileUtil.read(outFile);

				if(!isShapeAndTextboxJSONRequired && ("pdfform".equals(bean.getConversionOptionsBean().getOutputFormat()) || bean.getConversionDataBean()
					.isSignerFieldJSONRequired())) {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "By PDFBox & Puppeteer");
						logger.log(Level.INFO , "PDF EXPORT:: Output pdf Puppeteer flow");
					}
				// Size buckets in MB are under 10, 10 to 50, and over 50; timetaken is in seconds,
				// bucketed as under 60, 60 to 300, and over 300.
				if (isShapeAndTextboxJSONRequired) {
					float fileSize = pdfBytes.length / 1024f / 1024f;
					logger.log(Level.INFO, "PDF EXPORT:: Output pdf generated size using PDFBOX {0} MB", new Object[]{fileSize});
					
					if (fileSize <10) {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Size < 10MB");
					} else if (fileSize >= 10 && fileSize <= 50) {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Size 10MB - 50MB");
					} else {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Size > 50MB");
					}
					long endpdfConversion = System.currentTimeMillis();
					long timetaken = (endpdfConversion - startpdfConversion)/1000;
					logger.log(Level.INFO, "PDF EXPORT:: Output pdf generated time using PDFBOX {0} mins", new Object[]{timetaken});
					
					if (timetaken < 60) {
					 ActivityReportsUtil.track(userbean, "PDF Manipulation", "Time Taken < 1min");
					} else if(timetaken >= 60 && timetaken <= 300) {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Time Taken 1min - 5mins");
				   } else {
					ActivityReportsUtil.track(userbean, "PDF Manipulation", "Time Taken > 5mins");
				   }
				}
			
				// The output file is deleted once its bytes are in memory, except for a kept
				// standard-size empty PDF.
				if(removePDFFile) {
					FileUtil.removeFile(outFile);
				}

				String password = bean.getConversionOptionsBean().getExportPassword();
				JSONObject restriction = bean.getConversionOptionsBean().getRestriction();
				// Protection applies when there is a non-empty export password or any restriction
				// object. The export password is the user password; the owner password and
				// permissions come from the restriction.
				if ((password != null && !password.isEmpty()) || restriction != null) {
					String ownerPassword = null;
					JSONObject permission = new JSONObject();
					if (restriction != null) {
						ownerPassword = restriction.optString("password");
						permission = restriction.optJSONObject("permissions");
					}
					pdfBytes = PDFEditorUtil.protectPDF(pdfBytes, ownerPassword, password, permission);
				}
				response.put("BYTES", pdfBytes);
				response.put("RESPONSE", "SUCCESS");
			} else {
				JobCollection.handleDebuggingFiles(zBean, bean, result, 0, 0, true, start, end);
				response.put("RESPONSE", "FAILED");
				response.put("STATUS", result.getExitStatus());
			}
     } catch (Exception e) {
				if (originalDocument != null) {
					originalDocument.close();
				}
				
				response.put("RESPONSE", "FAILED");
				logger.log(Level.WARNING, "Exception while generating pdf: ", e);
        }
		
		return response;
	}

	/**
	 * Each stream is closed separately, so one close failure is logged and the remaining streams
	 * are still closed.
	 */
	private static void closeStreams(List<InputStream> streams) {
		for (InputStream stream : streams) {
			try {
				stream.close();
			} catch (IOException e) {
				logger.log(Level.WARNING, "Exception in closing stream", e);
			}
		}
	}

	/**
	 * Builds FILE_INFOS keyed by record id, in map order. With a priority retry count above zero
	 * each record gets its own file's bytes or failure. Otherwise consecutive successful records
	 * are merged into one PDF stored under the first record id of the run, and each failure ends
	 * the run.
	 */
	private static JSONObject processSingleOutputBulkAttachment(ZDocBean zBean, ConversionBean bean, LinkedHashMap<String, String> recordStatusMap, JSONObject response, int priorityJobRetryCount, String outFile) throws Exception {

		JSONObject fileInfoJson = new JSONObject();
		List<InputStream> list = new ArrayList<InputStream>();
		String recordId = null;

		logger.log(Level.INFO, ": recordStatusMap {0} ", new Object[]{recordStatusMap.toString()});
		// Example without priority retry: A ok, B ok, C failure, D ok gives A with merged A and B,
		// C with "failure", and D with D alone.
		for (Map.Entry<String, String> entry : recordStatusMap.entrySet()) {
			if (priorityJobRetryCount > 0) {
				logger.log(Level.INFO, "zdoc_id : {0} batch Id : {1} processing priority job retry record :{2} priorityjob retry : {3} ", new Object[]{zBean.getZDocId(), bean.getId(), entry.getKey(), Integer.valueOf(priorityJobRetryCount)});
				if (entry.getValue().equalsIgnoreCase("failure")) {
					fileInfoJson.put(entry.getKey(), entry.getValue());
					continue;
				}
				byte[] pdfBytes = FileUtil.read(entry.getValue());
				fileInfoJson.put(entry.getKey(), pdfBytes);
				continue;
			}

			if (entry.getValue().equalsIgnoreCase("failure")) {
				if (list.size() > 0) {
					logger.log(Level.INFO, ": outFile {0} ", new Object[]{outFile});
					try {
						// doMerge appends to any existing outFile, so the file is read and then
						// removed after each run; the next run therefore starts from an empty
						// document.
						HeadlessBrowserOperation.doMerge(list, outFile, null);
					} finally {
						closeStreams(list);
					}
					if (new File(outFile).exists()) {
						byte[] pdfBytes = FileUtil.read(outFile);
						FileUtil.removeFile(outFile);
						String password = bean.getConversionOptionsBean().getExportPassword();
						if (password != null && !password.isEmpty()) {
							// Only the export password is applied here, through
							// ZWConversion.encryptPDF; restriction settings are not used on this
							// path.
							pdfBytes = ZWConversion.encryptPDF(pdfBytes, password);
						}
						fileInfoJson.put(recordId, pdfBytes);
					}
					// Resetting the run state lets the next successful record start a new merged
					// PDF under its own id.
					recordId = null;
					list = new ArrayList<InputStream>();
				}
				fileInfoJson.put(entry.getKey(), entry.getValue());
				continue;
			}
			if (recordId == null) {
				recordId = entry.getKey();
			}
			list.add(new FileInputStream(new File(entry.getValue())));
		}
		if (!list.isEmpty()) {
			logger.log(Level.INFO, ": outFile {0} ", new Object[]{outFile});
			try {
				HeadlessBrowserOperation.doMerge(list, outFile, null);
			} finally {
				closeStreams(list);
			}
			if (new File(outFile).exists()) {
				byte[] pdfBytes = FileUtil.read(outFile);
				FileUtil.removeFile(outFile);
				String password = bean.getConversionOptionsBean().getExportPassword();
				if (password != null && !password.isEmpty()) {
					pdfBytes = ZWConversion.encryptPDF(pdfBytes, password);
				}
				fileInfoJson.put(recordId, pdfBytes);
			}
			logger.log(Level.INFO, "zdoc id : {0} batch id : {1} processed file infos length : {2} ", new Object[]{zBean.getZDocId(), bean.getId(), Integer.valueOf(fileInfoJson.length())});
		}
		// An empty FILE_INFOS means nothing was produced, so a fresh response with FAILED replaces
		// the one that carried statuscode.
		if (fileInfoJson.length() == 0) {
			response = new JSONObject();
			response.put("RESPONSE", "FAILED");
			logger.log(Level.INFO, "zdoc id : {0} batch id : {1} failed with error : {2}", new Object[]{zBean.getZDocId(), bean.getId(), response});
			return response;
		}
		response.put("FILE_INFOS", fileInfoJson);
		response.put("RESPONSE", "SUCCESS");
		return response;
	}

	/**
	 * Saves each successful record to document storage at filepath + zoho_record_filepath, and
	 * bulkhtml records are zipped with their media first. Every record in the status map gets a
	 * STATUS entry. The response is SUCCESS even when some records failed.
	 */
	private static JSONObject processIndividualOutputBulkAttachment(ZDocBean zBean, ConversionBean bean, JSONObject saveOptions, JSONArray mergeData, LinkedHashMap<String, String> recordStatusMap, JSONObject response) throws Exception {

		JSONObject fileInfoJson = new JSONObject();
		// The documentmanagement save option is itself a JSON string; parsing it throws when it is
		// not valid JSON.
		String spaceId = saveOptions.optString("spaceid");
		String filePath = saveOptions.optString("filepath");
		String documentManagementStr = saveOptions.optString("documentmanagement");
		DocumentManagement documentManagement = new DocumentManagement(new JSONObject(documentManagementStr));

		// The loop follows the merge data rather than the map, so FILE_INFOS keeps merge order.
		for (int i = 0; i < mergeData.length(); i++) {

			boolean status = false;
			JSONObject fileInfo = new JSONObject();
			JSONObject record = mergeData.optJSONObject(i);
			String recordId = record.optString("zoho_record_id");

			// A label page's file is listed under its first record only.
			if (!recordStatusMap.containsKey(recordId)) {
				continue;
			}
			if (!recordStatusMap.get(recordId).equalsIgnoreCase("failure")) {

				byte[] attachmentBytes = null;
				String localFilePath = recordStatusMap.get(recordId);
				// bulkhtml records are zipped with their media through htmlConversionUtil; other
				// formats are sent as the raw file bytes.
				if (bean.getConversionOptionsBean().getOutputFormat().equalsIgnoreCase("bulkhtml")) {
					attachmentBytes = htmlConversionUtil(zBean, bean, localFilePath);
				} else {
					attachmentBytes = FileUtil.read(localFilePath);
				}
				// The storage path is plain concatenation with no separator added, e.g. "/out/"
				// plus "r1.pdf" gives "/out/r1.pdf".
				String recordDFilePath = filePath + record.optString("zoho_record_filepath");
				status = HeadlessBrowserOperation.saveFile(documentManagement, spaceId, recordDFilePath, attachmentBytes);
				if (status) {
					fileInfo.put("filepath", recordDFilePath);
				} else {
					logger.log(Level.INFO, "zdocId : {0} failed while saving individual file :  {1} batchId : {2}", new Object[]{zBean.getZDocId(), response, bean.getId()});
				}

				fileInfo.put("STATUS", Boolean.valueOf(status));
			} else {
				status = false;
				fileInfo.put("STATUS", Boolean.valueOf(status));
			}
			fileInfoJson.put(recordId, fileInfo);
		}
		response.put("FILE_INFOS", fileInfoJson);
		response.put("RESPONSE", "SUCCESS");
		logger.log(Level.INFO, "zdocId : {0} individual attachment response :  {1} batchId : {2}", new Object[]{zBean.getZDocId(), response, bean.getId()});
		return response;
	}

	/**
	 * For each successful record with a fillablefieldsinfo-<recordId>.json from the render, pdf
	 * output gets the values inserted into the record's PDF in place. Other formats get a form
	 * file whose path replaces the record's entry. The rects also replace the bean's field JSON,
	 * so the last non-empty record's rects remain.
	 */
	private static LinkedHashMap<String, String> generatePDFForm(ZDocBean zBean, ConversionBean bean, LinkedHashMap<String, String> recordStatusMap, JSONArray mergeData, String outputFolder) throws Exception {

		JSONObject documentContent = zBean.getDocument();
		JSONObject fillableFieldsTabOrder = documentContent.optJSONObject("defaults").optJSONObject("fillableFieldsTabOrder");
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();

		for (int i = 0; i < mergeData.length(); i++) {
			JSONObject record = mergeData.optJSONObject(i);
			String recordId = record.optString("zoho_record_id");
			mailMergeApi.getRecordInfo(Long.valueOf(recordId).longValue());
			if (!recordStatusMap.get(recordId).equalsIgnoreCase("failure")) {
				String localFilePath = recordStatusMap.get(recordId);
				String fillableFieldJSONPath = outputFolder + "/fillablefieldsinfo/fillablefieldsinfo-" + recordId + ".json";
				String pdfFormPath = null;
				if (new File(fillableFieldJSONPath).exists()) {

					if ("pdf".equals(bean.getConversionOptionsBean().getOutputFormat())) {
						logger.log(Level.INFO, "MAIL MERGE PDF TEMPLATE PDF GENERATION CALLED FOR PDF");
						JSONObject fontStyle = CommonUtils.getKeyValueAsJSONObj(documentContent, "defaults").optJSONObject("theme").optJSONObject("font");
						PDDocument originalDocumentWithFieldValue = PDFShapeTextBoxInsertion.insertFillableValue(Loader.loadPDF(FileUtil.readFile(new File(localFilePath))),localFilePath, fillableFieldJSONPath, fontStyle);
						// The old file is deleted before the edited document is saved to the same
						// path.
						FileUtil.removeFile(localFilePath);
						try {
							originalDocumentWithFieldValue.save(localFilePath);
						} finally {
							// insertFillableValue fills and returns the document it is given.
							originalDocumentWithFieldValue.close();
						}
						pdfFormPath = localFilePath;
					} else {
						logger.log(Level.INFO, "MAIL MERGE TEMPLATE PDFFORM GENERATION CALLED FOR PDF WITH FILLABLE FIELDS...");
						pdfFormPath = PDFFormCreator.generatePDFForm(localFilePath, fillableFieldJSONPath, zBean, fillableFieldsTabOrder);
					}

					JSONObject fillableFieldsRects = new JSONObject(FileUtil.readFile(fillableFieldJSONPath));
					if (fillableFieldsRects.length() > 0) {
						bean.getConversionDataBean().setFieldJSON(fillableFieldsRects);
					} else {
						logger.log(Level.INFO, "MAIL MERGE FILLABLE FIELD RECT INFO IS EMPTY : {0}", new Object[]{recordId});
					}
				} else {
					logger.log(Level.INFO, "MAIL MERGE FILLABLE FIELD RECT INFO NOT FOUND : {0}", new Object[]{recordId});
				}
				// A record without field rects keeps its rendered path.
				if (pdfFormPath != null) {
					recordStatusMap.put(recordId, pdfFormPath);
				} else {
					recordStatusMap.put(recordId, localFilePath);
				}
			}
		}
		return recordStatusMap;
	}

	/**
	 * Adds signer fields to each successful record's PDF using its signfieldsinfo JSON and records
	 * the resulting file path. The bean's signer JSON is replaced record by record, so the last
	 * non-empty record's rects remain.
	 */
	private static LinkedHashMap<String, String> generatePDFFormForSign(ConversionBean bean, LinkedHashMap<String, String> recordStatusMap, JSONArray mergeData, String outputFolder) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		for (int i = 0; i < mergeData.length(); i++) {
			JSONObject record = mergeData.optJSONObject(i);
			String recordId = record.optString("zoho_record_id");
			ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(Long.valueOf(recordId).longValue());
			if (!recordStatusMap.get(recordId).equalsIgnoreCase("failure")) {
				String localFilePath = recordStatusMap.get(recordId);
				String signerInfoJSONPath = outputFolder + "/signfieldsinfo/signfieldsinfo-" + recordId + ".json";
				// Fall back to the file named by the record's sequence number
				if (!new File(signerInfoJSONPath).exists()) {
					signerInfoJSONPath = outputFolder + "/signfieldsinfo/signfieldsinfo-" + recordInfo.getRecord().get("SEQUENCE") + ".json";
				}

				logger.log(Level.INFO, "signerInfoJSONPath : {0}", new Object[]{signerInfoJSONPath});
				String pdfFormPath = PDFFormCreator.generatePDFFormForSign(localFilePath, signerInfoJSONPath, bean);
				JSONObject signerFieldsRects = new JSONObject(FileUtil.readFile(signerInfoJSONPath));
				logger.log(Level.INFO, "signerFieldsRects : {0}", new Object[]{signerFieldsRects});
				if (signerFieldsRects.length() > 0) {
					// The isSignerFieldRectRequired marker from the bean's previous signer JSON is
					// carried into the new rects as true.
					JSONObject signerField = bean.getConversionDataBean().getSignerFieldJSON();
					if (signerField != null && signerField.has("isSignerFieldRectRequired")) {
						signerFieldsRects.put("isSignerFieldRectRequired", true);
					}
					bean.getConversionDataBean().setSignerFieldJSON(signerFieldsRects);
				} else {
					logger.log(Level.INFO, "MAIL MERGE SIGN FIELD RECT INFO IS EMPTY : {0}", new Object[]{recordId});
				}
				if (pdfFormPath != null) {
					recordStatusMap.put(recordId, pdfFormPath);
				} else {
					recordStatusMap.put(recordId, localFilePath);
				}
			}
		}
		return recordStatusMap;
	}

	/**
	 * Rebuilds each successful record's PDF from a fresh copy of the original PDF. The record's
	 * merge and textbox files are copied into the shared batch-folder names that
	 * insertTextBoxImageSVG reads, so records are processed one at a time. An error on one record
	 * is logged and its map entry is left unchanged.
	 */
	private static LinkedHashMap<String, String> handlePDFTemplate(ZDocBean zBean, ConversionBean bean, LinkedHashMap<String, String> recordStatusMap, JSONArray mergeData, String outputFolder,DocumentDetailsBean userbean) throws Exception {

		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZDocUtil.getZDocFolderPath(zBean.getZDocId());
		
		ZWDocumentManagementApi zfsapi = ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));	

		for (int i = 0; i < mergeData.length(); i++) {

			JSONObject record = mergeData.optJSONObject(i);
			String recordId = record.optString("zoho_record_id");

			try {

				ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(Long.valueOf(recordId).longValue());

				if (!recordStatusMap.get(recordId).equalsIgnoreCase("failure")) {

					String localFilePath = recordStatusMap.get(recordId);
					String mergeInfoJSONPath = outputFolder + "/mergefieldsinfo-" + recordInfo.getRecordId() + "/mailmergeInfo.json";
					String imageInfoJsonPath = outputFolder + "/mergefieldsinfo-" + recordInfo.getRecordId() + "/imageMailmergeInfo.json";
					String mergeImagesPath = outputFolder + "/mergefieldsinfo-" + recordInfo.getRecordId() + "/mailmergeImage/";

					logger.log(Level.INFO, "mailmergeInfo exist {0}", new Object[]{new File(mergeInfoJSONPath).exists()});
					logger.log(Level.INFO, "imageMailmergeInfo exist {0}", new Object[]{new File(imageInfoJsonPath).exists()});
					logger.log(Level.INFO, "mailmergeImage exist {0}", new Object[]{new File(mergeImagesPath).exists()});

                    String textboxPath = outputFolder + "/textboxInfo-" +recordInfo.getRecordId()+"/";
					String textboxMediaPath = outputFolder + "/textboxInfo-" +recordInfo.getRecordId()+"/textboxMedia/";
                    
					// The record's merge JSON files are copied over the shared names, replacing
					// the previous record's copies.
					FileUtils.copyFile(new File(mergeInfoJSONPath), new File(outputFolder + "/mailmergeInfo.json"));
					FileUtils.copyFile(new File(imageInfoJsonPath), new File(outputFolder + "/imageMailmergeInfo.json"));
					if (new File(mergeImagesPath).exists()) {
						// An existing shared image folder is deleted before copying so images from
						// the previous record do not remain.
						if (new File(outputFolder + "/mailmergeImage/").exists()) {
							FileUtils.deleteDirectory(new File(outputFolder + "/mailmergeImage/"));
						}
						FileUtils.copyDirectory(new File(mergeImagesPath), new File(outputFolder + "/mailmergeImage/"));
					}
                   
                    Boolean isLayerTemplate = zfsapi.isLayerBasedPDFResource(zfsapi.getResourceDetails(userbean.getResourceId()));
                    PDFShapeTextBoxInsertion.createImageJSON(zBean.getDocument(),outputFolder+"/");
					// The original PDF is fetched again for every record, so each record starts
					// from an unmodified copy rather than a previous record's edits.
					byte[] originalpdf = PDFShapeTextBoxInsertion.getOriginalPdf(userbean, bean, isLayerTemplate);
					logger.log(Level.INFO, "originalpdf {0} ", new Object[]{originalpdf});
                    
                     String textboxInfoPath = outputFolder + "/textboxInfo.json";
                     String imageInfoPath = outputFolder + "/floating_obj_info.json";
                     String shapeInfoPath = outputFolder + "/shapeInfo.json";
                       String textboxViewInfoPath = outputFolder + "/textboxViewInfo.json";

                    // The record's textbox, shape and view JSON files are copied to the shared
                    // names passed to insertTextBoxImageSVG; textbox media is replaced the same
                    // way as the merge images.
                    FileUtils.copyFile(new File(textboxPath + "textboxViewInfo.json"), new File(textboxViewInfoPath));
                     FileUtils.copyFile(new File(textboxPath + "textboxInfo.json"), new File(textboxInfoPath));
                     FileUtils.copyFile(new File(textboxPath + "shapeInfo.json"), new File(shapeInfoPath));
                    if(new File(textboxMediaPath).exists()){
                         if (new File(outputFolder + "/textboxMedia/").exists()) {
							FileUtils.deleteDirectory(new File(outputFolder + "/textboxMedia/"));
						}
                     FileUtils.copyDirectory(new File(textboxMediaPath), new File(outputFolder + "/textboxMedia"));
                    
                    }
                    PDDocument originalDocument = PDFShapeTextBoxInsertion.insertTextBoxImageSVG(PDFShapeTextBoxInsertion.loadPDF(originalpdf), bean.getConversionOptionsBean().getOutputFormat(), textboxInfoPath, imageInfoPath, shapeInfoPath, outputFolder+"/", isLayerTemplate);
                    // The rebuilt document is saved to memory before the record's file is deleted
                    // and rewritten; the floating-object JSON is also removed from the batch
                    // folder after each record.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    originalDocument.save(byteArrayOutputStream);
                    originalDocument.close();
                    FileUtil.removeFile(localFilePath);
                    FileUtil.removeFile(imageInfoPath);
                    FileUtil.removeFile(outputFolder + "/mergeInfo.json");
                    FileUtils.writeByteArrayToFile(new File(localFilePath), byteArrayOutputStream.toByteArray());

				}
			} catch (Exception e) {
				logger.log(Level.WARNING, "Exception in generating PDF in Merge template. Record ID:" + recordId + ", Exception : ", e);
			}

			
		}
		return recordStatusMap;
	}

	/**
	 * Bulk HTML counterpart of the bulk PDF branch, with the same failed-record counting and
	 * single self-retry. Batch status and start and end times are recorded only when save options
	 * lack do_retry. Returns null when merge is requested or mailmergeInfo is absent, and
	 * doHtmlConversion checks for that case.
	 */
	private static JSONObject doBulkHtmlConversion(ZDocBean zBean, ConversionBean bean, String outFile) throws Exception {

		JSONObject response = new JSONObject();
		String url = getUrl(zBean.getZDocId(), HTML_RENDER_JSP, bean);
		String outputFormat = bean.getConversionOptionsBean().getOutputFormat();
		JSONObject saveOptions = bean.getConversionDataBean().getSaveOptions();
		long start = System.currentTimeMillis();
		if (!bean.getConversionDataBean().getSaveOptions().has("do_retry")) {
			JobCollection job = new JobCollection();
			job.changeRecordStatus(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), "in-pptr");
			JobCollection.updateBatchInfo(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), (new JSONObject()).put("pptr_start_time", start));
		}
		CommandResult result = renderUsingHeadlessChrome(zBean, bean, url, outFile, outputFormat, null, null);
		long end = System.currentTimeMillis();
		if (!bean.getConversionDataBean().getSaveOptions().has("do_retry")) {
			JobCollection.updateBatchInfo(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), (new JSONObject()).put("pptr_end_time", end));
		}
		logger.log(Level.INFO, "zdoc id : {0} consolidate time :{1} batch id : {2} status code : {3}", new Object[]{zBean.getZDocId(), end - start, bean.getId(), result.getExitStatus()});
		if (saveOptions != null) {
			boolean isFailed = false;
			JSONObject data = new JSONObject();
			data.put("pptr_response_code", result.getExitStatus());
			JobCollection.updateBatchInfo(Long.parseLong(zBean.getZDocId()), Long.parseLong(bean.getId()), data);
			boolean merge = saveOptions.optBoolean("merge", false);
			logger.log(Level.INFO, "batch id : {0} batch merge processing start time : {1} ", new Object[]{bean.getId(), Long.valueOf(System.currentTimeMillis())});
			JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
			if (mailmergeInfo != null) {
				int priorityJobRetryCount = Integer.valueOf(mailmergeInfo.get("priorityjob_retry").toString()).intValue();
				if (mailmergeInfo.has("failedrecordprocessed") && mailmergeInfo.getBoolean("failedrecordprocessed")) {
					LinkedHashMap<String, String> recordStatusMapInSelfRetry = getPdfStatusMap(zBean, bean);
					JSONArray mergeDataFailedInSelfRetry = new JSONArray();
					for (Map.Entry<String, String> entry : recordStatusMapInSelfRetry.entrySet()) {
						if (recordStatusMapInSelfRetry.get(entry.getKey()).toString().equalsIgnoreCase("failure")) {
							Long recordId = Long.valueOf(entry.getKey());
							ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
							ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId.longValue());
							mergeDataFailedInSelfRetry.put(recordInfo.getRecord());
						}
					}
					logger.log(Level.INFO, "zdoc id : {0} failed records in self retry: {1} batch id : {2} ", new Object[]{zBean.getZDocId(), mergeDataFailedInSelfRetry, bean.getId()});
					if (mergeDataFailedInSelfRetry.length() > 0) {
						isFailed = true;
					}
					JobCollection.handleDebuggingFiles(zBean, bean, result, priorityJobRetryCount, 1, isFailed, start, end);
					JSONObject retryResult = new JSONObject();
					retryResult.put("result", result);
					retryResult.put("failedcount", mergeDataFailedInSelfRetry.length());
					return retryResult;
				}
				JSONArray mergeData = mailmergeInfo.getJSONArray("data");
				LinkedHashMap<String, String> recordStatusMap = getPdfStatusMap(zBean, bean);
				JSONArray mergeDataFailedTemp = new JSONArray();
				for (Map.Entry<String, String> entry : recordStatusMap.entrySet()) {
					if (recordStatusMap.get(entry.getKey()).toString().equalsIgnoreCase("failure")) {
						Long recordId = Long.valueOf(entry.getKey());
						ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
						ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId.longValue());
						mergeDataFailedTemp.put(recordInfo.getRecord());
					}
				}
				logger.log(Level.INFO, "zdoc id : {0} failed records : {1} batch id : {2}", new Object[]{zBean.getZDocId(), mergeDataFailedTemp, bean.getId()});
				if (mergeDataFailedTemp.length() > 0) {
					isFailed = true;
				}
				JobCollection.handleDebuggingFiles(zBean, bean, result, priorityJobRetryCount, 0, isFailed, start, end);
				if (isFailed && result.getExitStatus() != 124 && result.getExitStatus() != 137 && JobCollection.isRetryPossible(result.getExitStatus())) {
					ConversionDataBean conversionDataBean = bean.getConversionDataBean().getduplicateDataBean();
					ConversionBean dummyBean = new ConversionBean(conversionDataBean, bean.getConversionOptionsBean());
					dummyBean.setId(bean.getId());
					JSONObject mailmergeInfo1 = dummyBean.getConversionDataBean().getMailMergeInfo();
					mailmergeInfo1.put("data", mergeDataFailedTemp);
					mailmergeInfo1.put("failedrecordprocessed", true);
					logger.log(Level.INFO, "record going for self retry :  {0} batch id : {1}", new Object[]{dummyBean, bean.getId()});
					// The retry recurses with a copy of the bean holding only the failed records
					// and the same id, so retried files land in the same htmls folder.
					JSONObject retryResult = doBulkHtmlConversion(zBean, dummyBean, outFile);
					result = (CommandResult) retryResult.get("result");
					recordStatusMap = getPdfStatusMap(zBean, bean);
					if (mergeData.length() == mergeDataFailedTemp.length()) {
						if (mergeDataFailedTemp.length() == retryResult.getInt("failedcount")) {
							logger.log(Level.INFO, "All records are failed in both try jobid : {0} batch id : {1}", new Object[]{dummyBean, bean.getId()});
						} else {
							logger.log(Level.INFO, "Some records got success in self retry :  {0} batch id : {1}", new Object[]{dummyBean, bean.getId()});
						}
					}
				}
				response.put("statuscode", result.getExitStatus());
				if (!merge) {
					response = processIndividualOutputBulkAttachment(zBean, bean, saveOptions, mergeData, recordStatusMap, response);
					return response;
				}
			}
		}
		return null;
	}

	/**
	 * Maps each record id in the bean's merge data, in order, to its rendered file:
	 * pdfs/record-<id>.pdf, or htmls/record-<id>.html for bulkhtml. When that file is missing the
	 * value is the string failure.
	 */
	private static LinkedHashMap<String, String> getPdfStatusMap(ZDocBean zBean, ConversionBean bean) throws Exception {

		logger.log(Level.INFO, "processing record to get bytes from pdf in local :  {0}", new Object[]{bean.getId()});
		String folderPath = ZDocUtil.getBatchFolderPath(zBean.getZDocId(), bean.getId());
		logger.log(Level.INFO, "folderPath : {0}", new Object[]{folderPath});
		JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
		JSONArray mergeData = mailmergeInfo.getJSONArray("data");
		LinkedHashMap<String, String> recordStatusMap = new LinkedHashMap<String, String>();

		int i = 0;
		while (i < mergeData.length()) {

			JSONObject record = mergeData.optJSONObject(i);
			String recordId = record.optString("zoho_record_id");
			String outputFormat = bean.getConversionOptionsBean().getOutputFormat();
			String recordPath = folderPath + "/pdfs/record-" + recordId + ".pdf";

			// Label documents are checked only against the PDF path. Example: with 3 labels per
			// page and 7 records, entries are made for records 0, 3 and 6.
			if (bean.getConversionDataBean().isLabelDocument()) {
				ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(Long.parseLong(zBean.getZDocId()));
				logger.log(Level.INFO, "recordpath :  {0} exist {1}", new Object[]{recordPath, Boolean.valueOf((new File(recordPath)).exists())});
				if ((new File(recordPath)).exists()) {
					recordStatusMap.put(recordId, recordPath);
				} else {
					recordStatusMap.put(recordId, "failure");
				}
				// Label documents hold several records per page; skip to the first record of the next page
				i += jobInfo.getAdditionalInfo().optInt("label_count_per_page");
				continue;
			}
			logger.log(Level.INFO, "recordpath :  {0} exist {1}", new Object[]{recordPath, Boolean.valueOf((new File(recordPath)).exists())});

			if (outputFormat.equalsIgnoreCase("bulkhtml")) {
				recordPath = folderPath + "/htmls/record-" + recordId + ".html";
				logger.log(Level.INFO, "recordpath :  {0} exist {1}", new Object[]{recordPath, Boolean.valueOf((new File(recordPath)).exists())});
				if ((new File(recordPath)).exists()) {
					recordStatusMap.put(recordId, recordPath);
				} else {
					recordStatusMap.put(recordId, "failure");
				}
			} else {

				logger.log(Level.INFO, "recordpath :  {0} exist {1}", new Object[]{recordPath, Boolean.valueOf((new File(recordPath)).exists())});
				if ((new File(recordPath)).exists()) {
					recordStatusMap.put(recordId, recordPath);
				} else {
					recordStatusMap.put(recordId, "failure");
				}
			}

			logger.log(Level.INFO, "record status map record id :  {0} pdf local path : {1}", new Object[]{recordId, recordStatusMap.get(recordId)});
			i++;
		}

		logger.log(Level.INFO, "record status map :  {0}", new Object[]{recordStatusMap});
		return recordStatusMap;
	}

	/**
	 * Log analysis is handed to a background executor so the render call returns without waiting;
	 * a scheduling failure is only logged.
	 */
	private static void processPptrLogsInSeparateThread(String pptrLogs) {

		try {
			Map<String, Object> info = new HashMap<>();
			info.put("pptrLogs", pptrLogs);
			WriterInMemoryTaskExecutor.runPptrLogsProcessingInBackGround(info);
		} catch (Exception e1) {
			logger.log(Level.WARNING, "Exception in processPptrLogsInSeparateThread in PDF Exception", e1);
		}
	}

	/**
	 * Finds every "Rich text length  =>" followed by digits in the script log, maps the number to
	 * a size bucket and posts the bucket to the server's rich-text-length endpoint, one request
	 * per match. Example: "=>30000" posts "25001-50000". A match with no digits is skipped.
	 */
	public static void pptrLogsProcessing(Map<String, Object> params) {

		try {
			String pptrLogs = (String) params.get("pptrLogs");
			Pattern pattern = Pattern.compile("Rich text length  =>\\d*");
			Matcher m = pattern.matcher(pptrLogs);
			String output = "";
			while (m.find()) {
				output = m.group();
				String value = output.substring(output.indexOf(">") + 1);
				logger.log(Level.INFO, "rich text length  :  {0}", new Object[]{value});
				if (!value.isEmpty()) {
					if (Integer.valueOf(value).intValue() < 1000) {
						value = "below_1000";
					} else if (Integer.valueOf(value).intValue() >= 1000 && Integer.valueOf(value).intValue() <= 25000) {
						value = "1000-25000";
					} else if (Integer.valueOf(value).intValue() >= 25001 && Integer.valueOf(value).intValue() <= 50000) {
						value = "25001-50000";
					} else if (Integer.valueOf(value).intValue() >= 50001 && Integer.valueOf(value).intValue() <= 64000) {
						value = "50001-64000";
					} else if (Integer.valueOf(value).intValue() >= 64001 && Integer.valueOf(value).intValue() <= 100000) {
						value = "64001-100000";
					} else if (Integer.valueOf(value).intValue() > 100000) {
						value = "more_than_100000";
					}
					String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/merge/richtextlength";
					Map<String, String> bodyParams = new HashMap<>();
					bodyParams.put("data", value);
					// The request is signed with the service identity; any failure stops the
					// remaining matches and is only logged.
					ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
					requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
					requestBean.setBodyParams(bodyParams);
					HttpURLConnectionUtil.makeApiCall(requestBean);
				}
			}
		} catch (Exception e1) {
			logger.log(Level.WARNING, "Exception in pptrLogsProcessing in PDF Exception", e1);
		}
	}

	/**
	 * Builds and sends a failure report for a render, picking the error name by precedence: bulk
	 * save options, then merge info, then fillable form, then sign resource, then plain PDF. HTML
	 * output formats switch the name and the debugging link format, and plain zip output counts as
	 * an HTML failure.
	 */
	public static void sendMailNotification(ZDocBean zBean, ConversionBean bean, CommandResult result, List<byte[]> debuggingFileList, List<String> debuggingFileName) {

		try {
			JSONObject documentContent = zBean.getDocument();
			String content = CommonUtils.getKeyValueAsString(documentContent, "content");

			JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
			JSONObject docInfo = documentProperty.optJSONObject("docInfo");
			String rId = docInfo.optString("RID");
			String versionId = docInfo.optString("VERSION_ID");

			JSONObject saveOptions = bean.getConversionDataBean().getSaveOptions();
			JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();

			String resourceType = documentProperty.optString("resourceType");
			boolean isSignPDF = (resourceType != null && resourceType.equals("SIGN"));

			boolean isFillablePDF = bean.getConversionDataBean().isFieldJSONRequired();

			int priorityJobRetryCount = 0;
			int retryOnThread = 0;
			String debuggingLinkFormat = "failurepdf";

			String errorName;

			//for bulk merge failure
			if (saveOptions != null) {
				if (mailmergeInfo != null) {
					// For bulk jobs the retry count and whether this is the retry call go into the
					// stored debugging files and link.
					priorityJobRetryCount = Integer.valueOf(mailmergeInfo.get("priorityjob_retry").toString()).intValue();
					if (mailmergeInfo.has("failedrecordprocessed") && mailmergeInfo.getBoolean("failedrecordprocessed")) {
						retryOnThread = 1;
					}
				}
				errorName = "MERGE_PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				//for HTML output
				if (bean.getConversionOptionsBean().getOutputFormat().contains("html")) {
					errorName = "MERGE_HTML_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
					debuggingLinkFormat = "failurehtml";
				}
				//for merge failure
			} else if (mailmergeInfo != null) {
				errorName = "MERGE_PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				//for HTML output
				if (bean.getConversionOptionsBean().getOutputFormat().contains("html")) {
					errorName = "MERGE_HTML_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
					debuggingLinkFormat = "failurehtml";
				}
				//for fillable pdf failure
			} else if (isFillablePDF) {
				errorName = "FILLABLE_PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				//for sign pdf failure
			} else if (isSignPDF) {
				errorName = "SIGN_PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				//for PDF failure
			} else {
				errorName = "PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				if (bean.getConversionOptionsBean().getOutputFormat().equalsIgnoreCase("zip")) {
					debuggingLinkFormat = "failurehtml";
					errorName = "HTML_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				}
			}
			// Debugging files are stored first, then the link to them is built; the link goes into
			// the report only when one is returned.
			JobCollection.addMMRecordLinkFiles(zBean, bean, debuggingLinkFormat, priorityJobRetryCount, retryOnThread, debuggingFileList, debuggingFileName);
			String loadMMRecordlink = JobCollection.getMMRecordLink(rId, zBean, bean, debuggingLinkFormat, priorityJobRetryCount, retryOnThread);
			ExceptionMailBean mailBean = new ExceptionMailBean(null, rId, null, null, errorName, "WRITER");
			JSONObject addInfo = new JSONObject();
			addInfo.put("Document Length", content.length());
			addInfo.put("ExitStatus", "" + result.getExitStatus());
			addInfo.put("VersionId", versionId);
			addInfo.put("JobId", zBean.getZDocId());
			addInfo.put("batchId", bean.getId());
			if (loadMMRecordlink != null) {
				mailBean.setDebugLink(loadMMRecordlink);
			}

			// TRACK SPECIAL CHARACTERS
			Matcher matcher = PDF_FAILURE_PATTERN.matcher(content);
			JSONObject charsJSON = new JSONObject();
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.TABLE.getCode()), 0);
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.ROW.getCode()), 0);
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.CELL.getCode()), 0);
			while (matcher.find()) {
				String ch = matcher.group();
				charsJSON.put(ch, charsJSON.optInt(ch) + 1);
			}

			addInfo.put("Document Content Info ", charsJSON);
			// Mask the signature values in the execution log
			String executionLog = result.getExecutionLog();
			char[] executionLogArray = executionLog.toCharArray();
			int index = 0;
			// The log string is rebuilt from the masked array after each match, so the search
			// resumed at the same index finds the next unmasked occurrence instead of the same
			// one.
			for (int fromIndex = 0; (index = executionLog.indexOf("iscsignature", fromIndex)) != -1; fromIndex = index) {
				for (int i = index; i <= index + 100 && i < executionLogArray.length; i++) {
					executionLogArray[i] = '*';
				}
				executionLog = String.valueOf(executionLogArray);
			}

			addInfo.put("CommandExecutionLog", executionLog);
			// Machine stats add JVM memory figures and CPU usage to the report and are also
			// logged.
			String machineStats = getMachineStats();
			addInfo.put("MachineStats", machineStats);
			logger.info("Current machine stats:");
			logger.info(machineStats);
			mailBean.setAdditionalInfo(addInfo);		
			GeneralUtils.sendExceptionMail(mailBean, null);
		} catch (Exception e1) {
			logger.log(Level.WARNING, "Exception in sendingReportError in PDF Exception", e1);
		}
	}

	/**
	 * Turns a rendered HTML file into a zip of output.html plus the document's media folder,
	 * returning the zip bytes, or null when the file does not exist. Local image, background and
	 * media URLs are rewritten to relative media/ paths so they resolve inside the zip.
	 */
	private static byte[] htmlConversionUtil(ZDocBean zBean, ConversionBean bean, String outFile) throws Exception {

		String zDocId = zBean.getZDocId();
		logger.log(Level.INFO, "htmlConversionUtil output file path {0}", new Object[]{outFile});
		if (new File(outFile).exists()) {
			String htmlFileString = new String(FileUtil.read(outFile));
			IEHTMLParser domParser = new IEHTMLParser();
			String contentStr = domParser.changeTagCase(htmlFileString);
			HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);
			ArrayList<Node> imageNodes = IEHTMLParser.getXPathNodes(domDoc, "//img");
			ArrayList<Node> iframeNodes = IEHTMLParser.getXPathNodes(domDoc, "//iframe");
			ArrayList<Node> styleNodes = IEHTMLParser.getXPathNodes(domDoc, "//style");

			Element publishLayoutStyle = domDoc.getElementById("publish-layout");
			if (publishLayoutStyle != null) {
				NodeList childNodes = publishLayoutStyle.getChildNodes();
				int length = childNodes.getLength();
				for (int i = 0; i < length; i++) {
					Node childNode = childNodes.item(i);
					String nodeValue = childNode.getNodeValue();
					String startString = "background-image:url(";
					// Each background-image:url(...) in the layout style whose URL contains zdoc/
					// or media/ becomes media/ followed by the file name
					// FileUtil.getFileNameFromFilePath extracts; the search resumes one character
					// past each match.
					for (int startIndex = nodeValue.indexOf(startString); startIndex > 0; startIndex++, startIndex = nodeValue.indexOf(startString, startIndex)) {
						int endIndex = nodeValue.indexOf(")", startIndex);
						if (endIndex < 0) {
							break;
						}
						String localhostUrl = nodeValue.substring(startIndex + startString.length(), endIndex);
						if (localhostUrl.contains("zdoc/") || localhostUrl.contains("media/")) {
							String mediaUrl = "media/" + FileUtil.getFileNameFromFilePath(localhostUrl);
							nodeValue = nodeValue.replace(localhostUrl, mediaUrl);
						}
					}
					childNode.setNodeValue(nodeValue);
				}
			}
			// The webfonts element is replaced by a new style element with the same id and text,
			// appended at the end of the body.
			Element webfontsDiv = domDoc.getElementById("webfonts-style");
			if (webfontsDiv != null) {
				String webfontsContent = webfontsDiv.getTextContent();
				webfontsDiv.getParentNode().removeChild(webfontsDiv);
				Element webfontsStyle = domDoc.createElement("style");
				webfontsStyle.setAttribute("id", "webfonts-style");
				webfontsStyle.setAttribute("type", "text/css");
				webfontsStyle.setTextContent(webfontsContent);
				domDoc.getBody().appendChild(webfontsStyle);
			}

			// The error div is only logged; it does not fail the conversion.
			Element errorDiv = domDoc.getElementById("error-div");
			if (errorDiv != null) {
				String errorDivContent = errorDiv.getTextContent();
				logger.info("HTML PROCESS ERROR DIV CONTENT: " + errorDivContent);
			}
			int imageNodeSize = imageNodes.size();
			int iframeNodesSize = iframeNodes.size();
			logger.info("IMAGE NODE SIZE: " + imageNodeSize + " : IFRAME NODE SIZE : " + iframeNodesSize);
			// The DOM is serialised back only when there are image, iframe or style nodes;
			// otherwise the original HTML text is written back unchanged.
			if (imageNodeSize > 0 || styleNodes.size() > 0 || iframeNodesSize > 0) {
				for (Node imageNode : imageNodes) {
					String imgSrc = domParser.getNodeAttribute(imageNode, "src");
					logger.info("ORIGINAL IMAGE SRC : " + imgSrc);
					if (imgSrc.contains("zdoc/") || imgSrc.contains("media/")) {
						imgSrc = "media/" + FileUtil.getFileNameFromFilePath(imgSrc);
						domParser.setNodeAttribute(imageNode, "src", imgSrc);
						logger.info("UPDATED IMAGE SRC : " + imgSrc);
					}
				}
				for (Node iframeNode : iframeNodes) {
					String iframeSrc = domParser.getNodeAttribute(iframeNode, "data-widget-src");
					logger.info("ORIGINAL IFRAME SRC : " + iframeSrc);
					// Iframes keep their widget address in data-widget-src; it is moved into src
					// so the exported page loads the widget.
					if (iframeSrc != null) {
						domParser.setNodeAttribute(iframeNode, "src", iframeSrc);
						domParser.removeNodeAttribute(iframeNode, "data-widget-src");
						logger.info("UPDATED IFRAME SRC : " + iframeSrc);
					}
				}
				htmlFileString = domParser.getDocumentAsBytes(domDoc);
			}
			FileUtil.write(outFile, htmlFileString.getBytes());
			String outputFolder = ZDocUtil.getBatchFolderPath(zDocId, bean.getId());
			File zipFile = new File(outputFolder + "/zip-" + bean.getId() + ".zip");
			ZipOutputStream zos = null;
			try {
				zos = new ZipOutputStream(new FileOutputStream(zipFile));
				FileUtil.zipDir(zos, new File(outFile), "output.html");

				// The document's media folder, when present, is added under /media next to
				// output.html.
				File mediaDir = new File(ZDocUtil.getFolderPathForMedia(zDocId));
				if (mediaDir.exists()) {
					FileUtil.zipDir(zos, mediaDir, "/media");
				}
			} catch (Exception e) {
				logger.log(Level.WARNING, "Exception in processHtml", e);
				throw e;
			} finally {
				if (zos != null) {
					zos.close();
				}
			}
			byte[] zipBytes = FileUtil.readFile(zipFile);
			// The zip and HTML files are deleted only when the ZDocBean allows temp-dir removal;
			// the bytes are already in memory.
			if (zBean.canRemoveTempDir()) {
				FileUtil.removeFile(zipFile);
				FileUtil.removeFile(outFile);
			}
			return zipBytes;
		}
		return null;
	}

	/**
	 * Handles three modes: fillmerge renders once with that command; bulk jobs with save options
	 * go to doBulkHtmlConversion; everything else renders plain HTML and sends a timing mail. A
	 * single render is then zipped by htmlConversionUtil.
	 */
	private static JSONObject doHtmlConversion(ZDocBean zBean, ConversionBean bean, String outputFolder) throws Exception {

		JSONObject response = new JSONObject();
		String tempFileName = CommonUtils.generateRandomString();
		byte[] responseZipBytes = null;

		JSONObject formHtmlResponse = new JSONObject();

		String fileName = "output-" + bean.getId() + ".html";
		String outFile = outputFolder + "/" + fileName;
		CommandResult result = null;

		if ("fillmerge".equals(bean.getConversionOptionsBean().getOutputFormat())) {
			String url = getUrl(zBean.getZDocId(), HTML_RENDER_JSP, bean);
			// The format is switched to html only on the in-memory bean, after the URL is built.
			bean.getConversionOptionsBean().setOutputFormat("html");
			result = renderUsingHeadlessChrome(zBean, bean, url, outFile, "fillmerge", null, null);

		} else if (bean.getConversionDataBean().getSaveOptions() != null) {
			bean.getConversionOptionsBean().setOutputFormat("bulkhtml");
			// Without do_retry the bulk result, or null, is returned as it is; with do_retry it
			// becomes formHtmlResponse and is checked below.
			if (!bean.getConversionDataBean().getSaveOptions().has("do_retry")) {
				return doBulkHtmlConversion(zBean, bean, outFile);
			}
			formHtmlResponse = doBulkHtmlConversion(zBean, bean, outFile);
		} else {
			String url = getUrl(zBean.getZDocId(), HTML_RENDER_JSP, bean);
			long start = System.currentTimeMillis();
			result = renderUsingHeadlessChrome(zBean, bean, url, outFile, "html", null, null);
			long end = System.currentTimeMillis();
			JobCollection.sendTimeTakenMailWithDebuggingLink(zBean, bean, 0, 0, start, end, new ArrayList<>(), new ArrayList<>());
		}
		// The zip is built only when there is no bulk response, which includes a null response
		// from doBulkHtmlConversion.
		if (formHtmlResponse == null || formHtmlResponse.length() == 0) {
			responseZipBytes = htmlConversionUtil(zBean, bean, outFile);
		}

		// Failure means no zip and no bulk response reporting SUCCESS; STATUS is added only when a
		// render result exists.
		if ((responseZipBytes == null) && (formHtmlResponse == null || formHtmlResponse.length() <= 0 || !"SUCCESS".equals(formHtmlResponse.optString("RESPONSE")))) {
			JobCollection.handleDebuggingFiles(zBean, bean, result, 0, 0, true, 0, 0);
			response.put("RESPONSE", "FAILED");
			if (result != null) {
				response.put("STATUS", result.getExitStatus());
			}
			logger.log(Level.INFO, "zdoc id : {0} batch id : {1} response for failure html generation : {2}", new Object[]{zBean.getZDocId(), bean.getId(), response.toString()});
		} else {
			response.put("BYTES", responseZipBytes);
			response.put("RESPONSE", "SUCCESS");
			response.put("FILE_NAME", fileName);
			logger.log(Level.INFO, "zdoc id : {0} batch id : {1} response for success html generation : {2}", new Object[]{zBean.getZDocId(), bean.getId(), tempFileName});
		}
		return response;
	}

	private static String getUrl(String zDocId, String renderingJSP, ConversionBean bean) {
		try {
			StringBuilder url = new StringBuilder();
			String serverPort = "8080";
			String serverDir = WriterConstants.DEPLOYMENT.SERVER_HOME;
			if (serverDir.indexOf("sas1") != -1) {
				serverPort = "8081";
			}

			url.append("http://localhost:");
			url.append(serverPort);
			url.append("/writer/jsp/" + renderingJSP);
			url.append("?id=" + zDocId + "&beanid=" + bean.getId());
			logger.info("PDF AND HTML CONVERTION URL :" + url);
			// The signature is appended after the URL is logged, so the logged URL does not
			// include it. Any failure, including signing, becomes an IllegalStateException.
			url.append("&iscsignature=" + ZWApiFactory.getInstance().getZWIamApi().sign());
			return url.toString();
		} catch (Exception e) {
			throw new IllegalStateException("Exception in constructing URL", e);
		}
	}

	/**
	 * Allows only documents whose content string is under 1,200,000 characters; missing content
	 * counts as empty and is allowed.
	 */
	private static boolean isAllowedForPDFConversion(ZDocBean zBean) {
		JSONObject fileContent = zBean.getDocument();
		String contentStr = fileContent.optString("content");
		return contentStr.length() < 1200000;
	}

	/**
	 * Renders the given URL with the headless browser into the output file.
	 *
	 * @param zBean          the document to be converted
	 * @param bean           the conversion bean
	 * @param inputUrl       the URL to render
	 * @param outputFilePath the output file location
	 * @param command        the render command
	 * @param pw             the page width
	 * @param ph             the page height
	 * @throws Exception
	 */
	public static CommandResult renderUsingHeadlessChrome(ZDocBean zBean, ConversionBean bean, String inputUrl, String outputFilePath, String command, String pw, String ph) throws Exception {
		// Oversized documents are rejected with exit status 104 without starting the browser;
		// callers treat this like any failed render.
		if (!isAllowedForPDFConversion(zBean)) {
			logger.info("Document length is more than allowed length for pdf generation");
			return new CommandResult(104, "Document length is more than allowed length");
		}

		// Lists running executor processes with CPU, memory and elapsed time, with a 1-second
		// timeout, before and after the render; the result is not read here.
		String[] stats = {"bash", "-c", "ps -o pid,user,%cpu,%mem,etime,args ax | grep 'zwheadless-command-executor.js' | " + "awk '{val=\"PID => \"$1\"\t User => \"$2\"\t CPU => \"$3\"%\t Memory => \"$4\"%\t Time elapsed => \"$5;print val;}'"};
		final int statsTimeOut = 1;
		logger.log(Level.INFO, "Stats before executing PDF Command");
		CommandExecutor.execute(stats, statsTimeOut);
		// Default page size is 8.5in by 11.0in when a caller passes null.
		if (pw == null) {
			pw = "8.5in";
		}
		if (ph == null) {
			ph = "11.0in";
		}
		String nodePath = WriterConstants.PDF_GENERATION.NODEJS_PATH;
		String puppeteer_fix = GeneralUtils.getProperty("puppeteer_issue_fix");
		// Each render gets its own cache folder under a random UUID, removed once the render and
		// post-processing finish.
		String cacheDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "headlesschromiumcache" + File.separator + UUID.randomUUID().toString();
		FileUtil.createFolder(cacheDir);
		ArrayList<String> cmd = new ArrayList<String>();
		cmd.add(nodePath);
		cmd.add(WriterConstants.DEPLOYMENT.SERVER_HOME + FS + "bin" + FS + "zwheadless-command-executor.js");
		cmd.add("command=" + command);
		cmd.add("url=" + inputUrl);
		cmd.add("filePath=" + outputFilePath);
		cmd.add("pageWidth=" + pw);
		cmd.add("pageHeight=" + ph);
		cmd.add("cacheDirectory=" + cacheDir);
		cmd.add("Puppeteer-Path=" + WriterConstants.PDF_GENERATION.PUPPETEER_PATH);
		cmd.add("Proxy-Chain=" + WriterConstants.PDF_GENERATION.PROXY_CHAIN);
		cmd.add("puppeteer_fix=" + puppeteer_fix);
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Pdf.process_command", 1L);
		cmd.addAll(WriterConstants.PROXY_CONFIG.getProxyCommandOptions());
		logger.log(Level.INFO, " ^^^^^^^^^^^^^^^^^^^^^^^^^^^^Puppeteer Conversion starts^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		// The browser script gets up to 900 seconds.
		CommandResult result = executeCmd(cmd.toArray(new String[cmd.size()]), 900);
		logger.log(Level.INFO, " ^^^^^^^^^^^^^^^^^^^^^^^^^^^^Puppeteer Conversion ends^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		// Post-processing runs even when the script failed; rotation acts only on files that
		// exist.
		performPdfPostProcess(zBean, bean, outputFilePath, command);
		logger.log(Level.INFO, "Stats after executing PDF Command");
		CommandExecutor.execute(stats, statsTimeOut);
		FileUtil.removeDir(cacheDir);
		// The execution log is analysed in the background for rich-text sizes.
		processPptrLogsInSeparateThread(result.getExecutionLog());
		return result;
	}

	/**
	 * Report variant: runs a different script with a 120-second limit and no size check, cache
	 * folder or fix flag; post-processing treats the output as a single pdf with no beans.
	 */
	public static CommandResult renderUsingHeadlessChrome(String url, String pdfFilePath) throws Exception {
		String[] stats = {"bash", "-c", "ps -o pid,user,%cpu,%mem,etime,args ax | grep 'zwheadless-command-executor.js' | " + "awk '{val=\"PID => \"$1\"\t User => \"$2\"\t CPU => \"$3\"%\t Memory => \"$4\"%\t Time elapsed => \"$5;print val;}'"};
		final int statsTimeOut = 1;
		logger.log(Level.INFO, "Stats before executing PDF Command");
		CommandExecutor.execute(stats, statsTimeOut);

		String nodePath = WriterConstants.PDF_GENERATION.NODEJS_PATH;
		String puppeteerPath = WriterConstants.PDF_GENERATION.PUPPETEER_PATH;
		String proxyChain = WriterConstants.PDF_GENERATION.PROXY_CHAIN;
		ArrayList<String> cmd = new ArrayList<String>();
		cmd.add(nodePath);
		cmd.add(WriterConstants.DEPLOYMENT.SERVER_HOME + FS + "bin" + FS + "zwheadless-report-generate.js");

		cmd.add("url=" + url);
		cmd.add("pdffilepath=" + pdfFilePath);
		cmd.add("Puppeteer-Path=" + puppeteerPath);
		cmd.add("Proxy-Chain=" + proxyChain);
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Pdf.process_command", 1L);
		cmd.addAll(WriterConstants.PROXY_CONFIG.getProxyCommandOptions());
		logger.log(Level.INFO, " ^^^^^^^^^^^^^^^^^^^^^^^^^^^^Puppeteer Conversion starts^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		CommandResult result = executeCmd(cmd.toArray(new String[cmd.size()]), 120);
		logger.log(Level.INFO, " ^^^^^^^^^^^^^^^^^^^^^^^^^^^^Puppeteer Conversion ends^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		performPdfPostProcess(null, null, pdfFilePath, "pdf");
		logger.log(Level.INFO, "Stats after executing PDF Command");
		CommandExecutor.execute(stats, statsTimeOut);
		return result;
	}

	/**
	 * pdf and pdfform rotate the one output file when its path contains ".pdf". bulkpdf with beans
	 * rotates each record file that exists. Other commands, including html and thumbnail, need no
	 * post-processing.
	 */
	private static void performPdfPostProcess(ZDocBean zBean, ConversionBean bean, String outputFilePath, String command) {

		if (command.equals("pdf") || command.equals("pdfform")) {
			if (outputFilePath.indexOf(".pdf") != -1) {
				rotatePDF(outputFilePath);
			}

		} else if (command.equals("bulkpdf") && zBean != null && bean != null) {
			String folderPath = ZDocUtil.getBatchFolderPath(zBean.getZDocId(), bean.getId());
			JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
			JSONArray mergeData = mailmergeInfo.getJSONArray("data");
			for (int i = 0; i < mergeData.length(); i++) {
				JSONObject record = mergeData.optJSONObject(i);
				String recordId = record.optString("zoho_record_id");
				String recordPath = folderPath + "/pdfs/record-" + recordId + ".pdf";
				if ((new File(recordPath)).exists()) {
					rotatePDF(recordPath);
				}
			}
		}
	}

	/**
	 * Reads the rotation info the script writes next to the PDF, e.g. /x/output-1.pdf pairs with
	 * /x/output-1_rotateInfo.json. Pages are rotated only when shouldRotate is true.
	 */
	private static void rotatePDF(String outputFilePath) {

		Boolean pdfFileExists = checkOutputFilePresence(outputFilePath);
		String jsonpath = outputFilePath.replace(".pdf", "_rotateInfo.json");
		Boolean jsonFileExists = checkOutputFilePresence(jsonpath);
		logger.log(Level.INFO, "pdfFileExists :  {0} jsonFileExists {1}", new Object[]{pdfFileExists, jsonFileExists});
		if (pdfFileExists && jsonFileExists) {
			byte[] jsonFileBytes = FileUtil.read(jsonpath);
			JSONObject pageNumberObject = new JSONObject(new String(jsonFileBytes));
			// A missing or non-Boolean shouldRotate is logged and leaves the flag false, so no
			// rotation happens.
			Boolean shouldRotate = false;

			try {
				shouldRotate = (Boolean) pageNumberObject.get("shouldRotate");
			} catch (Exception e) {
				logger.log(Level.WARNING, "Can't get the value shouldRotate: ", e);
			}

			if (shouldRotate.booleanValue()) {
				try {
					rotatePDF(outputFilePath, pageNumberObject.getJSONArray("pageNumbers"));
				} catch (Exception e) {
					logger.log(Level.WARNING, "Exception occured on PDF rotation: ", e);
				}
			}
			// The info file is deleted whether or not rotation happened, so a later pass on the
			// same PDF finds no instructions and does not rotate again.
			File jsonfile = new File(jsonpath);
			if (jsonfile.delete()) {
				logger.log(Level.INFO, "JSON file deleted");
			}
		}
	}

	/**
	 * Page numbers are 1-based. setRotation sets an absolute 90 degrees instead of adding to the
	 * current rotation, and the result overwrites the same file.
	 */
	private static void rotatePDF(String pdfFileName, JSONArray pageNumbers) throws Exception {

		byte[] pdfBytes = FileUtil.read(pdfFileName);
		PDDocument reader = PDFShapeTextBoxInsertion.loadPDF(pdfBytes);
		logger.log(Level.INFO, "Pages to rotate: {0}", pageNumbers);
		for (int i = 0; i < pageNumbers.length(); i++) {
			PDPage page = reader.getPage(pageNumbers.getInt(i) - 1);
			page.setRotation(90);
		}
		reader.save(pdfFileName);
		reader.close();
	}
	
	/**
	 * Runs a command with a timeout in seconds and logs its duration under a random id. Alerts are
	 * logged at 3, 5, 10 and 15 minutes, only the highest threshold reached.
	 */
	private static CommandResult executeCmd(String[] cmd, int timeout) {

		String id = CommonUtils.generateRandomString();
		logger.log(Level.INFO, "HeadlessBrowserOperation executeCmd id: {0}" , new Object[]{id});
		long start = System.currentTimeMillis();
		CommandResult result = CommandExecutor.executeCommand(cmd, timeout);
		long end = System.currentTimeMillis();
		long timetaken = (end - start) / 1000;
		if (timetaken >= 900L) {
			logger.log(Level.INFO, "ALERT COMMAND EXECUTOR TAKES MORE THEN 15 MINS FOR : {0}", new Object[]{id});
		} else if (timetaken >= 600L) {
			logger.log(Level.INFO, "ALERT COMMAND EXECUTOR TAKES MORE THEN 10 MINS FOR : {0}", new Object[]{id});
		} else if (timetaken >= 300L) {
			logger.log(Level.INFO, "ALERT COMMAND EXECUTOR TAKES MORE THEN 5 MINS FOR : {0}", new Object[]{id});
		} else if (timetaken >= 180L) {
			logger.log(Level.INFO, "ALERT COMMAND EXECUTOR TAKES MORE THEN 3 MINS FOR : {0}", new Object[]{id});
		}
		logger.log(Level.INFO, "Command execution time :{0} seconds for : {1}", new Object[]{timetaken, id});
		logger.log(Level.INFO, "PROCESS EXECUTOR >>>>> RESPONSE: {0}", new Object[]{result.getExitStatus()});

		return result;
	}

	private static boolean checkOutputFilePresence(String outputFilePath) {
		boolean filePresent = (new File(outputFilePath)).exists();
		logger.log(Level.INFO, " PROCESS EXECUTOR >>>>> OUTPUT FILE EXISTS? : {0}", new Object[]{Boolean.valueOf(filePresent)});
		return filePresent;
	}


	/**
	 * Treats the document as empty when every section-start marker in the content begins a main or
	 * sid 0 to 5 section holding exactly one more character. Content with no section-start marker
	 * at all, including empty content, also counts as empty.
	 */
	private static boolean isEmptyDocument(JSONObject documentContent) {

		boolean isEmpty = false;
		StringBuilder contentString = new StringBuilder();
		String content = documentContent.optString("content", "");
		contentString.append(content);
		JSONArray styleArr = documentContent.getJSONArray("styles");
		List style = RepairDocument.convertFormatArrayToList(styleArr);
		Integer[] headerFooterArray = {Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5)};
		ArrayList<Integer> headerFooterList = new ArrayList<Integer>();
		Collections.addAll(headerFooterList, headerFooterArray);
		int idx = 0;
		int nxtIdx = 0;
		for (idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), idx); idx >= 0 && idx < contentString.length(); idx = nxtIdx) {
			nxtIdx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), idx + 1);
			// The style list is indexed by character position in the content, so the marker's own
			// format is read at its index.
			JSONObject format = (JSONObject) style.get(idx);
			if (format == null) {
				return isEmpty;
			}
			String type = format.optString("type", "");
			if (!type.equals("section")) {
				return isEmpty;
			}
			if (!format.optString("sid", "").equals("main") && !headerFooterList.contains(Integer.valueOf(format.optInt("sid", -1)))) {
				return isEmpty;
			}
			// Sections must be exactly two characters apart, or two from the end for the last one;
			// e.g. markers at 0 and 2 in content of length 4 pass.
			if ((nxtIdx != -1 && nxtIdx - idx != 2) || (nxtIdx == -1 && contentString.length() - idx != 2)) {
				return isEmpty;
			}
		}
		isEmpty = true;
		return isEmpty;
	}
	
	/**
	 * JVM memory figures come from Runtime in whole MB (integer division by 1048576), plus the
	 * output of mpstat -u with a 5-second timeout.
	 */
	private static String getMachineStats() {
		String usage = "Memory usage:";
		Runtime runtime = Runtime.getRuntime();
		int mb = 1048576;
		long total = runtime.totalMemory();
		long free = runtime.freeMemory();
		long used = total - free;
		usage += "\nTotal Memory: " + total / mb + "MB";
		usage += "\nMemory Used: " + used / mb + "MB";
		usage += "\nMemory Free: " + free / mb + "MB";
		usage += "\nPercent Used: " + ((double) used / total) * 100 + "%";
		usage += "\nPercent Free: " + ((double) free / total) * 100 + "%";
		String[] cpuStats = {"bash", "-c", "mpstat -u"};

		CommandResult usageResult = executeCmd(cpuStats, 5);
		usage += "\nCPU usage:\n";
		usage += usageResult.getExecutionLog();
		return usage;
	}
	
	/**
	 * Returns 2 for any input; the bytes are not read.
	 */
	public static int getPdfLimitForMerge(byte[] pdfBytes) {
		return 2;
	}

	/**
	 * Copies the local font-metrics file for the document's version to storage. The storage folder
	 * for that resource is deleted first, so only the newly added version's file remains there.
	 * The local folder is deleted at the end whether or not the copy succeeded.
	 */
	public static void saveFontMetrics(ZDocBean zdocBean) {
		String localFolder = "";
		try {
			  JSONObject documentProperty = ZDocUtil.getDocumentProperty(zdocBean.getZDocId());
			  JSONObject docInfo = documentProperty.optJSONObject("docInfo");
			  if( docInfo!=null && docInfo.has("RID") ) {
			    String resourceId = docInfo.optString("RID");
			    String versionId = docInfo.optString("VERSION_ID");
				localFolder = getLocalFolderForFontMetrics(resourceId);
			    String localPath =  getLocalPathForFontMetrics(resourceId , versionId);
			    byte[] fontMetrics=FileUtil.read(localPath);
				logger.log(Level.INFO,  "zdocId : {0}  going to store font mertrics in dfs", new Object[]{zdocBean.getZDocId()});
			    if(fontMetrics != null) {
					String ownerZuid = docInfo.optString("OWNER_ZUID");
					String documentId = docInfo.optString("DOCUMENT_ID");

				    ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
					ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue())).getResourceDetail(resourceId);					

	
					logger.log(Level.INFO,  "record info for save font metrics : {0} rid : {1} owner : {2} resouce id : {3} resource type: {4} document id : {5}", new Object[]{rInfo.getSpaceId(), rInfo.getResourceId()  ,rInfo.getOwner(), resourceId, rInfo.getResourceType(), documentId});
	
					// The space id cache is refreshed from the resource details before the storage
					// calls.
					DocsTeamIdHandler.updateZFSSpaceIdCache(rInfo.getOwner(), documentId, rInfo.getSpaceId());
					String serviceName = WriterConstants.ZFS.SERVICETYPE_WRITER;

					// Resource type 10001 uses the alternate service type for the storage calls.
					if (rInfo.getResourceType().intValue() == 10001) {
						serviceName = WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE;
					}
				    ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	
					String fileName = getDfsPathForFontMetrics(resourceId, versionId);
					String folderName =getDfsFolderForFontMetrics(resourceId);
					boolean  isFolderDeleted = zwDFileApi.deleteDFolderWithoutRetention(ownerZuid , documentId ,serviceName ,folderName);
				    boolean resp = zwDFileApi.addDFile(ownerZuid , documentId , serviceName , fileName , fontMetrics);
				   logger.log(Level.INFO,  "ownerZuid : {0} zdocId : {1}  fontMetricsR file added in dfs : {2} issaved : {3} isFolderDeleted: {4} " ,  new Object[]{ownerZuid, zdocBean.getZDocId(), fileName, Boolean.valueOf(resp), Boolean.valueOf(isFolderDeleted)});
			    }

			  }
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in saveFontMetrics" , e);
		}finally {
			FileUtil.removeDir(localFolder);
		}
	  }

	  /**
	   * Loads the stored font metrics for the document's current version, returning null when
	   * docInfo has no RID, the file does not exist, or any step throws. The storage service name
	   * here comes from DocumentUtil.getServiceName.
	   */
	  public static JSONObject getFontMetrics(String zdocId, ClientInfoBean clientInfoBean) {
		try {
			clientInfoBean = ZDocUtil.getClientBeanUsingZDoc( zdocId );
			JSONObject documentInfo = clientInfoBean.getDocumentInfoAsJSON();
			JSONObject docInfo = documentInfo.optJSONObject("info");
			if( docInfo==null || !docInfo.has("RID") ) {
				return null;
			}

			String ownerZuid = docInfo.optString("OWNER_ZUID");
			String documentId = docInfo.optString("DOCUMENT_ID");
			String resourceId = docInfo.optString("RID");
			String versionId = docInfo.optString("VERSION_ID");

				ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
				ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue())).getResourceDetail(resourceId);					


			logger.log(Level.INFO,  "record info for save font metrics : {0} rid : {1} owner : {2} resouce id : {3} resource type: {4} document id : {5}", new Object[]{rInfo.getSpaceId(), rInfo.getResourceId()  ,rInfo.getOwner(), resourceId, rInfo.getResourceType(), documentId});

			DocsTeamIdHandler.updateZFSSpaceIdCache(rInfo.getOwner(), documentId, rInfo.getSpaceId());

			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
			String serviceName=DocumentUtil.getServiceName(ownerZuid , documentId ,new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
			String fileName = getDfsPathForFontMetrics(resourceId, versionId);
			if(!zwDFileApi.isDFileExist(ownerZuid , documentId,serviceName,fileName)) {
					logger.log(Level.INFO,  "ownerZuid : {0} zdocId : {1}  fontMetrics file not found in dfs : {2} versionId : {3}", new Object[]{ownerZuid, zdocId, fileName, versionId});
					return null;
			}
			logger.log(Level.INFO,  "ownerZuid : {0} zdocId : {1} getting fontMetrics file from dfs : {2} versionId : {3}", new Object[]{ownerZuid, zdocId, fileName, versionId});
			byte[] contentBytes = zwDFileApi.getDFile(ownerZuid ,documentId , serviceName , fileName);
			JSONObject fontMetrics = new JSONObject(new String(contentBytes, "UTF-8"));
			return fontMetrics;
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getFontMetrics" , e);
		}
		return null;
	  }

	  /**
	   * Storage path for one version, e.g. rid R1 and version 3 give R1/fontmetrics/3.json with a
	   * slash separator; getDfsFolderForFontMetrics gives the containing folder with a trailing
	   * separator.
	   */
	  public static String getDfsPathForFontMetrics(String rid, String versionId) {
		return rid + File.separator + "fontmetrics" + File.separator + versionId + ".json";
	  }

	  /**
	   * Local counterpart under the deployment path; saveFontMetrics reads this file and then
	   * deletes its per-resource folder.
	   */
	  public static String getLocalPathForFontMetrics(String rid, String versionId) {
		return WriterConstants.DEPLOYMENT.WRITER_PATH + File.separator + "fontmetrics" + File.separator + rid + File.separator + versionId + ".json";
	  }

	  public static String getLocalFolderForFontMetrics(String rid) {
		return WriterConstants.DEPLOYMENT.WRITER_PATH + File.separator + "fontmetrics" + File.separator + rid;
	  }

	  public static String getDfsFolderForFontMetrics(String resourceId) {
		return resourceId + File.separator + "fontmetrics" + File.separator;
	  }


	  /**
	   * Returns null when docInfo is absent or the property read throws; otherwise it returns
	   * whatever optString gives for VERSION_ID.
	   */
	  public static String getDocumentVersionId( String zdocId ) {
		    
		try {
			String versionId = null;
			JSONObject documentProperty = ZDocUtil.getDocumentProperty(zdocId);
			JSONObject docInfo = documentProperty.optJSONObject("docInfo");
			if( docInfo!=null ) {
				versionId = docInfo.optString("VERSION_ID");
			}
			return versionId;


		}catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getDocumentVersionId" , e);
		}
		return null;
		
	  }
}
