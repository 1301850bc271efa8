/*
 * Chooses the document manager for a request from the first segment of its URI path, wraps that
 * choice in a DocumentManagement and stores it on the request under DOCUMENTMANAGEMENT.
 */
package com.zoho.writer.lib;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class DocumentManagementHandler
{
	private static final Logger LOGGER = Logger.getLogger(DocumentManagementHandler.class.getName());

	public static DocumentManagement getDocumentManagement(HttpServletRequest request)
	{
		DocumentManagement documentManagement = null;
		try
		{
			int documentManager = WriterConstants.DOCUMENTMANAGER.ZOHODOCS;
			String serviceName = getServiceName(request);
			// Missing or unknown service names, and "writer" itself, fall back to ZOHODOCS; any
			// exception leaves the returned value null.
			if (serviceName != null)
			{
				switch (serviceName)
				{
					case "cmwriter":
						documentManager = WriterConstants.DOCUMENTMANAGER.CONTRACTMANAGEMENT;
						break;
					case "lwriter":
						documentManager = WriterConstants.DOCUMENTMANAGER.ZOHOWIKI;
						break;
					case "writer":
					default:
						documentManager = WriterConstants.DOCUMENTMANAGER.ZOHODOCS;
						break;
				}
			}
			documentManagement = new DocumentManagement(documentManager);
			request.setAttribute("DOCUMENTMANAGEMENT", documentManagement);
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in getting DocumentManagement from Request : ", e);
		}
		return documentManagement;
	}

	private static String getServiceName(HttpServletRequest request)
	{
		String serviceName = null;
		String uri = request.getRequestURI();
		// Splitting on "/" yields a leading empty string: "/cmwriter/open" gives ["", "cmwriter",
		// "open"] and returns cmwriter, while "/cmwriter" gives only two parts and returns null.
		String[] uriArr = uri.split("/");
		if (uriArr.length > 2)
		{
			serviceName = uriArr[1];
		}
		return serviceName;
	}

}
