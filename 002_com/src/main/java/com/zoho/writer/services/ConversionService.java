/*
 * Handles POST requests that turn an uploaded document into another format. doPost reads the form
 * fields and the multipart "file" part through a SecurityRequestWrapper and fills a
 * ConversionOptionsBean. It passes the bytes to ZWConversion.convert and streams the result back
 * as a download. A ConversionException gives a 400 reply with a JSON error body. The static
 * getUploadedFile is shared with StyleExtractionService.
 */
package com.zoho.writer.services;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.ZWConversion;

public class ConversionService extends HttpServlet {

	private static final Logger LOGGER = Logger.getLogger(ConversionService.class.getName());
   
	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(request);
		// A new random id for each request ties the start and failure log lines together and is
		// passed to the converter.
		String uuId = UUID.randomUUID().toString();
		// The document comes as the multipart part "file"; the options as the fields output_format, timezone,
		// import_password, export_password and options (the JSON that ConversionOptionsBean.setOptions reads).
		ConversionOptionsBean optionsBean = new ConversionOptionsBean(wrapper.getParameter("output_format"), wrapper.getParameter("timezone"));
		optionsBean.setImportPassword(wrapper.getParameter("import_password"));
		optionsBean.setExportPassword(wrapper.getParameter("export_password"));
		LOGGER.log(Level.INFO, "Conversion request for uuId::{0} to outputFormat::{1}", new Object[]{uuId, optionsBean.getOutputFormat()});
		try {
			// This call is inside the try, so a ConversionException from here on gives the 400
			// JSON reply, and any other non-I/O exception leaves doPost wrapped in a
			// ServletException.
			optionsBean.setOptions(wrapper.getParameter("options"));
			byte[] docBytes = getUploadedFile(wrapper);
			// Null means the request is not multipart or has no "file" part; an empty upload is
			// handled the same way, and all three end in NULL_INPUT.
			if (docBytes == null || docBytes.length == 0) {
				throw new ConversionException(ConversionException.NULL_INPUT);
			}
			byte[] convertedBytes = ZWConversion.convert(docBytes, optionsBean, uuId, null);
			if (convertedBytes == null) {
				throw new ConversionException(ConversionException.INTERNAL_CONVERSION_ERROR);
			}
			response.setContentType("application/octet-stream");
			// If getOutputFormat() returns "pdf", the download is named document.pdf.
			response.setHeader("Content-Disposition", "attachment; filename=\"document." + optionsBean.getOutputFormat() + "\"");
			response.setContentLength(convertedBytes.length);
			response.getOutputStream().write(convertedBytes);
		} catch (ConversionException ce) {
			LOGGER.log(Level.INFO, "Conversion failed for uuId::{0} with errorcode::{1}", new Object[]{uuId, ce.getErrorcode()});
			// Every ConversionException in this method is thrown before the download headers are
			// set, so the status and content type can still be changed here.
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			response.setContentType("application/json;charset=UTF-8");
			response.getWriter().write(ZWConversion.fillConversionErrorResponse(ce).toString());
		} catch (IOException | ServletException e) {
			throw e;
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	/**
	 * The bytes of the multipart part "file", or null when the request has none.
	 */
	static byte[] getUploadedFile(HttpServletRequest request) throws IOException, ServletException {
		// The content type is checked first because getPart throws ServletException on a request
		// that is not multipart; lowercasing lets "Multipart/form-data" pass too.
		if (request.getContentType() == null || !request.getContentType().toLowerCase().startsWith("multipart/")) {
			return null;
		}
		Part part = request.getPart("file");
		if (part == null) {
			return null;
		}
		// The try-with-resources block closes the part stream, and readAllBytes holds the whole
		// upload in memory.
		try (InputStream in = part.getInputStream()) {
			return in.readAllBytes();
		}
	}
}
