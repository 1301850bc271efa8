/*
 * Gives Java code access to a native array of AutoFit_ShapeAutoFit_DefinedBoundary elements held
 * behind the long cppHandle, and every public method delegates to a private native counterpart
 * that takes the handle as its first argument. Elements are passed and received as handles: null
 * is sent as 0, and a 0 handle from native code comes back as null. Reading an element through
 * getAsValue populates it from native data, and pushAsValue calls WrapJObjectToCpp before sending
 * it. Whole-array conversion goes element by element through those two methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class  protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary {
	 private long cppHandle;
	 private NXType _nxtype = NXType.PTR;
	public int length;

    		/**
    		 * Adopts the handle already held by the NXDatatype, so no native initializer runs
    		 * here.
    		 */
    		public protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary(NXDatatype definedboundaryDatatype) {
    			cppHandle = definedboundaryDatatype.getcppHandle();
    		}
    		/**
    		 * Sets only the type tag and leaves cppHandle at 0 until setcppHandle supplies one.
    		 */
    		public protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary(NXType nxtype) {
    			_nxtype = nxtype;
    		}
    
    		public protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary()
    		{
    			cppHandle = init_protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary();
    		}
    		/**
    		 * A null array still calls the native initializer, with 0 as its argument; otherwise
    		 * the elements are pushed into a temporary wrapper whose handle is passed instead.
    		 */
    		public protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary (AutoFit_ShapeAutoFit_DefinedBoundary[] definedboundary) {
    			 long definedboundarycppHandle = 0;
    			 if(definedboundary!= null) {
    			 	protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary definedboundarycpp = new protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary();
    			 	definedboundarycpp.nxJavaArrayToCPPObject(definedboundary);
    			 	definedboundarycppHandle = definedboundarycpp.getcppHandle();
    			 }
    			cppHandle = init_protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary(definedboundarycppHandle);
     		}
     		
     		public long getcppHandle() {
     			return cppHandle;
     		}
     		public void setcppHandle(long cpphandle) {
     		 	 cppHandle = cpphandle;
     		}
     		private native long init_protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary ();
     		private native long init_protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary (long definedboundarycpphandle  );


 
	public int getlength() {
		
		return native_getlength(cppHandle);
	}
	private native int  native_getlength(long cpphandle);


	public AutoFit_ShapeAutoFit_DefinedBoundary at(int index) {
		
		long handle = native_at(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		return new AutoFit_ShapeAutoFit_DefinedBoundary(datatype);
		
	}
	private native long native_at(long cpphandle,int index);


	/**
	 * A 0 handle means no element and gives null; any other handle is wrapped as is, without
	 * copying fields into Java.
	 */
	public AutoFit_ShapeAutoFit_DefinedBoundary get(int index) {
		
		long handle = native_get(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		return new AutoFit_ShapeAutoFit_DefinedBoundary(datatype);
		
	}
	private native long native_get(long cpphandle,int index);

	/**
	 * Unlike get, the wrapper is populated by NXPopulateCPPToJObject(true) before return, and the
	 * array conversion uses this form.
	 */
	public AutoFit_ShapeAutoFit_DefinedBoundary getAsValue(int index) {
		
		long handle = native_getAsValue(cppHandle,index);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		AutoFit_ShapeAutoFit_DefinedBoundary obj=new AutoFit_ShapeAutoFit_DefinedBoundary(datatype);
		boolean isvalue = true;
		obj.NXPopulateCPPToJObject(isvalue);
		return obj;	
		
	}
	private native long native_getAsValue(long cpphandle,int index);

	
	/**
	 * Both push overloads send the element's handle, or 0 for null, without calling
	 * WrapJObjectToCpp first, unlike pushAsValue.
	 */
	public void push(int index, AutoFit_ShapeAutoFit_DefinedBoundary src) {
		long handle = 0;
		if (src != null) {
			handle = src.getcppHandle();
		}
		native_push(cppHandle,index, handle);
	}
    private native void native_push(long cpphandle,int index, long srcHandle);

	public void push(AutoFit_ShapeAutoFit_DefinedBoundary src) {
		long handle = 0;
		if (src != null) {
			handle = src.getcppHandle();
		}
		native_push(cppHandle, handle);
	}
    private native void native_push(long cpphandle, long srcHandle);
    

	public void pushAsValue(AutoFit_ShapeAutoFit_DefinedBoundary src) {
		long handle = 0;
		if (src != null) {
			src.WrapJObjectToCpp();
			handle = src.getcppHandle();
		}
		native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cpphandle, long srcHandle);

	/**
	 * The index form keeps the same order as the append form: WrapJObjectToCpp first, then the
	 * handle is read and sent with the index.
	 */
	public void pushAsValue(int index,AutoFit_ShapeAutoFit_DefinedBoundary src) {
		long handle = 0;
		if (src != null) {
			src.WrapJObjectToCpp();
			handle = src.getcppHandle();
		}
		native_pushAsValue(cppHandle,index, handle);
	}
	private native void native_pushAsValue(long cpphandle,int index, long srcHandle);
	
	
	public int indexOf(AutoFit_ShapeAutoFit_DefinedBoundary src) {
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
	
	
	/**
	 * A null source is sent as handle 0 instead of being rejected in Java.
	 */
	public void CopyFrom(protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary src) {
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

	public void replace(int index, AutoFit_ShapeAutoFit_DefinedBoundary dest) {
		long handle = 0;
		if (dest != null) {
			handle = dest.getcppHandle();
		}
		native_replace(cppHandle, index, handle);
	}
	private native void native_replace(long cpphandle, int index, long destHandle);
	
	/**
	 * On a nonzero handle the result array is read out with getAsValue, then that native array is
	 * passed to delete and its temporary wrapper's handle is set to 0.
	 */
	public AutoFit_ShapeAutoFit_DefinedBoundary[] splice(int first, int last) {
		
		long handle = native_splice(cppHandle,first,last);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary   obj=new  protobuf_array_AutoFit_ShapeAutoFit_DefinedBoundary(datatype);
		AutoFit_ShapeAutoFit_DefinedBoundary[]   datatypearray =  obj.nxCPPObjectToJavaArray(true);
		return datatypearray;
	}
	private native long native_splice(long cppHandle,int first, int last);


		public void delete() {
			 native_delete(cppHandle);
			
		}
	    private native void native_delete(long cppHandle);

		/**
		 * The length is read once to size the result, and the loop rereads it on each pass, so the
		 * native length must not change while converting. With isvalue true, delete runs and
		 * cppHandle is zeroed, so later calls on this wrapper send 0.
		 */
		public  AutoFit_ShapeAutoFit_DefinedBoundary[] nxCPPObjectToJavaArray(boolean isvalue) {

			AutoFit_ShapeAutoFit_DefinedBoundary[]  _Java_Datatype;
			int length = (int) this.getlength();
			_Java_Datatype = new AutoFit_ShapeAutoFit_DefinedBoundary[length];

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
		 * An input of three elements makes three pushAsValue calls for indexes 0, 1 and 2 in
		 * order; a null array throws NullPointerException.
		 */
		public void nxJavaArrayToCPPObject(AutoFit_ShapeAutoFit_DefinedBoundary[]  passedDefinedBoundaryArray)
		{
			int _Java_ArrayLength = passedDefinedBoundaryArray.length;

			for (int _Java_ArrayIdx = 0; _Java_ArrayIdx < _Java_ArrayLength; _Java_ArrayIdx++) {
				pushAsValue(passedDefinedBoundaryArray[_Java_ArrayIdx]);
			}
		}


	
}
