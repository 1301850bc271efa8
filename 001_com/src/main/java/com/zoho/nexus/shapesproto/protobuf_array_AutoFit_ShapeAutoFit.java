/*
 * Wraps a native array of AutoFit_ShapeAutoFit elements that is reached only through cppHandle,
 * and each operation goes to a private native method that takes that handle first. Elements cross
 * as their own handles, and 0 is sent for a null element. The AsValue variants call
 * WrapJObjectToCpp on an element before pushing it, or NXPopulateCPPToJObject(true) on an element
 * after reading it. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between Java and
 * native arrays, and the array constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class  protobuf_array_AutoFit_ShapeAutoFit {
	 /**
	  * Handle of the native array; every native call receives it, and it is 0 after the NXType
	  * constructor or after nxCPPObjectToJavaArray(true).
	  */
	 private long cppHandle;
	 private NXType _nxtype = NXType.PTR;
	public int length;

    		public protobuf_array_AutoFit_ShapeAutoFit(NXDatatype fitDatatype) {
    			cppHandle = fitDatatype.getcppHandle();
    		}
    		public protobuf_array_AutoFit_ShapeAutoFit(NXType nxtype) {
    			_nxtype = nxtype;
    		}
    
    		public protobuf_array_AutoFit_ShapeAutoFit()
    		{
    			cppHandle = init_protobuf_array_AutoFit_ShapeAutoFit();
    		}
    		/**
    		 * Fills a temporary wrapper first, then passes its handle to the one-argument native
    		 * initializer, or 0 when the array is null; two elements, for example, become two
    		 * pushAsValue calls before init runs.
    		 */
    		public protobuf_array_AutoFit_ShapeAutoFit (AutoFit_ShapeAutoFit[] fit) {
    			 long fitcppHandle = 0;
    			 if(fit!= null) {
    			 	protobuf_array_AutoFit_ShapeAutoFit fitcpp = new protobuf_array_AutoFit_ShapeAutoFit();
    			 	fitcpp.nxJavaArrayToCPPObject(fit);
    			 	fitcppHandle = fitcpp.getcppHandle();
    			 }
    			cppHandle = init_protobuf_array_AutoFit_ShapeAutoFit(fitcppHandle);
     		}
     		
     		public long getcppHandle() {
     			return cppHandle;
     		}
     		public void setcppHandle(long cpphandle) {
     		 	 cppHandle = cpphandle;
     		}
     		private native long init_protobuf_array_AutoFit_ShapeAutoFit ();
     		private native long init_protobuf_array_AutoFit_ShapeAutoFit (long fitcpphandle  );


 
	public int getlength() {
		
		return native_getlength(cppHandle);
	}
	private native int  native_getlength(long cpphandle);


	/**
	 * Returns null for handle 0; otherwise the wrapper is not populated from native data, unlike
	 * the one getAsValue returns.
	 */
	public AutoFit_ShapeAutoFit at(int index) {
		
		long handle = native_at(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		return new AutoFit_ShapeAutoFit(datatype);
		
	}
	private native long native_at(long cpphandle,int index);


	public AutoFit_ShapeAutoFit get(int index) {
		
		long handle = native_get(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		return new AutoFit_ShapeAutoFit(datatype);
		
	}
	private native long native_get(long cpphandle,int index);

	/**
	 * Same lookup as get, but the wrapper is filled through NXPopulateCPPToJObject(true) before it
	 * is returned.
	 */
	public AutoFit_ShapeAutoFit getAsValue(int index) {
		
		long handle = native_getAsValue(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		AutoFit_ShapeAutoFit obj=new AutoFit_ShapeAutoFit(datatype);
		boolean isvalue = true;
		obj.NXPopulateCPPToJObject(isvalue);
		return obj;	
		
	}
	private native long native_getAsValue(long cpphandle,int index);

	
	public void push(int index, AutoFit_ShapeAutoFit src) {
		long handle = 0;
		if (src != null) {
			handle = src.getcppHandle();
		}
		native_push(cppHandle,index, handle);
	}
    private native void native_push(long cpphandle,int index, long srcHandle);

	public void push(AutoFit_ShapeAutoFit src) {
		long handle = 0;
		if (src != null) {
			handle = src.getcppHandle();
		}
		native_push(cppHandle, handle);
	}
    private native void native_push(long cpphandle, long srcHandle);
    

	/**
	 * WrapJObjectToCpp runs before the handle is read, so the handle pushed is the one that call
	 * leaves on src.
	 */
	public void pushAsValue(AutoFit_ShapeAutoFit src) {
		long handle = 0;
		if (src != null) {
			src.WrapJObjectToCpp();
			handle = src.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cpphandle, long srcHandle);

	public void pushAsValue(int index,AutoFit_ShapeAutoFit src) {
		long handle = 0;
		if (src != null) {
			src.WrapJObjectToCpp();
			handle = src.getcppHandle();
		}
		native_pushAsValue(cppHandle,index, handle);
	}
	private native void native_pushAsValue(long cpphandle,int index, long srcHandle);
	
	
	public int indexOf(AutoFit_ShapeAutoFit src) {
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
	
	
	public void CopyFrom(protobuf_array_AutoFit_ShapeAutoFit src) {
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

	public void replace(int index, AutoFit_ShapeAutoFit dest) {
		long handle = 0;
		if (dest != null) {
			handle = dest.getcppHandle();
		}
		native_replace(cppHandle, index, handle);
	}
	private native void native_replace(long cpphandle, int index, long destHandle);
	
	/**
	 * Returns null when native code yields 0; otherwise the new native array is converted with
	 * isvalue true, which runs delete on it and zeroes the temporary wrapper's handle.
	 */
	public AutoFit_ShapeAutoFit[] splice(int first, int last) {
		
		long handle = native_splice(cppHandle,first,last);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		protobuf_array_AutoFit_ShapeAutoFit   obj=new  protobuf_array_AutoFit_ShapeAutoFit(datatype);
		AutoFit_ShapeAutoFit[]   datatypearray =  obj.nxCPPObjectToJavaArray(true);
		return datatypearray;
	}
	private native long native_splice(long cppHandle,int first, int last);


		/**
		 * Leaves cppHandle unchanged, so a caller that keeps this wrapper must reset the handle,
		 * as nxCPPObjectToJavaArray does.
		 */
		public void delete() {
			 native_delete(cppHandle);
			
		}
	    private native void native_delete(long cppHandle);

		/**
		 * Each slot is filled with getAsValue, so every element comes back populated; with isvalue
		 * true the native array then goes to delete and cppHandle becomes 0.
		 */
		public  AutoFit_ShapeAutoFit[] nxCPPObjectToJavaArray(boolean isvalue) {

			AutoFit_ShapeAutoFit[]  _Java_Datatype;
			int length = (int) this.getlength();
			_Java_Datatype = new AutoFit_ShapeAutoFit[length];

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
		 * Appends in order after any existing entries; a null array throws NullPointerException
		 * when its length is read, and null elements are pushed as 0.
		 */
		public void nxJavaArrayToCPPObject(AutoFit_ShapeAutoFit[]  passedFitArray)
		{
			int _Java_ArrayLength = passedFitArray.length;

			for (int _Java_ArrayIdx = 0; _Java_ArrayIdx < _Java_ArrayLength; _Java_ArrayIdx++) {
				pushAsValue(passedFitArray[_Java_ArrayIdx]);
			}
		}


	
}
