// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import java.util.HashMap;
import java.util.Map;

/** The element and attribute declarations read from a DTD by {@link DOMParser#parseDTD}. */
public class DTD
{
  private final String m_name;
  final Map<String, ElementDecl> m_elements = new HashMap<String, ElementDecl>();

  DTD(String rootName)
  {
    m_name = rootName;
  }

  public String getName()
  {
    return m_name;
  }

  public ElementDecl findElementDecl(String name)
  {
    return m_elements.get(name);
  }

  ElementDecl declare(String name)
  {
    ElementDecl e = m_elements.get(name);
    if (e == null)
    {
      e = new ElementDecl(name);
      m_elements.put(name, e);
    }
    return e;
  }
}
