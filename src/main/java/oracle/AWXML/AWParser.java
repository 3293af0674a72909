package oracle.AWXML;

import java.io.InputStream;
import java.io.StringReader;
import java.util.Date;

import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The Parser class parses an input XML document and creates
 * in-memory representations of the object graph represented by the XML input.
 */

public class AWParser {

  /**
  * This method parses an input XML document with a SAX parser that uses
  * an AWHandlerBase as its handler.
  *
  * @param xmlString <code>String</code>, The XML Schema property.
  * @return <code>String</code>, "Success" or "Fail"
  */
  public static String Parse(String xmlString)
  {
   // Result stays "Success" unless an exception is caught; all failures are printed and reported
   // as "Fail".
   String sResult;
   AWHandlerBase handlerBase;

   try {
        sResult="Success";
        // A new handler per call, so no parsed objects carry over between calls.
        handlerBase = new AWHandlerBase();


      // Step 1: create a SAXParser.

        SAXParser saxParser = new SAXParser();

      // Step 2: set the EntityResolver or register your own
      // Step 3: set the ContentHandler or register your own
      // Step 4: set the DTDHandler or register your own
      // Step 5: set the ErrorHandler or register your own

       saxParser.setValidationMode(0);
       // One handler serves all four SAX roles, so it sees content, entities, DTD events and
       // errors.
       saxParser.setContentHandler (handlerBase);        // Register content handler
       saxParser.setEntityResolver (handlerBase);        // Register entity resolver
       saxParser.setDTDHandler(handlerBase);             // Register DTD handler
       saxParser.setErrorHandler(handlerBase);           // Register error handler
       try
       {
   // Step 6: parsing the XML data stream
         saxParser.parse(new StringReader (xmlString));

         // Must run after parse: references to elements that appear later in the document can be
         // resolved only once all of it has been read.
         handlerBase.ProcessUnResolvedRefs();


         System.out.println("parsing complete.........");
       }
       catch (SAXParseException spe)
       {
        System.out.println(spe.getMessage());
        sResult="Fail";
       }
       catch (SAXException se)
       {
        System.out.println(se.getMessage());
        sResult="Fail";
       }
    }
    catch (Exception e)
    {
        System.out.println (e.toString());
        sResult="Fail";

    }

   return sResult;
  }


    /**
     * Parse an XML Schema input stream.
     *
     * @param xmlSchemaInputStream
     * @return "Success" or "Fail"
     */
    public static String Parse(InputStream xmlSchemaInputStream) {

        // Same steps as the String version, reading from the given stream instead.
        String sResult;
        AWHandlerBase handlerBase;

        try {
            sResult="Success";
            handlerBase = new AWHandlerBase();

            // Step 1: create a SAXParser.
            SAXParser saxParser = new SAXParser();

            // Step 2: set the EntityResolver or register your own
            // Step 3: set the ContentHandler or register your own
            // Step 4: set the DTDHandler or register your own
            // Step 5: set the ErrorHandler or register your own
            saxParser.setValidationMode(0);
            saxParser.setContentHandler (handlerBase);        // Register content handler
            saxParser.setEntityResolver (handlerBase);        // Register entity resolver
            saxParser.setDTDHandler(handlerBase);             // Register DTD handler
            saxParser.setErrorHandler(handlerBase);           // Register error handler
            try {
                // Step 6: parsing the XML data stream
                saxParser.parse(xmlSchemaInputStream);
                // Runs after parse, once every referenced element has been read.
                handlerBase.ProcessUnResolvedRefs();
               System.out.println("parsing complete.........");
            }
            catch (SAXParseException spe) {
                System.out.println(spe.getMessage());
                sResult="Fail";
            }
            catch (SAXException se) {
                System.out.println(se.getMessage());
                sResult="Fail";
            }
        }
        catch (Exception e) {
            System.out.println (e.toString());
            sResult="Fail";
        }
        return sResult;

    } // End method.


/**
  * The main class method to parse an input XML document and create
  * in memory objects defined in the document.
  *
  * @param xmlString <code>String</code>, The XML Schema property
  * @param userName <code>String</code>, The userName of the database
  * @param password <code>String</code>, The password of the database
  * @param connectString <code>String</code>, The connectString of the database
  * @return <code>String</code>, "Success" or "Fail"
  */
  public static String Parse(String xmlString, String userName,
                     String password, String connectString)
  {
   // The connection is opened only after parsing and reference resolution succeed.
   String sResult;
   AWHandlerBase handlerBase;

   try {
        Date dateStart = new Date();
        long lStartTime = dateStart.getTime();
        sResult="Success";
        handlerBase = new AWHandlerBase();


      // Step 1: create a SAXParser.

        SAXParser saxParser = new SAXParser();

      // Step 2: set the EntityResolver or register your own
      // Step 3: set the ContentHandler or register your own
      // Step 4: set the DTDHandler or register your own
      // Step 5: set the ErrorHandler or register your own

       saxParser.setValidationMode(0);
       saxParser.setContentHandler (handlerBase);        // Register content handler
       saxParser.setEntityResolver (handlerBase);        // Register entity resolver
       saxParser.setDTDHandler(handlerBase);             // Register DTD handler
       saxParser.setErrorHandler(handlerBase);           // Register error handler
       try
       {
   // Step 6: parsing the XML data stream
         saxParser.parse(new StringReader (xmlString));
         handlerBase.ProcessUnResolvedRefs();

         System.out.println("parsing complete.........");

         //Step 7: open a connection to the database
         AWConnection conn = new AWConnection(userName, password, connectString);
         Date dateEnd = new Date();
         long lEndTime = dateEnd.getTime();
         conn.close();
       }
       catch (SAXParseException spe)
       {
        System.out.println(spe.getMessage());
        sResult="Fail";
       }
       catch (SAXException se)
       {
        System.out.println(se.getMessage());
        sResult="Fail";
       }
    }
    catch (Exception e)
    {
        System.out.println (e.toString());
        sResult="Fail";

    }

   return sResult;
}

