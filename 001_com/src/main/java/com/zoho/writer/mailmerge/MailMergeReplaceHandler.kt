package com.zoho.writer.mailmerge

import com.zoho.writer.Numeral
import com.zoho.writer.ZWBarCodeUtils
import com.zoho.writer.ZWDate
import com.zoho.writer.ZWDateTime
import com.zoho.writer.ZWFormula
import com.zoho.writer.ZWQRCodeUtils
import com.zoho.writer.constants.LOGGER
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.nodes.ZWWidget
import com.zoho.writer.docTree.styles.BarcodeInfo
import com.zoho.writer.docTree.styles.BasicCondition
import com.zoho.writer.docTree.styles.ConditionInfo
import com.zoho.writer.docTree.styles.MMInfoAutoNumber
import com.zoho.writer.docTree.styles.MMInfoCheckbox
import com.zoho.writer.docTree.styles.MMInfoDate
import com.zoho.writer.docTree.styles.MMInfoGeneral
import com.zoho.writer.docTree.styles.MMInfoImageList
import com.zoho.writer.docTree.styles.MMInfoLink
import com.zoho.writer.docTree.styles.MMInfoList
import com.zoho.writer.docTree.styles.MMInfoListType
import com.zoho.writer.docTree.styles.MMInfoMapping
import com.zoho.writer.docTree.styles.MMInfoMatrixChoice
import com.zoho.writer.docTree.styles.MMInfoNumber
import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.docTree.styles.MapMMInfo
import com.zoho.writer.docTree.styles.QRCodeInfo
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceInlineStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldFormulaStyle
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonImageStyle
import com.zoho.writer.docTree.styles.ZWConditionFieldStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWLinkEndStyle
import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMMQRCodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMWidgetStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import com.zoho.writer.docTree.styles.ZWRepeatStartStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableRepeatMMInfo
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.network.NetworkUtils
import com.zoho.writer.docTree.nodes.indexAtParent

object MailMergeReplaceHandler {

