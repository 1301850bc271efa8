// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** A preferred width: a type and a value. */
public class PreferredWidth {
	private int type;
	private double value;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public static PreferredWidth fromPoints(double points) {
		PreferredWidth w = new PreferredWidth();
		w.type = PreferredWidthType.POINTS;
		w.value = points;
		return w;
	}

	public static PreferredWidth fromPercent(double percent) {
		PreferredWidth w = new PreferredWidth();
		w.type = PreferredWidthType.PERCENT;
		w.value = percent;
		return w;
	}

	public static final PreferredWidth AUTO = new PreferredWidth();

	void copy(PreferredWidth w) {
		type = w.type;
		value = w.value;
	}
}
