// Stand-in for an outside library (the XML parser v2 of the database vendor) that no registry serves:
// a small working replacement with only the members the project calls, built on Xerces' DOM and the JDK.
package oracle.xml.parser.v2;

import java.util.HashMap;
import java.util.Map;

/** The declaration of one element in a {@link DTD}, with its attributes. */
public class ElementDecl
{
  private final String m_name;
  final Map<String, AttrDecl> m_attrs = new HashMap<String, AttrDecl>();

  ElementDecl(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public AttrDecl findAttrDecl(String name)
  {
    return m_attrs.get(name);
  }
}
