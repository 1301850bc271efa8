/*
 * Applies a batch of client comment operations to a document. It reads the stored comments file
 * and the document's version and last comment sequence from Redis, then sends each operation to a
 * CommentUtil handler that edits the in-memory comments. Every resulting entry is queued in one
 * Redis MULTI transaction, keyed by its sequence value. The comments file is saved with the new
 * sequence number only after that transaction executes, so an invalid operation or a null exec
 * result leaves the file unsaved. On failure the transaction is discarded and the exception
 * rethrown, and the Redis connection is handed back to the pool on every path.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.CommentSequence;
import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.constants.RedisKeys;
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
    
    /**
     * Result holder for processComments; as a non-static inner class, it needs an enclosing
     * CommentOpHandler instance to be created from outside. The no-argument form leaves
     * saveSuccess false and the other fields null until they are filled.
     */
    public class AppliedCommentOp {
        public boolean saveSuccess;
        public DocumentDetailsBean docBean;
        public CommentSequence sequence;
        public JSONObject updatedCommentDetails, fileComments;

        public AppliedCommentOp(boolean saveSuccess, DocumentDetailsBean docBean, CommentSequence sequence, JSONObject updatedCommentDetails, JSONObject fileComments) {
            this.saveSuccess = saveSuccess;
            this.docBean = docBean;
            this.sequence = sequence;
            this.updatedCommentDetails = updatedCommentDetails;
            this.fileComments = fileComments;
        }
        public AppliedCommentOp() {
            
        }
    }

    private static Logger logger = Logger.getLogger(CommentOpHandler.class.getName());
    
    /**
     * synchronized only serializes calls on the same handler instance. An empty commentsArray
     * skips all Redis and file work and returns a result whose only set field is docBean.
     */
    public synchronized AppliedCommentOp processComments( DocumentDetailsBean userBean, JSONArray commentsArray, String sid ) throws Exception {
        JSONObject docJson = new JSONObject();
        JSONObject updatedCommentDetails;
        String authorId = userBean.getOwnerZuidString();
        String currentZuid = userBean.getCurrentUserZuidString();
        String docId = userBean.getDocumentId();
        String resourceId = userBean.getResourceId();
        AppliedCommentOp appliedOp = new AppliedCommentOp();
        appliedOp.docBean = userBean;

        Jedis jedis = null;
        List<Object> results = null;
        boolean res;
        int lastCommentSequenceNumber, latestSequenceNumber;
        CommentSequence sequence;
        Transaction tx = null;
        
        try {
            int commentsLength = commentsArray.length();

            logger.log(Level.INFO, "  ZUID: {0}  DOCID: {1} PROCESS COMMENTS STARTED. COMMENT ARRAY LENGTH:{2} ", new Object[]{currentZuid, docId, commentsLength});

            if (commentsLength > 0) {
                // Comments are read from the owner's storage (authorId), not the current user's,
                // and the same owner id is used again when saving.
                JSONObject commentsFileContent = CommentUtil.getComments(authorId, docId, userBean.getDocumentManagement());
                
                // A file without comments is replaced by a fresh object stamped with the latest
                // migration version, so a new comments file starts at that version.
                if (!CommentUtil.isFileHasComments(commentsFileContent)) {
                    commentsFileContent = new JSONObject();
                    commentsFileContent.put("version", CommentMigration.getLatestMigrationVersion());
                }
                JSONObject fileComments = commentsFileContent.optJSONObject("comments");
                // fileComments is the object every handler edits in place; it is put back into
                // commentsFileContent only after the Redis transaction has run.
                fileComments = fileComments != null ? fileComments : new JSONObject();
                String currentVersion;

                updatedCommentDetails = new JSONObject();
                // The connection is held until the finally block, which hands it back to the pool
                // even when an operation throws.
                jedis = (Jedis) ZWRedisFactory.getInstance().getDocumentPool().getConnection();

                String[] redisKeys = { RedisKeys.forVersion(resourceId), RedisKeys.forCommentSequece( resourceId ) };
                // One MGET fetches both values; results come back in key order, so index 0 is the
                // version and index 1 is the sequence.
                List<String> redisValues = jedis.mget(redisKeys);

                currentVersion = redisValues.get(0);
                String sequenceStr = redisValues.get(1);
                
                if (currentVersion == null) {
                    // Load the document, then read its version and comment sequence from Redis again.
                    docJson = DocumentCollections.getDocument(userBean);
                    currentVersion = jedis.get(RedisKeys.forVersion( resourceId ));
                    sequenceStr = jedis.get(RedisKeys.forCommentSequece( resourceId ));
                }

                // A null or non-numeric sequence throws here, before any transaction is opened, so
                // the catch block only logs and rethrows.
                lastCommentSequenceNumber = Integer.parseInt(sequenceStr);

                logger.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  LAST SEQUENCE ID:{2} . CURRENT VERSION:{3} ", new Object[]{currentZuid, docId, lastCommentSequenceNumber, currentVersion});

                // Everything queued on tx runs together at exec and nothing reaches Redis before
                // then, while the handlers' edits to fileComments take effect at once in memory.
                tx = jedis.multi();
                // One sequence object is shared by the loop and every handler. The Redis key uses
                // the value captured before the handler runs, while updatedCommentDetails uses the
                // value read after it.
                sequence = new CommentSequence(lastCommentSequenceNumber);
                
                for (int i = 0, j = commentsArray.length(); i < j; i++) {
                    JSONObject commentInfo = commentsArray.optJSONObject(i);
                    String clientAction = commentInfo.optString("action");
                    JSONObject clientCommentData = commentInfo.optJSONObject("commentData");
                    // Each operation advances the sequence before its handler runs, so the first
                    // operation in a batch gets the value after the stored last sequence.
                    sequence.increment();
                    String incrementedSequence = "" + sequence.getSequence();

                    logger.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  COMMENT ACTION : {2} . INCREMENTED SEQUENCE NUMBER: {3} ",
                            new Object[]{currentZuid, docId, clientAction, sequence.getSequence()});

                    String activityId = clientCommentData.optString("activityId");
                    JSONObject updatedCommentData = null;

                    // Each action maps to the CommentUtil method of the same name, called with the
                    // same arguments. An unknown action throws, which discards the whole queued
                    // transaction and skips the file save, including operations earlier in the
                    // batch.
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
                        default:
                            logger.log(Level.WARNING, "ZUID: {0} DOCID: {1} NO SUCH COMMENT OPERATIONS TO PERFORM {2}", new Object[]{currentZuid, docId, clientAction});
                            throw new Exception("INVALID COMMENT OPERATION: NO SUCH COMMENT OPERATIONS");
                    }
                    // When the client sent an activityId, it is copied onto the handler's result
                    // along with the current server time in milliseconds; an empty one adds
                    // neither.
                    if (activityId != null && activityId.length() > 0) {
                        updatedCommentData.put("activityId", activityId);
                        updatedCommentData.put("time", System.currentTimeMillis());
                    }

                    // commentInfo becomes the stored record: its commentData is replaced by the
                    // handler's output, and the acting user's zuid is added before it is
                    // serialized into Redis and placed in updatedCommentDetails.
                    commentInfo.put("commentData", updatedCommentData);
                    commentInfo.put("zuid", currentZuid);
                    updatedCommentDetails.put("" + sequence.getSequence(), commentInfo);
                    CommentUtil.setCommentValuesInRedis(tx, resourceId, incrementedSequence, commentInfo.toString());
                }

                // tx is cleared right after exec, so the catch block never tries to discard a
                // transaction that has already run.
                results = tx.exec();
                tx = null;

                logger.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  COMMENT TRANSACTION COMPLETED. RESPONSE:{2} ", new Object[]{ currentZuid, docId, results });
                
                // A null exec result counts as failure and is raised as WriterException 426; the
                // file is then not saved, even though the in-memory edits were made.
                if ( results == null ) 
                    throw new WriterException(426);
                
                latestSequenceNumber = sequence.getSequence();
                // The file records the last sequence value used in this batch alongside the
                // updated comments.
                commentsFileContent.put("comments", fileComments);
                commentsFileContent.put("comment_sequence_number", latestSequenceNumber);

                res = CommentUtil.saveComments(userBean.getOwnerZuidString(), userBean.getDocumentId(), commentsFileContent, userBean.getDocumentManagement());

                logger.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  PROCESS COMMENTS COMPLETED. COMMENTS UPDATED IN DFILE. RESPONSE:{2} ",
                        new Object[]{userBean.getCurrentUserZuidString(), userBean.getDocumentId(), res});

                // saveSuccess reports only the file save; the Redis entries were committed before
                // it, whatever its outcome.
                appliedOp.saveSuccess = res;
                appliedOp.fileComments = fileComments;
                appliedOp.updatedCommentDetails = updatedCommentDetails;
                appliedOp.sequence = sequence;
            }
        } catch (Exception ex) {
            logger.log(Level.WARNING, "ZUID: " + currentZuid + " DOCID: " + docId + "EXCEPTION IN OPS COMMENTS IN REDIS/DFILE Exception: ", ex);
              // A discard is needed only while a transaction is open, between multi and exec;
              // failures before multi leave tx null.
              if (tx != null) {
                String transDiscard = tx.discard();
                logger.log(Level.INFO, "  ZUID: {0}  DOCID: {1}  TRANSACTION DISCARD MSG : {2} ", new Object[]{currentZuid, docId, transDiscard});
              }
            throw ex;
        } finally {
            ZWRedisFactory.getInstance().getDocumentPool().returnConnection(jedis);
        }

        return appliedOp;
    }
}
