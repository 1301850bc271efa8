package com.zoho.writer.lib.interfaces.dalbemex;

import com.zoho.writer.lib.constants.MailDetailsBean;
import com.zoho.writer.lib.model.ZWMailResponse;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Mail calls may throw on failure; everything but sendMail returns raw JSON or a token string.
 */
public interface ZWDalbemexApi {
    /**
     * Sends a mail with the given details.
     *
     * @param mailDetails {@link MailDetailsBean}
     * @return {@link ZWMailResponse}
     * @throws Exception
     */
    ZWMailResponse sendMail(MailDetailsBean mailDetails) throws Exception;

    JSONObject uploadFile(final InputStream is, final String fileName, final String accountName) throws Exception;

    JSONObject getMailDetails(final JSONObject jsonObject) throws Exception;

    JSONObject getMailDetailsByMessageId(final String messageId) throws Exception;

    /**
     * Takes no user or account, so the token is org-level.
     */
    String getOrgOauthToken() throws Exception;
}
