/*
 * Wraps a native array of Stroke_StrokeGrid_StrokeGridType enum values, reached through cppHandle,
 * where each value crosses the native boundary as its ordinal. Writes send param.ordinal()
 * narrowed to int, and reads turn the returned int back into a constant with getEnumFromOrdinal.
 * Java arrays enter through nxJavaArrayToCPPObject and leave through nxCPPObjectToJavaArray, which
 * can delete the native array and zero the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Stroke_StrokeGrid_StrokeGridType {

  //Do Not change the below name and datatype. The name 'cppHandle' is important as well as long datatype needs to be used.
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	
	public int length;
	

    /**
     * Shares the handle held by param instead of creating a native array; splice wraps its native
     * result this way.
     */
    public protobuf_array_Stroke_StrokeGrid_StrokeGridType(NXDatatype param)		//Used for conversion from CPP to Java for Typedefs + Containers.
    {
        this.cppHandle = param.getcppHandle();
    }

	/**
	 * Sets only the type tag; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_Stroke_StrokeGrid_StrokeGridType(NXType _nxtype) {
		this._nxtype = _nxtype;
	}

	public protobuf_array_Stroke_StrokeGrid_StrokeGridType()
	{
            this.cppHandle = init_protobuf_array_Stroke_StrokeGrid_StrokeGridType();
        }

	/**
	 * Builds a temporary native array from the ordinals of arr and passes its handle to the
	 * one-argument initializer; null arr sends 0.
	 */
	public protobuf_array_Stroke_StrokeGrid_StrokeGridType(Stroke_StrokeGrid_StrokeGridType[] arr)
	{
		long cpphandleTemp = 0;
		if(arr != null) {
			protobuf_array_Stroke_StrokeGrid_StrokeGridType temp = new protobuf_array_Stroke_StrokeGrid_StrokeGridType();
			temp.nxJavaArrayToCPPObject(arr);
			cpphandleTemp=temp.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Stroke_StrokeGrid_StrokeGridType(cpphandleTemp);
	}


        public long getcppHandle() {
            return this.cppHandle;
        }

        /**
         * Replaces the handle without deleting the previous native array.
         */
        public void setcppHandle(long param)
        {
            this.cppHandle = param;
        }

        private native long init_protobuf_array_Stroke_StrokeGrid_StrokeGridType();
        private native long init_protobuf_array_Stroke_StrokeGrid_StrokeGridType(long cpphandleTemp);


	public int getlength() {
		return (int)native_getlength(this.cppHandle);
	}
	private native int native_getlength(long cppHandle);

	/**
	 * The native side returns an ordinal; 2 becomes the constant with ordinal 2. Since 0 is a
	 * valid ordinal, there is no null return here.
	 */
	public Stroke_StrokeGrid_StrokeGridType at(int i) {
		return Stroke_StrokeGrid_StrokeGridType.getEnumFromOrdinal(native_at(this.cppHandle, i));
	}
	private native int native_at(long cppHandle, int i);

	public Stroke_StrokeGrid_StrokeGridType get(int idx) {
		return Stroke_StrokeGrid_StrokeGridType.getEnumFromOrdinal(native_get(this.cppHandle, idx));
	}
	private native int native_get(long cppHandle, int idx);
	
	

	/**
	 * A null param throws NullPointerException at ordinal() before any native call; the long is
	 * narrowed back to int for the native signature.
	 */
	public void push(int idx, Stroke_StrokeGrid_StrokeGridType param) {
		long _cpp_param = param.ordinal();
		native_push(this.cppHandle, idx, (int)_cpp_param);
	}
	private native void native_push(long cppHandle, int idx, int _cpp_param);

	public void push(Stroke_StrokeGrid_StrokeGridType param) {
		long _cpp_param = param.ordinal();
		native_push(this.cppHandle, (int)_cpp_param);
	}
	private native void native_push(long cppHandle, int _cpp_param);


	/**
	 * Elements are plain ordinals, so nothing needs wrapping first; this differs from push only in
	 * the native method called.
	 */
	public void pushAsValue(Stroke_StrokeGrid_StrokeGridType param) {
		long _cpp_param = param.ordinal();
		native_pushAsValue(this.cppHandle, (int)_cpp_param);
	}
	private native void native_pushAsValue(long cppHandle, int _cpp_param);


	public void pushAsValue(int idx, Stroke_StrokeGrid_StrokeGridType param) {
		long _cpp_param = param.ordinal();
		native_pushAsValue(this.cppHandle, idx, (int)_cpp_param);
	}
	private native void native_pushAsValue(long cppHandle, int idx, int _cpp_param);





	/**
	 * Searches for the ordinal, so any two equal constants match; null throws at ordinal().
	 */
	public int indexOf(Stroke_StrokeGrid_StrokeGridType param) {
		long _cpp_param = param.ordinal();
		return (int)native_indexOf(this.cppHandle, (int)_cpp_param);
	}
	private native int native_indexOf(long cppHandle, int _cpp_param);

	public void erase(int First, int Last) {
		native_erase(this.cppHandle, First, Last);
	}
	private native void native_erase(long cppHandle, int First, int Last);
	
	/**
	 * Takes the handle of another array wrapper, not ordinals; null sends 0.
	 */
	public void CopyFrom(protobuf_array_Stroke_StrokeGrid_StrokeGridType param) {
		long _cpp_param = param!=null ? param.getcppHandle() : 0;
		native_CopyFrom(this.cppHandle, _cpp_param);
	}
	private native void native_CopyFrom(long cppHandle, long _cpp_param);
	
	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);


	/**
	 * Overwrites the slot with the ordinal of param; null throws before the native call.
	 */
	public void replace(int indx, Stroke_StrokeGrid_StrokeGridType param) {
		long _cpp_param = param.ordinal();
		native_replace(this.cppHandle, indx, (int)_cpp_param);
	}
	private native void native_replace(long cppHandle, int indx, int _cpp_param);
	
	
	/**
	 * A 0 result gives null; otherwise the returned array is read into constants and deleted, so
	 * no native handle escapes.
	 */
	public Stroke_StrokeGrid_StrokeGridType[] splice(int idx1, int idx2) {
		long Handle = native_splice(this.cppHandle, idx1, idx2);
		if(Handle == 0) {
			return null;
		}
		NXDatatype _nxdt_param = new NXDatatype(Handle);
		protobuf_array_Stroke_StrokeGrid_StrokeGridType parray = new protobuf_array_Stroke_StrokeGrid_StrokeGridType(_nxdt_param);		//Calling Constructor of Object.
		return parray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int idx1, int idx2);

	/**
	 * Leaves cppHandle set, so the wrapper must not be used afterwards.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Uses get rather than a populating read because each element is just an ordinal; with length
	 * 2, vec[0] and vec[1] come from get(0) and get(1). A true flag deletes the native array and
	 * zeroes the handle.
	 */
	public Stroke_StrokeGrid_StrokeGridType[] nxCPPObjectToJavaArray(boolean _nxPostOperations) {
		Stroke_StrokeGrid_StrokeGridType vec[] = new Stroke_StrokeGrid_StrokeGridType[getlength()];
		for(int i=0 ; i < getlength() ; i++) {
			vec[i] = get(i);
		}
		if(_nxPostOperations) {
			delete();
			this.cppHandle=0;
		}
		return vec;
	}


	/**
	 * vec must not be null, and a null entry throws at ordinal(); entries are appended in order.
	 */
	public void nxJavaArrayToCPPObject(Stroke_StrokeGrid_StrokeGridType[] vec) {
		for(int i=0 ; i < vec.length ; i++ ) {
			pushAsValue(vec[i]);
		}
	}
}
