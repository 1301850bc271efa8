/*
 * Models a table cell node whose values come mostly from its ZWCellStyle: merge type, spans,
 * background, padding, vertical alignment, and per-side border widths and spacing in pixels. The
 * table is read from the grandparent and the row index from the parent's position, so the parent
 * is expected to sit between cell and ZWTable. Alignment setters write horizontal alignment into
 * child paragraph styles and vertical alignment into the cell style. borderProperties,
 * matrixPosition and cellPadding are cached on first read and keep those values afterwards.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTableMerge
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.DocUtil

class ZWCell(override var start: Int, override var end: Int, override var style: ZWCellStyle) :
    ZWRoot() {

    override val type: String = "cell"
    /**
     * Assigning a parent copies its section at that moment, and null clears it; later changes to
     * the parent's section are not followed.
     */
    override var parent: ZWNode? = null
        set(value) {
            section = value?.section
            field = value
        }

    /**
     * Snapshot of borderProps taken at first read; read borderProps itself to see border changes
     * made afterwards.
     */
    val borderProperties by lazy {
        borderProps
    }
    private val cellPad by lazy { DocUtil.getCellPadding(style) }
    /**
     * Row and column cached at first read; moving the cell later does not update it.
     */
    val matrixPosition by lazy { matrixPositionInternal }
    /**
     * A null merge in the style is reported as the name of ZWTableMerge.none.
     */
    val mergeType: String
        get() = (style.merge ?: ZWTableMerge.none).name
    val rowSpan: Int?
        get() = style.rspan
    val colSpan: Int?
        get() = style.cspan
    /**
     * Null when there is no parent or grandparent; the cast throws ClassCastException if the
     * grandparent is some other node type.
     */
    val table: ZWTable?
        get() = parent?.parent as ZWTable?
    val backgroundColor: String?
        get() = style.z_td_bgc
    val backgroundImage: String?
        get() = style.bgimg
    val cellPadding: CellPadding
        get() = cellPad
    val verticalAlign: String?
        get() = style.va?.name
    val borderProps: BorderProperties
        get() {
            // Each side starts at width 1px and space 0px and is only overridden when its border
            // entry exists; a missing width or space inside that entry falls back to the same
            // defaults, so borders holding only a borderTop without width still give a top width
            // of 1px.
            return if (this.style.borders != null) {
                var borderTop: Float = 1f
                var borderBottom: Float = 1f
                var borderLeft: Float = 1f
                var borderRight: Float = 1f
                var paddingTop: Float = 0f
                var paddingBottom: Float = 0f
                var paddingLeft: Float = 0f
                var paddingRight: Float = 0f
                this.style.borders!!.borderTop?.let {
                    borderTop = (it.width?.let { it1 -> ConvertUtil.anyToPx(it1) }
                        ?.toFloat()) ?: 1f
                    paddingTop = (it.space?.let { it1 -> ConvertUtil.anyToPx(it1) }
                        ?.toFloat()) ?: 0f
                }
                this.style.borders!!.borderBottom?.let {
                    borderBottom = (it.width?.let { it1 -> ConvertUtil.anyToPx(it1) }
                        ?.toFloat()) ?: 1f
                    paddingBottom = (it.space?.let { it1 -> ConvertUtil.anyToPx(it1) }
                        ?.toFloat()) ?: 0f
                }
                this.style.borders!!.borderLeft?.let {
                    borderLeft = (it.width?.let { it1 -> ConvertUtil.anyToPx(it1) }
                        ?.toFloat()) ?: 1f
                    paddingLeft = (it.space?.let { it1 -> ConvertUtil.anyToPx(it1) }
                        ?.toFloat()) ?: 0f
                }
                this.style.borders!!.borderRight?.let {
                    borderRight = (it.width?.let { it1 -> ConvertUtil.anyToPx(it1) }
                        ?.toFloat()) ?: 1f
                    paddingRight = (it.space?.let { it1 -> ConvertUtil.anyToPx(it1) }
                        ?.toFloat()) ?: 0f
                }
                BorderProperties(
                    borderTopPixels = borderTop,
                    borderBottomPixels = borderBottom,
                    borderLeftPixels = borderLeft,
                    borderRightPixels = borderRight,
                    borderSpaceTopPixels = paddingTop,
                    borderSpaceBottomPixels = paddingBottom,
                    borderSpaceRightPixels = paddingRight,
                    borderSpaceLeftPixels = paddingLeft
                )
            } else {
                // Without a borders object all widths are 1px and the spacing values come from
                // BorderProperties' own defaults.
                BorderProperties(
                    borderTopPixels = 1f,
                    borderBottomPixels = 1f,
                    borderLeftPixels = 1f,
                    borderRightPixels = 1f
                )
            }
        }

    /**
     * Only direct children whose style is a ZWParaStyle change; other children keep their
     * alignment.
     */
    fun setTextAlign(zwAlignmentType: ZWAlignmentType) {
        children.forEach {
            if (it.style is ZWParaStyle) {
                (it.style as ZWParaStyle).setParagraphAlignment(zwAlignmentType)
            }
        }
    }

    /**
     * Each setter pairs one horizontal text alignment with one vertical cell alignment; this one
     * gives left text at the top.
     */
    fun setAlignTopLeft() {
        setTextAlign(ZWAlignmentType.left)
        this.style.verticalAlign = VerticalAlign.top
    }

    fun setAlignTopCenter() {
        setTextAlign(ZWAlignmentType.center)
        this.style.verticalAlign = VerticalAlign.top
    }

    fun setAlignTopRight() {
        setTextAlign(ZWAlignmentType.right)
        this.style.verticalAlign = VerticalAlign.top
    }

    fun setAlignCenterLeft() {
        setTextAlign(ZWAlignmentType.left)
        this.style.verticalAlign = VerticalAlign.middle
    }

    fun setAlignCenter() {
        setTextAlign(ZWAlignmentType.center)
        this.style.verticalAlign = VerticalAlign.middle
    }

    fun setAlignCenterRight() {
        setTextAlign(ZWAlignmentType.right)
        this.style.verticalAlign = VerticalAlign.middle
    }


    fun setAlignBottomLeft() {
        setTextAlign(ZWAlignmentType.left)
        this.style.verticalAlign = VerticalAlign.bottom
    }

    fun setAlignBottomCenter() {
        setTextAlign(ZWAlignmentType.center)
        this.style.verticalAlign = VerticalAlign.bottom
    }

    fun setAlignBottomRight() {
        setTextAlign(ZWAlignmentType.right)
        this.style.verticalAlign = VerticalAlign.bottom
    }

    val column: Int
        get(){
            // Throws only when there is no parent; if the parent does not list this cell, indexOf
            // returns -1.
            return parent?.children?.indexOf(this)
                ?: throw IllegalStateException("current cell column cannot be null at getCellColumn function")
        }

    val matrixPositionInternal: Array<Int>
        get() {
            // A parentless cell gets row 0; a parent indexAtParent of 1 and own indexAtParent of 2
            // give [1, 2].
            val row: Int = parent?.indexAtParent ?: 0
            val col: Int = indexAtParent
            return arrayOf(row, col)
        }
}
