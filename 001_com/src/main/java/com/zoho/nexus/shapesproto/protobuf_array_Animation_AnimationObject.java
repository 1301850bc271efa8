/*
 * Keeps a native array of Animation_AnimationObject enum values behind a long handle, and forwards
 * each operation to a native method with cppHandle. Values travel as ordinals: writes send
 * val.ordinal(), and reads map the int result back through getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays between Java and native
 * storage, and splice and the array constructor reuse them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_AnimationObject{
	/**
	 * Handle of the native array. It is 0 if none was allocated, and it is cleared to 0 once
	 * nxCPPObjectToJavaArray(true) deletes the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Wraps the handle already held by datatype and allocates nothing; splice uses this for the
	 * array it receives.
	 */
	public protobuf_array_Animation_AnimationObject(NXDatatype datatype){
 		cppHandle = datatype.getcppHandle();
	}

	/**
	 * Only sets nxtype. cppHandle remains 0 until setcppHandle assigns a handle.
	 */
	public protobuf_array_Animation_AnimationObject(NXType nxtype){
        	_nxtype = nxtype;
	}

    public protobuf_array_Animation_AnimationObject(){
        cppHandle = init_protobuf_array_Animation_AnimationObject();
    }

    /**
     * Pushes values into a temporary native array and passes its handle to the one-argument native
     * init, whose result becomes this object's handle. The temporary is deleted afterwards, since
     * init receives its handle. Null values send 0 and create no temporary.
     */
    public protobuf_array_Animation_AnimationObject(Animation_AnimationObject[] values){
        long cppHandle = 0;
        protobuf_array_Animation_AnimationObject cpptypedef = null;

        if(values != null) {
            cpptypedef = new protobuf_array_Animation_AnimationObject();
            cpptypedef.nxJavaArrayToCPPObject(values);
            cppHandle = cpptypedef.getcppHandle() ;
        }

        this.cppHandle = init_protobuf_array_Animation_AnimationObject(cppHandle);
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

	private native long init_protobuf_array_Animation_AnimationObject();
	private native long init_protobuf_array_Animation_AnimationObject(long _other);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	public Animation_AnimationObject at(int index){
		return Animation_AnimationObject.getEnumFromOrdinal(native_at(cppHandle, index));
	}

	private native int native_at(long cppHandle, int index);

	/**
	 * Converts the native int back to a constant. For example, a stored 1 becomes the constant
	 * whose ordinal is 1; at does the same.
	 */
	public Animation_AnimationObject get(int index){
		return Animation_AnimationObject.getEnumFromOrdinal(native_get(cppHandle, index));
	}

	private native int native_get(long cppHandle, int index);



	/**
	 * A null val throws NullPointerException at val.ordinal() before the native call. The other
	 * methods here that take a value behave the same way.
	 */
	public void push(int position,Animation_AnimationObject val){
		native_push(cppHandle, position, val.ordinal());
	}
	private native void native_push(long cppHandle, int position, int val);

	public void push(Animation_AnimationObject val){
		native_push(cppHandle, val.ordinal());
	} 
	private native void native_push(long cppHandle, int val);

	public void pushAsValue(Animation_AnimationObject val){
		native_pushAsValue(cppHandle,  val.ordinal());
	} 
	private native void native_pushAsValue(long cppHandle,  int val);

	public void pushAsValue(int position,Animation_AnimationObject val){
		native_pushAsValue(cppHandle, position, val.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int position, int val);

	

	public int indexOf(Animation_AnimationObject val){
		return native_indexOf(cppHandle, val.ordinal());
	} 
	private native int native_indexOf(long cppHandle, int val);

	public void erase(int position,int length){
		native_erase(cppHandle, position, length);
	} 
	private native void native_erase(long cppHandle, int position, int length);

	/**
	 * A null _other means source handle 0. The local variable shadows the field, so the target is
	 * passed as this.cppHandle.
	 */
	public void CopyFrom(protobuf_array_Animation_AnimationObject _other){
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

	public void replace(int index,Animation_AnimationObject newType){
		native_replace(cppHandle, index, newType.ordinal());
	} 
	private native void native_replace(long cppHandle, int index, int newType);

	/**
	 * A result of 0 returns null, not an empty array. Otherwise the returned array is converted
	 * with removeAfterUse set to true, so it is deleted once its values are copied out.
	 */
	public Animation_AnimationObject[] splice(int start, int end){
		long castHandle =  native_splice(cppHandle, start, end);
        if( castHandle == 0) return null;

        NXDatatype typeVal = new NXDatatype(castHandle);
        return new protobuf_array_Animation_AnimationObject(typeVal).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int start,int end);

	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Sizes the array from getlength and fills it with get, calling getlength again on each loop
	 * test. With removeAfterUse, the native array is deleted and cppHandle is set to 0.
	 */
	public Animation_AnimationObject[] nxCPPObjectToJavaArray(boolean removeAfterUse)
    {
        Animation_AnimationObject[] retVal = new Animation_AnimationObject[this.getlength()];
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
     * Appends the values in order with pushAsValue. A null array throws at value.length, and a
     * null element throws at ordinal().
     */
    public void nxJavaArrayToCPPObject(Animation_AnimationObject[] value)
    {
        for(int i =0; i<value.length; i++)
        {
            this.pushAsValue(value[i]);
        }
    }
}
