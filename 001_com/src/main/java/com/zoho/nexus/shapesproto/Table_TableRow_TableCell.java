/*
 * Mirrors a native table-cell message with an id, a text body, column and row MergeCell parts,
 * cell properties and repeated animation data. WrapJObjectToCpp allocates a native cell and
 * attaches each non-null part after wrapping it, so nested handles are live when they are handed
 * over. NXPopulateCPPToJObject reads parts back only where has_ reports them, converts the
 * animation array, optionally deletes the native cell, and switches to VALUE mode. The col and row
 * fields share the MergeCell type but are separate native fields, each with its own get, set and
 * has_ methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Table_TableRow_TableCell extends Message{
	
	/**
	 * Handle passed to every native accessor. It is 0 for an NXType-built cell until
	 * WrapJObjectToCpp runs, and again after NXPopulateCPPToJObject.
	 */
	private long   cppHandle;
	private NXType    _nxtype     = NXType.PTR; 
	
	public Table_TableRow_TableCell (NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle); 
	} 
	
	/**
	 * Creates a holder for the public fields with no native cell behind it.
	 */
	public Table_TableRow_TableCell (NXType type){
		_nxtype = type;
	}
                        
	public Table_TableRow_TableCell() {
		cppHandle = init_Table_TableRow_TableCell();
		super.setcppHandle(cppHandle); 
	}
	 
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Sets the handle in Message and here together, because the accessors read only the local
	 * field.
	 */
	public void setcppHandle(long  cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle ; 
	}
	   
	private native long init_Table_TableRow_TableCell() ;
    
    /**
     * Java copies of the cell's fields, used only when moving data between Java and native memory.
     */
    public String                                               id;
    public TextBody                                             textBody;
    public Table_TableRow_TableCell_MergeCell                   col;
    public Table_TableRow_TableCell_MergeCell                   row;
    public Table_TableRow_TableCell_TableCellProperties         props;
    public AnimationData []                                     animDatas;
    
    public String getid() {
        return native_getid(cppHandle);
    } 
	
     private native String native_getid(long cppHandle) ;

    public TextBody gettextBody() {
        long _nx = native_gettextBody(cppHandle);
        return (_nx==0) ? null : new TextBody( new NXDatatype(_nx));
    } 
	
     private native long native_gettextBody(long cppHandle) ;

    /**
     * Builds a new wrapper on each call around the native column part, or returns null when native
     * code gives handle 0.
     */
    public Table_TableRow_TableCell_MergeCell getcol() {
        long _nx = native_getcol(cppHandle);
        return (_nx==0) ? null : new Table_TableRow_TableCell_MergeCell( new NXDatatype(_nx));
    } 
	
     private native long native_getcol(long cppHandle) ;

    public Table_TableRow_TableCell_MergeCell getrow() {
        long _nx = native_getrow(cppHandle);
        return (_nx==0) ? null : new Table_TableRow_TableCell_MergeCell( new NXDatatype(_nx));
    } 
	
     private native long native_getrow(long cppHandle) ;

    public Table_TableRow_TableCell_TableCellProperties getprops() {
        long _nx = native_getprops(cppHandle);
        return (_nx==0) ? null : new Table_TableRow_TableCell_TableCellProperties( new NXDatatype(_nx));
    } 
	
     private native long native_getprops(long cppHandle) ;

    public protobuf_array_AnimationData getanimDatas() {
        long _nx = native_getanimDatas(cppHandle);
        return (_nx==0) ? null : new protobuf_array_AnimationData( new NXDatatype(_nx));
    } 
	
     private native long native_getanimDatas(long cppHandle) ;


    public void setid(String value) {
        native_setid(cppHandle, value);
    } 
	
     private native void native_setid(long cppHandle, String value) ;

    /**
     * A null textBody is sent as 0. Otherwise the body's current handle is passed, which is 0
     * unless the body came from the default or NXDatatype constructor or was wrapped first.
     */
    public void settextBody(TextBody textBody) {
        native_settextBody(cppHandle, textBody != null ?  textBody.getcppHandle():0);
    } 
	
     private native void native_settextBody(long cppHandle, long properties) ;

    public void setcol(Table_TableRow_TableCell_MergeCell col) {
        native_setcol(cppHandle, col != null ?  col.getcppHandle():0);
    } 
	
     private native void native_setcol(long cppHandle, long properties) ;

    public void setrow(Table_TableRow_TableCell_MergeCell row) {
        native_setrow(cppHandle, row != null ?  row.getcppHandle():0);
    } 
	
     private native void native_setrow(long cppHandle, long properties) ;

    public void setprops(Table_TableRow_TableCell_TableCellProperties props) {
        native_setprops(cppHandle, props != null ?  props.getcppHandle():0);
    } 
	
     private native void native_setprops(long cppHandle, long properties) ;

    public void setanimDatas(protobuf_array_AnimationData animDatas) {
        native_setanimDatas(cppHandle, animDatas != null ?  animDatas.getcppHandle():0);
    } 
	
     private native void native_setanimDatas(long cppHandle, long properties) ;



    public void CopyFrom(Table_TableRow_TableCell copy_from) {
        native_CopyFrom(cppHandle, copy_from != null ? copy_from.getcppHandle():0);
    } 
     private native void native_CopyFrom(long cppHandle, long copy_from) ;


    public void Clear() {
        native_Clear(cppHandle);
    } 
     private native void native_Clear(long cppHandle) ;



    /**
     * There is no presence check for animDatas, the only repeated field.
     */
    public boolean has_id() {
        return native_has_id(cppHandle);
    }
	
     private native boolean native_has_id(long cppHandle) ;

    public boolean has_textbody() {
        return native_has_textbody(cppHandle);
    }
	
     private native boolean native_has_textbody(long cppHandle) ;

    public boolean has_col() {
        return native_has_col(cppHandle);
    }
	
     private native boolean native_has_col(long cppHandle) ;

    public boolean has_row() {
        return native_has_row(cppHandle);
    }
	
     private native boolean native_has_row(long cppHandle) ;

    public boolean has_props() {
        return native_has_props(cppHandle);
    }
	
     private native boolean native_has_props(long cppHandle) ;



    public void delete() {
        native_delete(cppHandle);
    } 
     private native void native_delete(long cppHandle) ;



	/**
	 * Starts a new native cell regardless of any handle already held, then transfers only the
	 * non-null fields; null fields are not sent at all.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Table_TableRow_TableCell();
		if (null != id) {
			setid(id);
		}
		// Each part is wrapped before it is set, because the setter passes the part's handle as it
		// stands at that moment.
		if (null != textBody) {
			textBody.WrapJObjectToCpp();
			settextBody(textBody);
		}
		if (null != col) {
			col.WrapJObjectToCpp();
			setcol(col);
		}
		if (null != row) {
			row.WrapJObjectToCpp();
			setrow(row);
		}
		if (null != props) {
			props.WrapJObjectToCpp();
			setprops(props);
		}
		// The animation array reaches native code through a newly built array wrapper filled from
		// the Java array.
		if (null != animDatas) {
			protobuf_array_AnimationData protobuf_array_AnimationData_animDatas = new protobuf_array_AnimationData();
			protobuf_array_AnimationData_animDatas.nxJavaArrayToCPPObject(animDatas);
			setanimDatas(protobuf_array_AnimationData_animDatas);
		}
	}
	
	/**
	 * The id is read unconditionally. Message parts are read only when present, and an absent part
	 * keeps its previous Java value rather than becoming null.
	 */
	public void NXPopulateCPPToJObject(boolean isdelete) {
		id  = getid();
		if (has_textbody()) {
			textBody  = gettextBody();
			textBody.NXPopulateCPPToJObject(false);
		}
		// Column and row are checked separately, so a cell may come back with either, both or
		// neither.
		if (has_col()) {
			col  = getcol();
			col.NXPopulateCPPToJObject(false);
		}
		if (has_row()) {
			row  = getrow();
			row.NXPopulateCPPToJObject(false);
		}
		if (has_props()) {
			props  = getprops();
			props.NXPopulateCPPToJObject(false);
		}
		// animDatas is always read and replaced by a newly converted Java array.
		protobuf_array_AnimationData protobuf_array_AnimationData_animDatas = getanimDatas();
		animDatas=protobuf_array_AnimationData_animDatas.nxCPPObjectToJavaArray(false);
		// Delete must run before the handle is zeroed, since it passes cppHandle to native code.
		if (isdelete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
