/*
 * Parses settings XML into a Properties object with a SAX parser, using an anonymous handler whose
 * two fields hold the pending setting between the start, text and end callbacks. Attribute values
 * are stored at once; text values are stored at the end tag.
 */
package oracle.olapi.xml;

import java.io.IOException;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads settings of the OLAP API from XML, as DataProvider writes them:
 * &lt;olapsettings&gt;&lt;setting name="..." value="..."/&gt;&lt;/olapsettings&gt;. Each element
 * with a name attribute is a setting; its value is its value attribute, or else its text.
 */
public class OlapSettingReader
{
  public OlapSettingReader()
  {
  }

  /**
   * When a name repeats, setProperty keeps the later value. SAX errors propagate unchanged.
   */
  public Properties readSettings(InputSource source) throws SAXException
  {
    final Properties props = new Properties();
    try
    {
      SAXParserFactory.newInstance().newSAXParser().parse(source, new DefaultHandler()
      {
        private String m_Name = null;
        private StringBuilder m_Text = null;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts)
        {
          String name = atts.getValue("name");
          if (null == name)
            return;
          String value = atts.getValue("value");
          if (null != value)
            props.setProperty(name, value);
          else
          {
            // Text can arrive in several characters calls, so it is collected here until the end
            // tag.
            m_Name = name;
            m_Text = new StringBuilder();
          }
        }

        @Override
        public void characters(char[] ch, int start, int length)
        {
          if (null != m_Text)
            m_Text.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName)
        {
          if (null != m_Name)
          {
            // Surrounding whitespace is trimmed, so <setting name="a"> x </setting> stores "a" as
            // "x".
            props.setProperty(m_Name, m_Text.toString().trim());
            m_Name = null;
            m_Text = null;
          }
        }
      });
    }
    catch (ParserConfigurationException | IOException e)
    {
      // Parser setup and I/O failures are wrapped so that callers handle only SAXException.
      throw new SAXException(e);
    }
    return props;
  }
}
