/*
 * Writes the opening of Word fields into a DOCX paragraph. The constructor appends one run, and
 * createFieldsRange puts a BEGIN mark, an empty instruction, a SEPARATE mark and an empty text
 * node into it; visitHyperlink later fills in the instruction. Bookmark starts get sequential ids,
 * recorded in the visitor's shared bookMarkIdMap so the matching end can look them up. Footnote
 * and endnote references are written into fresh runs of their own, apart from the field run.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IFields;

import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;

public class POIFields implements IFields {

	static final Logger LOGGER = Logger.getLogger(POIFields.class.getName());
	DocumentVisitor visitor = null;
	XWPFParagraph currentPara = null;
	XWPFRun currentRun = null;
	/**
	 * Instruction and result text nodes kept by createFieldsRange for later calls; both stay null
	 * until it runs.
	 */
	CTText instrTxt = null;
	CTText curTxt = null;

	public POIFields(Object paraObj, DocumentVisitor pDocVisitor) {
		try {
			visitor = pDocVisitor;
			currentPara = (XWPFParagraph) paraObj;
			currentRun = currentPara.createRun();
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} Exception in creating run in POIFields {1}",
					new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
	}

	@Override
	public void createFieldsRange() throws Exception {
		try {
			CTR curCTRun = currentRun.getCTR();
			CTFldChar fldChar = curCTRun.addNewFldChar();
			fldChar.setFldCharType(STFldCharType.BEGIN);
			instrTxt = curCTRun.addNewInstrText();
			fldChar = curCTRun.addNewFldChar();
			fldChar.setFldCharType(STFldCharType.SEPARATE);
			curTxt = curCTRun.addNewT();
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} Exception in creatingFieldsRange in poi {1}",
					new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
	}

	@Override
	public Object visitHyperlink(JSONObject format, String url) throws Exception {
		try {
			if (url.isEmpty()) {
				instrTxt.setStringValue("HYPERLINK");
			} else if (format.has("lnktype") && format.optInt("lnktype") == 2) {
				instrTxt.setStringValue(new StringBuilder().append("HYPERLINK  \\l \"").append(url).append("\"").toString());
			} else {
				instrTxt.setStringValue(new StringBuilder().append("HYPERLINK \"").append(url).append("\"").toString());
			}
			// remove a field end already placed in this run
			CTFldChar fldChar = (currentRun.getCTR().getFldCharArray(2));
			if(fldChar.getFldCharType().equals(STFldCharType.END)) {
				currentRun.getCTR().getDomNode().removeChild(fldChar.getDomNode());
			}
		} catch (Exception e) {
		}
		return currentRun;
	}

	@Override
	public void visitBookMark(String bookmarkId, String bookmarkName, Object currentPara) throws Exception {
		JSONObject bookMarkIdMap = null;
		Integer bookMarkId = 0;
		JSONObject addInfoObj = visitor.getAdditionalInfo();
		if(addInfoObj.has("bookMarkIdMap")) {
			bookMarkIdMap = addInfoObj.optJSONObject("bookMarkIdMap");
		}else {
			bookMarkIdMap = new JSONObject();
		}
		// The new id is the count of entries already mapped, so with two entries the bookmark gets
		// id 2 and bookmarkId maps to 2; a repeated key overwrites its entry without raising the
		// count.
		bookMarkId = bookMarkIdMap.length();
		CTBookmark bookMark;
		XWPFParagraph Paragraph = (XWPFParagraph) currentPara;
		bookMark = Paragraph.getCTP().addNewBookmarkStart();
		bookMark.setId(BigInteger.valueOf(bookMarkId));
		bookMark.setName(bookmarkName);
		bookMarkIdMap.put(bookmarkId, bookMarkId);
		// Stored back so a freshly created map is shared with later bookmarks and with the
		// bookmark end.
		addInfoObj.put("bookMarkIdMap", bookMarkIdMap);
	}
	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public Object visitFootNoteField(int noteId, Object currentParaObj) {
		XWPFParagraph currentPara = (XWPFParagraph) currentParaObj;
		XWPFRun currentRun = currentPara.createRun();
		CTR ctr = currentRun.getCTR();
		CTRPr ctRPr = ctr.addNewRPr();
		CTString style = ctRPr.addNewRStyle();
		// Marks the new run with the FootnoteReference character style; the method returns null
		// rather than the run.
		style.setVal("FootnoteReference");
		ctr.addNewFootnoteReference().setId(BigInteger.valueOf(noteId));
		return null;
	}

	@Override
	public Object visitEndNoteField(int noteId, Object currentParaObj) {
		XWPFParagraph currentPara = (XWPFParagraph) currentParaObj;
		XWPFRun currentRun = currentPara.createRun();
		CTR ctr = currentRun.getCTR();
		CTRPr ctRPr = ctr.addNewRPr();
		CTString style = ctRPr.addNewRStyle();
		style.setVal("EndnoteReference");
		ctr.addNewEndnoteReference().setId(BigInteger.valueOf(noteId));
		return null;
	}
}
