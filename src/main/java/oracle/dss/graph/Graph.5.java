package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JPanel;
import oracle.dss.dataView.AlertListener;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.pfj.ObjClassID;
import oracle.dss.graph.pfj.TDGMouseState;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.Utility;

/**
* The <I>Graph</I> visual component is a JavaBean that
* represents a graphical view of data.
* <p>
* This Bean supports the following events:
* <ul>
* <li> addAlertListener
* </ul>
*/

public class Graph extends Dataview
                   implements UIGraph, DataviewAttributes, ExportableGraph {

    // PFJ panel
    protected JPanel m_pfjContainer;

    /**
     * When this is true, the exports revalidate m_pfjContainer after writing, if the container
     * exists and is showing.
     */
    protected boolean m_fitToContainer = true;

    protected PFJ m_pfj;

    protected DataCallback m_dataCallback;

    protected GraphModel   m_graphModel;
    protected GraphController   m_graphController;

    // Data source used when creating a sample graph
    protected SampleDataSource m_sampleDataSource = null;

    // Number format callback
    protected GraphNumberFormatCallback m_numberFormatCallback;

    //  Graph type converter
    protected GraphTypeConverter m_converter = null;

    // Tool tip callback
    protected ToolTipTextCallback m_tooltipCallback = null;

    protected int m_automaticComponentPlacement;

    // Data error text callback
    protected DataErrorTextCallback m_dataErrorTextCallback = null;

    // Determines whether or not CWD will be invoked
    protected boolean              m_invokeCWD = true;

    // Bad Dog callback
    protected GraphBadDogCallback m_badDogCallback = null;

    // PFJ date format
    protected PFJDateFormat m_pfjDateFormat = null;

    // Time zone used for date formatting
    protected TimeZone m_timeZone = null;

    /**
     * Holds the risers made by createExceptionalRiser; destroyAllExceptionalRisers is the only
     * shown place that clears it.
     */
    Vector vector = new Vector();

    /**
     * Export font scaling runs only while this is -1; it starts at 0.
     */
    private int m_gifFontScaled = 0;

    protected void resetDefaultsFrom_2_5_0_5_To_1_5_0_5() {

        resetToDefaultColorPalette();
        getLegendArea().setPosition(1);

        // Update the modified property values
        m_pfj.setLegendRect(new Rectangle(-14180, -13600, 25072, 2063));
        // The y of each rectangle is moved by its height. For the footnote below, this gives
        // -13852 - 1574 = -15426.
        m_pfj.setRect(m_pfj.getPieFrame(), new Rectangle(PieFrame.rect_X, PieFrame.rect_Y - PieFrame.rect_Height, PieFrame.rect_Width, PieFrame.rect_Height));
        // The override flag is set after each rectangle so the new value is kept.
        getPieFrame().setPropertyOverrideFlags(4);
        m_pfj.setRect(m_pfj.getFrame(), new Rectangle(PlotArea.rect_X, PlotArea.rect_Y - PlotArea.rect_Height, PlotArea.rect_Width, PlotArea.rect_Height));
        getPlotArea().setPropertyOverrideFlags(4);
        setDepthRadius(15);
        m_pfj.setO1LabelAutoSkip(0);
        // For horizontal graphs, this flag is replaced by 2 further down, so the order of these
        // calls matters.
        getO1TickLabel().setPropertyOverrideFlags(6);
        m_pfj.setO2LabelAutoSkip(0);
        getZTickLabel().setPropertyOverrideFlags(3);
        setMarkerTooltipType(1);
        setMaxBarWidth(-1);
        getO1TickLabel().setAutomaticRotation(0);
        setFrameSizeAutomatic(false);
        getLegendArea().setRectDefault(false);
        get3DViewMatrix().setViewerY(53.0);
        m_pfj.setAxisTextAutofitMax(2000);
        m_pfj.setAxisTextAutofitMin(500);
        getLegendText().setMaxAutoFontSize(1600);
        getLegendText().setMinAutoFontSize(50);
        getX1Title().getGraphFont().setGraphProportionalFontSize(500);
        int footnoteHeight = 1574;
        int footnoteWidth = 14709;
        m_pfj.setRect(m_pfj.getFootnote(), new Rectangle(860, -13852 - footnoteHeight, footnoteWidth, footnoteHeight));
        ((GraphFootnote)getFootnote()).setRectDefault(false);
        m_pfj.setLegendSeriesCount(0);

        if(isHorizontal())
        {
            m_pfj.setTextJustHoriz(m_pfj.getO1Label(), 2);
            // Overrides the flag value 6 set earlier for the O1 tick label.
            getO1TickLabel().setPropertyOverrideFlags(2);
        }

        // Change the decimalDigit to 2
        getMarkerText().getViewFormat(0).setDecimalDigit(2);
        // Each marker format gets 2 decimal digits but is marked as not using them. The same pair
        // of calls is applied to formats 0 through 4 and to the slice and axis formats.
        getMarkerText().getViewFormat(0).setDecimalDigitUsed(false);
        getMarkerText().getViewFormat(1).setDecimalDigit(2);
        getMarkerText().getViewFormat(1).setDecimalDigitUsed(false);
        getMarkerText().getViewFormat(2).setDecimalDigit(2);
        getMarkerText().getViewFormat(2).setDecimalDigitUsed(false);
        getMarkerText().getViewFormat(3).setDecimalDigit(2);
        getMarkerText().getViewFormat(3).setDecimalDigitUsed(false);
        getMarkerText().getViewFormat(4).setDecimalDigit(2);
        getMarkerText().getViewFormat(4).setDecimalDigitUsed(false);
        getSliceLabel().getViewFormat().setDecimalDigit(2);
        getSliceLabel().getViewFormat().setDecimalDigitUsed(false);
        getX1Axis().getViewFormat().setDecimalDigit(2);
        getX1Axis().getViewFormat().setDecimalDigitUsed(false);
        getY1Axis().getViewFormat().setDecimalDigit(2);
        getY1Axis().getViewFormat().setDecimalDigitUsed(false);
        getY2Axis().getViewFormat().setDecimalDigit(2);
        getY2Axis().getViewFormat().setDecimalDigitUsed(false);


        getO1TickLabel().getGraphFont().setGraphFontSize( 12 );
        getX1TickLabel().getGraphFont().setGraphFontSize( 12 );
        getY1TickLabel().getGraphFont().setGraphFontSize( 12 );
        getY2TickLabel().getGraphFont().setGraphFontSize( 12 );
        getZTickLabel().getGraphFont().setGraphFontSize( 12 );
        getO1Title().getGraphFont().setGraphFontSize( 12 );
        getX1Title().getGraphFont().setGraphFontSize( 12 );
        getY1Title().getGraphFont().setGraphFontSize( 12 );
        getY2Title().getGraphFont().setGraphFontSize( 12 );
        getZTitle().getGraphFont().setGraphFontSize( 12 );
        getLegendText().getGraphFont().setGraphFontSize( 12 );
        getMarkerText().getGraphFont().setGraphFontSize( 12 );
        getPieLabel().getGraphFont().setGraphFontSize( 12 );
        getRingTotalLabel().getGraphFont().setGraphFontSize( 12 );
        getSliceLabel().getGraphFont().setGraphFontSize( 12 );
        ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize( 12 );

        // The floor and both walls get the same gray, and their override flags are cleared after
        // each color is set.
        m_pfj.setFillColor(m_pfj.getCubeFloor(), new Color(0xC0C0C0));
        get3DFloor().setPropertyOverrideFlags(0);
        m_pfj.setFillColor(m_pfj.getCubeLeftWall(), new Color(0xC0C0C0));
        get3DLeftWall().setPropertyOverrideFlags(0);
        m_pfj.setFillColor(m_pfj.getCubeRightWall(), new Color(0xC0C0C0));
        get3DRightWall().setPropertyOverrideFlags(0);
        setSwapAllowed(false);

        m_pfj.setTextJustVert(m_pfj.getO1Label(), 1);
        m_pfj.setExtendToFrameEdge(false);
     }

    /**
    * Resets the defaults to the given version if every
    * dot-separated part of it is numeric.
    */
    public boolean setVersion(String s)
    {
        // The tokens are parsed only to check them and the values are dropped. Empty parts are
        // skipped, so "1..5" passes as two tokens. A part too large for an int, such as
        // "99999999999", fails, and the method returns false.
        StringTokenizer stringtokenizer = new StringTokenizer(s, ".", false);

        while(stringtokenizer.hasMoreTokens()) {
            try {
               Integer.parseInt(stringtokenizer.nextToken());
            }
            catch(NumberFormatException _ex) {
                return false;
            }
        }


        // Reached only when every token parsed; a string made only of dots has no tokens and also
        // gets here.
        resetToDefault(1, s);
        return true;
    }

    /**
    * Retrieves the current version of the Graph Bean.
    * <p>
    * @return The current version of the Graph Bean
    *         as a String.
    */
    public String getVersion()
    {
        return "3.2.0.22";
    }

    /**
    * Return the corresponding schema version
    * given a xml version.
    */
    private String _determineXMLVersion(String xmlVersion)
    {
        String schemaVersion;
        int compared=-1;
        // Default result when no listed version compares as anything other than -1. It matches the
        // last list entry and getVersion().
        schemaVersion="3.2.0.22";
        String versions[]=
        {
         "1.5.0.5",
         "2.5.0.5",
         "2.6.0.23",
         "3.1.0.3",
         "3.2.0.22"
       };
       for(int i=versions.length-1;i>=-1;i--)
       {
         // Set proper schema version
         if(compared!=-1)
         { // for last case where the xmlVersion > list of versions then compared to greatest in list
           schemaVersion = versions[i+1];
           break;
         }
         else if (i==-1)
         {
           break;
         }
         compared=Utility.compareXMLVersions(xmlVersion,versions[i]);
       }

       return schemaVersion;
    }


    /**
    * Releases the resources held by the Graph.
    */
    public void cleanUp()
    {

        // Teardown order matters. destroyAllExceptionalRisers and the callback resets below all
        // use m_pfj, so they must run before it is nulled. Once this method returns, listener
        // registration, the exports and the other methods that use m_pfj or m_graphController will
        // throw NullPointerException.
        m_graphController.cleanUp();
        m_graphController = null;

        destroyAllExceptionalRisers();


        // Set null so the PFJ cannot ask for data,
        // tool tips and number format any more
        m_pfj.setToolTipCallBack( null );
        m_pfj.setTDGDateFormat( null );
        m_tooltipCallback = null;
        m_pfj.setNumberFormatCallBack( null );
        m_numberFormatCallback = null;
        m_pfj.setBadDogCallback( null );
        m_badDogCallback = null;
        m_sampleDataSource = null;
        // Every callback is cleared before the PFJ is removed and cleaned up, so it cannot call
        // back into this Graph during its own cleanup.
        m_pfj.setDataFromCallBack( null );



        remove(m_pfj);

        m_pfj.cleanUp();
        m_pfj = null;

        m_dataErrorTextCallback = null;

        // The superclass is cleaned up last, after all of this class's references are released.
        super.cleanUp();
    }


    /**
    * Registers a MouseMotionListener with this <I>Graph</I> Bean.
    * <p>
    * @param l This is a MouseMotionListener object
    *          to register with this <I>Graph</I> Bean.
    * <p>
    * @see  #removeMouseMotionListener
    */

    public synchronized void addMouseMotionListener(MouseMotionListener l) {
        // Each listener is registered on both the Graph and the PFJ panel, so events on the
        // drawing surface reach it as well. The matching remove method must undo both
        // registrations.
        super.addMouseMotionListener(l);
        m_pfj.addMouseMotionListener(l);
    }

    /**
    * Removes a registered MouseMotionListener from this <I>Graph</I> Bean.
    * <p>
    * @param l This is a MouseMotionListener object
    *          to unregister from this <I>Graph</I> Bean.
    * <p>
    * @see  #addMouseMotionListener
    */
    public synchronized void removeMouseMotionListener(MouseMotionListener l) {
        super.removeMouseMotionListener(l);
        m_pfj.removeMouseMotionListener(l);
    }

    /**
    * Registers a MouseListener to receive MouseEvents
    * generated by the mouse actions performed on the <I>Graph</I> Bean.
    *
    * <p>
    * @param l This is a MouseListener object to register
    *          with the <I>Graph</I> Bean.
    * <p>
    * @see  #removeMouseListener
    */
    public synchronized void addMouseListener(MouseListener l) {
        super.addMouseListener(l);
        m_pfj.addMouseListener(l);
    }

    /**
    * Removes a registered MouseListener from this <I>Graph</I> Bean.
    * <p>
    * @param l This is a MouseListener object to remove
    *          from the <I>Graph</I> Bean.
    * <p>
    * @see #addMouseListener
    */
    public synchronized void removeMouseListener(MouseListener l) {
        super.removeMouseListener(l);
        m_pfj.removeMouseListener(l);
    }

   /*
    * Registers a KeyListener to receive KeyEvents generated on the <I>Graph</I> Bean.
    * <p>
    * @param l This is a KeyListener object to register
    *          with the <I>Graph</I> Bean.
    * <p>
    * @see  #removeKeyListener
    */
    public synchronized void addKeyListener(KeyListener l) {
        super.addKeyListener(l);
        m_pfj.addKeyListener(l);
    }

   /*
    * Removes a registered KeyListener from the <I>Graph</I> Bean.
    * <p>
    * @param l This is a KeyListener object to remove
    *          from the <I>Graph</I> Bean.
    * <p>
    * @see  #addKeyListener
    */
    public synchronized void removeKeyListener(KeyListener l) {
        super.removeKeyListener(l);
        m_pfj.removeKeyListener(l);
    }


    /**
    * Registers an AlertListener to receive AlertEvents generated by the 
    * the Graph Bean.
    *
    * <p>
    * @param listener This is a AlertListener object to register
    *          with the Graph Bean.
    * <p>
    * @see  #removeAlertListener
    */
    public synchronized void addAlertListener(AlertListener listener) {

         // Alert listeners live only in this component's listener list and are not passed to the
         // PFJ. Adding the same listener twice registers it twice.
         listenerList.add(AlertListener.class, listener);

     }


   /**
    * Removes a registered AlertListener from a Graph.
    * <p>
    * @param listener This is a AlertListener object
    *          to unregister from a Graph
    * <p>
    * @see  #addAlertListener
    */
    public synchronized void removeAlertListener(AlertListener listener) {

         listenerList.remove(AlertListener.class, listener);

     }



    /**
    * Exports the Graph Bean to a given stream in JPEG format.
    *
    * <p>
    * @param stream The stream to which the
    *               Graph Bean should write the JPEG image.
    * @param quality The quality of image to export.
    */

    public void exportToJPEG(OutputStream stream, int quality) {
       // Unlike the GIF and PNG exports, this does not force a full fetch or scale fonts, so the
       // image holds only the data already fetched.
       m_pfj.sendJPEGToStream(stream, quality);
       if( isShowing()==true ) {
            // Change the container size to ensure that the JPEG
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
         }
    }

    /**
    * Exports the Graph Bean to a given stream in GIF format.
    * <p>
    * @param stream This is an OutputStream to which the Graph Bean
    *          should write the GIF image.
    */

    public void exportToGIF(OutputStream stream) {
        // Fetch all the data to include in the GIF
        if( fetchAllData() ) {
            setDirty( true );
        }
        // Font sizes are scaled for the image only when m_gifFontScaled is -1. They are saved
        // first and reset after the write, so the on-screen graph keeps its sizes.
        if( m_gifFontScaled == -1 ) {
            saveFontSizes();
            applyFontSizes( calcFontRatio() );
        }
        m_pfj.sendGIFToFile( stream );
        if( m_gifFontScaled == -1 ) {
            resetFontSizes();
        }
        if( isShowing()==true ) {
            // Change the container size to ensure that the GIF
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
        }
    }

    // From ExportableGraph

    public void exportToGIFWithException(OutputStream out) throws IOException, Exception {
        // Fetch all the data to include in the GIF
        if( fetchAllData() ) {
            setDirty( true );
        }
        if( m_gifFontScaled == -1 ) {
            saveFontSizes();
            applyFontSizes( calcFontRatio() );
        }
        // If this throws, the resetFontSizes call below is skipped and the scaled sizes stay in
        // place.
        m_pfj.sendGIFToFileExc( out );
        if( m_gifFontScaled == -1 ) {
            resetFontSizes();
        }
        if( isShowing()==true ) {
            // Change the container size to ensure that the GIF
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
        }
    }

    /**
    * Exports the Graph Bean to a given stream in PNG format.
    * <p>
    * @param stream This is an OutputStream to which the Graph Bean
    *          should write the PNG image.
    */

    public void exportToPNG(OutputStream stream) {
        // Fetch all the data to include in the PNG
        if( fetchAllData() ) {
            setDirty( true );
        }
        if( m_gifFontScaled == -1 ) {
            saveFontSizes();
            applyFontSizes( calcFontRatio() );
        }

        m_pfj.sendPNGToStream( stream );
        if( m_gifFontScaled == -1 ) {
            resetFontSizes();
        }
        if( isShowing()==true ) {
            // Change the container size to ensure that the PNG
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
        }
    }

    public void exportToPNGWithException(OutputStream out) throws IOException, Exception {
        // Fetch all the data to include in the PNG
        if( fetchAllData() ) {
            setDirty( true );
        }
        if( m_gifFontScaled == -1 ) {
            saveFontSizes();
            applyFontSizes( calcFontRatio() );
        }
        m_pfj.sendPNGToStreamExc( out );
        if( m_gifFontScaled == -1 ) {
            resetFontSizes();
        }
        if( isShowing()==true ) {
            // Change the container size to ensure that the PNG
            // image which has been drawn at new resolution is scaled
            // for display at the correct size.
            if( m_fitToContainer && m_pfjContainer!=null ) {
                m_pfjContainer.revalidate();
            }
        }
    }

    // Used for export so that an entire set of pages can be
    // included

    protected boolean fetchAllData() {
        // Returns true only when the data was not already fetched and forceFetch succeeded. An
        // already fetched range, a failed fetch and a DataException all return false, so callers
        // mark the graph dirty only when new data arrived.
        boolean fetched = false;
        try {
            // Fetch the data for all the pages
            int[] start = new int[2];
            int[] size  = new int[2];

            start[0] = 0;
            // Slot 0 holds the column extent and slot 1 the row extent, both asked of the data
            // callback at the last row and last column.
            size[0] = m_dataCallback.getDataAccessColumn(
                                            getRowCount() - 1,
                                            getColumnCount() - 1);
            start[1] = 0;
            size[1] = m_dataCallback.getDataAccessRow(
                                            getRowCount() - 1,
                                            getColumnCount() - 1);

            if( !getModel().getDataAccess().isFetched(start, size) ) {
                if( !getModel().getDataAccess().forceFetch(start, size) ) {
                    getErrorHandler().log("could not fetch data",
                                           getClass().getName(),
                                           "fetchAllData");
                }
                else {
                    // Set all the wait data objects to null
                    for( int i=start[1]; i<=size[1]; i++ ) {
                        if( getWaitDataForRow( i ) != null ) {
                            setWaitDataForRow( i, null );
                        }
                    }
                    // The lazy fetch message is cleared only after the per-row wait data has been
                    // reset, the same order refreshData uses.
                    m_pfj.setLazyDataFetchMessage( null );
                    fetched = true;
                }
            }
        }
        catch (DataException e) {
            getErrorHandler().error(e,
                                    getClass().getName(),
                                    "fetchAllData");
        }
        return fetched;
    }





    /**
    * Returns whether the current graph type supports the O1 axis.
    */
    public boolean isO1AxisSupported()
    {
        int graphType = m_pfj.getGraphType();
        // Types 55 through 66, 85 through 87 and 89 through 94 have no O1 axis; type 88 and all
        // others do.
        if ( (graphType >= 55 && graphType <= 66) ||
             (graphType >= 85 && graphType <= 87) ||
             (graphType >= 89 && graphType <= 94)
        )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
    * Returns a Component handle for the Graph named component.
    *
    * <p>
    * @return A Component handle for the <I>Graph</I> named
    *         component.
    */
    public ComponentHandle getGraphComponentHandle(TDGMouseState mouseState) {
        return getGraphComponentHandle( mouseState, false );
    }

    public ComponentHandle getGraphComponentHandle(TDGMouseState mouseState, boolean stripOffset) {

        return getGraphComponentHandle(mouseState.getElementObjectID(),
                                       mouseState.getElementSeriesID(),
                                       mouseState.getElementGroupID(),
                                       mouseState.getElementInstanceID());

    }
    /**
    * Description:
    *  Returns the GraphController for the <I>Graph</I> Bean.
    * <p>
    *
    * @return The GraphController for the <I>Graph</I>
    *         Bean.
    * <p>
    * @see  #setGraphController
    */
    public GraphController getGraphController() {
        return m_graphController;
    }


    /**
    * Description:
    *  Sets the GraphController for the <I>Graph</I> Bean.
    * <p>
    *
    * @param controller  This is the GraphController for the Graph.
    * <p>
    * @see #getGraphController
    */
    public void setGraphController(GraphController controller) {
        // The old controller is cleaned up before it is replaced, so the event below carries a
        // controller that is already cleaned up. Passing in the current controller cleans it up
        // and then installs it again.
        super.setController(controller);
        GraphController oldGraphController = m_graphController;
        if (m_graphController != null) {
            m_graphController.cleanUp();
        }
        m_graphController = controller;
        firePropertyChange(this, "GraphController", oldGraphController, m_graphController);
    }

    /**
    * Returns the GraphFormatManager for the <I>Graph</I> Bean.
    * <p>
    * @return The GraphFormatManager for the <I>Graph</I>
    *         Bean.
    * <p>
    * @see  #setGraphFormatManager
    */

    public GraphFormatManager getGraphFormatManager() {
        if( m_graphModel != null ) {
            return m_graphModel.getGraphFormatManager();
        }
        return null;
    }


    /**
    * Sets the GraphFormatManager for the <I>Graph</I> Bean.
    * <p>
    * @param gfm This is the GraphFormatManager for the Graph.
    * <p>
    * @see #getGraphFormatManager
    */
    public void setGraphFormatManager( GraphFormatManager gfm ) {
        // When there is no model, this does nothing and fires no event. Otherwise
        // m_tooltipCallback must be non-null.
        if( m_graphModel != null ) {
            GraphFormatManager old = m_graphModel.getGraphFormatManager();
            m_graphModel.setGraphFormatManager( gfm );
            firePropertyChange( this, "GraphFormatManager", old, gfm );
            // Update the format manager for the tool tip callback
            m_tooltipCallback.setGraphFormatManager( gfm );
        }
    }

    /**
    * Returns the GraphStyleManager for the <I>Graph</I> Bean.
    * <p>
    * @return The GraphStyleManager for the <I>Graph</I>
    *         Bean.
    * <p>
    * @see  #setGraphStyleManager
    */


    public GraphStyleManager getGraphStyleManager() {
        if( m_graphModel != null ) {
            return m_graphModel.getGraphStyleManager();
        }
        return null;
    }


    /**
    * Sets the GraphStyleManager for the <I>Graph</I> Bean.
    * <p>
    * @param gsm  This is the GraphStyleManager for the Graph.
    * <p>
    * @see #getGraphStyleManager
    */
    public void setGraphStyleManager( GraphStyleManager gsm ) {
        if( m_graphModel != null ) {
            GraphStyleManager old = m_graphModel.getGraphStyleManager();
            m_graphModel.setGraphStyleManager( gsm );
            firePropertyChange( this, "GraphStyleManager", old, gsm );
        }
    }


   /**
    * Returns the GraphModel for the <I>Graph</I>.
    * <p>
    * @return The GraphModel of the <I>Graph</I>.
    * <p>
    * @see  #setGraphModel
    */
    public GraphModel getGraphModel()
    {
        return m_graphModel;
    }


   /**
    * Sets the GraphModel for the <I>Graph</I>.
    * <p>
    * @param model This is the GraphModel for the Graph.
    * <p>
    * @see #getGraphModel
    */

    public void setGraphModel( GraphModel model )
    {
        super.setModel(model);
        GraphModel  oldModel = m_graphModel;
        m_graphModel = model;
        // Pass the data model to the data callback
        m_dataCallback.setGraphModel(m_graphModel);
        firePropertyChange(this, "GraphModel", oldModel, m_graphModel);
    }


    /**
    * Description:
    *  Returns the PFJ for the <I>Graph</I> Bean.<br>
    * <p>
    *
    * @return The PFJ for the <I>Graph</I> Bean.
    */
    public PFJ getPFJ()
    {
        return m_pfj;
    }

    /**
    * Returns the selected object in the the <I>Graph</I> Bean.
    * <p>
    * @return The selected object, otherwise <CODE>null</CODE> if
    * no object has been selected.
    *
    * @see #selectObject
    */
    public ComponentHandle getSelectedObject() {

        // A selection held by the controller, such as a title or page item set by selectObject,
        // takes priority over the PFJ's own selection.
        if(getGraphController().getSelectedObject()!=null) {
            return getGraphController().getSelectedObject();
        }
        IdentObj identobj = m_pfj.getSelectionID();
        if(identobj == null) {
            return null;
        }
        else {
            // The exceptional offset is stripped from the object ID before the handle is built.
            return getGraphComponentHandle(
                         ObjClassID.stripExceptionalOffset(identobj.getObjectID()),
                         identobj.getSeriesID(),
                         identobj.getGroupID(),
                         identobj.getMiscID());
        }
    }

    /**
    * Called when data changes.
    * @param evt Data Change Event.
    */
    public void modelDataChanged(DataChangedEvent evt)
    {
        super.modelDataChanged(evt);
        m_tooltipCallback.getDataAccess();
        setDirty( true );
        if ( m_invokeCWD ) {
            // Recalculation happens only while m_invokeCWD is true; the graph is marked dirty
            // either way.
            m_pfj.needRecalc();
        }
        clearDrillState();
    }

    /**
    * Called when the Model fires the specified event.
    * @param evt Data Available Event.
    */
    public void modelDataAvailable(DataAvailableEvent evt)
    {
        // Type 1 only stops repaints and returns early, without calling the superclass or
        // recalculating. Any other type turns repaints back on first.
        if (evt.getType() == 1) {
            m_stopRepaints = true;
            return;
        }
        m_stopRepaints = false;
        super.modelDataAvailable(evt);
        m_tooltipCallback.getDataAccess();

        setDirty( true );
        if ( m_invokeCWD ) {
            m_pfj.needRecalc();
        }
        clearDrillState();
    }

    /**
     * Deferred row data is cleared and the selection reset before the data callback is marked
     * dirty and the graph is repainted.
     */
    protected void refreshData()
    {
        // Clear the deferred fetch data
        clearWaitDataForAllRows();
        // Clear the PFJ's lazy message after deferred data has
        // been set back to null
        m_pfj.setLazyDataFetchMessage(null);
        if (getGraphController() != null) {
            getGraphController().setSelectedObject(null);
        }
        m_dataCallback.setDirty(true);
        invalidate();
        repaint();
    }

    public void setDataSource(DataSource ds)
    {
        super.setDataSource(ds);
        // Makes the tooltip callback read its data access again after the source changes.
        m_tooltipCallback.getDataAccess();
    }

    public boolean selectObject(ComponentHandle compHandle) {

        // A null handle clears the selection in both the PFJ and the controller, and counts as
        // success.
        if(compHandle == null) {
            getPFJ().setSelection((IdentObj) null);
            getGraphController().setSelectedObject(null);
            return true;
        }

        // Page items and titles are selected only in the controller; the PFJ selection is left
        // alone.
        if(compHandle instanceof PageItemComponentHandle) {
              getGraphController().setSelectedObject(new PageItemComponentHandle(compHandle.getID(),
                                  getNameFromID(compHandle.getID()), getPagingControl(),
                                  ((PageItemComponentHandle) compHandle).getPageItem()));
              return true;
        }

        if(compHandle.getComponent() instanceof oracle.dss.dataView.BaseTitle)
        {
            getGraphController().setSelectedObject(compHandle);
            return true;
        }
        // The controller's selection is cleared so getSelectedObject below reads the PFJ's
        // selection.
        getGraphController().setSelectedObject(null);
        int serIndex=0, groupIndex=0;
        if(compHandle instanceof SeriesComponentHandle) {
            serIndex = ((SeriesComponentHandle) compHandle).getSeries();
        } else
        if(compHandle instanceof GroupComponentHandle) {
            // For a group handle, the layer is used as the series index. Handles of other types
            // select series 0, group 0 unless set above.
            serIndex   = ((GroupComponentHandle) compHandle).getLayer();
            groupIndex = ((GroupComponentHandle) compHandle).getGroup();
        } else
        if(compHandle instanceof DataComponentHandle) {
            serIndex   = ((DataComponentHandle) compHandle).getSeries();
            groupIndex = ((DataComponentHandle) compHandle).getGroup();
        }
        ((BaseGraphComponent) compHandle.getComponent()).selectObject(serIndex, groupIndex);
        // Succeeds only if the PFJ now reports a selection whose ID matches the handle's.
        if(getSelectedObject()!=null && compHandle.getID() == getSelectedObject().getID()) {
            return true;
        }
        else {
            return false;
        }
    }


    /**
    * Specifies to the Graph Bean that it must redraw itself. Calling this
    * method will cause the graphical image of data to be recalculated.
    */
    public void setDirty( boolean dirty ) {
        m_dataCallback.setDirty(dirty);
    }


    /**
    * Controls whether the user may interact with the graph.
    * <p>
    * @param enabled Specifies whether the <I>Graph</I> Bean would
    *                respond to user interaction or not.
    * <p>
    */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Enabling keeps any nonzero mouse action setting and sets 1 only when actions are 0.
            // A value set before disabling is not remembered, so disabling and then enabling gives
            // 1.
            if (getMouseActions() == 0)
                setMouseActions(1);
        }
        else {
            setMouseActions(0);
        }
    }


    /**
    * Gets the callback class which converts values being displayed.
    */
    public GraphTypeConverter getGraphTypeConverter() {
        return m_converter;
    }

    /**
    * Sets the callback class which converts values being displayed.
    *
    * <p>
    * @param callback Specifies the class which will be
    *                 used for converting values.
    */
    public void setGraphTypeConverter( GraphTypeConverter callback ) {
        m_converter = callback;
    }


    /**
    * Sets the locale for this <I>Graph</I> Bean.
    *
    * <p>
    * @param locale The locale for the Graphs output displays.
    */
    public void setLocale(java.util.Locale locale) {

    // Let the ViewFormat's know that the locale has changed
     super.setLocale(locale);

     // Returns before any of the code below, which uses m_pfj, m_tooltipCallback and
     // m_pfjDateFormat, while m_bSuperCalled is false.
     if(m_bSuperCalled == false)
      return;

    // Set the locale on the ViewFormat's
    ViewFormat values[] = new ViewFormat[9];
    MarkerText tooltips = getMarkerText();
    SliceLabel slicetip = getSliceLabel();

    values[0] = getX1Axis().getViewFormat();
    values[1] = getY1Axis().getViewFormat();
    values[2] = getY2Axis().getViewFormat();
    values[3] = slicetip.getViewFormat();
    // Marker text value formats go into slots 4-8
    for (int i=0; i <= 4; i++)
    {
        // Marker formats 0 through 4 fill slots 4 through 8; for example, i = 2 goes to values[6].
        // The array size of 9 must stay equal to 4 plus 5.
        values[i-0+4] = tooltips.getViewFormat(i);
    }
    for (int i = 0; i < 9; i++)
    {
        // Missing formats are skipped, not passed the locale.
        if (values[i] != null)
        {
            values[i].setLocale(locale);
        }
    }
    // update the resource bundle in all titles
    updateResourceBundle();
    getY1Title().updateResourceBundle();
    getY2Title().updateResourceBundle();
    getZTitle().updateResourceBundle();
    getX1Title().updateResourceBundle();
    getO1Title().updateResourceBundle();
    ((BaseGraphTitle)this.getTitle()).updateResourceBundle();
    ((BaseGraphTitle)this.getSubtitle()).updateResourceBundle();
    ((BaseGraphTitle)this.getFootnote()).updateResourceBundle();

    // update the resource bundle in the default tooltip callback
    m_tooltipCallback.updateResourceBundle();

    // update the resource bundle in the PFJ
    m_pfj.setLocale(locale);

    // Pass locale to PFJ date format
    m_pfjDateFormat.setLocale(locale);

    // Pass locale to user defined converters
    if (getGraphTypeConverter() != null) {
        getGraphTypeConverter().setLocale(locale);
    }
    // Pass locale to data sources
    if (getGraphModel().getDataSource() instanceof SampleDataSource) {
        ((SampleDataSource) getGraphModel().getDataSource()).setLocale(locale);
    }
    // Like the data change handlers, this recalculates only while m_invokeCWD is true.
    if ( m_invokeCWD ) {
        m_pfj.needRecalc();
        }

    }
    public void setTimeZone(TimeZone tz) {
        m_timeZone = tz;
        m_pfjDateFormat.setTimeZone(m_timeZone);
        // Unlike setLocale, this recalculates whether or not m_invokeCWD is set.
        m_pfj.needRecalc();
    }
    public TimeZone getTimeZone() {
        return m_timeZone;
    }
    /**
    * Returns the number of columns in any
    * particular group in the <I>Graph</I> data model.
    *
    * <p>
    * @param group  This is the group in the <I>Graph</I> data model.
    *
    * <p>
    * @return The number of columns in the given group.
    */



    public int getGroupSize(int group) {
        return m_pfj.getNumColumnsInGroup(group);
    }


    /**
    * Returns the minimum number of groups allowed in any given
    * <I>Graph</I> type.
    *
    * <p>
    * @param graphType The graph type you need the
                        minimum number of groups for.
    * <p>
    * @return the minimum number of groups.
    */


    public int getMinimumGroups(int graphType) {
        // For types 31 through 40, this returns 2 without asking the PFJ.
        if (graphType >= 31 && graphType <= 40) // these types need at least two groups
            return 2;

        return m_pfj.getMinNumGroups(graphType);
    }


    /*
     * Returns the minimum number of series allowed in any <I>Graph</I> type.
     * <p>
     * @param graphType The graph type you need the
                        minimum number of series for.
     */
    public int getMinimumSeries(int graphType) {
        return m_pfj.getMinNumSeries(graphType);
    }

    /**
     * Returns null when the PFJ does not allow exceptional risers, so callers must check the
     * result.
     */
    public ExceptionalRiser createExceptionalRiser(int gr, int ser)  {
       if ( m_pfj.isExceptionalAllowed() )  {
          ExceptionalRiser exr= new ExceptionalRiser(this, gr, ser);
          vector.addElement(exr);
          return exr;
       }

       return (ExceptionalRiser)null;
    }

    public void destroyAllExceptionalRisers()
    {
        // Clears both this Graph's list and the PFJ's risers so the two stay in step.
        vector.removeAllElements();
        m_pfj.setNoExceptionalRiser();
    }

    /**
     * Returns the automatic component placement setting.
     * <p>
    */

    public int getAutomaticComponentPlacement() {
        return m_automaticComponentPlacement;
    }
}
