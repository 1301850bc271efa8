package com.zoho.writer.lib.interfaces.notifications;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.Event;

import java.util.List;

import org.json.JSONObject;

/**
 * Implemented per notification kind; the framework asks it who to notify, whether to aggregate,
 * and where a click on the notification leads.
 */
public interface EventType {

    /**
     * <p>
     *     Called to get the list of user ids who should be notified
     *     when this particular event occured.
     * </p>
     * @param event The event occured.
     * @return {@code List<String>} List of user ids, who should be notified.
     *
     * @throws Exception When some error happens.
     */
    List<String> getUsersToNotify(Event event) throws Exception;

    /**
     * Used to check whether notifications of this particular type should
     * be aggregated or not.
     * <b>Note:</b> Aggregation will be done by Notificatin framework where this method is used,
     * aggregation logic will be controlled by the framework.
     * @return boolean True, if need to aggregate.
     *
     * @default false
     */
    default boolean shouldAggregate(){
        // Each notification stays separate by default; return true to let the framework group this
        // type.
        return false;
    }

    /**
     * <b>OPTIONAL</b>
     * <p>
     *     Used to build from and to redirect links of a notification.
     *     If not overridden, the url will be built based on notification details,
     *     ex., doc id, user name, etc.
     *     Override and implement this only, if you want to redirect
     *     to a different url than the default one.
     * </p>
     * @param documentManagement Framework method to get document management.
     * @param notification Notification or aggregation to be sent.
     * @return {@code String} url to redirect.
     *
     * @throws Exception When some error occured.
     */
     default String onClickRedirect(DocumentManagement documentManagement, JSONObject notification) throws Exception {
        // Returning null is the not-overridden case, which the doc above ties to the default url
        // built from notification details.
        return null;
     }
}
