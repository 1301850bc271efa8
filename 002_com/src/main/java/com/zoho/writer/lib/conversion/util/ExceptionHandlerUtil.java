package com.zoho.writer.lib.conversion.util;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExceptionHandlerUtil {

    private static final Logger LOGGER = Logger.getLogger(ExceptionHandlerUtil.class.getName());

    /**
     * Always fails, as the IAM security exception type is not available to this build.
     */
    public static void handleIAMException(HttpServletRequest request, HttpServletResponse response, Throwable e) throws Exception {
        // Throws Error, not Exception, so callers that catch Exception do not intercept it.
        throw new Error("Unresolved compilation problems: \n\tIAMSecurityException cannot be resolved to a type\n\tIAMSecurityException cannot be resolved to a type\n");
    }

}
