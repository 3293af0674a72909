package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;

import oracle.olapi.syntax.SyntaxObject;

/**
 * Called by SyntaxTree.Traverse for each node of a syntax tree.
 */
public interface SyntaxVisitor
{
  /**
   * An SQLException thrown here stops the walk and reaches the caller of Traverse.
   */
  void visit(SyntaxObject syntaxObject) throws SQLException;
}
