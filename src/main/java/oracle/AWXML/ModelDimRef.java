/*
 * Links a model to one dimension and both serialises that link as XML and creates or removes it in
 * an analytic workspace. WriteToXML builds the element from WriteAttributesToXML and
 * WriteContentsToXML, and the contents add an ID reference to the held Dimension. Create,
 * CreateFirst, CreateAfter, CreateBefore and Delete each send one call command through the given
 * AWConnection and then read the connection's results. setDimension must be called before any
 * workspace call, because each command embeds the dimension's id.
 */
package oracle.AWXML;

/**
 * The ModelDimRef class represents the specification of a dimension that
 * participates in a model.
 */
public class ModelDimRef extends BaseObject
{
  /**
   * The dimension this reference points at; it is serialised only as an ID reference, never as a
   * nested element.
   */
  private Dimension m_dimension;

  protected ModelDimRef()
  {
  }

  public ModelDimRef(BaseObject baseObject)
  {
    super(baseObject);
  }

  /**
   * Sets the Dimension property.
   * @param dim The Dimension object for the ModelDimRef object 
   */
  public void setDimension(Dimension dim)
  {
    m_dimension = dim;
  }

  /**
   * Gets the Dimension property.
   * @return Dimension The Dimension object for the ModelDimRef object
   */
  public Dimension getDimension()
  {
    return m_dimension;
  }

  public String WriteToXML()
  {
    String xmlstr = null;

    xmlstr = TAB() + WriteElementStart("ModelDimRef"); 
    xmlstr += WriteAttributesToXML();
    // Contents are built one indent level deeper so TAB() indents child lines under this element;
    // the level is restored before the closing tag is written at the element's own depth.
    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;
    // A null result means there is nothing to nest, so the start tag is closed as an empty element
    // instead of getting a separate end tag.
    if(contents == null)
    {
      xmlstr += s_EndElementTag + s_NEWLINE;
    }
    else
    {
      xmlstr += s_EndTag + s_NEWLINE ;
      xmlstr += contents;
      xmlstr += TAB() + WriteElementEndTag("ModelDimRef") + s_NEWLINE;
    }
    return xmlstr;
  }

  public String WriteAttributesToXML()
  {
    String xmlstr = null;
    xmlstr = super.WriteAttributesToXML();
    return xmlstr;
  }

  /**
   * Appends the Dimension reference after whatever the base class writes, and returns null only
   * when the base writes nothing and no dimension is set.
   */
  public String WriteContentsToXML()
  {
    String xmlstr = super.WriteContentsToXML();
    if(m_dimension != null)
    {
      // Java turns a null String into the text "null" when you use +=, so the null case must be
      // assigned rather than appended.
      if(xmlstr == null)
        xmlstr = WriteAsIDRef("Dimension", m_dimension);
      else
        xmlstr += WriteAsIDRef("Dimension", m_dimension);
    }
    return xmlstr;
  }

  /**
   * Appends the dimension at the end of the model's dimension list (LAST, with AWNULL as the
   * anchor), and throws AWException 600003 when the command reports failure.
   */
  public String Create(AWConnection connection)
  {
    // The model name is part 1 of this object's id, as returned by getNamePart, with ".MODEL"
    // added; for example, part SALES gives SALES.MODEL, which then passes through quoteValue.
    String mod = quoteValue(getNamePart(1, getId()) + ".MODEL");
    connection.executeCommand("call create_model_dimension(" + mod + "," +
                              quoteValue(m_dimension.getId()) + "," +
                              "LAST" + "," +
                              AWNULL + "," +
                              AWConnection.CommitMode +
                             ")");
    // Element 0 of the results holds a numeric status and element 1 holds its message; both are
    // kept on the object for later inspection.
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    // A negative status means failure; a status that is not numeric makes the Integer constructor
    // throw NumberFormatException instead.
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-600003", new Object[]{getId(), m_commandResultText});
    return "success";
  }

  /**
   * Same command as Create, but with position FIRST, so the dimension goes to the front.
   */
  public String CreateFirst(AWConnection connection)
  {
    String mod = quoteValue(getNamePart(1, getId()) + ".MODEL");
    connection.executeCommand("call create_model_dimension(" + mod + "," +
                              quoteValue(m_dimension.getId()) + "," +
                              "FIRST" + "," +
                              AWNULL + "," +
                              AWConnection.CommitMode +
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-600003", new Object[]{getId(), m_commandResultText});
    return "success";
  }

  /**
   * Places the dimension after the object other; other.getId() becomes the anchor argument, so
   * other must be non-null.
   */
  public String CreateAfter(AWConnection connection, BaseObject other)
  {
    String mod = quoteValue(getNamePart(1, getId()) + ".MODEL");
    connection.executeCommand("call create_model_dimension(" + mod + "," +
                              quoteValue(m_dimension.getId()) + "," +
                              "AFTER" + "," +
                              quoteValue(other.getId()) + "," +
                              AWConnection.CommitMode +
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-600003", new Object[]{getId(), m_commandResultText});
    return "success";
  }

  public String CreateBefore(AWConnection connection, BaseObject other)
  {
    String mod = quoteValue(getNamePart(1, getId()) + ".MODEL");
    connection.executeCommand("call create_model_dimension(" + mod + "," +
                              quoteValue(m_dimension.getId()) + "," +
                              "BEFORE" + "," +
                              quoteValue(other.getId()) + "," +
                              AWConnection.CommitMode +
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-600003", new Object[]{getId(), m_commandResultText});
    return "success";
  }

  /**
   * Removes the dimension from the model; failures map to error 600004, not to the 600003 that the
   * create variants use.
   */
  public String Delete(AWConnection connection)
  {
    String mod = quoteValue(getNamePart(1, getId()) + ".MODEL");
    connection.executeCommand("call delete_model_dimension(" + mod + "," +
                              quoteValue(m_dimension.getId()) + "," +
                              AWConnection.CommitMode +
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-600004", new Object[]{getId(), m_commandResultText});
    return "success";
  }
}
