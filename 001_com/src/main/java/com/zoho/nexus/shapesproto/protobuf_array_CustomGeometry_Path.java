/*
 * Wraps a native array of CustomGeometry_Path objects reached through a long handle, with each
 * operation handed to a private native method. Elements cross as handles: push, replace and
 * indexOf send the element's current handle, or 0 for null, and at and get wrap a returned handle
 * in a new CustomGeometry_Path, giving null when it is 0. The AsValue methods add a sync step:
 * pushAsValue calls WrapJObjectToCpp on the element before reading its handle, and getAsValue
 * calls NXPopulateCPPToJObject(true) on the new wrapper. The Java-array conversions at the end go
 * through these AsValue paths.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomGeometry_Path
{
private NXType _nxtype = NXType.PTR;

/**
 * Handle passed to every native call; 0 until a constructor or setcppHandle sets it, and reset to
 * 0 by nxCPPObjectToJavaArray(true).
 */
private long _cppHandle;

/**
 * Not assigned in this class; getlength() queries the native side each time instead.
 */
public int length;



/**
 * Takes over item's handle, so this object and item drive the same native array.
 */
public protobuf_array_CustomGeometry_Path ( NXDatatype item )

{

	_cppHandle = item.getcppHandle();

}

/**
 * Only records the type; the handle stays 0 until setcppHandle.
 */
public protobuf_array_CustomGeometry_Path ( NXType type )

{

	_nxtype = type;

}

public protobuf_array_CustomGeometry_Path (  )

{

	_cppHandle = init_protobuf_array_CustomGeometry_Path();

}

/**
 * Builds a temporary array from item through pushAsValue and hands its handle to the one-argument
 * native init; null item sends 0.
 */
public protobuf_array_CustomGeometry_Path ( CustomGeometry_Path[] item )

{

	long iHandle =0;
	if(item != null) {
	protobuf_array_CustomGeometry_Path jobj = new protobuf_array_CustomGeometry_Path();
	jobj.nxJavaArrayToCPPObject(item);
	iHandle = jobj.getcppHandle();
	}
	_cppHandle = init_protobuf_array_CustomGeometry_Path( iHandle );

}

public long getcppHandle( ){

	return _cppHandle;

}

public void setcppHandle( long _handle ){

	_cppHandle = _handle;

}

private native long init_protobuf_array_CustomGeometry_Path(  );

private native long init_protobuf_array_CustomGeometry_Path( long _arrHandle );

public int getlength( )
{

	return  native_getlength( _cppHandle  );

}

private native int native_getlength( long _cppHandle );

/**
 * Returns a bare wrapper around the native handle, without the NXPopulateCPPToJObject step that
 * getAsValue adds.
 */
