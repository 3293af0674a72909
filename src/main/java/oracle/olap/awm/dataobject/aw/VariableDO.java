package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.parser.DimensionListParser;
import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;

/**
 * A variable of an analytic workspace: its data type (with a width, or a precision and scale for
 * NUMBER), the dimensions it is dimensioned by, and whether it keeps its values in its own space
 * or in the space it shares with the workspace (OWNSPACE or SHAREDSPACE; "" for the default).
 */
public class VariableDO extends AwDataObject implements IDimensionableDO
{
  /** The OLAP DML data types a variable can have. */
  public static String[] DATATYPES = {"TEXT", "NTEXT", "ID", "BOOLEAN", "DATE", "DATETIME",
                                      "INTEGER", "SHORTINTEGER", "LONGINTEGER", "DECIMAL",
                                      "SHORTDECIMAL", "NUMBER"};

  public VariableDO()
  {
  }

  /**
   * The variable of its full description (fulldsc), as "DEFINE SALES VARIABLE NUMBER (12,2) <TIME GEOG>
   * OWNSPACE" with an LD line and PROPERTY lines.
   */
  public static VariableDO fromDescribeOutput(String describeOutput)
  {
    SyntaxElement name = new SyntaxElement(null);
    // NUMBER carries its "(p,s)" as value 1.
    SyntaxElement number = new SyntaxElement(new String[] { "NUMBER" }, 2);
    SyntaxElement dataType = new SyntaxElement(DATATYPES);
    SyntaxElement width = new SyntaxElement(new String[] { "WIDTH" }, 2);
    SyntaxElement dimensions = new SyntaxElement(null, 0, SyntaxElement.LIST);
    SyntaxElement space = new SyntaxElement(new String[] { "OWNSPACE", "SHAREDSPACE" });
    SyntaxElement ld = new SyntaxElement(new String[] { "LD" }, 2, SyntaxElement.TO_END);
    Parser.getInstance().parseDocument(describeOutput, SyntaxElement.fromSeriesElements(
      new SyntaxElement(new String[] { "DEFINE" }), name, new SyntaxElement(new String[] { "VARIABLE" }),
      SyntaxElement.fromDomainElements(number, dataType), width, dimensions, space, ld));
    VariableDO vdo = new VariableDO();
    vdo.setExists(true);
    vdo.setName(name.getValue0());
    // A matched NUMBER element decides the type. Otherwise the listed type is used, upper-cased.
    vdo.setDataType(number.getValue0().length() > 0 ? "NUMBER" : dataType.getValue0().toUpperCase());
    // The -1 limit keeps empty parts. "12,2" gives precision 12 and scale 2, "12" gives precision
    // 12 and scale "", and "" gives both as "".
    String[] precision = number.getValue1().split(",", -1);
    vdo.setPrecision(precision[0].trim());
    vdo.setScale(precision.length > 1 ? precision[1].trim() : "");
    vdo.setWidth(width.getValue1());
    vdo.setDimensions(DimensionListParser.parseDimensionList(dimensions.getValue0()));
    vdo.setSpace(space.getValue0().toUpperCase());
    vdo.setLd(ld.getValue1());
    vdo.populateProperties(describeOutput);
    return vdo;
  }

  /**
   * Example: name SALES, NUMBER(12,2) over TIME and GEOG in its own space give
   * "define SALES variable NUMBER (12,2) <TIME GEOG> OWNSPACE".
   */
  protected String getObjectSpecificCreateCommands()
  {
    StringBuffer creator = new StringBuffer(256);
    creator.append("define ").append(getName()).append(" variable ").append(getDataType());
    // Precision is written only for NUMBER, and scale only together with precision, so "(,2)"
    // never appears.
    if (getDataType().equals("NUMBER") && getPrecision().length() > 0)
    {
      creator.append(" (").append(getPrecision());
      if (getScale().length() > 0)
        creator.append(",").append(getScale());
      creator.append(")");
    }
    // A width is written for any type once it is set.
    if (getWidth().length() > 0)
      creator.append(" width ").append(getWidth());
    if (getDimensions().size() > 0)
      creator.append(" <").append(getDimensionsAsString()).append(">");
    if (getSpace().length() > 0)
      creator.append(" ").append(getSpace());
    return creator.toString();
  }

  public boolean equals(Object to)
  {
    // The workspace is part of equality. A null name or workspace throws NullPointerException.
    return to instanceof VariableDO && getName().equals(((VariableDO) to).getName())
        && getWorkspaceDO().equals(((VariableDO) to).getWorkspaceDO());
  }

  public int hashCode()
  {
    return getName().hashCode();
  }

  public String getDataType() { return m_dataType; }
  public void setDataType(String dataType) { m_dataType = dataType; }
  public String getWidth() { return m_width; }
  public void setWidth(String width) { m_width = width; }
  public String getPrecision() { return m_precision; }
  public void setPrecision(String precision) { m_precision = precision; }
  public String getScale() { return m_scale; }
  public void setScale(String scale) { m_scale = scale; }
  public String getSpace() { return m_space; }
  public void setSpace(String space) { m_space = space; }
  public Vector getDimensions() { return m_dimensions; }
  public void setDimensions(Vector dimensions) { m_dimensions = dimensions; }

  /**
   * A new variable is NUMBER with no precision, which gives "define X variable NUMBER".
   */
  private String m_dataType = "NUMBER";
  private String m_width = "";
  private String m_precision = "";
  private String m_scale = "";
  private String m_space = "";
  private Vector m_dimensions = new Vector();
}
