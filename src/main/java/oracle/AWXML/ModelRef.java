/*
 * Ties a calculation specification to a Model and manages it as a SOLVE step inside an aggregation
 * definition in the analytic workspace. XML output reuses the base class's attributes and contents
 * and adds an ID reference to the model. The four create variants differ only in the position and
 * anchor they pass to create_aggrdefinition_comp, and Delete calls delete_aggrdefinition_comp.
 * After a successful delete, Delete also detaches this object from its owning
 * AggregationDefinition. setModel must be called before any workspace call, because every command
 * embeds the model's id.
 */
package oracle.AWXML;

/**
 * The ModelRef class represents the relationship between a calculation 
 * specification and a Model.
 */
public class ModelRef extends CalculationSpecification
{
  /**
   * The model that this specification solves; its id is used both in the XML reference and in
   * every workspace command.
   */
  private Model m_model;

  protected ModelRef()
  {
  }

  public ModelRef(BaseObject baseObject)
  {
    super(baseObject);
  }

  /**
   * Writes a self-closed element when there are no contents; otherwise it writes the start tag,
   * the nested contents and an end tag at this element's own indentation.
   */
  public String WriteToXML()
  {
    String xmlstr = null;

    xmlstr = TAB() + WriteElementStart("ModelRef"); 
    xmlstr += WriteAttributesToXML();
    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;
    if(contents == null)
    {
      xmlstr += s_EndElementTag + s_NEWLINE;
    }
    else
    {
      xmlstr += s_EndTag + s_NEWLINE ;
      xmlstr += contents;
      xmlstr += TAB() + WriteElementEndTag("ModelRef") + s_NEWLINE;
    }
    return xmlstr;
  }

  public String WriteAttributesToXML()
  {
    return super.WriteAttributesToXML();
  }

  /**
   * Combines the base contents with a Model reference that is written from the model's id string,
   * and returns null when both are absent.
   */
  public String WriteContentsToXML()
  {
    // Adds a further indent level on top of the one WriteToXML already added, so the base contents
    // and the Model reference come out nested one level deeper; the matching decrement must stay
    // on every path.
    ++s_Indent;
    String xmlstr = super.WriteContentsToXML();
    if(m_model != null)
    {
      // Assigning in the null case avoids the "null" prefix that Java's += would add to an unset
      // String.
      if(xmlstr == null)
        xmlstr = WriteAsIDRef("Model", m_model.getId());
      else
        xmlstr += WriteAsIDRef("Model", m_model.getId());
    }
    --s_Indent;
    return xmlstr;
  }

  /**
   * Gets the Model property.
   * @return the referenced Model object.
   */
  public Model getModel()
  {
    return m_model;
  }


  public void setModel(Model mod)
  {
    m_model = mod;
  }


  /**
   * Adds this SOLVE step last in the aggregation definition and throws AWException 110005 when the
   * status is negative.
   */
  public String Create(AWConnection connection)
  {
    // The aggregation definition name is made from parts 1 and 2 of this id, as returned by
    // getNamePart, plus AGGREGATIONDEFINITION; for example, parts SALES and CUBE give
    // SALES.CUBE.AGGREGATIONDEFINITION, which is then passed through quoteValue.
    String aggregationDef = quoteValue(getNamePart(1, getId()) + "." + 
                                       getNamePart(2,getId()) + "." + 
                                       "AGGREGATIONDEFINITION");
    // These eight optional arguments are all passed as AWNULL; they are named locals only so that
    // each slot in the argument list is identifiable.
    String options=AWNULL;
    String copyFrom=AWNULL;
    String beanOptions=AWNULL;
    String lmcFileName=AWNULL;
    String rulesetName=AWNULL;
    String algorithmTree=AWNULL;
    String allocationSet=AWNULL;
    String algorithmTreeTags=AWNULL;
    // The argument order is the definition, the model id, the quoted position, the anchor, the
    // step type 'SOLVE', the eight optional values and the commit mode.
    connection.executeCommand("call create_aggrdefinition_comp(" + aggregationDef + "," +
                              quoteValue(m_model.getId()) + "," +
                              "'LAST'" + "," +
                              AWNULL + "," + 
                              "'SOLVE'" + "," +
                              options + "," +
                              copyFrom + "," +
                              beanOptions + "," +
                              lmcFileName + "," +
                              rulesetName + "," +
                              algorithmTree + "," +
                              allocationSet + "," +
                              algorithmTreeTags + "," +
                              AWConnection.CommitMode + 
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0]; 
    m_commandResultText = m_listResults[1]; 
    // Element 0 of the results is the numeric status and element 1 is its text, which goes into
    // the exception along with this id.
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-110005", new Object[]{getId(), m_commandResultText});
    return "success";
  }

