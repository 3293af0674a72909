/*
 * Models a derived measure that is defined either by plain expression text or by a definition text
 * plus a colon-separated name:value input string, and turns it into XML or into server calls.
 * WriteToXML wraps the output of WriteAttributesToXML and WriteContentsToXML, and any Operator is
 * written as nested content. Create and Alter build the same argument lists. Without definition
 * text they send EXPRESSION and DATATYPE. With it, they parse the input into known parameters and
 * send those plus the escaped definition and input. Each call reads a result code and text from
 * the connection, throws AWException when the code is negative and otherwise revalidates the
 * current AW's derived measures.
 */
package oracle.AWXML;

import java.util.StringTokenizer;

public class DerivedMeasure extends Measure  
{
    /**
     * Written as nested content by WriteContentsToXML; while null, the element's content is only
     * what the superclass writes.
     */
    private     Operator    m_Operator  = null;
    private     String      m_ExpressionText;
    /**
     * When non-null, Create and Alter switch to the parameter form. It is held with real double
     * quotes and angle brackets, because setBIBeansDefinition maps the attribute substitutions
     * back.
     */
    private     String      m_BeanText  = null;
    /**
     * Colon-separated name:value pairs, read by Create and Alter only when m_BeanText is non-null,
     * so it must be set whenever the definition text is.
     */
    private     String      m_BeanInput  = null;	
    /**
     * Always written as the IsValid attribute; it starts true until a setIsValid overload changes
     * it.
     */
    private     boolean     m_isValid   = true;
    
    protected DerivedMeasure()
    {
        super();
    }

    public DerivedMeasure(BaseObject myOwner)
    {
        super(myOwner);
    }
    
    public String getId()
    {
        // Without an explicit id, the id is derived from the name, so m_name must be non-null
        // here. For example, owner parent id "sales" and name "margin" give
        // "SALES.MARGIN.MEASURE", and with no owner the result is "MARGIN.MEASURE".
        if (m_id == null)
        {
            String  suffix  =   "MEASURE";

            if ( null == m_owner)
            {
                return m_name.toUpperCase() + "." + suffix.toUpperCase();
            }
            return m_owner.getParentId().toUpperCase() + "." 
                            + m_name.toUpperCase() + "." 
                            + suffix.toUpperCase();
        }
        return m_id.toUpperCase();
    }
    
    /**
     * Replaces any operator already held, so the previous one is no longer written by
     * WriteContentsToXML.
     */
    private Operator CreateOperator()
    {
        Operator newOp = new Operator(this);
        m_Operator = newOp;
        return newOp;
    }
   
    public void setExpressionText(String text)
    {
        m_ExpressionText = text;
    }
    
    public String getExpressionText()
    {
        return m_ExpressionText;
    }
    
    public void setOperator(Operator op)
    {
        m_Operator = op;
    }
    
    public Operator getOperator()
    {
        return m_Operator;
    }
    
    /**
     * Generates pretty-printed XML for this derived measure.
     */
    public String WriteToXML()
    {
        String      retString =   null;
        String      thisTag   =   "DerivedMeasure";
        String      contents  =   null;

        retString =   TAB() + WriteElementStart(thisTag);
        retString +=  WriteAttributesToXML();
        // The indent is raised only while the contents are built, so nested elements come out one
        // level deeper than this element's own tags.
        s_Indent++;
        contents  =   WriteContentsToXML();
        s_Indent--;

        // With no contents the element closes itself; otherwise it gets a separate end tag after
        // the contents.
        if (contents == null)
        {
            retString +=  s_EndElementTag    + s_NEWLINE;
        }
        else
        {
            retString +=  s_EndTag           + s_NEWLINE;
            retString +=  contents;
            retString +=  TAB() + WriteElementEndTag(thisTag) + s_NEWLINE;
        }			

        return(retString);
    }	


