package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.parser.DimensionListParser;
import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;

/**
 * A valueset of an analytic workspace: a list of values of one dimension, itself dimensioned by
 * the dimensions of its list.
 */
public class ValuesetDO extends AwDataObject implements IDimensionableDO
{
  public ValuesetDO()
  {
  }

  /**
   * The valueset of its full description (fulldsc), as "DEFINE TOP_PRODUCTS VALUESET PRODUCT <GEOG>" with an LD
   * line and PROPERTY lines.
   */
  public static ValuesetDO fromDescribeOutput(String describeOutput)
  {
    SyntaxElement name = new SyntaxElement(null);
    // This is any word after VALUESET: the dimension whose values the set holds.
    SyntaxElement dimension = new SyntaxElement(null);
    SyntaxElement dimensions = new SyntaxElement(null, 0, SyntaxElement.LIST);
    SyntaxElement ld = new SyntaxElement(new String[] { "LD" }, 2, SyntaxElement.TO_END);
    Parser.getInstance().parseDocument(describeOutput, SyntaxElement.fromSeriesElements(
      new SyntaxElement(new String[] { "DEFINE" }), name, new SyntaxElement(new String[] { "VALUESET" }), dimension,
      dimensions, ld));
    ValuesetDO vdo = new ValuesetDO();
    vdo.setExists(true);
    vdo.setName(name.getValue0());
    // The dimension is upper-cased. The name is kept as the description gives it.
    vdo.setDimension(dimension.getValue0().toUpperCase());
    vdo.setDimensions(DimensionListParser.parseDimensionList(dimensions.getValue0()));
    vdo.setLd(ld.getValue1());
    vdo.populateProperties(describeOutput);
    return vdo;
  }

  /**
   * Example: name TOP_PRODUCTS of PRODUCT by GEOG give
   * "define TOP_PRODUCTS valueset PRODUCT <GEOG>".
   */
  protected String getObjectSpecificCreateCommands()
  {
    StringBuffer creator = new StringBuffer(128);
    creator.append("define ").append(getName()).append(" valueset ").append(getDimension());
    // An empty list is left out, as in "define V valueset PRODUCT".
    if (getDimensions().size() > 0)
      creator.append(" <").append(getDimensionsAsString()).append(">");
    return creator.toString();
  }

  public boolean equals(Object to)
  {
    // The workspace is part of equality. A null name or workspace throws NullPointerException.
    return to instanceof ValuesetDO && getName().equals(((ValuesetDO) to).getName())
        && getWorkspaceDO().equals(((ValuesetDO) to).getWorkspaceDO());
  }

  public int hashCode()
  {
    // The hash uses the name only, which is consistent with equals.
    return getName().hashCode();
  }

  /** The dimension whose values the valueset holds. */
  public String getDimension() { return m_dimension; }
  public void setDimension(String dimension) { m_dimension = dimension; }
  public Vector getDimensions() { return m_dimensions; }
  public void setDimensions(Vector dimensions) { m_dimensions = dimensions; }

  private String m_dimension = "";
  private Vector m_dimensions = new Vector();
}
