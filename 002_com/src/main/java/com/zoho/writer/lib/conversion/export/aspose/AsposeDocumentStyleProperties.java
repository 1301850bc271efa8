/*
 * Makes or reuses named paragraph and character styles in an Aspose document, sets their links and
 * flags, and hands out paragraph and run wrappers for the one style it is working on. That current
 * style is whichever one createParaStyle or createCharStyle chose last, so one of them must run
 * before getPara, getRun or any setter. The default paragraph and font wrappers reach the
 * document's defaults and need no current style.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.StyleIdentifier;
import com.aspose.words.StyleType;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentStyleProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IParaProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;

import com.aspose.words.Document;
import com.aspose.words.Style;

public class AsposeDocumentStyleProperties implements IDocumentStyleProperties {
        
        DocumentVisitor visitor;
        Document doc;
        Style style;
        
	public AsposeDocumentStyleProperties(Document doc, DocumentVisitor visitor) {
		this.doc = doc;
		this.visitor = visitor;
	}
	@Override
	public IBorder getBorders() throws Exception {
		return null;
	}


	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return visitor;
	}



	@Override
	public void createParaStyle(String styleName) throws Exception {
		// A style already known by this name is reused whatever its type, so a character style
		// named X stays a character style here.
		style = doc.getStyles().get(styleName);
		if (style == null) {
			style = doc.getStyles().add(StyleType.PARAGRAPH, styleName);
		}
	}


	@Override
	public void createCharStyle(String styleName) throws Exception {
		style = doc.getStyles().get(styleName);
		if (style == null) {
			style = doc.getStyles().add(StyleType.CHARACTER, styleName);
		}
	}

	@Override
	public IParaProperties getPara() throws Exception {
		return new AsposeParaProperties(style.getParagraphFormat(), visitor);
	}

	@Override
	public IRunProperties getRun() throws Exception {
		return new AsposeRunProperties(style.getFont(), visitor);
	}
	@Override
	public void setBasedOn(String basedOn) throws Exception {
		// A base style not yet in the document is skipped, so a style must be made before another
		// names it as its base.
		if (doc.getStyles().get(basedOn) != null) {
			style.setBaseStyleName(basedOn);
		}
	}
	@Override
	public void setNext(String nextStyle) throws Exception {
		// The same holds for the next style: an unknown name leaves the setting unchanged.
		if (doc.getStyles().get(nextStyle) != null) {
			style.setNextParagraphStyleName(nextStyle);
		}
	}

	@Override
	public void setName(String name) throws Exception {
		// After a rename, setBasedOn or setNext finds nothing under the style's old name.
		style.setName(name);
	}


    @Override
    public void addToStyleXml() throws Exception {
    	// the style is in the document's collection since it was made
    }

    @Override
    public void setAliases(String alias) throws Exception {
    	style.setAliases(alias);
    }

    @Override
    public void setCustomStyle(boolean isCustom) throws Exception {
    	// Only a style still marked as user-defined and not flagged custom gets a built-in
    	// identifier looked up from its name; custom styles keep theirs.
    	if (!isCustom && style.getStyleIdentifier() == StyleIdentifier.USER) {
    		style.setStyleIdentifier(PropertyUtil.getBuiltInStyleIdentifier(style.getName()));
    	}
    }

    @Override
    public void createDocDefaultStyle() throws Exception {
    	// the defaults are the document's own: nothing to make
    }

    @Override
    public IParaProperties getDocDefaultPara() throws Exception {
    	return new AsposeParaProperties(doc.getStyles().getDefaultParagraphFormat(), visitor);
    }

    @Override
    public IRunProperties getDocDefaultRun() throws Exception {
    	return new AsposeRunProperties(doc.getStyles().getDefaultFont(), visitor);
    }

    @Override
    public void setLinkStyle(String styleId) throws Exception {
    	style.setLinkedStyleName(styleId);
    }
       
}
