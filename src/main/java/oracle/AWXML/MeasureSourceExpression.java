package oracle.AWXML;

import java.util.Vector;

/**
 * Expression used to set the data source for a Measure.
 * 
 * When writing to XML, the relational operator is written as an attribute.
 * 
 */
public class MeasureSourceExpression extends RestrictedSourceExpression
{

  ////////////////////////////////////////////////////////////
  // DEFINITION ATTRIBUTES                                  //
  ////////////////////////////////////////////////////////////	
  private String m_relationalOperator = AWNULL;
	
  
  /**
   * Protected constructor disallows default instantiation.
   */
  protected MeasureSourceExpression()
  {
    super();
  }
    
  public MeasureSourceExpression(BaseObject owner)
  {
    super(owner);
  }
  
  /**
   * Sets the operator linking the instance dimension and join columns,
   * such as '=' or 'in'
   */
  public void setRelationalOperator(String v)
  {
    // AWNULL, the default, means no operator is written or sent.
    this.m_relationalOperator = v;
  }

  /**
   * @return the operator linking the instance dimension and join columns,
   * such as '=' or 'in'
   */
  public String getRelationalOperator()
  {
    return this.m_relationalOperator;
  }

  /**
   * Returns the MeasureSourceExpression as XML.
   * @return String xml
   */
  public String WriteToXML()
  {
    String sXML = null;
    String sContainresXML = null;
	sXML = TAB() + WriteElementStart("MeasureSourceExpression");
    
	// attributes
	sXML = sXML + this.WriteAttributesToXML();

	// contents    
    s_Indent++;
	sContainresXML = this.WriteContentsToXML();
    s_Indent--;
    
    if (sContainresXML == null)
    {
      sXML = sXML + s_EndElementTag + s_NEWLINE;
    }
    else
    {
      sXML = sXML + s_EndTag + s_NEWLINE;
      sXML = sXML + sContainresXML;
      sXML = sXML + TAB() + WriteElementEndTag("MeasureSourceExpression") + s_NEWLINE;
    }
    return sXML;
  }

  /** 
   * Creates attributes as XML.
   * @return String xml
   */
  public String WriteAttributesToXML()
  {
    String sXML = super.WriteAttributesToXML();
    // The operator attribute is emitted only when it differs from AWNULL, ignoring case.
    if(!this.m_relationalOperator.equalsIgnoreCase(AWNULL))
    {
      if (sXML == null)
      {
        sXML = WriteAsAttribute("RelationalOperator",m_relationalOperator);
      }
      else
      {
        sXML = sXML + WriteAsAttribute("RelationalOperator",m_relationalOperator);
      }     
    }    
    return sXML;
  }

  /**
   * Creates contents as XML.
   * @return String xml
   */
  public String WriteContentsToXML()
  {
    return super.WriteContentsToXML();
  }

  /**
   * Creates database objects.
   * @param oConnection  An open connection to the analytic workspace.
   * @return String Returns "Success"
   */
  public String Create(AWConnection oConnection)
  {
	  String sReturn = "Success";
	  if(m_targetObject == null)
	  {
		  throw new AWException("AWXML-ERR-NUM-500004",
	          new Object[]{this.getId()});
	  }
	  // The id needs at least two dots; with fewer, lastIndexOf returns -1 and substring throws.
	  String sFQN = getId();
	  String sIDPath = sFQN.substring(0,sFQN.lastIndexOf("."));
	  String sCubeMapGroup;
	  // Drops the last two id segments and appends CUBEMAPGROUP; an id A.B.C.D gives
	  // A.B.CUBEMAPGROUP.
	  sCubeMapGroup = sIDPath.substring(0,sIDPath.lastIndexOf("."));
	  sCubeMapGroup = sCubeMapGroup + "." + "CUBEMAPGROUP"; 
	  
	  // Concatenate multiple entries of SourceColumns
	  String sColumns = null;; 
	  // Column names are joined with commas in source order, e.g. COL1,COL2.
	  for(SourceColumn oSourceColumn:(Vector<SourceColumn>)getSourceColumns())
	  {
		  if(sColumns == null)
		  {
			  sColumns = oSourceColumn.getColumn();	  
		  }// 1
		  else
		  {
			  sColumns = sColumns + "," + oSourceColumn.getColumn();	  
		  }// else 
	  }// for
	  
	  if(m_restriction != null)
	  {
		  // A non-empty where clause is appended after a ?, e.g. COL1,COL2?REGION='EAST'.
		  if(m_restriction.getWhereClause().length() >0)
		  {
			  // concatenate restriction as last column	
			  sColumns = sColumns + "?" + m_restriction.getWhereClause(); 
		  }// if
	  }// if
	  
	  // When unset, AWNULL is sent unquoted; a set operator is sent quoted.
	  String sRelOp = AWNULL;
	  if(!m_relationalOperator.equalsIgnoreCase(AWNULL))
	  {
		  sRelOp = this.quoteValue(m_relationalOperator);
	  }// if
	  
	  oConnection.executeCommand("call " + 
	    		"set_measure_data_expression" + "(" +
	            this.quoteValue(sCubeMapGroup) + "," +
	            this.quoteValue(this.getTargetObject().getId()) + "," +
	            this.quoteValue(sColumns) + "," +
	            sRelOp + "," +
	            AWConnection.CommitMode + ")");
		m_listResults = oConnection.getResults();
	    m_commandResults = m_listResults[0];
	    m_commandResultText = m_listResults[1];
	    if (new Integer(m_commandResults).intValue() < 0)
	    {
	    	// failed
	    	throw new AWException("AWXML-ERR-NUM-500002",
	                new Object[]{this.getId(),m_commandResultText});
	    }  
	  return sReturn;
  }
  
