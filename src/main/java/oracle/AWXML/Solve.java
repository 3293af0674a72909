/*
 * Holds a solve's order number and its dimension member selections, writes them as XML attributes
 * and child elements, removes the solve from the analytic workspace, and rebuilds a solve from
 * workspace objects. readAWDefinitions limits workspace lists, reads target, source and base
 * measure names and per-dimension selection text, and hands the measures it finds to whichever of
 * AggregationSolve, AllocationSolve or ForecastSolve this instance is. Each selection it reads
 * becomes a DimensionMemberSelection owned by this solve, built through the same create and add
 * path that callers use.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class Solve extends BaseObject {

	/**
	 * Stays 0 until set and is always written as the SolveOrder attribute.
	 */
	private int m_solveOrder;
	
	private Vector m_dimensionMemberSelection = new Vector(0);

/*
* The default schema for a solve object is AW$DEFAULT
*/
public Solve() {
	m_schema = "AW$DEFAULT";
}

/*
 * Constructor with parent owner
 */
public Solve(BaseObject owner) {
	super(owner);
	m_schema = "AW$DEFAULT";
}

public int getSolveOrder() {
	return m_solveOrder;
}

public void setSolveOrder(int solveOrder) {
	m_solveOrder = solveOrder;
}

public void setSolveOrder(String solveOrder) {
	// A non-numeric string makes the Integer constructor throw NumberFormatException, leaving the
	// previous order in place.
	m_solveOrder = (new Integer(solveOrder)).intValue();
}

public void addDimensionMemberSelection(DimensionMemberSelection member) {
	m_dimensionMemberSelection.add(member);
	// Adding also makes this solve the selection's owner, so a selection taken from another object
	// is reparented.
	member.setOwner(this);
}

public void removeDimensionMemberSelection(DimensionMemberSelection member) {
	m_dimensionMemberSelection.remove(member);
}

public Vector getDimensionMemberSelection() {
	return m_dimensionMemberSelection;
}
/*
* Write this object and all contained objects to the IFile
*/
public String WriteToXML() {
	return null;
}
/**
* This function writes the attributes of an object to the IFile's XML representation
*/
public String WriteAttributesToXML() {
	Integer oI = new Integer(m_solveOrder);
	String xmlString = super.WriteAttributesToXML();
	// The inherited attributes may be null, so the first attribute starts a new string rather than
	// being appended to null, which would produce the text "null".
	if ( xmlString == null ) 
		xmlString = WriteAsAttribute("SolveOrder", oI.toString());
	else
		xmlString += WriteAsAttribute("SolveOrder", oI.toString());
	return xmlString;
}

public String WriteContentsToXML() {
	String  str = super.WriteContentsToXML();
	for (Iterator e = m_dimensionMemberSelection.iterator(); e.hasNext();) {
		DimensionMemberSelection tb = (DimensionMemberSelection)e.next();
		// Same null-start rule; with no selections and no inherited contents the method returns
		// null.
		if ( str== null ) 
			str = tb.WriteToXML();
		else
			str += tb.WriteToXML();
	}		
	return str;
}

public DimensionMemberSelection createDimensionMemberSelection() {
	DimensionMemberSelection dz = new DimensionMemberSelection(this);
	addDimensionMemberSelection(dz);
	return dz;
}

public String Delete(AWConnection conn) {
	try {
			// The solve is removed by deleting its id from the ALL_SOLVES object found by usage
			// lookup; any failure is rethrown as AWException carrying only the original message.
			String allSolvesDv = conn.getUsageBasedObjectName("EXTENSIONS", null, "ALL_SOLVES");
			conn.deleteDimensionValue(allSolvesDv, getId());
	}
	catch (Exception e) {
			throw new AWException("AWXML-ERR-NUM-990000", new Object[]{ e.getMessage()});
	}
	return "success";
}

/*
 * Read the solves definitions from the AW into the XML Java classes
 */
