/*
 * Describes a calculated measure as an OLAP operator applied to an ordered list of inputs, and
 * writes it to XML or creates, alters or deletes it in an analytic workspace. Inputs are added via
 * addOlapMeasureInput or createOlapMeasureInput, which make this measure the owner of each input.
 * Create and Alter flatten the inputs into two parallel strings, one of keywords and one of
 * values, and optionally append a BEANTEXT pair. They send one command and then ask the current AW
 * to revalidate its derived measures. An id is computed from the name and owner until one is set
 * explicitly.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * The OlapMeasure class represents a calculated measure built from an OLAP
 * operator and a list of inputs.
 */
public class OlapMeasure extends Measure
{
   /**
    * The operator name sent as the operator argument and written as the OlapOperator attribute; it
    * starts as LEAD.
    */
   private String m_OlapOperator;  // = "LEAD"
   private Vector m_Inputs;
   /**
    * Serialised as the IsValid attribute; it starts as true and is changed only by the setIsValid
    * overloads.
    */
   private boolean m_isValid;  // = true
   /**
    * Optional BIBeans text; when non-null it is written as an attribute and sent to the workspace
    * as an extra BEANTEXT input.
    */
   private String m_BeanText;  // = null

   protected OlapMeasure()
   {
      m_OlapOperator   = "LEAD";
      m_Inputs         = new Vector(0);
      m_BeanText       = null;
      m_isValid        = true;
   }

   public OlapMeasure(BaseObject baseObject)
   {
      super(baseObject);
      m_OlapOperator   = "LEAD";
      m_Inputs         = new Vector(0);
      m_BeanText       = null;
      m_isValid        = true;
   }
 
   /**
    * The computed id is upper-cased in all three branches; for example, name sales gives
    * SALES.MEASURE with no owner, and CUBE1.SALES.MEASURE when the owner's getParentId returns
    * cube1.
    */
   public String getId()
   {
     // Until an explicit ID is set, the ID is built as [PARENT.]NAME.MEASURE
     String myType = "MEASURE" ;
     if (m_id == null)
     {
       if (m_owner == null)
         return m_name.toUpperCase() + "." + myType.toUpperCase() ;
       else
         return m_owner.getParentId().toUpperCase() + "." + m_name.toUpperCase() + "." + myType.toUpperCase() ;
     }
     else
       return m_id.toUpperCase();
   }   


   public void setOlapOperator(String op)
   {
      m_OlapOperator = op;
   }

   public String getOlapOperator()
   {
      return m_OlapOperator;
   }

   /**
    * Keeps list order, which sets the order of keywords and values sent by Create and Alter, and
    * makes this measure the input's owner.
    */
   public void addOlapMeasureInput(OlapMeasureInput input)
   {
      m_Inputs.add(input);
      input.setOwner(this);
   }

   public void removeOlapMeasureInput(OlapMeasureInput input)
   {
      m_Inputs.remove(input);
   }

   /**
    * Returns the live Vector itself, so changes the caller makes to it change the inputs this
    * measure writes and sends.
    */
   public Vector getOlapMeasureInputs()
   {
      return m_Inputs;
   }

   /**
    * Creates an input that is already owned by and attached to this measure; its keyword defaults
    * to DIMENSION.
    */
   public OlapMeasureInput createOlapMeasureInput()
   {
      OlapMeasureInput input = new OlapMeasureInput(this);
      addOlapMeasureInput(input);
      return input;
   }

   public String WriteToXML()
   {
      String xmlstr = null;

      xmlstr = TAB() + WriteElementStart("OlapMeasure");
      xmlstr += WriteAttributesToXML();
      s_Indent++;
      String contents = WriteContentsToXML();
      s_Indent--;
      if(contents == null)
      {
         xmlstr += s_EndElementTag + s_NEWLINE;
      }
      else
      {
         xmlstr += s_EndTag + s_NEWLINE ;
         xmlstr += contents;
         xmlstr += TAB() + WriteElementEndTag("OlapMeasure") + s_NEWLINE;
      }
      return xmlstr;
   }

