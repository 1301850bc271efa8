/*
 * Maps an attachment source code to a connector: 1 gives the record-URL connector, 2 the
 * folder-matching connector, anything else null. Each connector is created on first request and
 * then reused.
 */
package com.zoho.writer.lib.mailmerge;

public class MMAttachmentConnectorFactory {

	private static MMAttachmentInColumnConnector mmColumnConnector = null;
	private static MMAttachmentInZohoDocsConnector mmZDocsConnector = null;

	public static MMAttachmentConnector getConnector(int source) {

		switch (source) {
		case 1:
			if (mmColumnConnector == null) {
				mmColumnConnector = new MMAttachmentInColumnConnector();
			}
			return mmColumnConnector;

		case 2:
			if (mmZDocsConnector == null) {
				mmZDocsConnector = new MMAttachmentInZohoDocsConnector();
			}
			return mmZDocsConnector;
		default:
			return null;
		}
	}

}
