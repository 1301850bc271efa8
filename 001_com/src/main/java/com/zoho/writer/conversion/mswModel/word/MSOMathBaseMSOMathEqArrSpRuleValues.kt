/*
 * Wraps an integer spacing rule in an inline value class that serializes as the plain Int, with
 * named constants for one through four.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class MSOMathBaseMSOMathEqArrSpRuleValues(public val `value`: Int) {
  /**
   * Nothing limits the wrapped Int, so values outside one to four can still be built and
   * serialized.
   */
  public companion object {
    public val One: MSOMathBaseMSOMathEqArrSpRuleValues = MSOMathBaseMSOMathEqArrSpRuleValues(1)

    public val Two: MSOMathBaseMSOMathEqArrSpRuleValues = MSOMathBaseMSOMathEqArrSpRuleValues(2)

    public val Three: MSOMathBaseMSOMathEqArrSpRuleValues = MSOMathBaseMSOMathEqArrSpRuleValues(3)

    public val Four: MSOMathBaseMSOMathEqArrSpRuleValues = MSOMathBaseMSOMathEqArrSpRuleValues(4)
  }
}
