package oracle.dss.util.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.resource.UtilBundle;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Deserializes ObjectNode or ContainerNode from an XML file.
 *
 */
public class XMLObjectReader extends Reader {

	/**
	 * Create XMLObjectReader from the specified String
	 */
	public XMLObjectReader(String xml) {
		m_xml = xml;
		initialize();
	}

	/**
	 * Create XMLObjectReader from the specified Reader
	 */
	public XMLObjectReader(Reader reader) {
		m_reader = reader;
		initialize();
	}

	/**
	 * Create XMLObjectReader from the specified InputStream
	 */
	public XMLObjectReader(InputStream inputstream) {
		try {
			// The charset name "UTF8" is tried first. If creating that reader throws, the stream
			// is decoded with the platform default charset instead.
			m_reader = new InputStreamReader(inputstream, "UTF8");
		} catch (Exception e) {
			m_reader = new InputStreamReader(inputstream);
		}
		initialize();
	}

	/**
	 * Reuse the thread's parser or create a new one,
	 * and load the resource bundle.
	 */
	private void initialize() {
		// s_tls is public and static, and stays null unless set from outside. A parser is reused
		// only when this thread's value is a DOMParser; any other value leaves m_parser null.
		if (s_tls != null) {
			Object parser = s_tls.get();
			try {
				if (parser != null && parser instanceof DOMParser) {
					m_parser = (DOMParser) parser;
				}
			} catch (Exception ex) {
				m_parser = null;
			}
		}

		// Whitespace-only text is dropped and warnings are off only for a parser created here. A
		// parser taken from s_tls keeps its own settings.
		if (m_parser == null) {
			m_parser = new DOMParser();
			m_parser.setPreserveWhitespace(false);
			m_parser.showWarnings(false);
		}
		if (m_Resources == null)
		{
			// If the bundle is missing, m_Resources stays null, and later message lookups receive
			// null.
			try {
				m_Resources = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle");
			} catch (MissingResourceException e) {
				e.printStackTrace();
				m_Resources = null;
			}
		}
	}

	/**
	 * Set validation mode - data validation while reading
	 */
	public void setValidationMode(boolean validation) {
		m_isValidate = validation;
	}

	/**
	 * The path is resolved with getResourceAsStream relative to this class. The DTD is parsed with
	 * validation off. It is applied to later reads only when validation mode is on.
	 */
	public void setDTD(String path, String root) throws BIIOException, BIParseException, BISAXException {
		InputStream instream = getClass().getResourceAsStream(path);

		if (instream == null) {
			throw new BIIOException(UtilBundle.getResourceString("DTD cannot be found", m_Resources), null);
		} else {
			try {
				synchronized (this) // --- BEGIN--- BEGIN SYCHRONIZED CODE BLOCK --- BEGIN ---
				{
					m_parser.setValidationMode(false);

					m_parser.parseDTD(instream, root);
					m_dtd = m_parser.getDoctype();
				}//---- END ---- END SYCHRONIZED CODE BLOCK ---------- END ----------

			} catch (IOException ioe) {
				throw new BIIOException(ioe.getLocalizedMessage(), null);
			} catch (XMLParseException pe) {
				throw new BIParseException(
						pe.getMessage(0),
						pe.getPublicId(),
						pe.getSystemId(),
						pe.getLineNumber(0),
						pe.getColumnNumber(0),
						pe.getMessageType(0),
						null
				);
			} catch (org.xml.sax.SAXException se) {
				throw new BISAXException(se.getLocalizedMessage(), null);
			}
		}

	}

	/**
	 * Read an XML file and construct an ObjectNode
	 * with no CharacterMap applied.
	 */
	public ObjectNode readObjectNode() throws BIIOException, BIParseException, BISAXException {
		return readObjectNode(null);
	}

	/**
	 * Read an XML file and construct an ObjectNode.
	 * Apply the specified CharacterMap during parsing.
	 */
	public ObjectNode readObjectNode(CharacterMap charMap) throws BIIOException, BIParseException, BISAXException {
		// For string input, each read builds a fresh StringReader, so the same string can be read
		// again. Reader and stream input is closed after the first read.
		if (m_xml != null) {
			m_reader = new StringReader(convertCharacters(m_xml, charMap));
		}
		try {
			synchronized (this) // --- BEGIN--- BEGIN SYCHRONIZED CODE BLOCK --- BEGIN ---
			{

				// The validation mode, doctype and parse are set in one block so that all of them
				// apply to this parse.
				m_parser.setValidationMode(m_isValidate);
				if (m_isValidate && m_dtd != null) {
					m_parser.setDoctype(m_dtd);
				}

				m_parser.parse(m_reader);

				m_doc = m_parser.getDocument();

			}//---- END ---- END SYCHRONIZED CODE BLOCK ---------- END ----------

			// The root is detached from the document so the new node owns it. The document keeps
			// no root element.
			Element tag = (Element) m_doc.removeChild(m_doc.getDocumentElement());

			ObjectNode fObjectNode = new ObjectNode(new ObjectScope(), tag);

			// This closes the underlying reader. Any later read from a Reader or InputStream
			// source fails with BIIOException.
			close();

			return fObjectNode;

		} catch (java.io.IOException ioe) {
			throw new BIIOException(ioe.getLocalizedMessage(), null);
		} catch (XMLParseException pe) {
			throw new BIParseException(
					pe.getLocalizedMessage(),
					pe.getPublicId(),
					pe.getSystemId(),
					pe.getLineNumber(),
					pe.getColumnNumber(),
					pe.getMessageType(0),
					null
			);

		} catch (org.xml.sax.SAXException se) {
			throw new BISAXException(se.getLocalizedMessage(), null);
		}


	}

