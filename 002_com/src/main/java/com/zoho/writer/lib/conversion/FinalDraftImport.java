package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.common.util.WebFont;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.conversion.util.SettingsUtil;

import java.io.ByteArrayInputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FinalDraftImport
{
	private static final Logger LOGGER = Logger.getLogger(FinalDraftImport.class.getName());

	public enum UNICODE
	{
		TABLE('\u0010'),
		ROW('\u0012'),
		CELL('\u001c'),
		TABLEEND('\u0011'),
		IMAGE('\u0013'),
		LINEBREAK('\u000b'),
		PARA('\n'),
		TAB('\t'),
		SECTION_START('\u0003'),
		FIELD_START('\u000E'),
		FIELD_END('\u000F'),
		TOCEND('\uEEFF'),
		TOCSTART('\uEEFE'),
		EMPTY_CHAR('\u2001'),
		MERGE_START('«'),
		MERGE_END('»'),
		IF_ELSE_SEPERATOR('\u0014'),
		HR('\r');
		
		private char code;
		public static final Map<String, String> GETKEY_FOR = new HashMap<String, String>(){{
			put("table", "TABLE");
			put("paragraph","PARA");
			put("row", "ROW");
			put("cell", "cell");
			put("hr", "HR");
			put("section", "SECTION_START");
			put("image", "IMAGE");
			put("br", "LINEBRAK");
		}};
		
		UNICODE(char code)
		{
			this.code = code;
		}

		public char getCode()
		{
			return code;
		}
	};

	public static class Constants
	{
		public static final String DOCUMENT_CONTENT_PATH = "/FinalDraft/Content/Paragraph";
		public static final String HEADERCONTENTPATH = "/FinalDraft/HeaderAndFooter/Header/Paragraph";
		public static final String FOOTERCONTENTPATH = "/FinalDraft/HeaderAndFooter/Footer/Paragraph";
		public static final String PARASTYLESPATH = "/FinalDraft/ElementSettings";
		public static final String PAGELAYOUTPATH = "/FinalDraft/PageLayout";

		public static final String TEXTSTRING = "Text";
		public static final String DYNAMICLABEL = "DynamicLabel";
		public static final String SCRIPTNOTE = "ScriptNote";
		public static final String TABSTOPS = "Tabstops";
		public static final String TABSTOP = "Tabstop";
		public static final String FONTPROPS = "FontSpec";
		public static final String BEHAVIOR = "Behavior";
		public static final String PARAPROPS = "ParagraphSpec";
		public static final String PAGESIZE = "PAGESIZE";
		public static final String PARACHAR = "\n";
		
		public static final String STYLES = "styles";
		public static final String CONTENT = "content";
		
		public static class NodeName
		{
			public static final String PARAGRAPH = "Paragraph";
		}

		public static class Common
		{
			public static final String TYPE = "type";
			public static final String HEIGHT = "Height";
			public static final String WIDTH = "Width";
			public static final String TOPMARGIN = "TopMargin";
			public static final String BOTTOMMARGIN = "BottomMargin";
			public static final String HEADERMARGIN = "HeaderMargin";
			public static final String FOOTERMARGIN = "FooterMargin";
			public static final String BACKGROUNDCOLOR = "BackgroundColor";
			public static final String FOREGROUNDCOLOR = "ForegroundColor";
			public static final String INVISIBLECOLOR = "InvisiblesColor";
		}

	};

	public static JSONObject sectionConfig = new JSONObject("{'main':{'format':{'st':'content','headerIds':['default_header'],'ps':'Letter','or':'Portrait','mr':'0in','breakType':2,'mt':'1in','pw':'8.5in','type':'section','ht':'0.5in','footerIds':['default_footer'],'sid':'content_2','gutter':'0in','mb':'1in','ph':'11in','fb':'0.5in','cols':{'count':1,'width':['6.479in'],'seperator':'0','space':[],'iseqwidth':true},'ml':'0in'},'expression':'/FinalDraft/Content/Paragraph'},'header':{'format':{'st':'header','hftype':1,'type':'section','sid':'default_header'},'expression':'/FinalDraft/HeaderAndFooter/Header/Paragraph'},'footer':{'format':{'st':'footer','hftype':3,'type':'section','sid':'default_footer'},'expression':'/FinalDraft/HeaderAndFooter/Footer/Paragraph'},'title_page':{ 'format': {'type':'section','st':'content','sid':'content_1','headerIds':['header_1'],'footerIds':['footer_1'],'ps':'Letter','or':'Portrait','pw':'8.27in','ph':'11.69in','breakType':2,'mr':'0in','mt':'1in','ml':'0in','mb':'1in','gutter':'0in','ht':'0.5in','fb':'0.5in','hf_type':0,'cols':{'count':1,'width':[],'seperator':'0','space':[],'iseqwidth':true}},'expression' : '/FinalDraft/TitlePage/Content/Paragraph'},'cover_header' :   { 'format' : {'st': 'header','hftype': 1,'type': 'section','sid': 'header_1'}, 'expression' :  '/FinalDraft/TitlePage/HeaderAndFooter/Header/Paragraph'  }, 'cover_footer' : { 'format' : {'st': 'footer','hftype': 3,'type': 'section','sid': 'footer_1'} , 'expression' : '/FinalDraft/TitlePage/HeaderAndFooter/Footer/Paragraph' }}");
	public static final List<String> SECTIONKEYS = Arrays.asList(new String[]
	{ "title_page", "main", "header", "footer", "cover_header", "cover_footer" });
	public static String headingMapString = "{'General' : '7', 'Scene Heading' : '1','Action'\t:\t'0','Character' : '2','Parenthetical': '4','Dialogue' : '3','Transition':'5','Shot': '6','Cast List' : '8','End Of Act': '102','Title' : '101','Episode Title':'109','Fade In' : '106','Teaser/Act One': '107','Teaser' : '107', 'Teaser Info':'107', 'New Act' : '9','End Of Show' : '108','Show/Ep.Title' : '109', 'Show/Ep.Title info' : '109'}";
	public static String dummyHeadingNo = "200";
	public static String behaviorMapString = "{'ReturnKey' : 'next'}";
	public static String paraPropsMapString = "{'Type' : 'hd', 'FirstIndent' : 'ti', 'LeftIndent' : 'ml', 'RightIndent' : 'mr',"
			+ "'SpaceBefore' : 'sb', 'SpaceAfter' : 'sa','Spacing' : 'ls', 'StartsNewPage' : 'en_pb','Alignment' : 'al' }";
	public static String textPropsMapString = "{'Background' : 'bgc', 'Color' : 'fgc', 'Font' : 'ff', 'Size' : 'size',"
			+ "'Bold' : 'fw', 'Italic': 'fs',"
			+ "'Underline'\t:\t'ts_td', 'Strikeout' : 'ts_td',"
			+ "'SmallCaps' :\t'fv', 'SuperScript' : 'va', 'SubScript'\t:\t'va', 'AllCaps' : 'fv'}";
	public static final String DOCUMENT_DESIGN_OBJ = "{'styleUIInfo':{'shape':{},'para':{'h107':{'status':'hidden'},'h0':{'status':'visible'},'h1':{'status':'visible'},'h2':{'status':'visible'},'h3':{'status':'visible'},'h4':{'status':'visible'},'h5':{'status':'visible'},'h6':{'status':'visible'},'h7':{'status':'visible'},'h8':{'status':'visible'},'h9':{'status':'visible'},'h101':{'status':'visible'},'h102':{'status':'visible'},'h103':{'status':'visible'},'h104':{'status':'visible'},'h105':{'status':'hidden'},'h106':{'status':'hidden'},'h108':{'status':'hidden'}},'char':{},'table':{}},'name':'Final Draft','styles':{'shape':{},'para':{'h107':{'info':{'next':'h107','basedOn':'h107','cs_name':'sp_basic'},'textFormat':{}},'h0':{'ls':0.85,'sa':'12.0pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal'},'info':{'next':'h0','basedOn':'h107'},'sb':'0pt'},'h1':{'ls':0.85,'sa':'14pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'bold','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h0','basedOn':'h107'},'sb':'22pt'},'h2':{'mr':'0.948in','ls':0.9,'textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h3','basedOn':'h107'},'ml':'2in'},'h3':{'mr':'1.5in','ls':0.8,'sa':'12pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h0','basedOn':'h107'},'ml':'1in'},'h4':{'ls':0.9,'sa':'0pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h3','basedOn':'h107'},'sb':'0pt','ml':'1.5in'},'h5':{'ls':0.85,'al':2,'sa':'8pt','textFormat':{'ff':'zwminor','fgc':'zwdark1','size':'12'},'info':{'next':'h1','basedOn':'h107'},'sb':'8pt'},'h6':{'mr':'0.5in','ti':'0in','ls':1.2,'al':0,'sa':'1pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h0','basedOn':'h107'},'ml':'1in','sb':'1pt'},'h7':{'sa':'12.0pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h0','basedOn':'h107'}},'h8':{'mr':'0.5in','ti':'0in','ls':1.2,'al':0,'sa':'0pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h0','basedOn':'h107'},'ml':'1in','sb':'1pt'},'h9':{'mr':'0.5in','ti':'0in','ls':1.2,'al':1,'sa':'11pt','textFormat':{'ff':'zwminor','fv':'normal','td':'underline','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h1','basedOn':'h107'},'ml':'1in','sb':'1pt'},'h101':{'mr':'0.5in','ti':'0in','ls':1.2,'al':1,'sa':'2pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'bold','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h1','basedOn':'h107'},'ml':'1in','sb':'1pt'},'h102':{'mr':'0.5in','ti':'0in','ls':1.2,'al':1,'sa':'1pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'bold','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h1','basedOn':'h107'},'ml':'1in','sb':'1pt'},'h103':{'mr':'0.5in','ti':'0in','ls':1.2,'al':1,'sa':'10pt','textFormat':{'ff':'zwminor','fv':'normal','td':'none','cs':'0pt','fw':'normal','fgc':'zwdark1','size':'12','fs':'normal','bgc':'rgba(0, 0, 0, 0)'},'info':{'next':'h102','basedOn':'h107'},'ml':'1in','sb':'1pt'},'h104':{'ls':1.2,'textFormat':{'ff':'zwminor','size':'12','type':'text'},'info':{'next':'h104','basedOn':'h107'},'ml':'0in'},'h105':{'textFormat':{'ff':'zwminor','fgc':'zwaccent1','size':'11','fs':'italic'},'info':{'next':'h0','basedOn':'h107'}},'h106':{'ls':1,'textFormat':{'ff':'zwminor'},'info':{'next':'h0','basedOn':'h107'}},'h108':{'ls':0.85,'sa':'0pt','textFormat':{'ff':'zwminor','cs':'0pt','fgc':'zwdark1','size':'12'},'info':{'next':'h108','basedOn':'h107'},'sb':'0pt'}},'char':{'1':{'fgc':'zwdark1/25','fs':'italic'},'2':{'fs':'italic'},'3':{'fw':'bold','fs':'italic'},'4':{'fw':'bold'},'5':{'fv':'small-caps','td':' underline','fgc':'zwdark1/25'},'6':{'fv':'small-caps','td':' underline','cs':'0.25pt','fw':'bold'},'7':{'fv':'small-caps','fw':'bold'}},'name':'','table':{}},'theme':{'color':{'accent6':'rgb(70,171,198)','accent4':'rgb(136,139,163)','accent5':'rgb(244,126,47)','accent2':'rgb(232,166,0)','accent3':'rgb(127,198,93)','accent1':'rgb(68,125,226)','hlink':'rgb(204,153,0)','dark2':'rgb(26,58,42)','dark1':'rgb(0,0,0)','light1':'rgb(255,255,255)','name':'Default','light2':'rgb(223,227,229)','folHlink':'rgb(150,150,150)'},'fmtScheme':{},'font':{'major':{'latin':'Courier Prime'},'minor':{'latin':'Courier Prime'}}}}";
	public static ArrayList<String> unhandledTextProps = new ArrayList<String>();
	public static String alignmentMapString = "{'Left':'0', 'Right':'2', 'Justify': '3', 'Center' : '1', 'Full' : '0' }";
	JSONObject paraStyles = null;
	JSONObject layoutObj = null;

	JSONObject defaultDesign = new JSONObject(DOCUMENT_DESIGN_OBJ);
	JSONObject defaultParaStyles = defaultDesign.optJSONObject("styles").optJSONObject("para");
	JSONObject docComments = null;

	JSONObject pageLayout = null;

	JSONObject settingsObj = null;
	ZDocBean currentzDocBean = null;

	String currentSection = null;
	String defaultScreenplayDocumentFont = "Courier Prime";
	String defaultParaTypeForTitlePage = "108";
	JSONObject currentHeadingMap = new JSONObject(headingMapString);

	public static JSONObject headingMap = new JSONObject(headingMapString);
	public static JSONObject paraPropsMap = new JSONObject(paraPropsMapString);
	public static JSONObject alignmentMap = new JSONObject(alignmentMapString);
	public static JSONObject textPropsMap = new JSONObject(textPropsMapString);
	public static JSONObject behaviorMap = new JSONObject(behaviorMapString);
	public static ArrayList<String> unhandledParaProps = new ArrayList<String>();

	public byte[] convert(ZDocBean docBean) throws Exception
	{
		try
		{
			LOGGER.info(" Fdxt import started ::: TEXT to ZDOC");
			currentHeadingMap = new JSONObject(headingMapString);

			docComments = new JSONObject("{'comments':{}}");
			defaultDesign = new JSONObject(DOCUMENT_DESIGN_OBJ);
			defaultParaStyles = defaultDesign.optJSONObject("styles").optJSONObject("para");
			currentzDocBean = docBean;
			currentSection = null;
			byte[] contentBytes = docBean.getDocBytes();

			settingsObj = SettingsUtil.getDefaultDocumentStyles();
			settingsObj.put(Constants.STYLES, defaultDesign.optJSONObject(Constants.STYLES));
			settingsObj.put("theme", defaultDesign.optJSONObject("theme"));
			settingsObj.put("type", "body");
			settingsObj.put("hasCoverPage", "true");

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			dbFactory.setNamespaceAware(true);
			// uploaded files must not resolve external entities or DTDs
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbFactory.setXIncludeAware(false);
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new ByteArrayInputStream(contentBytes));

			XPath xPath = XPathFactory.newInstance().newXPath();

			String finalContentStr = "";

			JSONArray format = new JSONArray();
			layoutObj = new JSONObject();
			parsePageLayout(xPath, doc, layoutObj);

			parseDocumentColour(xPath, doc);

			JSONObject styles = settingsObj.optJSONObject(Constants.STYLES);
			paraStyles = paraStyleGetObject(xPath, doc);
			fillJSONObjects(defaultParaStyles, paraStyles);
			styles.put("para", defaultParaStyles);
			JSONObject styleUIInfo = getStyleUIInfo(defaultParaStyles);
			settingsObj.put("styleUIInfo", styleUIInfo);



			Iterator<String> keys = SECTIONKEYS.iterator();
			while (keys.hasNext())
			{
				String key = keys.next();
				if ((sectionConfig.get(key)) instanceof JSONObject)
				{
					JSONObject section = new JSONObject(sectionConfig.optJSONObject(key).toString());

					JSONObject sectionFormat = section.optJSONObject("format");
					String expression = section.getString("expression");
					String sectionchar = Character.toString(UNICODE.SECTION_START.getCode());

					currentSection = key;
					if (key.equalsIgnoreCase("main") || key.equalsIgnoreCase("title_page"))
					{
						parsePageLayout(xPath, doc, sectionFormat);
					}

					JSONObject sectionInfo = parseContent(xPath, doc, expression);
					finalContentStr = finalContentStr.concat(sectionchar.concat(sectionInfo.getString(Constants.CONTENT)));
					format.put(sectionFormat);
					mergeJSONArray(format, sectionInfo.optJSONArray(Constants.STYLES));
				}

			}
			JSONObject fdxtContentObj = new JSONObject(
					"{'content':\"\\u0003\\n\\u0003\\n\\u0003\\n\",'rev':0,'ver':1,'sections':[{'si':'1','sid':1,'st':1,'hftype':1},{'si':'3','sid':3,'st':3,'hftype':3}],'defaults':{},'styles':[{\"st\": \"content\",\"headerIds\": [\"default_header\"],\"ps\": \"Letter\",\"or\": \"Portrait\",\"mr\": \"1in\",\"breakType\": 2,\"mt\": \"1in\",\"pw\": \"8.5in\",\"type\": \"section\",\"ht\": \"0.5in\",\"footerIds\": [\"default_footer\"],\"sid\": \"content_1\",\"gutter\": \"0in\",\"mb\": \"1in\",\"ph\": \"11in\",\"fb\": \"0.5in\",\"hf_type\": 0,\"cols\": {\"count\": 1,\"width\": [\"6.479in\"],\"seperator\": \"0\",\"space\": [],\"iseqwidth\": true},\"ml\": \"1in\"},{'type':'paragraph'},{\"st\": \"header\",\"hftype\": 1,\"type\": \"section\",\"sid\": \"default_header\"},{'type':'paragraph'},{\"st\": \"footer\",\"hftype\": 3,\"type\": \"section\",\"sid\": \"default_footer\"},{'type':'paragraph'}]}");
			fdxtContentObj.put("content", finalContentStr);
			fdxtContentObj.put("defaults", settingsObj);
			fdxtContentObj.put(Constants.STYLES, format);
			ZWConversion.addContentMigVersion(fdxtContentObj, docBean);
			docBean.writeContentJSON(fdxtContentObj);
			JSONObject comments = docComments.optJSONObject("comments");
			if (comments.length() > 0)
			{
				docComments.put("comment_sequence_number", comments.length());
				docBean.writeCommentJSON(docComments);
			}

			JSONObject docInfos = new JSONObject();
			JSONObject documentInfos = new JSONObject();
			docInfos.put("docInfo", documentInfos);
			docInfos.put("userInfos", docBean.constructUserInfos());
			docBean.writerInDocProps(docInfos);

			byte[] zdocBytes = docBean.getZippedFile();

			LOGGER.info(" Fdxt file import completed ");

			return zdocBytes;
		}
		catch (Exception ex)
		{
			LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, Exception in text conversion");
			throw new ConversionException("I1006");
		}
	}
	
	private static void fillJSONObjects(JSONObject mergeTo, JSONObject mergeFrom) throws JSONException
	{
		if(mergeTo == null || mergeFrom == null)
		{
			return;
		}
		Iterator it = mergeFrom.keys();
		while(it.hasNext())
		{
			String key = (String) it.next();
			if( !mergeTo.has(key))
			{
				mergeTo.put(key, mergeFrom.get(key));
			}
		}
	}

	public void generateComments(Node script, String commentId) throws Exception
	{
		try
		{
			JSONObject comments = docComments.optJSONObject("comments");
			JSONObject commentProps = new JSONObject();
			commentProps.put("doctext", "");
			commentProps.put("parentId", "");
			commentProps.put("deleted", false);
			commentProps.put("followers", new JSONArray());
			commentProps.put("children", new JSONObject());
			commentProps.put("isResolved", false);
			commentProps.put("likes", new JSONArray());
			commentProps.put("activityLog", new JSONArray());

			NamedNodeMap attrs = script.getAttributes();
			Node commentTimeAttr = attrs.getNamedItem("DateModified");
			String commentTime = commentTimeAttr != null ? commentTimeAttr.getNodeValue() : "";
			// A note without a readable date (yyyyMMdd...) keeps its text, dated now.
			Date yourDate = new Date();
			if (commentTime.matches("\\d{8}.*"))
			{
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				yourDate = sdf.parse(commentTime.substring(0, 4) + "-" + commentTime.substring(4, 6) + "-"
						+ commentTime.substring(6, 8));
			}
			commentProps.put("contentUpdatedAt", yourDate.getTime());
			commentProps.put("createdAt", yourDate.getTime());

			Node author = attrs.getNamedItem("Author");
			String authorName = author != null ? author.getNodeValue() : null;
			commentProps.put("zuid", currentzDocBean.getUserId(authorName));
			commentProps.put("id", commentId);
			NodeList childNodes = script.getChildNodes();
			String normalContentStr = "";
			int len = childNodes.getLength();
			for (int idx = 0; idx < len; idx++)
			{
				try
				{
					Node paraNode = childNodes.item(idx);
					if (paraNode.getNodeName().equals(Constants.NodeName.PARAGRAPH))
					{
						NodeList textNodes = paraNode.getChildNodes();
						int textNodesLen = textNodes.getLength();
						for (int textIdx = 0; textIdx < textNodesLen; textIdx++)
						{
							Node textNode = textNodes.item(textIdx);
							if (textNode.getNodeName() == "Text")
							{

								JSONObject textContentObj = new JSONObject();

								textContentObj.put(Constants.CONTENT, "");
								textContentObj.put(Constants.STYLES, new JSONArray());
								parseTextNode(textNode, textContentObj, parseParaProperties(paraNode));

								normalContentStr = normalContentStr + textContentObj.optString(Constants.CONTENT);
							}
						}
						normalContentStr = normalContentStr + '\n';
					}
				}

				catch (Exception ex)
				{
					LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, Exception in Comment para generation :: " + ex);

				}
			}
			commentProps.put("text", normalContentStr);
			comments.put(commentId, commentProps);
		}

		catch (Exception ex)
		{
			LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, Exception in Comment generation");
		}

	}

	// getStyleUIInfo - get uiInfo of custom styleName
	public JSONObject getStyleUIInfo(JSONObject documentParaStyles) throws Exception
	{

		JSONObject styleUIInfo = defaultDesign.optJSONObject("styleUIInfo");
		JSONObject styleUIParaObj = styleUIInfo.optJSONObject("para");
		try
		{
			String paraStyles[] = JSONObject.getNames(documentParaStyles);
			for (String styleType : paraStyles)
			{
				if (!styleUIParaObj.has(styleType))
				{
					styleUIParaObj.put(styleType, new JSONObject());
					int styleVal = Integer.parseInt(styleType.substring(1));
					JSONObject uiInfoObj = styleUIParaObj.optJSONObject(styleType);
					// h3 to h9 are semihidden and shown when the previous level is used; others are visible
					if (styleVal > 2 && styleVal <= 9)
					{
						uiInfoObj.put("status", "semihidden");
						uiInfoObj.put("showWhenUsed", "h" + String.valueOf(styleVal - 1));
					}
					else
					{
						styleUIParaObj.optJSONObject(styleType).put("status", "visible");
					}
				}
			}
		}

		catch (Exception ex)
		{
			LOGGER.info("WRITER_IMPORT_EXCEPTION : FDTXT, getStyleUIInfo" + ex);
		}

		return styleUIInfo;
	}

	JSONObject parseParagraphs(NodeList paragraphs) throws Exception
	{
		JSONObject content = new JSONObject();
		String contentStr = "";
		JSONArray format = new JSONArray();
		content.put(Constants.CONTENT, contentStr);
		content.put(Constants.STYLES, format);

		for (int paraIdx = 0; paraIdx < paragraphs.getLength(); paraIdx++)
		{
			Node para = paragraphs.item(paraIdx);
			try
			{
				JSONObject props = parseParaProperties(para);
				if (para.hasChildNodes())
				{
					NodeList childNodes = para.getChildNodes();
					parseTextNodes(para.getChildNodes(), content, props);
					int len = childNodes.getLength();
					for (int nodeIdx = 0; nodeIdx < len; nodeIdx++)
					{
						Node childNode = childNodes.item(nodeIdx);
						if (childNode.getNodeName() == Constants.TABSTOPS)
						{
							if (childNode.hasChildNodes())
							{
								NodeList tabs = childNode.getChildNodes();
								JSONArray tps = new JSONArray();

								for (int tabIdx = 0; tabIdx < tabs.getLength(); tabIdx++)
								{
									Node tab = tabs.item(tabIdx);
									if (tab.getNodeName().equals(Constants.TABSTOP))
									{
										NamedNodeMap attrs = tab.getAttributes();
										JSONObject tabVal = new JSONObject();

										for (int attrIdx = 0; attrIdx < attrs.getLength(); attrIdx++)
										{
											Node attr = attrs.item(attrIdx);
											String propName = attr.getNodeName();
											String propValue = attr.getNodeValue();

											switch (propName)
											{
											case "Type":
												tabVal.put("align", alignmentMap.opt(propValue));
												break;
											case "Position":
												tabVal.put("point", propValue + "in");
											}

										}
										tps.put(tabVal);
									}
								}
								props.put("tps", tps);
							}

						}
					}

				}
				contentStr = content.getString(Constants.CONTENT);
				contentStr += "\n";
				format.put(props);
				content.put(Constants.CONTENT, contentStr);
			}

			catch (Exception ex)
			{
				LOGGER.info("WRITER_IMPORT_EXCEPTION : FDTXT, parseParagraphs" + ex);
			}

		}
		return content;
	}

	JSONObject parseContent(XPath xPath, Document doc, String expression) throws Exception
	{
		NodeList paragraphs = (NodeList) xPath.compile(expression).evaluate(doc, XPathConstants.NODESET);
		return parseParagraphs(paragraphs);
	}

	public JSONObject parseParaProperties(Node paraNode) throws Exception
	{

		JSONObject props = new JSONObject();
		props.put("type", "paragraph");
		try
		{

			if (paraNode.hasAttributes())
			{
				NamedNodeMap attrs = paraNode.getAttributes();

				for (int attrIdx = 0; attrIdx < attrs.getLength(); attrIdx++)
				{
					Node attr = attrs.item(attrIdx);
					String propName = attr.getNodeName();
					String propValue = attr.getNodeValue();

					if (paraPropsMap.has(propName))
					{
						if (propName.equals("Type") && currentHeadingMap.has(propValue))
						{
							props.put(paraPropsMap.getString(propName), currentHeadingMap.get(propValue));
						}
						else if(propName.equals("Type"))
							LOGGER.info("backup");

						switch (propName)
						{
						case "Alignment":
							props.put(paraPropsMap.getString(propName), alignmentMap.get(propValue));
							break;
						case "StartsNewPage":
							props.put(paraPropsMap.getString(propName), !"No".equalsIgnoreCase(propValue));
							break;
						case "Spacing":
							props.put(paraPropsMap.getString(propName), propValue);
							break;
						case "LeftIndent":
						case "FirstIndent":
							Float leftIndent = Float.parseFloat(propValue);
							

							leftIndent = (Float.compare(leftIndent,1f)>=0 ? (leftIndent-1f) : 0f);
							
							props.put(paraPropsMap.getString(propName), leftIndent+"in");
							break;
						case "RightIndent":
							// the file gives the right indent as a position from the left page edge
							String pageWidth = layoutObj.optString( "pw");
							Float pgWidth = Float.parseFloat(pageWidth.replace("in", ""));
							Float rightIndent = Float.parseFloat(propValue);
							rightIndent = (Float.compare(rightIndent,0f)>0 ? (pgWidth-Float.parseFloat(propValue)) : 0f);
							rightIndent = (Float.compare(rightIndent,1f)>=0 ? (rightIndent-1f) : 0f);
							props.put(paraPropsMap.getString(propName), rightIndent+"in");
							break;
						case "SpaceBefore":
						case "SpaceAfter":
							props.put(paraPropsMap.getString(propName), propValue + "pt");
							break;

						}
					}
					else
					{
						if (!propName.equals("Leading"))
						{
							synchronized (unhandledParaProps)
							{
								if (!unhandledParaProps.contains(propName))
									unhandledParaProps.add(propName);
							}
						}
					}

				}
			}
		}

		catch (Exception ex)
		{
			LOGGER.info("WRITER_IMPORT_EXCEPTION : FDTXT, parseParaProperties" + ex);
		}
		if (currentSection != null && currentSection.equalsIgnoreCase("title_page"))
		{
			props.put("hd", defaultParaTypeForTitlePage);
		}

		return props;
	}

	JSONObject parseTextProperties(Node textNode) throws Exception
	{

		JSONObject textProps = new JSONObject();
		textProps.put("type", "text");

		try
		{

			if (textNode.hasAttributes())
			{
				NamedNodeMap attrs = textNode.getAttributes();

				for (int attrIdx = 0; attrIdx < attrs.getLength(); attrIdx++)
				{
					Node attr = attrs.item(attrIdx);
					String propName = attr.getNodeName();
					String propValue = attr.getNodeValue();
					if (textPropsMap.has(propName))
					{
						switch (propName)
						{
						case "Color" :
						case "Size":
						case "Background":
						case "Font":
							textProps.put(textPropsMap.getString(propName), propValue);
							break;
						}

					}
					else if ("Style".equals(propName))
					{
						String values[] = { propValue };
						if (propValue.contains("+"))
						{
							values = propValue.split("\\+");
						}

						ArrayList<String> textDecoration = new ArrayList<>();
						for (int valueIdx = 0; valueIdx < values.length; valueIdx++)
						{
							String value = values[valueIdx];
							switch (value)
							{
							case "Bold":
								textProps.put(textPropsMap.getString(value), "bold");
								break;
							case "Italic":
								textProps.put(textPropsMap.getString(value), "italic");
								break;
							case "Underline":
								textDecoration.add("underline");
								break;
							case "Strikeout":
								textDecoration.add("line-through");
								break;
							case "SmallCaps":
								textProps.put(textPropsMap.getString(value), "small-caps");
								break;
							case "SuperScript":
								textProps.put(textPropsMap.getString(value), "super");
								break;
							case "SubScript":
								textProps.put(textPropsMap.getString(value), "sub");
								break;
							case "AllCaps":
								textProps.put(textPropsMap.getString(value), "AllCaps");
								break;
							}

						}
						if (textDecoration.size() != 0)
						{
							String textDec = String.join(", ", textDecoration);
							textProps.put("td", textDec);
						}
					}
					else
					{
						if (!unhandledTextProps.contains(propName))
							unhandledTextProps.add(propName);
					}
				}
			}

			String fontFamily = textProps.optString("ff", null);
			String alternateFont = null;
			if (!WebFontsUtil.isWebFont(fontFamily))
			{
				WebFont alternativeFont = WebFontsUtil.getAlternativeWebFont(fontFamily);
				if (alternativeFont != null)
				{
					alternateFont = alternativeFont.getFontName();
				}
				else
				{
					alternateFont = defaultScreenplayDocumentFont;
				}
				textProps.put("ff", alternateFont);
			}
		}

		catch (Exception ex)
		{
			LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, parseTextProperties :: " + ex);
		}

		return textProps;
	}

	static JSONObject parseBehavior(Node textNode) throws Exception
	{
		return parseBehavior(textNode, headingMap);
	}

	private static JSONObject parseBehavior(Node textNode, JSONObject headings) throws Exception
	{

		JSONObject behaviorProps = new JSONObject();

		try
		{

			if (textNode.hasAttributes())
			{
				NamedNodeMap attrs = textNode.getAttributes();

				for (int attrIdx = 0; attrIdx < attrs.getLength(); attrIdx++)
				{
					Node attr = attrs.item(attrIdx);
					String propName = attr.getNodeName();
					String propValue = attr.getNodeValue();
					if (behaviorMap.has(propName))
					{

						if (propName.equalsIgnoreCase("ReturnKey"))
						{
							String nextPara;
							if (headings.has(propValue))
							{
								nextPara = 'h' + headings.get(propValue).toString();
							}
							else
							{
								nextPara = "h0";
							}
							behaviorProps.put("next", nextPara);
							behaviorProps.put("basedOn", "h107");
						}
					}

				}
			}
		}

		catch (Exception ex)
		{
			LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, parseBehavior :: " + ex);
		}

		return behaviorProps;
	}

	JSONObject paraStyleGetObject(XPath xPath, Document doc) throws Exception
	{
		String expression = Constants.PARASTYLESPATH;
		NodeList elements = (NodeList) xPath.compile(expression).evaluate(doc, XPathConstants.NODESET);
		JSONObject finalObj = new JSONObject();
		for (int paraIdx = 0; paraIdx < elements.getLength(); paraIdx++)
		{
			try
			{
				Node element = elements.item(paraIdx);
				JSONObject paraStyles = null;
				JSONObject textStyles = null;
				JSONObject behaviorInfo = null;
				NodeList children = element.getChildNodes();
				for (int nodeIdx = 0; nodeIdx < children.getLength(); nodeIdx++)
				{
					Node node = children.item(nodeIdx);
					String nodeName = node.getNodeName();
					if (nodeName.equals(Constants.PARAPROPS))
					{
						paraStyles = parseParaProperties(node);
					}
					else if (nodeName.equals(Constants.FONTPROPS))
					{
						textStyles = parseTextProperties(node);
					}
					else if (nodeName.equals(Constants.BEHAVIOR))
					{
						behaviorInfo = parseBehavior(node, currentHeadingMap);
					}
				}

				paraStyles.put("textFormat", textStyles);

				NamedNodeMap attrs = element.getAttributes();
				Node paraNameProps = attrs.getNamedItem("Type");
				String paraType = paraNameProps.getNodeValue();
				if (currentHeadingMap.has(paraType))
				{
					finalObj.put("h" + currentHeadingMap.optString(paraType), paraStyles);
				}

				else
				{
					SecureRandom random = new SecureRandom();
					int randId = random.nextInt(9000000);
					behaviorInfo.put("cs_name", paraNameProps.getNodeValue());
					finalObj.put("h" + randId, paraStyles);
					currentHeadingMap.put(paraType, randId + "");
				}
				paraStyles.put("info", behaviorInfo);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, paraStyleGetObject :: " + ex.toString());
			}

		}

		return finalObj;
	}

	void parseTextNode(Node textNode, JSONObject content, JSONObject paraProps)
	{
		try
		{
			String contentStr = content.getString(Constants.CONTENT);
			JSONArray format = (JSONArray) content.get(Constants.STYLES);

			if (textNode.getNodeName() == "Text")
			{
				String nodeContent = textNode.getTextContent();
				nodeContent = nodeContent.replaceAll("\n", UNICODE.LINEBREAK.getCode() + "");
				
				String headingVal = "0";
				if (paraProps.has("hd"))
					headingVal = (String) paraProps.opt("hd");
				JSONObject paraPropsInBodyFormat = defaultParaStyles.optJSONObject("h" + headingVal);
				JSONObject textFormatInBodyFormat = paraPropsInBodyFormat.optJSONObject("textFormat");

				if (nodeContent.length() > 0)
				{
					if (textNode.hasAttributes() && textNode.getAttributes().getNamedItem("Style") != null &&  textNode.getAttributes().getNamedItem("Style").getNodeValue().indexOf("AllCaps") != -1)
					{

						nodeContent = nodeContent.toUpperCase();
					}
					else if (textFormatInBodyFormat.has(textPropsMap.getString("AllCaps")))
					{
						String fontVariant = textFormatInBodyFormat.optString(textPropsMap.getString("AllCaps"));
						if (fontVariant.equals("AllCaps"))
						{
							nodeContent = nodeContent.toUpperCase();
						}
					}
					contentStr += nodeContent;

					JSONObject textFmt = parseTextProperties(textNode);
					format.put(textFmt);
					for (int idx = 1; idx < nodeContent.length(); idx++)
					{
						format.put((JSONObject) null);
					}
				}
			}
			else if (textNode.getNodeName() == Constants.DYNAMICLABEL)
			{
				NamedNodeMap attrs = textNode.getAttributes();
				Node typeAttr = attrs.getNamedItem("Type");
				String type = typeAttr.getNodeValue();

				String randId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 12);
				if (type.equals("Page #"))
				{
					contentStr += (Character.toString(UNICODE.FIELD_START.getCode())+ "#" + Character.toString(UNICODE.FIELD_END.getCode()));
					JSONObject rangeStart = new JSONObject("{'type':'autofield','ftype':'autopno','isauto':0}");
					JSONObject charStyles = new JSONObject("{'type':'text','cls':'autopno'}");
					JSONObject rangeEnd = new JSONObject("{'type':'autofield'}");

					rangeStart.put("id", randId);
					rangeEnd.put("id", randId);
					charStyles.put("fieldinfo", randId);
					format.put(rangeStart);
					format.put(charStyles);
					format.put(rangeEnd);
				}
				else if (type.equals("Date"))
				{
					JSONObject rangeStart = new JSONObject("{'ftype':'autodate','isauto':0,'datefmt':'DD/MM/YYYY','type':'autofield'}");
					JSONObject charStyles = new JSONObject("{'type':'text','cls':'autodate'}");
					JSONObject rangeEnd = new JSONObject("{'type':'autofield'}");
					rangeStart.put("id", randId);
					rangeEnd.put("id", randId);
					charStyles.put("fieldinfo", randId);
					Date time = Calendar.getInstance().getTime();
					rangeStart.put("val", Long.toString(new Date().getTime()));
					SimpleDateFormat timeInFmt = new SimpleDateFormat("dd/MM/yyyy");
					String nodeContent = timeInFmt.format(time);
					contentStr += (UNICODE.FIELD_START.getCode()  + nodeContent + UNICODE.FIELD_END.getCode());
					format.put(rangeStart);
					format.put(charStyles);
					
					for(int idx =1;idx<nodeContent.length();idx++)
					{

						format.put((JSONObject)null);
					}
						
					format.put(rangeEnd);
					
				}

			}
			else if (textNode.getNodeName().equals(Constants.SCRIPTNOTE))
			{
				// implement scriptnote as comment
				contentStr += (Character.toString(UNICODE.FIELD_START.getCode()) + UNICODE.FIELD_END.getCode());
				String randId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 12);
				JSONObject rangeStart = new JSONObject("{'type':'comment'}");
				JSONObject rangeEnd = new JSONObject("{'type':'comment'}");

				rangeStart.put("id", randId);
				rangeEnd.put("id", randId);

				format.put(rangeStart);
				format.put(rangeEnd);
				generateComments(textNode, randId);
			}

			content.put(Constants.CONTENT, contentStr);
			content.put(Constants.STYLES, format);
		}

		catch (Exception ex)
		{
			LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, parseTextNode :: " + ex.toString());
		}

	}

	void parseTextNodes(NodeList textNodes, JSONObject content, JSONObject paraProps) throws Exception
	{
		for (int textNodeIdx = 0; textNodeIdx < textNodes.getLength(); textNodeIdx++)
		{
			Node textNode = textNodes.item(textNodeIdx);

			parseTextNode(textNode, content, paraProps);
		}
	}

	static String getColor(String color)
	{
		if (color.length() == 13)
		{
			return "#" + color.substring(1, 3) + color.substring(5, 7) + color.substring(9, 11);
		}
		return color.substring(0, 7);
	}

	void parseDocumentColour(XPath xPath, Document doc) throws Exception
	{
		String expression = Constants.PAGELAYOUTPATH;
		NodeList elements = (NodeList) xPath.compile(expression).evaluate(doc, XPathConstants.NODESET);
		for (int paraIdx = 0; paraIdx < elements.getLength(); paraIdx++)
		{
			try
			{

				Node element = elements.item(paraIdx);

				NamedNodeMap pageLayoutProps = element.getAttributes();
				Node bgColor = pageLayoutProps.getNamedItem("BackgroundColor");
				settingsObj.put("bgc", getColor(bgColor.getNodeValue()));
				Node fgcColor = pageLayoutProps.getNamedItem("ForegroundColor");
				settingsObj.put("fgc", getColor(fgcColor.getNodeValue()));
			}
			catch (Exception e)
			{
				LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, parseDocumentColour :: " + e.toString());
			}
		}
	}

	public static void parsePageLayout(XPath xPath, Document doc, JSONObject sectionFormat) throws Exception
	{
		String expression = Constants.PAGELAYOUTPATH;
		NodeList elements = (NodeList) xPath.compile(expression).evaluate(doc, XPathConstants.NODESET);

		try{
			for (int paraIdx = 0; paraIdx < elements.getLength(); paraIdx++)
			{
				try{
						Node element = elements.item(paraIdx);

						// margins are given in points; converted to inches
						NamedNodeMap pageLayoutProps = element.getAttributes();
						Node topMargin = pageLayoutProps.getNamedItem("TopMargin");
						sectionFormat.put("mt", Integer.parseInt(topMargin.getNodeValue())/72.0 + "in");
						
						Node botMargin = pageLayoutProps.getNamedItem("BottomMargin");
						sectionFormat.put("mb", Integer.parseInt(botMargin.getNodeValue())/72.0 + "in");
						
						Node headerMargin = pageLayoutProps.getNamedItem("HeaderMargin");
						sectionFormat.put("ht", Integer.parseInt(headerMargin.getNodeValue())/72.0 + "in");
						
						Node footerMargin = pageLayoutProps.getNamedItem("FooterMargin");
						sectionFormat.put("fb", Integer.parseInt(footerMargin.getNodeValue())/72.0 + "in");
						
						NodeList children = element.getChildNodes();
						
						for(int nodeIdx = 0; nodeIdx < children.getLength(); nodeIdx++)
						{
							Node node = children.item(nodeIdx);
							String nodeName = node.getNodeName();
							if (nodeName.equalsIgnoreCase("PAGESIZE"))
							{
								NamedNodeMap props = node.getAttributes();
								Node height = props.getNamedItem("Height");
								sectionFormat.put("ph", height.getNodeValue() + "in");
								Node width = props.getNamedItem("Width");
								sectionFormat.put("pw", width.getNodeValue() + "in");
								sectionFormat.put("or", "Portrait");
								break;
							}
						}
				}
				catch (Exception ex){
									LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, parsePageLayout :: " + ex.toString());
				}
				
			}
			sectionFormat.put("ml", "1.5in");
			sectionFormat.put("mr", "1in");

		}
		catch(Exception ex)
		{
			LOGGER.info("WRITER_IMPORT_EXCEPTION : FDXT, parsePageLayout :: " + ex.toString());
		}
		
	}

	public static void mergeJSONArray(JSONArray mergeTo, JSONArray mergeFrom) throws Exception
	{
		try
		{
			int j = mergeFrom.length();
			for (int i = 0; i < j; i++)
			{
				if (!mergeFrom.isNull(i))
				{
					mergeTo.put(mergeFrom.get(i));
				}
				else
				{
					mergeTo.put((JSONObject) null);
				}
			}
		}
		catch (Exception e)
		{
			LOGGER.info(e.toString());
		}
	}
}