    /**
     * Handles the mail merge data and begins tree replacement for each node type.
     *
     * @param node tree to be replaced with data
     * @param data data provided by the user for mail merge
     * @return tree replaced with data
     */
    fun getReplacedTree(node: ZWLeafNode, data: MMDataBean, additionalInfo: MergeAdditionalInfo): ZWLeafNode {
        try {
            when {
                node is ZWParagraph -> {
                    if(node.children.isNotEmpty()) {
                        var index = 0
                        // Children are walked by index and re-read at the end of every pass
                        // because replacements insert and remove siblings. A cached next pointer
                        // could point at a detached node.
                        var child: DLLNode? = node.children[index]
                        while (child != null) {
                            when (child) {
                                is ZWFieldCharacter -> {
                                    when (child.style) {
                                        is ZWMergeFieldStyle -> {
                                            // The record advances before this field is replaced,
                                            // so this field and all later ones read the next
                                            // record.
                                            if ((child.style as ZWMergeFieldStyle).ftype == "nextrecord") {
                                                data.nextRecord()
                                            }
                                            val stIndex = index
                                            var endIndex = stIndex
                                            val fieldInfo = (child.style as ZWMergeFieldStyle).mminfo
                                            var next: DLLNode? = child.next
                                            val id = child.style.id
                                            // Scans forward for the field character with the same
                                            // style id, which closes this field. endIndex ends on
                                            // the closer, so the field spans stIndex..endIndex
                                            // inclusive. Example: opener at 2, two runs, closer at
                                            // 5 gives the range (2, 5). If no closer is found, the
                                            // range runs to the last child.
                                            while (true) {
                                                if (next != null && next is ZWFieldCharacter && next.style.id == id) {
                                                    child = next.next
                                                    endIndex++
                                                    break
                                                } else if (next != null) {
                                                    next = next.next
                                                    endIndex++
                                                } else {
                                                    break
                                                }
                                            }
                                            // index is not advanced after the replacement. The
                                            // loop re-reads node.children[index], which now holds
                                            // the first inserted node or whatever followed the
                                            // removed field. Inserted runs are then stepped over
                                            // as ordinary children.
                                            replaceNode(node, Pair(stIndex, endIndex), data, fieldInfo as MMInfoRequired, additionalInfo)
                                        }
                                        is ZWRepeatStartStyle -> {
                                            // Repeating starts from the current record, not from
                                            // 0. For mainform repeats, data.index is overwritten
                                            // on each pass, so it ends on the last record used.
                                            var recordIndex = data.index
                                            val repeatStart = child
                                            val repeatInfo = (repeatStart.style as ZWRepeatStartStyle).getMmInfo()
                                            var records = data.records
                                            var fieldType = "mainform"
                                            var newData: MMDataBean
                                            if (repeatInfo?.get("type").toString().removeSurrounding("\"") == "subform") {
                                                records = data.getFieldValueForSubformRepeat(repeatInfo?.getValue("id").toString().removeSurrounding("\""))
                                                fieldType = "subform"
                                            }
                                            child = child.next

                                            // The run after the marker is captured first. The
                                            // marker is then detached so it is not collected into
                                            // every copy.
                                            repeatStart.parent?.remove(repeatStart)

                                            // Assumes the marker is followed by a run inside a
                                            // paragraph whose parent is a ZWRoot. Any other layout
                                            // throws ClassCastException.
                                            val curParagraph = (child as ZWRun).parent as ZWParagraph
                                            val curParaIndex = curParagraph.indexAtParent
                                            val parNode = curParagraph.parent as ZWRoot
                                            val repeatSection = MailMergeRepeatUtil.collectUntilEndRepeat(curParagraph, child.indexAtParent)
                                            val simpRepeatSection = ZWContentSection(0, 0, ZWContentSectionStyle.letter)
                                            while (recordIndex < records.size) {
                                                val cloneTree = repeatSection.clone(true)
                                                if (fieldType == "subform") {
                                                    newData = MMDataBean(records, recordIndex)
                                                } else {
                                                    data.index = recordIndex
                                                    newData = data
                                                }
                                                getReplacedTree(cloneTree, newData, additionalInfo)
                                                // nested fields may have moved on to later records
                                                recordIndex = newData.index
                                                cloneTree.children.forEachIndexed { _: Int, node1: ZWRootChild ->
                                                    simpRepeatSection.appendChild(node1)
                                                }
                                                recordIndex++
                                            }
                                            // All copies are gathered in a holder section first,
                                            // then inserted in order starting at the index the
                                            // starting paragraph had before collection.
                                            simpRepeatSection.children.forEachIndexed { index: Int, node1: ZWRootChild ->
                                                parNode.insertChildAt(node1, curParaIndex + index)
                                            }
                                        }
                                        is ZWAutoFieldFormulaStyle -> {
                                            val formula = (child.style as ZWAutoFieldFormulaStyle).formula
                                            // Removes three children starting at the field
                                            // character and puts the result in their place.
                                            deleteChildNodes(node, index, index + 2, additionalInfo.merge_preferences)
                                            // Record values are substituted into the formula
                                            // before it is calculated.
                                            val formulaVal = data.replaceFieldInText(formula, null)
                                            val zw_formula = ZWFormula(formulaVal)
                                            val calcVal = zw_formula.calculate()
                                            insertTextNode(node, index, calcVal)
                                        }
                                        is ZWAutoFieldDateStyle -> {
                                            val dateStyle = child.style as ZWAutoFieldDateStyle
                                            val currentDate = ZWDate.getDateString(dateStyle)
                                            deleteChildNodes(node, index, index + 2, additionalInfo.merge_preferences)
                                            insertTextNode(node, index, currentDate)
                                        }
                                        is ZWConditionFieldStyle -> {
                                            // The first list holds the nodes kept and the second
                                            // the nodes removed. The previous index is taken
                                            // before removal because the field character itself
                                            // may be removed.
                                            val conNodesPair = ConditionsEvaluator.evaluateMailMergeParaCondition(child, data)
                                            val prevNodeIndex = maxOf(child.indexAtParent - 1, 0)
                                            conNodesPair.second.forEach {
                                                node.remove(it as ZWRun)
                                            }
                                            // Scanning resumes at the first kept node so fields
                                            // inside it are merged. When nothing is kept, scanning
                                            // resumes from the node before the condition, or from
                                            // the first child when the condition was first.
                                            index = if (conNodesPair.first.isNotEmpty()) {
                                                conNodesPair.first.first().indexAtParent
                                            } else {
                                                prevNodeIndex
                                            }
                                        }
                                        is ZWAutoDocSequenceInlineStyle ->{
                                            val docSeqStyle = child.style as ZWAutoDocSequenceInlineStyle
                                            index++
                                        }
                                        else -> {
                                            index++
                                        }
                                    }
                                }
                                is ZWFloatObj -> {
                                        val floatObjIndex = child.indexAtParent
                                        val imgStyle = child.style
                                        when {
                                            imgStyle is ZWMergeFieldStyle -> {
                                                // The iterator moves past the image before replacing
                                                // it. index stays put because the replacement takes
                                                // the same slot.
                                                child = child.next
                                                replaceImageNode(node, floatObjIndex, data, imgStyle as ZWCommonImageStyle, additionalInfo)
                                            }
                                            else -> {
                                                index++
                                                child = child.next
                                            }
                                        }
                                }
                                else -> {
                                    index++
                                    child = child.next
                                }
                            }
                            // Stops when the paragraph was emptied, for example by blank-paragraph
                            // removal, or when index passes the last child.
                            if (!node.hasChildNodes() || node.children.length-1 < index) {
                                break
                            }
                            child = node.children[index]
                        }
                    }
                }
                node is ZWTable -> {
                    var records = data.records
                    var fieldType = "mainform"
                    var newData: MMDataBean
                    val hasColToRepeat = MailMergeRepeatUtil.getRepeatColumnInfos(data, node)
                    node.children.toList().forEachIndexed { index, row ->
                        // With no repeating columns, each row goes through the normal row
                        // handling, including row repeats.
                        if (hasColToRepeat.size == 0) {
                            getReplacedTree(row, data, additionalInfo)
                        } else {
                            row.children.forEachIndexed { columnIndex, cell ->
                                if (hasColToRepeat.keys.contains(columnIndex)) {
                                    if (hasColToRepeat.get(columnIndex)?.type == "subform") {
                                        records = data.getFieldValueForSubformRepeat(hasColToRepeat.get(columnIndex)?.id)
                                        fieldType = "subform"
                                    } else {
                                        records = data.records
                                        fieldType = "mainform"
                                    }
                                    // Each record gets a clone at columnIndex + recordIndex, and
                                    // then the original cell is removed. Example: column 1 with 3
                                    // records puts clones at 1, 2 and 3, while the original moves
                                    // to 4 and is removed.
                                    records.forEachIndexed { recordIndex, record ->
                                        val clonedTree = cell.clone(true)
                                        if (fieldType == "subform") {
                                            newData = MMDataBean(records, recordIndex)
                                        } else {
                                            data.index = recordIndex
                                            newData = data
                                        }
                                        getReplacedTree(clonedTree, newData, additionalInfo)
                                        row.insertChildAt(clonedTree, columnIndex + recordIndex)
                                    }
                                    row.remove(cell)
                                } else {
                                    getReplacedTree(cell, data, additionalInfo)
                                }
                            }
                        }
                    }
                    // Blank-table and blank-column preferences are applied only after every row
                    // has been merged.
                    checkMergePreferenceForTable(node, additionalInfo.merge_preferences)
                }
                node is ZWRow && node.style.mminfo != null -> {
                    val rowIndex = node.indexAtParent
                    val parentTable = node.parent as ZWTable
                    var newData: MMDataBean
                    val rowMMinfo = node.style.mminfo as ZWTableRepeatMMInfo
                    var conInfo: ConditionInfo? = null
                    if(node.style.condition != null){
                        conInfo = ConditionInfo(node.style.condition!!, node.style.fieldInfos!!, node.style.pattern!!)
                    }
                    var recordIndex = 0
                    var records = data.records
                    var fieldType = "mainform"
                    if (rowMMinfo.type == "subform") {
                        records = data.getFieldValueForSubformRepeat(rowMMinfo.id)
                        fieldType = "subform"
                    }
                    while (recordIndex < records.size) {
                        // With a condition, subform repeats stop at the first record that fails
                        // it, while mainform repeats skip that record and go on.
                        if(conInfo != null) {
                            val isConPassed = ConditionsEvaluator.evaluateForMailMerge(conInfo, MMDataBean(records, recordIndex))
                            if (rowMMinfo.type == "subform") {
                                if (!isConPassed) {
                                    break
                                }
                            } else {
                                if (!isConPassed) {
                                    recordIndex++
                                    continue
                                }
                            }
                        }
                        val clonedTree = node.clone(true)
                        // The mminfo is cleared on the copy so that merging the copy does not
                        // enter this row-repeat branch again and repeat endlessly.
                        clonedTree.style.mminfo = null
                        if (fieldType == "subform") {
                            newData = MMDataBean(records, recordIndex)
                        } else {
                            data.index = recordIndex
                            newData = data
                        }
                        val replacedRow = getReplacedTree(clonedTree, newData, additionalInfo) as ZWRow
                        // When blank-row removal is on, a copy left with no content is dropped
                        // instead of inserted.
                        if(isEmptyRow(replacedRow) && additionalInfo.merge_preferences.mm_remove_blankrows && isMergePrefConfigured(additionalInfo.merge_preferences) && supportsMergePref(replacedRow)){
                            handleMergePreference(replacedRow)
                        } else {
                            // Copies are inserted in front of the template row, which is pushed
                            // down and removed at the end. Example: template at 2 with 3 records
                            // puts copies at 2, 3 and 4 and the template at 5 before removal.
                            parentTable.insertChildAt(replacedRow, rowIndex + recordIndex)
                        }
                        recordIndex++
                    }
                    node.parent?.remove(node)
                }
                node is ZWCell && node.style.mminfo != null -> {
                    var recordIndex = 0
                    var records = data.records
                    var fieldType = "mainform"
                    val CellMMinfo = node.style.mminfo as ZWTableRepeatMMInfo
                    if (CellMMinfo.type == "subform") {
                        records = data.getFieldValueForSubformRepeat(CellMMinfo.id)
                        fieldType = "subform"
                    }
                    var curTableRow = node.parent
                    var cellIndex = node.indexAtParent
                    val maxChildCount = curTableRow?.children?.size ?: 0
                    // Cells after the template in its row are deleted. From the template's
                    // position onward, the row is refilled with one cell per record, and the
                    // remaining records continue in new rows from cell 0. Example: template at
                    // cell 1 of a 3-cell row with 5 records puts records 0 and 1 in cells 1 and 2,
                    // and records 2 to 4 in a new row. If the template is the last cell, the
                    // deletion range is empty.
                    deleteChildNodes(curTableRow!!, cellIndex + 1, maxChildCount - 1, additionalInfo.merge_preferences)
                    while (recordIndex < records.size) {
                        while (cellIndex < maxChildCount) {
                            var clonedTree = ZWCell(0, 0, node.style)
                            clonedTree.style.mminfo = null
                            // Once records run out, the rest of the row is padded with empty cells
                            // carrying the template style.
                            if (recordIndex < records.size) {
                                clonedTree = node.clone(true)
                                val newData: MMDataBean
                                if (fieldType == "subform") {
                                    newData = MMDataBean(records, recordIndex)
                                } else {
                                    data.index = recordIndex
                                    newData = data
                                }
                                clonedTree = getReplacedTree(clonedTree, newData, additionalInfo) as ZWCell
                                recordIndex++
                            }
                            curTableRow?.insertChildAt(clonedTree, cellIndex)
                            cellIndex++
                        }
                        if (cellIndex >= maxChildCount && recordIndex < records.size) {
                            val newRow = ZWRow(0, 0, curTableRow?.style as ZWRowStyle)
                            (curTableRow!!.parent as ZWTable).insertChildAt(newRow, curTableRow.indexAtParent + 1)
                            curTableRow = newRow
                            cellIndex = 0
                        }
                    }
                    node.parent?.remove(node)
                }
                node is ZWDocument -> {
                    node.getContentSections().forEach {
                        getReplacedTree(it, data, additionalInfo)
                    }
                    node.getMetaSections().forEach {
                        getReplacedTree((it as ZWLeafNode), data, additionalInfo)
                    }
                    node.getAllHeaderSections().forEach {
                        getReplacedTree((it as ZWLeafNode), data, additionalInfo)
                    }
                    node.getAllFooterSections().forEach {
                        getReplacedTree((it as ZWLeafNode), data, additionalInfo)
                    }
                }
                // The index only advances when the child count is unchanged and the same node
                // still sits at that slot. If a child was removed, replaced or expanded (for
                // example, a repeat row turned into three copies), the same slot is checked again.
                // The first copy there has its mminfo cleared, so it is handled as a plain row.
                node is ZWParentNode<*> -> {
                    var nodeIndex = 0
                    while (nodeIndex < node.children.size) {
                        val curNode = node.children[nodeIndex]
                        val oldSize = node.children.size
                        getReplacedTree(curNode, data, additionalInfo)
                        if (node.children.size == oldSize && node.children[nodeIndex] == curNode) {
                            nodeIndex++
                        }
                    }
                }
            }
            return node
        } catch (e: Exception) {
            LOGGER.info("Exception in MailMerge Replace $e")
            throw e
        }
    }

