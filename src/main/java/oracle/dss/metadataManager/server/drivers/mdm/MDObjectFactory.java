/*
 * Turns OLAP API MDM metadata objects into metadata-manager objects: schemas become folders, and
 * measures, dimensions, attributes, hierarchies, levels and member metadata get their matching
 * types. Most make methods fill type-specific fields first, then resolve a data type through
 * getDataType, returning null when none is found. They then call setCommonProperties for the ID,
 * name, parent, descriptions, short label, path and label, and finally derive an owner from the
 * MDM ID prefix. All methods share static counters of elapsed milliseconds and OLAP call counts,
 * which resetTime clears. makeMDFolder also replaces the static error handler that several debug
 * traces write to.
 */
package oracle.dss.metadataManager.server.drivers.mdm;

import java.util.Locale;

import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDMemberMetadata;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.metadataManager.server.drivers.mdm.resource.MDMMetadataDriverBundle;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.express.mdm.MetadataNotFoundException;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.FundamentalMetadataObject;
import oracle.olapi.data.source.FundamentalMetadataProvider;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmLevel;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmSchema;
import oracle.olapi.metadata.mdm.MdmSource;
import oracle.olapi.metadata.mdm.MdmTimeDimension;

public class MDObjectFactory
{

  public MDObjectFactory()
  {
  }

  /**
   * Builds the top folder for a schema without calling setCommonProperties, so no object ID,
   * parent, description or short label is set. The label and path are left as empty strings, and
   * null is returned for a null schema.
   */
  public static MDFolder makeDriverRoot(MDObject parent, MdmSchema schema,
                                        String pathSep, String pathID)
  {
    MDFolder md = null;
    if (schema != null)
    {
      md = new MDFolder();
      md.setDriverType("MDM");
      md.setStringType("Long Label");
      
      long time1 = System.currentTimeMillis();
      md.setOLAPIMetadataID(schema.getID());
      md.setUniqueID("MDM", md.getOLAPIMetadataID());
      md.setName(schema.getName());
      long time2 = System.currentTimeMillis();
      // Adds elapsed milliseconds to the shared total, and the count of 2 covers the getID and
      // getName calls.
      m_total += (time2 - time1);
      m_olapCallCount += 2;
      if (m_DEBUG)
        m_err.trace("Retrieve root name and id="+(time2 - time1)+"ms", 
                    className, "makeDriverRoot" );
      String translatedName = "";
      md.setLabel(translatedName);
      md.setPath("");
    }
    return md;
  }

  /**
   * Stores err in the static m_err, so later traces that use m_err go to this handler too,
   * including traces from other factory methods. No data type is looked up for folders, so only a
   * null schema yields null.
   */
  public static MDFolder makeMDFolder(MDObject parent, MdmSchema schema,
                                      String pathSep, String pathID,
                                      Locale locale, ErrorHandler err)
      throws MetadataManagerException
  {
    m_err = err;
    MDFolder md = null;
    if (schema != null)
    {
      md = new MDFolder();
      setCommonProperties( parent, md, schema, pathSep, pathID, locale, err );
    } //if
    return md;
  }
  
  /**
   * Returns null both for a null measure and for a measure whose data type cannot be resolved. In
   * the second case the return happens before setCommonProperties runs, so no object ID is
   * generated.
   */
  public static MDMeasure makeMDMeasure(MDObject parent, MdmMeasure measure,
                                        String pathSep, String pathID,
                                        DataProvider dataProvider,
                                        Locale locale, ErrorHandler err)
      throws MetadataManagerException
  {
    MDMeasure md = null;
    if (measure != null)
    {
      md = new MDMeasure();
      
      long time1 = System.currentTimeMillis();
      // Set here because setCommonProperties only assigns short labels to schemas, attributes,
      // hierarchies and levels, so a measure keeps this value.
      md.setShortLabel(measure.getShortDescription());
      long time2 = System.currentTimeMillis();
      m_total += (time2 - time1);
      m_olapCallCount += 1;
      if (m_DEBUG)
        err.trace("Retrieve short label="+(time2 - time1)+"ms", 
                  className, "makeMDMeasure" );

      String dataType = getDataType(measure, dataProvider);
      if (dataType == null)
        return null;
      md.setDataType(dataType);
      setCommonProperties( parent, md, measure, pathSep, pathID, locale, err );
      String owner = getOwner(measure);
      if (owner != null)
        md.setStrPropertyValue("owner", owner);
    } //if
    return md;
  }
  
