/*
 * Acts as the root of one section of the document tree and owns its build bookkeeping: a map of
 * leaf nodes and an update queue that child nodes push create operations into. Breaks are created
 * here and attached with addDTChild. Whether nodes are pending is judged only by whether that
 * queue is empty, and getBuildProcessData hands the queue's build list to whatever runs the build.
 * Rendering is stopped through the optional section builder.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.docTree.DTUpdateQueue
import com.zoho.writer.docTree.ZWSectionBuildProcess
import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWBreakType
import com.zoho.writer.docTree.styles.ZWSectionStyle
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.ConvertUtil

abstract class ZWSection : ZWRoot(), ZWBreakContainer, BaseEventHandler by EventHandler() {
    override var parent: ZWNode? = null
    override val type: String = "section"

    val nodes: ZWMap<String, ZWLeaf> = ZWMap();
    val nodesToUpdate: DTUpdateQueue = DTUpdateQueue();

    abstract val style: ZWSectionStyle;
    abstract val hfType: Int;
    abstract val secType: String;
    val HFType get () = this.hfType;
    val sectionType get () = this.secType;
    var sectionBuilder: ZWSectionBuildProcess? = null;

    fun createBreak(start: Int = 0, end: Int = 0, type: ZWBreakType): ZWBreak {
        // The when is exhaustive over ZWBreakType, so column maps to style 'colbrk' and page to
        // 'pgbrk', and any new break type must be handled here.
        val style: ZWBreakStyle = when (type) {
            ZWBreakType.column -> ZWBreakStyle("colbrk");
            ZWBreakType.page -> ZWBreakStyle("pgbrk");
        }

        val br = ZWBreak(start, end, style)

        addDTChild(br)
        return br
    }

    override fun createBreak(start: Int, end: Int, style: ZWBreakStyle): ZWBreak {
        val br = ZWBreak(start, end, style)
        addDTChild(br)
        return br
    }

    open fun getBuildProcessData() :ZWBuildProcessData{
        return ZWBuildProcessData(false, ZWBuildProcessData.Options(false, true), nodesToUpdate.buildList)
    }

    fun hasNodesToBuild():Boolean{
        return !this.nodesToUpdate.isEmpty();
    }

    fun isBuildInProgress(): Boolean {
        return !this.nodesToUpdate.isEmpty();
    }

    fun isDirtyNode(node: ZWLeaf): Boolean{
        // A node is dirty while its id is still in the update queue.
        return this.nodesToUpdate.contains(node.id);
    }

    fun getDefaultTabWidth():Float{
        // A null link anywhere in the chain gives 0, otherwise tps is converted to pixels; a
        // non-null parent that is not a ZWDocument makes the cast throw.
        return (this.parent as ZWDocument?)?.getDefaultBody()?.defaults?.tps?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0.0F;
    }

    fun stopRendering(){
        // Does nothing when no builder has been set.
        sectionBuilder?.stopBuilding();
    }
}
