package oracle.olapi.syntax;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * ValidationContext carries the state of one validation pass over a tree of syntax objects: the
 * chain of parents of the object being validated, and the identifiers that could not be
 * resolved.
 */
public final class ValidationContext
{
  private final Deque<SyntaxObject> m_Parents = new ArrayDeque<SyntaxObject>();
  private final List<UnresolvedIdentifier> m_UnresolvedIDs = new ArrayList<UnresolvedIdentifier>();

  ValidationContext()
  {
  }

  /** Makes obj the parent of the objects validated until the matching pop. */
  void push(SyntaxObject obj)
  {
    m_Parents.push(obj);
  }

  void pop()
  {
    m_Parents.pop();
  }

  /** The innermost parent pushed, or null. */
  SyntaxObject getParent()
  {
    return m_Parents.peek();
  }

  /**
   * Validates obj and returns the object that replaces it, which is marked validated. A null
   * object stays null.
   */
  SyntaxObject validate(SyntaxObject obj)
  {
    if (null == obj)
      return null;
    SyntaxObject v = obj.validate(this);
    if (null != v)
      v.setValidated(true);
    return v;
  }

  TypedExpression validateExp(TypedExpression exp)
  {
    // The cast throws ClassCastException when the replacement is not an expression.
    return (TypedExpression)validate(exp);
  }

  Condition validateCond(Condition cond)
  {
    return (Condition)validate(cond);
  }

  SymmetricCondition validateSymmetricCond(SymmetricCondition cond)
  {
    return (SymmetricCondition)validate(cond);
  }

  /**
   * Validates each of the components of parent, with parent pushed, and puts each replacement
   * back in the array.
   */
  void validateComponents(SyntaxObject parent, SyntaxObject[] components)
  {
    if (null == components)
      return;
    push(parent);
    // The pop is in finally so that a component whose validation throws still leaves the parent
    // chain as it was; otherwise getParent would go on returning this parent.
    try
    {
      // Each slot is overwritten with its replacement, which may be a different object or null.
      for (int i = 0; i < components.length; i++)
        components[i] = validate(components[i]);
    }
    finally
    {
      pop();
    }
  }

  /** Records an identifier that could not be resolved. */
  void addUnresolvedID(UnresolvedIdentifier id)
  {
    m_UnresolvedIDs.add(id);
  }

  List<UnresolvedIdentifier> getUnresolvedIDs()
  {
    // This is the live list, so ids recorded later by addUnresolvedID also show in a list taken
    // earlier.
    return m_UnresolvedIDs;
  }
}
