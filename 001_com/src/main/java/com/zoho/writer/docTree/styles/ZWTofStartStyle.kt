/*
 * Declares a serializable style of type "tofstart" holding label, numbering, theme, sequence and
 * geo settings, shared through the AbsZWStyle, ZWCommonFieldStyle and ZWTofStyle supertypes.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes each marked property even at its default value. The id property has no such
 * marker, so the format's encodeDefaults setting decides whether it is written, and its default
 * call runs for each new instance.
 */
@Serializable
open class ZWTofStartStyle(
  override var id: String = Utils.getRandomString(6),
  @EncodeDefault override val type: String = "tofstart",
  @EncodeDefault var showLabels: Boolean = true,
  @EncodeDefault var showNo: Boolean = true,
  @EncodeDefault var theme: String = "classic",
  @EncodeDefault var sequence_info: TOFSequenceInfo = TOFSequenceInfo(),
  @EncodeDefault var geo_transformation: GeoTransformation = GeoTransformation.defaultFalse
) : AbsZWStyle(), ZWCommonFieldStyle, ZWTofStyle
