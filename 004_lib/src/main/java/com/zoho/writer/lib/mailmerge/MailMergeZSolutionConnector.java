/*
 * Inherits all of MailMergeZCRMConnector's behaviour and changes only the source number and the
 * OAuth token, which it requests for the solution OAuth service.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.OAuthUtil;

public class MailMergeZSolutionConnector extends MailMergeZCRMConnector {

    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.ZOHO_SOLUTION;
    }

    @Override
    public String getOAuthToken(String zuid) throws Exception {
        String oauthServiceName = WriterConstants.PROPERTY_FILE.OAUTH.SOLUTION_SERVICENAME;
        String redisKey = RedisKeys.forMailMergeAuthToken(zuid, oauthServiceName);
        // Each of the four scopes is prefixed with the service name, and that same name is passed
        // as both the OAuth service name and the service name.
        String[] scopes = {oauthServiceName + ".bulk_mail.ALL", oauthServiceName + ".modules.ALL", oauthServiceName + ".templates.email.ALL", oauthServiceName + ".settings.emails.ALL"};
        String domainUrl = "solution";
        String clientId = WriterConstants.PROPERTY_FILE.OAUTH.SOLUTION_CLIENT_ID;
        return OAuthUtil.getIAMOAuthToken(zuid, redisKey, clientId, scopes, oauthServiceName, oauthServiceName, domainUrl);
    }

}
