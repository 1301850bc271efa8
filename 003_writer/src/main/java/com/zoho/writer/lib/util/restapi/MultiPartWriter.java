package com.zoho.writer.lib.util.restapi;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class contains possible method for creating MultiPart Form data for a multipart request
 */
public class MultiPartWriter {

	private OutputStream outStream;

	/**
	 * Constructor
	 */
	public MultiPartWriter(OutputStream outStream) {
		this.outStream = outStream;
	}

	public void print(String x) throws IOException {
		// Always encoded as UTF-8, whatever the platform default charset is.
		outStream.write(x.getBytes("UTF-8"));
	}

	public void println() throws IOException {
		// Multipart bodies use CRLF line breaks, not the platform line separator.
		print("\r\n");
	}

	public void println(String x) throws IOException {
		print(x);
		println();
	}

	public void write(byte[] data, int off, int len) throws IOException {
		outStream.write(data, off, len);
	}
}
