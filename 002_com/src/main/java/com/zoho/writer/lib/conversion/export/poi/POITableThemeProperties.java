/*
 * Builds a custom table style for a Word export and links a table to it. The constructor creates a
 * table-type style with its own table borders and cell properties. The setters fill in table-level
 * and cell-level formatting, and setTableThemeName ties the table's style reference to the style
 * id. Each create method for a row, column or band appends a conditional section and repoints
 * tblCellPr and cellBorders at it, so later cell, shading and border setters write into that
 * section until the next create call. The row, column and banding calls OR flags into tblLook,
 * which setTableLook and each band creator write into the table's tblLook element, and setStyleXml
 * adds the style to the document's styles.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.ICellProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ITableThemeProperties;
import com.zoho.writer.lib.conversion.export.poi.constants.PoiConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiTableUtil;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.apache.poi.xwpf.usermodel.XWPFStyles;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblLook;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPrBase;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblStylePr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblStyleOverrideType;

public class POITableThemeProperties implements ITableThemeProperties {
	
	/**
	 * The style node being built; the constructor reassigns it from the XWPFStyle wrapper so later
	 * edits go through the wrapped node.
	 */
	CTStyle ctStyle = CTStyle.Factory.newInstance();
	
	DocumentVisitor visitor =  null;
	XWPFStyles  styleDoc = null;
	XWPFStyle tblStyle = null;
	XWPFTable curXWPFTable = null;
	CTTbl curCTTable = null;
	/**
	 * Properties of the exported table itself, as opposed to tblPrBase, which belongs to the
	 * style.
	 */
	CTTblPr tblPr = null;
	JSONObject tableBorders = null;
	/**
	 * Conditional section most recently appended by a create method; it stays null until one is
	 * called, so setTableFontColor, setTableFontBold and getRun need a create call first.
	 */
	CTTblStylePr tblStylePr = null;
	CTTblPrBase tblPrBase = null;
	CTTblBorders tblBorders = null;
	/**
	 * Cell properties that the cell-level setters write into: the style's own tcPr after
	 * construction, then the tcPr of the latest conditional section.
	 */
	CTTcPr tblCellPr = null;
	/**
	 * Bit set of tblLook flags gathered from create and banding calls; 0 means nothing was
	 * requested, and setTableLook then writes nothing.
	 */
	int tblLook = 0;
	/**
	 * Cell borders that the setCellInsideV setters write into; it moves together with tblCellPr on
	 * each create call.
	 */
	CTTcBorders cellBorders = null;
	CTBorder bdr = null;
	

	/**
	 * Expects an XWPFTable; any other object fails the cast with ClassCastException. Order
	 * matters: table properties and borders are added to ctStyle before it is wrapped, and tcPr is
	 * added only after ctStyle is reassigned from the wrapper.
	 */
	public POITableThemeProperties(Object currentTable, DocumentVisitor docVisitor) {
		
		this.visitor = docVisitor;
		this.curXWPFTable = (XWPFTable)currentTable;
		this.curCTTable = curXWPFTable.getCTTbl();
		this.tblPr = PoiCTNodesFactory.getTablePr(curCTTable);
		this.styleDoc = PoiCTNodesFactory.getStyleDocument(curXWPFTable.getBody().getXWPFDocument());
		this.tblStyle = styleDoc.getStyle("default");
		this.tblPrBase = ctStyle.addNewTblPr();
		this.tblBorders = tblPrBase.addNewTblBorders();
		
		// uiPriority is 1; unhideWhenUsed and qFormat are added as on/off elements with no val,
		// which WordprocessingML reads as on.
		CTDecimalNumber indentNumber = CTDecimalNumber.Factory.newInstance();
		indentNumber.setVal(BigInteger.valueOf(1));
		ctStyle.setUiPriority(indentNumber);
		CTOnOff onoffnull = CTOnOff.Factory.newInstance();
		ctStyle.setUnhideWhenUsed(onoffnull);
		ctStyle.setQFormat(onoffnull);
		this.tblStyle = new XWPFStyle(ctStyle);
		this.ctStyle = tblStyle.getCTStyle();
		this.tblStyle.setType(STStyleType.TABLE);
		this.ctStyle.setCustomStyle("1");
		// Base cell properties and borders of the style; cell setters called before any create
		// method land here.
		this.tblCellPr = this.ctStyle.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
	
	}
	
	/**
	 * Returns the style's table-level borders (tblPrBase), not those of a conditional section, so
	 * the result does not depend on which create method ran last.
	 */
	@Override
	public IBorder getBorders() throws Exception {
		CTTblBorders tblDefaultBdr = PoiCTNodesFactory.getTblDefaultBorders(tblPrBase);
		return new POIBorderProperties(tblDefaultBdr, this.visitor);
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	/**
	 * Writes the name in two places, the table's style reference and the style id, which is how
	 * the table points at this style once setStyleXml registers it.
	 */
	@Override
	public void setTableThemeName(String themeName) {
		CTString styleName = PoiCTNodesFactory.getTableStyle(tblPr);
		styleName.setVal(themeName);
		this.tblStyle.setStyleId(themeName);
	}

	/**
	 * Appends a firstRow section and points tblCellPr and cellBorders at its new tcPr. Both
	 * branches end with the flag ORed into tblLook, since x | 0 equals x.
	 */
	@Override
	public void createFirstRow() {
		STTblStyleOverrideType.Enum first_row = STTblStyleOverrideType.FIRST_ROW;
		this.tblStylePr = this.ctStyle.addNewTblStylePr();
		this.tblStylePr.setType(first_row);
		this.tblCellPr = this.tblStylePr.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
		if(tblLook!=0){
			this.tblLook |= PoiTableUtil.APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING;
		} else{
			this.tblLook = PoiTableUtil.APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING;
		}
	}

	/**
	 * Same steps as createFirstRow, for the lastRow section and its flag.
	 */
	@Override
	public void createLastRow() {
		STTblStyleOverrideType.Enum last_row = STTblStyleOverrideType.LAST_ROW;
		this.tblStylePr = this.ctStyle.addNewTblStylePr();
		this.tblStylePr.setType(last_row);
		this.tblCellPr = this.tblStylePr.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
		if(tblLook!=0){
			this.tblLook |= PoiTableUtil.APPLY_LAST_ROW_CONDITIONNAL_FORMATTING;
		}else{
			this.tblLook = PoiTableUtil.APPLY_LAST_ROW_CONDITIONNAL_FORMATTING;
		}
	}

	/**
	 * Same steps as createFirstRow, for the firstCol section and its flag.
	 */
	@Override
	public void createFirstColumn() {
		STTblStyleOverrideType.Enum first_col = STTblStyleOverrideType.FIRST_COL;
		this.tblStylePr = this.ctStyle.addNewTblStylePr();
		this.tblStylePr.setType(first_col);
		this.tblCellPr = this.tblStylePr.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
		if(tblLook!=0){
			this.tblLook |= PoiTableUtil.APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING;
		}else{
			this.tblLook = PoiTableUtil.APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING;
		}
		
	}

	/**
	 * Same steps as createFirstRow, for the lastCol section and its flag.
	 */
	@Override
	public void createLastColumn() {
		STTblStyleOverrideType.Enum last_col = STTblStyleOverrideType.LAST_COL;
		this.tblStylePr = this.ctStyle.addNewTblStylePr();
		this.tblStylePr.setType(last_col);
		this.tblCellPr = this.tblStylePr.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
		if(tblLook!=0){
			this.tblLook |= PoiTableUtil.APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING;
		}else{
			this.tblLook = PoiTableUtil.APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING;
		}
	}

	/**
	 * Appends a band1Horz section, then writes tblLook as it stands now into the table. Flags
	 * added after this call reach the table only through setTableLook or a later band call. Row
	 * and column band sizes in the style are both set to 1, so bands alternate every single row or
	 * column.
	 */
	@Override
	public void createBand1Horz() {
		STTblStyleOverrideType.Enum band1_Horz = STTblStyleOverrideType.BAND_1_HORZ;
		this.tblStylePr = this.ctStyle.addNewTblStylePr();
		this.tblStylePr.setType(band1_Horz);
		this.tblCellPr = this.tblStylePr.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
		CTTblLook hexNo = PoiCTNodesFactory.getTblLook(tblPr);
		hexNo.setVal(UnitConversion.toBigInteger(tblLook+"").toByteArray());
		CTTblPrBase tblBasePr = PoiCTNodesFactory.getCTStyleTblPr(ctStyle);
		CTDecimalNumber rowBandSize = PoiCTNodesFactory.getTblStyleRowBandSize(tblBasePr);
		rowBandSize.setVal(BigInteger.valueOf(1));
		CTDecimalNumber colBandSize = PoiCTNodesFactory.getTblStyleColBandSize(tblBasePr);
		colBandSize.setVal(BigInteger.valueOf(1));
	}

	/**
	 * Same steps as createBand1Horz, for the band2Horz section.
	 */
	@Override
	public void createBand2Horz() {
		STTblStyleOverrideType.Enum band2_Horz = STTblStyleOverrideType.BAND_2_HORZ;
		this.tblStylePr = this.ctStyle.addNewTblStylePr();
		this.tblStylePr.setType(band2_Horz);
		this.tblCellPr = this.tblStylePr.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
		CTTblLook hexNo = PoiCTNodesFactory.getTblLook(tblPr);
		hexNo.setVal(UnitConversion.toBigInteger(tblLook+"").toByteArray());
		CTTblPrBase tblBasePr = PoiCTNodesFactory.getCTStyleTblPr(ctStyle);
		CTDecimalNumber rowBandSize = PoiCTNodesFactory.getTblStyleRowBandSize(tblBasePr);
		rowBandSize.setVal(BigInteger.valueOf(1));
		CTDecimalNumber colBandSize = PoiCTNodesFactory.getTblStyleColBandSize(tblBasePr);
		colBandSize.setVal(BigInteger.valueOf(1));
	}

	/**
	 * Vertical band: only the column band size is set here, to 1; the row band size is left as it
	 * is.
	 */
	@Override
	public void createBand1Vert() {
		STTblStyleOverrideType.Enum band1_Vert = STTblStyleOverrideType.BAND_1_VERT;
		this.tblStylePr = this.ctStyle.addNewTblStylePr();
		this.tblStylePr.setType(band1_Vert);
		this.tblCellPr = this.tblStylePr.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
		CTTblLook hexNo = PoiCTNodesFactory.getTblLook(tblPr);
		hexNo.setVal(UnitConversion.toBigInteger(tblLook+"").toByteArray());
		CTTblPrBase tblBasePr = PoiCTNodesFactory.getCTStyleTblPr(ctStyle);
		CTDecimalNumber colBandSize = PoiCTNodesFactory.getTblStyleColBandSize(tblBasePr);
		colBandSize.setVal(BigInteger.valueOf(1));
	}

	/**
	 * Same steps as createBand1Vert, for the band2Vert section.
	 */
	@Override
	public void createBand2Vert() {
		STTblStyleOverrideType.Enum band2_Vert = STTblStyleOverrideType.BAND_2_VERT;
		this.tblStylePr = this.ctStyle.addNewTblStylePr();
		this.tblStylePr.setType(band2_Vert);
		this.tblCellPr = this.tblStylePr.addNewTcPr();
		this.cellBorders = this.tblCellPr.addNewTcBorders();
		CTTblLook hexNo = PoiCTNodesFactory.getTblLook(tblPr);
		hexNo.setVal(UnitConversion.toBigInteger(tblLook+"").toByteArray());
		CTTblPrBase tblBasePr = PoiCTNodesFactory.getCTStyleTblPr(ctStyle);
		CTDecimalNumber colBandSize = PoiCTNodesFactory.getTblStyleColBandSize(tblBasePr);
		colBandSize.setVal(BigInteger.valueOf(1));
	}

	/**
	 * Writes shading for the cells of the current section. A theme fill is written alongside the
	 * explicit fill, not instead of it. The black test compares references, so only the
	 * Color.BLACK constant becomes auto; another Color instance holding black is written as its
	 * hex.
	 */
	@Override
	 public void setCellBackGroundColor(ColorUtil.ColorCollection value) {
		CTShd cellShade = PoiCTNodesFactory.getcellShade(tblCellPr);
		Color color = value.getColor();
		if(value.isThemeColor()){
			cellShade.setThemeFill(POIExportConversionUtils.getThemeColor(value.getThemeName()));
			if(value.isThemeShade()){
				cellShade.setThemeShade(POIExportConversionUtils.getThemeShade(value.getShadeValue()));
			}
			if(value.isThemeTint()){
				cellShade.setThemeTint(POIExportConversionUtils.getThemeTint(value.getTintValue()));
			}			
		}
		if(Color.BLACK == color) {
			cellShade.setFill("auto");
		}else{
	     	String fillColor = UnitConversion.colorToHex(color);
			cellShade.setFill(fillColor);
		}
		// Clear shading pattern, so only the fill colour is applied
		cellShade.setVal(STShd.CLEAR);	
		cellShade.setColor("auto");
	}

	/**
	 * Targets the run properties of the latest conditional section. Theme and explicit colour
	 * exclude each other here: a theme colour leaves val unset, unlike the shading and border
	 * setters, which also write an explicit colour.
	 */
	@Override
	public void setTableFontColor(ColorUtil.ColorCollection value) {
		CTRPr runPr = PoiCTNodesFactory.getTableRunRpr(tblStylePr);
		CTColor color = PoiCTNodesFactory.getRunColor(runPr);
		if(value.isThemeColor()){
			color.setThemeColor(POIExportConversionUtils.getThemeColor(value.getThemeName()));
			if(value.isThemeShade()){
				color.setThemeShade(POIExportConversionUtils.getThemeShade(value.getShadeValue()));
			}
			if(value.isThemeTint()){
				color.setThemeTint(POIExportConversionUtils.getThemeTint(value.getTintValue()));
			}			
		}else{
	        color.setVal(POIExportConversionUtils.colorToHex(value.getColor()));			
		}
	}

	/**
	 * A false value writes an explicit "0" rather than leaving the element out.
	 */
	@Override
	public void setTableFontBold(boolean value) {
		CTRPr runPr = PoiCTNodesFactory.getTableRunRpr(tblStylePr);
		CTOnOff bold = PoiCTNodesFactory.getBold(runPr);
		if(value){
			bold.setVal("1");
		}else{
			bold.setVal("0");
		}
	}

	/**
	 * Sets the style's table-level inside vertical border colour. If colorToHex yields 000000 for
	 * a Color not equal to Color.BLACK (Color.equals compares the full ARGB value), the colour
	 * becomes auto. Otherwise the hex is written upper-case, after any theme attributes.
	 */
	@Override
	public void setTableInsideVBorderColor(ColorUtil.ColorCollection colorCollection) {
		CTBorder borderObj = PoiCTNodesFactory.getTblInsideVBorder(tblBorders);
		Color color = colorCollection.getColor();
		String rgbColor = UnitConversion.colorToHex(color);
		if(colorCollection.isThemeColor()) {
			borderObj.setThemeColor(PoiConstants.getThemeColor(colorCollection.getThemeName()));
			if (colorCollection.isThemeShade()) {
				borderObj.setThemeShade(UnitConversion.getThemeShade(colorCollection.getShadeValue()));
			}
			if(colorCollection.isThemeTint()){
				borderObj.setThemeTint(UnitConversion.getThemeTint(colorCollection.getTintValue()));
			}
		}
		if(rgbColor.equals("000000") && !color.equals(Color.BLACK)){
			borderObj.setColor("auto");
		}else{
			borderObj.setColor(rgbColor.toUpperCase());
		} 
	}

	/**
	 * Maps the style name through BORDERTYPE; any name not in the map falls back to single.
	 */
	@Override
	public void setTableInsideVBorderStyle(String value) {
		STBorder.Enum borderStyle = STBorder.SINGLE;
		CTBorder border = PoiCTNodesFactory.getTblInsideVBorder(tblBorders);
		if (PoiConversionConstants.BORDERTYPE.containsKey(value)) {
		borderStyle = PoiConversionConstants.BORDERTYPE.get(value);
		}  
		border.setVal(borderStyle);		
	}

	/**
	 * Border size is in eighths of a point and truncated: 0.75 pt gives 6, and 1.3 pt gives 10.4,
	 * so 10.
	 */
	@Override
	public void setTableInsideVBorderWidth(double point) {
		CTBorder border = PoiCTNodesFactory.getTblInsideVBorder(tblBorders);
		border.setSz(BigDecimal.valueOf(point*8).toBigInteger());
	}

	@Override
	public void setTableInsideVBorderSpace(double point) throws Exception {
		CTBorder border = PoiCTNodesFactory.getTblInsideVBorder(tblBorders);
		// The space attribute is in points, so the value is kept and the fraction dropped. For example, 1.0 gives 1.
		border.setSpace(BigDecimal.valueOf(point).toBigInteger());
	}

	/**
	 * Same colour rules as setTableInsideVBorderColor, applied to the inside horizontal border.
	 */
	@Override
	public void setTableInsideHBorderColor(ColorUtil.ColorCollection colorCollection) {
		CTBorder borderObj = PoiCTNodesFactory.getTblInsideHBorder(tblBorders);
		Color color = colorCollection.getColor();
		String rgbColor = UnitConversion.colorToHex(color);
		if(colorCollection.isThemeColor()) {
			borderObj.setThemeColor(PoiConstants.getThemeColor(colorCollection.getThemeName()));
			if (colorCollection.isThemeShade()) {
				borderObj.setThemeShade(UnitConversion.getThemeShade(colorCollection.getShadeValue()));
			}
			if(colorCollection.isThemeTint()){
				borderObj.setThemeTint(UnitConversion.getThemeTint(colorCollection.getTintValue()));
			}
		}
		if(rgbColor.equals("000000") && !color.equals(Color.BLACK)){
			borderObj.setColor("auto");
		}else{
			borderObj.setColor(rgbColor.toUpperCase());
		}    
	}

	/**
	 * Names missing from BORDERTYPE fall back to single, as for the vertical border.
	 */
	@Override
	public void setTableInsideHBorderStyle(String value) {
		STBorder.Enum borderStyle = STBorder.SINGLE;
		CTBorder borderObj = PoiCTNodesFactory.getTblInsideHBorder(tblBorders);
		if (PoiConversionConstants.BORDERTYPE.containsKey(value)) {
		borderStyle = PoiConversionConstants.BORDERTYPE.get(value);
		}  
		borderObj.setVal(borderStyle); 		
	}

	/**
	 * Eighths of a point, truncated toward zero: 2.25 pt gives 18.
	 */
	@Override
	public void setTableInsideHBorderWidth(double point) {
		CTBorder border = PoiCTNodesFactory.getTblInsideHBorder(tblBorders);
		border.setSz(BigDecimal.valueOf(point*8).toBigInteger());
		
	}

	/**
	 * Space stays in points with the fraction dropped, as for the vertical border: 2.7 gives 2.
	 */
	@Override
	public void setTableInsideHBorderSpace(double point) throws Exception {
		CTBorder border = PoiCTNodesFactory.getTblInsideHBorder(tblBorders);
		border.setSpace(BigDecimal.valueOf(point).toBigInteger());
		
	}

	/**
	 * Adds 0x0200 to tblLook; if visitColumnBandingLookup is also called, the value becomes
	 * 0x0600.
	 */
	@Override
	public void visitRowBandingLookup() {
		if(tblLook!=0){
			this.tblLook |= 0x0200;
		} else{
			this.tblLook = 0x0200;
		}
	}

	/**
	 * Adds 0x0400; the flag reaches the table only when tblLook is next written.
	 */
	@Override
	public void visitColumnBandingLookup() {	
		if(tblLook!=0){
			this.tblLook |= 0x0400;
		} else{
			this.tblLook = 0x0400;
		}
	}

	/**
	 * Adds tblStyle, whose id comes from setTableThemeName, to the document's styles.
	 */
	@Override
	public void setStyleXml() {
		this.styleDoc.addStyle(tblStyle);
	}

	/**
	 * Writes the collected flags to the table's tblLook element; when no flag was set, the table
	 * is left untouched.
	 */
	@Override
	public void setTableLook() {
		if(tblLook!=0){
			CTTblLook hexNo = PoiCTNodesFactory.getTblLook(tblPr);
			hexNo.setVal(UnitConversion.toBigInteger(tblLook+"").toByteArray());
		}
	}

	/**
	 * Wraps whichever tcPr is current, so the result depends on the last create call.
	 */
	@Override
	public ICellProperties getCell() {
		return new PoiCellProperties(tblCellPr,visitor);
	}

	/**
	 * When true, adds an insideV border marked nil to the current section's cell borders; false
	 * adds nothing.
	 */
	@Override
	public void setEmptyInsideVBorderVal(boolean value) {
		if (value) {
			CTTcBorders cellBorders = PoiCTNodesFactory.getTblCellBorders(tblCellPr);
			CTBorder borderObj = cellBorders.addNewInsideV();
			borderObj.setNil();	
		}		
	}

	/**
	 * Adds a new rPr to the latest conditional section on each call; it needs a create call first,
	 * since tblStylePr starts as null.
	 */
	@Override
	public IRunProperties getRun() throws Exception {
		return new POIRunProperties(tblStylePr.addNewRPr(), visitor);
	}

	/**
	 * Returns the cell borders of the current tcPr, unlike getBorders, which returns the style's
	 * table-level borders.
	 */
	@Override
	public IBorder getTableThemeBorders() throws Exception {
		CTTcBorders cellBorders = PoiCTNodesFactory.getTblCellBorders(tblCellPr);
		return new com.zoho.writer.lib.conversion.export.poi.POIBorderProperties(cellBorders, this.visitor);
	}

	/**
	 * Same colour rules as the table-level setters, applied through cellBorders to the insideV
	 * cell border of the current section.
	 */
	@Override
	public void setCellInsideVBorderColor(ColorUtil.ColorCollection colorCollection) throws Exception {
		CTBorder borderObj = PoiCTNodesFactory.getCellInsideVBorder(cellBorders);
		Color color = colorCollection.getColor();
		String rgbColor = UnitConversion.colorToHex(color);
		if(colorCollection.isThemeColor()) {
			borderObj.setThemeColor(PoiConstants.getThemeColor(colorCollection.getThemeName()));
			if (colorCollection.isThemeShade()) {
				borderObj.setThemeShade(UnitConversion.getThemeShade(colorCollection.getShadeValue()));
			}
			if(colorCollection.isThemeTint()){
				borderObj.setThemeTint(UnitConversion.getThemeTint(colorCollection.getTintValue()));
			}
		}
		if(rgbColor.equals("000000") && !color.equals(Color.BLACK)){
			borderObj.setColor("auto");
		}else{
			borderObj.setColor(rgbColor.toUpperCase());
		} 
	}

	/**
	 * Names missing from BORDERTYPE fall back to single.
	 */
	@Override
	public void setCellInsideVBorderStyle(String value) throws Exception {
		STBorder.Enum borderStyle = STBorder.SINGLE;
		CTBorder border = PoiCTNodesFactory.getCellInsideVBorder(cellBorders);
		if (PoiConversionConstants.BORDERTYPE.containsKey(value)) {
		borderStyle = PoiConversionConstants.BORDERTYPE.get(value);
		}  
		border.setVal(borderStyle);		
	}

	/**
	 * Eighths of a point, truncated: 0.5 pt gives 4.
	 */
	@Override
	public void setCellInsideVBorderWidth(double point) throws Exception {
		CTBorder border = PoiCTNodesFactory.getCellInsideVBorder(cellBorders);
		border.setSz(BigDecimal.valueOf(point*8).toBigInteger());
	}

}
