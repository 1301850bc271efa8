/*
 * Keeps a tree of document sections and nodes in step with a model that stores the text as one
 * content string, with a parallel list of styles. The model manager raises content-added,
 * style-changed and content-deleted events. Their handlers wrap each event as an insert, delete or
 * update op and pass it to processOp, which either merges it into the pending current op or
 * applies the pending op to the tree and makes the new op current. Applying an op walks the
 * sections from last to first, shifts the offsets of everything past the edit, and goes down
 * through paragraphs, tables, rows, cells and tables of contents, pushing create, modify, update
 * and remove DTOperations into each section's nodesToUpdate. Child offsets are relative to their
 * parent, so an absolute position is the parent's start or index plus the child's offset;
 * buildChanges later rebuilds the sections and clears the pending ops.
 */
package com.zoho.writer

import com.zoho.writer.docTree.nodes.isHeadlessPDF
import com.zoho.writer.constants.DEFAULT_PAGE_BACKGROUND_COLOR
import com.zoho.writer.docTree.BaseDTOp
import com.zoho.writer.docTree.DTDeleteOp
import com.zoho.writer.docTree.DTInsertOp
import com.zoho.writer.docTree.DTLoadOp
import com.zoho.writer.docTree.DTOp
import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.DTUpdateOp
import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.KUtil
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.Fields
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWBuildOption
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWHr
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.styles.ZWAuthorNameAutoFieldStyle
import com.zoho.writer.docTree.styles.ZWAutoDocNameStyle
import com.zoho.writer.docTree.styles.ZWAutoDocVerisonStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWDummyStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWSectionOpStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ops.ZWOpStyle
import com.zoho.writer.ops.zwDocOp.ZWDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpBuilder
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.ListUtils
import com.zoho.writer.utils.Range
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.getSection

/**
 * Extends the parser that visits the model to build nodes, and exposes event subscription on
 * itself. Construction wires the model events in the init block, but the tree is only populated
 * once buildTree runs getAbsTree.
 */
class DocTreeManager(docData: DocData, val editorModes: EditorModes = EditorModes()) : ZDocParser(), BaseEventHandler {
    /**
     * All six event methods below delegate to this handler, so listeners registered on the manager
     * are kept here and not in the model manager.
     */
    private val eventHandler = EventHandler()
    override fun trigger(event: String, vararg args: Any?) {
        eventHandler.trigger(event, *args)
    }

    override fun on(event: String, onEvent: (Array<out Any?>) -> Unit, context: Any?, timeout: Long?) {
        eventHandler.on(event, onEvent, context, timeout)
    }

    override fun off(event: String, onEvent: (Array<out Any?>) -> Unit) {
        eventHandler.off(event, onEvent)
    }

    override fun resetEventHandler() {
        eventHandler.resetEventHandler()
    }

    override fun propagateVia(propagator: BaseEventHandler, event: String, vararg args: Any?) {
        eventHandler.propagateVia(propagator, event, *args)
    }

    override fun jsGetEvents(event: String): Array<EventObject> {
        return eventHandler.jsGetEvents(event)
    }

    /**
     * Owns the model and raises the model events that bindEvents subscribes to; it also answers
     * format and length queries.
     */
    var modelManager: ZDocModelManager
    var imagePreviewEnabled: Boolean = false
    var doc: ZWDocument
    var buildOption: ZWBuildOption
    /**
     * Pending ops in arrival order, excluding any type listed in skipList; setOperationComplete
     * falls back to the last entry when the current op finishes.
     */
    var operations: ZWArrayList<BaseDTOp>
    /**
     * Op types that may become current but are never stored in operations; it starts with only
     * "scroll".
     */
    var skipList: ZWArrayList<String>
    /**
     * The op that later incoming ops try to merge with before anything is written to the tree.
     */
    var currentOperation: BaseDTOp? = null
    var currentDocopBuilder: ZWDocOpBuilder? = null
    /**
     * While true, processOp destroys every incoming op without recording or applying it.
     */
    var shouldRefreshTree: Boolean = false

    var tableCount: Int = 0
    /**
     * Exposes the inherited model, the same object that the init block took from modelManager.
     */
    val modelJs: ZDocModel
        get() {
            return model
        }

    /**
     * Returns the style stored at a content index; applyISChangesInternal uses it to pick the
     * style of a new section.
     */
    fun getFormatAt(idx: Int): ZWStyle? {
        return modelManager.getFormatAt(idx)
    }

    fun getContent(): String {
        return model.content
    }

    fun getCharAt(idx: Int): String {
        return document.getCharAt(idx)
    }

    fun getDocumentLength(): Int {
        return modelManager.getDocumentLength()
    }

    fun updateRanges() {
    }

    /**
     * Order matters here: modelManager must exist before bindEvents subscribes to it, and model is
     * taken from modelManager and initialised only afterwards, so the inherited model and the
     * manager's model are the same object.
     */
    init {
        doc = document
        document.comments = docData.comments
        modelManager = ZDocModelManager(docData.model)
        bindEvents()
        model = modelManager.model
        model.init()
        docInfo = docData.docInfo
        userDetails = docData.userDetails
        buildOption = ZWBuildOption()
        operations = ZWArrayList()
        skipList = zwArrayListOf("scroll")
    }

    /**
     * Raises "doctree/initialized" with this manager and zWDoc as arguments; the constructor
     * itself triggers nothing.
     */
    fun init() {
        trigger("doctree/initialized", this, zWDoc)
    }

    /**
     * For headless PDF output the Unconfined dispatcher runs the build on the calling thread until
     * its first suspension; otherwise MainScope runs it on the main dispatcher. Callers await the
     * returned Deferred to get the built document.
     */
    fun buildTree(): Deferred<ZWDocument> {
        val scope = if (document.docApi?.isHeadlessPDF() == true) CoroutineScope(Dispatchers.Unconfined) else MainScope()
        return scope.async {
            getAbsTree()
        }
    }

    fun getSectionWithSid(id: String): ZWSection? {
        return document.getSection(id)
    }

    /**
     * Decodes a JSON array of doc ops with the inherited json instance into a fresh collection,
     * then hands it to applyOps; a malformed string throws from decodeFromString before anything
     * is applied.
     */
    fun applyOpString(ops: String, includeNamedRangeStyle: Boolean = false) {
        val docOpCollection = ZWDocOpCollection()
        docOpCollection.docOps.addAll(json.decodeFromString<ZWArrayList<ZWDocOp>>(ops))
        applyOps(docOpCollection, includeNamedRangeStyle)
    }

    fun applyOps(ops: ZWDocOpCollection, includeNamedRangeStyle: Boolean = false) {
        modelManager.applyOps(ops, includeNamedRangeStyle)
    }

    fun refreshTree() {
        document.refresh()
    }

    fun getTreeNodeAtIndex(index: Int): ZWLeafNode? {
        return document.getTreeNodeAtIndex(index)
    }

    fun getClonedTreeNodeAtIndex(index: Int, deepClone: Boolean = false): ZWLeafNode? {
        return document.getSDKNodeAtIndex(index)
    }

    /**
     * Same lookup as getParents: the nearest parent of the given type around the index.
     */
    fun getParent(type: String, index: Int): ZWParentNode<out ZWLeafNode>? {
        return document.getParentInternal(type, index)
    }

    fun getAllSectionsByType(type: String): ZWArrayList<out ZWSection> {
        return document.getAllSectionsByType(type)
    }

    /**
     * Counts sections of type "endnote"; getFootNoteCount does the same for "footnote".
     */
    fun getEndNoteCount(): Int {
        return this.document.getAllSectionsByType("endnote").length
    }

    fun getFootNoteCount(): Int {
        return this.document.getAllSectionsByType("footnote").length
    }

    /**
     * Falls back to DEFAULT_PAGE_BACKGROUND_COLOR when the document style has no bgc.
     */
    fun getBackgroundColor(): String {
        return document.style.bgc ?: DEFAULT_PAGE_BACKGROUND_COLOR
    }

    fun getBodyFormatString(): String {
        // The cast assumes the model defaults are a ZWStyle; anything else throws
        // ClassCastException.
        return DocUtil.getStyleAsString(modelManager.model.defaults as ZWStyle);
    }

    fun getAllSections(): ZWArrayList<ZWSection> {
        return document.allSections
    }

    fun isContentSectionBuildInProgress(): Boolean {
        return document.isContentSectionBuildInProgress()
    }

    fun getSectionAtIndex(idx: Int): ZWSection? {
        return document.getSectionByIdx(idx)
    }

    fun getParents(type: String, index: Int): ZWParentNode<out ZWLeafNode>? {
        return document.getParentInternal(type, index)
    }

    /**
     * Stores the builder and makes a fresh DTLoadOp current. Through setCurrentOperationJs that
     * load op is also appended to operations unless its type is in skipList.
     */
    fun updateDocOpBuilder(docOpBuilder: ZWDocOpBuilder) {
        currentDocopBuilder = docOpBuilder
        setCurrentOperationJs(DTLoadOp())
    }

