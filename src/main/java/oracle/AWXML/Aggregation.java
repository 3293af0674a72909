package oracle.AWXML;

/**
 * An Aggregation object is responsible for finding the value of a measure at one level in the
 * Hierarchy based on the values of the measure at the level immediately below it, and for so on.
 *
 */

abstract public class Aggregation extends CalculationSpecification {

    protected Aggregation(){}

    public Aggregation(BaseObject b_obj)
    {
        super(b_obj);
    }

    /**
     * <HTML>Returns the XML string for an Aggregation object.</HTML>
     * @return A string.
     */
    public String WriteToXML() {
        // Output is the start tag with attributes. It becomes a self-closing element when there
        // are no contents, or a full element with a closing Aggregation tag otherwise.
        String sXML = null;
        String sStartTag = null;
        String sContents = null;

        sStartTag = TAB() + WriteElementStart("Aggregation");

        sXML = sStartTag;

        sXML += WriteAttributesToXML();

        // Contents are written one indent level deeper than this element.
        s_Indent++;
        sContents = WriteContentsToXML();
        s_Indent--;
        if (sContents == null) {
          sXML += s_EndElementTag + s_NEWLINE;
        }
        else {
          sXML +=  s_EndTag + s_NEWLINE + sContents +
                    TAB() + WriteElementEndTag("Aggregation") + s_NEWLINE;
        }

        return sXML;
    }

    /**
     * <HTML>Returns the XML string for the attributes of an Aggregation object.</HTML>
     * @return An XML string.
     */
    public String WriteAttributesToXML()
    {
      return super.WriteAttributesToXML();
    }

    /**
     * <HTML>Returns the XML string for the elements of an Aggregation object.</HTML>
     * @return An XML string.
     */
    public String WriteContentsToXML() {
      // The operator is written before the argument; each is wrapped in its own element and
      // skipped when null.
      String sXML = super.WriteContentsToXML();
      if (null != m_operator) {
        if (sXML == null) {
          sXML =  TAB() + WriteElementStart("AggregationOperator") + s_EndTag + s_NEWLINE;
          // Raised so the operator's XML nests inside its wrapper element.
          s_Indent++;
          sXML += m_operator.WriteToXML();
          s_Indent--;
          sXML += TAB() + WriteElementEndTag("AggregationOperator");
          sXML += s_NEWLINE;
        }
        else {
            sXML +=  TAB() + WriteElementStart("AggregationOperator") + s_EndTag + s_NEWLINE;
          s_Indent++;
            sXML += m_operator.WriteToXML();
          s_Indent--;
            sXML += TAB() + WriteElementEndTag("AggregationOperator");
          sXML += s_NEWLINE;
        }
      }

      if (null != m_aggregationArgument)
      {
      if (sXML == null) {
        sXML =  TAB() + WriteElementStart("AggregationArgument") + s_EndTag + s_NEWLINE;
        s_Indent++;
        sXML += m_aggregationArgument.WriteToXML();
        s_Indent--;
        sXML += TAB() + WriteElementEndTag("AggregationArgument");
        sXML += s_NEWLINE;
      }
      else {
          sXML +=  TAB() + WriteElementStart("AggregationArgument") + s_EndTag + s_NEWLINE;
        s_Indent++;
          sXML += m_aggregationArgument.WriteToXML();
        s_Indent--;
          sXML += TAB() + WriteElementEndTag("AggregationArgument");
        sXML += s_NEWLINE;
      }
    }
      return sXML;
    }

    /**
     * <HTML>Does nothing for an Aggregation object.</HTML>
     * @param connection the database connection.
     * @param optionFlag Option of the create operation.
     * @return null.
     */
    public String Create(AWConnection connection, int optionFlag)
    {
      return null;
    }
  
  //elements
    protected    AggregationOperator m_operator;
    protected    AggregationArgument m_aggregationArgument;

    /**
     * <HTML>Returns the AggregationOperator object.</HTML>
     * @return AggregationOperator.
     */
    public AggregationOperator getAggregationOperator()  {
        return m_operator;
    }

    /**
     * <HTML>Sets the AggregationOperator object.</HTML>
     * @param aggOperator AggregationOperator.
     */
    public void setAggregationOperator(AggregationOperator aggOperator)
    {
        // The operator must be non-null, since it is immediately given this object as owner.
        m_operator = aggOperator;
        m_operator.setOwner(this);
    }

    /**
     * <HTML>Sets up the AggregationArgument.</HTML>
     * @param aggArg AggregationArgument
     */
    public void setAggregationArgument( AggregationArgument aggArg)
    {
        // The argument must be non-null, since it is immediately given this object as owner.
        m_aggregationArgument = aggArg;
        m_aggregationArgument.setOwner(this);
    }

    /**
     * <HTML>Returns the AggregationArgument object.</HTML>
     * @return AggregationArgument.
     */
    public AggregationArgument getAggregationArgument()
    {
        return m_aggregationArgument;
    }

    /**
     * <HTML>Creates a UserDefinedOperator object.</HTML>
     * @return UserDefinedOperator.
     */
    public UserDefinedOperator createUserDefinedOperator()
    {
        // Replaces any operator already set.
        UserDefinedOperator udo = new UserDefinedOperator(this);
        setAggregationOperator(udo);
        udo.setName("User Operator");
        return udo;
    }

    /**
     * <HTML>Creates a BaseOperator object.</HTML>
     * @return BaseOperator.
     */
    public BaseOperator createBaseOperator()
    {
        BaseOperator bo = new BaseOperator(this);
        setAggregationOperator(bo);
        bo.setName("Base Operator");
        return bo;
    }

    /**
     * <HTML>Creates a UserDefinedArgument object.</HTML>
     * @return UserDefinedArgument.
     */
    public UserDefinedArgument createUserDefinedArgument()
    {
        // Replaces any argument already set. User arguments and configuration parameters share the
        // single argument slot.
        UserDefinedArgument uda = new UserDefinedArgument(this);
        setAggregationArgument(uda);
        uda.setName("User Argument");
        return uda;
    }

    /**
     * <HTML>Creates a ConfigurationParameters object.</HTML>
     * @return ConfigurationParameters.
     */
    public ConfigurationParameters createConfigurationParameters()
    {
        // Replaces any argument already set, including a user-defined one.
        ConfigurationParameters cp = new ConfigurationParameters(this);
        setAggregationArgument(cp);
        cp.setName("System Arguments");
        return cp;
    }

}
