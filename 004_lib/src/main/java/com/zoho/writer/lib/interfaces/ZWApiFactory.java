/*
 * Creates the implementations of many service interfaces by loading each implementation class by
 * its fully qualified name, so this library compiles against the interfaces alone. One shared
 * factory from getInstance holds one cached object per service field: each getter checks its
 * field, loads the class on the first call, and returns that same object on every later call.
 * initMgmtApis fills two static maps keyed by document-manager id, so getZWDocumentMgntApi and
 * getZWFileApi can pick an implementation per document and fall back to defaults. initWrappers
 * must have run, or initMgmtApis must have been called directly, before those map lookups are
 * used.
 */
package com.zoho.writer.lib.interfaces;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.antispam.ZWAntiSpamApi;
import com.zoho.writer.lib.interfaces.constants.ZWConstantsApi;
import com.zoho.writer.lib.interfaces.conversion.ZWImportExportApi;
import com.zoho.writer.lib.interfaces.docs.ZWDocsUrlApi;
import com.zoho.writer.lib.interfaces.exception.ZWExceptionApi;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.iam.ZWRequestWrapper;
import com.zoho.writer.lib.interfaces.instrumentation.WriterInstrumentStatsApi;
import com.zoho.writer.lib.interfaces.library.ZWLibraryApi;
import com.zoho.writer.lib.interfaces.license.ZWLicenseApi;
import com.zoho.writer.lib.interfaces.nimbus.ZWCDNApi;
import com.zoho.writer.lib.interfaces.notifications.ZWNotificationsAPI;
import com.zoho.writer.lib.interfaces.officeapi.ZWOfficeApi;
import com.zoho.writer.lib.interfaces.pdf.ZWPDFApiUtil;
import com.zoho.writer.lib.interfaces.platformai.ZWPlatformAiAPI;
import com.zoho.writer.lib.interfaces.sas.ZWMQueueApi;
import com.zoho.writer.lib.interfaces.sas.ZWSASApi;
import com.zoho.writer.lib.interfaces.sheet.ZWSheetAPI;
import com.zoho.writer.lib.interfaces.sku.ZWPropackApi;
import com.zoho.writer.lib.interfaces.sku.ZWSkuApi;
import com.zoho.writer.lib.interfaces.tasks.ZWJobHandlerApi;
import com.zoho.writer.lib.interfaces.thirdparty.ZWThirdPartyLibraryAPI;
import com.zoho.writer.lib.interfaces.dalbemex.ZWDalbemexApi;
import com.zoho.writer.lib.interfaces.wms.ZWWmsApi;
import com.zoho.writer.lib.interfaces.workflow.ZWWorkflowConnectorApi;
import com.zoho.writer.lib.interfaces.zfs.ZWEarEncryptionApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWImageLibraryApi;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWOneTimeJobApi;
import com.zoho.writer.lib.interfaces.zfs.ZWPublicApi;
import com.zoho.writer.lib.interfaces.zfs.ZWResourceActivityAPI;
import com.zoho.writer.lib.interfaces.zfs.ZWUserNotificationAPI;
import com.zoho.writer.lib.interfaces.zfs.ZWWriterLicenseAPI;
import com.zoho.writer.lib.interfaces.zfs.ZWZFSUtilApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWZCRMApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWZFSNGRemoteApi;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Acts as a registry of lazily created service objects. The fields are instance fields, but
 * callers reach them through the single object held in the static factory, so each service is in
 * practice created once per factory.
 */
public class ZWApiFactory {
	 
	
	
		/**
		 * Each service field stays null until its getter first succeeds. If loading fails, the
		 * field stays null and the next call tries again.
		 */
		private ZWIAMApi zwIamApi = null;
		private ZWWmsApi zwWmsApi = null;
		/**
		 * These five file API fields share one interface but hold different implementation
		 * classes. initMgmtApis uses them as the values of fileApi, and getZWDocsFileApi also
		 * serves as the default when a manager id has no entry.
		 */
		private ZWFileApi zwDocsFileApi = null;
		private ZWFileApi zwWikiFileApi = null;
		private ZWFileApi zwOfficeFileApi = null;
		private ZWFileApi zwContractFileApi = null;
		private ZWFileApi zwAnalyticsFileApi = null;
		
