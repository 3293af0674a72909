package oracle.help.library;

import java.net.URL;
import java.util.Vector;

import oracle.help.common.AssociativeLink;
import oracle.help.common.WindowType;

/**
 * The books a help system shows, in the order they were added. Lookups try each book in turn.
 */
public class Library
{
  public Library()
  {
  }

  public synchronized void addBook(Book book)
  {
    // Null and duplicate books are ignored, so each book is tried only once per lookup.
    if (book != null && !_books.contains(book))
      _books.addElement(book);
  }

  public synchronized void removeBook(Book book)
  {
    _books.removeElement(book);
  }

  /**
   * Null when the library holds no books.
   */
  public synchronized Book[] getBooks()
  {
    if (_books.isEmpty())
      return null;
    // A copy, so that lookups can walk the books outside the lock while others are added or
    // removed.
    Book[] books = new Book[_books.size()];
    _books.copyInto(books);
    return books;
  }

  /**
   * The URL of the first book that maps the ID, or null.
   */
  public URL mapIDToURL(String mapID)
  {
    // Works on a snapshot; a book added during the lookup is not tried.
    Book[] books = getBooks();
    for (int i = 0; books != null && i < books.length; i++)
    {
      URL url = books[i].mapIDToURL(mapID);
      if (url != null)
        return url;
    }
    return null;
  }

  /**
   * The window type that the first book naming one for the URL defines under that name, or null.
   */
  public WindowType mapURLToWindowType(URL url)
  {
    Book[] books = getBooks();
    for (int i = 0; books != null && i < books.length; i++)
    {
      String name = books[i].mapURLToWindowTypeName(url);
      // When a book names a type it does not define, the later books are still tried.
      if (name != null)
      {
        WindowType[] types = books[i].getWindowTypes();
        for (int j = 0; types != null && j < types.length; j++)
        {
          if (name.equals(types[j].getName()))
            return types[j];
        }
      }
    }
    return null;
  }

  /**
   * The topics that every book links under the name, gathered into one link; null when none does.
   */
  public AssociativeLink getAssociativeLink(String name)
  {
    // The name must not be null, since each link's name is compared with name.equals.
    AssociativeLink result = new AssociativeLink(name);
    Book[] books = getBooks();
    for (int i = 0; books != null && i < books.length; i++)
    {
      AssociativeLink[] links = books[i].getAssociativeLinks();
      for (int j = 0; links != null && j < links.length; j++)
      {
        if (name.equals(links[j].getName()))
        {
          oracle.help.common.Topic[] topics = links[j].getTopics();
          for (int k = 0; topics != null && k < topics.length; k++)
            result.addTopic(topics[k]);
        }
      }
    }
    // A link gathering no topics is reported as null rather than as an empty link.
    return (result.getTopicCount() == 0) ? null : result;
  }

  private Vector _books = new Vector();
}