    fun getSectionsByType(type: String): ZWDoublyLinkedList<ZWSection> {
        return document.getSectionsByType(type)
    }
    fun hasCoverPage(): Boolean {
        return document.hasCoverPage()
    }
    fun getCoverPageSections(): ZWArrayList<ZWContentSection> {
        return document.getCoverPageSections()
    }

    fun getFirstNonCoverPageSection(): ZWContentSection? {
        return document.getFirstNonCoverPageSection()
    }
    fun shouldProcessAllContentDelete(): Boolean {
        return document.shouldProcessAllContentDelete()
    }
    fun getCurrentSelectionIndex(): Int {
        // When there is no selection the start defaults to 0.
        return KUtil.getSelectionStart() ?: 0
    }

    fun getRootSectionType(index: Int): String {
        return document.getRootSectionType(index)
    }

    fun getParentCells(node: ZWLeafNode): ZWArrayList<ZWCell> {
        return document.getParentCells(node)
    }

    fun getNodesBetweenIndex(type: String = "*", from: Int, to: Int): ZWArrayList<ZWLeafNode> {
        return document.getNodesBetweenIndex(type, from, to)
    }

    fun getFloatImageIndex(nodeId: String, imageId: String): Int {
        return document.getFloatImageIndex(nodeId, imageId)
    }

    /**
     * Tears down the document, turns off image preview, then tells listeners through
     * "Document/doctree/destroyed".
     */
    fun destroy() {
        document.destroy()
        imagePreviewEnabled = false;
        trigger("Document/doctree/destroyed");

    }

    // Delete the specified range from the model's content and styles array.
    fun deleteContent(start: Int, end: Int) {
        model.content = model.content.removeRange(start, end)
        // Each removeAt(start) shifts the next style down into that slot, so calling it end -
        // start times drops exactly the styles of the removed text. For start 2 and end 5, three
        // characters go and removeAt(2) runs three times, keeping styles aligned with content.
        repeat(end - start) {
            model.styles.removeAt(start)
        }
    }

    // Launches the content addition on the main scope.
    fun addContent(start: Int, end: Int, newContent: String, stylesJson: String) {
        // Returns at once; the suspend overload, which takes the styles JSON, the start and the
        // text, runs later on the main dispatcher, so the model is not yet changed when this call
        // returns.
        MainScope().launch {
            addContent(stylesJson, start, newContent)
        }
    }

    /**
     * Builds the tree representation of the document by visiting each section of the document.
     * This method first assigns the default style from the model to the document.
     * It then sets the DocApi instance obtained from [getDocApiInternal] on the document,
     * initializes the document design by calling [initDesign] on the document instance
     * and visits all the sections of the document using the [visitSections] method.
     *
     * @return the ZWDocument instance with its tree structure constructed.
     */
    override suspend fun getAbsTree(): ZWDocument {
        // Assign the default style from the model to the document instance.
        document.style = model.defaults
        // Set the DocApi instance for the document.
        docApi = getDocApiInternal(editorModes)
        document.docApi = docApi
        // Initialize the design of the document.
        document.initDesign()
        visitSections()

        return document
    }

    /**
     * Creates the image node in the paragraph. For a wrapped image whose model style has no fid
     * yet, the node's style is written back into the model styles at the node's index, so later
     * style lookups at that index return the node's style.
     */
    override fun visitImage(para: ZWParagraph, index: Int, style: ZWImageStyle, shouldUpdateIndex: Boolean) {
        para.createUrlImage(index, style, shouldUpdateIndex).also {
            if (it.style.wrapType != null) {
                if ((model.styles[it.index] as ZWFloatObjStyle).fid == null) {
                    model.styles[it.index] = it.style
                }
            }
        }
    }

    /**
     * Same write-back as visitImage, but the node is built through createFloatObj with the "image"
     * type.
     */
    override fun visitFloatObj(para: ZWParagraph, runStart: Int, runStyle: ZWFloatObjStyle, shouldUpdateIndex: Boolean) {
        para.createFloatObj(runStart, "image", runStyle, shouldUpdateIndex = shouldUpdateIndex).also {
            if (it.style.wrapType != null) {
                if ((model.styles[it.index] as ZWFloatObjStyle).fid == null) {
                    model.styles[it.index] = it.style
                }
            }
        }

    }

    /**
     * The three background-style hooks below do nothing in this manager.
     */
    override fun processTableBgStyle(style: ZWTableStyle) {

    }

    override fun processCellBgStyle(style: ZWCellStyle) {

    }

    override fun processTextboxBgStyle(style: ZWTextBoxStyle) {

    }

    /**
     * Removing before adding moves an op already in the list to the end, so it appears only once
     * and the last entry is always the newest pending op. Insert ops also add their table-open
     * markers to tableCount and subtract their table-close markers.
     */
    fun setCurrentOperationJs(operation: BaseDTOp) {
        if (!skipList.contains(operation.type)) {
            operations.remove(operation)
            operations.add(operation)
        }
        currentOperation = operation

        if (operation is DTInsertOp) {
            updateTableStartCount(operation)
            updateTableEndCount(operation)
        }
    }

    /**
     * Entry point for every model change. With no current op the incoming op just becomes current.
     * Otherwise the current op may swallow it (skipOp), absorb it (combineOp), or be applied to
     * the tree by applyChanges before the incoming op takes its place, so tree updates lag one op
     * behind the model until a non-combinable op arrives.
     */
    fun processOp(inComingOp: DTOp) {
        if (shouldRefreshTree) {
            inComingOp.destroy()
            return
        }

        val current = currentOperation

        if (current == null) {
            setCurrentOperationJs(inComingOp)
        } else {
            if (current is DTOp) {
                if (current.skipOp(inComingOp)) {
                    inComingOp.destroy()
                    return
                }
            }

            // Table-open markers are counted before shouldCombine and table-close markers after
            // it, so the check sees tables opened by the incoming insert but not yet closed. If
            // the current op left the count at 1 and the incoming insert opens another table,
            // shouldCombine sees 2.
            if (inComingOp.type == "Insert") {
                updateTableStartCount(inComingOp)
            }

            val shouldCombine = when (current) {
                is DTOp -> current.shouldCombine(inComingOp, tableCount)
                else -> false
            }

            if (inComingOp.type == "Insert") {
                updateTableEndCount(inComingOp)
            }

            if (shouldCombine) {
                (current as DTOp).combineOp(inComingOp)
                // A merged op has already been folded into the current one, so it is released
                // here.
                inComingOp.destroy()
            } else {
                // The count is cleared before the incoming op becomes current.
                // setCurrentOperationJs then counts that op's open and close markers again, so
                // tableCount ends up reflecting only the new op.
                tableCount = 0
                applyChanges()
                setCurrentOperationJs(inComingOp)
            }
        }
    }

    // '\u0010' opens a table
    private fun updateTableStartCount(op: DTOp) {
        tableCount += op.opContent.count { it == '\u0010' }
    }

    // '\u0011' closes a table
    private fun updateTableEndCount(op: DTOp) {
        tableCount -= op.opContent.count { it == '\u0011' }
    }

    /**
     * Handler for "model/contentAdded"; the arguments are read positionally as start, content
     * length and inserted text.
     */
    internal fun addToDocument(args: Array<out Any?>) {
        val start = args[0] as Int
        val contentLength = args[1] as Int
        val opContent = args[2] as String
        val op = DTInsertOp(opContent, start, contentLength)
        processOp(op)

    }

    /**
     * Handler for "model/contentDeleted"; it reads the same three positional arguments as
     * addToDocument, where the text is the removed content.
     */
    internal fun deleteFromDocument(args: Array<out Any?>) {
        val start = args[0] as Int
        val contentLength = args[1] as Int
        val opContent = args[2] as String
        val op = DTDeleteOp(opContent, start, contentLength)
        processOp(op)

    }

    /**
     * Handler for "model/styleChanged"; the arguments are start, length, an optional op style and
     * the map of changed styles keyed by kind.
     */
    internal fun updateDocument(args: Array<out Any?>) {
        val start = args[0] as Int
        val contentLength = args[1] as Int
        val opStyle = args[2] as ZWStyle?
        val style = args[3] as ZWMap<String, ZWOpStyle>
        // An update op carries no text, so its content is the empty string.
        val op = DTUpdateOp(opStyle, style, "", start, contentLength)
        processOp(op)
    }

    /**
     * Called when an op finishes; the current op falls back to the newest remaining pending op, or
     * to null when none is left.
     */
    fun setOperationComplete(operation: DTOp) {
        if (!skipList.contains(operation.type)) {
            operations.remove(operation)
        }

        currentOperation = if (operations.isEmpty()) null else operations.lastOrNull()
    }

