package oracle.dss.dataSource.common;

import java.util.Hashtable;

import oracle.dss.datautil.DimensionMember;
import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.format.BaseViewFormat;
import oracle.dss.util.format.BaseViewFormatHandle;

/**
 A navigable level of the query results.
*/

public class DataCursor extends QueryCursor
{

    /**
    * A constant indicating that the data cursor is operating
    * at the RawValue layer.
    */
   public final static int LAYER_VALUE = 1;
  /**
   * A constant indicating that the data cursor is operating
   * at the FormattedValue layer.
   */
  public final static int LAYER_FORMATTED_VALUE = 2;

  public final static int LAYER_NONE = 0;

    /**
     * Hashtable rejects null values, so a fetched null is stored as this marker. This lets a
     * cached null be told apart from a cache miss.
     */
    protected static class NullMarker {}
    protected static final NullMarker m_nullMarker = new NullMarker();

        // tracks the BaseViewFormat chosen while walking the dimension members
        private transient BaseViewFormats m_baseViewFormats = new BaseViewFormats();
        
    /**
   * The data cursor constructor.
   */
  public DataCursor( oracle.dss.dataSource.common.CubeCursor cc, CursorInterface ci )
  {
    super( 3, cc );
    m_cursorInt = ci;
    // The pool must be filled before getValue runs. getCacheKeyFromPool hands out only non-null
    // slots and otherwise allocates a new key on every call.
    setupCacheKeyPool();
  }
  
  
  /** use a pool of prebuilt keys, these get returned to the pool as soon as a value has be fetched. */
  protected void setupCacheKeyPool() {
      for (int i = 0; i < m_keyPool.length; i++)
          m_keyPool[i] = new DataCacheKey();
  }
  /** Gives you a key which should be returned to the pool when done. */
  protected DataCacheKey getCacheKeyFromPool( long[] pages, long row, long col, String type ) {
      // Takes the first filled slot and empties it, so one key is never handed to two callers at
      // once.
      for (int i = 0; i < m_keyPool.length; i++) {
          if (m_keyPool[i] != null) {
              DataCacheKey dck = m_keyPool[i];
              m_keyPool[i] = null;
              dck.setKeyValues(pages, row, col, type);
              return dck;
          }
      }
      // With every slot taken, a fresh key is made that the pool does not own.
      return new DataCacheKey(pages, row, col, type);
  }
  /** Must be called for any key obtained from the pool. */
  protected void returnCacheKeyToPool(DataCacheKey dck) {
      if (dck == null) return;
      // The key goes into the first empty slot. If the pool is full the key is dropped, so the
      // pool never grows past m_keyPool.length.
      for (int i = 0; i < m_keyPool.length; i++) {
          if (m_keyPool[i] == null) {
              m_keyPool[i] = dck;
              break;
          }
      }
  }
 
  /**
   * Says where to read a cell from. A prepositioned cursor already points at the cell, so its
   * value is read without coordinates.
   */
  protected class PositionedCursorReturn
  {
      private boolean m_prepositioned = false;
      private oracle.dss.dataSource.common.CubeCursor m_cursor;

      public PositionedCursorReturn( oracle.dss.dataSource.common.CubeCursor cc, boolean preposition )
      {
         m_cursor = cc;
         m_prepositioned = preposition;
      }

    public boolean isPrePositioned()
    {
        return m_prepositioned;
    }
    public oracle.dss.dataSource.common.CubeCursor getCubeCursor()
    {
        return m_cursor;
    }
  }

  /**
   * Included here to implement the QueryCursor interface,
   * but not used by DataCursor.
   * @return null, DataCursor values have no metadata
   */
  public Object getDimensionValueMetadata(int edge, int level, long pos, String type)
  {
    return null;
  }

  /**
   * DataCursor values are not organized into groups or pages.
   * @return 0, DataCursor values have no pages
   */
  public long getPageCount()
  {
    return (long) 0;
  }

