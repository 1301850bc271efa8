/*
 * Wraps a native list of tiles and converts it to and from ImageTile arrays. Reading goes through
 * get, which turns each native element into a value-form ImageTile. Writing goes through
 * push_back, which first gives each tile its own native object and then appends that handle.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ImageTiles {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public ImageTiles(NXDatatype handle_wrapper) {
    this.cppHandle = handle_wrapper.getcppHandle();
  }
    
  public ImageTiles(NXType nx_type) {
    _nxtype = nx_type;
  }
    
  public ImageTiles() {
    this.cppHandle = init_ImageTiles();
  }
  
  
  
  
  public long getcppHandle () {
          return this.cppHandle;
  }
  
  public void setcppHandle (long cppHandle) {
          this.cppHandle = cppHandle;
  }
  
  private native long init_ImageTiles();
  
  
  
  public int size () {
          return native_size(this.cppHandle);
  }
  
  private native int native_size (long ptr);
  
  /**
   * A 0 pointer from native code becomes null. Otherwise the fields are copied out and the native
   * object behind the pointer is deleted, so the returned tile holds only Java values.
   */
  public ImageTile get (int index) {
          long ptr = native_get(this.cppHandle, index);
          
    if(ptr == 0)
      return null;
    NXDatatype temp = new NXDatatype(ptr);
    ImageTile temp_image_tile = new ImageTile(temp);
    temp_image_tile.NXPopulateCPPToJObject(true);
    return temp_image_tile;
          
  }
  
  private native long native_get (long ptr, int index);
  
  /**
   * A null tile is passed as handle 0; a non-null tile is converted in place, so its own cppHandle
   * changes.
   */
  public void push_back (ImageTile wrapped_image_tile) {
    long jni_param2 = 0;
    if(wrapped_image_tile != null){
      wrapped_image_tile.WrapJObjectToCpp();
      jni_param2 = wrapped_image_tile.getcppHandle();
    }
          native_push_back(this.cppHandle,jni_param2);
  }
  
  private native void native_push_back (long ptr,long converted_value);
  
  
  public void delete () {
          native_delete(this.cppHandle);
  }
  
  private native void native_delete (long ptr);
  
  
  /**
   * The size is asked of native code on every loop test. With deleteCpp the list is freed and the
   * handle set to 0, so this wrapper must not be used after that.
   */
  public ImageTile[] nxCPPObjectToJavaArray(boolean deleteCpp) {
    ImageTile[] image_tile_arr = new ImageTile[size()];
    for(int i = 0; i < size(); i++) {
      image_tile_arr[i] = get(i);
    }
    if(deleteCpp) {
      delete(); cppHandle = 0;
    }
    return image_tile_arr;
  }
  
  /**
   * A null array throws NullPointerException; null elements are pushed as handle 0.
   */
  public void nxJavaArrayToCPPObject(ImageTile[] image_tile_arr) {
    for(int i = 0; i < image_tile_arr.length; i++) {
      push_back(image_tile_arr[i]);
    }
  }
}
