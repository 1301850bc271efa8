/*
 * Builds the body-level format JSON for an imported Word document from its body section properties
 * and document settings, then stores it in the PoiSettings it was given. parseDefaultStyles starts
 * from the default document styles. It then layers on theme and style data, page numbering, page
 * size, margins, background, zoom, tab stop, language, track-changes state and a conversion code,
 * each read from the XWPFDocument or from the CTSettings held by the settings object. Before
 * measuring the page, it makes sure the first section has a page size with both width and height.
 * Failures inside each try block are logged and later steps still run, so the result can be
 * partial.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;
import com.zoho.writer.lib.conversion.util.SettingsUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.xmlbeans.impl.values.XmlValueOutOfRangeException;
import org.json.JSONException;
import org.json.JSONObject;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumns;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEdnProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageNumber;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STEdnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFtnPos;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STRestartNumber;

public class DefaultParser {

    private static final Logger LOGGER = Logger.getLogger(DefaultParser.class.getName());
    String rgbColor = null;

    /**
     * Expects the body to carry section properties, because they are read outside the try blocks
     * as well as inside them. The returned object is also handed to
     * psetting.setDocumentBodyFormats.
     */
    public JSONObject parseDefaultStyles(XWPFDocument document, PoiSettings psetting) {
    	
        JSONObject documentFormat = SettingsUtil.getDefaultDocumentStyles();
        CTSectPr section = document.getDocument().getBody().getSectPr();

        try {
            documentFormat.put("theme", psetting.getThemeStyles());
            documentFormat.put("styles", psetting.getParaCharStyles());

            documentFormat.put("styleUIInfo", psetting.getStyleUIInfo());
            // Page numbering is written only when the body section has a pgNumType element; the
            // start number is added only if one is given.
            CTPageNumber pgNumType = section.getPgNumType();
            if (pgNumType != null) {
                JSONObject pgNumFmt = new JSONObject();
               //NumberFormat
                pgNumFmt.put("pageno_format", PoiUtil.getNumberFormat(pgNumType.getFmt()));
                if (pgNumType.getStart() != null) {
                    pgNumFmt.put("pageno_starts_at", pgNumType.getStart().intValue());
                }
                documentFormat.put("pagenumber", pgNumFmt);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in PageNumberType", e);
        }

        // When the body section has no page size, the first section from getDocSections gets one.
        // A missing element is created with width 12240 and height 15840. A width without a height
        // gets height 15840. An element with no width gets width 12240, plus the height if that is
        // absent. Afterwards, both values exist for the size read below.
        if (!document.getDocument().getBody().getSectPr().isSetPgSz()) {
        	CTPageSz pageSz = PoiUtil.getDocSections(document).get(0).getPgSz();
              if (pageSz == null) {
              	CTSectPr sectPr = PoiUtil.getDocSections(document).get(0);
                    pageSz = sectPr.addNewPgSz();
                    pageSz.setW(new BigInteger("12240"));
                    pageSz.setH(new BigInteger("15840"));
                    PoiUtil.getDocSections(document).get(0).setPgSz(pageSz);
              } else if ((pageSz != null) && pageSz.isSetW()) {
                  if (!pageSz.isSetH()) {
                    pageSz.setH(new BigInteger("15840"));
                    PoiUtil.getDocSections(document).get(0).setPgSz(pageSz);
                    }
              } else {
            	  pageSz.setW(new BigInteger("12240"));
            	  if (!pageSz.isSetH()) {
            		  pageSz.setH(new BigInteger("15840"));
                	}
            	  PoiUtil.getDocSections(document).get(0).setPgSz(pageSz);
            	}
        } 

        try {
            CTSettings ctSettings = psetting.getCTSettings();
            // Mirror margins are recorded only when the element exists and its value is true. A
            // missing CTSettings is caught here and simply leaves specialMargins out.
            if (ctSettings.isSetMirrorMargins() && PoiUtil.getBooleanVal(ctSettings.getMirrorMargins().xgetVal())) {
                JSONObject marginLayout = new JSONObject();
                marginLayout.put("type", "mirrorMargins");
                documentFormat.put("specialMargins", marginLayout);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in processing Mirror Margins Layout in bodyFormat::", e);
        }
        
        parseDefaultMargin(documentFormat, psetting.getPageMargin());
        // Falls back to the first section, whose size the block above has filled in.
        CTPageSz pageSize = (section.isSetPgSz()) ? section.getPgSz() : PoiUtil.getDocSections(document).get(0).getPgSz();
        CTColumns columns = section.isSetCols() ? section.getCols() : null;
        section.getPgBorders();

        try {
            double pgWidth = 0.0;
            double pgHeight = 0.0;
            // Width and height are parsed from the attribute text in twips, then converted to
            // inches and rounded to two decimals.
            BigDecimal width = new BigDecimal(pageSize.xgetW().getDomNode().getNodeValue());
            BigDecimal height = new BigDecimal(pageSize.xgetH().getDomNode().getNodeValue());
            pgWidth = ConvertUtil.twipsToInch(width.doubleValue());
            pgHeight = ConvertUtil.twipsToInch(height.doubleValue());
            pgWidth = ZWConversionUtil.roundOffToTwoDecimals(pgWidth);
            pgHeight = ZWConversionUtil.roundOffToTwoDecimals(pgHeight);
            // Only this exact rounded pair is adjusted, and only the width changes. Only the width
            // is then handed to psetting.
            if (pgWidth == 8.26 && pgHeight == 11.69) {
                pgWidth = 8.27;
            }
            psetting.setPageWidth(pgWidth);
            setConversionProperty(document, documentFormat);

            if (document.getDocument().getBackground() != null) {
                String bgc = PoiUtil.getBackGroundColor(document.getDocument().getBackground());
                if (bgc != null) {
                    documentFormat.put("bgc", bgc);
                }
            }
            CTSettings ctSettings = psetting.getCTSettings();
            boolean isSetEvenAndOddHeadFoot = false;
            if (ctSettings != null && (ctSettings.getEvenAndOddHeaders() != null)) {
                isSetEvenAndOddHeadFoot = PoiUtil.getBooleanVal(ctSettings.getEvenAndOddHeaders().xgetVal());
            }
            if (ctSettings != null && ctSettings.getZoom() != null) {
                // Zoom is stored as the raw text of the percent attribute.
                documentFormat.put("zoom", ctSettings.getZoom().xgetPercent().getDomNode().getNodeValue());
            }


            // Default tab stop, replaced when present by the document's own defaultTabStop
            // converted from twips to inches.
            documentFormat.put("tps", "0.5in");
            if (ctSettings != null) {
                CTTwipsMeasure tabStop = ctSettings.getDefaultTabStop();
                if (tabStop != null) {
                    documentFormat.put("tps", ConvertUtil.twipsToInch(Double.parseDouble(tabStop.xgetVal().getStringValue())) + "in");
                }
            }

            // Without a theme font language, the literal "locale" is stored.
            if (ctSettings != null && ctSettings.getThemeFontLang() != null && ctSettings.getThemeFontLang().isSetVal()) {
                String langCode = ctSettings.getThemeFontLang().getVal().toString();
                documentFormat.put("language", langCode);
            } else {
                documentFormat.put("language", "locale");
            }

            // Only the presence of trackRevisions is checked, not its value, and the flag is
            // stored as a string.
            if (ctSettings != null && ctSettings.getTrackRevisions() != null) {
                documentFormat.put("tc_isEnabled", "true");
            } else {
                documentFormat.put("tc_isEnabled", "false");
            }

            // Marks documents whose styles include a style with id "zw002".
            if (document.getStyles() != null && document.getStyles().getStyle("zw002") != null ) {
                documentFormat.put("exported", "zw002");
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in parseDefaultStyles", e);
        }

        // Stored even when earlier steps failed, holding whatever was written up to that point.
        psetting.setDocumentBodyFormats(documentFormat);
        return documentFormat;
    }

    /**
     * Encodes the "ZWConversion" custom property as a four-character code. "1" gives "1010", "2"
     * gives "1001", and any other value, a missing property or an exception gives "1000". The put
     * sits after the try, so the key is written even when reading the property fails.
     */
    private void setConversionProperty(XWPFDocument document, JSONObject documentFormat) {

        String conversionProp = "00";

        try {

            CTProperty docProperty = document.getProperties().getCustomProperties().getProperty("ZWConversion");
            if (docProperty != null && docProperty.isSetLpwstr()) {
                String val = docProperty.getLpwstr();
                if (val.equals("1")) {
                    conversionProp = "10";
                } else if (val.equals("2")) {
                    conversionProp = "01";
                }
            }

        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "CONVERSION_EXCEPTION:::Conversion Custom Property processes" + e);
        }

        documentFormat.put("conversion", "10" + conversionProp);
    }

    /**
     * Each margin side present in CTPageMar is converted from twips to inches and written with an
     * "in" suffix under mt, mr, mb or ml, and a negative margin is stored as positive. Sides
     * already written stay when a later side throws. Out-of-range values are logged, and other
     * exceptions are ignored without logging.
     */
    private void parseDefaultMargin(JSONObject documentFormat, CTPageMar margin) {
        double top = 0.0;
        double right = 0.0;
        double bottom = 0.0;
        double left = 0.0;
        try {
            if (margin.getTop() != null) {
                top = Math.abs(ConvertUtil.twipsToInch(Double.valueOf(margin.xgetTop().getStringValue()).doubleValue()));
                documentFormat.put("mt", top + "in");
            }
            if (margin.getRight() != null) {
                right = Math.abs(ConvertUtil.twipsToInch(Double.valueOf(margin.xgetRight().getStringValue())
                        .doubleValue()));
                documentFormat.put("mr", right + "in");
            }
            if (margin.getBottom() != null) {
                bottom = Math.abs(ConvertUtil.twipsToInch(Double.valueOf(margin.xgetBottom().getStringValue())
                        .doubleValue()));
                documentFormat.put("mb", bottom + "in");
            }
            if (margin.getLeft() != null) {
                left = Math.abs(ConvertUtil.twipsToInch(Double.valueOf(margin.xgetLeft().getStringValue()).doubleValue()));
                documentFormat.put("ml", left + "in");
            }
        } catch (XmlValueOutOfRangeException ex) {
            LOGGER.log(Level.INFO, "Exception while page Magin", ex);
        } catch (Exception e) {
            
        }

    }

    /**
     * Puts footnote and endnote numbering settings into defaults and returns it. Each setting
     * comes from the section's note properties when present, otherwise from a fixed default.
     * Endnotes default to starting at 1 in lower roman at the document end. Footnotes default to
     * starting at 1 as plain numbers at the page bottom.
     */
    private JSONObject parseDefaultNoteFormat(CTSectPr section, JSONObject defaults) {

        JSONObject endNoteFormat = new JSONObject();
        JSONObject footNoteFormat = new JSONObject();
        CTEdnProps endNoteStyle = section.getEndnotePr();
        CTFtnProps footNoteStyle = section.getFootnotePr();
        try {
            if (endNoteStyle != null) {
                if (endNoteStyle.getNumStart() != null) {
                	// A given start is written as an int under both st and stnum, whereas the
                	// defaults write st as the string "1" and stnum as the int 1.
                	endNoteFormat.put("st", endNoteStyle.getNumStart().getVal().intValue());
                    endNoteFormat.put("stnum", endNoteStyle.getNumStart().getVal().intValue());
                } else {
                	endNoteFormat.put("st", "1");
                	endNoteFormat.put("stnum", 1);
                }

                if (endNoteStyle.getNumFmt() != null) {
                    setNoteNumberFormat(endNoteStyle.getNumFmt(), endNoteFormat);
                } else {
                    endNoteFormat.put("fmt", "romansml");
                }

                if (endNoteStyle.getPos() != null) {
                    // Position is stored as the schema enum object itself, not a string.
                    endNoteFormat.put("position", endNoteStyle.getPos().getVal());
                } else {
                    endNoteFormat.put("position", STEdnPos.DOC_END);
                }

                if (endNoteStyle.getNumRestart() != null) {
                    endNoteFormat.put("pgrst", endNoteStyle.getNumRestart().getVal().intValue());
                } else {
                    // With endnote properties but no restart element, pgrst is the int value of
                    // CONTINUOUS; with no endnote properties at all, it is the literal 0.
                    endNoteFormat.put("pgrst", STRestartNumber.CONTINUOUS.intValue());
                }

            } else {
            	endNoteFormat.put("st", "1");
            	endNoteFormat.put("stnum", 1);
            	endNoteFormat.put("fmt", "romansml");
            	endNoteFormat.put("position", STEdnPos.DOC_END);
            	endNoteFormat.put("pgrst", 0);
            }
            if (footNoteStyle != null) {
                if (footNoteStyle.getNumStart() != null) {
                	footNoteFormat.put("st", footNoteStyle.getNumStart().getVal().intValue());
                    footNoteFormat.put("stnum", footNoteStyle.getNumStart().getVal().intValue());
                } else {
                	footNoteFormat.put("st", "1");
                	footNoteFormat.put("stnum", 1);
                }

                if (footNoteStyle.getNumFmt() != null) {
                    setNoteNumberFormat(footNoteStyle.getNumFmt(), footNoteFormat);
                } else {
                    footNoteFormat.put("fmt", "num");
                }

                if (footNoteStyle.getPos() != null) {
                    footNoteFormat.put("position", footNoteStyle.getPos().getVal());
                } else {
                    footNoteFormat.put("position", STFtnPos.PAGE_BOTTOM);
                }

                if (footNoteStyle.getNumRestart() != null) {
                    footNoteFormat.put("pgrst", footNoteStyle.getNumRestart().getVal().intValue());
                } else {
                    footNoteFormat.put("pgrst", 0);
                }

            } else {
            	footNoteFormat.put("st", "1");
            	footNoteFormat.put("stnum", 1);
            	footNoteFormat.put("fmt", "num");
            	footNoteFormat.put("position", STFtnPos.PAGE_BOTTOM);
            	footNoteFormat.put("pgrst", 0);
            }

            defaults.put("footnote", footNoteFormat);
            defaults.put("endnote", endNoteFormat);
        } catch (JSONException e) {
            LOGGER.log(Level.WARNING, "Exception in parseDefaultNoteFormat", e);
        }
        return defaults;
    }

    /**
     * Maps the schema number format to a short format name and writes it as fmt. The four roman
     * and letter formats and CHICAGO have their own names; any other format, or a missing value,
     * becomes "num".
     */
    private void setNoteNumberFormat(CTNumFmt numFmt, JSONObject noteFormat) {

        String fmt = "num";

        try {
            STNumberFormat.Enum nf = numFmt.getVal();
            if (nf == STNumberFormat.UPPER_ROMAN) {
                fmt = "romancap";
            } else if (nf == STNumberFormat.LOWER_ROMAN) {
                fmt = "romansml";
            } else if (nf == STNumberFormat.UPPER_LETTER) {
                fmt = "alphacap";
            } else if (nf == STNumberFormat.LOWER_LETTER) {
                fmt = "alphasml";
            } else if (nf == STNumberFormat.CHICAGO) {
                // CHICAGO also writes the four reference symbols under refchars. If that put
                // fails, fmt has not yet been changed, so "num" is written instead.
                String defSymbol[] = { "*", "†", "‡", "§" };
                noteFormat.put("refchars", defSymbol);
                fmt = "chicago";
            }
        } catch (JSONException e) {
            LOGGER.log(Level.WARNING, "Exception in POI EndNootFootNootFormat", e);
        }

        // Kept in its own try so fmt is still written after the first block has failed.
        try {
            noteFormat.put("fmt", fmt);
        } catch (Exception e) {

        }
    }

}
