/*
 * Holds one shared string constant, TC, for use across the package.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

class TCConstants {
	public static final String TC = "tc";
}
