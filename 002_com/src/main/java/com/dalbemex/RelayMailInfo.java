package com.dalbemex;

/**
 * The SMTP server a relay mail goes out through (see Email.EmailBuilder.setRelayMailInfo).
 */
public class RelayMailInfo {

	/**
	 * JSON key names of the relay_smtp object sent with a relay mail.
	 */
	enum RelayMail {
		HOST("host"), PORT("port"), USERNAME("username"), PASSWORD("password"), SSL("ssl"), TLS("tls");
		public String value;

		RelayMail(String val) {
			value = val;
		}
	}

	private final String host;
	private final int port;
	private final String username;
	private final String password;
	private final boolean ssl;
	private final boolean tls;

	public RelayMailInfo(String host, int port, String username, String password, boolean ssl, boolean tls) {
		this.host = host;
		this.port = port;
		this.username = username;
		this.password = password;
		this.ssl = ssl;
		this.tls = tls;
	}

	public String getHost() { return this.host;}

	public int getPort() { return this.port;}

	public String getUsername() { return this.username;}

	public String getPassword() { return this.password;}

	public boolean isSsl() { return this.ssl;}

	public boolean isTls() { return this.tls;}
}
