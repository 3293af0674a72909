/*
 * Declares description and label getters for a type that is also an MDPersistable and a
 * NumberFormatType, and defines an IDResolver key constant.
 */
package oracle.dss.datautil.persistence;

import oracle.dss.util.NumberFormatType;

public interface MDCalcPersistable
extends MDPersistable, NumberFormatType
{
    public static final String IDRESOLVER = "IDResolver";
    /**  
     *  
     *  @return  
     */  
    public String getDescription();
    /**  
     *  
     *  @return
     */  
    public String getShortLabel();
    /**  
     *  
     *  @return  
     */  
    public String getMediumLabel();
    /**  
     *  
     *  @return  
     */  
    public String getLongLabel();
}
