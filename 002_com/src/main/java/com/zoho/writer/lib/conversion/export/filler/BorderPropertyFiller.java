/*
 * Copies border definitions from a JSON map keyed by side ("border-top", "border-left",
 * "border-bottom", "border-right", "border-between") onto an IBorder setter. For each side it sets
 * color, style, width and distance from text, converting lengths to points and falling back to
 * DefaultBorderProps for missing values. CellPropertyFiller calls it with a cell's border object.
 * A zero width rewrites the side's type to "none" in the caller's JSON before the setters run.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class BorderPropertyFiller
{
	private static final Logger LOGGER = Logger.getLogger(BorderPropertyFiller.class.getName());

	/**
	 * Fallback values used when a side object lacks a key: zero width, black color, solid style
	 * and 1px spacing.
	 */
	public class DefaultBorderProps
	{
		private static final String WIDTH = "0px";

		private static final String COLOR = "rgb(0,0,0)";

		private static final String STYLE = "solid";

		private static final String SPACE = "1px";
	}

	/**
	 * Returns at once for a null setter. Keys other than the five side names are ignored. An error
	 * outside a side's block, such as a null format, is caught by the outer handler.
	 */
	public static void fillProps(IBorder propSetter, JSONObject format)
	{
		try
		{
			if (propSetter == null)
			{
				return;
			}
			Iterator<String> borderPropIterator = format.keys();
			ColorUtil colorUtil = propSetter.getVisitor().getColor();

			while (borderPropIterator.hasNext())
			{
				String key = borderPropIterator.next();

				JSONObject borderObj = format.optJSONObject(key);

				if (borderObj != null)
				{
					String borderWidth = borderObj.optString("width", DefaultBorderProps.WIDTH);

					// The width default is also "0px", so a side with no width ends up with type
					// "none". Only these two exact strings count as zero. The put changes the
					// caller's JSON, and any given type is overwritten.
					if (borderWidth.equals("0px") || borderWidth.equals("0.0px"))
					{
						borderObj.put("type", "none");
					}
				}

				// If a recognized key holds a non-object, borderObj is null, and the resulting
				// exception is logged inside that case without affecting the other sides.
				switch (key)
				{
				case "border-top":
					try
					{
						// The setters run in the order color, style, width, space. An exception
						// stops the remaining setters for this side, but values already set stay
						// applied.
						propSetter.setTopBorderColor(colorUtil.getColorCollection(borderObj.optString("color", DefaultBorderProps.COLOR)));
						propSetter.setTopBorderStyle(borderObj.optString("type", DefaultBorderProps.STYLE));
						propSetter.setTopBorderWidth(UnitConversion.toPoint(borderObj.optString("width", DefaultBorderProps.WIDTH)));
						propSetter.setTopDistanceFromText(UnitConversion.toPoint(borderObj.optString("space", DefaultBorderProps.SPACE)));
					}
					catch (Exception e)
					{
						LOGGER.log(Level.INFO,"{0} Exception while processing top border properties {1}",new Object[] {"CONVERSION_EXCEPTION:::",e});
					}

					break;
				case "border-left":
					try
					{
						propSetter.setLeftBorderColor(colorUtil.getColorCollection(borderObj.optString("color", DefaultBorderProps.COLOR)));
						propSetter.setLeftBorderStyle(borderObj.optString("type", DefaultBorderProps.STYLE));
						propSetter.setLeftBorderWidth(UnitConversion.toPoint(borderObj.optString("width")));
						propSetter.setLeftDistanceFromText(UnitConversion.toPoint(borderObj.optString("space", DefaultBorderProps.SPACE)));
					}
					catch (Exception e)
					{
						LOGGER.log(Level.INFO,"{0} Exception while processing left border properties {1}",new Object[] {"CONVERSION_EXCEPTION:::",e});						
					}
					break;
				case "border-bottom":
					try
					{
						propSetter.setBottomBorderColor(colorUtil.getColorCollection(borderObj.optString("color", DefaultBorderProps.COLOR)));
						propSetter.setBottomBorderStyle(borderObj.optString("type", DefaultBorderProps.STYLE));
						propSetter.setBottomBorderWidth(UnitConversion.toPoint(borderObj.optString("width", DefaultBorderProps.WIDTH)));
						propSetter.setBottomDistanceFromText(UnitConversion.toPoint(borderObj.optString("space", DefaultBorderProps.SPACE)));
					}
					catch (Exception e)
					{
						LOGGER.log(Level.INFO,"{0} Exception while processing bottom border properties {1}",new Object[] {"CONVERSION_EXCEPTION:::",e});			
					}
					break;
				case "border-right":
					try
					{
						propSetter.setRightBorderColor(colorUtil.getColorCollection(borderObj.optString("color", DefaultBorderProps.COLOR)));
						propSetter.setRightBorderStyle(borderObj.optString("type", DefaultBorderProps.STYLE));
						propSetter.setRightBorderWidth(UnitConversion.toPoint(borderObj.optString("width", DefaultBorderProps.WIDTH)));
						propSetter.setRightDistanceFromText(UnitConversion.toPoint(borderObj.optString("space", DefaultBorderProps.SPACE)));
						
					}
					catch (Exception e)
					{
						LOGGER.log(Level.INFO,"{0} Exception while processing right border properties {1}",new Object[] {"CONVERSION_EXCEPTION:::",e});			
					}
					break;

				// Uses the same four setters and defaults as the outer sides.
				case "border-between":
					try
					{
						propSetter.setBetweenBorderColor(colorUtil.getColorCollection(borderObj.optString("color", DefaultBorderProps.COLOR)));
						propSetter.setBetweenBorderStyle(borderObj.optString("type", DefaultBorderProps.STYLE));
						propSetter.setBetweenBorderWidth(UnitConversion.toPoint(borderObj.optString("width", DefaultBorderProps.WIDTH)));
						propSetter.setBetweenDistanceFromText(UnitConversion.toPoint(borderObj.optString("space", DefaultBorderProps.SPACE)));
					}
					catch (Exception e)
					{
						LOGGER.log(Level.INFO,"{0} Exception while processing inbetween border properties {1}",new Object[] {"CONVERSION_EXCEPTION:::",e});			
					}
					break;

				}
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.INFO,"{0} Exception in processing border properties {1}",new Object[] {"CONVERSION_EXCEPTION:::",e});
		}
	}
}
