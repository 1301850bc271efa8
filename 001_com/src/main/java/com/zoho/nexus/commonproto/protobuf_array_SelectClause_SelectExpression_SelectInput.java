/*
 * Wraps a native array of SelectClause_SelectExpression_SelectInput messages behind a long handle.
 * Every public method passes that handle to a matching private native method. By-handle calls
 * (push, at, get, replace, indexOf) move only the element's handle. By-value calls (pushAsValue,
 * getAsValue) also call WrapJObjectToCpp before writing or NXPopulateCPPToJObject after reading.
 * Whole-array conversion in nxJavaArrayToCPPObject and nxCPPObjectToJavaArray uses the by-value
 * calls, and the array constructor and splice rely on that conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectClause_SelectExpression_SelectInput  {

	/**
	 * A value of 0 stands for no native object. It is sent for null arguments, returned as no
	 * element or no splice result, and written back after nxCPPObjectToJavaArray deletes.
	 */
	private long cppHandle;
	private NXType _nxtype=NXType.PTR;
 
	public int length;

  /**
   * Takes over an existing handle and allocates nothing.
   */
  public protobuf_array_SelectClause_SelectExpression_SelectInput(NXDatatype _NXDatatype) 
		{
			this.cppHandle = _NXDatatype.getcppHandle();
		}
	
	/**
	 * Only records the type. The handle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_SelectClause_SelectExpression_SelectInput(NXType tempnxtype) 
		{
			this._nxtype=tempnxtype; 
		}
											
  	public protobuf_array_SelectClause_SelectExpression_SelectInput() 
		  {
		this.cppHandle = init_protobuf_array_SelectClause_SelectExpression_SelectInput();
	
		}
	
	/**
	 * Elements are first appended by value to a temporary array made with the no-arg constructor.
	 * That temporary's handle, or 0 when elements is null, is then passed to the one-argument
	 * native init.
	 */
	public protobuf_array_SelectClause_SelectExpression_SelectInput(SelectClause_SelectExpression_SelectInput[] elements) 
		{
		long iRetVal = 0L;
		if (elements != null)
			{
			// Build a temporary native array from the Java elements
			protobuf_array_SelectClause_SelectExpression_SelectInput temp_array = new protobuf_array_SelectClause_SelectExpression_SelectInput();
			temp_array.nxJavaArrayToCPPObject(elements);
			iRetVal = temp_array.getcppHandle();
			}
		this.cppHandle = init_protobuf_array_SelectClause_SelectExpression_SelectInput(iRetVal);
		}

			

      public long getcppHandle(){
	     return this.cppHandle;
      }

      /**
       * No native memory is released when the handle is replaced.
       */
      public void setcppHandle(long cppHandle){
	      this.cppHandle = cppHandle;
      
     }private native long init_protobuf_array_SelectClause_SelectExpression_SelectInput();
      private native long init_protobuf_array_SelectClause_SelectExpression_SelectInput(long cppHandle);

  
	/**
	 * Reads the length from the native side on every call rather than from a cached value.
	 */
	public int getlength() 
		{
		final int iRetVal = native_getlength(this.cppHandle);
		return iRetVal;
		}

	private native int native_getlength(long _int);

	
	/**
	 * A returned 0 gives null. Otherwise the wrapper holds the element's handle and its Java
	 * fields are not populated, unlike getAsValue.
	 */
	public SelectClause_SelectExpression_SelectInput at(int index) 
		{
		final long iRetVal = native_at(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}

			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_SelectInput temp_SelectClause_SelectExpression_SelectInput = new SelectClause_SelectExpression_SelectInput( _NXDatatype);
			return temp_SelectClause_SelectExpression_SelectInput;
		}

	private native long native_at(long _int, int index);

	
	public SelectClause_SelectExpression_SelectInput get(int index) 
		{
		final long iRetVal = native_get(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}
			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_SelectInput temp_SelectClause_SelectExpression_SelectInput = new SelectClause_SelectExpression_SelectInput( _NXDatatype);
			return temp_SelectClause_SelectExpression_SelectInput;
		}

	private native long native_get(long _int, int index);

		/**
		 * The only difference from get, apart from the native call, is the
		 * NXPopulateCPPToJObject(true) call made on the wrapper before it is returned.
		 */
		public SelectClause_SelectExpression_SelectInput getAsValue(int index) 
		{
		final long iRetVal = native_getAsValue(this.cppHandle, index);
			if (iRetVal == 0) 
			{
				return null;
			}
			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
			SelectClause_SelectExpression_SelectInput temp_SelectClause_SelectExpression_SelectInput = new SelectClause_SelectExpression_SelectInput( _NXDatatype);
			temp_SelectClause_SelectExpression_SelectInput.NXPopulateCPPToJObject(true);
			return temp_SelectClause_SelectExpression_SelectInput;
		}

	private native long native_getAsValue(long _int, int index);


	
	public void push(int index, SelectClause_SelectExpression_SelectInput element) 
		{
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_push(this.cppHandle, index,_byref_element);
		}

	private native void native_push(long _int, int index, long element);

	
	/**
	 * Passes the element's handle, or 0 for null, without calling WrapJObjectToCpp.
	 */
	public void push(SelectClause_SelectExpression_SelectInput element) 
		{
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_push(this.cppHandle, _byref_element);
		}

	private native void native_push(long _int, long element);

	/**
	 * WrapJObjectToCpp is called before the handle is read, so the handle passed reflects whatever
	 * that call sets.
	 */
	public void pushAsValue(SelectClause_SelectExpression_SelectInput element) 
		{
		if(element!=null)
			{
				element.WrapJObjectToCpp();
			}
		final long _byref_element = (element == null) ? 0 : element.getcppHandle();
		native_pushAsValue(this.cppHandle, _byref_element);
		}

	private native void native_pushAsValue(long _int, long element);


	public void pushAsValue(int index, SelectClause_SelectExpression_SelectInput element) 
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
	 * Compares native handles, so two Java wrappers match only if they carry the same handle.
	 */
	public int indexOf(SelectClause_SelectExpression_SelectInput element) 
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
	 * A null source is passed as 0.
	 */
	public void CopyFrom(protobuf_array_SelectClause_SelectExpression_SelectInput proto_msg) 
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
	 * A null replacement is passed as handle 0.
	 */
	public void replace(int index, SelectClause_SelectExpression_SelectInput dim_3) 
		{
		final long _byref_dim_3 = (dim_3 == null) ? 0 : dim_3.getcppHandle();
		native_replace(this.cppHandle, index, _byref_dim_3);
		}

	private native void native_replace(long _int, int index, long dim_3);

	
	/**
	 * A non-zero handle names a new native array, which is converted by value with bDeleteCpp true
	 * and so freed after copying. A zero handle returns null.
	 */
	public SelectClause_SelectExpression_SelectInput[] splice(int index, int dim_3) 
		{
		final long iRetVal = native_splice(this.cppHandle, index, dim_3);
		if (iRetVal == 0) 
  			{
  				return null;
  			}
  			NXDatatype _NXDatatype = new NXDatatype(iRetVal);
  			protobuf_array_SelectClause_SelectExpression_SelectInput temp_NXClass_protobuf_array_SelectClause_SelectExpression_SelectInput = new protobuf_array_SelectClause_SelectExpression_SelectInput( _NXDatatype);
  			return temp_NXClass_protobuf_array_SelectClause_SelectExpression_SelectInput.nxCPPObjectToJavaArray(true);
  		}
	private native long native_splice(long _int, int index, int dim_3);

	
	/**
	 * The handle keeps its old value after this call.
	 */
	public void delete() 
		{
		native_delete(this.cppHandle);
		}

	private native void native_delete(long _int);

	
	/**
	 * For a native length of 4, a four-slot array gets getAsValue(0) to getAsValue(3). getlength
	 * is re-queried on each loop test, so the native length must not change during the loop.
	 */
	public SelectClause_SelectExpression_SelectInput[] nxCPPObjectToJavaArray(boolean bDeleteCpp)
		{
		SelectClause_SelectExpression_SelectInput[] objects=new SelectClause_SelectExpression_SelectInput[getlength()];
		for(int i=0;i<this.getlength();i++)
		{
			objects[i]=getAsValue(i);
		}	
		// Runs after every element is read, then zeroes the handle so this wrapper no longer
		// refers to the freed array.
		if(bDeleteCpp)
		{
		this.delete();
		this.cppHandle=0;
		}
		return objects;
		}
		

   /**
    * Pushes each element by value in order. A null array throws NullPointerException, and a null
    * element is sent as handle 0.
    */
   public void nxJavaArrayToCPPObject(SelectClause_SelectExpression_SelectInput[] objects)
		{
		for(int i=0;i<objects.length;i++)
		{
			pushAsValue(objects[i]);
		}
   
		}
}
