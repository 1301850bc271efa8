/*
 * Wraps a native array of ModifiedFollower objects behind a long handle, passing that handle to a
 * native method for each operation. Element wrappers are sent as their handles, with null sent as
 * 0, and a 0 handle returned from the native side becomes null. A Java ModifiedFollower[] is
 * copied in through pushAsValue by nxJavaArrayToCPPObject and copied out through getAsValue by
 * nxCPPObjectToJavaArray, which can delete the native array afterwards. splice uses that
 * conversion to free the array it gets back.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ModifiedFollower
{
	/**
	 * Handle of the native array; remains 0 after the NXType constructor and is reset to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;

	private NXType _nxtype = NXType.PTR;

	public int length;

	
	public protobuf_array_ModifiedFollower(NXDatatype obj)
	{
		// Adopts obj's existing handle rather than creating a native array; splice wraps its
		// native result this way.
		this.cppHandle = obj.getcppHandle();
		
	}
	
	
	public protobuf_array_ModifiedFollower(NXType externalObject)
    {
        _nxtype = externalObject;
    }
	
	
	
	public protobuf_array_ModifiedFollower()
	{
	
	  	cppHandle = init_protobuf_array_ModifiedFollower();

	}
	
	public protobuf_array_ModifiedFollower(ModifiedFollower[] arr)
	{
		// Values go first into a temporary native array, whose handle then goes to the
		// one-argument initializer; a null arr sends 0.
		long cppObject = 0;
		if(arr != null)
		{
		   protobuf_array_ModifiedFollower object = new protobuf_array_ModifiedFollower();
		   object.nxJavaArrayToCPPObject(arr);
		   cppObject = object.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ModifiedFollower(cppObject);

	}
	
	public long getcppHandle()
	{
		return this.cppHandle;
	}

	/**
	 * Overwrites the handle without deleting the native array held before.
	 */
	public void setcppHandle(long cppHandle)
	{
	  this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_ModifiedFollower();

	private native long init_protobuf_array_ModifiedFollower(long cppObject);


	/**
	 * Queried natively on every call, not cached.
	 */
	public int getlength()
	{
		 return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppObject);


	/**
	 * Returns null when the native side gives handle 0, otherwise wraps that handle; get works the
	 * same way through a separate native call.
	 */
	public ModifiedFollower at(int index)
	{
	  long returnCPPObject =  native_at(this.cppHandle, index);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

	  NXDatatype nxObj = new NXDatatype(returnCPPObject);
    return new ModifiedFollower(nxObj);

	}

	private native long native_at(long cppObject, int index);

	public ModifiedFollower get(int index)
	{
	  long returnCPPObject =  native_get(this.cppHandle, index);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

	  NXDatatype nxObj = new NXDatatype(returnCPPObject);
    return new ModifiedFollower(nxObj);

	}

	private native long native_get(long cppObject, int index);

	/**
	 * Adds a call to NXPopulateCPPToJObject(true) on the new wrapper, which at and get skip;
	 * nxCPPObjectToJavaArray reads elements through this method.
	 */
	public ModifiedFollower getAsValue(int index)
	{
	  long returnCPPObject =  native_getAsValue(this.cppHandle, index);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

	 NXDatatype nxObj = new NXDatatype(returnCPPObject);
   ModifiedFollower retValueObject = new ModifiedFollower(nxObj);
   retValueObject.NXPopulateCPPToJObject(true);
   return retValueObject;
	}

  private native long native_getAsValue(long cppObject, int index);


/**
 * Passes the element's current handle without calling WrapJObjectToCpp first, unlike pushAsValue;
 * null is sent as 0.
 */
public void push(int index,  ModifiedFollower insertValue)
{
   long insertValueCPPObj = 0;
   if(insertValue != null)
   {
       insertValueCPPObj = insertValue.getcppHandle() ;
   }

   native_push(this.cppHandle, index,  insertValueCPPObj);

}

private native void native_push(long cppObject, int index, long insertedValue);

public void push( ModifiedFollower insertValue)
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
	 * The handle is read only after WrapJObjectToCpp has run, so whatever handle that call leaves
	 * is the one passed.
	 */
	public void pushAsValue( ModifiedFollower insertValue)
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

public void pushAsValue(int index,  ModifiedFollower insertValue)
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


/**
 * A null argument is searched for as handle 0.
 */
public int indexOf(ModifiedFollower obj)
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


public void CopyFrom(protobuf_array_ModifiedFollower that)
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

public void replace(int len, ModifiedFollower replacer)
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
 * A 0 native result gives null, not an empty array; otherwise a temporary container adopts the
 * result and converts it with freeCPPData true, deleting it.
 */
public ModifiedFollower[] splice(int startIndex, int len)
{
  long returnCPPObject =  native_splice(this.cppHandle,  startIndex,  len);
	  if(returnCPPObject == 0)
	  {
	     return null;
	  }

    NXDatatype nxObj = new NXDatatype(returnCPPObject);
	  protobuf_array_ModifiedFollower intermediateJObjectContainer = new protobuf_array_ModifiedFollower(nxObj);

	  return intermediateJObjectContainer.nxCPPObjectToJavaArray(true);
}


private native long native_splice(long cppObject, int startIndex, int len);


/**
 * The handle keeps its value here; nxCPPObjectToJavaArray sets it to 0 itself.
 */
public void delete()
{
     native_delete(this.cppHandle);
}
private native void native_delete(long cppObject);

public ModifiedFollower[] nxCPPObjectToJavaArray(boolean freeCPPData)
{
	  // Sized from one length query, while the loop re-queries every pass; for 4 elements indexes
	  // 0 to 3 are filled, and any element whose native handle is 0 stays null.
	  ModifiedFollower elem[] = new ModifiedFollower[this.getlength()];
	  ModifiedFollower value = null;
		for (int i = 0; i < this.getlength(); i++)
		{
			value = (ModifiedFollower)this.getAsValue(i);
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
	  * Appends after existing elements; jobjArray must be non-null, while null elements go in as
	  * handle 0.
	  */
	 public void nxJavaArrayToCPPObject(ModifiedFollower[] jobjArray)
	 {

   for(int i = 0; i < jobjArray.length; i++)
   {
     pushAsValue(jobjArray[i]);
   }
	 }

 }
