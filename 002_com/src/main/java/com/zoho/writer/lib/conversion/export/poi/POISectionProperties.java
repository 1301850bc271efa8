/*
 * Fills one Word section-properties element (CTSectPr) from the exporter's generic section
 * settings: page size and margins, break type, title-page and even/odd header flags, page borders,
 * page numbering, columns and gutter. The constructor fetches the page-size and page-margin child
 * nodes once, and the margin, size and gutter setters write into those cached nodes after
 * converting points with UnitConversion.pointToTwips. The even/odd header flag and the
 * gutter-at-top flag go to document-wide settings, so they affect every section, not only this
 * one. Border, column, footnote and endnote settings go to separate wrapper objects built around
 * this same section.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IColumnProperties;
import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ISectionProperties;
import com.zoho.writer.lib.conversion.export.poi.constants.PoiConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STPageBorderDisplay;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STSectionMark;

public class POISectionProperties implements ISectionProperties {
		
	CTSectPr section=null;
	DocumentVisitor visitor=null;
	CTPageSz pageSize = null;
	CTPageMar pageMargin =null;
	XWPFDocument doc = null;
	/**
	 * sectionPr must be a CTSectPr, and the calling visitor's document must be an XWPFDocument;
	 * otherwise these casts throw before any setter can run.
	 */
	public POISectionProperties(Object sectionPr, DocumentVisitor docVisitor) {
		this.section = (CTSectPr) sectionPr;
		this.visitor = docVisitor;
		this.pageSize = PoiCTNodesFactory.getPageSize(section);
		this.pageMargin = PoiCTNodesFactory.getPageMargin(section);
		this.doc = (XWPFDocument)visitor.getCallingVisitor().getDocument();
	}
	
	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}
	
	@Override
	public void setBreakType(int breakType) throws Exception {
		// Only 1 maps to a continuous break; any other value, such as 0 or 2, starts the section
		// on a new page.
		CTSectType sectionType = PoiCTNodesFactory.getSectionType(section);
		if(breakType == 1){
			sectionType.setVal(STSectionMark.CONTINUOUS);
		}else{
			sectionType.setVal(STSectionMark.NEXT_PAGE);
		}
	}
	
	@Override
	public void setBottomMargin(double value) throws Exception {
		pageMargin.setBottom(UnitConversion.pointToTwips(value));
	}
	
	@Override
	public void setLeftMargin(double value) throws Exception {
		pageMargin.setLeft(UnitConversion.pointToTwips(value));
	}
	
	@Override
	public void setTopMargin(double value) throws Exception {
		pageMargin.setTop(UnitConversion.pointToTwips(value));
	}
	
	@Override
	public void setRightMargin(double value) throws Exception {
		pageMargin.setRight(UnitConversion.pointToTwips(value));
	}
	
	@Override
	public void setHeaderDistance(double value) throws Exception {
		pageMargin.setHeader(UnitConversion.pointToTwips(value));
	}
	
	@Override
	public void setFooterDistance(double value) throws Exception {
		pageMargin.setFooter(UnitConversion.pointToTwips(value));
	}
	
	@Override
	public void setTitlePageHeaderFooter(boolean toBeSet) throws Exception {
		CTOnOff enumVal = PoiCTNodesFactory.getDefaultCTEnumVal(toBeSet);
		// In both branches the flag ends up holding the on/off value built from toBeSet; the
		// branch only decides whether an empty element is added first.
		if(section.isSetTitlePg()){
			section.setTitlePg(enumVal);
		}else{
			section.addNewTitlePg();
			section.setTitlePg(enumVal);
		}
	}
	
	@Override
	public void setEvenAndOddPageHeaderFooter(boolean toBeSet) throws Exception {
		CTOnOff enumVal = PoiCTNodesFactory.getDefaultCTEnumVal(toBeSet);
		// This flag lives in the document settings, not in this section, so the last call from any
		// section decides it for the whole document.
		CTSettings ctSettings = doc.getSettings().getCTSettings();
		if(ctSettings.isSetEvenAndOddHeaders()){
			ctSettings.setEvenAndOddHeaders(enumVal);
		}else{
			ctSettings.addNewEvenAndOddHeaders();
			ctSettings.setEvenAndOddHeaders(enumVal);
		}
	}
	
	@Override
	public void setPageHeight(double value) throws Exception {
		pageSize.setH(UnitConversion.pointToTwips(value));
	}
	
	@Override
	public void setPageWidth(double value) throws Exception {
		pageSize.setW(UnitConversion.pointToTwips(value));
	}
	
	@Override
	public void setPaperSize(String paperSize) throws Exception {
	}
	
	@Override
	public void setOrientation(int value) throws Exception {
		try {
			// Any exception raised while mapping value through ORIENTATION_ENUM or setting it is
			// caught and dropped, so this setter never fails the export.
			pageSize.setOrient(PoiConstants.ORIENTATION_ENUM.get(value));
		} catch (Exception e) {
		}
	}
	
	@Override
	public void setPageBorderDisplay(int borderDisplay) throws Exception {
		CTPageBorders ctPgBorders = PoiCTNodesFactory.getPageBorder(section);
		// Only 0, 1 and 2 are mapped (all pages, first page, all but the first page); any other
		// value leaves the display attribute untouched.
		if(borderDisplay==0){
			ctPgBorders.setDisplay(STPageBorderDisplay.ALL_PAGES);
		}else if(borderDisplay == 1){
			ctPgBorders.setDisplay(STPageBorderDisplay.FIRST_PAGE);
		}else if(borderDisplay == 2){
			ctPgBorders.setDisplay(STPageBorderDisplay.NOT_FIRST_PAGE);
		}
	}
	
	@Override
	public IBorder getBorders() throws Exception {
		// Each call builds a new wrapper over the page-border element that PoiCTNodesFactory
		// returns for this section.
		return new POIBorderProperties(PoiCTNodesFactory.getPageBorder(section), visitor);
	}
	
	@Override
	public void setPageNumberFormat(int pgNumFormat) throws Exception {
		// The integer format code is translated through NUMBERFORMAT before it is written to the
		// page-number element.
		PoiCTNodesFactory.getCTPageNumber(section).setFmt(PoiConversionConstants.NUMBERFORMAT.get(pgNumFormat));
	}
	
	@Override
	public void setPageNumberStart(int pgNumStart) throws Exception {
		PoiCTNodesFactory.getCTPageNumber(section).setStart(BigInteger.valueOf(pgNumStart));
	}
	
	@Override
	public INotesProperties getEndNote() throws Exception {
		// The notes wrappers receive the document and the section, whereas the border and column
		// wrappers receive the visitor.
		return new POIEndNotesProperties(doc,section);
	}
	
	@Override
	public INotesProperties getFootNote() throws Exception {
		return new POIFootNotesProperties(doc,section);
	}
	
	@Override
	public IColumnProperties getColumnProps() {
		CTColumns ctCols = PoiCTNodesFactory.getColumn(section);
		return new PoiColumnProperties(visitor,ctCols);
	}
	
	@Override
	public void setLineNumberStart(int lineNumStart) throws Exception {
		
	}
	@Override
	public void setLineNumberCount(int lineNumCount) throws Exception {
		
	}
	
	@Override
	public void setLineNumberDistance(double distance) throws Exception {
		
	}
	
	@Override
	public void setLineNumberRestartType(String lineNumberType)
			throws Exception {
		
	}
	
	@Override
	public void setGutterDistance(double distance) throws Exception {
		pageMargin.setGutter(UnitConversion.pointToTwips(distance));
	}
	
	@Override
	public void setGutterPosition(String position) throws Exception {
		// position must not be null, because equals is called on it. "top" turns on the
		// document-wide gutter-at-top flag, adding it only when it is missing; that flag is read
		// through the calling visitor's settings, not through doc. "right" adds a right-to-left
		// gutter element to this section. Any other value changes nothing.
		if(position.equals("top")){
			XWPFSettings  xwpfSettings = (XWPFSettings)visitor.getCallingVisitor().getDocumentSettings();
			CTSettings settings = xwpfSettings.getCTSettings();
			if(!settings.isSetGutterAtTop()){
				settings.addNewGutterAtTop();
			}
		}else if(position.equals("right")){
			section.addNewRtlGutter();
		}
	}
}
