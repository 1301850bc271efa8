/*
 * Declares HtmlCopy, a class with no members and no behaviour.
 */
package com.zoho.writer

public class HtmlCopy
