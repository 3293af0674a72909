// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

/** The declaration of one attribute of an {@link ElementDecl}. */
public class AttrDecl
{
  private final String m_name;
  private final String m_default;

  AttrDecl(String name, String defaultValue)
  {
    m_name = name;
    m_default = defaultValue;
  }

  public String getName()
  {
    return m_name;
  }

  /** The value the DTD gives when the attribute is left out, or null. */
  public String getDefaultValue()
  {
    return m_default;
  }
}
