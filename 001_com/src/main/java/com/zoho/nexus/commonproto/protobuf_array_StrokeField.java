/*
 * Lets Java code work with a native array of StrokeField elements by keeping only its handle in
 * cppHandle and passing that handle to a private native method for each list operation. Elements
 * travel as their own native handles, 0 standing for null in both directions. Building from a Java
 * array pushes each element by value, and reading out fills a new Java array with populated
 * copies, optionally deleting the native array afterwards.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StrokeField {
	/**
	 * First argument of every native call; 0 until set, and set back to 0 by
	 * nxCPPObjectToJavaArray when it deletes.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
		
		public int length;
				
				public protobuf_array_StrokeField(NXDatatype datatype){
					cppHandle = datatype.getcppHandle();
				}
			
				public protobuf_array_StrokeField(NXType type){
					_nxtype = type;
				}

			
			public protobuf_array_StrokeField(){
				cppHandle = init_protobuf_array_StrokeField();
			}
			
			/**
			 * With a non-null list, a temporary array is built by pushing each element by value
			 * and its handle goes to the initializer; a null list sends 0.
			 */
			public protobuf_array_StrokeField(StrokeField[] list){
			long cppVal = 0;
			if(list !=null)
			{
			protobuf_array_StrokeField castList = new protobuf_array_StrokeField();
			castList.nxJavaArrayToCPPObject(list);
			cppVal = castList.getcppHandle();
			}
						cppHandle = init_protobuf_array_StrokeField(cppVal);
			}
				
				public long getcppHandle(){
				return cppHandle;				
			}
					
				public void setcppHandle(long handle){
				cppHandle = handle;
			}
				
				private native long init_protobuf_array_StrokeField();
				private native long init_protobuf_array_StrokeField(long val);
				
			    
		public  int getlength() {
			return this.native_getlength(cppHandle);
		}
		
		private native int native_getlength(long handle);
		
		/**
		 * A 0 result becomes null; otherwise the handle is wrapped in a new StrokeField without
		 * NXPopulateCPPToJObject, unlike getAsValue.
		 */
		public  StrokeField at(int i) {
		long cppval = native_at(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new StrokeField(javaObj);
		}
		
		private native long native_at(long handle, int i);
		
		public  StrokeField get(int i) {
		long cppval = native_get(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new StrokeField(javaObj);
		}
		
		private native long native_get(long handle, int i);
		
		/**
		 * Wraps the returned handle like get and then calls NXPopulateCPPToJObject(true) before
		 * returning.
		 */
		public StrokeField getAsValue(int i) {
		long cppval = native_getAsValue(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		StrokeField value = new StrokeField(javaObj);
		value.NXPopulateCPPToJObject(true);
		return value;
		}
		
		private native long native_getAsValue(long handle, int i);
		
		/**
		 * Sends the element's current handle together with index i; a null element is sent as 0
		 * and is not wrapped first as pushAsValue does.
		 */
		public  void push(int i,StrokeField n) {
		    long cppval = 0;
			if(n != null)
			{
			cppval = n.getcppHandle();
			}
			native_push(cppHandle,i,cppval);
		}
		
		private native void native_push(long handle, int i,long val);
		
				
		public  void push(StrokeField n) {
		    long cppval = 0;
			if(n != null)
			{
			cppval = n.getcppHandle();
			}
			native_push(cppHandle,cppval);
		}
		
		private native void native_push(long handle,long val);
		
		/**
		 * WrapJObjectToCpp is called before the handle is read, so the native side receives the
		 * handle as it stands after that call; null sends 0.
		 */
		public void pushAsValue(StrokeField n) {
		    long cppval = 0;
			if(n != null)
			{
			n.WrapJObjectToCpp();
			cppval = n.getcppHandle();
			}
			native_pushAsValue(cppHandle,cppval);
		}
		
		private native void native_pushAsValue(long handle,long val);
		
				
		public void pushAsValue(int i,StrokeField n) {
		    long cppval = 0;
			if(n != null)
			{
			n.WrapJObjectToCpp();
			cppval = n.getcppHandle();
			}
			native_pushAsValue(cppHandle,i,cppval);
		}
		
		private native void native_pushAsValue(long handle,int i,long val);
		
				
		public  int indexOf(StrokeField n) {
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
		
		/**
		 * Passes the source array's handle, or 0 for null, to the native copy together with this
		 * array's handle.
		 */
		public  void CopyFrom(protobuf_array_StrokeField n) {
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
		
				/**
				 * Sends the element's handle as it stands, without WrapJObjectToCpp; null is sent
				 * as 0.
				 */
				public  void replace(int i, StrokeField n) {
			long cppval = 0;
			if(n!=null)
			{
			cppval = n.getcppHandle();
			}
			native_replace(cppHandle, i, cppval);
		}
		
		private native void native_replace(long handle, int i, long val);
		
				
			/**
			 * On a nonzero result the returned handle is wrapped as a temporary array and read out
			 * with delete true, so that array goes to native_delete after its elements are copied.
			 */
			public  StrokeField[] splice(int i,int n) {
		long cppval = native_splice(cppHandle, i,n);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new protobuf_array_StrokeField(javaObj).nxCPPObjectToJavaArray(true);
		}
		
		private native long native_splice(long handle, int i,int n);
		
				public void delete() {
				this.native_delete(this.cppHandle);
		}
			private native void native_delete(long handle);
			 
			
			
					
			/**
			 * The length comes from getlength, and each index is read with getAsValue; a native
			 * length of 4 gives four populated StrokeField objects, or null in any slot whose
			 * handle is 0.
			 */
			public StrokeField[] nxCPPObjectToJavaArray(boolean delete) {
			StrokeField[] jarray = new StrokeField[this.getlength()];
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
			 * Appends in order through pushAsValue; jobjects itself must not be null.
			 */
			public void nxJavaArrayToCPPObject(StrokeField[] jobjects) {
					for(int i =0;i<jobjects.length;i++)	
					{	
						this.pushAsValue(jobjects[i]);
					}
		        	}
			
			
			
			
}