		private ZWOneTimeJobApi zwOneTimeJobApi = null; 
		private ZWPublicApi zwPublicApi = null;
		private ZWZFSNGRemoteApi zwNGRemoteApi = null;
		private ZWImportExportApi zwImportExportApi = null;
		private ZWPDFApiUtil zwPdfApiUtil = null;
		/**
		 * Document-management implementations, one per kind of document manager. The first field
		 * is also the fallback returned whenever the manager is null or its id is not in
		 * documentMgmtApi.
		 */
		private ZWDocumentManagementApi zwZohoFSApi = null;
		private ZWDocumentManagementApi zwZContactMgmtFSApi = null;
		private ZWDocumentManagementApi zwZWikiFSApi = null;
		private ZWDocumentManagementApi zwOfficeFSApi = null;
		private ZWDocumentManagementApi zwZPFDEditorFSApi = null;
		private ZWDocumentManagementApi zwOfficeIntegratorFSApi = null;
		private ZWDocumentManagementApi zwAnalyticsFSApi = null;
		private ZWExceptionApi zwExceptionApi = null;
		private ZWConstantsApi zwConstantsApi = null;
		private ZWDocsUrlApi zwDocsUrlApi = null;
		private ZWZCRMApi zwZCRMApi = null;
		private ZWImageLibraryApi zwImageLibraryApi = null;
		/**
		 * Job handler caches filled by getZWGetJobHandler, one field per numeric job type it
		 * recognises.
		 */
		private ZWJobHandlerApi pdfPreviewApi = null;
		private ZWJobHandlerApi mailMergeApi = null;
		private ZWJobHandlerApi dataCleanUpApi = null;
		private ZWJobHandlerApi digisignApi = null;
		private ZWJobHandlerApi postToBlogApi = null;
		private ZWJobHandlerApi emailDocumentApi = null;
		private ZWJobHandlerApi fillmergeApi = null;
		private ZWJobHandlerApi conversionApi = null;
		private ZWJobHandlerApi conversionThumbNailApi = null;
		private ZWJobHandlerApi multiPlatformConversionApi = null;
		private ZWJobHandlerApi pdfManipulationApi = null;
		private WriterInstrumentStatsApi zwWriterInstrumentStatsApi = null;
		private ZWMailMergeJobApi zwMailMergeJobApi = null;
		private ZWSASApi zwSasApi = null;
		private ZWMQueueApi zwSasMQApi = null;
		private ZWOfficeApi zwOfficeApi = null;
		private ZWAntiSpamApi zwAntiSpamApi = null;
		private ZWDalbemexApi zwDalbemexApi = null;
		private ZWWriterLicenseAPI licenseApi = null;
		private ZWZFSUtilApi zfsUtilApi = null;
		private ZWSheetAPI sheetAPI = null;
		private ZWResourceActivityAPI resourceActivityApi = null;
		private ZWUserNotificationAPI usernotificationApi = null;
		private ZWEarEncryptionApi zwEarEncryptionApi = null;
		private ZWSkuApi zwSkuApi = null;
		private ZWLicenseApi zwLicenseApi = null;
		private ZWLibraryApi libraryApi = null;
		private ZWWorkflowConnectorApi zwWorkflowApi = null;
		private ZWThirdPartyLibraryAPI zwThirdPartyApi = null;
		private ZWPropackApi zwPropackApi = null;
		private ZWPlatformAiAPI zwPlatformAiAPI = null;
		private ZWNotificationsAPI zwNotificationsAPI = null;
		private ZWCDNApi zwCDNFontsHandlerAPI = null;
		
		/**
		 * Set on the first getInstance call and reused afterwards.
		 */
		static ZWApiFactory factory = null;
		/**
		 * Maps from document-manager id to implementation. Both stay null until initMgmtApis runs,
		 * and each call to initMgmtApis replaces them with new maps.
		 */
		static HashMap<Integer,ZWDocumentManagementApi> documentMgmtApi = null;
		static HashMap<Integer,ZWFileApi> fileApi = null;
		private static final Logger LOGGER = Logger.getLogger(ZWApiFactory.class.getName());
		
		
		/**
		 * Eagerly loads a fixed set of services so that a missing or broken implementation class
		 * shows up at start-up rather than on first use. Every getter here except
		 * getZWConstantsApi and initMgmtApis lets its exception propagate, so one failure stops
		 * the calls after it. For example, if getZWWmsApi throws, the services from getZWZCRMApi
		 * onward and the maps built by initMgmtApis are never created by this call.
		 */
		public static void initWrappers() throws Exception 
		{

			// This getter logs its own failures instead of throwing, so start-up continues even if
			// the constants implementation cannot be loaded.
			getInstance().getZWConstantsApi();
			getInstance().getZWDocsUrlApi();
			getInstance().getZWExceptionApi();
			getInstance().getZWDocsFileApi();
			getInstance().getZWConnectFileApi();
			getInstance().getZWIamApi();
			getInstance().getZWImportExportApi();
			getInstance().getZWOneTimeJobApi();
			getInstance().getZWPDFApiUtil();
			getInstance().getZWPublicApi();
			getInstance().getZWWmsApi();
			getInstance().getZWZCRMApi();
			getInstance().getZWZFSNGRemoteApi();
			getInstance().getZWContractMgmtFSApi();
			getInstance().getZWImageLibraryApi();
			getInstance().getZWMailMergeJobApi();
			getInstance().getZWSASApi();
			getInstance().getZWOfficeApi();
			getInstance().getZWAntiSpamApi();
			getInstance().getZWDalbemexApi();
			getInstance().getZWContractMgmtFileApi();
			getInstance().getZWEarEncryptionApi();
			// Builds the manager-id maps. Most of the implementations it needs are already cached
			// by the calls above. Those not yet cached, such as the wiki, analytics, integrator
			// and PDF-editor ones, are loaded inside it, and a failure there is only logged.
			getInstance().initMgmtApis();
			getInstance().getZWOfficeFSApi();
			getInstance().getZWOfficeFileApi();
			getInstance().getZWThirdPartyLibraryApi();
			getInstance().getZWPlatformAiAPI();
		}
		
