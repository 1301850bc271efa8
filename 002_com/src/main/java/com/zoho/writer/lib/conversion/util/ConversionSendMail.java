/*
 * Sends one HTML notification mail synchronously through the mail client and turns the HTTP reply
 * into a small JSON result for the caller. The builder gets fixed credentials and a bounce address
 * from ConversionConstants, plus the given sender, subject, body and single recipient; the mail is
 * then sent and the reply body parsed as JSON. Every result has status_code. A 2xx reply adds
 * message and transaction_id; any other reply or exception adds errorcode M1005 and a message.
 */
package com.zoho.writer.lib.conversion.util;

import com.dalbemex.Email;
import com.dalbemex.EmailAddressInfo;
import com.dalbemex.NameConstants;
import com.dalbemex.Response;
import com.zoho.writer.lib.constants.ConversionConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.internet.MimeUtility;

import org.json.JSONObject;

public class ConversionSendMail {
	private static final Logger LOGGER = Logger.getLogger(ConversionSendMail.class.getName());

	public static JSONObject sendDalbeMex(String fromAddress, String toAddress, String subject, String htmlBody) {
		JSONObject response = new JSONObject();
		JSONObject dalbemexResponseObj = null;
		// Stays 400 in the result when an exception occurs before any reply arrives.
		int statusCode = 400;
		try {
			LOGGER.log(Level.INFO, "DALBEMEX SEND MAIL PROCESS STARTED...");
			Email.EmailBuilder emailObjBuilder = new Email.EmailBuilder(ConversionConstants.DALBEMEX.PROPERTY.MAILAGENT_KEY_VALUE, NameConstants.Authorization.AUTH_TOKEN, ConversionConstants.DALBEMEX.PROPERTY.AUTHTOKEN_VALUE)
					.setBounceAddress(ConversionConstants.DALBEMEX.PROPERTY.DEFAULT_MAIL_FROM_VALUE).setTag("notification");

			EmailAddressInfo senderEmailInfo = new EmailAddressInfo(fromAddress);
			// A display name is set only when the sender equals the configured default sender.
			if (ConversionConstants.DALBEMEX.PROPERTY.DEFAULT_SENDER_FROM_VALUE.equals(fromAddress)) {
				senderEmailInfo.setName("Writer");
			}
			emailObjBuilder.setFrom(senderEmailInfo);
			LOGGER.log(Level.INFO, "DALBEMEX SET SENDER ADDRESS FOR MAIL COMPLETED: ");

			// Encodes the subject as a base64 UTF-8 MIME word so non-ASCII text survives in the
			// header; pure ASCII text is left unchanged.
			subject = MimeUtility.encodeText(subject, "UTF-8", "B");
			emailObjBuilder.setSubject(subject);
			LOGGER.log(Level.INFO, "DALBEMEX SET SUBJECT FOR MAIL COMPLETED: ");

			// A null or empty body or recipient is simply not set on the builder.
			if (htmlBody != null && !htmlBody.isEmpty()) {
				emailObjBuilder.setHtmlBody(htmlBody);
				LOGGER.log(Level.INFO, "DALBEMEX SET HTML BODY FOR MAIL COMPLETED: ");
			}

			if (toAddress != null && toAddress.length() > 0) {
				List<EmailAddressInfo> toEmailList = new ArrayList<>();
				toEmailList.add(new EmailAddressInfo(toAddress));
				emailObjBuilder.setTo(toEmailList);
				LOGGER.log(Level.INFO, "DALBEMEX SET TO ADDRESS FOR MAIL COMPLETED: ");
			}

			Email mailObj = emailObjBuilder.build();
			Response sendMailResponse = mailObj.sendSync();
			statusCode = sendMailResponse.getHttpStatus();
			String responseStr = new String(sendMailResponse.getEntity());
			// A reply body that is not JSON throws here, so the catch reports M1005 while
			// status_code keeps the HTTP status already read.
			dalbemexResponseObj = new JSONObject(responseStr);
			LOGGER.log(Level.INFO, "DALBEMEX SEND MAIL STATUS CODE : {0}, RESPONSE : {1}", new Object[] { statusCode, responseStr });
			if (statusCode >= 200 && statusCode < 300) {
				String transactionId = dalbemexResponseObj.optString("request_id");
				response.put("message", "Mail has been sent successfully.");
				response.put("transaction_id", transactionId);
				LOGGER.log(Level.INFO, "DALBEMEX SEND MAIL SUCCESS ::: TRANSACTION_ID : {0},", new Object[] { transactionId });
			}
			else {
				// With no "error" object in the reply, optJSONObject gives null and the next line
				// throws into the catch.
				JSONObject errorObj = dalbemexResponseObj.optJSONObject("error");
				String transactionId = errorObj.optString("request_id");
				response.put("transaction_id", transactionId);
				response.put("message", "File upload through dalbemex was failed.");
				response.put("errorcode", "M1005");
				LOGGER.log(Level.INFO, "DALBEMEX SEND MAIL FAILED ::: TRANSACTION_ID : {0}, RESPONSE : {1}", new Object[] { transactionId, errorObj.toString() });
			}
		}
		catch (Exception exp) {
			LOGGER.log(Level.WARNING, "EXCEPTION WHILE SEND MAIL THROUGH DALBEMEX:::", exp);
			response.put("errorcode", "M1005");
			response.put("message", "File upload through dalbemex was failed.");
			// The finally block still runs after this return, so status_code is added on this path
			// too.
			return response;
		}
		finally {
			response.put("status_code", statusCode);
			LOGGER.log(Level.INFO, "DALBEMEX SEND MAIL FINAL RESPONSE : {0} ", new Object[] { String.valueOf(dalbemexResponseObj) });
		}
		return response;
	}
}
