package oracle.dss.graph;

import oracle.dss.dataView.ModelAdapter;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.TypeNotSupportedException;

/**
 * This class is the model for the Graph viewer.
 */
public class GraphModelAdapter extends ModelAdapter implements GraphModel 
{
    /**
     * This constructor creates the modelAdapter for Graph.
     * 
     * @param graphview The graph viewer.
     */   
    public GraphModelAdapter(Graph graphview)
    {
        m_graphView = graphview;
        // This installs the rule-based format manager in both the superclass and
        // m_graphFormatManager before the defaults are applied.
        setGraphFormatManager(new GraphRuleFormatter());
        // set the rules manager.
        setGraphStyleManager(new GraphRuleStyles());
        
        // Set Graph defaults
        initDefaults(new GraphDefaultValues());
    }

    /**
     * This Graph Model Adapter constructor creates a model adapter 
     * for Graph.
     * 
     * @param graphview The graph viewer.
     * @param ds The DataSource that holds the customer's data.
     */
    public GraphModelAdapter(Graph graphview, DataSource ds)
    {
        // The superclass setter is called directly so this class's null-to-sample-data override is
        // skipped. That override also reads m_graphView, which is not assigned until the next
        // line. A null ds is therefore stored as is, and no data director is chosen here.
        super.setDataSource(ds);
        m_graphView = graphview;
        setGraphFormatManager(new GraphRuleFormatter());
        // set the rules manager.
        setGraphStyleManager(new GraphRuleStyles());
        
        // Set Graph defaults
        initDefaults(new GraphDefaultValues());
    }

    /**
     * Sets default values.
     * @param graphdef The Graph default values.
     */
    protected void initDefaults(GraphDefaultValues graphdef)
    {
        // initializes values from the default object model and
        // initializes the ModelAdapter
        super.initDefaults(graphdef);
    }
    /**
     * This method sets the DataSource for use by Graph. A null DataSource
     * is replaced by sample data.
     * 
     * @param ds The DataSource that holds the customer's data.
     */
    public void setDataSource(DataSource ds)
    { 
        // Sample data is built from the viewer, so m_graphView must already be set when this runs.
        if (ds == null)
        {
            super.setDataSource(new SampleDataSource(m_graphView));
        }
        else
        {
            super.setDataSource(ds);
        }
        
        // Without a factory the current data director is kept unchanged, even though the data
        // source was replaced above.
        if (dataDirectorFactory !=  null)
        {
            // 0 selects a cube director and 1 a relational one.
            switch(m_graphView.getDataDirectorType() )
            {
                // cube
                case 0:
                {
                    setDataDirector(dataDirectorFactory.createCubeDataDirector());
                    break;
                }
    
                // relational
                case 1:
                {
                    setDataDirector(dataDirectorFactory.createRelationalDataDirector());
                    break;
                }
    
                // Any other type is only logged. No exception is thrown and the previous data
                // director stays in place.
                default:
                {
                    getErrorHandler().log("Invalid DataDirectorType", 
                                          this.getClass().getName(),
                                          "setDataSource"); 
                }
            }
        }  
    }
   
