/*
 * Text-encoding contract for JavaScript and HTML output, implemented by a class loaded at runtime.
 */
package com.zoho.writer.lib.common.interfaces;

public interface ZWCommonAPI {

	public abstract String encodeJavaScript(String text) throws Exception;

	public abstract String encodeHTML(String text) throws Exception;

}
