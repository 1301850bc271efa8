/*
 * Lists the three values DCRowStyle.heightRule can take for a row height.
 */
package com.zoho.writer.conversion.documentConversion.model.style

enum class DCRowHeightRule { EXACT, AT_LEAST, AUTO }