  /**
   * Fills the labels, value format and time-dimension flag before resolving the data type. A null
   * data type discards the partly built object and returns null.
   */
  public static MDDimension makeMDDimension(MDObject parent, MdmDimension dimension,
                                            String pathSep, String pathID,
                                            DataProvider dataProvider,
                                            Locale locale, ErrorHandler err)
      throws MetadataManagerException
  {
    MDDimension md = null;
    if (dimension != null)
    {
      md = new MDDimension();
      
      long time1 = System.currentTimeMillis();
      md.setShortLabel(dimension.getShortDescription());
      if (dimension instanceof MdmPrimaryDimension)
      {
        // Only primary dimensions expose a value separation string, so other dimensions leave the
        // value format unset.
        md.setValueFormat(((MdmPrimaryDimension)dimension).getValueSeparationString());
      }
      md.setShortPluralLabel(dimension.getShortPluralDescription());
      md.setLongPluralLabel(dimension.getPluralDescription());
      long time2 = System.currentTimeMillis();
      m_total += (time2 - time1);
      // The count of 4 stands for the describing calls made in the timed block above.
      m_olapCallCount += 4;
      if (m_DEBUG)
        err.trace("Retrieve short label="+(time2 - time1)+"ms", 
                  className, "makeMDDimension" );

      String dataType = getDataType(dimension, dataProvider);
      if (dataType == null)
        return null;
      md.setDataType(dataType);
      long time1a = System.currentTimeMillis();
      // Only MdmTimeDimension instances are marked; other dimensions keep whatever dimension type
      // MDDimension starts with.
      if (dimension instanceof MdmTimeDimension)
        md.setDimensionType("Time Dimension");
      long time2a = System.currentTimeMillis();
      m_total += (time2a - time1a);
      m_olapCallCount += 1;
      if (m_DEBUG)
        m_err.trace("Retrieve dimension memberType="+(time2a - time1a)+"ms", 
                    className, "makeMDDimension" );

      setCommonProperties( parent, md, dimension, pathSep, pathID, locale, err );
      String owner = getOwner(dimension);
      if (owner != null)
        md.setStrPropertyValue("owner", owner);
    } //if
    return md;
  }

  /**
   * Unlike the other make methods, this one does no data type lookup, so a non-null member always
   * produces an object. The parent is recorded both as the dependency and, through
   * setCommonProperties, as the parent.
   */
  public static MDMemberMetadata makeMDMemberMetadata(MDObject parent,
                                                      MdmAttribute member, 
                                                      String pathSep, String pathID,
                                                      Locale locale, ErrorHandler err)
      throws MetadataManagerException
  {
    MDMemberMetadata md = null;
    if (member != null)
    {
      md = new MDMemberMetadata();
      // Because member is an MdmAttribute, setCommonProperties will use its description as the
      // short label.
      md.setDependency( parent );
      setCommonProperties( parent, md, member, pathSep, pathID, locale, err );
      String owner = getOwner(member);
      if (owner != null)
        md.setStrPropertyValue("owner", owner);
    } // if 
    return md;
  } //makeMDMemberMetadata() 

  public static MDAttribute makeMDAttribute(MDObject parent, MdmAttribute attribute,
                                            String pathSep, String pathID,
                                            DataProvider dataProvider,
                                            Locale locale, ErrorHandler err)
      throws MetadataManagerException
  {
    MDAttribute md = null;
    if (attribute != null)
    {
      md = new MDAttribute();
      
      String dataType = getDataType(attribute, dataProvider);
      if (dataType == null)
        return null;
      // Attributes store the data type as a string property with flag 16 instead of calling
      // setDataType as the other types do.
      md.setStrPropertyValue("Data Type", dataType, 16);
      md.setAttributeType("Dimensional Attribute");
      
      setCommonProperties( parent, md, attribute, pathSep, pathID, locale, err );
      String owner = getOwner(attribute);
      if (owner != null)
        md.setStrPropertyValue("owner", owner);
    } //if
    return md;
  } //makeMDAttribute() 

