/*
 * Wraps a native array of SlideCreator objects behind a long handle, where each element is itself
 * passed as its own native handle. get and at only wrap a returned element handle in a new
 * SlideCreator. getAsValue also calls NXPopulateCPPToJObject(true), and nxCPPObjectToJavaArray
 * uses getAsValue. push, indexOf and replace pass an element's current handle, while pushAsValue
 * first calls WrapJObjectToCpp on the element. A null element is sent as 0L, and a 0 handle
 * returned from the native side becomes null.
 */
package com.zoho.nexus.commonproto;

@SuppressWarnings({"unused","deprecation"})
public class protobuf_array_SlideCreator
{
   // Handle of the native array itself, not of any element; every native call receives it first.
   private long cppHandle;
   private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
   public int length;

   // Reuses the handle held by obj without creating a native array, so both wrappers refer to one
   // native object.
   public protobuf_array_SlideCreator(nexus.support.NXDatatype obj)
   {
       this.cppHandle=obj.getcppHandle();
   }

   // Stores nxtype only; cppHandle is left at 0.
   public protobuf_array_SlideCreator(nexus.support.NXType nxtype)
   {
      this._nxtype = nxtype;
   }

    public protobuf_array_SlideCreator()
    {
        this.cppHandle = init_protobuf_array_SlideCreator();
    }