  /**
   * Method to return the dimension level count.
   * DataCursor values have no pages or dimensions.
   * @return 0.
   * @param edge Edge on the cube from which the dimension level will be found.
   * @param edgeIndex The index along the axis.
   */
  public int getDimensionDepth(int edge, long edgeIndex)
  {

    return 0;
  }

  /**
   * Looks up one cell property. A null sKey gives null before any key is taken from the pool. A
   * cached NullMarker comes back as null. Other results are cached only while the cube cursor has
   * caching on.
   */
  public Object getValue( long[] pages, long row, long col, String sKey )
      throws RowOutOfRangeException, ColumnOutOfRangeException
  {
      /* if they didn't pass in a property name, return null. */
      if (sKey == null)
          return null;
      // The pooled key must go back through returnCacheKeyToPool once the value is found, because
      // the next call may reuse and overwrite it.
      DataCacheKey dck = getCacheKeyFromPool(pages, row, col, sKey);
        if (m_cubeCursor.cachingOn()) {
            Object o = m_dataCache.get(dck);
            if (o != null) {
                returnCacheKeyToPool(dck);
                // A hit on NullMarker means the null was cached earlier. Only a true null from
                // get() counts as a miss.
                return (o instanceof NullMarker) ? null : o;
            }
        }
        
        Object ret = null;
        
        // The data type comes from the measure's metadata, not from the cursor. The measure is
        // found through the edge and level that getMeasureLocation reports.
        if (sKey.equals( "dataType" ))
        {
       int[] measureLocation = null;
       try 
       {
      measureLocation = m_cubeCursor.getMeasureLocation();
       }
       catch (Exception e) 
       {
           throw new QueryRuntimeException(e.getMessage(),e);
       }
       
       int edge = measureLocation[0];
       int dimLevel = measureLocation[1];
       long dimEdgeIndex = 0;
       
       // Edge 0 is indexed by column and edge 1 by row. Any other edge keeps index 0, and edge 2
       // reads its member from the page positions below.
       switch (edge)
       {
      case 0: 
          dimEdgeIndex = col; break;
      case 1:
          dimEdgeIndex = row; break;
      default:
          break;
       }
       
       MDMeasure mdObj = null;
       try 
       {
       if (edge == 2)
       {
            // On the page edge the measure is the member at its level's page position, e.g. pages
            // {4, 7} with level 1 reads level 1 at position 7.
            String dimIndex = (String)m_cubeCursor.getSpecificDimValue(edge, pages, dimLevel, pages[dimLevel], "value");
            mdObj = (MDMeasure)m_cubeCursor.getQuery().getMDObject("Unique ID", dimIndex, "Measure");
       }
       else
       {
            String dimIndex = (String) m_cubeCursor.getDimensionValueMetadata(edge, dimLevel, dimEdgeIndex, "value");
            mdObj = (MDMeasure)m_cubeCursor.getQuery().getMDObject("Unique ID", dimIndex, "Measure");
       }
       } 
       catch (Exception e) 
       {
      throw new QueryRuntimeException(e.getMessage(),e);
       }
       return mdObj.getDataType();
        }

        // The dataViewFormat result is converted further below, so its cached value is a handle or
        // null, never a raw string.
        ret = _getValueImpl( pages, row, col, sKey );
        
      // A non-handle value becomes a handle named after the cache key with format type "BIBeans".
      // A null value is replaced by a format gathered from the dimension members at this cell.
      if (sKey.equals("dataViewFormat"))
      {
         // check the value returned
         if (ret != null)
         {
            // if get other than handle then get handle
            if (!(ret instanceof BaseViewFormatHandle))
            {
                // getBaseViewFormat sets up BaseFormat and then
                // returns the handle
                ret = getViewFormatHandle(dck, ret.toString(), "BIBeans");
            }   
         }
         else
         {
           ret = getViewFormatHandle(pages, row, col);
         }
      }

      // The pooled key is reset by setKeyValues on its next use, so the cache needs its own copy.
      // The clone shares m_page, which is safe because setKeyValues assigns a new hPosKey rather
      // than changing the old one.
      updateCache( (DataCacheKey) dck.clone(), ret );
      returnCacheKeyToPool(dck);
      return ret;
  }