  public static MDHierarchy makeMDHierarchy(MDObject parent, MdmHierarchy hierarchy,
                                            String pathSep, String pathID,
                                            DataProvider dataProvider,
                                            Locale locale, ErrorHandler err)
      throws MetadataManagerException
  {
    MDHierarchy md = null;
    if (hierarchy != null)
    {
      md = new MDHierarchy();
      String dataType = getDataType(hierarchy, dataProvider);
      if (dataType == null)
        return null;
      md.setDataType(dataType);
      setCommonProperties( parent, md, hierarchy, pathSep, pathID, locale, err );
      String owner = getOwner(hierarchy);
      if (owner != null)
        md.setStrPropertyValue("owner", owner);
    } //if
    return md;
  } //makeMDHierarchy() 

  public static MDLevel makeMDLevel(MDObject parent, MdmLevel level,
                                    String pathSep, String pathID,
                                    DataProvider dataProvider,
                                    Locale locale, ErrorHandler err)
      throws MetadataManagerException
  {
    MDLevel md = null;
    if (level != null)
    {
      md = new MDLevel();
      String dataType = getDataType(level, dataProvider);
      if (dataType == null)
        return null;
      md.setDataType(dataType);
      setCommonProperties( parent, md, level, pathSep, pathID, locale, err );
      String owner = getOwner(level);
      if (owner != null)
        md.setStrPropertyValue("owner", owner);
    } //if
    return md;
  } //makeMDLevel() 

  /**
   * Fills the properties shared by every non-root object and returns child, or returns child
   * unchanged when either child or mdmObject is null. If a MetadataNotFoundException stops the
   * first block, error 10704 is logged and any fields after the failing call stay unset.
   * Processing still goes on to the short label, the path and the label.
   */
  private static MDObject setCommonProperties( MDObject parent, 
                                               MDObject child, 
                                               MdmObject mdmObject,
                                               String pathSep, String pathID, 
                                               Locale locale, ErrorHandler err)
      throws MetadataManagerException
  { 
    if (child == null) 
      return child;
    if (mdmObject == null) 
      return child;

    child.setDriverType("MDM");
    child.setStringType("Long Label");
    
    try 
    {
      // A fresh object ID is generated on every call, so building the same MDM object twice gives
      // two different object IDs while the OLAPI metadata ID and unique ID stay the same.
      String objectID = MetadataManagerImpl.generateID();
      child.setObjectID(objectID);
      
      long time1 = System.currentTimeMillis();
      String mdmID = mdmObject.getID();
      child.setOLAPIMetadataID(mdmID);
      child.setUniqueID("MDM", child.getOLAPIMetadataID());
      child.setName(mdmObject.getName());
      long time2 = System.currentTimeMillis();
      m_total += (time2 - time1);
      m_olapCallCount += 2;
      if (m_DEBUG)
        err.trace("Retrieve MdmObject props="+(time2 - time1)+"ms", 
                  className, "setCommonProperties" );
      
      // The parent must be set before getPath runs, because the path is built from the chain
      // returned by getPathToRoot.
      child.setParent(parent);
      String runtimeID = getOLAPIRuntimeID(mdmObject);
      child.setOLAPIRuntimeID(runtimeID);
      
      long time1a = System.currentTimeMillis();
      String description = mdmObject.getDescription();
      long time2a = System.currentTimeMillis();
      m_total += (time2a - time1a);
      m_olapCallCount += 1;
      if (m_DEBUG)
        err.trace("Retrieve MdmObject props="+(time2a - time1a)+"ms", 
                  className, "setCommonProperties" );
      
      child.setDescription(description);
    
      // The long label reuses the description that was already fetched, so no second OLAP call is
      // made for it.
      child.setLongLabel(description); 
      child.setChildrenStatus("MDM", 2);
      child.setRelativeStatus(2);
    } 
    catch (MetadataNotFoundException e1)
    {        
      err.log( new MetadataManagerException(
          MDMMetadataDriverBundle.class, "10704",
          null, locale, "MDM").toString(), 
          MDM_OBJECT_FACTORY, "setCommonProperties");
    }//try

    // Start time for the short label lookup, which the success path and both fallback paths all
    // measure against.
    long time1a = System.currentTimeMillis();
    try 
    {
      // Schemas and attributes take the description, while hierarchies and levels take their short
      // description. Measures and dimensions match neither branch, so the short label set earlier
      // in their make methods is kept.
      if ((mdmObject instanceof MdmSchema) 
          || (mdmObject instanceof MdmAttribute))
      { //schemas and attributes use their description as short label
        child.setShortLabel(mdmObject.getDescription());
      }
      else 
      {
        if (mdmObject instanceof MdmHierarchy)
           child.setShortLabel(((MdmHierarchy)mdmObject).getShortDescription());
        else if  (mdmObject instanceof MdmLevel)
           child.setShortLabel(((MdmLevel)mdmObject).getShortDescription());
      }
      long time2a = System.currentTimeMillis();
      m_total += (time2a - time1a);
      m_olapCallCount += 1;
      if (m_DEBUG)
        m_err.trace("Retrieve short label="+(time2a - time1a)+"ms", 
                    className, "setCommonProperties" );
    }
    catch (MetadataNotFoundException e1)
    {        
      // fall back to the description as short label
      try 
      {
        child.setShortLabel(mdmObject.getDescription());
        long time2a = System.currentTimeMillis();
        m_total += (time2a - time1a);
        m_olapCallCount += 1;
        if (m_DEBUG)
          m_err.trace("Retrieve short label="+(time2a - time1a)+"ms", 
                      className, "setCommonProperties" );
      }
      catch (MetadataNotFoundException e2)
      {        
        // Both lookups failed, so the short label stays as it was, and the elapsed time is still
        // recorded before the error is logged.
        long time2a = System.currentTimeMillis();
        m_total += (time2a - time1a);
        m_olapCallCount += 1;
        if (m_DEBUG)
          m_err.trace("Retrieve short label="+(time2a - time1a)+"ms", 
                      className, "setCommonProperties" );
        err.log( new MetadataManagerException(
            MDMMetadataDriverBundle.class, "10704",
            null, locale, "MDM").toString(), 
            MDM_OBJECT_FACTORY, "setCommonProperties");
      }
    }
  
    // The path comes after setParent so that it reflects the ancestors. The label is then taken
    // from child's toString after all other fields are set.
    child.setPath(getPath(child, pathSep, pathID));
    
    child.setLabel( child.toString() );
        
    return child;      
  } //setCommonProperties()
  /**
   * Walks the chain from getPathToRoot, skips the element at index 0, and joins the rest with "/".
   * For example, a chain of [A, B, C] gives "B/C". A null child, a null chain or a chain of one
   * element gives "".
   */
  public static String getPath(MDObject child, String pathSep, String pathID) throws MetadataManagerException
  {
    String path = "";
    if (child == null)
      return path;

    MDObject[] ancestor = child.getPathToRoot(child, 0);
    if (ancestor != null)
    {
      for (int i=1; i<ancestor.length; i++)
      {
        if (path.equals(""))
          path = ancestor[i].toString();
        else
          path = path + "/" + ancestor[i].toString();
      } //for
    }
    return path;
  }//getPath()
  
