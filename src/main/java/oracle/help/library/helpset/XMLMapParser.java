/*
 * Fills two caller-supplied maps from a map file: target name to absolute URL, and URL to window
 * type. getMappingTables opens the file, derives a base directory from the map URL, and passes a
 * buffered reader to parseMap. parseMap checks the first non-blank line for an XML declaration and
 * then uses either the XML walker or the line-based reader. Relative URLs in both formats resolve
 * against that base. An optional TopicNameConvention gets the base and, in XML, the parts of a
 * topicNameConvention element.
 */
package oracle.help.library.helpset;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import oracle.help.common.TopicNameConvention;
import oracle.help.common.util.Canonicalizer;
import oracle.help.common.util.LocaleUtils;
import oracle.help.common.xml.ParserFactory;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;

/**
 * Parses MAP files, in XML or in the older line based format.
 */
public class XMLMapParser
{
    public static final String TAG_MAP = "map";
    public static final String TAG_MAPID = "mapid";
    public static final String PARAM_TARGET = "target";
    public static final String PARAM_URL = "url";
    public static final String PARAM_WINTYPE = "wintype";
    public static final String TAG_TOPIC_NAME_CONVENTION = "topicNameConvention";
    public static final String TAG_TEXT = "text";
    public static final String TAG_FILENAME = "filename";
    public static final String PARAM_URLBASE = "urlBase";
    public static final String PARAM_SEPARATOR = "separator";
    
    private byte[] buffer = null;
    
    private final int BUF_SIZE = 256;
    /**
     * This method parses a map out of the given URL and puts the target:url and url:wintype maps
     * in the given HashMaps
     */
    public static void getMappingTables(URL mapUrl,
                                        String encoding,
                                        HashMap targetToUrl,
                                        HashMap urlToWinType)
    {
        // Same as the five-argument form with no topic name convention.
        getMappingTables(mapUrl, encoding, targetToUrl, urlToWinType, null);
    }
    
    public static void getMappingTables(URL mapUrl,
                                        String encoding,
                                        HashMap targetToUrl,
                                        HashMap urlToWinType,
                                        TopicNameConvention convention)
    {
        // A fresh parser per call, so no state carries over between map files.
        XMLMapParser mapParser = new XMLMapParser();
        BufferedReader reader = null;
        
        // Any failure in opening, sniffing or parsing is printed and swallowed. The maps then hold
        // only what was put in before the failure.
        try
        {
            reader =
                new BufferedReader(
                           LocaleUtils.createInputStreamReader(
                                        openInputStream(mapUrl),
                                        encoding));
            // The base is the map URL up to its last '/': file:/help/map.xml gives file:/help/.
            String mapURLString = mapUrl.toString();
            Canonicalizer.fixSeparators( mapURLString );
            String mapURLBase = mapURLString.substring(0,
                             (mapURLString.lastIndexOf('/') + 1) );
            // Set before parsing so that a non-empty urlBase attribute in the file can override it
            // later.
            if ( convention != null )
              convention.setURLBase( mapURLBase );
            mapParser.parseMap(reader, mapURLBase,
                               targetToUrl, urlToWinType, convention);

        }
        catch (Exception e) { e.printStackTrace(); }
        finally {
            if( reader != null )
            {
              try {reader.close();} catch (Exception ignore) {}
            }
        }
    }
    
    private XMLMapParser()
    {
        buffer = new byte[BUF_SIZE];
    }
    
    void parseMap(BufferedReader reader,
                  String mapURLBase,
                  HashMap targetToUrl,
                  HashMap urlToWinType)
      throws IOException, XMLParseException
    {
        // Same as the five-argument form with no topic name convention.
        parseMap(reader, mapURLBase, targetToUrl, urlToWinType, null);
    }
    
