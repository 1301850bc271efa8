package com.zoho.writer.lib.conversion.aspose.zimport;

/**
 * Templates the import nodes start their formats from: a paragraph format (user styles and drop cap) and a
 * section format (its general format and config).
 */
public final class ZImportConstants {
	private ZImportConstants() {
	}

	public static final String PFORMAT_TEMPLATE = "{\"type\":\"paragraph\",\"user_format\":{\"styles\":{},\"drop_cap\":\"{}\"}}";

	public static final String SECTION_TEMPLATE = "{\"type\":\"section\",\"gen_format\":{\"type\":\"math\",\"config\":{}}}";
}
