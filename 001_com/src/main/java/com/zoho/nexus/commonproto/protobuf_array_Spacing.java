/*
 * Wraps a native array of Spacing elements that is reached only through the long handle in
 * cppHandle; each list method passes that handle and its arguments to a private native method.
 * Elements cross as their own handles, with null sent as 0, and a native result of 0 comes back as
 * null. Conversion to and from plain Java arrays runs element by element through getAsValue and
 * pushAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Spacing {
	/**
	 * Passed first to every native call; it stays 0 under the NXType constructor and is reset to 0
	 * when nxCPPObjectToJavaArray deletes.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
		
		public int length;
				
				public protobuf_array_Spacing(NXDatatype datatype){
					cppHandle = datatype.getcppHandle();
				}
			
				public protobuf_array_Spacing(NXType type){
					_nxtype = type;
				}

			
			public protobuf_array_Spacing(){
				cppHandle = init_protobuf_array_Spacing();
			}
			
			/**
			 * A null list gives the native initializer 0. Otherwise the elements are first pushed
			 * by value into a temporary array, and that temporary array's handle is what the
			 * initializer receives.
			 */
			public protobuf_array_Spacing(Spacing[] list){
			long cppVal = 0;
			if(list !=null)
			{
			protobuf_array_Spacing castList = new protobuf_array_Spacing();
			castList.nxJavaArrayToCPPObject(list);
			cppVal = castList.getcppHandle();
			}
						cppHandle = init_protobuf_array_Spacing(cppVal);
			}
				
				public long getcppHandle(){
				return cppHandle;				
			}
					
				public void setcppHandle(long handle){
				cppHandle = handle;
			}
				
				private native long init_protobuf_array_Spacing();
				private native long init_protobuf_array_Spacing(long val);
				
			    
		public  int getlength() {
			return this.native_getlength(cppHandle);
		}
		
		private native int native_getlength(long handle);
		
		/**
		 * A native result of 0 gives null; any other handle is wrapped in an NXDatatype and then a
		 * Spacing, without the populate step that getAsValue adds.
		 */
		public  Spacing at(int i) {
		long cppval = native_at(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new Spacing(javaObj);
		}
		
		private native long native_at(long handle, int i);
		
		public  Spacing get(int i) {
		long cppval = native_get(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new Spacing(javaObj);
		}
		
		private native long native_get(long handle, int i);
		
		/**
		 * Same lookup as get, but NXPopulateCPPToJObject(true) runs on the wrapper before it is
		 * returned.
		 */
		public Spacing getAsValue(int i) {
		long cppval = native_getAsValue(cppHandle, i);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		Spacing value = new Spacing(javaObj);
		value.NXPopulateCPPToJObject(true);
		return value;
		}
		
		private native long native_getAsValue(long handle, int i);
		
		public  void push(int i,Spacing n) {
		    long cppval = 0;
			if(n != null)
			{
			cppval = n.getcppHandle();
			}
			native_push(cppHandle,i,cppval);
		}
		
		private native void native_push(long handle, int i,long val);
		
				
		public  void push(Spacing n) {
		    long cppval = 0;
			if(n != null)
			{
			cppval = n.getcppHandle();
			}
			native_push(cppHandle,cppval);
		}
		
		private native void native_push(long handle,long val);
		
		/**
		 * WrapJObjectToCpp runs before getcppHandle because the handle sent to the native side is
		 * read after that call; a null element skips it and sends 0.
		 */
		public void pushAsValue(Spacing n) {
		    long cppval = 0;
			if(n != null)
			{
			n.WrapJObjectToCpp();
			cppval = n.getcppHandle();
			}
			native_pushAsValue(cppHandle,cppval);
		}
		
		private native void native_pushAsValue(long handle,long val);
		
				
		public void pushAsValue(int i,Spacing n) {
		    long cppval = 0;
			if(n != null)
			{
			n.WrapJObjectToCpp();
			cppval = n.getcppHandle();
			}
			native_pushAsValue(cppHandle,i,cppval);
		}
		
		private native void native_pushAsValue(long handle,int i,long val);
		
				
		public  int indexOf(Spacing n) {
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
		
		public  void CopyFrom(protobuf_array_Spacing n) {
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
		
				public  void replace(int i, Spacing n) {
			long cppval = 0;
			if(n!=null)
			{
			cppval = n.getcppHandle();
			}
			native_replace(cppHandle, i, cppval);
		}
		
		private native void native_replace(long handle, int i, long val);
		
				
			/**
			 * A nonzero result is wrapped as a temporary array and converted with delete set to
			 * true, so native_delete is called on that array once its elements are copied out.
			 */
			public  Spacing[] splice(int i,int n) {
		long cppval = native_splice(cppHandle, i,n);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new protobuf_array_Spacing(javaObj).nxCPPObjectToJavaArray(true);
		}
		
		private native long native_splice(long handle, int i,int n);
		
				public void delete() {
				this.native_delete(this.cppHandle);
		}
			private native void native_delete(long handle);
			 
			
			
					
			/**
			 * The result is sized by getlength and filled by getAsValue. For a native length of 3
			 * that means indices 0, 1 and 2, and any slot whose handle is 0 stays null.
			 */
			public Spacing[] nxCPPObjectToJavaArray(boolean delete) {
			Spacing[] jarray = new Spacing[this.getlength()];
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
			 * Appends in order with pushAsValue. jobjects must not be null, while null elements
			 * are sent as handle 0.
			 */
			public void nxJavaArrayToCPPObject(Spacing[] jobjects) {
					for(int i =0;i<jobjects.length;i++)	
					{	
						this.pushAsValue(jobjects[i]);
					}
		        	}
			
			
			
			
}
