package oracle.olap.awm.dataobject.olapi;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.OLAPDMLExpression;

/**
 * A calculated measure of a cube. Its expression may hand the calculation to OLAP DML, as
 * OLAP_DML_EXPRESSION('text', TYPE): the text is either an OLAP DML expression or the name of an
 * OLAP DML program of the workspace (a program calculation).
 */
public class UDerivedMeasureDO extends UMeasureDO
{
  public UDerivedMeasureDO(WorkspaceDO wdo, UCubeDO udo, MdmDerivedMeasure mdm)
  {
    super(wdo, udo, mdm);
  }

  public MdmDerivedMeasure getDerivedMeasure()
  {
    return (MdmDerivedMeasure) getMetadataObject();
  }

  /** The expression the calculation dialog gave, written by create and update; null for none. */
  public Expression getMeasureExpression()
  {
    return m_measureExpression;
  }

  public void setMeasureExpression(Expression expression)
  {
    m_measureExpression = expression;
  }

  /**
   * Adds the calculated measure to the cube with the expression given, and commits. (The base
   * measure's create would add a stored measure.)
   */
  public void create(Connection conn) throws Exception
  {
    // An existing calculated measure of that name is reused rather than a second one added.
    MdmDerivedMeasure mdm = getCubeDO().getCube().findOrCreateDerivedMeasure(getName());
    // Without an expression from the dialog, the measure keeps whatever expression it already has.
    if (m_measureExpression != null)
      mdm.setMeasureExpression(m_measureExpression);
    setMetadataObject(mdm);
    getCubeDO().reset();
    getDatabaseDO().commitOLAPI();
    // The object stops counting as new, and is marked as existing, only after the commit returns.
    m_isCreate = false;
    setExists(true);
  }

  /**
   * Sets the new expression, if the dialog gave one, and commits. (The base measure's update
   * handles stored measures only.)
   */
  public void update(Connection conn, oracle.olap.awm.dataobject.DataObject newDO) throws Exception
  {
    Expression expression = ((UDerivedMeasureDO)newDO).getMeasureExpression();
    // A null expression leaves the current one in place, so update cannot clear it.
    if (expression != null && getDerivedMeasure() != null)
      getDerivedMeasure().setMeasureExpression(expression);
    getDatabaseDO().commitOLAPI();
  }

  public UCubeDO getOwnerCubeDO()
  {
    return getCubeDO();
  }

  /** The measures of the cube of the calculated measure. */
  public List<MdmMeasure> getCubeMeasures()
  {
    return getCubeDO().getCube().getMeasures();
  }

  /**
   * Whether another calculated measure refers to this one, leaving out the objects being deleted
   * with it.
   */
  public boolean isMeasureReferencedInDerivedMeasure(List<DataObject> removedObjects)
  {
    return getCubeDO().isMeasureReferencedInDerivedMeasure(getMeasure(), removedObjects);
  }

  /**
   * Deletes the OLAP DML program that calculates the measure from the workspace, and commits.
   */
  public void deleteProgram() throws SQLException, IOException
  {
    String program = getProgramName();
    // No program name means there is nothing to delete.
    if (program.length() == 0)
      return;
    String aw = getWorkspaceDO().getQualifiedName();
    // The workspace is attached first so the delete acts on it. It is then updated and committed
    // in the same script.
    DatabaseUtils.ExecuteSPL(getConnection(), "aw attach " + aw + " first;delete " + program + ";update " + aw + ";commit;");
  }

  /**
   * The OLAP DML texts the expression of the measure hands over; none when it hands over none.
   */
  public String[] getOLAPDMLExpr()
  {
    String text = getOLAPDMLText();
    // Gives an empty array, never null, when there is no OLAP DML text.
    return text == null ? new String[0] : new String[] { text };
  }

  /**
   * Whether the measure is calculated by an OLAP DML program of the workspace.
   */
  public boolean isProgramCalc() throws SQLException, IOException
  {
    return getProgramName().length() > 0;
  }

  /**
   * The name of the OLAP DML program that calculates the measure, or "" when no program does.
   */
  public String getProgramName() throws SQLException, IOException
  {
    String text = getOLAPDMLText();
    // Only a single identifier can name a program: a letter, then letters, digits, _, $ or #, e.g.
    // CALC_1$. Anything else is treated as an expression, with no database call.
    if (text == null || !text.matches("[A-Za-z][A-Za-z0-9_$#]*"))
      return "";
    // The workspace reports the object's type. The text counts as a program only when that type is
    // PROGRAM.
    String type = AwUtils.executeDMLGetOutput(getConnection(),
      "show obj(type '" + getWorkspaceDO().getQualifiedName() + "!" + text + "')");
    return type != null && type.trim().equalsIgnoreCase("PROGRAM") ? text : "";
  }

  /**
   * The text of the OLAP_DML_EXPRESSION of the measure, without its quotes, or null when its
   * expression is not one.
   */
  private String getOLAPDMLText()
  {
    Expression expression = getDerivedMeasure() == null ? null : getDerivedMeasure().getMeasureExpression();
    if (!(expression instanceof OLAPDMLExpression))
      return null;
    String text = ((OLAPDMLExpression) expression).getOlapDML().toSyntax();
    // Removes the literal's outer quotes and undoes doubled quotes: 'it''s' becomes it's.
    if (text.length() >= 2 && text.startsWith("'") && text.endsWith("'"))
      text = text.substring(1, text.length() - 1).replace("''", "'");
    return text;
  }

  private Expression m_measureExpression;
}
