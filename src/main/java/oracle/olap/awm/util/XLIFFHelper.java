/*
 * Translates source strings by looking them up in a locale-specific XLIFF resource found through
 * the given class loader. Nothing is loaded until getTranslation first runs with a non-English
 * user language. Then open builds the resource name from the base name and the default locale,
 * parses it once, and caches the DOM in _document. Each lookup runs an XPath query whose source
 * text is quoted by xpathLiteral. A missing resource, a missing entry or a lookup error returns
 * the input unchanged.
 */
package oracle.olap.awm.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.DOMException;
import org.xml.sax.SAXException;

/**
 * Class for getting translations via resource bundles in XLIFF format.
 */
public class XLIFFHelper
{

	private static final Logger LOGGER = Logger.getLogger(XLIFFHelper.class.getName());
	
	/**
	 * open uses this loader whenever a base name is set, so it must be non-null by the first
	 * non-English translation.
	 */
	private ClassLoader m_cl;

	/**
	 * Null means not loaded yet or loading failed, so getTranslation retries open on every call
	 * until a document is parsed.
	 */
	private XMLDocument _document;
	private DOMParser _parser;
	private String _name;

	public XLIFFHelper(ClassLoader cl, String baseDocName){
		this.m_cl = cl;
		setBaseDocName(baseDocName);
	}
	
	/**
	 * Clearing the document and parser makes the next translation load from the new name.
	 */
	private void setBaseDocName(String name) {
		_name = name;
		_document = null;
		_parser = null;
	}
	
	private void open(){
		InputStream is = null;		
		if (_name != null){
			try {
				// Try the full locale first, then fall back to the language only
				String suffix = Locale.getDefault() + ".xliff";
				// Example: for base name msgs.xlf and default locale fr_FR, the first try is
				// msgs_fr_FR.xliff. If that is absent, the suffix is cut at its last underscore
				// and msgs_fr.xliff is tried. A locale with no underscore gets only the first try.
				String baseName = _name.substring(0,_name.lastIndexOf("."));
				String ext = baseName + "_" + suffix;
				is = m_cl.getResourceAsStream(ext);
				if(is == null && suffix.lastIndexOf("_") > 0)
				{
					suffix = suffix.substring(0, suffix.lastIndexOf("_")) + ".xliff";
					ext = baseName + "_" + suffix;
					is = m_cl.getResourceAsStream(ext);
				}
				
				if (is != null){
				
					// The parser is created once and then reset for reuse on later loads.
					if (_parser== null){
						_parser = new DOMParser();					
					} else {
						_parser.reset();
					}
					_parser.setPreserveWhitespace(false);
					_parser.parse(is);
					_document = _parser.getDocument();
				}

			} catch (XMLParseException xmle) {
				LOGGER.log(Level.WARNING, xmle.getStackTrace()[0].toString(), xmle);
			} catch (SAXException saxe) {
				LOGGER.log(Level.WARNING, saxe.getStackTrace()[0].toString(), saxe);
			} catch (IOException e) {
				Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			} finally {
				// The stream is closed after success or failure, and close errors are swallowed so
				// they can't replace a parse result.
				if (is != null) {
					try {
						is.close();
					} catch (Exception e) {
					}
				}				
			}
		}
	}
	
	public String getTranslation(String src) {
		// With an English user language, every string is returned as given and no resource is ever
		// opened.
		if (!System.getProperty("user.language").equalsIgnoreCase("en")) {			
	
			if (_document == null && _name != null) {
				open();
			}
			try {
				String q = "file/body/trans-unit[source = " + xpathLiteral(src) + "]/target";
				// A null or empty source, or no parsed document, gives back the input.
				if (_document== null || src == null || src.length() <= 0) {
					return src;
				}
				// Takes the first target of a trans-unit whose source text equals src; no match
				// returns src.
				XMLNode xe = (XMLNode)((XMLNode)_document.getDocumentElement()).selectSingleNode(q);
				if (xe==null){
					return src;
				}
				return xe.getTextContent();
			} catch (XSLException e) {
				// XPath and DOM errors are only logged, then control falls through to return src.
				LOGGER.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			} catch(DOMException e) {
				LOGGER.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
			}
		}
		return src;
	}

	/* Quotes a value as an XPath string literal, whatever quotes it contains */
	private static String xpathLiteral(String value) {
		if (value == null || value.indexOf('\'') < 0) {
			return "'" + value + "'";
		}
		if (value.indexOf('"') < 0) {
			return "\"" + value + "\"";
		}
		// Example: It's "x" has both quote kinds, so it becomes concat('It', "'", 's "x"'), which
		// rebuilds the text with no literal needing an escape.
		return "concat('" + value.replace("'", "', \"'\", '") + "')";
	}
}