public CustomGeometry_Path at( int p1 )
{
	long native_ret = native_at( _cppHandle ,p1 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	return new CustomGeometry_Path (nxret);

}

private native long native_at( long _cppHandle ,int p1 );

public CustomGeometry_Path get( int p1 )
{
	long native_ret = native_get( _cppHandle ,p1 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	return new CustomGeometry_Path (nxret);

}

private native long native_get( long _cppHandle ,int p1 );

/**
 * Differs from get only in calling NXPopulateCPPToJObject(true) on the wrapper before returning
 * it.
 */
public CustomGeometry_Path getAsValue( int p1 )
{
	long native_ret = native_getAsValue( _cppHandle ,p1 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	CustomGeometry_Path _object = new CustomGeometry_Path (nxret);
	_object.NXPopulateCPPToJObject(true);
	return _object;

}

private native long native_getAsValue( long _cppHandle ,int p1 );

public void push( int p1 ,CustomGeometry_Path p2 )
{
	long p2cppHandle = 0; 
	if(p2 != null)
	{
	 p2cppHandle = p2.getcppHandle();
	}
	// Sends p2's existing handle without calling WrapJObjectToCpp; a null p2 goes as handle 0.
	native_push( _cppHandle ,p1 ,p2cppHandle );

}

private native void native_push( long _cppHandle ,int p1 ,long p2cppHandle );

public void push( CustomGeometry_Path p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 p1cppHandle = p1.getcppHandle();
	}
	native_push( _cppHandle ,p1cppHandle );

}

private native void native_push( long _cppHandle ,long p1cppHandle );

public void pushAsValue( CustomGeometry_Path p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 // WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element holds
	 // after wrapping.
	 p1.WrapJObjectToCpp();
	 p1cppHandle = p1.getcppHandle();
	}
	native_pushAsValue( _cppHandle ,p1cppHandle );

}

private native void native_pushAsValue( long _cppHandle ,long p1cppHandle );

public void pushAsValue( int p1 ,CustomGeometry_Path p2 )
{
	long p2cppHandle = 0; 
	if(p2 != null)
	{
	 p2.WrapJObjectToCpp();
	 p2cppHandle = p2.getcppHandle();
	}
	native_pushAsValue( _cppHandle ,p1 ,p2cppHandle );

}

private native void native_pushAsValue( long _cppHandle ,int p1 ,long p2cppHandle );

public int indexOf( CustomGeometry_Path p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 p1cppHandle = p1.getcppHandle();
	}
	// Matches by handle, so two wrappers are looked up by whichever handle each holds; null
	// searches for 0.
	return  native_indexOf( _cppHandle ,p1cppHandle );

}

private native int native_indexOf( long _cppHandle ,long p1cppHandle );

public void erase( int p1 ,int p2 )
{

	native_erase( _cppHandle ,p1 ,p2 );

}

private native void native_erase( long _cppHandle ,int p1 ,int p2 );

public void CopyFrom( protobuf_array_CustomGeometry_Path p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 p1cppHandle = p1.getcppHandle();
	}
	native_CopyFrom( _cppHandle ,p1cppHandle );

}

private native void native_CopyFrom( long _cppHandle ,long p1cppHandle );

public void clear( )
{

	native_clear( _cppHandle  );

}

private native void native_clear( long _cppHandle );

public void replace( int p1 ,CustomGeometry_Path p2 )
{
	long p2cppHandle = 0; 
	if(p2 != null)
	{
	 p2cppHandle = p2.getcppHandle();
	}
	native_replace( _cppHandle ,p1 ,p2cppHandle );

}

private native void native_replace( long _cppHandle ,int p1 ,long p2cppHandle );

public CustomGeometry_Path[] splice( int p1 ,int p2 )
{
	// Returns null when native_splice gives 0; otherwise the result is converted with removeref
	// true, so its elements are read with getAsValue and the second native array is deleted.
	long native_ret = native_splice( _cppHandle ,p1 ,p2 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	protobuf_array_CustomGeometry_Path _object = new protobuf_array_CustomGeometry_Path (nxret);
	return _object.nxCPPObjectToJavaArray(true);

}

private native long native_splice( long _cppHandle ,int p1 ,int p2 );

public void delete( )
{

	native_delete( _cppHandle  );

}

private native void native_delete( long _cppHandle );

/**
 * Fills a Java array of length getlength() through getAsValue, so slot i is null wherever the
 * native side returns handle 0. With removeref true, delete runs after every element is read and
 * the handle is then zeroed.
 */
public CustomGeometry_Path[] nxCPPObjectToJavaArray(boolean removeref){
CustomGeometry_Path jobj[] = new CustomGeometry_Path[this.getlength()];
for( int i=0;i < this.getlength();i++)
{
jobj[i] = this.getAsValue(i);
}
if(removeref)
{
this.delete();
_cppHandle = 0;
}
return jobj;
}
public void nxJavaArrayToCPPObject(CustomGeometry_Path[] jobj){
// Appends with pushAsValue in array order; a null slot is pushed as handle 0 and a null jobj
// throws NullPointerException.
for(int i=0;i<jobj.length;i++)
{
this.pushAsValue(jobj[i]);
}
}
}
