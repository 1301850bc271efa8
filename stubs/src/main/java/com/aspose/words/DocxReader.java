// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFAbstractFootnoteEndnote;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFHeaderFooter;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdnRef;

/** Builds the node tree of a Document from a docx (through POI) or from plain text. */
final class DocxReader {
	private final Document doc;
	private final XWPFDocument xdoc;
	private final Map<BigInteger, List> lists = new HashMap<>();

	private DocxReader(Document doc, XWPFDocument xdoc) {
		this.doc = doc;
		this.xdoc = xdoc;
	}

	static void read(Document doc, byte[] bytes) throws Exception {
		try (XWPFDocument x = new XWPFDocument(new ByteArrayInputStream(bytes))) {
			new DocxReader(doc, x).readAll();
		} catch (org.apache.poi.openxml4j.exceptions.NotOfficeXmlFileException | org.apache.poi.ooxml.POIXMLException e) {
			throw new UnsupportedFileFormatException(e.getMessage());
		}
	}

	static boolean isEncrypted(byte[] bytes) {
		try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes))) {
			return fs.getRoot().hasEntry("EncryptionInfo");
		} catch (Exception e) {
			return false;
		}
	}

	static byte[] decrypt(byte[] bytes, String password) throws Exception {
		try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes))) {
			Decryptor d = Decryptor.getInstance(new EncryptionInfo(fs));
			if (!d.verifyPassword(password)) {
				throw new IncorrectPasswordException("The password is incorrect");
			}
			return d.getDataStream(fs).readAllBytes();
		}
	}

	/** One paragraph a line; HTML tags are dropped. */
	static void readText(Document doc, String text) {
		// HTML is only stripped down to plain lines, with script and style blocks removed and five
		// entities decoded; Aspose.Words imports HTML with its tables, lists and formatting.
		if (text.trim().startsWith("<")) {
			text = text.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("(?i)<br\\s*/?>|</p>|</div>|</h\\d>|</li>|</tr>", "\n")
					.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
		}
		Section s = new Section(doc);
		doc.appendChild(s);
		Body body = new Body(doc);
		s.appendChild(body);
		for (String line : text.split("\r?\n", -1)) {
			Paragraph p = new Paragraph(doc);
			if (!line.isEmpty()) {
				p.appendChild(new Run(doc, line));
			}
			body.appendChild(p);
		}
	}

	private void readAll() {
		// All body content goes into this one section, and every header and footer is attached to
		// it too; Aspose.Words makes a section for each section break in the docx.
		Section s = new Section(doc);
		doc.appendChild(s);
		Body body = new Body(doc);
		s.appendChild(body);
		readBody(xdoc.getBodyElements(), body);
		XWPFHeaderFooterPolicy policy = xdoc.getHeaderFooterPolicy();
		if (policy != null) {
			headerFooter(s, policy.getDefaultHeader(), HeaderFooterType.HEADER_PRIMARY);
			headerFooter(s, policy.getFirstPageHeader(), HeaderFooterType.HEADER_FIRST);
			headerFooter(s, policy.getEvenPageHeader(), HeaderFooterType.HEADER_EVEN);
			headerFooter(s, policy.getDefaultFooter(), HeaderFooterType.FOOTER_PRIMARY);
			headerFooter(s, policy.getFirstPageFooter(), HeaderFooterType.FOOTER_FIRST);
			headerFooter(s, policy.getEvenPageFooter(), HeaderFooterType.FOOTER_EVEN);
		}
		// Only the title and author are copied; Aspose.Words also reads the other core properties.
		if (xdoc.getProperties() != null && xdoc.getProperties().getCoreProperties() != null) {
			String title = xdoc.getProperties().getCoreProperties().getTitle();
			if (title != null) {
				doc.getBuiltInDocumentProperties().setTitle(title);
			}
			String author = xdoc.getProperties().getCoreProperties().getCreator();
			if (author != null) {
				doc.getBuiltInDocumentProperties().setAuthor(author);
			}
		}
	}

	private void headerFooter(Section s, XWPFHeaderFooter hf, int type) {
		if (hf != null) {
			HeaderFooter node = new HeaderFooter(doc, type);
			s.appendChild(node);
			readBody(hf.getBodyElements(), node);
		}
	}

	private void readBody(java.util.List<IBodyElement> elements, CompositeNode parent) {
		for (IBodyElement e : elements) {
			if (e instanceof XWPFParagraph) {
				parent.appendChild(paragraph((XWPFParagraph) e));
			} else if (e instanceof XWPFTable) {
				parent.appendChild(table((XWPFTable) e));
			}
		}
	}

	private Table table(XWPFTable xt) {
		Table t = new Table(doc);
		for (XWPFTableRow xr : xt.getRows()) {
			Row r = new Row(doc);
			t.appendChild(r);
			if (xr.getHeight() > 0) {
				r.getRowFormat().setHeight(xr.getHeight() / 20.0);
			}
			for (XWPFTableCell xc : xr.getTableCells()) {
				Cell c = new Cell(doc);
				r.appendChild(c);
				readBody(xc.getBodyElements(), c);
				c.ensureMinimum();
			}
		}
		return t;
	}

	private Paragraph paragraph(XWPFParagraph xp) {
		Paragraph p = new Paragraph(doc);
		ParagraphFormat pf = p.getParagraphFormat();
		String styleId = xp.getStyleID();
		if (styleId != null) {
			XWPFStyle st = xdoc.getStyles() == null ? null : xdoc.getStyles().getStyle(styleId);
			String name = st != null && st.getName() != null ? st.getName() : styleId;
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)heading\\s*([1-9])").matcher(name);
			if (m.matches()) {
				int level = Integer.parseInt(m.group(1));
				pf.setStyleIdentifier(StyleIdentifier.HEADING_1 + level - 1);
				pf.setStyleName("Heading " + level);
			} else {
				// Any style name that is not "heading N" gets StyleIdentifier.USER, even built-in
				// styles such as Normal, which Aspose.Words gives their built-in identifiers.
				pf.setStyleName(name);
				pf.setStyleIdentifier(StyleIdentifier.USER);
			}
		}
		switch (xp.getAlignment()) {
		case CENTER:
			pf.setAlignment(ParagraphAlignment.CENTER);
			break;
		case RIGHT:
			pf.setAlignment(ParagraphAlignment.RIGHT);
			break;
		case BOTH:
			pf.setAlignment(ParagraphAlignment.JUSTIFY);
			break;
		default:
			break;
		}
		if (xp.getNumID() != null) {
			// Each numbering id maps to one list made from a default bullet or number template, so
			// the docx's own level formats and start values are not read as they would be in
			// Aspose.Words.
			List l = lists.computeIfAbsent(xp.getNumID(),
					id -> doc.getLists().add("bullet".equals(xp.getNumFmt()) ? ListTemplate.BULLET_DEFAULT : ListTemplate.NUMBER_DEFAULT));
			p.getListFormat().setList(l);
			p.getListFormat().setListLevelNumber(xp.getNumIlvl() == null ? 0 : xp.getNumIlvl().intValue());
		}
		for (XWPFRun xr : xp.getRuns()) {
			// POI writes a note reference into the run's text as "[footnoteRef:N]": the note itself is read below
			String text = xr.text().replaceAll("\\[(footnote|endnote)Ref:\\d+\\]", "");
			if (text != null && !text.isEmpty()) {
				Run r = new Run(doc, text);
				Font f = r.getFont();
				f.setBold(xr.isBold());
				f.setItalic(xr.isItalic());
				f.setStrikethrough(xr.isStrikeThrough());
				if (xr.getFontFamily() != null) {
					f.setName(xr.getFontFamily());
				}
				Double size = xr.getFontSizeAsDouble();
				if (size != null) {
					f.setSize(size);
				}
				if (xr.getColor() != null && xr.getColor().matches("[0-9A-Fa-f]{6}")) {
					f.setColor(new java.awt.Color(Integer.parseInt(xr.getColor(), 16)));
				}
				p.appendChild(r);
			}
			for (XWPFPicture pic : xr.getEmbeddedPictures()) {
				Shape sh = new Shape(doc, ShapeType.IMAGE);
				sh.getImageData().setImage(pic.getPictureData().getData());
				sh.setWidth(pic.getWidth());
				sh.setHeight(pic.getDepth());
				p.appendChild(sh);
			}
			for (CTFtnEdnRef ref : xr.getCTR().getFootnoteReferenceList()) {
				note(p, xdoc.getFootnoteByID(ref.getId().intValue()), FootnoteType.FOOTNOTE);
			}
			for (CTFtnEdnRef ref : xr.getCTR().getEndnoteReferenceList()) {
				note(p, xdoc.getEndnoteByID(ref.getId().intValue()), FootnoteType.ENDNOTE);
			}
		}
		return p;
	}

	private void note(Paragraph p, XWPFAbstractFootnoteEndnote xn, int type) {
		if (xn != null) {
			Footnote fn = new Footnote(doc, type);
			p.appendChild(fn);
			readBody(xn.getBodyElements(), fn);
		}
	}
}
