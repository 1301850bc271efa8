/*
 * Loads writer.properties from the conf/writer folder under the server.home directory and serves
 * lookups from it through a lazily created singleton. getProperty triggers the load on first use
 * and again whenever the held Properties is null, and both getProperty and getInstance synchronize
 * on the class.
 */
package com.zoho.writer.lib.util;

import com.zoho.sas.container.AppResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class WriterPropertyUtil
{
  public Properties writerProperty = null;
  /**
   * The field is public and mutable, so code outside getInstance can replace or clear the shared
   * instance.
   */
  public static WriterPropertyUtil util = null;

  public static synchronized WriterPropertyUtil getInstance()
  {
    if (util == null)
    {
      util = new WriterPropertyUtil();
    }
    return util;
  }

  protected Properties getWriterProperty()
  {
    return this.writerProperty;
  }

  protected void setWriterProperty(Properties properties)
  {
    this.writerProperty = properties;
  }

  public static void init()
  {
    WriterPropertyUtil wPropUtil = getInstance();
    wPropUtil.setWriterProperty(wPropUtil.getPropertyFile());
  }

  public static synchronized String getProperty(String key)
  {
    if (getInstance().getWriterProperty() == null)
    {
      init();
    }
    return getInstance().getWriterProperty().getProperty(key);
  }

  private Properties getPropertyFile()
  {
    Properties props = null;
    // Example: a server.home of /srv gives /srv/conf/writer/writer.properties with a Unix
    // separator.
    String propertyFilePath = AppResources.getProperty("server.home") + File.separator + "conf" + File.separator + "writer" + File.separator + "writer.properties";
    InputStream ipStream = null;
    try
    {
      ipStream = new FileInputStream(propertyFilePath);
    }
    catch (FileNotFoundException fnf)
    {

      ipStream = null;
    }
    // A missing file or a read error leaves props null rather than throwing, so the caller
    // receives null.
    if (ipStream != null)
    {
      try
      {
        props = new Properties();
        props.load(ipStream);
        ipStream.close();
        ipStream = null;
      }
      catch (IOException e)
      {

        props = null;
        try
        {
          ipStream.close();
        }
        catch (IOException ignored)
        {
        }
        ipStream = null;
      }
      finally
      {
        ipStream = null;
      }
    }
    return props;
  }
}
