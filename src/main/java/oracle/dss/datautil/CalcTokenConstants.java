package oracle.dss.datautil;

/**
 * The base of the calculation expression parsers (CalcParser): the names of the calculation
 * tokens are those of the bundle oracle.dss.datautil.CalcTokenAttributes, which the parsers
 * read their token syntax from. No member of it is used yet.
 */
public class CalcTokenConstants
{
}
