/*
 * Translates between a UIGraph's single numeric graph code and the type/subtype pairs a type
 * picker shows, and holds the catalogue of those types. Reading goes through initialize, which
 * switches on graph.getGraphType() and, for clustered bars, on the series markers, to build a
 * GraphTypeAndSubtype. Writing goes through apply: prepareToApply turns the pair into a numeric
 * code and adjusts markers and data lines, then setGraphType runs only if the code changed. The
 * catalogue is a lazily built Vector of Type objects, each holding a Vector of Subtype objects
 * with image paths, whose names and descriptions come from a locale ResourceBundle. A bundle must
 * be set before the catalogue is first built; setLocale reloads the strings of a built catalogue,
 * while setThin only affects strings loaded after it is called.
 */
package oracle.dss.graph.gui;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Three numbering schemes are kept apart here: TYPE_ ids name a group, subtype ids name one entry
 * in a group, and the plain integers in prepareToApply are the codes handed to setGraphType.
 * initialize reads the graph's current code through Graph constants and maps it back to the first
 * two.
 */
public class GraphTypeConverterAdapter implements GraphTypeConverter {

    /**
     * Type ids identify groups in the switch statements and in getTypeIndex; they are not
     * positions in m_types, where for example TYPE_PIE (9) sits third, right after the two bar
     * types.
     */
    public final static int TYPE_BAR	 		= 0;
    public final static int TYPE_HORIZONTAL_BAR	= 1;
    public final static int TYPE_LINE			= 2;
    public final static int TYPE_HORIZONTAL_LINE= 3;
    public final static int TYPE_POINT			= 4;
    public final static int TYPE_AREA			= 5;
    public final static int TYPE_HORIZONTAL_AREA= 6;
    public final static int TYPE_COMBINATION	= 7;
    public final static int TYPE_PARETO                = 8;
    public final static int TYPE_PIE			= 9;
    public final static int TYPE_POLAR			= 10;
    public final static int TYPE_RADAR			= 11;
    public final static int TYPE_SCATTER		= 12;
    public final static int TYPE_BUBBLE                 = 13;
    public final static int TYPE_STOCK			= 14;
    public final static int TYPE_THREED			= 15;

    /**
     * Ids from 16 on are matched by both initialize and prepareToApply, but of these only
     * TYPE_CIRCULAR and TYPE_SCATTER_BUBBLE get an entry in the catalogue built by
     * initializeTypeList.
     */
    public final static int TYPE_HISTOGRAM              = 16;
    public final static int TYPE_SPECTRAL               = 17;
    public final static int TYPE_CIRCULAR               = 18;
    public final static int TYPE_SCATTER_BUBBLE         = 19;

    /** This is the maximum number of known graph types */
    protected final static int	MAX_TYPE			= 19;

    /**
     * Subtype ids are unique across all types, so getSubtypeResource can find strings by the id
     * alone; prepareToApply still switches on the type first, so a subtype is matched only under
     * its own type.
     */
    public final static int	BAR_VERT_CLUST		= 0;
    public final static int BAR_VERT_CLUST2Y        = 1;
    public final static int BAR_VERT_CLUST_SPLIT2Y  = 2;
    public final static int BAR_VERT_PERCENT		= 3;
    public final static int BAR_VERT_STACK		= 4;
    public final static int BAR_VERT_STACK2Y        = 5;
    public final static int BAR_VERT_STACK_SPLIT2Y  = 6;
    public final static int BAR_HORIZ_CLUST		= 7;
    public final static int BAR_HORIZ_CLUST_2Y      = 8;
    public final static int BAR_HORIZ_CLUST_SPLIT2Y = 9;
    public final static int BAR_HORIZ_PERCENT		= 10;
    public final static int BAR_HORIZ_STACK		= 11;
    public final static int BAR_HORIZ_STACK_2Y      = 12;
    public final static int BAR_HORIZ_STACK_SPLIT2Y = 13;
    public final static int LINE_VERT_ABS		= 14;
    public final static int LINE_VERT_ABS_2Y        = 15;
    public final static int LINE_VERT_ABS_SPLIT2Y   = 16;
    public final static int LINE_VERT_PERCENT		= 17;
    public final static int LINE_VERT_STACK		= 18;
    public final static int LINE_VERT_STACK_2Y      = 19;
    public final static int LINE_VERT_STACK_SPLIT2Y = 20;
    public final static int LINE_HORIZ_ABS		= 21;
    public final static int LINE_HORIZ_ABS_2Y       = 22;
    public final static int LINE_HORIZ_ABS_SPLIT2Y  = 23;
    public final static int LINE_HORIZ_PERCENT		= 24;
    public final static int LINE_HORIZ_STACK		= 25;
    public final static int LINE_HORIZ_STACK_2Y     = 26;
    public final static int LINE_HORIZ_STACK_SPLIT2Y= 27;
    public final static int POINT_VERT_ABS			= 28;
    public final static int POINT_VERT_ABS_2Y       = 29;
    public final static int POINT_VERT_ABS_SPLIT2Y  = 30;
    public final static int AREA_VERT_ABS       	= 31;
    public final static int AREA_VERT_ABS_SPLIT2Y   = 32;
    public final static int AREA_VERT_PERCENT		= 33;
    public final static int AREA_VERT_STACK         = 34;
    public final static int AREA_VERT_STACK_SPLIT2Y = 35;
    public final static int AREA_HORIZ_ABS			= 36;
    public final static int AREA_HORIZ_ABS_SPLIT2Y  = 37;
    public final static int AREA_HORIZ_PERCENT		= 38;
    public final static int AREA_HORIZ_STACK		= 39;
    public final static int AREA_HORIZ_STACK_SPLIT2Y= 40;
    public final static int COMBO_GRAPH				= 41;
    public final static int COMBO_GRAPH_2Y			= 42;
    public final static int PARETO			        = 43;
    public final static int PIE				= 44;
    public final static int PIE_MULTI                   = 45;
    public final static int PIE_BAR			= 46;
    public final static int RING			= 47;
    public final static int RING_MULTI                  = 48;
    public final static int RING_BAR			= 49;
    public final static int PIE_MULTI_PROP              = 50;
    public final static int RING_MULTI_PROP             = 51;
    public final static int POLAR				= 52;
    public final static int POLAR_2Y			= 53;
    public final static int RADAR_LINE			= 54;
    public final static int RADAR_AREA                  = 55;
    public final static int RADAR_LINE_2Y               = 56;
    /**
     * Scatter and bubble subtypes, including the labelled variants, are matched by initialize and
     * prepareToApply, but only the four without labels get catalogue entries and strings.
     */
    public final static int SCATTER=                       57;
    public final static int SCATTER_2Y=                    58;
    public final static int SCATTER_LABELS=                59;
    public final static int SCATTER_LABELS_2Y=             60;
    public final static int BUBBLE=                        61;
    public final static int BUBBLE_2Y=                     62;
    public final static int BUBBLE_LABELS=                 63;
    public final static int BUBBLE_LABELS_2Y=              64;
    /**
     * Sixteen stock ids follow; their order here differs from the order of the graph codes
     * prepareToApply assigns them, so neither can be derived from the other by arithmetic.
     */
    public final static int STOCK_HILO_CLOSE=              65;
    public final static int STOCK_HILO_CLOSE_VOLUME=       66;
    public final static int STOCK_OHLC_CANDLE=             67;
    public final static int STOCK_OHLC_CANDLE_VOLUME=      68;
    public final static int STOCK_OPEN_HILO_CLOSE=         69;
    public final static int STOCK_2Y=                      70;
    public final static int STOCK_CANDLE=                  71;
    public final static int STOCK_CANDLE_VOLUME=           72;
    public final static int STOCK_HILO=                    73;
    public final static int STOCK_HILO_2Y=                 74;
    public final static int STOCK_HILO_CLOSE2Y=            75;
    public final static int STOCK_HILO_CLOSE_SPLIT2Y=      76;
    public final static int STOCK_HILO_SPLIT2Y=            77;
    public final static int STOCK_HILO_VOLUME=             78;
    public final static int STOCK_SPLIT_2Y=                79;
    public final static int STOCK_VOLUME=                  80;
    /**
     * Twelve three-D ids follow; initialize maps every one of them, but the catalogue lists only
     * five.
     */
    public final static int THREED_BAR=           81;
    public final static int THREED_CUBE=                   82;
    public final static int THREED_AREA_SERIES=            83;
    public final static int THREED_RIBBON_SERIES=          84;
    public final static int THREED_SURFACE=                85;
    public final static int THREED_SURFACE_SIDES=          86;
    public final static int THREED_AREA_GROUP=             87;
    public final static int THREED_DIAMOND=                88;
    public final static int THREED_OCTAGON=                89;
    public final static int THREED_PYRAMID=                90;
    public final static int THREED_RIBBON_GROUP=           91;
    public final static int THREED_SURFACE_HONEYCOMB=      92;
    /**
     * Histogram and spectral subtypes have branches in initialize and prepareToApply but no
     * catalogue entries and no strings.
     */
    public final static int HIST_HORIZ=                    93;
    public final static int HIST_VERT=                     94;
    public final static int SPECTRAL=                      95;

    /** This is the maximum number of known graph subtypes */
    protected final static int MAX_SUBTYPE      		  = 95;

    /**
     * Construct a GraphTypeConverterAdapter object.
     *
     * Keeps a reference to the graph's current type, returned by getGraphType().
     *
     * @see UIGraph#getGraphType
     * @param graph a UIGraph object
     */
    public GraphTypeConverterAdapter( UIGraph graph ) {
        // The graph is stored first because the next calls read it; it must be non-null, since its
        // locale is read straight away.
        m_graph = graph;

        // update the resource bundle before loading string resources
        updateResourceBundle( m_graph.getLocale() );

        // keep a reference to the current graph type
        m_graphType = m_graph.getGraphType();

        // intialize this adapter based on the current graph's type
        GraphTypeAndSubtype typeAndSubtype = initialize( m_graph );
        // The cached pair is what getTypeAndSubtype reports when no graph is attached; with a
        // graph it is recomputed on each call.
        m_type = typeAndSubtype.type;
        m_subtype = typeAndSubtype.subtype;
    }

    /**
     * Constructs an adapter without a graph, using the resources of the default locale.
     */
    public GraphTypeConverterAdapter() {
            // With no graph, m_graph stays null, so getTypeAndSubtype returns the stored pair,
            // which starts as 0/0 (TYPE_BAR with BAR_VERT_CLUST), and
            // setTypeAndSubtype(GraphTypeAndSubtype) changes nothing; null here selects the bundle
            // for the default locale.
            updateResourceBundle(null);
    }


