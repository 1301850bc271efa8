/*
 * Writes character formatting from the export layer into an OOXML run properties node (CTRPr),
 * which is handed in at construction. Each setter gets the child element it needs from
 * PoiCTNodesFactory and sets its value. Sizes are converted to half-points and spacing to
 * twentieths of a point. Colours go through UnitConversion.colorToHex, and theme names, shades and
 * tints go through POIExportConversionUtils. Runs offer no border object, so getBorders returns
 * null.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTheme;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STUnderline;

public class POIRunProperties implements IRunProperties {

	private static final Logger LOGGER = Logger.getLogger(POIRunProperties.class.getName());
	DocumentVisitor visitor = null;
	/**
	 * The run properties node that every setter writes into, cast from the constructor argument.
	 */
	CTRPr runProperties = null;

	public POIRunProperties(Object runObj, DocumentVisitor docVisitor) {
		this.visitor = docVisitor;
		this.runProperties = (CTRPr) runObj;
	}

	public IBorder getBorders() throws Exception {
		return null;
	}

	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	public void setBold(boolean value) throws Exception {
		CTOnOff bold = PoiCTNodesFactory.getBold(runProperties);
		if (value) {
			bold.setVal(true);
		} else {
			bold.setVal(false);
		}
	}

	public void setSize(double value) throws Exception {
		CTHpsMeasure txtSize = PoiCTNodesFactory.getTextSize(runProperties);
		// Run size is stored in half-points, so 11 becomes the string "22.0", which is passed to
		// the helper for the integer conversion.
		txtSize.setVal(PoiExportConvertUtil.toBigInteger(value * 2 + ""));
	}

	public void setUnderline(boolean value) throws Exception {
		CTUnderline underline = PoiCTNodesFactory.getUnderline(runProperties);
		if (value) {
			underline.setVal(STUnderline.SINGLE);
		} else {
			underline.setVal(STUnderline.NONE);
		}
	}

	public void setUnderlineColor(ColorUtil.ColorCollection value) throws Exception {
		CTUnderline underline = PoiCTNodesFactory.getUnderline(runProperties);
		// Writes only the RGB hex as the underline colour, and does not upper-case it the way
		// setColor does.
		underline.setColor(UnitConversion.colorToHex(value.getColor()));
	}

	public void setStrikeThrough(boolean value) throws Exception {
		CTOnOff strike = PoiCTNodesFactory.getStrike(runProperties);
		if (value) {
			strike.setVal(true);
		} else {
			strike.setVal(false);
		}
	}

	public void setItalic(boolean value) throws Exception {
		CTOnOff italic = PoiCTNodesFactory.getItalic(runProperties);
		if (value) {
			italic.setVal(true);
		} else {
			italic.setVal(false);
		}
	}

	public void setFontFamily(String value) throws Exception {
		CTFonts fonts = PoiCTNodesFactory.getFontFamily(runProperties);
		// The same font is set for the ascii, eastAsia, hAnsi and complex-script slots, so every
		// script in the run uses it.
		fonts.setAscii(value);
		fonts.setEastAsia(value);
		fonts.setHAnsi(value);
		fonts.setCs(value);
	}

	public void setSuperScript(boolean value) throws Exception {
		// Superscript and subscript share one vertAlign element, so the last call wins. For
		// example, setSubScript(false) after setSuperScript(true) puts the run back on the
		// baseline.
		CTVerticalAlignRun align = PoiCTNodesFactory.getSuperSubScript(runProperties);
		if (value) {
			align.setVal(STVerticalAlignRun.SUPERSCRIPT);
		} else {
			align.setVal(STVerticalAlignRun.BASELINE);
		}
	}

	public void setSubScript(boolean value) throws Exception {
		CTVerticalAlignRun align = PoiCTNodesFactory.getSuperSubScript(runProperties);
		if (value) {
			align.setVal(STVerticalAlignRun.SUBSCRIPT);
		} else {
			align.setVal(STVerticalAlignRun.BASELINE);
		}
	}

	public void setSpacing(double value) throws Exception {
		CTSignedTwipsMeasure spacing = PoiCTNodesFactory.getTextSpacing(runProperties);
		// The value is first rounded by PoiExportConvertUtil.rounding, then multiplied by 20 into
		// twentieths of a point, and toBigInteger drops any fraction. A value that rounds to 1.5
		// is written as 30.
		value = PoiExportConvertUtil.rounding(value);
		spacing.setVal(new BigDecimal(value * 20).toBigInteger());
	}

	public void setColor(ColorUtil.ColorCollection value) throws Exception {
		CTColor color = PoiCTNodesFactory.getRunColor(runProperties);
		// Theme attributes are written only for theme colours, but the upper-cased RGB hex is
		// written as val in every case.
		if (value.isThemeColor()) {
			color.setThemeColor(POIExportConversionUtils.getThemeColor(value.getThemeName()));
			if (value.isThemeShade()) {
				color.setThemeShade(POIExportConversionUtils.getThemeShade(value.getShadeValue()));
			}
			if (value.isThemeTint()) {
				color.setThemeTint(POIExportConversionUtils.getThemeTint(value.getTintValue()));
			}
		}
		color.setVal(UnitConversion.colorToHex(value.getColor()).toUpperCase());
	}

	/**
	 * Uses the same shading logic as the paragraph exporter: a clear pattern with an auto pattern
	 * colour. A fill whose hex reads 000000 on a colour that is not equal to Color.BLACK under
	 * ARGB equality is written as auto.
	 */
	public void setBackgroundColor(ColorUtil.ColorCollection value) throws Exception {
		CTShd shade = PoiCTNodesFactory.getRunShd(runProperties);
		Color color = value.getColor();
		String rgbColor = UnitConversion.colorToHex(color);
		if (value.isThemeColor()) {
			shade.setThemeFill(POIExportConversionUtils.getThemeColor(value.getThemeName()));
			if (value.isThemeShade()) {
				shade.setThemeFillShade(POIExportConversionUtils.getThemeShade(value.getShadeValue()));
			}
			if (value.isThemeTint()) {
				shade.setThemeFillTint(POIExportConversionUtils.getThemeTint(value.getTintValue()));
			}
		}
		if (rgbColor.equals("000000") && !color.equals(Color.BLACK)) {
			shade.setFill("auto");
		} else {
			shade.setFill(rgbColor.toUpperCase());
		}
		shade.setVal(STShd.CLEAR);
		shade.setColor("auto");
	}

	public void setSmallCaps(boolean value) throws Exception {
		CTOnOff caps = PoiCTNodesFactory.getSmallCaps(runProperties);
		caps.setVal(value);
	}

	public void setMinorFonts(String value) throws Exception {
		CTFonts fonts = PoiCTNodesFactory.getFontFamily(runProperties);
		// All four font slots point at the minor theme font, through the hAnsi minor theme value,
		// instead of naming a font.
		fonts.setAsciiTheme(STTheme.MINOR_H_ANSI);
		fonts.setEastAsiaTheme(STTheme.MINOR_H_ANSI);
		fonts.setHAnsiTheme(STTheme.MINOR_H_ANSI);
		fonts.setCstheme(STTheme.MINOR_H_ANSI);
	}

	public void setMajorFonts(String value) throws Exception {
		CTFonts fonts = PoiCTNodesFactory.getFontFamily(runProperties);
		// As above, but with the major theme font.
		fonts.setAsciiTheme(STTheme.MAJOR_H_ANSI);
		fonts.setEastAsiaTheme(STTheme.MAJOR_H_ANSI);
		fonts.setHAnsiTheme(STTheme.MAJOR_H_ANSI);
		fonts.setCstheme(STTheme.MAJOR_H_ANSI);
	}

	public void setAllCaps(boolean value) throws Exception {
		CTOnOff caps = PoiCTNodesFactory.getCaps(runProperties);
		caps.setVal(value);
	}

	@Override
	public void setStyleIdentifier(String value) throws Exception {

		CTString style = CTString.Factory.newInstance();
		// Whitespace is stripped from the style name, so "Strong Text" becomes "StrongText", and a
		// new rStyle element is added holding it.
		runProperties.addNewRStyle().setVal(Pattern.compile("\\s").matcher(value).replaceAll(""));
	}
}
