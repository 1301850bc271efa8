package com.zoho.writer.canvas

import com.zoho.writer.DocViewDataApi
import com.zoho.writer.canvas.model.CanvasChildContainer
import com.zoho.writer.canvas.model.CanvasDimension
import com.zoho.writer.canvas.model.CanvasEndNoteFootNoteSection
import com.zoho.writer.canvas.model.CanvasFloatContainer
import com.zoho.writer.canvas.model.CanvasHeaderFooterSection
import com.zoho.writer.canvas.model.CanvasNode
import com.zoho.writer.canvas.model.CanvasNodeSerializer
import com.zoho.writer.canvas.model.CanvasPage
import com.zoho.writer.canvas.model.CanvasPara
import com.zoho.writer.canvas.model.CanvasSection
import com.zoho.writer.canvas.model.CanvasSelectionRect
import com.zoho.writer.canvas.model.ZWCanvasFloatObjects
import com.zoho.writer.canvas.model.ZWSectionType
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Paint

/**
 * Responsible for managing initial params required to draw canvas
 * Base class manges layout and provides utility methods to work with selections/highlights/floatObjects
 */
abstract class ZWCanvasManager(open val pageGap: Float = 20F): ZWCanvasRendererBase() {

    var maxZoom = 3.0F
    var minZoom = 1.0F
    var zoomFactor: Float = 1f
    var scaleFactor = 1f
    private var darkMode = false
    abstract val docViewDataApi: DocViewDataApi
    abstract val highlightsManager: ZWCanvasHighlightsManager
    val editorSelections = MutableStateFlow(ZWArrayList<CanvasSelectionRect>())

    protected val json = Json { ignoreUnknownKeys = true; isLenient = true }

    fun setZoom(zoom: Float){
        // Clamps into [minZoom, maxZoom], so 5.0 becomes 3.0 and 0.5 becomes 1.0 with the
        // defaults. coerceIn throws IllegalArgumentException if minZoom is set above maxZoom.
        zoomFactor = zoom.coerceIn(minZoom, maxZoom)
    }

    open fun setDarkMode(value : Boolean) {
        this.darkMode = value
    }

    /**
     * Draw each highlight in rects on the canvas, using one paint per group.
     *
     * @param canvas
     * @param density - default density of the screen
     * @param rects - highlight rects grouped by key
     * @see ZWCanvasHighlights
     */
    fun drawHighlights(
        canvas: Canvas, density: Float, rects: ZWMap<String, ZWArrayList<ZWCanvasHighlights>>
    ) {
        for ((_, rectsList) in rects) {
            // Each group gets a fresh Paint, so anything one group sets on it does not carry into
            // the next group.
            val paint = Paint()
            for (currRect in rectsList) {
                currRect.drawHighLights(canvas, paint)
            }
        }
    }

    /**
     * Draw the page backgrounds, then the highlights, then the page contents.
     *
     * @param canvas
     */
    fun drawEditor(canvas: Canvas, density: Float) {
        // One scale covers the whole pass, so page offsets and pictures stay in unscaled units.
        // For example, density 2, scaleFactor 1 and zoom 1.5 give a scale of 3.
        canvas.scale(density * scaleFactor * zoomFactor, density * scaleFactor * zoomFactor)
        // Every page's cache is rebuilt before anything is drawn, so the background and content
        // passes read the same entries.
        for((_,page) in this.pages){
            pageCache[page.nodeID] = getPageCache(page, this.headers, this.footers, resourcesApi, renderApi, darkMode)
        }
        for((_,page) in this.pages){
            // Each translate is undone after its page, so offsets never accumulate from one page
            // to the next.
            canvas.translate(page.left, page.top)
            this.pageCache[page.nodeID]?.also {
                canvas.drawPicture(it.background)
            }
            canvas.translate(-page.left, -page.top)
        }

        // Highlights go between the two passes, so they cover page backgrounds but sit under page
        // content.
        this.drawHighlights(canvas, density, this.highlightsManager.rects)

        for((_,page) in this.pages){
            canvas.translate(page.left, page.top)
            this.pageCache[page.nodeID]?.also {
                canvas.drawPicture(it.content)
            }
            canvas.translate(-page.left, -page.top)
        }
    }

