/*
 * Wraps an integer spacing rule in a serializable inline value class, with constants for rules one
 * to four.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class MSOMathBaseMSOMathEqArrSpRuleValues(val value : Int){
    companion object{
        val One = MSOMathBaseMSOMathEqArrSpRuleValues(1)
        val Two = MSOMathBaseMSOMathEqArrSpRuleValues(2)
        val Three = MSOMathBaseMSOMathEqArrSpRuleValues(3)
        val Four = MSOMathBaseMSOMathEqArrSpRuleValues(4)
    }
}
