package com.dalbemex;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

/**
 * AsyncClient - The class provides methods to perform asynchronous calls using the callback methods onSuccess and onFailure.
 * sendMail(Email mailobject, DalbemexCallable call);
 * sendMail(Email mailobject, DalbemexCallable call, Object reqId);
 * fileUpload(Files fileUploadClient, DalbemexCallable call);
 * fileUpload(Files fileUploadClient, DalbemexCallable call, Object reqId);
 *
 */
class AsyncClient implements DalbemexClient {
    /**
     * Integer.parseInt runs once, when the class loads; a value that is not a whole number throws
     * there and loading of AsyncClient fails.
     */
    private static int corePoolSize = Integer.parseInt(Properties.PROP.get(Constants.ConfigProperties.POOLSIZE.value));
    private static int maxPoolSize = Integer.parseInt(Properties.PROP.get(Constants.ConfigProperties.MAXPOOLSIZE.value));
    private static int queueSize = Integer.parseInt(Properties.PROP.get(Constants.ConfigProperties.QUEUESIZE.value));
    /**
     * With a bounded LinkedBlockingQueue, threads beyond corePoolSize are started only once the
     * queue is full, and idle ones above the core are dropped after 50 ms. CallerRunsPolicy makes
     * a task that is still rejected run on the submitting thread instead of throwing.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
            50L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(queueSize), new ThreadPoolExecutor.CallerRunsPolicy());
    /**
     * The decorator makes submit return a ListenableFuture, which sendRequest needs to attach
     * callbacks.
     */
    private static ListeningExecutorService pool = MoreExecutors.listeningDecorator(executor);
    private static Logger logger = Logger.getLogger(AsyncClient.class.getName());

    static {
        new Properties();
        new Constants();
    }

    /**
     * This sendMail method is used to send email requests asynchronously.
     * This performs the call asynchronously and after the execution the callback provides the response.
     *
     * @param mailobject the email object.
     * @param call       Callback class.
     * @throws JSONException
     * @throws IOException
     */
    @Override
    public void sendMail(Email mailobject, DalbemexCallable call) throws JSONException, IOException {
        // An object can be sent only once. The flag is set before sending, so a send that later
        // fails still leaves it marked and a retry needs a new object.
        if (mailobject.processed == Constants.Process.UNPROCESSED.value) {
            mailobject.processed = Constants.Process.ASYNC.value;
            // isNewFlow false means the pool path uses the callbacks that take no reqId.
            sendRequest(mailobject, call, null, false);
            return;
        }
        throw new IllegalStateException("This object has already been processed. Create a new object to send the mail");
    }

    /**
     * This sendMail method is used to send email requests asynchronously.
     * This is an asynchronous transaction with unique identification.
     *
     * @param mailobject
     * @param call
     * @param reqId
     * @throws JSONException
     * @throws IOException
     */
    @Override
    public void sendMail(Email mailobject, DalbemexCallable call, Object reqId) throws JSONException, IOException {
        if (mailobject.processed == Constants.Process.UNPROCESSED.value) {
            mailobject.processed = Constants.Process.ASYNC.value;
            // isNewFlow true makes the pool path hand reqId back through onSuccess and onFailure.
            sendRequest(mailobject, call, reqId, true);
            return;
        }
        throw new IllegalStateException("This object has already been processed. Create a new object to send the mail");
    }

    /**
     * This method is used to upload files asynchronously with a callback.
     *
     * @param fileUploadClient
     * @param call
     */
    @Override
    public void fileUpload(Files fileUploadClient, DalbemexCallable call) {
        if (fileUploadClient.processed == Constants.Process.UNPROCESSED.value) {
            fileUploadClient.processed = Constants.Process.ASYNC.value;
            sendRequest(fileUploadClient, call, null, false);
            return;
        }
        throw new IllegalStateException("This object has already been processed. Create a new object to send the mail");
    }

    /**
     * This method is used to upload files asynchronously with a callback and a request identifier.
     *
     * @param fileUploadClient
     * @param call
     * @param reqId
     */
    @Override
    public void fileUpload(Files fileUploadClient, DalbemexCallable call, Object reqId) {
        if (fileUploadClient.processed == Constants.Process.UNPROCESSED.value) {
            fileUploadClient.processed = Constants.Process.ASYNC.value;
            sendRequest(fileUploadClient, call, reqId, true);
            return;
        }
        throw new IllegalStateException("This object has already been processed. Create a new object to send the mail");
    }

    /**
     * This sendMail method is used to send email requests.
     * Synchronous calls are not supported here, hence unsupported operation exception will be thrown.
     *
     * @param mailobject the email object
     * @return Response       the response of the call
     * @throws JSONException the {@link JSONException}
     * @throws IOException   the {@link IOException}
     */
    @Override
    public Response sendMail(Email mailobject) throws JSONException, IOException {
        // Only the callback overloads are served by this client; the blocking forms always throw.
        throw new UnsupportedOperationException();
    }

