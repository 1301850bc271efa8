/*
 * Runs background work on named in-memory thread pools, with one pool per kind of task. initialize
 * registers every pool name constant through the SAS API, passing 10 as pool size, 1000 as queue
 * size and an AbortPolicy rejection handler. Each public static submit method wraps its params map
 * and an OPERATION_TYPE in a new instance of this Runnable and submits it to the matching pool.
 * run then dispatches on the type to a private handler, which reads its inputs from the map, calls
 * the document, mail merge, workflow or notification utilities, and logs how long the call took.
 * Exceptions while registering, submitting or running are logged, not rethrown, and the only state
 * shared between tasks is the static bulk-flow counter and the class-level lock.
 */
package com.zoho.writer.lib;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.DocumentManagement;
import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.conversion.ConversionBean;
import com.zoho.writer.lib.conversion.ConversionDataBean;
import com.zoho.writer.lib.conversion.ConversionOptionsBean;
import com.zoho.writer.lib.conversion.zexport.HeadlessBrowserOperation;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.interfaces.wms.ZWWmsApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileApi;
import com.zoho.writer.lib.interfaces.zfs.ZWFileInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWFileVersionInfo;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWDocumentManagementApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWLibraryInfo;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceInfo;
import com.zoho.writer.lib.mailmerge.JobBatchBean;
import com.zoho.writer.lib.mailmerge.JobInfoBean;
import com.zoho.writer.lib.mailmerge.MailMergeFieldUtil;
import com.zoho.writer.lib.mailmerge.MailMergeIntegUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobOperationUtil;
import com.zoho.writer.lib.mailmerge.MailMergeJobUtil;
import com.zoho.writer.lib.mailmerge.PriorityJobManager;
import com.zoho.writer.lib.mailmerge.ZWMailmergeJobMetaInfoBean;
import com.zoho.writer.lib.model.DocUtil;
import com.zoho.writer.lib.model.Document;
import com.zoho.writer.lib.model.DocumentCollections;
import com.zoho.writer.lib.model.RedisUtil;
import com.zoho.writer.lib.proofing.ProofingHandler;
import com.zoho.writer.lib.sign.SignApiUtil;
import com.zoho.writer.lib.util.CommentOpHandler;
import com.zoho.writer.lib.util.CommentUtil;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.OrgDefaultDocumentUtil;
import com.zoho.writer.lib.util.ReaderInsightsUtil;
import com.zoho.writer.lib.util.SettingsUtil;
import com.zoho.writer.lib.util.SolutionsUtil;
import com.zoho.writer.lib.util.ThumbnailUtil;
import com.zoho.writer.lib.util.ZWFileInfoBean;
import com.zoho.writer.lib.workflow.WorkflowUtils;
import com.zoho.writer.lib.workflow.orchestly.AdminConsole;
import com.zoho.writer.lib.workflow.orchestly.WorkflowRedisCache;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is one queued task: the type and params fixed at construction decide which handler
 * run calls and what inputs it gets. Instances come only from the static submit methods, because
 * the constructor is private.
 */
public class WriterInMemoryTaskExecutor implements Runnable{
	
	private static Logger logger = Logger.getLogger(WriterInMemoryTaskExecutor.class.getName());
    /**
     * Pool names tie registration to submission: for each kind of task, the init method and the
     * submit method pass the same constant. A name typed as a literal in only one of those places
     * would leave submissions pointing at a pool that initialize never registered.
     */
    private static final String UNLOAD_POOL_NAME = "unload_inmemorytaskexecutor_pool";
    private static final String LOAD_POOL_NAME = "load_inmemorytaskexecutor_pool";
    private static final String DOCS_AUDIT_POOL_NAME = "docs_audit_inmemorytaskexecutor_pool";
    private static final String MERGE_OPERATIONS_AUDIT = "merge_operation_audit";
    private static final String SAVE = "save";
    private static final String WORKFLOW_POOL_NAME = "workflow_inmemorytaskexecutor_pool";
    private static final String JOBPROCESSOR_POOL_NAME = "jobprocessor_inmemorytaskexecutor_pool";
    private static final String RUNPRIORITYJOB_POOL_NAME = "runpriorityjob_inmemorytaskexecutor_pool";
    private static final String COMPRESSIMAGE_POOL_NAME = "compressimage_inmemorytaskexecutor_pool";
    private static final String JOBPUBSUB_POOL_NAME = "jobpubsub_inmemorytaskexecutor_pool";
    private static final String BATCHPDFMERGE_POOL_NAME = "batchpdfmerge_inmemorytaskexecutor_pool";
    private static final String MERGE_STORE_POOL_NAME = "merge_inmemorytaskexecutor_pool";
    private static final String ERRORMAILS_POOL_NAME = "writer_errormails";
    private static final String COMMENT_POSTPROCESS_POOL_NAME = "comment_postprocessing_inmemorytaskexecutor_pool"; 
    private static final String WORKFLOW_ORGID_SAVING_POOL_NAME = "save_workflow_orgid_inmemorytaskexecutor_pool";
    private static final String DOC_OPENED_USERS_PERMISSION_CHECK_POOL_NAME = "docopen_users_check_inmemorytaskexecutor_pool";
    private static final String PPTR_LOGS_PROCESSING_POOL_NAME = "pptr_logs_processing_inmemorytaskexecutor_pool";
    private static final String USER_TICKET_FOR_SIGNPLUGIN_POOL_NAME = "user_ticket_for_signplugin_inmemorytaskexecutor_pool";
    private static final String NOTIFICATION_POOL_NAME = "notification_inmemorytaskexecutor_pool";
    private static final String DELETE_NOTIFICATIONS_POOL_NAME = "deletenotifications_inmemorytaskexecutor_pool";
    private static final String ORG_DEFALUT_DOCUMENT_PDF_POLL_NAME = "org_defalut_document_pdf_inmemorytaskexecutor_pool";
    private static final String IMAGE_COMPRESSION_OPTED_STATS_POOL_NAME = "image_compression_opted_stats_inmemorytaskexecutor_pool"; // NO I18N
    private static final String BULK_FLOW_ITERATION_POOL_NAME = "bulk_flow_iteration_inmemorytaskexecutor_pool"; // NO I18N
    private static final String MERGE_EMAIL_ALERT_POOL_NAME = "merge_email_alert_inmemorytaskexecutor_pool";

	  
    /**
     * Inputs for one task, read by key inside the handler. runJobProcessorInBackGround,
     * runPriorityJobPeriodically, runJobPubSubInBackGround and initiateBulkFlowIteration pass null
     * here, and their handlers never read the map.
     */
    private Map<String,Object> params;
    
    /**
     * Each constant has exactly one case in run. Adding a kind of task takes a pool name, an init
     * method called from initialize, a submit method, a constant here and a case in run, all kept
     * in step.
     */
    public enum OPERATION_TYPE{
    	UNLOAD,LOAD,DOCS_AUDIT,MERGE_AUDIT,WORKFLOW,JOBPROCESSOR,RUNPRIORITYJOB,JOBPUBSUB,COMPRESSIMAGE,ERROR_LOG,BATCHPDFMERGE,MERGE_STORE_DOCUMENT,COMMENT_POSTPROCESSING,WORKFLOW_ORGID_SAVING,DOC_OPENEDUSERS_PERMISSIONCHECK,PPTR_LOGS_PROCESSSING,USER_TICKET_FOR_SIGNPLUGIN,
        NOTIFICATION, DELETE_NOTIFICATIONS,ORG_DEFALUT_DOCUMENT_PDF,IMAGE_COMPRESSION_OPTED_STATS,BULK_FLOW_ITERATION,MERGE_EMAIL_ALERT
    };
    /**
     * Set once by the constructor. It is never null for a constructed task, because every submit
     * method passes a constant, and the switch in run would throw on null.
     */
    private OPERATION_TYPE type = null;
    /**
     * Counts bulk-flow tasks that have entered handleThreadForBulkFlow and not yet passed the
     * decrement, including tasks still waiting for the class lock. It is only logged and is never
     * read to decide anything.
     */
    private static int numberOfThreadInNewFlow = 0;
    
