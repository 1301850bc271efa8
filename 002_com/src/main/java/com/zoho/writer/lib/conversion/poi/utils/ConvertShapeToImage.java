/*
 * Declares a logger for shape-to-image conversion and nothing else.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import java.util.logging.Logger;

public class ConvertShapeToImage
{
	  private static final Logger LOGGER = Logger.getLogger(ConvertShapeToImage.class.getName());

}
