/*
 * Turns a paragraph style into a Word paragraph-property model covering list numbering, run
 * properties, alignment, shading, spacing, page-flow flags, indents, borders, direction, heading
 * style, outline level and tab stops. convertToMSParaProperty builds one MSParagraphProperty and
 * hands it to setList, setIndentation, setTPS and getIndNode, which fill parts of it. The spacing
 * and indent nodes are shared across steps: each step reuses the node an earlier step created, so
 * the order of steps decides how values merge. Exceptions are caught and logged, and whatever was
 * filled in so far is returned.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.MSConstant.LIST
import com.zoho.writer.conversion.docxExport.MSConstant.PARAPROPERTY
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZWBorderUtil
import com.zoho.writer.conversion.docxExport.util.ZWColorUtil
import com.zoho.writer.conversion.mswModel.word.MSInd
import com.zoho.writer.conversion.mswModel.word.MSNumPr
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSSpacing
import com.zoho.writer.conversion.mswModel.word.MSTab
import com.zoho.writer.conversion.mswModel.word.MSTabs
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

/**
 * Holds no state; each call makes its own helper objects, so one instance can be reused for any
 * number of paragraphs.
 */
class MSParaPropertyFiller {
    /**
     * The defaults supply heading styles and list definitions, and fontMap is passed straight
     * through to the run-property conversion.
     */
    fun convertToMSParaProperty(
        pStyle: PStyle,
        zwDefaultBodyFormat: ZWDefaults,
        fontMap: MutableMap<String, ByteArray>
    ): MSParagraphProperty {
        val msParagraphProperty = MSParagraphProperty()
        // Any exception outside the inner try is logged, and the partly filled property is still
        // returned.
        try {
            val exportUtil = ExportUtil()
            when(pStyle){
                is ZWListParaStyle->{
                    val dps = pStyle.hd?.let {
                        zwDefaultBodyFormat.styles.para["h$it"]
                    }
                    // The level key is built as the text "level" plus the level number, so list
                    // level 2 looks up "level2".
                    val listLevel = "level" + pStyle.ls_data.listLevel
                    val listId = pStyle.ls_data.id
                    val refId = zwDefaultBodyFormat.listFormat.nums?.get("$listId")?.abstractNumId
                    // The default abstract numbering definitions are searched before the
                    // document's own ones, so a refId present in both resolves to the default
                    // entry.
                    val list_level = if (refId != null && zwDefaultBodyFormat.listFormat.defaultAbstractNums?.contains(refId) == true) {
                        zwDefaultBodyFormat.listFormat.defaultAbstractNums?.get(refId)?.get(listLevel)
                    } else if (refId != null && zwDefaultBodyFormat.listFormat.abstractNums?.contains(refId) == true) {
                        zwDefaultBodyFormat.listFormat.abstractNums?.get(refId)?.get(listLevel)
                    } else {
                        null
                    }
                    val paddingLeft = (if (list_level?.paraFormat?.pl != null) {
                        list_level.paraFormat?.pl
                    } else {
                        null
                    })
                    val listStyle = pStyle.ps_type
                    val ts = pStyle.ts
                    // Writes the numbering reference from the list data before any other property
                    // is set.
                    setList(msParagraphProperty, pStyle)
                    ts?.let {
                        val msRunPropertyFiller = MSRunPropertyFiller()
                        msParagraphProperty.msRunProperty = msRunPropertyFiller.convertToMSRunProperty(it, zwDefaultBodyFormat, fontMap)
                    }
                }
                is ZWDefaultParaStyle ->{
                    // For a default paragraph style, numbering is written only when ps_type is
                    // set.
                    pStyle?.ps_type?.let {
                        setList(msParagraphProperty, pStyle)
                    }
                }
                else -> {
                    // not handled another cases
                }
            }
            if (pStyle is ZWParaStyle){
                pStyle.ts?.let {
                    val msRunPropertyFiller = MSRunPropertyFiller()
                    msParagraphProperty.msRunProperty = msRunPropertyFiller.convertToMSRunProperty(it, zwDefaultBodyFormat, fontMap)
                }
            }
            // An exception in this block prints a stack trace and skips every later property, but
            // what was already set is kept and returned.
            try {
                pStyle.al?.let { al ->
                    msParagraphProperty.msJc = setAlignment(al)
                }
                pStyle.bgc?.let {
                    val zwColorUtil=ZWColorUtil(zwDefaultBodyFormat)
                    msParagraphProperty.msShd = zwColorUtil.convertToMSShd(it)
                }
                pStyle.sa?.let {
                    // Strips every character except digits and dots before parsing, so "12pt"
                    // becomes 12.0; a value with no digits throws and is caught by the inner
                    // handler.
                    val spaceAfter = it.replace("[^0-9.]+".toRegex(),"").toDouble()
                    // points to twips
                    val msSpaceAfter = (spaceAfter * 20).toInt().toDouble()
                    // Reusing an existing spacing node lets the before, after and line values
                    // collect in one node instead of each replacing the last.
                    if(msParagraphProperty.msSpacing!=null) {
                        msParagraphProperty.msSpacing!!.msAfter = msSpaceAfter
                    }
                    else {
                        val msSpacing = MSSpacing()
                        msSpacing.msAfter=msSpaceAfter
                        msParagraphProperty.msSpacing = msSpacing
                    }
                }
                pStyle.sb?.let {
                    val spaceBefore = it.replace("[^0-9.]+".toRegex(),"").toDouble()
                    // points to twips
                    val msSpaceBefore = (spaceBefore * 20).toInt().toDouble()
                    if(msParagraphProperty.msSpacing!=null) {
                        msParagraphProperty.msSpacing!!.msBefore = msSpaceBefore
                    }
                    else {
                        val msSpacing = MSSpacing()
                        msSpacing.msBefore=msSpaceBefore
                        msParagraphProperty.msSpacing = msSpacing
                    }

                }
                // The multiplier is scaled by 240, the number of units Word uses for one line
                // under auto spacing, so 1.5 becomes 360.
                pStyle.ls?.let { lineSpace ->
                    if(msParagraphProperty.msSpacing!=null) {
                        msParagraphProperty.msSpacing!!.msLine = lineSpace.toDouble() * 240
                    } else {
                        val msSpacing = MSSpacing()
                        msSpacing.msLine=lineSpace.toDouble() * 240
                        msParagraphProperty.msSpacing = msSpacing
                    }
                }
                pStyle.lineRule?.let {
                    if(msParagraphProperty.msSpacing!=null) {
                        msParagraphProperty.msSpacing!!.msLineRule = it
                        // For exact or atLeast, dividing the 240-scaled value by 12 gives the
                        // value times 20, reading ls as points, so 18 becomes 4320 and then 360.
                        // This relies on the ls step above having run first.
                        if(it == "exact" || it == "atLeast"){
                            msParagraphProperty.msSpacing!!.msLine = msParagraphProperty.msSpacing!!.msLine?.div(12)
                        }
                    }  else {
                        val msSpacing = MSSpacing()
                        msSpacing.msLineRule = it
                        if(it == "exact" || it == "atLeast"){
                            msSpacing.msLine = msSpacing.msLine?.div(12)
                        }
                        msParagraphProperty.msSpacing = msSpacing
                    }
                }
                pStyle.en_pb?.let{
                    // The boolean flag is written as "1" or "0"; a null flag leaves the element
                    // unset.
                    msParagraphProperty.msPageBreakBefore = MSValue(if (it) "1" else "0")
                }
                pStyle.en_kn?.let{
                    msParagraphProperty.msKeepNext = MSValue(if (it) "1" else "0")
                }
                pStyle.en_bl?.let{
                    msParagraphProperty.msKeepLines = MSValue(if (it) "1" else "0")
                }
                pStyle.en_wo?.let{
                    msParagraphProperty.msWidowControl = MSValue(if (it) "1" else "0")
                }
                // Text indent becomes a first-line or hanging indent, depending on its sign.
                pStyle.ti?.let {
                    setIndentation(msParagraphProperty, it)
                }
                // The left indent is ml plus pl, so 36pt and 18pt give 54 points before the twips
                // conversion.
                pStyle.ml?.let{
                    var leftIndent = exportUtil.toPoint(it)
                    pStyle.pl?.let{ pl ->
                        leftIndent += exportUtil.toPoint(pl)
                    } ?: pStyle.let {
                        if (it is ZWListParaStyle) {
                            val listLevel = LIST.LEVEL + it.ls_data.listLevel
                            val listStyleId = it.ls_data.id
                            // Only the document's own abstract numbering definitions are searched
                            // here, not the default ones, so a list defined only in the defaults
                            // adds no padding.
                            val paddingLeft = zwDefaultBodyFormat.listFormat.nums.get("$listStyleId")
                                ?.let { abstractNums ->
                                    abstractNums.abstractNumId?.let { absnum ->
                                        zwDefaultBodyFormat.listFormat.abstractNums.get(absnum)?.let { absObj ->
                                            absObj.get(listLevel)?.paraFormat?.pl
                                        }
                                    }
                                }
                            paddingLeft?.let {
                                leftIndent += exportUtil.toPoint(it)
                            }
                        }
                    }
                    val msLeft = exportUtil.pointToTwips(leftIndent)
                    // getIndNode may return a detached new node, so it is assigned back to the
                    // property below.
                    val msInd = getIndNode(msParagraphProperty)
                    msInd.msLeft = msLeft
                    msParagraphProperty.msInd = msInd
                }
                pStyle.mr?.let{
                    val rightIndent = exportUtil.toPoint(it)
                    val msInd = getIndNode(msParagraphProperty)
                    // The right indent is stored as the string form of the twip value.
                    msInd.msRight = ConvertUtil.pointsToTwips(rightIndent).toString()
                    msParagraphProperty.msInd = msInd
                }
                pStyle.borders?.let {
                    val zwBorderUtil=ZWBorderUtil(zwDefaultBodyFormat)
                    msParagraphProperty.msPBdr = zwBorderUtil.convertToMSBorders(it)
                }
                pStyle.dir?.let { dir->
                    if (dir.name == "rtl"){
                        msParagraphProperty.msBidi = MSValue("1")
                    }
                }


                // A known heading key maps straight to a Word style; an unknown one falls back to
                // the custom style name from the defaults.
                pStyle.hd?.let{
                    if(PARAPROPERTY.styleMap.containsKey(it)) {
                        msParagraphProperty.msPStyle =PARAPROPERTY.styleMap[it]
                        if (!PARAPROPERTY.styleMap[it]!!.equals("Normal")) {
                            val regex = "[A-Za-z ]".toRegex()
                            // Letters and spaces are removed so that only the digits remain. A
                            // style value of "Heading 3" would give "3" and outline level 2,
                            // because Word numbers outline levels from zero.
                            val headingID = PARAPROPERTY.styleMap[it]?.msVal!!
                            var replacedHeadingID = regex.replace(headingID, "")
                            if (replacedHeadingID != "") {
                                replacedHeadingID =
                                    (replacedHeadingID.toInt() - 1).toString()
                                msParagraphProperty.msOutlineLvl = MSValue(replacedHeadingID)
                            }
                        }
                    }
                    else {
                        // The custom style name has its spaces removed, so "My Heading" becomes
                        // "MyHeading".
                        zwDefaultBodyFormat.styles.para["h$it"]?.let{ defaultPara ->
                            defaultPara.info?.csName?.let{ name ->
                                msParagraphProperty.msPStyle = MSValue(name.replace(" ",""))
                            }
                        }
                    }
                }
                pStyle.tps?.let {
                    val msTabs = MSTabs(setTPS(it))
                    // The tabs element is written only when at least one tab stop converted.
                    if(msTabs.msTab != null && msTabs.msTab!!.isNotEmpty()){
                        msParagraphProperty.msTabs = msTabs
                    }
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        catch (ex: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing para properties", ex)
        }
        return msParagraphProperty
    }

    /**
     * set indentation for document
     * @param msParagraphProperty is a current msWord inherit object of a paragraph property.
     * @param textIndent is the indentation of the paragraph.
     */
    fun setIndentation(msParagraphProperty: MSParagraphProperty,
                       textIndent: String){
        // Positive values become a first-line indent. Zero or negative values become a hanging
        // indent of the absolute twip count, so zero writes a hanging indent of "0".
        try {
            val exportUtil = ExportUtil()
            val textIntentValue = exportUtil.toPoint(textIndent)

            val msInd = getIndNode(msParagraphProperty)
            msParagraphProperty.msInd = msInd

            // toLong drops any fractional twip before the sign test.
            val msIndentation = ConvertUtil.pointsToTwips(textIntentValue).toLong()
            if(msIndentation > 0) {
                msInd.msFirstLine = msIndentation.toString()
            } else {
                msInd.msHanging = (-msIndentation).toString()
            }
        }catch (ex : Exception){
            Logger.e("Exception while setting indentation",ex)
        }
    }

    /**
     * set tab for document
     * @param tab holds the array list of the \tab.
     */
    fun setTPS(tab : List<ZWTabPoints>): List<MSTab> {
        // Each tab point becomes one MSTab. On an exception, the tabs converted before the failure
        // are still returned.
        val msTabs = mutableListOf<MSTab>()
        try {
            for (i in tab.indices) {
                val msVal = setTPSalign(tab[i].align)
                val msPos = setTPSPos(tab[i].point)
                val msLeader = setTPSLeader(tab[i].leader)
                msTabs.add(MSTab(msPos, msVal, msLeader))
            }
        } catch (ex: java.lang.Exception) {
            Logger.e("Exception while processing tab points")
        }
        return msTabs
    }

    /**
     * set align for tab
     * @param align holds the int value of the align.
     */
    private fun setTPSalign(align: Int): String {
        // Codes 0 to 4, 6 and 7 are mapped; 5 and any unknown code fall back to "left".
        return when (align) {
            0 -> "left"
            1 -> "center"
            2 -> "right"
            3 -> "decimal"
            4 -> "bar"
            6 -> "num"
            7 -> "clear"
            else -> "left"
        }
    }

    /**
     * set position for tab
     * @param position holds the position of the \tab.
     */
    private fun setTPSPos(position: String): String {
        val exportUtil = ExportUtil()
        val msPos = exportUtil.pointToTwips(exportUtil.toPoint(position))
        // The twip value is parsed as a Double, then truncated to a whole number, so 250.7 is
        // written as "250".
        return msPos.toDouble().toLong().toString()
    }

    /**
     * set leader for tab
     * @param leader holds the int value of the leader.
     */
    private fun setTPSLeader(leader: Int): String {
        // Codes 0 to 3 are mapped; any other leader code becomes "none".
        return when (leader) {
            0 -> "none"
            1 -> "dot"
            2 -> "hyphen"
            3 -> "underscore"
            else -> "none"
        }
    }



    /**
     * set list for document
     * @param msParagraphProperty is a current msWord inherit object of a paragraph property.
     * @param pStyle is a current zw object of a paragraph property.
     */
    fun setList(msParagraphProperty: MSParagraphProperty,
                pStyle: PStyle){
        // List and default paragraph styles both carry list data; any other style type leaves
        // numbering untouched.
        val ls_data = when(pStyle){
            is ZWListParaStyle -> pStyle.ls_data
            is ZWDefaultParaStyle -> pStyle.ls_data
            else -> null
        }
        ls_data?.let {
            // The level goes first and the list id second, matching the MSNumPr constructor order.
            msParagraphProperty.msNumPr = MSNumPr(MSValue(it.listLevel.toString()), MSValue(it.id.toString()))
        }
    }

    fun setAlignment(alignment: Int) : MSValue?{
        // An alignment code missing from the map returns null, which clears msJc.
        return PARAPROPERTY.JustificationMap[alignment]
    }

    /**
     * Check if indent is used if not create a new indent.
     * @param msParagraphProperty holds the paragraphproperty.
     * @return the existing ind node of the paragraph property, or a new one.
     */
    fun getIndNode(msParagraphProperty: MSParagraphProperty) : MSInd{
        // Returns the existing indent node so that earlier indent values are kept. A new node is
        // not attached here, so callers must assign it to msInd.
        var msInd = msParagraphProperty.msInd
        if (msInd == null) {
            msInd = MSInd()
        }
        return msInd
    }
}
