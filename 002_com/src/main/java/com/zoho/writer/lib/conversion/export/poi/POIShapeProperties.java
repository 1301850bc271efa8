/*
 * Builds one VML shape inside a VML group and fills in its attributes and CSS-like style string
 * from the exporter's generic shape settings. Most setters go through addStyle, which merges a
 * key/value pair into the shape's style using PoiUtil.addStyle. Padding goes into the textbox
 * inset through addInset, and fill and stroke settings go to child elements fetched through
 * PoiCTNodesFactory. A flag set by IsParentGroupShape makes position and size values bare numbers
 * instead of point-suffixed ones and turns off the relative-size styles. The flag is read at call
 * time, so it must be set before those setters run. addPara creates paragraphs in the shape's
 * textbox, and the paragraph-level setters take the returned object back.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.microsoft.schemas.office.word.STWrapType;
import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextbox;
import com.microsoft.schemas.vml.STFillType;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IShapeProperties;
import com.zoho.writer.lib.conversion.export.poi.constants.PoiConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.BodyType;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.IBody;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFHeaderFooter;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTInd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSpacing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTxbxContent;

public class POIShapeProperties implements IShapeProperties{

	
	private static final Logger LOGGER=Logger.getLogger(POIShapeProperties.class.getName());
	
	CTShape shape = null;
	DocumentVisitor visitor = null;
	/**
	 * false until IsParentGroupShape is called; the position, size, relative-size and
	 * default-style setters branch on it.
	 */
	boolean isParentGroupShape = false;
	
	/**
	 * shapeObj must be a CTGroup. Each instance appends its own new shape to that group, so two
	 * wrappers built on one group produce two shapes.
	 */
	public POIShapeProperties(Object shapeObj,DocumentVisitor docVisitor) {
		CTGroup group = (CTGroup)shapeObj;
		this.shape = group.addNewShape();
		visitor = docVisitor;
		isParentGroupShape = false;
	}
	
	@Override
	public void setLeft(double value) throws Exception {
		// Inside a group the number is written bare, so 12.5 gives "12.5"; otherwise it gets a
		// point suffix and gives "12.5pt".
		if(isParentGroupShape)
			addStyle("margin-left",String.valueOf(value));
		else
			addStyle("margin-left",value+"pt");
	}
	
	@Override
	public void setTop(double value) throws Exception {
		if(isParentGroupShape)
			addStyle("margin-top",String.valueOf(value));
		else
			addStyle("margin-top",value+"pt");
	}
	
	@Override
	public void setMarginTop(double value) throws Exception {
		// Wrap distances always carry the point suffix, whatever the group flag is.
		addStyle("mso-wrap-distance-top",value+"pt");
	}
	@Override
	public void setMarginRight(double value) throws Exception {
		addStyle("mso-wrap-distance-right",value+"pt");
	}
	
	@Override
	public void setMarginBottom(double value) throws Exception {
		addStyle("mso-wrap-distance-bottom",value+"pt");
	}
	
	@Override
	public void setMarginLeft(double value) throws Exception {
		addStyle("mso-wrap-distance-left",value+"pt");
	}
	
	@Override
	public void setWidth(double value) throws Exception {
		if(isParentGroupShape)
			addStyle("width",String.valueOf(value));
		else
			addStyle("width",value+"pt");
	}
	
	@Override
	public void setHeight(double value) throws Exception {
		if(isParentGroupShape)
			addStyle("height",String.valueOf(value));
		else
			addStyle("height",value+"pt");
	}
	
	@Override
	public void setBorderWidth(double value) throws Exception {
		// Stroke weight is an attribute on the shape, written in points: 1.5 becomes "1.5pt".
		shape.setStrokeweight(value+"pt");
	}
	
	@Override
	public void setBorderColor(ColorUtil.ColorCollection value) throws Exception {
		shape.setStrokecolor(value.getHexValue());
	}
	
	@Override
	public void setRotation(double value) throws Exception {
		// The angle is truncated toward zero, not rounded: 45.7 and -45.7 become "45" and "-45".
		addStyle("rotation",new Integer((int)value).toString());
	}
	
	@Override
	public void setAlignment(int value) throws Exception {
		
	}
	
	@Override
	public void setLinkUrl(String linkUrl, int type) throws Exception {
		
	}
	
	@Override
	public void setTitle(String text) throws Exception {
		
	}
	
	@Override
	public void setAlternativeText(String text) throws Exception {
		
	}
	
	@Override
	public void setCropLeft(double value) throws Exception {
		
	}
	
	@Override
	public void setCropRight(double value) throws Exception {
		
	}
	
	@Override
	public void setCropTop(double value) throws Exception {
		
	}
	
	@Override
	public void setCropBottom(double value) throws Exception {
		
	}
	
	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}
	
	@Override
	public IBorder getBorders() throws Exception {
		return null;
	}
	
	@Override
	public void setWrapType(String type) {
		// square adds a wrap element of square type. front and behind instead set a square wrap
		// style with a positive or negative z-index respectively. Every type except inline,
		// including unknown values and null, also gets absolute positioning.
		if("square".equals(type)){
			shape.addNewWrap().setType(STWrapType.SQUARE);
		}else if("front".equals(type)){
			addStyle("mso-wrap-style","square");
			addStyle("z-index","251659264");
		}else if("behind".equals(type)){
			addStyle("mso-wrap-style","square");
			addStyle("z-index","-251657216");
		}
		if(!"inline".equals(type)){
			addStyle("position","absolute");
		}
	}
	
	@Override
	public void setImageFill(byte[] imageBytes) {
		// The picture is stored in the part the latest block belongs to, either the main document
		// or a header/footer, and the fill refers to it by the id that part returns. For any other
		// body type imgID stays null and no fill is set. Failures are logged at INFO and
		// swallowed.
		try {
			IBody iBody = (IBody)visitor.getLatestBlock();
			String imgID = null;
			if(iBody.getPartType() == BodyType.DOCUMENT) {
				XWPFDocument doc = (XWPFDocument)iBody.getPart();
				imgID = doc.addPictureData(imageBytes,Document.PICTURE_TYPE_PNG);
			}else if(iBody.getPartType() == BodyType.HEADER || iBody.getPartType() == BodyType.FOOTER){
				XWPFHeaderFooter headFoot = (XWPFHeaderFooter)iBody.getPart();
				imgID = headFoot.addPictureData(imageBytes,Document.PICTURE_TYPE_PNG);
			}
			if(imgID != null){								
				CTFill imgFill = PoiCTNodesFactory.getFill(shape);				
				imgFill.setId2(imgID);
				imgFill.setTitle("");
				imgFill.setRotate(STTrueFalse.TRUE) ;
				imgFill.setType(STFillType.FRAME);
			}
		}catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while setting Image Fill for Shape ::: ",e);
		}
	}
	@Override
	public void setFilled(boolean val) {
		shape.setFilled(val?STTrueFalse.T:STTrueFalse.F);
	}
	@Override
	public void setFillColor(ColorUtil.ColorCollection colorCol) {
		shape.setFillcolor(colorCol.getHexValue());
	}
	@Override
	public void setShapeType(String shapeType) {
		// Shape types missing from VMLSHAPETYPE fall back to 1; the number is appended to the
		// shapetype reference, so 5 gives "#_x0000_t5".
		int type = 1;
		if(WriterConstants.SHAPE.VMLSHAPETYPE.containsKey(shapeType)){
			type = WriterConstants.SHAPE.VMLSHAPETYPE.get(shapeType).intValue();
		}
		shape.setType("#_x0000_t" + type);
	}
	
	@Override
	public void setShapeId(String shapeId) {
		shape.setId(shapeId);		
	}
	
	@Override
	public void setDefaultStyles() throws Exception {
		// Only shapes in a group get these defaults. The leading semicolon is dropped when there
		// is no style yet, so a null style becomes
		// "mso-position-horizontal-relative:char;position:absolute", while "width:10" becomes
		// "width:10;mso-position-horizontal-relative:char;position:absolute".
		if(isParentGroupShape){
			String defStyles = ";mso-position-horizontal-relative:char;position:absolute";
			String styles = shape.getStyle();
			if(styles == null){
				styles = "";
				defStyles = defStyles.replaceFirst(";", "");
			}
			styles = styles + defStyles;
			shape.setStyle(styles);
		}
		
	}
	
	@Override
	public  void setOpacity(double value) throws Exception {
		// Opacity is written as its plain decimal string: 0.5 gives "0.5".
		PoiCTNodesFactory.getFill(shape).setOpacity(value+"");
	}
	
	@Override
	public void setBorderStyle(String value) throws Exception {
		PoiCTNodesFactory.getStroke(shape).setDashstyle(PoiConstants.SHAPEBORDER.get(value));
	}
	
	@Override
	public void setConnectorHeadEnd(String endType) {
		CTStroke shapeStroke = PoiCTNodesFactory.getStroke(shape);
		shapeStroke.setStartarrow(PoiConstants.STROKEARROW.get(endType));
	}
	
	@Override
	public void setConnectorTailEnd(String endType) {
		CTStroke shapeStroke = PoiCTNodesFactory.getStroke(shape);
		shapeStroke.setEndarrow(PoiConstants.STROKEARROW.get(endType));
	}
	
	@Override
	public  void setVerticalTextAlign(String valign){
		// valign must not be null. It is lowercased, so "Middle" is written as "middle".
		addStyle("v-text-anchor", valign.toLowerCase());
	}
	
	@Override
	public Object addPara(){
		CTTxbxContent txtBoxContent = null;
		// Only the first textbox is used. The first call creates it with its content, and later
		// calls reuse it, so successive paragraphs build up in order in one textbox.
		if(shape.getTextboxList().size() == 0){
			txtBoxContent = shape.addNewTextbox().addNewTxbxContent();
		}
		else{
			txtBoxContent = shape.getTextboxList().get(0).getTxbxContent();
		}
        CTP para = txtBoxContent.addNewP();
        // The paragraph is wrapped with the latest block as its body. Callers pass the returned
        // object to setHorizontalTextAlign, setLineSpacing and setIndent, which cast it back to
        // XWPFParagraph.
        IBody iBody = (IBody)visitor.getLatestBlock();
        return (new XWPFParagraph(para, iBody));
	}
	
	@Override
	public void setVerticalFlip() {
		// Flips are appended to an existing flip value rather than replacing it, so a vertical
		// flip followed by a horizontal one gives "flip:y x".
		updateStyle("flip", "y", false);
	}
	
	@Override
	public void setHorizontalFlip() {
		updateStyle("flip", "x", false);
	}
	
	@Override
	public void setHorizontalTextAlign(Object para, String valign){
		XWPFParagraph poiPara =  (XWPFParagraph)para;
		// Adds a justification element whose value is the alignment name mapped through
		// SHAPEPARAALIGN.
		PoiCTNodesFactory.getParaPpr(poiPara.getCTP()).addNewJc().setVal(PoiConversionConstants.SHAPEPARAALIGN.get(valign));
	}
	
	@Override
	public void setLineSpacing(Object para, Double value){
		XWPFParagraph poiPara =  (XWPFParagraph)para;
		CTPPr paraProperty =  PoiCTNodesFactory.getParaPpr(poiPara.getCTP());
		CTSpacing spacing = PoiCTNodesFactory.getParaSpacing(paraProperty);
		// The multiplier is scaled by 240 and truncated: 1.5 becomes 360, and 1.004 becomes 240. A
		// null value throws on unboxing.
		spacing.setLine(new BigDecimal((value)*240).toBigInteger());
	}
	
	@Override
	public void setIndent(Object para, Double value){
		XWPFParagraph poiPara =  (XWPFParagraph)para;
		CTPPr paraProperty =  PoiCTNodesFactory.getParaPpr(poiPara.getCTP());
		CTInd indent = PoiCTNodesFactory.getParaIndent(paraProperty);
		// Points are multiplied by 20 into twentieths of a point and truncated: 18.0 becomes 360.
		indent.setLeft(new BigDecimal((value)*20).toBigInteger());
	}
	
	
	@Override
	public void setStroked(boolean val) {
		shape.setStroked(val?STTrueFalse.T:STTrueFalse.F);
	}
	
	//Private Methods
	private void addStyle(String key, String value){
		String updatedStyle = PoiUtil.addStyle(shape.getStyle(), key, value);
		shape.setStyle(updatedStyle);
	}
	
	// Either replaces the value of an existing style key or appends newValue to it
	private void updateStyle(String key, String newValue, boolean isOverrideValueRequired){
		try {
			String style = shape.getStyle();
			// The key is found at its first occurrence anywhere in the style. The old value runs
			// from just past "key:" to the next semicolon after it, or to the end of the string.
			int keyStartIndex = style.indexOf(key);
			if(keyStartIndex!=-1){
				String oldValue = style.substring(keyStartIndex+key.length()+1, (style.indexOf(";",keyStartIndex) == -1)?(style.length()):(style.indexOf(";",keyStartIndex)));
				String stringToBeReplaced = key+":"+oldValue;
				if(isOverrideValueRequired){
					String replacementString = key+":"+newValue;
					style = style.replaceAll(stringToBeReplaced, replacementString);
				}else{
					// Example: "width:10pt;flip:x" with newValue "y" becomes "width:10pt;flip:x y"
					// here, or "width:10pt;flip:y" in the override branch.
					String replacementString = key+":"+oldValue+" "+newValue;
					style = style.replaceAll(stringToBeReplaced, replacementString);
				}
				shape.setStyle(style);
			}else{
				addStyle(key, newValue);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while overridding Shape Style Properties::: ",e);
			// A null style makes indexOf throw, and this fallback to addStyle is what writes the
			// first flip on a shape that has no style yet.
			addStyle(key, newValue);
		}
	}

	@Override
	public void setHorizontalRelativeFrom(String value) throws Exception {
		// The relative-from name is mapped through PoiExportUtil.getPosHFrom before it is stored;
		// the vertical setter below uses getPosVFrom the same way.
		value = PoiExportUtil.getPosHFrom(value);
		addStyle("mso-position-horizontal-relative",value);
	}
	
	@Override
	public void setHorizontalAlign(String value) throws Exception {
		addStyle("mso-position-horizontal",value);
	}
	
	@Override
	public void setVerticalRelativeFrom(String value) throws Exception {
		value = PoiExportUtil.getPosVFrom(value);
		addStyle("mso-position-vertical-relative",value);
	}
	
	@Override
	public void setVerticalAlign(String value) throws Exception {
		addStyle("mso-position-vertical",value);
	}

	@Override
	public void setHorizontalPositionOffset(double value) throws Exception {
		addStyle("mso-position-horizontal","absolute");
	}

	@Override
	public void setVerticalPositionOffset(double value) throws Exception {
		addStyle("mso-position-vertical","absolute");
	}

	@Override
	public void setPaddingBottom(double value) throws Exception {
		// Padding is converted from points to millimetres with an "mm" suffix, then merged into
		// the textbox inset string under the given side by PoiUtil.addInset.
		addInset("bottom",UnitConversion.pointToMillimeter(value)+"mm");
	}

	@Override
	public void setPaddingLeft(double value) throws Exception {
		addInset("left",UnitConversion.pointToMillimeter(value)+"mm");
	}

	@Override
	public void setPaddingTop(double value) throws Exception {
		addInset("top",UnitConversion.pointToMillimeter(value)+"mm");
	}

	@Override
	public void setPaddingRight(double value) throws Exception {
		addInset("right",UnitConversion.pointToMillimeter(value)+"mm");
	}

	@Override
	public void setHorizontalRelativePositionOffset(double value)throws Exception {
		// A percentage becomes rounded tenths of a percent: 25 gives "250", and 12.34 gives "123".
		String left = String.valueOf(Math.round((value/100)*1000));
		addStyle("mso-left-percent",left);
	}

	@Override
	public void setVerticalRelativePositionOffset(double value) throws Exception {
		String top = String.valueOf(Math.round((value/100)*1000));
		addStyle("mso-top-percent", top);
	}
	
	
	private void addInset(String key,String value){
		CTTextbox txtBox = PoiCTNodesFactory.getTextbox(shape);
		String inset = txtBox.getInset();
		inset = PoiUtil.addInset(inset, key, value);
		txtBox.setInset(inset);
	}

	
	@Override
	public void setStrokeOpacity(double value) throws Exception {
		PoiCTNodesFactory.getStroke(shape).setOpacity(value+"");
	}

	@Override
	public void IsParentGroupShape(boolean isParentGroupShape) throws Exception{
		 this.isParentGroupShape = isParentGroupShape;
		
	}

	@Override
	public void setWidthRelativeFrom(String value) throws Exception {
		// Relative width and height styles are written only for a shape outside a group.
		if(!isParentGroupShape)
			addStyle("mso-width-relative", value);
	}

	@Override
	public void setHeightRelativeFrom(String value) throws Exception {
		if(!isParentGroupShape)
			addStyle("mso-height-relative", value);
	}

	@Override
	public void setRelativeWidth(double value) throws Exception {
		// Uses the same tenths-of-a-percent rounding as the position offsets: 50 gives "500".
		if(!isParentGroupShape)
			addStyle("mso-width-percent", String.valueOf(Math.round((value/100)*1000)));
		
	}

	@Override
	public void setRelativeHeight(double value) throws Exception {
		if(!isParentGroupShape)
			addStyle("mso-height-percent", String.valueOf(Math.round((value/100)*1000)));
		
	}
}
