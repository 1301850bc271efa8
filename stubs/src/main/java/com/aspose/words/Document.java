// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A document: sections, styles, lists, properties and note options. Loading reads a docx through POI
 * (paragraphs, runs, tables, headers and footers) and anything else as text; saving writes the document's
 * text, in every format, to the asked output.
 */
public class Document extends DocumentBase {
	private int zoom = 100;
	private final StyleCollection styles = new StyleCollection();
	private final ListCollection lists = new ListCollection(this);
	private final BuiltInDocumentProperties builtInDocumentProperties = new BuiltInDocumentProperties();
	private final CustomDocumentProperties customDocumentProperties = new CustomDocumentProperties();
	private final FootnoteOptions footnoteOptions = new FootnoteOptions();
	private final FootnoteOptions endnoteOptions = new FootnoteOptions();
	private boolean trackRevisions;
	private double defaultTabStop = 36;
	private java.awt.Color pageColor;
	private String revisionAuthor;

	/** A blank document: one section, its body and one empty paragraph. */
	public Document() {
		this.document = this;
		Section s = new Section(this);
		appendChild(s);
		s.ensureMinimum();
	}

	public Document(String fileName) throws Exception {
		this(new java.io.FileInputStream(fileName), null);
	}

	public Document(InputStream stream) throws Exception {
		this(stream, null);
	}

	public Document(InputStream stream, LoadOptions loadOptions) throws Exception {
		this.document = this;
		byte[] bytes = stream.readAllBytes();
		if (bytes.length > 3 && bytes[0] == 'P' && bytes[1] == 'K') {
			DocxReader.read(this, bytes);
		} else if (bytes.length > 7 && (bytes[0] & 0xff) == 0xD0 && (bytes[1] & 0xff) == 0xCF) {
			// an OLE2 file: an encrypted docx needs its password; anything else (a binary .doc) is not read
			if (!DocxReader.isEncrypted(bytes)) {
				throw new UnsupportedFileFormatException("Only docx documents are read");
			}
			if (loadOptions == null || loadOptions.getPassword() == null || loadOptions.getPassword().isEmpty()) {
				throw new IncorrectPasswordException("The document is encrypted");
			}
			DocxReader.read(this, DocxReader.decrypt(bytes, loadOptions.getPassword()));
		} else {
			java.nio.charset.Charset cs = loadOptions != null && loadOptions.getEncoding() != null ? loadOptions.getEncoding()
					: StandardCharsets.UTF_8;
			DocxReader.readText(this, new String(bytes, cs));
		}
		if (getFirstSection() == null) {
			appendChild(new Section(this));
		}
		getFirstSection().ensureMinimum();
	}

	@Override
	public int getNodeType() {
		return NodeType.DOCUMENT;
	}

	@Override
	public Document getDocument() {
		return this;
	}

	public SectionCollection getSections() {
		return new SectionCollection(this);
	}

	public Section getFirstSection() {
		return (Section) getChild(NodeType.SECTION, 0, false);
	}

	public Section getLastSection() {
		return (Section) getChild(NodeType.SECTION, -1, false);
	}

	public StyleCollection getStyles() {
		return styles;
	}

	public ListCollection getLists() {
		return lists;
	}

	public BuiltInDocumentProperties getBuiltInDocumentProperties() {
		return builtInDocumentProperties;
	}

	public CustomDocumentProperties getCustomDocumentProperties() {
		return customDocumentProperties;
	}

	public FootnoteOptions getFootnoteOptions() {
		return footnoteOptions;
	}

	public FootnoteOptions getEndnoteOptions() {
		return endnoteOptions;
	}

	public boolean getTrackRevisions() {
		return trackRevisions;
	}

	public void setTrackRevisions(boolean trackRevisions) {
		this.trackRevisions = trackRevisions;
	}

	public void startTrackRevisions(String author, java.util.Date dateTime) {
		trackRevisions = true;
		revisionAuthor = author;
	}

	public void startTrackRevisions(String author) {
		startTrackRevisions(author, new java.util.Date());
	}

	public void stopTrackRevisions() {
		trackRevisions = false;
	}

	public String getRevisionAuthor() {
		return revisionAuthor;
	}

	public double getDefaultTabStop() {
		return defaultTabStop;
	}

