package oracle.olap.awm.dataobject.query;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A query description file of a plugin: the reports that the navigator shows under a schema
 * (files whose names end in "schema.xml") or a cube ("cube.xml"). The file is read on the first
 * getTree call. Its form is the plainest one the callers need:
 * <pre>
 * &lt;folder name="Reports"&gt;
 *   &lt;folder name="Tables" hide="false"&gt;
 *     &lt;report name="All tables" helpid="..." hidequery="false" errormessage="..."&gt;
 *       &lt;sql&gt;SELECT table_name FROM all_tables WHERE owner = :owner&lt;/sql&gt;
 *     &lt;/report&gt;
 *     &lt;report name="Sizes" viewclass="my.plugin.ViewerClass"/&gt;
 *   &lt;/folder&gt;
 * &lt;/folder&gt;
 * </pre>
 * The root element is the top folder; "folder" elements become FolderDOs and "report" elements
 * LeafDOs. A report's SQL names the navigator's parameters (owner, schema, aw_name, cube_name,
 * user ...) as :name; they are bound as values, never pasted into the text.
 */
public class QueryXML
{
  /**
   * @param file the file's path; inside a jar, the jar's path, "!/" and the entry's name; a bare
   *        name from a jar is a resource on the class path, beside this class (awmtree.xml)
   * @param fromJar whether the file is an entry of a jar
   */
  public QueryXML(String file, boolean fromJar)
  {
    m_file = file;
    m_fromJar = fromJar;
  }

  public String getFile()
  {
    return m_file;
  }

  public boolean isFromJar()
  {
    return m_fromJar;
  }

  /** The parsed file, read once. */
  public synchronized AWMTree getTree() throws Exception
  {
    // A failed read leaves the tree null, so the next call tries again.
    if (m_tree == null)
    {
      // A name from a jar without "!/" is a resource found relative to this class's package, such
      // as "awmtree.xml".
      if (m_fromJar && m_file.indexOf("!/") < 0)
      {
        InputStream in = QueryXML.class.getResourceAsStream(m_file);
        if (in == null)
          throw new java.io.FileNotFoundException(m_file);
        m_tree = parse(in);
      }
      else if (m_fromJar)
      {
        int split = m_file.indexOf("!/");
        // For example, "/p/plugin.jar!/q/cube.xml" opens "/p/plugin.jar" and reads the entry
        // "q/cube.xml"; split + 2 steps over "!/".
        JarFile jar = new JarFile(m_file.substring(0, split));
        try
        {
          // The whole entry is parsed before the finally block closes the jar.
          m_tree = parse(jar.getInputStream(jar.getEntry(m_file.substring(split + 2))));
        }
        finally
        {
          jar.close();
        }
      }
      else
      {
        m_tree = parse(new FileInputStream(new File(m_file)));
      }
    }
    return m_tree;
  }

  static AWMTree parse(InputStream in) throws Exception
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Entity references stay reference nodes instead of being replaced by their text.
      factory.setExpandEntityReferences(false);
      return AWMTree.fromElement(factory.newDocumentBuilder().parse(in).getDocumentElement());
    }
    finally
    {
      // The stream is closed here even when parsing fails, so callers hand over a stream and never
      // reuse it.
      in.close();
    }
  }

  private final String m_file;
  private final boolean m_fromJar;
  private AWMTree m_tree;
}
