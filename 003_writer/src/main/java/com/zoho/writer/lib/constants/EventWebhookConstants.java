/*
 * Groups the string constants for webhook events: request and response keys, event names, module
 * and topic names, record keys and a consumer group name. The only derived value is
 * moduleTopicMap, which pairs each module name with its topic name.
 */
package com.zoho.writer.lib.constants;

import java.util.HashMap;
import java.util.logging.Logger;

public class EventWebhookConstants {

    static final Logger LOGGER = Logger.getLogger(EventWebhookConstants.class.getName());

    public static class API_REQUEST_CONST {
        public static final String SERVICE = "service";
        public static final String EVENTKEYS = "event_keys";
        public static final String WEBHOOKINFO = "webhook_info";
        public static final String EXPIRYDATE = "expiry_date";
        /**
         * A date pattern in SimpleDateFormat notation: two-digit day, two-digit month and
         * four-digit year, separated by hyphens.
         */
        public static final String DATEFORMAT = "dd-MM-yyyy";

    }

    public static class API_RESPONSE_CONST {
        public static final String ID = "id";
    }

    public static class CONST {
        public static final String EVENTNAME = "EventName";
        public static final String ASSETID = "AssetId";
        public static final String ZID = "Zid";        
    }

    public static class TOPIC {
        public static final String MAILMERGE = "WriterMailMerge";
        public static final String COMMONEVENTS = "WriterCommonEvents";
    }

    public static class MODULE {
        public static final String MAILMERGE = "MailMerge";
        public static final String COMMONEVENTS  = "CommonEvents";
    }

    public static class EVENT_NAME {
        public static final String MERGE_JOB_COMPLETION = "writer.merge.job.oncomplete";
        public static final String MERGE_RECORD_COMPLETION = "writer.merge.record.oncomplete";
        public static final String MERGE_AND_EMAIL_SENT = "writer.merge.email.sent";
        public static final String POST_TO_BLOG = "writer.post_to_blog";
        public static final String MARK_AS_FINAL = "writer.document.mark_as_final";
        public static final String MARK_AS_FINAL_REMOVED = "writer.document.mark_as_final_removed";
    }

    /**
     * Built once at class load by an anonymous HashMap subclass whose initializer adds two
     * entries. A lookup of MailMerge gives WriterMailMerge and CommonEvents gives
     * WriterCommonEvents, while any other module name returns null.
     */
    public static HashMap<String, String> moduleTopicMap = (new HashMap<String, String>() {

        {
            put(MODULE.MAILMERGE, TOPIC.MAILMERGE);
            put(MODULE.COMMONEVENTS, TOPIC.COMMONEVENTS);
        }
    });

    public static class KEY {
        public static final String WEBHOOKID = "webhook_id";
        public static final String DELIMITER = "/";
        public static final String ASSETID = "asset_id";
    }

    public static class CONSUMER_GROUP {
        public static final String MAILMERGECONSUMER="MailMergeConsumers";
    }
}
