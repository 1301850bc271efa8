/*
 * Applies page layout values from the export walk to one Aspose section's PageSetup. The
 * constructor resolves that page setup once, and every setter then writes to it directly. The
 * column and border getters return fresh wrappers over that same page setup's text columns and
 * borders, so changes made through them land on this section. Footnote and endnote settings go
 * through the owning document instead, because their wrappers are built on it rather than on the
 * section.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IColumnProperties;
import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ISectionProperties;

import com.aspose.words.Document;
import com.aspose.words.PageBorderAppliesTo;
import com.aspose.words.PageSetup;
import com.aspose.words.Section;

/**
 * Writes a section's margins, sizes, numbering and other values onto its page setup. Line
 * numbering and the gutter's position are not kept.
 */
public class AsposeSectionProperties implements ISectionProperties
{
	DocumentVisitor visitor = null;
	Document asposeDoc = null;
	Section section = null;
	PageSetup pageSetup = null;
	
	public AsposeSectionProperties (Object asposeDoc, DocumentVisitor visitor)
	{
		// a section, or the document (then its last section)
		this.visitor = visitor;
		// The argument must be a Section or a Document; anything else fails the cast. For a whole
		// document the last section is used, so with several sections only the final one is
		// changed.
		this.section = asposeDoc instanceof Section ? (Section) asposeDoc : ((Document) asposeDoc).getLastSection();
		this.asposeDoc = section.getDocument();
		// Cached once: all the setters below write to this object, so the section cannot be
		// swapped after construction.
		this.pageSetup = section.getPageSetup();
	}
	
	public DocumentVisitor getVisitor () throws Exception
	{
		return visitor;
	}
	
	public void setBreakType(int type) throws Exception
	{
		// The type is passed straight through, so callers must already use the library's section
		// start constants; the same holds for orientation and page number format below.
		pageSetup.setSectionStart(type);
	}
	
	public void setBottomMargin(double bottomMargin)
			throws Exception
	{
		pageSetup.setBottomMargin(bottomMargin);
	}

	public void setLeftMargin(double leftMargin)
			throws Exception
	{
		pageSetup.setLeftMargin(leftMargin);
	}

	public void setTopMargin(double topMargin)
			throws Exception
	{
		pageSetup.setTopMargin(topMargin);
	}

	public void setRightMargin(double rightMargin)
			throws Exception
	{
		pageSetup.setRightMargin(rightMargin);
	}
	
	public void setHeaderDistance(double headDis) throws Exception
	{
		pageSetup.setHeaderDistance(headDis);
	}
	
	public void setFooterDistance(double footDis) throws Exception
	{
		pageSetup.setFooterDistance(footDis);
	}
	
	public IColumnProperties getColumnProps()
	{
		// Each call gives a new wrapper, but all of them share this section's one text columns
		// collection.
		return new AsposeColumnProperties(visitor, pageSetup.getTextColumns());
	}
	
	public void setTitlePageHeaderFooter(boolean isTitlePage) throws Exception
	{
		pageSetup.setDifferentFirstPageHeaderFooter(isTitlePage);
	}
	
	public void setEvenAndOddPageHeaderFooter(boolean isEvenAndOdd)
			throws Exception
	{
		pageSetup.setOddAndEvenPagesHeaderFooter(isEvenAndOdd);
	}
	
	public void setPageHeight(double pageHeight) throws Exception
	{
		pageSetup.setPageHeight(pageHeight);
	}
	
	public void setPageWidth(double pageWidth) throws Exception
	{
		pageSetup.setPageWidth(pageWidth);
	}
	
	public void setPaperSize(String paperSize) throws Exception
	{
		// Paper names are looked up in a fixed table, and a name missing from it leaves the
		// current paper size unchanged rather than failing.
		Integer size = AsposeConstants.getExportPageSizeConstants.get(paperSize);
		if (size != null) {
			pageSetup.setPaperSize(size);
		}
	}
	
	public void setOrientation(int orientation) throws Exception
	{
		pageSetup.setOrientation(orientation);
	}
	
	public void setPageBorderDisplay(int pageBorderDisplay) throws Exception
	{
		// A value of 1 limits the border to the first page and 2 to every page but the first. Any
		// other value, including 0, applies it to all pages.
		pageSetup.setPageBorderAppliesTo(pageBorderDisplay == 1 ? PageBorderAppliesTo.FIRST_PAGE : pageBorderDisplay == 2 ? PageBorderAppliesTo.OTHER_PAGES : PageBorderAppliesTo.ALL_PAGES);
	}
	
	public IBorder getBorders() throws Exception
	{
		return new AsposeBorderProperties(pageSetup.getBorders(), visitor);
	}

	public void setPageNumberFormat(int format) throws Exception
	{
		pageSetup.setPageNumberStyle(format);
	}
	
	public void setPageNumberStart(int startNum) throws Exception
	{
		// Restarting is turned on first so that the section starts counting at startNum. For
		// example, 5 makes its first page number 5 instead of continuing from the previous
		// section.
		pageSetup.setRestartPageNumbering(true);
		pageSetup.setPageStartingNumber(startNum);
	}
	
	public INotesProperties getEndNote () throws Exception
	{
		// Note settings belong to the whole document, so both note getters pass the document with
		// a kind string rather than this section.
		return new AsposeEndNoteProperties(asposeDoc, "endnote");
	}
	
	public INotesProperties getFootNote () throws Exception
	{
		return new AsposeEndNoteProperties(asposeDoc, "footnote");
	}
	
	public void setLineNumberStart(int start) throws Exception
	{
	}
	
	public void setLineNumberCount(int count) throws Exception
	{
	}
	
	public void setLineNumberDistance(double lineNoDistance) throws Exception
	{
	}
	
	public void setLineNumberRestartType(String restartType) throws Exception
	{
	}
	
	public void setGutterDistance(double gutterDistance) throws Exception
	{
		pageSetup.setGutter(gutterDistance);
	}
	
	public void setGutterPosition(String position) throws Exception
	{
	}
}
