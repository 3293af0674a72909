package oracle.olapi.metadata;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import oracle.express.idl.util.WstringHolder;
import oracle.olapi.data.source.DataProvider;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Asks the server in which languages the descriptions of metadata objects are stored. The
 * answer is XML in which each language is a Language element, named by its Name attribute or by
 * its text.
 */
public final class PersistentLanguageFetcher
{
  private PersistentLanguageFetcher()
  {
  }

  /** The languages of the objects of the given IDs, each once, in the order of the answer. */
  public static List<String> fetchPersistentLanguages(String[] ids, DataProvider dataProvider)
  {
    WstringHolder output = dataProvider.getPersistentLanguagesXML(ids);
    final List<String> languages = new ArrayList<String>();
    // A null answer means no languages, not an error.
    if (null == output.value)
      return languages;
    try
    {
      // The default factory is not namespace aware, so element names are matched on qName, which
      // holds the element name.
      SAXParserFactory.newInstance().newSAXParser().parse(
        new InputSource(new StringReader(output.value)), new DefaultHandler()
        {
          private StringBuilder m_Text = null;

          @Override
          public void startElement(String uri, String localName, String qName, Attributes atts)
          {
            if ("Language".equals(qName))
            {
              // A Name attribute wins. The element's text is then ignored, because m_Text is not
              // started.
              String name = atts.getValue("Name");
              if (null != name)
                add(name);
              else
                m_Text = new StringBuilder();
            }
          }

          @Override
          public void characters(char[] ch, int start, int length)
          {
            // Text is collected only inside a Language element without a Name attribute.
            // Characters may arrive over several calls.
            if (null != m_Text)
              m_Text.append(ch, start, length);
          }

          @Override
          public void endElement(String uri, String localName, String qName)
          {
            if ("Language".equals(qName) && null != m_Text)
            {
              add(m_Text.toString().trim());
              m_Text = null;
            }
          }

          private void add(String language)
          {
            // Empty names are skipped, and a repeated language keeps its first position.
            if (0 < language.length() && !languages.contains(language))
              languages.add(language);
          }
        });
    }
    catch (ParserConfigurationException | SAXException | IOException e)
    {
      // Any parse failure aborts the whole list; no partial result is returned.
      throw new IllegalStateException("Invalid language list from the server", e);
    }
    return languages;
  }
}
