/*
 * Wraps a native array of SelectClause_SelectExpression_SortBy messages behind a long handle, with
 * each public method delegating to a private native method that takes the handle first. Elements
 * move either by handle (push, at, get, replace, indexOf) or by value (pushAsValue, getAsValue).
 * By-value moves also call WrapJObjectToCpp on the way in or NXPopulateCPPToJObject on the way
 * out. Whole Java arrays are converted in each direction by nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, which the array constructor and splice reuse.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectClause_SelectExpression_SortBy  {

	/**
	 * Zero marks the absence of a native object: it is passed for null arguments, tested for in
	 * at, get, getAsValue and splice, and set after nxCPPObjectToJavaArray deletes.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
 
	public int length;

  /**
   * Adopts the handle held by the given NXDatatype.
   */
  public protobuf_array_SelectClause_SelectExpression_SortBy(NXDatatype _NXDatatype) 
		{
			this.cppHandle = _NXDatatype.getcppHandle();
		}
	
	/**
	 * Leaves cppHandle at 0, so native calls receive 0 until setcppHandle supplies a handle.
	 */
	public protobuf_array_SelectClause_SelectExpression_SortBy(NXType tempnxtype) 
		{
			this._nxtype=tempnxtype; 
		}
											
  	public protobuf_array_SelectClause_SelectExpression_SortBy() 
		  {
		this.cppHandle = init_protobuf_array_SelectClause_SelectExpression_SortBy();
	
		}
	
	/**
	 * Builds a temporary array through nxJavaArrayToCPPObject, which appends each element by
	 * value. The temporary's handle, or 0 for a null array, then goes to the one-argument native
	 * init.
	 */
	public protobuf_array_SelectClause_SelectExpression_SortBy(SelectClause_SelectExpression_SortBy[] elements) 
		{
		long iRetVal = 0L;
		if (elements != null)
			{
			// Build a temporary native array from the Java elements
			protobuf_array_SelectClause_SelectExpression_SortBy temp_array = new protobuf_array_SelectClause_SelectExpression_SortBy();
			temp_array.nxJavaArrayToCPPObject(elements);
			iRetVal = temp_array.getcppHandle();
			}
		this.cppHandle = init_protobuf_array_SelectClause_SelectExpression_SortBy(iRetVal);
		}

			

      public long getcppHandle(){
	     return this.cppHandle;
      }

      /**
       * The previous native object is not deleted.
       */
      public void setcppHandle(long cppHandle){
	      this.cppHandle = cppHandle;
      
     }private native long init_protobuf_array_SelectClause_SelectExpression_SortBy();
      private native long init_protobuf_array_SelectClause_SelectExpression_SortBy(long cppHandle);

  
	public int getlength() 
		{
		final int iRetVal = native_getlength(this.cppHandle);
		return iRetVal;
		}

	private native int native_getlength(long _int);

	
	/**
	 * Zero yields null. Otherwise a wrapper around the returned handle is returned without
	 * populating its Java fields.
	 */
	public SelectClause_SelectExpression_SortBy at(int index) 
		{
		final long iRetVal = native_at(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}

			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_SortBy temp_SelectClause_SelectExpression_SortBy = new SelectClause_SelectExpression_SortBy( _NXDatatype);
			return temp_SelectClause_SelectExpression_SortBy;
		}

	private native long native_at(long _int, int index);

	
	public SelectClause_SelectExpression_SortBy get(int index) 
		{
		final long iRetVal = native_get(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}
			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_SortBy temp_SelectClause_SelectExpression_SortBy = new SelectClause_SelectExpression_SortBy( _NXDatatype);
			return temp_SelectClause_SelectExpression_SortBy;
		}

	private native long native_get(long _int, int index);

		/**
		 * Adds NXPopulateCPPToJObject(true) on the new wrapper, which get does not call.
		 */
		public SelectClause_SelectExpression_SortBy getAsValue(int index) 
		{
		final long iRetVal = native_getAsValue(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}
			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_SortBy temp_SelectClause_SelectExpression_SortBy = new SelectClause_SelectExpression_SortBy( _NXDatatype);
			temp_SelectClause_SelectExpression_SortBy.NXPopulateCPPToJObject(true);
			return temp_SelectClause_SelectExpression_SortBy;
		}

	private native long native_getAsValue(long _int, int index);


	
	/**
	 * The indexed form forwards the index unchanged. A null element is sent as handle 0.
	 */
	public void push(int index, SelectClause_SelectExpression_SortBy element) 
		{
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_push(this.cppHandle, index,_byref_element);
		}

	private native void native_push(long _int, int index, long element);

	
	public void push(SelectClause_SelectExpression_SortBy element) 
		{
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_push(this.cppHandle, _byref_element);
		}

	private native void native_push(long _int, long element);

	/**
	 * Calls WrapJObjectToCpp before the handle is read, so the handle sent is the one present
	 * after that call.
	 */
	public void pushAsValue(SelectClause_SelectExpression_SortBy element) 
		{
		if(element!=null)
			{
				element.WrapJObjectToCpp();
			}
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_pushAsValue(this.cppHandle, _byref_element);
		}

	private native void native_pushAsValue(long _int, long element);


	public void pushAsValue(int index, SelectClause_SelectExpression_SortBy element) 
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
	 * Looks the element up by its native handle, and null searches for 0.
	 */
	public int indexOf(SelectClause_SelectExpression_SortBy element) 
		{
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		final int iRetVal = native_indexOf(this.cppHandle, _byref_element);
		return iRetVal;
		}

		private native int native_indexOf(long _int, long element);

	
	/**
	 * Both arguments are forwarded unchanged, with no range check in Java.
	 */
	public void erase(int index, int dim_3) 
		{
		native_erase(this.cppHandle, index, dim_3);
		}

		private native void native_erase(long _int, int index, int dim_3);

	
	/**
	 * Null is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_SelectClause_SelectExpression_SortBy proto_msg) 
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


	
	/**
	 * A null replacement is sent as handle 0.
	 */
	public void replace(int index, SelectClause_SelectExpression_SortBy dim_3) 
		{
		final long _byref_dim_3 = (dim_3 == null) ? 0 : dim_3.getcppHandle();
		native_replace(this.cppHandle, index, _byref_dim_3);
		}

	private native void native_replace(long _int, int index, long dim_3);

	
	/**
	 * Zero returns null. A non-zero handle is wrapped and converted with bDeleteCpp true, so the
	 * spliced native array is freed once its elements have been read by value.
	 */
	public SelectClause_SelectExpression_SortBy[] splice(int index, int dim_3) 
		{
		final long iRetVal = native_splice(this.cppHandle, index, dim_3);
		if (iRetVal == 0) 
  			{
  				return null;
  			}
  			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
  			protobuf_array_SelectClause_SelectExpression_SortBy temp_NXClass_protobuf_array_SelectClause_SelectExpression_SortBy = new protobuf_array_SelectClause_SelectExpression_SortBy( _NXDatatype);
  			return temp_NXClass_protobuf_array_SelectClause_SelectExpression_SortBy.nxCPPObjectToJavaArray(true);
  		}
	private native long native_splice(long _int, int index, int dim_3);

	
	/**
	 * cppHandle is left as it was, so callers must not reuse this object's handle afterwards.
	 */
	public void delete() 
		{
		native_delete(this.cppHandle);
		}

	private native void native_delete(long _int);

	
	/**
	 * A native length of 0 gives an empty Java array and no getAsValue calls. A length of 2 calls
	 * getAsValue(0) and getAsValue(1) in order.
	 */
	public SelectClause_SelectExpression_SortBy[] nxCPPObjectToJavaArray(boolean bDeleteCpp)
		{
		SelectClause_SelectExpression_SortBy[] objects=new SelectClause_SelectExpression_SortBy[getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			objects[i]=getAsValue(i);
		}	
		// The delete follows the loop so every element is read before the native array is freed.
		if(bDeleteCpp)
		{
		this.delete();
		this.cppHandle=0;
		}
		return objects;
		}
		

   /**
    * Appends by value in array order. A null objects array throws NullPointerException, and null
    * entries are pushed as handle 0.
    */
   public void nxJavaArrayToCPPObject(SelectClause_SelectExpression_SortBy[] objects)
		{
		for(int i=0;i<objects.length;i++)
		{
			pushAsValue(objects[i]);
		}
   
		}
}
