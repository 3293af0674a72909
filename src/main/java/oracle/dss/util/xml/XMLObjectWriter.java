package oracle.dss.util.xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * Serializes ObjectNodes or ContainerNodes to an XML file.
 *
 */
public class XMLObjectWriter extends Writer {

	/**
	 * With no target, m_writer stays null. The XML is kept in m_xml and returned by toString.
	 */
	public XMLObjectWriter() {
		super();
	}

	/**
	 * Create XMLObjectWriter using specified Writer
	 */
	public XMLObjectWriter(Writer out) {
		// super(out) makes out the lock, so writeObjectNode synchronizes on the target writer.
		super(out);

		m_writer = new PrintWriter(out);
	}

	/**
	 * Create XMLObjectWriter using specified OutputStream
	 */
	public XMLObjectWriter(OutputStream out) {
		try {
			m_writer = new PrintWriter(new OutputStreamWriter(out, "UTF8"));
		} catch (Exception e) {
			m_writer = new PrintWriter(new OutputStreamWriter(out));
		}
	}

	/**
	 * Set whether indentation should be used.
	 */
	public void setIndentEnabled(boolean indent) {
		// Enabling indentation selects mode 2.
		if (indent)
			m_mode = 2;
		else
			m_mode = 0;
	}

	/**
	 * Set the indentation mode for writing XML
	 */
	public void setIndentMode(int indent) {
		m_mode = indent;
	}

	/**
	 * Get the indentation mode for writing XML.
	 */
	public int getIndentMode() {
		return m_mode;
	}

	/**
	 * Set the encoding type to be used when writing the XML header of
	 * the XML file.
	 */
	public void setEncoding(String encoding) {
		m_encoding = encoding;
	}


	/**
	 * Write an ObjectNode to an XML Document with no
	 * CharacterMap applied.
	 */
	public void writeObjectNode(BaseObjectNode fObjectNode) throws BIIOException {
		writeObjectNode(fObjectNode, null);
	}

	/**
	 * Serialize an ObjectNode or ContainerNode to XML
	 * using the given CharacterMap to convert special
	 * characters in the output.
	 */
	public void writeObjectNode(BaseObjectNode fObjectNode, CharacterMap charMap) throws BIIOException {
		synchronized (lock) {
			// Nodes that already have a DOM element write nothing; only the flush runs.
			if (fObjectNode != null && fObjectNode.getDOMElement() == null) {
				// s_margin covers a header without encoding, which is not counted in the estimate. For
				// example, <?xml version="1.0" ?> is 22 chars plus a newline, which fits within 30.
				int len = fObjectNode.getRequiredCapacity(0, m_mode) + s_margin;

				StringBuffer buf = new StringBuffer(len);

				// The header names the encoding only when one was set with setEncoding.
				this.writeHeader(buf, "1.0", m_encoding, charMap);

				if (m_mode > 0) {
					buf.append(BaseNode.NEW_LINE);
				}
				fObjectNode.finishAll(buf, "", m_mode);

				// The character map is applied to the whole text, header included.
				String xml = convertCharacters(buf.toString(), charMap);
				if (m_writer != null) {
					m_writer.print(xml);
				} else {
					m_xml = xml;
				}

			}

			try {
				flush();
			} catch (IOException ioe) {
				throw new BIIOException(ioe.getLocalizedMessage(), null);
			}
		}
	}

	/**
	 * Get a representation of the object in String form.
	 */
	public String toString() {
		// Without a target writer, this returns the last written XML, or "" if nothing was
		// written. Otherwise it returns the default Object string.
		if (m_writer == null) {
			if (m_xml == null) {
				return "";
			}
			return m_xml;
		}
		return super.toString();
	}

	/**
	 * Close the XMLObjectWriter
	 */
	public void close() {
		if (m_writer != null) {
			m_writer.close();
		}
	}

	/**
	 * Flush any pending output
	 */
	public void flush() throws IOException {
		if (m_writer != null) {
			m_writer.flush();
		}
	}

	/**
	 * Write XML characters
	 */
	public void write(char[] cbuf, int off, int len) throws IOException {
		if (m_writer != null) {
			m_writer.write(cbuf, off, len);
		}
	}

	private String convertCharacters(String s, CharacterMap charMap) {
		if (charMap != null) {
			Vector convMap = charMap.getMappings();
			if (convMap != null) {
				// The mappings are applied in list order, key to value. XMLObjectReader undoes
				// them in reverse.
				for (int i = 0; i < convMap.size(); i++) {
					Object holder = convMap.elementAt(i);

					if (holder instanceof CharacterMap.CharHolder) {
						CharacterMap.CharHolder charHolder = (CharacterMap.CharHolder) convMap.elementAt(i);

						s = s.replace(charHolder.getKey(), charHolder.getValue());
					} else if (holder instanceof CharacterMap.StringHolder) {
						CharacterMap.StringHolder strHolder = (CharacterMap.StringHolder) convMap.elementAt(i);

						s = replace(s, 0, strHolder.getKey(), strHolder.getValue());
					}
				}
			}
		}

		return s;
	}

	/**
	 * rawAttr must be non-empty, or the recursion never ends. The scan resumes after the inserted
	 * text.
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

	private void writeHeader(StringBuffer sb, String version, String encoding, CharacterMap charMap) {

		if (version == null) {
			version = "1.0";
		}

		Object header = null;
		if (encoding == null) {
			sb.append("<?xml version=\"");
			sb.append(version);
			sb.append("\" ?>");
		} else {
			sb.append("<?xml version=\"");
			sb.append(version);
			sb.append("\" encoding=\"");
			sb.append(encoding);
			sb.append("\" ?>");
		}
	}

	protected Object m_lock = new Object();

	private static final int s_margin = 30;
	private PrintWriter m_writer;
	private String m_encoding = null;
	private int m_mode = 0;
	private String m_xml;

}
