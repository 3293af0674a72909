/*
 * Holds an ordered list of Parameter objects for an allocation and renders them in two ways: as
 * nested Parameter elements inside an AllocationArgument XML element, and as flat keyword-value
 * text from getArgumentText. Parameters added through addParameter or createParameter get this
 * object as owner.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

public class AllocationArgument extends BaseObject
{
  protected Vector m_parameters = new Vector(0);

  protected AllocationArgument()
  {
  }

  public AllocationArgument(BaseObject rparent)
  {
    super(rparent);
  }

  public String WriteToXML()
  {
    String xml = null;

    xml = TAB() + WriteElementStart("AllocationArgument");

    xml += WriteAttributesToXML();
    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;
    if ( contents == null )
    {
      xml += (s_EndElementTag + s_NEWLINE);
    }
    else
    {
      xml += (s_EndTag + s_NEWLINE);
      xml += contents;
      xml += TAB() + WriteElementEndTag("AllocationArgument") + s_NEWLINE;
    }

    return xml;
  }

  public String WriteAttributesToXML()
  {
    String xml = null;

    xml = super.WriteAttributesToXML();

    return xml;
  }

  public String WriteContentsToXML()
  {
    String xml = super.WriteContentsToXML();

    // Parameters are written in insertion order, after BaseObject's content.
    for (Iterator i = m_parameters.iterator();i.hasNext();)
    {
      Parameter parameter = (Parameter)i.next();
      if (xml == null)
        xml = parameter.WriteToXML();
      else
        xml += parameter.WriteToXML();
    }

    return xml;
  }

  public void addParameter(Parameter parameter)
  {
    m_parameters.add(parameter);
    parameter.setOwner(this);
  }

  public void removeParameter(Parameter parameter)
  {
    m_parameters.remove(parameter);
  }

  public Vector getParameters()
  {
    return m_parameters;
  }

  /**
   * The name uses the list size after adding, so the first is Parameter1. After a removal a name
   * can repeat: create two, remove the first, and the next is again Parameter2.
   */
  public Parameter createParameter()
  {
    Parameter parameter = new Parameter(this);
    addParameter(parameter);
    parameter.setName("Parameter" + m_parameters.size());
    return parameter;
  }

  /**
   * Joins each parameter as keyword, space, value, with single spaces between pairs, so keyword a
   * with value b followed by c with d gives "a b c d". Returns null when the list is empty.
   */
  public String getArgumentText()
  {
    String allocation_arguments = null;
    for (Iterator iterParms = m_parameters.iterator();iterParms.hasNext();)
    {
      Parameter parameter = (Parameter)iterParms.next();
      if (allocation_arguments == null)
        allocation_arguments = parameter.getKeyWord() + " " +parameter.getValue();
      else
        allocation_arguments += " " + parameter.getKeyWord() + " " +parameter.getValue();
    }
    return allocation_arguments;
  }
}
