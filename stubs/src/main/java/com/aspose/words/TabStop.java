// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A tab stop: position, alignment, leader. */
public class TabStop {
	private final double position;
	private int alignment;
	private int leader;

	public TabStop(double position, int alignment, int leader) {
		this.position = position;
		this.alignment = alignment;
		this.leader = leader;
	}

	public TabStop(double position) {
		this(position, 0, 0);
	}

	public double getPosition() {
		return position;
	}

	public int getAlignment() {
		return alignment;
	}

	public int getLeader() {
		return leader;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setLeader(int leader) {
		this.leader = leader;
	}
}
