package com.zoho.writer.lib.conversion.poi.utils;

import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.CTShape;
import com.microsoft.schemas.vml.CTStroke;
import com.microsoft.schemas.vml.CTTextPath;
import com.microsoft.schemas.vml.CTTextbox;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.ooxml.POIXMLException;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;
import org.apache.poi.xwpf.usermodel.XWPFStyles;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlAnyTypeImpl;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaModulateFixedEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBlip;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBlipFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontCollection;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPresetLineDashProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextFont;
import org.openxmlformats.schemas.drawingml.x2006.picture.CTPicture;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTPosH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTPosV;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTWrapNone;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTWrapSquare;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBackground;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBody;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDecimalNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDocument1;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEdnProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFCheckBox;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFDDList;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFData;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFHelpText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFFTextInput;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFont;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFontsList;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHeight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHighlight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTInd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTJcTable;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLanguage;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNum;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumPicBullet;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumbering;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPBdr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrBase;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrDefault;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPrGeneral;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTParaRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPrDefault;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSpacing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabs;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGrid;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblLayoutType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblLook;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPrBase;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblStylePr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTextDirection;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTextScale;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTxbxContent;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTZoom;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STThemeColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPPrBaseImpl;
import org.w3c.dom.Node;

/**
 * Static get-or-create accessors over POI's OOXML beans. Each one returns the existing child
 * element when present, and otherwise appends a new, empty child and returns that. Calling a
 * getter therefore changes the XML tree whenever the child is missing. Code that only needs to
 * read should check isSet or the list size itself, or it will leave empty elements behind in the
 * output. Where the schema lets an element repeat (the list-backed accessors), only the first
 * occurrence is returned and later ones are left untouched.
 */
public class PoiCTNodesFactory {

    public HashMap<Integer, String>		borderType	= new HashMap<Integer, String>();

    private static final Logger			LOGGER					= Logger
            .getLogger(PoiCTNodesFactory.class.getName());

    /**
     * Public and non-final, so any caller can change this path at run time for every user of the
     * class.
     */
    public static String web_fonts_path = "/usr/share/fonts/webfonts";

    /**
     * For Getting Section of a Document
     * 
     * 
     * @return CTSectPr
     */
    public static CTSectPr getSection(XWPFDocument document) {
        // A body is created when the document has none, so the section lookup below always has a
        // parent.
        CTDocument1 ctDocument = document.getDocument();
        CTBody body;
        if (ctDocument.isSetBody())
            body = ctDocument.getBody();
        else
            body = ctDocument.addNewBody();
        // The body-level sectPr holds the properties of the document's last section.
        // Paragraph-level sectPr elements, reached through getParaSectPr and getSectionPr, end the
        // earlier sections.
        if (body.isSetSectPr()) {
            return body.getSectPr();
        } else
            return body.addNewSectPr();
    }

    /**
     * For Getting PageSize of a Section
     * 
     * 
     * @return CTPageSz
     */
    public static CTPageSz getPageSize(CTSectPr section) {
        if (section.isSetPgSz())
            return section.getPgSz();
        else
            return section.addNewPgSz();
    }

    /**
     * For Getting Field Character of a Run
     * 
     * 
     * @return CTFldChar
     */
    public static CTFldChar getFieldChar(CTR run) {
        // Only the first fldChar is returned. A run holding several is left with the others
        // untouched.
        if (run.getFldCharList().size() > 0) {
            return run.getFldCharArray(0);
        } else
            return run.addNewFldChar();
    }

    /**
     * For Getting Page Margin of a Section
     * 
     * 
     * @return CTPageMar
     */
    public static CTPageMar getPageMargin(CTSectPr section) {

        if (section.isSetPgMar())
            return section.getPgMar();
        else
            return section.addNewPgMar();
    }

    /**
     * For Getting Columns of a Section
     * 
     * 
     * @return CTColumns
     */
    public static CTColumns getColumn(CTSectPr section) {
        if (section.isSetCols())
            return section.getCols();
        else
            return section.addNewCols();
    }

    /**
     * For Setting Title Page of a Section
     */
    public static void setTitlePage(CTSectPr section, CTOnOff isSetDiffHeaderFooter) {
        // Both branches end with the same setTitlePg call. The addNew only guarantees the element
        // exists before its contents are overwritten.
        if (section.isSetTitlePg()) {
            section.setTitlePg(isSetDiffHeaderFooter);
        } else {
            // The returned empty element is discarded, because the next line replaces its
            // contents.
            section.addNewTitlePg();
            section.setTitlePg(isSetDiffHeaderFooter);
        }
    }

    /**
     * For Getting Picture Bullet Count of a Numbering
     * 
     * 
     * @return int
     */
    public static int getPictureNumId(CTNumbering ctNumbering) {

        // Returns how many picture bullets exist, with zero when there are none. It is a count,
        // not an id read from the bullets.
        List<CTNumPicBullet> absNumList = ctNumbering.getNumPicBulletList();
        if (absNumList == null) {
            return 0;
        } else {
            return absNumList.size();
        }
    }

    /**
     * For Setting Even Odd Header Footer of a Document
     */
    public static void setEvenAndOddHeadersFooters(CTSettings settings, CTOnOff isSetDiffHeaderFooter) {
        // Same add-then-overwrite pattern as setTitlePage. The passed CTOnOff supplies the value
        // in both branches.
        if (settings.isSetEvenAndOddHeaders()) {
            settings.setEvenAndOddHeaders(isSetDiffHeaderFooter);
        } else {
            settings.addNewEvenAndOddHeaders();
            settings.setEvenAndOddHeaders(isSetDiffHeaderFooter);
        }
    }

    /**
     * For Setting Theme Font Language for a Document
     */
    public static void setThemeFontLanguage(CTSettings settings, String spLang) {
        // Builds a standalone w:themeFontLang element that is not attached to the settings yet.
        CTLanguage langNum = CTLanguage.Factory.newInstance();
        langNum.setVal(spLang);
        if (settings.isSetThemeFontLang()) {
            // Replaces the contents of the existing themeFontLang with those of the standalone
            // instance.
            settings.setThemeFontLang(langNum);
        } else {
            // When the element is absent, a new child is added and the value is set on it
            // directly. The standalone instance built above is discarded on this path.
            langNum = settings.addNewThemeFontLang();
            langNum.setVal(spLang);
        }
    }

    /**
     * For Getting End Note Properties of a Section
     * 
     * 
     * @return CTEdnProps
     */
    public static CTEdnProps getEndNote(CTSectPr section) {
        if (section.isSetEndnotePr()) {
            return section.getEndnotePr();
        } else
            return section.addNewEndnotePr();
    }

    /**
     * For Getting Foot Note Properties of a Section
     * 
     * 
     * @return CTFtnProps
     */
    public static CTFtnProps getFootNote(CTSectPr section) {
        if (section.isSetFootnotePr()) {

            return section.getFootnotePr();
        } else
            return section.addNewFootnotePr();
    }

    /**
     * 
     * For Getting Bold Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getBold(CTRPr rpr) {
        // The element may repeat, so only the first occurrence is read or created.
        if (rpr.getBList().size() != 0) {
            return rpr.getBList().get(0);
        } else {
            return rpr.addNewB();
        }
    }

    /**
     * For Getting Bold Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getBold(CTParaRPr rpr) {
        if (rpr.getBList().size() != 0) {
            return rpr.getBList().get(0);
        } else {
            return rpr.addNewB();
        }
    }

    /**
     * For Getting Text Size of a Document
     * 
     * 
     * @return CTHpsMeasure
     */
    public static CTHpsMeasure getTextSize(CTRPr rpr) {
        // The value is in half-points: 24 means 12 pt.
        if (rpr.getSzList().size() != 0) {
            return rpr.getSzList().get(0);
        } else {
            return rpr.addNewSz();
        }
    }

    /**
     * For Getting Rtl of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRtl(CTParaRPr rpr) {
        if (rpr.getRtlList().size() != 0) {
            return rpr.getRtlList().get(0);
        } else {
            return rpr.addNewRtl();
        }
    }

    /**
     * For Getting Text Size of a Document
     * 
     * 
     * @return CTHpsMeasure
     */
    public static CTHpsMeasure getTextSize(CTParaRPr rpr) {
        // The value is in half-points: 24 means 12 pt.
        if (rpr.getSzList().size() != 0) {
            return rpr.getSzList().get(0);
        } else {
            return rpr.addNewSz();
        }
    }

    /**
     * For Getting Underline Format of a Document
     * 
     * 
     * @return CTUnderline
     */
    public static CTUnderline getUnderline(CTRPr rpr) {
        if (rpr.getUList().size() != 0) {
            return rpr.getUList().get(0);
        } else {
            return rpr.addNewU();
        }
    }

    /**
     * For Getting Underline Format of a Document
     * 
     * 
     * @return CTUnderline
     */
    public static CTUnderline getUnderline(CTParaRPr rpr) {
        if (rpr.getUList().size() != 0) {
            return rpr.getUList().get(0);
        } else {
            return rpr.addNewU();
        }
    }

