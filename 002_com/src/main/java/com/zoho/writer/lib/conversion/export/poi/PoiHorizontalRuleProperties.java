/*
 * Writes breaks, horizontal lines and section settings for the paragraph being exported. Breaks
 * and lines go into a fresh empty run that the calling visitor adds to the current paragraph, so
 * each call appends a run. A horizontal line is a VML rectangle built as an XML string, with its
 * string inputs escaped before they are placed in attributes. Section type, column count and page
 * margin go into a section-properties node on the paragraph, and the margin is taken from the
 * document body's section.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IHorizontalRule;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;

import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.xmlbeans.XmlToken;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPicture;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectType;

public class PoiHorizontalRuleProperties implements IHorizontalRule{
	
	private static final Logger LOGGER = Logger.getLogger(PoiHorizontalRuleProperties.class.getName());
	
	DocumentVisitor visitor=null;
	XWPFParagraph currentPara = null;
	XWPFDocument document = null;
	
	public PoiHorizontalRuleProperties(Object paraObj, DocumentVisitor docVisitor, XWPFDocument document) {
		this.visitor= docVisitor;
		this.currentPara = (XWPFParagraph)paraObj;
		this.document = document;
	}

	@Override
	public void addPageBreak() throws Exception {
		XWPFRun currentRun = (XWPFRun)this.visitor.getCallingVisitor().addRun("",this.currentPara);
		currentRun.addBreak(BreakType.PAGE);
	}

	@Override
	public void addColumnBreak() throws Exception {
		XWPFRun currentRun = (XWPFRun)this.visitor.getCallingVisitor().addRun("",this.currentPara);
		currentRun.addBreak(BreakType.COLUMN);
	}

	@Override
	public void addHorizontalLine(String align, double width,
			ColorUtil.ColorCollection borderColor, double borderWidth, String borderStyle)
			throws Exception {
		XWPFRun currentRun = (XWPFRun)this.visitor.getCallingVisitor().addRun("",this.currentPara);
		// The pict element is added before the try, so if building or parsing the XML fails it
		// stays in the run empty and the failure is only logged at INFO.
		CTPicture picture = currentRun.getCTR().addNewPict();
		try {
			String hexColor=escapeXmlAttribute(borderColor.getHexValue());
			String safeAlign = escapeXmlAttribute(align);
			String safeBorderStyle = escapeXmlAttribute(borderStyle);
			// The line thickness appears twice: as the rectangle's height in points and as the
			// stroke weight converted to pixels.
			String borderWeight = ConvertUtil.pointToPixel(borderWidth) + "px";
			String centerXMLStr = "position:absolute;margin-left:0;margin-top:0;visibility:visible;mso-wrap-style:square;" +
					"mso-width-percent:0;mso-height-percent:0;mso-wrap-distance-left:9pt;" +
					"mso-wrap-distance-top:0;mso-wrap-distance-right:9pt;mso-wrap-distance-bottom:0;" +
					"mso-position-horizontal:"+safeAlign+";"+
					"mso-position-horizontal-relative:text;mso-position-vertical:top;" +
					"mso-position-vertical-relative:line;mso-width-percent:0;" +
					"mso-height-percent:0;mso-width-relative:margin;mso-height-relative:margin;v-text-anchor:middle";
			// width and borderWidth are doubles and go in as plain numbers; the three string
			// inputs were escaped above because they sit inside double-quoted attributes.
			String xml = "<v:rect xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\" type=\"#_x0000_t20\" " +
					"id=\"_x0000_i1025\" style=\"width:" + width + "pt;" +
					"height:" + borderWidth + "pt;flip:x;" + centerXMLStr +"\" " +
					"o:hralign=\""+safeAlign+"\" filled=\"f\" o:hr=\"t\" " +
					"strokeweight=\"" + borderWeight + "\" strokecolor=\"" + hexColor + "\">" +
					"<v:stroke dashstyle=\"" + safeBorderStyle + "\"/></v:rect>";
			// The string is parsed into an XmlToken and set as the content of the pict element.
			picture.set(XmlToken.Factory.parse(xml));
		} 
		catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in setting HR format", e);
		}
		
	}

	// Escapes a value placed inside a double-quoted XML attribute
	private static String escapeXmlAttribute(String value) {
		// String.valueOf turns null into the text null. Ampersands are replaced first so the
		// entities added afterwards are not escaped again; for example a"b becomes a&quot;b.
		String text = String.valueOf(value);
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	@Override
	public void setSectionType(int secType) throws Exception {
		// The section properties sit in the paragraph's pPr, so they apply to the section that
		// this paragraph ends.
		CTPPr ppr = PoiCTNodesFactory.getParaPpr(this.currentPara.getCTP());
		CTSectPr paraSection = PoiCTNodesFactory.getParaSectPr(ppr);
		CTSectType sectType =  CTSectType.Factory.newInstance();
		// The integer is mapped through SECTIONTYPE and stored in a new type node that replaces
		// any earlier one.
		sectType.setVal(PoiConversionConstants.SECTIONTYPE.get(secType));
		paraSection.setType(sectType);
	}

	@Override
	public void setColumnCount(int colCount) throws Exception {
		CTPPr ppr = PoiCTNodesFactory.getParaPpr(this.currentPara.getCTP());
		CTSectPr paraSection = PoiCTNodesFactory.getParaSectPr(ppr);
		// A new columns node carrying only the count replaces any existing one.
		CTColumns columns =  CTColumns.Factory.newInstance();
		columns.setNum(BigInteger.valueOf(colCount));
		paraSection.setCols(columns);
		
	}

	@Override
	public void addSection() throws Exception {
		
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void setPageMargin() throws Exception {
		CTSectPr bodySection = this.document.getDocument().getBody().getSectPr();
		CTPPr ppr = PoiCTNodesFactory.getParaPpr(this.currentPara.getCTP());
		CTSectPr paraSection = PoiCTNodesFactory.getParaSectPr(ppr);
		// Page margins are taken only when the body section has them; otherwise the paragraph's
		// section gets none.
		if(bodySection.isSetPgMar()) 
			paraSection.setPgMar(bodySection.getPgMar());
	}

}
