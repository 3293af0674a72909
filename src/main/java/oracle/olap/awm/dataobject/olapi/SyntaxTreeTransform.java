package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olapi.syntax.BinaryOperatorCondition;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.NotCondition;
import oracle.olapi.syntax.SymmetricCondition;
import oracle.olapi.syntax.SymmetricConditionElement;
import oracle.olapi.syntax.SyntaxObject;

/**
 * Builds a transformed copy of a syntax tree. The visitor is called on each node before its
 * components; a node it replaces is not entered, and a node it removes (null) is dropped from
 * its parent. The conditions that combine other conditions are rebuilt from what is left of
 * their components: an AND/OR keeps its remaining arguments (one left stands for the whole, none
 * removes it), a NOT or an element of a symmetric condition whose condition is removed is
 * removed, and a symmetric condition with no elements left is removed. Other nodes are kept as
 * the visitor returns them. Nodes that nothing changes are returned as they were.
 */
public final class SyntaxTreeTransform
{
  private SyntaxTreeTransform()
  {
  }

  public static SyntaxObject Traverse(SyntaxObject root, SyntaxVisitorTransform visitor)
    throws SQLException
  {
    if (root == null)
      return null;
    SyntaxObject node = visitor.visit(root);
    // This also covers removal, since null differs from root. A replacement's components are never
    // visited.
    if (node != root)
      return node;

    if (node instanceof BinaryOperatorCondition)
    {
      BinaryOperatorCondition boc = (BinaryOperatorCondition)node;
      Condition[] args = boc.getArguments();
      List<Condition> kept = new ArrayList<Condition>();
      boolean changed = false;
      // Every argument is transformed, even after one has changed, so the visitor sees them all.
      for (Condition arg : args)
      {
        SyntaxObject t = Traverse(arg, visitor);
        // Compared by identity: a visitor that returns an equal new node counts as a change.
        changed |= t != arg;
        // A result that is null, or is not a Condition, is dropped from the arguments.
        if (t instanceof Condition)
          kept.add((Condition)t);
      }
      // Nothing changed, so the very node is returned and callers can test identity to see whether
      // anything changed.
      if (!changed)
        return node;
      if (kept.isEmpty())
        return null;
      // For A AND B with B removed, the result is A, not an AND of one argument.
      if (kept.size() == 1)
        return kept.get(0);
      // The operator is kept: A OR B OR C with C replaced by D gives a new A OR B OR D.
      return new BinaryOperatorCondition(kept, boc.getOperator());
    }
    if (node instanceof NotCondition)
    {
      Condition arg = ((NotCondition)node).getCondition();
      SyntaxObject t = Traverse(arg, visitor);
      if (t == arg)
        return node;
      // A NOT whose condition is removed, or replaced by something that is not a condition, is
      // removed as well.
      return t instanceof Condition ? new NotCondition((Condition)t) : null;
    }
    if (node instanceof SymmetricConditionElement)
    {
      SymmetricConditionElement sce = (SymmetricConditionElement)node;
      Condition arg = sce.getCondition();
      // An element without a condition has nothing to transform and is kept.
      if (arg == null)
        return node;
      SyntaxObject t = Traverse(arg, visitor);
      if (t == arg)
        return node;
      return t instanceof Condition ? new SymmetricConditionElement(sce.getDimension(), (Condition)t) : null;
    }
    if (node instanceof SymmetricCondition)
    {
      List<SymmetricConditionElement> kept = new ArrayList<SymmetricConditionElement>();
      boolean changed = false;
      for (SymmetricConditionElement e : ((SymmetricCondition)node).getElements())
      {
        // Each element goes through Traverse, so the visitor may replace or remove it before its
        // condition is reached.
        SyntaxObject t = Traverse(e, visitor);
        changed |= t != e;
        if (t instanceof SymmetricConditionElement)
          kept.add((SymmetricConditionElement)t);
      }
      if (!changed)
        return node;
      return kept.isEmpty() ? null : new SymmetricCondition(kept);
    }
    // Nodes of any other kind are not entered: the visitor never sees their components.
    return node;
  }
}
