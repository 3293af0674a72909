/*
 * Holds a list of objects, each tagged with a MIME primary type and subtype, and converts the list
 * to and from an XML "MIME" object node. Content handlers are looked up first by the full
 * "primary/sub" key and then by the primary type alone; the constructor maps image/gif, image/jpeg
 * and every "image" or "file" primary type to one DefaultContentHandler. Text objects without a
 * handler are written and read as strings, and objects of any other unhandled type are left out.
 * The fields m_primary and m_sub are shared state: setContent, getXMLAsString, setXMLAsString and
 * setPersistableAttributes overwrite them, and getPersistableAttributes reports them.
 */
package oracle.dss.persistence.util;

import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIXMLException;
import oracle.dss.util.xml.MIMENode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

// -----------------------------------------------------------------------------
// MIMEPersistable
//
// class for holding multiple objects adhering to mime standards
// -----------------------------------------------------------------------------
public class MIMEPersistable implements Persistable
{
	/**
	 * Fallback handlers keyed by primary type only, consulted when m_handlers has no entry for the
	 * exact "primary/sub" key.
	 */
	private Hashtable m_primHandlers;
	private Hashtable m_handlers;
	/**
	 * Together with m_sub, the type of the object most recently added, written or read, so it
	 * tracks only one object even when m_objs holds several.
	 */
	private String m_primary;
	private String m_sub;
	/**
	 * Stored MIMEObj entries in insertion order; starts with room for 10 and grows by 10.
	 */
	private Vector m_objs = new Vector(10,10);

	public MIMEPersistable() {
		m_handlers = new Hashtable(5,5);
		m_primHandlers = new Hashtable(5,5);
		// register default handler for objects
		ContentHandler obj = new DefaultContentHandler();
		m_handlers.put ("image/gif", obj);
		m_handlers.put ("image/jpeg", obj);
		m_primHandlers.put("image", obj);
		m_primHandlers.put("file", obj);
	}

	/**
	 * The handler table argument is ignored, so handlers come only from the constructor.
	 */
	public void initialize(Hashtable handlerTable) {
		// do nothing
	}

	/**
	 * The argument is ignored and a new attributes object is built; after getXMLAsString the
	 * subtypes are those of the last stored object.
	 */
	public PersistableAttributes getPersistableAttributes (PersistableAttributes newAttrs) {
		PersistableAttributes attrs = new PersistableAttributes();
		attrs.setObjectType ("MIME");
		attrs.setCompSubType1(m_primary);
		attrs.setCompSubType2(m_sub);
		return (attrs);
	}

	public void setPersistableAttributes (PersistableAttributes attrs) {
		m_primary = attrs.getCompSubType1();
		m_sub = attrs.getCompSubType2();
	}

	public AggregateInfo[] getPersistableComponents () {
		return (null);
	}

	public void setPersistableComponents (AggregateInfo[] componentsInfo) {

	}

	/**
	 * Each object becomes one "Binary" MIMENode; e.g. image/png misses m_handlers, finds the
	 * "image" fallback, and is encoded to bytes, while text/plain finds no handler and is written
	 * as a string.
	 */
	public String getXMLAsString() throws BIPersistenceException {

		ObjectNode objNode = new ObjectNode( "MIME");
		MIMEObj obj;

		for (int i=0; i< m_objs.size(); i++) {
			obj = (MIMEObj) m_objs.elementAt(i);

			m_primary = obj.getPrimaryType();
			m_sub = obj.getSubtype();
			String key = m_primary+"/"+m_sub;
			ContentHandler handler = (ContentHandler) m_handlers.get(key);
			if (handler == null) {
				handler = (ContentHandler) m_primHandlers.get(m_primary);
			}
			Object payload = null;
			if (handler != null) {
				try {
					payload = handler.convertObjectToBinary (obj.getObject(), obj.isCompress());
				}
				catch (Exception e) {
					throw (new BIPersistenceException(e.getMessage(), e));
				}
				// The cast assumes the handler returns a byte array for any object it converts.
				objNode.addProperty(new MIMENode ("Binary", (byte[]) payload, obj.getPrimaryType(), obj.getSubtype(), obj.isCompress()));
			}
			else if (m_primary.equals("text")) {
				// For text types the stored object must be a String, or the cast throws.
				objNode.addProperty(new MIMENode ("Binary", (String) obj.getObject(), obj.getPrimaryType(), obj.getSubtype(), obj.isCompress()));
			}
		}

		// write node to string
		try {
			XMLObjectWriter writer = new XMLObjectWriter();
			writer.setIndentEnabled (true);
			writer.writeObjectNode (objNode);
			return (writer.toString());
		}
		catch (BIXMLException e) {
			throw (new BIPersistenceException(e.getMessage(), e));
		}
	}

