/*
 * Rewrites the user ids (zuids) held in a document's content, its comments and its stored
 * properties so they point at the ids returned for a data center migration, and can also rewrite
 * native image and link URLs. migrateZDoc drives the work: it checks that the content string and
 * the styles array line up, then remaps ids in styles, defaults and comments through
 * createNewZuidAndUpdateInProperties. That helper gets each new id from getNewZuid and keeps three
 * shared collections (colors, participants, imported user names) in step. migrateZDoc writes those
 * collections back to the document properties only after every other step has succeeded.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DCMigrationOptionsBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMUser;
import com.zoho.writer.lib.model.DocOpUtil;
import com.zoho.writer.lib.util.security.WriterSecurityUtil;
import com.zoho.writer.lib.visibility.VisibilityBean;
import com.zoho.writer.lib.visibility.ZuidEntity;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Util class should support handling of data center migration
 * This will handle the migration of user related info from old one to new which user enters the doc
 */

public abstract class DCMigrationUtil {


    private static final Logger LOGGER = Logger.getLogger(DCMigrationUtil.class.getName());

    /**
     * Each match start is a character index in the content string. Because content and styles are
     * parallel, that index also selects the format object that holds the image's src.
     */
    static final Pattern IMAGEPATTERN = Pattern.compile("" + DocumentConstants.UNICODE.IMAGE.getCode());

    static final Pattern TABLE_CELLPATTERN = Pattern.compile(DocumentConstants.UNICODE.TABLE.getCode() + "|" + DocumentConstants.UNICODE.CELL.getCode());

    /**
     * Built from the FIELD_START code. migrateZDoc treats each match start as the first character
     * of a field and looks for a url on the format at that index.
     */
    static final Pattern LINKPATTERN = Pattern.compile("" + DocumentConstants.UNICODE.FIELD_START.getCode());

    /**
     * Method should handle the logic for document migration process
     */

