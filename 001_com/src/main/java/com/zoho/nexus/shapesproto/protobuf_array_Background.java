/*
 * Mirrors a native array of Background objects through the long cppHandle, and each public method
 * calls a private native method with that handle. Objects move across as their own handles: 0 is
 * sent for null, and a returned 0 is turned into null. Conversion between a Background[] and the
 * native array goes through pushAsValue, which first calls WrapJObjectToCpp, and getAsValue, which
 * calls NXPopulateCPPToJObject(true) on the wrapper it builds.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class  protobuf_array_Background {
	 /**
	  * Every native call receives this handle; it is 0 after the NXType constructor and after a
	  * conversion with isvalue true.
	  */
	 private long cppHandle;
	 private NXType _nxtype = NXType.PTR;
	public int length;

    		/**
    		 * Takes over the handle stored in the NXDatatype rather than allocating a new one.
    		 */
    		public protobuf_array_Background(NXDatatype backgroundDatatype) {
    			cppHandle = backgroundDatatype.getcppHandle();
    		}
    		public protobuf_array_Background(NXType nxtype) {
    			_nxtype = nxtype;
    		}
    
    		public protobuf_array_Background()
    		{
    			cppHandle = init_protobuf_array_Background();
    		}
    		/**
    		 * Builds the native contents in a separate wrapper created by the no-argument
    		 * constructor, then hands that wrapper's handle to the one-argument initializer; a
    		 * null array passes 0.
    		 */
    		public protobuf_array_Background (Background[] background) {
    			 long backgroundcppHandle = 0;
    			 if(background!= null) {
    			 	protobuf_array_Background backgroundcpp = new protobuf_array_Background();
    			 	backgroundcpp.nxJavaArrayToCPPObject(background);
    			 	backgroundcppHandle = backgroundcpp.getcppHandle();
    			 }
    			cppHandle = init_protobuf_array_Background(backgroundcppHandle);
     		}
     		
     		public long getcppHandle() {
     			return cppHandle;
     		}
     		public void setcppHandle(long cpphandle) {
     		 	 cppHandle = cpphandle;
     		}
     		private native long init_protobuf_array_Background ();
     		private native long init_protobuf_array_Background (long backgroundcpphandle  );


 
	public int getlength() {
		
		return native_getlength(cppHandle);
	}
	private native int  native_getlength(long cpphandle);


	/**
	 * A 0 handle yields null; otherwise the Background wraps the element's handle without being
	 * populated.
	 */
	public Background at(int index) {
		
		long handle = native_at(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		return new Background(datatype);
		
	}
	private native long native_at(long cpphandle,int index);


	public Background get(int index) {
		
		long handle = native_get(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		return new Background(datatype);
		
	}
	private native long native_get(long cpphandle,int index);

	/**
	 * The populate call with true is what separates this from get and at.
	 */
	public Background getAsValue(int index) {
		
		long handle = native_getAsValue(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		Background obj=new Background(datatype);
		boolean isvalue = true;
		obj.NXPopulateCPPToJObject(isvalue);
		return obj;	
		
	}
	private native long native_getAsValue(long cpphandle,int index);

	
	public void push(int index, Background src) {
		long handle = 0;
		if (src != null) {
			handle = src.getcppHandle();
		}
		native_push(cppHandle,index, handle);
	}
    private native void native_push(long cpphandle,int index, long srcHandle);

	public void push(Background src) {
		long handle = 0;
		if (src != null) {
			handle = src.getcppHandle();
		}
		native_push(cppHandle, handle);
	}
    private native void native_push(long cpphandle, long srcHandle);
    

	/**
	 * WrapJObjectToCpp is called before getcppHandle, so the pushed handle is whatever src holds
	 * after that call.
	 */
	public void pushAsValue(Background src) {
		long handle = 0;
		if (src != null) {
			src.WrapJObjectToCpp();
			handle = src.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cpphandle, long srcHandle);

	public void pushAsValue(int index,Background src) {
		long handle = 0;
		if (src != null) {
			src.WrapJObjectToCpp();
			handle = src.getcppHandle();
		}
		native_pushAsValue(cppHandle,index, handle);
	}
	private native void native_pushAsValue(long cpphandle,int index, long srcHandle);
	
	
	/**
	 * Returns the index native code reports for this handle, with 0 sent when src is null.
	 */
	public int indexOf(Background src) {
		long handle = 0;
		if (src != null) {
			handle = src.getcppHandle();
		}
		return native_indexOf(cppHandle, handle);
	}
	private native int native_indexOf(long cpphandle, long srcHandle);
	
    
	
	public void erase(int startIterator, int endIterator) {
		native_erase(cppHandle, startIterator, endIterator);
	}
	private native void native_erase(long cpphandle, int startIterator, int endterator);
	
	
	public void CopyFrom(protobuf_array_Background src) {
		long handle = 0;
		if (src != null) {
			handle = src.getcppHandle();
		}
		native_CopyFrom(cppHandle, handle);
	}

	private native void native_CopyFrom(long cpphandle, long sourceHandle);

	public void clear() {
		native_clear(cppHandle);
	}

	private native void native_clear(long cpphandle);

	/**
	 * The replacement is passed by handle without WrapJObjectToCpp, so the handle dest holds now
	 * is what gets sent.
	 */
	public void replace(int index, Background dest) {
		long handle = 0;
		if (dest != null) {
			handle = dest.getcppHandle();
		}
		native_replace(cppHandle, index, handle);
	}
	private native void native_replace(long cpphandle, int index, long destHandle);
	
	/**
	 * A 0 handle gives null; otherwise the native result is read into a Background[] and, through
	 * isvalue true, passed to delete with its wrapper's handle reset to 0.
	 */
	public Background[] splice(int first, int last) {
		
		long handle = native_splice(cppHandle,first,last);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		protobuf_array_Background   obj=new  protobuf_array_Background(datatype);
		Background[]   datatypearray =  obj.nxCPPObjectToJavaArray(true);
		return datatypearray;
	}
	private native long native_splice(long cppHandle,int first, int last);


		/**
		 * Only forwards the handle; cppHandle keeps its value afterward.
		 */
		public void delete() {
			 native_delete(cppHandle);
			
		}
	    private native void native_delete(long cppHandle);

		/**
		 * Sizes the result from one getlength call but rereads the length on each loop pass, so
		 * the native array must keep its length during the copy.
		 */
		public  Background[] nxCPPObjectToJavaArray(boolean isvalue) {

			Background[]  _Java_Datatype;
			int length = (int) this.getlength();
			_Java_Datatype = new Background[length];

			for (int arrayIdx = 0; arrayIdx < this.getlength(); arrayIdx++) {
				_Java_Datatype[arrayIdx] = getAsValue(arrayIdx);
			}

			if (isvalue) {
				delete();
				cppHandle = 0;
			}
			return _Java_Datatype;
		}
		
		/**
		 * Appends each Background in order; a null array throws NullPointerException on length,
		 * and null entries go in as 0.
		 */
		public void nxJavaArrayToCPPObject(Background[]  passedBackgroundArray)
		{
			int _Java_ArrayLength = passedBackgroundArray.length;

			for (int _Java_ArrayIdx = 0; _Java_ArrayIdx < _Java_ArrayLength; _Java_ArrayIdx++) {
				pushAsValue(passedBackgroundArray[_Java_ArrayIdx]);
			}
		}


	
}