    /**
     * Returns a type/subtype pair based on the current type set for the graph.
     *
     * To change the graph's type, first call this method to obtain the graph's current type,
     * then change the type and/or subtype and call setTypeAndSubtype to update
     * the graph.</p>
     *
     * @return type and subtype values which correspond to the graph's current type
     * @see #setTypeAndSubtype(GraphTypeAndSubtype)
     * @see GraphTypeAndSubtype
     */
    public GraphTypeAndSubtype getTypeAndSubtype() {
        // Recomputing on each call means changes made to the graph directly, outside this adapter,
        // show up in the result instead of a stale cached pair.
        if ( m_graph != null ) {

            // update the current type and get the matching type and subtype
            m_graphType = m_graph.getGraphType();
            // The result is stored as well as returned, so if the graph is later dropped, as
            // cleanUp does, the else branch reports this last computed pair.
            GraphTypeAndSubtype typeAndSubtype = getTypeAndSubtype( m_graph );
            m_type = typeAndSubtype.type;
            m_subtype = typeAndSubtype.subtype;

            return typeAndSubtype;
        }
        else
            return new GraphTypeAndSubtype( m_type, m_subtype );
    }

    /**
     * Returns a type and subtype pair based on the current type set for the
     * <code>Graph</code> specified as the argument.
     * To obtain the type and subtype corresponding to the <code>Graph</code>, first call this method,
     * change the type and or subtype, then call {@link #setTypeAndSubtype(UIGraph, GraphTypeAndSubtype)} to
     * update the graph.</p>
     * @param graph reference to the graph
     * @return type and subtype values which correspond to the graph's current type
     */
    public GraphTypeAndSubtype getTypeAndSubtype( UIGraph graph ) {
        // Same mapping as the no-argument form, but for any graph and without touching this
        // adapter's cached pair or m_graphType.
        return initialize( graph );
    }

    /**
     * Applies the type and subtype to this object's graph. This method accepts
     * a <code>GraphTypeAndSubtype</code> object (type/subtype pair) as an argument.</p>
     *
     * @param typeAndSubtype a type/subtype pair object
     */
    public void setTypeAndSubtype( GraphTypeAndSubtype typeAndSubtype  ) {

        // Without an attached graph the requested pair is dropped and m_type and m_subtype keep
        // their old values.
        if ( m_graph != null ) {

            // The cache is updated before apply runs, so it holds the requested pair even when
            // prepareToApply finds no matching code for it.
            m_type = typeAndSubtype.type;
            m_subtype = typeAndSubtype.subtype;

            // apply it to the graph
            setTypeAndSubtype( m_graph, typeAndSubtype );
        }
    }

    /**
    * Applies the specified type and subtype to a <code>Graph</code> object.  This method operates
     * on the <code>Graph</code> specified as a argument rather than on the object on which it is invoked.</p>
     *
     * @param graph reference to a Graph
     * @param typeAndSubtype a type/subtype pair object
     */
    public void setTypeAndSubtype( UIGraph graph,
                                   GraphTypeAndSubtype typeAndSubtype ) {
        int type = 0,
            subtype = 0;

        // All the work happens in apply; this overload does not update the cached pair, so using
        // it on this adapter's own graph leaves m_type and m_subtype behind until the next
        // getTypeAndSubtype call.
        apply( graph, typeAndSubtype.type, typeAndSubtype.subtype );
    }

    /**
     * Returns true if the graph type contains markers.
     *
     * @return always false
     */
    public boolean isPointType() {
        // initialize consults this to choose between the point and line subtypes for the three
        // absolute vertical line codes; with false returned here, those codes read back as
        // TYPE_LINE.
        return false;
    }

    /**
     * Returns true if the graph type contains a combination of graph subtypes.
     *
     * @return boolean called on a graph object
     */
    public boolean isCombinationType() {

        // Without a graph there are no series to inspect, so the answer is false.
        if ( m_graph != null )
            return isCombinationType( m_graph );
        return false;
    }

    /**
     * Returns true if any series of the passed in graph has a marker type other than none.
     *
     * @param graph the graph
     * @return boolean the graph
     */
    public boolean isCombinationType( UIGraph graph ) {
        // Marker type 0 counts as no marker; setCombinationType writes 1, 2 or 3 to mark a
        // combination and 0 to clear it, and this test is the reverse of that.
        try {
            // The series count is re-read on each pass. A graph with no series gives false; the
            // first series with a nonzero marker gives true, e.g. markers [0, 0, 2] return true at
            // i = 2.
            for ( int i = 0; i < graph.getSeriesObjectCount(); i++ ) {
                if ( graph.getUISeries().getMarkerType(i) != 0 ) {
                    return true;
                }
            }
        }
        catch ( SeriesOutOfRangeException seriesOutOfRangeException ) {}
        // Reached only when no checked series had a marker, either after the loop or after a
        // SeriesOutOfRangeException, which is swallowed.
        return false;
    }


    /**
    * Inserts a Type and the specified Subtypes into the list of Types managed by this object.  The types are inserted,
    * in the order supplied, at the end of the list.
    *
    * @param type the Type to insert into the Types list.
    */
    public void addType(Type type) {
        // getTypes builds the default list first if needed, so the new Type lands after the
        // built-in ones. Its name is loaded from the bundle only on the next loadStringResources,
        // for example via setLocale, and only if getTypeResource has a case for its id.
        getTypes().addElement( type );
    }

    /**
     * Inserts a Type and the specified Subtypes into the list of Types managed by this object.  When using
     * this method, the index specified is the id of the type after which the new Type will be inserted.
     * @param indexOfPrevious the id of item after which to insert the item
     * @param type new <code>Type</code> object to add.
     */
    public void addType( Type type, int indexOfPrevious ) {
        // indexOfPrevious is a type id, not a Vector position. A negative value leaves insertAt at
        // 0, so the new type goes first.
        int insertAt = 0;
        // With the default list, addType(t, TYPE_HORIZONTAL_BAR) finds id 1 at position 1 and
        // inserts at 2, ahead of the pie type; an id not in the list gives -1 + 1 = 0, so the type
        // goes first.
        if ( indexOfPrevious > -1 )
            insertAt = getTypeIndex( indexOfPrevious ) + 1;

        // insertElementAt accepts any position from 0 to size(), so naming the id of the last type
        // appends the new one.
        if ( insertAt == -1 )
            getTypes().addElement( type );
        else
            getTypes().insertElementAt( type, insertAt );
    }

    /**
    * Removes the specified Type from the list of Types managed by this object.
    *
    * @param type the Type to remove
    */
    public void removeType(int type) {
        // Only the first Type with the given id is removed; an unknown id is ignored and the list
        // is left as it was.
        int elementIndex = getTypeIndex( type );
        if ( elementIndex > -1 ) {
            getTypes().removeElementAt( elementIndex );
        }
    }

    /**
    * Retrieves a Type based on the system assigned integer identifier.
    */
    public Type getType(int typeId) {
        // The id must be in the list: for an unknown id getTypeIndex returns -1 and
        // Vector.elementAt(-1) throws ArrayIndexOutOfBoundsException rather than returning null.
        int elementIndex = getTypeIndex( typeId );
        return (Type)getTypes().elementAt( elementIndex );
    }

    /**
     * Gets the number of <code>Type</code> objects managed by this object.
     *
     * @return the number of Type objects managed by this object
     */
    public int getNumberOfTypes() {
        // Builds the default list on first use; with no additions or removals the count is 11.
        return getTypes().size();
    }

    /**
     * Gets the complete list or types as a Vector. If the <code>Type</code> objects have not already
     * been initialized, the list is initialized to contain the default number of types.
     *
     * @return Vector containg the collection of Type objects
     */
    public Vector getTypes() {

        // The order below matters: initializeTypeList assigns m_types before loadStringResources
        // calls getTypes again, so that nested call sees a non-null list and returns it instead of
        // recursing.
        if ( m_types == null ) {
            initializeTypeList(); // prime the type list
            // Reads rBundle and m_isThin, so the names reflect the locale and thin setting in
            // force at this moment.
            loadStringResources(); // load the default string resources for the current locale
        }

        // Callers get this Vector itself, so changes they make to it are seen by getTypeIndex,
        // removeType and the next string load.
        return m_types;
    }

    /**
     * Sets the locale, reinitializes the string resources, and updates the
     * type/subtype names and descriptions.
     *
     * @param locale Locale for which the strings should be loaded
     */
    public void setLocale( Locale locale ) {

        // update the resource bundle
        updateResourceBundle( locale );

        // load string resources
        if ( m_types != null )
            loadStringResources();
    }

