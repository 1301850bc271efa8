/*
 * Serializable text style whose default id is cls, an underscore, then Utils.getRandomString(17).
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.Serializable

@Serializable
class ZWEndFootNoteStyle(val cls: String, val id: String = cls + "_" + Utils.getRandomString(17)) : ZWTextStyle()
