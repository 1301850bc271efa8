/*
 * Wraps a native array of SelectClause_SelectExpression_SelectExpressionType enum values behind a
 * long handle, and forwards each list operation to a private native method. Values cross the
 * boundary as ints: writes send element.ordinal(), and reads turn the returned int back into an
 * enum constant through getEnumFromOrdinal. Since enums need no wrapping, the by-value and
 * by-handle calls differ only in which native method they reach. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays, and the array constructor and splice are built
 * on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectClause_SelectExpression_SelectExpressionType  {

	/**
	 * Zero means no native object: CopyFrom passes 0 for a null source, splice treats a returned 0
	 * as no result, and nxCPPObjectToJavaArray sets 0 after deleting.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
 
	public int length;

  public protobuf_array_SelectClause_SelectExpression_SelectExpressionType(NXDatatype _NXDatatype) 
		{
			this.cppHandle = _NXDatatype.getcppHandle();
		}
	
	/**
	 * Leaves cppHandle at 0, so native calls receive 0 until setcppHandle is given a real handle.
	 */
	public protobuf_array_SelectClause_SelectExpression_SelectExpressionType(NXType tempnxtype) 
		{
			this._nxtype=tempnxtype; 
		}
											
  	public protobuf_array_SelectClause_SelectExpression_SelectExpressionType() 
		  {
		this.cppHandle = init_protobuf_array_SelectClause_SelectExpression_SelectExpressionType();
	
		}
	
	/**
	 * For two constants, a temporary no-arg array receives their ordinals through pushAsValue, and
	 * its handle is then passed to the one-argument native init. A null elements array passes 0.
	 */
	public protobuf_array_SelectClause_SelectExpression_SelectExpressionType(SelectClause_SelectExpression_SelectExpressionType[] elements) 
		{
		long iRetVal = 0L;
		if (elements != null)
			{
			// Build a temporary native array from the Java elements
			protobuf_array_SelectClause_SelectExpression_SelectExpressionType temp_array = new protobuf_array_SelectClause_SelectExpression_SelectExpressionType();
			temp_array.nxJavaArrayToCPPObject(elements);
			iRetVal = temp_array.getcppHandle();
			}
		this.cppHandle = init_protobuf_array_SelectClause_SelectExpression_SelectExpressionType(iRetVal);
		}

			

      public long getcppHandle(){
	     return this.cppHandle;
      }

      /**
       * Overwrites the handle without deleting the native array previously referenced.
       */
      public void setcppHandle(long cppHandle){
	      this.cppHandle = cppHandle;
      
     }private native long init_protobuf_array_SelectClause_SelectExpression_SelectExpressionType();
      private native long init_protobuf_array_SelectClause_SelectExpression_SelectExpressionType(long cppHandle);

  
	public int getlength() 
		{
		final int iRetVal = native_getlength(this.cppHandle);
		return iRetVal;
		}

	private native int native_getlength(long _int);

	
	/**
	 * The native call returns an int ordinal rather than a handle, so there is no zero check. If
	 * ordinal 1 is returned, getEnumFromOrdinal(1) maps it to the matching constant.
	 */
	public SelectClause_SelectExpression_SelectExpressionType at(int index) 
		{
		final int iRetVal = native_at(this.cppHandle, index);
			SelectClause_SelectExpression_SelectExpressionType enumtype = SelectClause_SelectExpression_SelectExpressionType.getEnumFromOrdinal(iRetVal);
			return enumtype;
		}

	private native int native_at(long _int, int index);

	
	public SelectClause_SelectExpression_SelectExpressionType get(int index) 
		{
		final int iRetVal = native_get(this.cppHandle, index);
			SelectClause_SelectExpression_SelectExpressionType enumtype = SelectClause_SelectExpression_SelectExpressionType.getEnumFromOrdinal(iRetVal);
			return enumtype;
		}

	private native int native_get(long _int, int index);


	
	/**
	 * The ordinal is read directly from element, so a null element throws NullPointerException
	 * before any native call.
	 */
	public void push(int index, SelectClause_SelectExpression_SelectExpressionType element) 
		{
		final int _byref_element = element.ordinal();
		native_push(this.cppHandle, index,_byref_element);
		}

	private native void native_push(long _int, int index, int element);

	
	public void push(SelectClause_SelectExpression_SelectExpressionType element) 
		{
		final int _byref_element = element.ordinal();
		native_push(this.cppHandle, _byref_element);
		}

	private native void native_push(long _int, int element);

	/**
	 * Identical in Java to push apart from the native method it calls, because an enum has no
	 * object state to write to the native side.
	 */
	public void pushAsValue(SelectClause_SelectExpression_SelectExpressionType element) 
		{
		final int _byref_element = element.ordinal();
		native_pushAsValue(this.cppHandle, _byref_element);
		}

	private native void native_pushAsValue(long _int, int element);


	public void pushAsValue(int index, SelectClause_SelectExpression_SelectExpressionType element) 
		{
		final int _byref_element = element.ordinal();

		native_pushAsValue(this.cppHandle,index, _byref_element);
		}

	private native void native_pushAsValue(long _int, int index, int element);
	
	/**
	 * Searches for the element's ordinal. A null element throws NullPointerException.
	 */
	public int indexOf(SelectClause_SelectExpression_SelectExpressionType element) 
		{
		final int _byref_element = element.ordinal();
		final int iRetVal = native_indexOf(this.cppHandle, _byref_element);
		return iRetVal;
		}

		private native int native_indexOf(long _int, int element);

	
	public void erase(int index, int dim_3) 
		{
		native_erase(this.cppHandle, index, dim_3);
		}

		private native void native_erase(long _int, int index, int dim_3);

	
	/**
	 * Unlike the element methods, this accepts null and sends handle 0.
	 */
	public void CopyFrom(protobuf_array_SelectClause_SelectExpression_SelectExpressionType proto_msg) 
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
	 * A null replacement throws NullPointerException, because its ordinal is taken first.
	 */
	public void replace(int index, SelectClause_SelectExpression_SelectExpressionType dim_3) 
		{
		final int _byref_dim_3 = dim_3.ordinal();
		native_replace(this.cppHandle, index, _byref_dim_3);
		}

	private native void native_replace(long _int, int index, int dim_3);

	
	/**
	 * A non-zero result is a new native array handle. It is converted with bDeleteCpp true, so
	 * that array is freed after its values are read through get. Zero returns null.
	 */
	public SelectClause_SelectExpression_SelectExpressionType[] splice(int index, int dim_3) 
		{
		final long iRetVal = native_splice(this.cppHandle, index, dim_3);
		if (iRetVal == 0) 
  			{
  				return null;
  			}
  			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
  			protobuf_array_SelectClause_SelectExpression_SelectExpressionType temp_NXClass_protobuf_array_SelectClause_SelectExpression_SelectExpressionType = new protobuf_array_SelectClause_SelectExpression_SelectExpressionType( _NXDatatype);
  			return temp_NXClass_protobuf_array_SelectClause_SelectExpression_SelectExpressionType.nxCPPObjectToJavaArray(true);
  		}
	private native long native_splice(long _int, int index, int dim_3);

	
	/**
	 * Does not reset cppHandle. Only nxCPPObjectToJavaArray zeroes it after deleting.
	 */
	public void delete() 
		{
		native_delete(this.cppHandle);
		}

	private native void native_delete(long _int);

	
	/**
	 * Values are read with get because an enum has no by-value form. With native length 3, slots 0
	 * to 2 are filled in order before any delete happens.
	 */
	public SelectClause_SelectExpression_SelectExpressionType[] nxCPPObjectToJavaArray(boolean bDeleteCpp)
		{
		SelectClause_SelectExpression_SelectExpressionType[] objects=new SelectClause_SelectExpression_SelectExpressionType[getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			objects[i]=get(i);
		}	
		// Deleting only after the loop keeps the native array alive while its values are read.
		if(bDeleteCpp)
		{
		this.delete();
		this.cppHandle=0;
		}
		return objects;
		}
		

   /**
    * Appends ordinals in array order. A null array or a null element throws NullPointerException,
    * and elements pushed before that point stay in the native array.
    */
   public void nxJavaArrayToCPPObject(SelectClause_SelectExpression_SelectExpressionType[] objects)
		{
		for(int i=0;i<objects.length;i++)
		{
			pushAsValue(objects[i]);
		}
   
		}
}