    /**
     * Primes the list of graph types and subtypes managed by this object. The type list
     * is used to aid in binding a type to the available subtypes and to locate the correct
     * GIFs for a type and subtype.
     */
    protected void initializeTypeList() {
        // vectors to hold subtypes for each type
        Vector colVector = new Vector();
        // One Vector per catalogue group; each becomes the subtypes of a Type created below, and
        // the order of addElement calls is the order in which that group's subtypes are listed.
        Vector rowVector = new Vector();
        Vector lineVector = new Vector();
        Vector pointVector = new Vector();
        Vector areaVector = new Vector();
        Vector comboVector = new Vector();
        Vector pieVector = new Vector();
        Vector polarVector = new Vector();
        Vector stockVector = new Vector();
        Vector scatterVector = new Vector();
        Vector threeDVector = new Vector();

        // Each Subtype gets its id and two image paths, the first being the _3D file for most
        // entries; names and descriptions are filled in afterwards by loadStringResources, which
        // writes the name and description fields.
        colVector.addElement(new Subtype(BAR_VERT_CLUST, null, null, "images/BAR_VERT_CLUST_3D.gif", "images/BAR_VERT_CLUST.gif"));
        colVector.addElement(new Subtype(BAR_VERT_CLUST2Y, null, null, "images/BAR_VERT_CLUST2Y_3D.gif", "images/BAR_VERT_CLUST2Y.gif"));
        colVector.addElement(new Subtype(BAR_VERT_CLUST_SPLIT2Y, null, null, "images/BAR_VERT_CLUST_SPLIT2Y_3D.gif", "images/BAR_VERT_CLUST_SPLIT2Y.gif"));
        colVector.addElement(new Subtype(BAR_VERT_PERCENT, null, null, "images/BAR_VERT_PERCENT_3D.gif", "images/BAR_VERT_PERCENT.gif"));
        colVector.addElement(new Subtype(BAR_VERT_STACK, null, null, "images/BAR_VERT_STACK_3D.gif", "images/BAR_VERT_STACK.gif"));
        colVector.addElement(new Subtype(BAR_VERT_STACK2Y, null, null, "images/BAR_VERT_STACK2Y_3D.gif", "images/BAR_VERT_STACK2Y.gif"));
        colVector.addElement(new Subtype(BAR_VERT_STACK_SPLIT2Y, null, null, "images/BAR_VERT_STACK_SPLIT2Y_3D.gif", "images/BAR_VERT_STACK_SPLIT2Y.gif"));
        // The horizontal bar group keeps its own ids, but getSubtypeResource gives them the
        // vertical bar strings.
        rowVector.addElement(new Subtype(BAR_HORIZ_CLUST, null, null, "images/BAR_HORIZ_CLUST_3D.gif", "images/BAR_HORIZ_CLUST.gif"));
        rowVector.addElement(new Subtype(BAR_HORIZ_CLUST_2Y, null, null, "images/BAR_HORIZ_CLUST2Y_3D.gif", "images/BAR_HORIZ_CLUST2Y.gif"));
        rowVector.addElement(new Subtype(BAR_HORIZ_CLUST_SPLIT2Y, null, null, "images/BAR_HORIZ_CLUST_SPLIT2Y_3D.gif", "images/BAR_HORIZ_SPLIT2Y.gif"));
        rowVector.addElement(new Subtype(BAR_HORIZ_PERCENT, null, null, "images/BAR_HORIZ_PERCENT_3D.gif", "images/BAR_HORIZ_PERCENT.gif"));
        rowVector.addElement(new Subtype(BAR_HORIZ_STACK, null, null, "images/BAR_HORIZ_STACK_3D.gif", "images/BAR_HORIZ_STACK.gif"));
        rowVector.addElement(new Subtype(BAR_HORIZ_STACK_2Y, null, null, "images/BAR_HORIZ_STACK2Y_3D.gif", "images/BAR_HORIZ_STACK2Y.gif"));
        rowVector.addElement(new Subtype(BAR_HORIZ_STACK_SPLIT2Y, null, null, "images/BAR_HORIZ_STACK_SPLIT2Y_3D.gif", "images/BAR_HORIZ_STACK_SPLIT2Y.gif"));
        // Only vertical line subtypes are listed; the horizontal line ids are handled by
        // initialize and prepareToApply but have no catalogue entry.
        lineVector.addElement(new Subtype(LINE_VERT_ABS, null, null, "images/LINE_VERT_ABS_3D.gif", "images/LINE_VERT_ABS.gif"));
        lineVector.addElement(new Subtype(LINE_VERT_ABS_2Y, null, null, "images/LINE_VERT_ABS_2Y_3D.gif", "images/LINE_VERT_ABS_2Y.gif"));
        lineVector.addElement(new Subtype(LINE_VERT_ABS_SPLIT2Y, null, null, "images/LINE_VERT_ABS_SPLIT2Y_3D.gif", "images/LINE_VERT_ABS_SPLIT2Y.gif"));
        lineVector.addElement(new Subtype(LINE_VERT_PERCENT, null, null, "images/LINE_VERT_PERCENT_3D.gif", "images/LINE_VERT_PERCENT.gif"));
        lineVector.addElement(new Subtype(LINE_VERT_STACK, null, null, "images/LINE_VERT_STACK_3D.gif", "images/LINE_VERT_STACK.gif"));
        lineVector.addElement(new Subtype(LINE_VERT_STACK_2Y, null, null, "images/LINE_VERT_STACK_2Y_3D.gif", "images/LINE_VERT_STACK_2Y.gif"));
        lineVector.addElement(new Subtype(LINE_VERT_STACK_SPLIT2Y, null, null, "images/LINE_VERT_STACK_SPLIT2Y_3D.gif", "images/LINE_VERT_STACK_SPLIT2Y.gif"));
        pointVector.addElement(new Subtype(POINT_VERT_ABS, null, null, "images/POINT_VERT_ABS_3D.gif", "images/POINT_VERT_ABS.gif"));
        pointVector.addElement(new Subtype(POINT_VERT_ABS_2Y, null, null, "images/POINT_VERT_ABS_2Y_3D.gif", "images/POINT_VERT_ABS_2Y.gif"));
        pointVector.addElement(new Subtype(POINT_VERT_ABS_SPLIT2Y, null, null, "images/POINT_VERT_ABS_SPLIT2Y_3D.gif", "images/POINT_VERT_ABS_SPLIT2Y.gif"));
        // Only vertical area subtypes are listed; the horizontal ones are reachable only through
        // initialize and prepareToApply.
        areaVector.addElement(new Subtype(AREA_VERT_ABS, null, null, "images/AREA_VERT_ABS_3D.gif", "images/AREA_VERT_ABS.gif"));
        areaVector.addElement(new Subtype(AREA_VERT_ABS_SPLIT2Y, null, null, "images/AREA_VERT_ABS_SPLIT2Y_3D.gif", "images/AREA_VERT_ABS_SPLIT2Y.gif"));
        areaVector.addElement(new Subtype(AREA_VERT_PERCENT, null, null, "images/AREA_VERT_PERCENT_3D.gif", "images/AREA_VERT_PERCENT.gif"));
        areaVector.addElement(new Subtype(AREA_VERT_STACK, null, null, "images/AREA_VERT_STACK_3D.gif", "images/AREA_VERT_STACK.gif"));
        areaVector.addElement(new Subtype(AREA_VERT_STACK_SPLIT2Y, null, null, "images/AREA_VERT_STACK_SPLIT2Y_3D.gif", "images/AREA_VERT_STACK_SPLIT2Y.gif"));

        // combination subtypes
        comboVector.addElement(new Subtype(COMBO_GRAPH, null, null, "images/COMBO_GRAPH_3D.gif", "images/COMBO_GRAPH.gif"));
        // The two combination subtypes get the same graph codes as the clustered bar subtypes (17
        // and 19 in prepareToApply); the series markers are what set them apart.
        comboVector.addElement(new Subtype(COMBO_GRAPH_2Y, null, null, "images/COMBO_GRAPH_2Y_3D.gif", "images/COMBO_GRAPH_2Y.gif"));

        // Pareto icon gifs
        Vector ParetoVector = new Vector();
        // The Pareto group holds a single subtype; unlike the others its image names use THREED_
        // and 2D_ prefixes.
        ParetoVector.addElement(new Subtype(PARETO, null, null, "images/THREED_PARETO.gif", "images/2D_PARETO.gif"));

        // The multi-proportional pie and ring ids are recognised by initialize but not listed
        // here, so no strings are loaded for them.
        pieVector.addElement(new Subtype(PIE, null, null, "images/PIE_3D.gif", "images/PIE.gif"));
        pieVector.addElement(new Subtype(PIE_MULTI, null, null, "images/PIE_MULTI_3D.gif", "images/PIE_MULTI.gif"));
        pieVector.addElement(new Subtype(PIE_BAR, null, null, "images/PIE_BAR_3D.gif", "images/PIE_BAR.gif"));
        pieVector.addElement(new Subtype(RING, null, null, "images/RING_3D.gif", "images/RING.gif"));
        pieVector.addElement(new Subtype(RING_MULTI, null, null, "images/RING_MULTI_3D.gif", "images/RING_MULTI.gif"));
        pieVector.addElement(new Subtype(RING_BAR, null, null, "images/RING_BAR_3D.gif", "images/RING_BAR.gif"));
        // The circular group mixes polar and radar subtypes; prepareToApply handles it under
        // TYPE_CIRCULAR, whose inner switch covers both.
        polarVector.addElement(new Subtype(POLAR, null, null, "images/POLAR_3D.gif", "images/POLAR.gif") );
        polarVector.addElement(new Subtype(RADAR_LINE, null, null, "images/RADAR_LINE.gif", "images/RADAR_LINE.gif") );

        Vector histogramVector = new Vector();

        // Scatter and bubble share one group, applied through the TYPE_SCATTER_BUBBLE branch of
        // prepareToApply, which covers both id ranges.
        scatterVector.addElement(new Subtype(SCATTER, null, null, "images/SCATTER_3D.gif", "images/SCATTER.gif") );
        scatterVector.addElement(new Subtype(SCATTER_2Y, null, null, "images/SCATTER_2Y_3D.gif", "images/SCATTER_2Y.gif"));
        scatterVector.addElement(new Subtype(BUBBLE, null, null, "images/BUBBLE_3D.gif", "images/BUBBLE.gif"));
        scatterVector.addElement(new Subtype(BUBBLE_2Y, null, null, "images/BUBBLE_2Y_3D.gif", "images/BUBBLE_2Y.gif"));

        // Stock subtypes use the same image for both paths. Eight of the sixteen stock ids are
        // listed.
        stockVector.addElement(new Subtype(STOCK_HILO_CLOSE, null, null, "images/STOCK_HILO_CLOSE.gif", "images/STOCK_HILO_CLOSE.gif"));
        stockVector.addElement(new Subtype(STOCK_HILO_CLOSE_VOLUME, null, null, "images/STOCK_HILO_CLOSE_VOLUME.gif", "images/STOCK_HILO_CLOSE_VOLUME.gif") );
        stockVector.addElement(new Subtype(STOCK_OPEN_HILO_CLOSE, null, null, "images/STOCK_OPEN_HILO_CLOSE.gif", "images/STOCK_OPEN_HILO_CLOSE.gif") );
        stockVector.addElement(new Subtype(STOCK_VOLUME, null, null,"images/STOCK_VOLUME.gif", "images/STOCK_VOLUME.gif"));
        stockVector.addElement(new Subtype(STOCK_CANDLE, null, null, "images/STOCK_CANDLE.gif", "images/STOCK_CANDLE.gif" ) );
        stockVector.addElement(new Subtype(STOCK_CANDLE_VOLUME, null, null, "images/STOCK_CANDLE_VOLUME.gif", "images/STOCK_CANDLE_VOLUME.gif" ) );
        stockVector.addElement(new Subtype(STOCK_OHLC_CANDLE, null, null, "images/STOCK_OHLC_CANDLE.gif", "images/STOCK_OHLC_CANDLE.gif" ) );
        stockVector.addElement(new Subtype(STOCK_OHLC_CANDLE_VOLUME, null, null, "images/STOCK_OHLC_CANDLE_VOLUME.gif", "images/STOCK_OHLC_CANDLE_VOLUME.gif" ) );

        // Five of the twelve three-D ids are listed, each with the same image for both paths.
        threeDVector.addElement(new Subtype(THREED_BAR, null, null, "images/THREED_BAR.gif", "images/THREED_BAR.gif") );
        threeDVector.addElement(new Subtype(THREED_CUBE, null, null, "images/THREED_CUBE.gif", "images/THREED_CUBE.gif"));
        threeDVector.addElement(new Subtype(THREED_AREA_SERIES, null, null, "images/THREED_AREA_SERIES.gif", "images/THREED_AREA_SERIES.gif"));
        threeDVector.addElement(new Subtype(THREED_RIBBON_SERIES, null, null, "images/THREED_RIBBON_SERIES.gif", "images/THREED_RIBBON_SERIES.gif"));
        threeDVector.addElement(new Subtype(THREED_SURFACE, null, null, "images/THREED_SURFACE.gif", "images/THREED_SURFACE.gif"));

        // when adding new types be sure to update MAX_TYPE

        m_types = new Vector();
        // Types are added in display order, not numeric order: TYPE_PIE (9) comes third. Because
        // of this, lookups by id go through getTypeIndex's scan rather than indexing the Vector.
        m_types.addElement( new Type(TYPE_BAR, null, "images/S_BAR_VERT_CLUST.gif", new String("images/es_bar_vert_clust.gif"), colVector,true,true ) );
        m_types.addElement( new Type(TYPE_HORIZONTAL_BAR, null, "images/S_BAR_HORIZ_CLUST.gif", "images/es_bar_horiz_clust.gif", rowVector,true,true) );
        m_types.addElement( new Type(TYPE_PIE, null, "images/S_PIE.gif", "images/es_pie.gif", pieVector,true,true) );
        m_types.addElement( new Type(TYPE_LINE, null, "images/S_LINE_VERT_ABS.gif", "images/es_line_vert_abs.gif", lineVector,true,true) );
        m_types.addElement( new Type(TYPE_AREA, null, "images/S_AREA_VERT_ABS.gif", "images/es_area_vert_abs.gif", areaVector,true,true) );
        m_types.addElement( new Type(TYPE_COMBINATION, null, "images/S_COMBO_GRAPH.gif", "images/es_combo_graph.gif", comboVector,true,true) );

        m_types.addElement( new Type(TYPE_SCATTER_BUBBLE, null, "images/S_SCATTER_BUBBLE.gif", "images/es_scatter_bubble.gif", scatterVector,true,true) );
        // The two trailing flags differ from the other types only here (false, true) and for the
        // three-D type below (true, false).
        m_types.addElement( new Type(TYPE_STOCK, null, "images/S_STOCK_HILO_CLOSE.gif", "images/es_stock_hilo_close.gif", stockVector,false,true)  );
        
        m_types.addElement( new Type(TYPE_CIRCULAR, null, "images/S_CIRCULAR.gif", "images/es_circular.gif", polarVector,true,true) );

        m_types.addElement( new Type(TYPE_PARETO, null, "images/S_PARETO.gif", "images/es_pareto.gif", ParetoVector,true,true) );
        m_types.addElement( new Type(TYPE_THREED, null, "images/S_THREED_BAR.gif", "images/es_threed_bar.gif", threeDVector,true,false) );

    }

