package oracle.sysman.emSDK.nav;

import java.util.HashMap;
import java.util.Map;

/**
 * One entry of a console page's navigation path: its name (the page path it stands for), the text
 * shown and the destination URL, with named properties such as target and type.
 */
public class Link implements Cloneable
{
  private String name;
  private String text;
  private String destination;
  /**
   * Handed out by getProperties inside this package, so it is shared with those callers.
   */
  private HashMap properties = new HashMap();

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getText()
  {
    return text;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public String getDestination()
  {
    return destination;
  }

  public void setDestination(String destination)
  {
    this.destination = destination;
  }

  public String getProperty(String key)
  {
    return (String)properties.get(key);
  }

  public void setProperty(String key, String value)
  {
    properties.put(key, value);
  }

  Map getProperties()
  {
    return properties;
  }

  /** A copy whose properties can change without touching this link's. */
  public Object clone()
  {
    try
    {
      Link copy = (Link)super.clone();
      // super.clone copies only the map reference; a new map keeps the copy's property changes
      // from reaching this link. Values are strings, so copying the map is enough.
      copy.properties = new HashMap(properties);
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.toString());
    }
  }

  public String toString()
  {
    return "Link[name=" + name + ", text=" + text + ", destination=" + destination + "]";
  }
}
