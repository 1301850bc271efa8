/*
 * Holds a native array of AutoFit_ShapeAutoFit_ShapeAutoFitType enum values behind cppHandle, and
 * elements cross the native boundary as int ordinals rather than handles. Writes send
 * src.ordinal(), and reads turn the returned int back into a constant through getEnumFromOrdinal.
 * Whole-array operations such as CopyFrom, splice and delete still work on array handles, as in
 * the object-array wrappers.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class  protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType {
	 private long cppHandle;
	 private NXType _nxtype = NXType.PTR;
	public int length;

    		public protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType(NXDatatype shapeautofittypeDatatype) {
    			cppHandle = shapeautofittypeDatatype.getcppHandle();
    		}
    		/**
    		 * Only the type tag is set; cppHandle stays 0 until setcppHandle is called.
    		 */
    		public protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType(NXType nxtype) {
    			_nxtype = nxtype;
    		}
    
    		public protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType()
    		{
    			cppHandle = init_protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType();
    		}
    		/**
    		 * Converts the enum array into a temporary native array first and passes its handle to
    		 * the native initializer, or 0 if the array is null.
    		 */
    		public protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType (AutoFit_ShapeAutoFit_ShapeAutoFitType[] shapeautofittype) {
    			 long shapeautofittypecppHandle = 0;
    			 if(shapeautofittype!= null) {
    			 	protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType shapeautofittypecpp = new protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType();
    			 	shapeautofittypecpp.nxJavaArrayToCPPObject(shapeautofittype);
    			 	shapeautofittypecppHandle = shapeautofittypecpp.getcppHandle();
    			 }
    			cppHandle = init_protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType(shapeautofittypecppHandle);
     		}
     		
     		public long getcppHandle() {
     			return cppHandle;
     		}
     		public void setcppHandle(long cpphandle) {
     		 	 cppHandle = cpphandle;
     		}
     		private native long init_protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType ();
     		private native long init_protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType (long shapeautofittypecpphandle  );


 
	public int getlength() {
		
		return native_getlength(cppHandle);
	}
	private native int  native_getlength(long cpphandle);


	/**
	 * The native int is an ordinal that getEnumFromOrdinal maps back, so a value pushed as ordinal
	 * 2 reads back as the constant with ordinal 2.
	 */
	public AutoFit_ShapeAutoFit_ShapeAutoFitType at(int index) {
		
		return   AutoFit_ShapeAutoFit_ShapeAutoFitType.getEnumFromOrdinal(native_at(cppHandle,index));
	}
	private native int native_at(long cpphandle,int index);


	public AutoFit_ShapeAutoFit_ShapeAutoFitType get(int index) {
		
		return   AutoFit_ShapeAutoFit_ShapeAutoFitType.getEnumFromOrdinal(native_get(cppHandle,index));
	}
	private native int native_get(long cpphandle,int index);

	
	/**
	 * src must be non-null, since src.ordinal() throws NullPointerException; there is no 0
	 * fallback as in CopyFrom.
	 */
	public void push(int index, AutoFit_ShapeAutoFit_ShapeAutoFitType src) {
		
		native_push(cppHandle,index, src.ordinal());
	}
    private native void native_push(long cpphandle,int index, int srcOrdinal);

	public void push(AutoFit_ShapeAutoFit_ShapeAutoFitType src) {
		native_push(cppHandle, src.ordinal());
	}
    private native void native_push(long cpphandle, int srcOrdinal);
    

	/**
	 * For enum values pushAsValue sends the same ordinal as push, with no WrapJObjectToCpp step.
	 */
	public void pushAsValue(AutoFit_ShapeAutoFit_ShapeAutoFitType src) {
			native_pushAsValue(cppHandle, src.ordinal());
	}
	private native void native_pushAsValue(long cpphandle, int srcOrdinal);

	public void pushAsValue(int index,AutoFit_ShapeAutoFit_ShapeAutoFitType src) {
		native_pushAsValue(cppHandle,index, src.ordinal());
	}
	private native void native_pushAsValue(long cpphandle,int index, int srcOrdinal);
	
	
	/**
	 * Matches by ordinal, and a null src throws before native code is reached.
	 */
	public int indexOf(AutoFit_ShapeAutoFit_ShapeAutoFitType src) {
		return native_indexOf(cppHandle, src.ordinal());
	}
	private native int native_indexOf(long cpphandle, int srcOrdinal);
	
    
	
	public void erase(int startIterator, int endIterator) {
		native_erase(cppHandle, startIterator, endIterator);
	}
	private native void native_erase(long cpphandle, int startIterator, int endterator);
	
	
	/**
	 * Unlike the element methods, the source here is an array handle, and null becomes 0.
	 */
	public void CopyFrom(protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType src) {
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
	 * A null dest throws NullPointerException from dest.ordinal().
	 */
	public void replace(int index, AutoFit_ShapeAutoFit_ShapeAutoFitType dest) {
		native_replace(cppHandle, index, dest.ordinal());
	}
	private native void native_replace(long cpphandle, int index, int destOrdinal);
	
	/**
	 * A nonzero handle is wrapped, read out with get and then deleted, and the temporary wrapper's
	 * handle is set to 0; a 0 handle gives null.
	 */
	public AutoFit_ShapeAutoFit_ShapeAutoFitType[] splice(int first, int last) {
		
		long handle = native_splice(cppHandle,first,last);
		if (handle == 0) {
			return null;
		}
		NXDatatype datatype = new  NXDatatype(handle);
		protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType   obj=new  protobuf_array_AutoFit_ShapeAutoFit_ShapeAutoFitType(datatype);
		AutoFit_ShapeAutoFit_ShapeAutoFitType[]   datatypearray =  obj.nxCPPObjectToJavaArray(true);
		return datatypearray;
	}
	private native long native_splice(long cppHandle,int first, int last);


		public void delete() {
			 native_delete(cppHandle);
			
		}
	    private native void native_delete(long cppHandle);

		/**
		 * Elements are read with get, not getAsValue, because each is an ordinal mapped to a
		 * constant; isvalue true then runs delete and zeroes cppHandle.
		 */
		public  AutoFit_ShapeAutoFit_ShapeAutoFitType[] nxCPPObjectToJavaArray(boolean isvalue) {

			AutoFit_ShapeAutoFit_ShapeAutoFitType[]  _Java_Datatype;
			int length = (int) this.getlength();
			_Java_Datatype = new AutoFit_ShapeAutoFit_ShapeAutoFitType[length];

			for (int arrayIdx = 0; arrayIdx < this.getlength(); arrayIdx++) {
				_Java_Datatype[arrayIdx] = get(arrayIdx);
			}

			if (isvalue) {
				delete();
				cppHandle = 0;
			}
			return _Java_Datatype;
		}
		
		/**
		 * Appends each value in input order; a null array or a null element throws
		 * NullPointerException.
		 */
		public void nxJavaArrayToCPPObject(AutoFit_ShapeAutoFit_ShapeAutoFitType[]  passedShapeAutoFitTypeArray)
		{
			int _Java_ArrayLength = passedShapeAutoFitTypeArray.length;

			for (int _Java_ArrayIdx = 0; _Java_ArrayIdx < _Java_ArrayLength; _Java_ArrayIdx++) {
				pushAsValue(passedShapeAutoFitTypeArray[_Java_ArrayIdx]);
			}
		}


	
}