    /**
     * Loads the type and subtype names and descriptions from the resource bundle.
     */
    protected void loadStringResources() {

        // getTypes returns the existing list without rebuilding it, since m_types is always set
        // whenever this runs from getTypes.
        Vector types = getTypes();
        String name = null,
               description = null;
        // Walks every Type and each of its subtypes, overwriting names and descriptions in place;
        // entries with no string keep what they had, because a null result is skipped.
        for ( int i=0; i < types.size(); i++ ) {

            Type type = (Type)types.elementAt(i); // get the current type

            // load the type name
            name = getTypeResource( type.id, RESOURCE_TYPE_NAME );
            // ResourceBundle.getString throws MissingResourceException for an absent key rather
            // than returning null, so null here only means getTypeResource has no case for the id,
            // as for a type added through addType with an unlisted id.
            if ( name != null )
                type.name = name;

            // load name and description for each subtype
            for ( int j=0; j < type.subtypes.size(); j++ ) {

                // Each Type in the list needs a non-null subtypes Vector, since its size is read
                // without a check.
                Subtype subtype = (Subtype)type.subtypes.elementAt(j);

                // load subtype name
                name = getSubtypeResource( subtype.id, RESOURCE_SUBTYPE_NAME );
                if ( name != null )
                    subtype.name = name;

                // load subtype description
                description = getSubtypeResource( subtype.id, RESOURCE_SUBTYPE_DESC );
                // Name and description come from separate lookups with RESOURCE_SUBTYPE_NAME (0)
                // and RESOURCE_SUBTYPE_DESC (1); getSubtypeResource treats any value other than 0
                // as the description.
                if ( description != null )
                    subtype.description = description;
            }
        }
    }

    /**
     * Gets the name of a type from the resource bundle.
     *
     * @param id the type identifier
     * @param resourceType kind of string requested
     * @return the type name, or null for a type without a resource
     */
    protected String getTypeResource( int id, int resourceType ) {

        // resourceType is not read: every case returns the type name, and RESOURCE_TYPE_NAME is 0,
        // the same value as RESOURCE_SUBTYPE_NAME.
        String result = null;

        // Ids with no case, such as TYPE_HISTOGRAM or TYPE_HORIZONTAL_LINE, return null, and
        // loadStringResources then leaves the Type's name unchanged.
        switch ( id ) {
        case TYPE_BAR:
            result = rBundle.getString("GraphTypeBar");
            break;
        case TYPE_LINE:
            result = rBundle.getString("GraphTypeLine");
            break;
        case TYPE_POINT:
            result = rBundle.getString("Point");
            break;
        case TYPE_AREA:
            result = rBundle.getString("GraphTypeArea");
            break;
        case TYPE_SCATTER:
            result = rBundle.getString("Scatter");
            break;
        case TYPE_COMBINATION:
            result = rBundle.getString("Combination");
            break;
        case TYPE_PIE:
            result = rBundle.getString("Pie");
            break;
        case TYPE_PARETO:
            result = rBundle.getString("Pareto");
            break;
        case TYPE_BUBBLE:
            result = rBundle.getString("Bubble");
            break;
        case TYPE_STOCK:
            result = rBundle.getString("Stock Market");
            break;
        case TYPE_RADAR:
            result = rBundle.getString("Radar");
            break;
        case TYPE_POLAR:
            result = rBundle.getString("Polar");
            break;
        case TYPE_THREED:
            result = rBundle.getString("ThreeD");
            break;
        case TYPE_HORIZONTAL_BAR:
            result = rBundle.getString("Horizontal Bar");
            break;
        case TYPE_SCATTER_BUBBLE:
            // The thin flag is read when strings load, so setThin must come before the first
            // getTypes call, or be followed by setLocale, for this name to switch.
            if(m_isThin){
                result = rBundle.getString("ThinScatterBubble");
            } else{
                result = rBundle.getString("ScatterBubble");
            }
            break;
        case TYPE_CIRCULAR:
            if(m_isThin){
                // Same rule as the scatter/bubble case: the choice is fixed when
                // loadStringResources runs.
                result = rBundle.getString("ThinCircular");
            } else{
                result = rBundle.getString("Circular");
            }
            break;
        }

        return result;
    }

