package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mdm.MdmAssignment;
import oracle.olapi.syntax.Expression;

/**
 * One assignment of a dimension calculation model as the model editor edits it: the member it
 * computes (its name) and the expression that computes it. The editor works on these objects and
 * UCalcModelDO.update writes them to the model's MdmAssignment objects.
 * <p>
 * An assignment read from the model keeps its MdmAssignment; a new one has none until the model
 * is saved. A custom-member assignment computes a custom member of the dimension (the flag only
 * records that; the expression is the member's).
 */
public class UCalcModelAssignmentDO extends UModelDO
{
  public UCalcModelAssignmentDO(WorkspaceDO workspaceDO, UDimensionDO dimensionDO,
                                UCalcModelDO calcModelDO, MdmAssignment assignment)
  {
    // The assignment may be null. getCalcModelAssignment then gives null until UCalcModelDO.update
    // links one.
    super(workspaceDO, assignment);
    m_dimensionDO = dimensionDO;
    m_calcModelDO = calcModelDO;
    // A new assignment starts with no member expression.
    if (assignment != null)
      m_memberExpression = assignment.getMemberExpression();
  }

  /** The assignment in the model, or null while it is new. */
  public MdmAssignment getCalcModelAssignment()
  {
    return (MdmAssignment)getMetadataObject();
  }

  public UDimensionDO getDimensionDO()
  {
    return m_dimensionDO;
  }

  public UCalcModelDO getCalcModelDO()
  {
    return m_calcModelDO;
  }

  public Expression getMemberExpression()
  {
    return m_memberExpression;
  }

  public void setMemberExpression(Expression expression)
  {
    m_memberExpression = expression;
  }

  /**
   * Expression text that could not be parsed yet, shown in the grid instead of the member
   * expression; null normally.
   */
  public String getExpression()
  {
    return m_expression;
  }

  public void setExpression(String expression)
  {
    m_expression = expression;
  }

  public boolean isCustomMember()
  {
    return m_customMember;
  }

  public void setCustomMemberFlag(boolean customMember)
  {
    m_customMember = customMember;
  }

  /** Assignments are the same when they compute the same member (names compared without case). */
  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    // An unnamed assignment equals only itself, which matches the identity hash hashCode gives it.
    if (!(object instanceof UCalcModelAssignmentDO) || getName() == null)
      return false;
    return getName().equalsIgnoreCase(((UCalcModelAssignmentDO)object).getName());
  }

  public int hashCode()
  {
    // Upper-casing keeps names that equal without case in one bucket: "Total" and "TOTAL" hash
    // alike.
    return getName() == null ? System.identityHashCode(this) : getName().toUpperCase().hashCode();
  }

  private final UDimensionDO m_dimensionDO;
  private final UCalcModelDO m_calcModelDO;
  private Expression m_memberExpression;
  private String m_expression;
  private boolean m_customMember;
}
