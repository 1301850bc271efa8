/*
 * Exposes a native array of DateTimeModifierValue elements via a long handle, with each public
 * method passing that handle to a private native method. Handle-based methods (at, get, push,
 * replace, indexOf) leave elements bound to native storage, while value-based methods (getAsValue,
 * pushAsValue) first invoke NXPopulateCPPToJObject or WrapJObjectToCpp. Whole-array conversions
 * use the value-based methods, and the array constructor and splice are built on them. After
 * delete() the handle keeps its old value; nxCPPObjectToJavaArray(true) is the only path that
 * zeroes it.
 */
package com.zoho.nexus.commonproto;

public class protobuf_array_DateTimeModifierValue
{
	private long cppHandle;
	/**
	 * Begins as PTR and changes only through the NXType constructor.
	 */
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;
	public int length ;

	/**
	 * Takes the handle from ptrWrap without creating a native array.
	 */
	public protobuf_array_DateTimeModifierValue(nexus.support.NXDatatype ptrWrap){
		cppHandle = ptrWrap.getcppHandle();
	}
	/**
	 * Leaves cppHandle at 0 and sets only the type tag.
	 */
	public protobuf_array_DateTimeModifierValue(nexus.support.NXType internal){
		this._nxtype = internal;
	}

	public protobuf_array_DateTimeModifierValue(){
		cppHandle = init_protobuf_array_DateTimeModifierValue();
	}

