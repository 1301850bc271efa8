package com.zoho.writer.services;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * HttpServlet is Serializable; this silences the missing serialVersionUID warning, so a computed
 * default UID applies. Only POST is overridden.
 */
@SuppressWarnings("serial")
public class StyleExtractionService extends HttpServlet {

	private static final Logger LOGGER = Logger.getLogger(StyleExtractionService.class.getName());

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		throw new Error("Unresolved compilation problems: \n\tSecurityRequestWrapper cannot be resolved to a type\n\tSecurityRequestWrapper cannot be resolved\n");
	}
}
