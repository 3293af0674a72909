package oracle.AWXML;

/**
 * A reference from a solve definition to one dimension. It is written as an XML element and
 * created or deleted on the AW as a 'CALC' component of an aggregation definition.
 */
public class SolveDefDimRef extends BaseObject
{
	private Dimension m_dimension;
	private SolveDefinition m_solveDefinition;
	/**
	 * Starts as "0" so the CalcMemberSolveOrder attribute always has a value, even when the setter
	 * is never called.
	 */
	private String m_calcMemberSolveOrder = "0";

	protected SolveDefDimRef(){}

	/**
	 * The owner must be a SolveDefinition; the cast throws ClassCastException for any other owner.
	 */
	public SolveDefDimRef(BaseObject owner)
	{
		super( owner );
		m_solveDefinition = (SolveDefinition)owner;
	}

	public void setSolveDefinition(SolveDefinition solveDefinition)
	{
		m_solveDefinition = solveDefinition;
	}

	public SolveDefinition getSolveDefinition()
	{
		return m_solveDefinition;
	}
	
	public void setDimension(Dimension dimension)
	{
		m_dimension = dimension;
	}

	public Dimension getDimension()
	{
		return m_dimension;
	}

	public String getCalcMemberSolveOrder()
	{
		return m_calcMemberSolveOrder;
	}

	public void setCalcMemberSolveOrder(String calcMemberSolveOrder)
	{
		m_calcMemberSolveOrder = calcMemberSolveOrder;
	}

        public String WriteToXML()
        {
                String sContents = null;

                 // If no solve definition is set yet, take the owner as the solve definition
                if (m_owner != null && (m_solveDefinition == null))
                {
                        m_solveDefinition = (SolveDefinition)m_owner;
                }

                // Writing the SolveDefDimRef element
                sContents = TAB() + WriteElementStart("SolveDefDimRef");

                // Writing the attributes of the SolveDefDimRef element
                sContents += WriteAttributesToXML();

                // The indent is raised only while the children are built, so they nest one level
                // deeper. It must drop back before the end tag is written.
                s_Indent++;

                // Writing the child elements of the SolveDefDimRef element
                String childElements =null;

                childElements = WriteContentsToXML();

                s_Indent--;

                 // No children means the element is closed as self-closing. Otherwise the start
                 // tag is closed, then the children and a matching end tag follow.
                 if(childElements == null)
                {
                        sContents += s_EndElementTag + s_NEWLINE;
               }

                else
                {
                        sContents+= s_EndTag + s_NEWLINE;
                        sContents += childElements;

                        // Writing the end tag of the SolveDefDimRef element
                        sContents += TAB() + WriteElementEndTag("SolveDefDimRef") + s_NEWLINE;

                }

                return sContents;
        }

	/**
	 * CalcMemberSolveOrder is always appended. A null from the base means there are no base
	 * attributes, so the result starts from this attribute alone.
	 */
	public String WriteAttributesToXML()
	{
		String sContents = super.WriteAttributesToXML();

		if (sContents == null)
		{
			sContents = WriteAsAttribute("CalcMemberSolveOrder", m_calcMemberSolveOrder);
		}
		else
		{
			sContents += WriteAsAttribute("CalcMemberSolveOrder", m_calcMemberSolveOrder);
		}

		return sContents;
	}

	/**
	 * The Dimension IDREF is written before the SolveDefinition IDREF, and null references are
	 * skipped. Returns null when there is nothing to write, which makes WriteToXML self-close.
	 */
	public String WriteContentsToXML()
	{
		String sContents = super.WriteContentsToXML();

		if(m_dimension != null)
		{
			if (sContents == null)
			{
				sContents = WriteAsIDRef("Dimension", m_dimension);
			}
			else
			{
				sContents += WriteAsIDRef("Dimension", m_dimension);
			}
		}

		if(m_solveDefinition != null)
		{
			if (sContents == null)
			{
				sContents = WriteAsIDRef("SolveDefinition", m_solveDefinition);
			}
			else
			{
				sContents += WriteAsIDRef("SolveDefinition", m_solveDefinition);
			}
		}


		return sContents;
	}

