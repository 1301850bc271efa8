/*
 * Holds a native array of ElementCategory_ElementLeader_BaseLeader elements through a long handle,
 * and every public method delegates to a private native counterpart that receives that handle.
 * Reads and writes come in two forms. Handle-only access (at, get, push, replace, indexOf) moves
 * element handles without touching their Java fields. Value access (getAsValue, pushAsValue) also
 * syncs those fields with the native copy. Whole-array conversion in both directions, and splice
 * and the array-taking constructor, are built on the value forms, and a native result of 0 is
 * returned as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementLeader_BaseLeader
{
	/**
	 * Handle of the native array; set to 0 once nxCPPObjectToJavaArray(true) has deleted it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
		
	/**
	 * Shares the native array already referenced by nxPointer; nothing new is allocated.
	 */
	public protobuf_array_ElementCategory_ElementLeader_BaseLeader(NXDatatype nxPointer)
	{
	    	this.cppHandle = nxPointer.getcppHandle();
		
	}    
	/**
	 * Stores only the type, leaving cppHandle at 0 until setcppHandle supplies one.
	 */
	public protobuf_array_ElementCategory_ElementLeader_BaseLeader(NXType nxtype)
	{
		this._nxtype = nxtype;
		
	}
	
	public protobuf_array_ElementCategory_ElementLeader_BaseLeader()
	{
	
			this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_BaseLeader();
	}
	/**
	 * Builds a scratch native array with the no-argument constructor, pushes every Java element
	 * into it by value, and passes its handle to the native init. A null vectorarray passes 0.
	 */
	public protobuf_array_ElementCategory_ElementLeader_BaseLeader(ElementCategory_ElementLeader_BaseLeader [] vectorarray)
    {
        long cpparray = 0;
        if(vectorarray != null) {
                protobuf_array_ElementCategory_ElementLeader_BaseLeader arr = new protobuf_array_ElementCategory_ElementLeader_BaseLeader();
                arr.nxJavaArrayToCPPObject(vectorarray);
                cpparray = arr.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_BaseLeader(cpparray);
    }
	
	 public long getcppHandle()
	{
	        return this.cppHandle;
	}
	
	public void setcppHandle(long _cppHandle)
	{
		this.cppHandle = _cppHandle;
	}
	
	private native long init_protobuf_array_ElementCategory_ElementLeader_BaseLeader();
	private native long init_protobuf_array_ElementCategory_ElementLeader_BaseLeader(long arraycppHandle);
   
   
	public int getlength()
	{
		int arraylength_l = native_getlength(this.cppHandle);
		return arraylength_l;
	}
	
	private native int native_getlength(long cppHandle);
	
	
	/**
	 * Wraps the returned element handle directly; the wrapper's Java fields are not populated, and
	 * a 0 handle gives null.
	 */
	public ElementCategory_ElementLeader_BaseLeader at(int index)
	{
		long cppHandle_l = native_at(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new ElementCategory_ElementLeader_BaseLeader(dtvec);
	}

	private native long native_at(long cppHandle, int index);
	

	public ElementCategory_ElementLeader_BaseLeader get(int index)
	{
		long cppHandle_l = native_get(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new ElementCategory_ElementLeader_BaseLeader(dtvec);
	}

	private native long native_get(long cppHandle, int index);
	
	
	/**
	 * Populates the wrapper from native data by calling NXPopulateCPPToJObject(true), which at and
	 * get skip.
	 */
	public ElementCategory_ElementLeader_BaseLeader getAsValue(int index)
	{
		long cppHandle_l = native_getAsValue(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
 		NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       ElementCategory_ElementLeader_BaseLeader _rsvec = new ElementCategory_ElementLeader_BaseLeader(dtvec);
	        _rsvec.NXPopulateCPPToJObject(true);
		return _rsvec;
	}

	private native long native_getAsValue(long cppHandle, int index);

	
	public void push(int index , ElementCategory_ElementLeader_BaseLeader value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			valuecppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle,index,valuecppHandle);
	}

	private native void native_push(long cppHandle, int index , long valuecppHandle);


	/**
	 * Uses the element's handle without first calling WrapJObjectToCpp, so only state already on
	 * the native side is stored; null sends 0.
	 */
	public void push(ElementCategory_ElementLeader_BaseLeader value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			valuecppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle,valuecppHandle);
	}

	private native void native_push(long cppHandle, long valuecppHandle);
	
	
	/**
	 * Calling WrapJObjectToCpp first pushes the element's Java fields to its native object before
	 * its handle is read and appended.
	 */
	public void pushAsValue(ElementCategory_ElementLeader_BaseLeader value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			valuecppHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,valuecppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long valuecppHandle);
	
	
	public void pushAsValue(int index , ElementCategory_ElementLeader_BaseLeader value)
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
	 * Looks the element up by its native handle, so two wrappers match only through the handle
	 * they carry; null searches for 0.
	 */
	public int indexOf(ElementCategory_ElementLeader_BaseLeader value)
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
    
    
	public void CopyFrom(protobuf_array_ElementCategory_ElementLeader_BaseLeader src)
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
	
	
	public void replace(int index , ElementCategory_ElementLeader_BaseLeader val)
	{
		long valcppHandle = 0;
		if(val != null) {
			valcppHandle = val.getcppHandle();
		}
		native_replace(this.cppHandle, index, valcppHandle);
	}

    private native void native_replace(long cppHandle, int index , long valcppHandle);

    
	/**
	 * Receives a handle to a distinct native array and converts it through a fresh wrapper with
	 * freeobj true. That intermediate native array is freed after its elements have been copied
	 * into Java objects.
	 */
	public ElementCategory_ElementLeader_BaseLeader[] splice(int startoffset , int count)
	{
		long cppHandle_l = native_splice(this.cppHandle, startoffset,count);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new  protobuf_array_ElementCategory_ElementLeader_BaseLeader(dtvec).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int startoffset , int count);
	
	
	/**
	 * Releases the native array while cppHandle keeps its old value; nxCPPObjectToJavaArray zeroes
	 * it after calling this.
	 */
	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);
		
	/**
	 * Allocates the result with getlength() entries, then reads each index by value. With a native
	 * length of 2 the result holds getAsValue(0) and getAsValue(1), and a slot is null where the
	 * native lookup returned 0. freeobj true then deletes the native array and zeroes the handle,
	 * so later calls pass handle 0.
	 */
	public ElementCategory_ElementLeader_BaseLeader[] nxCPPObjectToJavaArray(boolean freeobj)
	{
		ElementCategory_ElementLeader_BaseLeader tRet[] = new ElementCategory_ElementLeader_BaseLeader[getlength()];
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
	 * Pushes each entry by value in array order; null entries go in as handle 0, and a null vec
	 * throws NullPointerException at vec.length.
	 */
	public void nxJavaArrayToCPPObject(ElementCategory_ElementLeader_BaseLeader [] vec)
	{
		for(int nxi = 0; nxi < vec.length;nxi++ )
		{
			
			pushAsValue(vec[nxi]);
		}
	}   
	
}
