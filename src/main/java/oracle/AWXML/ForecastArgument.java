/*
 * Models one forecast argument as a keyword plus a ForecastArgumentValue child, and writes them as
 * a ForecastArgument XML element. The keyword goes out as the ForecastKeyWord attribute and the
 * value as nested content; unless a keyword is set, it is NUMFORECASTPERIODS. The field
 * initializers run before either constructor body, so m_value already exists, owned by this
 * object, when the constructors set its value to 10 or 0.
 */
package oracle.AWXML;

public class ForecastArgument extends BaseObject
{
    /* Constructor */
    protected ForecastArgument()
   	{
        super();
        m_value.setValue("10");
   	}

    /* Constructor */
    public ForecastArgument(BaseObject aOwner)
   	{
        super(aOwner);
    	m_value.setValue("0");
   	}
	
	public String WriteToXML() 
	{
	    String szRet = null;
	    String szContents = null;
	
	    szRet = TAB() + WriteElementStart("ForecastArgument");
	    szRet += WriteAttributesToXML();
	    s_Indent++;
	    szContents = WriteContentsToXML();
	    s_Indent--;
	
	    if(szContents == null)
	    {
	      // Miss the contents part
	      szRet += s_EndElementTag + s_NEWLINE;
	    }
	    else
	    {
	    	szRet += s_EndTag + s_NEWLINE;
	    	szRet += szContents + TAB() + WriteElementEndTag("ForecastArgument") + s_NEWLINE;
	    }
	
	    return szRet;
	}

    /* Write out the class specific attributes */
    public String WriteAttributesToXML() 
    {
        String szRet = null;

        szRet = super.WriteAttributesToXML();

        if(szRet == null)
        {
            // m_keyWord must not be null here, since toString is called on it directly.
            szRet = WriteAsAttribute("ForecastKeyWord", m_keyWord.toString());
        }
        else
        {
            szRet += WriteAsAttribute("ForecastKeyWord", m_keyWord.toString());
        }

        return szRet;
    }
    
    /* Write out the class specific contents */
    public String WriteContentsToXML() 
    {
        String szRet = null;

        szRet = super.WriteContentsToXML();
        
        // WriteToXML has already raised the indent once, so this second raise puts the value two
        // levels past this element's own tag.
        s_Indent++;

        // A null value, which setForecastArgumentValue(null) allows, leaves only the inherited
        // contents.
        if(m_value != null)
        {
            if(szRet == null)
            {
                szRet = m_value.WriteToXML();
            }
            else
            {
                szRet += m_value.WriteToXML();
            }
        }
        
        s_Indent--;

        return szRet;
    }
    
    /* setForeCastKeyWord */
    public void setForecastKeyWord(ForeCastKeyWord akeyWord)
    {
    	m_keyWord = akeyWord;
    }
    
    public void setForecastKeyWord(String aKeyWordValue)
    {
    	m_keyWord = new ForeCastKeyWord(aKeyWordValue);
    }
    	
    /* setForecastArgumentValue */
    public void setForecastArgumentValue(ForecastArgumentValue aValue)
    {
    	m_value = aValue;
    }
    
    /* getForecastArgumentValue */
    public ForecastArgumentValue getForecastArgumentValue()
    {
    	return m_value;
    }

    /**
     * Replaces any existing value with a fresh one owned by this argument and returns it so the
     * caller can fill it in.
     */
    public ForecastArgumentValue createForecastAgrumentValue()
    {
    	ForecastArgumentValue value = new ForecastArgumentValue(this);
    	setForecastArgumentValue(value);
    	return value;
    }
    
    /* getForecastKeyWord */
    public ForeCastKeyWord getForecastKeyWord()
    {
    	return m_keyWord;
    }
    
    public String toString()
    {
    	return m_keyWord.toString();
    }
    
    private ForeCastKeyWord m_keyWord = new ForeCastKeyWord("NUMFORECASTPERIODS");
    private ForecastArgumentValue m_value = new ForecastArgumentValue(this);
}
