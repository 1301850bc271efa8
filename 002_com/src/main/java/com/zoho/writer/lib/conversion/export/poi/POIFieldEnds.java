/*
 * Closes fields and bookmarks in a DOCX paragraph. Each field visit appends a new run holding an
 * END field character. The bookmark visit adds a bookmark end whose numeric id comes from the
 * bookMarkIdMap in the visitor's additional info, the map that POIFields fills when it opens a
 * bookmark.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IFieldEnds;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;

public class POIFieldEnds implements IFieldEnds {
	DocumentVisitor visitor = null;

	public POIFieldEnds(DocumentVisitor pDocVisitor) {
		try {
			visitor = pDocVisitor;
		} catch (Exception e) {
			
		}
	}

	/**
	 * Adds a separate run holding only the END field character, which ends the field whose BEGIN
	 * and SEPARATE marks were written earlier in the paragraph.
	 */
	@Override
	public void visitHyperlink(Object currentPara, JSONObject format) {
		try {
			XWPFParagraph para = (XWPFParagraph) currentPara;
			XWPFRun run = para.createRun();
			CTR curCTRun = run.getCTR();
			CTFldChar fldChar = curCTRun.addNewFldChar();
			fldChar.setFldCharType(STFldCharType.END);
		} catch (Exception e) {
		}
	}

	@Override
	public void visitBookMark(String bookmarkName, Object currentPara) throws Exception {
		JSONObject addInfoObj = visitor.getAdditionalInfo();
		CTMarkupRange bookMark;
		// Without the map no bookmark has been opened, so nothing is written; a key absent from
		// the map gives id 0 through optInt.
		if(addInfoObj.has("bookMarkIdMap")) {
			XWPFParagraph Paragraph = (XWPFParagraph) currentPara;
			bookMark =  Paragraph.getCTP().addNewBookmarkEnd();
			bookMark.setId(BigInteger.valueOf(addInfoObj.optJSONObject("bookMarkIdMap").optInt(bookmarkName)));
		}
	}
	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void visitFormField(String id, Object currentPara) throws Exception { 
		XWPFParagraph para = (XWPFParagraph) currentPara;
		XWPFRun run = para.createRun();
		CTR curCTRun = run.getCTR();
		// The field end comes first and the bookmark stored under the same id is closed after it,
		// so the bookmark end follows the field end.
		CTFldChar fldChar = curCTRun.addNewFldChar();
		fldChar.setFldCharType(STFldCharType.END); 
		visitBookMark(id,currentPara); 
	}
}
