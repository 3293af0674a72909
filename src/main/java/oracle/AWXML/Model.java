package oracle.AWXML;

import java.util.Vector;

/**
 * User-defined set of calculated members created
 * from existing dimensions hierarchies and metadata.
 * 
 *
 */
public class Model extends BaseObject
{
  /** Model contents.*/
  private String m_contents = "model";
  // CalculatedMemberRef objects
  private Vector m_calculatedMember = new Vector(0);
  // owning Dimension
  private Dimension m_dimension;

  /**
   * Creates an instance of Model.
   */
  public Model()
  {
    super();
  }

  /**
   * Creates an instance of Model with an owning BaseObject.
   * This presumes the owner is a Dimension.
   * @param oDim Dimension owner.
   */
  public Model(BaseObject oDim)
  {
    super(oDim);
    // The owner must be a Dimension; any other type throws ClassCastException.
    m_dimension = (Dimension)oDim;
  }

  /**
   * Adds a CalculatedMemberRef object to the Model.
   * @param oCalculatedMemberRef CalculatedMemberRef
   */
  public void addCalculatedMemberRef(CalculatedMemberRef
                                    oCalculatedMemberRef)
  {
    m_calculatedMember.add(oCalculatedMemberRef);
    // Adding also makes this Model the owner of the reference.
    oCalculatedMemberRef.setOwner(this);
  }

  
  /**
   * Adds a CalculatedMemberRef object to the Model.
   * @param oCalculatedMemberRef CalculatedMemberRef
   * @param oBefore CalculatedMemberRef
   */
  public void addCalculatedMemberRefAfter(CalculatedMemberRef
                                    oCalculatedMemberRef , BaseObject oBefore)
  {
	 if(oBefore instanceof CalculatedMemberRef)
	 {
		 // oBefore must be a CalculatedMemberRef already in the list. With [A,B,C] and oBefore B,
		 // the new ref lands at index 2: [A,B,X,C].
		 int iLoc = m_calculatedMember.indexOf(oBefore);
		 if(iLoc > -1)
		 {
			 m_calculatedMember.add(iLoc+1,oCalculatedMemberRef);
			 oCalculatedMemberRef.setOwner(this); 
		 }// if
		 else
		 {
			throw new AWException (
					"AWXML-ERR-NUM-900000",
					 new Object[]{oBefore.getId(),"CALCULATEDMEMBERS"});
		 }
	 }// if
	 else
	 {
		throw new AWException ("AWXML-ERR-NUM-900001",
			new Object[]{oCalculatedMemberRef.getId(),
		             "CALCULATEDMEMBER"});
	 }// else
                                    		  
  }// method
  
  /**
   * Adds a CalculatedMemberRef object to the Model.
   * @param oCalculatedMemberRef CalculatedMemberRef
   * @param oAfter CalculatedMemberRef
   */
   public void addCalculatedMemberRefBefore(CalculatedMemberRef
                                    oCalculatedMemberRef , BaseObject oAfter)
  {
	   if(oAfter instanceof CalculatedMemberRef)
 	 {
 		 // Inserts at oAfter's own index, shifting it right. With [A,B,C] and oAfter B: [A,X,B,C].
 		 int iLoc = m_calculatedMember.indexOf(oAfter);
 		 if(iLoc > -1)
 		 {
 			 m_calculatedMember.add(iLoc,oCalculatedMemberRef);
 			 oCalculatedMemberRef.setOwner(this); 
 		 }// if
 		 else
 		 {
 			throw new AWException (
                    "AWXML-ERR-NUM-900000",
                     new Object[]{oAfter.getId(),"CALCULATEDMEMBERS"});
 		 }
 	 }// if
 	 else
 	 {
 		throw new AWException ("AWXML-ERR-NUM-900001",
 			new Object[]{oCalculatedMemberRef.getId(),
 		             "CALCULATEDMEMBER"});
 	 }// else
                                    		  
  }// method
   
