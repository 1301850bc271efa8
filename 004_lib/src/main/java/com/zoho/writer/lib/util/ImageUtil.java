/*
 * Static helpers that move images between Base64 data-URI strings, raw bytes and BufferedImage
 * objects, and that store or fetch images. Uploads go through constructImgPropertiesJSON:
 * getImageBytesFromBase64Image decodes the data URI after it passes isBase64Image, the bytes are
 * scanned through the IAM API, ImageIO parses them for their size, DocumentUtil stores them, and
 * the result is described as a JSON object. fetchExternalImage downloads bytes from a
 * user-supplied URL under time and size limits and wraps them as a ZWAttachment. The methods share
 * no state beyond the static logger.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.interfaces.ZWApiFactory;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class ImageUtil
{
    private static final Logger LOGGER= Logger.getLogger(ImageUtil.class.getName());

    /**
     * The string is accepted when either test passes: a "data:image/" prefix or a "base64," marker
     * anywhere, so "abc base64,xyz" also counts. Null gives false.
     */
    public static boolean isBase64Image(String src)
    { 
        if(src == null)
        {
            return false;
        }
        if(!src.startsWith("data:image/") && !src.contains("base64,"))
        {
            return false;
        }
        return true;
    }
     
    /**
     * Draws img onto a new canvas of the same size using the requested BufferedImage type
     * constant, then flushes the source so its cached resources can be released. img must not be
     * null.
     */
    public static BufferedImage convertImageType(BufferedImage img, int type)
    {
        BufferedImage image = new BufferedImage(img.getWidth(), img.getHeight(), type);
        Graphics2D g = image.createGraphics();
        g.drawImage(img, null, null);
        g.dispose();				
        img.flush();
        return image;
    }
    
    /**
     * Reads the part before the first comma, so "data:image/png;base64,iVBOR" gives "png". Any
     * header not matched below, such as a gif one, falls back to "jpg".
     */
    public static String getBase64ImageExtn(String base64String)
    {
        if(!isBase64Image(base64String))
        {
            return null;
        }
        
        String[] strings = base64String.split(",");
        String extension;
        switch(strings[0]){//check image's extension
            case "data:image/jpeg;base64":
                extension = "jpeg";
            break;
            case "data:image/png;base64":
                extension = "png";
            break;
            default://should write cases for more images types
                extension = "jpg";
            break;
        }
        return extension;
    }
    
    /**
     * Applies the transform with bicubic interpolation into a destination image sized by the op.
     * If filtering fails, the error is logged and the unchanged input image is returned instead of
     * an exception being thrown.
     */
    public static BufferedImage transformImage(BufferedImage image, AffineTransform transform) throws Exception 
    {
        try
        {
            AffineTransformOp op = new AffineTransformOp(transform, AffineTransformOp.TYPE_BICUBIC);
            BufferedImage destinationImage = op.createCompatibleDestImage(image, null);
            destinationImage = op.filter(image, destinationImage);
            return destinationImage;
        }
        catch(Exception ex)
        {
            LOGGER.log(Level.SEVERE, "EXCEPTION IN TRANSFORMING IMAGE STREAM.  Exception: ", ex);
        }
        
        return image;
    }
    
    public static AffineTransform getImageTransform(byte[] imagebytes) throws Exception
    {
        return null;
    }
    
    /**
     * The result is always labelled as PNG, whatever the bytes hold, and the comma is followed by
     * a space that getImageBytesFromBase64Image strips again. If encoding throws, only the header
     * comes back.
     */
    public static String getBase64ImageFromImageBytes(byte[] imgBytes)
    {
        String base64Img = "";
        try
        {
            base64Img = Base64.getEncoder().encodeToString(imgBytes);
        }
        catch(Exception e)
        {
            LOGGER.info("Exception while converting image bytes into base64 image string " +e);
        }
        return "data:image/png;base64, " + base64Img;
    }
    
    public static byte[] getImageBytesFromBase64Image(String base64String)
    {
        if (!isBase64Image(base64String))
        {
            return null;
        }
        
        // Drops the header up to the first comma. When there is no comma, indexOf gives -1, so the
        // whole string is kept.
        base64String = base64String.substring(base64String.indexOf(',') + 1);
        // Removes literal spaces and the percent-encoded space and line feed that URL-encoded
        // payloads can carry, because the basic decoder rejects them.
        base64String = base64String.replaceAll(" ", "");
        base64String = base64String.replaceAll("%20", "");
        base64String = base64String.replaceAll("%0A", "");
        
        Base64.Decoder decoder = Base64.getDecoder(); 
        // Throws IllegalArgumentException on malformed input. constructImgPropertiesJSON catches
        // this.
        byte[] imageByte = decoder.decode(base64String);
        return imageByte;
    }

    /**
     * Returns an empty JSONObject whenever decoding, the virus check, parsing or storing fails, so
     * callers must check for the "src" key rather than expect an exception. On success the object
     * holds src, width, height and type.
     */
    public static JSONObject constructImgPropertiesJSON(HttpServletRequest httpReq, DocumentDetailsBean userBean, String imageBytes)
    {
        InputStream istream = null;
        JSONObject newImgProperties = new JSONObject();
        try
        {
            DocumentManagement documentManagement = userBean.getDocumentManagement();
            String ownerZuid = userBean.getOwnerZuidString();
            String docId = userBean.getDocumentId();
            String resourceId = userBean.getResourceId();
            String imageExtension = "png";
            // The name is a millisecond count followed by ".png", and the extension stays fixed
            // whatever format the bytes are in.
            String fileName = System.currentTimeMillis()+ "." +imageExtension;
            
            byte[] base64imgBytes = null;
            try
            {
                // Only input that contains a comma is decoded. Otherwise the bytes stay null and
                // nothing is stored.
                if(imageBytes != null && imageBytes.indexOf(',') != -1)
                {
                    base64imgBytes = ImageUtil.getImageBytesFromBase64Image(imageBytes);

                    boolean isvirus = ZWApiFactory.getInstance().getZWIamApi().isVirus(base64imgBytes, httpReq);
                    LOGGER.log(Level.INFO, "virus status {0}", isvirus);
                    if(isvirus)
                    {
                        throw new Exception("Uploaded image bytes contains virus!!!");
                    }
                } 
            }
            
            catch(Exception ex)
            {
                // Resetting to null makes a virus hit or a decode error skip the storing step
                // below, which leaves the JSON empty.
                base64imgBytes = null;
                LOGGER.log(Level.WARNING, "EXCEPTION WHILE DECODING UPLOADED IMAGE BYTES TO BASE64 FORMAT::", ex);
            }
            
            if(base64imgBytes != null)
            {
                istream = new ByteArrayInputStream(base64imgBytes);
                // ImageIO.read returns null when no reader fits. The bytes are then not stored,
                // and the outer catch leaves the JSON empty.
                BufferedImage img = ImageIO.read(istream);
                if(img == null)
                {
                    throw new IOException("Uploaded image bytes are not in a readable image format");
                }

                // Storing happens only after ImageIO has parsed the bytes, so unreadable data
                // never reaches storage.
                String imageUrl = DocumentUtil.storeImage(ownerZuid, docId, resourceId, fileName, base64imgBytes, documentManagement);
                // The stored path is made absolute by prefixing the request scheme and the
                // configured serverurl property.
                String contextUrl = httpReq.getScheme()+"://"+GeneralUtils.getProperty("serverurl")+"/"; 
                imageUrl = contextUrl + imageUrl; 

                int imageWidth = img.getWidth();
                int imageHeight = img.getHeight();
                
                newImgProperties.put("src", imageUrl);
                newImgProperties.put("width", imageWidth);
                newImgProperties.put("height", imageHeight);
                newImgProperties.put("type", "image");
            }
        }
        
        catch(Exception ex)
        {
            LOGGER.log(Level.WARNING, "EXCEPTION WHILE CONSTRUCTING NEW IMAGE PROPERTIES JSONOBJECT ::", ex);
        }
        
        finally
        {
            try
            {
                if(istream != null)
                {
                    istream.close();
                }
            }
            
            catch(IOException ex)
            {
                LOGGER.log(Level.WARNING, "EXCEPTION IN CLOSING INPUT STREAM WHILE CONSTRUCTING NEW IMAGE PROPERTIES JSONOBJECT ::", ex);
            }
        }
        
        return newImgProperties;
    }
    
    /**
     * Returns null when the body is empty or the status is unsuccessful. Only a non-empty
     * successful response yields an attachment.
     */
    public static ZWAttachment fetchExternalImage(String imageUrl)throws Exception
    {
        byte[] imagebytes = null;
        long startTime = System.currentTimeMillis();
        
        ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.GET, imageUrl, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);

        // Both timeouts are 30000, and the body is capped at 10 * 1024 * 1024 = 10485760 bytes,
        // which bounds what a user-supplied URL can cost.
        requestBean.setTimeOut(30000, 30000);
        requestBean.setAllowedResponseBytesLength(10 * 1024 * 1024);//10 MB

        ZWHttpResponse data = HttpURLConnectionUtil.makeApiCall(requestBean);
        long endTime = System.currentTimeMillis();
        // Integer division floors the duration, so 2999 ms is logged as 2 seconds.
        LOGGER.log(Level.INFO, "time take to get file for external image: {0} seconds", new Object[]{(endTime - startTime) / 1000});
        
        int status = data.getStatusCode();
        LOGGER.log(Level.INFO, "EXTERNAL IMAGE STATUS: {0} FILE SIZE: {1}", new Object[]{status, data.getResponseBytesLength()});
        
        if(data.getResponseBytesLength() == 0)
        {
            LOGGER.log(Level.INFO, "EMPTY RESPONSE. URL: {0}", imageUrl);
        }
        
        else if(!data.isRequestSuccess())
        {
            String response = data.getResponseAsString();
            LOGGER.log(Level.INFO, "REQUEST FAILED. URL: {0}, RESPONSE: {1}", new Object[]{imageUrl, response});
        }
        
        else
        {
            imagebytes = data.getResponseBytes();
            String imgName = data.getFileNameFromHeader();
            // When the headers give no file name, a random name ending in .png is made. An empty
            // extension likewise defaults to png.
            if(imgName == null)
            {
                imgName = "publicimage_"+CommonUtils.generateRandomString()+".png";
            }
            String extn = FileUtil.getExtension(imgName);
            if(extn.length() == 0)
            {
                extn = "png";
            }
            ZWAttachment image = new ZWAttachment(CommonUtils.generateRandomString(), imgName, extn, imagebytes);
            return image;
        }
        
        return null;
    }
    
}
