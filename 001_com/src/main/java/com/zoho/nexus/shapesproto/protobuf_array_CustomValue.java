/*
 * Wraps a native array of CustomValue objects through a long handle, delegating every operation to
 * a private native method. Elements are exchanged as handles: plain push, replace and indexOf send
 * the element's current handle, with 0 for null, and at and get wrap any non-zero returned handle
 * in a new CustomValue or return null. The AsValue variants also sync the element: pushAsValue
 * calls WrapJObjectToCpp before reading the handle, and getAsValue calls
 * NXPopulateCPPToJObject(true) after wrapping. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert whole Java arrays through those AsValue methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CustomValue
{
private NXType _nxtype = NXType.PTR;

/**
 * Handle given to each native call; starts at 0, and nxCPPObjectToJavaArray(true) sets it back to
 * 0 after delete.
 */
private long _cppHandle;

/**
 * Not written by this class; counts come from getlength(), which asks native code on each call.
 */
public int length;



/**
 * Shares item's handle instead of allocating, so both wrappers pass the same handle to native
 * code.
 */
public protobuf_array_CustomValue ( NXDatatype item )

{

	_cppHandle = item.getcppHandle();

}

/**
 * Stores the type only; _cppHandle remains 0 until setcppHandle assigns it.
 */
public protobuf_array_CustomValue ( NXType type )

{

	_nxtype = type;

}

public protobuf_array_CustomValue (  )

{

	_cppHandle = init_protobuf_array_CustomValue();

}

/**
 * Fills a temporary array from item and passes that handle to the one-argument native init, whose
 * result is kept; a null item passes 0.
 */
public protobuf_array_CustomValue ( CustomValue[] item )

{

	long iHandle =0;
	if(item != null) {
	protobuf_array_CustomValue jobj = new protobuf_array_CustomValue();
	jobj.nxJavaArrayToCPPObject(item);
	iHandle = jobj.getcppHandle();
	}
	_cppHandle = init_protobuf_array_CustomValue( iHandle );

}

public long getcppHandle( ){

	return _cppHandle;

}

public void setcppHandle( long _handle ){

	_cppHandle = _handle;

}

private native long init_protobuf_array_CustomValue(  );

private native long init_protobuf_array_CustomValue( long _arrHandle );

public int getlength( )
{

	return  native_getlength( _cppHandle  );

}

private native int native_getlength( long _cppHandle );

/**
 * Wraps the returned handle without populating it; getAsValue is the variant that also runs
 * NXPopulateCPPToJObject.
 */
public CustomValue at( int p1 )
{
	long native_ret = native_at( _cppHandle ,p1 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	return new CustomValue (nxret);

}

private native long native_at( long _cppHandle ,int p1 );

public CustomValue get( int p1 )
{
	long native_ret = native_get( _cppHandle ,p1 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	return new CustomValue (nxret);

}

private native long native_get( long _cppHandle ,int p1 );

public CustomValue getAsValue( int p1 )
{
	long native_ret = native_getAsValue( _cppHandle ,p1 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	// The wrapper is populated from native data before it is returned, which is the only
	// difference from get.
	CustomValue _object = new CustomValue (nxret);
	_object.NXPopulateCPPToJObject(true);
	return _object;

}

private native long native_getAsValue( long _cppHandle ,int p1 );

public void push( int p1 ,CustomValue p2 )
{
	long p2cppHandle = 0; 
	if(p2 != null)
	{
	 p2cppHandle = p2.getcppHandle();
	}
	// Uses p2's handle as it stands, without WrapJObjectToCpp; a null p2 sends 0.
	native_push( _cppHandle ,p1 ,p2cppHandle );

}

private native void native_push( long _cppHandle ,int p1 ,long p2cppHandle );

public void push( CustomValue p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 p1cppHandle = p1.getcppHandle();
	}
	native_push( _cppHandle ,p1cppHandle );

}

private native void native_push( long _cppHandle ,long p1cppHandle );

public void pushAsValue( CustomValue p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 // Wrapping runs first and the handle is read afterwards, so the native side receives the
	 // handle p1 holds once wrapped.
	 p1.WrapJObjectToCpp();
	 p1cppHandle = p1.getcppHandle();
	}
	native_pushAsValue( _cppHandle ,p1cppHandle );

}

private native void native_pushAsValue( long _cppHandle ,long p1cppHandle );

public void pushAsValue( int p1 ,CustomValue p2 )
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

public int indexOf( CustomValue p1 )
{
	long p1cppHandle = 0; 
	if(p1 != null)
	{
	 p1cppHandle = p1.getcppHandle();
	}
	// Looks the element up by its handle value; null searches for handle 0.
	return  native_indexOf( _cppHandle ,p1cppHandle );

}

private native int native_indexOf( long _cppHandle ,long p1cppHandle );

public void erase( int p1 ,int p2 )
{

	native_erase( _cppHandle ,p1 ,p2 );

}

private native void native_erase( long _cppHandle ,int p1 ,int p2 );

public void CopyFrom( protobuf_array_CustomValue p1 )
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

public void replace( int p1 ,CustomValue p2 )
{
	long p2cppHandle = 0; 
	if(p2 != null)
	{
	 p2cppHandle = p2.getcppHandle();
	}
	native_replace( _cppHandle ,p1 ,p2cppHandle );

}

private native void native_replace( long _cppHandle ,int p1 ,long p2cppHandle );

public CustomValue[] splice( int p1 ,int p2 )
{
	// A 0 result yields null; any other handle is wrapped and converted with removeref true, so
	// the Java array is built with getAsValue and that native array is then deleted.
	long native_ret = native_splice( _cppHandle ,p1 ,p2 );
	if(native_ret == 0) {
	return null;
	}
	NXDatatype nxret = new NXDatatype(native_ret);
	protobuf_array_CustomValue _object = new protobuf_array_CustomValue (nxret);
	return _object.nxCPPObjectToJavaArray(true);

}

private native long native_splice( long _cppHandle ,int p1 ,int p2 );

public void delete( )
{

	native_delete( _cppHandle  );

}

private native void native_delete( long _cppHandle );

/**
 * Allocates getlength() slots and fills each with getAsValue(i); for a native length of 2 it
 * returns a two-element array, with null in any slot whose native handle is 0.
 */
public CustomValue[] nxCPPObjectToJavaArray(boolean removeref){
CustomValue jobj[] = new CustomValue[this.getlength()];
for( int i=0;i < this.getlength();i++)
{
jobj[i] = this.getAsValue(i);
}
// Deleting and then zeroing the handle stops later calls on this wrapper from passing the deleted
// array's handle.
if(removeref)
{
this.delete();
_cppHandle = 0;
}
return jobj;
}
public void nxJavaArrayToCPPObject(CustomValue[] jobj){
// Pushes each element with pushAsValue in order, so each is wrapped before its handle is sent; a
// null jobj throws NullPointerException.
for(int i=0;i<jobj.length;i++)
{
this.pushAsValue(jobj[i]);
}
}
}