    /**
     * Gets the name or description of the subtype from the resource bundle.
     *
     * @param id the subtype identifier
     * @param resourceType RESOURCE_SUBTYPE_NAME for the name, otherwise the description
     * @return the requested string, or null for a subtype without resources
     */
    protected String getSubtypeResource( int id, int resourceType ) {

        // Null is returned for ids with no case, which includes every subtype that
        // initializeTypeList does not list.
        String result = null;

        // Each case picks the _name key when resourceType equals RESOURCE_SUBTYPE_NAME and the
        // _desc key for any other value.
        switch ( id ) {
        //Vertical Clustered Bar
        case BAR_VERT_CLUST:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_CLUST_name");
            else
                result = rBundle.getString("BAR_VERT_CLUST_desc");
            break;
        //Vertical Clustered Bar with Y2
        case BAR_VERT_CLUST2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_CLUST2Y_name");
            else
                result = rBundle.getString("BAR_VERT_CLUST2Y_desc");
            break;
        //Vertical Clustered Bar with Split Y2
        case BAR_VERT_CLUST_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_CLUST_SPLIT2Y_name");
            else
                result = rBundle.getString("BAR_VERT_CLUST_SPLIT2Y_desc");
            break;
        //Vertical 100 Percent Bar
        case BAR_VERT_PERCENT:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_PERCENT_name");
            else
                result = rBundle.getString("BAR_VERT_PERCENT_desc");
            break;
        //Vertical Stacked Bar
        case BAR_VERT_STACK:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_STACK_name");
            else
                result = rBundle.getString("BAR_VERT_STACK_desc");
            break;
        //Vertical Stacked Bar with Y2
        case BAR_VERT_STACK2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_STACK2Y_name");
            else
                result = rBundle.getString("BAR_VERT_STACK2Y_desc");
            break;
        case BAR_VERT_STACK_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_STACK_SPLIT2Y_name");
            else
                result = rBundle.getString("BAR_VERT_STACK_SPLIT2Y_desc");
            break;
        //Horizontal Clustered Bar
        case BAR_HORIZ_CLUST:
            // The horizontal bar cases read the vertical bar keys, so each horizontal subtype
            // shows the same name and description as its vertical counterpart; distinct text needs
            // new keys and changed lookups here.
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_CLUST_name");
            else
                result = rBundle.getString("BAR_VERT_CLUST_desc");
            break;
        //Horizontal Clustered Bar with Y2
        case BAR_HORIZ_CLUST_2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_CLUST2Y_name");
            else
                result = rBundle.getString("BAR_VERT_CLUST2Y_desc");
            break;
        //Horizontal Clustered Bar with Split Y2
        case BAR_HORIZ_CLUST_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_CLUST_SPLIT2Y_name");
            else
                result = rBundle.getString("BAR_VERT_CLUST_SPLIT2Y_desc");
            break;
        //Horizontal 100 Percent Bar
        case BAR_HORIZ_PERCENT:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_PERCENT_name");
            else
                result = rBundle.getString("BAR_VERT_PERCENT_desc");
            break;
        //Horizontal Stacked Bar
        case BAR_HORIZ_STACK:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_STACK_name");
            else
                result = rBundle.getString("BAR_VERT_STACK_desc");
            break;
        //Horizontal Stacked Bar with Y2
        case BAR_HORIZ_STACK_2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_STACK2Y_name");
            else
                result = rBundle.getString("BAR_VERT_STACK2Y_desc");
            break;
        case BAR_HORIZ_STACK_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BAR_VERT_STACK_SPLIT2Y_name");
            else
                result = rBundle.getString("BAR_VERT_STACK_SPLIT2Y_desc");
            break;
        // Vertical Absolute Line
        case LINE_VERT_ABS:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("LINE_VERT_ABS_name");
            else
                result = rBundle.getString("LINE_VERT_ABS_desc");
            break;
            // Vertical Absolute Line with y2
        case LINE_VERT_ABS_2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("LINE_VERT_ABS_2Y_name");
            else
                result = rBundle.getString("LINE_VERT_ABS_2Y_desc");
            break;
        //Vertical Absolute Line with split y2
        case LINE_VERT_ABS_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("LINE_VERT_ABS_SPLIT2Y_name");
            else
                result = rBundle.getString("LINE_VERT_ABS_SPLIT2Y_desc");
            break;
        // Vertical Percent Line
        case LINE_VERT_PERCENT:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("LINE_VERT_PERCENT_name");
            else
                result = rBundle.getString("LINE_VERT_PERCENT_desc");
            break;
        //Vertical Stacked Line
        case LINE_VERT_STACK:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("LINE_VERT_STACK_name");
            else
                result = rBundle.getString("LINE_VERT_STACK_desc");
            break;
        //Vertical Stacked Line with y2
        case LINE_VERT_STACK_2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("LINE_VERT_STACK_2Y_name");
            else
                result = rBundle.getString("LINE_VERT_STACK_2Y_desc");
            break;
        case LINE_VERT_STACK_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("LINE_VERT_STACK_SPLIT2Y_name");
            else
                result = rBundle.getString("LINE_VERT_STACK_SPLIT2Y_desc");
            break;
        // Vertical Absolute Point
        case POINT_VERT_ABS:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("POINT_VERT_ABS_name");
            else
                result = rBundle.getString("POINT_VERT_ABS_desc");
            break;
        // Vertical Absolute Point with y2
        case POINT_VERT_ABS_2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("POINT_VERT_ABS_2Y_name");
            else
                result = rBundle.getString("POINT_VERT_ABS_2Y_desc");
            break;
        //Vertical Absolute Point with split y2
        case POINT_VERT_ABS_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("POINT_VERT_ABS_SPLIT2Y_name");
            else
                result = rBundle.getString("POINT_VERT_ABS_SPLIT2Y_desc");
            break;
        //Vertical Absoute Area
        case AREA_VERT_ABS:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("AREA_VERT_ABS_name");
            else
                result = rBundle.getString("AREA_VERT_ABS_desc");
            break;
        //Vertical Absolute Area Split Y2
        case AREA_VERT_ABS_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("AREA_VERT_ABS_SPLIT2Y_name");
            else
                result = rBundle.getString("AREA_VERT_ABS_SPLIT2Y_desc");
            break;
        //Vertical 100 percent Area
        case AREA_VERT_PERCENT:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("AREA_VERT_PERCENT_name");
            else
                result = rBundle.getString("AREA_VERT_PERCENT_desc");
            break;
        //Vertical Stacked Area
        case AREA_VERT_STACK:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("AREA_VERT_STACK_name");
            else
                result = rBundle.getString("AREA_VERT_STACK_desc");
            break;
        //Vertical Stacked Area Split Y2
        case AREA_VERT_STACK_SPLIT2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("AREA_VERT_STACK_SPLIT2Y_name");
            else
                result = rBundle.getString("AREA_VERT_STACK_SPLIT2Y_desc");
            break;
        case COMBO_GRAPH:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("COMBO_GRAPH_name");
            else
                result = rBundle.getString("COMBO_GRAPG_desc");
            break;
        case COMBO_GRAPH_2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("COMBO_GRAPH_2Y_name");
            else
                result = rBundle.getString("COMBO_GRAPG_2Y_desc");
            break;
        case PARETO:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("PARETO_GRAPH_name");
            else
                result = rBundle.getString("PARETO_GRAPH_desc");
            break;
        case PIE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("PIE_name");
            else
                result = rBundle.getString("PIE_desc");
            break;
        case PIE_MULTI:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("PIE_MULTI_name");
            else
                result = rBundle.getString("PIE_MULTI_desc");
            break;
        case PIE_BAR:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("PIE_BAR_name");
            else
                result = rBundle.getString("PIE_BAR_desc");
            break;
        case RING:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("RING_name");
            else
                result = rBundle.getString("RING_desc");
            break;
        case RING_MULTI:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("RING_MULTI_name");
            else
                result = rBundle.getString("RING_MULTI_desc");
            break;
        case RING_BAR:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("RING_BAR_name");
            else
                result = rBundle.getString("RING_BAR_desc");
            break;
        case POLAR:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("POLAR_name");
            else
                result = rBundle.getString("POLAR_desc");
            break;
        // RADAR_LINE has strings, but RADAR_AREA and RADAR_LINE_2Y, which initialize also maps
        // into the circular group, have no case and keep their null name.
        case RADAR_LINE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("RADAR_LINE_name");
            else
                result = rBundle.getString("RADAR_LINE_desc");
            break;

        case SCATTER:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("SCATTER_name");
            else
                result = rBundle.getString("SCATTER_desc");
            break;
        case SCATTER_2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("SCATTER_2Y_name");
            else
                result = rBundle.getString("SCATTER_2Y_desc");
            break;
        case BUBBLE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BUBBLE_name");
            else
                result = rBundle.getString("BUBBLE_desc");
            break;
        case BUBBLE_2Y:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("BUBBLE_2Y_name");
            else
                result = rBundle.getString("BUBBLE_2Y_desc");
            break;
        case STOCK_HILO_CLOSE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("STOCK_HILO_CLOSE_name");
            else
                result = rBundle.getString("STOCK_HILO_CLOSE_desc");
            break;
        case STOCK_HILO_CLOSE_VOLUME:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("STOCK_HILO_CLOSE_VOLUME_name");
            else
                result = rBundle.getString("STOCK_HILO_CLOSE_VOLUME_desc");
            break;
        case STOCK_OPEN_HILO_CLOSE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("STOCK_OPEN_HILO_CLOSE_name");
            else
                result = rBundle.getString("STOCK_OPEN_HILO_CLOSE_desc");
            break;
        case STOCK_VOLUME:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("STOCK_VOLUME_name");
            else
                result = rBundle.getString("STOCK_VOLUME_desc");
            break;
        case STOCK_CANDLE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("STOCK_CANDLE_name");
            else
                result = rBundle.getString("STOCK_CANDLE_desc");
            break;
        case STOCK_CANDLE_VOLUME:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("STOCK_CANDLE_VOLUME_name");
            else
                result = rBundle.getString("STOCK_CANDLE_VOLUME_desc");
            break;
        case STOCK_OHLC_CANDLE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("STOCK_OHLC_CANDLE_name");
            else
                result = rBundle.getString("STOCK_OHLC_CANDLE_desc");
            break;
        case STOCK_OHLC_CANDLE_VOLUME:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("STOCK_OHLC_CANDLE_VOLUME_name");
            else
                result = rBundle.getString("STOCK_OHLC_CANDLE_VOLUME_desc");
            break;
        case THREED_BAR:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("THREED_BAR_name");
            else
                result = rBundle.getString("THREED_BAR_desc");
            break;
        case THREED_CUBE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("THREED_CUBE_name");
            else
                result = rBundle.getString("THREED_CUBE_desc");
            break;
        case THREED_AREA_SERIES:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("THREED_AREA_SERIES_name");
            else
                result = rBundle.getString("THREED_AREA_SERIES_desc");
            break;
        case THREED_RIBBON_SERIES:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("THREED_RIBBON_SERIES_name");
            else
                result = rBundle.getString("THREED_RIBBON_SERIES_desc");
            break;
        case THREED_SURFACE:
            if ( resourceType == RESOURCE_SUBTYPE_NAME )
                result = rBundle.getString("THREED_SURFACE_name");
            else
                result = rBundle.getString("THREED_SURFACE_desc");
            break;
        }
        return result;
    }

    /**
     * Sets the graph to a point type by hiding the data lines.
     *
     * @param graph a UIGraph object
     * @param isPointType true to hide the data lines, false to show them
     */
    protected void setPointType( UIGraph graph, boolean isPointType ) {
        // Only the TYPE_POINT branch (true) and the TYPE_PARETO branch (false) of prepareToApply
        // call this; every other type leaves the data-line setting as it was.
        graph.setLineDataLineDisplayed( !isPointType );
    }

    /**
     * Sets or clears the series marker types used by combination graphs.
     *
     * @param graph a UIGraph object
     * @param graphType the graph type about to be applied
     * @param forceFlag true to assign combination markers, false to clear them
     */
    protected void setCombinationType( UIGraph graph, int graphType, boolean forceFlag ) {

        // Skips work when the graph already has the target code, except for 17 and 19, the codes
        // shared by the clustered bar and combination subtypes: for those the markers decide which
        // one the graph is, so they are always revisited.
        if ( graph.getGraphType() == graphType &&
             ( graphType != 17 &&
               graphType != 19 ) )
             return; // same type nothing to change


        // forceFlag is true only from the TYPE_COMBINATION branch of prepareToApply; every other
        // branch passes false and so clears markers. A graph already at 17 or 19 that has markers
        // keeps them.
        if ( forceFlag ) {

            // keep the markers of a graph that already is a combination
           if ( ( graphType == 17 ||
                  graphType == 19 ) &&
                isCombinationType( graph ) )
               return;

            // default combination style: marker types 1, 2 and 3 in turn
            try {
                // Assigns markers 1, 2, 3 to consecutive series in groups of three. With 4 series,
                // i = 0 sets series 0, 1, 2 to 1, 2, 3, then i = 3 sets series 3 to 1 and asks for
                // series 4 and 5; a SeriesOutOfRangeException raised there ends the loop, keeping
                // the markers already set.
                for ( int i = 0; i < graph.getSeriesObjectCount(); i+=3 ) {
                    graph.getUISeries().setMarkerType( 1, i );
                    graph.getUISeries().setMarkerType( 2, i+1 );
                    graph.getUISeries().setMarkerType( 3, i+2 );
                }
            }
            catch ( SeriesOutOfRangeException seriesOutOfRangeException ) {}

        }
        else {
            try {
                // Resets each nonzero marker to 0, the value isCombinationType treats as unmarked.
                // Example: a graph at code 17 with markers, given BAR_VERT_CLUST (also 17), passes
                // the early return, loses its markers, and initialize then reports TYPE_BAR
                // instead of TYPE_COMBINATION.
                for ( int i = 0; i < graph.getSeriesObjectCount(); i++ ) {
                    // Markers already at 0 are not rewritten.
                    if ( graph.getUISeries().getMarkerType( i ) != 0 )
                        graph.getUISeries().setMarkerType( 0, i );
                }
            }
            catch ( SeriesOutOfRangeException seriesOutOfRangeException ) {}

        }
    }

