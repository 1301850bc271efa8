/*
 * Declares seven format constants, zdoc through fdxt, named in lowercase.
 */
package com.zoho.writer.conversion.utils

enum class FileType {
    zdoc, html, latex, text, docx,md,fdxt
}