    /**
     * For Getting Strike through Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getStrike(CTRPr rpr) {
        if (rpr.getStrikeList().size() != 0) {
            return rpr.getStrikeList().get(0);
        } else {
            return rpr.addNewStrike();
        }
    }

    /**
     * For Getting Strike through Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getStrike(CTParaRPr rpr) {
        if (rpr.getStrikeList().size() != 0) {
            return rpr.getStrikeList().get(0);
        } else {
            return rpr.addNewStrike();
        }
    }

    /**
     * For Getting Double Strike through Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getDoubleStrike(CTRPr rpr) {
        if (rpr.getDstrikeList().size() != 0) {
            return rpr.getDstrikeList().get(0);
        } else {
            return rpr.addNewDstrike();
        }
    }

    /**
     * For Getting Double Strike through Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getDoubleStrike(CTParaRPr rpr) {
        if (rpr.getDstrikeList().size() != 0) {
            return rpr.getDstrikeList().get(0);
        } else {
            return rpr.addNewDstrike();
        }
    }

    /**
     * For Getting Color of a Document
     * 
     * 
     * @return CTColor
     */
    public static CTColor getRunColor(CTRPr rpr) {
        if (rpr.getColorList().size() != 0) {
            return rpr.getColorList().get(0);
        } else {
            return rpr.addNewColor();
        }
    }

    /**
     * For Getting Color of a Document
     * 
     * 
     * @return CTColor
     */
    public static CTColor getRunColor(CTParaRPr rpr) {
        if (rpr.getColorList().size() != 0) {
            return rpr.getColorList().get(0);
        } else {
            return rpr.addNewColor();
        }
    }

    /**
     * For Getting Highight Color of a Document
     * 
     * 
     * @return CTHighlight
     */
    public static CTHighlight getHighlightColor(CTRPr rpr) {
        if (rpr.getHighlightList().size() != 0) {
            return rpr.getHighlightList().get(0);
        } else {
            return rpr.addNewHighlight();
        }
    }

    /**
     * For Getting Highight Color of a Document
     * 
     * 
     * @return CTHighlight
     */
    public static CTHighlight getHighlightColor(CTParaRPr rpr) {
        if (rpr.getHighlightList().size() != 0) {
            return rpr.getHighlightList().get(0);
        } else {
            return rpr.addNewHighlight();
        }
    }

    /**
     * For Getting Italic Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getItalic(CTRPr rpr) {
        if (rpr.getIList().size() != 0) {
            return rpr.getIList().get(0);
        } else {
            return rpr.addNewI();
        }
    }

    /**
     * For Getting Italic Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getItalic(CTParaRPr rpr) {
        if (rpr.getIList().size() != 0) {
            return rpr.getIList().get(0);
        } else {
            return rpr.addNewI();
        }
    }

    /**
     * For Getting Font Family of a Document
     * 
     * 
     * @return CTFonts
     */
    public static CTFonts getFontFamily(CTRPr rpr) {
        // Uses the array accessor, while the CTParaRPr overload uses the list. Both return the
        // first rFonts element or a newly added one.
        if (rpr.getRFontsArray().length != 0) {
            return rpr.getRFontsArray()[0];
        } else {
            return rpr.addNewRFonts();
        }
    }

    /**
     * For Getting Font Family of a Document
     * 
     * 
     * @return CTFonts
     */
    public static CTFonts getFontFamily(CTParaRPr rpr) {
        if (rpr.getRFontsList().size() != 0) {
            return rpr.getRFontsList().get(0);
        } else {
            return rpr.addNewRFonts();
        }
    }

    /**
     * For Getting Super Subscript Format of a Document
     * 
     * 
     * @return CTVerticalAlignRun
     */
    public static CTVerticalAlignRun getSuperSubScript(CTRPr rpr) {
        if (rpr.getVertAlignList().size() != 0) {
            return rpr.getVertAlignList().get(0);
        } else {
            return rpr.addNewVertAlign();
        }
    }

    /**
     * For Getting Super Subscript Format of a Document
     * 
     * 
     * @return CTVerticalAlignRun
     */
    public static CTVerticalAlignRun getSuperSubScript(CTParaRPr rpr) {
        if (rpr.getVertAlignList().size() != 0) {
            return rpr.getVertAlignList().get(0);
        } else {
            return rpr.addNewVertAlign();
        }
    }

    /**
     * For Getting Text Border Format of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getTextBorder(CTRPr rpr) {
        if (rpr.getBdrList().size() != 0) {
            return rpr.getBdrList().get(0);
        } else {
            return rpr.addNewBdr();
        }
    }

    /**
     * For Getting Text Border Format of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getTextBorder(CTParaRPr rpr) {
        if (rpr.getBdrList().size() != 0) {
            return rpr.getBdrList().get(0);
        } else {
            return rpr.addNewBdr();
        }
    }

    /**
     * For Getting Shadow Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRunShadow(CTRPr rpr) {
        if (rpr.getShadowList().size() != 0) {
            return rpr.getShadowList().get(0);
        } else {
            return rpr.addNewShadow();
        }
    }

    /**
     * For Getting Shadow Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRunShadow(CTParaRPr rpr) {
        if (rpr.getShadowList().size() != 0) {
            return rpr.getShadowList().get(0);
        } else {
            return rpr.addNewShadow();
        }
    }

    /**
     * For Getting Outline Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRunOutline(CTRPr rpr) {
        if (rpr.getOutlineList().size() != 0) {
            return rpr.getOutlineList().get(0);
        } else {
            return rpr.addNewOutline();
        }
    }

    /**
     * For Getting Outline Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRunOutline(CTParaRPr rpr) {
        if (rpr.getOutlineList().size() != 0) {
            return rpr.getOutlineList().get(0);
        } else {
            return rpr.addNewOutline();
        }
    }

    /**
     * For Getting Emboss Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRunEmboss(CTRPr rpr) {
        if (rpr.getEmbossList().size() != 0) {
            return rpr.getEmbossList().get(0);
        } else {
            return rpr.addNewEmboss();
        }
    }

    /**
     * For Getting Emboss Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRunEmboss(CTParaRPr rpr) {
        if (rpr.getEmbossList().size() != 0) {
            return rpr.getEmbossList().get(0);
        } else {
            return rpr.addNewEmboss();
        }
    }

    /**
     * For Getting Engrave Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRunEngrave(CTRPr rpr) {
        // Engrave is stored as w:imprint.
        if (rpr.getImprintList().size() != 0) {
            return rpr.getImprintList().get(0);
        } else {
            return rpr.addNewImprint();
        }
    }

    /**
     * For Getting Engrave Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getRunEngrave(CTParaRPr rpr) {
        if (rpr.getImprintList().size() != 0) {
            return rpr.getImprintList().get(0);
        } else {
            return rpr.addNewImprint();
        }
    }

    /**
     * For Getting Caps Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getCaps(CTRPr rpr) {
        if (rpr.getCapsList().size() != 0) {
            return rpr.getCapsList().get(0);
        } else {
            return rpr.addNewCaps();
        }
    }

    /**
     * For Getting Caps Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getCaps(CTParaRPr rpr) {
        if (rpr.getCapsList().size() != 0) {
            return rpr.getCapsList().get(0);
        } else {
            return rpr.addNewCaps();
        }
    }

    /**
     * For Getting SmallCaps Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getSmallCaps(CTRPr rpr) {
        if (rpr.getSmallCapsList().size() != 0) {
            return rpr.getSmallCapsList().get(0);
        } else {
            return rpr.addNewSmallCaps();
        }
    }

    /**
     * For Getting SmallCaps Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getSmallCaps(CTParaRPr rpr) {
        if (rpr.getSmallCapsList().size() != 0) {
            return rpr.getSmallCapsList().get(0);
        } else {
            return rpr.addNewSmallCaps();
        }
    }

    /**
     * For Getting Hidden Format of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getHiddent(CTRPr rpr) {
        // Hidden text is stored as w:vanish.
        if (rpr.getVanishList().size() != 0) {
            return rpr.getVanishList().get(0);
        } else {
            return rpr.addNewVanish();
        }
    }

    /**
     * For Getting Text Spacing of a Document
     * 
     * 
     * @return CTSignedTwipsMeasure
     */
    public static CTSignedTwipsMeasure getTextSpacing(CTRPr rpr) {
        // The value is character spacing in signed twips. 20 means 1 pt expanded, and negative
        // values condense the text.
        if (rpr.getSpacingList().size() != 0) {
            return rpr.getSpacingList().get(0);
        } else {
            return rpr.addNewSpacing();

        }
    }

    /**
     * For Getting Text Spacing of a Document
     * 
     * 
     * @return CTSignedTwipsMeasure
     */
    public static CTSignedTwipsMeasure getTextSpacing(CTParaRPr rpr) {
        // The value is character spacing in signed twips. 20 means 1 pt expanded, and negative
        // values condense the text.
        if (rpr.getSpacingList().size() != 0) {
            return rpr.getSpacingList().get(0);
        } else {
            return rpr.addNewSpacing();

        }
    }

    /**
     * For Getting Text Scale of a Document
     * 
     * 
     * @return CTTextScale
     */
    public static CTTextScale getTextScale(CTRPr rpr) {
        // The w:w element is a horizontal scale in percent: 100 is normal width.
        if (rpr.getWList().size() != 0) {
            return rpr.getWList().get(0);
        } else {
            return rpr.addNewW();
        }
    }

