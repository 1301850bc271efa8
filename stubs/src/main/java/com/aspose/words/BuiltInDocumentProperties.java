// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The standard document properties (title, author, dates...). */
public class BuiltInDocumentProperties extends DocumentPropertyCollection {
	private Object value(String name) {
		DocumentProperty p = get(name);
		return p == null ? null : p.getValue();
	}

	private void value(String name, Object v) {
		if (contains(name)) {
			get(name).setValue(v);
		} else {
			add(name, v);
		}
	}

	public String getTitle() {
		return (String) value("Title");
	}

	public void setTitle(String v) {
		value("Title", v);
	}

	public String getAuthor() {
		return (String) value("Author");
	}

	public void setAuthor(String v) {
		value("Author", v);
	}

	public String getSubject() {
		return (String) value("Subject");
	}

	public void setSubject(String v) {
		value("Subject", v);
	}

	public String getKeywords() {
		return (String) value("Keywords");
	}

	public void setKeywords(String v) {
		value("Keywords", v);
	}

	public String getComments() {
		return (String) value("Comments");
	}

	public void setComments(String v) {
		value("Comments", v);
	}

	public String getLastSavedBy() {
		return (String) value("LastSavedBy");
	}

	public void setLastSavedBy(String v) {
		value("LastSavedBy", v);
	}

	public java.util.Date getCreatedTime() {
		return (java.util.Date) value("CreatedTime");
	}

	public void setCreatedTime(java.util.Date v) {
		value("CreatedTime", v);
	}

	public java.util.Date getLastSavedTime() {
		return (java.util.Date) value("LastSavedTime");
	}

	public void setLastSavedTime(java.util.Date v) {
		value("LastSavedTime", v);
	}
}
