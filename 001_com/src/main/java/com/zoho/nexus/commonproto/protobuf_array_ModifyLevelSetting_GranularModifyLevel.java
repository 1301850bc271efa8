/*
 * Exposes a native sequence of ModifyLevelSetting_GranularModifyLevel elements through a long
 * handle that almost every method forwards to a private native method. Element access either
 * shares the native object (at, get, push, replace) or syncs Java fields across the boundary
 * (getAsValue, pushAsValue). nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole
 * arrays, and the array constructor and splice are built on them. The array constructor deletes
 * its temporary sequence once the native init has been given its handle. A handle must exist
 * before other calls, and delete or an autoRelease conversion ends the sequence.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifyLevelSetting_GranularModifyLevel 
{ 
	/**
	 * Native address of the sequence; left at 0 by the NXType constructor until setcppHandle
	 * assigns one.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	public protobuf_array_ModifyLevelSetting_GranularModifyLevel(NXDatatype nxdata)
	{
		// Wraps an already existing native sequence; nothing is allocated.
		cppHandle = nxdata.getcppHandle();
	}
	public protobuf_array_ModifyLevelSetting_GranularModifyLevel(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public protobuf_array_ModifyLevelSetting_GranularModifyLevel()
	{
		
		cppHandle = init_protobuf_array_ModifyLevelSetting_GranularModifyLevel();
	}
	
	/**
	 * A null array passes handle 0 to init and skips the temporary. Otherwise each element is
	 * pushed by value into cobj, whose handle is given to init; two elements, for example, mean
	 * two pushAsValue calls.
	 */
	public protobuf_array_ModifyLevelSetting_GranularModifyLevel(ModifyLevelSetting_GranularModifyLevel[] jArray)
	{
		long handle = 0;
		protobuf_array_ModifyLevelSetting_GranularModifyLevel cobj = null;
		if(jArray != null)
		{
			cobj = new protobuf_array_ModifyLevelSetting_GranularModifyLevel();
			cobj.nxJavaArrayToCPPObject(jArray);
			handle = cobj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ModifyLevelSetting_GranularModifyLevel(handle);
		// The temporary is deleted only after init has run with its handle, so init never receives
		// a freed sequence; cobj is null when jArray was null.
		if(cobj != null)
			cobj.delete();
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long ptr)
	{
		cppHandle = ptr;
	}
	
	private native long init_protobuf_array_ModifyLevelSetting_GranularModifyLevel();
	
	private native long init_protobuf_array_ModifyLevelSetting_GranularModifyLevel(long argvptr0);
	
	public  int getlength()
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long impl);
	
	/**
	 * Returns null for a 0 native pointer, otherwise a proxy sharing the native element with
	 * unpopulated Java fields.
	 */
	public ModifyLevelSetting_GranularModifyLevel at(int index)
	{
		long proxy = native_at(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			ModifyLevelSetting_GranularModifyLevel proxyObj = new ModifyLevelSetting_GranularModifyLevel(nxDatatype);
			
			return proxyObj;
		}
	}
	
	private native long native_at(long impl,int index);
	
	/**
	 * Wraps the result the same way as at, but via native_get.
	 */
	public ModifyLevelSetting_GranularModifyLevel get(int index)
	{
		long proxy = native_get(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			ModifyLevelSetting_GranularModifyLevel proxyObj = new ModifyLevelSetting_GranularModifyLevel(nxDatatype);
			
			return proxyObj;
		}
	}
	
	private native long native_get(long impl,int index);
	
	/**
	 * Also calls NXPopulateCPPToJObject(true), so the returned object's Java fields match the
	 * native element.
	 */
	public ModifyLevelSetting_GranularModifyLevel getAsValue(int index)
	{
		long proxy = native_getAsValue(cppHandle,index);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			ModifyLevelSetting_GranularModifyLevel proxyObj = new ModifyLevelSetting_GranularModifyLevel(nxDatatype);
			
			proxyObj.NXPopulateCPPToJObject(true); 
			
			return proxyObj;
		}
	}
	
	private native long native_getAsValue(long impl,int index);
	
	/**
	 * Forwards the int plus the element's handle, which is 0 for null, with no wrapping step.
	 */
	public void push(int argvStackVar0,ModifyLevelSetting_GranularModifyLevel argvStackVar1)
	{
		long argvptr0 = 0;
		if(argvStackVar1 != null)
			argvptr0 = argvStackVar1.getcppHandle();
		
		native_push(cppHandle,argvStackVar0,argvptr0);
	}
	
	private native void native_push(long impl,int argvStackVar0,long argvptr0);
	
	/**
	 * Sends only the element's existing handle.
	 */
	public void push(ModifyLevelSetting_GranularModifyLevel argvStackVar0)
	{
		long argvptr0 = 0;
		if(argvStackVar0 != null)
			argvptr0 = argvStackVar0.getcppHandle();
		
		native_push(cppHandle,argvptr0);
	}
	
	private native void native_push(long impl,long argvptr0);
	
	/**
	 * Wrapping happens before the handle is read, so the pushed handle is the one WrapJObjectToCpp
	 * leaves.
	 */
	public void pushAsValue(ModifyLevelSetting_GranularModifyLevel argvStackVar0)
	{
		long argvptr0 = 0;
		if(argvStackVar0 != null) {
			argvStackVar0.WrapJObjectToCpp();
			argvptr0 = argvStackVar0.getcppHandle();
		}
		
		native_pushAsValue(cppHandle,argvptr0);
	}
	
	private native void native_pushAsValue(long impl,long argvptr0);
	
	/**
	 * Same wrap-then-read order as the single-argument form, with the int forwarded to native.
	 */
	public void pushAsValue(int argvStackVar0,ModifyLevelSetting_GranularModifyLevel argvStackVar1)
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
	 * Search is by native handle, so proxies over one native object match; null searches for 0.
	 */
	public  int indexOf(ModifyLevelSetting_GranularModifyLevel argvStackVar0)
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
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_ModifyLevelSetting_GranularModifyLevel argvStackVar0)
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
	
	public void replace(int argvStackVar0,ModifyLevelSetting_GranularModifyLevel argvStackVar1)
	{
		long argvptr0 = 0;
		if(argvStackVar1 != null)
			argvptr0 = argvStackVar1.getcppHandle();
		
		native_replace(cppHandle,argvStackVar0,argvptr0);
	}
	
	private native void native_replace(long impl,int argvStackVar0,long argvptr0);
	
	/**
	 * A non-zero native result is a separate sequence that is converted and released by
	 * autoRelease; 0 returns null.
	 */
	public ModifyLevelSetting_GranularModifyLevel[] splice(int argvStackVar0,int argvStackVar1)
	{
		long proxy = native_splice(cppHandle,argvStackVar0,argvStackVar1);
		if(proxy == 0)
		{
			return null;
		}
		else
		{
			NXDatatype nxDatatype = new NXDatatype(proxy);
			
			protobuf_array_ModifyLevelSetting_GranularModifyLevel proxyObj = new protobuf_array_ModifyLevelSetting_GranularModifyLevel(nxDatatype);
			
			return proxyObj.nxCPPObjectToJavaArray(true);
		}
	}
	
	private native long native_splice(long impl,int argvStackVar0,int argvStackVar1);
	
	/**
	 * Frees the native side but keeps cppHandle unchanged.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	
	private native void native_delete(long impl);
	
	/**
	 * Fills an array of getlength() entries via getAsValue, so entries can be null; a length of 4
	 * reads indices 0 to 3. With autoRelease, the sequence is deleted and cppHandle set to 0, so
	 * this wrapper must not be used afterwards.
	 */
	public ModifyLevelSetting_GranularModifyLevel[] nxCPPObjectToJavaArray(boolean autoRelease)
	{
		ModifyLevelSetting_GranularModifyLevel[] nxjArray = new ModifyLevelSetting_GranularModifyLevel[getlength()];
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
	 * jArray itself must be non-null; each entry goes through pushAsValue, so null entries become
	 * handle 0.
	 */
	public void nxJavaArrayToCPPObject(ModifyLevelSetting_GranularModifyLevel[] jArray )
	{
		for(int ii=0;ii<jArray.length;ii++)
		{
			pushAsValue(jArray[ii]);
		}
	}
}
