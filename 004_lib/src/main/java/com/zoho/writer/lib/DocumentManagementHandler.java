/*
 * Picks the document-management backend for an HTTP request from the first path segment of its
 * URI, builds a DocumentManagement for it and stores it on the request under "DOCUMENTMANAGEMENT".
 * getServiceName pulls out the segment, and getDocumentManagement maps it to a backend. For some
 * services it also sets the "sharedBy" and "solution_name" request attributes.
 */
package com.zoho.writer.lib;

import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class DocumentManagementHandler {

    private static final Logger LOGGER = Logger.getLogger(DocumentManagementHandler.class.getName());

    /**
     * Returns null if any step throws, for example when getRequestURI returns null and the split
     * fails; the exception is logged, not rethrown.
     */
    public static DocumentManagement getDocumentManagement(HttpServletRequest request) {
        DocumentManagement documentManagement = null;
        try {
            // ZOHODOCS stays the backend when no segment is found or the segment is not one of the
            // listed names.
            int documentManager = WriterConstants.DOCUMENTMANAGER.ZOHODOCS;
            String serviceName = getServiceName(request);
            if (serviceName != null) {
                switch (serviceName) {
                    case "writer":
                        documentManager = WriterConstants.DOCUMENTMANAGER.ZOHODOCS;
                        break;
                    case "cmwriter":
                        documentManager = WriterConstants.DOCUMENTMANAGER.CONTRACTMANAGEMENT;
                        request.setAttribute("sharedBy", "public");
                        break;
                    case "lwriter":
                        documentManager = WriterConstants.DOCUMENTMANAGER.ZOHOWIKI;
                        request.setAttribute("sharedBy", "public");
                        break;
                    case "awriter":
                        documentManager = WriterConstants.DOCUMENTMANAGER.ANALYTICS;
                        break;
                    case "kawriter":
                        documentManager = WriterConstants.DOCUMENTMANAGER.OFFICE_SCREENPLAY;
                        request.setAttribute("sharedBy", "writer_solutions");
                        request.setAttribute("solution_name", "screenplay");
                        break;
                    case "rswriter":
                        documentManager = WriterConstants.DOCUMENTMANAGER.OFFICE_INSIGHTS;
                        request.setAttribute("sharedBy", "writer_solutions");
                        request.setAttribute("solution_name", "insights");
                        break;
                    default:
                        documentManager = WriterConstants.DOCUMENTMANAGER.ZOHODOCS;
                        break;
                }

            }

            documentManagement = new DocumentManagement(documentManager);
            // Stored on the request so later handling in the same request can read it.
            request.setAttribute("DOCUMENTMANAGEMENT", documentManagement);
        }
        catch(Exception e) {
            LOGGER.log(Level.WARNING,"Exception in getting DocumentManagement from Request : ", e);
        }
        return documentManagement;
    }

    /**
     * For "/writer/open" the split gives ["", "writer", "open"], so the result is "writer". For
     * "/writer" or "/writer/" the trailing empty string is dropped, giving length 2 and so null.
     */
    private static String getServiceName(HttpServletRequest request) {
        String serviceName = null;
        String uri = request.getRequestURI();
        String[] uriArr = uri.split("/");

        // The leading slash makes element 0 empty, so the name sits at index 1; a length above 2
        // needs at least one more segment after it.
        if (uriArr.length > 2) {
            serviceName = uriArr[1];
        }

        return serviceName;
    }
}
