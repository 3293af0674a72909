package oracle.AWXML;

/**
 * The OlapMeasureInput class represents one of a set of parameters to a 
 * Olap calculated Measure.
 */
public class OlapMeasureInput extends BaseObject
{
   /**
    * An input holds either a scalar value or a referenced object. Each setter clears the other
    * field, so at most one is set.
    */
   private String m_keyWord;
   private String m_scalarValue;
   private BaseObject m_referencedObj;

   /**
    * The keyword defaults to DIMENSION and no object is referenced.
    */
   protected OlapMeasureInput()
   {
      m_keyWord = "DIMENSION";
      m_referencedObj = null;
   } 

   public OlapMeasureInput(BaseObject baseObject)
   {
      super(baseObject);
      m_keyWord = "DIMENSION";
      m_referencedObj = null;
   }

   /**
    * Sets the key word property. Defaults to DIMENSION.
    * @param keyword
    */
   public void setKeyWord(String keyword)
   {
      m_keyWord  = keyword;
   }


   /**
    * Gets the key word property. 
    * @return keyword
    */
   public String getKeyWord()
   {
      return m_keyWord;
   }


   /**
    * Gets the scalar value.
    * @return  scalarValue
    */
   public String getScalarValue()
   {
      return m_scalarValue;
   }
   
   /**
    * Sets the scalar value and clears the referenced object.
    * @param value the scalar value
    */
   public void  setScalarValue(String value)
   {
      m_scalarValue  = value;
      m_referencedObj = null;
   }


   /**
    * Sets the referenced object and clears the scalar value.
    * @param obj Referenced BaseObject
    */
   public void setReferencedObj(BaseObject obj)
   {
     m_referencedObj   = obj;
     m_scalarValue = null;
   }

   /**
    * Gets the referenced object.
    * @return BaseObject
    */
   public BaseObject getReferencedObj()
   {
      return m_referencedObj;
   }


   public String WriteToXML()
   {
      String xmlstr = null;

      xmlstr = TAB() + WriteElementStart("OlapMeasureInput");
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
         xmlstr += TAB() + WriteElementEndTag("OlapMeasureInput") + s_NEWLINE;
      }
      return xmlstr;
   }

   /**
    * KeyWord is always written, and ScalarValue only when set.
    */
   public String WriteAttributesToXML()
   {
      String xmlstr = null;
      xmlstr = super.WriteAttributesToXML();
      if(xmlstr == null)
         xmlstr = WriteAsAttribute("KeyWord", m_keyWord);
      else
         xmlstr += WriteAsAttribute("KeyWord", m_keyWord);

      if(m_scalarValue != null)
      {
        if(xmlstr == null)
          xmlstr = WriteAsAttribute("ScalarValue", m_scalarValue);
        else
          xmlstr += WriteAsAttribute("ScalarValue", m_scalarValue);
      }
      return xmlstr;
    }

    /**
     * The referenced object is wrapped in a BaseObject element, with its IDREF one level deeper.
     * Both branches emit the same text; one starts the string and the other appends to it.
     */
    public String WriteContentsToXML()
    {
      String xmlstr = super.WriteContentsToXML();
      if(m_referencedObj != null)
      {
         if(xmlstr == null)
         {
            xmlstr = TAB() + WriteElementStart("BaseObject") + s_EndTag + s_NEWLINE;
            ++s_Indent;
            xmlstr += WriteAsIDRef("ReferencedObj", m_referencedObj);
            --s_Indent;
            xmlstr += TAB() + WriteElementEndTag("BaseObject") + s_NEWLINE;
         }
         else
         {
            xmlstr += TAB() + WriteElementStart("BaseObject") + s_EndTag + s_NEWLINE;
            ++s_Indent;
            xmlstr += WriteAsIDRef("ReferencedObj", m_referencedObj);
            --s_Indent;
            xmlstr += TAB() + WriteElementEndTag("BaseObject") + s_NEWLINE;
         }
      }
      return xmlstr;
    }
 
   
}
