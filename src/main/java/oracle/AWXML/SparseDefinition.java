/*
 * Models a sparse definition as an ordered list of Dimension objects, writes it to XML, and
 * creates or deletes it through an AWConnection. WriteToXML writes the element tag and attributes,
 * then takes from WriteContentsToXML the inherited contents followed by one IDRef per dimension,
 * in list order. Create sends the id from getId and the same dimension list in a single
 * create_sparsedefinition call. Delete removes the entry keyed by getId and the physical object
 * named after getName.
 */
package oracle.AWXML;

import java.util.Enumeration;
import java.util.Vector;

public class SparseDefinition extends BaseObject {

	private Vector m_dimensions;

	public SparseDefinition()
	{
		super();
		m_dimensions = new Vector(0);
	}

	public SparseDefinition(BaseObject baseObject)
	{
		super(baseObject);
		m_dimensions = new Vector(0);
	}

	/**
	 * An explicit id wins and is upper-cased. Otherwise the id is built from the schema, the name
	 * and the runtime class's simple name, so schema "sales" and name "prod" give
	 * "SALES.PROD.SPARSEDEFINITION", and with no schema the result is "PROD.SPARSEDEFINITION".
	 */
	public String getId()
	{
		if(m_id != null) return m_id.toUpperCase();
		String className = this.getClass().getName();
		className = className.substring(className.lastIndexOf('.')+1);
		className = className.toUpperCase();
		String id = null;
		if(m_schema == null)
			id = m_name.toUpperCase() + "." + className.toUpperCase();
		else
			id = m_schema.toUpperCase() +  "." + m_name.toUpperCase() + "." + className.toUpperCase();
		return id;
	}

	public String getParentId()
	{
		if(m_schema == null)
			return m_name.toUpperCase();
		else
			return m_schema.toUpperCase() + "." + m_name.toUpperCase();
	}



	public String WriteToXML()
	{
		String xml = null;
		xml = TAB() + WriteElementStart("SparseDefinition");
		xml += WriteAttributesToXML();
		s_Indent++;
		String xml_contents = WriteContentsToXML();
		s_Indent--;
		// A null here means no content came back from the base class or from any dimension, so the
		// element is closed inside its start tag.
		if(xml_contents == null)
			xml += s_EndElementTag + s_NEWLINE;
		else
		{
			xml += s_EndTag + s_NEWLINE;
			xml += xml_contents;
			xml += TAB() + WriteElementEndTag("SparseDefinition") + s_NEWLINE;
		}
		return xml;
	}

	public String WriteAttributesToXML()
	{
		return super.WriteAttributesToXML();
	}

	public String WriteContentsToXML()
	{
		s_Indent++;
		String xml = super.WriteContentsToXML();
		Dimension dimension;
		Enumeration dims = m_dimensions.elements();
		while(dims.hasMoreElements())
		{
			dimension = (Dimension)dims.nextElement();
			if(xml == null)
				xml = WriteAsIDRef("Dimension", dimension);
			else
				xml += WriteAsIDRef("Dimension", dimension);
		}
		s_Indent--;
		return xml;
	}

	public void addDimension(Dimension dim)
	{
		m_dimensions.add(dim);
	}
	public void addDimensionAfter(Dimension dim, BaseObject item)
	{
		if(item instanceof Dimension)
		{
			// indexOf matches with equals, so the new dimension goes right after the first
			// matching entry; an item that is not in the list raises an error instead of being
			// appended.
			int startIndex = m_dimensions.indexOf(item);
			if(startIndex > -1)
				m_dimensions.add(startIndex + 1, dim);
			else
				throw new AWException("AWXML-ERR-NUM-900000", new Object[] {item.getId(), "DIMENSIONS"});
		}
		else
			throw new AWException("AWXML-ERR-NUM-900001", new Object[] {dim.getId(), "DIMENSION"});
	}
	public void addDimensionBefore(Dimension dim, BaseObject item)
	{
		if(item instanceof Dimension)
		{
			int startIndex = m_dimensions.indexOf(item);
			if(startIndex > -1)
				m_dimensions.add(startIndex, dim);
			else
				throw new AWException("AWXML-ERR-NUM-900000", new Object[] {item.getId(), "DIMENSIONS"});
		}
		else
			throw new AWException("AWXML-ERR-NUM-900001", new Object[] {dim.getId(), "DIMENSION"});
	}
	public void addDimensionFirst(Dimension dim)
	{
		m_dimensions.add(0, dim);
	}
	public void removeDimension(Dimension dim)
	{
		m_dimensions.remove(dim);
	}
	/**
	 * Returns the internal Vector itself, so changes made by the caller change this definition's
	 * dimension order and contents.
	 */
	public Vector getDimensions()
	{
		return m_dimensions;
	}


	public String Create(AWConnection awconn)
	{
		try
		{
			// A missing or empty schema is filled from the connection's user id and kept on the
			// object, so getId and getParentId include it from then on.
			if(m_schema == null || m_schema.length() ==0)
				m_schema= awconn.getUserId();
			String dimensions = AWNULL;
			if(m_dimensions.size() > 0)
				dimensions = convertMultiLineString(m_dimensions);
			
			String command =
				"call create_sparsedefinition(" + quoteValue(getId()) +","+ quoteValue(m_shortName) + ","
					+ quoteValue(m_longName) + ","+ quoteValue(m_pluralName) + "," + dimensions + "," + AWConnection.CommitMode + ")";
			awconn.executeCommand(command);
			m_listResults = awconn.getResults();
			m_commandResults = m_listResults[0];
			m_commandResultText = m_listResults[1];
			// The first result is a numeric status, and a negative value fails the call with the
			// returned text. That error, like any other, is caught below and rethrown with only
			// its message.
			if(new Integer(m_commandResults).intValue() < 0)
				throw new AWException("AWXML-ERR-NUM-990000", new Object[] {m_commandResultText});
			return "success";
		}
		catch(Exception ex)
		{
			throw new AWException(ex.getMessage());
		}

	}
	public String Delete(AWConnection awconn)
	{
		try
		{
			awconn.deleteDimensionValue(awconn.getUsageBasedObjectName("EXTENSIONS", null, "ALL_SPARSEDEFS"), getId());
			awconn.deleteObj(awconn.getPhysicalObjectName("SPARSEDEF", getName()));
			return "success";
		}
		catch(Exception ex)
		{
			throw new AWException(ex.getMessage());
		}
	}
	public String Rename(AWConnection awconn, String newName)
	{
		return "success";
	}
}