  /**
   * Alters the measure data expression in the analytic workspace.
   * @param oConnection <code>AWConnection</code>
   * @return String status
   */
  public String Alter(AWConnection oConnection)
  {
	  String sReturn = "Success";
	  if(m_targetObject == null)
	  {
		  throw new AWException("AWXML-ERR-NUM-500004",
	          new Object[]{this.getId()});
	  }
	  String sFQN = getId();
	  // Same cube map group derivation as Create; the id must contain at least two dots.
	  String sIDPath = sFQN.substring(0,sFQN.lastIndexOf("."));
	  String sCubeMapGroup;
	  sCubeMapGroup = sIDPath.substring(0,sIDPath.lastIndexOf("."));
	  sCubeMapGroup = sCubeMapGroup + "." + "CUBEMAPGROUP"; 
	  
	  // Concatenate multiple entries of SourceColumns
	  String sColumns = null;; 
	  for(SourceColumn oSourceColumn:(Vector<SourceColumn>)getSourceColumns())
	  {
		  if(sColumns == null)
		  {
			  sColumns = oSourceColumn.getColumn();	  
		  }// 1
		  else
		  {
			  sColumns = sColumns + "," + oSourceColumn.getColumn();	  
		  }// else 
	  }// for
	  
	  if(m_restriction != null)
	  {
		  if(m_restriction.getWhereClause().length() >0)
		  {
			  // concatenate restriction as last column	
			  sColumns = sColumns + "?" + m_restriction.getWhereClause(); 
		  }// if
	  }// if
	  
	  String sRelOp = AWNULL;
	  if(!m_relationalOperator.equalsIgnoreCase(AWNULL))
	  {
		  sRelOp = this.quoteValue(m_relationalOperator);
	  }// if
	  
	  // Sends the same command as Create; only the error code on failure differs.
	  oConnection.executeCommand("call " + 
			    		"set_measure_data_expression" + "(" +
			            this.quoteValue(sCubeMapGroup) + "," +
			            this.quoteValue(this.getTargetObject().getId()) + "," +
			            this.quoteValue(sColumns) + "," +
			            sRelOp + "," +
			            AWConnection.CommitMode + ")");
	  m_listResults = oConnection.getResults();
	  m_commandResults = m_listResults[0];
	  m_commandResultText = m_listResults[1];
	  if (new Integer(m_commandResults).intValue() < 0)
	  {
		  // failed
		  throw new AWException("AWXML-ERR-NUM-500005",
			        new Object[]{this.getId(),m_commandResultText});
	  }  	  
	  return sReturn;
  }
  
  /**
   * Deletes database objects by setting to defaults.
   * @param oConnection  An open connection to the analytic workspace.
   * @return String Returns "Success"
   */
  public String Delete(AWConnection oConnection)
  {
	  String sReturn = "Success";
	  if (m_targetObject == null)
	  {
		  throw new AWException("AWXML-ERR-NUM-500004",
	          new Object[]{this.getId()});
	  }
	  String sFQN = getId();
	  String sIDPath = sFQN.substring(0,sFQN.lastIndexOf("."));
	  String sCubeMapGroup;
	  sCubeMapGroup = sIDPath.substring(0,sIDPath.lastIndexOf("."));
	  sCubeMapGroup = sCubeMapGroup + "." + "CUBEMAPGROUP"; 
	  
	  // Deleting resets the expression by sending AWNULL for both the columns and the operator.
	  oConnection.executeCommand("call " +
			    		"set_measure_data_expression" + "(" +
			            this.quoteValue(sCubeMapGroup) + "," +
			            this.quoteValue(this.getTargetObject().getId()) + "," +
			            AWNULL + "," +
			            AWNULL + "," +
			            AWConnection.CommitMode + ")");
	  m_listResults = oConnection.getResults();
	  m_commandResults = m_listResults[0];
	  m_commandResultText = m_listResults[1];
	  if (new Integer(m_commandResults).intValue() < 0)
	  {
		  // failed
	    	throw new AWException("AWXML-ERR-NUM-500003",
	                new Object[]{this.getId(),m_commandResultText});
	  }  
	  return sReturn;
  }
}
