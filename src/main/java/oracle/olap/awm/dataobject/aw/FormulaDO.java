package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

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
    return getBody().equals(other.getBody()) ? "" : "eq " + other.getBody();
  }

  protected void updateToInstance(AwDataObject model)
  {
    setBody(((FormulaDO) model).getBody());
  }

  public boolean equals(Object to)
  {
    return to instanceof FormulaDO && getName().equals(((FormulaDO) to).getName())
        && getWorkspaceDO().equals(((FormulaDO) to).getWorkspaceDO());
  }

  public int hashCode()
  {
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
