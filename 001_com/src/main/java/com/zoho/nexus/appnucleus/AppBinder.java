/*
 * Exposes a native application engine to Java through one object that holds a native pointer in
 * cppHandle. Each public forwarding method passes that pointer first, then its own arguments, to a
 * matching private native method. Before the call, arrays are copied into new native containers
 * through nxJavaArrayToCPPObject, many structured arguments call WrapJObjectToCpp before their
 * handle is read, and null becomes handle 0. After the call, a returned handle of 0 becomes null,
 * and any other value is wrapped in NXDatatype and then turned into the result type, a Java array,
 * or a populated object. An instance needs a valid handle, normally from the no-argument
 * constructor, before forwarding methods are used.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.commonproto.DataField;
import com.zoho.nexus.commonproto.DatabaseTableRow;
import com.zoho.nexus.commonproto.SelectTableView;
import com.zoho.nexus.nwt.NWTEvents;
import com.zoho.nexus.nwt.NWTTextElement;
import com.zoho.nexus.shapespainter.GLPoint;
import com.zoho.nexus.shapespainter.GLPoints;
import com.zoho.nexus.shapespainter.GLRect;
import com.zoho.nexus.shapespainter.ShapeDetails;
import com.zoho.nexus.shapespainter.ShapeDetailsVector;
import com.zoho.nexus.shapespainter.StringArray;
import com.zoho.nexus.shapespainter.TableLine;
import com.zoho.nexus.shapespainter.VectorFloat;
import com.zoho.nexus.shapesproto.ShapeObject;
import com.zoho.nexus.shapesproto.Table;
import com.zoho.nexus.shapesproto.TextBody;
import com.zoho.nexus.shapesproto.Transform;

import java.nio.ByteBuffer;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AppBinder {
    /**
     * Allocates the native counterpart by calling init_AppBinder and keeps the returned pointer as
     * the handle that later forwarding calls pass first; of the three constructors, only this one
     * creates a new native object.
     */
    public AppBinder()
    {
        cppHandle = init_AppBinder();
    }


    /**
     * Address of the attached native object, passed as the first argument to the native methods
     * below. A value of 0 means no object is attached, as after the NXType constructor or after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle;

    /**
     * Type tag that starts as PTR, is set back to PTR by WrapJObjectToCpp, and becomes VALUE in
     * NXPopulateCPPToJObject.
     */
    private NXType _nxtype = NXType.PTR;
    public long getcppHandle()
    {
        return this.cppHandle;
    }
    /**
     * Replaces the handle without calling delete on the previous one, so releasing the old native
     * object is left to whoever held it.
     */
    public void setcppHandle(long cppHandle)
    {
        this.cppHandle = cppHandle;
    }


    /**
     * Adopts the handle carried by an existing NXDatatype instead of allocating, so this wrapper
     * and nxobj refer to the same native object; the type tag keeps its PTR default.
     */
    public AppBinder(NXDatatype nxobj)
    {
        this.cppHandle = nxobj.getcppHandle();
    }


    /**
     * Sets only the type tag. cppHandle keeps its default 0, so forwarding methods pass 0 to
     * native code until setcppHandle assigns a real handle.
     */
    public AppBinder(NXType nxtype)
    {
        this._nxtype = nxtype;
    }

    /**
     * Native allocator, called once from the no-argument constructor; its long result is stored
     * directly as cppHandle.
     */
    private native long init_AppBinder(
    );


    /**
     * The returned String comes straight from native code for this handle, with no processing in
     * Java.
     */
    public String getProductName(){
        return AppBinder.this.native_getProductName(cppHandle);
    }

    private native String native_getProductName(
      long cppHandle
    );


    /**
     * Sends the window size, product name, identifier and three feature flags in a single call and
     * returns the boolean that native code gives back. The order of the three trailing booleans
     * must match the native signature, since swapping them would still compile.
     */
    public boolean initApplication(int width, int height, String productName, String identifier, boolean customDrawbleEnabled, boolean enableNeonFeatures, boolean enableFullScreenSupport){
        return AppBinder.this.native_initApplication(cppHandle, width, height, productName, identifier, customDrawbleEnabled, enableNeonFeatures, enableFullScreenSupport);
    }

    private native boolean native_initApplication(
      long cppHandle, 
      int width, 
      int height, 
      String productName, 
      String identifier, 
      boolean customDrawbleEnabled, 
      boolean enableNeonFeatures, 
      boolean enableFullScreenSupport
    );


    /**
     * refreshTextCache is the only argument besides the handle; the int result is returned
     * unchanged, and Java gives no meaning to its value.
     */
    public int runWindow(boolean refreshTextCache){
        return AppBinder.this.native_runWindow(cppHandle, refreshTextCache);
    }

    private native int native_runWindow(
      long cppHandle, 
      boolean refreshTextCache
    );


    /**
     * Two int offsets go to native code in the order top, bottom.
     */
    public void setWindowVisibleOffset(int top, int bottom){
        AppBinder.this.native_setWindowVisibleOffset(cppHandle, top, bottom);
    }

    private native void native_setWindowVisibleOffset(
      long cppHandle, 
      int top, 
      int bottom
    );


    /**
     * The horizontal and vertical flags are independent and cross in the order x, y.
     */
    public void allowScroll(boolean x, boolean y){
        AppBinder.this.native_allowScroll(cppHandle, x, y);
    }

    private native void native_allowScroll(
      long cppHandle, 
      boolean x, 
      boolean y
    );


    /**
     * Both flags go to native code in the order min, max, with no checks or conversion in Java.
     */
    public void allowMagnify(boolean min, boolean max){
        AppBinder.this.native_allowMagnify(cppHandle, min, max);
    }

    private native void native_allowMagnify(
      long cppHandle, 
      boolean min, 
      boolean max
    );


    /**
     * A non-null array is copied into a new native byteArray with nxJavaArrayToCPPObject and that
     * container's handle is sent. A null array skips the copy and sends 0. An empty array still
     * creates a container, so native code can tell empty from null.
     */
    public void setProjectData(byte[] nxByteArray){
                                                                long nxByteArray_cpphandle = 0;
                    if(nxByteArray != null)
                    {
                        byteArray nxByteArray_1 = new byteArray();
                        nxByteArray_1.nxJavaArrayToCPPObject(nxByteArray);
                        nxByteArray_cpphandle = ((byteArray)nxByteArray_1).getcppHandle();
                                            }

        AppBinder.this.native_setProjectData(cppHandle, nxByteArray_cpphandle);
    }

    private native void native_setProjectData(
      long cppHandle, 
      long nxByteArray_cpphandle
    );


    /**
     * The JSON text crosses as a Java String without parsing in Java; the boolean result is
     * whatever native_setProjectDataAsJson returns.
     */
    public boolean setProjectDataAsJson(String jsonString){
        return AppBinder.this.native_setProjectDataAsJson(cppHandle, jsonString);
    }

    private native boolean native_setProjectDataAsJson(
      long cppHandle, 
      String jsonString
    );


    /**
     * shapeId, scale and blurScale are forwarded in that order; the returned String is passed
     * through unchanged.
     */
    public String getdStringForShapeId(String shapeId, float scale, float blurScale){
        return AppBinder.this.native_getdStringForShapeId(cppHandle, shapeId, scale, blurScale);
    }

    private native String native_getdStringForShapeId(
      long cppHandle, 
      String shapeId, 
      float scale, 
      float blurScale
    );


    /**
     * message is passed by the handle it already holds, with no WrapJObjectToCpp call first,
     * unlike GLRect and similar arguments elsewhere in this class. A null message sends 0.
     */
    public void json2pb(String jsonString, Message message){
                                                                long message_cpphandle = 0;
                    if(message != null)
                    {
                        message_cpphandle = ((Message)message).getcppHandle();
                                            }

        AppBinder.this.native_json2pb(cppHandle, jsonString, message_cpphandle);
    }

    private native void native_json2pb(
      long cppHandle, 
      String jsonString, 
      long message_cpphandle
    );


    /**
     * Uses the same message handling as the two-argument json2pb and adds bConvertLineToPoints.
     * The two Java overloads reach two native overloads that differ only by that trailing boolean.
     */
    public void json2pb(String jsonString, Message message, boolean bConvertLineToPoints){
                                                                long message_cpphandle = 0;
                    if(message != null)
                    {
                        message_cpphandle = ((Message)message).getcppHandle();
                                            }

        AppBinder.this.native_json2pb(cppHandle, jsonString, message_cpphandle, bConvertLineToPoints);
    }

    private native void native_json2pb(
      long cppHandle, 
      String jsonString, 
      long message_cpphandle, 
      boolean bConvertLineToPoints
    );


    /**
     * Only the handle is passed; any selection state is held on the native side.
     */
    public void clearSelectedShapes(){
        AppBinder.this.native_clearSelectedShapes(cppHandle);
    }

    private native void native_clearSelectedShapes(
      long cppHandle
    );


    /**
     * selectParent comes before shapeId in both the Java and the native parameter lists.
     */
    public void clearSelectedShape(boolean selectParent, String shapeId){
        AppBinder.this.native_clearSelectedShape(cppHandle, selectParent, shapeId);
    }

    private native void native_clearSelectedShape(
      long cppHandle, 
      boolean selectParent, 
      String shapeId
    );


    /**
     * Takes no arguments besides the handle and returns nothing.
     */
    public void clearEditState(){
        AppBinder.this.native_clearEditState(cppHandle);
    }

    private native void native_clearEditState(
      long cppHandle
    );


    /**
     * Takes only the handle; the selection it makes is kept natively and can be read back with
     * getSelectedShapes.
     */
    public void selectAllVisibleCaches(){
        AppBinder.this.native_selectAllVisibleCaches(cppHandle);
    }

    private native void native_selectAllVisibleCaches(
      long cppHandle
    );


    /**
     * Three floats are forwarded unchanged in the order startY, currentY, rate.
     */
    public void handleZoomByPoint(float startY, float currentY, float rate){
        AppBinder.this.native_handleZoomByPoint(cppHandle, startY, currentY, rate);
    }

    private native void native_handleZoomByPoint(
      long cppHandle, 
      float startY, 
      float currentY, 
      float rate
    );


    /**
     * WrapJObjectToCpp is called on custom before its handle is read, so native code gets the
     * handle as it stands after that call. A null rectangle skips both steps and sends 0.
     */
    public void setCustomViewport(GLRect custom){
                                                                long custom_cpphandle = 0;
                    if(custom != null)
                    {
                        custom.WrapJObjectToCpp();
                        custom_cpphandle = ((GLRect)custom).getcppHandle();
                                            }

        AppBinder.this.native_setCustomViewport(cppHandle, custom_cpphandle);
    }

    private native void native_setCustomViewport(
      long cppHandle, 
      long custom_cpphandle
    );


    /**
     * Shows the result pattern that GLRect getters share. A native result of 0 returns null
     * without creating any wrapper. Any other value is wrapped in NXDatatype, passed to the GLRect
     * constructor, and populated through NXPopulateCPPToJObject(true) before it is returned.
     */
    public GLRect getCustomViewport(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getCustomViewport(cppHandle);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getCustomViewport(
      long cppHandle
    );


    /**
     * Uses the same byte array conversion as setProjectData, and shapeId is forwarded as a plain
     * string alongside the container handle.
     */
    public void setGif(byte[] nxByteBuff, String shapeId){
                                                                long nxByteBuff_cpphandle = 0;
                    if(nxByteBuff != null)
                    {
                        byteArray nxByteBuff_1 = new byteArray();
                        nxByteBuff_1.nxJavaArrayToCPPObject(nxByteBuff);
                        nxByteBuff_cpphandle = ((byteArray)nxByteBuff_1).getcppHandle();
                                            }

        AppBinder.this.native_setGif(cppHandle, nxByteBuff_cpphandle, shapeId);
    }

    private native void native_setGif(
      long cppHandle, 
      long nxByteBuff_cpphandle, 
      String shapeId
    );


    /**
     * Both identifiers cross as strings, and the result is converted in the same way as in
     * getCustomViewport, so a 0 result gives null.
     */
    public GLRect getCellRect(String shapeId, String cellId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getCellRect(cppHandle, shapeId, cellId);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getCellRect(
      long cppHandle, 
      String shapeId, 
      String cellId
    );


    /**
     * zoom is passed as a double, while setCurrentScale and getCurrentScale use float; no
     * conversion between them happens in Java.
     */
    public void setZoom(double zoom){
        AppBinder.this.native_setZoom(cppHandle, zoom);
    }

    private native void native_setZoom(
      long cppHandle, 
      double zoom
    );


    /**
     * The two arrays are converted independently: shape ids into a native StringArray and change
     * points into a native VectorInt. For example, reRenderRegion(null, new int[]{1, 2}) sends 0
     * for the ids and the handle of a two-element VectorInt.
     */
    public void reRenderRegion(String[] shapeIdVector, int[] changePoints){
                                                                long shapeIdVector_cpphandle = 0;
                    if(shapeIdVector != null)
                    {
                        StringArray shapeIdVector_1 = new StringArray();
                        shapeIdVector_1.nxJavaArrayToCPPObject(shapeIdVector);
                        shapeIdVector_cpphandle = ((StringArray)shapeIdVector_1).getcppHandle();
                                            }
                                                long changePoints_cpphandle = 0;
                    if(changePoints != null)
                    {
                        VectorInt changePoints_1 = new VectorInt();
                        changePoints_1.nxJavaArrayToCPPObject(changePoints);
                        changePoints_cpphandle = ((VectorInt)changePoints_1).getcppHandle();
                                            }

        AppBinder.this.native_reRenderRegion(cppHandle, shapeIdVector_cpphandle, changePoints_cpphandle);
    }

    private native void native_reRenderRegion(
      long cppHandle, 
      long shapeIdVector_cpphandle, 
      long changePoints_cpphandle
    );


    /**
     * Mixes two conversions. newRow goes through WrapJObjectToCpp and then passes its own handle,
     * while colIdx is copied into a new VectorInt. tableId crosses as a string, and any null
     * argument becomes 0.
     */
    public void reRenderCells(String tableId, DatabaseTableRow newRow, int[] colIdx){
                                                                long newRow_cpphandle = 0;
                    if(newRow != null)
                    {
                        newRow.WrapJObjectToCpp();
                        newRow_cpphandle = ((DatabaseTableRow)newRow).getcppHandle();
                                            }
                                                long colIdx_cpphandle = 0;
                    if(colIdx != null)
                    {
                        VectorInt colIdx_1 = new VectorInt();
                        colIdx_1.nxJavaArrayToCPPObject(colIdx);
                        colIdx_cpphandle = ((VectorInt)colIdx_1).getcppHandle();
                                            }

        AppBinder.this.native_reRenderCells(cppHandle, tableId, newRow_cpphandle, colIdx_cpphandle);
    }

    private native void native_reRenderCells(
      long cppHandle, 
      String tableId, 
      long newRow_cpphandle, 
      long colIdx_cpphandle
    );


    /**
     * resourceDetails is wrapped with WrapJObjectToCpp before its handle is read; shapeId follows
     * as a string in the second native argument slot.
     */
    public void setImage(ResourceDetails resourceDetails, String shapeId){
                                                                long resourceDetails_cpphandle = 0;
                    if(resourceDetails != null)
                    {
                        resourceDetails.WrapJObjectToCpp();
                        resourceDetails_cpphandle = ((ResourceDetails)resourceDetails).getcppHandle();
                                            }

        AppBinder.this.native_setImage(cppHandle, resourceDetails_cpphandle, shapeId);
    }

    private native void native_setImage(
      long cppHandle, 
      long resourceDetails_cpphandle, 
      String shapeId
    );


    /**
     * The id list becomes a native StringArray, with null sent as 0. The four flags follow in the
     * order includeGrouped, includeTable, includeConnectors, editState, and that order must match
     * the native declaration.
     */
    public void fitShapes(String[] shapeIds, boolean includeGrouped, boolean includeTable, boolean includeConnectors, boolean editState){
                                                                long shapeIds_cpphandle = 0;
                    if(shapeIds != null)
                    {
                        StringArray shapeIds_1 = new StringArray();
                        shapeIds_1.nxJavaArrayToCPPObject(shapeIds);
                        shapeIds_cpphandle = ((StringArray)shapeIds_1).getcppHandle();
                                            }

        AppBinder.this.native_fitShapes(cppHandle, shapeIds_cpphandle, includeGrouped, includeTable, includeConnectors, editState);
    }

    private native void native_fitShapes(
      long cppHandle, 
      long shapeIds_cpphandle, 
      boolean includeGrouped, 
      boolean includeTable, 
      boolean includeConnectors, 
      boolean editState
    );


    /**
     * Six arguments are forwarded by position. Five of them are booleans, so swapping two at a
     * call site still compiles but changes what native code receives.
     */
    public void selectShapeApp(String id, boolean mouseDown, boolean addShape, boolean movePosition, boolean touchSelect, boolean selectGrouped){
        AppBinder.this.native_selectShapeApp(cppHandle, id, mouseDown, addShape, movePosition, touchSelect, selectGrouped);
    }

    private native void native_selectShapeApp(
      long cppHandle, 
      String id, 
      boolean mouseDown, 
      boolean addShape, 
      boolean movePosition, 
      boolean touchSelect, 
      boolean selectGrouped
    );


    /**
     * Converts an id list into a StringArray rather than taking a single id. Here selectableGroup
     * comes first among the flags, which differs from the flag order in selectShapeApp.
     */
    public void selectShapeFromParentIds(String[] shapeIdList, boolean selectableGroup, boolean mouseDown, boolean addShape, boolean movePosition, boolean touchSelect){
                                                                long shapeIdList_cpphandle = 0;
                    if(shapeIdList != null)
                    {
                        StringArray shapeIdList_1 = new StringArray();
                        shapeIdList_1.nxJavaArrayToCPPObject(shapeIdList);
                        shapeIdList_cpphandle = ((StringArray)shapeIdList_1).getcppHandle();
                                            }

        AppBinder.this.native_selectShapeFromParentIds(cppHandle, shapeIdList_cpphandle, selectableGroup, mouseDown, addShape, movePosition, touchSelect);
    }

    private native void native_selectShapeFromParentIds(
      long cppHandle, 
      long shapeIdList_cpphandle, 
      boolean selectableGroup, 
      boolean mouseDown, 
      boolean addShape, 
      boolean movePosition, 
      boolean touchSelect
    );


    /**
     * The rectangle is wrapped before its handle is read. The returned ShapeDetailsVector handle
     * is turned into a Java array with nxCPPObjectToJavaArray(true). A 0 result gives null rather
     * than an empty array, so callers must handle both cases.
     */
    public ShapeDetails[] getShapeDetailsWithinRange(GLRect logicalRect){
                                                                long logicalRect_cpphandle = 0;
                    if(logicalRect != null)
                    {
                        logicalRect.WrapJObjectToCpp();
                        logicalRect_cpphandle = ((GLRect)logicalRect).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeDetailsWithinRange(cppHandle, logicalRect_cpphandle);
        ShapeDetails[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        ShapeDetailsVector _nxobject_of_returnObject = new ShapeDetailsVector(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getShapeDetailsWithinRange(
      long cppHandle, 
      long logicalRect_cpphandle
    );


    /**
     * The returned ShapeObject is populated with NXPopulateCPPToJObject(true), unlike
     * getShapeObjectById, which returns its wrapper without that call.
     */
    public ShapeObject getStructureShape(String shapeId, boolean addAll){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getStructureShape(cppHandle, shapeId, addAll);
        ShapeObject returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new ShapeObject(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getStructureShape(
      long cppHandle, 
      String shapeId, 
      boolean addAll
    );


    /**
     * Boolean result passed straight from native code for the given id.
     */
    public boolean isPartOfNestedStack(String shapeId){
        return AppBinder.this.native_isPartOfNestedStack(cppHandle, shapeId);
    }

    private native boolean native_isPartOfNestedStack(
      long cppHandle, 
      String shapeId
    );


    /**
     * Forwards shapeId and returns the native boolean unchanged.
     */
    public boolean isStackStructure(String shapeId){
        return AppBinder.this.native_isStackStructure(cppHandle, shapeId);
    }

    private native boolean native_isStackStructure(
      long cppHandle, 
      String shapeId
    );


    /**
     * The Java parameter is named shapeId and the native one id; only the position of the argument
     * matters for the call.
     */
    public boolean isStructure(String shapeId){
        return AppBinder.this.native_isStructure(cppHandle, shapeId);
    }

    private native boolean native_isStructure(
      long cppHandle, 
      String id
    );


    /**
     * The address string is forwarded unchanged; the result is a populated ShapeDetails, or null
     * when native code returns 0.
     */
    public ShapeDetails getShapeDetailsById(String address){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeDetailsById(cppHandle, address);
        ShapeDetails returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new ShapeDetails(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getShapeDetailsById(
      long cppHandle, 
      String address
    );


    /**
     * Builds the ShapeObject wrapper around the native handle without calling
     * NXPopulateCPPToJObject. editState is forwarded after the id, and a 0 result still gives
     * null.
     */
    public ShapeObject getShapeObjectById(String id, boolean editState){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeObjectById(cppHandle, id, editState);
        ShapeObject returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new ShapeObject(nxobj_orio);;
        return returnObject;
    }

    private native long native_getShapeObjectById(
      long cppHandle, 
      String id, 
      boolean editState
    );


    /**
     * Forwards shapeId and returns the native boolean unchanged.
     */
    public boolean isContainerType(String shapeId){
        return AppBinder.this.native_isContainerType(cppHandle, shapeId);
    }

    private native boolean native_isContainerType(
      long cppHandle, 
      String shapeId
    );


    /**
     * The native result is wrapped in the container type selectedshapes and then converted to a
     * SelectedShape array with nxCPPObjectToJavaArray(true).
     */
    public SelectedShape[] getSelectedShapes(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getSelectedShapes(cppHandle);
        SelectedShape[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        selectedshapes _nxobject_of_returnObject = new selectedshapes(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getSelectedShapes(
      long cppHandle
    );


    /**
     * Setter half of a float pair whose current value can be read back through getCurrentScale.
     */
    public void setCurrentScale(float rate){
        AppBinder.this.native_setCurrentScale(cppHandle, rate);
    }

    private native void native_setCurrentScale(
      long cppHandle, 
      float rate
    );


    /**
     * Returns the float from native code unchanged.
     */
    public float getCurrentScale(){
        return AppBinder.this.native_getCurrentScale(cppHandle);
    }

    private native float native_getCurrentScale(
        long cppHandle
    );


    /**
     * Returns the native string for the current document id with no processing.
     */
    public String getCurrentDocId(){
        return AppBinder.this.native_getCurrentDocId(cppHandle);
    }

    private native String native_getCurrentDocId(
        long cppHandle
    );


    /**
     * Four floats cross in the order left, top, right, bottom.
     */
    public void setContentOffset(float left, float top, float right, float bottom){
        AppBinder.this.native_setContentOffset(cppHandle, left, top, right, bottom);
    }

    private native void native_setContentOffset(
      long cppHandle, 
      float left, 
      float top, 
      float right, 
      float bottom
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void enableScrollOnDrag(boolean enable){
        AppBinder.this.native_enableScrollOnDrag(cppHandle, enable);
    }

    private native void native_enableScrollOnDrag(
      long cppHandle, 
      boolean enable
    );


    /**
     * x and y come before rate, and notifyMiniView is the trailing flag; all four cross unchanged.
     */
    public void setCurrentTranslate(float x, float y, float rate, boolean notifyMiniView){
        AppBinder.this.native_setCurrentTranslate(cppHandle, x, y, rate, notifyMiniView);
    }

    private native void native_setCurrentTranslate(
      long cppHandle, 
      float x, 
      float y, 
      float rate, 
      boolean notifyMiniView
    );


    /**
     * Read side of setCurrentTranslate. It returns a populated GLPoint or null, and the rate given
     * to the setter is not part of the result.
     */
    public GLPoint getCurrentTranslate(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getCurrentTranslate(cppHandle);
        GLPoint returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLPoint(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getCurrentTranslate(
        long cppHandle
    );


    /**
     * Float setter paired with getScrollSpeed.
     */
    public void setScrollSpeed(float scrollSpeed){
        AppBinder.this.native_setScrollSpeed(cppHandle, scrollSpeed);
    }

    private native void native_setScrollSpeed(
      long cppHandle, 
      float scrollSpeed
    );


    /**
     * Returns the float from native code unchanged.
     */
    public float getScrollSpeed(){
        return AppBinder.this.native_getScrollSpeed(cppHandle);
    }

    private native float native_getScrollSpeed(
        long cppHandle
    );


    /**
     * Float setter paired with getZoomSpeed.
     */
    public void setZoomSpeed(float zoomSpeed){
        AppBinder.this.native_setZoomSpeed(cppHandle, zoomSpeed);
    }

    private native void native_setZoomSpeed(
      long cppHandle, 
      float zoomSpeed
    );


    /**
     * Returns the float from native code unchanged.
     */
    public float getZoomSpeed(){
        return AppBinder.this.native_getZoomSpeed(cppHandle);
    }

    private native float native_getZoomSpeed(
        long cppHandle
    );


    /**
     * The font bytes go through a new native byteArray, with a null array sent as 0. The family
     * name, weight, bold and italic are forwarded as given, with weight as an int.
     */
    public void addFontFile(byte[] fontData, String fontfamilyname, int weight, boolean bold, boolean italic){
                                                                long fontData_cpphandle = 0;
                    if(fontData != null)
                    {
                        byteArray fontData_1 = new byteArray();
                        fontData_1.nxJavaArrayToCPPObject(fontData);
                        fontData_cpphandle = ((byteArray)fontData_1).getcppHandle();
                                            }

        AppBinder.this.native_addFontFile(cppHandle, fontData_cpphandle, fontfamilyname, weight, bold, italic);
    }

    private native void native_addFontFile(
      long cppHandle, 
      long fontData_cpphandle, 
      String fontfamilyname, 
      int weight, 
      boolean bold, 
      boolean italic
    );


    /**
     * Takes only a family name string, the same kind of value passed as fontfamilyname to
     * addFontFile.
     */
    public void completedAllRequestsForFamily(String fontfamilyname){
        AppBinder.this.native_completedAllRequestsForFamily(cppHandle, fontfamilyname);
    }

    private native void native_completedAllRequestsForFamily(
      long cppHandle, 
      String fontfamilyname
    );


    /**
     * The text and the forBlankTextBox flag are forwarded. The native MissingFontInfos container
     * is converted to a MissingFontInfo array, and a 0 result gives null.
     */
    public MissingFontInfo[] getMissingFontInfo(String text, boolean forBlankTextBox){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getMissingFontInfo(cppHandle, text, forBlankTextBox);
        MissingFontInfo[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        MissingFontInfos _nxobject_of_returnObject = new MissingFontInfos(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getMissingFontInfo(
      long cppHandle, 
      String text, 
      boolean forBlankTextBox
    );


    /**
     * Returns a populated GLRect, or null when native code returns 0.
     */
    public GLRect getDocCoverageRect(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getDocCoverageRect(cppHandle);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getDocCoverageRect(
        long cppHandle
    );


    /**
     * The colour crosses as a long without any conversion in Java.
     */
    public void setBackgroundColor(long nxColor){
        AppBinder.this.native_setBackgroundColor(cppHandle, nxColor);
    }

    private native void native_setBackgroundColor(
      long cppHandle, 
      long nxColor
    );


    /**
     * shapeObj is sent by its existing handle without WrapJObjectToCpp. The image comes back
     * directly as a ByteBuffer from the native method instead of through a handle, so the
     * 0-to-null check does not apply.
     */
    public ByteBuffer getShapeObjectAsImage(ShapeObject shapeObj, int imageWidth, int imageHeight){
                        long shapeObj_cpphandle = 0;
                     if(shapeObj != null)
                     {
                         shapeObj_cpphandle = ((ShapeObject)shapeObj).getcppHandle();
                                         }

        return AppBinder.this.native_getShapeObjectAsImage(cppHandle, shapeObj_cpphandle, imageWidth, imageHeight);
    }

    private native ByteBuffer native_getShapeObjectAsImage(
      long cppHandle, 
      long shapeObj_cpphandle, 
      int imageWidth, 
      int imageHeight
    );


    /**
     * Same result type as getShapeObjectAsImage, but the shape is given as a string, so no handle
     * conversion is needed.
     */
    public ByteBuffer getShapeStringAsImage(String shapeString, int imageWidth, int imageHeight){
        return AppBinder.this.native_getShapeStringAsImage(cppHandle, shapeString, imageWidth, imageHeight);
    }

    private native ByteBuffer native_getShapeStringAsImage(
      long cppHandle, 
      String shapeString, 
      int imageWidth, 
      int imageHeight
    );


    /**
     * detail is wrapped before its handle is read. The returned Asset is built on the handle
     * without calling NXPopulateCPPToJObject, and a 0 result gives null.
     */
    public Asset getShapeAsAssetWithCallBack(ExportDetails detail){
                        long detail_cpphandle = 0;
                     if(detail != null)
                     {
                         detail.WrapJObjectToCpp();
                         detail_cpphandle = ((ExportDetails)detail).getcppHandle();
                                         }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeAsAssetWithCallBack(cppHandle, detail_cpphandle);
        Asset returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new Asset(nxobj_orio);;
        return returnObject;
    }

    private native long native_getShapeAsAssetWithCallBack(
      long cppHandle, 
      long detail_cpphandle
    );


    /**
     * Takes an int asset id rather than an Asset object, so the caller must already have that id.
     */
    public void freeAsset(int assetId){
        AppBinder.this.native_freeAsset(cppHandle, assetId);
    }

    private native void native_freeAsset(
      long cppHandle, 
      int assetId
    );


    /**
     * Two ints forwarded in the order width, height.
     */
    public void setWindowSize(int width, int height){
        AppBinder.this.native_setWindowSize(cppHandle, width, height);
    }

    private native void native_setWindowSize(
      long cppHandle, 
      int width, 
      int height
    );


    /**
     * type is an int forwarded unchanged; nothing is returned.
     */
    public void printImageIds(int type){
        AppBinder.this.native_printImageIds(cppHandle, type);
    }

    private native void native_printImageIds(
      long cppHandle, 
      int type
    );


    /**
     * Only the handle is passed and nothing comes back to Java.
     */
    public void printAssetsInAssetHandler(){
        AppBinder.this.native_printAssetsInAssetHandler(cppHandle);
    }

    private native void native_printAssetsInAssetHandler(
      long cppHandle
    );


    /**
     * type is a String here, unlike the int used by printImageIds.
     */
    public void dumpCacheInfo(String type){
        AppBinder.this.native_dumpCacheInfo(cppHandle, type);
    }

    private native void native_dumpCacheInfo(
      long cppHandle, 
      String type
    );


    /**
     * Returns a CallBacks wrapper built on the native handle without population, or null for 0.
     */
    public CallBacks getCallBackClass(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getCallBackClass(cppHandle);
        CallBacks returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new CallBacks(nxobj_orio);;
        return returnObject;
    }

    private native long native_getCallBackClass(
        long cppHandle
    );


    /**
     * The id string is the only argument besides the handle.
     */
    public void playGif(String id){
        AppBinder.this.native_playGif(cppHandle, id);
    }

    private native void native_playGif(
      long cppHandle, 
      String id
    );


    /**
     * Forwards the id; nothing is returned.
     */
    public void removeGifData(String id){
        AppBinder.this.native_removeGifData(cppHandle, id);
    }

    private native void native_removeGifData(
      long cppHandle, 
      String id
    );


    /**
     * Three strings are forwarded in the order src, newId, type.
     */
    public void createGifData(String src, String newId, String type){
        AppBinder.this.native_createGifData(cppHandle, src, newId, type);
    }

    private native void native_createGifData(
      long cppHandle, 
      String src, 
      String newId, 
      String type
    );


    /**
     * valueId and setId are forwarded in that order, and the native String result is returned as
     * is.
     */
    public String getShapeIdFromValueId(String valueId, String setId){
        return AppBinder.this.native_getShapeIdFromValueId(cppHandle, valueId, setId);
    }

    private native String native_getShapeIdFromValueId(
      long cppHandle, 
      String valueId, 
      String setId
    );


    /**
     * The native StringArray is converted to String[]; a 0 result gives null instead of an empty
     * array.
     */
    public String[] getValueIdsFromClientKeyMap(String key){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getValueIdsFromClientKeyMap(cppHandle, key);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getValueIdsFromClientKeyMap(
      long cppHandle, 
      String key
    );


    /**
     * Converts in both directions. Non-null bytes are copied into a native byteArray, and a null
     * array sends 0. The returned handle becomes a populated ResourceDetails, or null when native
     * code returns 0.
     */
    public ResourceDetails convertUint8toResourceDetails(byte[] data){
                                                                long data_cpphandle = 0;
                    if(data != null)
                    {
                        byteArray data_1 = new byteArray();
                        data_1.nxJavaArrayToCPPObject(data);
                        data_cpphandle = ((byteArray)data_1).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_convertUint8toResourceDetails(cppHandle, data_cpphandle);
        ResourceDetails returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new ResourceDetails(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_convertUint8toResourceDetails(
      long cppHandle, 
      long data_cpphandle
    );


    /**
     * addGroupTransform is forwarded after shapeId; the result is a populated Transform or null.
     */
    public Transform getMergedTransform(String shapeId, boolean addGroupTransform){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getMergedTransform(cppHandle, shapeId, addGroupTransform);
        Transform returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new Transform(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getMergedTransform(
      long cppHandle, 
      String shapeId, 
      boolean addGroupTransform
    );


    /**
     * Both TextBody arguments are passed by their current handles without WrapJObjectToCpp. The
     * method is void, so no merged value comes back through the return path; merged is only handed
     * to native code by handle.
     */
    public void getMergedTextBody(TextBody textBody, TextBody merged, boolean addBodyProperty){
                                                                long textBody_cpphandle = 0;
                    if(textBody != null)
                    {
                        textBody_cpphandle = ((TextBody)textBody).getcppHandle();
                                            }
                                                long merged_cpphandle = 0;
                    if(merged != null)
                    {
                        merged_cpphandle = ((TextBody)merged).getcppHandle();
                                            }

        AppBinder.this.native_getMergedTextBody(cppHandle, textBody_cpphandle, merged_cpphandle, addBodyProperty);
    }

    private native void native_getMergedTextBody(
      long cppHandle, 
      long textBody_cpphandle, 
      long merged_cpphandle, 
      boolean addBodyProperty
    );


    /**
     * Returns the native boolean unchanged.
     */
    public boolean isErrorLineRenderingEnabled(){
        return AppBinder.this.native_isErrorLineRenderingEnabled(cppHandle);
    }

    private native boolean native_isErrorLineRenderingEnabled(
        long cppHandle
    );


    /**
     * Takes only the handle and returns nothing.
     */
    public void releaseEventBindings(){
        AppBinder.this.native_releaseEventBindings(cppHandle);
    }

    private native void native_releaseEventBindings(
        long cppHandle
    );


    /**
     * The native parameter named id receives shapeId; the result is a populated GLRect or null.
     */
    public GLRect getShapeBounds(String shapeId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeBounds(cppHandle, shapeId);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getShapeBounds(
      long cppHandle, 
      String id
    );


    /**
     * The bytes are copied into a new native byteArray, with null sent as 0; commentsId follows as
     * a string.
     */
    public void setCommentsAsBytes(byte[] commentsByte, String commentsId){
                                                                long commentsByte_cpphandle = 0;
                    if(commentsByte != null)
                    {
                        byteArray commentsByte_1 = new byteArray();
                        commentsByte_1.nxJavaArrayToCPPObject(commentsByte);
                        commentsByte_cpphandle = ((byteArray)commentsByte_1).getcppHandle();
                                            }

        AppBinder.this.native_setCommentsAsBytes(cppHandle, commentsByte_cpphandle, commentsId);
    }

    private native void native_setCommentsAsBytes(
      long cppHandle, 
      long commentsByte_cpphandle, 
      String commentsId
    );


    /**
     * Takes only the handle and returns nothing; whether it returns at once or blocks depends on
     * the native code.
     */
    public void runLoop(){
        AppBinder.this.native_runLoop(cppHandle);
    }

    private native void native_runLoop(
        long cppHandle
    );


    /**
     * Takes only the handle and returns nothing.
     */
    public void drawFrame(){
        AppBinder.this.native_drawFrame(cppHandle);
    }

    private native void native_drawFrame(
        long cppHandle
    );


    /**
     * Returns an NWTEvents wrapper on the native handle without population, or null for 0.
     */
    public NWTEvents getNWTEvents(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getNWTEvents(cppHandle);
        NWTEvents returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new NWTEvents(nxobj_orio);;
        return returnObject;
    }

    private native long native_getNWTEvents(
        long cppHandle
    );


    /**
     * Returns an NWTTextElement wrapper on the native handle without population, or null for 0.
     */
    public NWTTextElement getNWTTextElement(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getNWTTextElement(cppHandle);
        NWTTextElement returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new NWTTextElement(nxobj_orio);;
        return returnObject;
    }

    private native long native_getNWTTextElement(
        long cppHandle
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void setTileMode(boolean tilemode){
        AppBinder.this.native_setTileMode(cppHandle, tilemode);
    }

    private native void native_setTileMode(
      long cppHandle, 
      boolean tilemode
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void setRenderTilesOnScale(boolean render){
        AppBinder.this.native_setRenderTilesOnScale(cppHandle, render);
    }

    private native void native_setRenderTilesOnScale(
      long cppHandle, 
      boolean render
    );


    /**
     * mode crosses as mode.ordinal(), so reordering the RendererMode constants changes the int
     * that native code receives; for example, the third constant sends 2. A null mode throws
     * NullPointerException before the native call is made.
     */
    public void setRendererMode(RendererMode mode, boolean enable){
        AppBinder.this.native_setRendererMode(cppHandle, mode.ordinal(), enable);
    }

    private native void native_setRendererMode(
      long cppHandle, 
      int mode, 
      boolean enable
    );


    /**
     * A float forwarded unchanged.
     */
    public void setCacheImageRelOutset(float relOutset){
        AppBinder.this.native_setCacheImageRelOutset(cppHandle, relOutset);
    }

    private native void native_setCacheImageRelOutset(
      long cppHandle, 
      float relOutset
    );


    /**
     * ThemeType is passed by its ordinal, so it has the same dependence on constant order and the
     * same null behaviour as setRendererMode.
     */
    public void setCurrentThemeType(ThemeType theme){
        AppBinder.this.native_setCurrentThemeType(cppHandle, theme.ordinal());
    }

    private native void native_setCurrentThemeType(
      long cppHandle, 
      int theme
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void setDoNotMergeThemeAndTweaks(boolean doNotMerge){
        AppBinder.this.native_setDoNotMergeThemeAndTweaks(cppHandle, doNotMerge);
    }

    private native void native_setDoNotMergeThemeAndTweaks(
      long cppHandle, 
      boolean doNotMerge
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void setShadowFlipAngle(boolean flipAngle){
        AppBinder.this.native_setShadowFlipAngle(cppHandle, flipAngle);
    }

    private native void native_setShadowFlipAngle(
      long cppHandle, 
      boolean flipAngle
    );


    /**
     * Despite the float-sounding name, svgBlurScale is a boolean here.
     */
    public void setSvgBlurScale(boolean svgBlurScale){
        AppBinder.this.native_setSvgBlurScale(cppHandle, svgBlurScale);
    }

    private native void native_setSvgBlurScale(
      long cppHandle, 
      boolean svgBlurScale
    );


    /**
     * Takes only the handle and returns nothing.
     */
    public void renderShapeFromWrapper(){
        AppBinder.this.native_renderShapeFromWrapper(cppHandle);
    }

    private native void native_renderShapeFromWrapper(
        long cppHandle
    );


    /**
     * The id is forwarded and the native String result is returned unchanged.
     */
    public String getEmbedName(String id){
        return AppBinder.this.native_getEmbedName(cppHandle, id);
    }

    private native String native_getEmbedName(
      long cppHandle, 
      String id
    );


    /**
     * The native StringArray is converted to String[]; a 0 result gives null.
     */
    public String[] getDependencyConnectorIds(String shapeId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getDependencyConnectorIds(cppHandle, shapeId);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getDependencyConnectorIds(
      long cppHandle, 
      String shapeId
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void assignMouseWheelOverride(boolean overrideWheel){
        AppBinder.this.native_assignMouseWheelOverride(cppHandle, overrideWheel);
    }

    private native void native_assignMouseWheelOverride(
      long cppHandle, 
      boolean overrideWheel
    );


    /**
     * A native GLPoints container is converted to a GLPoint array; a 0 result gives null.
     */
    public GLPoint[] getSelectedShapesCenter(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getSelectedShapesCenter(cppHandle);
        GLPoint[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        GLPoints _nxobject_of_returnObject = new GLPoints(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getSelectedShapesCenter(
        long cppHandle
    );


    /**
     * Returns the native boolean unchanged.
     */
    public boolean canCreateCDP(){
        return AppBinder.this.native_canCreateCDP(cppHandle);
    }

    private native boolean native_canCreateCDP(
        long cppHandle
    );


    /**
     * Takes no flag, only the handle, so this call itself has nothing to switch off.
     */
    public void setNoModifyLock(){
        AppBinder.this.native_setNoModifyLock(cppHandle);
    }

    private native void native_setNoModifyLock(
        long cppHandle
    );


    /**
     * Returns a populated GLPoint, or null when native code returns 0.
     */
    public GLPoint getPlaceHolderIconPoint(String shapeId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getPlaceHolderIconPoint(cppHandle, shapeId);
        GLPoint returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLPoint(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getPlaceHolderIconPoint(
      long cppHandle, 
      String shapeId
    );


    /**
     * Works on the current selection, so no id list is converted. scaleFactor is the only argument
     * that is not a boolean, and it comes last.
     */
    public void fitSelectedShapes(boolean includeGroup, boolean includeTable, boolean includeConnector, boolean editState, float scaleFactor){
        AppBinder.this.native_fitSelectedShapes(cppHandle, includeGroup, includeTable, includeConnector, editState, scaleFactor);
    }

    private native void native_fitSelectedShapes(
      long cppHandle, 
      boolean includeGroup, 
      boolean includeTable, 
      boolean includeConnector, 
      boolean editState, 
      float scaleFactor
    );


    /**
     * The rectangle is wrapped before its handle is read, with null sent as 0, and shapeId
     * follows.
     */
    public boolean isShapeInRange(GLRect logicalRect, String shapeId){
                                                                long logicalRect_cpphandle = 0;
                    if(logicalRect != null)
                    {
                        logicalRect.WrapJObjectToCpp();
                        logicalRect_cpphandle = ((GLRect)logicalRect).getcppHandle();
                                            }

        return AppBinder.this.native_isShapeInRange(cppHandle, logicalRect_cpphandle, shapeId);
    }

    private native boolean native_isShapeInRange(
      long cppHandle, 
      long logicalRect_cpphandle, 
      String shapeId
    );


    /**
     * Same rectangle handling as isShapeInRange, without a shape id.
     */
    public boolean isSelectedShapeInRange(GLRect logicalRect){
                                                                long logicalRect_cpphandle = 0;
                    if(logicalRect != null)
                    {
                        logicalRect.WrapJObjectToCpp();
                        logicalRect_cpphandle = ((GLRect)logicalRect).getcppHandle();
                                            }

        return AppBinder.this.native_isSelectedShapeInRange(cppHandle, logicalRect_cpphandle);
    }

    private native boolean native_isSelectedShapeInRange(
      long cppHandle, 
      long logicalRect_cpphandle
    );


    /**
     * Returns a populated GLRect, or null when native code returns 0.
     */
    public GLRect getSelectionBound(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getSelectionBound(cppHandle);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getSelectionBound(
        long cppHandle
    );


    /**
     * The id list goes in as a StringArray and a populated GLRect comes back; null on either side
     * maps to 0 or to a null result.
     */
    public GLRect getBoundWithMatrixGivenShapeIds(String[] shapeIds){
                                                                long shapeIds_cpphandle = 0;
                    if(shapeIds != null)
                    {
                        StringArray shapeIds_1 = new StringArray();
                        shapeIds_1.nxJavaArrayToCPPObject(shapeIds);
                        shapeIds_cpphandle = ((StringArray)shapeIds_1).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getBoundWithMatrixGivenShapeIds(cppHandle, shapeIds_cpphandle);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getBoundWithMatrixGivenShapeIds(
      long cppHandle, 
      long shapeIds_cpphandle
    );


    /**
     * Returns the native boolean unchanged for the given id.
     */
    public boolean isShapeSelected(String shapeId){
        return AppBinder.this.native_isShapeSelected(cppHandle, shapeId);
    }

    private native boolean native_isShapeSelected(
      long cppHandle, 
      String shapeId
    );


    /**
     * The native StringArray is converted to String[], and a 0 result gives null.
     */
    public String[] getVisibleShapeIds(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getVisibleShapeIds(cppHandle);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getVisibleShapeIds(
        long cppHandle
    );


    /**
     * The change points are copied into a VectorInt, or sent as 0 when null; the float result is
     * returned unchanged.
     */
    public float getShapeCountRatio(int[] changePoints){
                                                                long changePoints_cpphandle = 0;
                    if(changePoints != null)
                    {
                        VectorInt changePoints_1 = new VectorInt();
                        changePoints_1.nxJavaArrayToCPPObject(changePoints);
                        changePoints_cpphandle = ((VectorInt)changePoints_1).getcppHandle();
                                            }

        return AppBinder.this.native_getShapeCountRatio(cppHandle, changePoints_cpphandle);
    }

    private native float native_getShapeCountRatio(
      long cppHandle, 
      long changePoints_cpphandle
    );


    /**
     * Two strings come first and then the Direction ordinal. A null type throws
     * NullPointerException before the native call is made.
     */
    public boolean isBorderApplied(String id, String sideToCheck, Direction type){
        return AppBinder.this.native_isBorderApplied(cppHandle, id, sideToCheck, type.ordinal());
    }

    private native boolean native_isBorderApplied(
      long cppHandle, 
      String id, 
      String sideToCheck, 
      int type
    );


    /**
     * Returns a TextBody wrapper on the native handle without population, or null for 0.
     */
    public TextBody getEditingTextBody(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getEditingTextBody(cppHandle);
        TextBody returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new TextBody(nxobj_orio);;
        return returnObject;
    }

    private native long native_getEditingTextBody(
        long cppHandle
    );


    /**
     * Takes only the handle and returns nothing.
     */
    public void clearTextCaches(){
        AppBinder.this.native_clearTextCaches(cppHandle);
    }

    private native void native_clearTextCaches(
        long cppHandle
    );


    /**
     * The native VectorFloat is converted to float[]; a 0 result gives null.
     */
    public float[] getTableRowHeights(String id){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getTableRowHeights(cppHandle, id);
        float[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        VectorFloat _nxobject_of_returnObject = new VectorFloat(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getTableRowHeights(
      long cppHandle, 
      String id
    );


    /**
     * shapeObj is sent by its current handle without WrapJObjectToCpp, unlike
     * getShapeAssetUsingShapeObject and getPropsRange, which wrap first.
     */
    public float[] getTableRowHeightsFromShapeObject(ShapeObject shapeObj){
                        long shapeObj_cpphandle = 0;
                     if(shapeObj != null)
                     {
                         shapeObj_cpphandle = ((ShapeObject)shapeObj).getcppHandle();
                                         }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getTableRowHeightsFromShapeObject(cppHandle, shapeObj_cpphandle);
        float[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        VectorFloat _nxobject_of_returnObject = new VectorFloat(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getTableRowHeightsFromShapeObject(
      long cppHandle, 
      long shapeObj_cpphandle
    );


    /**
     * The Table is sent by its current handle, and the ids arrive as one string rather than a
     * StringArray.
     */
    public float getUpdatedTableWidth(Table table, String commaSeparatedIds){
                        long table_cpphandle = 0;
                     if(table != null)
                     {
                         table_cpphandle = ((Table)table).getcppHandle();
                                         }

        return AppBinder.this.native_getUpdatedTableWidth(cppHandle, table_cpphandle, commaSeparatedIds);
    }

    private native float native_getUpdatedTableWidth(
      long cppHandle, 
      long table_cpphandle, 
      String commaSeparatedIds
    );


    /**
     * Same argument handling as getUpdatedTableWidth, returning a height instead.
     */
    public float getUpdatedTableHeight(Table table, String commaSeparatedIds){
                        long table_cpphandle = 0;
                     if(table != null)
                     {
                         table_cpphandle = ((Table)table).getcppHandle();
                                         }

        return AppBinder.this.native_getUpdatedTableHeight(cppHandle, table_cpphandle, commaSeparatedIds);
    }

    private native float native_getUpdatedTableHeight(
      long cppHandle, 
      long table_cpphandle, 
      String commaSeparatedIds
    );


    /**
     * Takes only the id string, and the result is a populated GLRect or null.
     */
    public GLRect getUpdatedTableTransform(String commaSeparatedIds){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getUpdatedTableTransform(cppHandle, commaSeparatedIds);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getUpdatedTableTransform(
      long cppHandle, 
      String commaSeparatedIds
    );


    /**
     * row and index cross as ints; the result is a populated ShapeObject, or null for 0.
     */
    public ShapeObject getTableCellFromIndex(int row, int index){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getTableCellFromIndex(cppHandle, row, index);
        ShapeObject returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new ShapeObject(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getTableCellFromIndex(
      long cppHandle, 
      int row, 
      int index
    );


    /**
     * point is wrapped before its handle is read; the result is a populated TableLine or null.
     */
    public TableLine getCellDetails(String shapeId, GLPoint point){
                                                                long point_cpphandle = 0;
                    if(point != null)
                    {
                        point.WrapJObjectToCpp();
                        point_cpphandle = ((GLPoint)point).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getCellDetails(cppHandle, shapeId, point_cpphandle);
        TableLine returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new TableLine(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getCellDetails(
      long cppHandle, 
      String shapeId, 
      long point_cpphandle
    );


    /**
     * The two arguments are handled differently: shapeObj is sent by its current handle, while
     * point goes through WrapJObjectToCpp first.
     */
    public TableLine getCellDetailsFromShapeObject(ShapeObject shapeObj, GLPoint point){
                        long shapeObj_cpphandle = 0;
                     if(shapeObj != null)
                     {
                         shapeObj_cpphandle = ((ShapeObject)shapeObj).getcppHandle();
                                         }
                                                long point_cpphandle = 0;
                    if(point != null)
                    {
                        point.WrapJObjectToCpp();
                        point_cpphandle = ((GLPoint)point).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getCellDetailsFromShapeObject(cppHandle, shapeObj_cpphandle, point_cpphandle);
        TableLine returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new TableLine(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getCellDetailsFromShapeObject(
      long cppHandle, 
      long shapeObj_cpphandle, 
      long point_cpphandle
    );


    /**
     * details is wrapped, and json crosses as a string. The native byteArray result becomes a Java
     * byte[], and a 0 result gives null.
     */
    public byte[] getShapeAssetUsingJSON(ExportDetails details, String json){
                                                                long details_cpphandle = 0;
                    if(details != null)
                    {
                        details.WrapJObjectToCpp();
                        details_cpphandle = ((ExportDetails)details).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeAssetUsingJSON(cppHandle, details_cpphandle, json);
        byte[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        byteArray _nxobject_of_returnObject = new byteArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getShapeAssetUsingJSON(
      long cppHandle, 
      long details_cpphandle, 
      String json
    );


    /**
     * Both arguments are wrapped before their handles are read; the result conversion matches
     * getShapeAssetUsingJSON.
     */
    public byte[] getShapeAssetUsingShapeObject(ExportDetails details, ShapeObject shapeObj){
                                                                long details_cpphandle = 0;
                    if(details != null)
                    {
                        details.WrapJObjectToCpp();
                        details_cpphandle = ((ExportDetails)details).getcppHandle();
                                            }
                                                long shapeObj_cpphandle = 0;
                    if(shapeObj != null)
                    {
                        shapeObj.WrapJObjectToCpp();
                        shapeObj_cpphandle = ((ShapeObject)shapeObj).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeAssetUsingShapeObject(cppHandle, details_cpphandle, shapeObj_cpphandle);
        byte[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        byteArray _nxobject_of_returnObject = new byteArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getShapeAssetUsingShapeObject(
      long cppHandle, 
      long details_cpphandle, 
      long shapeObj_cpphandle
    );


    /**
     * shapeObj is wrapped here before its handle is read, unlike
     * getTableRowHeightsFromShapeObject; the result is a populated GLRect.
     */
    public GLRect getPropsRange(ShapeObject shapeObj){
                        long shapeObj_cpphandle = 0;
                     if(shapeObj != null)
                     {
                         shapeObj.WrapJObjectToCpp();
                         shapeObj_cpphandle = ((ShapeObject)shapeObj).getcppHandle();
                                         }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getPropsRange(cppHandle, shapeObj_cpphandle);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getPropsRange(
      long cppHandle, 
      long shapeObj_cpphandle
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void forceHorizontalScrollOnShift(boolean enable){
        AppBinder.this.native_forceHorizontalScrollOnShift(cppHandle, enable);
    }

    private native void native_forceHorizontalScrollOnShift(
      long cppHandle, 
      boolean enable
    );


    /**
     * Returns a populated Transform, or null when native code returns 0.
     */
    public Transform getPropsRangeTransform(String shapeId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getPropsRangeTransform(cppHandle, shapeId);
        Transform returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new Transform(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getPropsRangeTransform(
      long cppHandle, 
      String shapeId
    );


    /**
     * Two strings forwarded in the order docId, sourceUri.
     */
    public void mergeDB(String docId, String sourceUri){
        AppBinder.this.native_mergeDB(cppHandle, docId, sourceUri);
    }

    private native void native_mergeDB(
      long cppHandle, 
      String docId, 
      String sourceUri
    );


    /**
     * The native byteArray is converted to byte[]; a 0 result gives null.
     */
    public byte[] getTableAsDB(String id, String shapeId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getTableAsDB(cppHandle, id, shapeId);
        byte[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        byteArray _nxobject_of_returnObject = new byteArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getTableAsDB(
      long cppHandle, 
      String id, 
      String shapeId
    );


    /**
     * The UserList array is copied into a new native UserLists container through
     * nxJavaArrayToCPPObject; a null array sends 0.
     */
    public void setUserList(UserList[] array){
                                                                long array_cpphandle = 0;
                    if(array != null)
                    {
                        UserLists array_1 = new UserLists();
                        array_1.nxJavaArrayToCPPObject(array);
                        array_cpphandle = ((UserLists)array_1).getcppHandle();
                                            }

        AppBinder.this.native_setUserList(cppHandle, array_cpphandle);
    }

    private native void native_setUserList(
      long cppHandle, 
      long array_cpphandle
    );


    /**
     * Forwards the docId string only.
     */
    public void setDBWithoutFile(String docId){
        AppBinder.this.native_setDBWithoutFile(cppHandle, docId);
    }

    private native void native_setDBWithoutFile(
      long cppHandle, 
      String docId
    );


    /**
     * The native StringArray is converted to String[], and a 0 result gives null.
     */
    public String[] getDBTNames(String dbName){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getDBTNames(cppHandle, dbName);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getDBTNames(
      long cppHandle, 
      String dbName
    );


    /**
     * The native ColumnInfos container becomes a ColumnInfo array. tableName comes before dbName.
     */
    public ColumnInfo[] getDBTColumns(String tableName, String dbName){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getDBTColumns(cppHandle, tableName, dbName);
        ColumnInfo[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        ColumnInfos _nxobject_of_returnObject = new ColumnInfos(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getDBTColumns(
      long cppHandle, 
      String tableName, 
      String dbName
    );


    /**
     * tableName comes before dbName, and the int count is returned unchanged.
     */
    public int getDBTRowCount(String tableName, String dbName){
        return AppBinder.this.native_getDBTRowCount(cppHandle, tableName, dbName);
    }

    private native int native_getDBTRowCount(
      long cppHandle, 
      String tableName, 
      String dbName
    );


    /**
     * The two string arrays are converted separately into StringArrays, and either one may be null
     * and become 0. The result is a populated DBQueryResult, or null for a 0 result.
     */
    public DBQueryResult getDataFromDB(String dataId, String fileId, String[] category, String[] searchStr){
                                                                long category_cpphandle = 0;
                    if(category != null)
                    {
                        StringArray category_1 = new StringArray();
                        category_1.nxJavaArrayToCPPObject(category);
                        category_cpphandle = ((StringArray)category_1).getcppHandle();
                                            }
                                                long searchStr_cpphandle = 0;
                    if(searchStr != null)
                    {
                        StringArray searchStr_1 = new StringArray();
                        searchStr_1.nxJavaArrayToCPPObject(searchStr);
                        searchStr_cpphandle = ((StringArray)searchStr_1).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getDataFromDB(cppHandle, dataId, fileId, category_cpphandle, searchStr_cpphandle);
        DBQueryResult returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new DBQueryResult(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getDataFromDB(
      long cppHandle, 
      String dataId, 
      String fileId, 
      long category_cpphandle, 
      long searchStr_cpphandle
    );


    /**
     * The SelectTableView is wrapped before its handle is read; the result handling matches
     * getDataFromDB.
     */
    public DBQueryResult getDBDataFromSelect(SelectTableView selectReq, String fileId){
                                                                long selectReq_cpphandle = 0;
                    if(selectReq != null)
                    {
                        selectReq.WrapJObjectToCpp();
                        selectReq_cpphandle = ((SelectTableView)selectReq).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getDBDataFromSelect(cppHandle, selectReq_cpphandle, fileId);
        DBQueryResult returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new DBQueryResult(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getDBDataFromSelect(
      long cppHandle, 
      long selectReq_cpphandle, 
      String fileId
    );


    /**
     * Forwards the docId string only.
     */
    public void deleteDb(String docId){
        AppBinder.this.native_deleteDb(cppHandle, docId);
    }

    private native void native_deleteDb(
      long cppHandle, 
      String docId
    );


    /**
     * Returns a single id string, while getShapeIdsFromDataFieldId returns an array for the same
     * input.
     */
    public String getShapeIdFromDataFieldId(String dataId){
        return AppBinder.this.native_getShapeIdFromDataFieldId(cppHandle, dataId);
    }

    private native String native_getShapeIdFromDataFieldId(
      long cppHandle, 
      String dataId
    );


    /**
     * The native StringArray is converted to String[]; a 0 result gives null.
     */
    public String[] getShapeIdsFromDataFieldId(String dataId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeIdsFromDataFieldId(cppHandle, dataId);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getShapeIdsFromDataFieldId(
      long cppHandle, 
      String dataId
    );


    /**
     * Returns an array despite the singular name, converted from a native StringArray.
     */
    public String[] getParentShapeIdFromDataFieldId(String dataId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getParentShapeIdFromDataFieldId(cppHandle, dataId);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getParentShapeIdFromDataFieldId(
      long cppHandle, 
      String dataId
    );


    /**
     * Returns a populated DBTempDetails, or null when native code returns 0.
     */
    public DBTempDetails getCellObjectFromShapeId(String id){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getCellObjectFromShapeId(cppHandle, id);
        DBTempDetails returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new DBTempDetails(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getCellObjectFromShapeId(
      long cppHandle, 
      String id
    );


    /**
     * Four strings are forwarded in the order dataId, fileId, fieldId, columnName, and a String[]
     * comes back.
     */
    public String[] getShapeIdFromTableFieldId(String dataId, String fileId, String fieldId, String columnName){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapeIdFromTableFieldId(cppHandle, dataId, fileId, fieldId, columnName);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getShapeIdFromTableFieldId(
      long cppHandle, 
      String dataId, 
      String fileId, 
      String fieldId, 
      String columnName
    );


    /**
     * The argument order is oldName, newName, dataId, so swapping the first two still compiles.
     */
    public void modifyDBTableName(String oldName, String newName, String dataId){
        AppBinder.this.native_modifyDBTableName(cppHandle, oldName, newName, dataId);
    }

    private native void native_modifyDBTableName(
      long cppHandle, 
      String oldName, 
      String newName, 
      String dataId
    );


    /**
     * The native StringArray is converted to String[]; a 0 result gives null.
     */
    public String[] getAllDataFieldShapeIds(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getAllDataFieldShapeIds(cppHandle);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getAllDataFieldShapeIds(
        long cppHandle
    );


    /**
     * usterId is forwarded in the third position as named; the String result is returned
     * unchanged.
     */
    public String getCellContent(String dataId, String fileId, String usterId, String columnId){
        return AppBinder.this.native_getCellContent(cppHandle, dataId, fileId, usterId, columnId);
    }

    private native String native_getCellContent(
      long cppHandle, 
      String dataId, 
      String fileId, 
      String usterId, 
      String columnId
    );


    /**
     * rowId and an int columnIndex are forwarded, and a String[] comes back from a native
     * StringArray.
     */
    public String[] getBeforeAndAfterIndex(String rowId, int columnIndex){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getBeforeAndAfterIndex(cppHandle, rowId, columnIndex);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getBeforeAndAfterIndex(
      long cppHandle, 
      String rowId, 
      int columnIndex
    );


    /**
     * isBefore is an int, not a boolean, and crosses unchanged.
     */
    public String getRowId(String rowId, int isBefore){
        return AppBinder.this.native_getRowId(cppHandle, rowId, isBefore);
    }

    private native String native_getRowId(
      long cppHandle, 
      String rowId, 
      int isBefore
    );


    /**
     * Returns a populated DataField, or null when native code returns 0.
     */
    public DataField getDataField(String parentId){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getDataField(cppHandle, parentId);
        DataField returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new DataField(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getDataField(
      long cppHandle, 
      String parentId
    );


    /**
     * Returns a populated ShapeDetails, or null when native code returns 0.
     */
    public ShapeDetails getLinearStructureSelectableParent(String id){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getLinearStructureSelectableParent(cppHandle, id);
        ShapeDetails returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new ShapeDetails(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_getLinearStructureSelectableParent(
      long cppHandle, 
      String id
    );


    /**
     * A single string forwarded unchanged.
     */
    public void setCurrentUserId(String userId){
        AppBinder.this.native_setCurrentUserId(cppHandle, userId);
    }

    private native void native_setCurrentUserId(
      long cppHandle, 
      String userId
    );


    /**
     * The Java parameter is named userId, and it becomes the only string argument of
     * native_setCurrentEditionId.
     */
    public void setCurrentEditionId(String userId){
        AppBinder.this.native_setCurrentEditionId(cppHandle, userId);
    }

    private native void native_setCurrentEditionId(
      long cppHandle, 
      String userId
    );


    /**
     * gridConfig is wrapped before its handle is read, with null sent as 0.
     */
    public void enableGrid(GridConfig gridConfig){
                                                                long gridConfig_cpphandle = 0;
                    if(gridConfig != null)
                    {
                        gridConfig.WrapJObjectToCpp();
                        gridConfig_cpphandle = ((GridConfig)gridConfig).getcppHandle();
                                            }

        AppBinder.this.native_enableGrid(cppHandle, gridConfig_cpphandle);
    }

    private native void native_enableGrid(
      long cppHandle, 
      long gridConfig_cpphandle
    );


    /**
     * Takes only the handle; isGridEnabled reads the resulting state.
     */
    public void disableGrid(){
        AppBinder.this.native_disableGrid(cppHandle);
    }

    private native void native_disableGrid(
        long cppHandle
    );


    /**
     * Returns the native boolean unchanged.
     */
    public boolean isGridEnabled(){
        return AppBinder.this.native_isGridEnabled(cppHandle);
    }

    private native boolean native_isGridEnabled(
        long cppHandle
    );


    /**
     * Two flags come before the float percent, which crosses unchanged.
     */
    public void fitFullPage(boolean includeCalibrationArea, boolean screenSizePageFit, float percent){
        AppBinder.this.native_fitFullPage(cppHandle, includeCalibrationArea, screenSizePageFit, percent);
    }

    private native void native_fitFullPage(
      long cppHandle, 
      boolean includeCalibrationArea, 
      boolean screenSizePageFit, 
      float percent
    );


    /**
     * The point is wrapped before its handle is read, and the returned StringArray is converted to
     * String[].
     */
    public String[] getShapesAtPoint(GLPoint logicalPoint){
                                                                long logicalPoint_cpphandle = 0;
                    if(logicalPoint != null)
                    {
                        logicalPoint.WrapJObjectToCpp();
                        logicalPoint_cpphandle = ((GLPoint)logicalPoint).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_getShapesAtPoint(cppHandle, logicalPoint_cpphandle);
        String[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        StringArray _nxobject_of_returnObject = new StringArray(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_getShapesAtPoint(
      long cppHandle, 
      long logicalPoint_cpphandle
    );


    /**
     * A single flag, with its state readable through isNewCacheEnabled.
     */
    public void configureNewCache(boolean cacheEnabled){
        AppBinder.this.native_configureNewCache(cppHandle, cacheEnabled);
    }

    private native void native_configureNewCache(
      long cppHandle, 
      boolean cacheEnabled
    );


    /**
     * Returns the native boolean unchanged.
     */
    public boolean isNewCacheEnabled(){
        return AppBinder.this.native_isNewCacheEnabled(cppHandle);
    }

    private native boolean native_isNewCacheEnabled(
        long cppHandle
    );


    /**
     * Forwards containerId as the only argument besides the handle.
     */
    public void temp_deleteInnerShapesUnderPreCompose(String containerId){
        AppBinder.this.native_temp_deleteInnerShapesUnderPreCompose(cppHandle, containerId);
    }

    private native void native_temp_deleteInnerShapesUnderPreCompose(
      long cppHandle, 
      String containerId
    );


    /**
     * direction crosses as its Movement ordinal, so reordering the Movement constants changes the
     * int native code receives; a null direction throws NullPointerException.
     */
    public void moveTextCursor(Movement direction, boolean byWord){
        AppBinder.this.native_moveTextCursor(cppHandle, direction.ordinal(), byWord);
    }

    private native void native_moveTextCursor(
      long cppHandle, 
      int direction, 
      boolean byWord
    );


    /**
     * The point is wrapped before its handle is read, with null sent as 0.
     */
    public void moveTextCursorToPoint(GLPoint point){
                                                                long point_cpphandle = 0;
                    if(point != null)
                    {
                        point.WrapJObjectToCpp();
                        point_cpphandle = ((GLPoint)point).getcppHandle();
                                            }

        AppBinder.this.native_moveTextCursorToPoint(cppHandle, point_cpphandle);
    }

    private native void native_moveTextCursorToPoint(
      long cppHandle, 
      long point_cpphandle
    );


    /**
     * Takes only the handle and returns nothing.
     */
    public void selectAllText(){
        AppBinder.this.native_selectAllText(cppHandle);
    }

    private native void native_selectAllText(
        long cppHandle
    );


    /**
     * The backspace flag comes first, then the Movement ordinal; a null keyboardShortcut throws
     * before the native call is made.
     */
    public void deleteText(boolean backspace, Movement keyboardShortcut){
        AppBinder.this.native_deleteText(cppHandle, backspace, keyboardShortcut.ordinal());
    }

    private native void native_deleteText(
      long cppHandle, 
      boolean backspace, 
      int keyboardShortcut
    );


    /**
     * One of three independent display flags for the text editor, each forwarded unchanged.
     */
    public void textEditorSetDisplayCursor(boolean display){
        AppBinder.this.native_textEditorSetDisplayCursor(cppHandle, display);
    }

    private native void native_textEditorSetDisplayCursor(
      long cppHandle, 
      boolean display
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void textEditorSetDisplayText(boolean display){
        AppBinder.this.native_textEditorSetDisplayText(cppHandle, display);
    }

    private native void native_textEditorSetDisplayText(
      long cppHandle, 
      boolean display
    );


    /**
     * A single flag forwarded unchanged.
     */
    public void textEditorSetDisplaySelection(boolean display){
        AppBinder.this.native_textEditorSetDisplaySelection(cppHandle, display);
    }

    private native void native_textEditorSetDisplaySelection(
      long cppHandle, 
      boolean display
    );


    /**
     * startPos and endPos cross as ints; the result is a populated RectForRange or null.
     */
    public RectForRange firstRectForText(int startPos, int endPos){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_firstRectForText(cppHandle, startPos, endPos);
        RectForRange returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new RectForRange(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_firstRectForText(
      long cppHandle, 
      int startPos, 
      int endPos
    );


    /**
     * The point is wrapped first, and the int index comes back unchanged.
     */
    public int characterIndexForPoint(GLPoint point){
                                                                long point_cpphandle = 0;
                    if(point != null)
                    {
                        point.WrapJObjectToCpp();
                        point_cpphandle = ((GLPoint)point).getcppHandle();
                                            }

        return AppBinder.this.native_characterIndexForPoint(cppHandle, point_cpphandle);
    }

    private native int native_characterIndexForPoint(
      long cppHandle, 
      long point_cpphandle
    );


    /**
     * Same point handling as characterIndexForPoint, with two int range bounds added.
     */
    public int characterIndexForPointInRange(GLPoint point, int tempRangeStart, int tempRangeEnd){
                                                                long point_cpphandle = 0;
                    if(point != null)
                    {
                        point.WrapJObjectToCpp();
                        point_cpphandle = ((GLPoint)point).getcppHandle();
                                            }

        return AppBinder.this.native_characterIndexForPointInRange(cppHandle, point_cpphandle, tempRangeStart, tempRangeEnd);
    }

    private native int native_characterIndexForPointInRange(
      long cppHandle, 
      long point_cpphandle, 
      int tempRangeStart, 
      int tempRangeEnd
    );


    /**
     * The point is wrapped first, and the native VectorInt result is converted to int[]; a 0
     * result gives null.
     */
    public int[] characterRangeForPoint(GLPoint point){
                                                                long point_cpphandle = 0;
                    if(point != null)
                    {
                        point.WrapJObjectToCpp();
                        point_cpphandle = ((GLPoint)point).getcppHandle();
                                            }
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_characterRangeForPoint(cppHandle, point_cpphandle);
        int[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        VectorInt _nxobject_of_returnObject = new VectorInt(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_characterRangeForPoint(
      long cppHandle, 
      long point_cpphandle
    );


    /**
     * Returns a populated NLMatrix, or null when native code returns 0.
     */
    public NLMatrix textEditorTransform(){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_textEditorTransform(cppHandle);
        NLMatrix returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new NLMatrix(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_textEditorTransform(
        long cppHandle
    );


    /**
     * index crosses as an int, and the result is a populated GLRect or null.
     */
    public GLRect untransformedCursorRectForIndex(int index){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_untransformedCursorRectForIndex(cppHandle, index);
        GLRect returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        returnObject = new GLRect(nxobj_orio);;
        returnObject.NXPopulateCPPToJObject(true);
        return returnObject;
    }

    private native long native_untransformedCursorRectForIndex(
      long cppHandle, 
      int index
    );


    /**
     * The native SelectionRects container is converted to a SelectionRect array from the two int
     * bounds.
     */
    public SelectionRect[] untransformedTextSelectionRects(int tempRangeStart, int tempRangeEnd){
        long __orangeDNtmpnxJobject__result = AppBinder.this.native_untransformedTextSelectionRects(cppHandle, tempRangeStart, tempRangeEnd);
        SelectionRect[] returnObject;
        if(__orangeDNtmpnxJobject__result == 0)
        {
            return null;
        }
                    
        NXDatatype nxobj_orio = new NXDatatype(__orangeDNtmpnxJobject__result);
        SelectionRects _nxobject_of_returnObject = new SelectionRects(nxobj_orio);;
        returnObject = _nxobject_of_returnObject.nxCPPObjectToJavaArray(true);
        return returnObject;
    }

    private native long native_untransformedTextSelectionRects(
      long cppHandle, 
      int tempRangeStart, 
      int tempRangeEnd
    );


    /**
     * Returns the native int unchanged.
     */
    public int getCurrentTextLength(){
        return AppBinder.this.native_getCurrentTextLength(cppHandle);
    }

    private native int native_getCurrentTextLength(
        long cppHandle
    );


    /**
     * Passes the handle to native_delete but leaves cppHandle unchanged.
     * NXPopulateCPPToJObject(true) is the path that also sets cppHandle to 0.
     */
    public void delete(){
        AppBinder.this.native_delete(cppHandle);
    }

    private native void native_delete(
        long cppHandle
    );

    /**
     * Only resets the type tag to PTR; cppHandle is not touched and no native call is made.
     */
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
    }
    /**
     * When passed true, calls delete on the current handle first. In both cases the tag becomes
     * VALUE and cppHandle is set to 0, so later forwarding calls pass 0. When passed false, the
     * native object is detached without delete being called.
     */
    public void NXPopulateCPPToJObject(boolean updateOriginalObj)
    {
        if(updateOriginalObj == true)
        {
           this.delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
