package oracle.dss.bicontext;

/**
 * A privilege on an object of the catalog. The privileges are ranked, each implying the ones
 * below it: list the folder, read the object, add objects to the folder, write (change or
 * delete) the object, and full control (all of these and managing the object's access).
 */
public class Privilege implements java.io.Serializable
{
  public static final Privilege LIST = new Privilege(1);
  public static final Privilege READ = new Privilege(2);
  public static final Privilege ADD_FOLDER = new Privilege(3);
  public static final Privilege WRITE = new Privilege(4);
  public static final Privilege FULL_CONTROL = new Privilege(5);

  /**
   * Indexed by rank; index 0 is null so ranks 1 to 5 find their names directly.
   */
  private static final String[] NAMES = {null, "LIST", "READ", "ADD_FOLDER", "WRITE", "FULL_CONTROL"};

  private int m_value;

  /**
   * The privilege of the given rank, 1 (list) to 5 (full control).
   */
  public Privilege(int value)
  {
    m_value = value;
  }

  public int getValue()
  {
    return m_value;
  }

  /**
   * The privilege of the given rank: LIST for 1 ... FULL_CONTROL for 5.
   */
  public static Privilege getPrivilege(int value)
  {
    switch (value)
    {
      case 1: return LIST;
      case 2: return READ;
      case 3: return ADD_FOLDER;
      case 4: return WRITE;
      case 5: return FULL_CONTROL;
      // Any other rank gets a new instance, so compare privileges with equals, not ==.
      default: return new Privilege(value);
    }
  }

  /**
   * The privilege of the given name, in any case and with a blank or "_" between words, such as
   * "Full Control"; null for another name.
   */
  public static Privilege getPrivilege(String name)
  {
    // "Full Control" becomes "FULL_CONTROL"; a null name becomes an empty key, which matches
    // nothing.
    String key = (name == null) ? "" : name.trim().replace(' ', '_').toUpperCase();
    // Starts at 1 to skip the null entry.
    for (int i = 1; i < NAMES.length; i++)
    {
      if (NAMES[i].equals(key))
        return getPrivilege(i);
    }
    return null;
  }

  /**
   * True when holding this privilege grants privilege too.
   */
  public boolean implies(Privilege privilege)
  {
    // Compares ranks: WRITE (4) implies READ (2) but not FULL_CONTROL (5); null is implied by
    // nothing.
    return privilege != null && m_value >= privilege.m_value;
  }

  public boolean equals(Object o)
  {
    return o instanceof Privilege && ((Privilege)o).m_value == m_value;
  }

  public int hashCode()
  {
    return m_value;
  }

  public String toString()
  {
    // A rank outside 1 to 5 shows as its number, such as "7".
    return (m_value > 0 && m_value < NAMES.length) ? NAMES[m_value] : Integer.toString(m_value);
  }
}
