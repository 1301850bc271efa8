/*
 * Appends the mod11 value, then MSI10 appends a mod10 digit over both.
 */
package com.zoho.writer

class MSI1110(content: String) : MSI10(content + mod11(content)) {}
