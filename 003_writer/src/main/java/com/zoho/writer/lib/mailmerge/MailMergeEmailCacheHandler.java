/*
 * Keeps one process-wide map from a "jobId_name" key to the id of an image or attachment already
 * prepared for a merge job. getImageId and getAttachmentId first look in the map. On a miss they
 * ask the connector to cache the item, then read the map again. The id is therefore found only if
 * that step stored it under the same key through cacheImageData or cacheAttachmentData; otherwise
 * they return null. clearCache drops all of a job's entries once they are no longer needed.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeRecordInfo;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MailMergeEmailCacheHandler {

	/**
	 * ConcurrentHashMap lets merges for different jobs read and write the map at the same time; it
	 * rejects null keys and values.
	 */
	private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();
	
	private static Logger logger =  Logger.getLogger(MailMergeEmailCacheHandler.class.getSimpleName());
	
	public static String getImageId(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, String imageName, MailMergeConnector connector) throws Exception {
		// The key uses the record's job id, so all records of one job share each cached image.
		String cacheKey = getImageKey(recordInfo.getJobId(), imageName);
		logger.info("IMAGE MEMORY CACHE KEY : "+cacheKey);
		if (cache.containsKey(cacheKey)) {
			logger.info("IMAGE AVAILABLE IN MEMORY CACHE");
			return cache.get(cacheKey);
		}
		
		// The connector itself is passed again as the last argument.
		connector.cacheImages(userBean, jobInfo, recordInfo, imageName, connector);
		logger.info("IMAGE CACHED THROUGH CONNECTOR");
		String imageId = cache.get(cacheKey);
		logger.info("IMAGE KEY:"+cacheKey+".CACHED IMAGE ID:"+imageId);
		return imageId;
	}

	/**
	 * A null id is skipped because ConcurrentHashMap.put throws on null values. Otherwise the
	 * previous id stored under that key is returned, or null if there was none.
	 */
	public static String cacheImageData(long jobId, String imageName, String id) {
		logger.info("ADDING IMAGE ID IN MEMORY CACHE FOR JOBID:"+jobId+", IMAGENAME:"+imageName+", VALUE:"+id);
		if (id == null) {
			return null;
		}
		return cache.put(getImageKey(jobId, imageName), id);
	}

	public static String getImageKey(long jobId, String imageName) {
		return jobId + "_" + imageName;
	}
	
	public static String cacheAttachmentData(long jobId, String imageName, String id) {
		logger.info("ADDING ATTACHMENT ID IN MEMORY CACHE FOR JOBID:"+jobId+", ATTACHMENTID:"+imageName+", VALUE:"+id);
		if (id == null) {
			return null;
		}
		return cache.put(getAttachmentKey(jobId, imageName), id);
	}

	/**
	 * Attachment keys use the same format and the same map as image keys. An attachment id equal
	 * to an image name in the same job therefore shares one entry.
	 */
	private static String getAttachmentKey(long jobId, String imageName) {
		return jobId + "_" + imageName;
	}
	
	public static String getAttachmentId(DocumentDetailsBean userBean,ZWMailMergeJobInfo jobInfo, ZWMailMergeRecordInfo recordInfo, ZWAttachment attachmentInfo, MailMergeConnector connector) throws Exception {
		long jobId = recordInfo.getJobId();
		String cacheKey = getAttachmentKey(jobId, attachmentInfo.getId());
		logger.info("ATTACHMENT MEMORY CACHE KEY : "+cacheKey);
		if (cache.containsKey(cacheKey)) {
			logger.info("ATTACHMENT AVAILABLE IN MEMORY CACHE");
			return cache.get(cacheKey);
		}
		
		connector.cacheAttachment(userBean, jobInfo, recordInfo, attachmentInfo, connector);
		logger.info("ATTACHMENT CACHED THROUGH CONNECTOR");
		String attachmentId = cache.get(cacheKey);
		logger.info("ATTACHMENT KEY:"+cacheKey+".CACHED ATTACHMENT ID:"+attachmentId);
		return attachmentId;
	}

	/**
	 * The prefix includes the underscore, so jobId 12 removes "12_logo.png" but not
	 * "123_logo.png". The map's iterator tolerates removal during the loop.
	 */
	public static void clearCache(long jobId) {
		try {
			for (String key : cache.keySet()) {
				if (key.startsWith(jobId+"_")) {
					cache.remove(key);
				}
			}
		} catch(Exception e) {
			logger.log(Level.WARNING, "Exception in clearing cache", e);;
		}
	}
}
