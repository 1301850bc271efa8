/*
 * Converts images between base64 data URIs and raw bytes, redraws or transforms BufferedImages,
 * and turns EXIF orientation into an AffineTransform. constructImgPropertiesJSON combines these
 * steps. It decodes a data URI, virus-checks the bytes, reads them with ImageIO, stores them
 * through DocumentUtil and reports the stored URL and pixel size as JSON. getImageTransform builds
 * a transform from raw bytes that transformImage can then apply.
 */
package com.zoho.writer.lib.util;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.jpeg.JpegDirectory;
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
  private static final Logger LOGGER = Logger.getLogger(ImageUtil.class.getName());

  /**
   * Either marker alone is enough: a string starting with data:image/, or one that merely contains
   * base64, anywhere, passes. Null gives false.
   */
  public static boolean isBase64Image(String src)
  {
    if (src == null)
    {
      return false;
    }
    if (!src.startsWith("data:image/") && !src.contains("base64,"))
    {
      return false;
    }
    return true;
  }

  /**
   * Draws the whole source into a new image of the same size but the given BufferedImage type,
   * which converts the pixel layout. The source is flushed afterwards, which releases its cached
   * resources.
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

  public static String getBase64ImageExtn(String base64String)
  {
    if (!isBase64Image(base64String))
      return null;
    // Only the header before the first comma is examined. data:image/png;base64 gives png,
    // data:image/jpeg;base64 gives jpeg, and any other header, such as data:image/gif;base64,
    // falls back to jpg.
    String[] strings = base64String.split(",");
    String extension;
    switch (strings[0])
    {
      case "data:image/jpeg;base64":
        extension = "jpeg";
        break;
      case "data:image/png;base64":
        extension = "png";
        break;
      default:
        extension = "jpg";
        break;
    }
    return extension;
  }

  /**
   * The op sizes the destination to the transformed bounds and fills it with bicubic
   * interpolation. On any failure it logs and hands back the input image instead of throwing.
   */
  public static BufferedImage transformImage(BufferedImage image, AffineTransform transform) throws Exception {    
    try
    {
      AffineTransformOp op = new AffineTransformOp(transform, AffineTransformOp.TYPE_BICUBIC);

      BufferedImage destinationImage = op.createCompatibleDestImage(image, null);
      destinationImage = op.filter(image, destinationImage);

      return destinationImage;
    } catch (Exception ex)
    {
      LOGGER.log(Level.SEVERE, "EXCEPTION IN TRANSFORMING IMAGE STREAM.  Exception: ", ex);
      return image;
    }
  }
  
  /**
   * Builds the transform that undoes the EXIF orientation (values 1 to 8). It returns null when
   * there is no IFD0 or JPEG directory, the tag cannot be read, or the orientation is 1 or unknown, so
   * null means "draw as is".
   */
  public static AffineTransform getImageTransform(byte[] imagebytes) throws Exception 
  {
    InputStream in = new ByteArrayInputStream(imagebytes);
    Metadata metadata = ImageMetadataReader.readMetadata(in);
    Directory directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
    JpegDirectory jpegDirectory = (JpegDirectory) metadata.getFirstDirectoryOfType(JpegDirectory.class);
    
    // Width and height come from the JPEG directory, so an image with EXIF data but no JPEG
    // directory is still left untransformed.
    if(directory == null || jpegDirectory == null) {
      return null;
    }
    
    int orientation = 1;
    try {
      orientation = directory.getInt(ExifIFD0Directory.TAG_ORIENTATION);
    } catch (MetadataException me) {
      LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING IMAGE TRANSFORM FROM IMAGE STREAM.  Exception: ", me);
      return null;
    }
    
    int width = jpegDirectory.getImageWidth();
    int height = jpegDirectory.getImageHeight();
    AffineTransform transform = new AffineTransform();

    // Each AffineTransform call concatenates, so the last call acts first on a point. For case 6
    // with width 4 and height 3, rotate(PI/2) sends (x, y) to (-y, x), and the translate then
    // gives (3 - y, x). Pixel (0, 0) lands at (3, 0), and the 4x3 image becomes 3 wide and 4 tall.
    switch (orientation) {
      case 2: // Flip X
        transform.scale(-1.0, 1.0);
        transform.translate(-width, 0);
        break;
      case 3: // PI rotation
        transform.translate(width, height);
        transform.rotate(Math.PI);
        break;
      case 4: // Flip Y
        transform.scale(1.0, -1.0);
        transform.translate(0, -height);
        break;
      // The two steps together send (x, y) to (y, x), a plain transpose, so no translation is
      // needed.
      case 5: // - PI/2 and Flip X
        transform.rotate(-Math.PI / 2);
        transform.scale(-1.0, 1.0);
        break;
      case 6: // PI/2 and translate by height
        transform.translate(height, 0);
        transform.rotate(Math.PI / 2);
        break;
      // Read from the last call back, a point (x, y) ends at (height - y, width - x).
      case 7: // 3PI/2 and Flip X
        transform.scale(-1.0, 1.0);
        transform.translate(-height, 0);
        transform.translate(0, width);
        transform.rotate(3 * Math.PI / 2);
        break;
      // A point (x, y) ends at (y, width - x).
      case 8: // 3PI/2
        transform.translate(0, width);
        transform.rotate(3 * Math.PI / 2);
        break;
      default:
        transform = null;
        break;
    }
    return transform;
  }

  /**
   * Always labels the result as PNG, whatever the bytes hold. The payload follows a comma and a
   * space, which getImageBytesFromBase64Image strips again. If encoding fails, as on null input,
   * the payload is empty.
   */
  public static String getBase64ImageFromImageBytes(byte[] imgBytes) {
    String base64Img = "";

    try {
      base64Img = Base64.getEncoder().encodeToString(imgBytes);
    } catch (Exception e) {
      LOGGER.info("Exception while converting image bytes into base64 image string " + e);
    }
    return "data:image/png;base64, " + base64Img;
  }

  public static byte[] getImageBytesFromBase64Image(String base64String) {
    if (!isBase64Image(base64String)) {
      return null;
    }
    // Keeps the text after the first comma; with no comma, indexOf gives -1 and the whole string
    // is kept. Spaces and the encoded forms %20 and %0A are removed because the basic decoder
    // throws IllegalArgumentException on them.
    base64String = base64String.substring(base64String.indexOf(',') + 1);
    base64String = base64String.replaceAll(" ", "");
    base64String = base64String.replaceAll("%20", "");
    base64String = base64String.replaceAll("%0A", "");

    final Base64.Decoder decoder = Base64.getDecoder();
    byte[] imageByte = decoder.decode(base64String);
    return imageByte;
  }

  /**
   * Returns an empty JSONObject unless every step succeeds. The input must contain a comma,
   * decode, pass the virus check and be readable by ImageIO before anything is stored. The file is
   * always named with the current milliseconds and a .png suffix.
   */
  public static JSONObject constructImgPropertiesJSON(HttpServletRequest httpReq, DocumentDetailsBean userBean, String imageBytes) {

    InputStream istream = null;
    JSONObject newImgProperties = new JSONObject();
    try {
      DocumentManagement documentManagement = userBean.getDocumentManagement();
      String ownerZuid = userBean.getOwnerZuidString();
      String docId = userBean.getDocumentId();
      String resourceId = userBean.getResourceId();
      String imageExtension = "png";
      String fileName = System.currentTimeMillis() + "." + imageExtension;

      byte[] base64imgBytes = null;
      try {
        // Decoding and virus failures are caught here and only clear base64imgBytes, so they skip
        // storage without reaching the outer handler.
        if (imageBytes != null && imageBytes.indexOf(',') != -1) {
          base64imgBytes = ImageUtil.getImageBytesFromBase64Image(imageBytes);
          boolean isvirus = ZWApiFactory.getInstance().getZWIamApi().isVirus(base64imgBytes, httpReq);
          LOGGER.log(Level.INFO, "virus status {0}", isvirus);

          if (isvirus) {
            throw new Exception("Uploaded image bytes contains virus!!!");
          }
        }
      } catch (Exception ex) {
        base64imgBytes = null;
        LOGGER.log(Level.WARNING, "EXCEPTION WHILE DECODING UPLOADED IMAGE BYTES TO BASE64 FORMAT::", ex);
      }

      if (base64imgBytes != null) {
        istream = new ByteArrayInputStream(base64imgBytes);
        // Reading before storeImage means bytes that ImageIO cannot parse are never stored; the
        // decoded image also supplies the width and height.
        BufferedImage img = ImageIO.read(istream);
        if (img == null) {
          throw new IOException("Uploaded image bytes are not in a readable image format");
        }

        String imageUrl = DocumentUtil.storeImage(ownerZuid, docId, resourceId, fileName, base64imgBytes, documentManagement);
        // src is the storage path prefixed with the request scheme and the serverurl property.
        String contextUrl = httpReq.getScheme() + "://" + GeneralUtils.getProperty("serverurl") + "/";
        imageUrl = contextUrl + imageUrl;

        int imageWidth = img.getWidth();
        int imageHeight = img.getHeight();

        newImgProperties.put("src", imageUrl);
        newImgProperties.put("width", imageWidth);
        newImgProperties.put("height", imageHeight);
        newImgProperties.put("type", "image");
      }
    } catch (Exception ex) {
      LOGGER.log(Level.WARNING, "EXCEPTION WHILE CONSTRUCTING NEW IMAGE PROPERTIES JSONOBJECT ::", ex);
    } finally {
      try {
        if (istream != null) {
          istream.close();
        }
      } catch (IOException ex) {
        LOGGER.log(Level.WARNING, "EXCEPTION IN CLOSING INPUT STREAM WHILE CONSTRUCTING NEW IMAGE PROPERTIES JSONOBJECT ::", ex);
      }
    }
    return newImgProperties;
  }
}
