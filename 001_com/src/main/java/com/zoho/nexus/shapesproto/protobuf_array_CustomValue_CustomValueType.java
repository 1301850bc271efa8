/*
 * Wraps a native array of CustomValue_CustomValueType values reached through a long handle, with
 * each method forwarding to a private native routine. Constants are sent as ordinal() and rebuilt
 * from returned ints by getEnumFromOrdinal. nxJavaArrayToCPPObject appends a Java array with
 * pushAsValue, and nxCPPObjectToJavaArray copies the native contents out with get and can then
 * delete the native array. Native calls receive _cppHandle as it stands, which is 0 until the
 * no-argument, array or NXDatatype constructor, or setcppHandle, sets it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomValue_CustomValueType
{
/**
 * Defaults to PTR; only the NXType constructor changes it.
 */
private NXType _nxtype = NXType.PTR;

/**
 * Handle passed to each native call; reset to 0 after nxCPPObjectToJavaArray(true) deletes the
 * native array.
 */
private long _cppHandle;

/**
 * Not assigned here; getlength() asks the native side for the count on every call.
 */
public int length;



/**
 * Reuses item's handle, so this wrapper and item operate on the same native array.
 */
public protobuf_array_CustomValue_CustomValueType ( NXDatatype item )

{

	_cppHandle = item.getcppHandle();

}

/**
 * Sets the type alone; the handle stays 0 until setcppHandle.
 */
public protobuf_array_CustomValue_CustomValueType ( NXType type )

{

	_nxtype = type;

}

public protobuf_array_CustomValue_CustomValueType (  )

{

	_cppHandle = init_protobuf_array_CustomValue_CustomValueType();

}

/**
 * Builds a temporary array from item and passes its handle to the one-argument native init; a null
 * item sends 0.
 */
public protobuf_array_CustomValue_CustomValueType ( CustomValue_CustomValueType[] item )

{

	long iHandle =0;
	if(item != null) {
	protobuf_array_CustomValue_CustomValueType jobj = new protobuf_array_CustomValue_CustomValueType();
	jobj.nxJavaArrayToCPPObject(item);
	iHandle = jobj.getcppHandle();
	}
	_cppHandle = init_protobuf_array_CustomValue_CustomValueType( iHandle );

}

public long getcppHandle( ){

	return _cppHandle;

}

public void setcppHandle( long _handle ){

	_cppHandle = _handle;

}

private native long init_protobuf_array_CustomValue_CustomValueType(  );

private native long init_protobuf_array_CustomValue_CustomValueType( long _arrHandle );

public int getlength( )
{

	return  native_getlength( _cppHandle  );

}

private native int native_getlength( long _cppHandle );

public CustomValue_CustomValueType at( int p1 )
{

	// Converts the returned int the same way as get; only the native routine differs.
	return CustomValue_CustomValueType.getEnumFromOrdinal(native_at( _cppHandle ,p1 ));

}

private native int native_at( long _cppHandle ,int p1 );

public CustomValue_CustomValueType get( int p1 )
{

	return CustomValue_CustomValueType.getEnumFromOrdinal(native_get( _cppHandle ,p1 ));

}

private native int native_get( long _cppHandle ,int p1 );

public void push( int p1 ,CustomValue_CustomValueType p2 )
{

	// A null p2 throws NullPointerException at ordinal() before native code runs.
	native_push( _cppHandle ,p1 ,p2.ordinal());

}

private native void native_push( long _cppHandle ,int p1 ,int p2 );

public void push( CustomValue_CustomValueType p1 )
{

	native_push( _cppHandle ,p1.ordinal());

}

private native void native_push( long _cppHandle ,int p1 );

public void pushAsValue( CustomValue_CustomValueType p1 )
{

	native_pushAsValue( _cppHandle ,p1.ordinal());

}

private native void native_pushAsValue( long _cppHandle ,int p1 );

public void pushAsValue( int p1 ,CustomValue_CustomValueType p2 )
{

	native_pushAsValue( _cppHandle ,p1 ,p2.ordinal());

}

private native void native_pushAsValue( long _cppHandle ,int p1 ,int p2 );

public int indexOf( CustomValue_CustomValueType p1 )
{

	return  native_indexOf( _cppHandle ,p1.ordinal());

}

private native int native_indexOf( long _cppHandle ,int p1 );

public void erase( int p1 ,int p2 )
{

	native_erase( _cppHandle ,p1 ,p2 );

}

private native void native_erase( long _cppHandle ,int p1 ,int p2 );

public void CopyFrom( protobuf_array_CustomValue_CustomValueType p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 p1cppHandle = p1.getcppHandle();
	}
	// A null p1 is forwarded as handle 0.
	native_CopyFrom( _cppHandle ,p1cppHandle );

}

private native void native_CopyFrom( long _cppHandle ,long p1cppHandle );

public void clear( )
{

	native_clear( _cppHandle  );

}

private native void native_clear( long _cppHandle );

public void replace( int p1 ,CustomValue_CustomValueType p2 )
{

	native_replace( _cppHandle ,p1 ,p2.ordinal());

}

private native void native_replace( long _cppHandle ,int p1 ,int p2 );

public CustomValue_CustomValueType[] splice( int p1 ,int p2 )
{
	// Gives null for a 0 result; otherwise the returned array is converted with removeref true and
	// so is deleted once copied.
	long native_ret = native_splice( _cppHandle ,p1 ,p2 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	protobuf_array_CustomValue_CustomValueType _object = new protobuf_array_CustomValue_CustomValueType (nxret);
	return _object.nxCPPObjectToJavaArray(true);

}

private native long native_splice( long _cppHandle ,int p1 ,int p2 );

public void delete( )
{

	native_delete( _cppHandle  );

}

private native void native_delete( long _cppHandle );

/**
 * Sizes the result from getlength() and reads each index with get, so a native length of 4 gives
 * get(0) to get(3). With removeref true the native array is deleted after the loop and the handle
 * zeroed.
 */
public CustomValue_CustomValueType[] nxCPPObjectToJavaArray(boolean removeref){
CustomValue_CustomValueType jobj[] = new CustomValue_CustomValueType[this.getlength()];
for( int i=0;i < this.getlength();i++)
{
jobj[i] = this.get(i);
}
if(removeref)
{
this.delete();
_cppHandle = 0;
}
return jobj;
}
public void nxJavaArrayToCPPObject(CustomValue_CustomValueType[] jobj){
// Appends in order with pushAsValue; a null jobj or null element throws NullPointerException.
for(int i=0;i<jobj.length;i++)
{
this.pushAsValue(jobj[i]);
}
}
}
