package oracle.dss.graph.pfj;

/**
 * This class's sole purpose is to hold onto a pair of Strings 
 * which represent 1) a poly coords string specification, and 
 * 2) a hyper-reference string (that is, a string specifying an
 * URL).
 *
 */

public class TDGPolyCoordsHRef
{
	/**
	 * Plain holder; neither string is checked and either may be null.
	 */
	public String strPolyCoords;
	public String strHRef;	
}