   /**
   * Adds a CalculatedMemberRef object to the Model.
   * @param oCalculatedMemberRef CalculatedMemberRef
   */
  public void addCalculatedMemberRefFirst(CalculatedMemberRef
                                    oCalculatedMemberRef)
  {
    m_calculatedMember.add(0 , oCalculatedMemberRef);
    oCalculatedMemberRef.setOwner(this);
  }
  
  /**
   * Removes a CalculatedMemberRef object from the Model.
   * @param oCalculatedMemberRef CalculatedMemberRef
   */
  public void removeCalculatedMemberRef(CalculatedMemberRef
                                       oCalculatedMemberRef)
  {
    // Removal does not reset the removed reference's owner.
    m_calculatedMember.remove(oCalculatedMemberRef);
  }

  /**
   * Gets all CalculatedMemberRef objects for this Model.
   * @return Vector of CalculatedMemberRef objects
   */
  public Vector getCalculatedMemberRefs()
  {
    return m_calculatedMember;
  }

  /**
   * Creates <code>CalculatedMemberRef<code> last.
   * @return <code>CalculatedMemberRef<code>
   */
  public CalculatedMemberRef createCalculatedMemberRef()
  {
    CalculatedMemberRef oCalc = new CalculatedMemberRef(this);
    addCalculatedMemberRef(oCalc);
    // The name uses the list size after the insert, not the position; a third ref is CalcMbrRef3
    // wherever it is placed.
    oCalc.setName("CalcMbrRef" + m_calculatedMember.size());
    return oCalc;
  }

  /**
   * Creates <code>CalculatedMemberRef<code> after reference
   * @param oBefore CalculatedMemberRef
   * @return <code>CalculatedMemberRef<code>
   */
  public CalculatedMemberRef createCalculatedMemberRefAfter(
		    CalculatedMemberRef oBefore)
  {
    CalculatedMemberRef oCalc = new CalculatedMemberRef(this);
    addCalculatedMemberRefAfter(oCalc,oBefore);
    // Numbered by count, so a ref inserted after the first of two becomes CalcMbrRef3 at index 1.
    oCalc.setName("CalcMbrRef" + m_calculatedMember.size());
    return oCalc;
  }
  
  /**
   * Creates <code>CalculatedMemberRef<code> before reference
   * @param oAfter CalculatedMemberRef
   * @return <code>CalculatedMemberRef<code>
   */
  public CalculatedMemberRef createCalculatedMemberRefBefore(
		   CalculatedMemberRef oAfter)
  {
    CalculatedMemberRef oCalc = new CalculatedMemberRef(this);
    addCalculatedMemberRefBefore(oCalc,oAfter);
    oCalc.setName("CalcMbrRef" + m_calculatedMember.size());
    return oCalc;
  }
  
  /**
   * Creates <code>CalculatedMemberRef<code> in first position
   * @return <code>CalculatedMemberRef<code>
   */
  public CalculatedMemberRef createCalculatedMemberRefFirst()
  {
    CalculatedMemberRef oCalc = new CalculatedMemberRef(this);
    addCalculatedMemberRefFirst(oCalc);
    oCalc.setName("CalcMbrRef" + m_calculatedMember.size());
    return oCalc;
  }
  
