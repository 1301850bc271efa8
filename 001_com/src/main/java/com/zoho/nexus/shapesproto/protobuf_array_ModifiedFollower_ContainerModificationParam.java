/*
 * Wraps a native array of ModifiedFollower_ContainerModificationParam enum values behind a long
 * handle and forwards each operation to a native method. Values cross as ints: writes send
 * ordinal(), and reads turn the returned int back into a constant with getEnumFromOrdinal, so the
 * stored numbers depend on the enum's declaration order. nxJavaArrayToCPPObject fills the array
 * with pushAsValue, nxCPPObjectToJavaArray reads it with get, and splice frees its native result
 * after converting it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifiedFollower_ContainerModificationParam
{
	/**
	 * Handle of the native array; 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public int length;

	
	public protobuf_array_ModifiedFollower_ContainerModificationParam(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
		
	}
	
	
	public protobuf_array_ModifiedFollower_ContainerModificationParam(NXType externalObject)
    {
        _nxtype = externalObject;
    }
	
	
	
	public protobuf_array_ModifiedFollower_ContainerModificationParam()
	{
	
	  	cppHandle = init_protobuf_array_ModifiedFollower_ContainerModificationParam();

	}
	
	public protobuf_array_ModifiedFollower_ContainerModificationParam(ModifiedFollower_ContainerModificationParam[] arr)
	{
		// With a non-null arr, the values are pushed into a temporary native array whose handle is
		// passed on; a null arr sends 0.
		long cppObject = 0;
		if(arr != null)
		{
		   protobuf_array_ModifiedFollower_ContainerModificationParam object = new protobuf_array_ModifiedFollower_ContainerModificationParam();
		   object.nxJavaArrayToCPPObject(arr);
		   cppObject = object.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ModifiedFollower_ContainerModificationParam(cppObject);

	}
	
	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
	  this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ModifiedFollower_ContainerModificationParam();

	private native long init_protobuf_array_ModifiedFollower_ContainerModificationParam(long cppObject);


	public int getlength()
	{
		 return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppObject);


	/**
	 * Example: the first declared constant is stored as 0, and a returned 0 maps back through
	 * getEnumFromOrdinal.
	 */
	public ModifiedFollower_ContainerModificationParam at(int index)
	{
	  int returnCPPObject =  native_at(this.cppHandle, index);
	  return ModifiedFollower_ContainerModificationParam.getEnumFromOrdinal(returnCPPObject);

	}

	private native int native_at(long cppObject, int index);

	public ModifiedFollower_ContainerModificationParam get(int index)
	{
	  int returnCPPObject =  native_get(this.cppHandle, index);
	  return ModifiedFollower_ContainerModificationParam.getEnumFromOrdinal(returnCPPObject);

	}

	private native int native_get(long cppObject, int index);

/**
 * insertValue must be non-null since ordinal() is called without a check; this applies to every
 * method here that takes an enum value.
 */
public void push(int index,  ModifiedFollower_ContainerModificationParam insertValue)
{

   native_push(this.cppHandle, index,  insertValue.ordinal());

}

private native void native_push(long cppObject, int index, int insertedValue);

public void push( ModifiedFollower_ContainerModificationParam insertValue)
{

    native_push(this.cppHandle, insertValue.ordinal());

}

private native void native_push(long cppObject,  int insertedValue);



	public void pushAsValue( ModifiedFollower_ContainerModificationParam insertValue)
{

   native_pushAsValue(this.cppHandle,  insertValue.ordinal());

}

private native void native_pushAsValue(long cppObject,  int insertedValue);

public void pushAsValue(int index,  ModifiedFollower_ContainerModificationParam insertValue)
{

   native_pushAsValue(this.cppHandle,  index, insertValue.ordinal());

}

private native void native_pushAsValue(long cppObject, int index,  int insertedValue);


public int indexOf(ModifiedFollower_ContainerModificationParam obj)
{
   return native_indexOf(this.cppHandle,  obj.ordinal());
}

private native int native_indexOf(long cppObject, int obj);


public void erase(int startIndex, int len)
{
   native_erase(this.cppHandle,  startIndex, len);
}
private native void native_erase(long cppObject, int startIndex, int len);


/**
 * Only this container argument may be null; it is sent as handle 0.
 */
public void CopyFrom(protobuf_array_ModifiedFollower_ContainerModificationParam that)
{
	   long objectToCompareObj = 0;
	   if(that != null)
	   {
	     objectToCompareObj = that.getcppHandle() ;
	   }

	   native_CopyFrom(this.cppHandle,  objectToCompareObj);
}

private native void native_CopyFrom(long cppObject, long obj);

public void clear()
{
	native_clear(this.cppHandle);
}

private native void native_clear(long cppObject);

public void replace(int len, ModifiedFollower_ContainerModificationParam replacer)
{

	   native_replace(this.cppHandle,  len, replacer.ordinal());
}

private native void native_replace(long cppObject, int len, int obj);


/**
 * Returns null when the native splice gives 0; otherwise the result is converted through a
 * temporary container with freeCPPData true, which deletes it.
 */
public ModifiedFollower_ContainerModificationParam[] splice(int startIndex, int len)
{
  long returnCPPObject =  native_splice(this.cppHandle,  startIndex,  len);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

    NXDatatype nxObj = new NXDatatype(returnCPPObject);
	  protobuf_array_ModifiedFollower_ContainerModificationParam intermediateJObjectContainer = new protobuf_array_ModifiedFollower_ContainerModificationParam(nxObj);

	  return intermediateJObjectContainer.nxCPPObjectToJavaArray(true);
}


private native long native_splice(long cppObject, int startIndex, int len);


/**
 * The handle is not reset here; nxCPPObjectToJavaArray zeroes it after this call.
 */
public void delete()
{
     native_delete(this.cppHandle);
}
private native void native_delete(long cppObject);

public ModifiedFollower_ContainerModificationParam[] nxCPPObjectToJavaArray(boolean freeCPPData)
{
	  // Reads with get, since no wrapper object is involved; with 3 stored values the loop fills
	  // indexes 0 to 2.
	  ModifiedFollower_ContainerModificationParam elem[] = new ModifiedFollower_ContainerModificationParam[this.getlength()];
	  ModifiedFollower_ContainerModificationParam value = null;
		for (int i = 0; i < this.getlength(); i++)
		{
			value = (ModifiedFollower_ContainerModificationParam)this.get(i);
			elem[i] = value;
		}
		if(freeCPPData == true)
		{
			// Zeroing after delete makes later calls pass 0 rather than the freed handle.
			this.delete();
			this.cppHandle = 0;
		}
	 return elem;
}

	 /**
	  * Appends in order; the array and each element must be non-null.
	  */
	 public void nxJavaArrayToCPPObject(ModifiedFollower_ContainerModificationParam[] jobjArray)
	 {

   for(int i = 0; i < jobjArray.length; i++)
   {
     pushAsValue(jobjArray[i]);
   }
	 }

 }
