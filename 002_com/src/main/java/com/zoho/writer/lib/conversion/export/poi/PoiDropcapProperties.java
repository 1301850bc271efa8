/*
 * Turns an exported paragraph into a drop cap by giving it frame properties and one text run. The
 * constructor already adds keepNext and a new framePr to the paragraph, so creating the object
 * changes the document; the setters then fill in that framePr. setText creates the run that
 * setSize and getRun later read as the paragraph's first run, so it must be called before them.
 * Size and position are written both on the paragraph mark's run properties and on that run.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDropcapProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFramePr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTParaRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSpacing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STDropCap;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STHAnchor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STLineSpacingRule;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVAnchor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STWrap;

public class PoiDropcapProperties implements IDropcapProperties {
	
	DocumentVisitor visitor = null;
	CTFramePr framePr = null;
	XWPFParagraph para = null;
	
	public PoiDropcapProperties(Object paraObj, DocumentVisitor docVisitor) {
		this.para = (XWPFParagraph)paraObj;
		CTPPr paraPpr = PoiCTNodesFactory.getParaPpr(para.getCTP());
		// keepNext keeps the drop-cap paragraph on the same page as the paragraph that follows it.
		paraPpr.addNewKeepNext();
		this.framePr = paraPpr.addNewFramePr();
		this.visitor = docVisitor;
	}

	@Override
	public void setType(String type) {
		// Only the exact string DROP gives an in-text drop cap; any other value, including null,
		// places it in the margin.
		if("DROP".equals(type)) {
			this.framePr.setDropCap(STDropCap.DROP);
		}
		else {
			this.framePr.setDropCap(STDropCap.MARGIN);
		}
	}

	@Override
	public void setLines(int count) {
		this.framePr.setLines(BigInteger.valueOf(count));
	}

	@Override
	public void setWrap(String wrapType) {
		this.framePr.setWrap(STWrap.AROUND);
	}

	@Override
	public void setVAnchor(String vtype) {
		this.framePr.setVAnchor(STVAnchor.TEXT);
	}

	@Override
	public void setHAnchor(String htype) {
		this.framePr.setHAnchor(STHAnchor.TEXT);
	}
	
	@Override	
	public void setText(String text) {
		XWPFRun currentRun = this.para.createRun();
		currentRun.setText(text);
		CTPPr paraPpr = PoiCTNodesFactory.getParaPpr(para.getCTP());
		CTParaRPr paraRpr = PoiCTNodesFactory.getParaRpr(paraPpr);
		CTSignedHpsMeasure prprPosition = paraRpr.addNewPosition();
		// Position is in half-points, so -11 lowers the text by 5.5pt; the same shift goes on the
		// paragraph mark and on the new run.
		prprPosition.setVal(BigInteger.valueOf(-11));
		CTRPr rpr = PoiCTNodesFactory.getRunRpr(currentRun.getCTR());	
		CTSignedHpsMeasure rprPosition = rpr.addNewPosition();
		rprPosition.setVal(BigInteger.valueOf(-11));
	}

	@Override
	public void setSize(int size) {
		// Font size is stored in half-points: size 24 becomes 48.
		BigInteger fontSize = PoiExportConvertUtil.toBigInteger(UnitConversion.rounding(size) * 2 + "");
		CTPPr paraPpr = PoiCTNodesFactory.getParaPpr(para.getCTP());
		CTParaRPr paraRpr = PoiCTNodesFactory.getParaRpr(paraPpr);
		CTHpsMeasure pprRpr = PoiCTNodesFactory.getTextSize(paraRpr);
		pprRpr.setVal(fontSize);
		// Reads the first run, so setText must already have created it, otherwise get(0) throws.
		CTRPr rpr = PoiCTNodesFactory.getRunRpr(para.getRuns().get(0).getCTR());
		CTHpsMeasure rprSz = PoiCTNodesFactory.getTextSize(rpr);
		rprSz.setVal(fontSize);
	}


	@Override
	public IBorder getBorders() throws Exception {
		// Always returns null, so callers get no border wrapper for a drop cap.
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}


	@Override
	public void setHMargin(double hSpace) {
		// Horizontal and vertical distance from the surrounding text, converted from points to
		// twips.
		this.framePr.setHSpace(UnitConversion.toTwips(hSpace));	
	}


	@Override
	public void setVMargin(double vSpace) {
		this.framePr.setVSpace(UnitConversion.toTwips(vSpace));
	}


	@Override
	public IRunProperties getRun() {
		CTRPr rPr = PoiCTNodesFactory.getRunRpr(para.getRuns().get(0).getCTR());
		return new POIRunProperties(rPr, this.visitor);
	}


	@Override
	public void setSpacingExactly(double value) {
		CTPPr ppr = PoiCTNodesFactory.getParaPpr(this.para.getCTP());
		CTSpacing spacing = PoiCTNodesFactory.getParaSpacing(ppr);
		spacing.setLineRule(STLineSpacingRule.EXACT);
		// Exact line spacing in twips: 12pt becomes 240.
		spacing.setLine(PoiExportConvertUtil.toBigInteger(value * 20 + ""));
	}	
}
