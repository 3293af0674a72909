package oracle.dss.calculation.client;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.naming.directory.Attributes;

import oracle.dss.datautil.persistence.MDAttributes;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.util.ErrorHandler;

/**
   This class is used to collect and present information regarding custom measures contained within a measure object.
   
   @see oracle.dss.datautil.persistence.MDAttributes
   @see oracle.dss.metadataManager.common.MDMeasure
   @see oracle.dss.metadataManager.common.MetadataManagerServices
   @see oracle.dss.util.ErrorHandler
  */

public class MDCalcAttributes extends MDAttributes
{

  // MetadataManagerServices instance
  private MetadataManagerServices m_metadataManagerServices = null;

  /**
   * The no-argument form leaves attributes, services and error handler unset until their setters
   * are called; without services, getDimensions() cannot look up any stored measure.
   */
  public MDCalcAttributes()
  {
    //
  }

  /**
     Constructs an instance using the contents of <strong>attributes</strong>, <strong>metadataManagerServices</strong>, and <strong>errorHandler</strong>. Any custom measures contained within the given measure will be identified using the given service instance.  

     @param attributes attributes of a measure to parse
     @param metadataManagerServices an instance of services class
     @param errorHandler handles any errors encountered during parse 

     @see javax.naming.directory.Attributes
     @see oracle.dss.metadataManager.common.MetadataManagerServices
     @see oracle.dss.util.ErrorHandler

   */
  public MDCalcAttributes(Attributes attributes, MetadataManagerServices metadataManagerServices, ErrorHandler errorHandler)
  {
    this.setAttributes(attributes);
    this.setMetadataManagerServices(metadataManagerServices);
    this.addErrorHandler(errorHandler);
  }//end-MDCalcAttributes(Attributes, MetadataManagerServices, ErrorHandler)

  /**
     Returns the list of base-level measures for the calculated measure. For example, if the calculated measure is <emphasis>(Sales - Cogs)</emphasis>&#46;&nbsp; Sales and Cogs would be returned as base-level measures.
     
     @param attributes of a measure defining an inline calculation 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler
     @see javax.naming.directory.Attributes

   */
  public static List getBaseMeasures(Attributes attributes, ErrorHandler errorHandler)
  {
    List baseMeasures = null;

    // Only "Calculation" measures carry base measures, held in CompSubType3. This overload returns
    // null, not an empty list, for other types or when that value is absent.
    if("Calculation".equals(getType(attributes, errorHandler)))
    {
      String baseMeasuresStr = getCompSubType3(attributes, errorHandler);
      if(baseMeasuresStr != null)
      {
        baseMeasures = getBaseMeasures(baseMeasuresStr);
      }
    }
    return baseMeasures;
  }//end-getBaseMeasures(Attributes, ErrorHandler)

  /**
     Returns the base measure of an inline calculation.

   */
  public List getBaseMeasures()
  {
    return getBaseMeasures(getAttributes(), getErrorHandler());
  }//end-getBaseMeasures()

  /**
     Returns the data type of the custom measure defined by the given measure attributes.
     
     @param attributes of a measure containing an inline calculation 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler

   */
  public static String getDataType(Attributes attributes, ErrorHandler errorHandler)
  {
    String dataType = null;

    // CompSubType1 is read as the data type only for "Calculation" measures; other types give
    // null.
    if("Calculation".equals(getType(attributes, errorHandler)))
      dataType = getCompSubType1(attributes, errorHandler);

    return dataType;
  }//end-getDataType(Attributes, ErrorHandler)

  /**
     Returns the data type of the calculated measure.
   */
  public String getDataType()
  {
    return getDataType(getAttributes(), getErrorHandler());
  }//end-getDataType()

  /**
     Returns the measure's unique identifier.

     @param attributes of a measure containing an inline calculation 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler

   */
  public static String getUniqueID(Attributes attributes, ErrorHandler errorHandler)
  {
    return getAttributeString(attributes, "Unique ID", errorHandler);
  }//end-getUniqueID(Attributes, ErrorHandler)

  /**
     Returns the measure's unique identification value. 
   */
  public String getUniqueID()
  {
    return getAttributeString(getAttributes(), "Unique ID", getErrorHandler());
  }//end-getUniqueID()

  /**
     Returns the custom measure's long label. If the long label is empty, then an attempt will be made to return the medium label

     @param attributes of a measure containing an inline calculation 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler

   */
  public static String getLongLabel(Attributes attributes, ErrorHandler errorHandler)
  {
    return getLongLabel(attributes, errorHandler, true);
  }//end-getLongLabel(Attributes, ErrorHandler)

