package oracle.AWXML;

/**
 * Represents an expression that returns a member or members of a relational dimension.
 */
public class DimensionMemberExpression extends BaseObject {
	private String m_expressionType;
	private String m_expression;
	private Level m_level;


	protected DimensionMemberExpression() { }
	public DimensionMemberExpression(BaseObject owner) {
		super(owner);
	}
	/**
	 * Sets Expression type
	 * @param s expression type
	 */
	public void setExpressionType(String s) { m_expressionType = s; }
	public String getExpressionType() { return m_expressionType; }
	/**
	 * Sets expression text
	 * @param expr expression text
	 */
	public void setExpression(String expr) { m_expression = expr; }
	public String getExpression() { return m_expression; }
	/**
	 * Sets level that contains members represented by this expression
	 * @param l Containing level
	 */
	public void setLevel(Level l) { m_level = l; }
	public Level getLevel() { return m_level; }
	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteToXML() {
		String XML = null;
		XML = TAB() + WriteElementStart("DimensionMemberExpression");
		XML = XML + WriteAttributesToXML();
		s_Indent ++;
		String s = WriteContentsToXML();
		s_Indent --;
		if(s == null) 
			XML = XML + s_EndElementTag + s_NEWLINE;
		else {
			XML = XML + s_EndTag + s_NEWLINE;
			XML = XML + s;
			XML = XML + TAB() + WriteElementEndTag("DimensionMemberExpression") + s_NEWLINE;
		}
		return XML;
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteAttributesToXML() {
		String XML = super.WriteAttributesToXML();
		// ExpressionType is always written, while Expression is written only when set.
		if(XML == null) XML = WriteAsAttribute("ExpressionType", m_expressionType);
		else
			XML = XML + WriteAsAttribute("ExpressionType", m_expressionType);
		if(m_expression != null)
			XML = XML + WriteAsAttribute("Expression", m_expression);
		return XML;
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteContentsToXML() {
		String XML = null;
		XML = super.WriteContentsToXML();
		if(m_level != null) {
			if(XML == null) XML = WriteAsIDRef("Level", m_level);
			else
				XML = XML + WriteAsIDRef("Level", m_level);
		}
		return XML;
	}
	/**
	 * Returns the text of the expression.
	 * @return String
	 */
	public String getExpressionText() {
		// Explicit expression text takes precedence over the level. If neither is set the result
		// is null. For example, type "T" with level id "L1" and no expression gives "T L1".
		String s = null;
		if(m_expression != null)
			s = m_expressionType + " " + m_expression;
		else
			if(m_level != null)
				s = m_expressionType + " " + m_level.getId();
		return s;
	}

}