    /**
     * Registers the pool that runUnloadInBackGround feeds. The try/catch keeps a failed
     * registration from stopping initialize, which goes on to register the remaining pools.
     */
    private static  void initUnloadPool() {
    	
    	try {
    		
    		logger.info("INITIALIZING POOL FOR UNLOAD IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            // AbortPolicy is the java.util.concurrent handler that throws
            // RejectedExecutionException when a task cannot be accepted. If the pool applies it
            // once its 10 workers and 1000 queue slots are taken, the exception reaches the submit
            // method, which logs it, and that task is never run.
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(UNLOAD_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR UNLOAD IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool for runCommentPostProcessingInBackGround, whose tasks hand applied
     * comment operations to CommentUtil.
     */
    private static  void initCommentPostProcessingPool() {
    	try {
    		
    		logger.info("INITIALIZING POOL FOR COMMENT POST PROCESSING IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(COMMENT_POSTPROCESS_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR COMMENT POST PROCESSING IN MEMORY TASK EXECUTOR",e);
		}
    }

    /**
     * Registers the pool for runWorkflowOrgIdSavingInBackGround. Its handler saves the org id and
     * then sends a mail, and it does neither for documents under another document manager.
     */
    private static void initWorkflowOrgIdSavePool() {
        try {
            logger.info("INITIALIZING POOL FOR WORKFLOW ORGID SAVING IN DFILE VIA MEMORY TASK EXECUTOR");
            int poolSize = 10;
            int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(WORKFLOW_ORGID_SAVING_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
    	} catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR WORKFLOW ORGID SAVING IN DFILE VIA MEMORY TASK EXECUTOR",e);
        }
    }

    /**
     * Registers the pool for runWorkflowInBackGround, whose tasks assign a default workflow to a
     * document.
     */
    private static void initWorkflowPool() {
    	try {
    		logger.info("INITIALIZING POOL FOR WORKFLOW IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
            int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(WORKFLOW_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
    	} catch (Exception e) {
    		logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR WORKFLOW IN MEMORY TASK EXECUTOR",e);
    	}
    }
    
    /**
     * Registers the pool for runJobProcessorInBackGround, whose tasks carry no params.
     */
    private static void initJobProcessorPool() {
        try {
        	logger.info("INITIALIZING POOL FOR JOBPROCESSOR IN MEMORY TASK EXECUTOR");
        	int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(JOBPROCESSOR_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR JOBPROCESSOR IN MEMORY TASK EXECUTOR",e);
        }
    }
    
    /**
     * Registers the pool for runPriorityJobPeriodically, which submits one parameterless task per
     * call.
     */
    private static void initRunPriorityJobPool() {
        try {
        	logger.info("INITIALIZING POOL FOR RUNPRIORITYJOB IN MEMORY TASK EXECUTOR");
        	int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(RUNPRIORITYJOB_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR RUNPRIORITYJOB IN MEMORY TASK EXECUTOR",e);
        }
    }
    
    /**
     * Registers the pool for runBatchPdfMergeInBackGround, whose tasks build a bulk PDF from job
     * details held in params.
     */
    private static void initBatchPdfMergeJobPool() {
        try {
        	logger.info("INITIALIZING POOL FOR BATCHPDFMERGE IN MEMORY TASK EXECUTOR");
        	int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(BATCHPDFMERGE_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR BATCHPDFMERGE IN MEMORY TASK EXECUTOR",e);
        }
    }
    
    /**
     * Registers the pool for runImageCompressionInBackGround, whose tasks pass their params to the
     * file API.
     */
    private static  void initImageCompressionPool() {
    	try {
    		logger.info("INITIALIZING POOL FOR COMPRESSIMAGE IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(COMPRESSIMAGE_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR COMPRESSIMAGE IN MEMORY TASK EXECUTOR",e);
		}
    }
	
    /**
     * Registers the pool for runJobPubSubInBackGround, whose tasks create a new PriorityJobManager
     * each time they run.
     */
    private static void initJobPubSubPool() {
        try {
        	logger.info("INITIALIZING POOL FOR JOBPROCESSOR IN MEMORY TASK EXECUTOR");
        	int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(JOBPUBSUB_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR JOBPUBSUB IN MEMORY TASK EXECUTOR",e);
        }
    }
    /**
     * Registers the pool that generateMergeAndStore submits to.
     */
    private static  void initMergeAndStorePool() {
    	try {
    		
    		logger.info("INITIALIZING POOL FOR MERGE AND STORE IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(MERGE_STORE_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR MERGE AND STORE IN MEMORY TASK EXECUTOR",e);
		}
    }
    /**
     * Registers LOAD_POOL_NAME, the pool that auditDocumentOpenInBackGround feeds with LOAD tasks.
     * Those tasks add one to the shared Redis session counter.
     */
    private static  void initDocumentOpenAuditPool() {
    	try {
    		logger.info("INITIALIZING POOL FOR DOCUMENT OPEN AUDIT IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(LOAD_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR DOCUMENT OPEN IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool for runDocsAuditOnLoad, whose tasks update last-opened time and org
     * sharing info when a document is opened.
     */
    private static  void initDocsAuditPool() {
    	try {
    		logger.info("INITIALIZING POOL FOR DOCS AUDIT IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(DOCS_AUDIT_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR DOCS AUDIT IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool under the SAVE name, with the same sizes and rejection handler as the
     * others.
     */
    private static  void initDocumentSave() {
    	try {
    		logger.info("INITIALIZING POOL FOR DOCUMENT OPEN AUDIT IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(SAVE, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR DOCUMENT OPEN IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool for auditMergeOperation, whose tasks post merge details to an internal
     * endpoint.
     */
    private static  void initMergeAudit() {
    	try {
    		logger.info("INITIALIZING POOL FOR MERGE OPERATION AUDIT IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(MERGE_OPERATIONS_AUDIT, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR MERGE OPERATION AUDIT IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool for auditErrorMails, whose tasks post their params once to the errorlog
     * endpoint.
     */
    private static  void initErrorMailsAudit() {
    	try {
    		logger.info("INITIALIZING POOL FOR ERROR OPERATION AUDIT IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(ERRORMAILS_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR MERGE OPERATION AUDIT IN MEMORY TASK EXECUTOR",e);
		}
    }

    /**
     * Registers the pool for runDocOpenUsersPermissionCheck, which filters a document's
     * opened-users property.
     */
    private static  void initDocOpenUsersPermissionCheckPool() {
    	try {
    		logger.info("INITIALIZING POOL FOR DOCUMENT OPENED USERS PERMISSION CHECK OPERATION AUDIT IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(DOC_OPENED_USERS_PERMISSION_CHECK_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR DOCUMENT OPENED USERS PERMISSION CHECK OPERATION AUDIT IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool for runPptrLogsProcessingInBackGround.
     */
    private static  void initPptrLogsProcessing() {
    	try {
    		logger.info("INITIALIZING POOL FOR PPTR LOGS PROCESSING IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(PPTR_LOGS_PROCESSING_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR PPTR LOGS PROCESSING IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool for initiateOAuthTokenGenerationInSignExtension, whose tasks call into
     * SignApiUtil.
     */
    private static  void initOAuthTokenGenerationForSignExtension() {
    	try {
    		logger.info("INITIALIZING POOL FOR USER TICKET FOR SIGNPLUGIN IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(USER_TICKET_FOR_SIGNPLUGIN_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR USER TICKET FOR SIGNPLUGIN IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool for runNotificationProcessingInBackGround, whose tasks add an activity
     * through the notifications API.
     */
    private static  void initNotification() {
    	try {
    		logger.info("INITIALIZING POOL FOR NOTIFICATION IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(NOTIFICATION_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR NOTIFICATION IN MEMORY TASK EXECUTOR",e);
		}
    }

    /**
     * Registers the pool for runNotificationsDeleteProcessingInBackGround, whose tasks delete
     * notifications for one resource.
     */
    private static  void initNotificationsDelete() {
    	try {
    		logger.info("INITIALIZING POOL FOR DELETE NOTIFICATIONS IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(DELETE_NOTIFICATIONS_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR DELETE NOTIFICATIONS IN MEMORY TASK EXECUTOR",e);
		}
    }
    
    /**
     * Registers the pool for initiatePdfGenerationForOrgDefaultDocument, whose tasks convert,
     * store and announce an org PDF.
     */
    private static  void initOrgDefalutDocumentPdfGeneration() {
    	try {
    		logger.info("INITIALIZING POOL FOR ORG DEFALUT DOCUMENT PDF GENERATION IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(ORG_DEFALUT_DOCUMENT_PDF_POLL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR ORG DEFALUT DOCUMENT PDF GENERATION",e);
		}
    }

    /**
     * Registers the pool for runImageCompressionOptedStats.
     */
    private static  void initImageCompressionOptedStats() {
    	try {
    		logger.info("INITIALIZING POOL FOR IMAGE COMPRESSION OPTED STATS IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(IMAGE_COMPRESSION_OPTED_STATS_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR IMAGE COMPRESSION OPTED STATS",e);
		}
    }
    /**
     * Registers the pool for initiateBulkFlowIteration. Its tasks then serialize among themselves
     * on the class lock, so waiting tasks occupy pool threads.
     */
    private static  void initBulkFlowIteration() {
    	try {
    		logger.info("INITIALIZING POOL FOR BULK FLOW ITERATION IN MEMORY TASK EXECUTOR");
    		int poolSize = 10;
        	int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(BULK_FLOW_ITERATION_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR BULK FLOW ITERATION",e);
		}
    }

    /**
     * Registers the pool for makeMergeAndEmailAlert, whose tasks check mail merge email jobs for
     * missing merge fields.
     */
    private static  void initMergeAndEmailAlertPool() {
        try {
            logger.info("INITIALIZING POOL FOR MERGE AND EMAIL ALERT IN MEMORY TASK EXECUTOR");
            int poolSize = 10;
            int queueSize = 1000;
            ZWApiFactory.getInstance().getZWSASApi().initializeInMemoryTaskExecutor(MERGE_EMAIL_ALERT_POOL_NAME, poolSize,queueSize, new ThreadPoolExecutor.AbortPolicy());
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN INITIALIZING POOL FOR MERGE AND EMAIL ALERT IN MEMORY TASK EXECUTOR",e);
        }
    }
    
    /**
     * Registers all 24 pools one after another, each through its own guarded init method, so one
     * failure is logged and the rest still register. Call it before any submit method, because a
     * submission only passes a pool name.
     */
    public static void initialize() {
    	initUnloadPool();
    	initDocumentOpenAuditPool();
    	initDocsAuditPool();
    	initDocumentSave();
    	initMergeAudit();
        initWorkflowPool();
        initJobProcessorPool();
        initJobPubSubPool();
        initRunPriorityJobPool();
        initImageCompressionPool();
        initErrorMailsAudit();
        initMergeAndStorePool();
        initCommentPostProcessingPool();
        initBatchPdfMergeJobPool();
        initWorkflowOrgIdSavePool();
        initDocOpenUsersPermissionCheckPool();
        initPptrLogsProcessing();
        initOAuthTokenGenerationForSignExtension();
        initNotification();
        initNotificationsDelete();
        initOrgDefalutDocumentPdfGeneration();
        initImageCompressionOptedStats();
        initBulkFlowIteration();
        initMergeAndEmailAlertPool();
        // add new pool here
    }
    
    /**
     * Private, so tasks come only from the static submit methods. The params map is stored as
     * given, not copied, so a caller that changes the map after submitting changes what the
     * handler later reads.
     */
    private WriterInMemoryTaskExecutor(OPERATION_TYPE type, Map<String,Object> params) {
    	this.params = params;
    	this.type = type;
    }
    
    /**
     * Submits a background task that increments the parallel session count on document open.
     * @param params
     */
    public static void auditDocumentOpenInBackGround(Map<String,Object> params) {
    	// handleLoad reads nothing from params, so the map passed here only travels with the task.
    	try {
    		logger.info("SUBMITTING TASK FOR LOAD OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(LOAD_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.LOAD,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR LOAD", e);
		}
    }

    /**
     * DOCS_AUDIT tasks need docBean and capabilities in params, because handleDocsAudit calls
     * methods on both without null checks.
     */
    public static void runDocsAuditOnLoad(Map<String,Object> params) {
    	try {
    		logger.info("SUBMITTING TASK FOR DOCS AUDIT LOAD OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(DOCS_AUDIT_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.DOCS_AUDIT,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR LOAD", e);
		}
    }
    
    /**
     * UNLOAD tasks need bean plus the boolean keys contentEdited, is_thumbnail_supported and
     * isLastUser. The keys startingversion, statistics, role and documentStats are checked for
     * null by the handler and may be left out.
     */
    public static void runUnloadInBackGround(Map<String,Object> params) {
        	
    	try {
    		logger.info("SUBMITTING TASK FOR UNLOAD OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(UNLOAD_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.UNLOAD,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR UNLOAD", e);
		}
     }
    
    /**
     * WORKFLOW tasks need bean and a boolean isDocumentCreationFlow.
     */
    public static void runWorkflowInBackGround(Map<String,Object> params) {
    	try {
    		logger.info("SUBMITTING TASK FOR WORKFLOW OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(WORKFLOW_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.WORKFLOW,params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR WORKFLOW\t",e);
        }
    }
    
    /**
     * WORKFLOW_ORGID_SAVING tasks need orgId and a DocumentManagement under documentManagement.
     */
    public static void runWorkflowOrgIdSavingInBackGround(Map<String,Object> params) {
        try {
            logger.info("SUBMITTING TASK FOR WORKFLOW ORGID SAVING OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(WORKFLOW_ORGID_SAVING_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.WORKFLOW_ORGID_SAVING, params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR WORKFLOW ORGID SAVING", e);
        }
    }
    
    /**
     * COMMENT_POSTPROCESSING tasks carry commentOp, sid and logId, which are passed unchanged to
     * CommentUtil.afterProcessComments.
     */
    public static void	runCommentPostProcessingInBackGround(Map<String,Object> params) {
    	try {
    		logger.info("SUBMITTING TASK FOR COMMENT POST PROCESSING OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(COMMENT_POSTPROCESS_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.COMMENT_POSTPROCESSING,params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR COMMENT POST PROCESSING ",e);
        }
    }
    
    /**
     * Unlike the other submitters, this one writes no info log before submitting and logs only on
     * failure. COMPRESSIMAGE tasks need documentManagement, which selects the file API, and the
     * whole map is then forwarded to that API.
     */
    public static void runImageCompressionInBackGround(Map<String,Object> params) {
    	try {
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(COMPRESSIMAGE_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.COMPRESSIMAGE,params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR IMAGECOMPRESSION\t",e);
        }
    }
    
    /**
     * Submits with null params. The handler calls PriorityJobManager.startAllJobs and records only
     * the timing and any exception.
     */
    public static void runJobProcessorInBackGround() {
    	try {
    		logger.info("SUBMITTING TASK FOR JOBPROCESSOR OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(JOBPROCESSOR_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.JOBPROCESSOR,null));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR JOBPROCESSOR\t",e);
        }
    }

    /**
     * Submits exactly one task per call, so any repetition depends on how often this method itself
     * is called.
     */
    public static void runPriorityJobPeriodically() {
    	try {
    		logger.info("SUBMITTING TASK FOR RUN START OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(RUNPRIORITYJOB_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.RUNPRIORITYJOB,null));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR PERIODICAL ITERATION  ",e);
        }
    }
    
    /**
     * Submits with null params. Each task gets its own PriorityJobManager in
     * handleJobPubSubProcessor.
     */
    public static void runJobPubSubInBackGround() {
    	try {
    		logger.info("SUBMITTING TASK FOR JOBPROCESSOR OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(JOBPUBSUB_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.JOBPUBSUB,null));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR JOBPROCESSOR\t",e);
        }
    }
    
    /**
     * BATCHPDFMERGE tasks need jobdbdetails as a ZWMailMergeJobInfo and jobredisinfo as a
     * JobInfoBean. The handler's casts throw for any other type, and that failure is only logged.
     */
    public static void runBatchPdfMergeInBackGround(Map<String,Object> params) {
    	try {
    		logger.info("SUBMITTING TASK FOR BATCHPDFMERGE OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(BATCHPDFMERGE_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.BATCHPDFMERGE,params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR BATCHPDFMERGE\t",e);
        }
    }
    /**
     * The task is queued under MERGE_STORE_DOCUMENT, which run routes to
     * handleMergeAndStoreOperation.
     */
    public static  void generateMergeAndStore(Map<String,Object> params)  {
	
    	try {
    		logger.info("SUBMITTING TASK FOR MERGE AND STORE OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(MERGE_STORE_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.MERGE_STORE_DOCUMENT,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR MERGE AND STORE", e);
		}
    	
    }
    
    /**
     * IMAGE_COMPRESSION_OPTED_STATS tasks pass their whole map to
     * SettingsUtil.imageCompressionOptedStats.
     */
    public static void runImageCompressionOptedStats(Map<String, Object> params) {
    	try {
    		logger.info("SUBMITTING TASK FOR IMAGE COMPRESSION OPTED STATS");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(IMAGE_COMPRESSION_OPTED_STATS_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.IMAGE_COMPRESSION_OPTED_STATS,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR IMAGE COMPRESSION OPTED STATS", e);
		}
	}
    
    /**
     * For MERGE_AUDIT tasks, every entry of params becomes part of the posted JSON. An optional
     * Integer record_count sets how many times that JSON is posted.
     */
    public static void auditMergeOperation(Map<String,Object> params) {
    	try {
    		logger.info("SUBMITTING TASK FOR AUDITING MERGE OPERATIONS");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(MERGE_OPERATIONS_AUDIT, new WriterInMemoryTaskExecutor(OPERATION_TYPE.MERGE_AUDIT,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR AUDITING MERGE OPERATIONS", e);
		}
    }
    /**
     * ERROR_LOG tasks post their whole params map once as JSON.
     */
    public static void auditErrorMails(Map<String,Object> params) {
    	try {
    		logger.info("SUBMITTING TASK FOR AUDITING ERROR MAILS OPERATIONS");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(ERRORMAILS_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.ERROR_LOG,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR AUDITING MERGE OPERATIONS", e);
		}
    }

    /**
     * DOC_OPENEDUSERS_PERMISSIONCHECK tasks need bean, which is the document whose
     * DOCUMENT_OPENED_USERS property gets filtered.
     */
    public static void runDocOpenUsersPermissionCheck(Map<String,Object> params){
    	try {
    		logger.info("SUBMITTING TASK FOR AUDITING ERROR MAILS OPERATIONS");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(DOC_OPENED_USERS_PERMISSION_CHECK_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.DOC_OPENEDUSERS_PERMISSIONCHECK,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR AUDITING MERGE OPERATIONS", e);
		}
    	}
    
    /**
     * PPTR_LOGS_PROCESSSING tasks hand their whole map to
     * HeadlessBrowserOperation.pptrLogsProcessing.
     */
    public static void runPptrLogsProcessingInBackGround(Map<String,Object> params){
    	try {
    		logger.info("SUBMITTING TASK FOR PPTR LOGS PROCESSING OPERATIONS");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(PPTR_LOGS_PROCESSING_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.PPTR_LOGS_PROCESSSING,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR PPTR LOGS PROCESSING OPERATIONS", e);
		}
    }
    
    /**
     * USER_TICKET_FOR_SIGNPLUGIN tasks hand their whole map to SignApiUtil.isSignPluginInstalled.
     */
    public static void initiateOAuthTokenGenerationInSignExtension(Map<String,Object> params){
    	try {
    		logger.info("SUBMITTING TASK FOR USER TICKET FOR SIGN PLUGIN PROCESSING OPERATIONS");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(USER_TICKET_FOR_SIGNPLUGIN_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.USER_TICKET_FOR_SIGNPLUGIN,params));
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR USER TICKET PLUGIN OPERATIONS", e);
		}
    }
    
    /**
     * NOTIFICATION tasks pass their whole map to the notifications API's addActivity.
     */
    public static void runNotificationProcessingInBackGround(Map<String,Object> params){
        try {
            logger.info("SUBMITTING TASK FOR NOTIFICATION OPERATIONS");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(NOTIFICATION_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.NOTIFICATION,params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR NOTIFICATION", e);
        }
    }
    
    /**
     * DELETE_NOTIFICATIONS tasks need spaceId and resourceId as strings.
     */
    public static void runNotificationsDeleteProcessingInBackGround(Map<String,Object> params){
        try {
            logger.info("SUBMITTING TASK FOR NOTIFICATION DELETE OPERATION");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(DELETE_NOTIFICATIONS_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.DELETE_NOTIFICATIONS,params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR DELETING NOTIFICATIONS", e);
        }
    }
    
    /**
     * ORG_DEFALUT_DOCUMENT_PDF tasks need orgSettingsZid, zdocbytes as a byte array, zuid, and
     * docMgmt as a DocumentManagement.
     */
    public static void initiatePdfGenerationForOrgDefaultDocument(Map<String,Object> params) {
    	try {
    		logger.info("SUBMITTING PDF GENERATION FOR ORGDEFAULT DOCUMENT ");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(ORG_DEFALUT_DOCUMENT_PDF_POLL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.ORG_DEFALUT_DOCUMENT_PDF,params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR ORG DEFAULT DOCUMENT PDF GENERATION ",e);
        }
	}

    /**
     * Each call adds one parameterless task. Tasks submitted together run their bulk flows one
     * after another, because of the class lock in handleThreadForBulkFlow.
     */
    public static void initiateBulkFlowIteration() {
    	try {
    		logger.info("SUBMITTING BULK FLOW ITERATION THREAD ");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(BULK_FLOW_ITERATION_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.BULK_FLOW_ITERATION,null));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR BULK FLOW ITERATION ",e);
        }
	}
    /**
     * MERGE_EMAIL_ALERT tasks need jobInfo. They also need jobMetaInfoBean and jsonModel whenever
     * the job gets past the category and output-type checks.
     */
    public static void makeMergeAndEmailAlert(Map<String,Object> params) {
        try {
            logger.info("SUBMITTING TASK FOR MERGE AND EMAIL ALERT");
            ZWApiFactory.getInstance().getZWSASApi().submitInMemoryExecutor(MERGE_EMAIL_ALERT_POOL_NAME, new WriterInMemoryTaskExecutor(OPERATION_TYPE.MERGE_EMAIL_ALERT,params));
        } catch (Exception e) {
            logger.log(Level.WARNING, "EXCEPTION IN SUBMITTING IN MEMORY TASK EXECUTOR FOR MERGE AND EMAIL ALERT", e);
        }
    }
    @Override
    public void run() {
    	
        // Dispatches on the type fixed at construction. The handlers wrap their work in try/catch
        // on Exception, so a failing task is logged rather than thrown into the pool thread. Each
        // current constant has its own case, so the default branch is not reached by any of them.
        switch (this.type) {
        	case UNLOAD:
        		handleUnload();
        		break;
        	case LOAD:
        		handleLoad();
        		break;
        	case DOCS_AUDIT:
        		handleDocsAudit();
        		break;
        	case MERGE_AUDIT:
        		handleMergeOperationAudit();
        		break;
        	case WORKFLOW:
        		handleWorkflow();
        		break; 
        	case JOBPROCESSOR:
        	    handleJobProcessor();
        	    break;
        	case RUNPRIORITYJOB:
        		handleRunPriorityJob();
        		break;
            case JOBPUBSUB:
                handleJobPubSubProcessor();
                break;
        	case COMPRESSIMAGE:
        		handleImageCompression();
        		break;
        	case ERROR_LOG:
        	    handleErrorMailsAudit();
        		break;
        	case MERGE_STORE_DOCUMENT:
        		handleMergeAndStoreOperation();
        		break;
        	case COMMENT_POSTPROCESSING:
        		handleCommentPostProcessing();
        		break;
        	case WORKFLOW_ORGID_SAVING:
        		handleWorkflowOrgIdSaving();
        		break;
        	case BATCHPDFMERGE:
        	    handleBatchPdfMergeProcessor();
            break;
        	case DOC_OPENEDUSERS_PERMISSIONCHECK:
        		handleDocOpenUsersPermissionCheck();
        	break;
        	case PPTR_LOGS_PROCESSSING:
        		handlePptrLogsProcessing();
        	break;
        	case USER_TICKET_FOR_SIGNPLUGIN:
        		handleOAuthTokenGenerationForSignExtension();
        	break;
            case NOTIFICATION:
                handleNotification();
            break;
            case DELETE_NOTIFICATIONS:
                handleNotificationsDelete();
                break;
            case ORG_DEFALUT_DOCUMENT_PDF:
                handleOrgDefaultDocumentPdfGeneration();
                break;
            case IMAGE_COMPRESSION_OPTED_STATS:
                handleImageCompressionOptedStats();
                break;
            case BULK_FLOW_ITERATION:
                handleThreadForBulkFlow();
                break;
            case MERGE_EMAIL_ALERT:
                handleMergeAndEmailAlert();
                break;
        	default : break;
        }
    }
    
   /**
    * Hands the whole params map to HeadlessBrowserOperation.pptrLogsProcessing and times the call.
    * Most handlers share these three log bands: above 30 s, above 10 s, otherwise plain, all in
    * whole seconds. So 12,500 ms logs as 12 s in the 10 s band, and exactly 30,000 ms also lands
    * in the 10 s band, because the test is strictly greater than.
    */
   private void handlePptrLogsProcessing() {
	   try {
           logger.info("PPTRLOGSPROCESSING");
           // The clock starts inside the handler, so the logged time covers only the work itself,
           // not the time the task waited in the pool's queue.
           long time = System.currentTimeMillis();
           HeadlessBrowserOperation.pptrLogsProcessing(this.params);
           time = (System.currentTimeMillis()-time);
           if(time > (30*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handlePptrLogsProcessing GREATER than 30s: {0} s",Long.toString(time/1000));
           }
           else if(time > (10*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handlePptrLogsProcessing GREATER than 10s: {0} s",Long.toString(time/1000));
           }else {
        		 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handlePptrLogsProcessing: {0} s",Long.toString(time/1000));
           }
       } catch (Exception e) {
           logger.log(Level.WARNING, "Exception in PPTRLOGSPROCESSING", e);
       }
   }
   
   /**
    * Runs SignApiUtil.isSignPluginInstalled with the task params and logs the duration in the
    * usual bands. The handler keeps nothing from the call.
    */
   private void handleOAuthTokenGenerationForSignExtension() {
	   try {
           logger.info("USER TICKET FOR SIGN PLUGIN");
           long time = System.currentTimeMillis();
           SignApiUtil.isSignPluginInstalled(this.params);
           time = (System.currentTimeMillis()-time);
           if(time > (30*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleUserTicketForSignPluginProcessing GREATER than 30s: {0} s",Long.toString(time/1000));
           }
           else if(time > (10*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleUserTicketForSignPluginProcessing GREATER than 10s: {0} s",Long.toString(time/1000));
           }else {
        		 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleUserTicketForSignPluginProcessing: {0} s",Long.toString(time/1000));
           }
       } catch (Exception e) {
           logger.log(Level.WARNING, "Exception in USER TICKET FOR SIGN PLUGIN", e);
       }
   }

   /**
    * Passes the task params to SettingsUtil.imageCompressionOptedStats and logs the duration in
    * the usual bands. Unlike most handlers, it writes no start log line.
    */
   private void handleImageCompressionOptedStats() {
       try {
           long time = System.currentTimeMillis();
           SettingsUtil.imageCompressionOptedStats(this.params);
           time = (System.currentTimeMillis() - time);
           if (time > (30 * 1000)) {
               logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleImageCompressionOptedStats GREATER than 30s: {0} s",
                       Long.toString(time / 1000));
           } else if (time > (10 * 1000)) {
               logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleImageCompressionOptedStats GREATER than 10s: {0} s",
                       Long.toString(time / 1000));
           } else {
               logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleImageCompressionOptedStats: {0} s",
                       Long.toString(time / 1000));
            }
       } catch (Exception e) {
           logger.log(Level.WARNING, "Exception in IMAGE COMPRESSION OPTED STATS", e);
       }
   }
   
	/**
	 * Calls PriorityJobManager.startAllJobs with no input from this task, so only the timing and
	 * any exception are recorded here.
	 */
	private void handleJobProcessor() {
    	try {
            logger.info("JOBPROCESSOR");
            long time = System.currentTimeMillis();
        	PriorityJobManager.startAllJobs();
        	time = (System.currentTimeMillis()-time);
            if(time > (30*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleJobProcessor GREATER than 30s: {0} s",Long.toString(time/1000));
            }
            else if(time > (10*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleJobProcessor GREATER than 10s: {0} s",Long.toString(time/1000));
            }else {
           		 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleJobProcessor: {0} s",Long.toString(time/1000));
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in JOBPROCESSOR", e);
        }
		
	}
	
	/**
	 * Calls PriorityJobManager.runPriorityJobPeriodically once per submitted task and times that
	 * single call.
	 */
	private void handleRunPriorityJob() {
		
	    try {
            logger.info("RUNPRIORITYJOB");
            long time = System.currentTimeMillis();
            PriorityJobManager.runPriorityJobPeriodically();
            time = (System.currentTimeMillis()-time);
            if(time > (30*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleRunPriorityJob GREATER than 30s: {0} s",Long.toString(time/1000));
            }
            else if(time > (10*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleRunPriorityJob GREATER than 10s: {0} s",Long.toString(time/1000));
            }else {
          	 	 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleRunPriorityJob: {0} s",Long.toString(time/1000));
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in RUNPRIORITYJOB", e);
        }
	}
	
    /**
     * Chooses the file API from the documentManagement entry of params and forwards the whole map
     * to sendForImageCompression. If the entry is not a DocumentManagement, the cast throws and
     * the task is only logged.
     */
    private void handleImageCompression() {
        try {
            logger.info("IMAGECOMPRESSION");
            long time = System.currentTimeMillis();
            ZWFileApi dfileApi = ZWApiFactory.getInstance().getZWFileApi((DocumentManagement) this.params.get("documentManagement"));
            dfileApi.sendForImageCompression(this.params);
            time = (System.currentTimeMillis() - time);
            if (time > (30 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleImageCompression GREATER than 30s: {0} s",
                        Long.toString(time / 1000));
            } else if (time > (10 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleImageCompression GREATER than 10s: {0} s",
                        Long.toString(time / 1000));
            } else {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleImageCompression: {0} s",
                        Long.toString(time / 1000));
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in IMAGECOMPRESSION", e);
        }
    }
	
    /**
     * Builds a new PriorityJobManager for each task and calls its instance method pubSubHandler,
     * so this class holds no manager between tasks.
     */
    private void handleJobPubSubProcessor() {
        try {
            logger.info("JOBPROCESSOR pub sub");
            long time = System.currentTimeMillis();
            PriorityJobManager priorityJobManager = new PriorityJobManager();
            priorityJobManager.pubSubHandler();
            time = (System.currentTimeMillis() - time);
            if (time > (30 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleJobPubSubProcessor GREATER than 30s: {0} s",
                        Long.toString(time / 1000));
            } else if (time > (10 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleJobPubSubProcessor GREATER than 10s: {0} s",
                        Long.toString(time / 1000));
            } else {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleJobPubSubProcessor: {0} s",
                        Long.toString(time / 1000));
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in JOBPROCESSOR pub sub", e);
        }
    }

    /**
     * Serializes bulk flows. The counter is raised before the lock is taken, so tasks still
     * waiting are counted, and runBulkFlow then runs under the class monitor. For example, three
     * tasks picked up together log counts 1, 2 and 3 and then run one after another. The decrement
     * comes after the lock inside the try, so it happens only when runBulkFlow returns normally.
     */
    private void handleThreadForBulkFlow() {
        try {
            logger.log(Level.INFO, "DEBUG:::going to create a thread for new bulk flow...");
            numberOfThreadInNewFlow = numberOfThreadInNewFlow + 1;
            logger.log(Level.INFO, "no of thread in the server numberOfThreadInNewFlow : {0}", numberOfThreadInNewFlow);
            // bulk flows run one at a time across the server
            synchronized (WriterInMemoryTaskExecutor.class) {
                long time = System.currentTimeMillis();
                PriorityJobManager priorityJobManager = new PriorityJobManager();
                priorityJobManager.runBulkFlow();
                time = (System.currentTimeMillis() - time);
                if (time > (30 * 1000)) {
                    logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleThreadForBulkFlow GREATER than 30s: {0} s",
                            Long.toString(time / 1000));
                } else if (time > (10 * 1000)) {
                    logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleThreadForBulkFlow GREATER than 10s: {0} s",
                            Long.toString(time / 1000));
                } else {
                    logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleThreadForBulkFlow: {0} s",
                            Long.toString(time / 1000));
                }
            }
            numberOfThreadInNewFlow = numberOfThreadInNewFlow - 1;
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in handlePeriodicalThreadForBulkFlow ", e);
        }
    }
	/**
	 * Reads the job's database record and its Redis-side info from params, then has a new
	 * JobBatchBean build the bulk PDF from both. Nothing is returned to the submitter.
	 */
	private void handleBatchPdfMergeProcessor() {
		
		try {
            logger.info("BATCHPDFMERGE pub sub");
            long time = System.currentTimeMillis();
            ZWMailMergeJobInfo jobDetails = (ZWMailMergeJobInfo)this.params.get("jobdbdetails");
            JobInfoBean jobInfo = (JobInfoBean)this.params.get("jobredisinfo");
            JobBatchBean jobBatchBean = new JobBatchBean();
            jobBatchBean.generateBulkPdf(jobDetails, jobInfo);
            time = (System.currentTimeMillis() - time);
            if (time > (30 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in BATCHPDFMERGE GREATER than 30s: {0} s",
                        Long.toString(time / 1000));
            } else if (time > (10 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in BATCHPDFMERGE GREATER than 10s: {0} s",
                        Long.toString(time / 1000));
            } else {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in BATCHPDFMERGE: {0} s",
                        Long.toString(time / 1000));
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in BATCHPDFMERGE pub sub", e);
        }
	}

    /**
     * Assigns the default workflow only when the bean's document manager equals
     * WriterConstants.DOCUMENTMANAGER.ZOHODOCS. For any other manager it returns before the call
     * and logs no timing.
     */
    private void handleWorkflow() {
        try {
            long time = System.currentTimeMillis();
            DocumentDetailsBean userBean = (DocumentDetailsBean)  this.params.get("bean");
            // This unboxing cast runs before the manager check, so a missing
            // isDocumentCreationFlow throws NullPointerException, which the catch logs as a
            // workflow failure.
            boolean isDocumentCreationFlow  =  (boolean)  this.params.get("isDocumentCreationFlow");
            if(WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue() != userBean.getDocumentManagement().getDocumentManager())
            	return;	
            WorkflowUtils.assignDefaultWorkflow(userBean, isDocumentCreationFlow);
            time = (System.currentTimeMillis() - time);
            if (time > (30 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleWorkflow GREATER than 30s: {0} s",
                        Long.toString(time / 1000));
            } else if (time > (10 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleWorkflow GREATER than 10s: {0} s",
                        Long.toString(time / 1000));
            } else {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleWorkflow: {0} s",
                        Long.toString(time / 1000));
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in workflow", e);
        }
    }

    /**
     * Applies the same document-manager gate as handleWorkflow, but to the DocumentManagement
     * entry in params instead of a bean.
     */
    private void handleWorkflowOrgIdSaving() {
        try {
            long time = System.currentTimeMillis();
            String orgId = (String) this.params.get("orgId");
            DocumentManagement documentManagement = (DocumentManagement) this.params.get("documentManagement");
            if (WriterConstants.DOCUMENTMANAGER.ZOHODOCS.intValue() != documentManagement.getDocumentManager())
                return;
            // Saves first, then mails. If saving throws, the catch skips the mail, so a mail goes
            // out only after a save that returned normally.
            AdminConsole.saveWorkflowEnabledOrgId(orgId, documentManagement);
            AdminConsole.sendMailOnWorkflowEnable(orgId);
            time = (System.currentTimeMillis() - time);
            if (time > (30 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleWorkflowOrgIdSaving GREATER than 30s: {0} s",
                        Long.toString(time / 1000));
            } else if (time > (10 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleWorkflowOrgIdSaving GREATER than 10s: {0} s",
                        Long.toString(time / 1000));
            } else {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleWorkflowOrgIdSaving: {0} s",
                        Long.toString(time / 1000));
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in handleWorkflowOrgIdSaving", e);
        }
    }
    
    /**
     * Unpacks the applied comment operation with its sid and logId and passes all three to
     * CommentUtil.afterProcessComments, timing the call in the usual bands.
     */
    private void handleCommentPostProcessing() {
    	try {
    		 long time = System.currentTimeMillis();
             logger.info("Comment");
             CommentOpHandler.AppliedCommentOp commentOp = (CommentOpHandler.AppliedCommentOp) params.get("commentOp");
             String sid = (String)params.get("sid");
             String logId = (String)params.get("logId");
             CommentUtil.afterProcessComments(commentOp, sid, logId);
             time = (System.currentTimeMillis() - time);
             if (time > (30 * 1000)) {
                 logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleCommentPostProcessing GREATER than 30s: {0} s",
                         Long.toString(time / 1000));
             } else if (time > (10 * 1000)) {
                 logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleCommentPostProcessing GREATER than 10s: {0} s",
                         Long.toString(time / 1000));
             } else {
                 logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleCommentPostProcessing: {0} s",
                         Long.toString(time / 1000));
             }
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in comment", e);
		}
    }
    
    /**
     * Adds 1 to the Redis key parallelZWSessionCount through the utility pool's transactional
     * increment. handleUnload subtracts 1 from the same key, so loads and unloads pair up on that
     * counter. This handler logs no timing.
     */
    private void handleLoad() {
    	
    	try {
    		logger.info("load");
    		ZWRedisFactory.getInstance().getUtilityPool().incrementLongValueWithTransaction("parallelZWSessionCount", 1);
		
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception in document load", e);
		}
    
    }
    
    /**
     * Does the open-time bookkeeping for a document: it sets the current user's last-opened time,
     * then records org sharing access for non-admins. docBean selects the document management API
     * and supplies the user, resource, document and owner ids.
     */
    private void handleDocsAudit() {
    	try {
    		long time = System.currentTimeMillis();
    		logger.info("Docs Audit during load");
    		DocumentDetailsBean docBean  = (DocumentDetailsBean) params.get("docBean");
    		ZWResourceCapabilities capabilities = (ZWResourceCapabilities) params.get("capabilities");
    		String useragent = (String) params.get("User-Agent");
    		String referer = (String) params.get("referer");
    		String remoteAddr = (String) params.get("remoteAddr");
    		
    		ZWDocumentManagementApi zohoFsApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
    		String currentUser = docBean.getCurrentUserZuidString();
    		String rid = docBean.getResourceId();
    		String docId = docBean.getDocumentId();
    		String ownerZuid = docBean.getOwnerZuidString();
    		 
    		// Opens through an anyone link skip the last-opened update. The sharing step below is
    		// gated only on capabilities, so it still runs for those opens when the user is not an
    		// admin.
    		if(!docBean.isAnyOneLink()) {
				/**
				 * updating last opened time for the current user
				 */
				zohoFsApi.updateLastOpenedTime(currentUser, rid);
			}
			/**
			 * Update shared url document access info for the current user
			 */
			if (!capabilities.isAdmin()) {
				// Has its own try/catch, so a failure while probing permissions is logged with the
				// user and document ids, and the timing log after it still runs.
				try {
					logger.log(Level.INFO,"ZUID: {0} DOCID: {1} UPDATING SHARE URL FOR CURRENT USER IN DOCS",new Object[]{currentUser, docId});
					// Org URL sharing is checked first, so a resource shared both ways records
					// only the URL access. The second lookup runs only when the first returns
					// null. Both lookups pass the owner, the resource id and the string -1 as
					// given.
					if(zohoFsApi.getResourcePermission(ownerZuid, rid, "-1", WriterConstants.SHARE.SHAREDTYPE_ORG_URL) != null) {
						zohoFsApi.addOrgUrlSharingInfo(rid, currentUser);
					}else if(zohoFsApi.getResourcePermission(ownerZuid, rid, "-1", WriterConstants.SHARE.SHAREDTYPE_ORG) != null) {
						zohoFsApi.addOrgSharingInfo(rid, currentUser);
					}
				} catch (Exception ex) {
					logger.log(Level.WARNING,"ZUID: "+currentUser+" DOCID: "+docId+"EXCEPTION IN UPDATING SHARE URL ACCESS Exception: ",ex);
				}
			}
			// The timing covers both bookkeeping steps, including time spent in a sharing probe
			// that failed.
			time = (System.currentTimeMillis()-time);
            if(time > (30*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleDocsAudit GREATER than 30s: {0} s",Long.toString(time/1000));
            }
            else if(time > (10*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleDocsAudit GREATER than 10s: {0} s",Long.toString(time/1000));
            }else {
          	 	 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleDocsAudit: {0} s",Long.toString(time/1000));
            }
    		
    		
		} catch (Exception e) {
			logger.log(Level.WARNING, "EXCEPTION IN HANDLING DOCS AUDIT LOAD", e);
		}
    	
    }
    
  /**
   * Tears down one user's session on a document in a fixed order. First it updates the session
   * counter and records the session close. Then come file checks that may end the task early,
   * mail-merge cleanup or size reporting, notification and thumbnail work for edited content,
   * last-user cleanup, and removal of the published thumbnail folder. An early return skips every
   * later step, while the finally block clears the solution zuid on every path.
   */
  private void handleUnload() {
	  try {
		  	long time = System.currentTimeMillis();
	    	// get all the unload params
        	DocumentDetailsBean userBean = (DocumentDetailsBean)params.get("bean");
        	String startingVersion = (String) params.get("startingversion");
        	// contentEdited, is_thumbnail_supported and isLastUser are unboxed here, so each must
        	// be present. A missing one throws before the session count is decremented, and the
        	// whole unload then ends in the outer catch.
        	boolean contentEdited = (boolean)params.get("contentEdited");
        	boolean isThumbnailSupported = (boolean)params.get("is_thumbnail_supported");
        	String uuid = (String)params.get("uuid");
        	String clientStatistics = (String) params.get("statistics");
        	boolean isLastUser = (boolean)params.get("isLastUser");
        	String appInfoRole = (String) params.get("role");
        	logger.log(Level.INFO, "App Info : {0} ", appInfoRole);
        	// A null role becomes the empty string. The role is used only by the SHAREDREAD check
        	// further down.
        	String role = appInfoRole==null?"":appInfoRole;
        	
        	String ownerZuid = userBean.getOwnerZuidString();
        	String currentUserZuid = userBean.getCurrentUserZuidString();
        	String docId = userBean.getDocumentId();
        	String rid = userBean.getResourceId();
        	
        	// Only logged-in users set the solution zuid, but the finally block clears it for
        	// every user.
        	if (userBean.isLogin()){
        		SolutionsUtil.setCurrentZuidForSolution(currentUserZuid);
			}
        	
    		logger.log(Level.INFO,"ZUID: {0} DOCID: {1} DOCUMENT UNLOADING INTIALIZED",new Object[]{currentUserZuid,docId});
	    	/*
			 * Decrement the parallel session count
			 */
	    	try {
    			// Counterpart of the increment in handleLoad. It is guarded on its own, so a Redis
    			// failure is logged and the unload carries on.
    			ZWRedisFactory.getInstance().getUtilityPool().decrementLongValueWithTransaction("parallelZWSessionCount", 1);
    		} catch (Exception e) {
    			logger.log(Level.WARNING,"EXCEPTION IN DECREMENTING USER SESSION",e);
    		}
        	
        	// Runs before the file lookup, so the session close is recorded even when the file
        	// later turns out to be missing.
        	DocumentUtil.updateUserSessionClose(userBean);
	    	
	    	//log_statistics
	    	if(clientStatistics!=null) {
	    		// Only the presence of client statistics is logged. This method writes their
	    		// content nowhere.
	    		logger.log(Level.INFO,"ZUID: {0} DOCID: {1} CLIENT STATISTICS ADDED IN REPORT",new Object[]{currentUserZuid,docId});
	    	}
	    	
	    	//log_document_info logs
			if (params.containsKey("documentStats") && params.get("documentStats") != null) {
				String documentStatsStr = (String) params.get("documentStats");
				// The stats string is parsed with org.json. A value that is not valid JSON throws
				// JSONException in the outer try, which skips the rest of the unload.
				JSONObject docStats = new JSONObject(documentStatsStr);
				logger.info("CLIENT DOCUMENT INFO ###### " + docStats);

			}
        	
			ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(userBean);
			ZWFileInfo fInfo  = fileApi.getFileDetails(ownerZuid, docId);
            // With no file details, the document's Redis keys are removed and the task ends.
            // updateUserExit, UUID removal and every later step do not run.
            if (fInfo == null) {
            	logger.log(Level.INFO,"ZUID: {0} DOCID: {1} FILE INFO NOT FOUND.",new Object[]{currentUserZuid,docId});
            	RedisUtil.removeDocumentKeys(rid);
                return;
            }
            // Exit and UUID removal run before the role check, so shared-read users are still
            // taken out of the session.
            DocUtil.updateUserExit(userBean);
            DocUtil.removeUUID(userBean, uuid);
            
            // Shared-read users stop here. For them no library, content, last-user or
            // thumbnail-folder step runs, even when isLastUser is true.
            if("SHAREDREAD".equals(role)) {
				logger.log(Level.INFO,"ZUID: {0} DOCID: {1} ITS SHARED READ ROLE. RETURN.",new Object[]{currentUserZuid,docId});
        		return;
        	}
        	
        	ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(userBean);
        		
        	ZWLibraryInfo docsLibraryInfo = documentMgmtApi.getLibraryInfo(ownerZuid, rid);
    		//Any file not available in docs will get null library info
    		if(docsLibraryInfo == null)	{
    			// Ends the task like the missing-file case, except that the document's Redis keys
    			// are kept.
    			return;
    		}
    		int docLibraryType = docsLibraryInfo.getLibraryType();
    		// Fetched once here and used by both size-reporting branches below.
    		String topVersionId = DocumentUtil.getFileTopVersionId(userBean);
    		logger.log(Level.INFO,"ZUID: {0} DOCID: {1} DOCUMENT LIBRARY TYPE:{2}",new Object[]{currentUserZuid,docId,docLibraryType});
    		  
    		// In a mail-merge library, a MAILMERGE_DOCUMENT resource is removed from the session
    		// collection, its resource is deleted, and its file is deleted without retention. The
    		// task then ends whether or not that succeeded. A MAILMERGE_TEMPLATE that
    		// MailMergeIntegUtil.isCRMTemplate accepts instead reports its top version size, and
    		// the unload continues.
    		if(WriterConstants.RESOURCE_TYPE.DOCS_MAILMERGE_LIBRARY == docLibraryType) {
    			
    			ZWResourceInfo resourceInfo = documentMgmtApi.getResourceDetails(rid);

        		// A null resource info skips both mail-merge branches, and the unload goes on to
        		// the edited-content steps.
        		if(resourceInfo != null) {
        			if(WriterConstants.RESOURCE_TYPE.MAILMERGE_DOCUMENT == resourceInfo.getResourceType()) {
        				try {
        					
        					//remove the CRM mail merge document from the session collections and delete it
            				DocumentCollections.removeDocument(userBean);
            				
            				// The resource delete result is only logged. The file delete that
            				// follows runs even when that result is false.
            				boolean crmDocumentDelRes = documentMgmtApi.deleteResource(userBean.getOwnerZuidString(), rid, currentUserZuid);
            				logger.log(Level.INFO,"ZUID: {0} DOCID: {1} ITS CRM MAILMERGE DOCUMENT DELETE RESPONSE:{2}",new Object[]{currentUserZuid,docId,crmDocumentDelRes});
            				ZWApiFactory.getInstance().getZWFileApi(userBean).deleteFileWithNoRetention(ownerZuid, docId);
            				
            				return;
                		}
            			catch (Exception e) {
            				logger.log(Level.WARNING,"EXCEPTION IN DELETING CRM MAIL MERGE DOCUMENT",e);
            				// Returning here as well means that a failed delete still skips the
            				// rest of the unload.
            				return;
            			}
            		}
            		else if(WriterConstants.RESOURCE_TYPE.MAILMERGE_TEMPLATE == resourceInfo.getResourceType() && MailMergeIntegUtil.isCRMTemplate(resourceInfo)) {
            			// Reads the size of the version named by topVersionId and sends that
            			// number to the document management API for this resource.
            			ZWFileVersionInfo versionInfo = fileApi.getFileVersionDetails(ownerZuid, docId, topVersionId);
            			long topVersionSize = versionInfo.getSize();
            			logger.log(Level.INFO,"ZUID: {0} DOCID: {1} ITS CRM MAILMERGE TEMPLATE TOP VERSION SIZE:{2}",new Object[]{currentUserZuid,docId,topVersionSize});
            			documentMgmtApi.sendDocSizeToCRM(ownerZuid, rid, topVersionSize);
            		}
        		}
        		
        	}
    		else if(WriterConstants.RESOURCE_TYPE.WS_ATTACHMENT_LIBRARY == docLibraryType) {
    			// Attachment-library documents report their top version size the same way as CRM
    			// templates, and they use the same log text.
    			ZWFileVersionInfo versionInfo = fileApi.getFileVersionDetails(ownerZuid, docId, topVersionId);
    			long topVersionSize = versionInfo.getSize();
    			logger.log(Level.INFO,"ZUID: {0} DOCID: {1} ITS CRM MAILMERGE TEMPLATE TOP VERSION SIZE:{2}",new Object[]{currentUserZuid,docId,topVersionSize});
    			documentMgmtApi.sendDocSizeToCRM(ownerZuid, rid, topVersionSize);
    		}
    
        	// Edited content triggers a notification only when the starting version is known. It
        	// triggers a thumbnail only when the client made none and the property file enables
        	// thumbnails. For example, contentEdited true with startingversion null,
        	// is_thumbnail_supported false and the property on schedules a thumbnail and sends no
        	// notification.
        	if(contentEdited) {
        		if(startingVersion!=null) {
        			DocUtil.sendNotification(userBean, null, null, startingVersion);
				}

        		// schedule thumbnail generation when the client did not create one
        		if(!isThumbnailSupported && WriterConstants.PROPERTY_FILE.IS_THUMBNAIL_SUPPORTED) {
        			logger.log(Level.INFO,"Scheduling PDF Generation for Thumbnail Creation for the RID :{0}",new Object[] {userBean.getResourceId()});
        			ThumbnailUtil.scheduleThumbnail(userBean,null);
        		}
			}
        	
        	/**
        	 * Clean up the session details when the last user leaves the document.
        	 */
        	
        	String serviceName = DocumentUtil.getServiceName(userBean.getOwnerZuidString(),userBean.getDocumentId(),userBean.getDocumentManagement());
        	// serviceName, computed above for every user who reaches it, is needed here for saving
        	// properties and later for deleting the thumbnail folder. In this block the workflow
        	// job cache and reader insights are handled for every last user. The property save,
        	// session-document removal and proofing cache happen only when the versions match.
        	if(isLastUser) {
        		Document document = DocumentCollections.getDocument(userBean);
        		
        		JSONObject fileContent = DocumentUtil.getDBTopVersionContent(userBean);
        		// Both versions become doubles and are compared with ==. For example, 5.0 against
        		// 5.0 runs the cleanup, while 5.1 against 5.0 leaves the session document in
        		// place.
        		double topMostVersion = DocumentUtil.getVersionFromContent(fileContent).toDouble();
				//as no content is updated we can just use document latest current version
        		double redisVersion = document.getLatestCurrentVersion().toDouble();
				logger.log(Level.INFO,"ZUID: {0} DOCID: {1} REDIS VERSION:{2} DB TOP VERSION:{3}",new Object[]{currentUserZuid,docId,redisVersion,topMostVersion});
        		/**
        		 * Remove data only when there is no data change happpened
        		 */
        		if(redisVersion == topMostVersion) {
        			/*
        			 * Update document properties
        			 */
        			JSONObject propertyFile = DocumentUtil.getDocumentProperty(userBean);
        			DocumentUtil.saveDocumentProperty(userBean, propertyFile, serviceName);
        			
            		// remove the document from redis
        			DocumentCollections.removeDocument(userBean);
            		//to save in temporary cache
            		ProofingHandler.saveTemporaryCache(userBean);
            	}
        		
        		/*
        		 * WORKFLOW MANAGER - PURGE THE JOB CACHE
        		 */
        		
        		WorkflowRedisCache.destroyJobCache(userBean);
        		
        		/*
        		 * Function to save insights on lastuserunload (when last user leaves document)
        		 */
        		ReaderInsightsUtil.saveRedisInsightsToDB(userBean);

        	}

			// Runs for every user who got this far, whether last or not. Its own try/catch means a
			// missing published-thumbnail folder only logs a warning, and the timing log still
			// follows.
			try {
			logger.log(Level.INFO,"Going to delete published thumbnail Path for the RID : {0}",new Object[] {rid});
			String publishedThumbnailPathFolder = ThumbnailUtil.getPublishedThumbnailPathFolder(rid);
			fileApi.deleteDFolderWithoutRetention(ownerZuid, docId, serviceName,publishedThumbnailPathFolder);
			}catch(Exception e) {
				logger.log(Level.WARNING,"Exception occured while deleting published thumbnail might be also due to published path is not available",e);
			}
        	
			time = (System.currentTimeMillis()-time);
            if(time > (30*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleUnload GREATER than 30s: {0} s",Long.toString(time/1000));
            }
            else if(time > (10*1000)) {
				 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleUnload than 10s: {0} s",Long.toString(time/1000));
            }else {
         		 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleUnload: {0} s",Long.toString(time/1000));
            }
        	
	    	logger.log(Level.INFO,"ZUID: {0} DOCID: {1} DOCUMENT UNLOAD COMPLETED",new Object[]{currentUserZuid,docId});
	    }
		catch (Exception e) {
			
			// Catches any exception from the steps above that has no try of its own, and logs it
			// instead of the completion line.
			logger.log(Level.WARNING,"EXCEPTION IN DOCUMENT UNLOAD IN IN-MEMORY TASK EXECUTOR Exception:",e);
		}	
		
		finally {
			// This clears the zuid set for logged-in users at the start. It sits in a finally block,
			// so it runs after normal completion, a caught exception or any return inside the try.
			SolutionsUtil.removeCurrentZuidForSolution();
		}
	  
  }
  
  private void handleMergeAndStoreOperation() {
  }
  
  /**
   * Posts the task's params as a single JSON string under the data form field to the internal
   * mergeinfo endpoint on SERVERURL. The request uses the INTERNAL domain type and is signed for
   * ISC with the ZW_IAM_SERVICE_NAME constant.
   */
  private void handleMergeOperationAudit() {
	
	  try {
		  
		logger.info("AUDITING MERGE OPERATION CALLED");
		long time = System.currentTimeMillis();
		
		String url = "https://"+WriterConstants.PROPERTY_FILE.SERVERURL+"/v1/internal/log/mergeinfo";
		// This local map shadows the params field. this.params is still the task input, and it
		// supplies both record_count and the JSON body.
		Map<String, String> params = new HashMap<>();
		// record_count defaults to 1 and must be an Integer if present. Any other type fails the
		// cast, and the whole audit is then only logged.
		int recordCount = (Integer)this.params.getOrDefault("record_count", 1);
		// The JSON is built once, record_count included, and the same body goes out on every call.
		params.put("data", new JSONObject(this.params).toString());
		// The do-while with a pre-decrement posts record_count times for counts of 1 or more, and
		// once for 0 or below. For example, 3 posts at 3, 2 and 1 and stops when the decrement
		// gives 0, while 0 posts once and stops at -1.
		do {
            // A new request bean is built for each call, each one carrying the same body params.
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
                    HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
            requestBean.setBodyParams(params);
            HttpURLConnectionUtil.makeApiCall(requestBean);
        } while (--recordCount > 0);
		
		time = (System.currentTimeMillis()-time);
        if(time > (30*1000)) {
			 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleMergeOperationAudit GREATER than 30s: {0} s",Long.toString(time/1000));
        }
        else if(time > (10*1000)) {
			 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleMergeOperationAudit than 10s: {0} s",Long.toString(time/1000));
        }else {
     		 logger.log(Level.INFO,"DEBUG::TaskExecutor time taken in handleMergeOperationAudit: {0} s",Long.toString(time/1000));
        }
		
	  }catch (Exception e) {
			logger.log(Level.WARNING,"Exception in auditing merge operations",e);
	}
	  
  }
  
  /**
   * Posts the params map once as JSON to the errorlog endpoint on SERVERNAME, with the same ISC
   * signing and INTERNAL domain type as the merge audit. Any exception, including one from the
   * call, is logged and the task ends.
   */
  private void handleErrorMailsAudit() {
	  try {
		  logger.info("AUDITING ERROR MAILS OPERATION CALLED");
		  long time = System.currentTimeMillis();

		  String url = "https://" + WriterConstants.PROPERTY_FILE.SERVERNAME + "/v1/mics/errorlog"; // NO I18N
		  Map<String, String> params = new HashMap<>();
		  params.put("data", new JSONObject(this.params).toString()); // NO I18N
		  ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url,
				  HttpURLConnectionUtil.DomainType.INTERNAL);
		  requestBean.setIscSign(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
		  requestBean.setBodyParams(params);
		  HttpURLConnectionUtil.makeApiCall(requestBean);

		  time = (System.currentTimeMillis() - time);
		  if (time > (30 * 1000)) {
			  logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleErrorMailsAudit GREATER than 30s: {0} s",
					  Long.toString(time / 1000));
		  } else if (time > (10 * 1000)) {
			  logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleErrorMailsAudit than 10s: {0} s",
					  Long.toString(time / 1000));
		  } else {
			  logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleErrorMailsAudit: {0} s",
					  Long.toString(time / 1000));
		  }

	  } catch (Exception e) {
		  logger.log(Level.WARNING, "Exception in auditing merge operations", e);
	  }

  }

    /**
     * Rewrites the DOCUMENT_OPENED_USERS property so it keeps only users whose permission on the
     * resource is above 0. It writes only when the filtered list differs from the stored one.
     */
    private void handleDocOpenUsersPermissionCheck(){
    	
    	try {
	    	JSONObject documentProperties; 
			JSONArray documentOpenedUsersFromFile;
			JSONArray documentOpenedUsers = new JSONArray();
			
			DocumentDetailsBean docBean = (DocumentDetailsBean) params.get("bean");
			documentProperties = DocumentUtil.getDocumentProperty(docBean);
			// optJSONArray returns null when the key is missing or is not an array. The forEach
			// below then throws, and the outer catch logs it, leaving the property unchanged.
			documentOpenedUsersFromFile  = documentProperties.optJSONArray("DOCUMENT_OPENED_USERS");
			ZWDocumentManagementApi documentMgmtApi = ZWApiFactory.getInstance().getZWDocumentMgntApi(docBean);
			// Users are appended in the order they are read, so the order is kept. A user whose
			// lookup throws, or whose entry is not a String, is logged and left out, just like a
			// user with permission 0.
			documentOpenedUsersFromFile.forEach(user -> {
    			try {
    				String zuid = (String)user;
    				logger.log(Level.INFO, "CHECKING ZUID PERMISSION. ZUID: {0}", zuid);
                    int permission = documentMgmtApi.getAllPermissions(zuid, docBean.getResourceId());
                    logger.log(Level.INFO, "PERMISSION: {0}", permission);
    				if(permission > 0) {
    					documentOpenedUsers.put(zuid);
    				}
    			}catch(Exception e) {
    				logger.log(Level.WARNING, "Exception in migrating user info in property",e);
    			}
    		});	
    		
    		// JSONArray.similar compares elements in order, so an unchanged list causes no write.
    		// For example, [a, b, c] with b at permission 0 becomes [a, c], which differs, so the
    		// property is updated to [a, c].
    		if(!documentOpenedUsersFromFile.similar(documentOpenedUsers)) {
    			
    			// The update object carries only the DOCUMENT_OPENED_USERS key.
    			DocumentUtil.updateDocumentProperty(docBean, new JSONObject().put("DOCUMENT_OPENED_USERS", documentOpenedUsers));

    		}else {
    			logger.log(Level.INFO, "No changes in opened users value");
    		}
    	}catch (Exception e) {
			logger.log(Level.WARNING, "Exception in document opened users permission check", e);
			
		}
    	
    }
	
    /**
     * Passes the whole params map to the notifications API's addActivity and times the call in the
     * usual bands.
     */
    private void handleNotification(){
    	try {
	    	long time = System.currentTimeMillis();
            logger.info("Notification");
            ZWApiFactory.getInstance().getZWNotificationsAPI().addActivity(params);
            time = (System.currentTimeMillis() - time);
            if (time > (30 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleNotification GREATER than 30s: {0} s",
                        Long.toString(time / 1000));
            } else if (time > (10 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleNotification GREATER than 10s: {0} s",
                        Long.toString(time / 1000));
            } else {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleNotification: {0} s",
                        Long.toString(time / 1000));
            }
            
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in Notifications", e);
        }
	
    }
    
    /**
     * Deletes notifications for one resource within a space, using spaceId and resourceId from
     * params. Both are cast to String and passed on as given, including null.
     */
    private void handleNotificationsDelete(){
        try {
            long time = System.currentTimeMillis();
            logger.info("Delete Notifications By ResourceId");
            String spaceId = (String)this.params.get("spaceId");
            String resourceId = (String)this.params.get("resourceId");
            ZWApiFactory.getInstance().getZWNotificationsAPI().deleteNotificationForRID(spaceId, resourceId);
            time = (System.currentTimeMillis() - time);
            if (time > (30 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleNotificationDelete GREATER than 30s: {0} s",
                        Long.toString(time / 1000));
            } else if (time > (10 * 1000)) {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleNotificationDelete GREATER than 10s: {0} s",
                        Long.toString(time / 1000));
            } else {
                logger.log(Level.INFO, "DEBUG::TaskExecutor time taken in handleNotificationDelete: {0} s",
                        Long.toString(time / 1000));
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Exception in Deleting Notifications", e);
        }
    }
    
    /**
     * Converts the org default document to PDF, stores it as a file under the org, and after a
     * successful store sends a custom message through the ZWWmsApi. Three nested try blocks keep
     * failures apart: reading inputs, converting and storing, and sending the message, each logged
     * with its own text.
     */
    private void handleOrgDefaultDocumentPdfGeneration() {
	
    	try {
    		String zid 			  = (String)params.get("orgSettingsZid");
    		byte[] zdocBytes 	  = (byte[])params.get("zdocbytes");
    		String zuid  		  = (String)params.get("zuid");
    		DocumentManagement docManagement = (DocumentManagement)params.get("docMgmt");
    		ZWFileApi fileApi = ZWApiFactory.getInstance().getZWFileApi(docManagement);
    		// The options request pdf output, with null as the second argument and an empty data
    		// bean. The source is the zdocbytes array from params.
    		ConversionOptionsBean conversionpdf = new ConversionOptionsBean("pdf", null);
			ConversionDataBean pdfdataBean = new ConversionDataBean();
			ConversionBean pdfconversionBean = new ConversionBean(pdfdataBean,conversionpdf);
			try {
				byte[] pdfconvertedBytes = ZWApiFactory.getInstance().getZWImportExportApi().startExport(zdocBytes, pdfconversionBean,
						null);
				// Stores the file under zid with -1, the Writer service type, and the path that
				// OrgDefaultDocumentUtil builds from zid.
				boolean status = fileApi.addDFile(zid,
						"-1", WriterConstants.ZFS.SERVICETYPE_WRITER,
						OrgDefaultDocumentUtil.getOrgDocumentPdfFilePath(zid), pdfconvertedBytes);
				// The message goes to zuid from params, not to zid, and only when addDFile
				// reported success. A false status ends the task without any log.
				if(status) {
					try {
						ZWWmsApi apiFactory = ZWApiFactory.getInstance().getZWWmsApi();
						Hashtable<String, String> hashTable = new Hashtable<String, String>();
			            hashTable.put("ACTION", "ORG_DEFAULT_DOCUMENT_PDF_GENERATED"); // No I18N
			            apiFactory.sendCustomMessage(zuid, hashTable);
					} catch (Exception e) {
						logger.log(Level.WARNING,"Exception while Sending custom message to the ZID :" + zid,e);
					}
				}
			} catch (Exception e) {
				logger.log(Level.WARNING,"Exception While Generating PDF for orgDefaultDocument",e);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING,"Exception in handleOrgDefaultDocumentPdfGeneration method ",e);
		}
    }
    
    /**
     * Logs at INFO, with SOID, user and job id, when a mail merge email job was scheduled on a
     * document that has no merge fields. It takes no other action. It returns early for
     * non-mail-merge categories, non-email output types and documents that do have fields.
     */
    private void handleMergeAndEmailAlert() {
    	try {
			logger.log(Level.INFO, "MERGE AND EMAIL ALERT METHOD CALLED");
			ZWMailMergeJobInfo jobInfo = (ZWMailMergeJobInfo)this.params.get("jobInfo");
			// Category and output type are checked before anything else is read from params. So
			// jobs that return here need neither jobMetaInfoBean nor jsonModel, and they skip the
			// field lookup.
			if(!MailMergeJobOperationUtil.isMailMergeJob(jobInfo.getCategory())) {
				return;
			}
			if(!MailMergeJobOperationUtil.isEmailJob(jobInfo.getOutputType())) {
				return;
			}
    		ZWMailmergeJobMetaInfoBean jobMetaInfoBean = (ZWMailmergeJobMetaInfoBean)this.params.get("jobMetaInfoBean");
    		ZWFileInfoBean fileInfo = jobMetaInfoBean.getFileInfo();
    		JSONObject documentContent = fileInfo.getFileContent();
    		//check document has any fields
    		MailMergeDataModel jsonModel = (MailMergeDataModel)this.params.get("jsonModel");
    		DocumentDetailsBean userBean = MailMergeJobUtil.getUserDetailsBean(jobInfo);
			// Looks for fields in the file content from the job meta info, using the data model
			// from params and a user bean built from the job. Finding any field at all ends the
			// check.
			JSONArray fields = MailMergeFieldUtil.getFieldsInDocument(userBean, documentContent, jsonModel);	
			if(fields.length() > 0) {
				return;
			}
			// zuid and soid come from the job rather than from params, and they are used only in
			// the log line.
			String zuid = jobInfo.getCurrentUserId();
			String soid = jobInfo.getSOID();
			logger.log(Level.INFO, "MERGE AND EMAIL SCHEDULED WITHOUT MERGE FIELDS IN DOCUMENT. SOID: {0} ZUID: {1} JOBID: {2}", new Object[]{soid, zuid, String.valueOf(jobInfo.getJobId())});			
		} catch (Exception e) {
			logger.log(Level.WARNING,"Exception in handleMergeAndEmailAlert method ",e);
		}
    }

}
