/*
 * Holds a list bullet's type string and optional character or numbered list text, serializable
 * with kotlinx.serialization.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextParaListBulletData @JvmOverloads constructor(
  var type: String,
  var character: ZWShapeTextCharacterListText? = null,
  var number: ZWShapeTextNumberedListText? = null
){
  /**
   * Replaces type with the enum's value string and leaves character and number unchanged.
   */
  fun setZWShapeTextNumberedListType(zwShapeTextNumberedListType: ZWShapeTextNumberedListType) {
    this.type = zwShapeTextNumberedListType.value
  }
}