    /**
     * Drops every pending op without applying it; buildChanges calls this after a rebuild.
     */
    fun resetOperations() {
        currentOperation = null
        operations.clear()
    }

    /**
     * Applies the pending op to the tree according to its concrete type: insert, delete or style
     * update; any other op type, such as the load op, changes nothing here.
     */
    fun applyChanges() {
        currentOperation?.let {
            when (it) {
                is DTInsertOp -> applyISChanges(it.opContent, it.from, it.to)
                is DTDeleteOp -> applyDSChanges(it.opContent, it.from, it.to)

                is DTUpdateOp -> {
                    val styles = ZWArrayList<ZWStyle?>()
                    for (i in it.from until it.to) {
                        styles.add(model.styles[i])
                    }
                    applyASChanges(it.from, it.to, it.style)
                }
            }
        }
    }

    /**
     * Builds the pending tree changes. In headless PDF mode it runs on an unconfined dispatcher
     * and turns off asynchronous building. It resolves to true once the sections are built and the
     * pending ops are cleared, or to false after printing the stack trace of any exception.
     */
    fun buildChanges(): Deferred<Boolean> {
        val scope = if (document.docApi?.isHeadlessPDF() == true) CoroutineScope(Dispatchers.Unconfined) else MainScope()

        return scope.async {
            try {
                if (document.docApi?.isHeadlessPDF() == true) {
                    buildOption.async = false
                }

                val iter = document.getContentSections()
                val section = iter.first
                section?.let {
                    // buildContentSection builds every meta, header/footer and content section of
                    // the parent document, not only this first one.
                    it.buildContentSection()
                }

                resetOperations()
                true
            } catch (e: Exception) {
                println(e.printStackTrace())
                false
            }
        }
    }
    /**
     * Applies an insert to the tree; see applyISChangesInternal.
     */
    fun applyISChanges(opContent: String, from: Int, to: Int) {
        this.applyISChangesInternal(opContent, from, to)
    }

    /**
     * Applies a deletion operation to the document tree within the specified range.
     * The sections and nodes covering the `from` and `to` indices are removed or updated accordingly.
     *
     */
    fun applyDSChanges(opContent: String, from: Int, to: Int) {
        applyDSChangesInternal(opContent, from, to)
    }

    /**
     * Applies a style modification operation to the document tree within the specified range.
     * Iterates over the document's sections and updates each section's range that intersects the given range.
     *
     */
    fun applyASChanges(from: Int, to: Int, style: ZWMap<String, ZWOpStyle>) {
        this.applyASChangesInternal(from, to, style)
    }

    // '\u0003' marks the start of a section
    private fun applyISChangesInternal(opContent: String, from: Int, to: Int) {
        val reverseSections = document.allSections.reversed()

        for (section in reverseSections) {
            if (from <= section.start) {
                section.updateIndices(opContent.length)
                continue
            }

            // Text that begins with a section marker creates a new section running from the marker
            // to the next marker in the model content, or to `to` when there is none.
            if (opContent[0] == '\u0003') {
                var contentEnd = model.content.indexOf('\u0003', from + 1)
                contentEnd = if (contentEnd == -1) to else contentEnd

                // The new section takes the style stored at its marker, or a ZWDummyStyle when the
                // model has none there.
                val sectionStyle = getFormatAt(from) ?: ZWDummyStyle()
                val newSection = createSection(from, from + 1, sectionStyle)
                // Null text makes addToSection create nodes straight from the model content
                // without first updating an existing child.
                addToSection(newSection, null, from + 1, contentEnd)

                (section.next as ZWSection?)?.let { nextSection ->
                    if (nextSection.start < newSection.end) {
                        val contentToDelete = model.content.substring(to, nextSection.end)
                        val contentStart = newSection.end - contentToDelete.length
                        deleteFromSection(section, contentStart, newSection.end, contentToDelete)
                    }
                }
            } else {
                // Ordinary text goes into the existing section that contains the insertion point.
                addToSection(section, opContent, from, to)
            }
            break
        }
    }

    /**
     * Walks sections from last to first. Sections starting at or after `to` shift back by the
     * deleted length. Sections starting inside the range whose deleted character at that offset is
     * a section marker are removed whole. The first section left before the range loses the
     * deleted text up to the first section marker in the removed content.
     */
    private fun applyDSChangesInternal(opContent: String, from: Int, to: Int) {
        val reverseSections = document.allSections.reversed().toMutableList()
        var removedSectionCount = 0
        for (section in reverseSections) {
            if (section.start >= to) {
                section.updateIndices(opContent.length * -1)
                continue
            }

            if (section.start >= from && section.start < to) {
                // The offset into the removed text is the section's distance from `from`. With
                // from 10 and a section starting at 15, the character checked is opContent[5].
                if (opContent[section.start - from] == '\u0003') {
                    document.removeSection(section)
                    removedSectionCount++
                    continue
                }
            }

            if (from < section.end) {
                // Only the part of the deleted text before its first section marker belongs to
                // this section; the rest belonged to sections handled earlier in the loop.
                var contentEnd = opContent.indexOf('\u0003')
                if (contentEnd == -1) {
                    contentEnd = opContent.length
                }
                val contentToProcess = opContent.substring(0, contentEnd)
                deleteFromSection(section, from, from + contentEnd, contentToProcess)
            }

            // reverseSections is a copy, so removed sections still hold their slots and must be
            // stepped over to reach the next surviving section in document order. With reversed
            // list [s3, s2, s1] and s2 removed, s1 at index 2 gives 2 - 2 = 0, which is s3.
            val nextSectionIndex = reverseSections.indexOf(section) - (removedSectionCount + 1)
            if (nextSectionIndex >= 0) {
                val nextSection = reverseSections[nextSectionIndex]
                // When a removed section leaves a gap before the next surviving section, the
                // content in that gap is added to this section so that no text is left without a
                // section.
                if (section.end != nextSection.start) {
                    val contentToProcess = model.content.substring(section.end, nextSection.start)
                    addToSection(section, contentToProcess, section.end, nextSection.start)
                }
            }

            break
        }
    }

    /**
     * Visits sections from last to first, skipping those starting at or after `to` and stopping at
     * the first one that ends at or before `from`; every section overlapping the range is updated
     * over the overlap.
     */
    private fun applyASChangesInternal(from: Int, to: Int, style: ZWMap<String, ZWOpStyle>) {
        val reverseSections = document.allSections.reversed().iterator()

        while (reverseSections.hasNext()) {
            val section = reverseSections.next()
            if (section.start >= to) {
                continue
            }

            if (section.end <= from) {
                break
            }

            // The section's own marker character is included only when the style map has a
            // "section" entry. For a section spanning 10 to 30 and a change from 5 to 15 without
            // that entry, the update covers 11 to 15.
            var updateStart = if (style.contains("section")) section.start else section.start + 1
            if (updateStart < from) {
                updateStart = from
            }
            var updateEnd = section.end
            if (to < updateEnd) {
                updateEnd = to
            }

            if (updateStart == section.start) {
                updateSection(section, updateStart, updateEnd, style)
                continue
            }
            updateSection(section, updateStart, updateEnd, style)
        }
    }

    /**
     * Extends the section by the inserted length and scans children from last to first, shifting
     * each child that starts after `from`. The scan stops at the child where the insert lands, and
     * childIndex becomes the slot for new nodes. Rendering is stopped first so the section is not
     * drawn while half updated.
     */
    private fun addToSection(section: ZWSection, opContent: String?, from: Int, to: Int) {
        section.stopRendering()
        section.end = section.end + (to - from)
        var contentToUpdate = false
        var childToUpdate: ZWLeafNode? = null
        var childIndex = section.children.length
        for (child in section.children.reversed()) {
            childToUpdate = child as ZWLeafNode
            childIndex--
            if (section.start + child.start > from) {
                child.updateIndices(to - from)
                continue
            }
            // A child that ends at or before `from` is not touched; new nodes go right after it.
            if (section.start + child.end <= from) {
                childIndex++
                childToUpdate = null
            } else if (from == child.start + section.start && child is ZWTable) {
                child.updateIndices(to - from)
                childToUpdate = null
                contentToUpdate = true
            }
            break
        }

        // With null text, or when the insert was placed before a table, no existing child is
        // changed and nodes are only created.
        if (!contentToUpdate && childToUpdate != null && opContent != null) {
            val ret = updateChild(section, childToUpdate, opContent, from, to, childIndex)
            // A true result means a table or table of contents took the whole insert, so no new
            // top-level nodes are created; after a paragraph update, addAndCreateChild still runs
            // to create any blocks the insert introduced.
            if (ret) {
                return
            }
        }

        addAndCreateChild(from, to, childIndex, opContent, section, section.start)
    }

