package oracle.sysman.emSDK.conf;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.emSDK.emd.dtd.TargetMetadata;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Plain stand-in for the installer of the management agent's targets (the agent is not rebuilt
 * here): the targets are kept for this process. A target file holds elements with TYPE and NAME
 * attributes; their other attributes become the target's properties.
 */
public class TargetInstaller
{
  /**
   * Keyed by "type/name" in insertion order; every access locks on this map.
   */
  private static final LinkedHashMap targets = new LinkedHashMap();

  private TargetInstaller()
  {
  }

  public static void addTargetFromFile(String file) throws TargetAdditionException
  {
    Document doc = parse(file);
    // "*" matches every element at any depth in document order, so targets may sit anywhere, the
    // root included.
    NodeList all = doc.getElementsByTagName("*");
    int added = 0;
    // A duplicate throws after earlier targets of the same file were already added.
    synchronized (targets)
    {
      for (int i = 0; i < all.getLength(); i++)
      {
        Element e = (Element)all.item(i);
        String type = e.getAttribute("TYPE");
        String name = e.getAttribute("NAME");
        // Elements lacking either attribute are skipped, not errors; only a file with none at all
        // fails.
        if (type.length() == 0 || name.length() == 0)
          continue;
        String key = type + "/" + name;
        if (targets.containsKey(key))
          throw new TargetAdditionException(TargetAdditionException.DUPLICATE_TARGET,
                                            "Target " + key + " exists already");
        HashMap props = new HashMap();
        NamedNodeMap attrs = e.getAttributes();
        for (int j = 0; j < attrs.getLength(); j++)
          props.put(attrs.item(j).getNodeName(), attrs.item(j).getNodeValue());
        String label = e.getAttribute("DISPLAY_NAME");
        // An empty DISPLAY_NAME is kept as null, so the label falls back to the type.
        targets.put(key, new TargetMetadata(type, name, label.length() == 0 ? null : label, props));
        added++;
      }
    }
    if (added == 0)
      throw new TargetAdditionException(TargetAdditionException.NO_TARGET, file + " names no target");
  }

  /** Checks that the console configuration file can be read; this stand-in has no console to add it to. */
  public static void addToConsoleConfigWebapp(String file) throws TargetAdditionException
  {
    parse(file);
  }

  public static void deleteTarget(String type, String name)
  {
    synchronized (targets)
    {
      targets.remove(type + "/" + name);
    }
  }

  public static TargetMetadata getTarget(String type, String name)
  {
    synchronized (targets)
    {
      return (TargetMetadata)targets.get(type + "/" + name);
    }
  }

  private static Document parse(String file) throws TargetAdditionException
  {
    File f = new File(file);
    if (!f.isFile())
      throw new TargetAdditionException(TargetAdditionException.FILE_NOT_FOUND, file);
    try
    {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
    }
    catch (Exception e)
    {
      throw new TargetAdditionException(TargetAdditionException.BAD_FILE, file + ": " + e);
    }
  }
}
