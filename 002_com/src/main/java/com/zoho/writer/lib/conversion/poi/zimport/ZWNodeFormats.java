/*
 * Converts a DOCX document, read through Apache POI, into the JSON formats kept on a PoiSettings
 * object: page margin and width, theme and style defaults, paragraph and run properties, table
 * style parts, and numbering (list) definitions. The constructor must run first. It resolves the
 * page margin and page width, stores them in settings, and also stores them in static fields that
 * getTabPosition reads later. load() then seeds default style JSON and Word-to-target name
 * mappings and passes the document's style list to PoiUtil.getStyleJSON. The public static helpers
 * each turn one OOXML element (CTStyle, CTPPrBase, CTRPr, CTTcPr, CTLvl and so on) into JSON. They
 * share state through the PoiSettings argument: id mappings, the styles JSON, list formats and
 * cached list-level paragraph styles. Many of them return partial JSON after logging an exception
 * instead of throwing.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.conversion.sdk.Border;
import com.zoho.writer.conversion.sdk.BorderColor;
import com.zoho.writer.conversion.sdk.BuilderConstants;
import com.zoho.writer.conversion.sdk.ParaProperties;
import com.zoho.writer.lib.common.util.WebFontsUtil;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiImportConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiTableUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;
import com.zoho.writer.lib.conversion.util.CommonUtils;
import com.zoho.writer.lib.conversion.util.ConversionUnsupportedFeatureInfo;

import fr.opensagres.poi.xwpf.converter.core.utils.ColorHelper;
import fr.opensagres.poi.xwpf.converter.core.utils.DxaUtil;

import java.awt.Color;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFAbstractNum;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFNum;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;
import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.apache.poi.xwpf.usermodel.XWPFStyles;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.impl.values.XmlValueOutOfRangeException;
import org.json.JSONException;
import org.json.JSONObject;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAbstractNum;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFramePr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTInd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNum;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumPicBullet;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPBdr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrBase;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrGeneral;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTParaRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPicture;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSpacing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyles;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabs;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblLook;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPrBase;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblStylePr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.NumberingDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHighlightColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STLineSpacingRule;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTabJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVerticalJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.STStyleTypeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.STTblStyleOverrideTypeImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Node;

/**
 * <code>ZWNodeFormats</code> 
 * To get all the styles from styles.xml in word doc.
**/
public class ZWNodeFormats {
	
	/**
	 * JSON key under which cell merge markers are written: "hmp" for a horizontal continuation,
	 * "vmp" for a vertical continuation, and "fc" for a merge that starts at this cell. When a
	 * cell carries both kinds, the vertical value is written last and replaces the horizontal one.
	 */
	private static final String MERGESTR = "merge";
		
	/* poi document */
	private XWPFDocument document = null;
	
	/* store poi settings */
	private PoiSettings pSettings = null;
	
	/**
	 * Page width in inches. It is static, so the most recent constructor call decides the value
	 * for every later caller. getTabPosition compares tab positions against it.
	 */
	static double pageWidth = 0;
	
	/**
	 * Page margin from the most recent constructor call. getTabPosition reads its left and right
	 * twip values whenever it clamps a tab, so a ZWNodeFormats must have been constructed before
	 * tab stops are processed.
	 */
	static CTPageMar margin;
	
	private static final Logger LOGGER = Logger.getLogger(ZWNodeFormats.class.getName());
	
	/**
	 * Constructor to initialize document and pSettings
	 * @param document
	 * @param psetting
	 */
	public ZWNodeFormats (XWPFDocument document,PoiSettings psetting)
	{
		this.document = document;
		this.pSettings = psetting;
		// The same settings object is shared by every static helper below, so the document is
		// attached to it before the margin and size values are written.
		psetting.setDocument(document);
		
		// The body-level sectPr holds the last section's properties. When it is absent, an empty
		// detached instance is used, so the isSetPgMar and isSetPgSz checks below are false and
		// the first section from PoiUtil.getDocSections is used instead.
		CTSectPr section = document.getDocument().getBody().getSectPr();
		if(section == null) {
			section = CTSectPr.Factory.newInstance();
		}
		// The margin of the first section is the fallback when the body sectPr has no pgMar. It is
		// also the donor for any left or right value missing below. If getDocSections returned no
		// section, get(0) would throw before anything is stored.
		CTPageMar docsecMargin = PoiUtil.getDocSections(document).get(0).getPgMar();
		// This local variable shadows the static field of the same name. The static field is
		// assigned from it at the end of margin handling.
		CTPageMar margin = section.isSetPgMar() ? section.getPgMar() : docsecMargin;
		// When neither source has a margin, a fresh margin is taken from
		// PoiExportUtil.getPageMargin and set to 1in on each side. PoiExportConvertUtil converts
		// that to twips.
		if(margin==null) // If page margin is null then set the default page margin.
		{
			margin = PoiExportUtil.getPageMargin(section);
			margin.setTop(PoiExportConvertUtil.toTwips("1in"));
			margin.setBottom(PoiExportConvertUtil.toTwips("1in"));
			margin.setLeft(PoiExportConvertUtil.toTwips("1in"));
			margin.setRight(PoiExportConvertUtil.toTwips("1in"));
		}
		// Only a missing right or left value is copied from the first section. Top and bottom are
		// left as found. Any exception while reading the XML values sets both sides to 1 twip, so
		// getTabPosition can still subtract them, and the problem is logged.
		try {
			if(margin.xgetRight()==null && docsecMargin.xgetRight()!=null)
			{
				margin.xsetRight(docsecMargin.xgetRight());
			}
			if(margin.xgetLeft()==null && docsecMargin.xgetLeft()!=null)
			{
				margin.xsetLeft(docsecMargin.xgetLeft());
			}
		} catch (Exception e){
			margin.setRight(BigInteger.ONE);
			margin.setLeft(BigInteger.ONE);
			LOGGER.log(Level.INFO,"Exception while processing Page Margin in poi",e);
		}
		
		// The margin goes into settings for later consumers and into the static field used by
		// getTabPosition. Both references point to the same CTPageMar object.
		pSettings.setPageMargin(margin);
		ZWNodeFormats.margin = margin; 

		// Page width comes from the body sectPr page size if present, otherwise from the first
		// section. The width value is parsed from its string form. When XMLBeans rejects it as out
		// of range, the raw attribute text from the DOM node is parsed instead, so large or odd
		// values still give a width.
		if(section.isSetPgSz())
		{
			CTPageSz firstSect= section.getPgSz();
			try {
				pageWidth = ConvertUtil.twipsToInch(Double.valueOf(firstSect.xgetW().getStringValue()));      // Page Width
			} catch (XmlValueOutOfRangeException ex) {
				BigDecimal width = new BigDecimal(section.getPgSz().xgetW().getDomNode().getNodeValue());
				pageWidth = ConvertUtil.twipsToInch(width.doubleValue());
			}
		}
		else
		{
			// If the first section has no page size, one is created with width 12240 and height
			// 15840 twips and attached to the section. pageWidth is then set directly to 8.5
			// inches, which is 12240 / 1440.
			CTPageSz pageSize = PoiUtil.getDocSections(document).get(0).getPgSz();
			if(pageSize==null)
			{
				CTSectPr sectPr = PoiUtil.getDocSections(document).get(0);
				pageSize = sectPr.addNewPgSz();
				pageSize.setW(new BigInteger("12240"));
				pageSize.setH(new BigInteger("15840"));
				PoiUtil.getDocSections(document).get(0).setPgSz(pageSize);
				pageWidth=8.5;
			}
			else if(pageSize.isSetW())
			{
				try {
					pageWidth = ConvertUtil.twipsToInch(Double.valueOf(PoiUtil.getDocSections(document).get(0).getPgSz().xgetW().getStringValue()));      // Page Width
				} catch (XmlValueOutOfRangeException e) {
					BigInteger width = new BigInteger(PoiUtil.getDocSections(document).get(0).getPgSz().xgetW().getDomNode().getNodeValue());
					pageWidth = ConvertUtil.twipsToInch(width.doubleValue());
				}
				// Only the width was present. A default height of 15840 twips is added so that the
				// page size carries both dimensions. The parsed width is kept.
				if (pageSize.isSetH()==false) {
					pageSize.setH(new BigInteger("15840"));
					PoiUtil.getDocSections(document).get(0).setPgSz(pageSize);
				}
			}
			else
			{
				// The page size exists but has no width. The default width of 12240 twips (8.5 in)
				// is set. An existing height is kept, and the 15840-twip height is added only if
				// none was set.
				pageSize.setW(new BigInteger("12240"));
				if(pageSize.isSetH()==false) {
					pageSize.setH(new BigInteger("15840"));
				}
				PoiUtil.getDocSections(document).get(0).setPgSz(pageSize);
				pageWidth=8.5;
			}
		
		}
	}
	

	/**
	 * 
	 * @throws XmlException
	 * @throws IOException
	 * It is fetching the style information of the document.
	 */
	public void load() throws XmlException, IOException
	{
		// The start time is used for the timing log at the end. The elapsed milliseconds are
		// divided by 1000 as a long, so any run shorter than one second is logged as 0.
		long styleTime = System.currentTimeMillis();		
		// CTStyles can be null for a document without a styles part. In that case styleList below
		// is null and is still passed on to getStyleJSON.
		CTStyles ctstyle  = document.getStyle();				// Fetching all the styles
		XWPFStyles xwpfstyl = document.getStyles();
		try {
			pSettings.setXWPFStyles(xwpfstyl);	
			PoiUtil utilObj = new PoiUtil();
			// Default theme: colour slots, minor and major Latin fonts, and a format scheme. The
			// object is passed to getThemeStyles before it is stored, so anything that call puts
			// into it is kept in settings.
			JSONObject themeStyle = new JSONObject("{ 'name' : 'Default', color:{'name' : 'Default', 'dark1': 'rgb(0,0,0)', 'light1': 'rgb(255,255,255)', 'dark2': 'rgb(223,227,229)', 'light2': 'rgb(26,58,42)', 'accent1': 'rgb(68,125,226)', 'accent2': 'rgb(246,195,0)', 'accent3': 'rgb(127,198,93)', 'accent4': 'rgb(136,139,163)','accent5': 'rgb(244,126,47)', 'accent6': 'rgb(70,171,198)', 'hlink': 'rgb(204,153,0)', 'folHlink': 'rgb(150,150,150)'},font:{'name' : 'Default', 'minor': {'latin':'arial,helvetica,sans-serif'}, 'major': {'latin':'arial black,avant garde'}}, fmtScheme:{ 'name' : 'Default', 'fill'  : { 'type' : 'solid' , 'color' : 'rgb(255,0,0)' , 'gradient' : [ ] , 'opactity' : '0.4' } , 'line' : { 'width' : '1px' ,  'type' : 'dash' , 'color' : 'rgb(255,0,0)' } , 'effects' : {  'shadow' : { 'color' : 'rgb(255,0,0)' , 'distance' : '2', 'angle' : '30'} , 'reflection' : { 'distance' : '2',  'radius' : '30', 'opacity' : '0.5' }, 'bgfill' : { ' img' : '' }}}}");
			// Default paragraph styles are keyed "h" plus a numeric id (h0 to h9, h101 to h106),
			// and default character styles are keyed 1 to 7. Colours such as "zwaccent1*75" use
			// the same theme-name plus "*"shade or "/"tint notation that getRunJSONFormat builds
			// from Word theme colours.
			JSONObject styles = new JSONObject("{'para':{'h0':{'textFormat':{'ff':'zwminor','size':11},'ls':'1.2','info':{'next':'h0'}},'h1':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'18','fgc':'zwaccent1*75'},'info':{'next':'h0','basedOn':'h0'}},'h2':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'14','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h3':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'12','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h4':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h5':{'textFormat':{'ff':'zwmajor','fw':'bold','size':'10','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h6':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'10','fgc':'zwaccent1*50'},'info':{'next':'h0','basedOn':'h0'}},'h7':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h8':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h9':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h101':{'al':1,'textFormat':{'ff':'zwmajor','fw':'bold','size':'12','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h102':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h103':{'textFormat':{'fs':'italic'},'ml':'0.229in','borders':{'border-left':{'type':'solid','width':'2px','color':'rgb(0,115,185)','space':'20px'},'border-top':{'space':'10px'},'border-right':{'space':'10px'},'border-bottom':{'space':'10px'}},'info':{'next':'h0','basedOn':'h0'}},'h104':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h105':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}},'h106':{'textFormat':{'ff':'zwmajor','fs':'italic','size':'11','fgc':'zwaccent1'},'info':{'next':'h0','basedOn':'h0'}}},'char':{'0':{'info':{}},'1':{'fw':'bold','fs':'italic','fgc':'zwaccent1','cs':'0.5pt','info':{'basedOn':'0'}},'2':{'fw':'bold','fs':'italic','fgc':'zwaccent2','cs':'0.5pt','info':{'basedOn':'0'}},'3':{'fw':'bold','fs':'italic','fgc':'zwaccent3','cs':'0.5pt','info':{'basedOn':'0'}},'4':{'fw':'bold','fs':'italic','fgc':'zwaccent4','cs':'0.5pt','info':{'basedOn':'0'}},'5':{'fw':'bold','fs':'italic','fgc':'zwaccent5','cs':'0.5pt','info':{'basedOn':'0'}},'6':{'fw':'bold','fs':'italic','fgc':'zwaccent6','cs':'0.5pt','info':{'basedOn':'0'}},'7':{'fw':'bold','fs':'italic','fgc':'zwaccent2','cs':'0.5pt','info':{'basedOn':'0'}}},'table':{},'shape':{}}");
			JSONObject paraJSON = styles.optJSONObject("para");
			JSONObject charJSON = styles.optJSONObject("char");
			// Visibility for each default style. A "semihidden" entry carries the id in
			// showWhenUsed. This whole object is stored in settings as the style UI info.
			JSONObject styleUI = new JSONObject("{'shape':{},'para':{'h0':{'status':'visible'},'h1':{'status':'visible'},'h2':{'status':'visible'},'h3':{'status':'semihidden','showWhenUsed':'h2'},'h4':{'status':'semihidden','showWhenUsed':'h3'},'h5':{'status':'semihidden','showWhenUsed':'h4'},'h6':{'status':'semihidden','showWhenUsed':'h5'},'h7':{'status':'semihidden','showWhenUsed':'h6'},'h8':{'status':'semihidden','showWhenUsed':'h7'},'h9':{'status':'semihidden','showWhenUsed':'h8'},'h101':{'status':'visible'},'h102':{'status':'visible'},'h103':{'status':'visible'},'h104':{'status':'visible'},'h105':{'status':'visible'},'h106':{'status':'visible'}},'char':{'DefaultParagraphFont':{'status':'semihidden'},'1':{'status':'visible'},'2':{'status':'visible'},'3':{'status':'visible'},'4':{'status':'visible'},'5':{'status':'visible'},'6':{'status':'visible'},'7':{'status':'visible'},'Heading1Char' :{'status':'visible'},'Heading2Char' :{'status':'visible'},'Heading3Char' :{'status':'semihidden'},'Heading4Char' :{'status':'semihidden'},'Heading5Char' :{'status':'semihidden'},'Heading6Char' :{'status':'semihidden'},'Heading7Char' :{'status':'semihidden'},'Heading8Char' :{'status':'semihidden'},'Heading9Char' :{'status':'semihidden'},'Title' :{'status':'visible'},'SubTitle' :{'status':'visible'}},'table':{}}");
			pSettings.setThemeColorMapping(new JSONObject("{'accent1':'accent1','accent2':'accent2','accent3':'accent3','accent4':'accent4','accent5':'accent5','accent6':'accent6','background1':'light1','background2':'light2','text1':'dark1','text2':'dark2','hyperlink':'hyperlink'}"));
			// Maps Word paragraph style ids to numeric target ids. For example, Heading2 maps to
			// "2". Paragraph references elsewhere prefix the id with "h", giving "h2", which
			// matches the keys in the default style JSON above. processStyleNode adds further
			// entries to this same object.
			pSettings.setParaHDNameMapping(new JSONObject("{'Normal':'0','Heading1':'1','Heading2':'2','Heading3':'3','Heading4':'4','Heading5':'5','Heading6':'6','Heading7':'7','Heading8':'8','Heading9':'9','Title':'101','Subtitle':'102','Quote':'103','IntenseQuote':'104','ListParagraph':'105','NoSpacing':'106'}"));
			// Maps Word character style ids to target ids. Built-in emphasis styles get the
			// numbers 1 to 7, and the heading and title character styles map to themselves.
			pSettings.setCharStylNameMapping(new JSONObject("{'DefaultParagraphFont':'DefaultParagraphFont', 'SubtleEmphasis':'1','Emphasis':'2','IntenseEmphasis':'3','Strong':'4','SubtleReference':'5','IntenseReference':'6','BookTitle':'7','Heading1Char' : 'Heading1Char', 'Heading2Char' : 'Heading2Char', 'Heading3Char' : 'Heading3Char', 'Heading4Char' : 'Heading4Char', 'Heading5Char' : 'Heading5Char','Heading6Char' : 'Heading6Char', 'Heading7Char' : 'Heading7Char', 'Heading8Char' : 'Heading8Char', 'Heading9Char' : 'Heading9Char', 'TitleChar' : 'TitleChar', 'SubtitleChar' : 'SubtitleChar'}"));
			// Output collector for getStyleJSON. After that call it is stored as the styles JSON.
			// getParaJSONStyle and getRunJSONFormat later look styles up in it by their Word style
			// id.
			JSONObject formats = new JSONObject();
			List<CTStyle> styleList = ctstyle != null?ctstyle.getStyleList():null;
			// Relations and the theme are set up before the style list is processed, and the
			// mapping setters above run first, so processStyleInfo and processStyleNode find them
			// in settings when styles are converted.
			utilObj.setRelationDocuments(document, pSettings);
			utilObj.getThemeStyles(themeStyle, pSettings);
			utilObj.getStyleJSON(styleList, pSettings, paraJSON, charJSON, formats,styleUI);
			pSettings.setStylesJSON(formats);	
			pSettings.setThemeStyles(themeStyle);
		    pSettings.setParaCharStyles(styles);
		    pSettings.setStyleUIInfo(styleUI);
		  }
	   catch(Exception e1){
		   // An exception here ends style loading part way. The later setters in the block are
		   // skipped, and the failure is only logged rather than propagated to the caller.
		   LOGGER.log(Level.INFO,"Exception in defaultStyle", e1);
		  }
		LOGGER.log(Level.INFO,"CONVERSION ::POI Import Document styles Processing Time {0}",(System.currentTimeMillis()-styleTime)/1000);
	}

