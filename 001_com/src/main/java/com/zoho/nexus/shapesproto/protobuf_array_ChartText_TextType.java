/*
 * Wraps a native array of ChartText_TextType enum values behind a long handle, forwarding each
 * list operation to a private native method with that handle first. Values go across as their
 * ordinal() and come back as ints that ChartText_TextType.getEnumFromOrdinal turns into constants,
 * so no element handles are involved. Because of this, push and pushAsValue both send only an
 * ordinal. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert between Java arrays and the
 * native array. splice and the array constructor go through temporary wrappers that are deleted
 * afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ChartText_TextType 
{
   /**
    * Adopts the handle held by an existing NXDatatype, so both refer to the same native array.
    */
   public protobuf_array_ChartText_TextType(NXDatatype _oo_datatype) {
      cppHandle = _oo_datatype.getcppHandle( );
   }

   
   /**
    * Sets only the type tag; cppHandle stays 0 until setcppHandle is called.
    */
   public protobuf_array_ChartText_TextType(NXType type) {
      this._nxtype = type;
   }
   
   /**
    * Type tag, PTR unless the NXType constructor replaces it.
    */
   private NXType _nxtype = NXType.PTR;
   /**
    * Native address of the array; 0 after nxCPPObjectToJavaArray(true) has deleted it.
    */
   private long cppHandle;
   public int length;

   public long getcppHandle() {
      return cppHandle;
   }
   public void setcppHandle(long icpp) {
      cppHandle = icpp;
   }
   
   public protobuf_array_ChartText_TextType() {
      cppHandle = this.init_protobuf_array_ChartText_TextType( );
   }
   
   /**
    * Pushes every value into a temporary native array, copies it into a new native array through
    * the copying initializer, then deletes the temporary. A null input passes handle 0 instead.
    */
   public protobuf_array_ChartText_TextType(ChartText_TextType[] _array) {
      long _handle_other = 0;
      protobuf_array_ChartText_TextType  _data_class = null;
      if (_array != null) {
         _data_class = new protobuf_array_ChartText_TextType();
         _data_class.nxJavaArrayToCPPObject(_array) ;
         _handle_other = _data_class.getcppHandle();
      }
      
      this.cppHandle = this.init_protobuf_array_ChartText_TextType( 
                                                _handle_other);
      if (_data_class != null) {
         _data_class.delete();
      }
   }
   

   /**
    * Queried from the native side each time; the public length field is not touched.
    */
   public int getlength() {
      long cppobject = getcppHandle();
      return    this.native_getlength(cppobject);
   }
   private native int native_getlength(long cppobject);
   
    private native int native_at(long cppobject, int index);
   
   /**
    * Converts the int returned by native_at back to a constant; which constant an out-of-range int
    * yields depends on getEnumFromOrdinal.
    */
   public ChartText_TextType  at(int index) {
      long cppobject = getcppHandle();
      int i_ord = this.native_at(cppobject, index);
      return ChartText_TextType.getEnumFromOrdinal(i_ord);
       
   }
   
   private native int native_get(long cppobject, int index);
   
   /**
    * Same conversion as at, reading through native_get instead.
    */
   public ChartText_TextType  get(int index) {
      long cppobject = getcppHandle();
      int i_ord = this.native_get(cppobject, index);
       
      return ChartText_TextType.getEnumFromOrdinal(i_ord);
       
   }
   
   private native void native_push(long cppobject, int index, int _other_handle_1);
   
   /**
    * Calls ordinal() on the argument, so a null value throws NullPointerException before any
    * native call.
    */
   public void push(int index, ChartText_TextType _other_handle) {
      long cppobject = getcppHandle();
      this.native_push(cppobject, index, _other_handle.ordinal());
   }
   
   
   private native void native_push(long cppobject, int _other_handle_1);
   
   public void push(ChartText_TextType _other_handle) {
      long cppobject = getcppHandle();
      this.native_push(cppobject, _other_handle.ordinal());
   }
   
 
   private native void native_pushAsValue(long cppobject, int _other_handle_1);
   
   /**
    * Sends only the ordinal, exactly as push does; a null value throws at ordinal().
    */
   public void pushAsValue(ChartText_TextType _other_handle) {
      long cppobject = getcppHandle();
      this.native_pushAsValue(cppobject, _other_handle.ordinal());
   }
   
   
   private native void native_pushAsValue(long cppobject, int index, int _other_handle_1);
   
   public void pushAsValue(int index, ChartText_TextType _other_handle) {
      long cppobject = getcppHandle();
      this.native_pushAsValue(cppobject, index, _other_handle.ordinal());
   }
   
   
   private native int native_indexOf(long cppobject, int _other_handle_1);
   
   /**
    * Looks up the value by its ordinal, so the match is by enum constant; null throws at
    * ordinal().
    */
   public int indexOf(ChartText_TextType _other_handle) {
      long cppobject = getcppHandle();
      return this.native_indexOf(cppobject, _other_handle.ordinal());
   }
   
   /**
    * Both integers go to native_erase unchanged.
    */
   public void erase(int NXPARAM1, int NXPARAM2) {
      long cppobject = getcppHandle();
      this.native_erase(cppobject, NXPARAM1, NXPARAM2);
   }
   private native void native_erase(long cppobject, int NXPARAM1, int NXPARAM2);
   
   private native void native_CopyFrom(long cppobject, long _other_handle_1);
   
    /**
     * Passes the other array's handle, or 0 when it is null, along with this array's handle.
     */
    public void CopyFrom(protobuf_array_ChartText_TextType _other_array_data_class) {
    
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
    * Sends the replacement's ordinal; a null replacement throws before the native call.
    */
   public void replace(int NXPARAM1, ChartText_TextType NXPARAM2) {
      long cppobject = getcppHandle();
      this.native_replace(cppobject, NXPARAM1, NXPARAM2.ordinal());
   }
   private native void native_replace(long cppobject, int NXPARAM1, int NXPARAM2);

   private native long native_splice(long cppobject, int NXPARAM1, int NXPARAM2);
   
   /**
    * Wraps the returned handle, converts it with nxCPPObjectToJavaArray(true), which also deletes
    * that native array, and returns null for a 0 handle.
    */
   public ChartText_TextType[] splice(int NXPARAM1, int NXPARAM2) {
      long cppobject = getcppHandle();
      long _handle = this.native_splice(cppobject, NXPARAM1, NXPARAM2);
      if (_handle == 0) {
        return null;
      }

      NXDatatype _inputptr_1 = new NXDatatype(_handle);
      
      protobuf_array_ChartText_TextType array_data_class = new protobuf_array_ChartText_TextType( _inputptr_1);
      return array_data_class.nxCPPObjectToJavaArray(true);
   }

   /**
    * Leaves cppHandle set after releasing, so nxCPPObjectToJavaArray clears it explicitly.
    */
   public void delete() {
      long cppobject = getcppHandle();
      this.native_delete(cppobject);
   }
   private native void native_delete(long cppobject);
   
    private native long init_protobuf_array_ChartText_TextType();
   
   private native long init_protobuf_array_ChartText_TextType(long nxcr_other_to_copy);

   /**
    * Fills each slot with get(i), converting each ordinal to a constant. With destroy_cpp_memory
    * true, it deletes the native array and zeroes cppHandle. A native array of 3 ordinals gives a
    * ChartText_TextType[3].
    */
   public ChartText_TextType[] nxCPPObjectToJavaArray(boolean destroy_cpp_memory) {
            int listlength_m = getlength();
            ChartText_TextType[] array_data_class = new ChartText_TextType[listlength_m];
            for (int i = 0; i < getlength(); i++) {
                array_data_class[i] = get(i);
            }

            if (destroy_cpp_memory) {
                  delete();
                  this.cppHandle = 0;
            } 

            return array_data_class;
   }
   /**
    * Pushes values in array order; a null array or a null element throws NullPointerException.
    */
   public void nxJavaArrayToCPPObject(ChartText_TextType[] objetcarray) {
            for (int i = 0; i < objetcarray.length; i++) {
               
               pushAsValue(objetcarray[i]);
            }
   }
}