  /**
  * The main method to parse the input XML document and create
  * the in memory objects defined in the document.
  *
  * @param args <code>String[]</code>, The input file which contains the XML
  * document is passed in as args[0] and passed subsequently into the
  * SAX2 parser for parsing.
  */

  public static void main (String[] args)
  {
   try {
        // Step 0.1: Check for command-line arguments
        //
        if (args.length != 1) {
            // Exits with status 1 unless exactly one argument is given.
            System.err.println ("Usage: SAXSample filename");
            System.exit (1);
        }

        AWHandlerBase handlerBase;
        handlerBase = new AWHandlerBase();
      // Step 1: create a SAXParser.

        SAXParser saxParser = new SAXParser();

      // Step 2: set the EntityResolver or register your own
      // Step 3: set the ContentHandler or register your own
      // Step 4: set the DTDHandler or register your own
      // Step 5: set the ErrorHandler or register your own

       saxParser.setValidationMode(0);
       saxParser.setContentHandler (handlerBase);        // Register document handler
       saxParser.setEntityResolver(handlerBase);         // Register entity resolver
       saxParser.setDTDHandler(handlerBase);             // Register DTD handler
       saxParser.setErrorHandler(handlerBase);           // Register error handler
       try
       {
   // Step 6: parsing the XML data stream
       saxParser.parse(AWParseUtilities.createURL(args[0]).toString());
       handlerBase.ProcessUnResolvedRefs();
       System.out.println("parsing complete.........");
       }
       catch (SAXParseException spe)
       {
        System.out.println(spe.getMessage());
       }
       catch (SAXException se)
       {
        System.out.println(se.getMessage());
       }
    }
    catch (Exception e)
    {
        System.out.println (e.toString());

    }

  } // end of main


  /**
  * Parses an input XML document, opens a default connection and reports
  * the elapsed times.
  *
  * @param xmlString <code>String</code>, The XML Schema property
  * @return <code>String</code>, the elapsed times or "Fail"
  */
  public static String ParseTest(String xmlString)
  {
   // Reports elapsed milliseconds instead of "Success".
   String sResult;
   AWHandlerBase handlerBase;

   try {
        sResult="Success";
        handlerBase = new AWHandlerBase();


      // Step 1: create a SAXParser.

        SAXParser saxParser = new SAXParser();

      // Step 2: set the EntityResolver or register your own
      // Step 3: set the ContentHandler or register your own
      // Step 4: set the DTDHandler or register your own
      // Step 5: set the ErrorHandler or register your own

       saxParser.setValidationMode(0);
       saxParser.setContentHandler (handlerBase);        // Register content handler
       saxParser.setEntityResolver (handlerBase);        // Register entity resolver
       saxParser.setDTDHandler(handlerBase);             // Register DTD handler
       saxParser.setErrorHandler(handlerBase);           // Register error handler
       try
       {
        // Timing starts before parsing, so timeB minus timeA covers parsing, reference resolution
        // and opening the connection.
        long timeA = new Date().getTime();

         //Step 6: parsing the XML data stream
         saxParser.parse(new StringReader(xmlString));
         handlerBase.ProcessUnResolvedRefs();

         //Step 7: open a connection to the database
         AWConnection c = new AWConnection();
         long timeB = new Date().getTime();
         long timeC = new Date().getTime();
         sResult = "elapsed time: " + " " + (timeB - timeA) + " " + (timeC - timeB);
         c.close();


       }
       catch (SAXParseException spe)
       {
        System.out.println(spe.getMessage());
        sResult="Fail";
       }
       catch (SAXException se)
       {
        System.out.println(se.getMessage());
        sResult="Fail";
       }
    }
    catch (Exception e)
    {
        System.out.println (e.toString());
        sResult="Fail";

    }

   return sResult;
  }

}
