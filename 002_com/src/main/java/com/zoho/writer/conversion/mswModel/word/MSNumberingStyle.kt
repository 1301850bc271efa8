/*
 * Pairs a numbering ID string with one level definition; both are required and read-only.
 */
package com.zoho.writer.conversion.mswModel.word

data class MSNumberingStyle(val numId: String, val msLvl: MSLvl)