    /**
     * For Getting Text Scale of a Document
     * 
     * 
     * @return CTTextScale
     */
    public static CTTextScale getTextScale(CTParaRPr rpr) {
        if (rpr.getWList().size() != 0) {
            return rpr.getWList().get(0);
        } else {
            return rpr.addNewW();
        }
    }

    /**
     * For Getting Text Position of a Document
     * 
     * 
     * @return CTSignedHpsMeasure
     */
    public static CTSignedHpsMeasure getTextPosition(CTRPr rpr) {
        // The value is a signed offset in half-points. 6 raises the text by 3 pt, and negative
        // values lower it.
        if (rpr.getPositionList().size() != 0) {
            return rpr.getPositionList().get(0);
        } else {

            return rpr.addNewPosition();
        }
    }

    /**
     * For Getting Text Backgroud Color of a Document
     * 
     * 
     * @return CTShd
     */
    public static CTShd getRunShd(CTRPr rpr) {
        if (rpr.getShdList().size() != 0) {
            return rpr.getShdList().get(0);
        } else {
            return rpr.addNewShd();
        }
    }

    /**
     * For Getting Run Style of a Document
     * 
     * 
     * @return CTString
     */
    public static CTString getRunStyle(CTRPr rpr) {
        if (rpr.getRStyleList().size() != 0) {
            return rpr.getRStyleList().get(0);
        } else {
            return rpr.addNewRStyle();
        }
    }

    /**
     * For Getting Text Backgroud Color of a Document
     * 
     * 
     * @return CTShd
     */
    public static CTShd getRunShd(CTParaRPr rpr) {
        if (rpr.getShdList().size() != 0) {
            return rpr.getShdList().get(0);
        } else {
            return rpr.addNewShd();
        }
    }

    /**
     * 
     * For Getting Paragraph Alignment of a Document
     * 
     * 
     * @return CTJc
     */

    public static CTJc getParaAlignment(CTPPrBase ppr) {
        if (ppr.isSetJc())
            return ppr.getJc();
        else
            return ppr.addNewJc();
    }

    /**
     * For Getting Paragraph Bidi of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getParaBidi(CTPPrBase ppr) {
        if (ppr.isSetBidi())
            return ppr.getBidi();
        else
            return ppr.addNewBidi();
    }

    /**
     * For Getting Paragraph Indent of a Document
     * 
     * 
     * @return CTInd
     */
    public static CTInd getParaIndent(CTPPrBase ppr) {
        if (ppr.isSetInd())
            return ppr.getInd();
        else
            return ppr.addNewInd();
    }

    /**
     * For Getting Paragraph Spacing of a Document
     * 
     * 
     * @return CTSpacing
     */
    public static CTSpacing getParaSpacing(CTPPrBase ppr) {
        if (ppr.isSetSpacing())
            return ppr.getSpacing();
        else
            return ppr.addNewSpacing();
    }

    /**
     * For Getting Paragraph WidowControl of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getParaWidowControl(CTPPrBase ppr) {
        if (ppr.isSetWidowControl())
            return ppr.getWidowControl();
        else
            return ppr.addNewWidowControl();
    }

    /**
     * For Getting Paragraph Pagebreak Before of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getParaPagebreakBefore(CTPPrBase ppr) {
        if (ppr.isSetPageBreakBefore())
            return ppr.getPageBreakBefore();
        else
            return ppr.addNewPageBreakBefore();
    }

    /**
     * For Getting Paragraph Keep Together of a Document
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getParaKeepTogether(CTPPrBase ppr) {
        // Keep-together is stored as w:keepLines.
        if (ppr.isSetKeepLines())
            return ppr.getKeepLines();
        else
            return ppr.addNewKeepLines();
    }

    /**
     * True only when the whole string is one or more ASCII digits. Java's \d means [0-9] unless
     * the UNICODE_CHARACTER_CLASS flag is given. For example, "007" is true, while "", "-1" and
     * "1.5" are false. A digit string too long for an int still returns true, so a following
     * Integer.parseInt can still throw. Null input throws NullPointerException.
     */
    public static boolean isNumeric(String str) {
        return str.matches("\\d+"); // digits only
    }

    /**
     * For getting the next Number id of a Numbering
     * 
     * @return int
     */
    public static int getNumId(CTNumbering ctNumbering) {

        // The next id is the count of existing w:num entries plus one. The ids inside those
        // entries are not read. For example, three nums give 4.
        List<CTNum> numList = ctNumbering.getNumList();
        if (numList == null) {
            return 1;
        } else {
            return ctNumbering.getNumList().size() + 1;

        }
    }

    /**
     * For getting Numbering Property of a Paragraph
     * 
     * @return CTNumPr
     */
    public static CTNumPr getNumPr(CTPPrBase ppr) {
        if (ppr.isSetNumPr())
            return ppr.getNumPr();
        else
            return ppr.addNewNumPr();
    }

    /**
     * For Getting getStartOverride of a Document
     * 
     * 
     * @return CTDecimalNumber
     */
    public static CTDecimalNumber getStartOverride(CTNumLvl levelOverride) {
        if (levelOverride.isSetStartOverride())
            return levelOverride.getStartOverride();
        else
            return levelOverride.addNewStartOverride();
    }

    /**
     * For Getting ParaBorder of a Document
     * 
     * 
     * @return CTPBdr
     */
    public static CTPBdr getParaBorder(CTPPrBase ppr) {
        if (ppr.isSetPBdr())
            return ppr.getPBdr();
        else
            return ppr.addNewPBdr();
    }

    /**
     * For Getting PageBorder of a Document
     * 
     * 
     * @return CTPageBorders
     */
    public static CTPageBorders getPageBorder(CTSectPr pgpr) {
        if (pgpr.isSetPgBorders())
            return pgpr.getPgBorders();
        else
            return pgpr.addNewPgBorders();
    }

    /**
     * For Getting Paragraph Top Border of a Document
     * 
     * 
     * @return CTBorder
     */

    public static CTBorder getParaTopBorder(CTPBdr pBdr) {
        if (pBdr.isSetTop())
            return pBdr.getTop();
        else
            return pBdr.addNewTop();
    }

    /**
     * For Getting TopBorder of a Document
     * 
     * 
     * @return CTBorder
     */

    public static CTBorder getTopBorder(Object bdr) {
        // Dispatches on the runtime type among cell, paragraph, table and page borders. Any other
        // type, including null, returns null, so callers must null-check the result. A missing top
        // border is created on the matched container.
        CTBorder topBorder = null;
        if (CTTcBorders.class.isInstance(bdr)) {
            CTTcBorders borderTop = (CTTcBorders) bdr;
            if (!borderTop.isSetTop())
                return borderTop.addNewTop();
            else
                topBorder = borderTop.getTop();
            return topBorder;
        } else if (CTPBdr.class.isInstance(bdr)) {
            CTPBdr borderTop = (CTPBdr) bdr;
            if (!borderTop.isSetTop())
                return borderTop.addNewTop();
            else
                topBorder = borderTop.getTop();
            return topBorder;
        } else if (CTTblBorders.class.isInstance(bdr)) {
            CTTblBorders borderTop = (CTTblBorders) bdr;
            if (!borderTop.isSetTop())
                return borderTop.addNewTop();
            else
                topBorder = borderTop.getTop();
            return topBorder;
        } else if (CTPageBorders.class.isInstance(bdr)) {
            CTPageBorders borderTop = (CTPageBorders) bdr;
            if (!borderTop.isSetTop())
                return borderTop.addNewTop();
            else
                topBorder = borderTop.getTop();
            return topBorder;
        } else {
            return topBorder;
        }
    }

    /**
     * For Getting RightBorder of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getParaRightBorder(CTPBdr pBdr) {
        if (pBdr.isSetRight())
            return pBdr.getRight();
        else
            return pBdr.addNewRight();
    }

    /**
     * 
     * For Getting right Border of a Document
     * 
     * 
     * @return CTBorder
     */

    public static CTBorder getRightBorder(Object bdr) {
        // Same dispatch as getTopBorder, but for the right edge. Any unlisted type, or null,
        // yields null.
        CTBorder rightBorder = null;
        if (CTTcBorders.class.isInstance(bdr)) {

            CTTcBorders borderRight = (CTTcBorders) bdr;
            if (!borderRight.isSetRight())
                return borderRight.addNewRight();
            else
                rightBorder = borderRight.getRight();
            return rightBorder;
        } else if (CTPBdr.class.isInstance(bdr)) {
            CTPBdr borderRight = (CTPBdr) bdr;
            if (!borderRight.isSetRight())
                return borderRight.addNewRight();
            else
                rightBorder = borderRight.getRight();
            return rightBorder;
        } else if (CTTblBorders.class.isInstance(bdr)) {
            CTTblBorders borderRight = (CTTblBorders) bdr;
            if (!borderRight.isSetRight())
                return borderRight.addNewRight();
            else
                rightBorder = borderRight.getRight();
            return rightBorder;
        } else if (CTPageBorders.class.isInstance(bdr)) {
            CTPageBorders borderRight = (CTPageBorders) bdr;
            if (!borderRight.isSetRight())
                return borderRight.addNewRight();
            else
                rightBorder = borderRight.getRight();
            return rightBorder;
        } else {
            return rightBorder;
        }

    }

