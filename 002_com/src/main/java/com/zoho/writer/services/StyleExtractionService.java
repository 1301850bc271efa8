/*
 * Handles POST requests that return the styles and theme of an uploaded document as JSON. The
 * "file" part is read with ConversionService.getUploadedFile and passed to
 * PoiUtil.getDocumentStylesAndTheme, and the returned object becomes the body. A missing or empty
 * upload gives a 400 reply carrying ZWConversion's error JSON. Only ConversionException is caught,
 * so any other exception leaves doPost unchanged.
 */
package com.zoho.writer.services;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.conversion.ConversionException;
import com.zoho.writer.lib.conversion.ZWConversion;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

@SuppressWarnings("serial")
public class StyleExtractionService extends HttpServlet {

	private static final Logger LOGGER = Logger.getLogger(StyleExtractionService.class.getName());

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		SecurityRequestWrapper wrapper = SecurityRequestWrapper.getInstance(request);
		// The content type is set before the try because both the success reply and the error
		// reply are JSON.
		response.setContentType("application/json;charset=UTF-8");
		try {
			// The document comes as the multipart part "file"; its styles and theme come back as JSON.
			byte[] docBytes = ConversionService.getUploadedFile(wrapper);
			if (docBytes == null || docBytes.length == 0) {
				throw new ConversionException(ConversionException.NULL_INPUT);
			}
			// If this throws a ConversionException, it gets the same 400 reply as a missing
			// upload.
			JSONObject stylesAndTheme = PoiUtil.getDocumentStylesAndTheme(docBytes);
			response.getWriter().write(stylesAndTheme.toString());
		} catch (ConversionException ce) {
			LOGGER.log(Level.INFO, "Style extraction failed with errorcode::{0}", ce.getErrorcode());
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			response.getWriter().write(ZWConversion.fillConversionErrorResponse(ce).toString());
		}
	}
}
