/*
 * Wraps a native table cell properties message that is reached through a long handle and JNI
 * methods. Each getter fetches one field from the native object. It wraps a returned nested
 * message or repeated-string handle in a new Java wrapper, or maps an enum int back to a constant.
 * Each setter sends a handle or an enum value down to native code. WrapJObjectToCpp pushes the
 * public fields into a newly allocated native object. NXPopulateCPPToJObject copies the native
 * state back into those fields and then detaches the object from its handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.TableField_TextDirection;
import com.zoho.nexus.commonproto.VerticalAlignType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class Table_TableRow_TableCell_TableCellProperties extends Message 
{
	/**
	 * Address of the native message, passed to every native call. It is 0 for an object built with
	 * the NXType constructor and after NXPopulateCPPToJObject detaches it.
	 */
	private long cppHandle;

	/**
	 * Holds PTR while the object is backed by native memory; NXPopulateCPPToJObject switches it to
	 * VALUE.
	 */
	private NXType _nxtype = NXType.PTR;
		
	/**
	 * The public fields are the Java-side copy of the message. WrapJObjectToCpp reads them and
	 * NXPopulateCPPToJObject overwrites them. Getters and setters bypass them and talk to native
	 * code directly.
	 */
	public TableCellStyle style;
	public String[] headers;
	public Margin margin;
	public VerticalAlignType valign;
	public TableField_TextDirection textDir;
	public Table_TableRow_TableCell_TableCellProperties_TextOverflow textOverflow;
	
	/**
	 * Adopts the handle carried by the datatype instead of allocating a new native object; the
	 * getters build their return values this way.
	 */
	public Table_TableRow_TableCell_TableCellProperties(NXDatatype nxpointerDT)
	{
		cppHandle = nxpointerDT.getcppHandle();
		super.setcppHandle( cppHandle );
	}

	/**
	 * Allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies one.
	 */
	public Table_TableRow_TableCell_TableCellProperties(NXType argType) {
		_nxtype = argType;		
	}
	
	
	/**
	 * Allocates a new empty native object and registers its handle with the base class.
	 */
	public Table_TableRow_TableCell_TableCellProperties()
	{		
		cppHandle = init_Table_TableRow_TableCell_TableCellProperties();
		super.setcppHandle( cppHandle );		
	}
	

	public long getcppHandle() 
	{
		return cppHandle;
	}
		
	/**
	 * Updates both the base class copy of the handle and this class's copy so the two do not
	 * diverge.
	 */
	public void setcppHandle(long ptr) 
	{
		super.setcppHandle( ptr );
		cppHandle = ptr;
	}
			
	// cpp native methods

	private native long init_Table_TableRow_TableCell_TableCellProperties(); 
			
		
			
	/**
	 * A zero handle from native code yields null. Otherwise each call builds a new wrapper around
	 * the returned handle, so two calls give distinct Java objects.
	 */
	public TableCellStyle getstyle() {
		
		long cpp_returnObj = native_getstyle( cppHandle );
		
		if( cpp_returnObj == 0)
			return null;
		NXDatatype __returnObj 	= new NXDatatype( cpp_returnObj);
		TableCellStyle jObj_returnObj	=  new TableCellStyle( __returnObj );
		return jObj_returnObj;
	}
	private native long native_getstyle ( long objptr ); 

	public RepeatedField_string getheaders() {
		
		long cpp_returnObj = native_getheaders( cppHandle );
		
		if( cpp_returnObj == 0)
			return null;
		NXDatatype __returnObj 	= new NXDatatype( cpp_returnObj);
		RepeatedField_string jObj_returnObj	=  new RepeatedField_string( __returnObj );
		return jObj_returnObj;
	}
	private native long native_getheaders ( long objptr ); 

	public Margin getmargin() {
		
		long cpp_returnObj = native_getmargin( cppHandle );
		
		if( cpp_returnObj == 0)
			return null;
		NXDatatype __returnObj 	= new NXDatatype( cpp_returnObj);
		Margin jObj_returnObj	=  new Margin( __returnObj );
		return jObj_returnObj;
	}
	private native long native_getmargin ( long objptr ); 

	/**
	 * The native int is mapped back through getEnumFromOrdinal, which returns null if no constant
	 * carries that value.
	 */
	public VerticalAlignType getvalign() {
		
		int cpp_returnObj = native_getvalign( cppHandle );
		
		VerticalAlignType jObj_returnObj	=  VerticalAlignType.getEnumFromOrdinal( cpp_returnObj );
		return jObj_returnObj;
	}
	private native int native_getvalign ( long objptr ); 

	public TableField_TextDirection gettextDir() {
		
		int cpp_returnObj = native_gettextDir( cppHandle );
		
		TableField_TextDirection jObj_returnObj	=  TableField_TextDirection.getEnumFromOrdinal( cpp_returnObj );
		return jObj_returnObj;
	}
	private native int native_gettextDir ( long objptr ); 

	public Table_TableRow_TableCell_TableCellProperties_TextOverflow gettextOverflow() {
		
		int cpp_returnObj = native_gettextOverflow( cppHandle );
		
		Table_TableRow_TableCell_TableCellProperties_TextOverflow jObj_returnObj	=  Table_TableRow_TableCell_TableCellProperties_TextOverflow.getEnumFromOrdinal( cpp_returnObj );
		return jObj_returnObj;
	}
	private native int native_gettextOverflow ( long objptr ); 
							
		
			
	/**
	 * A null argument is sent to native code as handle 0.
	 */
	public void setstyle( TableCellStyle  val) {
				
		long __val;
		if( val != null )
			__val = val.getcppHandle();
		else
			__val = 0;
		native_setstyle( cppHandle, __val );
		
	}
	private native void native_setstyle ( long objptr, long val ); 

	public void setheaders( RepeatedField_string  val) {
				
		long __val;
		if( val != null )
			__val = val.getcppHandle();
		else
			__val = 0;
		native_setheaders( cppHandle, __val );
		
	}
	private native void native_setheaders ( long objptr, long val ); 

	public void setmargin( Margin  val) {
				
		long __val;
		if( val != null )
			__val = val.getcppHandle();
		else
			__val = 0;
		native_setmargin( cppHandle, __val );
		
	}
	private native void native_setmargin ( long objptr, long val ); 

	/**
	 * val must not be null, because getOrdinal() is called on it.
	 */
	public void setvalign( VerticalAlignType  val) {
				
		native_setvalign( cppHandle, val.getOrdinal() );
		
	}
	private native void native_setvalign ( long objptr, int val ); 

	/**
	 * As with setvalign, a null val throws NullPointerException before any native call.
	 */
	public void settextDir( TableField_TextDirection  val) {
				
		native_settextDir( cppHandle, val.getOrdinal() );
		
	}
	private native void native_settextDir ( long objptr, int val ); 

	public void settextOverflow( Table_TableRow_TableCell_TableCellProperties_TextOverflow  val) {
				
		native_settextOverflow( cppHandle, val.getOrdinal() );
		
	}
	private native void native_settextOverflow ( long objptr, int val ); 
						
	
	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom( Table_TableRow_TableCell_TableCellProperties  val)
	{
		long __val;
		if( val != null )
			__val = val.getcppHandle();
		else
			__val = 0;
				
		native_CopyFrom( cppHandle, __val );
	}		
	private native void native_CopyFrom( long objptr, long val ); 
	
	public void Clear()
	{
				
		native_Clear( cppHandle );
	}		
	private native void native_Clear( long objptr ); 
	
		
		
	/**
	 * Presence checks exist only for the singular fields. headers, being repeated, has none, so
	 * NXPopulateCPPToJObject reads it unconditionally.
	 */
	public boolean has_style() 
	{		
		return native_has_style( cppHandle );
	}		
	private native boolean native_has_style( long objptr ); 
		
		
	public boolean has_margin() 
	{		
		return native_has_margin( cppHandle );
	}		
	private native boolean native_has_margin( long objptr ); 
		
		
	public boolean has_valign() 
	{		
		return native_has_valign( cppHandle );
	}		
	private native boolean native_has_valign( long objptr ); 
		
		
	public boolean has_textdir() 
	{		
		return native_has_textdir( cppHandle );
	}		
	private native boolean native_has_textdir( long objptr ); 
		
		
	public boolean has_textoverflow() 
	{		
		return native_has_textoverflow( cppHandle );
	}		
	private native boolean native_has_textoverflow( long objptr ); 
		
	

	/**
	 * Releases the native object through native code; cppHandle keeps its old value here.
	 */
	public void delete()
	{
		
		native_delete( cppHandle );
		
	}
	private native void native_delete( long objptr );
	
			
	/**
	 * Allocates a fresh native object and copies each non-null public field into it. Nested
	 * messages call their own WrapJObjectToCpp before the setter, so getcppHandle returns the
	 * handle of their new native object. The headers array is copied into a newly created native
	 * repeated-string object, which is then set.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_Table_TableRow_TableCell_TableCellProperties();
		
		if( style != null) {
				style.WrapJObjectToCpp();
				setstyle( style);
			};
				

		if( headers != null) {
				RepeatedField_string __headers = new RepeatedField_string();
				__headers.nxJavaArrayToCPPObject(headers);
				setheaders( __headers );
			};
				

		if( margin != null) {
				margin.WrapJObjectToCpp();
				setmargin( margin);
			};
				

		// Null enum fields are skipped because the setter would call getOrdinal() on null.
		if( valign != null) {
				setvalign( valign);
			};
				

		if( textDir != null) {
				settextDir( textDir);
			};
				

		if( textOverflow != null) {
				settextOverflow( textOverflow);
			};
			
		
	}
	
	/**
	 * Reads every field from native code into the public fields. It then optionally deletes the
	 * native object and resets the handle to 0. All reads must happen before delete because each
	 * getter passes cppHandle. Nested messages are populated with false, so they do not delete
	 * themselves.
	 */
	public void NXPopulateCPPToJObject( boolean bDeleteRobustMsg )
	{
		 // style and margin are read only when native code reports them present; otherwise those
		 // fields keep their previous values.
		 if( has_style() )
		{
			style = getstyle();
			style.NXPopulateCPPToJObject( false );
		}
			

		headers		=  getheaders().nxCPPObjectToJavaArray( false );
			

		 if( has_margin() )
		{
			margin = getmargin();
			margin.NXPopulateCPPToJObject( false );
		}
			

		valign		=  getvalign();
			

		textDir		=  gettextDir();
			

		textOverflow		=  gettextOverflow();
			
		
		if( bDeleteRobustMsg )
			delete();
			
		// From here the object is a plain value: the data lives in the Java fields and cppHandle
		// is 0.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