  /**
     Returns the long label from the metadata definition for the measure object in question.
   */
  public String getLongLabel()
  {
    return getLongLabel(getAttributes(), getErrorHandler());
  }//end-getLongLabel()

  /**
     Returns the medium length label of the measure. If it is empty, the short label is returned.

     @param attributes of a measure containing an inline calculation 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler

   */
  public static String getMediumLabel(Attributes attributes, ErrorHandler errorHandler)
  {
    String mediumName = null;

    // A null attribute falls back to the "ML" entry of the encoded string; an empty attribute
    // skips that entry and goes straight to the short label.
    mediumName = getAttributeString(attributes, "Medium Label", errorHandler);

    if(mediumName == null)
    {
      mediumName = getValue("ML", getAttributes(attributes, errorHandler), errorHandler);
    }

    if(mediumName == null || mediumName.equals(""))
    {
      // getShortLabel may in turn return the long label or the name.
      mediumName = getShortLabel(attributes, errorHandler);
    }

    return mediumName;
  }//end-getMediumLabel(Attributes, ErrorHandler)
  
  /**
     Returns the medium length label of the measure. If it is empty, the short label is returned.
   */
  public String getMediumLabel()
  {
    return getMediumLabel(getAttributes(), getErrorHandler());
  }//end-getMediumLabel()

  /**
     When a custom measure is specified, the short label of that custom measure will be returned. If the short label is not present, then the custom measure's long label or, failing that, its name will be returned.

     @param attributes of a measure containing an inline calculation 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler

   */
  public static String getShortLabel(Attributes attributes, ErrorHandler errorHandler)
  {
    String shortLabel = getAttributeString(attributes, "Short Label", errorHandler);

    if(shortLabel == null)
    {
      shortLabel = getValue("SL", getAttributes(attributes, errorHandler), errorHandler);
    }

    if(shortLabel == null || shortLabel.equals(""))
    {
      // The false flag stops getLongLabel from calling getMediumLabel, which would call back into
      // getShortLabel and recurse without end.
      shortLabel = getLongLabel(attributes, errorHandler, false);
      if(shortLabel == null || shortLabel.equals(""))
      {
        shortLabel = getName(attributes, errorHandler);
      }
    }
    return shortLabel;
  }//end-getShortLabel(Attributes, ErrorHandler)

  /**
     Returns the custom measure's short label.
   */
  public String getShortLabel()
  {
    return getShortLabel(getAttributes(), getErrorHandler());
  }//end-getShortLabel()

  /**
     Returns the specified label description using the supplied parameters. Valid labels are:
     <ul><li>"dimDisplayName"</li> <li>"dimLongName"</li> <li>"dimMediumName"</li> <li>"dimShortName"</li> 
	 <li>"dimName"</li> <li>"displayName"</li> <li>"longName"</li> <li>"mediumName"</li> 
	 <li>"shortName"</li> <li>"value"</li></ul>
     
     @param attributes of a measure containing an inline calculation 
     @param label used as look-up key 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler

   */
  public static String getLabel(Attributes attributes, String label, ErrorHandler errorHandler)
  {
    String labelDescription = null;

    // A null or unrecognised label yields null. "dimName" and "value" both map to the unique ID,
    // and both display names map to the object name.
    if(label != null)
    {
      if(label.equals("dimDisplayName"))
      {
        labelDescription = getName(attributes, errorHandler);
      }
      else if(label.equals("dimLongName"))
      {
        labelDescription = getLongLabel(attributes, errorHandler);
      }
      else if(label.equals("dimMediumName"))
      {
        labelDescription = getMediumLabel(attributes, errorHandler);
      }
      else if(label.equals("dimShortName"))
      {
        labelDescription = getShortLabel(attributes, errorHandler);
      }
      else if(label.equals("dimName"))
      {
        labelDescription = getUniqueID(attributes, errorHandler);
      }
      else if(label.equals("displayName"))
      {
        labelDescription = getName(attributes, errorHandler);
      }
      else if(label.equals("longName"))
      {
        labelDescription = getLongLabel(attributes, errorHandler);
      }
      else if(label.equals("mediumName"))
      {
        labelDescription = getMediumLabel(attributes, errorHandler);
      }
      else if(label.equals("shortName"))
      {
        labelDescription = getShortLabel(attributes, errorHandler);
      }
      else if(label.equals("value"))
      {
        labelDescription = getUniqueID(attributes, errorHandler);
      }
    }
    return labelDescription;
  }//end-getLabel(Attributes, String, ErrorHandler)

