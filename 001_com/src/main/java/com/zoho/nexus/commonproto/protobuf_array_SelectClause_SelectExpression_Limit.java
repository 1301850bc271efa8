/*
 * Wraps a native array of SelectClause_SelectExpression_Limit messages that sits behind a long
 * handle, and forwards each list operation to a private native method that takes that handle
 * first. Elements cross the boundary in two ways. By handle (push, at, get, replace, indexOf),
 * only the element's handle is passed or wrapped. By value (pushAsValue, getAsValue),
 * WrapJObjectToCpp or NXPopulateCPPToJObject is also called on the element. nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray build on the by-value calls to convert whole Java arrays, and the
 * array constructor and splice are built on those two.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectClause_SelectExpression_Limit  {

	/**
	 * Zero means no native object: push, replace and CopyFrom pass 0 for a null argument, at and
	 * splice treat a returned 0 as no result, and nxCPPObjectToJavaArray sets 0 after deleting.
	 */
	private long cppHandle;
	/**
	 * Stays PTR unless the NXType constructor sets it.
	 */
	private NXType _nxtype=NXType.PTR;
 
	public int length;

  /**
   * Adopts the handle of an existing native object without allocating a new one.
   */
  public protobuf_array_SelectClause_SelectExpression_Limit(NXDatatype _NXDatatype) 
		{
			this.cppHandle = _NXDatatype.getcppHandle();
		}
	
	/**
	 * Sets only the type tag and leaves cppHandle at 0, so every native call receives 0 until
	 * setcppHandle is called.
	 */
	public protobuf_array_SelectClause_SelectExpression_Limit(NXType tempnxtype) 
		{
			this._nxtype=tempnxtype; 
		}
											
  	public protobuf_array_SelectClause_SelectExpression_Limit() 
		  {
		this.cppHandle = init_protobuf_array_SelectClause_SelectExpression_Limit();
	
		}
	
	/**
	 * For three elements: a temporary array is made by the no-arg constructor, pushAsValue appends
	 * each element in order, and that temporary's handle goes to the one-argument native init.
	 */
	public protobuf_array_SelectClause_SelectExpression_Limit(SelectClause_SelectExpression_Limit[] elements) 
		{
		long iRetVal = 0L;
		if (elements != null)
			{
			// Build a temporary native array from the Java elements
			protobuf_array_SelectClause_SelectExpression_Limit temp_array = new protobuf_array_SelectClause_SelectExpression_Limit();
			temp_array.nxJavaArrayToCPPObject(elements);
			iRetVal = temp_array.getcppHandle();
			}
		// If elements is null the native init receives 0.
		this.cppHandle = init_protobuf_array_SelectClause_SelectExpression_Limit(iRetVal);
		}

			

      public long getcppHandle(){
	     return this.cppHandle;
      }

      /**
       * Replaces the handle without deleting the native object it pointed to before.
       */
      public void setcppHandle(long cppHandle){
	      this.cppHandle = cppHandle;
      
     }private native long init_protobuf_array_SelectClause_SelectExpression_Limit();
      private native long init_protobuf_array_SelectClause_SelectExpression_Limit(long cppHandle);

  
	/**
	 * Queries the native side on every call, so callers in loops pay one native call per check.
	 */
	public int getlength() 
		{
		final int iRetVal = native_getlength(this.cppHandle);
		return iRetVal;
		}

	private native int native_getlength(long _int);

	
	/**
	 * Returns a wrapper around the element's handle without calling NXPopulateCPPToJObject, unlike
	 * getAsValue.
	 */
	public SelectClause_SelectExpression_Limit at(int index) 
		{
		final long iRetVal = native_at(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}

			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_Limit temp_SelectClause_SelectExpression_Limit = new SelectClause_SelectExpression_Limit( _NXDatatype);
			return temp_SelectClause_SelectExpression_Limit;
		}

	private native long native_at(long _int, int index);

	
	public SelectClause_SelectExpression_Limit get(int index) 
		{
		final long iRetVal = native_get(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}
			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_Limit temp_SelectClause_SelectExpression_Limit = new SelectClause_SelectExpression_Limit( _NXDatatype);
			return temp_SelectClause_SelectExpression_Limit;
		}

	private native long native_get(long _int, int index);

		/**
		 * Same as get apart from the native call, and it also calls NXPopulateCPPToJObject(true)
		 * on the new wrapper before returning it.
		 */
		public SelectClause_SelectExpression_Limit getAsValue(int index) 
		{
		final long iRetVal = native_getAsValue(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}
			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_Limit temp_SelectClause_SelectExpression_Limit = new SelectClause_SelectExpression_Limit( _NXDatatype);
			temp_SelectClause_SelectExpression_Limit.NXPopulateCPPToJObject(true);
			return temp_SelectClause_SelectExpression_Limit;
		}

	private native long native_getAsValue(long _int, int index);


	
	/**
	 * A null element is sent as handle 0.
	 */
	public void push(int index, SelectClause_SelectExpression_Limit element) 
		{
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_push(this.cppHandle, index,_byref_element);
		}

	private native void native_push(long _int, int index, long element);

	
	public void push(SelectClause_SelectExpression_Limit element) 
		{
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_push(this.cppHandle, _byref_element);
		}

	private native void native_push(long _int, long element);

	/**
	 * WrapJObjectToCpp runs before getcppHandle is read, so any handle it sets is the one passed
	 * to the native push.
	 */
	public void pushAsValue(SelectClause_SelectExpression_Limit element) 
		{
		if(element!=null)
			{
				element.WrapJObjectToCpp();
			}
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_pushAsValue(this.cppHandle, _byref_element);
		}

	private native void native_pushAsValue(long _int, long element);


	public void pushAsValue(int index, SelectClause_SelectExpression_Limit element) 
		{
		if(element!=null)
			{
				element.WrapJObjectToCpp();
			}
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();

		native_pushAsValue(this.cppHandle,index, _byref_element);
		}

	private native void native_pushAsValue(long _int, int index, long element);
	
	/**
	 * Matching is by the element's native handle rather than by Java equality, and a null element
	 * searches for handle 0.
	 */
	public int indexOf(SelectClause_SelectExpression_Limit element) 
		{
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		final int iRetVal = native_indexOf(this.cppHandle, _byref_element);
		return iRetVal;
		}

		private native int native_indexOf(long _int, long element);

	
	public void erase(int index, int dim_3) 
		{
		native_erase(this.cppHandle, index, dim_3);
		}

		private native void native_erase(long _int, int index, int dim_3);

	
	/**
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_SelectClause_SelectExpression_Limit proto_msg) 
		{
		final long _byref_proto_msg = (proto_msg == null) ? 0 : proto_msg.getcppHandle();
		native_CopyFrom(this.cppHandle, _byref_proto_msg);
		}

	private native void native_CopyFrom(long _int, long proto_msg);


	
	public void clear() 
		{
		native_clear(this.cppHandle);
		}

	private native void native_clear(long _int);


	
	public void replace(int index, SelectClause_SelectExpression_Limit dim_3) 
		{
		final long _byref_dim_3 = (dim_3 == null) ? 0 : dim_3.getcppHandle();
		native_replace(this.cppHandle, index, _byref_dim_3);
		}

	private native void native_replace(long _int, int index, long dim_3);

	
	/**
	 * A non-zero result is the handle of a new native array. It is wrapped and converted with
	 * bDeleteCpp set to true, so that array is freed once its elements are read. A zero result
	 * returns null instead of an empty array.
	 */
	public SelectClause_SelectExpression_Limit[] splice(int index, int dim_3) 
		{
		final long iRetVal = native_splice(this.cppHandle, index, dim_3);
		if (iRetVal == 0) 
  			{
  				return null;
  			}
  			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
  			protobuf_array_SelectClause_SelectExpression_Limit temp_NXClass_protobuf_array_SelectClause_SelectExpression_Limit = new protobuf_array_SelectClause_SelectExpression_Limit( _NXDatatype);
  			return temp_NXClass_protobuf_array_SelectClause_SelectExpression_Limit.nxCPPObjectToJavaArray(true);
  		}
	private native long native_splice(long _int, int index, int dim_3);

	
	/**
	 * Frees the native array but leaves cppHandle unchanged, so later calls on this object still
	 * pass the old handle.
	 */
	public void delete() 
		{
		native_delete(this.cppHandle);
		}

	private native void native_delete(long _int);

	
	/**
	 * With a native length of 2, a two-slot array is made and filled by getAsValue(0) and
	 * getAsValue(1). getlength is called once for sizing and again on every loop test.
	 */
	public SelectClause_SelectExpression_Limit[] nxCPPObjectToJavaArray(boolean bDeleteCpp)
		{
		SelectClause_SelectExpression_Limit[] objects=new SelectClause_SelectExpression_Limit[getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			objects[i]=getAsValue(i);
		}	
		// The delete comes after the loop because every element must be read while the native
		// array still exists, and zeroing the handle afterwards marks it gone.
		if(bDeleteCpp)
		{
		this.delete();
		this.cppHandle=0;
		}
		return objects;
		}
		

   /**
    * Appends each element by value in array order. A null array throws NullPointerException at
    * objects.length, and a null element is pushed as handle 0.
    */
   public void nxJavaArrayToCPPObject(SelectClause_SelectExpression_Limit[] objects)
		{
		for(int i=0;i<objects.length;i++)
		{
			pushAsValue(objects[i]);
		}
   
		}
}
