/*
 * Gives the shape of a Word endnote. It has constructors from a CTFtnEdn with either an endnotes
 * container or a document, a no-argument constructor, getPartType returning a BodyType, and
 * ensureFootnoteRef for a paragraph. Every constructor and method body only throws java.lang.Error
 * with a fixed message, so no instance can be created and no call returns. Because Error is not an
 * Exception, catch (Exception) blocks around these calls do not stop it.
 */
package old.org.apache.poi.xwpf.usermodel;

import org.apache.poi.util.Internal;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;

import org.apache.poi.xwpf.usermodel.XWPFAbstractFootnotesEndnotes;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;


public class XWPFEndnote {

	@Internal
	public XWPFEndnote(CTFtnEdn endnote, XWPFAbstractFootnotesEndnotes endnotes){
		throw new Error("Unresolved compilation problems: \n\tXWPFAbstractFootnoteEndnote cannot be resolved to a type\n\tXWPFAbstractFootnotesEndnotes cannot be resolved to a type\n\tThe method getId() is undefined for the type XWPFEndnote\n\tThe method getPartType() of type XWPFEndnote must override or implement a supertype method\n");
	}

	@Internal
	public XWPFEndnote(XWPFDocument document, CTFtnEdn endnote){
		throw new Error("Unresolved compilation problems: \n\tXWPFAbstractFootnoteEndnote cannot be resolved to a type\n\tXWPFAbstractFootnotesEndnotes cannot be resolved to a type\n\tThe method getId() is undefined for the type XWPFEndnote\n\tThe method getPartType() of type XWPFEndnote must override or implement a supertype method\n");
	}
	
	public XWPFEndnote(){
		throw new Error("Unresolved compilation problems: \n\tXWPFAbstractFootnoteEndnote cannot be resolved to a type\n\tXWPFAbstractFootnotesEndnotes cannot be resolved to a type\n\tThe method getId() is undefined for the type XWPFEndnote\n\tThe method getPartType() of type XWPFEndnote must override or implement a supertype method\n");
	}
	
    public BodyType getPartType() {
        throw new Error("Unresolved compilation problem: \n\tThe method getPartType() of type XWPFEndnote must override or implement a supertype method\n");
    }
	
	/**
	 * The Error is thrown before the paragraph is read, so a null paragraph leads to the same
	 * result.
	 */
	public void ensureFootnoteRef(XWPFParagraph paragraph){
		throw new Error("Unresolved compilation problem: \n\tThe method getId() is undefined for the type XWPFEndnote\n");
	}

	
}
