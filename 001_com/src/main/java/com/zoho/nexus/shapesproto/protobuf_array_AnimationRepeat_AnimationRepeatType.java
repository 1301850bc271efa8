/*
 * Wraps a native array of AnimationRepeat_AnimationRepeatType enum values behind a long handle,
 * and each operation is a native call given cppHandle. Enum values cross the boundary as ints:
 * writes pass val.ordinal(), and reads turn the returned int back into a constant through
 * getEnumFromOrdinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between Java
 * arrays and the native array, and the array-taking constructor and splice build on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationRepeat_AnimationRepeatType{
	/**
	 * Handle of the native array. It is 0 when no array was created, and it is reset to 0 after
	 * nxCPPObjectToJavaArray(true) deletes the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the handle held by datatype instead of creating a native array; splice uses this to
	 * wrap the array it gets back.
	 */
	public protobuf_array_AnimationRepeat_AnimationRepeatType(NXDatatype datatype){
 		cppHandle = datatype.getcppHandle();
	}

	/**
	 * Only records nxtype. No native array is created, so cppHandle keeps its default of 0 until
	 * setcppHandle is called.
	 */
	public protobuf_array_AnimationRepeat_AnimationRepeatType(NXType nxtype){
        	_nxtype = nxtype;
	}

    public protobuf_array_AnimationRepeat_AnimationRepeatType(){
        cppHandle = init_protobuf_array_AnimationRepeat_AnimationRepeatType();
    }

    /**
     * Fills a temporary native array from values, then passes its handle to the one-argument
     * native init, whose result becomes this object's handle. The temporary is deleted only after
     * init returns, because init is given its handle. For null values, init receives 0 and no
     * temporary is made.
     */
    public protobuf_array_AnimationRepeat_AnimationRepeatType(AnimationRepeat_AnimationRepeatType[] values){
        long cppHandle = 0;
        protobuf_array_AnimationRepeat_AnimationRepeatType cpptypedef = null;

        if(values != null) {
            cpptypedef = new protobuf_array_AnimationRepeat_AnimationRepeatType();
            cpptypedef.nxJavaArrayToCPPObject(values);
            cppHandle = cpptypedef.getcppHandle() ;
        }

        this.cppHandle = init_protobuf_array_AnimationRepeat_AnimationRepeatType(cppHandle);
        if(cpptypedef != null) {
            cpptypedef.delete();
        }
    }

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_AnimationRepeat_AnimationRepeatType();
	private native long init_protobuf_array_AnimationRepeat_AnimationRepeatType(long _other);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * at and get both map the native int back through getEnumFromOrdinal. For example, an element
	 * stored as ordinal 2 comes back as the constant with ordinal 2.
	 */
	public AnimationRepeat_AnimationRepeatType at(int index){
		return AnimationRepeat_AnimationRepeatType.getEnumFromOrdinal(native_at(cppHandle, index));
	}

	private native int native_at(long cppHandle, int index);

	public AnimationRepeat_AnimationRepeatType get(int index){
		return AnimationRepeat_AnimationRepeatType.getEnumFromOrdinal(native_get(cppHandle, index));
	}

	private native int native_get(long cppHandle, int index);



	/**
	 * A null val throws NullPointerException at val.ordinal() before any native call. The same
	 * holds for each method here that takes an enum value.
	 */
	public void push(int position,AnimationRepeat_AnimationRepeatType val){
		native_push(cppHandle, position, val.ordinal());
	}
	private native void native_push(long cppHandle, int position, int val);

	public void push(AnimationRepeat_AnimationRepeatType val){
		native_push(cppHandle, val.ordinal());
	} 
	private native void native_push(long cppHandle, int val);

	public void pushAsValue(AnimationRepeat_AnimationRepeatType val){
		native_pushAsValue(cppHandle,  val.ordinal());
	} 
	private native void native_pushAsValue(long cppHandle,  int val);

	public void pushAsValue(int position,AnimationRepeat_AnimationRepeatType val){
		native_pushAsValue(cppHandle, position, val.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int position, int val);

	

	public int indexOf(AnimationRepeat_AnimationRepeatType val){
		return native_indexOf(cppHandle, val.ordinal());
	} 
	private native int native_indexOf(long cppHandle, int val);

	public void erase(int position,int length){
		native_erase(cppHandle, position, length);
	} 
	private native void native_erase(long cppHandle, int position, int length);

	/**
	 * A null _other sends handle 0 as the source. The local cppHandle shadows the field, so the
	 * target is named as this.cppHandle.
	 */
	public void CopyFrom(protobuf_array_AnimationRepeat_AnimationRepeatType _other){
        long cppHandle = 0;

		if(_other != null){
			cppHandle = _other.getcppHandle();
		}	

		native_CopyFrom(this.cppHandle, cppHandle) ;
	}

	private native void native_CopyFrom(long cppHandle, long _other);

	public void clear(){
		native_clear(cppHandle);
	} 
	private native void native_clear(long cppHandle);

	public void replace(int index,AnimationRepeat_AnimationRepeatType newType){
		native_replace(cppHandle, index, newType.ordinal());
	} 
	private native void native_replace(long cppHandle, int index, int newType);

	/**
	 * A native result of 0 gives null, not an empty array. Otherwise the result is wrapped and
	 * converted with removeAfterUse set to true, so that native array is deleted once its values
	 * are in the Java array.
	 */
	public AnimationRepeat_AnimationRepeatType[] splice(int start, int end){
		long castHandle =  native_splice(cppHandle, start, end);
        if( castHandle == 0) return null;

        NXDatatype typeVal = new NXDatatype(castHandle);
        return new protobuf_array_AnimationRepeat_AnimationRepeatType(typeVal).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int start,int end);

	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Sizes the result from getlength and then reads each index with get. The loop test calls
	 * getlength again on every pass. With removeAfterUse, the native array is deleted and
	 * cppHandle is set to 0, so this wrapper no longer points at it.
	 */
	public AnimationRepeat_AnimationRepeatType[] nxCPPObjectToJavaArray(boolean removeAfterUse)
    {
        AnimationRepeat_AnimationRepeatType[] retVal = new AnimationRepeat_AnimationRepeatType[this.getlength()];
        for(int i = 0; i < this.getlength(); i++)
        {
            retVal[i] = this.get(i);
        }

        if(removeAfterUse)
        {
            this.delete();
            this.cppHandle = 0;
        }
        return retVal;
    }

    /**
     * Appends the values in order through pushAsValue. A null array throws at value.length, and a
     * null element throws at its ordinal() call.
     */
    public void nxJavaArrayToCPPObject(AnimationRepeat_AnimationRepeatType[] value)
    {
        for(int i =0; i<value.length; i++)
        {
            this.pushAsValue(value[i]);
        }
    }
}
