/*
 * Wraps a native lock record through a long handle, covering a lock property, a locker string, a
 * hierarchy scope and a lock type. Getters and setters go straight to the native object and turn
 * each enum into its native int and back. WrapJObjectToCpp copies the public fields into a newly
 * created native object. NXPopulateCPPToJObject copies the native values back into those fields
 * and drops the handle. The public fields and the native object are separate copies, kept in step
 * only by these two calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Locks_LockedBy extends Message
{
	/////// NX-GENERATED /////////////////////////
	private long cppHandle;
	/**
	 * PTR while the data lives behind cppHandle; NXPopulateCPPToJObject switches it to VALUE once
	 * the data sits in the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/////// END-NX-GENERATED /////////////////////

	//member definitions
	public Locks_LockedBy_LockProp			prop;			// NX: GETTER_SETTER
	public java.lang.String			locker;			// NX: GETTER_SETTER
	public Locks_LockedBy_Hierarchy			hierarchy;			// NX: GETTER_SETTER
	public Locks_LockedBy_LockType			lockType;			// NX: GETTER_SETTER
	/////// NX-GENERATED /////////////////////////

	public Locks_LockedBy(NXDatatype dt) {
		// Wraps an existing native object without creating one, and records its handle both here
		// and in the base class.
		cppHandle = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Locks_LockedBy(NXType nxType){
		 // Creates no native object, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle
		 // supplies one.
		 _nxtype = nxType;
	}

	public Locks_LockedBy(){
		super();
		// init calling native function to create cpp object
		cppHandle = init_Locks_LockedBy();
	
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		// Updates the base class and this class together so the two copies of the handle never
		// disagree.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	//<INIT>
	private native long init_Locks_LockedBy();
	//</INIT>

	//<GETTER_SETTER>
    public Locks_LockedBy_LockProp getprop() {
       // Gives null when the native int matches no constant.
       return Locks_LockedBy_LockProp.getEnumFromOrdinal(native_getprop(cppHandle));
    }

	private native int native_getprop(long nativeHandle);

    public java.lang.String getlocker() {
        return native_getlocker(cppHandle);
    }

	private native java.lang.String native_getlocker(long nativeHandle);

    public Locks_LockedBy_Hierarchy gethierarchy() {
       return Locks_LockedBy_Hierarchy.getEnumFromOrdinal(native_gethierarchy(cppHandle));
    }

	private native int native_gethierarchy(long nativeHandle);

    public Locks_LockedBy_LockType getlockType() {
       return Locks_LockedBy_LockType.getEnumFromOrdinal(native_getlockType(cppHandle));
    }

	private native int native_getlockType(long nativeHandle);

    public void setprop(Locks_LockedBy_LockProp value) {
        // A null value throws NullPointerException at getOrdinal, before any native call.
        native_setprop(cppHandle,value.getOrdinal());
    }

	private native void native_setprop(long nativeHandle, int value);

    public void setlocker(java.lang.String value) {
        native_setlocker(cppHandle,value);
    }

	private native void native_setlocker(long nativeHandle, java.lang.String value);

    public void sethierarchy(Locks_LockedBy_Hierarchy value) {
        native_sethierarchy(cppHandle,value.getOrdinal());
    }

	private native void native_sethierarchy(long nativeHandle, int value);

    public void setlockType(Locks_LockedBy_LockType value) {
        native_setlockType(cppHandle,value.getOrdinal());
    }

	private native void native_setlockType(long nativeHandle, int value);

	//</GETTER_SETTER>

	//<CopyFrom>
    public void CopyFrom(Locks_LockedBy value) {
        long valueHandle = 0;
        // A null source goes to the native side as handle 0.
        if(value != null){
            valueHandle = value.getcppHandle();
        }
        native_CopyFrom(cppHandle, valueHandle);
    }

	private native void native_CopyFrom(long nativeHandle, long otherNativeHandle);
	//</CopyFrom>

	//<CLEAR>
    public void Clear() {
        native_Clear(cppHandle);
    }

	private native void native_Clear(long nativeHandle);
	//</CLEAR>

	//<HAS>
    public boolean has_prop() {
        return native_has_prop(cppHandle);
    }

	private native boolean native_has_prop(long nativeHandle);
    public boolean has_locker() {
        return native_has_locker(cppHandle);
    }

	private native boolean native_has_locker(long nativeHandle);
    public boolean has_hierarchy() {
        return native_has_hierarchy(cppHandle);
    }

	private native boolean native_has_hierarchy(long nativeHandle);
    public boolean has_locktype() {
        return native_has_locktype(cppHandle);
    }

	private native boolean native_has_locktype(long nativeHandle);
	//</HAS>

	//<delete>
    public void delete(){
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);
	//</delete>
	/////// END-NX-GENERATED ////////////////

	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// Replaces cppHandle with a new native object; a handle held before this call is not
		// deleted here.
		cppHandle = init_Locks_LockedBy();
		// Null fields are skipped, so the new native object keeps its own defaults for them.
		if(prop!=null){
				setprop(prop);
		}
		if(locker!=null){
				setlocker(locker);
		}
		if(hierarchy!=null){
				sethierarchy(hierarchy);
		}
		if(lockType!=null){
				setlockType(lockType);
		}
	}
	public void NXPopulateCPPToJObject(boolean wrapToFree) {
		prop = getprop();
		locker = getlocker();
		hierarchy = gethierarchy();
		lockType = getlockType();
		// With wrapToFree false the native object stays alive and only the handle is forgotten, so
		// whatever owns it must free it.
		if(wrapToFree) {
			/* Need to free memory */
			delete();
		}
		_nxtype = NXType.VALUE;
		// The handle is dropped in both cases, so from here on the public fields are the only data
		// this object holds.
		cppHandle = 0;
	}
}