    public String WriteAttributesToXML()
    {
        String retString =   super.WriteAttributesToXML();

        // The null branch covers a superclass that writes no attributes; since IsValid is always
        // appended, the result from here on is never null.
        if ( null == retString )
        {
            retString = WriteAsAttribute("IsValid", new Boolean(m_isValid).toString());
        }
        else
        {
            retString += WriteAsAttribute("IsValid", new Boolean(m_isValid).toString());
        }
        
        if (null != m_ExpressionText )
        {
            if ( null == retString )
            {
                retString = WriteAsAttribute("ExpressionText", m_ExpressionText);
            }
            else
            {
                retString += WriteAsAttribute("ExpressionText", m_ExpressionText);
            }
        }

        // The substitutions run in a fixed order: double quotes first, then "<", then ">". For
        // example, a<"b"> becomes a<'b'>, then a#@#'b'>, then a#@#'b'%@%. The characters are not
        // special in a regular expression, so replaceAll matches them literally.
        if (null != m_BeanText)
        {
            // Escape quotes and angle brackets so the definition fits in an attribute
            String Converted = m_BeanText;
        	if (m_BeanText.indexOf("\"") >= 0)
        	 Converted =  m_BeanText.replaceAll("\"","'");
        	String Converted1 = Converted;
        	if (Converted.indexOf("<") >= 0)
           	 Converted1 =  Converted.replaceAll("<","#@#");
        	String Converted2 = Converted1;
        	if (Converted1.indexOf(">") >= 0)
        	 Converted2 =  Converted1.replaceAll(">","%@%");
            if ( null == retString )
            {
                retString = WriteAsAttribute("BIBeansDefinition", Converted2);
            }
            else
            {
                retString += WriteAsAttribute("BIBeansDefinition", Converted2);
            }
        }
        
        // Unlike the definition text, the input is written with no substitution.
        if (null != m_BeanInput)
        {
            if ( null == retString )
            {
                retString = WriteAsAttribute("BeanInput", m_BeanInput);
            }
            else
            {
                retString += WriteAsAttribute("BeanInput", m_BeanInput);
            }
        }
        
        return retString;
    }
    

    public String WriteContentsToXML() 
    {
        // Any operator XML is appended after whatever the superclass writes, and the result stays
        // null only when both are absent.
        String retString = super.WriteContentsToXML();
        if(m_Operator != null)
        {
            if( retString == null)
            {
                retString = m_Operator.WriteToXML(); 
            }
            else
            {
                retString += m_Operator.WriteToXML(); 
            }
        }
        return  retString;
    }

