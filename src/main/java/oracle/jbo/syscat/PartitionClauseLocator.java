package oracle.jbo.syscat;

import oracle.jbo.expr.JIParserNode;
import oracle.jbo.expr.JIParserNodeLocator;

/**
 * Matches an equality node whose one side names a partition attribute and whose other side is a
 * bind variable or literal.
 */
class PartitionClauseLocator implements JIParserNodeLocator
{
  String[] mAttrNames;
  
  PartitionClauseLocator(String[] attrNames)
  {
    mAttrNames = attrNames;
  }
  
  public boolean nodeQualifies(JIParserNode startNode, JIParserNode[] path)
  {
    // node type 70 is the equality operator
    if (startNode.getNodeType() != 70)
      return false;

    JIParserNode left = startNode.getLeftChild();
    JIParserNode right = startNode.getRightChild();

    // Two passes, the second with operands swapped, so both "X = :b" and ":b = X" match.
    for (int i=0; i <= 1; i++) 
    {
      // one side an identifier (20) naming a partition attribute, the other
      // a bind variable (21) or a literal value (below 10)
      if ((left != null) && (right != null) &&
          (left.getNodeType() == 20) &&
          isPartitionAttr(left.getString()) &&
          ((right.getNodeType() == 21) ||
           (right.getNodeType() < 10)))
      {
        return true;
      }
      // try again with the operands swapped
      left = startNode.getRightChild();
      right = startNode.getLeftChild();
    }
    return false;
  }

  private boolean isPartitionAttr(String name)
  {
    // Names must match exactly, case included.
    for (int i = 0; i < mAttrNames.length; i++)
    {
      if (mAttrNames[i].equals(name))
        return true;
    }
    return false;
  }
}
