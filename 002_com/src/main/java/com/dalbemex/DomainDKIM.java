/*
 * Holds the parameters of a DKIM request for one domain and sends them through a new DefaultClient
 * on each call. getParams turns the set fields into a URL query string, and each public action
 * picks the matching client method. Fields left unset, that is null strings, a key size of zero or
 * less and a false default flag, are left out of the query.
 */
package com.dalbemex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.StringJoiner;

public class DomainDKIM {
	
	private String domainName; 
	private String selector; 
	private int keySize; 
	private boolean isDefault;
	
	public DomainDKIM(String domainName) {
		this.domainName = domainName;
	}
	
	public DomainDKIM(String domainName, int keySize) {
		this.domainName = domainName;
		this.keySize = keySize;
	}
	
	public DomainDKIM(String domainName, String selector) {
		this.domainName = domainName;
		this.selector = selector;
	}
	
	public DomainDKIM(String domainName, String selector, int keySize) {	
		this.domainName = domainName;
		this.selector = selector;
		this.keySize = keySize;
	}
	
	/**
	 * The flag stays set on this object, so every later query includes is_default=true.
	 */
	public DomainDKIM setDefault() throws Exception {
		this.isDefault = true;
		return this;
	}
	
	/**
	 * Values are URL-encoded as UTF-8; for new DomainDKIM("example.com", 1024) the result is
	 * "domain_name=example.com&key_size=1024", and with no fields set it is an empty string.
	 */
	String getParams() throws UnsupportedEncodingException {
		StringJoiner joiner = new StringJoiner("&");
		
		if(domainName != null) {
			joiner.add("domain_name=" + URLEncoder.encode(domainName, "UTF-8"));
		}
		if(selector != null) {
			joiner.add("selector=" + URLEncoder.encode(selector, "UTF-8"));
		}
		if(keySize > 0) {
			joiner.add("key_size=" + keySize);
		}
		if(isDefault) {
			joiner.add("is_default=" + isDefault);
		}
		
		return joiner.toString();		
	}
	
	public Response addRecord() throws Exception {
		
		DalbemexClient client = new DefaultClient();
		return client.insertDKIMRecord(this);
	}
	
	public Response getRecord()throws Exception{
		
		DalbemexClient client = new DefaultClient();
		return client.getDKIMRecord(this);
	}
	
	public Response validateRecord()throws Exception{
		
		DalbemexClient client = new DefaultClient();
		return client.validateDKIMRecord(this);
	}
	
	/**
	 * Sets the default flag before the PUT so the query carries is_default=true.
	 */
	public Response updateDefaultSelector()throws Exception{
		
		DalbemexClient client = new DefaultClient();
		setDefault();
		return client.updateDefaultSelector(this);
	}
}
