/*
 * Wraps a native message object that holds two participant strings and an optional nested
 * mutate-document message. Each getter, setter, has_ check, Clear, CopyFrom and delete passes the
 * long cppHandle to a matching native function. Data moves between the public fields and the
 * native object in two explicit steps. WrapJObjectToCpp allocates a native object and pushes the
 * non-null public fields into it. NXPopulateCPPToJObject pulls the native values back into the
 * fields and then sets the handle to 0, so accessors called afterwards pass a zero handle.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentOperation extends Message {


	/**
	 * Plain Java copies used only by the two conversion methods; the get and set methods read and
	 * write the native object, not these fields.
	 */
	public String addParticipant;
	public String removeParticipant;
	public DocumentOperation_MutateDocument mutateDocument;


	/**
	 * Adopts an existing native object, as getmutateDocument does for a child handle; the handle
	 * is stored both here and in the Message base.
	 */
	public DocumentOperation(NXDatatype dt) {
		super();
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}             

	/**
	 * Leaves cppHandle at 0 and allocates nothing; WrapJObjectToCpp is what later gives such an
	 * object a native counterpart.
	 */
	public DocumentOperation(NXType type) {
        super();
		_nxtype = type;
	}      

	public DocumentOperation() {
		super();
		cppHandle = init_DocumentOperation();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Duplicate of the handle held by the Message base; 0 stands for "no native object", as the
	 * getters and setters below treat it.
	 */
	private long cppHandle;
    /**
     * PTR while a native object is attached, switched to VALUE once NXPopulateCPPToJObject
     * detaches it.
     */
    private NXType _nxtype = NXType.PTR;

    public long getcppHandle() {
         return cppHandle;
    } 

	/**
	 * Writes both copies of the handle so the base class and this wrapper agree.
	 */
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);                                                                                                                                           
    	cppHandle =	 handle;
    }

    private native long init_DocumentOperation();

	public String getaddParticipant() {
		String ret = native_getaddParticipant(cppHandle);
		return ret;
	}

	private native String native_getaddParticipant(long cppHandle);

	public String getremoveParticipant() {
		String ret = native_getremoveParticipant(cppHandle);
		return ret;
	}

	private native String native_getremoveParticipant(long cppHandle);

	/**
	 * A returned handle of 0 means the field is absent and yields null; otherwise a new wrapper
	 * adopts the returned handle through an NXDatatype.
	 */
	public DocumentOperation_MutateDocument getmutateDocument() {
		long handle = native_getmutateDocument(cppHandle);
		if(handle == 0)
			return null;

		NXDatatype dt = new NXDatatype(handle);
		DocumentOperation_MutateDocument ret = new DocumentOperation_MutateDocument(dt);
		return ret;
	}

	private native long native_getmutateDocument(long cppHandle);

	public void setaddParticipant(String value) {
		native_setaddParticipant(cppHandle, value);
	}

	private native void native_setaddParticipant(long cppHandle, String value);

	public void setremoveParticipant(String value) {
		native_setremoveParticipant(cppHandle, value);
	}

	private native void native_setremoveParticipant(long cppHandle, String value);

	/**
	 * Null is passed as handle 0, and a value that has no native object also passes 0, so it must
	 * be wrapped first.
	 */
	public void setmutateDocument(DocumentOperation_MutateDocument value) {
		long handle = 0;
		if(value != null) {
			handle = value.getcppHandle();
		}
		native_setmutateDocument(cppHandle, handle);
	}

	private native void native_setmutateDocument(long cppHandle, long handle);

	public void CopyFrom(DocumentOperation copyfrom) {
		long handle = 0;
		if(copyfrom != null) {
			handle = copyfrom.getcppHandle();
		}
		native_CopyFrom(cppHandle, handle);
	}

	private native void native_CopyFrom(long cppHandle, long handle);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);


	public boolean has_addparticipant() {
		boolean ret = native_has_addparticipant(cppHandle);
		return ret;
	}

	private native boolean native_has_addparticipant(long cppHandle);	

	public boolean has_removeparticipant() {
		boolean ret = native_has_removeparticipant(cppHandle);
		return ret;
	}

	private native boolean native_has_removeparticipant(long cppHandle);	

	public boolean has_mutatedocument() {
		boolean ret = native_has_mutatedocument(cppHandle);
		return ret;
	}

	private native boolean native_has_mutatedocument(long cppHandle);	

	public void delete() {
		native_delete(cppHandle);
	}

    private native void native_delete(long cppHandle); 

    /**
     * The nested message is wrapped before it is set because setmutateDocument only forwards its
     * handle, which would be 0 otherwise.
     */
    public void WrapJObjectToCpp() {                                                                                                                                                                
		_nxtype = NXType.PTR;

		cppHandle = init_DocumentOperation();

		if(addParticipant != null)
			setaddParticipant(addParticipant);
		if(removeParticipant != null)
			setremoveParticipant(removeParticipant);
		if(mutateDocument != null) {
			mutateDocument.WrapJObjectToCpp();
			setmutateDocument(mutateDocument);
		}

    }

	/**
	 * The nested message is fetched only when has_mutatedocument is true, since getmutateDocument
	 * returns null for an absent field and the recursive call would then throw. Children get
	 * false, so only this top-level call may delete native memory; the handle is zeroed in both
	 * cases.
	 */
	public void NXPopulateCPPToJObject(boolean isFullGetter) {

		addParticipant = getaddParticipant();
		removeParticipant = getremoveParticipant();
		if(has_mutatedocument()) {
			mutateDocument = getmutateDocument();
			mutateDocument.NXPopulateCPPToJObject(false);
		}

		if(isFullGetter) {
			delete();
		}

        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
