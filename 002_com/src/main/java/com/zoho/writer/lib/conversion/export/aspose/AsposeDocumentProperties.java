/*
 * Applies page layout and document-wide settings to an Aspose Words document, and hands out
 * helpers for its borders, columns, styles, numbering, notes and section. The constructor reads
 * the first section once and keeps it and its page setup. Every margin, size, orientation, header
 * distance and page numbering call therefore lands on that one section, while page colour, tab
 * stop, zoom and revision tracking go to the document itself. Each helper getter builds a new
 * wrapper on every call and passes on the same visitor. The document must have a section when this
 * is built, because its page setup is read at once.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.PageBorderAppliesTo;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IColumnProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentListProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentStyleProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeProperties;
import com.zoho.writer.lib.conversion.export.interfaces.INotesProperties;
import com.zoho.writer.lib.conversion.export.interfaces.ISectionProperties;

import java.awt.Color;

import com.aspose.words.Document;
import com.aspose.words.PageSetup;
import com.aspose.words.Section;

public class AsposeDocumentProperties implements IDocumentProperties {
    DocumentVisitor visitor;
    Document asposeDoc;
    PageSetup pageSetup;
    Section section;
    
    /**
     * Only the first section is kept, so sections added to the document later get none of the
     * settings made here.
     */
    public AsposeDocumentProperties(Document doc, DocumentVisitor visitor) {
    	this.asposeDoc = doc;
    	this.visitor = visitor;
    	this.section = doc.getFirstSection();
    	this.pageSetup = section.getPageSetup();
    }
	@Override
	public void setOrientation(int orientation) throws Exception {
		// The value is passed through unchanged, so the caller must give Aspose's own orientation
		// code.
		pageSetup.setOrientation(orientation);
	}


	@Override
	public void setPageColor(Color color) throws Exception {
		asposeDoc.setPageColor(color);
	}


	@Override
	public void setDefaultTabStop(double defaultTabStop) throws Exception {
		asposeDoc.setDefaultTabStop(defaultTabStop);
	}


	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}

	/**
	 * getBorders, getColumnProps and setPageBorderDisplay declare no throws clause.
	 */
	@Override
	public IBorder getBorders() {
		return new AsposeBorderProperties(pageSetup.getBorders(), visitor);
	}

	@Override
	public void setHeaderDistance(double distance) throws Exception {
		pageSetup.setHeaderDistance(distance);
	}
	@Override
	public void setFooterDistance(double distance) throws Exception {
		pageSetup.setFooterDistance(distance);
	}

	@Override
	public void setMarginTop(double marginTop) throws Exception {
		pageSetup.setTopMargin(marginTop);
	}


	@Override
	public void setMarginRight(double marginRight) throws Exception {
		pageSetup.setRightMargin(marginRight);
	}


	@Override
	public void setMarginBottom(double marginBottom) throws Exception {
		pageSetup.setBottomMargin(marginBottom);
	}


	@Override
	public void setMarginLeft(double marginLeft) throws Exception {
		pageSetup.setLeftMargin(marginLeft);
	}


	@Override
	public void setPageHeight(double pageSize) throws Exception {
		pageSetup.setPageHeight(pageSize);
	}


	@Override
	public void setPageWidth(double pageSize) throws Exception {
		pageSetup.setPageWidth(pageSize);
	}


	@Override
	public void setZoom(int zoom) throws Exception {
		asposeDoc.setZoom(zoom);
	}

    @Override
    public void setDifferentFirstPageHeaderFooter(boolean hasHeaderFooter) throws Exception {
    	pageSetup.setDifferentFirstPageHeaderFooter(hasHeaderFooter);
    }
	@Override
	public void setOddAndEvenPagesHeaderFooter(boolean hasHeaderFooter) throws Exception {
		pageSetup.setOddAndEvenPagesHeaderFooter(hasHeaderFooter);
	}
	
	@Override
	public void setThemeFontLanguage(String lang) throws Exception {
		// the language of the theme fonts is kept with the document's properties
asposeDoc.getBuiltInDocumentProperties().add("Language", lang);
	}
	
    @Override
    	public IDocumentStyleProperties createStyles() throws Exception {
    		return new AsposeDocumentStyleProperties(asposeDoc, visitor);
    	}

	@Override
	public IDocumentThemeProperties createThemes() throws Exception {
		// the document takes no theme part: its colours and fonts come inline
		return null;
	}


	@Override
	public IDocumentListProperties createNumberingStyles() throws Exception {
		return new AsposeDocumentListProperties(asposeDoc, visitor);
	}

	@Override
	public void enableTrackchangeMode() throws Exception {
		asposeDoc.setTrackRevisions(true);
	}

	@Override
	public void setPageNumberStart(int num) throws Exception {
		// Aspose uses the starting number only when numbering restarts in the section, so that
		// flag is turned on along with it.
		pageSetup.setRestartPageNumbering(true);
		pageSetup.setPageStartingNumber(num);
	}

    @Override
    public void setPageNumberFormat(int format) throws Exception {
    	// The format is passed through as Aspose's page number style code, with no mapping.
    	pageSetup.setPageNumberStyle(format);
    }

	@Override
	public void setPageThemeColor(ColorUtil.ColorCollection themeColor) throws Exception {
		// The theme colour is turned into a plain colour and set as the page colour, so whichever
		// of this and setPageColor runs last wins.
		asposeDoc.setPageColor(AsposeColorUtil.convertColors(themeColor));
	}

	@Override
	public IColumnProperties getColumnProps() {
		// Columns come from the first section's page setup, so they set that section's text
		// columns.
		return new AsposeColumnProperties(visitor, pageSetup.getTextColumns());
	}

	@Override
	public INotesProperties getEndNote() throws Exception {
		// Endnotes and footnotes share one wrapper class, told apart only by this kind string.
		return new AsposeEndNoteProperties(asposeDoc, "endnote");
	}

    @Override
    public INotesProperties getFootNote() throws Exception {
    	return new AsposeEndNoteProperties(asposeDoc, "footnote");
    }

    /**
     * Any value other than 1 or 2, for example 5 or -1, falls through to all pages.
     */
    @Override
    public void setPageBorderDisplay(int borderDisplay) {
    	// 0 all pages, 1 the first page only, 2 all but the first
    	pageSetup.setPageBorderAppliesTo(borderDisplay == 1 ? PageBorderAppliesTo.FIRST_PAGE : borderDisplay == 2 ? PageBorderAppliesTo.OTHER_PAGES : PageBorderAppliesTo.ALL_PAGES);
    }

    @Override
	public void setPaperSize(String paperSize) throws Exception {
		// A name missing from the table leaves the paper size as it was.
		Integer size = AsposeConstants.getExportPageSizeConstants.get(paperSize);
		if (size != null) {
			pageSetup.setPaperSize(size);
		}
	}

    @Override
    public void setDefaultProperties() throws Exception {
    	// the blank document already carries the defaults
    }

    @Override
    public ISectionProperties getDocumentSection() throws Exception {
    	// The wrapped section is the same first section that the page setters change.
    	return new AsposeSectionProperties(section, visitor);
    }

    @Override
    public void setMarginLayoutType(String marginLayoutType) throws Exception {
    	// Only the exact string mirrorMargins turns mirroring on, and any other value turns it
    	// off; for example, MirrorMargins gives false because equals is case-sensitive.
    	pageSetup.setMirrorMargins("mirrorMargins".equals(marginLayoutType));
    }
    
}
