package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.zfs.ZWDFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWVersionInfo;
import com.zoho.writer.lib.model.DocUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class OEmbedHandler {

	private static Logger logger = Logger.getLogger(OEmbedHandler.class.getName());

	/*
	 * This method is used to generate thumbnail for a file. 
	 * The thumbnail path is the key to check whether the thumbnail is already created or not.
	 */
	public synchronized byte[] generateThumbNailForEmbed(DocumentDetailsBean userBean, HttpServletRequest httpReq) throws Exception
	{
		String docId = userBean.getDocumentId();
		String ownerZuid = userBean.getOwnerZuidString();
		
		String resourceId = userBean.getResourceId();
		
		// Any exception inside this block is logged and answered with the default icon, so callers
		// only see exceptions from the getters above.
		try
		{
			ZWFileApi dFileApi=ZWApiFactory.getInstance().getZWFileApi(userBean.getDocumentManagement());
			ZWDocumentManagementApi documentMgmtApi=ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
			JSONObject publishedDetails = PublishDocumentUtil.getPublishedDetails(userBean, httpReq);
			logger.info("PUBLISHED INFO:" + publishedDetails);
			boolean isPublished = publishedDetails.optBoolean("is_published");
			
			//Version Determination - If document is already published, get the published version id. Else, create a version and get the latest version id.
			String thumbnailVersionId = null;
			if(isPublished)
			{
				String publishedVersionStr = publishedDetails.optString("version");
				// A published version of "-1" counts as none recorded, so a new version is created
				// just as for an unpublished document.
				if(publishedVersionStr != null && !publishedVersionStr.equals("-1"))
				{
					String docsPublishedVersion = publishedDetails.optString("version");
					ZWVersionInfo versionInfo=documentMgmtApi.getVersionInfo(ownerZuid, resourceId, docsPublishedVersion);
					thumbnailVersionId =versionInfo.getVersionId();
				}
				else{
					//Create a version and use the created version id.
					DocUtil.makeVersion(userBean);
					thumbnailVersionId =documentMgmtApi.getTopVersionInfo(ownerZuid, resourceId, true, true).getVersionId();
				}
				logger.info("PUBLISHED VERSION:" + thumbnailVersionId);
			}
			else{
				logger.info("DOCUMENT NOT PUBLISHED.");
				//Create a version and use the created version id.
				DocUtil.makeVersion(userBean);
				thumbnailVersionId =documentMgmtApi.getTopVersionInfo(ownerZuid, resourceId, true, true).getVersionId();
				logger.info("DOCUMENT LATEST VERSION:" + thumbnailVersionId);
			}
			
			// Check whether the current construction path already exists in DOCS. If it exists, return the content from DOCS
			String thumbnailPath = ThumbnailUtil.getPublishedThumbnailPath(resourceId, thumbnailVersionId);
			String serviceName = DocumentUtil.getServiceName(ownerZuid, docId, userBean.getDocumentManagement());
			ZWDFileInfo thumbnailFileInfo = dFileApi.getZWDFileDetails(ownerZuid, docId, serviceName, thumbnailPath);
			
			if(thumbnailFileInfo != null)
			{
				logger.info("THUMBNAIL ALREADY AVAILABLE for " + thumbnailPath);
				return dFileApi.getDFile(ownerZuid, docId, serviceName, thumbnailPath);
			}
			
			// Check whether document is exceeded a particular limit. If so, thumbnails won't be created.
			if(DocumentUtil.isDocumentExceededAllowedLimit(userBean))
			{
				return ThumbnailUtil.getWriterIconImage();
			}
			else{
				//Create on-demand
				logger.info("THUMBNAIL NOT AVAILABLE. CREATING ON DEMAND");
				ConversionOptionsBean conversionOptionsBean = new ConversionOptionsBean("pdf", ZWApiFactory.getInstance().getZWIamApi().getIAMTimezone(userBean.getCurrentUserZuidString()));
				conversionOptionsBean.setIncludeChanges("none");
				
				ConversionBean conversionBean = new ConversionBean(new ConversionDataBean(), conversionOptionsBean);
				JSONObject previewDetails = PreviewUtil.generatePreviewOnDemand(userBean, conversionBean, true, thumbnailVersionId);
				logger.info("PREVIEW PDF RESPONSE :" + previewDetails);
				
				// The preview's thumbnail lives at its own path, which replaces the cache-key path
				// in this variable; that is why the key path is rebuilt below.
				thumbnailPath = previewDetails.optString("thumbnailPath");
				
				if(thumbnailPath == null || thumbnailPath.isEmpty())
				{
					logger.info("THUMBNAIL DETAILS NOT PRESENT IN PREVIEW. RETURNING DEFAULT THUMBNAIL");
					return ThumbnailUtil.getWriterIconImage();
				}
				
				byte[] thumbBytes =dFileApi.getDFile(ownerZuid, docId, serviceName, thumbnailPath);
				String publishedThumbNailPath=ThumbnailUtil.getPublishedThumbnailPath(resourceId, thumbnailVersionId);
				// Copying the bytes to the cache-key path lets the next call for this version
				// return at the existence check above.
				dFileApi.addDFile(ownerZuid, docId, serviceName, publishedThumbNailPath, thumbBytes, true);
				logger.info("PUBLISHED THUMBNAIL SAVED IN "+ publishedThumbNailPath);
				return thumbBytes;
			}
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, "Exception in generating thumbnail", e);
		}
		return ThumbnailUtil.getWriterIconImage();
	}
}
