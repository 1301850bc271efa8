/*
 * Chart run spanning start to end whose content is one fixed control character; clone copies the
 * offsets and clones the style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.chart.ZWMMChartStyle

class ZWMMChart(override var start: Int, override var end: Int, override var style : ZWMMChartStyle): AbsZWRun() {

    override val type ="chart"
    override val nodeContent = "\u0013"

    override fun clone(deep: Boolean): ZWMMChart {
        return ZWMMChart(start, end, style.clone() as ZWMMChartStyle)
    }
}
