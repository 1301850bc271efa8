/*
 * Holds a native callback registry addressed by cppHandle. Each registration method hands the Java
 * receiver and a reflected Method to native code together with the handle current at call time.
 * The registration therefore lives in that native object, not in any Java field. The only mirrored
 * field is eventCallBacks, which WrapJObjectToCpp and NXPopulateCPPToJObject copy as a native
 * handle.
 */
package com.zoho.nexus.appnucleus;

import java.lang.reflect.Method;

import nexus.support.NXDatatype;
import nexus.support.NXType;

		public class CallBacks {
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;

		/**
		 * Java-side copy that only WrapJObjectToCpp and NXPopulateCPPToJObject keep in sync;
		 * seteventCallBacks writes the native object and leaves this field untouched.
		 */
		public EventCallBacks eventCallBacks;

		/**
		 * Adopts an existing native handle, so registrations go to that native object.
		 */
		public CallBacks(NXDatatype nxobj)
			{this.cppHandle=nxobj.getcppHandle();}
	    /**
	     * Leaves cppHandle at 0, so any registration made before WrapJObjectToCpp passes handle 0
	     * to native code.
	     */
	    public CallBacks(NXType vp)
	        {  this._nxtype = vp; }

		public CallBacks()
		{
				//Creates the backing C++ object.
			cppHandle = this.init_CallBacks();
		}
		public long getcppHandle()
		{
			return cppHandle;
		}
		/**
		 * Redirects later registrations to another native object. Earlier registrations stay with
		 * the old handle, which is not deleted here.
		 */
		public void setcppHandle(long lPtr)
		{
			cppHandle = lPtr;
		}
		private native long init_CallBacks();
		/**
		 * Returns null when native code reports handle 0. Otherwise each call builds a new
		 * EventCallBacks wrapper around the returned handle, so two calls give distinct Java
		 * objects.
		 */
		public EventCallBacks geteventCallBacks()
		{
			long lRes = this.native_geteventCallBacks(cppHandle);
			EventCallBacks res = null;
			if (lRes != 0)	{
				NXDatatype nxobj = new NXDatatype(lRes);
				res = new EventCallBacks(nxobj);
			}
			return res;
		}
		private native long native_geteventCallBacks(long handle);

			/**
			 * Passes only val's handle, or 0 when val is null; the Java wrapper itself is not
			 * stored.
			 */
			public void seteventCallBacks(EventCallBacks val)
			{
				long val_lptr = 0;

				if (val != null) {
					val_lptr = val.getcppHandle();
				}
				this.native_seteventCallBacks(cppHandle, val_lptr);
			}
			private native void native_seteventCallBacks(long handle, long val);

		/**
		 * Passes methodRef as given with obj as its receiver. Nothing here checks that the
		 * Method's parameters match what native code calls it with, or that obj is an instance of
		 * its declaring class.
		 */
		public void setAssetRequestCallBack(Object obj, Method methodRef) {
			native_setAssetRequestCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setAssetRequestCallBack(long handle, Object obj, Method methodRef);

		public void setDecodeImageCallBack(Object obj, Method methodRef) {
			native_setDecodeImageCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setDecodeImageCallBack(long handle, Object obj, Method methodRef);
 
		public void setShapeDetailsByteRequestCallBack(Object obj, Method methodRef){
			native_setShapeDetailsByteRequestCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setShapeDetailsByteRequestCallBack(long handle, Object obj, Method methodRef);

		public void setSelectShapeCallBack(Object obj, Method methodRef){
			native_setSelectShapeCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setSelectShapeCallBack(long handle, Object obj, Method methodRef);

		public void setUnSelectShapeCallBack(Object obj, Method methodRef){
			native_setUnSelectShapeCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setUnSelectShapeCallBack(long handle, Object obj, Method methodRef);

		/**
		 * Like every registration in this class, this only forwards obj and methodRef along with
		 * the current handle. Calling it again passes a new pair to the same native object.
		 */
		public void setTextSelectCallBack(Object obj, Method methodRef){
			native_setTextSelectCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setTextSelectCallBack(long handle, Object obj, Method methodRef);

		public void setMaxDimReachedCallBack(Object obj, Method methodRef){
			native_setMaxDimReachedCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setMaxDimReachedCallBack(long handle, Object obj, Method methodRef);

		public void setRectResizedCallBack(Object obj, Method methodRef){
			native_setRectResizedCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setRectResizedCallBack(long handle, Object obj, Method methodRef);

		public void setClearedCallBack(Object obj, Method methodRef){
			native_setClearedCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setClearedCallBack(long handle, Object obj, Method methodRef);

		public void setSelectedTableCellsCallBack(Object obj, Method methodRef){
			native_setSelectedTableCellsCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setSelectedTableCellsCallBack(long handle, Object obj, Method methodRef);

		public void setClearTableCellsCallBack(Object obj, Method methodRef){
			native_setClearTableCellsCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setClearTableCellsCallBack(long handle, Object obj, Method methodRef);

		public void setUpdateSelectedTextObjCallBack(Object obj, Method methodRef){
			native_setUpdateSelectedTextObjCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setUpdateSelectedTextObjCallBack(long handle, Object obj, Method methodRef);

		public void setTextClearCallBack(Object obj, Method methodRef){
			native_setTextClearCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setTextClearCallBack(long handle, Object obj, Method methodRef);

		public void setTextReinitCallBack(Object obj, Method methodRef){
			native_setTextReinitCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setTextReinitCallBack(long handle, Object obj, Method methodRef);

		/**
		 * Uses the add prefix rather than set, but on the Java side it forwards obj and methodRef
		 * exactly as the set methods do.
		 */
		public void addOnImageDataRequest(Object obj, Method methodRef){
			native_addOnImageDataRequest(cppHandle, obj, methodRef);
		}
		private native void native_addOnImageDataRequest(long handle, Object obj, Method methodRef);

		public void addOnFontRequest(Object obj, Method methodRef){
			native_addOnFontRequest(cppHandle, obj, methodRef);
		}
		private native void native_addOnFontRequest(long handle, Object obj, Method methodRef);

		public void setViewTransformedCallBack(Object obj, Method methodRef){
			native_setViewTransformedCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setViewTransformedCallBack(long handle, Object obj, Method methodRef);


		public void setViewTransformedEndCallBack(Object obj, Method methodRef){
			native_setViewTransformedEndCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setViewTransformedEndCallBack(long handle, Object obj, Method methodRef);
 
		public void setPlayGifCallBack(Object obj, Method methodRef){
			native_setPlayGifCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setPlayGifCallBack(long handle, Object obj, Method methodRef);
 
		public void setReplaceGifCallBack(Object obj, Method methodRef){
			native_setReplaceGifCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setReplaceGifCallBack(long handle, Object obj, Method methodRef);
 
		public void setOpenUrlCallBack(Object obj, Method methodRef){
			native_setOpenUrlCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setOpenUrlCallBack(long handle, Object obj, Method methodRef);
 
		public void setSetImageCallBack(Object obj, Method methodRef){
			native_setSetImageCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setSetImageCallBack(long handle, Object obj, Method methodRef);

		public void setRenderShapeCallback(Object obj, Method methodRef){
			native_setRenderShapeCallback(cppHandle, obj, methodRef);
		}
		private native void native_setRenderShapeCallback(long handle, Object obj, Method methodRef);
 
		public void setUserNameCallback(Object obj, Method methodRef){
			native_setUserNameCallback(cppHandle, obj, methodRef);
		}
		private native void native_setUserNameCallback(long handle, Object obj, Method methodRef);

		public void setEmojiRequestCallback(Object obj, Method methodRef){
			native_setEmojiRequestCallback(cppHandle, obj, methodRef);
		}
		private native void native_setEmojiRequestCallback(long handle, Object obj, Method methodRef);

		public void setDocumentRenderedCallBack(Object obj, Method methodRef){
			native_setDocumentRenderedCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setDocumentRenderedCallBack(long handle, Object obj, Method methodRef);
 
		public void setLogDuplicateShapeIdCallback(Object obj, Method methodRef){
			native_setLogDuplicateShapeIdCallback(cppHandle, obj, methodRef);
		}
		private native void native_setLogDuplicateShapeIdCallback(long handle, Object obj, Method methodRef);

		/**
		 * The compose and render hooks are four independent registrations. Registering one of them
		 * does not register its counterpart.
		 */
		public void setPreComposeCallback(Object obj, Method methodRef){
			native_setPreComposeCallback(cppHandle, obj, methodRef);
		}
		private native void native_setPreComposeCallback(long handle, Object obj, Method methodRef);

		public void setPostComposeCallback(Object obj, Method methodRef){
			native_setPostComposeCallback(cppHandle, obj, methodRef);
		}
		private native void native_setPostComposeCallback(long handle, Object obj, Method methodRef);

		public void setPreRenderCallback(Object obj, Method methodRef){
			native_setPreRenderCallback(cppHandle, obj, methodRef);
		}
		private native void native_setPreRenderCallback(long handle, Object obj, Method methodRef);

		public void setPostRenderCallback(Object obj, Method methodRef){
			native_setPostRenderCallback(cppHandle, obj, methodRef);
		}
		private native void native_setPostRenderCallback(long handle, Object obj, Method methodRef);
 
		public void setRightClickCallBack(Object obj, Method methodRef){
			native_setRightClickCallBack(cppHandle, obj, methodRef);
		}
		private native void native_setRightClickCallBack(long handle, Object obj, Method methodRef);
 
			//Deletes the backing C++ object.
		public void delete(){
	        this.native_delete(cppHandle);
	    }
	    private native void native_delete(long handle);

		/**
		 * Allocates a new native registry and copies over only eventCallBacks. Callbacks
		 * registered earlier through the set and add methods were passed with the earlier handle
		 * and are not carried over, so they must be registered again after this call.
		 */
		public void WrapJObjectToCpp() {
				this._nxtype = NXType.PTR;

				//Creates a new backing C++ object.
				cppHandle = init_CallBacks();

				//Copies the field values into the C++ object.
				if (eventCallBacks != null) {
						seteventCallBacks(eventCallBacks);
				}
		}

		/**
		 * Reads back only the eventCallBacks handle as a new wrapper, because reflected callbacks
		 * have no Java field to receive them. It then deletes the native registry when del is true
		 * and detaches.
		 */
		public void NXPopulateCPPToJObject(boolean del)
		{
				//Reads the field values back from the C++ object.
				this.eventCallBacks = geteventCallBacks();

				if (del) this.delete();
				this._nxtype = NXType.VALUE;
				// From here on, any registration passes handle 0 until WrapJObjectToCpp creates a
				// new registry.
				this.cppHandle = 0;
		}
	}
