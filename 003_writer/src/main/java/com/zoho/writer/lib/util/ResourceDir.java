/*
 * Loads message text from a properties file in the server's classes/resources directory and
 * answers key lookups. getInstance picks the file name from the language and stores it in a static
 * field. It then builds a new instance each call, whose constructor reads that shared name, and
 * the method is synchronized because of this.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class ResourceDir
{

    private Properties p;
    /**
     * Shared across calls and changed by getInstance. The constructor reads it.
     */
    private static String filename = "MessageResources.properties";
    private static ResourceDir resourceDir = null;

    private ResourceDir(String basepath) throws ResourceDirectoryException
    {
        InputStream inputStream = null;
        p = null;
        try
        {
            String pathname = basepath.concat(filename);
            
            File languageFile = new File(pathname);
            // If the chosen language file is missing or unreadable, the default file in the same
            // directory is opened. If that also fails, the IOException becomes a
            // ResourceDirectoryException.
            if(languageFile.exists() && (languageFile.canRead()))
            {
                inputStream = new FileInputStream(pathname);
            }
            else
            {
                inputStream = new FileInputStream(basepath.concat("MessageResources.properties"));
            }
            p = new Properties();
            p.load(inputStream);
            inputStream.close();
            // Nulled after closing so that the finally block does not close the stream again.
            inputStream = null;

        }
        catch(IOException e)
        {
            p = null;
            throw new ResourceDirectoryException();
        }
        finally
        {
            if(inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch(IOException ignored)
                {
                }
            }
            inputStream = null;
        }
    }

    public static synchronized ResourceDir getInstance(String lang) throws ResourceDirectoryException
    {
        String customerName = GeneralUtils.getProperty("customerName");
        // A null lang leaves filename as the previous call set it.
        if(lang != null)
        {
            if(!"en".equals(lang))
            {
                // For example, lang "fr" selects MessageResources_fr.properties.
                filename = "MessageResources".concat(("_".concat(lang.concat(".properties"))));
            }
            else
            {
                // "en" normally maps to the default file. One particular customerName setting
                // selects MessageResources_en.properties instead.
                filename = ("baihui".equals(customerName)) ? "MessageResources_en.properties" : "MessageResources.properties";
            }
        }

        // Each call reads the file again and replaces the static instance, rather than returning a
        // cached one.
        resourceDir = new ResourceDir(WriterConstants.DEPLOYMENT.SERVER_HOME + File.separator + "classes" + File.separator + "resources" + File.separator);


        return resourceDir;
    }

    public boolean isKeyExist(String key)
    {
        // A null key is refused here because the Properties lookup does not accept null keys.
        if(key == null)
            return false;
        else
            return p.getProperty(key) != null;
    }

    public String getValue(String key)
    {
        return p.getProperty(key);
    }

    public Enumeration getKeys()
    {
        return p.propertyNames();
    }

    public Properties getproperties()
    {
        // Returns the internal Properties object itself, so changes made by callers affect later
        // lookups.
        return p;
    }


}