    public String Create(AWConnection dbConnection)
    {
        String          returnString    =   "success";
        String          createCommand   =   null;
        String          NamesStr        =   null;
        String          ValuesStr       =   null;
        // The value is already quoted because it goes into the command without quoteValue. In the
        // parameter form, a TYPE entry in the bean input overrides it.
        String          TypeName        =   "'GENERIC'";
        if (m_BeanText == null)
        {  
            // The Java "\\n" puts a literal backslash-n into the command text, which separates the
            // names and the values. The two lists match by position: expression A+B with data type
            // DECIMAL gives names 'EXPRESSION\nDATATYPE' and values 'A+B\nDECIMAL'.
            NamesStr  = "'EXPRESSION\\nDATATYPE'";
            //if there is a quote or backslash in the expr text, to insert slashes in front of it
            String exprText = escapeQuoted(m_ExpressionText);
            ValuesStr = "'" + exprText + "\\n" + m_dataType + "'";
        }
        else
        {
            String    paramName     =   null;
            String    paramValue    =   null;          
            String    measure       =   null;
            String    dimension     =   null;
            String    hierarchy     =   null;
            String    level         =   null;
            String    direction     =   null;
            String    offset        =   null;
            String    periods       =   null;
            String    operation     =   null;
            String    expression    =   null;
            String    period        =   null;
            
            // Bean input is a colon separated list of name:value pairs
            StringTokenizer strtok  = new StringTokenizer(escapeQuoted(m_BeanInput),":");
            while(strtok.hasMoreTokens())
            {	
                paramName = strtok.nextToken();
                paramValue =strtok.nextToken();
                // Names match without regard to case. A repeated name keeps its last value, and
                // names not listed here are ignored.
                if (paramName.equalsIgnoreCase("TYPE"))
                {
                    TypeName = "'" + paramValue + "'";
                }
                if (paramName.equalsIgnoreCase("EXPRESSION"))
                {
                    expression = paramValue;
                }
                if (paramName.equalsIgnoreCase("MEASURE"))
                {
                    measure = paramValue;
                }
                if (paramName.equalsIgnoreCase("DIMENSION"))
                {
                    dimension = paramValue;
                }
                if (paramName.equalsIgnoreCase("HIERARCHY"))
                {
                    hierarchy = paramValue;
                }
                if (paramName.equalsIgnoreCase("LEVEL"))
                {
                    level = paramValue;
                }
                if (paramName.equalsIgnoreCase("DIRECTION"))
                {
                    direction = paramValue;
                }
                if (paramName.equalsIgnoreCase("OFFSET"))
                {
                    offset = paramValue;
                }
                if (paramName.equalsIgnoreCase("PERIODS"))
                {
                    periods = paramValue;
                }
                if (paramName.equalsIgnoreCase("OPERATION"))
                {
                    operation = paramValue;
                }
                if (paramName.equalsIgnoreCase("PERIOD"))
                {
                    period = paramValue;
                }
                
            }
            // In this form DATATYPE is always DECIMAL, whatever m_dataType holds. Parameters are
            // appended in this fixed order, not in input order. For example, input
            // MEASURE:SALES:PERIOD:year gives names
            // DATATYPE\nMEASURE\nPERIOD\nBEANSTEXT\nBEANSINPUT and values DECIMAL\nSALES\nYR\n…
            NamesStr = "DATATYPE";
            ValuesStr = "DECIMAL";
            if(measure != null)
            {
                NamesStr = NamesStr + "\\n" + "MEASURE";
                ValuesStr = ValuesStr + "\\n" + measure;
            }
            if(dimension != null)
            {
                 NamesStr = NamesStr + "\\n" + "DIMENSION";
                 ValuesStr = ValuesStr + "\\n" + dimension;  
            }
            if(hierarchy != null)
            {
               NamesStr = NamesStr + "\\n" + "HIERARCHY";
               ValuesStr = ValuesStr + "\\n" + hierarchy;
            }
            if(period != null)
            {	
            	NamesStr = NamesStr + "\\n" + "PERIOD";
            	// Only the full names YEAR, QUARTER and MONTH, in any case, are shortened; every
            	// other period value is passed through unchanged.
            	if(period.equalsIgnoreCase("YEAR"))
            		period = "YR";
            	if(period.equalsIgnoreCase("QUARTER"))
            		period = "QTR";
            	if(period.equalsIgnoreCase("MONTH"))
            		period = "MON";
                ValuesStr = ValuesStr + "\\n" + period;
            }
            if(level != null)
            {
                NamesStr = NamesStr + "\\n" + "LEVEL";
                ValuesStr = ValuesStr + "\\n" + level; 
            }   
            if(direction != null)
            {
               NamesStr = NamesStr + "\\n" + "DIRECTION";
               ValuesStr = ValuesStr + "\\n" + direction;
            }
            if(offset != null)
            {
               NamesStr = NamesStr + "\\n" + "OFFSET";
               ValuesStr = ValuesStr + "\\n" + offset;
            }
            if(periods != null)
            {
               NamesStr = NamesStr + "\\n" + "PERIODS";
               ValuesStr = ValuesStr + "\\n" + periods;
            }
            if(operation != null)
            {
               NamesStr = NamesStr + "\\n" + "OPERATION";
               ValuesStr = ValuesStr + "\\n" + operation;
            }
            if(expression != null)
            {
               NamesStr = NamesStr + "\\n" + "EXPRESSION";
               ValuesStr = ValuesStr + "\\n" + expression;
            }
            // The definition and the input are always the last two entries, escaped the same way
            // as the expression text.
            NamesStr = NamesStr + "\\n" + "BEANSTEXT";
            ValuesStr = ValuesStr + "\\n" + escapeQuoted(m_BeanText);
            NamesStr = NamesStr + "\\n" + "BEANSINPUT";
            ValuesStr = ValuesStr + "\\n" + escapeQuoted(m_BeanInput);
            // The lists are quoted only once every entry is appended, so each becomes a single
            // argument of the call.
            NamesStr = "'" + NamesStr + "'";
            ValuesStr = "'" + ValuesStr + "'";
        }
        
        // Only the id and the names go through quoteValue; TypeName, NamesStr and ValuesStr arrive
        // already quoted.
        createCommand  = "call create_calculatedmeasure("
				      + quoteValue(getId()) + "," 
                      + quoteValue(m_shortName) + ","
                      + quoteValue(m_longName) + "," 
                      + quoteValue(m_pluralName) + ","
                      + TypeName + "," 
                      + NamesStr + "," 
                      + ValuesStr + ","
                      + AWConnection.CommitMode + ")";
        // The method returns the connection's response rather than the initial "success".
        returnString = dbConnection.executeCommand(createCommand);
    	// Element 0 is parsed as an integer code and element 1 is the message used in the error. A
    	// non-numeric code makes new Integer throw NumberFormatException.
    	m_listResults = dbConnection.getResults();
    	m_commandResults = m_listResults[0];
    	m_commandResultText = m_listResults[1];
    	if (new Integer(m_commandResults).intValue() < 0) {
    		throw new AWException("AWXML-ERR-NUM-160000", 
    			                  new Object [] {getId(), m_commandResultText});
    	    }
    	
    	// Revalidate the derived measures of the current AW
    	AW.getCurAW().ValidateDerivedMeasures(dbConnection);

    	return(returnString);
    }

