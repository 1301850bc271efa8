package com.dalbemex;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Util class which has all supporting methods.
 *
 */
class ClientUtil {
    private static Logger logger = Logger.getLogger(ClientUtil.class.getName());

    /**
     * Loads the whole file into memory. The stream is always closed in finally. If opening fails,
     * the warning is logged and the FileNotFoundException still propagates.
     */
    static byte[] fileToByteArray(String fileLoc) throws IOException {
        // Open file
        File file = new File(fileLoc);
        //initializing FileInputStream here
        FileInputStream fis = null;
        try {
            // Create input stream on file
            fis = new FileInputStream(file);
            return ByteStreams.toByteArray(fis);
        } finally {
            if (fis != null)
                fis.close();
            else {
                logger.warning("File not found");
            }
        }
    }

    /**
     * Check string is Base64 encoded or not
     *
     * @param value
     * @return
     */
    public static boolean isEncoded(final String value) {
        // The ^ and $ anchors make find test the whole string. Length must be a multiple of four,
        // with padding only at the end: "abcd" and "ab==" match, "abc" does not. Whitespace or
        // line breaks fail.
        Pattern pattern = Pattern
                .compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$");
        Matcher matcher = pattern.matcher(value);
        if (matcher.find()) {
            return true;
        }
        return false;
    }
 
    /**
     * Checks whether the string is null or empty.
     *
     * @param test the test
     * @return the boolean
     */
    public static boolean isNull(String test) {
        // A string of spaces is not treated as null.
        return (test == null || test.equals(""));
    }

    /**
     * Checking whether any mail id is a private relay email id
     *
     * @param to
     * @param cc
     * @param bcc
     * @return
     */
    public static boolean havingPrivateMailId(JSONArray to, JSONArray cc, JSONArray bcc) {
        // Matches a substring of each array's JSON text, so the pattern counts anywhere in an
        // entry, not only in an address field. Null arrays are skipped.
        if ((to != null && to.toString().contains(Constants.PrivateRelayEmailID.PATTERN.value)) ||
                (cc != null && cc.toString().contains(Constants.PrivateRelayEmailID.PATTERN.value))
                || (bcc != null && bcc.toString().contains(Constants.PrivateRelayEmailID.PATTERN.value))) {
            logger.log(Level.CONFIG, "Apple relay email id pattern match");
            return true;
        }
        return false;
    }

    /**
     * Checking the relay email account enabled or not and having the mandatory
     * properties.
     *
     * @return
     */
    public static boolean checkRelayEmailAccountEnabledAndValid() {
        final String relayAccEnable = Properties.PROP.get(Constants.ConfigProperties.PRIVATE_RELAY_EMAILACC_ENABLE.value);
        final String relayAccMailagentKey = Properties.PROP.get(Constants.ConfigProperties.PRIVATE_RELAY_EMAILACC_MAILAGENTKEY.value);
        final String relayAccBounceAdd = Properties.PROP.get(Constants.ConfigProperties.PRIVATE_RELAY_EMAILACC_BOUNCEADD.value);
        final String relayAccAuthToken = Properties.PROP.get(Constants.ConfigProperties.DALBEMEX_APPLE_REFRESH_TOKEN.value);
        // All three details are checked before the enable flag. Boolean.valueOf is true only for
        // "true" in any case, so a missing flag disables the account.
        if (isNull(relayAccMailagentKey) || isNull(relayAccBounceAdd) || isNull(relayAccAuthToken)) {
            logger.log(Level.CONFIG, "Private relay email account details not available");
            return false;
        } else if (!Boolean.valueOf(relayAccEnable)) {
            logger.log(Level.CONFIG, "Private relay email account not enabled");
            return false;
        }
        return true;
    }
}
