/*
 * Turns one Word section-properties element read through Apache POI into a JSON object of section
 * settings for a document processor. The settings are page size, paper style, orientation,
 * margins, borders, columns, footnote and endnote formats, break type, page numbering, header and
 * footer ids, and gutter. getSectionDetails runs the readers in a fixed order and returns the
 * shared secPropObj that they all write into. The order matters because later readers use fields
 * set by earlier ones: pageSize and pgWidth come from _getPageSize, and headerFooterTypes comes
 * from _getHeadFootDetails. Most readers catch their own exceptions and log them, so a bad
 * attribute usually leaves its key out or at a default rather than stopping the section.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.xmlbeans.impl.values.XmlValueOutOfRangeException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEdnProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHdrFtrRef;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STEdnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFtnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STPageOrientation;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STRestartNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STSectionMark;

public class ZWSection {
	
	private static final Logger LOGGER = Logger.getLogger(ZWSection.class
			.getName());
	
	/**
	 * Page size in inches. If pgSz is missing or unreadable, 8.26 by 11.69 is written unchanged,
	 * and it matches no paper style because the A4 check needs 8.27.
	 */
	double pgWidth = 8.26; // default is for A4
	double pgHeight = 11.69; // default is for A4
	double mtop = 1; // default
	double mleft = 1; // default
	/**
	 * Distances in inches of the header from the top edge and of the footer from the bottom edge,
	 * taken from the pgMar header and footer attributes.
	 */
	double hTop = 1;// default
	double fBot = 1;// default
	double mright = 1; // default
	double mbottom = 1; // default

	/**
	 * Start page from pgNumType; it stays null when that attribute is absent.
	 */
	BigInteger pgNumStart;
	int colCount = 1; // default single column
	
	boolean isEqualWidth = true;
	boolean isSetSeparator = false; // verticle line between columns
	
	/**
	 * Gap in inches between columns. It is replaced only when the section has no explicit column
	 * list but does have a space attribute, and it is always reported as "defaultspace".
	 */
	double space = 0.5;  
	String paperStyle = "Custom";
	String orientation = "Portrait";
	
	CTPageSz pageSize = null;
	CTSectPr sectPr = null;
	
	PoiSettings pSetting= null;
	/**
	 * Filled by _getHeadFootDetails with entries of the form type_kind, such as "default_header"
	 * or "first_footer", and read by handleDefaultHeaderFooter, so it must be filled first.
	 */
	ArrayList<String> headerFooterTypes = null;
	//Section Properties Object 
	JSONObject secPropObj = new JSONObject();	
	
	/**
	 * Initializing Section document parser
	 **/
	ZWSection(CTSectPr secDetails, PoiSettings pSetting){
		// Only stores the inputs; nothing is parsed until getSectionDetails runs.
		sectPr = secDetails;
		this.pSetting =pSetting;
	}
	
	
	/**
	 * This Method is used to get all the section properties and final section properties
	 * @return secPropObj--> Section Properties as per the standard conversion point of view and consumable by documentProcessor
	 * */
	JSONObject getSectionDetails(boolean isFirstSection){		
		
		// Must run first: it sets pageSize, which _getPageOrientation reads, and pgWidth, which
		// _getPageStyle and the column width calculation use.
		_getPageSize();
		_getPageStyle();
		_getPageOrientation();
		_getPageMargin();
		_getPageBorders();
		_getColumnProp();
		_getEndFoot();
		_getSectionType();
		_getPageNumType();
		// Only the first section gets default header and footer ids added when its own references
		// are missing or incomplete.
		_getHeadFootDetails(isFirstSection);		
		_getGutterProp();
		
		return  secPropObj;	
	
	}
	
	
	/**
	 * This Method is used to get gutter properties
	 * */
	private void _getGutterProp() {
		try{		
			// A missing pgMar makes the next line throw; the outer catch then leaves no "gutter"
			// key at all.
			CTPageMar margin = sectPr.getPgMar();
			JSONObject gutterJSON = new JSONObject();
			// xgetGutter is null when the attribute is absent, and then the JSON holds only a
			// position.
			if(margin.xgetGutter() != null){
				double gutter = 0;
				try{
					// The typed getter rejects values outside the schema range, so the fallback
					// parses the raw DOM text instead. Math.abs turns a negative gutter positive.
					gutter = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetGutter().getStringValue())));
				}catch (XmlValueOutOfRangeException e) {
					LOGGER.log(Level.INFO,
								"Exception while processing Gutter value XML", e);		
						gutter = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetGutter().getDomNode().getNodeValue())));					
				}			
							
				gutterJSON.put("value", gutter+"in");
			}
			String position = "left"; // Default
			CTSettings ctSettings = pSetting.getCTSettings();
			// The document-wide gutterAtTop setting takes precedence over the section's rtlGutter
			// flag; with neither set the gutter stays on the left.
			if(ctSettings.isSetGutterAtTop() && PoiUtil.getBooleanVal(ctSettings.getGutterAtTop().xgetVal())){
				position = "top";
			}else if(sectPr.isSetRtlGutter() && PoiUtil.getBooleanVal(sectPr.getRtlGutter().xgetVal())){
				position = "right";
			}
			
			gutterJSON.put("position", position);
				
			// Written only after the position is resolved, so a failure while reading settings
			// drops the gutter value as well.
			secPropObj.put("gutter", gutterJSON);
		}catch (Exception e) {
			LOGGER.log(Level.INFO,
					"Exception while processing gutter properties::", e);
		}
	}

	/**
	 * Collects the header and footer references that resolve to a relationship of the main
	 * document part and works out hf_type from the titlePg and evenAndOddHeaders flags.
	 */
	void _getHeadFootDetails(boolean isFirstSection) {
		JSONArray hIds = new JSONArray();
		JSONArray fIds = new JSONArray();
		headerFooterTypes = new ArrayList<String>();
		
		int hfType = 0;
		try{
			CTHdrFtrRef[] hlist = sectPr.getHeaderReferenceArray();
			CTHdrFtrRef[] flist = sectPr.getFooterReferenceArray();		
			XWPFDocument document = pSetting.getXWPFDocument();				
			
			for(CTHdrFtrRef h : hlist){
				String id = h.getId();
				// A reference whose id has no relationship in the main part is skipped, and its
				// type is not recorded either.
				PackageRelationship packageRelation = document.getPackagePart().getRelationships().getRelationshipByID(id);
				if(packageRelation != null){
					hIds.put(id);
					headerFooterTypes.add(h.getType()+"_"+"header");
				}
			}
			for(CTHdrFtrRef f : flist){
				String id = f.getId();
				PackageRelationship packageRelation = document.getPackagePart().getRelationships().getRelationshipByID(id);
				if(packageRelation != null){
					fIds.put(id);
					headerFooterTypes.add(f.getType()+"_"+"footer");
				}
			}		
						
			if(isFirstSection){
				// Must run after both loops, since it reads the types they record and appends to
				// these same arrays.
				handleDefaultHeaderFooter(hIds, fIds);
			}
			boolean isSetEvenAndOddHeadFoot = false;
			boolean firstPage = false;
			if(sectPr.isSetTitlePg()){			
				firstPage = PoiUtil.getBooleanVal(sectPr.getTitlePg().xgetVal());
			}
			CTSettings ctSettings = pSetting.getCTSettings();
			if(ctSettings != null){
				if(ctSettings.getEvenAndOddHeaders() != null){
					isSetEvenAndOddHeadFoot = PoiUtil.getBooleanVal(ctSettings.getEvenAndOddHeaders().xgetVal());
				}
			}
			
			// hf_type codes: 3 when both a distinct first page and even/odd pages are on, 2 for
			// even/odd only, 1 for first page only, and 0 otherwise.
			if(firstPage && isSetEvenAndOddHeadFoot){
				
				hfType = 3;
			}else if(isSetEvenAndOddHeadFoot){
				hfType = 2;
			}
			else if(firstPage){
				hfType = 1;
			}
			else{
				hfType = 0;			
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The finally block writes whatever was collected even if reading failed partway.
			// hf_type then stays 0, and an empty id list is left out rather than written as [].
			try{
				if(hIds.length() > 0){
					secPropObj.put("headerIds", hIds);				
				}
				if(fIds.length() > 0){
					secPropObj.put("footerIds", fIds);	
				}
				
				secPropObj.put("hf_type", hfType);
			}catch (Exception e) {
			}		
				
		}
		
	}


	/**
	 * Builds a "borders" entry only when the section has pgBorders; each side is filled by
	 * PoiUtil.fillBorderStyle under its CSS-like key.
	 */
	void _getPageBorders(){
		try{
	    	JSONObject borders = new JSONObject();
			CTPageBorders pageBorders = sectPr.getPgBorders();
			
			if (pageBorders != null) {
				PoiUtil.fillBorderStyle(pageBorders.getBottom(), borders, "border-bottom");
				PoiUtil.fillBorderStyle(pageBorders.getTop(), borders, "border-top");
				PoiUtil.fillBorderStyle(pageBorders.getRight(), borders, "border-right");
				PoiUtil.fillBorderStyle(pageBorders.getLeft(), borders, "border-left");	
				
				// "0" covers both an absent display attribute and the OOXML value allPages. Only
				// firstPage maps to "1" and notFirstPage to "2".
				borders.put("border-display", "0");
				if(pageBorders.isSetDisplay()){
					if(pageBorders.getDisplay().toString().equals("firstPage")){
						borders.put("border-display", "1");
					}else if(pageBorders.getDisplay().toString().equals("notFirstPage")){
						borders.put("border-display", "2");
					}
				}
				
				borders.put("border-type", "normal");
					
				if(borders.length() > 0){					
					secPropObj.put("borders", borders);
					
				}
			}			
	    }catch (Exception e) {
	    	LOGGER.log(Level.INFO, "Exception while getting page border properties"+e);
		}
		
	}
	
	/**
	 * Builds "endnote" and "footnote" entries only for note properties present in the section, and
	 * fills each absent sub-element with a default. Only JSONException is caught here, so other
	 * failures propagate to getSectionDetails.
	 */
	void _getEndFoot() {
		JSONObject endNoteFormat = new JSONObject();
		JSONObject footNoteFormat = new JSONObject();
		
		try{
			
			CTEdnProps endNoteStyle = sectPr.getEndnotePr();
			CTFtnProps footNoteStyle = sectPr.getFootnotePr();
			
			if (endNoteStyle != null) {
				if(endNoteStyle.getNumFmt() != null){
					_setNoteNumberFormat(endNoteStyle.getNumFmt(),endNoteFormat);	
				}else{  // SetDefaults
					endNoteFormat.put("fmt","num");
				}
				if(endNoteStyle.getPos() != null){
					endNoteFormat.put("position",_getEndNotePositon(endNoteStyle.getPos().getVal()));
				}else{ // Setting Defaults
					// Default endnote position code 3, the same fallback _getEndNotePositon
					// returns for an unmapped value.
					endNoteFormat.put("position",3);
				}
				if(endNoteStyle.getNumRestart() != null){
					endNoteFormat.put("pgrst",_setNoteRestartNumberFormat(endNoteStyle.getNumRestart().getVal()));
				}else{
					endNoteFormat.put("pgrst",0);			//Default setting
				}			
				if(endNoteStyle.getNumStart() != null){
					endNoteFormat.put("stnum",endNoteStyle.getNumStart().getVal().intValue());
				}else if(endNoteFormat.optInt("pgrst") != 0){			
					endNoteFormat.put("stnum",1);
				}			
				secPropObj.put("endnote",endNoteFormat);						
			}
			if (footNoteStyle != null) {
				if(footNoteStyle.getNumFmt() != null){
					_setNoteNumberFormat(footNoteStyle.getNumFmt(),footNoteFormat);	
				}else{  // SetDefaults
					footNoteFormat.put("fmt","num");
				}
				if(footNoteStyle.getPos() != null){
					footNoteFormat.put("position",_getFootNotePositon(footNoteStyle.getPos().getVal()));
				}else{ // Setting Defaults
					// Default footnote position code 1, matching the fallback in
					// _getFootNotePositon.
					footNoteFormat.put("position",1);
				}
				if(footNoteStyle.getNumRestart() != null){
					footNoteFormat.put("pgrst",_setNoteRestartNumberFormat(footNoteStyle.getNumRestart().getVal()));
				}else{
					footNoteFormat.put("pgrst",0);				//Default setting
				}			
				if(footNoteStyle.getNumStart() != null){
					// An explicit start number is written even when restart is 0, so stnum can
					// appear without a restart.
					footNoteFormat.put("stnum",footNoteStyle.getNumStart().getVal().intValue());
				}else if(footNoteFormat.optInt("pgrst") != 0){			//Default	Settings
					footNoteFormat.put("stnum",1);
				}			
				secPropObj.put("footnote",footNoteFormat);					
			}
		}catch (JSONException e) {
			LOGGER.log(Level.WARNING,"Exception in parseDefaultNoteFormat",e);
		}
		
		
		
	}
	
	/**
	 * This method is used to get EndNote Postition
	 * */	
	private int _getEndNotePositon(STEdnPos.Enum positionVal){
		
		// Returns the key of the first entry in ENPOSITION whose value is the same enum constant,
		// or 3 if none matches.
		for(Iterator iterator = PoiConversionConstants.ENPOSITION.entrySet().iterator();iterator.hasNext();){
			Map.Entry<Integer,STEdnPos.Enum> entry = (Map.Entry)iterator.next();	
			if(entry.getValue() == positionVal){
				return entry.getKey();				
			}
		}
		return 3;
	}

	/**
	 * This method is used to get FootNote Postition
	 * */	
	private int _getFootNotePositon(STFtnPos.Enum positionVal){
		
		// Same lookup over FNPOSITION, with 1 as the fallback code.
		for(Iterator iterator = PoiConversionConstants.FNPOSITION.entrySet().iterator();iterator.hasNext();){
			Map.Entry<Integer,STFtnPos.Enum> entry = (Map.Entry)iterator.next();	
			if(entry.getValue() == positionVal){
				return entry.getKey();				
			}
		}
		return 1;
	}  
	/**
	 * This Method is used to setNoteNumberFormat(EndNote/FootNote)
	 * @param numFmt number format of the note
	 * @param noteFormat note format object that receives the format string
	 * */
	void _setNoteNumberFormat(CTNumFmt numFmt,JSONObject noteFormat){
		String fmt = "num";
		try{
			STNumberFormat.Enum nf = numFmt.getVal();
			if (nf == STNumberFormat.UPPER_ROMAN) {	        					
				fmt = "romancap";
			} else if (nf == STNumberFormat.LOWER_ROMAN) {			
				fmt = "romansml";
			} else if (nf == STNumberFormat.UPPER_LETTER) {	
				fmt = "alphacap";
			} else if (nf == STNumberFormat.LOWER_LETTER) {			
				fmt = "alphasml";
			} else if (nf == STNumberFormat.CHICAGO) {
				// The chicago style cycles through these reference symbols, so they are stored
				// with the format for the note renderer.
				String[] defSymbol = {"*","\u2020" ,"\u2021","\u00A7"};  
				noteFormat.put("refchars", defSymbol);	
				fmt = "chicago";			
			} 					
		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception in POI EndNootFootNootFormat",e);
		}
		noteFormat.put("fmt",fmt);
		 
	}
	
	/**
	 * Unlike the position lookups, this loop does not stop at a match, so the last matching key in
	 * FTNEDNPGRST wins. The result is 0 when nothing matches.
	 */
	private int _setNoteRestartNumberFormat(STRestartNumber.Enum restartType){
		int restartNumber = 0;
		try{
			for(Map.Entry<Integer,STRestartNumber.Enum> entry : PoiConversionConstants.FTNEDNPGRST.entrySet()){
				if(entry.getValue() == restartType){
					restartNumber =  entry.getKey();
				}			
			}	
			return restartNumber;
		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception in setting endNote/FootNote restart number format in POI::",e);
		}	
		return restartNumber;
	}
	
	/**
	 * Returns the PAGE_FMT code for the four roman and letter formats. Any other format, a null
	 * fmt, or a missing map entry (whose null unboxing throws and is caught) gives 0.
	 */
	int _setPageNumberFormat(CTPageNumber numFmt)
	{   
		int fmt=0;
		try{
			STNumberFormat.Enum nf = numFmt.getFmt();
			if (nf == STNumberFormat.UPPER_ROMAN) {	        					
				fmt = PoiConversionConstants.PAGE_FMT.get(STNumberFormat.UPPER_ROMAN);
			} else if (nf == STNumberFormat.LOWER_ROMAN) {			
				fmt = PoiConversionConstants.PAGE_FMT.get(STNumberFormat.LOWER_ROMAN);
			} else if (nf == STNumberFormat.UPPER_LETTER) {	
				fmt = PoiConversionConstants.PAGE_FMT.get(STNumberFormat.UPPER_LETTER);
			} else if (nf == STNumberFormat.LOWER_LETTER) {			
				fmt = PoiConversionConstants.PAGE_FMT.get(STNumberFormat.LOWER_LETTER);
			} 					
		}catch (Exception e) {
			LOGGER.log(Level.WARNING,"Exception in POI EndNootFootNootFormat",e);
		}
		return fmt;
	}
	
	/**
	 * Builds the "cols" entry. An explicit column list supplies per-column widths and spaces;
	 * otherwise equal widths are derived from the editable page width. "cols" is written even when
	 * empty, because the put sits outside the try.
	 */
	void _getColumnProp(){
		
		JSONObject cols = new JSONObject();
		JSONArray colWidth = new JSONArray();
		JSONArray colSpace = new JSONArray();
		
		try{
			CTColumns columns = sectPr.getCols();
			if(columns != null){			
				if(columns.isSetEqualWidth()){				
					isEqualWidth = PoiUtil.getBooleanVal(columns.xgetEqualWidth());
				}
				if(columns.isSetSep()){
					isSetSeparator = PoiUtil.getBooleanVal(columns.xgetSep());
				}		
				if(columns.isSetNum()){		
					colCount = columns.xgetNum().getBigDecimalValue().intValue();	
					// A num of 0 is treated as one column, which also keeps the width division
					// below from dividing by zero.
					colCount = colCount == 0 ? 1 : colCount;
				} 
				
				List<CTColumn> colList = columns.getColList();				
				Iterator iterator = colList.iterator();				
				
				if(colList.size() != 0){
					while(iterator.hasNext()){
						CTColumn column = (CTColumn) iterator.next();
						// Width and space come from the raw DOM text. A column that fails to parse
						// is skipped, but the others are kept; if only its space fails, its width
						// is still added.
						try{						
							String width =  String.valueOf(ConvertUtil.twipsToInch(Double.valueOf(column.xgetW().getDomNode().getNodeValue()))) + "in";
							colWidth.put(width);
							if(column.isSetSpace()){
								String spacVal =  String.valueOf(ConvertUtil.twipsToInch(Double.valueOf(column.xgetSpace().getDomNode().getNodeValue()))) + "in";
								colSpace.put(spacVal);
							}
						}catch(Exception e){
							LOGGER.log(Level.INFO, "Exception while getting column space and column width in poi", e);
						}
						
					}					
				}else{		
					if(columns.isSetSpace()){
						String spacVal = columns.xgetSpace().getStringValue();
						space = ConvertUtil.twipsToInch(Double.valueOf(spacVal));
					}
					colSpace.put(String.valueOf(space) + "in");			
					// Equal split of the editable width. For example, an editable width of 6.5 in,
					// a space of 0.5 and 2 columns give (6.5 - 0.5 * 1) / 2 = 3.0 before rounding.
					colWidth.put(String.valueOf(ZWConversionUtil.rounding((_getPageEditableArea()-(space * (colCount-1) ))/colCount)) + "in"); 
				}			
				cols.put("seperator",  isSetSeparator ? "1" : "0");
				cols.put("count",colCount);
				cols.put("iseqwidth",isEqualWidth);
				cols.put("width", colWidth);
				cols.put("space", colSpace);
				cols.put("defaultspace",String.valueOf(space) + "in");
			}
		}catch(Exception e){
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting column format in poi", e);
		}	
		secPropObj.put("cols",cols);
	}
	
	/**
	 * Writes "pagenumber" only when pgNumType exists. With no start attribute, pgNumStart is null
	 * and org.json drops that key, leaving only the format code.
	 */
	void _getPageNumType(){
			try{
    	CTPageNumber pgNum = sectPr.getPgNumType();
    	JSONObject pgObj = new JSONObject();
    	if(pgNum != null){
    		pgNumStart = pgNum.getStart();
    		pgObj.put("pageno_format",_setPageNumberFormat(pgNum));
    		pgObj.put("pageno_starts_at", pgNumStart);
    		secPropObj.put("pagenumber",pgObj);
    	}
		}catch(Exception e){
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while getting pageNumber", e);
		}		
	}
	
	/**
	 * Reads the six pgMar distances into inch fields and emits each one under its short key. An
	 * absent attribute leaves the field at its default of 1 and its key out of the output.
	 */
	void _getPageMargin() {
        try {
            CTPageMar margin = sectPr.getPgMar();       
            if(margin.xgetTop() != null){
            	try{
            		// Out-of-range values make the typed getter throw, so each catch re-reads the
            		// raw DOM text. Math.abs turns a negative margin positive, for example -1 in
            		// becomes 1 in.
            		mtop = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetTop().getStringValue())));            		
        			secPropObj.put("mt", mtop + "in");
            	}catch (XmlValueOutOfRangeException e) {
            		LOGGER.log(Level.INFO,
    						"Exception while processing page Top Magin XML", e);		
    				mtop = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetTop().getDomNode().getNodeValue())));
    				secPropObj.put("mt", mtop + "in");
				}
            }            
            if(margin.xgetRight() != null){
            	try{
            		mright = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetRight().getStringValue())));
            		secPropObj.put("mr", mright + "in");
            	}catch (XmlValueOutOfRangeException e) {
            		LOGGER.log(Level.INFO,
    						"Exception while processing page Right Magin XML", e);		
    				mright = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetRight().getDomNode().getNodeValue())));
    				secPropObj.put("mr", mright + "in");
				}
            }
            if(margin.xgetBottom() != null){
            	try{
            		mbottom = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetBottom().getStringValue())));
            		secPropObj.put("mb", mbottom + "in");
            	}catch (XmlValueOutOfRangeException e) {
            		LOGGER.log(Level.INFO,
    						"Exception while processing page Bottom Magin XML", e);		
    				mbottom = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetBottom().getDomNode().getNodeValue())));
    				secPropObj.put("mb", mbottom + "in");
				}
            }
            if(margin.xgetLeft() != null){
            	try{
            		mleft = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetLeft().getStringValue())));
            		secPropObj.put("ml", mleft + "in");
            	}catch (XmlValueOutOfRangeException e) {
            		LOGGER.log(Level.INFO,
    						"Exception while processing page Left Magin XML", e);		
    				mleft = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetLeft().getDomNode().getNodeValue())));
    				secPropObj.put("ml", mleft + "in");
				}
            }
            if(margin.xgetHeader() != null){
            	try{
            		hTop = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetHeader().getStringValue())));
            		secPropObj.put("ht", hTop + "in");
            	}catch (XmlValueOutOfRangeException e) {
            		LOGGER.log(Level.INFO,
    						"Exception while processing Header Magin XML", e);		
    				hTop = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetHeader().getDomNode().getNodeValue())));
    				secPropObj.put("ht", hTop + "in");
				}
            }
            if(margin.xgetFooter() != null){
            	try{
            		fBot = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetFooter().getStringValue())));
            		secPropObj.put("fb", fBot + "in");
            	}catch (XmlValueOutOfRangeException e) {
            		LOGGER.log(Level.INFO,
    						"Exception while processing Footer Magin XML", e);		
    				fBot = Math.abs(ConvertUtil.twipsToInch(Double.parseDouble(margin.xgetFooter().getDomNode().getNodeValue())));
    				secPropObj.put("fb", fBot + "in");
				}
            }
            
        } catch (Exception ex) {
            // A missing pgMar throws on the first read, so none of the six margins is written.
            LOGGER.log(Level.INFO, "Exception while processing page Magins", ex);
        }
	}
	/**
	 * This Method is used to get orientation details and store them in the section properties
	 * */
	void _getPageOrientation() {
		try{
			if (pageSize.getOrient() != null && pageSize.getOrient() != STPageOrientation.PORTRAIT) {
	            orientation = "Landscape";
	        }
		}catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception while getting page orientation properties"+e);
		}   
		
		secPropObj.put("or", orientation);
    }

	 /**
     * This Method is used to get page Style details and store them in the section properties
     * */
	 private void _getPageStyle() {
    	
        try {
        	// Exact double comparison works only because _getPageSize rounds to two decimals and
        	// normalises 8.26 to 8.27. Only portrait dimensions are listed, so a landscape Letter
        	// page of 11.0 by 8.5 reports Custom.
        	if(pgWidth==8.5&&pgHeight==11.0){
        		paperStyle = "Letter";
        	}else if(pgWidth==8.5&&pgHeight==14.0){
        		paperStyle = "Legal";
        	}else if(pgWidth==5.5&&pgHeight==8.5){
        		paperStyle = "Statement";
        	}else if(pgWidth==7.25&&pgHeight==10.5){
        		paperStyle = "Executive";
        	}else if(pgWidth==11.69&&pgHeight==16.54){
        		paperStyle = "A3";
        	}else if(pgWidth==8.27&&pgHeight==11.69){
        		paperStyle = "A4";
        	}else if(pgWidth==5.83&&pgHeight==8.27){
        		paperStyle = "A5";
        	}else if(pgWidth==10.12&&pgHeight==14.33){
        		paperStyle = "B4";
        	}else if(pgWidth==7.17&&pgHeight==10.12){
        		paperStyle = "B5";
        	}else if(pgWidth==4.13&&pgHeight==9.5){
        		paperStyle = "Envelope #10";
        	}else{
        		paperStyle = "Custom";
        	}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception while getting page style properties"+e);
		}   
        secPropObj.put("ps", paperStyle);
    }
    
    /**
     * This Method is used to get Page Size
     * */
    void _getPageSize() {
    	
        try {
        	// Returns null when pgSz is absent, which makes the next read throw; the catch at the
        	// bottom then keeps the default size and skips the rounding below.
        	pageSize = sectPr.getPgSz();
            try{
            	String width = pageSize.xgetW().getStringValue();
                String height = pageSize.xgetH().getStringValue();    
                pgWidth = ConvertUtil.twipsToInch(Double.valueOf(width));
                pgHeight = ConvertUtil.twipsToInch(Double.valueOf(height));
            }catch (XmlValueOutOfRangeException ex) {
            	// Fallback for values the typed getter rejects: the raw attribute text is parsed
            	// through BigDecimal.
            	BigDecimal width = new BigDecimal(pageSize.xgetW().getDomNode().getNodeValue()); // DomNodeValue
                BigDecimal height = new BigDecimal(pageSize.xgetH().getDomNode().getNodeValue());                    
                pgWidth = ConvertUtil.twipsToInch(width.doubleValue());
                pgHeight = ConvertUtil.twipsToInch(height.doubleValue());                   
			} 
        	// 2 decimal value is rounded off
        	pgWidth = ZWConversionUtil.roundOffToTwoDecimals(pgWidth);
        	pgHeight = ZWConversionUtil.roundOffToTwoDecimals(pgHeight);
        	// for A4 conversion chances to 8.26  Insetad of 8.27
        	if (pgWidth == 8.26 && pgHeight == 11.69){
        		pgWidth = 8.27;       		
        	}
			
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception while getting page size properties"+e);
		}        
        
        // Written outside the try, so some size is always present, even if it is only the
        // defaults.
        secPropObj.put("ph", pgHeight + "in");
        secPropObj.put("pw", pgWidth + "in");
    }
    
    /**
     * This Method is used to get the editable width of the page (page width minus left and right margins)
     * @return editableArea : Editable Area
     * */
    double _getPageEditableArea(){
    	
    	// Returns pgWidth minus the left and right margins in inches, so it needs _getPageSize to
    	// have run first. For example, a width of 8.5 with 1 in margins on each side gives 6.5. A
    	// missing pgMar returns 0, and any parse failure also leaves 0.
    	double val = 0;
    	try{
            CTPageMar margin = sectPr.getPgMar();    		
    		if(margin == null){
    	    	return val;
    	    }    	
    		// An absent side margin counts as zero, unlike _getPageMargin, whose fields default to
    		// 1.
    		String left ="0";
    		String right = "0";
    		if(margin.xgetLeft() != null){
    			left = margin.xgetLeft().getDomNode().getNodeValue();
    		}
    		if(margin.xgetRight() != null){
    			right = margin.xgetRight().getDomNode().getNodeValue();
    		}		
	    	val = pgWidth  - (ConvertUtil.twipsToInch(new BigDecimal(left).doubleValue()) + ConvertUtil.twipsToInch(new BigDecimal(right).doubleValue()));
	    	
    	}catch(Exception e){
    		LOGGER.log(Level.INFO, "Exception while getting page editable area properties"+e);
    	}   	
        
        return val;
   }
    
    /**
     * This Method is used to get SectionType of the document and store the section break type
     * */
    void _getSectionType(){   	
    	
    	// This read sits outside the try, so a failure here reaches getSectionDetails directly.
    	CTSectType sectionType = sectPr.getType();
    	int sectType = 2;
    	try{
    		// An absent type element is treated as nextPage. Only continuous maps to 1; every
    		// other break kind, such as evenPage or nextColumn, maps to 2.
    		STSectionMark.Enum sectionMark = sectionType != null ? sectionType.getVal() : STSectionMark.NEXT_PAGE;			    	
	    	if (sectionMark == STSectionMark.CONTINUOUS) {	    		
	    		sectType = 1;
	        }else{
	        	sectType = 2;
	        }	    	
    	}catch (Exception e) {
    		LOGGER.log(Level.INFO, "Exception while getting page editable area properties"+e);
		}
    	
    	secPropObj.put("breakType", sectType);
    	
    	//Extra Properties
    	secPropObj.put("sid", "content_"+ZWConversionUtil.randNumber(new SecureRandom()));
		secPropObj.put("st", "content");
		secPropObj.put("type", "section");
    }    
    
    /**
     * For the first section with no header or footer at all, adds placeholder ids "default_header"
     * and "default_footer". Otherwise, for each recorded type that has only a header or only a
     * footer, it adds the type_kind name of the missing counterpart to the matching id list.
     */
    private void handleDefaultHeaderFooter(JSONArray headerIds,
			JSONArray footerIds) {
		try{
			if(headerIds.length() == 0 && footerIds.length() == 0){
				LOGGER.log(Level.INFO,"CONVERSION:::Documents contains no header&footer. Appending default header&footer");
				String hId = "default_header";
				headerIds.put(hId);
				
				String fId = "default_footer";
				footerIds.put(fId);
			}else{
				// add the counterpart (header/footer) of every type that has only one of them
				for(String hfId : headerFooterTypes){
					String hfType = hfId.split("_")[1];
					// The two chained replacements swap the kind: "header" becomes "footer" and
					// then stays "footer", while "footer" stays "footer" and then becomes
					// "header".
					String missingType = hfType.replace(hfType, "footer").replace(hfType, "header");
					// For example, "first_header" gives missingType "footer" and the id
					// "first_footer". If no "first_footer" was recorded, that id is added to the
					// footer list.
					String missingHeaderFooterId = hfId.replace(hfType, missingType);
					if(!headerFooterTypes.contains(missingHeaderFooterId)){
						// The list is chosen by the swapped kind, so a missing footer lands in
						// footerIds next to the real relationship ids.
						JSONArray headerFooterIds = missingType.contains("header") ? headerIds : footerIds;
						headerFooterIds.put(missingHeaderFooterId);
					}
				}
			}		
		}catch (Exception e) {
			LOGGER.log(Level.INFO, "Exception while handling default Header&Footer for section::",e);
		}
		
			
	}
	
}
