package oracle.olapi.syntax.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed metadata identifier: an optional namespace, joined to the rest by "..", then
 * components joined by ".", for example AW1..OWNER.CUBE. A component in double quotes keeps
 * its case and may hold dots; the quotes are kept as part of the component.
 */
public final class Identifier
{
  private final String m_Namespace;
  private final String[] m_Components;

  private Identifier(String namespace, String[] components)
  {
    m_Namespace = namespace;
    m_Components = components;
  }

  /** Splits the text of an identifier into its namespace and components. */
  public static Identifier parseID(String id)
  {
    if (null == id)
      throw new IllegalArgumentException("id");
    String namespace = null;
    String rest = id;
    // Only the first ".." outside quotes marks the namespace. AW1..OWNER.CUBE gives namespace AW1
    // and components OWNER and CUBE.
    int nsEnd = indexOutsideQuotes(id, "..");
    if (0 <= nsEnd)
    {
      namespace = id.substring(0, nsEnd);
      rest = id.substring(nsEnd + 2);
    }
    List<String> parts = new ArrayList<String>();
    int start = 0;
    boolean inQuotes = false;
    for (int i = 0; i < rest.length(); i++)
    {
      char c = rest.charAt(i);
      // Dots inside quotes do not split a component: "A.B".C has the two components "A.B" (with
      // its quotes) and C.
      if ('"' == c)
        inQuotes = !inQuotes;
      else if ('.' == c && !inQuotes)
      {
        parts.add(rest.substring(start, i));
        start = i + 1;
      }
    }
    // The last part is always added, so text with no dots gives one component.
    parts.add(rest.substring(start));
    return new Identifier(namespace, parts.toArray(new String[parts.size()]));
  }

  private static int indexOutsideQuotes(String s, String what)
  {
    boolean inQuotes = false;
    for (int i = 0; i < s.length(); i++)
    {
      if ('"' == s.charAt(i))
        inQuotes = !inQuotes;
      else if (!inQuotes && s.startsWith(what, i))
        return i;
    }
    return -1;
  }

  public boolean hasNamespace()
  {
    return null != m_Namespace;
  }

  public String getNamespace()
  {
    return m_Namespace;
  }

  /** The count of components, the namespace included when there is one. */
  public int getNumComponents()
  {
    return m_Components.length + (hasNamespace() ? 1 : 0);
  }

  /** Component i, where component 0 is the namespace when there is one. */
  public String getComponent(int i)
  {
    // When there is a namespace, component indexes are shifted up by one.
    if (hasNamespace())
      return (0 == i) ? m_Namespace : m_Components[i - 1];
    return m_Components[i];
  }

  /** The last component. */
  public String getName()
  {
    // The namespace is never returned as the name.
    return m_Components[m_Components.length - 1];
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    if (hasNamespace())
      sb.append(m_Namespace).append("..");
    for (int i = 0; i < m_Components.length; i++)
    {
      if (0 != i)
        sb.append('.');
      sb.append(m_Components[i]);
    }
    return sb.toString();
  }

  @Override
  public boolean equals(Object o)
  {
    // Equality and hashCode both use the printed form, so they are case-sensitive and count
    // quotes.
    return (o instanceof Identifier) && toString().equals(o.toString());
  }

  @Override
  public int hashCode()
  {
    return toString().hashCode();
  }
}
