/*
 * Wraps a DocTreeManager as a one-argument function that passes its argument array to
 * deleteFromDocument. A receiver of any other type fails the cast.
 */
package com.zoho.writer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeleteFromDocumentReference(receiver: Any) : FunctionReferenceImpl(1,receiver, DocTreeManager::class.java, "deleteFromDocument", "deleteFromDocument([Ljava/lang/Object;)V", 0), Function1<Array<out Any?>, Any?> {
    override fun invoke(p1: Array<out Any?>): Any? {
        return (receiver as DocTreeManager).deleteFromDocument(p1)
    }
}
