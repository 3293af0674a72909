package oracle.dss.util;

/**
 * An object that carries a number format: the format string and the type of format it is
 * written in.
 */
public interface NumberFormatType
{
    public void setNumberFormatString(String numberFormatString);

    public void setNumberFormatType(String numberFormatType);

    /**
     * Sets the format string and its type in one call.
     */
    public void setNumberFormat(String numberFormatString, String numberFormatType);

    public String getNumberFormatString();

    public String getNumberFormatType();
}
