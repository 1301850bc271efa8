/*
 * Extends paragraph properties with the run formatting of a paragraph's mark and its bidi flag.
 * getRun reparses the paragraph's run properties into a separate CTRPr and gives that copy to a
 * POIRunProperties, so run edits land on the copy. paraPostProcessing must then run to parse the
 * copy back and install it as the paragraph's rPr. setBidi switches the paragraph's bidi flag and,
 * when turning it on, also sets rtl on the paragraph run properties.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.export.interfaces.InlineParaProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPBdr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTParaRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;

/*
 * POI implementation of InlineParaProperties interface
 */
public class POIInlineParaProperties extends POIParaProperties implements
		InlineParaProperties {

	CTPPr currentParaFormat = null;
	CTPBdr curParaBorderCol = null;
	DocumentVisitor visitor = null;
	CTRPr curParaRPr = null;

	public POIInlineParaProperties(Object paraObj, DocumentVisitor docVisitor) {
		super(paraObj, docVisitor);
		currentParaFormat = (CTPPr) paraObj;
		this.visitor = docVisitor;
	}

	public IRunProperties getRun() throws Exception {
		CTParaRPr paraRPr = PoiCTNodesFactory.getParaRpr(currentParaFormat);
		// Reparsing the string yields a separate CTRPr, so edits do not reach the paragraph until
		// paraPostProcessing; each call replaces the previous copy, and only the latest one is
		// written back.
		this.curParaRPr = CTRPr.Factory.parse(paraRPr.toString());
		return new POIRunProperties(curParaRPr, this.visitor);
	}

	public void paraPostProcessing() throws Exception {
		// This depends on an earlier getRun call, because curParaRPr stays null until then.
		CTParaRPr paraRPr = CTParaRPr.Factory.parse(this.curParaRPr
				.getDomNode());
		this.currentParaFormat.setRPr(paraRPr);
	}

	public void setBidi(boolean value) throws Exception {
		CTOnOff onOff = PoiCTNodesFactory.getParaBidi(currentParaFormat);
		// Turning bidi off only clears the paragraph flag and leaves any existing rtl setting as
		// it was.
		if (value) {
			onOff.setVal(true);
			CTParaRPr currentRunFormat = PoiCTNodesFactory
					.getParaRunPr(currentParaFormat);
			CTOnOff rtl = PoiCTNodesFactory.getRtl(currentRunFormat);
			if (value) {
				rtl.setVal(true);
			} else {
				rtl.setVal(false);
			}
		} else {
			onOff.setVal(false);
		}
	}

}
