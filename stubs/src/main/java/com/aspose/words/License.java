// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** The engine's licence. This stand-in holds no licence: every attempt to set one is refused. */
public class License {
	public void setLicense(String licenseName) throws Exception {
		throw new IllegalStateException("No licence for this engine: " + licenseName);
	}

	public void setLicense(java.io.InputStream stream) throws Exception {
		throw new IllegalStateException("No licence for this engine");
	}

	public boolean isLicensed() {
		return false;
	}
}
