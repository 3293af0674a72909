package oracle.olapi.xml;

import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.ParserAdapter;

/**
* 
*   This is the top level class that is used to read XML files
*   
 */
public abstract class XMLProcessor extends TagHandler
{

    /**
   *  This method reads in XML documents.  It handles most error 
   *  situations to simplify the calling code.
   *  
   */
    final public void parse(InputSource rgXML) throws java.io.IOException,
      SAXException
    {
      // ensure that we reset the parser always
      //
        if (needsReset())
            resetState();

        // A new reader is built for every parse.
        XMLReader reader = createXMLReader();

        // We always leave the XML processor in a state
        // where it should be reset before use.
        // Since exceptions may be caught by the client
        // code, we have to assume that a reset will
        // be required from this point.
        //
        setNeedsReset(true);

        // We re-initialize the state of the XML processor
        // prior to our parse to ensure that the result tree
        // starts with the origin state of the derived class.
        //
        setState(getInitialState());

        // Parse the XML document.
        //
        reader.parse(rgXML);

        // If any errors have been recorded, throw the root exception.
        //
        if (hasErrors()) reportAllErrors();

        // This is reached only when parsing recorded no errors. An exception thrown by the parser
        // skips it.
        finishObjectCreation();

        // Perform a sanity check to ensure that the tree parsed into
        // a valid result (if possible).
        //
        validateParsedObjects();

        // This second check reports errors recorded during validation.
        if (hasErrors()) reportAllErrors();

    }

    /**
   * Calls the parse(InputSource) method for parsing the given Reader object.
   */
    final public void parse(java.io.Reader reader) throws java.io.IOException,
      SAXException
    {
        // All overloads funnel into parse(InputSource), so the reset and error handling apply to
        // each.
        parse(new InputSource(reader));
    }

    /**
   * Calls the parse(Inputsource) method for parsing the XML in the given String.
   */
    final public void parse(String stXML) throws java.io.IOException,
      SAXException
    {
        parse(new java.io.StringReader(stXML));
    }

    /**
   * Default constructor.
   */
    protected XMLProcessor()
    {
    }

    /**
  *  This is a hook for derived classes to do any validation of parsed objects.
  *  (e.g. convert cross-object references from ID to object references)
  */
    protected void validateParsedObjects()
    {
    }

    /**
  * 	Finishes processing the parsed object
   */
    protected void finishObjectCreation()
    {
        // Reset the XMLProcessor for possible future use.
        // Note:  This will cause the attributes as well as
        // the structural representation of the XML stream
        // to be released, but the parsed data should remain.
        //
        setState(null);
        // This drops the locator from the finished parse so that it is not kept beyond it.
        setDocumentLocator(null);
    }

    /**
  * 	Creates the xml reader for the underlying SAX parser
   */
    private XMLReader createXMLReader() throws java.io.IOException,
      SAXException
    {
        SAXParser parser = new SAXParser();
        // The property is set on the parser itself before wrapping. ParserAdapter does not pass
        // unrecognized properties through to the parser it wraps.
        parser.setProperty("oracle.xdkjava.security.resolveEntityDefault", 
                           Boolean.FALSE);
      
        // ParserAdapter presents the parser, used as a SAX1 Parser, through the SAX2 XMLReader
        // interface.
        XMLReader reader = new ParserAdapter(parser);

        // This object receives content, entity and error callbacks. All three must be registered
        // before reader.parse is called.
        reader.setContentHandler(this);
        reader.setEntityResolver(this);
        reader.setErrorHandler(this);
        return reader;
    }

    /**
  * If a root exception has been recorded, throw it
   */
    private void reportAllErrors()
    {

        // This throws only when a root exception was recorded. The method declares no checked
        // exceptions, so that exception must be unchecked.
        if (null != getRootException()) throw getRootException();

    }

}
