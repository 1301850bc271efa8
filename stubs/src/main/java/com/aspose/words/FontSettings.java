// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Where fonts are looked up. Kept only: no rendering is done. */
public class FontSettings {
	private static String[] fontsFolders = new String[0];

	public static void setFontsFolder(String fontFolder, boolean recursive) {
		fontsFolders = new String[] { fontFolder };
	}

	public static void setFontsFolders(String[] folders, boolean recursive) {
		fontsFolders = folders.clone();
	}

	public static String[] getFontsFolders() {
		return fontsFolders.clone();
	}
}
