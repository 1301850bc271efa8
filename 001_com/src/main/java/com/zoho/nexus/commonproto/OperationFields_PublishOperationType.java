/*
 * Pairs each publish-scope constant with an integer supplied by native code. The constructor
 * argument 0 is overwritten in the static block with getNativeEnumValue of the constant's name,
 * once, when the enum class initializes.
 */
package com.zoho.nexus.commonproto;

public enum OperationFields_PublishOperationType {
   UNKNOWN_PUBLISH(0),
   BASE(0),
   TEAM(0),
   ORG(0),
   WORLD(0);

   private int nx_enum_value = 0;
   static{
      for(OperationFields_PublishOperationType element: values()){
            element.setOrdinal(getNativeEnumValue(element.toString()));
        }
    }
   OperationFields_PublishOperationType(int ordns)
   {
      nx_enum_value = ordns;
   }
   
   /**
    * Returns the native value, which can differ from Enum.ordinal(), the position in the
    * declaration list.
    */
   public int getOrdinal()
   {
      return nx_enum_value;
   }
   private void setOrdinal(int num)
   {
      nx_enum_value = num;
   }
    public static OperationFields_PublishOperationType getEnumFromOrdinal(int ordns){
       for(OperationFields_PublishOperationType element : OperationFields_PublishOperationType.values()){
           if(element.getOrdinal() == ordns)
             return element;
        } 
       return null;
    }

    private static native int getNativeEnumValue(String enumName);
}