    /**
     * Determines the type and subtype matching the graph type of the
     * <code>UIGraph</code> object. Case labels are graph type codes as
     * returned by getGraphType().
     */
    protected GraphTypeAndSubtype initialize( UIGraph graph ) {
        // Starts at 0/0, which is TYPE_BAR with BAR_VERT_CLUST, and that is what comes back for a
        // code no case knows.
        int type = 0,
            subtype = 0;

        // Case labels are the graph's own codes as Graph constants, while the assigned values are
        // this class's ids; prepareToApply does the reverse mapping with literal codes, so a
        // change on one side needs the matching change on the other.
        switch ( graph.getGraphType() ) {
        // Every three-D code maps to TYPE_THREED, including the group, diamond, octagon, pyramid
        // and honeycomb variants that the catalogue does not list.
        case Graph.THREED_BAR:
            type = TYPE_THREED;
            subtype = THREED_BAR;
            break;
        case Graph.THREED_PYRAMID:
            type = TYPE_THREED;
            subtype = THREED_PYRAMID;
            break;
        case Graph.THREED_OCTAGON:
            type = TYPE_THREED;
            subtype = THREED_OCTAGON;
            break;
        case Graph.THREED_CUBE:
            type = TYPE_THREED;
            subtype = THREED_CUBE;
            break;
        case Graph.THREED_DIAMOND:
            type = TYPE_THREED;
            subtype = THREED_DIAMOND;
            break;
        case Graph.THREED_AREA_SERIES:
            type = TYPE_THREED;
            subtype = THREED_AREA_SERIES;
            break;
        case Graph.THREED_RIBBON_SERIES:
            type = TYPE_THREED;
            subtype = THREED_RIBBON_SERIES;
            break;
        case Graph.THREED_AREA_GROUP:
            type = TYPE_THREED;
            subtype = THREED_AREA_GROUP;
            break;
        case Graph.THREED_RIBBON_GROUP:
            type = TYPE_THREED;
            subtype = THREED_RIBBON_GROUP;
            break;
        case Graph.THREED_SURFACE:
            type = TYPE_THREED;
            subtype = THREED_SURFACE;
            break;
        case Graph.THREED_SURFACE_SIDES:
            type = TYPE_THREED;
            subtype = THREED_SURFACE_SIDES;
            break;
        case Graph.THREED_SURFACE_HONEYCOMB:
            type = TYPE_THREED;
            subtype = THREED_SURFACE_HONEYCOMB;
            break;

        case Graph.BAR_VERT_CLUST:
            // A clustered bar with any nonzero series marker is reported as a combination graph;
            // this is how a graph set through TYPE_COMBINATION, which uses the same code, is
            // recognised again.
            if ( isCombinationType( graph ) ) {
                type = TYPE_COMBINATION;
                subtype = COMBO_GRAPH;
            }
            else {
                type = TYPE_BAR;
                subtype = BAR_VERT_CLUST;
            }
            break;
        case Graph.BAR_VERT_STACK:
            type = TYPE_BAR;
            subtype = BAR_VERT_STACK;
            break;
        case Graph.BAR_VERT_CLUST2Y:
            // Same marker test for the Y2 variant, giving COMBO_GRAPH_2Y.
            if ( isCombinationType( graph ) ) {
                type = TYPE_COMBINATION;
                subtype = COMBO_GRAPH_2Y;
            }
            else {
                type = TYPE_BAR;
                subtype = BAR_VERT_CLUST2Y;
            }
            break;
        case Graph.BAR_VERT_STACK2Y:
            type = TYPE_BAR;
            subtype = BAR_VERT_STACK2Y;
            break;
        case Graph.BAR_VERT_CLUST_SPLIT2Y:
            type = TYPE_BAR;
            subtype = BAR_VERT_CLUST_SPLIT2Y;
            break;
        case Graph.BAR_VERT_STACK_SPLIT2Y:
            type = TYPE_BAR;
            subtype = BAR_VERT_STACK_SPLIT2Y;
            break;
        case Graph.BAR_VERT_PERCENT:
            type = TYPE_BAR;
            subtype = BAR_VERT_PERCENT;
            break;
        case Graph.BAR_HORIZ_CLUST:
            type = TYPE_HORIZONTAL_BAR;
            subtype = BAR_HORIZ_CLUST;
            break;
        case Graph.BAR_HORIZ_STACK:
            type = TYPE_HORIZONTAL_BAR;
            subtype = BAR_HORIZ_STACK;
            break;
        case Graph.BAR_HORIZ_CLUST_2Y:
            type = TYPE_HORIZONTAL_BAR;
            subtype = BAR_HORIZ_CLUST_2Y;
            break;
        case Graph.BAR_HORIZ_STACK_2Y:
            type = TYPE_HORIZONTAL_BAR;
            subtype = BAR_HORIZ_STACK_2Y;
            break;
        case Graph.BAR_HORIZ_CLUST_SPLIT2Y:
            type = TYPE_HORIZONTAL_BAR;
            subtype = BAR_HORIZ_CLUST_SPLIT2Y;
            break;
        case Graph.BAR_HORIZ_STACK_SPLIT2Y:
            type = TYPE_HORIZONTAL_BAR;
            subtype = BAR_HORIZ_STACK_SPLIT2Y;
            break;
        case Graph.BAR_HORIZ_PERCENT:
            type = TYPE_HORIZONTAL_BAR;
            subtype = BAR_HORIZ_PERCENT;
            break;
        case Graph.AREA_VERT_ABS:
            type = TYPE_AREA;
            subtype = AREA_VERT_ABS;
            break;
        case Graph.AREA_VERT_STACK:
            type = TYPE_AREA;
            subtype = AREA_VERT_STACK;
            break;
        case Graph.AREA_VERT_ABS_SPLIT2Y:
            type = TYPE_AREA;
            subtype = AREA_VERT_ABS_SPLIT2Y;
            break;
        case Graph.AREA_VERT_STACK_SPLIT2Y:
            type = TYPE_AREA;
            subtype = AREA_VERT_STACK_SPLIT2Y;
            break;
        case Graph.AREA_VERT_PERCENT:
            type = TYPE_AREA;
            subtype = AREA_VERT_PERCENT;
            break;
        case Graph.AREA_HORIZ_ABS:
            type = TYPE_HORIZONTAL_AREA;
            subtype = AREA_HORIZ_ABS;
            break;
        case Graph.AREA_HORIZ_STACK:
            type = TYPE_HORIZONTAL_AREA;
            subtype = AREA_HORIZ_STACK;
            break;
        case Graph.AREA_HORIZ_ABS_SPLIT2Y:
            type = TYPE_HORIZONTAL_AREA;
            subtype = AREA_HORIZ_ABS_SPLIT2Y;
            break;
        case Graph.AREA_HORIZ_STACK_SPLIT2Y:
            type = TYPE_HORIZONTAL_AREA;
            subtype = AREA_HORIZ_STACK_SPLIT2Y;
            break;
        case Graph.AREA_HORIZ_PERCENT:
            type = TYPE_HORIZONTAL_AREA;
            subtype = AREA_HORIZ_PERCENT;
            break;
        case Graph.LINE_VERT_ABS:
            // POINT_VERT_ABS and LINE_VERT_ABS share code 41 in prepareToApply, so isPointType
            // decides between them; as written it returns false and the line pair is chosen.
            if ( isPointType() ) {
                type = TYPE_POINT;
                subtype = POINT_VERT_ABS;
            }
            else {
                type = TYPE_LINE;
                subtype = LINE_VERT_ABS;
            }
            break;
        case Graph.LINE_VERT_STACK:
            type = TYPE_LINE;
            subtype = LINE_VERT_STACK;
            break;
        case Graph.LINE_VERT_ABS_2Y:
            // Same point-or-line choice for the Y2 variant, code 43 in prepareToApply.
            if ( isPointType() ) {
                type = TYPE_POINT;
                subtype = POINT_VERT_ABS_2Y;
            }
            else {
                type = TYPE_LINE;
                subtype = LINE_VERT_ABS_2Y;
            }
            break;
        case Graph.LINE_VERT_STACK_2Y:
            type = TYPE_LINE;
            subtype = LINE_VERT_STACK_2Y;
            break;
        case Graph.LINE_VERT_ABS_SPLIT2Y:
            // Same point-or-line choice for the split Y2 variant, code 45 in prepareToApply.
            if ( isPointType() ) {
                type = TYPE_POINT;
                subtype = POINT_VERT_ABS_SPLIT2Y;
            }
            else {
                type = TYPE_LINE;
                subtype = LINE_VERT_ABS_SPLIT2Y;
            }
            break;
        case Graph.LINE_VERT_STACK_SPLIT2Y:
            type = TYPE_LINE;
            subtype = LINE_VERT_STACK_SPLIT2Y;
            break;
        case Graph.LINE_VERT_PERCENT:
            type = TYPE_LINE;
            subtype = LINE_VERT_PERCENT;
            break;
        // Horizontal line codes map to TYPE_HORIZONTAL_LINE, a group that prepareToApply handles
        // but the catalogue does not list.
        case Graph.LINE_HORIZ_ABS:
            type = TYPE_HORIZONTAL_LINE;
            subtype = LINE_HORIZ_ABS;
            break;
        case Graph.LINE_HORIZ_STACK:
            type = TYPE_HORIZONTAL_LINE;
            subtype = LINE_HORIZ_STACK;
            break;
        case Graph.LINE_HORIZ_ABS_2Y:
            type = TYPE_HORIZONTAL_LINE;
            subtype = LINE_HORIZ_ABS_2Y;
            break;
        case Graph.LINE_HORIZ_STACK_2Y:
            type = TYPE_HORIZONTAL_LINE;
            subtype = LINE_HORIZ_STACK_2Y;
            break;
        case Graph.LINE_HORIZ_ABS_SPLIT2Y:
            type = TYPE_HORIZONTAL_LINE;
            subtype = LINE_HORIZ_ABS_SPLIT2Y;
            break;
        case Graph.LINE_HORIZ_STACK_SPLIT2Y:
            type = TYPE_HORIZONTAL_LINE;
            subtype = LINE_HORIZ_STACK_SPLIT2Y;
            break;
        case Graph.LINE_HORIZ_PERCENT:
            type = TYPE_HORIZONTAL_LINE;
            subtype = LINE_HORIZ_PERCENT;
            break;
        // Pie and ring codes, including the multi-proportional ones and the pie-bar and ring-bar
        // cases further down, all map to TYPE_PIE.
        case Graph.PIE:
            type = TYPE_PIE;
            subtype = PIE;
            break;
        case Graph.RING:
            type = TYPE_PIE;
            subtype = RING;
            break;
        case Graph.PIE_MULTI:
            type = TYPE_PIE;
            subtype = PIE_MULTI;
            break;
        case Graph.RING_MULTI:
            type = TYPE_PIE;
            subtype = RING_MULTI;
            break;
        case Graph.PIE_MULTI_PROP:
            type = TYPE_PIE;
            subtype = PIE_MULTI_PROP;
            break;
        case Graph.RING_MULTI_PROP:
            type = TYPE_PIE;
            subtype = RING_MULTI_PROP;
            break;
        // Scatter codes map to the combined TYPE_SCATTER_BUBBLE group rather than TYPE_SCATTER,
        // the same group the catalogue uses.
        case Graph.SCATTER:
            type = TYPE_SCATTER_BUBBLE;
            subtype = SCATTER;
            break;
        case Graph.SCATTER_2Y:
            type = TYPE_SCATTER_BUBBLE;
            subtype = SCATTER_2Y;
            break;
        case Graph.SCATTER_LABELS:
            type = TYPE_SCATTER_BUBBLE;
            subtype = SCATTER_LABELS;
            break;
        case Graph.SCATTER_LABELS_2Y:
            type = TYPE_SCATTER_BUBBLE;
            subtype = SCATTER_LABELS_2Y;
            break;
        // Polar and radar codes all map to TYPE_CIRCULAR rather than TYPE_POLAR or TYPE_RADAR,
        // matching the catalogue group.
        case Graph.POLAR:
            type = TYPE_CIRCULAR;
            subtype = POLAR;
            break;
        case Graph.POLAR_2Y:
            type = TYPE_CIRCULAR;
            subtype = POLAR_2Y;
            break;
        case Graph.RADAR_LINE:
             type = TYPE_CIRCULAR;
             subtype = RADAR_LINE;
             break;
        case Graph.RADAR_AREA:
             type = TYPE_CIRCULAR;
             subtype = RADAR_AREA;
             break;
        case Graph.RADAR_LINE_2Y:
             type = TYPE_CIRCULAR;
             subtype = RADAR_LINE_2Y;
             break;

        // stock subtypes
        case Graph.STOCK_OHLC_CANDLE:
            // All sixteen stock codes map to TYPE_STOCK, whether or not the subtype is listed in
            // the catalogue.
            type = TYPE_STOCK;
            subtype = STOCK_OHLC_CANDLE;
            break;
        case Graph.STOCK_OHLC_CANDLE_VOLUME:
            type = TYPE_STOCK;
            subtype = STOCK_OHLC_CANDLE_VOLUME;
            break;
        case Graph.STOCK_CANDLE:
            type = TYPE_STOCK;
            subtype = STOCK_CANDLE;
            break;
        case Graph.STOCK_HILO:
            type = TYPE_STOCK;
            subtype = STOCK_HILO;
            break;
        case Graph.STOCK_HILO_2Y:
            type = TYPE_STOCK;
            subtype = STOCK_HILO_2Y;
            break;
        case Graph.STOCK_HILO_SPLIT2Y:
            type = TYPE_STOCK;
            subtype = STOCK_HILO_SPLIT2Y;
            break;
        case Graph.STOCK_HILO_CLOSE:
            type = TYPE_STOCK;
            subtype = STOCK_HILO_CLOSE;
            break;
        case Graph.STOCK_HILO_CLOSE2Y:
            type = TYPE_STOCK;
            subtype = STOCK_HILO_CLOSE2Y;
            break;
        case Graph.STOCK_HILO_CLOSE_SPLIT2Y:
            type = TYPE_STOCK;
            subtype = STOCK_HILO_CLOSE_SPLIT2Y;
            break;
        case Graph.STOCK_OPEN_HILO_CLOSE:
            type = TYPE_STOCK;
            subtype = STOCK_OPEN_HILO_CLOSE;
            break;
        case Graph.STOCK_2Y:
            type = TYPE_STOCK;
            subtype = STOCK_2Y;
            break;
        case Graph.STOCK_SPLIT_2Y:
            type = TYPE_STOCK;
            subtype = STOCK_SPLIT_2Y;
            break;
        case Graph.STOCK_HILO_VOLUME:
            type = TYPE_STOCK;
            subtype = STOCK_HILO_VOLUME;
            break;
        case Graph.STOCK_VOLUME:
            type = TYPE_STOCK;
            subtype = STOCK_VOLUME;
            break;
        case Graph.STOCK_CANDLE_VOLUME:
            type = TYPE_STOCK;
            subtype = STOCK_CANDLE_VOLUME;
            break;
        // These yield TYPE_HISTOGRAM and TYPE_SPECTRAL, which have branches in prepareToApply but
        // no Type in the catalogue.
        case Graph.HIST_VERT:
            type = TYPE_HISTOGRAM;
            subtype = HIST_VERT;
            break;
        case Graph.HIST_HORIZ:
            type = TYPE_HISTOGRAM;
            subtype = HIST_HORIZ;
            break;
        case Graph.SPECTRAL:
            type = TYPE_SPECTRAL;
            subtype = SPECTRAL;
            break;
        case Graph.STOCK_HILO_CLOSE_VOLUME:
            type = TYPE_STOCK;
            subtype = STOCK_HILO_CLOSE_VOLUME;
            break;
        case Graph.BUBBLE:
            type = TYPE_SCATTER_BUBBLE;
            subtype = BUBBLE;
            break;
        case Graph.BUBBLE_LABELS:
            type = TYPE_SCATTER_BUBBLE;
            subtype = BUBBLE_LABELS;
            break;
        case Graph.BUBBLE_2Y:
            type = TYPE_SCATTER_BUBBLE;
            subtype = BUBBLE_2Y;
            break;
        case Graph.BUBBLE_LABELS_2Y:
            type = TYPE_SCATTER_BUBBLE;
            subtype = BUBBLE_LABELS_2Y;
            break;
        case Graph.PIE_BAR:
            type = TYPE_PIE;
            subtype = PIE_BAR;
            break;
        case Graph.RING_BAR:
            type = TYPE_PIE;
            subtype = RING_BAR;
            break;
        case Graph.PARETO:
            type = TYPE_PARETO;
            subtype = PARETO;
            break;
        default:
            break;
        }

        // A new pair is built on each call, so callers may change its fields and pass it to
        // setTypeAndSubtype without altering anything this adapter holds.
        return new GraphTypeAndSubtype( type, subtype );
    }