	/**
	 * 
	 * @param style
	 * @param pSettings
	 * @param styleNameObj
	 * @param styleId
	 * @return
	 * It is fetching styles information for each style
	 * like basedon,styleid,next 
	 */
	public static JSONObject processStyleInfo(CTStyle style,PoiSettings pSettings,JSONObject styleNameObj,String styleId)
	{
		// Builds the "info" object for one style, with basedOn, cs_name, next (for paragraph
		// styles) and link. Each referenced Word style id is resolved in this order: the paragraph
		// name mapping, then styleNameObj, then the built-in paragraph names by lower-cased
		// display name, then the built-in character names. If none matches, a random id is created
		// and registered through pSettings.setStyleName.
		JSONObject infoObj = new JSONObject();
		// The SecureRandom supplies ZWConversionUtil.randNumber with ids for referenced styles
		// that have no known mapping.
		SecureRandom random = new SecureRandom();
		try{
			JSONObject paraMapping = pSettings.getParaHDNameMapping();
			String basedOn = "";
			String styleName = "";
			STStyleType.Enum styleType = style.getType();
			// The built-in id list matching the style's type: paragraph, or the character list for
			// any other type. It is used only to decide whether a style without aliases gets a
			// cs_name entry.
			JSONObject defaultStyleObj = styleType==STStyleTypeImpl.PARAGRAPH ? 
                            new JSONObject("{'Normal':'0','Heading1':'1','Heading2':'2','Heading3':'3','Heading4':'4','Heading5':'5','Heading6':'6','Heading7':'7','Heading8':'8','Heading9':'9','Title':'101','Subtitle':'102','Quote':'103','IntenseQuote':'104','ListParagraph':'105','NoSpacing':'106'}"):
                            new JSONObject("{'DefaultParagraphFont':'DefaultParagraphFont', 'SubtleEmphasis':'1','Emphasis':'2','IntenseEmphasis':'3','Strong':'4','SubtleReference':'5','IntenseReference':'6','BookTitle':'7','Heading1Char' : 'Heading1Char', 'Heading2Char' : 'Heading2Char', 'Heading3Char' : 'Heading3Char', 'Heading4Char' : 'Heading4Char', 'Heading5Char' : 'Heading5Char','Heading6Char' : 'Heading6Char', 'Heading7Char' : 'Heading7Char', 'Heading8Char' : 'Heading8Char', 'Heading9Char' : 'Heading9Char', 'TitleChar' : 'TitleChar', 'SubtitleChar' : 'SubtitleChar'}");
			// By default the next style is the style itself. A paragraph style without w:next
			// therefore gets next = "h" plus its own id; for example, id 5000 yields "h5000".
			String next = new StringBuilder().append(styleId).toString();
			if(style.isSetBasedOn())
			{
				String xmlBasedOnVal = style.getBasedOn().getVal();
				if (paraMapping.has(xmlBasedOnVal)) {
                                    basedOn = paraMapping.optString(xmlBasedOnVal);
				} else if (styleNameObj.has(xmlBasedOnVal)) {
                                    basedOn = styleNameObj.optString(xmlBasedOnVal);
				}else if (pSettings.getXWPFStyles().styleExist(xmlBasedOnVal) && 
                                        ConversionConstants.BODY.PARAGRAPH_STYLE_NAME_LOWER_CASE_MAPPING.has(pSettings.getXWPFStyles().getStyle(xmlBasedOnVal).getName().toLowerCase())) 
				{
					XWPFStyle basedOnStyle = pSettings.getXWPFStyles().getStyle(xmlBasedOnVal);
					String wordStyleName = basedOnStyle.getName().toLowerCase();
					String baseStyleId = ConversionConstants.BODY.PARAGRAPH_STYLE_NAME_LOWER_CASE_MAPPING.optString(wordStyleName);
					basedOn = String.valueOf(baseStyleId);
                                        pSettings.setStyleName(xmlBasedOnVal, baseStyleId);
				} else if (pSettings.getXWPFStyles().styleExist(xmlBasedOnVal) &&
						ConversionConstants.BODY.CHARACTER_STYLE_NAME_LOWER_CASE_MAPPING.has(pSettings.getXWPFStyles().getStyle(xmlBasedOnVal).getName().toLowerCase())) 
				{
					XWPFStyle basedOnStyle = pSettings.getXWPFStyles().getStyle(xmlBasedOnVal);
					String wordStyleName = basedOnStyle.getName().toLowerCase();
					String baseStyleId = ConversionConstants.BODY.CHARACTER_STYLE_NAME_LOWER_CASE_MAPPING.optString(wordStyleName);
					basedOn = String.valueOf(baseStyleId);
                                        pSettings.setStyleName(xmlBasedOnVal, baseStyleId);
				}
				else
				{
                                    String baseStyleId = new StringBuilder().append(ZWConversionUtil.randNumber(random)).toString();
                                    pSettings.setStyleName(xmlBasedOnVal, baseStyleId);
                                    basedOn = new StringBuilder().append(baseStyleId).toString();
				}
				// Only paragraph style references carry the "h" prefix. A paragraph based on
				// Heading1 becomes "h1", while a character style keeps the bare id, such as "2".
				basedOn = styleType==STStyleTypeImpl.PARAGRAPH ?new StringBuilder().append("h").append(basedOn).toString():basedOn ;
                                infoObj.put("basedOn",basedOn);
			}
			// The display name comes from w:aliases when present. Otherwise w:name is used, but
			// only for styles whose Word id is not in the built-in list. A built-in style without
			// aliases gets no cs_name.
			if(style.isSetAliases())
			{
                            styleName = style.getAliases().getVal();
                            infoObj.put("cs_name",styleName);
                        }
                        else if (!defaultStyleObj.has(style.getStyleId()))
                        {
                            styleName = style.isSetName()?style.getName().getVal():styleName;
                            infoObj.put("cs_name",styleName);
                        }
			// The next style is resolved only for paragraph styles. Character and table styles
			// never receive a "next" key.
			if(styleType == STStyleType.PARAGRAPH)
			{
				if(style.isSetNext())
				{
					String XmlNextVal = style.getNext().getVal();
					// The same lookup chain as for basedOn applies, except that character style
					// names are not consulted. An unknown next style gets a random id, registered
					// so the same id is used when that style itself is converted.
					if (paraMapping.has(XmlNextVal)) {
                                            next = paraMapping.optString(XmlNextVal);
                                        } else if (styleNameObj.has(XmlNextVal)) {
                                            next = styleNameObj.optString(XmlNextVal);
					} else if (pSettings.getXWPFStyles().styleExist(XmlNextVal) && 
                                                ConversionConstants.BODY.PARAGRAPH_STYLE_NAME_LOWER_CASE_MAPPING.has(pSettings.getXWPFStyles().getStyle(XmlNextVal).getName().toLowerCase())) 
					{
						XWPFStyle nextStyle = pSettings.getXWPFStyles().getStyle(XmlNextVal);
						String wordStyleName = nextStyle.getName().toLowerCase();
						String nextStyleId = ConversionConstants.BODY.PARAGRAPH_STYLE_NAME_LOWER_CASE_MAPPING.optString(wordStyleName);
						next = String.valueOf(nextStyleId);
                                                pSettings.setStyleName(XmlNextVal, nextStyleId);
					}					
					else
					{
                                            String num1 = new StringBuilder().append(ZWConversionUtil.randNumber(random)).toString();
                                            pSettings.setStyleName(XmlNextVal, num1);
                                            next = new StringBuilder().append(num1).toString();

					}
					infoObj.put("next",new StringBuilder().append("h").append(next).toString());
				}
				else
				{
					infoObj.put("next",new StringBuilder().append("h").append(next).toString());
				}
				
			}
			// The link entry is added only when processStyleLinkInfo found a linked style of
			// paragraph or character type. An empty result is left out.
			JSONObject linkInfo = processStyleLinkInfo(style,styleNameObj,pSettings);
			if(linkInfo.length()!=0)
			{
				infoObj.put("link",linkInfo);
			}
		}
		catch(Exception e){
			// An exception leaves infoObj holding whatever keys were added before the failure, and
			// that partial object is returned.
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in processStyleInfo",e);
		}
		return infoObj;
	}

	/**
	 * Resolves the w:link of a style to {"type":"para"|"char","id":...}. Paragraph ids get the "h"
	 * prefix. A linked style whose lower-cased name is in LINKED_HEADING_STYLES uses the mapped
	 * id. Any other gets a random id, which is registered through setStyleName.
	 */
	private static JSONObject processStyleLinkInfo(CTStyle style,JSONObject styleNameObj,
			PoiSettings pSettings) {
		JSONObject linkInfo = new JSONObject();
		SecureRandom random = new SecureRandom();
		try{
			style.getType();
			XWPFStyles xwpfStyles = pSettings.getXWPFStyles();
			if(style.isSetLink())
			{
				String linkedStyleId = style.getLink().getVal();
				// XWPFStyles.getStyle returns null for an id that does not exist. getName then
				// throws, the catch logs it, and an empty linkInfo is returned, so the caller adds
				// no link.
				XWPFStyle linkedStyle = xwpfStyles.getStyle(linkedStyleId);
				String linkedStyleName = linkedStyle.getName();
				if(ConversionConstants.BODY.LINKED_HEADING_STYLES.containsKey(linkedStyleName.toLowerCase()))
				{
					String writerLinkedStyleId = ConversionConstants.BODY.LINKED_HEADING_STYLES.get(linkedStyleName.toLowerCase());
					if(linkedStyle.getCTStyle().getType()==STStyleType.PARAGRAPH)
					{
						linkInfo.put("type","para");
						linkInfo.put("id",new StringBuilder().append("h").append(writerLinkedStyleId).toString());
					}
					else if(linkedStyle.getCTStyle().getType()==STStyleType.CHARACTER)
					{
						linkInfo.put("type","char");
						linkInfo.put("id",writerLinkedStyleId);
					}
				}
				else
				{
					String writerLinkedStyleId = new StringBuilder().append(ZWConversionUtil.randNumber(random)).toString();
					pSettings.setStyleName(linkedStyleId, writerLinkedStyleId);
					// A linked style that is neither paragraph nor character type gets no type or
					// id. The random id is still registered for it.
					if(linkedStyle.getCTStyle().getType()==STStyleType.PARAGRAPH)
					{
						linkInfo.put("type","para");
						linkInfo.put("id",new StringBuilder().append("h").append(writerLinkedStyleId).toString());
					}
					else if(linkedStyle.getCTStyle().getType()==STStyleType.CHARACTER)
					{
						linkInfo.put("type","char");
						linkInfo.put("id",writerLinkedStyleId);
					}
				}
			}

		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in processing Style Link Info::",e);
		}
		return linkInfo;
	}

