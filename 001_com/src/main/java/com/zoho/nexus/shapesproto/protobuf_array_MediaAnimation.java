/*
 * Wraps a native array of MediaAnimation objects behind a long handle and forwards each operation
 * to a native method, always passing that handle first. Elements cross as their own handles: a
 * null argument is sent as 0, and a 0 result comes back as null. nxJavaArrayToCPPObject fills the
 * native array from a Java array with pushAsValue, and nxCPPObjectToJavaArray reads it back with
 * getAsValue and can delete it afterwards. splice chains these, so a spliced native result is
 * converted and then freed.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MediaAnimation
{
	/**
	 * Handle of the native array; it stays 0 after the NXType constructor and is reset to 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public int length;

	
	public protobuf_array_MediaAnimation(NXDatatype obj)
	{
		// Adopts the handle obj already holds instead of creating a native array; splice relies on
		// this to wrap its native result.
		this.cppHandle = obj.getcppHandle();
		
	}
	
	
	public protobuf_array_MediaAnimation(NXType externalObject)
    {
        _nxtype = externalObject;
    }
	
	
	
	public protobuf_array_MediaAnimation()
	{
	
	  	cppHandle = init_protobuf_array_MediaAnimation();

	}
	
	public protobuf_array_MediaAnimation(MediaAnimation[] arr)
	{
		// The values are first pushed into a temporary native array, whose handle then goes to the
		// one-argument initializer; a null arr sends 0 instead.
		long cppObject = 0;
		if(arr != null)
		{
		   protobuf_array_MediaAnimation object = new protobuf_array_MediaAnimation();
		   object.nxJavaArrayToCPPObject(arr);
		   cppObject = object.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_MediaAnimation(cppObject);

	}
	
	public long getcppHandle()
	{
		return this.cppHandle;
	}

	/**
	 * Swaps in a new handle without deleting the native array held before.
	 */
	public void setcppHandle(long cppHandle)
	{
	  this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_MediaAnimation();

	private native long init_protobuf_array_MediaAnimation(long cppObject);


	/**
	 * Queried from the native side on every call, not cached.
	 */
	public int getlength()
	{
		 return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppObject);


	/**
	 * Wraps the element's native handle, or returns null when that handle is 0; get follows the
	 * same path through its own native call.
	 */
	public MediaAnimation at(int index)
	{
	  long returnCPPObject =  native_at(this.cppHandle, index);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

	  NXDatatype nxObj = new NXDatatype(returnCPPObject);
    return new MediaAnimation(nxObj);

	}

	private native long native_at(long cppObject, int index);

	public MediaAnimation get(int index)
	{
	  long returnCPPObject =  native_get(this.cppHandle, index);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

	  NXDatatype nxObj = new NXDatatype(returnCPPObject);
    return new MediaAnimation(nxObj);

	}

	private native long native_get(long cppObject, int index);

	/**
	 * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper before returning it;
	 * nxCPPObjectToJavaArray reads elements this way.
	 */
	public MediaAnimation getAsValue(int index)
	{
	  long returnCPPObject =  native_getAsValue(this.cppHandle, index);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

	 NXDatatype nxObj = new NXDatatype(returnCPPObject);
   MediaAnimation retValueObject = new MediaAnimation(nxObj);
   retValueObject.NXPopulateCPPToJObject(true);
   return retValueObject;
	}

  private native long native_getAsValue(long cppObject, int index);


/**
 * The element's current handle is passed without calling WrapJObjectToCpp, unlike pushAsValue; a
 * null insertValue is sent as 0.
 */
public void push(int index,  MediaAnimation insertValue)
{
   long insertValueCPPObj = 0;
   if(insertValue != null)
   {
       insertValueCPPObj = insertValue.getcppHandle() ;
   }

   native_push(this.cppHandle, index,  insertValueCPPObj);

}

private native void native_push(long cppObject, int index, long insertedValue);

public void push( MediaAnimation insertValue)
{
	 long insertValueCPPObj = 0;
    if(insertValue != null)
    {
        insertValueCPPObj = insertValue.getcppHandle() ;
    }

    native_push(this.cppHandle, insertValueCPPObj);

}

private native void native_push(long cppObject,  long insertedValue);



	/**
	 * WrapJObjectToCpp runs before the handle is read, so the value passed is whatever handle that
	 * call leaves on insertValue.
	 */
	public void pushAsValue( MediaAnimation insertValue)
{
   long insertValueCPPObj = 0;
   if(insertValue != null)
   {
     insertValue.WrapJObjectToCpp();
     insertValueCPPObj = insertValue.getcppHandle() ;
   }

   native_pushAsValue(this.cppHandle,  insertValueCPPObj);

}

private native void native_pushAsValue(long cppObject,  long insertedValue);

public void pushAsValue(int index,  MediaAnimation insertValue)
{
   long insertValueCPPObj = 0;
   if(insertValue != null)
   {
      insertValue.WrapJObjectToCpp();
      insertValueCPPObj = insertValue.getcppHandle() ;
   }

   native_pushAsValue(this.cppHandle,  index, insertValueCPPObj);

}

private native void native_pushAsValue(long cppObject, int index,  long insertedValue);


public int indexOf(MediaAnimation obj)
{
   long objectToCompareObj = 0;
   if(obj != null)
   {
     objectToCompareObj = obj.getcppHandle() ;
   }

   return native_indexOf(this.cppHandle,  objectToCompareObj);
}

private native int native_indexOf(long cppObject, long obj);


public void erase(int startIndex, int len)
{
   native_erase(this.cppHandle,  startIndex, len);
}
private native void native_erase(long cppObject, int startIndex, int len);


public void CopyFrom(protobuf_array_MediaAnimation that)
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

public void replace(int len, MediaAnimation replacer)
{
	   long objectToCompareObj = 0;
	   if(replacer != null)
	   {
	     objectToCompareObj = replacer.getcppHandle() ;
	   }

	   native_replace(this.cppHandle,  len, objectToCompareObj);
}

private native void native_replace(long cppObject, int len, long obj);


/**
 * A 0 native result yields null, not an empty array; otherwise a temporary container adopts the
 * result and converts it with freeCPPData true, which deletes it.
 */
public MediaAnimation[] splice(int startIndex, int len)
{
  long returnCPPObject =  native_splice(this.cppHandle,  startIndex,  len);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

    NXDatatype nxObj = new NXDatatype(returnCPPObject);
	  protobuf_array_MediaAnimation intermediateJObjectContainer = new protobuf_array_MediaAnimation(nxObj);

	  return intermediateJObjectContainer.nxCPPObjectToJavaArray(true);
}


private native long native_splice(long cppObject, int startIndex, int len);


/**
 * The handle keeps its value after this call, so nxCPPObjectToJavaArray zeroes it itself.
 */
public void delete()
{
     native_delete(this.cppHandle);
}
private native void native_delete(long cppObject);

public MediaAnimation[] nxCPPObjectToJavaArray(boolean freeCPPData)
{
	  // Sized from one length query, while the loop re-queries on each pass; with 3 elements it
	  // fills indexes 0 to 2, and an index whose native handle is 0 stays null.
	  MediaAnimation elem[] = new MediaAnimation[this.getlength()];
	  MediaAnimation value = null;
		for (int i = 0; i < this.getlength(); i++)
		{
			value = (MediaAnimation)this.getAsValue(i);
			elem[i] = value;
		}
		if(freeCPPData == true)
		{
			this.delete();
			this.cppHandle = 0;
		}
	 return elem;
}

	 /**
	  * Appends after any elements already held; jobjArray must be non-null, and null elements are
	  * pushed as handle 0.
	  */
	 public void nxJavaArrayToCPPObject(MediaAnimation[] jobjArray)
	 {

   for(int i = 0; i < jobjArray.length; i++)
   {
     pushAsValue(jobjArray[i]);
   }
	 }

 }
