/*
 * Keeps a native array of ShapeField_PlaceHolderType values behind a long handle, with every
 * element operation delegated to a native method that takes that handle. Values leave as ordinal
 * ints and are mapped back to constants by ShapeField_PlaceHolderType.getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and the array constructor append Java elements through pushAsValue.
 * nxCPPObjectToJavaArray copies elements out with get and, on request, frees the native array.
 */
package com.zoho.nexus.commonproto;

@SuppressWarnings({"unused","deprecation"})
public class protobuf_array_ShapeField_PlaceHolderType
{
   // Native array handle given to every native call; 0 means none has been assigned yet.
   private long cppHandle;
   private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
   public int length;

   // Copies the handle out of obj rather than creating a native array, so this wrapper and obj
   // refer to the same native object.
   public protobuf_array_ShapeField_PlaceHolderType(nexus.support.NXDatatype obj)
   {
       this.cppHandle=obj.getcppHandle();
   }

   // Records nxtype only; no native array is created and cppHandle remains 0.
   public protobuf_array_ShapeField_PlaceHolderType(nexus.support.NXType nxtype)
   {
      this._nxtype = nxtype;
   }

    public protobuf_array_ShapeField_PlaceHolderType()
    {
        this.cppHandle = init_protobuf_array_ShapeField_PlaceHolderType();
    }

    // Pushes each element of _Obj into a temporary native array and passes its handle to the
    // native init, or passes 0L when _Obj is null. Any null element throws NullPointerException at
    // val.ordinal() inside pushAsValue.
    public protobuf_array_ShapeField_PlaceHolderType(com.zoho.nexus.commonproto.ShapeField_PlaceHolderType[] _Obj)
    {
        long nxHandle = 0L;
        if(_Obj != null)
        {
            protobuf_array_ShapeField_PlaceHolderType nxObj = new protobuf_array_ShapeField_PlaceHolderType();
            nxObj.nxJavaArrayToCPPObject(_Obj);
            nxHandle = nxObj.getcppHandle();
        }
        this.cppHandle = init_protobuf_array_ShapeField_PlaceHolderType(nxHandle);
    }

    public long getcppHandle()
    {
        return this.cppHandle;
    }
     // Swaps in a new handle without calling delete on the current one.
     public void setcppHandle(long _cppHandle)
     {
         this.cppHandle = _cppHandle;
     }

    private native long init_protobuf_array_ShapeField_PlaceHolderType();
    private native long init_protobuf_array_ShapeField_PlaceHolderType(long jobjhandle);

	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long ptr);
	public com.zoho.nexus.commonproto.ShapeField_PlaceHolderType at(int index)
	{
		return com.zoho.nexus.commonproto.ShapeField_PlaceHolderType.getEnumFromOrdinal(native_at(cppHandle,index));
	}
	private native int native_at(long ptr,int index);
	public com.zoho.nexus.commonproto.ShapeField_PlaceHolderType get(int index)
	{
		return com.zoho.nexus.commonproto.ShapeField_PlaceHolderType.getEnumFromOrdinal(native_get(cppHandle,index));
	}
	private native int native_get(long ptr,int index);
	// The ordinal of val is taken before the native call, so val must not be null.
	public void push(int index,com.zoho.nexus.commonproto.ShapeField_PlaceHolderType val)
	{
		 native_push(cppHandle,index,val.ordinal());
	}
	private native void native_push(long ptr,int index,int val);
	public void push(com.zoho.nexus.commonproto.ShapeField_PlaceHolderType val)
	{
		 native_push(cppHandle,val.ordinal());
	}
	private native void native_push(long ptr,int val);
	public void pushAsValue(com.zoho.nexus.commonproto.ShapeField_PlaceHolderType val)
	{
		 native_pushAsValue(cppHandle,val.ordinal());
	}
	private native void native_pushAsValue(long ptr,int val);
	public void pushAsValue(int index,com.zoho.nexus.commonproto.ShapeField_PlaceHolderType val)
	{
		 native_pushAsValue(cppHandle,index,val.ordinal());
	}
	private native void native_pushAsValue(long ptr,int index,int val);
	public int indexOf(com.zoho.nexus.commonproto.ShapeField_PlaceHolderType val)
	{
		return native_indexOf(cppHandle,val.ordinal());
	}
	private native int native_indexOf(long ptr,int val);
	public void erase(int first,int last)
	{
		 native_erase(cppHandle,first,last);
	}
	private native void native_erase(long ptr,int first,int last);
	// When obj is null the native copy receives 0L as its source.
	public void CopyFrom(protobuf_array_ShapeField_PlaceHolderType obj)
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
	public void replace(int i,com.zoho.nexus.commonproto.ShapeField_PlaceHolderType val)
	{
		 native_replace(cppHandle,i,val.ordinal());
	}
	private native void native_replace(long ptr,int i,int val);
	// A 0 handle from the native splice means null is returned. Any other handle is wrapped in a
	// temporary array whose contents are copied into a Java array, after which that native array
	// is deleted through nxCPPObjectToJavaArray(true).
	public com.zoho.nexus.commonproto.ShapeField_PlaceHolderType[] splice(int beginidx,int crntidx)
	{
		long returnobj = native_splice(cppHandle,beginidx,crntidx);
		if(returnobj == 0L)
		{
			return null;
		}
		nexus.support.NXDatatype nxobj=new nexus.support.NXDatatype(returnobj);
        com.zoho.nexus.commonproto.protobuf_array_ShapeField_PlaceHolderType nxdata=new com.zoho.nexus.commonproto.protobuf_array_ShapeField_PlaceHolderType(nxobj);
        return nxdata.nxCPPObjectToJavaArray(true);
		
		
	}
	private native long native_splice(long ptr,int beginidx, int crntidx);
	public void delete()
	{
		 native_delete(cppHandle);
	}
	private native void native_delete(long ptr);

    // Creates an array of getlength() entries and reads each with get(i); a native length of 4
    // gives indices 0 to 3. If bFree is true, delete runs and cppHandle is set to 0, so the Java
    // array is the only copy that remains.
    public com.zoho.nexus.commonproto.ShapeField_PlaceHolderType[] nxCPPObjectToJavaArray(boolean bFree)
    {
        com.zoho.nexus.commonproto.ShapeField_PlaceHolderType[] ar = new com.zoho.nexus.commonproto.ShapeField_PlaceHolderType[getlength()];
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

    // Adds each element in order to the end of the native array; oArr has to be non-null because
    // oArr.length is read without a check.
    public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.ShapeField_PlaceHolderType[] oArr)
    {
        for(int i=0; i<oArr.length; i++)
        {
            pushAsValue(oArr[i]);
        }
    }

}
