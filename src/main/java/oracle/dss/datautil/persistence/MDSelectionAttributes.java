package oracle.dss.datautil.persistence;

import javax.naming.directory.Attributes;

import oracle.dss.util.ErrorHandler;

/**
 * Selection attributes. The unique ID is read from the "Unique ID" attribute and the dimension
 * from the first component subtype.
 */
public class MDSelectionAttributes extends MDAttributes
{

  public MDSelectionAttributes()
  {
  }

  /**
   * Wraps the given attributes and adds eh. Later lookups read these same attributes.
   */
  public MDSelectionAttributes(Attributes attrs, ErrorHandler eh)
  {
    setAttributes(attrs);
    addErrorHandler(eh);
  }

  /**
   * <p>
   * Get the unique ID from the attributes.
   * 
   * @param attrs
   *          the attributes to get the unique ID from
   * @param eh
   *          the error handler
   * @return the unique ID associated with this selection
   */
  public static String getUniqueID(Attributes attrs, ErrorHandler eh)
  {
    // Static form for callers that hold raw attributes but no MDSelectionAttributes object; both
    // forms read the same "Unique ID" attribute.
    return getAttributeString(attrs, "Unique ID", eh);
  }
  
  /**
   * <p>
   * Get the unique ID from this MDSelectionAttributes object
   * 
   * @return the unique ID associated with this selection
   */
  public String getUniqueID()
  {
    return getAttributeString(getAttributes(), "Unique ID", getErrorHandler());
  }
    
  /**
   * <p>
   * Get the dimension from the attributes
   * 
   * <p><b><i>NOTE:</i></b><br />
   * This method calls getCompSubType1
   * 
   * <p><b><i>NOTE:</i></b><br />
   * This may not be correct if the Dimensionality for the Selection
   * has more than one dimension.
   * 
   * @param attrs
   *          the attrs to get the dimension from
   * @param eh
   *          the error handler
   * @return the dimension associated with this selection
   */
  public static String getDimension(Attributes attrs, ErrorHandler eh)
  {
    return getCompSubType1(attrs, eh);
  }

  /**
   * <p>
   * Get the dimension from this MDSelectionAttributes object
   * 
   * <p><b><i>NOTE:</i></b><br />
   * This method calls getCompSubType1
   * 
   * <p><b><i>NOTE:</i></b><br />
   * This may not be correct if the Dimensionality for the Selection
   * has more than one dimension.
   * 
   * @return the dimension associated with this selection
   */
  public String getDimension()
  {
    return getCompSubType1();
  }
  
}
