/*
 * Wraps a native array of ElementCategory_ElementLeader objects behind a long handle and forwards
 * each operation to a private native method that takes that handle first. Elements cross the
 * boundary in two ways. at, get, push and replace pass bare element handles. getAsValue and
 * pushAsValue also sync the element's Java-side fields, through NXPopulateCPPToJObject after a
 * read and WrapJObjectToCpp before a write. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject use
 * those value methods to convert whole arrays, and splice and the array constructor rely on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementLeader
{
	/**
	 * Native handle for the wrapped array; nxCPPObjectToJavaArray(true) resets it to 0 after
	 * freeing the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
		
	/**
	 * Adopts the handle held by nxPointer instead of creating a new native array.
	 */
	public protobuf_array_ElementCategory_ElementLeader(NXDatatype nxPointer)
	{
	    	this.cppHandle = nxPointer.getcppHandle();
		
	}    
	/**
	 * Only records the type; cppHandle keeps its default of 0 until setcppHandle is called.
	 */
	public protobuf_array_ElementCategory_ElementLeader(NXType nxtype)
	{
		this._nxtype = nxtype;
		
	}
	
	public protobuf_array_ElementCategory_ElementLeader()
	{
	
			this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader();
	}
	/**
	 * Copies the Java elements into a temporary native array made by the no-argument constructor,
	 * then hands that array's handle to the native init; a null vectorarray sends 0 instead.
	 */
	public protobuf_array_ElementCategory_ElementLeader(ElementCategory_ElementLeader [] vectorarray)
    {
        long cpparray = 0;
        if(vectorarray != null) {
                protobuf_array_ElementCategory_ElementLeader arr = new protobuf_array_ElementCategory_ElementLeader();
                arr.nxJavaArrayToCPPObject(vectorarray);
                cpparray = arr.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader(cpparray);
    }
	
	 public long getcppHandle()
	{
	        return this.cppHandle;
	}
	
	public void setcppHandle(long _cppHandle)
	{
		this.cppHandle = _cppHandle;
	}
	
	private native long init_protobuf_array_ElementCategory_ElementLeader();
	private native long init_protobuf_array_ElementCategory_ElementLeader(long arraycppHandle);
   
   
	public int getlength()
	{
		int arraylength_l = native_getlength(this.cppHandle);
		return arraylength_l;
	}
	
	private native int native_getlength(long cppHandle);
	
	
	/**
	 * Returns a wrapper over the native element handle without copying its fields into Java; a
	 * native result of 0 gives null.
	 */
	public ElementCategory_ElementLeader at(int index)
	{
		long cppHandle_l = native_at(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new ElementCategory_ElementLeader(dtvec);
	}

	private native long native_at(long cppHandle, int index);
	

	public ElementCategory_ElementLeader get(int index)
	{
		long cppHandle_l = native_get(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new ElementCategory_ElementLeader(dtvec);
	}

	private native long native_get(long cppHandle, int index);
	
	
	/**
	 * Unlike at and get, fills the new wrapper's Java fields from the native element with
	 * NXPopulateCPPToJObject(true) before returning it.
	 */
	public ElementCategory_ElementLeader getAsValue(int index)
	{
		long cppHandle_l = native_getAsValue(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
 		NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       ElementCategory_ElementLeader _rsvec = new ElementCategory_ElementLeader(dtvec);
	        _rsvec.NXPopulateCPPToJObject(true);
		return _rsvec;
	}

	private native long native_getAsValue(long cppHandle, int index);

	
	public void push(int index , ElementCategory_ElementLeader value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			valuecppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle,index,valuecppHandle);
	}

	private native void native_push(long cppHandle, int index , long valuecppHandle);


	/**
	 * Sends the element's current handle as it is, so Java-side changes not yet written with
	 * WrapJObjectToCpp are not included; a null value sends handle 0.
	 */
	public void push(ElementCategory_ElementLeader value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			valuecppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle,valuecppHandle);
	}

	private native void native_push(long cppHandle, long valuecppHandle);
	
	
	/**
	 * WrapJObjectToCpp runs before getcppHandle so that the handle sent carries the element's
	 * Java-side fields.
	 */
	public void pushAsValue(ElementCategory_ElementLeader value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			valuecppHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,valuecppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long valuecppHandle);
	
	
	public void pushAsValue(int index , ElementCategory_ElementLeader value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			valuecppHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,index,valuecppHandle);
	}

	private native void native_pushAsValue(long cppHandle, int index , long valuecppHandle);
	
		
	/**
	 * Matching is by native handle, so a null value searches for handle 0.
	 */
	public int indexOf(ElementCategory_ElementLeader value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			valuecppHandle = value.getcppHandle();
		}
		int ret = native_indexOf(this.cppHandle,valuecppHandle);
		return ret;
	}

    private native int native_indexOf(long cppHandle, long valuecppHandle);
    

	public void erase(int startindex , int endindex)
	{
		native_erase(this.cppHandle,startindex,endindex);
	}

    private native void native_erase(long cppHandle, int startindex , int endindex);
    
    
	public void CopyFrom(protobuf_array_ElementCategory_ElementLeader src)
	{
		long srccppHandle = 0;
		if(src != null) {
			srccppHandle = src.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,srccppHandle);
	}

    private native void native_CopyFrom(long cppHandle, long srccppHandle);
    
    
	public void clear()
	{
		native_clear(this.cppHandle);
	}
	
	private native void native_clear(long cppHandle);
	
	
	public void replace(int index , ElementCategory_ElementLeader val)
	{
		long valcppHandle = 0;
		if(val != null) {
			valcppHandle = val.getcppHandle();
		}
		native_replace(this.cppHandle, index, valcppHandle);
	}

    private native void native_replace(long cppHandle, int index , long valcppHandle);

    
	/**
	 * The native call returns a handle to a separate native array. It is wrapped and converted
	 * with freeobj true, so that temporary array is deleted once its elements are copied into Java
	 * objects.
	 */
	public ElementCategory_ElementLeader[] splice(int startoffset , int count)
	{
		long cppHandle_l = native_splice(this.cppHandle, startoffset,count);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new  protobuf_array_ElementCategory_ElementLeader(dtvec).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int startoffset , int count);
	
	
	/**
	 * Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray clears it
	 * after calling this.
	 */
	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);
		
	/**
	 * Sizes the result from getlength() and fills each slot with getAsValue. For example, a native
	 * length of 3 yields a 3-element array built from indices 0, 1 and 2, with null in any slot
	 * whose native lookup returned 0. With freeobj true the native array is deleted and the handle
	 * set to 0, so later calls pass handle 0.
	 */
	public ElementCategory_ElementLeader[] nxCPPObjectToJavaArray(boolean freeobj)
	{
		ElementCategory_ElementLeader tRet[] = new ElementCategory_ElementLeader[getlength()];
		for(int nxi = 0; nxi < getlength();nxi++ )
		{
			tRet[nxi] = getAsValue(nxi);
		}
		
		if(freeobj == true)
		{
			delete();
			this.cppHandle = 0;
		}
		
		return tRet;
	}
	
	/**
	 * Appends each entry by value in order; a null entry is pushed as handle 0, and a null vec
	 * throws NullPointerException when its length is read.
	 */
	public void nxJavaArrayToCPPObject(ElementCategory_ElementLeader [] vec)
	{
		for(int nxi = 0; nxi < vec.length;nxi++ )
		{
			
			pushAsValue(vec[nxi]);
		}
	}   
	
}
