/*
 * Locates structural boundaries in a document's flat content string, decodes and merges styles as
 * JSON, and resolves theme tokens in formats for rendering. Offset helpers scan the content for
 * control characters and read a `formats` list that holds one style per character position, so a
 * field range is found by matching the ids on its start and end markers. `getTextStyle` chains
 * `getNextParaNodeIndex`, the tree lookup, `getChildIndexInZWPara`, `getNearestTextNode` and a
 * format getter, then layers the character style through `mergeStyleObject`. Rendering runs from
 * `getRenderingFormat` through the para and text helpers down to `getProcessedFormatValue`, which
 * rewrites theme tokens. All encoding and decoding share the one `json` instance and the
 * precompiled regexes held by this object.
 */
package com.zoho.writer.utils

import com.zoho.writer.ZWStyleOp
import com.zoho.writer.constants.CONTENT
import com.zoho.writer.constants.CONT_REGEXP
import com.zoho.writer.design.model.Design
import com.zoho.writer.docTree.DocContent
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.CellPadding
import com.zoho.writer.docTree.nodes.ZWDocApi
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLink
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWComputedParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.index

public object DocUtil {
    /**
     * Every decode and encode below uses this instance: `ignoreUnknownKeys` lets payloads with
     * extra keys decode, and `isLenient` accepts non-strict JSON such as unquoted strings.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
    /**
     * Matches a token prefixed with "#zw" or "zw#"; group 2 is the token body made of word
     * characters, '*' or '/', and `getProcessedFormatValue` rewrites the match to "zw" plus that
     * body.
     */
    val findErrorColourCodeRegex = Regex("(#zw|zw#)((\\w|\\*|/)+)")
    /**
     * Group 2 is the token looked up in the theme; a plain hex colour such as "#ff0000" also
     * matches, giving "ff0000", which is not a theme name and so comes back unchanged.
     */
    val pattern = Regex(pattern = "(zw|#)((\\w|\\*|/)+)")

    /**
     * Compiled once; `isBoundaryChar` requires the whole one-character string to match.
     */
    val PORTION_END_REG = Regex(CONT_REGEXP.PORTION_END)

    /**
     * Searches backward from start-1 and returns the position just after the nearest para-start
     * character, so a hit at 7 gives 8 and no hit gives 0.
     */
    public fun getParaStart(content: String, start: Int): Int {
        val imIndex = content.lastIndexOfAny(CONTENT.paraStartChars, start - 1)
        return imIndex + 1
    }

    /**
     * The end is exclusive and includes the newline: a '\n' at 9 gives 10. When there is no
     * newline, -1+1 yields 0, so callers must treat 0 as not found.
     */
    public fun getParaEnd(content: String, start: Int): Int {
        val imIndex = content.indexOf('\n', start)
        return imIndex + 1
    }

    public fun getTocEnd(content: String, start: Int): Int {
        val imIndex = content.indexOf('\ueeff', start)
        return imIndex + 1
    }

    /**
     * Uses the same +1 scheme with '\r' as the closing character, so 0 means no '\r' follows
     * start.
     */
    public fun getHrEnd(content: String, start: Int): Int {
        val imIndex = content.indexOf('\r', start)
        return imIndex + 1
    }

    /**
     * A -1 result from `findNextIndexOf` is taken to mean the section runs to the end of the
     * content.
     */
    public fun getSectionEnd(content: String, index: Int): Int {
        var end = Utils.findNextIndexOf("\u0003",index,content)
        return if(end == -1) content.length else end
    }

    fun getEnd(idx: Int, elemChar: Char, str: String?, sectionEnd: Int? = null): Int {
        return -1
    }

    public fun getTableEnd(content: String, start: Int): Int {
        var tableCount = 0
        var index = content.indexOfAny(CONTENT.tableChars, start + 1)
        while (index != -1) {
            when (content[index]) {
                '\u0010' -> tableCount++

                '\u0011' -> {
                    if (tableCount == 0) {
                        return index
                    }
                    tableCount--
                }

            }
            index = content.indexOfAny(CONTENT.tableChars, index + 1)
        }
        return -1

    }

