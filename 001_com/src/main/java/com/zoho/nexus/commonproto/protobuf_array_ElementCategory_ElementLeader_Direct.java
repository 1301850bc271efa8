/*
 * Exposes a native array of ElementCategory_ElementLeader_Direct values to Java through a long
 * handle, passing that handle first to a private native method for each operation. Element access
 * has a handle form and a value form. The handle form (at, get, push, replace, indexOf) deals only
 * in element handles. The value form (getAsValue, pushAsValue) also copies the element's fields
 * between Java and native with NXPopulateCPPToJObject and WrapJObjectToCpp. Bulk conversion,
 * splice and the array constructor go through the value form, and a 0 handle from native code
 * becomes null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementLeader_Direct
{
	/**
	 * Native array handle; nxCPPObjectToJavaArray(true) sets it to 0 after deleting that array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
		
	/**
	 * Takes over the handle carried by nxPointer, so this wrapper and nxPointer refer to the same
	 * native array.
	 */
	public protobuf_array_ElementCategory_ElementLeader_Direct(NXDatatype nxPointer)
	{
	    	this.cppHandle = nxPointer.getcppHandle();
		
	}    
	/**
	 * Sets the type only; cppHandle stays 0 until a handle is assigned through setcppHandle.
	 */
	public protobuf_array_ElementCategory_ElementLeader_Direct(NXType nxtype)
	{
		this._nxtype = nxtype;
		
	}
	
	public protobuf_array_ElementCategory_ElementLeader_Direct()
	{
	
			this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_Direct();
	}
	/**
	 * Fills a temporary native array, made by the no-argument constructor, with the given elements
	 * by value, and gives its handle to the native init; with a null vectorarray the init receives
	 * 0.
	 */
	public protobuf_array_ElementCategory_ElementLeader_Direct(ElementCategory_ElementLeader_Direct [] vectorarray)
    {
        long cpparray = 0;
        if(vectorarray != null) {
                protobuf_array_ElementCategory_ElementLeader_Direct arr = new protobuf_array_ElementCategory_ElementLeader_Direct();
                arr.nxJavaArrayToCPPObject(vectorarray);
                cpparray = arr.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_Direct(cpparray);
    }
	
	 public long getcppHandle()
	{
	        return this.cppHandle;
	}
	
	public void setcppHandle(long _cppHandle)
	{
		this.cppHandle = _cppHandle;
	}
	
	private native long init_protobuf_array_ElementCategory_ElementLeader_Direct();
	private native long init_protobuf_array_ElementCategory_ElementLeader_Direct(long arraycppHandle);
   
   
	public int getlength()
	{
		int arraylength_l = native_getlength(this.cppHandle);
		return arraylength_l;
	}
	
	private native int native_getlength(long cppHandle);
	
	
	/**
	 * Produces a wrapper around the native element handle with no field population; null when the
	 * handle is 0.
	 */
	public ElementCategory_ElementLeader_Direct at(int index)
	{
		long cppHandle_l = native_at(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new ElementCategory_ElementLeader_Direct(dtvec);
	}

	private native long native_at(long cppHandle, int index);
	

	public ElementCategory_ElementLeader_Direct get(int index)
	{
		long cppHandle_l = native_get(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new ElementCategory_ElementLeader_Direct(dtvec);
	}

	private native long native_get(long cppHandle, int index);
	
	
	/**
	 * After wrapping, NXPopulateCPPToJObject(true) loads the element's fields into the Java
	 * object, which at and get do not do.
	 */
	public ElementCategory_ElementLeader_Direct getAsValue(int index)
	{
		long cppHandle_l = native_getAsValue(this.cppHandle,index);
		if(cppHandle_l == 0)
		{
			return null;
		}
 		NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       ElementCategory_ElementLeader_Direct _rsvec = new ElementCategory_ElementLeader_Direct(dtvec);
	        _rsvec.NXPopulateCPPToJObject(true);
		return _rsvec;
	}

	private native long native_getAsValue(long cppHandle, int index);

	
	public void push(int index , ElementCategory_ElementLeader_Direct value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			valuecppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle,index,valuecppHandle);
	}

	private native void native_push(long cppHandle, int index , long valuecppHandle);


	/**
	 * Appends the element's existing handle without WrapJObjectToCpp, so Java-side edits not yet
	 * synced are left out; a null value appends handle 0.
	 */
	public void push(ElementCategory_ElementLeader_Direct value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			valuecppHandle = value.getcppHandle();
		}
		native_push(this.cppHandle,valuecppHandle);
	}

	private native void native_push(long cppHandle, long valuecppHandle);
	
	
	/**
	 * WrapJObjectToCpp must come before getcppHandle so that the appended native element holds the
	 * Java-side field values.
	 */
	public void pushAsValue(ElementCategory_ElementLeader_Direct value)
	{
		long valuecppHandle = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			valuecppHandle = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle,valuecppHandle);
	}

	private native void native_pushAsValue(long cppHandle, long valuecppHandle);
	
	
	public void pushAsValue(int index , ElementCategory_ElementLeader_Direct value)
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
	 * Searches by native handle; a null value searches for handle 0.
	 */
	public int indexOf(ElementCategory_ElementLeader_Direct value)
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
    
    
	public void CopyFrom(protobuf_array_ElementCategory_ElementLeader_Direct src)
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
	
	
	public void replace(int index , ElementCategory_ElementLeader_Direct val)
	{
		long valcppHandle = 0;
		if(val != null) {
			valcppHandle = val.getcppHandle();
		}
		native_replace(this.cppHandle, index, valcppHandle);
	}

    private native void native_replace(long cppHandle, int index , long valcppHandle);

    
	/**
	 * The native side returns a new array handle, which is wrapped and converted with freeobj
	 * true, so that temporary native array is deleted after its elements become Java objects.
	 */
	public ElementCategory_ElementLeader_Direct[] splice(int startoffset , int count)
	{
		long cppHandle_l = native_splice(this.cppHandle, startoffset,count);
		if(cppHandle_l == 0)
		{
			return null;
		}
		
	    NXDatatype dtvec = new NXDatatype(cppHandle_l);
	       return new  protobuf_array_ElementCategory_ElementLeader_Direct(dtvec).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cppHandle, int startoffset , int count);
	
	
	/**
	 * Deletes the native array without clearing cppHandle; nxCPPObjectToJavaArray resets it to 0
	 * after calling this.
	 */
	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);
		
	/**
	 * Creates an array of getlength() entries and copies each index by value. For a native length
	 * of 4, indices 0 to 3 are read with getAsValue, and any index whose native lookup returned 0
	 * stays null. When freeobj is true the native array is then deleted and the handle set to 0,
	 * so later calls pass handle 0.
	 */
	public ElementCategory_ElementLeader_Direct[] nxCPPObjectToJavaArray(boolean freeobj)
	{
		ElementCategory_ElementLeader_Direct tRet[] = new ElementCategory_ElementLeader_Direct[getlength()];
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
	 * Appends every entry by value in order; a null entry is appended as handle 0, and passing a
	 * null vec throws NullPointerException on vec.length.
	 */
	public void nxJavaArrayToCPPObject(ElementCategory_ElementLeader_Direct [] vec)
	{
		for(int nxi = 0; nxi < vec.length;nxi++ )
		{
			
			pushAsValue(vec[nxi]);
		}
	}   
	
}
