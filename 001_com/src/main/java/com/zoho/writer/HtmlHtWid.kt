/*
 * A mutable pair of width and height strings, both "0px" by default.
 */
package com.zoho.writer

class HtmlHtWid(var width: String = "0px", var height: String = "0px")
