/*
 * Mirrors ten boolean flags between public Java fields and a native object reached through a long
 * handle. Each getter, setter, has_ check, CopyFrom, Clear and delete passes the stored handle to
 * a matching native method, so these methods act on the native object and never on the public
 * fields. WrapJObjectToCpp allocates a fresh native object and pushes the ten fields into it.
 * NXPopulateCPPToJObject reads the native values back into the fields, optionally deletes the
 * native object, then sets the handle to 0 and marks the object as a value. The handle must point
 * at a live native object before any accessor is called.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StyleReferenceDetails_UseLocalStyle extends Message
{
        /**
         * Handle that every accessor passes to native code. It is 0 after NXPopulateCPPToJObject,
         * and also after the NXType constructor, which leaves the Java default in place.
         */
        private long   cppHandle;
        /**
         * Mode marker: PTR while a native object backs this wrapper, switched to VALUE once the
         * values have been copied out.
         */
        private NXType _nxtype = NXType.PTR;
        /**
         * Public copies of the flags, read only by WrapJObjectToCpp and written only by
         * NXPopulateCPPToJObject. The get and set methods below use the native object instead, so
         * the two sets of values can differ until one of those two methods runs.
         */
        public boolean forFill;
        public boolean forStroke;
        public boolean forShadow;
        public boolean forBlur;
        public boolean forReflection;
        public boolean forAlpha;
        public boolean forGeom;
        public boolean forTextBoxProps;
        public boolean forParaStyle;
        public boolean forPortionProps;
        /**
         * Adopts the handle held by dtype instead of allocating a new object, and records it both
         * here and in the superclass.
         */
        public StyleReferenceDetails_UseLocalStyle(NXDatatype dtype) {
                this.cppHandle = dtype.getcppHandle();
                super.setcppHandle(this.cppHandle);
        }
        /**
         * Sets only the mode. No native object is created, so cppHandle stays 0 until
         * WrapJObjectToCpp or setcppHandle supplies one.
         */
        public StyleReferenceDetails_UseLocalStyle(NXType item_internal_arg_0) {
                this._nxtype = item_internal_arg_0;
        }
        /**
         * Allocates a new native object and keeps its handle both in this class and in the
         * superclass.
         */
        public StyleReferenceDetails_UseLocalStyle() {
                this.cppHandle = init_StyleReferenceDetails_UseLocalStyle();
                super.setcppHandle(this.cppHandle);
        }
        /**
         * Returns the handle stored in this class, which is the value every native call below
         * uses.
         */
        public long getcppHandle() {
                return this.cppHandle;
        }
        /**
         * Updates the superclass copy first and then this class's field, so both refer to the same
         * native object.
         */
        public void setcppHandle(long cppHandle) {
                super.setcppHandle(cppHandle);
                this.cppHandle = cppHandle;
        }
        private native long init_StyleReferenceDetails_UseLocalStyle();
        /**
         * Reads the flag from the native object, not from the public forFill field.
         */
        public boolean getforFill() {
                return native_getforFill(this.cppHandle);
        }

        private native boolean native_getforFill(long pHandle);
        public boolean getforStroke() {
                return native_getforStroke(this.cppHandle);
        }

        private native boolean native_getforStroke(long pHandle);
        public boolean getforShadow() {
                return native_getforShadow(this.cppHandle);
        }

        private native boolean native_getforShadow(long pHandle);
        public boolean getforBlur() {
                return native_getforBlur(this.cppHandle);
        }

        private native boolean native_getforBlur(long pHandle);
        public boolean getforReflection() {
                return native_getforReflection(this.cppHandle);
        }

        private native boolean native_getforReflection(long pHandle);
        public boolean getforAlpha() {
                return native_getforAlpha(this.cppHandle);
        }

        private native boolean native_getforAlpha(long pHandle);
        public boolean getforGeom() {
                return native_getforGeom(this.cppHandle);
        }

        private native boolean native_getforGeom(long pHandle);
        public boolean getforTextBoxProps() {
                return native_getforTextBoxProps(this.cppHandle);
        }

        private native boolean native_getforTextBoxProps(long pHandle);
        public boolean getforParaStyle() {
                return native_getforParaStyle(this.cppHandle);
        }

        private native boolean native_getforParaStyle(long pHandle);
        public boolean getforPortionProps() {
                return native_getforPortionProps(this.cppHandle);
        }

        private native boolean native_getforPortionProps(long pHandle);
        /**
         * Writes straight to the native object and leaves the public forFill field as it was.
         */
        public void setforFill(boolean item_internal_arg_1) {
                native_setforFill(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforFill(long pHandle, boolean item_internal_arg_1);
        public void setforStroke(boolean item_internal_arg_1) {
                native_setforStroke(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforStroke(long pHandle, boolean item_internal_arg_1);
        public void setforShadow(boolean item_internal_arg_1) {
                native_setforShadow(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforShadow(long pHandle, boolean item_internal_arg_1);
        public void setforBlur(boolean item_internal_arg_1) {
                native_setforBlur(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforBlur(long pHandle, boolean item_internal_arg_1);
        public void setforReflection(boolean item_internal_arg_1) {
                native_setforReflection(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforReflection(long pHandle, boolean item_internal_arg_1);
        public void setforAlpha(boolean item_internal_arg_1) {
                native_setforAlpha(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforAlpha(long pHandle, boolean item_internal_arg_1);
        public void setforGeom(boolean item_internal_arg_1) {
                native_setforGeom(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforGeom(long pHandle, boolean item_internal_arg_1);
        public void setforTextBoxProps(boolean item_internal_arg_1) {
                native_setforTextBoxProps(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforTextBoxProps(long pHandle, boolean item_internal_arg_1);
        public void setforParaStyle(boolean item_internal_arg_1) {
                native_setforParaStyle(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforParaStyle(long pHandle, boolean item_internal_arg_1);
        public void setforPortionProps(boolean item_internal_arg_1) {
                native_setforPortionProps(this.cppHandle, item_internal_arg_1);
        }

        private native void native_setforPortionProps(long pHandle, boolean item_internal_arg_1);
        /**
         * A null source is passed as handle 0. Otherwise the source's handle goes to the native
         * copy, and only this object's native side changes.
         */
        public void CopyFrom(StyleReferenceDetails_UseLocalStyle item_internal_arg_1) {
                long item_internal_arg_1_cpp = 0;
                if (item_internal_arg_1 != null ) {
                        item_internal_arg_1_cpp = item_internal_arg_1.getcppHandle();
                }
                native_CopyFrom(this.cppHandle, item_internal_arg_1_cpp);
        }

        private native void native_CopyFrom(long pHandle, long item_internal_arg_1_cpp);
        public void Clear() {
                native_Clear(this.cppHandle);
        }

        private native void native_Clear(long pHandle);
        /**
         * The presence check is done on the native side; the Java boolean fields have no notion of
         * presence.
         */
        public boolean has_forfill() {
                return native_has_forfill(this.cppHandle);
        }
        private native boolean native_has_forfill(long pHandle);
        public boolean has_forstroke() {
                return native_has_forstroke(this.cppHandle);
        }
        private native boolean native_has_forstroke(long pHandle);
        public boolean has_forshadow() {
                return native_has_forshadow(this.cppHandle);
        }
        private native boolean native_has_forshadow(long pHandle);
        public boolean has_forblur() {
                return native_has_forblur(this.cppHandle);
        }
        private native boolean native_has_forblur(long pHandle);
        public boolean has_forreflection() {
                return native_has_forreflection(this.cppHandle);
        }
        private native boolean native_has_forreflection(long pHandle);
        public boolean has_foralpha() {
                return native_has_foralpha(this.cppHandle);
        }
        private native boolean native_has_foralpha(long pHandle);
        public boolean has_forgeom() {
                return native_has_forgeom(this.cppHandle);
        }
        private native boolean native_has_forgeom(long pHandle);
        public boolean has_fortextboxprops() {
                return native_has_fortextboxprops(this.cppHandle);
        }
        private native boolean native_has_fortextboxprops(long pHandle);
        public boolean has_forparastyle() {
                return native_has_forparastyle(this.cppHandle);
        }
        private native boolean native_has_forparastyle(long pHandle);
        public boolean has_forportionprops() {
                return native_has_forportionprops(this.cppHandle);
        }
        private native boolean native_has_forportionprops(long pHandle);
        /**
         * Releases the native object through the handle. cppHandle keeps its value afterwards;
         * only NXPopulateCPPToJObject resets it to 0.
         */
        public void delete() {
                native_delete(this.cppHandle);
        }

        private native void native_delete(long pHandle);
        // Creates a new native object and copies the Java fields into it.
        public void WrapJObjectToCpp() {
                // The mode is set before allocation. The new handle must be stored before the
                // setters run, because each setter sends this.cppHandle.
                this._nxtype = NXType.PTR;
                this.cppHandle = this.init_StyleReferenceDetails_UseLocalStyle();
                // All ten flags are written unconditionally, false values included, so the native
                // object ends up holding exactly the current field values.
                setforFill(this.forFill);
                setforStroke(this.forStroke);
                setforShadow(this.forShadow);
                setforBlur(this.forBlur);
                setforReflection(this.forReflection);
                setforAlpha(this.forAlpha);
                setforGeom(this.forGeom);
                setforTextBoxProps(this.forTextBoxProps);
                setforParaStyle(this.forParaStyle);
                setforPortionProps(this.forPortionProps);
        }
        // Copies the native values into the Java fields and detaches from the native object.
        public void NXPopulateCPPToJObject(boolean deleteCPPObj) {
                // Each flag is copied from the native object without consulting its has_ check, so
                // an unset flag arrives as whatever the native getter returns.
                this.forFill = getforFill();
                this.forStroke = getforStroke();
                this.forShadow = getforShadow();
                this.forBlur = getforBlur();
                this.forReflection = getforReflection();
                this.forAlpha = getforAlpha();
                this.forGeom = getforGeom();
                this.forTextBoxProps = getforTextBoxProps();
                this.forParaStyle = getforParaStyle();
                this.forPortionProps = getforPortionProps();
                // Deletion comes only after every getter has run, because the getters need the
                // handle to still be valid.
                if (deleteCPPObj) {
                        this.delete();
                }
                this._nxtype = NXType.VALUE;
                // Zeroing the handle detaches this wrapper, and from here on the public fields are
                // the Java side's only copy of the flags.
                this.cppHandle = 0;
        }
}