    /**
     * Tables and tables of contents take the insert into their own children and return true. Any
     * other child gets an op from getParaOperation, or a plain update when that returns null, and
     * its paragraph styles and view are refreshed; the return is then false.
     */
    private fun updateChild(section: ZWSection, child: ZWLeafNode, insContent: String, from: Int, to: Int, childIndex: Int, startVal: Int? = null): Boolean {
        if (child is ZWTable) {
            addToTable(child, from, to, insContent)
            // The table style is re-read from the model at the table's index, since the insert may
            // have changed it.
            child.style = model.styles[child.index] as ZWTableStyle
            return true
        } else if (child is ZWToc) {
            addToToc(child, from, to, insContent, section)
            return true
        }
        val op = getParaOperation(child, insContent, to, section, null, "is")
        val operation = op ?: DTOperation(child, "update")

        if (operation.node is ZWParagraph) {
            section.nodesToUpdate.push(operation.node.nodeId, operation)
            updateParaStyles(operation.node)
            updatePara(operation.node)
        } else {
            section.nodesToUpdate.push(child.nodeId, operation)
            updatePara(child as ZWParagraph)
        }
        return false
    }

    /**
     * Recomputes a paragraph's bounds from the model content around `to`, relative to startVal
     * when given and otherwise to the section start, and returns a modify op covering the
     * paragraph; the op type from `type` is attached when one is given. Non-paragraph nodes get
     * null.
     */
    private fun getParaOperation(child: ZWLeafNode, insContent: String?, to: Int, section: ZWSection, startVal: Int? = null, type: String? = null): DTOperation? {
        val startValue = startVal ?: section.start
        if (child is ZWParagraph) {
            val oldIndex = child.index;
            child.start = DocUtil.getParaStart(model.content, to) - startValue;
            child.end = DocUtil.getParaEnd(model.content, to) - startValue;
            // The op end is the insert end measured from the paragraph's old start; a paragraph
            // that was at absolute 40 with an insert ending at 45 gives 5.
            val end = to - oldIndex;
            val op = if (type != null) {
                DTOperation(child, "modify", 0, end, type).also {
                    val delta = it.end - it.start
                    it.delta = delta
                    it.ranges.add(Range(it.start, it.end, delta))
                }
            } else {
                DTOperation(child, "modify", 0).also {
                    val delta = it.end - it.start
                    it.delta = delta
                    it.ranges.add(Range(it.start, it.end, delta))
                }
            }

            if (op.delta == null || op.delta != 0) { // Not Empty Paragraph.
                return op;
            } else if (type != null) {
                return DTOperation(child, "update", 0, end, "is").also {
                    it.end = it.end - 1
                    it.delta = -it.end
                    it.ranges.add(Range(it.start, it.end, -it.end))
                }
            } else {
                return DTOperation(child, "update", 0).also {
                    it.end = it.end - 1
                    it.delta = -it.end
                    it.ranges.add(Range(it.start, it.end, -it.end))
                }
            }
        }
        return null;
    }

    // '\n' paragraph, '\r' horizontal rule or break, '\u0010' table, '\ueefe' table of contents
    private fun addAndCreateChild(from: Int, to: Int, indexToInsert: Int, insContent: String?, section: ZWRoot, startVal: Int? = null) {
        val startValue = startVal ?: section.start
        var insertIndex = indexToInsert
        var index = from
        while (index < to) {
            when (model.content[index]) {
                '\n' -> {
                    // Paragraph bounds come from scanning the model content around this index and
                    // are stored relative to startValue.
                    val childStart = DocUtil.getParaStart(model.content, index) - startValue
                    val childEnd = DocUtil.getParaEnd(model.content, index) - startValue

                    val newPara = ZWParagraph(childStart, childEnd)
                    section.insertChildAt(newPara, insertIndex, false)

                    newPara.updateParaProperties()
                    section.getSection()?.nodesToUpdate?.push(newPara.nodeId, DTOperation(newPara, "create"))
                    updateParaStyles(newPara)
                    updatePara(newPara)

                    // Node ends are relative, so index takes the relative end and is then made
                    // absolute again by adding startValue below. With startValue 100 and a
                    // paragraph spanning 5 to 12, the next scan position is 112.
                    index = newPara.end
                }
                '\r' -> {
                    val hrStart = index - startValue
                    val hrEnd = DocUtil.getHrEnd(model.content, index) - startValue
                    // A '\r' becomes a horizontal rule or a break depending on the style stored at
                    // that position.
                    val hrStyle = model.styles[index]
                    if (hrStyle is ZWHorizontalRuleStyle) {
                        val newHr = ZWHorizontalRule(hrStart, hrEnd, hrStyle)
                        section.insertChildAt(newHr, insertIndex, false)
                        section.getSection()?.nodesToUpdate?.push(newHr.nodeId, DTOperation(newHr, "create"))
                        index = newHr.end
                    } else if (hrStyle is ZWBreakStyle) {
                        val newBreak = ZWBreak(hrStart, hrEnd, hrStyle)
                        section.insertChildAt(newBreak, insertIndex, false)
                        section.getSection()?.nodesToUpdate?.push(newBreak.nodeId, DTOperation(newBreak, "create"))
                        index = newBreak.end
                    }
                }
                '\u0010' -> {
                    val childStart = index - startValue
                    val childEnd = DocUtil.getTableEnd(model.content, index) + 1 - startValue
                    // The table is created two characters long and then grown by addToTable, which
                    // receives only the inner range between the opening and closing markers.
                    val newTable = ZWTable(childStart, childStart + 2, model.styles[index] as ZWTableStyle)

                    section.insertChildAt(newTable, insertIndex, false)

                    section.getSection()?.nodesToUpdate?.push(newTable.nodeId, DTOperation(newTable, "create"))
                    // Without inserted text the new table keeps only its markers and gets no rows
                    // here.
                    insContent?.let { addToTable(newTable, childStart + startValue + 1, childEnd + startValue - 1, it) }

                    index = newTable.end
                }
                '\ueefe' -> {
                    val childStart = index - startValue
                    val childEnd = DocUtil.getTocEnd(model.content, index) - startValue

                    // A table of contents is created the same way as a table: two characters long,
                    // then filled through addToToc over its inner range.
                    val newToc = ZWToc(childStart, childStart + 2, model.styles[index] as ZWTocStartStyle)
                    section.insertChildAt(newToc, insertIndex, false)

                    section.getSection()?.nodesToUpdate?.push(newToc.nodeId, DTOperation(newToc, "create"))
                    section.getSection()?.let {
                        addToToc(newToc, childStart + startValue + 1, childEnd + startValue - 1, insContent, section.getSection()!!)
                    }

                    index = newToc.end
                }
                else -> {
                    index++
                    continue
                }
            }
            // Converts the relative end reached above back into an absolute scan position, and
            // moves the next new node one slot later.
            index += startValue
            insertIndex++
        }
    }

    /**
     * Shrinks the section by the deleted length and finds the child where the deletion starts: the
     * sibling before the first child that starts after `from`, or a paragraph starting exactly at
     * `from`. If neither is found, the last child visited is used. Rendering is stopped first so
     * the section is not drawn while half updated.
     */
    private fun deleteFromSection(section: ZWSection, from: Int, to: Int, opContent: String) {
        section.stopRendering()

        val contentIndex = from
        val endIndex = 0
        section.end = section.end - (to - from)
        var currentChild: ZWLeafNode? = null
        for (childNode in section.children) {
            currentChild = childNode as ZWLeafNode
            if (childNode.start + section.start > from) {
                currentChild = childNode.prev as ZWLeafNode? ?: currentChild
                break
            }
            if (childNode is ZWParagraph && childNode.start + section.start == from) {
                break
            }
        }

        currentChild?.let {
            var child: ZWLeafNode? = it
            var nextChild: ZWLeafNode? = null
            // A deletion starting inside a table or table of contents is handed to that node;
            // otherwise every child lying wholly inside the range is removed with a remove op.
            if (child is ZWTable && child.start + section.start != from) {
                deleteFromTable(child, from, to, opContent)
            } else if (child !is ZWToc || child.start + section.start == from) {
                while (child != null && child.end + section.start <= to) {
                    section.nodesToUpdate.push(child.nodeId, DTOperation(child, "remove"))
                    val nxtChild = child.next as ZWLeafNode?
                    section.children.remove(child as ZWRootChild)
                    child = nxtChild
                }

                nextChild = child
                // The first surviving child absorbs the rest of the deletion. A paragraph gets its
                // bounds recomputed from `from`; any other node gets a plain update.
                if (child != null) {
                    val operation =
                        if (child is ZWParagraph) {
                            val oldChildIndex = child.index
                            val oldChildStart = child.start
                            val oldChildEnd = child.end
                            child.start = DocUtil.getParaStart(model.content, from) - section.start
                            child.end = DocUtil.getParaEnd(model.content, from) - section.start
                            // Deleting a lone newline joins two paragraphs, and the op end is how
                            // much the surviving paragraph grew. A paragraph of old length 5 whose
                            // new relative bounds are 0 to 12 gives an end of 7.
                            if (opContent == "\n") {
                                val end = child.end - (oldChildEnd - oldChildStart) - child.start
                                DTOperation(child, "update", 0, end).also {
                                    it.delta = it.end - it.start
                                }
                            } else DTOperation(child, "modify", from - oldChildIndex, to - oldChildIndex, "ds")
                        } else DTOperation(child, "update")

                    section.nodesToUpdate.push(child.nodeId, operation)
                }
                // Children after the deletion point move back by the deleted length; the scan
                // stops at the first child starting at or before `from`.
                for (sectionChild in section.children.reversed()) {
                    if (from >= sectionChild.start + section.start) {
                        break
                    }
                    sectionChild.updateIndices(from - to)
                }

                if (nextChild is ZWParagraph) {
                    updatePara(nextChild)
                }
            } else {
                deleteFromToc(child, section, from, to, opContent)
            }
        }
    }