    /**
     * For Getting BottomBorder of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getParaBottomBorder(CTPBdr pBdr) {
        if (pBdr.isSetBottom())
            return pBdr.getBottom();
        else
            return pBdr.addNewBottom();
    }

    /**
     * 
     * For Getting left Border of a Document
     * 
     * 
     * @return CTBorder
     */

    public static CTBorder getLeftBorder(Object bdr) {
        // Same dispatch as getTopBorder, but for the left edge. Any unlisted type, or null, yields
        // null.
        CTBorder leftBorder = null;
        if (CTTcBorders.class.isInstance(bdr)) {
            CTTcBorders borderLeft = (CTTcBorders) bdr;
            if (!borderLeft.isSetLeft())
                return borderLeft.addNewLeft();
            else
                leftBorder = borderLeft.getLeft();
            return leftBorder;
        } else if (CTPBdr.class.isInstance(bdr)) {
            CTPBdr borderLeft = (CTPBdr) bdr;
            if (!borderLeft.isSetLeft())
                return borderLeft.addNewLeft();
            else
                leftBorder = borderLeft.getLeft();
            return leftBorder;
        } else if (CTTblBorders.class.isInstance(bdr)) {
            CTTblBorders borderLeft = (CTTblBorders) bdr;
            if (!borderLeft.isSetLeft())
                return borderLeft.addNewLeft();
            else
                leftBorder = borderLeft.getLeft();
            return leftBorder;
        } else if (CTPageBorders.class.isInstance(bdr)) {
            CTPageBorders borderLeft = (CTPageBorders) bdr;
            if (!borderLeft.isSetLeft())
                return borderLeft.addNewLeft();
            else
                leftBorder = borderLeft.getLeft();
            return leftBorder;
        } else {
            return leftBorder;
        }
    }

    /**
     * 
     * For Getting between Border of a Document
     * 
     * 
     * @return CTBorder
     */

    public static CTBorder getBetweenBorder(Object bdr) {
        // Only paragraph borders have a between border (the line drawn between consecutive
        // bordered paragraphs). Every other input, including null, yields null.
        CTBorder leftBorder = null;
        if (CTPBdr.class.isInstance(bdr)) {
            CTPBdr borderLeft = (CTPBdr) bdr;
            if (!borderLeft.isSetBetween())
                return borderLeft.addNewBetween();
            else
                leftBorder = borderLeft.getBetween();
            return leftBorder;
        } else
            return leftBorder;
    }

    /**
     * For Getting left Border of a Document
     * 
     * 
     * @return CTBorder
     */

    public static CTBorder getParaLeftBorder(CTPBdr pBdr) {
        if (pBdr.isSetLeft())
            return pBdr.getLeft();
        else
            return pBdr.addNewLeft();
    }

    /**
     * For Getting BottomBorder of a Document
     * 
     * 
     * @return CTBorder
     */

    public static CTBorder getBottomBorder(Object bdr) {

        // Same dispatch as getTopBorder, but for the bottom edge. Any unlisted type, or null,
        // yields null.
        CTBorder bottomBorder = null;
        if (CTTcBorders.class.isInstance(bdr)) {
            CTTcBorders borderBottom = (CTTcBorders) bdr;
            if (!borderBottom.isSetBottom())
                return borderBottom.addNewBottom();
            else
                bottomBorder = borderBottom.getBottom();
            return bottomBorder;
        } else if (CTPBdr.class.isInstance(bdr)) {
            CTPBdr borderBottom = (CTPBdr) bdr;
            if (!borderBottom.isSetBottom())
                return borderBottom.addNewBottom();
            else
                bottomBorder = borderBottom.getBottom();
            return bottomBorder;
        } else if (CTTblBorders.class.isInstance(bdr)) {
            CTTblBorders borderBottom = (CTTblBorders) bdr;
            if (!borderBottom.isSetBottom())
                return borderBottom.addNewBottom();
            else
                bottomBorder = borderBottom.getBottom();
            return bottomBorder;
        } else if (CTPageBorders.class.isInstance(bdr)) {
            CTPageBorders borderBottom = (CTPageBorders) bdr;
            if (!borderBottom.isSetBottom())
                return borderBottom.addNewBottom();
            else
                bottomBorder = borderBottom.getBottom();
            return bottomBorder;
        } else {
            return bottomBorder;
        }
    }

    /**
     * For Getting Paragraph Shade of a Document
     * 
     * 
     * @return CTShd
     */
    public static CTShd getParaShade(CTPPrBase ppr) {
        if (ppr.isSetShd())
            return ppr.getShd();
        else
            return ppr.addNewShd();
    }

    /**
     * For Getting Paragraph Run Property of a Document
     * 
     * 
     * @return CTParaRPr
     */
    public static CTParaRPr getParaRpr(CTPPr ppr) {
        if (ppr.isSetRPr())
            return ppr.getRPr();
        else
            return ppr.addNewRPr();
    }

    public static CTPPr getParaPpr(CTP ctp) {
        if (ctp.isSetPPr())
            return ctp.getPPr();
        else
            return ctp.addNewPPr();
    }

    public static CTPPrGeneral getParaPpr(CTLvl level) {
        if (level.isSetPPr())
            return level.getPPr();
        else
            return level.addNewPPr();
    }

    /**
     * For Getting SectPr of a Paragraph
     * 
     * 
     * @return CTSectPr
     */
    public static CTSectPr getParaSectPr(CTPPr ppr) {
        if (ppr.isSetSectPr())
            return ppr.getSectPr();
        else
            return ppr.addNewSectPr();
    }

    /**
     * For Getting RPR of a Document
     * 
     * 
     * @return CTRPr
     */

    public static CTRPr getRunRpr(CTR ctr) {

        if (ctr.isSetRPr())
            return ctr.getRPr();
        else
            return ctr.addNewRPr();

    }

    // Returns the first number id after listId that is not yet used
    public static String getNumIdForZeroType(int listId, XWPFNumbering numbering) {
        // The search starts at listId + 1, so the returned id is never listId itself. For example,
        // with listId 3 and nums 4 and 5 already defined, the loop probes 4, 5 and 6 and returns
        // "6".
        do {
            listId += 1;

        } while (numbering.numExist(BigInteger.valueOf(listId)));
        // Returned as a decimal string.
        return "" + listId;
    }

    /**
     * For Getting Table theme of a Document
     * 
     * 
     * @return JSONObject
     * 
     */

    public static JSONObject loadTableThemes() {
        JSONObject themes = null;
        try {
            themes = new JSONObject("themeObj");
        } catch (Exception e) {
            // On any parse failure the method falls back to an empty object and logs at INFO, so
            // callers always get a non-null JSONObject.
            themes = new JSONObject();
            LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in load Table themes", e);
        }
        return themes;
    }

    /**
     * For Getting Styles of a Document
     * 
     * 
     * @return XWPFStyles
     * 
     */

    public static XWPFStyles getStyleDocument(XWPFDocument document) {

        // A document without a styles part gets one created, so later style lookups always have a
        // part to write into.
        XWPFStyles styles = document.getStyles();
        if (styles == null) {
            styles = document.createStyles();
        }
        return styles;
    }

    /**
     * For Getting Table Property of a Document
     * 
     * 
     * @return CTTblPr
     */
    public static CTTblPr getTablePr(CTTbl table) {
        // A table without tblPr gets an empty one, so the table-level getters that follow always
        // receive a non-null argument.
        CTTblPr tblPr = table.getTblPr();
        if (tblPr == null)
            tblPr = table.addNewTblPr();
        return tblPr;
    }

    /**
     * For Getting Table Border of a Document
     * 
     * 
     * @return CTTblBorders
     */
    public static CTTblBorders getTableBorder(CTTblPr tblPr) {
        if (tblPr.isSetTblBorders()) {
            return tblPr.getTblBorders();
        } else {
            return tblPr.addNewTblBorders();
        }
    }

    /**
     * For Getting Table Style Name of a Document
     * 
     * 
     * @return CTString
     */
    public static CTString getTableStyle(CTTblPr tblPr) {
        if (tblPr.isSetTblStyle())
            return tblPr.getTblStyle();
        else
            return tblPr.addNewTblStyle();
    }

    /**
     * For Getting Table Width of a Document
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getTableWidth(CTTblPr tblPr) {

        if (tblPr.isSetTblW())
            return tblPr.getTblW();
        else
            return tblPr.addNewTblW();

    }

    /**
     * For Getting Table Alignment of a Document
     * 
     * 
     * @return CTJcTable
     */
    public static CTJcTable getTableAlignment(CTTblPr tblPr) {
        if (tblPr.isSetJc())
            return tblPr.getJc();
        else
            return tblPr.addNewJc();

    }

    /**
     * For Getting Table CellMargin of a Document
     * 
     * 
     * @return CTTblCellMar
     */
    public static CTTblCellMar getTblCellMargin(CTTblPr tblPr) {
        if (tblPr.isSetTblCellMar())
            return tblPr.getTblCellMar();
        else
            return tblPr.addNewTblCellMar();
    }

