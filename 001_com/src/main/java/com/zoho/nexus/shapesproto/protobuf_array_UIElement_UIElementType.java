/*
 * Exposes a native list of UIElementType enum values through a long handle. Enum constants travel
 * as ordinals and are rebuilt with getEnumFromOrdinal. Each public method hands cppHandle to its
 * native counterpart, so the handle must be valid before use. Whole arrays are loaded by appending
 * each element with pushAsValue. They are unloaded by reading each index with get, optionally
 * freeing the native list afterwards, and splice relies on that unload.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_UIElementType
{
	
	/**
	 * Native list address. It stays 0 when built through the NXType constructor.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	/**
	 * Reuses dt's existing handle without allocating.
	 */
	public protobuf_array_UIElement_UIElementType(NXDatatype dt)
	{
		cppHandle=dt.getcppHandle();
	}
	/**
	 * Sets the type only and leaves cppHandle at 0.
	 */
	public protobuf_array_UIElement_UIElementType(NXType createStack)
	{
		this._nxtype = createStack;
	}
	public protobuf_array_UIElement_UIElementType()
	{
		cppHandle = init_protobuf_array_UIElement_UIElementType();
	}
	/**
	 * Fills a temporary native list from obj and passes its handle to the long-argument init. When
	 * obj is null, 0 is passed.
	 */
	public protobuf_array_UIElement_UIElementType(UIElement_UIElementType[] obj)
	{
		
		long arrayPtr  = 0;
		
		if(obj!=null)
		{
			protobuf_array_UIElement_UIElementType swiftArray = new protobuf_array_UIElement_UIElementType();
			
			swiftArray.nxJavaArrayToCPPObject(obj);
			
			arrayPtr = swiftArray.getcppHandle();
		}
		cppHandle=init_protobuf_array_UIElement_UIElementType(arrayPtr);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	
	private native long init_protobuf_array_UIElement_UIElementType();
	private native long init_protobuf_array_UIElement_UIElementType(long instance);
	
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long instance);
	
	public  UIElement_UIElementType  at(int i)
	{
			return UIElement_UIElementType.getEnumFromOrdinal(native_at(this.cppHandle, i));
	}
	private native int native_at(long instance,int arg0);
	
	
			
	public  UIElement_UIElementType  get(int i)
	{
			// Converts the returned ordinal back to a UIElementType.
			return UIElement_UIElementType.getEnumFromOrdinal(native_get(this.cppHandle, i));
	}
	private native int native_get(long instance,int arg0);
	
	
			
	/**
	 * pos and the ordinal go to native unchanged. A null val fails at ordinal() before reaching
	 * native.
	 */
	public  void  push(int pos,UIElement_UIElementType val)
	{
			native_push(this.cppHandle, pos,val.ordinal());
	}
	private native void native_push(long instance,int arg0,int arg1);
	
	
			
	public  void  push(UIElement_UIElementType val)
	{
			native_push(this.cppHandle, val.ordinal());
	}
	private native void native_push(long instance,int arg0);
	
	
			
	public  void  pushAsValue(UIElement_UIElementType val)
	{
			native_pushAsValue(this.cppHandle, val.ordinal());
	}
	private native void native_pushAsValue(long instance,int arg0);
	
	
			
	public  void  pushAsValue(int pos,UIElement_UIElementType val)
	{
			native_pushAsValue(this.cppHandle, pos,val.ordinal());
	}
	private native void native_pushAsValue(long instance,int arg0,int arg1);
	
	
			
	public  int  indexOf( UIElement_UIElementType val)
	{
			return native_indexOf(this.cppHandle, val.ordinal());
	}
	private native int native_indexOf(long instance,int arg0);
	
	
			
	public  void  erase(int start,int count)
	{
			native_erase(this.cppHandle, start,count);
	}
	private native void native_erase(long instance,int arg0,int arg1);
	
	
			
	public  void  CopyFrom(protobuf_array_UIElement_UIElementType val2)
	{
		long l;
			// A null source is sent as 0.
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
	
	
			
	public  void  replace(int pos,UIElement_UIElementType val)
	{
			native_replace(this.cppHandle, pos,val.ordinal());
	}
	private native void native_replace(long instance,int arg0,int arg1);
	
	
			
	/**
	 * A zero native result returns null. Otherwise the spliced list is wrapped, read into a Java
	 * array and then deleted, since isDelete is true.
	 */
	public  UIElement_UIElementType[]  splice(int start,int length)
	{
		long t=native_splice(this.cppHandle, start,length);
		if(t==0)
		{
			return null;
		}
		else
		{
			NXDatatype ts=new NXDatatype(t);

			return new protobuf_array_UIElement_UIElementType(ts).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long instance,int arg0,int arg1);
	
	
			
	public void delete()
	{
		native_delete(this.cppHandle);
		
	}
	private native void native_delete(long instance);
	
	/**
	 * With a native length of 2, this allocates two slots, calls get(0) and get(1), then deletes
	 * and zeroes the handle if isDelete is set.
	 */
	public  UIElement_UIElementType[] nxCPPObjectToJavaArray(boolean isDelete)
	{
		UIElement_UIElementType[] jArray=new UIElement_UIElementType[this.getlength()];
		for (int i = 0; i < this.getlength(); i++) {
			jArray[i]=this.get(i);
		}
		
		if(isDelete)
		{			
			this.delete();
			// Zeroing the handle means any later call on this wrapper sends 0 to native.
			this.cppHandle=0;
		}
		
		return jArray;
	}
	
	/**
	 * Appends in order, so a null jArray or a null element throws NullPointerException partway
	 * through.
	 */
	public void nxJavaArrayToCPPObject(UIElement_UIElementType[] jArray) {
	  int len=jArray.length;
	  for(int i=0;i<len;i++)
		  this.pushAsValue(jArray[i]);
	}
	
}