    public fun getRowEnd(content: String, start: Int): Int {
        var i: Int
        var index = content.indexOfAny(CONTENT.rowChars, start)
        while (index > -1) {
            when (content[index]) {
                '\u0010' -> i = getTableEnd(content, index)+ 1
                '\u0011','\u0012' -> return index
                else -> i = content.indexOfAny(CONTENT.rowChars, index + 1)
            }
            index = i
        }
        return -1
    }

    public fun getCellEnd(content: String, start: Int): Int {
            var i: Int
            var index = content.indexOfAny(CONTENT.cellChars, start)
            while (index > -1) {
                when (content[index]) {
                    '\u0010' -> i = getTableEnd(content, index)+ 1
                    '\u0011','\u0012','\u001c' -> return index
                    else -> i = content.indexOfAny(CONTENT.cellChars, index + 1)
                }
                index = i
            }
            return -1
    }

    public fun getRangeStartFromContent(index: Int, content: String, formats: ZWArrayList<ZWStyle?>): Int {
        val style = formats[index] ?: return index
        if (style !is ZWCommonFieldStyle) {
            return index
        }
        val id = style.id
        var start = index
        while (start > 1) {
            val currFormat = formats[start]
            if (content[start] == '\u000e' && currFormat is ZWCommonFieldStyle && currFormat.id == id){
                return if(start<=1) index else start
            }
            start -= 1
        }
        return start
    }

    public fun getRangeStartFromDocApi(index: Int, docApi: ZWDocApi): Int {
        return getRangeStartFromContent(index, docApi.getContent(), docApi.getAllFormats())
    }

    /**
     * Returns -1 when the document has no docApi.
     */
    public fun getRangeStartFromZWDocument(index: Int, document: ZWDocument): Int {
        val docApi = document.docApi
        if (docApi !=null){
           return getRangeStartFromDocApi(index, docApi)
        }
        return -1
    }

    public fun getRangeEndFromContent(index: Int, content: String, formats: ZWArrayList<ZWStyle?>): Int{
        val style = formats[index] ?: return index
        if (style !is ZWCommonFieldStyle) {
            return index
        }
        val id = style.id
        var end = index
        while(end < content.length){
            val currFormat = formats[end]
            if (content[end] == '\u000f' && currFormat is ZWCommonFieldStyle &&currFormat.id == id){
                return if (end >= 1&& end < content.length) end else index
            }
            end+=1
        }
        return end
    }

    public fun getRangeEndFromDocApi(index: Int, docApi: ZWDocApi): Int{
        return getRangeEndFromContent(index, docApi.getContent(), docApi.getAllFormats())
    }

    public fun getRangeEndFromZWDocument(index: Int, document: ZWDocument): Int{
        val docApi = document.docApi
        if (docApi != null){
            return getRangeEndFromDocApi(index,docApi)
        }
        // Returns -1 when the document has no docApi, like the start lookup.
        return -1
    }

    public fun getFloatElementRangeFromContent(
        nodeType: String,
        index: Int,
        content: String,
        formats: ZWArrayList<ZWStyle?>
    ): Pair<Int, Int>? {
        // ids of ranges that start after the search position and so must be skipped
        val exclude =  ZWMap<String?,Boolean>()
        // Stays null until an end marker is found whose range started before index.
        var rangeEndIdx:Int? = null
        var isInit = true
        var nextRngEnd = index
        while(nextRngEnd < content.length){
            // The first search includes index itself, and later searches begin one past the
            // previous hit so the same marker is not reported again.
            nextRngEnd= Utils.findNextIndexOf("\u000e|\u000f",if (isInit) nextRngEnd else (nextRngEnd+1) , content)
            isInit = false
            if (nextRngEnd <0) return null
            val format = formats[nextRngEnd]
            val ch = content[nextRngEnd]
            // A range of this node type that opens at or after index cannot enclose it, so its id
            // is recorded and its end is skipped.
            if (ch == '\u000e' && format != null && format.type == nodeType && format is ZWFieldStyle){
                exclude[format.id] = true
            }
            // Example: from index 5, start "a" at 2, start "b" at 7, end "b" at 9, end "a" at 12.
            // Id "b" is excluded, so the end at 12 is chosen.
            if (
                ch == '\u000f' &&
                format != null &&
                format.type == nodeType &&
                format is ZWFieldStyle &&
                exclude[format.id] != true
            ){
               rangeEndIdx = nextRngEnd
                break
            }
        }
        if(rangeEndIdx == null) return null
        // If the style at that end is a `ZWCommonFieldStyle`, this walks back to its matching
        // start. In the example that gives Pair(2, 13), because the returned end is exclusive.
        val rangeStartIdx = getRangeStartFromContent(rangeEndIdx, content, formats)
        return if(rangeStartIdx<0) null else Pair(rangeStartIdx, (rangeEndIdx+1) )
    }

