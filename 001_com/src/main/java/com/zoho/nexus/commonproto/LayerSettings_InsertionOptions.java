/*
 * Wraps a native insertion-options message with three optional children: image, board and layer
 * options. Accessors forward to native methods with cppHandle, mapping a null child to handle 0 on
 * the way in and handle 0 to null on the way out. WrapJObjectToCpp and NXPopulateCPPToJObject move
 * data between the public child fields and a native message, recursing into each child. The
 * layer-settings wrapper calls both for its insertionOptions field.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LayerSettings_InsertionOptions extends Message {
    /**
     * 0 when no native object is attached, as after NXPopulateCPPToJObject or the NXType
     * constructor.
     */
    private long cppHandle;
    private NXType _nxtype= NXType.PTR;
    /**
     * Plain-Java copies of the children, used only by the wrap and populate methods below.
     */
    public LayerSettings_InsertionOptions_ImageOptions image;
    public LayerSettings_InsertionOptions_BoardOptions board;
    public LayerSettings_InsertionOptions_LayerOptions layer;
    

    /**
     * Shares the given handle instead of allocating; getimage, getboard and getlayer build their
     * results this way.
     */
    public LayerSettings_InsertionOptions(NXDatatype other) {
      cppHandle = other.getcppHandle();
	  super.setcppHandle(cppHandle);
    }

    public LayerSettings_InsertionOptions(NXType nxtyp) {
      _nxtype=nxtyp;
    }

    
    public LayerSettings_InsertionOptions() {
        cppHandle=init_LayerSettings_InsertionOptions();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cHandle) {
        super.setcppHandle(cHandle);
        cppHandle=cHandle;
    }
    
    private native long init_LayerSettings_InsertionOptions();
    
    /**
     * Null when the native call returns handle 0, otherwise a wrapper around that handle.
     */
    public LayerSettings_InsertionOptions_ImageOptions getimage() {
      long fHandle=native_getimage(cppHandle);
      if(fHandle==0) return null;
      NXDatatype lcl=new NXDatatype(fHandle);
      return new LayerSettings_InsertionOptions_ImageOptions(lcl);
    }

    private native long native_getimage(long cHandle);
    
    public LayerSettings_InsertionOptions_BoardOptions getboard() {
      long fHandle=native_getboard(cppHandle);
      if(fHandle==0) return null;
      NXDatatype lcl=new NXDatatype(fHandle);
      return new LayerSettings_InsertionOptions_BoardOptions(lcl);
    }

    private native long native_getboard(long cHandle);
    
    public LayerSettings_InsertionOptions_LayerOptions getlayer() {
      long fHandle=native_getlayer(cppHandle);
      if(fHandle==0) return null;
      NXDatatype lcl=new NXDatatype(fHandle);
      return new LayerSettings_InsertionOptions_LayerOptions(lcl);
    }

    private native long native_getlayer(long cHandle);
    
    /**
     * Sends handle 0 for null; otherwise sends the child's current handle, so a child in VALUE
     * mode must be wrapped first.
     */
    public void setimage(LayerSettings_InsertionOptions_ImageOptions image) {
        long image_ptr=0;
        if(image!= null) image_ptr=image.getcppHandle();
        native_setimage(cppHandle, image_ptr);
    }

    private native void native_setimage(long cHandle, long image);
    
    public void setboard(LayerSettings_InsertionOptions_BoardOptions board) {
        long board_ptr=0;
        if(board!= null) board_ptr=board.getcppHandle();
        native_setboard(cppHandle, board_ptr);
    }

    private native void native_setboard(long cHandle, long board);
    
    public void setlayer(LayerSettings_InsertionOptions_LayerOptions layer) {
        long layer_ptr=0;
        if(layer!= null) layer_ptr=layer.getcppHandle();
        native_setlayer(cppHandle, layer_ptr);
    }

    private native void native_setlayer(long cHandle, long layer);
    
    public void CopyFrom(LayerSettings_InsertionOptions other) {
      long other_ptr=0;
      if(other!=null) other_ptr=other.getcppHandle();
      native_CopyFrom(cppHandle,other_ptr);
    }

    private native void native_CopyFrom(long cHandle,long other);
    
    public void Clear() {
      native_Clear(cppHandle);
    }

    private native void native_Clear(long cHandle);
    
    public boolean has_image() {
        return native_has_image(cppHandle);
    }

    private native boolean native_has_image(long cHandle);
    
    public boolean has_board() {
        return native_has_board(cppHandle);
    }

    private native boolean native_has_board(long cHandle);
    
    public boolean has_layer() {
        return native_has_layer(cppHandle);
    }

    private native boolean native_has_layer(long cHandle);
    
    public void delete() {
        native_delete(cppHandle);
    }

    private native void native_delete(long cHandle);
    
    /**
     * Allocates a fresh native message and copies each non-null child into it.
     */
    public void WrapJObjectToCpp() {
        _nxtype= NXType.PTR;
        cppHandle=init_LayerSettings_InsertionOptions();
       
        
      // Wrapping before setimage gives the child a live handle; without it a child in VALUE mode
      // would be sent as handle 0.
      if(image!=null){
        image.WrapJObjectToCpp();
        setimage(image);
      }
        
      if(board!=null){
        board.WrapJObjectToCpp();
        setboard(board);
      }
        
      if(layer!=null){
        layer.WrapJObjectToCpp();
        setlayer(layer);
      }
        
      
    }

    /**
     * Only children reported present are read, each with isInternal false so the children do not
     * delete their own native objects; absent children keep their earlier field values.
     */
    public void NXPopulateCPPToJObject(boolean isInternal) {
      if(has_image()){
        image=getimage();
        image.NXPopulateCPPToJObject(false);
      }
        
      if(has_board()){
        board=getboard();
        board.NXPopulateCPPToJObject(false);
      }
        
      if(has_layer()){
        layer=getlayer();
        layer.NXPopulateCPPToJObject(false);
      }
        
      
      // Delete runs after the reads, which still need cppHandle, and only when isInternal is true.
      if(isInternal) delete();
      _nxtype=NXType.VALUE;
      cppHandle=0;
    }
    
}