   /**
    * OlapOperator and IsValid are always written; BIBeansDefinition is written only when bean text
    * has been set.
    */
   public String WriteAttributesToXML()
   {
      String xmlstr = null;
      xmlstr = super.WriteAttributesToXML();
      if(xmlstr == null)
         xmlstr = WriteAsAttribute("OlapOperator", m_OlapOperator);
      else
         xmlstr += WriteAsAttribute("OlapOperator", m_OlapOperator);

      if(xmlstr == null)
         xmlstr = WriteAsAttribute("IsValid", new Boolean(m_isValid).toString());
      else
         xmlstr += WriteAsAttribute("IsValid", new Boolean(m_isValid).toString());

      if(m_BeanText != null)
      {
         if(xmlstr == null)
         xmlstr = WriteAsAttribute("BIBeansDefinition", m_BeanText);
         else
         xmlstr += WriteAsAttribute("BIBeansDefinition", m_BeanText);
      }
      return xmlstr;
    }

    /**
     * Appends each input's own element in list order after the base contents; a measure with no
     * inputs and no base contents yields null.
     */
    public String WriteContentsToXML()
    {
      String xmlstr = super.WriteContentsToXML();
      for (Iterator t = m_Inputs.iterator(); t.hasNext();)
      {
         OlapMeasureInput nextInput = (OlapMeasureInput)t.next();
         if (xmlstr == null)
            xmlstr = nextInput.WriteToXML();
         else
            xmlstr += nextInput.WriteToXML();
      }
      return xmlstr;
   }


   /**
    * To create a Olap Derived Measure.
    * @param connection that is connected to an Analytic Workspace
    * @return String the result of the command.
    */
   public String Create(AWConnection connection)
   {
      String outputKeyWords = null;
      String outputValues = null;

      // At least one input is required, which also ensures both joined strings are non-null before
      // the BEANTEXT pair is appended.
      if (m_Inputs.size() < 1)
         throw new AWException("AWXML-ERR-NUM-150002", new Object[]{getId()});

      // Joins the keywords and the values with the two characters backslash and n (not a newline),
      // keeping them aligned by position; for example, inputs (DIMENSION, object TIME.DIMENSION)
      // and (K2, scalar 3) give DIMENSION\nK2 and TIME.DIMENSION\n3.
      for (Iterator j = m_Inputs.iterator(); j.hasNext(); )
      {
         OlapMeasureInput nextInput = (OlapMeasureInput)j.next();
         if (outputKeyWords == null)
           outputKeyWords = nextInput.getKeyWord();
         else
           outputKeyWords += "\\n" + nextInput.getKeyWord();

          String val;
          // A scalar value takes precedence over a referenced object; the input's setters clear
          // one when the other is set.
          if (nextInput.getScalarValue() != null)
            val = nextInput.getScalarValue();
         else
            val = nextInput.getReferencedObj().getId();

         if (outputValues == null)
           outputValues = val;
         else
           outputValues += "\\n" + val;
     }

     // BEANTEXT is added after all inputs, so it always comes last in both strings.
     if (m_BeanText != null) // the BIBeans definition is passed as an extra input
     {
        outputKeyWords += "\\n" + "BEANTEXT";
        outputValues += "\\n" + m_BeanText;
     }
     // Returns the text returned by executeCommand rather than "success", and success is judged
     // separately from the results list.
     String xx = connection.executeCommand("call create_calculatedmeasure(" +
                   quoteValue(getId()) + "," +
                   quoteValue(m_shortName)+ "," +
                   quoteValue(m_longName) + "," +
                   quoteValue(m_pluralName) + "," +
                   quoteValue(getOlapOperator()) + "," +
                   quoteValue(outputKeyWords) + "," +
                   quoteValue(outputValues) + "," +
                   AWConnection.CommitMode +
                   ")");
     m_listResults = connection.getResults();
     m_commandResults = m_listResults[0];
     m_commandResultText = m_listResults[1];
     // A negative status throws AWException 150000 before the revalidation runs, so revalidation
     // only follows a successful create.
     if(new Integer(m_commandResults).intValue()<0)
        throw new AWException("AWXML-ERR-NUM-150000", new Object[]{getId(), m_commandResultText});
      //  recompile all possibly affected Derived Measures
      AW.getCurAW().ValidateDerivedMeasures(connection);
      return xx;
   }

