/*
 * Sets the footnote numbering properties of one section in a DOCX export. The constructor takes
 * the section's footnote properties element from PoiCTNodesFactory, and each setter writes one
 * child of it. Every setter follows the same pattern: a child that is already present is replaced
 * by a new element carrying the value, and otherwise a new child is added. Repeated calls
 * therefore leave a single child holding the last value.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumRestart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFtnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STRestartNumber;

public class POIFootNotesProperties implements INotesProperties {
	private XWPFDocument doc = null;
	CTFtnProps rFootNote = null;

	public POIFootNotesProperties(XWPFDocument doc,CTSectPr pSection) {
		this.doc = doc;
		rFootNote = PoiCTNodesFactory.getFootNote(pSection);
	}

	@Override
	public void setNoteNumStart(int value) throws Exception {
		if (rFootNote.isSetNumStart()) {
			CTDecimalNumber numStart = CTDecimalNumber.Factory.newInstance();
			numStart.setVal(BigInteger.valueOf(value));
			rFootNote.setNumStart(numStart);
		} else {
			rFootNote.addNewNumStart().setVal(BigInteger.valueOf(value));
		}
	}

	@Override
	public void setNoteNumFormat(String formatType) throws Exception {
		STNumberFormat.Enum stNumberFormat = PoiConversionConstants.FTNEDNNUMBERFORMAT.get(formatType);

		if (rFootNote.isSetNumFmt()) {
			CTNumFmt numFmt = CTNumFmt.Factory.newInstance();
			numFmt.setVal(stNumberFormat);
			rFootNote.setNumFmt(numFmt);
		} else {
			rFootNote.addNewNumFmt().setVal(stNumberFormat);
		}
	}

	@Override
	public void setNotePosition(int value) throws Exception {
		// A position code missing from FNPOSITION falls back to the bottom of the page.
		STFtnPos.Enum ftnPos = PoiConversionConstants.FNPOSITION.getOrDefault(value, STFtnPos.PAGE_BOTTOM);

		if (rFootNote.isSetPos()) {
			CTFtnPos ctFtnPos = CTFtnPos.Factory.newInstance();
			ctFtnPos.setVal(ftnPos);
			rFootNote.setPos(ctFtnPos);
		} else {
			rFootNote.addNewPos().setVal(ftnPos);
		}
	}

	@Override
	public void setNoteRestartAt(int value) throws Exception {
		// Unlike setNotePosition, no default applies here; the restart value is whatever
		// FTNEDNPGRST maps the code to.
		STRestartNumber.Enum stRestartNum = PoiConversionConstants.FTNEDNPGRST.get(value);

		if (rFootNote.isSetNumRestart()) {
			CTNumRestart ctNumRestart = CTNumRestart.Factory.newInstance();
			ctNumRestart.setVal(stRestartNum);
			rFootNote.setNumRestart(ctNumRestart);
		} else {
			rFootNote.addNewNumRestart().setVal(stRestartNum);
		}

	}

	/**
	 * Adds three styles to the document held from construction: default paragraph font, footnote
	 * reference and footnote text.
	 */
	@Override
	public void addDefaultStyles() throws Exception {
		POIDefaultStyles.createStyle(POIDefaultStyles.ENUM.DEFAULT_PARA_FONT,doc);
		POIDefaultStyles.createStyle(POIDefaultStyles.ENUM.FOOTNOTE_REFERENCE,doc);
		POIDefaultStyles.createStyle(POIDefaultStyles.ENUM.FOOTNOTE_TEXT,doc);
	}

}