    void parseMap(BufferedReader reader,
                  String mapURLBase,
                  HashMap targetToUrl,
                  HashMap urlToWinType,
                  TopicNameConvention convention)
      throws IOException, XMLParseException
    {
        boolean needToParseOldFormat = true, hasDelimiters = false;
        String delim1="", delim2="";
        
        // The blank lines and first line read while sniffing must fit within the 1024-character
        // mark limit, or reset throws IOException.
        reader.mark(1024);
        
        //skip blank lines
        String line = reader.readLine();
        while ( line != null && line.length() == 0 )
          line = reader.readLine();
        // An empty or all-blank file returns without touching the maps.
        if ( line == null )
          return;

        // Matches "<?xml" anywhere in the first non-blank line, ignoring case.
        hasDelimiters = (line.toLowerCase().indexOf("<?xml") != -1);
        // Rewinds to the mark so the chosen parser reads the file from its first character, blank
        // lines included.
        reader.reset();
        if ( hasDelimiters )
        {
            XMLNode root = ParserFactory.createParser(reader, mapURLBase).getRoot();
            _handleMap( root.getFirstChild(), mapURLBase,
                        targetToUrl, urlToWinType, convention );
        }
        else
          parseOldFormat( reader, mapURLBase, targetToUrl, urlToWinType );
    }
    
    private void _handleMap( XMLNode first,
                            String mapURLBase, HashMap targetToUrl,
                            HashMap urlToWinType, TopicNameConvention convention )
      throws XMLParseException
    {
      // The root tag name is compared ignoring case.
      if  (!(first.getTokenValue()).equalsIgnoreCase(TAG_MAP) )
      {
        throw new XMLParseException( "Toplevel tag is not MAP: " +
                                     first.getTokenValue() );
      }
      else
      {
        XMLNode next = first.getFirstChild();
        while ( next != null )
        {
          // A topicNameConvention child is only read when a convention was supplied; otherwise it
          // is skipped like any other non-mapid tag.
          if ( convention != null &&
               next.getTokenValue().equalsIgnoreCase( TAG_TOPIC_NAME_CONVENTION ) )
          {
            _handleTopicConvention( next, convention );
          }
          // A mapid needs a url that resolves and a target; otherwise it is skipped silently.
          // wintype is optional and keyed by the resolved URL. A repeated target overwrites the
          // earlier entry.
          if ( (next.getTokenValue()).equalsIgnoreCase( TAG_MAPID ) )
          {
              URL url = null;
			  String urlValue =
				  next.getTokenProperty(PARAM_URL);
              
              if ( urlValue != null )
              {
                try {
                    url = Canonicalizer.getAbsoluteURL(mapURLBase, urlValue);
                }
                catch( MalformedURLException e)
                {
                    url = null;
                }
              }
              
              if ( url != null )
              {
                  String target =
                      next.getTokenProperty(PARAM_TARGET);

                  if ( target != null )
                  {
                      String wintype =
                          next.getTokenProperty(PARAM_WINTYPE);

                      if ( wintype != null )
                          urlToWinType.put(url, wintype);

                      targetToUrl.put(target, url);
                  }                    
              }
            }
            next = next.getNextSibling();
        }
      }
    }
    
    /**
     * For file URLs it first tries FileInputStream on the URL's path. If that fails for any
     * reason, it falls back to url.openStream, so the path gets a second attempt.
     */
    private static InputStream openInputStream(URL url) throws IOException {
        // Local files are opened directly, everything else goes through the URL
        InputStream in = null;
        if (url.getProtocol().equals("file")) {
            try {
                in = new FileInputStream(url.getFile());
            }
            catch (Exception ignore) {}
        }
        if (in == null) {
            in = url.openStream(); // normal method to get inputstream
        }
        
        return in;
    }
    
    
    