    /**
     * Finds out what features of Graph are supported. This is based 
     * on the supported DataMap, MetadataMap, and LayerMetadataMap of 
     * the DataSource.
     * 
     */
    protected void setSupportedDataLayerFlags() 
    {

        // This starting value is never read. Every path reassigns bExists before it is first
        // tested.
        boolean bExists = true;
        // Get map from datasource
        //
        DataMap dataMap = getDataDirector().getSupportedDataMap();
        MetadataMap metaMap = getDataDirector().getSupportedMetadataMap();
        LayerMetadataMap layerMetaMap = getDataDirector().getSupportedLayerMetadataMap();

        // Null maps are only traced here. The checks below treat a null map as containing no
        // entries.
        if (dataMap == null)
        {
            m_graphView.getErrorHandler().trace("Current DataSource has a null DataMap",
                                                this.getClass().getName(), 
                                                m_method_setsupporteddatalayerflags ); 
        }
        if (metaMap == null)
        {
            m_graphView.getErrorHandler().trace("Current DataSource has a null MetadataMap",
                                                this.getClass().getName(), 
                                                m_method_setsupporteddatalayerflags ); 
        }
        if (layerMetaMap == null)
        {
            m_graphView.getErrorHandler().trace("Current DataSource has a null LayerMetadataMap",
                                                this.getClass().getName(), 
                                                m_method_setsupporteddatalayerflags ); 
        }

        /*
         * Now, tell the viewer which flags are supported.
         * The primary DataMap/MetadataMap entries are required - if missing,
         * an error is reported.
         */
        if (dataMap != null)
        {
            // "dataUnformatted" and "longName" are the required entries. When one is missing, an
            // error goes to the error handler and the method carries on.
            bExists = dataMap.contains("dataUnformatted");
        }
        else
        {
            bExists = false;
        }
        if (bExists == false)
        {
            m_graphView.getErrorHandler().error(new TypeNotSupportedException("DataMap",
                                                                         "DATA_UNFORMATTED"),
                                                                         this.getClass().getName(),
                                                                         m_method_setsupporteddatalayerflags );                                                                         
    
        } 
        m_graphView.setDataUnformattedSupported(true);
    
        if (metaMap != null)
        {
            bExists = metaMap.contains("longName");
        }
        else
        {
            bExists = false;
        }
    
        if (bExists == false)
        {
            m_graphView.getErrorHandler().error(new TypeNotSupportedException("MetadataMap",
                                  "METADATA_LONGLABEL"),
                                  this.getClass().getName(),
                                  m_method_setsupporteddatalayerflags );                                                                
        }   
        m_graphView.setMetadataLongLabelSupported(true);

    
        // optional metaMap properties
        if (metaMap != null)
        {
            bExists = metaMap.contains("drillState");
        }
    
        // There is no else branch here. When metaMap is null, bExists still holds false from the
        // longName check, so drill support is reported as false.
        m_graphView.setMetadataDrillSupported(bExists);
    
        if (metaMap != null)
        {
            bExists = metaMap.contains("mediumName");
        }
        else
        {
            bExists = false;
        }
    
        m_graphView.setMetadataMediumLabelSupported(bExists);
    
        if (metaMap != null)
        {
            bExists = metaMap.contains("shortName");
        }
        else
        {
            bExists = false;
        }
    
        m_graphView.setMetadataShortLabelSupported(bExists);
      
        if (metaMap != null)
        {
            bExists = metaMap.contains("viewStyle");
        }
        else
        {
            bExists = false;
        }
    
        m_graphView.setMetadataViewStyleSupported(bExists);

        if (metaMap != null)
        {
            // Each optional flag is set straight from its own contains check. A null metaMap
            // yields false.
            bExists = metaMap.contains( "date" );
        }
        else
        {
            bExists = false;
        }
        
        m_graphView.setMetadataDateSupported(bExists);

        if (metaMap != null)
        {
            bExists = metaMap.contains("drillParentDate");
        }
        else
        {
            bExists = false;
        }

        m_graphView.setMetadataDrillParentDateSupported(bExists); 
        
        if (metaMap != null)
        {
            bExists = metaMap.contains(
                "drillParentDateSpan");
        }
        else
        {
            bExists = false;
        }
    
        m_graphView.setMetadataDrillParentDateSpanSupported(bExists);        

        if (metaMap != null)
        {
            bExists = metaMap.contains("dateSpan");
        }
        else
        {
            bExists = false;
        }

        m_graphView.setMetadataDateSpanSupported(bExists); 
     
        if (metaMap != null)
        {
            bExists = metaMap.contains("value");
        }
        else
        {
            bExists = false;
        }


        m_graphView.setMetadataValueSupported(bExists);

        //
        // Now check the LayerMetadataMap for support
        //
        if (layerMetaMap != null)
        {
            // The layer flags follow the same rule: each is true only when layerMetaMap is
            // non-null and contains the name.
            bExists = layerMetaMap.contains("dimShortName");
        }
        else
        {
            bExists = false;
        }  
        m_graphView.setLayerMetaShortLabelSupported(bExists);
        
        if (layerMetaMap != null)
        {
            bExists = layerMetaMap.contains("dimMediumName");
        }
        else
        {
            bExists = false;
        }
        m_graphView.setLayerMetaMediumLabelSupported(bExists);

        if (layerMetaMap != null)
        {
            bExists = layerMetaMap.contains("dimLongName");
        }
        else
        {
            bExists = false;
        }
        m_graphView.setLayerMetaLongLabelSupported(bExists);

        if (layerMetaMap != null)
        {
            bExists = layerMetaMap.contains("dimName");
        }
        else
        {
            bExists = false;
        }

        m_graphView.setLayerMetaNameSupported(bExists);

        if (layerMetaMap != null)
        {
            bExists = layerMetaMap.contains("viewStyle");
        }
        else
        {
            bExists = false;
        }

        m_graphView.setLayerMetaViewStyleSupported(bExists);

    }

