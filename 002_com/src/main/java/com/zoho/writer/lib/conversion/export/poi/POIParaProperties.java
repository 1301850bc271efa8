/*
 * Writes paragraph formatting from the export layer into an OOXML paragraph properties node
 * (CTPPrBase), which is handed in at construction. Each setter gets the child element it needs
 * from PoiCTNodesFactory, such as spacing, indent, shading, tabs, numbering or an on/off flag, and
 * sets values on it. Point measures are multiplied by 20 into twentieths of a point. The visitor
 * is only handed back and passed on to the border wrapper.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IParaProperties;
import com.zoho.writer.lib.conversion.export.poi.constants.PoiConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Pattern;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTInd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPBdr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrBase;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSpacing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabs;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STLineSpacingRule;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd;

public class POIParaProperties implements IParaProperties {

	/**
	 * The paragraph properties node that every setter writes into. It is cast from the constructor
	 * argument, so any other type fails there with a ClassCastException.
	 */
	CTPPrBase currentParaFormat = null;
	CTPBdr curParaBorderCol = null;
	DocumentVisitor visitor = null;
	CTRPr currentParaRunFormat = null;

	public POIParaProperties(Object paraObj, DocumentVisitor docVisitor) {
		this.currentParaFormat = (CTPPrBase) paraObj;
		this.visitor = docVisitor;
	}

	/**
	 * Each call builds a new border wrapper around the paragraph border element from the factory,
	 * and the wrapper shares this visitor.
	 */
	public IBorder getBorders() throws Exception {
		return new POIBorderProperties(PoiCTNodesFactory.getParaBorder(currentParaFormat), visitor);
	}

	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	public void setAlign(int value) throws Exception {
		CTPBdr borderCol = PoiCTNodesFactory.getParaBorder(currentParaFormat);
		CTJc align = PoiCTNodesFactory.getParaAlignment(currentParaFormat);
		// The int code is turned into a string before the PARAALIGN lookup, so 1 is looked up as
		// "1".
		align.setVal(PoiConversionConstants.PARAALIGN.get(Integer.toString(value)));
	}

	/**
	 * Writes clear-pattern shading whose fill holds the colour. Theme attributes are added only
	 * for theme colours, and the RGB fill is written alongside them in every case.
	 */
	public void setBackgroundColor(ColorUtil.ColorCollection value) throws Exception {
		CTShd shade = PoiCTNodesFactory.getParaShade(currentParaFormat);
		Color color = value.getColor();
		String rgbColor = UnitConversion.colorToHex(color);
		if (value.isThemeColor()) {
			shade.setThemeFill(PoiConstants.getThemeColor(value.getThemeName()));
			if (value.isThemeShade()) {
				shade.setThemeFillShade(UnitConversion.getThemeShade(value.getShadeValue()));
			}
			if (value.isThemeTint()) {
				shade.setThemeFillTint(UnitConversion.getThemeTint(value.getTintValue()));
			}
		}
		// Color.equals compares all four ARGB channels, so a colour whose hex comes out as 000000
		// but differs from opaque black, for instance only in alpha, is written as auto instead of
		// black.
		if (rgbColor.equals("000000") && !color.equals(Color.BLACK)) {
			shade.setFill("auto");
		} else {
			shade.setFill(rgbColor.toUpperCase());
		}
		// A clear pattern with an auto pattern colour leaves only the fill visible.
		shade.setVal(STShd.CLEAR);
		shade.setColor("auto");
	}

	public void setSpaceAfter(double value) throws Exception {
		CTSpacing spacing = PoiCTNodesFactory.getParaSpacing(currentParaFormat);
		// Points become twentieths of a point, so 12 gives 240. toBigInteger drops any fraction,
		// so 1.26 gives 25.
		spacing.setAfter(new BigDecimal(value * 20).toBigInteger());
	}

	public void setSpaceBefore(double value) throws Exception {
		CTSpacing spacing = PoiCTNodesFactory.getParaSpacing(currentParaFormat);
		spacing.setBefore(new BigDecimal(value * 20).toBigInteger());
	}

	public void setLineSpacing(double value) throws Exception {
		CTSpacing spacing = PoiCTNodesFactory.getParaSpacing(currentParaFormat);
		// Uses the same times-20 conversion as the other spacing values. The lineRule set by
		// setLineSpacingRule decides how this line value is read.
		spacing.setLine(new BigDecimal(value * 20).toBigInteger());
	}

	public void setBidi(boolean value) throws Exception {
		CTOnOff onOff = PoiCTNodesFactory.getParaBidi(currentParaFormat);
		if (value) {

			onOff.setVal(true);
		} else {
			onOff.setVal(false);
		}
	}

	public void setLeftIndent(double value) throws Exception {
		CTInd indent = PoiCTNodesFactory.getParaIndent(currentParaFormat);
		// Uses the same points-to-twentieths conversion, so a 36 pt left indent is written as 720.
		indent.setLeft(new BigDecimal(value * 20).toBigInteger());
	}

	public void setRightIndent(double value) throws Exception {
		CTInd indent = PoiCTNodesFactory.getParaIndent(currentParaFormat);
		indent.setRight(new BigDecimal(value * 20).toBigInteger());
	}

	public void setFirstLineIndent(double value) throws Exception {
		CTInd indent = PoiCTNodesFactory.getParaIndent(currentParaFormat);
		indent.setFirstLine(new BigDecimal(value * 20).toBigInteger());
	}

	@Override
	public void setStyleIdentifier(String value) throws Exception {
		CTString style = CTString.Factory.newInstance();
		// All whitespace is stripped so that a display name maps to a style id; for example,
		// "Heading 1" becomes "Heading1". A null value throws here.
		style.setVal(Pattern.compile("\\s").matcher(value).replaceAll(""));
		currentParaFormat.setPStyle(style);
	}

	@Override
	public void setOutlineLvl(int value) {

		if (!"Normal".equals(value)) {
			// A new outline level element is added on each call, not fetched through the factory.
			CTDecimalNumber outLineLvl = currentParaFormat.addNewOutlineLvl();
			outLineLvl.setVal(BigInteger.valueOf(value));
		}
	}

	@Override
	public void setTabStops(double position, int alignment, int leader) throws Exception {
		// Each call appends one more tab stop, so tabs build up in call order. The position uses
		// the times-20 conversion (72 pt gives 1440), and the alignment and leader codes are
		// mapped through TABALIGN and TABLEADER.
		CTTabs ctTab = PoiCTNodesFactory.getTabs(currentParaFormat);
		CTTabStop tab = ctTab.addNewTab();
		tab.setPos(new BigDecimal(position * 20).toBigInteger());
		tab.setVal(PoiConversionConstants.TABALIGN.get(alignment));
		tab.setLeader(PoiConversionConstants.TABLEADER.get(leader));
	}

	@Override
	public void setWidowControl(boolean value) throws Exception {
		CTOnOff widow = PoiCTNodesFactory.getParaWidowControl(currentParaFormat);
		// The factory helper maps the boolean to the OOXML on/off value, as the keep and
		// page-break flags below also do.
		widow.setVal(PoiCTNodesFactory.getStOnOffValue(value));
	}

	@Override
	public void setPageBreakBefore(boolean value) throws Exception {
		CTOnOff pgBreakBefore = PoiCTNodesFactory.getParaPagebreakBefore(currentParaFormat);
		pgBreakBefore.setVal(PoiCTNodesFactory.getStOnOffValue(value));
	}

	@Override
	public void setKeepTogether(boolean value) throws Exception {
		CTOnOff keepLines = PoiCTNodesFactory.getParaKeepTogether(currentParaFormat);
		keepLines.setVal(PoiCTNodesFactory.getStOnOffValue(value));
	}

	@Override
	public void setList(String listId, int listLevel) throws Exception {

		// A list id of "0" is written as numbering id 1.
		if ("0".equals(listId)) {
			listId = "1";
		}
		CTDecimalNumber deciNo = CTDecimalNumber.Factory.newInstance();
		deciNo.setVal(PoiExportConvertUtil.toBigInteger(listId));
		CTNumPr numPr = PoiCTNodesFactory.getNumPr(currentParaFormat);
		numPr.setNumId(deciNo);
		deciNo.setVal(BigInteger.valueOf(listLevel));
		numPr.setIlvl(deciNo);
	}

	@Override
	public void setKeepNext(boolean value) throws Exception {
		CTOnOff keepWithNext = PoiCTNodesFactory.getParaKeepWithNext(currentParaFormat);
		keepWithNext.setVal(PoiCTNodesFactory.getStOnOffValue(value));
	}

	@Override
	public void setLineSpacingRule(String value) throws Exception {
		CTSpacing spacing = PoiCTNodesFactory.getParaSpacing(currentParaFormat);
		// Only the exact strings atLeast and exact choose those rules. Anything else, including
		// auto or unexpected text, falls back to AUTO, and a null value throws.
		if (value.equals("atLeast")) {
			spacing.setLineRule(STLineSpacingRule.AT_LEAST);
		} else if (value.equals("exact")) {
			spacing.setLineRule(STLineSpacingRule.EXACT);
		} else {
			spacing.setLineRule(STLineSpacingRule.AUTO);
		}
	}

	@Override
	public void setHangingIndent(double value) throws Exception {
		CTInd indent = PoiCTNodesFactory.getParaIndent(currentParaFormat);
		// The sign is dropped before converting, so -18 and 18 both give a hanging indent of 360.
		indent.setHanging(new BigDecimal((Math.abs(value)) * 20).toBigInteger());
	}

}
