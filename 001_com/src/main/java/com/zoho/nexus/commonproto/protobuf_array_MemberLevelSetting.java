/*
 * Wraps a native sequence of MemberLevelSetting elements behind a long handle, and nearly every
 * method forwards that handle to a private native counterpart. Elements cross the boundary in two
 * ways. By reference, only an element's handle is passed or wrapped. By value, WrapJObjectToCpp or
 * NXPopulateCPPToJObject syncs the Java fields as well. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays, and the array constructor and splice are built
 * on them. A handle must be set before any native-backed method is used, either by a constructor
 * or by setcppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MemberLevelSetting 
{ 
	/**
	 * Address of the native sequence; it stays 0 after the NXType constructor until setcppHandle
	 * supplies one.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_MemberLevelSetting(NXDatatype nxdata)
	{
		// Adopts an existing native sequence rather than allocating a new one.
		cppHandle = nxdata.getcppHandle();
	}
	public protobuf_array_MemberLevelSetting(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public protobuf_array_MemberLevelSetting()
	{
		
		cppHandle = init_protobuf_array_MemberLevelSetting();
	}
	
	/**
	 * For a null array, init receives handle 0. Otherwise a temporary sequence is filled through
	 * pushAsValue, and its handle goes to init; a two-element array, for example, makes two
	 * pushAsValue calls before init runs.
	 */
	public protobuf_array_MemberLevelSetting(MemberLevelSetting[] jArray)
	{
		long handle = 0;
		if(jArray != null)
		{
			protobuf_array_MemberLevelSetting cobj = new protobuf_array_MemberLevelSetting();
			cobj.nxJavaArrayToCPPObject(jArray);
			handle = cobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_MemberLevelSetting(handle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long ptr)
	{
		cppHandle = ptr;
	}
	
	private native long init_protobuf_array_MemberLevelSetting();
	
	private native long init_protobuf_array_MemberLevelSetting(long argvptr0);
	
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long impl);
	
	/**
	 * Returns a proxy over the native element without populating its Java fields; a 0 pointer from
	 * native yields null.
	 */
	public MemberLevelSetting at(int index)
	{
		long proxy = native_at(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			MemberLevelSetting proxyObj = new MemberLevelSetting(nxDatatype);
			
			return proxyObj;
		}
	}
	
	private native long native_at(long impl,int index);
	
	/**
	 * Wraps the result the same way as at, but through native_get.
	 */
	public MemberLevelSetting get(int index)
	{
		long proxy = native_get(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			MemberLevelSetting proxyObj = new MemberLevelSetting(nxDatatype);
			
			return proxyObj;
		}
	}
	
	private native long native_get(long impl,int index);
	
	/**
	 * Unlike get, this also calls NXPopulateCPPToJObject(true), so the returned object's Java
	 * fields carry the native values.
	 */
	public MemberLevelSetting getAsValue(int index)
	{
		long proxy = native_getAsValue(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			MemberLevelSetting proxyObj = new MemberLevelSetting(nxDatatype);
			
			proxyObj.NXPopulateCPPToJObject(true); 
			
			return proxyObj;
		}
	}
	
	private native long native_getAsValue(long impl,int index);
	
	/**
	 * The int goes to native_push alongside the element's handle, which is 0 for null; the
	 * element's Java fields are not synced first.
	 */
	public void push(int argvStackVar0,MemberLevelSetting argvStackVar1)
	{
		long argvptr0 = 0;
		if(argvStackVar1 != null)
			argvptr0 = argvStackVar1.getcppHandle();
		
		native_push(cppHandle,argvStackVar0,argvptr0);
	}
	
	private native void native_push(long impl,int argvStackVar0,long argvptr0);
	
	/**
	 * Passes the element's current handle as is, or 0 for null, without calling WrapJObjectToCpp.
	 */
	public void push(MemberLevelSetting argvStackVar0)
	{
		long argvptr0 = 0;
		if(argvStackVar0 != null)
			argvptr0 = argvStackVar0.getcppHandle();
		
		native_push(cppHandle,argvptr0);
	}
	
	private native void native_push(long impl,long argvptr0);
	
	/**
	 * The element is wrapped first and its handle read afterwards, so whichever handle
	 * WrapJObjectToCpp leaves is the one pushed.
	 */
	public void pushAsValue(MemberLevelSetting argvStackVar0)
	{
		long argvptr0 = 0;
		if(argvStackVar0 != null) {
			argvStackVar0.WrapJObjectToCpp();
			argvptr0 = argvStackVar0.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,argvptr0);
	}
	
	private native void native_pushAsValue(long impl,long argvptr0);
	
	public void pushAsValue(int argvStackVar0,MemberLevelSetting argvStackVar1)
	{
		long argvptr0 = 0;
		if(argvStackVar1 != null) {
			argvStackVar1.WrapJObjectToCpp();
			argvptr0 = argvStackVar1.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,argvStackVar0,argvptr0);
	}
	
	private native void native_pushAsValue(long impl,int argvStackVar0,long argvptr0);
	
	/**
	 * Matches by native handle, so any proxy over the same native object is found; null searches
	 * for handle 0.
	 */
	public  int indexOf(MemberLevelSetting argvStackVar0)
	{
		long argvptr0 = 0;
		if(argvStackVar0 != null)
			argvptr0 = argvStackVar0.getcppHandle();
		
		return native_indexOf(cppHandle,argvptr0);
	}
	
	private native int native_indexOf(long impl,long argvptr0);
	
	public void erase(int argvStackVar0,int argvStackVar1)
	{
		native_erase(cppHandle,argvStackVar0,argvStackVar1);
	}
	
	private native void native_erase(long impl,int argvStackVar0,int argvStackVar1);
	
	/**
	 * A null source passes handle 0 to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_MemberLevelSetting argvStackVar0)
	{
		long argvptr0 = 0;
		if(argvStackVar0 != null)
			argvptr0 = argvStackVar0.getcppHandle();
		
		native_CopyFrom(cppHandle,argvptr0);
	}
	
	private native void native_CopyFrom(long impl,long argvptr0);
	
	public void clear()
	{
		native_clear(cppHandle);
	}
	
	private native void native_clear(long impl);
	
	public void replace(int argvStackVar0,MemberLevelSetting argvStackVar1)
	{
		long argvptr0 = 0;
		if(argvStackVar1 != null)
			argvptr0 = argvStackVar1.getcppHandle();
		
		native_replace(cppHandle,argvStackVar0,argvptr0);
	}
	
	private native void native_replace(long impl,int argvStackVar0,long argvptr0);
	
	/**
	 * native_splice returns a separate native sequence, or 0, which gives null. That sequence is
	 * converted with autoRelease true, so it is deleted and the caller keeps only Java objects.
	 */
	public MemberLevelSetting[] splice(int argvStackVar0,int argvStackVar1)
	{
		long proxy = native_splice(cppHandle,argvStackVar0,argvStackVar1);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			protobuf_array_MemberLevelSetting proxyObj = new protobuf_array_MemberLevelSetting(nxDatatype);
			
			return proxyObj.nxCPPObjectToJavaArray(true);
		}
	}
	
	private native long native_splice(long impl,int argvStackVar0,int argvStackVar1);
	
	/**
	 * Frees the native sequence but leaves cppHandle as it was; nxCPPObjectToJavaArray zeroes it
	 * after calling this.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long impl);
	
	/**
	 * Sizes the array from getlength and fills it with getAsValue, so each slot is a populated
	 * object or null; a length of 3 fills indices 0 to 2. With autoRelease the native side is
	 * deleted and the handle zeroed, so this wrapper must not be used afterwards.
	 */
	public MemberLevelSetting[] nxCPPObjectToJavaArray(boolean autoRelease)
	{
		MemberLevelSetting[] nxjArray = new MemberLevelSetting[getlength()];
		for(int ii=0;ii<getlength();ii++)
		{
			nxjArray[ii]=getAsValue(ii);
		}
		if(autoRelease)
		{
			delete();
			cppHandle = 0; 
		}
		return nxjArray; 
	}
	
	/**
	 * jArray must be non-null because its length is read directly; null elements are pushed as
	 * handle 0.
	 */
	public void nxJavaArrayToCPPObject(MemberLevelSetting[] jArray )
	{
		for(int ii=0;ii<jArray.length;ii++)
		{
			pushAsValue(jArray[ii]);
		}
	}
}
