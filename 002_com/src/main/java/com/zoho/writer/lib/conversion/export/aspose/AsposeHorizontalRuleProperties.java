/*
 * Writes breaks and section layout into an Aspose document through the paragraph this object
 * currently points at. Page and column breaks are appended as runs to that paragraph. Section
 * type, column count and margins go to the PageSetup of the paragraph's parent section. addSection
 * appends a new section with an empty paragraph and moves both this object and the builder to it,
 * so every later call acts on the new section. Call order therefore decides which section each
 * setting lands in, and the margin values come from the calling AsposeExport.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.AsposeExport;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IHorizontalRule;

import com.aspose.words.Body;
import com.aspose.words.ControlChar;
import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.PageSetup;
import com.aspose.words.Paragraph;
import com.aspose.words.Run;
import com.aspose.words.Section;
import com.aspose.words.SectionStart;
import com.aspose.words.TextColumnCollection;

public class AsposeHorizontalRuleProperties implements IHorizontalRule{
	DocumentVisitor visitor;
	Document document;
	Paragraph para;
	DocumentBuilder builder;
	/**
	 * builder must be non-null because the document is taken from it, and paraObj must be a
	 * Paragraph or the cast throws.
	 */
	public AsposeHorizontalRuleProperties(Object paraObj,DocumentVisitor visitor,DocumentBuilder builder){

		para = ((Paragraph)paraObj);
		this.visitor = visitor;
		this.document = builder.getDocument();
		this.builder = builder;
	}

	/**
	 * The break is a run of its own added after the paragraph's existing children, so it lands at
	 * the current end of the paragraph.
	 */
	@Override
	public void addPageBreak() throws Exception {
		Run  run  = new Run(document);
		run.setText(ControlChar.PAGE_BREAK);
		para.appendChild(run);
		
	}

	@Override
	public void addColumnBreak() throws Exception {
		Run  run  = new Run(document);
		run.setText(ControlChar.COLUMN_BREAK);
		para.appendChild(run);
	}

	/**
	 * Only 0 (new column) and 1 (new page) are mapped; any other value leaves the section start as
	 * it was.
	 */
	@Override
	public void setSectionType(int sectionStart) throws Exception {
		PageSetup pageSetup = para.getParentSection().getPageSetup();
		switch(sectionStart){
		case 0 :
			pageSetup.setSectionStart(SectionStart.NEW_COLUMN);
			break;
		case 1 : 
			pageSetup.setSectionStart(SectionStart.NEW_PAGE);
			break;
		}
		
	}

	@Override
	public void setColumnCount(int colCount) throws Exception {
		PageSetup pageSetup = para.getParentSection().getPageSetup();
		TextColumnCollection columns = pageSetup.getTextColumns();
		columns.setCount(colCount);
	}

	/** The export this setter works for: it keeps the document and the lists made so far. */
	private AsposeExport export() {
		return (AsposeExport) visitor.getCallingVisitor();
	}

	@Override
	public void setPageMargin() throws Exception {
		PageSetup pageSetup = para.getParentSection().getPageSetup();
		// The gutter gets only the excess of the current margin over the default; otherwise it is
		// 0. For example, default 96 and current 120 gives CF.pointFromPixel(24) as the left
		// gutter and CF.pointFromPixel(96) as the left margin: the margin is the smaller of the two.
		pageSetup.setLeftGutter((export().defaultMarginLeft< export().currentMarginLeft)?CF.pointFromPixel(export().currentMarginLeft-export().defaultMarginLeft):0);
		pageSetup.setRightGutter((export().defaultMarginRight < export().currentMarginRight)?CF.pointFromPixel(export().currentMarginRight-export().defaultMarginRight):0);
		pageSetup.setLeftMargin(CF.pointFromPixel(Math.min(export().defaultMarginLeft, export().currentMarginLeft)));
		pageSetup.setRightMargin(CF.pointFromPixel(Math.min(export().defaultMarginRight, export().currentMarginRight)));
		// Top and bottom take the current margins as they are, with no gutter split and no
		// comparison with the defaults.
		pageSetup.setTopMargin(CF.pointFromPixel(export().currentMarginTop));
		pageSetup.setBottomMargin(CF.pointFromPixel(export().currentMarginBottom)); 
		
	}

	/**
	 * The nodes are created for this document and appended in the order section, body, paragraph,
	 * so the new section is always the document's last.
	 */
	@Override
	public void addSection() throws Exception {
		Section sect = new Section(document);
		document.appendChild(sect);
		Body body = new Body(document);
		sect.appendChild(body);
		Paragraph par = new Paragraph(document);
		body.appendChild(par);
		// continue writing in the new section
		para = par;
		builder.moveTo(par);
	}



	@Override
	public void addHorizontalLine(String style, double wei, ColorUtil.ColorCollection cs, double red, String align) throws Exception {
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}
}
