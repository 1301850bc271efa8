/*
 * Declares an empty singleton named SECTION with no members.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object SECTION