  /**
     Returns the specified label description using the supplied <strong>label</strong> string. Valid labels are:
     <ul><li>"dimDisplayName"</li> <li>"dimLongName"</li> <li>"dimMediumName"</li> <li>"dimShortName"</li>
		 <li>"dimName"</li> <li>"displayName"</li> <li>"longName"</li> <li>"mediumName"</li>
		 <li>"shortName"</li> <li>"value"</li></ul>

   */
  public String getLabel(String label)
  {
    return getLabel(getAttributes(), label, getErrorHandler());
  }//end-getLabel(String)

  /**
     Returns if this custom measure is dimensioned by the time dimension. If this is not a custom measure, null is returned. 
     
     @param attributes of a calculated measure 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler

   */
  public static String getDimensionedByTime(Attributes attributes, ErrorHandler errorHandler)
  {
    String dimensionedByTime = null;
    // Returns the raw "T" entry of the encoded string as stored; non-calculation measures get
    // null.
    if(isCustomMeasure(attributes, errorHandler))
      dimensionedByTime = getValue("T", getAttributes(attributes, errorHandler), errorHandler);

    return dimensionedByTime;
  }//end-getDimensionedByTime(Attributes, ErrorHandler)

  /**
     Returns Y or N depending on whether or not this custom measure is dimensioned by the time dimension. If this is not a custom measure, null is returned.

   */
  public String getDimensionedByTime()
  {
    return getDimensionedByTime(getAttributes(), getErrorHandler());
  }//end-getDimensionedByTime()

  /**
     Returns the list of dimensions upon which the base measures and the calculated measure are dimensioned. If the calculated measure does not have the dimensions, then the sets will be returned from the underlying measures. If no dimensions can be determined, null will be returned.

     @param attributes of a measure containing an inline calculation
     @param errorHandler handles errors encountered during parse
     @param metadataManagerServices an instance of services class

     @see oracle.dss.util.ErrorHandler
     @see javax.naming.directory.Attributes
     @see oracle.dss.metadataManager.common.MetadataManagerServices

   */
  public static MDDimension[] getDimensions(MetadataManagerServices metadataManagerServices, Attributes attributes, ErrorHandler errorHandler)

  {
    MDDimension[] dimensions = null;
    MDMeasure mdMeasure = getMDMeasureAgg(metadataManagerServices, attributes, errorHandler);

    // The stored measure's own dimensions take precedence. If that lookup throws, the error is
    // reported and null is returned without falling back to the base measures.
    if(mdMeasure != null)
    {
      try {dimensions = mdMeasure.getDimensions();}
      catch(MetadataManagerException mme)
      {
        if(errorHandler != null) errorHandler.error(mme, "MDCalcAttributes", "getDimensions (metadataManagerServices, Attributes, ErrorHandler");
      }
    }

    else dimensions = getDimensions(metadataManagerServices, getBaseMeasures(attributes, errorHandler));

    return dimensions;
  }//end-getDimensions(MetadataManagerServices, Attributes, ErrorHandler)

  /**
     Returns the measure object associated with the given calculated measure. 
     
     @param attributes of a calculated measure to lookup 
     @param errorHandler handles errors encountered during parse 
     @param metadataManagerServices an instance of services class

     @see oracle.dss.util.ErrorHandler
     @see javax.naming.directory.Attributes
     @see oracle.dss.metadataManager.common.MetadataManagerServices

   */
  public static MDMeasure getMDMeasureAgg(MetadataManagerServices metadataManagerServices, Attributes attributes, ErrorHandler errorHandler)
  {
    MDMeasure mdMeasure = null;
    MDObject mdObject;
    // A stored measure is looked up only for aggregated custom measures and only when services are
    // present; any failure is reported to the handler and yields null.
    if((metadataManagerServices != null) && isCustomMeasure(attributes, errorHandler) && isAggregated(attributes, errorHandler))
    {
      try
      {
        mdObject = metadataManagerServices.getMDObject("Unique ID", getUniqueID(attributes, errorHandler), "Measure");

        // An object found under the id that is not an MDMeasure is ignored.
        if(mdObject != null && mdObject instanceof MDMeasure)
        {
          mdMeasure = (MDMeasure)mdObject;
        }
      }
      catch(Exception e)
      {
        if(errorHandler != null)
	  errorHandler.error(e, "MDCalcAttributes", "getMDMeasureAgg (MetadataManagerServices, Attributes, ErrorHandler");
      }
    }
    
    return mdMeasure;
    
  }//end-getMDMeasureAgg(MetadataManagerServices, Attributes, ErrorHandler)

