/*
 * Declares one call that turns a QRCodeBean into a String result.
 */
package com.zoho.writer.lib.interfaces.thirdparty;

public interface ZWThirdPartyLibraryAPI {
	
	public String generateQRCode(QRCodeBean bean);
}
