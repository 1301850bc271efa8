/*
 * Pairs each share-permission or access-request constant with an integer looked up in native code
 * by constant name. getOrdinal and getEnumFromOrdinal translate between that integer and the
 * constant.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_ShareOperationType {
   UNKNOWN_SHARE_PERMISSION(0),
   VIEW(0),
   COMMENT_SHARE(0),
   EDIT_SHARE(0),
   CO_OWNER(0),
   REMOVE_SHARE(0),
   REQUEST_ACCESS(0),
   SHARE_REQUEST_DENIED(0),
   SHARE_REQUEST_APPROVED(0);

   private int nx_enum_value = 0;
   static{
      // Runs once during class initialization, so the native method must be resolvable by then.
      // Otherwise the JVM throws UnsatisfiedLinkError and the enum cannot be used.
      for(OperationFields_ShareOperationType element: values()){
            element.setOrdinal(getNativeEnumValue(element.toString()));
        }
    }
   OperationFields_ShareOperationType(int ordns)
   {
      nx_enum_value = ordns;
   }
   
   public int getOrdinal()
   {
      return nx_enum_value;
   }
   private void setOrdinal(int num)
   {
      nx_enum_value = num;
   }
    /**
     * If two constants receive the same native value, the earlier-declared one is returned. An
     * unknown value gives null.
     */
    public static OperationFields_ShareOperationType getEnumFromOrdinal(int ordns){
       for(OperationFields_ShareOperationType element : OperationFields_ShareOperationType.values()){
           if(element.getOrdinal() == ordns)
             return element;
        } 
       return null;
    }

    private static native int getNativeEnumValue(String enumName);
}
