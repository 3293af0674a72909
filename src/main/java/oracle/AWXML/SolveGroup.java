/*
 * Keeps an ordered list of solves for one solve group, writes the group and its solves as nested
 * XML, and mirrors create, alter and delete to the analytic workspace through procedure calls on
 * an AWConnection. Each write call reads a numeric return code from the connection's results and
 * throws AWException when it is negative. The order of m_solves is the order used for XML output
 * and for creating solves. readAWDefinitions rebuilds the solves from workspace metadata, but
 * first loads every dimension and cube, because each solve is linked to a definition it looks up
 * through its parent cube. The XML writers share the static s_Indent counter, raising it around
 * child output and lowering it again.
 */
package oracle.AWXML;

import java.util.Enumeration;
import java.util.Vector;

public class SolveGroup extends BaseObject
{   
    /**
     * Position in this Vector is the solve order used by XML output and by Create; the insert
     * helpers below keep that order.
     */
    private Vector m_solves = new Vector(0);

    public SolveGroup() 
    {
            super();
    }

    /**
     * An explicit id wins; otherwise the id is derived from the name and the simple name of the
     * runtime class, so a group named "sg1" gets "SG1.SOLVEGROUP". With both id and name null,
     * this throws NullPointerException.
     */
    public String getId()
    {
        if (m_id != null)
            return m_id.toUpperCase();
        else
        {
            String longId = this.getClass().getName();
            // lastIndexOf gives -1 for a class with no package, so the +1 makes the substring
            // start at 0 and keeps the whole name.
            String shortId = longId.substring(longId.lastIndexOf('.')+1).toUpperCase();
            return m_name.toUpperCase() + "." + shortId.toUpperCase();
        }
    }

    /**
     * Returns the uppercased name, which is the same prefix the derived id starts with.
     */
    public String getParentId()
    {
        return m_name.toUpperCase();
    }

    /**
     * Writes the start tag and attributes, then raises the indent so nested output sits one level
     * deeper. With no children the element is self-closed; otherwise the start tag is closed, the
     * children are appended and a matching end tag is written.
     */
    public String WriteToXML()
    {
        String sContents = null;

        // Writing the SolveGroup element
        sContents = TAB() + WriteElementStart("SolveGroup");

        // Writing the attributes of the SolveGroup element
        sContents += WriteAttributesToXML();

        s_Indent++;

        // Writing the child elements of the SolveGroup element
        String childElements =null;

        childElements = WriteContentsToXML();

        // The indent is lowered before the end tag so that the closing tag lines up with the start
        // tag.
        s_Indent--;

        // A null result means there are no children, not an empty string.
        if(childElements == null)
        {
            sContents += s_EndElementTag + s_NEWLINE;
        }
        else
        {
            sContents += s_EndTag + s_NEWLINE;
            sContents += childElements;

            // Writing the end tag of the SolveGroup element
            sContents += TAB() + WriteElementEndTag("SolveGroup") + s_NEWLINE;
        }

        return sContents;

    }


    public String WriteAttributesToXML()
    {
        return super.WriteAttributesToXML();

    }

    /**
     * Wraps each solve's own XML inside a Solve element, with the solve one indent level deeper
     * than the wrapper.
     */
    public String WriteContentsToXML()
    {
        String sContents = super.WriteContentsToXML ();

        for (Enumeration e = m_solves.elements(); e.hasMoreElements();)
        {

            Solve solve = (Solve) e.nextElement();

            // The first fragment is assigned rather than appended, because appending to a null
            // String in Java would put the text "null" in front of it.
            if (sContents == null)
            {
                sContents = TAB() + WriteElementStart("Solve") + s_EndTag + s_NEWLINE;

                s_Indent++;

                sContents += solve.WriteToXML();

                s_Indent--;

                sContents += TAB() + WriteElementEndTag("Solve") + s_NEWLINE;
            }
            else
            {
                sContents += TAB() + WriteElementStart("Solve") + s_EndTag + s_NEWLINE;

                s_Indent++;

                sContents += solve.WriteToXML();

                s_Indent--;

                sContents += TAB() + WriteElementEndTag("Solve") + s_NEWLINE;
            }
        }

        return sContents;
    }

