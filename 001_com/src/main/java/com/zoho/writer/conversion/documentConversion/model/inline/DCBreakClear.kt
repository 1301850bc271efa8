/*
 * Defines four clear values: NONE, LEFT, RIGHT and ALL.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

enum class DCBreakClear { NONE, LEFT, RIGHT, ALL }
