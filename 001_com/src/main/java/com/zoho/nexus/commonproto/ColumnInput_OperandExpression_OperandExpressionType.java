/*
 * Lists the kinds of operand expression. When the class initialises, each constant takes a number
 * that native code reports for its name, and getEnumFromOrdinal maps a native number back to a
 * constant.
 */
package com.zoho.nexus.commonproto;

public enum ColumnInput_OperandExpression_OperandExpressionType {

    UNKNOWN_OPERAND_TYPE( 0 ), 
    CASE( 0 ), 
    CAST( 0 ), 
    COLLATE( 0 ), 
    AGGREGATE( 0 ); ;

    private int nx_enum_value;

    ColumnInput_OperandExpression_OperandExpressionType( int nx_enum_value)
    {
        this.nx_enum_value = nx_enum_value;
    }

    public int getOrdinal()
    {
        return nx_enum_value;
    }

    private void setOrdinal(int nx_enum_value)
    {
        this.nx_enum_value = nx_enum_value;
    }

    /**
     * Returns the first constant in declaration order whose number matches, or null; e.g. if
     * COLLATE held 3, a lookup of 3 checks UNKNOWN_OPERAND_TYPE, CASE and CAST before returning
     * COLLATE.
     */
    public static ColumnInput_OperandExpression_OperandExpressionType getEnumFromOrdinal(int nx_enum_value)
    {
        for(ColumnInput_OperandExpression_OperandExpressionType list : ColumnInput_OperandExpression_OperandExpressionType.values())
        {
            if(list.getOrdinal() == nx_enum_value)
            {
              return list;
            }
        }
        return null;
    }

    /**
     * Replaces the 0 given to each constructor with the native value fetched by the constant's
     * name.
     */
    static 
    {
      ColumnInput_OperandExpression_OperandExpressionType[] array = ColumnInput_OperandExpression_OperandExpressionType.values();
      for(int i = 0; i < array.length; i++)
      {
          array[i].setOrdinal(getNativeEnumValue(array[i].toString()));
      }
    }

    private static native int getNativeEnumValue(String key);
}
