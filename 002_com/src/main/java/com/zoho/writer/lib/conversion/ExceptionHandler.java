/*
 * Serves as an error page. It reads the failure details that the container stores as request
 * attributes, and passes security exceptions to ExceptionHandlerUtil. Every other failure is
 * answered with a JSON error body and a matching HTTP status.
 */
package com.zoho.writer.lib.conversion;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

import com.adventnet.iam.security.IAMSecurityException;
import com.zoho.writer.lib.conversion.util.ExceptionHandlerUtil;

/**
 * Servlet for handling exceptions.
 */
public class ExceptionHandler extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Logger.getLogger(ExceptionHandler.class.getName());

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// The container dispatches here with the failed request's exception and status as request attributes.
		Throwable throwable = (Throwable) req.getAttribute(RequestDispatcher.ERROR_EXCEPTION);
		// The status and URI attributes may be null, so both are checked or tolerated below.
		Integer statusCode = (Integer) req.getAttribute(RequestDispatcher.ERROR_STATUS_CODE);
		String requestUri = (String) req.getAttribute(RequestDispatcher.ERROR_REQUEST_URI);
		// Unwraps a single level, so that a security exception wrapped in a ServletException is
		// still recognised.
		if (throwable instanceof ServletException && ((ServletException) throwable).getRootCause() != null) {
			throwable = ((ServletException) throwable).getRootCause();
		}
		// Security exceptions are handled entirely by the helper. Any failure there is rethrown as
		// a ServletException, and the return skips the JSON body.
		if (throwable instanceof IAMSecurityException) {
			try {
				ExceptionHandlerUtil.handleIAMException(req, resp, throwable);
			} catch (Exception e) {
				throw new ServletException(e);
			}
			return;
		}
		// A missing status or one below 400 becomes 500. For example, 404 stays 404, while 200 or
		// null become 500.
		int status = (statusCode != null && statusCode >= 400) ? statusCode : HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		// String.valueOf turns a throwable without a message into the text "null". Without a
		// throwable, the container's message is used, and a null one drops the message key.
		String message = (throwable != null) ? String.valueOf(throwable.getMessage()) : (String) req.getAttribute(RequestDispatcher.ERROR_MESSAGE);
		LOGGER.log(Level.WARNING, "Request failed for " + requestUri + " with status " + status, throwable);
		JSONObject errorObj = new JSONObject();
		errorObj.put("errorcode", String.valueOf(status));
		errorObj.put("message", message);
		errorObj.put("uri", requestUri);
		resp.setStatus(status);
		resp.setContentType("application/json;charset=UTF-8");
		// This produces {"error":{"errorcode":"500","message":...,"uri":...}}, with the status as
		// a string. The content type is set before getWriter so that the UTF-8 charset applies to
		// the writer.
		resp.getWriter().write(new JSONObject().put("error", errorObj).toString());
	}
}
