package com.zoho.writer.lib.conversion.aspose.zimport;

/**
 * Keys of the node format objects the import nodes build: a format is {T: kind, F: format}, the kinds being
 * character (CF), paragraph (PF) and table-row (TPF) formats; the flags say how a block node places its
 * node char.
 */
public final class JSONConstants {
	private JSONConstants() {
	}

	public static final String T = "type";
	public static final String F = "format";
	public static final String IS_BLOCK_NODE = "isBlockNode";
	public static final String IS_ENDING_BLOCKNODE = "isEndingBlockNode";
	public static final String IS_DOUBLESPACE = "isDoubleSpace";

	public static final class CF {
		private CF() {
		}

		public static final String KEY = "cf";
	}

	public static final class PF {
		private PF() {
		}

		public static final String KEY = "pf";
	}

	public static final class TPF {
		private TPF() {
		}

		public static final String KEY = "tpf";
	}
}
