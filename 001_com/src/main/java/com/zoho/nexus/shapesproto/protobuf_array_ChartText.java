/*
 * Wraps a native array of ChartText elements behind a long handle and forwards each list operation
 * to a private native method, always passing that handle first. Elements cross the boundary in two
 * ways. By handle, push, replace and indexOf send the element's own native handle, and at/get wrap
 * a returned one. By value, pushAsValue calls WrapJObjectToCpp on the element first, and
 * getAsValue fills a new ChartText from native data. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert between a Java array and the native array, and splice and the
 * array constructor build their results through temporary wrappers that are deleted afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartText 
{
   /**
    * Adopts the handle held by an existing NXDatatype instead of allocating, so this wrapper and
    * that datatype point at the same native object.
    */
   public protobuf_array_ChartText(NXDatatype _oo_datatype) {
      cppHandle = _oo_datatype.getcppHandle( );
   }

   
   /**
    * Sets only the type tag; cppHandle stays 0 until setcppHandle is called, so any native call
    * before that passes a zero handle.
    */
   public protobuf_array_ChartText(NXType type) {
      this._nxtype = type;
   }
   
   /**
    * Type tag, PTR unless the NXType constructor replaces it.
    */
   private NXType _nxtype = NXType.PTR;
   /**
    * Native address of the array; 0 means no native object is attached, as after
    * nxCPPObjectToJavaArray(true).
    */
   private long cppHandle;
   public int length;

   public long getcppHandle() {
      return cppHandle;
   }
   public void setcppHandle(long icpp) {
      cppHandle = icpp;
   }
   
   /**
    * Allocates a new native array through the no-argument native initializer and stores its
    * handle.
    */
   public protobuf_array_ChartText() {
      cppHandle = this.init_protobuf_array_ChartText( );
   }
   
   /**
    * Fills a temporary native array by value with nxJavaArrayToCPPObject, builds this object's
    * native array from the temporary's handle, then deletes the temporary. For a 3-element input
    * the temporary gets 3 pushAsValue calls before its handle reaches the copying initializer. A
    * null input skips the temporary and passes handle 0.
    */
   public protobuf_array_ChartText(ChartText[] _array) {
      long _handle_other = 0;
      protobuf_array_ChartText  _data_class = null;
      if (_array != null) {
         _data_class = new protobuf_array_ChartText();
         _data_class.nxJavaArrayToCPPObject(_array) ;
         _handle_other = _data_class.getcppHandle();
      }
      
      this.cppHandle = this.init_protobuf_array_ChartText( 
                                                _handle_other);
      if (_data_class != null) {
         _data_class.delete();
      }
   }
   

   /**
    * Asks the native side on every call; the public length field is neither read nor updated here.
    */
   public int getlength() {
      long cppobject = getcppHandle();
      return    this.native_getlength(cppobject);
   }
   private native int native_getlength(long cppobject);
   
   /**
    * Wraps the returned handle in a ChartText without reading its fields, unlike getAsValue; a 0
    * handle gives null.
    */
   public ChartText  at(int index) {
      long cppobject = getcppHandle();
      long _handle = this.native_at(cppobject, index);
      if (_handle == 0) {
        return null;
      }
      
      NXDatatype ia_class1  = new NXDatatype(_handle) ;
     return new  ChartText(ia_class1) ;
   }
   private native long native_at(long cppobject, int index);
   
   
   
   /**
    * Same flow as at, differing only in calling native_get.
    */
   public ChartText  get(int index) {
      long cppobject = getcppHandle();
      long _handle = this.native_get(cppobject, index);
      if (_handle == 0) {
        return null;
      }
      
      NXDatatype ia_class1  = new NXDatatype(_handle) ;
     return new  ChartText(ia_class1) ;
   }
   private native long native_get(long cppobject, int index);
   
 
   // Returns a copy whose fields are populated from the native object
   public ChartText  getAsValue(int index) {
      long cppobject = getcppHandle();
      long _handle = this.native_getAsValue(cppobject, index);
      if (_handle == 0) {
        return null;
      }
      
      NXDatatype ia_class1  = new NXDatatype(_handle) ;
      ChartText obj = new  ChartText(ia_class1) ;
      // Fields are read only after the handle is wrapped, so the caller receives Java-side values
      // rather than just a handle.
      obj.NXPopulateCPPToJObject(true);
      return obj;
   }
   private native long native_getAsValue(long cppobject, int index);    
   
   
   private native void native_push(long cppobject, int index, long _other_handle_1);
   
   /**
    * Sends the element's current native handle, or 0 for null, without calling WrapJObjectToCpp,
    * unlike pushAsValue.
    */
   public void push(int index, ChartText _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_push(cppobject, index, _other_handle);
   }
   
   
   private native void native_push(long cppobject, long _other_handle_1);
   
   /**
    * Same handle passing as the indexed push, with no position argument.
    */
   public void push(ChartText _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_push(cppobject, _other_handle);
   }
   
 
   private native void native_pushAsValue(long cppobject, long _other_handle_1);
   
   /**
    * WrapJObjectToCpp runs before getcppHandle, so the handle is read only after the object has
    * been wrapped; a null element is sent as handle 0.
    */
   public void pushAsValue(ChartText _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_object.WrapJObjectToCpp();
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_pushAsValue(cppobject, _other_handle);
   }
   
   
   private native void native_pushAsValue(long cppobject, int index, long _other_handle_1);
   
   /**
    * Indexed form of pushAsValue, with the same wrap-then-read-handle order.
    */
   public void pushAsValue(int index, ChartText _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_object.WrapJObjectToCpp();
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_pushAsValue(cppobject, index, _other_handle);
   }
   
   
   private native int native_indexOf(long cppobject, long _other_handle_1);
   
   /**
    * Searches by the element's native handle, 0 for null; the result comes straight from
    * native_indexOf.
    */
   public int indexOf(ChartText _other_object) {
      long _other_handle = 0;
      if (_other_object != null) {
         _other_handle = _other_object.getcppHandle();
      }
      long cppobject = getcppHandle();
      return this.native_indexOf(cppobject, _other_handle);
   }
   
   /**
    * Both integers are forwarded unchanged to native_erase.
    */
   public void erase(int NXPARAM1, int NXPARAM2) {
      long cppobject = getcppHandle();
      this.native_erase(cppobject, NXPARAM1, NXPARAM2);
   }
   private native void native_erase(long cppobject, int NXPARAM1, int NXPARAM2);
   
   private native void native_CopyFrom(long cppobject, long _other_handle_1);
   
    /**
     * Sends this array's handle and the other array's handle, or 0 when the other array is null.
     */
    public void CopyFrom(protobuf_array_ChartText _other_array_data_class) {
    
          long _other_handle = 0;
          if (_other_array_data_class != null) {
               _other_handle = _other_array_data_class.getcppHandle();
          }
          long cppobject = getcppHandle();
          native_CopyFrom(cppobject, _other_handle);
    }
 
   public void clear() {
      long cppobject = getcppHandle();
      this.native_clear(cppobject);
   }
   private native void native_clear(long cppobject);

   /**
    * Passes position NXPARAM1 and the replacement's handle, 0 for null, without calling
    * WrapJObjectToCpp first.
    */
   public void replace(int NXPARAM1, ChartText NXPARAM2) {
      long _other_handle = 0;
      if (NXPARAM2 != null) {
         _other_handle = NXPARAM2.getcppHandle();
      }
      long cppobject = getcppHandle();
      this.native_replace(cppobject, NXPARAM1, _other_handle);
   }
   private native void native_replace(long cppobject, int NXPARAM1, long _other_handle_1);

   private native long native_splice(long cppobject, int NXPARAM1, int NXPARAM2);
   
   /**
    * Wraps the handle returned by native_splice in a temporary wrapper, reads it out with
    * nxCPPObjectToJavaArray(true), which also deletes it. A 0 handle yields null, not an empty
    * array.
    */
   public ChartText[] splice(int NXPARAM1, int NXPARAM2) {
      long cppobject = getcppHandle();
      long _handle = this.native_splice(cppobject, NXPARAM1, NXPARAM2);
      if (_handle == 0) {
        return null;
      }

      NXDatatype _inputptr_1 = new NXDatatype(_handle);
      
      protobuf_array_ChartText array_data_class = new protobuf_array_ChartText( _inputptr_1);
      return array_data_class.nxCPPObjectToJavaArray(true);
   }

   /**
    * Releases the native array but leaves cppHandle unchanged, which is why nxCPPObjectToJavaArray
    * zeroes it itself after calling this.
    */
   public void delete() {
      long cppobject = getcppHandle();
      this.native_delete(cppobject);
   }
   private native void native_delete(long cppobject);
   
    private native long init_protobuf_array_ChartText();
   
   private native long init_protobuf_array_ChartText(long nxcr_other_to_copy);

   /**
    * Sizes the Java array from getlength and fills each slot with getAsValue. When
    * destroy_cpp_memory is true, it deletes the native array and sets cppHandle to 0. A 2-element
    * native array gives a ChartText[2] of populated objects.
    */
   public ChartText[] nxCPPObjectToJavaArray(boolean destroy_cpp_memory) {
            int listlength_m = getlength();
            ChartText[] array_data_class = new ChartText[listlength_m];
            for (int i = 0; i < getlength(); i++) {
                array_data_class[i] = getAsValue(i);
            }

            if (destroy_cpp_memory) {
                  delete();
                  this.cppHandle = 0;
            } 

            return array_data_class;
   }
   /**
    * Pushes each element by value in array order; a null array throws NullPointerException at
    * objetcarray.length, and null elements go across as handle 0.
    */
   public void nxJavaArrayToCPPObject(ChartText[] objetcarray) {
            for (int i = 0; i < objetcarray.length; i++) {
               
               pushAsValue(objetcarray[i]);
            }
   }
}
