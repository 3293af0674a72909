package oracle.dss.rules.discriminator;

/**
 * This is an object that looks at right hand side of a rule and compares
 * a value.  Value comparisons are based on the relational operators
 * EQ, LT, LE, GT, GE, and NE.
 */
public abstract class ValueDiscriminator implements DiscriminatorXML
{
    // the relational operator used for the comparison
    protected int m_relOperator = 0;

    /**
     * Denotes an equality (<b>=</b>) relationship.
     */
    public final static int EQ   = 0;
    /**
     * Denotes a less-than (<b>&lt;</b>) relationship.
     */
    public final static int LT   = 1;
    /**
     * Denotes a less-than-or-equal-to (<b>&lt;=</b>) relationship.
     */
    public final static int LE   = 2;
    /**
     * Denotes a greater-than (<b>&gt;</b>) relationship.
     */
    public final static int GT   = 3;
    /**
     * Denotes a greater-than-or-equal-to (<b>&gt;=</b>) relationship.
     */
    public final static int GE   = 4;
    /**
     * Denotes a not-equal (<b>!=</b>) relationship.
     */
    public final static int NE   = 5;
	    
	/**
	 * XML persistence
	 */
	protected final static String a_relOperator = "relOp";
	
	// SHORT STRINGS FOR COMPACT XML
	protected final static String eq = "EQ";
	/**
	 * These are the persisted operator names. convertRelOperatorToInt matches them exactly and
	 * case-sensitively, so "lt" is read back as EQ, not LT.
	 */
	protected final static String le = "LE";
	protected final static String lt = "LT";
	protected final static String ge = "GE";
	protected final static String gt = "GT";
	protected final static String ne = "NE";
	protected final static String s_relOperator = "r";     

    /**
     * This is the default constructor.
     */
    public ValueDiscriminator()
    {
    }

    /**
     * This is a constructor that accepts the relational operator that will be
     * used to compare the attributes.
     * @param relOperator
     *          This can be one of the following values: 
     *  <ul> <li>ValueDiscriminator.EQ </li>
     *  <li>ValueDiscriminator.LT </li>
     *  <li>ValueDiscriminator.LE </li>
     *  <li>ValueDiscriminator.GT </li>
     *  <li>ValueDiscriminator.GE </li>
     *  <li>ValueDiscriminator.NE</li> </ul>
     */
    public ValueDiscriminator(int relOperator)
    {
		// There is no range check here, unlike setRelOperator. An out-of-range value is kept and
		// is written out by convertRelOperatorToString as "EQ".
		m_relOperator = relOperator;
    }
    
    /**
     * Creates and returns a copy of this object.
     * @return the new object.
     * @see java.lang.Object#clone
     */
    public abstract Object clone();

	/**
	 * returns the relational operator associated with this discriminator
	 * @return 
	 *          This can be one of the following values: 
	 *  <ul> <li>ValueDiscriminator.EQ </li>
	 *  <li>ValueDiscriminator.LT </li>
	 *  <li>ValueDiscriminator.LE </li>
	 *  <li>ValueDiscriminator.GT </li>
	 *  <li>ValueDiscriminator.GE </li>
	 *  <li>ValueDiscriminator.NE</li> </ul>
	 */
	public int getRelOperator()
	{
		return m_relOperator;
	}
	
	/**
	 * Sets the relational operator associated with this discriminator.
	 * Values outside the valid range are ignored.
	 * 
	 * @param relOperator 
	 *          This can be one of the following values: 
	 *  <ul> <li>ValueDiscriminator.EQ </li>
	 *  <li>ValueDiscriminator.LT </li>
	 *  <li>ValueDiscriminator.LE </li>
	 *  <li>ValueDiscriminator.GT </li>
	 *  <li>ValueDiscriminator.GE </li>
	 *  <li>ValueDiscriminator.NE</li> </ul>
	 */
	public void setRelOperator(int relOperator)
	{
		// This check relies on EQ..NE being the contiguous range 0..5. A new operator numbered
		// outside that range would be silently rejected.
		if (relOperator < EQ || relOperator > NE)
			return ;
		
		m_relOperator = relOperator;
	}
    
	protected int convertRelOperatorToInt(String relOp)
	{
		// Any unrecognized string yields EQ. relOp must be non-null, since equals is called on it.
		int result = EQ;
		if (relOp.equals(eq))
        {
            result = EQ;
        }
        else if (relOp.equals(lt))
        {
            result = LT;
        }
        else if (relOp.equals(le))
        {
            result = LE;
        }
        else if (relOp.equals(gt))
        {
            result = GT;
        }
        else if (relOp.equals(ge))
        {
            result = GE;
        }
        else if (relOp.equals(ne))
        {
            result = NE;
        }
        else
        {
        	// rel operator was String type, but not a valid relational operator, set to EQ
        	result = EQ;
    	}

		return result;
	}
	
	protected String convertRelOperatorToString(int relOperator)
	{
		// This is the inverse of convertRelOperatorToInt for 0..5. Every other int is written as
		// "EQ" and so reads back as EQ.
		String result = eq;
		switch (relOperator)
		{
			case EQ:
				result = eq;
				break;
			case NE:
				result = ne;
				break;
			case LT:					
				result = lt;
				break;
			case LE:
				result = le;
				break;
			case GT:
				result = gt;
				break;
			case GE:
				result = ge;
				break;
			default:
				result = eq;
				break;
		}
		
		return result;
	}
}
