package com.zoho.writer.lib.conversion.export.aspose;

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

// Built without the Aspose library, so every member fails with a compilation error.
public class AsposeDocumentProperties implements IDocumentProperties {
    /**
     * These fields are never assigned, because the constructor throws first.
     */
    DocumentVisitor visitor;
    Document asposeDoc;
    PageSetup pageSetup;
    Section section;
    
    /**
     * Unlike the list properties constructor, this one declares no checked exception. It still
     * always throws Error, so no instance is created and no setter below runs on a real object.
     */
    public AsposeDocumentProperties(Document doc, DocumentVisitor visitor) {
        throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tDocument cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tSection cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tSection cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tSection cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tPageSetup cannot be resolved to a type\n\tPageBorderAppliesTo cannot be resolved to a variable\n\tPageSetup cannot be resolved to a type\n\tPageBorderAppliesTo cannot be resolved to a variable\n\tPageSetup cannot be resolved to a type\n\tPageBorderAppliesTo cannot be resolved to a variable\n\tPageSetup cannot be resolved to a type\n\tSection cannot be resolved to a type\n");
    }
	@Override
	public void setOrientation(int orientation) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }


	@Override
	public void setPageColor(Color color) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }


	@Override
	public void setDefaultTabStop(double defaultTabStop) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }


	@Override
	public DocumentVisitor getVisitor() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
    }

	/**
	 * getBorders, getColumnProps and setPageBorderDisplay declare no throws clause. The unchecked
	 * Error lets them compile that way, and callers get no compile-time hint that they throw.
	 */
	@Override
	public IBorder getBorders() {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }

	@Override
	public void setHeaderDistance(double distance) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }
	@Override
	public void setFooterDistance(double distance) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }

	@Override
	public void setMarginTop(double marginTop) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }


	@Override
	public void setMarginRight(double marginRight) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }


	@Override
	public void setMarginBottom(double marginBottom) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }


	@Override
	public void setMarginLeft(double marginLeft) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }


	@Override
	public void setPageHeight(double pageSize) throws Exception {
        throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }


	@Override
	public void setPageWidth(double pageSize) throws Exception {
        throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }


	@Override
	public void setZoom(int zoom) throws Exception {
        throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }

    @Override
    public void setDifferentFirstPageHeaderFooter(boolean hasHeaderFooter) throws Exception {
    	throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }
	@Override
	public void setOddAndEvenPagesHeaderFooter(boolean hasHeaderFooter) throws Exception {
        throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }
	
	@Override
	public void setThemeFontLanguage(String lang) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
	}
	
    @Override
    	public IDocumentStyleProperties createStyles() throws Exception {
        throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }

	@Override
	public IDocumentThemeProperties createThemes() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}


	@Override
	public IDocumentListProperties createNumberingStyles() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }

	@Override
	public void enableTrackchangeMode() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }

	@Override
	public void setPageNumberStart(int num) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }

    @Override
    public void setPageNumberFormat(int pos) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }

	@Override
	public void setPageThemeColor(ColorUtil.ColorCollection themeColor) throws Exception {
        throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }

	@Override
	public IColumnProperties getColumnProps() {
		throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
	}

	@Override
	public INotesProperties getEndNote() throws Exception {
        throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }

    @Override
    public INotesProperties getFootNote() throws Exception {
        throw new Error("Unresolved compilation problem: \n\tDocument cannot be resolved to a type\n");
    }

    @Override
    public void setPageBorderDisplay(int pageNumberSet) {
		// pageNumberSet is not inspected, so every value throws the same Error.
		throw new Error("Unresolved compilation problems: \n\tPageSetup cannot be resolved to a type\n\tPageBorderAppliesTo cannot be resolved to a variable\n\tPageSetup cannot be resolved to a type\n\tPageBorderAppliesTo cannot be resolved to a variable\n\tPageSetup cannot be resolved to a type\n\tPageBorderAppliesTo cannot be resolved to a variable\n");
    }

    @Override
	public void setPaperSize(String paperSize) throws Exception {
        throw new Error("Unresolved compilation problem: \n\tPageSetup cannot be resolved to a type\n");
    }

    @Override
    public void setDefaultProperties() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public ISectionProperties getDocumentSection() throws Exception {
        throw new Error("Unresolved compilation problem: \n\tSection cannot be resolved to a type\n");
	}

    @Override
    public void setMarginLayoutType(String marginLayoutType) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
    
}
