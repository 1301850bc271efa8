/*
 * Holds a dropdown field's list of options and its selected index as a serializable
 * ZWCommonFillableFieldInfo record.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWDropdownFieldInfo(
  val list: MutableList<String>,
  var selectedIndex: Int,
  @EncodeDefault override var hidden: Boolean = false,
  @EncodeDefault override var print: Boolean = true,
  override val id: String = Utils.getRandomString(7)
) : ZWCommonFillableFieldInfo