    /**
     * Inserts widget node when the mm-type is widget,
     *
     * @param parentNode node in which new node will be inserted
     * @param index index at which the node will be inserted
     * @param data mail merge data
     * @param style widget image information
     */
    fun insertWidgetNode(parentNode: ZWParentNode<*>, index: Int, data: MMDataBean, style: ZWMMWidgetStyle) {
        val fieldInfo = style.mminfo as MapMMInfo
        val widgetUrl = data.replaceFieldInText(style.widgetSrc, fieldInfo.mapping)

        // An empty substituted URL inserts nothing, so the deleted field leaves no trace.
        if (widgetUrl.isNotEmpty()) {
            val newStyle = style.toZWWidgetStyle()
            newStyle.widgetSrc = widgetUrl
            val widgetNode = ZWWidget(newStyle)
            (parentNode as ZWParagraph).insertChildAt(widgetNode, index)
        }
    }

    /**
     * Inserts map node when the mm-type is map,
     *
     * @param parentNode node in which new node will be inserted
     * @param index index at which the node will be inserted
     * @param data mail merge data
     * @param style widget image information
     * @param additionalInfo config file data
     *
     */
    fun insertMapNode(parentNode: ZWParentNode<*>, index: Int, data: MMDataBean, style: ZWMMWidgetStyle, additionalInfo: MergeAdditionalInfo) {
        val fieldInfo = style.mminfo as MapMMInfo
        val mapDetails =  style.mapDetails
        val queryParam = data.replaceFieldInText(mapDetails?.value, fieldInfo.mapping)

        if (queryParam.isNotEmpty()) {
            val newStyle = style.toZWWidgetStyle()
            var staticImageUrl = ""
            val mapUrl = additionalInfo.zmaps_info
            var queryParam = "?address=$queryParam&width=${newStyle.wid}&height=${newStyle.ht}&zoom=14"
            if (mapUrl.apikey != null) {
                staticImageUrl = "${mapUrl.domain}"
                staticImageUrl+= "/api/v2/staticimage"
                queryParam+= "&api_key=${mapUrl.apikey}"
            }
            newStyle.mapDetails = null
            val encodedUrl = staticImageUrl+NetworkUtils.encodeURIComponent(queryParam)
            newStyle.src = "https://maps.google.com/maps?q=1%2CSampleStreet%2CSampleArea%2CSampleCity%2CSampleState-000000"
            val mapNode = ZWWidget(newStyle)
            (parentNode as ZWParagraph).insertChildAt(mapNode, index)
        }
    }