    /**
     * For Getting Table Top Margin Width of a Document
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getTblTopMarginWidth(CTTblCellMar cellMargin) {
        if (cellMargin.isSetTop())
            return cellMargin.getTop();
        else
            return cellMargin.addNewTop();

    }

    /**
     * For Getting Table Right Margin Width of a Document
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getTblRightMarginWidth(CTTblCellMar cellMargin) {
        if (cellMargin.isSetRight())
            return cellMargin.getRight();
        else
            return cellMargin.addNewRight();
    }

    /**
     * For Getting Table Bottom Margin Width of a Document
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getTblBottomMarginWidth(CTTblCellMar cellMargin) {
        if (cellMargin.isSetBottom())
            return cellMargin.getBottom();
        else
            return cellMargin.addNewBottom();
    }

    public static CTTblWidth getTblLeftMarginWidth(CTTblCellMar cellMargin) {
        if (cellMargin.isSetLeft())
            return cellMargin.getLeft();
        else
            return cellMargin.addNewLeft();
    }

    /**
     * For Getting Table Indent of a Document
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getTblIndent(CTTblPr tblPr) {
        if (tblPr.isSetTblInd())
            return tblPr.getTblInd();
        else
            return tblPr.addNewTblInd();

    }

    /**
     * For Getting Table CellSpacing of a Document
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getTblCellSpacing(CTTblPr tblPr) {
        if (tblPr.isSetTblCellSpacing())
            return tblPr.getTblCellSpacing();
        else
            return tblPr.addNewTblCellSpacing();

    }

    /**
     * For Getting Table Shade of a Document
     * 
     * 
     * @return CTShd
     */
    public static CTShd getTblShade(CTTblPr tblPr) {

        if (tblPr.isSetShd())
            return tblPr.getShd();
        else
            return tblPr.addNewShd();

    }

    /**
     * For Getting Table AutoFit for a Document
     * 
     * 
     * @return CTTblLayoutType
     */
    public static CTTblLayoutType getTblAutoFit(CTTblPr tblPr) {
        if (tblPr.isSetTblLayout())
            return tblPr.getTblLayout();
        else
            return tblPr.addNewTblLayout();

    }

    /**
     * For Getting Table Border for a Document
     * 
     * 
     * @return CTTblBorders
     */
    public static CTTblBorders getTblBorder(CTTblPr tblPr) {
        // Same get-or-create as getTableBorder.
        if (tblPr.isSetTblBorders()) {
            return tblPr.getTblBorders();
        } else {
            return tblPr.addNewTblBorders();
        }
    }

    /**
     * For Getting Table TopBorder of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getTblTopBorder(CTTblBorders borders) {
        if (borders.isSetTop())
            return borders.getTop();
        else
            return borders.addNewTop();
    }

    /**
     * For Getting Table Right Border of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getTblRightBorder(CTTblBorders borders) {
        if (borders.isSetRight())
            return borders.getRight();
        else
            return borders.addNewRight();
    }

    /**
     * For Getting Table Bottom Border of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getTblBottomBorder(CTTblBorders borders) {
        if (borders.isSetBottom())
            return borders.getBottom();
        else
            return borders.addNewBottom();
    }

    /**
     * For Getting Table Left Border of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getTblLeftBorder(CTTblBorders borders) {
        if (borders.isSetLeft())
            return borders.getLeft();
        else
            return borders.addNewLeft();
    }

    /**
     * For Getting Table Inside Horizontal Border of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getTblInsideHBorder(CTTblBorders borders) {
        if (borders.isSetInsideH())
            return borders.getInsideH();
        else
            return borders.addNewInsideH();
    }

    /**
     * For Getting Table Inside Vertical Border of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getTblInsideVBorder(CTTblBorders borders) {
        if (borders.isSetInsideV())
            return borders.getInsideV();
        else
            return borders.addNewInsideV();

    }

    /**
     * For Getting Table Cell Inside Vertical Border of a Document
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getCellInsideVBorder(CTTcBorders borders) {
        if (borders.isSetInsideV())
            return borders.getInsideV();
        else
            return borders.addNewInsideV();
    }

    /**
     * For Getting Table Style Look of a Document
     * 
     * 
     * @return CTTblLook
     */
    public static CTTblLook getTblLook(CTTblPr tblPr) {
        if (tblPr.isSetTblLook())
            return tblPr.getTblLook();
        else
            return tblPr.addNewTblLook();

    }

    /**
     * For Getting Table Grid of a Document
     * 
     * 
     * @return CTTblGrid
     */
    public static CTTblGrid getTblGrid(CTTbl tbl) {
        // The getter returns null when this single optional child is absent. The null test here
        // plays the role of isSet in the other helpers. The same holds for the anchor, blip-fill,
        // inline, font-scheme, textbox and section-type helpers below.
        if (tbl.getTblGrid() != null)
            return tbl.getTblGrid();
        else
            return tbl.addNewTblGrid();
    }

    /**
     * For Getting Table Width of a Document
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getTblWid(CTTblPr tblPr) {
        // Same get-or-create as getTableWidth.
        if (tblPr.isSetTblW())
            return tblPr.getTblW();
        else
            return tblPr.addNewTblW();
    }

    /**
     * For Getting VMerge Cell Property of a Document
     * 
     * 
     * @return CTVMerge
     */
    public static CTVMerge getCellVMerge(CTTcPr tcPr) {
        if (tcPr.isSetVMerge())
            return tcPr.getVMerge();
        else
            return tcPr.addNewVMerge();
    }

    /**
     * For Getting Table Top Border of a Cell
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getCellTopBorder(CTTcBorders tcBorders) {
        if (tcBorders.isSetTop())
            return tcBorders.getTop();
        else
            return tcBorders.addNewTop();

    }

    /**
     * For Getting Table Right Border of a Cell
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getCellRightBorder(CTTcBorders tcBorders) {
        if (tcBorders.isSetRight())
            return tcBorders.getRight();
        else
            return tcBorders.addNewRight();
    }

    /**
     * For Getting Table Bottom Border of a Cell
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getCellBottomBorder(CTTcBorders tcBorders) {
        if (tcBorders.isSetBottom())
            return tcBorders.getBottom();
        else
            return tcBorders.addNewBottom();

    }

    /**
     * For Getting Table Left Border of a Cell
     * 
     * 
     * @return CTBorder
     */
    public static CTBorder getCellLeftBorder(CTTcBorders tcBorders) {
        if (tcBorders.isSetLeft())
            return tcBorders.getLeft();
        else
            return tcBorders.addNewLeft();
    }

    /**
     * For Getting Table Cell Width of a Cell
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getCellWidth(CTTcPr tcPr) {
        if (tcPr.isSetTcW())
            return tcPr.getTcW();
        else
            return tcPr.addNewTcW();
    }

    /**
     * For Getting Table Cell Margin of a Cell
     * 
     * 
     * @return CTTcMar
     */
    public static CTTcMar getCellMargin(CTTcPr tcPr) {
        if (tcPr.isSetTcMar())
            return tcPr.getTcMar();
        else
            return tcPr.addNewTcMar();

    }

    /**
     * For Getting Top Cell Margin Width of a Cell
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getCellTopMargin(CTTcMar margin) {
        if (margin.isSetTop())
            return margin.getTop();
        else
            return margin.addNewTop();
    }

    /**
     * For Getting Right Cell MargiN Width of a Cell
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getCellRightMargin(CTTcMar margin) {
        if (margin.isSetRight())
            return margin.getRight();
        else
            return margin.addNewRight();

    }

    /**
     * For Getting Bottom Cell Margin Width of a Cell
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getCellBottomMargin(CTTcMar margin) {
        if (margin.isSetBottom())
            return margin.getBottom();
        else
            return margin.addNewBottom();
    }

    /**
     * For Getting Left Cell Margin Width of a Cell
     * 
     * 
     * @return CTTblWidth
     */
    public static CTTblWidth getCellLeftMargin(CTTcMar margin) {
        if (margin.isSetLeft())
            return margin.getLeft();
        else
            return margin.addNewLeft();

    }

    /**
     * For Getting fit text Property of a Cell
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getCellFitText(CTTcPr tcPr) {
        if (tcPr.isSetTcFitText())
            return tcPr.getTcFitText();
        else
            return tcPr.addNewTcFitText();
    }

    /**
     * For Getting TextDirection Property of a Cell
     * 
     * 
     * @return CTTextDirection
     */
    public static CTTextDirection getCellTextOrientation(CTTcPr tcPr) {
        if (tcPr.isSetTextDirection())
            return tcPr.getTextDirection();
        else
            return tcPr.addNewTextDirection();
    }

    /**
     * For Getting Vertical Align Property of a Cell
     * 
     * 
     * @return CTVerticalJc
     */
    public static CTVerticalJc getCellVerticalAlign(CTTcPr tcPr) {
        if (tcPr.isSetVAlign())
            return tcPr.getVAlign();
        else
            return tcPr.addNewVAlign();

    }

    /**
     * For Getting Wrap Text Property of a Cell
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getCellWrapText(CTTcPr tcPr) {
        // The underlying element is w:noWrap, so turning it on disables wrapping in the cell. Its
        // value means the opposite of "wrap text".
        if (tcPr.isSetNoWrap())
            return tcPr.getNoWrap();
        else
            return tcPr.addNewNoWrap();

    }

    /**
     * For Getting Shade of a Cell
     * 
     * 
     * @return CTShd
     */
    public static CTShd getcellShade(CTTcPr tcPr) {
        if (tcPr.isSetShd())
            return tcPr.getShd();
        else
            return tcPr.addNewShd();
    }

