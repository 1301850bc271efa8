// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/**
 * Writes into a document at a cursor: a paragraph and, inside it, the node the next insert goes before
 * (null: the paragraph's end). Inserted runs take the builder's font.
 */
public class DocumentBuilder {
	private Document document;
	private Paragraph paragraph;
	private Node before;
	private final Font font = new Font();

	public DocumentBuilder() throws Exception {
		this(new Document());
	}

	public DocumentBuilder(Document doc) {
		this.document = doc;
		moveToDocumentEnd();
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document doc) {
		this.document = doc;
		moveToDocumentEnd();
	}

	public Paragraph getCurrentParagraph() {
		return paragraph;
	}

	public Node getCurrentNode() {
		return before;
	}

	public Section getCurrentSection() {
		Section s = paragraph == null ? null : paragraph.getParentSection();
		return s != null ? s : document.getLastSection();
	}

	public Font getFont() {
		return font;
	}

	public ParagraphFormat getParagraphFormat() {
		return paragraph.getParagraphFormat();
	}

	public ListFormat getListFormat() {
		return paragraph.getListFormat();
	}

	public PageSetup getPageSetup() {
		return getCurrentSection().getPageSetup();
	}

	/** To a paragraph's end, or just before an inline node. */
	public void moveTo(Node node) {
		if (node instanceof Paragraph) {
			paragraph = (Paragraph) node;
			before = null;
		} else if (node instanceof CompositeNode && !(node.getParentNode() instanceof Paragraph)) {
			Node p = ((CompositeNode) node).getChild(NodeType.PARAGRAPH, 0, true);
			if (p == null) {
				p = ((CompositeNode) node).appendChild(new Paragraph(document));
			}
			moveTo(p);
		} else {
			paragraph = (Paragraph) node.getAncestor(NodeType.PARAGRAPH);
			before = node;
		}
	}

	public void moveToDocumentEnd() {
		Section s = document.getLastSection();
		if (s == null) {
			s = (Section) document.appendChild(new Section(document));
		}
		s.ensureMinimum();
		moveTo(s.getBody().getLastParagraph());
	}

	public void moveToDocumentStart() {
		Section s = document.getFirstSection();
		s.ensureMinimum();
		moveTo(s.getBody().getFirstParagraph());
	}

	public void moveToSection(int sectionIndex) {
		Section s = document.getSections().get(sectionIndex);
		s.ensureMinimum();
		moveTo(s.getBody().getFirstParagraph());
	}

	/** To the header or footer of the current section of that HeaderFooterType, made when missing. */
	public void moveToHeaderFooter(int headerFooterType) {
		Section s = getCurrentSection();
		HeaderFooter hf = s.getHeadersFooters().getByHeaderFooterType(headerFooterType);
		if (hf == null) {
			hf = (HeaderFooter) s.appendChild(new HeaderFooter(document, headerFooterType));
		}
		hf.ensureMinimum();
		moveTo(hf.getLastParagraph());
	}

	/** Inserts a node at the cursor; a paragraph or table goes after the current paragraph. */
	public Node insertNode(Node node) {
		if (node instanceof Paragraph || node instanceof Table) {
			paragraph.getParentNode().insertAfter(node, paragraph);
			if (node instanceof Paragraph) {
				moveTo(node);
			}
			return node;
		}
		if (before != null && before.getParentNode() == paragraph) {
			paragraph.insertBefore(node, before);
		} else {
			paragraph.appendChild(node);
		}
		return node;
	}

	private Run run(String text) {
		Run r = new Run(document, text);
		r.getFont().copyFrom(font);
		return r;
	}

	/** Writes text; a paragraph mark in it starts a new paragraph. */
	public void write(String text) {
		String[] parts = text.split("\r", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				insertParagraph();
			}
			if (!parts[i].isEmpty()) {
				insertNode(run(parts[i]));
			}
		}
	}

	public void writeln(String text) {
		write(text);
		insertParagraph();
	}

	public void writeln() {
		insertParagraph();
	}

	/** Ends the current paragraph: what follows the cursor moves into a new one, which becomes current. */
	public Paragraph insertParagraph() {
		Paragraph p = new Paragraph(document);
		Node n = before;
		while (n != null && n.getParentNode() == paragraph) {
			Node next = n.getNextSibling();
			p.appendChild(n);
			n = next;
		}
		paragraph.getParentNode().insertAfter(p, paragraph);
		moveTo(p);
		if (p.getFirstChild() != null) {
			before = p.getFirstChild();
		}
		return p;
	}

	public void insertBreak(int breakType) {
		if (breakType == BreakType.PARAGRAPH_BREAK) {
			insertParagraph();
		} else {
			insertNode(run(breakType == BreakType.LINE_BREAK ? ControlChar.LINE_BREAK : ControlChar.PAGE_BREAK));
		}
	}

	/** A field: start, code, separator, result (empty), end. */
	public Field insertField(String fieldCode, boolean updateField) {
		return insertField(fieldTypeOf(fieldCode), fieldCode, "");
	}

	public Field insertField(String fieldCode, String fieldValue) {
		return insertField(fieldTypeOf(fieldCode), fieldCode, fieldValue);
	}

	public Field insertField(int fieldType, boolean updateField) {
		return insertField(fieldType, fieldType == FieldType.FIELD_FILE_NAME ? "FILENAME" : "", "");
	}

	private Field insertField(int fieldType, String code, String result) {
		FieldStart start = new FieldStart(document, fieldType);
		insertNode(start);
		insertNode(run(code));
		insertNode(new FieldSeparator(document, fieldType));
		insertNode(run(result));
		insertNode(new FieldEnd(document, fieldType));
		return fieldType == FieldType.FIELD_FILE_NAME ? new FieldFileName(start) : new Field(start);
	}

	private static int fieldTypeOf(String code) {
		String c = code.trim().toUpperCase();
		return c.startsWith("HYPERLINK") ? FieldType.FIELD_HYPERLINK : c.startsWith("FILENAME") ? FieldType.FIELD_FILE_NAME : FieldType.FIELD_NONE;
	}

	public Field insertHyperlink(String displayText, String urlOrBookmark, boolean isBookmark) {
		return insertField(FieldType.FIELD_HYPERLINK, "HYPERLINK " + (isBookmark ? "\\l " : "") + "\"" + urlOrBookmark + "\"", displayText);
	}

	public Field insertTableOfContents(String switches) {
		return insertField(FieldType.FIELD_NONE, "TOC " + switches, "");
	}

	public Shape insertImage(byte[] imageBytes) {
		Shape s = new Shape(document, ShapeType.IMAGE);
		s.getImageData().setImage(imageBytes);
		int[] size = s.getImageData().getImageSize();
		s.setWidth(ConvertUtil.pixelToPoint(size[0]));
		s.setHeight(ConvertUtil.pixelToPoint(size[1]));
		insertNode(s);
		return s;
	}

	/** An image by file name or URL: only local files are read; any other source leaves the shape empty. */
	public Shape insertImage(String fileName) throws Exception {
		java.io.File f = new java.io.File(fileName);
		if (f.isFile()) {
			return insertImage(java.nio.file.Files.readAllBytes(f.toPath()));
		}
		Shape s = new Shape(document, ShapeType.IMAGE);
		s.getImageData().setSourceFullName(fileName);
		insertNode(s);
		return s;
	}

	/** A note at the cursor holding one paragraph with the text. */
	public Footnote insertFootnote(int footnoteType, String footnoteText) {
		Footnote fn = new Footnote(document, footnoteType);
		Paragraph p = new Paragraph(document);
		fn.appendChild(p);
		p.appendChild(run(footnoteText));
		insertNode(fn);
		return fn;
	}

	/** HTML is written as its text: tags dropped, block ends as paragraph marks. */
	public void insertHtml(String html) {
		String text = html.replaceAll("(?i)<br\\s*/?>|</p>|</div>|</h\\d>|</li>", "\r").replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
				.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
		if (text.endsWith("\r")) {
			text = text.substring(0, text.length() - 1);
		}
		write(text);
	}

	public BookmarkStart startBookmark(String name) {
		return (BookmarkStart) insertNode(new BookmarkStart(document, name));
	}

	public BookmarkEnd endBookmark(String name) {
		return (BookmarkEnd) insertNode(new BookmarkEnd(document, name));
	}
}
