package oracle.olap.awm.dataobject.olapi;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import oracle.olapi.syntax.DataObject;
import oracle.olapi.syntax.SyntaxObject;

/**
 * Walks a syntax tree depth first, calling the visitor on each node before its components. The
 * components of a node are the syntax objects it holds in its fields, alone, in arrays or in
 * collections. A query or other data object that an expression refers to, such as the query of
 * a column, is not entered; only the root may be one.
 */
public final class SyntaxTree
{
  private SyntaxTree()
  {
  }

  public static void Traverse(SyntaxObject root, SyntaxVisitor visitor) throws SQLException
  {
    if (root != null)
      traverse(root, visitor, new IdentityHashMap<Object, Boolean>());
  }

  private static void traverse(SyntaxObject node, SyntaxVisitor visitor, Map<Object, Boolean> seen)
    throws SQLException
  {
    // put returns the earlier value, so a value that is not null means the node was already seen.
    if (seen.put(node, Boolean.TRUE) != null)
      return;
    visitor.visit(node);
    // Superclass fields are read too, since getDeclaredFields gives only a class's own fields.
    for (Class<?> c = node.getClass(); c != null && c != Object.class; c = c.getSuperclass())
    {
      for (Field f : c.getDeclaredFields())
      {
        // Static fields belong to no node, and primitive fields can hold no syntax object.
        if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive())
          continue;
        Object value;
        try
        {
          f.setAccessible(true);
          value = f.get(node);
        }
        catch (RuntimeException | IllegalAccessException e)
        {
          // A field that cannot be made accessible or read is skipped instead of ending the walk.
          continue;
        }
        visitComponent(value, visitor, seen);
      }
    }
  }

  private static void visitComponent(Object value, SyntaxVisitor visitor, Map<Object, Boolean> seen)
    throws SQLException
  {
    // Checked before SyntaxObject, so a data object below the root is never entered.
    if (value instanceof DataObject)
      return;
    if (value instanceof SyntaxObject)
      traverse((SyntaxObject)value, visitor, seen);
    else if (value instanceof Object[])
    {
      for (Object o : (Object[])value)
        visitComponent(o, visitor, seen);
    }
    else if (value instanceof Collection)
    {
      for (Object o : (Collection<?>)value)
        visitComponent(o, visitor, seen);
    }
  }
}
