/*
 * Maps profile-picture shape names to native integer values, each filled in by name through a
 * native lookup when the enum class first loads.
 */
package com.zoho.nexus.shapesproto;

public enum UIElement_UserElement_ProfilePicture_ProfilePictureType
{
        UNKNOWN(0),
        ELLIPTICAL(0),
        RECTANGLE(0);

    static
    {
        // Each constant's 0 is replaced by the native number for its name, in declaration order.
        UIElement_UserElement_ProfilePicture_ProfilePictureType[] reserved_names = UIElement_UserElement_ProfilePicture_ProfilePictureType.values();

        for(int num = 0; num < reserved_names.length; num++)
            reserved_names[num].setOrdinal(getNativeEnumValue(reserved_names[num].toString()));
    }
    
    private int nx_enum_value;

    UIElement_UserElement_ProfilePicture_ProfilePictureType(int value)
    {
        nx_enum_value = value;
    }

    public int getOrdinal()
    {
        return nx_enum_value;
    }
    
    private void setOrdinal(int value)
    {
        nx_enum_value = value;
    }

    /**
     * Returns the first constant whose native number matches, or null, which
     * ProfilePicture.gettype returns unchanged.
     */
    public static UIElement_UserElement_ProfilePicture_ProfilePictureType getEnumFromOrdinal(int nx_value)
    {
        for (UIElement_UserElement_ProfilePicture_ProfilePictureType i : UIElement_UserElement_ProfilePicture_ProfilePictureType.values()) 
        {
            if( i.getOrdinal() == nx_value)
            return i;
        }
        return null;
    }

    private static native int getNativeEnumValue(String nx_enum);

}
