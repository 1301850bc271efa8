package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.license.api.LicenseUtils;
import com.zoho.officeplatform.lib.sku.constants.SkuAgentConstants;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.json.JSONArray;
import org.json.JSONObject;

public class PDFToZDocUtil {

	private static final Logger LOGGER = Logger.getLogger(PDFToZDocUtil.class.getName());

	private static byte[] convertPDFToZDoc(byte[] pdfBytes, String language, String templateType, JSONObject prefillInfo) throws ConversionException {
		String localPath = WriterConstants.IMPORT_EXPORT.PDF_IMPORT_TEMP_PATH + UUID.randomUUID() + File.separator;
		String inputPDFFile = localPath + "input.pdf";
		byte zdocBytes[] = null;
		try {
			boolean folderCreated = FileUtil.createFolder(localPath);
			if (folderCreated) {
				FileUtil.write(inputPDFFile, pdfBytes);
				boolean statusCode = false;
				if(templateType != "layered_pdf_template") {
					// if template is not layerd pdf template
					String imagesPath = localPath + "output";
					statusCode = convertPDFtoImages(pdfBytes, imagesPath);
					FileUtil.removeFile(inputPDFFile);
				} else {
					statusCode = true;
				}
				if (statusCode) {
					List<byte[]> imageList = templateType != "layered_pdf_template" ? FileUtil.readFilesInFolder(localPath, "output_{0}.png") : null;
					int imageListsize = 0;
					PDDocument document = null;
					try {
						document = Loader.loadPDF(pdfBytes);
						ArrayList<JSONObject> pageDimensions = getPageInformation(document);
						imageListsize = (templateType != "layered_pdf_template") ? imageList.size() : document.getNumberOfPages();
						List<ArrayList<ZWFillableRect>> fieldPositions = PDFFieldPositionsUtil.getFieldPositions(document, imageListsize);
						zdocBytes = createZDoc(imageList, document.getNumberOfPages(), fieldPositions, pageDimensions, language, templateType, prefillInfo);
						LOGGER.log(Level.INFO, "PDF_FORM_IMPORT::: Import Successful for Template Type {0}", new Object[] { templateType });
					} catch (Exception e) {
						LOGGER.log(Level.INFO, "PDF_FORM_IMPORT::: Import Failed for Template Type {0}", new Object[] { templateType });
						throw new ConversionException("I1006");
					} finally {
						try {
							document.close();
						} catch (Exception e1) {
							LOGGER.log(Level.WARNING, "Error in closing pddocument stream : ", e1);
						}
					}

				}

			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error in pdf to images conversion : ", e);
			throw new ConversionException("I1006");
		} finally {
			try {
				FileUtil.removeDir(localPath);
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Error in removing temp folder for pdf to images conversion : ", e);
			}
		}
		return zdocBytes;
	}

	/**
	 * this method helps in adding the parameter is_test_submission to the ConversionBean for PDF Form Documents
	 * @param docBean
	 * @param convBean
	 * @return the given ConversionBean
	 * @throws Exception 
	 */
	public static ConversionBean getConversionBeanForPDFForm(DocumentDetailsBean docBean, ConversionBean convBean) throws Exception {
		//This method helps us in fetching the ZID that is needed to check the fillable_solutions license
		String zId = PricingUtil.getZidForMailLimit(docBean.getOwnerZuidString(), docBean.getResourceId(), docBean.getDocumentManagement());
		String serviceNameForLicense = LicenseUtils.getServiceName(zId);

		//check the propack enabled or not
		boolean isFillAddonPurchased = DocumentUtil.isPropackEnabled(docBean) ? PricingUtil.isFillAddonPurchased(zId, serviceNameForLicense) : true;

		//if the addon is not purchased call the export with is_test_submission as true to remove the field values
		if(!isFillAddonPurchased) {
			ConversionDataBean dataBean = convBean.getConversionDataBean();
			JSONObject fillableFieldData = dataBean.getFillableFieldData();
			fillableFieldData = fillableFieldData == null ? new JSONObject() : fillableFieldData;
			fillableFieldData.put("is_test_submission", true);

			dataBean.setFillableFieldData(fillableFieldData);
			convBean.setConversionDataBean(dataBean);
		}
		return convBean;
	}
	
	private static boolean convertPDFtoImages(byte[] pdfBytes, String savePath) {
		PDDocument loadedDocument = null;
		try {
			loadedDocument = Loader.loadPDF(pdfBytes);
			PDDocument document = DocuFillerUtil.fillValues(loadedDocument, null, true);
			if (document == null) {
				return false;
			}
			PDFRenderer pdfRenderer = new PDFRenderer(document);
			int numberOfPages = document.getNumberOfPages();
			String extension = "png";
			int dpi = 300;
			for (int i = 0; i < numberOfPages; i++) {
				document.getPage(i).setAnnotations(new ArrayList<>());
				File outputImage = new File(savePath + "_" + (i + 1) + "." + extension);
				BufferedImage bImage = pdfRenderer.renderImageWithDPI(i, dpi);
				ImageIO.write(bImage, extension, outputImage);
			}
			document.close();
			return true;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception while converting pdf to images", e);
			return false;
		} finally {
			// fillValues gives back the loaded document itself or null, so closing the loaded
			// one is enough.
			try {
				if (loadedDocument != null) {
					loadedDocument.close();
				}
			} catch (Exception e1) {
				LOGGER.log(Level.WARNING, "Error in closing pddocument stream : ", e1);
			}
		}
	}
	
	/**
	 * Reserve credits for PDF export.
	 * @param docDetailsBean
	 * @return creditPointJobId
	 */
	public static long getCreditPointsJobId(DocumentDetailsBean docDetailsBean) {
		long zid = -1;
		long creditPointJobId = -1;
		try {
			// Reserve the credit points for PDF export.
			zid = Long.parseLong(PricingUtil.getZidForMailLimit(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId(), docDetailsBean.getDocumentManagement()));
			long timeOfExecution = System.currentTimeMillis();
			creditPointJobId = PDFToZDocUtil.reserveCreditsForPDFOperation(docDetailsBean, zid, "export", timeOfExecution, docDetailsBean.getCurrentUserZuidString());
		} catch (Exception e) {
			// Any exception in billing will be ignored.
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while reserving credits for pdf import.....", e);
		}
		return creditPointJobId;
	}
	
	/**
	 * Consume credits for pdf form operation.
	 * @param docDetailsBean
	 * @param creditPointJobId
	 * @return status
	 */
	public static boolean consumeCreditPoints(DocumentDetailsBean docDetailsBean, long creditPointJobId) {
		long zid = -1;
		boolean status = false;
		try {
			// Consume credit point for pdf export job.
			zid = Long.parseLong(PricingUtil.getZidForMailLimit(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId(), docDetailsBean.getDocumentManagement()));
			
			ZWSkuApi zsSkuApi = ZWApiFactory.getInstance().getZWSkuApi();
			
			// Loggging the usage
			zsSkuApi.commitUsage(zid, creditPointJobId, SkuAgentConstants.getSkuIdByName("pdfform"), 1L);
			
			// Mark the job as completed.
			status = zsSkuApi.completed(zid, creditPointJobId);
		} catch (Exception e) {
			// Any exception in billing will be ignored.
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while consuming credits for pdf import.....", e);
		}
		return status;
	}

	public static void updateAdditionalInfo(DocumentDetailsBean docDetailsBean) {
		ZWApiFactory zwApiFactory = ZWApiFactory.getInstance();
		try {
			ZWDocumentManagementApi zwZohoFsApi = zwApiFactory.getZWDocumentMgntApi(docDetailsBean);
			boolean updatedStatus = zwZohoFsApi.updateResourceAdditionalInfo(docDetailsBean.getOwnerZuidString(), docDetailsBean.getResourceId(),
					"IS_PDF_FORM", "true");
			LOGGER.log(Level.INFO, "ADDITIONAL INFO UPDATED FOR DOC FILLER SOULUTIONS CALLED WITH RID:{0}, UPDATE_ADD_INFO_STATUS:{1}", new Object[] { docDetailsBean.getResourceId(), updatedStatus });
		} catch (Exception e1) {
			LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Exception while consuming credits for pdf import.....", e1);
		}
		
	}
	
	public static byte[] importFillabePDFAndConsumeCreditPoints(byte[] pdfBytes, DocumentDetailsBean docDetailsBean,
			ConversionOptionsBean convOptionsBean) throws ConversionException, Exception {
		long creditPointJobId = -1;
		boolean status = false;
		pdfBytes = decryptProtectedPDFDocument(pdfBytes, convOptionsBean);
		PDDocument document = Loader.loadPDF(pdfBytes);
		JSONObject prefillInfo = new JSONObject();
		try {
			if(document != null && document.getNumberOfPages() > 50) {
				LOGGER.log(Level.INFO, "PDF_IMPORT:::: Document contains more than 50 pages");
				throw new Exception("PDF_IMPORT:::: Document max page limit reached...");
			}
		} finally {
			if (document != null) {
				document.close();
			}
		}
		
			byte[] zdocBytes = null;
			String userLang = UserUtils.getLanguage(docDetailsBean.getCurrentUserZuidString());
			ZWDocumentManagementApi dgmntApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docDetailsBean);
			boolean isSignTemplate = dgmntApi.isResourceGivenDocumentType(docDetailsBean.getOwnerZuidString(),
					docDetailsBean.getResourceId(), "sign", false);
			boolean isMergeTemplate = dgmntApi.isResourceGivenDocumentType(docDetailsBean.getOwnerZuidString(),
					docDetailsBean.getResourceId(), "merge", false);
			boolean isFillableTemaplate = dgmntApi.isResourceFillableForm(docDetailsBean.getOwnerZuidString(),
					docDetailsBean.getResourceId());
			boolean isLayeredPDFTemplate = dgmntApi
					.isLayerBasedPDFResource(dgmntApi.getResourceDetails(docDetailsBean.getResourceId()));
			String templateType = "";
			if (isMergeTemplate) {
				templateType = "merge_template";
			} else if (isSignTemplate) {
				templateType = "sign_template";
			} else if (isFillableTemaplate) {
				templateType = "fillable_template";
			} else if (isLayeredPDFTemplate) {
				templateType = "layered_pdf_template";
			}
			zdocBytes = convertPDFToZDoc(pdfBytes, userLang, templateType, prefillInfo);
			if (zdocBytes != null) {
				updateAdditionalInfo(docDetailsBean);
				if(isMergeTemplate) { 
					try {
						JSONObject fillableTemplateSettings = FillableFieldUtil.getDefaultFillTemplateSettings(docDetailsBean);
						fillableTemplateSettings.optJSONObject("onsubmit").put("prefill_info", prefillInfo);

						JSONObject templateSettings = new JSONObject();
						templateSettings.put("fill", fillableTemplateSettings);
						templateSettings.put("merge", new JSONObject());
						templateSettings.put("last_operation", "merge");

						PrepareDocumentUtil.saveValues(docDetailsBean, templateSettings);
						//To fetch the merge fields in the templateSettings for PDF Import
						JSONArray mergeFields = MailMergeFieldUtil.getFieldsPresentInSettings(templateSettings);
						MailMergeFieldsResponseBean fieldsResponse = MailMergeUtil.getFields(mergeFields);
						MailMergeFieldUtil.saveMergeFields(docDetailsBean, fieldsResponse);
					} catch (Exception e) {
						LOGGER.log(Level.INFO,"EXCEPTION WHILE READING MERGE FIELDS IN IMPORTED PDF",e);
					}
				}
			}
	
		return zdocBytes;
	}

