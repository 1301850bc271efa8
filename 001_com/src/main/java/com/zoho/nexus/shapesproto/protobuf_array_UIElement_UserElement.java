/*
 * Wraps a native list of UserElement objects held by a long handle. Elements cross the boundary as
 * their own handles, with 0 standing for null. push, replace and indexOf send an element's current
 * handle as it is. pushAsValue first calls WrapJObjectToCpp and only then reads the handle. On the
 * way back, get and at wrap the returned handle in a new UserElement, while getAsValue also calls
 * NXPopulateCPPToJObject(true). Both whole-array conversions use the AsValue pair, and splice
 * reads its result through nxCPPObjectToJavaArray, so every element passes through those extra
 * steps.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_UserElement
{
	
	/**
	 * Native list address. It is 0 after the NXType constructor or after nxCPPObjectToJavaArray
	 * deletes the list.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
	public int length;
	/**
	 * Adopts dt's handle instead of creating a list.
	 */
	public protobuf_array_UIElement_UserElement(NXDatatype dt)
	{
		cppHandle=dt.getcppHandle();
	}
	/**
	 * Stores the type and leaves cppHandle at 0 until setcppHandle.
	 */
	public protobuf_array_UIElement_UserElement(NXType createStack)
	{
		this._nxtype = createStack;
	}
	public protobuf_array_UIElement_UserElement()
	{
		cppHandle = init_protobuf_array_UIElement_UserElement();
	}
	/**
	 * Builds a temporary native list through nxJavaArrayToCPPObject and passes its handle to the
	 * long-argument init. A null obj sends 0.
	 */
	public protobuf_array_UIElement_UserElement(UIElement_UserElement[] obj)
	{
		
		long arrayPtr  = 0;
		
		if(obj!=null)
		{
			protobuf_array_UIElement_UserElement swiftArray = new protobuf_array_UIElement_UserElement();
			
			swiftArray.nxJavaArrayToCPPObject(obj);
			
			arrayPtr = swiftArray.getcppHandle();
		}
		cppHandle=init_protobuf_array_UIElement_UserElement(arrayPtr);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	
	private native long init_protobuf_array_UIElement_UserElement();
	private native long init_protobuf_array_UIElement_UserElement(long instance);
	
	public int getlength()
	{
		return this.native_getlength(this.cppHandle);
	}
	private native int native_getlength(long instance);
	
	
			
	public  UIElement_UserElement  at(int i)
	{
			long t=native_at(this.cppHandle, i);
			// A native result of 0 gives null rather than a wrapper around 0.
			if(t==0)
			{
				return null;
			}
			else
			{
				NXDatatype ts=new NXDatatype(t);
				return new UIElement_UserElement(ts);
			}
	}
	private native long native_at(long instance,int arg0);
	
	
			
	public  UIElement_UserElement  get(int i)
	{
			long t=native_get(this.cppHandle, i);
			if(t==0)
			{
				return null;
			}
			else
			{
				NXDatatype ts=new NXDatatype(t);
				return new UIElement_UserElement(ts);
			}
	}
	private native long native_get(long instance,int arg0);
	
	
	/**
	 * Differs from get only by the NXPopulateCPPToJObject(true) call on the new wrapper.
	 */
	public UIElement_UserElement getAsValue(int i)
	{
		long t=native_getAsValue(this.cppHandle, i);
		if(t==0)
		{
			return null;
		}
		else
		{
			NXDatatype ts=new NXDatatype(t);
			UIElement_UserElement resObj= new UIElement_UserElement(ts);
			resObj.NXPopulateCPPToJObject(true);
			return resObj;
		}
	}
	private native long native_getAsValue(long instance, int i);
	
	public  void  push(int pos,UIElement_UserElement val)
	{
		long l;
		// A null element is sent as handle 0. No WrapJObjectToCpp call happens here, unlike
		// pushAsValue.
		if(val!=null)
		{
			l=val.getcppHandle();
		}
		else
			l=0;
			native_push(this.cppHandle, pos,l);
	}
	private native void native_push(long instance,int arg0,long arg1);
	
	
			
	public  void  push(UIElement_UserElement val)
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
	
	
			
	public  void  pushAsValue(UIElement_UserElement val)
	{
		long l;
		if(val!=null)
		{
			// WrapJObjectToCpp runs before getcppHandle, so the handle sent is whatever the
			// element holds after that call.
			val.WrapJObjectToCpp();
			l=val.getcppHandle();
		}
		else
			l=0;
			native_pushAsValue(this.cppHandle, l);
	}
	private native void native_pushAsValue(long instance,long arg0);
	
	
			
	public  void  pushAsValue(int pos,UIElement_UserElement val)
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
	
	
			
	/**
	 * Matching is done on the handle value, with null sent as 0.
	 */
	public  int  indexOf( UIElement_UserElement val)
	{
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
	
	
			
	/**
	 * A null source list is passed as 0.
	 */
	public  void  CopyFrom(protobuf_array_UIElement_UserElement val2)
	{
		long l;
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
	 * Replaces by handle, with no WrapJObjectToCpp step, so the element is sent in its current
	 * native state.
	 */
	public  void  replace(int pos,UIElement_UserElement val)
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
	 * A zero native result gives null. Otherwise the spliced list is read through getAsValue into
	 * an array and then freed, since isDelete is true.
	 */
	public  UIElement_UserElement[]  splice(int start,int length)
	{
		long t=native_splice(this.cppHandle, start,length);
		if(t==0)
		{
			return null;
		}
		else
		{
			NXDatatype ts=new NXDatatype(t);

			return new protobuf_array_UIElement_UserElement(ts).nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long instance,int arg0,int arg1);
	
	
			
	public void delete()
	{
		native_delete(this.cppHandle);
		
	}
	private native void native_delete(long instance);
	
	
	/**
	 * Sizes the array from getlength and fills each slot with getAsValue(i), so slots may be null
	 * where native returns 0. For a length of 2 this returns two populated wrappers, and with
	 * isDelete it then deletes the list and zeroes cppHandle.
	 */
	public  UIElement_UserElement[] nxCPPObjectToJavaArray(boolean isDelete)
	{
		UIElement_UserElement[] jArray=new UIElement_UserElement[this.getlength()];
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
	 * Each element goes through pushAsValue in order. A null element is appended as 0, but a null
	 * jArray throws at jArray.length.
	 */
	public void nxJavaArrayToCPPObject(UIElement_UserElement[] jArray) {
	  int len=jArray.length;
	  for(int i=0;i<len;i++)
		  this.pushAsValue(jArray[i]);
	}
	
}
