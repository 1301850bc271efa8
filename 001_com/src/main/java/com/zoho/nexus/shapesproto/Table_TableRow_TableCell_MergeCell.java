/*
 * Mirrors a native message holding two ints, span and merge, which serves as a cell's column and
 * row parts. Getters and setters forward to native code through cppHandle. WrapJObjectToCpp
 * allocates a native object and writes both ints. NXPopulateCPPToJObject reads them back,
 * optionally deletes the native object, and switches to VALUE mode with a zero handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Table_TableRow_TableCell_MergeCell extends Message{
	
	private long   cppHandle;
	private NXType    _nxtype     = NXType.PTR; 
	
	public Table_TableRow_TableCell_MergeCell (NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle); 
	} 
	
	/**
	 * No native allocation happens here; span and merge start at their Java default of 0.
	 */
	public Table_TableRow_TableCell_MergeCell (NXType type){
		_nxtype = type;
	}
                        
	public Table_TableRow_TableCell_MergeCell() {
		cppHandle = init_Table_TableRow_TableCell_MergeCell();
		super.setcppHandle(cppHandle); 
	}
	 
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Updates both Message and the local handle, which the accessors read.
	 */
	public void setcppHandle(long  cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle ; 
	}
	   
	private native long init_Table_TableRow_TableCell_MergeCell() ;
    
    public int                  span;
    public int                  merge;
    
    public int getspan() {
        return native_getspan(cppHandle);
    } 
	
     private native int native_getspan(long cppHandle) ;

    public int getmerge() {
        return native_getmerge(cppHandle);
    } 
	
     private native int native_getmerge(long cppHandle) ;


    public void setspan(int value) {
        native_setspan(cppHandle, value);
    } 
	
     private native void native_setspan(long cppHandle, int value) ;

    public void setmerge(int value) {
        native_setmerge(cppHandle, value);
    } 
	
     private native void native_setmerge(long cppHandle, int value) ;



    public void CopyFrom(Table_TableRow_TableCell_MergeCell copy_from) {
        native_CopyFrom(cppHandle, copy_from != null ? copy_from.getcppHandle():0);
    } 
     private native void native_CopyFrom(long cppHandle, long copy_from) ;


    public void Clear() {
        native_Clear(cppHandle);
    } 
     private native void native_Clear(long cppHandle) ;



    public boolean has_span() {
        return native_has_span(cppHandle);
    }
	
     private native boolean native_has_span(long cppHandle) ;

    public boolean has_merge() {
        return native_has_merge(cppHandle);
    }
	
     private native boolean native_has_merge(long cppHandle) ;



    public void delete() {
        native_delete(cppHandle);
    } 
     private native void native_delete(long cppHandle) ;



	/**
	 * Both ints are written unconditionally, so a span or merge that was never assigned is sent as
	 * 0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Table_TableRow_TableCell_MergeCell();
		setspan(span);
		setmerge(merge);
	}
	
	/**
	 * Reads both ints without has_ checks, so an unset native field comes back as whatever the
	 * native getter returns.
	 */
	public void NXPopulateCPPToJObject(boolean isdelete) {
		span  = getspan();
		merge  = getmerge();
		// Delete must come before the handle is zeroed, since it uses cppHandle.
		if (isdelete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
