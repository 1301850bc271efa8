/*
 * Models a content section of the document tree: a start/end range plus a ZWContentSectionStyle
 * that drives page layout, header/footer lookup, note numbering and breaks. Continuous sections
 * (break type 1) hold no header/footer data of their own and take it from the previous content
 * section, and note props with continuous restart are built on the previous section's result.
 * splitAtIndex moves the children after an index into a new sibling section, clone copies the
 * style and optionally the children, and mergeStyle applies partial style ops in place.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps
import com.zoho.writer.docTree.styles.ZWPageBorders
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.ZWOpSectionStyle
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.DTUtil
import com.zoho.writer.utils.HFTypeDetails
import com.zoho.writer.utils.Utils
import com.zoho.writer.utils.ZWJsonUtils

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray

public class ZWContentSection(
    override var start: Int,
    override var end: Int,
    override var style: ZWContentSectionStyle
) :
    ZWSection(),
    ZWSplittableNode {

    /**
     * Both values are read from the current style on each access, so mergeStyle changes are
     * reflected.
     */
    public override val hfType: Int
        get() = style.hf_type
    override val secType: String = "content"
    /**
     * Recomputed from hfType on each read, so it follows the current style.
     */
    public val hfTypeDetails: HFTypeDetails
        get() = DTUtil.getHFTypeDetails(hfType)

    // break type 1 marks a continuous section
    public val isContinuousSection: Boolean
        get() = style.breakType == 1

    // The section's style under the name the importers use
    public val sectionStyle: ZWContentSectionStyle
        get() = style

    /**
     * Runs for both constructors, because the secondary one delegates to the primary.
     */
    init {
        setSection(this)

    }

    /**
     * Every style length goes through ConvertUtil.anyToPx and becomes a Float; the Margin
     * arguments are left, right, top, bottom. A missing gutter gives a default TmpGutter(), a
     * gutter with no value keeps its position with width 0f, and a missing fb becomes 0f.
     */
    public fun getLayoutProps(): LayoutProps {
        val gutter: TmpGutter = style.gutter?.let {
            TmpGutter(
                it.value?.let { it1 -> ConvertUtil.anyToPx(it1) }?.toFloat() ?: 0f,
                it.position
            )
        } ?: TmpGutter()
        return LayoutProps(
            ConvertUtil.anyToPx(style.ht).toFloat(),
            style.fb?.let { ConvertUtil.anyToPx(it) }?.toFloat() ?: 0f,
            Margin(
                ConvertUtil.anyToPx(style.ml).toFloat(),
                ConvertUtil.anyToPx(style.mr).toFloat(),
                ConvertUtil.anyToPx(style.mt).toFloat(),
                ConvertUtil.anyToPx(style.mb).toFloat(),
            ),
            gutter,
            PageDimension(
                ConvertUtil.anyToPx(style.pw).toFloat(),
                ConvertUtil.anyToPx(style.ph).toFloat(),
            )
        )
    }

    public fun getBorderProps(): ZWPageBorders? {
        return style.borders
    }


    /**
     * A non-continuous section looks each of its own header or footer ids up in the parent
     * document and returns the first whose HF type equals hfType. If none matches, or the section
     * is continuous, the search moves to the previous content section, so headers are inherited
     * down the chain. It returns null once the chain ends. Example: with headerIds [a, b] and b of
     * type 2, type 2 gives b and type 3 is asked of prev.
     */
    public fun getHFIdByHFType(
        secType: String,
        hfType: Int
    ): String? {
        if (!isContinuousSection) {
            for (sid: String in getHFIds(secType)) {
                // A null parent yields a null section, so that id never matches.
                val section = ((parent as ZWDocument?)?.getSection(sid))
                if (section?.getHFType() == hfType) {
                    return sid
                }
            }
        }
        (prev as? ZWContentSection)?.let {
            return it.getHFIdByHFType(secType, hfType)
        }
        return null
    }

    /**
     * Continuous sections return the previous section's list unchanged, or an empty list when
     * there is none. Otherwise the result follows the order of this section's type details, with
     * one id per type that resolves. Types with no id anywhere in the chain are dropped.
     */
    public fun getComputedHFIds(secType: String): ZWArrayList<String> {
        if (isContinuousSection) {
            return (prev as? ZWContentSection)?.getComputedHFIds(secType) ?: ZWArrayList()
        }
        var hfTypes = getHFTypeDetails(secType)
        val ret: ZWArrayList<String> = ZWArrayList()
        for (type: Int in hfTypes) {
            val found = getHFIdByHFType(secType, type)
            found?.let { ret.add(it) }
        }
        return ret
    }


    /**
     * A continuous section with no previous content section falls through to the empty array. Any
     * type other than "header" or "footer" also gives an empty array.
     */
    public fun getHFTypeDetails(type: String): Array<Int> {

        if (isContinuousSection) {
            (prev as? ZWContentSection)?.let {
                return it.getHFTypeDetails(type)
            }
        } else if (type == "header") {
            return hfTypeDetails.header;
        } else if (type == "footer") {
            return hfTypeDetails.footer;
        }
        return arrayOf()

    }

    /**
     * Copies the style's id list into an array. A null list or an unknown secType gives an empty
     * array.
     */
    public fun getHFIds(secType: String): Array<String> {
        if (secType == "header") {
            return style.headerIds?.toTypedArray() ?: arrayOf()
        } else if (secType == "footer") {
            return style.footerIds?.toTypedArray() ?: arrayOf()
        }
        return arrayOf<String>()
    }

    /**
     * asyncBuild is false only when the document's docApi reports headless PDF. It stays true when
     * the document or docApi is null.
     */
    override fun getBuildProcessData(): ZWBuildProcessData {
        val processData = super.getBuildProcessData()
        val docApi = document?.docApi
        processData.asyncBuild = docApi?.isHeadlessPDF != true
        return processData
    }

    public fun getColumnDetails(): ZWCols? {
        return this.style.cols
    }

    public fun isCoverPageSection(): Boolean {
        return this.style.content_type == "coverpage"
    }

    /**
     * Any type other than "footnote" reads the endnote props. If the section has none, the base is
     * returned as is: computedInfo, or a numbered, continuous default starting at 1. With
     * continuous restart and a previous section, the base is replaced by that section's recursive
     * result, which receives the caller's original computedInfo. This section's props are then
     * merged onto the base.
     */
    public fun getNoteTypeInfo(
        type: String,
        computedInfo: ZWNoteProps? = null
    ): ZWNoteProps {
        var noteinfo: ZWNoteProps? =
            if (type == "footnote") this.style.footNoteProps else this.style.endNoteProps

        if (noteinfo != null) {
            println(" noteinfo ${Json.encodeToString(ZWNoteProps.serializer(), noteinfo)}}")
        }
        // Writes CONTINUOUS into the style's own props object, so the default persists on the
        // section after the call.
        if (noteinfo?.pgrst == null && noteinfo != null) {
            noteinfo.pgrst = NOTE_RESTART_NUM.CONTINUOUS.value
        }
        var cmpInfo =
            computedInfo ?: ZWNoteProps(ZWNoteFormat.num, NOTE_RESTART_NUM.CONTINUOUS.value, null, 1)
        if (noteinfo?.pgrst == NOTE_RESTART_NUM.CONTINUOUS.value) {
            if (prev != null) {
                cmpInfo = (prev as ZWContentSection).getNoteTypeInfo(type, computedInfo)
            }
        }
        if (noteinfo != null) {
            var mergedObj = Json.encodeToJsonElement(ZWNoteProps.serializer(), cmpInfo)
            var noteInfoObj = Json.encodeToJsonElement(ZWNoteProps.serializer(), noteinfo)
            // The base goes first and this section's props second. The merged object is decoded
            // back into ZWNoteProps.
            var obj = buildJsonArray {
                add(mergedObj)
                add(noteInfoObj)
            }
            mergedObj = ZWJsonUtils.mergeObjects(obj)
            cmpInfo = Json.decodeFromJsonElement(
                deserializer = ZWNoteProps.serializer(),
                element = mergedObj
            )
        }
        return cmpInfo

    }

    public fun getBreakType(): Int {
        return style.breakType
    }

    /**
     * A shallow clone keeps start and end and has no children. A deep clone resets end to start +
     * 1 before appending cloned children. In both cases referredNode points back at the source
     * section.
     */
    override fun clone(deep: Boolean): ZWContentSection {
        val clonedSection = ZWContentSection(
            start = start,
            end = end,
            style = style.clone() as ZWContentSectionStyle
        )

        if (deep) {
            clonedSection.end = clonedSection.start + 1
            for (child in children) {
                val clonedChild = child.clone(deep)
                clonedSection.appendChild(clonedChild as ZWRootChild)
            }
        }

        clonedSection.sdkInfo.referredNode = this
        return clonedSection
    }

    public override fun splitAtIndex(
        index: Int,
        skipCompose: Boolean,
        style: ZWStyle?
    ): Pair<ZWLeafNode, ZWLeafNode> {
        val styleToUse = style as ZWContentSectionStyle?
        trigger("doctree/split/operation/start");
        val splitChildren: ZWArrayList<ZWRootChild> = ZWArrayList()

        // Position of the new section within the parent. Example: index 50 with a parent starting
        // at 10 gives 40, with end 41.
        val newSectionStart = index - (parent?.start ?: 0)

        val newSection =
            ZWContentSection(
                newSectionStart,
                newSectionStart + 1,
                this.style.clone() as ZWContentSectionStyle
            )

        val relativeIndex = index - absStart
        // relativeIndex must lie in [0, end - start). Example: absStart 100 with start 0 and end
        // 20 accepts indexes 100 to 119.
        if (relativeIndex < 0 || relativeIndex >= end - start) {
            throw IllegalArgumentException("Index out of bounds for splitting cell")
        }

        // Walks back from the last child and collects every child at or after the split point. A
        // child starting exactly there is taken whole and ends the walk. A child spanning it is
        // split, and only its second half is taken.
        var currChild: ZWRootChild? = lastChild as ZWRootChild?
        while (currChild != null) {
            if (currChild.start == relativeIndex) {
                splitChildren.add(currChild)
                break
            } else if (currChild.start < relativeIndex && currChild.end > relativeIndex) {
                if (currChild !is ZWSplittableNode) {
                    throw IllegalArgumentException("Cannot split at index $index for node ${currChild.type}")
                }
                // The child receives the absolute index, and skipCompose is true.
                val (_, second) = (currChild as ZWSplittableNode).splitAtIndex(index, true);
                splitChildren.add(second as ZWRootChild);
                break;
            } else {
                splitChildren.add(currChild)
            }
            currChild = currChild.previousSibling as ZWRootChild?
        }
        parent?.insertChildAfter(newSection, this)
        // Children were collected last to first, so reversing restores document order. Example:
        // with children starting at 0, 5 and 12 and relativeIndex 5, the child at 5 moves before
        // the child at 12.
        for (child: ZWRootChild in splitChildren.asReversed()) {
            remove(child)
            newSection.appendChild(child)
        }
        trigger("doctree/split/operation/end")
        // The new section, which holds the later content, comes first in the pair.
        return Pair(newSection, this);


    }

    /**
     * Only non-null fields of the op overwrite the style, so a field can't be cleared this way.
     * Header and footer id lists are copied into mutable lists.
     */
    public fun mergeStyle(newStyle: ZWOpSectionStyle) {
        newStyle.ps?.let { style.ps = it }
        newStyle.mr?.let { style.mr = it }
        newStyle.or?.let { style.or = it }
        newStyle.breakType?.let { style.breakType = it }
        newStyle.mt?.let { style.mt = it }
        newStyle.pw?.let { style.pw = it }
        newStyle.ht?.let { style.ht = it }
        newStyle.mb?.let { style.mb = it }
        newStyle.ph?.let { style.ph = it }
        newStyle.ml?.let { style.ml = it }
        newStyle.hf_type?.let { style.hf_type = it }
        newStyle.fb?.let { style.fb = it }
        newStyle.cols?.let { style.cols = it }
        newStyle.gutter?.let { style.gutter = it }
        newStyle.bgc?.let { style.bgc = it }
        newStyle.borders?.let { style.borders = it }
        newStyle.headerIds?.let { style.headerIds = it.toMutableList() }
        newStyle.footerIds?.let { style.footerIds = it.toMutableList() }
        newStyle.verticalAlign?.let { style.verticalAlign = it }
        newStyle.endNoteProps?.let { style.endNoteProps = it }
        newStyle.footNoteProps?.let { style.footNoteProps = it }
        newStyle.pageNumber?.let { style.pageNumber = it }
        newStyle.content_type?.let { style.content_type = it }
    }

    /**
     * Starts at 0..0 on the letter style with its sid set. The default id is "content_" followed
     * by a random number string from Utils.
     */
    public constructor(id: String = "content_" + Utils.getRandomNumberAsString(18)) : this(
        0,
        0,
        ZWContentSectionStyle.letter.also { it.sid = id }
    )


    /**
     * These values are what a pgrst field holds. CONTINUOUS (0) is the value that makes
     * getNoteTypeInfo build on the previous section.
     */
    public enum class NOTE_RESTART_NUM(val value: Int) {
        CONTINUOUS(0),
        EACH_PAGE(2),
        EACH_SECTION(1)
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
}
