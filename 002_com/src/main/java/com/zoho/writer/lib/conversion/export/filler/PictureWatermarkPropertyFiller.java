/*
 * Turns the JSON description of a picture watermark into calls on an IPictureWatermarkProperties
 * setter. fillProps reads opacity from the nested fill and hands size and placement to
 * ShapePropertyFiller. processNewPictureWatermarkProperties reads opacity and pixel sizes from a
 * flat format. processOldWMDetails works out the size from the image bytes, a scale value and the
 * page size taken from the visitor's default styles. Each entry point ends with setDefaultStyles
 * and logs any exception instead of rethrowing it.
 */
package com.zoho.writer.lib.conversion.export.filler;

import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IPictureWatermarkProperties;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public class PictureWatermarkPropertyFiller {

	private static final Logger LOGGER = Logger.getLogger(PictureWatermarkPropertyFiller.class.getName());

	public static void fillProps(IPictureWatermarkProperties propSetter,JSONObject data) throws Exception {
		try{
		JSONObject props = data.optJSONObject("props");
		if(props.has("fill")) {
			JSONObject fill = props.getJSONObject("fill");
			JSONObject pict = fill.getJSONObject("pict");
			if(pict.optJSONObject("props")!=null){
				if(pict.optJSONObject("props").has("alpha")) {
					// An alpha of exactly 0 counts as not set, so setOpacity is skipped and the
					// setter keeps its own opacity.
					if(pict.optJSONObject("props").getDouble("alpha")!= 0) {
						double alpha = pict.optJSONObject("props").getDouble("alpha");
						propSetter.setOpacity(alpha);
					}
				}
			}
		}
		
		//image size and position
		ShapePropertyFiller.processShapeTransformations(data, propSetter);
		// Both ShapePropertyFiller calls read the same top-level data object, not the nested
		// props; setDefaultStyles runs only after they return.
		ShapePropertyFiller.processShapePosition(data, propSetter);
		
		propSetter.setDefaultStyles();
		}catch(Exception e){
			LOGGER.log(Level.INFO, "{0} exception in processing Picture watermark properties {1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}
	}
	
	public static void processNewPictureWatermarkProperties(IPictureWatermarkProperties propSetter,JSONObject watermarkFormat)
	{
		try
		{
			if(watermarkFormat.has("op"))
			{
				// Opacity is applied only when "op" is present, but width and height are always
				// set.
				double opacity=watermarkFormat.optDouble("op");
				propSetter.setOpacity(opacity);
			}
			// org.json's optDouble gives NaN for a missing key, and that NaN is passed through
			// pixelToPoint into the setter.
			double width=watermarkFormat.optDouble("wid");
			double height=watermarkFormat.optDouble("ht");
			propSetter.setWidth(UnitConversion.pixelToPoint(width));
			propSetter.setHeight(UnitConversion.pixelToPoint(height));
			propSetter.setDefaultStyles();
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Exception while setting writer Image picture watermark properties...",e);
			
		}
	}
	
	/* Older documents keep the watermark format on the body format */
	public static void processOldWMDetails(IPictureWatermarkProperties propSetter,JSONObject waterMarkFormat,byte[] imageBytes)
	{
		try
		{
			// The scale is used as a percentage of the image's own size, and -1 keeps the page
			// size; a missing key reads as 0.
			int scale=waterMarkFormat.optInt("wm_size");
			JSONObject defaultStyles=propSetter.getVisitor().getDefaultStyles();
			double pageWidth=UnitConversion.toPoint(defaultStyles.optString("pw"));
			double pageHeight=UnitConversion.toPoint(defaultStyles.optString("ph"));
			// The helper returns points, so no further unit conversion is done before setWidth and
			// setHeight.
			JSONObject imageDimensions=_processImageWatermarkSize(imageBytes, scale, pageWidth, pageHeight);
			propSetter.setWidth(imageDimensions.optDouble("wid"));
			propSetter.setHeight(imageDimensions.optDouble("ht"));
			double opacity=waterMarkFormat.optDouble("wm_op");
			propSetter.setOpacity(opacity);
			propSetter.setDefaultStyles();
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "{0} exception while setting old Picture watermark properties ( from body format )...{1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}
	}
	
	
	/**
	 * Scales the image's longer side to scale percent and derives the other side from the aspect
	 * ratio. For a 200×100 pt image at scale 50, width becomes 100 and height 100*100/200 = 50.
	 */
	private static JSONObject _processImageWatermarkSize(byte[] imageBytes,int scale,double pageWidth,double pageHeight)
	{
		JSONObject imgSize=new JSONObject();
		try
		{
			
			// Page size is stored first so that it is the result when decoding fails or when scale
			// is -1.
			imgSize.put("wid",pageWidth);
			imgSize.put("ht",pageHeight);
			
			InputStream myInputStream = new ByteArrayInputStream(imageBytes);
			// If ImageIO cannot decode the bytes it returns null, and the resulting exception is
			// caught, which leaves the page-size fallback.
			BufferedImage image = ImageIO.read(myInputStream);
			double origHt=UnitConversion.pixelToPoint(image.getHeight());
			double origWid=UnitConversion.pixelToPoint(image.getWidth());
			double imgHeight=pageHeight;
			double imgWidth=pageWidth;
			if(scale!=-1)
			{
				if(origHt>origWid)
				{
					double totalHt=(origHt*scale)/100;
					imgWidth=(totalHt*origWid)/origHt;
					imgHeight=totalHt;
				}
				else
				{
					double totalWid=(origWid*scale)/100;
					imgHeight=(totalWid*origHt)/origWid;
					imgWidth=totalWid;
				}
			}
			imgSize.put("wid",imgWidth);
			imgSize.put("ht",imgHeight);
		}catch(Exception e)
		{
			LOGGER.log(Level.INFO, "{0} exception while processing old Picture watermark image dimensions ( from body format )...{1}", new Object[]{"CONVERSION_EXCEPTION:::", e});
		}
		return imgSize;
	}
}
