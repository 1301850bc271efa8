/*
 * Mirrors a native sequence of ModifyLevelSetting elements through a long handle, and most methods
 * only hand that handle to a matching private native method. Proxies returned by at and get share
 * the native element, while getAsValue also fills the proxy's Java fields. push passes an
 * element's handle unchanged, while pushAsValue wraps its Java fields first. Array conversion in
 * both directions is handled by nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, on which the
 * array constructor and splice depend. The handle has to be set before use and is zeroed only by
 * an autoRelease conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifyLevelSetting 
{ 
	/**
	 * Native sequence address; 0 after the NXType constructor until setcppHandle is called.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_ModifyLevelSetting(NXDatatype nxdata)
	{
		// Reuses the handle carried by the given wrapper instead of allocating.
		cppHandle = nxdata.getcppHandle();
	}
	public protobuf_array_ModifyLevelSetting(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public protobuf_array_ModifyLevelSetting()
	{
		
		cppHandle = init_protobuf_array_ModifyLevelSetting();
	}
	
	/**
	 * Null gives init a handle of 0. Otherwise each element is pushed by value into a temporary
	 * sequence whose handle then goes to init; an empty array passes a handle with no elements
	 * pushed.
	 */
	public protobuf_array_ModifyLevelSetting(ModifyLevelSetting[] jArray)
	{
		long handle = 0;
		if(jArray != null)
		{
			protobuf_array_ModifyLevelSetting cobj = new protobuf_array_ModifyLevelSetting();
			cobj.nxJavaArrayToCPPObject(jArray);
			handle = cobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ModifyLevelSetting(handle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long ptr)
	{
		cppHandle = ptr;
	}
	
	private native long init_protobuf_array_ModifyLevelSetting();
	
	private native long init_protobuf_array_ModifyLevelSetting(long argvptr0);
	
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long impl);
	
	/**
	 * A 0 pointer maps to null; otherwise the proxy wraps the native element with its Java fields
	 * not yet filled.
	 */
	public ModifyLevelSetting at(int index)
	{
		long proxy = native_at(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			ModifyLevelSetting proxyObj = new ModifyLevelSetting(nxDatatype);
			
			return proxyObj;
		}
	}
	
	private native long native_at(long impl,int index);
	
	/**
	 * Wraps the native_get result the same way as at.
	 */
	public ModifyLevelSetting get(int index)
	{
		long proxy = native_get(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			ModifyLevelSetting proxyObj = new ModifyLevelSetting(nxDatatype);
			
			return proxyObj;
		}
	}
	
	private native long native_get(long impl,int index);
	
	/**
	 * Differs from get only by NXPopulateCPPToJObject(true), which fills the Java fields from
	 * native.
	 */
	public ModifyLevelSetting getAsValue(int index)
	{
		long proxy = native_getAsValue(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			ModifyLevelSetting proxyObj = new ModifyLevelSetting(nxDatatype);
			
			proxyObj.NXPopulateCPPToJObject(true); 
			
			return proxyObj;
		}
	}
	
	private native long native_getAsValue(long impl,int index);
	
	/**
	 * The int and the element's handle, which is 0 for null, are forwarded; Java fields are not
	 * written through first.
	 */
	public void push(int argvStackVar0,ModifyLevelSetting argvStackVar1)
	{
		long argvptr0 = 0;
		if(argvStackVar1 != null)
			argvptr0 = argvStackVar1.getcppHandle();
		
		native_push(cppHandle,argvStackVar0,argvptr0);
	}
	
	private native void native_push(long impl,int argvStackVar0,long argvptr0);
	
	/**
	 * Sends the element's existing handle unchanged.
	 */
	public void push(ModifyLevelSetting argvStackVar0)
	{
		long argvptr0 = 0;
		if(argvStackVar0 != null)
			argvptr0 = argvStackVar0.getcppHandle();
		
		native_push(cppHandle,argvptr0);
	}
	
	private native void native_push(long impl,long argvptr0);
	
	/**
	 * WrapJObjectToCpp comes before getcppHandle, so the handle sent is the one the wrap leaves in
	 * place.
	 */
	public void pushAsValue(ModifyLevelSetting argvStackVar0)
	{
		long argvptr0 = 0;
		if(argvStackVar0 != null) {
			argvStackVar0.WrapJObjectToCpp();
			argvptr0 = argvStackVar0.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,argvptr0);
	}
	
	private native void native_pushAsValue(long impl,long argvptr0);
	
	public void pushAsValue(int argvStackVar0,ModifyLevelSetting argvStackVar1)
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
	 * Compares by native handle; null is searched as 0.
	 */
	public  int indexOf(ModifyLevelSetting argvStackVar0)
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
	
	public void CopyFrom(protobuf_array_ModifyLevelSetting argvStackVar0)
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
	
	public void replace(int argvStackVar0,ModifyLevelSetting argvStackVar1)
	{
		long argvptr0 = 0;
		if(argvStackVar1 != null)
			argvptr0 = argvStackVar1.getcppHandle();
		
		native_replace(cppHandle,argvStackVar0,argvptr0);
	}
	
	private native void native_replace(long impl,int argvStackVar0,long argvptr0);
	
	/**
	 * The native result is either 0, which returns null, or a new sequence that is turned into a
	 * Java array and deleted through autoRelease.
	 */
	public ModifyLevelSetting[] splice(int argvStackVar0,int argvStackVar1)
	{
		long proxy = native_splice(cppHandle,argvStackVar0,argvStackVar1);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			protobuf_array_ModifyLevelSetting proxyObj = new protobuf_array_ModifyLevelSetting(nxDatatype);
			
			return proxyObj.nxCPPObjectToJavaArray(true);
		}
	}
	
	private native long native_splice(long impl,int argvStackVar0,int argvStackVar1);
	
	/**
	 * Releases the native sequence without clearing cppHandle.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long impl);
	
	/**
	 * The array is sized by getlength, then each index is filled with getAsValue, which may give
	 * null; a length of 2 fills indices 0 and 1. autoRelease deletes the native sequence and
	 * zeroes the handle afterwards.
	 */
	public ModifyLevelSetting[] nxCPPObjectToJavaArray(boolean autoRelease)
	{
		ModifyLevelSetting[] nxjArray = new ModifyLevelSetting[getlength()];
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
	 * A null jArray fails on jArray.length; null elements are pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ModifyLevelSetting[] jArray )
	{
		for(int ii=0;ii<jArray.length;ii++)
		{
			pushAsValue(jArray[ii]);
		}
	}
}