	public static byte[] decryptProtectedPDFDocument(byte[] pdfBytes, ConversionOptionsBean convOptionsBean) throws ConversionException {

		String password = convOptionsBean.getImportPassword();

		ByteArrayOutputStream byteArrayOutputStream = null;
		PDDocument pdDocument = null;

		try {
			if (password != null && !password.isEmpty()) {
				pdDocument = Loader.loadPDF(pdfBytes, password);
			} else {
				pdDocument = Loader.loadPDF(pdfBytes);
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
				if(byteArrayOutputStream != null){
					byteArrayOutputStream.close();
				}
				if(pdDocument != null){
					pdDocument.close();
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Exception while closing byteArrayOutputStream in decryptAndLoadPdfDocument::", e);
			}
		}

	}
	
	public static boolean isPDFDocumentPasswordProtected(byte[] pdfBytes) throws Exception {
		boolean encrypted = false;
		try {
			PDDocument doc = Loader.loadPDF(pdfBytes);
			if (doc.isEncrypted()) {
				encrypted = true;
			}
			doc.close();
		} catch (InvalidPasswordException e) {
			encrypted = true;
		}
		return encrypted;
	}
	

	public static ArrayList<JSONObject> getPageInformation(PDDocument document) {
		try {
			ArrayList<JSONObject> pageInformation = new ArrayList<JSONObject>(document.getNumberOfPages());
			PDRectangle pdRect;
			boolean isLandscape;
			int rotation;
			double height, width;
			initialiseList(pageInformation, document.getNumberOfPages());
			
			for (int i = 0; i < document.getNumberOfPages(); i++) {
				PDPage page = document.getPage(i);
				isLandscape = isPageLandscape(page);
				JSONObject pageInformations = new JSONObject();
				pdRect = page.getMediaBox();
				rotation = page.getRotation();
				height = (rotation == 90 || rotation == 270) ? pdRect.getWidth() : pdRect.getHeight();
				width = (rotation == 90 || rotation == 270) ? pdRect.getHeight() : pdRect.getWidth();
				pageInformations.put("height", height);
				pageInformations.put("width", width);
				pageInformations.put("isLandscape", isLandscape);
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

	private static boolean isPageLandscape(PDPage page) {

		try {
			boolean isLandscape = false;
			PDRectangle pdRect = page.getMediaBox();
			isLandscape = (pdRect.getWidth() > pdRect.getHeight());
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

	private static boolean isPageInformationSame(JSONObject currentPageInformation, JSONObject previousPageInformation) {
		if (currentPageInformation.optDouble("width") == previousPageInformation.optDouble("width")
				&& currentPageInformation.optDouble("height") == previousPageInformation.optDouble("height")
				&& Objects.equals(currentPageInformation.optBoolean("isLandscape"), previousPageInformation.optBoolean("isLandscape"))) {
			return true;
		}
		return false;

	}

	private static byte[] createZDoc(List<byte[]> imageList, int pageCout, List<ArrayList<ZWFillableRect>> fieldPositions,
			ArrayList<JSONObject> pageInformations, String language, String templateType, JSONObject prefillInfo) throws ConversionException {
		byte[] zdocBytes = null;
		try {
			ArrayList<JSONObject> multiLineList = new ArrayList<JSONObject>();
			JSONObject fileContent = new JSONObject(
					"{'content':\"\\u0003\\n\\u0003\\n\\u0003\\n\",'rev':0,'ver':1,'sections':[{'si':'1','sid':1,'st':1,'hftype':1},{'si':'3','sid':3,'st':3,'hftype':3}],'defaults':{},'styles':["
							+ "{\"st\": \"content\",\"headerIds\": [\"default_header\"],\"ps\": \"Letter\",\"or\": \"Portrait\",\"mr\": \"1in\",\"breakType\": 2,\"mt\": \"1in\",\"pw\": \"8.5in\",\"type\": \"section\",\"ht\": \"0.5in\",\"footerIds\": [\"default_footer\"],\"sid\": \"content_1\",\"gutter\": \"0in\",\"mb\": \"1in\",\"ph\": \"11in\",\"fb\": \"0.5in\",\"hf_type\": 0,\"cols\": {\"count\": 1,\"width\": [\"6.479in\"],\"seperator\": \"0\",\"space\": [],"
							+ "\"iseqwidth\": true},\"ml\": \"1in\"}]}");
	
			JSONObject docDefaults = SettingsUtil.getDefaultDocSettings();
			JSONArray formatArray = fileContent.optJSONArray("styles");
			JSONObject sectionFormat = formatArray.optJSONObject(0);
			
			double pageWid = ConvertUtil.pointToInch(pageInformations.get(0).optDouble("width"));
			double pageHt = ConvertUtil.pointToInch(pageInformations.get(0).optDouble("height"));
			
			boolean isFirstPageLandscape = pageInformations.get(0).optBoolean("isLandscape");
			sectionFormat.put("or", isFirstPageLandscape ? "Landscape" : "Portrait");
			sectionFormat.put("pw", pageWid + "in");
			sectionFormat.put("ph", pageHt + "in");
			sectionFormat.put("ps", "Custom");
			ConvertUtil.convertToPixels(sectionFormat.optString("ph"));
			ConvertUtil.convertToPixels(sectionFormat.optString("pw"));

			
			docDefaults.put("type", "body");
			fileContent.put("defaults", docDefaults);
			StringBuilder contentStr = new StringBuilder();
			contentStr.append(DocumentConstants.UNICODE.SECTION_START.getCode());
			JSONObject fileList = new JSONObject();
			SecureRandom random = new SecureRandom();
			int imgListLen = (templateType != "layered_pdf_template")? imageList.size() : pageCout;
			for (int i = 0; i < imgListLen; i++) {
				JSONObject format = new JSONObject();
				byte[] imageBytes;
				if(templateType != "layered_pdf_template") {
					imageBytes = imageList.get(i);
					double pgWd = ConvertUtil.pointToInch(pageInformations.get(i).optDouble("width"));
					double pgHt = ConvertUtil.pointToInch(pageInformations.get(i).optDouble("height"));
					String imageName = "media/" + ZWConversionUtil.randNumber(random) + ".png";
					
					
					fileList.put(imageName, imageBytes);
					
					contentStr.append(DocumentConstants.UNICODE.IMAGE.getCode());
					format.put("type", "image");
					format.put("wid_un", "px");
					format.put("ht_un", "px");
					format.put("src", imageName);
					format.put("wid", ConvertUtil.convertToPixels(pgWd + "in"));
					format.put("ht", ConvertUtil.convertToPixels(pgHt + "in"));
					format.put("orginalHt", ConvertUtil.convertToPixels(pgHt + "in"));
					format.put("orginalWid", ConvertUtil.convertToPixels(pgWd + "in"));
					
					JSONObject positionH = getPositionHFormat(0);
					JSONObject positionV = getPositionVFormat(0);
					
					positionH.put("type", "absolute");
					positionV.put("type", "absolute");
					
					format.put("positionH", positionH);
					format.put("positionV", positionV);
					format.put("wrapType", "behind");
					
					formatArray.put(format);							
				}
				switch(templateType) {
				   case "merge_template":
					   	appendFillableFieldsFormat(fieldPositions.get(i), contentStr, formatArray, language, true, multiLineList, prefillInfo);
						break;
					case "layered_pdf_template":
					case "fillable_template":
						appendFillableFieldsFormat(fieldPositions.get(i), contentStr, formatArray, language, false, multiLineList, prefillInfo);
						break;
					case "sign_template":
						appendSignerFieldsFormat(fieldPositions.get(i), contentStr, formatArray);
						break;
					default:
						LOGGER.log(Level.INFO, "File Type doesn't exist!!, So no fields are added to the document...");
						break;
				
				}
				format = new JSONObject();
				format.put("type", "paragraph");
				contentStr.append(DocumentConstants.UNICODE.PARA.getCode());
				formatArray.put(format);

				if (i + 1 < imgListLen) {
					if (isPageInformationSame(pageInformations.get(i), pageInformations.get(i + 1)) && templateType != "layered_pdf_template") {
						format = new JSONObject();
						format.put("type", "hr");
						format.put("cls", "pgbrk");
						format.put("bid", "pgbrk");
						format.put("al", "0");

						contentStr.append(DocumentConstants.UNICODE.HR.getCode());
						formatArray.put(format);
					} else {
						JSONObject currentPageInformation = pageInformations.get(i + 1);
						boolean isLandscape = currentPageInformation.optBoolean("isLandscape");
						double currentPgWd = ConvertUtil.pointToInch(pageInformations.get(i + 1).optDouble("width"));
						double currentPgHt = ConvertUtil.pointToInch(pageInformations.get(i + 1).optDouble("height"));

						format = new JSONObject();
						format.put("type", "section");
						SecureRandom rand = new SecureRandom();
						format.put("sid", "content_" + rand.nextInt(10000000));
						format.put("st", "content");
						format.put("breakType", 2);
						format.put("ps", "Custom");
						format.put("pw", currentPgWd + "in");
						format.put("ph", currentPgHt + "in");
						format.put("or", isLandscape ? "Landscape" : "Portrait");
						format.put("hf_type", 0);

						contentStr.append(DocumentConstants.UNICODE.SECTION_START.getCode());
						formatArray.put(format);
					}
				}
			}
			
			contentStr.append("" + DocumentConstants.UNICODE.SECTION_START.getCode() + DocumentConstants.UNICODE.PARA.getCode() + DocumentConstants.UNICODE.SECTION_START.getCode()
					+ DocumentConstants.UNICODE.PARA.getCode());
			formatArray.put(new JSONObject(
					"{\"st\": \"header\",\"hftype\": 1,\"type\": \"section\",\"sid\": \"default_header\"}"));
			formatArray.put(DocumentConstants.STYLE_FORMAT.DEFAULTS.get(DocumentConstants.UNICODE.PARA.getCode()));
			formatArray.put(new JSONObject(
					"{\"st\": \"footer\",\"hftype\": 3,\"type\": \"section\",\"sid\": \"default_footer\"}"));
			formatArray.put(DocumentConstants.STYLE_FORMAT.DEFAULTS.get(DocumentConstants.UNICODE.PARA.getCode()));

			appendMultiLineFieldsSectionFormat(formatArray, contentStr, multiLineList );
			fileContent.put("styles", formatArray);
			fileContent.put("content", contentStr.toString());
			fileList.put("document.json", fileContent);
			zdocBytes = com.zoho.writer.lib.conversion.util.ZDocUtil.createZipFromJSON(fileList, null);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Error in zdoc creation from given imageList : ", e);
		}
		return zdocBytes;
	}


	private static void appendSignerFieldsFormat(ArrayList<ZWFillableRect> fields, StringBuilder contentStr, JSONArray formatArray) {

		if (fields.size() != 0) {
			try {

				for (ZWFillableRect fieldRect : fields) {
					if(fieldRect.isZWSignerField()) {
						constructWriterSignerFields(formatArray, fieldRect, contentStr);
					} else {
						constructSignerFieldsFormat(fieldRect, contentStr, formatArray);
					}
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Error in appending format of signer fields : ", e);
			}
		}
	}
	
	private static void constructWriterSignerFields(JSONArray formatArray, ZWFillableRect fieldRect, StringBuilder contentStr) {
		double left = fieldRect.getPoints().getLeft();
		double top = fieldRect.getPoints().getTop();
		double wid = fieldRect.getDimensions().getWidth();
		double ht = fieldRect.getDimensions().getHeight();
		JSONObject additionalInfo = fieldRect.getAdditionalInfo();
		boolean isMandatory = additionalInfo.optBoolean("isMandatorySignerfield");
		String fieldType = additionalInfo.optString("signerFieldType");
		String fieldRecipient = additionalInfo.optString("signerFieldRecipient");
		JSONObject positionH = getPositionHFormat(left);
		JSONObject positionV = getPositionVFormat(top);
		contentStr.append(DocumentConstants.UNICODE.FIELD_START.getCode() + " " + DocumentConstants.UNICODE.FIELD_END.getCode());
		JSONObject format = new JSONObject();
		String id = UUID.randomUUID().toString();
		format = createNewSignerField(fieldRecipient);
		format.put("id", id);
		format.put("positionH", positionH);
		format.put("positionV", positionV);
		format.put("wid", wid);
		format.put("ht", ht);
		String fieldValue = "";
		String fieldLabel = "";
		
		if (additionalInfo.has("signerLabel") && !additionalInfo.optString("signerLabel").trim().equals("")) {
			fieldLabel = additionalInfo.optString("signerLabel");					
		} 
		fieldValue = fieldType + ":" + fieldRecipient;
		if(!fieldLabel.trim().equals("")) {
			fieldValue = fieldValue + ":" + fieldLabel;
			format.put("name", fieldLabel);
		}
		fieldValue = fieldValue + (isMandatory ? "*" : "");
		JSONObject sfInfo = new JSONObject();
		sfInfo.put("mandatory", isMandatory);
		sfInfo.put("recipient", fieldRecipient);

		fieldValue = "{{" + fieldValue + "}}";

		switch (fieldType) {
		case "Signature": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "signature");
			break;
		}
		case "Initial": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "initial");
			break;
		}
		case "Fullname": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "fullName");
			break;
		}
		case "Email": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "email");
			break;
		}
		case "Signdate": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "date");
			break;
		}
		case "Company": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "company");
			break;
		}
		case "Jobtitle": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "jobTitle");
			break;
		}
		case "Textfield": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "textbox");
			break;
		}
		case "Customdate": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "customdate");
			break;
		}
		case "[]": {
			sfInfo.put("value", "{{[]}}");
			sfInfo.put("sfType", "checkbox");
			break;
		}
		case "Radio": {
			fieldValue = fieldValue.replace("Radio", "(Radio)");
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "radio");
			break;
		}
		case "Dropdown": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "dropdown");
			break;
		}
		case "Attachment": {
			sfInfo.put("value", fieldValue);
			sfInfo.put("sfType", "attachment");
			break;
		}
		default:
			break;
		}
		format.put("sfInfo", sfInfo);
		formatArray.put(format);
		format = new JSONObject();
		format.put("type", "text");
		format.put("cls", "signerfield");
		format.put("fieldinfo", id);
		formatArray.put(format);
		format = new JSONObject();
		format.put("type", "signerfield");
		format.put("id", id);
		formatArray.put(format);
		
		
	}
	private static void appendFillableFieldsFormat(ArrayList<ZWFillableRect> fields, StringBuilder contentStr,
			JSONArray formatArray, String language, boolean isMergeTemplate, ArrayList<JSONObject> multiLineList, JSONObject prefillInfo) {
		if (fields.size() != 0) {
			try {
				for (ZWFillableRect fieldRect : fields) {
					
					if(fieldRect.isZWSignerField()) {
						constructWriterSignerFields(formatArray, fieldRect, contentStr);
					} else {
						String fieldType = fieldRect.getType();
						String fieldValue = fieldRect.getValue();
						String fieldLabel = fieldRect.getLabel();
						String fieldText = getFillableFieldText(fieldType, fieldValue, fieldLabel, language, fieldRect.getAdditionalInfo(), isMergeTemplate);
						if(fieldType.equals("Mul")) {
							contentStr.append(DocumentConstants.UNICODE.IMAGE.getCode());
							appendMultiLineFieldsBodyFormat(formatArray, fieldRect, multiLineList);
						} else if (fieldType.equals("Sig")) {
							constructSignerFieldsFormat(fieldRect, contentStr, formatArray);
						} else {						
							contentStr.append(DocumentConstants.UNICODE.FIELD_START.getCode() + fieldText + DocumentConstants.UNICODE.FIELD_END.getCode());
							constructFillableFieldsFormat(formatArray, fieldRect, fieldText, language, isMergeTemplate, prefillInfo);
						}
					}
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Error in appending format of fillable fields : ", e);
			}

		}

	}

	private static void appendMultiLineFieldsBodyFormat(JSONArray formatArray, ZWFillableRect fieldRect, ArrayList<JSONObject> multiLineList ) {
		JSONObject format= new JSONObject();
		JSONObject ffInfo= new JSONObject();
		JSONObject positionH= new JSONObject();
		JSONObject positionV= new JSONObject();
		String fieldValue= fieldRect.getValue();
		String fieldLabel= fieldRect.getLabel();
		ZWPoint points = fieldRect.getPoints();
		ZWSize dimensions = fieldRect.getDimensions();
		
		double left = points.getLeft(); 
		double top = points.getTop();
		double width = dimensions.getWidth();
		double height = dimensions.getHeight();
		JSONObject additionalInfo = fieldRect.getAdditionalInfo();
		boolean isMandatory = additionalInfo.optBoolean("isMandatory");
		boolean isReadOnly = additionalInfo.optBoolean("isReadOnly");
		int maxLen= additionalInfo.optInt("maxLen", 250);
		format.put("type","image");
		format.put("subType","textbox");
		format.put("pb","0in");
		format.put("pr","0in");
		format.put("pl","0in");
		format.put("pt","0in");
		String textBoxId= UUID.randomUUID().toString();
		format.put("id", textBoxId);
		format.put("wid", width);
		format.put("ht", height);
		format.put("wid_un","px");
		format.put("ht_un","px");
		format.put("cls","fillablefield");
		format.put("wrapType","front");
		// Adding fffinfo fields
		ffInfo.put("subType", "multiline");
		ffInfo.put("value", fieldValue);
		ffInfo.put("id", UUID.randomUUID().toString());
		ffInfo.put("disabled", isReadOnly);
		ffInfo.put("mandatory", isMandatory);
		ffInfo.put("name", fieldLabel);
		ffInfo.put("maxLength", maxLen);
		
		
		// Adding positions 
		positionH = getPositionHFormat(left);
		positionV = getPositionVFormat(top);
		
		JSONObject multiLineInfo= new JSONObject();
		multiLineInfo.put("value",fieldValue);
		multiLineInfo.put("id",textBoxId);
		multiLineList.add(multiLineInfo);
		format.put("positionH", positionH);
		format.put("positionV", positionV);
		format.put("ffInfo", ffInfo);
		formatArray.put(format);
	}
	private static void appendMultiLineFieldsSectionFormat(JSONArray formatArray, StringBuilder contentStr, ArrayList<JSONObject> multiLineList ) {
		
		for(int i=0; i < multiLineList.size(); i++) {
			JSONObject currentItem= multiLineList.get(i);
			String value= currentItem.optString("value", "");
			if(value== null || value.equals(" ") || value.equals("")) {
				value="";
			}
			contentStr.append(DocumentConstants.UNICODE.SECTION_START.getCode() + value + "\n");
			JSONObject format = new JSONObject();
			format.put("type", "section");
			format.put("st", "textbox");
			format.put("sid", currentItem.optString("id"));
			formatArray.put(format);
			if(!value.equals("")) {
			format = new JSONObject();
			format.put("type", "text");
			formatArray.put(format);
			for(int j=1;j<value.length();j++) {
				formatArray.put(JSONObject.NULL);
			}
			}
			// To add paragraph format after each section
			format= new JSONObject();
			format.put("type", "paragraph");
			formatArray.put(format);
			
		}
	}
	
	private static void constructFillableFieldsFormat(JSONArray formatArray, ZWFillableRect fieldRect,
			String fieldText, String language, boolean isMergeTemplate, JSONObject prefillInfo) {
		JSONObject mfMapping = prefillInfo.has("mf_mapping") ? prefillInfo.optJSONObject("mf_mapping") : new JSONObject();
		JSONObject fillableFieldMap = prefillInfo.has("fillable_field_map") ? prefillInfo.optJSONObject("fillable_field_map") : new JSONObject();
		JSONObject fieldMap = prefillInfo.has("field_map") ? prefillInfo.optJSONObject("field_map") : new JSONObject();
		JSONObject startFormat = new JSONObject();
		JSONObject fieldFormat = new JSONObject();
		JSONObject endFormat = new JSONObject();
		JSONObject ffInfo = new JSONObject();
		String id = generateId();
		fieldFormat.put("type", "fillablefield");
		String fieldType = fieldRect.getType();
		String fieldValue = fieldRect.getValue();
		String fieldLabel = fieldRect.getLabel();

		ZWPoint points = fieldRect.getPoints();
		ZWSize dimensions = fieldRect.getDimensions();
		
		double left = points.getLeft();
		double top = points.getTop();
		double width = dimensions.getWidth();
		double height = dimensions.getHeight();
		JSONObject additionalInfo = fieldRect.getAdditionalInfo();
		boolean isMandatory = additionalInfo.optBoolean("isMandatory");
		boolean isReadOnly = additionalInfo.optBoolean("isReadOnly");

		fieldFormat.put("ht", height);
		fieldFormat.put("wrapType", "front");
		fieldFormat.put("wid", width);
		fieldFormat.put("id", id);

		JSONObject positionH = new JSONObject();
		positionH = getPositionHFormat(left);						
		JSONObject positionV = new JSONObject();
		positionV = getPositionVFormat(top);
		fieldFormat.put("positionH", positionH);
		fieldFormat.put("positionV", positionV);
		boolean isChecked = false;
		JSONObject resultInfo = new JSONObject();
		resultInfo.put("2", fieldLabel);
		fillableFieldMap.put(id, resultInfo);
		JSONObject mfInfo = new JSONObject();
		JSONObject fieldValueJSON = new JSONObject();
		switch (fieldType) {
		case "Tx": {
			fieldFormat.put("disabled", isReadOnly);
			fieldFormat.put("name", fieldLabel);
			fieldFormat.put("mandatory", isMandatory);
			fieldFormat.put("ffType", "textinput");
			fieldFormat.put("helpText", "Text Field");

			ffInfo.put("subType", "singleline");
			ffInfo.put("format", "");
			ffInfo.put("value", fieldValue);
			int maxLen= additionalInfo.optInt("maxLen", 250);
			ffInfo.put("maxLength", maxLen);
			if(isMergeTemplate) {
				fieldMap.put(id, fieldText);
				mfInfo =  new JSONObject();
				mfInfo.put("id", fieldLabel);
				mfInfo.put("type", "text");
				mfInfo.put("display_name", fieldLabel);
				mfMapping.put(fieldLabel, mfInfo);
			}
			break;
		}

		case "Ch": {
			List<String> options = fieldRect.getOptions();
			fieldValue = fieldValue.replace("[", "");
			fieldValue = fieldValue.replace("]", "");
			if(fieldValue.equals("") || fieldValue.equals(" ") || fieldValue.equals("[]")) {
				fieldValue = I18N.getMsg("writer.fillablefields.DEFAULT_DROPDOWN_SELECTED_OPTION", language);
			}
			fieldFormat.put("ffType", "selectbox");
			fieldFormat.put("helpText", "DropDown Field");
			JSONArray optionsList = new JSONArray();
			int selectedIndex = -1;
			if (options.size() < 1) {
				optionsList = new JSONArray(WriterConstants.FILLABLE.DEFAULT_DROPDOWN_OPTIONS);
			} else {
				for (int i = 0; i < options.size(); i++) {
					optionsList.put(options.get(i));
					if (options.get(i).equals(fieldValue)) {
						selectedIndex = i;
					}
				}
			}
			ffInfo.put("list", optionsList);
			fieldFormat.put("name", fieldLabel);
			if(isMergeTemplate) {
				selectedIndex= -1;
				fieldValueJSON.put("list", optionsList);
				fieldValueJSON.put("idx", selectedIndex);
				fieldValueJSON.put("type", "fixed");
				fieldValueJSON.put("value", DocumentConstants.UNICODE.MERGE_START.getCode()+fieldLabel+DocumentConstants.UNICODE.MERGE_END.getCode());
				fieldMap.put(id, fieldValueJSON);
				mfInfo =  new JSONObject();
				mfInfo.put("id", fieldLabel);
				mfInfo.put("type", "text");
				mfInfo.put("display_name", fieldLabel);
				mfMapping.put(fieldLabel, mfInfo);				
			}

			ffInfo.put("selectedIndex", selectedIndex);
			break;
		}
		case "Btn": {

			if (fieldValue.equals("Yes")) {
				isChecked = true;
			}
			fieldFormat.put("ffType", "checkbox");
			ffInfo.put("size", 20);
			fieldFormat.put("disabled", isReadOnly);
			fieldFormat.put("helpText", "CheckBox Field");
			fieldFormat.put("name", fieldLabel);
			if(isMergeTemplate) {
				isChecked= false;
				fieldValueJSON=new JSONObject();
				fieldValueJSON.put("checked","");
				fieldValueJSON.put("unchecked_value", "False");
				fieldValueJSON.put("checked_value", "True");
				fieldValueJSON.put("value", DocumentConstants.UNICODE.MERGE_START.getCode()+fieldLabel+DocumentConstants.UNICODE.MERGE_END.getCode());
				fieldMap.put(id, fieldValueJSON);
				mfInfo =  new JSONObject();
				mfInfo.put("id", fieldLabel);
				mfInfo.put("type", "checkbox");
				mfInfo.put("display_name", fieldLabel);
				mfMapping.put(fieldLabel,mfInfo);
			}
			ffInfo.put("checked", isChecked);
			break;
		}
		case "RadioBtn": {

			if (additionalInfo.has("radio_selected_value") && 
					additionalInfo.optString("radio_selected_value").equals(fieldValue)) {
				isChecked = true;
			}
			fieldFormat.put("ffType", "radio");
			ffInfo.put("checked", isChecked);
			ffInfo.put("value", fieldValue);
			fieldFormat.put("disabled", isReadOnly);
			fieldFormat.put("name", fieldLabel);
			if(isMergeTemplate) {
				fieldMap.put(id, fieldText);
				mfInfo =  new JSONObject();
				mfInfo.put("id", fieldLabel);
				mfInfo.put("type", "text");
				mfInfo.put("display_name", fieldLabel);
				mfMapping.put(fieldLabel, mfInfo);
			}
			break;
		}
		default:
			break;
		}
		fieldFormat.put("ffInfo", ffInfo);
		formatArray.put(fieldFormat);
		startFormat.put("fieldinfo", id);
		if(fieldType.equals("RadioBtn")) {
			startFormat.put("ff","DejaVu Sans");
		}
		startFormat.put("cls", "fillablefield");
		startFormat.put("type", "text");
		formatArray.put(startFormat);
		for (int i = 1; i < fieldText.length(); i++) {
			formatArray.put(JSONObject.NULL);
		}
		endFormat.put("id", id);
		endFormat.put("type", "fillablefield");
		
		if(isMergeTemplate) {
			prefillInfo.put("mf_mapping", mfMapping);
			prefillInfo.put("fillable_field_map", fillableFieldMap);
			prefillInfo.put("field_map", fieldMap);
		}
		formatArray.put(endFormat);
	}

	private static void constructSignerFieldsFormat(ZWFillableRect fieldRect, StringBuilder contentStr, JSONArray formatArray) {

		String fieldType = fieldRect.getType();
		String fieldValue = fieldRect.getValue();
		double left = fieldRect.getPoints().getLeft();
		double top = fieldRect.getPoints().getTop();
		double wid = fieldRect.getDimensions().getWidth();
		double ht = fieldRect.getDimensions().getHeight();
		JSONObject additionalInfo = fieldRect.getAdditionalInfo();
		boolean isMandatory = additionalInfo.optBoolean("isMandatory");
		JSONObject positionH = getPositionHFormat(left);
		JSONObject positionV = getPositionVFormat(top);
		contentStr.append(DocumentConstants.UNICODE.FIELD_START.getCode() + " " + DocumentConstants.UNICODE.FIELD_END.getCode());
		JSONObject format = new JSONObject();
		String id = UUID.randomUUID().toString();
		format = createNewSignerField();
		format.put("id", id);
		format.put("positionH", positionH);
		format.put("positionV", positionV);
		format.put("wid", wid);
		format.put("ht", ht);
		JSONObject sfInfo = new JSONObject();
		sfInfo.put("mandatory", isMandatory);
		sfInfo.put("recipient", "Recipient1");

		switch (fieldType) {
		case "Tx": {
			String fieldText = (fieldValue != null && !fieldValue.equals("") && !fieldValue.equals(" ")) ?
					"{{Textfield:Recipient1:" + fieldValue + "}}" : "{{Textfield:Recipient1}}";
			sfInfo.put("value", fieldText);
			format.put("cls", "zw-portion signerfield esignerfield signerfield-recipient1 esignerfield-icon-textbox");
			sfInfo.put("sfType", "textbox");
			break;
		}
		case "Btn": {
			sfInfo.put("value", "{{[]}}");
			format.put("cls", "zw-portion signerfield esignerfield signerfield-recipient1 esignerfield-icon-checkbox");
			sfInfo.put("sfType", "checkbox");
			break;
		}
		case "Ch": {
			sfInfo.put("value", "{{Dropdown:Recipient1:(options=\"Option1,Option 2\")}}");
			format.put("cls", "zw-portion signerfield esignerfield signerfield-recipient1 esignerfield-icon-dropdown");
			sfInfo.put("sfType", "dropdown");
			break;
		}
		case "Sig": {
			format.put("cls", "zw-portion signerfield esignerfield signerfield-recipient1 esignerfield-icon-signature");
			sfInfo.put("value", "{{Signature:Recipient1*}}");
			sfInfo.put("sfType", "signature");
			break;
		}
		default:
			break;
		}
		format.put("sfInfo", sfInfo);
		formatArray.put(format);
		format = new JSONObject();
		format.put("type", "text");
		format.put("cls", "signerfield");
		format.put("fieldinfo", id);
		formatArray.put(format);
		format = new JSONObject();
		format.put("type", "signerfield");
		format.put("id", id);
		formatArray.put(format);

	}

	private static String getFillableFieldText(String fieldType, String fieldValue, String fieldLabel, String language, JSONObject additionalInfo, boolean isMergeTemplate) {
		String fieldText = " ";
		switch (fieldType) {
		case "Tx": {
			fieldText = (fieldValue.equals(" ") && !fieldLabel.equals(" ") && !fieldLabel.equals("")) ? fieldLabel : fieldValue;
			if (isMergeTemplate) {
				fieldText = DocumentConstants.UNICODE.MERGE_START.getCode() + fieldLabel + DocumentConstants.UNICODE.MERGE_END.getCode();
			}
			break;
		}
		case "Btn": {
			fieldText = fieldValue.equals("Yes") && !isMergeTemplate ? "\u2611" : "\u2610";
			break;
		}
		case "Ch": {
			fieldValue = fieldValue.replace("[", "");
			fieldValue = fieldValue.replace("]", "");
			String defaultText = I18N.getMsg("writer.fillablefields.DEFAULT_DROPDOWN_SELECTED_OPTION", language);
			fieldText = (fieldValue.equals("") || fieldValue.equals(" ") || fieldValue.equals("[]") || isMergeTemplate) ? defaultText : fieldValue;
			break;
		}
		case "RadioBtn": {
			boolean checked = false;
			if (additionalInfo.has("radio_selected_value") && 
				additionalInfo.optString("radio_selected_value").equals(fieldValue)) {
				checked = true;
			}
			fieldText = checked & !isMergeTemplate ? "\u25c9" : "\u25cb";
			break;
		}
		default:
			break;
		}
		return fieldText;
	}

	public static void appendMergeFieldsFormat(ArrayList<ZWFillableRect> fields, StringBuilder contentStr,
			JSONArray formatArray) {
		Integer textFieldCount = 1;
		Integer checkBoxCount = 1;
		Integer dropDownCount = 1;
		if (fields.size() != 0) {
			try {
				for (ZWFillableRect fieldRect : fields) {
					if(fieldRect.isZWSignerField()) {
						constructWriterSignerFields(formatArray, fieldRect, contentStr);
					} else {
						String fieldType = fieldRect.getType();
						String fieldLabel = "";
						switch (fieldType) {
						case "Tx": {
							if (fieldRect.getLabel().trim().equals("")) {
								fieldLabel = "TextField_" + textFieldCount.toString();
								textFieldCount++;
							} else {
								fieldLabel = fieldRect.getLabel();
							}

							contentStr.append(DocumentConstants.UNICODE.FIELD_START.getCode() + "«" + fieldLabel + "»" + DocumentConstants.UNICODE.FIELD_END.getCode());
							constructMergeFieldsFormat(formatArray, fieldRect, fieldLabel);
							break;
						}

						case "Ch": {

							if (fieldRect.getLabel().trim().equals("")) {
								fieldLabel = "DropDown_" + dropDownCount.toString();
								dropDownCount++;
							} else {
								fieldLabel = fieldRect.getLabel();
							}

							contentStr.append(DocumentConstants.UNICODE.FIELD_START.getCode() + "«" + fieldLabel + "»" + DocumentConstants.UNICODE.FIELD_END.getCode());
							constructMergeFieldsFormat(formatArray, fieldRect, fieldLabel);
							break;
						}

						case "Btn": {
							if (fieldRect.getLabel().trim().equals("")) {
								fieldLabel = "Checkbox_" + checkBoxCount.toString();
								checkBoxCount++;
							} else {
								fieldLabel = fieldRect.getLabel();
							}
							contentStr.append(DocumentConstants.UNICODE.FIELD_START.getCode() + "\u2610" + DocumentConstants.UNICODE.FIELD_END.getCode());
							constructMergeFieldsFormat(formatArray, fieldRect, fieldLabel);
							break;
						}

						case "Sig": {
							constructSignerFieldsFormat(fieldRect, contentStr, formatArray);
							break;
						}
						default:
							break;
						}

					}
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Error in appending format of fillable fields : ", e);
			}

		}

	}

	private static void constructMergeFieldsFormat(JSONArray formatArray, ZWFillableRect fieldRect, String fieldText) {
		ZWPoint points = fieldRect.getPoints();
		ZWSize dimensions = fieldRect.getDimensions();
		
		double left = points.getLeft();
		double top = points.getTop();
		double width = dimensions.getWidth();
		double height = dimensions.getHeight();
		JSONObject format = new JSONObject();
		format.put("type", "mergeField");
		String id = UUID.randomUUID().toString();
		format.put("id", id);
		format.put("ftype", "mergeField");

		JSONObject positionH = new JSONObject();
		positionH = getPositionHFormat(left);						
		JSONObject positionV = new JSONObject();
		positionV = getPositionVFormat(top);
		format.put("positionH", positionH);
		format.put("positionV", positionV);

		format.put("wrapType", "front");
		format.put("wid", width);
		format.put("ht", height);

		JSONObject mmInfo = new JSONObject();
		mmInfo.put("display_name", fieldText);
		String fieldId = fieldText.replaceAll(" ", "_");
		mmInfo.put("id", fieldId);
		mmInfo.put("category", "created");

		switch (fieldRect.getType()) {
		case "Ch": {
			mmInfo.put("type", "list");
			mmInfo.put("list_type", "horizontal");
			break;
		}
		case "Btn": {
			mmInfo.put("type", "checkbox");
			break;
		}
		case "Tx": {
			mmInfo.put("type", "text");
			break;
		}
		default:
			break;
		}
		format.put("mminfo", mmInfo);
		formatArray.put(format);
		format = new JSONObject();
		format.put("type", "text");
		format.put("cls", "mergeField");
		format.put("fieldinfo", id);
		formatArray.put(format);
		int defaultOptionLen = fieldText.length() + 1;

		if (fieldRect.getType().equals("Btn")) {
			defaultOptionLen = 0;
		}
		for (int i = 0; i < defaultOptionLen; i++) {
			formatArray.put(JSONObject.NULL);
		}
		
		format = new JSONObject();
		format.put("type", "mergeField");
		format.put("id", id);
		formatArray.put(format);

	}

	public static void generateFillableFieldsFormat(ArrayList<ZWFillableRect> fields, JSONArray formats, int pageNo) {

		if (fields.size() != 0) {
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
					JSONObject ffInfo= new JSONObject();
					String type= "";
					if (fieldType.equals("line")) {
						fieldType = "textbox";
						height = 18.933;
						top = top - height;
					}
					format.put("type", "fillablefield");
					String id = UUID.randomUUID().toString();
					format.put("id", id);
					format.put("disabled", false);

					switch (fieldType) {
					case "textbox": {
						// ffInfo formation
						ffInfo.put("subType", "singleline");
						ffInfo.put("value", " ");
						ffInfo.put("format", "");
						ffInfo.put("maxLength", 30);
						// Additional formation
						format.put("helpText", "Text Field");
						format.put("ffType", "textinput");
						type= "singleline";
						
						break;
					}
					case "checkbox": {
						width = 20;
						height = 20;
						type= "checkbox";
						ffInfo.put("checked", false);
						ffInfo.put("size", 20);
						format.put("helpText", "Checkbox Field");
						format.put("ffType", "checkbox");
						break;
					}
					default:
						break;
					}
					JSONObject positionH = new JSONObject();
					positionH = getPositionHFormat(left);						
					JSONObject positionV = new JSONObject();
					positionV = getPositionVFormat(top);

					format.put("positionH", positionH);
					format.put("positionV", positionV);
					format.put("wrapType", "front");
					format.put("wid", width);
					format.put("ht", height);
					format.put("ffInfo", ffInfo);
					ffFormats.put("type", type);
					ffFormats.put("format", format);
					ffFormats.put("pageCount", pageNo);
					
					formats.put(ffFormats);
				}

			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Error in appending format of fillable fields : ", e);
			}
			
		} 
	}
	
	private static JSONObject getPositionHFormat(double left) {
		JSONObject positionH = new JSONObject();
		positionH.put("type", "absolute");
		positionH.put("from", "page");
		positionH.put("left", left);
		return positionH;
	}
	
	private static JSONObject getPositionVFormat(double top) {
		JSONObject positionV = new JSONObject();
		positionV.put("type", "absolute");
		positionV.put("from", "page");
		positionV.put("top", top);
		return positionV;
	}
	
	private static JSONObject createNewSignerField() {
		JSONObject format = new JSONObject();
		format.put("type", "signerfield");
		format.put("signType", "digisign");
		format.put("signService", "zohosign");
		format.put("wrapType", "front");
		JSONObject sfInfo = new JSONObject();
		sfInfo.put("recipient", "Recipient1");
		format.put("sfInfo", sfInfo);
		return format;
	}
	
	private static JSONObject createNewSignerField(String recipient) {
		JSONObject format = new JSONObject();
		format.put("type", "signerfield");
		format.put("signType", "digisign");
		format.put("signService", "zohosign");
		format.put("wrapType", "front");
		JSONObject sfInfo = new JSONObject();
		sfInfo.put("recipient", recipient);
		format.put("sfInfo", sfInfo);
		return format;
	}
	
