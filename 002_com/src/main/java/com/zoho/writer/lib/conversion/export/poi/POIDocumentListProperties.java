/*
 * Builds Word list numbering definitions in a document's numbering part, driven by a
 * DocumentVisitor through IDocumentListProperties. The object is stateful. createList prepares a
 * num and an abstract numbering in fields. createAbstractListLevel, or createListOverride followed
 * by createLevelOverride, selects the current level in lvl, and the setLevel* and image setters
 * write into that level. Picture bullets are started by setListImageData, sized by the width and
 * height setters, and attached by imageListPostProcessing. listPostProcessing then adds the num
 * and, if it is new, the abstract numbering to the part. The setters therefore require a level to
 * have been created first.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import com.microsoft.schemas.vml.CTGroup;
import com.microsoft.schemas.vml.CTImageData;
import com.microsoft.schemas.vml.CTShape;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentListProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFAbstractNum;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFNum;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAbstractNum;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTInd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNum;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumPicBullet;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPPrBaseImpl;

public class POIDocumentListProperties implements IDocumentListProperties {
	XWPFDocument document = null; 
	DocumentVisitor visitor = null;
	
	/**
	 * Obtained once in the constructor, and every list built by this instance is added to it.
	 */
	XWPFNumbering numberingXml = null; 
	/**
	 * Working state shared across calls: each successful createList replaces absNum and num, which
	 * listPostProcessing consumes, and lvl is the level every level setter writes into.
	 */
	XWPFAbstractNum absNum;
	XWPFNum num;
	CTShape ctShape;
	CTLvl lvl;
	CTNumPicBullet ctNumPic;
	CTGroup ctGroup;
	CTNumLvl levelOverride;

	public POIDocumentListProperties(XWPFDocument doc, DocumentVisitor docVisitor ) {
		this.document = doc;
		this.visitor = docVisitor;
		this.numberingXml = document.createNumbering();
		this.absNum = null;
		this.ctNumPic = null;
		this.lvl = null;
		this.ctShape = null;
		this.ctGroup = null;
	}

	@Override
	public Object createList(int listId, int abstractNum, int listType) throws Exception {
		
		int  numId = 0;
		// numId is still 0 here, so only listId decides the branch; an id of 0 means the code
		// probes upward from 1 until numExist reports a free num id, e.g. with nums 1 and 2
		// present, listId ends at 3.
		if( listId == 0 && numId == 0 ){
			do{
				listId ++;
				numId = listId;
			} while( numberingXml.numExist(BigInteger.valueOf(listId)));
		}
		
		// An explicit id that already exists returns early, leaving absNum and num as the previous
		// call set them.
		if( numberingXml.numExist(BigInteger.valueOf(listId)))
			return null;
		
		// An abstract numbering already in the part is reused; otherwise a new one is built but
		// not yet added, since listPostProcessing adds it after its levels are filled.
		if( numberingXml.getAbstractNum(BigInteger.valueOf(abstractNum)) == null ){
			CTAbstractNum ctAbsNum = CTAbstractNum.Factory.newInstance();
			ctAbsNum.setAbstractNumId(PoiExportConvertUtil.toBigInteger(String.valueOf(abstractNum)));
			absNum = new XWPFAbstractNum(ctAbsNum,numberingXml);
		}else{
			absNum = numberingXml.getAbstractNum(BigInteger.valueOf(abstractNum));
		}
		CTNum ctnum= CTNum.Factory.newInstance();
		ctnum.setNumId(BigInteger.valueOf(listId));
		ctnum.addNewAbstractNumId().setVal(BigInteger.valueOf(abstractNum));
		num = new XWPFNum(ctnum);
		
		// The result is always null, so callers see the list only through this object's fields.
		return null;
	}

	@Override
	public void setLevelNumber(int levelNumber) throws Exception {
		lvl.setIlvl(BigInteger.valueOf(levelNumber));
	}


	@Override
	public void setLevelNumberFormat(int type) throws Exception {
		CTNumFmt numberFormat =  PoiCTNodesFactory.getNumberFormat(lvl);
		
		// Format codes 6 through 10 all become bullets; any other code is looked up in
		// NUMBERFORMAT.
		if(type == 6 || type == 7 || type ==8 || type ==9 || type ==10){
			numberFormat.setVal(STNumberFormat.BULLET);
		}else{
			numberFormat.setVal(PoiConversionConstants.NUMBERFORMAT.get(type));
		}
	}

	@Override
	public void setLevelStart(int levelStart) throws Exception {
		lvl.addNewStart().setVal(BigInteger.valueOf(levelStart));
	}

	@Override
	public void setLevelText(String value) throws Exception {
		lvl.addNewLvlText().setVal(value); 
	}

	@Override
	public void setListImageData(byte[] imageBytes) throws Exception {
		
		String imageId = null;
		// The same picture id goes into the new numPicBullet entry and into the level's
		// lvlPicBulletId, which links the level to its image.
		int picNumId = PoiCTNodesFactory.getPictureNumId(PoiUtil.getCTNumbering(numberingXml));
		ctNumPic = createPicBullet(numberingXml, picNumId);
		
		ctGroup = CTGroup.Factory.newInstance();
		ctShape = ctGroup.addNewShape();
		ctShape.setType("#_x0000_t75");
		
		// The image is stored as PNG, and the returned relationship id is written to imagedata
		// only when it is non-null.
		imageId = PoiUtil.addNumberingPictureData(numberingXml, imageBytes, Document.PICTURE_TYPE_PNG, document);
		CTImageData imgPr = ctShape.addNewImagedata();
		if( imageId != null )
			imgPr.setId2(imageId);
		imgPr.setTitle("");

		lvl.addNewLvlPicBulletId().setVal(PoiExportConvertUtil.toBigInteger(String.valueOf(picNumId)));
	}

	@Override
	public void setListImageHeight(double height) throws Exception {
		String shapeStyle = PoiCTNodesFactory.getShapeStyle(ctShape);
		// Appends to any existing style, so calling width 12 then height 12 yields
		// "width:12.0pt;height:12.0pt", because doubles print with a decimal.
		if( shapeStyle != null )
			ctShape.setStyle(shapeStyle+";height:"+height+"pt");
		else
			ctShape.setStyle("height:"+height+"pt");
	}

	@Override
	public void setListImageWidth(double width) throws Exception {
		String shapeStyle = PoiCTNodesFactory.getShapeStyle(ctShape);
		if( shapeStyle != null )
			ctShape.setStyle(shapeStyle+";width:"+width+"pt");
		else
			ctShape.setStyle("width:"+width+"pt");
	}

	@Override
	public IBorder getBorders() throws Exception {
		return null;
	}
	
	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}
	
	/**
	 * Appends the numPicBullet to the numbering XML immediately; its pict content stays empty
	 * until imageListPostProcessing copies ctGroup into it.
	 */
	private static CTNumPicBullet createPicBullet(XWPFNumbering numbering, int picNumId) throws Exception {

		CTNumPicBullet ctNumPic = null;
		ctNumPic = PoiUtil.getCTNumbering(numbering).addNewNumPicBullet();
		ctNumPic.setNumPicBulletId(PoiExportConvertUtil.toBigInteger(String.valueOf(picNumId)));
		return ctNumPic;
	}
	
	@Override
	public void listPostProcessing() throws Exception {
		// The num is always added, but the abstract numbering is added only when its id is not yet
		// registered, so one reused by createList is not duplicated.
		numberingXml.addNum(num);
		if( numberingXml.getAbstractNum(absNum.getAbstractNum().getAbstractNumId()) == null )
			numberingXml.addAbstractNum(absNum);
	}

	@Override
	public void imageListPostProcessing() throws Exception {
		// Copies the group built by setListImageData into the bullet, so the width and height
		// setters must run before this call to affect the result.
		ctNumPic.addNewPict().set(ctGroup);
	}

	@Override
	public IRunProperties getRun() throws Exception {
		// Run properties are taken from the current lvl, so this call must follow level creation.
		return new POIRunProperties(PoiCTNodesFactory.getRunPr(lvl), visitor);
	}

	@Override
	public Object getPara() throws Exception {
		return PoiCTNodesFactory.getParaPpr(lvl);
	}

	@Override
	public void setLevelHangingIndent(int value,Object paraObj) throws Exception {
		// paraObj is expected to be the object returned by getPara; any other type fails this
		// cast.
		CTPPrBaseImpl paraPr = (CTPPrBaseImpl) paraObj;
		CTInd listIndent = PoiCTNodesFactory.getListIndent(paraPr);
		listIndent.setHanging(BigInteger.valueOf(value));
	}

	@Override
	public void setLevelLeftIndent(int value,Object paraObj) throws Exception {
		CTPPrBaseImpl paraPr = (CTPPrBaseImpl) paraObj;
		CTInd listIndent = PoiCTNodesFactory.getListIndent(paraPr);
		listIndent.setLeft(BigInteger.valueOf(value));
	}

	@Override
	public void setLevelAlign(int value) throws Exception {
		// Alignment codes are looked up in PARAALIGN by their string form.
		lvl.addNewLvlJc().setVal(PoiConversionConstants.PARAALIGN.get(Integer.toString(value)));
	}

	@Override
	public void setLevelFontFamily(String value) throws Exception {
		CTRPr listRpr = PoiCTNodesFactory.getRunPr(lvl);
		CTFonts listFont = PoiCTNodesFactory.getFontFamily(listRpr);
		// Only the ASCII font slot is set; other script slots are left as they were.
		listFont.setAscii(value);
	}

	@Override
	public void createAbstractListLevel() throws Exception {
		// Each call appends a new level to the abstract numbering and makes it current, so levels
		// appear in call order.
		lvl = absNum.getCTAbstractNum().addNewLvl();
	}

	@Override
	public void createListOverride( int levelNumber ) throws Exception {
		levelOverride =	num.getCTNum().addNewLvlOverride();
		levelOverride.setIlvl( BigInteger.valueOf(levelNumber) );
	}

	@Override
	public void createLevelOverride() throws Exception {
		// Redirects lvl into the override from createListOverride, so later level setters write
		// there instead of into the abstract numbering.
		lvl = levelOverride.addNewLvl();
	}

	@Override
	public void setStartOverride(int levelStart) throws Exception {
		// Writes into the override chosen by the latest createListOverride call.
		CTDecimalNumber startOverride = PoiCTNodesFactory.getStartOverride(levelOverride);
		startOverride.setVal(BigInteger.valueOf(levelStart));
	}
}
