package oracle.help.common;

import java.net.URL;

import oracle.help.library.Book;

/**
 * A target named by a map ID, resolved through the maps of the book that holds it.
 */
public class IndirectTarget implements Target
{
  public IndirectTarget(Book book, String id)
  {
    _book = book;
    _id = id;
  }

  public Book getBook()
  {
    return _book;
  }

  public String getID()
  {
    return _id;
  }

  /**
   * Null when there is no book or the book maps no URL to the ID.
   */
  public URL getURL()
  {
    // A null ID also gives null.
    if (_book == null || _id == null)
      return null;
    return _book.mapIDToURL(_id);
  }

  public String toString()
  {
    // Null when there is no ID.
    return _id;
  }

  private Book   _book;
  private String _id;
}
