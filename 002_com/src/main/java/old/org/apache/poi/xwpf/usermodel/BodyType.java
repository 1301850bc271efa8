package old.org.apache.poi.xwpf.usermodel;

/**
 * Helper for those Elements
 *  which can own paragraphs
 *  and tables
 */
public enum BodyType {
	/**
	 * Reordering these constants changes their ordinals; the names stay stable for valueOf
	 * lookups.
	 */
	CONTENTCONTROL, DOCUMENT, HEADER, FOOTER, FOOTNOTE, TABLECELL, COMMENT, ENDNOTE
}
