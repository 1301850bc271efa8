package com.zoho.writer.lib.util;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;

/**
 * One file attached to a mail, a sign request or an upload: id, file name, extension and bytes,
 * with an optional password. Written from its callers (the first commit holds no copy).
 */
public class ZWAttachment {
	private String id;
	private String name;
	private String extension;
	private byte[] attachment;
	private String password;

	public ZWAttachment(String id, String name, String extension, byte[] attachment) {
		this.id = id;
		this.name = name;
		this.extension = extension;
		this.attachment = attachment;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExtension() {
		return extension;
	}

	public byte[] getAttachment() {
		return attachment;
	}

	public void setAttachment(byte[] attachment) {
		this.attachment = attachment;
	}

	public String getContentType() {
		return HttpURLConnectionUtil.getContentType(extension);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
