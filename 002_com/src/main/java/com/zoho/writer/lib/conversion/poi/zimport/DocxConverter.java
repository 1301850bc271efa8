package com.zoho.writer.lib.conversion.poi.zimport;

import com.microsoft.schemas.office.word.STWrapType;
import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.impl.CTShapeImpl;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;
import com.zoho.writer.lib.conversion.util.ConversionLogger;
import com.zoho.writer.lib.conversion.util.ConversionUnsupportedFeatureInfo;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;

import fr.opensagres.poi.xwpf.converter.core.IXWPFMasterPage;
import fr.opensagres.poi.xwpf.converter.core.ListItemContext;
import fr.opensagres.poi.xwpf.converter.core.Options;
import fr.opensagres.poi.xwpf.converter.core.utils.StringUtils;
import fr.opensagres.poi.xwpf.converter.core.utils.XWPFTableUtil;
import fr.opensagres.poi.xwpf.converter.xhtml.internal.XHTMLMasterPage;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy;
import org.apache.poi.xwpf.usermodel.BodyElementType;
import org.apache.poi.xwpf.usermodel.BodyType;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFEndnote;
import org.apache.poi.xwpf.usermodel.XWPFFooter;
import org.apache.poi.xwpf.usermodel.XWPFFootnote;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xwpf.usermodel.XWPFHeaderFooter;
import org.apache.poi.xwpf.usermodel.XWPFHyperlink;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSupplementalFont;
import org.openxmlformats.schemas.drawingml.x2006.picture.CTPicture;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromV;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STWrapText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFramePr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHdrFtrRef;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTInd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLanguage;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPTab;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtContentBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtDocPart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabs;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTxbxContent;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CommentsDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.EndnotesDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.FootnotesDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnRefImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTMarkupImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTMarkupRangeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPictureImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSymImpl;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DocxConverter extends ZWDocumentVisitor<Object> {
	
	PoiSettings psetting;

	ZWParagraph zwParaObj;

	ZWFieldStart zwFldStartObj;

	ZWTable zwTableObj;

	ZWRun zwRunObj;
	
	ZWImage zwImageObjObj;
	
	ZWCell zwCellObj;
	
	ZWRow zwRowObj;
	
	ZWXpath xpath;
	
	ZWShape zwShape;
	
	ZWFieldStart fs;
	
	DocxConverter docxObj;
	
	ZWNodeFormats zwNodeFmt;
	
	ZWGroupShape zwGroupShape;
	
	ZDocBean zdocBean;
	
	Stack<JSONObject> fieldStack;

	Stack<String> fieldType;
	
	Stack<Integer> tblCellIndex;
	
	Stack<Integer> commentNode;
	
	//stack to store the index of image formats except images inside the shape
	Stack<Integer> imgFormatIndex = new Stack<Integer>();
	
	HashMap<Integer, String> bm;

	HashMap<String, JSONObject> txtBoxMap = new HashMap<>();
	
	HashMap<XWPFTableCell, JSONObject> vmpCells = null;
	
	List<CTTblGridCol> gridCol = null;
	
	ArrayList<String> endfootNoteMapping = null;
	
	JSONObject defaults;
	
	JSONObject docComments = null;
	
	JSONObject importUserName = null;
	
	JSONArray formatArray;
	
	JSONObject documentInfos = null;
	
	public boolean isNeedFileContent = false;
	
	StringBuilder content;

	String ascii = null;
	String hint = null;
	String eastasia = null;
	String hansi = null;
	String bidi = null;
	String cs = null;
	String langEastAsia = "";

	int sequenceNo = 0;

	int tocCount = 0;
	int tblStart = 0;
	int tblEnd = 0;
	int currentSectionIndex = 0;
	List<Long> floatImageZindex = new ArrayList<Long>();
	
	HashMap<String, String> headerFooterMap = new HashMap<>();
	
	ArrayList<JSONObject> sectionFormats = null;
	ConversionLogger convLoggerObj = null;
	
	ConversionUnsupportedFeatureInfo convFeatureInfo = null;
	boolean isUnsupportedInfoRequired = false;
	JSONArray conversionUnsupportedInfo = null;
	private static final Pattern UNICODEOUTLIERS = Pattern.compile("",194);
	private static final Logger LOGGER = Logger.getLogger(DocxConverter.class.getName());

	public DocxConverter(XWPFDocument document, Options options, ZDocBean zdocBean, ConversionLogger convLogger)
			throws Exception {
		super(document, options);
		psetting = new PoiSettings();
		psetting.setZdocBean(zdocBean);
		convLoggerObj = convLogger;
		zwParaObj = new ZWParagraph(document, psetting);

		zwFldStartObj = new ZWFieldStart();

		zwTableObj = new ZWTable(psetting);

		zwRunObj = new ZWRun(document, psetting);
		
		zwImageObjObj = new ZWImage(zdocBean);
		
		zwCellObj = new ZWCell(document, psetting);
		
		zwRowObj = new ZWRow(psetting);
		
		xpath = 	new ZWXpath();
		
		zwShape = new ZWShape(psetting);
		
		fs = new ZWFieldStart();

		zwNodeFmt = new ZWNodeFormats(document, psetting);
		
		zwGroupShape = new ZWGroupShape(psetting);

		this.zdocBean = zdocBean;
 
		fieldStack = new Stack<JSONObject>();
		fieldType = new Stack<String>();
		tblCellIndex = new Stack<Integer>();
		commentNode = new Stack<Integer>();
		bm = new HashMap<Integer, String>();
		vmpCells = new HashMap<XWPFTableCell, JSONObject>();
		endfootNoteMapping = new ArrayList<>();
		sectionFormats = new ArrayList<>();

		defaults = new JSONObject();
		importUserName =  new JSONObject();
		formatArray = new JSONArray();
		content = new StringBuilder();
		documentInfos = new JSONObject();

		ascii = "";
		hint = "";
		eastasia = "";
		hansi = "";
		bidi = "";
		cs = "";
		langEastAsia = null;

		sequenceNo = 0;

		tocCount = 0;
		currentSectionIndex = 0;
		convFeatureInfo = new ConversionUnsupportedFeatureInfo(psetting);
		psetting.setConversionUnsupportedInfo(convFeatureInfo);
	}

	public byte[] getDocumentContent(DocxConverter docxObj) throws Exception {
		this.docxObj = docxObj;
		JSONObject finalDocument = new JSONObject("{\"defaults\":[],\"rev\":\"0\",\"ver\":\"1\",\"content\":[],\"styles\":[],\"sections\":[]}");
		
		ZWConversionUtil.startLog("POI Conversion Start");
        zwNodeFmt.load();

		ZWConversionUtil.startLog("BodyFormat Process Starts");
        defaults = new DefaultParser().parseDefaultStyles(document,psetting);
		ZWConversionUtil.endLog(zdocBean.getUuId(),"POI BodyFormat Processing");

		ZWConversionUtil.startLog("CONVERSION ::POI Import Docuemnt Content Processing Started");
		start();
		ZWConversionUtil.endLog(zdocBean.getUuId(),"POI Document Content Processing");

		processHeaderFooter(document);
		processNotes(document);
		processComment(document);
        processTextBox(document);
		
		ZWConversionUtil.endLog(zdocBean.getUuId(), "Total POI Conversion Time");

		
		if(content.length() != formatArray.length())
		{
			throw new Exception("POI failure");
		}
		JSONArray secArray = new JSONArray();
		// moves list levels shared by several list ids into abstract list entries
		postProcessListFormat();
		defaults.put("listFormat", psetting.getListFormat());
		ZWConversionUtil.maskListInfoInStyles(defaults);

		convLoggerObj.startLog(zdocBean.getUuId(),"POI Security Validation");
		defaults = WriterSecurityUtil.validateKeys(defaults);
		formatArray = WriterSecurityUtil.validateKeys(formatArray);
		convLoggerObj.endLog(zdocBean.getUuId(),"POI Security Validation");

		LOGGER.info("Conversion_Log_("+zdocBean.getUuId()+")Total Content Size  ::::"+content.length());
		String contentString = String.valueOf(content);
		finalDocument.put("content",contentString);
		finalDocument.put("defaults", defaults);
		finalDocument.put("sections", secArray);
        finalDocument.put("styles", formatArray);
        ZWConversion.addContentMigVersion(finalDocument, zdocBean);
    		
		ZWConversionUtil.startLog("CONVERSION ::POI Import JSON to ZDOC Construction Started");

		zdocBean.writeCommentJSON(docComments);
		zdocBean.writeContentJSON(finalDocument);
		JSONObject docInfos = new JSONObject();
		docInfos.put("docInfo", documentInfos);
		docInfos.put("userInfos", zdocBean.constructUserInfos());
		zdocBean.writerInDocProps(docInfos);
		convLoggerObj.addFeatureInfo("Total Content Length", String.valueOf(contentString.length()));
		byte[] zdocBytes = zdocBean.getZippedFile();      
		
		ZWConversionUtil.endLog(zdocBean.getUuId(),"POI ZDOC Construction");

		if( isUnsupportedInfoRequired())
		{
			setConversionUnsupportedInfo(convFeatureInfo.getUnSupportedFeatureInfo());
		}
        return zdocBytes;
	}
	
	private void postProcessListFormat()
	{
		HashMap<String, java.util.List<String>> abstractIdMapping = psetting.getListAbstractIdMapping();
		abstractIdMapping.forEach((abstractId,numIdList) ->{
			try
			{
				if(numIdList.size() > 1 || doesListContainOverrideInfo(numIdList.get(0)))
				{
					processIndividualListId(abstractId,numIdList);
				}
			}catch(Exception e){
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in post processing list format for AbstractId::{0} NumIdList::{1}. Exception::{2}", new Object[]{abstractId, numIdList, e});
			}
		});
	}
	
	private boolean doesListContainOverrideInfo(String listNumId)
	{
		try
		{
			JSONObject listFormat = psetting.getListFormat();
			JSONObject numIdListFormat = listFormat.optJSONObject(listNumId);
			if(numIdListFormat.has("levelOverride") || numIdListFormat.has("startOverride"))
			{
				return true;
			}
		}catch(Exception e){
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in checking Override info for ListId::{0}. Exception::{1}", new Object[]{listNumId, e});
		}
		return false;
	}
	
	private void processIndividualListId(String abstractId,java.util.List<String> numIdList)
	{
		JSONObject listFormat = psetting.getListFormat();
		numIdList.forEach(numId ->{
			try
			{
				JSONObject numIdListFormat = listFormat.optJSONObject(numId);
				if(!listFormat.has(abstractId))
				{
					JSONObject abstractInfo = new JSONObject();
					abstractInfo.put("type", "abstract");
					for(int index = 0; index < 9; index++)
					{
						String levelId = new StringBuilder("level").append(index).toString();
						JSONObject levelFormat = numIdListFormat.optJSONObject(levelId);
						abstractInfo.put(levelId, levelFormat);
						numIdListFormat.remove(levelId);
					}
					listFormat.put(abstractId, abstractInfo);
				}
				else
				{
					removeListLevelAndBulletStyles(numIdListFormat);
				}
				numIdListFormat.put("refAbstractNumId",abstractId);
			}catch(Exception e){
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in list postProcessing for ListId::{0}. Exception::{1}", new Object[]{numId, e});
			}
		});
	}
	
	private void removeListLevelAndBulletStyles(JSONObject listIdFormat)
	{
		JSONObject bulletStyles = psetting.getListFormat().optJSONObject("bulletStyles");
		for(int index = 0; index < 9; index++)
		{
			try
			{
				JSONObject levelFormat = listIdFormat.optJSONObject(new StringBuilder("level").append(index).toString());
				if(levelFormat.has("bullet_id"))
				{
					String bulletId = levelFormat.optString("bullet_id");
					bulletStyles.remove(bulletId);
				}
			}catch(Exception e){
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in removing BulletId's & List Level Info for LevelId{0}. Exception::{1}", new Object[]{index, e});
			}
			listIdFormat.remove(new StringBuilder("level").append(index).toString());
		}
	}

	private void processHeaderFooter(XWPFDocument document) {
		try {
			long hdrFtrStartTime = System.currentTimeMillis();
			new Hashtable<>();
			List<XWPFHeaderFooterPolicy> documentHFPolicy = PoiUtil.getHeaderFooterPolicies(document);
			int documentHFPolicySize = documentHFPolicy.size();
			defaults.optInt("hf_type");
			for (int i = 0; i < documentHFPolicySize; i++) {
				XWPFHeaderFooterPolicy hfp = documentHFPolicy.get(i);
				if (hfp.getDefaultHeader() != null) {
					currentHeader = hfp.getDefaultHeader();
					currentSection = "PRIMARY";
					processHF(currentHeader, 1);
					currentHeader = null;
					currentSection = null;
				}
				if (hfp.getDefaultFooter() != null) {
					currentFooter = hfp.getDefaultFooter();
					processHF(currentFooter, 3);
					currentFooter = null;
				}
				if (hfp.getFirstPageHeader() != null) {
					currentHeader = hfp.getFirstPageHeader();
					currentSection = "FIRST";
					processHF(currentHeader, 4);
					currentHeader = null;
					currentSection = null;
				}
				if (hfp.getFirstPageFooter() != null) {
					currentFooter = hfp.getFirstPageFooter();
					processHF(currentFooter, 5);
					currentFooter = null;
				}
				if (hfp.getEvenPageHeader() != null) {
					currentHeader = hfp.getEvenPageHeader();
					currentSection = "EVEN";
					processHF(currentHeader, 0);
					currentHeader = null;
					currentSection = null;
				}
				if (hfp.getEvenPageFooter() != null) {
					currentFooter = hfp.getEvenPageFooter();
					processHF(currentFooter, 2);
					currentFooter = null;
				}
			}

			JSONObject firstSectionFormat = sectionFormats.get(0);
			JSONArray headerIds = firstSectionFormat.getJSONArray("headerIds");
			JSONArray footerIds = firstSectionFormat.getJSONArray("footerIds");
			int length = headerIds.length();
			for (int i = 0; i < length; i++) {
				String headerId = headerIds.getString(i);
				String footerId = footerIds.getString(i);
				if (!headerId.startsWith("")) {
					int headerType = ConversionConstants.SECTION.WRITER_HF_TYPES.get(headerId).intValue();
					appendDummyHeaderFooter(headerType, headerId);
				}
				if (!footerId.startsWith("")) {
					int footerType = ConversionConstants.SECTION.WRITER_HF_TYPES.get(footerId).intValue();
					appendDummyHeaderFooter(footerType, footerId);
				}
			}
			long hdrFtrStartEnd = System.currentTimeMillis();
			LOGGER.info("Header Footer processing time::::" + ((hdrFtrStartEnd - hdrFtrStartTime) / 1000L) + " seconds");
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing header and footer", e);
		}
	}

	private void processHF(XWPFHeaderFooter header, int type) {
		try {
			if (header == null) {
				return;
			}
			String rId = document.getRelationId(header);
			String sectionType = "";
			if (type == 0 || type == 1 || type == 4) {
	            sectionType = "header";
	        } else {
	        	sectionType = "footer";
	        }
	        content.append('\u0003');
	        formatArray.put(new JSONObject(new StringBuilder("{\"sid\":\"")
	        		.append(rId).append("\",\"hftype\":\"")
	        		.append(type).append("\",\"st\":\"")
	        		.append(sectionType).append("\",\"type\":\"section\"}").toString()));
			org.apache.poi.ss.formula.functions.T container = null;
			List<IBodyElement> hfElements = header.getBodyElements();
			docxObj.visitBodyElements(hfElements, container);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processHF", e);
		}

	}

	private void appendDummyHeaderFooter(int type, String hfId) {
		try {
			String sectionType = "";
			if (type == 0 || type == 1 || type == 4) {
				sectionType = "header";
			} else {
				sectionType = "footer";
			}
			content.append("");
			formatArray.put(new JSONObject(new StringBuilder("")
					.append(hfId).append("\",\"hftype\":\"")
					.append(type).append("")
					.append(sectionType).append("\",\"type\":\"section\"}").toString()));

			formatArray.put(new JSONObject("{\"type\":\"paragraph\"}"));
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in appendDummyHeaderFooter", e);
		}
	}

	private void processNotes(XWPFDocument document) {
		long noteTime = System.currentTimeMillis();
		try {
			EndnotesDocument endnoteDoc = psetting.getEndnoteDocument();
			if (endnoteDoc != null) {
				List<CTFtnEdn> endnotes = endnoteDoc.getEndnotes().getEndnoteList();

				for (CTFtnEdn endnote : endnotes) {
					int endId = endnote.getId().intValue();
					if (endfootNoteMapping.contains(new StringBuilder("zw-endNote-").append(endId).toString())) {
						XWPFEndnote note = document.getEndnoteByID(endId);
						content.append('\u0003');
						formatArray.put(new JSONObject(new StringBuilder("{\"st\":\"endnote\",\"sid\":\"zw-endNote-")
								.append(endId).append("\",\"type\":\"section\"}").toString()));

						org.apache.poi.ss.formula.functions.T container = null;
						docxObj.visitBodyElements(note.getBodyElements(), container);
					}
				}
			}

			FootnotesDocument footnoteDoc = psetting.getFootnoteDocument();
			if (footnoteDoc != null) {
				List<CTFtnEdn> footnotes = footnoteDoc.getFootnotes().getFootnoteList();
				for (CTFtnEdn footnote : footnotes) {
					int footId = footnote.getId().intValue();
					if (endfootNoteMapping.contains(new StringBuilder("zw-footNote-").append(footId).toString())) {
						XWPFFootnote note = document.getFootnoteByID(footId);
						content.append('\u0003');
						formatArray.put(new JSONObject(new StringBuilder("{\"st\":\"footnote\",\"sid\":\"zw-footNote-")
								.append(footId).append("\",\"type\":\"section\"}").toString()));

						org.apache.poi.ss.formula.functions.T container = null;
						docxObj.visitBodyElements(note.getBodyElements(), container);
					}
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processNotes", e);
		}
		LOGGER.log(Level.INFO, "CONVERSION ::POI Import Document EndNote,FootNote Processing Time {0}", System.currentTimeMillis() - noteTime);
	}

	private void processComment(XWPFDocument document) {
		long commentTime = System.currentTimeMillis();
		try {
			CommentsDocument cmntDocument = psetting.getCommentDocument();

			if (cmntDocument != null) {
				List<CTComment> ctComments = cmntDocument.getComments().getCommentList();
				JSONObject comments = new JSONObject();
				JSONObject dummyJSONObject = new JSONObject();
				JSONArray activityLogArray = new JSONArray();
				for (CTComment ctComment : ctComments) {
					Calendar calender = ctComment.getDate();
					Long timeinMillisec = calender != null ? ctComment.getDate().getTimeInMillis() : null;
					if (calender != null) {
						try {
							int year = calender.get(Calendar.YEAR);
							int month = calender.get(Calendar.MONTH) + 1;
							int day = calender.get(Calendar.DAY_OF_MONTH);
							int hour = calender.get(Calendar.HOUR_OF_DAY);
							int minute = calender.get(Calendar.MINUTE);
							int seconds = calender.get(Calendar.SECOND);

							LocalDateTime localTime = LocalDateTime.of(year, month, day, hour, minute, seconds);
							ZonedDateTime dateTime = localTime.atZone(ZoneId.of(zdocBean.getTimezone()));
							timeinMillisec = dateTime.toInstant().toEpochMilli();
						} catch (Exception e) {
							LOGGER.info(e.toString());
						}
					}

					String commentText = "";
					try {
						List<CTP> paraArray = ctComment.getPList();
						if (paraArray != null) {
							for (int i = 0; i < paraArray.size(); i++) {
								CTP p = paraArray.get(i);

								List<CTR> runs = p.getRList();
								if (runs != null) {
									for (int j = 0; j < runs.size(); j++) {
										List<CTText> textArr = runs.get(j).getTList();
										if (textArr != null) {
											for (int k = 0; k < textArr.size(); k++) {
												CTText textObj = textArr.get(k);
												commentText += textObj.getStringValue();
											}
										}
									}
								}
							}
						}
					} catch (Exception e) {
						LOGGER.log(Level.WARNING, " Exception while extracting comment text", e);
					}
					String name = ctComment.getAuthor();
					String iuserid = zdocBean.getUserId(ctComment.getAuthor());
					String commentId = zdocBean.generateCommentId(ctComment.getId().intValue());

					JSONObject commentProps = new JSONObject();
					commentProps.put("createdAt", timeinMillisec);
					commentProps.put("zuid", iuserid);
					commentProps.put("fname", name);
					commentProps.put("text", commentText);
					commentProps.put("", commentId);
					commentProps.put("activityLog", activityLogArray);
					commentProps.put("children", dummyJSONObject);

					comments.put(commentId, commentProps);
				}
				if (comments.length() > 0) {
					docComments = new JSONObject();
					docComments.put("comment_sequence_number", comments.length());
					docComments.put("comments", comments);
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processCommentssss", e);
		}
		LOGGER.log(Level.INFO, "CONVERSION ::POI Import Document Comment Processing Time {0}", System.currentTimeMillis() - commentTime);

	}

	@Override
	public IXWPFMasterPage createMasterPage(CTSectPr sectPr) {
		return new XHTMLMasterPage(sectPr);
	}

	@Override
	public void setActiveMasterPage(IXWPFMasterPage currentMasterPage) {

	}

	@Override
	protected Object startVisitDocument() throws Exception {
		processDocumentSectionProps();
        content.append('\u0003');
        formatArray.put(sectionFormats.get(currentSectionIndex++));
        if (document.getBodyElements().size() == 0) {
        	content.append('\n');
        	formatArray.put(new JSONObject("{\"type\":\"paragraph\"}"));
        }
		return null;
	}

	@Override
	protected void endVisitDocument() throws Exception {
	}

	@Override
	/**
	 * Visit POI Paragraph to get Paragraph properties and Content
	 */
	protected Object startVisitParagraph(XWPFParagraph paragraph, ListItemContext itemContext, Object parentContainer)
			throws Exception {
		
		CTP ctp = paragraph.getCTP();
		XmlCursor c = ctp.newCursor();
		c.selectPath("declare namespace wp='http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing' .//wp:anchor");
		
		while (c.toNextSelection()) {
			XmlObject o = c.getObject();
			Long z_index = Long.parseLong(o.getDomNode().getAttributes().getNamedItem("relativeHeight").getNodeValue());
			floatImageZindex.add(z_index);
		}
		paragraph.getText();
		
		Collections.sort(floatImageZindex);
		
		if(ctp!=null && ctp.isSetPPr() && ctp.getPPr().isSetFramePr() && ctp.getPPr().getFramePr().isSetDropCap()){
			CTPPr ppr = ctp.getPPr();
			CTFramePr framePr = ppr.getFramePr();
			if(framePr != null && framePr.isSetDropCap()){
				processDropCap(framePr,ctp);
				for(int i=paragraph.getRuns().size()-1;i>=0;i--) {
					paragraph.removeRun(i);
				}
			}
			
		}
		
		psetting.putInParaCollection(ctp);
		
        imgFormatIndex.clear();
		return null;
	}

	@Override
	protected void endVisitParagraph(XWPFParagraph paragraph, Object parentContainer, Object paragraphContainer)
			throws Exception {
		JSONObject paraFormat = zwParaObj.getParaFormat(paragraph);
		
		if(paraFormat.has("")) {
			try {
				int imgCount = imgFormatIndex.size();
		        for(int i=0; i < imgCount; i++) {
		        	
		        	int index = imgFormatIndex.get(i);
		        	JSONObject imgFormat = formatArray.optJSONObject(index);
		        	if(imgFormat != null && imgFormat.has("left")) {
		        		double imgLeft = imgFormat.optDouble("left");
		        		String paraPL = paraFormat.optString("");
		        		imgLeft += ConvertUtil.convertToPixels(paraPL);
		        		
			    		imgFormat.put("left", imgLeft);
			    		formatArray.put(index, imgFormat);
		        	}
		        	
		        }
			} 
			catch (Exception e) 
			{
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while processing image left calculation in POI", e);
			}
		}
		
		floatImageZindex.removeAll(floatImageZindex);
		
		psetting.removeFromParaCollection();
		
		CTP ctp = paragraph.getCTP();
		CTPPr ppr = ctp.isSetPPr() ? ctp.getPPr() : null;
		
		CTSectPr sectPr = ppr!=null && ppr.isSetSectPr() ? ppr.getSectPr() : null;
		if(ppr!=null && ppr.isSetFramePr() && ppr.getFramePr().isSetDropCap()){
			return; 
		}
		if (!isPageBreakPresentInLastRun(paragraph) && !isHiddentContentPara(paraFormat)) {
			content.append('\n');
			formatArray.put(paraFormat);
			if (sectPr != null) {
				// paragraph carries a section break, so the next section starts here
				content.append('\u0003');
				formatArray.put(sectionFormats.get(currentSectionIndex++));
			}
		}
	}
	
	/**
	 * Checks whether the paragraph format marks the paragraph content as hidden
	 * 
	 * @param paraFormat
	 * @return
	 */
	private boolean isHiddentContentPara(JSONObject paraFormat)
	{
		try
		{
			if(!paraFormat.has(""))
			{
				return false;
			}
			JSONObject runFormat = paraFormat.optJSONObject("");
			if(!runFormat.optBoolean(""))
			{
				return false;
			}
			return true;
		}catch(Exception exp)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in finding hidden content inside Paragraph::", exp);
			return false;
		}
	}
	

	/**
	 * @param paragraph
	 * method to check page break inside the last run. This function
	 * will return true if the last run of the Paragraph starts with a page break.
	 * 
	 * @return
	 */
	private boolean isPageBreakPresentInLastRun(XWPFParagraph paragraph) {
		try 
		{
			List<XWPFRun> runList = paragraph.getRuns();
			if (runList.size() > 0) 
			{
				XWPFRun run = runList.get(runList.size() - 1);
				if(run.getCTR() != null && run.getCTR().getBrList().size() > 0) 
				{
					if(run.getCTR().getBrList().get(0).getType() == STBrType.PAGE)
					{
						return true;
					}
				}
			}
		} catch (Exception e) 
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing isPageBreakPresentInLastRun:: ",e);
		}
		return false;
	}

	@Override
	/**
	 * Method to get Format properties for Run
	 */
	protected void visitText(CTText cTxt, XWPFRun run, boolean pageNumber, Object paragraphContainer, String fType)
			throws Exception {
		JSONObject runProp = zwRunObj.getRunFormat(run.getCTR());
		
		if (runProp.has("") && runProp.getBoolean("")) {
			return;
		}
		
		String runTxt = zwRunObj.getContent(cTxt);
		runTxt = runTxt.replace("\u00A0", " ");
		runTxt = runTxt.replaceAll("[\\u0000-\\u001F\\u007F]", " ");
		Matcher unicodeOutlierMatcher = UNICODEOUTLIERS.matcher(runTxt);
		runTxt = unicodeOutlierMatcher.replaceAll("");
		resetRFonts();
		setRFonts(run.getCTR().getRPr());
		JSONObject format = null;
		if (!fieldStack.isEmpty()) {
			format = fieldStack.peek();
		}

		CTP currentPara = psetting.getCurrentPara();
		if(currentPara!=null && currentPara.getPPr()!= null)
		{
			try {
				JSONObject stylesIdMap = psetting.getParaHDNameMapping();
				CTPPr paraPr = currentPara.getPPr();
				String paraStyleId = paraPr.getPStyle() == null ? null : paraPr.getPStyle().getVal();
				getAllCapsInfoFromParaStyle(new StringBuilder("").append(stylesIdMap.optInt(paraStyleId)).toString(), runProp, psetting.getParaCharStyles().optJSONObject("para"), new ArrayList<String>());
			} 
			catch (Exception e) 
			{
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting para style before AllCaps processing::", e);
			}	
		}
		
		String fontVariant = runProp.optString("");
		if(fontVariant != null && fontVariant.equals("all-caps") || fontVariant.equals("small-caps")) {
			runTxt = runTxt.toUpperCase();
		}
		
		try {
			
			/* Handling specific fields */
			if (fType.contains("Field")) {
				String type = "";
				if(!fieldType.isEmpty()) {
					type = fieldType.peek();
				}
				if (type.equals("auto")) {
					String key = ConversionConstants.DOCPROPS.NEW_KEYS.getOrDefault(format.optString("ftype"), format.optString("ftype").replaceAll("auto", ""));
					documentInfos.put(key, runTxt);
				}
				if (type.equals("auto") || type.equals("nextrecord")) {
					String formatFtype = format.optString("ftype");
					runProp.put("", formatFtype);
					runProp.put("fieldinfo", format.opt(""));
					if (formatFtype.equals("autoauthor") || formatFtype.equals("autodocname") || formatFtype.equals("first_name")
							|| formatFtype.equals("last_name") || formatFtype.equals("user_email") || formatFtype.equals("user_phone")) {
					} else {
						content.append("#");
						formatArray.put(runProp);
						return;
					}
				} else if (type.equals("autopageref")) {
					runProp.put("", "autopno_toc link");
					runProp.put("url", format.opt("bookmarkId"));
					runProp.put("", "2");
				} else if (type.equals("autoformula")) {
					runProp.put("", format.opt("ftype"));
					runProp.put("fieldinfo", format.opt(""));
				} else if (type.equals("fillablefield")) {
					JSONObject RunJson = formatArray.optJSONObject(formatArray.length() - 1);
					if (RunJson != null && RunJson.optString("type").equals("fillablefield")) {
						runProp.put("", format.optString("type"));
						runProp.put("fieldinfo", format.opt(""));
						JSONObject fillableFieldInfo = format.optJSONObject("ffInfo");
						String value = fillableFieldInfo.optString("value");
						if (value.equals(" ") && !format.optString("name").isEmpty()) {
							runTxt=format.optString("name");
						}
					} else if (format != null && format.has("ffInfo")) {
						JSONObject fillableFieldInfo = format.optJSONObject("ffInfo");
						runTxt = fillableFieldInfo.optString("value").equals(" ") ? "" : runTxt;
					} else {
						if (runTxt.length() == 1) {
							content.append(runTxt);
							formatArray.put(JSONObject.NULL);
							return;
						}else if (runTxt.length() > 1) {
							content.append(runTxt);
							for (int i=0; i<runTxt.length(); i++) {
								formatArray.put(JSONObject.NULL);
							}
							return;
						}
					}
				} else if (type.equals("hyperlink")) {
					String url = format.optString("url","");
					if (url == null || url.startsWith("../")) {
						url = "";
					}
					
					if(format.has("tooltip")) {
						runProp.put("tooltip", format.opt("tooltip"));
					}
					
					runProp.put("", format.opt("type"));
					runProp.put("url", url);
					runProp.put("", format.opt(""));
				} else if (type.equals("mergeField")) {
					String mergeFieldName = format.optString("");
					mergeFieldName = mergeFieldName.replace(new StringBuilder(String.valueOf(ConversionConstants.UNICODE.MERGE_START.getCode())).toString(), "");
					mergeFieldName = mergeFieldName.replace(new StringBuilder(String.valueOf(ConversionConstants.UNICODE.MERGE_END.getCode())).toString(), "");
					runProp.put("", mergeFieldName);
					runProp.put("", format.opt("ftype"));
				}
			}
			
			if(fType.contains("TrackChange")) 
			{
				runProp.put("", parseTCDetails());
			}
			
			if(psetting.isCommentStarted()) 
			{
				if(runProp.has("")) 
				{
					String cls = (String) runProp.opt("");
					 cls = new StringBuilder(String.valueOf(cls)).append(" ui-comment-indication").toString();
					runProp.put("", cls);
				}
				else 
				{
					runProp.put("", "ui-comment-indication");
				}
			}
			
			insert(runTxt, runProp);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in visitText", e);
		}
	}

	/**
	 * Method to reset font values
	 */
	private void resetRFonts() {
		ascii = "";
		hint = "";
		eastasia = "";
		hansi = "";
		bidi = "";
		cs = "";
		langEastAsia = "";
	}

	/**
	 * Method added to add all the newRuns to the final projection
	 * 
	 * @param runTxt
	 * @param runProp
	 * @param newRunContainer
	 * @throws JSONException
	 */
	private void insertRunFormat(String runTxt, JSONObject runProp, List<JSONObject> newRunContainer)
			throws JSONException {
		int newRunContainerSize = newRunContainer.size();
		for (int i = 0; i < newRunContainerSize; i++) {
			JSONObject runDetails = newRunContainer.get(i);
			Iterator keys = runDetails.keys();
			while (keys.hasNext()) {
				String key = keys.next().toString();
				if (!runDetails.get(key).toString().equals("")) {
					runProp.put("ff", runDetails.get(key).toString());
				}else {
					insert(key, runProp);
					continue;
				}
				insert(key, runProp);

			}
		}
	}

	private void insert(String txt, JSONObject runProp) {
		try {
			if (txt.length() > 0) {
				try {
					if (("symbol").equals(runProp.optString("ff").toLowerCase())) {
						txt = ZWConversionUtil.getCharFromUnicode(txt);
					}
				} catch (Exception e) {
					LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in insert()", e);
				}
				content.append(txt);
				formatArray.put(runProp);
				int txtLen = txt.length();
				for (int i = 1; i < txtLen; i++) {
					if (txt.charAt(i) == ConversionConstants.UNICODE.TAB.getCode()) {
						JSONObject tabObj = new JSONObject();
						tabObj.put("", "tab");
	            		tabObj.put("type", "text");
	            		formatArray.put(tabObj);
					}
					else {
						formatArray.put(JSONObject.NULL);	
					}

				}

			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in pushing format for run text", e);
		}

	}

	/**
	 * Method to extract the run font properties ascii, cs, eastAsia and hAnsi
	 * along with the east asian language and the font hint of the run
	 * 
	 * @param rPr
	 */
	private void setRFonts(CTRPr rPr) {
		if ((rPr == null) || (rPr.getRFontsList().size() == 0)) {
			return;
		}

		if (rPr.getRFontsList().get(0) == null) {
			return;
		}

		try {
			CTFonts rFonts = rPr.getRFontsList().get(0);
			if (rFonts.isSetAsciiTheme()) {
				ascii = rFonts.getAsciiTheme().toString();
				ascii = setThemeFontLang(psetting.getCTSettings(),ascii);
			} else if (rFonts.isSetAscii()) {
				ascii = rFonts.getAscii();
			}
			
			if (rFonts.isSetCstheme()) {
				cs = rFonts.getCstheme().toString();
				cs = setThemeFontLang(psetting.getCTSettings(),cs);
			} else if (rFonts.isSetCs()) {
				cs = rFonts.getCs();
			}
			
			if (rFonts.isSetEastAsiaTheme()) {
				eastasia = rFonts.getEastAsiaTheme().toString();
				eastasia = setThemeFontLang(psetting.getCTSettings(),eastasia);
			} else if (rFonts.isSetEastAsia()) {
				eastasia = rFonts.getEastAsia();
			}

			if (rFonts.isSetHAnsiTheme()) {
				hansi = rFonts.getHAnsiTheme().toString();
				hansi = setThemeFontLang(psetting.getCTSettings(),hansi);
			} else if (rFonts.isSetHAnsi()) {
				hansi = rFonts.getHAnsi();
			}

			if(rPr.getLangArray().length != 0 && rPr.getLangArray()[0].getEastAsia() != null) {
				langEastAsia = rPr.getLangArray()[0].getEastAsia().toString();
			}
			
			if (rFonts.isSetHint()) {
				hint = rFonts.getHint().toString();
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing run fonts", e);
		}

	}

	/**
	 * Core method to split the run text into sub runs with the font family
	 * to use for each unicode block of the text
	 * 
	 * @param runTxt
	 * @return
	 * @throws JSONException
	 */
	private List<JSONObject> setFontFamily(String runTxt, List<JSONObject> newRunContainer) throws JSONException {
		JSONObject runFontPreserver = new JSONObject();
		String ff = "";
		String previousFF = "";
		boolean isDifferent = false;
		StringBuilder newRunTxt = new StringBuilder();

		int runTxtLen = runTxt.length();
		for (int i = 0; i < runTxtLen; i++) {
			char c = runTxt.charAt(i);
			previousFF = ff;

			// C0 Controls and Basic Latin
			if ((c >= 0x0000) && (c <= 0x007F)) {
				isDifferent = isSame(ascii, previousFF);
				ff = ascii;
			}
			// Latin-1 Supplement
			else if ((c >= 0x00A0) && (c <= 0x00FF)) {
				if (hint.equals("eastasia")) {
					if (langEastAsia.length() > 0) {
						isDifferent = isSame(eastasia, previousFF);
						ff = eastasia;
					} else {
						isDifferent = isSame(hansi, previousFF);
						ff = hansi;
					}
				} else {
					isDifferent = isSame(hansi, previousFF);
					ff = hansi;
				}
			}
			// Latin Extended-A, Latin Extended-B, IPA Extensions and Latin Extended Additional
			else if (((c >= 0x0100) && (c <= 0x017F)) || ((c >= 0x0180) && (c <= 0x024F))
					|| ((c >= 0x0250) && (c <= 0x02AF)) || ((c >= 0x1E00) && (c <= 0x1EFF))) {
				if (hint.equals("eastasia")) {
					if (langEastAsia.length() > 0 && langEastAsia.contains("") || langEastAsia.contains("")) {
						isDifferent = isSame(eastasia, previousFF);
						ff = eastasia;
					}else {
						isDifferent = isSame(hansi, previousFF);
						ff = hansi;
					}
				} else {
					isDifferent = isSame(hansi, previousFF);
					ff = hansi;
				}
			}
			// Spacing Modifier letters, Combining Diacritical Marks, Greek And Coptic and Cyrillic
			else if (((c >= 0x02B0) && (c <= 0x02FF)) || ((c >= 0x0300) && (c <= 0x036F))
					|| ((c >= 0x0370) && (c <= 0x03CF)) || ((c >= 0x0400) && (c <= 0x04FF))) {
				if (hint.equals("eastasia")) {
					ff = eastasia;
					isDifferent = isSame(eastasia, previousFF);
				}
			}
			// Hebrew, Arabic, Syriac, Thaana
			else if (((c >= 0x0590) && (c <= 0x05FF)) || ((c >= 0x0600) && (c <= 0x06FF))
					|| ((c >= 0x0700) && (c <= 0x074F)) || ((c >= 0x0750) && (c <= 0x077F))
					|| ((c >= 0x0780) && (c <= 0x07BF))
					// Arabic Presentation Forms
					|| ((c >= 0xFB50) && (c <= 0xFDFF)) || ((c >= 0xFE70) && (c <= 0xFEFE))) {
				ff = ascii;
				isDifferent = isSame(ascii, previousFF);
			}
			// Hangul Jamo
			else if ((c >= 0x1100) && (c <= 0x11FF)) {
				ff = eastasia;
				isDifferent = isSame(eastasia, previousFF);
			}
			// Punctuation, Symbol, Box Drawing, Dingbats, CJK Radicals Supplement,
			// CJK Compatibility and Small Forms and Private Use Area
			else if (((c >= 0x2000) && (c <= 0x206F)) || ((c >= 0x2070) && (c <= 0x209F))
					|| ((c >= 0x20A0) && (c <= 0x20CF)) || ((c >= 0x20D0) && (c <= 0x20FF))
					|| ((c >= 0x2100) && (c <= 0x214F)) || ((c >= 0x2150) && (c <= 0x218F))
					|| ((c >= 0x2190) && (c <= 0x21FF)) || ((c >= 0x2200) && (c <= 0x22FF))
					|| ((c >= 0x2300) && (c <= 0x23FF)) || ((c >= 0x2400) && (c <= 0x243F))
					|| ((c >= 0x2440) && (c <= 0x245F)) || ((c >= 0x2460) && (c <= 0x24FF))
					|| ((c >= 0x2500) && (c <= 0x257F)) || ((c >= 0x2580) && (c <= 0x259F))
					|| ((c >= 0x25A0) && (c <= 0x25FF)) || ((c >= 0x2600) && (c <= 0x26FF))
					|| ((c >= 0x2700) && (c <= 0x27BF)) || ((c >= 0x2E80) && (c <= 0x2EFF))
					|| ((c >= 0xFE30) && (c <= 0xFE4F)) || ((c >= 0xFE50) && (c <= 0xFE6F))
					|| ((c >= 0xFF00) && (c <= 0xFEFF)) || ((c >= 0xE000) && (c <= 0xF8FF))) {
				if (hint.equalsIgnoreCase("eastasia")) {
					ff = hint.toString();
					isDifferent = isSame(hansi, previousFF);
				}
			}
			// Kangxi Radicals, CJK Symbols, Hiragana, Katakana, Bopomofo, Hangul,
			// CJK Ideographs, Yi, Surrogates and CJK Compatibility Ideographs
			else if (((c >= 0x2F00) && (c <= 0x2FDF)) || ((c >= 0x2FF0) && (c <= 0x2FFF))
					|| ((c >= 0x3000) && (c <= 0x303F)) || ((c >= 0x3040) && (c <= 0x309F))
					|| ((c >= 0x30A0) && (c <= 0x30FF)) || ((c >= 0x3100) && (c <= 0x312F))
					|| ((c >= 0x3130) && (c <= 0x318F)) || ((c >= 0x3190) && (c <= 0x319F))
					|| ((c >= 0x3200) && (c <= 0x32FF)) || ((c >= 0x3300) && (c <= 0x33FF))
					|| ((c >= 0x3400) && (c <= 0x4DBF)) || ((c >= 0x4E00) && (c <= 0x9FAF))
					|| ((c >= 0xA000) && (c <= 0xA48F)) || ((c >= 0xA490) && (c <= 0xA4CF))
					|| ((c >= 0xAC00) && (c <= 0xD7AF)) || ((c >= 0xD800) && (c <= 0xDB7F))
					|| ((c >= 0xDB80) && (c <= 0xDBFF)) || ((c >= 0xDC00) && (c <= 0xDFFF))
					|| ((c >= 0xF900) && (c <= 0xFAFF))) {
				ff = eastasia;
				isDifferent = isSame(eastasia, previousFF);
			}
			// Alphabetic Presentation Forms
			else if ((c >= 0xFB00) && (c <= 0xFB4F)) {
				if (hint.equals("eastasia") && (c >= 0xFB1C) && (c <= 0xFB1C)) {
					ff = eastasia;
					isDifferent = isSame(eastasia, previousFF);

				} else if ((c >= 0xFB1D) && (c <= 0xFB4F)) {
					ff = ascii;
					isDifferent = isSame(ascii, previousFF);
				}
			}
			if (isDifferent) {
				runFontPreserver.put(newRunTxt.toString(), ff);
				newRunContainer.add(runFontPreserver);
				runFontPreserver = new JSONObject();
				newRunTxt = new StringBuilder();
				newRunTxt.append(c);
			} else {
				newRunTxt.append(c);
			}
			if (i == (runTxt.length() - 1)) {
				runFontPreserver.put(newRunTxt.toString(), ff);
				newRunContainer.add(runFontPreserver);
			}
		}
		return newRunContainer; 
	}

	/**
	 * Help method to check with previous run font family with current -
	 * Currently comparing previous and current run font family values
	 * 
	 * @param curFF
	 * @param preFF
	 * @return
	 */
	private boolean isSame(String curFF, String preFF) {
		if (preFF.equals("")) {
			preFF = curFF;
			return false;
		} else {
			if (!preFF.equals(curFF)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Method to resolve a theme font value to a typeface using the document's
	 * themeFontLang setting, e.g. <w:themeFontLang w:val="en-US" w:eastAsia="ja-JP" w:bidi="ar-SA"/>
	 * 
	 * @param settings
	 * @param themeVal
	 * @return
	 */
	private String setThemeFontLang(CTSettings settings, String themeVal) 
	{
		int fontMapping =-1;
		if(themeVal.contains("minor")) 
		{
			fontMapping = 1;
		}
		else if(themeVal.contains("major")) 
		{
			fontMapping = 2;
		}
		else if(themeVal.equalsIgnoreCase("bidi") || themeVal.equalsIgnoreCase("eastasia") || themeVal.equalsIgnoreCase("hansi")) 
		{
			fontMapping = 0;
		}
		
		if(fontMapping == -1) 
		{
			return themeVal;
		}
		
		CTLanguage fontLang = settings.getThemeFontLang();
		LanguageScriptMapping lsm = new LanguageScriptMapping();
		String type = themeVal.substring(5, themeVal.length());
		if (type.equalsIgnoreCase("hansi")){themeVal = getFromCollection("hansi",fontMapping);} 
		if (fontLang != null && type.equalsIgnoreCase("bidi") && fontLang.getBidi() != null) {
			themeVal = getFromCollection(lsm.getScriptForLanguageTag(fontLang.getBidi().toString()),fontMapping);
		}else if(fontLang != null && type.equalsIgnoreCase("eastasia") && fontLang.getEastAsia() != null) {
			themeVal = getFromCollection(lsm.getScriptForLanguageTag(fontLang.getEastAsia().toString()),fontMapping);
		}

		return themeVal;
	}

	/**
	 * Helper method to help out fonts insertion of themes in writer based on type
	 * minor font type and major font type
	 * 
	 * @param scriptForLanguageTag
	 * @param fontMapping
	 * @return
	 */
	private String getFromCollection(String scriptForLanguageTag, int fontMapping) {
		if (psetting.getFontScheme() == null) {
			return "";
		}
		if (scriptForLanguageTag == null) {
			return "";
		}

		CTFontScheme fontScheme = psetting.getFontScheme();
		if (fontMapping == 1) {
			if (scriptForLanguageTag.equals("hansi")) {
				return "zwminor";
			} else {
				List<CTSupplementalFont> minFC = fontScheme.getMinorFont().getFontList();
				int minFCSz = minFC.size();
				for (int i = 0; i < minFCSz; i++) {
					if (minFC.get(i).getScript().equals(scriptForLanguageTag)) {
						return minFC.get(i).getTypeface();
					}
				}
			}

		} else if (fontMapping == 2) {
			if (scriptForLanguageTag.equals("hansi")) {
				return "";
			} else {
				List<CTSupplementalFont> majFC = fontScheme.getMajorFont().getFontList();
				int majFCSz = majFC.size();
				for (int i = 0; i < majFCSz; i++) {
					if (majFC.get(i).getScript().equalsIgnoreCase(scriptForLanguageTag)) {
						return majFC.get(i).getTypeface();
					}
				}
			}

		}
		return null;
	}

	/**
	 * Core Method to push Tab within the run in ZDOC format
	 */
	@Override
	protected void visitTab(CTPTab o, Object paragraphContainer, XWPFRun currentRun) throws Exception {
		pushTabDetails(currentRun);
	}

	/**
	 * Handles <w:tabs> the same way as a single <w:tab />
	 * 
	 * @param tabs
	 * @param paragraphContainer
	 * @param currentRun
	 */
	@Override
	protected void visitTabs(CTTabs tabs, Object paragraphContainer, XWPFRun currentRun) throws Exception {
		pushTabDetails(currentRun);
	}

	private void pushTabDetails(XWPFRun currentRun) {
		try {
			JSONObject tabObj = new JSONObject();
			tabObj.put("", "tab");
    		tabObj.put("type", "text");
			JSONObject runProp = zwRunObj.getRunFormat(currentRun.getCTR());
			tabObj = ZWNodeFormats.mergeJSONS(tabObj, runProp);
			content.append(ConversionConstants.UNICODE.TAB.getCode());
			formatArray.put(tabObj);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in pushTabDetails", e);
		}

	}

	@Override
	/**
	 * Core method to retrieve start bookmark inside and outside shape
	 * 
	 * @param bookmark
	 * @param paragraph
	 * @param paragraphContainer
	 */
	protected void visitBookmark(CTBookmark bookmark, XWPFParagraph paragraph, Object paragraphContainer)
			throws Exception {
		try {
			String bookmarkName = bookmark.getName();
			if(!bookmarkName.equals("_GoBack")) {
				JSONObject bookmarkStyles = new JSONObject();

				String bookmarkId = new StringBuilder("").append(bookmark.getId().intValue()).toString();

				if(bookmarkName.startsWith("")) {
					bookmarkId = new StringBuilder("").append(bookmarkId).toString();
				}

				bm.put(bookmark.getId().intValue(), bookmarkName);
				bookmarkStyles.put("", bookmarkId);
				bookmarkStyles.put("type", "bookmark");
				bookmarkStyles.put("name", bookmarkName);
				content.append(ConversionConstants.UNICODE.FIELD_START.getCode());
				formatArray.put(bookmarkStyles);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in visitBookmark", e);
		}
	}

	@Override
	/**
	 * Core method to retrieve end bookmark inside and outside textbox
	 * 
	 * @param obj
	 */
	protected void visitBookmarkEnd(XmlObject obj) throws Exception {
		
		try {
			if(bm.containsKey(((CTMarkupRangeImpl) obj).getId().intValue())) {
				String bookmarkId = obj.getDomNode().getAttributes().getNamedItem("w:id").getNodeValue();
				String bookmarkName = "";
				Set<Map.Entry<Integer, String>> set = bm.entrySet();
				for (Iterator<Map.Entry<Integer, String>> iterator = set.iterator(); iterator.hasNext();) {
					Map.Entry<Integer, String> entry = iterator.next();
					if (bookmarkId.equals(entry.getKey().toString())) {
						bookmarkName = entry.getValue();
						iterator.remove();
						break;
					}
				}
				if(!bookmarkName.isEmpty()) {
					bookmarkId = new StringBuilder("").append(bookmarkId).toString();
					if(bookmarkName.contains("")) {
						bookmarkId = new StringBuilder("").append(bookmarkId).toString();
					}
					JSONObject bookmarkStyles = new JSONObject();
					bookmarkStyles.put("", bookmarkId);
					bookmarkStyles.put("name", bookmarkName);
					bookmarkStyles.put("type", "bookmark");
					content.append(ConversionConstants.UNICODE.FIELD_END.getCode());
					formatArray.put(bookmarkStyles);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in visitBookmarkEnd", e);
		}
	}

	@Override
	protected void addNewLine(CTBr br, Object paragraphContainer) throws Exception {
	}

	@Override
	protected void pageBreak() throws Exception {
	}

	@Override
	protected Object startVisitTable(XWPFTable table, float[] colWidths, Object tableContainer) throws Exception {
		convLoggerObj.startLog(zdocBean.getUuId(),"POI Table Process Time");
		convLoggerObj.incrementFeatureCount("POI Table Count");
		Node prevNode = table.getCTTbl().getDomNode().getPreviousSibling();
		if(prevNode == null || content.charAt(content.length()-1)!=ConversionConstants.UNICODE.PARA.getCode()) {
			appendDummyPara();
		}
		
		JSONObject tableFormat = zwTableObj.getNodeFormat(table);
		if (isUnsupportedInfoRequired()) {

			int id = new SecureRandom().nextInt(1000000);
			convFeatureInfo.checkUnsupportedTableProps(table, id);
			tableFormat.put("", id);
		}
		psetting.setCurrentTabel(table.getCTTbl().getTblPr());
		content.append(ConversionConstants.UNICODE.TABLE.getCode());
		formatArray.put(tableFormat);
		tblStart += 1;
		return null;
	}

	@Override
	protected void endVisitTable(XWPFTable table, Object parentContainer, Object tableContainer) throws Exception {
		psetting.clearCurrentTable();
		content.append(ConversionConstants.UNICODE.TABLEEND.getCode());
		JSONObject tableEndChar = new JSONObject();
		tableEndChar.put("type", "tableend");
		formatArray.put(tableEndChar);
		tblEnd += 1;
		Node nextNode = table.getCTTbl().getDomNode().getNextSibling();
		if(nextNode == null || (nextNode != null && !nextNode.getNodeName().equalsIgnoreCase(""))) {
			content.append('\n');
			formatArray.put(new JSONObject("{\"type\":\"paragraph\"}"));
		}
		convLoggerObj.endLog(zdocBean.getUuId(),"POI Table Process Time");
	}

	@Override
	protected Object startVisitTableCell(XWPFTableCell cell, Object tableContainer, boolean firstRow, boolean lastRow,
			boolean firstCol, boolean lastCol, List vMergeCells, int rowIndex, int colIndex) throws Exception {
		try {
			
			BigInteger span = PoiUtil.getTableCellGridSpan(cell.getCTTc().getTcPr());
			
			gridCol = cell.getTableRow().getTable().getCTTbl().getTblGrid().getGridColList();
			JSONObject cellFormat = zwCellObj.getNodeFormat(cell, firstRow, lastRow, firstCol, lastCol, rowIndex, colIndex);
			int colSpan = 0;
			if(span != null) {
				colSpan = span.intValue();
				cellFormat.put("cspan", colSpan);
				cellFormat.put("merge", "");
			}
			
			if (vMergeCells != null) {
				
				int rspan = vMergeCells.size();
				cellFormat.put("rspan", rspan);
				cellFormat.put("merge", "");
				for (int i = 0; i < rspan; i++) {
					if(cell != vMergeCells.get(i)) {
						vmpCells.put((XWPFTableCell) vMergeCells.get(i), cellFormat);
					}
				}
			}
			cellFormat.put("",getCellWidth(cell,colSpan));
			content.append(ConversionConstants.UNICODE.CELL.getCode());
			formatArray.put(cellFormat);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in startVisitTableCell", e);
		}
		return null;
	}

	private String getCellWidth(XWPFTableCell cell, int colSpan) {
		double width = 0.0;
		String widthUnit = "";
		try
		{
			CTTcPr tblCellPr = cell.getCTTc().getTcPr();
			CTTblWidth tcWidth = tblCellPr != null ? tblCellPr.getTcW() : null;
			STTblWidth tblWidth = tcWidth != null ? tcWidth.xgetType() : null;
			
			/* Checking cell width format if it is in pct format  else width is considered in twips  */
			if (tcWidth!=null) {
				if(tblWidth.getEnumValue() == STTblWidth.PCT) {
					width = PoiExportConvertUtil.convertValueToPercentage(Double.parseDouble(tcWidth.xgetW().getDomNode().getNodeValue()), 5000.0);
					widthUnit = "%";
				}
				else {
					width = ConvertUtil.twipsToInch(Double.parseDouble(tcWidth.xgetW().getDomNode().getNodeValue()));
				}
			}			
			if(cell.getTableRow().getCtRow().getTrPr().getGridBeforeList().size() > 0) {
				return new StringBuilder(String.valueOf(String.valueOf(width))).append(widthUnit).toString();
			}		
			int Idx = getCellIndex(cell,tblCellIndex.pop());
			int earlier_cell_index = Idx;
			if (XWPFTableUtil.getNumberOfColumns(cell.getTableRow()) <= gridCol.size()) {
				width = ConvertUtil.twipsToInch(Double.parseDouble(gridCol.get(Idx).xgetW().getDomNode().getNodeValue()));
				int i = Idx;
				while (colSpan > 1) {
					width += ConvertUtil.twipsToInch(Double.parseDouble(gridCol.get(i-1).xgetW().getDomNode().getNodeValue()));
					i--;
					colSpan--;
				}
				widthUnit = "";
			}
			
			tblCellIndex.push(earlier_cell_index);
		}catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting cell width", e);
		}
		return new StringBuilder(String.valueOf(String.valueOf(width))).append(widthUnit).toString();
	}

	private int getCellIndex(XWPFTableCell cell, int cellIndex) {
		try {
			CTTcPr cellTcPr = cell.getCTTc().getTcPr();
			if(cellTcPr != null && cellTcPr.getGridSpan() != null) {
				BigInteger gridSpan = cellTcPr.getGridSpan().getVal();
				if(gridSpan != null) {
					cellIndex += gridSpan.intValue();
				}
			}
			else {
				cellIndex++;
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting cell index", e);
		}
		return cellIndex;
	}

	@Override
	protected void endVisitTableCell(XWPFTableCell cell, Object tableContainer, Object tableCellContainer)
			throws Exception {
		psetting.removeFromCurCellPPrandRPrJSON();
		BigInteger span = PoiUtil.getTableCellGridSpan(cell.getCTTc().getTcPr());
		if (span != null) {
			int cSpan = span.intValue();
			for (int i = 1; i < cSpan; i++) {
				addDummyCell("",0,cell);
			}
		}
	}

	@Override
	protected void startVisitTableRow(XWPFTableRow row, Object tableContainer, int rowIndex, boolean headerRow)
			throws Exception {
		tblCellIndex.push(-1);
		JSONObject rowFormat = zwRowObj.getNodeFormat(row);
		if(tcActionList.size() > 0) 
		{
			rowFormat.put("", parseTCDetails());
		}
		content.append(ConversionConstants.UNICODE.ROW.getCode());
		formatArray.put(rowFormat);
		
	}

	@Override
	protected void endVisitTableRow(XWPFTableRow row, Object tableContainer, boolean firstRow, boolean lastRow,
			boolean headerRow) throws Exception {
		tblCellIndex.pop();
	}

	@Override
	protected void visitHeader(XWPFHeader header, CTHdrFtrRef ctHdrFtrRef, CTSectPr sectPr, IXWPFMasterPage master)
			throws Exception {

	}

	@Override
	protected void visitFooter(XWPFFooter footer, CTHdrFtrRef ctHdrFtrRef, CTSectPr sectPr, IXWPFMasterPage master)
			throws Exception {
	}

	public static void write(String file, byte[] b) {
		FileOutputStream fos = null;
		try {
			File f = new File(file);
			if (f.exists()) {
				f.delete();
			}
			fos = new FileOutputStream(f);
			fos.write(b);
			fos.flush();
		} catch (Exception e) {
			LOGGER.info(e.toString());
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (Exception e) {
				LOGGER.info(e.toString());
			}
		}
	}

	@Override
	protected void visitFieldStart(CTR r) throws Exception 
	{
		if (StringUtils.isNotEmpty(instrText)) 
		{
	        JSONObject format = new JSONObject();
	        if (instrText.contains("FORMTEXT") || instrText.contains("FORMCHECKBOX") || instrText.contains("FORMDROPDOWN")) {
	        	format = fs.getFormFieldFormat(r);
	        } else {
	        	format = fs.getFieldFormat(instrText);
	        }
	        
	        if (instrText.contains("") && !fieldType.contains("")) 
	        {
	            tocCount++;
	            fieldType.push("");
	            if (tocCount != 1) {
	                return;
	            }
	            content.append(ConversionConstants.UNICODE.TOCSTART.getCode());
	        } else
	        {
	            fieldStack.push(format);
	            content.append('\u000e');
	            fieldType.push(fs.getFieldType());
	        }
			formatArray.put(format);
		}
	}

	@Override
	protected void visitFieldEnd(XWPFParagraph xpara) throws Exception {
		JSONObject endFormat = new JSONObject();
		try 
		{
			String type = "normal";
			if (!fieldType.isEmpty()) 
			{
				type = fieldType.pop();
			}
			
			if (type.equals("")) 
			{
				if (tocCount != 1) {
					return;
				}
				if (content.charAt(content.length()-1) != '\n') {
					endVisitParagraph(xpara, null, null);
				}
				content.append(ConversionConstants.UNICODE.TOCEND.getCode());
			}
			else
			{
				JSONObject json = (fieldStack.size()> 0) ? fieldStack.pop() : null;
				
				if (json == null)
				{
					return;
				}
				else if (type.equals("mergeField") || type.equals("nextrecord")) 
				{
					endFormat.put("type", json.optString("type"));
					endFormat.put("ftype", json.optString("ftype"));
				}
				else if (type.equals("hyperlink")) 
				{
					endFormat.put("type", json.optString("type"));
				} 
				else if (type.equals("sequence")) 
				{
					endFormat.put("type", "autofield");
				} 
				else if (json.optString("ftype").equals("autopno")) 
				{
					JSONObject format = formatArray.optJSONObject(formatArray.length()-1);
					if (format.has("ftype")) {
						JSONObject runProp = new JSONObject();
						runProp.put("type", "text");
						runProp.put("", "autopno");
						runProp.put("fieldinfo", json.optString(""));
						content.append("#");
						formatArray.put(runProp);
					}
					endFormat.put("type", "autofield");
		            endFormat.put("ftype", "autopno");
				}else if (type.equals("fillablefield")) {
					JSONObject formStart = formatArray.optJSONObject(formatArray.length()-1);
					if (formStart != null && formStart.optString("ffType").equals("checkbox")) {
						JSONObject runProp = new JSONObject();
						String checkChar = "";
						boolean boxChecked = formStart.optJSONObject("ffInfo").optBoolean("checked");
						if (boxChecked){
							checkChar = "";
						}
						runProp.put("fieldinfo", json.optString(""));
						runProp.put("", "fillablefield");
						runProp.put("type", "text");
						content.append(checkChar);
						formatArray.put(runProp);
					}else if (formStart != null && formStart.optString("ffType").equals("selectbox")) {
						JSONObject runProp = new JSONObject();
						runProp.put("fieldinfo", json.optString(""));
						runProp.put("", "fillablefield");
						runProp.put("type", "text");
						JSONObject formFieldInfo = formStart.optJSONObject("ffInfo");
						JSONArray list = formFieldInfo.optJSONArray("list");
						String runText = list.optString(formFieldInfo.optInt("selectedIndex"));
						insert(runText, runProp);
					}
					endFormat.put("type", type);
				}
				else{
					endFormat.put("type", "autofield");
					if(json.has("ftype")) {
						endFormat.put("ftype", json.optString("ftype"));
					}
				}
				endFormat.put("", json.optString(""));
				content.append('\u000f');
			}
			formatArray.put(endFormat);
		} 
		catch (Exception e) 
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in visitFieldEnd", e);
		}
	}

	@Override
	protected void visitFieldRuns(CTR r) throws Exception {
	}

	@Override
	protected void visitBR(CTBr br, Object paragraphContainer, XWPFParagraph parent) throws Exception {
		JSONObject breakFormat = new JSONObject();
		if (br != null) 
		{
			STBrType.Enum brkType = br.getType();
			
			if((brkType == STBrType.PAGE || brkType == STBrType.COLUMN) && br.getDomNode().getParentNode().getPreviousSibling() != null
					&& !br.getDomNode().getParentNode().getPreviousSibling().getNodeName().equals("")
						&& !br.getDomNode().getParentNode().getPreviousSibling().getNodeName().equals("")) {
				endVisitParagraph(parent, paragraphContainer, paragraphContainer);
				processIndentationOfParaAfterBreak(parent);
			}
			
			if (brkType == STBrType.PAGE) 
			{
				content.append(ConversionConstants.UNICODE.HR.getCode());
				breakFormat.put("", "");
				breakFormat.put("", "");
				breakFormat.put("type", "");
				breakFormat.put("brktype", brkType);
				formatArray.put(breakFormat);
			} 
			else if (brkType == null || brkType == STBrType.TEXT_WRAPPING) 
			{
				content.append(ConversionConstants.UNICODE.LINEBREAK.getCode());
				breakFormat.put("type", "");
				breakFormat.put("brktype", brkType);
				formatArray.put(breakFormat);
			}
			else if (brkType == STBrType.COLUMN) 
			{
				content.append(ConversionConstants.UNICODE.HR.getCode());
				breakFormat.put("", "colbrk");
				breakFormat.put("", "colbrk");
				breakFormat.put("type", "");
				formatArray.put(breakFormat);
			}
		} else 
		{
			content.append(ConversionConstants.UNICODE.LINEBREAK.getCode());
			breakFormat.put("type", "");
			breakFormat.put("brktype", "");
			formatArray.put(breakFormat);
		}
	}

	private void processIndentationOfParaAfterBreak(XWPFParagraph xwpfParagraph) 
	{
		CTP ctParagraph = xwpfParagraph.getCTP();
		CTPPr ctPpr = ctParagraph.getPPr();
		if (ctPpr != null && ctPpr.isSetInd()) {
        	CTInd indent = ctPpr.getInd();
        	
			if (ctPpr.getInd().isSetFirstLine()) {
                indent.unsetFirstLine();
            }
            if (ctPpr.getInd().isSetHanging()) {
            	indent.setFirstLine(ctPpr.getInd().getHanging());
            	indent.unsetHanging();
            }
        }
	}

	@Override
	protected void visitLinkStart(CTHyperlink link,BodyType bodyType) throws Exception {
		SecureRandom random = new SecureRandom();
		String href = "";
		new BigInteger(60, random).toString(32);
		content.append(ConversionConstants.UNICODE.FIELD_START.getCode());
		String id = link.getId();
		if (StringUtils.isNotEmpty(id)) {
			XWPFHyperlink hyperlink = null;
			String curType = bodyType.name();
			if(curType.equalsIgnoreCase("FOOTER")){
				hyperlink = PoiUtil.getHyperlinkByID(currentFooter, id);
			} else if(curType.equalsIgnoreCase("HEADER")) {
				hyperlink = PoiUtil.getHyperlinkByID(currentHeader, id);
			}else {
				hyperlink = document.getHyperlinkByID(id);
			}
			href = hyperlink != null ? hyperlink.getURL() : null;
		} else {
			// self bookmark reference
			if (link.getAnchor() != null && !link.getAnchor().isEmpty())
			{
				href = link.getAnchor();
			}
			
		}
		

        JSONObject linkStartFmt = fs.getFieldFormat("HYPERLINK " + href);
        if (link.getTgtFrame() != null) {
        	linkStartFmt.put("target", "_blank");
        }
        
        fieldType.push("hyperlink");
        fieldStack.push(linkStartFmt);
        formatArray.put(linkStartFmt);
	}

	@Override
	protected void visitLinkEnd(CTHyperlink link) throws Exception {
		JSONObject linkStartFmt = new JSONObject();
		JSONObject format = fieldStack.pop();
		fieldType.pop();
		linkStartFmt.put("id", format.get("id"));
		linkStartFmt.put("type", "link");
		content.append(ConversionConstants.UNICODE.FIELD_END.getCode());
		formatArray.put(linkStartFmt);
	}

	@Override
	protected void visitCommentStart(XmlObject o) throws Exception 
	{
		JSONObject cmntStart = new JSONObject();
		int cmntId;
		if (o instanceof CTMarkupImpl) {
			cmntId =  ((CTMarkupImpl) o).getId().intValue();
		}
		else {
			cmntId =  ((CTMarkupRangeImpl) o).getId().intValue();
		}
		cmntStart.put("", zdocBean.generateCommentId(cmntId));
		cmntStart.put("type", "comment");
		content.append(ConversionConstants.UNICODE.FIELD_START.getCode());
		formatArray.put(cmntStart);
		psetting.addCommentStarted();
		commentVisited.push(new StringBuilder("").append(cmntId).toString());
	}

	@Override
	protected void visitCommentEnd(XmlObject o) throws Exception 
	{
		JSONObject cmntEnd = new JSONObject();
		int commentId;
		if (o instanceof CTMarkupImpl) {
			commentId = ((CTMarkupImpl) o).getId().intValue();
		}else {
			commentId = ((CTMarkupRangeImpl) o).getId().intValue();
		}
		cmntEnd.put("", zdocBean.generateCommentId(commentId));
		cmntEnd.put("type", "comment");
		content.append(ConversionConstants.UNICODE.FIELD_END.getCode());
		formatArray.put(cmntEnd);
		commentVisited.push(new StringBuilder("").append(commentId).toString());
		
		if(psetting.isCommentStarted())
		{
			psetting.removeCommentStart();
		}
	}

	@Override
	protected void visitFootNote(XmlObject o) throws Exception {
		String refName = o.getDomNode().getLocalName();
		String id = new StringBuilder(String.valueOf(((CTFtnEdnRefImpl) o).getId().intValue())).toString();
		content.append(ConversionConstants.UNICODE.FIELD_START.getCode());
		content.append("#");
		content.append(ConversionConstants.UNICODE.FIELD_END.getCode());
		JSONObject fld = new JSONObject();
		JSONObject fldRun = new JSONObject();
		String type = "";
		try {
			if (refName.equalsIgnoreCase("endnotereference")) 
			{
				type = "endnote";
				id = new StringBuilder("zw-endNote-").append(id).toString();
				endfootNoteMapping.add(id);
			}
			else if (refName.equalsIgnoreCase("footnotereference"))
			{
				type = "footnote";
				id = new StringBuilder("zw-footNote-").append(id).toString();
				endfootNoteMapping.add(id);
			}
			fld.put("", id);
			fld.put("type", type);
			fldRun.put("", id);
			fldRun.put("", type);
			fldRun.put("type", "text");
			fldRun.put("size", "8");
			formatArray.put(fld);
			formatArray.put(fldRun);
			formatArray.put(fld);
		} catch (JSONException e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in visitFootNote", e);
		}
	}

	@Override
	protected void visitRunTab(XWPFRun run) throws Exception {
			content.append(ConversionConstants.UNICODE.TAB.getCode());
			JSONObject tabObj = new JSONObject();
			tabObj.put("", "tab");
    		tabObj.put("type", "text");
			JSONObject runProp = zwRunObj.getRunFormat(run.getCTR());
			tabObj = ZWNodeFormats.mergeJSONS(tabObj, runProp);
			formatArray.put(tabObj);
	}

	@Override
	protected void visitPicture(CTPicture picture,Float offsetX, STRelFromH.Enum relativeFromH, Float offsetY, STRelFromV.Enum relativeFromV, STWrapText.Enum wrapText, Object parentContainer, Object obj) throws Exception {
		ZWImage image = new ZWImage(zdocBean);
		Long wordZindex = 1L;
		int z_index = 1;
		if (picture != null && picture.getBlipFill().getBlip()!= null ) 
		{	
			convLoggerObj.startLog(zdocBean.getUuId(),"POI Image Process Time");
			convLoggerObj.incrementFeatureCount("POI Image Count");
			
			content.append(ConversionConstants.UNICODE.IMAGE.getCode());
			JSONObject imageFormat = image.getImageFormat(picture,getPictureData(picture),obj, psetting);
			if (isUnsupportedInfoRequired()) {
				int id = new SecureRandom().nextInt(1000000);
				convFeatureInfo.checkUnsupportedImageProps(obj, id);
				imageFormat.put("", id);
			}
			
			if(obj instanceof CTInline) {
				CTInline inline = (CTInline) obj;
				if(inline.getDocPr().isSetHlinkClick()) {
					ZWConversionUtil.pushImageLinkInformation(imageFormat, getImageLinkFormat(inline.getDocPr().getHlinkClick().getId()));
				}	
			}
			else {
				CTAnchor anchor = (CTAnchor) obj;
				wordZindex = anchor.getRelativeHeight();
				z_index = floatImageZindex.indexOf(wordZindex)+1;
				imageFormat.put("zindex",z_index);
				if(anchor.getDocPr().isSetHlinkClick()) {
					ZWConversionUtil.pushImageLinkInformation(imageFormat, getImageLinkFormat(anchor.getDocPr().getHlinkClick().getId()));
				}	
			}
			
			if(tcActionList.size() > 0) {
				imageFormat.put("", parseTCDetails());
			}
			formatArray.put(imageFormat);
			
			//pushing index at which image formats are appended in formatArray
			imgFormatIndex.push(formatArray.length()-1);
			
			convLoggerObj.endLog(zdocBean.getUuId(),"POI Image Process Time");
		}
	}

	@Override
	protected void visitSimpleFieldRun(String simpleFldRun) throws Exception {
		content.append('\u000e');
		ZWFieldStart fldStart = new ZWFieldStart();
		JSONObject formats = fldStart.getFieldFormat(simpleFldRun);
		fieldStack.push(formats);
		fieldType.push(fldStart.getFieldType());
		formatArray.put(formats);
	}

	@Override
	protected void appendDummyCell(XWPFTableCell cell, Object tableContainer, boolean firstRow, boolean lastRow,
			boolean firstCol, boolean lastCol) {
		try {
			BigInteger span = PoiUtil.getTableCellGridSpan(cell.getCTTc().getTcPr());
			int cellIdx = tblCellIndex.pop();
			int totalDummyCell = 0;
			if(span != null) {
				 totalDummyCell = span.intValue();
				 cellIdx += totalDummyCell;
			}
			else {
				cellIdx += 1; 
			}
			addDummyCell("",totalDummyCell,cell);
			for (int i = 1; i < totalDummyCell; i++) {
				addDummyCell("", 0, cell);
			}
			tblCellIndex.push(cellIdx);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in appendDummyCell", e);
		}
	}

	private void addDummyCell(String mergeValue,int span,XWPFTableCell cell) {
		JSONObject cellFormat = new JSONObject();
		try {
			if(mergeValue.equalsIgnoreCase("")) {
				if(vmpCells.containsKey(cell)) {
					JSONObject format = vmpCells.get(cell);
					if(format.has("")) {
						cellFormat.put("", format.optString(""));
					}
					if(format.has("")) {
						cellFormat.put("", format.optString(""));
					}
					if(format.has("bb")) {
						cellFormat.put("bb", format.optString("bb"));
					}
					if(format.has("")) {
						cellFormat.put("", format.optString(""));
					}
				}
			}
			
			addDummyCellFormat(cellFormat,mergeValue,span);
		} catch (Exception e) {
			addDummyCellFormat(cellFormat,mergeValue,span);
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in addDummyCell", e);
		}
	}

	private void addDummyCellFormat(JSONObject cellFormat, String mergeValue, int span) 
	{
		try {
			
			cellFormat.put("",""); 
			cellFormat.put("type", "cell");
			cellFormat.put("",new StringBuilder("").append(new SecureRandom().nextInt(100000)).toString()); 
			cellFormat.put("merge", mergeValue);
			cellFormat.put("cspan", span);
			double rowHeight = psetting.getCurrentRowHeight();
			cellFormat.put("", new StringBuilder((String.valueOf(rowHeight))).append("").toString());		
			content.append(ConversionConstants.UNICODE.CELL.getCode());
			formatArray.put(cellFormat);
			appendDummyPara();
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while appending dummycell format", e);
		}
		
	}

	@Override
	public void appendDummyPara() {
		try{
			JSONObject paraFormat = new JSONObject();
			paraFormat.put("type", "paragraph");
			content.append(ConversionConstants.UNICODE.PARA.getCode());
			formatArray.put(paraFormat);
		}catch(Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in appendDummyPara", e);
		}

	}
	
	public void appendDummyParaWithForamt(JSONObject paraFormat) {
		try{
			paraFormat.put("type", "paragraph");
			content.append(ConversionConstants.UNICODE.PARA.getCode());
			formatArray.put(paraFormat);
		}catch(Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in appendDummyParaWithForamt", e);
		}

	}

	@Override
	protected void visitSymbolAndAppendUnicode(CTSymImpl sym, XWPFRun run) throws Exception {
		String txt = ZWConversionUtil.visitSymbol(sym);
		JSONObject runProp = zwRunObj.getRunFormat(run.getCTR());
		runProp.put("ff", sym.getFont());
		content.append(txt);
		formatArray.put(runProp);
	}
	
	private void processTextBox(XWPFDocument document) {
		try {
			for (Map.Entry<String, JSONObject> entry : txtBoxMap.entrySet()) {
		        String id = entry.getKey();
		        content.append('\u0003');
		        JSONObject sectionObj = new JSONObject();
		        sectionObj.put("type", "section");
		        sectionObj.put("", "textbox");
		        sectionObj.put("", id);
		        formatArray.put(sectionObj);
		        JSONObject textBoxInfo = entry.getValue();
		        CTShape curShape = (CTShape) textBoxInfo.opt("currentShape");
		        JSONObject textBoxFormat = textBoxInfo.optJSONObject("textBoxFormat");
		        setLatestBlock(textBoxInfo.opt("latestBlock"));
		        try {
		        	
		        	List<CTTextbox> list = curShape.getTextboxList();
		        	if(list.size() > 0) {
		        		CTTxbxContent txtboxCont = list.get(0).getTxbxContent();
		        		zwShape.processShapeContentColor(txtboxCont,curShape);
		        		if(txtboxCont!=null) {
		        			XmlCursor c = txtboxCont.newCursor();
		        			c.selectPath("child::*");
		        			while (c.toNextSelection()) {
		        				XmlObject o = c.getObject();
		        			
		        				XmlObject pictObj = xpath.getObject(o,"w:pict","w='http://schemas.openxmlformats.org/wordprocessingml/2006/main'");
		        				while(pictObj != null) {
		        					pictObj.getDomNode().getParentNode().removeChild(pictObj.getDomNode());
		        					pictObj = xpath.getObject(o,"w:pict","w='http://schemas.openxmlformats.org/wordprocessingml/2006/main'");
		        				}
		        				if (o instanceof CTSdtBlock) {
		        					CTSdtContentBlock sdtCont = ((CTSdtBlock)o).getSdtContent();
		        					List<CTP> paraList = sdtCont.getPList();
		        					if(paraList !=null) {
		        						for(CTP p:paraList) {
		        							XWPFParagraph paragraph = new XWPFParagraph(p, document);
		        							visitParagraph(paragraph, 0, null);
		        						}
		        					}
		        				}
		        				else if (o instanceof CTP) {
		        					CTP ctp = null;
		        					ctp = (CTP) o;
		        					XWPFParagraph para = new XWPFParagraph(ctp, document);
		        					visitParagraph(para, 0, null);
		        				}
		        				else if (o instanceof CTTbl) {
		        					CTTbl tbl = (CTTbl) o;
		        					
		        					XWPFTable table = null;
		        					if(docxObj.currentHeader != null) {
		        						table = new XWPFTable(tbl,docxObj.currentHeader);
		        					}
		        					else if (docxObj.currentFooter != null) {
		        						table = new XWPFTable(tbl,docxObj.currentFooter);
		        					}
		        					else {
		        						table = new XWPFTable(tbl,docxObj.document);
		        					}
		        					
		        					docxObj.visitTable(table, 0, null);
		        				}
		        			}
		        		}
		        	}
		        	else {
		        		
		        		if (curShape.getId().toLowerCase().contains("watermark")) {
		        			CTTextPath textPath = curShape.getTextpathList().get(0);
		        			String watermarkText = textPath.getString();
		        			JSONObject runFormat = convertToWriterRunProperties(textBoxFormat,curShape ,watermarkText);
		        			insert(watermarkText, runFormat);
		        			JSONObject paraFormat = new JSONObject();
		        			paraFormat.put("", 1);
		        			appendDummyParaWithForamt(paraFormat);
		        		}
		        		
		        	}
		        	
		        	
				} catch (Exception e) {
					LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processTextBox", e);
				} 
		           
		        
		    }
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processTextBox", e);
		}
        
	}

	public JSONObject convertToWriterRunProperties(JSONObject textBoxFormat, CTShape shape, String watermarkText) {
		// convert to writer run properties
		// font family, color, font size, font style
		JSONObject writerRunFormat = new JSONObject();
		try {
			writerRunFormat.put("type", "text");
			
			String textColor = textBoxFormat.optString("");
			textBoxFormat.remove("");
			writerRunFormat.put("", textColor);
			
			double textBoxWidth = textBoxFormat.optDouble("");
			int fontSize = (int) Math.round(textBoxWidth / watermarkText.length());
			writerRunFormat.put("size", fontSize);
					
			// style parsing
			CTTextPath textPath = shape.getTextpathList().get(0);
			String styleString = textPath.getStyle();
			String[] fontStylesArray = styleString.split(";");
		
			
			for (String fontStyle : fontStylesArray) {
				String style = fontStyle.split(":")[0];
				String value = fontStyle.split(":")[1];
				value = value.replaceAll("\"", "");
				if (style.equals("font-family")) {
					ZWConversionUtil.getAlternativeFontWithWeight(writerRunFormat, value);
				} else if (style.equals("font-weight")) {
					String fontBold = value.equals("bold") ? value : "none";
					writerRunFormat.put("", fontBold);
				} else if (style.contains("font-style")) {
					String fontItalic = value.equals("italic") ? value: "none"; 
					writerRunFormat.put("", fontItalic);
				}
			}
			return writerRunFormat;
			
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in converting Text Watermark run props to Writer format::", e);
		}
		
		return writerRunFormat;
	}

	private void setLatestBlock(Object latestBlock) {
		currentHeader = null;
        currentFooter = null;
		if(latestBlock instanceof XWPFHeader) {
        	 currentHeader = (XWPFHeader) latestBlock;
         }
         else if(latestBlock instanceof XWPFFooter) {
        	 currentFooter = (XWPFFooter) latestBlock;
         }
	}

	@Override
	protected void visitShapeImage(XWPFPictureData picture, CTShapeImpl shape, String extImage) throws Exception {
		JSONObject shapeFormat = new JSONObject();
		shapeFormat.put("type", "image");
		shapeFormat.put("relaHori_al", 2);
		shapeFormat.put("relaVert_al", 2);
		String width = null;
		String height = null;
		int zIndex = 0;
		int relVerti = 2;
		JSONObject imageProperties = ConvertUtil.parseJson(shape.getStyle());
		
		if(imageProperties.has("width"))
		{
			width = imageProperties.optString("width");
		}
		
		if(imageProperties.has("height"))
		{
			height = imageProperties.optString("height");
		}
		
		if(imageProperties.has("z-index"))
		{
			zIndex = imageProperties.getInt("z-index");
		}
		
		if(imageProperties.has("mso-position-vertical-relative") && ConvertUtil.getVerticalPosition.get(imageProperties.optString("mso-position-vertical-relative")) != null) 
		{
			relVerti = ConvertUtil.getVerticalPosition.get(imageProperties.optString("mso-position-vertical-relative")).intValue();
			shapeFormat.put("relaVert_al", relVerti);
		}
		
		try 
		{
			if (shape.getWrapList().size() != 0 && shape.getWrapList().get(0).getType() == STWrapType.SQUARE) 
			{
				shapeFormat.put("wrapType", "square");
			} 
			else if (imageProperties.optString("z-index").startsWith("-")) 
			{
				shapeFormat.put("wrapType", "behind");
			} 
			else if (imageProperties.has("z-index")) 
			{
				shapeFormat.put("wrapType", "front");
			}
		} 
		catch (Exception e) 
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting image wrapType in visitShapeImage::", e);
		}
		
		String wrapType = shapeFormat.optString("wrapType");
		wrapType.equals("square");
		if(!wrapType.isEmpty())
		{
			JSONObject positionH = new JSONObject();
			JSONObject positionV = new JSONObject();
			try
			{
				positionH = zwShape.getShapeHorizontalPosition(imageProperties,null, wrapType);
			}catch(Exception exp)
			{
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting image horizontal position of anchor image::", exp);
				positionH.put("from", "column");
				positionH.put("left", 0.0);
				positionH.put("type", "absolute");
			}finally
			{
				shapeFormat.put("positionH", positionH);
			}
			
			try
			{
				positionV = zwShape.getShapeVerticalPosition(imageProperties, null, wrapType);
			}catch(Exception exp)
			{
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting image horizontal position of anchor image::", exp);
				positionV.put("from", "paragraph");
				positionV.put("top", 0.0);
				positionV.put("type", "absolute");
			}finally
			{
				shapeFormat.put("positionV", positionV);
			}
		}
		
		if (imageProperties.has("mso-position-horizontal-relative") && ConvertUtil.getHorizontalPosition.get(imageProperties.optString("mso-position-horizontal-relative")) != null) 
		{
			shapeFormat.put("relaHori_al",ConvertUtil.getHorizontalPosition.get(imageProperties.optString("mso-position-horizontal-relative")));
		}
		
		if (imageProperties.has("rotation")) 
		{
			String rotation = imageProperties.optString("rotation");
			if (rotation.toLowerCase().contains("")) 
			{
				shapeFormat.put("rotation", ConvertUtil.getRotation(rotation));
			} 
			else 
			{
				shapeFormat.put("rotation", imageProperties.optString("rotation"));
			}
		}
		
		if (imageProperties.has("mso-wrap-distance-right")) 
		{
			shapeFormat.put("", new StringBuilder(String.valueOf(ConvertUtil.convertToInch(imageProperties.optString("mso-wrap-distance-right")))).append("").toString());
		}

		if (imageProperties.has("mso-wrap-distance-left")) 
		{
			
			shapeFormat.put("", new StringBuilder(String.valueOf(ConvertUtil.convertToInch(imageProperties.optString("mso-wrap-distance-left")))).append("").toString());
		}

		if (imageProperties.has("mso-wrap-distance-top")) 
		{
			
			shapeFormat.put("", new StringBuilder(String.valueOf(ConvertUtil.convertToInch(imageProperties.optString("mso-wrap-distance-top")))).append("").toString());
		}

		if (imageProperties.has("mso-wrap-distance-bottom")) 
		{
			shapeFormat.put("", new StringBuilder(String.valueOf(ConvertUtil.convertToInch(imageProperties.optString("mso-wrap-distance-bottom")))).append("").toString());
		}
		
		String shapeName = shape.getId();
		String shapeAltText = shape.getAlt()==null?"":shape.getAlt();
		
		if (shape.getType() != null && shape.getType().equals("")) 
		{
			shapeFormat.put("", "");
			shapeFormat.put("", "");
			if(tcActionList.size() > 0) 
			{
				shapeFormat.put("", parseTCDetails());
			}
		}
		if(picture != null) 
		{
			shapeFormat.put("src", zdocBean.writeImage(picture.getData(), picture.getFileName()));
		} else {
			shapeFormat.put("src", extImage);
		}
		if(shapeName != null && shapeName.contains("ShapeWriter")) 
		{
			shapeFormat.put("shapeName", shapeName);
			shapeFormat.put("", ConvertUtil.clearUnits(height));
			shapeFormat.put("", ConvertUtil.clearUnits(width));
			if (shapeAltText.contains("group")) {
				shapeFormat.put("isGroup", true);
			} else {
				shapeFormat.put("isGroup", false);
			}
		} else {
			shapeFormat.put("", ConvertUtil.convertToPixels(height));
			ConvertUtil.convertToPixels(width);
			shapeFormat.put("", ConvertUtil.convertToPixels(width));
		}
		if(shapeName != null && shapeName.contains("omath")) 
		{
			shapeFormat.put("latexName", shapeAltText);
		}
		
		if(shape.isSetId() && shape.getId().toLowerCase().contains("watermark")) 
		{
			JSONObject watermarkInfo = new JSONObject();
			watermarkInfo.put("type","picture");
			shapeFormat.put("wm_info", watermarkInfo);
			shapeFormat.put("orginalWid", shapeFormat.optDouble(""));
			shapeFormat.put("orginalHt", shapeFormat.optDouble(""));
			CTImageData imageData = null;
			List<CTImageData> imageDataList = shape.getImagedataList();
			if (imageDataList != null && imageDataList.size() > 0) 
			{
				imageData = imageDataList.get(0);
			}
			if (imageData != null && imageData.isSetGain() && imageData.isSetBlacklevel()) 
			{
				double opacity = 40;
				shapeFormat.put("", opacity);
			}
		}
		
		content.append('\u0013');
		formatArray.put(shapeFormat);
		
		//pushing index at which image formats are appended in formatArray
		imgFormatIndex.push(formatArray.length()-1);
	}

	@Override
	protected void visitHR(CTPictureImpl shape) throws Exception {
		if(content.length() > 0 && content.charAt(content.length()-1)!='\n') {
			content.append('\n');
			formatArray.put(new JSONObject("{\"type\":\"paragraph\"}"));
		}
		double width = 800;
		JSONObject hrObject = new JSONObject();
		JSONObject borders = new JSONObject();
		JSONObject borderTop = new JSONObject();
		String type = "solid";
		String color = "rgb(0,0,0)";
		String bWidth = "";
		int al = 0;
		try {
			
			Node rect = shape.getDomNode().getFirstChild();
			NamedNodeMap attr = rect.getAttributes();
			
			String hrAlVal = "LEFT";
			Node hrAlignNode = rect.getAttributes().getNamedItem("o:hralign");
			  
            if(hrAlignNode != null) 
            {
            	hrAlVal = hrAlignNode.getNodeValue();
            }
            al =	ConversionConstants.SHAPE.PARALIGN.get(hrAlVal.toUpperCase());
	         
			try {
				String style = rect.getAttributes().getNamedItem("style").getNodeValue();
				JSONObject styObj = new JSONObject();
				String jsonElements[] = style.split(";");
				for(String jsonElement:jsonElements) {
					String jsonObj[] = jsonElement.split(":");
					styObj.put(jsonObj[0], jsonObj[1]);
				}
				
				String widthStr = styObj.optString("width");
				widthStr = new StringBuilder(String.valueOf(ConvertUtil.convertToPixels(widthStr))).toString();
				if(widthStr.equals("0.0"))
				{
					width = ConvertUtil.convertToPixels(new StringBuilder(String.valueOf(psetting.getPageEditableArea())).append("").toString());
				}else {
					width = Double.parseDouble(widthStr);
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::Exception in getting width", e);
			}

			try {
				if (!(attr.getNamedItem("strokecolor") == null)) {
					color = rect.getAttributes().getNamedItem("strokecolor").getNodeValue();
					color = ConvertUtil.hexToRgb(color);
				}
				
				if (!(attr.getNamedItem("strokeweight") == null)) {
					bWidth = rect.getAttributes().getNamedItem("strokeweight").getNodeValue();
				}

				if (!(rect.getFirstChild() == null) && !(rect.getFirstChild().getAttributes().getNamedItem("dashstyle") == null)) {
					type = rect.getFirstChild().getAttributes().getNamedItem("dashstyle").getNodeValue();
					Node endCap = rect.getFirstChild().getAttributes().getNamedItem("endcap");
					if(!(endCap == null) && (type.equals("1 1")) && (endCap.getNodeValue().equals("round")))
					{
						type = "dotted";
					}
					else
					{
						type = ZWConversionUtil.getStrokeStyleString(type);
					}
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setting border", e);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setting hr properties", e);
		}
		finally
		{
			hrObject.put("type", "");
			hrObject.put("", al);
			hrObject.put("", width);
			borderTop.put("type", type);
			borderTop.put("color", color);
			borderTop.put("width", bWidth);
			borderTop.put("space", "");
			borders.put("border-top", borderTop);
			hrObject.put("borders", borders);
		}
		content.append('\r');
		formatArray.put(hrObject);
	}
	
	@Override
	protected void visitShapes(Object object) throws Exception {
		try {
			convLoggerObj.startLog(zdocBean.getUuId(),"POI Shape Process Time");
			convLoggerObj.incrementFeatureCount("POI Shape Count");
			
			JSONObject shapeJson = new JSONObject();
			if(object instanceof CTShapeImpl && PoiUtil.isTextBoxShape((CTShape)object)) 
			{
				CTShape shape  = (CTShape) object;
				ZWTextBox txtBoxObj = new ZWTextBox(shape, psetting,fallBackObj, docxObj);
				shapeJson = txtBoxObj.getTextBoxProperties();
				JSONObject textBoxInfo = new JSONObject();
                textBoxInfo.put("latestBlock", getLatestBlock());
                textBoxInfo.put("currentShape",shape);
                textBoxInfo.put("textBoxFormat", shapeJson);
                txtBoxMap.put(shapeJson.getString(""), textBoxInfo);
                
                if(PoiUtil.isTextWatermark(shape))
                {
                	JSONObject watermarkInfo = new JSONObject();
                	watermarkInfo.put("type","text");
                	shapeJson.put("wm_info", watermarkInfo);
                }
			}
			else 
			{
				shapeJson = zwShape.getJSONShapeStyles(object,zwParaObj,zwRunObj,document,fallBackObj,docxObj,false); //false- for non group shape 
			}
			
			if(shapeJson!=null && shapeJson.has("zindex")){
				Long wordZindex = shapeJson.getLong("zindex");
				int z_index = floatImageZindex.indexOf(wordZindex)+1;
				shapeJson.put("zindex",z_index);
				formatArray.put(shapeJson);
				content.append("");
			}
			
			if(shapeJson!=null && shapeJson.has("subType")){
				formatArray.put(shapeJson);
				content.append("");
			}
			
			if( shapeJson != null && isUnsupportedInfoRequired() && (object instanceof CTShapeImpl)) {
				int id = new SecureRandom().nextInt(1000000);
				convFeatureInfo.checkUnsupportedShapeProps(((CTShape)object), id);
				shapeJson.put("", id);
			}
			
			convLoggerObj.endLog(zdocBean.getUuId(),"POI Shape Process Time");
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in visitShapes  filling shape prop", e);
		}
		
	}

	private Object getLatestBlock() {
		if(currentHeader != null) {
			return currentHeader;
		}
		else if(currentFooter != null) {
			return currentFooter;
		}
		else {
			return document;
		}
	}
	
	private JSONArray parseTCDetails()
	{
		JSONArray tc = new JSONArray();
		try
		{
			int tcActionListSize = tcActionList.size();
			for(int i=0;i<tcActionListSize;i++) 
			{
				JSONObject tcInfo = tcActionList.get(i);
				String izuid = zdocBean.getUserId(tcInfo.optString("name"));
				JSONObject tcFormat = new JSONObject();
				tcFormat.put("zuid",izuid);
				tcFormat.put("action", tcInfo.optString("action"));
				tcFormat.put("time", tcInfo.optLong("time"));
				tc.put(tcFormat);
			}
			return tc;
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in parseTCDetails", e);
		}
		return tc;
	}
	
	private void setPageWidth(String pageWidth,String marginLeft,String marginRight)
	{
		double width = PoiUtil.getValueFromString(pageWidth)-
		PoiUtil.getValueFromString(marginLeft) - 
		PoiUtil.getValueFromString(marginRight);
		psetting.setPageWidth(width);
	}
	
	private JSONObject getImageLinkFormat(String id)
	{
		JSONObject linkFormat = null;
		try
		{
			XWPFHyperlink link = null;
			if(currentHeader != null) {
				link = PoiUtil.getHyperlinkByID(currentHeader, id);
			}
			else if(currentFooter != null) {
				link = PoiUtil.getHyperlinkByID(currentFooter, id);
			}
			else {
				link = document.getHyperlinkByID(id);
			}
			if(link != null) 
			{
				String url = link.getURL();
				linkFormat = ZWConversionUtil.getImageLinkFormat(url);
			}
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting image link information in poi", e);
		}
		return linkFormat;
	}


	private void processDropCap(CTFramePr frameProp, CTP ctp) {

		try {

			JSONArray textArray = new JSONArray();
			XmlCursor cursor = ctp.newCursor();
			cursor.selectPath("declare namespace w='http://schemas.openxmlformats.org/wordprocessingml/2006/main' .//w:r");
			CTPPr ppr = ctp.getPPr();
			while (cursor.toNextSelection()) {
				XmlObject o = cursor.getObject();

				if (o instanceof CTR) {
					CTR ctr = (CTR) o;
					CTString paraStyle = ppr != null ? ppr.getPStyle() : null;
					if (ctr.getRPr() == null && ppr != null && ppr.getRPr()!=null) {
						ctr.setRPr(CTRPr.Factory.parse(ppr.getRPr().toString()));
					}

					textArray.put(zwShape.processShapeRun(ctr,docxObj,paraStyle));
				}
			}
			
			String fontSize = "53";
			JSONObject textObject = textArray.optJSONObject(0);
			if (textArray.length() > 0 && textObject != null) {
				fontSize = textObject.optJSONObject("props").getString("size");
			}
			
			
			int linesToDrop = frameProp.getLines().intValue();
			double distanceFromTxt = ConvertUtil.twipsToInch(frameProp.isSetHSpace() ? Double.valueOf(frameProp.xgetHSpace().getStringValue()) : 10.0);
			double width = frameProp.isSetW() ? ConvertUtil.twipsToPixel(frameProp.xgetW().getStringValue()) : Double.parseDouble(fontSize);
			double height = frameProp.isSetH() ? ConvertUtil.twipsToPixel(frameProp.xgetH().getStringValue()) : Double.parseDouble(fontSize);
			double top =  frameProp.isSetX() ? ConvertUtil.twipsToPixel(frameProp.xgetX().getStringValue()) : 0.0;
			double left =  frameProp.isSetY() ? ConvertUtil.twipsToPixel(frameProp.xgetY().getStringValue()) : 0.0;
			
			JSONObject dropcapShapeData = new JSONObject(new StringBuilder("{\"nvOProps\":{\"nvDProps\":{\"id\":\"")
			.append(UUID.randomUUID().toString())
					.append("\"},\"nvODProps\":{\"locks\":{\"noAspectChange\":false}}},\"props\":{\"transform\":{\"fliph\":false,\"flipv\":false,\"dim\":{\"width\":")
					.append(width)
					.append(",\"height\":").append(height)
					.append("},\"pos\":{\"left\":").append(left).append(",\"top\":").append(top).append(",\"zindex\":").append(1).append("},")
					.append("\"rotate\":")
					.append(0)
					.append("},\"geom\":{\"type\":\"PRESET\",\"preset\":{\"type\":\"RECT\"}},\"fill\":{\"type\":\"NONE\"},\"stroke\":{\"type\":\"SOLID\",\"captype\":\"FLAT\",\"jointype\":\"ROUND\",\"width\":1,\"fill\":{\"type\":\"NONE\",\"solid\":{\"color\":{\"type\":\"CUSTOM\",\"rgb\":[112,154,63]}}}}},\"themeRef\":{\"fillRef\":")
					.append("{\"ref\":\"THEME\",\"color\":{\"type\":\"CUSTOM\",\"rgb\":[255,255,255]}},\"strokeRef\":{\"ref\":\"THEME\",\"color\":{\"type\":\"CUSTOM\",\"tweaks\":{\"shade\":0.5},\"rgb\":[255,255,255]}},\"fontRef\":{\"ref\":\"MINOR\",\"color\":{\"type\":\"CUSTOM\",\"rgb\":[255,255,255]}}},\"textBody\":{\"paras\":[{\"portions\":")
					.append(textArray.toString())
					.append(",\"style\":{\"halign\":\"CENTER\",\"level\":1,\"margin\":{\"left\":0},\"dir\":\"LTR\",\"defPrProps\":")
					.append("{\"font\":{\"fontFamily\":{\"name\":\"Arial\"},\"ref\":\"MINOR\"},\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\",\"rgb\":{\"0\":0,\"1\":0,\"2\":0}}}},\"size\":18,\"stroke\":{\"type\":\"SOLID\",\"width\":2.6666667,\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\",\"tweaks\":")
					.append("{\"shade\":0.5},\"rgb\":[56,93,138]}}},\"captype\":\"FLAT\"}},\"spacing\":{\"line\":{\"type\":\"PERCENT\",\"percent\":\"0.6\"}},\"listStyle\":{\"bullet\":{\"type\":\"NONE\",\"status\":\"disabled\"}}},\"unmerged\":{\"style\":{\"halign\":\"CENTER\",\"level\":1,\"margin\":{\"left\":0},\"dir\":\"LTR\",\"defPrProps\":")
					.append("{\"font\":{\"fontFamily\":{\"name\":\"Arial\"},\"ref\":\"MINOR\"},\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\",\"rgb\":{\"0\":0,\"1\":0,\"2\":0}}}},\"size\":18,\"stroke\":{\"type\":\"SOLID\",\"width\":2.6666667,\"fill\":{\"type\":\"SOLID\",\"solid\":{\"color\":{\"type\":\"CUSTOM\",\"tweaks\":")
					.append("{\"shade\":0.5},\"rgb\":[56,93,138]}}},\"captype\":\"FLAT\"}},\"spacing\":{\"line\":{\"type\":\"PERCENT\",\"percent\":\"0.6\"}}}},\"listNum\":false}],\"props\":{\"column\":{\"num\":1,\"gap\":0},\"valign\":\"MIDDLE\",\"inset\":{\"left\":0,\"right\":0,\"top\":0,\"bottom\":0},\"autoFit\":{\"type\":\"NONE\"},\"wrap\":\"NONE\"},")
					.append("\"element\":\"\",\"id\":\"textcontainer\"},\"type\":\"SHAPE\",\"editable\":true,\"containerDim\":{\"width\":\"1000\",\"height\":\"1000\"},\"wrapType\":\"square\",\"dropcapData\":{\"type\":\"INSIDE\",\"linestodrop\":3,\"margin\":10,\"style\":\"normal\"},\"fitModeData\":{\"left\":-96,\"width\":816,\"height\":1054,\"top\":-103}}").toString());
			
			JSONObject dropcapData = new JSONObject();
			dropcapData.put("linestodrop", linesToDrop);
			dropcapData.put("margin", distanceFromTxt);
			dropcapData.put("style", "normal");
			dropcapData.put("type", frameProp.getDropCap().toString());
			dropcapShapeData.put("dropcapData", dropcapData);
			
			JSONObject imageFmt = new JSONObject();
			imageFmt.put("type", "image");
			imageFmt.put("",0);
    		imageFmt.put("",0);
    		imageFmt.put("shapeData", dropcapShapeData);
    		content.append(ConversionConstants.UNICODE.IMAGE.getCode());
    		formatArray.put(imageFmt);
		} catch (Exception e) {
			
			// catching exception so that it won't break any thing inside dropcap
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing dropcaps", e);
		}
	}
	
	@Override
	protected void visitGroupShapes(XmlObject groupShape) {
		try {
			String nodeName = groupShape.getDomNode().getNodeName();
			if (nodeName.equals("v:group")) 
			{
				convLoggerObj.incrementFeatureCount("POI Group Shape Count");
				convLoggerObj.startLog(zdocBean.getUuId(),"POI Group Shape Process Time");
				
				CTGroup group = CTGroup.Factory
						.parse(groupShape.xmlText());
				JSONObject groupStyleJson = ConvertUtil.parseJson(group.getStyle());
				JSONObject groupJson = zwGroupShape.getGroupShapeFormat(groupShape,groupStyleJson);
				JSONObject positionH = new JSONObject();
				JSONObject positionV = new JSONObject();
				if (isUnsupportedInfoRequired()) {
					int id = new SecureRandom().nextInt(1000000);
					convFeatureInfo.checkUnsupportedGroupShapeProps(id);
					groupJson.put("", id);
				}
				if (groupJson != null) {
					JSONArray shapes = new JSONArray();

					XmlCursor c = groupShape.newCursor();
					c.selectPath("./*");
					while (c.toNextSelection()) {
						XmlObject child = c.getObject();
						Node node = child.getDomNode();
						String domName = node.getNodeName();

						Object shapeObj = convertToShapeObj(node, child);
						if (shapeObj != null) 
						{
							JSONObject shapeJson = zwShape.getJSONShapeStyles(shapeObj,zwParaObj,zwRunObj,document,fallBackObj,docxObj,true);
							if (shapeJson != null) 
							{
								JSONObject childShapeData = shapeJson.optJSONObject("shapeData");
								ZWConversionUtil.setGroupChildPostion(groupJson.optJSONObject("shapeData"), childShapeData);
								shapes.put(childShapeData);
							}
						} 
						else if (domName.equals("v:group")) 
						{
							processGroupShape(child);
						}
					}

					if (shapes.length() > 0) 
					{
						groupJson.optJSONObject("shapeData").put("shapes", shapes);
						
						String wrapType = groupStyleJson.optString("wrapType");
						positionH = zwShape.getShapeHorizontalPosition(groupStyleJson,null, wrapType);
						positionV = zwShape.getShapeVerticalPosition(groupStyleJson, null, wrapType);

						groupJson.put("positionH", positionH);
						groupJson.put("positionV", positionV);
						zwShape.updateShapePosition(groupJson, groupStyleJson);
						formatArray.put(groupJson);
						content.append("");
					}
				}
				convLoggerObj.endLog(zdocBean.getUuId(),"POI Group Shape Process Time");
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while processing group shape in POI", e);
		}

	}
	
	private void processDocumentSectionProps() 
	{
		IBodyElement firstBodyElement = document.getBodyElements().get(0);
		if (firstBodyElement.getElementType() == BodyElementType.CONTENTCONTROL)
		{
			XmlCursor xmlcursor = document.getDocument().getBody().newCursor();
			QName qnameSdt = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "", "");
			if (xmlcursor.hasNextToken())
			{
				XmlCursor.TokenType tokentype = xmlcursor.toNextToken();
				if (tokentype.isStart() && qnameSdt.equals(xmlcursor.getName()))
				{
					if (xmlcursor.getObject() instanceof CTSdtBlock)
					{
						CTSdtBlock stdBlock = (CTSdtBlock) xmlcursor.getObject();
						CTSdtDocPart docPart = stdBlock.getSdtPr().getDocPartObj();
						String value = docPart.getDocPartGallery().getVal();
						if (value.equals("Cover Pages")) 
						{
							isCoverPagesPresent = true;
						}
					}
				}
			}
		}
		List<CTSectPr> documentSections = PoiUtil.getDocSections(document);
		int length = documentSections.size();
		for (int i = 0; i < length; i++) 
		{
			CTSectPr sectPr = documentSections.get(i);
			ZWSection obj = new ZWSection(sectPr,psetting);
			JSONObject sectionFormat = new JSONObject();
			if(i == 0) {
				sectionFormat = obj.getSectionDetails(true);
			}
			else {
				sectionFormat = obj.getSectionDetails(false);
			}
			XmlCursor cursor = sectPr.newCursor();
			while (cursor.toParent())
			{
				try
				{
					XmlObject object = cursor.getObject();
					object.getDomNode().getFirstChild().getNodeName();
					
					if (object instanceof CTSdtBlockImpl)
					{
						CTSdtBlockImpl stdImpl = (CTSdtBlockImpl) object;
						String value = stdImpl.getSdtPr().getDocPartList().getDocPartGallery().getVal();	
						if (value.equals("Cover Pages")) 
						{
							sectionFormat.put("content_type", "coverpage");
						}
						break;
					}
					else if (object instanceof CTBodyImpl)
					{
						break;
					}
				}catch (Exception exp)
				{
					continue;
				}
			}
			if (isUnsupportedInfoRequired()) {
				try {
					int id = new SecureRandom().nextInt(1000000);
					convFeatureInfo.checkUnsupportedSection(sectPr, id);
					sectionFormat.put("", id);

				} catch (Exception e) {
				}
			}
			if(!sectionFormat.has("content_type") && sectionFormats.size()>0 && sectionFormats.get(sectionFormats.size()-1).optString("content_type").equals("coverpage")) {
				try {
					JSONObject extraCoverPageSection = ZWNodeFormats.mergeJSONS(new JSONObject(), sectionFormat);
					extraCoverPageSection.put("content_type", "coverpage");
					extraCoverPageSection.put("",new StringBuilder("content_").append(ZWConversionUtil.randNumber(new SecureRandom())).toString());
					sectionFormats.add(extraCoverPageSection);
				}catch(Exception exp) {}
			}
			sectionFormats.add(sectionFormat);
		}
		
		if(isCoverPagesPresent && !sectionFormats.get(0).optString("content_type").equals("coverpage")) {
			try {
				JSONObject firstSectionFormat = sectionFormats.get(0);
				JSONObject extraCoverPageSection = ZWNodeFormats.mergeJSONS(new JSONObject(), firstSectionFormat);
				extraCoverPageSection.put("content_type", "coverpage");
				extraCoverPageSection.put("",new StringBuilder("content_").append(ZWConversionUtil.randNumber(new SecureRandom())).toString());
				sectionFormats.add(0, extraCoverPageSection);
				firstSectionFormat.remove("headerIds");
				firstSectionFormat.remove("footerIds");
				firstSectionFormat.remove("");
				sectionFormats.set(1, firstSectionFormat);
			}catch(Exception exp) {}
		}
	}
	
	/**
	 * Method to get all caps info from a para style and the styles it is based on
	 * @param styleId : Paragraph style id 
	 * @param runFormat : RunFormat JSONObject 
	 * @param styleJSON : Paragraph styles
	 * @param processedStyle : Style ids already visited
	 */
	private void getAllCapsInfoFromParaStyle(String styleId,JSONObject runFormat,JSONObject styleJSON,List<String> processedStyle)
	{
		try
		{
			if (runFormat.has("") || styleId == null || processedStyle.contains(styleId)) {
				return;
			}
		  
			JSONObject paragraphStyle = styleJSON.optJSONObject(styleId);
			if(paragraphStyle != null && paragraphStyle.has("textFormat"))
			{
				JSONObject textFormat = paragraphStyle.optJSONObject("textFormat");
				if(textFormat.has(""))
				{
					runFormat.put("",textFormat.optString(""));
				}
			}
			
			processedStyle.add(styleId);
			JSONObject styleInfo = paragraphStyle != null ? paragraphStyle.optJSONObject("info") : new JSONObject();
			String basedOnStyle = styleInfo.optString("basedOn", null);
			basedOnStyle = basedOnStyle != null && !basedOnStyle.equals(styleId) ? basedOnStyle : null;
			getAllCapsInfoFromParaStyle(basedOnStyle , runFormat , styleJSON , processedStyle);
		}catch(Exception exp)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getting All Caps info from paraStyle::", exp);
		}
	}
	
	public boolean isUnsupportedInfoRequired() {
		return isUnsupportedInfoRequired;
	}

	public void setUnsupportedInfoRequired(boolean isUnsupportedInfoRequired) {
		this.isUnsupportedInfoRequired = isUnsupportedInfoRequired;
		psetting.setUnsupportedInfoRequired(isUnsupportedInfoRequired);
	}

	public JSONArray getConversionUnsupportedInfo() {
		return conversionUnsupportedInfo;
	}

	public void setConversionUnsupportedInfo(JSONArray conversionUnsupportedInfo) {
		this.conversionUnsupportedInfo = conversionUnsupportedInfo;
	}

	@Override
	protected long getCalendarTime(Calendar calendar) {
		long timeinMillisec = 0;
		try 
		{
			if(calendar != null) 
			{
				timeinMillisec = calendar.getTimeInMillis();
			}
		}catch(Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in fetching time from calendar Object::", e);
		}
		return timeinMillisec;
	}

	@Override
	protected void appendNormalSection(IBodyElement bodyElement) {
		boolean isDummySectionNeeded = true;
		if(bodyElement.getElementType() == BodyElementType.PARAGRAPH) 
		{
			XWPFParagraph paragraph = (XWPFParagraph) bodyElement;
			CTP ctp = paragraph.getCTP();
			isDummySectionNeeded = !ctp.isSetPPr() || !ctp.getPPr().isSetSectPr();
		}
		
		if(isDummySectionNeeded) {
			content.append('\u0003');
			JSONObject sectionFormat = sectionFormats.get(currentSectionIndex++);
			sectionFormat.remove("headerIds");
			sectionFormat.remove("footerIds");
			sectionFormat.remove("");		
			formatArray.put(sectionFormat);
		}
		else 
		{
			sectionFormats.remove(currentSectionIndex);
		}
	}
}
