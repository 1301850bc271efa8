/*
 * Writes the exporter's generic cell settings into a cell's CTTcPr node: merges, padding, vertical
 * alignment, shading and width. Sub-nodes are fetched through PoiCTNodesFactory before their
 * values are set, and borders are handed to a POIBorderProperties built on the cell's border node.
 * Lengths in points become twips of type DXA, and percentage widths use type PCT.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.ICellProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;

import java.awt.Color;
import java.math.BigInteger;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;

public class PoiCellProperties implements ICellProperties {


	/**
	 * Kept only to be passed to the border wrapper and returned by getVisitor; this class never
	 * calls it.
	 */
	DocumentVisitor visitor = null;
	CTTcPr cProp = null;
	public PoiCellProperties(Object cellPropObj, DocumentVisitor docVisitor ) {
		this.visitor = docVisitor;
		// The cast throws ClassCastException unless the caller passes a CTTcPr.
		this.cProp = (CTTcPr)cellPropObj;
	}

	@Override
	public IBorder getBorders() throws Exception {
		return new POIBorderProperties(PoiCTNodesFactory.getCellBorder(cProp), this.visitor);
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void setVerticalMerge(boolean value) throws Exception {
		CTVMerge vMerge = PoiCTNodesFactory.getCellVMerge(cProp);
		// true marks the first cell of a vertical merge (RESTART); false marks a cell that
		// continues the merge above it (CONTINUE).
		if(value)
			vMerge.setVal(STMerge.RESTART);
		else
			vMerge.setVal(STMerge.CONTINUE);
	}

	@Override
	public void setHorizontalMerge(int value) throws Exception {
		boolean vMergePresent = cProp.isSetVMerge();
		// A span is written only for two or more columns, and never on a cell already marked as a
		// vertical-merge continuation; for example value 3 on a fresh cell writes gridSpan 3,
		// while value 1 writes nothing.
		if(value > 1 && (!vMergePresent || cProp.getVMerge().getVal() != STMerge.CONTINUE)) {
			cProp.addNewGridSpan().setVal(BigInteger.valueOf(value));
		}
	}

	@Override
	public void setBottomPadding(double value) throws Exception {
		CTTcMar cellMargin = PoiCTNodesFactory.getCellMargin(cProp);
		CTTblWidth cellPadding = cellMargin.addNewBottom();
		setCellPadding(cellPadding, value);
	}

	@Override
	public void setTopPadding(double value) throws Exception {
		CTTcMar cellMargin = PoiCTNodesFactory.getCellMargin(cProp);
		CTTblWidth cellPadding = cellMargin.addNewTop();
		setCellPadding(cellPadding, value);
	}

	@Override
	public void setLeftPadding(double value) throws Exception {
		CTTcMar cellMargin = PoiCTNodesFactory.getCellMargin(cProp);
		CTTblWidth cellPadding = cellMargin.addNewLeft();
		setCellPadding(cellPadding, value);
	}

	@Override
	public void setRightPadding(double value) throws Exception {
		CTTcMar cellMargin = PoiCTNodesFactory.getCellMargin(cProp);
		CTTblWidth cellPadding = cellMargin.addNewRight();
		setCellPadding(cellPadding, value);
	}
	
	@Override
	public void setVerticalAlignment(int value) throws Exception {
		CTVerticalJc verAlign = PoiCTNodesFactory.getCellVerticalAlign(cProp);
		// The integer is looked up in the VALIGN mapping, and the result is stored on the
		// vertical-alignment node fetched above.
		verAlign.setVal(WriterConstants.POICONSTANTS.CELL.VALIGN.get(value));
	}

	@Override
	public void setBackgroundColor(ColorUtil.ColorCollection value) throws Exception {
		CTShd cellShade = PoiCTNodesFactory.getcellShade(cProp);
		Color color=value.getColor();
		String rgbColor= UnitConversion.colorToHex(color);
		// Theme fill, shade and tint are written in addition to the RGB fill, not instead of it,
		// so the fill attribute below is still set.
		if (value.isThemeColor()) {
			cellShade.setThemeFill(POIExportConversionUtils.getThemeColor(value.getThemeName()));
			if(value.isThemeShade()) {
				cellShade.setThemeFillShade(POIExportConversionUtils.getThemeShade(value.getShadeValue()));
			}
			if(value.isThemeTint()) {
				cellShade.setThemeFillTint(POIExportConversionUtils.getThemeTint(value.getTintValue()));
			}
		}
		// A hex of 000000 from a Color that is not exactly Color.BLACK is written as auto; only a
		// true Color.BLACK keeps the explicit 000000.
		if(rgbColor.equals("000000") && !color.equals(java.awt.Color.BLACK)){
			cellShade.setFill("auto");
		}
		else {
			cellShade.setFill(rgbColor.toUpperCase());
		}
		// A clear pattern with an auto pattern color leaves the fill color alone as the visible
		// background.
		cellShade.setVal(STShd.CLEAR);
		cellShade.setColor("auto");
	}
	
	/**
	 * Shared by the four padding setters: converts points to twips and marks the width as DXA so
	 * it is read as an absolute length.
	 */
	public void setCellPadding(CTTblWidth cellPadding, double value) {
		cellPadding.setW(UnitConversion.toTwips(value));
		cellPadding.setType(STTblWidth.DXA);
	}

	@Override
	public void setWidth(double value) throws Exception {

		CTTblWidth widthProp = PoiCTNodesFactory.getCellWidth(cProp);
		widthProp.setW(UnitConversion.toTwips(value));
		widthProp.setType(STTblWidth.DXA);
	}

	@Override
	public void setWidthFromPercentage(double value) throws Exception {
		CTTblWidth widthProp = PoiCTNodesFactory.getCellWidth(cProp);
		widthProp.setW(UnitConversion.toWidthInPercentage(value));
		// PCT makes the reader treat the converted number as a percentage rather than twips.
		widthProp.setType(STTblWidth.PCT);
		
	}

}
