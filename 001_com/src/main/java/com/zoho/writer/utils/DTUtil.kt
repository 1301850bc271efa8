/*
 * Stateless helpers for the document tree that classify styles as floating images or fillable
 * fields, size fillable fields and test whether they are empty, map bidirectional character
 * classes to numeric codes, expand header/footer types into component lists, convert border styles
 * to pixels, and compute per-level list numbers. The caret-based checks read text through the
 * owning ZWDocument's docApi. They find the enclosing field by its start and end markers, then
 * read the raw format at the start marker. getFillableFieldHeight and getFillableFieldWidth use
 * isImageFillableField, isFloatingImage and isEmptyFillableField to decide whether to return a
 * size at all. getListNumber combines the paragraphs of lists that share an abstract definition
 * with the document's start overrides.
 */
package com.zoho.writer.utils

import com.zoho.writer.ZWWrapType
import com.zoho.writer.constants.ATTR_BORDER
import com.zoho.writer.docTree.BorderProperties
import com.zoho.writer.docTree.BorderProps
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCheckboxFieldInfo
import com.zoho.writer.docTree.styles.ZWCommonFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWComputedListStyleData
import com.zoho.writer.docTree.styles.ZWCurrencyFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.previousSibling

@Suppress("unused")
object DTUtil {
    /**
     * Type 4 is the code getCharTypeNumber returns for "AL".
     */
    fun isArabicType(type: Int): Boolean {
        return type == 4
    }

    /**
     * Only a ZWFloatObjStyle whose render_type is exactly "float" counts; any other style returns
     * false without reading render_type.
     */
    fun isFloatingImage(style: ZWStyle) : Boolean {
        return style is ZWFloatObjStyle && style.render_type == "float";
    }

    /**
     * True only for a ZWImageFieldStyle whose fillable subtype is one of the three listed strings;
     * the comparison is case-sensitive.
     */
    fun isImageFillableField(style: ZWStyle): Boolean {
        return style is ZWImageFieldStyle && (style.fillableFieldInfo.subType == "image"
                || style.fillableFieldInfo.subType == "signature"
                || style.fillableFieldInfo.subType == "initial");
    }

    /**
     * A null or non-float style returns false; of the wrap types only square counts here, while
     * front and behind belong to isNonWrappingFloatImage.
     */
    fun isWrappingFloatImage(format: ZWStyle?): Boolean {
        return (format is ZWFloatObjStyle)
                && (format.wrapType == ZWWrapType.square)
    }

    fun isNonWrappingFloatImage(format: ZWStyle?): Boolean {
        return (format is ZWFloatObjStyle)
                && (format.wrapType == ZWWrapType.front || format.wrapType == ZWWrapType.behind)
    }

