/*
 * Defines three break kinds: text wrapping, page and column.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

enum class DCBreakType { TEXT_WRAPPING, PAGE, COLUMN }
