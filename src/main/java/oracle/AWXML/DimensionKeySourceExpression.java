/*
 * Maps the keys of a level, a hierarchy or both to relational source columns and sends that
 * mapping to the AW server. The two setters require the level, the hierarchy and this expression's
 * own Id to share the same part 1 as returned by getNamePart. WriteToXML wraps the inherited
 * attributes and contents plus Level and Hierarchy Id references in one element. Create, Alter and
 * Delete each derive the map group Id from this Id and call set_dimension_key_expression; Delete
 * passes AWNULL in place of a column list.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * Represents the expression that generates or obtains the keys to the specified relational structure.
 */
public class DimensionKeySourceExpression extends RestrictedSourceExpression {
	private Level m_level;
	private Hierarchy m_hierarchy;


	protected DimensionKeySourceExpression() { }
	public DimensionKeySourceExpression(BaseObject owner) {
		super(owner);
	}

	public void setLevel(Level l) {
		// The level is checked first against any hierarchy already set and then against this Id; a
		// mismatch throws AWException 900002 with both Ids and leaves m_level unchanged. l must
		// not be null, since its Id is read.
		if(m_hierarchy != null && !getNamePart(1,m_hierarchy.getId()).equalsIgnoreCase(getNamePart(1, l.getId())))
			throw new AWException("AWXML-ERR-NUM-900002", new Object[] {m_hierarchy.getId(), l.getId()});
		if(!getNamePart(1,getId()).equalsIgnoreCase(getNamePart(1, l.getId())))
			throw new AWException("AWXML-ERR-NUM-900002", new Object[] {getId(), l.getId()});
		m_level = l;
	}
	public Level getLevel() { return m_level; }
	public void setHierarchy(Hierarchy h) {
		if(m_level != null && !getNamePart(1, m_level.getId()).equalsIgnoreCase(getNamePart(1, h.getId())))
			throw new AWException("AWXML-ERR-NUM-900002", new Object[] {m_level.getId(), h.getId()});
		if(!getNamePart(1,getId()).equalsIgnoreCase(getNamePart(1, h.getId())))
			throw new AWException("AWXML-ERR-NUM-900002", new Object[] {getId(), h.getId()});
		m_hierarchy = h;
	}
	public Hierarchy getHierarchy() { return m_hierarchy; }

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteToXML() {
		String XML = null;
		XML = TAB() + WriteElementStart("DimensionKeySourceExpression");
		XML = XML + WriteAttributesToXML();
		// The shared indent counter is raised only while the contents are built, so child lines
		// sit one step deeper. It is restored before the end tag so that TAB() lines the end tag
		// up with the start tag.
		s_Indent ++;
		String s = WriteContentsToXML();
		s_Indent --;
		// When there are no contents, the element is closed with a self-closing tag instead of a
		// separate end tag.
		if(s == null) 
			XML = XML + s_EndElementTag + s_NEWLINE;
		else {
			XML = XML + s_EndTag + s_NEWLINE;
			XML = XML + s;
			XML = XML + TAB() + WriteElementEndTag("DimensionKeySourceExpression") + s_NEWLINE;
		}
		return XML;
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteAttributesToXML() {
		return super.WriteAttributesToXML();
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteContentsToXML() {
		String XML = super.WriteContentsToXML();
		if(m_level != null) {
			// The inherited contents may be null, and Java string concatenation would turn a null
			// into the text "null", so the first fragment replaces XML instead of being appended.
			if(XML == null) XML = WriteAsIDRef("Level", m_level);
			else
				XML = XML + WriteAsIDRef("Level", m_level);
		}
		if(m_hierarchy != null) {
			if(XML == null) XML = WriteAsIDRef("Hierarchy", m_hierarchy);
			else
				XML = XML + WriteAsIDRef("Hierarchy", m_hierarchy);
		}
		return XML;
	}

  /**
   * Creates DimensionKeySourceExpression object in AW database / warehouse
   */
  public String Create(AWConnection aw) {
		String rc = "Success";
		String attachPath = getId();
		String tail = attachPath.substring(attachPath.lastIndexOf("."));
		String ownerId = attachPath.substring(0, attachPath.lastIndexOf("."));
		// For an Id "A.B.C", ownerId is "A.B" and mapid is "A.DIMENSIONMAPGROUP". The Id needs at
		// least two dots; with fewer, substring receives -1 and throws.
		String mapid = ownerId.substring(0, ownerId.lastIndexOf("."))+".DIMENSIONMAPGROUP";

		String colmap = null;
		Vector cols = getSourceColumns();
		for(Iterator i = cols.iterator(); i.hasNext();) {
			SourceColumn col = (SourceColumn) i.next();
			// Columns are joined with commas in source order, so columns X and Y give "X,Y". With
			// no source columns, colmap stays null.
			if(colmap == null) colmap = col.getColumn();
			else
				colmap = colmap + "," + col.getColumn();
		}
		if(m_restriction != null && m_restriction.getWhereClause().length() > 0) {
			// A non-empty restriction is appended after a "?", giving "X,Y?" followed by the where
			// clause.
			colmap = colmap + "?" + m_restriction.getWhereClause();
		}
		aw.executeCommand("call set_dimension_key_expression("
									+ quoteValue(mapid) + "," + quoteValue(colmap) + "," + aw.CommitMode + ")");
		// Element 0 of the results is the numeric status and element 1 is the server's message. A
		// negative status throws AWException 400002 with this Id and that message.
		m_listResults = aw.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		if( (new Integer(m_commandResults)).intValue() < 0) {
			throw new AWException("AWXML-ERR-NUM-400002", new Object[] { getId(), m_commandResultText} );
		}
		return rc;
	}


	/**
	 * Sets the dimension key expression again from the current source columns and restriction.
	 */
	public String Alter(AWConnection aw) {
		String rc = "Success";
		String attachPath = getId();
		String tail = attachPath.substring(attachPath.lastIndexOf("."));
		String ownerId = attachPath.substring(0, attachPath.lastIndexOf("."));
		String mapid = ownerId.substring(0, ownerId.lastIndexOf("."))+".DIMENSIONMAPGROUP";

		String colmap = null;
		Vector cols = getSourceColumns();
		for(Iterator i = cols.iterator(); i.hasNext();) {
			SourceColumn col = (SourceColumn) i.next();
			if(colmap == null) colmap = col.getColumn();
			else
				colmap = colmap + "," + col.getColumn();
		}
		if(m_restriction != null && m_restriction.getWhereClause().length() > 0) {
			colmap = colmap + "?" + m_restriction.getWhereClause();
		}
		aw.executeCommand("call set_dimension_key_expression("
									+ quoteValue(mapid) + "," + quoteValue(colmap) + "," + aw.CommitMode + ")");
		m_listResults = aw.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		// Alter sends the same command as Create and reports failure with code 400003.
		if( (new Integer(m_commandResults)).intValue() < 0 && (new Integer(m_commandResults)).intValue() < 0) {
			throw new AWException("AWXML-ERR-NUM-400003", new Object[] { getId(), m_commandResultText} );
		}
		return rc;
	}


	/**
	 * Removes the DimensionKeySourceExpression object from the AW.
	 * @param aw AWConnection to work with.
	 * @return Delete status.
	 * @exception AWException if delete fails.
	 */
	public String Delete(AWConnection aw) {
		String rc = "Success";
		String attachPath = getId();
		String tail = attachPath.substring(attachPath.lastIndexOf("."));
		String ownerId = attachPath.substring(0, attachPath.lastIndexOf("."));
		String mapid = ownerId.substring(0, ownerId.lastIndexOf("."))+".DIMENSIONMAPGROUP";

		// Delete sends AWNULL as the column argument and reports a negative status with code
		// 400004.
		aw.executeCommand("call set_dimension_key_expression("
									+ quoteValue(mapid) + "," + AWNULL + "," + aw.CommitMode + ")");
		m_listResults = aw.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		if( (new Integer(m_commandResults)).intValue() < 0 && (new Integer(m_commandResults)).intValue() < 0) {
			throw new AWException("AWXML-ERR-NUM-400004", new Object[] { getId(), m_commandResultText} );
		}
		return rc;
	}



}
