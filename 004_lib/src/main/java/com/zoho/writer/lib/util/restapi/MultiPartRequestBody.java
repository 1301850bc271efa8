package com.zoho.writer.lib.util.restapi;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Writes a multipart/form-data body through MultiPartWriter: form fields, then file parts, then
 * the closing boundary. Written from its caller, HttpURLConnectionUtil (the first commit holds no
 * copy).
 */
public class MultiPartRequestBody {
	private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
	private MultiPartWriter writer;

	public String getBoundary() {
		return boundary;
	}

	public void setOutputStream(OutputStream outputStream) {
		this.writer = new MultiPartWriter(outputStream);
	}

	public void addMetaPart(String name, String value) throws IOException {
		writer.println("--" + boundary);
		writer.println("Content-Disposition: form-data; name=\"" + name + "\"");
		writer.println();
		writer.println(value);
	}

	public void addFilePart(String name, MultiPartFile file) throws IOException {
		writer.println("--" + boundary);
		writer.println("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getFileName() + "\"");
		writer.println("Content-Type: " + file.getMimeType());
		writer.println();
		byte[] content = file.getFileContent();
		writer.write(content, 0, content.length);
		writer.println();
	}

	public void endBody() throws IOException {
		writer.println("--" + boundary + "--");
	}
}