    /**
     * The group is created first and its solves are created only after a non-negative code. A
     * non-numeric code makes the Integer parse throw NumberFormatException.
     */
    public String Create(AWConnection conn)
    {
        String sResult = "success";

        conn.executeCommand("call create_solvegroup(" + 
               quoteValue(getId()) + "," + 
               quoteValue(m_shortName) + "," + 
               quoteValue( m_longName) + "," +
               quoteValue( m_pluralName) + "," +
               AWConnection.CommitMode + ")");

        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        // Check the return code on the operation to see if the create was successful
        // If not then throw an AWException
        // else proceed further
        int successCode = new Integer(m_commandResults).intValue();

        //if fails throw an exception...
        if(successCode < 0){
                throw new AWException("AWXML-ERR-NUM-300000",
                                new Object[] {getId(), m_commandResultText});
        }

        // Create the solves of the group
        for (Enumeration e = getSolves().elements(); e.hasMoreElements();) 
    	{
	    Solve solve = (Solve)e.nextElement();
            solve.Create(conn);
	}

        return sResult;
    }

    public String Delete(AWConnection conn)
    {
        String sResult = "success";

	// Unlike Create, this returns whatever string the connection returns from executeCommand
	// rather than the literal "success".
	sResult = conn.executeCommand("call DELETE_SOLVEGROUP(" + 
                                                    quoteValue(getId()) + "," + AWConnection.CommitMode + ")");

        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];

        int successCode = new Integer(m_commandResults).intValue();

