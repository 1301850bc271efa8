// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Walks the document tree; each method answers a VisitorAction (CONTINUE by default). */
public abstract class DocumentVisitor {
	/**
	 * Aspose.Words's DocumentVisitor also has callbacks for editable ranges, sub-documents,
	 * glossary documents and building blocks, which this stub lacks.
	 */
	public int visitDocumentStart(Document doc) throws Exception { return VisitorAction.CONTINUE; }
	public int visitDocumentEnd(Document doc) throws Exception { return VisitorAction.CONTINUE; }
	public int visitSectionStart(Section section) throws Exception { return VisitorAction.CONTINUE; }
	public int visitSectionEnd(Section section) throws Exception { return VisitorAction.CONTINUE; }
	public int visitBodyStart(Body body) throws Exception { return VisitorAction.CONTINUE; }
	public int visitBodyEnd(Body body) throws Exception { return VisitorAction.CONTINUE; }
	public int visitHeaderFooterStart(HeaderFooter hf) throws Exception { return VisitorAction.CONTINUE; }
	public int visitHeaderFooterEnd(HeaderFooter hf) throws Exception { return VisitorAction.CONTINUE; }
	public int visitParagraphStart(Paragraph p) throws Exception { return VisitorAction.CONTINUE; }
	public int visitParagraphEnd(Paragraph p) throws Exception { return VisitorAction.CONTINUE; }
	public int visitTableStart(Table t) throws Exception { return VisitorAction.CONTINUE; }
	public int visitTableEnd(Table t) throws Exception { return VisitorAction.CONTINUE; }
	public int visitRowStart(Row r) throws Exception { return VisitorAction.CONTINUE; }
	public int visitRowEnd(Row r) throws Exception { return VisitorAction.CONTINUE; }
	public int visitCellStart(Cell c) throws Exception { return VisitorAction.CONTINUE; }
	public int visitCellEnd(Cell c) throws Exception { return VisitorAction.CONTINUE; }
	public int visitRun(Run run) throws Exception { return VisitorAction.CONTINUE; }
	public int visitFieldStart(FieldStart fs) throws Exception { return VisitorAction.CONTINUE; }
	public int visitFieldSeparator(FieldSeparator fs) throws Exception { return VisitorAction.CONTINUE; }
	public int visitFieldEnd(FieldEnd fe) throws Exception { return VisitorAction.CONTINUE; }
	public int visitFormField(FormField ff) throws Exception { return VisitorAction.CONTINUE; }
	public int visitBookmarkStart(BookmarkStart b) throws Exception { return VisitorAction.CONTINUE; }
	public int visitBookmarkEnd(BookmarkEnd b) throws Exception { return VisitorAction.CONTINUE; }
	public int visitShapeStart(Shape s) throws Exception { return VisitorAction.CONTINUE; }
	public int visitShapeEnd(Shape s) throws Exception { return VisitorAction.CONTINUE; }
	public int visitGroupShapeStart(GroupShape s) throws Exception { return VisitorAction.CONTINUE; }
	public int visitGroupShapeEnd(GroupShape s) throws Exception { return VisitorAction.CONTINUE; }
	public int visitFootnoteStart(Footnote f) throws Exception { return VisitorAction.CONTINUE; }
	public int visitFootnoteEnd(Footnote f) throws Exception { return VisitorAction.CONTINUE; }
	public int visitCommentStart(Comment c) throws Exception { return VisitorAction.CONTINUE; }
	public int visitCommentEnd(Comment c) throws Exception { return VisitorAction.CONTINUE; }
	public int visitCommentRangeStart(CommentRangeStart c) throws Exception { return VisitorAction.CONTINUE; }
	public int visitCommentRangeEnd(CommentRangeEnd c) throws Exception { return VisitorAction.CONTINUE; }
	public int visitSmartTagStart(SmartTag s) throws Exception { return VisitorAction.CONTINUE; }
	public int visitSmartTagEnd(SmartTag s) throws Exception { return VisitorAction.CONTINUE; }
	public int visitStructuredDocumentTagStart(StructuredDocumentTag s) throws Exception { return VisitorAction.CONTINUE; }
	public int visitStructuredDocumentTagEnd(StructuredDocumentTag s) throws Exception { return VisitorAction.CONTINUE; }
	public int visitOfficeMathStart(OfficeMath m) throws Exception { return VisitorAction.CONTINUE; }
	public int visitOfficeMathEnd(OfficeMath m) throws Exception { return VisitorAction.CONTINUE; }
	public int visitSpecialChar(SpecialChar c) throws Exception { return VisitorAction.CONTINUE; }
	public int visitAbsolutePositionTab(AbsolutePositionTab t) throws Exception { return VisitorAction.CONTINUE; }
}
