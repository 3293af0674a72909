package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * Represents an expression that specifies members of a level-based dimension.
 */
public class DimensionMemberSelection extends BaseObject {
	private Dimension m_dimension;
	private Vector m_dimensionMemberExpression;


	/* protected no-args constructor so class cannot be instantiated by arbitrary code */
	protected DimensionMemberSelection() { 
		m_dimensionMemberExpression = new Vector(0);
	}
	public DimensionMemberSelection(BaseObject owner) {
		super(owner);
		m_dimensionMemberExpression = new Vector(0);
	}
	public void setDimension(Dimension d) { m_dimension = d; }
	public Dimension getDimension() { return m_dimension; }
	/**
	 * Adds DimensionMemberExpression object to this selection.
	 * @param dme DimensionMemberExpression member to add to collection
	 */
	public void addDimensionMemberExpression(DimensionMemberExpression dme) {
		// Setting the owner ties the expression to this selection. removeDimensionMemberExpression
		// leaves the owner unchanged.
		m_dimensionMemberExpression.add(dme);
		dme.setOwner(this);
	}
	/**
	 * Removes DimensionMemberExpression object from this selection.
	 * @param dme DimensionMemberExpression member to remove from collection
	 */
	public void removeDimensionMemberExpression(DimensionMemberExpression dme) {
		// Vector.remove drops the first element equal to dme. A missing element is ignored.
		m_dimensionMemberExpression.remove(dme);
	}
	/**
	 * Gets a vector of DimensionMemberExpression objects
	 * @return Vector of DimensionMemberExpression objects in this selection
	 */
	public Vector getDimensionMemberExpression() { return m_dimensionMemberExpression; }

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteToXML() {
		String XML = null;
		XML = TAB() + WriteElementStart("DimensionMemberSelection");
		XML = XML + WriteAttributesToXML();
		s_Indent ++;
		String s = WriteContentsToXML();
		s_Indent --;
		if(s == null) 
			XML = XML + s_EndElementTag + s_NEWLINE;
		else {
			XML = XML + s_EndTag + s_NEWLINE;
			XML = XML + s;
			XML = XML + TAB() + WriteElementEndTag("DimensionMemberSelection") + s_NEWLINE;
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
		// The Dimension reference is written first, then each member expression in insertion
		// order. The result is null only when the base contents, the dimension and the list are
		// all empty.
		String XML = super.WriteContentsToXML();
		if(m_dimension != null) {
			if(XML == null) XML = WriteAsIDRef("Dimension", m_dimension);
			else
				XML = XML + WriteAsIDRef("Dimension", m_dimension);
		}
		Iterator i = m_dimensionMemberExpression.iterator();
		while(i.hasNext()) {
			DimensionMemberExpression dme = (DimensionMemberExpression) i.next();
			if(XML == null) XML = dme.WriteToXML();
			else
				XML = XML + dme.WriteToXML();
		}
		return XML;
	}
	/**
	 * Creates a new DimensionMemberExpression for the DimensionMemberSelection object.
	 * @return the newly created DimensionMemberExpression
	 */
	public DimensionMemberExpression createDimensionMemberExpression() {
		// The new expression is owned by and added to this selection. The caller sets its type,
		// text and level afterwards.
		DimensionMemberExpression dme = new DimensionMemberExpression(this);
		addDimensionMemberExpression(dme);
		return dme;
	}
}
