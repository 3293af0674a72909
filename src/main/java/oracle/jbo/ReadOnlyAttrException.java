/*
 * Read-only attribute errors that pass message number, attribute, row definition and row key
 * straight to AttrValException.
 */
package oracle.jbo;

public class ReadOnlyAttrException extends AttrValException
{
  static final long serialVersionUID = -7836202064873765540L;

    public ReadOnlyAttrException(int msgNum, Class bundleClass, String attrName,
                                 String rowDefName, String rowKeyStr)
    {
        super(msgNum, bundleClass, attrName, rowDefName, rowKeyStr); 
    }

    /**
     * This form takes a help id instead of a bundle class.
     */
    public ReadOnlyAttrException(int msgNum, String attrName, String rowDefName, 
                                 String rowKeyStr, String helpId)
    {
        super(msgNum, attrName, rowDefName, rowKeyStr, helpId); 
    }
}
