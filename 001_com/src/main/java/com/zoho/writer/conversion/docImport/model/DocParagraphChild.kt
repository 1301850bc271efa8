package com.zoho.writer.conversion.docImport.model

import com.zoho.writer.conversion.docImport.parser.FormattingRun

/**
 * A paragraph in the main body text stream.
 *
 * @property cp         Start CP of this paragraph in the body text stream.
 * @property text       Paragraph text.
 * @property papxRun    PAPX FKP run covering this CP.
 */
data class DocParagraphChild(
    val cp: Int,
    val text: String,
    val papxRun: FormattingRun
) : DocBodyChild
