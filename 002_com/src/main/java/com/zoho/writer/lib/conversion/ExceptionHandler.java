package com.zoho.writer.lib.conversion;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for handling exceptions.
 */
public class ExceptionHandler extends HttpServlet {
	/**
	 * HttpServlet is Serializable, so a fixed version id keeps the serialized form stable across
	 * rebuilds.
	 */
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = Logger.getLogger(ExceptionHandler.class.getName());

	/**
	 * Overriding service routes every HTTP method to this one body.
	 */
	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// This build cannot resolve the security exception type, so every request fails
		throw new Error("Unresolved compilation problem: \n\tIAMSecurityException cannot be resolved to a type\n");
	}
}
