package oracle.help.htmlBrowser;

import java.awt.Point;
import java.util.EventObject;

/**
 * A link to one of the help system's own addresses was followed instead of shown: alink: (ID
 * 2000), popup: (2001), topicid: (2002) or custom: (2003). The data is what follows the first
 * colon, such as "a.html" for "popup:a.html".
 */
public class ProtocolEvent extends EventObject
{
  /**
   * The id is one of 2000 to 2003, as in the class comment. For "topicid:intro", the data is
   * "intro". The location may be null.
   */
  public ProtocolEvent(Object source, int id, String data, Point location)
  {
    super(source);
    _id = id;
    _data = data;
    _location = location;
  }

  public int getID()
  {
    return _id;
  }

  public String getData()
  {
    return _data;
  }

  /**
   * Where the link was followed, or null when it is not known.
   */
  public Point getLocation()
  {
    return _location;
  }

  private int    _id;
  private String _data;
  private Point  _location;
}
