/*
 * Models a calculated member that carries an expression text and maps it to two targets: XML
 * output through the BaseObject writer helpers, and server calls issued through an AWConnection.
 * WriteToXML drives WriteAttributesToXML and WriteContentsToXML. Delete and Alter each build one
 * call statement, read the connection's results and throw on a negative status.
 */
package oracle.AWXML;

public abstract class CalculatedMember extends BaseObject
{
  protected CalculatedMember ()
  {
    super ();
  }
  
  public CalculatedMember (BaseObject owner)
  {
    super (owner);
  }
  
  public String WriteToXML ()
  {
    BaseObject ctxt = null;
    String s = TAB() + WriteElementStart("CalculatedMember");
    s +=       WriteAttributesToXML();
    
    ++s_Indent;
    String t = WriteContentsToXML();
    --s_Indent;
    
    // A null contents string yields a self-closing element; otherwise the start tag is closed, the
    // contents follow, and a separate end tag is written at the outer indent.
    if (t == null)
    {
      s += s_EndElementTag + s_NEWLINE;
    }
    else
    {
      s += s_EndTag + s_NEWLINE;
      s += t;
      s += TAB() + WriteElementEndTag("CalculatedMember") + s_NEWLINE;
    }
    
    return s;
  }

  public String WriteAttributesToXML ()
  {
    String s = super.WriteAttributesToXML();
    s += WriteAsAttribute("ExpressionText", m_expressionText);

    return s;
  }

  public String WriteContentsToXML ()
  {
    // Adds one more indent level on top of the one WriteToXML already adds, so inherited contents
    // are written two levels deeper than this element's tag.
    ++s_Indent;
    String s = super.WriteContentsToXML();
    --s_Indent;
    
    return s;
  }

  public String getExpressionText()
  {
    return m_expressionText;
  }

  public void setExpressionText(String text)
  {
    m_expressionText = text;
  }

  public String Delete (AWConnection conn)
  {
    String ret = "Success";

    // ret takes whatever executeCommand returns, so the initial "Success" is always replaced.
    ret = conn.executeCommand("call delete_calculatedmember(" +
                                                                    quoteValue(getId()) + "," +
                                                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    // Element 0 of the results is parsed as an integer status; a negative value raises AWException
    // with the id and the text in element 1, and a non-numeric status makes the Integer
    // constructor throw NumberFormatException.
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      throw new AWException("AWXML-ERR-NUM-200005", new Object[] {getId(), m_commandResultText});
    }

    return ret;
  }
  
  public String Alter (AWConnection conn)
  {
    String ret = "Success";

    // Each optional argument defaults to AWNULL and is quoted only when its field is set;
    // description is always passed as AWNULL here, so Alter never sends a description.
    String expression = AWNULL;
    if(m_expressionText != null)
    {
      expression = quoteValue(m_expressionText);
    }

    String description = AWNULL;

    String shortname = AWNULL;
    if(m_shortName != null)
    {
      shortname = quoteValue(m_shortName);
    }

    String longname = AWNULL;
    if(m_name != null)
    {
      longname = quoteValue(m_name);
    }

    ret = conn.executeCommand("call alter_calculatedmember(" +
                                    quoteValue(getId()) + "," +
                                    expression + "," +
                                    description + "," +
                                    shortname + "," +
                                    longname + "," +
                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      throw new AWException("AWXML-ERR-NUM-200006", new Object[] {getId(), m_commandResultText});
    }

    return ret;
  }

  protected String m_expressionText;
  protected String m_calculationMode = "P";
}
