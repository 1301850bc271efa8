/*
 * Lists the formats a conversion can name as source or target.
 */
package com.zoho.writer.conversion

enum class FileType {
    zdoc,
    html,
    latex,
    text,
    docx
}