  /**
   * Same as Create, except the position is 'FIRST', which puts the step at the start of the
   * definition.
   */
  public String CreateFirst(AWConnection connection)
  {
    String aggregationDef = quoteValue(getNamePart(1, getId()) + "." + 
                                       getNamePart(2,getId()) + "." + 
                                       "AGGREGATIONDEFINITION");
    String options=AWNULL;
    String copyFrom=AWNULL;
    String beanOptions=AWNULL;
    String lmcFileName=AWNULL;
    String rulesetName=AWNULL;
    String algorithmTree=AWNULL;
    String allocationSet=AWNULL;
    String algorithmTreeTags=AWNULL;
    connection.executeCommand("call create_aggrdefinition_comp(" + aggregationDef + "," +
                              quoteValue(m_model.getId()) + "," +
                              "'FIRST'" + "," +
                              AWNULL + "," + 
                              "'SOLVE'" + "," +
                              options + "," +
                              copyFrom + "," +
                              beanOptions + "," +
                              lmcFileName + "," +
                              rulesetName + "," +
                              algorithmTree + "," +
                              allocationSet + "," +
                              algorithmTreeTags + "," +
                              AWConnection.CommitMode + 
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0]; 
    m_commandResultText = m_listResults[1]; 
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-110005", new Object[]{getId(), m_commandResultText});
    return "success";
  }

  /**
   * Positions the step after other, whose id replaces AWNULL as the anchor; other must be
   * non-null.
   */
  public String CreateAfter(AWConnection connection, BaseObject other)
  {
    String aggregationDef = quoteValue(getNamePart(1, getId()) + "." + 
                                       getNamePart(2,getId()) + "." + 
                                       "AGGREGATIONDEFINITION");
    String options=AWNULL;
    String copyFrom=AWNULL;
    String beanOptions=AWNULL;
    String lmcFileName=AWNULL;
    String rulesetName=AWNULL;
    String algorithmTree=AWNULL;
    String allocationSet=AWNULL;
    String algorithmTreeTags=AWNULL;
    connection.executeCommand("call create_aggrdefinition_comp(" + aggregationDef + "," +
                              quoteValue(m_model.getId()) + "," +
                              "'AFTER'" + "," +
                              quoteValue(other.getId()) + "," + 
                              "'SOLVE'" + "," +
                              options + "," +
                              copyFrom + "," +
                              beanOptions + "," +
                              lmcFileName + "," +
                              rulesetName + "," +
                              algorithmTree + "," +
                              allocationSet + "," +
                              algorithmTreeTags + "," +
                              AWConnection.CommitMode + 
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0]; 
    m_commandResultText = m_listResults[1]; 
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-110005", new Object[]{getId(), m_commandResultText});
    return "success";
  }

  /**
   * Positions the step before other, with other's id as the anchor.
   */
  public String CreateBefore(AWConnection connection, BaseObject other)
  {
    String aggregationDef = quoteValue(getNamePart(1, getId()) + "." + 
                                       getNamePart(2,getId()) + "." + 
                                       "AGGREGATIONDEFINITION");
    String options=AWNULL;
    String copyFrom=AWNULL;
    String beanOptions=AWNULL;
    String lmcFileName=AWNULL;
    String rulesetName=AWNULL;
    String algorithmTree=AWNULL;
    String allocationSet=AWNULL;
    String algorithmTreeTags=AWNULL;
    connection.executeCommand("call create_aggrdefinition_comp(" + aggregationDef + "," +
                              quoteValue(m_model.getId()) + "," +
                              "'BEFORE'" + "," +
                              quoteValue(other.getId()) + "," + 
                              "'SOLVE'" + "," +
                              options + "," +
                              copyFrom + "," +
                              beanOptions + "," +
                              lmcFileName + "," +
                              rulesetName + "," +
                              algorithmTree + "," +
                              allocationSet + "," +
                              algorithmTreeTags + "," +
                              AWConnection.CommitMode + 
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0]; 
    m_commandResultText = m_listResults[1]; 
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-110005", new Object[]{getId(), m_commandResultText});
    return "success";
  }

  /**
   * Removes the SOLVE step for this model from the aggregation definition, and throws AWException
   * 110006 on a negative status.
   */
  public String Delete(AWConnection connection)
  {
    String aggregationDef = quoteValue(getNamePart(1, getId()) + "." + 
                                       getNamePart(2,getId()) + "." + 
                                       "AGGREGATIONDEFINITION");
    connection.executeCommand("call delete_aggrdefinition_comp(" + aggregationDef + "," +
                              quoteValue(m_model.getId()) + "," +
                              "'SOLVE'" + "," +
                              AWConnection.CommitMode + 
                              ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0]; 
    m_commandResultText = m_listResults[1]; 
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-110006", new Object[]{getId(), m_commandResultText});
    // This runs only after the workspace call succeeds, so a failed delete leaves the object in
    // its owner's list; the owner must be an AggregationDefinition, or the cast throws
    // ClassCastException.
    if(m_owner != null)
    {
      ((AggregationDefinition)m_owner).removeCalculationSpecification(this);
    }
    return "success";
  }
}
