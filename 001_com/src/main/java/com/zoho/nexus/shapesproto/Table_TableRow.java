/*
 * Mirrors a native table-row message holding a height, repeated cells, repeated animation data and
 * two string ids. The accessors forward cppHandle to native methods, and the repeated fields come
 * back as protobuf_array wrappers rather than Java arrays. WrapJObjectToCpp builds a new native
 * row from the public fields, turning each non-null Java array into a native array wrapper.
 * NXPopulateCPPToJObject does the reverse: it converts the native arrays back into Java arrays,
 * optionally deletes the native row, and leaves the object in VALUE mode with handle 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Table_TableRow extends Message{
	
	/**
	 * Handle used by every native accessor in this class. It is 0 for an NXType-built row until
	 * WrapJObjectToCpp runs, and again after NXPopulateCPPToJObject.
	 */
	private long   cppHandle;
	private NXType    _nxtype     = NXType.PTR; 
	
	public Table_TableRow (NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle); 
	} 
	
	/**
	 * No native row is allocated; the object starts as a plain holder for the public fields.
	 */
	public Table_TableRow (NXType type){
		_nxtype = type;
	}
                        
	public Table_TableRow() {
		cppHandle = init_Table_TableRow();
		super.setcppHandle(cppHandle); 
	}
	 
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Keeps Message and this class's handle in step, because the accessors here read only the
	 * local field.
	 */
	public void setcppHandle(long  cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle ; 
	}
	   
	private native long init_Table_TableRow() ;
    
    /**
     * Java-side copies that are consulted only when data moves to or from native memory.
     */
    public float                                height;
    public Table_TableRow_TableCell []          cell;
    public AnimationData []                     animDatas;
    public String                               datafieldId;
    public String                               id;
    
    public float getheight() {
        return native_getheight(cppHandle);
    } 
	
     private native float native_getheight(long cppHandle) ;

    /**
     * A native result of 0 means there is no cell array and yields null; otherwise a new array
     * object is built around the returned handle.
     */
    public protobuf_array_Table_TableRow_TableCell getcell() {
        long _nx = native_getcell(cppHandle);
        return (_nx==0) ? null : new protobuf_array_Table_TableRow_TableCell( new NXDatatype(_nx));
    } 
	
     private native long native_getcell(long cppHandle) ;

    public protobuf_array_AnimationData getanimDatas() {
        long _nx = native_getanimDatas(cppHandle);
        return (_nx==0) ? null : new protobuf_array_AnimationData( new NXDatatype(_nx));
    } 
	
     private native long native_getanimDatas(long cppHandle) ;

    public String getdatafieldId() {
        return native_getdatafieldId(cppHandle);
    } 
	
     private native String native_getdatafieldId(long cppHandle) ;

    public String getid() {
        return native_getid(cppHandle);
    } 
	
     private native String native_getid(long cppHandle) ;


    public void setheight(float height) {
        native_setheight(cppHandle, height);
    } 
	
     private native void native_setheight(long cppHandle, float properties) ;

    public void setcell(protobuf_array_Table_TableRow_TableCell cell) {
        native_setcell(cppHandle, cell != null ?  cell.getcppHandle():0);
    } 
	
     private native void native_setcell(long cppHandle, long properties) ;

    public void setanimDatas(protobuf_array_AnimationData animDatas) {
        native_setanimDatas(cppHandle, animDatas != null ?  animDatas.getcppHandle():0);
    } 
	
     private native void native_setanimDatas(long cppHandle, long properties) ;

    public void setdatafieldId(String value) {
        native_setdatafieldId(cppHandle, value);
    } 
	
     private native void native_setdatafieldId(long cppHandle, String value) ;

    public void setid(String value) {
        native_setid(cppHandle, value);
    } 
	
     private native void native_setid(long cppHandle, String value) ;



    public void CopyFrom(Table_TableRow copy_from) {
        native_CopyFrom(cppHandle, copy_from != null ? copy_from.getcppHandle():0);
    } 
     private native void native_CopyFrom(long cppHandle, long copy_from) ;


    public void Clear() {
        native_Clear(cppHandle);
    } 
     private native void native_Clear(long cppHandle) ;



    /**
     * Presence checks exist only for height, datafieldId and id. The repeated fields have none, so
     * NXPopulateCPPToJObject reads them unconditionally.
     */
    public boolean has_height() {
        return native_has_height(cppHandle);
    }
	
     private native boolean native_has_height(long cppHandle) ;

    public boolean has_datafieldid() {
        return native_has_datafieldid(cppHandle);
    }
	
     private native boolean native_has_datafieldid(long cppHandle) ;

    public boolean has_id() {
        return native_has_id(cppHandle);
    }
	
     private native boolean native_has_id(long cppHandle) ;



    public void delete() {
        native_delete(cppHandle);
    } 
     private native void native_delete(long cppHandle) ;



	/**
	 * Starts a new native row and always sends height, so a height that was never assigned goes
	 * across as 0.0f. Strings and arrays are sent only when non-null.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Table_TableRow();
		setheight(height);
		// Cells go through a native array built from the Java array; the handling of each cell
		// element is left to nxJavaArrayToCPPObject.
		if (null != cell) {
			protobuf_array_Table_TableRow_TableCell protobuf_array_Table_TableRow_TableCell_cell = new protobuf_array_Table_TableRow_TableCell();
			protobuf_array_Table_TableRow_TableCell_cell.nxJavaArrayToCPPObject(cell);
			setcell(protobuf_array_Table_TableRow_TableCell_cell);
		}
		if (null != animDatas) {
			protobuf_array_AnimationData protobuf_array_AnimationData_animDatas = new protobuf_array_AnimationData();
			protobuf_array_AnimationData_animDatas.nxJavaArrayToCPPObject(animDatas);
			setanimDatas(protobuf_array_AnimationData_animDatas);
		}
		if (null != datafieldId) {
			setdatafieldId(datafieldId);
		}
		if (null != id) {
			setid(id);
		}
	}
	
	/**
	 * Height is read without a has_ check, so an unset height arrives as whatever the native
	 * getter returns.
	 */
	public void NXPopulateCPPToJObject(boolean isdelete) {
		height  = getheight();
		// Both repeated fields are read unconditionally, and each is replaced by a newly converted
		// Java array.
		protobuf_array_Table_TableRow_TableCell protobuf_array_Table_TableRow_TableCell_cell = getcell();
		cell=protobuf_array_Table_TableRow_TableCell_cell.nxCPPObjectToJavaArray(false);
		protobuf_array_AnimationData protobuf_array_AnimationData_animDatas = getanimDatas();
		animDatas=protobuf_array_AnimationData_animDatas.nxCPPObjectToJavaArray(false);
		datafieldId  = getdatafieldId();
		id  = getid();
		// Deletion comes before the handle is cleared because delete reads cppHandle.
		if (isdelete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
