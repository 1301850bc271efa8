/*
 * Gives Java code a handle-based view of a native array of GranularEditLevel elements, with every
 * operation delegated to a private native method keyed by cppHandle. Elements can be pushed by
 * handle or as values (after WrapJObjectToCpp), and read by handle (at, get) or as populated
 * values (getAsValue). Whole-array transfer runs through nxJavaArrayToCPPObject in one direction
 * and nxCPPObjectToJavaArray in the other, and the latter can release the native side. Native
 * pointers of 0 come back to callers as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel{

	/**
	 * Holds 0 after the NXType constructor and after a releasing conversion; every native call
	 * passes whatever value it holds at that moment.
	 */
	private long cppHandle;
	
	private NXType _nxtype=NXType.PTR;

	public int length;
	

	/**
	 * Shares the native array addressed by ref instead of allocating one.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel (NXDatatype ref)
	{
		cppHandle=ref.getcppHandle();
	}
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel (NXType nxtype)
	{
		this._nxtype = nxtype;
	}
  public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel()
  {
  	this.cppHandle=init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel();
  }
  /**
   * A null Java array leads to init being called with 0; otherwise each element is pushed as a
   * value into a temporary native array whose handle is passed to init.
   */
  public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel [] ref)
  {
  	long cppref = 0L;
  	if(ref != null) 
	{ 
		protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel tmp_ref = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel();
		tmp_ref.nxJavaArrayToCPPObject(ref);
		cppref = tmp_ref.getcppHandle();
	}
  	this.cppHandle=init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(cppref);
  }
  	public long getcppHandle() 
	{
	    return cppHandle;
  	}
	public void setcppHandle(long cppHandle) 
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel();
	
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(long ref);
	
	public int getlength()
	{
	    return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);
	
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel at(int index)
	{
	    long ptr= native_at(cppHandle,index);
	    if(ptr == 0L)
	    {
	    	return null;
	    }
	    NXDatatype nxref = new NXDatatype(ptr);
	    return new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(nxref);
	}
	
	private native long native_at(long cppHandle,int index);
	
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel get(int index)
	{
	    long ptr= native_get(cppHandle,index);
	    if(ptr == 0L)
	    {
	    	return null;
	    }
	    NXDatatype nxref = new NXDatatype(ptr);
	    return new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(nxref);
	}
	
	private native long native_get(long cppHandle,int index);
	
	/**
	 * Returns null when the native side yields 0; otherwise the new wrapper is populated with
	 * NXPopulateCPPToJObject(true) before it is handed back.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel getAsValue(int index)
	{
	    long ptr= native_getAsValue(cppHandle,index);
	    if(ptr == 0L)
	    {
	    	return null;
	    }
	    NXDatatype nxref = new NXDatatype(ptr);
	    ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel nxobj = new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(nxref);
		nxobj.NXPopulateCPPToJObject(true);
		return nxobj;
	}
	
	private native long native_getAsValue(long cppHandle,int index);
	
	public void push(int index,ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel ref)
	{
		long cppref = 0L;
		if(ref != null) 
		{ 
			cppref = ref.getcppHandle();
		}
	    native_push(cppHandle,index,cppref);
	}
	
	private native void native_push(long cppHandle,int index,long ref);
	
	public void push(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel ref)
	{
		long cppref = 0L;
		if(ref != null) 
		{ 
			cppref = ref.getcppHandle();
		}
	    native_push(cppHandle,cppref);
	}
	
	private native void native_push(long cppHandle,long ref);

	/**
	 * WrapJObjectToCpp runs before the handle is read, so the handle passed to native code is the
	 * one current after that call.
	 */
	public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel ref)
	{
		long cppref = 0L;
		if(ref != null) 
		{ 
			ref.WrapJObjectToCpp();
			cppref = ref.getcppHandle();
		}
		native_pushAsValue(cppHandle,cppref);
	}
	
	private native void native_pushAsValue(long cppHandle,long ref);

	public void pushAsValue(int index,ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel ref)
	{
		long cppref = 0L;
		if(ref != null) 
		{ 
			ref.WrapJObjectToCpp();
			cppref = ref.getcppHandle();
		}
		native_pushAsValue(cppHandle,index,cppref);
	}
	private native void native_pushAsValue(long cppHandle,int index,long ref);

	/**
	 * The element is identified by its handle, and a null ref searches for 0.
	 */
	public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel ref)
	{
		long cppref = 0L;
		if(ref != null) 
		{ 
			cppref = ref.getcppHandle();
		}
	    return native_indexOf(cppHandle,cppref);
	}
	
	private native int native_indexOf(long cppHandle,long ref);
    
	public void  erase(int start, int end)
	{
	    native_erase(cppHandle,start,end);
	}
	
	private native void native_erase(long cppHandle,int start, int end);
	
	public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel other)
	{
		long cppref = 0L;
		if(other != null) 
		{ 
			cppref = other.getcppHandle();
		}
	    native_CopyFrom(cppHandle,cppref);
	}
	
	private native void native_CopyFrom(long cppHandle,long other);
	public void clear()
	{
	    native_clear(cppHandle);
	}
	
	private native void native_clear(long cppHandle);
	
	public void replace(int index,ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel ref)
	{
		long cppref = 0L;
		if(ref != null) 
		{ 
			cppref = ref.getcppHandle();
		}
	    native_replace(cppHandle,index,cppref);
	}
	
	private native void native_replace(long cppHandle,int index,long ref);
	
	/**
	 * A 0 result yields null rather than an empty array; otherwise the returned native range is
	 * converted to Java with release, so that native copy is deleted once read.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel[] splice( int start, int end)
	{
	    long ptr= native_splice(cppHandle,start,end);
	    if(ptr == 0L)
	    {
	    	return null;
	    }
	    NXDatatype nxref = new NXDatatype(ptr);
	    return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel(nxref).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start, int end);

	/**
	 * Frees through native code but leaves cppHandle unchanged; only nxCPPObjectToJavaArray(true)
	 * also resets it to 0.
	 */
	public void delete() 
	{
	    native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * The array is sized from getlength before the loop, and each index is filled with getAsValue.
	 * An element whose native pointer is 0 leaves that index null, so for length 2 with a 0 second
	 * pointer the result is one wrapper followed by null.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel[] nxCPPObjectToJavaArray(boolean release)
	{
		ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel[] arr = new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel[getlength()];
		for(int i=0;i<getlength();i++) 
		{ 
			arr[i] = getAsValue(i);
		}
		if(release)
		{
			delete();
			cppHandle = 0L;
		}
		return arr;
	}

	/**
	 * Each element is pushed as a value at the end, so a null element is sent as handle 0; a null
	 * arrjava throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_GranularEditLevel [] arrjava)
	{
		for(int i=0;i<arrjava.length;i++) 
		{ 
			pushAsValue(arrjava[i]);
		}
	}
}
