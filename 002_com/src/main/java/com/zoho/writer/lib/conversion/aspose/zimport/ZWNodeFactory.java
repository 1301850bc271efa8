/*
 * Picks the ZWNode subclass for one Aspose node by its node type, then binds the result to the
 * conversion's ZWDocument and ZDocBean. ZWNode.process calls createNode for each child it walks,
 * passing its own content length as the offset, so every child's start is where its text will
 * begin in the parent's content. The child's own process() then calls back here for its children,
 * and the whole subtree is built this way. A node type with no case gets no wrapper: the method
 * logs it and returns null.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.Body;
import com.aspose.words.BookmarkEnd;
import com.aspose.words.BookmarkStart;
import com.aspose.words.Cell;
import com.aspose.words.Comment;
import com.aspose.words.CommentRangeEnd;
import com.aspose.words.CommentRangeStart;
import com.aspose.words.ControlChar;
import com.aspose.words.FieldEnd;
import com.aspose.words.FieldSeparator;
import com.aspose.words.FieldStart;
import com.aspose.words.Footnote;
import com.aspose.words.HeaderFooter;
import com.aspose.words.HeaderFooterType;
import com.aspose.words.NodeType;
import com.aspose.words.Paragraph;
import com.aspose.words.Row;
import com.aspose.words.Run;
import com.aspose.words.ShapeBase;
import com.aspose.words.SmartTag;
import com.aspose.words.StructuredDocumentTag;
import com.aspose.words.Table;
import com.zoho.writer.lib.conversion.ZDocBean;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.aspose.words.Node;

public class ZWNodeFactory {
//@formatter:off
	private static final Logger LOGGER = Logger.getLogger(ZWNodeFactory.class.getName());
	
	/*
	 * This method is also used by ZWNode->process() for the child nodes, so recursion works fine there
	 * */
	public static ZWNode createNode(Node n,int end,ZWDocument doc,int subType,ZDocBean zdocBean) {
		// Stays null for any node type the switch has no case for, which sends control to the log
		// branch below.
		ZWNode zwNode  = null;
		switch(n.getNodeType()){
			case NodeType.PARAGRAPH :
				Paragraph pg = (Paragraph) n;
				zwNode = new ZWParagraph(pg,end);
				break;
			case NodeType.TABLE:
				Table t = (Table) n;
				zwNode = new ZWTable(t, end);
				break;
			case NodeType.CELL:
				Cell ce = (Cell) n;
				zwNode = new ZWCell(ce, end);
				break;
			case NodeType.ROW:
				Row r = (Row) n;
				zwNode=new ZWRow(r, end);
				break;
			case NodeType.RUN:
				Run run = (Run) n;
				// A run whose text holds a carriage return becomes a line-break node instead of an
				// ordinary run.
				if(run.getText().contains(ControlChar.CR))
					zwNode = new ZWLineBreak(run, end);
				else
					zwNode = new ZWRun(run, end);
				break;
			case NodeType.BODY:
				Body body = (Body) n;
				zwNode= new ZWBody(body, end);
				
				break;
			case NodeType.HEADER_FOOTER:
				HeaderFooter hf = (HeaderFooter) n;
				// Only the first, even and primary footer types become ZWFooter. Every other
				// header/footer type becomes ZWHeader.
				zwNode= hf.getHeaderFooterType()==HeaderFooterType.FOOTER_FIRST||hf.getHeaderFooterType()==HeaderFooterType.FOOTER_EVEN||hf.getHeaderFooterType()==HeaderFooterType.FOOTER_PRIMARY?new ZWFooter(hf,end):new ZWHeader(hf,end);
				break;
			case NodeType.FIELD_START:
				FieldStart fieldStart = (FieldStart) n;
				zwNode = new ZWFieldStart(fieldStart,end);
				break;
			case NodeType.FIELD_SEPARATOR:
				FieldSeparator fieldSeparator = (FieldSeparator) n;
				zwNode = new ZWFieldSeparate(fieldSeparator, end);
				break;
			case NodeType.FIELD_END:
				FieldEnd fieldEnd = (FieldEnd) n;
				zwNode = new ZWFieldEnd(fieldEnd, end);
				break;
			case NodeType.COMMENT_RANGE_START:
				CommentRangeStart commentStart = (CommentRangeStart) n;
				zwNode = new ZWCommentStart(commentStart, end);
				break;
			case NodeType.COMMENT_RANGE_END:
				CommentRangeEnd commentEnd = (CommentRangeEnd) n;
				zwNode = new ZWCommentEnd(commentEnd, end);
				break;
			case NodeType.COMMENT:
				Comment c = (Comment) n;
				zwNode = new ZWComment(c, end);
				break;
			case NodeType.BOOKMARK_START:
				BookmarkStart bmStart = (BookmarkStart) n;
				zwNode = new ZWBookmarkStart(bmStart, end);
				break;
			case NodeType.BOOKMARK_END:
				BookmarkEnd bmEnd = (BookmarkEnd) n;
				zwNode = new ZWBookmarkEnd(bmEnd, end);
				break;
			case NodeType.SHAPE:
				ShapeBase shapeBase = (ShapeBase) n;
				zwNode = new ZWShape(shapeBase, end);
				break;
			// A group shape is cast to ShapeBase like a single shape, so both are handled by
			// ZWShape.
			case NodeType.GROUP_SHAPE:
				ShapeBase shap = (ShapeBase)n;
				zwNode = new ZWShape(shap, end);
				break;
			case NodeType.FOOTNOTE:
				Footnote footNote = (Footnote) n;
				zwNode = new ZWFootNoteContent(footNote, end);
				zwNode = new ZWFootNote(footNote, end);
				break;
			case NodeType.SMART_TAG:
				SmartTag smartTag = (SmartTag) n;
				zwNode = new ZWSmartTag(smartTag, end);
				break;
			case NodeType.STRUCTURED_DOCUMENT_TAG:
				StructuredDocumentTag sdt =(StructuredDocumentTag)n;
				zwNode = new ZWStructuredDocumentTag(sdt, end);
				break;
		}
		// The document and bean are set after construction. This replaces the document the node
		// picked up from the current thread with the one passed in, and gives the node its bean
		// for getMediaId.
		if(zwNode!=null){
			zwNode.setDocument(doc);
			zwNode.setZDocBean(zdocBean);
		}else
			LOGGER.log(Level.SEVERE,"Node type: "+n.getNodeType()+" is not handled");
		return zwNode;
	}
//@formatter:on
}
