/*
 * Wraps a justification keyword in an inline value class, so it serializes as the bare string. The
 * companion object names six known keywords.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class MSOMathBaseJustifyValues(public val `value`: String) {
  /**
   * The constructor is public, so any other string can also be wrapped and round-trips unchanged.
   */
  public companion object {
    public val Inline: MSOMathBaseJustifyValues = MSOMathBaseJustifyValues("inline")

    public val Top: MSOMathBaseJustifyValues = MSOMathBaseJustifyValues("top")

    public val Center: MSOMathBaseJustifyValues = MSOMathBaseJustifyValues("center")

    public val Bottom: MSOMathBaseJustifyValues = MSOMathBaseJustifyValues("bottom")

    public val Inside: MSOMathBaseJustifyValues = MSOMathBaseJustifyValues("inside")

    public val Outside: MSOMathBaseJustifyValues = MSOMathBaseJustifyValues("outside")
  }
}
