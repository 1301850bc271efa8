/*
 * Wraps a native array of MediaAnimation_MediaAnimationType enum values behind a long handle,
 * forwarding each operation to a native method. Values cross as ints: writes send the Java
 * ordinal(), and reads map the returned int back through getEnumFromOrdinal, so the stored numbers
 * follow the enum's declaration order. Java arrays are copied in with pushAsValue and read back
 * with get, and splice frees its native result once it has been converted.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaAnimation_MediaAnimationType
{
	/**
	 * Handle of the native array; 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public int length;

	
	public protobuf_array_MediaAnimation_MediaAnimationType(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
		
	}
	
	
	public protobuf_array_MediaAnimation_MediaAnimationType(NXType externalObject)
    {
        _nxtype = externalObject;
    }
	
	
	
	public protobuf_array_MediaAnimation_MediaAnimationType()
	{
	
	  	cppHandle = init_protobuf_array_MediaAnimation_MediaAnimationType();

	}
	
	public protobuf_array_MediaAnimation_MediaAnimationType(MediaAnimation_MediaAnimationType[] arr)
	{
		// A null arr sends 0 to the one-argument initializer; otherwise the values are first
		// pushed into a temporary native array whose handle is passed.
		long cppObject = 0;
		if(arr != null)
		{
		   protobuf_array_MediaAnimation_MediaAnimationType object = new protobuf_array_MediaAnimation_MediaAnimationType();
		   object.nxJavaArrayToCPPObject(arr);
		   cppObject = object.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_MediaAnimation_MediaAnimationType(cppObject);

	}
	
	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
	  this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_MediaAnimation_MediaAnimationType();

	private native long init_protobuf_array_MediaAnimation_MediaAnimationType(long cppObject);


	/**
	 * Queried natively on every call, not cached.
	 */
	public int getlength()
	{
		 return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppObject);


	/**
	 * Example: a constant declared third is stored as 2, and a returned 2 is mapped back by
	 * getEnumFromOrdinal.
	 */
	public MediaAnimation_MediaAnimationType at(int index)
	{
	  int returnCPPObject =  native_at(this.cppHandle, index);
	  return MediaAnimation_MediaAnimationType.getEnumFromOrdinal(returnCPPObject);

	}

	private native int native_at(long cppObject, int index);

	public MediaAnimation_MediaAnimationType get(int index)
	{
	  int returnCPPObject =  native_get(this.cppHandle, index);
	  return MediaAnimation_MediaAnimationType.getEnumFromOrdinal(returnCPPObject);

	}

	private native int native_get(long cppObject, int index);

/**
 * insertValue must be non-null because ordinal() is called without a check; the same holds for
 * every method here taking an enum value, including indexOf and replace.
 */
public void push(int index,  MediaAnimation_MediaAnimationType insertValue)
{

   native_push(this.cppHandle, index,  insertValue.ordinal());

}

private native void native_push(long cppObject, int index, int insertedValue);

public void push( MediaAnimation_MediaAnimationType insertValue)
{

    native_push(this.cppHandle, insertValue.ordinal());

}

private native void native_push(long cppObject,  int insertedValue);



	public void pushAsValue( MediaAnimation_MediaAnimationType insertValue)
{

   native_pushAsValue(this.cppHandle,  insertValue.ordinal());

}

private native void native_pushAsValue(long cppObject,  int insertedValue);

public void pushAsValue(int index,  MediaAnimation_MediaAnimationType insertValue)
{

   native_pushAsValue(this.cppHandle,  index, insertValue.ordinal());

}

private native void native_pushAsValue(long cppObject, int index,  int insertedValue);


public int indexOf(MediaAnimation_MediaAnimationType obj)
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
public void CopyFrom(protobuf_array_MediaAnimation_MediaAnimationType that)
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

public void replace(int len, MediaAnimation_MediaAnimationType replacer)
{

	   native_replace(this.cppHandle,  len, replacer.ordinal());
}

private native void native_replace(long cppObject, int len, int obj);


/**
 * Returns null when the native splice yields 0; otherwise a temporary container converts the
 * result with freeCPPData true, deleting it.
 */
public MediaAnimation_MediaAnimationType[] splice(int startIndex, int len)
{
  long returnCPPObject =  native_splice(this.cppHandle,  startIndex,  len);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

    NXDatatype nxObj = new NXDatatype(returnCPPObject);
	  protobuf_array_MediaAnimation_MediaAnimationType intermediateJObjectContainer = new protobuf_array_MediaAnimation_MediaAnimationType(nxObj);

	  return intermediateJObjectContainer.nxCPPObjectToJavaArray(true);
}


private native long native_splice(long cppObject, int startIndex, int len);


/**
 * The handle is not reset here; nxCPPObjectToJavaArray zeroes it after calling this.
 */
public void delete()
{
     native_delete(this.cppHandle);
}
private native void native_delete(long cppObject);

public MediaAnimation_MediaAnimationType[] nxCPPObjectToJavaArray(boolean freeCPPData)
{
	  // Elements are read with get, which needs no wrapper object; with 2 stored values the loop
	  // fills indexes 0 and 1.
	  MediaAnimation_MediaAnimationType elem[] = new MediaAnimation_MediaAnimationType[this.getlength()];
	  MediaAnimation_MediaAnimationType value = null;
		for (int i = 0; i < this.getlength(); i++)
		{
			value = (MediaAnimation_MediaAnimationType)this.get(i);
			elem[i] = value;
		}
		if(freeCPPData == true)
		{
			// Zeroing after delete makes later calls on this wrapper pass 0 instead of the freed
			// handle.
			this.delete();
			this.cppHandle = 0;
		}
	 return elem;
}

	 /**
	  * Appends in order after existing values; the array and every element must be non-null.
	  */
	 public void nxJavaArrayToCPPObject(MediaAnimation_MediaAnimationType[] jobjArray)
	 {

   for(int i = 0; i < jobjArray.length; i++)
   {
     pushAsValue(jobjArray[i]);
   }
	 }

 }