	/**
	 * Reads one "Binary" property, decodes it with the same handler lookup as writing, and appends
	 * the result to m_objs without clearing earlier entries, so two calls keep both objects.
	 */
	public boolean setXMLAsString(String str) throws BIPersistenceException {
		try {
			XMLObjectReader reader = new XMLObjectReader (str);
			ObjectNode holder = reader.readObjectNode();
			ObjectNode payload = holder.getPropertyValueAsObjectNode("Binary", true);
			MIMENode mime = new MIMENode (payload);

			m_primary = mime.getPrimaryType();
			m_sub = mime.getSubtype();
			byte[] bin = mime.getBinary();
			// The compression flag read here is passed to the handler and stored with the object,
			// so a rewrite keeps the same setting.
			boolean bCompress = mime.getPropertyValueAsBoolean("Compressed");

			String key = m_primary+"/"+m_sub;
			ContentHandler handler = (ContentHandler) m_handlers.get(key);
			if (handler == null) {
				handler = (ContentHandler) m_primHandlers.get(m_primary);
			}
			Object data = null;
			if (handler != null) {
				try {
					data = handler.convertBinaryToObject(bin, bCompress);
				}
				catch (Exception e) {
					throw (new BIPersistenceException(e.getMessage(), e));
				}
			}
			else if (m_primary.equals("text")) {
				data = mime.getText();
			}
			// When neither a handler nor the text rule applies, nothing is added, yet the method
			// still returns true.
			if (data != null) {
				m_objs.addElement(new MIMEObj (m_primary, m_sub, data, bCompress));
			}
			return (true);


		}
		catch (Exception ex) {
			// Any failure, including a BIPersistenceException thrown above, is wrapped in a new
			// BIPersistenceException.
			throw (new BIPersistenceException(ex.getMessage(), ex));
		}
	}

	/**
	 * Appends even when an object of the same type exists; getContent then returns only the
	 * earlier one.
	 */
	public void setContent(String pType, String sType, Object obj, boolean bCompress)
	{
		m_primary = pType;
		m_sub = sType;
		MIMEObj  m = new MIMEObj(pType, sType, obj, bCompress);
		m_objs.addElement(m);
	}

	/**
	 * Returns the first stored object whose primary type and subtype both match exactly, or null
	 * when none does.
	 */
	public Object getContent(String pType, String sType)
	{
		for (int i=0; i< m_objs.size(); i++) {
			MIMEObj obj = (MIMEObj) m_objs.elementAt(i);
			if (obj.getPrimaryType().equals(pType) && obj.getSubtype().equals(sType))
				return (obj.getObject());
		}
		return null;
	}

	// private class for holding information for each object
	private class MIMEObj
	{
		private String _primary;
		private String _sub;
		private Object _bin;
		private boolean _compress;

		MIMEObj(String primary, String sub, Object obj, boolean bCompress) {
			_primary = primary;
			_sub = sub;
			_bin = obj;
			_compress = bCompress;
		}

		String getPrimaryType() {
			return (_primary);
		}

		String getSubtype() {
			return (_sub);
		}

		Object getObject() {
			return _bin;
		}

		boolean isCompress() {
			return (_compress);
		}
	}

}
