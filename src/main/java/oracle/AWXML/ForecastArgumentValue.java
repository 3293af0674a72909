/*
 * Carries an optional keyword string and an optional value string, and writes them as attributes
 * of a ForecastArgumentValue XML element. It adds no contents of its own, so the element is
 * written self-closing unless the inherited contents are non-null.
 */
package oracle.AWXML;

/* Wrapper class */
public class ForecastArgumentValue extends BaseObject
{
    /* Default constructor */
	public ForecastArgumentValue()
    {
        super();
    }
	
	/* Constructor */
	public ForecastArgumentValue(String aValue)
	{
	    // Uses the no-owner base constructor, unlike the BaseObject-taking constructor, and sets
	    // only the value.
	    super();
	    
	    m_value = aValue;
	}

    /* Constructor */
    public ForecastArgumentValue(BaseObject aOwner)
   	{
        super(aOwner);
   	}

	public String WriteToXML() 
	{
	    String szRet = null;
	    String szContents = null;
	
	    szRet = TAB() + WriteElementStart("ForecastArgumentValue");
	    szRet += WriteAttributesToXML();
	    s_Indent++;
	    szContents = WriteContentsToXML();
	    s_Indent--;
	
	    if(szContents == null)
	    {
	    	// Missing the contents part
	      szRet += s_EndElementTag + s_NEWLINE;
	    }
	    else
	    {
	    	szRet += s_EndTag + s_NEWLINE;
	      	szRet += szContents + TAB() + WriteElementEndTag("ForecastArgumentValue") + s_NEWLINE;
	    }
	
	    return szRet;
	}

    /* Write out the class specific attributes */
    public String WriteAttributesToXML() 
    {
        String szRet = null;

        szRet = super.WriteAttributesToXML();

        // Each attribute is written only when its string is non-null, so an object built with the
        // default constructor adds nothing beyond the inherited attributes.
        if(m_keyWord != null)
        {
            szRet += WriteAsAttribute("keyWord", m_keyWord);
        }
        
        if(m_value != null)
        {
            szRet += WriteAsAttribute("value", m_value);
        }
        
        return szRet;
    }
    
    /* Write out the class specific contents */
    public String WriteContentsToXML() 
    {
        String szRet = null;

        szRet = super.WriteContentsToXML();

        return szRet;
    }
    
    /* setKeyWord */
    public void setKeyWord(String aKeyWord)
    {
    	m_keyWord = aKeyWord;
    }
    
    /* getKeyWord */
    public String getKeyWord()
    {
    	return m_keyWord;
    }
    
    /* setValue */
    public void setValue(String aValue)
    {
    	m_value = aValue;
    }
    
    /* getValue */
    public String getValue()
    {
    	return m_value;
    }

    private String m_keyWord;
    private String m_value;
}
