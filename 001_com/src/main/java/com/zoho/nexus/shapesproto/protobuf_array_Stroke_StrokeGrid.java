/*
 * Wraps a native array of Stroke_StrokeGrid elements, reached only through the cppHandle value,
 * and forwards every read, insert, replace, search, erase and copy to a private native method that
 * takes that handle first. Elements come back either as thin wrappers around an element handle
 * (at, get) or as wrappers whose Java fields are filled from native data (getAsValue). Java arrays
 * enter through nxJavaArrayToCPPObject, which wraps each element before appending it, and leave
 * through nxCPPObjectToJavaArray, which can release the native array and zero the handle. A handle
 * of 0 stands for null in both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Stroke_StrokeGrid {

  //Do Not change the below name and datatype. The name 'cppHandle' is important as well as long datatype needs to be used.
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	
	public int length;
	

    /**
     * Adopts the handle already inside param rather than creating a native array, so this wrapper
     * and param refer to the same native object; splice wraps its native result this way.
     */
    public protobuf_array_Stroke_StrokeGrid(NXDatatype param)		//Used for conversion from CPP to Java for Typedefs + Containers.
    {
        this.cppHandle = param.getcppHandle();
    }

	/**
	 * Sets only the type tag; cppHandle stays 0, so no native array exists until setcppHandle
	 * supplies one.
	 */
	public protobuf_array_Stroke_StrokeGrid(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	/**
	 * Creates an empty native array; the array constructor and splice-free paths build on this
	 * handle.
	 */
	public protobuf_array_Stroke_StrokeGrid()
	{
            this.cppHandle = init_protobuf_array_Stroke_StrokeGrid();
        }

	/**
	 * Fills a temporary native array by appending each element by value, then hands its handle to
	 * the one-argument initializer; a null arr sends 0 instead.
	 */
	public protobuf_array_Stroke_StrokeGrid(Stroke_StrokeGrid[] arr)
	{
		long cpphandleTemp = 0;
		if(arr != null) {
			protobuf_array_Stroke_StrokeGrid temp = new protobuf_array_Stroke_StrokeGrid();
			temp.nxJavaArrayToCPPObject(arr);
			cpphandleTemp=temp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Stroke_StrokeGrid(cpphandleTemp);
	}


        public long getcppHandle() {
            return this.cppHandle;
        }

        /**
         * Overwrites the handle without deleting the array it held before.
         */
        public void setcppHandle(long param)
        {
            this.cppHandle = param;
        }

        private native long init_protobuf_array_Stroke_StrokeGrid();
        private native long init_protobuf_array_Stroke_StrokeGrid(long cpphandleTemp);


	public int getlength() {
		return (int)native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the element handle without copying its native data into Java fields; a returned handle
	 * of 0 gives null.
	 */
	public Stroke_StrokeGrid at(int i) {
		long ObjectHandle = native_at(this.cppHandle, i);
		if(ObjectHandle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
		Stroke_StrokeGrid param = new Stroke_StrokeGrid(_nxdt_param);		//Calling Constructor of Object.
		return param;
	}
	private native long native_at(long cppHandle, int i);

	public Stroke_StrokeGrid get(int idx) {
		long ObjectHandle = native_get(this.cppHandle, idx);
		if(ObjectHandle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
		Stroke_StrokeGrid param = new Stroke_StrokeGrid(_nxdt_param);		//Calling Constructor of Object.
		return param;
	}
	private native long native_get(long cppHandle, int idx);

    	/**
    	 * Unlike at and get, the wrapper is filled before return, which is why
    	 * nxCPPObjectToJavaArray uses this form.
    	 */
    	public Stroke_StrokeGrid getAsValue(int idx) {
            	long ObjectHandle = native_getAsValue(this.cppHandle, idx);

	        if(ObjectHandle == 0) {
		     return null;
	        }
        	NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
 	        Stroke_StrokeGrid param = new Stroke_StrokeGrid(_nxdt_param);		//Calling Constructor of Object.
   	        param.NXPopulateCPPToJObject(true);     //Calling Nexus To Populate CPP Object to Java Object. Always so, in getAsValue() Method
	        return param;
       }
       private native long native_getAsValue(long cppHandle, int idx);
	
	

	/**
	 * Sends the element's current handle as is, without first pushing its Java fields to native;
	 * null sends 0.
	 */
	public void push(int idx, Stroke_StrokeGrid param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_push(this.cppHandle, idx, _cpp_param);
	}
	private native void native_push(long cppHandle, int idx, long _cpp_param);

	public void push(Stroke_StrokeGrid param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_push(this.cppHandle, _cpp_param);
	}
	private native void native_push(long cppHandle, long _cpp_param);


	/**
	 * WrapJObjectToCpp runs before the handle is read, so the handle sent is whatever that call
	 * leaves in param.
	 */
	public void pushAsValue(Stroke_StrokeGrid param) {
            	long _cpp_param = 0;
            	if (param!=null) {
			param.WrapJObjectToCpp();
			_cpp_param=param.getcppHandle();
		}
	   	native_pushAsValue(this.cppHandle, _cpp_param);
	}
	private native void native_pushAsValue(long cppHandle, long _cpp_param);


	public void pushAsValue(int idx, Stroke_StrokeGrid param) {
		long _cpp_param = 0;
		if (param!=null) {
			param.WrapJObjectToCpp();
			_cpp_param=param.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, idx, _cpp_param);
	}
	private native void native_pushAsValue(long cppHandle, int idx, long _cpp_param);





	/**
	 * The native search compares by handle, so only a wrapper over the same native element can
	 * match; null searches for 0.
	 */
	public int indexOf(Stroke_StrokeGrid param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		return (int)native_indexOf(this.cppHandle, _cpp_param);
	}
	private native int native_indexOf(long cppHandle, long _cpp_param);

	public void erase(int First, int Last) {
		native_erase(this.cppHandle, First, Last);
	}
	private native void native_erase(long cppHandle, int First, int Last);
	
	public void CopyFrom(protobuf_array_Stroke_StrokeGrid param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_CopyFrom(this.cppHandle, _cpp_param);
	}
	private native void native_CopyFrom(long cppHandle, long _cpp_param);
	
	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);


	public void replace(int indx, Stroke_StrokeGrid param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_replace(this.cppHandle, indx, _cpp_param);
	}
	private native void native_replace(long cppHandle, int indx, long _cpp_param);
	
	
	/**
	 * A 0 result gives null; otherwise the returned array is converted into filled elements and
	 * deleted, so the caller keeps no native handle.
	 */
	public Stroke_StrokeGrid[] splice(int idx1, int idx2) {
		long Handle = native_splice(this.cppHandle, idx1, idx2);
		if(Handle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(Handle);
		protobuf_array_Stroke_StrokeGrid parray = new protobuf_array_Stroke_StrokeGrid(_nxdt_param);		//Calling Constructor of Object.
		return parray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int idx1, int idx2);

	/**
	 * Leaves cppHandle unchanged, so the caller must not use this wrapper afterwards;
	 * nxCPPObjectToJavaArray zeroes it itself.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * The array is sized by one getlength call while the loop asks again each pass; with length 3,
	 * getAsValue(0..2) fill vec[0..2]. When _nxPostOperations is true the native array is deleted
	 * and the handle set to 0.
	 */
	public Stroke_StrokeGrid[] nxCPPObjectToJavaArray(boolean _nxPostOperations) {
		Stroke_StrokeGrid vec[] = new Stroke_StrokeGrid[getlength()];
		for(int i=0 ; i < getlength() ; i++) {
			vec[i] = getAsValue(i);
		}
		if(_nxPostOperations) {
			delete();
			this.cppHandle=0;
		}
		return vec;
	}


	/**
	 * Appends in Java order to whatever the array already holds; vec must not be null, though a
	 * null entry is sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Stroke_StrokeGrid[] vec) {
		for(int i=0 ; i < vec.length ; i++ ) {
			pushAsValue(vec[i]);
		}
	}
}
