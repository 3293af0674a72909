package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.parser.DimensionListParser;
import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;

/**
 * A dimension of an analytic workspace: its data type, the algorithm of its index (HASH, BTREE or
 * NOHASH) and whether it keeps its values in its own space or in the space it shares with the
 * workspace (OWNSPACE or SHAREDSPACE). The algorithm and space are not given when they are "".
 */
public class DimensionDO extends AwDataObject implements IDimensionableDO
{
  public DimensionDO()
  {
  }

  public DimensionDO(String name)
  {
    setName(name);
  }

  public String getDataType()
  {
    return m_dataType;
  }

  public void setDataType(String dataType)
  {
    m_dataType = dataType;
  }

  public String getAlgorithm()
  {
    return m_algorithm;
  }

  public void setAlgorithm(String algorithm)
  {
    m_algorithm = algorithm;
  }

  public String getSpace()
  {
    return m_space;
  }

  public void setSpace(String space)
  {
    m_space = space;
  }

  /**
   * The dimension, or composite, of its full description (fulldsc), as "DEFINE TIME DIMENSION TEXT HASH",
   * "DEFINE TC DIMENSION <TIME CHANNEL>" (conjoint) or "DEFINE TC COMPOSITE <TIME CHANNEL>", with an LD line and
   * PROPERTY lines.
   */
  public static DimensionDO fromDescribeOutput(String describeOutput)
  {
    // A null keyword list matches any word, here the object's name.
    SyntaxElement name = new SyntaxElement(null);
    SyntaxElement kind = new SyntaxElement(new String[] { "DIMENSION", "COMPOSITE" });
    SyntaxElement dataType = new SyntaxElement(new String[] { "TEXT", "NTEXT", "ID", "INTEGER", "NUMBER", "DAY",
                                                              "WEEK", "MONTH", "QUARTER", "YEAR" });
    // This is the <...> list. When there is none, its value is "".
    SyntaxElement dimensions = new SyntaxElement(null, 0, SyntaxElement.LIST);
    SyntaxElement algorithm = new SyntaxElement(new String[] { "HASH", "BTREE", "NOHASH" });
    SyntaxElement space = new SyntaxElement(new String[] { "OWNSPACE", "SHAREDSPACE" });
    // LD is followed by the rest of the line, which becomes value 1.
    SyntaxElement ld = new SyntaxElement(new String[] { "LD" }, 2, SyntaxElement.TO_END);
    Parser.getInstance().parseDocument(describeOutput, SyntaxElement.fromSeriesElements(
      new SyntaxElement(new String[] { "DEFINE" }), name, kind, dataType, dimensions, algorithm, space, ld));
    // The list is empty for a plain dimension.
    Vector bases = DimensionListParser.parseDimensionList(dimensions.getValue0());
    // The DIMENSION or COMPOSITE keyword decides the class that is built.
    DimensionDO ddo = kind.getValue0().equalsIgnoreCase("COMPOSITE") ? new CompositeDO(name.getValue0(), bases)
      : new DimensionDO(name.getValue0());
    ddo.setExists(true);
    // Anything with a base list is treated as CONJOINT, whatever type was parsed; a composite with
    // bases gets CONJOINT as well.
    ddo.setDataType(bases.isEmpty() ? dataType.getValue0().toUpperCase() : "CONJOINT");
    // On a CompositeDO this sets the composite's own list.
    ddo.setDimensions(bases);
    ddo.setAlgorithm(algorithm.getValue0().toUpperCase());
    ddo.setSpace(space.getValue0().toUpperCase());
    ddo.setLd(ld.getValue1());
    ddo.populateProperties(describeOutput);
    return ddo;
  }

  /**
   * Example: name TIME, data type TEXT and algorithm HASH give "define TIME dimension TEXT HASH".
   */
  protected String getObjectSpecificCreateCommands()
  {
    StringBuffer creator = new StringBuffer(128);
    // A conjoint dimension is defined over its base dimensions: "define C dimension <A B>".
    if ("CONJOINT".equals(m_dataType))
      creator.append("define ").append(getName()).append(" dimension <").append(getDimensionsAsString()).append(">");
    else
      creator.append("define ").append(getName()).append(" dimension ").append(m_dataType);
    // An empty algorithm or space is left out of the command.
    if (m_algorithm.length() > 0)
      creator.append(" ").append(m_algorithm);
    if (m_space.length() > 0)
      creator.append(" ").append(m_space);
    return creator.toString();
  }

  /** The base dimensions of a conjoint dimension; empty for any other. */
  public Vector getDimensions()
  {
    return m_dimensions;
  }

  public void setDimensions(Vector dimensions)
  {
    m_dimensions = dimensions;
  }

  public String toString()
  {
    return getName();
  }

  /**
   * Equality uses only the name and the workspace.
   */
  public boolean equals(Object to)
  {
    // A dimension never equals a composite. The check fails both ways, so equality stays
    // symmetric.
    if (!(to instanceof DimensionDO) || to instanceof CompositeDO != this instanceof CompositeDO)
      return false;
    DimensionDO other = (DimensionDO)to;
    return equal(getName(), other.getName()) && equal(getWorkspaceDO(), other.getWorkspaceDO());
  }

  public int hashCode()
  {
    // The hash uses the name only, which matches equals because equal objects share their name.
    return getName() == null ? 0 : getName().hashCode();
  }

  private static boolean equal(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * A new dimension is TEXT with no algorithm or space, which gives "define X dimension TEXT".
   */
  private String m_dataType = "TEXT";
  private String m_algorithm = "";
  private String m_space = "";
  private Vector m_dimensions = new Vector();
}