	/**
	 * Adds the dimension as the last 'CALC' component. m_dimension must be set, or a
	 * NullPointerException is thrown before any command runs.
	 */
	public String Create(AWConnection conn)
	{
		String sResult = "success";

		// If name parts 1 and 2 of the id are SALES and AGG1, this gives
		// 'SALES.AGG1.AGGREGATIONDEFINITION' before quoting.
		String aggDefId = quoteValue(getNamePart(1,(getId())) + "." +  getNamePart(2, (getId())) + "." + "AGGREGATIONDEFINITION");

		String commitMode = AWNULL;
		String cubeName = AWNULL;
		String measName = AWNULL;
		String agingAggDefId = AWNULL;
		String semanticDef = AWNULL;
		String formulaID = AWNULL;
		String measureFolderId = AWNULL;
		String solveExpr = AWNULL;

		//Execute the procedure call
		conn.executeCommand("call create_aggrdefinition_comp(" +
				aggDefId + "," +
				quoteValue(m_dimension.getId()) + "," +
				"'LAST'" +  "," +
				AWNULL +  "," +
				"'CALC'" +  ","     +
				commitMode    + ","  +
				cubeName   + ","   +
				measName  +  "," +
				agingAggDefId + "," +
				semanticDef + "," +
				formulaID + "," +
				measureFolderId + "," +
				solveExpr + "," +
				AWConnection.CommitMode   + ")");

		//Handle the results
		m_listResults = conn.getResults();
		// Result slot 0 holds the numeric return code and slot 1 its message. A non-numeric code
		// throws NumberFormatException when parsed below, and a negative code becomes an
		// AWException.
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// Check the return code on the operation to indicate success or failure
		int successCode = new Integer(m_commandResults).intValue();

		//if fails throw an exception...
		if(successCode < 0){
		 // Throw and AWException to indicate failure
		throw new AWException("AWXML-ERR-NUM-110005",
		new Object[] {getId(), m_commandResultText});
		}
		// All four create variants share error code 110005; Delete uses 110006.
		return sResult;
	}

	/**
	 * Removes the dimension's 'CALC' component. The in-memory link is dropped from the owner only
	 * after the call succeeds, so a failure leaves the object graph unchanged. The owner is cast
	 * to AggregationDefinition here.
	 */
	public String Delete(AWConnection conn)
	{
		String aggDefId = quoteValue(getNamePart(1,(getId())) + "." +  getNamePart(2, (getId())) + "." + "AGGREGATIONDEFINITION");

		//Execute the procedure call
		conn.executeCommand("call delete_aggrdefinition_comp(" +
				aggDefId + "," +
				quoteValue(m_dimension.getId()) + "," +
				"'CALC'" +  ","     +
				AWConnection.CommitMode   + ")");

		//Handle the results
		m_listResults = conn.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// Check the return code on the operation to indicate success or failure
		int successCode = new Integer(m_commandResults).intValue();

		//if fails throw an exception...
		if(successCode < 0){
		 // Throw and AWException to indicate failure
		throw new AWException("AWXML-ERR-NUM-110006",
		new Object[] {getId(), m_commandResultText});
		}

		//remove this reference from the owning aggregation definition too
		if (m_owner != null)
			((AggregationDefinition)m_owner).removeSolveDefDimRef(this);

		return ("success");
	}

	/**
	 * Same call as Create, but the component is placed 'FIRST' and needs no anchor.
	 */
	public String CreateFirst(AWConnection conn)
	{
		String sResult = "success";

		String aggDefId = quoteValue(getNamePart(1,(getId())) + "." +  getNamePart(2, (getId())) + "." + "AGGREGATIONDEFINITION");

		String commitMode = AWNULL;
		String cubeName = AWNULL;
		String measName = AWNULL;
		String agingAggDefId = AWNULL;
		String semanticDef = AWNULL;
		String formulaID = AWNULL;
		String measureFolderId = AWNULL;
		String solveExpr = AWNULL;

		//Execute the procedure call
		conn.executeCommand("call create_aggrdefinition_comp(" +
				aggDefId + "," +
				quoteValue(m_dimension.getId()) + "," +
				"'FIRST'" +  "," +
				AWNULL +  "," +
				"'CALC'" +  ","     +
				commitMode    + ","  +
				cubeName   + ","   +
				measName  +  "," +
				agingAggDefId + "," +
				semanticDef + "," +
				formulaID + "," +
				measureFolderId + "," +
				solveExpr + "," +
				AWConnection.CommitMode   + ")");

		//Handle the results
		m_listResults = conn.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// Check the return code on the operation to indicate success or failure
		int successCode = new Integer(m_commandResults).intValue();

		//if fails throw an exception...
		if(successCode < 0){
		 // Throw and AWException to indicate failure
		throw new AWException("AWXML-ERR-NUM-110005",
		new Object[] {getId(), m_commandResultText});
		}
		return sResult;
	}