  /**
   * Takes the format information and returns a BaseViewFormat
   * object. This method also assigns a type to the format,
   * based on the type string: Oracle, OEO or BIBeans.
   * @param format string containing a BI format
   * @param type string indicating the type of the format
   * @return BaseViewFormat a BI format, or null if either argument is null
   *
   */
  public static BaseViewFormat getBaseViewFormat(String format, String type)
  {
    // Maps "Oracle" to 1, "OEO" to 0 and "BIBeans" to 2. Any other type string gives -1, but a
    // format is still built.
    if((type == null) || (format == null))
    {
      return null;
    }
    else
    {
      int formatType = -1;
      if("Oracle".equals(type))
      {
        formatType = 1;
      }
      else if("OEO".equals(type))
      {
        formatType = 0;
      }
      else if("BIBeans".equals(type))
      {
        formatType = 2;
      }
      return new BaseViewFormat(format, formatType );
    }
  }

  /**
   * Does nothing when caching is off or the key is null. A null value is stored as m_nullMarker.
   */
  protected void updateCache( DataCacheKey dck, Object o )
  {
      /* If the cursor that's attached to the data cursor
         does not want the data cursor to do caching, we will
         obey their wishes. */
      if (m_cubeCursor.cachingOn()) {  // this is a method on cube cursor, not data cursor
          // Clear the cache once it grows past the limit.  This
          // clear must come before the put or the put's entry would be removed.
          QueryDataDirector dd = m_cubeCursor.getDataDirector();
          if (dd != null) {
              if (m_dataCache.size() > dd.m_cacheLimit) {
                  m_dataCache.clear();  // auto clear.
              }
          }
        if (dck != null) {
            if (o != null) {
                m_dataCache.put( dck, o ); 
            } else {
                // null values are cached as a marker
                m_dataCache.put( dck, m_nullMarker );
            }
        }
      }
  }
  
  /**
  * Internal call to retrieve value.
  */
  protected Object _getValueImpl( long[] pages, long row, long col, String sKey )
   throws ColumnOutOfRangeException, RowOutOfRangeException
  {
      Object value = null;

      // getPositionedDataCursor returns either a PositionedCursorReturn or the finished value
      // itself.
      Object cursorReturn = getPositionedDataCursor( pages, row, col, sKey );

      // fetch the value from the returned cursor
      if ( cursorReturn instanceof PositionedCursorReturn)
      {
          CursorInterface ci = ((PositionedCursorReturn)cursorReturn).getCubeCursor().m_cursorInt;
          // but if it's prepositioned, use it.
          if ( ((PositionedCursorReturn)cursorReturn).isPrePositioned() == true )
          {
                // A prepositioned cursor is asked with null pages and -1 for row and column.
                value = ci.getDataValue( (long[]) null, -1, -1, sKey );
          }
          else
          {
              try 
              {
                value = ci.getDataValue( pages, row, col, sKey );
              }              
              catch(RowOutOfRangeException roorex)
              {
                  throw roorex;
              }
              catch(ColumnOutOfRangeException coorex)
              {
                  throw coorex;
                }
              catch (Exception e)
                {
                    throw new QueryRuntimeException(e.getMessage(), e);
                }            
          }
      }
      else  // the value itself was returned
      {
          value = cursorReturn;
      }

      // Annotations are always returned as strings, whatever type the cursor produced.
      if ( sKey.equals("dataAnnotation") && ( value != null ) )
      {
         value = value.toString();
      }
      return value;
  }

