package oracle.help.common;

import java.awt.Rectangle;

import oracle.help.library.Book;

/**
 * A named kind of topic window from a helpset (wintype): its size, position, title, colours and
 * toolbar, kept as the strings of the file. A window of this type that the user moved or resized
 * keeps those bounds for the next topic of the type.
 */
public class WindowType
{
  /**
   * The book this type was read from.
   */
  public WindowType(Book book)
  {
    _book = book;
  }

  public Book getBook()
  {
    return _book;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public boolean isDefault()
  {
    return _default;
  }

  public void setDefault(boolean isDefault)
  {
    _default = isDefault;
  }

  public WindowCoordinate getHeight()
  {
    return _height;
  }

  /**
   * Height and y use the vertical axis, width and x the horizontal. The flag picks the screen
   * dimension that percentages and far-edge values refer to.
   */
  public void setHeight(String height)
  {
    _height = new WindowCoordinate(height, false);
  }

  public WindowCoordinate getWidth()
  {
    return _width;
  }

  public void setWidth(String width)
  {
    _width = new WindowCoordinate(width, true);
  }

  public WindowCoordinate getX()
  {
    return _x;
  }

  public void setX(String x)
  {
    _x = new WindowCoordinate(x, true);
  }

  public WindowCoordinate getY()
  {
    return _y;
  }

  public void setY(String y)
  {
    _y = new WindowCoordinate(y, false);
  }

  /**
   * Replaces size and position with the given bounds in pixels.
   */
  public void setBounds(Rectangle bounds)
  {
    // The bounds are stored as plain pixel strings, so a percentage or far-edge value from the
    // file is replaced by absolute pixels from now on.
    setX(String.valueOf(bounds.x));
    setY(String.valueOf(bounds.y));
    setWidth(String.valueOf(bounds.width));
    setHeight(String.valueOf(bounds.height));
  }

  /**
   * Colours are kept as the helpset's strings and are not parsed here.
   */
  public String getTextFG()
  {
    return _textFG;
  }

  public void setTextFG(String textFG)
  {
    _textFG = textFG;
  }

  public String getLinkFG()
  {
    return _linkFG;
  }

  public void setLinkFG(String linkFG)
  {
    _linkFG = linkFG;
  }

  public String getPageBG()
  {
    return _pageBG;
  }

  public void setPageBG(String pageBG)
  {
    _pageBG = pageBG;
  }

  public String getTitle()
  {
    return _title;
  }

  public void setTitle(String title)
  {
    _title = title;
  }

  /**
   * The toolbar string as written in the file.
   */
  public String getToolbar()
  {
    return _toolbar;
  }

  public void setToolbar(String toolbar)
  {
    _toolbar = toolbar;
  }

  private Book             _book;
  private String           _name;
  /**
   * Set through setDefault; false for a new type.
   */
  private boolean          _default;
  private WindowCoordinate _height;
  private WindowCoordinate _width;
  private WindowCoordinate _x;
  private WindowCoordinate _y;
  private String           _textFG;
  private String           _linkFG;
  private String           _pageBG;
  private String           _title;
  private String           _toolbar;
}