    /**
     * This file upload method is used to upload files using the file upload parameters.
     * Synchronous calls are not supported here, hence unsupported operation exception will be thrown.
     *
     * @param fileUploadClient the file upload object {@link Files}
     * @return Response the response of the call
     * @throws Exception the {@link Exception}
     */
    @Override
    public Response fileUpload(Files fileUploadClient) throws Exception {
        throw new UnsupportedOperationException();
    }
    @Override
    public Response getDMARCRecord(DomainDMARC domainDmarc) throws Exception {
        return null;
    }



    /**
     * This method should be implemented only in sync client
     *
     * @param searchMail
     * @return Response
     */
    @Override
    public Response searchMail(EmailHistory searchMail) {
        throw new UnsupportedOperationException();
    }

    /**
     * Submits the request to the thread pool, or runs it synchronously
     * when the pool and its queue are full.
     *
     * @param entity
     * @param call
     * @param reqId
     * @param isNewFlow
     */
    private void sendRequest(final Object entity, final DalbemexCallable call, final Object reqId,
                             boolean isNewFlow) {
        // Decided once and captured by the task. Any entity that is not an Email is cast to Files,
        // so another type ends in a ClassCastException.
        final boolean isEmailRequest = (entity instanceof Email);
        // When the pool and queue are saturated, the request is run on the calling thread and the
        // pool is not used at all.
        if (!isExecutorPoolFull()) {
            //Executor pool is not full
            ListenableFuture<Response> future = pool.submit(new Callable<Response>() {
                /**
                 * Call response.
                 *
                 * @return the response
                 * @throws Exception the exception
                 */
                @Override
                public Response call() throws Exception {
                    logger.config("Processing the request");
                    // A new DefaultClient is made for each task.
                    DalbemexClient temp = new DefaultClient();
                    return isEmailRequest ? temp.sendMail((Email) entity) : temp.fileUpload((Files) entity);
                }
            });
            // Passing pool as the executor runs the callback on a pool thread, or on the caller
            // when CallerRunsPolicy applies.
            Futures.addCallback(future, new FutureCallback<Response>() {
                /**
                 * {@inheritDoc}
                 *
                 * @param res
                 */
                @Override
                public void onSuccess(Response res) {
                    logger.config("Request processed successfully");
                    if (isNewFlow) {
                        call.onSuccess(res, reqId);
                    } else {
                        call.onSuccess(res);
                    }
                }

                /**
                 * On failure of method call, redirects to the callback method,
                 * with reqId in the new flow.
                 *
                 * @param thrown
                 */
                @Override
                public void onFailure(Throwable thrown) {
                    logger.log(Level.INFO, "Exception occurred ", thrown);
                    if (isNewFlow) {
                        call.onFailure(thrown, reqId);
                    } else {
                        call.onFailure(thrown);
                    }
                }
            }, pool);
        } else {
            //Executor pool is full.So perform sync call here
            logger.info("All threads are busy.Making the request synchronously.");
            DalbemexClient temp = new DefaultClient();
            // This path blocks the caller until the response arrives. Exceptions reach onFailure
            // and are never thrown out of sendMail or fileUpload.
            try {
                logger.config("Processing the request");
                Response res = isEmailRequest ? temp.sendMail((Email) entity) : temp.fileUpload((Files) entity);
                if (isNewFlow) {
                    call.onSuccess(res, reqId);
                } else {
                    call.onSuccess(res);
                }
            } catch (Exception e) {
                logger.log(Level.INFO, "Exception occurred ", e);
                if (isNewFlow) {
                    call.onFailure(e, reqId);
                } else {
                    call.onFailure(e);
                }
            }
        }
    }

    /**
     * To check whether the Executor Pool queue is full.
     *
     * @return boolean value which represents queue is full or not.
     */
    private boolean isExecutorPoolFull() {
        // Full means every allowed thread is active and the queue holds exactly queueSize tasks.
        // For example, with max 10 and queue 100 it needs 10 active and 100 queued. getActiveCount
        // is an approximate count.
        return executor.getActiveCount() == executor.getMaximumPoolSize() && executor.getQueue().size() == queueSize;
    }

    /**
     * Insert dkim record response.
     *
     * @param domainDkim the domain dkim
     * @return the response
     * @throws Exception the exception
     */
    @Override
    public Response insertDKIMRecord(DomainDKIM domainDkim) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Gets dkim record.
     *
     * @param domainDkim the domain dkim
     * @return the dkim record
     * @throws Exception the exception
     */
    @Override
    public Response getDKIMRecord(DomainDKIM domainDkim) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Validate dkim record response.
     *
     * @param domainDkim the domain dkim
     * @return the response
     * @throws Exception the exception
     */
    @Override
    public Response validateDKIMRecord(DomainDKIM domainDkim) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Update default selector response.
     *
     * @param domainDkim the domain dkim
     * @return the response
     * @throws Exception the exception
     */
    @Override
    public Response updateDefaultSelector(DomainDKIM domainDkim) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Get spf record response.
     *
     * @param domainSpf the domain spf
     * @return the response
     * @throws Exception the exception
     */
    @Override
    public Response getSPFRecord(DomainSPF domainSpf) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Validate spf record response.
     *
     * @param domainSpf the domain spf
     * @return the response
     * @throws Exception the exception
     */
    @Override
    public Response validateSPFRecord(DomainSPF domainSpf) throws Exception {
        throw new UnsupportedOperationException();
    }
}