  /**
   * Only MdmSource objects have a runtime source, so any other MDM type gives null. A
   * NullPointerException anywhere in getSource().getID() is also turned into null.
   */
  private static String getOLAPIRuntimeID(MdmObject mdm)
  {
    if (mdm == null)
      return null;
    String id = null;
    if (mdm instanceof MdmSource)
    {
      try 
      {
        long time1a = System.currentTimeMillis();
        id = ((MdmSource)mdm).getSource().getID();
        long time2a = System.currentTimeMillis();
        m_total += (time2a - time1a);
        m_olapCallCount += 1;
        if (m_DEBUG)
          m_err.trace("Retrieve runtime id="+(time2a - time1a)+"ms", 
                      className, "getOLAPIRuntimeID" );
         
      }
      catch (NullPointerException e)
      {
        return null;
      }
    } //if
    return id;
  } // getOLAPIRuntimeID()

  /**
   * Returns null when mdm is null, dataProvider is null, mdm is not an MdmSource, the type is
   * null, or the type is neither an MdmSource nor a FundamentalMetadataObject. Every make method
   * except makeMDFolder and makeMDMemberMetadata then abandons its object and returns null.
   */
  private static String getDataType(MdmObject mdm, DataProvider dataProvider)
  {
    String dataType = null;
    if ( (mdm == null) 
        || (dataProvider == null) 
        || !(mdm instanceof MdmSource) )
    {
      return dataType;
    }

    MdmSource mdmObject = (MdmSource)mdm;
  
    long time1a = System.currentTimeMillis();
    MetadataObject runtimeDataType = mdmObject.getType();
    long time2a = System.currentTimeMillis();
    m_total += (time2a - time1a);
    m_olapCallCount += 1;
    if (m_DEBUG)
      m_err.trace("Retrieve source type="+(time2a - time1a)+"ms", 
                  className, "getDataType" );

    if (runtimeDataType == null) 
      return dataType;

    if (runtimeDataType instanceof MdmSource)
    {
      // When the type is itself an MdmSource, the lookup recurses on it until it reaches a
      // fundamental type or a null result. Each level of recursion adds its own call to the
      // counters.
      dataType = getDataType(((MdmObject) runtimeDataType), dataProvider);
    }
    else if (runtimeDataType instanceof FundamentalMetadataObject)
    {
      FundamentalMetadataObject fundamentalMO = (FundamentalMetadataObject) runtimeDataType;
      Locale loc = null;

      long time1 = System.currentTimeMillis();
      FundamentalMetadataProvider fmdProvider = dataProvider.getFundamentalMetadataProvider();
      // Types are matched by reference against the provider's fundamental type objects, so an
      // equal but different instance falls through to the final String default.
      if (runtimeDataType == fmdProvider.getBooleanDataType())
        dataType = "Boolean";
      else if (runtimeDataType == fmdProvider.getShortDataType())
        dataType = "Short";
      else if (runtimeDataType == fmdProvider.getIntegerDataType())
        dataType = "Integer";
      else if (runtimeDataType == fmdProvider.getFloatDataType())
        dataType = "Float";
      else if (runtimeDataType == fmdProvider.getDoubleDataType())
        dataType = "Double";
      else if (runtimeDataType == fmdProvider.getStringDataType())
        dataType = "String";
      else if (runtimeDataType == fmdProvider.getNumberDataType())
        dataType = "Double"; //Number is reported as Double
      else if (runtimeDataType == fmdProvider.getDateDataType())
        dataType = "Date";
      else
        dataType = "String";  //unknown types default to String
      long time2 = System.currentTimeMillis();
      m_total += (time2 - time1);
      m_olapCallCount += 1;
      if (m_DEBUG)
        m_err.trace("Retrieve data type="+(time2 - time1)+"ms", 
                    className, "getDataType" );
      
      }
    return dataType;

  } //getDataType()
   