    /**
     * Inserts image node when the mm-type is map and image,
     *
     * @param parentNode node in which new node will be inserted
     * @param index index at which the node will be inserted
     * @param data mail merge data
     * @param style  image information
     * @param additionalInfo config file data
     */
    fun replaceImageNode(parentNode: ZWParentNode<*>, index: Int, data: MMDataBean, style: ZWCommonImageStyle, additionalInfo: MergeAdditionalInfo) {
        val fieldInfo = (style as ZWMergeFieldStyle).mminfo
        val fieldType: String = when (fieldInfo) {
            is MapMMInfo -> fieldInfo.type
            is MMInfoRequired -> fieldInfo.type
            else -> ""
        }
        // The image field occupies one child, which is removed before its replacement goes into
        // the same slot. Unknown types insert nothing.
        deleteChildNodes(parentNode, index, mergePreference = additionalInfo.merge_preferences)
        when (fieldType) {
            "widget" -> insertWidgetNode(parentNode, index, data, style as ZWMMWidgetStyle)
            "map" -> insertMapNode(parentNode, index, data, style as ZWMMWidgetStyle, additionalInfo)
            "imagelist" -> createImageNodes(parentNode, index, data, style as ZWMMImageFieldStyle)
            "image" -> createImageNode(parentNode, index, data, style as ZWMMImageFieldStyle)
            "qrcode", "barcode" -> generateImage(parentNode, index, data, style)
        }
    }

    /**
     * Moves the children from copyFromIndex onward into a new paragraph placed after sourceNode,
     * with prefixText inserted at its start.
     *
     * @return true if a new paragraph was added
     */
    fun splitNodeAndInsertNext(sourceNode: ZWParagraph, copyFromIndex: Int, prefixText: String) : Boolean {
        val parent = sourceNode.parent as ZWRoot
        val isNodeAdded: Boolean
        // Children are taken from last to first and each is inserted at position 0, so their order
        // is kept. Returns false, leaving the paragraph untouched, when copyFromIndex is past the
        // last child.
        if (copyFromIndex <= sourceNode.children.size - 1) {
            val addedParagraph = ZWParagraph(0, 0)
            for (i in (sourceNode.children.size - 1) downTo copyFromIndex) {
                val node = sourceNode.children[i]
                addedParagraph.insertChildAt(node.clone(true) as ZWRun, 0)
                sourceNode.remove(node)
            }
            insertTextNode(addedParagraph, 0, prefixText)
            parent.insertChildAt(addedParagraph, sourceNode.indexAtParent+1)
            isNodeAdded = true
        } else {
            isNodeAdded = false
        }
        return isNodeAdded
    }