	public void setDefaultTabStop(double defaultTabStop) {
		this.defaultTabStop = defaultTabStop;
	}

	public java.awt.Color getPageColor() {
		return pageColor;
	}

	public void setPageColor(java.awt.Color pageColor) {
		this.pageColor = pageColor;
	}

	/** Field results are kept as inserted: nothing is recomputed. */
	public void updateFields() {
	}

	public void updatePageLayout() {
	}

	/** Moves the sections of another document to the end of this one. */
	public void appendDocument(Document src, int importFormatMode) {
		for (Node s : src.getSections().toArray()) {
			appendChild(s);
			reown(s);
		}
	}

	private void reown(Node n) {
		n.document = this;
		if (n instanceof CompositeNode) {
			for (Node c : ((CompositeNode) n).children) {
				reown(c);
			}
		}
	}

	/** A copy of a node (of this or another document) that belongs to this document, not yet placed. */
	public Node importNode(Node srcNode, boolean isImportChildren) {
		Node copy = srcNode.deepClone(isImportChildren);
		reown(copy);
		return copy;
	}

	public Range getRange() {
		return new Range(this);
	}

	@Override
	public boolean accept(DocumentVisitor visitor) throws Exception {
		return acceptComposite(visitor, visitor.visitDocumentStart(this), () -> visitor.visitDocumentEnd(this));
	}

	/**
	 * The document's text as saved: field codes drop (results stay), paragraph marks and breaks become line
	 * ends, cell marks tabs.
	 */
	String savedText() {
		StringBuilder raw = new StringBuilder();
		appendSaved(this, raw, new java.util.ArrayDeque<>());
		StringBuilder sb = new StringBuilder();
		for (char c : raw.toString().toCharArray()) {
			switch (c) {
			case '\r':
			case '\u000b':
			case '\u000c':
				sb.append('\n');
				break;
			case '\u0007':
				sb.append('\t');
				break;
			case '\u0001':
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** codes holds, for each open field, whether its code (not yet its result) is being read. */
	private static void appendSaved(Node n, StringBuilder sb, java.util.Deque<Boolean> codes) {
		if (n instanceof FieldStart) {
			codes.push(Boolean.TRUE);
		} else if (n instanceof FieldSeparator) {
			if (!codes.isEmpty()) {
				codes.pop();
				codes.push(Boolean.FALSE);
			}
		} else if (n instanceof FieldEnd) {
			if (!codes.isEmpty()) {
				codes.pop();
			}
		} else if (n instanceof CompositeNode) {
			for (Node c : ((CompositeNode) n).children) {
				appendSaved(c, sb, codes);
			}
			if (n instanceof Paragraph) {
				sb.append(((Paragraph) n).isEndOfCell() ? ControlChar.CELL : ControlChar.CR);
			} else if (n instanceof Row) {
				sb.append(ControlChar.CELL);
			}
		} else if (!codes.contains(Boolean.TRUE)) {
			sb.append(n.getText());
		}
	}

	public void save(OutputStream stream, int saveFormat) throws Exception {
		stream.write(savedText().getBytes(StandardCharsets.UTF_8));
	}

	public void save(OutputStream stream, SaveOptions saveOptions) throws Exception {
		if (saveOptions instanceof HtmlSaveOptions && ((HtmlSaveOptions) saveOptions).getImageSavingCallback() != null) {
			int i = 0;
			for (Node n : getChildNodes(NodeType.SHAPE, true)) {
				Shape shape = (Shape) n;
				if (shape.hasImage()) {
					ImageSavingArgs args = new ImageSavingArgs(this, shape, "image" + (++i) + ".png");
					ByteArrayOutputStream img = new ByteArrayOutputStream();
					args.setImageStream(img);
					((HtmlSaveOptions) saveOptions).getImageSavingCallback().imageSaving(args);
					if (args.getImageStream() != null) {
						shape.getImageData().save(args.getImageStream());
					}
				}
			}
		}
		save(stream, saveOptions == null ? SaveFormat.TEXT : saveOptions.getSaveFormat());
	}

	public void save(String fileName, int saveFormat) throws Exception {
		try (OutputStream out = new FileOutputStream(fileName)) {
			save(out, saveFormat);
		}
	}

	public void save(String fileName) throws Exception {
		save(fileName, SaveFormat.DOCX);
	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}
}
