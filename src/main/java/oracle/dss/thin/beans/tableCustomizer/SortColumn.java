/*
 * Renders, for each sort row, a drop-down of the grid's dimensions from which the user picks the
 * column to sort by, keeping the chosen dimension id per row in selectedIDs. init stores the
 * dimension list and seeds selectedIDs from each SortData's layer name. setRowData builds each
 * row's options: an empty option first, one per dimension, and a trailing extra option when the
 * stored id matches no dimension. processComponentInput reads submitted ids back, validateInput
 * flags a row that repeats an earlier row's column with different settings, and
 * populateComponentMessageData turns those flags into error messages. apply finally writes the ids
 * onto the SortData rows, so init must run before rendering and input handling.
 */
package oracle.dss.thin.beans.tableCustomizer;

import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Utility;

public class SortColumn extends BaseSortColumn
{
    public SortColumn()
    {
        setThinBeanName("sCol");
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public String getTitle()
    {
        // The localized resource is used only when no title was set through the superclass.
        String s = super.getTitle();
        if ( s == null )
        {
            s = getResourceString("sort_Column");
        }
        return s;
    }    
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected BaseWebBean createColumnBean( RenderingContext context )
    { 
        // Template for every row's drop-down: id, name, tooltip, change handler, selected value
        // and option list are all bound to keys that setRowData fills per row.
        ChoiceBean chooseBean = new ChoiceBean();
        chooseBean.setAttributeValue( UIConstants.ID_ATTR, new DataBoundValue ( ID_KEY ) );
        chooseBean.setAttributeValue( UIConstants.NAME_ATTR, new DataBoundValue ( ID_KEY ) );
        chooseBean.setAttributeValue( UIConstants.SHORT_DESC_ATTR,  new DataBoundValue( DESC_KEY ) );
        chooseBean.setAttributeValue( UIConstants.ON_CHANGE_ATTR, new DataBoundValue( JS_KEY ) );
        chooseBean.setSelectedValueBinding( new DataBoundValue( SELECT_KEY ) );
        // The single OptionBean is repeated for each DataObject in the CHILD_KEY data set, taking
        // its label from OPTION_NAME and its value from OPTION_VALUE.
        chooseBean.setIndexedNodeList( new DataObjectListNodeList (new DataBoundValue( CHILD_KEY )) );
        OptionBean optBean = new OptionBean();
        optBean.setTextBinding( OPTION_NAME );
        optBean.setValueBinding( OPTION_VALUE );
        chooseBean.addIndexedChild( optBean );  
        return chooseBean;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public int setRowData( RenderingContext context, DictionaryData data, String jsFunction,
                           int row, int column, String[] properties )
    {
        String eventOrigin = getEventOrigin();
        URLEncoder urlEncoder = CaboUtils.getURLEncoder( context );
        // The selected value is the stored dimension id and is matched against the options'
        // OPTION_VALUE, which is why an id absent from the dimension list gets the extra option
        // built below.
        data.put( SELECT_KEY,  selectedIDs[row] );
        data.put( ID_KEY,  urlEncoder.encodeParameter(eventOrigin + row) );
        data.put( DESC_KEY, this.getTitle() );
        String funcSignature = null;
        // JS_KEY is bound only when the parent is a SortPage, because the order column id comes
        // from it; otherwise the drop-down gets no change handler value.
        if ( this.getParentThinBean() instanceof SortPage )
        {
           // The order column id gets the row number appended, so with jsFunction f the handler
           // reads f(this.selectedIndex, <order column id><row>); return false;.
           String orderColumnId = ((SortPage)this.getParentThinBean()).getOrderColumnID(context) + row;
           data.put( JS_KEY, jsFunction + "(this.selectedIndex, " + orderColumnId + "); return false;" );
        } 
        //
        // See if the selected ID is in the dimension list
        //
        int size = m_dimensionList.size();
        // extra becomes 1 only when the stored id is neither one of the listed dimensions nor the
        // empty option.
        int selectedIndex = findIndex( selectedIDs[row]  );
        int extra = 0;
        if ( ( selectedIndex == SortColumn.NO_SELECTED_INDEX ) && 
             ( !SortData.EMPTY_OPTION.equals( selectedIDs[row])  ) )
        {
            extra = 1;
        }
        // Size is one empty option, plus one per dimension, plus an optional extra: 3 dimensions
        // give 4 entries, or 5 with the extra option.
        DataObject[] listValues = new DataObject[size + ((extra != 0) ? 2 : 1)  ];
        //
        // Empty Option
        //
        DictionaryData emptyOption = new DictionaryData();
        // The empty option sits at index 0, matching NO_SELECTED_INDEX, so findIndex's one-based
        // results line up with list positions.
        emptyOption.put( OPTION_NAME, SortColumn.EMPTY_OPTION_NAME );
        emptyOption.put( OPTION_VALUE, SortData.EMPTY_OPTION );
        listValues[0] = emptyOption;
        for ( int i = 0; i < size; i++ )
        {
            DictionaryData dictionary = new DictionaryData();
            // Entries that are not DimensionMetadata still take a slot, as an empty dictionary,
            // keeping dimension i at position i + 1 as findIndex assumes.
            if ( m_dimensionList.get(i) instanceof DimensionMetadata )
            {
                DimensionMetadata  dimMetaData = (DimensionMetadata)m_dimensionList.get(i);
                dictionary.put( OPTION_NAME, dimMetaData.getDimLabel() );
                dictionary.put( OPTION_VALUE, dimMetaData.getDimID() );
            }
            listValues[i + 1] = dictionary;
        }
        if ( extra != 0 )
        {
            DictionaryData extraOption = new DictionaryData();
            // The unmatched id serves as both label and value so the drop-down can show it as
            // selected; it goes last so the dimension positions stay unchanged.
            extraOption.put( OPTION_NAME, selectedIDs[row] );
            extraOption.put( OPTION_VALUE, selectedIDs[row]  );
            listValues[  listValues.length - 1] = extraOption;
        }
        ArrayDataSet ds = new ArrayDataSet( listValues );
        data.put( CHILD_KEY, ds );
        // Returns findIndex's result: the one-based position of the matching dimension, or 0 for
        // the empty option or an id not in the list.
        return selectedIndex;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected int findIndex( String layerName )
    {
        // Linear scan; a match on the third entry (i = 2) returns 3, because position 0 of the
        // drop-down holds the empty option.
        for ( int i = 0; i < m_dimensionList.size(); i++ )
        {
            if ( ( m_dimensionList.get( i) instanceof DimensionMetadata ) && 
                 ( Utility.compareObj( layerName, ((DimensionMetadata)m_dimensionList.get( i)).getDimID() ) ) )
            {
                //
                // Found a match
                //  The index that matches is at i
                // add one because we are using a ChoiceBean and dimension menus start at one
                //
                return i + 1; 
            }
        }             
        // No DimensionMetadata entry had this id.
        return SortColumn.NO_SELECTED_INDEX; 
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected String getDefaultLayerName()
    {
        // Rows without a layer name default to the empty option; a subclass can override this to
        // choose a different default.
        return SortData.EMPTY_OPTION;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected void init( SortData[] sortInfo, List gridViewDimensionList ) 
    {
      // The list is kept and read later by setRowData and findIndex, so init must run before the
      // first render.
      m_dimensionList = gridViewDimensionList;
      //
      // Default values for all selection lists
      //
      String defaultLayerName = getDefaultLayerName();
      // All ten slots get a non-null default first, so rows beyond sortInfo, null entries and null
      // layer names still hold a value for the equals calls in validateInput.
      for ( int i = 0; i < 10; i++)
      {
          selectedIDs[i] = defaultLayerName;
      }
      //
      // Bind default values to the passed in array if it is there
      //
      if ( sortInfo != null )
      {
          for ( int i = 0; i < sortInfo.length; i++ )
          {
              if ( ( sortInfo[i] != null ) && ( sortInfo[i].getLayerName() != null ) )
              {
                  selectedIDs[i] = sortInfo[i].getLayerName();
              }
          }
      }
      // Resets the error flags so a new init shows no errors left from an earlier validation.
      clearErrors();
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    protected String getColumnID( RenderingContext context )
    {
         // The URL-encoded event origin without any row suffix.
         return CaboUtils.getURLEncoder(context).encodeParameter( this.getEventOrigin() );
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected void processComponentInput(QueryParameterProvider provider) throws ThinException 
    {
         String eventOrigin = getEventOrigin();
         // Each of the ten rows is read from parameter eventOrigin + row; a missing or empty value
         // becomes the empty option rather than null, so every slot keeps a value.
         for ( int i = 0; i < selectedIDs.length; i++ )
         {
             String key =  eventOrigin + i;
             String value = provider.getQueryParameter(key);  
             if ( ( value != null ) && ( value.length() > 0 ) )
             {
                 selectedIDs[i] = value;
             }
             else
             {
                 selectedIDs[i] = SortData.EMPTY_OPTION;
             }
         }  
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected boolean validateInput( SortData[] sortInfo )
    {
        boolean isValid = true;
        // Flags are cleared first so only conflicts found in this pass are reported.
        clearErrors();
        // Each pair i < j is checked once, and only the later row j is flagged: if rows 1 and 4
        // pick the same dimension with different directions, only row 4 is marked.
        for ( int i = 0; i < this.selectedIDs.length - 1; i++ )
        {
           for (int j = i + 1; j < this.selectedIDs.length; j++)
           {
               //
               // Condition that signals an error
               //
               if ( ( selectedIDs[i].equals( selectedIDs[j] ) ) &&  
                    ( sortInfo[i] != null ) &&
                    ( sortInfo[j] != null ) &&                    
                    ( ( sortInfo[i].getDirection() != sortInfo[j].getDirection() ) ||
                      ( sortInfo[i].getType() != sortInfo[j].getType() ) ||
                      ( sortInfo[i].getHidden() != sortInfo[j].getHidden() )
                    )
                  )
               {
                   m_isValid[j] = false;
                   isValid = false;
               }        
           }
        }    
        return isValid;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private void clearErrors()
    {
       // true means no error for that row.
       for ( int i =0; i < this.m_isValid.length; i++ )
       {
           m_isValid[i] = true;
       }    
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected void populateComponentMessageData( RenderingContext context, BIMessageData messageData )
    { 
        // One error message per flagged row, keyed by eventOrigin + row so it can attach to that
        // row's drop-down, with the row's header resource as link text.
        for ( int i = 0; i < m_isValid.length; i++ )
        {
            if ( m_isValid[i] == false )
            {
                BIMessage message = new BIMessage();
                message.setError( getEventOrigin() + i , getResourceString(ERROR_MESSAGE ), null,
                                  getResourceString(m_linkText[i] ), null );
                messageData.addMessage(message);
            }
        } 
        // Flags are reset after reporting so the same errors are not added again on a later pass.
        clearErrors();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected int apply( QueryParameterProvider provider, SortData[] sortInfo )
    {
        // Writes each row's id, including the empty option, onto the SortData at the same index;
        // null entries are skipped, and the method returns 0.
        if ( sortInfo != null )
        {
            for ( int i = 0; i < selectedIDs.length; i++ )
            {
                if ( ( sortInfo[i] != null ) && ( selectedIDs[i] != null ) )
                {
                    sortInfo[i].setLayerName( selectedIDs[i] );
                }
            }
        }         
        return 0;    
    }    
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected List m_dimensionList = null;
    /**
     * Chosen dimension id for each of ten rows, shared by init, processComponentInput, setRowData,
     * validateInput and apply.
     */
    private String[] selectedIDs = new String[ 10 ];
    /**
     * false marks a row that validateInput found in conflict; populateComponentMessageData reads
     * the flag and resets it.
     */
    private boolean[] m_isValid = new boolean[ 10 ];
    /**
     * Link text resource keys taken from SortPage, one per row, used in the error messages.
     */
    private String[] m_linkText = SortPage.rowHeaders;
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private final static String ERROR_MESSAGE = "dupSortError";
    /////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Note The Index is ChoiceBean based so index 0 is no selection
    //
    /////////////////////////////////////////////////////////////////////////////////////////////
    private final static int NO_SELECTED_INDEX = 0;
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Property Keys
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private final static String SELECT_KEY = "srCol";
    /**
     * These keys tie the DictionaryData filled in setRowData to the bindings in createColumnBean;
     * both sides must change together.
     */
    private final static String ID_KEY = "srColID";
    private final static String CHILD_KEY = "srColChild";
    private final static String JS_KEY = "srColjs";
    private final static String DESC_KEY = "srColDesc";  
    /**
     * Option label and value keys used both by the OptionBean template and by each option
     * dictionary in setRowData.
     */
    private final static String OPTION_NAME = "colName";
    private final static String OPTION_VALUE = "colValue";
    /////////////////////////////////////////////////////////////////////////////////////////////
    protected final static String EMPTY_OPTION_NAME = "";
}
