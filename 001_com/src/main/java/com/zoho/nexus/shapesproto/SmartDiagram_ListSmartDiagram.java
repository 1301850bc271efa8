/*
 * Wraps a native list-diagram message that carries one list preset type, using the handle in
 * cppHandle for every native call. The public field is the detached copy. WrapJObjectToCpp sends
 * it into a fresh native object, and NXPopulateCPPToJObject reads it back, can delete the native
 * object, and clears the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.PresetSmartDiagram_PresetListSmartDiagramType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartDiagram_ListSmartDiagram extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
    
    public PresetSmartDiagram_PresetListSmartDiagramType listSmartDiagramType;
    
	/**
	 * Shares the handle held by datatype, for example a child handle returned from
	 * SmartDiagram.getlistSmartDiagram.
	 */
	public SmartDiagram_ListSmartDiagram(NXDatatype datatype){
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}
	
	/**
	 * cppHandle is left at 0 here; the public field carries the data.
	 */
	public SmartDiagram_ListSmartDiagram(NXType datatype){
		this._nxtype = datatype;
	}

    public SmartDiagram_ListSmartDiagram(){
        this.cppHandle = init_SmartDiagram_ListSmartDiagram();
        super.setcppHandle(this.cppHandle);
    }

    
    @Override
    public long getcppHandle() {
		
		return this.cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;

	}

    private native long init_SmartDiagram_ListSmartDiagram();
    
    public PresetSmartDiagram_PresetListSmartDiagramType getlistSmartDiagramType() {
		// getEnumFromOrdinal gives null when the native int matches no constant.
		PresetSmartDiagram_PresetListSmartDiagramType result = PresetSmartDiagram_PresetListSmartDiagramType.getEnumFromOrdinal(native_getlistSmartDiagramType(this.cppHandle));
		return result;
    }
	private native int native_getlistSmartDiagramType(long cppHandle);
    
    public void setlistSmartDiagramType(PresetSmartDiagram_PresetListSmartDiagramType listSmartDiagramType) {
		// Uses the declaration position from ordinal(); null throws NullPointerException before
		// the native call.
		native_setlistSmartDiagramType(this.cppHandle, listSmartDiagramType.ordinal());
    }
	private native void native_setlistSmartDiagramType(long cppHandle, int listSmartDiagramType);
    /**
     * Null is forwarded as handle 0L.
     */
    public void CopyFrom(SmartDiagram_ListSmartDiagram smartdiagram_listsmartdiagram) {
		long cpphandleofmessage = 0L;
		if(smartdiagram_listsmartdiagram != null) {
			cpphandleofmessage = smartdiagram_listsmartdiagram.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle, cpphandleofmessage);
	}
	private native void native_CopyFrom(long cppHandle, long cpphandleofmessage);
    public void Clear() {
        native_Clear(this.cppHandle);
    }
    private native void native_Clear(long cppHandle);
    
    
    public boolean has_listsmartdiagramtype() {
    	return native_has_listsmartdiagramtype(this.cppHandle);
    }
    private native boolean native_has_listsmartdiagramtype(long cppHandle);
	
    @Override
    public void delete() {
        native_delete(this.cppHandle);
    }
    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        // The null guard is needed because setlistSmartDiagramType dereferences its argument.
        this.cppHandle = init_SmartDiagram_ListSmartDiagram();
        if(listSmartDiagramType != null)
            this.setlistSmartDiagramType(listSmartDiagramType);
    }
    
    /**
     * The read comes before the optional delete, since the getter needs a live cppHandle.
     */
    public void NXPopulateCPPToJObject(boolean deletecppobject) {
        
        listSmartDiagramType = this.getlistSmartDiagramType();
        
        
        if(deletecppobject){
            delete();
        }
        this._nxtype = NXType.VALUE;
	    this.cppHandle = 0;    
    }

}
