/*
 * Creates a mail merge connector for a data source by class name, taken from the source's
 * "connector" property, with the CSV connector as default.
 */
package com.zoho.writer.lib.mailmerge;

public class MailMergeConnectorFactory 
{
	private static MailMergeZInvoiceConnector zInvoiceConnector = null;
	
	private static Object getObjectFromString(String className) throws Exception{
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		// The class needs a public no-argument constructor; each call returns a new instance.
		return cl.loadClass(className).newInstance();
    }

	public static MailMergeConnector getConnector(int source) throws Exception
	{
		
		String defaultConnector = "com.zoho.writer.lib.mailmerge.MailMergeCSVConnector";
		String connector =  MailMergeIntegUtil.getDataSourceProperty(source,"connector", defaultConnector);
		
		return (MailMergeConnector) getObjectFromString(connector);
	}
	
	
}
