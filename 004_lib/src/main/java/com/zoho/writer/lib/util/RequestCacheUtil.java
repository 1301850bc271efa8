package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Util class to handle request cache methods
 */
public class RequestCacheUtil {
    private static final Logger LOGGER = Logger.getLogger(RequestCacheUtil.class.getName());

    /**
     * Gets the attribute of current request of the given filePath
     * @param  key  key for which the attribute need to be fetched in current request
     * @return      Optional object containing the request attribute
     */
    public static Optional getCurrentRequestAttribute(String key) {
        Optional opt = Optional.empty();
        try {
            // When caching is disabled, a get always returns empty, and set and remove do nothing.
            if(!WriterConstants.PROPERTY_FILE.IS_REQUEST_CACHING_ENABLED) { //If caching not enabled
                return opt;
            }
            // With no current request, as outside a request thread, the call is treated as a cache
            // miss.
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            if(httpReq != null) {
                if(key != null) {
                    Object obj = httpReq.getAttribute(key);
                    // A stored null and an absent attribute both give empty. Since set ignores
                    // null values, null can never be cached.
                    opt = (obj != null) ?  Optional.of(obj) : Optional.empty();
                }
            }
        } catch(Exception e) {
            // Errors are swallowed and come back as an empty Optional, so the caller treats them
            // as a miss.
            LOGGER.log(Level.WARNING, "Exception while getting request Attribute ", e);
        }
        return opt;
    }

    /**
     * Sets the attribute of current request of the given filePath
     * @param  key      key for which the attribute need to be set in current request
     * @param  obj      value present for the given filepath that needs to be set as current request attribute
     */
    public static void setCurrentRequestAttribute(String key, Object obj) {
        try {
            if(!WriterConstants.PROPERTY_FILE.IS_REQUEST_CACHING_ENABLED) { //If caching not enabled
                return;
            }
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            if(httpReq != null) {
                if(key != null && obj != null) {
                    // The attribute lives only for the current request, so the cached value is
                    // dropped when the request ends.
                    httpReq.setAttribute(key, obj);
                    LOGGER.log(Level.INFO, "Setting Request Attribute for the filepath : {0}", new Object[]{key});    
                }
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception While setting Attribute in request", e);
        }
    }

    /**
     * Remove the attribute of current request  of the given filePath
     * @param  key  The key for which the attribute need to be removed from current request
     */
    public static void removeCurrentRequestAtrribute(String key) {
        try {
            if(!WriterConstants.PROPERTY_FILE.IS_REQUEST_CACHING_ENABLED) { //If caching not enabled
                return;
            }
            HttpServletRequest httpReq = ZWApiFactory.getInstance().getZWIamApi().getCurrentRequest();
            if(httpReq != null) {
                if(key != null) {
                    LOGGER.log(Level.INFO, "Removing Request Attribute for the filepath : {0}", new Object[]{key});
                    httpReq.removeAttribute(key);
                }
            }
        } catch(Exception e) {
            LOGGER.log(Level.WARNING, "Exception While removing Attribute in request", e);
        }
    }
}
