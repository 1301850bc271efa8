/*
 * Wraps a native data-field record made of an id, a name, a field-type enum, a CompositeValue and
 * a DatabaseTableGrid, reached through a long handle. Strings go straight to native code, and
 * nested messages cross as handles with 0 meaning null. WrapJObjectToCpp builds a native object
 * from the non-null public fields, wrapping the nested messages first. NXPopulateCPPToJObject
 * copies the native data back, recursing into the nested messages, and then zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataField extends Message {
	
	/**
	 * The handle is 0 for an NXType-constructed object until it is wrapped, and it is set back to
	 * 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while the data is native-backed, and VALUE after it has been copied into the public
	 * fields.
	 */
	private NXType _nxtype = NXType.PTR;
	public String id;
	public String name;
	public DataField_DataFieldType fieldType;
	public CompositeValue fieldValue;
	public DatabaseTableGrid dbTableGrid;
	
	/**
	 * Adopts an existing native object without allocating a new one.
	 */
	public DataField(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * Creates a Java-only instance with handle 0 that must be wrapped before native use.
	 */
	public DataField(NXType nxtype){
		this._nxtype = nxtype;
	}
	
	public DataField(){
		this.cppHandle = init_DataField();
		super.setcppHandle(this.cppHandle);
	}

	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_DataField();
	
	public String getid(){
 		return native_getid(cppHandle);
	}
	
	private native String native_getid(long cppHandle);
	
	public String getname(){
 		return native_getname(cppHandle);
	}
	
	private native String native_getname(long cppHandle);
	
	/**
	 * Looks up the native integer with getEnumFromOrdinal, so an unmatched code yields null.
	 */
	public DataField_DataFieldType getfieldType(){
 		return DataField_DataFieldType.getEnumFromOrdinal(native_getfieldType(cppHandle));
	}
	
	private native int native_getfieldType(long cppHandle);
	
	/**
	 * Returns null for a native handle of 0; otherwise it wraps the handle in a new
	 * CompositeValue.
	 */
	public CompositeValue getfieldValue(){
 		long cppvalue = native_getfieldValue(cppHandle);
		if(cppvalue == 0){ 
			return null; 
		} 
		else{ 
			NXDatatype nxfield = new NXDatatype(cppvalue); 
			return new CompositeValue(nxfield);   
		}
	}
	
	private native long native_getfieldValue(long cppHandle);
	
	/**
	 * Same rule as getfieldValue: 0 gives null, and any other handle is wrapped as a
	 * DatabaseTableGrid.
	 */
	public DatabaseTableGrid getdbTableGrid(){
 		long cppvalue = native_getdbTableGrid(cppHandle);
		if(cppvalue == 0){ 
			return null; 
		} 
		else{ 
			NXDatatype nxfield = new NXDatatype(cppvalue); 
			return new DatabaseTableGrid(nxfield);   
		}
	}
	
	private native long native_getdbTableGrid(long cppHandle);
	
	
	/**
	 * Passes the String through without a null check; WrapJObjectToCpp calls this only for a
	 * non-null id.
	 */
	public void setid(String id){
		native_setid(this.cppHandle, id);
	}
	
	private native void native_setid(long cppHandle,String id);
	public void setname(String name){
		native_setname(this.cppHandle, name);
	}
	
	private native void native_setname(long cppHandle,String name);
	public void setfieldType(DataField_DataFieldType value){
		native_setfieldType(this.cppHandle, value.ordinal());
	}
	
	private native void native_setfieldType(long cppHandle,int ordinal);
	
	/**
	 * Sends the argument's handle, or 0 for null, so the argument must already be native-backed
	 * for its data to arrive.
	 */
	public void setfieldValue(CompositeValue fieldValue){
		long cppvalue = 0;
		if(fieldValue != null){
		cppvalue = fieldValue.getcppHandle();
		}
		native_setfieldValue(this.cppHandle, cppvalue);
	}
	
	private native void native_setfieldValue(long cppHandle,long cppvalue);
	/**
	 * Follows the same null-to-0 rule as setfieldValue.
	 */
	public void setdbTableGrid(DatabaseTableGrid dbTableGrid){
		long cppvalue = 0;
		if(dbTableGrid != null){
		cppvalue = dbTableGrid.getcppHandle();
		}
		native_setdbTableGrid(this.cppHandle, cppvalue);
	}
	
	private native void native_setdbTableGrid(long cppHandle,long cppvalue);
	
	/**
	 * A null source goes to native code as handle 0.
	 */
	public void CopyFrom(DataField value){
		long cppvalue = 0;
		if(value != null){
		cppvalue = value.getcppHandle();
		}
		native_CopyFrom(this.cppHandle,cppvalue);
	}
	
	private native void native_CopyFrom(long cppHandle, long cppvalue);

	public void Clear(){
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);
	
	public boolean has_id(){
		return native_has_id(this.cppHandle);
	}
	
	private native boolean native_has_id(long cppHandle);
	
	public boolean has_name(){
		return native_has_name(this.cppHandle);
	}
	
	private native boolean native_has_name(long cppHandle);
	
	/**
	 * Every field has a presence check, but NXPopulateCPPToJObject consults only the two for
	 * nested messages.
	 */
	public boolean has_fieldtype(){
		return native_has_fieldtype(this.cppHandle);
	}
	
	private native boolean native_has_fieldtype(long cppHandle);
	
	public boolean has_fieldvalue(){
		return native_has_fieldvalue(this.cppHandle);
	}
	
	private native boolean native_has_fieldvalue(long cppHandle);
	
	public boolean has_dbtablegrid(){
		return native_has_dbtablegrid(this.cppHandle);
	}
	
	private native boolean native_has_dbtablegrid(long cppHandle);
	
	public void delete(){
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	/**
	 * Replaces any earlier handle with a newly allocated native object. It skips null fields and
	 * wraps each nested message before its setter reads that message's handle.
	 */
	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		this.cppHandle = init_DataField();
		
		if(id != null)
			setid(this.id);
		if(name != null)
			setname(this.name);
		if(fieldType != null)
			setfieldType(this.fieldType);
		if(fieldValue != null){
			fieldValue.WrapJObjectToCpp();
			setfieldValue(this.fieldValue);
		}
		if(dbTableGrid != null){
			dbTableGrid.WrapJObjectToCpp();
			setdbTableGrid(this.dbTableGrid);
		}
			
	}


	/**
	 * The strings and fieldType are read unconditionally, so fieldType may become null when the
	 * native code matches no constant. The nested messages are read only when their has_ check is
	 * true and are filled with deleteafter false.
	 */
	public void NXPopulateCPPToJObject(boolean deleteafter) {
		this.id = this.getid();
		this.name = this.getname();
		this.fieldType = this.getfieldType();
		
		if(has_fieldvalue()) {
			this.fieldValue = this.getfieldValue();
			this.fieldValue.NXPopulateCPPToJObject(false);
		}
		
		if(has_dbtablegrid()) {
			this.dbTableGrid = this.getdbTableGrid();
			this.dbTableGrid.NXPopulateCPPToJObject(false);
		}
		
		if(deleteafter){
			this.delete();
		}
		
		// Must stay after delete, because delete needs the old handle.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
