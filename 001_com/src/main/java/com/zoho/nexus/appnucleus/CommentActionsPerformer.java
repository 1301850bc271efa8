/*
 * Forwards comment-thread actions to a native object reached through cppHandle: posting, editing,
 * deleting, reacting, resolving, syncing and handling request responses. Strings and primitives
 * pass straight through. Arguments with structure are converted to native form first: each
 * String[] becomes a StringArray, ImageDetail[] an ImageDetails list, byte[] a byteArray, and a
 * TextBody is wrapped into its own native record. Any null argument of these kinds is sent as
 * address zero. The handle comes from an NXDatatype or from setcppHandle.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.commonproto.Reaction_ReactionStatus;
import com.zoho.nexus.shapespainter.StringArray;
import com.zoho.nexus.shapesproto.TextBody;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentActionsPerformer {

	private long cppHandle;
    private NXType _nxtype = NXType.PTR;

	/**
	 * Package-private; leaves cppHandle at 0, so every native call receives 0 until setcppHandle
	 * supplies a handle.
	 */
	CommentActionsPerformer() {
	}

	public CommentActionsPerformer(NXDatatype nxobject) {
		cppHandle = nxobject.getcppHandle();
	}

	public CommentActionsPerformer(NXType nXType) {
		_nxtype = nXType;
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}


	public void react( String  threadId,  String  commentId,Reaction_ReactionStatus status) {
		// The status is sent as its Java ordinal(); a null status throws NullPointerException here
		// before native is called.
		native_react(cppHandle, threadId, commentId, status.ordinal());
	}

	private native void native_react(long cppHandle,  String  pthreadId,  String  pcommentId,int ptatus);

	public void resolveThread( String  pthreadId) {
		native_resolveThread(cppHandle, pthreadId);
	}

	private native void native_resolveThread(long cppHandle,  String  pthreadId);

	public void openThread( String  pthreadId) {
		native_openThread(cppHandle, pthreadId);
	}

	private native void native_openThread(long cppHandle,  String  pthreadId);

	public void updateReadTimeStamp( String  pthreadId,  String  pntpTimestamp) {
		native_updateReadTimeStamp(cppHandle, pthreadId, pntpTimestamp);
	}

	private native void native_updateReadTimeStamp(long cppHandle,  String  pthreadId,  String  pntpTimestamp);

	public void deleteComment( String  id,  String  listId) {
		native_deleteComment(cppHandle, id, listId);
	}

	private native void native_deleteComment(long cppHandle,  String  id,  String  listId);

	public void revokeReaction(String threadId, String commentId, Reaction_ReactionStatus reactionStatus) {
		// Uses the same ordinal encoding as react, and fails the same way on a null status.
		native_revokeReaction(cppHandle, threadId, commentId, reactionStatus.ordinal());
	}

	private native void native_revokeReaction(long cppHandle,  String  threadId,  String  comment_id,int reactionStatus);

	/**
	 * Each of the four String[] arguments is copied into its own new StringArray; a null array
	 * sends address zero for that parameter only.
	 */
	public void postNewThreadCommentOfShape( String [] pposX,  String [] pposY,  String [] pwidth,  String [] pheight, TextBody legacyTextBody, ImageDetail[] pimages,  String  content) {
		long nativeparam0 = 0;
		StringArray posX = null;
		if (pposX != null) {
			posX = new StringArray();
			posX.nxJavaArrayToCPPObject(pposX);
			nativeparam0 = posX.getcppHandle();
		}
		long nativeparam1 = 0;
		StringArray posY = null;
		if (pposY != null) {
			posY = new StringArray();
			posY.nxJavaArrayToCPPObject(pposY);
			nativeparam1 = posY.getcppHandle();
		}
		long nativeparam2 = 0;
		StringArray width = null;
		if (pwidth != null) {
			width = new StringArray();
			width.nxJavaArrayToCPPObject(pwidth);
			nativeparam2 = width.getcppHandle();
		}
		long nativeparam3 = 0;
		StringArray height = null;
		if (pheight != null) {
			height = new StringArray();
			height.nxJavaArrayToCPPObject(pheight);
			nativeparam3 = height.getcppHandle();
		}
		long nativeparam4 = 0;
		if (legacyTextBody != null) {
			// Wrapping must happen before getcppHandle, so the handle read is the one the wrap
			// just produced.
			legacyTextBody.WrapJObjectToCpp();
			nativeparam4 = legacyTextBody.getcppHandle();
		}
		long nativeparam5 = 0;
		ImageDetails pimage = null;
		if (pimages != null) {
			pimage = new ImageDetails();
			// An empty array is not treated like null: a new ImageDetails list is still created
			// and its handle sent.
			pimage.nxJavaArrayToCPPObject(pimages);
			nativeparam5 = pimage.getcppHandle();
		}
		// The argument order must match native_postNewThreadCommentOfShape: the four dimension
		// arrays, then text body, images and content.
		native_postNewThreadCommentOfShape(cppHandle, nativeparam0, nativeparam1, nativeparam2, nativeparam3, nativeparam4, nativeparam5, content);
	}

	private native void native_postNewThreadCommentOfShape(long cppHandle,long pposX,long pposY,long pwidth,long pheight,long plegacyTextBody,long pimage,  String  content);

	/**
	 * Pin variant: the position is two floats passed by value instead of string arrays. The text
	 * body and images are converted as in the shape form.
	 */
	public void postNewThreadComment(float posX, float posY, TextBody legacyTextBody, ImageDetail[] pimages,  String  content) {
		long nativeparam2 = 0;
		if (legacyTextBody != null) {
			legacyTextBody.WrapJObjectToCpp();
			nativeparam2 = legacyTextBody.getcppHandle();
		}
		long nativeparam3 = 0;
		ImageDetails pimage = null;
		if (pimages != null) {
			pimage = new ImageDetails();
			pimage.nxJavaArrayToCPPObject(pimages);
			nativeparam3 = pimage.getcppHandle();
		}
		native_postNewThreadComment(cppHandle, posX, posY, nativeparam2, nativeparam3, content);
	}

	private native void native_postNewThreadComment(long cppHandle,float posX,float posY,long plegacyTextBody,long pimage,  String  content);

	/**
	 * A reply carries only the thread id plus body and images; both conversions send zero when
	 * their argument is null.
	 */
	public void postReplyComment( String  threadId, TextBody legacyTextBody, ImageDetail[] pimages) {
		long nativeparam1 = 0;
		if (legacyTextBody != null) {
			legacyTextBody.WrapJObjectToCpp();
			nativeparam1 = legacyTextBody.getcppHandle();
		}
		long nativeparam2 = 0;
		ImageDetails pimage = null;
		if (pimages != null) {
			pimage = new ImageDetails();
			pimage.nxJavaArrayToCPPObject(pimages);
			nativeparam2 = pimage.getcppHandle();
		}
		native_postReplyComment(cppHandle, threadId, nativeparam1, nativeparam2);
	}

	private native void native_postReplyComment(long cppHandle,  String  threadId,long plegacyTextBody,long pimage);

	/**
	 * Converts the body and images the same way as postReplyComment, with commentId passed after
	 * threadId.
	 */
	public void editComment( String  threadId,  String  commentId, TextBody legacyTextBody, ImageDetail[] pimages) {
		long nativeparam2 = 0;
		if (legacyTextBody != null) {
			legacyTextBody.WrapJObjectToCpp();
			nativeparam2 = legacyTextBody.getcppHandle();
		}
		long nativeparam3 = 0;
		ImageDetails pimage = null;
		if (pimages != null) {
			pimage = new ImageDetails();
			pimage.nxJavaArrayToCPPObject(pimages);
			nativeparam3 = pimage.getcppHandle();
		}
		native_editComment(cppHandle, threadId, commentId, nativeparam2, nativeparam3);
	}

	private native void native_editComment(long cppHandle,  String  threadId,  String  commentId,long plegacyTextBody,long pimage);

	/**
	 * posX and posY come before the two ids in both the Java and native signatures.
	 */
	public void editCommentWithAssociationToPin(float posX, float posY,  String  threadId,  String  commentId, TextBody legacyTextBody, ImageDetail[] pimages) {
		long nativeparam4 = 0;
		if (legacyTextBody != null) {
			legacyTextBody.WrapJObjectToCpp();
			nativeparam4 = legacyTextBody.getcppHandle();
		}
		long nativeparam5 = 0;
		ImageDetails pimage = null;
		if (pimages != null) {
			pimage = new ImageDetails();
			pimage.nxJavaArrayToCPPObject(pimages);
			nativeparam5 = pimage.getcppHandle();
		}
		native_editCommentWithAssociationToPin(cppHandle, posX, posY, threadId, commentId, nativeparam4, nativeparam5);
	}

	private native void native_editCommentWithAssociationToPin(long cppHandle,float posX,float posY,  String  threadId,  String  commentId,long plegacyTextBody,long pimage);

	/**
	 * The nativeparam suffixes follow argument positions, so 4 and 5 are skipped because threadId
	 * and commentId go over as strings.
	 */
	public void editCommentWithAssociationToShape( String [] pposX,  String [] pposY,  String [] pwidth,  String [] pheight,  String  threadId,  String  commentId, TextBody legacyTextBody, ImageDetail[] pimages) {
		long nativeparam0 = 0;
		StringArray posX = null;
		if (pposX != null) {
			posX = new StringArray();
			posX.nxJavaArrayToCPPObject(pposX);
			nativeparam0 = posX.getcppHandle();
		}
		long nativeparam1 = 0;
		StringArray posY = null;
		if (pposY != null) {
			posY = new StringArray();
			posY.nxJavaArrayToCPPObject(pposY);
			nativeparam1 = posY.getcppHandle();
		}
		long nativeparam2 = 0;
		StringArray width = null;
		if (pwidth != null) {
			width = new StringArray();
			width.nxJavaArrayToCPPObject(pwidth);
			nativeparam2 = width.getcppHandle();
		}
		long nativeparam3 = 0;
		StringArray height = null;
		if (pheight != null) {
			height = new StringArray();
			height.nxJavaArrayToCPPObject(pheight);
			nativeparam3 = height.getcppHandle();
		}
		long nativeparam6 = 0;
		if (legacyTextBody != null) {
			legacyTextBody.WrapJObjectToCpp();
			nativeparam6 = legacyTextBody.getcppHandle();
		}
		long nativeparam7 = 0;
		ImageDetails pimage = null;
		if (pimages != null) {
			pimage = new ImageDetails();
			pimage.nxJavaArrayToCPPObject(pimages);
			nativeparam7 = pimage.getcppHandle();
		}
		native_editCommentWithAssociationToShape(cppHandle, nativeparam0, nativeparam1, nativeparam2, nativeparam3, threadId, commentId, nativeparam6, nativeparam7);
	}

	private native void native_editCommentWithAssociationToShape(long cppHandle,long pposX,long pposY,long pwidth,long pheight,  String  threadId,  String  commentId,long plegacyTextBody,long pimage);

	/**
	 * The status bytes are copied into a native byteArray, and null sends address zero;
	 * requestedId and responseType pass unchanged.
	 */
	public void processDeltaResponse( String  requestedId,  String  responseType, byte[] pstatusJson) {
		long nativeparam2 = 0;
		byteArray statusJson = null;
		if (pstatusJson != null) {
			statusJson = new byteArray();
			statusJson.nxJavaArrayToCPPObject(pstatusJson);
			nativeparam2 = statusJson.getcppHandle();
		}
		native_processDeltaResponse(cppHandle, requestedId, responseType, nativeparam2);
	}

	private native void native_processDeltaResponse(long cppHandle,  String  requestedId,  String  responseType,long pstatusJson);

	/**
	 * Same conversion as processDeltaResponse, sent to the native fetch handler instead.
	 */
	public void processFetchResponse( String  requestedId,  String  responseType, byte[] pstatusJson) {
		long nativeparam2 = 0;
		byteArray statusJson = null;
		if (pstatusJson != null) {
			statusJson = new byteArray();
			statusJson.nxJavaArrayToCPPObject(pstatusJson);
			nativeparam2 = statusJson.getcppHandle();
		}
		native_processFetchResponse(cppHandle, requestedId, responseType, nativeparam2);
	}

	private native void native_processFetchResponse(long cppHandle,  String  requestedId,  String  responseType,long pstatusJson);

	/**
	 * The failure paths carry only the request id and type, with no payload.
	 */
	public void deltaRequestFailed( String  requestedId,  String  responseType) {
		native_deltaRequestFailed(cppHandle, requestedId, responseType);
	}

	private native void native_deltaRequestFailed(long cppHandle,  String  requestedId,  String  responseType);

	public void fetchRequestFailed( String  requestedId,  String  responseType) {
		native_fetchRequestFailed(cppHandle, requestedId, responseType);
	}

	private native void native_fetchRequestFailed(long cppHandle,  String  requestedId,  String  responseType);

	/**
	 * The string is passed as is; no parsing happens on the Java side.
	 */
	public void applyWMSDelta( String  pwmsJson) {
		native_applyWMSDelta(cppHandle, pwmsJson);
	}

	private native void native_applyWMSDelta(long cppHandle,  String  pwmsJson);

	/**
	 * sync and updateReadTimeStamp take the same pair, a thread id and a timestamp string, and
	 * forward both unchanged.
	 */
	public void sync( String  pthreadId,  String  pntpTimestamp) {
		native_sync(cppHandle, pthreadId, pntpTimestamp);
	}

	private native void native_sync(long cppHandle,  String  pthreadId,  String  pntpTimestamp);

	/**
	 * Forwards the thread id and flag only; no fetch state is kept in Java.
	 */
	public void enableTwoMinutesFetch( String  pthreadId, boolean pisEnable) {
		native_enableTwoMinutesFetch(cppHandle, pthreadId, pisEnable);
	}

	private native void native_enableTwoMinutesFetch(long cppHandle,  String  pthreadId,boolean pisEnable);

	public boolean isDeltaInQueue( String  requestId) {
		// The answer comes from native on every call; this class keeps no queue of its own.
		return native_isDeltaInQueue(cppHandle, requestId);
	}

	private native boolean native_isDeltaInQueue(long cppHandle,  String  requestId);

	public void clearDeltaRetryTimer( String  requestId) {
		native_clearDeltaRetryTimer(cppHandle, requestId);
	}

	private native void native_clearDeltaRetryTimer(long cppHandle,  String  requestId);

	/**
	 * Frees the native object, but cppHandle is not zeroed here, so later calls still pass the old
	 * address.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
}
