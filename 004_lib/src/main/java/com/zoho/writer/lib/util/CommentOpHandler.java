/*
 * Applies a batch of client comment operations to one document and stores the result in two
 * places: Redis and the stored comments file. It loads the stored comments file and reads the
 * document's current version and last comment sequence number from Redis, loading the document
 * into Redis first if no version is there. Each operation is dispatched by its action name to a
 * CommentUtil method and gets the next sequence number. Successful operations are queued in one
 * Redis MULTI transaction, and failures are collected without stopping the batch. After EXEC
 * succeeds, the mutated comments and final sequence number are saved to the file, and everything
 * is returned in an AppliedCommentOp.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.CommentSequence;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.ExceptionMailBean;
import com.zoho.writer.lib.constants.RedisKeys;
import com.zoho.writer.lib.exception.CommentException;
import com.zoho.writer.lib.exception.WriterException;
import com.zoho.writer.lib.interfaces.ZWRedisFactory;
import com.zoho.writer.lib.model.CommentMigration;
import com.zoho.writer.lib.model.DocumentCollections;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Transaction;

public class CommentOpHandler {

    private static Logger logger = Logger.getLogger(CommentOpHandler.class.getName());
    
    /**
     * Result holder for processComments; as a non-static inner class it can only be created
     * through an enclosing CommentOpHandler instance.
     */
    public class AppliedCommentOp {

        /**
         * Result of CommentUtil.saveComments; stays false when the input array is empty, because
         * the no-arg constructor leaves every field at its default.
         */
        public boolean saveSuccess;
        public DocumentDetailsBean docBean;
        /**
         * Holds the last sequence number actually used, since each failed operation gives its
         * number back.
         */
        public CommentSequence sequence;
        /**
         * Maps each applied operation's sequence number, as a string, to its mutated commentInfo
         * object.
         */
        public JSONObject updatedCommentDetails;
        /**
         * The stored "comments" object, mutated in place by the CommentUtil calls and written back
         * to the file.
         */
        public JSONObject fileComments;
        /**
         * Failed and applied operations share the caller's commentInfo objects; applied ones gain
         * the updated commentData and a zuid.
         */
        public JSONArray failedCommentOps;
        public JSONArray appliedCommentOps;

        public AppliedCommentOp(boolean saveSuccess, DocumentDetailsBean docBean, CommentSequence sequence, JSONObject updatedCommentDetails, JSONObject fileComments, JSONArray failedCommentOps, JSONArray appliedCommentOps) {
            this.saveSuccess = saveSuccess;
            this.docBean = docBean;
            this.sequence = sequence;
            this.updatedCommentDetails = updatedCommentDetails;
            this.fileComments = fileComments;
            this.failedCommentOps = failedCommentOps;
            this.appliedCommentOps = appliedCommentOps;
        }

        /**
         * Used by processComments, which sets docBean first and the remaining fields only when the
         * array is non-empty.
         */
        public AppliedCommentOp() {
        }

    }
    
    /**
     * Synchronized on this handler instance, so concurrent calls through the same instance run one
     * at a time. Every element of commentsArray should be an object with an "action" string and a
     * "commentData" object. The activityId is read outside the per-operation try, so an element
     * that is not an object, or that lacks commentData, aborts the whole batch.
     */
    public synchronized AppliedCommentOp processComments(DocumentDetailsBean userBean, JSONArray commentsArray, String sid) throws Exception {
        JSONObject fileContent = new JSONObject();
        // The comments file is read and saved under the owner's id, while logs and the zuid
        // stamped on each operation use the current user.
        String authorId = userBean.getOwnerZuidString();
        String currentZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String resourceId = userBean.getResourceId();
        AppliedCommentOp appliedOp = new AppliedCommentOp();
        appliedOp.docBean = userBean;
        Jedis jedis = null;
        // Declared outside the try so the catch block can discard a transaction that is still
        // open.
        List<Object> results = null;
        Transaction tr = null;
        try {
            int commentsLength = commentsArray.length();
            logger.log(Level.INFO,"  ZUID: {0}  DOCID: {1} PROCESS COMMENTS STARTED. COMMENT ARRAY LENGTH:{2} ", 
                    new Object[]{currentZuid, docId, commentsLength});
            
            // With an empty array nothing is read or written; the caller gets back only docBean
            // set, with saveSuccess false.
            if (commentsLength > 0) {
                JSONObject commentsFileContent = CommentUtil.getComments(authorId, docId, userBean.getDocumentManagement());
                // When the stored file has no comments, a fresh object is used, tagged with the
                // latest migration version so the saved file carries one.
                if(!CommentUtil.isFileHasComments(commentsFileContent)) {
                    commentsFileContent = new JSONObject();
                    commentsFileContent.put("version", CommentMigration.getLatestMigrationVersion());
                }
                
                // optJSONObject yields null when the key is absent, hence the fallback to an empty
                // object.
                JSONObject fileComments = commentsFileContent.optJSONObject("comments");
                fileComments = (fileComments != null) ? fileComments : new JSONObject();
                
                JSONObject updatedCommentDetails = new JSONObject();
                JSONArray appliedCommentOps = new JSONArray();
                JSONArray failedCommentOps = new JSONArray();
                
                // Returned to the pool in the finally block on every path.
                jedis = ZWRedisFactory.getInstance().getDocumentPool().getConnection();
                String[] redisKeys = new String[] {RedisKeys.forVersion(resourceId),
                    RedisKeys.forCommentSequece(resourceId) };
                // MGET returns values in key order: index 0 is the version and index 1 is the
                // comment sequence.
                List<String> redisValues = jedis.mget(redisKeys);
                String currentVersion = redisValues.get(0);
                String sequenceStr = redisValues.get(1);
                
                // Document not loaded in redis yet: load it, then read the values again
                if (currentVersion == null) {
                    DocumentCollections.getDocument(userBean);
                    currentVersion = jedis.get(RedisKeys.forVersion(resourceId));
                    sequenceStr = jedis.get(RedisKeys.forCommentSequece(resourceId));
                }
                
                // parseInt throws if the sequence key is still absent or not numeric; the
                // transaction is not yet open, so the outer catch only logs and rethrows.
                int lastCommentSequenceNumber = Integer.parseInt(sequenceStr);
                logger.log(Level.INFO,"  ZUID: {0}  DOCID: {1}  LAST SEQUENCE ID:{2} . CURRENT VERSION:{3} ",
                        new Object[]{currentZuid,docId,lastCommentSequenceNumber, currentVersion });
                
                // From here, setCommentValuesInRedis only queues commands on tr; nothing reaches
                // Redis until exec, so the whole batch lands together.
                tr = jedis.multi();

                // Numbering continues from the stored value; with a last value of 41 and three
                // successful operations, they get 42, 43 and 44.
                CommentSequence sequence = new CommentSequence(lastCommentSequenceNumber);
                
                int count = commentsArray.length();
                for(int i = 0 ; i < count; i++) {
                    JSONObject commentInfo = commentsArray.optJSONObject(i);
                    String clientAction = commentInfo.optString("action");
                    JSONObject clientCommentData = commentInfo.optJSONObject("commentData");
                    
                    // Incremented before the CommentUtil call so that call sees the operation's
                    // own number. Each catch decrements it, so the next operation reuses a failed
                    // one's number. For example, from 10 with A succeeding, B failing and C
                    // succeeding: A gets 11, B takes 12 and gives it back, C gets 12, and the
                    // final value is 12.
                    sequence.increment();
                    // Captured as a string now for use as part of the Redis key when the operation
                    // is queued.
                    String incrementedSequence = sequence.getSequence()+"";
                    
                    logger.log(Level.INFO,"  ZUID: {0}  DOCID: {1}  COMMENT ACTION : {2} . INCREMENTED SEQUENCE NUMBER: {3} ", 
                            new Object[]{currentZuid, docId, clientAction, sequence.getSequence()});
                    
                    String activityId = clientCommentData.optString("activityId");
                    JSONObject updatedCommentData = null;
                    
                    try {
                        // optString returns an empty string for a missing action, so that case
                        // reaches default. Its plain Exception is then handled by the generic
                        // catch as a failed operation.
                        switch (clientAction) {
                            case "addComment":
                                updatedCommentData = CommentUtil.addComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "deleteComment":
                                updatedCommentData = CommentUtil.deleteComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "updateComment":
                                updatedCommentData = CommentUtil.updateComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "setVisibility":
                                updatedCommentData = CommentUtil.setVisibility(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "deleteAllComments":
                                updatedCommentData = CommentUtil.deleteAllComments(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "followComment":
                                updatedCommentData = CommentUtil.followComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "followAllComments":
                                updatedCommentData = CommentUtil.followAllComments(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "unfollowAllComments":
                                updatedCommentData = CommentUtil.unfollowAllComments(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "unfollowComment":
                                updatedCommentData = CommentUtil.unfollowComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "likeComment":
                                updatedCommentData = CommentUtil.likeComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "likeReplyComment":
                                updatedCommentData = CommentUtil.likeReplyComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "unlikeComment":
                                updatedCommentData = CommentUtil.unlikeComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "unlikeReplyComment":
                                updatedCommentData = CommentUtil.unlikeReplyComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "resolveComment":
                                updatedCommentData = CommentUtil.resolveComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "resolveAllComments":
                                updatedCommentData = CommentUtil.resolveAllComments(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "reopenComment":
                                updatedCommentData = CommentUtil.reopenComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "addReplyComment":
                                updatedCommentData = CommentUtil.addReplyComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "deleteReplyComment":
                                updatedCommentData = CommentUtil.deleteReplyComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "updateReplyComment":
                                updatedCommentData = CommentUtil.updateReplyComment(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "markRead":
                                updatedCommentData = CommentUtil.markRead(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            case "markUnread":
                                updatedCommentData = CommentUtil.markUnread(userBean, clientCommentData, fileComments, currentVersion, sequence);
                                break;
                            default :
                                logger.log(Level.WARNING, "ZUID: {0} DOCID: {1} NO SUCH COMMENT OPERATIONS TO PERFORM {2}",
                                        new Object[]{currentZuid, docId, clientAction});
                                throw new Exception("INVALID COMMENT OPERATION: NO SUCH COMMENT OPERATIONS");
                        }
                        // Echoes the client's activityId along with a server timestamp. A null
                        // result from a CommentUtil call would make these puts throw, which the
                        // generic catch records as a failure.
                        if (activityId != null && activityId.length() > 0) {
                            updatedCommentData.put("activityId", activityId);
                            updatedCommentData.put("time", System.currentTimeMillis());
                        }
                        // commentInfo is changed in place, so the same object ends up in
                        // updatedCommentDetails, in appliedCommentOps and, as a string, in Redis.
                        commentInfo.put("commentData", updatedCommentData);
                        commentInfo.put("zuid", currentZuid);
                        
                        updatedCommentDetails.put(sequence.getSequence()+"", commentInfo);
                        appliedCommentOps.put(commentInfo);
                        // Only queued here; it is written when tr.exec runs after the loop.
                        CommentUtil.setCommentValuesInRedis(tr, resourceId, incrementedSequence, commentInfo.toString());
                    } catch (CommentException ex) {
                        int errCode = ex.getErrorCode();
                        switch (errCode) {
                            case 4001:
                            case 4002:
                                logger.log(Level.WARNING,"ZUID: {0}  DOCID: {1}  EXCEPTION IN COMMENT PROCESS Exception: {2}",
                                        new Object[]{currentZuid, docId, ex});
                                break;
                            default:
                                logger.log(Level.WARNING,"ZUID: {0}  DOCID: {1}  EXCEPTION IN COMMENT PROCESS Exception: {2}",
                                        new Object[]{currentZuid, docId, ex});
                                ExceptionMailBean mailBean = new ExceptionMailBean(docId, resourceId, ex, String.valueOf(ex.getErrorCode()), ex.getMessage(), "WRITER");
                                GeneralUtils.sendExceptionMail(mailBean, userBean);
                                break;
                        }
                        sequence.decrement();
                        failedCommentOps.put(commentInfo);
                    } catch (WriterException ex) {
                        throw ex;
                    } catch (Exception ex) {
                        logger.log(Level.WARNING, "ZUID: " + currentZuid + " DOCID: " + docId + "EXCEPTION IN COMMENT PROCESS  Exception: ", ex);
                        WriterException exp = new WriterException(426);
                        ExceptionMailBean mailBean = new ExceptionMailBean(docId, resourceId, ex, String.valueOf(exp.getErrorCode()), exp.getMessage(), "WRITER");
                        GeneralUtils.sendExceptionMail(mailBean, userBean);
                        sequence.decrement();
                        failedCommentOps.put(commentInfo);
                    }
                }
                // Sends every queued command at once. tr is cleared right after so the outer catch
                // never calls discard on a transaction that has already run.
                results = tr.exec();
                tr = null;
                logger.log(Level.INFO,"  ZUID: {0}  DOCID: {1}  COMMENT TRANSACTION COMPLETED. RESPONSE:{2} ",
                        new Object[]{currentZuid, docId, results});
                // A null EXEC reply is treated as a failed commit and raised as WriterException
                // 426, before the file is touched.
                if(results == null) {
                    throw new WriterException(426);
                }
                
                // The file keeps the final sequence number next to the comments, matching what was
                // applied in Redis.
                int latestSequenceNumber = sequence.getSequence();
                commentsFileContent.put("comments", fileComments);
                commentsFileContent.put("comment_sequence_number", latestSequenceNumber);
                
                // Runs after the Redis commit, so if saving throws, the queued Redis writes have
                // already been applied and no discard happens.
                boolean res = CommentUtil.saveComments(userBean.getOwnerZuidString(), userBean.getDocumentId(), commentsFileContent, userBean.getDocumentManagement());
                logger.log(Level.INFO,"  ZUID: {0}  DOCID: {1}  PROCESS COMMENTS COMPLETED. COMMENTS UPDATED IN DFILE. RESPONSE:{2} ",
                        new Object[]{userBean.getCurrentUserZuidString(), userBean.getDocumentId(), res});
                
                appliedOp.saveSuccess = res;
                appliedOp.fileComments = fileComments;
                appliedOp.updatedCommentDetails = updatedCommentDetails;
                appliedOp.sequence = sequence;
                appliedOp.appliedCommentOps = appliedCommentOps;
                appliedOp.failedCommentOps = failedCommentOps;
            }

        } catch (Exception ex) {
            // Logs and rethrows the original exception. If MULTI was opened but exec did not run,
            // the pending commands are discarded first.
            logger.log(Level.WARNING,"ZUID: "+currentZuid+" DOCID: "+docId+"EXCEPTION IN OPS COMMENTS IN REDIS/DFILE Exception: ", ex);
            if (tr != null) {
                String transDiscard = tr.discard();
                logger.log(Level.INFO,"  ZUID: {0}  DOCID: {1}  TRANSACTION DISCARD MSG : {2} ",new Object[]{currentZuid, docId, transDiscard });
            }
            throw ex;
        } finally {
            // jedis is still null here when the array was empty or getConnection failed, and that
            // null is passed to returnConnection.
            ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
        }
        return appliedOp;
    }

}
