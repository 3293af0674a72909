package oracle.dss.calculation.expression.resolver.token;

/**
 * Expression token that holds its image together with its
 * begin and end position in the expression text.
 */
public class SimpleExpressionToken extends ExpressionToken
{
	private String m_strImage;
	/**
	 * -1 marks a position that is not known; validate() rejects any negative position, so a token
	 * built with -1 anywhere is invalid.
	 */
	private int m_nBeginLine = -1;
	private int m_nBeginColumn = -1;
	private int m_nEndLine = -1;
	private int m_nEndColumn = -1;
	
	public SimpleExpressionToken(int kind, String image, int beginLine, int beginColumn, int endLine, int endColumn)
	{
		super(kind);
		
		m_strImage = image;
		m_nBeginLine = beginLine;
		m_nBeginColumn = beginColumn;
		m_nEndLine = endLine;
		m_nEndColumn = endColumn;
	}
	
	/**
	 * Returns the value of String m_strImage.
	 * @return m_strImage
	 */
	@Override
	public String getImage() 
	{
		return m_strImage;
	}
	
	/**
	 * @return the m_nBeginLine
	 */
	@Override
	public int getBeginLine() 
	{
		return m_nBeginLine;
	}
	
	/**
	 * @return the m_nBeginColumn
	 */
	@Override
	public int getBeginColumn() 
	{
		return m_nBeginColumn;
	}
	
	/**
	 * @return the m_nEndLine
	 */
	@Override
	public int getEndLine() 
	{
		return m_nEndLine;
	}

	/**
	 * @return the m_nEndColumn
	 */
	@Override
	public int getEndColumn() 
	{
		return m_nEndColumn;
	}
	
	/**
	 * Valid only when the base check passes, the image is non-null and non-empty, and all four
	 * positions are zero or more.
	 */
	@Override
	public boolean validate() 
	{
		boolean bValid = super.validate();
		if (bValid && m_strImage != null && m_strImage.length() > 0 && m_nBeginLine >= 0 && m_nBeginColumn >= 0 && m_nEndLine >= 0 && m_nEndColumn >= 0)
		{
			bValid = true;
		} 
		else
		{
			bValid = false;
		}
		
		return bValid;
	}

}
