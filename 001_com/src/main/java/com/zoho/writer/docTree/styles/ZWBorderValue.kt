package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.ConvertUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class ZWBorderValue @JvmOverloads constructor(
  var color: String? = null,
  @Serializable(with = ZWBorderTypeSerializer::class) var width: String? = null,
  var space: String? = null,
  var type: String? = null,
  var imgData: ZWPgImgBorderProps? = null
) {

  fun setBorderType(type: String) {
    this.type = type
  }

  /**
   * Get the sum of border width and spacing
   * @param excludeBorder leave the border width out of the sum
   * @param excludeSpacing leave the spacing out of the sum
   * @return the sum in px
   */
  fun getBorderWidthAndSpacing(excludeBorder: Boolean = false, excludeSpacing: Boolean = false): Float {
    var widthAndSpacing = 0f
    // A null width or space adds nothing, so a border with neither set sums to 0.
    if (!excludeBorder) {
      widthAndSpacing += if (width != null) ConvertUtil.anyToPx(width!!).toFloat() else 0f
    }
    if (!excludeSpacing) {
      widthAndSpacing += if (space != null) ConvertUtil.anyToPx(space!!).toFloat() else 0f
    }
    return widthAndSpacing
  }

  /**
   * The JSON round trip makes a full copy that shares no objects with this one, imgData included.
   */
  fun clone(): ZWBorderValue {
    val json: Json = Json {ignoreUnknownKeys = true}
    val jsonData = json.encodeToString(ZWBorderValue.serializer(), this)
    return json.decodeFromString(ZWBorderValue.serializer(), jsonData)
  }

  companion object {
    fun getDefaultBorder(): ZWBorderValue {
      return ZWBorderValue("rgb(0,0,0)", "1px", "0px", "solid")
    }

    fun getTransparentBorder(): ZWBorderValue {
      // Only the zero width sets this apart from the default border. The colour and solid type
      // stay the same.
      return ZWBorderValue("rgb(0,0,0)", "0px", "0px", "solid")
    }
  
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("defaultBorder_") val defaultBorder get() = getDefaultBorder()
    @get:JvmName("transparentBorder_") val transparentBorder get() = getTransparentBorder()
}
}
