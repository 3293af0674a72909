package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * Group of maps that map facts between different sources and destinations.
 */
public class CubeMapGroup extends MappingGroup
{

    /**
     * List of maps that map CubeDimensionSources to Dimensions
     */
    protected  Vector  m_keyMaps            =   new Vector(0);
    
   
    /**
     * List of maps that map RestrictedSources to Measures
     */
    protected  Vector  m_measureMaps         =   new Vector(0);

    /**
     * Protected no-argument constructor that leaves the group without an owner.
     */
    protected CubeMapGroup()
    {
    }

    /**
     * The given owner is passed to MappingGroup; key and measure map lists start empty.
     */
    public CubeMapGroup(BaseObject _extSrcOwner)
    {
        super(_extSrcOwner);
    }

    /**
     * Writes this group as one XML element with its key maps and measure maps nested inside it.
     */
    public String WriteToXML()
    {
        String      retString =   null;
        String      thisTag   =   "CubeMapGroup";
        String      contents  =   null;

        retString =   TAB() + WriteElementStart(thisTag);
        retString +=  WriteAttributesToXML();
        // Raised only while the contents are written, so nested map elements are indented one
        // level deeper than this element.
        s_Indent++;
        contents  =   WriteContentsToXML();
        s_Indent--;
        
        // With no contents at all the element is closed in place with no separate end tag.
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
        String      retString =   null;

        retString =   super.WriteAttributesToXML();
        return(retString);
    }

    /**
     * Returns null when the base class and both map lists give no XML. Key maps are always written
     * before measure maps.
     */
    public String WriteContentsToXML()
    {
        String      retString    =   null;
        String      contentsStr  =   null;
        
        contentsStr   =   super.WriteContentsToXML();

        if (null == contentsStr)
        {
            retString  =   contentsStr;
        }
        else
        {
            retString  =   contentsStr;
        }
            
        // Dump xml for all the key mappings
        Iterator    mapIter  =  m_keyMaps.iterator();
        while (mapIter.hasNext())
        {
            // Every element of m_keyMaps must be a CubeDimensionSourceExpression, or this cast
            // throws ClassCastException.
            CubeDimensionSourceExpression   nextMap =
                    (CubeDimensionSourceExpression)mapIter.next();
            if (null == retString)
            {
                retString  =  nextMap.WriteToXML();
            }
            else
            {
                retString  +=  nextMap.WriteToXML();
            }
        }

        // Dump xml for all the measure mappings
        mapIter  =  m_measureMaps.iterator();
        while (mapIter.hasNext())
        {
            MeasureSourceExpression nextMap =
                    (MeasureSourceExpression)mapIter.next();

            if (null == retString)
            {
                retString  =  nextMap.WriteToXML();
            }
            else
            {
                retString  +=  nextMap.WriteToXML();
            }
        }

        return(retString);
    }
    
    /**
     * The same expression can be added more than once, since Vector keeps duplicates. The group
     * becomes its owner.
     */
    public void addMeasureMap(MeasureSourceExpression _measureExpr)
    {
        m_measureMaps.add(_measureExpr);
        _measureExpr.setOwner(this);
    }

    /**
     * Only the first matching entry is removed, and the expression's owner is left as it was.
     */
    public void removeMeasureMap(MeasureSourceExpression _measureExpr)
    {
        m_measureMaps.remove(_measureExpr);
        return;
    }
    
    public void addMeasureSourceExpression(MeasureSourceExpression _measureSourceExpr)
    {
        //adds the measure source expr argument to the measure maps vector
        //of the cubemapgroup
        m_measureMaps.add(_measureSourceExpr);
        //sets the owner of the measure source expr to this group
        _measureSourceExpr.setOwner(this);
    }
    
    /**
     * Returns the live list, so entries added through it get no owner set.
     */
    public Vector getMeasureMaps()
    {
        return(m_measureMaps);
    }
    
    public void addKeyMap(CubeDimensionSourceExpression _keyMapExpr)
    {
        m_keyMaps.add(_keyMapExpr);
        _keyMapExpr.setOwner(this);
    }

