/*
 * Links a model to a calculated member held in m_referencedMember, writing it to XML as an IDREF
 * and adding or removing it on the server. The four create variants send the same
 * create_model_calcmember call and differ only in the position keyword and anchor argument: LAST
 * and FIRST pass AWNULL as the anchor, while AFTER and BEFORE pass the id of the given object.
 * Each call reads the connection's results and throws AWException when the status in element 0 is
 * negative. Every server call reads m_referencedMember's id directly, so it must be set first.
 */
package oracle.AWXML;

public class CalculatedMemberRef extends BaseObject
{
  protected CalculatedMemberRef ()
  {
    super ();
  }
  
  public CalculatedMemberRef (BaseObject owner)
  {
    super (owner);
  }
  
  public String WriteToXML ()
  {
    BaseObject ctxt = null;
    String s = TAB() + WriteElementStart("CalculatedMemberRef");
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
      s += TAB() + WriteElementEndTag("CalculatedMemberRef") + s_NEWLINE;
    }
    
    return s;
  }

  public String WriteAttributesToXML ()
  {
    return super.WriteAttributesToXML();
  }

  public String WriteContentsToXML ()
  {
    // The whole contents, both the inherited part and the CalculatedMember IDREF, are produced one
    // indent level deeper than the increment WriteToXML already applies.
    ++s_Indent;
    
    String s = super.WriteContentsToXML();

    String t = WriteAsIDRef("CalculatedMember", m_referencedMember);
    // Inherited contents may be null, so the IDREF either starts the string or is appended to it.
    if (s == null)
    {
      s = t ;
    }
    else
    {
      s += t;
    }
    
    --s_Indent;
    
    return s;
  }

  public CalculatedMember getCalculatedMember()
  {
    return m_referencedMember;
  }

  public void setCalculatedMember(CalculatedMember ref)
  {
    m_referencedMember = ref;
  }

  public String Create (AWConnection conn)
  {
    String ret = "success";
    
    // The model name joins parts 1 and 2 of this object's id with a dot and adds ".MODEL", then
    // quotes it; e.g. if those parts are A and B, the argument becomes the quoted value of
    // A.B.MODEL.
    String model_name = quoteValue((getNamePart(1, getId()) 
                                            + "." + getNamePart(2, getId()) 
                                            + ".MODEL"));
    // The return value of executeCommand is discarded; success is judged only from getResults, and
    // the method returns "success" whenever no exception is thrown.
    conn.executeCommand("call create_model_calcmember(" +
                                    model_name + "," +
                                    quoteValue(m_referencedMember.getId()) + "," +
                                    "'LAST'" + "," +
                                    AWNULL + "," +
                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      // All four create variants share error code AWXML-ERR-NUM-200007, so the message does not
      // tell which position was requested.
      throw new AWException("AWXML-ERR-NUM-200007", new Object[] {getId(), m_commandResultText});
    }

    return ret;
  }

  public String CreateFirst (AWConnection conn)
  {
    String ret = "success";
    
    String model_name = quoteValue((getNamePart(1, getId()) 
                                            + "." + getNamePart(2, getId()) 
                                            + ".MODEL"));
    conn.executeCommand("call create_model_calcmember(" +
                                    model_name + "," +
                                    quoteValue(m_referencedMember.getId()) + "," +
                                    "'FIRST'" + "," +
                                    AWNULL + "," +
                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      throw new AWException("AWXML-ERR-NUM-200007", new Object[] {getId(), m_commandResultText});
    }

    return ret;
  }

  public String CreateAfter (AWConnection conn, BaseObject obj)
  {
    String ret = "success";
    
    String model_name = quoteValue((getNamePart(1, getId()) 
                                            + "." + getNamePart(2, getId()) 
                                            + ".MODEL"));
    // obj is the sibling the new member is placed after; a null obj raises NullPointerException
    // before any command is sent.
    conn.executeCommand("call create_model_calcmember(" +
                                    model_name + "," +
                                    quoteValue(m_referencedMember.getId()) + "," +
                                    "'AFTER'" + "," +
                                    quoteValue(obj.getId()) + "," +
                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      throw new AWException("AWXML-ERR-NUM-200007", new Object[] {getId(), m_commandResultText});
    }

    return ret;
  }

  public String CreateBefore (AWConnection conn, BaseObject obj)
  {
    String ret = "success";
    
   String model_name = quoteValue((getNamePart(1, getId()) 
                                            + "." + getNamePart(2, getId()) 
                                            + ".MODEL"));
    conn.executeCommand("call create_model_calcmember(" +
                                    model_name + "," +
                                    quoteValue(m_referencedMember.getId()) + "," +
                                    "'BEFORE'" + "," +
                                    quoteValue(obj.getId()) + "," +
                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      throw new AWException("AWXML-ERR-NUM-200007", new Object[] {getId(), m_commandResultText});
    }

    return ret;
  }

  public String Delete (AWConnection conn)
  {
    String model_name = quoteValue((getNamePart(1, getId()) 
                                            + "." + getNamePart(2, getId()) 
                                            + ".MODEL"));
    // Deletion names the model and the referenced member rather than this object's own id, so
    // m_referencedMember must still be set when Delete is called.
    conn.executeCommand("call delete_model_calcmember(" +
                                    model_name + "," +
                                    quoteValue(m_referencedMember.getId()) + "," +
                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      throw new AWException("AWXML-ERR-NUM-200008", new Object[] {getId(), m_commandResultText});
    }

    return "success";
  }

  protected CalculatedMember m_referencedMember;
}