    /**
     * For Getting Property of a Cell
     * 
     * 
     * @return CTTcPr
     */
    public static CTTcPr getCellProperty(CTTc tc) {
        if (tc.isSetTcPr())
            return tc.getTcPr();
        else
            return tc.addNewTcPr();
    }

    /**
     * For Getting a Color value without '#'
     * 
     * 
     * @return String
     */
    public static String getColor(String color) {
        // Every '#' is removed, not only a leading one: "#FF00AA" becomes "FF00AA". A string
        // without '#' is returned as is. Null input throws NullPointerException.
        if (color.indexOf("#") != -1) {
            return color.replace("#", "");
        } else {
            return color;
        }
    }

    /**
     * For Getting Table Property of a Style
     * 
     * 
     * @return CTTblPrBase
     */
    public static CTTblPrBase getCTStyleTblPr(CTStyle ctStyle) {
        // Style-level table properties use the base type CTTblPrBase, not CTTblPr.
        if (ctStyle.isSetTblPr()) {
            return ctStyle.getTblPr();
        } else {
            return ctStyle.addNewTblPr();
        }
    }

    /**
     * For getting pictures present in a Document
     * 
     * 
     * @return List of CTPicture
     */
    public static List<CTPicture> getCTPictures(XmlObject o) {
        List<CTPicture> ctPictureList = new ArrayList<CTPicture>();

        // The XPath is evaluated relative to o. The '//' makes it match pic:pic elements at any
        // depth below o, not only direct children. The namespace URI comes from CTPicture's schema
        // type, so the 'pic' prefix is bound to the namespace POI uses for that type.
        XmlObject[] xmlObjects = o.selectPath(new StringBuilder("declare namespace pic='")
                .append(CTPicture.type.getName().getNamespaceURI()).append("' .//pic:pic").toString());

        for (XmlObject xmlObject : xmlObjects) {
            // A match can come back as a generic, untyped XmlObject instead of a CTPicture. In
            // that case it is re-parsed from its XML text to obtain the typed bean.
            if (xmlObject instanceof XmlAnyTypeImpl) {
                // Pick out the backing XML and create a new CTPicture object
                // based on it
                try {
                    // The parsed CTPicture is a new object built from serialized text. Changes
                    // made to it do not reach the tree that o belongs to.
                    xmlObject = CTPicture.Factory.parse(xmlObject.toString());
                } catch (XmlException e) {
                    // A parse failure is rethrown as an unchecked POIXMLException, which aborts
                    // the whole scan instead of skipping the picture.
                    throw new POIXMLException(e);
                }
            }
            // Matches that are still not CTPicture are dropped silently. An input without pictures
            // yields an empty list, never null.
            if (xmlObject instanceof CTPicture) {
                ctPictureList.add((CTPicture) xmlObject);
            }
        }

        return ctPictureList;
    }

    /**
     * For Getting Image Border of a Document
     * 
     * 
     * @return CTLineProperties
     */
    public static CTLineProperties getImageBorder(CTShapeProperties spPr) {
        if (spPr.isSetLn())
            return spPr.getLn();
        else
            return spPr.addNewLn();
    }

    /**
     * For Getting Image Line Style of a Document
     * 
     * 
     * @return CTPresetLineDashProperties
     */
    public static CTPresetLineDashProperties getImageLineStyle(CTLineProperties linePr) {
        if (linePr.isSetPrstDash())
            return linePr.getPrstDash();
        else
            return linePr.addNewPrstDash();
    }

    /**
     * For Getting Image Border Color of a Document
     * 
     * 
     * @return CTSolidColorFillProperties
     */
    public static CTSolidColorFillProperties getImageBorderColor(CTLineProperties linePr) {
        if (linePr.isSetSolidFill())
            return linePr.getSolidFill();
        else
            return linePr.addNewSolidFill();
    }

    /**
     * For Removing a Node from its parent
     */
    public static void removeNode(Node node) {
        // The node must have a parent. For a detached node, getParentNode() is null and the call
        // throws NullPointerException.
        node.getParentNode().removeChild(node);
    }

    /**
     * For Getting Image opacity of a Document
     * 
     * 
     * @return CTAlphaModulateFixedEffect
     */
    public static CTAlphaModulateFixedEffect getImageOpacity(CTBlip blip) {
        // Only the first alphaModFix effect is reused. Any further ones are left as they are.
        if (blip.getAlphaModFixList().size() > 0) {
            return blip.getAlphaModFixList().get(0);
        } else {
            return blip.addNewAlphaModFix();
        }
    }

    /**
     * For Getting Image Hyper Link of a Document
     * 
     * 
     * @return CTHyperlink
     */
    public static CTHyperlink getImageHyperLink(CTNonVisualDrawingProps docPr) {
        if (docPr.isSetHlinkClick()) {
            return docPr.getHlinkClick();
        } else {
            return docPr.addNewHlinkClick();
        }
    }

    /**
     * For Getting Theme Color of an Element
     * 
     * 
     * @return Enum ofSTThemeColor
     */
    public static STThemeColor.Enum getThemeColor(String themeColor) {
        // Matching is a case-sensitive substring test, checked in the order written, and the first
        // hit wins. Surrounding text is therefore ignored, and "xaccent2y" maps to ACCENT_2.
        // Unknown names fall back to ACCENT_1. A null argument throws NullPointerException.
        if (themeColor.indexOf("accent1") != -1) {
            return STThemeColor.ACCENT_1;
        } else if (themeColor.indexOf("accent2") != -1) {
            return STThemeColor.ACCENT_2;
        } else if (themeColor.indexOf("accent3") != -1) {
            return STThemeColor.ACCENT_3;
        } else if (themeColor.indexOf("accent4") != -1) {
            return STThemeColor.ACCENT_4;
        } else if (themeColor.indexOf("accent5") != -1) {
            return STThemeColor.ACCENT_5;
        } else if (themeColor.indexOf("accent6") != -1) {
            return STThemeColor.ACCENT_6;
        } else if (themeColor.indexOf("dark1") != -1) {
            // The theme's dark and light slots map to the TEXT and BACKGROUND enums: dark1 to
            // TEXT_1 and light1 to BACKGROUND_1.
            return STThemeColor.TEXT_1;
        } else if (themeColor.indexOf("dark2") != -1) {
            return STThemeColor.TEXT_2;
        } else if (themeColor.indexOf("light1") != -1) {
            return STThemeColor.BACKGROUND_1;
        } else if (themeColor.indexOf("light2") != -1) {
            return STThemeColor.BACKGROUND_2;
        } else if (themeColor.indexOf("hlink") != -1) {
            // "folHlink" has an upper-case H, so it does not contain "hlink" and reaches its own
            // branch below. Making the test case-insensitive would send followed hyperlinks to
            // HYPERLINK instead.
            return STThemeColor.HYPERLINK;
        } else if (themeColor.indexOf("folHlink") != -1) {
            return STThemeColor.FOLLOWED_HYPERLINK;
        } else {
            return STThemeColor.ACCENT_1;
        }

    }

    /**
     * For Getting Theme Shade Value of an Element
     * 
     * 
     * @return themeShade
     */
    public static byte[] getThemeShade(String value) {
        byte[] themeShade = null;
        try {
            // The percentage is read from after the first '*'. With no '*', indexOf yields -1 and
            // substring(0) keeps the whole string, so a bare "50" is accepted too.
            String themevalue = value.substring(value.indexOf("*") + 1);
            // Scales a 0–100 percentage to the 0–255 byte range with integer division, which
            // rounds down. For example, "*50" gives 50 * 255 / 100 = 127. Any exception, including
            // null input or non-numeric text, is logged at INFO and null is returned, so callers
            // must handle a null result.
            themeShade = hexToBytes(PoiExportConvertUtil.decToHex((Integer.parseInt(themevalue) * 255 / 100)));
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in getThemeShade::", e);
        }

        return themeShade;
    }

    /**
     * For Getting Theme Tint Value of an Element
     * 
     * 
     * @return themeTint
     */
    public static byte[] getThemeTint(String value) {
        byte[] themeTint = null;
        try {
            // Same as getThemeShade, except the percentage follows the first '/'. With no '/', the
            // whole string is parsed.
            String themevalue = value.substring(value.indexOf("/") + 1);
            // For example, "/75" gives 75 * 255 / 100 = 191, rounded down by integer division. On
            // any failure the method logs at INFO and returns null.
            themeTint = hexToBytes(PoiExportConvertUtil.decToHex((Integer.parseInt(themevalue) * 255 / 100)));
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in getThemeTint::", e);
        }
        return themeTint;
    }

    /**
     * For Getting Horizontal Position of a Document
     * 
     * 
     * @return CTPosH
     */
    public static CTPosH getHorizontalPosition(CTAnchor anchor) {
        if (anchor.getPositionH() != null) {
            return anchor.getPositionH();
        } else {
            return anchor.addNewPositionH();
        }
    }

    /**
     * For Getting Vertical Position of a Document
     * 
     * 
     * @return CTPosV
     */
    public static CTPosV getVerticalPosition(CTAnchor anchor) {
        if (anchor.getPositionV() != null) {
            return anchor.getPositionV();
        } else {
            return anchor.addNewPositionV();
        }
    }

