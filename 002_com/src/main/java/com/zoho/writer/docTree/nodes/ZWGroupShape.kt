/*
 * Group shape that is both a root and a run, tagged "image"; setting parent also adopts that
 * parent's section, or null.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWGroupShapeStyle

class ZWGroupShape(override var start: Int = 0, override var end: Int = 0, override val style: ZWGroupShapeStyle) :
        ZWRoot(), ZWRun {

    override val type = "image"

    override var parent: ZWNode? = null

        set(value) {
            setSection(value?.section)
            field = value
        }
}
