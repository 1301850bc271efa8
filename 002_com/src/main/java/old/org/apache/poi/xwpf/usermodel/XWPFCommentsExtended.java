/*
 * A Word package part that holds one CTCommentsEx bean, the extended comment data, and writes it
 * back to its PackagePart when the package is saved. The bean is set by the two-argument
 * constructor or by setCommentsExtended. The PackagePart constructor leaves it null, so it must be
 * set before commit runs; otherwise commit calls save on null and throws a NullPointerException.
 */
package old.org.apache.poi.xwpf.usermodel;

import com.microsoft.schemas.office.word.x2012.wordml.CTCommentsEx;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLTypeLoader;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.xmlbeans.XmlOptions;

public class XWPFCommentsExtended extends POIXMLDocumentPart 
{

	/**
	 * The bean that commit serializes; it stays null until the two-argument constructor or the
	 * setter supplies it.
	 */
	private CTCommentsEx ctCommentsEx;
	

	/**
	 * Create a new XWPFCommentsEx
	 */
	public XWPFCommentsExtended() {
	}
	
	/**
	 * Construct XWPFComments from a package part
	 * 
	 * @param part the package part holding the comments,
	 *            the content type, and the content
	 */
	public XWPFCommentsExtended(PackagePart part) throws IOException, OpenXML4JException {
		super(part);
	}
	
	/**
     * Construct a XWPFCommentsEx object.
     */
	public XWPFCommentsExtended(CTCommentsEx comments, XWPFDocument document) {
		this.ctCommentsEx = comments;
	}
	
	public void setCommentsExtended(CTCommentsEx commentsEx){
		this.ctCommentsEx=commentsEx;
	}
	public CTCommentsEx getCommentsExtended(){
		return this.ctCommentsEx;
	}
	
	@Override
    protected void commit() throws IOException {
        // Copies POI's default options so the settings below do not alter the shared defaults.
        XmlOptions xmlOptions = new XmlOptions(POIXMLTypeLoader.DEFAULT_XML_OPTIONS);
        // The bean is a type, not a document, so a synthetic root element named commentsEx in that
        // type's namespace is written around it.
        xmlOptions.setSaveSyntheticDocumentElement(new QName(CTCommentsEx.type.getName().getNamespaceURI(), "commentsEx"));
        Map<String, String> map = new HashMap<String, String>();
        // Asks XMLBeans to write this namespace with the prefix w15.
        map.put("http://schemas.microsoft.com/office/word/2012/wordml", "w15");
        xmlOptions.setSaveSuggestedPrefixes(map);
        PackagePart part = getPackagePart();
        OutputStream out = part.getOutputStream();
        ctCommentsEx.save(out, xmlOptions);
        out.close();
    }
    

}