	/**
	 * Copies javaArray by value into a temporary wrapper and gives its handle to the one-argument
	 * init, or 0 for a null javaArray. Five modifiers, for example, yield a temporary array of
	 * length 5.
	 */
	public protobuf_array_DateTimeModifierValue(com.zoho.nexus.commonproto.DateTimeModifierValue[] javaArray ){
		long javaArrayhandle = 0;
		if(javaArray != null)
		{
			protobuf_array_DateTimeModifierValue javaArrayWrp = new protobuf_array_DateTimeModifierValue();
			javaArrayWrp.nxJavaArrayToCPPObject(javaArray);
			javaArrayhandle = javaArrayWrp.getcppHandle();
		}
		cppHandle = init_protobuf_array_DateTimeModifierValue(javaArrayhandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Sets the new handle without deleting the old one.
	 */
	public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }

	private native long init_protobuf_array_DateTimeModifierValue();
	private native long init_protobuf_array_DateTimeModifierValue(long arrayHandle);

	public int getlength (  ){
		return native_getlength ( cppHandle	);
	}

	private native int native_getlength (long cppHandle  );
	/**
	 * Wraps the native element, or returns null when native_at gives 0.
	 */
	public com.zoho.nexus.commonproto.DateTimeModifierValue at ( int index	){
		long nativeVal = native_at ( cppHandle ,index	);
		if( nativeVal == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ptrWrap = new nexus.support.NXDatatype(nativeVal);
		return new com.zoho.nexus.commonproto.DateTimeModifierValue(ptrWrap);
	}

	private native long native_at (long cppHandle , int index	);

	/**
	 * Java logic equals at, so native_get alone accounts for any difference.
	 */
	public com.zoho.nexus.commonproto.DateTimeModifierValue get ( int index	){
		long nativeVal = native_get ( cppHandle ,index	);
		if( nativeVal == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ptrWrap = new nexus.support.NXDatatype(nativeVal);
		return new com.zoho.nexus.commonproto.DateTimeModifierValue(ptrWrap);
	}

	private native long native_get (long cppHandle , int index	);

	/**
	 * Runs NXPopulateCPPToJObject(true) on the element before returning it, unlike at and get.
	 * nxCPPObjectToJavaArray needs this for each slot.
	 */
	public com.zoho.nexus.commonproto.DateTimeModifierValue getAsValue ( int index	){
		long nativeVal = native_getAsValue ( cppHandle ,index	);
		if( nativeVal == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ptrWrap = new nexus.support.NXDatatype(nativeVal);
		com.zoho.nexus.commonproto.DateTimeModifierValue temp = new com.zoho.nexus.commonproto.DateTimeModifierValue(ptrWrap);
		temp.NXPopulateCPPToJObject(true); //deletecpp = true
		return temp;
	}

	private native long  native_getAsValue (long cppHandle , int index	);

	/**
	 * Inserts by handle at index, with 0 for null.
	 */
	public void push( int index ,com.zoho.nexus.commonproto.DateTimeModifierValue elem){
		long elemHandle = 0;
		if (elem != null)
		{
			elemHandle = elem.getcppHandle();
		}
		native_push(cppHandle, index, elemHandle);
	}
	private native void  native_push (long cppHandle , int index, long elemHandle	);

	/**
	 * Appends the existing handle without calling WrapJObjectToCpp.
	 */
	public void push(com.zoho.nexus.commonproto.DateTimeModifierValue elem){
		long elemHandle = 0;
		if (elem != null)
		{
			elemHandle = elem.getcppHandle();
		}
		native_push(cppHandle, elemHandle);
	}

	private native void  native_push (long cppHandle , long elemHandle	); 


	/**
	 * WrapJObjectToCpp comes first, because the handle passed on is read after it. Null gives 0.
	 */
	public void pushAsValue( com.zoho.nexus.commonproto.DateTimeModifierValue elem){
	long elemHandle = 0;
	if (elem != null)
	{
		elem.WrapJObjectToCpp();
		elemHandle = elem.getcppHandle();
	}
	native_pushAsValue(cppHandle, elemHandle);
	}
	private native void  native_pushAsValue (long cppHandle , long elem );
	/**
	 * Indexed insert with the same wrap-then-read order.
	 */
	public void pushAsValue( int index ,com.zoho.nexus.commonproto.DateTimeModifierValue elem){
		long elemHandle = 0;
		if (elem != null)
		{
			elem.WrapJObjectToCpp();
			elemHandle = elem.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, elemHandle);
	}
	private native void  native_pushAsValue (long cppHandle , int index, long elemHandle	);


	public int indexOf(com.zoho.nexus.commonproto.DateTimeModifierValue elem){
		long elemHandle = 0;
		if (elem != null)
		{
			elemHandle = elem.getcppHandle();
		}
		return native_indexOf(cppHandle, elemHandle);
	}
	private native int native_indexOf (long cppHandle , long elemHandle	);

	/**
	 * start and end reach native_erase unchecked.
	 */
	public void erase ( int start, int end ){
		native_erase ( cppHandle, start, end	);
	}

	private native void native_erase (long cppHandle , int start, int end	);

	/**
	 * A null source means handle 0.
	 */
	public void CopyFrom ( protobuf_array_DateTimeModifierValue from 	){
		long fromhandle = 0;
		if(from != null){
			fromhandle = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, fromhandle	);
	}
	private native void native_CopyFrom (long cppHandle ,	long fromhandle );

	public void clear (	){
		native_clear ( cppHandle	);
	}	
	private native void native_clear (long cppHandle 	);


	public void replace ( int index, com.zoho.nexus.commonproto.DateTimeModifierValue elem ){
		long elemHandle = 0;
		if (elem != null)
		{
			elemHandle = elem.getcppHandle();
		}
		native_replace(cppHandle, index, elemHandle	);
	}	
	private native void native_replace (	long cppHandle ,int index, long elem );

	/**
	 * deleteCPP true frees the intermediate native array after copying. A 0 handle gives null
	 * rather than an empty array.
	 */
	public com.zoho.nexus.commonproto.DateTimeModifierValue [] splice ( int start, int end ){
		long nativeVal = native_splice ( cppHandle, start, end	);
		if( nativeVal == 0)
		{
			return null;
		}
		nexus.support.NXDatatype ptrWrap = new nexus.support.NXDatatype(nativeVal);
		protobuf_array_DateTimeModifierValue returnedarray = new protobuf_array_DateTimeModifierValue(ptrWrap);
		return returnedarray.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice (	long cppHandle, int start, int end );

	public void delete(){
		native_delete ( cppHandle	);
	}
	private native void native_delete (	long cppHandle );

	/**
	 * Sized by getlength and filled in order from getAsValue, so null appears wherever
	 * native_getAsValue returns 0.
	 */
	public com.zoho.nexus.commonproto.DateTimeModifierValue[] nxCPPObjectToJavaArray(boolean deleteCPP){
		com.zoho.nexus.commonproto.DateTimeModifierValue[] returnarray = new com.zoho.nexus.commonproto.DateTimeModifierValue[this.getlength()];
		for ( int i = 0; i < this.getlength(); i++)
		{
			returnarray[i] = this.getAsValue(i);
		}
		if(deleteCPP) //free the native array once its elements have been copied out
		{
			// Must follow the loop, because each getAsValue uses cppHandle.
			this.delete();
			this.cppHandle = 0;
		}
		return returnarray;
	}
	
	
	/**
	 * Pushes entries by value in order. A null javaArray raises NullPointerException, and null
	 * entries are sent as 0.
	 */
	public void nxJavaArrayToCPPObject(com.zoho.nexus.commonproto.DateTimeModifierValue[] javaArray)
	{
		for ( int i = 0; i < javaArray.length; i++)
		{
			this.pushAsValue(javaArray[i]);
		}
	}
}
