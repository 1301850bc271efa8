/*
 * Writes automatic fields into an OOXML paragraph through Apache POI: author, page number and
 * count, dates, file name, merge, formula, page reference and document properties. The constructor
 * appends one run. createFieldsRange fills that run with a complex field and keeps its instruction
 * and result text nodes. Each visit method only rewrites those two nodes, so createFieldsRange
 * must run first, and a second visit call overwrites the first.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.interfaces.IAutoFields;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFldChar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STFldCharType;

public class POIAutoFields implements IAutoFields {
    
    static final Logger LOGGER = Logger.getLogger(POIAutoFields.class.getName());

    /**
     * Source of the additional-info JSON that formula and page-reference fields update.
     */
    DocumentVisitor visitor = null;
    
    XWPFParagraph currentPara = null;
    
    XWPFRun currentRun = null;
    
    /**
     * Both text nodes stay null until createFieldsRange runs, so visit methods that write them
     * throw NullPointerException before then.
     */
    CTText instrTxt = null;
    
    CTText curTxt = null;

    /**
     * paraObj must be an XWPFParagraph; a failed cast or run creation is only logged at INFO,
     * leaving currentRun null so that later calls fail.
     */
    public POIAutoFields (Object paraObj, DocumentVisitor pDocVisitor) {
        try {
            this.visitor = pDocVisitor;
            currentPara = (XWPFParagraph)paraObj;
            currentRun = currentPara.createRun();
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "{0} Exception while creating run in poi autofields {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
    }
    
    @Override
    public DocumentVisitor getVisitor() throws Exception {
        return this.visitor;
    }

    @Override
    public Object visitAuthorField(String authorName) throws Exception {
        instrTxt.setStringValue("AUTHOR \\* MERGEFORMAT");
        curTxt.setStringValue(authorName);
        return currentRun.getCTR();
    }

    @Override
    public Object visitFormulaField(String formula, String autoFldTxt) throws Exception {
        // The formula string becomes the whole instruction unchanged, and updateFields=true is
        // also recorded in the visitor's additional info.
        instrTxt.setStringValue(formula);
        curTxt.setStringValue(autoFldTxt);
        JSONObject addInfoObj = visitor.getAdditionalInfo();
        addInfoObj.put("updateFields",true);
        return currentRun.getCTR();
    }

    @Override
    public Object visitMergeField(String fieldName, String fldText) throws Exception {
        // Guillemets are stripped from the name, so «Client» gives the instruction MERGEFIELD
        // Client \* MERGEFORMAT, while fldText becomes the cached result.
        instrTxt.setStringValue(new StringBuilder("MERGEFIELD ").append(fieldName.replace("«", "").replace("»", "")).append(" \\* MERGEFORMAT").toString());
        curTxt.setStringValue(fldText);
        return currentRun.getCTR();
    }

    @Override
    public Object visitNextField(JSONObject format) throws Exception {

        JSONObject mailmergeInfo=format.optJSONObject("mminfo");
        // Without an mminfo object the field nodes keep whatever text they had, yet the run is
        // still returned.
        if(mailmergeInfo != null)
        {
            String fieldName = mailmergeInfo.optString("id");
            String displayName = mailmergeInfo.optString("display_name");
            instrTxt.setStringValue(new StringBuilder("MERGEFIELD ").append(fieldName.replace("«", "").replace("»", "")).append(" \\* MERGEFORMAT").toString());
            // The result text is the display name wrapped in the WriterConstants merge start and
            // end characters.
            curTxt.setStringValue(new StringBuilder(String.valueOf(WriterConstants.UNICODE.MERGE_START.getCode())).append(displayName).append(WriterConstants.UNICODE.MERGE_END.getCode()).toString());
        }
        
        return currentRun.getCTR();
    }

    @Override
    public Object visitDateField(String dateFmt) throws Exception {
        // Only the instruction is set: with dd/MM/yyyy it reads DATE \@ "dd/MM/yyyy"\*
        // MERGEFORMAT. The result text is left to visitDateText, and the XWPFRun is returned
        // rather than its CTR.
        instrTxt.setStringValue(new StringBuilder("DATE \\@ \"").append(dateFmt).append("\"\\* MERGEFORMAT").toString());
        return currentRun;
    }
    
    @Override
    public Object visitDateText(String dateFmt) throws Exception {
        // Writes through XWPFRun.setText instead of the cached result node curTxt.
        currentRun.setText(dateFmt);
        return currentRun;
    }
    
    @Override
    public Object addPageRefField(String refId, String text) throws Exception {
        // With refId _Toc1 the instruction is PAGEREF _Toc1 \h; updateFields is also set, and the
        // method returns null rather than the run.
        instrTxt.setStringValue(new StringBuilder("PAGEREF ").append(refId).append(" \\h").toString());
        curTxt.setStringValue(text);
        JSONObject addInfoObj = visitor.getAdditionalInfo();
        addInfoObj.put("updateFields",true);
        return null;
    }

    @Override
    public Object visitPageNoField(String autoFldTxt) throws Exception {
        instrTxt.setStringValue("PAGE \\* MERGEFORMAT");
        curTxt.setStringValue(autoFldTxt);
        return currentRun.getCTR();
    }

    @Override
    public Object visitDocumentversionField(String autoFldTxt) throws Exception {
        // Emits plain text in a new, separate run instead of a field, leaving the field parts of
        // currentRun as they are.
        XWPFRun run = currentPara.createRun();
        run.setText(autoFldTxt);
        return run.getCTR();
    }

    @Override
    public Object visitPageCountField(String autoFldTxt) throws Exception {
        instrTxt.setStringValue("NUMPAGES \\* MERGEFORMAT");
        curTxt.setStringValue(autoFldTxt);
        return currentRun.getCTR();
    }

    @Override
    public Object visitDocumentNameField(String docName) throws Exception {
        instrTxt.setStringValue("FILENAME \\* MERGEFORMAT");
        // An empty name is replaced by UntitledDocument, while a null name throws on isEmpty.
        docName = docName.isEmpty() ? "UntitledDocument" : docName;
        curTxt.setStringValue(docName);
        return currentRun.getCTR();
    }

    @Override
    public void createFieldsRange() {
        try {
            CTR curCTRun = currentRun.getCTR();
            // Order matters: an OOXML complex field is begin, instruction, separate, result and
            // end, all placed here inside one run.
            CTFldChar fldChar = curCTRun.addNewFldChar();
            fldChar.setFldCharType(STFldCharType.BEGIN);
            instrTxt = curCTRun.addNewInstrText();
            fldChar = curCTRun.addNewFldChar();
            fldChar.setFldCharType(STFldCharType.SEPARATE);
            curTxt = curCTRun.addNewT();
            fldChar =   curCTRun.addNewFldChar();
            fldChar.setFldCharType(STFldCharType.END);
        } catch (Exception e) {
            // Failures are logged and swallowed, so instrTxt or curTxt may remain null afterwards.
            LOGGER.log(Level.INFO, "{0} Exception in creatingFieldsRange in poi {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
        }
        
    }

    @Override
    public Object visitCreatedDateField(String dateFmt) throws Exception {
        instrTxt.setStringValue(new StringBuilder("CREATEDATE \\@ \"").append(dateFmt).append("\"\\* MERGEFORMAT").toString());
        return currentRun;
    }

    @Override
    public Object visitLastModifiedDateField(String dateFmt) throws Exception {
        instrTxt.setStringValue(new StringBuilder("SAVEDATE \\@ \"").append(dateFmt).append("\"\\* MERGEFORMAT").toString());
        return currentRun;
    }

    @Override
    public Object visitCustomField(String fieldName, String text) throws Exception {
        instrTxt.setStringValue(new StringBuilder("DOCPROPERTY ").append(fieldName).append(" \\* MERGEFORMAT").toString());
        curTxt.setStringValue(text);
        // The name is added to the document's custom properties only if it is absent, so a
        // repeated name keeps the value from its first use.
        if (!currentRun.getDocument().getProperties().getCustomProperties().contains(fieldName)) {
            currentRun.getDocument().getProperties().getCustomProperties().addProperty(fieldName, text);
        }
        return currentRun.getCTR();
    }

}
