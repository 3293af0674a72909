/*
 * Wraps a keyword string so that toString returns it unchanged.
 */
package oracle.AWXML;

/* Wrapper class */
public class ForeCastKeyWord extends BaseObject
{
    protected ForeCastKeyWord(String aValue)
   	{
        super();
        Value = aValue;
   	}
    
    public String toString()
    {	
    	return Value;
    }
   
    private String Value = "TestKeyWord";
}
