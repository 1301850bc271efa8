/*
 * Wraps a native list of DBQueryRow objects through a long handle, exposing size, indexed get and
 * push_back. Rows cross the boundary as copies. get copies a native row into a new DBQueryRow and
 * then calls delete on that row's handle. push_back gives each row a newly allocated native object
 * before appending its handle. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject apply these calls
 * one element at a time.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

/*!
\addtogroup db_wrapper
@{
*/
    /*!
    \brief Array of DBQueryRow

    

    */
public class DBQueryRows
{
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;



  public DBQueryRows(NXDatatype instance){
      this.cppHandle = instance.getcppHandle();
  }
  public DBQueryRows(NXType type)
  {
    _nxtype = type;
  }
  public DBQueryRows()
  {
    this.cppHandle = init_DBQueryRows();
  }
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long _cppHandle)
  {
    this.cppHandle = _cppHandle;
  }

  native private long init_DBQueryRows();

  public int size()
  {
    return  native_size(this.cppHandle);

  }
  native private int native_size(long cppHandle);


  public DBQueryRow  get( int index)
  {
    long cppHandle = native_get(this.cppHandle, index);
    if(cppHandle == 0) return null;
    NXDatatype nxObj = new NXDatatype(cppHandle);
    DBQueryRow javaObj = new DBQueryRow(nxObj);
    // Copies the columns into the Java row and calls delete on the handle from native_get, so the
    // returned row keeps its data only in its columns field.
    javaObj.NXPopulateCPPToJObject(true);
    return javaObj;
  }

  native private long native_get(long cppHandle,  int index);


  public void  push_back(DBQueryRow obj)
  {
    long obj_cppHandle = 0;
    // A null row is appended as handle 0.
    if(obj != null){
    obj.WrapJObjectToCpp();
 obj_cppHandle = obj.getcppHandle();
      }
    native_push_back(this.cppHandle,  obj_cppHandle);
  }
  native private void native_push_back(long cppHandle,long obj);


  /*!
  *Delete the cpp object referencing the current instance.
  */
  public  void delete()
  {
    native_delete(this.cppHandle);

  }
  native private void native_delete(long cppHandle);


  public DBQueryRow[] nxCPPObjectToJavaArray(boolean isOwner) {
           // The array is sized from size(), so a list of 3 fills indices 0 to 2, and any null
           // from get stays as a null entry.
           DBQueryRow[] javaObj =new DBQueryRow[size()] ;
         for(int i=0;i<size();i++) {
           javaObj[i] = get(i) ;
    }
    if(isOwner){
      delete();
      // Later calls on this wrapper then pass handle 0 instead of the deleted one.
      cppHandle =0;
    }
        return javaObj;
    }

    public  void  nxJavaArrayToCPPObject(DBQueryRow[] obj) {
              for(int i=0; i<obj.length;i++) push_back(obj[i]) ;

    }

}
