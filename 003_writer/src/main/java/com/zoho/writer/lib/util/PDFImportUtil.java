package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.docufiller.PDFShapeTextBoxInsertion;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.pdfimport.PDFTextExtractor;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.PDFTextStripper.Line;
import org.apache.pdfbox.text.PDFTextStripper.WordWithTextPositions;
import org.apache.pdfbox.text.TextPosition;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PDFImportUtil {
	
	private static final Logger LOGGER = Logger.getLogger(PDFImportUtil.class.getName());
	
	public static byte[] createZDoc(byte[] pdfBytes, ConversionOptionsBean convOptionsBean) throws ConversionException, Exception{
		
		pdfBytes = PDFToZDocUtil.decryptProtectedPDFDocument(pdfBytes, convOptionsBean);
		
		byte[] zdocBytes = null;
		PDDocument document = null;
		
		try{
			StringBuilder imagesPath = new StringBuilder();
			
			//create pdf document instance
			document = PDFShapeTextBoxInsertion.loadPDF(pdfBytes);
			
			int pageCount = document.getNumberOfPages();
			
			if(pageCount>50){
				throw new Exception("PDF_EDITING:::: Document contains more than 50 pages hence couldn't be processed...");
			}
			
			ArrayList<JSONObject> pageInformation = PDFToZDocUtil.getPageInformation(document);
			
			JSONObject layoutJSON = getLayoutJSON(pdfBytes, pageInformation, imagesPath);
			
			JSONObject fileContent = new JSONObject("{'content':\"\\u0003\\n\\u0003\\n\\u0003\\n\",'rev':0,'ver':1,'sections':[{'si':'1','sid':1,'st':1,'hftype':1},{'si':'3','sid':3,'st':3,'hftype':3}],'defaults':{},'styles':[{\"st\": \"content\",\"headerIds\": [\"default_header\"],\"ps\": \"Letter\",\"or\": \"Portrait\",\"mr\": \"1in\",\"breakType\": 2,\"mt\": \"1in\",\"pw\": \"8.5in\",\"type\": \"section\",\"ht\": \"0.5in\",\"footerIds\": [\"default_footer\"],\"sid\": \"content_1\",\"gutter\": \"0in\",\"mb\": \"1in\",\"ph\": \"11in\",\"fb\": \"0.5in\",\"hf_type\": 0,\"cols\": {\"count\": 1,\"width\": [\"6.479in\"],\"seperator\": \"0\",\"space\": [],\"iseqwidth\": true},\"ml\": \"1in\"}]}");
			
			JSONObject docDefaults = SettingsUtil.getDefaultDocSettings();
			
			JSONArray formatArray = fileContent.optJSONArray("styles");
			JSONObject sectionFormat = formatArray.optJSONObject(0);
			
			double pageWid = ConvertUtil.pointToInch(((JSONObject)pageInformation.get(0)).optDouble("width"));
			double pageHt = ConvertUtil.pointToInch(((JSONObject)pageInformation.get(0)).optDouble("height"));
			
			boolean isFirstPageLandscape =  pageHt<pageWid;
			
			sectionFormat.put("or", isFirstPageLandscape?"Landscape":"Portrait");
			sectionFormat.put("pw", pageWid+"in");
			sectionFormat.put("ph", pageHt+"in");
			sectionFormat.put("ps", "Custom");
			
			docDefaults.put("type", "body");
			fileContent.put("defaults", docDefaults);
			
			StringBuilder contentStr = new StringBuilder();
			
			contentStr.append(DocumentConstants.UNICODE.SECTION_START.getCode());
			
			JSONObject fileList = new JSONObject();
			
			JSONArray textBoxFormat = new JSONArray();
			StringBuilder textBoxContent = new StringBuilder();
			
			for(int i=0;i<layoutJSON.length();i++){
				JSONArray pageData = layoutJSON.optJSONArray(i+"");
				for(int j=0;j<pageData.length();j++){
					JSONObject objInfo = pageData.optJSONObject(j);
					
					if(objInfo.optString("type").equals("paragraph")){
						addParagraphFormat(objInfo, formatArray, contentStr, textBoxContent , textBoxFormat);
					}else if(objInfo.optString("type").equals("figure") || (objInfo.optString("type").equals("table"))){
						addImageFormat(objInfo, formatArray,contentStr,fileList,imagesPath);
					}
				}
				if(i+1<layoutJSON.length()){
					JSONObject format = new JSONObject();
					format.put("type", "hr");
					format.put("cls", "pgbrk");
					format.put("bid", "pgbrk");
					format.put("al", "0");
					contentStr.append(DocumentConstants.UNICODE.HR.getCode());
					formatArray.put(format);
				}
			}
			
			contentStr.append(""+DocumentConstants.UNICODE.SECTION_START.getCode()+DocumentConstants.UNICODE.PARA.getCode()+DocumentConstants.UNICODE.SECTION_START.getCode()+DocumentConstants.UNICODE.PARA.getCode());
			
			formatArray.put(new JSONObject("{\"st\": \"header\",\"hftype\": 1,\"type\": \"section\",\"sid\": \"default_header\"}"));
			formatArray.put(DocumentConstants.STYLE_FORMAT.DEFAULTS.get(Character.valueOf(DocumentConstants.UNICODE.PARA.getCode())));
			
			formatArray.put(new JSONObject("{\"st\": \"footer\",\"hftype\": 3,\"type\": \"section\",\"sid\": \"default_footer\"}"));
			formatArray.put(DocumentConstants.STYLE_FORMAT.DEFAULTS.get(Character.valueOf(DocumentConstants.UNICODE.PARA.getCode())));
		
			for (Object format : textBoxFormat) {
				formatArray.put(((JSONObject)format));
			}
			
			contentStr.append(textBoxContent);
			
			fileContent.put("styles",formatArray);
			fileContent.put("content",contentStr.toString());
			
			fileList.put("document.json", fileContent);
			zdocBytes = com.zoho.writer.lib.conversion.util.ZDocUtil.createZipFromJSON(fileList, null);
		}catch (Exception e) {
			LOGGER.log(Level.INFO, "PDF_IMPORT:::: Exception ", e);
		}finally {
			if(document != null){
				try {
					document.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "PDF_IMPORT:::: Exception while closing document ", e);
				}
			}
		}
		return zdocBytes;
	}
	
	private static String getColorString(PDColor currentColor){
		String currentString = "";
		int x = Math.round(currentColor.getComponents()[0] * 255);
		currentString += Float.toString(x);
		currentString += ",";
		x = Math.round(currentColor.getComponents()[1] * 255);
		currentString += Float.toString(x);
		currentString += ",";
		x = Math.round(currentColor.getComponents()[2] * 255);
		currentString += Float.toString(x);
		return currentString;
	}
	private static boolean isLeftAligned(ArrayList<Line> lines){
		if(lines.size()==1){
			return true;
		}
		for(int i=1;i<lines.size();i++){
			for(int j=i+1;j<lines.size();j++){
				if(lines.get(i).left - lines.get(j).left > 2 || lines.get(j).left - lines.get(i).left > 2){
					return false;
				}
			}
		}
		return true;
	}
	private static boolean isRightAligned(ArrayList<Line> lines){
		if(lines.size()==1){
			return true;
		}
		for(int i=1;i<lines.size();i++){
			for(int j=i+1;j<lines.size();j++){
				if(lines.get(i).right - lines.get(j).right > 0.5 || lines.get(j).right - lines.get(i).right > 0.5){
					return false;
				}
			}
		}
		return true;
	}
	private static JSONObject getLayoutJSON(byte[] pdfBytes,ArrayList<JSONObject> pageInformation,StringBuilder imagesPath) throws IOException,Exception{
		String zipPath = WriterConstants.IMPORT_EXPORT.PDF_IMPORT_TEMP_PATH + UUID.randomUUID() + File.separator + "layout"+ File.separator;
		
		byte[] responseBytes = getPDFLayoutFromZlabs(pdfBytes);
		
		if(responseBytes == null){
			throw new Exception("PDF_EDITING:::: Exception while detecting layout using zlabs API...");
		}
		
		JSONObject zlabsResponse = getLayoutJSONFromResponse(responseBytes,zipPath,imagesPath);
		if(zlabsResponse == null){
			throw new Exception("PDF_EDITING:::: Unable to process layout response from zlabs API...");
		}
		
		PDFTextExtractor textExtractor = new PDFTextExtractor(pdfBytes, "");
		ArrayList<ArrayList<Line>> pageLines = textExtractor.generateLayout();
		
		JSONObject data = zlabsResponse.optJSONObject("data");
		JSONObject layout = data.optJSONObject("layout");
		
		HashMap<TextPosition,PDColor> textColor = textExtractor.getTextPositionColors()	;
		
		if(layout.length() != pageLines.size()){
			throw new Exception("PDF_EDITING:::: Page count from layout response does not match extracted page count...");
		}
		
		try{
			JSONObject pdfInfo = new JSONObject();
			for(int pgNo = 0;pgNo<layout.length();pgNo++){
				JSONObject pageDimension = pageInformation.get(pgNo);
				double pgWidth = pageDimension.optDouble("width");
				double pgHeight = pageDimension.optDouble("height");
				JSONArray pageEntities = new JSONArray();
				
				JSONObject pageResponse = layout.optJSONObject(""+pgNo);
				ArrayList<Line> currentPageLines = pageLines.get(pgNo);
				
				Iterator<String> keys = pageResponse.keys();
				ArrayList<Line> paragraphLines = new ArrayList<PDFTextStripper.Line>();
				while(keys.hasNext()){
					String key = keys.next();
					JSONArray objectsArr = pageResponse.optJSONArray(key);
					for (Object obj : objectsArr) {
						JSONObject entityInfo = (JSONObject)obj;
						JSONObject coordinates = entityInfo.optJSONObject("coordinates");
						double top = coordinates.optDouble("top")*pgHeight;
						double left = coordinates.optDouble("left")*pgWidth;
						double width = coordinates.optDouble("width")*pgWidth;
						double height = coordinates.optDouble("height")*pgHeight;
						double bottom = top + height;
						double right = left + width;
						
						JSONObject objectInfo = new JSONObject();
						
						Rectangle2D paraRect = new Rectangle2D.Double(left, top, width, height);
						
						if(key.equals("paragraph") || key.equals("list") || key.equals("title")){
							paragraphLines = new ArrayList<PDFTextStripper.Line>();
							String content = "";
							JSONArray styles = new JSONArray();
							Collections.sort(currentPageLines);
							Iterator<Line> itr = currentPageLines.iterator();
							double totalLineHeight = 0;
							while(itr.hasNext()){
								Line line = itr.next();
								Rectangle2D lineRect = new Rectangle2D.Double(line.left, line.top, line.right-line.left, line.bottom-line.top);
								if(lineRect.intersects(paraRect) || paraRect.contains(lineRect)){
									paragraphLines.add(line);
									top = top<line.top?top:line.top;
									bottom = bottom>line.bottom?bottom:line.bottom;
									left = left<line.left?left:line.left;
									right = right>line.right?right:line.right;
									
									totalLineHeight += line.bottom - line.top;
									
									JSONObject textAndStylesInfo = getTextAndStylesInfo(styles, line.wordWithTextPositions, content, textColor);
									
									styles = textAndStylesInfo.optJSONArray("styles");
									content = textAndStylesInfo.optString("content");
									
									content+=DocumentConstants.UNICODE.LINEBREAK.getCode();
									styles.put(new JSONObject().put("type", "br"));
									
									itr.remove();
								}
							}
							
							if(content.length()>0 && styles.length()>0){
								
								StringBuffer sb = new StringBuffer(content);
								sb.deleteCharAt(sb.length()-1);
								content = sb.toString();
								
								styles.remove(styles.length()-1);
								
								double ls = 1;
								
								double paraHeight = bottom - top;
								
								JSONObject rect = new JSONObject();
								rect.put("top", top);
								rect.put("left", left);
								rect.put("width", right - left);
								rect.put("height", paraHeight);
								
								objectInfo = new JSONObject();
								
								if(key.equals("list")){
									objectInfo.put("type", "paragraph");
									ls = paraHeight/totalLineHeight;
								}else if(!key.equals("title")){
									Collections.sort(paragraphLines);
									int idx=0;
									for (Line line : paragraphLines) {
										if(idx>paragraphLines.size()-2){
											break;
										}	
										Line nextLine = paragraphLines.get(idx+1);
										
										double fontSize = line.fontSize;
										double lineHeight = nextLine.top - line.top;
										
										ls = (lineHeight/fontSize) * 0.83;
										idx++;
									}
									
									boolean isLeftAligned = isLeftAligned(paragraphLines);
									boolean isRightAligned = isRightAligned(paragraphLines);
									String alignment = "center";
									if(isLeftAligned && !isRightAligned){
										alignment = "left";
									}else if(!isLeftAligned && isRightAligned){
										alignment = "right";
									}else if(isLeftAligned && isRightAligned){
										alignment = "justify";
									}
									
									objectInfo.put("align", alignment);
								}
								
								ls = (double)Math.round(ls * 100)/100;
								
								objectInfo.put("line_spacing", ls);
								objectInfo.put("rect", rect);
								objectInfo.put("content", content);
								objectInfo.put("styles", styles);
								
								String type = (key.equals("list") || key.equals("title"))?"paragraph":key;
								objectInfo.put("type", type);
								
							}
						}else if(key.equals("figure") || key.equals("table")){
							
							Iterator<Line> itr = currentPageLines.iterator();
							
							while(itr.hasNext()){
								Line line = itr.next();
								Rectangle2D lineRect = new Rectangle2D.Double(line.left, line.top, line.right-line.left, line.bottom-line.top);
								if(lineRect.intersects(paraRect) || paraRect.contains(lineRect)){
									itr.remove();
								}
							}
							
							JSONObject rect = new JSONObject();
							
							objectInfo  = new JSONObject();
							rect.put("top", top);
							rect.put("left", left);
							rect.put("width", right - left);
							rect.put("height", bottom - top);
							
							objectInfo.put("type", key);
							objectInfo.put("rect", rect);
							objectInfo.put("file_name", entityInfo.optString("file_name"));
						}
						if(objectInfo.length()>0){
							pageEntities.put(objectInfo);
						}
					}
				}
				
				Iterator<Line> itr = currentPageLines.iterator();
				while(itr.hasNext()){
					Line line = itr.next();
					JSONObject objectInfo = new JSONObject();
					objectInfo.put("type", "paragraph");
					JSONObject rect = new JSONObject();
					rect.put("top", line.top);
					rect.put("left", line.left);
					rect.put("width", line.right - line.left);
					rect.put("height", line.bottom - line.top);
					
					String content = "";
					JSONObject textAndStylesInfo = getTextAndStylesInfo(new JSONArray(), line.wordWithTextPositions, content, textColor);
					
					objectInfo.put("line_spacing", 1F);
					objectInfo.put("content", textAndStylesInfo.optString("content"));
					objectInfo.put("styles", textAndStylesInfo.optJSONArray("styles"));
					
					pageEntities.put(objectInfo);
				}
				
				pdfInfo.put(""+pgNo, pageEntities);
			}
			
			return pdfInfo;
		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"PDF_EDITING:::: Exception while adding pdfbox lines into the zlabs boxes....", e);
			return null;
		}
		
	}
	
	private static JSONObject getTextAndStylesInfo(JSONArray styles,List<WordWithTextPositions> words,String content,HashMap<TextPosition,PDColor> textColor){
		JSONObject textAndStylesInfo = new JSONObject();
		for (WordWithTextPositions word : words) {
			List<TextPosition> letters = word.getTextPositions();
			for (TextPosition letter : letters) {
				content+=letter.getUnicode();
				if(!" ".equals(letter.getUnicode())){
					JSONObject style = new JSONObject();
					style.put("fontSize", letter.getYScale());
					if(letter.getFont().getName() != null){
						
						PDColor currentColor = textColor.get(letter);
						if(currentColor!=null && currentColor.getComponents().length==3){
							style.put("fontColor", getColorString(currentColor));
						}
						
						String fontName = letter.getFont().getName();
						
						if(letter.getFont().getName().toLowerCase().contains("ital")){
							style.put("italic", true);
						}
						if(letter.getFont().getName().toLowerCase().contains("medi") || letter.getFont().getName().toLowerCase().contains("bold")){
							style.put("bold", true);
						}
						if(fontName.contains("+")){
							fontName = fontName.substring(fontName.indexOf("+")+1, fontName.length());
						}
						if(fontName.contains("-")){
							fontName = fontName.substring(0, fontName.indexOf("-"));
						}
						if(fontName.contains("TimesNew")){
							fontName = "Times New Roman";
						}else if(fontName.contains("Arial")){
							fontName = "Arial";
						}else if(fontName.contains("NimbusRom")){
							fontName = "Nimbus Roman No9 L";
						}
						
						WebFont alternateWebFont = com.zoho.writer.lib.common.util.WebFontsUtil.getAlternativeWebFont(fontName);
						if(alternateWebFont != null) {
							fontName = alternateWebFont.getFontName();
						}
						
						style.put("fontName", fontName);
					}else{
						style.put("fontName", "Roboto");
					}
					styles.put(style);
					for(int i=1;i<letter.getUnicode().length();i++){
						styles.put((JSONObject)null);
					}
				}else{
					styles.put((JSONObject)null);
				}
			}
			content+=" ";
			styles.put((JSONObject)null);
		}

		textAndStylesInfo.put("content", content);
		textAndStylesInfo.put("styles", styles);
		return textAndStylesInfo;
	}
	
	private static byte[] getPDFLayoutFromZlabs(byte[] pdfBytes){
		try{
			List<MultiPartFile> fileObjects = new ArrayList<MultiPartFile>();
			MultiPartFile file = new MultiPartFile("output" + UUID.randomUUID() + ".pdf", HttpURLConnectionUtil.MimeType.MULTIPART_FORM_DATA.toString(), pdfBytes,"document");
			fileObjects.add(file);
			MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			builder.addBinaryBody("document", pdfBytes, ContentType.MULTIPART_FORM_DATA,"output" + UUID.randomUUID() + ".pdf");			
			ZWIAMApi iaminstance = (ZWIAMApi) ZWApiFactory.getInstance().getZWIamApi();
			String currentticket = iaminstance.getCurrentTicket();
			Map<String, String> header = new HashMap<String, String>();
			header.put("Authorization", "Zoho-ticket "+currentticket);
			
			NetworkUtil.addRemoteUserIp(header);
			
			ZWHttpResponse response = null;
			int responseCode;
			LOGGER.log(Level.INFO,"PDF_EDITING::: Zlabs api called for layout analysis...");
			long startTime = System.currentTimeMillis();
			
			ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, WriterConstants.PDF_FILLER.ZLABS_PDF_LAYOUT_ANALYSIS_API_URL,HttpURLConnectionUtil.DomainType.INTERNAL);
			requestBean.setHeaders(header);
			requestBean.setFileObjects(fileObjects);
			response = HttpURLConnectionUtil.makeApiCall(requestBean);
			long endTime = System.currentTimeMillis();
			responseCode = response.getStatusCode();
			LOGGER.log(Level.INFO,"PDF_EDITING:::Zlabs api response recieved.. Status code --->{0} Total Processing time ---> {1}",new Object[] {responseCode,(endTime-startTime)});

			if(responseCode==200 || responseCode==202){
				return response.getResponseBytes();
			}
		
		}catch (Exception e) {
			LOGGER.log(Level.INFO,"PDF_IMPORT_EXCEPTION::: Exception while getting response from zlabs api...",e);
		}
		return null;
	}
	
	private static void addParagraphFormat(JSONObject paraData,JSONArray formatArray,StringBuilder contentStr,StringBuilder textBoxContentStr,JSONArray textBoxFormat) throws Exception{
		try{
			if(paraData.has("children") && paraData.optJSONArray("children").length()>0){
				LOGGER.log(Level.INFO,"PDF_EDITING::: Sub entities found for paragraph... Sub entities count {0}",paraData.optJSONArray("children").length());
				JSONArray paraChildren = paraData.optJSONArray("children");
				for (Object obj : paraChildren) {
					JSONObject paraChildrenData = (JSONObject) obj;
					addParagraphFormat(paraChildrenData, formatArray, contentStr, textBoxContentStr, textBoxFormat);
				}
			}else if(!paraData.optString("content").trim().isEmpty()){
				
				JSONObject textbox = getTextBoxFormat(paraData);
				formatArray.put(textbox);
				contentStr.append(DocumentConstants.UNICODE.IMAGE.getCode()+"\n");
				
				formatArray.put(new JSONObject().put("type", "paragraph"));
				
				textBoxContentStr.append(DocumentConstants.UNICODE.SECTION_START.getCode()+paraData.optString("content")+"\n");
				textBoxFormat.put(new JSONObject("{\"type\":\"section\",\"st\":\"textbox\"}").put("sid", textbox.optString("id")));
				JSONArray textStyles = paraData.optJSONArray("styles");
				JSONObject prevStyle = new JSONObject();
				for (Object obj : textStyles) {
					if(obj!=null && !obj.toString().equals("null") &&  !obj.toString().equals(prevStyle.toString())){
						JSONObject currentStyle = (JSONObject)obj;
						if(currentStyle.optString("type").equals("br")){
							textBoxFormat.put(new JSONObject().put("type", "br"));
							prevStyle = new JSONObject();
						}else{
							JSONObject textProperty = new JSONObject().put("type", "text");
							textProperty.put("size", currentStyle.optDouble("fontSize"));
							textProperty.put("ff", currentStyle.optString("fontName"));
							if(currentStyle.optBoolean("bold")){
								textProperty.put("fw", "bold");
							}
							if(currentStyle.optBoolean("italic")){
								textProperty.put("fs", "italic");
							}
							if(currentStyle.has("fontColor")){
								textProperty.put("fgc", "rgb("+currentStyle.optString("fontColor")+")");
							}
							textBoxFormat.put(textProperty);
							prevStyle = new JSONObject(currentStyle.toString());
						}
					}else{
						textBoxFormat.put((JSONObject)null);
					}
				}
				
				JSONObject paraProps = new JSONObject().put("type", "paragraph");
				if(paraData.has("align")){
					if(paraData.optString("align").equals("justify")){
						paraProps.put("al", 3);
					}else if(paraData.optString("align").equals("right")){
						paraProps.put("al", 2);
					}else if(paraData.optString("align").equals("center")){
						paraProps.put("al", 1);
					}
						
				}
				if(paraData.optDouble("line_spacing")>=0){
					paraProps.put("lineRule", "auto");
					paraProps.put("ls",paraData.optDouble("line_spacing"));
				}else{
					paraProps.put("lineRule", "auto");
					paraProps.put("ls",1D);
				}
				textBoxFormat.put(paraProps);
			}
		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"PDF_IMPORT_EXCEPTION::: Exception while adding detected paragraphs to zdoc...", e);
		}
	}
	
	private static JSONObject getTextBoxFormat(JSONObject paraData) throws Exception{
		JSONObject textBoxFormat = new JSONObject();
		try{
			String id = UUID.randomUUID().toString();
			textBoxFormat.put("op", 100);
			textBoxFormat.put("wid_un", "px");
			textBoxFormat.put("ht_un", "px");
			JSONObject border = new JSONObject();
			border.put("border-bottom", getBorderJSON());
			border.put("border-right", getBorderJSON());
			border.put("border-left", getBorderJSON());
			border.put("border-top", getBorderJSON());
			textBoxFormat.put("borders", border);
			textBoxFormat.put("type", "image");
			textBoxFormat.put("ht", getPixels(paraData.optJSONObject("rect").optDouble("height"))+5);
			textBoxFormat.put("wrapType", "front");
			textBoxFormat.put("wid", getPixels(paraData.optJSONObject("rect").optDouble("width")) + 7);
			JSONObject positionV = new JSONObject();
			positionV.put("top", getPixels(paraData.optJSONObject("rect").optDouble("top")));
			positionV.put("from", "page");
			positionV.put("type", "absolute");
			
			JSONObject positionH = new JSONObject();
			positionH.put("left", getPixels(paraData.optJSONObject("rect").optDouble("left")));
			positionH.put("from", "page");
			positionH.put("type", "absolute");
			
			textBoxFormat.put("positionH", positionH);
			textBoxFormat.put("positionV", positionV);
			textBoxFormat.put("id", id);
			
			textBoxFormat.put("pl", "0.0in");
			textBoxFormat.put("pt", "0.0in");
			textBoxFormat.put("pb", "0.0in");
			textBoxFormat.put("pr", "0.0in");
			textBoxFormat.put("subType", "textbox");
			textBoxFormat.put("z_tb_bgc", "none");
			
			return textBoxFormat;
			
		}catch (Exception e) {
			throw new Exception("PDF_IMPORT_EXCEPTION::: Error While constructing textbox for paragraph..");
		}
	}
	
	private static void addImageFormat(JSONObject imageData,JSONArray formatArray,StringBuilder contentStr,JSONObject fileList,StringBuilder imagesPath) throws Exception{
		
		JSONObject imageFormat = new JSONObject();
		
		try{
			
			if(imageData.optString("type").equals("table")){
				LOGGER.log(Level.INFO,"PDF_EDITING:::: Table data found in document, inserted into document as image...");
			}
			
			String id = UUID.randomUUID().toString();
			imageFormat.put("wid_un", "px");
			imageFormat.put("ht_un", "px");
			imageFormat.put("type", "image");
			imageFormat.put("ht", getPixels(imageData.optJSONObject("rect").optDouble("height")));
			imageFormat.put("wrapType", "front");
			imageFormat.put("wid", getPixels(imageData.optJSONObject("rect").optDouble("width")) + 3);
			JSONObject positionV = new JSONObject();
			positionV.put("top", getPixels(imageData.optJSONObject("rect").optDouble("top")));
			positionV.put("from", "page");
			positionV.put("type", "absolute");
			
			JSONObject positionH = new JSONObject();
			positionH.put("left", getPixels(imageData.optJSONObject("rect").optDouble("left")));
			positionH.put("from", "page");
			positionH.put("type", "absolute");
			
			imageFormat.put("positionH", positionH);
			imageFormat.put("positionV", positionV);
			imageFormat.put("id", id);
			
			imageFormat.put("z_tb_bgc", "none");
			
			SecureRandom random = new SecureRandom();
			String imageName = "media/"+ZWConversionUtil.randNumber(random)+".png";
			
			imageFormat.put("src", imageName);
			
			String imageFileName = imageData.optString("file_name");
			byte[] imageBytes = getImageBytes(imageFileName,imagesPath);
			
			fileList.put(imageName, imageBytes);
			
		}catch (Exception e) {
			throw new Exception("PDF_IMPORT_EXCEPTION::: Error While constructing image format..",e);
		}
		
		contentStr.append(DocumentConstants.UNICODE.IMAGE.getCode());
		
		formatArray.put(imageFormat);
	}
	
	private static JSONObject getBorderJSON() throws JSONException{
		JSONObject border = new JSONObject();
		border.put("color", "rgb(0,0,0)");
		border.put("width", "0px");
		border.put("type", "dashed");
		border.put("space", "0px");
		return border;
	}
	
	// points to pixels (1pt = 4/3px)
	private static double getPixels(double point){
		return point/0.75;
	}
	
	private static JSONObject getLayoutJSONFromResponse(byte[] responseBytes,String zipPath,StringBuilder imagesPath){
		try{
			
			JSONObject responseJSON = new JSONObject();
			File zipFile = FileUtil.unzip(new ByteArrayInputStream(responseBytes), zipPath);
			File layoutFolder = getLayoutFolder(zipFile);
			File[] files = layoutFolder.listFiles();
			File layoutFile = null;
			for (File file : files) {
				if(file.isDirectory()){
					imagesPath.append(file.getCanonicalPath());
				}else{
					layoutFile = file;
				}
			}
			if(layoutFile!=null){
				responseJSON = new JSONObject(new String(Files.readAllBytes(layoutFile.toPath())));
			}
			return responseJSON;
		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"PDF_IMPORT_EXCEPTION::: Unable to process response json from zlabs...", e);
			return null;
		}
	}
	
	private static File getLayoutFolder(File zipFile){
		File[] files = zipFile.listFiles();
		for (File file : files) {
			if(file.isDirectory()){
				return file;
			}
		}
		return null;
	}
	
	private static byte[] getImageBytes(String imageName,StringBuilder imagesPath){
		File imageFolder = new File(imagesPath.toString());
		File[] files = imageFolder.listFiles();
		
		for (File file : files) {
			if(file.getName().equals(imageName)){
				try {
					return Files.readAllBytes(file.toPath());
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "Exception while reading image bytes from folder...", e);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the original pdf bytes of the document.
	 * <p>
	 * <ul>
	 * <li> 1) Gets the resource id and owner zuid of the document.
	 * <li> 2) Finds the formats stored for version 1.0 of the resource; only docx and pdf are supported.
	 * <li> 3) If the format is docx and no pdf format exists, requests a pdf format through the update version api.
	 * <li> 4) For a normal template, returns the stored content of version 1.0.
	 * <li> 5) For a layered PDF template, organizes the pages of the base pdf using the first and the current
	 * 		   document content and returns the resulting pdf.
	 * </ul>
	 * </p>
	 * 
	 * @param userbean object.
	 * @return original pdf bytes, or null if the format is not supported.
	 * @throws Exception.
	 */
	public static byte[] getOriginalPDFBytes(DocumentDetailsBean userbean)
			throws Exception {
		String ownerZuid = userbean.getOwnerZuidString();
		String resourceId = userbean.getResourceId();
		String zid = ownerZuid;
		ZWDocumentManagementApi zfsapi = (ZWDocumentManagementApi) ZWApiFactory
				.getInstance()
				.getZWDocumentMgntApi(
						new DocumentManagement(
								WriterConstants.DOCUMENTMANAGER.ZOHODOCS));
		boolean isLayeredPDFTemplate = zfsapi
				.isLayerBasedPDFResource(zfsapi
						.getResourceDetails(resourceId));
		List<String> formats = zfsapi.getVersionFormats(zid, resourceId, "1.0");
		if (formats == null)
			return null;
		LOGGER.log(Level.INFO, "version formats: {0} ", new Object[] { formats });
		String fmt = formats.get(0);
		if ((fmt == null) || ((!fmt.equals("docx")) && (!fmt.equals("pdf"))))
			return null;
		if ((fmt.equals("docx")) && (!formats.contains("pdf"))) {
			boolean updateStatus = zfsapi.updateVersionFormat(zid, resourceId,
					"1.0", fmt, "pdf");
			fmt = updateStatus ? "pdf" : fmt;
		}
		byte[] pdfbytes = (byte[]) null;
		if (isLayeredPDFTemplate) {
			ZWVersionInfo versionInfo = null;
			if (isLayeredPDFTemplate) {
				versionInfo = DocumentUtil
						.getBasePDFVersionInfo(userbean);
			}
			ZWFileApi zwFileApi = ZWApiFactory.getInstance()
					.getZWFileApi(userbean);
			ZWFileVersionInfo oldDocumentFileVersionInfo = (ZWFileVersionInfo) zwFileApi
					.getFileVersionsInfoFromTop(ownerZuid,
							userbean.getDocumentId(), 0, 1).get(0);

			JSONObject firstVersioncontent = DocumentUtil
					.getContentFromVersionId(userbean,
							oldDocumentFileVersionInfo.getVersionId());
			JSONObject finalVersioncontent = DocUtil.getDocumentContent(
					userbean, null, false, false);
			byte[] originalpdfbytes = (byte[]) zfsapi.getResourceContent(zid,
					resourceId, versionInfo.getVersionNumber(), fmt);
			try {
				pdfbytes = OrganisingPagesInPDF.organizePagesAndReturnBytes(
						originalpdfbytes, firstVersioncontent,
						finalVersioncontent, true);
				LOGGER.log(Level.INFO,
						"isLayeredPDFTemplate  {0}",
						new Object[] { Boolean.valueOf(isLayeredPDFTemplate) });
			} catch (Exception e) {
				pdfbytes = (byte[]) null;
				LOGGER.log(
						Level.WARNING,
						"LAYERED_PDF_TEMPLATE:::Exception while getting pdf bytes from organize page flow so bytes generating using puppeter........",
						e);
			}
			if (pdfbytes != null)
				LOGGER.log(
						Level.INFO,
						"PDF_Layer Template originalpdf size {0} ",
						new Object[] { Float.valueOf(pdfbytes.length / 1024.0F
								/ 1024.0F) });
		} else {
			pdfbytes = (byte[]) zfsapi.getResourceContent(zid, resourceId,
					"1.0", fmt);
			LOGGER.log(
					Level.INFO,
					"PDF_Template originalpdf size {0} ",
					new Object[] { Float.valueOf(pdfbytes.length / 1024.0F
							/ 1024.0F) });
		}
		return pdfbytes;
	}
}
