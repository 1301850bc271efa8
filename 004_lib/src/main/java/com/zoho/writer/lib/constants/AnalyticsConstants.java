/*
 * Fixed string labels held as public static final constants, with no state or methods; each value
 * is a literal that callers must match exactly, including case, such as Createdocument.
 */
package com.zoho.writer.lib.constants;

/**
 * These are compile-time constant strings, so Java inlines their values into the code that reads
 * them.
 */
public class AnalyticsConstants {
	
	public static final String CREATE_DOCUMENT 			= "Createdocument";
	public static final String MAKE_VERSION 			= "Makeversion";
	public static final String OPEN_DOCUMENT 			= "Opendocument";
	public static final String DOCUMENT_CONVERSION 	 	= "Documentconversion";
	public static final String IMPORT_DOCUMENT 			= "Importdocument";
	public static final String EXPORT_DOCUMENT 			= "Exportdocument";
	public static final String NA				 		= "NA";
	public static final String DELETE_FILE				= "DeleteFile";
	public static final String DELETE_DFILE				= "DeleteDFile";
	public static final String THIRD_PARTY_INTEGRATION	= "ThirdPartyIntegration";
	public static final String ADDING_TICKET_HEADER		= "ZohoTicketHeaders";
	public static final String ADDING_ISC_HEADER		= "ZohoISCSignHeaders";
	public static final String API						= "API";
}
