/*
 * Writes endnote settings (start number, number format, position and restart rule) into the
 * endnote properties of one section for DOCX export, and creates the styles endnotes use. The
 * constructor obtains the endnote properties element from the given section through a node
 * factory. Each setter either replaces an existing child with a new element or adds the child when
 * it is absent, so repeated calls overwrite the value rather than add a duplicate.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEdnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEdnProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumRestart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STEdnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STRestartNumber;

public class POIEndNotesProperties implements INotesProperties{
	private XWPFDocument doc = null;
	CTEdnProps endNote = null;
	/**
	 * endNote is the section's endnote properties element that every setter writes into; doc is
	 * kept only for addDefaultStyles.
	 */
	public POIEndNotesProperties(XWPFDocument doc, CTSectPr section) {
		this.doc = doc;
		this.endNote = PoiCTNodesFactory.getEndNote(section);
	}
	@Override
	public void setNoteNumStart(int value) throws Exception {
		// When a numStart child exists it is replaced by a new element holding the value;
		// otherwise one is added. For example, a value of 5 is written as val 5 either way.
		if(endNote.isSetNumStart()) {
			CTDecimalNumber numStart = CTDecimalNumber.Factory.newInstance();
			numStart.setVal(BigInteger.valueOf(value));
			endNote.setNumStart(numStart);
		}else {
			endNote.addNewNumStart().setVal(BigInteger.valueOf(value));
		}
		
	}

	@Override
	public void setNoteNumFormat(String formatType) throws Exception {
		// The format name is looked up in a fixed table of footnote and endnote formats; the same
		// replace-or-add pattern then writes the result.
		STNumberFormat.Enum stNumberFormat = PoiConversionConstants.FTNEDNNUMBERFORMAT.get(formatType);
		if(endNote.isSetNumFmt()) {
			CTNumFmt numFmt = CTNumFmt.Factory.newInstance();
			numFmt.setVal(stNumberFormat);
			endNote.setNumFmt(numFmt);
		} else {
			endNote.addNewNumFmt().setVal(stNumberFormat);
		}
	}

	@Override
	public void setNotePosition(int value) throws Exception {
		// Position codes missing from the table fall back to DOC_END, so an unknown value places
		// endnotes at the end of the document.
		STEdnPos.Enum ednPos = PoiConversionConstants.ENPOSITION.getOrDefault(value,STEdnPos.DOC_END);
		if(endNote.isSetPos()) {
			CTEdnPos ctEdnPos = CTEdnPos.Factory.newInstance();
			ctEdnPos.setVal(ednPos);
			endNote.setPos(ctEdnPos);
		}else {
			endNote.addNewPos().setVal(ednPos);
		}

	}

	@Override
	public void setNoteRestartAt(int value) throws Exception {
		// The restart code is looked up in the footnote and endnote restart table shared with
		// footnotes.
		STRestartNumber.Enum stRestartNum = PoiConversionConstants.FTNEDNPGRST.get(value);
		if(endNote.isSetNumRestart()) {
			CTNumRestart ctNumRestart = CTNumRestart.Factory.newInstance();
			ctNumRestart.setVal(stRestartNum);
			endNote.setNumRestart(ctNumRestart);
		}else {
			endNote.addNewNumRestart().setVal(stRestartNum);
		}
	}

	/**
	 * Creates the default paragraph font style and the endnote reference and endnote text styles
	 * on doc.
	 */
	@Override
	public void addDefaultStyles() throws Exception {
		POIDefaultStyles.createStyle(POIDefaultStyles.ENUM.DEFAULT_PARA_FONT, doc);
		POIDefaultStyles.createStyle(POIDefaultStyles.ENUM.ENDNOTE_REFERENCE , doc);
		POIDefaultStyles.createStyle(POIDefaultStyles.ENUM.ENDNOTE_TEXT, doc);
	}

}