    /**
     * Applies a style change to one section. A change covering exactly the section's one-character
     * marker discards every section and visits the model again. Otherwise the last child starting
     * at or before `from` is found; a change that ends inside that child updates only it, while a
     * longer change also updates the following siblings through updateNodesByType.
     */
    private fun updateSection(section: ZWSection, from: Int, to: Int, style: ZWMap<String, ZWOpStyle>) {
        var childIndex = section.children.length
        if (from == section.start && from == to - 1) {
            val start = from
            if (start == section.start) {
            }
            if (style.contains("section")) {
                if ((style.get("section") as ZWSectionOpStyle?)?.st != null) {
                    if ((style.get("section") as ZWSectionOpStyle?)?.st == section.style.st) {
                    }
                }
            }
            document.removeAllSections()
            visitSections()
            return
        }
        var childToUpdate: ZWLeafNode? = null

        for (ele in section.children.reversed()) {
            childIndex--
            childToUpdate = ele as ZWLeafNode
            if (from >= ele.start + section.start) {
                break
            }
        }

        childToUpdate?.let { child ->
            if (child is ZWParagraph) {
                // A paragraph's end is re-derived from the model content first, because the style
                // change may have changed where it ends.
                child.end = DocUtil.getParaEnd(model.content, child.start + section.start) - section.start
            }

            if (to < section.start + child.end) {
                if (child is ZWParagraph) {
                    updateNode(child, section, from, to)
                } else if (child is ZWTable) {
                    updateTableNode(child, section, from, to, style)
                } else if (child is ZWToc) {
                    updateTocNode(child, section, from, to, style)
                }
                return
            }
        }

        childToUpdate?.let { child ->
            if (child is ZWParagraph) {
                updateParaStyles(child)

                // Changes to ordinary text get an "as" op clamped to the paragraph end; a change
                // that starts on a newline or covers only one newline gets a plain update.
                val operation = if (model.content[from] != '\n'
                    && model.content.substring(from, to) != "\n") {

                    val endIndex = if (child.endIndex > to) to else child.endIndex
                    DTOperation(child, "update", from - section.index, endIndex, "as", style)
                } else {
                    DTOperation(child, "update")
                }

                section.nodesToUpdate.push(child.nodeId, operation)
                updatePara(child)
            } else {
                updateNode(child, section, from, to)
                section.nodesToUpdate.push(child.nodeId, DTOperation(child, "update"))

                if (child is ZWHorizontalRule) {
                    // A horizontal rule only needs its style re-read from the model; no siblings
                    // are visited.
                    child.style = model.styles[child.index] as ZWHorizontalRuleStyle
                    return
                }
            }
            updateNodesByType(child, section, from, to, style)
        }
    }

    /**
     * Walks the siblings that follow `child` until the scan position reaches `to`, using startVal
     * (or the section start) to make relative ends absolute. Siblings whose first character is a
     * block marker get an update op plus type-specific handling; otherwise a paragraph gets an
     * "as" style op clamped to `to`.
     */
    private fun updateNodesByType(child: ZWLeafNode, section: ZWSection, from: Int, to: Int, style: ZWMap<String, ZWOpStyle>?, startVal: Int? = null) {
        val startValue = startVal ?: section.start
        var index = child.end + startValue
        var para = child as ZWParentNode<out ZWLeafNode>

        while (index < to) {
            val char = model.content[index]

            para = para.next as ZWParentNode<out ZWLeafNode>
            when (char) {
                '\n', '\r', '\u0010', '\ueefe' -> {
                    section.nodesToUpdate.push(para.nodeId, DTOperation(para as ZWLeafNode, "update"))
                    val startParagraph = startValue + para.start
                    // The range handed to a nested table or table of contents is clamped so it
                    // never runs past `to`.
                    val endParagraph = Math.min(para.end + startValue, to)
                    if (para is ZWParagraph) {
                        updatePara(para)
                    } else if (para is ZWTable) {
                        updateTableNode(para, section, startParagraph, endParagraph, style)
                    } else if (para is ZWToc) {
                        updateTocNode(para, section, startParagraph, endParagraph, style)
                    } else if (para is ZWHr) {
                    }
                }

                else -> {
                    if (para is ZWParagraph) {
                        updateParaStyles(para)
                        val endParagraph = if (para.endIndex > to) to else para.endIndex
                        val operation = DTOperation(para, "update", from - section.index, endParagraph, "as", style ?: ZWMap())
                        section.nodesToUpdate.push(operation.node.nodeId, operation)
                        updatePara(para)
                    } else {
                        section.nodesToUpdate.push(para.nodeId, DTOperation(para as ZWLeafNode, "update"))
                    }
                }
            }

            println(" end " + para.end + " to " + startValue)
            // The next sibling's scan position is this sibling's end made absolute.
            index = para.end + startValue

        }
    }

    /**
     * A paragraph gets an "as" op whose start and end are relative to the paragraph's index, with
     * the end clamped to the paragraph; any other node gets a plain update.
     */
    private fun updateNode(child: ZWLeafNode, section: ZWSection, from: Int, to: Int) {
        if (child is ZWParagraph) {
            updateParaStyles(child)
            val endParagraph = if (child.endIndex > to) to else child.endIndex
            val operation = DTOperation(child, "update", from - child.index, endParagraph - child.index, "as")
            section.nodesToUpdate.push(child.nodeId, operation)
            updatePara(child)
        } else {
            section.nodesToUpdate.push(child.nodeId, DTOperation(child, "update"))
        }
    }

    /**
     * A change starting on the table marker refreshes the table style; if it covers just that
     * marker, every row style and all of its cells are refreshed too. Otherwise the last row
     * starting at or before `from` is found, and it is refreshed only when the change ends inside
     * that row.
     */
    private fun updateTableNode(table: ZWTable, section: ZWSection, from: Int, to: Int, style: ZWMap<String, ZWOpStyle>?) {
        val tableStart = table.index
        var childIndex: Int = table.children.length

        if (tableStart == from) {
            table.style = model.styles[table.index] as ZWTableStyle
            section.nodesToUpdate.push(table.nodeId, DTOperation(table, "update"))

            if (to - from == 1) {
                for (row in table.children) {
                    val newStyle = model.styles[row.index]
                    row.style = newStyle as ZWRowStyle
                    updateRowNode(row, section, row.index, row.index + 1, style)
                }
                return
            }
        }
        var rowToUpdate: ZWRow? = null
        for (row in table.children.reversed()) {
            rowToUpdate = row
            childIndex--
            if (from >= row.start + tableStart) {
                break
            }
        }

        rowToUpdate?.let {
            if (to <= tableStart + it.end) {
                it.style = model.styles[it.index] as ZWRowStyle
                updateRowNode(it, section, from, to, style)
                return
            }
        }
    }

    /**
     * A change covering only the table-of-contents marker marks the node and all its children as
     * updated; the child where the change lands is then updated much as updateSection does, using
     * the table-of-contents start as base.
     */
    private fun updateTocNode(toc: ZWToc, section: ZWSection, from: Int, to: Int, style: ZWMap<String, ZWOpStyle>?) {
        val tocStart = toc.index
        var childIndex = toc.children.length
        if (tocStart == from && to - from == 1) {
            section.nodesToUpdate.push(toc.nodeId, DTOperation(toc, "update"))
            for (child in toc.children) {
                section.nodesToUpdate.push(child.nodeId, DTOperation(child as ZWLeafNode, "update"))
            }
        }
        var childToUpdate: ZWRootChild? = null
        for (child in toc.children.reversed()) {
            childIndex--
            childToUpdate = child
            if (from >= child.start + tocStart) {
                break
            }
        }

        val node = childToUpdate as ZWLeafNode?
        if (node != null) {
            if (to < tocStart + node.end) {
                updateNode(node, section, from, to)
                return
            }
            if (node is ZWParagraph) {
                updateParaStyles(node)
                val operation = if (model.content[from] != '\n'
                    && model.content.substring(from, to) != "\n") {
                    val endIndex = if (node.endIndex > to) to else node.endIndex
                    DTOperation(node, "update", from - section.index, endIndex, "as", style ?: ZWMap())
                } else {
                    DTOperation(node, "update")
                }
                section.nodesToUpdate.push(node.nodeId, operation)
                updatePara(node)
            } else {
                updateNode(node, section, node.end + tocStart, to)
                section.nodesToUpdate.push(node.nodeId, DTOperation(node, "update"))
            }
            updateNodesByType(node, section, from, to, style, tocStart)
        }
    }