    /**
     * Store the updated view in its container and merge the container's float objects.
     *
     * @param container
     * @param view
     * @param containerFloatImages
     */
    private fun updateViewData(
        container: CanvasFloatContainer?,
        view: CanvasNode,
        containerFloatImages: String
    ) {
        // An empty textBoxes list leaves the container's existing inlineTextBoxes unchanged.
        if (view is CanvasPara && view.textBoxes.isNotEmpty()) {
             if (container != null) {
                container.inlineTextBoxes = view.textBoxes
            }
        }
        // Replaces any earlier child with the same nodeID. This runs before decoding, so the view
        // stays stored even if the decode below throws.
        container?.children?.put(view.nodeID, view)
        // A blank string skips decoding. Decoded entries are merged by id: matching ids are
        // overwritten and entries missing from the payload are kept.
        if (containerFloatImages.isNotBlank()) {
            val floatObjs =
                json.decodeFromString<ZWCanvasFloatObjects>(containerFloatImages)
            for ((id, node) in floatObjs.images) {
                container?.floatObjects?.images?.set(id, node)
            }
            for ((id, node) in floatObjs.textboxes) {
                container?.floatObjects?.textboxes?.set(id, node)
            }
        }
    }

/**
 * Remove a view from its container.
 *
 * @param container
 * @param viewId
 */
private fun removeViewData(container: CanvasChildContainer?, viewId: String) {
    container?.children?.remove(viewId)
}

fun handleSelection(rects : ZWArrayList<CanvasSelectionRect>){
    // StateFlow drops a value equal to the current one, so an equal list does not notify
    // collectors.
    this.editorSelections.value = rects
}

fun removeAllSelection(){
    editorSelections.value =  ZWArrayList()
}

/**
 * Add a new copy of the page to the layout manager.
 *
 * @param page
 */
fun handlePageCreated(page: CanvasPage) {
    // A page with an existing nodeID replaces the old one, and layout is recomputed after every
    // add.
    this.pages.put(page.nodeID,page)
    handleLayoutChange()
}

/**
 * Add a new copy of the page to the layout manager.
 *
 * @param pageInfo
 */
fun handlePageCreated(pageInfo: String) {
    val page = json.decodeFromString<CanvasPage>(pageInfo)
    handlePageCreated(page)
}

/**
 * Remove a copy of the page from the layout manager.
 *
 * @param pageId
 */
fun handlePageRemoved(pageId: String) {
    this.pages.remove(pageId)
    handleLayoutChange()
}

/**
 * Remove the copy of the section from the layout manager.
 *
 * @param sectionId
 * @param sectionType
 * @param pageId
 */
fun handleSectionRemoved(sectionId: String, sectionType: String, pageId: String?) {
    // Header and footer removal works without a page. Textbox and note removal does nothing when
    // pageId is null or unknown.
    val currPage = pageId?.let { this.pages[it] }
    if (sectionType == ZWSectionType.HEADER.value) {
        this.headers.remove(sectionId)
    } else if (sectionType == ZWSectionType.FOOTER.value) {
        this.footers.remove(sectionId)
    } else if (sectionType == ZWSectionType.TEXTBOX.value) {
        // A textbox id may live in either map, so it is removed from both.
        currPage?.inlineTextBoxes?.remove(sectionId)
        currPage?.floatObjects?.textboxes?.remove(sectionId)
    } else if (sectionType == ZWSectionType.ENDNOTE.value || sectionType == ZWSectionType.FOOTNOTE.value) {
        currPage?.noteViews?.remove(sectionId)
    }
    reDrawCanvas()
}

/**
 * Attach a section and inject it in to the correct container based on the its type.
 *
 * @param pageId
 * @param sectionAttached
 */
fun handleSectionAttached(pageId: String, sectionAttached: CanvasSection) {
    val page = this.pages[pageId]

    // A note section is dropped if the page is unknown. Other section types attach nothing, but
    // the canvas still redraws.
    if (sectionAttached is CanvasEndNoteFootNoteSection) {
        page?.addNoteViewToPage(sectionAttached)
    } else if (sectionAttached is CanvasHeaderFooterSection) {
        if (sectionAttached.sectionType == ZWSectionType.FOOTER.value) {
            this.footers[sectionAttached.nodeID] = sectionAttached
        } else if (sectionAttached.sectionType == ZWSectionType.HEADER.value) {
            this.headers[sectionAttached.nodeID] = sectionAttached
        }
    }
    reDrawCanvas()
}

/**
 * Attach a section and inject it in to the correct container based on the its type.
 *
 * @param pageId
 * @param section
 */
fun handleSectionAttached(pageId: String, section: String) {
    val sectionAttached = json.decodeFromString<CanvasSection>(section)
    handleSectionAttached(pageId, sectionAttached)
}

/**
 * Refresh the layout based of the updated view.
 *
 * @param view
 * @param pageId
 */
fun handleViewUpdated(view: CanvasNode, pageId: String) {

    if (view.parentSectionType == ZWSectionType.FOOTER.value) {
        // If the section is missing or is not a CanvasFloatContainer, the cast yields null and the
        // update is discarded.
        updateViewData(this.footers[view.parentSectionId] as? CanvasFloatContainer?, view,docViewDataApi.getSectionFloatImages(view.parentSectionId))
    } else if (view.parentSectionType == ZWSectionType.HEADER.value) {
        updateViewData(this.headers[view.parentSectionId] as? CanvasFloatContainer?, view,docViewDataApi.getSectionFloatImages(view.parentSectionId))
    } else if (view.parentSectionType == ZWSectionType.CONTENT.value) {
        updateViewData(this.pages[pageId] as? CanvasFloatContainer?, view, docViewDataApi.getPageFloatImages(pageId))
    } else if (view.parentSectionType == ZWSectionType.TEXTBOX.value) {
        val currPage = this.pages[pageId]
        // The inline textbox is checked first; the float textbox is used only when no inline one
        // matches.
        val currSection =
            currPage?.inlineTextBoxes?.get(view.parentSectionId) ?:
            currPage?.floatObjects?.textboxes?.get(view.parentSectionId)
        currSection?.children?.put(view.nodeID, view)

    } else if (view.parentSectionType == ZWSectionType.ENDNOTE.value || view.parentSectionType == ZWSectionType.FOOTNOTE.value) {
        val currPage = this.pages[pageId]
        val currSection = currPage?.noteViews?.get(view.parentSectionId)
        currSection?.children?.put(view.nodeID, view)
    }else{
        // This is an Error, not an Exception, so catch (Exception) blocks will not stop it.
        throw Error("Unhandled section type"+view.parentSectionType)
    }
    reDrawCanvas()
}

/**
 * Refresh the layout based of the updated view.
 *
 * @param viewInfo
 * @param pageId
 */
fun handleViewUpdated(viewInfo: String, pageId: String) {
    // A decode failure is printed, then rethrown as an Error with an empty message and no cause
    // attached.
    val view = try {
        json.decodeFromString(CanvasNodeSerializer, viewInfo)
    }catch(ex : Exception){
        println(ex)
        throw Error("")
    }

    handleViewUpdated(view,pageId)
}

/**
 * Remove a view from the layout.
 *
 * @param pageId
 * @param viewId
 * @param sectionType
 * @param sectionId
 */
fun handleViewRemoved(pageId: String?, viewId: String, sectionType: String, sectionId: String) {
    val currPage = pageId?.let { this.pages[it] }
    if (sectionType == ZWSectionType.HEADER.value) {
        // removeViewData accepts null, so an unknown sectionId just does nothing.
        this.headers[sectionId].let { removeViewData(it, viewId) }
    } else if (sectionType == ZWSectionType.FOOTER.value) {
        this.footers[sectionId].let { removeViewData(it, viewId) }
    } else if (sectionType == ZWSectionType.CONTENT.value) {
        removeViewData(currPage,viewId)
    } else if (sectionType == ZWSectionType.TEXTBOX.value) {
        val currSection =
            currPage?.inlineTextBoxes?.get(sectionId) ?: currPage?.floatObjects?.textboxes?.get(sectionId)
        removeViewData(currSection, viewId)
    } else if (sectionType == ZWSectionType.ENDNOTE.value || sectionType == ZWSectionType.FOOTNOTE.value) {
        val currSection = currPage?.noteViews?.get(sectionId)
        removeViewData(currSection, viewId)
    }
    reDrawCanvas()
}

/**
 * Retrieve the dimension of the layout.
 *
 * @return CanvasDimension
 */
fun getLayoutDimension(): CanvasDimension {
    var width = 0f
    var height = 0f

    // Width is the widest page. Height adds pageGap after every page, including the last: pages
    // 800 and 1000 tall with gap 20 give 1840.
    for ((_,canvasPage) in pages) {
        if(width < canvasPage.width){
            width =  canvasPage.width
        }
        height += canvasPage.height + pageGap
    }
    // Only scaleFactor is applied here; zoomFactor and density are not.
    return CanvasDimension(width = width*scaleFactor, height = height*scaleFactor)
}

abstract fun handleLayoutChange()

abstract fun reDrawCanvas()


}
