/*
 * Static helpers that scale shape rotation and border widths into drawing units and split a Color
 * into RGB bytes, logging and returning a fallback when a conversion throws.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.export.UnitConversion;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PoiConvertUtil {
	
	/**
	 * The Constant LOGGER.
	 */
	private static final Logger LOGGER = Logger.getLogger(PoiConvertUtil.class.getName());
	
	/**
	 * converts shape rotation property
	 * @param rotation
	 * @return
	 */
	public static double degreeToRadians(double rotation) {
		// Scales the value by 60000, so 90 becomes 5400000.
		return (rotation * 60000);
	}
		
	/**
	 * converts shape border width from point to EMU 
	 * @param value
	 * @return
	 */
	public static double toImageBorder(double value) {
		double emu = 0;
		try
		{
			// 12700 EMU per point: 1.5pt gives 19050 before rounding; on any exception the fixed
			// 9525 is returned instead.
			emu = (value * 12700); 
			emu = UnitConversion.rounding(emu);
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in getting image border width", e);
			emu = 9525;
		}
		return emu;
		
	}

	public static byte[] getByteValOfColor(Color colorValue) {
		byte[] color = null;
		try
		{
			// The byte cast keeps the low eight bits, so 255 is stored as -1; a null Color is
			// caught here and null is returned.
			color= new byte[]{(byte) colorValue.getRed(), (byte) colorValue.getGreen(), (byte) colorValue.getBlue()}; 
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING, "Exception in getting byte value of color", e);
		}
		return color;
	}


	public static double rounding(double value) {

	    return UnitConversion.rounding(value);
	}


}
