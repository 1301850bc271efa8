package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentListProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;

// Built without the Aspose library, so every member fails with a compilation error.
public class AsposeDocumentListProperties implements IDocumentListProperties {
    /**
     * These fields are never assigned, because the constructor throws before any assignment could
     * run.
     */
    Document doc;
    DocumentVisitor visitor;
    DocumentBuilder builder;
    
    /**
     * The constructor always throws java.lang.Error, so no instance of this class can exist and
     * the instance methods below are never reached through one.
     */
    public AsposeDocumentListProperties(Document doc, DocumentVisitor visitor) throws Exception {
        throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tDocument cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tList cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tListLevel cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n");
    }

	@Override
	public Object createList(int listId, int numberingStyle, int listType) throws Exception {
		// Error extends Throwable, not Exception, so a caller's catch (Exception e) does not stop
		// it; only catch (Error) or catch (Throwable) does. The declared throws Exception is never
		// used by this body.
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocument cannot be resolved to a type\n\tListTemplate cannot be resolved to a variable\n\tDocumentBuilder cannot be resolved to a type\n");
    }
	@Override
	public void setLevelNumber(int levelNumber) throws Exception {
		throw new Error("Unresolved compilation problem: \n\tDocumentBuilder cannot be resolved to a type\n");
    }
	@Override
	public void setLevelNumberFormat(int levelType) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tDocumentBuilder cannot be resolved to a type\n\tListLevel cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n");
    }
	@Override
	public void setLevelStart(int start) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n");
    }

    @Override
	public void setLevelText(String listText) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tDocumentBuilder cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n");
    }

	/**
	 * The array is not read. Null, empty and non-empty input all throw the same Error.
	 */
	@Override
	public void setListImageData(byte[] bytes) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void setListImageHeight(double height) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void setListImageWidth(double width) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public IBorder getBorders() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * This method is static, so it does not depend on the constructor, but a direct call still
     * throws Error for any listText, including null.
     */
    private static String getListText(String listText) {
		throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void listPostProcessing() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public void imageListPostProcessing() {
		throw new Error("Unresolved compilation problem: \n");
    }
	@Override
	public IRunProperties getRun() throws Exception {
		throw new Error("Unresolved compilation problems: \n\tFont cannot be resolved to a type\n\tDocumentBuilder cannot be resolved to a type\n");
    }
	@Override
	public Object getPara() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void setLevelHangingIndent(int listLevelNumber, Object hangingIndent) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void setLevelLeftIndent(int listLevel, Object indent) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void setLevelAlign(int alignmentCode) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
    }


    @Override
    public void setLevelFontFamily(String fontFamily) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void createAbstractListLevel() throws Exception {
    	throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void createListOverride(int numId) throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void createLevelOverride() throws Exception {
        throw new Error("Unresolved compilation problem: \n");
    }

	@Override
	public void setStartOverride(int start) throws Exception {
    	throw new Error("Unresolved compilation problem: \n");
    }
}