	/**
	 * Read an XML file and construct a ContainerNode
	 * with no CharacterMap applied.
	 */
	public ContainerNode readContainerNode() throws BIIOException, BIParseException, BISAXException {
		return readContainerNode(null);
	}

	/**
	 * Read an XML file and construct a ContainerNode.
	 * Apply the specified CharacterMap during parsing.
	 */
	public ContainerNode readContainerNode(CharacterMap charMap) throws BIIOException, BIParseException, BISAXException {
		if (m_xml != null) {
			m_reader = new StringReader(convertCharacters(m_xml, charMap));
		}
		try {
			synchronized (this) // --- BEGIN--- BEGIN SYCHRONIZED CODE BLOCK --- BEGIN ---
			{

				m_parser.setValidationMode(m_isValidate);

				if (m_isValidate && m_dtd != null) {
					m_parser.setDoctype(m_dtd);
				}

				m_parser.parse(m_reader);
			}//---- END ---- END SYCHRONIZED CODE BLOCK ---------- END ----------

			m_doc = m_parser.getDocument();

			Element tag = (Element) m_doc.removeChild(m_doc.getDocumentElement());

			ContainerNode fContainerNode = new ContainerNode(new ObjectScope(), tag);

			close();

			return fContainerNode;

		} catch (java.io.IOException ioe) {
			throw new BIIOException(ioe.getLocalizedMessage(), null);
		} catch (XMLParseException pe) {
			throw new BIParseException(
					pe.getLocalizedMessage(),
					pe.getPublicId(),
					pe.getSystemId(),
					pe.getLineNumber(),
					pe.getColumnNumber(),
					pe.getMessageType(0),
					null
			);

		} catch (org.xml.sax.SAXException se) {
			throw new BISAXException(se.getLocalizedMessage(), null);
		}

	}

	/**
	 * Read XML into the specified char[]
	 */
	public int read(char[] cbuf, int off, int len) throws IOException {
		return m_reader.read(cbuf, off, len);
	}

	/**
	 * Close the XMLObjectReader
	 */
	public void close() throws IOException {
		m_reader.close();
	}

	private String convertCharacters(String s, CharacterMap charMap) {
		if (charMap != null) {
			Vector convMap = charMap.getMappings();

			if (convMap != null) {
				// The mappings are undone in reverse order with key and value swapped, mirroring
				// the writer. Example: if the writer applied A→X then B→Y, this applies Y→B then
				// X→A.
				for (int i = convMap.size() - 1; i > -1; i--) {
					Object holder = convMap.elementAt(i);
					if (holder instanceof CharacterMap.CharHolder) {
						CharacterMap.CharHolder charHolder = (CharacterMap.CharHolder) convMap.elementAt(i);

						// Replaces every occurrence.
						s = s.replace(charHolder.getValue(), charHolder.getKey());
					} else if (holder instanceof CharacterMap.StringHolder) {
						CharacterMap.StringHolder strHolder = (CharacterMap.StringHolder) convMap.elementAt(i);
						s = replace(s, 0, strHolder.getValue(), strHolder.getKey());
					}
				}
			}
		}

		return s;

	}

	/**
	 * The scan resumes after the inserted text, so text that newAttr brings in is not replaced
	 * again. Example: replace("aa", 0, "a", "ab") gives "abab". rawAttr must be non-empty, because
	 * an empty one matches at every offset and the recursion never ends. Each match adds one level
	 * of stack depth.
	 */
	private String replace(String s, int offset, String rawAttr, String newAttr) {
		int pos = s.indexOf(rawAttr, offset);
		if (pos > -1) {
			// replace with new attribute and recursively replace after it
			s = s.substring(0, pos) + newAttr + s.substring(pos + rawAttr.length(), s.length());
			s = replace(s, pos + newAttr.length(), rawAttr, newAttr);
		}
		return s;
	}

	private XMLDocument m_doc;
	private boolean m_isValidate = false;
	private DOMParser m_parser;
	private Reader m_reader;
	private String m_xml;
	private DTD m_dtd;
	/**
	 * Must be set, per thread, to a ThreadLocal holding a DOMParser for parsers to be reused.
	 */
	public static ThreadLocal s_tls;
	protected ResourceBundle m_Resources = null;

}
