package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

public class ConfigurationParameters extends AggregationArgument
{
  protected ConfigurationParameters ()
  {
    super ();
  }
  
  public ConfigurationParameters (BaseObject owner)
  {
    super (owner);
  }

  public String WriteToXML ()
  {
    BaseObject ctxt = null;
    String s = TAB() + WriteElementStart("ConfigurationParameters");
    s +=       WriteAttributesToXML();
    
    ++s_Indent;
    String t = WriteContentsToXML();
    --s_Indent;
    
    if (t == null)
    {
      s += s_EndElementTag + s_NEWLINE;
    }
    else
    {
      s += s_EndTag + s_NEWLINE;
      s += t;
      s += TAB() + WriteElementEndTag("ConfigurationParameters") + s_NEWLINE;
    }
    
    return s;
  }

  public String WriteAttributesToXML ()
  {
    return super.WriteAttributesToXML();
  }

  public String WriteContentsToXML ()
  {
    String s = super.WriteContentsToXML();
    
    Parameter p;
    // Parameters are written in insertion order. If there are no inherited contents, the first
    // parameter starts the string.
    Iterator it = m_parameters.iterator();
    while (it.hasNext())
    {
      p = (Parameter) it.next();
      if (s == null)
      {
        s = p.WriteToXML();
      }
      else
      {
        s += p.WriteToXML();
      }
    } 
    
    return s;
  }

  public void addParameter (Parameter param)
  {
    m_parameters.add(param);
    // Adding makes this object the parameter's owner. Removal only drops it from the list and
    // leaves its owner as it was.
    param.setOwner(this);
  }

  public void removeParameter (Parameter param)
  {
    m_parameters.remove(param);
  }

  public Vector getParameters()
  {
    // Returns the internal vector itself, so additions made through it skip the owner assignment
    // in addParameter.
    return m_parameters;
  }

  /**
   * Creates a parameter and gives it a default name.
   *
   * @return - The parameter created.
   */
  public Parameter createParameter()
  {
    Parameter param = new Parameter(this);
    addParameter(param);
    
    // Provide a default name for the parameter
    String name = "Parameter" + m_parameters.size();
    param.setName(name);
    
    return param;
  }

  /**
   * Retrieves the parameters as a formatted argument list.
   *
   * @return Formatted parameter list.  The keyword and value of each
   * parameter in m_parameters, in a space delimited list, or null if
   * there are no parameters.
   */
  protected String getArgumentText()
  { 
    String ret_val = null;

    Parameter param = null;
    Iterator iter = m_parameters.iterator();
    while(iter.hasNext())
    {
      param = (Parameter)iter.next();

      if(ret_val == null)
      {
        // Example: keywords K1, K2 with values V1, V2 give "K1 V1 K2 V2".
        ret_val = param.getKeyWord() + " " + param.getValue();
      }
      else
      {
        ret_val = ret_val + " " + param.getKeyWord() + " " + param.getValue();
      }
    }

    return ret_val;
   }
  
  protected Vector m_parameters = new Vector(0);

}
