/*
 * Mirrors a native modify-table record that holds two strings, id and name. Getters, setters and
 * presence checks pass the stored handle to native methods. WrapJObjectToCpp copies the public id
 * and name into a newly allocated native object. NXPopulateCPPToJObject copies them back,
 * optionally deletes the native object, and sets the handle to 0.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class  DatabaseTableOperation_ModifyOperation_ModifyTable extends Message{
  /**
   * Native address used by every call; 0 when built with the NXType constructor or after
   * NXPopulateCPPToJObject.
   */
  private long cppHandle;

  private NXType _nxtype = NXType.PTR;

  /**
   * Plain copies used only by the two conversion methods, while the getters and setters go to the
   * native object.
   */
  public String id;
  public  String name;

  /**
   * Adopts the handle of an existing native record instead of allocating one.
   */
  public  DatabaseTableOperation_ModifyOperation_ModifyTable(NXDatatype _dataobj) {
    cppHandle = _dataobj.getcppHandle();
    super.setcppHandle(cppHandle);
	_nxtype=NXType.PTR;
  }
  /**
   * No native object is created, so WrapJObjectToCpp must run before any handle-based call.
   */
  public DatabaseTableOperation_ModifyOperation_ModifyTable(NXType _n) {
    this._nxtype=_n;
  }
  public  DatabaseTableOperation_ModifyOperation_ModifyTable() {
	cppHandle = init_DatabaseTableOperation_ModifyOperation_ModifyTable();
    super.setcppHandle(cppHandle);
  }    

  public long  getcppHandle() {
	  return cppHandle;
  }

  public void setcppHandle(long handle) { 
    super.setcppHandle(handle);
    cppHandle = handle;
  }    

  private native long init_DatabaseTableOperation_ModifyOperation_ModifyTable();     
  //*************************************************************
  //Field : string id
	public  String getid() {
		return native_getid(cppHandle);
	}

	private native String native_getid(long handle);

	//*************************************************************
  //Field : string name
	public  String getname() {
		return native_getname(cppHandle);
	}

	private native String native_getname(long handle);

	//*************************************************************
  //Field : string id
	public void setid(String value) {
		// The value is handed to the native setter as given, including null; WrapJObjectToCpp
		// avoids passing null by skipping null fields.
		native_setid(cppHandle,value);
	}

	private native void native_setid(long handle,String value);

	//*************************************************************
  //Field : string name
	public void setname(String value) {
		native_setname(cppHandle,value);
	}

	private native void native_setname(long handle,String value);

	//*************************************************************
	public void CopyFrom(DatabaseTableOperation_ModifyOperation_ModifyTable col) {
    long address=0;
    if(col!=null)
	address=col.getcppHandle();
	native_CopyFrom(cppHandle, address);
	}
    private native void native_CopyFrom(long handle,long address);
	//*************************************************************
	public void Clear() {
	native_Clear(cppHandle);
	}
    private native void native_Clear(long handle);
	//*************************************************************
	public boolean has_id() {
        // has_id and has_name report presence from the native side, which the getters alone do not
        // distinguish.
        return native_has_id(cppHandle);
	}
    private native boolean native_has_id(long handle);           
	//*************************************************************
	public boolean has_name() {
        return native_has_name(cppHandle);
	}
    private native boolean native_has_name(long handle);           
	//*************************************************************
	public void delete() {
		native_delete(cppHandle);
	}    
    private native void native_delete(long handle);           
    
	public void WrapJObjectToCpp() {
	_nxtype=NXType.PTR;
	cppHandle=init_DatabaseTableOperation_ModifyOperation_ModifyTable();
		// Null fields are skipped, leaving them unset on the newly allocated native object.
		if(id!=null) setid(id);
		if(name!=null) setname(name);
	}

	public void NXPopulateCPPToJObject(boolean mydeleteNative)
	{
                // Read without has_id or has_name checks, so unset strings come back as whatever
                // the native getter returns.
                id=getid();
                name=getname();
		// delete must use the live handle, so it runs before the handle is cleared.
		if(mydeleteNative)
			delete();
	_nxtype =NXType.VALUE;
	cppHandle=0;
	}
};