    /**
     * Only styles typed "fillablefield" can be empty. A file-upload field is empty when its value
     * is blank after trimming. Other fields, except selectboxes and checkboxes, also need a null
     * or empty name. Selectboxes and checkboxes are never reported empty.
     */
    fun isEmptyFillableField(style: ZWCommonFillableFieldStyle): Boolean {
        if (style.type != "fillablefield") {
            return false;
        }

        var fillableFieldValue = Utils.getFillableFieldValue(style);

        if (style.fillableFieldType == ZWFillableFieldType.fileUpload && fillableFieldValue.trim().isEmpty()) {
            return true;
        }

        if ((style.fillableFieldType != ZWFillableFieldType.selectbox && style.fillableFieldType != ZWFillableFieldType.checkbox)
                && fillableFieldValue.trim().isEmpty() && style.name.isNullOrEmpty()) {
            return true;
        }

        return false;
    }
    fun getSegmentedIterator(content: String): String {
        return content;
    }
    /**
     * The field start is either the character at index or the nearest earlier start marker, and an
     * end marker is searched for from index. A negative result from either search means there is
     * no enclosing field. In that case, or when docApi is null, the result is false. Otherwise the
     * raw format at the start marker goes through isEmptyFillableField.
     */
    fun isEmptyFillableFieldByIndex(node: ZWLeafNode, index: Int): Boolean {
        val docApi = (node?.section?.parent as ZWDocument).docApi;
        if (docApi != null) {
            // A field's range starts with '\u000e' and ends with '\u000f'
            var position: Int? = index;
            var actualCharAtSelectedEditorCaret: String? = docApi.getCharAt(index!!)
            // If the caret already sits on a start marker, that is the field start; otherwise the
            // nearest preceding start marker is used.
            if (actualCharAtSelectedEditorCaret?.get(0) != '\u000e') {
                val previousFillableFieldStartMarkerIndex = docApi.findPreviousIndexOf("\u000e", index);
                position = previousFillableFieldStartMarkerIndex
            }
            val nextFillableFieldEndMarkerIndex = docApi.findNextIndexOf("\u000f", index);
            if (position!! >= 0 && nextFillableFieldEndMarkerIndex!! >= 0) {
                val format = docApi.getRawFormatAt(position);
                if (format != null) {
                    // The format at the start marker is cast to ZWCommonFillableFieldStyle, so a
                    // fillable field style must be stored there.
                    return isEmptyFillableField(format as ZWCommonFillableFieldStyle);
                }
            }
        }
        return false;
    }
    /**
     * Codes 3, 4, 5, 6 and 20 are what getCharTypeNumber returns for R, AL, RLE, RLO and RLI.
     */
    fun isRTLType(type: Int): Boolean {
        return arrayListOf(
                3,
                4,
                5,
                6,
                20
        ).contains(type);
    }

    /**
     * Image, signature and initial fields return their stored height unchanged. Other image field
     * styles return the height rounded to the nearest integer, and all other styles derive a
     * height from a checkbox size. For these non-subtype styles, the computed value is kept only
     * when the style is a floating image or an empty fillable field; otherwise the result is null.
     */
    fun getFillableFieldHeight(style : ZWStyle, fieldStyle : ZWStyle): Float? {
        var ffHeight : Float? = null;
        if (isImageFillableField(style)) {
            ffHeight = (style as ZWImageFieldStyle).ht;
        } else {
            ffHeight = when (style) {
                is ZWImageFieldStyle -> {
                    Math.rint(style.ht!!.toDouble()).toFloat();
                }

                else -> {
                    var size : Double? = null;
                    // The inline style's info is cast to ZWCheckboxFieldInfo, so inline fields
                    // here must carry checkbox info; a null size falls back to 12.
                    if (fieldStyle is ZWFillableFieldInlineStyle) {
                        size = (fieldStyle.zwFillableFieldInfo as ZWCheckboxFieldInfo).size?.toDouble();
                    }
                    // Size 12 gives rint(12 × 1.5833333333333333) = 19, and size 10 gives
                    // rint(15.83) = 16; Math.rint rounds halves to even.
                    Math.rint((size ?: 12.0) * 1.5833333333333333).toFloat();
                }
            }

            // The && short-circuits, so a floating image never reaches the
            // ZWCommonFillableFieldStyle cast.
            if (!isFloatingImage(style) && !isEmptyFillableField((style as ZWCommonFillableFieldStyle))) {
                ffHeight = null;
            }
        }

        return ffHeight;
    }

