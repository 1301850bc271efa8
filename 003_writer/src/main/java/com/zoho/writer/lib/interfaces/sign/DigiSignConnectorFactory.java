/*
 * Lazily creates and caches one DigiSignConnector by loading a fixed implementation class by name.
 * Loading goes through the thread's context class loader, so the class only has to be visible
 * there.
 */
package com.zoho.writer.lib.interfaces.sign;

public class DigiSignConnectorFactory
{
    /**
     * Shared cached instance; only the synchronized getter assigns it.
     */
    private static DigiSignConnector zohoSignConnector = null;

    private static Object getObjectFromString(String className) throws Exception
    {
        // The context class loader lets the implementation come from the calling thread's loader
        // rather than this class's own loader.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        Class<?> c = cl.loadClass(className);
        // Needs an accessible no-argument constructor. If loading or construction throws, the
        // field stays null and the next call tries again.
        return c.newInstance();
    }

    /**
     * Returns the Singleton instance of ZohoSignConnector
     *
     * @return DigiSignConnector
     */
    public static synchronized DigiSignConnector getZohoSignConnector() throws Exception
    {
        if (zohoSignConnector == null)
        {
            zohoSignConnector = (DigiSignConnector) getObjectFromString("com.zoho.writer.impl.sign.ZohoSignConnector");
        }
        return zohoSignConnector;
    }
}
