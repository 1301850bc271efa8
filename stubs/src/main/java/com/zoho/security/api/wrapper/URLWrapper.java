package com.zoho.security.api.wrapper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.zoho.security.agent.MultipartFile;

/**
 * Stand-in for the maker's request-security library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called. Opens a real HTTP
 * connection to the URL with the method, headers, timeouts and body set on it (a post body, or
 * multipart form fields and files).
 */
public class URLWrapper {
	private final String url;
	private String requestMethod = "GET";
	private int connectTimeout;
	private int readTimeout;
	private boolean doOutput;
	private String postData;
	private Map<String, String> multipartParams;
	private List<MultipartFile> multipartFiles;
	private final Map<String, String> requestProperties = new LinkedHashMap<>();

	/** The second argument asks for a checked (secure) URL; every URL is opened as given here. */
	public URLWrapper(String url, boolean secure) {
		this.url = url;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public void setDoOutput(boolean doOutput) {
		this.doOutput = doOutput;
	}

	public void setPostData(String postData) {
		this.postData = postData;
	}

	public void setMultipartParams(Map<String, String> multipartParams) {
		this.multipartParams = multipartParams;
	}

	public void setMultipartFiles(List<MultipartFile> multipartFiles) {
		this.multipartFiles = multipartFiles;
	}

	public void addRequestProperty(String key, String value) {
		requestProperties.put(key, value);
	}

	public HttpURLConnection openURLConnection() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(requestMethod);
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		for (Map.Entry<String, String> property : requestProperties.entrySet()) {
			conn.addRequestProperty(property.getKey(), property.getValue());
		}
		boolean multipart = multipartParams != null || multipartFiles != null;
		if (postData == null && !multipart) {
			return conn;
		}
		conn.setDoOutput(true);
		String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
		if (multipart) {
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		}
		try (OutputStream out = conn.getOutputStream()) {
			if (postData != null) {
				out.write(postData.getBytes(StandardCharsets.UTF_8));
				return conn;
			}
			if (multipartParams != null) {
				for (Map.Entry<String, String> param : multipartParams.entrySet()) {
					write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
							+ "\"\r\n\r\n" + param.getValue() + "\r\n");
				}
			}
			if (multipartFiles != null) {
				for (MultipartFile file : multipartFiles) {
					write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getParameterName()
							+ "\"; filename=\"" + file.getFileName() + "\"\r\nContent-Type: " + file.getContentType()
							+ "\r\n\r\n");
					out.write(file.getContent());
					write(out, "\r\n");
				}
			}
			write(out, "--" + boundary + "--\r\n");
		}
		return conn;
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes(StandardCharsets.UTF_8));
	}
}