  /**
     Returns true if the given calculated-measure is a valid measure otherwise false. 

     @param attributes of a calculated measure to lookup 
     @param errorHandler handles errors encountered during parse 
     @param metadataManagerServices an instance of services class

     @see oracle.dss.util.ErrorHandler
     @see oracle.dss.metadataManager.common.MetadataManagerServices

   */
  public static boolean isValid(MetadataManagerServices metadataManagerServices, Attributes attributes, ErrorHandler errorHandler)
  {
    // Valid unless a stored MDMeasureCalc reports otherwise; when no such measure is found, the
    // result is true.
    boolean valid = true;

    MDMeasure mdMeasure = getMDMeasureAgg(metadataManagerServices, attributes, errorHandler);

    if((mdMeasure != null) && (mdMeasure instanceof MDMeasureCalc))
    {
      valid = ((MDMeasureCalc)mdMeasure).isValid();}

    return valid;
  }//end-isValid(MetadataManagerServices, Attributes, ErrorHandler)

  /**
     Returns the list of dimensions upon which the base measures and calculated measure are dimensioned. If the calculated measure does not have the dimensions then the sets will be returned from the underlying measures.
   */
  public MDDimension[] getDimensions()
  {
    return getDimensions(getMetadataManagerServices(), getAttributes(), getErrorHandler());
  }//end-getDimensions()

  /**
     Returns true if the measure is a custom measure.

     @param attributes of a measure containing an inline calculation 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler
   */
  public static boolean isCustomMeasure(Attributes attributes, ErrorHandler errorHandler)
  {
    String type = getType(attributes, errorHandler);
    boolean isCustomMeasure = false;

    if(type != null && type.equals("Calculation"))
      isCustomMeasure = true;

    return isCustomMeasure;
  }//end-isCustomMeasure(Attributes, ErrorHandler)

  /**
     Returns true if the measure is a custom measure.

   */
  public boolean isCustomMeasure()
  {
    return isCustomMeasure(getAttributes(), getErrorHandler());
  }//end-isCustomMeasure()

  /**
     Returns the metadata services instance.
   */
  public MetadataManagerServices getMetadataManagerServices()
  {
    return m_metadataManagerServices;
  }//end-getMetadataManagerServices()

  /**
     Sets the metadata services instance
   */
  public void setMetadataManagerServices(MetadataManagerServices mds)
  {
    m_metadataManagerServices = mds;
  }//end-setMetadataManagerServices(MetadataManagerServices)

  /**
     Returns true if the given measure is aggregated.

     @param attributes of a measure containing an inline calculation 
     @param errorHandler handles errors encountered during parse

     @see oracle.dss.util.ErrorHandler
   */
  public static boolean isAggregated(Attributes attributes, ErrorHandler errorHandler)
  {
    String valueStr = getValue("A", getAttributes(attributes, errorHandler), errorHandler);
    boolean aggregated = false;

    // A missing "A" entry counts as aggregated; any value other than "Y" means not aggregated.
    if(valueStr == null || "Y".equals(valueStr))
      aggregated = true;

    return aggregated;
  }//end-isAggregated(Attributes, ErrorHandler)

  /**
     Returns the long label of the given measure.

     @param attributes of a measure containing an inline calculation 
     @param errorHandler handles errors encountered during parse 
     @param withMediumFallback toggle for returning medium label fallback 

     @see oracle.dss.util.ErrorHandler
   */
  protected static String getLongLabel(Attributes attributes, ErrorHandler errorHandler, boolean withMediumFallback)
  {
    String longName = null;

    // Same rule as the medium label: only a null attribute consults the "LL" entry, while an empty
    // one goes on to the fallback.
    longName = getAttributeString(attributes, "Long Label", errorHandler);

    if(longName == null)
    {
      longName = getValue("LL", getAttributes(attributes, errorHandler), errorHandler);
    }

    // getShortLabel passes false here so the chain long, medium, short, long ends instead of
    // looping.
    if(withMediumFallback && (longName == null || longName.equals("")))
    {
      longName = getMediumLabel(attributes, errorHandler);
    }

    return longName;
  }//end-getLongLabel(Attributes, ErrorHandler, boolean)