    /**
     * Reads lines of the form target = url, either part optionally quoted. Text after a colon that
     * follows the url is dropped, so this format never adds to urlToWinType.
     */
    private void parseOldFormat(BufferedReader mapReader,
       String mapURLBase, HashMap targetToUrl, HashMap urlToWinType) throws IOException
    {
        String target, wintype;
        
        URL url = null;
        int charIndex;
        
        while (true)
        {
            wintype =
                target = "";
            
            url = null;
            
            String line = mapReader.readLine();
            
            if (line == null)
                break;
            
            if (line.length() == 0)
                continue;
            
            // Lines starting with ';' are comments.
            if (line.charAt(0) == ';')
                continue;
            
            charIndex = line.indexOf('=');
            // Lines without '=' carry no mapping and are skipped.
            if (charIndex == -1) continue;
            
            target = line.substring(0,charIndex).trim();
            
            // A quoted target loses its first and last characters.
            if (target.charAt(0) == '\"')
                target = target.substring(1,target.length()-1);
            
            line = line.substring(charIndex+1).trim();
            
            // A colon inside a quoted url, as in "http://...", belongs to it; only one after it cuts.
            charIndex = line.indexOf(':', line.indexOf('\"', 1) + 1);
            
            // For "a.htm":w the closing quote is at 6, so the search starts at 7, finds the colon
            // there, and the quotes are then stripped to a.htm. For a.htm:w there is no second
            // quote, so -1 + 1 starts the search at 0 and the colon at 5 cuts it to a.htm.
            if (charIndex != -1) {
                line = line.substring(0,charIndex).trim();
            }
            
            if (line.length() > 0 && line.charAt(0) == '\"')
                line = line.substring(1,line.length()-1);
            
            // An empty or malformed url skips the line. A repeated target overwrites the earlier
            // mapping.
            if (line.length() > 0) {
                try {
                    url = Canonicalizer.getAbsoluteURL(mapURLBase, line);
                }
                catch( MalformedURLException e)
                {
                    url = null;
                }
            }
            if (url != null)
                targetToUrl.put(target, url);
        }
    }
    
    /**
     * Walks the element's children in a fixed order. Leading text nodes go to setBeginningText in
     * turn. The first non-text node's tag becomes the first part, and a filename tag may supply a
     * separator. The next node's string becomes the middle text, and the node after it may supply
     * a separator. An optional final node gives the ending text. Conventions rejected by the
     * setters are printed and abandoned.
     */
    private void _handleTopicConvention( XMLNode first,
                                         TopicNameConvention convention
                                       )
    {
          String urlBase = first.getTokenProperty( PARAM_URLBASE );
          // A non-empty urlBase overrides the base that getMappingTables derived from the map
          // file's location.
          if ( urlBase != null && ! urlBase.equals("") )
            convention.setURLBase( urlBase );
          try
          {
            XMLNode next = first.getFirstChild();
            String nextToken = null, nextString = null, firstToken = null;
            // leading text nodes form the beginning text, up to the first non-text node
            do
            {
              nextToken = next.getTokenValue();
              nextString = next.getString();
              if ( nextToken.equals( TAG_TEXT ) )
                convention.setBeginningText( nextString );
              else
              {
                firstToken = nextToken;
                convention.setFirst( nextToken );
                _considerFileSeparator( next, convention );
              }
              next = next.getNextSibling();
            } while ( firstToken == null );
            convention.setMiddleText( next.getString() );
            next = next.getNextSibling();
            _considerFileSeparator( next, convention );
            next = next.getNextSibling();
            if ( next != null )
              convention.setEndingText( next.getString() );
          }
          catch (TopicNameConvention.MalformedConventionException e)
          {
            e.printStackTrace();
          }
    }

    /**
     * Only a filename node with a non-empty separator attribute changes the convention; any other
     * node leaves it as is.
     */
    private void _considerFileSeparator( XMLNode node,
                                          TopicNameConvention convention )
    {
      if ( TAG_FILENAME.equals( node.getTokenValue() ) )
      {
        String separator = node.getTokenProperty( PARAM_SEPARATOR );
        if ( separator != null && ! separator.equals("") )
          convention.setFileSeparator( separator );
      }
    }

}
