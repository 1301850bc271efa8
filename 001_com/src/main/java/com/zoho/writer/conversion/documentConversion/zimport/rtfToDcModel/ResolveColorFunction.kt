/*
 * Wraps `RtfToDcModel.resolveColor` as a one-argument function bound to one instance, so a
 * color-table index can go wherever a `Function1` is expected; `invoke` casts the stored receiver
 * back and forwards the index.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to `RtfToDcModel.resolveColor`, taking a color table index.
internal class ResolveColorFunction(receiver: RtfToDcModel) : FunctionReferenceImpl(
    1,
    receiver,
    RtfToDcModel::class.java,
    "resolveColor",
    "resolveColor(I)Lcom/zoho/writer/conversion/documentConversion/model/value/DCColor;",
    0
),
    Function1<Int, Any?>
{
    /**
     * Yields null whenever `resolveColor` does.
     */
    override fun invoke(p1: Int): DCColor? = (receiver as RtfToDcModel).resolveColor(p1)
}
