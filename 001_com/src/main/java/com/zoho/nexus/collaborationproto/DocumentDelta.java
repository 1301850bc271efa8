/*
 * Wraps a native delta message behind a long handle and mirrors it in public Java fields: version,
 * author, docOp, modTime, grpMember, uniqueId, anonUserId, documentId, appVersion and originator.
 * Scalar accessors pass the handle to private native methods. The docOp list and appVersion
 * getters wrap the returned handle in new objects, and originator crosses as an int mapped back
 * through DocumentDelta_DeltaOriginator. WrapJObjectToCpp converts the Java fields, arrays and
 * nested objects into a fresh native object. NXPopulateCPPToJObject reads them back, can delete
 * the native object, and sets the handle to 0.
 */
package com.zoho.nexus.collaborationproto;

import com.zoho.nexus.commonproto.ApplicationVersion;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentDelta extends Message {
	/**
	 * Native handle read by every accessor. It is 0 after the NXType constructor and after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public DocumentDelta(NXDatatype nXDatatype){
    	this.cppHandle = nXDatatype.getcppHandle();
    	super.setcppHandle(this.cppHandle);
    }
    /**
     * Sets only the type tag; WrapJObjectToCpp later allocates the native object.
     */
    public DocumentDelta(NXType nXType) {
        this._nxtype = nXType;
    }

    public DocumentDelta() {
    	this.cppHandle = init_DocumentDelta();
    	super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle()
    {
    	return cppHandle;
    }
    /**
     * Keeps the Message copy and this field in step; native calls read this one.
     */
    public void setcppHandle(long cppHandle)
    {
    	super.setcppHandle(cppHandle);
    	this.cppHandle=cppHandle;
    }
	private native long init_DocumentDelta();

	public int getversion()
	{
		return native_getversion(cppHandle);
	}
	private native int native_getversion(long cppHandle);

	public String getauthor()
	{
		return native_getauthor(cppHandle);
	}
	private native String native_getauthor(long cppHandle);

	/**
	 * Handle 0 from the native side becomes null; any other handle is wrapped in a new array
	 * object built on that handle.
	 */
	public protobuf_array_DocumentOperation getdocOp()
	{
		long cppHandle=native_getdocOp(this.cppHandle);
		if(cppHandle == 0)
		{
			return null;
		}
		NXDatatype nx = new NXDatatype(cppHandle);
		protobuf_array_DocumentOperation obj = new protobuf_array_DocumentOperation(nx);
		return obj;
	}
	private native long native_getdocOp(long cppHandle);

	public String getmodTime()
	{
		return native_getmodTime(cppHandle);
	}
	private native String native_getmodTime(long cppHandle);

	public String getgrpMember()
	{
		return native_getgrpMember(cppHandle);
	}
	private native String native_getgrpMember(long cppHandle);

	public String getuniqueId()
	{
		return native_getuniqueId(cppHandle);
	}
	private native String native_getuniqueId(long cppHandle);

	public String getanonUserId()
	{
		return native_getanonUserId(cppHandle);
	}
	private native String native_getanonUserId(long cppHandle);

	public String getdocumentId()
	{
		return native_getdocumentId(cppHandle);
	}
	private native String native_getdocumentId(long cppHandle);

	/**
	 * Uses the same rule as getdocOp: handle 0 gives null, and any other handle gives a new
	 * ApplicationVersion built on it.
	 */
	public ApplicationVersion getappVersion()
	{
		long cppHandle=native_getappVersion(this.cppHandle);
		if(cppHandle == 0)
		{
			return null;
		}
		NXDatatype nx = new NXDatatype(cppHandle);
		ApplicationVersion obj = new ApplicationVersion(nx);
		return obj;
	}
	private native long native_getappVersion(long cppHandle);

	/**
	 * Converts the native int back to a constant by matching native values; an int that no
	 * constant carries gives null.
	 */
	public DocumentDelta_DeltaOriginator getoriginator()
	{
		int nativeVal=native_getoriginator(cppHandle);
		return DocumentDelta_DeltaOriginator.getEnumFromOrdinal(nativeVal);
	}
	private native int native_getoriginator(long cppHandle);

	public void setversion(int version)
	{
		native_setversion(cppHandle,version);
	}
	private native void native_setversion(long cppHandle,int version);

	public void setauthor(String author)
	{
		native_setauthor(cppHandle,author);
	}
	private native void native_setauthor(long cppHandle,String author);

	/**
	 * A null list is sent to the native setter as handle 0.
	 */
	public void setdocOp(protobuf_array_DocumentOperation docOp)
	{
		long cppHandle = 0;
		if(docOp != null){
			cppHandle = docOp.getcppHandle();
		}
		native_setdocOp(this.cppHandle,cppHandle);
	}
	private native void native_setdocOp(long cppHandle, long docOpcppHandle);

	public void setmodTime(String modTime)
	{
		native_setmodTime(cppHandle,modTime);
	}
	private native void native_setmodTime(long cppHandle,String modTime);

	public void setgrpMember(String grpMember)
	{
		native_setgrpMember(cppHandle,grpMember);
	}
	private native void native_setgrpMember(long cppHandle,String grpMember);

	public void setuniqueId(String uniqueId)
	{
		native_setuniqueId(cppHandle,uniqueId);
	}
	private native void native_setuniqueId(long cppHandle,String uniqueId);

	public void setanonUserId(String anonUserId)
	{
		native_setanonUserId(cppHandle,anonUserId);
	}
	private native void native_setanonUserId(long cppHandle,String anonUserId);

	public void setdocumentId(String documentId)
	{
		native_setdocumentId(cppHandle,documentId);
	}
	private native void native_setdocumentId(long cppHandle,String documentId);

	public void setappVersion(ApplicationVersion appVersion)
	{
		long cppHandle = 0;
		if(appVersion != null){
			cppHandle = appVersion.getcppHandle();
		}
		native_setappVersion(this.cppHandle,cppHandle);
	}
	private native void native_setappVersion(long cppHandle, long appVersioncppHandle);

	/**
	 * Sends originator.ordinal(), the constant's declaration position (USER is 1). A null argument
	 * throws NullPointerException before any native call.
	 */
	public void setoriginator(DocumentDelta_DeltaOriginator originator)
	{
		native_setoriginator(cppHandle,originator.ordinal());
	}
	private native void native_setoriginator(long cppHandle, int originator);

	/**
	 * A null source is passed to the native copy as handle 0.
	 */
	public void CopyFrom(DocumentDelta value)
	{
		long valuecppHandle = 0;
		if(value != null){
			valuecppHandle = value.getcppHandle();
		}
		native_CopyFrom(cppHandle,valuecppHandle);
	}
	private native void native_CopyFrom(long cppHandle, long valuecppHandle);

	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_version()
	{
		return native_has_version(cppHandle);
	}
	private native boolean native_has_version(long cppHandle);
	public boolean has_author()
	{
		return native_has_author(cppHandle);
	}
	private native boolean native_has_author(long cppHandle);
	public boolean has_modtime()
	{
		return native_has_modtime(cppHandle);
	}
	private native boolean native_has_modtime(long cppHandle);
	public boolean has_grpmember()
	{
		return native_has_grpmember(cppHandle);
	}
	private native boolean native_has_grpmember(long cppHandle);
	public boolean has_uniqueid()
	{
		return native_has_uniqueid(cppHandle);
	}
	private native boolean native_has_uniqueid(long cppHandle);
	public boolean has_anonuserid()
	{
		return native_has_anonuserid(cppHandle);
	}
	private native boolean native_has_anonuserid(long cppHandle);
	public boolean has_documentid()
	{
		return native_has_documentid(cppHandle);
	}
	private native boolean native_has_documentid(long cppHandle);
	public boolean has_appversion()
	{
		return native_has_appversion(cppHandle);
	}
	private native boolean native_has_appversion(long cppHandle);
	public boolean has_originator()
	{
		return native_has_originator(cppHandle);
	}
	private native boolean native_has_originator(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

    /**
     * Java mirror of the native fields; in this class only WrapJObjectToCpp reads these and only
     * NXPopulateCPPToJObject writes them.
     */
    public int version;
    public String author;
    public DocumentOperation[] docOp;
    public String modTime;
    public String grpMember;
    public String uniqueId;
    public String anonUserId;
    public String documentId;
    public ApplicationVersion appVersion;
    public DocumentDelta_DeltaOriginator originator;

    /**
     * Allocates a fresh native object and writes the fields in declaration order. version is a
     * primitive, so it is always written, 0 included; null references are skipped and leave their
     * native field unset.
     */
    public void WrapJObjectToCpp() {
    	_nxtype = NXType.PTR;
        cppHandle = init_DocumentDelta();
        setversion(this.version);
        if(this.author != null){
        	setauthor(this.author);
        }
        if(this.docOp != null){
        	// Builds a native operation list from the Java array, then attaches it by handle.
        	protobuf_array_DocumentOperation cppObj=new protobuf_array_DocumentOperation();
        	cppObj.nxJavaArrayToCPPObject(this.docOp);
        	setdocOp(cppObj);
        }
        if(this.modTime != null){
        	setmodTime(this.modTime);
        }
        if(this.grpMember != null){
        	setgrpMember(this.grpMember);
        }
        if(this.uniqueId != null){
        	setuniqueId(this.uniqueId);
        }
        if(this.anonUserId != null){
        	setanonUserId(this.anonUserId);
        }
        if(this.documentId != null){
        	setdocumentId(this.documentId);
        }
        if(this.appVersion != null){
        	// The nested object is converted to native form first, so the handle that
        	// setappVersion attaches carries its fields.
        	this.appVersion.WrapJObjectToCpp();
        	setappVersion(this.appVersion);
        }
        // Guarded because setoriginator dereferences its argument and would throw on null.
        if(this.originator != null){
        	setoriginator(this.originator);
        }
    }
    /**
     * Reads each field back, but fetches and populates appVersion only when has_appversion is
     * true; otherwise the Java field keeps its earlier value. With DeleteHandle true the native
     * object is deleted, and in every case the wrapper ends with handle 0 and type VALUE.
     */
    public void NXPopulateCPPToJObject(boolean DeleteHandle) {
        this.version=getversion();
        this.author=getauthor();
        this.docOp=getdocOp().nxCPPObjectToJavaArray(false);
        this.modTime=getmodTime();
        this.grpMember=getgrpMember();
        this.uniqueId=getuniqueId();
        this.anonUserId=getanonUserId();
        this.documentId=getdocumentId();
        if(has_appversion()){
        this.appVersion=getappVersion();
        // Passing false stops the nested wrapper from deleting its native object on its own.
        this.appVersion.NXPopulateCPPToJObject(false);
        }
        // getEnumFromOrdinal returns null for an int that no constant carries, so originator can
        // end up null here.
        this.originator=getoriginator();

        if(DeleteHandle)
        	delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