    public fun getFloatElementRangeFromDocApi(
        nodeType: String,
        index: Int,
        docApi: ZWDocApi
    ): Pair<Int, Int>? {
        return getFloatElementRangeFromContent(
            nodeType,
            index,
            docApi.getContent(),
            docApi.getAllFormats()
        )
    }


    public fun getFloatElementRangeFromZWDocument(
        nodeType: String,
        index: Int,
        document: ZWDocument
    ): Pair<Int, Int>? {
        val docApi = document.docApi
        if (docApi != null)
            return getFloatElementRangeFromDocApi(nodeType, index, docApi)
        // Returns null when the document has no docApi.
        return null
    }


    /**
     * The arguments run top, right, bottom, left, as in the explicit branch below. With all four
     * sides null the padding is 0 top and bottom and 6 left and right. Once any side is set, every
     * missing side becomes 0, so setting only pt also drops the 6s.
     */
    public fun getCellPadding(style: ZWCellStyle): CellPadding {
        if(style.pl == null && style.pr ==null && style.pb == null && style.pt==null) {
            return CellPadding(0f, 6f, 0f, 6f)
        }
        return CellPadding(
            if(style.pt!=null) ConvertUtil.anyToPx(style.pt!!).toFloat() else 0f,
            if(style.pr!=null) ConvertUtil.anyToPx(style.pr!!).toFloat() else 0f,
            if(style.pb!=null) ConvertUtil.anyToPx(style.pb!!).toFloat() else 0f,
            if(style.pl!=null) ConvertUtil.anyToPx(style.pl!!).toFloat() else 0f
        )
    }

    /**
     * Like the decoders below, this throws a kotlinx serialization exception on input it cannot
     * parse, and it skips unknown keys through the shared `json` configuration.
     */
    public fun getDocContent(string: String):DocContent{
          return json.decodeFromString<DocContent>(string)
    }

    public fun getZDoc(content: String): ZDocModel{
        return json.decodeFromString<ZDocModel>(content)
    }

    public fun getDefaults(string: String):ZWDefaults{
        return json.decodeFromString<ZWDefaults>(string)
    }

    /**
     * Entries in the decoded list may be null, which the offset helpers above treat as "no style
     * at this position".
     */
    public fun getStyles(styles: String): ZWArrayList<ZWStyle?> {
       return json.decodeFromString<ZWArrayList<ZWStyle?>>(styles)
    }

    public fun getOpStyle(style:String): ZWStyleOp{
       return json.decodeFromString<ZWStyleOp>(style)
    }

    public fun getShapeData(styles: String):ZWShapeData{
        return json.decodeFromString<ZWShapeData>(styles)
    }

    public fun isBoundaryChar(c: Char): Boolean{
        return PORTION_END_REG.matches(c.toString())
    }

    public fun getDirectCellsCount(rowContent: String):Int{
        var index = 0
        var count = 0
        while (index < rowContent.length){
            when(rowContent[index]){
                '\u0010' ->  index =  getTableEnd(rowContent,index)
                '\u001c' -> {
                    count +=1
                    index+=1
                }
                else -> index+=1
            }
        }
        return count
    }