    /**
     * Only the first matching entry is removed, and the owner is not cleared.
     */
    public void removeKeyMap(CubeDimensionSourceExpression _keyMapExpr)
    {
        m_keyMaps.remove(_keyMapExpr);
        return;
    }
    
    public void addCubeDimensionSourceExpression(CubeDimensionSourceExpression _cubeDimensionSourceExpr)
    {
        //adds the cube dimension source expr argument to the key maps vector
        //of the cubemapgroup
    	m_keyMaps.add(_cubeDimensionSourceExpr);
        _cubeDimensionSourceExpr.setOwner(this);
    }

    public Vector getKeyMaps()
    {
        return(m_keyMaps);
    }

    /**
     * Creates a mapping from a source to a target for a cube key (typically the
     * mapping from a Dimension to a CubeDimension). <b>Note:</b> the mapping
     * is created with no mapping and must have the mapping added before it is
     * complete.
     */
    public CubeDimensionSourceExpression CreateKeyMap()
    {
        CubeDimensionSourceExpression  retExpr;

        retExpr  =  new CubeDimensionSourceExpression(this);
        addKeyMap(retExpr);
        // The count is taken after the map is added, so the first key map is named "KeyMap1". No
        // check for an existing name is made here.
        retExpr.setName("KeyMap" + m_keyMaps.size());

        return(retExpr);
    }

    /**
     * Creates a mapping from a source to a target for a fact (typically the
     * mapping from a Generic Attribute to a CubeFact). <b>Note:</b> the mapping
     * is created with no mapping and must have the mapping added before it is
     * complete.
     */
    public MeasureSourceExpression CreateAttributeMap()
    {
        MeasureSourceExpression  retExpr;

        retExpr  =  new MeasureSourceExpression(this);
        addMeasureMap(retExpr);
        // After a removal the count could repeat an existing name, so the number is raised until
        // the name is free.
        int n = m_measureMaps.size();
        for (Iterator i = m_measureMaps.iterator(); i.hasNext(); )
            if (("AttrMap" + n).equals(((BaseObject) i.next()).getName()))
            {
                n++;
                // The scan restarts after every bump so the new number is tested against all maps.
                // For example, with AttrMap1 and AttrMap2 present, removing AttrMap1 and then
                // adding a map gives size 2; AttrMap2 is taken, so the name becomes AttrMap3.
                i = m_measureMaps.iterator();
            }
        retExpr.setName("AttrMap" + n);

        return(retExpr);
    }

    /**
     * Pushes the current mapping group and all of its maps to the server,
     * where they are created.
     */
    public String Create(AWConnection dbConnection)
    {
        // The result is "Success" whenever no exception is thrown; the results of the individual
        // map Create calls are not checked.
        String        retString  = "Success";
        String        grp_type   = "CUBE";

        // Create the mapping group	
    	dbConnection.executeCommand("call create_mapping_group("
                                   + quoteValue(getId())
                                   + ","
                                   + quoteValue(grp_type)
                                   + ","
                                   + AWConnection.CommitMode
                                   + ")"
                                   );  
    	m_listResults       =    dbConnection.getResults();
    	m_commandResults    =    m_listResults[0];
    	m_commandResultText =    m_listResults[1];
    	// The first result must parse as an integer, or NumberFormatException is thrown. A
    	// negative value aborts before any map is created.
    	if (new Integer(m_commandResults).intValue() < 0)
    	{
            throw new AWException("AWXML-ERR-NUM-500000", 
                                  new Object[]{getId(),
                                               m_commandResultText});
    	}

        // Create all of the maps in the group for the Cube Dimensions
        Iterator    mapIter  =  getKeyMaps().iterator();
        // The group must exist on the server first, then key maps are created, then measure maps.
        while (mapIter.hasNext())
        {
            CubeDimensionSourceExpression   nextMap =
                    (CubeDimensionSourceExpression)mapIter.next();
            nextMap.Create(dbConnection);
        }

        // Create all of the maps in the group for the Measures
        mapIter  =  getMeasureMaps().iterator();
        while (mapIter.hasNext())
        {
            RestrictedSourceExpression  nextMap =
                    (RestrictedSourceExpression)mapIter.next();
            nextMap.Create(dbConnection);
        }

        return (retString);
    }


}
