/*
 * Turns a saved document (zdoc) into PDF or HTML. It launches a Node.js headless-browser script
 * that loads a localhost render page for the document and writes the output file, then reworks
 * that file with PDFBox. The public generate overloads store incoming bytes as a zdoc when needed
 * and funnel into convert, which writes the conversion bean to disk, creates the batch folder and
 * picks doPDFConversion or doHtmlConversion by output format. For mail-merge batches, per-record
 * output files under the batch folder become an ordered record-id-to-path map, failed records may
 * be rendered once more, and results are either uploaded one by one or merged into combined PDFs.
 * Other members handle page rotation, failure mails with a masked log, rich-text-length reporting
 * and font-metrics storage.
 */
package com.zoho.writer.lib.conversion.zexport;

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
import com.zoho.writer.lib.util.NetworkUtil;
import com.zoho.writer.lib.util.ZDocUtil;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;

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
	private static final String PDF_RENDER_JSP = "generatepdf.jsp";
	private static final String HTML_RENDER_JSP = "generatehtml.jsp";
	/**
	 * Matches any single TABLE, ROW or CELL marker character from DocumentConstants.UNICODE;
	 * sendMailNotification uses it to count those markers in the document content for the failure
	 * report.
	 */
	private static final Pattern PDF_FAILURE_PATTERN =  Pattern.compile(Character.toString(DocumentConstants.UNICODE.TABLE.getCode())+"|"+Character.toString(DocumentConstants.UNICODE.ROW.getCode())+"|"+Character.toString(DocumentConstants.UNICODE.CELL.getCode()));
	
	/**
	 * Converts an already stored zdoc with the caller's bean; convert removes the temp folder
	 * afterwards only if this ZDocBean allows it.
	 */
	public static JSONObject generate(ZDocBean zBean, ConversionBean bean) {
		return convert(zBean, bean);
	}
	
	/**
	 * Only the "fillmerge" command does any work: the bytes are stored as a new local zdoc and the
	 * output format is forced to "fillmerge", so convert routes to doHtmlConversion. Any other
	 * command returns an empty JSONObject without storing anything.
	 */
	public static JSONObject generate(byte[] zdoc, ConversionBean bean, String command) throws Exception {
		JSONObject response = new JSONObject();
		if ("fillmerge".equals(command)) {
			String zDocId = ZDocUtil.saveZDocInLocalPath(null, zdoc, false);
			logger.info(" UNIQUE ID FOR ZDOC:" + zDocId);
			bean.getConversionOptionsBean().setOutputFormat("fillmerge");
			response = convert(new ZDocBean(zDocId), bean);
		}
		return response;
	}

	/**
	 * Stores the bytes as a local zdoc, passing false as the last flag only when the requested
	 * format is "html" and true otherwise, then converts it.
	 */
	public static JSONObject generate(byte[] zdoc, ConversionBean bean) throws Exception {
		String zDocId = ZDocUtil.saveZDocInLocalPath(null, zdoc, ! "html".equals(bean.getConversionOptionsBean().getOutputFormat()));
		logger.log(Level.INFO, "UNIQUE ID FOR ZDOC: {0}", new Object[]{zDocId});
		return convert(new ZDocBean(zDocId), bean);
	}

	/**
	 * Shared path for every generate overload. Exceptions are caught and turned into RESPONSE
	 * FAILED, so callers never see them. The finally block deletes the zdoc folder when
	 * canRemoveTempDir allows, on success and on failure, so nothing under that folder may be read
	 * after this returns.
	 */
	private static JSONObject convert(ZDocBean zBean, ConversionBean bean) {
		JSONObject response = new JSONObject();
		try {
			String zDocId = zBean.getZDocId();
			// A missing bean id is replaced by a random string, because the id names the bean
			// file, the batch folder and the output files, and getUrl passes it to the render
			// page.
			if (bean.getId() == null) {
				logger.info("BEAN ID NOT PRESENT. SETTING SYSTEM TIME");
				bean.setId(CommonUtils.generateRandomString());
			}
			JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
			JSONObject docInfo = documentProperty.optJSONObject("docInfo");
			logger.log(Level.INFO, "docInfo {0} ", new Object[]{docInfo});
			String resourceId =  docInfo.optString("RID");
			docInfo.optString("OWNER_ZUID");
			String resourceType =  documentProperty.optString("resourceType");
			String isPDFForm = null;
			// Looks up the resource's extra properties to see whether it came from a PDF form. A
			// lookup failure is only logged and leaves isPDFForm null, so the form path is not
			// taken.
			if(resourceType != null) {
				try {
	                ZWDocumentManagementApi zfsapi = ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
	                ZWResourceInfo rInfo = zfsapi.getResourceDetail(resourceId);
	                JSONObject resourceAddInfo = rInfo.getExtraPropertiesJson();
					isPDFForm = resourceAddInfo.optString("IS_PDF_FORM");
	                
                } catch (Exception e) {
    				logger.log(Level.WARNING, "Exception in fetching resource additional info for RID: "+resourceId, e);
                }
			}
			
			// Only the exact string "true" turns this on. When it does, both field JSON and
			// shape/textbox JSON are requested, so doPDFConversion loads the user's original PDF
			// and draws the rendered extras onto it.
			boolean isOriginalPDFNeeded = (isPDFForm != null && isPDFForm.equals("true"));
			if(isOriginalPDFNeeded) {
				bean.getConversionDataBean().setFieldJSONRequired(true);
				bean.getConversionDataBean().setShapeAndTextboxJSONRequired(true);
			}
			
			// The bean is serialized to the per-bean path before rendering, under the same zdoc id
			// and bean id that getUrl puts in the render URL. doPDFConversion rewrites this file
			// if it later clears the overlay flags, so writing must come before rendering.
			FileUtil.write(ZDocUtil.getBeanPath(zDocId, bean.getId()), bean.toString().getBytes());
			logger.info("BEAN DATA WRITTEN IN LOCAL FOLDER");
			
			String outputFolder = ZDocUtil.getBatchFolderPath(zDocId, bean.getId());
			FileUtil.createFolder(outputFolder);

			// Both "pdf" and "pdfform" go to the PDF path; every other format, including
			// fillmerge, bulkhtml and zip, goes to the HTML path.
			if (!"pdf".equals(bean.getConversionOptionsBean().getOutputFormat()) && !"pdfform".equals(bean.getConversionOptionsBean().getOutputFormat())) {
				response = doHtmlConversion(zBean, bean, outputFolder);
			} else {
				response = doPDFConversion(zBean, bean, outputFolder);
			}
			
			// Font metrics are uploaded after any conversion that returns without throwing,
			// whatever its RESPONSE value; an exception above skips this step.
			saveFontMetrics(zBean);
		} catch (Exception e) {
			response.put("RESPONSE", "FAILED");
			logger.log(Level.WARNING, "Exception in pdf/html generation for " + bean.getConversionOptionsBean().getOutputFormat(), e);
		} finally {
			if (zBean.canRemoveTempDir()) {
				FileUtil.removeDir(ZDocUtil.getZDocFolderPath(zBean.getZDocId()));
			}
		}
		return response;
	}
	
	/**
	 * Uploads the bytes only if no file exists at that path in the space. An existing file counts
	 * as success and is left untouched, so a repeated batch does not overwrite earlier uploads.
	 */
	private static boolean saveFile(DocumentManagement documentManagement,String spaceId,String filePath,byte[] bytes) throws Exception{
		if(! ZWApiFactory.getInstance().getZWFileApi(documentManagement).isDFileExist(spaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath)){						
			return ZWApiFactory.getInstance().getZWFileApi(documentManagement).addDFile(spaceId, "-1", WriterConstants.ZFS.SERVICETYPE_WRITER, filePath, bytes,true);
		}
		return true;
	}
	
	/**
	 * Appends the PDFs from the streams, in list order, onto outputFileName and saves the result
	 * there. inputOptions is keyed by 1-based stream position, and an entry with page_ranges keeps
	 * only those pages. Example: {"2":{"page_ranges":"1-2"}} with three streams copies every page
	 * of streams 1 and 3 but only pages 1 and 2 of stream 2. The streams are read fully but not
	 * closed here; callers close them.
	 */
	public static void doMerge(List<InputStream> list ,String outputFileName, JSONObject inputOptions) throws IOException{
		PDFMergerUtility PDFmerger = new  PDFMergerUtility();
		logger.log(Level.INFO,"MACHINE STATS : BEFORE DO MERGE::::{0}", new Object[]{getMachineStats()});
		HashMap<Integer,String> pageRangeDetailsMap = new HashMap<>();
		if(inputOptions != null && inputOptions.length() > 0){
		    int len = list.size(); 
		    JSONObject optionsObj;
		    for(int n= 1; n <= len; n++){
		         optionsObj = inputOptions.optJSONObject(String.valueOf(n));      
		         if(optionsObj != null && optionsObj.has("page_ranges")){
		            pageRangeDetailsMap.put(n, optionsObj.optString("page_ranges"));
		         }
		    }
		}
		int index = 1;
		PDDocument finalPDF = new PDDocument();
		// An existing file at the output path is loaded and appended to, so callers that reuse one
		// path must delete it between merges, as processSingleOutputBulkAttachment does. If that
		// file cannot be read, the new empty document is kept.
		if(new File(outputFileName).exists()) {
			try{
				finalPDF =   Loader.loadPDF(FileUtil.readFile(new File(outputFileName)));
			}catch(Exception e) {
				logger.log(Level.WARNING,"empty/no content outputFile::::{0}", e);
			}
		}
		for(InputStream in : list){
			PDDocument reader = Loader.loadPDF(IOUtils.toByteArray(in));
			if(pageRangeDetailsMap.containsKey(index)){
				String pageRanges = pageRangeDetailsMap.get(index);
				List<Integer> pagesList = getPagesList(pageRanges);
				if(pagesList != null) {
				    PDDocument selectedPagePdf = new PDDocument();
				    for (Integer k : pagesList) {
						// Page numbers are 1-based. Numbers below 1 or beyond the page count are
						// skipped, so the range "4-9" on a five-page file yields pages 4 and 5.
						if(k >= 1 && k-1 < reader.getNumberOfPages()) {
						    logger.log(Level.INFO,"k {0} pagesList {1}",new Object[]{k,pagesList});
						    selectedPagePdf.addPage(reader.getPage(k-1));
						}
				    }
				    // The selected pages are appended before reader is closed at the end of the
				    // loop body, because the copied pages still depend on the document they came
				    // from.
				    PDFmerger.appendDocument(finalPDF,selectedPagePdf);
				    selectedPagePdf.close();
				}
			}else{
				PDFmerger.appendDocument(finalPDF,reader);
			}
			reader.close();
			index++;
		}
	    finalPDF.save(outputFileName);
	    finalPDF.close();
		logger.log(Level.INFO,"MACHINE STATS : AFTER DO MERGE::::{0}", new Object[]{getMachineStats()});
	}
	
	/**
	 * Parses a comma list of numbers and inclusive ranges into page numbers without duplicates, in
	 * first-seen order. Example: "1-3,5,2" gives [1,2,3,5], and a reversed range such as "5-3"
	 * adds nothing. Parsing stops at the first bad token, such as "a" or "1-", and the pages
	 * gathered so far are returned. Null or empty input gives an empty list.
	 */
	private static List<Integer> getPagesList(String pageRange){
	    List<Integer> pagesList = new ArrayList<>();
	    try{
	    	if(pageRange == null || pageRange.isEmpty()) {
	    		return pagesList;
	    	}
		    String[] pageArrayList = pageRange.trim().split(",");
		    String[] pageNumberArray;
		    int pageNumber;
		    for (String pageNumberStr : pageArrayList) {
		    	  if(pageNumberStr.indexOf("-") != -1){
		    		  // Range tokens are trimmed before splitting, but single-number tokens are
		    		  // parsed as they are. In "1, 2" the token " 2" throws, and the result is
		    		  // [1].
		    		  pageNumberArray = pageNumberStr.trim().split("-");
		              int start = Integer.parseInt(pageNumberArray[0]);
		              int end = Integer.parseInt(pageNumberArray[1]);
		    		  for(int i = start; i <= end; i++){
		    			  if(! pagesList.contains(i)){
		    				  pagesList.add(i);
		    			  }
		    		  }
		    	  }else{
		    		  pageNumber = Integer.parseInt(pageNumberStr);
		    		  if(! pagesList.contains(pageNumber)){
		    			  pagesList.add(pageNumber);
		    		  }
		    	  }
		    }    
	    }catch(Exception exp){
	    	 logger.log(Level.WARNING, "EXCEPTION WHILE PARSING PAGE RANGES LIST", exp);	
	    }
	    return pagesList;
	}
	
	/**
	 * Renders the zdoc to PDF and post-processes it. Three inputs choose the path: whether the
	 * document is empty (a blank PDF is built locally instead of running the browser), whether
	 * save options are present (a mail-merge batch handled per record and returned early), and
	 * whether the overlay is required (extras drawn onto the user's original PDF instead of using
	 * the browser's own output). The single-file result holds BYTES with RESPONSE SUCCESS, or
	 * RESPONSE FAILED with STATUS. Exceptions are caught and reported as FAILED.
	 */
	private static JSONObject doPDFConversion(ZDocBean zBean, ConversionBean bean, String outputFolder) throws Exception {
		JSONObject response = new JSONObject();
		boolean removePDFFile = true;
		JSONObject documentContent = zBean.getDocument();
		JSONArray styles = CommonUtils.getKeyValueAsArray(documentContent, "styles");
		JSONObject style = styles.optJSONObject(0);
		// Page size comes from the first style entry and defaults to 8.5in by 11.0in.
		String pw = style.optString("pw", "8.5in"); 
		String ph = style.optString("ph", "11.0in");
		
		// A width without "in" is taken as millimetres: "210mm" becomes convertToInches(210.0).
		// The height is converted in the same step, so it is only converted when the width lacks
		// "in".
		if (pw.indexOf("in") == -1) {
			pw = CommonUtils.convertToInches(Double.parseDouble(pw.split("mm")[0]));
			ph = CommonUtils.convertToInches(Double.parseDouble(ph.split("mm")[0]));
		}
		logger.log(Level.INFO, "entered");
		String url;
		JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
		JSONObject docInfo = documentProperty.optJSONObject("docInfo");
		logger.log(Level.INFO, "docInfo {0} ", new Object[]{docInfo});
		String resourceId =  docInfo.optString("RID");
		String userZuid = docInfo.optString("OWNER_ZUID");
		// The single-file PDF is written in the batch folder as output-<beanId>.pdf. Later steps
		// read it, rewrite it, and finally delete it at this path.
		String outFile = outputFolder + "/output-" + bean.getId() + ".pdf";
		DocumentDetailsBean userbean = new DocumentDetailsBean(userZuid, docInfo.optString("CREATOR_ZUID"), docInfo.optString("DOCUMENT_ID"), resourceId, 1,  new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
		ZWApiFactory.getInstance().getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));

		Boolean isShapeAndTextboxJSONRequired = bean.getConversionDataBean().isShapeAndTextboxJSONRequired();
		byte[] originalpdf = null;
		PDDocument originalDocument = null;
		try {
			long startpdfConversion = System.currentTimeMillis();
			// Overlay mode fetches the user's original PDF, which later becomes the base that text
			// boxes, images and shapes are drawn onto.
			if(isShapeAndTextboxJSONRequired){
				ActivityReportsUtil.track(userbean, "PDF Manipulation", "By PDFBox");
				originalpdf = PDFShapeTextBoxInsertion.getOriginalPdf(userbean);
				boolean isEncryptedPdf = false;
				try {
					if(originalpdf != null) {
						logger.log(Level.INFO, "originalpdf size {0} ", new Object[]{originalpdf.length / 1024f / 1024f});
						originalDocument = PDFShapeTextBoxInsertion.loadOriginalPDF(originalpdf);
						int totalPageNo = originalDocument.getNumberOfPages();
						isEncryptedPdf = originalDocument.isEncrypted();
						// Page counts go to activity tracking in three buckets: 24 pages is "Pages
						// < 25", 25 to 75 inclusive is "Pages 25 - 75", and 76 or more is "Pages >
						// 75".
						if(totalPageNo < 25) {
							ActivityReportsUtil.track(userbean, "PDF Manipulation", "Pages < 25");
						} else if(totalPageNo >= 25  && totalPageNo <= 75){
							ActivityReportsUtil.track(userbean, "PDF Manipulation", "Pages 25 - 75");
						} else{
							ActivityReportsUtil.track(userbean, "PDF Manipulation", "Pages > 75");
						}
					}
				}catch(Exception e) {
					logger.log(Level.WARNING, "Exception when reading encrypted pdf {0} ", e);
					if(originalDocument != null) {
						isEncryptedPdf = true;
					}
					originalDocument = null;
				}
				if(isEncryptedPdf) {
					ActivityReportsUtil.track(userbean, "PDF Manipulation", "Password Protected");
				}
				// For encrypted or unloadable originals the overlay is abandoned: both flags are
				// cleared and the bean file is rewritten before rendering starts, keeping the
				// stored bean in step with the cleared flags.
				if (isEncryptedPdf || originalDocument == null) {
					isShapeAndTextboxJSONRequired = false; 
					bean.getConversionDataBean().setShapeAndTextboxJSONRequired(isShapeAndTextboxJSONRequired);
					bean.getConversionDataBean().setFieldJSONRequired(isShapeAndTextboxJSONRequired);
					FileUtil.write(ZDocUtil.getBeanPath(zBean.getZDocId(), bean.getId()), bean.toString().getBytes());
					logger.info("BEAN DATA WRITTEN IN LOCAL FOLDER");
				} else {
					if(isShapeAndTextboxJSONRequired) {
						// From here on, the content returned by createImageJSON replaces the
						// original content, including for the empty-document check below.
						documentContent = PDFShapeTextBoxInsertion.createImageJSON(documentContent, outputFolder + "/" );
					}
				}
				logger.log(Level.INFO, "ConversionDataBean() {0} ", new Object[]{bean.getConversionDataBean()});
			}
			CommandResult result;
			long start = -1L, end = -1L;
			// A document made only of empty sections skips the browser, and EmptyPDF builds the
			// file with iText. Exit status 0 is used on success and 151 when building throws;
			// later steps only check whether outFile exists.
			if (isEmptyDocument(documentContent)) {
				logger.log(Level.INFO, "Empty document: Creating pdf using iText");
				try {
					EmptyPDF emptyPDF = new EmptyPDF(pw, ph, outFile);
					emptyPDF.create();
					// For a standard page size EmptyPDF supplies its own file. outFile is switched
					// to that path, and removePDFFile is set to false so that file is not deleted
					// after reading.
					if (emptyPDF.isStandardPageSize()) {
						removePDFFile = false;
						outFile = emptyPDF.getFilePath();
					} 
					result = new CommandResult(0,"Successfully created emptyPDF using iText");
				} catch (Exception e) {
					logger.log(Level.WARNING, "Exception in creating pdf using iText: ", e);
					result = new CommandResult(151,"Exception in creating pdf using iText" + e);
				}
			} else {
				url = getUrl(zBean.getZDocId(), PDF_RENDER_JSP, bean);
				String outputFormat = bean.getConversionOptionsBean().getOutputFormat();
				JSONObject saveOptions = bean.getConversionDataBean().getSaveOptions();
				start = System.currentTimeMillis();
				// Save options mark a mail-merge batch. The format becomes "bulkpdf", so
				// performPdfPostProcess rotates each record file, and the batch is marked in-pptr
				// with its start time before rendering.
				if (saveOptions != null) {
					outputFormat = "bulkpdf" ;
					bean.getConversionOptionsBean().setOutputFormat(outputFormat);
					JobCollection job = new JobCollection();
					job.changeRecordStatus(Long.valueOf((zBean.getZDocId())), Long.valueOf(bean.getId()), "in-pptr");
					JobCollection.updateBatchInfo(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), new JSONObject().put("pptr_start_time", start));
				}
				result = renderUsingHeadlessChrome(zBean, bean, url, outFile, outputFormat, pw, ph);
				end = System.currentTimeMillis();
				JSONObject signerFieldsRects;
				// Signer and fillable field rectangles are read from JSON files in the batch
				// folder after rendering. A missing or unparsable file leaves the bean unchanged,
				// because only a non-empty object is stored.
				if(bean.getConversionDataBean().isSignerFieldJSONRequired()) {
					String signerInfoJSONPath = outputFolder + "/signerInfo.json";
					signerFieldsRects = new JSONObject();
	                try {
	                    if(checkOutputFilePresence(signerInfoJSONPath)){
	                        signerFieldsRects = new JSONObject(FileUtil.readFile(signerInfoJSONPath));
	                    }
					} catch (Exception e) {
					    logger.log(Level.WARNING, "Exception in reading signer fields JSON", e.toString());
					} finally {
						if (signerFieldsRects.length() > 0) {
					        bean.getConversionDataBean().setSignerFieldJSON(signerFieldsRects);
						}
					}
                }
                JSONObject fillableFieldsRects;
				if(bean.getConversionDataBean().isFieldJSONRequired()) {
					String fieldInfoJSONPath = outputFolder + "/fillableInfo.json";
					fillableFieldsRects = new JSONObject();
	                try {
	                    if(checkOutputFilePresence(fieldInfoJSONPath)){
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
				logger.log(Level.INFO, "zdoc id : {0} consolidate time :{1} batch id : {2} status code : {3}", new Object[]{zBean.getZDocId(), (end - start), bean.getId(), result.getExitStatus()});	
				logger.log(Level.INFO, " saveOptions {0}", new Object[]{saveOptions});
				ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				LinkedHashMap<String,String> recordStatusMap ;
				if (saveOptions != null) {
					boolean isFailed = false ;
					JobCollection.updateBatchInfo(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), new JSONObject().put("pptr_end_time", end));
					JSONObject data = new JSONObject();
					data.put("pptr_response_code", result.getExitStatus());	
					JobCollection.updateBatchInfo(Long.parseLong(zBean.getZDocId()), Long.parseLong(bean.getId()), data);
					boolean merge =  saveOptions.optBoolean("merge", false);
                    logger.log(Level.INFO, "merge {0} saveOptions {1}", new Object[]{merge, saveOptions});
					logger.log(Level.INFO, "batch id : {0} batch merge processing start time : {1} ", new Object[]{bean.getId(), System.currentTimeMillis()});
					JSONArray mergeData;
					JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
					if( mailmergeInfo != null) {
						// priorityjob_retry must be present and numeric. It is passed on to
						// debugging-file handling and, when above zero, makes
						// processSingleOutputBulkAttachment return every record separately instead
						// of merging.
						int priorityJobRetryCount = Integer.valueOf(mailmergeInfo.get("priorityjob_retry").toString());
						// Second pass of the self-retry below. The nested call only counts the
						// records still failing, records debugging files with retry flag 1, and
						// returns {result, failedcount} to its caller without saving or uploading
						// anything.
						if(mailmergeInfo.has("failedrecordprocessed")&& mailmergeInfo.getBoolean("failedrecordprocessed")){   
						        recordStatusMap = getPdfStatusMap(zBean,bean);
						        JSONArray mergeDataFailedInSelfRetry = new JSONArray();
						        for(Map.Entry<String,String> entry:recordStatusMap.entrySet()) {
					    			if(recordStatusMap.get(entry.getKey()).toString().equalsIgnoreCase("failure")) {
						    			Long recordId = Long.valueOf(entry.getKey());
										ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId);
										mergeDataFailedInSelfRetry.put(recordInfo.getRecord());
						    		}
						    	}
						    	logger.log(Level.INFO, "zdoc id : {0} failed records in self retry: {1} batch id : {2} ", new Object[]{zBean.getZDocId(), mergeDataFailedInSelfRetry, bean.getId()});
						    	if(mergeDataFailedInSelfRetry.length() > 0) {
						    		isFailed = true;
						    	}
						    	 JobCollection.handleDebuggingFiles(zBean,bean,result,priorityJobRetryCount,1,isFailed,start,end);
						    	 JSONObject retryResult = new JSONObject();
							     retryResult.put("result",result);
							     retryResult.put("failedcount",mergeDataFailedInSelfRetry.length());
							     return retryResult;
						}else {
							    // First pass: a record has failed when its per-record output file
							    // is missing from the batch folder.
							    mergeData = mailmergeInfo.getJSONArray("data");
						        recordStatusMap = getPdfStatusMap(zBean,bean);
						        JSONArray mergeDataFailedTemp = new JSONArray();
						        for(Map.Entry<String,String> entry:recordStatusMap.entrySet()) {
					    			if(recordStatusMap.get(entry.getKey()).toString().equalsIgnoreCase("failure")) {
						    			Long recordId = Long.valueOf(entry.getKey());
										ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId);
										mergeDataFailedTemp.put(recordInfo.getRecord());
						    		}
						    	}
						    	logger.log(Level.INFO, "zdoc id : {0} failed records : {1} batch id : {2}", new Object[]{zBean.getZDocId(), mergeDataFailedTemp, bean.getId()});	
						    	if(mergeDataFailedTemp.length() > 0) {
						    		isFailed = true;
						    	}
						    	JobCollection.handleDebuggingFiles(zBean,bean,result,priorityJobRetryCount,0,isFailed,start,end);						 
							    // A self-retry runs only if some record failed, the exit status is
							    // neither 124 nor 137, and JobCollection.isRetryPossible accepts
							    // it. The retry keeps the bean id, and so the same batch folder,
							    // but uses a copied data bean whose data lists only the failed
							    // records and whose failedrecordprocessed is true, so the nested
							    // call returns at the branch above after rendering.
							    if(isFailed && result.getExitStatus() != 124 && result.getExitStatus() !=137) {																								
							    	 if(JobCollection.isRetryPossible(result.getExitStatus())){ 					    	 	
							    		 ConversionDataBean conversionDataBean = bean.getConversionDataBean().getduplicateDataBean();								    						
								    	 ConversionBean dummyBean = new ConversionBean(conversionDataBean,bean.getConversionOptionsBean());
								    	 dummyBean.setId(bean.getId());
								    	 JSONObject mailmergeInfo1 = dummyBean.getConversionDataBean().getMailMergeInfo();
								    	 mailmergeInfo1.put("data", mergeDataFailedTemp);
								    	 mailmergeInfo1.put("failedrecordprocessed", true);
								    	 logger.log(Level.INFO, "record going for self retry :  {0} batch id : {1}",new Object[]{dummyBean,bean.getId()});
								    	 JSONObject retryResult = doPDFConversion(zBean, dummyBean, outputFolder);
								    	 result = (CommandResult) retryResult.get("result");
								    	 // The status map is rebuilt from the original bean's full
								    	 // record list, so records that succeeded in the retry now
								    	 // point to their files. The retry's exit status replaces
								    	 // the first one in the response.
								    	 recordStatusMap = getPdfStatusMap(zBean,bean);
								    	 // These log lines only apply when every record failed the
								    	 // first time; they compare the retry's failedcount with
								    	 // the first-pass failure count.
								    	 if(mergeData.length() == mergeDataFailedTemp.length() ){ 
								    		 if(mergeDataFailedTemp.length() == retryResult.getInt("failedcount")) {
								    			 logger.log(Level.INFO, "All records are failed in both try jobid : {0} batch id : {1}", new Object[]{dummyBean, bean.getId()});
								    		 }else {
								    			 logger.log(Level.INFO,"Some records got success in self retry :  {0} batch id : {1}",new Object[]{dummyBean,bean.getId()});
								    		 }
								    	 }
											 				    	 
							    	 }	
							    }
							    response.put("statuscode",result.getExitStatus());
							    // Per-record post-processing runs in this order: overlay onto the
							    // original PDF, then fillable fields, then signer fields. Each
							    // step may replace map entries with new paths, so each later step
							    // works on the file the previous one produced. Label documents
							    // skip the signer step.
							    if(isShapeAndTextboxJSONRequired){
									recordStatusMap = handlePDFTemplate(zBean, bean, recordStatusMap, mergeData, outputFolder, userbean);
								}
      							if(bean.getConversionDataBean().isFieldJSONRequired()) {
									recordStatusMap = generatePDFForm(zBean, bean, recordStatusMap, mergeData, outputFolder);							
			    				}
			    				if(bean.getConversionDataBean().isSignerFieldJSONRequired() && !(bean.getConversionDataBean().isLabelDocument())) {
									recordStatusMap = generatePDFFormForSign(bean, recordStatusMap, mergeData, outputFolder);							
			    				}
					            
					            // Without merge each record is uploaded separately; with merge,
					            // runs of successful records are combined into PDFs returned as
					            // bytes. Both branches return here, so a batch with mail-merge
					            // info never reaches the single-file code below.
					            if(!merge){
									response = processIndividualOutputBulkAttachment(zBean, bean, saveOptions, mergeData, recordStatusMap, response);
					                return response; 
					            }else {
						            logger.log(Level.INFO, "zdoc id : {0} batchId : {1} map with recordId : localpath/failure {2}", new Object[]{zBean.getZDocId(),bean.getId(), recordStatusMap});
							        response = processSingleOutputBulkAttachment(zBean, bean, recordStatusMap, response , priorityJobRetryCount, outFile);
							        return response;
					            }  
						 }
					 }
			    } 
			}
			// Single-file path: success is decided only by whether the output file exists, not by
			// the exit status.
			if (new File(outFile).exists()) { 
				JobCollection.handleDebuggingFiles(zBean,bean,result,0,0,false,start,end);
				String fillableInfoPath = outputFolder+"/fillableInfo.json";
				// Without the overlay, the browser's PDF becomes the working document. With the
				// overlay, originalDocument is still the user's original.
				if(!isShapeAndTextboxJSONRequired){
					originalDocument = Loader.loadPDF(FileUtil.readFile(new File(outFile)));  
				}
				// Overlay for a single document: text boxes, images and shapes described by the
				// JSON files from rendering are drawn onto the original. Fillable-field handling
				// is then turned off for the bean.
				if(isShapeAndTextboxJSONRequired && bean.getConversionDataBean().getSaveOptions() == null){
					logger.log(Level.INFO, "originalpdf {0} ", new Object[]{originalpdf});
					String textboxInfoPath = outputFolder+"/textboxInfo.json";
					String imageInfoPath = outputFolder+"/floating_obj_info.json";
					String shapeInfoPath = outputFolder+"/shapeInfo.json";
					originalDocument = PDFShapeTextBoxInsertion.insertTextBoxImageSVG(originalDocument, bean.getConversionOptionsBean().getOutputFormat(), textboxInfoPath, imageInfoPath, shapeInfoPath,outputFolder + "/");
					bean.getConversionDataBean().setFieldJSONRequired(false);
				}
				logger.log(Level.INFO, "fieldjson required {0}", new Object[]{bean.getConversionDataBean().isFieldJSONRequired()});
				logger.log(Level.INFO, "FILLABLE FILE EXIST {0}", new Object[]{new File(fillableInfoPath).exists()});
				PDDocument temporaryFile = null;
				// For "pdfform", fields from fillableInfo.json become interactive form fields in
				// the tab order given by defaults.fillableFieldsTabOrder. A null return keeps the
				// current document.
				if ("pdfform".equals(bean.getConversionOptionsBean().getOutputFormat()) && new File(fillableInfoPath).exists()) {
						temporaryFile = PDFFormCreator.generatePDFForm(originalDocument, outFile, fillableInfoPath, documentContent.optJSONObject("defaults").optJSONObject("fillableFieldsTabOrder"));
						originalDocument = temporaryFile != null ?  temporaryFile : originalDocument;
						temporaryFile = null;
						bean.getConversionDataBean().setFieldJSONRequired(false);					
					bean.getConversionDataBean().setFieldJSONRequired(false);
				} 
				// For plain "pdf", fillable field values are stamped into the page content in the
				// theme font from defaults, instead of being added as form fields.
				if ("pdf".equals(bean.getConversionOptionsBean().getOutputFormat()) && new File(fillableInfoPath).exists()) {
					JSONObject fontStyle= CommonUtils.getKeyValueAsJSONObj(documentContent, "defaults").optJSONObject("theme").optJSONObject("font");
					originalDocument = PDFShapeTextBoxInsertion.insertFillableValue(originalDocument,outFile,fillableInfoPath,fontStyle);
				} 
				if(bean.getConversionDataBean().isSignerFieldJSONRequired()) {
					String signerInfoPath = outputFolder+"/signerInfo.json";
					temporaryFile = PDFFormCreator.generatePDFFormForSign(originalDocument,signerInfoPath,bean);
					originalDocument = temporaryFile != null ? temporaryFile : originalDocument;
					temporaryFile = null;
				}
				logger.log(Level.INFO, "outfile : {0} ", new Object[]{outFile});
				// The working document replaces the file on disk before the bytes are read back,
				// so pdfBytes include every change made above.
				if (originalDocument != null) { 
					FileUtil.removeFile(outFile);
					originalDocument.save(outFile);          
					originalDocument.close(); 
				}
				byte [] pdfBytes = FileUtil.read(outFile);
				if ( !isShapeAndTextboxJSONRequired && ("pdfform".equals(bean.getConversionOptionsBean().getOutputFormat()) || bean.getConversionDataBean().isSignerFieldJSONRequired())){
					ActivityReportsUtil.track(userbean, "PDF Manipulation", "By PDFBox & Puppeteer");
				}
				// Size buckets use MiB: 12582912 bytes is 12.0 and is tracked as "Size 10MB -
				// 50MB". Time buckets use whole seconds since startpdfConversion, so 299 s falls
				// in "Time Taken 1min - 5mins".
				if(isShapeAndTextboxJSONRequired){
					float fileSize = pdfBytes.length / 1024f / 1024f;
					if(fileSize < 10) {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Size < 10MB");
					}else if(fileSize >= 10 && fileSize <= 50) {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Size 10MB - 50MB");
					}else {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Size > 50MB");
					}
					long endpdfConversion = System.currentTimeMillis();
					long timetaken = (endpdfConversion - startpdfConversion)/1000L;
					if(timetaken < 60) {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Time Taken < 1min");
					}else if(timetaken >= 60 && timetaken <= 300) {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Time Taken 1min - 5mins");
					}else {
						ActivityReportsUtil.track(userbean, "PDF Manipulation", "Time Taken > 5mins");
					}
				}
				// The output file is deleted after reading, unless it is the file supplied by
				// EmptyPDF.
				if (removePDFFile) {
				    FileUtil.removeFile(outFile);
				}
				// A non-empty export password encrypts the final bytes. Encryption comes last, so
				// no earlier step has to open an encrypted file.
				String password = bean.getConversionOptionsBean().getExportPassword();
				if( password != null && !password.isEmpty()) {
				    pdfBytes = ZWConversion.encryptPDF(pdfBytes,password);
				}
				response.put("BYTES", pdfBytes);
				response.put("RESPONSE", "SUCCESS");
			} else {
				// No output file: debugging files are handled with the failure flag set, and the
				// exit status is returned as STATUS.
				JobCollection.handleDebuggingFiles(zBean,bean,result,0,0,true,start,end);
				response.put("RESPONSE", "FAILED");
				response.put("STATUS", result.getExitStatus());
			}
		} catch (Exception e) {
			// Closes the working document when an exception escapes; on the normal path it is
			// closed right after saving.
			if(originalDocument != null) {
				originalDocument.close();
			}
			response.put("RESPONSE", "FAILED");
			logger.log(Level.WARNING, "Exception while generating pdf: ", e);
		}
		return response;
	}
	
	/**
	 * Builds FILE_INFOS for a merged batch from the ordered record map. With priorityJobRetryCount
	 * above zero, each record maps to its own bytes or to "failure". Otherwise consecutive
	 * successful records are merged into one PDF keyed by the first record of the run, and a
	 * failure ends the run. Example: A=path, B=path, C=failure, D=path gives {A: merged A+B, C:
	 * "failure", D: PDF of D}. An empty FILE_INFOS replaces the response with RESPONSE FAILED.
	 */
	private static JSONObject processSingleOutputBulkAttachment(ZDocBean zBean, ConversionBean bean,LinkedHashMap<String,String> recordStatusMap,JSONObject response ,int priorityJobRetryCount, String outFile)throws Exception{
		JSONObject fileInfoJson = new JSONObject();
		List<InputStream> list = new ArrayList<>();
		String recordId = null;
		logger.log(Level.INFO, ": recordStatusMap {0} ", new Object[]{recordStatusMap.toString()});
		for(Map.Entry<String, String> entry : recordStatusMap.entrySet()) {
			if(priorityJobRetryCount > 0) {
				logger.log(Level.INFO, "zdoc_id : {0} batch Id : {1} processing priority job retry record :{2} priorityjob retry : {3} ", new Object[]{zBean.getZDocId(), bean.getId(),entry.getKey(),priorityJobRetryCount});
				if(entry.getValue().equalsIgnoreCase("failure")){
					fileInfoJson.put(entry.getKey(), entry.getValue());
				}else {
					byte [] pdfBytes = FileUtil.read(entry.getValue());
					fileInfoJson.put(entry.getKey(), pdfBytes);
				}
			}else {
				// A failure flushes the pending run first, so merged files keep record order and
				// never span a failed record.
				if(entry.getValue().equalsIgnoreCase("failure")) {
						if(list.size() > 0) {
							logger.log(Level.INFO, ": outFile {0} ", new Object[]{outFile});
							try {
								doMerge(list, outFile, null);
							} finally {
								closeStreams(list);
							}
							if (new File(outFile).exists()){
								byte [] pdfBytes = FileUtil.read(outFile); 
								// outFile is deleted right after reading because doMerge appends
								// to any file already at that path.
								FileUtil.removeFile(outFile);
								String password = bean.getConversionOptionsBean().getExportPassword();
								if( password != null && !password.isEmpty()) {
								    pdfBytes = ZWConversion.encryptPDF(pdfBytes,password);
								}
								fileInfoJson.put(recordId, pdfBytes);
							}
							// Clears the run so the next successful record starts a new merged
							// file under its own id.
							recordId = null;
							list = new ArrayList<>();
						}
					fileInfoJson.put(entry.getKey(), entry.getValue());
				}else {
					if(recordId == null) {
						recordId = entry.getKey();
					}
					list.add(new FileInputStream(new File(entry.getValue())));
				}
			}
		}
		// Flushes the run left open after the last map entry.
		if(!list.isEmpty()) { 
			logger.log(Level.INFO, ": outFile {0} ", new Object[]{outFile});
			try {
				doMerge(list, outFile, null);
			} finally {
				closeStreams(list);
			}
			if (new File(outFile).exists()) {
				byte [] pdfBytes = FileUtil.read(outFile);
				FileUtil.removeFile(outFile);
				String password = bean.getConversionOptionsBean().getExportPassword();
				if( password != null && !password.isEmpty()) {
				    pdfBytes = ZWConversion.encryptPDF(pdfBytes,password);
				}
				fileInfoJson.put(recordId, pdfBytes);
			}
			logger.log(Level.INFO,"zdoc id : {0} batch id : {1} processed file infos length : {2} ",new Object[]{zBean.getZDocId(), bean.getId(), fileInfoJson.length()});	
		}
		if(fileInfoJson.length() == 0) { 
			response = new JSONObject();
			response.put("RESPONSE", "FAILED");
			logger.log(Level.INFO,"zdoc id : {0} batch id : {1} failed with error : {2}", new Object[]{zBean.getZDocId(), bean.getId(), response});						
		}else {
			response.put("FILE_INFOS",fileInfoJson);
			response.put("RESPONSE", "SUCCESS");
		}
		return response;
	}
	
	/**
	 * Closes every stream even when one fails to close, logging each failure.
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
	 * Uploads each record's output, in mergeData order, to spaceid at filepath +
	 * zoho_record_filepath, using the document management described by the JSON string under
	 * documentmanagement. Each record id maps to {STATUS:true, filepath} on success, or to
	 * {STATUS:false} when the upload or the render failed. RESPONSE is SUCCESS even when every
	 * record failed, so callers must read the per-record STATUS. Every record id in mergeData must
	 * be a key of recordStatusMap.
	 */
	private static JSONObject processIndividualOutputBulkAttachment(ZDocBean zBean, ConversionBean bean, JSONObject saveOptions, JSONArray mergeData, LinkedHashMap<String,String> recordStatusMap, JSONObject response) throws Exception {
		JSONObject fileInfoJson = new JSONObject();
		String spaceId = saveOptions.optString("spaceid");
		String filePath = saveOptions.optString("filepath");
		String documentManagementStr = saveOptions.optString("documentmanagement");
		DocumentManagement documentManagement = new DocumentManagement(new JSONObject(documentManagementStr));
		for (int i = 0; i < mergeData.length(); i++) {
		    boolean status = false;
		    JSONObject fileInfo = new JSONObject();
	        JSONObject record = mergeData.optJSONObject(i);
	        String recordId = record.optString("zoho_record_id");
		    if(! recordStatusMap.get(recordId).equalsIgnoreCase("failure")){
			    byte [] attachmentBytes = null;
			    String  localFilePath = recordStatusMap.get(recordId); 
			    // For bulkhtml the upload is the zip that htmlConversionUtil builds from the
			    // record's HTML file and the zdoc media folder; otherwise it is the raw PDF bytes.
			    if (bean.getConversionOptionsBean().getOutputFormat().equalsIgnoreCase("bulkhtml")){
			        attachmentBytes = htmlConversionUtil(zBean, bean, localFilePath);
		        } else {
		            attachmentBytes = FileUtil.read(localFilePath); 
		        }
				String recordDFilePath   = filePath + record.optString("zoho_record_filepath");
				status = saveFile(documentManagement, spaceId, recordDFilePath, attachmentBytes);
			    if(status) {
			    	fileInfo.put("filepath", recordDFilePath);			    	
			    }else {
			    	logger.log(Level.INFO,"zdocId : {0} failed while saving individual file :  {1} batchId : {2}", new Object[]{zBean.getZDocId(), response, bean.getId()});	
			    }
			    fileInfo.put("STATUS", status);
		    }else {
		    	status = false;
			    fileInfo.put("STATUS", status);
		    }
		    fileInfoJson.put(recordId, fileInfo);
		}
		response.put("FILE_INFOS",fileInfoJson);
		response.put("RESPONSE", "SUCCESS");
		logger.log(Level.INFO,"zdocId : {0} individual attachment response :  {1} batchId : {2}", new Object[]{zBean.getZDocId(), response, bean.getId()});	
        return response;
	}
	
	/**
	 * For each successful record with a fillablefieldsinfo-<recordId>.json, produces a fillable
	 * result and points the map at it. For "pdf" the values are stamped into the record's PDF in
	 * place; for other formats PDFFormCreator writes a form and returns its path, and a null path
	 * keeps the old one. Records without the JSON keep their path. The bean's field JSON ends up
	 * as the last non-empty one read.
	 */
	private static LinkedHashMap<String,String> generatePDFForm(ZDocBean zBean, ConversionBean bean, LinkedHashMap<String,String> recordStatusMap,JSONArray mergeData,String outputFolder) throws Exception { 
		    JSONObject documentContent = zBean.getDocument();
			JSONObject fillableFieldsTabOrder = documentContent.optJSONObject("defaults").optJSONObject("fillableFieldsTabOrder");
			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
			for(int i=0;i < mergeData.length();i++){
				JSONObject record = mergeData.optJSONObject(i);
				String recordId = record.optString("zoho_record_id");
				mailMergeApi.getRecordInfo(Long.valueOf(recordId));
				if(! recordStatusMap.get(recordId).equalsIgnoreCase("failure")){
					String localFilePath = recordStatusMap.get(recordId); 
					String fillableFieldJSONPath = outputFolder+ "/fillablefieldsinfo/fillablefieldsinfo-" + recordId + ".json";
					String pdfFormPath = null;
					if(new File(fillableFieldJSONPath).exists()){
						if(  "pdf".equals(bean.getConversionOptionsBean().getOutputFormat())) {
						   logger.log(Level.INFO, "MAIL MERGE PDF TEMPLATE PDF GENERATION CALLED FOR DOCUMENTS WITH FILLABLE FIELDS...");
							JSONObject fontStyle= CommonUtils.getKeyValueAsJSONObj(documentContent, "defaults").optJSONObject("theme").optJSONObject("font");
						    // The stamped document is saved over the source path. Both documents
						    // are closed, the loaded one only when insertFillableValue returned a
						    // different object, so the same document is not closed twice.
						    PDDocument loadedDocument = Loader.loadPDF(FileUtil.readFile(new File(localFilePath)));
						    PDDocument originalDocumentWithFieldValue = PDFShapeTextBoxInsertion.insertFillableValue(loadedDocument , localFilePath, fillableFieldJSONPath, fontStyle);
						    try {
						        originalDocumentWithFieldValue.save(localFilePath);
						    } finally {
						        originalDocumentWithFieldValue.close();
						        if (loadedDocument != originalDocumentWithFieldValue) {
						            loadedDocument.close();
						        }
						    }
						    pdfFormPath = localFilePath;
						} else {
						   logger.log(Level.INFO, "MAIL MERGE TEMPLATE PDFFORM GENERATION CALLED FOR DOCUMENTS WITH FILLABLE FIELDS...");
						   pdfFormPath =  PDFFormCreator.generatePDFForm(localFilePath, fillableFieldJSONPath, fillableFieldsTabOrder); 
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
					if(pdfFormPath != null) {
						recordStatusMap.put(recordId, pdfFormPath);
					}else {
						recordStatusMap.put(recordId, localFilePath);
					}
				}
			}
		return recordStatusMap;
	}

	/**
	 * Adds signature fields to each successful record's PDF from signfieldsinfo-<recordId>.json,
	 * or, when that file is absent, from the file named after the record's SEQUENCE value. The
	 * JSON is read again after generation, and a read failure there ends the whole method. As in
	 * generatePDFForm, the bean keeps the last non-empty rectangles.
	 */
	private static LinkedHashMap<String,String> generatePDFFormForSign(ConversionBean bean, LinkedHashMap<String,String> recordStatusMap,JSONArray mergeData,String outputFolder) throws Exception { 
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		for(int i=0;i < mergeData.length();i++){
			JSONObject record = mergeData.optJSONObject(i);
			String recordId = record.optString("zoho_record_id");
			ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(Long.valueOf(recordId));
			if(! recordStatusMap.get(recordId).equalsIgnoreCase("failure")){
				String localFilePath = recordStatusMap.get(recordId); 
				String signerInfoJSONPath = outputFolder + "/signfieldsinfo/signfieldsinfo-" + recordId + ".json";
				if (!new File(signerInfoJSONPath).exists()){
					signerInfoJSONPath = outputFolder + "/signfieldsinfo/signfieldsinfo-" + recordInfo.getRecord().get("SEQUENCE") + ".json";
				}
				logger.log(Level.INFO, "signerInfoJSONPath : {0}", new Object[]{ signerInfoJSONPath});
				String pdfFormPath = PDFFormCreator.generatePDFFormForSign(localFilePath, signerInfoJSONPath, bean);
				JSONObject signerFieldsRects = new JSONObject(FileUtil.readFile(signerInfoJSONPath));
				logger.log(Level.INFO, "signerFieldsRects : {0}", new Object[]{signerFieldsRects});
				if (signerFieldsRects.length() > 0) {
					bean.getConversionDataBean().setSignerFieldJSON(signerFieldsRects);
				} else {
					logger.log(Level.INFO, "MAIL MERGE SIGN FIELD RECT INFO IS EMPTY : {0}", new Object[]{recordId});
				}
				if(pdfFormPath != null) {
					recordStatusMap.put(recordId, pdfFormPath);
				} else {
					recordStatusMap.put(recordId, localFilePath);
				}
			}
		}
		return recordStatusMap;
	}
	
	/**
	 * Overlay step for mail-merge batches. Insertion reads fixed file names in the batch folder,
	 * so for each record its own merge info, images, text box and shape JSON and media are copied
	 * over those shared names. The original PDF is then fetched again and drawn on, and the result
	 * overwrites the record's PDF. Records must therefore be handled one at a time. A failure in
	 * one record is logged, and that record keeps its unmodified file.
	 */
	private static LinkedHashMap<String,String> handlePDFTemplate(ZDocBean zBean,ConversionBean bean,LinkedHashMap<String,String> recordStatusMap,JSONArray mergeData, String outputFolder, DocumentDetailsBean userbean)throws Exception{
		ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
		ZDocUtil.getZDocFolderPath(zBean.getZDocId());
		for (int i = 0; i < mergeData.length(); i++) {
			JSONObject record = mergeData.optJSONObject(i);
			String recordId = record.optString("zoho_record_id");
			try {
				ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(Long.valueOf(recordId));
				if (!recordStatusMap.get(recordId).equalsIgnoreCase("failure")) {
					String localFilePath = recordStatusMap.get(recordId); 
				    String mergeInfoJSONPath = outputFolder + "/mergefieldsinfo-"+ recordInfo.getRecordId() +"/mailmergeInfo.json";
				    String imageInfoJsonPath =  outputFolder + "/mergefieldsinfo-"+ recordInfo.getRecordId() +"/imageMailmergeInfo.json";
				    String mergeImagesPath;
				    mergeImagesPath = outputFolder + "/mergefieldsinfo-"+ recordInfo.getRecordId() +"/mailmergeImage/";
				    logger.log(Level.INFO, "mailmergeInfo exist {0}", new Object[]{new File(mergeInfoJSONPath).exists()});
					logger.log(Level.INFO, "imageMailmergeInfo exist {0}", new Object[]{new File(imageInfoJsonPath).exists()});
					logger.log(Level.INFO, "mailmergeImage exist {0}", new Object[]{new File(mergeImagesPath).exists()});				
					String textboxPath = outputFolder + "/textboxInfo-" + recordInfo.getRecordId() + "/";
					String textboxMediaPath = outputFolder + "/textboxInfo-" + recordInfo.getRecordId() + "/textboxMedia/";
				    FileUtils.copyFile(new File(mergeInfoJSONPath), new File(outputFolder+"/mailmergeInfo.json"));
					FileUtils.copyFile(new File(imageInfoJsonPath), new File(outputFolder+"/imageMailmergeInfo.json"));
					if(new File(mergeImagesPath).exists()) {
					    // The shared image folder is deleted before copying, so files from the
					    // previous record do not mix with this record's images.
					    if(new File(outputFolder+"/mailmergeImage/").exists()){
					        FileUtils.deleteDirectory(new File(outputFolder+"/mailmergeImage/"));
					    }
					    FileUtils.copyDirectory(new File(mergeImagesPath), new File(outputFolder + "/mailmergeImage/"));
				    }
					PDFShapeTextBoxInsertion.createImageJSON(zBean.getDocument(), outputFolder + "/");
					byte[] originalpdf = PDFShapeTextBoxInsertion.getOriginalPdf(userbean);
					logger.log(Level.INFO, "originalpdf {0} ", new Object[]{originalpdf});
					String textboxInfoPath = outputFolder + "/textboxInfo.json";
					String imageInfoPath = outputFolder + "/floating_obj_info.json";
					String shapeInfoPath = outputFolder + "/shapeInfo.json";
	                FileUtils.copyFile(new File(textboxPath+"textboxInfo.json"), new File(textboxInfoPath));
	                FileUtils.copyFile(new File(textboxPath+"shapeInfo.json"), new File(shapeInfoPath));
	                if(new File(textboxMediaPath).exists()) {
	                    if(new File(outputFolder + "/textboxMedia/").exists()){
	                        FileUtils.deleteDirectory(new File(outputFolder + "/textboxMedia/"));
	                    }
	                    FileUtils.copyDirectory(new File(textboxMediaPath), new File(outputFolder + "/textboxMedia"));
	                }
					PDDocument originalDocument = PDFShapeTextBoxInsertion.loadPDF(originalpdf);
	                originalDocument = PDFShapeTextBoxInsertion.insertTextBoxImageSVG(originalDocument, bean.getConversionOptionsBean().getOutputFormat(), textboxInfoPath, imageInfoPath, shapeInfoPath, outputFolder + "/");
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					originalDocument.save(byteArrayOutputStream);
					originalDocument.close(); 
					// The record's old PDF and the per-record image JSON are removed before the
					// new bytes are written to the same path.
					FileUtil.removeFile(localFilePath);
					FileUtil.removeFile(imageInfoPath);
					FileUtil.removeFile(outputFolder+"/mergeInfo.json");
					FileUtils.writeByteArrayToFile(new File(localFilePath), byteArrayOutputStream.toByteArray());
				}
			}catch(Exception e) {
				logger.log(Level.WARNING, "Exception in generating PDF in Merge template. Record ID:"+recordId+", Exception : ", e);	
			}
		}
		return recordStatusMap;
	}

	// convert doc to html
	private static JSONObject doBulkHtmlConversion(ZDocBean zBean, ConversionBean bean, String outFile) throws Exception{
		// Mirrors the mail-merge handling of doPDFConversion for HTML. Records are looked up as
		// htmls/record-<id>.html, a failed first pass can render once more with only the failed
		// records, and without merge each record is uploaded as a zip. It returns null when save
		// options or mail-merge info are absent or merge is true; the retry pass returns {result,
		// failedcount}.
		JSONObject response = new JSONObject();
		String url = getUrl(zBean.getZDocId(), HTML_RENDER_JSP, bean);
		String outputFormat = bean.getConversionOptionsBean().getOutputFormat();
		JSONObject saveOptions = bean.getConversionDataBean().getSaveOptions();
		long start = System.currentTimeMillis();
		// Requires non-null save options, which doHtmlConversion checks before calling. Batch
		// start and end times and the in-pptr status are recorded only when do_retry is absent.
		if(! bean.getConversionDataBean().getSaveOptions().has("do_retry")) {
			JobCollection job = new JobCollection();
			job.changeRecordStatus(Long.valueOf((zBean.getZDocId())), Long.valueOf(bean.getId()), "in-pptr");
			JobCollection.updateBatchInfo(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()), new JSONObject().put("pptr_start_time", start));
		}
		CommandResult result = renderUsingHeadlessChrome(zBean, bean, url, outFile, outputFormat, null, null);
		long end = System.currentTimeMillis();
		if(! bean.getConversionDataBean().getSaveOptions().has("do_retry")) {
			JobCollection.updateBatchInfo(Long.valueOf(zBean.getZDocId()), Long.valueOf(bean.getId()),new JSONObject().put("pptr_end_time", end));
		}
		logger.log(Level.INFO, "zdoc id : {0} consolidate time :{1} batch id : {2} status code : {3}", new Object[]{zBean.getZDocId(), (end - start), bean.getId(), result.getExitStatus()});	
		if (saveOptions != null) {
			boolean isFailed = false ;
			JSONObject data = new JSONObject();
			data.put("pptr_response_code", result.getExitStatus());	
			JobCollection.updateBatchInfo(Long.parseLong(zBean.getZDocId()), Long.parseLong(bean.getId()), data);
			boolean merge =  saveOptions.optBoolean("merge", false);
            logger.log(Level.INFO, "batch id : {0} batch merge processing start time : {1} ", new Object[]{bean.getId(), System.currentTimeMillis()});
			LinkedHashMap<String,String> recordStatusMap ;
            JSONArray mergeData;
            JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
            if(mailmergeInfo != null) {
				int priorityJobRetryCount = Integer.valueOf(mailmergeInfo.get("priorityjob_retry").toString());
				if(mailmergeInfo.has("failedrecordprocessed")&& mailmergeInfo.getBoolean("failedrecordprocessed")){   
					recordStatusMap = getPdfStatusMap(zBean,bean);
					JSONArray mergeDataFailedInSelfRetry = new JSONArray();
				        for(Map.Entry<String,String> entry:recordStatusMap.entrySet()) {
			    			if(recordStatusMap.get(entry.getKey()).toString().equalsIgnoreCase("failure")) {
				    			Long recordId = Long.valueOf(entry.getKey());
				    			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
								ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId);
								mergeDataFailedInSelfRetry.put(recordInfo.getRecord());
				    		}
				    	}
				    	logger.log(Level.INFO, "zdoc id : {0} failed records in self retry: {1} batch id : {2} ", new Object[]{zBean.getZDocId(), mergeDataFailedInSelfRetry, bean.getId()});
				    	if(mergeDataFailedInSelfRetry.length() > 0) {
				    		isFailed = true;
				    	}
				    	 JobCollection.handleDebuggingFiles(zBean,bean,result,priorityJobRetryCount,1,isFailed,start,end);
				    	 JSONObject retryResult = new JSONObject();
					     retryResult.put("result",result);
					     retryResult.put("failedcount",mergeDataFailedInSelfRetry.length());
					     return retryResult;
				}else {
					    mergeData = mailmergeInfo.getJSONArray("data");
				        recordStatusMap = getPdfStatusMap(zBean,bean);
				        JSONArray mergeDataFailedTemp = new JSONArray();
				        for(Map.Entry<String,String> entry:recordStatusMap.entrySet()) {
			    			if(recordStatusMap.get(entry.getKey()).toString().equalsIgnoreCase("failure")) {
				    			Long recordId = Long.valueOf(entry.getKey());
				    			ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
								ZWMailMergeRecordInfo recordInfo = mailMergeApi.getRecordInfo(recordId);
								mergeDataFailedTemp.put(recordInfo.getRecord());
				    		}
				    	}
				    	logger.log(Level.INFO, "zdoc id : {0} failed records : {1} batch id : {2}", new Object[]{zBean.getZDocId(), mergeDataFailedTemp, bean.getId()});	
				    	if(mergeDataFailedTemp.length() > 0) {
				    		isFailed = true;
				    	}
				    	JobCollection.handleDebuggingFiles(zBean,bean,result,priorityJobRetryCount,0,isFailed,start,end);						 
					    if(isFailed && result.getExitStatus() != 124 && result.getExitStatus() !=137) {																								
					    	 if(JobCollection.isRetryPossible(result.getExitStatus())){ 					    	 	
					    		 ConversionDataBean conversionDataBean = bean.getConversionDataBean().getduplicateDataBean();								    						
						    	 ConversionBean dummyBean = new ConversionBean(conversionDataBean,bean.getConversionOptionsBean());
						    	 dummyBean.setId(bean.getId());
						    	 JSONObject mailmergeInfo1 = dummyBean.getConversionDataBean().getMailMergeInfo();
						    	 mailmergeInfo1.put("data", mergeDataFailedTemp);
						    	 mailmergeInfo1.put("failedrecordprocessed", true);
						    	 logger.log(Level.INFO, "record going for self retry :  {0} batch id : {1}",new Object[]{dummyBean,bean.getId()});
						    	 // The retry writes to the same outFile, and the nested call
						    	 // returns at its failedrecordprocessed branch.
						    	 JSONObject retryResult = doBulkHtmlConversion(zBean, dummyBean, outFile);
						    	 result = (CommandResult) retryResult.get("result");
						    	 recordStatusMap = getPdfStatusMap(zBean,bean);
						    	 if(mergeData.length() == mergeDataFailedTemp.length() ){ 
						    		 if(mergeDataFailedTemp.length() == retryResult.getInt("failedcount")) {
						    			 logger.log(Level.INFO, "All records are failed in both try jobid : {0} batch id : {1}", new Object[]{dummyBean, bean.getId()});
						    		 }else {
						    			 logger.log(Level.INFO,"Some records got success in self retry :  {0} batch id : {1}",new Object[]{dummyBean,bean.getId()});
						    		 }
						    	 }												 				    	 
					    	 }	
					    }
					    response.put("statuscode",result.getExitStatus());
					    if(!merge){
							response = processIndividualOutputBulkAttachment(zBean, bean, saveOptions, mergeData, recordStatusMap, response);
			                return response; 
			            } 				    
				 }
		 	}
	    }
		return null;
	}
	
	/**
	 * Maps each record id in the bean's mail-merge data to the path of its output file, or to
	 * "failure" when that file is missing. Map order follows the data array, and the later merge
	 * steps depend on it. PDFs are expected at <batch>/pdfs/record-<id>.pdf; for bulkhtml, HTML is
	 * expected at <batch>/htmls/record-<id>.html.
	 */
	private static LinkedHashMap<String,String> getPdfStatusMap(ZDocBean zBean, ConversionBean bean) throws Exception{
		logger.log(Level.INFO, "processing record to get bytes from pdf in local :  {0}" ,new Object[]{bean.getId()});	
		String folderPath = ZDocUtil.getBatchFolderPath(zBean.getZDocId(), bean.getId());  
		logger.log(Level.INFO, "folderPath : {0}", new Object[]{folderPath});
		JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
        JSONArray mergeData = mailmergeInfo.getJSONArray("data");
        LinkedHashMap<String,String> recordStatusMap = new LinkedHashMap<>();
        String recordPath = null;
		 for(int i = 0; i < mergeData.length();) {
		    JSONObject record = mergeData.optJSONObject(i);
		    String recordId = record.optString("zoho_record_id");
		    String outputFormat = bean.getConversionOptionsBean().getOutputFormat();
	        recordPath = folderPath + "/pdfs/record-" + recordId + ".pdf";
	        // Label documents place several records on one page, so only the first record of each
	        // page is checked, and the index jumps by label_count_per_page from the job's
	        // additional info. For example, 10 records at 4 per page check indexes 0, 4 and 8.
	        if(bean.getConversionDataBean().isLabelDocument()) {
	        	ZWMailMergeJobApi mailMergeApi = ZWApiFactory.getInstance().getZWMailMergeJobApi();
				ZWMailMergeJobInfo jobInfo = mailMergeApi.getJobInfo(Long.parseLong(zBean.getZDocId()));
				logger.log(Level.INFO, "recordpath :  {0} exist {1}",new Object[]{recordPath,new File(recordPath).exists()});
		        if(new File(recordPath).exists()) {
			        recordStatusMap.put(recordId,recordPath);
		        } else {
			        recordStatusMap.put(recordId, "failure");         
		        }
				i+=jobInfo.getAdditionalInfo().optInt("label_count_per_page");
	        } else {
	        	logger.log(Level.INFO, "recordpath :  {0} exist {1}",new Object[]{recordPath,new File(recordPath).exists()});  
				if(outputFormat.equalsIgnoreCase("bulkhtml")){
					recordPath = folderPath + "/htmls/record-" + recordId + ".html";
					logger.log(Level.INFO, "recordpath :  {0} exist {1}",new Object[]{recordPath,new File(recordPath).exists()});
					if(new File(recordPath).exists()) {
				        recordStatusMap.put(recordId,recordPath);
					} else {
				        recordStatusMap.put(recordId, "failure");         
					}
				}else { 
				    logger.log(Level.INFO, "recordpath :  {0} exist {1}",new Object[]{recordPath,new File(recordPath).exists()}); 	
					if(new File(recordPath).exists()) {
				        recordStatusMap.put(recordId,recordPath);
					}else {
				        recordStatusMap.put(recordId, "failure");         
					}
				}
	        	logger.log(Level.INFO, "record status map record id :  {0} pdf local path : {1}",new Object[]{recordId,recordStatusMap.get(recordId)});  
				i++;
	        }
        }
		logger.log(Level.INFO, "record status map :  {0}",new Object[]{recordStatusMap}); 
		return recordStatusMap; 
	}	
	
	/**
	 * Hands the script log to a background executor so that reporting does not delay the
	 * conversion; scheduling errors are logged and ignored.
	 */
	private static void processPptrLogsInSeparateThread(String pptrLogs) {
		try{
				Map<String, Object> info = new HashMap<>();
				info.put("pptrLogs",pptrLogs);
				WriterInMemoryTaskExecutor.runPptrLogsProcessingInBackGround(info);
		}catch(Exception e1) {
			logger.log(Level.WARNING, "Exception in processPptrLogsInSeparateThread in PDF Exception", e1);	
		}
	}
	
	/**
	 * Finds every "Rich text length  =>N" entry in the log (two spaces before =>), puts N into a
	 * bucket, and posts each bucket separately. Example: 30000 becomes "25001-50000", 999 becomes
	 * "below_1000", and 100001 becomes "more_than_100000". An entry with no digits posts nothing.
	 * A number too large for an int throws, which stops the remaining entries.
	 */
	public static void pptrLogsProcessing(Map<String, Object> params) {
		try {
		        String pptrLogs = (String) params.get("pptrLogs");
		        Pattern pattern = Pattern.compile("Rich text length  =>\\d*");
		        Matcher m = pattern.matcher(pptrLogs);
		        String output = "";
		        while (m.find()) {
		            output = m.group();
		            String value = output.substring(output.indexOf(">")+1);
		            logger.log(Level.INFO, "rich text length  :  {0}", new Object[]{value}); 
		            if(! value.isEmpty()) {
		            	if(Integer.valueOf(value) < 1000){
		            		value = "below_1000";
						}else if(Integer.valueOf(value) >= 1000 && Integer.valueOf(value) <= 25000){
							value = "1000-25000";
						}else if(Integer.valueOf(value) >= 25001 && Integer.valueOf(value) <= 50000){
							value = "25001-50000";
						}else if(Integer.valueOf(value) >= 50001  && Integer.valueOf(value) <= 64000){
							value = "50001-64000";
						}else if(Integer.valueOf(value) >= 64001 && Integer.valueOf(value) <= 100000){
							value = "64001-100000";
						}else if(Integer.valueOf(value) > 100000){
							value = "more_than_100000";
						}
		            	// Each bucket goes to the internal richtextlength endpoint on the
		            	// configured server URL as its own POST, with the service signature added
		            	// to the body.
		            	String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/v1/internal/merge/richtextlength";
						Map<String, String> bodyParams = new HashMap<>();
						bodyParams.put("data", value);
						NetworkUtil.addZohoServiceSign(bodyParams);
						ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.INTERNAL);
						requestBean.setBodyParams(bodyParams);
						HttpURLConnectionUtil.makeApiCall(requestBean);
		            }
		        }
		}catch(Exception e1) {
			logger.log(Level.WARNING, "Exception in pptrLogsProcessing in PDF Exception", e1);
		}
	}
	
	/**
	 * Builds and sends a failure mail for a render. It contains an error name chosen from the
	 * batch, fillable, sign or plain context, a debugging link from JobCollection, counts of
	 * table, row and cell markers in the content, the masked script log, and machine stats. Every
	 * exception is caught and logged, so reporting never interrupts the caller.
	 */
	public  static void sendMailNotification(ZDocBean zBean,ConversionBean bean, CommandResult result, List<byte[]> debuggingFileList,List<String> debuggingFileName){
		try{
			JSONObject documentContent = zBean.getDocument();
            String content = CommonUtils.getKeyValueAsString(documentContent, "content");
            JSONObject documentProperty = ZDocUtil.getDocumentProperty(zBean.getZDocId());
            JSONObject docInfo = documentProperty.optJSONObject("docInfo");
            String rId =  docInfo.optString("RID");
            String versionId =  docInfo.optString("VERSION_ID");
			String errorName ;
			String debuggingLinkFormat;
		    JSONObject saveOptions  = bean.getConversionDataBean().getSaveOptions();
		    JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
			String resourceType =  documentProperty.optString("resourceType");
			boolean isSignPDF = (resourceType != null && resourceType.equals("SIGN"));
			boolean isFillablePDF = bean.getConversionDataBean().isFieldJSONRequired();
			int priorityJobRetryCount = 0;
			int retryOnThread = 0;
			debuggingLinkFormat = "failurepdf";
			// Error name precedence: save options or mail-merge info give MERGE_PDF, or MERGE_HTML
			// for html formats; then a fillable PDF; then a SIGN resource; otherwise PDF_FAILURE,
			// or HTML_FAILURE for zip output. Each name ends with the exit status and the browser
			// error text.
			if(saveOptions != null){
				if(mailmergeInfo != null) {
						// For batches, the retry count and whether this is the self-retry pass
						// (failedrecordprocessed) select which debugging files and link belong to
						// this failure.
						priorityJobRetryCount = Integer.valueOf(mailmergeInfo.get("priorityjob_retry").toString());
						if(mailmergeInfo.has("failedrecordprocessed")&& mailmergeInfo.getBoolean("failedrecordprocessed")) {
							retryOnThread = 1;
					     }
						
				}
				errorName = "MERGE_PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				if(bean.getConversionOptionsBean().getOutputFormat().contains("html")) {
					errorName = "MERGE_HTML_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
					debuggingLinkFormat = "failurehtml";
				}
			}else if(mailmergeInfo != null) {
				errorName = "MERGE_PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				if(bean.getConversionOptionsBean().getOutputFormat().contains("html")) {
					errorName = "MERGE_HTML_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
					debuggingLinkFormat = "failurehtml";
				}
			}else if(isFillablePDF){
				errorName = "FILLABLE_PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
			}
			else if(isSignPDF){
				errorName = "SIGN_PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
			}
			else{
				errorName = "PDF_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				if(bean.getConversionOptionsBean().getOutputFormat().equalsIgnoreCase("zip")){
					debuggingLinkFormat = "failurehtml";
					errorName = "HTML_FAILURE-" + result.getExitStatus() + " - " + result.getHeadlessChromeError();
				}
			}
			JobCollection.addMMRecordLinkFiles(zBean,bean,debuggingLinkFormat,priorityJobRetryCount,retryOnThread,debuggingFileList,debuggingFileName);
			String loadMMRecordlink = JobCollection.getMMRecordLink(rId,zBean,bean,debuggingLinkFormat,priorityJobRetryCount,retryOnThread);	
			ExceptionMailBean mailBean = new ExceptionMailBean(null, rId, null, null, errorName , "WRITER");
			
			JSONObject addInfo = new JSONObject();
			addInfo.put("Document Length", content.length());
			addInfo.put("ExitStatus", result.getExitStatus() + "");
			addInfo.put("VersionId", versionId);
			addInfo.put("JobId",zBean.getZDocId());
			addInfo.put("batchId",bean.getId());
			if(loadMMRecordlink != null ){
				mailBean.setDebugLink(loadMMRecordlink);			
			}
			Matcher matcher =  PDF_FAILURE_PATTERN.matcher(content);
			JSONObject charsJSON = new JSONObject();
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.TABLE.getCode()),0);
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.ROW.getCode()),0);
			charsJSON.put(Character.toString(DocumentConstants.UNICODE.CELL.getCode()),0);
			// All three counts start at zero so absent markers still appear. Content with one
			// TABLE and three CELL characters gives TABLE 1, ROW 0, CELL 3.
			while( matcher.find() ){
				String ch = matcher.group();
				charsJSON.put(ch,charsJSON.optInt(ch)+1);
			}
			addInfo.put("Document Content Info ",charsJSON);
			
			// Mask the signature in the execution log
			String executionLog = result.getExecutionLog();
			char[] executionLogArray = executionLog.toCharArray();
			int index = 0;
			int fromIndex=0;
			// Each occurrence of "iscsignature" and the 100 characters after it (101 in all, cut
			// at the end of the log) become '*', which hides the signed value that getUrl appended
			// to the URL. The next search starts at the masked position; that text is now stars,
			// so the search finds the following occurrence.
			while ((index =  executionLog.indexOf("iscsignature", fromIndex)) != -1 ){
			    for(int i = index; i <= index+100 && i < executionLogArray.length ;i++){
			       executionLogArray[i] = '*';
			    }
			    fromIndex = index;
			    executionLog = String.valueOf(executionLogArray);
			}
			addInfo.put("CommandExecutionLog", executionLog);
			
			String machineStats = getMachineStats();
			addInfo.put("MachineStats", machineStats);
			logger.info("Current machine stats:");
			logger.info(machineStats);
			mailBean.setAdditionalInfo(addInfo);
		    GeneralUtils.sendExceptionMail(mailBean, null);
		}catch(Exception e1) {
			logger.log(Level.WARNING, "Exception in sendingReportError in PDF Exception", e1);	
		}
	}
	
	/**
	 * Turns a rendered HTML file into a zip holding output.html plus the zdoc media folder under
	 * /media, and returns the zip bytes, or null when the HTML file does not exist. Before
	 * zipping, links into the zdoc or media are rewritten to relative media/ paths so the zip
	 * holds its own images. The rewritten HTML overwrites outFile, and the zip and HTML are
	 * deleted only when the ZDocBean allows temp removal.
	 */
	private static byte[]  htmlConversionUtil(ZDocBean zBean, ConversionBean bean, String outFile) throws Exception{
	    String zDocId = zBean.getZDocId();
	    logger.log(Level.INFO, "htmlConversionUtil output file path {0}", new Object[]{outFile});
		if (new File(outFile).exists()) {
			String htmlFileString = new String(FileUtil.read(outFile));
			IEHTMLParser domParser = new IEHTMLParser();
			// Tag names are normalised by changeTagCase before parsing, which is why the XPath
			// queries use upper-case IMG, IFRAME and STYLE.
			String contentStr = domParser.changeTagCase(htmlFileString);
			HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(contentStr);
			ArrayList<Node> imageNodes = IEHTMLParser.getXPathNodes(domDoc, "//IMG");
			ArrayList<Node> iframeNodes = IEHTMLParser.getXPathNodes(domDoc, "//IFRAME");
			ArrayList<Node> styleNodes = IEHTMLParser.getXPathNodes(domDoc, "//STYLE");
			Element publishLayoutStyle = domDoc.getElementById("publish-layout");
			if(publishLayoutStyle != null) {
				NodeList childNodes = publishLayoutStyle.getChildNodes();
				int length = childNodes.getLength();
				for(int i=0;i<length;i++) {
					Node childNode = childNodes.item(i);
					String nodeValue = childNode.getNodeValue();
					
					// Inside the publish-layout style text, every background-image:url(...) whose
					// URL contains "zdoc/" or "media/" becomes "media/" plus the file name taken
					// from it. For example, a URL ending in zdoc/123/media/bg.png becomes
					// media/bg.png when getFileNameFromFilePath returns bg.png. The search resumes
					// just after each hit.
					String startString = "background-image:url(";
					for (int startIndex = nodeValue.indexOf(startString); startIndex > 0; startIndex = nodeValue.indexOf(startString, startIndex+1)) {
						int endIndex = nodeValue.indexOf(")", startIndex);
						if (endIndex < 0) break;
						String localhostUrl = nodeValue.substring(startIndex + startString.length(), endIndex);
						if (localhostUrl.contains("zdoc/") || localhostUrl.contains("media/")) {
							String mediaUrl = "media/" + FileUtil.getFileNameFromFilePath(localhostUrl);
							nodeValue = nodeValue.replace(localhostUrl, mediaUrl);
						}
					}
					childNode.setNodeValue(nodeValue);
				}
			}
			
			// Recreate the webfonts style element at the end of the body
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
			Element errorDiv = domDoc.getElementById("error-div");
			if (errorDiv != null) {
				String errorDivContent = errorDiv.getTextContent();
				logger.info("HTML PROCESS ERROR DIV CONTENT: " + errorDivContent);
			}
			int imageNodeSize = imageNodes.size();
			int iframeNodesSize = iframeNodes.size();
			logger.info("IMAGE NODE SIZE: " + imageNodeSize + " : IFRAME NODE SIZE : " + iframeNodesSize);
			// Image src values get the same media/ rewrite, and iframes with data-widget-src get
			// that value as their real src. The DOM is written back to text only when at least one
			// image, style or iframe was found; otherwise the text read at the start is written
			// unchanged.
			if (imageNodeSize > 0 || styleNodes.size() > 0 || iframeNodesSize > 0) {
				for (Node imageNode: imageNodes) {
					String imgSrc = domParser.getNodeAttribute(imageNode, "src");
					logger.info("ORIGINAL IMAGE SRC : " + imgSrc);
					if(imgSrc.contains("zdoc/") || imgSrc.contains("media/")) {
						imgSrc = "media/" + FileUtil.getFileNameFromFilePath(imgSrc);
						domParser.setNodeAttribute(imageNode, "src", imgSrc);
						logger.info("UPDATED IMAGE SRC : " + imgSrc);
					}
				}
				for (Node iframeNode: iframeNodes) {
					String iframeSrc = domParser.getNodeAttribute(iframeNode, "data-widget-src");
					logger.info("ORIGINAL IFRAME SRC : " + iframeSrc);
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
				File mediaDir = new File(ZDocUtil.getFolderPathForMedia(zDocId));
				if (mediaDir.exists()) {
					FileUtil.zipDir(zos, mediaDir, "/media");
				}
			} catch (Exception e) {
				logger.log(Level.WARNING, "Exception in processHtml", e);
			} finally {
				if (zos != null) {
					zos.close();
				}
			}
			byte[] zipBytes = FileUtil.readFile(zipFile);			
            if (zBean.canRemoveTempDir()) {
                FileUtil.removeFile(zipFile);
                FileUtil.removeFile(outFile);
            }
			return zipBytes;
		}
		return null;
	}
	
	/**
	 * HTML path of convert. fillmerge renders with command "fillmerge" after switching the format
	 * to html. Batches (save options) switch to bulkhtml and, unless do_retry is set, return
	 * doBulkHtmlConversion's result directly. A plain request renders once and sends a time-taken
	 * mail. The rendered file is then zipped by htmlConversionUtil, and success needs either zip
	 * bytes or a do_retry batch response with RESPONSE SUCCESS.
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
			bean.getConversionOptionsBean().setOutputFormat("html");
			result = renderUsingHeadlessChrome(zBean, bean, url, outFile, "fillmerge", null, null);					
		} else {
			if(bean.getConversionDataBean().getSaveOptions() != null){
				bean.getConversionOptionsBean().setOutputFormat("bulkhtml");
				if(! bean.getConversionDataBean().getSaveOptions().has("do_retry")) {
					return doBulkHtmlConversion(zBean, bean, outFile);
				}else {
					formHtmlResponse = doBulkHtmlConversion(zBean, bean, outFile);
				}
			}else {
					String url = getUrl(zBean.getZDocId(), HTML_RENDER_JSP, bean);
					long start = System.currentTimeMillis();
					result = renderUsingHeadlessChrome(zBean, bean, url, outFile, "html", null, null);
					long end = System.currentTimeMillis();
					JobCollection.sendTimeTakenMailWithDebuggingLink(zBean, bean, 0, 0, start, end, new ArrayList<byte[]>(), new ArrayList<String>());
			}	
		}
		// For a do_retry batch whose bulk call returned content, zipping the single file is
		// skipped and responseZipBytes stays null, so success then rests on that response alone.
		if( formHtmlResponse == null || formHtmlResponse.length() == 0 ){
			responseZipBytes = htmlConversionUtil(zBean, bean, outFile);
		}
		if ((responseZipBytes == null) && (!(formHtmlResponse != null && formHtmlResponse.length() > 0 && "SUCCESS".equals(formHtmlResponse.optString("RESPONSE"))))) { 
			JobCollection.handleDebuggingFiles(zBean,bean,result, 0, 0, true, 0L,0L);
			response.put("RESPONSE", "FAILED");
			if (result != null) {
				response.put("STATUS", result.getExitStatus());
			}
			logger.log(Level.INFO, "zdoc id : {0} batch id : {1} response for failure html generation : {2}", new Object[]{zBean.getZDocId(), bean.getId() , response.toString()});
		} else {
		    response.put("BYTES", responseZipBytes);
			response.put("RESPONSE", "SUCCESS");
			response.put("FILE_NAME", fileName);
			logger.log(Level.INFO, "zdoc id : {0} batch id : {1} response for success html generation : {2}", new Object[]{zBean.getZDocId(), bean.getId() , tempFileName});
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
	        url.append("?id=" + zDocId +  "&beanid=" + bean.getId());
			logger.info("PDF AND HTML CONVERTION URL :"+url);
			url.append("&iscsignature="+ ZWApiFactory.getInstance().getZWIamApi().sign());
            return url.toString();
        }   catch (Exception e) { 
            return "Exception in constructing URL" + e;
        }
	}
	
	/**
	 * Content of 700000 characters or more is refused before any process starts.
	 */
	private static boolean isAllowedForPDFConversion(ZDocBean zBean) {
		JSONObject fileContent = zBean.getDocument();
		String contentStr = fileContent.optString("content");
		return (contentStr.length() < 700000);
	}

	/**
	 * Runs the Node.js script zwheadless-command-executor.js with key=value arguments: command,
	 * URL, output path, page size defaulting to 8.5in by 11.0in, cache directory, Puppeteer path,
	 * proxy chain, and proxy settings when enabled. It waits with a limit of 900, then rotates
	 * pages where needed. Process stats for the script are logged before and after, and the log
	 * goes to background rich-text reporting. Oversized documents get exit status 104 without
	 * running anything.
	 */
	public static CommandResult renderUsingHeadlessChrome(ZDocBean zBean, ConversionBean bean, String inputUrl, String outputFilePath, String command, String pw, String ph) throws Exception {
		
		if (!isAllowedForPDFConversion(zBean)) {
			logger.info("Document length is more than allowed length for pdf generation");
			return new CommandResult(104, "Document length is more than allowed length");
		}
		
		// Lists running instances of the script with pid, user, CPU, memory and elapsed time, for
		// the logs only; the result is not used.
		String[] stats = { "bash", "-c", "ps -o pid,user,%cpu,%mem,etime,args ax | grep 'zwheadless-command-executor.js' | awk '{val=\"PID => \"$1\"\t User => \"$2\"\t CPU => \"$3\"%\t Memory => \"$4\"%\t Time elapsed => \"$5;print val;}'" };
		int statsTimeOut = 1;
		logger.log(Level.INFO, "Stats before executing PDF Command");
		CommandExecutor.execute(stats, statsTimeOut);
		
		if (pw == null) {
    		pw = "8.5in";
		}
		if (ph == null) {
    		ph = "11.0in";
		}
		
		String nodePath = WriterConstants.PDF_GENERATION.NODEJS_PATH;
		String cacheDir = WriterConstants.DEPLOYMENT.APP_CONTEXT_PATH + File.separator + "headlesschromiumcache";
		
		ArrayList<String> cmd = new ArrayList<>();
		cmd.add(nodePath);
		cmd.add(WriterConstants.DEPLOYMENT.SERVER_HOME + FS + "bin" + FS + "zwheadless-command-executor.js");
		cmd.add("command=" + command);
		cmd.add("url=" + inputUrl);
		cmd.add("filePath=" + outputFilePath);
		cmd.add("pageWidth=" + pw);
		cmd.add("pageHeight=" + ph);
		cmd.add("cacheDirectory=" +  cacheDir);
		cmd.add("Puppeteer-Path=" + WriterConstants.PDF_GENERATION.PUPPETEER_PATH);
		cmd.add("Proxy-Chain=" + WriterConstants.PDF_GENERATION.PROXY_CHAIN);
		
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Pdf.process_command", 1L);
		boolean isProxyEnabled = WriterConstants.PROXY_CONFIG.IS_ENABLED;
		if(isProxyEnabled){
			String proxyServer = WriterConstants.PROXY_CONFIG.HOST + ":" + WriterConstants.PROXY_CONFIG.PORT;
			cmd.add("proxyServer=" + proxyServer);
			cmd.add("proxyUserName=" + WriterConstants.PROXY_CONFIG.USERNAME);
			cmd.add("proxyPassword=" + WriterConstants.PROXY_CONFIG.PASSWORD);
		}

		logger.log(Level.INFO, " ^^^^^^^^^^^^^^^^^^^^^^^^^^^^Puppeteer Conversion starts^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		CommandResult result = executeCmd(cmd.toArray(new String[cmd.size()]), 900);
		logger.log(Level.INFO, " ^^^^^^^^^^^^^^^^^^^^^^^^^^^^Puppeteer Conversion ends^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		
		// Rotation runs before the result is returned, so callers reading the output file see the
		// rotated pages.
		performPdfPostProcess(zBean, bean, outputFilePath, command);
		
		logger.log(Level.INFO, "Stats after executing PDF Command");
		CommandExecutor.execute(stats, statsTimeOut);

		processPptrLogsInSeparateThread(result.getExecutionLog());
		
		return result;
	}
	
	/**
	 * Converts a local HTML file to PDF with the zwheadless-report-generate.js script, without a
	 * document or bean. Post-processing treats it as command "pdf", so only a rotate-info file
	 * next to pdfFilePath can change the output.
	 */
	public static CommandResult renderUsingHeadlessChrome(String htmlFilePath, String pdfFilePath) throws Exception {
		String[] stats = { "bash", "-c", "ps -o pid,user,%cpu,%mem,etime,args ax | grep 'zwheadless-command-executor.js' | awk '{val=\"PID => \"$1\"\t User => \"$2\"\t CPU => \"$3\"%\t Memory => \"$4\"%\t Time elapsed => \"$5;print val;}'" };
		int statsTimeOut = 1;
		logger.log(Level.INFO, "Stats before executing PDF Command");
		CommandExecutor.execute(stats, statsTimeOut);
		String nodePath = WriterConstants.PDF_GENERATION.NODEJS_PATH;
		
		ArrayList<String> cmd = new ArrayList<>();
		cmd.add(nodePath);
		cmd.add(WriterConstants.DEPLOYMENT.SERVER_HOME + FS + "bin" + FS + "zwheadless-report-generate.js");
		cmd.add("htmlfilepath=" + htmlFilePath);
		cmd.add("pdffilepath=" + pdfFilePath);
		cmd.add("Puppeteer-Path=" + WriterConstants.PDF_GENERATION.PUPPETEER_PATH);
		cmd.add("Proxy-Chain=" + WriterConstants.PDF_GENERATION.PROXY_CHAIN);
		
		ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("Pdf.process_command", 1L);
		boolean isProxyEnabled = WriterConstants.PROXY_CONFIG.IS_ENABLED;
		if(isProxyEnabled) {
			String proxyServer = WriterConstants.PROXY_CONFIG.HOST + ":" + WriterConstants.PROXY_CONFIG.PORT;
			cmd.add("proxyServer=" + proxyServer);
			cmd.add("proxyUserName=" + WriterConstants.PROXY_CONFIG.USERNAME);
			cmd.add("proxyPassword=" + WriterConstants.PROXY_CONFIG.PASSWORD);
		}
		logger.log(Level.INFO, " ^^^^^^^^^^^^^^^^^^^^^^^^^^^^Puppeteer Conversion starts^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		CommandResult result = executeCmd(cmd.toArray(new String[cmd.size()]), 900);
		logger.log(Level.INFO, " ^^^^^^^^^^^^^^^^^^^^^^^^^^^^Puppeteer Conversion ends^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		performPdfPostProcess(null, null, pdfFilePath, "pdf");
		logger.log(Level.INFO, "Stats after executing PDF Command");
		CommandExecutor.execute(stats, statsTimeOut);
		return result;
	}
	
	/**
	 * For pdf and pdfform with an output path containing ".pdf", rotates that one file. For
	 * bulkpdf with both beans present, rotates each record PDF that exists under pdfs/. Other
	 * commands, such as html and fillmerge, are left unchanged.
	 */
	private static void performPdfPostProcess(ZDocBean zBean, ConversionBean bean, String outputFilePath, String command) {
		if ((command.equals("pdf") || command.equals("pdfform")) && outputFilePath.indexOf(".pdf") != -1) {
		    rotatePDF(outputFilePath);
		} else if (command.equals("bulkpdf") && zBean != null && bean != null) {
			String recordPath;
			String folderPath = ZDocUtil.getBatchFolderPath(zBean.getZDocId(), bean.getId());  
			JSONObject mailmergeInfo = bean.getConversionDataBean().getMailMergeInfo();
	        JSONArray mergeData = mailmergeInfo.getJSONArray("data");
			for (int i = 0; i < mergeData.length(); i++) {
				JSONObject record = mergeData.optJSONObject(i);
				String recordId = record.optString("zoho_record_id");
				recordPath = folderPath + "/pdfs/record-" + recordId + ".pdf";
				if(new File(recordPath).exists()) {
					rotatePDF(recordPath);
				}
			}
		}
	}

    /**
     * Applies rotation described in a separate JSON file: for out.pdf it reads
     * out_rotateInfo.json, which holds shouldRotate and pageNumbers. Nothing happens unless both
     * files exist. A missing or non-Boolean shouldRotate counts as false. The JSON is deleted
     * whether rotation ran, was skipped or failed, so a second call does nothing.
     */
    private static void rotatePDF(String outputFilePath) {
        Boolean pdfFileExists = checkOutputFilePresence(outputFilePath);
        String jsonpath = outputFilePath.replace(".pdf", "_rotateInfo.json");
        Boolean jsonFileExists = checkOutputFilePresence(jsonpath);
        logger.log(Level.INFO, "pdfFileExists :  {0} jsonFileExists {1}", new Object[]{pdfFileExists,jsonFileExists});
        if(pdfFileExists && jsonFileExists){
        	byte[] jsonFileBytes = FileUtil.read(jsonpath);
            JSONObject pageNumberObject = new JSONObject(new String(jsonFileBytes));
            Boolean shouldRotate = false;
            try{
            	shouldRotate = (Boolean)pageNumberObject.get("shouldRotate");
            }catch(Exception e) {
            	logger.log(Level.WARNING, "Can't get the value shouldRotate: ", e);
            }
            if(shouldRotate){
            	try{
            		rotatePDF(outputFilePath, pageNumberObject.getJSONArray("pageNumbers"));
                }catch(Exception e){
                	logger.log(Level.WARNING, "Exception occured on PDF rotation: ", e);
                }
            }
            File jsonfile = new File(jsonpath);
            if(jsonfile.delete()){
            	logger.log(Level.INFO, "JSON file deleted");
            }
        }
    }

    /**
     * pageNumbers are 1-based: [1, 3] sets the pages at indexes 0 and 2 to 90 degrees, replacing
     * any earlier rotation value rather than adding to it. The PDF is saved back to the same path.
     */
    private static void rotatePDF(String pdfFileName ,JSONArray pageNumbers) throws Exception {
        byte[] pdfBytes = FileUtil.read(pdfFileName);
        PDDocument reader = PDFShapeTextBoxInsertion.loadPDF(pdfBytes);
        logger.log(Level.INFO,"Pages to rotate: {0}", pageNumbers);
        PDPage page;
        for(int i=0;i<pageNumbers.length();i++){
            page = reader.getPage(pageNumbers.getInt(i)-1);
            page.setRotation(90);
        }
        reader.save(pdfFileName); 
        reader.close();
    }
    
    /**
     * Runs the command through CommandExecutor and logs the elapsed whole seconds under a random
     * id. Only the highest band reached is logged, so 650 s logs the 10-minute alert and 170 s
     * logs no alert.
     */
    private static CommandResult executeCmd(String[] cmd, int timeout) {
    	String id = CommonUtils.generateRandomString();
    	logger.log(Level.INFO, "HeadlessBrowserOperation executeCmd id: {0}", new Object[]{id});
    	long start = System.currentTimeMillis();
		CommandResult result = CommandExecutor.executeCommand(cmd, timeout);
		long end = System.currentTimeMillis();
		long timetaken = (end - start)/1000L;
		if(timetaken >= 900L) {
			logger.log(Level.INFO, "ALERT COMMAND EXECUTOR TAKES MORE THEN 15 MINS FOR : {0}", new Object[]{id});	
		}else if(timetaken >= 600L){
			logger.log(Level.INFO, "ALERT COMMAND EXECUTOR TAKES MORE THEN 10 MINS FOR : {0}", new Object[]{id});	
		}else if(timetaken >= 300L){
			logger.log(Level.INFO, "ALERT COMMAND EXECUTOR TAKES MORE THEN 5 MINS FOR : {0}", new Object[]{id});	
		}else if(timetaken >= 180L) {
			logger.log(Level.INFO, "ALERT COMMAND EXECUTOR TAKES MORE THEN 3 MINS FOR : {0}", new Object[]{id});	
		}
		logger.log(Level.INFO, "Command execution time :{0} seconds for : {1}", new Object[]{timetaken,id});									
		logger.log(Level.INFO, "PROCESS EXECUTOR >>>>> RESPONSE: {0}", new Object[]{result.getExitStatus()});
		return result;
    }
    
    /**
     * Checks that the file exists and logs the result.
     */
    private static boolean checkOutputFilePresence(String outputFilePath) {
    	boolean filePresent = new File(outputFilePath).exists();
    	logger.log(Level.INFO, " PROCESS EXECUTOR >>>>> OUTPUT FILE EXISTS? : {0}", new Object[]{filePresent});
    	return filePresent;
    }

	/**
	 * Decides whether the content consists only of empty sections. The styles array becomes a list
	 * indexed by content position. Each SECTION_START marker needs a section format whose sid is
	 * "main" or 0 to 5, and exactly one more character before the next marker or the end. Example:
	 * marker, x, marker, y (length 4) gives gaps of 2 and 2, so the document is empty; a gap of 3
	 * means real text, so it is not. Content without any marker counts as empty.
	 */
	private static boolean isEmptyDocument(JSONObject documentContent) {
		boolean isEmpty = false;
		StringBuilder contentString = new StringBuilder();
		String content = documentContent.optString("content", "");
		contentString.append(content);

		JSONArray styleArr = documentContent.getJSONArray("styles");
		List style = RepairDocument.convertFormatArrayToList(styleArr);
		Integer[] headerFooterArray = {0, 1, 2, 3, 4, 5};
		ArrayList<Integer> headerFooterList = new ArrayList<>();
		Collections.addAll(headerFooterList, headerFooterArray);

		int idx=0, nxtIdx=0;
		idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), idx);
		while (idx >= 0 && idx < contentString.length()) {
			nxtIdx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), idx+1);
			JSONObject format = (JSONObject) style.get(idx);
			if (format == null) {
				return isEmpty;
			}
			String type = format.optString("type", "");
			if (!type.equals("section")) {
				return isEmpty;
			}
			if (! format.optString("sid", "").equals("main") && ! headerFooterList.contains(format.optInt("sid", -1))) {
				return isEmpty;
			}
			// The first half covers a marker followed by another marker; the second covers the
			// last marker, whose distance to the end of the content must be 2.
			if ((nxtIdx == -1 || (nxtIdx-idx) != 2) && (nxtIdx != -1 || (contentString.length() - idx) != 2)) {
				return isEmpty;
			}
			idx = nxtIdx;
		}
		isEmpty = true;
		return isEmpty;
	}
	
	/**
	 * JVM heap figures in whole MB (536870912 bytes prints 512MB) and as percentages, followed by
	 * mpstat CPU output run with a limit of 5. Used by the merge logs and by the failure mails.
	 */
	private static String getMachineStats() {
		String usage = "Memory usage:";
		Runtime runtime = Runtime.getRuntime();
		int mb = 1024 * 1024;
		long total = runtime.totalMemory();
		long free = runtime.freeMemory();
		long used = total - free;

		usage += "\nTotal Memory: " + total / mb + "MB";
		usage += "\nMemory Used: " + used / mb + "MB";
		usage += "\nMemory Free: " + free / mb + "MB";
		usage += "\nPercent Used: " + (double) used / total * 100 + "%";
		usage += "\nPercent Free: " + (double) free / total * 100 + "%";

		String[] cpuStats = { "bash", "-c", "mpstat -u" };
		CommandResult usageResult = HeadlessBrowserOperation.executeCmd(cpuStats, 5);
		usage += "\nCPU usage:\n" + usageResult.getExecutionLog();

		return usage;
	}
	
	/**
	 * Uploads the local font-metrics JSON for the document's resource and version to file storage.
	 * The remote fontmetrics folder for the resource is deleted first, so only the current
	 * version's file remains there. The service name switches to SERVICETYPE_WRITER_GDRIVE for
	 * resource type 10001. The local folder is removed in finally whether or not the upload
	 * happened, and errors are only logged.
	 */
	public static void saveFontMetrics(ZDocBean zdocBean){
		String localFolder = "";
		try {
			JSONObject documentProperty = ZDocUtil.getDocumentProperty(zdocBean.getZDocId());
			JSONObject docInfo = documentProperty.optJSONObject("docInfo");
			if (docInfo != null) {
				String resourceId = docInfo.optString("RID");
				String versionId = docInfo.optString("VERSION_ID");
				localFolder = getLocalFolderForFontMetrics(resourceId);
				String localPath = getLocalPathForFontMetrics(resourceId, versionId);
				byte[] fontMetrics = FileUtil.read(localPath);

				logger.log(Level.INFO,"zdocId : {0}  going to store font mertrics in dfs", new Object[]{zdocBean.getZDocId()});
				if (fontMetrics != null) {
					String ownerZuid = docInfo.optString("OWNER_ZUID");
					String documentId = docInfo.optString("DOCUMENT_ID");
					ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
					ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue())).getResourceDetail(resourceId);
					logger.log(Level.INFO, "record info for save font metrics : {0} rid : {1} owner : {2} resouce id : {3} resource type: {4} document id : {5}", new Object[]{rInfo.getSpaceId(), rInfo.getResourceId(), rInfo.getOwner(), resourceId, rInfo.getResourceType(), documentId});
					DocsTeamIdHandler.updateZFSSpaceIdCache(rInfo.getOwner(), documentId, rInfo.getSpaceId());
					String serviceName = WriterConstants.ZFS.SERVICETYPE_WRITER;
					if (rInfo.getResourceType().intValue() == 10001) {
						serviceName = WriterConstants.ZFS.SERVICETYPE_WRITER_GDRIVE;
					}
					
					ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
					String fileName = getDfsPathForFontMetrics(resourceId, versionId);
					String folderName = getDfsFolderForFontMetrics(resourceId);
					// The delete runs before the add, so an add that fails leaves the folder
					// without metrics until the next save.
					boolean isFolderDeleted = zwDFileApi.deleteDFolderWithoutRetention(ownerZuid, documentId, serviceName, folderName);
					boolean resp = zwDFileApi.addDFile(ownerZuid, documentId, serviceName, fileName, fontMetrics, true);
					logger.log(Level.INFO, "ownerZuid : {0} zdocId : {1}  fontMetricsR file added in dfs : {2} issaved : {3} isFolderDeleted: {4} ", new Object[]{ownerZuid, zdocBean.getZDocId(), fileName, resp, isFolderDeleted});
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in saveFontMetrics", e);
		} finally {
			FileUtil.removeDir(localFolder);
		}
	}
    
    /**
     * Fetches the stored metrics for the document's current version from file storage and parses
     * them as UTF-8 JSON. The client bean is looked up again from the zdoc id. The service name
     * comes from DocumentUtil, not from the resource-type check that saveFontMetrics uses. Returns
     * null when info is absent, the file does not exist, or anything throws.
     */
    public static JSONObject getFontMetrics(String zdocId, ClientInfoBean clientInfoBean){
	try {
		clientInfoBean = ZDocUtil.getClientBeanUsingZDoc(zdocId);
		JSONObject documentInfo = clientInfoBean.getDocumentInfoAsJSON();
		JSONObject docInfo = documentInfo.optJSONObject("info");
		if (docInfo != null) {
			String ownerZuid = docInfo.optString("OWNER_ZUID");
			String documentId = docInfo.optString("DOCUMENT_ID");
			String resourceId = docInfo.optString("RID");
			String versionId = docInfo.optString("VERSION_ID");
			ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
			ZWResourceInfo rInfo = zwApiFactory.getZWDocumentMgntApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue())).getResourceDetail(resourceId);
			logger.log(Level.INFO, "record info for save font metrics : {0} rid : {1} owner : {2} resouce id : {3} resource type: {4} document id : {5}", new Object[]{rInfo.getSpaceId(), rInfo.getResourceId(), rInfo.getOwner(), resourceId, rInfo.getResourceType(), documentId});
			DocsTeamIdHandler.updateZFSSpaceIdCache(rInfo.getOwner(), documentId, rInfo.getSpaceId());
			ZWFileApi zwDFileApi = ZWApiFactory.getInstance().getZWFileApi(new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
			String serviceName = DocumentUtil.getServiceName(ownerZuid, documentId, new DocumentManagement(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue()));
			String fileName = getDfsPathForFontMetrics(resourceId, versionId);

			if(!zwDFileApi.isDFileExist(ownerZuid, documentId, serviceName, fileName) ) {
				logger.log(Level.INFO, "ownerZuid : {0} zdocId : {1}  fontMetrics file not found in dfs : {2} versionId : {3}", new Object[]{ownerZuid, zdocId,fileName,versionId});
				return null;
			}

			logger.log(Level.INFO, "ownerZuid : {0} zdocId : {1} getting fontMetrics file from dfs : {2} versionId : {3}", new Object[]{ownerZuid, zdocId, fileName,versionId});
			byte[] contentBytes = zwDFileApi.getDFile(ownerZuid, documentId, serviceName, fileName);
			JSONObject fontMetrics = new JSONObject(new String(contentBytes, "UTF-8"));
			return fontMetrics;
		}
		return null;
	} catch (Exception e) {
		logger.log(Level.WARNING, "Exception in getFontMetrics", e);
	}
    	return null;
    }
    
 	/**
 	 * Example: rid r1 and version v2 give r1/fontmetrics/v2.json with the platform separator.
 	 * getDfsFolderForFontMetrics gives the parent folder r1/fontmetrics/, which saveFontMetrics
 	 * deletes.
 	 */
 	public static String getDfsPathForFontMetrics(String rid, String versionId) {
		String filePath = rid + File.separator + "fontmetrics" + File.separator + versionId + ".json";
		return filePath;
	}
	
 	/**
 	 * Local counterpart under WRITER_PATH: WRITER_PATH/fontmetrics/r1/v2.json, inside the folder
 	 * from getLocalFolderForFontMetrics, which saveFontMetrics removes afterwards.
 	 */
 	public static String getLocalPathForFontMetrics(String rid, String versionId) {
        String localPath = WriterConstants.DEPLOYMENT.WRITER_PATH + File.separator + "fontmetrics" + File.separator + rid + File.separator + versionId + ".json";
		return localPath; 
	}	

 	public static String getLocalFolderForFontMetrics(String rid) {
        String localPath = WriterConstants.DEPLOYMENT.WRITER_PATH + File.separator + "fontmetrics" + File.separator + rid ;
		return localPath; 
	}

	public static String getDfsFolderForFontMetrics(String resourceId) {
		String filePath = resourceId + File.separator + "fontmetrics" + File.separator;
		return filePath;
	}
	
	/**
	 * Returns null when docInfo is absent or the document property cannot be read; an absent
	 * VERSION_ID gives optString's empty string.
	 */
	public static String getDocumentVersionId(String zdocId) {
		String versionId = null;
		try {
			JSONObject documentProperty = ZDocUtil.getDocumentProperty(zdocId);
			JSONObject docInfo = documentProperty.optJSONObject("docInfo");
			if (docInfo != null) {
				versionId = docInfo.optString("VERSION_ID");
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in getDocumentVersionId", e);
		}
		return versionId;
	}

	/**
	 * Returns 2 for any input.
	 */
	public static int getPdfLimitForMerge(byte[] pdfBytes) {
		int maxMergeNumber = 2;
		return maxMergeNumber;
	}
}
