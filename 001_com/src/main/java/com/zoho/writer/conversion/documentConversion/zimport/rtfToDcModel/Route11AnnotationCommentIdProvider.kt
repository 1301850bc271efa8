/*
 * Each call asks RtfToDcModel.resolveAnnotationCommentId for a comment id, and nothing is cached
 * in this wrapper.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class Route11AnnotationCommentIdProvider(private val receiver: RtfToDcModel): Function0<String>{
    override fun invoke(): String {
        return receiver.resolveAnnotationCommentId()
    }
}
