package oracle.dss.persistence.administration;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/**
*  Builds a tree of XMLBranch objects from the SAX events of an XML file.
*/
public class XMLBranchHandler extends HandlerBase
{
	private XMLBranch m_currentBranch = null;
	private XMLBranch m_rootBranch = null;
	ErrorHandler m_errorHandler = null;

	public static void main(String[] argv) throws IOException
	{
		if (argv.length != 1)
		{
			System.err.println ("Usage: cmd filename");
			System.exit (1);
		}

		try
		{
			Parser parser = new SAXParser();
			((SAXParser)parser).setPreserveWhitespace(false);
			XMLBranchHandler handler;
			parser.setDocumentHandler(handler = new XMLBranchHandler());
			parser.parse(fileToURL(new File (argv[0])).toString());
			
			XMLBranch root = handler.getRoot();
			root.printAll();
		}
		catch (Throwable t)
		{
			t.printStackTrace ();
		}
		System.exit (0);
	}

	//////////////////////////////////////////////////////////////////////
	// Event callbacks.
	//////////////////////////////////////////////////////////////////////
	public void startDocument() throws SAXException
	{
		if (m_currentBranch != null)
		{
			// Closing a mute branch writes nothing but removes its children.
			m_currentBranch.close();
		}
		m_currentBranch = null;
	}

	public void endDocument() throws SAXException
	{		
		if (m_currentBranch != null)
			m_currentBranch.close();
		m_currentBranch = null;
	}

	public void startElement(String qName, AttributeList attrs)
		throws SAXException
	{
		// Branches are built without a writer, so the tree is mute and building it writes nothing.
		XMLBranch  xmlBranch = createXMLBranchHandler(qName, attrs);

		if (m_currentBranch != null)
		{
			m_currentBranch.addChild(xmlBranch);
		}
		else
		{
			m_rootBranch = xmlBranch;
		}
		m_currentBranch = xmlBranch;
	}


	public void endElement(String qName) throws SAXException
	{
		// When the root element ends this becomes null, since the root has no parent.
		m_currentBranch = m_currentBranch.getParent();
	}

	public void characters(char ch[], int start, int length)
		throws SAXException
	{
		String s = new String(ch, start, length);

		// All character data is appended, including whitespace unless the parser drops it. One run
		// of text may arrive in several calls.
		m_currentBranch.addData(s);
	}

	/**
	* Factory method to create a XMLBranch object.  Useful for derived classes to overwrite
	* to implement custom XMLBranchs (very useful and encouraged!).
	* @param qName The qualified name (with prefix), or the empty string if qualified names are not available.
	* @param attrs The specified or defaulted attributes.
	*/
	public XMLBranch createXMLBranchHandler(String qName, AttributeList attrs)
	{
		XMLBranch node = XMLBranch.getInstance(qName);

		// A repeated attribute name keeps the last value.
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String aName = attrs.getName(i);
				String value = attrs.getValue(i);

				node.setAttribute(aName, value);
			}
		}
		return node;
	}

	static URL fileToURL(File file)
	{
		 //some glue code to deal with raw java api's.
		String      path = file.getAbsolutePath();
		String      fSep = System.getProperty("file.separator");
		URL                tURL = null;

		// Example: C:\docs\a.xml becomes /C:/docs/a.xml, giving file:/C:/docs/a.xml.
		if (fSep != null && fSep.length() == 1)
			path = path.replace(fSep.charAt(0), '/');

		if (path.length() > 0 && path.charAt(0) != '/')
			path = '/' + path;
		try
		{
			tURL = new URL("file", null, path);
		}
		catch (MalformedURLException e)
		{
			// The file protocol is always available, so this is not expected.
			throw new Error("unexpected MalformedURLException");
		}

		return tURL;
	}

	public XMLBranch getRoot()
	{
		return m_rootBranch;
	}
	public XMLBranch getCurrentBranch()
	{
		return m_currentBranch;
	}

	/**       * Registers the given ErrorHandler to receive error related events.
	  * @param handler the ErrorHandler associated with this handler.
		* @see #getErrorHandler
	  */
	public void addErrorHandler(ErrorHandler handler)
	{
		if(handler!=null)
			m_errorHandler=handler;
	}

	/**
	  * Gets the ErrorHandler associated with this handler
		* @see #addErrorHandler
	  */
	public ErrorHandler getErrorHandler()
	{
		if(m_errorHandler==null)
			m_errorHandler=new DefaultErrorHandler();
		return m_errorHandler;
	}

	public void removeErrorHandler()
	{
		m_errorHandler = new DefaultErrorHandler();
	}
}
