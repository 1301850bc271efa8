/*
 * Wraps a native list of ToggleElementType enum values behind a long handle. Each value crosses as
 * its ordinal and comes back through getEnumFromOrdinal. Every operation forwards cppHandle to a
 * matching native method, so a constructor or setcppHandle must set the handle first. Java arrays
 * go in through nxJavaArrayToCPPObject, which appends with pushAsValue. They come out through
 * nxCPPObjectToJavaArray, which reads with get and can free the native list. splice reuses that
 * read path on the list it gets back.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_ToggleElement_ToggleElementType
{
	
	/**
	 * Native address of the wrapped list. 0 means none is attached.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	/**
	 * Adopts the handle already held by dt instead of allocating a new list.
	 */
	public protobuf_array_UIElement_ToggleElement_ToggleElementType(NXDatatype dt)
	{
		cppHandle=dt.getcppHandle();
	}
	/**
	 * Records only the type. cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_UIElement_ToggleElement_ToggleElementType(NXType createStack)
	{
		this._nxtype = createStack;
	}
	public protobuf_array_UIElement_ToggleElement_ToggleElementType()
	{
		cppHandle = init_protobuf_array_UIElement_ToggleElement_ToggleElementType();
	}
	/**
	 * A non-null obj is first copied into a temporary native list by appending each value, and
	 * that list's handle goes to the one-argument init. A null obj sends 0 instead.
	 */
	public protobuf_array_UIElement_ToggleElement_ToggleElementType(UIElement_ToggleElement_ToggleElementType[] obj)
	{
		
		long arrayPtr  = 0;
		
		if(obj!=null)
		{
			protobuf_array_UIElement_ToggleElement_ToggleElementType swiftArray = new protobuf_array_UIElement_ToggleElement_ToggleElementType();
			
			swiftArray.nxJavaArrayToCPPObject(obj);
			
			arrayPtr = swiftArray.getcppHandle();
		}
		cppHandle=init_protobuf_array_UIElement_ToggleElement_ToggleElementType(arrayPtr);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	
	private native long init_protobuf_array_UIElement_ToggleElement_ToggleElementType();
	private native long init_protobuf_array_UIElement_ToggleElement_ToggleElementType(long instance);
	
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long instance);
	
	public  UIElement_ToggleElement_ToggleElementType  at(int i)
	{
			// The native side returns an int, which getEnumFromOrdinal maps back to the enum
			// constant.
			return UIElement_ToggleElement_ToggleElementType.getEnumFromOrdinal(native_at(this.cppHandle, i));
	}
	private native int native_at(long instance,int arg0);
	
	
			
	public  UIElement_ToggleElement_ToggleElementType  get(int i)
	{
			return UIElement_ToggleElement_ToggleElementType.getEnumFromOrdinal(native_get(this.cppHandle, i));
	}
	private native int native_get(long instance,int arg0);
	
	
			
	public  void  push(int pos,UIElement_ToggleElement_ToggleElementType val)
	{
			// val.ordinal() is read before the native call, so a null val throws
			// NullPointerException.
			native_push(this.cppHandle, pos,val.ordinal());
	}
	private native void native_push(long instance,int arg0,int arg1);
	
	
			
	public  void  push(UIElement_ToggleElement_ToggleElementType val)
	{
			native_push(this.cppHandle, val.ordinal());
	}
	private native void native_push(long instance,int arg0);
	
	
			
	public  void  pushAsValue(UIElement_ToggleElement_ToggleElementType val)
	{
			native_pushAsValue(this.cppHandle, val.ordinal());
	}
	private native void native_pushAsValue(long instance,int arg0);
	
	
			
	public  void  pushAsValue(int pos,UIElement_ToggleElement_ToggleElementType val)
	{
			native_pushAsValue(this.cppHandle, pos,val.ordinal());
	}
	private native void native_pushAsValue(long instance,int arg0,int arg1);
	
	
			
	/**
	 * The lookup is by ordinal, so it matches on enum constant.
	 */
	public  int  indexOf( UIElement_ToggleElement_ToggleElementType val)
	{
			return native_indexOf(this.cppHandle, val.ordinal());
	}
	private native int native_indexOf(long instance,int arg0);
	
	
			
	public  void  erase(int start,int count)
	{
			native_erase(this.cppHandle, start,count);
	}
	private native void native_erase(long instance,int arg0,int arg1);
	
	
			
	public  void  CopyFrom(protobuf_array_UIElement_ToggleElement_ToggleElementType val2)
	{
		long l;
			// A null source is sent to the native copy as handle 0.
			if(val2!=null)
			{
				l=val2.getcppHandle();
			}
			else
				l=0;
			native_CopyFrom(this.cppHandle, l);
	}
	private native void native_CopyFrom(long instance,long arg0);
	
	
			
	public  void  clear()
	{
			native_clear(this.cppHandle);
	}
	private native void native_clear(long instance);
	
	
			
	public  void  replace(int pos,UIElement_ToggleElement_ToggleElementType val)
	{
			native_replace(this.cppHandle, pos,val.ordinal());
	}
	private native void native_replace(long instance,int arg0,int arg1);
	
	
			
	/**
	 * A native result of 0 becomes null. Any other result is wrapped and converted with isDelete
	 * true, so the spliced list is freed once its values are read.
	 */
	public  UIElement_ToggleElement_ToggleElementType[]  splice(int start,int length)
	{
		long t=native_splice(this.cppHandle, start,length);
		if(t==0)
		{
			return null;
		}
		else
		{
			NXDatatype ts=new NXDatatype(t);

			return new protobuf_array_UIElement_ToggleElement_ToggleElementType(ts).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long instance,int arg0,int arg1);
	
	
			
	public void delete()
	{
		native_delete(this.cppHandle);
		
	}
	private native void native_delete(long instance);
	
	
	/**
	 * Sizes the result from getlength and fills it with get(i). With isDelete it frees the native
	 * list and zeroes cppHandle, so later calls send 0. For a length of 3 this makes calls at
	 * indexes 0, 1 and 2 and returns three constants.
	 */
	public  UIElement_ToggleElement_ToggleElementType[] nxCPPObjectToJavaArray(boolean isDelete)
	{
		UIElement_ToggleElement_ToggleElementType[] jArray=new UIElement_ToggleElement_ToggleElementType[this.getlength()];
		// getlength goes back to native on every iteration.
		for (int i = 0; i < this.getlength(); i++) {
			jArray[i]=this.get(i);
		}
		
		if(isDelete)
		{			
			this.delete();
			this.cppHandle=0;
		}
		
		return jArray;
	}
	
	/**
	 * A null jArray throws at jArray.length. Elements are appended in order, so native indexes
	 * match the Java array.
	 */
	public void nxJavaArrayToCPPObject(UIElement_ToggleElement_ToggleElementType[] jArray) {
	  int len=jArray.length;
	  for(int i=0;i<len;i++)
		  this.pushAsValue(jArray[i]);
	}
	
}
