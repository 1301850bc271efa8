/*
 * Repairs a document held as a JSON object whose "content" string mixes text with control
 * characters and whose "styles" array holds one format object per content character, so format i
 * always describes character i. repair copies both into a StringBuilder and a List and runs a
 * fixed series of passes: per-character format checks, section and header/footer checks, field
 * pairing, TOC, cell, hr, table, row, end-of-document, note and auto-date fields, default tab
 * points and list values, textbox images, named ranges, signer images, empty fields and links.
 * Every pass inserts or deletes in the builder and the list together so the two stay the same
 * length. Most passes catch their own exceptions and reload content and styles from the input
 * object, which also drops the changes made by earlier passes. The repaired document and a report
 * of what was found are returned together.
 */
package com.zoho.writer.lib.common.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.util.CommonUtils;
import com.zoho.writer.lib.util.GeneralUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static members, so no state is shared between calls apart from the logger.
 */
public class RepairDocument {

    /**
     * Works on docContent in place: at the end it overwrites "styles", "content", "defaults" and
     * "ranges" and adds "reload" when anything changed. A missing "styles" array makes the
     * getJSONArray call below throw into the outer catch, and the finally block still returns
     * docContent with an empty repairedInfo.
     */
    public static JSONObject repair(JSONObject docContent, String rid) {
        // holds "repairedContent" (the document) and "repairedInfo" (what was found and repaired)
        JSONObject repairObj = new JSONObject();
        JSONObject repairedInfo = new JSONObject();
        try {
            StringBuilder contentString = new StringBuilder();
            // A missing "content" key yields an empty string, so the character passes find nothing
            // to check.
            String content = docContent.optString("content", "");
            contentString.append(content);
            // The same defaults object is edited later by the tab-point and list-format passes and
            // written back at the end.
            JSONObject defaults = docContent.optJSONObject("defaults");
            JSONArray styleArr = docContent.getJSONArray("styles");
            JSONObject ranges = docContent.optJSONObject("ranges");
            // The named-range pass edits this clone, while its catch block falls back to the
            // "ranges" object still held by docContent.
            if (ranges != null) {
                ranges = CommonUtils.cloneJsonObject(ranges);
            }
            // Raw list of formats aligned with contentString; an entry is null wherever the styles
            // array holds something that is not a JSON object.
            List style = convertFormatArrayToList(styleArr);
            // Bitmask collected from the hf_type values of "content" sections. Bit 1 asks for
            // first-page header and footer sections, and bit 2 asks for even-page ones.
            int hf_type = 0;
            int idx = 0;
            JSONObject format;
            docContent.optString("content").length();
            boolean isContentModified = false;
            // Records the content index at which a paragraph character had to be inserted before a
            // cell, table, table end or row. Each index is the position at the moment of that
            // insertion.
            JSONArray cellIdxArray = new JSONArray();
            format = null;
            String prevSectionType = null;
            // details of what caused the document repair
            JSONObject repairDetails = new JSONObject();
            // Each character whose format was replaced by its default is added here, once per
            // occurrence.
            List<Character> corruptedFormats = new ArrayList<>();
            try {
                // content and format length before repairing the document
                LOGGER.log(Level.WARNING, " Content length before repair: Content Length:" + content.length() + " & Format Length:" + styleArr.length());
                Pattern pattern = DocumentConstants.COMPILED_REGEX_PATTERN.UNICODE_KEYS;
                Matcher matcher = pattern.matcher(contentString);
                boolean update;
                // This loop only swaps entries in style and never changes contentString, so the
                // matcher's positions stay valid while it iterates.
                while (matcher.find()) {
                    update = false;
                    int index = matcher.start();
                    format = (JSONObject) style.get(index);
                    Character indexChar = contentString.charAt(index);
                    // Merge start and end characters are left alone even when their format is
                    // missing.
                    if (DocumentConstants.UNICODE.MERGE_START.getCode() == indexChar || DocumentConstants.UNICODE.MERGE_END.getCode() == indexChar) {
                        continue;
                    }
                    // A null or key-less format always gets replaced. The repairDetails flag is
                    // raised only when the character is something other than a TOC end, table end
                    // or line break, but those three are replaced too.
                    if (format == null || format.length() == 0) {
                        if (DocumentConstants.UNICODE.TOCEND.getCode() != indexChar && DocumentConstants.UNICODE.TABLEEND.getCode() != indexChar && DocumentConstants.UNICODE.LINEBREAK.getCode() != indexChar) {
                            repairDetails.put("format_missing_tocend_tablend_linebreak", true);
                        }
                        update = true;
                    } else if (DocumentConstants.UNICODE.TOCEND.getCode() == indexChar && !"tocend".equals(format.optString("type")) && !"tofend".equals(format.optString("type"))) {
                        update = true;
                    } else if (DocumentConstants.UNICODE.TABLEEND.getCode() == indexChar && !"tableend".equals(format.optString("type"))) {
                        update = true;
                    }
                    if (update) {
                        // Builds a comma-led list of the repaired characters; after repairs of
                        // characters A and then B the value reads ",A,B".
                        repairDetails.put("format_missing", repairDetails.optString("format_missing", "") + "," + indexChar);
                        repairedInfo.put("formatMissing", true);
                        char character = contentString.charAt(index);
                        // The replacement is looked up by the character itself, so each control
                        // character gets its own default format.
                        JSONObject defaultFormat = DocumentConstants.STYLE_FORMAT.DEFAULTS.get(character);
                        style.set(index, defaultFormat);
                        corruptedFormats.add(character);
                    }
                }
                String st = null;
                // Header/footer types that must exist as sections. The list starts with 1 and 3,
                // which SECTION_ID_SEQUENCE below maps to "default_header" and "default_footer".
                // Each type is removed once a matching section is found, and any type still left
                // after the section loop is created.
                ArrayList<Integer> hfTypeList = new ArrayList<Integer>(Arrays.asList(1, 3));
                // The first format must be the first section's, carrying "headerIds" and
                // "footerIds" arrays. Otherwise getJSONArray throws, and the catch below restores
                // the unrepaired content and styles.
                JSONObject firstSecFormat = (JSONObject) style.get(0);
                List<Object> hIds = firstSecFormat.getJSONArray("headerIds").toList();
                List<Object> fIds = firstSecFormat.getJSONArray("footerIds").toList();
                List<String> headerIds = new ArrayList<String>();
                List<String> footerIds = new ArrayList<String>();
                // drop duplicate header/footer ids
                for (int x = 0; x < hIds.size(); x++) {
                    if (!headerIds.contains(hIds.get(x))) {
                        headerIds.add((String) hIds.get(x));
                    }
                }
                for (int y = 0; y < fIds.size(); y++) {
                    if (!footerIds.contains(fIds.get(y))) {
                        footerIds.add((String) fIds.get(y));
                    }
                }
                // Every header and footer sid actually seen in the content, used after the loop to
                // prune headerIds and footerIds.
                List<String> allHeaderIds = new ArrayList<String>();
                List<String> allFooterIds = new ArrayList<String>();
                // Maps each sid to its section format. A sid seen a second time marks a duplicate
                // section, and the creation step below uses the map to avoid adding a section that
                // already exists.
                JSONObject sectionMap = new JSONObject();
                idx = 0;
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), idx);
                while (idx >= 0) {
                    format = (JSONObject) style.get(idx);
                    // A section character without a format becomes a plain space, keeping the same
                    // length, so no index shifts; its style entry stays null.
                    if (format == null) {
                        repairDetails.put("section_char_format_null", true);
                        repairedInfo.put("sectionCharWithOutFmt", true);
                        isContentModified = true;
                        contentString = contentString.replace(idx, idx + 1, " ");
                    } else if (format.has("type") && !"section".equals(format.get("type").toString())) {
                        isContentModified = true;
                        style.set(idx, new JSONObject("{'type':'text'}"));
                        contentString = contentString.replace(idx, idx + 1, " ");
                    } else {
                        // getString throws when "sid" is missing, which rolls back this whole
                        // pass.
                        String sid = format.getString("sid");
                        // A duplicate sid removes the whole section: its start character through
                        // the character before the next section start, or to the end when none
                        // follows. The continue skips the search at the bottom because the next
                        // section start now sits at startIdx, so idx already points at it; idx is
                        // set to -1 when the section ran to the end.
                        if (sectionMap.has(sid)) {
                            int endIdx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), idx + 1);
                            int startIdx = idx;
                            if (endIdx == -1) {
                                endIdx = contentString.length();
                                idx = -1;
                            }
                            // For a section at 10 and the next at 25, fifteen characters are
                            // deleted and the loop removes the format at index 10 fifteen times,
                            // since each removal shifts the rest down.
                            contentString.delete(startIdx, endIdx);
                            for (int n = startIdx; n < endIdx; n++) {
                                style.remove(startIdx);
                            }
                            continue;
                        }
                        sectionMap.put(sid, format);
                        st = format.optString("st");
                        if ("content".equals(st)) {
                            // Only bits not seen before add types. Starting from 0, a section with
                            // hf_type 3 adds 4, 5, 0 and 2 and sets hf_type to 3; a later section
                            // with hf_type 1 leaves 3|1 == 3 and adds nothing, so no type is
                            // queued twice.
                            int itr_hf_type = format.optInt("hf_type", 0);
                            if (hf_type != (hf_type | itr_hf_type)) {
                                if ((itr_hf_type & 1) == 1 && (hf_type & 1) != 1) {
                                    hfTypeList.addAll(Arrays.asList(4, 5));
                                }
                                if ((itr_hf_type & 2) == 2 && (hf_type & 2) != 2) {
                                    hfTypeList.addAll(Arrays.asList(0, 2));
                                }
                                hf_type |= itr_hf_type;
                            }
                        } else if ("header".equals(st)) {
                            // Every header sid is recorded, but only one listed in the first
                            // section's headerIds and carrying "hftype" counts as present and
                            // removes its type from the queue. indexOf looks the value up, and
                            // remove(int) then removes that one position.
                            String hfSid = format.getString("sid");
                            allHeaderIds.add(hfSid);
                            if (headerIds.contains(hfSid) && format.has("hftype")) {
                                int hftype = format.getInt("hftype");
                                if (hftype == DocumentConstants.HEADER_FOOTER.HEADER_PRIMARY) {
                                    repairedInfo.put("headerPresent", true);
                                } else if (hftype == DocumentConstants.HEADER_FOOTER.HEADER_EVEN) {
                                    repairedInfo.put("evenPageHeaderPresent", true);
                                } else if (hftype == DocumentConstants.HEADER_FOOTER.HEADER_FIRST) {
                                    repairedInfo.put("firstPageHeaderPresent", true);
                                }
                                int typeIdx = hfTypeList.indexOf(hftype);
                                if (typeIdx >= 0) {
                                    hfTypeList.remove(typeIdx);
                                }
                            }
                        } else if ("footer".equals(st)) {
                            // Same handling as headers, applied to footer sections and footerIds.
                            String hfSid = format.getString("sid");
                            allFooterIds.add(hfSid);
                            if (footerIds.contains(hfSid) && format.has("hftype")) {
                                int hftype = format.getInt("hftype");
                                if (hftype == DocumentConstants.HEADER_FOOTER.FOOTER_PRIMARY) {
                                    repairedInfo.put("footerPresent", true);
                                } else if (hftype == DocumentConstants.HEADER_FOOTER.FOOTER_EVEN) {
                                    repairedInfo.put("evenPageFooterPresent", true);
                                } else if (hftype == DocumentConstants.HEADER_FOOTER.FOOTER_FIRST) {
                                    repairedInfo.put("firstPageFooterPresent", true);
                                }
                                int typeIdx = hfTypeList.indexOf(hftype);
                                if (typeIdx >= 0) {
                                    hfTypeList.remove(typeIdx);
                                }
                            }
                        }
                        // Every section after the first character must follow a paragraph
                        // character. The new paragraph goes in at idx, pushing the section start
                        // to idx + 1, and idx++ keeps idx on it. For a section at 40, the
                        // paragraph is placed at 40, the section moves to 41, and the next search
                        // starts at 42.
                        if (idx > 0) {
                            char prevChar = contentString.charAt(idx - 1);
                            if (DocumentConstants.UNICODE.PARA.getCode() != prevChar) { //checking for para before sec.
                                if (prevSectionType != null && ("content".equals(prevSectionType) || "header".equals(prevSectionType) || "footer".equals(prevSectionType))) {
                                    repairDetails.put("para_in_sectionend", false);
                                }
                                repairedInfo.put("paraCharMissingInSection", true);
                                isContentModified = true;
                                contentString = insertAt(contentString, style, idx, DocumentConstants.UNICODE.PARA.getCode(), new JSONObject("{'type':'paragraph'}"));
                                idx++;
                            }
                        }
                    }
                    prevSectionType = st;
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), idx + 1);
                }
                // drop header/footer ids whose section is not in the document
                for (int x = 0; x < headerIds.size();) {
                    if (!allHeaderIds.contains(headerIds.get(x))) {
                        headerIds.remove(x);
                    } else {
                        x++;
                    }
                }
                for (int y = 0; y < footerIds.size();) {
                    if (!allFooterIds.contains(footerIds.get(y))) {
                        footerIds.remove(y);
                    } else {
                        y++;
                    }
                }
                // add the header/footer sections that are still missing
                if (hfTypeList.size() > 0) {
                    // Must stay sorted for Arrays.binarySearch. Types 0, 1 and 4 are headers; 2, 3
                    // and 5 are footers.
                    int headerTypes[] = {0, 1, 4};
                    String SECTION_ID_SEQUENCE[] = {"evenPage_header", "default_header", "evenPage_footer", "default_footer", "firstPage_header", "firstPage_footer"};
                    isContentModified = true;
                    for (int m = 0; m < hfTypeList.size(); m++) {
                        int hftype = hfTypeList.get(m);
                        String sid = SECTION_ID_SEQUENCE[hftype];
                        String secType = "";
                        if (Arrays.binarySearch(headerTypes, hftype) >= 0) {
                            secType = "header";
                            headerIds.add(sid);
                        } else {
                            secType = "footer";
                            footerIds.add(sid);
                        }
                        if (!sectionMap.has(sid)) {
                            contentString.append(DocumentConstants.UNICODE.SECTION_START.getCode());
                            contentString.append(DocumentConstants.UNICODE.PARA.getCode());
                            JSONObject sectionStyle = new JSONObject("{'type':'section'}");
                            sectionStyle.put("sid", sid);
                            sectionStyle.put("st", secType);
                            sectionStyle.put("hftype", hftype);
                            style.add(sectionStyle);
                            style.add(new JSONObject("{'type':'paragraph'}"));
                        }
                    }
                }
                // The lists are stored back on the first section's format; org.json turns a
                // Collection passed to put into a JSONArray.
                firstSecFormat.put("headerIds", headerIds);
                firstSecFormat.put("footerIds", footerIds);
                style.set(0, firstSecFormat);
            } catch (Exception ex) {
                LOGGER.log(Level.INFO, "Exception in repairDocument when process in section idx", ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            // Records the content index of every if/else separator by field id; a later separator
            // with the same id overwrites the earlier index.
            Pattern elsePattern = DocumentConstants.COMPILED_REGEX_PATTERN.IF_ELSE_SEPARATOR_REGEX;
            JSONObject elseFields = new JSONObject();
            Matcher matchr = elsePattern.matcher(contentString);
            while (matchr.find()) {
                idx = matchr.start();
                format = (JSONObject) style.get(idx);
                String fieldId = format.optString("id");
                elseFields.put(fieldId, idx);
            }
            idx = 0;
            // Pairs field start and end characters by format id. The first occurrence of an id is
            // stored under the id. At the second occurrence, a start, or a character equal to the
            // first one, means the two do not form a start/end pair, so both are stored under
            // id+index keys. Whatever is still in rangePairs afterwards is deleted.
            Pattern pattern = DocumentConstants.COMPILED_REGEX_PATTERN.FIELD_START_END_REGEX;
            Matcher matcher = pattern.matcher(contentString);
            JSONObject rangePairs = new JSONObject();
            List<Integer> indexEmptyFieldStartEnd = new ArrayList<>();
            while (matcher.find()) {
                idx = matcher.start();
                format = (JSONObject) style.get(idx);
                // A field character with no format or no id is always scheduled for deletion.
                if (isStyleEmpty(format)) {
                    indexEmptyFieldStartEnd.add(idx);
                } else if (format.has("id")) {
                    String fieldId = format.optString("id");
                    int fieldIdx = rangePairs.optInt(fieldId, -1);
                    if (fieldIdx == -1) {
                        rangePairs.put(fieldId, idx);
                    } else {
                        // A start at 5 and an end at 9 with id "f" form a pair and add no extra
                        // keys. Two starts at 5 and 9 add "f9" and "f5", and both characters are
                        // deleted later.
                        if (contentString.charAt(idx) == DocumentConstants.UNICODE.FIELD_START.getCode() || contentString.charAt(idx) == contentString.charAt(fieldIdx)) {
                            rangePairs.put(fieldId + idx, idx);
                            rangePairs.put(fieldId + fieldIdx, fieldIdx);
                        }
                        // For an ordinary field, removing the id key keeps a matched pair. For a
                        // conditional, the pair is kept only if an else separator with that id was
                        // found, and that separator is then also kept. A conditional end without
                        // an else is deleted, and because its id key remains, the start is deleted
                        // as well.
                        if (!format.getString("type").equals("conditional_if_start") && !format.getString("type").equals("conditional_if_end")) {
                            rangePairs.remove(fieldId);
                        } else if (elseFields.has(fieldId)) {
                            elseFields.remove(fieldId);
                            rangePairs.remove(fieldId);
                        } else if (rangePairs.has(fieldId) && format.getString("type").equals("conditional_if_end")) {
                            indexEmptyFieldStartEnd.add(idx);
                        }
                    }
                } else {
                    indexEmptyFieldStartEnd.add(idx);
                }
            }

            // Separators left in elseFields had no matching conditional pair and are deleted here
            // in ascending order.
            List<Integer> elseFieldsArr = new ArrayList<>();
            Iterator iter = elseFields.keys();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                int idIdx = elseFields.optInt(key, -1);
                if (idIdx != -1) {
                    elseFieldsArr.add(idIdx);
                }
            }
            elseFields = null;
            Collections.sort(elseFieldsArr);
            int indexPosChange = 0;
            for (Integer i : elseFieldsArr) {
                int index = i;
                // indexPosChange counts earlier deletions, so index - indexPosChange is the
                // separator's current position p. After the increment, the test below compares
                // against that same p, and every recorded index beyond p moves down by one. With
                // separators at 4 and 10 and a field at 12, the field goes to 11, then to 10.
                contentString.deleteCharAt(index - indexPosChange);
                style.remove(index - indexPosChange);
                isContentModified = true;
                repairDetails.put("conditional_repair_done", true);
                indexPosChange++;
                Iterator itr = rangePairs.keys();
                while (itr.hasNext()) {
                    String rangeKey = (String) itr.next();
                    int rangeIndex = rangePairs.optInt(rangeKey, -1);
                    if (rangeIndex > index - indexPosChange + 1) {
                        rangePairs.put(rangeKey, rangeIndex - 1);
                    }
                }
                int arrayPos = 0;
                for (Integer j : indexEmptyFieldStartEnd) {
                    if (j > index - indexPosChange + 1) {
                        indexEmptyFieldStartEnd.set(arrayPos, j - 1);
                    }
                    arrayPos++;
                }
            }
            elseFieldsArr = null;

            // Every index still held in rangePairs belongs to an unmatched or mismatched field
            // character and joins the deletion list.
            Iterator iterate = rangePairs.keys();
            while (iterate.hasNext()) {
                String key = (String) iterate.next();
                int idIdx = rangePairs.optInt(key, -1);
                if (idIdx != -1) {
                    indexEmptyFieldStartEnd.add(idIdx);
                }
            }
            rangePairs = null;
            // Deleting in ascending order with posChange subtracted turns each original index into
            // its current position after the earlier deletions.
            Collections.sort(indexEmptyFieldStartEnd);
            int posChange = 0;
            for (Integer i : indexEmptyFieldStartEnd) {
                idx = i - posChange;
                contentString.deleteCharAt(idx);
                style.remove(idx);
                isContentModified = true;
                posChange++;
            }
            indexEmptyFieldStartEnd = null;
            try {
                idx = 0;
                int nextIndex;
                // A TOC start followed directly by a TOC end is removed as a pair. The next search
                // starts again at idx because a different character now sits there. A TOC start as
                // the last character makes charAt throw and rolls the pass back.
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TOCSTART.getCode()), idx);
                while (idx >= 0) {
                    nextIndex = idx + 1;
                    // remove a toc start that is directly followed by a toc end
                    if (contentString.charAt(nextIndex) == DocumentConstants.UNICODE.TOCEND.getCode()) {
                        style.remove(idx + 1);
                        contentString.deleteCharAt(idx + 1);
                        style.remove(idx);
                        contentString.deleteCharAt(idx);
                        nextIndex = idx;
                        isContentModified = true;
                        repairDetails.put("empty_toc_start_and_end_removed", true);
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TOCSTART.getCode()), nextIndex);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in empty TOC Start and End Removal idx" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            boolean tocPresentMoreThanOnce = false;
            boolean isTOCStartPresent = false;
            int tocStartIdx = -1;
            try {
                idx = 0;
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TOCSTART.getCode()), idx);
                // Only the first TOC start whose format type is "toc" is kept. Later ones become a
                // space with a text format, so lengths do not change. A TOC start with any other
                // type is ignored.
                while (idx >= 0) {
                    format = (JSONObject) style.get(idx);
                    if ("toc".equals(format.optString("type"))) {
                        if (!isTOCStartPresent) {
                            tocStartIdx = idx;
                            isTOCStartPresent = true;
                        } else {
                            contentString = contentString.replace(idx, idx + 1, " ");
                            style.set(idx, new JSONObject("{'type':'text'}"));
                            isContentModified = true;
                            tocPresentMoreThanOnce = true;
                            repairDetails.put("tocstart_more_than_once", true);
                        }
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TOCSTART.getCode()), idx + 1);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in TOC start idx" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            try {
                idx = 0;
                boolean isTOCEndPresent = false;
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TOCEND.getCode()), idx);
                // A kept TOC start with no TOC end anywhere in the content is turned into plain
                // text.
                if (isTOCStartPresent && idx < 0) {
                    contentString = contentString.replace(tocStartIdx, tocStartIdx + 1, " ");
                    style.set(tocStartIdx, new JSONObject("{'type':'text'}"));
                    isContentModified = true;
                }
                while (idx >= 0) {
                    format = (JSONObject) style.get(idx);
                    // As with TOC starts, only the first TOC end typed "tocend" is kept;
                    // get("type") throws on a format without a type and rolls back this pass.
                    if ("tocend".equals(format.get("type"))) {
                        if (!isTOCEndPresent) {
                            isTOCEndPresent = true;
                        } else {
                            contentString = contentString.replace(idx, idx + 1, " ");
                            style.set(idx, new JSONObject("{'type':'text'}"));
                            isContentModified = true;
                            tocPresentMoreThanOnce = true;
                            repairDetails.put("tocend_more_than_once", true);
                        }
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TOCEND.getCode()), idx + 1);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in TOC end idx" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            idx = 0;
            try {
                // Every cell character must follow a row or paragraph character. A cell as the
                // first or last character makes charAt or get throw, which rolls the pass back.
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.CELL.getCode()), idx);
                while (idx >= 0) {
                    // The character right after a cell must have a format; an empty one becomes a
                    // text format.
                    format = (JSONObject) style.get(idx + 1);
                    if (isStyleEmpty(format)) {
                        style.set(idx + 1, new JSONObject("{'type':'text'}"));
                        isContentModified = true;
                        repairDetails.put("format_null_after_cell", true);
                    }
                    char prevChar = contentString.charAt(idx - 1);
                    if (prevChar != DocumentConstants.UNICODE.ROW.getCode() && DocumentConstants.UNICODE.PARA.getCode() != prevChar) {
                        cellIdxArray.put(idx);
                        repairedInfo.put("paraCharMissingInCell", true);
                        isContentModified = true;
                        repairDetails.put("cell_prev_char = row|para", false);
                        // After inserting before the cell, idx++ keeps idx on the cell, so the
                        // search resumes just past it.
                        contentString = insertAt(contentString, style, idx, DocumentConstants.UNICODE.PARA.getCode(), new JSONObject("{'type':'paragraph'}"));
                        idx++;
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.CELL.getCode()), idx + 1);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in cell idx" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            idx = 0;
            try {
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.HR.getCode()), idx);
                while (idx >= 0) {
                    // the format after an hr char may be empty
                    format = (JSONObject) style.get(idx + 1);
                    if (isStyleEmpty(format)) {
                        style.set(idx + 1, new JSONObject("{'type':'text'}"));
                        isContentModified = true;
                        repairDetails.put("format_null_after_hr", true);
                    }
                    char prevChar = contentString.charAt(idx - 1);
                    // An hr must follow a paragraph, a cell or a table end. Here idx is not
                    // advanced after the insertion, so it is left on the new paragraph and the hr
                    // moves to idx + 1.
                    if ((DocumentConstants.UNICODE.PARA.getCode() != prevChar && DocumentConstants.UNICODE.CELL.getCode() != prevChar && DocumentConstants.UNICODE.TABLEEND.getCode() != prevChar)) {
                        repairedInfo.put("paraCharMissingBeforeHr", true);
                        isContentModified = true;
                        repairDetails.put("hr_prev_char = para|cell|tableend", false);
                        contentString = insertAt(contentString, style, idx, DocumentConstants.UNICODE.PARA.getCode(), new JSONObject("{'type':'paragraph'}"));

                    }
                    // repair the format of the char at the next position
                    format = (JSONObject) style.get(idx + 1);
                    if (isStyleEmpty(format)) {
                        style.set(idx + 1, new JSONObject("{'type':'text'}"));
                        isContentModified = true;
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.HR.getCode()), idx + 2);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in hr idx" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            idx = 0;
            try {
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TABLE.getCode()), idx);
                while (idx >= 0) {
                    boolean isParaRepairDone = false;
                    char prevChar = contentString.charAt(idx - 1);
                    char nextChar = contentString.charAt(idx + 1);
                    // A table start directly followed by a table end is deleted as a pair, and the
                    // break ends the table pass, so table starts after it are not checked.
                    if (DocumentConstants.UNICODE.TABLEEND.getCode() == nextChar) {//If tablestart & tableend are nearby, then simple remove it.
                        contentString.replace(idx, idx + 2, "");
                        for (int i = 0; i < 2; i++) {
                            style.remove(idx);
                        }
                        isContentModified = true;
                        repairDetails.put("tablestart & tableend are nearby", true);
                        break;
                    }
                    // nextChar was read before this insertion, so it still names the character
                    // that followed the table start.
                    if (DocumentConstants.UNICODE.PARA.getCode() != prevChar) {
                        cellIdxArray.put(idx);
                        repairedInfo.put("paraCharMissingInCell", true);
                        isContentModified = true;
                        isParaRepairDone = true;
                        repairDetails.put("table_prev_char = para", false);
                        contentString = insertAt(contentString, style, idx, DocumentConstants.UNICODE.PARA.getCode(), new JSONObject("{'type':'paragraph'}"));
                    }
                    // remove anything between the table char and the first row char
                    if (DocumentConstants.UNICODE.ROW.getCode() != nextChar) {
                        if (isParaRepairDone) {
                            idx++;
                        }
                        int rowIdx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.ROW.getCode()), idx);
                        contentString.replace(idx + 1, rowIdx, "");
                        for (int i = idx + 1; i < rowIdx; i++) {
                            style.remove(idx + 1);
                        }
                        repairDetails.put("table_next_char = row", false);
                        isContentModified = true;
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TABLE.getCode()), idx + 2);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in table start idx" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            idx = 0;
            try {
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TABLEEND.getCode()), idx);
                while (idx >= 0) {
                    char prevChar = contentString.charAt(idx - 1);
                    // A table end must follow a paragraph character. After an insertion the table
                    // end sits at idx + 1, so the search from idx + 2 starts past it.
                    if (DocumentConstants.UNICODE.PARA.getCode() != prevChar) {
                        cellIdxArray.put(idx);
                        repairedInfo.put("paraCharMissingInCell", true);
                        isContentModified = true;
                        repairDetails.put("tableend_prev_char = para", false);
                        contentString = insertAt(contentString, style, idx, DocumentConstants.UNICODE.PARA.getCode(), new JSONObject("{'type':'paragraph'}"));
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.TABLEEND.getCode()), idx + 2);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in table end idx" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            idx = 0;
            try {
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.ROW.getCode()), idx);
                int nextCellIdx;
                while (idx >= 0) {
                    char nextChar = contentString.charAt(idx + 1);
                    // Anything between a row and the next cell is removed together with its
                    // formats. With no cell after the row, replace throws and the pass rolls back.
                    if (nextChar != DocumentConstants.UNICODE.CELL.getCode()) {
                        // remove anything between the row char and the next cell char
                    	repairDetails.put("row_next_char = cell", false);
                        isContentModified = true;
                        nextCellIdx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.CELL.getCode()), idx + 1);
                        contentString.replace(idx + 1, nextCellIdx, "");
                        for (int i = idx + 1; i < nextCellIdx; i++) {
                            style.remove(idx + 1);
                        }
                    }
                    char prevChar = contentString.charAt(idx - 1);
                    // A row must follow its table start or a paragraph. After an insertion, idx++
                    // keeps idx on the row.
                    if (prevChar != DocumentConstants.UNICODE.TABLE.getCode() && DocumentConstants.UNICODE.PARA.getCode() != prevChar) {
                        repairDetails.put("row_prev_char = para|table", false);
                        cellIdxArray.put(idx);
                        repairedInfo.put("paraCharMissingInCell", true);
                        isContentModified = true;
                        contentString = insertAt(contentString, style, idx, DocumentConstants.UNICODE.PARA.getCode(), new JSONObject("{'type':'paragraph'}"));
                        idx++;
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.ROW.getCode()), idx + 1);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in row idx" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            idx = contentString.length();
            if (idx > 0) {
                try {
                    // The document must end with a paragraph character; an empty content is
                    // skipped by the length check above.
                    if (DocumentConstants.UNICODE.PARA.getCode() != (contentString.charAt(idx - 1))) {
                        isContentModified = true;
                        repairDetails.put("para_in_end_of_document", false);
                        contentString = insertAt(contentString, style, idx, DocumentConstants.UNICODE.PARA.getCode(), new JSONObject("{'type':'paragraph'}"));
                    }
                } catch (Exception ex) {
                    LOGGER.info("Exception in repairDocument when process end of document" + ex);
                    style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                    content = docContent.getString("content");
                    contentString.replace(0, contentString.length(), content);
                }
            }
            idx = 0;
            try {
                /* A footnote/endnote field whose note section is missing is removed from the content;
				   if the section exists, a missing marker char after the field is inserted. */
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()), idx);
                // For each footnote or endnote field start, the section starts are scanned for one
                // whose sid equals the field's id. The loop stops on a match, or when indexOf
                // returns -1, and moves one past each section that does not match.
                while (idx >= 0) {
                    format = (JSONObject) style.get(idx);
                    if ("endnote".equals(format.optString("type")) || "footnote".equals(format.optString("type"))) {
                        int sectionIndex = 0;
                        boolean isNoteSectionPresent = false;
                        boolean isNoSect = true;
                        while (isNoSect) {
                            sectionIndex = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), sectionIndex);
                            if (sectionIndex >= 0) {
                                JSONObject sectionFormat = (JSONObject) style.get(sectionIndex);
                                if (sectionFormat.optString("sid").equals(format.optString("id"))) {
                                    isNoSect = false;
                                    isNoteSectionPresent = true;
                                } else {
                                    sectionIndex++;
                                }
                            }
                            if (sectionIndex != -1) {
                                // Next section Call
                                continue;
                            }
                            isNoSect = false;
                        }
                        char nextChar = contentString.charAt(idx + 1);
                        // When the note section exists, the field start must be followed by the
                        // HASH marker. One is inserted with a text format that carries the field
                        // type as "cls", the id and a size of 12, and idx moves onto it.
                        if (isNoteSectionPresent) {
                            if (nextChar != DocumentConstants.HASH) {
                                isContentModified = true;
                                String id = format.optString("id");
                                String cls = format.optString("type");
                                JSONObject sectionFormat = new JSONObject();
                                sectionFormat.put("cls", cls);
                                sectionFormat.put("type", "text");
                                sectionFormat.put("id", id);
                                sectionFormat.put("size", 12);
                                contentString = insertAt(contentString, style, idx + 1, DocumentConstants.HASH, sectionFormat);
                                idx += 1;
                            }
                        } else {
                            // With no note section, the field start is deleted, then the HASH
                            // marker if it followed, then one more character, the one that moves
                            // into idx, together with each matching format.
                            isContentModified = true;
                            contentString.deleteCharAt(idx);
                            style.remove(idx);
                            if (nextChar == DocumentConstants.HASH) {
                                contentString.deleteCharAt(idx);
                                style.remove(idx);
                            }
                            contentString.deleteCharAt(idx);
                            style.remove(idx);
                        }
                    } else if ("autofield".equals(format.optString("type")) && "autodate".equals(format.optString("ftype")) && "1".equals(format.optString("isauto"))) {
                        idx++;
                        int endIdx = 0;
                        endIdx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_END.getCode()), idx);
                        for (int i = idx + 1; i < endIdx; i++) {
                            style.remove(idx + 1);
                            contentString.deleteCharAt(idx + 1);
                            isContentModified = true;
                        }
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()), ++idx);
                }
            } catch (Exception ex) {
                LOGGER.log(Level.WARNING, "Exception in repairDocument when process note section/auto date field", ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            try {
                // reset default tab points that are not positive
                String defaultTabPoint = defaults.optString("tps");
                defaultTabPoint = defaultTabPoint.replaceAll("[a-zA-Z]", ""); // strip the unit letters
                if (Double.parseDouble(defaultTabPoint) <= 0) {
                    defaults.put("tps", "0.5in");
                }
            } catch (Exception ex) {
                LOGGER.log(Level.WARNING, "Exception in repairDocument when process Tab Points in BodyFormat", ex);
                defaults = docContent.optJSONObject("defaults");
            }
            try {
                // reset list format values that are not allowed
                JSONObject listFormat = defaults.optJSONObject("listFormat");
                if (listFormat != null) {
                    Iterator<String> keys = listFormat.keys();
                    // Integer list-format values outside this set are reset to 0; values of any
                    // other type are left as they are.
                    List<Integer> allowedListObj = new ArrayList<Integer>(Arrays.asList(0, 1, 2, 3, 4, 6, 7, 8, 11, 255));
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (listFormat.get(key) instanceof Integer) {
                            int val = listFormat.optInt(key);
                            if (!allowedListObj.contains(val)) {
                                listFormat.put(key, 0);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                LOGGER.log(Level.WARNING, "Exception in repairDocument when process list format", ex);
                defaults = docContent.optJSONObject("defaults");
            }
            try {
                int sectionIdx = 0;
                sectionIdx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), sectionIdx);
                while (sectionIdx >= 0) {
                    JSONObject sectionFmt = (JSONObject) style.get(sectionIdx);
                    // Only textbox sections are examined, each spanning from its start character
                    // to the next section start or the end of the content.
                    if (!isStyleEmpty(sectionFmt) && sectionFmt.optString("st").equals("textbox")) {
                        int sectionEndIndex = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), sectionIdx + 1);
                        if (sectionEndIndex == -1) {
                            sectionEndIndex = contentString.length();
                        }
                        String textboxContent = contentString.substring(sectionIdx, sectionEndIndex);
                        idx = 0;
                        idx = textboxContent.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), idx);
                        while (idx >= 0) {
                            // The image index is found in the substring, so adding sectionIdx maps
                            // it back to a position in contentString and style.
                            int absIdx = idx + sectionIdx;
                            format = (JSONObject) style.get(absIdx);
                            // A floating image inside a textbox loses its wrap type and horizontal
                            // and vertical position and is rendered inline; the format object is
                            // edited in place.
                            if (!isStyleEmpty(format) && format.optString("type").equals("image") && format.has("wrapType")) {
                                isContentModified = true;
                                format.remove("wrapType");
                                format.remove("positionH");
                                format.remove("positionV");
                                format.put("render_type", "inline");
                                style.set(absIdx, format);
                                repairDetails.put("Float_object_inside_textbox", true);
                            }
                            idx = textboxContent.indexOf(Character.toString(DocumentConstants.UNICODE.IMAGE.getCode()), idx + 1);
                        }
                    }
                    sectionIdx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.SECTION_START.getCode()), sectionIdx + 1);
                }
            } catch (Exception ex) {
                LOGGER.info("Exception in repairDocument when process in Float image inside textbox" + ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            try {
                // Walks the named-range operations in order. Each "r" op advances the content
                // position by its count, and each "as" op opens or closes the range with its id.
                // The start of a range records the position and the op's index. A closing op whose
                // range was never opened is removed alone.
                if (ranges != null && ranges.length() > 0) {
                    JSONObject rngsInDoc = new JSONObject();
                    // An ops list that is missing or not a JSONArray makes this line throw, which
                    // restores the input's ranges.
                    JSONArray namedRanges = (JSONArray) ranges.get("namedRange");
                    String text = null;
                    JSONObject annotation = new JSONObject();
                    int rangeLen = namedRanges != null ? namedRanges.length() : 0;
                    JSONObject op = new JSONObject();
                    JSONObject obj = new JSONObject();
                    boolean isRangesCorrupted = false;
                    for (int i = 0, retain = 0; i < rangeLen; i++) {
                        op = (JSONObject) namedRanges.get(i);
                        if (op.has("r")) {
                            retain += (Integer) op.get("r");
                        } else if (op.has("as")) {
                            annotation = op.getJSONObject("as");
                            if (annotation.has("start")) {
                                obj = new JSONObject();
                                obj.put("start", retain);
                                obj.put("index", i);
                                rngsInDoc.put(annotation.getString("id"), obj);
                            } else if (!((rngsInDoc.has((String) annotation.get("id"))))) {
                                removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, -1);
                                --i;
                                rangeLen = namedRanges.length();
                                isRangesCorrupted = true;
                            } else {
                                JSONObject rng = rngsInDoc.getJSONObject((String) annotation.get("id"));
                                // The covered text is cut from content, the string taken from the
                                // input or re-read by a rollback, not from contentString. For ops
                                // [r:5, start a, r:3, end a], the range covers content from 5 to
                                // 8.
                                text = content.substring(rng.getInt("start"), retain);
                                // An empty range is removed without marking ranges as corrupted.
                                // Removing both the end at i and the start before it moves the
                                // next op to i - 1, which is why i drops by 2 before the loop's
                                // i++.
                                if (rng.getInt("start") == retain) {
                                    removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, (int) rng.get("index"));
                                    i = i - 2;
                                    rangeLen = namedRanges.length();
                                } else if (text.length() == 1 && (text.indexOf(DocumentConstants.UNICODE.PARA.getCode()) > -1)) {
                                    // a range holding only a paragraph char is treated as corrupted
                                    removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, (int) rng.get("index"));
                                    i = i - 2;
                                    rangeLen = namedRanges.length();
                                    isRangesCorrupted = true;
                                }
                                else {
                                    // A range holding a table start without a table end, or the
                                    // reverse, is removed.
                                    int tableStart = text.indexOf(DocumentConstants.UNICODE.TABLE.getCode());
                                    int tableEnd = text.indexOf(DocumentConstants.UNICODE.TABLEEND.getCode());
                                    if ((tableStart > -1 && tableEnd == -1) || (tableStart == -1 && tableEnd > -1)) {
                                        removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, (int) rng.get("index"));
                                        i = i - 2;
                                        rangeLen = namedRanges.length();
                                        isRangesCorrupted = true;
                                    }
                                    else if (tableStart == -1 && tableEnd == -1) {
                                        // A range with no table characters but a row or cell
                                        // character cuts through a table and is removed.
                                        int rowStart = text.indexOf(DocumentConstants.UNICODE.ROW.getCode());
                                        int cellStart = text.indexOf(DocumentConstants.UNICODE.CELL.getCode());
                                        if (rowStart > -1 || cellStart > -1) {
                                            removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, (int) rng.get("index"));
                                            i = i - 2;
                                            rangeLen = namedRanges.length();
                                            isRangesCorrupted = true;
                                        }
                                    }
                                    else if (tableStart > -1 && tableEnd > -1) {
                                        // When both are present, each table start must have a
                                        // matching end, found by DocOpUtil.getTableEnd from two
                                        // characters past the start; the first one without an end
                                        // removes the range.
                                        while (tableStart > -1) {
                                            int endIdx = DocOpUtil.getTableEnd(tableStart + 2, text.length(), text);
                                            if (endIdx == -1) {
                                                removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, (int) rng.get("index"));
                                                i = i - 2;
                                                rangeLen = namedRanges.length();
                                                isRangesCorrupted = true;
                                                break;
                                            }
                                            tableStart = text.indexOf(DocumentConstants.UNICODE.TABLE.getCode(), tableStart + 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ranges.put("namedRange", namedRanges);
                }
            } catch (Exception e) {
                LOGGER.info("Exception in repairDocument when processing named ranges: " + e);
				// roll back to the original ranges
                ranges = docContent.getJSONObject("ranges");
            }
           
            idx = 0;
            // When a signer field start is followed by an image whose src is missing or empty, the
            // src is taken from the field's "sfInfo"; a field without "sfInfo" throws and rolls
            // back this pass.
            try {
                // restore the missing src of the image at the start of a signer field
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()), idx);
                while (idx >= 0) {
                    format = (JSONObject) style.get(idx);
                    if (format != null && "signerfield".equals(format.optString("type"))) {
                        char nextChar = contentString.charAt(idx + 1);
                        if (nextChar != DocumentConstants.UNICODE.IMAGE.getCode()) {
                            idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()), ++idx);
                            continue;
                        }
                        JSONObject signImageFormat = (JSONObject) style.get(idx + 1);
                        if (signImageFormat != null && (!signImageFormat.has("src") || signImageFormat.optString("src").equals(""))) {
                            isContentModified = true;
                            signImageFormat.put("src", format.optJSONObject("sfInfo").optString("src"));
                            style.set(idx + 1, signImageFormat);
                        }
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()), ++idx);
                }
            } catch (Exception ex) {
                LOGGER.log(Level.WARNING, "Exception in repairDocument when process signature image field", ex);
                style = convertFormatArrayToList(docContent.getJSONArray("styles"));
                content = docContent.getString("content");
                contentString.replace(0, contentString.length(), content);
            }
            try {
                // remove empty field ranges, i.e. a field start directly followed by its field end
                int index = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()));
                while (index >= 0) {
                    Character nextIndexChar = contentString.charAt(index + 1);
                    if (DocumentConstants.UNICODE.FIELD_END.getCode() == nextIndexChar) {
                        JSONObject rangeFormat = (JSONObject) style.get(index);
                        JSONObject endFormat = (JSONObject) style.get(index + 1);
                        String ftype = rangeFormat.optString("ftype");
                        // The pipes make this an exact token match: "mergeField" finds
                        // "|mergeField|", while "merge" or an empty ftype finds nothing.
                        if ("|mergeField|repeat_start|autoformula|nextrecord|".indexOf("|" + ftype + "|") != -1 &&
                                rangeFormat.optString("id").equals(endFormat.optString("id"))) {
                            contentString.delete(index, index + 2);
                            style.subList(index, index + 2).clear();
                            isContentModified = true;
                        } else {
                            LOGGER.log(Level.INFO, "EMPTY RANGE OTHER THAN MERGE FIELDS. FORMAT: {0}", new Object[] {rangeFormat.optString("type")});
                        }
                    }
                    index = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()), ++index);
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in repairDocument when process Empty range chars", e);
            }
            try {
                // strip the '$(doc_url)' prefix from absolute links
                idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()), idx);
                while (idx >= 0) {
                    format = (JSONObject) style.get(idx);
                    if (format != null && "link".equals(format.optString("type"))) {
                        String urlString = format.optString("url", null);
                        if (urlString != null && urlString.startsWith("$(doc_url)")) {
                            String replacedUrlString = urlString.substring("$(doc_url)/".length());
                            int linkType = format.optInt("lnktype", 1);
                            if (replacedUrlString.startsWith("http://") || replacedUrlString.startsWith("https://") || linkType == 2) {
                                format.put("url", replacedUrlString);
                                style.set(idx, format);
                                JSONObject nextIndexFormat = (JSONObject) style.get(idx + 1);
                                // The character after the link start gets the same url when its
                                // format is marked as belonging to a link.
                                if (nextIndexFormat != null && nextIndexFormat.has("cls") && "link".equals(nextIndexFormat.optString("cls"))) {
                                    style.set(idx + 1, nextIndexFormat.put("url", replacedUrlString));
                                }
                                isContentModified = true;
                            }
                        }
                    }
                    idx = contentString.indexOf(Character.toString(DocumentConstants.UNICODE.FIELD_START.getCode()), ++idx);
                }
            } catch (Exception ex) {
                LOGGER.log(Level.WARNING, "Exception in repairDocument when process links", ex);
            }
            LOGGER.info("Repair Document completed.");
            // Copies the repaired formats back in order so that entry i still matches character i
            // of the new content.
            JSONArray styleArray = new JSONArray();
            int len = style.size();
            for (int i = 0; i < len; i++) {
                styleArray.put((JSONObject) style.get(i));
            }
            docContent.put("styles", styleArray);
            docContent.put("content", contentString.toString());
            docContent.put("defaults", defaults);
            docContent.put("ranges", ranges);
			// content and format length after repairing the document
            int contentLengthAfterRepair = docContent.optString("content").length();
            LOGGER.log(Level.WARNING, "Content length after repair: Content Length:{0} & Format Length:{1}, isContentModified:{2}", new Object[]{contentLengthAfterRepair, styleArray.length(), isContentModified});
            // "reload" is only ever added; an input that already carries it keeps it even if
            // nothing changed.
            if (isContentModified) {
                docContent.put("reload", true);
            }
            repairedInfo.put("isContentModified", isContentModified);
            repairedInfo.put("repairDetails", repairDetails);
            repairedInfo.put("cellIdxArray", cellIdxArray);
			// the set of corrupted formats
            repairedInfo.put("corruptedFormats", corruptedFormats);
        } catch (Exception e) {
            // Catches failures outside the per-pass handlers; the finally block then returns
            // docContent as it stands, with whatever repairedInfo entries were set so far.
            LOGGER.log(Level.WARNING, "Exception in repair document ", e);
        } finally {
            repairObj.put("repairedContent", docContent);
            repairObj.put("repairedInfo", repairedInfo);
        }
        return repairObj;
    }

    /**
     * Passing -1 skips either removal. The op at idxToBeRemoved goes first so that a smaller
     * rngStartIdx still points at the same op. Only removing a start shifts the recorded op
     * indices of later ranges.
     */
    private static void removeRangeAndUpdateIdx(JSONArray namedRanges, JSONObject rngsInDoc, int idxToBeRemoved, int rngStartIdx) {
        if (idxToBeRemoved > -1) {
            namedRanges.remove(idxToBeRemoved);
        }
        if (rngStartIdx > -1) {
            namedRanges.remove(rngStartIdx);
            updateIndex(rngStartIdx, rngsInDoc);
        }
    }

    /**
     * Builds an error report with the old and new range arrays as strings under the request id and
     * passes it to GeneralUtils.sendExceptionMail; any failure is only logged.
     */
    private static void sendMailNotification(JSONObject docInfo, String rid, JSONArray newRanges, JSONArray oldRanges) {
        try {
            String errorName = "CORRUPTED_NAMED_RANGES";
            ExceptionMailBean mailBean = new ExceptionMailBean(null, rid, null, null, errorName, "WRITER");
            JSONObject addInfo = new JSONObject();
            JSONObject errorJSON = new JSONObject();
            errorJSON.put("oldRanges", oldRanges.toString());
            errorJSON.put("newRanges", newRanges.toString());
            addInfo.put("Named range error Info ", errorJSON);
            mailBean.setAdditionalInfo(addInfo);
            GeneralUtils.sendExceptionMail(mailBean, null);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in sendingReportError in Named ranges corrupted case", e);
        }
    }

    /**
     * After the op at idx is removed, every recorded range whose start op lay after it moves down
     * by one. With idx 3, an index of 5 becomes 4 and an index of 2 is unchanged.
     */
    private static void updateIndex(int idx, JSONObject rngsInDoc) {
        Iterator<String> keys = rngsInDoc.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            JSONObject element = (JSONObject) rngsInDoc.get(next);
            if (element.getInt("index") > idx) {
                element.put("index", element.getInt("index") - 1);
            }
        }
    }

    /**
     * Adds the format first and the character second. When the list and the builder have the same
     * length, an out-of-range idx fails on the list add before the content changes, so the two
     * stay aligned. Returns the same builder that was passed in.
     */
    private static StringBuilder insertAt(StringBuilder contentString, List formats, int idx, char c, JSONObject format) {
        try {
            formats.add(idx, format);
            contentString.insert(idx, c);
        } catch (Exception ex) {
            LOGGER.info("Exception insertAt" + ex);
        }
        return contentString;
    }

    /**
     * Any array entry that is not a JSON object becomes null. The list holds the array's own
     * JSONObject instances, so in-place edits to a format are also seen by a later rollback that
     * rebuilds the list from the same array.
     */
    public static List convertFormatArrayToList(JSONArray jsArr) {
        int len = jsArr.length();
        List li = new ArrayList();
        for (int i = 0; i < len; i++) {
            li.add(jsArr.optJSONObject(i));
        }
        return li;
    }

    /**
     * A format counts as empty when it is null or has no keys.
     */
    public static boolean isStyleEmpty(JSONObject jsonObj) throws Exception {
        if (jsonObj == null || jsonObj.length() == 0) {
            return true;
        }
        return false;
    }
    private static final Logger LOGGER = Logger.getLogger(RepairDocument.class.getName());
}
