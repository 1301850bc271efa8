/*
 * Appends a mod10 digit; MSI10 then appends another over that result.
 */
package com.zoho.writer

class MSI1010(content: String) : MSI10(content + mod10(content)) {}
