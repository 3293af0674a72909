package oracle.jbo;

import com.sun.java.util.collections.ArrayList;

import java.util.Vector;

/**
 * Exception thrown when there are problems in readXML function. 
 * As multiple attributes might possess different problems, will contain a
 * list of exceptions. This list is also passed on as the details associated
 * with this exception. An additional details instance variable is not 
 * provided since the detail structure is exactly the same.
 */

public class RowReadXMLException extends ReadXMLException
{
 static final long serialVersionUID = -3575669682918457421L;
    /**
     * Parameter 0 is objName, or "null" when it is null, and parameter 1 is the row key. The
     * Vector entries become the details.
     */
    public RowReadXMLException(Key key, String objName, Vector diffExceptions)
        throws ClassNotFoundException
    {
        super("25026", 
              new Object[] {objName == null? "null": objName, key});
        if (diffExceptions != null)
        {
            Object[] details = new Object[diffExceptions.size()];
            diffExceptions.copyInto(details);
            setDetails(details);
        }
    }

    /**
     * Does the same as the Vector constructor, but takes the collections ArrayList.
     */
    public RowReadXMLException(Key key, String objName, ArrayList diffExceptions)
        throws ClassNotFoundException
    {
        super("25026", 
              new Object[] {objName == null? "null": objName, key});
        if (diffExceptions != null)
        {
            setDetails(diffExceptions.toArray());
        }  
    }

    public Key getRowKey()
    {
        return (Key)getErrorParameters()[1];
    }

    /**
     * Replaces only the key at index 1 and keeps the object name at index 0.
     */
    public void setRowKey(Key key)
    {
        Object[] parms = getErrorParameters();
        parms[1] = key;
        setErrorParameters(parms);
    }
}