  /**
   * Milliseconds accumulated across every timed OLAP call since the last resetTime, summed over
   * all callers because the counter is static.
   */
  public static long getTotalTime()
  {
    return m_total;
  }
  public static int getOlapCallCount()
  {
    return m_olapCallCount;
  }
  /**
   * Clears both shared counters, so callers can measure a single batch of object creation by
   * resetting before it and reading afterwards.
   */
  public static void resetTime()
  {
    m_total = 0;
    m_olapCallCount = 0;
  }
  
  /**
   * Takes the part of the MDM ID before the first "." and drops a two-character prefix whose
   * second character is '_'. For example, "X_SALES.AMOUNT" gives "SALES", and "AB.C" keeps "AB"
   * because its length is not above 2. An ID without "." gives null, and callers then skip the
   * owner property.
   */
  private static String getOwner(MdmObject child)
  {
    String id = null;
    if (child == null)
      return id;
    id = child.getID();
    if (id == null)
      return null;
    int i = id.indexOf("."); //$NON-NLS-1$  
    if (i != -1)
    {
      id = id.substring(0, i);
      //if id = X_<ID>, take out the "X_" prefix
      if ( (id.length() > 2) && (id.charAt(1) == '_') )
        id = id.substring(2);
    }
    else
    {
      id = null;
    }
    return id;
  }
  
  /**
   * Default handler for traces that use m_err; makeMDFolder replaces it with its own handler.
   */
  private static ErrorHandler m_err = 
                            new DefaultErrorHandler();
  /**
   * Gates every trace call, so when it is false the timing is still accumulated but nothing is
   * traced.
   */
  private static boolean m_DEBUG = false;
  private static long m_total = 0L;
  private static int m_olapCallCount = 0;
  
  private static final String className = 
                              "oracle.dss.metadataManager.server.drivers.mdm.MDObjectFactory";
  private static final String MDM_OBJECT_FACTORY = "MDObjectFactory";
}