    public String Delete(AWConnection dbConnection)
    {
        String          returnString    =   "success";
        String          delCmd;
        
        // The measure is identified only by getId(), so the id must resolve the same way it did
        // when the measure was created.
        delCmd    = "call delete_calculatedmeasure(" + quoteValue(getId()) 
                    + ","	+ AWConnection.CommitMode + ")";
        returnString = dbConnection.executeCommand(delCmd);
    	m_listResults = dbConnection.getResults();
    	m_commandResults = m_listResults[0];
    	m_commandResultText = m_listResults[1];
    	if (new Integer(m_commandResults).intValue() < 0) {
            throw new AWException("AWXML-ERR-NUM-160001", 
                                  new Object [] {getId(), m_commandResultText});
    	}
    	
    	// Revalidate the derived measures of the current AW
    	AW.getCurAW().ValidateDerivedMeasures(dbConnection);
        return(returnString);	
    }

    public String Alter(AWConnection dbConnection)
    {
        String          returnString    =   "success";
        String          createCommand   =   null;
        String          NamesStr        =   null;
        String          ValuesStr       =   null;
        String          TypeName        =   "'GENERIC'";
        // Builds the same names and values as Create, so any change to one method's parameter
        // parsing has to be made in the other as well.
        if (m_BeanText == null)
        {  
            NamesStr  = "'EXPRESSION\\nDATATYPE'";
            //if there is a quote or backslash in the expr text, to insert slashes in front of it
            String exprText = escapeQuoted(m_ExpressionText);
            ValuesStr = "'" + exprText + "\\n" + m_dataType + "'";
        }
        else
        {
            String    paramName     =   null;
            String    paramValue    =   null;          
            String    measure       =   null;
            String    dimension     =   null;
            String    hierarchy     =   null;
            String    level         =   null;
            String    direction     =   null;
            String    offset        =   null;
            String    periods       =   null;
            String    operation     =   null;
            String    expression    =   null;
            String    period        =   null;
            // Bean input is a colon separated list of name:value pairs
            StringTokenizer strtok  = new StringTokenizer(escapeQuoted(m_BeanInput),":");
            while(strtok.hasMoreTokens())
            {	
                paramName = strtok.nextToken();
                paramValue =strtok.nextToken();
                if (paramName.equalsIgnoreCase("TYPE"))
                {
                    TypeName = "'" + paramValue + "'";
                }
                if (paramName.equalsIgnoreCase("EXPRESSION"))
                {
                    expression = paramValue;
                }
                if (paramName.equalsIgnoreCase("MEASURE"))
                {
                    measure = paramValue;
                }
                if (paramName.equalsIgnoreCase("DIMENSION"))
                {
                    dimension = paramValue;
                }
                if (paramName.equalsIgnoreCase("HIERARCHY"))
                {
                    hierarchy = paramValue;
                }
                if (paramName.equalsIgnoreCase("LEVEL"))
                {
                    level = paramValue;
                }
                if (paramName.equalsIgnoreCase("DIRECTION"))
                {
                    direction = paramValue;
                }
                if (paramName.equalsIgnoreCase("OFFSET"))
                {
                    offset = paramValue;
                }
                if (paramName.equalsIgnoreCase("PERIODS"))
                {
                    periods = paramValue;
                }
                if (paramName.equalsIgnoreCase("OPERATION"))
                {
                    operation = paramValue;
                }
                if (paramName.equalsIgnoreCase("PERIOD"))
                {
                    period = paramValue;
                }
                
            }
            NamesStr = "DATATYPE";
            ValuesStr = "DECIMAL";
            if(measure != null)
            {
                NamesStr = NamesStr + "\\n" + "MEASURE";
                ValuesStr = ValuesStr + "\\n" + measure;
            }
            if(dimension != null)
            {
                 NamesStr = NamesStr + "\\n" + "DIMENSION";
                 ValuesStr = ValuesStr + "\\n" + dimension;  
            }
            if(hierarchy != null)
            {
               NamesStr = NamesStr + "\\n" + "HIERARCHY";
               ValuesStr = ValuesStr + "\\n" + hierarchy;
            }
            if(period != null)
            {	
            	NamesStr = NamesStr + "\\n" + "PERIOD";
            	if(period.equalsIgnoreCase("YEAR"))
            		period = "YR";
            	if(period.equalsIgnoreCase("QUARTER"))
            		period = "QTR";
            	if(period.equalsIgnoreCase("MONTH"))
            		period = "MON";
                ValuesStr = ValuesStr + "\\n" + period;
            }
            if(level != null)
            {
                NamesStr = NamesStr + "\\n" + "LEVEL";
                ValuesStr = ValuesStr + "\\n" + level; 
            }   
            if(direction != null)
            {
               NamesStr = NamesStr + "\\n" + "DIRECTION";
               ValuesStr = ValuesStr + "\\n" + direction;
            }
            if(offset != null)
            {
               NamesStr = NamesStr + "\\n" + "OFFSET";
               ValuesStr = ValuesStr + "\\n" + offset;
            }
            if(periods != null)
            {
               NamesStr = NamesStr + "\\n" + "PERIODS";
               ValuesStr = ValuesStr + "\\n" + periods;
            }
            if(operation != null)
            {
               NamesStr = NamesStr + "\\n" + "OPERATION";
               ValuesStr = ValuesStr + "\\n" + operation;
            }
            if(expression != null)
            {
               NamesStr = NamesStr + "\\n" + "EXPRESSION";
               ValuesStr = ValuesStr + "\\n" + expression;
            }
            NamesStr = NamesStr + "\\n" + "BEANSTEXT";
            ValuesStr = ValuesStr + "\\n" + escapeQuoted(m_BeanText);
            NamesStr = NamesStr + "\\n" + "BEANSINPUT";
            ValuesStr = ValuesStr + "\\n" + escapeQuoted(m_BeanInput);
            NamesStr = "'" + NamesStr + "'";
            ValuesStr = "'" + ValuesStr + "'";
        }
        // Differs from Create only in the procedure called; a failure raises the same error number
        // as Create.
        createCommand  = "call alter_calculatedmeasure("
                         + quoteValue(getId())  
                         + "," 
                         + quoteValue(m_shortName) 
                         + ","
                         + quoteValue(m_longName) 
                         + "," 
                         + quoteValue(m_pluralName) 
                         + ","
                         + TypeName 
                         + "," 
                         + NamesStr 
                         + "," 
                         + ValuesStr 
                         + ","
                         + AWConnection.CommitMode 
                         + ")";
        returnString = dbConnection.executeCommand(createCommand);
    	m_listResults = dbConnection.getResults();
    	m_commandResults = m_listResults[0];
    	m_commandResultText = m_listResults[1];
    	if (new Integer(m_commandResults).intValue() < 0) {
            throw new AWException("AWXML-ERR-NUM-160000", 
                                  new Object [] {getId(), m_commandResultText});
    	}
    	
    	// Revalidate the derived measures of the current AW
    	AW.getCurAW().ValidateDerivedMeasures(dbConnection);

    	return(returnString);
    }
    
