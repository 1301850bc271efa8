// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The text columns of a section. */
public class TextColumnCollection {
	private final java.util.List<TextColumn> columns = new java.util.ArrayList<>(java.util.List.of(new TextColumn()));
	private double spacing = 36;
	private boolean evenlySpaced = true;
	private boolean lineBetween;

	public int getCount() {
		return columns.size();
	}

	public void setCount(int count) {
		while (columns.size() < count) {
			columns.add(new TextColumn());
		}
		while (columns.size() > Math.max(count, 1)) {
			columns.remove(columns.size() - 1);
		}
	}

	public TextColumn get(int index) {
		return columns.get(index);
	}

	public double getSpacing() {
		return spacing;
	}

	public void setSpacing(double spacing) {
		this.spacing = spacing;
	}

	public boolean getEvenlySpaced() {
		return evenlySpaced;
	}

	public void setEvenlySpaced(boolean evenlySpaced) {
		this.evenlySpaced = evenlySpaced;
	}

	public boolean getLineBetween() {
		return lineBetween;
	}

	public void setLineBetween(boolean lineBetween) {
		this.lineBetween = lineBetween;
	}
}
