package oracle.jbo;

import com.sun.java.util.collections.ArrayList;

import java.util.Vector;

/**
 * Exception thrown when there are problems in readXML function. 
 * As multiple attributes might possess different problems, contains a
 * Vector of JboException. This Vector is also passed on as the details 
 * associated with this exception. An additional details instance variable 
 * is not provided since the detail structure is exactly the same.
 */
public class ReadXMLException extends JboException
{
 static final long serialVersionUID = -1002660994017715955L;
    /**
     * For subclasses that supply their own message id and parameters.
     */
    protected ReadXMLException(String msgNum,
                               Object[] mesgParams)
     {
        super(CSMessageBundle.class, msgNum,
              mesgParams);
    }
  
    /**
     * Each entry of diffExceptions becomes a detail of this exception. A null list leaves no
     * details.
     */
    public ReadXMLException(String objName, Vector diffExceptions)
     {
        // A null objName is passed as the text "null", so the message parameters never hold a
        // null.
        super (CSMessageBundle.class, "25025",
              new Object[]{objName == null? "null": objName});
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
    public ReadXMLException(String objName, ArrayList diffExceptions)
     {
        super(CSMessageBundle.class, "25025",
              new Object[] { objName == null ? "null" : objName });
        if (diffExceptions != null) {
            setDetails(diffExceptions.toArray());
        }
    }

      
    /**
     * Returns the first message parameter, which is the objName given to the constructor, or
     * "null".
     */
    public String getXMLTag()
    {
        return (String)getErrorParameters()[0];    
    }
}
