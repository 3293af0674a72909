package oracle.dss.xmlpublish.common;

import oracle.dss.util.xml.ObjectNode;


/**
 * <code>CDataSectionNode</code> holds text in CDATA section.
 */
class CDataSectionNode extends ObjectNode
{
  /**
   * Constructor
   *
   * @param value the section of text
   */
  CDataSectionNode(String value)
  {
    // The value sits unescaped inside the CDATA markers, so it must not contain "]]>".
    super("![CDATA[" + value + "]]");
    m_post = new StringBuffer();
  }
}
