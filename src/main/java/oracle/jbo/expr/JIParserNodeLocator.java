package oracle.jbo.expr;

/**
 * Picks the nodes of a parsed expression that a search looks for.
 */
public interface JIParserNodeLocator
{
  /**
   * @param node the node looked at.
   * @param path the nodes on the way to it, or the nodes to leave out.
   */
  public boolean nodeQualifies(JIParserNode node, JIParserNode[] path);
}
