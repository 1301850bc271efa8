/*
 * Wraps a native array of Stroke_StrokeSide_SpecificSide elements, held only as the cppHandle
 * value, with every operation passed to a private native method that takes that handle first.
 * Element reads return either a thin wrapper around the element handle (at, get) or a wrapper
 * whose Java fields are filled from native data (getAsValue). Writes either send an element's
 * current handle (push, replace) or first call WrapJObjectToCpp on it (pushAsValue). Java arrays
 * enter through nxJavaArrayToCPPObject and leave through nxCPPObjectToJavaArray, which can delete
 * the native array and zero the handle; a handle of 0 stands for null throughout.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Stroke_StrokeSide_SpecificSide {

  //Do Not change the below name and datatype. The name 'cppHandle' is important as well as long datatype needs to be used.
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	
	public int length;
	

    /**
     * Takes over the handle inside param without creating a native array, so both refer to the
     * same native object; splice wraps its result this way.
     */
    public protobuf_array_Stroke_StrokeSide_SpecificSide(NXDatatype param)		//Used for conversion from CPP to Java for Typedefs + Containers.
    {
        this.cppHandle = param.getcppHandle();
    }

	/**
	 * Sets only the type tag; cppHandle remains 0, so native calls have no array until
	 * setcppHandle is used.
	 */
	public protobuf_array_Stroke_StrokeSide_SpecificSide(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	/**
	 * Creates an empty native array whose handle every later method passes to native code.
	 */
	public protobuf_array_Stroke_StrokeSide_SpecificSide()
	{
            this.cppHandle = init_protobuf_array_Stroke_StrokeSide_SpecificSide();
        }

	/**
	 * Builds a temporary native array by appending each element of arr by value, then gives its
	 * handle to the one-argument initializer; for null arr that argument is 0.
	 */
	public protobuf_array_Stroke_StrokeSide_SpecificSide(Stroke_StrokeSide_SpecificSide[] arr)
	{
		long cpphandleTemp = 0;
		if(arr != null) {
			protobuf_array_Stroke_StrokeSide_SpecificSide temp = new protobuf_array_Stroke_StrokeSide_SpecificSide();
			temp.nxJavaArrayToCPPObject(arr);
			cpphandleTemp=temp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Stroke_StrokeSide_SpecificSide(cpphandleTemp);
	}


        public long getcppHandle() {
            return this.cppHandle;
        }

        /**
         * Replaces the handle without deleting the array it referred to before.
         */
        public void setcppHandle(long param)
        {
            this.cppHandle = param;
        }

        private native long init_protobuf_array_Stroke_StrokeSide_SpecificSide();
        private native long init_protobuf_array_Stroke_StrokeSide_SpecificSide(long cpphandleTemp);


	public int getlength() {
		return (int)native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * Wraps the returned element handle without reading native data into Java fields; a 0 handle
	 * gives null.
	 */
	public Stroke_StrokeSide_SpecificSide at(int i) {
		long ObjectHandle = native_at(this.cppHandle, i);
		if(ObjectHandle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
		Stroke_StrokeSide_SpecificSide param = new Stroke_StrokeSide_SpecificSide(_nxdt_param);		//Calling Constructor of Object.
		return param;
	}
	private native long native_at(long cppHandle, int i);

	public Stroke_StrokeSide_SpecificSide get(int idx) {
		long ObjectHandle = native_get(this.cppHandle, idx);
		if(ObjectHandle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
		Stroke_StrokeSide_SpecificSide param = new Stroke_StrokeSide_SpecificSide(_nxdt_param);		//Calling Constructor of Object.
		return param;
	}
	private native long native_get(long cppHandle, int idx);

    	/**
    	 * Fills the wrapper from native data before returning, so the result can be read through
    	 * Java fields; nxCPPObjectToJavaArray relies on this.
    	 */
    	public Stroke_StrokeSide_SpecificSide getAsValue(int idx) {
            	long ObjectHandle = native_getAsValue(this.cppHandle, idx);

	        if(ObjectHandle == 0) {
		     return null;
	        }
        	NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
 	        Stroke_StrokeSide_SpecificSide param = new Stroke_StrokeSide_SpecificSide(_nxdt_param);		//Calling Constructor of Object.
   	        param.NXPopulateCPPToJObject(true);     //Calling Nexus To Populate CPP Object to Java Object. Always so, in getAsValue() Method
	        return param;
       }
       private native long native_getAsValue(long cppHandle, int idx);
	
	

	/**
	 * Sends param's handle without first wrapping its Java fields, so only the native state
	 * already behind that handle is used; null sends 0.
	 */
	public void push(int idx, Stroke_StrokeSide_SpecificSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_push(this.cppHandle, idx, _cpp_param);
	}
	private native void native_push(long cppHandle, int idx, long _cpp_param);

	public void push(Stroke_StrokeSide_SpecificSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_push(this.cppHandle, _cpp_param);
	}
	private native void native_push(long cppHandle, long _cpp_param);


	/**
	 * WrapJObjectToCpp must run before getcppHandle, since the handle sent is whatever that call
	 * leaves in param; null sends 0.
	 */
	public void pushAsValue(Stroke_StrokeSide_SpecificSide param) {
            	long _cpp_param = 0;
            	if (param!=null) {
			param.WrapJObjectToCpp();
			_cpp_param=param.getcppHandle();
		}
	   	native_pushAsValue(this.cppHandle, _cpp_param);
	}
	private native void native_pushAsValue(long cppHandle, long _cpp_param);


	public void pushAsValue(int idx, Stroke_StrokeSide_SpecificSide param) {
		long _cpp_param = 0;
		if (param!=null) {
			param.WrapJObjectToCpp();
			_cpp_param=param.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, idx, _cpp_param);
	}
	private native void native_pushAsValue(long cppHandle, int idx, long _cpp_param);





	/**
	 * Compares by native handle, so a wrapper over a different native element does not match even
	 * with equal fields; null searches for 0.
	 */
	public int indexOf(Stroke_StrokeSide_SpecificSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		return (int)native_indexOf(this.cppHandle, _cpp_param);
	}
	private native int native_indexOf(long cppHandle, long _cpp_param);

	public void erase(int First, int Last) {
		native_erase(this.cppHandle, First, Last);
	}
	private native void native_erase(long cppHandle, int First, int Last);
	
	/**
	 * Passes the handle of another array wrapper; null sends 0.
	 */
	public void CopyFrom(protobuf_array_Stroke_StrokeSide_SpecificSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_CopyFrom(this.cppHandle, _cpp_param);
	}
	private native void native_CopyFrom(long cppHandle, long _cpp_param);
	
	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);


	/**
	 * Replaces with param's current handle, without wrapping Java fields first; null sends 0.
	 */
	public void replace(int indx, Stroke_StrokeSide_SpecificSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_replace(this.cppHandle, indx, _cpp_param);
	}
	private native void native_replace(long cppHandle, int indx, long _cpp_param);
	
	
	/**
	 * A 0 result gives null; otherwise the returned native array is read into filled elements and
	 * then deleted, so the caller receives only a Java array.
	 */
	public Stroke_StrokeSide_SpecificSide[] splice(int idx1, int idx2) {
		long Handle = native_splice(this.cppHandle, idx1, idx2);
		if(Handle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(Handle);
		protobuf_array_Stroke_StrokeSide_SpecificSide parray = new protobuf_array_Stroke_StrokeSide_SpecificSide(_nxdt_param);		//Calling Constructor of Object.
		return parray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int idx1, int idx2);

	/**
	 * cppHandle is not cleared here, so the wrapper must not be used after this call;
	 * nxCPPObjectToJavaArray clears it itself.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * The array length comes from the first getlength call while the loop asks again each pass;
	 * with length 2, getAsValue(0) and getAsValue(1) fill vec. With a true flag the native array
	 * is deleted and the handle set to 0.
	 */
	public Stroke_StrokeSide_SpecificSide[] nxCPPObjectToJavaArray(boolean _nxPostOperations) {
		Stroke_StrokeSide_SpecificSide vec[] = new Stroke_StrokeSide_SpecificSide[getlength()];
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
	 * vec must not be null; elements are appended in order after existing ones, and a null entry
	 * is sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Stroke_StrokeSide_SpecificSide[] vec) {
		for(int i=0 ; i < vec.length ; i++ ) {
			pushAsValue(vec[i]);
		}
	}
}
