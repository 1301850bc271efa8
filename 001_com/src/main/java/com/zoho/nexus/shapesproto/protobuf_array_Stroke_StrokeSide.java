/*
 * Wraps a native array of Stroke_StrokeSide elements, reached only through cppHandle, forwarding
 * each operation to a private native method that takes that handle first. at and get return
 * wrappers around an element handle only, while getAsValue also fills the wrapper's Java fields
 * from native data. Java arrays enter through nxJavaArrayToCPPObject, which wraps each element
 * before appending, and leave through nxCPPObjectToJavaArray, which can delete the native array
 * and zero the handle. A handle of 0 stands for null in arguments and results.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Stroke_StrokeSide {

  //Do Not change the below name and datatype. The name 'cppHandle' is important as well as long datatype needs to be used.
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	
	public int length;
	

    /**
     * Reuses the handle inside param, so both wrappers point at the same native array; splice
     * relies on this.
     */
    public protobuf_array_Stroke_StrokeSide(NXDatatype param)		//Used for conversion from CPP to Java for Typedefs + Containers.
    {
        this.cppHandle = param.getcppHandle();
    }

	/**
	 * Stores only the type tag; no native array is created and cppHandle stays 0.
	 */
	public protobuf_array_Stroke_StrokeSide(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	public protobuf_array_Stroke_StrokeSide()
	{
            this.cppHandle = init_protobuf_array_Stroke_StrokeSide();
        }

	/**
	 * Appends each element of arr by value to a temporary native array, then passes that handle to
	 * the one-argument initializer; a null arr sends 0.
	 */
	public protobuf_array_Stroke_StrokeSide(Stroke_StrokeSide[] arr)
	{
		long cpphandleTemp = 0;
		if(arr != null) {
			protobuf_array_Stroke_StrokeSide temp = new protobuf_array_Stroke_StrokeSide();
			temp.nxJavaArrayToCPPObject(arr);
			cpphandleTemp=temp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Stroke_StrokeSide(cpphandleTemp);
	}


        public long getcppHandle() {
            return this.cppHandle;
        }

        /**
         * Does not delete the array behind the old handle.
         */
        public void setcppHandle(long param)
        {
            this.cppHandle = param;
        }

        private native long init_protobuf_array_Stroke_StrokeSide();
        private native long init_protobuf_array_Stroke_StrokeSide(long cpphandleTemp);


	public int getlength() {
		return (int)native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * The wrapper holds only the element handle; its Java fields are not filled. A 0 handle gives
	 * null.
	 */
	public Stroke_StrokeSide at(int i) {
		long ObjectHandle = native_at(this.cppHandle, i);
		if(ObjectHandle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
		Stroke_StrokeSide param = new Stroke_StrokeSide(_nxdt_param);		//Calling Constructor of Object.
		return param;
	}
	private native long native_at(long cppHandle, int i);

	public Stroke_StrokeSide get(int idx) {
		long ObjectHandle = native_get(this.cppHandle, idx);
		if(ObjectHandle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
		Stroke_StrokeSide param = new Stroke_StrokeSide(_nxdt_param);		//Calling Constructor of Object.
		return param;
	}
	private native long native_get(long cppHandle, int idx);

    	/**
    	 * Filling the wrapper here is what lets nxCPPObjectToJavaArray return elements usable from
    	 * Java fields.
    	 */
    	public Stroke_StrokeSide getAsValue(int idx) {
            	long ObjectHandle = native_getAsValue(this.cppHandle, idx);

	        if(ObjectHandle == 0) {
		     return null;
	        }
        	NXDatatype _nxdt_param = new NXDatatype(ObjectHandle);
 	        Stroke_StrokeSide param = new Stroke_StrokeSide(_nxdt_param);		//Calling Constructor of Object.
   	        param.NXPopulateCPPToJObject(true);     //Calling Nexus To Populate CPP Object to Java Object. Always so, in getAsValue() Method
	        return param;
       }
       private native long native_getAsValue(long cppHandle, int idx);
	
	

	/**
	 * Sends param's existing handle without wrapping its Java fields first, so Java-side changes
	 * not yet wrapped are not seen natively; null sends 0.
	 */
	public void push(int idx, Stroke_StrokeSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_push(this.cppHandle, idx, _cpp_param);
	}
	private native void native_push(long cppHandle, int idx, long _cpp_param);

	public void push(Stroke_StrokeSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_push(this.cppHandle, _cpp_param);
	}
	private native void native_push(long cppHandle, long _cpp_param);


	/**
	 * The handle is read only after WrapJObjectToCpp, so it reflects the state that call leaves in
	 * param.
	 */
	public void pushAsValue(Stroke_StrokeSide param) {
            	long _cpp_param = 0;
            	if (param!=null) {
			param.WrapJObjectToCpp();
			_cpp_param=param.getcppHandle();
		}
	   	native_pushAsValue(this.cppHandle, _cpp_param);
	}
	private native void native_pushAsValue(long cppHandle, long _cpp_param);


	public void pushAsValue(int idx, Stroke_StrokeSide param) {
		long _cpp_param = 0;
		if (param!=null) {
			param.WrapJObjectToCpp();
			_cpp_param=param.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, idx, _cpp_param);
	}
	private native void native_pushAsValue(long cppHandle, int idx, long _cpp_param);





	/**
	 * Matches by native handle rather than by field values; null searches for 0.
	 */
	public int indexOf(Stroke_StrokeSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		return (int)native_indexOf(this.cppHandle, _cpp_param);
	}
	private native int native_indexOf(long cppHandle, long _cpp_param);

	public void erase(int First, int Last) {
		native_erase(this.cppHandle, First, Last);
	}
	private native void native_erase(long cppHandle, int First, int Last);
	
	public void CopyFrom(protobuf_array_Stroke_StrokeSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_CopyFrom(this.cppHandle, _cpp_param);
	}
	private native void native_CopyFrom(long cppHandle, long _cpp_param);
	
	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);


	public void replace(int indx, Stroke_StrokeSide param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_replace(this.cppHandle, indx, _cpp_param);
	}
	private native void native_replace(long cppHandle, int indx, long _cpp_param);
	
	
	/**
	 * A 0 result gives null; otherwise the returned native array is turned into filled elements
	 * and deleted.
	 */
	public Stroke_StrokeSide[] splice(int idx1, int idx2) {
		long Handle = native_splice(this.cppHandle, idx1, idx2);
		if(Handle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(Handle);
		protobuf_array_Stroke_StrokeSide parray = new protobuf_array_Stroke_StrokeSide(_nxdt_param);		//Calling Constructor of Object.
		return parray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int idx1, int idx2);

	/**
	 * cppHandle is left unchanged, so this wrapper must not be used after the call.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Sized once from getlength, then filled via getAsValue; with length 4, vec[0..3] are filled.
	 * A true flag deletes the native array and sets the handle to 0.
	 */
	public Stroke_StrokeSide[] nxCPPObjectToJavaArray(boolean _nxPostOperations) {
		Stroke_StrokeSide vec[] = new Stroke_StrokeSide[getlength()];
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
	 * Requires a non-null vec; elements are appended after any existing ones, and a null entry
	 * becomes handle 0.
	 */
	public void nxJavaArrayToCPPObject(Stroke_StrokeSide[] vec) {
		for(int i=0 ; i < vec.length ; i++ ) {
			pushAsValue(vec[i]);
		}
	}
}
