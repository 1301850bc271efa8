/*
 * Wraps a native array of ShapeField_BlendMode values behind a long handle, and each element
 * operation forwards that handle to a matching native method. Enum values cross to the native side
 * as ordinal ints and come back through ShapeField_BlendMode.getEnumFromOrdinal. Java arrays go in
 * through the array constructor or nxJavaArrayToCPPObject, both of which append with pushAsValue.
 * They come back out through nxCPPObjectToJavaArray, which can also free the native array and zero
 * the handle.
 */
package com.zoho.nexus.commonproto;

@SuppressWarnings({"unused","deprecation"})
public class protobuf_array_ShapeField_BlendMode
{
   // Native array handle passed as the first argument of every native call; it is 0 until a
   // constructor or setcppHandle assigns one.
   private long cppHandle;
   private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
   public int length;

   // Adopts the handle held by obj instead of creating a new native array, so both wrappers then
   // refer to one native object.
   public protobuf_array_ShapeField_BlendMode(nexus.support.NXDatatype obj)
   {
       this.cppHandle=obj.getcppHandle();
   }

   // Only records nxtype; cppHandle keeps its default 0 until setcppHandle is called.
   public protobuf_array_ShapeField_BlendMode(nexus.support.NXType nxtype)
   {
      this._nxtype = nxtype;
   }

    public protobuf_array_ShapeField_BlendMode()
    {
        this.cppHandle = init_protobuf_array_ShapeField_BlendMode();
    }

    // Fills a temporary native array by pushing each element of _Obj, then passes that array's
    // handle to the native init; a null _Obj sends 0L instead. A null element throws
    // NullPointerException at val.ordinal() inside pushAsValue.
    public protobuf_array_ShapeField_BlendMode(com.zoho.nexus.commonproto.ShapeField_BlendMode[] _Obj)
    {
        long nxHandle = 0L;
        if(_Obj != null)
        {
            protobuf_array_ShapeField_BlendMode nxObj = new protobuf_array_ShapeField_BlendMode();
            nxObj.nxJavaArrayToCPPObject(_Obj);
            nxHandle = nxObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ShapeField_BlendMode(nxHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }
     // Replaces the handle without calling delete on the one held before.
     public void setcppHandle(long _cppHandle)
     {
         this.cppHandle = _cppHandle;
     }

    private native long init_protobuf_array_ShapeField_BlendMode();
    private native long init_protobuf_array_ShapeField_BlendMode(long jobjhandle);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);
	public com.zoho.nexus.commonproto.ShapeField_BlendMode at(int index)
	{
		return com.zoho.nexus.commonproto.ShapeField_BlendMode.getEnumFromOrdinal(native_at(cppHandle,index));
	}
	private native int native_at(long ptr,int index);
	public com.zoho.nexus.commonproto.ShapeField_BlendMode get(int index)
	{
		return com.zoho.nexus.commonproto.ShapeField_BlendMode.getEnumFromOrdinal(native_get(cppHandle,index));
	}
	private native int native_get(long ptr,int index);
	// val must be non-null, because its ordinal is read before the native call is made.
	public void push(int index,com.zoho.nexus.commonproto.ShapeField_BlendMode val)
	{
		 native_push(cppHandle,index,val.ordinal());
	}
	private native void native_push(long ptr,int index,int val);
	public void push(com.zoho.nexus.commonproto.ShapeField_BlendMode val)
	{
		 native_push(cppHandle,val.ordinal());
	}
	private native void native_push(long ptr,int val);
	public void pushAsValue(com.zoho.nexus.commonproto.ShapeField_BlendMode val)
	{
		 native_pushAsValue(cppHandle,val.ordinal());
	}
	private native void native_pushAsValue(long ptr,int val);
	public void pushAsValue(int index,com.zoho.nexus.commonproto.ShapeField_BlendMode val)
	{
		 native_pushAsValue(cppHandle,index,val.ordinal());
	}
	private native void native_pushAsValue(long ptr,int index,int val);
	public int indexOf(com.zoho.nexus.commonproto.ShapeField_BlendMode val)
	{
		return native_indexOf(cppHandle,val.ordinal());
	}
	private native int native_indexOf(long ptr,int val);
	public void erase(int first,int last)
	{
		 native_erase(cppHandle,first,last);
	}
	private native void native_erase(long ptr,int first,int last);
	// A null obj reaches the native copy as handle 0L.
	public void CopyFrom(protobuf_array_ShapeField_BlendMode obj)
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
	public void replace(int i,com.zoho.nexus.commonproto.ShapeField_BlendMode val)
	{
		 native_replace(cppHandle,i,val.ordinal());
	}
	private native void native_replace(long ptr,int i,int val);
	// A 0 handle from the native splice becomes null. Any other handle is wrapped, copied into a
	// Java array and freed in one step by nxCPPObjectToJavaArray(true).
	public com.zoho.nexus.commonproto.ShapeField_BlendMode[] splice(int beginidx,int crntidx)
	{
		long returnobj = native_splice(cppHandle,beginidx,crntidx);
		if(returnobj == 0L)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj=new nexus.support.NXDatatype(returnobj);
        com.zoho.nexus.commonproto.protobuf_array_ShapeField_BlendMode nxdata=new com.zoho.nexus.commonproto.protobuf_array_ShapeField_BlendMode(nxobj);
        return nxdata.nxCPPObjectToJavaArray(true);
		
		
	}
	private native long native_splice(long ptr,int beginidx, int crntidx);
	public void delete()
	{
		 native_delete(cppHandle);
	}
	private native void native_delete(long ptr);

    // Sizes the result from getlength and fills it with get(i); a native length of 3 reads indices
    // 0, 1 and 2. With bFree true it then calls delete and sets cppHandle to 0, so the returned
    // Java array is the only copy left.
    public com.zoho.nexus.commonproto.ShapeField_BlendMode[] nxCPPObjectToJavaArray(boolean bFree)
    {
        com.zoho.nexus.commonproto.ShapeField_BlendMode[] ar = new com.zoho.nexus.commonproto.ShapeField_BlendMode[getlength()];
        for(int i=0; i < getlength(); i++)
        {
            ar[i] = get(i);
        }

        if(bFree)
        {
            delete();
            cppHandle = 0;
        }

        return ar;
    }

    // Appends each element to the end of the current native array in order; oArr must be non-null
    // because its length is read directly.
    public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.ShapeField_BlendMode[] oArr)
    {
        for(int i=0; i<oArr.length; i++)
        {
            pushAsValue(oArr[i]);
        }
    }

}