    public void setBIBeansDefinition(String BIBeansDefinition)
    {
    	// Maps the attribute form written by WriteAttributesToXML back: single quotes become
    	// double quotes, #@# becomes "<" and %@% becomes ">". For example, a#@#'b'%@% becomes
    	// a<"b">. A null argument throws NullPointerException at the first indexOf.
    	m_BeanText = BIBeansDefinition;
        if (m_BeanText.indexOf("'") >= 0)
       	 m_BeanText =  m_BeanText.replaceAll("'","\""); 
        if (m_BeanText.indexOf("#@#") >= 0)
          	 m_BeanText =  m_BeanText.replaceAll("#@#","<"); 
        if (m_BeanText.indexOf("%@%") >= 0)
         	 m_BeanText =  m_BeanText.replaceAll("%@%",">");     
    }
    
    public String getBIBeansDefinition()
    {
        return m_BeanText;
    } 
    
    public String getBeanInput()
    {
        return m_BeanInput;
    } 
    
    public void setBeanInput(String BeanInput)
    {
    	m_BeanInput = BeanInput;
    }
    
    public void setIsValid(Boolean isValid)
    {
        // A null Boolean throws NullPointerException when it is unboxed.
        m_isValid = isValid.booleanValue();  
    } 

    protected void setIsValid(String isValid)
    {
        // Only "true", in any case, gives true; any other text, null included, gives false.
        m_isValid = (new Boolean(isValid)).booleanValue(); 
    }    

    public boolean isValid()
    {
        return m_isValid;
    }

    // Escapes backslashes and single quotes for use inside a quoted command argument
    private static String escapeQuoted(String value)
    {
        // Backslashes are doubled before the quotes are escaped, so the backslashes added in front
        // of quotes are not doubled again. For example, it's becomes it\'s and a\b becomes a\\b.
        // In the regular expression and the replacement, each backslash has to be written twice.
        if (value == null)
            return null;
        return value.replaceAll("\\\\", "\\\\\\\\").replaceAll("'", "\\\\'");
    }
}