	/**
	 * 
	 * @param style
	 * @param formats
	 * @param pSettings
	 * @return
	 * It is fetching styles information including ParaProperties and RunProperties and all the info for each style
	 */
	public static JSONObject processStyleNode(CTStyle style,JSONObject formats, PoiSettings pSettings)
	{
		// Converts one CTStyle into the target style JSON inside formats. Paragraph properties are
		// written into formats through getParaJSONStyle. Run properties are collected in
		// textFormat. The target id is chosen from the mappings, and processStyleInfo supplies the
		// info block. Table styles are restructured by getTableJSONStyle instead.
		JSONObject textFormat = new JSONObject();
		SecureRandom random = new SecureRandom();
		// These three objects come from settings and are modified in place. New Word-to-target id
		// pairs written to paraHDNameMapping here are what later getParaJSONStyle and
		// getRunJSONFormat calls look up.
		JSONObject styleIdObj = pSettings.getStyleNameObj();
		JSONObject paraHDNameMapping = pSettings.getParaHDNameMapping();
		JSONObject charStylNameMapping = pSettings.getCharStylNameMapping();
		try{
			// formats is passed as the paragraph target, so pPr values such as indents and spacing
			// land at the top level of formats itself, not under a sub-key.
			if (style.getPPr() != null) {	
				getParaJSONStyle(style.getPPr(),style.getStyleId(),formats,pSettings);
			}
			if(style.getRPr() != null) {
                        
				getRunJSONFormat(style.getRPr(),textFormat,pSettings);
			}
			STStyleType.Enum styleType = style.getType();
			if(styleType == STStyleTypeImpl.TABLE) {
				// For a table style, formats is replaced by the wrapper that getTableJSONStyle
				// returns, which holds everything under "themeObj". basedOn is then set to the raw
				// Word style id, without mapping or "h" prefix.
				formats = getTableJSONStyle(style,formats,textFormat,pSettings);
				if(style.isSetBasedOn()){
                                    formats.put("basedOn", style.getBasedOn().getVal());
				}
                                
			}
			String wordStyleId =  style.getStyleId();
			String writerStyleId;
			if(styleType == STStyleTypeImpl.PARAGRAPH)
			{
				JSONObject info = new JSONObject();
				// optString returns an empty string when the Word id is unmapped, so writerStyleId
				// is only meaningful in the first branch. The other branches assign it again.
				writerStyleId = paraHDNameMapping.optString(wordStyleId);
				if(paraHDNameMapping.has(wordStyleId))
				{
					formats.put("styleId",writerStyleId);
					
				}
				else if(ConversionConstants.BODY.PARAGRAPH_STYLE_NAME_LOWER_CASE_MAPPING.has(style.getName().getVal().toLowerCase()))
				{
					String wordStyleName = style.getName().getVal().toLowerCase();
					writerStyleId = ConversionConstants.BODY.PARAGRAPH_STYLE_NAME_LOWER_CASE_MAPPING.optString(wordStyleName);
					formats.put("styleId",writerStyleId);
					// The match is recorded under the Word id so that later references to this
					// style take the direct-mapping branch.
					paraHDNameMapping.put(wordStyleId, writerStyleId);
				}
				else
				{
					// A Word id already present in styleIdObj reuses its target id. This keeps ids
					// consistent with basedOn, next or link references that registered the id
					// before this style was reached.
					if(styleIdObj.has(wordStyleId))
					{
						writerStyleId = styleIdObj.optString(wordStyleId);
					}
					else
					{
						writerStyleId = new StringBuilder().append(ZWConversionUtil.randNumber(random)).toString();
						pSettings.setStyleName(wordStyleId, writerStyleId);
					}
					
					formats.put("styleId",writerStyleId);
					paraHDNameMapping.put(wordStyleId,writerStyleId);
				}
				info = processStyleInfo(style,pSettings,styleIdObj,writerStyleId);
				if(style.isSetCustomStyle())
				{
					info.put("savedStyle",true);
				}
				formats.put("info", info);
			}
			else if(styleType == STStyleTypeImpl.CHARACTER)
			{
				// Character style ids are also written into paraHDNameMapping. getRunJSONFormat
				// looks rStyle values up in that same mapping.
				String styleId = charStylNameMapping.optString(wordStyleId);
				JSONObject info = new JSONObject();	
				if(charStylNameMapping.has(wordStyleId)){
					formats.put("styleId",styleId);
					paraHDNameMapping.put(wordStyleId, styleId);
				}
				else if(ConversionConstants.BODY.CHARACTER_STYLE_NAME_LOWER_CASE_MAPPING.has(style.getName().getVal().toLowerCase()))
				{
					String wordStyleName = style.getName().getVal().toLowerCase();
					styleId = ConversionConstants.BODY.CHARACTER_STYLE_NAME_LOWER_CASE_MAPPING.optString(wordStyleName);
					formats.put("styleId",styleId);
					paraHDNameMapping.put(wordStyleId, styleId);
				}
				else
				{
					if(styleIdObj.has(wordStyleId))
					{
						styleId = styleIdObj.getString(wordStyleId);
					}
					else
					{
						styleId = new StringBuilder().append(ZWConversionUtil.randNumber(random)).toString();
						pSettings.setStyleName(wordStyleId, styleId);
					}
					formats.put("styleId",styleId);
					paraHDNameMapping.put(wordStyleId, styleId);
				}
				// For character styles, run properties are merged flat into formats rather than
				// nested under textFormat. As a result, the character branch never adds a
				// textFormat key.
				mergeJSONS(formats,textFormat);
				info = processStyleInfo(style,pSettings,styleIdObj,styleId);
				if(style.isSetCustomStyle())
				{
					info.put("savedStyle",true);
				}
				formats.put("info", info);
			}
			else if(style.getType() != STStyleTypeImpl.TABLE){
				formats.put("textFormat", textFormat);

			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getting process style node",e);
		}
		// Paragraph styles and types other than table and character get textFormat here again.
		// This repeats the put from inside the try, and ensures the key is present even when the
		// try block threw before reaching it.
		if(style.getType() != STStyleTypeImpl.TABLE && style.getType() != STStyleTypeImpl.CHARACTER) {
                    try {
                        formats.put("textFormat", textFormat);
                    } catch (Exception e) {
                    }
		}
		return formats;
	}

	/**
	 * Builds {"themeObj": ...} for a table style. The object holds the table-level format (tblPr,
	 * margins, shading and so on), "firstRow", "lastColumn", "band1Horz" and similar entries from
	 * conditional formatting, and "para" holding the style's paragraph and text format.
	 */
	private static JSONObject getTableJSONStyle(CTStyle style,
			JSONObject format, JSONObject textFormat,PoiSettings pSettings) {
                JSONObject themeObj = new JSONObject();
		JSONObject tablefmt = new JSONObject();
		JSONObject tableFormat = new JSONObject();
		try
		{
			CTTblPrBase tblPrBase = style.getTblPr();
			if(tblPrBase != null) {
                            // Any existing "tableFmt" inside format is passed as the base object,
                            // so getTableJSONFormat adds to it rather than starting empty.
                            tablefmt = getTableJSONFormat(tblPrBase, format.optJSONObject("tableFmt"),pSettings);
			}
			JSONObject cellpro = new JSONObject();
			JSONObject tblPr = new JSONObject();
			CTTcPr ctCellPrBase = style.getTcPr();
			if(ctCellPrBase != null) {
                            // Cell-level defaults from the style's tcPr are nested as tblPr.cell,
                            // next to the margins and borders that getCellBorderMargin put under
                            // tblPr.
                            cellpro = getCellPro(ctCellPrBase);
                            if(tablefmt.has("tblPr")) {
                                tblPr =  (JSONObject) tablefmt.get("tblPr");
                            }
                            tblPr.put("cell", cellpro);
                            if(tblPr.length() != 0) {
                                tablefmt.put("tblPr", tblPr);
                            }
			}
                        // The toString-and-parse round trip makes a copy, so the conditional parts
                        // added to themeObj below do not appear in tablefmt.
                        themeObj = new JSONObject(tablefmt.toString());
			if(style.getTblStylePrList()!=null)
			{
				List<CTTblStylePr> tableProp = style.getTblStylePrList();
				// Each w:tblStylePr type is converted by readTableStyleProps. The base object is
				// looked up in format under the enum's string form, for example "firstRow". Types
				// not listed here, such as the corner cells, are ignored.
				for(CTTblStylePr tblstyl:tableProp){
					if(tblstyl.getType()==STTblStyleOverrideTypeImpl.FIRST_ROW) {
                                            themeObj.put("firstRow", readTableStyleProps(tblstyl, format.optJSONObject(STTblStyleOverrideTypeImpl.FIRST_ROW.toString()),pSettings));
					} else if(tblstyl.getType()==STTblStyleOverrideTypeImpl.FIRST_COL) {
						themeObj.put("firstColumn", readTableStyleProps(tblstyl, format.optJSONObject(STTblStyleOverrideTypeImpl.FIRST_COL.toString()),pSettings));
					} else if(tblstyl.getType()==STTblStyleOverrideTypeImpl.LAST_COL) {
						themeObj.put("lastColumn", readTableStyleProps(tblstyl, format.optJSONObject(STTblStyleOverrideTypeImpl.LAST_COL.toString()),pSettings));
					} else if(tblstyl.getType()==STTblStyleOverrideTypeImpl.LAST_ROW) {
                                            themeObj.put("lastRow", readTableStyleProps(tblstyl, format.optJSONObject(STTblStyleOverrideTypeImpl.LAST_ROW.toString()),pSettings));
					} else if(tblstyl.getType()==STTblStyleOverrideTypeImpl.BAND_1_HORZ) {
                                            themeObj.put("band1Horz", readTableStyleProps(tblstyl, format.optJSONObject(STTblStyleOverrideTypeImpl.BAND_1_HORZ.toString()),pSettings));
					} else if(tblstyl.getType()==STTblStyleOverrideTypeImpl.BAND_1_VERT) {
						themeObj.put("band1Vert", readTableStyleProps(tblstyl, format.optJSONObject(STTblStyleOverrideTypeImpl.BAND_1_VERT.toString()),pSettings));
					} else if(tblstyl.getType()==STTblStyleOverrideTypeImpl.BAND_2_HORZ) {
						themeObj.put("band2Horz", readTableStyleProps(tblstyl, format.optJSONObject(STTblStyleOverrideTypeImpl.BAND_2_HORZ.toString()),pSettings));
					} else if(tblstyl.getType()==STTblStyleOverrideTypeImpl.BAND_2_VERT) {
						themeObj.put("band2Vert", readTableStyleProps(tblstyl, format.optJSONObject(STTblStyleOverrideTypeImpl.BAND_2_VERT.toString()),pSettings));
					}
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Exception in getting TableJSONStyle for style ",e);
		}
		finally{
			try {
				tableFormat.put("themeObj", themeObj);
                                if(textFormat.length() != 0) {
                                    format.put("textFormat", textFormat);
                                }
                                if(format.length()!=0) {
                                    tableFormat.optJSONObject("themeObj").put("para",format);
                                }
                                if(tableFormat.optJSONObject("themeObj").length() == 0) {
                                    tableFormat.put("themeObj",new JSONObject("{\"tblPr\":{\"borders\":{\"border-top\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-left\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-bottom\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-right\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"insideH\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"insideV\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"}}}}"));
				}
			} catch (Exception e) {
			}
		}
		
		return tableFormat;
		
	}
	/**
	 * Converts one conditional table part into {"para":..., "cell":...}. Paragraph properties go
	 * under "para". Run properties go under para.textFormat; the "para" object is created if no
	 * pPr supplied one. Cell properties go under "cell". The styles argument is reused as the base
	 * when it is not null.
	 */
	private static JSONObject readTableStyleProps(CTTblStylePr tblstyl,JSONObject styles,PoiSettings pSettings) throws JSONException {
		if(styles == null){
                    styles = new JSONObject();
		}
		if(tblstyl.getPPr()!=null){
                    styles.put("para", getParaJSONStyle(tblstyl.getPPr(),null,styles.optJSONObject("para"),pSettings));
		}
		if(tblstyl.getRPr()!=null){
                    JSONObject runFormat = getRunJSONFormat(tblstyl.getRPr(), styles.optJSONObject("runFmt"),pSettings);
                    JSONObject paraObject = new JSONObject();
                    if(styles.has("para")) {
                        paraObject = styles.optJSONObject("para");
                    }
                    paraObject.put("textFormat", runFormat);
                    styles.put("para", paraObject);
		}
		if(tblstyl.getTcPr()!=null){
                    styles.put("cell", getCellJSONFormat(tblstyl.getTcPr(),styles.optJSONObject("cell"),pSettings));
		}
		return styles;
	}
	
	
	/**
	 * 
	 * @param cellProp
	 * @return
	 * It is creating the JSON format of the cells in each table.
	 */
	public static JSONObject getCellJSONFormat(CTTcPr cellProp,JSONObject cellFormat,PoiSettings pSettings)
	{
		// Converts a cell's tcPr into cell JSON with va, borders, padding pt/pl/pb/pr, merge
		// markers, fit text, no wrap, orientation and bgc. A null cellProp returns the base object
		// unchanged.
		if(cellFormat == null){
			cellFormat = new JSONObject();
		}
		if(cellProp == null){
			return cellFormat;
		}
		try {
			// Every converted cell gets a "va" entry. It starts as the STVerticalJc TOP enum, and
			// only center and bottom replace it, with "middle" and "bottom".
			cellFormat.put("va", STVerticalJc.TOP);
			if(cellProp.getVAlign() != null){
				STVerticalJc.Enum jc = cellProp.getVAlign().getVal();
				if(jc==STVerticalJc.CENTER){
					cellFormat.put("va", "middle");
				}
				else if(jc==STVerticalJc.BOTTOM){
					cellFormat.put("va", "bottom");
				}
			}
			if(cellProp.getTcBorders()!=null)
			{
				JSONObject cellBorders = new JSONObject();
				CTTcBorders borders = cellProp.getTcBorders();
				// Existing borders in cellFormat are merged into rather than replaced, so sides
				// missing from this tcBorders keep their earlier values.
				if(cellFormat.has("borders") && cellFormat.get("borders")!=null)
				{
					cellBorders = cellFormat.optJSONObject("borders");
				}
				PoiUtil.fillBorderStyle(borders.getTop(), cellBorders,"border-top");
				PoiUtil.fillBorderStyle(borders.getRight(), cellBorders,"border-right");
				PoiUtil.fillBorderStyle(borders.getBottom(), cellBorders,"border-bottom");
				PoiUtil.fillBorderStyle(borders.getLeft(), cellBorders,"border-left");
				PoiUtil.fillBorderStyle(borders.getInsideH(), cellBorders,"insideH");
				PoiUtil.fillBorderStyle(borders.getInsideV(), cellBorders,"insideV");
				if(cellBorders.length()>0){
					cellFormat.put("borders",cellBorders);
				}
			}
			
			// Cell margins from the current table's tblCellMar are applied first. The cell's own
			// tcMar below writes the same pt/pl/pb/pr keys afterwards and so overrides them.
			if(pSettings.getCurrentTable()!=null)
			{
                            CTTblPr tblPr = pSettings.getCurrentTable();
                            CTTblCellMar tableCellMargin  = tblPr.getTblCellMar();
                            if(tableCellMargin != null){
                                if(tableCellMargin.getBottom() != null) {
                                        getCellMargin(tableCellMargin.getBottom(), "pb", cellFormat);
                                }
                                if(tableCellMargin.getLeft() != null) {
                                        getCellMargin(tableCellMargin.getLeft(), "pl", cellFormat);
                                }
                                if(tableCellMargin.getTop() != null){
                                        getCellMargin(tableCellMargin.getTop(), "pt", cellFormat);
                                }
                                if(tableCellMargin.getRight() != null) {
                                        getCellMargin(tableCellMargin.getRight(), "pr", cellFormat);
                                }
                            }
			}
			
			if(cellProp.getTcMar()!=null)
			{
                            CTTcMar margin = cellProp.getTcMar();
                            if(margin.getTop()!=null)
                                getCellMargin(margin.getTop(),"pt", cellFormat);
                            if(margin.getLeft()!=null)
                                getCellMargin(margin.getLeft(),"pl", cellFormat);
                            if(margin.getBottom()!=null)
                                getCellMargin(margin.getBottom(),"pb", cellFormat);
                            if(margin.getRight()!=null)
                                getCellMargin(margin.getRight(),"pr", cellFormat);
			}
			
			if(cellProp.getHMerge() != null){
				STMerge.Enum hMergeVal = cellProp.getHMerge().getVal();
				// A hMerge with no val counts as 0 and writes nothing. Value 2 marks "hmp" and
				// value 1 marks "fc".
				int mergePrp = hMergeVal!=null ? hMergeVal.intValue() : 0;
				if(mergePrp == 2) {
					cellFormat.put(MERGESTR, "hmp");
				}
				else if(mergePrp ==1 ) {
					cellFormat.put(MERGESTR,"fc");
				}
			}
			if(cellProp.getVMerge() != null) {
				STMerge.Enum vMergeVal = cellProp.getVMerge().getVal();
				// A vMerge with no val defaults to 2, the same as an explicit 2, so a bare
				// <w:vMerge/> marks the cell "vmp".
				int mergePrp = vMergeVal!=null ? vMergeVal.intValue() : 2;
				if(mergePrp == 2) {
					cellFormat.put(MERGESTR, "vmp");
				}
				else if(mergePrp ==1 ) {
					cellFormat.put(MERGESTR,"fc");
				}
			}
			if(cellProp.getTcFitText() != null && cellProp.getTcFitText().getVal()!= null)
			{
				cellFormat.put("tds_fttxt",cellProp.getTcFitText().getVal().toString());
			}
			if(cellProp.isSetNoWrap() && cellProp.getNoWrap().getVal()!=null)
			{
				cellFormat.put("tds_wptxt", cellProp.getNoWrap().getVal().toString());
			}
			if(cellProp.getTextDirection() != null) {
				cellFormat.put("tds_ori",cellProp.getTextDirection().getVal());
			}
			if(cellProp.getShd() != null)
			{
				CTShd shd = cellProp.getShd();
				STShd.Enum shdVal = shd.getVal();
				// The pattern colour is used only for a solid-type shading: not clear, not nil,
				// and not a "pct" percentage pattern. A non-auto fill is written afterwards under
				// the same "bgc" key, so it wins whenever both are present.
				if(shdVal != null && shdVal!= STShd.CLEAR && shdVal != STShd.NIL && !shdVal.toString().startsWith("pct") && shd.isSetColor())
				{
					cellFormat.put("bgc",ConvertUtil.getRGBColor(convertXWPFColorToPoiColor(ColorHelper.getColor(shd))));
				}
				if(shd.isSetFill() && !"auto".equals(shd.xgetFill().getStringValue()))
				{
					cellFormat.put("bgc",ConvertUtil.getRGBColor(convertXWPFColorToPoiColor(ColorHelper.getFillColor(shd))));
				}
			}
		}
		
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while getCellJSONFormat",e);
		}
		return cellFormat;
	}

