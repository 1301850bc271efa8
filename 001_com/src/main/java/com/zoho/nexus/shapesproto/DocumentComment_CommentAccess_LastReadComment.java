/*
 * Mirrors a native message holding a string id and a Time called read, reached through the long
 * handle in cppHandle. Getters and setters pass that handle to private native methods, and a
 * nested Time crosses as its own handle, with 0 meaning absent. WrapJObjectToCpp pushes the public
 * fields into a newly made native object. NXPopulateCPPToJObject pulls native values back into
 * those fields, optionally deletes the native object and resets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Time;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentComment_CommentAccess_LastReadComment extends Message{
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle that every native_ call acts on; it stays 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;

    public String id;
    public Time read;

    public DocumentComment_CommentAccess_LastReadComment(NXDatatype cppdata){
    	cppHandle = cppdata.getcppHandle();
    	super.setcppHandle(cppHandle);
	}

    /**
     * Makes no native object, so a handle must come from WrapJObjectToCpp or setcppHandle before
     * the native-backed methods are used.
     */
    public DocumentComment_CommentAccess_LastReadComment(NXType nxtype){
		_nxtype = nxtype;
	}

    public DocumentComment_CommentAccess_LastReadComment(){
		cppHandle = init_DocumentComment_CommentAccess_LastReadComment();
		super.setcppHandle(cppHandle);
	}

    @Override
    public long getcppHandle(){
    	return cppHandle;
    }

    @Override
    public void setcppHandle(long handle){
    	super.setcppHandle(handle);
    	cppHandle = handle;
    }

    private native long init_DocumentComment_CommentAccess_LastReadComment();

    public String getid(){
        return native_getid(cppHandle);
    }
    private native String native_getid(long jniHandle);

    public com.zoho.nexus.commonproto.Time getread(){
        long componenthandle = native_getread(cppHandle);
        // A 0 handle from native means no Time is set, so null is returned instead of a Time built
        // around handle 0.
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new com.zoho.nexus.commonproto.Time(cppData);
    }
    private native long native_getread(long jniHandle);

    public void setid(String value){
        native_setid(cppHandle,value);
    }
    private native void native_setid(long jniHandle, String value);

    public void setread(com.zoho.nexus.commonproto.Time value){
        // A null value is sent as handle 0.
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_setread(cppHandle, jniHandle);
    }
    private native void native_setread(long jniHandle, long value);

    public void CopyFrom(DocumentComment_CommentAccess_LastReadComment strpc) {
        long jniHandle = 0;
        if(strpc != null){
            jniHandle = strpc.getcppHandle();
        }
        native_CopyFrom(cppHandle,jniHandle);
    }
    private native void native_CopyFrom(long jniHandle, long value);

        public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long jniHandle);

	public boolean has_id(){
        return native_has_id(cppHandle);
    }
    private native boolean native_has_id(long jniHandle);

	public boolean has_read(){
        return native_has_read(cppHandle);
    }
    private native boolean native_has_read(long jniHandle);

    @Override
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long jhandle);

    public void WrapJObjectToCpp(){
    	_nxtype = NXType.PTR;
    	// Each call starts a fresh native object. Fields left null are skipped, and read is
    	// wrapped before setread so that it has a handle to pass.
    	cppHandle = init_DocumentComment_CommentAccess_LastReadComment();
        if(id != null){
           setid(id);
        }
        if(read != null){
           read.WrapJObjectToCpp();
           setread(read);
        }
    }

    public void NXPopulateCPPToJObject(boolean deleteCPP){
        id = getid();
        // read is refreshed only when has_read is true, so an unset read keeps whatever the field
        // held, while id is always overwritten.
        if(has_read()){
           read = getread();
           read.NXPopulateCPPToJObject(false);
        }
        // Deletion comes after every getter call, since those still need the live handle.
        if(deleteCPP){
            delete();
        }
    	_nxtype = NXType.VALUE;
    	cppHandle = 0;
    }
}
