/*
 * Turns a document held as a content string plus a parallel "styles" array of per-index format
 * objects into calls on a VisitorInterface that builds the output document. start() walks the
 * content string one character at a time: control characters select a branch for sections,
 * headers, footers, notes, textboxes, fields, tables, rows, cells, shapes, TOC, breaks, tabs and
 * paragraph ends, and any other character opens a plain run that reaches the next formatted index.
 * The current paragraph, table, row and cell, plus latestBlock, carry the insertion point between
 * iterations. Shared scratch state lives in additionalInfo and in two stacks for nested table
 * formats and header-row counts. After each element is created, a property filler copies its
 * format onto it; after the loop the last pending section, old-style body watermarks and deferred
 * textboxes are finished.
 */
package com.zoho.writer.lib.conversion;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.Field;
import com.zoho.writer.lib.conversion.export.FieldEnd;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.WriterConversionUtils;
import com.zoho.writer.lib.conversion.export.filler.AutoFields;
import com.zoho.writer.lib.conversion.export.filler.CellPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.DocumentPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.DropcapPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.FormFieldsPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.GroupShapePropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.HorizontalRuleFillers;
import com.zoho.writer.lib.conversion.export.filler.ImagePropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.InlineParaPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.PictureWatermarkPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.RowPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.RunPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.SectionPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.ShapePropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.TablePropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.TextBoxPropertyFiller;
import com.zoho.writer.lib.conversion.export.filler.TextWatermarkPropertyFiller;
import com.zoho.writer.lib.conversion.export.interfaces.IAutoFields;
import com.zoho.writer.lib.conversion.export.interfaces.IFields;
import com.zoho.writer.lib.conversion.export.interfaces.IFormFields;
import com.zoho.writer.lib.conversion.export.interfaces.ITableProperties;
import com.zoho.writer.lib.conversion.export.interfaces.VisitorInterface;
import com.zoho.writer.lib.conversion.export.util.TrackchangeDetailObject;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.zimport.ZWNodeFormats;
import com.zoho.writer.lib.conversion.util.CommonUtils;
import com.zoho.writer.lib.conversion.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentVisitor {

    private static final Logger LOGGER = Logger.getLogger(DocumentVisitor.class.getName());

    /**
     * Source of the content JSON, embedded images, the suggestion mode and comment data; set once
     * by the constructor.
     */
    ZDocBean zdocbean = null;

    /**
     * Builder that receives every create call; this class only decides the order of calls and
     * which format goes to which element.
     */
    VisitorInterface visitor = null;
    /**
     * Stays null until start() has created the first body paragraph, so getColor() returns null
     * before that point.
     */
    ColorUtil colorUtilObj = null;
    /**
     * True only while the current format carries a non-empty "tc" array and the suggestion mode is
     * "as_markups"; visitRun, visitPara and visitRow read it to choose tracked or plain elements.
     */
    boolean isTrackChangesStarted = false;

    /**
     * Starts at 1 and is changed here only through setCommentId; callers use it to number
     * comments.
     */
    int commentId = 1;
    int footId = 0;
    JSONObject commentIdInfo = new JSONObject();
    JSONObject curNode = new JSONObject();
    /**
     * Replaced in start() by the defaults' "theme" object, or an empty object when the defaults
     * have none.
     */
    JSONObject themeObj = new JSONObject();
    /**
     * Shared scratch map; keys used here include "section", "headerIds", "footerIds", "textbox",
     * "currentShape", "gridColumns", "cellIndex", "listIdMap" and "updateFields".
     */
    JSONObject additionalInfo = new JSONObject();
    JSONObject defaultStyles = new JSONObject();
    /**
     * Reassigned to the format at each index of the walk, including null for indices that have no
     * format of their own.
     */
    JSONObject currentFormat = new JSONObject();
    /**
     * Remaining header-row counts; a table start pushes its "theader" count and each row pops it,
     * pushing back one less while rows remain.
     */
    Stack<Integer> tableHeaderRow = new Stack<Integer>();
    /**
     * Formats of the open tables, innermost on top: pushed at table start, peeked by cells, popped
     * at table end.
     */
    Stack<JSONObject> tableFmtMap = new Stack<JSONObject>();
    HashMap<Integer, Object> footNodeMap = new HashMap<Integer, Object>();
    /**
     * Paired with idCount: setIdMap hands out 1, 2, 3… in call order, and note handling falls back
     * to idCount when a "sid" has no entry.
     */
    HashMap<String, Integer> idMap = new HashMap<String, Integer>();
    int idCount = 0;
    /**
     * Container that receives new paragraphs; it moves to the body, a header, footer, note, cell
     * or restored textbox block as the walk enters each.
     */
    Object latestBlock = new Object();
    /**
     * Section format used for page-width calculations of tables; it follows content sections,
     * header/footer ids and textbox ids.
     */
    JSONObject latestSectionFormat = null;
    /**
     * Maps a header id, footer id or textbox id to the section format that was current for it, so
     * later content can find its page size.
     */
    HashMap<String, JSONObject> sectionIdMap = new HashMap<String, JSONObject>();

    TrackchangeDetailObject tcdo = null;

    /**
     * Only stores the bean and visitor; nothing is read until start() runs.
     */
    public DocumentVisitor(ZDocBean zdocbean, VisitorInterface visitor) {
        this.zdocbean = zdocbean;
        this.visitor = visitor;
    }

    public Object getLatestBlock(){
        return this.latestBlock;
    }
    public int getCommentId() {
        return commentId;
    }
    public JSONObject getCommentIdInfo() {
        return commentIdInfo;
    }
    public void setCommentId(int pCommentId) {
        this.commentId = pCommentId;
    }
    /**
     * Returns null when the bean reports that comments are not required, whatever comment JSON it
     * holds.
     */
    public JSONObject getCommentObj() {
        return zdocbean.areCommentsRequired() ? zdocbean.getCommentJSON() : null;
    }
    public JSONObject getTheme() {
        return themeObj;
    }
    /**
     * Peeks the innermost open table format; java.util.Stack throws EmptyStackException when no
     * table is open.
     */
    public JSONObject getCurrentTableTheme() {
    	return tableFmtMap.peek();
    }
    public ColorUtil getColor() {
        return this.colorUtilObj;
    }
    public JSONObject getAdditionalInfo() {
        return additionalInfo;
    }
    public void setAdditionalInfo(JSONObject addInfo) {
        additionalInfo = addInfo;
    }
    public VisitorInterface getCallingVisitor() {
        return visitor;
    }
    public ZDocBean getZdocBean() {
        return zdocbean;
    }
    public void setFootNoteId(int id) {
        footId = id;
    }
    public int getFootNoteId() {
        return footId;
    }
    public void setFootNoteValue(int id, Object value) {
        footNodeMap.put(id, value);
    }
    public Object getFootNoteValue(int id) {
        return footNodeMap.get(id);
    }
    public String getSuggestion() {
        return zdocbean.getSuggestion();
    }

    public boolean isTrackRevisionsOn() {
        return isTrackChangesStarted;
    }

    public TrackchangeDetailObject getTrackChangeDetailObj() {
        return tcdo;
    }

    public void setTrackChangeDetailObj(TrackchangeDetailObject tcdo) {
        this.tcdo = tcdo;
    }

    public JSONObject getDefaultStyles(){
        return this.defaultStyles;
    }

    public JSONObject getCurrentFormat(){
        return this.currentFormat;
    }

    /**
     * Pre-increment means the first key gets 1; a repeated key is overwritten with a new, higher
     * number.
     */
    public int setIdMap(String key) {
        idMap.put(key, ++idCount);
        return idCount;
    }

    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Single pass over the content string; any exception in reading the content, styles or
     * defaults is logged and ends the conversion without output.
     */
    public void start() {

        try {
            JSONObject content = zdocbean.getContentJSON();

            String contentStr = content.optString("content");
            // getJSONArray and getJSONObject throw when "styles" or "defaults" are absent, which
            // sends control to the outer catch.
            JSONArray formatArray = content.getJSONArray("styles");
            defaultStyles = content.getJSONObject("defaults");
            ZWConversionUtil.replaceMaskedListInfoInStyles(defaultStyles);
            themeObj = getTheme(defaultStyles);
            // Placeholders so the switch always has a non-null object to hand to the visitor
            // before the first table, row or cell exists.
            Object currentPara = new Object(), currentTable = new Object(), currentRow = new Object(), currentCell = new Object();
            Object tcObj = new Object();
            Object currentRun = null;
            JSONObject format = null;
            String runTxt = "";
            // Theme merging rewrites cell formats in the styles array, so it has to run before the
            // walk reads those formats.
            if(this.visitor.isTableThemesToBeMerged())
            	mergeTableThemesToInline(contentStr,formatArray);
            mapListIdsToSmallerValues();
            // The body is visited with the format at index 0, and a first paragraph is opened
            // before the loop so text that precedes any paragraph mark has a container.
            latestBlock = this.visitor.visitDocumentBody(formatArray.optJSONObject(0));
            currentPara = visitPara(latestBlock, 0, formatArray);
            colorUtilObj = new ColorUtil(this);
            DocumentPropertyFiller.fillProps(visitor.getDocumentProps(), defaultStyles);

            // The loop index is also moved inside several branches to skip characters they have
            // already consumed; after each branch the for-loop increment advances one more.
            for (int i = 0, len = contentStr.length(); i < len; i++) {
                char ch = contentStr.charAt(i);

                // optJSONObject yields null for indices without an object, so characters in the
                // middle of a run have a null format.
                format =  formatArray.optJSONObject(i);
                currentFormat = format;
                try {
					// Track-change state is recomputed only at indices that carry a format;
					// null-format indices keep the state of the last formatted one.
					if (format != null && format.has("tc") && format.getJSONArray("tc").length() != 0) {
					    JSONArray tcJsonArray = format.getJSONArray("tc");
					    String suggestion = zdocbean.getSuggestion();
					    TrackchangeDetailObject tcdo = new TrackchangeDetailObject(tcJsonArray, this);
					    setTrackChangeDetailObj(tcdo);
					    // Under "as_markups" both inserts and deletes are emitted as tracked
					    // elements; under other modes tracking is off and some content is dropped
					    // instead.
					    if ("as_markups".equals(suggestion)) {
					        isTrackChangesStarted = true;
					    } else {
					        isTrackChangesStarted = false;
					        // Example: with suggestion "all", a DEL action is skipped and an INS
					        // action is emitted as plain text; with "none", an INS is skipped and
					        // a DEL is emitted plain.
					        if (("all".equals(suggestion) && WriterConstants.TcAtionEnum.INS != tcdo.getTcAction()) || ("none".equals(suggestion) && WriterConstants.TcAtionEnum.DEL != tcdo.getTcAction())) {
					            //This is the case when we are rejecting insert or accepting del operation. So we can skip this element.
					            JSONObject nextObj = formatArray.optJSONObject(i + 1);
					            // When the next index has its own format, only this character is
					            // skipped; otherwise i advances over every following null-format
					            // index. Example: format at 5 skipped, 6 to 8 null, 9 formatted: i
					            // ends at 8 and the loop moves to 9.
					            if (nextObj != null) {
					                continue;
					            } else {
					                while (i + 1 < len && formatArray.optJSONObject(i + 1) == null) {
					                    i++;
					                }
					                continue;
					            }
					        }
					    }
					} else {
					    // Formats without a "tc" array, or with an empty one, turn tracking off
					    // for the text that follows.
					    isTrackChangesStarted = false;
					}
				} catch (Exception e) {
					// Failures here are logged and the character is still handled by the switch
					// with whatever tracking state was left.
					LOGGER.log(Level.INFO, "{0} exception in processing track changes details in DocumentVisitor {1} : ", new Object[] { "CONVERSION_EXCEPTION:::", e });
				}

                try {
                    switch (ch) {

                        // Code 13 fills rule properties onto the element the visitor makes from
                        // the current paragraph; no new paragraph is opened.
                        case 13:
                            HorizontalRuleFillers.fillProps(visitor.getHrProps(currentPara), format);
                            break;

                        // Code 3 starts a block; its "st" and "hftype" keys decide between content
                        // section, header or footer, textbox content and note.
                        case 3: {

                        	// A shape remembered from earlier textbox handling is dropped so it
                        	// does not leak into the next block.
                        	if(this.additionalInfo.has("currentShape")) {
                        		//remove currentShape before creating new sections
                        		this.additionalInfo.remove("currentShape");
                        	}
                            // Section properties are held in additionalInfo when a content section
                            // starts and written only when the next one begins, using the section
                            // element the visitor closes around the current paragraph; the first
                            // content section finds nothing pending and is just stored.
                            if(format.optString("st").equals("content")){
                                JSONObject sectionFormat;
	                            if(this.additionalInfo.has("section")){
	                                sectionFormat = this.additionalInfo.optJSONObject("section");
		                            Object section = this.visitor.visitSection(currentPara);
		                            SectionPropertyFiller.fillProps(visitor.getSectionProps(section), sectionFormat);
	                                this.addPreviousSectionHeaderFooterId(sectionFormat, section);
	                                currentPara = this.visitPara(latestBlock, i, formatArray);
	                            }
                                this.additionalInfo.put("section", format);
                                this.latestSectionFormat = format;
                                break;
                            }
                            // Header and footer content closes any pending section against the
                            // whole document and removes it, so the after-loop flush does not
                            // write it twice.
                            if(format.has("hftype")) {

                                if(this.additionalInfo.has("section")){
	                                JSONObject sectionFormat = this.additionalInfo.optJSONObject("section");
	                                Object section = this.visitor.visitSection(this.visitor.getDocument());
	                                SectionPropertyFiller.fillProps(visitor.getSectionProps(section), sectionFormat);
                                    this.addPreviousSectionHeaderFooterId(sectionFormat, section);
                                    this.additionalInfo.remove("section");
                                }
                                // The section format is registered by
                                // addPreviousSectionHeaderFooterId; without one, i is set one
                                // before the next code-3 character. Example: i 40, next code 3 at
                                // 95, i becomes 94 and the loop resumes at 95.
                                this.latestSectionFormat = getSectionFormatForId(format.optString("sid"));
                                if(this.latestSectionFormat == null) {
                                    i = getNextCharOccurenceIndex((char)3, contentStr, i+1)-1;
                                    break;
                                }
                                int hfType = format.optInt("hftype");
                                String subType = format.optString("st");
                                String sectionId = format.optString("sid");
                                Object sectionObj = null;
                                // hftype 0, 1 or 4 or subtype "header_primary" goes to
                                // visitHeader, and 2, 3 or 5 or "footer_primary" to visitFooter,
                                // each with the section element recorded for this id or null; any
                                // other value keeps latestBlock.
                                if(hfType == 0 || hfType == 1 || hfType == 4 || subType.equals("header_primary")){
                                    sectionObj = this.additionalInfo.has("headerIds") ? this.additionalInfo.optJSONObject("headerIds").opt(sectionId) : null;
                                    latestBlock = this.visitor.visitHeader(format, hfType, sectionObj);
                                }
                                else if(hfType == 2 || hfType == 3 || hfType == 5 || subType.equals("footer_primary")){
                                    sectionObj = this.additionalInfo.has("footerIds") ? this.additionalInfo.optJSONObject("footerIds").opt(sectionId) : null;
                                    latestBlock = this.visitor.visitFooter(format, hfType, sectionObj);
                                }
                                currentPara = this.visitor.getFirstParaInSection(latestBlock);
                                break;
                            }
                            // Textbox content appears here, away from its anchor; the anchor's
                            // run, format and block were stored under the same id by the shape
                            // branch.
                            if(format.optString("st").equals("textbox")) {
                            	String txtBoxId = format.optString("sid");
                            	JSONObject textBoxList = this.additionalInfo.optJSONObject("textbox");
                            	JSONObject txtBoxInfo = textBoxList != null ? textBoxList.optJSONObject(txtBoxId): null;
                            	if(txtBoxInfo == null) {
                                    i = getNextCharOccurenceIndex((char)3, contentStr, i+1)-1;
                                    break;
                                }
                            	// The anchor's stored format replaces the content format, and
                            	// latestBlock returns to the block that held the anchor.
                            	format = txtBoxInfo.optJSONObject("format");
                            	latestBlock = txtBoxInfo.opt("latestBlock");
				    if(format.has("wm_info")) {
					Object shapeRun = txtBoxInfo.opt("shapeRun");
					processNewTextBoxWatermark(format, currentPara, shapeRun, i);
					// i moves to the next formatted index at or after i+2, the same end that
					// bounded the watermark text read by processNewTextBoxWatermark.
					i = getNextFmtIdx(formatArray,i+1+1);
				    }
				    else {
					// The shape is created in the paragraph current at this point, not in the
					// anchor paragraph, and its content starts in a new paragraph inside the
					// restored block.
					Object shape = this.visitor.createShape("textbox", currentPara);
					this.additionalInfo.put("currentShape", shape);
					TextBoxPropertyFiller.fillProps(visitor.getTextBoxProps(shape), format);
					currentPara = this.visitPara(latestBlock, i, formatArray);
					// shapeObject is recorded so textBoxPostProcessing can pair it with the anchor
					// run after the walk.
					txtBoxInfo.put("shapeObject", shape);
				    }
                            	this.latestSectionFormat = this.getSectionFormatForId(txtBoxId);
                            	break;
                            }
                            // A code-3 format without "st" starts nothing and leaves the current
                            // paragraph in place.
                            if(!format.has("st")) {
                                break;
                            }
                            String subType = format.optString("st");
                            // Unknown note ids fall back to idCount, the most recently assigned
                            // id.
                            int sId = this.getIdMap().getOrDefault(format.optString("sid"), idCount);

                            if(subType.equals("footnote")) {
                                latestBlock = visitor.visitFootNote(sId, this.getFootNoteValue(sId));
                            }
                            else if(subType.equals("endnote")) {
                                latestBlock = visitor.visitEndNote(sId, this.getFootNoteValue(sId));
                            }
                            // For subtypes other than footnote and endnote latestBlock is
                            // unchanged, so this only reopens its first paragraph.
                            currentPara = this.visitor.getFirstParaInSection(latestBlock);
                            break;
                        }

                        // Code 14 starts a field; the text up to the matching code 15 is either
                        // consumed here or emitted as ordinary runs.
                        case 14: {

                            String autoFldTxt = "";
                            String fieldType = format.optString("type");
                            String formula = format.optString("formula");
                            if("conditional_if_start".equals(fieldType) || formula.contains("SUMPRODUCT")) {
                                // need to find a way to clear contents of merge if
                                break;
                            }
                            // org.json's put removes the key when the value is null, so
                            // "nextRunFmt" is absent when the next index has no format.
                            format.put("nextRunFmt", getNextRunFormat(formatArray, i + 1));
                            // Auto fields and notes consume their text here so the default branch
                            // does not emit it. Example: start at 10 followed by "Page" and the
                            // end mark: autoFldTxt is "Page", i becomes 14, and index 15 is
                            // handled by case 15.
                            if (format.has("ftype") || "footnote".equals(fieldType) || "endnote".equals(fieldType)) {

                                autoFldTxt = getAutoFieldText(ch, contentStr,i+1);
                                int autoFldTxtLen = autoFldTxt.length();
                                i += autoFldTxtLen;
                            }
                            format.put("autoFldTxt", autoFldTxt);

                            // "ftype" wins over "type"; among typed fields, the presence of
                            // "ffType" routes to form-field filling instead of a general field.
                            if(format.has("ftype")){
                                IAutoFields autoField = visitor.getAutoFields(currentPara);
                                AutoFields.visitFields(autoField,format);
                            }
                            else if(format.has("type")) {
                                if(!format.has("ffType")) {
                                    IFields field = visitor.getField(currentPara);
                                    Field.visitFields(currentPara,field,format);
                                }
                                else {
                                    IFormFields formFields = visitor.getFormFields(currentPara);
                                    FormFieldsPropertyFiller.fillProps(format, formFields);
                                }
                            }
                            break;

                        }
                        case 15:
                            FieldEnd.visitFields(currentPara,format,this,visitor.getFieldEnd());
                            break;

                        // Code 16 opens a table in latestBlock; rows and cells are created as
                        // their codes appear later.
                        case 16: {

                            currentTable = this.visitor.visitTableStart(latestBlock, format);
                            tcObj = currentTable;
                            // gridColumns holds one column-width list per open table, the last
                            // entry belonging to the innermost table; cell width merging reads
                            // that entry.
                            JSONArray gridColsList = this.additionalInfo.optJSONArray("gridColumns",new JSONArray());
                            JSONArray currentTableCols = new JSONArray(this.processGridColumns(format,i,formatArray));
                            gridColsList.put(currentTableCols);
                            this.additionalInfo.put("gridColumns",gridColsList);
                            tableFmtMap.push(format);
                            // The header-row count is pushed only when the table format has
                            // "theader"; rows of tables without it leave the stack alone.
                            if(format.has("theader")) {
                                int tableHeaderRowCount = format.getInt("theader");
                                this.tableHeaderRow.add(tableHeaderRowCount);
                            }
                            break;
                        }
                        // Table properties are filled on close, after all rows and cells exist,
                        // using the format popped from the stack.
                        case 17: {
                            JSONObject parentObj = this.visitor.visitTableEnd(currentTable);
                            JSONObject tblFmt = tableFmtMap.pop();
                            ITableProperties tablePropSetter = visitor.getTableProps(currentTable);
                            TablePropertyFiller.fillProps(tablePropSetter, tblFmt,currentTable);
                            // For a nested table the visitor returns the enclosing table and row,
                            // so later rows and cells attach to the outer table again.
                            if(parentObj.has("currentTable")){
                                currentTable = parentObj.opt("currentTable");
                                currentRow = parentObj.opt("currentRow");
                            }
                            latestBlock = parentObj.opt("parentNode");
                            currentPara = this.visitPara(latestBlock, i,formatArray);
                            // The innermost table's width list is removed so the enclosing table's
                            // list is last again.
                            JSONArray gridColsList = this.additionalInfo.optJSONArray("gridColumns");
                            if(gridColsList != null) {
                                gridColsList.remove(gridColsList.length() - 1);
                            }
                            break;

                        }

                        case 18: {

                        	// The next index holds the first cell's format; its "ht" is copied
                        	// onto the row format before the row is built.
                        	JSONObject cellFormat = formatArray.optJSONObject(i+1);
                        	if (cellFormat != null && cellFormat.has("ht")) {
                        		format.put("ht", cellFormat.optString("ht"));
                        	}

                            // Each row consumes one header count. Example: theader 2 marks the
                            // first two rows and leaves nothing on the stack after the second.
                            if(!this.tableHeaderRow.isEmpty()){
                                int tableHeaderRowCount = tableHeaderRow.pop();
                                format.put("theader", true);
                                if(tableHeaderRowCount > 1){
                                    tableHeaderRow.add(--tableHeaderRowCount);
                                }
                            }
                            currentRow = this.visitRow(format,currentTable);
                            RowPropertyFiller.fillProps(visitor.getRowProps(currentRow),format);
                            // Resets the column position read by processHorizontalMergeCells for
                            // the new row.
                            additionalInfo.put("cellIndex", 0);
                            break;
                        }

                        case 28: {
                            // visitCell can return null; then no properties are filled and text
                            // keeps going to the previous paragraph.
                            currentCell = this.visitor.visitCell(currentRow);
                            if (currentCell != null) {
                                latestBlock = currentCell;
                                JSONObject tblFmt = tableFmtMap.peek();
                                // A cell without its own background inherits the table's z_tbl_bgc
                                // as z_td_bgc; z_tbl_bgc is always copied, as an empty string when
                                // the table has none.
                                if (!format.has("bgc") && !format.has("z_td_bgc") && tblFmt.has("z_tbl_bgc")) {
                                	format.put("z_td_bgc", tblFmt.optString("z_tbl_bgc"));
                                }
                                format.put("z_tbl_bgc", tblFmt.optString("z_tbl_bgc"));
                                processHorizontalMergeCells(i,contentStr,formatArray,format);
                                CellPropertyFiller.fillProps(visitor.getCellProps(currentCell),format);

                                currentPara = this.visitPara(latestBlock, i,formatArray);
                                tcObj = currentCell;
                            }
                            break;
                        }
                        // Code 19 covers formats with "shapeData", textbox anchors, new-style
                        // watermarks and, failing all of those, images.
                        case 19: { //Shapes, textboxes, watermarks and images
                            if(format.has("shapeData")) {
                                JSONObject shapeData = format.optJSONObject("shapeData");
                                // Watermarks in the shapeData form are handled apart from ordinary
                                // shapes and end the branch.
                                if("WATERMARK".equals(shapeData.optString("shapetype"))) { //Old Code format for Text WM and Image WM processed here
                                    this.processOldShapeFormatWatermark(shapeData, currentPara);
                                    break;
                                }
                                // Mail-merge details sit beside shapeData, so they are copied into
                                // it for the shape filler.
                                JSONObject mailMergeInfo = format.optJSONObject("mminfos");
                                if(mailMergeInfo != null) {
                                	shapeData.put("mminfos", mailMergeInfo);
                                }
                                processShapes(format, currentPara);
                                break;
                            }
                        	// A textbox anchor only records an empty run in the current paragraph
                        	// together with its format and block; the shape itself is built when
                        	// its code-3 content block arrives.
                        	if(format.optString("subType").equals("textbox")) {
                        		String txtBoxId = format.optString("id");
                        		JSONObject textBoxesInfo = this.additionalInfo.optJSONObject("textbox");
                        		if(textBoxesInfo == null) {
                        			textBoxesInfo = new JSONObject();
                        			this.additionalInfo.put("textbox", textBoxesInfo);
                        		}
                        		JSONObject txtBoxFormat = new JSONObject();
                        		Object parentRun = this.visitRun("", currentPara);
                        		txtBoxFormat.put("shapeRun", parentRun);
                        		txtBoxFormat.put("format", format);
                        		txtBoxFormat.put("latestBlock", latestBlock);
                        		textBoxesInfo.put(txtBoxId, txtBoxFormat);
                        		// Records the section format active at the anchor so table widths
                        		// inside the textbox use its page size.
                        		this.mapCurrentSectionFormat(txtBoxId, this.latestSectionFormat);
                        		break;
                        	}
                            if (format.has("wm_info")) { // Newly Added Watermark Details => Text Watermark
                                // A watermark outside a textbox uses the last run created as its
                                // anchor run, which is null before any run exists.
                                processNewTextBoxWatermark(format, currentPara, currentRun,i);
                                break;
                            }
                            processImage(currentPara, format);
                        	break;
                        }
                        // TOC start; "updateFields" is set so later stages can refresh fields.
                        case 0XEEFE: {
                        	currentPara = visitor.visitTOC(format, currentPara,currentRun);
                            additionalInfo.put("updateFields", true);
                            if(this.visitor.isTocContentToBeSkipped()) {
	                            // When the visitor asks to skip TOC content, i stops on the TOC
	                            // end character; a missing end character makes charAt throw, which
	                            // the per-character catch logs.
	                            while(ch != (char)0XEEFF) { //Skip Content Inside TOC
	                                i++;
	                                ch = contentStr.charAt(i);
	                            }
                            }
                            break;
                        }
                        case 0XEEFF: {
                            visitor.visitTOCEnd(format, currentPara);
                            break;
                        }
                        // Code 11 emits an empty run and then asks the visitor to put a line break
                        // in it.
                        case 11: {
                            runTxt = "";
                            currentRun = visitRun(runTxt, currentPara);
                            this.visitor.insertLineBreak(currentRun);
                            break;
                        }

                        // Code 9 emits an empty run marked as a tab stop with the tab's own run
                        // format.
                        case 9: {
                            runTxt = "";
                            currentRun = visitRun(runTxt, currentPara);
                            if(ch == 9) {
                                visitor.setTabStop(currentRun);
                                RunPropertyFiller.fillProps(visitor.getRunProps(currentRun), format);
                            }
                            break;
                        }

                        case 20: {
                            break;
                        }

                        // Code 10 ends a paragraph: its format styles the paragraph just finished,
                        // and a new one opens only when isParaNeededTobeAdded allows.
                        case 10: {
                            InlineParaPropertyFiller.fillProps(visitor.getParaProps(currentPara), format);
                            tcObj = currentPara;
                            if(isParaNeededTobeAdded(contentStr,i)) {
                                currentPara = this.visitPara(latestBlock, i,formatArray);
                            }
                            break;
                        }

                        default: {
                            // Plain text run up to the next formatted index
                            int nxtFmtIdx = getNextFmtIdx(formatArray, i+1);
                            runTxt = contentStr.substring(i, nxtFmtIdx);
                            if(format != null) {
	                			// A fillable field's text follows the form-field start at i-1; an
	                			// unfilled text input whose value is a single space is drawn as
	                			// four styled runs before the regular run.
	                			if(format.optString("cls").equals("fillablefield")) {
	                            	try {
	                            		JSONObject formFieldStartFormat = formatArray.optJSONObject(i-1);
	                            		if(formFieldStartFormat.optString("ffType").equals("textinput")) {
		                            		JSONObject fillableFieldInfo = formFieldStartFormat.optJSONObject("ffInfo");
		                					String value = fillableFieldInfo.optString("value");
		                					if(value.equals(" ")) {
		                						runTxt = "\u2002"; // En space
		                						for(int index=0; index < 4; index++) { //Unfilled values are rendered as four en spaces
		                							currentRun = this.visitRun(runTxt, currentPara);
			                						RunPropertyFiller.fillProps(visitor.getRunProps(currentRun), format);
		                						}

		                					}
	                            		}
	                            	}
	                            	catch(Exception e) {
	                            		LOGGER.log(Level.INFO, "{0} Exception while processing runTxt of fillable fields::{1}", new Object[] { "CONVERSION_EXCEPTION:::", e });                            	}
	                			}
                            }


                            // i is set one before the next formatted index so the loop increment
                            // lands on it. Example: formats at 20 and 27: the run is characters 20
                            // to 26 and the next iteration starts at 27.
                            i = nxtFmtIdx-1;
                            currentRun = visitRun(runTxt, currentPara);


                            // A run reached at a null-format index is created without properties.
                            if(format != null) {

                                RunPropertyFiller.fillProps(visitor.getRunProps(currentRun), format);

                            }
                            // Mirrors the other branches that set tcObj to the element just
                            // created.
                            tcObj = currentRun;
                        }


                    }
                }
                catch(Exception e) {
                	LOGGER.log(Level.INFO, "{0} exception inside switch case selection for content string {1} : ", new Object[] { "CONVERSION_EXCEPTION:::", e });
                	LOGGER.log(Level.INFO, "Exception is::",e);
                }

            }
            // the last content section's format, which no later section start filled in
            if(this.additionalInfo.has("section")){
                // Writes the last content section, which no later section start flushed, against
                // the whole document.
                SectionPropertyFiller.fillProps(visitor.getSectionProps(this.visitor.visitSection(this.visitor.getDocument())), this.additionalInfo.optJSONObject("section"));
            }
            // Runs after the body so the old document-level watermark is placed into headers that
            // already exist.
            processOldBodyFormatWatermark(defaultStyles); // Old WM Details Processed here
            textBoxPostProcessing();
            visitor.setCustomConversionProperty();
        } catch (Exception e) {
			LOGGER.log(Level.INFO, "{0} exception in processing content string {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
			LOGGER.log(Level.INFO,"Exception is::",e);
		}
    }

    /**
     * Computes the width of a cell spanning "cspan" columns by adding one width per spanned column
     * and stores the sum in the cell format's "wid".
     */
    private void processHorizontalMergeCells(int pCurrentIndex, String pContentString, JSONArray pFormatArray, JSONObject format) {
        try{
            double cellWidth = 0.0;
            JSONObject additionalInfo = this.getAdditionalInfo();
            int cellIndex = additionalInfo.optInt("cellIndex");
            JSONArray gridColsList = additionalInfo.optJSONArray("gridColumns");
            if(gridColsList != null && gridColsList.length()>0){
                // Uses the innermost table's width list, the last entry pushed at table start.
                JSONArray gridCols = gridColsList.optJSONArray(gridColsList.length()-1);
                if(format.has("cspan")){
                    int colSpan = format.optInt("cspan");
                    // The unit suffix is whatever remains of the grid column string at cellIndex
                    // after removing digits and dots; the lists built by processGridColumns hold
                    // plain numbers, so the suffix is empty for them.
                    String unit = gridCols.optString(cellIndex).replaceAll("[0-9.]", "");
                    for(int i = cellIndex; i< cellIndex+colSpan; i++){
                        // Stops adding once the position is past the content or nextCellIndex
                        // found no further cell, so the sum may cover fewer columns than cspan.
                        if(pCurrentIndex < pContentString.length() && pCurrentIndex != -1){
                            try{
                                double width = 0.0;
                                JSONObject mergedCellFormat = pFormatArray.optJSONObject(pCurrentIndex);
                                // For each spanned column, a "wid" on the format at the current
                                // position takes precedence over the grid column width; the
                                // position then advances to the next cell of the same table.
                                String widthStr = (mergedCellFormat != null && mergedCellFormat.has("wid")) ? mergedCellFormat.optString("wid") : gridCols.optString(i);
                                width = UnitConversion.replaceUnit(widthStr);
                                cellWidth = cellWidth + width;
                                pCurrentIndex = this.nextCellIndex(pContentString, pCurrentIndex);
                            } catch (Exception e) {
                               LOGGER.log(Level.INFO, "Exception while summing up width during processHorizontalMergeCells::", e);
                            }
                        }
                    }
                    format.put("wid", cellWidth+unit);
                }
            }
        } catch (Exception e) {
           LOGGER.log(Level.INFO, "Exception in obtaining cellWidth inside processHorizontalMergeCells::", e);
        }
    }

    /**
     * Searches forward for the next code-28 character and accepts the first one for which the
     * TABLE_START and TABLE_END patterns match the same number of times between the original cell
     * and the candidate. Example: cell at 10, candidate at 15 after one start match and no end
     * match is rejected; a candidate at 35 after one start and one end is accepted. Returns -1
     * when none is found.
     */
    private int nextCellIndex(String contentString, int currentIndex) {
        int originalCellIndex = currentIndex;
        while(currentIndex < contentString.length() && currentIndex != -1){
            int nextCellIndex = contentString.indexOf((char)28, currentIndex + 1);
            try{
                if(nextCellIndex != -1){
                    // The next cell belongs to the same table only when the tables opened and closed in between are balanced
                    Pattern pattern = ConversionConstants.COMPILED_REGEX_PATTERN.TABLE_START;
                    Matcher matcher = pattern.matcher(contentString);
                    matcher.region(originalCellIndex, nextCellIndex);
                    long startTableCount = matcher.results().count();
                    pattern = ConversionConstants.COMPILED_REGEX_PATTERN.TABLE_END;
                    matcher = pattern.matcher(contentString);
                    matcher.region(originalCellIndex, nextCellIndex);
                    long endTableCount = matcher.results().count();
                    if(startTableCount == endTableCount){
                       return nextCellIndex;
                    }
                }
            } catch (Exception e) {
               LOGGER.log(Level.INFO, "Exception in finding the next possible cell Index::", e);
            }
            // When indexOf returns -1 the index becomes -1 and the loop ends.
            currentIndex = nextCellIndex;
        }
        return -1;
    }

    /**
     * Numbers the keys of defaults' "listFormat" 1, 2, 3… in the JSONObject's key iteration order
     * and stores the map as "listIdMap"; a missing listFormat is logged and no map is stored.
     */
    private void mapListIdsToSmallerValues(){
        try{
            int listIdCount = 0;
            JSONObject listStyles = defaultStyles.optJSONObject("listFormat");
            JSONObject listIdMap = new JSONObject();
            Iterator<String> listIterator = listStyles.keys();
            while(listIterator.hasNext()){
                String oldKey = listIterator.next();
                ++listIdCount;
                listIdMap.put(oldKey, listIdCount);
            }
            this.additionalInfo.put("listIdMap", listIdMap);
        }catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} Exception in mapListIdsToSmallerValues::{1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
        }
    }

    /**
     * Records, for each header and footer id in the section format, the section element just
     * created and the section format, so later header and footer content can be placed under the
     * right section and page size.
     */
    private void addPreviousSectionHeaderFooterId(JSONObject sectionFormat, Object previousSectionObj){
        try{
            // Both id maps are created together on first use, so the footer map exists whenever
            // the header map does.
            if(this.additionalInfo.opt("headerIds") == null){
                this.additionalInfo.put("headerIds", new JSONObject());
                this.additionalInfo.put("footerIds", new JSONObject());
            }
            JSONObject headerIdsMap = this.additionalInfo.optJSONObject("headerIds");
            JSONObject footerIdsMap = this.additionalInfo.optJSONObject("footerIds");
            if(sectionFormat.has("headerIds")) {
                JSONArray headerIds = sectionFormat.optJSONArray("headerIds");
                for(int i=0; i<headerIds.length(); i++) {
                    headerIdsMap.put(headerIds.getString(i), previousSectionObj);
                    mapCurrentSectionFormat(headerIds.getString(i), sectionFormat);
                }
            }
            if(sectionFormat.has("footerIds")) {
                JSONArray footerIds = sectionFormat.optJSONArray("footerIds");
                for(int i=0; i<footerIds.length(); i++) {
                    footerIdsMap.put(footerIds.getString(i), previousSectionObj);
                    mapCurrentSectionFormat(footerIds.getString(i), sectionFormat);
                }
            }
        }
        catch(Exception e) {
        	LOGGER.log(Level.INFO, "{0} exception in adding previous section Header FooterId's in additionalInfo::{1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
        }
    }

    /**
     * Null formats are not stored, so a lookup for that id later returns null and the header,
     * footer or textbox sizing falls back accordingly.
     */
    private void mapCurrentSectionFormat(String Id, JSONObject sectionFormat){
        try{
            if(sectionFormat != null){
                this.sectionIdMap.put(Id, sectionFormat);
            }
        }
        catch(Exception e) {
            LOGGER.log(Level.INFO, "{0} Exception in mapping current section format for Id::{1}", new Object[] { "CONVERSION_EXCEPTION:::", Id });
        }
    }

    private JSONObject getSectionFormatForId(String Id){
        JSONObject sectionFormat = null;
        try{
            sectionFormat = sectionIdMap.get(Id);
        }catch(Exception e) {
            LOGGER.log(Level.INFO, "{0} Exception in getting section format Id::{1}", new Object[] { "CONVERSION_EXCEPTION:::", Id });
        }
        return sectionFormat;
    }

    /**
     * An old document-level watermark is repeated into three headers: the default header on pass
     * 0, the first-page header on pass 1 and the even-page header on pass 2, each with a new
     * paragraph.
     */
    private void processOldBodyFormatWatermark(JSONObject defaultStyles) {
        if (defaultStyles.has("wm_type")) {
            String wmType = defaultStyles.optString("wm_type");
            Object header = visitor.getDefaultHeader();
            for (int i = 0; i < 3; i++) {
                switch(i) {
                    case 1 :
                        header = visitor.getFirstPageHeader();
                        break;
                    case 2:
                        header = visitor.getEvenPageHeader();
                }
                latestBlock = header;
                Object para = visitor.addPara(header);
                Object watermark = null;
                // "wmtxt" selects a text watermark; any other type reads the picture from "wm_url"
                // and creates it only when the bytes are present and of a supported type.
                if ("wmtxt".equals(wmType)) {
                    watermark = this.visitor.createTextWatermark(para);
                    TextWatermarkPropertyFiller.processOldWMDetails(visitor.getTextWatermarkProps(watermark), defaultStyles);
                } else {
                    String imageName = defaultStyles.optString("wm_url");
                    byte[] imgBytes = this.zdocbean.getImage(imageName);
                    if(imgBytes != null && ZWConversionUtil.isSupportedImageType(imgBytes)){
                        watermark = this.visitor.createPictureWatermark(para, imgBytes);
                        PictureWatermarkPropertyFiller.processOldWMDetails(visitor.getPictureWatermarkProps(watermark), defaultStyles, imgBytes);
                    }
                }
                visitor.shapePostProcessing(watermark, para);
            }
        }
    }

    /**
     * After the walk, each recorded textbox except watermark ones gets its anchor run and shape
     * passed to the visitor; shapeObject is null for a textbox whose content block never arrived.
     * The textbox entries are then cleared.
     */
    private void textBoxPostProcessing() {
    	try {
	    	JSONObject textBoxesInfo = this.additionalInfo.optJSONObject("textbox");
	    	if(textBoxesInfo != null) {
		    	Iterator<String> txtBoxIterator = textBoxesInfo.keys();
		    	while(txtBoxIterator.hasNext()) {
		    		JSONObject txtBoxInfo = textBoxesInfo.optJSONObject(txtBoxIterator.next());
		    		JSONObject txtBoxformat = txtBoxInfo.optJSONObject("format");
				if(txtBoxformat != null && txtBoxformat.has("wm_info")) {
					continue;
				}
		    		visitor.textBoxPostProcessing(txtBoxInfo.opt("shapeRun"), txtBoxInfo.opt("shapeObject"));
		    	}
		    	this.additionalInfo.remove("currentShape");
		    	this.additionalInfo.remove("textbox");
	    	}
    	}
    	catch(Exception e) {
    		LOGGER.log(Level.INFO, "{0} Exception in textBox post processing {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
    	}
    }

    /**
     * A new paragraph is not opened at the last character, or when the next character starts a
     * table, cell or row, ends a table or is a code-3 block start, because those branches open
     * their own paragraphs.
     */
    private boolean isParaNeededTobeAdded(String contentStr, int i){
        try{
            if(i >= contentStr.length()-1){
                return false;
            }
            char nextChar = contentStr.charAt(i + 1);
            if(nextChar == 16 || nextChar == 28 || nextChar == 18 || nextChar == 17 || nextChar == 3){
                return false;
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} exception in choosing new para to be Added {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
            return true;
        }
        return true;
    }

    private JSONObject getTheme(JSONObject defaultStyles) {
        JSONObject themeFormat = new JSONObject();
        if (defaultStyles.has("theme")) {
            try {
                themeFormat = defaultStyles.getJSONObject("theme");
            } catch (Exception e) {
            }
        }
        return themeFormat;
    }

    /**
     * Returns the first index at or after idx that holds a format object, or the content length
     * when none does, so a substring to it reaches the end of the text; 0 is returned after an
     * exception.
     */
    private int getNextFmtIdx(JSONArray formats, int idx) {
        try{
            for (int sIdx = idx; sIdx < formats.length(); sIdx++) {
                if (formats.optJSONObject(sIdx) != null) {
                    return sIdx;
                }
            }
            return zdocbean.getContentJSON().optString("content").length();
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} Exception in getNextFmtIdx {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
        }
        return 0;
    }

    /**
     * Returns the content length when ch does not occur again; callers subtract one so the loop
     * increment lands on that index.
     */
    private int getNextCharOccurenceIndex(char ch, String contentStr, int index) {

        index = contentStr.indexOf(ch,index) != -1 ? contentStr.indexOf(ch,index) : contentStr.length();
        return index;
    }

    /**
     * Collects characters after the field start up to, but not including, code 15; ch enters as
     * the start code so the loop runs at least once. Without a code 15 the index runs off the end,
     * the exception is logged and the text gathered so far is returned.
     */
    String getAutoFieldText(char ch, String contentStr, int index){
        String autoFlds = "";
        try{
            while (ch != 15) {

                ch = contentStr.charAt(index);
                index++;
                if (ch != 15) {
                    autoFlds += ch;
                }
            }
        }
        catch (Exception e) {
            LOGGER.log(Level.INFO,"{0} exception in getting the auto field text {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
        }
        return autoFlds;
    }

    /**
     * Returns null when idx holds no object or is past the end of the array.
     */
    JSONObject getNextRunFormat(JSONArray formatArray, int idx)  {
        JSONObject nextRunFormat = null;
        try {
            if (formatArray.optJSONObject(idx) != null) {
                nextRunFormat = formatArray.getJSONObject(idx);
            }
        } catch (Exception e) {
        }
        return nextRunFormat;
    }

    /**
     * Old-format watermark: a fill type other than "PICT" makes a text watermark from shapeData;
     * "PICT" reads the image URL from fill.pict.value and makes a picture watermark only for
     * supported bytes. Without a "fill" nothing is created.
     */
    private void processOldShapeFormatWatermark(JSONObject shapeData, Object currentPara){
    	try {
	        JSONObject props = shapeData.optJSONObject("props");
	        if (props.has("fill")) {
	            JSONObject fill = props.getJSONObject("fill");
	            String fillType = fill.optString("type");
	            if (!"PICT".equals(fillType)) { // Text Watermark
	                Object watermark = this.visitor.createTextWatermark(currentPara);
	                TextWatermarkPropertyFiller.fillProps(visitor.getTextWatermarkProps(watermark), shapeData);
	                visitor.shapePostProcessing(watermark, currentPara);
	            } else if (props.has("fill") && "PICT".equals(fillType)) { //Image Watermark
	                byte[] imgBytes = null;
	                String imgUrl = fill.getJSONObject("pict").getJSONObject("value").optString("url");
	                imgBytes = ShapePropertyFiller.getImageBytes(imgUrl,this);
	                if(imgBytes != null && ZWConversionUtil.isSupportedImageType(imgBytes)) {
	                    Object picWatermark = this.visitor.createPictureWatermark(currentPara, imgBytes);
	                    PictureWatermarkPropertyFiller.fillProps(visitor.getPictureWatermarkProps(picWatermark), shapeData);
	                    visitor.shapePostProcessing(picWatermark, currentPara);
	                }
	            }
	        }
        }catch(Exception e) {
        	LOGGER.log(Level.INFO, "{0} Exception in processing watermark {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
        }
    }

	/**
	 * Text watermarks take their text from the content string: it starts just after the anchor and
	 * ends at the next formatted index searched from two past the anchor, so the text's own first
	 * format does not end it. Example: anchor at 50, next format after 52 at 58: text is indexes
	 * 51 to 57, styled by the format at 51.
	 */
	private void processNewTextBoxWatermark(JSONObject format, Object currentPara, Object shapeRun,int textBoxIndex) {
		try {
			JSONObject watermarkInfo = format.optJSONObject("wm_info");
			String watermarkType = watermarkInfo.optString("type");
			if(watermarkType.equals("text")) {
				JSONObject content = zdocbean.getContentJSON();
				String contentStr = content.optString("content");
				JSONArray formatArray = content.getJSONArray("styles");
				Object watermark = this.visitor.createTextWatermark(currentPara);
				int watermarkTextIndex = textBoxIndex+1;
				int nxtFmtIdx = getNextFmtIdx(formatArray, watermarkTextIndex+1);
				var watermarkText = contentStr.substring(watermarkTextIndex, nxtFmtIdx);
				JSONObject watermarkTextFormat = formatArray.optJSONObject(watermarkTextIndex);
				TextWatermarkPropertyFiller.processNewTextWatermarkProperties(visitor.getTextWatermarkProps(watermark), format, watermarkText, watermarkTextFormat);
				visitor.textBoxPostProcessing(shapeRun, watermark);
			}
			else if(watermarkType.equals("picture")) {
				byte[] imageBytes = null;
				String imageUrl = format.optString("src");
			    imageBytes = ShapePropertyFiller.getImageBytes(imageUrl,this);
			    if(imageBytes != null && ZWConversionUtil.isSupportedImageType(imageBytes)) {
				Object picWatermark = this.visitor.createPictureWatermark(currentPara, imageBytes);
				PictureWatermarkPropertyFiller.processNewPictureWatermarkProperties(visitor.getPictureWatermarkProps(picWatermark), format);
				visitor.shapePostProcessing(picWatermark, currentPara);
			    }
			}
		}
		catch(Exception e) {
			LOGGER.log(Level.INFO, "{0} Exception in processing New TextBox/Image Watermark {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
		}
	}

    /**
     * "GROUPSHAPE" goes to group-shape creation and filling; every other type is mapped to a shape
     * type string and built as a single shape in the current paragraph.
     */
    private void processShapes(JSONObject shapeJSON, Object currentPara) {
    	try {
	        JSONObject shapeData = shapeJSON.getJSONObject("shapeData");
	        String shapeType = shapeData.optString("type");
	        if (shapeType.equals("GROUPSHAPE")) {
	            Object groupShape = visitor.createGroupShape(currentPara);
	            GroupShapePropertyFiller.fillProps(visitor.getGroupShapeProps(groupShape), shapeJSON);
	            visitor.groupShapePostProcessing(groupShape, currentPara);
	        } else {
	            String shapeTypeStr = WriterConversionUtils.getShapeType(shapeData);
	            Object shapeObj = visitor.createShape(shapeTypeStr, currentPara);
	            ShapePropertyFiller.fillProps(visitor.getShapeProps(shapeObj), shapeJSON,false);
	            visitor.shapePostProcessing(shapeObj, currentPara);
	        }
        }
        catch(Exception e) {
        	LOGGER.log(Level.INFO, "{0} exception in processing shapes {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
        }
    }

    /**
     * Alignment comes from "wrapType" when present, else "al"; the URL from "src", else "a_src".
     * URLs starting with "http" are fetched externally, others read from the bean.
     */
    private void processImage(Object currentPara, JSONObject format) {
    	try {
	        String imageAlign = format.has("wrapType") ? format.optString("wrapType") : format.optString("al");
	        String imgUrl = "";
	        if (format.has("src")) {
	            imgUrl = format.optString("src");
	        } else if (format.has("a_src")) {
	            imgUrl = format.optString("a_src");
	        }

	        if (imgUrl.isEmpty()) {
	            LOGGER.info("Image URL is empty!!!");
	            return;
	        }

	        byte[] imgBytes = null;
	        if(imgUrl.startsWith("http")){
				LOGGER.info("External Image Present");
				imgBytes = GeneralUtils.getExternalImageBytes(imgUrl);
			}else{
				if (imgUrl != null) {
	            	imgBytes = this.getZdocBean().getImage(imgUrl);
		        }
			}

	        // The run is created only after the bytes have been checked, so a missing or
	        // unsupported image leaves no empty run behind.
	        if (imgBytes == null || !ZWConversionUtil.isSupportedImageType(imgBytes)) {
	            LOGGER.info("Empty image bytes (or) image bytes is of unsupported format...");
	            return;
	        }

	        // Without an alignment, or without any of "top", "left" and "positionH", the image is
	        // placed with "bottom" alignment.
	        if (imageAlign.isEmpty() || (!format.has("top") && !format.has("left") && !format.has("positionH"))) {
	            imageAlign = "bottom";
	        }

	        Object currentRun = this.visitRun("", currentPara);
	        Object imgObj = this.visitor.createImage(currentRun, imgBytes, imageAlign);
	        ImagePropertyFiller.fillProps(visitor.getImageProps(imgObj), format);
        }
        catch(Exception e) {
        	LOGGER.log(Level.INFO, "{0} exception in processing images {1}", new Object[] { "CONVERSION_EXCEPTION:::", e });
        }
    }

    private void processDropcap(JSONObject data, Object para) throws Exception{
        DropcapPropertyFiller.fillProps(visitor.getDropcapProps(para), data);
    }

    /**
     * With tracking on, the action picks an insert, delete or combined run carrying the matching
     * author and date; an action outside these three yields null.
     */
    public Object visitRun(String runTxt, Object paraObj) {
        Object run = null;
        if (isTrackChangesStarted) {
            TrackchangeDetailObject tcdo = this.getTrackChangeDetailObj();
            if (WriterConstants.TcAtionEnum.INS == tcdo.getTcAction()) {
                run = visitor.addTcInsRun(runTxt, paraObj, tcdo.getInsAuthorName(), tcdo.getInsDate());
            } else if (WriterConstants.TcAtionEnum.DEL == tcdo.getTcAction()) {
                run = visitor.addTcDelRun(runTxt, paraObj, tcdo.getDelAuthorName(), tcdo.getDelDate());
            } else if (WriterConstants.TcAtionEnum.BOTH == tcdo.getTcAction()) {
                run = visitor.addTcInsDelRun(runTxt, paraObj, tcdo.getInsAuthorName(), tcdo.getInsDate(), tcdo.getDelAuthorName(), tcdo.getDelDate());
            }
        } else {
            run = visitor.addRun(runTxt, paraObj);
        }
        return run;
    }

    /**
     * Refreshes tracking from the next paragraph format before creating the paragraph, so the
     * paragraph's tracked state follows the paragraph mark that closes it.
     */
    public Object visitPara(Object parentEle, int currentIndex, JSONArray formatArray) {
        Object para = null;
        getParaTrackChangesDetails(currentIndex, formatArray);
        if (isTrackChangesStarted) {
            TrackchangeDetailObject tcdo = this.getTrackChangeDetailObj();
            if (WriterConstants.TcAtionEnum.INS == tcdo.getTcAction()) {
                para = visitor.addTcInsPara(parentEle, tcdo.getInsAuthorName(), tcdo.getInsDate());
            } else if (WriterConstants.TcAtionEnum.DEL == tcdo.getTcAction()) {
                para = visitor.addTcDelPara(parentEle, tcdo.getDelAuthorName(), tcdo.getDelDate());
            } else if (WriterConstants.TcAtionEnum.BOTH == tcdo.getTcAction()) {
                para = visitor.addTcInsDelPara(parentEle, tcdo.getInsAuthorName(), tcdo.getInsDate(), tcdo.getDelAuthorName(), tcdo.getDelDate());
            }
        } else {
            para = visitor.addPara(parentEle);
        }
        return para;
    }

    /**
     * Looks for the first format of type "paragraph" at or after currentIndex: an absent or empty
     * "tc" turns tracking off, otherwise a new detail object is stored and tracking is on only in
     * "as_markups" mode. When no paragraph format follows, the state is left unchanged.
     */
    public void getParaTrackChangesDetails(int currentIndex, JSONArray formatArray) {
        int length = formatArray.length();
        for (int i = currentIndex; i < length; i++) {
            try {
                JSONObject format = formatArray.optJSONObject(i);
                if (format != null && format.optString("type").equals("paragraph")) {
                    if (format.has("tc")) {
                        JSONArray tcJsonArray = format.getJSONArray("tc");
                        if (tcJsonArray.length() == 0) {
                            isTrackChangesStarted = false;
                            break;
                        }
                        String suggestion = zdocbean.getSuggestion();
                        TrackchangeDetailObject tcdo = new TrackchangeDetailObject(tcJsonArray, this);
                        setTrackChangeDetailObj(tcdo);
                        if ("as_markups".equals(suggestion)) {
                            isTrackChangesStarted = true;
                            break;
                        } else {
                            isTrackChangesStarted = false;
                            break;
                        }
                    } else {
                        isTrackChangesStarted = false;
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Uses the stored detail object directly; start() and getParaTrackChangesDetails keep it
     * current whenever tracking is on.
     */
    public Object visitRow(JSONObject format, Object table) {
        Object row = null;
        if (isTrackChangesStarted) {
            if (WriterConstants.TcAtionEnum.INS == tcdo.getTcAction()) {
                row = visitor.addTcInsRow(table, tcdo.getInsAuthorName(), tcdo.getInsDate());
            } else if (WriterConstants.TcAtionEnum.DEL == tcdo.getTcAction()) {
                row = visitor.addTcDelRow(table, tcdo.getDelAuthorName(), tcdo.getDelDate());
            } else if (WriterConstants.TcAtionEnum.BOTH == tcdo.getTcAction()) {
                row = visitor.addTcInsDelRow(table, tcdo.getInsAuthorName(), tcdo.getInsDate(), tcdo.getDelAuthorName(), tcdo.getDelDate());
            }
        } else {
            row = visitor.addRow(table);
        }
        return row;
    }

    /**
     * Builds the column widths of a table in inches as number strings. With "cols", each "wt" is
     * converted, and percent values scale the table width; without it, widths are taken from
     * "cell" formats scanned from the table start up to the first "row" format after it.
     */
    private List<String> processGridColumns(JSONObject format,int currentIndex,JSONArray formatArray){
        List<String> colWidthList = new ArrayList<String>();
        try{
            JSONArray value = format.optJSONArray("cols");
            if(value != null){
                // When the table width is not a percentage, 100.0 is the base, so a percent column
                // keeps its number. Example: a column read as 25% becomes 25.0.
                double totalTableWidth = 100.0; // By Default
                String tableWidthStr = format.optString("wid");
                // A percentage table width is a share of the page content width. Example: 6.5
                // inches of content, table read as 80 and column read as 50: table 5.2, column
                // 2.6.
                if(tableWidthStr.contains("%")) {
                    double tableWidth = UnitConversion.replaceUnit(tableWidthStr);
                    totalTableWidth = this.calculateTableWidthInInch(tableWidth);
                }
                for(int i=0, colsLength = value.length(); i<colsLength; i++){
                    JSONObject gridColJSON = value.getJSONObject(i);
                    String colWidth = gridColJSON.optString("wt");
                    if(colWidth.contains("%")) {
                        colWidth = getGridColumnWidth(colWidth, totalTableWidth) + "";
                    }
                    else {
                        colWidth = ConvertUtil.convertToInch(colWidth) + "" ;
                    }
                    colWidthList.add(colWidth);
                }
                // The format's "cols" is replaced with the computed list, which
                // TablePropertyFiller later receives with the table format.
                format.put("cols", colWidthList);
                return colWidthList;
            }
            else{
                for(int  i = currentIndex, length = formatArray.length(); i<length; i++){
                    JSONObject currentFormat = formatArray.optJSONObject(i);
                    String type = currentFormat != null ? currentFormat.optString("type") : "";
                    if(i != currentIndex && type.equals("row")){
                        break;
                    }
                    else{
                        if(type.equals("cell")){
                            double tableWidth = UnitConversion.replaceUnit(format.optString("wid"));
                            double totalTableWidth = this.calculateTableWidthInInch(tableWidth);
                            String colWidth = currentFormat.optString("wid");
                            if(colWidth.indexOf("%") != -1){
                                colWidth = getGridColumnWidth(colWidth, totalTableWidth) + "";
                            }else{
                                colWidth = ConvertUtil.convertToInch(colWidth) + "";
                            }
                            int colSpan = currentFormat.optInt("cspan");
                            // A spanning cell's width is split evenly over its columns. Example:
                            // cspan 3 and width 3.0 add three entries of 1.0.
                            if(colSpan > 0){
                                double colWid = Double.parseDouble(colWidth);
                                colWidth = colWid/colSpan + "";
                                while(colSpan != 0){
                                    colWidthList.add(colWidth);
                                    colSpan--;
                                }
                            }
                            else{
                                colWidthList.add(colWidth);
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            LOGGER.log(Level.INFO,"Exception in processGridColumns::{0} ",new Object[]{e});
        }
        return colWidthList;
    }

    /**
     * Takes a percentage of the page content width. Example: 50 of 6.5 inches gives 3.25.
     */
    private double calculateTableWidthInInch(double tableWidthInPercent) {
        double totalTableWidth = this.calculatePageContentWidth();
        double tableWidth = totalTableWidth * (tableWidthInPercent/100.00);
        return tableWidth;
    }

    /**
     * Page width minus left and right margins, all converted to inches, from the latest section
     * format or, before any, from the document defaults. Example: 8.5 with margins 1 and 1 gives
     * 6.5. Returns 0.0 after an exception.
     */
    public double calculatePageContentWidth() {
        double pageMarginLeft = 0.0, pageMarginRight = 0.0, pageWidth = 0.0, totalTableWidth = 0.0;
        try{
            if(this.latestSectionFormat != null) {
                pageMarginLeft = UnitConversion.convertToInch(this.latestSectionFormat.optString("ml"));
                pageMarginRight = UnitConversion.convertToInch(this.latestSectionFormat.optString("mr"));
                pageWidth = UnitConversion.convertToInch(this.latestSectionFormat.optString("pw"));
            }
            else {
                JSONObject docDefaults = this.getDefaultStyles();
                pageMarginLeft = UnitConversion.convertToInch(docDefaults.optString("ml"));
                pageMarginRight = UnitConversion.convertToInch(docDefaults.optString("mr"));
                pageWidth = UnitConversion.convertToInch(docDefaults.optString("pw"));
            }
            totalTableWidth = pageWidth- (pageMarginLeft + pageMarginRight);
        }
        catch(Exception e){
            LOGGER.log(Level.INFO,"Exception in calculatePageContentWidth::{0} ",new Object[]{e});
        }
        return totalTableWidth;
    }

		/**
		 * Visits each table start in order; after a themed table the search resumes from its end
		 * index, and -1 from the table walk stops the search.
		 */
		private void mergeTableThemesToInline(String contentStr, JSONArray formatArray) {
		int tblStartIdx = contentStr.indexOf(16);
		while(tblStartIdx!=-1){
				int tblEndIdx = iterateTableForThemes(formatArray,contentStr ,tblStartIdx);
				if(tblEndIdx == -1){
					break;
				}
				tblStartIdx = contentStr.indexOf(16, tblEndIdx);
		}
		}
		/**
		 * Walks one table and writes its theme's cell styles into each cell format in the styles
		 * array, returning the index of the table's end character, start+1 for a table without a
		 * theme, or -1 when no end is reached.
		 */
		private int iterateTableForThemes(JSONArray formatArray, String contentStr, int tblStartIdx) {
		try {

		JSONObject tableFormat = formatArray.optJSONObject(tblStartIdx);
		JSONObject tblThemeObj = tableFormat.optJSONObject("theme");
		if(tblThemeObj == null){
			return tblStartIdx + 1;
		}
		JSONObject themeObj  = tblThemeObj.optJSONObject("themeObj");
		JSONObject curCellTypeThemeObj = null;
		// rowIdx counts rows from 1 after the first row character and cellIdx counts cells from 1
		// within a row; the first, last and banding checks below compare against these.
		int rowIdx = 0;
		int cellIdx = 0;
		int i=tblStartIdx+1;
		// colsCount is -1 when the table format has no "cols", so the last-column check never
		// matches then.
		int colsCount = tableFormat.optJSONArray("cols")!=null?tableFormat.optJSONArray("cols").length():-1;
		// lastRowIndex is the row count at this table's own depth, which equals the 1-based rowIdx
		// of the last row.
		int lastRowIndex = getLastRowIndex(i,contentStr);
		while(i<contentStr.length()){
				try{
		char ch = contentStr.charAt(i);

		JSONObject obj =formatArray.optJSONObject(i);
		JSONObject tblThemeProp  = new JSONObject(themeObj.optString("tblPr"));
		if(obj!=null)
		{
		       switch(ch){
				case 28: {
					cellIdx++;
					String cellType = "";
					// Each cell style is built fresh from the theme: table-level cell and border
					// properties, then horizontal and vertical banding, then first and last row or
					// column styles.
					JSONObject finalCellStyle = new JSONObject();
					if(tblThemeProp.has("cell")){
						JSONObject tblPropscell = tblThemeProp.getJSONObject("cell");
						ZWNodeFormats.mergeJSONS(finalCellStyle,tblPropscell);
					}
					if(tblThemeProp.has("borders")){
						JSONObject tblBorder = tblThemeProp.optJSONObject("borders");
						ZWNodeFormats.mergeJSONS(finalCellStyle,new JSONObject().put("borders",tblBorder));
					}
					// With a "firstRow" style the band alternation is shifted by one. Example with
					// firstRow: rows 1, 2 and 3 get band2Horz, band1Horz, band2Horz; without it
					// they get band1Horz, band2Horz, band1Horz.
					if(themeObj.has("firstRow") && (themeObj.has("band1Horz") || themeObj.has("band2Horz"))){
							cellType = rowIdx % 2 == 0?"band1Horz":"band2Horz";
							if(themeObj.has(cellType))
							ZWNodeFormats.mergeJSONS(finalCellStyle,themeObj.optJSONObject(cellType).optJSONObject("cell"));

					}else if( (themeObj.has("band1Horz") || themeObj.has("band2Horz")) ){
							cellType = rowIdx % 2 == 1?"band1Horz":"band2Horz";
							if(themeObj.has(cellType))
							ZWNodeFormats.mergeJSONS(finalCellStyle,themeObj.optJSONObject(cellType).optJSONObject("cell"));
					}

					// Vertical banding follows the same rule using cellIdx and "firstColumn".
					if(themeObj.has("firstColumn") && (themeObj.has("band1Vert") || themeObj.has("band2Vert"))){
							cellType = cellIdx % 2 == 0?"band1Vert":"band2Vert";
							if(themeObj.has(cellType))
							ZWNodeFormats.mergeJSONS(finalCellStyle,themeObj.optJSONObject(cellType).optJSONObject("cell"));
					}else if((themeObj.has("band1Vert") || themeObj.has("band2Vert"))){
							cellType = cellIdx % 2 == 1?"band1Vert":"band2Vert";
							if(themeObj.has(cellType))
							ZWNodeFormats.mergeJSONS(finalCellStyle,themeObj.optJSONObject(cellType).optJSONObject("cell"));
					}

					if( cellIdx==1 && themeObj.has("firstColumn")){
							cellType = "firstColumn";
							if(themeObj.has(cellType))
							ZWNodeFormats.mergeJSONS(finalCellStyle,themeObj.optJSONObject(cellType).optJSONObject("cell"));
					}
					if(rowIdx==1 && themeObj.has("firstRow")){
							cellType = "firstRow";
							if(themeObj.has(cellType))
							ZWNodeFormats.mergeJSONS(finalCellStyle,themeObj.optJSONObject(cellType).optJSONObject("cell"));
					}
					if( cellIdx ==colsCount && themeObj.has("lastColumn")){
							cellType = "lastColumn";
							if(themeObj.has(cellType))
							ZWNodeFormats.mergeJSONS(finalCellStyle,themeObj.optJSONObject(cellType).optJSONObject("cell"));
					}
					if( rowIdx ==lastRowIndex && themeObj.has("lastRow")){
							cellType = "lastRow";
							if(themeObj.has(cellType))
							ZWNodeFormats.mergeJSONS(finalCellStyle,themeObj.optJSONObject(cellType).optJSONObject("cell"));
					}
					// The cell's own z_td_bgc replaces a theme background, so explicit cell
					// shading is kept.
					if(finalCellStyle.has("bgc") && obj.has("z_td_bgc")){
						finalCellStyle.put("bgc",obj.opt("z_td_bgc"));
					}
					// Theme values go into the cell format only where the cell does not set them;
					// see mergeCellProperties.
					mergeCellProperties(finalCellStyle,obj);
					break;
					}
					// A row character advances the row number and restarts cell counting at 0.
					case 18: {
						rowIdx++;
						cellIdx = 0;
						break;
					}
					default: {
						if(obj.optString("text").equals("text")){
							if(curCellTypeThemeObj!=null){
								JSONObject cellParaStyle  = curCellTypeThemeObj.optJSONObject("para");
								if(cellParaStyle != null){
									JSONObject textFormat =cellParaStyle.optJSONObject("textFormat");
									CommonUtils.mergeJSONObjects(obj,textFormat);

								}
							}
						}
						break;
					}
					// A nested table is themed by a recursive call and the walk continues from the
					// next table-end character after it.
					case 16: {
						iterateTableForThemes(formatArray,contentStr,i);
						i = contentStr.indexOf(17,i+1);
						break;
					}
					// Returning at the table-end character lets the caller continue its search
					// from this table's end.
					case 17:{
						return i;
					}
				}
		 }
	}
	catch(Exception e){
		LOGGER.log(Level.INFO,"Exception in merging table themes {0} ",new Object[]{e});

	}
		i++;
		}

		} catch (Exception e) {
			LOGGER.log(Level.INFO,"Exception in iterateTableForThemes {0} ",new Object[]{e});

		}
		return -1;
		}
		/**
		 * Counts row characters between the start index and this table's end, ignoring rows of
		 * nested tables through the depth counter. Example: three top-level rows and a nested
		 * table with two rows give 3.
		 */
		private int getLastRowIndex(int rowIndex, String contentStr) {
		int index = rowIndex,tableIndex=0,rowCount=0;
		while (index<contentStr.length()) {
		if(contentStr.charAt(index)==17 && tableIndex==0){
			break;
		}else if(contentStr.charAt(index)==17){
			tableIndex--;
		}else if(contentStr.charAt(index)==16){
			tableIndex++;
		}else if(contentStr.charAt(index)==18 && tableIndex==0){
			rowCount++;
		}
		index++;
		}
			return rowCount;
		}
		/**
		 * Copies theme properties into the cell format only for keys the cell lacks; for "borders"
		 * the top, bottom, right and left sides are added one by one when the cell has no entry
		 * for that side. A theme "bgc" is not applied when the cell has z_td_bgc. The cell format
		 * is modified in place and returned.
		 */
		private JSONObject mergeCellProperties(JSONObject  tblThemeProp,JSONObject cellFormat){
		Iterator it = tblThemeProp.keys();
		        try{
		            while(it.hasNext()){
		                String key = (String) it.next();
						if(key.equals("borders")){
							Iterator i = tblThemeProp.getJSONObject(key).keys();
							JSONObject tblThemeBorders =  tblThemeProp.getJSONObject(key);
							JSONObject cellBorders = cellFormat.optJSONObject("borders")!=null?cellFormat.optJSONObject("borders"):new JSONObject();
							while(i.hasNext()){
								String  borderKey = (String) i.next();
								if(borderKey.equals("border-top") && !cellBorders.has(borderKey)) {
									cellBorders.put(borderKey, tblThemeBorders.getJSONObject(borderKey));
									cellFormat.put("borders",cellBorders);
								}else if(borderKey.equals("border-bottom") && !cellBorders.has(borderKey)){
									cellBorders.put(borderKey, tblThemeBorders.getJSONObject(borderKey));
									cellFormat.put("borders",cellBorders);
								}else if(borderKey.equals("border-right") && !cellBorders.has(borderKey)){
									cellBorders.put(borderKey, tblThemeBorders.getJSONObject(borderKey));
									cellFormat.put("borders",cellBorders);
								}else if(borderKey.equals("border-left") && !cellBorders.has(borderKey)){
									cellBorders.put(borderKey, tblThemeBorders.getJSONObject(borderKey));
									cellFormat.put("borders",cellBorders);
								}

							}
						}else if(key.equals("bgc") && !cellFormat.has("z_td_bgc")){
							cellFormat.put(key,tblThemeProp.get(key));
						}else if(!cellFormat.has(key)){
							cellFormat.put(key,tblThemeProp.get(key));
						}

		            }
		   }
		   catch(Exception e){  }
		   return cellFormat;
		}

    /**
     * Converts a percentage column width to an absolute width against the table width. Example: 25
     * of 6.0 gives 1.5. Returns 0.0 when the string cannot be read.
     */
    private static double getGridColumnWidth(String columnWidth, double totalTableWidth) {
        try {
            double colWidth = UnitConversion.replaceUnit(columnWidth);
            double actualColumnWidth = ((colWidth / 100) * totalTableWidth);
            return actualColumnWidth;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getting grid column width...", e);
        }
        return 0.00d;
    }
}