public void readAWDefinitions(AWConnection conn, boolean newAW)
{
	// Limiting the measure list to the all-solves target object first makes the next
	// getDimensionValues return only the measures held there.
	conn.executeCommand(" limit " + AW.getCurAW().getName() + "!" + AW.s_measureListObject + 
						" TO " + AW.getCurAW().getName() + "!" + AW.s_allSolvesTargetObj);
						
	Vector targets = conn.getDimensionValues(AW.s_measureListObject);
	String source = conn.getValue(AW.getCurAW().getName() + "!" + AW.s_allSolvesSourceObj);
	String base = conn.getValue(AW.getCurAW().getName() + "!" + AW.s_allSolvesBaseObj);
	Measure measure;
	
	// Add the solve targets
	for (Iterator t = targets.iterator(); t.hasNext();) 
	{
		String target = (String)t.next();
		measure = AW.s_curAW.findCube(getNamePart(1,target)).
						   findMeasure(getLogicalNamePart(target));
		// These are separate ifs, not else-if; AggregationSolve keeps every target through
		// addTarget, while AllocationSolve and ForecastSolve keep only the last one set.
		if (this instanceof AggregationSolve)
			((AggregationSolve)this).addTarget(measure);	
		if (this instanceof AllocationSolve)
			((AllocationSolve)this).setTarget(measure);	
		if (this instanceof ForecastSolve)
			((ForecastSolve)this).setTarget(measure);	
	}

	// Process the solves source
	if (!(source.toUpperCase().equals("NA")))
	{
		// The value NA, in any case, means there is no source; otherwise the cube comes from the
		// first name part, and a stored measure is tried before a derived one.
		Cube cube = AW.s_curAW.findCube(getNamePart(1,source));
		measure = cube.findMeasure(getLogicalNamePart(source));
		if (measure == null)
			measure = cube.findDerivedMeasure(getLogicalNamePart(source));

		if (this instanceof AggregationSolve)
			((AggregationSolve)this).setSource(measure);	
		if (this instanceof AllocationSolve)
			((AllocationSolve)this).setSource(measure);	
		if (this instanceof ForecastSolve)
			((ForecastSolve)this).setSource(measure);	
	}
	
	// Process the solves base if it exists
	if (!(base.toUpperCase().equals("NA")))
	{
		Cube cube = AW.s_curAW.findCube(getNamePart(1,base));
		measure = cube.findMeasure(getLogicalNamePart(base));
		if (measure == null)
			measure = cube.findDerivedMeasure(getLogicalNamePart(base));

		// Only an allocation takes a base measure.
		if (this instanceof AllocationSolve)
			((AllocationSolve)this).setBase(measure);	
	}

	// Add the dimensions member selection
	conn.executeCommand(" limit " + AW.getCurAW().getName() + "!" + AW.s_allDimsObj + " TO "
			+ AW.getCurAW().getName() + "!"  + AW.s_allSolvesMSObj + " NE NA");
	Vector dimensions = conn.getDimensionValues(AW.s_allDimsObj);
	for (Iterator d = dimensions.iterator(); d.hasNext();) 
	{
		String dimValue = (String)d.next();
		// Limiting the dimension list to this one value makes the following getValue return that
		// dimension's selection text.
		conn.limitDimension(AW.s_allDimsObj,"TO",dimValue);
		DimensionMemberSelection dz = createDimensionMemberSelection();
		dz.setDimension(AW.s_curAW.findDimension(getLogicalNamePart(dimValue)));
			
		String memberSelection = conn.getValue(AW.getCurAW().getName() + "!" + AW.s_allSolvesMSObj);
		// The selection text holds one member expression per line, each written as a type, a
		// space, then the expression.
		StringTokenizer lines = new StringTokenizer(memberSelection, "\n");
		
		while (lines.hasMoreTokens()) 
		{

			String member = lines.nextToken(); 
			String type = member.substring(0,member.indexOf(" "));
			String expr = member.substring(member.indexOf(" ")+1);

			DimensionMemberExpression dm = dz.createDimensionMemberExpression();
			dm.setExpressionType(type);

			// An expression with no colon that is not ALL is taken as a level: its first name part
			// names the dimension and its logical part names the level; anything else is kept as
			// raw expression text.
			if((expr.indexOf(":") <0) && !(expr.toUpperCase().equals("ALL")))
			{
				String dimName = dm.getNamePart(1,expr);
				dm.setLevel(AW.s_curAW.findDimension(dimName).FindLevel(dm.getLogicalNamePart(expr)));
			}
			else
				dm.setExpression(expr);
		}

	}
	
}

}