	/**
	 * 
	 * @param currentTheme
	 * @param tblLookElem
	 * @return
	 */
	public static JSONObject getTableTheme(JSONObject currentTheme,CTTblLook tblLookElem) {
		// tblLook is read from the legacy hexadecimal w:val attribute through the DOM, because no
		// typed accessor is used here. For example, "04A0" parses to 1184. When the attribute is
		// missing or unparsable, tblLook stays 0 and the PoiTableUtil checks decide from that.
		int tblLook = 0;
		if(tblLookElem != null && !tblLookElem.isNil()){
			Node tblLookElemAsNode = tblLookElem.getDomNode();
			Attr attr = (Attr)tblLookElemAsNode.getAttributes().getNamedItemNS(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
			if(attr != null){
				String value = attr.getValue();
				try {
					tblLook=Integer.parseInt(value, 16);
				} catch (Throwable e) {
					LOGGER.log(Level.WARNING,"Exception in getting table look for cell", e);
				}
			}
		}
			JSONObject themeObj = currentTheme.optJSONObject("themeObj");
			
			PoiTableUtil.canApplyRowBanding(tblLook);
			PoiTableUtil.canApplyColumnBanding(tblLook);
			// Conditional parts that the table's look flags disable are removed from themeObj.
			// Removing a part the object lacks does nothing. Row banding removes both horizontal
			// bands together, and column banding removes both vertical bands.
			if(themeObj != null) {
				if(themeObj.has("firstRow") && !PoiTableUtil.canApplyFirstRow(tblLook)) {
					themeObj.remove("firstRow");
				}
				if(themeObj.has("lastRow") && !PoiTableUtil.canApplyLastRow(tblLook)) {
					themeObj.remove("lastRow");
				}
				if(themeObj.has("firstColumn") && !PoiTableUtil.canApplyFirstCol(tblLook)) {
					themeObj.remove("firstColumn");
				}
				if(themeObj.has("lastColumn") && !PoiTableUtil.canApplyLastCol(tblLook)) {
					themeObj.remove("lastColumn");
				}
				if(!PoiTableUtil.canApplyRowBanding(tblLook)) {
					themeObj.remove("band1Horz");
					themeObj.remove("band2Horz");
				}
				if(!PoiTableUtil.canApplyColumnBanding(tblLook)) {
					themeObj.remove("band1Vert");
					themeObj.remove("band2Vert");
				}
			}
			// A theme without themeObj gets the default six zero-width black borders. currentTheme
			// is modified in place and also returned.
			if(themeObj == null) {
                            try {
                                themeObj = new JSONObject("{\"tblPr\":{\"borders\":{\"border-top\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-left\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-bottom\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"border-right\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"insideH\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"},\"insideV\":{\"type\":\"solid\",\"width\":\"0px\",\"color\":\"rgb(0,0,0)\"}}}}");
                                currentTheme.putOpt("themeObj", themeObj);
                            } catch (Exception e) {
                            }
			}
		return currentTheme;
	}

