/*
 * Groups four side borders, a corner radius and a between border into one serializable value, each
 * defaulting to a new instance.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.ZWBorderRadius
import kotlinx.serialization.Serializable

@Serializable
data class BorderProps(
    var borderTop: BorderProperties = BorderProperties(),
    var borderRight: BorderProperties = BorderProperties(),
    var borderBottom: BorderProperties = BorderProperties(),
    var borderLeft: BorderProperties = BorderProperties(),
    var borderRadius: ZWBorderRadius = ZWBorderRadius(),
    var borderBetween: BorderProperties = BorderProperties(),
) {
  /**
   * Clears all six held objects in place instead of replacing them, so other holders of them see
   * the change.
   */
  fun clear() {
    borderTop.clear()
    borderRight.clear()
    borderBottom.clear()
    borderLeft.clear()
    borderRadius.clear()
    borderBetween.clear()
  }
}