    /**
     * For Getting Background color of a Document
     * 
     * 
     * @return CTBackground
     */
    public static CTBackground getDocumentBackGround(CTDocument1 document) {
        if (document.isSetBackground())
            return document.getBackground();
        else
            return document.addNewBackground();
    }

    /**
     * For Getting stroke of a shapes
     * 
     * 
     * @return CTStroke
     */
    public static CTStroke getStroke(CTShape line) {
        // Only the first stroke child is returned, and a new one is added when none exists.
        if (line.getStrokeList().size() > 0) {
            return line.getStrokeList().get(0);
        } else {
            return line.addNewStroke();
        }
    }

    /**
     * For Getting Zoom Percentage of a Document
     * 
     * 
     * @return CTZoom
     */
    public static CTZoom getZoom(CTSettings setting) {
        if (setting.isSetZoom())
            return setting.getZoom();
        else
            return setting.addNewZoom();
    }

    /**
     * For Setting Default Value of an Element
     * 
     * 
     * @return Default CTOnOff
     */
    public static CTOnOff getDefaultCTEnumVal(boolean toBeSet) {
        // Returns a standalone w:onOff-style element whose val is "1" or "0". It is not attached
        // to any document. setTitlePage and setEvenAndOddHeadersFooters use it only as the source
        // of a set call.
        CTOnOff isSetDiffHeaderFooter = CTOnOff.Factory.newInstance();
        isSetDiffHeaderFooter.setVal(toBeSet ? "1" : "0");
        return isSetDiffHeaderFooter;
    }

    /**
     * For Getting Page Number Type of a Document
     * 
     * 
     * @return CTPageNumber
     */
    public static CTPageNumber getCTPageNumber(CTSectPr sectionPr) {
        if (sectionPr.isSetPgNumType())
            return sectionPr.getPgNumType();
        else
            return sectionPr.addNewPgNumType();
    }

    /**
     * For Getting Crop For Image Property
     * 
     * 
     * @return CTRelativeRect
     */
    public static CTRelativeRect getSrcRect(CTBlipFillProperties blipFill) {
        if (blipFill.getSrcRect() != null)
            return blipFill.getSrcRect();
        else
            return blipFill.addNewSrcRect();
    }

    /**
     * For Getting Tab of a Document
     * 
     * 
     * @return CTTabs
     */
    public static CTTabs getTabs(CTPPrBase ppr) {
        if (ppr.isSetTabs())
            return ppr.getTabs();
        else
            return ppr.addNewTabs();
    }

    /**
     * Getting STTrueFalse value for true and false
     * 
     * 
     * @return STTrueFalse.Enum
     */
    public static STTrueFalse.Enum getSTTrueFalseValue(boolean value) {
        // Maps a Java boolean onto the shared true/false enum.
        if (value) {
            return STTrueFalse.TRUE;
        } else {
            return STTrueFalse.FALSE;
        }
    }

