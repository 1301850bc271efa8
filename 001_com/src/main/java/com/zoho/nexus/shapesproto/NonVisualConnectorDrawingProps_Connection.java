/*
 * Wraps a native record for one connector endpoint: three string ids, an integer index, a
 * connection-behaviour enum and an optional TableElementLocator child. Strings and the int move
 * through native getters and setters directly, the enum as its ordinal, and the table through its
 * native handle. WrapJObjectToCpp writes the Java fields into a new native object, and
 * NXPopulateCPPToJObject reads them back before detaching, so the same field set is covered in
 * both directions.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class NonVisualConnectorDrawingProps_Connection extends Message
{
	private long cppHandle;
	private NXType _nxtype;
  
	public String id;
	public int index;
	public String paragraphId;
	public String connectorPointId;
	public NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour connectionType;
	public TableElementLocator table;
	
        /**
         * Shares the native object behind obj; a getstart or getend call on the parent connector
         * builds one of these this way.
         */
        public NonVisualConnectorDrawingProps_Connection(NXDatatype obj){
		_nxtype = NXType.PTR;
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public NonVisualConnectorDrawingProps_Connection(NXType MsgType){
		_nxtype = MsgType;
	}

	public NonVisualConnectorDrawingProps_Connection(){
		_nxtype = NXType.PTR;
		cppHandle = init_NonVisualConnectorDrawingProps_Connection();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	@Override
        public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle=(long)cppHandle;
	}
	
	private native long init_NonVisualConnectorDrawingProps_Connection();

	/**
	 * The strings come back from the native side as Java String values, with no has-check here;
	 * has_id tells whether the value was ever set.
	 */
	public String getid() {
		return native_getid(cppHandle);
	}
	private native String native_getid(long handle);
	public int getindex() {
		return native_getindex(cppHandle);
	}
	private native int native_getindex(long handle);
	public String getparagraphId() {
		return native_getparagraphId(cppHandle);
	}
	private native String native_getparagraphId(long handle);
	public String getconnectorPointId() {
		return native_getconnectorPointId(cppHandle);
	}
	private native String native_getconnectorPointId(long handle);
	/**
	 * Converts the native int through getEnumFromOrdinal, so ordinal 0 maps to the first constant
	 * of the Java enum and the numbering must agree on both sides.
	 */
	public NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour getconnectionType() {
		int enumValue;
		enumValue = native_getconnectionType(cppHandle);
		return NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour.getEnumFromOrdinal(enumValue);
	}
	private native int native_getconnectionType(long handle);
	/**
	 * Returns null when the native table handle is 0; otherwise the new wrapper shares that native
	 * child.
	 */
	public TableElementLocator gettable() {
		long retVal = native_gettable(cppHandle);
		if(retVal == 0)
		{
			return null;
		}
		NXDatatype mp = new NXDatatype(retVal);
		TableElementLocator obj = new TableElementLocator(mp);
		return obj;
	}
	private native long native_gettable(long handle);
	public void setid(String value) {
		native_setid(cppHandle,value);
	}
	private native void native_setid(long obj,String value);
	public void setindex(int value) {
		native_setindex(cppHandle,value);
	}
	private native void native_setindex(long obj,int value);
	public void setparagraphId(String value) {
		native_setparagraphId(cppHandle,value);
	}
	private native void native_setparagraphId(long obj,String value);
	public void setconnectorPointId(String value) {
		native_setconnectorPointId(cppHandle,value);
	}
	private native void native_setconnectorPointId(long obj,String value);
	/**
	 * Calls value.ordinal() first, so null throws NullPointerException before reaching native
	 * code.
	 */
	public void setconnectionType(NonVisualConnectorDrawingProps_Connection_ConnectionBehaviour value) {
		native_setconnectionType(cppHandle,value.ordinal());
	}
	private native void native_setconnectionType(long obj,int value);
	/**
	 * Null becomes handle 0; a table passed here should already have a handle, which
	 * WrapJObjectToCpp provides by wrapping it first.
	 */
	public void settable(TableElementLocator params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_settable(cppHandle,rHandle );
	}
	private native void native_settable(long obj,long rHandle );
	
        public void CopyFrom(NonVisualConnectorDrawingProps_Connection copy){
		long rHandle = 0L;
		if(copy != null)
		{
			rHandle = copy.getcppHandle();
		}
		native_CopyFrom(cppHandle,rHandle);
	}
	
	private native void native_CopyFrom(long obj,long rHandle );
	
        public void Clear(){
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long obj);
	
        public boolean has_id(){
		return native_has_id(cppHandle);
	}
	
	private native boolean native_has_id(long obj);	
        public boolean has_index(){
		return native_has_index(cppHandle);
	}
	
	private native boolean native_has_index(long obj);	
        public boolean has_paragraphid(){
		return native_has_paragraphid(cppHandle);
	}
	
	private native boolean native_has_paragraphid(long obj);	
        public boolean has_connectorpointid(){
		return native_has_connectorpointid(cppHandle);
	}
	
	private native boolean native_has_connectorpointid(long obj);	
        public boolean has_connectiontype(){
		return native_has_connectiontype(cppHandle);
	}
	
	private native boolean native_has_connectiontype(long obj);	
        public boolean has_table(){
		return native_has_table(cppHandle);
	}
	
	private native boolean native_has_table(long obj);	
	
	@Override
        public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long obj);
	
	/**
	 * Strings, the enum and the table are written only when non-null, so unset values stay unset
	 * natively; the table is wrapped before settable so a non-zero handle is passed.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype =NXType.PTR;
		 cppHandle = init_NonVisualConnectorDrawingProps_Connection();
		if(id != null){
			setid(id);
		}
		// index is a primitive and has no null state, so it is always written; an untouched field
		// sends 0.
		setindex(index);
		if(paragraphId != null){
			setparagraphId(paragraphId);
		}
		if(connectorPointId != null){
			setconnectorPointId(connectorPointId);
		}
		if(connectionType != null){
			setconnectionType(connectionType);
		}
		if(table != null){
			table.WrapJObjectToCpp();
			settable(table);
		}
	}
	
	/**
	 * The strings, index and enum are read with no has-checks and overwrite the fields every time,
	 * while table is read only when has_table is true and otherwise keeps its previous Java value.
	 */
	public void NXPopulateCPPToJObject( boolean bClear )
	{
		
		id = this.getid();
		index = this.getindex();
		paragraphId = this.getparagraphId();
		connectorPointId = this.getconnectorPointId();
		connectionType = this.getconnectionType();
		if(this.has_table())
		{		
			table = this.gettable();
			// Passes false so the nested table keeps its native object for this object's optional
			// delete rather than deleting it itself.
			table.NXPopulateCPPToJObject(false);
		}
		// The delete runs only after every read, because the getters need the live handle; zeroing
		// it afterwards makes the public fields the only copy.
		if(bClear)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