    /**
     * When src2 is null, src1 itself is returned rather than a copy. Otherwise both styles are
     * encoded with the polymorphic `ZWStyle` serializer, merged by `ZWJsonUtils.mergeObjects`, and
     * decoded into a new object, with the given serializer when one is passed.
     */
    public fun mergeStyleObject(src1: ZWStyle, src2: ZWStyle? = null, serializer: DeserializationStrategy<*>? = null):ZWStyle{
        if (src2 == null){
            return src1
        }
      val obj1 = json.encodeToJsonElement<ZWStyle>(src1).jsonObject
      val obj2 = json.encodeToJsonElement<ZWStyle>(src2).jsonObject
      val arr = JsonArray(listOf(obj1,obj2))
      val result = ZWJsonUtils.mergeObjects(arr)
       if(serializer!= null) return json.decodeFromJsonElement(serializer,result) as ZWStyle
       return json.decodeFromJsonElement<ZWStyle>(result)
    }

    /**
     * Whether the merged JSON has a "textFormat" key decides the result type:
     * `ZWComputedParaStyle` when it does, `ZWDefaultParaStyle` when it does not.
     */
    public fun getMergedComputedParaStyle(src1: ZWStyle, src2: ZWStyle): ZWDefaultParaStyle{
        val obj1 = json.encodeToJsonElement<ZWStyle>(src1).jsonObject
        val obj2 = json.encodeToJsonElement<ZWStyle>(src2).jsonObject
        val arr = JsonArray(listOf(obj1,obj2))
        val result = ZWJsonUtils.mergeObjects(arr)
        return  if(result.jsonObject.containsKey("textFormat") && result.jsonObject.containsKey("textFormat")) {
           json.decodeFromJsonElement<ZWComputedParaStyle>(result)
        } else json.decodeFromJsonElement<ZWDefaultParaStyle>(result)
    }

    /**
     * Only plain images count; the shape, image-field and MM image-field subtypes of
     * `ZWImageStyle` are excluded.
     */
    public fun isImage(format: ZWStyle):Boolean{
       return format is ZWImageStyle &&  format !is ZWShapeStyle&& format !is ZWImageFieldStyle && format !is ZWMMImageFieldStyle
    }

    /**
     * With a char style set, the result is a newly decoded object merged with the design's char
     * style and its dependencies, and its info is cleared, so the input is left as it was. Without
     * one, the same object is returned.
     */
    public fun updateWithCharStyle(style: ZWTextStyle, design: Design): ZWTextStyle {
        var newStyle = style
        val cstyleId = style.char_sty
        if (cstyleId != null) {
           val designStyle = design.getCharStylesWithDependency(cstyleId)
            newStyle = mergeStyleObject(style, designStyle) as ZWTextStyle
            newStyle.info = null
        }
        return newStyle
    }

    public fun mergeStyles(
        existingStyle: JsonElement,
        incomingStyle: JsonElement
    ): JsonElement {
        return JsonObject(emptyMap())
    }

    /**
     * These are the keys of the encoded JSON. The shared `json` does not set `encodeDefaults`, so
     * properties left at their default values are not listed.
     */
    public fun getStyleKeys(style: ZWStyle): Array<String> {
        return json.encodeToJsonElement<ZWStyle>(style).jsonObject.keys.toTypedArray()
    }

    public fun getStyleAsString(style: ZWStyle):String{
        return json.encodeToString(style)
    }


    /**
     * Makes a deep copy by a JSON round trip; any state that is not serialized comes back at its
     * default.
     */
    public fun copyStyle(style: ZWStyle):ZWStyle{
        val tempJson = json.encodeToJsonElement<ZWStyle>(style)
        return json.decodeFromJsonElement<ZWStyle>(tempJson)
    }

    /**
     * The theme argument takes priority over the design's theme. With `skipClone` true, the passed
     * `styles` is changed in place.
     */
    public fun getRenderingFormat(
        designObj: Design,
        styles: ZWDefaultStyles,
        zwtheme: ZWTheme? = null,
        skipClone: Boolean = false
    ): ZWDefaultStyles{
        val theme = zwtheme ?: designObj.designProperties.theme
        val fmtObj = if(skipClone) styles else styles.clone()
        if (fmtObj.para.isNotEmpty()){
            for (paraFormat in fmtObj.para.values){
                getRenderingParaFormat(paraFormat,theme)
            }
        }
        return fmtObj
    }

