package com.dalbemex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ConcurrentModificationException;
import java.util.StringJoiner;

import org.apache.commons.codec.Charsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides the option to search using request id, mail agent key, from address, to address, cc address,
 * bcc address, subject content, client reference tag and time period to filter the result.
 * It provides additional option and methods to search the emails using email reference for the given key and
 * get track link information for the given tracklink.
 *
 */
public final class EmailHistory{
	
	/**
	 * Read once when the class loads. When true, every instance returns its stored auth bytes,
	 * whatever disableJWTtoken was set to.
	 */
	private static final boolean IS_DISABLE_JWT_TOKEN_FROM_PROP = Boolean.parseBoolean(Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_DISABLE_JWT_TOKEN.value));
	
	private String requestId, mailagentKey, tag, from, clientRef, to, cc, bcc, subject, dateFrom, dateTo, connectingUrl;
	private byte[] auth;
	private JSONObject httpHeaders;
	/**
	 * -99 marks an unset limit: getParams only sends a positive limit and getLimit reports any
	 * negative value as null. The search builder always overwrites both fields.
	 */
	private int offset = 0, limit = -99;
	private String emailRefence;
	private Constants.SearchApi api;
	private boolean isHb, isSb;
	private String trackLink;
	private boolean isUseJwtToken = true;

	/**
	 * Copies the builder state, then fixes api to SEARCH before building the URL. getParams
	 * branches on api, so with api still null it would return null and the URL would end in
	 * "?null".
	 */
	private EmailHistory(com.dalbemex.EmailHistory.EmailHistorySearchBuilder builder) throws UnsupportedEncodingException {
		this.httpHeaders = builder.httpHeaders;
		this.auth = builder.auth;
		this.isUseJwtToken = builder.isUseJwtToken;
		this.requestId = builder.requestId;
		this.mailagentKey = builder.mailagentKey;
		this.tag = builder.tag;
		this.from = builder.from;
		this.clientRef = builder.clientRef;
		this.to = builder.to;
		this.cc = builder.cc;
		this.bcc = builder.bcc;
		this.subject = builder.subject;
		this.offset = builder.offset;
		this.limit = builder.limit;
		this.dateFrom = builder.dateFrom;
		this.dateTo = builder.dateTo;
		this.isHb = builder.isHb;
		this.isSb = builder.isSb;
		this.api = Constants.SearchApi.SEARCH;
		this.connectingUrl = Constants.Url.SEARCH.getUrl()+"?"+this.getParams();
	}

	/**
	 * The email reference is appended to the path as given; this request has no query string.
	 */
	private EmailHistory(EmailHistory.EmailReferenceSearchBuilder builder) {
		this.httpHeaders = builder.httpHeaders;
		this.auth = builder.auth;
		this.isUseJwtToken = builder.isUseJwtToken;
		this.emailRefence = builder.emailRef;
		this.api = Constants.SearchApi.SEARCH_EMAILREF;
		this.connectingUrl = Constants.Url.SEARCH_EMAILREF.getUrl()+this.emailRefence;
	}

	/**
	 * api is set before getParams runs, for the same reason as in the search constructor.
	 * trackLink arrives already URL-encoded from its builder.
	 */
	private EmailHistory(TrackLinfoBuilder builder) throws UnsupportedEncodingException {
		this.httpHeaders = builder.httpHeaders;
		this.auth = builder.auth;
		this.api = Constants.SearchApi.TRACKLINK_INFO;
		this.trackLink = builder.trackLink;
		this.isUseJwtToken = builder.isUseJwtToken;
		this.connectingUrl = Constants.Url.TRACKLINK_INFO.getUrl()+"?"+this.getParams();
	}
	
	/**
	 * Returns the query string for the current api, or null for any other api. In the search query
	 * every string value is URL-encoded; other queries append their values as given. For example, mailagent key
	 * "k1", limit 10 and the default offset give "mailagent_key=k1&limit=10&offset=0".
	 */
	public String getParams() throws UnsupportedEncodingException {
		if(this.api == Constants.SearchApi.SEARCH) {
			StringJoiner joiner =new StringJoiner("&");
			if (mailagentKey != null) {joiner.add("mailagent_key="+URLEncoder.encode(mailagentKey, Charsets.UTF_8.displayName()));}
			if (tag != null) {joiner.add("tag="+URLEncoder.encode(tag, Charsets.UTF_8.displayName()));}
			if (from != null) {joiner.add("from="+URLEncoder.encode(from, Charsets.UTF_8.displayName()));}
			if (clientRef != null) {joiner.add("client_reference="+URLEncoder.encode(clientRef, Charsets.UTF_8.displayName()));}
			if (to != null) {joiner.add("to="+URLEncoder.encode(to, Charsets.UTF_8.displayName()));}
			if (cc != null) {joiner.add("cc="+URLEncoder.encode(cc, Charsets.UTF_8.displayName()));}
			if (bcc != null) {joiner.add("bcc="+URLEncoder.encode(bcc, Charsets.UTF_8.displayName()));}
			if (subject != null) {joiner.add("subject="+URLEncoder.encode(subject, Charsets.UTF_8.displayName()));}
			if (requestId != null) {joiner.add("request_id="+URLEncoder.encode(requestId, Charsets.UTF_8.displayName()));}
			// ISO offset timestamps contain ':' and may contain '+', as in +05:30. An unencoded
			// '+' would be read as a space in a query string.
			if (dateFrom != null) {joiner.add("date_from="+URLEncoder.encode(dateFrom, Charsets.UTF_8.displayName()));}
			// The bounce flags are sent only when true, as "is_hb=true". False is expressed by
			// leaving the parameter out.
			if (this.isHb) {joiner.add("is_hb="+this.isHb);}
			if (this.isSb) {joiner.add("is_sb="+this.isSb);}
			if (dateTo != null) {joiner.add("date_to="+URLEncoder.encode(dateTo, Charsets.UTF_8.displayName()));}
			// A zero or negative limit, including the -99 marker, is left out of the query. Offset
			// is always sent, and is 0 when never set.
			if (limit > 0 ) {joiner.add("limit="+limit);}
			joiner.add("offset="+offset);
			return joiner.toString();
		} else if(this.api == Constants.SearchApi.SEARCH_QUEUE) {
			StringJoiner joiner =new StringJoiner("&");
			if (requestId != null ) {joiner.add("request_id="+requestId);}
			if (limit > 0 ) {joiner.add("limit="+limit);}
			joiner.add("offset="+offset);
			return joiner.toString();
		} else if(this.api == Constants.SearchApi.SEARCH_REQUESTID) {
			StringJoiner joiner =new StringJoiner("&");
			if (limit > 0 ) {joiner.add("limit="+limit);}
			joiner.add("offset="+offset);
			return joiner.toString();
		} else if(this.api == Constants.SearchApi.TRACKLINK_INFO) {
			StringJoiner joiner =new StringJoiner("&");
			if (this.trackLink != null) {joiner.add("track_link="+this.trackLink);}
			return joiner.toString();
		}

		return null;
	}

	/**
	 * Returns the full request URL fixed at construction. Fields have no setters, so the URL
	 * cannot drift from the getters.
	 */
	@Override
	public String toString() {
		return connectingUrl;
	}

	/**
	 * Returns the request id
	 * @return request id
	 */
	public String getRequestId() {
		return requestId;
	}
	
	/**
	 * Returns the offset
	 * @return the offset
	 */
	public int getOffset() {
		return offset;
	}
	
	/**
	 * Returns the mailagent key
	 * @return the mailagent key
	 */
	public String getMailAgentKey() {
		return mailagentKey;
	}
	
	/**
	 * Returns the tag
	 * @return the tag
	 */
	public String getTag() {
		return tag;
	}
	
	/**
	 * Returns the from address
	 * @return the from address
	 */
	public String getFrom() {
		return from;
	}
	
	/**
	 * Returns the Client Reference
	 * @return the Client Reference
	 */
	public String getClientRef() {
		return clientRef;
	}
	
	/**
	 * Returns the to address
	 * @return the to address
	 */
	public String getTo() {
		return to;
	}
	
	/**
	 * Returns the cc address
	 * @return the cc address
	 */
	public String getCc() {
		return cc;
	}
	
	/**
	 * Returns the bcc address
	 * @return the bcc address
	 */
	public String getBcc() {
		return bcc;
	}
	
	/**
	 * Returns whether Hard Bounce is selected or not
	 * @return whether Hard Bounce is selected or not
	 */
	public boolean isHardBounce() {
		return this.isHb;
	}
	
	/**
	 * Returns whether Soft Bounce is selected or not
	 * @return whether Soft Bounce is selected or not
	 */
	public boolean isSoftBounce() {
		return this.isSb;
	}
	
	/**
	 * Returns the subject content
	 * @return the subject content
	 */
	public String getSubject() {
		return subject;
	}
	
	/**
	 * Returns the email reference
	 * @return the email reference
	 */
	public String getEmailRefence() {
		return emailRefence;
	}
	
	/**
	 * Returns the HTTP Header
	 * @return the HTTP Header
	 */
	public JSONObject getHTTPHeaders() {
		return this.httpHeaders;
	}
	
	/**
	 * Returns the limit of the search
	 * @return the limit of the search
	 */
	public Integer getLimit(){ 
		// Any negative limit reports as null. Zero is returned as 0 even though getParams does not
		// send it.
		if(limit < 0) {
			return null;
		} else {
			return limit; 
		}
	}
	
	/**
	 * A JWT is used only when this instance allows it and the property does not disable it. A new
	 * token is fetched on every call. Both paths encode with the platform default charset.
	 */
	public byte[] getAuth() {
		if(isUseJwtToken && !IS_DISABLE_JWT_TOKEN_FROM_PROP) {
			final String authorizationValue = NameConstants.Authorization.OAUTH_TOKEN.value + OrgOauth.getInstance().getInternalJwtAccessToken();
			return authorizationValue.getBytes();
		}
		return auth;
	}
	
	/**
	 * Returns the date from value
	 * @return the date from value
	 */
	public String getDateFrom() {
		return dateFrom;
	}
	
	/**
	 * Returns the date to value
	 * @return the date to value
	 */
	public String getDateTo() {
		return dateTo;
	}
	
	String getConnectingUrl() {
		return connectingUrl;
	}
	
	/**
	 * Each query creates a new DefaultClient and sends the URL fixed at build time.
	 */
	public Response queryServer() throws Exception {
		DalbemexClient client = new DefaultClient();
		return client.searchMail(this);
	}
	
	/**
	 * This is a Builder class for EmailHistory class. 
	 *
	 */
	public static class EmailHistorySearchBuilder {
		/**
		 * Both default to 0 here, so a built search has limit 0, not the -99 marker, unless
		 * setLimit was called.
		 */
		public int limit, offset;
		private String requestId, mailagentKey, tag, from, clientRef, to, cc, bcc, subject, dateFrom, dateTo;
		byte[] auth;
		private JSONObject httpHeaders;
		private boolean isHb, isSb;
		private boolean isUseJwtToken = true;
		private boolean build = false;
		
		/**
		 * Constructs an EmailHIstorySearchBuilder from the parameters passed to it
		 * @param auth token type
		 * @param token token determined by the token type
		 */
		public EmailHistorySearchBuilder(NameConstants.Authorization auth, String token){
			// The authorization prefix is joined directly to the token and encoded with the
			// platform default charset.
			token = auth.value+token;
			this.auth = token.getBytes();
		}
		
		/**
		 * Constructs an EmailHIstorySearchBuilder from the parameters passed to it
		 * @param auth token type
		 * @param token token determined by the token type
		 */
		public EmailHistorySearchBuilder(NameConstants.Authorization auth, byte[] token) {
			// A byte token is decoded as UTF-8, prefixed, then re-encoded with the platform
			// default charset.
			String authtoken = new String(token, StandardCharsets.UTF_8);
			authtoken = auth.value+authtoken;
			this.auth = authtoken.getBytes();
		}
		
		/**
		 * After build() every mutator throws ConcurrentModificationException. build() itself can
		 * still be called again and yields another EmailHistory with the same state.
		 */
		private void isBuild() {
			if (build) {
				throw new ConcurrentModificationException();
			}
		}
		public EmailHistorySearchBuilder disableJWTtoken() {
			this.isBuild();
			this.isUseJwtToken = false;
			return this;
		}
		/**
		 * Sets the Offset value 
		 *
		 * @param offset Email history to skip
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setOffset(int offset) {
			this.isBuild();
			this.offset = offset;
			return this;
		}
		
		/**
		 * Sets the Hard Bounce value
		 *
		 * @param isHb Is hardbounce value
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setIsHardBounce(boolean isHb) {
			this.isBuild();
			this.isHb = isHb;
			return this;
		}
		
		/**
		 * Sets the Soft Bounce value
		 *
		 * @param isSb Is softbounce value
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setIsSoftBounce(boolean isSb) {
			this.isBuild();
			this.isSb = isSb;
			return this;
		}
		
		/**
		 * Sets the limit of the search to be made
		 *
		 * @param limit Limit of the search to be made
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setLimit(int limit) {
			this.isBuild();
			this.limit = limit;
			return this;
		}
		
		/**
		 * Sets the request id to be searched
		 *
		 * @param requestId Request id to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setRequestId(String requestId) {
			this.isBuild();
			this.requestId = requestId;
			return this;
		}
		
		/**
		 * Sets the mail agent key to be searched
		 *
		 * @param mailagentKey Mail Agent Key to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setMailagentKey(String mailagentKey) {
			this.isBuild();
			this.mailagentKey = mailagentKey;
			return this;
		}
		
		/**
		 * Sets the tag to be searched
		 *
		 * @param tag Tag to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setTag(String tag) {
			this.isBuild();
			this.tag = tag;
			return this;
		}
		
		/**
		 * Sets the from address to be searched
		 *
		 * @param from From address to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setFrom(String from) {
			this.isBuild();
			this.from = from;
			return this;
		}
		
		/**
		 * Sets the client reference to be searched
		 *
		 * @param clientReference Client reference to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setClientReference(String clientReference) {
			this.isBuild();
			this.clientRef = clientReference;
			return this;
		}
		
		/**
		 * Sets the to address to be searched
		 *
		 * @param to To address to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setTo(String to) {
			this.isBuild();
			this.to = to;
			return this;
		}
		
		/**
		 * Sets the cc address to be searched
		 *
		 * @param cc Cc address to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setCc(String cc) {
			this.isBuild();
			this.cc = cc;
			return this;
		}
		
		/**
		 * Sets the bcc address to be searched
		 *
		 * @param bcc Bcc address to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setBcc(String bcc) {
			this.isBuild();
			this.bcc = bcc;
			return this;
		}
		
		/**
		 * Sets the subject to be searched
		 *
		 * @param subject Subject to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setSubject(String subject) {
			this.isBuild();
			this.subject = subject;
			return this;
		}
		
		/**
		 * Sets the http header to be searched
		 *
		 * @param httpHeaders a jsonobject of HTTP Header
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setHTTPHeaders(JSONObject httpHeaders) {
			this.isBuild();
			this.httpHeaders = httpHeaders;
			return this;
		}
		
		/**
		 * Sets the date from to be searched
		 *
		 * @param dateFrom Date from to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setDateFrom(String dateFrom) {
			this.isBuild();
			this.dateFrom = dateFrom;
			return this;
		}
		
		/**
		 * Sets the Date from to be searched
		 *
		 * @param dateFrom Date from to be searched
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setDateFrom(ZonedDateTime dateFrom) {
			this.isBuild();
			// ISO_OFFSET_DATE_TIME writes the numeric offset, not a zone ID. The result is
			// URL-encoded later in getParams.
			DateTimeFormatter format = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
			this.dateFrom = format.format(dateFrom);
			return this;
		}
		
		/**
		 * Sets the date to be searched
		 *
		 * @param dateTo Date to which time to search
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setDateTo(String dateTo) {
			this.isBuild();
			this.dateTo = dateTo;
			return this;
		}
		
		/**
		 * Sets the Date to be searched
		 *
		 * @param dateTo Date to which time to search
		 * @return EmailHistorySearchBuilder
		 */
		public EmailHistorySearchBuilder setDateTo(ZonedDateTime dateTo) {
			this.isBuild();
			DateTimeFormatter format = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
			this.dateTo = format.format(dateTo);
			return this;
		}
		
		/**
		 * Sets the HTTP Header to be searched
		 *
		 * @param key Key of the header to be searched
		 * @param value Value of the header to be searched
		 * @return EmailHistorySearchBuilder
		 * @throws JSONException exception
		 */
		public EmailHistorySearchBuilder addHTTPHeader(String key, String value) throws JSONException{
			this.isBuild();
			// The header map is created on the first add. A later setHTTPHeaders replaces
			// everything added so far. Adding after setHTTPHeaders writes into the caller's
			// object.
			if ( this.httpHeaders == null) {
				this.httpHeaders = new JSONObject();
			}
			this.httpHeaders.put(key, value);
			return this;
		}
		
		/**
		 * Creates an EmailHistory
		 *
		 * @return EmailHistory
		 * @throws UnsupportedEncodingException exception
		 */
		public EmailHistory build() throws UnsupportedEncodingException{
			// The lock is set before construction, so the builder stays locked even if the
			// constructor throws.
			this.build = true;
			return new EmailHistory(this);
		}
	}
	
	/**
	 * This is a Builder class for EmailHistory class. 
	 *
	 */
	public static class EmailReferenceSearchBuilder {
		/**
		 * The email reference is fixed by the constructor and cannot be changed on this builder.
		 */
		private boolean build = false;
		private byte[] auth;
		private String emailRef;
		private boolean isUseJwtToken = true;
		private JSONObject httpHeaders;
		
		/**
		 * Constructs an EmailReferenceSearchBuilder from the parameters passed to it
		 * @param auth token type
		 * @param token token determined by the token type
		 * @param emailReference Email reference to be searched
		 */
		public EmailReferenceSearchBuilder(NameConstants.Authorization auth, String token, String emailReference) {
			token = auth.value+token;
			this.auth = token.getBytes();
			emailRef = emailReference;
		}
		
		/**
		 * Constructs an EmailReferenceSearchBuilder from the parameters passed to it
		 * @param auth token type
		 * @param token token determined by the token type
		 * @param emailReference Email reference to be searched
		 */
		public EmailReferenceSearchBuilder(NameConstants.Authorization auth, byte[] token, String emailReference) {
			String authtoken = new String(token, StandardCharsets.UTF_8);
			authtoken = auth.value+authtoken;
			this.auth = authtoken.getBytes();
			emailRef = emailReference;
		}
		
		private void isBuild() {
			if (build) {
				throw new ConcurrentModificationException();
			}
		}
		public EmailReferenceSearchBuilder disableJWTtoken() {
			this.isBuild();
			this.isUseJwtToken = false;
			return this;
		}
		/**
		 * Set the HTTP Header
		 *
		 * @param httpHeaders a jsonobject of HTTP Header
		 * @return EmailReferenceSearchBuilder
		 */
		public EmailReferenceSearchBuilder setHTTPHeaders(JSONObject httpHeaders) {
			this.isBuild();
			this.httpHeaders = httpHeaders;
			return this;
		}
		
		/**
		 * Add the HTTP Header in key value pair
		 *
		 * @param key Key of the HTTP Header
		 * @param value Value of the HTTP Header
		 * @return EmailReferenceSearchBuilder
		 * @throws JSONException exception
		 */
		public EmailReferenceSearchBuilder addHTTPHeader(String key, String value) throws JSONException{
			this.isBuild();
			if ( this.httpHeaders == null) {
				this.httpHeaders = new JSONObject();
			}
			this.httpHeaders.put(key, value);
			return this;
		}
		
		/**
		 * Creates an EmailHistory
		 *
		 * @return EmailHistory
		 */
		public EmailHistory build(){
			this.build = true;
			return new EmailHistory(this);
		}
	}
	
	/**
	 * Builder for a tracklink lookup. The link is URL-encoded in UTF-8 once, in the constructor,
	 * so getParams appends it unchanged. A null link makes URLEncoder throw NullPointerException.
	 */
	public static class TrackLinfoBuilder{
		private boolean build = false;
		private byte[] auth;
		private String trackLink;
		private boolean isUseJwtToken = true;
		private JSONObject httpHeaders;

		public TrackLinfoBuilder(NameConstants.Authorization auth, String token, String trackLink) throws UnsupportedEncodingException {
			token = auth.value+token;
			this.auth = token.getBytes();
			this.trackLink = URLEncoder.encode(trackLink, StandardCharsets.UTF_8.displayName());
		}

		public TrackLinfoBuilder(NameConstants.Authorization auth, byte[] token, String trackLink) throws UnsupportedEncodingException {
			String authtoken = new String(token, StandardCharsets.UTF_8);
			authtoken = auth.value+authtoken;
			this.auth = authtoken.getBytes();
			this.trackLink = URLEncoder.encode(trackLink, StandardCharsets.UTF_8.displayName());
		}

		private void isBuild() {
			if (build) {
				throw new ConcurrentModificationException();
			}
		}

		public TrackLinfoBuilder disableJWTtoken() {
			this.isBuild();
			this.isUseJwtToken = false;
			return this;
		}

		public TrackLinfoBuilder setHTTPHeaders(JSONObject httpHeaders) {
			this.isBuild();
			this.httpHeaders = httpHeaders;
			return this;
		}

		public TrackLinfoBuilder addHTTPHeader(String key, String value) throws JSONException{
			this.isBuild();
			if ( this.httpHeaders == null) {
				this.httpHeaders = new JSONObject();
			}
			this.httpHeaders.put(key, value);
			return this;
		}

		public EmailHistory build() throws UnsupportedEncodingException {
			this.build = true;
			return new EmailHistory(this);
		}
	}
}
