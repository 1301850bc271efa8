package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is a handler for teamId and docId. It caches the mapping of teamId and docId to the actual ZFS space id.
 */
public class DocsTeamIdHandler {

    /**
     * Process-wide cache with no eviction. A mapping exists only after updateZFSSpaceIdCache has
     * run in this process.
     */
    private static Map<String, String> mapping = new ConcurrentHashMap<String, String>( );
    private static Logger logger = Logger.getLogger(DocsTeamIdHandler.class.getSimpleName());
    /**
     * Team ids in this list are returned as the space id without a cache lookup.
     */
    private static List<String> reserved = new ArrayList<String>() {
        {
            add(WriterConstants.ZFS.WRITERREPORTS_SPACE);
            add("writer_debug");
            add("writer_mailmerge");
            add("template");
        }
    };

    static {
        new HashMap<String, String>() {
            {
                put("addComment", "has added a comment");
                put("addReplyComment", "has replied to {{x}} comment");
                put("likeComment", "has liked {{x}} comment");
                put("resolveComment", "has resolved {{x}} comment");
                put("reopenComment", "has reopened {{x}} comment");
                put("followComment", "followed {{x}} comment");
            }
        };
    }

    /**
     * Update ZFS Actual SpaceId along with teamId and docId. It will ignore when mapping is exist.
     * @param teamId TeamId
     * @param docId DocId
     * @param spaceId zfs spaceid to store
     */
    public static void updateZFSSpaceIdCache(String teamId, String docId, String spaceId) {
        String cacheKey = getKeyForCache(teamId, docId);
        // The first mapping stored for a key is kept. Later calls with a different space id leave
        // it unchanged.
        if (!mapping.containsKey(cacheKey)) {
            logger.log(Level.INFO, "UPDATE - KEY:{0}, ZFSSPACEID:{1}", new Object[]{cacheKey, spaceId});
            mapping.put(cacheKey, spaceId);
        }
    }

    /**
     * Fetch -- Cached ZFS Actual SpaceId related to teamId and docId. If Mapping is not exist it will throw exception
     * @param teamId TeamId
     * @param docId DocId
     * @return zfs spaceid in string if mapping is available
     */
    public static String getZFSSpaceId(String teamId, String docId) throws Exception {
        if(reserved.contains(teamId)) {
            logger.info(teamId + " A RESERVED SPACE. RETURN");
            return teamId;
        }
        // A doc id of "-1" returns the team id itself.
        if ( "-1".equals(docId) ) {
            logger.info( "DOC ID IS -1, MAY BE ITS CALLED FOR USER SETTINGS." );
            return teamId;
        }

        String cacheKey = getKeyForCache(teamId, docId);
        // An unknown key throws rather than returning null.
        if (!mapping.containsKey(cacheKey)) {
            logger.log(Level.INFO, "CACHEKEY : {0} NOT AVAILABLE", cacheKey);
            throw new Exception("SPACE ID NOT AVAILABLE");
        } else {
            String zfsSpaceid = mapping.get(cacheKey);
            return zfsSpaceid;
        }
    }

       ///INTERNAL
    private static String getKeyForCache(String ownerZuid, String docId) {
        // Example: "123" and "456" give the key "123_456".
        return ownerZuid + "_" + docId;
    }
}
