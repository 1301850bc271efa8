/*
 * Mirrors a native table-properties message that is reached through a long handle, which every
 * getter, setter, has_ check, CopyFrom, Clear and delete passes to a matching native method. The
 * public fields hold a separate Java copy of the same data. WrapJObjectToCpp allocates a fresh
 * native object and pushes those fields into it, wrapping nested messages first so their handles
 * exist before they are attached. NXPopulateCPPToJObject reads the native values back into the
 * fields, optionally deletes the native object, and then sets the handle to 0, so from then on the
 * object holds its data only in the fields.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Table_TableProperties extends Message{
	
	/**
	 * Native address of the backing message. It is 0 for an instance made with the NXType
	 * constructor, and again after NXPopulateCPPToJObject has run. Every native accessor reads
	 * this copy rather than the one held by Message.
	 */
	private long   cppHandle;
	/**
	 * Records whether the object is backed by native memory (PTR) or holds its data in the public
	 * fields (VALUE). NXPopulateCPPToJObject switches it to VALUE.
	 */
	private NXType    _nxtype     = NXType.PTR; 
	
	/**
	 * Wraps an existing native object: the handle comes from the given NXDatatype and is stored
	 * both here and in Message.
	 */
	public Table_TableProperties (NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle); 
	} 
	
	/**
	 * Builds a Java-only instance with no native allocation, leaving cppHandle at 0. The native
	 * accessors pass 0 until WrapJObjectToCpp allocates an object.
	 */
	public Table_TableProperties (NXType type){
		_nxtype = type;
	}
                        
	/**
	 * Allocates a fresh native message and records its handle both here and in Message.
	 */
	public Table_TableProperties() {
		cppHandle = init_Table_TableProperties();
		super.setcppHandle(cppHandle); 
	}
	 
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Updates Message and the local field together, because the accessors below read only the
	 * local one.
	 */
	public void setcppHandle(long  cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle ; 
	}
	   
	private native long init_Table_TableProperties() ;
    
    /**
     * Plain Java copies of the message fields, read and written only by WrapJObjectToCpp and
     * NXPopulateCPPToJObject. The get and set methods skip them and call native code directly.
     */
    public Fill               fill;
    public Effects            effects;
    public String             styleId;
    public boolean            firstRow;
    public boolean            lastRow;
    public boolean            bandCol;
    public boolean            bandRow;
    public boolean            firstCol;
    public boolean            lastCol;
    public Color              styleColor;
    public Animation []       anim;
    
    /**
     * A native result of 0 means there is no nested fill and yields null. Otherwise a new Fill is
     * built around the returned handle; the fill field is not consulted.
     */
    public Fill getfill() {
        long _nx = native_getfill(cppHandle);
        return (_nx==0) ? null : new Fill( new NXDatatype(_nx));
    } 
	
     private native long native_getfill(long cppHandle) ;

    public Effects geteffects() {
        long _nx = native_geteffects(cppHandle);
        return (_nx==0) ? null : new Effects( new NXDatatype(_nx));
    } 
	
     private native long native_geteffects(long cppHandle) ;

    public String getstyleId() {
        return native_getstyleId(cppHandle);
    } 
	
     private native String native_getstyleId(long cppHandle) ;

    public boolean getfirstRow() {
        return native_getfirstRow(cppHandle);
    } 
	
     private native boolean native_getfirstRow(long cppHandle) ;

    public boolean getlastRow() {
        return native_getlastRow(cppHandle);
    } 
	
     private native boolean native_getlastRow(long cppHandle) ;

    public boolean getbandCol() {
        return native_getbandCol(cppHandle);
    } 
	
     private native boolean native_getbandCol(long cppHandle) ;

    public boolean getbandRow() {
        return native_getbandRow(cppHandle);
    } 
	
     private native boolean native_getbandRow(long cppHandle) ;

    public boolean getfirstCol() {
        return native_getfirstCol(cppHandle);
    } 
	
     private native boolean native_getfirstCol(long cppHandle) ;

    public boolean getlastCol() {
        return native_getlastCol(cppHandle);
    } 
	
     private native boolean native_getlastCol(long cppHandle) ;

    public Color getstyleColor() {
        long _nx = native_getstyleColor(cppHandle);
        return (_nx==0) ? null : new Color( new NXDatatype(_nx));
    } 
	
     private native long native_getstyleColor(long cppHandle) ;

    /**
     * Returns the repeated animation list as a native array wrapper, or null on a 0 handle. The
     * anim field is a separate Java array that only NXPopulateCPPToJObject fills.
     */
    public protobuf_array_Animation getanim() {
        long _nx = native_getanim(cppHandle);
        return (_nx==0) ? null : new protobuf_array_Animation( new NXDatatype(_nx));
    } 
	
     private native long native_getanim(long cppHandle) ;


    /**
     * A null fill is sent as handle 0. The argument's handle is read at call time, so a Fill built
     * with the NXType constructor sends 0 unless it was wrapped first.
     */
    public void setfill(Fill fill) {
        native_setfill(cppHandle, fill != null ?  fill.getcppHandle():0);
    } 
	
     private native void native_setfill(long cppHandle, long properties) ;

    public void seteffects(Effects effects) {
        native_seteffects(cppHandle, effects != null ?  effects.getcppHandle():0);
    } 
	
     private native void native_seteffects(long cppHandle, long properties) ;

    public void setstyleId(String value) {
        native_setstyleId(cppHandle, value);
    } 
	
     private native void native_setstyleId(long cppHandle, String value) ;

    public void setfirstRow(boolean value) {
        native_setfirstRow(cppHandle, value);
    } 
	
     private native void native_setfirstRow(long cppHandle, boolean value) ;

    public void setlastRow(boolean value) {
        native_setlastRow(cppHandle, value);
    } 
	
     private native void native_setlastRow(long cppHandle, boolean value) ;

    public void setbandCol(boolean value) {
        native_setbandCol(cppHandle, value);
    } 
	
     private native void native_setbandCol(long cppHandle, boolean value) ;

    public void setbandRow(boolean value) {
        native_setbandRow(cppHandle, value);
    } 
	
     private native void native_setbandRow(long cppHandle, boolean value) ;

    public void setfirstCol(boolean value) {
        native_setfirstCol(cppHandle, value);
    } 
	
     private native void native_setfirstCol(long cppHandle, boolean value) ;

    public void setlastCol(boolean value) {
        native_setlastCol(cppHandle, value);
    } 
	
     private native void native_setlastCol(long cppHandle, boolean value) ;

    public void setstyleColor(Color styleColor) {
        native_setstyleColor(cppHandle, styleColor != null ?  styleColor.getcppHandle():0);
    } 
	
     private native void native_setstyleColor(long cppHandle, long properties) ;

    public void setanim(protobuf_array_Animation anim) {
        native_setanim(cppHandle, anim != null ?  anim.getcppHandle():0);
    } 
	
     private native void native_setanim(long cppHandle, long properties) ;



    /**
     * A null source is passed to the native side as handle 0.
     */
    public void CopyFrom(Table_TableProperties copy_from) {
        native_CopyFrom(cppHandle, copy_from != null ? copy_from.getcppHandle():0);
    } 
     private native void native_CopyFrom(long cppHandle, long copy_from) ;


    public void Clear() {
        native_Clear(cppHandle);
    } 
     private native void native_Clear(long cppHandle) ;



    public boolean has_fill() {
        return native_has_fill(cppHandle);
    }
	
     private native boolean native_has_fill(long cppHandle) ;

    public boolean has_effects() {
        return native_has_effects(cppHandle);
    }
	
     private native boolean native_has_effects(long cppHandle) ;

    public boolean has_styleid() {
        return native_has_styleid(cppHandle);
    }
	
     private native boolean native_has_styleid(long cppHandle) ;

    public boolean has_firstrow() {
        return native_has_firstrow(cppHandle);
    }
	
     private native boolean native_has_firstrow(long cppHandle) ;

    public boolean has_lastrow() {
        return native_has_lastrow(cppHandle);
    }
	
     private native boolean native_has_lastrow(long cppHandle) ;

    public boolean has_bandcol() {
        return native_has_bandcol(cppHandle);
    }
	
     private native boolean native_has_bandcol(long cppHandle) ;

    public boolean has_bandrow() {
        return native_has_bandrow(cppHandle);
    }
	
     private native boolean native_has_bandrow(long cppHandle) ;

    public boolean has_firstcol() {
        return native_has_firstcol(cppHandle);
    }
	
     private native boolean native_has_firstcol(long cppHandle) ;

    public boolean has_lastcol() {
        return native_has_lastcol(cppHandle);
    }
	
     private native boolean native_has_lastcol(long cppHandle) ;

    public boolean has_stylecolor() {
        return native_has_stylecolor(cppHandle);
    }
	
     private native boolean native_has_stylecolor(long cppHandle) ;



    /**
     * The handle is not reset here, so the field still holds the old address after this returns.
     */
    public void delete() {
        native_delete(cppHandle);
    } 
     private native void native_delete(long cppHandle) ;



	/**
	 * Allocates a new native object and replaces cppHandle with it, whatever handle was held
	 * before, then copies each non-null field across.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Table_TableProperties();
		// Each nested message is wrapped first so that its getcppHandle returns its new native
		// address. Setting it before wrapping would pass its old handle, which is 0 for an
		// NXType-built child.
		if (null != fill) {
			fill.WrapJObjectToCpp();
			setfill(fill);
		}
		if (null != effects) {
			effects.WrapJObjectToCpp();
			seteffects(effects);
		}
		if (null != styleId) {
			setstyleId(styleId);
		}
		// Booleans have no null state, so all six are written on every call, false values
		// included.
		setfirstRow(firstRow);
		setlastRow(lastRow);
		setbandCol(bandCol);
		setbandRow(bandRow);
		setfirstCol(firstCol);
		setlastCol(lastCol);
		if (null != styleColor) {
			styleColor.WrapJObjectToCpp();
			setstyleColor(styleColor);
		}
		// A Java array is converted by building a native array wrapper from it and attaching that
		// wrapper; an empty but non-null array also takes this path.
		if (null != anim) {
			protobuf_array_Animation protobuf_array_Animation_anim = new protobuf_array_Animation();
			protobuf_array_Animation_anim.nxJavaArrayToCPPObject(anim);
			setanim(protobuf_array_Animation_anim);
		}
	}
	
	/**
	 * Copies native values into the public fields; isdelete decides whether the native object is
	 * released afterwards.
	 */
	public void NXPopulateCPPToJObject(boolean isdelete) {
		// Nested messages are read only when has_ reports them, so an unset one leaves its Java
		// field holding its previous value. Each child is populated with false, so it does not
		// delete its own native part.
		if (has_fill()) {
			fill  = getfill();
			fill.NXPopulateCPPToJObject(false);
		}
		if (has_effects()) {
			effects  = geteffects();
			effects.NXPopulateCPPToJObject(false);
		}
		// The string and the booleans are read without has_ checks, so unset native values come
		// back as whatever the native getters return.
		styleId  = getstyleId();
		firstRow  = getfirstRow();
		lastRow  = getlastRow();
		bandCol  = getbandCol();
		bandRow  = getbandRow();
		firstCol  = getfirstCol();
		lastCol  = getlastCol();
		if (has_stylecolor()) {
			styleColor  = getstyleColor();
			styleColor.NXPopulateCPPToJObject(false);
		}
		// The animation list is read with no has_ check and converted into a fresh Java array.
		protobuf_array_Animation protobuf_array_Animation_anim = getanim();
		anim=protobuf_array_Animation_anim.nxCPPObjectToJavaArray(false);
		// Delete runs before the handle is cleared, since delete passes cppHandle to native code.
		if (isdelete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}
