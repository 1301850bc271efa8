/*
 * Adds a fixed set of built-in Word styles to a document's styles part on demand: the default
 * paragraph font, footnote and endnote reference and text styles, and comment reference and text
 * styles. createStyle looks the style up by the enum's id and, only when it is absent, builds a
 * CTStyle whose type, display name, base style, link and run properties depend on the constant,
 * then wraps and registers it. Repeated calls for the same constant add the style at most once.
 * Any exception is swallowed, so a failure simply leaves the style missing without telling the
 * caller.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.apache.poi.xwpf.usermodel.XWPFStyles;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType;

public class POIDefaultStyles {

	/**
	 * Each constant's string is both the id used for the lookup and the id given to the created
	 * style, and the basedOn and link values in createStyle name these same ids.
	 */
	public static enum ENUM {
		DEFAULT_PARA_FONT("DefaultParagraphFont"),
		FOOTNOTE_REFERENCE("FootnoteReference"),
		ENDNOTE_REFERENCE("EndnoteReference"),
		FOOTNOTE_TEXT_CHAR("FootnoteTextChar"),
		FOOTNOTE_TEXT("FootnoteText"),
		ENDNOTE_TEXT("EndnoteText"),
		ENDNOTE_TEXT_CHAR("EndnoteTextChar"),
		COMMENT_REFERENCE("CommentReference"),
		COMMENT_TEXT("CommentText");

		protected String type;
		ENUM(String type) {
			this.type = type;
		}
		public String getStyleName() {
			return type;
		}
	}

	public static void createStyle(ENUM styleEnum, XWPFDocument document){
		try
		{
			XWPFStyles styles = PoiCTNodesFactory.getStyleDocument(document);
			// getStyle matches on style id, so a non-null result means the style is already
			// present and nothing is built.
			XWPFStyle namedStyle = styles.getStyle(styleEnum.getStyleName());
			if( namedStyle== null )	{
				CTStyle ctStyle = CTStyle.Factory.newInstance();
				String styleName = styleEnum.getStyleName();
				switch (styleEnum) {
				case DEFAULT_PARA_FONT:
					ctStyle.setType(STStyleType.CHARACTER);
					// Marks this as the document's default character style; the other character
					// styles here use its id, DefaultParagraphFont, as their basedOn.
					ctStyle.setDefault("1");
					ctStyle.setStyleId(styleName);
					ctStyle.addNewName().setVal("Default Paragraph Font");
					ctStyle.addNewSemiHidden();
					ctStyle.addNewUnhideWhenUsed();
					break;
				case FOOTNOTE_REFERENCE:
					ctStyle.setType(STStyleType.CHARACTER);
					ctStyle.addNewName().setVal("footnote reference");
					ctStyle.addNewBasedOn().setVal("DefaultParagraphFont");
					ctStyle.addNewUnhideWhenUsed();
					// Reference marks get superscript run formatting, so the note number is raised
					// above the line.
					ctStyle.addNewRPr().addNewVertAlign().setVal(STVerticalAlignRun.SUPERSCRIPT);
					break;
					
				case ENDNOTE_REFERENCE:
					ctStyle.setType(STStyleType.CHARACTER);
					ctStyle.addNewName().setVal("endnote reference");
					ctStyle.addNewBasedOn().setVal("DefaultParagraphFont");
					ctStyle.addNewUnhideWhenUsed();
					ctStyle.addNewRPr().addNewVertAlign().setVal(STVerticalAlignRun.SUPERSCRIPT);
					break;
					
				case FOOTNOTE_TEXT_CHAR:
					ctStyle.setType(STStyleType.CHARACTER);
					ctStyle.addNewName().setVal("Footnote Text Char");
					ctStyle.addNewBasedOn().setVal("DefaultParagraphFont");
					// Together with FOOTNOTE_TEXT's link to FootnoteTextChar, this forms a linked
					// character/paragraph pair; ENDNOTE_TEXT and ENDNOTE_TEXT_CHAR pair the same
					// way.
					ctStyle.addNewLink().setVal("FootnoteText");
					break;
					
				case FOOTNOTE_TEXT:
					ctStyle.setType(STStyleType.PARAGRAPH);
					ctStyle.addNewName().setVal("footnote text");
					ctStyle.addNewBasedOn().setVal("Normal");
					ctStyle.addNewLink().setVal("FootnoteTextChar");
					ctStyle.addNewUnhideWhenUsed();
					break;
				case ENDNOTE_TEXT:
					ctStyle.setType(STStyleType.PARAGRAPH);
					ctStyle.addNewName().setVal("endnote text");
					ctStyle.addNewBasedOn().setVal("Normal");
					ctStyle.addNewLink().setVal("EndnoteTextChar");
					ctStyle.addNewUnhideWhenUsed();
					break;
				case ENDNOTE_TEXT_CHAR:
					ctStyle.setType(STStyleType.CHARACTER);
					ctStyle.addNewName().setVal("Endnote Text Char");
					ctStyle.addNewBasedOn().setVal("DefaultParagraphFont");
					ctStyle.addNewLink().setVal("EndnoteText");
					break;
				case COMMENT_REFERENCE:
					ctStyle.setType(STStyleType.CHARACTER);
					ctStyle.addNewName().setVal("annotation reference");
					ctStyle.addNewBasedOn().setVal("DefaultParagraphFont");
					// w:sz is in half-points, so 16 gives 8 pt annotation marks, while
					// COMMENT_TEXT's 20 gives 10 pt text.
					ctStyle.addNewRPr().addNewSz().setVal(BigInteger.valueOf(16));
					break;
				case COMMENT_TEXT:
					ctStyle.setType(STStyleType.PARAGRAPH);
					ctStyle.addNewName().setVal("annotation text");
					ctStyle.addNewBasedOn().setVal("Normal");
					ctStyle.addNewRPr().addNewSz().setVal(BigInteger.valueOf(20));
					break;
				default:
					break;
				}
				namedStyle = new XWPFStyle(ctStyle);
				// Setting the id on the wrapper writes it into the CTStyle, so cases other than
				// DEFAULT_PARA_FONT, which never call setStyleId themselves, get their id from
				// here.
				namedStyle.setStyleId(styleName);
				styles.addStyle(namedStyle);
			}
		} catch( Exception ie ){
			// failures while creating a default style are ignored
		}
	}
}