    /**
     * Marks the row updated, with an "as" range only when the node is a paragraph. A change
     * starting on the row marker refreshes the table's header-row flag when this is the first row,
     * and a one-character change restyles every cell; otherwise only the cell containing the whole
     * change is refreshed.
     */
    private fun updateRowNode(node: ZWParentNode<out ZWLeafNode>, section: ZWSection, from: Int, to: Int, style: ZWMap<String, ZWOpStyle>?) {
        val rowStart = node.index
        var childIndex = node.children.length
        val operation = if (node is ZWParagraph) {
            DTOperation(node as ZWLeafNode, "update", from, to, "as")
        } else {
            DTOperation(node as ZWLeafNode, "update")
        }
        section.nodesToUpdate.push(node.nodeId, operation)
        if (rowStart == from) {
            // A row whose preceding character is a table marker is the table's first row, so its
            // header-row status decides the table's containsHeaderRow.
            if (model.content[node.index - 1] == '\u0010') {
                val table = node.parent as ZWTable
                table.containsHeaderRow = node.style != null && (node as ZWRow).isHeaderRow
            }
            if (to - from == 1) {
                for (child in node.children) {
                    val newStyle = model.styles[child.index]
                    val cell = child as ZWCell
                    cell.style = newStyle as ZWCellStyle
                    updateCellNode(child, section, child.index, child.index + 1, style)
                }
                return
            }
        }
        var cellToUpdate: ZWCell? = null
        for (child in node.children.reversed()) {
            cellToUpdate = child as ZWCell
            childIndex--
            if (from >= child.start + rowStart) {
                break
            }
        }
        cellToUpdate?.let {
            if (to <= rowStart + it.end) {
                it.style = model.styles[it.index] as ZWCellStyle
                updateCellNode(it, section, from, to, style)
                return
            }
        }
    }

    // '\u0012' marks the start of a row
    private fun addToTable(table: ZWTable, from: Int, to: Int, insContent: String?) {
        val tableStart = table.index
        val firstChar = model.content[from]
        var contentToUpdate = false
        var childIndex = table.children.length - 1
        table.end = table.end + (to - from)

        for (rowToUpdate in table.children.reversed()) {
            if (firstChar == '\u0012' && from == rowToUpdate.end + tableStart) {
                contentToUpdate = true
                break
            }
            if (from > rowToUpdate.start + tableStart) {
                addToRow(rowToUpdate, from, to, insContent)
                break
            }
            rowToUpdate.updateIndices(to - from)
            childIndex--
        }
        // Because && binds tighter than ||, new rows are made either after an existing row or at
        // the very start of the table. Each new row starts one character long and is filled with
        // cells by addToRow up to the end found in the model content.
        if (contentToUpdate || from == tableStart + 1 && firstChar == '\u0012') {
            var index = from
            while (index < to) {
                val childStart = index - tableStart
                val childEnd: Int = DocUtil.getRowEnd(model.content, index + 1) - tableStart
                val newRow = ZWRow(childStart, childStart + 1, model.styles[index] as ZWRowStyle)
                table.insertChildAt(newRow, ++childIndex, false)
                addToRow(newRow, childStart + tableStart + 1, childEnd + tableStart, insContent)
                index = tableStart + newRow.end
            }
        }
    }

    /**
     * Grows the table of contents by the insert, shifts children after it, and lets a nested table
     * take an insert landing inside it. Otherwise the child containing the insert gets a paragraph
     * op, and new nodes for the inserted range are created under the table of contents.
     */
    private fun addToToc(toc: ZWToc, from: Int, to: Int, insContent: String?, section: ZWSection) {
        val tocStart = toc.index
        var childIndex = toc.children.length

        toc.end = toc.end + (to - from)
        var child: ZWLeafNode? = null
        for (tocChild in toc.children.reversed()) {
            child = tocChild as ZWLeafNode
            childIndex--
            if (from >= tocChild.start + tocStart) {
                break
            }
            tocChild.updateIndices(to - from)
        }

        if (child != null) {
            if (child is ZWTable && from > child.start + tocStart) {
                addToTable(child, from, to, insContent)
                return
            }

            // A non-paragraph child that begins exactly at the insert point moves along instead of
            // absorbing the text.
            if (child !is ZWParagraph && from == child.start + tocStart) {
                child.updateIndices(to - from)
            }
            val operation: DTOperation? = getParaOperation(child, insContent, to, section, tocStart)

            if (operation != null) {
                section.nodesToUpdate.push(child.nodeId, operation)
                updatePara(child as ZWParagraph)
            } else {
                println("fix inside add to toc")
            }
        }
        addAndCreateChild(from, to, childIndex, insContent, toc)
    }

    /**
     * Shrinks the table by the deleted length and scans rows from last to first. A deletion that
     * starts with a row marker at a row's start removes whole rows until their lengths cover the
     * deleted span; one starting inside a row goes to deleteFromRow; rows ending after `to` shift
     * back. Rows of length 4 and 6 starting at `from`, with a span of 10, are both removed.
     */
    private fun deleteFromTable(table: ZWTable, from: Int, to: Int, opContent: String) {
        val tableStart = table.index
        table.end = table.end - (to - from)
        val firstChar = opContent[0]

        for (child in table.children.reversed()) {
            if (child.start + tableStart == from && firstChar == '\u0012') {
                var i = from
                var row: ZWRow? = child
                while (i < to && row != null) {
                    i += row.end - row.start
                    table.section?.nodesToUpdate?.push(row.nodeId, DTOperation(row, "remove"))
                    val nextRow = row.next as ZWRow?
                    table.children.remove(row)
                    row = nextRow
                }
                break
            }

            if (from > child.start + tableStart) {
                deleteFromRow(child, from, to, opContent)
                break
            }

            if (child.end + tableStart > to) {
                child.updateIndices(from - to)
            }
        }
    }

    /**
     * Finds the child where the deletion starts, as deleteFromSection does, and hands it to
     * deleteFromTable when it is a table that starts before `from`. Otherwise children wholly
     * inside the range are removed, the survivor gets a "ds" paragraph op, and later children
     * shift back.
     */
    private fun deleteFromToc(toc: ZWToc, section: ZWSection, from: Int, to: Int, opContent: String) {
        val tocStart = toc.index
        var childIndex = 0
        toc.end = toc.end - (to - from)

        var node: Any? = null
        val size = toc.children.size
        for (i in 0 until size) {
            node = toc.children[i]
            childIndex = i
            if (node.start + tocStart > from) {
                node = (node.prev ?: node) as ZWLeafNode
                childIndex = i - 1
                break
            }
            if (node !is ZWParagraph && node.start + tocStart == from) {
                break
            }
        }

        if (node !is ZWTable || node.start + tocStart == from) {
            var n = node as ZWLeafNode?
            while (n != null && n.end + tocStart <= to) {
                section.nodesToUpdate.push(n.nodeId, DTOperation(n, "remove"))
                val nxt = n.next
                println((n.next as ZWLeafNode?)?.nodeId)
                // childIndex stays the same because each removal slides the next child into that
                // slot.
                toc.children.removeAt(childIndex)
                n = if (nxt != null) nxt as ZWLeafNode else null
            }

            val nxtChild = n

            if (n != null) {
                val operation = getParaOperation(n, opContent, from, section, tocStart, "ds") ?: DTOperation(n, "update")
                section.nodesToUpdate.push(n.nodeId, operation)
            }

            for (child in toc.children.reversed()) {
                if (from >= child.start + tocStart) {
                    break
                }
                child.updateIndices(from - to)
            }

            if (nxtChild != null && nxtChild is ZWParagraph) {
                updatePara(nxtChild)
            }
            return
        }
        deleteFromTable(node, from, to, opContent)
    }

    // '\u001c' marks the start of a cell
    private fun addToRow(row: ZWRow, from: Int, to: Int, insContent: String?) {
        val rowStart = row.index
        val firstChar = model.content[from]
        var contentToUpdate = false
        var childIndex = row.children.length - 1
        row.end = row.end + (to - from)

        for (child in row.children.reversed()) {
            if (firstChar == '\u001c' && from == child.end + rowStart) {
                contentToUpdate = true
                break
            }

            if (from > child.start + rowStart) {
                addToCell(child, from, to, insContent)
                break
            }

            child.updateIndices(to - from)
            childIndex--
        }

        if (contentToUpdate || from == rowStart + 1 && firstChar == '\u001c') {
            var index = from
            while (index < to) {
                val childStart = index - rowStart
                val childEnd: Int = DocUtil.getCellEnd(model.content, index + 1) - rowStart
                val newCell = ZWCell(childStart, childStart + 1, model.styles[index] as ZWCellStyle)
                row.insertChildAt(newCell, ++childIndex, false)
                addToCell(newCell, childStart + rowStart + 1, childEnd + rowStart, insContent)
                index = rowStart + newCell.end
            }
        }
    }

