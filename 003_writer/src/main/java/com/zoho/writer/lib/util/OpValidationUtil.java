/*
 * Decides whether a buffer of document operations may be applied by the current user. Each public
 * check walks the DocOpBuffer iterator, stops at the first operation judged invalid and returns
 * false. The checks share no state, so callers run whichever ones they need. The permission check
 * looks at inserts, deletes and annotation starts. The track-changes check passes annotation
 * starts that carry tc keys to a private chain ending in validateTcOp. The current-user check
 * guards autofields that hold personal details.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.exception.OpValidationException;
import com.zoho.writer.lib.model.DocOp;
import com.zoho.writer.lib.model.DocOpBuffer;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpValidationUtil {

    private static final Logger LOGGER = Logger.getLogger(OpValidationUtil.class.getName());

    /**
     * Any exception inside, such as a malformed style or a null argument, is logged and rethrown
     * as OpValidationException with code 100. When one op matches several rules, the last
     * assignment decides: tc_isEnabled outweighs the type rule, which outweighs the insert/delete
     * result.
     */
    public static boolean isValidOpForPermissions(DocOpBuffer docOpBuffer, List<String> permissions)
            throws OpValidationException {
        boolean validOps = true;
        try {
            Iterator<DocOp> iterator = docOpBuffer.iterator();
            while (iterator.hasNext() && validOps) {
                DocOp docOp = iterator.next();
                if (docOp.isInsert() || docOp.isDelete()) {
                    validOps = permissions.contains("document.edit")
                            || permissions.contains("document.fill");
                    if (!validOps) {
                        // Without edit or fill rights, a text change can pass only if it touches
                        // field start/end markers matched by this pattern. Deletes are checked
                        // against the deleted chars and other ops against the inserted character.
                        Pattern pattern = DocumentConstants.COMPILED_REGEX_PATTERN.FIELD_START_END_REGEX;
                        Matcher matcher = pattern.matcher(docOp.isDelete() ? docOp.getDeleteChars()
                                : docOp.getCharacter());
                        if (matcher.find()) {
                            // Field markers may be changed by users who can either comment or fill, but not both
                            boolean isReadComment = permissions.contains("review.comment.add");
                            boolean isReadFill = permissions.contains("document.fill");
                            // Fill is already known to be absent here, so this reduces to
                            // requiring review.comment.add. For example, permissions
                            // [review.comment.add] deleting a marker gives true.
                            validOps = isReadComment && !isReadFill || !isReadComment && isReadFill;
                        }
                    }
                }
                if (docOp.isAnnotationStart()) {
                    JSONObject start = docOp.getBeginStyles();
                    if (start.has("type")) {
                        // An unknown type value leaves validOps unchanged.
                        switch (start.getString("type")) {
                            case "text":
                                validOps = permissions.contains("document.edit") ||
                                        permissions.contains("document.fill");
                                break;
                            case "comment":
                                validOps = permissions.contains("review.comment.add");
                                break;
                            case "fillablefield":
                                validOps = permissions.contains("document.fill");
                                break;
                        }
                    }
                    // Turning track changes on or off needs review.changes.trackall, whatever the
                    // type rule decided.
                    if (start.has("tc_isEnabled")) {
                        validOps = permissions.contains("review.changes.trackall");
                    }
                }
            }
            return validOps;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while validating ops:", e);
            throw new OpValidationException(100);
        }
    }

    /**
     * Only annotation starts carrying a tc, tc_isEnabled, tc_on_by_collab or tc_off_by_collab key
     * are checked. An empty buffer, or one without such keys, is valid.
     */
    public static boolean isValidTcOpForPermissions(DocOpBuffer docOpBuffer, List<String> permissions,
                                                    DocumentDetailsBean userBean) {
        boolean isValid = true;
        Iterator<DocOp> iterator = docOpBuffer.iterator();
        while (iterator.hasNext() && isValid) {
            DocOp docOp = iterator.next();
            if (docOp.isAnnotationStart()) {
                JSONObject start = docOp.getBeginStyles();
                if (start.has("tc") || start.has("tc_isEnabled") || start.has("tc_on_by_collab") ||
                        start.has("tc_off_by_collab")) {
                    isValid = isValidTcAsOpForPermissions(docOp, permissions, userBean);
                }
            }
        }
        return isValid;
    }

    /**
     * The keys are tested in a fixed order, and only the first one present is judged. optString
     * yields an empty string for a missing key, which the non-empty test rejects, so each toggle
     * must name the current user.
     */
    private static boolean isValidTcAsOpForPermissions(DocOp asStartOp, List<String> permissions,
                                                       DocumentDetailsBean userBean) {
        JSONObject start = asStartOp.getBeginStyles();
        boolean isValid = true;
        String zuid = null;
        if (start.has("tc_isEnabled")) {
            zuid = start.optString("tc_on_by_zuid");
            String creatorZuid = userBean.getCreatorZuid();
            // The document creator counts as holding trackall even without the permission.
            boolean canTrackall = permissions.contains("review.changes.trackall") || (creatorZuid != null && creatorZuid.equals(userBean.getCurrentUserZuidString()));
            isValid = canTrackall && !zuid.equals("") && zuid.equals(userBean.getCurrentUserZuidString());
        } else if (start.has("tc_on_by_collab")) {
            zuid = start.optString("tc_on_by_collab");
            isValid = permissions.contains("review.changes.trackself") && !zuid.equals("") && zuid.equals(userBean.getCurrentUserZuidString());
        } else if (start.has("tc_off_by_collab")) {
            zuid = start.optString("tc_off_by_collab");
            isValid = permissions.contains("review.changes.trackself") && !zuid.equals("") && zuid.equals(userBean.getCurrentUserZuidString());
        } else if (start.has("tc")) {
            isValid = validateTcOp(start.optJSONArray("tc"), permissions, userBean);
        }
        return isValid;
    }

    /**
     * Only tc entries whose task is remove are checked, so other tasks always pass. A null array
     * or non-object entries count as nothing to check. Removing a form-field value update needs
     * every detail entry's zuid to be the current user, unless the user can resolve. Any other
     * removal by a non-resolver passes only for the user's own del action. For example, matching
     * zuid with action ins and no resolve right gives false.
     */
    private static boolean validateTcOp(JSONArray tcDetailsArr, List<String> permissions, DocumentDetailsBean userBean) {
        boolean isValid = true;
        String zuid = userBean.getCurrentUserZuidString();
        String tcValZuid = null;
        String tcValAction = null;
        JSONArray valueDetailsArr = null;
        JSONObject valueDetailObj = null;
        String creatorZuid = userBean.getCreatorZuid();
        // Resolve rights come from review.changes.resolve or from being the document creator.
        boolean canResolve = permissions.contains("review.changes.resolve") || (creatorZuid != null && creatorZuid.equals(zuid));
        if (tcDetailsArr == null) {
            tcDetailsArr = new JSONArray();
        }
        int tcArrLen = tcDetailsArr.length();
        for (int i = 0; i < tcArrLen; i++) {
            JSONObject tcVals = tcDetailsArr.optJSONObject(i);
            if (tcVals == null) {
                continue;
            }
            tcValZuid = tcVals.optString("zuid");
            tcValAction = tcVals.optString("action");
            if ("remove".equals(tcVals.optString(("task")))) {
                if (tcValAction.equals("ffValueUpdate")) {
                    valueDetailsArr = tcVals.optJSONArray("details");
                    // An ffValueUpdate without details is skipped and leaves isValid as it was.
                    if (valueDetailsArr == null) {
                        continue;
                    }
                    for (int j = 0, len = valueDetailsArr.length(); j < len; j++) {
                        valueDetailObj = valueDetailsArr.optJSONObject(j);
                        if (valueDetailObj == null) {
                            continue;
                        }
                        tcValZuid = valueDetailObj.optString("zuid");
                        isValid = canResolve || tcValZuid.equals(zuid);
                        if (!isValid) {
                            break;
                        }
                    }
                } else {
                    isValid = canResolve || (tcValZuid.equals(zuid) && tcValAction.equals("del"));
                }
            }
            if (!isValid) {
                break;
            }
        }
        return isValid;
    }

    /**
     * Autofields with ftype first_name, last_name, user_phone or user_email must carry the current
     * user's zuid. For example, an autofield with ftype user_email and another user's zuid makes
     * the buffer invalid. Other annotations are not checked.
     */
    public static boolean isValidOpForCurrentUser(DocOpBuffer docOpBuffer, List<String> permissions,
                                                  DocumentDetailsBean userBean) {
        boolean isValid = true;
        String currentUserZuid = userBean.getCurrentUserZuidString();
        Iterator<DocOp> iterator = docOpBuffer.iterator();
        while (iterator.hasNext() && isValid) {
            DocOp docOp = iterator.next();
            if (docOp.isAnnotationStart()) {
                JSONObject start = docOp.getBeginStyles();
                if (start.optString("type").equals("autofield") && (start.optString("ftype").equals("first_name") || start.optString("ftype").equals("last_name") || start.optString("ftype").equals("user_phone") || start.optString("ftype").equals("user_email"))) {
                    isValid = start.optString("zuid").equals(currentUserZuid);
                }
            }
        }
        return isValid;
    }
}
