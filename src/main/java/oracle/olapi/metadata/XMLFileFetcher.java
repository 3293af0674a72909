package oracle.olapi.metadata;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.xml.sax.InputSource;

/**
 * Reads metadata XML from a file instead of from the database.
 */
public class XMLFileFetcher
{
  private final String m_FileName;

  public XMLFileFetcher(String fileName)
  {
    m_FileName = fileName;
  }

  public String getFileName()
  {
    return m_FileName;
  }

  /** Opens the file as a source of XML; the caller closes its reader. */
  public InputSource fetchXML() throws IOException
  {
    // Always decoded as UTF-8, whatever the XML declaration says, because the parser is given a
    // character stream rather than bytes.
    Reader reader = new InputStreamReader(new FileInputStream(m_FileName), StandardCharsets.UTF_8);
    InputSource source = new InputSource(reader);
    // The system ID lets relative references in the XML resolve against the file's location.
    source.setSystemId(new java.io.File(m_FileName).toURI().toString());
    return source;
  }
}
