package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.DrillComponentHandle;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.pfj.AssertionException;
import oracle.dss.graph.pfj.BadDogCallback;
import oracle.dss.util.DataException;
import oracle.dss.util.GroupComponentInfo;

public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph {

    private ResourceBundle localStrings=null; 
   
    
	protected int graphType;
	private int imageHeight = 400;
	private int imageWidth = 400;

    
    public ViewStyle getMetadataStyle(Object layerKey, ViewStyle vs, int position, int type, int levelNum) {
        return getGraphStyleManager().getMetadataStyle(this, layerKey, vs, position, type, levelNum);
    }

    public ViewStyle getPagingControlViewStyle() {
        return getPagingControl().getViewStyle();
    }
    
	/** 
	 * Container panel holding the PFJ component; sizes it either to the
	 * container or to the image size.
	 */
    protected class PfjContainer extends JPanel {
        public PfjContainer() {
            super();
            // With a null layout nothing positions m_pfj automatically, so doLayout sets its
            // bounds by hand. m_pfj must already be assigned when this panel is constructed.
            super.setLayout(null);
            add(m_pfj);
        }
        public void doLayout() {
            // When fitting, the component fills the panel. Otherwise it keeps the image size
            // whatever the panel size, and may be clipped or leave empty space.
            if ( isFitToContainer() ) {
                m_pfj.setBounds(0,0,this.getWidth(),this.getHeight()); 
            } else {
                m_pfj.setBounds(0, 0, getImageSize().width, getImageSize().height);
            }
            this.revalidate();
        }
        public Dimension getPreferredSize() { 
            // Outside fit mode the preferred size is the image size, so an enclosing layout sizes
            // the panel to the image rather than to its children.
            if ( !isFitToContainer() )
                return new Dimension(getImageSize().width,getImageSize().height);
            return super.getPreferredSize();
        }
    }

	/** This class is a callback, which is used by the graph to post messages
	 * due to problems with the data.  If the data is not sufficient to display
	 * a meaningful graph this callback should place a message into the graph.
	 * Right now this class places a single message in the center of the Graph.
	 * This class may be subclassed to display a different message or to draw
	 * all sorts of things into the Graph.
	 */
	protected class GraphBadDogCallback implements BadDogCallback {
		/**
	     * Not supported; always throws an AssertionException.	
	     */
		public boolean isValidChart() {
			// Callers must not rely on this method; every call throws.
			throw new AssertionException();
		}

		/**
		 * Draws the image that informs the user that the Graph lacks sufficient
		 * data.	
		 */
		public void drawBadDog(Graphics g) {
			_paintNotEnoughDataMessage(g);
		}
        
        /**
         * Sets the insufficient data message
         * @param s String[]
         */
        protected void setNotEnoughDataMessage(String s[]) {
            m_sNotEnoughDataMessage = s;
        }
        
		/**************************************************************
		 * 
		 * Paints a message in the center of the graph
		 * 
		 **************************************************************/
		private void _paintNotEnoughDataMessage(Graphics g) {
			Color oldColor = g.getColor();	// save the current color
			Font oldFont = g.getFont();	// save the current font
			// Everything is laid out against the size of m_pfj, not the Graphics clip, so the
			// white fill covers the whole component.
			Dimension d = m_pfj.getSize();	// get the actual size

			g.setColor(Color.white);	// paint the background white
			g.fillRect(0, 0, d.width, d.height);

			if (m_sNotEnoughDataMessage != null) {
                Font f = getDataErrorFont();
				g.setColor(Color.black);		// use black letters
				g.setFont(f);

				FontMetrics fm = g.getFontMetrics(f);	// get a font metrics object
				int h = fm.getHeight();			// height of one line of text
                int w = 0;
				int log = 0;
				int x = 0;						// x coordinate of the string
				int y = 0;						// y coordinate of the string
                
                // Calculate the length of the longest message and store it in w
                for (int i = 0; i < m_sNotEnoughDataMessage.length; i++) {
                    if (m_sNotEnoughDataMessage[i] != null) {   
                        int l = fm.stringWidth(m_sNotEnoughDataMessage[i]);
                        if (l > w) {
                            w = l;
                        }
                    }    
                }
                
				// Every line is drawn at this same x, so the block is centred on its widest line
				// and shorter lines line up on the left. Example: width 400 and widest line 200
				// give x = 100.
				x = d.width / 2 - w / 2;		// center the first string
				// A line wider than the component would give a negative x. It is pinned one max
				// advance in from the left edge instead, so its start stays visible.
				if (x < fm.getMaxAdvance())
					x = fm.getMaxAdvance();	// protect against large strings

				// The block height counts every array entry, including null ones, because each
				// entry is drawn on its own line.
				log = h * m_sNotEnoughDataMessage.length;
                
				// y is the baseline of the first line, which is why the ascent and leading are
				// added. Example: height 300, h = 15 and 3 lines give log = 45, so y = 150 - 22 +
				// ascent + leading.
				y = d.height / 2 - log / 2 + fm.getAscent() + fm.getLeading();
				// When the block is taller than the component, the first line is kept fully inside
				// the top edge. Later lines may still run off the bottom.
				if ( y < (fm.getAscent() + fm.getLeading()) )
					y = fm.getAscent() + fm.getLeading();		// protect against large strings

				// go through the array of strings and draw every line centered
				for (int i = 0; i < m_sNotEnoughDataMessage.length; i++) {
					String s = m_sNotEnoughDataMessage[i];
					// A null entry is drawn as an empty string so the following lines keep their
					// positions.
					if (s == null)
						s = "";
					g.drawString(s, x, y + i * h);
				}

			} else {
			    // The background has already been painted white, so the user sees a blank graph
			    // and the missing message is only logged.
			    getErrorHandler ().log( "insufficient data message not initialized",
										this.getClass().getName(), 
										"_paintNotEnoughDataMessage");
			}

			// The Graphics object belongs to the caller, so its font and colour are put back as
			// they were.
			g.setFont(oldFont);			// set the old font
			g.setColor(oldColor);		// set the old color
		}

        private String m_sNotEnoughDataMessage[] = null;
	}

	private static class NullObject {
		/**
		 * Created lazily on the first call; later calls return the same instance.
		 */
		private static NullObject m_nullObj = null;
		public static NullObject getNullObject() {
			if (m_nullObj == null) {
				m_nullObj = new NullObject();
			}
					
			return m_nullObj;
		}
	}

    
	private int calcFontSize(int size, float ratio) {
		// The cast truncates toward zero and the result is never below 1. Example: size 10 at
		// ratio 0.45 gives 4, and at ratio 0.05 it gives 0, which becomes 1.
		int fontSize = (int) (size * ratio);
		if (fontSize < 1) {
			fontSize = 1;
		}
        return fontSize;
    }            

    private float calcFontRatio() {
        float verRatio, horRatio, ratio;
        // The smaller of the two scale factors against the 400 x 400 reference is used, so text
        // fits the tighter dimension. Example: an 800 x 200 image gives 0.5 vertically and 2.0
        // horizontally, so the ratio is 0.5.
        verRatio = (float) getImageSize().height / (float) imageHeight; 
        horRatio = (float) getImageSize().width / (float) imageWidth;
        ratio = verRatio;
        if (horRatio < verRatio)
            ratio = horRatio;
        return ratio;
    }

	/** Clears the saved drill state. */
	protected void clearDrillState() {
		m_rowDrillState = null;
		m_columnDrillState = null;
		m_rowDrillUpLabel = null;
		m_columnDrillUpLabel = null;
		// true means no drill state is saved. saveDrillState sets it to false only after a
		// complete save.
		m_drillState = true;
	}

	/** Returns true if no drill state is saved. */
	protected boolean isDrillStateClear() {
		return m_drillState;
	}

	/** Saves the drillability of every row and column and the drill up labels. */
	protected void saveDrillState() {
		// This clears the arrays and labels but leaves m_drillState unchanged.
		if (!isMetadataDrillSupported()) {
			m_rowDrillState = null;
			m_columnDrillState = null;
			m_rowDrillUpLabel = null;
			m_columnDrillUpLabel = null;
			return;
		}
		try {
			int rowCount = getRowCount();
			int columnCount = getColumnCount();
			// The arrays are sized by the current row and column counts. getDrillState indexes
			// them with no bounds check.
			m_rowDrillState = new boolean[rowCount];
			m_columnDrillState = new boolean[columnCount];
			// Edge 0 holds the columns and edge 1 the rows. An edge with no layers keeps all false
			// entries.
			if (getModel().getDataAccess().getLayerCount(0) > 0) {
				for (int i = 0; i < columnCount; i++) {
					m_columnDrillState[i] = getModel().getDataDirector()
						.drillOK(0, 0, getDataFilter().getDataAccessColumn(i), 1);
				}
			}
			if (getModel().getDataAccess().getLayerCount(1) > 0) {
				for (int i = 0; i < rowCount; i++) {
					m_rowDrillState[i] = getModel().getDataDirector()
						.drillOK(1, 0, getDataFilter().getDataAccessRow(i), 1);
				}
			}
			// A drill-up label is fetched only when drill type 16 is allowed on layer 0, member 0
			// of that edge. Otherwise the label stays as it was.
			if (getModel().getDataAccess().getLayerCount(1) > 0
				&& getModel().getControllerActions().canDrill(this, 1, 0, 0, 16)) {
				m_rowDrillUpLabel = (String) getModel().getDataAccess()
					.getMemberMetadata(1, 0, 0, "drillParentLongName");
			}
			if (getModel().getDataAccess().getLayerCount(0) > 0
				&& getModel().getControllerActions().canDrill(this, 0, 0, 0, 16)) {
				m_columnDrillUpLabel = (String) getModel().getDataAccess()
					.getMemberMetadata(0, 0, 0, "drillParentLongName");
			}
			// When a DataException is raised, this line is skipped. The arrays may then be only
			// partly filled and the clear flag keeps its previous value.
			m_drillState = false;
		} catch (DataException e) {
			getErrorHandler().error(e, getClass().getName(), "saveDrillState");
		}
	}

	/** Returns the saved drillability of a member on the given edge (1 = row, 0 = column). */
	protected boolean getDrillState(int edge, int index) {
		// Returns false when nothing is saved for the edge, or when the edge is neither 0 nor 1.
		boolean state = false;
		if (edge == 1 && m_rowDrillState != null) {
			state = m_rowDrillState[index];
		} else if (edge == 0 && m_columnDrillState != null) {
			state = m_columnDrillState[index];
		}
		return state;
	}

	/** Returns the saved drill up label of the given edge (1 = row, 0 = column). */
	protected String getDrillUpLabel(int edge) {
		String label = null;
		if (edge == 1) {
			label = m_rowDrillUpLabel;
		} else if (edge == 0) {
			label = m_columnDrillUpLabel;
		}
		return label;
	}

	/** Returns whether the current graph type supports drilling. */
	public boolean isDrillingSupported() {
		boolean supported = false;
		int type = getGraphType();
		// Excel or desktop mode never supports drilling, whatever the graph type.
		if (isExcelOrDeskTop()) {
			return false;
		}
		// The set of types that can drill depends on whether each group has exactly one column.
		if (getPFJ().getNumColumnsInGroup() == 1) {
			if (type == 93 || type == 94 || (type >= 0 && type <= 5)
				|| (type >= 17 && type <= 60)) {
				supported = true;
			}
		} else if ((type >= 61 && type <= 66) || (type >= 89 && type <= 92)) {
			supported = true;
		}
		return supported;
	}

	/** Returns the drill parameters {edge, layer, member, drill type} for the
	 * given component, or null if it cannot be drilled.
	 */
	public int[] getDrillParameters(ComponentHandle handle) {
		int[] params = null;
		if (isDrillingSupported()) {
			int id = handle.getID();
			// An edge of -1 means the component is not drillable, and null is returned.
			int edge = -1;
			int member = -1;
			int drillType = 1;
			int type = getGraphType();
			// graph types 93 and 94 drill differently on components 40 and 32
			boolean specialType = type == 93 || type == 94;
			switch (id) {
				case 10:
				case 13:
				case 17:
				case 18:
				case 59:
					{
						SeriesComponentHandle seriesHandle = (SeriesComponentHandle) handle;
						member = seriesHandle.getSeries();
						edge = seriesHandle.getEdge();
						break;
					}
				case 40:
					if (specialType) {
						member = ((DataComponentHandle) handle).getGroup();
						if (isDataRowShownAsASeries()) {
							edge = 0;
							break;
						}
						edge = 1;
						break;
					}
					// falls through
				case 32:
					if (specialType) {
						SeriesComponentHandle seriesHandle = (SeriesComponentHandle) handle;
						member = seriesHandle.getSeries();
						edge = seriesHandle.getEdge();
						break;
					}
					// falls through
				case 14:
				case 38:
					member = ((DataComponentHandle) handle).getSeries();
					if (isDataRowShownAsASeries()) {
						edge = 1;
					} else {
						edge = 0;
					}
					break;
				case 24:
				case 28:
					{
						GroupComponentHandle groupHandle = (GroupComponentHandle) handle;
						GroupComponentInfo componentInfo = (GroupComponentInfo) handle.getComponentInfo();
						// the outer level of a two level time axis is not drillable
						if (m_pfj.isTimeAxis() && componentInfo.getLayer() == 0
							&& m_pfj.getO1LabelCallBack().getNumLevels() == 2) {
							// Leaving before edge is set makes the outer level of a two-level time
							// axis return null.
							break;
						}
						member = groupHandle.getGroup();
						edge = groupHandle.getEdge();
						break;
					}
				case 70:
					{
						DrillComponentHandle drillHandle = (DrillComponentHandle) handle;
						// Component 70 takes the opposite edge from components 71 to 73.
						// getAlternativeText uses the same pairing.
						if (isDataRowShownAsASeries()) {
							edge = 0;
						} else {
							edge = 1;
						}
						member = 0;
						drillType = 16;
						break;
					}
				case 71:
				case 72:
				case 73:
					{
						DrillComponentHandle drillHandle = (DrillComponentHandle) handle;
						if (isDataRowShownAsASeries()) {
							edge = 1;
						} else {
							edge = 0;
						}
						member = 0;
						drillType = 16;
						break;
					}
				default:
					break;
			}
			// member is a view index until here. It is converted to a data access index before the
			// saved state is checked.
			if (edge != -1) {
				if (edge == 1) {
					member = getDataFilter().getDataAccessRow(member);
				} else if (edge == 0) {
					member = getDataFilter().getDataAccessColumn(member);
				}
				// Drill type 16 skips the saved drillability check. Layer 0 is always reported.
				if (getDrillState(edge, member) || drillType == 16) {
					params = new int[4];
					params[0] = edge;
					params[1] = 0;
					params[2] = member;
					params[3] = drillType;
				}
			}
		}
		return params;
	}

	/** Returns the drill text for the given component. */
	public String getAlternativeText(ComponentHandle handle) {
		int id = handle.getID();
		// -3 marks a series or group that this handle type does not carry.
		int series = -3;
		int group = -3;
		if (handle instanceof DataComponentHandle) {
			series = ((DataComponentHandle) handle).getSeries();
			group = ((DataComponentHandle) handle).getGroup();
		} else if (handle instanceof SeriesComponentHandle) {
			series = ((SeriesComponentHandle) handle).getSeries();
		} else if (handle instanceof GroupComponentHandle) {
			group = ((GroupComponentHandle) handle).getGroup();
		}
		String label;
		switch (id) {
			case 17:
			case 18:
			case 59:
				label = m_pfj.getSeriesLabel(series);
				break;
			case 24:
			case 28:
				label = m_pfj.getGroupLabel(group);
				break;
			case 70:
				label = getDrillUpLabel(isDataRowShownAsASeries() ? 0 : 1);
				break;
			case 71:
			case 72:
			case 73:
				label = getDrillUpLabel(isDataRowShownAsASeries() ? 1 : 0);
				break;
			default:
				label = "";
				break;
		}
		// The label is passed as the single {0} argument of the "drill" resource pattern.
		return MessageFormat.format(localStrings.getString("drill"), new String[]{label});
	}

	boolean m_settingXML = false;
	boolean m_bMarkerShapeInLegendExplicitlySet = false;

	protected JPanel m_pfjContainer;
	protected JScrollPane m_pane;
    protected boolean m_fitToContainer = true;
    
	protected int m_scatterDataModel = 0;

	protected PFJ m_pfj;
	protected DataCallback m_dataCallback;

	protected GraphModel m_graphModel;
	protected GraphController m_graphController;
	protected SampleDataSource m_sampleDataSource = null;
	protected int m_DisplayGroupsLimit = 50;
	protected int m_DisplaySeriesLimit = 50;
	protected ThreeDViewMatrix m_3DViewMatrix = null;
	protected GraphNumberFormatCallback m_numberFormatCallback;
	protected GraphTypeConverter m_converter = null;
	protected Image m_offscreenImage = null;
	protected boolean m_printOrPreviewMode = false;
	protected ToolTipTextCallback m_tooltipCallback = null;

	// Graph properties
	protected int m_dataDirectorType;
	protected boolean m_fontSizeAbsolute = true;
	protected boolean m_isAuto = true;
	protected int m_autoLayout;
	protected int m_automaticComponentPlacement;

	protected int m_componentPlacementScope = 0;
	protected int m_colorMode;
	protected int m_seriesEffect;
	protected boolean[] m_rowDrillState;
	protected boolean[] m_columnDrillState;
	protected String m_rowDrillUpLabel;
	protected String m_columnDrillUpLabel;	

    protected DataErrorTextCallback m_dataErrorTextCallback = null;
    
    protected boolean m_invokeCWD = true;
    
	protected GraphBadDogCallback m_badDogCallback = null;
    protected Font m_dataErrorFont = null;
	
	protected GraphTitle m_Title;
	protected GraphSubtitle m_Subtitle;
	protected GraphFootnote m_Footnote;
	protected GraphBackground m_Background;
	protected Connector m_Connector;
	protected DataMarker m_DataMarker;
	protected TwoDMarker m_2DMarker;
	protected ThreeDMarker m_3DMarker;
	protected AreaMarker m_AreaMarker;
	protected StockMarker m_StockMarker;
	protected ParetoLine m_ParetoLine;
	protected ParetoMarker m_ParetoMarker;
	protected DataLine m_DataLine;
	protected Fitline m_Fitline;
	protected LegendArea m_LegendArea;
	protected LegendMarker m_LegendMarker;
	protected LegendText m_LegendText;
	protected MarkerText m_MarkerText;
	protected PieFeeler m_PieFeeler;
	protected PieLabel m_PieLabel;
	protected PlotArea m_PlotArea;
	protected PieFrame m_PieFrame;
	protected QuadrantLine m_QuadrantLine;
	protected RingTotalLabel m_RingTotalLabel;
	protected Series m_Series;
	protected Slice m_Slice;
	protected SliceLabel m_SliceLabel;
	protected SplitDivider m_SplitDivider;
	protected O1Axis m_O1Axis;
	protected O1MajorTick m_O1MajorTick;
	protected O1TickLabel m_O1TickLabel;
	protected O1Title m_O1Title;
	protected X1Axis m_X1Axis;
	protected X1MajorTick m_X1MajorTick;
	protected XPanelGrid m_XPanelGrid;
	protected X1TickLabel m_X1TickLabel;
	protected X1Title m_X1Title;
	protected Y1Axis m_Y1Axis;
	protected Y1MajorTick m_Y1MajorTick;
	protected YPanelGrid m_YPanelGrid;	
	protected Y1TickLabel m_Y1TickLabel;
	protected Y1Title m_Y1Title;
	protected Y1ZeroLine m_Y1ZeroLine;
	protected Y2Axis m_Y2Axis;
	protected Y2MajorTick m_Y2MajorTick;
	protected Y1BaseLine m_Y1BaseLine;
	protected Y2BaseLine m_Y2BaseLine;
	protected X1ReferenceLine m_X1ReferenceLine;
	protected Y1ReferenceLine m_Y1ReferenceLine;
	protected Y2ReferenceLine m_Y2ReferenceLine;
	protected ReferenceLineMarker m_ReferenceLineMarker;
	protected ReferenceLineText m_ReferenceLineText;
	protected Y2TickLabel m_Y2TickLabel;
	protected Y2Title m_Y2Title;
	protected Y2ZeroLine m_Y2ZeroLine;
	protected Y3DMarkerGrid m_Y3DMarkerGrid;
	protected ZPanelGrid m_ZPanelGrid;
	protected ZTickLabel m_ZTickLabel;
	protected ZTitle m_ZTitle;
	protected ThreeDFloor m_3DFloor;
	protected ThreeDLeftWall m_3DLeftWall;
	protected ThreeDRightWall m_3DRightWall;
	protected VolumeMarker m_VolumeMarker;	
	protected UndefinedComponent m_undefined;
	protected TickLabelCallback m_tickLabelCallback[];	
	
  protected O1DrillLabel m_O1DrillLabel;
  protected ZDrillLabel m_ZDrillLabel;
  protected DrillText m_DrillText;
  protected DrillMarker m_DrillMarker;

	private static final String m_method_setMaxBarWidth =
		"void setMaxBarWidth(int width)";
	private static final String m_method_setMaxTickLabelAutoFontSize =
		"void setMaxTickLabelAutoFontSize(int size)";
	private static final String m_method_setMinTickLabelAutoFontSize =
		"void setMinTickLabelAutoFontSize(int size)";
	private static final String m_method_setLegendSeriesCount =
		"void setLegendSeriesCount(int count)";
	private static final String m_method_setLegendSeriesStart =
		"void setLegendSeriesStart(int start)";
	private static final String m_method_setLegendScrollbarPresence =
		"void setLegendScrollbarPresence(int presence)";
	private static final String m_method_notEnoughData =
		"void notEnoughData(NotEnoughData neData)";
	private static final String m_method_setFontName =
		"void setFontName(String name)";     
    private static final String m_method_setDataErrorFont = 
        "public void setDataErrorFont(Font font)"; 
	private static final String m_method_setTabularData = "setTabularData";
	private static final String m_method_setGridData = "setGridData";                
	private static final String m_method__fillRelationalDataArrays = "_fillRelationalDataArrays";
    private static final String m_method_setTickLabelCallback = "setTickLabelCallback";              
    private static final String m_method_getTickLabelCallback = "getTickLabelCallback";              

    
    private boolean m_bExporting = false;
    private boolean m_drillState = true;

    private boolean m_drillEnabled = false;

	/** Called when image export is starting; drilling is switched off
	 * for the export and the graph is put into print mode.
	 */
    public boolean startExport() {
        m_bExporting = true;
        // Drilling is switched off only when it was on, and endExport turns it back on only in
        // that case.
        if ( isDrillingEnabled() ) {
            m_drillEnabled = true;
            super.setDrillingEnabled( false );
        }
        setPrintOrPreviewMode( true );      
        return true;
    }
	    
    /** Called when image export is ended
     */
    public void endExport() {
        // Print mode is switched off before the exporting flag is cleared.
        setPrintOrPreviewMode( false );        
        m_bExporting = false;
        if ( m_drillEnabled )
            super.setDrillingEnabled( true );
     }	    

    /** Returns whether the graph is in the process of exporting.
     * @return true if yes, otherwise false.
     */
    public boolean isExporting() {
        return m_bExporting;
    }

	/** Installs the default color palette for series, fit lines and stock risers. */
	void setNewColorPalette() {
		// For each default colour, the series and its fit line get the same colour. The stock
		// risers are then given fixed colours, which Color(int) reads as packed RGB.
		m_pfj.setSeriesLooping(30);
		for (int i = 0; i < GraphDefaultValues.defaultColor.length; i++) {
			Color color = new Color(GraphDefaultValues.defaultColor[i]);
			m_pfj.setFillColor(m_pfj.getSeries(i), color);
			m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(i), color);
		}
		m_pfj.setFillColor(m_pfj.getStockFallingRiser(), new Color(-3407872));
		m_pfj.setFillColor(m_pfj.getStockRisingRiser(), new Color(-16724992));
		m_pfj.setFillColor(m_pfj.getStockVolumeRiser(), new Color(-16777012));
	}
	
} //Graph
