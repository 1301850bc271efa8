package com.dalbemex;

/**
 * Contains the constants that the SDK uses.
 */
public class NameConstants {
    /**
     * Each value ends with a space, so the token can be appended directly.
     */
    public enum Authorization {
        AUTH_TOKEN("Zoho-authtoken "),
        OAUTH_TOKEN("Zoho-oauthtoken "),
        SENDMAIL_TOKEN("Zoho-enczapikey ");

        public String value;

        Authorization(String val) {
            this.value = val;
        }
    }
}
