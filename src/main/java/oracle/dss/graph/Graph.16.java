package oracle.dss.graph;
import java.awt.Point;
import java.awt.Polygon;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.graph.pfj.ObjClassID;
import oracle.dss.graph.pfj.draw.DetObj;
import oracle.dss.util.CustomStyle;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;

public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph {
   protected PFJ m_pfj;
   protected boolean m_invokeCWD=true;
   private String _stylePath=null;
   java.util.Vector vector=new Vector();
   /**
    * Compared with series count times group count, not with the number of shapes drawn.
    */
   protected int MAX_IMAGEMAP_MARKERS = 1000;

    private class ImagemapEnumeration implements Enumeration {
        public ImagemapEnumeration( int filter ) {
            m_PFJVector = m_pfj.getDetectiv().getVectorList( );
         m_currIndex = m_PFJVector.size() - 1;
         m_Filter = filter;
            // The next component is found ahead of time, so hasMoreElements only has to test
            // m_Next.
            m_Next = getNextComponent();
        }
      public boolean hasMoreElements( ) {
         return m_Next != null;
      }
      public Object nextElement( ) throws NoSuchElementException {
            ImagemapComponent result = null;
            if ( m_Next == null )
                throw new NoSuchElementException();
            result =  m_Next;
            m_Next = getNextComponent();
            return result;
         }
      
      // Object IDs of the parts that are merged into one imagemap area
      private final int[] LINE_IDS = { 258, 317, 318 };
      private final int[] BAR_IDS = { 277, 312, 313 };
      private final int[] PIEBAR_IDS = { 331, 334, 335 };
      private final int[] AREA_IDS = { 256, 315, 314, 316 };
      private final int[] LINEMARKER_IDS = { 259 };
      private final int[] PARETOLINEMARKER_IDS = { 474 };
      private final int[] PARETOLINE_IDS = { 473, 475, 476 };

      // This filter allows you do set the object types you want nextElement to return.
      
      private ImagemapComponent m_Next = null;
      private int m_Filter;
        private int m_currIndex;
        private java.util.Vector m_PFJVector;
        private DetObj m_PendingDetObj = null;

        /**
         * Returns the next object that the filter admits and that has both a shape and a handle.
         * The detective vector is scanned from its last element to its first. Objects matching no
         * case are skipped. Returns null once the pending object and the vector are both used up.
         */
        private ImagemapComponent getNextComponent() {
         ImagemapComponent result = null;
         int ID, seriesGroup, group, tid;
         // Example: 25 series × 40 groups = 1000 reaches MAX_IMAGEMAP_MARKERS, so no data parts
         // are mapped, while the objects in the last switch still are.
         int objCount = m_pfj.getNumTotalSeries() * m_pfj.getNumTotalGroups();
            do {
                DetObj detobj = null;
                Polygon poly = null;
                ComponentHandle cmpHandle = null;
                String[] strings = null;
                // A pending object is one that collectPolygons read ahead but did not merge. It
                // must be handled before the next vector element.
                if( m_PendingDetObj != null ) {
                    detobj = m_PendingDetObj;
                    m_PendingDetObj = null;
                } else if( m_currIndex >= 0 ) {
                    detobj = (DetObj)m_PFJVector.elementAt( m_currIndex-- );
                }
                if( detobj == null )
                    return result;

                ID = ObjClassID.stripExceptionalOffset(detobj.getObjectID());
                group = detobj.getGroupID();
                seriesGroup = detobj.getSeriesID();
                tid = detobj.getIdentID().getMiscID();

                // Data markers are only mapped while their number stays below the limit
                if (objCount < MAX_IMAGEMAP_MARKERS) {

                    if (m_pfj.isChartBLAType() || m_pfj.isChart3DType()) {
                        switch (ID) {
                        // area parts
                        case 256:
                        case 314:
                        case 315:
                        case 316:
                            // Bit 1 of m_Filter admits the data parts in these switches and the
                            // line markers. Bit 4 admits pie objects 295 and 296. Bits 2, 8, 0x10
                            // and 0x20 admit the groups in the last switch.
                            if ((m_Filter & 1) != 0) {
                                poly = collectPolygons( AREA_IDS, seriesGroup, group, m_pfj.getVC().virtToDest( detobj.getShape(m_pfj.getVC()))  );
                                // Merged area parts all get the handle of 256, whichever part came
                                // first. Line parts likewise use 258, while bar parts keep their
                                // own ID.
                                cmpHandle = getGraphComponentHandle(256, seriesGroup, group, tid);
                            }
                            break;
                        // line parts
                        case 258:
                        case 317:
                        case 318:
                            if ((m_Filter & 1) != 0) {
                                poly = collectPolygons( LINE_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()) ));
                                cmpHandle = getGraphComponentHandle(258, seriesGroup, group, tid);
                            }
                            break;
                        // bar parts
                        case 277:
                        case 312:
                        case 313:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                strings = m_pfj.getUserTooltipStrings(detobj);
                                poly = collectPolygons( BAR_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()) ));
                            }
                            break;
                        // pareto line parts
                        case 473:
                        case 475:
                        case 476:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                poly = collectPolygons(PARETOLINE_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())));
                            }
                            break;
                        // pareto line marker
                        case 474:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                strings = m_pfj.getUserTooltipStrings(detobj);
                                poly = collectPolygons(PARETOLINEMARKER_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())));
                            }
                            break;
                        case 517:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                strings = m_pfj.getUserTooltipStrings(detobj);
                                poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                            }
                        default:
                            break;
                        }
                    }

                    if (m_pfj.isChartPieType()) {
                        {
                            switch (ID) {
                            case 295:
                                if ((m_Filter & 4) != 0) {
                                    cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                    strings = m_pfj.getUserTooltipStrings(detobj);
                                    poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                                }
                                break;

                            case 296:
                                if ((m_Filter & 4) != 0) {
                                    cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                    poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                                }
                                break;
                            case 298:
                            case 332:
                                if ((m_Filter & 1) != 0) {
                                    cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                    strings = m_pfj.getUserTooltipStrings(detobj);
                                    poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                                }
                                break;
                            // pie bar parts
                            case 331:
                            case 334:
                            case 335:
                                if ((m_Filter & 1) != 0) {
                                    cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                    strings = m_pfj.getUserTooltipStrings(detobj);
                                    poly = collectPolygons( PIEBAR_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())));
                                }
                                break;
                            default:
                                break;
                            }
                        }

                    }

                    if (m_pfj.getJGraphType().isStockType()) {
                        switch (ID) {
                        case 303:
                        case 306:
                        case 307:
                        case 308:
                        case 310:
                        case 319:
                        case 320:
                        case 321:
                        case 322:
                            if ((m_Filter & 1) != 0) {
                                cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                                strings = m_pfj.getUserTooltipStrings(detobj);
                                poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())) ;
                            }
                            break;
                        default:
                            break;
                        }

                    }
                    switch (ID) {
                    // line marker
                    case 259:
                        if ((m_Filter & 1) != 0) {
                            cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                            strings = m_pfj.getUserTooltipStrings(detobj);
                            poly = collectPolygons(LINEMARKER_IDS, seriesGroup, group, m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC())));
                        }
                        break;
                    case 260:
                        if ((m_Filter & 1) != 0) {
                            cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                            poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                        }
                        break;
                    default:
                        break;
                    }
                }
                // Objects mapped regardless of the marker count
                switch (ID) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    if ((m_Filter & 0x20) != 0) {
                        cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                        strings = m_pfj.getUserTooltipStrings(detobj);
                        poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()) );
                    }
                    break;
                case 13:
                case 14:
                case 234:
                case 235:
                    if ((m_Filter & 2) != 0) {
                        cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                        strings = m_pfj.getUserTooltipStrings(detobj);
                        poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                    }
                    break;
                case 232:
                case 233:
                case 270:
                case 274:
                    if ((m_Filter & 8) != 0) {
                        cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                        poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                    }
                    break;
                case 280:
                case 284:
                case 288:
                    if ((m_Filter & 0x10) != 0) {
                        cmpHandle = getGraphComponentHandle(ID, seriesGroup, group, tid);
                        poly = m_pfj.getVC().virtToDest(detobj.getShape(m_pfj.getVC()));
                    }
                    break;
                default:
                    break;
                }

                // When a filter bit is off, poly stays null and the loop moves on to the next
                // object.
                if (poly != null && cmpHandle != null)
                    result = new ImagemapComponent(cmpHandle, poly, strings);

            } while (result == null);

            return result;
        }

        // Gathers the following objects of the same series and group whose IDs are in objTypes
        // and merges their shapes with poly.
        private Polygon collectPolygons( int [] objTypes, int seriesGroup, int group, Polygon poly ) {
            int objID1, groupID1;
            java.util.Vector vectPolyPoints = null;
            Polygon result = poly;
            int loop;
            boolean valid = true;

            while( m_currIndex >= 0 ) {
                m_PendingDetObj = ((DetObj)m_PFJVector.elementAt( m_currIndex-- ));
                objID1 = ObjClassID.stripExceptionalOffset(m_PendingDetObj.getObjectID());
                groupID1 = m_PendingDetObj.getGroupID();
                if( m_PendingDetObj.getSeriesID() != seriesGroup || groupID1 != group )
                    break;

                valid = false;
                for( loop = 0;loop < objTypes.length && valid == false;loop++ )
                    valid = objTypes[loop] == objID1;

                if( !valid )
                    break;

                if( vectPolyPoints == null )
                    vectPolyPoints = new java.util.Vector();

                vectPolyPoints.addElement( m_pfj.getVC().virtToDest( m_PendingDetObj.getShape( m_pfj.getVC() ) ) );
                // Cleared once merged so the object is not emitted on its own later.
                m_PendingDetObj = null;
            }
            if( vectPolyPoints != null ) {
                vectPolyPoints.insertElementAt(poly,0);
                result = mergePolygons( vectPolyPoints );
            }
            return result;
        }

        /**
         * Builds one outline from several shapes. Pooled points come from all the polygons, and a
         * point repeated from an earlier polygon is pooled once. The walk starts at the first
         * point with the largest x and follows the outline, and points it never reaches are
         * dropped. A polygon with no points throws ArrayIndexOutOfBoundsException at the
         * closing-point test.
         */
        private Polygon mergePolygons( java.util.Vector vectPolygons ) {
            Polygon aPolygon;
            java.util.Vector mergedPoints;
            int loop, loop2, pointCount, usedPoints, nextPoint, loop3;
            boolean found;
            Point picked = null;

            pointCount = 0;

            for( loop = 0;loop < vectPolygons.size();loop++ )
                pointCount += ((Polygon)vectPolygons.elementAt( loop )).npoints;

            // The sum of all npoints is an upper bound on the pooled points.
            mergedPoints = new java.util.Vector( pointCount );

            // nextPoint holds the largest x so far, picked the first point having it
            nextPoint = -1;
            for( loop = 0;loop < vectPolygons.size();loop++ ) {
                aPolygon = (Polygon)vectPolygons.elementAt( loop );
                pointCount = aPolygon.npoints;
                // A closing point equal to the first is dropped so the same corner is not pooled
                // twice.
                if( aPolygon.xpoints[0] == aPolygon.xpoints[pointCount - 1] &&
                        aPolygon.ypoints[0] == aPolygon.ypoints[pointCount - 1] ) {
                    pointCount--;
                }

                // points added from this polygon are not checked for duplicates
                usedPoints = 0;
                for( loop2 = 0;loop2 < pointCount;loop2++ ) {
                    found = false;
                    if( loop != 0 ) {
                        // Repeats inside the first polygon are all kept. A later polygon's points
                        // are checked only against points pooled before it, because usedPoints
                        // counts its own additions at the end of mergedPoints.
                        for( loop3 = 0;loop3 < mergedPoints.size() - usedPoints && found == false;loop3++ ) {
                            if( aPolygon.xpoints[loop2] == ((Point)mergedPoints.elementAt( loop3 )).x &&
                                    aPolygon.ypoints[loop2] == ((Point)mergedPoints.elementAt( loop3 )).y )
                                found = true;
                        }
                    }
                    if( found == false ) {
                        usedPoints++;
                        mergedPoints.addElement( new Point( aPolygon.xpoints[loop2], aPolygon.ypoints[loop2] ) );
                        if( aPolygon.xpoints[loop2] > nextPoint ) {
                            nextPoint = aPolygon.xpoints[loop2];
                            picked = (Point)mergedPoints.elementAt( mergedPoints.size() - 1 );
                        }
                    }
                }
            }
            // Reached only when no pooled x exceeds -1, the start value of nextPoint. With nothing
            // pooled this throws.
            if( picked == null )
                picked = (Point)mergedPoints.elementAt( 0 );

            java.util.Vector smallestPoints = new java.util.Vector( mergedPoints.size() );
            Point lastPoint, lastAdded;
            double distance, smallestAngle;
            int pickedIndex;

            pickedIndex = 0;
            // Starting at -1 means a point with picked's x and a smaller y (value -1) never wins.
            // If nothing beats -1, index 0 is used, which may be picked itself.
            smallestAngle = -1;

            lastPoint = lastAdded = picked;

            for( loop = 0;loop < mergedPoints.size();loop++ ) {
                if( mergedPoints.elementAt( loop ) != picked ) {
                    double current = 0;
                    lastAdded = (Point)mergedPoints.elementAt( loop );
                    distance = Math.sqrt( Math.pow( lastAdded.x - picked.x, 2 ) + Math.pow( lastAdded.y - picked.y, 2 ) );
                    // Example: picked (10,0) to (10,5) gives 5/5 = 1, and to (6,3) gives 3/5 =
                    // 0.6, so (10,5) is taken. A point equal to picked gives NaN and is skipped.
                    current = (lastAdded.y - picked.y) / distance;
                    if( current > smallestAngle ) {
                        pickedIndex = loop;
                        smallestAngle = current;
                    }
                }
            }
            lastAdded = (Point)mergedPoints.elementAt( pickedIndex );
            smallestPoints.addElement( lastAdded );
            mergedPoints.removeElementAt( pickedIndex );

            // Walk the outline: each step takes the point with the smallest cosine between
            // the edge back to the previous point and the edge to the candidate
            while( mergedPoints.size() > 0 ) {
                int finalIndex = 0;
                // Starting at 1 means a candidate must give a cosine below 1 to win. If none does,
                // index 0 is taken.
                double pickedCCW = 1;
                double dist1, dist2;
                Point test1, test2, test3;
                double dAX, dAY, dBX, dBY;
                double ccw;
                int upScale = 2;

                test1 = lastAdded;
                test2 = lastPoint;
                dist1 = Math.sqrt( Math.pow( test2.x - test1.x, upScale ) + Math.pow( test2.y - test1.y, upScale ) );
                for( loop = 0;loop < mergedPoints.size();loop++ ) {
                    test3 = (Point)mergedPoints.elementAt( loop );

                    dist2 = Math.sqrt( Math.pow( test3.x - test1.x, upScale ) + Math.pow( test3.y - test1.y, upScale ) );

                    dAX = test2.x - test1.x;
                    dAY = test2.y - test1.y;
                    dBX = test3.x - test1.x;
                    dBY = test3.y - test1.y;
                    // Example: lastPoint (0,0), lastAdded (5,0). Candidate (10,0) gives -1 and
                    // candidate (5,5) gives 0, so (10,0) is taken. A candidate on lastAdded gives
                    // NaN and never wins.
                    ccw = (dAX * dBX + dAY * dBY) / (dist1 * dist2);
                    if( ccw < pickedCCW ) {
                        pickedCCW = ccw;
                        finalIndex = loop;
                    }
                }

                lastPoint = lastAdded;
                lastAdded = (Point)mergedPoints.elementAt( finalIndex );
                // equals compares coordinates, so any remaining point with picked's coordinates
                // also ends the walk.
                if( lastAdded.equals( picked ) )
                    break;
                smallestPoints.addElement( lastAdded );

                mergedPoints.removeElementAt( finalIndex );

            }

            // picked closes the outline as its last point. The first point is the one chosen by
            // the sine pass.
            smallestPoints.addElement( picked );

            Point thePoint;
            Polygon p = new Polygon();

            for( loop = 0;loop < smallestPoints.size();loop++ ) {
                thePoint = (Point)smallestPoints.elementAt( loop );
                p.addPoint( thePoint.x, thePoint.y );
            }

            return p;
        }
   }

    /**
     * The base style chain is applied first, deepest base first, so each derived style's settings
     * go over those of its base.
     */
    private void _applyStyle(CustomStyle style, int reset, boolean isStyleDefault) throws BIIOException, BISAXException, BIParseException {
        if (style != null && style.getXMLAsString() != null) {
            String xmlStyle = style.getXMLAsString();
            XMLObjectReader reader = new XMLObjectReader(xmlStyle);
            ObjectNode node = reader.readObjectNode();
            if (m_validate) {
                reader.setValidationMode(true);
                // A DTD syntax error is only printed, and the style is still applied.
                try {
                    reader.setDTD("/oracle/dss/graph/" + "Graph" + ".dtd", "Graph");
                } catch (BIParseException e) {
                    System.out.println("Syntax error in DTD in line number " + e.getLineNumber());
                }
            }
            CustomStyle bStyle = style.getBaseStyle();
            // The base is applied with isStyleDefault true, so its settings are not marked as user
            // settings. reset is passed down, so the reset runs once, at the style with no base,
            // before anything is applied.
            if (bStyle != null)
                _applyStyle(bStyle, reset, true);
            // Reset before applying the new styling
            else if (reset != 0) {
                // Used when the style XML has no version property.
                String version = "3.2.0.22";
                PropertyNode versionNode = node.getProperty("version");
                
                if (versionNode != null)
                    version = (String)versionNode.getValueAsString();

                resetToDefault(reset, version); 
            }
            // Settings from a style applied with isStyleDefault true are not recorded as user
            // overrides.
            setUserOverrideMode(!isStyleDefault);
            setStyleOverrideMode(true);
            if (node.getName().equals("Graph"))
                setXML(node, 0);
            else // If we're trying to apply Dataview style, push it 1 level deeper so we preserve attributes on Graph
                setStyleXML(node, 0);
        }
    }

    /**
     * Applies the given style to the view. A null style is ignored.
     *
     * @param style The style object to apply.
     * @param reset An option indicating what (non-user) settings should be reset before
     * applying the specified style, from 0 to 4. Other values are logged and treated as 0.
     * @param isStyleDefault if true, the settings of the style are not applied
     * as user settings.
     * @throws oracle.dss.util.xml.BIIOException If an I/O error occurs
     * @throws oracle.dss.util.xml.BIParseException If the XML cannot be parsed
     * @throws oracle.dss.util.xml.BISAXException If a general XML parse error occurs
     */
    protected void applyStyle(CustomStyle style, int reset, boolean isStyleDefault) throws BIIOException, BISAXException, BIParseException {
        // An out-of-range reset is logged and replaced by 0, which skips resetToDefault.
        if (reset < 0 ||
            reset>4)
        {
             getErrorHandler().log("invalid reset argument", this.getClass().getName(), "public void applyStyle(CustomStyle style, int reset, boolean isStyleDefault)");
             reset=0;
        }
        // Stays false while the style is applied and is set again only after the override modes
        // are restored.
        m_invokeCWD=false;
        clearStyleModified();
        // _applyStyle changes both modes, so they are saved here and restored afterwards.
        boolean userOverride = isUserOverrideMode();
        boolean styleOverride = isStyleOverrideMode();

        _applyStyle(style, reset, isStyleDefault);
            
        // Restore the override modes saved before applying the style
        setUserOverrideMode(userOverride);
        setStyleOverrideMode(styleOverride);
        m_invokeCWD=true;
        // m_pfj is marked for recalculation only after every setting of the style is in.
        m_pfj.needRecalc();
    }

    /**
     * Gets the base style object of this view.
     *
     * @return the base style object or null if none has been set.
     */
    public CustomStyle getStyle() {
        return getBaseStyle();
    }

    /**
     * Sets the style object to be applied to this view.
     * The style becomes the base style, the current styling is reset and
     * then the style, if not null, is applied.
     *
     * @param style the style object to apply, or null to only reset the styling.
     *
     * @exception oracle.dss.util.xml.BIIOException If an I/O error occurs
     * @exception oracle.dss.util.xml.BISAXException If a general XML parse error occurs
     * @exception oracle.dss.util.xml.BIParseException If the XML cannot be parsed
     * @see #createStyle
     */
    public void setStyle(CustomStyle style) throws BIIOException, BISAXException, BIParseException {
        // The style becomes the base style and is applied with isStyleDefault true, so none of its
        // settings count as user overrides.
        setBaseStyle(style); // Set base style
        resetStyle(); // Reset view
        if (style != null)     // If the style is not null, apply the style
            applyStyle(style, 0, true);
    }

    /**
     * This method Gets the file path for the style XML
     * as last set with setStylePath.
     */
    public String getStylePath() {
        return _stylePath;
    }

    /**
     * This method loads the style XML from the given resource path, resolved
     * relative to this class, and applies it as the style of this view.
     */
    public void setStylePath(String newPath) throws IOException, BIIOException, BISAXException, BIParseException
    {
        // A null path creates no style, so setStyle only resets the styling.
        CustomStyle cStyle=null;
        if (newPath != null) {
            // If loading throws, the current style and _stylePath are left unchanged.
            cStyle = new CustomStyle(getClass(), newPath);
        }
        setStyle(cStyle);
        // reapply the series effect after the style has been set
        setSeriesEffect(getSeriesEffect());
        // Stored only after the style has loaded and been applied.
        _stylePath=newPath;
        setPropertyOverrideFlags(20);
    }

    /**
     * Creates and assigns current view settings to a custom style.
     *
     * @return The new style object
     */
    public CustomStyle createStyle() {
        CustomStyle csn = new CustomStyle();
        csn.setPersistableObjectType("GraphStyle"); // Sets the type of style object to "GraphStyle"
        // csn is never null here, so the logging branch of updateStyle is not reached.
        updateStyle(csn);
        return csn;
    }

    /**
     * Sets the style object's XML into the view and
     * applies the XML to the view.
     * Before the style is applied, the current view settings are reset.
     *
     * @param style the style object to apply
     * @throws oracle.dss.util.xml.BIIOException If an I/O error occurs
     * @throws oracle.dss.util.xml.BIParseException If the XML cannot be parsed
     * @throws oracle.dss.util.xml.BISAXException If a general XML parse error occurs
     */
    public void editStyle(CustomStyle style) throws BIIOException, BISAXException, BIParseException {
        // A null style is only logged. No reset happens.
        if (style == null) {
            getErrorHandler().log("invalid style argument", this.getClass().getName(), "public void editStyle(CustomStyle style)");
        } else {
            // Reset the style
            //
             resetStyle(); // Reset styling
                
            // Set the base style, if one is present.
            // The base style would need to be set before applying the style.

            setBaseStyle(style.getBaseStyle());

            // Apply customized settings
            //
            applyStyle(style, 0, false);
        }
    }
    
    
    /**
     * This is a convenience method to create a style object that has the current
     * settings of the Graph base XML.
     *
     * @return The new style object
     */
    public CustomStyle createGraphStyle() {
        // Uses the full XML from getXML(false), not the style XML that updateStyle stores.
        CustomStyle csn = new CustomStyle(getXML(false));
        csn.setPersistableObjectType("Graph");    // Set style object type to Graph
        csn.setBaseStyle(this.getBaseStyle());
        return csn;
    }

    /**
     * The updateStyle() method sets the style XML of this view and its base
     * style into the specified style object.
     *
     * @param style the style object to update
     */
    public void updateStyle(CustomStyle style) {
        // A null style is only logged and nothing is written.
        if (style == null) {
            getErrorHandler().log("invalid style argument", this.getClass().getName(), "public void updateStyle(CustomStyle style)");
        } else {
            String xml = getStyleXML(false); // Get the non-user XML for the object
            style.setXMLAsString(xml); // Set the XML in the style object
            style.setBaseStyle(this.getBaseStyle());
        }
    }
}
