package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentStyleProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IParaProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;

import com.aspose.words.Document;
import com.aspose.words.Style;

// Built without the Aspose library, so every member fails with a compilation error.
public class AsposeDocumentStyleProperties implements IDocumentStyleProperties {
        
        /**
         * These fields are never assigned, because the constructor throws before any assignment.
         */
        DocumentVisitor visitor;
        Document doc;
        Style style;
        
	/**
	 * The constructor always throws Error, so no instance exists, and getPara, getRun and the
	 * other getters never return an object.
	 */
	public AsposeDocumentStyleProperties(Document doc, DocumentVisitor visitor) {
		throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyleType cannot be resolved to a variable\n\tStyle cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyleType cannot be resolved to a variable\n\tStyle cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tParagraphFormat cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tStyle cannot be resolved to a type\n");
	}
	@Override
	public IBorder getBorders() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
	}


	@Override
	public DocumentVisitor getVisitor() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
    }



	@Override
	public void createParaStyle(String styleName) throws Exception {
        throw new Error("Unresolved compilation problems: \n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyleType cannot be resolved to a variable\n\tStyle cannot be resolved to a type\n\tStyle cannot be resolved to a type\n");
    }


	@Override
	public void createCharStyle(String styleName) throws Exception {
        throw new Error("Unresolved compilation problems: \n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tStyleType cannot be resolved to a variable\n\tStyle cannot be resolved to a type\n\tStyle cannot be resolved to a type\n");
    }

	@Override
	public IParaProperties getPara() throws Exception {
		throw new Error("Unresolved compilation problems: \n\tParagraphFormat cannot be resolved to a type\n\tStyle cannot be resolved to a type\n");
    }

	@Override
	public IRunProperties getRun() throws Exception {
		throw new Error("Unresolved compilation problems: \n\tFont cannot be resolved to a type\n\tStyle cannot be resolved to a type\n");
    }
	@Override
	public void setBasedOn(String basedOn) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n");
    }
	@Override
	public void setNext(String nextStyle) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tDocument cannot be resolved to a type\n\tStyle cannot be resolved to a type\n");
    }

	@Override
	public void setName(String name) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tStyle cannot be resolved to a type\n");
	}


    @Override
    public void addToStyleXml() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setAliases(String alias) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setCustomStyle(boolean isCustom) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void createDocDefaultStyle() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public IParaProperties getDocDefaultPara() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public IRunProperties getDocDefaultRun() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

    @Override
    public void setLinkStyle(String styleId) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }
       
}
