package com.zoho.writer.services;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves POST only; GET and other methods keep HttpServlet's default handling, which rejects them
 * with an error status.
 */
public class ConversionService extends HttpServlet {

	private static final Logger LOGGER = Logger.getLogger(ConversionService.class.getName());
   
	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		throw new Error("Unresolved compilation problems: \n\tSecurityRequestWrapper cannot be resolved to a type\n\tSecurityRequestWrapper cannot be resolved\n");
	}
}