   /**
    * To Modify/Alter Olap Derived Measure
    * @param connection that is connected to an Analytic Workspace
    * @return String the result of the command.
    */
   public String Alter(AWConnection connection)
   {
      String outputKeyWords = null;
      String outputValues = null;

      // The same input rules and joining as Create, but it calls alter_calculatedmeasure and
      // reports failures as 160002.
      if (m_Inputs.size() < 1)
         throw new AWException("AWXML-ERR-NUM-150002", new Object[]{getId()});

      for (Iterator j = m_Inputs.iterator(); j.hasNext(); )
      {
         OlapMeasureInput nextInput = (OlapMeasureInput)j.next();
         if (outputKeyWords == null)
           outputKeyWords = nextInput.getKeyWord();
         else
           outputKeyWords += "\\n" + nextInput.getKeyWord();

          String val;
          if (nextInput.getScalarValue() != null)
            val = nextInput.getScalarValue();
         else
            val = nextInput.getReferencedObj().getId();

         if (outputValues == null)
           outputValues = val;
         else
           outputValues += "\\n" + val;
     } 
  
     if (m_BeanText != null) // the BIBeans definition is passed as an extra input
     {
        outputKeyWords += "\\n" + "BEANTEXT";
        outputValues += "\\n" + m_BeanText;
     }

     String xx = connection.executeCommand("call alter_calculatedmeasure(" +
                   quoteValue(getId()) + "," +
                   quoteValue(m_shortName)+ "," +
                   quoteValue(m_longName) + "," +
                   quoteValue(m_pluralName) + "," +
                   quoteValue(getOlapOperator()) + "," +
                   quoteValue(outputKeyWords) + "," +
                   quoteValue(outputValues) + "," +
                   AWConnection.CommitMode +
                   ")");
     m_listResults = connection.getResults();
     m_commandResults = m_listResults[0];
     m_commandResultText = m_listResults[1];
     if(new Integer(m_commandResults).intValue()<0)
        throw new AWException("AWXML-ERR-NUM-160002", new Object[]{getId(), m_commandResultText});
            //  recompile all possibly affected Derived Measures
      AW.getCurAW().ValidateDerivedMeasures(connection);
      return xx;
   }
   

   /**
    * Sets the BIBeans definition text.
    */
   public void setBIBeansDefinition(String txt)
   {
      m_BeanText = txt;
   }
 
   
    /**
     * Gets the BIBeans definition text.
     * @return the BIBeans definition, or null if none is set
     */
    public String getBIBeansDefinition()
   {
      return m_BeanText;
   }
   
   /**
    * The Boolean argument is unboxed into the primitive field.
    */
   public void setIsValid(Boolean x)
   {
      m_isValid = x;
   }

   /**
    * Boolean parsing ignores case, so only "true" in any case gives true, and every other string,
    * including null, gives false.
    */
   protected void setIsValid(String x)
   {
      m_isValid = new Boolean(x).booleanValue();
   }
   
   public boolean isValid()
   {
      return m_isValid;
   }

   /**
    * Delete the Olap Derived Measure from the analytic workspace
    * @param connection that is connected to an Analytic Workspace
    * @return String the result of the command.
    */
   public String Delete(AWConnection connection)
   {
    // Only the computed id is sent; a negative status throws AWException 160001, and unlike Create
    // and Alter, no revalidation follows.
    String str = connection.executeCommand("call delete_calculatedmeasure(" +
                     quoteValue(getId()) + "," +
                     AWConnection.CommitMode +
                     ")");
    m_listResults = connection.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    if(new Integer(m_commandResults).intValue()<0)
      throw new AWException("AWXML-ERR-NUM-160001", new Object[]{getId(), m_commandResultText});
    return str;
  }
	
}