		/**
		 * Lazily creates the shared factory. The first call constructs it, and later calls return
		 * the same object.
		 */
		public static ZWApiFactory getInstance()
		{
			if(factory != null)
			{
				return factory;
			}
			factory = new ZWApiFactory();
			return factory;
		}
		
		/**
		 * Unlike the other getters, this one caches nothing, so each call loads and constructs a
		 * new request wrapper.
		 */
		public ZWRequestWrapper getRequestWrapper() throws Exception 
		{
			return (ZWRequestWrapper)getObjectFromString("com.zoho.writer.impl.iam.ZWRequestWrapperImpl");
		}
		/**
		 * Uses the current thread's context class loader, so the class is resolved from whatever
		 * loader the running thread has, not only from this library's own loader. newInstance
		 * needs an accessible no-argument constructor. ClassNotFoundException,
		 * InstantiationException and IllegalAccessException reach the caller as Exception. A class
		 * that does not implement the expected interface fails later, with a ClassCastException at
		 * the caller's cast.
		 */
		private  Object  getObjectFromString(String className) throws Exception 
		{
		  ClassLoader cl = Thread.currentThread().getContextClassLoader();
		  
		  return cl.loadClass(className).newInstance();		  
		}
		/**
		 * Maps each document-manager id to its document-management and file implementations. Any
		 * exception while loading is logged and swallowed, so the method never throws.
		 */
		public void initMgmtApis()
		{
			try
			{
				
				// The new maps are assigned before they are filled. If a load fails partway, the
				// maps keep only the entries put before the failure, and lookups for the missing
				// ids fall back to the defaults.
				documentMgmtApi = new HashMap<Integer,ZWDocumentManagementApi>();
				fileApi = new HashMap<Integer,ZWFileApi>();
				documentMgmtApi.put(WriterConstants.DOCUMENTMANAGER.CONTRACTMANAGEMENT, getZWContractMgmtFSApi());
				documentMgmtApi.put(WriterConstants.DOCUMENTMANAGER.ZOHOWIKI, getZWWikiFSApi());
				documentMgmtApi.put(WriterConstants.DOCUMENTMANAGER.ZOHODOCS,getZWZohoFSApi());
				// Insights and screenplay share one object, because getZWOfficeFSApi returns its
				// cached instance on both calls.
				documentMgmtApi.put(WriterConstants.DOCUMENTMANAGER.OFFICE_INSIGHTS, getZWOfficeFSApi());
				documentMgmtApi.put(WriterConstants.DOCUMENTMANAGER.OFFICE_SCREENPLAY, getZWOfficeFSApi());
				documentMgmtApi.put(WriterConstants.DOCUMENTMANAGER.OFFICE_INTEGRATOR, getZWOfficeIntegratorFSApi());
				documentMgmtApi.put(WriterConstants.DOCUMENTMANAGER.ANALYTICS, getZWAnalyticsFSApi());
				// The PDF editor gets an entry here but none in fileApi. getZWFileApi therefore
				// returns the default docs file implementation for it.
				documentMgmtApi.put(WriterConstants.DOCUMENTMANAGER.ZOHO_PDF_EDITOR, getZWPDFEditorFSApi());
				
				
				// Unlike documentMgmtApi, this map has seven entries. Ids without an entry, such
				// as the PDF-editor id, resolve to getZWDocsFileApi.
				fileApi.put(WriterConstants.DOCUMENTMANAGER.CONTRACTMANAGEMENT, getZWContractMgmtFileApi());
				fileApi.put(WriterConstants.DOCUMENTMANAGER.ZOHOWIKI, getZWConnectFileApi());
				fileApi.put(WriterConstants.DOCUMENTMANAGER.ZOHODOCS , getZWDocsFileApi());
				
				fileApi.put(WriterConstants.DOCUMENTMANAGER.OFFICE_INSIGHTS, getZWOfficeFileApi());
				fileApi.put(WriterConstants.DOCUMENTMANAGER.OFFICE_SCREENPLAY, getZWOfficeFileApi());
				// The integrator has its own document-management implementation but shares the
				// docs file implementation for file access.
				fileApi.put(WriterConstants.DOCUMENTMANAGER.OFFICE_INTEGRATOR, getZWDocsFileApi());
				fileApi.put(WriterConstants.DOCUMENTMANAGER.ANALYTICS, getZWAnalyticsFileApi());
				
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING, "Exception in creating documentMgmt apis. ", e);
			}
		}
		/**
		 * Dereferences documentDetails without a check, so the bean itself must be non-null. Only
		 * a null DocumentManagement inside it is handled: it logs a warning and falls back to the
		 * default document-management implementation.
		 */
		public ZWDocumentManagementApi getZWDocumentMgntApi(DocumentDetailsBean documentDetails) throws Exception
		{
			if(documentDetails.getDocumentManagement() == null)
			{
				LOGGER.warning("DocumentManagement Bean is passed as NULL.Kindly check");
				return  getZWZohoFSApi();
			}
			return  getZWDocumentMgntApi(documentDetails.getDocumentManagement());
		}
		
		/**
		 * Resolves an implementation from the manager id through documentMgmtApi, so initMgmtApis
		 * must already have filled that map.
		 */
		public ZWDocumentManagementApi getZWDocumentMgntApi(DocumentManagement documentManagement) throws Exception
		{
			if(documentManagement == null)
			{
				LOGGER.warning("DocumentManagement Bean is passed as NULL.Kindly Check");
				return getZWZohoFSApi();
			}
			// getOrDefault evaluates its second argument first, so the default implementation is
			// loaded even when the id is present. An id with no entry, such as one only registered
			// in fileApi, gets that default.
			return documentMgmtApi.getOrDefault(documentManagement.getDocumentManager(), getZWZohoFSApi());
		}
		
		/**
		 * Default and fallback document-management implementation. The private FS getters below
		 * are reached only through documentMgmtApi or this fallback. Each one follows the same
		 * check-field, load, then cache pattern as the public getters.
		 */
		private ZWDocumentManagementApi getZWZohoFSApi() throws Exception
		{
			if(zwZohoFSApi != null)
			{
				return zwZohoFSApi;
			}
			zwZohoFSApi = (ZWDocumentManagementApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZohoFSApiImpl");
			return zwZohoFSApi;
		}
		
		private ZWDocumentManagementApi getZWOfficeIntegratorFSApi() throws Exception
		{
			if(zwOfficeIntegratorFSApi != null)
			{
				return zwOfficeIntegratorFSApi;
			}
			zwOfficeIntegratorFSApi = (ZWDocumentManagementApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZOfficeIntegratorFSApiImpl");
			return zwOfficeIntegratorFSApi;
		}
		
		private ZWDocumentManagementApi getZWAnalyticsFSApi() throws Exception
		{
			if(zwAnalyticsFSApi != null)
			{
				return zwAnalyticsFSApi;
			}
			zwAnalyticsFSApi = (ZWDocumentManagementApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZAnalyticsFSApiImpl");
			return zwAnalyticsFSApi;
		}
		
		private ZWFileApi getZWAnalyticsFileApi() throws Exception
		{
			if(zwAnalyticsFileApi != null)
			{
				return zwAnalyticsFileApi;
			}
			zwAnalyticsFileApi = (ZWFileApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWAnalyticsFileApiImpl");
			return zwAnalyticsFileApi;
		}
		
		private ZWDocumentManagementApi getZWOfficeFSApi() throws Exception
		{
			if(zwOfficeFSApi != null)
			{
				return zwOfficeFSApi;
			}
			zwOfficeFSApi = (ZWDocumentManagementApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZOfficeFSApiImpl");
			return zwOfficeFSApi;
		}
		private ZWDocumentManagementApi getZWPDFEditorFSApi() throws Exception
		{
			if(zwZPFDEditorFSApi != null)
			{
				return zwZPFDEditorFSApi;
			}
			zwZPFDEditorFSApi = (ZWDocumentManagementApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZPdfEditorFSApiImpl");
			return zwZPFDEditorFSApi;
		}
		
		private ZWDocumentManagementApi getZWContractMgmtFSApi() throws Exception
		{
			if(zwZContactMgmtFSApi != null)
			{
				return zwZContactMgmtFSApi;
			}
			zwZContactMgmtFSApi = (ZWDocumentManagementApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZContractMgmtFSApiImpl");
			return zwZContactMgmtFSApi;
		}
		
		private ZWDocumentManagementApi getZWWikiFSApi() throws Exception
		{
			if(zwZWikiFSApi != null)
			{
				return zwZWikiFSApi;
			}
			zwZWikiFSApi = (ZWDocumentManagementApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZWikiFSApiImpl");
			return zwZWikiFSApi;
		}
		
		/**
		 * The public getters from here on follow the same pattern. A failed load throws to the
		 * caller and leaves the field null, so a later call retries the load.
		 */
		public ZWZCRMApi getZWZCRMApi() throws Exception
		{
			if(zwZCRMApi != null)
			{
				return zwZCRMApi;
			}
			zwZCRMApi = (ZWZCRMApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZCRMApiImpl");
			return zwZCRMApi;
		}
		
		
		public ZWIAMApi getZWIamApi() throws Exception
		{
			if(zwIamApi != null)
			{
				return zwIamApi;
			}
			zwIamApi = (ZWIAMApi)getObjectFromString("com.zoho.writer.impl.iam.ZWIAMApiImpl");
			return zwIamApi;
		}
		
		public ZWWmsApi getZWWmsApi() throws Exception
		{
			if(zwWmsApi != null)
			{
				return zwWmsApi;
			}
			zwWmsApi = (ZWWmsApi)getObjectFromString("com.zoho.writer.impl.wms.ZWWmsApiImpl");
			return zwWmsApi;
		} 
		
		/**
		 * A null DocumentManagement gets the docs file implementation. Otherwise the id is looked
		 * up in fileApi, which must already be built. As in getZWDocumentMgntApi, the default is
		 * loaded eagerly as the getOrDefault argument even when the id matches.
		 */
		public ZWFileApi getZWFileApi(DocumentManagement documentManagement) throws Exception
		{
			if(documentManagement == null)
			{
				return  getZWDocsFileApi();
			}
			
			return fileApi.getOrDefault(documentManagement.getDocumentManager(), getZWDocsFileApi());
		}
		
		/**
		 * Unlike the document-management overload, this one accepts a null bean and returns the
		 * docs file implementation. A non-null bean with a null DocumentManagement reaches the
		 * same default through the null branch above.
		 */
		public ZWFileApi getZWFileApi(DocumentDetailsBean docDetails) throws Exception
		{
			if(docDetails!=null)
			{
				return getZWFileApi(docDetails.getDocumentManagement());				
			}
			return getZWDocsFileApi();
		}
		
		private ZWFileApi getZWDocsFileApi() throws Exception
		{
			if(zwDocsFileApi != null)
			{
				return zwDocsFileApi;
			}
			zwDocsFileApi = (ZWFileApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWDocsFileApiImpl");
			return zwDocsFileApi;	
		}
		
		private ZWFileApi getZWOfficeFileApi() throws Exception
		{
			if(zwOfficeFileApi != null)
			{
				return zwOfficeFileApi;
			}
			zwOfficeFileApi = (ZWFileApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWOfficeFileApiImpl");
			return zwOfficeFileApi;	
		}
		
		/**
		 * The method name and the field it caches into differ. The object stored in zwWikiFileApi
		 * is what fileApi holds under the wiki manager id.
		 */
		private ZWFileApi getZWConnectFileApi() throws Exception
		{
			if(zwWikiFileApi != null)
			{
				return zwWikiFileApi;
			}
			zwWikiFileApi = (ZWFileApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWWikiFileApiImpl");
			return zwWikiFileApi;
		}
		
		private ZWFileApi getZWContractMgmtFileApi() throws Exception
		{
			if(zwContractFileApi != null)
			{
				return zwContractFileApi;
			}
			zwContractFileApi = (ZWFileApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWContractFileApiImpl");
			return zwContractFileApi;
		}
		
		public ZWPublicApi getZWPublicApi() throws Exception
		{
			if(zwPublicApi != null)
			{
				return zwPublicApi;
			}
			zwPublicApi = (ZWPublicApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWPublicApiImpl");
			return zwPublicApi;
		}
		
		public ZWZFSNGRemoteApi getZWZFSNGRemoteApi() throws Exception
		{
			if(zwNGRemoteApi != null)
			{
				return zwNGRemoteApi;
			}
			zwNGRemoteApi = (ZWZFSNGRemoteApi)getObjectFromString("com.zoho.writer.impl.zfsng.ZWZFSNGRemoteApiImpl");
			return zwNGRemoteApi;
		}
		
		public ZWExceptionApi getZWExceptionApi() throws Exception
		{
			if(zwExceptionApi != null)
			{
				return zwExceptionApi;
			}
			zwExceptionApi = (ZWExceptionApi)getObjectFromString("com.zoho.writer.impl.exception.ZWExceptionApiImpl");
			return zwExceptionApi;
		}
		
		/**
		 * The only getter that does not declare an exception: a load failure is logged and null is
		 * returned. Callers must be ready for null, and each later call retries the load until it
		 * succeeds.
		 */
		public ZWConstantsApi getZWConstantsApi()
		{
			if(zwConstantsApi != null)
			{
				return zwConstantsApi;
			}
			try
			{
			zwConstantsApi = (ZWConstantsApi)getObjectFromString("com.zoho.writer.impl.constants.ZWConstantsApiImpl");				
			}
			catch(Exception e)
			{
				LOGGER.log(Level.WARNING, "EXCEPTION IN GETTING ZWCONSTANTS API" , e);
			}
			return zwConstantsApi;
		}
		
		public ZWImportExportApi getZWImportExportApi() throws Exception
		{
			if(zwImportExportApi != null)
			{
				return zwImportExportApi;
			}
			zwImportExportApi = (ZWImportExportApi)getObjectFromString("com.zoho.writer.impl.conversion.ZWImportExportApiImpl");
			return zwImportExportApi;
		}
		
		public ZWPDFApiUtil getZWPDFApiUtil() throws Exception
		{
			if(zwPdfApiUtil != null)
			{
				return zwPdfApiUtil;
			}
			zwPdfApiUtil = (ZWPDFApiUtil)getObjectFromString("com.zoho.writer.impl.pdf.ZWPDFApiUtilImpl");
			return zwPdfApiUtil;
		}
		
		public ZWDocsUrlApi getZWDocsUrlApi() throws Exception
		{
			if(zwDocsUrlApi != null)
			{
				return zwDocsUrlApi;
			}
			zwDocsUrlApi = (ZWDocsUrlApi)getObjectFromString("com.zoho.writer.impl.docs.ZWDocsUrlApiImpl");
			return zwDocsUrlApi;
		}
		
		/**
		 * initWrappers does not call this getter, so the instrumentation implementation is loaded
		 * on first use. A missing class only surfaces then. The same holds for the message queue,
		 * library, license, sheet, SKU, workflow, notification and CDN getters further down.
		 */
		public WriterInstrumentStatsApi getWriterInstrumentStatsApi() throws Exception
		{
			if(zwWriterInstrumentStatsApi != null)
			{
				return zwWriterInstrumentStatsApi;
			}
			zwWriterInstrumentStatsApi = (WriterInstrumentStatsApi)getObjectFromString("com.zoho.writer.impl.instrumentation.WriterInstrumentStatsApiImpl");
			return zwWriterInstrumentStatsApi;
		}
		
		public ZWImageLibraryApi getZWImageLibraryApi() throws Exception
		{
			if(zwImageLibraryApi != null)
			{
				return zwImageLibraryApi;
			}
			zwImageLibraryApi = (ZWImageLibraryApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWImageLibraryApiImpl");
			return zwImageLibraryApi;
		}
			
		public ZWOneTimeJobApi getZWOneTimeJobApi() throws Exception
		{
			if(zwOneTimeJobApi != null)
			{
				return zwOneTimeJobApi;
			}
			zwOneTimeJobApi = (ZWOneTimeJobApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWOneTimeJobApiImpl");
			return zwOneTimeJobApi;
		}
		
		/**
		 * Chooses a job handler from a numeric job type and caches one handler per type. For
		 * example, type 9 loads ConversionJobHandler into conversionApi on the first call and
		 * returns that same object on later calls. Types without a case, such as 1, 3 or anything
		 * above 12, return null rather than throwing, so callers must check for null.
		 */
		public ZWJobHandlerApi getZWGetJobHandler(int type) throws Exception{
			switch(type)
			{
				case 2:
					// Handler types 2 and 10 load different thumbnail handler classes and cache
					// them in separate fields.
					if(pdfPreviewApi == null){
						pdfPreviewApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.WriterThumbnailJobHandler");
					}
					return pdfPreviewApi;
				case 4:
					if(dataCleanUpApi==null)
					{
						dataCleanUpApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.UserDataCleanUpJobHandler");
					}
					return dataCleanUpApi;
				case 5:
					if(digisignApi==null){
						digisignApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.DigisignJobHandler");
					}
					return digisignApi;
				case 6:
					if(postToBlogApi == null){
						postToBlogApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.PostToBlogJobHandler");
					}
					return postToBlogApi;
				case 7:
					if(emailDocumentApi == null){
						emailDocumentApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.EmailDocumentJobHandler");
					}
					return emailDocumentApi;
				case 8:
					if(fillmergeApi == null){
						fillmergeApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.FillMergeJobHandler");
					}
					return fillmergeApi;
				case 9:
					if(conversionApi == null){
						conversionApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.ConversionJobHandler");
					}
					return conversionApi;
				case 10:
					if(conversionThumbNailApi == null){
						conversionThumbNailApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.ThumbnailJobHandler");
					}
					return conversionThumbNailApi;
				case 11:
					if(multiPlatformConversionApi == null){
						multiPlatformConversionApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.ConversionMultiPlatformJobHandler");
					}
					return multiPlatformConversionApi;
				case 12:
					if(pdfManipulationApi == null){
						pdfManipulationApi = (ZWJobHandlerApi)getObjectFromString("com.zoho.writer.impl.tasks.PDFManipulationJobHandler");
					}
					return pdfManipulationApi;
				// Unknown types load nothing, so no field changes.
				default :
					return null;
			}
		}
		
		public ZWMailMergeJobApi getZWMailMergeJobApi() throws Exception
		{
			if(zwMailMergeJobApi != null)
			{
				return zwMailMergeJobApi;
			}
			zwMailMergeJobApi = (ZWMailMergeJobApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWMailMergeJobApiImpl");
			return zwMailMergeJobApi;
		}
		
		public ZWSASApi getZWSASApi() throws Exception
		{
			if(zwSasApi != null)
			{
				return zwSasApi;
			}
			zwSasApi = (ZWSASApi)getObjectFromString("com.zoho.writer.impl.sas.ZWSASApiImpl");
			return zwSasApi;
		}
		
		public ZWMQueueApi getZWMQueueApi() throws Exception
		{
			if(zwSasMQApi != null)
			{
				return zwSasMQApi;
			}
			zwSasMQApi = (ZWMQueueApi)getObjectFromString("com.zoho.writer.impl.sas.ZWMQueueImpl");
			return zwSasMQApi;
		}
		
		public ZWOfficeApi getZWOfficeApi() throws Exception
		{
			if(zwOfficeApi != null)
			{
				return zwOfficeApi;
			}
			zwOfficeApi = (ZWOfficeApi)getObjectFromString("com.zoho.writer.impl.officeapi.ZWOfficeApiImpl");
			return zwOfficeApi;
		}

		public ZWAntiSpamApi getZWAntiSpamApi() throws Exception
		{
			if(zwAntiSpamApi != null)
			{
				return zwAntiSpamApi;
			}
			zwAntiSpamApi = (ZWAntiSpamApi)getObjectFromString("com.zoho.writer.impl.antispam.ZWAntiSpamApiImpl");
			return zwAntiSpamApi;
		}

		/**
		 * This getter and the next several test for null first, but they keep the same load-once,
		 * return-cached behaviour as the early-return getters.
		 */
		public ZWLibraryApi getZWLibraryApi() throws Exception
		{
			if(libraryApi == null)
			{
				libraryApi = (ZWLibraryApi)getObjectFromString("com.zoho.writer.impl.library.ZWLibraryApiImpl");
			}
			return libraryApi;
		}

		public ZWDalbemexApi getZWDalbemexApi() throws Exception
		{
			if(zwDalbemexApi != null)
			{
				return zwDalbemexApi;
			}
			zwDalbemexApi = (ZWDalbemexApi)getObjectFromString("com.zoho.writer.impl.dalbemex.ZWDalbemexApiImpl");
			return zwDalbemexApi;
		}
		
		public ZWWriterLicenseAPI getZWWriterLicenseAPI() throws Exception
		{
			if(licenseApi == null)
			{
				licenseApi = (ZWWriterLicenseAPI)getObjectFromString("com.zoho.writer.impl.zfs.ZWWriterLicenseAPIImpl");
			}
			return licenseApi;
		}
		
		public ZWZFSUtilApi getZWZFSUtilApi() throws Exception
		{
			if(zfsUtilApi == null)
			{
				zfsUtilApi = (ZWZFSUtilApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWZFSUtilApiImpl");
			}
			return zfsUtilApi;
		}
		public ZWSheetAPI getZWSheetAPI() throws Exception
		{
			if(sheetAPI == null)
			{
				sheetAPI = (ZWSheetAPI)getObjectFromString("com.zoho.writer.impl.sheet.ZWSheetApiImpl");
			}
			return sheetAPI;
		}
		
		public ZWResourceActivityAPI getZWResourceActivityAPI() throws Exception
		{
			if(resourceActivityApi == null)
			{
				resourceActivityApi = (ZWResourceActivityAPI)getObjectFromString("com.zoho.writer.impl.zfs.ZWResourceActivityAPIImpl");
			}
			return resourceActivityApi;
		}
		
		public ZWUserNotificationAPI getZWUserNotificationAPI() throws Exception
		{
			if(usernotificationApi == null)
			{
				usernotificationApi = (ZWUserNotificationAPI)getObjectFromString("com.zoho.writer.impl.zfs.ZWUserNotificationAPIImpl");
			}
			return usernotificationApi;
		}
		public ZWEarEncryptionApi getZWEarEncryptionApi() throws Exception
		{
			if(zwEarEncryptionApi != null)
			{
				return zwEarEncryptionApi;
			}
			zwEarEncryptionApi = (ZWEarEncryptionApi)getObjectFromString("com.zoho.writer.impl.zfs.ZWEarEncryptionApiImpl");
			return zwEarEncryptionApi;
		}
		/**
		 * The SKU and propack implementations come from the same package but are cached in
		 * separate fields, each loaded on its own first call.
		 */
		public ZWSkuApi getZWSkuApi() throws Exception
		{
			if(zwSkuApi != null)
			{
				return zwSkuApi;
			}
			zwSkuApi = (ZWSkuApi)getObjectFromString("com.zoho.writer.impl.sku.ZWSkuApiImpl");
			return zwSkuApi;
		}

		public ZWPropackApi getZWPropackApi() throws Exception
		{
			if(zwPropackApi != null)
			{
				return zwPropackApi;
			}
			zwPropackApi = (ZWPropackApi)getObjectFromString("com.zoho.writer.impl.sku.ZWPropackApiImpl");
			return zwPropackApi;
		}
		public ZWLicenseApi getZWLicenseApi() throws Exception
		{
			if(zwLicenseApi != null)
			{
				return zwLicenseApi;
			}
			zwLicenseApi = (ZWLicenseApi)getObjectFromString("com.zoho.writer.impl.license.ZWLicenseApiImpl");
			return zwLicenseApi;
		}
		
		public ZWWorkflowConnectorApi getZWWorkflowApi() throws Exception
		{
			if(zwWorkflowApi != null)
			{
				return zwWorkflowApi;
			}
			// The implementation class loaded here has a name that does not follow the
			// interface-plus-Impl pattern used by most getters. Changing the interface alone does
			// not change which class is loaded.
			zwWorkflowApi = (ZWWorkflowConnectorApi)getObjectFromString("com.zoho.writer.impl.workflow.ZWOrchestlyConnectorImpl");
			return zwWorkflowApi;
		}

		public ZWThirdPartyLibraryAPI getZWThirdPartyLibraryApi() throws Exception
		{
			if(zwThirdPartyApi != null)
			{
				return zwThirdPartyApi;
			}
			zwThirdPartyApi = (ZWThirdPartyLibraryAPI)getObjectFromString("com.zoho.writer.impl.thirdparty.ZWThirdPartyLibraryAPIImpl");
			return zwThirdPartyApi;
		}
		
		public ZWPlatformAiAPI getZWPlatformAiAPI() throws Exception
		{
			if(zwPlatformAiAPI != null)
			{
				return zwPlatformAiAPI;
			}
			zwPlatformAiAPI = (ZWPlatformAiAPI)getObjectFromString("com.zoho.writer.impl.platformai.ZWPlatformAiAPIImpl");
			return zwPlatformAiAPI;
		}
		
		public ZWNotificationsAPI getZWNotificationsAPI() throws Exception
		{
			if(zwNotificationsAPI != null)
			{
				return zwNotificationsAPI;
			}
			zwNotificationsAPI = (ZWNotificationsAPI)getObjectFromString("com.zoho.writer.impl.notifications.ZWNotificationsAPIImpl");
			return zwNotificationsAPI;
		}
		
		public ZWCDNApi getZWCDNFontsHandlerAPI() throws Exception
		{
			if (zwCDNFontsHandlerAPI != null)
			{
				return zwCDNFontsHandlerAPI;
			}			
			// The interface is ZWCDNApi, but the class loaded and cached is the fonts handler, so
			// callers of this getter always get that handler.
			zwCDNFontsHandlerAPI = (ZWCDNApi)getObjectFromString("com.zoho.writer.impl.nimbus.ZWCDNFontsHandler");
			return zwCDNFontsHandlerAPI;
		}
		
}