    /**
     * Resolves the background, the four border colours and the nested text formats in place, and
     * returns the same object.
     */
    public fun getRenderingParaFormat(paraFormat: ZWDefaultParaStyle,theme:ZWTheme): ZWDefaultParaStyle{
        paraFormat.bgc?.let { paraFormat.bgc = getProcessedFormatValue(it,theme) }
        paraFormat.borders?.let {  borders ->
            borders.borderTop?.let { top -> top.color = top.color?.let { getProcessedFormatValue(it,theme) } }
            borders.borderLeft?.let { left -> left.color = left.color?.let { getProcessedFormatValue(it,theme) } }
            borders.borderRight?.let { right -> right.color = right.color?.let { getProcessedFormatValue(it,theme) } }
            borders.borderBottom?.let { bottom -> bottom.color = bottom.color?.let { getProcessedFormatValue(it,theme) } }
        }
         paraFormat.textFormat?.let { txtfmt ->
             paraFormat.textFormat = getRenderingTextFormat(txtfmt, theme)
         }
        if (paraFormat is ZWComputedParaStyle){
            paraFormat.ts?.let { txtfmt ->
                paraFormat.ts = getRenderingTextFormat(txtfmt, theme) as ZWTextStyle
            }
        }
        return paraFormat
    }

    /**
     * Foreground, background and font family are each resolved through `getProcessedFormatValue`;
     * null values stay null.
     */
    public fun getRenderingTextFormat(textFormat: ZWDefaultTextStyle, theme: ZWTheme):ZWDefaultTextStyle{
        textFormat.fgc = textFormat.fgc?.let { getProcessedFormatValue(it,theme) }
        textFormat.bgc =textFormat.bgc?.let {  getProcessedFormatValue(it,theme) }
        textFormat.ff = textFormat.ff?.let { getProcessedFormatValue(it,theme) }
        return  textFormat
    }


    /**
     * Example: "zwaccent1*20" gives the token "accent1*20", so color is "accent1" and shade is 20.
     * The theme's accent1 is shaded by 20, and that colour replaces the match. "#zwaccent1" is
     * first rewritten to "zwaccent1". "zwmajor" becomes the theme's major Latin font.
     */
    public fun getProcessedFormatValue (argValue: String,theme: ZWTheme):String{
        var value: String = argValue
        val errColorCodeMatches = findErrorColourCodeRegex.find(value)
        if(errColorCodeMatches != null) value = ("zw"+errColorCodeMatches.groupValues[2])
        val result= pattern.find(value) ?: return argValue
        var resVal:String?= value
        val objVal = result.groupValues[2]
        // If the theme has no such colour, resVal keeps the whole value and the string comes back
        // unchanged.
        if(objVal=="major" || objVal== "minor"){
            resVal = if(objVal=="major"){
                 theme.font.major.latin.toString()
            }else {
                theme.font.minor.latin
            }
        }else if(objVal.contains("accent") || objVal.contains("dark") || objVal.contains("light") || objVal.contains("hlink") || objVal.contains("folHlink")){
            var color : String? = null
            var shade : Int? = null
            var tint : Int? = null
            if (objVal.contains("*")){
                color = objVal.split("*")[0]
                // A suffix after '*' or '/' that is not numeric makes `toInt()` throw
                // `NumberFormatException`.
                shade = objVal.split("*")[1].toInt()
            }else if (objVal.contains("/")){
                color = objVal.split("/")[0]
                tint = objVal.split("/")[1].toInt()
            }else{
                color = objVal
            }
            theme.color.getColor(color)?.let { themeColor ->
                resVal =  if(shade == null && tint == null){
                   themeColor
                }else if(shade != null){
                    ZWColorUtils.getColorAfterShade(themeColor,shade)
                }else{
                    ZWColorUtils.getColorAfterTint(themeColor,tint)
                }
            }
        }
        // The exception is reached only when a lookup has left resVal null.
        if(resVal!= null){
            return  pattern.replace(value,resVal)
        }
            throw IllegalStateException("error at getRendering format , value cannot be null")

    }


    /**
     * Both ends are inclusive, so at a boundary shared by two children the earlier child's index
     * is returned. No match gives -1.
     */
    public fun getChildIndexInZWPara(index: Int, para: ZWParagraph): Int {
        for (i in para.children.indices){
            val child = para.children[i]
            if(child.index <= index && child.endIndex>=index){
            return i
            }
        }
        return -1
    }

