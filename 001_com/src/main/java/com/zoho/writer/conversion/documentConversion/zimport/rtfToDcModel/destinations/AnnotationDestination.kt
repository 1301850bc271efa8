/*
 * Builds one DCComment from an RTF annotation group and adds it to the document's comments. A
 * parameterless `atnref` makes the next text run be dropped, and a parameterless `atndate` or
 * `atntime` makes that run the date. All other text, styles and control words pass to a
 * ContentDestination that fills a private section, and that section's children become the comment
 * body on close.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.comment.DCComment
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

internal class AnnotationDestination(
    private val document: DCDocument,
    private val authorSupplier: () -> String?,
    private val commentIdSupplier: () -> String,
) : RtfDestination {

    override fun text(s: String) {
        when (pendingCapture) {
            Capture.REF -> pendingCapture = Capture.NONE
            Capture.DATE -> {
                val t = s.trim()
                date = t.ifEmpty { null }
                pendingCapture = Capture.NONE
            }
            Capture.NONE -> bodyContent.text(s)
        }
    }

    override fun styleChanged(style: DCTextStyle) {
        bodyContent.styleChanged(style)
    }

    override fun controlWord(name: String, param: Int?) {
        when (name) {
            "atnref" -> if (param == null) pendingCapture = Capture.REF
            "atndate", "atntime" -> {
                // A numeric parameter is kept as its decimal text, so `atndate5` gives "5";
                // captured text that is blank after trimming sets the date to null.
                if (param != null) date = param.toString() else pendingCapture = Capture.DATE
            }
            else -> bodyContent.controlWord(name, param)
        }
    }

    override suspend fun close() {
        // The body is closed before the section's children are copied, so content it finishes on
        // close is included.
        bodyContent.close()
        val comment = DCComment(commentIdSupplier()).apply {
            author = authorSupplier()
            date = this@AnnotationDestination.date
            bodySection.children.toList().forEach { add(it) }
        }
        document.comments.add(comment)
    }

    private val bodySection = DCSection()
    internal val bodyContent = ContentDestination(bodySection)

    private var date: String? = null
    private var pendingCapture: Capture = Capture.NONE

    private enum class Capture { NONE, REF, DATE }
}
