/*
 * Wraps a native colour-scheme message behind a long handle and mirrors it in public Java arrays;
 * the message holds twelve repeated int fields, dark1 through followhlink. Getters and setters go
 * straight to native code through the handle. The public arrays are touched only by
 * WrapJObjectToCpp, which builds a fresh native message from them, and by NXPopulateCPPToJObject,
 * which copies the native contents back into them and then detaches. The handle and the _nxtype
 * flag are the shared state: PTR while a native message backs the wrapper, VALUE once the data
 * lives only in the Java arrays and the handle is 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_int;

public class ColorScheme_ColorStyle extends Message{

    /**
     * Address of the native message, passed explicitly to every native call. It is 0 when the
     * wrapper was built from an NXType alone, and again after NXPopulateCPPToJObject detaches it.
     */
    private long cppHandle;
    /**
     * PTR while the data lives in the native message, VALUE after NXPopulateCPPToJObject has
     * copied it into the public arrays.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * Java-side copies of the twelve repeated fields, which the getters and setters never touch.
     * Only WrapJObjectToCpp reads them and only NXPopulateCPPToJObject fills them, and a null
     * array makes WrapJObjectToCpp skip that field.
     */
    public int[] dark1;
    public int[] light1;
    public int[] dark2;
    public int[] light2;
    public int[] accent1;
    public int[] accent2;
    public int[] accent3;
    public int[] accent4;
    public int[] accent5;
    public int[] accent6;
    public int[] hlink;
    public int[] followhlink;

    /**
     * Adopts an existing native message by taking the handle out of nxdt, without allocating
     * anything.
     */
    public ColorScheme_ColorStyle(NXDatatype nxdt) {
        this.cppHandle = nxdt.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Sets only the type flag and leaves the handle at 0, so WrapJObjectToCpp has to allocate a
     * native message before any accessor is used.
     */
    public ColorScheme_ColorStyle(NXType nxtype)
    {
        this._nxtype = nxtype;
    }

    /**
     * Allocates a new native message and records its handle both here and in the Message base
     * class.
     */
    public ColorScheme_ColorStyle() {
        this.cppHandle = init_ColorScheme_ColorStyle();
        super.setcppHandle(this.cppHandle);
    }

    public long getcppHandle() {return this.cppHandle;}

    /**
     * Updates the base class first and then this class's own copy, so the two handles agree.
     */
    public void setcppHandle(long ptr) {
        super.setcppHandle(ptr);
        this.cppHandle = ptr;
    }

    private native long init_ColorScheme_ColorStyle();

    /**
     * Each getter asks native code for the field's handle. A 0 handle becomes null; otherwise a
     * new RepeatedField_int wrapper is built around that handle on every call. The same pattern
     * repeats for the other eleven fields.
     */
    public RepeatedField_int getdark1() {
        long ret =  native_getdark1(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    /**
     * Native accessors take the message handle as a parameter, so each Java getter supplies
     * this.cppHandle.
     */
    private native long native_getdark1(long ptr);

    public RepeatedField_int getlight1() {
        long ret =  native_getlight1(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getlight1(long ptr);

    public RepeatedField_int getdark2() {
        long ret =  native_getdark2(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getdark2(long ptr);

    public RepeatedField_int getlight2() {
        long ret =  native_getlight2(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getlight2(long ptr);

    public RepeatedField_int getaccent1() {
        long ret =  native_getaccent1(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getaccent1(long ptr);

    public RepeatedField_int getaccent2() {
        long ret =  native_getaccent2(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getaccent2(long ptr);

    public RepeatedField_int getaccent3() {
        long ret =  native_getaccent3(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getaccent3(long ptr);

    public RepeatedField_int getaccent4() {
        long ret =  native_getaccent4(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getaccent4(long ptr);

    public RepeatedField_int getaccent5() {
        long ret =  native_getaccent5(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getaccent5(long ptr);

    public RepeatedField_int getaccent6() {
        long ret =  native_getaccent6(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getaccent6(long ptr);

    public RepeatedField_int gethlink() {
        long ret =  native_gethlink(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_gethlink(long ptr);

    public RepeatedField_int getfollowhlink() {
        long ret =  native_getfollowhlink(this.cppHandle);
        if (ret == 0) return null;
        NXDatatype dt = new NXDatatype(ret);
        return new RepeatedField_int(dt);
    }

    private native long native_getfollowhlink(long ptr);

    /**
     * Each setter sends only the handle of the given RepeatedField_int, or 0 when value is null.
     * The Java wrapper object itself is not kept anywhere in this class.
     */
    public void setdark1(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setdark1(this.cppHandle, ptr);
    }

    private native void native_setdark1(long ptr, long value);

    public void setlight1(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setlight1(this.cppHandle, ptr);
    }

    private native void native_setlight1(long ptr, long value);

    public void setdark2(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setdark2(this.cppHandle, ptr);
    }

    private native void native_setdark2(long ptr, long value);

    public void setlight2(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setlight2(this.cppHandle, ptr);
    }

    private native void native_setlight2(long ptr, long value);

    public void setaccent1(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setaccent1(this.cppHandle, ptr);
    }

    private native void native_setaccent1(long ptr, long value);

    public void setaccent2(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setaccent2(this.cppHandle, ptr);
    }

    private native void native_setaccent2(long ptr, long value);

    public void setaccent3(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setaccent3(this.cppHandle, ptr);
    }

    private native void native_setaccent3(long ptr, long value);

    public void setaccent4(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setaccent4(this.cppHandle, ptr);
    }

    private native void native_setaccent4(long ptr, long value);

    public void setaccent5(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setaccent5(this.cppHandle, ptr);
    }

    private native void native_setaccent5(long ptr, long value);

    public void setaccent6(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setaccent6(this.cppHandle, ptr);
    }

    private native void native_setaccent6(long ptr, long value);

    public void sethlink(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_sethlink(this.cppHandle, ptr);
    }

    private native void native_sethlink(long ptr, long value);

    public void setfollowhlink(RepeatedField_int value) {
        long ptr = 0L;
        if (value != null) ptr = value.getcppHandle();
        native_setfollowhlink(this.cppHandle, ptr);
    }

    private native void native_setfollowhlink(long ptr, long value);

    /**
     * Copies the contents of from's native message into this one; a null source is sent as handle
     * 0.
     */
    public void CopyFrom(ColorScheme_ColorStyle from) {
        long ptr = 0L;
        if (from != null) ptr = from.getcppHandle();
        native_CopyFrom(this.cppHandle, ptr);
    }

    private native void native_CopyFrom(long ptr, long from);

    /**
     * Resets the native message in place and leaves both cppHandle and the public arrays as they
     * are.
     */
    public void Clear() {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long ptr);

    /**
     * Passes the handle to native_delete without clearing cppHandle; only NXPopulateCPPToJObject
     * sets it to 0.
     */
    public void delete() {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long ptr);

    /**
     * Rebuilds the native side from the public arrays. A new native message is allocated and its
     * handle replaces cppHandle, then each non-null array is converted into a fresh native
     * RepeatedField_int and attached through its setter. Null arrays are skipped, so those fields
     * keep whatever the new native message starts with.
     */
    public void WrapJObjectToCpp() {
        this._nxtype = NXType.PTR;
        this.cppHandle = init_ColorScheme_ColorStyle();
        if (this.dark1 != null) {
            // The temporary is filled from the array before its handle is passed to the setter.
            // The same three steps repeat for each of the other eleven fields.
            RepeatedField_int __dark1 = new RepeatedField_int();
            __dark1.nxJavaArrayToCPPObject(this.dark1);
            this.setdark1(__dark1);
        }
        if (this.light1 != null) {
            RepeatedField_int __light1 = new RepeatedField_int();
            __light1.nxJavaArrayToCPPObject(this.light1);
            this.setlight1(__light1);
        }
        if (this.dark2 != null) {
            RepeatedField_int __dark2 = new RepeatedField_int();
            __dark2.nxJavaArrayToCPPObject(this.dark2);
            this.setdark2(__dark2);
        }
        if (this.light2 != null) {
            RepeatedField_int __light2 = new RepeatedField_int();
            __light2.nxJavaArrayToCPPObject(this.light2);
            this.setlight2(__light2);
        }
        if (this.accent1 != null) {
            RepeatedField_int __accent1 = new RepeatedField_int();
            __accent1.nxJavaArrayToCPPObject(this.accent1);
            this.setaccent1(__accent1);
        }
        if (this.accent2 != null) {
            RepeatedField_int __accent2 = new RepeatedField_int();
            __accent2.nxJavaArrayToCPPObject(this.accent2);
            this.setaccent2(__accent2);
        }
        if (this.accent3 != null) {
            RepeatedField_int __accent3 = new RepeatedField_int();
            __accent3.nxJavaArrayToCPPObject(this.accent3);
            this.setaccent3(__accent3);
        }
        if (this.accent4 != null) {
            RepeatedField_int __accent4 = new RepeatedField_int();
            __accent4.nxJavaArrayToCPPObject(this.accent4);
            this.setaccent4(__accent4);
        }
        if (this.accent5 != null) {
            RepeatedField_int __accent5 = new RepeatedField_int();
            __accent5.nxJavaArrayToCPPObject(this.accent5);
            this.setaccent5(__accent5);
        }
        if (this.accent6 != null) {
            RepeatedField_int __accent6 = new RepeatedField_int();
            __accent6.nxJavaArrayToCPPObject(this.accent6);
            this.setaccent6(__accent6);
        }
        if (this.hlink != null) {
            RepeatedField_int __hlink = new RepeatedField_int();
            __hlink.nxJavaArrayToCPPObject(this.hlink);
            this.sethlink(__hlink);
        }
        if (this.followhlink != null) {
            RepeatedField_int __followhlink = new RepeatedField_int();
            __followhlink.nxJavaArrayToCPPObject(this.followhlink);
            this.setfollowhlink(__followhlink);
        }
    }

    /**
     * Copies every native field into the matching public array and then detaches. With removeRef
     * true the native message is deleted first; with false it is left in place. Either way
     * cppHandle becomes 0 and _nxtype becomes VALUE.
     */
    public void NXPopulateCPPToJObject(boolean removeRef) {
        // Each field is fetched through a fresh RepeatedField_int wrapper and converted to a Java
        // int array. All twelve reads go through cppHandle, so they have to finish before the
        // delete below.
        this.dark1 = this.getdark1().nxCPPObjectToJavaArray(false);
        this.light1 = this.getlight1().nxCPPObjectToJavaArray(false);
        this.dark2 = this.getdark2().nxCPPObjectToJavaArray(false);
        this.light2 = this.getlight2().nxCPPObjectToJavaArray(false);
        this.accent1 = this.getaccent1().nxCPPObjectToJavaArray(false);
        this.accent2 = this.getaccent2().nxCPPObjectToJavaArray(false);
        this.accent3 = this.getaccent3().nxCPPObjectToJavaArray(false);
        this.accent4 = this.getaccent4().nxCPPObjectToJavaArray(false);
        this.accent5 = this.getaccent5().nxCPPObjectToJavaArray(false);
        this.accent6 = this.getaccent6().nxCPPObjectToJavaArray(false);
        this.hlink = this.gethlink().nxCPPObjectToJavaArray(false);
        this.followhlink = this.getfollowhlink().nxCPPObjectToJavaArray(false);
        if (removeRef == true) {
            this.delete();
        }
        // Both assignments run whether or not removeRef is true, so afterwards the wrapper holds
        // its data only in the public arrays. Calling a getter now would pass handle 0 to native
        // code.
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0L;
    }


}
