/*
 * Writes page and document settings into a Word document through Apache POI. The constructor
 * caches the section properties, its page size and page margin nodes, and the settings node. Each
 * setter then writes into one of those cached nodes, so all page-layout calls land in the same
 * section. Measurements arrive in points and pass through UnitConversion before they are stored.
 * The create and get methods return new wrapper objects for styles, themes, numbering, borders,
 * columns and notes, and each wrapper shares this document or section and the visitor.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IColumnProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentListProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentStyleProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeProperties;
import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ISectionProperties;
import com.zoho.writer.lib.conversion.export.poi.constants.PoiConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;

import java.awt.Color;
import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFSettings;
import org.apache.xmlbeans.XmlToken;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBackground;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCompat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLanguage;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTZoom;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STPageBorderDisplay;

public class POIDocumentProperties implements IDocumentProperties {
	DocumentVisitor visitor;
	/**
	 * Section node fetched once in the constructor and never reassigned. Page numbering, borders,
	 * columns, notes and the title-page flag all edit this node.
	 */
	CTSectPr section = null;
	CTPageSz pageSize = null;
	CTPageMar pageMargin = null;
	/**
	 * Settings part of the document. Zoom, tab stop, even/odd headers, theme language, compat and
	 * mirror margins are written here rather than into the section.
	 */
	CTSettings ctSettings = null;
	XWPFDocument doc=null;

	/**
	 * The page size and margin nodes are taken as children of the section fetched here. Every
	 * setter relies on these cached nodes, so they must exist before any setter runs.
	 */
	public POIDocumentProperties(XWPFDocument curDoc,DocumentVisitor docVisitor) {
		doc=curDoc;
		visitor = docVisitor;
		section = PoiCTNodesFactory.getSection(curDoc);
		pageSize = PoiCTNodesFactory.getPageSize(section);
		pageMargin = PoiCTNodesFactory.getPageMargin(section);
		XWPFSettings settings=curDoc.getSettings();
		ctSettings = settings.getCTSettings();
		
	}

	@Override
	public void setHeaderDistance(double value)
			 throws Exception{
		// The header distance shares the page margin element with the four page margins, and all
		// five values are converted from points the same way.
		pageMargin.setHeader(UnitConversion.pointToTwips(value));
	}

	@Override
	public void setFooterDistance(double value)
			 throws Exception{
		pageMargin.setFooter(UnitConversion.pointToTwips(value));

	}

	@Override
	public void setMarginTop(double value)
			 throws Exception{
		pageMargin.setTop(UnitConversion.pointToTwips(value));

	}

	@Override
	public void setMarginRight(double value)
			 throws Exception{
		pageMargin.setRight(UnitConversion.pointToTwips(value));
	}

	@Override
	public void setMarginBottom(double value)
			 throws Exception{
		pageMargin.setBottom(UnitConversion.pointToTwips(value));

	}

	@Override
	public void setMarginLeft(double value) 
			throws Exception{
		pageMargin.setLeft(UnitConversion.pointToTwips(value));
	}

	@Override
	public void setPageHeight(double value)
			throws Exception {
		pageSize.setH(UnitConversion.pointToTwips(value));
	}

	@Override
	public void setPageWidth(double value) 
			throws Exception{
		pageSize.setW(UnitConversion.pointToTwips(value));
	}

	@Override
	public void setZoom(int value) 
			throws Exception{
		// The factory supplies the zoom node, the percent is filled in, and the node is assigned
		// back to settings, so a value of 120 is stored as percent 120.
		CTZoom zoom = PoiCTNodesFactory.getZoom(ctSettings);
		zoom.setPercent(BigInteger.valueOf(value));
		ctSettings.setZoom(zoom);
	}

	@Override
	public void setOrientation(int value) 
			throws Exception{
		// The orientation code is looked up in ORIENTATION_ENUM. Any exception from the lookup or
		// the set is swallowed, so a bad code leaves orientation unchanged and nothing reaches the
		// caller.
		try{
		pageSize.setOrient(PoiConstants.ORIENTATION_ENUM.get(value));
		}catch(Exception e){

		}
	}

	@Override
	public void setPageColor(Color color) 
			throws Exception{
		CTBackground bg = PoiCTNodesFactory.getDocumentBackGround(doc.getDocument());
		// The hex string is built from the separate red, green and blue channels, so any alpha in
		// the Color is dropped.
		bg.setColor(ColorUtil.convertToHex(color.getRed(), color.getGreen(), color.getBlue()));
		// Adds the displayBackgroundShape flag to settings alongside the background color.
		ctSettings.addNewDisplayBackgroundShape();
	}

	@Override
	public void setPageThemeColor(ColorUtil.ColorCollection value) 
			throws Exception{
		CTBackground backGrnd = PoiCTNodesFactory.getDocumentBackGround(doc.getDocument());
		Color color = value.getColor();
		String rgbColor = UnitConversion.colorToHex(color);
		// The theme colour, and the shade or tint only when flagged, are set only for theme
		// colours. The plain RGB value below is written in every case.
		if(value.isThemeColor()){
			backGrnd.setThemeColor(PoiConstants.getThemeColor(value.getThemeName()));
			if (value.isThemeShade()){
				backGrnd.setThemeShade(UnitConversion.getThemeShade(value.getShadeValue()));
			}
			if(value.isThemeTint()){
				backGrnd.setThemeTint(UnitConversion.getThemeTint(value.getTintValue()));
			}
		}
		// The RGB value is upper-cased before it is stored.
		backGrnd.setColor(rgbColor.toUpperCase());
		ctSettings.addNewDisplayBackgroundShape();
	}

	@Override
	public void setDefaultTabStop(double value) 
			throws Exception{
		// A new default tab stop element is created, filled and assigned back. This uses toTwips,
		// not pointToTwips as the page setters do.
		CTTwipsMeasure twipsMeasure=ctSettings.addNewDefaultTabStop();
		twipsMeasure.setVal(UnitConversion.toTwips(value));
		ctSettings.setDefaultTabStop(twipsMeasure);
	}

	public DocumentVisitor getVisitor()
			 throws Exception{
		return visitor;
	}

	@Override
	public void setDifferentFirstPageHeaderFooter(boolean toBeSet)
			 throws Exception{
		CTOnOff enumVal = PoiCTNodesFactory.getDefaultCTEnumVal(toBeSet);
		// The title-page element is created first when absent, so setTitlePg always replaces an
		// existing child.
		if (section.isSetTitlePg()){
			section.setTitlePg(enumVal);
		}else {
			section.addNewTitlePg();
			section.setTitlePg(enumVal);
		}
	}

	@Override
	public void setOddAndEvenPagesHeaderFooter(boolean toBeSet)
			 throws Exception{
		CTOnOff enumVal = PoiCTNodesFactory.getDefaultCTEnumVal(toBeSet);
		// This flag sits in the settings, not the section, so it affects the whole document.
		if (ctSettings.isSetEvenAndOddHeaders()){
			ctSettings.setEvenAndOddHeaders(enumVal);
		}else {
			ctSettings.addNewEvenAndOddHeaders();
			ctSettings.setEvenAndOddHeaders(enumVal);
		}
	}

	@Override
	public void setThemeFontLanguage(String language)
			 throws Exception{
		CTLanguage ctLanguage = CTLanguage.Factory.newInstance();
		ctLanguage.setVal(language);
		// When a theme font language already exists, it is replaced with the detached instance.
		// Otherwise a new child is added and its value set directly.
		if (ctSettings.isSetThemeFontLang()){
			ctSettings.setThemeFontLang(ctLanguage);
		}else {
			ctLanguage = ctSettings.addNewThemeFontLang();
			ctLanguage.setVal(language);
		}			
	}

	public IDocumentStyleProperties createStyles() throws Exception {
		// Each call returns a new wrapper over the same document and visitor, so any state held by
		// an earlier wrapper is not shared.
		return new POIDocumentStyleProperties(doc, visitor);
	}

	@Override
	public IDocumentThemeProperties createThemes()
			 throws Exception{
		return new POIDocumentThemeProperties(doc, visitor);
	}

	public IDocumentListProperties createNumberingStyles()
			 throws Exception{
		return new POIDocumentListProperties(doc,visitor);
	}

	@Override
	public void enableTrackchangeMode()
			 throws Exception{
		doc.setTrackRevisions(true);
	}

	public void setPageNumberStart(int pgNumStart) throws Exception{
		// The start number goes into the section's page-number node, obtained through the factory.
		PoiCTNodesFactory.getCTPageNumber(section).setStart(BigInteger.valueOf(pgNumStart));
	}

	public void setPageNumberFormat(int pageNumFormat) throws Exception{
		// The integer format code is mapped through NUMBERFORMAT before being set on the same
		// page-number node.
		PoiCTNodesFactory.getCTPageNumber(section).setFmt(PoiConversionConstants.NUMBERFORMAT.get(pageNumFormat));
	}

	public IBorder getBorders(){
		return new POIBorderProperties(PoiCTNodesFactory.getPageBorder(section), visitor);
	}

	@Override
	public IColumnProperties getColumnProps() {
		CTColumns ctCols = PoiCTNodesFactory.getColumn(section);
		return new PoiColumnProperties(visitor, ctCols);
	}

	public INotesProperties getEndNote() throws Exception{
		return new  POIEndNotesProperties(doc, section);
	}

	@Override
	public INotesProperties getFootNote() throws Exception{
		return new POIFootNotesProperties(doc, section);
	}

	@Override
	public void setPageBorderDisplay(int borderDisplay)
	{
		CTPageBorders ctPgBorders = PoiCTNodesFactory.getPageBorder(section);
		// Code 0 shows borders on all pages, 1 on the first page only, and 2 on every page but the
		// first. Any other value leaves the display attribute as it was.
		if(borderDisplay == 0)
		{
			ctPgBorders.setDisplay(STPageBorderDisplay.ALL_PAGES);
		}
		else if (borderDisplay == 1)
		{
			ctPgBorders.setDisplay(STPageBorderDisplay.FIRST_PAGE);
		}
		else if (borderDisplay == 2)
		{
			ctPgBorders.setDisplay(STPageBorderDisplay.NOT_FIRST_PAGE);
		}
	}

	@Override
	public void setPaperSize(String paperSize)
			 throws Exception{

	}

	@Override
	public void setDefaultProperties()
			 throws Exception{
		// Adds a compat element to settings and replaces its content with the parsed compatSetting
		// named compatibilityMode.
		CTCompat compat = ctSettings.addNewCompat();
		compat.set(XmlToken.Factory.parse("<w:compatSetting xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" w:val=\"15\" w:name=\"compatibilityMode\" w:uri=\"http://schemas.microsoft.com/office/word\"/>"));
	}

	@Override
	public ISectionProperties getDocumentSection() throws Exception {
		return new POISectionProperties(section, visitor);
	}

	@Override
	public void setMarginLayoutType(String layoutType) throws Exception {
		// Only the exact string mirrorMargins adds the flag. Null or any other value does nothing.
		if("mirrorMargins".equals(layoutType)) {
			ctSettings.addNewMirrorMargins();
		}
	}
}
