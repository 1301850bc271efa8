/*
 * Exposes a native array of the Spacing_SpacingValue_SpacingValueType enum, reached through the
 * handle in cppHandle, with each list method forwarded to a private native method. Unlike element
 * arrays, values cross as int ordinals: writes send n.ordinal(), and reads turn the returned int
 * back into a constant through getEnumFromOrdinal. Whole arrays are still passed by handle in
 * CopyFrom and splice, and Java-array conversion goes through get and pushAsValue.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Spacing_SpacingValue_SpacingValueType {
	/**
	 * Handle passed to each native method; 0 until set, and cleared after a deleting conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
		
		public int length;
				
				public protobuf_array_Spacing_SpacingValue_SpacingValueType(NXDatatype datatype){
					cppHandle = datatype.getcppHandle();
				}
			
				public protobuf_array_Spacing_SpacingValue_SpacingValueType(NXType type){
					_nxtype = type;
				}

			
			public protobuf_array_Spacing_SpacingValue_SpacingValueType(){
				cppHandle = init_protobuf_array_Spacing_SpacingValue_SpacingValueType();
			}
			
			/**
			 * A null list sends 0 to the initializer; otherwise a temporary array is filled by
			 * pushAsValue calls and its handle is sent instead.
			 */
			public protobuf_array_Spacing_SpacingValue_SpacingValueType(Spacing_SpacingValue_SpacingValueType[] list){
			long cppVal = 0;
			if(list !=null)
			{
			protobuf_array_Spacing_SpacingValue_SpacingValueType castList = new protobuf_array_Spacing_SpacingValue_SpacingValueType();
			castList.nxJavaArrayToCPPObject(list);
			cppVal = castList.getcppHandle();
			}
						cppHandle = init_protobuf_array_Spacing_SpacingValue_SpacingValueType(cppVal);
			}
				
				public long getcppHandle(){
				return cppHandle;				
			}
					
				public void setcppHandle(long handle){
				cppHandle = handle;
			}
				
				private native long init_protobuf_array_Spacing_SpacingValue_SpacingValueType();
				private native long init_protobuf_array_Spacing_SpacingValue_SpacingValueType(long val);
				
			    
		public  int getlength() {
			return this.native_getlength(cppHandle);
		}
		
		private native int native_getlength(long handle);
		
		/**
		 * The native side returns an int that getEnumFromOrdinal maps back to a constant; a
		 * constant pushed with ordinal 2 is read back through getEnumFromOrdinal(2).
		 */
		public  Spacing_SpacingValue_SpacingValueType at(int i) {
		int enumval = native_at(cppHandle, i);
			return Spacing_SpacingValue_SpacingValueType.getEnumFromOrdinal(enumval);
		}
		
		private native int native_at(long handle, int i);
		
		public  Spacing_SpacingValue_SpacingValueType get(int i) {
		int enumval = native_get(cppHandle, i);
			return Spacing_SpacingValue_SpacingValueType.getEnumFromOrdinal(enumval);
		}
		
		private native int native_get(long handle, int i);
		
		/**
		 * n must not be null, since n.ordinal() is evaluated before the native call; the same
		 * holds for every method here that takes an enum value.
		 */
		public  void push(int i,Spacing_SpacingValue_SpacingValueType n) {
		    
			native_push(cppHandle,i,n.ordinal());
		}
		
		private native void native_push(long handle, int i,int ordinal);
		
				
		public  void push(Spacing_SpacingValue_SpacingValueType n) {
		    
			native_push(cppHandle,n.ordinal());
		}
		
		private native void native_push(long handle,int ordinal);
		
		public void pushAsValue(Spacing_SpacingValue_SpacingValueType n) {
		    
			native_pushAsValue(cppHandle,n.ordinal());
		}
		
		private native void native_pushAsValue(long handle,int ordinal);
		
				
		public void pushAsValue(int i,Spacing_SpacingValue_SpacingValueType n) {
		    
			native_pushAsValue(cppHandle,i,n.ordinal());
		}
		
		private native void native_pushAsValue(long handle,int i,int ordinal);
		
				
		/**
		 * Searches by ordinal, so the index returned is the native position of the first matching
		 * int as reported by the native side.
		 */
		public  int indexOf(Spacing_SpacingValue_SpacingValueType n) {
		    
			return native_indexOf(cppHandle, n.ordinal());
		}
		
		private native int native_indexOf(long handle, int ordinal);
		
		public  void erase(int i,int j) {
			native_erase(cppHandle, i,j);
		}
		
		private native void native_erase(long handle, int i,int j);
		
		/**
		 * Unlike the value methods, this one takes another array wrapper, so null is tolerated and
		 * sent as handle 0.
		 */
		public  void CopyFrom(protobuf_array_Spacing_SpacingValue_SpacingValueType n) {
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
		
				public  void replace(int i, Spacing_SpacingValue_SpacingValueType n) {
			
			native_replace(cppHandle, i, n.ordinal());
		}
		
		private native void native_replace(long handle, int i, int ordinal);
		
				
			/**
			 * A returned handle of 0 gives null; otherwise it is wrapped as a temporary array,
			 * read out and then passed to native_delete by the delete flag.
			 */
			public  Spacing_SpacingValue_SpacingValueType[] splice(int i,int n) {
		long cppval = native_splice(cppHandle, i,n);
		if(cppval == 0)
		{
		return null;
		}
		NXDatatype javaObj = new NXDatatype(cppval);
		return new protobuf_array_Spacing_SpacingValue_SpacingValueType(javaObj).nxCPPObjectToJavaArray(true);
		}
		
		private native long native_splice(long handle, int i,int n);
		
				public void delete() {
				this.native_delete(this.cppHandle);
		}
			private native void native_delete(long handle);
			 
			
			
					
			/**
			 * Uses get rather than a by-value read, because enum constants need no populate step;
			 * a length of 3 fills slots 0 to 2 from getEnumFromOrdinal.
			 */
			public Spacing_SpacingValue_SpacingValueType[] nxCPPObjectToJavaArray(boolean delete) {
			Spacing_SpacingValue_SpacingValueType[] jarray = new Spacing_SpacingValue_SpacingValueType[this.getlength()];
		for(int i =0;i<this.getlength();i++)	
		{
			jarray[i]= this.get(i);
		}
		if(delete) {
			// Clearing the handle after native_delete keeps this wrapper from passing the deleted
			// handle to later calls.
			this.delete();
		    this.cppHandle = 0;
			}
		return jarray;
			}
			
			/**
			 * Pushes each constant by ordinal in order; neither the array nor its elements may be
			 * null.
			 */
			public void nxJavaArrayToCPPObject(Spacing_SpacingValue_SpacingValueType[] jobjects) {
					for(int i =0;i<jobjects.length;i++)	
					{	
						this.pushAsValue(jobjects[i]);
					}
		        	}
			
			
			
			
}
