/*
 * Builds an e-mail auto-field. Its field id is a random ten-character string unless one is given.
 * The default text value's "user_email" field style and the run's email style share that id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldEmailStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

/**
 * Class for Autofield Email that inherits ZWAutoField
 *
 *  `<zw:run zw:type="autofield"><zw:text type="user_email" zom:fid="user_email_JpaGbH6M" zom:dispFmt="%2" zom:varField="0"><zom:email></zom:email></zw:text></zw:run>`
 * */
class ZWAutoFieldEmail @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10), override var fieldValue: ZWText = ZWText(0, 0).apply {
    this.style = ZWFieldTextStyle("user_email", fid)
}) : ZWAutoField() {
    override val style: ZWAutoFieldEmailStyle = ZWAutoFieldEmailStyle(id = fid)
}