    public static JSONObject migrateZDoc(JSONObject jsonContent, DCMigrationOptionsBean migrationOptions) throws Exception {
        // Any exception is logged and rethrown unchanged. The properties update comes last, so a
        // failure in an earlier step leaves the stored properties untouched, although comments may
        // already have been saved.
        try {
            DocumentDetailsBean docDetailsBean = migrationOptions.getDocDetails();
            String ownerId = docDetailsBean.getOwnerZuidString();
            DocumentManagement documentManagement = migrationOptions.getDocumentManagement();
            if (jsonContent == null) {
                throw new ConversionException("I1034");
            }

            JSONArray formats = jsonContent.getJSONArray("styles");
            String content = jsonContent.getString("content");

            int contLen = content.length();
            int styleLen = formats.length();

            // Content and styles must be parallel: the character at index i of content is
            // formatted by styles entry i, and both pattern loops below rely on this. For example,
            // content of 5 characters with 4 style entries fails here with I1007 before anything
            // is changed.
            if (contLen != styleLen) {
                throw new ConversionException("I1007");
            }

            JSONObject defaults = jsonContent.getJSONObject("defaults");

            LOGGER.log(Level.INFO, "Writer Security keys validation keys starts");
            // validateKeys returns the objects to use from here on. formats and defaults are
            // reassigned so that the returned objects are the ones put back into jsonContent.
            formats = WriterSecurityUtil.validateKeys(formats);
            defaults = WriterSecurityUtil.validateKeys(defaults);
            LOGGER.log(Level.INFO, "Writer Security keys validation ends");

            // colors, participantsList and importUserNames are read once here. Every id remap
            // below mutates them, including the remaps in comments, and they are persisted only at
            // the end of this method.
            JSONObject docProps = DocumentUtil.getDocumentProperty(docDetailsBean); //get document properties
            JSONObject colors = docProps.optJSONObject("COLORS"); // get colors key json from document properties which have colors for users.

            JSONArray participantsArray = docProps.optJSONArray("PARTICIPANTS"); // get participants array from document properties which have participants ids who already edited the document.
            // A document with no participants or imported names yet gets empty collections, so the
            // remap helper can add to them. colors may stay null; the helper checks for that.
            participantsArray = participantsArray == null ? new JSONArray() : participantsArray;
            List<String> participantsList = CommonUtils.convertJSONArrayToStringList(participantsArray); // convert participants array to list for our easy usage.
            JSONObject importUserNames = docProps.optJSONObject("IMPORT_USERNAME"); // get username jsonobjects for users who edited the documents.
            importUserNames = importUserNames == null ? new JSONObject() : importUserNames;

            jsonContent.remove("locks");
            int j = formats.length();


            // Every style entry with a tc array has the zuid of each tc entry remapped and written
            // back in place.
            for (int i = 0; i < j; i++) {
                JSONObject format = formats.optJSONObject(i);
                if (format != null && format.has("tc")) {
                    JSONArray tcArray=format.optJSONArray("tc");
                    int m=tcArray.length();
                    for(int k=0;k<m;k++) {
                        JSONObject tcdata=tcArray.optJSONObject(k);
                        String zuid = tcdata.optString("zuid");
                        String newZuid = createNewZuidAndUpdateInProperties(zuid, colors, participantsList, importUserNames, migrationOptions);
                        tcdata.put("zuid", newZuid);
                    }
                }
            }
            jsonContent.put("styles", formats);

            // bodyFormat is the same object as defaults, so edits made through it land in
            // defaults.
            JSONObject bodyFormat = defaults;
            if(bodyFormat.has("tc_on_by_zuid")) {
                String tcZuid = createNewZuidAndUpdateInProperties(bodyFormat.optString("tc_on_by_zuid"), colors, participantsList, importUserNames, migrationOptions);
                bodyFormat.put("tc_on_by_zuid", tcZuid);
            }
            if(bodyFormat.has("tc_collab_list")) {
                JSONArray userList = bodyFormat.optJSONArray("tc_collab_list");
                // tc_collab_list is replaced by a new array that holds the remapped ids in their
                // original order.
                bodyFormat.put("tc_collab_list", updateZuidsInArray(userList, colors, participantsList, importUserNames, migrationOptions));
            }

            jsonContent.put("styles", formats);
            jsonContent.put("defaults", defaults);

            LOGGER.log(Level.INFO, "Processing document properties");

            //Image And Link Start

            if (migrationOptions.isChangeImageUrl()) {
                // For each image match, the format at the same index is checked. Only sources that
                // isNativeImage accepts are replaced with the URL from the document management
                // API. A failure on one image is logged and the loop moves on.
                Matcher matcher = IMAGEPATTERN.matcher(content);
                while (matcher.find()) {
                    int index = matcher.start();
                    JSONObject format = formats.optJSONObject(index);
                    if (format != null && format.has("src")) {
                        try {
                            String src = format.optString("src", "");
                            if (DocumentUtil.isNativeImage(src, docDetailsBean.getDocumentManagement())) {
                                String newSource = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getNewImageOrLinkUrlForDCMigration(ownerId, docDetailsBean.getResourceId(), src, "image");
                                format.put("src", newSource);
                            }
                        } catch (Exception e) {
                            LOGGER.log(Level.WARNING, "Exception in changing image URL", e);
                        }
                    }
                }
            }

            if (migrationOptions.isChangeLinkTag()) {
                // One try covers the whole link loop. An exception on one link stops the remaining
                // links from being rewritten, but the migration carries on to comments.
                try {
                    Matcher matcher = LINKPATTERN.matcher(content);
                    while (matcher.find()) {
                        int index = matcher.start();
                        JSONObject format = formats.optJSONObject(index);
                        if (format != null && format.has("url")) {
                            String url = format.getString("url");
                            String newUrl = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getNewImageOrLinkUrlForDCMigration(ownerId, docDetailsBean.getResourceId(), url, "link");
                            // When the URL changes, each format from the field start up to, but
                            // not including, the getRangeEnd result gets the new URL if its url
                            // equals the old one. For example, a field starting at 10 with range
                            // end 14 rewrites entries 10 to 13. Formats in that range with a
                            // different url are left alone.
                            if (!url.equals(newUrl)) {
                                int endIndex = DocOpUtil.getRangeEnd(index, DocOpUtil.docObj(jsonContent));
                                LOGGER.log(Level.INFO, "Process relative link to change absolute called with start: {0}, end: {1}, fullURL length: {2}", new Object[]{index, endIndex, url.length()});
                                for (int i = index; i < endIndex; i++) {
                                    JSONObject linkFormat = formats.optJSONObject(i);
                                    if (linkFormat != null && linkFormat.has("url")) {
                                        String formatUrl = linkFormat.getString("url");
                                        if (formatUrl.equals(url)) {
                                            linkFormat.put("url", newUrl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception in changing link URL", e);
                }
            }

            //Image  and Link End

            // COMMENTS START

            JSONObject commentsFile = CommentUtil.getComments(docDetailsBean.getOwnerZuidString(), docDetailsBean.getDocumentId(), docDetailsBean.getDocumentManagement());

            // Comments are loaded separately for the owner and document. They are remapped using
            // the same shared collections and saved only when a comments file exists.
            if (commentsFile != null) {
                processComments(commentsFile, colors, participantsList, importUserNames, migrationOptions);
                CommentUtil.saveComments(docDetailsBean.getOwnerZuidString(), docDetailsBean.getDocumentId(), commentsFile, documentManagement);
            }

            // COMMENTS END

            JSONObject data = new JSONObject();
            // Written after content, links and comments are done, so ids first seen in comments
            // are also included in the saved participants, colors and names.
            data.put("PARTICIPANTS", CommonUtils.convertListToJSONArray(participantsList));
            data.put("COLORS", colors);
            data.put("IMPORT_USERNAME", importUserNames);
            DocumentUtil.updateDocumentProperty(docDetailsBean, data);


            return jsonContent;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in dc migration in zdoc processing", e);
            throw e;
        }
    }

    /**
     * Visits every top-level comment and then each reply under its children object, running the
     * same remap on each. The objects are changed in place inside commentsFile, which the caller
     * then saves.
     */
    private static void processComments(JSONObject commentsFile, JSONObject colors, List<String> participantsList, JSONObject importUserNames, DCMigrationOptionsBean migrationOptions) throws Exception{
        JSONObject comments = commentsFile.optJSONObject("comments");
        Iterator<String> keys = comments.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject commentInfo = comments.optJSONObject(key);
            checkUserZuidInComments(commentInfo, colors, participantsList, importUserNames, migrationOptions);
            JSONObject childrens = commentInfo.optJSONObject("children");
            Iterator<String> childKeys = childrens.keys();
            while (childKeys.hasNext()) {
                String childId = childKeys.next();
                JSONObject childCommentInfo = childrens.optJSONObject(childId);
                checkUserZuidInComments(childCommentInfo, colors, participantsList, importUserNames, migrationOptions);
            }
        }
    }

    /**
     * Remaps every id that a single comment holds: the author zuid, the reads, followers and likes
     * arrays (each replaced by a newly built array), each activity log zuid, and the value of each
     * visibility entity whose TYPE equals ZuidEntity.type.
     */
    private static void checkUserZuidInComments(JSONObject comment, JSONObject colors, List<String> participantsList, JSONObject importUserNames, DCMigrationOptionsBean migrationOptions) throws Exception {
        String zuid = comment.optString("zuid");
        String newZuid = createNewZuidAndUpdateInProperties(zuid, colors, participantsList, importUserNames, migrationOptions);
        comment.put("zuid", newZuid);
        JSONArray updatedReadZuids = updateZuidsInArrayForComment( comment,"reads", colors, participantsList, importUserNames, migrationOptions);
        comment.put("reads", updatedReadZuids);
        JSONArray updatedFollowersZuids = updateZuidsInArrayForComment(comment, "followers", colors, participantsList, importUserNames, migrationOptions);
        comment.put("followers", updatedFollowersZuids);
        JSONArray updatedLikedZuids = updateZuidsInArrayForComment( comment,"likes", colors, participantsList, importUserNames, migrationOptions);
        comment.put("likes", updatedLikedZuids);
        JSONArray activities = comment.optJSONArray("activityLog");
        processActivitiesInComments(activities, colors, participantsList, importUserNames, migrationOptions);
        JSONObject visibilityJSON = comment.optJSONObject("visibility");
        if (visibilityJSON != null) {
            VisibilityBean visibilityBean = new VisibilityBean(visibilityJSON);
            for (int i=0 ; i<visibilityBean.entities.length() ; i++ ) {
                JSONObject entityJSON = visibilityBean.entities.getJSONObject(i);
                if (entityJSON.optString("TYPE").equals(ZuidEntity.type)) {
                    String oldZuid = entityJSON.getString("value");
                    newZuid = createNewZuidAndUpdateInProperties(oldZuid, colors, participantsList, importUserNames, migrationOptions);
                    entityJSON.put("value", newZuid);
                }
            }
            // The result of the bean's toJSON is what gets stored back as the comment's
            // visibility.
            comment.put("visibility", visibilityBean.toJSON());
        }
    }

    /**
     * Rewrites the zuid of each activity entry in place; the array itself is kept.
     */
    private static void processActivitiesInComments(JSONArray activities, JSONObject colors, List<String> participantsList, JSONObject importUserNames, DCMigrationOptionsBean migrationOptions) throws Exception {
        int j= activities.length();
        for(int i=0;i<j;i++){
            JSONObject activity = activities.optJSONObject(i);
            String newZuid = createNewZuidAndUpdateInProperties(activity.optString("zuid"), colors, participantsList, importUserNames, migrationOptions);
            activity.put("zuid", newZuid);
        }

    }

    private static JSONArray updateZuidsInArrayForComment(JSONObject comment ,String key, JSONObject colors, List<String> participantsList, JSONObject importUserNames, DCMigrationOptionsBean migrationOptions) throws Exception {
        JSONArray array = comment.optJSONArray(key);
        LOGGER.info("COMMENT key:"+key+", ARRAY:"+array);
        return updateZuidsInArray(array, colors, participantsList, importUserNames, migrationOptions);
    }

    /**
     * Builds a new array instead of editing the input, and keeps the order: [a, b] becomes
     * [new(a), new(b)]. Each entry goes through the full remap helper, so the shared collections
     * are updated as well.
     */
    private static JSONArray updateZuidsInArray(JSONArray array ,JSONObject colors, List<String> participantsList, JSONObject importUserNames, DCMigrationOptionsBean migrationOptions) throws Exception {
        JSONArray updatedZuids = new JSONArray();
        int j= array.length();
        for(int i=0;i<j;i++){
            String rzuid = array.optString(i);
            String newZuid = createNewZuidAndUpdateInProperties(rzuid, colors, participantsList, importUserNames, migrationOptions);
            updatedZuids.put(newZuid);
        }
        LOGGER.info("UPDATED ARRAY:"+updatedZuids);
        return updatedZuids;
    }


    /**
     * Maps one old id to its new id and moves that id's entries in the shared collections from the
     * old key to the new key. It runs for every occurrence of an id, so a repeated id triggers
     * another getNewZuid lookup. Once the new id is present in a collection, the update to that
     * collection is skipped.
     */
    private static String createNewZuidAndUpdateInProperties(String zuid, JSONObject colors, List<String> participantsList, JSONObject importUserNames, DCMigrationOptionsBean migrationBean) throws Exception {
        LOGGER.info("BEFORE UPDATING PROPERTIES. zuid:"+zuid+", colors:"+colors+", participants:"+participantsList+", importusername:"+importUserNames);
        // MIG_12345 becomes 12345: indexOf finds the underscore at position 3, and the substring
        // starts at 4. Only the first underscore counts, so MIG_a_b becomes a_b.
        if(zuid.startsWith("MIG_")){
            // strip the migration prefix
            zuid = zuid.substring(zuid.indexOf('_') + 1);
        }
        String newZuid = getNewZuid(zuid, migrationBean);
        LOGGER.info("New Zuid:"+newZuid);
        // The name is fetched from IAM using the old id and stored under the new id, with Guest
        // used when no user is returned. The old key is then removed if the two ids differ.
        if(!importUserNames.has(newZuid)){
            ZWIAMUser user = ZWApiFactory.getInstance().getZWIamApi().getUser(zuid);
            importUserNames.put(newZuid, user != null ? user.getFullName() : "Guest");
            if(!newZuid.equals(zuid)){
                importUserNames.remove(zuid);
            }
        }
        // A color moves only when the old id has one and the new id does not. If both ids have a
        // color, both entries are kept.
        if(colors != null && colors.has(zuid) && !colors.has(newZuid)){
            colors.put(newZuid, colors.optString(zuid));
            colors.remove(zuid);
        }
        // For example, participants [111] with 111 mapping to 999 become [999]. If 999 is already
        // listed, the list is left as it is, including any remaining 111.
        if(!participantsList.contains(newZuid)){
            participantsList.add(newZuid);
            if(!newZuid.equals(zuid)){
                participantsList.remove(zuid);
            }
        }
        LOGGER.info("AFTER UPDATING PROPERTIES. zuid:"+zuid+", colors:"+colors+", participants:"+participantsList+", importusername:"+importUserNames);
        return newZuid;
    }

    /**
     * Asks the document management API for the migrated id of oldZuid in the context of the
     * document owner and resource. If the call throws, the exception is logged and null is
     * returned instead.
     */
    private static String getNewZuid(String oldZuid, DCMigrationOptionsBean migrationBean){
        String ownerId = migrationBean.getDocDetails().getOwnerZuidString();
        String resourceId = migrationBean.getDocDetails().getResourceId();
        DocumentManagement documentManagement = migrationBean.getDocumentManagement();
        String newZuid = null;
        try {
            newZuid = ZWApiFactory.getInstance().getZWDocumentMgntApi(documentManagement).getDCMigratedNewZuid(oldZuid, ownerId, resourceId);
            LOGGER.log(Level.INFO, "Old zuid: {0}, new zuid: {1} for ownerid: {2}, resourceId: {3}", new Object[]{oldZuid, newZuid, ownerId, resourceId});
        }
        catch(Exception e){
            LOGGER.log(Level.WARNING, "Exception in dc migration in getting new zuid", e);
        }
        return newZuid;
    }

}
