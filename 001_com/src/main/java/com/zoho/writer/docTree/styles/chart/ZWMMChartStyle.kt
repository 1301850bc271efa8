/*
 * Serializable float-object style for a chart: type is fixed to "chart", height and width are in
 * pixels, and each instance gets a random seven-character id.
 */
package com.zoho.writer.docTree.styles.chart

import com.zoho.writer.docTree.styles.MMInfoChart
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWMMChartStyle(override var ht: Float,
                             override var wid: Float,
                             var chartDetails: Chart) : ZWFloatObjStyle() {
    @EncodeDefault
    override val type: String = "chart"
    /**
     * Runs during construction, so getRenderType sees ht, wid, chartDetails and type but not the
     * properties declared below.
     */
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
    override val fid: String? = null
    override val id: String? = Utils.getRandomString(7)
    override var ht_un: String = "px"
    override var wid_un: String = "px"
    var orginalWid: Float? = null
    var orginalHt: Float? = null
    var mminfo: MMInfoChart? = null

}