    /**
     * Follows getFillableFieldHeight: image, signature and initial fields use their stored width,
     * and other image field styles use the rounded width. A file-upload inline field gets a fixed
     * 70, and the remaining fields get a width scaled from font size and maxLength, or 150 when no
     * font size is known. As with height, a computed width is kept only for floating images or
     * empty fillable fields.
     */
    fun getFillableFieldWidth(style : ZWStyle, paraTextFormat : ZWTextStyle, fieldStyle : ZWStyle): Float? {
        var ffWidth : Float? = null;
        if (isImageFillableField(style)) {
            ffWidth = (style as ZWImageFieldStyle).wid;
        } else {
            ffWidth = when (style) {
                is ZWImageFieldStyle -> {
                    Math.rint(style.wid!!.toDouble()).toFloat();
                }

                else -> {
                    if (fieldStyle is ZWFillableFieldInlineStyle && fieldStyle.fillableFieldType == ZWFillableFieldType.fileUpload) {
                        70f;
                    } else {
                        var fontSize : Float? = null;
                        // The font size comes from the checkbox info when style itself is inline,
                        // otherwise from the paragraph's text format.
                        if (style is ZWFillableFieldInlineStyle) {
                            fontSize = (style.zwFillableFieldInfo as ZWCheckboxFieldInfo).size?.toFloat();
                        } else {
                            fontSize = paraTextFormat.size;
                        }
                        if (fontSize == null) {
                            150f;
                        } else {
                            // maxLength stays 0 unless fieldStyle is inline and its info is one of
                            // the four listed kinds; a maxLength of 0 makes the width 0.
                            var maxLength : Int = 0;
                            if (fieldStyle is ZWFillableFieldInlineStyle) {
                                // when takes the first matching branch, so the specific info types
                                // are checked before ZWFillableFieldInfo.
                                when (fieldStyle.zwFillableFieldInfo) {
                                    is ZWNumberFillableFieldInfo -> maxLength = (fieldStyle.zwFillableFieldInfo as ZWNumberFillableFieldInfo).maxLength ?: 0
                                    is ZWCurrencyFillableFieldInfo -> maxLength = (fieldStyle.zwFillableFieldInfo as ZWCurrencyFillableFieldInfo).maxLength ?: 0
                                    is ZWDateFillableInfo -> maxLength = (fieldStyle.zwFillableFieldInfo as ZWDateFillableInfo).maxLength ?: 0
                                    is ZWFillableFieldInfo -> maxLength= (fieldStyle.zwFillableFieldInfo as ZWFillableFieldInfo).maxLength ?: 0
                                }
                            }
                            // Font size 12 with maxLength 10 gives rint(12 × 9 / 12 × 10) = 90;
                            // font size 11 with maxLength 5 gives rint(41.25) = 41.
                            Math.rint((fontSize * 9 / 12 * maxLength).toDouble()).toFloat();
                        }
                    }
                }
            }

            // This cast is to ZWFillableFieldInlineStyle, unlike in the height method; a floating
            // image short-circuits past it.
            if (!isFloatingImage(style) && !isEmptyFillableField((style as ZWFillableFieldInlineStyle))) {
                ffWidth = null;
            }
        }

        return ffWidth;
    }

