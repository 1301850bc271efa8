/*
 * Closes fields and bookmarks that were opened elsewhere. For a hyperlink, the nodes that trail a
 * paragraph's last field end are moved back in front of it. For a bookmark, the shared builder
 * ends the named bookmark at the paragraph it is given.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.Node;
import com.aspose.words.Paragraph;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IFieldEnds;

import org.json.JSONObject;

import com.aspose.words.DocumentBuilder;

public class AsposeFieldEnds implements IFieldEnds{

    DocumentVisitor visitor;
    DocumentBuilder builder;

    public AsposeFieldEnds(DocumentVisitor visitor, DocumentBuilder builder) {
    	this.visitor = visitor;
    	this.builder = builder;
    }

    @Override
    public DocumentVisitor getVisitor() throws Exception {
    	return visitor;
    }

    @Override
    public void visitHyperlink(Object field, JSONObject jsonObject) {
    	// the runs after the link's result up to here join the result
    	Paragraph para = (Paragraph) field;
    	com.aspose.words.FieldEnd end = null;
    	// The search runs backward from the last child, so the field end nearest the paragraph's
    	// end is found. A paragraph with no field end is left unchanged.
    	for (Node n = para.getLastChild(); n != null; n = n.getPreviousSibling()) {
    		if (n instanceof com.aspose.words.FieldEnd) {
    			end = (com.aspose.words.FieldEnd) n;
    			break;
    		}
    	}
    	if (end != null) {
    		Node n = end.getNextSibling();
    		while (n != null) {
    			// The next sibling is read before insertBefore moves n. For example, end, r1, r2
    			// becomes r1, r2, end, with r2 still reached after r1 has moved.
    			Node next = n.getNextSibling();
    			para.insertBefore(n, end);
    			n = next;
    		}
    	}
    }

    @Override
    public void visitBookMark(String name, Object field) throws Exception {
    	// Closes the bookmark at the paragraph after moving there; it pairs with the startBookmark
    	// of the same name in AsposeFields.
    	builder.moveTo((Paragraph) field);
    	builder.endBookmark(name);
    }

    @Override
    public void visitFormField(String documentBuilderCurrentPara, Object para) throws Exception {
    	// a form field is one node: nothing to close
    }

}
