/*
 * Wraps a native record of minimum and maximum dimensions that Transform carries as dimProps, with
 * the same handle pattern. Getters wrap a nonzero returned handle in a new Dimension or return
 * null for 0, and setters send the argument's handle, or 0 for null. The public minDim and maxDim
 * fields hold a detached copy moved by WrapJObjectToCpp and NXPopulateCPPToJObject.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Dimension;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Transform_DimensionProperties extends Message {
	
		/**
		 * Handle passed to every native call here; setcppHandle keeps it and Message's copy in
		 * step.
		 */
		private long cppHandle;

		private NXType _nxtype = NXType.PTR;
		public Transform_DimensionProperties(NXDatatype obj ) {
			cppHandle= obj.getcppHandle();
			super.setcppHandle(cppHandle);
		}	
		/**
		 * Creates no native object; cppHandle stays 0 until a handle is assigned or
		 * WrapJObjectToCpp runs.
		 */
		public Transform_DimensionProperties(NXType nxtype) {
		_nxtype = nxtype;
		}
	
		public Transform_DimensionProperties() {
				cppHandle = init_Transform_DimensionProperties();
				super.setcppHandle(cppHandle);
				

		}
		@Override
		public long getcppHandle(){
			return this.cppHandle;
		}

		@Override
		public void setcppHandle(long cppHandleIn){
			super.setcppHandle(cppHandleIn);
			this.cppHandle=cppHandleIn;
		}

		private native long init_Transform_DimensionProperties();
		/**
		 * Each call builds a new Dimension wrapper around the returned handle; getmaxDim works the
		 * same way.
		 */
		public  Dimension getminDim(){
			long result=native_getminDim(cppHandle);
			if(result == 0)
				return null;
			NXDatatype nobj = new NXDatatype(result);
			Dimension retval = new Dimension(nobj);

			return retval;
		}
		private native long native_getminDim(long cppHandle);
		public  Dimension getmaxDim(){
			long result=native_getmaxDim(cppHandle);
			if(result == 0)
				return null;
			NXDatatype nobj = new NXDatatype(result);
			Dimension retval = new Dimension(nobj);

			return retval;
		}
		private native long native_getmaxDim(long cppHandle);



		/**
		 * A null argument is sent as handle 0; setmaxDim does the same.
		 */
		public  void setminDim(Dimension  minDim){
			long ncppHandle=0;
			if(minDim != null)
				ncppHandle=minDim.getcppHandle();  
			native_setminDim(cppHandle, ncppHandle);

		}
		private native void native_setminDim(long cppHandle, long ncppHandle);
		public  void setmaxDim(Dimension  maxDim){
			long ncppHandle=0;
			if(maxDim != null)
				ncppHandle=maxDim.getcppHandle();  
			native_setmaxDim(cppHandle, ncppHandle);

		}
		private native void native_setmaxDim(long cppHandle, long ncppHandle);



		public  void CopyFrom( Transform_DimensionProperties object){
			long ncppHandle=0;
			if(object != null)
				ncppHandle=object.getcppHandle();
			native_CopyFrom(cppHandle, ncppHandle);

		}
		private native void native_CopyFrom(long cppHandle, long ncppHandle);
		public  void Clear(){

			native_Clear(cppHandle);

		}
		private native void native_Clear(long cppHandle);



		public  boolean has_mindim(){
			boolean result=native_has_mindim(cppHandle);

			return result;
		}
		private native boolean native_has_mindim(long cppHandle);
		public  boolean has_maxdim(){
			boolean result=native_has_maxdim(cppHandle);

			return result;
		}
		private native boolean native_has_maxdim(long cppHandle);



		@Override
		 public void delete(){
			
				native_delete(cppHandle);
			
			}
		private native void native_delete(long cppHandle);



		public  Dimension minDim;
		public  Dimension maxDim;
		
		/**
		 * Allocates a new native object, then wraps each non-null child first so that its new
		 * handle is the one linked. No setter is called for a null child.
		 */
		public void WrapJObjectToCpp(){
			_nxtype=NXType.PTR;
			cppHandle = init_Transform_DimensionProperties();

			if(minDim != null){
				minDim.WrapJObjectToCpp();
				setminDim(minDim);
			}
			if(maxDim != null){
				maxDim.WrapJObjectToCpp();
				setmaxDim(maxDim);
			}
		}
		
		/**
		 * A child is fetched only when its has_ check is true, otherwise the Java field keeps its
		 * previous value. Children are populated with false, so only this object's delete may run.
		 */
		public void NXPopulateCPPToJObject(boolean needToDeleteNative){
		if(has_mindim()){
		minDim = getminDim();		
		minDim.NXPopulateCPPToJObject(false);
		}
		if(has_maxdim()){
		maxDim = getmaxDim();		
		maxDim.NXPopulateCPPToJObject(false);
		}
		if(needToDeleteNative){
			delete();
		}
		// The handle is cleared after delete, leaving the object holding only Java values.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
		}
}