    /**
     * Finds the enclosing field the same way as isEmptyFillableFieldByIndex. It then requires the
     * raw format at the start marker to have type "signerfield" and reads the text between the
     * markers. The result is true when that text is blank after trimming. It is false when no
     * enclosing field exists or the field is not a signer field. It is true when docApi is null,
     * because signerFieldContent then stays empty.
     */
    fun isEmptySignerField(node: ZWLeafNode, index: Int): Boolean {
        val docApi = (node.section?.parent as ZWDocument).docApi;
        var signerFieldContent = "";
        if (docApi != null) {
            // A field's range starts with '\u000e' and ends with '\u000f'
            var position: Int? = index;
            var actualCharAtSelectedEditorCaret: String? = docApi.getCharAt(index);
            if (actualCharAtSelectedEditorCaret?.get(0) != '\u000e') {
                val previousFillableFieldStartMarkerIndex = docApi.findPreviousIndexOf("\u000e", index);
                position = previousFillableFieldStartMarkerIndex
            }
            val nextFillableFieldEndMarkerIndex = docApi.findNextIndexOf("\u000f", index);
            if (position!! >= 0 && nextFillableFieldEndMarkerIndex!! >= 0) {
                val format: ZWStyle? = docApi.getRawFormatAt(position);
                if (format?.type == "signerfield") {
                    // Reading starts just after the start marker and ends at the end marker index.
                    signerFieldContent = docApi.getNodeContent(position + 1, nextFillableFieldEndMarkerIndex!!);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return signerFieldContent.trim().isEmpty();
    }

    /**
     * Each result begins with header type 1 and footer type 3. hfType 1 adds 4 and 5, hfType 2
     * adds 0 and 2, and hfType 3 adds both pairs; any other value keeps only the base entries. For
     * example, hfType 3 yields header [1, 0, 4] and footer [3, 2, 5].
     */
    fun getHFTypeDetails(hfType : Int) : HFTypeDetails{
        val footerComponentTypes = ArrayList<Int>().apply {
            add(3);
        };

        val headerComponentTypes = ArrayList<Int>().apply {
            add(1);
        }

        when (hfType) {
            1 -> {
                headerComponentTypes.add(4);
                footerComponentTypes.add(5);
            }
            2 -> {
                headerComponentTypes.add(0);
                footerComponentTypes.add(2);
            }
            3 -> {
                headerComponentTypes.apply {
                    add(0);
                    add(4);
                }
                footerComponentTypes.apply {
                    add(2);
                    add(5);
                }
            }
        }

        return HFTypeDetails(headerComponentTypes.toTypedArray(), footerComponentTypes.toTypedArray());
    }

    /**
     * Walks ATTR_BORDER.BORDER_KEYS and fills a fresh BorderProps only for keys in that list whose
     * border is non-null; other sides keep BorderProps defaults. The radius is copied unchanged,
     * while each other side goes through getComputedBorderValues.
     */
    fun computeRenderingBorderProperties(borders: ZWBorders): BorderProps {
        val borderProperties = BorderProps();
        for (border in ATTR_BORDER.BORDER_KEYS) {
            when (border) {
                "borderTop" -> {
                    val borderTop = borders.borderTop;
                    if (borderTop != null) {
                        borderProperties.borderTop = getComputedBorderValues(borderTop);
                    }
                }
                "borderRight" -> {
                    val borderRight = borders.borderRight;
                    if (borderRight != null) {
                        borderProperties.borderRight = getComputedBorderValues(borderRight);
                    }
                }
                "borderBottom" -> {
                    val borderBottom = borders.borderBottom;
                    if (borderBottom != null) {
                        borderProperties.borderBottom = getComputedBorderValues(borderBottom);
                    }
                }
                "borderRadius" -> {
                    val borderRadius = borders.borderRadius;
                    if (borderRadius != null) {
                        borderProperties.borderRadius = borderRadius;
                    }
                }
                "borderLeft" -> {
                    val borderLeft = borders.borderLeft;
                    if (borderLeft != null) {
                        borderProperties.borderLeft = getComputedBorderValues(borderLeft);
                    }
                }
                "borderBetween" -> {
                    val borderBetween = borders.borderBetween;
                    if (borderBetween != null) {
                        borderProperties.borderBetween = getComputedBorderValues(borderBetween);
                    }
                }
            }
        }
        return borderProperties;
    }

    /**
     * ConvertUtil.anyToPx converts width and spacing to pixels, and a null for either becomes 0; a
     * missing type or color becomes an empty string.
     */
    fun getComputedBorderValues(borderVal: ZWBorderValue): BorderProperties {
        val computedBorderValue = BorderProperties();
        val borderWidth = borderVal.width;
        computedBorderValue.width = when(borderWidth) {
            null -> 0f;
            else -> (ConvertUtil.anyToPx(borderWidth)).toFloat();
        };
        computedBorderValue.type = borderVal.type ?: "";
        computedBorderValue.color = borderVal.color ?: "";
        val borderSpacing = borderVal.space;
        computedBorderValue.space = when(borderSpacing) {
            null -> 0f;
            else -> (ConvertUtil.anyToPx(borderSpacing)).toFloat();
        }
        return computedBorderValue;
    }
    fun getCodeHighlightColor(themeName : String, token : String) : String? {
        return ZWCodeTheme.getZWColor(themeName, token)
    }

    /**
     * Maps Unicode bidirectional class abbreviations to the numeric codes tested by isRTLType and
     * isArabicType. An unknown abbreviation throws java.lang.Error, which catch blocks for
     * Exception do not catch.
     */
    fun getCharTypeNumber(charType : String) : Int {
        return when(charType) {
            "R" -> 3;
            "L" -> 0;
            "LRE" -> 1;
            "RLE" -> 5;
            "LRO" -> 2;
            "RLO" -> 6;
            "S" -> 16;
            "B" -> 15;
            "EN" -> 8;
            "ES" -> 9;
            "ET" -> 10;
            "AN" -> 11;
            "CS" -> 12;
            "BN" -> 14;
            "NSM" -> 13;
            "ON" -> 18;
            "WS" -> 17;
            "PDF" -> 7;
            "FSI" -> 21;
            "LRI" -> 19;
            "RLI" -> 20;
            "PDI" -> 22;
            "AL" -> 4;
            else -> throw java.lang.Error();
        }
    }

    /**
     * True when the ranges overlap in one of three ways: start lies in [nodeStart, nodeEnd),
     * start..end encloses the node, or end lies in [nodeStart + 1, nodeEnd). With nodeStart 10 and
     * nodeEnd 20, the range (5, 15) matches the third case, while (20, 25) and (5, 10) match none.
     */
    fun isWithinRange(nodeStart: Int, nodeEnd: Int, start: Int, end: Int): Boolean {
        return ((nodeStart) <= start && start < (nodeEnd)) ||
                (start < nodeStart && nodeEnd <= end) ||
                (nodeStart + 1) <= end && end < nodeEnd
    }

    /**
     * Returns a map from "levelN" keys to numbers for levels 0 through currentLevel. A list that
     * shares no abstract id with others returns listData.levelInfo directly. Otherwise, the
     * paragraphs of all lists sharing the abstract id in this section are gathered, and the
     * previous paragraph's levelInfo seeds the counts. The final loop then applies start
     * overrides.
     */
    fun getListNumber(document: ZWDocument, node: ZWParagraph, listData: ZWComputedListStyleData, currentLevel: Int): ZWMap<String, Int?>? {
        val listNumberJSON = zwMapOf<String, Int?>();
        val listParas = ArrayList<ZWParagraph>();
        // error throws IllegalStateException when the paragraph has no section.
        val section = node.section ?: error("ERROR! Section not found");
        var currParaPosition = 0;
        var currentListLevel = currentLevel
        val isAbstractList = ListUtils.isListIdSharingCommonAbstractId(document, listData.id);
        var abstractLists : List<String>? = null;
        var prevParaInfo : ZWMap<String, Int?>? = null;
        if(isAbstractList) {
            abstractLists = ListUtils.getListIdsSharingCommonAbstractId(document, listData.id);
            abstractLists?.let {
                abstractLists ->
                for (abstractList in abstractLists) {
                    val list = section.lists[abstractList];
                    if (list != null) {
                        listParas.addAll(list);
                    }
                }
            }
            // With a single collected paragraph, every level from currentLevel down to 0 takes its
            // starting number from the document, using that paragraph's list id.
            if (listParas.size == 1) {
                while (currentListLevel >= 0) {
                    listNumberJSON["level${currentListLevel}"] = document.getListStartingNo(node, listParas[0].paraProperties.listData?.id.toString(), currentListLevel);
                    currentListLevel--;
                }
                return listNumberJSON;
            }
            // Sorting by index puts the paragraphs in document order so the one just before node
            // can be found. If node is not among them, currParaPosition stays 0 and no previous
            // info is used.
            listParas.sortWith(kotlin.Comparator { obj, obj2 -> obj.index - obj2.index});
            for(i in 0 until listParas.size) {
                if(listParas[i].index == node.index) {
                    currParaPosition = i;
                    break;
                }
            }

            if(currParaPosition > 0) {
                prevParaInfo = listParas[currParaPosition - 1].paraProperties.listData?.levelInfo;
            }

            // Each level is copied from the previous paragraph, plus 1 at the current level; a
            // level with no previous value starts at 1. Previous {level0: 3, level1: 2} with
            // currentLevel 1 gives {level0: 3, level1: 3}.
            for(i in 0.. currentListLevel) {
                val currLevelKey = "level${i}"
                if(prevParaInfo?.get(currLevelKey) != null) {
                    val prevParaLevelInfo = prevParaInfo[currLevelKey];
                    listNumberJSON[currLevelKey] = prevParaLevelInfo;
                    if(i == currentListLevel) {
                        listNumberJSON[currLevelKey] = listNumberJSON[currLevelKey]?.plus(1)
                    }
                } else {
                    listNumberJSON[currLevelKey] = 1;
                }
            }
        } else {
            return listData.levelInfo;
        }

        // Each seeded value is first decreased by 1 when positive and then rebuilt. Without an
        // override it simply gains 1 again, so a seed of 3 ends at 3 and a seed of 0 ends at 1.
        // The override branches may instead reset the level to the document's starting number.
        for(i in 0..currentListLevel) {
            val prevLevelInfo = listNumberJSON["level${i}"]
            if (prevLevelInfo != null) {
                if(prevLevelInfo > 0) {
                    listNumberJSON["level${i}"] = prevLevelInfo.minus(1);
                }
            }
            var startingNumber : Int
            val isCommonDefContainStart = abstractLists?.contains(listData.id.toString());
            val isDirectDefContainStart = document.doesListDefinitionContainStartOverride(listData.id.toString(), i);
            startingNumber = document.getListStartingNo(node, listData.id.toString(), i);
            var prevLvlNo = listNumberJSON["level${i}"];

            if(prevLvlNo == null) {
                continue;
            }
            // The override path runs when the list definition has a start override at this level,
            // or when abstractLists contains this list's id.
            if(isDirectDefContainStart || isCommonDefContainStart == true) {
                var currentLists = section.lists[listData.id.toString()]
                var numsObj = document.getRawNumObj(listData.id.toString());

                var prevNode : ZWParagraph? = null;
                var prevNodeFormat : ZWParaStyle? = null;
                // The previous node is read only when a previous sibling exists, and the cast
                // requires that sibling to be a ZWParagraph.
                if(node.previousSibling != null) {
                    prevNode = node.prev as ZWParagraph;
                    prevNodeFormat = prevNode.style;
                }
                val format = node.style
                // At level 0, the starting number is used only at the current level, when node
                // begins its list or the list has one paragraph, and the raw num object has a
                // startOverride. Otherwise the level counts on from the previous value.
                if(i == 0) {
                    val isSingleList = currentLists != null && currentLists.length == 1;
                    val shouldStartFromGivenOverride = ((isSingleList || currentLists?.get(0) == node));
                    if(shouldStartFromGivenOverride && numsObj?.startOverride != null && currentListLevel == i) {
                        listNumberJSON["level${i}"] = startingNumber;
                    }else{
                        listNumberJSON["level${i}"] = prevLvlNo + 1;
                    }
                } else {
                    // Deeper levels restart at the starting number when the previous paragraph had
                    // no value for this level. For same-level list paragraphs, they also restart
                    // when node begins its list or the list has one paragraph, the list ids
                    // differ, and a startOverride exists. Every other case counts on by one.
                    val prevLevelFormat = prevParaInfo?.get("level${i}");
                    if(prevLevelFormat == null) {
                        listNumberJSON["level${i}"] = startingNumber;
                    } else if(prevNodeFormat != null && format is ZWListParaStyle && prevNodeFormat is ZWListParaStyle && format.ls_data.listLevel ==  prevNodeFormat.ls_data.listLevel) {
                        val nodeHasSingleList = (currentLists?.get(0) == node || (currentLists != null && currentLists.length == 1));
                        if(nodeHasSingleList) {
                            if(format.ls_data.id != prevNodeFormat.ls_data.id && numsObj?.startOverride != null) {
                                listNumberJSON["level${i}"] = startingNumber;
                            } else {
                                listNumberJSON["level${i}"] = prevLvlNo + 1;
                            }
                        } else {
                            listNumberJSON["level${i}"] = prevLvlNo + 1;
                        }
                    } else {
                        listNumberJSON["level${i}"] = prevLvlNo + 1;
                    }
                }
            } else {
                prevLvlNo = listNumberJSON["level${i}"];
                listNumberJSON["level${i}"] = prevLvlNo!! + 1;
            }
        }
        return listNumberJSON;
    }
}
