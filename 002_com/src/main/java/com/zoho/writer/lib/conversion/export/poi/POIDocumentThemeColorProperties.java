/*
 * Fills a DrawingML colour scheme supplied by the caller with its twelve colour slots: dark 1 and
 * 2, light 1 and 2, accents 1 to 6, hyperlink and followed hyperlink. Each create method turns a
 * Color into a hex string and then into bytes, adds a new slot element holding an srgbClr child,
 * and stores the bytes there. setSettingsThemeColorMapping is independent of the scheme. It writes
 * a colour scheme mapping into the document settings, reached through the visitor, linking each
 * text, background and accent role to its slot.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeColorProperties;

import java.awt.Color;

import org.apache.poi.xwpf.usermodel.XWPFSettings;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColorScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColorSchemeMapping;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STWmlColorSchemeIndex;

public class POIDocumentThemeColorProperties implements IDocumentThemeColorProperties {

	/**
	 * Every write goes straight into this caller-owned scheme, so nothing here needs a final save
	 * step.
	 */
	CTColorScheme colorScheme = null;
	DocumentVisitor visitor = null;
	CTColor ctColor = null;
	/**
	 * Holds only the colour written by the most recent create call. Each call overwrites it.
	 */
	CTSRgbColor srgbColor = null;


	public POIDocumentThemeColorProperties(CTColorScheme clrScheme,DocumentVisitor docVisitor){
		colorScheme = clrScheme;
		visitor = docVisitor;
	}

	@Override
	public IBorder getBorders() 
			throws Exception {
		return null;
	}

	@Override
	public DocumentVisitor getVisitor()
			throws Exception {
		return visitor;
	}

	@Override
	public void createAccent1(ColorUtil.ColorCollection value) 
			throws Exception {
		Color color = value.getColor();
		// The colour goes through a hex string to a byte array, the form the srgbClr value holds.
		// The eleven methods below follow the same steps for their own slots.
		String hexValue = UnitConversion.colorToHex(color);
		// Each call adds a new accent1 element rather than reusing an existing one.
		srgbColor = colorScheme.addNewAccent1().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createAccent2(ColorUtil.ColorCollection value)
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewAccent2().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createAccent3(ColorUtil.ColorCollection value) 
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewAccent3().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createAccent4(ColorUtil.ColorCollection value) 
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewAccent4().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createAccent5(ColorUtil.ColorCollection value) 
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewAccent5().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createAccent6(ColorUtil.ColorCollection value)
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewAccent6().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createLight1(ColorUtil.ColorCollection value) 
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		// Light 1 is the slot that the settings mapping assigns to background 1.
		srgbColor = colorScheme.addNewLt1().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createLight2(ColorUtil.ColorCollection value) 
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewLt2().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createDark1(ColorUtil.ColorCollection value)
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		// Dark 1 is the slot that the settings mapping assigns to text 1.
		srgbColor = colorScheme.addNewDk1().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createDark2(ColorUtil.ColorCollection value) 
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewDk2().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void setColorSchemaName(String stringVal) {
		// Only the scheme name is set here. It does not affect any slot colours.
		colorScheme.setName(stringVal);;
	}

	@Override
	public void createHLink(ColorUtil.ColorCollection value)
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewHlink().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void createFolHLink(ColorUtil.ColorCollection value)
			throws Exception {
		Color color = value.getColor();
		String hexValue = UnitConversion.colorToHex(color);
		srgbColor = colorScheme.addNewFolHlink().addNewSrgbClr();
		srgbColor.setVal(UnitConversion.hexToBytes(hexValue));
	}

	@Override
	public void setSettingsThemeColorMapping() 
			throws Exception {
		// The calling visitor's document settings must be an XWPFSettings, or this cast throws a
		// ClassCastException.
		XWPFSettings xwpfSettings = (XWPFSettings)visitor.getCallingVisitor().getDocumentSettings();
		CTSettings settings = xwpfSettings.getCTSettings(); 
		// Adds a new mapping element. Text 1 and 2 map to dark 1 and 2, background 1 and 2 to
		// light 1 and 2, and each accent and hyperlink role to the slot of the same name.
		CTColorSchemeMapping csMapping = settings.addNewClrSchemeMapping();
		csMapping.setT1(STWmlColorSchemeIndex.DARK_1);
		csMapping.setBg1(STWmlColorSchemeIndex.LIGHT_1);
		csMapping.setT2(STWmlColorSchemeIndex.DARK_2);
		csMapping.setBg2(STWmlColorSchemeIndex.LIGHT_2);
		csMapping.setAccent1(STWmlColorSchemeIndex.ACCENT_1);
		csMapping.setAccent2(STWmlColorSchemeIndex.ACCENT_2);
		csMapping.setAccent3(STWmlColorSchemeIndex.ACCENT_3);
		csMapping.setAccent4(STWmlColorSchemeIndex.ACCENT_4);
		csMapping.setAccent5(STWmlColorSchemeIndex.ACCENT_5);
		csMapping.setAccent6(STWmlColorSchemeIndex.ACCENT_6);
		csMapping.setHyperlink(STWmlColorSchemeIndex.HYPERLINK);
		csMapping.setFollowedHyperlink(STWmlColorSchemeIndex.FOLLOWED_HYPERLINK);

	}
}
