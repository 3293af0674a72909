package oracle.olap.awm.wizard.awimport;

import java.util.Vector;

/**
 * A composite to define for a cube as it is imported: its name, its position among the cube's
 * dimensions (from 1) and its type, COMPOSITE for a composite and DIMENSION for a member
 * dimension, and its members, in order.
 */
public class AWComposite
{
  public static final int COMPOSITE = 0;
  public static final int DIMENSION = 1;

  private String m_name;
  private final int m_position;
  private final int m_type;
  private final Vector m_members = new Vector();

  public AWComposite(String name, int position, int type)
  {
    m_name = name;
    m_position = position;
    m_type = type;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public int getPosition()
  {
    return m_position;
  }

  public int getType()
  {
    return m_type;
  }

  /**
   * The members (AWComposites of type DIMENSION or COMPOSITE), in order.
   */
  public Vector getMembers()
  {
    // The vector is returned as held, so a caller's changes alter this composite.
    return m_members;
  }

  public String toString()
  {
    StringBuffer text = new StringBuffer(m_name);
    // The members follow in Vector's bracketed form, e.g. "C1 [D1, D2]"; with no members, only the
    // name is shown.
    if (!m_members.isEmpty())
      text.append(" ").append(m_members);
    return text.toString();
  }
}
