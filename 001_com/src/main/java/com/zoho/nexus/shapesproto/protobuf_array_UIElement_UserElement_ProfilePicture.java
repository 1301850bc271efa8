/*
 * Holds a native list of ProfilePicture objects through a long handle. Every operation passes
 * cppHandle to a native twin, so the handle must be set by a constructor or setcppHandle first.
 * Elements move as handles, and a null element becomes 0. The plain methods, push, replace,
 * indexOf, at and get, use an element's handle directly. pushAsValue calls WrapJObjectToCpp on the
 * element before taking its handle, and getAsValue calls NXPopulateCPPToJObject(true) on the
 * wrapper it builds. Converting a Java array in or out, and splice, go through those AsValue
 * methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_UserElement_ProfilePicture
{
	
	/**
	 * Address of the native list, or 0 when none is attached or it has been deleted by
	 * nxCPPObjectToJavaArray.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	/**
	 * Takes over dt's handle rather than creating a native list.
	 */
	public protobuf_array_UIElement_UserElement_ProfilePicture(NXDatatype dt)
	{
		cppHandle=dt.getcppHandle();
	}
	/**
	 * Only the type is recorded. cppHandle remains 0.
	 */
	public protobuf_array_UIElement_UserElement_ProfilePicture(NXType createStack)
	{
		this._nxtype = createStack;
	}
	public protobuf_array_UIElement_UserElement_ProfilePicture()
	{
		cppHandle = init_protobuf_array_UIElement_UserElement_ProfilePicture();
	}
	
	/**
	 * For a non-null obj, a temporary list is filled through pushAsValue and its handle is given
	 * to the long-argument init. For null, 0 is given.
	 */
	public protobuf_array_UIElement_UserElement_ProfilePicture(UIElement_UserElement_ProfilePicture[] obj)
	{
		
		long arrayPtr  = 0;
		
		if(obj!=null)
		{
			protobuf_array_UIElement_UserElement_ProfilePicture swiftArray = new protobuf_array_UIElement_UserElement_ProfilePicture();
			
			swiftArray.nxJavaArrayToCPPObject(obj);
			
			arrayPtr = swiftArray.getcppHandle();
		}
		cppHandle=init_protobuf_array_UIElement_UserElement_ProfilePicture(arrayPtr);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_UIElement_UserElement_ProfilePicture();
	private native long init_protobuf_array_UIElement_UserElement_ProfilePicture(long instance);
	
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long instance);
	
	
			
	public  UIElement_UserElement_ProfilePicture  at(int i)
	{
			// A zero result maps to null. Any other handle gets a new wrapper with no populate
			// step.
			long t=native_at(this.cppHandle, i);
			if(t==0)
			{
				return null;
			}
			else
			{
				NXDatatype ts=new NXDatatype(t);
				return new UIElement_UserElement_ProfilePicture(ts);
			}
	}
	private native long native_at(long instance,int arg0);
	
	
			
	public  UIElement_UserElement_ProfilePicture  get(int i)
	{
			long t=native_get(this.cppHandle, i);
			if(t==0)
			{
				return null;
			}
			else
			{
				NXDatatype ts=new NXDatatype(t);
				return new UIElement_UserElement_ProfilePicture(ts);
			}
	}
	private native long native_get(long instance,int arg0);
	
	
	/**
	 * Same lookup as get, plus NXPopulateCPPToJObject(true) on the new wrapper before it is
	 * returned.
	 */
	public  UIElement_UserElement_ProfilePicture  getAsValue(int i)
	{
			long t=native_getAsValue(this.cppHandle, i);
			if(t==0)
			{
				return null;
			}
			else
			{
				NXDatatype ts=new NXDatatype(t);
				UIElement_UserElement_ProfilePicture resObj=new UIElement_UserElement_ProfilePicture(ts);
				resObj.NXPopulateCPPToJObject(true);
				return resObj;
			}
	}
	private native long native_getAsValue(long instance,int arg0);
	
	
			
	public  void  push(int pos,UIElement_UserElement_ProfilePicture val)
	{
		long l;
		// Sends the element's handle as it stands, or 0 for null, without calling
		// WrapJObjectToCpp.
		if(val!=null)
		{
			l=val.getcppHandle();
		}
		else
			l=0;
			native_push(this.cppHandle, pos,l);
	}
	private native void native_push(long instance,int arg0,long arg1);
	
	
			
	public  void  push(UIElement_UserElement_ProfilePicture val)
	{
		long l;
		if(val!=null)
		{
			l=val.getcppHandle();
		}
		else
			l=0;
			native_push(this.cppHandle, l);
	}
	private native void native_push(long instance,long arg0);
	
	
			
	public  void  pushAsValue(UIElement_UserElement_ProfilePicture val)
	{
		long l;
		if(val!=null)
		{
			// WrapJObjectToCpp must run before getcppHandle so the handle passed reflects that
			// call. A null val skips both and sends 0.
			val.WrapJObjectToCpp();
			l=val.getcppHandle();
		}
		else
			l=0;
			native_pushAsValue(this.cppHandle, l);
	}
	private native void native_pushAsValue(long instance,long arg0);
	
	
			
	public  void  pushAsValue(int pos,UIElement_UserElement_ProfilePicture val)
	{
		long l;
		if(val!=null)
		{
			val.WrapJObjectToCpp();
			l=val.getcppHandle();
		}
		else
			l=0;
			native_pushAsValue(this.cppHandle, pos,l);
	}
	private native void native_pushAsValue(long instance,int arg0,long arg1);
	
	
			
	public  int  indexOf( UIElement_UserElement_ProfilePicture val)
	{
		// Lookup is by handle value. A null val searches for 0.
		long l;
		if(val!=null)
		{
			l=val.getcppHandle();
		}
		else
			l=0;
			return native_indexOf(this.cppHandle, l);
	}
	private native int native_indexOf(long instance,long arg0);
	
	
			
	public  void  erase(int start,int count)
	{
			native_erase(this.cppHandle, start,count);
	}
	private native void native_erase(long instance,int arg0,int arg1);
	
	
			
	public  void  CopyFrom(protobuf_array_UIElement_UserElement_ProfilePicture val2)
	{
		long l;
			// A null source list is passed to native as 0.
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
	
	
			
	/**
	 * Like push, this sends the current handle with no WrapJObjectToCpp step.
	 */
	public  void  replace(int pos,UIElement_UserElement_ProfilePicture val)
	{
		long l;
		if(val!=null)
		{
			l=val.getcppHandle();
		}
		else
			l=0;
			native_replace(this.cppHandle, pos,l);
	}
	private native void native_replace(long instance,int arg0,long arg1);
	
	
			
	/**
	 * Returns null when native gives 0. Otherwise the result is converted through getAsValue and
	 * freed because isDelete is true.
	 */
	public  UIElement_UserElement_ProfilePicture[]  splice(int start,int length)
	{
		long t=native_splice(this.cppHandle, start,length);
		if(t==0)
		{
			return null;
		}
		else
		{
			NXDatatype ts=new NXDatatype(t);

			return new protobuf_array_UIElement_UserElement_ProfilePicture(ts).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long instance,int arg0,int arg1);
	
	
			
	public void delete()
	{
		native_delete(this.cppHandle);
		
	}
	private native void native_delete(long instance);

	/**
	 * Allocates getlength slots and fills each with getAsValue(i), so a slot is null where native
	 * returns 0. For a length of 3 that means three populated wrappers. With isDelete the list is
	 * deleted and cppHandle is set to 0.
	 */
	public  UIElement_UserElement_ProfilePicture[] nxCPPObjectToJavaArray(boolean isDelete)
	{
		UIElement_UserElement_ProfilePicture[] jArray=new UIElement_UserElement_ProfilePicture[this.getlength()];
		// getlength is called again on each pass.
		for (int i = 0; i < this.getlength(); i++) {
			jArray[i]=this.getAsValue(i);
		}
		
		if(isDelete)
		{			
			this.delete();
			this.cppHandle=0;
		}
		
		return jArray;
	}
	
	/**
	 * Appends in order with pushAsValue, so indexes match. A null jArray throws
	 * NullPointerException at jArray.length.
	 */
	public void nxJavaArrayToCPPObject(UIElement_UserElement_ProfilePicture[] jArray) {
	  int len=jArray.length;
	  for(int i=0;i<len;i++)
		  this.pushAsValue(jArray[i]);
	}
}
