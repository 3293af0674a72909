package oracle.help.engine;

import java.io.IOException;
import java.net.URL;

import oracle.help.common.View;

/**
 * Reads the data file of a helpset section into the object its users work with, such as a
 * TopicMap for a map section. Engines are named by class in the helpset file and created with
 * their no-argument constructor.
 */
public abstract class DataEngine
{
  /**
   * @param view     the view the data belongs to, or null for a section that is not a view
   * @param baseURL  the folder relative URLs of the data resolve against, or null for the data
   *                 file's own folder
   * @param dataURL  the data file
   * @param encoding the encoding of the data file
   * @param params   the engine's parameters from the helpset file, or null
   */
  public abstract Object createDataObject(View view, URL baseURL, URL dataURL, String encoding,
                                          String params)
    throws IOException;

  /**
   * For sections that are not views, such as maps: the name is not used.
   */
  public Object createDataObject(String name, URL baseURL, URL dataURL, String encoding,
                                 String params)
    throws IOException
  {
    // The cast picks the View overload; a bare null would be ambiguous between the two. A subclass
    // that overrides only the View form gets these sections with a null view.
    return createDataObject((View)null, baseURL, dataURL, encoding, params);
  }
}
