/*
 * Gives Java access to a native array of Spacing_SpacingValue elements through the handle kept in
 * cppHandle, delegating every list operation to a private native method keyed by that handle.
 * Element objects are passed as their native handles, with null as 0, and returned handles are
 * rewrapped in new Java objects, with 0 mapped to null. The array constructor, splice and
 * nxCPPObjectToJavaArray move whole collections across by pushing or reading each element by
 * value.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Spacing_SpacingValue {
	/**
	 * Handle given to each native method; 0 until assigned by a constructor or setcppHandle, and
	 * zeroed again after a deleting conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
		
		public int length;
				
				/**
				 * Adopts the handle held by the datatype rather than allocating a new native
				 * array.
				 */
				public protobuf_array_Spacing_SpacingValue(NXDatatype datatype){
					cppHandle = datatype.getcppHandle();
				}
			
				public protobuf_array_Spacing_SpacingValue(NXType type){
					_nxtype = type;
				}

			
			public protobuf_array_Spacing_SpacingValue(){
				cppHandle = init_protobuf_array_Spacing_SpacingValue();
			}
			
			/**
			 * For a non-null list, a temporary array is filled through nxJavaArrayToCPPObject and
			 * its handle is handed to the one-argument initializer; a null list hands over 0.
			 */
			public protobuf_array_Spacing_SpacingValue(Spacing_SpacingValue[] list){
			long cppVal = 0;
			if(list !=null)
			{
			protobuf_array_Spacing_SpacingValue castList = new protobuf_array_Spacing_SpacingValue();
			castList.nxJavaArrayToCPPObject(list);
			cppVal = castList.getcppHandle();
			}
						cppHandle = init_protobuf_array_Spacing_SpacingValue(cppVal);
			}
				
				public long getcppHandle(){
				return cppHandle;				
			}
					
				public void setcppHandle(long handle){
				cppHandle = handle;
			}
				
				private native long init_protobuf_array_Spacing_SpacingValue();
				private native long init_protobuf_array_Spacing_SpacingValue(long val);
				
			    
		public  int getlength() {
			return this.native_getlength(cppHandle);
		}
		
		private native int native_getlength(long handle);
		
		public  Spacing_SpacingValue at(int i) {
		long cppval = native_at(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new Spacing_SpacingValue(javaObj);
		}
		
		private native long native_at(long handle, int i);
		
		/**
		 * Builds a new wrapper around the returned element handle each call, so two calls for the
		 * same index give distinct Java objects; 0 yields null.
		 */
		public  Spacing_SpacingValue get(int i) {
		long cppval = native_get(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new Spacing_SpacingValue(javaObj);
		}
		
		private native long native_get(long handle, int i);
		
		/**
		 * Differs from get only in calling NXPopulateCPPToJObject(true) on the wrapper before
		 * returning it.
		 */
		public Spacing_SpacingValue getAsValue(int i) {
		long cppval = native_getAsValue(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		Spacing_SpacingValue value = new Spacing_SpacingValue(javaObj);
		value.NXPopulateCPPToJObject(true);
		return value;
		}
		
		private native long native_getAsValue(long handle, int i);
		
		public  void push(int i,Spacing_SpacingValue n) {
		    long cppval = 0;
			if(n != null)
			{
			cppval = n.getcppHandle();
			}
			native_push(cppHandle,i,cppval);
		}
		
		private native void native_push(long handle, int i,long val);
		
				
		public  void push(Spacing_SpacingValue n) {
		    long cppval = 0;
			if(n != null)
			{
			cppval = n.getcppHandle();
			}
			native_push(cppHandle,cppval);
		}
		
		private native void native_push(long handle,long val);
		
		/**
		 * The element's WrapJObjectToCpp call comes first, and only then is its handle read and
		 * sent; null sends 0 without that call.
		 */
		public void pushAsValue(Spacing_SpacingValue n) {
		    long cppval = 0;
			if(n != null)
			{
			n.WrapJObjectToCpp();
			cppval = n.getcppHandle();
			}
			native_pushAsValue(cppHandle,cppval);
		}
		
		private native void native_pushAsValue(long handle,long val);
		
				
		public void pushAsValue(int i,Spacing_SpacingValue n) {
		    long cppval = 0;
			if(n != null)
			{
			n.WrapJObjectToCpp();
			cppval = n.getcppHandle();
			}
			native_pushAsValue(cppHandle,i,cppval);
		}
		
		private native void native_pushAsValue(long handle,int i,long val);
		
				
		/**
		 * Compares by native handle, so a null argument is looked up as 0; the result is whatever
		 * index the native side returns.
		 */
		public  int indexOf(Spacing_SpacingValue n) {
		    long cppval = 0;
			if(n != null)
			{
			cppval = n.getcppHandle();
			}
			return native_indexOf(cppHandle, cppval);
		}
		
		private native int native_indexOf(long handle, long val);
		
		public  void erase(int i,int j) {
			native_erase(cppHandle, i,j);
		}
		
		private native void native_erase(long handle, int i,int j);
		
		public  void CopyFrom(protobuf_array_Spacing_SpacingValue n) {
		long cppval = 0;
			if(n!=null)
			{
			cppval = n.getcppHandle();
			}
			native_CopyFrom(cppHandle, cppval);
		}
		
		private native void native_CopyFrom(long handle, long val);
		
				public  void clear() {
			native_clear(cppHandle);
		}
		
		private native void native_clear(long handle);
		
				public  void replace(int i, Spacing_SpacingValue n) {
			long cppval = 0;
			if(n!=null)
			{
			cppval = n.getcppHandle();
			}
			native_replace(cppHandle, i, cppval);
		}
		
		private native void native_replace(long handle, int i, long val);
		
				
			/**
			 * A 0 result means null; otherwise the returned handle becomes a temporary array that
			 * is copied out by value and then passed to native_delete through the delete flag.
			 */
			public  Spacing_SpacingValue[] splice(int i,int n) {
		long cppval = native_splice(cppHandle, i,n);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new protobuf_array_Spacing_SpacingValue(javaObj).nxCPPObjectToJavaArray(true);
		}
		
		private native long native_splice(long handle, int i,int n);
		
				public void delete() {
				this.native_delete(this.cppHandle);
		}
			private native void native_delete(long handle);
			 
			
			
					
			/**
			 * Makes one getAsValue call per index below getlength, so a native length of 2 yields
			 * a two-slot array built from indices 0 and 1. With delete true, the handle is cleared
			 * after native_delete so this object no longer carries it.
			 */
			public Spacing_SpacingValue[] nxCPPObjectToJavaArray(boolean delete) {
			Spacing_SpacingValue[] jarray = new Spacing_SpacingValue[this.getlength()];
		for(int i =0;i<this.getlength();i++)	
		{
			jarray[i]= this.getAsValue(i);
		}
		if(delete) {
			this.delete();
		    this.cppHandle = 0;
			}
		return jarray;
			}
			
			/**
			 * Each element goes through pushAsValue in array order; the array must not be null.
			 */
			public void nxJavaArrayToCPPObject(Spacing_SpacingValue[] jobjects) {
					for(int i =0;i<jobjects.length;i++)	
					{	
						this.pushAsValue(jobjects[i]);
					}
		        	}
			
			
			
			
}
