/*
 * Reads an XML link file into an array of AssociativeLink objects. The root must be a link element
 * whose children are linkitem elements, each with a topic attribute. Each linkitem holds linkentry
 * elements with target and text attributes. Any other tag, or an empty required attribute, raises
 * XMLParseException. Each entry becomes a SimpleTopic whose IndirectTarget resolves against the
 * given Book. Links collect in an instance list that each parse resets.
 */
package oracle.help.library.helpset;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;

import oracle.help.common.AssociativeLink;
import oracle.help.common.IndirectTarget;
import oracle.help.common.SimpleTopic;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.xml.ParserFactory;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.library.Book;

public class XMLLinkParser
{

//////////////////////////////////////////////////////////////////////
   public static final String TAG_LINK = "link";
   public static final String TAG_LINKITEM = "linkitem";
   public static final String TAG_LINKENTRY = "linkentry";
   public static final String PROP_TOPIC = "topic";
   public static final String PROP_TARGET = "target";
   public static final String PROP_TEXT = "text";

/**
 * Replaced at the start of every Reader-based parse, and holds only links with at least one topic.
 */
private ArrayList _links;

//////////////////////////////////////////////////////////////////////

public XMLLinkParser()
{}

//////////////////////////////////////////////////////////////////////


public AssociativeLink[] parseLinkFile(URL linkFileURL,
                                       String encoding,
                                       Book helpSet)
  throws IOException, XMLParseException
{
  // Decodes the URL's stream with the given encoding and always closes it in finally; errors from
  // close are ignored.
  InputStreamReader istreamReader = null;
  try
  {
    istreamReader =
      LocaleUtils.createInputStreamReader(linkFileURL.openStream(),
                                          encoding);

    return parseLinkFile(istreamReader, helpSet);
  }
  finally {
    if( istreamReader != null )
    {
      try {istreamReader.close();} catch (Exception ignore) {}
    }
  }
}


/**
 * Returns null rather than an empty array when no linkitem produced a topic, so callers must check
 * for null.
 */
public AssociativeLink[] parseLinkFile(Reader reader, Book helpSet)
  throws XMLParseException
{
  XMLNode root = ParserFactory.createParser(reader).getRoot();
  _links = new ArrayList();
  _handleLinks( root.getFirstChild(), helpSet );
  AssociativeLink[] links = null;

  if ( _links.size() > 0 )
  {
    links = new AssociativeLink[_links.size()];
    _links.toArray(links);
  }

  return links;
}

/**
 * Missing root or a root other than link fails at once. Otherwise every child of the root is
 * handled in document order.
 */
private void _handleLinks(XMLNode first, Book helpSet)
  throws XMLParseException
{
  if ( first == null )
    throw new XMLParseException( "No toplevel tag" );
  if ( ! first.tokenEquals( TAG_LINK ) )
    throw new XMLParseException( "Toplevel tag is not " + TAG_LINK + ": " +
                                 first.getTokenValue() );
  else
  {
    XMLNode next = first.getFirstChild();
    while ( next != null )
    {
      _handleLinkItem(next, helpSet);
      next = next.getNextSibling();
    }
  }
}

/**
 * Every child must be a linkitem with a non-empty topic; the first bad child aborts the whole
 * parse.
 */
private void _handleLinkItem(XMLNode first, Book helpSet)
  throws XMLParseException
{
  if ( !first.tokenEquals( TAG_LINKITEM ) )
  {
    throw new XMLParseException( "Expecting " + TAG_LINKITEM + ", got: " +
                                  first.getTokenValue() );
  }

  String topic = first.getTokenProperty( PROP_TOPIC );
  if ( topic == null || topic.equals("") )
  {
          throw new XMLParseException( "Found null topic in " + TAG_LINKITEM );
  }

  AssociativeLink link = new AssociativeLink(topic);

  XMLNode next = first.getFirstChild();
  while ( next != null )
  {
    _handleLinkEntry(next, link, helpSet);
    next = next.getNextSibling();
  }

  //add link to list. Drop empty links
  if ( link.getTopicCount() > 0 )
    _links.add( link );
}

/**
 * Both target and text must be non-empty. The target string is wrapped unresolved in an
 * IndirectTarget tied to the Book.
 */
private void _handleLinkEntry(XMLNode first,
                              AssociativeLink link,
                              Book helpSet )
  throws XMLParseException
{
  if (!first.tokenEquals( TAG_LINKENTRY ) )
  {
    throw new XMLParseException( "Expecting " + TAG_LINKENTRY + ", got: " +
                                  first.getTokenValue() );
  }

  String target = first.getTokenProperty( PROP_TARGET );
  if ( target == null || target.equals("") )
  {
    throw new XMLParseException( "Found null target in " + TAG_LINKENTRY );
  }

  String title = first.getTokenProperty( PROP_TEXT );
  if ( title == null || title.equals("") )
  {
    throw new XMLParseException( "Found null title in " + TAG_LINKENTRY );
  }

  IndirectTarget targetObject = new IndirectTarget(helpSet, target);
  SimpleTopic topic = new SimpleTopic( title, targetObject );
  link.addTopic( topic );
}


  }
