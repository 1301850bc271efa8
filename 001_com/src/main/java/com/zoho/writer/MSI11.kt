/*
 * Appends the mod11 check value before MSI validation and encoding.
 */
package com.zoho.writer

class MSI11(content: String) : MSI(content + mod11(content)) {}
