/*
 * Abstract base for the sections of the document tree: it builds the section's content string from
 * its children, holds the nodes waiting to be rebuilt, and runs the section build. Nodes enter the
 * update queue as DTOperations keyed by id, and buildInternal drains that queue through a
 * SectionBuildProcess. The builder's events are re-triggered on the section itself and turned into
 * the result of a suspend call. Widths, tab stops and list lookups all cast the parent to
 * ZWDocument, so the section must sit under a document.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.EventObject
import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.DTUpdateQueue
import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWBreakType
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWSectionStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.Utils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

abstract class ZWSection : ZWRoot(), ZWBreakContainer, BaseEventHandler {

    /**
     * Every BaseEventHandler method below forwards to this single handler, so the section's own
     * listeners and the events it re-triggers from the builder share one registry.
     */
    private val delegate = EventHandler()

    val headings: ZWArrayList<String> = ZWArrayList()

    override val type: String
        get() = "section"

    abstract override val style: ZWSectionStyle

    abstract val secType: String

    override val contentString: String
        get() {
            val contentStringBuilder = StringBuilder("\u0003")
            for (child in this.allChildren) {
                contentStringBuilder.append(child.contentString)
            }
            return contentStringBuilder.toString()
        }

    abstract val hfType: Int

    override fun isWidthInPercentage() = false

    override var parent: ZWParentNode<ZWSection>? = null
    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWSection>
    }

    val nodes = ZWMap<String, ZWLeafNode>()

    override fun getBoundingWidth(): Float {
        // Uses the document's first content section width rather than this section's own; the
        // parent must be a ZWDocument for the cast to succeed.
        return (this.parent as ZWDocument).firstContentSectionWidth
    }

    val lists = ZWMap<String, ZWArrayList<ZWParagraph>>()

    /**
     * Pending operations keyed by node id: updateCharStyles fills it, progress events in
     * buildInternal remove entries one by one, and clearQueue empties it.
     */
    val nodesToUpdate: DTUpdateQueue = DTUpdateQueue()

    var sectionBuilder: SectionBuildProcess? = null

    /**
     * The exhaustive when over ZWBreakType needs no else branch: a column break gets class
     * "colbrk" and a page break "pgbrk". The break is appended as the last child.
     */
    fun createBreak(start: Int = 0, end: Int = 0, type: ZWBreakType): ZWBreak {
        val cls = when (type) {
            ZWBreakType.column -> "colbrk"
            ZWBreakType.page -> "pgbrk"
        }
        val br = ZWBreak(start, end, ZWBreakStyle(cls))
        this.appendChild(br)
        return br
    }

    override fun createBreak(start: Int, end: Int, style: ZWBreakStyle): ZWBreak {
        val zwb = ZWBreak(start, end, style)
        this.appendChild(zwb)
        return zwb
    }

    open fun getBuildProcessData(): ZWBuildProcessData {
        // Passes the queue's current build list with fixed flags; subclasses may override this to
        // change what the builder receives.
        return ZWBuildProcessData(false, QueueOptions(false, true), this.nodesToUpdate.getBuildList())
    }

    fun getSectionType(): String {
        return this.secType
    }

    fun getHFType(): Int {
        return this.hfType
    }

    fun hasNodesToBuild(): Boolean = !this.nodesToUpdate.isEmpty()

    /**
     * Uses the same test as hasNodesToBuild, so a build counts as in progress whenever the queue
     * still has entries.
     */
    fun isBuildInProgress(): Boolean = !this.nodesToUpdate.isEmpty()

    fun isDirtyNode(node: ZWLeafNode): Boolean {
        return this.nodesToUpdate.contains(node.id)
    }

    fun nodesToUpdateLength(): Int = this.nodesToUpdate.size

    /**
     * Returns "" for a node that is not queued, so isAnyLayoutChangesInNode counts any queued op
     * except "styleUpdate", such as the "update" from updateCharStyles, as a layout change.
     */
    fun getOpTypeInUpdateQueue(node: ZWLeafNode): String = this.nodesToUpdate.getItem(node.nodeId)?.opType ?: ""

    fun isAnyLayoutChangesInNode(node: ZWLeafNode): Boolean {
        return this.isDirtyNode(node) && this.getOpTypeInUpdateQueue(node) != "styleUpdate"
    }

    fun getDefaultTabWidth(): Float {
        // The document's tab stop value is converted to pixels; with no parent, style or tps the
        // result is 0f.
        val tabStops = (this.parent as ZWDocument?)?.style?.tps
        if (tabStops != null)
            return ConvertUtil.anyToPx(tabStops).toFloat()
        else return 0f
    }

    fun stopRendering() {
        // Does nothing until buildInternal has created a builder.
        sectionBuilder?.stopBuilding()
    }

    fun getListObj(id: String): ListObject? = (this.parent as ZWDocument).getListObj(id)

    fun getListBulletObj(bulletId: Int?): ZWNumPicBulletStyle? = (this.parent as ZWDocument).getListBulletObj(bulletId)

    override fun getDocument(): ZWDocument? = this.parent as ZWDocument?

    suspend fun buildInternal() = suspendCoroutine<Boolean> { continuation ->
        if (this.nodesToUpdate.isEmpty()) {
            // An empty queue resolves to true at once, without creating a builder or firing any
            // events.
            continuation.resume(true)
            return@suspendCoroutine
        }
        // Each builder event is re-triggered on this section. "complete" resumes the caller with
        // true, while "stopped" resumes it with an exception. The caller of buildInternal
        // therefore sees a stopped build as a thrown Exception("Section build stopped").
        this.sectionBuilder = SectionBuildProcess(this)
        this.sectionBuilder?.let { builder ->
            builder.on("sectionbuild/started", {
                // The section stays in the document's in-progress set until either "complete" or
                // "stopped" removes it.
                this.getDocument()?.addToInProgressDTSections(this)
                this.trigger("sectionbuild/started")
            }, this)
            builder.on("sectionbuild/progress", { data ->
                val op = data[0]
                if (op is DTOperation) {
                    // Each finished operation is dropped from the queue, so isDirtyNode and
                    // hasNodesToBuild stay current while the build runs.
                    this.nodesToUpdate.remove(op.node.id)
                }
                // Listeners receive the finished operation together with the builder's asyncBuild
                // flag.
                this.trigger("sectionbuild/progress", op, builder.asyncBuild)
            }, this)
            builder.on("sectionbuild/pre_process_started", {
                this.trigger("sectionbuild/pre_process_started")
            }, this)
            builder.on("sectionbuild/pre_process_complete", {
                this.trigger("sectionbuild/pre_process_complete", this)
            }, this)
            builder.on("sectionbuild/complete", {
                this.trigger("sectionbuild/complete", this)
                this.getDocument()?.removeFromInProgressDTSections(this)
                continuation.resume(true)
            }, this)
            builder.on("sectionbuild/stopped", {
                this.getDocument()?.removeFromInProgressDTSections(this)
                continuation.resumeWithException(Exception("Section build stopped"))
            }, this)
            // Starts only after every listener is attached, so no early event is missed.
            builder.startBuilding()
        }
    }

    fun clearQueue(){
        // Any running builder is stopped before the queue is emptied, which drops all pending
        // operations.
        this.stopRendering()
        this.nodesToUpdate.clear()
    }

    /**
     * Only a ZWContentSection produces a style. It copies page setup, orientation, page size,
     * margins, paper height and hf type from this style, names the copy "content_" plus
     * Utils.getRandomNumberAsString(6), and uses breakTypeNum as the break type.
     */
    fun getStylesForNewSection(breakTypeNum: Int): ZWSectionStyle? {
        if (this is ZWContentSection) {
            val style = this.style
            style.apply {
                val sectionName = "content_${Utils.getRandomNumberAsString(6)}"

                val pageSetup = this.ps
                val orientation = this.or
                val pageWidth = this.pw
                val pageHeight = this.ph
                val marginTop = this.mt
                val marginLeft = this.ml
                val marginBottom = this.mb
                val marginRight = this.mr
                val paperHeight = this.ht
                val hfType = this.hf_type

                // Arguments follow the constructor's positional order, not the order they were
                // read above; for example, marginRight is fourth and breakTypeNum fifth.
                val newStyle =
                    ZWContentSectionStyle(
                        sectionName,
                        pageSetup,
                        orientation,
                        marginRight,
                        breakTypeNum,
                        marginTop,
                        pageWidth,
                        paperHeight,
                        marginBottom,
                        pageHeight,
                        marginLeft,
                        hfType
                    )
                // fb, cols and gutter are set after construction because the constructor does not
                // take them.
                newStyle.fb = this.fb
                newStyle.cols = this.cols
                newStyle.gutter = this.gutter
                return newStyle
            }
        }
        if (this is ZWHeaderSection) {

        } else if (this is ZWFooterSection) {

        } else if (this is ZWEndNoteSection) {

        } else if (this is ZWFootNoteSection) {

        }
        // Every section type other than a content section gets null.
        return null
    }

    val parasWithChart: Array<Int>
        get() = emptyList<Int>().toTypedArray()


    fun getAllNodesWithGivenCharStyleId(charStyleId: String): ZWArrayList<ZWParagraph> {
        val paraList = ZWArrayList<ZWParagraph>()
        // Only direct paragraph children are examined, and a paragraph is added only when its own
        // lookup returns non-null.
        for (child in this.children) {
            if (child is ZWParagraph) {
                val para = child.getAllNodesWithGivenCharStyleId(charStyleId)
                para?.let { paraList.add(it) }
            }
        }
        return paraList
    }

    fun updateCharStyles(charStyleId: String) {
        val paraList = getAllNodesWithGivenCharStyleId(charStyleId)
        // This only queues an "update" per matching paragraph, keyed by nodeId; the rebuild
        // happens on a later buildInternal call.
        paraList.forEach { para ->
            this.nodesToUpdate.push(para.nodeId, DTOperation(para, "update"))
        }
    }

    fun processUnknownImages() {
        TODO()
    }

    override fun trigger(event: String, vararg args: Any?) = delegate.trigger(event, *args)

    override fun on(event: String, onEvent: (Array<out Any?>) -> Unit, context: Any?, timeout: Long?) = delegate.on(event, onEvent, context, timeout)

    override fun off(event: String, onEvent: (Array<out Any?>) -> Unit) = delegate.off(event, onEvent)

    override fun resetEventHandler() = delegate.resetEventHandler()

    override fun propagateVia(propagator: BaseEventHandler, event: String, vararg args: Any?) = delegate.propagateVia(propagator, event, *args)

    override fun jsGetEvents(event: String): Array<EventObject> = delegate.jsGetEvents(event)


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getContentString_") fun getContentString() = contentString
    @JvmName("getParent_") fun getParent() = parent
    @JvmName("getType_") fun getType() = type
    /**
     * JvmName gives each accessor its own JVM name, so this property's getter does not clash with
     * the existing getBuildProcessData() function.
     */
    @get:JvmName("buildProcessData_") val buildProcessData get() = getBuildProcessData()
    @get:JvmName("sectionType_") val sectionType get() = getSectionType()

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("document_") val document get() = getDocument()
}
