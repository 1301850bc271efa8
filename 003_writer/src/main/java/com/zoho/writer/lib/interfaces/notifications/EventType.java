package com.zoho.writer.lib.interfaces.notifications;

import com.zoho.writer.lib.constants.Event;

import java.util.List;

import org.json.JSONObject;

/**
 * Describes one notification type: who is notified, whether notifications are aggregated, and
 * where a click leads.
 */
public interface EventType
{
    /**
     * Get users to notify
     *
     * @param event event
     * @return User List
     * @throws Exception general exception
     */
    List<String> getUsersToNotify(Event event) throws Exception;

    /**
     * checks if notification has to be aggregated.
     *
     * @return true if notification has to be aggregated.
     */
    default boolean shouldAggregate()
    {
        // By default notifications of this type are not aggregated. Override to change that.
        return false;
    }

    /**
     * specifies where to navigate when notification is clicked
     *
     * @param notification notification details
     * @return document link - if specified it navigate to that link,
     *     null - if navigated to home page.
     */

    default String onClickRedirect(JSONObject notification)
    {
        return null;
    }
}
