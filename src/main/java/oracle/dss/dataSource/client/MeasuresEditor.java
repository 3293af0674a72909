/*
 * Edits a String array of measure names as bean property text, joining and splitting on a
 * semicolon and firing a change only when the text is set.
 */
package oracle.dss.dataSource.client;

import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 * Property editor for an array of measure names.
 */
public class MeasuresEditor extends PropertyEditorSupport
{
	protected static String TOKEN = ";";
    protected String[] measures;

    public MeasuresEditor(){}

    public void setValue(Object value)
    {
        measures = (String[])value;
    }

    public Object getValue()
    {
        if(measures == null)
            return null;

        // Callers get a fresh array, so changing it leaves the stored measures untouched;
        // setValue, by contrast, keeps the caller's array itself.
        String[] copy = new String[measures.length];
        
        for(int i=0;i<copy.length;i++)
            copy[i] = measures[i];
         
        return copy;
    }

    public String[] getTags()
    {
        return null;
    }

    public String getAsText()
    {
        if(measures == null)
            return "(none)";
        if(measures.length == 0)
            return "";
        
	    String text = "";
	
	    // Every name but the last gets a trailing separator; for {"a","b"} this yields "a;b".
	    for(int i=0;i<measures.length-1;i++)
            text = text + measures[i] + TOKEN;
            
        text = text + measures[measures.length-1];
    
		return text;
	}
	
	public void setAsText(String text)
	{	
		// StringTokenizer skips empty tokens, so "a;;b" gives two measures, and an empty string
		// gives an empty array.
		StringTokenizer tokens = new StringTokenizer(text, TOKEN);
		String[] vals = new String[tokens.countTokens()];
		
		int i=0;
		
		while(tokens.hasMoreTokens())
		{
			vals[i] = tokens.nextToken();
			i++;
		}
	
		measures = vals;
		firePropertyChange();
	}

    public String getJavaInitializationString()
    {
        if(measures == null)
            return "null";
        if(measures.length == 0)
            return "new String[] {}";

        // For {"a","b"} this builds new String[] {"a","b"}.
        String init = "new String[] {";
        
        for(int i=0;i<measures.length-1;i++)
            init = init + "\"" + measures[i] + "\",";
        
        
        init = init + "\"" + measures[measures.length-1] + "\"}";
        
        return init;
   }
}