    /**
     * Replaces the node with the corresponding mail merge value.
     *
     * @param parentNode parent tree under which the new node will be inserted.
     * @param index index at which the node has to be replaced
     * @param data mail merge data
     * @param fieldInfo information about naming used in source document
     */
    fun replaceNode(parentNode: ZWParagraph, index: Pair<Int, Int>, data: MMDataBean, fieldInfo: MMInfoRequired?, additionalInfo: MergeAdditionalInfo) {
        try {
            // The style of the run right after the field opener becomes the style of the merged
            // text. It must be read before the field is deleted below. Any style other than a
            // field or text style aborts the merge of this field.
            val rendStyle =  parentNode.children[index.first+1].style
            val textStyle : ZWTextStyle =  when(rendStyle){
                is ZWFieldTextStyle -> {
                    rendStyle.toZWTextStyle()
                }
                is ZWTextStyle -> {
                    rendStyle
                }
                else -> {
                    throw Exception()
                }
            }
            deleteChildNodes(parentNode, index.first, index.second, additionalInfo.merge_preferences)
            val fieldType = fieldInfo?.type
            val fieldName = fieldInfo?.id
            // A field missing from the record is treated as an empty string.
            val mainformRecordValue = data.records[data.index][fieldName] ?: ""
            val generalFieldInfo = fieldInfo as MMInfoGeneral
            var recordValue : Any = mainformRecordValue
            // A non-empty value template on the field takes the place of the raw record value.
            if(!generalFieldInfo.value.isNullOrEmpty()) {
                recordValue = data.replaceFieldInText(generalFieldInfo.value, generalFieldInfo.mapping)
            }
            // For an empty value, the field has already been deleted and nothing is inserted in
            // its place.
            if(recordValue != "") {
                when (fieldType) {
                    "number" -> insertNumberNode(parentNode, index.first, fieldInfo as MMInfoNumber, recordValue.toString(), textStyle)
                    "date" -> insertDateNode(parentNode, index.first, fieldInfo as MMInfoDate, recordValue as String, textStyle)
                    "email",
                    "payment",
                    "text" -> insertTextNode(parentNode, index.first, recordValue as String, textStyle)
                    "list" -> insertList(parentNode, index.first, fieldInfo as MMInfoList, recordValue as String, textStyle)
                    "multiline" -> insertMultilineNode(parentNode, index.first, recordValue as String, fieldInfo, textStyle)
                    "website" -> insertUrlNode(parentNode, index.first, fieldInfo as MMInfoLink, recordValue as String, textStyle)
                    "sequence" -> insertAutoField(parentNode, index.first, fieldInfo as MMInfoAutoNumber, data, textStyle)
                    "checkbox" -> insertCheckBoxNode(parentNode, index.first, data, (fieldInfo) as MMInfoCheckbox, textStyle)
                    "matrix_choice" -> {
                        // A matrix is inserted as a table after the paragraph, at the section
                        // level, not inside the paragraph.
                        insertMatrixTable(parentNode.parent, parentNode.indexAtParent + 1, fieldInfo as MMInfoMatrixChoice, recordValue as Map<String, Map<String, String>>, textStyle)
                    }
                }
            }
            // A paragraph left with no children after the merge is removed when blank-paragraph
            // removal is configured.
            if(parentNode.children.isEmpty() && isMergePrefConfigured(additionalInfo.merge_preferences) && supportsMergePref(parentNode) && additionalInfo.merge_preferences.mm_remove_blankparas){
                handleMergePreference(parentNode)
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    /**
     * Deletes the children nodes at the given index range.
     *
     * @param parentNode parent tree under which the child has to be deleted
     * @param fromIndex starting index of the children
     * @param toIndex ending index of the children
     */
    fun deleteChildNodes(parentNode : ZWParentNode<*>, fromIndex: Int, toIndex: Int = fromIndex, mergePreference: MergePreference){
        if(parentNode.hasChildNodes()) {
            // Removes from the highest index down so lower indices stay valid. Both ends are
            // inclusive, and toIndex defaults to removing a single child.
            for (childIndex in toIndex downTo fromIndex) {
                parentNode.removeAt(childIndex)
            }
        }
    }

    /**
     * Handles the merge preference for the text in nodes(if the textstyle contains merge preferences) by removing the collapsable node.
     *
     * @param parentNode node to be removed from its parent
     */
    fun handleMergePreference (parentNode: ZWParentNode<*>){
        // Detaches the node from its parent. Nothing happens when it has no parent.
        val pnode= parentNode as ZWLeafNode
        (parentNode.parent as ZWParentNode<ZWLeafNode>?)?.remove(pnode)
    }

    fun isMergePrefConfigured(mergePreference: MergePreference):Boolean{
        return mergePreference.mm_remove_blankparas || mergePreference.mm_remove_blanktables || mergePreference.mm_remove_blankrows || mergePreference.mm_remove_blankcolumns
    }

    /**
     * Logic for checking whether a parentNode supports merge preference
     *
     * @param parentNode node to be checked
     */
    fun supportsMergePref(parentNode: ZWParentNode<*>) : Boolean{
        // Only paragraphs, tables and rows can be removed by merge preferences. Cells and sections
        // never are.
        return if(parentNode is ZWParagraph || parentNode is ZWTable || parentNode is ZWRow){
            true
        }else{
            false
        }
    }

    /**
     * Creates text node from the recordValue.
     *
     * @param insertAtIndex index at which the node has to be inserted
     * @param recordValue record value of the field
     * @param textStyle textStyle to apply to text
     * @return ZWText
     */
    fun createTextNode(insertAtIndex: Int, recordValue: String, textStyle: ZWTextStyle = ZWTextStyle()) : ZWText{
        return ZWText(0,0,recordValue, textStyle)
    }

    /**
     * Inserts text node from the recordValue.
     *
     * @param parentNode parent tree under which the new node will be inserted.
     * @param insertAtIndex index at which the node has to be inserted
     * @param recordValue record value of the field
     * @param textStyle textStyle to apply to text
     */
    fun insertTextNode(parentNode: ZWParagraph, insertAtIndex: Int, recordValue: String, textStyle: ZWTextStyle = ZWTextStyle()){
        parentNode.insertChildAt(createTextNode(insertAtIndex, recordValue, textStyle), insertAtIndex)
    }

    /**
     * Inserts url node from the recordValue.
     *
     * @param parentNode parent tree under which the new node will be inserted.
     * @param insertAtIndex index at which the node has to be inserted
     * @param urlFieldInfo information about naming used in source document
     * @param sourceUrl record value of the field
     * @param textStyle textStyle to apply to text
     */
    fun insertUrlNode(parentNode: ZWParagraph, insertAtIndex: Int, urlFieldInfo: MMInfoLink, sourceUrl: String, textStyle: ZWTextStyle = ZWTextStyle()){
        val displayVal = urlFieldInfo.display_value ?: sourceUrl
        parentNode.insertChildAt(ZWFieldCharacter(insertAtIndex, insertAtIndex + 1, ZWLinkStyle(lnktype = ZWLinkType.url.value).also { it.url = sourceUrl }, "\u000E"), insertAtIndex)
        val linkStyle = ZWLinkTextStyle(lnktype = ZWLinkType.url.value)
        linkStyle.url = sourceUrl
        val urlTextStyle = (textStyle as ZWDefaultTextStyle).toZWLinkTextStyle(lnktype = ZWLinkType.url.value)
        urlTextStyle.url = sourceUrl
        parentNode.insertChildAt(ZWText(insertAtIndex + 1,sourceUrl.length,displayVal, urlTextStyle), insertAtIndex+1)
        parentNode.insertChildAt(ZWFieldCharacter(insertAtIndex + sourceUrl.length + 1,insertAtIndex + sourceUrl.length + 2, ZWLinkEndStyle(), "\u000F"), insertAtIndex + 2)
    }

    /**
     * Inserts multiline node from the recordValue.
     *
     * @param parentNode parent tree under which the new node will be inserted.
     * @param insertAtIndex index at which the node has to be inserted
     * @param content record value of the field
     * @param mminfo information about naming used in source document
     * @param textStyle textStyle to apply to text
     */
    fun insertMultilineNode(parentNode: ZWParagraph, insertAtIndex: Int, content: String, mminfo : MMInfoRequired?, textStyle: ZWTextStyle = ZWTextStyle()){
         // Example: "a\nb\nc" with text after the field gives "a" in place, "b" as a new
         // paragraph, then "c" followed by the original tail. Splitting on "\n" alone leaves any
         // "\r" in the lines.
         val lines = content.split("\n").toMutableList()
         val isSplit = lines.size > 1 && splitNodeAndInsertNext(parentNode, insertAtIndex, lines.last())
         // When the value has one line or nothing followed the field, no paragraph was split off. The last line stays in the
         // list and becomes its own paragraph.
         if(isSplit){
             lines.removeAt(lines.lastIndex)
         }
        if(lines.isNotEmpty()) {
            insertTextNode(parentNode, insertAtIndex, lines[0], textStyle)
            insertAsParas(parentNode.parent as ZWRoot, lines, 1, parentNode.indexAtParent)
        }
    }

    /**
     * Inserts check box node from the recordValue.
     *
     * @param parentNode parent tree under which the new node will be inserted.
     * @param insertAtIndex index at which the node has to be inserted
     * @param data mail merge data.
     * @param checkboxInfo information about naming used in source document
     * @param textStyle textStyle to apply to text
     */
    fun insertCheckBoxNode(parentNode: ZWParagraph, insertAtIndex: Int,data: MMDataBean, checkboxInfo : MMInfoCheckbox, textStyle: ZWTextStyle = ZWTextStyle()){
        // A condition on the checkbox takes precedence over the record value. A Boolean is used
        // directly, a String goes through isTrueValue, and anything else, including a missing
        // value, is unchecked.
        val recordValue = if (checkboxInfo.condition != null) {
            ConditionsEvaluator.evaluateForMailMerge(checkboxInfo.condition as BasicCondition, data)
        }else {
            when (val value = (data.records[data.index][checkboxInfo.id])) {
                is Boolean -> value
                is String -> MailMergeRecordUtil.isTrueValue(value)
                else -> false
            }
        }
        // The first character is used for a true value and the second for false.
        val unicodeCharacter = if(recordValue){"\u2611"} else{"\u2610"}
        insertTextNode(parentNode, insertAtIndex, unicodeCharacter, textStyle)
    }
    /**
     * Inserts list node from the recordValue.
     *
     * @param parentNode parent tree under which the new node will be inserted.
     * @param insertAtIndex index at which the node has to be inserted
     * @param content record value of the field
     * @param mminfo information about naming used in source document
     * @param textStyle textStyle to apply to text
     */
    fun insertList(parentNode: ZWParagraph, insertAtIndex: Int, mminfo: MMInfoList, content: String, textStyle: ZWTextStyle = ZWTextStyle()) {
        var recordValue = content
        // Vertical lists split on commas without trimming, so "a, b" gives "a" inline and " b" as
        // the next paragraph. Other list types insert the whole string inline.
        if (mminfo.list_type == MMInfoListType.vertical) {
            val lines = content.split(",")
            recordValue = lines[0]
            insertAsParas(parentNode.parent as ZWRoot, lines, 1, parentNode.indexAtParent, textStyle)
        }
        insertTextNode(parentNode, insertAtIndex, recordValue, textStyle)
    }

    /**
     * Inserts each line from fromLine onward as a new paragraph after insertAtIndex.
     */
    private fun insertAsParas(parentNode: ZWRoot?, lines: List<String>, fromLine: Int, insertAtIndex: Int, textStyle: ZWTextStyle = ZWTextStyle()){
        // Lines before fromLine are skipped because the caller already placed them. Each remaining
        // line becomes a paragraph directly after the previous one. Nothing is inserted when
        // parentNode is null.
        var pIndex = insertAtIndex + 1
        for(line in lines.drop(fromLine)){
            val pNode = ZWParagraph(0, 0)
            insertTextNode(pNode, 0, line, textStyle)
            parentNode?.insertChildAt(pNode, pIndex)
            pIndex++
        }
    }
    /**
     * Creates an image node when the mm-type is image,
     *
     * @param parentNode node in which new node will be inserted
     * @param index index at which the node will be inserted
     * @param data mail merge data
     * @param style information about naming used in source document
     */
    fun createImageNode(parentNode: ZWParentNode<*>, index: Int, data: MMDataBean, style: ZWMMImageFieldStyle) {
        val fieldInfo = (style as ZWMergeFieldStyle).mminfo as MapMMInfo
        val imageUrl = data.replaceFieldInText(style.src, fieldInfo.mapping)
        if (imageUrl.isNotEmpty()) {
            val urlImage = ZWUrlImage(imageUrl, style.ht, style.wid)
            (parentNode as ZWParagraph).insertChildAt(urlImage, index)
        }
    }

    /**
     * Creates image nodes when the mm-type is imagelist,
     *
     * @param parentNode node in which new node will be inserted
     * @param index index at which the node will be inserted
     * @param data mail merge data
     * @param style information about naming used in source document
     */
    fun createImageNodes(parentNode: ZWParentNode<*>, index: Int, data: MMDataBean, style: ZWMMImageFieldStyle) {
        val baseIndex = index
        val mminfo = style.mminfo as MapMMInfo
        val iconId = mminfo.mapping?.values?.first()
        val imgListMMInfo = iconId as MMInfoImageList
        // The source comes from the first mapping entry: its value, then the style src, then its
        // id.
        val url = imgListMMInfo.value ?: style.src ?: imgListMMInfo.id
        val images = data.replaceFieldInText(url, imgListMMInfo.mapping)
        if (images.isNotEmpty()) {
            // "[u1, u2]" yields two trimmed, non-empty sources. Any other non-empty string is used
            // as a single source.
            val imageSrcList = if(images.startsWith("[") && images.endsWith("]")){
                val content = images.removePrefix("[").removeSuffix("]")
                content.split(",").map { it.trim() }.filter {it.isNotEmpty()}
            }else{
                listOf(images)
            }
            imageSrcList.forEachIndexed { index, image ->
                val newImage = ZWUrlImage(image, style.ht, style.wid)
                // Horizontal lists, and the first image of any list, go inline at consecutive
                // positions. Vertical lists put each later image in its own paragraph after the
                // current one, which requires the paragraph to sit directly in a ZWContentSection.
                if (index == 0 || imgListMMInfo.list_type == MMInfoListType.horizontal) {
                    (parentNode as ZWParagraph).insertChildAt(newImage, baseIndex + index)
                } else if (imgListMMInfo.list_type == MMInfoListType.vertical) {
                    val paragraph = ZWParagraph(0, 0)
                    paragraph.insertChildAt(newImage, 0)
                    val contentSection = parentNode.parent as ZWContentSection
                    contentSection.insertChildAt(paragraph, parentNode.indexAtParent+index)
                }
            }
        }
    }

    /**
     * Generate image node when the mm-type is qrCode,barCode
     *
     * @param parentNode node in which new node will be inserted
     * @param index index at which the node will be inserted
     * @param data mail merge data
     * @param style information about naming used in source document
     */
    fun generateImage(parentNode: ZWParentNode<*>, index: Int, data: MMDataBean, style: ZWCommonImageStyle){
        val fieldInfo = (style as ZWMergeFieldStyle).mminfo
        var imgSrc: String? = null
        val fieldType: String
        var mapInfo: MapMMInfo? = null
        when (fieldInfo) {
            is MMInfoRequired -> fieldType = fieldInfo.type
            is MapMMInfo -> {
                fieldType = fieldInfo.type
                mapInfo = fieldInfo
            }
            else -> return
        }
        when (fieldType) {
            "qrcode" ->  imgSrc = createQRCode((style  as ZWMMQRCodeFieldStyle).qrcode_info, mapInfo, data)
            "barcode" -> {
                imgSrc = createBarCode((style  as ZWMMBarcodeFieldStyle).barcode_info, mapInfo, data)
            }
        }
        if(imgSrc != null) {
            // Sources already starting with "data:" are used as they are. Anything else is treated
            // as raw base64 PNG.
            if(!imgSrc.startsWith("data:")) {
                imgSrc = "data:image/png;base64,$imgSrc"
            }
            val image = ZWUrlImage(imgSrc, style.ht, style.wid)
            (parentNode as ZWParagraph).insertChildAt(image, index)
        }
    }

    /**
     * Transforms the values to be considered and replaces those fields to generate qrcode using the ZWQRCodeUtils.
     *
     * @param qrCodeInfo qrcode details
     * @param fieldInfo information about naming used in source document
     * @param data mail merge data
     * @return qrcode in base64
     */
    fun createQRCode(qrCodeInfo: QRCodeInfo?, fieldInfo: MMInfoMapping?, data: MMDataBean) : String?{
        try {
            if(qrCodeInfo != null) {
                data.replaceFieldInQRObject(qrCodeInfo, fieldInfo?.mapping)
                return ZWQRCodeUtils.getQRCodeBase64(qrCodeInfo)
            } else {
                return null
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    /**
     * Transforms the values to be considered and replaces those fields to generate barcode using the ZWBarCodeUtils.
     *
     * @param barcodeInfo barcode details
     * @param fieldInfo information about naming used in source document
     * @param data mail merge data
     * @return barcode in base64
     */
    fun createBarCode(barcodeInfo: BarcodeInfo?, fieldInfo: MMInfoMapping?, data: MMDataBean) : String?{
        try {
            if(barcodeInfo != null) {
                data.replaceFieldInBarcode(barcodeInfo, fieldInfo?.mapping)
                // A value that is blank after substitution produces no barcode and no image.
                if(barcodeInfo.value.isNotBlank()){
                    return ZWBarCodeUtils.getBarCodeBase64(barcodeInfo)
                }
                return null
            }else{
                return null
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    /**
     * Creates autofield node when the mm-type is autonumber,
     *
     * @param parentNode node in which new node will be inserted
     * @param index index at which the node will be inserted
     * @param fieldInfo information about naming used in source document
     * @param data mail merge data
     * @param textStyle textStyle to apply to text
     */
    fun insertAutoField(parentNode: ZWParagraph, index: Int, fieldInfo: MMInfoAutoNumber, data: MMDataBean, textStyle: ZWTextStyle = ZWTextStyle()) {
        val prefix = fieldInfo.prefix ?: ""
        val suffix = fieldInfo.suffix ?: ""
        // Numbering is offset by the record index. Example: start_with "100" at record 3 gives
        // prefix + "103" + suffix. A non-numeric start_with throws NumberFormatException.
        val start = (fieldInfo.start_with ?: "0").toInt() + data.index
        val autonumber = "$prefix$start$suffix"
        insertTextNode(parentNode, index, autonumber, textStyle)
    }

    /**
     * Creates a matrix table when the mm-type is matrix-choice,
     *
     * @param parentNode node in which new node will be inserted
     * @param index index at which the node will be inserted
     * @param fieldInfo information about naming used in source document
     * @param data selected values of the matrix, by row id and column id
     */
    fun insertMatrixTable(parentNode: ZWParentNode<*>?, index: Int, fieldInfo: MMInfoMatrixChoice, data: Map<String, Map<String, String>>, textStyle: ZWTextStyle = ZWTextStyle()) {
        val rowIds = fieldInfo.row_heading
        val colIds = fieldInfo.column_heading
        // The grid has one extra row and one extra column for the headings. Example: 2 rows and 3
        // columns give a 3 x 4 grid.
        val tableData = Array(rowIds.size + 1) { Array(colIds.size + 1) { "" } }
        // A blank heading is added at position 0, so colIds[j] for j >= 1 lines up with grid
        // column j, and the corner cell takes the blank label.
        fieldInfo.column_heading.add(0, MatrixChoiceCellInfo())
        fieldInfo.column_heading.forEachIndexed { index, item ->
            tableData[0][index] = item.label
        }
        for (i in 0 until fieldInfo.row_heading.length) {
            val rowInfo = fieldInfo.row_heading[i]
            tableData[i + 1][0] = rowInfo.label
            for (j in 1 until colIds.size) {
                val colInfo = colIds[j]
                // A cell with no selected value counts as "false", so it shows the unselected
                // mark.
                tableData[i + 1][j] = getSelectionControl(fieldInfo.sub_type, (data[rowInfo.id] as? Map<*, *>)?.get(colInfo.id)?.toString() ?: "false")
            }
        }
        val table = createTable(tableData)
        (parentNode as ZWRoot).insertChildAt(table, index)
        // A paragraph is added after the table when none follows, so content can still be placed
        // after it.
        if (parentNode.children[index].next !is ZWParagraph) {
            parentNode.insertChildAt(ZWParagraph(0, 0), index + 1)
        }
    }

    /**
     * Returns special characters like checkbox and radio buttons based on the provided information
     *
     */
    fun getSelectionControl(type: String, value: Any): String {

        val isSelected = MailMergeRecordUtil.isTrueValue(value.toString())
        return if (!isSelected) {
            // Types other than checkbox and radio get an empty string.
            when (type) {
                "checkbox" -> return "\u2610"
                "radio" -> "\u25CB"
                else -> return ""
            }
        } else {
            when (type) {
                "checkbox" -> return "\u2611"
                "radio" -> "\u25C9"
                else -> return ""
            }
        }
    }

    /**
     * Returns a table built from the table data array
     *
     */
    fun createTable(tableData: Array<Array<String>>): ZWTable {
        // Integer percentage. Example: a 4-column grid gives 100 / 5 = 20%.
        val colWid = 100 / (tableData[0].size + 1)
        val table = ZWTable(0, 0, ZWTableStyle("${colWid}%", ZWArrayList<ZWTableCol>()))
        for (rowData in tableData) {
            val newRow = ZWRow(0, 0, ZWRowStyle())
            for (text in rowData) {
                val cell = ZWCell(0, 0, ZWCellStyle())
                cell.createParagraph().createText(text)
                newRow.appendChild(cell)
            }
            table.appendChild(newRow)
        }
        return table
    }

    /**
     * Inserts date node from the recordValue.
     *
     * @param parentNode parent tree under which the new node will be inserted.
     * @param insertAtIndex index at which the node has to be inserted
     * @param date information about naming used in source document
     * @param recordValue record value of the field
     * @param textStyle textStyle to apply to text
     */
    fun insertDateNode(parentNode: ZWParentNode<*>?, insertAtIndex: Int, date: MMInfoDate, recordValue: String, textStyle: ZWTextStyle = ZWTextStyle()) {
        var textValue: String = recordValue
        val dateInfo = date.date_info
        // Without date_info, the raw record value is inserted unchanged.
        if(dateInfo != null){
            textValue = ZWDateTime.getDateStringFromDateInfo(recordValue, dateInfo)
        }
        insertTextNode(parentNode as ZWParagraph, insertAtIndex, textValue, textStyle)
    }

    /**
     * Inserts number node from the recordValue.
     *
     * @param parentNode parent tree under which the new node will be inserted.
     * @param insertAtIndex index at which the node has to be inserted
     * @param number information about naming used in source document
     * @param recordValue record value of the field
     * @param textStyle textStyle to apply to text
     */
    fun insertNumberNode(parentNode: ZWParentNode<*>, insertAtIndex: Int, number: MMInfoNumber, recordValue: String, textStyle: ZWTextStyle = ZWTextStyle()){
        val numExp = ZWFormula(recordValue)
        // A value that parses to an empty expression inserts nothing. Formatting uses the document
        // locale, or en-US when there is none.
        if(numExp.formulaExpression.isNotEmpty()) {
            var calcValue = numExp.calculate()
            val doc = parentNode.getDocument()
            val locale: String = doc?.locale ?: "en-US"
            if(!number.value_format.isNullOrEmpty()) {
                calcValue = Numeral.getFormattedNumber(calcValue, number.value_format!!, locale)
            }
            insertTextNode(parentNode as ZWParagraph, insertAtIndex, calcValue, textStyle)
        }
    }

    fun isEmptyRow(row: ZWRow): Boolean {
        // A row is empty when every cell holds only childless paragraphs or non-paragraph nodes. A
        // row with no cells counts as empty.
        return row.children.all { cell ->
            cell.children.all { paragraph ->
                paragraph !is ZWParagraph || !paragraph.hasChildNodes()
            }
        }
    }

    fun isEmptyTable(table: ZWTable): Boolean {
        return table.children.all { row ->
            isEmptyRow(row)
        }
    }

    fun checkMergePreferenceForTable(table: ZWTable, mergePreference: MergePreference, ) {
        if(isMergePrefConfigured(mergePreference) && supportsMergePref(table)){
            // A table left fully empty is removed as a whole. Otherwise blank columns, then blank
            // rows, are removed, and the table is checked again.
            if(isEmptyTable(table) && mergePreference.mm_remove_blanktables){
                handleMergePreference(table)
            } else {

                val rows = table.children.mapNotNull { it }
                if (rows.isEmpty()) {
                    return
                }

                val numCols = rows.maxOf { it.children.size }
                val columnIndicesToRemove = mutableListOf<Int>()

                for (colIndex in 0 until numCols) {
                    // A column is empty when, in every row, the cell is missing or holds only
                    // childless paragraphs.
                    val allCellsInColumnAreEmpty = rows.all { row ->
                        val cell = row.children.getOrNull(colIndex)
                        cell == null || cell.children.all {
                            val paragraph = it as? ZWParagraph
                            paragraph == null || !paragraph.hasChildNodes()
                        }
                    }
                    if (allCellsInColumnAreEmpty && mergePreference.mm_remove_blankcolumns) {
                        columnIndicesToRemove.add(colIndex)
                    }
                }

                // Columns are removed from the highest index down so the lower indices still
                // match. Example: empty columns 1 and 3 are removed as 3 and then 1.
                for (colIndex in columnIndicesToRemove.sortedDescending()) {
                    for (row in rows) {
                        if (row.children.getOrNull(colIndex) != null) {
                            (row as? ZWParentNode<*>)?.removeAt(colIndex)
                        }
                    }
                }

                if (mergePreference.mm_remove_blankrows) {
                    // The rows are iterated over a copy because removing a row changes
                    // table.children.
                    for (row in table.children.toList()) {
                        val zwRow = row ?: continue
                        if (isEmptyRow(zwRow) && supportsMergePref(zwRow)) {
                            handleMergePreference(zwRow)
                        }
                    }
                }

                if (isEmptyTable(table) && mergePreference.mm_remove_blanktables && supportsMergePref(table)) {
                    handleMergePreference(table)
                }
            }
        }
    }
}