  /**
     Returns the list of base-level measures for the calculated measure. 

     @param baseMeasures list of measure ids
   */
  protected static List getBaseMeasures(String baseMeasures)
  {
    // A null string yields an empty list, unlike the public overload, which returns null.
    List listBaseMeasures = new ArrayList();

    if(baseMeasures != null)
    {
      // Delimiters are returned as tokens so that ':' and ',' can drive the skip flag.
      StringTokenizer st = new StringTokenizer(baseMeasures, ":,", true);
      boolean skip = false;

      while (st.hasMoreTokens())
      {
        String element = (String) st.nextElement();

        if (element == null)
          continue;

        // tokens from a ':' up to the next ',' are not measure ids
        if(element.equals(":"))
          skip = true;

        if (!skip && !element.equals(","))
          listBaseMeasures.add(element);

        // The ',' that closes a skipped run is dropped too; e.g. "A:x,B" gives [A, B], with ':',
        // "x" and ',' left out.
        if (element.equals(","))
          skip = false;
      }
    }
    return listBaseMeasures;
  }//end-getBaseMeasures(String)

  // Returns the encoded attribute string of a calculation or dimension calculation
  protected static String getAttributes(Attributes attributes, ErrorHandler errorHandler)
  {
    String type = getType(attributes, errorHandler);
    String attributesStr = null;

    // Only "Calculation" and "DimensionCalc" objects carry the encoded name:value string in
    // CompSubType2; other types give null, so every getValue lookup on them returns null.
    if("Calculation".equals(type) || "DimensionCalc".equals(type))
    {
      attributesStr = getCompSubType2(attributes, errorHandler);
    }
    return attributesStr;
  }//end-getAttributes(Attributes, ErrorHandler)

  // Returns the value following "name:" up to the next ';' in the attribute string
  protected static String getValue(String name, String attributes, ErrorHandler errorHandler)
  {
    String value = null;

    if(name != null && attributes != null)
    {
      // Entries have the form name:value; e.g. name "T" in "A:Y;T:N;" gives "N". An entry without
      // a closing ';' yields null, so the last entry must also end with ';'.
      name += ":";

      int nameIndex = attributes.indexOf(name);
      if(nameIndex != -1)
      {
        nameIndex += name.length();
        int endValueIndex = attributes.indexOf(";", nameIndex);
        if(endValueIndex != -1)
        {
          value = attributes.substring(nameIndex, endValueIndex);
        }
      }
    }
    return value;
  }//end-getValue(String, String, ErrorHandler)

  // Collects the distinct dimensions of the given base measures
  protected static MDDimension[] getDimensions(MetadataManagerServices mds, List baseMeasures)
  {
    MDDimension [] dimensions = null;

    // A null or empty list, or missing services, returns null.
    if((baseMeasures == null) || baseMeasures.isEmpty() || (mds == null)) return dimensions;

    // Keyed by unique ID so a dimension shared by several base measures appears once; the array
    // order follows Hashtable enumeration, not base-measure order.
    Hashtable dimHashtable = new Hashtable();
    try
    {

      Iterator measureNamesIterator = baseMeasures.iterator();
      MDObject mdObject = null;

      while(measureNamesIterator.hasNext())
      {
        String measureName = (String) measureNamesIterator.next();
        if(measureName != null)
          mdObject = mds.getMDObject("Unique ID", measureName, "Measure");

        if((mdObject != null) && (mdObject instanceof MDMeasure))
        {
          dimensions = ((MDMeasure)mdObject).getDimensions();
          if(dimensions != null)
            {
              for(int i = 0; i < dimensions.length; i++)
                {
                  dimHashtable.put(dimensions[i].getUniqueID(), dimensions[i]);
                }
            }

        }
      }
    }
    catch(MetadataManagerException e)
      {
        // Any lookup failure discards what was collected and returns null.
        return null;
      }

    // When nothing was collected, the most recent getDimensions() result is returned as is, which
    // may be null or an empty array.
    if(!dimHashtable.isEmpty())
      {
        int i = 0;
        dimensions = new MDDimension[dimHashtable.size()];
        Enumeration elements = dimHashtable.elements();
        while(elements.hasMoreElements())
          {
            MDDimension dim = (MDDimension) elements.nextElement();
            dimensions[i ++] = dim;

          }
      }

    return dimensions;
  }//end-getDimensions(MetadataManagerServices, List)

}//end-class MDCalcAttributes