  /**
   * Returns either a PositionedCursorReturn naming the cursor to
   * fetch the value from, or the value itself.
   */
  protected Object getPositionedDataCursor( long pages[], long row, long col, String sKey )
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
      /* dataIsTotal is answered here directly. */
      if (sKey.equals("dataIsTotal"))
          return new Boolean(false);
      // Every key except dataIsTotal is read from m_cubeCursor at the given coordinates.
      // dataIsTotal is always false for this class.
      PositionedCursorReturn pcr = new PositionedCursorReturn
          ( m_cubeCursor, false );
      return pcr;
  }

    public void clearAllCaches()
    {
        m_dataCache.clear();
    }

    /**
   * @param qc - data cursor to merge this with.
   */
    public void merge( DataCursor qc )
  {
        super.merge(qc);
    }


    protected transient Hashtable m_dataCache = new Hashtable();
    protected CursorInterface m_cursorInt = null;
        private transient Hashtable m_viewFormats = new Hashtable();
    protected transient DataCacheKey [] m_keyPool = new DataCacheKey[10];
      
     /** Grab BaseView formats from this cursor
         @return baseViewFormats for this cursor
     */
     protected BaseViewFormats getBaseViewFormats()
     {
       return m_baseViewFormats;
     }

    /**
     * @param dck the cache key the handle is named after.
     * @param sValue format string.
     * @param sType format type.
     * @return an initialized <code>BaseViewFormatHandle</code>
   */
     protected BaseViewFormatHandle getViewFormatHandle( DataCacheKey dck, String sValue, String sType )
     {
      BaseViewFormatHandle bvfh = null;
      BaseViewFormat bvf = getBaseViewFormat(sValue, sType);
      if (dck != null && bvf != null ) {
            bvfh = new BaseViewFormatHandle( bvf, dck.toString(), 1 );
      }
     return bvfh;
  }

       protected BaseViewFormatHandle getViewFormatHandle( long[] pages, long row, long col )
        {
           BaseViewFormatHandle bvfh = null;
           
           // for each dimension in the cube
           // check to see if there is a dimension value that has a
           // base view format property
         
            if (m_cubeCursor == null)  // no cube cursor
                return null;
            
            // Walks the edges from the highest down, offering each member's format to
            // m_baseViewFormats. The members' order decides which format wins under
            // updateBaseViewFormat.
            for(int i=m_cubeCursor.getDimensionTree().getEdgeCount() - 1; i>=0; --i)
        {
                // -1 marks the page edge, whose members are found from the page positions
                long index;
                switch( i )
                {
                case 0:
                  index = col; break;
                case 1:
                  index = row; break;
                case 2:
                  // Index -1 marks the page edge, whose members come from pages[level] rather than
                  // from one position along the edge.
                  index = -1; break;
                default:
                  index = 0; 
                }
                 try
                 {
              for(int j=0, k=m_cubeCursor.getDimensionDepth(i, index); j<k; ++j)
                    {
                        DimensionMember dm = null;
                        if(index == -1)
                            dm = getDimensionMember(i, j, pages);
                        else
                            dm = getDimensionMember(i, j, index);

                        getBaseViewFormats().addBaseViewFormat(dm, pages, row, col);
                }
                 }
                 catch(Exception e)
                 {
                    // A failure on one edge is only logged, so the remaining edges are still
                    // searched.
                    getQuery().getErrorHandler().log(e.toString(), getClass().getName(), "getViewFormatHandle");
               }
            }

      try
      {
            // The handle must be read before initBaseViewFormat clears the chosen member and
            // format. The next call then starts with nothing chosen.
            bvfh = getBaseViewFormats().getViewFormatHandle();
                getBaseViewFormats().initBaseViewFormat();
      }
      catch(Exception me)
      {
        getQuery().getErrorHandler().log(me.toString(), getClass().getName(), "getViewFormatHandle");
      }
           return bvfh;
    }

    /**
     * Holds the member and format chosen so far while one cell's dimension members are walked.
     */
    protected class BaseViewFormats
    {
      public BaseViewFormats()
      {
      }

      public BaseViewFormats(DimensionMember dm, BaseViewFormat bvf)
      {
        setDimensionMember(dm);
        setBaseViewFormat(bvf);
      }
      public void setDimensionMember(DimensionMember dm)
      {
        m_dimensionMember = dm;
      }
      public DimensionMember getDimensionMember()
      {
        return m_dimensionMember;
      }
      public void setBaseViewFormat(BaseViewFormat bvf)
      {
        m_baseViewFormat = bvf;
      }
      public BaseViewFormat getBaseViewFormat()
      {
        return m_baseViewFormat;
      }
      public void initBaseViewFormat()
      {
          setDimensionMember(null);
          setBaseViewFormat(null);
      }
      /**
       * A measure member is looked up as a Measure by Unique ID. Other members are looked up as a
       * DimensionCalc by AW Object Name, and only when the query supports dimension calcs.
       */
      public void addBaseViewFormat(DimensionMember dm, long[] pages, long row, long col)
      {
           MDObject mdObject = null;
           Object object = null;
           boolean isMeasure = false;

           String measureDimUniqueID = null;
           try
          {
              measureDimUniqueID = m_cubeCursor.getQuery().getMeasureDim().getUniqueID();
          }
                catch (InvalidMetadataException e)
    {
            throw new QueryRuntimeException(e.getMessage(), e);
      }
           // The measure-dimension lookup runs before this check, so a metadata failure is thrown
           // even when dm is null.
           if (dm == null || measureDimUniqueID == null )
           {
               return;
           }
           try
          {                
            String dimMemberID = dm.getDimMemberID();
            String dimMemberName = dm.toString();
            if (dimMemberID!=null && dimMemberName != null )
            {
              if (dimMemberID.equals(measureDimUniqueID))
              {
                mdObject = m_cubeCursor.getQuery().getMDObject(
                    "Unique ID",
                    dimMemberName,
                    "Measure");
                isMeasure = true;
              }
               else
                {
                   if (m_cubeCursor.getQuery().isDimensionCalcsSupported())
                   {
                       mdObject = m_cubeCursor.getQuery().getMDObject(
                               "AW Object Name",
                               dimMemberName,
                               "DimensionCalc",
                               true,
                               null,
                               false);
                   }
                }   
            }
            // With no metadata object, the format comes from the cell's own dataViewFormat value.
            if (( mdObject == null ) || ( mdObject instanceof Query.NullMDObject ))
            {
              BaseViewFormat bvf = getBaseViewFormat(null, pages, row, col);
              if (updateBaseViewFormat(bvf, getBaseViewFormat() ))
              {
                setDimensionMember(dm);
                setBaseViewFormat(bvf);
              }
            }
            else if(!isMeasure || (isMeasure && (getBaseViewFormat() == null)))
            {
              // A dimension calc format may always compete. A measure format is taken only when no
              // format has been chosen yet.
              BaseViewFormat bvf = getBaseViewFormat(mdObject, pages, row, col);
              if (updateBaseViewFormat(bvf, getBaseViewFormat() ))
              {
                setDimensionMember(dm);
                setBaseViewFormat(bvf);
              }
             }
           }
           catch (Exception e)
           {
           }
      }

    /**
     * @return an initialized <code>BaseViewFormatHandle</code> for the
     * current dimension member, or null if there is none.
   */
     public BaseViewFormatHandle getViewFormatHandle()
       throws MetadataManagerException
     {
      BaseViewFormatHandle bvfh = null;

      DimensionMember dm = getDimensionMember();
      if(dm != null)
      {
        // The handle is named "memberID:memberName".
        bvfh = getViewFormatHandle( dm.getDimMemberID() + ':' + dm.toString(), getBaseViewFormat() );
      }
    return bvfh;
  }

    /**
     * @param bvfNew the candidate format.
     * @param bvfExisting the format chosen so far, or null.
     * @return true if the candidate format may replace the existing one.
   */
     protected boolean updateBaseViewFormat( BaseViewFormat bvfNew, BaseViewFormat bvfExisting )
     {
     // Decides whether bvfNew may replace bvfExisting. A null candidate is refused. With no
     // existing format (type 0), any type is accepted.
     boolean bValid = true;

     if(bvfNew != null )
     {
       int nNewType = bvfNew.getNumberType();
       int nExistingType = 0;
       if( bvfExisting != null )
       {
         nExistingType = bvfExisting.getNumberType();
       }

       switch( nExistingType )
       {
         // Once a type-2 format is chosen, only another type-2 format may replace it.
         case 2:
         {
           // if Existing type is 2 - NO MIXING BY TYPE
           if(nNewType != 2)
           {
             bValid = false;
           }
         } break;
         // A type-1 format may be replaced only by a type-1 format with the same number format
         // string.
         case 1:
         {
           // if the current view format is not null
           if(bvfNew != null)
           {
             if(nNewType == 1)
             {
               if(!bvfNew.getNumberFormatString().equals(bvfExisting.getNumberFormatString()))
               {
                 bValid = false;
               }
             }
             else
             {
               bValid = false;
             }
           }
           // A refused type-1 conflict clears the current choice as well. After such a clash no
           // format is kept unless a later member supplies one.
           if(!bValid)
           {
             initBaseViewFormat();
           }
         } break;
       }
       }
       else
       {
         bValid = false;
       }
     return bValid;
  }

     /**
      * Builds the format for one member at this cell, or returns null when no format string can be
      * found.
      */
     protected BaseViewFormat getBaseViewFormat(MDObject mdObject, long[] pages, long row, long col)
       throws RowOutOfRangeException, ColumnOutOfRangeException,
     EdgeOutOfRangeException, InvalidMetadataException,
     MetadataManagerException, SliceOutOfRangeException
    {
      // default
      String sFormat = null;
      String sFormatType = null;
      if(mdObject == null)
      {
        // With no metadata object, the cell's own format string is used. Its format type is taken
        // from the measure found by getMeasureID at row and col.
        Object value = _getValueImpl( pages, row, col, "dataViewFormat" );
        if (value instanceof String)
        {
          sFormat = (String) value;
        String uniqueID = m_cubeCursor.getMeasureID(row, col);
        MDObject mdObj = null;
        mdObj =  m_cubeCursor.getQuery().getMDObject(
            "Unique ID",
            uniqueID,
            "Measure");
        if (mdObj instanceof MDMeasure)
          sFormatType = ((MDMeasure)mdObj).getNumberFormatType();
        }
        if(sFormat == null)
        {
          return null;
        }
      }
      if (mdObject instanceof MDMeasure)
      {
        // A format set on the cell wins over the measure's default format string.
        Object value = _getValueImpl( pages, row, col, "dataViewFormat" );
        sFormat = (String) value;
        sFormatType = ((MDMeasure)mdObject).getNumberFormatType();
        if (sFormat == null)
          sFormat = ((MDMeasure)mdObject).getNumberFormatString();
      }
      else if (mdObject instanceof MDDimensionCalc)
      {
        sFormat = ((MDDimensionCalc)mdObject).getNumberFormatString();
        sFormatType = ((MDDimensionCalc)mdObject).getNumberFormatType();
      }

      return DataCursor.getBaseViewFormat(sFormat, sFormatType);
    }

     /**
      * Handles are cached under member ID plus format string. For example "M:Sales" with "0.00" is
      * stored under "M:Sales0.00", so repeated calls return the same handle instance.
      */
     protected BaseViewFormatHandle getViewFormatHandle( String sDimMemberID, BaseViewFormat bvf )
       throws MetadataManagerException
   {
      BaseViewFormatHandle bvfh = null;
    if((sDimMemberID != null) && (bvf != null))
    {
      String sTmpFormat = bvf.getNumberFormatString();
      if(sTmpFormat != null)
      {
        bvfh = (BaseViewFormatHandle) getViewFormats().get(sDimMemberID + sTmpFormat);
        if(bvfh == null)
        {
          bvfh = new BaseViewFormatHandle( bvf, sDimMemberID, 1 );
          getViewFormats().put(sDimMemberID + sTmpFormat, bvfh);
        }
      }
    }
    return bvfh;
    }

     protected Hashtable getViewFormats()
     {
       return m_viewFormats;
    }
     private transient Hashtable m_viewFormats = new Hashtable();

     private DimensionMember m_dimensionMember;
     private BaseViewFormat m_baseViewFormat;
    }

      /**
       * Access the current DimensionMember for the specified level in the dimension.
       * @param nDim the edge ordinal.
       * @param nLevel the level ordinal.
       * @param nIndex the position along the edge.
       * @return <code>DimensionMember</code> for that position, or null if none is found.
       */
     protected DimensionMember getDimensionMember( int nDim, int nLevel, long nIndex )
     {
         // Returns null when there is no cube cursor, the member value is null or any lookup
         // fails.
         if (m_cubeCursor == null)
             return null;

      DimensionMember dm = null;

      try
      {
        String name = (String)m_cubeCursor.getDimMetadata(nDim, nLevel, "dimName");                   
        String value = (String)m_cubeCursor.getDimensionValueMetadata(nDim, nLevel, nIndex, "value");
        if(value != null)
        {
          dm = new DimensionMember(name, value);
        }
      }
      catch(Exception me)
      {
      }
      return dm;
  }

     protected DimensionMember getDimensionMember( int nDim, int nLevel, long[] pages )
     {
         if (m_cubeCursor == null)
             return null;
      DimensionMember dm = null;
      try
      {
        String name = (String)m_cubeCursor.getDimMetadata(nDim, nLevel, "dimName");
        // For the page edge, nLevel also indexes pages, so pages must have more than nLevel
        // entries.
        String sValue = (String)m_cubeCursor.getSpecificDimValue( nDim, pages, nLevel, pages[nLevel], "value");
        if(sValue != null)
        {
          dm = new DimensionMember(name, sValue);
        }
      }
      catch(Exception me)
      {
      }
      return dm;
    }

     /**
      * Cache key for one cell property: page positions, row, column and property name.
      */
     protected class DataCacheKey
     {
        protected hPosKey m_page;
        protected long m_row;
        protected long m_col;
        protected String m_type;

        public DataCacheKey()
        {
            m_page = new hPosKey();
            // A default key holds -1 and a null type. It must get setKeyValues before it is hashed
            // or compared, since equals and hashCode read m_type.
            m_row = m_col = -1;
            m_type = null;
        }
        public DataCacheKey( long[] pages, long row, long col, String type )
        {
            this();
            setKeyValues(pages, row, col, type);
        }
        public DataCacheKey( hPosKey pages, long row, long col, String type )
        {
            this();
            setKeyValues(pages, row, col, type);
        }

        private void setKeyValues( hPosKey pageKey, long row, long col, String type )
        {
            m_page = pageKey;
            m_row = row;
            m_col = col;
            m_type = type;
        }

        public void setKeyValues( long pages[], long row, long col, String type )
        {
            this.setKeyValues( new hPosKey( pages ), row, col, type );
        }

        public Object clone()
        {
            return new DataCacheKey( m_page, m_row, m_col, m_type );
        }

        public boolean equals( Object o )
        {
            if (!( o instanceof DataCacheKey ))
                return false;
            DataCacheKey dck = (DataCacheKey) o;
            return (m_row == dck.m_row) &&
                   (m_col == dck.m_col) &&
                   m_page.equals( dck.m_page ) &&
                   m_type.equals( dck.m_type );
        }

        public int hashCode()
        {
            // Sums the parts and truncates the sum to int. Keys that differ only by swapping row
            // and column therefore collide, but equals still tells them apart.
            return (int) (m_page.hashCode() + m_row + m_col + m_type.hashCode());
        }

        public String toString()
        {
            // Gives "pages,row,col,type". getValue uses this string to name a format handle.
            return m_page + "," + m_row + "," + m_col + "," + m_type;
        }
   }

    public static final boolean DEBUG = false;

}