    /**
     * Applies the type and subtype to the specified graph.
     *
     * @param graph reference to a UIGraph object
     * @param type type of graph
     * @param subtype subtype of graph
     */
    protected void apply( UIGraph graph, int type, int subtype ) {

        // prepareToApply runs first because it adjusts markers and data lines while the graph
        // still has its old code, which setCombinationType compares with the target.
        int graphType = prepareToApply( graph, type, subtype );

        // setGraphType is skipped when the code is unchanged, so a switch between a clustered bar
        // and a combination subtype with the same code changes only the markers. For an unmatched
        // pair prepareToApply returns 0, the same code it gives THREED_BAR, and that code is set.
        if ( graph.getGraphType() != graphType )
            graph.setGraphType( graphType );

    }

    /**
     * Assists the apply process by performing necessary changes to
     * the graph before its type is set.
     *
     * @param graph reference to a UIGraph object
     * @param type type of graph
     * @param subtype subtype of graph
     * @return the graph type code for the type and subtype, 0 if none matches
     */
    protected int prepareToApply( UIGraph graph, int type, int subtype ) {

        // 0 is the result for any type/subtype pair that no case below matches.
        int graphType = 0;

        // The outer switch is on the type id, so a subtype is found only under its own type:
        // TYPE_BAR with PIE leaves 0.
        switch ( type ) {
        case TYPE_BAR:
            switch ( subtype ) {
            case BAR_VERT_CLUST:
                // Clustered bar codes 17 and 19 are the same ones the TYPE_COMBINATION branch uses
                // below.
                graphType = 17;
                break;
            case BAR_VERT_CLUST2Y:
                graphType = 19;
                break;
            case BAR_VERT_CLUST_SPLIT2Y:
                graphType = 21;
                break;
            case BAR_VERT_STACK:
                graphType = 18;
                break;
            case BAR_VERT_STACK2Y:
                graphType = 20;
                break;
            case BAR_VERT_PERCENT:
                graphType = 23;
                break;
            case BAR_VERT_STACK_SPLIT2Y:
                graphType = 22;
                break;
            default:
                // none
                break;
            }
            // false clears any series markers, turning a combination graph back into a plain bar.
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_HORIZONTAL_BAR:
            switch ( subtype ) {
            case BAR_HORIZ_CLUST:
                graphType = 24;
                break;
            case BAR_HORIZ_CLUST_2Y:
                graphType = 26;
                break;
            case BAR_HORIZ_CLUST_SPLIT2Y:
                graphType = 28;
                break;
            case BAR_HORIZ_STACK:
                graphType = 25;
                break;
            case BAR_HORIZ_STACK_2Y:
                graphType = 27;
                break;
            case BAR_HORIZ_PERCENT:
                graphType = 30;
                break;
            case BAR_HORIZ_STACK_SPLIT2Y:
                graphType = 29;
                break;
            default:
                // none
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_THREED:
                switch ( subtype ) {
                case THREED_CUBE:
                    graphType = 4;
                    break;
                case THREED_DIAMOND:
                    graphType = 5;
                    break;
                case THREED_AREA_SERIES:
                    graphType = 6;
                    break;
                case THREED_RIBBON_SERIES:
                    graphType = 7;
                    break;
                case THREED_SURFACE:
                    graphType = 12;
                    break;
                case THREED_SURFACE_HONEYCOMB:
                    graphType = 14;
                    break;
                case THREED_AREA_GROUP:
                    graphType = 9;
                    break;
                case THREED_RIBBON_GROUP:
                    graphType = 10;
                    break;
                case THREED_BAR:
                    // THREED_BAR maps to 0, the same value an unmatched subtype leaves.
                    graphType = 0;
                    break;
                case THREED_OCTAGON:
                    graphType = 2;
                    break;
                case THREED_PYRAMID:
                    graphType = 1;
                    break;
                case THREED_SURFACE_SIDES:
                    graphType = 13;
                    break;
                default:
                    // none
                    break;
                }
                setCombinationType( graph, graphType, false );
                break;
        case TYPE_LINE:
            switch ( subtype ) {
            case LINE_VERT_ABS:
                // Line codes 41, 43 and 45 are shared with the point subtypes under TYPE_POINT.
                graphType = 41;
                break;
            case LINE_VERT_ABS_2Y:
                graphType = 43;
                break;
            case LINE_VERT_STACK:
                graphType = 42;
                break;
            case LINE_VERT_STACK_2Y:
                graphType = 44;
                break;
            case LINE_VERT_PERCENT:
                graphType = 47;
                break;
            case LINE_VERT_STACK_SPLIT2Y:
                graphType = 46;
                break;
            case LINE_VERT_ABS_SPLIT2Y:
                graphType = 45;
                break;
            default:
                // none
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_HORIZONTAL_LINE:
            switch ( subtype ) {
            case LINE_HORIZ_ABS:
                graphType = 48;
                break;
            case LINE_HORIZ_ABS_2Y:
                graphType = 50;
                break;
            case LINE_HORIZ_ABS_SPLIT2Y:
                graphType = 52;
                break;
            case LINE_HORIZ_PERCENT:
                graphType = 54;
                break;
            case LINE_HORIZ_STACK:
                graphType = 49;
                break;
            case LINE_HORIZ_STACK_2Y:
                graphType = 51;
                break;
            case LINE_HORIZ_STACK_SPLIT2Y:
                graphType = 53;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_POINT:
            switch ( subtype ) {
            case POINT_VERT_ABS:
                graphType = 41;
                break;
            case POINT_VERT_ABS_2Y:
                graphType = 43;
                break;
            case POINT_VERT_ABS_SPLIT2Y:
                graphType = 45;
                break;
            default:
                // none
                break;
            }
            // Point graphs use the line codes with data lines hidden and markers shown; this
            // branch clears series markers through setCombinationType before turning marker
            // display on.
            setPointType( graph, true );
            setCombinationType( graph, graphType, false );
            graph.setMarkerDisplayed(true);
            break;
        case TYPE_AREA:
            switch ( subtype ) {
            case AREA_VERT_ABS:
                graphType = 31;
                break;
            case AREA_VERT_ABS_SPLIT2Y:
                graphType = 33;
                break;
            case AREA_VERT_PERCENT:
                graphType = 35;
                break;
            case AREA_VERT_STACK:
                graphType = 32;
                break;
            case AREA_VERT_STACK_SPLIT2Y:
                graphType = 34;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_HORIZONTAL_AREA:
            switch ( subtype ) {
            case AREA_HORIZ_ABS:
                graphType = 36;
                break;
            case AREA_HORIZ_STACK:
                graphType = 37;
                break;
            case AREA_HORIZ_STACK_SPLIT2Y:
                graphType = 39;
                break;
            case AREA_HORIZ_ABS_SPLIT2Y:
                graphType = 38;
                break;
            case AREA_HORIZ_PERCENT:
                graphType = 40;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_COMBINATION:
            switch ( subtype ) {
            case COMBO_GRAPH:
                // Same codes as BAR_VERT_CLUST and BAR_VERT_CLUST2Y; the true flag below writes
                // the series markers that make initialize report a combination.
                graphType = 17;
                break;
            case COMBO_GRAPH_2Y:
                graphType = 19;
                break;
            default:
                // none
                break;
            }
            setCombinationType( graph, graphType, true );
            break;
        case TYPE_PIE:
            switch ( subtype ) {
            case PIE:
                graphType = 55;
                break;
            case RING:
                graphType = 56;
                break;
            case PIE_MULTI:
                graphType = 57;
                break;
            case RING_MULTI:
                graphType = 58;
                break;
            case PIE_MULTI_PROP:
                graphType = 59;
                break;
            case RING_MULTI_PROP:
                graphType = 60;
                break;
            case PIE_BAR:
                // Pie-bar and ring-bar codes sit apart from the other pie codes, at 93 and 94.
                graphType = 93;
                break;
            case RING_BAR:
                graphType = 94;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        // TYPE_POLAR and TYPE_RADAR give the same codes as the matching subtypes under
        // TYPE_CIRCULAR; initialize returns only TYPE_CIRCULAR for those graphs.
        case TYPE_POLAR:
            switch ( subtype ) {
            case POLAR:
                graphType = 65;
                break;
            case POLAR_2Y:
                graphType = 66;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_RADAR:
            switch ( subtype ) {
            case RADAR_LINE:
                graphType = 67;
                break;
            case RADAR_AREA:
                graphType = 68;
                break;
            case RADAR_LINE_2Y:
                graphType = 69;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_PARETO:
            switch ( subtype ) {
            case PARETO:
                // Pareto is the only branch besides TYPE_POINT that calls setPointType, here with
                // false, so data lines are shown.
                graphType = 102;
                break;
            default:
                break;
            }
            setPointType( graph, false );
            setCombinationType( graph, graphType, false );
            break;
        // TYPE_SCATTER and TYPE_BUBBLE repeat codes found under TYPE_SCATTER_BUBBLE; initialize
        // reports scatter and bubble graphs only as TYPE_SCATTER_BUBBLE.
        case TYPE_SCATTER:
            switch ( subtype ) {
            case SCATTER:
                graphType = 61;
                break;
            case SCATTER_2Y:
                graphType = 62;
                break;
            case SCATTER_LABELS:
                graphType = 63;
                break;
            case SCATTER_LABELS_2Y:
                graphType = 64;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_BUBBLE:
            switch ( subtype ) {
            case BUBBLE:
                graphType = 89;
                break;
            case BUBBLE_2Y:
                graphType = 91;
                break;
            case BUBBLE_LABELS:
                graphType = 90;
                break;
            case BUBBLE_LABELS_2Y:
                graphType = 92;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        case TYPE_SCATTER_BUBBLE:
            switch ( subtype ) {
            case SCATTER:
                graphType = 61;
                break;
            case SCATTER_2Y:
                graphType = 62;
                break;
            case SCATTER_LABELS:
                graphType = 63;
                break;
            case SCATTER_LABELS_2Y:
                graphType = 64;
                break;
            case BUBBLE:
                graphType = 89;
                break;
            case BUBBLE_2Y:
                graphType = 91;
                break;
            case BUBBLE_LABELS:
                graphType = 90;
                break;
            case BUBBLE_LABELS_2Y:
                graphType = 92;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;

        case TYPE_HISTOGRAM:
            switch ( subtype ) {
            case HIST_HORIZ:
                graphType = 86;
                break;
            case HIST_VERT:
                graphType = 85;
                break;
            default:
                // none
                break;
            }
            setCombinationType( graph, graphType, false  );
            break;
        case TYPE_SPECTRAL:
            switch ( subtype ) {
            // SPECTRAL is the only subtype here; any other leaves 0.
            case SPECTRAL:
                graphType = 87;
                break;
            }
            setCombinationType( graph, graphType, false  );
            break;
        case TYPE_STOCK:
            switch ( subtype ) {
            // Stock codes do not follow subtype order, e.g. STOCK_HILO_CLOSE (65) gives 76 while
            // STOCK_HILO_CLOSE_VOLUME (66) gives 88.
            case STOCK_HILO_CLOSE:
                graphType = 76;
                break;
            case STOCK_HILO_CLOSE_VOLUME:
                graphType = 88;
                break;
            case STOCK_OHLC_CANDLE:
                graphType = 70;
                break;
            case STOCK_OHLC_CANDLE_VOLUME:
                graphType = 71;
                break;
            case STOCK_CANDLE:
                graphType = 72;
                break;
            case STOCK_CANDLE_VOLUME:
                graphType = 84;
                break;
            case STOCK_OPEN_HILO_CLOSE:
                graphType = 79;
                break;
            case STOCK_2Y:
                graphType = 80;
                break;
            case STOCK_VOLUME:
                graphType = 83;
                break;
            case STOCK_HILO:
                graphType = 73;
                break;
            case STOCK_HILO_2Y:
                graphType = 74;
                break;
            case STOCK_HILO_VOLUME:
                graphType = 82;
                break;
            case STOCK_HILO_SPLIT2Y:
                graphType = 75;
                break;
            case STOCK_HILO_CLOSE_SPLIT2Y:
                graphType = 78;
                break;
            case STOCK_HILO_CLOSE2Y:
                graphType = 77;
                break;
            case STOCK_SPLIT_2Y:
                graphType = 81;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        // The circular group spans both polar and radar subtypes, matching the mixed polarVector
        // in the catalogue.
        case TYPE_CIRCULAR:
            switch ( subtype ) {
            case POLAR:
                graphType = 65;
                break;
            case POLAR_2Y:
                graphType = 66;
                break;
            case RADAR_LINE:
                graphType = 67;
                break;
            case RADAR_AREA:
                graphType = 68;
                break;
            case RADAR_LINE_2Y:
                graphType = 69;
                break;
            default:
                break;
            }
            setCombinationType( graph, graphType, false );
            break;
        default:
            break;
        }

        // Returned to apply, which compares it with the current code before setting it.
        return graphType;
    }

    /**
     * Updates the resource bundle based on the passed in Locale or the default
     * locale if no Locale is provided.
     *
     * @param locale Locale passed in
     */
    protected void updateResourceBundle( Locale locale ) {

        // update the resource bundle
        if ( locale != null )
            rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.resource.GraphGUIBundle", locale );
        else
            rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.resource.GraphGUIBundle" );
    }

    /**
     * Gets the Vector.index of the Type based on the system assigned integer identifier.
     * A call to getTypes is made within getTypeIndex to ensure that
     * the list is initialized prior to checking it for a particular type.
     */
    protected int getTypeIndex(int type) {

        // Building the list on first use here lets getType, removeType and addType be called
        // before getTypes.
        int typeLength = getTypes().size();

        for ( int i=0; i<typeLength; i++) {
            // The first Type whose id matches wins, so with duplicate ids later entries are never
            // found. Each pass calls getTypes again, which returns the same Vector once built.
            if (type ==(((Type)getTypes().elementAt(i)) ).id)
                return i;
        }
        // -1 for an unknown id; addType turns it into position 0 and getType passes it to
        // elementAt.
        return -1;
    }


    /**
     * Clean up this object. The <code>UIGraph</code>
     * and <code>ResourceBundle</code> is dereferenced. Subordinate
     * objects are also cleaned up.
     *
     * Call this method before dereferencing this object within a session
     * to ensure that this object is completely cleaned up.
     */
    protected void cleanUp() {

        // With the graph dropped, getTypeAndSubtype returns the last cached pair and
        // setTypeAndSubtype(GraphTypeAndSubtype) does nothing.
        m_graph = null;
        // With rBundle null, a new bundle must be set, for instance through setLocale, before
        // strings are loaded again, since loadStringResources reads it.
        rBundle = null;

        // clean up the types and subtypes
        if ( m_types != null ) {

            // clean up types
            for ( int i = 0; i < m_types.size(); i++ ) {
                // Each subtypes Vector is cleared before its reference is dropped, so any caller
                // still holding that Vector sees it empty.
                Type type = (Type)m_types.elementAt( i );

                // clean up subtypes
                if ( type != null ) {
                    if ( type.subtypes != null )
                        type.subtypes.clear();
                    type.subtypes = null;
                }
            }

            // The list Vector is emptied as well, then released; the next getTypes call builds a
            // fresh default catalogue.
            m_types.clear();
        }
        m_types = null;
    }

    /**
     * Sets whether the thin-client names are used for the circular and
     * scatter/bubble types.
     *
     * @param isThin true to use the thin-client names
     */
    public void setThin(boolean isThin){
        // Names already loaded keep their text; they change only on the next loadStringResources,
        // which runs on the first getTypes or on setLocale once the list exists.
        m_isThin = isThin;
    }

    /**
     * A value used to identify the name or description of a type.
     */
    protected static int RESOURCE_TYPE_NAME = 0;

    /**
     * A value used to identify the name of subtype.
     */
    protected static int RESOURCE_SUBTYPE_NAME = 0;

    /**
    * A value used to identify the description of subtype.
    */
    protected static int RESOURCE_SUBTYPE_DESC = 1;

    /**
     * The graph used by the no-argument get and set methods; null for the no-argument constructor
     * and after cleanUp.
     */
    protected UIGraph m_graph = null;

    /**
     * Last pair computed or requested; 0/0 means TYPE_BAR with BAR_VERT_CLUST.
     */
    protected int m_type = 0;
    protected int m_subtype = 0;
    /**
     * Graph code recorded at construction and refreshed by getTypeAndSubtype(); 17 until then.
     */
    protected int m_graphType = 17;

    /**
     * A list of the types supported by this object.
     */
    protected Vector m_types;

    /**
     * Selects the thin-client names for some types.
     */
    private boolean m_isThin = false;

    /**
     * ResourceBundle contains the strings for the current locale.
     */
    private ResourceBundle rBundle = null;


}
