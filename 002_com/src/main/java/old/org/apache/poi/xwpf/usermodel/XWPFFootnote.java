/*
 * Mirrors the endnote type for footnotes. It has constructors from a CTFtnEdn with a footnotes
 * container or a document, ensureFootnoteRef for a paragraph, and getPartType returning a
 * BodyType. Every constructor and method body only throws java.lang.Error, so no instance is
 * built, no call returns, and catch (Exception) handlers let it pass.
 */
package old.org.apache.poi.xwpf.usermodel;

import org.apache.poi.util.Internal;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;

import org.apache.poi.xwpf.usermodel.XWPFAbstractFootnotesEndnotes;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;


public class XWPFFootnote {

	@Internal
	public XWPFFootnote(CTFtnEdn footnote, XWPFAbstractFootnotesEndnotes footnotes){
		throw new Error("Unresolved compilation problems: \n\tXWPFAbstractFootnoteEndnote cannot be resolved to a type\n\tXWPFAbstractFootnotesEndnotes cannot be resolved to a type\n\tThe method getId() is undefined for the type XWPFFootnote\n\tThe method getPartType() of type XWPFFootnote must override or implement a supertype method\n");
	}

	@Internal
	public XWPFFootnote(XWPFDocument document, CTFtnEdn footnote){
		throw new Error("Unresolved compilation problems: \n\tXWPFAbstractFootnoteEndnote cannot be resolved to a type\n\tXWPFAbstractFootnotesEndnotes cannot be resolved to a type\n\tThe method getId() is undefined for the type XWPFFootnote\n\tThe method getPartType() of type XWPFFootnote must override or implement a supertype method\n");
	}
	
	/**
	 * A null paragraph ends in the same Error, since nothing is read before the throw.
	 */
	public void ensureFootnoteRef(XWPFParagraph paragraph){
		throw new Error("Unresolved compilation problem: \n\tThe method getId() is undefined for the type XWPFFootnote\n");
	}

	
    public BodyType getPartType() {
        throw new Error("Unresolved compilation problem: \n\tThe method getPartType() of type XWPFFootnote must override or implement a supertype method\n");
    }
	
}
