/*
 * Supplies field-style defaults for floating objects. Each new instance fills fid from
 * Utils.getRandomString(6), and the height and width units start as px.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
abstract class ZWFloatObjectFieldStyle:ZWFloatObjStyle(), ZWCommonFieldStyle {
   override val fid: String? = Utils.getRandomString(6)
   // units are always written, even when left at the default
   @EncodeDefault
   override var ht_un: String = "px"
   @EncodeDefault
   override var wid_un: String = "px"
}