    /**
     * Getting String val for on and off
     * 
     * 
     * @return on&off
     */
    public static String getStOnOffValue(boolean value) {
        // WordprocessingML accepts "1" and "0" for on/off values. This returns those strings.
        if (value) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Getting document property for an image
     * 
     * 
     * @return CTNonVisualDrawingProps
     */
    public static CTNonVisualDrawingProps getDocumentPr(CTInline inline) {
        CTNonVisualDrawingProps docPr = null;

        if (inline.getDocPr() != null) {
            return inline.getDocPr();
        }
        docPr = inline.addNewDocPr();

        return docPr;
    }

    /**
     * Getting Wrap Square property for an image
     * 
     * 
     * @return CTWrapSquare
     */
    public static CTWrapSquare getWrapSquare(CTAnchor anchor) {
        if (anchor.getWrapSquare() != null) {
            return anchor.getWrapSquare();
        } else {
            return anchor.addNewWrapSquare();
        }
    }

    /**
     * Getting Wrap None property for an image
     * 
     * 
     * @return CTWrapNone
     */
    public static CTWrapNone getWrapNone(CTAnchor anchor) {
        if (anchor.getWrapNone() != null) {
            return anchor.getWrapNone();
        } else {
            return anchor.addNewWrapNone();
        }
    }

    /**
     * Getting StringValue of Left Indent
     * 
     * 
     * @return String
     */
    public static String getParaLeftIndent(CTInd indent) {
        // Returns the attribute's lexical text as written in the XML, not a parsed number. When
        // the attribute is unset it returns "0" and, unlike the get-or-create helpers, adds
        // nothing to the element.
        if (indent.isSetLeft()) {
            return indent.xgetLeft().getStringValue();
        } else {
            return "0";
        }
    }

    /**
     * For Getting RPR Propery of a Table Style
     * 
     * 
     * @return CTRPr
     */

    public static CTRPr getTableRunRpr(CTTblStylePr tblStylePr) {

        if (tblStylePr.isSetRPr())
            return tblStylePr.getRPr();
        else
            return tblStylePr.addNewRPr();

    }

    /**
     * For Getting Column Band Size for a Table
     * 
     * 
     * @return CTDecimalNumber
     */
    public static CTDecimalNumber getTblStyleColBandSize(CTTblPrBase tblBasePr) {
        if (tblBasePr.isSetTblStyleColBandSize())
            return tblBasePr.getTblStyleColBandSize();
        else
            return tblBasePr.addNewTblStyleColBandSize();
    }

    /**
     * For Getting Row Band Size for a Table
     * 
     * 
     * @return CTDecimalNumber
     */
    public static CTDecimalNumber getTblStyleRowBandSize(CTTblPrBase tblBasePr) {
        if (tblBasePr.isSetTblStyleRowBandSize())
            return tblBasePr.getTblStyleRowBandSize();
        else
            return tblBasePr.addNewTblStyleRowBandSize();
    }

    /**
     * For Getting FontFamily for a Font
     * 
     * 
     * @return CTFont
     */
    public static CTFont getFont(CTFontsList ctFont, String fontFamilyWithVar) {

        // Fonts are scanned in list order, and the first whose name contains the argument wins. A
        // partial name can therefore match a longer family listed earlier. For example, "Arial"
        // matches "Arial Black" if that entry comes first.
        List<CTFont> fontList = ctFont.getFontList();
        for (int i = 0; i < fontList.size(); i++) {

            CTFont font = fontList.get(i);

            if (font.getName().contains(fontFamilyWithVar)) {

                return fontList.get(i);

            }
        }

        // When no name matches, a new empty font entry is appended without a name. Callers are
        // expected to fill in its name.
        return ctFont.addNewFont();

    }

    /**
     * For Getting Borders of a Table Cell
     * 
     * 
     * @return CTTcBorders
     */
    public static CTTcBorders getTblCellBorders(CTTcPr stytblCellPr) {
        if (stytblCellPr.isSetTcBorders())
            return stytblCellPr.getTcBorders();
        else
            return stytblCellPr.addNewTcBorders();
    }

    /**
     * For Getting Default Border of a Table
     * 
     * 
     * @return CTTblBorders
     */
    public static CTTblBorders getTblDefaultBorders(CTTblPrBase tblPrBase) {
        if (tblPrBase.isSetTblBorders())
            return tblPrBase.getTblBorders();
        else
            return tblPrBase.addNewTblBorders();

    }

    /**
     * Getting BasedOn for a Style
     * 
     * 
     * @return CTString
     */
    public static CTString getBasedOn(CTStyle ctStyle) {
        if (ctStyle.isSetBasedOn()) {
            return ctStyle.getBasedOn();
        } else {
            return ctStyle.addNewBasedOn();
        }
    }

    /**
     * Getting Next for a Style
     * 
     * 
     * @return CTString
     */
    public static CTString getNext(CTStyle ctStyle) {
        if (ctStyle.isSetNext()) {
            return ctStyle.getNext();
        } else {
            return ctStyle.addNewNext();
        }
    }

    /**
     * Getting Paragraph Property of a Style
     * 
     * 
     * @return CTPPrGeneral
     */
    public static CTPPrGeneral getParaPr(CTStyle ctStyle) {
        if (ctStyle.isSetPPr()) {
            return ctStyle.getPPr();
        } else {
            return ctStyle.addNewPPr();
        }
    }

    /**
     * Getting Run Property of a Style
     * 
     * 
     * @return CTRPr
     */
    public static CTRPr getRunPr(CTStyle ctStyle) {
        if (ctStyle.isSetRPr()) {
            return ctStyle.getRPr();
        } else {
            return ctStyle.addNewRPr();
        }
    }

    /**
     * Getting Run Property of a List Level
     * 
     * 
     * @return CTRPr
     */

    public static CTRPr getRunPr(CTLvl level) {
        if (level.isSetRPr()) {
            return level.getRPr();
        } else {
            return level.addNewRPr();
        }
    }

    /**
     * For Getting Minor Font of a Font Scheme
     * 
     * 
     * @return CTFontCollection
     */

    public static CTFontCollection getMinorFont(CTFontScheme fontScheme) {

        if (fontScheme.getMinorFont() != null)
            return fontScheme.getMinorFont();
        else
            return fontScheme.addNewMinorFont();

    }

    /**
     * For Getting Major Font of a Font Scheme
     * 
     * 
     * @return CTFontCollection
     */
    public static CTFontCollection getMajorFont(CTFontScheme fontScheme) {

        if (fontScheme.getMajorFont() != null)
            return fontScheme.getMajorFont();
        else
            return fontScheme.addNewMajorFont();

    }

    /**
     * For Getting Latin Font of a Font Collection
     * 
     * 
     * @return CTTextFont
     */
    public static CTTextFont getFontLatin(CTFontCollection fontCollection) {

        if (fontCollection.getLatin() != null)
            return fontCollection.getLatin();
        else
            return fontCollection.addNewLatin();

    }

    /**
     * For Getting Borders of a Cell
     * 
     * 
     * @return CTTcBorders
     */

    public static CTTcBorders getCellBorder(CTTcPr cProp) {
        if (cProp.isSetTcBorders())
            return cProp.getTcBorders();
        else
            return cProp.addNewTcBorders();
    }

    /**
     * For Getting Run Property of a Run
     * 
     * 
     * @return CTRPr
     */

    public static Object getRunPr(CTR ctr) {
        // Same lookup as getRunRpr, but typed as Object. The value is always a CTRPr, and callers
        // must cast it.
        if (ctr.isSetRPr())
            return ctr.getRPr();
        else
            return ctr.addNewRPr();

    }

    /**
     * For Getting KeepWithNext Property of a Paragraph
     * 
     * 
     * @return CTOnOff
     */

    public static CTOnOff getParaKeepWithNext(CTPPrBase currentParaFormat) {
        if (currentParaFormat.isSetKeepNext()) {
            return currentParaFormat.getKeepNext();
        } else {
            return currentParaFormat.addNewKeepNext();
        }
    }

    /**
     * For Getting Num format Property of a List Level
     * 
     * 
     * @return CTNumFmt
     */

    public static CTNumFmt getNumberFormat(CTLvl lvl) {
        if (lvl.isSetNumFmt()) {
            return lvl.getNumFmt();
        } else {
            return lvl.addNewNumFmt();
        }
    }

    /**
     * For Getting Style of a Shape
     * 
     * 
     * @return shapestyle
     */
    public static String getShapeStyle(CTShape ctShape) {
        // Returns null when the style attribute is absent, and never adds one.
        String shapeStyle = null;
        if (ctShape.isSetStyle()) {
            shapeStyle = ctShape.getStyle();
        }
        return shapeStyle;
    }

    /**
     * For Adding a new TextBox Content to a Shape
     * 
     * 
     * @return txtbxCont
     */
    public static CTTxbxContent getTextboxContent(CTShape shape) {
        CTTxbxContent txtbxCont = null;

        // This always appends a new textbox, even when the shape already has one. getTextbox and
        // getTextBoxContent, by contrast, reuse the existing first textbox and its content.
        CTTextbox txtBox = shape.addNewTextbox();
        txtbxCont = txtBox.addNewTxbxContent();
        return txtbxCont;
    }

    /**
     * For Getting HelpText for Form Field
     * 
     * 
     * @return CTFFHelpText
     */
    public static CTFFHelpText getHelpText(CTFFData formFieldData) {
        // Form-field children may repeat, so only the first occurrence is returned. When the list
        // is empty, a new one is appended.
        if (formFieldData.getHelpTextList().size() > 0) {
            return formFieldData.getHelpTextArray(0);
        }
        return formFieldData.addNewHelpText();
    }

    /**
     * For Getting Field Enable Property for Form Field
     * 
     * 
     * @return CTOnOff
     */
    public static CTOnOff getFormFieldEnable(CTFFData formFieldData) {
        if (formFieldData.getEnabledList().size() > 0) {
            return formFieldData.getEnabledArray(0);
        }
        return formFieldData.addNewEnabled();
    }

    /**
     * For Getting Check Box Property for Form Field
     * 
     * 
     * @return CTFFCheckBox
     */
    public static CTFFCheckBox getCheckBox(CTFFData formFieldData) {
        if (formFieldData.getCheckBoxList().size() > 0) {
            return formFieldData.getCheckBoxArray(0);
        }
        return formFieldData.addNewCheckBox();
    }

    /**
     * For Getting Text Input Box Property for Form Field
     * 
     * 
     * @return CTFFTextInput
     */
    public static CTFFTextInput getTextInput(CTFFData formFieldData) {
        if (formFieldData.getTextInputList().size() > 0) {
            return formFieldData.getTextInputArray(0);
        }
        return formFieldData.addNewTextInput();
    }

    /**
     * For Getting Drop Down Box Property for Form Field
     * 
     * 
     * @return CTFFDDList
     */
    public static CTFFDDList getDropDown(CTFFData formFieldData) {
        if (formFieldData.getDdListList().size() > 0) {
            return formFieldData.getDdListArray(0);
        }
        return formFieldData.addNewDdList();
    }

    /**
     * For Getting Row Property for a Table
     * 
     * 
     * @return CTTrPr
     */
    public static CTTrPr getRowTrPr(CTRow row) {
        if (row.isSetTrPr())
            return row.getTrPr();
        else
            return row.addNewTrPr();
    }

    /**
     * For getting text path of a shape
     * 
     * 
     * @return CTTextPath
     */
    public static CTTextPath getTextPath(CTShape shape) {
        // Only the first textpath child is reused. A new one is added when the list is empty.
        if (shape.getTextpathList().size() > 0) {
            return shape.getTextpathList().get(0);

        } else {
            return shape.addNewTextpath();
        }
    }

    /**
     * For getting text box shape
     * 
     * 
     * @return CTTextbox
     */
    public static CTTextbox getTextbox(CTShape shape) {
        // Reuses the shape's first textbox if present. Unlike getTextboxContent, it adds one only
        // when none exists.
        if (shape.getTextboxList().size() > 0) {
            return shape.getTextboxList().get(0);
        } else {
            return shape.addNewTextbox();
        }
    }

    /**
     * For getting text box content
     * 
     * 
     * @return CTTxbxContent
     */
    public static CTTxbxContent getTextBoxContent(CTTextbox textBox) {
        if (textBox.getTxbxContent() != null) {
            return textBox.getTxbxContent();
        } else {
            return textBox.addNewTxbxContent();
        }

    }

    /**
     * Turns a string of hex digit pairs into bytes, two characters per byte, so an odd-length
     * string silently drops its last character. Java bytes are signed: "7F" gives {127} and "FF"
     * gives {-1}. An empty string gives an empty array. A null string fails before allocation and
     * null is returned. If a later pair fails to parse, the array is already allocated, so it is
     * returned with the earlier bytes filled and the rest left at zero.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] hexBytes = null;
        try {
            hexBytes = new byte[hex.length() / 2];
            for (int i = 0; i < hexBytes.length; i++) {
                int index = i * 2;
                int v = Integer.parseInt(hex.substring(index, index + 2), 16);
                hexBytes[i] = (byte) v;
            }
            return hexBytes;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in converting hex to bytes::", e);
        }
        return hexBytes;
    }

    public static CTParaRPr getParaRunPr(CTPPr curPPr) {
        if (curPPr.isSetRPr())
            return curPPr.getRPr();
        else
            return curPPr.addNewRPr();
    }

    /**
     * Takes the implementation class rather than the CTPPrBase interface. Callers holding an
     * interface reference must cast, and a differently implemented instance cannot be passed.
     */
    public static CTInd getListIndent(CTPPrBaseImpl paraPr) {

        if (paraPr.isSetInd())
            return paraPr.getInd();
        else
            return paraPr.addNewInd();

    }

    public static CTTrPr getRowPr(CTRow row) {
        // Same get-or-create as getRowTrPr.
        if (row.isSetTrPr()) {
            return row.getTrPr();
        } else {
            return row.addNewTrPr();
        }
    }

    public static CTHeight getRowHeightPr(CTTrPr rowPr) {
        // Only the first row-height element is used. Further occurrences are ignored.
        if (rowPr.getTrHeightList().size() > 0) {
            return rowPr.getTrHeightList().get(0);
        } else {
            return rowPr.addNewTrHeight();
        }
    }

    /**
     * Returns the document-default run properties, creating them if absent. The result is typed as
     * Object and needs a cast at the call site.
     */
    public static Object getDocDefaultRunPr(CTRPrDefault rprDefault) {

        if (rprDefault.isSetRPr()) {
            return rprDefault.getRPr();
        } else {
            return rprDefault.addNewRPr();
        }

    }

    /**
     * Returns the document-default paragraph properties, creating them if absent. The result is
     * typed as Object and needs a cast at the call site.
     */
    public static Object getDocDefaultParaPr(CTPPrDefault pprDefault) {
        if (pprDefault.isSetPPr()) {
            return pprDefault.getPPr();
        } else {
            return pprDefault.addNewPPr();
        }
    }

    public static CTFill getFill(CTShape ctShape) {
        // Only the first fill child is returned, and a new one is added when none exists.
        if (ctShape.getFillList().size() != 0) {
            return ctShape.getFillList().get(0);
        } else {
            return ctShape.addNewFill();
        }
    }

    public static CTSectPr getSectionPr(CTPPr paraPr) {
        // Same result as getParaSectPr, but uses the null check instead of isSetSectPr.
        if (paraPr.getSectPr() != null)
            return paraPr.getSectPr();
        else
            return paraPr.addNewSectPr();
    }

    public static CTSectType getSectionType(CTSectPr sectPr) {
        if (sectPr.getType() != null)
            return sectPr.getType();
        else
            return sectPr.addNewType();
    }

}
