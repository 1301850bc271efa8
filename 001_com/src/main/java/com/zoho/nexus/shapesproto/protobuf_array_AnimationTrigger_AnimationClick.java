/*
 * Holds a native array of AnimationTrigger_AnimationClick objects through a long handle, and each
 * operation hands cppHandle to a native method. Elements move across as handles: writes use the
 * element's getcppHandle(), or 0 for null, and reads wrap a non-zero returned handle in a new
 * AnimationTrigger_AnimationClick and return null for 0. pushAsValue calls WrapJObjectToCpp on the
 * element before taking its handle, and getAsValue calls NXPopulateCPPToJObject(true) on the
 * wrapper it builds. Conversion to and from Java arrays uses those two AsValue methods, and the
 * array constructor and splice build on that conversion.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationTrigger_AnimationClick{
	/**
	 * Native array handle. It is 0 when nothing was created, and it returns to 0 after
	 * nxCPPObjectToJavaArray(true) deletes the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Reuses the handle inside datatype rather than allocating; splice wraps its native result
	 * this way.
	 */
	public protobuf_array_AnimationTrigger_AnimationClick(NXDatatype datatype){
 		cppHandle = datatype.getcppHandle();
	}

	/**
	 * Records nxtype and nothing else. With no native array created, cppHandle remains 0 until
	 * setcppHandle is called.
	 */
	public protobuf_array_AnimationTrigger_AnimationClick(NXType nxtype){
        	_nxtype = nxtype;
	}

    public protobuf_array_AnimationTrigger_AnimationClick(){
        cppHandle = init_protobuf_array_AnimationTrigger_AnimationClick();
    }

    /**
     * Fills a temporary native array from values and passes its handle to the one-argument native
     * init, whose result becomes this object's handle. The local cppHandle shadows the field and
     * holds the temporary's handle. For null values it stays 0, init receives 0, and the delete
     * below is skipped.
     */
    public protobuf_array_AnimationTrigger_AnimationClick(AnimationTrigger_AnimationClick[] values){
        long cppHandle = 0;

        if(values != null) {
            protobuf_array_AnimationTrigger_AnimationClick cpptypedef = new protobuf_array_AnimationTrigger_AnimationClick();
            cpptypedef.nxJavaArrayToCPPObject(values);
            cppHandle = cpptypedef.getcppHandle() ;
        }

        this.cppHandle = init_protobuf_array_AnimationTrigger_AnimationClick(cppHandle);
        // Frees the temporary by its handle through native_delete, only after init has been given
        // it. For null values the handle is 0 and this is skipped.
        if(cppHandle != 0) native_delete(cppHandle);
    }

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_AnimationTrigger_AnimationClick();
	private native long init_protobuf_array_AnimationTrigger_AnimationClick(long _other);

	public int getlength(){
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long cppHandle);

	/**
	 * Gives null when the native handle is 0. Otherwise it wraps the handle directly, with no
	 * NXPopulateCPPToJObject step; get below does the same.
	 */
	public AnimationTrigger_AnimationClick at(int index){
		long castHandle =  native_at(cppHandle, index);
            if( castHandle == 0) return null;

            NXDatatype typeVal = new NXDatatype(castHandle);
            return new AnimationTrigger_AnimationClick(typeVal);
	}

	private native long native_at(long cppHandle, int index);

	public AnimationTrigger_AnimationClick get(int index){
		long castHandle =  native_get(cppHandle, index);
        if( castHandle == 0) return null;

        NXDatatype typeVal = new NXDatatype(castHandle);
        return new AnimationTrigger_AnimationClick(typeVal);
	}

	private native long native_get(long cppHandle, int index);

	/**
	 * Builds the same wrapper as get and then calls NXPopulateCPPToJObject(true) on it.
	 * nxCPPObjectToJavaArray fills its result through this method.
	 */
	public AnimationTrigger_AnimationClick getAsValue(int index){
		long castHandle =  native_getAsValue(cppHandle, index);
            if( castHandle == 0) return null;

            NXDatatype typeVal = new NXDatatype(castHandle);
            AnimationTrigger_AnimationClick retVal=new AnimationTrigger_AnimationClick(typeVal);
		retVal.NXPopulateCPPToJObject(true);
        return retVal;
	}

	private native long native_getAsValue(long cppHandle, int index);


	/**
	 * Inserts using the element's existing handle, or 0 for null, without calling
	 * WrapJObjectToCpp. The pushAsValue overloads do call it.
	 */
	public void push(int position,AnimationTrigger_AnimationClick val){
        long _val = 0;

		if(val != null){
			_val = val.getcppHandle();
		}	

		native_push(cppHandle, position, _val) ;
	}

	private native void native_push(long cppHandle, int position, long val);

	public void push(AnimationTrigger_AnimationClick val){
        long _val = 0;

		if(val != null){
			_val = val.getcppHandle();
		}	

		native_push(cppHandle, _val) ;
	} 
	private native void native_push(long cppHandle, long val);

	/**
	 * Calls WrapJObjectToCpp before getcppHandle, so the handle passed is the one read after that
	 * call. A null element skips both and sends 0.
	 */
	public void pushAsValue(AnimationTrigger_AnimationClick val){
		long _val = 0;
        if(val != null){
			val.WrapJObjectToCpp();
			_val = val.getcppHandle();
		}
        native_pushAsValue(cppHandle,  _val) ;
	} 
	private native void native_pushAsValue(long cppHandle,  long val);

	public void pushAsValue(int position,AnimationTrigger_AnimationClick val){
        long _val = 0;

		if(val != null){
			val.WrapJObjectToCpp();
			_val = val.getcppHandle();
		}	
        native_pushAsValue(cppHandle, position, _val) ;
	}
	private native void native_pushAsValue(long cppHandle, int position, long val);

	

	/**
	 * Matches by handle: native_indexOf receives the element's getcppHandle(), or 0 for a null
	 * element.
	 */
	public int indexOf(AnimationTrigger_AnimationClick val){
        long _val = 0;

		if(val != null){
			_val = val.getcppHandle();
		}	

		return native_indexOf(cppHandle, _val) ;
	} 
	private native int native_indexOf(long cppHandle, long val);

	public void erase(int position,int length){
		native_erase(cppHandle, position, length);
	} 
	private native void native_erase(long cppHandle, int position, int length);

	/**
	 * A null source is passed on as handle 0. Because the local cppHandle shadows the field, the
	 * target handle is written as this.cppHandle.
	 */
	public void CopyFrom(protobuf_array_AnimationTrigger_AnimationClick _other){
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

	/**
	 * Takes the new element's handle as is, or 0 for null, just as push does, with no
	 * WrapJObjectToCpp call.
	 */
	public void replace(int index,AnimationTrigger_AnimationClick newType){
        long _val = 0;

		if(newType != null){
			_val = newType.getcppHandle();
		}	

		native_replace(cppHandle, index, _val) ;
	} 
	private native void native_replace(long cppHandle, int index, long newType);

	/**
	 * Returns null if native_splice returns 0. Otherwise the returned array is wrapped and
	 * converted with removeAfterUse set to true, which deletes it after getAsValue has read every
	 * element.
	 */
	public AnimationTrigger_AnimationClick[] splice(int start, int end){
		long castHandle =  native_splice(cppHandle, start, end);
        if( castHandle == 0) return null;

        NXDatatype typeVal = new NXDatatype(castHandle);
        return new protobuf_array_AnimationTrigger_AnimationClick(typeVal).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int start,int end);

	public void delete(){
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Allocates from getlength and reads each index with getAsValue; getlength is called again at
	 * each loop test. When removeAfterUse is true, the native array is deleted and cppHandle
	 * becomes 0, so later calls on this wrapper pass 0.
	 */
	public AnimationTrigger_AnimationClick[] nxCPPObjectToJavaArray(boolean removeAfterUse)
    {
        AnimationTrigger_AnimationClick[] retVal = new AnimationTrigger_AnimationClick[this.getlength()];
        for(int i = 0; i < this.getlength(); i++)
        {
            retVal[i] = this.getAsValue(i);
        }

        if(removeAfterUse)
        {
            this.delete();
            this.cppHandle = 0;
        }
        return retVal;
    }

    /**
     * Pushes every element in order through pushAsValue, so non-null elements get WrapJObjectToCpp
     * and null ones are stored as handle 0. A null array throws NullPointerException at
     * value.length.
     */
    public void nxJavaArrayToCPPObject(AnimationTrigger_AnimationClick[] value)
    {
        for(int i =0; i<value.length; i++)
        {
            this.pushAsValue(value[i]);
        }
    }
}
