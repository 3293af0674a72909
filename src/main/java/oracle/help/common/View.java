package oracle.help.common;

import java.io.IOException;
import java.net.URL;

import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

/**
 * One view of a helpset, such as its table of contents: the navigator type that shows it and the
 * engine that reads its data file. The data is read once, on first request.
 */
public class View
{
  public View(Book book, String basePath, String type, DataEngine engine, URL dataURL,
              String encoding, String title, String label, String name)
  {
    _book = book;
    _basePath = basePath;
    // Help treats the type as the class name of the navigator it creates.
    _type = type;
    _engine = engine;
    _dataURL = dataURL;
    _encoding = encoding;
    _title = title;
    _label = label;
    _name = name;
  }

  public Book getBook()
  {
    return _book;
  }

  /**
   * The folder of the data file, ending with '/'; relative topic URLs resolve against it.
   */
  public String getBasePath()
  {
    return _basePath;
  }

  public String getType()
  {
    return _type;
  }

  public DataEngine getEngine()
  {
    return _engine;
  }

  public URL getDataURL()
  {
    return _dataURL;
  }

  public String getEncoding()
  {
    return _encoding;
  }

  public String getTitle()
  {
    return _title;
  }

  public String getLabel()
  {
    return _label;
  }

  public String getName()
  {
    return _name;
  }

  public Target getTitleImage()
  {
    // The title and label images are set only through their setters and are null until then.
    return _titleImage;
  }

  public void setTitleImage(Target titleImage)
  {
    _titleImage = titleImage;
  }

  public Target getLabelImage()
  {
    return _labelImage;
  }

  public void setLabelImage(Target labelImage)
  {
    _labelImage = labelImage;
  }

  /**
   * The object the engine builds from the data file, for example the root TopicTreeNode of a
   * table of contents.
   */
  public synchronized Object getData() throws IOException
  {
    // Synchronized, so concurrent first callers run the engine once. A null result is not kept,
    // and the engine is asked again on the next call.
    if (_data == null)
    {
      // The base path must be an absolute URL. If it is not, MalformedURLException (an
      // IOException) leaves getData, nothing is cached, and the next call tries again.
      URL baseURL = (_basePath == null) ? null : new URL(_basePath);
      _data = _engine.createDataObject(this, baseURL, _dataURL, _encoding, null);
    }
    return _data;
  }

  private Book       _book;
  private String     _basePath;
  private String     _type;
  private DataEngine _engine;
  private URL        _dataURL;
  private String     _encoding;
  private String     _title;
  private String     _label;
  private String     _name;
  private Target     _titleImage;
  private Target     _labelImage;
  private Object     _data;
}
