package com.zoho.writer.lib.conversion.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

import com.adventnet.iam.security.IAMSecurityException;

public class ExceptionHandlerUtil {

    private static final Logger LOGGER = Logger.getLogger(ExceptionHandlerUtil.class.getName());

    /**
     * Answers a request that the security layer refused: 403 with {"error": {"errorcode", "message"}}, the code being
     * the security exception's own. Any other throwable is not answered here and is thrown back to the caller.
     */
    public static void handleIAMException(HttpServletRequest request, HttpServletResponse response, Throwable e) throws Exception {
        if (!(e instanceof IAMSecurityException)) {
            throw (e instanceof Exception) ? (Exception) e : new Exception(e);
        }
        IAMSecurityException securityException = (IAMSecurityException) e;
        LOGGER.log(Level.INFO, "IAM security exception for {0} ::: error code {1}", new Object[]{request.getRequestURI(), securityException.getErrorCode()});
        JSONObject errorObj = new JSONObject();
        errorObj.put("errorcode", securityException.getErrorCode());
        errorObj.put("message", securityException.getMessage());
        response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(new JSONObject().put("error", errorObj).toString());
    }

}
