/*
 * Builds style definitions and document defaults in the document's styles part. createParaStyle or
 * createCharStyle selects a current style: it reuses the existing one with that id or starts a new
 * CTStyle. getPara, getRun, setBasedOn, setNext, setName, setAliases, setCustomStyle and
 * setLinkStyle all edit that current ctStyle, so they must follow a create call. addToStyleXml
 * then registers the style only if its id is absent. createDocDefaultStyle must run before
 * getDocDefaultPara or getDocDefaultRun, since both read docDefault.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentStyleProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IParaProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.apache.poi.xwpf.usermodel.XWPFStyles;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDocDefaults;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrDefault;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPrDefault;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyles;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType;

public class POIDocumentStyleProperties implements IDocumentStyleProperties {

	DocumentVisitor visitor = null;
	/**
	 * Never changed in this class, so setStyleProps gives every style a uiPriority of 1.
	 */
	int styleIndex = 0;
    XWPFDocument document = null;
    XWPFStyles stylesDoc = null;
    XWPFStyle style = null;
    /**
     * The style being built. Each create call replaces it, and it persists until the next create
     * call.
     */
    CTStyle ctStyle = null;
    CTDecimalNumber indentNumber = null;
    CTOnOff onoffnull = null;
    CTDocDefaults docDefault = null;

	public POIDocumentStyleProperties(XWPFDocument document,DocumentVisitor docVisitor){
		visitor=docVisitor;
		// The styles part is fetched once. All lookups and additions in this class go through it.
		stylesDoc = PoiCTNodesFactory.getStyleDocument(document);
	}

    public IBorder getBorders()
    		throws Exception{
		return null;
	}
	public DocumentVisitor getVisitor()
			throws Exception{
		return visitor;
	}

	@Override
	public void createParaStyle(String styleId) 
			throws Exception{
		style = stylesDoc.getStyle(styleId);
		if (style!=null) {
			ctStyle = style.getCTStyle();
		}else {
			ctStyle = CTStyle.Factory.newInstance();
		}
 		// For an existing style the wrapper is rebuilt over the same CT node, so type and id are
 		// written in place. For a new style they fill the fresh node.
 		style = new XWPFStyle(ctStyle);
		style.setType(STStyleType.PARAGRAPH);
		style.setStyleId(styleId);
		setStyleProps(styleIndex, styleId);		
	}



	/**
	 * Writes the UI priority as styleIndex + 1, so 0 becomes 1. It adds empty unhideWhenUsed and
	 * qFormat elements. It marks the style as default only for the ids Normal and
	 * DefaultParagraphFont.
	 */
	public void setStyleProps(int styleIndex , String styleId) {
		CTDecimalNumber indentNumber = CTDecimalNumber.Factory.newInstance();
		indentNumber.setVal(BigInteger.valueOf(styleIndex + 1));
		ctStyle.setUiPriority(indentNumber);
		onoffnull = CTOnOff.Factory.newInstance();
		ctStyle.setUnhideWhenUsed(onoffnull);
		ctStyle.setQFormat( onoffnull);
		if (styleId!=null && (styleId.equals("Normal") || styleId.equals("DefaultParagraphFont"))) {
			ctStyle.setDefault("1");
		}
	}

	@Override
	public void createCharStyle(String styleId) 
			throws Exception{
		style = stylesDoc.getStyle(styleId);
		if (style!=null) {
			ctStyle = style.getCTStyle();
		}else {
			ctStyle = CTStyle.Factory.newInstance();
		}
 		style = new XWPFStyle(ctStyle);
 		// Rereads ctStyle from the new wrapper, so later setters edit the node that this wrapper
 		// holds.
 		ctStyle = style.getCTStyle();
		style.setType(STStyleType.CHARACTER);
		style.setStyleId(styleId);
		setStyleProps(styleIndex, styleId);	
	}

	@Override
	public IParaProperties getPara()
			throws Exception{
		// The paragraph properties come from the current ctStyle, so this returns properties of
		// whichever style was created last.
		return new POIParaProperties(PoiCTNodesFactory.getParaPr(ctStyle),visitor);
	}

	@Override
	public IRunProperties getRun() 
			throws Exception{
		return new POIRunProperties(PoiCTNodesFactory.getRunPr(ctStyle), visitor);
	}

	@Override
	public void setBasedOn(String value)
			throws Exception{
		CTString basedOn = PoiCTNodesFactory.getBasedOn(ctStyle);
		basedOn.setVal(value);
	}

	@Override
	public void setNext(String value) 
			throws Exception{
		CTString next = PoiCTNodesFactory.getNext(ctStyle);
		next.setVal(value);
	}

	@Override
	public void setName(String value) 
			throws Exception{
		// Adds a name child on each call, without checking for an existing one.
		CTString styleName = ctStyle.addNewName();
		styleName.setVal(value);
	}

	@Override
	public void addToStyleXml()
			throws Exception{
		
		// A style whose id already exists was edited in place by the create call, so it is not
		// added again.
		if (!stylesDoc.styleExist(style.getStyleId())) {
			stylesDoc.addStyle(style);
		}
	}

	@Override
	public void setAliases(String value)
			throws Exception{
		ctStyle.addNewAliases().setVal(value);;
	}

    public void setCustomStyle(boolean isCustomStyle)
    		throws Exception{
		ctStyle.setCustomStyle(isCustomStyle ? "1" : "0");
	}

	public void createDocDefaultStyle() throws Exception {
		CTStyles ctStyles = stylesDoc.getCtStyles();
		// Adds a docDefaults element on each call. The para and run defaults below attach to the
		// latest one.
		docDefault = ctStyles.addNewDocDefaults();
	}

	public IParaProperties getDocDefaultPara() throws Exception {
		// Adds a paragraph-defaults child to the docDefaults made by createDocDefaultStyle. If
		// that method was not called, docDefault is still null.
		CTPPrDefault pprDefault = docDefault.addNewPPrDefault();
		return new POIParaProperties(PoiCTNodesFactory.getDocDefaultParaPr(pprDefault), visitor);
	}

	public IRunProperties getDocDefaultRun() throws Exception {
		CTRPrDefault rprDefault = docDefault.addNewRPrDefault();
		return new POIRunProperties(PoiCTNodesFactory.getDocDefaultRunPr(rprDefault), visitor);
	}

	@Override
	public void setLinkStyle(String value) throws Exception {
		ctStyle.addNewLink().setVal(value);
	}
}
