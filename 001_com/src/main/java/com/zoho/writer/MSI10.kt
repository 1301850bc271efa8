/*
 * Appends one mod10 check digit before MSI validation and encoding.
 */
package com.zoho.writer

open class MSI10(content: String) : MSI(content + mod10(content)) {}
