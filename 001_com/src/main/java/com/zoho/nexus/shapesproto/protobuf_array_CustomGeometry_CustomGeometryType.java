/*
 * Wraps a native array of CustomGeometry_CustomGeometryType values that is reached through a long
 * handle, and passes every operation to a private native method along with that handle. Enum
 * values cross as ints: writes send ordinal(), and reads turn the returned int back into a
 * constant through getEnumFromOrdinal. nxJavaArrayToCPPObject fills the native array from a Java
 * array with pushAsValue, and nxCPPObjectToJavaArray reads it back with get and can then delete
 * it. Native calls get whatever _cppHandle holds, which is 0 until the no-argument, array or
 * NXDatatype constructor or setcppHandle sets it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomGeometry_CustomGeometryType
{
/**
 * Defaults to PTR; only the NXType constructor replaces it.
 */
private NXType _nxtype = NXType.PTR;

/**
 * Handle given to every native call; nxCPPObjectToJavaArray(true) resets it to 0 after deleting
 * the native array.
 */
private long _cppHandle;

/**
 * Not assigned in this class; the current count comes from getlength(), which asks the native side
 * on each call.
 */
public int length;



/**
 * Adopts item's handle instead of creating an array, so both objects pass the same handle to
 * native code.
 */
public protobuf_array_CustomGeometry_CustomGeometryType ( NXDatatype item )

{

	_cppHandle = item.getcppHandle();

}

/**
 * Sets only the type; _cppHandle keeps its default of 0 until setcppHandle is called.
 */
public protobuf_array_CustomGeometry_CustomGeometryType ( NXType type )

{

	_nxtype = type;

}

public protobuf_array_CustomGeometry_CustomGeometryType (  )

{

	_cppHandle = init_protobuf_array_CustomGeometry_CustomGeometryType();

}

/**
 * Fills a temporary array from item and passes its handle to the one-argument native init, whose
 * result becomes this object's handle; a null item sends 0 instead.
 */
public protobuf_array_CustomGeometry_CustomGeometryType ( CustomGeometry_CustomGeometryType[] item )

{

	long iHandle =0;
	if(item != null) {
	protobuf_array_CustomGeometry_CustomGeometryType jobj = new protobuf_array_CustomGeometry_CustomGeometryType();
	jobj.nxJavaArrayToCPPObject(item);
	iHandle = jobj.getcppHandle();
	}
	_cppHandle = init_protobuf_array_CustomGeometry_CustomGeometryType( iHandle );

}

public long getcppHandle( ){

	return _cppHandle;

}

public void setcppHandle( long _handle ){

	_cppHandle = _handle;

}

private native long init_protobuf_array_CustomGeometry_CustomGeometryType(  );

private native long init_protobuf_array_CustomGeometry_CustomGeometryType( long _arrHandle );

public int getlength( )
{

	return  native_getlength( _cppHandle  );

}

private native int native_getlength( long _cppHandle );

public CustomGeometry_CustomGeometryType at( int p1 )
{

	// Same ordinal conversion as get; the two differ only in which native routine reads the
	// element.
	return CustomGeometry_CustomGeometryType.getEnumFromOrdinal(native_at( _cppHandle ,p1 ));

}

private native int native_at( long _cppHandle ,int p1 );

public CustomGeometry_CustomGeometryType get( int p1 )
{

	return CustomGeometry_CustomGeometryType.getEnumFromOrdinal(native_get( _cppHandle ,p1 ));

}

private native int native_get( long _cppHandle ,int p1 );

public void push( int p1 ,CustomGeometry_CustomGeometryType p2 )
{

	// A null p2 throws NullPointerException at ordinal(), before native code is reached.
	native_push( _cppHandle ,p1 ,p2.ordinal());

}

private native void native_push( long _cppHandle ,int p1 ,int p2 );

public void push( CustomGeometry_CustomGeometryType p1 )
{

	native_push( _cppHandle ,p1.ordinal());

}

private native void native_push( long _cppHandle ,int p1 );

public void pushAsValue( CustomGeometry_CustomGeometryType p1 )
{

	native_pushAsValue( _cppHandle ,p1.ordinal());

}

private native void native_pushAsValue( long _cppHandle ,int p1 );

public void pushAsValue( int p1 ,CustomGeometry_CustomGeometryType p2 )
{

	native_pushAsValue( _cppHandle ,p1 ,p2.ordinal());

}

private native void native_pushAsValue( long _cppHandle ,int p1 ,int p2 );

public int indexOf( CustomGeometry_CustomGeometryType p1 )
{

	return  native_indexOf( _cppHandle ,p1.ordinal());

}

private native int native_indexOf( long _cppHandle ,int p1 );

public void erase( int p1 ,int p2 )
{

	native_erase( _cppHandle ,p1 ,p2 );

}

private native void native_erase( long _cppHandle ,int p1 ,int p2 );

public void CopyFrom( protobuf_array_CustomGeometry_CustomGeometryType p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 p1cppHandle = p1.getcppHandle();
	}
	// A null p1 is sent as handle 0 rather than rejected here.
	native_CopyFrom( _cppHandle ,p1cppHandle );

}

private native void native_CopyFrom( long _cppHandle ,long p1cppHandle );

public void clear( )
{

	native_clear( _cppHandle  );

}

private native void native_clear( long _cppHandle );

public void replace( int p1 ,CustomGeometry_CustomGeometryType p2 )
{

	native_replace( _cppHandle ,p1 ,p2.ordinal());

}

private native void native_replace( long _cppHandle ,int p1 ,int p2 );

public CustomGeometry_CustomGeometryType[] splice( int p1 ,int p2 )
{
	// A result of 0 gives null; otherwise the returned handle is wrapped and converted with
	// removeref true, so the caller gets a plain Java array and that second native array is
	// deleted.
	long native_ret = native_splice( _cppHandle ,p1 ,p2 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	protobuf_array_CustomGeometry_CustomGeometryType _object = new protobuf_array_CustomGeometry_CustomGeometryType (nxret);
	return _object.nxCPPObjectToJavaArray(true);

}

private native long native_splice( long _cppHandle ,int p1 ,int p2 );

public void delete( )
{

	native_delete( _cppHandle  );

}

private native void native_delete( long _cppHandle );

/**
 * Sizes the Java array from getlength() and fills it index by index with get; for a native length
 * of 3 it reads get(0), get(1), get(2). getlength() is asked again on every loop test.
 */
public CustomGeometry_CustomGeometryType[] nxCPPObjectToJavaArray(boolean removeref){
CustomGeometry_CustomGeometryType jobj[] = new CustomGeometry_CustomGeometryType[this.getlength()];
for( int i=0;i < this.getlength();i++)
{
jobj[i] = this.get(i);
}
// Zeroing the handle after delete means later calls on this object pass 0 rather than the deleted
// array's handle.
if(removeref)
{
this.delete();
_cppHandle = 0;
}
return jobj;
}
public void nxJavaArrayToCPPObject(CustomGeometry_CustomGeometryType[] jobj){
// Appends in order, so Java index i lands after the elements already in the array; a null jobj or
// null element throws NullPointerException.
for(int i=0;i<jobj.length;i++)
{
this.pushAsValue(jobj[i]);
}
}
}
