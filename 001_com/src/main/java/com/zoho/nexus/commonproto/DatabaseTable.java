/*
 * Wraps a native table message that holds a category enum and three nested messages: parent, child
 * and select. Each accessor passes cppHandle to a native method. Each nested getter builds a new
 * wrapper around the handle native code returns, or returns null when that handle is 0. The public
 * fields are a detached Java copy: WrapJObjectToCpp allocates a native object and writes the
 * non-null fields into it, wrapping nested messages first. NXPopulateCPPToJObject reads the native
 * values back, recursing into the nested messages that are present, and then zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DatabaseTable extends nexus.support.Message {

	/**
	 * Address of the native object; it is 0 after NXPopulateCPPToJObject, or when the object was
	 * built with the NXType constructor.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR ;

	public com.zoho.nexus.commonproto.DatabaseField_TableOrColumnCategory category;
	public com.zoho.nexus.commonproto.DatabaseTable_ParentTable parent;
	public com.zoho.nexus.commonproto.DatabaseTable_ChildTable child;
	public com.zoho.nexus.commonproto.SelectTableView select;

	public DatabaseTable(NXDatatype obj)  
	{
		cppHandle = obj.getcppHandle() ;
		super.setcppHandle(cppHandle);
	}

	public DatabaseTable(NXType _ntyp)  
	{
		// No native object is allocated here, so cppHandle stays 0 until WrapJObjectToCpp or
		// setcppHandle sets it.
		_nxtype = _ntyp ;
	}
	public DatabaseTable()
	{
		cppHandle = init_DatabaseTable() ;
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle ;
	}
	public void setcppHandle(long _handle)
	{
		// Keeps the base class handle and this class's copy the same; getcppHandle reads only the
		// local one.
		super.setcppHandle(_handle);
		cppHandle = _handle ;
	}
	private native long init_DatabaseTable() ;

	public com.zoho.nexus.commonproto.DatabaseField_TableOrColumnCategory getcategory() {
		// Converts the native number through the enum's native-assigned values; an unmatched
		// number gives null.
		return com.zoho.nexus.commonproto.DatabaseField_TableOrColumnCategory.getEnumFromOrdinal(native_getcategory(cppHandle));
	}
	private native int native_getcategory(long cppHandle);
	public com.zoho.nexus.commonproto.DatabaseTable_ParentTable getparent()
	{
		// A zero handle means no parent is set, so null is returned instead of a wrapper around
		// address 0.
		long handle = native_getparent(cppHandle) ;		if(handle == 0) { return null; }
		NXDatatype obj = new NXDatatype(handle);
		return new com.zoho.nexus.commonproto.DatabaseTable_ParentTable(obj);
	}
	private native long native_getparent(long cppHandle);
	public com.zoho.nexus.commonproto.DatabaseTable_ChildTable getchild()
	{
		// Follows the same zero-handle rule as getparent.
		long handle = native_getchild(cppHandle) ;		if(handle == 0) { return null; }
		NXDatatype obj = new NXDatatype(handle);
		return new com.zoho.nexus.commonproto.DatabaseTable_ChildTable(obj);
	}
	private native long native_getchild(long cppHandle);
	public com.zoho.nexus.commonproto.SelectTableView getselect()
	{
		// Follows the same zero-handle rule as getparent.
		long handle = native_getselect(cppHandle) ;		if(handle == 0) { return null; }
		NXDatatype obj = new NXDatatype(handle);
		return new com.zoho.nexus.commonproto.SelectTableView(obj);
	}
	private native long native_getselect(long cppHandle);
	public void setcategory(com.zoho.nexus.commonproto.DatabaseField_TableOrColumnCategory val)
	{
		// Calling getOrdinal on a null val throws NullPointerException.
		native_setcategory(cppHandle, val.getOrdinal());
	}
	private native void native_setcategory(long cppHandle, int val);

	public void setparent(com.zoho.nexus.commonproto.DatabaseTable_ParentTable val)
	{
		long handle = 0;
	    // A null parent is sent to native code as handle 0.
	    if ( val != null ){ handle = val.getcppHandle();}
		native_setparent(cppHandle, handle);
	}
	private native void native_setparent(long cppHandle, long handle);

	public void setchild(com.zoho.nexus.commonproto.DatabaseTable_ChildTable val)
	{
		long handle = 0;
	    // A null child is sent to native code as handle 0.
	    if ( val != null ){ handle = val.getcppHandle();}
		native_setchild(cppHandle, handle);
	}
	private native void native_setchild(long cppHandle, long handle);

	public void setselect(com.zoho.nexus.commonproto.SelectTableView val)
	{
		long handle = 0;
	    // A null select is sent to native code as handle 0.
	    if ( val != null ){ handle = val.getcppHandle();}
		native_setselect(cppHandle, handle);
	}
	private native void native_setselect(long cppHandle, long handle);

	public void CopyFrom(DatabaseTable new_value)
	{
		long handle = 0;
	    // A null source is sent to native code as handle 0.
	    if ( new_value != null ){ handle = new_value.getcppHandle();}
		native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long handle);

	public void Clear() 
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_category() 
	{
		return native_has_category(cppHandle);
	}
	private native boolean native_has_category(long cppHandle);

	public boolean has_parent() 
	{
		// NXPopulateCPPToJObject relies on this check; without it, an absent parent would make
		// getparent return null and the following call would throw.
		return native_has_parent(cppHandle);
	}
	private native boolean native_has_parent(long cppHandle);

	public boolean has_child() 
	{
		return native_has_child(cppHandle);
	}
	private native boolean native_has_child(long cppHandle);

	public boolean has_select() 
	{
		return native_has_select(cppHandle);
	}
	private native boolean native_has_select(long cppHandle);

	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/* Allocates a native object and copies the Java-side fields into it. */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR ;
		// Replaces cppHandle with a new native object and does not delete whatever the handle
		// pointed to before.
		cppHandle = init_DatabaseTable() ;
		if( category != null ) setcategory(category);
		// Each nested object is wrapped before its setter runs, so the handle passed is nonzero; a
		// nested object that has been populated holds 0 until it is wrapped.
		if( parent != null ) { parent.WrapJObjectToCpp() ; setparent(parent); }
		if( child != null ) { child.WrapJObjectToCpp() ; setchild(child); }
		if( select != null ) { select.WrapJObjectToCpp() ; setselect(select); }
	}
	/* Copies the native values into the Java-side fields and detaches from the native object. */
	public void NXPopulateCPPToJObject(boolean isDeleteObjects)
	{
		// Read without a has_category check, so an unset category becomes whatever the native
		// number maps to, possibly null.
		category =  getcategory();
		// Passing false stops each nested wrapper from deleting its own native object; only this
		// object's delete below can run.
		if( has_parent() ) { parent =  getparent();parent.NXPopulateCPPToJObject(false); }
		if( has_child() ) { child =  getchild();child.NXPopulateCPPToJObject(false); }
		if( has_select() ) { select =  getselect();select.NXPopulateCPPToJObject(false); }
		// delete has to come before cppHandle is zeroed, because it passes the handle to native
		// code.
		if(isDeleteObjects)
			delete();	
		_nxtype = NXType.VALUE ;
		cppHandle = 0 ; 
	}
}