	/**
	 * Fills tableObject from table properties: dir, tblPr (cell margins and borders), cell spacing
	 * tbls_cs in points, bgc, alignment al, tbls_autofit, default paddings tbls_tp/bp/lp/rp, and
	 * the left indent ml in inches. A null tableObject is replaced by a new one.
	 */
	public static JSONObject getTableJSONFormat(CTTblPrBase ctTblPrBase,JSONObject tableObject ,PoiSettings pSettings) {
		try
		{
			if(tableObject == null){
				tableObject = new JSONObject();
			}
			if(ctTblPrBase.getBidiVisual() != null) {
				if(PoiUtil.getBooleanVal(ctTblPrBase.getBidiVisual().xgetVal())){
					tableObject.put("dir", "rtl");}
				else {
					tableObject.put("dir", "ltr");}
			}
                        JSONObject tableSty;
                        // Called with null, so tblPr is always a fresh object holding only this
                        // element's cell margins and borders.
                        tableSty = getCellBorderMargin(ctTblPrBase,null);
			if(tableObject!=null){
				tableObject.put("tblPr", tableSty);
			}
			if(ctTblPrBase.getTblCellSpacing() != null) {
				// Cell spacing is in twentieths of a point (dxa), so a w value of 200 gives 10.0
				// points. Without tblCellSpacing, 0 is stored.
				tableObject.put("tbls_cs", DxaUtil.dxa2points(Float.valueOf(ctTblPrBase.getTblCellSpacing().xgetW().getStringValue()).floatValue()));
			} else {
				tableObject.put("tbls_cs", 0);
			}
			if(ctTblPrBase.getShd() != null)
			{
				CTShd shd = ctTblPrBase.getShd();
				// Clear shading stores the raw hex fill string. Any other pattern stores the
				// pattern colour as "rgb(...)" through ColorHelper.
				if(shd.getVal()!=null && shd.getVal().toString()=="clear"){
					tableObject.put("bgc", shd.getFill());}
				else{
                                    tableObject.put("bgc",ConvertUtil.getRGBColor(convertXWPFColorToPoiColor(ColorHelper.getColor(shd))));}
			}
			if(ctTblPrBase.getJc()!=null){
				tableObject.put("al",ctTblPrBase.getJc().getVal());
			}
			if(ctTblPrBase.getTblLayout() !=null)
			{
				tableObject.put("tbls_autofit", ctTblPrBase.getTblLayout().getType());
			}
			if(ctTblPrBase.getTblCellMar() != null) {
                            CTTblCellMar margin =ctTblPrBase.getTblCellMar();
                            // Margin failures are caught separately, so a bad margin does not stop
                            // the indent processing that follows.
                            try {
                                if(margin.getTop()!=null)
                                    getCellMargin(margin.getTop(),"tbls_tp", tableObject);
                                if(margin.getBottom()!=null)
                                    getCellMargin(margin.getBottom(),"tbls_bp", tableObject);
                                if(margin.getLeft()!=null)
                                    getCellMargin(margin.getLeft(),"tbls_lp", tableObject);
                                if(margin.getRight()!=null)
                                    getCellMargin(margin.getRight(),"tbls_rp", tableObject);
                            } catch (Exception e) {
				LOGGER.log(Level.INFO,"Exception while table Margin in poi",e);
                            }
			}
			if(ctTblPrBase.isSetTblInd()) {
				try {
					double tblIndent = Double.valueOf(ctTblPrBase.getTblInd().xgetW().getStringValue());
					// The indent in twips becomes inches with an "in" suffix. With 1440 twips per
					// inch, 720 twips gives "0.5in". An out-of-range value is read from the raw
					// DOM attribute text instead.
					tableObject.put("ml",new StringBuilder().append(ConvertUtil.twipsToInch(tblIndent)).append("in").toString());
				}
				catch(XmlValueOutOfRangeException ex) {
					double tblIndent = Double.parseDouble(ctTblPrBase.getTblInd().xgetW().getDomNode().getNodeValue());
					tableObject.put("ml",new StringBuilder().append(ConvertUtil.twipsToInch(tblIndent)).append("in").toString());
				} catch(Exception e) {
					LOGGER.log(Level.INFO,"Exception while table lefy indent ",e);
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while getting table format in poi",e);
		}
		return tableObject;
	}
	/**
	 * Builds cell defaults from a table style's tcPr: padding keys, borders and bgc. It returns an
	 * empty object when nothing is set, and on an exception it returns the keys filled so far.
	 */
	public static JSONObject getCellPro(CTTcPr ctTblCellPrBase)
	{
		JSONObject tableObject =  new JSONObject();
		try
		{
			if(ctTblCellPrBase.isSetTcMar()) {
				CTTcMar margin = ctTblCellPrBase.getTcMar();
				if(margin.isSetTop()) {
					getCellMargin(margin.getTop(),"pt", tableObject);
				}
				if(margin.isSetLeft()) {
					getCellMargin(margin.getLeft(),"pl", tableObject);
				}
				if(margin.isSetBottom()) {
					getCellMargin(margin.getBottom(),"pb", tableObject);
				}
				if(margin.isSetRight()) {
					getCellMargin(margin.getRight(),"pr", tableObject);
				}
			}
			if(ctTblCellPrBase.isSetTcBorders()) {
				CTTcBorders tableBorder = ctTblCellPrBase.getTcBorders();
				JSONObject tblBorders = new JSONObject();
				PoiUtil.fillBorderStyle(tableBorder.getTop(), tblBorders, "border-top");
				PoiUtil.fillBorderStyle(tableBorder.getRight(), tblBorders, "border-right");
				PoiUtil.fillBorderStyle(tableBorder.getBottom(), tblBorders, "border-bottom");
				PoiUtil.fillBorderStyle(tableBorder.getLeft(), tblBorders, "border-left");
				PoiUtil.fillBorderStyle(tableBorder.getInsideH(), tblBorders, "insideH");
				PoiUtil.fillBorderStyle(tableBorder.getInsideV(), tblBorders, "insideV");
				if(tblBorders.length() > 0) {
					tableObject.put("borders", tblBorders);
				}
			}
			if(ctTblCellPrBase.getShd()!=null)
			{
				// As in getCellJSONFormat, a non-auto fill is written after the pattern colour and
				// replaces it under "bgc".
				if(ctTblCellPrBase.getShd().getVal()!=STShd.CLEAR && ctTblCellPrBase.getShd().isSetColor())
					tableObject.put("bgc",ConvertUtil.getRGBColor(convertXWPFColorToPoiColor(ColorHelper.getColor(ctTblCellPrBase.getShd()))));
				if(ctTblCellPrBase.getShd().isSetFill() && !"auto".equals( ctTblCellPrBase.getShd().xgetFill().getStringValue()))
				{
					tableObject.put("bgc",ConvertUtil.getRGBColor(convertXWPFColorToPoiColor(ColorHelper.getFillColor(ctTblCellPrBase.getShd()))));
				}
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while getting table format in poi",e);
		}
		return tableObject;
	}

	/**
	 * Puts table-level default cell margins (pt/pl/pb/pr) and table borders into tableObject.
	 * Exceptions are swallowed without logging, so a failure leaves only the keys written before
	 * it.
	 */
	public static JSONObject getCellBorderMargin(CTTblPrBase ctTblPrBase,JSONObject tableObject)
	{
		try
		{
			if(tableObject == null){
				tableObject = new JSONObject();
			}
			if(ctTblPrBase.isSetTblCellMar())
			{
				CTTblCellMar margin = ctTblPrBase.getTblCellMar();
				if(margin.isSetTop()) {
					getCellMargin(margin.getTop(),"pt", tableObject);
				}
				if(margin.isSetLeft()) {
					getCellMargin(margin.getLeft(),"pl", tableObject);
				}
				if(margin.isSetBottom()) {
					getCellMargin(margin.getBottom(),"pb", tableObject);
				}
				if(margin.isSetRight()) {
					getCellMargin(margin.getRight(),"pr", tableObject);
				}
			}
			if(ctTblPrBase.isSetTblBorders()) {
				CTTblBorders tableBorder =  ctTblPrBase.getTblBorders();
                                JSONObject tblBorders = new JSONObject();
                                PoiUtil.fillBorderStyle(tableBorder.getTop(), tblBorders, "border-top");
                                PoiUtil.fillBorderStyle(tableBorder.getRight(), tblBorders, "border-right");
                                PoiUtil.fillBorderStyle(tableBorder.getBottom(), tblBorders, "border-bottom");
                                PoiUtil.fillBorderStyle(tableBorder.getLeft(), tblBorders, "border-left");
                                PoiUtil.fillBorderStyle(tableBorder.getInsideH(), tblBorders, "insideH");
                                PoiUtil.fillBorderStyle(tableBorder.getInsideV(), tblBorders, "insideV");
                                if(tblBorders.length() > 0) {
                                    tableObject.put("borders", tblBorders);
				}
			}
		}
		catch(Exception e){}
		return tableObject;

	}
	/**
	 * Reads a paragraph mark's run properties by serialising CTParaRPr and parsing the XML as
	 * CTRPr, so getRunJSONFormat can handle them. An existing "ts" object in paraFormat is used as
	 * the base. The result is merged into runFormat, or becomes runFormat when none was given.
	 */
	private static JSONObject getParaRunProps(CTParaRPr pRpr, JSONObject paraFormat, JSONObject runFormat,PoiSettings pSettings)
	{
		try {
			JSONObject runStyl = null;
			// The reparse creates an independent CTRPr copy, so nothing done to rpr afterwards
			// affects the document XML.
			CTRPr rpr = CTRPr.Factory.parse(pRpr.toString());
			if(paraFormat.has("ts"))
			{
				runStyl = getRunJSONFormat(rpr, paraFormat.getJSONObject("ts"),pSettings);
			} else {
				runStyl = getRunJSONFormat(rpr,runStyl,pSettings);
			}
			if(runStyl != null) {
				if(runFormat!=null) {
					mergeJSONS(runFormat, runStyl);
				} else if(runFormat == null) {
					runFormat =  runStyl;
				}
			}
		} catch (Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in processing Paragraph Run props in poi::",e);
		}
		return runFormat;
	}
	/**
	 * 
	 * @param ppr
	 * @param pSettings 
	 * @return
	 * It is getting the ParaProperties in styles.
	 */
	public static JSONObject getParaJSONStyle(CTPPr ppr,String xwpfStyleId,JSONObject paraFormat,PoiSettings pSettings) {
		// The shared CTPPrBase handling runs first. After it, the paragraph mark's run format is
		// stored under "ts": it starts from the pStyle's "runFmt" in the styles JSON, has the
		// direct rPr merged over it, and is written only when non-empty.
		paraFormat= getParaJSONStyle((CTPPrBase) ppr,xwpfStyleId,paraFormat,pSettings);
                
		try
		{
			JSONObject runFormat = null;
			if(ppr.getPStyle()!=null)
			{
				String wordStyleVal = ppr.getPStyle().getVal();
				JSONObject paraStylFmt = pSettings.getStylesJSON().optJSONObject(wordStyleVal);
                                paraStylFmt = paraStylFmt==null? new JSONObject() : paraStylFmt;
				// The runFmt taken here is the object stored in the styles JSON itself.
				// getParaRunProps merges into it in place, so the stored style's runFmt picks up
				// this paragraph's rPr values.
				runFormat =  paraStylFmt.has("runFmt")? paraStylFmt.optJSONObject("runFmt"):null;
			}
			if(ppr.isSetRPr())
			{
                            runFormat = getParaRunProps(ppr.getRPr(),paraFormat,runFormat,pSettings);
			}
			if(runFormat != null && runFormat.length()!=0) {
				paraFormat.put("ts", runFormat);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in fetching Paragraph Run Props in poi::",e);
		}
                
		return paraFormat;
	}
	
	/**
	 * Get the paragraph json format.
	 * @param ppr 
	 * @param xwpfStyleId
	 * @param paraFormat
	 * @param pSettings
	 * @return
	 */
	public static JSONObject getParaJSONStyle(CTPPrGeneral ppr,String xwpfStyleId,JSONObject paraFormat,PoiSettings pSettings) {
		// Style-level paragraph properties have no rPr of their own on this type, so the call only
		// delegates and adds no "ts" handling.
		paraFormat= getParaJSONStyle((CTPPrBase) ppr,xwpfStyleId,paraFormat,pSettings);
		return paraFormat;
	}
	
	/**
	 * Get the paragraph json format.
	 * @param ppr 
	 * @param xwpfStyleId
	 * @param paraFormat
	 * @param pSettings
	 * @return
	 */
	public static JSONObject getParaJSONStyle(CTPPrBase ppr,String xwpfStyleId,JSONObject paraFormat,PoiSettings pSettings) {
	    // Converts paragraph properties into the paragraph JSON through a ParaProperties wrapper
	    // around paraFormat. It applies pStyle, list numbering, tabs, alignment, indents,
	    // direction, spacing, page-break and keep flags, shading, and borders, in that order.
	    // Later steps can overwrite values set by earlier ones, for example the indent handling
	    // after a list level's properties have been merged.
	    ParaProperties paraStyle = new ParaProperties(paraFormat);
		try
		{
			if(ppr!=null){
				JSONObject runFormt = null;
				if(ppr.getPStyle() != null) {
					String wordStyleVal = ppr.getPStyle().getVal();
					JSONObject paraMapping = pSettings.getParaHDNameMapping();
                                        JSONObject paraStylFmt = pSettings.getStylesJSON().optJSONObject(wordStyleVal);
					
					paraStylFmt = paraStylFmt==null? new JSONObject() : paraStylFmt;
					JSONObject paraFormt = paraStylFmt.has("paraFmt")? paraStylFmt.optJSONObject("paraFmt"):null; 
					runFormt = paraStylFmt.has("runFmt") ?paraStylFmt.optJSONObject("runFmt"):null;
					JSONObject paraStyles = pSettings.getParaCharStyles().optJSONObject("para");
					// optInt gives 0 for an unmapped style. The has() check guards this, so only a
					// mapped id whose "h" key exists in the default paragraph styles becomes a
					// heading reference. For example, Heading2 maps to 2, and "h2" exists.
					int styleId = paraMapping.optInt(wordStyleVal);
					if(paraMapping.has(wordStyleVal) && paraStyles.has(new StringBuilder().append("h").append(styleId).toString()))
					{
						paraStyle.setHeadingStyle(styleId);
					}
					else if(paraStylFmt != null)
					{
				            JSONObject styleFrmt = CommonUtils.cloneJsonObject(paraStylFmt);
                            paraStyle.setParaStyle(mergeJSONS(paraStyle.getParaStyle(), styleFrmt));
					}
					
					// List id and level come first from the style's paraFmt.ls_data and otherwise
					// from a top-level ls_data. A missing id or level reads as 0 through optInt.
					if(paraFormt!=null && paraFormt.has("ls_data"))
					{
						paraStyle.setListId(paraFormt.optJSONObject("ls_data").optInt("id"));
						paraStyle.setListLevel(paraFormt.optJSONObject("ls_data").optInt("l"));
					} else if(paraStylFmt.has("ls_data")) {
						paraStyle.setListId(new JSONObject(paraStylFmt.optJSONObject("ls_data").toString()).optInt("id"));
						paraStyle.setListLevel(new JSONObject(paraStylFmt.optJSONObject("ls_data").toString()).optInt("l"));
					}
				} 
                                // When the paragraph still has no list data, the pStyle is
                                // followed, or this style's own id when there is no pStyle, up
                                // through its basedOn chain. A found numId and ilvl are written
                                // into ppr's numPr, which changes the XML so that the isSetNumPr
                                // branch below treats them like direct numbering.
                                if(!paraStyle.getParaStyle().has("ls_data")) {
                                    JSONObject listData = paraStyle.getParaStyle().optJSONObject("ls_data");
                                    listData = (listData==null?new JSONObject():listData);
                                    String paraStyleId = ppr.getPStyle()==null?xwpfStyleId:ppr.getPStyle().getVal();
                                    listData = getListInfoFromParaStyle(paraStyleId,listData,pSettings.getXWPFDocument(),new ArrayList<String>());
                                    if(listData.has("id")) {
                                        CTNumPr numPr = PoiCTNodesFactory.getNumPr(ppr);
                                        CTDecimalNumber deciNo = CTDecimalNumber.Factory.newInstance();
                                        if(!numPr.isSetNumId()) {
                                            deciNo.setVal(PoiExportConvertUtil.toBigInteger(listData.optString("id")));
                                            numPr.setNumId(deciNo);
                                        }
                                        if(!numPr.isSetIlvl()) {
                                            deciNo.setVal(BigInteger.valueOf(listData.optInt("l", 0)));
                                            numPr.setIlvl(deciNo);
                                        }
                                    }
                                }
				ZWParagraphFormat.getParaJSONStyle(ppr);
				if(ppr.isSetNumPr())
				{
					CTNumPr numPr = ppr.getNumPr();
					JSONObject listFormat = new JSONObject();
					BigInteger numId = numPr.getNumId()!=null ? numPr.getNumId().getVal():null;
					CTDecimalNumber ctlevel = numPr.getIlvl();
					// A numPr without ilvl means level 0.
					int level = ctlevel != null ? ctlevel.getVal().intValue():0;
					if(numId!=null){
						// numId 0 removes numbering. The list keys pl, ti, ml, ls_data and ps_type
						// are stripped even when a style supplied them.
						if(numId.intValue() == 0){
							String[] key ={"pl","ti","ml","ls_data","ps_type"};
							for(int i =0;i<key.length;i++) {
								if(paraStyle.getParaStyle().has(key[i])){
									paraStyle.getParaStyle().remove(key[i]);
								}
							}
						}
						else
						{
							listFormat.put("id", numId.intValue());
							// Word allows levels 0 to 8. Any higher ilvl falls back to 0 instead
							// of pointing at a level that has no definition.
							listFormat.put("l", level<=8 ? level : 0);
							if(paraStyle.getParaStyle().has("ls_data"))
							{
								// mergeJSONS writes listFormat into the existing ls_data object in
								// place, so the direct numId and level win over the style's
								// values. The merge runs twice with the same result.
								paraStyle.setListId(mergeJSONS(paraStyle.getParaStyle().getJSONObject("ls_data"), listFormat).optInt("id"));
								paraStyle.setListLevel(mergeJSONS(paraStyle.getParaStyle().getJSONObject("ls_data"), listFormat).optInt("l"));
							} else {
								paraStyle.setListId(listFormat.optInt("id"));
								paraStyle.setListLevel(listFormat.optInt("l"));
							}
							// This ensures the numbering definition for numId has been parsed,
							// which caches each level's paragraph properties. The "levelN"
							// properties for this paragraph's level are then merged over the
							// paragraph JSON.
							getListLevelInformation(numId.intValue(),pSettings);
							JSONObject numPrParaStyl = pSettings.getNumPrParaStyl(new StringBuilder().append(numId).toString());
							if(numPrParaStyl != null && numPrParaStyl.has((new StringBuilder().append("level").append(level).toString()))) {
								JSONObject listPpr = numPrParaStyl.optJSONObject(new StringBuilder().append("level").append(level).toString());
								paraStyle.setParaStyle(mergeJSONS(paraStyle.getParaStyle(), listPpr));
								if(pSettings.isUnsupportedInfoRequired())
								{
								    ConversionUnsupportedFeatureInfo info = pSettings.getConversionUnsupportedInfo();
								    info.checkUnsupportedParagraphListProps(paraStyle.getParaStyle().optInt("imp_id"), listPpr);
								}
							}
						}
					}
				}else if(paraStyle.getParaStyle().has("ls_data")) {
					// For list data inherited only through the style, a missing id defaults to "1"
					// and a missing level to "0" when looking up the cached level properties.
					String numId = paraStyle.getParaStyle().getJSONObject("ls_data").optString("id","1");
					String level = paraStyle.getParaStyle().getJSONObject("ls_data").optString("l","0");
					JSONObject numPrParaStyl = pSettings.getNumPrParaStyl(new StringBuilder().append(numId).toString());
					if(numPrParaStyl != null && numPrParaStyl.has(new StringBuilder().append("level").append(level).toString())) {
						JSONObject listPpr = numPrParaStyl.optJSONObject(new StringBuilder().append("level").append(level).toString());
						paraStyle.setParaStyle(mergeJSONS(paraStyle.getParaStyle(), listPpr));
					}
				}

				if(ppr.isSetTabs())
				{
					if(paraStyle.getParaStyle().has("tps")){
						// Both branches make the same call. getTabStyles adds or clears stops on
						// the tabs that paraStyle already holds.
						getTabStyles(ppr.getTabs(), paraStyle);
					} else {
						getTabStyles(ppr.getTabs(), paraStyle);
					}
				}

				if(ppr.isSetJc()) {
					int alignment = PoiUtil.getTextAlign(ppr.getJc().getVal());
					paraStyle.setAlignment(BuilderConstants.getAlingment(alignment));
				}
				
				if(ppr.isSetTextAlignment())
				{
					paraStyle.setTextAlignment(ppr.getTextAlignment().getVal());
				}
				// Indents are read in twips and stored in inches. The hanging and left handling
				// below runs after the first-line handling, so the left indent computed last is
				// the one kept.
				if(ppr.isSetInd()) {

					CTInd indent = ppr.getInd();
					if(indent.getRight() != null)
					{
						try{
					        paraStyle.setRightIndent(ConvertUtil.twipsToInch(Double.valueOf(indent.xgetRight().getStringValue())));
						}catch(Exception e)
						{
							LOGGER.log(Level.INFO,"Exception in setting the Right Indent::", e);
						}
					}
					

					if(indent.isSetFirstLine()) {

						try {
							double firstLineIndent = Double.valueOf(indent.xgetFirstLine().getStringValue());
							// A negative first line is a hanging indent of the same size. A
							// positive first line sets the first-line indent and clears the left
							// padding; when "pl" already exists, "pl" is folded into the left
							// indent together with "ml".
							if(firstLineIndent<0) {
								getHangingIndent(Math.abs(firstLineIndent), paraStyle);
							} else if(paraStyle.getParaStyle().has("pl")) {
								paraStyle.setFirstLineIndent(ConvertUtil.twipsToInch(firstLineIndent));
								double marginLeft = UnitConversion.convertToInch(paraStyle.getParaStyle().optString("ml"));
                                double hangingIndent = UnitConversion.convertToInch(paraStyle.getParaStyle().optString("pl"));
                                paraStyle.setLeftIndent(marginLeft+hangingIndent);
								paraStyle.setLeftPadding(0);
							}
							else {
								paraStyle.setFirstLineIndent(ConvertUtil.twipsToInch(firstLineIndent));
								paraStyle.setLeftPadding(0);
							}
							paraStyle.setFLIValue(firstLineIndent);
						}
						catch(Exception e){
							LOGGER.log(Level.INFO,"Exception in First Line Indent",e);
						}
					}
					if(indent.isSetHanging()){
						try {
							// The hanging value is read from the raw DOM attribute text, so values
							// that XMLBeans would reject still parse.
							double hangingIndent = Double.parseDouble((indent.xgetHanging().getDomNode().getNodeValue()));
							getHangingIndent(hangingIndent, paraStyle);
						}catch (Exception e) {
						    LOGGER.log(Level.INFO,"Exception in processing the Hanging Indent using XmlNode::", e);
                        }
					}

					if(indent.isSetLeft())
					{
					    try {
					        double leftIndent = 0;
					        try {
					            leftIndent = Double.valueOf(indent.xgetLeft().getStringValue());
    					    } catch (Exception e) {
                                LOGGER.log(Level.INFO,"Exception in getting the Left Indent::", e);
                                leftIndent = Double.parseDouble(indent.xgetLeft().getDomNode().getNodeValue());
                            }
					        if(indent.isSetHanging()) {
					            double hangingIndent = 0;
					            try {
                                    hangingIndent = Double.valueOf(indent.xgetHanging().getStringValue());
                                } catch (Exception e) {
                                    LOGGER.log(Level.INFO,"Exception in getting the Hanging Indent::", e);
                                    hangingIndent = Double.parseDouble(indent.xgetHanging().getDomNode().getNodeValue());
                                }
                                // Left minus hanging. For example, left 720 with hanging 360 gives
                                // 360 twips, which is 0.25in at 1440 twips per inch. A negative
                                // first line is added in the same way. Otherwise an existing "pl"
                                // padding is subtracted.
                                leftIndent = (leftIndent-hangingIndent);
                            } else if(indent.isSetFirstLine() && Double.valueOf(indent.xgetFirstLine().getStringValue())<0) {
                                leftIndent = leftIndent + Double.valueOf(indent.xgetFirstLine().getStringValue());
                            } else if(paraStyle.getParaStyle().has("pl")) {
                                leftIndent -= UnitConversion.toTwips(paraStyle.getParaStyle().optString("pl")).doubleValue();
                            }
                            paraStyle.setLeftIndent(ConvertUtil.twipsToInch(leftIndent));
                        } catch (Exception e) {
                            LOGGER.log(Level.INFO,"Exception in setting the Left Indent::", e);
                        }
					}
				}

				if(ppr.isSetBidi()){
					if(PoiUtil.getBooleanVal(ppr.getBidi().xgetVal())){
						paraStyle.setRightToLeft();
					}
					else{
						paraStyle.setLeftToRight();
					}
				}
				
				
				if(ppr.isSetSpacing()) {
					CTSpacing spacing = ppr.getSpacing();
					Node paraNode = ppr.getDomNode().getParentNode();
					if(spacing.isSetLine()) {
						double lineSpace = 1;
						try {
							if(spacing.isSetLineRule()) {
								// Exact and at-least rules give a size in points from twentieths
								// of a point, so 240 gives 12 points. The auto rule, or no rule,
								// gives a line multiple through twipsToLinespace, raised to at
								// least 1.
								if(spacing.getLineRule() == STLineSpacingRule.EXACT || spacing.getLineRule()==STLineSpacingRule.AT_LEAST)
									lineSpace = UnitConversion.twipsToPoints(Double.valueOf(spacing.xgetLine().getStringValue()));
								else{
									lineSpace = ConvertUtil.twipsToLinespace(Double.valueOf(spacing.xgetLine().getStringValue()));
									if(lineSpace<1)
										lineSpace=1;
								}
							} else {
								lineSpace = ConvertUtil.twipsToLinespace(Double.valueOf(spacing.xgetLine().getStringValue()));
								if(lineSpace<1)
                                    lineSpace=1;
							}
						}
						catch(Exception e) {
							LOGGER.log(Level.INFO,"Exception in Line Spaceing",e);
						}
						paraStyle.setLineSpacing(lineSpace);
					}
					if(spacing.isSetLineRule())
					{
						// Rule values 1, 2 and 3 map to AUTO, EXACT and AT_LEAST. Any other value
						// leaves the line rule unset.
						int ruleType = spacing.getLineRule().intValue();
						if(ruleType == 1)
						{
							paraStyle.setLineRule(BuilderConstants.LINE_RULE.AUTO);
						}
						else if(ruleType == 2)
						{
							paraStyle.setLineRule(BuilderConstants.LINE_RULE.EXACT);
						}
						else if(ruleType == 3)
						{
							paraStyle.setLineRule(BuilderConstants.LINE_RULE.AT_LEAST);
						}
					}
					if(spacing.isSetBeforeLines())
					{
						paraStyle.setBeforeLines(ConvertUtil.twipsToLinespace(spacing.getBeforeLines().doubleValue()));  
					}
					if(spacing.isSetAfterLines())
					{
                                            paraStyle.setAfterLines(ConvertUtil.twipsToLinespace(spacing.getAfterLines().doubleValue()));
					}
					if(spacing.isSetAfter()) {
						// The auto flag is set first and cleared only when an explicit value is
						// used. With afterAutospacing on, 14 points is used. Otherwise the
						// twentieths of a point are converted, so 160 gives 8.0 points.
						paraStyle.setAutoSpaceAfter(true);
						if(spacing.isSetAfterAutospacing() && PoiUtil.getBooleanVal(spacing.xgetAfterAutospacing())) {
							paraStyle.setParaSpacingAfter(14);
						} else {
							paraStyle.setParaSpacingAfter(DxaUtil.dxa2points(Float.valueOf(spacing.xgetAfter().getStringValue()).floatValue()));
							paraStyle.setAutoSpaceAfter(false);
						}
					}
					if(spacing.isSetBefore()) {
						paraStyle.setAutoSpaceBefore(true);
						if (spacing.isSetBeforeAutospacing() && PoiUtil.getBooleanVal(spacing.xgetBeforeAutospacing())) {
							paraStyle.setParaSpacingBefore(14);
						} else {
							paraStyle.setParaSpacingBefore(DxaUtil.dxa2points(Float.valueOf(spacing.xgetBefore().getStringValue()).floatValue()));
							paraStyle.setAutoSpaceBefore(false);
						} 
					}

					// paraNode is the element containing this pPr. For a style's pPr that is the
					// style element, which is never a child of a table cell, so no spacing is
					// zeroed there.
					setAutoSpacing(paraNode, paraStyle,pSettings);//autospacing code
				}
				
				if(ppr.isSetPageBreakBefore()) {
					paraStyle.setPageBreakBefore(PoiUtil.getBooleanVal(ppr.getPageBreakBefore().xgetVal()));
				}

				if(ppr.isSetKeepLines()) {
					paraStyle.setKeepLinesTogether(PoiUtil.getBooleanVal(ppr.getKeepLines().xgetVal()));
				}

				if(ppr.isSetKeepNext()) {
					paraStyle.setKeepWithNext(PoiUtil.getBooleanVal(ppr.getKeepNext().xgetVal()));
				}
				if(ppr.isSetSuppressAutoHyphens()) {
					paraStyle.setSuppressAutoHyphens(PoiUtil.getBooleanVal(ppr.getSuppressAutoHyphens().xgetVal()));
				}
				if(ppr.isSetSuppressLineNumbers()) {
					paraStyle.setSuppressLineNumbers(PoiUtil.getBooleanVal(ppr.getSuppressLineNumbers().xgetVal()));
				}
				if(ppr.isSetSuppressOverlap())
				{
					paraStyle.setSuppressOverlap(PoiUtil.getBooleanVal(ppr.getSuppressOverlap().xgetVal()));
				}
				if(ppr.isSetWidowControl())
				{
					paraStyle.setWidowControl(PoiUtil.getBooleanVal(ppr.getWidowControl().xgetVal()));
				}
				if(ppr.isSetFramePr() && ppr.getFramePr().isSetDropCap()) {
					// A drop-cap frame forces single line spacing. The frame options are read into
					// a local object.
					paraStyle.setLineSpacing(1);
					CTFramePr dropCap = ppr.getFramePr();
					JSONObject dropCapOption = new JSONObject();
					dropCapOption.put("dropCap",dropCap.getDropCap());
					dropCapOption.put("lines",dropCap.getLines());
					dropCapOption.put("wrap",dropCap.getLines());
					dropCapOption.put("vAnchor",dropCap.getVAnchor());
					dropCapOption.put("hAnchor",dropCap.getHAnchor());
				}
				if(ppr.isSetOutlineLvl()) {
					paraStyle.setOutline(ppr.getOutlineLvl().getVal());
				}
				if(ppr.isSetShd()) {
					CTShd shade = ppr.getShd();
					// Theme shading stores the theme name, mapped through the settings theme
					// mapping. A theme shade or, failing that, a theme tint becomes a 0 to 100
					// value. A plain fill is used only when no theme colour is set and the fill is
					// not "auto".
					if(shade.isSetThemeColor())
					{
						String theme = pSettings.getThemeColorMapping().optString(shade.getThemeColor().toString());
						paraStyle.getShading().setBackGroundThemeName(BuilderConstants.getTheme(theme));
						if(shade.getThemeShade()!=null)
						{
							// Only the first byte is read, as an unsigned value from 0 to 255. The
							// negation below keeps the result a 0–100 percentage. For example,
							// 0x40 gives 64*100/255 = 25.
							int value = Integer.parseInt( new StringBuilder().append(shade.getThemeShade()[0] & 0xFF).toString() )*100/255;
							if(value < 0)
								value = -value;
							if(value > 100) {
								value = 100;
							}
							paraStyle.getShading().setShade(value);
						}
						else if(shade.getThemeTint()!=null)
						{
							// Only the first byte is read, as an unsigned value. For example, 0xBF
							// gives 191*100/255 = 74, and that becomes the tint.
							int value = Integer.parseInt( new StringBuilder().append(shade.getThemeTint()[0] & 0xFF).toString() )*100/255;
							if(value < 0) {
								value = -value;
							}
							if(value > 100) {
								value = 100;
							}
							paraStyle.getShading().setTint(value);
						}
					}
					else if(shade.isSetFill() && !shade.getFill().equals("auto")) {
						paraStyle.getShading().setBackGroundColor(ColorHelper.getFillColor(shade));
					}
					// The pattern and its colour are recorded for every shading whose val text is
					// not "none", including clear.
					if(!shade.xgetVal().getDomNode().getNodeValue().equalsIgnoreCase("none")) {
						paraStyle.setPatStyle(shade.getVal());
						paraStyle.setPatColor(shade.getColor());
					}
				}
				if(ppr.isSetKinsoku()) {
					paraStyle.setKinsoku(ppr.getKinsoku());
				}
				if(ppr.isSetCnfStyle()) {
					paraStyle.setCnfStyle(ppr.getCnfStyle());
				}
				if(ppr.isSetContextualSpacing() && PoiUtil.getBooleanVal(ppr.getContextualSpacing().xgetVal())) {
					paraStyle.setContextualSpacing(true);
				}
				if(ppr.isSetMirrorIndents()) {
					paraStyle.setMirrorIndents(ppr.getMirrorIndents());
				}
				if(ppr.isSetTopLinePunct()) {
					paraStyle.setTopLinePunct(ppr.getTopLinePunct());
				}
				if(ppr.isSetWordWrap()) {
					paraStyle.setWordWrap(ppr.getWordWrap());
				}
                // Borders have their own try, so a border failure is logged without discarding the
                // paragraph properties already collected.
                try
                {
                    if(ppr.isSetPBdr())
                    {
                        CTPBdr paraBorder = ppr.getPBdr(); 
                        fillBorderStyle(paraBorder.getBottom(),paraStyle, "bottom");
                        fillBorderStyle(paraBorder.getTop(),paraStyle, "top");
                        fillBorderStyle(paraBorder.getRight(),paraStyle, "right");
                        fillBorderStyle(paraBorder.getLeft(),paraStyle, "left");
                        fillBorderStyle(paraBorder.getBar(),paraStyle, "vertical");
                        fillBorderStyle(paraBorder.getBetween(),paraStyle, "between");
                    }
                } catch(Exception e) {
                    LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing Border Properies of Ppr in ZWParagraphFormat::", e);
                }
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in parseParaStyle", e);
		}
		return paraStyle.getParaStyle();
    }

    /**
     * Copies one OOXML border into the ParaProperties border for the given side. The side is
     * chosen by substring match on the side name. An unknown side leaves borders null, and the
     * resulting exception is logged, so nothing is set for it.
     */
    private static void fillBorderStyle(CTBorder border, ParaProperties paraStyle, String side) {
	try
        {
            if(border!=null) {
            Border borders = null;
            if(side.contains("top")) {
                borders = paraStyle.getBorder().getTop();
            }else if(side.contains("bottom")) {
                borders = paraStyle.getBorder().getBottom();
            }else if(side.contains("right")) {
                borders = paraStyle.getBorder().getRight();
            }else if(side.contains("left")) {
                borders = paraStyle.getBorder().getLeft();
            } else if(side.contains("vertical")) {
                borders = paraStyle.getBorder().getVertical();
            } else if(side.contains("between")) {
                borders = paraStyle.getBorder().getBetween();
            }
            double bdrWidth = 0d;
            try
            {
                if(border.isSetSz()) {
                    bdrWidth = ConvertUtil.getBdrWid(border.getSz().doubleValue());
                }
            } catch(Exception e) {
                LOGGER.log(Level.INFO, "Exception while border width in poi", e);
            }
            // A nonzero width below 1 is raised to 1, so that thin borders stay visible. For
            // example, a converted 0.25 becomes 1, while 0 stays 0.
            bdrWidth = (bdrWidth<1 && bdrWidth != 0) ? 1 : bdrWidth;
            String style = null;
            try
            {
                STBorder.Enum bdrStyle = border.getVal();
                if(bdrStyle!=null) {
                    style = ZWConversionUtil.lineStyle(bdrStyle.intValue());
                }
                // Nil and none styles force the width to 0 even when a size was given.
                if(bdrStyle == STBorder.NIL || bdrStyle == STBorder.NONE) {
                    bdrWidth = 0d;
                }
            } catch(Exception e) {
                LOGGER.log(Level.INFO, "Exception while border style in poi", e);
            }
            getBorderColor(border, borders.getColor());
            try
            {
                if(border.isSetSpace()) {
                    borders.setDistanceFromText(ConvertUtil.pointToPixel(border.getSpace().doubleValue()));
                }
            } catch(Exception e) {
                LOGGER.log(Level.INFO, "Exception while get border spaceing ", e);
            }
            if(border.isSetShadow()) {
                borders.setShadow(border.xgetShadow());
            }
            borders.setLineWidth(bdrWidth);
            borders.setType(BuilderConstants.getBorderType(style));
            }
        } catch(Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while filling border styles in poi", e);
        }
    }
	
    /**
     * A theme colour known to THEMECOLORMAPPING sets the theme name, plus the shade or else the
     * tint when it converts to a value above 0. Any other colour, including an unmapped theme
     * colour, is resolved through ColorHelper.getBorderColor.
     */
    private static void getBorderColor(CTBorder border,BorderColor clr) {
	try
        {
            if(border.isSetThemeColor() && PoiImportConstants.THEMECOLORMAPPING.containsKey(border.getThemeColor()))
            {
                    String theme = PoiImportConstants.THEMECOLORMAPPING.get(border.getThemeColor());
                    clr.setThemeName(BuilderConstants.getTheme(theme));
                    if(border.getThemeShade() != null) {
                        int themeShade = getThemeShadeTintValue(border.getThemeShade());
                        if(themeShade>0) {
                            clr.setShade(themeShade);
                        }
                    } else if(border.getThemeTint() != null) {
                        int themeTint = getThemeShadeTintValue(border.getThemeTint());
                         if(themeTint>0){
                            clr.setTint(themeTint);
                        }
                    }
            } else {
                    clr.setColor(ColorHelper.getBorderColor(border));
            }
        } catch(Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting border color in poi", e);
        }
    }

    /**
     * Each byte is formatted in hex, treating negative bytes as unsigned, and the digits are
     * joined and parsed as one number scaled to 0 to 100. For example, {0xBF} gives "bf" = 191,
     * and 191*100/255 = 74. Any failure returns 0, which callers treat as no shade or tint.
     */
    private static int getThemeShadeTintValue(byte[] themeShadeTint) {
	try
        {
            StringBuffer sb = new StringBuffer();
            for (byte b : themeShadeTint) {
                sb.append(String.format("%x", b));
            }
            int themeShadeTintValue = Integer.parseInt(sb.toString(), 16);
            int value = themeShadeTintValue*100/255;
            if (value < 0) {
                value = -value;
            }
            if (value > 100) {
                value = 100;
            }
            return value;
        } catch(Exception e) {
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting theme shade or tint value in poi", e);
        }
        return 0;
    }

    private static void getHangingIndent(double hangingIndent,ParaProperties paraStyle) {
		try {
			// With both "ml" and "pl" present, they are first summed into the left indent. The
			// hanging amount then becomes the left padding and a negative first-line indent: 360
			// twips gives padding 0.25in and first line -0.25in. The left indent is then
			// recomputed as ml minus pl.
			if(paraStyle.getParaStyle().has("ml") && paraStyle.getParaStyle().has("pl")) {
				double marginLeft = UnitConversion.convertToInch(paraStyle.getParaStyle().optString("ml"));
				marginLeft += UnitConversion.convertToInch(paraStyle.getParaStyle().optString("pl"));
				paraStyle.setLeftIndent(marginLeft);
			}
			paraStyle.setLeftPadding(ConvertUtil.twipsToInch(hangingIndent));
			paraStyle.setFirstLineIndent(-1 * ConvertUtil.twipsToInch(hangingIndent));
			if(paraStyle.getParaStyle().has("ml")) {
				double marginLeft = UnitConversion.convertToInch(paraStyle.getParaStyle().optString("ml"));
				marginLeft -=UnitConversion.convertToInch(paraStyle.getParaStyle().optString("pl"));
				paraStyle.setLeftIndent(marginLeft);
			}
		} catch(Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getting hanging Indent value::", e);
		}
	}
    
    /* Process the tab styles*/
	public static void getTabStyles(CTTabs ctTabs,ParaProperties paraStyle) {
		try {
				if(ctTabs != null)
				{
					List<CTTabStop> tabStops = ctTabs.getTabList();
					if(tabStops.size() > 0 )
					{
						for (int i = 0; i < tabStops.size(); i++)
						{
							CTTabStop tabStop = tabStops.get(i);
							STTabJc.Enum tabStopVal = null;
							if(tabStop != null) {
                                tabStopVal = tabStop.getVal();
                            }
							if(tabStopVal == null || tabStopVal.toString().equals("null") || tabStopVal.toString().equals(STTabJc.CLEAR.toString())) {
								int size = paraStyle.getTabs().length();
								for (int j = 0; j < size; j++)
								{
									try {
										if(paraStyle.getTabs().getJSONObject(j).has("point") && 
                                                                                paraStyle.getTabs().getJSONObject(j).get("point").equals(new StringBuilder().append(getTabPosition(Double.valueOf(tabStops.get(i).xgetPos().getStringValue()))).append("in").toString())) {
                                                                                        paraStyle.setTab(CommonUtils.removeFromJsonArray(paraStyle.getTabs(), j));
											size = paraStyle.getTabs().length();
											// After a removal the array shifts left, so the index
											// steps back and the size is refreshed to recheck the
											// element now at j.
											j--;
										}
									} catch (Exception e) {
										LOGGER.log(Level.INFO,"Exception in tab Point", e);
									}
								}
							} else {
							double tabPoint = 0;
							int tabAlign = PoiUtil.getTabAlign(tabStop);
							try {
								tabPoint = getTabPosition(Double.valueOf(tabStop.xgetPos().getStringValue()));
							} catch (Exception e) 
							{
								LOGGER.log(Level.INFO,"Exception in tab Point", e);
							}
							int tabLeader; 
							if (tabStops.get(i).getLeader() != null){
                                                             tabLeader = PoiUtil.leaderStyle(tabStop);
                                                        } else{
                                                            // A stop without a leader uses leader code 0.
                                                            tabLeader = 0;
                                                        }

							BuilderConstants.TAB_ALIGNMENT alignment =  BuilderConstants.getTabAlingment(tabAlign);
							BuilderConstants.TAB_LEADER leader = BuilderConstants.getTabLeader(tabLeader);
							paraStyle.addTab(leader, alignment, tabPoint);
							}
						}
					}
				}
			} catch (Exception e) {
				LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getting tab styles", e);
		}
	}
	
	/**
	 * 
	 * @param tabPosition
	 * @return
	 * It is getting tabposition of a document.
	 */
	public static double getTabPosition(double tabPosition) {
		// Positions at or beyond the page width are clamped to the text width, which is page width
		// minus the left and right margins. For an 8.5in page with 1in margins, a tab at 9in
		// becomes 6.5in. This relies on the static fields set by the constructor.
		double position = ConvertUtil.twipsToInch(tabPosition);
		if(position >= pageWidth) {
			double pageWidthInInch = (pageWidth - ConvertUtil.twipsToInch(Double.valueOf(margin.xgetRight().getStringValue())) - ConvertUtil.twipsToInch(Double.valueOf(margin.xgetLeft().getStringValue())));
			position = pageWidthInInch;
		}
		return position;
	}
	
	
	
	/**
	 * 
	 * @param run
	 * @param runFormat
	 * @param pSettings 
	 * @return
	 * It is getting the RunFormats in the styles.
	 */
	public static JSONObject getRunJSONFormat(CTRPr run,JSONObject runFormat,PoiSettings pSettings) {
		
		try {
			if(runFormat == null) {
				runFormat = new JSONObject();          // Creating new Json Object
			}
			// tdValue collects decorations so that they combine. For example, strike plus
			// underline ends up as "line-through underline", which overwrites the single values
			// written into "td" along the way.
			String tdValue = "";					// Empty text-decoration value
			if(run == null){
				return runFormat;
			}
			if(run.getRStyleList().size()!= 0 && run.getRStyleList().get(0)!=null)
			{
				String runStyle = run.getRStyleList().get(0).getVal();
				JSONObject paraMapping = pSettings.getParaHDNameMapping();
				JSONObject charStyles = pSettings.getParaCharStyles().optJSONObject("char");
				String styleId = paraMapping.optString(runStyle);
				if(paraMapping.has(runStyle) && charStyles.has(String.valueOf(styleId)))
				{				
					runFormat.put("char_sty",paraMapping.optString(runStyle));
				} else {
					JSONObject runStylFmt = pSettings.getStylesJSON().optJSONObject(runStyle);
					if(runStylFmt != null && runStylFmt.has("runFmt"))
					{
						JSONObject rStyRpr = runStylFmt.optJSONObject("runFmt");
						mergeJSONS(runFormat, rStyRpr);
					}
					else if(runStylFmt != null && runStylFmt.has("textFormat"))
					{
						JSONObject textFormat = runStylFmt.getJSONObject("textFormat");
						mergeJSONS(runFormat, textFormat);
					}
				}	
			}
			if(run.getBList().size()!=0) {
				runFormat.put("fw",PoiUtil.getNewStringVal(run.getBList().get(0).xgetVal(), "bold"));
            }

			if(run.getIList().size()!=0) {
				runFormat.put("fs", PoiUtil.getValue(run.getIList().get(0).xgetVal(), "italic"));
            }

			// The first language on the run is written into the document body format in settings
			// as its "language". Each run processed later overwrites it, so the last run seen sets
			// the value.
			if(run.getLangArray().length != 0 && run.getLangList().get(0).getVal() != null){
                String spellCheckLang = run.getLangList().get(0).getVal();
                JSONObject bodyFormat = pSettings.getDocumentBodyFormat();
    			if(bodyFormat != null){
                   bodyFormat.put("language", spellCheckLang );
                   pSettings.setDocumentBodyFormats(bodyFormat);
                }
            }
			
			
			if(run.getStrikeList().size()!=0){
			    runFormat.put("td", PoiUtil.getValue(run.getStrikeList().get(0).xgetVal(),"line-through"));
			    if ("line-through".equalsIgnoreCase(runFormat.optString("td"))) {
					tdValue =  tdValue.isEmpty()? "line-through" : new StringBuilder().append(tdValue).append(" line-through").toString();
				}
			}
			
			if(run.getDstrikeList().size()!=0){
				runFormat.put("td", PoiUtil.getValue(run.getDstrikeList().get(0).xgetVal(),"line-through"));
				if ("line-through".equalsIgnoreCase(runFormat.optString("td"))) {
					tdValue =  tdValue.isEmpty()? "line-through" : new StringBuilder().append(tdValue).append(" line-through").toString();
                }
			}
			
			
			if(run.getUList().size()!=0) {
				if(run.getUList().get(0).getVal()!=null && run.getUList().get(0).getVal()!=STUnderline.NONE) {
					tdValue = tdValue.isEmpty()? "underline" : new StringBuilder().append(tdValue).append(" underline").toString();
					runFormat.put("td", "underline");
					if(run.getUList().get(0).getColor()!=null) {
						runFormat.put("ts_td_color", run.getUList().get(0).xgetColor().getStringValue());
                    }
					if(run.getUList().get(0).getVal()!=null) {
						runFormat.put("ts_td_style", run.getUList().get(0).getVal().intValue());
                    }
				} else {
					// An underline of none writes "td":"none". A strike recorded earlier in
					// tdValue still replaces it below.
					runFormat.put("td","none");
                }
			}
			if(!tdValue.isEmpty()){
				runFormat.put("td", tdValue);
            }
			if(run.getColorList().size()!=0) {
				CTColor color = run.getColorList().get(0);
				// check that the theme color values are set or not.
				if(color.isSetThemeColor()) {
					// Theme colours become "zw" plus the slot name, with "*" and a shade or "/"
					// and a tint, both 0 to 100, matching the default styles' notation, for
					// example "zwaccent1*75". "hyperlink" is renamed "hlink" to match the theme
					// JSON's key.
					String colorStr = "zw";
					String colorName = pSettings.getThemeColorMapping().optString(color.getThemeColor().toString());
					if ("hyperlink".equals(colorName)) {
						colorName = "hlink";
					}
					colorStr = new StringBuilder().append(colorStr).append(colorName).toString();
					if (color.getThemeShade() != null) {
						String hex = ConvertUtil.byteToHex(color.getThemeShade());
						int value = ConvertUtil.hex2decimal(hex) * 100 / 255;
						if(value < 0)
							value = -value;
						if(value > 100) {
							value = 100;
						}
						colorStr = colorStr + "*" + value;
					} else if(color.getThemeTint()!=null) {
						String hex = ConvertUtil.byteToHex(color.getThemeTint());
						int value = ConvertUtil.hex2decimal(hex) * 100 / 255;
						if (value < 0) {
							value = -value;
                        }
						if(value>100) {
							value = 100;
                        }
						colorStr = colorStr + "/" + value;
					}
					runFormat.put("fgc", colorStr);
				} else if(color.getVal() != null && ! color.getVal().toString().equals("auto")) {
					String rgb = null;
					if(run.getColorList().get(0).getVal() != null) {
						rgb = ConvertUtil.getRGBColor(convertXWPFColorToPoiColor(ColorHelper.getColor(run)));
					}
					runFormat.put("fgc",rgb);
				}  else if(run.getColorList().get(0).getVal() != null && run.getColorList().get(0).getVal().toString().equals("auto")) {
					runFormat.put("fgc", "rgb(0,0,0)");
				}
			}
			if(run.getShdList().size() != 0) {
                CTShd shade = run.getShdList().get(0);
				// As with run colours, a theme shading is written as a "zw" theme string, stored
				// under "fgc". A non-theme clear shading uses its non-auto fill as the background.
				// Otherwise a non-auto pattern colour is used.
				if(shade.isSetThemeColor()) {
					String colorStr = "zw";
					String colorName = pSettings.getThemeColorMapping().optString(shade.getThemeColor().toString());
					colorStr = new StringBuilder().append(colorStr).append(colorName).toString();
					if (shade.getThemeShade() != null) {
						// The first byte is read as an unsigned value. For example, 0x40 gives
						// 64*100/255 = 25. The sign flip and the cap below keep the suffix within
						// 0–100.
						int value = Integer.parseInt(new StringBuilder().append(shade.getThemeShade()[0] & 0xFF).toString())*100/255; 
						if(value<0) {
							value = -value;
                        }
						if(value>100) {
							value = 100;
                        }
						colorStr = colorStr + "*" + value;
					}
					else if(shade.getThemeTint()!=null) {
						int value = Integer.parseInt(new StringBuilder().append(shade.getThemeTint()[0] & 0xFF).toString())*100/255; 
						if(value<0) {
							value = -value;
                        }
						if(value>100) {
							value = 100;
                        }
						colorStr = colorStr + "/" + value;
					}
					runFormat.put("fgc",colorStr);
				} else if(shade.getFill()!=null && shade.getVal()!=null && shade.getVal().toString().equals("clear") && !shade.getFill().equals("auto")) {
                    runFormat.put("bgc",ConvertUtil.getRGBColor(convertXWPFColorToPoiColor(ColorHelper.getFillColor(shade))));
                } else if(shade.getColor() != null && !shade.getColor().equals("auto")) {
                    runFormat.put("bgc",ConvertUtil.getRGBColor(convertXWPFColorToPoiColor(ColorHelper.getColor(shade))));
                }
				// Any shading pattern other than clear is recorded under "BGC_Val" by its enum
				// name.
				if(!shade.getVal().toString().equals("clear")) {
                    runFormat.put("BGC_Val",shade.getVal().toString());
                }
			}
			// A highlight is applied after shading, so its colour replaces any shading background.
			// Highlight values missing from PoiUtil.highlightColor are skipped.
			if(run.getHighlightList().size() != 0 && run.getHighlightList().get(0).getVal() != STHighlightColor.NONE) {
                java.awt.Color color = PoiUtil.highlightColor.get(run.getHighlightList().get(0).getVal());
				if(color != null) { 
					runFormat.put("bgc", ConvertUtil.getRGBColor(color));
                                }
			}
			
			if(run.getSzList().size()!=0) {
				// Size is stored in half-points, so a value of 24 becomes 12.0.
				runFormat.put("size",PoiUtil.getNodeValue(run.getSzList().get(0).xgetVal()).doubleValue()/2);
            }
			
			if(run.getRFontsList().size()!=0)
			{
				// An explicit ASCII font wins. A theme font reference uses the document's minor
				// font when the theme name contains "minor", and the major font otherwise. The
				// font family is then handed to getAlternativeFontWithWeight with the run format.
				if(run.getRFontsList().get(0).getAscii()!=null) {
					runFormat.put("ff",run.getRFontsList().get(0).getAscii());
                } else if(run.getRFontsList().get(0).getAsciiTheme()!=null) {
					// default font style. It may difference normal and heading style.
					if(run.getRFontsList().get(0).getAsciiTheme().toString().contains("minor")) {
						runFormat.put("ff", pSettings.getFontScheme().getMinorFont().getLatin().getTypeface());
                    } else {
						runFormat.put("ff",  pSettings.getFontScheme().getMajorFont().getLatin().getTypeface());
                    }
				}
				// fix the issue for the weighted fonts
				String fontFamily = runFormat.optString("ff",null);
				ZWConversionUtil.getAlternativeFontWithWeight(runFormat, fontFamily);
			}
			if(run.getCapsList().size()!=0) {
				runFormat.put("fv", PoiUtil.getValue(run.getCapsList().get(0).xgetVal(),"all-caps"));
            }

			// Small caps apply only when all-caps was not set, so all-caps wins when both are
			// present.
			if(run.getSmallCapsList().size()!=0 && !runFormat.optString("fv").equals("all-caps")) {
				runFormat.put("fv", PoiUtil.getValue(run.getSmallCapsList().get(0).xgetVal(), "small-caps"));
            }

			// Double strike additionally records "strike": "double", on top of the line-through
			// decoration handled above.
			if(run.getDstrikeList().size()!=0){
                runFormat.put("strike",PoiUtil.getValue(run.getDstrikeList().get(0).xgetVal(), "double"));
            }
			
			if(run.getEmbossList().size()!=0) {
				runFormat.put("ts_eboss", PoiUtil.getBooleanVal(run.getEmbossList().get(0).xgetVal()));
            }
			if(run.getKernList().size()!=0) {
				runFormat.put("ts_kern", Integer.valueOf(run.getKernList().get(0).xgetVal().getStringValue()));
            }
			
			if(run.getImprintList().size()!=0){
				runFormat.put("ts_engr", PoiUtil.getBooleanVal(run.getImprintList().get(0).xgetVal()));
			}
			
			if(run.getVanishList().size()!=0) {
				runFormat.put("ts_hid", PoiUtil.getBooleanVal(run.getVanishList().get(0).xgetVal()));
			}
			
			if(run.getOutlineList().size()!=0) {
				runFormat.put("ts_outline", PoiUtil.getBooleanVal(run.getOutlineList().get(0).xgetVal()));
			}
			if(run.getShadowList().size()!=0) {
				runFormat.put("ts_shd", PoiUtil.getBooleanVal(run.getShadowList().get(0).xgetVal()));
			}
			
			if(run.getVertAlignList().size()!=0) {
				STVerticalAlignRun.Enum verticalAlign = run.getVertAlignList().get(0).getVal();
				// Subscript and superscript map to "sub" and "super". Any other value, such as
				// baseline, is stored raw under ts_verticalalign.
				if(verticalAlign == STVerticalAlignRun.SUBSCRIPT) {
					runFormat.put("va", "sub");
				}
				else if(verticalAlign == STVerticalAlignRun.SUPERSCRIPT) {
					runFormat.put("va", "super");      // If it is superscript i need to declare va as super
				} else {
					runFormat.put("ts_verticalalign", verticalAlign);
				}
			}
			if(run.getSpacingList().size() != 0) {
				// Character spacing is in twentieths of a point, so 20 becomes "1.0pt".
				runFormat.put("cs", new StringBuilder().append(DxaUtil.dxa2points(PoiUtil.getNodeValue(run.getSpacingList().get(0).xgetVal()).floatValue())).append("pt").toString());
            }
			
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception while processing run format !!!",e);
		}
                return runFormat;
	}
	
	
	/**
	 * Copies the RGBA channels into a java.awt.Color. Any exception, including a null input
	 * colour, yields opaque black.
	 */
	public static java.awt.Color convertXWPFColorToPoiColor(fr.opensagres.poi.xwpf.converter.core.Color xwpfColor) {
		try {
			return new java.awt.Color(xwpfColor.getRed(),xwpfColor.getGreen(),xwpfColor.getBlue(),xwpfColor.getAlpha());
		} catch (Exception e) {
			return new java.awt.Color(0, 0, 0);
		}
	}
			
	/**
	 * 
	 * @param width
	 * @param key
	 * @param cellStyleFormat
	 * It is setting cell margins of the tables.
	 */
	public static void getCellMargin(CTTblWidth width, String key, JSONObject cellStyleFormat)
	{
		try 
		{
			try 
			{
				if(width != null){
					cellStyleFormat.put(key, new StringBuilder().append(ConvertUtil.twipsToInch(Double.valueOf(width.xgetW().getStringValue()))).append("in").toString()) ;
				}
			}
			catch(XmlValueOutOfRangeException e)
			{
				cellStyleFormat.put(key, new StringBuilder().append(ConvertUtil.twipsToInch((new BigDecimal(width.xgetW().getDomNode().getNodeValue())).doubleValue())).append("in").toString());
			}
		}	
		catch(Exception ex){
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getting cell margin",ex);
		}
	}
	
	/**
	 * Deep-merges mergewith into merge, modifying and returning merge. Values from mergewith win,
	 * and nested objects are merged recursively. When merge is null, the exception path returns
	 * mergewith itself, not a copy, so a nested object missing from merge ends up shared between
	 * both trees. A null mergewith returns merge, and both null gives a new empty object.
	 */
	public static JSONObject mergeJSONS(JSONObject merge,JSONObject mergewith)
	{
		try {
			Iterator<String> iterator = mergewith.keys(); 
			while(iterator.hasNext())
			{
				String key = iterator.next();
				if (mergewith.opt(key) instanceof JSONObject ) {
					merge.put(key, mergeJSONS(merge.optJSONObject(key),mergewith.optJSONObject(key))); 
                } else {
					merge.put(key, mergewith.opt(key));
                }
			}
		} catch (Exception e) {
			if(merge==null && mergewith ==null){
                            return new JSONObject();
                        } else if(merge==null){
                            merge = mergewith;
			    }
			else if(mergewith==null){
                            return merge;
                        }
		}
		return merge;
	}
    

	/**
	 * For format code 23, the level cycles through 6, 7 and 8 in steps of three; level 4 gives 7.
	 * Every other format is returned unchanged, as are levels outside 0 to 8.
	 */
	private static int getListType(int numFormat,int level)
	{
		if(numFormat == 23)
		{
			if(level == 0 || level==3 || level==6)
				return 6;
			else if(level == 1 || level==4 || level==7)
				return 7;
			else if(level == 2 || level==5 || level==8)
				return 8;
		}
		return numFormat;
	}

	/**
	 * Drops each '%' and replaces a digit that directly follows a '%' with the character whose
	 * code is that digit minus 1. Other characters are copied. For example, "%1." becomes the
	 * character with code 0 followed by '.'. The output array is sized to the text without '%'
	 * signs.
	 */
	private static String getListText(int level,String listText) {
		char[] listCharacter = listText.toCharArray();
		int len = listCharacter.length;
		char[] rgtchar = new char[listText.replace("%", "").toCharArray().length];
		int j = 0;
		for(int i=0;i<len;i++)
		{
			if(listCharacter[i] != '%') {
				if(Character.isDigit(listCharacter[i]) ){
					if(i!=0 && listCharacter[i-1] =='%'){
						rgtchar[j] = (char) (Character.getNumericValue(listCharacter[i])-1 );
					} else {
						rgtchar[j] = listCharacter[i];
					}
				} else{
					rgtchar[j] = new Character(listCharacter[i]);
				}
				j++;
			}
		}
		return new String(rgtchar);
	}


	/* get the list information */
	private static void getListLevelInformation(int numId, PoiSettings pSettings) {
		try {
			if(pSettings != null) {
				JSONObject listFormat = pSettings.getListFormat();
				if(listFormat != null && !listFormat.has(String.valueOf(numId))) {
					JSONObject listIdFormat = parseListFormat(numId,pSettings);
					listFormat = mergeJSONS(listFormat, listIdFormat);
					pSettings.setListFormat(listFormat);
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, new StringBuilder().append("Exception in getListLevelInformation").append(e).toString());
		}
	}
	
	/**
	 * Resolves numId to its w:num and abstract numbering and converts every level into "levelN"
	 * JSON under the numId key. Level overrides go into "levelOverride" and start overrides into
	 * "startOverride". Picture and symbol bullets are collected under "bulletStyles". A missing
	 * numbering part or num throws, which is logged, and the result then holds only
	 * "bulletStyles".
	 */
	public static JSONObject parseListFormat(int numId,PoiSettings pSettings)
	{
		JSONObject listLevel = new JSONObject();
		JSONObject listFormat = new JSONObject();
		JSONObject splBulletFormat = new JSONObject();
		try{
			XWPFDocument document = pSettings.getXWPFDocument();
			NumberingDocument numbering = pSettings.getNumberingDocument();
			XWPFNumbering xwpfNumbering = document.getNumbering();
			XWPFNum currentList = xwpfNumbering.getNum(BigInteger.valueOf(numId));
			CTNum ctNumber = currentList.getCTNum();
			BigInteger abstractNum = ctNumber.getAbstractNumId().getVal();
			XWPFAbstractNum  xwpfAbstractNum = xwpfNumbering.getAbstractNum(abstractNum); 
			CTAbstractNum ctAbstractNumber = xwpfAbstractNum.getAbstractNum();   
			List<CTNumPicBullet> ctNumPicList = numbering.getNumbering().getNumPicBulletList();
			if(ctAbstractNumber!=null)
			{
				// An abstract definition that only links to a numbering style is redirected. The
				// style's numPr numId leads to the abstract numbering that actually holds the
				// levels.
				if(ctAbstractNumber.isSetNumStyleLink())
				{
					XWPFStyle style = pSettings.getXWPFStyles().getStyle(ctAbstractNumber.getNumStyleLink().getVal());
					if(style!=null && style.getCTStyle() != null)
					{
						CTStyle ctStyle = style.getCTStyle();
						if(ctStyle.isSetPPr() && ctStyle.getPPr().isSetNumPr()){
							BigInteger newNumId = ctStyle.getPPr().getNumPr().getNumId().getVal();
							ctAbstractNumber = xwpfNumbering.getAbstractNum(xwpfNumbering.getAbstractNumID(newNumId)).getAbstractNum();
						}
					}
				}

				List<CTLvl> levelList = ctAbstractNumber.getLvlList();   // Level details of each Abstract Number
				int wordAbstractNumId = ctAbstractNumber.getAbstractNumId().intValue();
				// The target abstract id is the Word abstract id plus 10000, so Word id 3 becomes
				// "10003". It is mapped back to the numId in settings.
				String writerAbstractNumId = String.valueOf(wordAbstractNumId+10000);
				for(CTLvl level : levelList)
				{	
					int levelId = (level.getIlvl() != null)?level.getIlvl().intValue():0;
					JSONObject listLevelFormat = new JSONObject();
					listLevelFormat = processListLevelProperties(level,ctNumPicList,pSettings,numId,splBulletFormat,false);
					listLevel.put(new StringBuilder().append("level").append(levelId).toString(),listLevelFormat);
				}
				
				listFormat.put(String.valueOf(numId), listLevel);
				pSettings.setListAbstractIdMapping(writerAbstractNumId, String.valueOf(numId));
				List<CTNumLvl> ctLevelOverrideList = ctNumber.getLvlOverrideList(); 
				for(CTNumLvl ctNumberLevel : ctLevelOverrideList)
				{
					JSONObject listLevelOverrideFormat = new JSONObject();
					// Each override is processed in its own try, so one bad override is logged
					// with its numId and level and the rest still apply.
					int levelOverrideId = ctNumberLevel.getIlvl().intValue();
					try 
					{
						if(ctNumberLevel.isSetLvl()) // Checking if ctCurrentNumberLevel exist for a particular level.
						{									
							CTLvl level = ctNumberLevel.getLvl();
							listLevelOverrideFormat = processListLevelProperties(level,ctNumPicList,pSettings,numId,splBulletFormat,true);	
							JSONObject numIdFormat = listFormat.optJSONObject(String.valueOf(numId));
							JSONObject levelOverrideJSON = numIdFormat.optJSONObject("levelOverride");
							if(levelOverrideJSON == null) {
								levelOverrideJSON = new JSONObject();
							}								
							levelOverrideJSON.put(new StringBuilder().append("level").append(levelOverrideId).toString(), listLevelOverrideFormat);
							numIdFormat.put("levelOverride", levelOverrideJSON);
						}
						if(ctNumberLevel.isSetStartOverride())
						{
							int startsWithValue = ctNumberLevel.getStartOverride().getVal().intValue();
							JSONObject numIdFormat = listFormat.optJSONObject(String.valueOf(numId));
							JSONObject startOverrideJSON = numIdFormat.optJSONObject("startOverride");
							if(startOverrideJSON == null) {
								startOverrideJSON = new JSONObject();
							}								
							JSONObject startsWithJSON = new JSONObject();
							startsWithJSON.put("startsWith", startsWithValue);
							startOverrideJSON.put(new StringBuilder().append("level").append(levelOverrideId).toString(), startsWithJSON);
							numIdFormat.put("startOverride", startOverrideJSON);
						}
					} catch (Exception e) {	
						LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing list override information for numId::{0} and levelOverrideId::{1}.Exception is::", new Object[]{numId,levelOverrideId,e});
					}
				}
				int listLevelSize = listLevel.length();
				// Missing levels up to 9 are padded with startsWith 1 and type 6. The padding
				// happens after the overrides are attached, because the loop only checks keys of
				// the form "levelN".
				if(listLevelSize != 9)
				{
					for(int i=0;i<9;i++)
					{
						if(!listLevel.has(new StringBuilder().append("level").append(i).toString()))
						{
							JSONObject listLevelStyle = new JSONObject();
							listLevelStyle.put("startsWith", 1);
							listLevelStyle.put("type", 6);
							listLevel.put(new StringBuilder().append("level").append(i).toString(), listLevelStyle);
						}
					}
				}
			}
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in parseListFormat",e);

		}
		if(splBulletFormat != null)
		{
			try {
				listFormat.put("bulletStyles", splBulletFormat);
			} catch (Exception e) {
			}
		}
		return listFormat;
	}

	/**
	 * Converts one list level into level JSON: startsWith, type, ltype, a "c" text or a
	 * "bullet_id", and paraFormat (paragraph properties with textFormat inside). The level's
	 * paragraph properties are also cached under "levelN" for the numId in settings, which is
	 * where getParaJSONStyle finds them.
	 */
	private static JSONObject processListLevelProperties(CTLvl level,
			List<CTNumPicBullet> ctNumPicList, PoiSettings pSettings, int numId, JSONObject splBulletFormat, boolean isLevelOverride) {
		JSONObject listLevelFormat = new JSONObject();
		JSONObject listLevelRunFormat  = new JSONObject();
		JSONObject listLevelParaFormat = new JSONObject();
		try
		{
			if(level.getPPr() != null){
                            getParaJSONStyle(level.getPPr(), null, listLevelParaFormat,pSettings);
			}
			if(level.getRPr() != null){
                                getRunJSONFormat(level.getRPr(), listLevelRunFormat,pSettings);
			}
			int levelId = (level.getIlvl() != null)?level.getIlvl().intValue():0;
			if(level.getStart() != null){
				listLevelFormat.put("startsWith",level.getStart().getVal().intValue());
			} else {
				// A level without w:start gets startsWith 0.
				listLevelFormat.put("startsWith",0);
			}


			// The Word number format is mapped through PoiUtil.listNumberFormat, and any unmapped
			// format defaults to the decimal code.
			int numberFormat = PoiUtil.listNumberFormat.getOrDefault(level.getNumFmt().getVal(), ConversionConstants.LIST.LIST_TYPE.DECIMAL.getCode());
			STNumberFormat.Enum wordNumberFormat = level.getNumFmt().getVal();
			String levelText = level.isSetLvlText() ? level.getLvlText().getVal() : "";
			if(listLevelRunFormat.optString("ff").equals("Symbol")) {
				levelText = ZWConversionUtil.getCharFromUnicode(levelText);
			}
			CTDecimalNumber levelPicture = level.getLvlPicBulletId();
			// A bullet with a picture id becomes an image list. The image JSON is stored in
			// splBulletFormat under a random bullet id that the level references. When the image
			// cannot be resolved, the level keeps the image type but gets no bullet_id.
			if(wordNumberFormat == STNumberFormat.BULLET && levelPicture != null)
			{
				numberFormat = ConversionConstants.LIST.LIST_TYPE.IMAGE.getCode();
				BigInteger levelPictureId = levelPicture.getVal();	
				JSONObject imgPro = listImageProcess(pSettings.getXWPFDocument(), levelPictureId,ctNumPicList,pSettings);

				if(imgPro != null)
				{
					long bulletId =  new SecureRandom().nextInt(Integer.MAX_VALUE);
					listLevelFormat.put("bullet_id", bulletId);
					splBulletFormat.put(String.valueOf(bulletId), imgPro);
				}
			}
			// If bullet is of type symbol.
			else if(numberFormat == ConversionConstants.LIST.LIST_TYPE.SYMBOL.getCode())
			{				
				JSONObject splBullet = new JSONObject();
				splBullet.put("c", levelText);
				
				long bulletId =  new SecureRandom().nextInt(Integer.MAX_VALUE);
				listLevelFormat.put("bullet_id", bulletId);
				splBulletFormat.put(String.valueOf(bulletId), splBullet);
			}
			else
			{
				listLevelFormat.put("c", getListText(levelId,levelText));
			}
			listLevelFormat.put("type", numberFormat);
			listLevelFormat.put("ltype", numberFormat);
			listLevelFormat.put("paraFormat", listLevelRunFormat);
			JSONObject levelParaFormatMap= new JSONObject();
			levelParaFormatMap.put(new StringBuilder().append("level").append(levelId).toString(),listLevelParaFormat);
			pSettings.setNumprParastyle(levelParaFormatMap, String.valueOf(numId));
			// textFormat is added to the paragraph format after it has been handed to settings,
			// and paraFormat is then replaced with this paragraph object instead of the bare run
			// format.
			listLevelParaFormat.put("textFormat",listLevelRunFormat);
			listLevelFormat.put("paraFormat", listLevelParaFormat);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getting list level information", e);
			try
			{
				// On any failure the level falls back to starting at 1 with the decimal type,
				// keeping whatever paragraph format was collected.
				listLevelFormat.put("startsWith", 1);
				listLevelFormat.put("type", ConversionConstants.LIST.LIST_TYPE.DECIMAL.getCode());
				listLevelFormat.put("paraFormat", listLevelParaFormat);
			}
			catch(JSONException e1){
				LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in processing list level information::",e);
			}
		}
		return listLevelFormat;
	}

	/**
	 * Fonts are split on commas. When the family is non-empty and none of the names is a web font,
	 * the level cycles the type through 6, 7 and 8 by level modulo three. The length check matters
	 * because splitting "" still yields one empty name.
	 */
	private static int getListTypeForBullet(JSONObject listLevelRunFormat, int numberFormat, int levelId) {
		String[] fontFamilyArray = listLevelRunFormat.optString("ff").split(",");
		if(listLevelRunFormat.optString("ff").length() > 0 && isMSFontFamily(fontFamilyArray)) {
			if(levelId == 0 || levelId==3 || levelId==6) {
				numberFormat = 6;
			}
			if(levelId == 1 || levelId==4 || levelId==7) {
				numberFormat = 7;
			}
			if(levelId == 2 || levelId==5 || levelId==8) {
				numberFormat = 8;
			}
		}
		return numberFormat;
	}

	/**
	 * Returns false as soon as any listed family is a web font. An empty array returns true.
	 */
	private static boolean isMSFontFamily(String[] fontFamilyArray) {
		boolean isMSFont = true;
		for(String fontFamily : fontFamilyArray){
			if(WebFontsUtil.isWebFont(fontFamily)) {
				isMSFont =false;
				break;
			}
		}
		return isMSFont;
	}
	
	
	@SuppressWarnings("unchecked")
	private static JSONObject listImageProcess(XWPFDocument document, BigInteger picId,List<CTNumPicBullet> ctNumPicList,PoiSettings pSettings)
	{
		JSONObject imgPro = new JSONObject();
		try
		{
			
			// picId is used as an index into the numPicBullet list, not matched against each
			// entry's numPicBulletId. An index outside the list throws and returns null.
			CTNumPicBullet ctNumPicBullet = ctNumPicList.get(picId.intValue());
			if(ctNumPicBullet == null) {
				return null;
			}
			ctNumPicBullet.getNumPicBulletId();			// bullet Id
			CTPicture ctNumPic =  ctNumPicBullet.getPict();						
			ZWXpath xpath = new ZWXpath();
			// The image relation id and the VML shape style are read from the bullet picture.
			// Without a numbering part, a relation id or picture data, the method returns null and
			// the caller writes no bullet.
			String blipId = xpath.getValue(ctNumPic, "v='urn:schemas-microsoft-com:vml'", "v:imagedata", "r:id");
			String imageStyle = xpath.getValue(ctNumPic, "v='urn:schemas-microsoft-com:vml'", "v:shape", "style");			// Style of the list image			

			XWPFNumbering number = document.getNumbering();
			if(number != null && blipId != null) {
				if(PoiUtil.getNumberingPictureData(number, blipId) != null) {
					byte[] imageBytes = PoiUtil.getNumberingPictureData(number, blipId).getData();
					imgPro.put("img",setSplBulletFormatStyles(imageStyle,imageBytes,pSettings));
				} else {
					return null;
				}
			}
			else{
				return null;
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in ListImageProcess", e);
			return null;
		}
		return imgPro;
	}
	
	private static JSONObject setSplBulletFormatStyles(String style,byte[] imageBytes,PoiSettings pSettings)
	{
		JSONObject imgPro = new JSONObject();

		JSONObject shapeStyleJson;
		try {
			// The VML style string is parsed into JSON, and its height and width are converted to
			// pixels. When that conversion fails, 15 by 15 is used. The image bytes are then
			// written through the settings' zdoc bean, and the returned location is stored as
			// "src".
			shapeStyleJson = ConvertUtil.parseJson(style);
			try {
				imgPro.put("ht", ConvertUtil.convertToPixels(shapeStyleJson.optString("height")));
				imgPro.put("wid", ConvertUtil.convertToPixels(shapeStyleJson.optString("width")));
			}
			catch(Exception e) {
				imgPro.put("ht",15);
				imgPro.put("wid", 15);
			}
			String imgUrl = pSettings.getZdocBean().writeImage(imageBytes);
			imgPro.put("src", imgUrl);
		} catch (Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in setSplBulletFormatStyles",e);
		}
		return imgPro;
	}
	
	
	//autospacing code
		public static void setAutoSpacing(Node paraNode,
                    ParaProperties paraStyle,PoiSettings pSettings) {
            // The style looked up is "h" plus the paragraph's "hd" value, or nothing when hd is
            // absent. The AUTOSB and AUTOSA flags are read from either the paragraph or that
            // style.
            if (pSettings.getParaCharStyles() == null) {
                return;
            }
            try {
                JSONObject paraStyles = pSettings.getParaCharStyles().optJSONObject("para");
                String styleId = "";
                if (paraStyle.getParaStyle().has("hd")) {
                    styleId = new StringBuilder().append("h").append(paraStyle.getParaStyle().get("hd")).toString();
                }
                JSONObject style = paraStyles.optJSONObject(styleId);
                style = (style == null ? new JSONObject() : style);

                Node paraParentNode = paraNode.getParentNode();
                Node prevNode = paraNode.getPreviousSibling();
                Node nextNode = paraNode.getNextSibling();

                // Auto spacing before is dropped to 0 only for the first paragraph in a table
                // cell, meaning one whose parent is w:tc and whose preceding sibling is absent or
                // not w:p. The after case mirrors this for the last paragraph.
                if ((paraStyle.getParaStyle().optBoolean("AUTOSB") || style.optBoolean("AUTOSB")) && paraParentNode.getNodeName().equals("w:tc")
                        && (prevNode == null || !prevNode.getNodeName().equals("w:p"))) {
                    paraStyle.setParaSpacingBefore(0);
                   }
                if ((paraStyle.getParaStyle().optBoolean("AUTOSA") || style.optBoolean("AUTOSA")) && paraParentNode.getNodeName().equals("w:tc")
                        && (nextNode == null || !nextNode.getNodeName().equals("w:p"))) {
                    paraStyle.setParaSpacingAfter(0);
                }
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setting the Auto spaceBefore & spaceAfter value for paragraphs ", e);
            }
		}	
		/**
		 * method used to get the list information from the paragraph 
		 * style of the paragraph
		 * @param styleId
		 * @param lsData
		 * @param document
		 * @param processedStyle.
		 * @return
		 */
		public static JSONObject getListInfoFromParaStyle(String styleId,JSONObject lsData,XWPFDocument document,List<String> processedStyle) {
			try {
				if(isListInfoPresent(lsData) || styleId==null || processedStyle.contains(styleId)){
					return lsData;
				}
				XWPFStyle xwpfStyle = document.getStyles().getStyle(styleId);
				CTStyle style = xwpfStyle!=null ? xwpfStyle.getCTStyle() : null;
				if(style!=null && style.getPPr()!=null && style.getPPr().getNumPr()!=null) {
					CTNumPr numPr = style.getPPr().getNumPr();
					if(!lsData.has("id") && numPr.getNumId()!=null) {
						int numId = numPr.getNumId().getVal().intValue();
						lsData.put("id", numId);
					}
					if(!lsData.has("l") && numPr.getIlvl()!=null) {
						int levelId = numPr.getIlvl().getVal().intValue();
						lsData.put("l", levelId);
					}
				}
				processedStyle.add(styleId);
				String basedOnStyle  = style!=null && style.getBasedOn()!=null ? style.getBasedOn().getVal() : null;
				getListInfoFromParaStyle(basedOnStyle, lsData, document, processedStyle);
			}catch(Exception e) {}
			return lsData;
		}
	    
	    /**
	     * method used to check whether both id and level of 
	     * list information is present in the object.
	     * @param lsData
	     * @return
	     */
	    private static boolean isListInfoPresent(JSONObject lsData) {
            // Both the numbering id and the level must be present. An object holding only one of
            // them is still treated as incomplete.
            boolean listInfoPresent = false;
            if(lsData.has("id") && lsData.has("l")) {
                listInfoPresent = true;
            }
            return listInfoPresent;
        }
	    
}
