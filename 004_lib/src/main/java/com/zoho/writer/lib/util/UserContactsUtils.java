/*
 * Gathers a user's contacts from the IAM API, first from the user's own id and then, when fewer
 * than the requested count come back, from the user's organisation id (ZOID) to fill the rest.
 * Each public entry point picks a source (text search, usage order or full list), and the matching
 * private-style loop pages through that source in rounds of at most 1000 until the limit is met,
 * five rounds pass, or a round adds nothing. Results are JSONObjects keyed per contact that are
 * merged in place. Some callers then flatten them into a `contacts` array. Exceptions are logged
 * and swallowed, so callers get whatever was collected before the failure.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserContactsUtils {

    private static final Logger LOGGER = Logger.getLogger(UserContactsUtils.class.getName());

    /**
     * Returns search hits that carry both an email and a zuid other than -1, with personal
     * contacts first and then organisation contacts up to the remaining count. For example, with
     * limit 20 and 12 valid personal hits, the organisation search asks for 8 starting at offset
     * 0, because `startsFrom` paginates only the personal list. Unlike the usage and full-list
     * variants, it does not skip the organisation search when the ZOID is -1. A non-numeric zuid
     * fails in `Long.valueOf` and yields an empty result.
     */
    public static JSONObject searchUserContacts(String zuid, String queryStr, int startsFrom, int limit) throws Exception {

        JSONObject contactsList = new JSONObject();

        try {
            ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            long userZoid = userObj.getZOID();
            LOGGER.log(Level.INFO, "Called for user zuid :: "+zuid+" :: User zoid :: "+userZoid+" :: limit :: "+limit);
            contactsList = searchContacts(Long.valueOf(zuid), queryStr, startsFrom, limit);
            // Filtering happens before the shortfall is measured, so contacts that are dropped
            // here are made up from the organisation list.
            contactsList = getValidContacts(contactsList);
            if(contactsList.length() < limit) {
                JSONObject orgContacts = searchContacts(userZoid, queryStr, 0, (limit-contactsList.length()));
                orgContacts = getValidContacts(orgContacts);
                // Merges into `contactsList` in place; the organisation batch is filtered
                // separately, so both halves hold only valid entries.
                CommonUtils.mergeJSONObjects(contactsList, orgContacts);
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception Message :: "+ex.getMessage());
        }

        LOGGER.log(Level.INFO, "Total searched contacts for zid :: "+zuid+" :: length :: "+contactsList.length());

        return contactsList;
    }

    /**
     * Builds a new object with the same keys, keeping only the entries that `isValidContact`
     * accepts. The input is left unchanged. A value that is not a JSON object makes
     * `getJSONObject` throw, which the caller's catch absorbs, losing that whole batch.
     */
    private static JSONObject getValidContacts(JSONObject contacts) throws Exception {
        JSONObject validContacts = new JSONObject();

        Iterator<String> it;
        it = contacts.keys();

        while(it.hasNext()) {
            String key = it.next();
            JSONObject contact = contacts.getJSONObject(key);
            if(isValidContact(contact)) {
                validContacts.put(key,contact);
            }
        }

        LOGGER.log(Level.INFO,"Contacts validation completed. Before validation count:{0}  ; After validation count: {1}",
                new Object[]{contacts.length(), validContacts.length()});

     return  validContacts;
    }

    /**
     * A contact counts only when both `email` and `zuid` are present and `zuid` is not -1. A
     * `zuid` that cannot be read as a long throws instead of returning false.
     */
    private static boolean isValidContact(JSONObject contact) throws Exception {

        if(contact.has("email")&& contact.has("zuid")) {
            long zuid = contact.getLong("zuid");

            if(zuid == -1) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Pages through the IAM contact search for the given id, matching the query at the start of
     * email, first, last or nickname. It loops while fewer than `limit` entries are gathered and
     * at most five rounds run. `startsFrom` moves forward by the previous round's `tempLimit`, so
     * with limit 2500 the rounds start at s, s+1000, s+2000. It stops early when a merge leaves
     * the count unchanged. With limit 0 no call is made and an empty object is returned.
     */
    public static JSONObject searchContacts(long zid, String queryStr, int startsFrom, int limit) throws Exception {

        JSONObject contactsList = new JSONObject();

        LOGGER.log(Level.INFO, "Called for user zuid :: "+zid+" :: limit :: "+limit);

        try {
            int tryCount = 0, tempLimit = 0, totalContacts = 0, tempTotalContacts = 0, requiredContactsLen = limit;
            JSONObject tempContactsList = new JSONObject();

            String[] searchColumns = new String[]{
                WriterConstants.CONTACTS.ALL_EMAIL, 
                WriterConstants.CONTACTS.FNAME,
                WriterConstants.CONTACTS.LNAME,
                WriterConstants.CONTACTS.NNAME
            };

            // `tryCount++` runs only when the first test passes. If five rounds all end short of
            // the limit, it reaches 6 on the failed sixth check; after a `break` or a filled limit
            // it equals the number of rounds run.
            while(totalContacts < limit && tryCount++ < 5) {

                startsFrom = startsFrom + tempLimit;
                requiredContactsLen = limit - totalContacts;
                // Caps each step of the offset at 1000, while the request itself asks for the full
                // remaining count.
                tempLimit = requiredContactsLen > 1000 ? 1000 : requiredContactsLen;
                tempContactsList = ZWApiFactory.getInstance().getZWIamApi().searchContacts(zid, queryStr, searchColumns, 
                        WriterConstants.CONTACTS.SEARCH_STARTS, null, true, startsFrom, (limit - totalContacts));

                tempTotalContacts = contactsList.length();
                CommonUtils.mergeJSONObjects(contactsList, tempContactsList);
                totalContacts = contactsList.length();

                // If the count is unchanged after merging, this round brought no new keys, so
                // further offsets are not queried.
                if(tempTotalContacts == totalContacts) {
                    LOGGER.log(Level.INFO, "No more new unique contacts found for zid :: "+zid+" :: total try count :: "+tryCount);
                    break;
                }

                LOGGER.log(Level.INFO, "Searched contacts for zid :: "+zid+" :: startsFrom :: "+startsFrom+" :: "
                    + "Limit :: "+limit+" :: totalContacts :: "+totalContacts+" :: tryCount :: "+tryCount);
            }

            // Records how many rounds were needed as a counter whose name ends in that round
            // count.
            ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("contacts.search.trycount."+tryCount, 1L);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception message :: "+ex.getMessage());
        }

        LOGGER.log(Level.INFO, "Total searched contacts for zid :: "+zid+" :: length :: "+contactsList.length());

        return contactsList;
    }

    /**
     * Lists contacts by usage order for the user, then fills any shortfall from the organisation
     * when the ZOID is not -1. A null or "-1" zuid returns an empty object without any API call;
     * the string comparison is written so that a null zuid does not throw. No validity filtering
     * is applied, unlike `searchUserContacts`.
     */
    public static JSONObject getUserContactsByUsage(String zuid, boolean ascending, int startsFrom, int limit) throws Exception {

        JSONObject contactsList = new JSONObject();
        
        if("-1".equals(zuid) || zuid == null) {
            LOGGER.log(Level.INFO, "zuid is empty");
            return contactsList;
        }      

        try {
            ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            long userZoid = userObj.getZOID();
            LOGGER.log(Level.INFO, "Called for user zuid :: "+zuid+" :: User zoid :: "+userZoid+" :: ascending :: "+ascending
                    +" :: limit :: "+limit);
            contactsList = getContactsByUsage(Long.valueOf(zuid), ascending, startsFrom, limit);

            if(contactsList.length() < limit && (userZoid != -1L)) {
                // The organisation list starts at offset 0 and is asked only for the missing
                // count, for example limit 50 minus 30 personal gives 20.
                CommonUtils.mergeJSONObjects(contactsList, getContactsByUsage(userZoid, ascending, 0, (limit - contactsList.length())));
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception  Message :: "+ex.getMessage());
        }

        LOGGER.log(Level.INFO, "Total contacts for zid :: "+zuid+" :: length :: "+contactsList.length());

        return contactsList;
    }

    /**
     * Same paging loop as `searchContacts`, but over the usage-ordered listing. Each request asks
     * for exactly `tempLimit` entries, so with limit 2500 the requests are 1000, 1000, 500 at
     * offsets s, s+1000, s+2000.
     */
    public static JSONObject getContactsByUsage(long zid, boolean ascending, int startsFrom, int limit) throws Exception {
        JSONObject contactsList = new JSONObject();

        try {
            int tryCount = 0, tempLimit = 0, totalContacts = 0, tempTotalContacts = 0, requiredContactsLen = limit;
            JSONObject tempContactsList = new JSONObject();

            LOGGER.log(Level.INFO, "Called for user zuid :: "+zid+" :: ascending :: "+ascending+" :: limit :: "+limit);

            while(totalContacts < limit && tryCount++ < 5) {

                startsFrom = startsFrom + tempLimit;
                requiredContactsLen = limit - totalContacts;
                tempLimit = requiredContactsLen > 1000 ? 1000 : requiredContactsLen;
                tempContactsList = ZWApiFactory.getInstance().getZWIamApi().getContactsByUsage(zid, ascending, startsFrom, tempLimit);

                tempTotalContacts = contactsList.length();
                CommonUtils.mergeJSONObjects(contactsList, tempContactsList);
                totalContacts = contactsList.length();

                if(tempTotalContacts == totalContacts) {
                    LOGGER.log(Level.INFO, "No more new unique contacts found for zid :: "+zid+" :: total try count :: "+tryCount);
                    break;
                }

                LOGGER.log(Level.INFO, "Contacts for zid :: "+zid+" :: startsFrom :: "+startsFrom+" :: "
                    + "Limit :: "+limit+" :: totalContacts :: "+totalContacts+" :: tryCount :: "+tryCount);
            }

            ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("contacts.getbyusage.trycount."+tryCount, 1L);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception message :: "+ex.getMessage());
        }

        LOGGER.log(Level.INFO, "Total searched contacts for zid :: "+zid+" :: length :: "+contactsList.length());

        return contactsList;
    }

    /**
     * Unordered full list for the user, topped up from the organisation. The personal list is
     * fetched before the ZOID check, so a user without an organisation still gets personal
     * results.
     */
    public static JSONObject getUserContactsFullList(String zuid, int startsFrom, int limit) throws Exception {

        JSONObject contactsList = new JSONObject();
        
        if("-1".equals(zuid) || zuid == null) {
            LOGGER.log(Level.INFO, "zuid is empty");
            return contactsList;
        } 

        try {
            ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            long userZoid = userObj.getZOID();
            LOGGER.log(Level.INFO, "Called for user zuid :: "+zuid+" :: User zoid :: "+userZoid+" :: limit :: "+limit);
            contactsList = getContactsFullList(Long.valueOf(zuid), startsFrom, limit);

            if((userZoid == -1)) {
                LOGGER.log(Level.INFO, "Zoid is -1 for userZuid :: "+zuid);
                return contactsList;
            }

            if(contactsList.length() < limit) {
                CommonUtils.mergeJSONObjects(contactsList, getContactsFullList(userZoid, 0, (limit - contactsList.length())));
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception  Message :: "+ex.getMessage());
        }

        LOGGER.log(Level.INFO, "Total contacts for zid :: "+zuid+" :: length :: "+contactsList.length());

        return contactsList;
    }

    /**
     * Pages through the plain contact listing in batches of at most 1000, with the same stop rules
     * and round counter as the other loops.
     */
    public static JSONObject getContactsFullList(long zid, int startsFrom, int limit) throws Exception {
        JSONObject contactsList = new JSONObject();

        try {
            int tryCount = 0, tempLimit = 0, totalContacts = 0, tempTotalContacts = 0, requiredContactsLen = limit;
            JSONObject tempContactsList = new JSONObject();

            LOGGER.log(Level.INFO, "Called for user zuid :: "+zid+" :: limit :: "+limit);

            while(totalContacts < limit && tryCount++ < 5) {

                startsFrom = startsFrom + tempLimit;
                requiredContactsLen = limit - totalContacts;
                tempLimit = requiredContactsLen > 1000 ? 1000 : requiredContactsLen;
                tempContactsList = ZWApiFactory.getInstance().getZWIamApi().getContacts(zid, startsFrom, tempLimit);

                tempTotalContacts = contactsList.length();
                CommonUtils.mergeJSONObjects(contactsList, tempContactsList);
                totalContacts = contactsList.length();

                if(tempTotalContacts == totalContacts) {
                    LOGGER.log(Level.INFO, "No more new unique contacts found for zid :: "+zid+" :: total try count :: "+tryCount);
                    break;
                }

                LOGGER.log(Level.INFO, "Contacts for zid :: "+zid+" :: startsFrom :: "+startsFrom+" :: "
                    + "Limit :: "+limit+" :: totalContacts :: "+totalContacts+" :: tryCount :: "+tryCount);
            }

            ZWApiFactory.getInstance().getWriterInstrumentStatsApi().increment("contacts.fulllist.trycount."+tryCount, 1L);

        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception message :: "+ex.getMessage());
        }

        LOGGER.log(Level.INFO, "Total contacts for zid :: "+zid+" :: length :: "+contactsList.length());

        return contactsList;
    }

    /**
     * Returns only the user's own contacts, searched when `searchString` is non-empty and
     * otherwise listed by usage in ascending order, then formatted. The result is null if an
     * exception occurs and stays unwrapped when no contacts are found.
     */
    public static JSONObject getUserPersonalContacts(String zuid, boolean ascending, int offset, int limit, String searchString) throws Exception {

        JSONObject personalContactsList = null;

        try {
            //GET USER CONTACTS FOR PERSONAL USER
            if (searchString != null && !searchString.isEmpty()) {
                personalContactsList = searchContacts(Long.valueOf(zuid), searchString, offset, limit);
            } else {
                personalContactsList = getContactsByUsage(Long.valueOf(zuid), true, offset, limit);
            }
            personalContactsList = getContactsFormattedResponse(personalContactsList);
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET USER PERSONAL CONTACTS: ", exp);
        }
        
        return personalContactsList;
    }

    /**
     * Returns only organisation contacts. It gives null when zuid is null, fails
     * `UserUtils.isValidUser`, or has a ZOID of -1, so callers must handle null as well as an
     * empty result.
     */
    public static JSONObject getUserOrgContacts(String zuid, boolean ascending, int offset, int limit, String searchString) throws Exception {

        JSONObject orgContactsList = null;

        try {
            if (zuid == null || !UserUtils.isValidUser(String.valueOf(zuid))) {
                return orgContactsList;
            }
            LOGGER.log(Level.INFO, "GET USER ORG CONTACTS STARTED FOR USER:{0}, OFFSET:{1}, LIMIT:{2}, SEARCH_STRING:{3}",
                    new Object[]{zuid, offset, limit, searchString});

            ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            long userZoid = userObj.getZOID();
            if (userZoid == -1L) {
                return orgContactsList;
            }

            //GET USER ORG CONTACTS
            if (searchString != null && !searchString.isEmpty()) {
                // Paging starts at the caller's `offset` directly, because no personal contacts
                // come before these.
                orgContactsList = searchContacts(Long.valueOf(userZoid), searchString, offset, limit);
            } else {
                orgContactsList = getContactsByUsage(Long.valueOf(userZoid), true, offset, limit);
            }
            orgContactsList = getContactsFormattedResponse(orgContactsList);

            LOGGER.log(Level.INFO, "GET USER ORG CONTACTS SUCCESS FOR USER:{0}", new Object[]{zuid});
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET USER ORG CONTACTS: ", exp);
        }
        
        return orgContactsList;
    }

    /**
     * Combined personal-then-organisation view in the formatted shape. The user record is looked
     * up only when the personal results fall short, which saves the call when the limit is already
     * met. The organisation call asks for the remaining count from offset 0.
     */
    public static JSONObject getUserContacts(String zuid, boolean ascending, int offset, int limit, String searchString) throws Exception {

        JSONObject userContactsList = null;

        try {
            if (zuid == null || !UserUtils.isValidUser(String.valueOf(zuid))) {
                return userContactsList;
            }

            LOGGER.log(Level.INFO, "GET USER CONTACTS STARTED FOR USER:{0}, OFFSET:{1}, LIMIT:{2}, SEARCH_STRING:{3}",
                    new Object[]{zuid, offset, limit, searchString});

            if (searchString != null && !searchString.isEmpty()) {
                userContactsList = searchContacts(Long.valueOf(zuid), searchString, offset, limit);
                
                if (userContactsList.length() < limit) {
                    ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
                    long userZoid = userObj.getZOID();
                    LOGGER.log(Level.INFO, "USER CONTACTS COUNT LESS THAN GIVEN LIMIT,SO TAKING ORG CONTACTS ALSO FOR USER_ZOID:{0}, ",
                            new Object[]{userZoid});
                    if (userZoid != -1L) {
                        CommonUtils.mergeJSONObjects(userContactsList, searchContacts(userZoid, searchString, 0, (limit - userContactsList.length())));
                    }
                }
            } else {
                userContactsList = getContactsByUsage(Long.valueOf(zuid), ascending, offset, limit);

                if (userContactsList.length() < limit) {
                    ZWIAMUser userObj = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
                    long userZoid = userObj.getZOID();
                    LOGGER.log(Level.INFO, "USER CONTACTS LESS THAN GIVEN LIMIT TAKING ORG CONTACTS ALSO FOR USER_ZOID:{0}, ",
                            new Object[]{userZoid});
                    if (userZoid != -1L) {
                        CommonUtils.mergeJSONObjects(userContactsList, getContactsByUsage(userZoid, ascending, 0, (limit - userContactsList.length())));
                    }
                }
            }
            // Formatting happens once after merging, so personal and organisation entries share
            // the same `contacts` array.
            userContactsList = getContactsFormattedResponse(userContactsList);
            LOGGER.log(Level.INFO, "GET USER CONTACTS SUCCESS FOR USER:{0},", new Object[]{zuid});
        } catch (Exception exp) {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET USER CONTACTS: ", exp);
        }
        
        return userContactsList;
    }

    /**
     * Turns the keyed contact map into `{"contacts":[...]}`, where each item copies email,
     * fullName, firstName, lastName and zuid under the output names. A null or empty input is
     * returned as is rather than wrapped, so callers may see null, `{}` or the wrapped form.
     */
    private static JSONObject getContactsFormattedResponse(JSONObject contactsList) throws Exception {

        JSONObject contactsFinalList = null;
        JSONArray contactsArray = new JSONArray();
        LOGGER.log(Level.INFO, "GET FORMATTED RESPONSE FOR CONATCTS API STARTED");

        if (contactsList == null || contactsList.length() == 0) {
            return contactsList;
        }

        Iterator keys = contactsList.keys();
        contactsFinalList = new JSONObject();

        while (keys.hasNext()) {
            String contactKey = (String) keys.next();
            JSONObject contactDetails = contactsList.getJSONObject(contactKey);
            JSONObject contactInfo = new JSONObject();

            // `optString` gives an empty string for a missing field, so every item has all five
            // keys even when the source lacks some.
            contactInfo.put("email", contactDetails.optString("email"));
            contactInfo.put("display_name", contactDetails.optString("fullName"));
            contactInfo.put("first_name", contactDetails.optString("firstName"));
            contactInfo.put("last_name", contactDetails.optString("lastName"));
            contactInfo.put("user_id", contactDetails.optString("zuid"));
            contactsArray.put(contactInfo);
        }

        contactsFinalList.put("contacts", contactsArray);

        LOGGER.log(Level.INFO, "GET FORMATTED RESPONSE FOR CONATCTS API SUCCESS.");

        return contactsFinalList;
    }
}