        //if fails throw an exception...
        if(successCode < 0){
        	throw new AWException("AWXML-ERR-NUM-300001",
                                	new Object[] {getId(), m_commandResultText});
         }
         return sResult;
    }

    /**
     * Runs once per object, guarded by m_dataRead. For each solve of this group, taken in the
     * workspace's stored order, it finds the definition the solve belongs to, builds the matching
     * solve type, links it to that definition on the parent cube, and then loads the solve's own
     * name, descriptors and definitions.
     */
    public void readAWDefinitions(AWConnection conn, AW aw)
    {
        if (!m_dataRead)
        {
            Vector allSolves = null;
            String solveName;
            String solveDefinitionName;
	    String parentName;
            String tempString;
            Solve solve = null;

            for (Enumeration e = aw.getDimensions().elements(); e.hasMoreElements();)
            {
                Dimension dimension = (Dimension) e.nextElement();
                dimension.readAWDefinitions(conn, true);
            }

            for (Enumeration e = aw.getCubes().elements();e.hasMoreElements();)
            {
                Cube cube = (Cube) e.nextElement();
                cube.readAWDefinitions(conn, true);
            }

            // The flag is set before the solves are read, so a failure later in this method still
            // makes any repeat call do nothing.
            m_dataRead = true;

            // Starts empty, so the loop below is skipped when the workspace has no all-solves
            // object.
            allSolves = new Vector(0);

            if (AW.s_allSolvesObj != null) 
	    {
                conn.limitDimension(AW.s_allSolveGroupsObj, "TO", getId());

                // Orders the solve status by the solve-order object, so the values fetched next
                // come back in solve order.
                conn.executeCommand("limit " + AW.getCurAW().getName() + "!" + AW.s_allSolvesObj + " TO " + AW.getCurAW().getName() + "!" + AW.s_allSolvesOrderObj);

                allSolves = conn.getDimensionValues(AW.s_allSolvesObj);
            }

            for (Enumeration l = allSolves.elements();l.hasMoreElements();) 
	    {
                solveName = (String) l.nextElement();
                conn.limitDimension(AW.s_allSolvesObj, "TO", solveName);

                // Narrowing the solve definition dimension to the current solve leaves its
                // definition, and only the first value is used.
                conn.executeCommand("limit " + AW.getCurAW().getName() + "!" + AW.s_solveDfnObj + " TO " + AW.getCurAW().getName() + "!" + AW.s_allSolvesObj);

                solveDefinitionName = (String) conn.getDimensionValues(AW.s_solveDfnObj).elementAt(0);

                // If AggregationSolve
                if (solveName.indexOf(".AGGREGATIONSOLVE")>-1) 
		{
                    solve = createAggregationSolve();
                    tempString = solveDefinitionName;
                    parentName = getNamePart(1, tempString);

                    // Link Solve to Aggregation definition
                    Cube parentCube = aw.findCube(parentName);
                    ((AggregationSolve)solve).setAggregationDefinition(parentCube.findAggregationDefinition(solveDefinitionName));
                }

                // If AllocationSolve
                if (solveName.indexOf(".ALLOCATIONSOLVE")>-1) 
		{
                    solve = createAllocationSolve();

                    tempString = solveDefinitionName;
                    parentName = getNamePart(1, tempString);

                    // Link Solve to Allocation definition
                    Cube parentCube = aw.findCube(parentName);
                    ((AllocationSolve)solve).setAllocationDefinition(parentCube.findAllocationDefinition(solveDefinitionName));
                } 

		// If ForecastSolve
                if (solveName.indexOf(".FORECASTSOLVE") > -1) 
		{
                    solve = createForecastSolve();

                    tempString = solveDefinitionName;
                    parentName = getNamePart(1, tempString);

                    // Link Solve to Forecast definition
                    Cube parentCube = aw.findCube(parentName);
                    ((ForecastSolve)solve).setForecastDefinition(parentCube.findForecastDefinition(solveDefinitionName));
                }

                tempString = solveName;

                // This replaces the default "SolveN" name given by the create helper with the
                // logical part of the workspace name.
                solve.setName(solve.getLogicalNamePart(tempString));
                conn.getDescriptors(solve);
                solve.readAWDefinitions(conn, true);
            }
        }
    }

    /**
     * Each create helper builds the solve with this group as owner, inserts it, and then sets both
     * its name and its order from the new list size. For example, a third solve added to a group
     * of two becomes "Solve3" with order 3.
     */
    public AggregationSolve createAggregationSolve()
    {
	AggregationSolve solve = new AggregationSolve(this);
   	addSolve(solve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    /**
     * If the reference solve is missing, addSolveAfter throws before the name and order are set,
     * and the new solve is not added.
     */
    public AggregationSolve createAggregationSolveAfter(Solve aSolve)
    {
    	AggregationSolve solve = new AggregationSolve(this);
   	addSolveAfter(solve, aSolve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public AggregationSolve createAggregationSolveBefore(Solve aSolve)
    {
    	AggregationSolve solve = new AggregationSolve(this);
    	addSolveBefore(solve, aSolve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    /**
     * Name and order still come from the size, not the position: putting a solve first in a group
     * of two gives "Solve3" with order 3 at index 0.
     */
    public AggregationSolve createAggregationSolveFirst()
    {
    	AggregationSolve solve = new AggregationSolve(this);
   	addSolveFirst(solve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public AllocationSolve createAllocationSolve()
    {
    	AllocationSolve solve = new AllocationSolve(this);
    	addSolve(solve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public AllocationSolve createAllocationSolveAfter(Solve aSolve)
    {
    	AllocationSolve solve = new AllocationSolve(this);
   	addSolveAfter(solve, aSolve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public AllocationSolve createAllocationSolveBefore(Solve aSolve)
    {
    	AllocationSolve solve = new AllocationSolve(this);
    	addSolveBefore(solve, aSolve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public AllocationSolve createAllocationSolveFirst()
    {
    	AllocationSolve solve = new AllocationSolve(this);
   	addSolveFirst(solve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public ForecastSolve createForecastSolve()
    {
    	ForecastSolve solve = new ForecastSolve(this);
    	addSolve(solve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public ForecastSolve createForecastSolveAfter(Solve aSolve)
    {
    	ForecastSolve solve = new ForecastSolve(this);
   	addSolveAfter(solve, aSolve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public ForecastSolve createForecastSolveBefore(Solve aSolve)
    {
    	ForecastSolve solve = new ForecastSolve(this);
    	addSolveBefore(solve, aSolve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public ForecastSolve createForecastSolveFirst()
    {
    	ForecastSolve solve = new ForecastSolve(this);
    	addSolveFirst(solve);
        solve.setName("Solve" + m_solves.size());
        solve.setSolveOrder(m_solves.size());
    	return solve;     
    }

    public void addSolve(Solve aSolve)
    {
        m_solves.add(aSolve);
    }

    /**
     * The reference must be a Solve that is already in the list, matched with equals. The new
     * solve goes to its index and pushes it right, so inserting X before B in [A,B] gives [A,X,B].
     * A non-Solve reference raises 900001 with the new solve's id, and a missing one raises 900000
     * with the reference's id.
     */
    public void addSolveBefore(Solve aSolve, BaseObject beforeObj)
    {
        if (beforeObj instanceof Solve)
        {
            int index = m_solves.indexOf (beforeObj);
	    if (index > -1)
	    {
                m_solves.add(index, aSolve);
	    }
	    else
	    {
		throw new AWException("AWXML-ERR-NUM-900000", 
			new Object[] {beforeObj.getId(), "SOLVES"});
	    }
	} 
	else
	{
		throw new AWException("AWXML-ERR-NUM-900001", 
			new Object[] {aSolve.getId(), "SOLVE"});
	}
    }

    public void addSolveAfter(Solve aSolve, BaseObject afterObj)
    {
        if (afterObj instanceof Solve)
        {
            int index = m_solves.indexOf (afterObj);
	    if (index > -1)
	    {
                // Inserting at index+1 puts X after B in [A,B] as [A,B,X]. This is a plain append
                // when the reference is last.
                m_solves.add(index+1, aSolve);
	    }
	    else
	    {
		throw new AWException("AWXML-ERR-NUM-900000", 
			new Object[] {afterObj.getId(), "SOLVES"});
	    }
	}
	else
	{
		throw new AWException("AWXML-ERR-NUM-900001", 
			new Object[] {aSolve.getId(), "SOLVE"});
	}
    }

    public void addSolveFirst(Solve aSolve)
    {
            m_solves.add(0, aSolve);
    }

    /**
     * Removes the first equal element; if the solve is not in the list, the list is left
     * unchanged.
     */
    public void removeSolve(Solve aSolve)
    {
        m_solves.remove(aSolve);
    }

    /**
     * Returns the list field itself, so callers that add or reorder through it change this group's
     * solve order.
     */
    public Vector getSolves()
    {
      return m_solves;
    }

    /**
     * Sends the same name arguments as Create but leaves the solves untouched. On failure it
     * throws AWException with only a message instead of an error code and arguments.
     */
    public String Alter(AWConnection conn)    
    {
        String sResult = "success";
        
	conn.executeCommand("call alter_solvegroup(" +     
				quoteValue(getId()) + "," + 
                               	quoteValue(m_shortName) + "," + 
                               	quoteValue( m_longName) + "," +
                                quoteValue( m_pluralName) + "," +
                                AWConnection.CommitMode + ")");
        
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        
        // Check the return code on the operation to see if the alter was successful
        // If not then throw an AWException
        // else proceed further
        int successCode = new Integer(m_commandResults).intValue();
        
        //if fails throw an exception...
        if(successCode < 0){
            // Throw and AWException to indicate failure
            throw new AWException("Alter failed: " + m_commandResultText);
        }
        
        return sResult;
    }
}