  /**
   * Returns the Model as XML.
   * @return String XML representation.
   */
  public String WriteToXML()
  {
    String sXML = null;
    String sContainresXML = null;

    sXML = TAB() + WriteElementStart("Model");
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
      sXML = sXML + TAB() + WriteElementEndTag("Model") +
               s_NEWLINE;
    }
    return sXML;
  }

  /**
   * Gets XML attributes for a Model object.
   * @return String  XML attributes.
   */
   public String WriteAttributesToXML()
  {
    String sXML = super.WriteAttributesToXML();
    // The contents attribute is always written, and defaults to model.
    sXML = sXML + WriteAsAttribute("contents",m_contents);
    return sXML;
  }

  /**
   * Gets XML elements for a Model object.
   * @return String  XML attributes.
   */
  public String WriteContentsToXML()
  {
    String sXML = null;
    s_Indent++;
    sXML = super.WriteContentsToXML();
    // owning Dimension
    if(m_owner != null)
    {
      if (sXML == null)
      {
        // The Dimension reference comes from the owner, not from m_dimension, so setDimension does
        // not change it.
        sXML = WriteAsIDRef("Dimension",m_owner);
      }
      else
      {
        sXML = sXML + WriteAsIDRef("Dimension",m_owner);
      }
    }

    // CalculatedMemberRef objects, each represents a
    // calculated member in the model
    for (Object oCM : m_calculatedMember)
    {
      if (sXML == null)
      {
        sXML = ((CalculatedMemberRef)oCM).WriteToXML();
      }
      else
      {
        sXML = sXML + ((CalculatedMemberRef)oCM).WriteToXML();
      }
    }

    s_Indent--;
    return sXML;
  }

  /**
   * Gets contents of Model
   * @return String
   */
  public String getContents()
  {
    return m_contents;
  }

  /**
   * Specifies the contents of Model
   * @param sContents String
   */
  public void setContents(String sContents)
  {
    m_contents = sContents;
  }



  /**
   * Gets Dimension of Model
   * @return Dimension
   */
  public Dimension getDimension()
  {
    return m_dimension;
  }

  /**
   * Specifies Dimension of Model
   * @param oDimension Dimension
   */
  public void setDimension(Dimension oDimension)
  {
    m_dimension = oDimension;
  }

  public String getAggregationText()
  {
    return "Model " + m_name + "/n";
  }


  /**
   * Creates database objects.
   * @param oConnection  An open connection to the analytic workspace.
   * @return String Returns "success"
   */
  public String Create(AWConnection oConnection)
  {
    String sReturn = "success";

    // create the model, then its calculated members
    if(m_dimension != null)
    {
      oConnection.executeCommand("call create_model" + "(" +
                          this.quoteValue(this.getId()) + "," +
                          this.quoteValue(m_shortName) + "," +
                          this.quoteValue(m_longName) + "," +
                          this.quoteValue(m_pluralName) + "," +
                          AWConnection.CommitMode + ")");
      m_listResults = oConnection.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];
      if (new Integer(m_commandResults).intValue() < 0)
      {
    	// failed
    	throw new AWException("AWXML-ERR-NUM-600000",
                new Object[]{this.getId(),m_commandResultText});
      }  
      // now define calculated members dependents
      for (CalculatedMemberRef oMember : (Vector<CalculatedMemberRef>)m_calculatedMember)
      {
    	  // Calculated members are created only after the model itself succeeds; the first failure
    	  // stops the rest.
    	  oMember.Create(oConnection);
      }   
    }// if
    else
    {
    	throw new AWException("AWXML-ERR-NUM-600002",
                new Object[]{this.getId()});
    }
    
    return sReturn;
  }

  /**
   * Deletes database objects.
   * @param oConnection  An open connection to the analytic workspace.
   * @return String Returns "success"
   */
  public String Delete(AWConnection oConnection)
  {
			  String sReturn = "success";

			  oConnection.executeCommand("call delete_model" + "(" +
			                      this.quoteValue(this.getId()) + "," +
			                      AWConnection.CommitMode + ")");
			  m_listResults = oConnection.getResults();
			  m_commandResults = m_listResults[0];
			  m_commandResultText = m_listResults[1];
			  if (new Integer(m_commandResults).intValue() < 0)
			  {
				// failed
				throw new AWException("AWXML-ERR-NUM-600001",
			            new Object[]{this.getId(),m_commandResultText});
			  }  
			  
			  return sReturn;
  }
  
}// class Model
