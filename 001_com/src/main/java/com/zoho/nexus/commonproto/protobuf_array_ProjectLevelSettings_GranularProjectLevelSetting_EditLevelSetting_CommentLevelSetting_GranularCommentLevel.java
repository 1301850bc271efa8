/*
 * Wraps a native array of GranularCommentLevel elements behind the long cppHandle, and each public
 * operation passes that handle to a matching private native method. Java arrays go into native
 * memory through nxJavaArrayToCPPObject, which calls pushAsValue for each element. They come back
 * out through nxCPPObjectToJavaArray, which reads each slot with getAsValue and, when asked,
 * deletes the native array and zeroes the handle. A 0 pointer returned by at, get, getAsValue or
 * splice becomes null instead of being wrapped, and a null element argument is sent to native code
 * as handle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel{

	/**
	 * Native address of the array: set by the init constructors or copied from an NXDatatype, left
	 * 0 by the NXType constructor, and reset to 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	
	private NXType _nxtype=NXType.PTR;

	public int length;
	

	/**
	 * Adopts an existing native array by copying the handle from ref; init is not called, so no
	 * new native array is made.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel (NXDatatype ref)
	{
		cppHandle=ref.getcppHandle();
	}
	/**
	 * Only records nxtype; cppHandle stays 0, so native calls made through this instance pass
	 * handle 0 until setcppHandle is called.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel (NXType nxtype)
	{
		this._nxtype = nxtype;
	}
  public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel()
  {
  	this.cppHandle=init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel();
  }
  /**
   * Builds a temporary native array holding value copies of the Java elements, then passes its
   * handle to the one-argument native init; a null Java array sends 0 instead.
   */
  public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel [] ref)
  {
  	long cppref = 0L;
  	if(ref != null) 
	{ 
		protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel tmp_ref = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel();
		// The temporary is filled before its handle is read, so init receives the array with every
		// element already pushed.
		tmp_ref.nxJavaArrayToCPPObject(ref);
		cppref = tmp_ref.getcppHandle();
	}
  	this.cppHandle=init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(cppref);
  }
  	public long getcppHandle() 
	{
	    return cppHandle;
  	}
	public void setcppHandle(long cppHandle) 
	{
		this.cppHandle = cppHandle;
	}
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel();
	
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(long ref);
	
	public int getlength()
	{
	    return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppHandle);
	
	/**
	 * at, get and getAsValue each turn a 0 pointer into null; at and get wrap the returned pointer
	 * as it is.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel at(int index)
	{
	    long ptr= native_at(cppHandle,index);
	    if(ptr == 0L)
	    {
	    	return null;
	    }
	    NXDatatype nxref = new NXDatatype(ptr);
	    return new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(nxref);
	}
	
	private native long native_at(long cppHandle,int index);
	
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel get(int index)
	{
	    long ptr= native_get(cppHandle,index);
	    if(ptr == 0L)
	    {
	    	return null;
	    }
	    NXDatatype nxref = new NXDatatype(ptr);
	    return new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(nxref);
	}
	
	private native long native_get(long cppHandle,int index);
	
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel getAsValue(int index)
	{
	    long ptr= native_getAsValue(cppHandle,index);
	    if(ptr == 0L)
	    {
	    	return null;
	    }
	    NXDatatype nxref = new NXDatatype(ptr);
	    ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel nxobj = new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(nxref);
		// Unlike get, the wrapper goes through NXPopulateCPPToJObject(true) before it is returned,
		// and nxCPPObjectToJavaArray relies on this for each slot.
		nxobj.NXPopulateCPPToJObject(true);
		return nxobj;
	}
	
	private native long native_getAsValue(long cppHandle,int index);
	
	public void push(int index,ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel ref)
	{
		long cppref = 0L;
		if(ref != null) 
		{ 
			cppref = ref.getcppHandle();
		}
	    native_push(cppHandle,index,cppref);
	}
	
	private native void native_push(long cppHandle,int index,long ref);
	
	/**
	 * push passes the element's current handle as it is, while pushAsValue first calls
	 * WrapJObjectToCpp on it; a null element goes to native code as 0 in both.
	 */
	public void push(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel ref)
	{
		long cppref = 0L;
		if(ref != null) 
		{ 
			cppref = ref.getcppHandle();
		}
	    native_push(cppHandle,cppref);
	}
	
	private native void native_push(long cppHandle,long ref);

	public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel ref)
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

	public void pushAsValue(int index,ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel ref)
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

	public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel ref)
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
	
	public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel other)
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
	
	public void replace(int index,ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel ref)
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
	 * The native range is wrapped in a temporary array and converted with release set, so the
	 * result holds getAsValue copies and the temporary native array is deleted.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel[] splice( int start, int end)
	{
	    long ptr= native_splice(cppHandle,start,end);
	    if(ptr == 0L)
	    {
	    	return null;
	    }
	    NXDatatype nxref = new NXDatatype(ptr);
	    return new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel(nxref).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start, int end);

	public void delete() 
	{
	    native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * For a native length of 3, the result has 3 slots filled by getAsValue(0), getAsValue(1) and
	 * getAsValue(2), and a slot whose native pointer is 0 stays null. With release true, delete
	 * runs and cppHandle becomes 0, so later native calls through this instance pass 0.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel[] nxCPPObjectToJavaArray(boolean release)
	{
		ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel[] arr = new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel[getlength()];
		// getlength is evaluated again on each pass, so each loop check is a native call.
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
	 * Appends to whatever the native array already holds instead of replacing it; a null arrjava
	 * throws NullPointerException at arrjava.length.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting_GranularCommentLevel [] arrjava)
	{
		for(int i=0;i<arrjava.length;i++) 
		{ 
			pushAsValue(arrjava[i]);
		}
	}
}