    /**
     * The search includes the starting node and skips non-text children and tab runs. "prev" walks
     * backward, and any other string walks forward.
     */
    public fun getNearestTextNode(para: ZWParagraph, nodeIdx: Int, iteration: String): ZWText? {
        val children = para.children
        var nodeIndex = nodeIdx
        while (nodeIndex >= 0 && nodeIndex < children.length){
            val currChild = children.get(nodeIndex)
            if (currChild is ZWText && currChild.style.st != "tab"){
                return currChild
            }else{
                if(iteration == "prev") --nodeIndex else ++nodeIndex
            }
        }
        return null
    }

    /**
     * The text style is read from a clone of the paragraph style. A "paragraph" with no ts gets a
     * fresh `ZWTextStyle`; other types can return null.
     */
    public fun getFormatFromZWPara(document: ZWDocument, para: ZWParagraph, index: Int?): ZWTextStyle?{
        val paraFormat = para.style.clone() as ZWParaStyle
        var txtFormat = paraFormat.ts
        val linkNode: ZWLink? = null
        if (txtFormat != null && txtFormat is ZWLinkTextStyle){

        }
        if (paraFormat.type == "paragraph" && txtFormat == null) txtFormat = ZWTextStyle()
        return txtFormat
    }

    /**
     * Takes the format of the nearest text node, searching backward first and then forward, and
     * falls back to the paragraph format. At the paragraph's own end index the child lookup is
     * skipped. Exceptions such as a failed `ZWParagraph` cast are caught and give null, but the
     * `Error` thrown for a missing paragraph is not an `Exception` and propagates.
     */
    public fun getTextStyle(document: ZWDocument, idx: Int, rqdAutoFldClass: Boolean? = null):ZWTextStyle?{
        try {
            val index = getNextParaNodeIndex(document, idx)
            val para = document.getTreeNodeAtIndex(index)
            var currChild: ZWText? = null
            var format: ZWTextStyle? = null
            if (para!= null){
                val startNodeIdx = getChildIndexInZWPara(index,para as ZWParagraph)
                if (startNodeIdx>-1 && para.children.size > 0 && para.endIndex != idx){
                    currChild = getNearestTextNode(para, startNodeIdx, "prev")
                    if(currChild == null){
                        currChild = getNearestTextNode(para, startNodeIdx, "next")
                    }
                }
                format =  if(currChild != null){
                    getFormatFromZWtext(currChild, idx, rqdAutoFldClass)
                }else getFormatFromZWPara(document, para, idx)
                if(format!= null) format = updateWithCharStyle(format,document.documentDesign)
            }else throw Error("ERROR at DocUtil getTextStyle, para node cannot be null")
           return  format
        }catch (e:Exception){
            println("exception at DocUtil getTextStyle, catch part is unhandled yet")
        }
        return null
    }

    public fun getNextParaNodeIndex(
        document: ZWDocument,
        idx: Int
    ): Int {
        var index = idx
        var o: String? = document.docApi?.getCharAt(index)
        val section: ZWSection? = document.getSectionByIdx(index)
        // structural characters that are skipped to reach the next paragraph
        val list = listOf(
            "\u0003", "\u0010", "\u0011", "\u0012", "\u001c",
            "\r", "\ueefe", "\ueeff")
        if (section != null) {
            while (list.contains(o)) {
                index++
                if (index > section.endIndex) {
                    return index
                }
                val docApi1 = document.docApi
                o = docApi1?.getCharAt(index)
            }
            return index
        }
        return index
    }

    /**
     * Returns a clone of the text node's style cast to `ZWTextStyle`; a failed cast throws, and
     * `getTextStyle` catches it.
     */
    public fun getFormatFromZWtext(
        text: ZWText,
        idx: Int,
        rqdAutoFldClass: Boolean? = null
    ): ZWTextStyle{
        val format = text.style.clone()
        if (format is ZWLinkTextStyle){

        }else if (format is ZWFieldTextStyle){

        }
        return format as ZWTextStyle
    }
}