    // Builds a temporary native array from _Obj through pushAsValue, so each non-null element is
    // wrapped before its handle is pushed. The temporary's handle then goes to the native init; a
    // null _Obj passes 0L.
    public protobuf_array_SlideCreator(com.zoho.nexus.commonproto.SlideCreator[] _Obj)
    {
        long nxHandle = 0L;
        if(_Obj != null)
        {
            protobuf_array_SlideCreator nxObj = new protobuf_array_SlideCreator();
            nxObj.nxJavaArrayToCPPObject(_Obj);
            nxHandle = nxObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_SlideCreator(nxHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }
     // Replaces the array handle without calling delete on the previous one.
     public void setcppHandle(long _cppHandle)
     {
         this.cppHandle = _cppHandle;
     }

    private native long init_protobuf_array_SlideCreator();
    private native long init_protobuf_array_SlideCreator(long jobjhandle);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);
	// Returns null when the native side gives handle 0; otherwise it returns a new SlideCreator
	// built on that handle with no population step.
	public com.zoho.nexus.commonproto.SlideCreator at(int index)
	{
		long returnobj = native_at(cppHandle,index);
		if(returnobj == 0L)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj=new nexus.support.NXDatatype(returnobj);
        return (com.zoho.nexus.commonproto.SlideCreator)(new com.zoho.nexus.commonproto.SlideCreator(nxobj));
		
		
	}
	private native long native_at(long ptr,int index);
	public com.zoho.nexus.commonproto.SlideCreator get(int index)
	{
		long returnobj = native_get(cppHandle,index);
		if(returnobj == 0L)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj=new nexus.support.NXDatatype(returnobj);
        return (com.zoho.nexus.commonproto.SlideCreator)(new com.zoho.nexus.commonproto.SlideCreator(nxobj));
		
		
	}
	private native long native_get(long ptr,int index);
	// Unlike get, it calls NXPopulateCPPToJObject(true) on the new wrapper before returning it. A
	// 0 handle still yields null without that call.
	public com.zoho.nexus.commonproto.SlideCreator getAsValue(int index)
	{
		long returnobj = native_getAsValue(cppHandle,index);
		if(returnobj == 0L)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj=new nexus.support.NXDatatype(returnobj);
        com.zoho.nexus.commonproto.SlideCreator nxdata =new com.zoho.nexus.commonproto.SlideCreator(nxobj);
        nxdata.NXPopulateCPPToJObject(true);
        return nxdata;
		
	}
	private native long native_getAsValue(long ptr,int index);
	// Pushes the element's existing handle as it stands, with no WrapJObjectToCpp call; a null val
	// is pushed as 0L.
	public void push(int index,com.zoho.nexus.commonproto.SlideCreator val)
	{
		long nxHandle = 0L;
		if(val != null)
		nxHandle = val.getcppHandle();
		 native_push(cppHandle,index,nxHandle);
	}
	private native void native_push(long ptr,int index,long valHandle);
	public void push(com.zoho.nexus.commonproto.SlideCreator val)
	{
		long nxHandle = 0L;
		if(val != null)
		nxHandle = val.getcppHandle();
		 native_push(cppHandle,nxHandle);
	}
	private native void native_push(long ptr,long valHandle);
	// WrapJObjectToCpp runs before getcppHandle, so the handle pushed is the one the element holds
	// after that call; null val skips both and pushes 0L.
	public void pushAsValue(com.zoho.nexus.commonproto.SlideCreator val)
	{
		long nxHandle = 0L;
		if(val != null)
		{
		    val.WrapJObjectToCpp();
			nxHandle = val.getcppHandle();
		}
		 native_pushAsValue(cppHandle,nxHandle);
	}
	private native void native_pushAsValue(long ptr,long valHandle);
	public void pushAsValue(int index,com.zoho.nexus.commonproto.SlideCreator val)
	{
		long nxHandle = 0L;
		if(val != null)
		{
		    val.WrapJObjectToCpp();
			nxHandle = val.getcppHandle();
		}
		 native_pushAsValue(cppHandle,index,nxHandle);
	}
	private native void native_pushAsValue(long ptr,int index,long valHandle);
	// Searches by the element's current handle, so a null val is looked up as 0L.
	public int indexOf(com.zoho.nexus.commonproto.SlideCreator val)
	{
		long nxHandle = 0L;
		if(val != null)
		nxHandle = val.getcppHandle();
		return native_indexOf(cppHandle,nxHandle);
	}
	private native int native_indexOf(long ptr,long val);
	public void erase(int first,int last)
	{
		 native_erase(cppHandle,first,last);
	}
	private native void native_erase(long ptr,int first,int last);
	public void CopyFrom(protobuf_array_SlideCreator obj)
	{
		long nxHandle = 0L;
		if(obj != null)
		nxHandle = obj.getcppHandle();
		native_CopyFrom(cppHandle, nxHandle);

	}
	private native void native_CopyFrom(long nxptr, long obj);
	public void clear()
	{
		 native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	// Stores the element's current handle at index i without calling WrapJObjectToCpp; null val
	// stores 0L.
	public void replace(int i,com.zoho.nexus.commonproto.SlideCreator val)
	{
		long nxHandle = 0L;
		if(val != null)
		nxHandle = val.getcppHandle();
		 native_replace(cppHandle,i,nxHandle);
	}
	private native void native_replace(long ptr,int i,long valHandle);
	// A 0 handle from the native splice gives null. Otherwise the result is wrapped in a temporary
	// array, and each element is read with getAsValue before that native array is deleted.
	public com.zoho.nexus.commonproto.SlideCreator[] splice(int beginidx,int crntidx)
	{
		long returnobj = native_splice(cppHandle,beginidx,crntidx);
		if(returnobj == 0L)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj=new nexus.support.NXDatatype(returnobj);
        com.zoho.nexus.commonproto.protobuf_array_SlideCreator nxdata=new com.zoho.nexus.commonproto.protobuf_array_SlideCreator(nxobj);
        return nxdata.nxCPPObjectToJavaArray(true);
		
		
	}
	private native long native_splice(long ptr,int beginidx, int crntidx);
	public void delete()
	{
		 native_delete(cppHandle);
	}
	private native void native_delete(long ptr);

    // Sizes the result with getlength and fills it with getAsValue(i), so each slot holds a
    // populated wrapper or null where the native handle was 0. With bFree true it calls delete and
    // then zeroes cppHandle.
    public com.zoho.nexus.commonproto.SlideCreator[] nxCPPObjectToJavaArray(boolean bFree)
    {
        com.zoho.nexus.commonproto.SlideCreator[] ar = new com.zoho.nexus.commonproto.SlideCreator[getlength()];
        for(int i=0; i < getlength(); i++)
        {
            ar[i] = getAsValue(i);
        }

        if(bFree)
        {
            delete();
            cppHandle = 0;
        }

        return ar;
    }

    // Appends each element in order through pushAsValue, so every non-null element is wrapped
    // before its handle is pushed; oArr must not be null.
    public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.SlideCreator[] oArr)
    {
        for(int i=0; i<oArr.length; i++)
        {
            pushAsValue(oArr[i]);
        }
    }

}