    /**
     * Shrinks the row, then either removes cells when the deletion starts with a cell marker at a
     * cell's start, passes a deletion inside a cell to deleteFromCell, or shifts cells that start
     * at or after `to` back by the deleted length.
     */
    private fun deleteFromRow(row: ZWRow, from: Int, to: Int, opContent: String) {
        val rowStart = row.index
        val firstChar = opContent.get(0)
        var deletedAtLeastOne = false

        var childIndex = row.children.length
        row.end = row.end - (to - from)
        for (child in row.children.reversed()) {
            childIndex--
            if (child.start + rowStart == from && firstChar == '\u001c') {
                var i = from
                while (i < to) {
                    i += child.end - child.start
                    row.section?.nodesToUpdate?.push(child.nodeId, DTOperation(child, "remove"))
                    row.children.removeAt(childIndex)
                    deletedAtLeastOne = true
                    i++
                }
                break
            } else if (from > child.start + rowStart) {
                deleteFromCell(child, from, to, opContent)
                break
            } else if (child.start + rowStart >= to) {
                child.updateIndices(from - to)
            }
        }

        // After cells are removed the parent table refreshes its child nodes.
        if (deletedAtLeastOne) {
            val table = row.parent as ZWTable
            table.updateChildrenNodes()
        }

        // A deletion that starts with a cell marker restyles every remaining cell over its
        // one-character marker.
        if (firstChar == '\u001c') {
            for (child in row.children) {
                val index = child.index
                updateCellNode(child, child.section!!, index, index + 1, null)
            }
        }
    }

    // '\u0013' marks an image
    private fun addToCell(cell: ZWCell, from: Int, to: Int, insContent: String?) {
        val cellStart = cell.index
        var childIndex = cell.children.length - 1
        cell.end = cell.end + (to - from)

        var childToUpdate: ZWRootChild? = null

        for (cellChild in cell.children.reversed()) {
            childToUpdate = cellChild
            if (from >= cellChild.start + cellStart) {
                childIndex--
                break
            }
            cellChild.updateIndices(to - from)
            childIndex--
        }
        val child = childToUpdate as ZWLeafNode?
        if (child != null) {
            if (child is ZWTable && from > child.start + cellStart) {
                addToTable(child, from, to, insContent)
                return
            }
            if (child is ZWToc && from > child.start + cellStart) {
                return
            }
            if (child is ZWParagraph && from == child.start + cellStart) {
                child.updateIndices(to - from)
            }

            if (from != child.end + cellStart && child is ZWParagraph) {
                val oldIndex = child.index
                child.start = DocUtil.getParaStart(model.content, to) - cellStart
                child.end = DocUtil.getParaEnd(model.content, to) - cellStart
                val operation: DTOperation
                if (insContent != null && insContent[0] == '\n') {
                    val end: Int = Math.min(to, child.end + cellStart) - oldIndex
                    operation = DTOperation(child, "update", 0)
                    operation.end = operation.end - 1
                    operation.delta = -operation.end
                    operation.ranges.add(Range(operation.start, operation.end, -operation.end))
                } else {
                    operation = DTOperation(child, "modify", 0)
                    val delta = operation.end - operation.start
                    operation.delta = delta
                    operation.ranges.add(Range(operation.start, operation.end, delta))
                }
                cell.section?.nodesToUpdate?.push(operation.node.nodeId, operation)

                updatePara(child)
            }
        }
        // A cell that held no image or table is marked updated when an image or table marker
        // appears anywhere in the model content from `from` onward.
        if (!cell.isCellContainsImage && !cell.isCellContainsTable) {
            val isImageInserted = model.content.indexOf('\u0013', from) != -1
            val isTableInserted = model.content.indexOf('\u0010', from) != -1
            if (isImageInserted || isTableInserted) {
                cell.section?.nodesToUpdate?.push(cell.nodeId, DTOperation(cell, "update"))
            }
        }
        var index = from
        while (index < to) {
            when (model.content[index]) {
                '\n' -> {
                    val childStart = DocUtil.getParaStart(model.content, index) - cellStart
                    val childEnd = DocUtil.getParaEnd(model.content, index) - cellStart
                    val newPara = ZWParagraph(childStart, childEnd)
                    cell.insertChildAt(newPara, ++childIndex, false)
                    newPara.updateParaProperties()
                    cell.section?.nodesToUpdate?.push(newPara.nodeId, DTOperation(newPara, "create"))
                    updateParaStyles(newPara)
                    updatePara(newPara)
                    index = newPara.end
                }
                '\r' -> {
                    val childStart = index - cellStart
                    val childEnd = DocUtil.getHrEnd(model.content, index) - cellStart
                    val hrStyle = model.styles[index]
                    if (hrStyle is ZWHorizontalRuleStyle) {
                        val newHr = ZWHorizontalRule(childStart, childEnd, hrStyle)
                        cell.insertChildAt(newHr, ++childIndex, false)
                        cell.section?.nodesToUpdate?.push(newHr.nodeId, DTOperation(newHr, "create"))
                        index = newHr.end
                    } else if (hrStyle is ZWBreakStyle) {
                        val newBreak = ZWBreak(childStart, childEnd, hrStyle)
                        cell.insertChildAt(newBreak, ++childIndex, false)
                        cell.section?.nodesToUpdate?.push(newBreak.nodeId, DTOperation(newBreak, "create"))
                        index = newBreak.end
                    } else {
                        index++
                        continue
                    }
                }
                '\ueefe' -> {
                    val childStart = index - cellStart
                    val childEnd = DocUtil.getTocEnd(model.content, index) - cellStart
                    val newToc = ZWToc(childStart, childStart + 2, model.styles[index] as ZWTocStartStyle)
                    cell.insertChildAt(newToc, ++childIndex, false)
                    cell.section?.nodesToUpdate?.push(newToc.nodeId, DTOperation(newToc, "create"))
                    cell.section?.let {
                        addToToc(newToc, childStart + cellStart + 1, childEnd + cellStart - 1, insContent, it)
                    }
                    index = newToc.end
                }
                '\u0010' -> {
                    val childStart = index - cellStart
                    val childEnd = DocUtil.getTableEnd(model.content, index) + 1 - cellStart
                    val newTable = ZWTable(childStart, childStart + 2, model.styles[index] as ZWTableStyle)
                    cell.insertChildAt(newTable, ++childIndex, false)
                    cell.section?.nodesToUpdate?.push(newTable.nodeId, DTOperation(newTable, "create"))
                    addToTable(newTable, childStart + cellStart + 1, childEnd + cellStart - 1, insContent)
                    index = newTable.end
                }
                else -> {
                    index++
                    continue
                }
            }
            // As in addAndCreateChild, the relative end of the created node is turned back into an
            // absolute scan position.
            index += cellStart
        }
    }

    /**
     * Shrinks the cell and marks it updated when the removed text held an image or table marker.
     * It then finds the child where the deletion starts, falling back to the last child, and
     * removes, trims or delegates exactly as deleteFromSection does, before shifting later
     * children back.
     */
    private fun deleteFromCell(cell: ZWCell, from: Int, to: Int, opContent: String) {
        val children = cell.children
        val cellStart = cell.index
        cell.end = cell.end - (to - from)

        if (opContent.indexOf('\u0013') != -1 || opContent.indexOf('\u0010') != -1) {
            cell.section?.nodesToUpdate?.push(cell.nodeId, DTOperation(cell, "update"))
        }

        var currentChild: ZWLeafNode? = null
        for (childLeafNode in cell.children) {
            if (childLeafNode.start + cellStart > from) {
                currentChild = if (childLeafNode.prev != null) childLeafNode.prev as ZWLeafNode else childLeafNode as ZWLeafNode
                break
            }
            if (childLeafNode.type != "para" && childLeafNode.start + cellStart == from) {
                currentChild = childLeafNode as ZWLeafNode
                break
            }
        }

        currentChild = currentChild ?: children[children.length - 1] as ZWLeafNode

        var child: ZWLeafNode? = currentChild
        var nextChild: ZWLeafNode? = null
        if (child is ZWTable && child.start + cellStart != from) {
            deleteFromTable(child, from, to, opContent)
        } else if (child !is ZWToc || child.start + cellStart == from) {
            while (child != null && child.end + cellStart <= to) {
                cell.section?.nodesToUpdate?.push(child.nodeId, DTOperation(child, "remove"))
                val nxtChild = child.next as ZWLeafNode?
                cell.children.remove(child as ZWRootChild)
                child = nxtChild
            }
            nextChild = child

            if (child != null) {
                if (child is ZWParagraph) {
                    val oldChildIndex = child.index
                    val index = child.index
                    child.start = DocUtil.getParaStart(model.content, from) - cellStart
                    child.end = DocUtil.getParaEnd(model.content, from) - cellStart

                    var operation: DTOperation = DTOperation(child, "modify", from - oldChildIndex, to - oldChildIndex, "ds")
                    // The delta is minus the deleted span, and the op is pushed only when that
                    // span is non-zero.
                    val delta = -(operation.end - operation.start)
                    operation.delta = delta
                    operation.ranges.add(Range(operation.start, operation.end, delta))

                    if (operation.delta == null || operation.delta != 0) {
                        cell.section?.nodesToUpdate?.push(child.nodeId, operation)
                    }

                    if (oldChildIndex > index) {
                        operation = DTOperation(child, "update", 0, to - index, "is")
                        operation.end = operation.end - opContent.length
                        val updateDelta = -(operation.end - operation.start)
                        operation.delta = updateDelta
                        operation.ranges.add(Range(operation.start, operation.end, updateDelta))
                    }
                } else {
                    cell.section?.nodesToUpdate?.push(child.nodeId, DTOperation(child, "update"))
                }
            }
        }

        for (ele in cell.children.reversed()) {
            if (from >= ele.start + cellStart) {
                break
            }
            ele.updateIndices(from - to)
        }

        if (nextChild is ZWParagraph) {
            updatePara(nextChild)
        }
    }

