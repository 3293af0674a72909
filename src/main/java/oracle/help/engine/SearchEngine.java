package oracle.help.engine;

import java.net.URL;

import oracle.help.common.View;
import oracle.help.common.search.IndexFileQueryHandler;

/**
 * The default engine of a search view: its data file is a full text index (.idx), searched by an
 * IndexFileQueryHandler. Pages found resolve against the view's folder.
 */
public class SearchEngine extends DataEngine
{
  /**
   * The handler, or null when the index cannot be opened.
   */
  public Object createDataObject(View view, URL baseURL, URL dataURL, String encoding,
                                 String params)
  {
    // Only the view and the index file are passed on; baseURL, encoding and params are ignored.
    return IndexFileQueryHandler.getInstance(view, null, dataURL);
  }
}