    /**
     * This method gets the DataMap for use by the modelAdapter to 
     * determine what data objects are in the DataSet.  We return an 
     * object which holds a DataMap. 
     * 
     * @return DataMap
     */
    public oracle.dss.util.DataMap getDataMap()   
    {

        // Create required DataMap
        // Each call returns a new map holding only "dataUnformatted", the one entry the
        // required-DataMap check looks for.
        return new DataMap("dataUnformatted");
    }
    
    /**
     * This method gets the getMetaMap for use by the modelAdapter to 
     * determine what metadata objects are in the DataSet.  
     * We return an Object which holds a MetadataMap.
     * @param layerIndex Not used
     * @return MetadataMap
     */
    public oracle.dss.util.MetadataMap getMetadataMap(int layerIndex)  
    {
        // hardcoded metadata map

        String []metadata = {"longName" , "mediumName", "shortName",
                             "viewStyle", "value" };
        // layerIndex is ignored, so every layer gets the same five names. The list has no
        // "drillState", "date", "dateSpan" or drill-parent entries.
        return new MetadataMap(metadata);
    }

    /**
     * This method gets the getLayerMetaMap for use by the modelAdapter to
     * determine what metadata objects are in the DataSet.
     * We return an Object which holds a LayerMetadataMap.
     *
     * @param layerIndex Not used
     * @return LayerMetadataMap
     */
    public oracle.dss.util.LayerMetadataMap getLayerMetadataMap(int layerIndex)
    {
        // hardcoded layer metadata map

        String [] layer = {"dimLongName", "dimMediumName", "dimShortName",
                           "dimName", "viewStyle"};
        // layerIndex is ignored here as well. These five names match the entries that
        // setSupportedDataLayerFlags checks in the LayerMetadataMap.
        return new LayerMetadataMap(layer);

    }

   
    /**
     * Returns the GraphFormatManager for this GraphModelAdapter.
     * 
     * @return The Graph FormatManager.
     */
    public GraphFormatManager getGraphFormatManager()
    {
        return m_graphFormatManager;
    }

    /**
     * This method sets the GraphFormatManager for this GraphModelAdapter.
     * It is used by the DataModel to help it retrieve and 
     * format the customer data.
     * 
     * @param fmgr Input value which is a GraphFormatManager. 
     */
    public void setGraphFormatManager(GraphFormatManager fmgr)
    {
        // The manager is stored both in the superclass and in this field. Going through this
        // setter keeps getGraphFormatManager in step with the manager the superclass formats with.
        super.setFormatManager(fmgr);
        m_graphFormatManager = fmgr;
    }

    /**
     * Retrieves the graph StyleManager that the GraphModelAdapter uses.
     * 
     * @return The StyleManager.
     */
     public GraphStyleManager getGraphStyleManager()
     {
         return m_graphStyleManager;
     }
    /**
     * This method sets the StyleManager for Graph.
     * 
     * @param smgr The Graph StyleManager.
     */
    public void setGraphStyleManager(GraphStyleManager smgr)
    {
        // Unlike the format manager, the style manager is held only in this field and is not
        // passed to the superclass.
        m_graphStyleManager = smgr;
    }

    public Graph getGraphView()
    {
        return m_graphView;
    }
    
    /*
     * The graph viewer for which this DataModel is used.
     */
    protected Graph m_graphView;
    
    /*
     * The format manager for this modelAdapter.
     */
    protected GraphFormatManager m_graphFormatManager = null;
    
    /*
     * The rule manager for this modelAdapter.
     */
    protected GraphStyleManager m_graphStyleManager = null;
   
  
    /**
     * This string is passed to the trace and error calls as the method name of the report.
     */
    private static final String m_method_setsupporteddatalayerflags = "setSupportedDataLayerFlags ()"; 
}
