package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.parser.DimensionListParser;
import oracle.olap.awm.dataobject.aw.parser.Parser;
import oracle.olap.awm.dataobject.aw.parser.SyntaxElement;

/**
 * A formula of an analytic workspace: an expression (its body) that gives values when read, of a
 * data type, over its dimensions.
 */
public class FormulaDO extends AwDataObject implements ICompilableDO, IDimensionableDO
{
  /** The OLAP DML data types a formula can have; "" leaves the type to the expression. */
  public static String[] DATATYPES = {"TEXT", "NTEXT", "ID", "BOOLEAN", "DATE", "DATETIME",
                                      "INTEGER", "SHORTINTEGER", "LONGINTEGER", "DECIMAL",
                                      "SHORTDECIMAL", "NUMBER"};

  public FormulaDO()
  {
  }

  /**
   * The formula of its full description (fulldsc), as "DEFINE MARGIN FORMULA DECIMAL <TIME>" with an LD
   * line, an EQ line and PROPERTY lines.
   */
  public static FormulaDO fromDescribeOutput(String describeOutput)
  {
    SyntaxElement name = new SyntaxElement(null);
    // Only the types in DATATYPES are recognised as the formula's type.
    SyntaxElement dataType = new SyntaxElement(DATATYPES);
    SyntaxElement dimensions = new SyntaxElement(null, 0, SyntaxElement.LIST);
    SyntaxElement ld = new SyntaxElement(new String[] { "LD" }, 2, SyntaxElement.TO_END);
    SyntaxElement eq = new SyntaxElement(new String[] { "EQ" }, 2, SyntaxElement.TO_END);
    Parser.getInstance().parseDocument(describeOutput, SyntaxElement.fromSeriesElements(
      new SyntaxElement(new String[] { "DEFINE" }), name, new SyntaxElement(new String[] { "FORMULA" }),
      dataType, dimensions, ld, eq));
    FormulaDO fdo = new FormulaDO();
    fdo.setExists(true);
    fdo.setName(name.getValue0());
    // This is "" when the description names no type, so the create command leaves the type out.
    fdo.setDataType(dataType.getValue0().toUpperCase());
    fdo.setDimensions(DimensionListParser.parseDimensionList(dimensions.getValue0()));
    fdo.setLd(ld.getValue1());
    fdo.setBody(eq.getValue1());
    fdo.populateProperties(describeOutput);
    return fdo;
  }

  /**
   * Example: name MARGIN, DECIMAL over TIME and body SALES - COST give
   * "define MARGIN formula DECIMAL <TIME>" and "eq SALES - COST".
   */
  protected String getObjectSpecificCreateCommands()
  {
    StringBuffer creator = new StringBuffer(256);
    creator.append("define ").append(getName()).append(" formula");
    if (getDataType().length() > 0)
      creator.append(" ").append(getDataType());
    if (getDimensions().size() > 0)
      creator.append(" <").append(getDimensionsAsString()).append(">");
    // The body goes on its own eq line after the define.
    if (getBody().length() > 0)
      creator.append("\neq ").append(getBody());
    return creator.toString();
  }

  /**
   * A changed body is written with a new eq command.
   */
  protected String getObjectSpecificUpdateCommands(AwDataObject updateTo)
  {
    FormulaDO other = (FormulaDO) updateTo;
    // An unchanged body gives "", meaning no command. Changing SALES - COST to SALES - COST - TAX
    // gives "eq SALES - COST - TAX".
    return getBody().equals(other.getBody()) ? "" : "eq " + other.getBody();
  }

  protected void updateToInstance(AwDataObject model)
  {
    // Only the body is copied. The data type and dimensions keep their current values.
    setBody(((FormulaDO) model).getBody());
  }

  public boolean equals(Object to)
  {
    // The workspace is part of equality, so formulas of the same name in different workspaces
    // differ. A null name or workspace throws NullPointerException.
    return to instanceof FormulaDO && getName().equals(((FormulaDO) to).getName())
        && getWorkspaceDO().equals(((FormulaDO) to).getWorkspaceDO());
  }

  public int hashCode()
  {
    // The hash uses the name only, which is consistent with equals.
    return getName().hashCode();
  }

  public String getDataType() { return m_dataType; }
  public void setDataType(String dataType) { m_dataType = dataType; }
  public String getBody() { return m_body; }
  public void setBody(String body) { m_body = body; }
  public Vector getDimensions() { return m_dimensions; }
  public void setDimensions(Vector dimensions) { m_dimensions = dimensions; }

  private String m_dataType = "";
  private String m_body = "";
  private Vector m_dimensions = new Vector();
}