/**
 * Reserve credit points for pdf operation.
 * @param userBean Operation related details.
 * @param zId ZID to reserve the credits for.
 * @param operation Type of pdf operation.
 * @param timeOfExecution Execution time of the operation.
 * @param currentUserZuid Executioner ZUID of the operation.
 * @return creditJobID
 * @throws Exception
 */
	public static long reserveCreditsForPDFOperation(DocumentDetailsBean userBean, long zId, String operation, long timeOfExecution, String currentUserZuid)
			throws Exception {
		if (currentUserZuid == null || currentUserZuid.equals("") || currentUserZuid.contains("$")) {
			currentUserZuid = "-1";
		}
		ZWSkuJob job = new ZWSkuJob(zId, currentUserZuid);
		job.setScheduleTime(timeOfExecution);
		job.setJobType(2008); //2008 used for pdf form operations 
		switch (operation) {
		case "import":
			job.addSkuJob(SkuAgentConstants.getSkuIdByName("pdfform_import"), 1);
			break;
		case "export":
			job.addSkuJob(SkuAgentConstants.getSkuIdByName("pdfform"), 1);
			break;
		default:
			break;
		}
		return ZWApiFactory.getInstance().getZWSkuApi().submitJob(userBean, job);
	}
	
	public static void generateSignerFieldsFormat(ArrayList<ZWFillableRect> fields, JSONArray formats, int pageNo) {

		if (fields.size() != 0) {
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
					JSONObject sfInfo= new JSONObject();
					String type= "";
					if (fieldType.equals("line")) {
						fieldType = "textbox";
						height = 18.933;
						top = top - height;
					}
					format.put("type", "signerfield");
					String id = UUID.randomUUID().toString();
					format.put("id", id);
					
					format.put("signType", "digisign");
					format.put("signService", "zohosign");

					switch (fieldType) {
					case "textbox": {
						type= "textbox";
						sfInfo.put("sfType", type);
						sfInfo.put("value", "{{Textfield:Recipient1}}");
						break;
					}
					case "checkbox": {
						width = 20;
						height = 20;
						type= "checkbox";
						sfInfo.put("sfType", type);
						sfInfo.put("value", "{{[]}}");
						break;
					}
					default:
						break;
					}
					JSONObject positionH = new JSONObject();
					positionH = getPositionHFormat(left);						
					JSONObject positionV = new JSONObject();
					positionV = getPositionVFormat(top);
					
					sfInfo.put("mandatory", false);
					sfInfo.put("recipient", "Recipient1");

					format.put("positionH", positionH);
					format.put("positionV", positionV);
					format.put("wrapType", "front");
					format.put("wid", width);
					format.put("ht", height);
					format.put("sfInfo", sfInfo);
					sfFormats.put("type", type);
					sfFormats.put("format", format);
					sfFormats.put("pageCount", pageNo);
					
					formats.put(sfFormats);
				}

			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Error in appending format of signer fields : ", e);
			}
			
		} 
	}
	
	public static String generateId() {
        String ALPHANUMERIC_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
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
}
