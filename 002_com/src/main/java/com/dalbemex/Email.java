package com.dalbemex;

import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Email object contains all the objects set into the EmailBuilder object
 * 
 */
public class Email {

	static Logger logger = Logger.getLogger(Email.class.getName());

	/**
	 * Read once when the class loads; parseBoolean gives true only for "true" in any letter case,
	 * so a missing or other value leaves JWT tokens enabled.
	 */
	private static final boolean IS_DISABLE_JWT_TOKEN_FROM_PROP = Boolean
			.parseBoolean(Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_DISABLE_JWT_TOKEN.value));
	private JSONArray attachments;
	private JSONArray inlineImages;

	private String mailagentKey, bounceAddress, subject, textBody, htmlBody, tag, clientReference;
	private JSONObject from;
	private JSONArray to, cc, bcc, replyTo;
	private JSONObject mimeHeaders;
	private Boolean trackOpens = null, trackClicks = null;
	private Constants.MailFunction mailFunction = Constants.MailFunction.SENDMAIL;
	private JSONObject mergeInfo, additionalKey, relaySmtp;
	private byte[] auth;
	private boolean isUseJwtToken = true;
	private JSONObject httpHeaders;
	private UUID uniqueID;
	private String internalUserId, internalOrgId, mailTemplateKey, mailTemplateAlias;
	private JSONArray emailLinks, messages;


	/**
	 * Package-private state read by getProcessed; the constructor sets it to UNPROCESSED and clone
	 * resets it.
	 */
	int processed;

	/**
	 * The builder's JSON arrays and objects are assigned, not copied, so this Email shares them
	 * with the builder and with any JSON the caller passed in; changing such an array later
	 * changes what this Email sends.
	 */
	private Email(EmailBuilder builder) {

		if (Constants.Process.UNPROCESSED.value != this.processed)
			throw new ConcurrentModificationException();
		if (this.uniqueID == null) {

			// Each build gets a new random id, so two Emails built from one builder have different
			// ids even though their fields are shared.
			this.uniqueID = UUID.randomUUID();
			this.processed = Constants.Process.UNPROCESSED.value;

			this.auth = builder.auth;
			this.isUseJwtToken = builder.isUseJwtToken;
			this.httpHeaders = builder.httpHeaders;
			this.from = builder.from;
			this.mimeHeaders = builder.mimeHeaders;
			this.mailagentKey = builder.mailagentKey;
			this.bounceAddress = builder.bounceAddress;
			this.to = builder.to;
			this.subject = builder.subject;
			this.textBody = builder.textBody;
			this.htmlBody = builder.htmlBody;
			this.tag = builder.tag;
			this.cc = builder.cc;
			this.bcc = builder.bcc;
			this.replyTo = builder.replyTo;
			this.clientReference = builder.clientReference;
			this.trackOpens = builder.trackOpens;
			this.trackClicks = builder.trackClicks;
			this.attachments = builder.attachments;
			this.inlineImages = builder.inlineImages;
			this.additionalKey = builder.additionalKey;
			this.mergeInfo = builder.mergeInfo;
			this.relaySmtp = builder.relaySmtp;
			this.emailLinks = builder.emailLinks;
			this.mailFunction = builder.mailFunction;
			this.internalUserId = builder.internalUserId;
			this.internalOrgId = builder.internalOrgId;
			this.mailTemplateKey = builder.mailTemplateKey;
			this.mailTemplateAlias = builder.mailTemplateAlias;
			this.messages = builder.messages;
			

			logger.fine("All parameters have been set");

		} else {
			throw new IllegalStateException("Cannot modify an immutable object");
		}
	}

	
	
	/**
	 * This is not the request body: attachments and inline images are replaced by a string form of
	 * their JSON, cut short when long. Use getEntity for the full payload.
	 */
	public String toString() {
		try {
			JSONObject json = SetJSON.setSendJSON(this);
			if(json.has(Constants.Mail.ATTACHMENTS.value)) {
				String attach = json.getJSONArray(Constants.Mail.ATTACHMENTS.value).toString();

				// A 200-character array string becomes its first 50 characters plus "...", 53 in
				// all; strings of up to 53 characters are kept whole, so the cut never makes a
				// value longer.
				if(attach.length()>53) {
					attach = attach.substring(0, 50) + "...";
				}

				// From here the key holds a string, not an array.
				json.put(Constants.Mail.ATTACHMENTS.value, attach);
			}
			if(json.has(Constants.Mail.INLINEIMAGES.value)) {
				String attach = json.getJSONArray(Constants.Mail.INLINEIMAGES.value).toString();

				if(attach.length()>53) {
					attach = attach.substring(0, 50) + "...";
				}

				json.put(Constants.Mail.INLINEIMAGES.value, attach);
			}
			return json.toString();	
		}catch(JSONException e) {
			// JSONException is checked and toString cannot declare it, so it is rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	public byte[] getAuth() {
		// The token path wins over the stored ticket whenever both this email and the
		// configuration allow it, and a fresh token is fetched on every call; the stored auth is
		// used only otherwise.
		if(isUseJwtToken && !IS_DISABLE_JWT_TOKEN_FROM_PROP){

			String authorizationValue = NameConstants.Authorization.OAUTH_TOKEN.value + OrgOauth.getInstance().getInternalJwtAccessToken();
			// getBytes uses the platform default charset.
			return authorizationValue.getBytes();
		}
		// Returns the stored array itself, so a caller's changes to it affect later sends.
		return this.auth;
	}
	
	int getProcessed() {
		return processed;
	}

	public JSONObject getAdditionalKeys() {
		return additionalKey;
	}

	public JSONArray getAttachments() {
		return attachments;
	}

	public JSONArray getInlineImages() {
		return inlineImages;
	}

	public String getMailAgentKey() {
		return mailagentKey;
	}

	public String getBounceAddress() {
		return bounceAddress;
	}

	public String getSubject() {
		return subject;
	}

	public String getTextBody() {
		return textBody;
	}

	public String getHtmlBody() {
		return htmlBody;
	}

	public String getTag() {
		return tag;
	}

	public String getClientReference() {
		return clientReference;
	}

	/**
	 * Currently, this function returns a null value.
	 */
	public String getMailGroupingId() {
		return null;
	}

	public String getInternalUserId() {
		return internalUserId;
	}

	public String getInternalOrgId() {
		return internalOrgId;
	}

	public String getMailTemplateKey() {
		return mailTemplateKey;
	}

	public String getMailTemplateAlias() {
		return mailTemplateAlias;
	}

	public JSONObject getFrom() {
		return from;
	}

	public JSONArray getReplyTo() {
		return replyTo;
	}

	public JSONArray getTo() {
		return to;
	}

	public JSONArray getCc() {
		return cc;
	}

	public JSONArray getBcc() {
		return bcc;
	}

	public JSONObject getMimeHeaders() {
		return mimeHeaders;
	}

	public Boolean isTrackOpens() {
		return trackOpens;
	}

	public Boolean isTrackClicks() {
		return trackClicks;
	}

	Constants.MailFunction getMailFunction() {
		return mailFunction;
	}
	
	public JSONObject getRelaySmtp() {
		return relaySmtp;
	}

	public JSONArray getEmailLinks() {
		return emailLinks;
	}

	public JSONObject getMergeInfo() {
		return mergeInfo;
	}

	public JSONObject getHTTPHeaders() {
		return httpHeaders;
	}

	@Override
	public boolean equals(Object o) {
		// Equality rests on the full request body from getEntity; two Emails with the same body
		// are equal whatever their uniqueID.
		try {
			return (o != null && o.getClass().equals(this.getClass()) && ((Email) o).getEntity().equals(this.getEntity()));
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public int hashCode() {
		HashFunction hf = Hashing.murmur3_128();
		// putUnencodedChars hashes the UTF-16 chars directly, so no charset is involved; asInt
		// keeps the first four bytes of the 128-bit hash.
		HashCode hc = hf.newHasher().putUnencodedChars(this.toString()).hash();
		return hc.asInt();
	}

	UUID getuniqueid() {
		return this.uniqueID;
	}
	@Override
	public EmailBuilder clone() {
		// This changes the current Email: its uniqueID becomes null and processed returns to
		// UNPROCESSED before the builder is made, so getuniqueid on this object returns null
		// afterwards.
		this.uniqueID = null;
		this.processed = Constants.Process.UNPROCESSED.value;
		logger.config("Cloning EmailBuiler");
		// The new builder is not yet built; it gets its own recipient and attachment lists but
		// shares this Email's other JSON values.
		return new EmailBuilder(this);
	}
	public String getEntity() throws JSONException{
		return SetJSON.setSendJSON(this).toString();
	}
	public Response sendSync() throws JSONException, IOException{
		// A new DefaultClient is made for each call.
		DalbemexClient client = new DefaultClient();
		logger.config("Synchronous transaction mail api called");
		return client.sendMail(this);
	}
	public void sendAsync (DalbemexCallable callable) throws JSONException, IOException{
		// A null callback falls back to the logging callback of sendAsync().
		if(callable == null) {
			sendAsync();
			return;
		}
		DalbemexClient client = new AsyncClient();
		logger.config("Asynchronous transaction mail api called");
		client.sendMail(this, callable);
	}
	public void sendAsync(DalbemexCallable callable, Object reqId) throws JSONException, IOException{
		// A null callback falls back to the logging callback of sendAsync(Object), keeping the
		// request id.
		if(callable == null) {
			sendAsync(reqId);
			return;
		}
		DalbemexClient client = new AsyncClient();
		logger.config("Asynchronous transaction mail api called with request Id : "+reqId);
		client.sendMail(this, callable, reqId);
	}

	public void sendAsync() throws JSONException, IOException {
		// Only the single-argument callbacks log; the request-id variants do nothing here, the
		// reverse of sendAsync(Object).
		DalbemexCallable call = new DalbemexCallable() {

			@Override
			public void onSuccess(Response response) {
				logger.info(response.toString());
			}

			@Override
			public void onFailure(Throwable throwable) {
				logger.info(throwable.getMessage());		
			}
			@Override
			public void onSuccess(Response response, Object reqId) {
			}

			@Override
			public void onFailure(Throwable thrown, Object reqId) {
			}

		};
		DalbemexClient client = new AsyncClient();
		logger.config("Asynchronous transaction mail api called");
		client.sendMail(this,call);
	}
	public void sendAsync(Object reqId) throws JSONException, IOException{
		// Only the request-id callbacks log; the single-argument ones do nothing here.
		DalbemexCallable call = new DalbemexCallable() {

			@Override
			public void onSuccess(Response response) {
			}

			@Override
			public void onFailure(Throwable throwable) {
			}
			@Override
			public void onSuccess(Response response, Object reqId) {
				logger.info("Request Processed Succesfully for Request Id ==> "+reqId +", Response ==> "+response.toString());
			}

			@Override
			public void onFailure(Throwable throwable, Object reqId) {
				logger.info("Request failed for Request Id ==> "+reqId +", Response ==> "+throwable.getMessage());
			}
		};
		DalbemexClient client = new AsyncClient();
		logger.config("Asynchronous transaction mail api called with request Id : "+reqId);
		client.sendMail(this,call, reqId);
	}

	public JSONArray getMessages() {
		return messages;
	}

	/**
	 * Mutable builder. Every setter that calls isBuild throws ConcurrentModificationException once
	 * build has run. List-taking setters such as setTo(List) append to the current entries, while
	 * the JSONArray setters replace them.
	 */
	public static class EmailBuilder {
		private JSONObject additionalKey;
		private JSONArray attachments;
		private JSONArray inlineImages;

		private String mailagentKey, bounceAddress, subject, textBody, htmlBody, tag, clientReference;
		private JSONObject from;
		private JSONArray to, cc, bcc, replyTo;
		private JSONObject mimeHeaders;
		private Boolean trackOpens = null, trackClicks = null;
		private Constants.MailFunction mailFunction = Constants.MailFunction.SENDMAIL;
		private JSONObject mergeInfo, relaySmtp;
		private JSONArray emailLinks;
		private byte[] auth;
		private JSONObject httpHeaders;
		private String internalUserId, internalOrgId, mailTemplateKey, mailTemplateAlias;
		private boolean isUseJwtToken = true;
		private boolean build = false;
		private JSONArray messages;
		
		public EmailBuilder(String mailagentKey, NameConstants.Authorization auth, String ticket) {
			logger.fine("auth passed as a string");
			this.mailagentKey = mailagentKey;
			// The prefix is always added, even when the ticket already starts with it.
			ticket = auth.value + ticket;
			this.auth = ticket.getBytes();
		}

		public EmailBuilder(NameConstants.Authorization auth, String ticket) {
			logger.fine("auth passed as a string");
			// Here the prefix is added only when it appears nowhere in the ticket; this is a
			// substring check, not a prefix check.
			if (!ticket.contains(auth.value)) {
				ticket = auth.value + ticket;
			}
			this.auth = ticket.getBytes();
		}

		public EmailBuilder(String mailagentKey, NameConstants.Authorization auth, byte[] ticket) {
			logger.fine("auth passed as a byte array");
			this.mailagentKey = mailagentKey;
			// The bytes are read as UTF-8 but written back with the platform default charset.
			String token = new String(ticket, StandardCharsets.UTF_8);
			token = auth.value + token;
			this.auth = token.getBytes();
		}

		private EmailBuilder(Email email) {
			this.auth = email.auth;
			this.isUseJwtToken = email.isUseJwtToken;
			this.httpHeaders = email.httpHeaders;
			this.from = email.from;
			this.mimeHeaders = email.mimeHeaders;
			this.mailagentKey = email.mailagentKey;
			this.bounceAddress = email.bounceAddress;
			this.to = copyOf(email.to);
			this.subject = email.subject;
			this.textBody = email.textBody;
			this.htmlBody = email.htmlBody;
			this.tag = email.tag;
			this.cc = copyOf(email.cc);
			this.bcc = copyOf(email.bcc);
			this.replyTo = copyOf(email.replyTo);
			this.clientReference = email.clientReference;
			this.trackOpens = email.trackOpens;
			this.trackClicks = email.trackClicks;
			this.attachments = copyOf(email.attachments);
			this.inlineImages = copyOf(email.inlineImages);
			this.additionalKey = email.additionalKey;
			this.mergeInfo = email.mergeInfo;
			this.mailFunction = email.mailFunction;
			this.relaySmtp = email.relaySmtp;
			this.internalUserId = email.internalUserId;
			this.internalOrgId = email.internalOrgId;
			this.mailTemplateKey = email.mailTemplateKey;
			this.mailTemplateAlias = email.mailTemplateAlias;
			this.emailLinks = email.emailLinks;
			this.messages = email.messages;
			
		}

		private static JSONArray copyOf(JSONArray array) {
			return array == null ? null : new JSONArray(array);
		}


		private void isBuild() {
			if(build) {
				throw new ConcurrentModificationException();
			}

		}
		
		public EmailBuilder setBuilder(String mailagentKey, NameConstants.Authorization auth, String ticket) {
			this.mailagentKey = mailagentKey;
			// Replaces both the agent key and the auth, always adding the prefix.
			ticket = auth.value + ticket;
			this.auth = ticket.getBytes();
			return this;
		}
		public EmailBuilder disableJWTtoken() {
			isBuild();
			this.isUseJwtToken = false;
			return this;
		}
		/**
		 * Add additional keys to the request
		 * @param key
		 *            set additional key
		 * @param value
		 *            set value for the additional keys
		 * @returns EmailBuilder object
		 * @throws JSONException
		 */
		public EmailBuilder addKey(String key, String value) throws JSONException {
			isBuild();
			if (this.additionalKey == null)
				this.additionalKey = new JSONObject();
			// put replaces an earlier value for the same key, so the last addKey for a key wins.
			this.additionalKey.put(key, value);
			return this;
		}

		/**
		 * JSONArray of FileInfo objects
		 * @param attach
		 *            Array of files as attachments
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setAttachments(JSONArray attach) {
			isBuild();
			this.attachments = attach;
			return this;
		}

		/**
		 * Add an attachment of FileInfo type
		 * @param json
		 *            set JSON object
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addAttachment(JSONObject json) {
			isBuild();
			if (this.attachments == null)
				this.attachments = new JSONArray();
			this.attachments.put(json);
			return this;
		}

		/**
		 * Add an attachment of FileInfo type
		 * @param attach
		 *            set FileInfo object
		 * @returns EmailBuilder object
		 * @throws IOException 
		 * @throws JSONException 
		 *            
		 */
		public EmailBuilder addAttachmentFile(FileInfo attach) throws JSONException, IOException {
			isBuild();
			if (this.attachments == null)
				this.attachments = new JSONArray();
			// Blank content is only logged; the entry is still added.
			if (ClientUtil.isNull(attach.getContent()))
				logger.warning("File content can't be blank");
			JSONObject json = new JSONObject();

			json.put(Constants.Files.NAME.value, attach.getName());
			json.put(Constants.Files.CONTENT.value, attach.getContent());
			json.put(Constants.Files.MIME_TYPE.value, attach.getMimetype());

			this.attachments.put(json);
			return this;
		}

		public EmailBuilder addAttachmentFiles(List<FileInfo> files) {
			// Checked exceptions are rethrown unchecked; files added before a failure stay in the
			// list.
			files.forEach(file  ->  {
				try {
					addAttachmentFile(file);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			return this;
		}

		/**
		 * Add an attachment of fileKey type
		 * @param fileKey
		 *            set fileKey
		 * @param name
		 *            set the file name
		 * @throws JSONException 
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addAttachmentFileKey(String fileKey, String name) throws JSONException {
			isBuild();
			if (this.attachments == null)
				this.attachments = new JSONArray();

			JSONObject json = new JSONObject();

			json.put(Constants.Files.FILEREFERENCEKEY.value, fileKey);
			json.put(Constants.Files.NAME.value, name);
			this.attachments.put(json);
			return this;
		}

		/**
		 * Add an attachment of fileKey type
		 * @param fileKey
		 *            set fileKey
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addAttachmentFileKey(String fileKey) throws JSONException {
			// With a null name, org.json's put removes the key, so the entry holds only the file
			// reference key.
			addAttachmentFileKey(fileKey, null);
			return this;
		}


		/**
		 * Set JSONArray of FileInfo objects with cid
		 * @param inlineImages
		 *            Array of inline images
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setInlineImages(JSONArray inlineImages) {
			isBuild();
			this.inlineImages = inlineImages;
			return this;
		}

		/**
		 * Add JSONObject for an inline image
		 * @param inlineImage
		 *            set JSON object
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addInlineImage(JSONObject inlineImage) {
			isBuild();
			if (this.inlineImages == null)
				this.inlineImages = new JSONArray();
			this.inlineImages.put(inlineImage);
			return this;
		}

		/**
		 * Add an inlineimage with cid
		 * @param inline
		 *            set inline image
		 * @param cid
		 *            set content id
		 *            @throws JSONException 
		 *            @throws IOException 
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addInlineImageFile(FileInfo inline, String cid) throws JSONException, IOException {
			isBuild();
			if (this.inlineImages == null)
				this.inlineImages = new JSONArray();

			if (ClientUtil.isNull(inline.getContent()))
				logger.warning("File content can't be blank");

			JSONObject json = new JSONObject();
			json.put(Constants.Files.CID.value, cid);
			json.put(Constants.Files.CONTENT.value, inline.getContent());
			json.put(Constants.Files.MIME_TYPE.value, inline.getMimetype());

			this.inlineImages.put(json);
			return this;


		}

		/**
		 * Add an inline image with cid
		 * @param inline
		 *            Inline Image
		 * @param cid
		 *            set content id
		 * @throws IOException 
		 * @throws JSONException 
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addInlineImageFileWithName(FileInfo inline, String cid) throws JSONException, IOException {
			isBuild();
			if (this.inlineImages == null)
				this.inlineImages = new JSONArray();

			if (ClientUtil.isNull(inline.getContent()))
				logger.warning("File content can't be blank");

			JSONObject json = new JSONObject();
			json.put(Constants.Files.CID.value, cid);
			json.put(Constants.Files.NAME.value, inline.getName());
			json.put(Constants.Files.CONTENT.value, inline.getContent());
			json.put(Constants.Files.MIME_TYPE.value, inline.getMimetype());

			this.inlineImages.put(json);
			return this;
		}

		public EmailBuilder addInlineImageFilesWithName(List<Map.Entry<FileInfo, String>> inlineImageEntryList) {
			// Stops at the first failing entry; images added before it stay in the list.
			for (Map.Entry<FileInfo, String> m : inlineImageEntryList) {
				try {
					addInlineImageFileWithName(m.getKey(), m.getValue());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			return this;
		}


		public EmailBuilder addInlineImageFiles(List<Map.Entry<FileInfo, String>> inlineImageEntryList) {
			for (Map.Entry<FileInfo, String> m : inlineImageEntryList) {
				try {
					addInlineImageFile(m.getKey(), m.getValue());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			return this;
		}


		/**
		 * Add an inline Image as a fileKey type
		 * @param fileKey
		 *            set fileKey
		 * @param cid
		 *            Set cid
		 * @param fileName
		 *            Set file name
		 *            @throws JSONException 
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addInlineImageFileKeyWithName(String fileKey, String cid, String fileName) throws JSONException {
			isBuild();
			if (this.inlineImages == null)
				this.inlineImages = new JSONArray();

			JSONObject json = new JSONObject();

			json.put(Constants.Files.FILEREFERENCEKEY.value, fileKey);
			json.put(Constants.Files.NAME.value, fileName);
			json.put(Constants.Files.CID.value, cid);

			this.inlineImages.put(json);
			return this;
		}

		public EmailBuilder addInlineImageFileKey(String fileKey, String cid) throws JSONException {
			isBuild();
			if (this.inlineImages == null)
				this.inlineImages = new JSONArray();

			JSONObject json = new JSONObject();

			json.put(Constants.Files.FILEREFERENCEKEY.value, fileKey);
			json.put(Constants.Files.CID.value, cid);

			this.inlineImages.put(json);
			return this;
		}
		
		public EmailBuilder setRelayMailInfo(RelayMailInfo relayMailInfo) throws JSONException {
			// A null argument clears any relay settings.
			if(relayMailInfo == null) {
				this.relaySmtp = null;
			}
			else {
				isBuild();
				// The settings are read once here, so later changes to relayMailInfo do not reach
				// the request.
				JSONObject json = new JSONObject();
				
				json.put(RelayMailInfo.RelayMail.HOST.value, relayMailInfo.getHost());
				json.put(RelayMailInfo.RelayMail.PORT.value, relayMailInfo.getPort());
				json.put(RelayMailInfo.RelayMail.USERNAME.value, relayMailInfo.getUsername());
				json.put(RelayMailInfo.RelayMail.PASSWORD.value, relayMailInfo.getPassword());
				json.put(RelayMailInfo.RelayMail.SSL.value, relayMailInfo.isSsl());
				json.put(RelayMailInfo.RelayMail.TLS.value, relayMailInfo.isTls());
				
				this.relaySmtp = json;
			}
			return this;
		}

		public EmailBuilder setEmailLinks(List<String> emailLinks) throws JSONException {

			if(emailLinks == null) {
				this.emailLinks = null;
			}
			else {
				isBuild();
				// The list's elements are copied at this call, so later changes to the list are
				// not seen.
				this.emailLinks = new JSONArray (emailLinks);
			}

			return this;
		}

		/**
		 * Add bounce address
		 * @param bounceAddress
		 *            bounce email address
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setBounceAddress(String bounceAddress) {
			isBuild();
			this.bounceAddress = bounceAddress;
			return this;
		}

		/**
		 * @param subject
		 *           Subject for the mail
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setSubject(String subject) {
			isBuild();
			this.subject = subject;
			return this;
		}

		/**
		 * @param textBody
		 *            plain text body for the mail
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setTextBody(String textBody) {
			isBuild();
			this.textBody = textBody;
			return this;
		}

		/**
		 * @param htmlBody
		 *            Sets HTML form of text body
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setHtmlBody(String htmlBody) {
			isBuild();
			this.htmlBody = htmlBody;
			return this;
		}

		/**
		 * @param tag
		 *            Set tag to a mail
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setTag(String tag) {
			isBuild();
			this.tag = tag;
			return this;
		}

		/**
		 * Currently, this function isn't functional.
		 */
		@Deprecated
		public EmailBuilder setMailGroupingId(String mailGroupingId) {
			return this;
		}

		public EmailBuilder setInternalUserId(String internalUserId) {
			isBuild();
			this.internalUserId = internalUserId;
			return this;
		}

		public EmailBuilder setInternalOrgId(String internalOrgId) {
			isBuild();
			this.internalOrgId = internalOrgId;
			return this;
		}

		public EmailBuilder setMailTemplateKey(String mailTemplateKey) {
			isBuild();
			this.mailTemplateKey = mailTemplateKey;
			return this;
		}

		public EmailBuilder setMailTemplateAlias(String mailTemplateAlias) {
			isBuild();
			this.mailTemplateAlias = mailTemplateAlias;
			return this;
		}

		public EmailBuilder setClientReference(String clientReference) {
			isBuild();
			this.clientReference = clientReference;
			return this;
		}

		/**
		 * @param from
		 *            JSON object containing address and name
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setFrom(JSONObject from) {
			isBuild();
			this.from = from;
			return this;
		}

		public EmailBuilder setFrom(EmailAddressInfo email) throws JSONException {
			isBuild();
			JSONObject json = new JSONObject();
			json.put(EmailAddressInfo.EmailAddress.ADDRESS.value, email.getAddress());
			// A null name makes org.json drop the name key, leaving only the address.
			json.put(EmailAddressInfo.EmailAddress.NAME.value, email.getName());
			this.from = json;
			return this;
		}

		/**
		 * @param replyTo
		 *           Set reply to address 
		 * @returns EmailBuilder object
		 */

		public EmailBuilder setReplyTo(JSONObject replyTo) {
			isBuild();
			// Replaces any earlier reply-to entries with this single one, unlike addReplyTo.
			this.replyTo = new JSONArray();
			this.replyTo.put(replyTo);
			return this;
		}


		public EmailBuilder setReplyTo(EmailAddressInfo email) throws JSONException {
			isBuild();
			JSONObject json = new JSONObject();
			json.put(EmailAddressInfo.EmailAddress.ADDRESS.value, email.getAddress());
			json.put(EmailAddressInfo.EmailAddress.NAME.value, email.getName());
			this.replyTo = new JSONArray();
			this.replyTo.put(json);
			return this;
		}

		public EmailBuilder setReplyTo(JSONArray replyTo) {
			isBuild();
			this.replyTo = replyTo;
			return this;
		}

		public EmailBuilder addReplyTo(JSONObject json) {
			isBuild();
			if (this.replyTo == null)
				this.replyTo = new JSONArray();
			this.replyTo.put(json);
			return this;
		}

		public EmailBuilder setReplyTo(List<EmailAddressInfo> list) {
			isBuild();
			// Appends to existing reply-to entries instead of replacing them; a failure partway
			// leaves the earlier entries added.
			list.forEach(email -> {
				try {
					addReplyTo(email);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			return this;
		}

		public EmailBuilder addReplyTo(EmailAddressInfo email) throws JSONException {
			isBuild();
			JSONObject jsonObj = new JSONObject();
			jsonObj.put(EmailAddressInfo.EmailAddress.ADDRESS.value, email.getAddress());
			jsonObj.put(EmailAddressInfo.EmailAddress.NAME.value, email.getName());

			if (this.replyTo == null)
				this.replyTo = new JSONArray();

			this.replyTo.put(jsonObj);
			return this;
		}

		/**
		 * @param to
		 *            JSONArray of the recipients to which mail needs to be sent
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setTo(JSONArray to) {
			isBuild();
			this.to = to;
			return this;
		}

		public EmailBuilder setTo(List<EmailAddressInfo> list) {
			isBuild();
			list.forEach(email -> {
				try {
					addTo(email);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			return this;
		}

		public EmailBuilder addTo(JSONObject json) {
			isBuild();
			if (this.to == null)
				this.to = new JSONArray();
			this.to.put(json);
			return this;
		}


		public EmailBuilder addTo(EmailAddressInfo email) throws JSONException {
			isBuild();
			JSONObject json  = new JSONObject();
			// Recipients built here nest address and name under the EMAILADD key beside their own
			// merge info, a different shape from reply-to entries; a null merge info leaves that
			// key out.
			JSONObject jsonObj = new JSONObject();
			jsonObj.put(EmailAddressInfo.EmailAddress.ADDRESS.value, email.getAddress());
			jsonObj.put(EmailAddressInfo.EmailAddress.NAME.value, email.getName());
			json.put(EmailAddressInfo.EmailAddress.EMAILADD.value, jsonObj);
			json.put(EmailAddressInfo.EmailAddress.MERGE_INFO.value, email.getMergeInfo());
			if (this.to == null)
				this.to = new JSONArray();
			this.to.put(json);
			return this;
		}

		/**
		 * @param cc 
		 *           JSONArray of recipients to which cc address is to be set
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setCc(JSONArray cc) {
			isBuild();
			this.cc = cc;
			return this;
		}

		public EmailBuilder setCc(List<EmailAddressInfo> list) {
			isBuild();
			list.forEach(email -> {
				try {
					addCc(email);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			return this;
		}

		public EmailBuilder addCc(JSONObject json) {
			isBuild();
			if (this.cc == null)
				this.cc = new JSONArray();
			this.cc.put(json);
			return this;
		}

		public EmailBuilder addCc(EmailAddressInfo email) throws JSONException {
			isBuild();
			JSONObject json  = new JSONObject();
			JSONObject jsonObj = new JSONObject();
			jsonObj.put(EmailAddressInfo.EmailAddress.ADDRESS.value, email.getAddress());
			jsonObj.put(EmailAddressInfo.EmailAddress.NAME.value, email.getName());
			json.put(EmailAddressInfo.EmailAddress.EMAILADD.value, jsonObj);
			json.put(EmailAddressInfo.EmailAddress.MERGE_INFO.value, email.getMergeInfo());
			if (this.cc == null)
				this.cc = new JSONArray();
			this.cc.put(json);
			return this;
		}

		/**
		 * @param bcc
		 *           JSONArray of recipients to which bcc address is to be set
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setBcc(JSONArray bcc) {
			isBuild();
			this.bcc = bcc;
			return this;
		}

		public EmailBuilder setBcc(List<EmailAddressInfo> list) {
			isBuild();
			list.forEach(email -> {
				try {
					addBcc(email);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			return this;
		}

		public EmailBuilder addBcc(JSONObject json) {
			isBuild();
			if (this.bcc == null)
				this.bcc = new JSONArray();
			this.bcc.put(json);
			return this;
		}

		public EmailBuilder addBcc(EmailAddressInfo email) throws JSONException {
			isBuild();
			JSONObject json  = new JSONObject();
			JSONObject jsonObj = new JSONObject();
			jsonObj.put(EmailAddressInfo.EmailAddress.ADDRESS.value, email.getAddress());
			jsonObj.put(EmailAddressInfo.EmailAddress.NAME.value, email.getName());
			json.put(EmailAddressInfo.EmailAddress.EMAILADD.value, jsonObj);
			json.put(EmailAddressInfo.EmailAddress.MERGE_INFO.value, email.getMergeInfo());
			if (this.bcc == null)
				this.bcc = new JSONArray();
			this.bcc.put(json);
			return this;
		}
		
		public EmailBuilder setMessages(List<Message> list) throws Exception {
			isBuild();
			// Appends to any messages already added; each one is converted to JSON at the moment
			// it is added.
			for(Message message : list) {
				addMessage(message);
			}
			return this;
		}
		public EmailBuilder addMessage(Message message) throws Exception {
			isBuild();
			
			if(this.messages == null) {
			this.messages = new JSONArray();
			}
		
			this.messages.put(message.toJSON());
			return this;
		}

		/**
		 * @param headers
		 *            MIME headers to add additional key value pairs
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setMimeHeaders(JSONObject headers) {
			isBuild();
			this.mimeHeaders = headers;
			return this;
		}

		/**
		 * Set the additional MIME headers to the mailMessage 
		 * @param key
		 *            set key for the additional MIME header
		 * @param value
		 *            set value for the additional MIME header
		 * @throws JSONException
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addMimeHeader(String key, String value) throws JSONException {
			isBuild();
			if (this.mimeHeaders == null)
				this.mimeHeaders = new JSONObject();
			this.mimeHeaders.put(key, value);
			return this;
		}

		/**
		 * @param bool
		 *            Set to true for tracking the email status opened by the recipient
		 * @returns EmailBuilder object 
		 */
		public EmailBuilder setTrackOpens(Boolean bool) {
			// Null leaves open tracking unset, which is distinct from false.
			isBuild();
			this.trackOpens = bool;
			return this;
		}

		/**
		 * @param bool
		 *            Set to true for tracking the email status clicked by the recipient
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setTrackClicks(Boolean bool) {
			isBuild();
			this.trackClicks = bool;
			return this;
		}

		/**
		 * Anonymizes the recipients of the mail from each other in the same mail
		 * @returns EmailBuilder object
		 */
		public EmailBuilder anonymizeRecipients() {
			// Each mode method overwrites mailFunction, so the last one called decides; SENDMAIL
			// is the default.
			isBuild();
			this.mailFunction = Constants.MailFunction.ANONYMIZE;
			return this;
		}

		private EmailBuilder personalize() {
			isBuild();
			this.mailFunction = Constants.MailFunction.PERSONALIZE;
			return this;
		}

		/**
		 * Relay mail through SMTP
		 * @returns EmailBuilder object
		 */
		public EmailBuilder relayMail() {
			isBuild();
			this.mailFunction = Constants.MailFunction.RELAYMAIL;
			return this;
		}

		public EmailBuilder relayMailConnect() {
			isBuild();
			this.mailFunction = Constants.MailFunction.RELAYMAIL_CONNECT;
			return this;
		}

		/**
		 * Send a single mail
		 * @returns EmailBuilder object
		 */
		public EmailBuilder sendMail() {
			isBuild();
			this.mailFunction = Constants.MailFunction.SENDMAIL;
			return this;
		}
		/**
		 * Send Mail using template Keys
		 * @returns EmailBuilder object
		 */
		public EmailBuilder templateMail() {
			isBuild();
			this.mailFunction = Constants.MailFunction.TEMPLATE_MAIL;
			return this;
		}
		/**
		 * Send a batch of mails using template Keys
		 * @returns EmailBuilder object
		 */
		public EmailBuilder templateBatchMail() {
			isBuild();
			this.mailFunction = Constants.MailFunction.TEMPLATE_BATCH_MAIL;
			return this;
		}
		
		/**
		 * Send an single email and track its status
		 * @returns EmailBuilder object
		 */
		public EmailBuilder trackMail() {
			isBuild();
			this.mailFunction = Constants.MailFunction.TRACKMAIL;
			return this;
		}

		/**
		 * Send a batch of mails
		 * @returns EmailBuilder object
		 */
		public EmailBuilder batchMail() {
			isBuild();
			this.mailFunction = Constants.MailFunction.BATCH_MAIL;
			return this;
		}

		/**
		 * @param mergeInfo
		 *            The mergeinfo which needs to be set
		 * @returns EmailBuilder object
		 */
		public EmailBuilder setMergeInfo(JSONObject mergeInfo) {
			isBuild();
			this.mergeInfo = mergeInfo;
			return this;
		}

		/**
		 * Add additional parameters to the mailmessage using merge info
		 * @param key
		 *            set name for the merge info key
		 * @param value
		 *            set value for the merge info key
		 * @throws JSONException
		 * @returns EmailBuilder object
		 */
		public EmailBuilder addMergeInfo(String key, String value) throws JSONException {
			isBuild();
			if (this.mergeInfo == null)
				this.mergeInfo = new JSONObject();
			this.mergeInfo.put(key, value);
			return this;
		}

		/**
		 * Add HTTP headers
		 * @param key
		 *            set key for the http header
		 * @param value
		 *            set value for the http header
		 * @throws JSONException
		 * @returns EmailBuilder object
		 *           
		 */
		public EmailBuilder addHTTPHeader(String key, String value) throws JSONException {
			isBuild();
			if (this.httpHeaders == null)
				this.httpHeaders = new JSONObject();
			this.httpHeaders.put(key, value);
			return this;
		}

		/**
		 * builds the email object
		 * @returns Email object
		 */
		public Email build() {
			// The flag is set before the Email is made and never cleared, so guarded setters fail
			// from here on. build itself does not check the flag, so calling it again gives
			// another Email with a new id that shares the same JSON values.
			this.build = true;	
			return new Email(this);
		}

		/**
		 * sets the bounce address
		 * @returns EmailBuilder object
		 */
		public EmailBuilder bounceAddress(EmailAddressInfo bounce) {
			isBuild();
			if (bounce.getName() == null)
				this.bounceAddress = bounce.getAddress();
			else
				this.bounceAddress = bounce.getName() + "<" + bounce.getAddress() + ">";

			return this;
		}
	}

}
