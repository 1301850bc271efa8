/*
 * Writes table-level formatting into the properties node of a POI Word table during export. The
 * constructor fetches that node once and clears any existing table borders. Most setters then add
 * or reuse a child element on it, such as alignment, shading, indent, width, direction or style
 * name. getBorders and getThemeProps pass the shared visitor on to helper objects. Column widths
 * go into the table grid instead, with one grid column appended per call.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.ITableProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ITableThemeProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;

import java.awt.Color;

import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTJcTable;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGrid;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblLayoutType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;


/**
 * 
 * This class sets the Table Properties to the <b>XWPFTable</b>
 */

public class POITableProperties implements ITableProperties {
	
	XWPFTable currentTable = null;
	DocumentVisitor visitor =  null;
	CTTblPr tblPr = null;

	public POITableProperties(Object tblObj, DocumentVisitor docVisitor) {
		this.currentTable = (XWPFTable)tblObj;
		this.visitor = docVisitor;
		this.tblPr = PoiCTNodesFactory.getTablePr(currentTable.getCTTbl());
		// Old borders are dropped first, so the table keeps only the borders written later through
		// getBorders.
		tblPr.unsetTblBorders();
		
	}
	

	@Override
	public IBorder getBorders() throws Exception {
		return new POIBorderProperties(PoiCTNodesFactory.getTableBorder(tblPr), this.visitor);
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	/**
	 * Sets the Alignment to table
	 * 
	 * @param alignment
	 *            : index into WriterConstants.POICONSTANTS.TABLE.ALIGN
	 */
	@Override
	public void setAlignment(int alignment) throws Exception {
		// addNewJc creates a fresh jc element on each call rather than reusing an existing one.
		CTJcTable tableAlignprop = tblPr.addNewJc();
		// The alignment argument selects an entry of the ALIGN table by position.
		tableAlignprop.setVal(WriterConstants.POICONSTANTS.TABLE.ALIGN.get(alignment));
	}

	/**
	 * Sets the background to table
	 * 
	 * @param value
	 *            : ColorUtil.ColorCollection
	 */
	@Override
	public void setBackground(ColorUtil.ColorCollection value) throws Exception {
		CTShd tblShd = PoiCTNodesFactory.getTblShade(tblPr);
		Color color = value.getColor();
		String rgbColor = UnitConversion.colorToHex(color);
		// Theme attributes are written alongside the plain RGB fill set below, so the shading
		// always carries a hex fill as well.
		if(value.isThemeColor()) {
			tblShd.setThemeFill(POIExportConversionUtils.getThemeColor(value.getThemeName()));
			if(value.isThemeShade()) {
				tblShd.setThemeShade(POIExportConversionUtils.getThemeShade(value.getShadeValue()));
			}
			if(value.isThemeTint()) {
				tblShd.setThemeTint(POIExportConversionUtils.getThemeTint(value.getTintValue()));
			}
		}
		// A color whose hex is 000000 but which is not equal to Color.BLACK becomes "auto" rather
		// than black. Color.equals also compares alpha, so black with any other alpha takes this
		// branch.
		if(rgbColor.equals("000000") && !color.equals(Color.BLACK)) {
			tblShd.setFill("auto");
		}
		else {
			tblShd.setFill(rgbColor.toUpperCase());
		}
		// The CLEAR pattern with an auto pattern color makes only the fill color visible.
		tblShd.setVal(STShd.CLEAR);
		tblShd.setColor("auto");
	}

	/**
	 * Sets the Left-Indentation of table
	 * 
	 * @param value
	 *            : indentation in points
	 */
	@Override
	public void setLeftIndent(double value) throws Exception {
		// The number is suffixed with "pt", so toTwips receives a unit-bearing string; for
		// example, 12.5 becomes "12.5pt".
		String indentVal = new String(value+"pt");
		CTTblWidth tableIndent = PoiCTNodesFactory.getTblIndent(tblPr);
		tableIndent.setW(UnitConversion.toTwips(indentVal));
		// DXA marks the indent value as being in twentieths of a point.
		tableIndent.setType(STTblWidth.DXA);		
		// Setting an indent also switches the table to a fixed layout.
		tblPr.addNewTblLayout().setType(STTblLayoutType.FIXED);
	}

	/**
	 * Sets the Text - Direction
	 * 
	 * @param value
	 *            : true if RTL, otherwise false.
	 */
	@Override
	public void setDirection(boolean value) throws Exception {
		CTOnOff direction = tblPr.addNewBidiVisual();
		if (value) {
			// "1" turns on right-to-left visual order, and "0" writes an explicit off value.
			direction.setVal("1");
		} else {
			direction.setVal("0");
		}
	}

	@Override
	public void setThemeValue(String themeName) throws Exception {
		// This local variable shadows the field and re-reads the properties node from the table
		// itself.
		CTTblPr tblPr = PoiCTNodesFactory.getTablePr(this.currentTable.getCTTbl());
		CTString styleName = getTableStyle(tblPr);
		styleName.setVal(themeName);
	}

	/**
	 * An existing tblStyle is reused, so repeated calls overwrite the style name instead of adding
	 * elements.
	 */
	private static CTString getTableStyle(CTTblPr tblPr) {
	    if(tblPr.isSetTblStyle())
	        return tblPr.getTblStyle();
	    else
	        return tblPr.addNewTblStyle();
	}


	@Override
	public void setColumnWidth(double value) throws Exception {
		CTTblGrid tblGrid = PoiCTNodesFactory.getTblGrid(this.currentTable.getCTTbl());
		// Each call appends one gridCol, so calls must come in left-to-right column order.
		tblGrid.addNewGridCol().setW(UnitConversion.pointToTwips(value));
	}

	@Override
	public void setWidth(double value) throws Exception {
		CTTblWidth tblWidth = PoiCTNodesFactory.getTblWid(tblPr);
		// DXA means the width is stored in twips, converted from points.
		tblWidth.setType(STTblWidth.DXA);
		tblWidth.setW(UnitConversion.toTwips(value));		
	}
	
	@Override
	public void setWidthFromPercentage(double value) throws Exception {
		CTTblWidth tblWidth = PoiCTNodesFactory.getTblWid(tblPr);
		// PCT marks a percentage width, and toWidthInPercentage converts the value into its stored
		// form.
		tblWidth.setType(STTblWidth.PCT);
		tblWidth.setW(UnitConversion.toWidthInPercentage(value));		
	}

	@Override
	public ITableThemeProperties getThemeProps(Object curtableObj) {
		// The theme properties wrap the table object passed in, which need not be the table this
		// instance holds.
		return new POITableThemeProperties(curtableObj,this.visitor);
	}

}
