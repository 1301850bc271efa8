package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.FieldChar;
import com.aspose.words.FieldStart;
import com.aspose.words.Node;

/**
 * Finds the marks around a field: the sub type of a field start, the next field mark of given types, and
 * whether a mark belongs to a given start.
 */
public final class BreakParser {
	private BreakParser() {
	}

	/** The sub type a field start node is built with: its field type. */
	public static int getFieldSubType(FieldStart fieldStart) {
		return fieldStart.getFieldType();
	}

	/**
	 * The first field mark after start (inside start's parent) whose field type is one of the given types,
	 * or, with the last argument taken as a node type, the first mark of that node type; null when none.
	 */
	public static Node findNodeAfter(Node start, int... types) {
		int stopNodeType = types[types.length - 1];
		for (Node n = start.nextPreOrder(start.getParentNode()); n != null; n = n.nextPreOrder(start.getParentNode())) {
			if (n instanceof FieldChar) {
				int fieldType = ((FieldChar) n).getFieldType();
				for (int i = 0; i < types.length - 1; i++) {
					if (fieldType == types[i]) {
						return n;
					}
				}
			}
			if (n.getNodeType() == stopNodeType) {
				return n;
			}
		}
		return null;
	}

	/** node itself when no other field starts between from and node (so node belongs to from), else null. */
	public static Node findAdjacentNode(Node node, Node from) {
		for (Node n = node.previousPreOrder(from.getParentNode()); n != null && n != from; n = n.previousPreOrder(from.getParentNode())) {
			if (n instanceof FieldStart) {
				return null;
			}
		}
		return node;
	}
}
