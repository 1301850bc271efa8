/*
 * Merges one reading session's statistics into stored cumulative statistics, all held as nested
 * JSON. Document fields are copied or counted, and link and page entries are merged key by key.
 * Visits and time spent are summed, and the last-access fields take the session's values. The
 * stored object is edited in place and returned.
 */
package com.zoho.writer.lib.util;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ReaderInsightsUtil
{
    private static final Logger LOGGER = Logger.getLogger(ReaderInsightsUtil.class.getName());

    /**
     * Merges one session's reader stats into the stored totals. existingStats is changed in place
     * and returned, so the caller's object changes as well. An exception is logged and rethrown,
     * though a failure partway still leaves a partly merged existingStats.
     */
    public static JSONObject cumulateStats(JSONObject currentStats, JSONObject existingStats) throws Exception
    {
        // This is the same object as existingStats, not a copy, so every put below writes into the
        // caller's object.
        JSONObject cumulatedStats = existingStats;
        
        try
        {
            // Both inputs must carry docStats. If either lacks it, optJSONObject returns null, and
            // the next line throws a NullPointerException that is logged and rethrown.
            JSONObject docStats = currentStats.optJSONObject("docStats");
            JSONObject existingDocStats = existingStats.optJSONObject("docStats");
            
            existingDocStats.put("lastOpenedTime", docStats.get("lastOpenedTime"));
            
            // documentOpens rises only when the session reports lastClosedTime. For example,
            // stored opens of 4 become 5.
            if(docStats.has("lastClosedTime"))
            {
                existingDocStats.put("lastClosedTime", docStats.get("lastClosedTime"));
                existingDocStats.put("documentOpens", existingDocStats.getInt("documentOpens") + 1);
            }
            
            existingDocStats.put("lastCursorIndex", docStats.get("lastCursorIndex"));
            
            Object lastLinkVisitedId = docStats.get("lastLinkVisited");
            String lastLinkVisited = null;
            
            // The check matches both JSON null, since JSONObject.NULL equals null, and the text
            // "null". In either case the session visited no link, so the stored link is kept.
            if(lastLinkVisitedId.equals(null) || lastLinkVisitedId.equals("null"))
            {
                Object existingLastLinkVisted = existingDocStats.get("lastLinkVisited");
                if(existingLastLinkVisted.equals(null) || existingLastLinkVisted.equals("null"))
                {
                    lastLinkVisited = "null";
                }
                else
                {
                    // The cast throws ClassCastException if the stored value is not a string.
                    lastLinkVisited = (String) existingLastLinkVisted;
                }
            }
            else
            {
                lastLinkVisited = (String) lastLinkVisitedId;
            }
            
            existingDocStats.put("lastLinkVisited", lastLinkVisited);
            existingDocStats.put("lastReadPage", docStats.get("lastReadPage"));

            cumulatedStats.put("docStats", existingDocStats);

            // linkStats is optional in the session. When it is present, the stored stats must also
            // hold linkStats, or the has() call below throws.
            if(currentStats.has("linkStats"))
            {
                JSONObject linkStats = currentStats.optJSONObject("linkStats");
                JSONObject existingLinkStats = existingStats.optJSONObject("linkStats");

                Iterator<String> iterator = linkStats.keys();
                while(iterator.hasNext())
                {
                    String linkId = (String) iterator.next();
                    JSONObject linkObj = linkStats.optJSONObject(linkId);
                    JSONObject existingLinkObj = new JSONObject();

                    // Every session link entry must carry visits, even for a new link, because the
                    // value is read before the branch.
                    int numOfLinkVisits = linkObj.getInt("visits");

                    if(existingLinkStats.has(linkId))
                    {
                        existingLinkObj = existingLinkStats.getJSONObject(linkId);
                        // Visits are summed and the access time is replaced. For example, 3 stored
                        // visits plus 2 from the session give 5.
                        existingLinkObj.put("visits", numOfLinkVisits + existingLinkObj.getInt("visits"));
                        existingLinkObj.put("lastAccessedTime", linkObj.getLong("lastAccessedTime"));
                    }
                    else
                    {
                        // A link not seen before is stored as the session's own object.
                        existingLinkObj = linkObj;
                    }

                    existingLinkStats.put(linkId, existingLinkObj);
                }

                cumulatedStats.put("linkStats", existingLinkStats);
            }

            // Unlike linkStats, pageStats is read without a has() check, so both inputs must
            // contain it.
            JSONObject pageStats = currentStats.optJSONObject("pageStats");
            JSONObject existingPageStats = existingStats.optJSONObject("pageStats");

            Iterator<String> iterator = pageStats.keys();
            while(iterator.hasNext())
            {
                String pageNum = (String) iterator.next();
                JSONObject pageObject = pageStats.optJSONObject(pageNum);
                JSONObject existingPageObj = new JSONObject();

                int numOfPageVisits = pageObject.getInt("visits");

                if(existingPageStats.has(pageNum))
                {
                    existingPageObj = existingPageStats.getJSONObject(pageNum);
                    existingPageObj.put("visits", numOfPageVisits + existingPageObj.getInt("visits"));
                    // For example, 1200 stored plus 300 from the session gives 1500. timeLeft and
                    // timeEntered take the session's values.
                    existingPageObj.put("timeSpent", existingPageObj.getLong("timeSpent") + pageObject.getLong("timeSpent"));
                    existingPageObj.put("timeLeft", pageObject.getLong("timeLeft"));
                    existingPageObj.put("timeEntered", pageObject.getLong("timeEntered"));
                }
                else
                {
                    existingPageObj = pageObject;
                }

                existingPageStats.put(pageNum, existingPageObj);
            }

            cumulatedStats.put("pageStats", existingPageStats);
        }
        catch(Exception ex)
        {
            LOGGER.log(Level.WARNING, "Exception in cumulating stats in Readers Insights", ex);
            // The original exception is rethrown after logging, so callers still see the failure.
            throw ex;
        }
        
        return cumulatedStats;
    }
}
