/*
 * Looks up redaction operations for a document version, first in a Redis hash and then in the
 * stored document content, and checks whether a set of lock operations marks a redaction.
 * getRedactOp keys both lookups by the Version that getPreviousVersion returns, not by the version
 * asked for.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.util.Version;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;

public class RedactUtil {
	private static final Logger LOGGER = Logger.getLogger(RedactUtil.class.getName());

	public static JSONObject getRedactOps(DocumentDetailsBean userBean, String fromVersionId) throws Exception {
		try {
			JSONObject contentObj = DocUtil.getDocumentContent(userBean, fromVersionId,false,false);
			if (contentObj == null)
				return null;
			// Yields null when the content or its "redactops" key is missing or the load fails;
			// failures are logged, not thrown.
			return contentObj.optJSONObject("redactops");
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "" + "ZUID: " + null + " DOCID: "
					+ -1 + "EXCEPTION IN GETVERSIONOPS. EXCEPTION WHILE GETTING THE CONTENT FROM FILESTORE Exception: ",
					ex);
		}
		return null;
	}

	public static JSONArray getRedactOp(DocumentDetailsBean userBean, long version, int revision, Jedis jedis, String fromVersionId) throws Exception {
		Version versionObj = new Version(version, revision);
		Version prevVer = versionObj.getPreviousVersion();
		String docId = userBean.getDocumentId();
		String resourceId = userBean.getResourceId();
		JSONArray redactOp = null;
		Map map = null;
		// A caller holding a Jedis connection passes it so the hash is read on that connection;
		// with null the shared document pool is used.
		if (jedis == null) {
			map = ZWRedisFactory.getInstance().getDocumentPool().getMap(RedisKeys.forRedact(resourceId));
		} else {
			map = jedis.hgetAll(RedisKeys.forRedact(resourceId));
		}

		String ops = null;
		if (map != null) {
			// Hash fields are "version,revision", so a predecessor of version 7 revision 2 is read
			// from field "7,2".
			ops = (String) map.get(prevVer.version + "," + prevVer.revision);
			if (ops != null) {
				redactOp = new JSONArray(ops);
			}
		}

		// not cached in redis, read from the stored document content
		if (ops == null) {
			JSONObject redactOps = getRedactOps(userBean, fromVersionId);
			if (redactOps == null) {
				LOGGER.log(Level.INFO, "" + "ZUID: " + userBean.getCurrentUserZuidString() + " DOCID: " + docId
						+ "MAX REVISION FILE IS NOT AVAIL. FETCHING FROM TOP OF VERSION FILE.");
				// When the given version id yields nothing, the content is read again with a null
				// version id; that content keys redact ops by revision number alone.
				redactOps = getRedactOps(userBean, null);
			}
			redactOp = redactOps == null ? null : redactOps.optJSONArray("" + prevVer.revision);
		}
		return redactOp;
	}

	public static boolean isRedacted(JSONObject opsObj) {
		boolean isRedact = false;
		try {
			JSONArray lockInfo = opsObj.optJSONArray("locks");
			if (lockInfo != null && lockInfo.length() > 0) {
				DocOpBuffer buffer = DocOpUtil.toDocOp(lockInfo, false);
				int j = buffer.size();
				for (int i = 0; i < j; i++) {
					// The scan stops at the first operation whose redact flag is true; a parse
					// failure is logged and reported as not redacted.
					if (buffer.get(i).getRedact() != null && buffer.get(i).getRedact()) {
						isRedact = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "EXPORT >> EXCEPTION IN FINDING REDACTED CONTENT " + e);
		}
		LOGGER.log(Level.INFO, "isRedact ::: " + isRedact);
		return isRedact;
	}

}
