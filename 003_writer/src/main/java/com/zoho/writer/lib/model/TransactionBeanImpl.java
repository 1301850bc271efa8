/*
 * Runs an operation within a transaction that the caller must already have started. It first takes
 * a row lock through the file API, then delegates to TransactionBeanUtil.performTransaction,
 * timing both stages. Logging is on unless details sets logRequired to false.
 */
package com.zoho.writer.lib.model;

import com.adventnet.persistence.DataAccess;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.model.api.TransactionBean;
import com.zoho.writer.lib.util.TransactionBeanUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.transaction.TransactionManager;

import org.json.JSONObject;

public class TransactionBeanImpl implements TransactionBean {

	Logger logger = Logger.getLogger(TransactionBeanImpl.class.getSimpleName());

	@Override
	public JSONObject performOperationInsideLockedTransactionFor(DocumentDetailsBean docBean, String zid, String operationId, OPERATION_TYPE operationType, JSONObject details) throws Exception
	{
		long start = System.currentTimeMillis();
		long threadId = Thread.currentThread().getId();

		String operation = operationType.toString();
		boolean logRequired = details.optBoolean("logRequired", true);
		if(logRequired)
		{
			logger.info("TRANSACTION FOR " + operationId + " ENTERED. OPERATION: '" + operation + "'. ID:" + threadId);
		}
		getLock(docBean, zid, operationId, operation);
		if(logRequired)
		{
			// Both durations are measured from the same start, so the second includes the lock
			// wait. For example, a 2000 ms lock wait and a 4000 ms operation log 2000 here and
			// 6000 below, which passes the 5000 ms threshold.
			long waitPeriod = System.currentTimeMillis();
			logger.info("TRANSACTION FOR "+operationId+". OPERATION: '"+operation+"'. TIME TAKEN FOR LOCK:"+(waitPeriod-start)+". ID:"+threadId);
		}
		JSONObject response = TransactionBeanUtil.performTransaction(docBean, operationId, operationType, details);
		if(logRequired)
		{
			long end = System.currentTimeMillis();
			logger.info("TRANSACTION FOR "+operationId+". OPERATION: '"+operation+"'. TIME TAKEN INSIDE TRANSACTION:"+(end-start)+". ID:"+threadId);
			if((end-start)>5000&&docBean!=null)
				logger.info(docBean.getDocumentId()+" : '"+operation+"' TRANSACTION TOOK MORE THAN 5 SECONDS. TIME TAKEN:"+(end-start)+". TYPE:"+operation);
		}
		return response;
	}
	
	/**
	 * Throws before requesting the lock if no transaction is active, so the lock is never
	 * requested outside a transaction. The boolean the lock call returns is only logged, and that
	 * log line is omitted for the two job-queue operation types.
	 */
	private void getLock(DocumentDetailsBean docBean, String spaceId, String operationId, String operationType) throws Exception
	{
		long start = System.currentTimeMillis();
		TransactionManager tm = DataAccess.getTransactionManager();
        if(tm.getTransaction() == null)
        {
            throw new Exception("Transaction not started");
        }
       
 
		boolean res = ZWApiFactory.getInstance().getZWFileApi(docBean).getZWTransactionLock(spaceId,operationId,operationType,System.currentTimeMillis());
		long end = System.currentTimeMillis();
		LOGGER.log(Level.INFO, "TIME TAKEN INSIDE TRANSACTION: {0}", new Object[] {(end - start)});
		if ((end - start) > 5000 ) 
		{
			LOGGER.log(Level.INFO, "TRANSACTION TOOK MORE THAN 5 SECONDS. TIME TAKEN: {0}", new Object[] { (end - start) });
		}
        if (!(operationType.equalsIgnoreCase(TransactionBean.OPERATION_TYPE.JOB_QUEUE_INDEX.toString()) ||
        		operationType.equalsIgnoreCase(TransactionBean.OPERATION_TYPE.JOBTOEXECUTE.toString()))){
        	LOGGER.info("DB ROW LOCK GOT FOR "+operationType+", RESPONSE:"+res);
        }
	}

}