    /**
     * A change starting on the cell marker or ending just after it marks the cell updated; when it
     * is one character long, or ends right after the marker, every child is marked updated too.
     * Otherwise the child containing `from` is updated, and children after it are handled through
     * updateNodesByType with the cell start as base.
     */
    fun updateCellNode(cell: ZWCell, section: ZWSection, from: Int, to: Int, style: ZWMap<String, ZWOpStyle>?) {
        val cellStart = cell.index

        if (cellStart == from || cellStart == to - 1) {
            section.nodesToUpdate.push(cell.nodeId, DTOperation(cell, "update"))
            if (to - from == 1 || cellStart == to - 1) {
                for (child in cell.children) {
                    cell.section?.nodesToUpdate?.push(child.nodeId, DTOperation(child as ZWLeafNode, "update"))
                }
                return
            }
        }

        var currentChild: ZWRootChild? = null
        for (child in cell.children.reversed()) {
            currentChild = child
            if (from >= child.start + cellStart) {
                break
            }
        }
        val cellNode = currentChild as ZWLeafNode?
        if (cellNode != null) {
            if (to < cellStart + cellNode.end) {
                cellNode.section?.let {
                    updateNode(cellNode, it, from, to)
                }
                return
            }

            if (cellNode is ZWParagraph) {
                updateParaStyles(cellNode)
                val operation = if (model.content[from] != '\n'
                    && model.content.substring(from, to) != "\n"
                ) {
                    val endParagraph = if (cellNode.endIndex > to) to else cellNode.endIndex
                    DTOperation(cellNode, "update", from - section.index, endParagraph, "as", style
                        ?: ZWMap())
                } else {
                    DTOperation(cellNode, "update")
                }

                section.nodesToUpdate.push(cellNode.nodeId, operation)
                updatePara(cellNode)
            } else {
                if (cellNode is ZWTable) {
                    updateTableNode(cellNode, section, cellNode.start + cellStart, cellNode.end + cellStart, style)
                } else {
                    updateNode(cellNode, section, cellNode.start + cellStart, cellNode.end + cellStart)
                }
                section.nodesToUpdate.push(cellNode.nodeId, DTOperation(cellNode, "update"))
            }
            updateNodesByType(cellNode, section, from, to, style, cellStart)
        }
    }

    /**
     * Stores the auto-field value from docApi in the paragraph's view fields under the run's
     * fieldinfo key. Date fields store the raw value; author, document name and version fields
     * wrap it in Fields, flagged as holding an old value when isauto is 1. Other field styles
     * change nothing.
     */
    fun setAutoFieldViewProps(fieldStyle: ZWAutoFieldStyles, para: ZWParagraph, runStyle: ZWFieldTextStyle) {

        val containsOldValue = fieldStyle.isauto == 1
        when (fieldStyle) {
            is ZWAutoFieldDateStyle -> {
                para.viewProperties.fields[runStyle.fieldinfo] = docApi.getAutoFieldValue(
                    runStyle.cls,
                    fieldStyle
                )
            }
            is ZWAuthorNameAutoFieldStyle -> {
                val field =
                    Fields(docApi.getAutoFieldValue(runStyle.cls, fieldStyle), containsOldValue = containsOldValue)
                para.viewProperties.fields[runStyle.fieldinfo] = field
            }
            is ZWAutoDocNameStyle -> {
                val field =
                    Fields(docApi.getAutoFieldValue(runStyle.cls, fieldStyle), containsOldValue = containsOldValue)
                para.viewProperties.fields[runStyle.fieldinfo] = field
            }
            is ZWAutoDocVerisonStyle -> {
                val field =
                    Fields(docApi.getAutoFieldValue(runStyle.cls, fieldStyle), containsOldValue = containsOldValue)
                para.viewProperties.fields[runStyle.fieldinfo] = field
            }
        }
    }

    /**
     * Returns the start of the section holding the node at the offset, or 0 when no node or
     * section is found.
     */
    fun getSectionStart(offset: Int): Int {
        val leafNode = document.getTreeNodeAtIndex(offset)
        if (leafNode != null) {
            val section = leafNode.section
            if (section != null) {
                return section.start
            }
        }
        return 0
    }

    /**
     * Returns the section end, or the document length when no node or section is found at the
     * offset.
     */
    fun getSectionEnd(offset: Int): Int {
        val leafNode = document.getTreeNodeAtIndex(offset)
        if (leafNode != null) {
            val section = leafNode.section
            if (section != null) {
                return section.end
            }
        }
        return getDocumentLength()
    }
    /**
     * Footnotes, endnotes and text boxes share the meta-section lookup; any other type yields
     * null.
     */
    fun getSection(type: String, sid: String): ZWSection? {
        when (type) {
            "content" -> return document.getContentSectionById(sid)
            "header" -> return document.getHeaderSectionById(sid)
            "footer" -> return document.getFooterSectionById(sid)
            "footnote" -> return document.getMetaSectionById(sid)
            "endnote" -> return document.getMetaSectionById(sid)
            "textbox" -> return document.getMetaSectionById(sid)
        }
        return null;
    }

    /**
     * The tables come back innermost first, since the walk climbs from the node at the index
     * toward its section.
     */
    fun getParentTables(index: Int): ZWArrayList<ZWTable> {
        val parentTables = ZWArrayList<ZWTable>()
        var currView: ZWLeafNode? = getTreeNodeAtIndex(index)
        // Collect tables from the current view up to the root view
        while (currView != null && currView !is ZWSection) {
            if (currView is ZWTable) {
                parentTables.add(currView)
            }
            currView = currView.parent as ZWLeafNode?
        }
        return parentTables
    }
    fun onListAddtion(args: Array<out Any?>) {
    }

    /**
     * Rebuilds the list cache from the document and the body format of the model passed as the
     * first argument.
     */
    fun updateListUtilsCache(args: Array<Any?>) {
        val value = args[0] as ZDocModel
        ListUtils.buildCache(document, value.bodyFormat)
    }
    fun onDesignInitialized(args: Array<out Any?>) {
        ListUtils.setDesignObjCache(document);
    }
    /**
     * Routes the model manager's add, style-change and delete events into the op pipeline, and
     * refreshes the list design cache once the document design is initialised.
     */
    fun bindEvents() {
        modelManager.on("model/contentAdded", ::addToDocument)
        modelManager.on("model/styleChanged", ::updateDocument)
        modelManager.on("model/contentDeleted", ::deleteFromDocument)
        modelManager.on("List/newList/added", ::onListAddtion)
        document.on("design/initialized", ::onDesignInitialized)
    }

    /**
     * Sections of doc whose build is still in progress.
     */
    fun getInProgressZWSections(): ZWArrayList<ZWSection> {
        return doc.inProgressDTSections
    }

    fun isInProgressDTSection(section: ZWSection): Boolean {
        return getInProgressZWSections().contains(section)
    }


    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("allSections_") val allSections get() = getAllSections()
}

/**
 * Builds every section of the parent document in a fixed order: meta sections first, then headers
 * and footers, then content sections, whichever content section it is called on. A section without
 * a parent builds nothing.
 */
suspend fun ZWContentSection.buildContentSection(idx: Int? = null) {
    val doc = parent ?: return

    doc as ZWDocument
    doc.metaSections.forEach {
        it.buildInternal()
    }
    doc.hfSections.forEach {
        it.buildInternal()
    }
    doc.contentSections.forEach {
        it.buildInternal()
    }
}
