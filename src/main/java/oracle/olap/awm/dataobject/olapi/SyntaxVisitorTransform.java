package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;

import oracle.olapi.syntax.SyntaxObject;

/**
 * Called by SyntaxTreeTransform.Traverse for each node of a syntax tree. It returns the node
 * itself to keep it, another syntax object to put in its place, or null to remove it.
 */
public interface SyntaxVisitorTransform
{
  /**
   * The result is compared by identity with the node given, so an equal copy counts as a
   * replacement.
   */
  SyntaxObject visit(SyntaxObject syntaxObject) throws SQLException;
}