	/**
	 * Places the component 'AFTER' afterobj. afterobj must be non-null because its id is passed as
	 * the position anchor.
	 */
	public String CreateAfter(AWConnection conn, BaseObject afterobj)
	{
		String sResult = "success";

		String aggDefId = quoteValue(getNamePart(1,(getId())) + "." +  getNamePart(2, (getId())) + "." + "AGGREGATIONDEFINITION");

		String commitMode = AWNULL;
		String cubeName = AWNULL;
		String measName = AWNULL;
		String agingAggDefId = AWNULL;
		String semanticDef = AWNULL;
		String formulaID = AWNULL;
		String measureFolderId = AWNULL;
		String solveExpr = AWNULL;

		//Execute the procedure call
		conn.executeCommand("call create_aggrdefinition_comp(" +
				aggDefId + "," +
				quoteValue(m_dimension.getId()) + "," +
				"'AFTER'" +  "," +
				quoteValue(afterobj.getId()) +  "," +
				"'CALC'" +  ","     +
				commitMode    + ","  +
				cubeName   + ","   +
				measName  +  "," +
				agingAggDefId + "," +
				semanticDef + "," +
				formulaID + "," +
				measureFolderId + "," +
				solveExpr + "," +
				AWConnection.CommitMode   + ")");

		//Handle the results
		m_listResults = conn.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// Check the return code on the operation to indicate success or failure
		int successCode = new Integer(m_commandResults).intValue();

		//if fails throw an exception...
		if(successCode < 0){
		 // Throw and AWException to indicate failure
		throw new AWException("AWXML-ERR-NUM-110005",
		new Object[] {getId(), m_commandResultText});
		}
		return sResult;
	}

	/**
	 * Places the component 'BEFORE' beforeobj. beforeobj must be non-null because its id is passed
	 * as the position anchor.
	 */
	public String CreateBefore(AWConnection conn, BaseObject beforeobj)
	{
		String sResult = "success";

		String aggDefId = quoteValue(getNamePart(1,(getId())) + "." +  getNamePart(2, (getId())) + "." + "AGGREGATIONDEFINITION");

		String commitMode = AWNULL;
		String cubeName = AWNULL;
		String measName = AWNULL;
		String agingAggDefId = AWNULL;
		String semanticDef = AWNULL;
		String formulaID = AWNULL;
		String measureFolderId = AWNULL;
		String solveExpr = AWNULL;

		//Execute the procedure call
		conn.executeCommand("call create_aggrdefinition_comp(" +
				aggDefId + "," +
				quoteValue(m_dimension.getId()) + "," +
				"'BEFORE'" +  "," +
				quoteValue(beforeobj.getId()) +  "," +
				"'CALC'" +  ","     +
				commitMode    + ","  +
				cubeName   + ","   +
				measName  +  "," +
				agingAggDefId + "," +
				semanticDef + "," +
				formulaID + "," +
				measureFolderId + "," +
				solveExpr + "," +
				AWConnection.CommitMode   + ")");

		//Handle the results
		m_listResults = conn.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];

		// Check the return code on the operation to indicate success or failure
		int successCode = new Integer(m_commandResults).intValue();

		//if fails throw an exception...
		if(successCode < 0){
		 // Throw and AWException to indicate failure
		throw new AWException("AWXML-ERR-NUM-110005",
		new Object[] {getId(),  m_commandResultText});
		}
		return sResult;
	}
}
