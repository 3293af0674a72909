/*
 * Turns the chart's settings and data into a 3D scene of a cube floor, two walls and one riser per
 * data cell, projected to 2D virtual coordinates. init copies every setting into fields through
 * denormalize and builds the view matrix. calc then rebuilds only what the CHANGED flags mark:
 * matrix, wireframe, axes, Y coordinates, cube walls and risers. When defineCube sets
 * m_bSafeAngle, risers display as soon as they are defined; otherwise they are queued in
 * m_objectList, depth-sorted and then displayed. The rotate, scale, focus and translate helpers
 * edit the shared matrix and write normalized values back to the perspective.
 */
package oracle.dss.graph.pfj;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.model3d.Matrix3d;
import oracle.dss.graph.pfj.model3d.Matrix4d;
import oracle.dss.graph.pfj.model3d.Model3DCubeWall;
import oracle.dss.graph.pfj.model3d.Model3DFlatFace;
import oracle.dss.graph.pfj.model3d.Model3DModRectSolid;
import oracle.dss.graph.pfj.model3d.Model3DOctagonSolid;
import oracle.dss.graph.pfj.model3d.Model3DRectPyramid;
import oracle.dss.graph.pfj.model3d.Model3DRectSolid;
import oracle.dss.graph.pfj.model3d.Model3DRibbonGroupSolid;
import oracle.dss.graph.pfj.model3d.Model3DRibbonSeriesSolid;
import oracle.dss.graph.pfj.model3d.Point3d;

public class JChart_3D extends JChart_Base
{
	/**
	 * Indices accepted by getAxisObj: X selects the O2 axis, Y the Y1 axis and Z the O1 axis.
	 */
	public static final int		AXIS_X				= 0;
	public static final int		AXIS_Y				= 1;
	public static final int		AXIS_Z				= 2;
	/**
	 * Arguments to changed(int): CHANGED_ALL sets all six change flags, each other value sets one
	 * flag, and any value outside 0..6 throws.
	 */
	public static final int		CHANGED_ALL			= 0;
	public static final int		CHANGED_COLOR		= 1;
	public static final int		CHANGED_CUBE		= 2;
	public static final int		CHANGED_GRID		= 3;
	public static final int		CHANGED_RISER		= 4;
	public static final int		CHANGED_SCALE		= 5;
	public static final int		CHANGED_VIEW		= 6;

	/**
	 * Each FACTOR/OFFSET pair feeds denormalize, which clamps a setting to 0..100 and returns
	 * offset + factor * input; a light-source setting of 50 becomes 0.5.
	 */
	public static final double	LIGHTSOURCE_FACTOR	= 0.01;
	public static final int		LIGHTSOURCE_OFFSET	= 0;

	/**
	 * Cube size: a setting of 50 gives 2000 + 200 * 50 = 12000 virtual units, and the full range
	 * is 2000..22000.
	 */
	public static final int		SIZE_FACTOR			= 200;
	public static final int		SIZE_OFFSET			= 2000;

	/**
	 * Wall thickness: 100 + 20 * input, so 0..100 maps to 100..2100.
	 */
	public static final int		WALL_FACTOR			= 20;
	public static final int		WALL_OFFSET			= 100;

	/**
	 * Translation: -10000 + 200 * input, so a setting of 50 means no translation and 0..100 covers
	 * -10000..10000.
	 */
	public static final int		TRANS_FACTOR		= 200;
	public static final int		TRANS_OFFSET		= -10000;

	/**
	 * Viewer X and Y: -5000 + 100 * input, which is 0 at a setting of 50.
	 */
	public static final int		VIEW_XY_FACTOR		= 100;
	public static final int		VIEW_XY_OFFSET		= -5000;

	/**
	 * Viewer Z: 500 * input, to which defineCube, drawWireframe or focusCube later add the minimum
	 * distance from getMinCubeViewerZ.
	 */
	public static final int		VIEW_Z_FACTOR		= 500;
	public static final int		VIEW_Z_OFFSET		= 0;

	/**
	 * Pan: -15000 + 300 * input, added to every projected point; a setting of 50 means no pan.
	 */
	public static final int		PAN_FACTOR			= 300;
	public static final int		PAN_OFFSET			= -15000;

	/**
	 * Zoom is geometric through denormalizeGeom: 0.25 * ZOOM_BASE^input gives 0.25 at 0, about 1.0
	 * at 50 and about 4.0 at 100, which matches the ZOOM_MIN and ZOOM_MAX bounds that scaleCube
	 * enforces.
	 */
	public static final double	ZOOM_BASE			= 1.028113827;
	public static final double	ZOOM_MULT			= 0.25;
	public static final double	ZOOM_MIN			= 0.25;
	public static final double	ZOOM_MAX			= 4.0;

	/**
	 * Focus works the same way: 0.5568 * FOCUS_BASE^input is about 1.0 at a setting of 50.
	 */
	public static final double	FOCUS_BASE			= 1.011778466;
	public static final double	FOCUS_MULT			= 0.556837407;

	// riser interpolation modes
	public static final int		INTERP_LARGE_DATASETS	= 0;
	/**
	 * calc compares getCubeRiserInterpolation with these values. It interpolates risers through
	 * defineFast3DMatrixObjects when the data set is not small (large-data mode) or when isometric
	 * projection is forced (isometric mode). Otherwise it always builds full models.
	 */
	public static final int		INTERP_ISOMETRIC		= 1;
	public static final int		INTERP_NEVER			= 2;

	// wireframe definition
	static final int			WIREPOINTS			= 17;
	/**
	 * Each row of m_Connect names two indices into m_wirePts2D that one wireframe line joins.
	 * CONNECTIONS must equal the row count, and every index must be below WIREPOINTS.
	 */
	static final int			CONNECTIONS			= 21;
	static final int			m_Connect[][]			= { { 0, 1 }, { 0, 2 }, { 0, 3 }, { 7, 3 },
															{ 1, 7 }, { 1, 8 }, { 3, 9 }, { 9, 2 },
															{ 2, 8 }, { 10, 11 }, { 11, 12 }, { 12, 13 },
															{ 13, 10 }, { 10, 14 }, { 11, 15 },
															{ 13, 16 }, { 14, 15 }, { 16, 14 },

															{ 9, 16 }, { 15, 8 }, { 12, 7 } };
	/**
	 * Wireframe corners in model space, and their projected positions from the last drawWireframe;
	 * the next call redraws the 2D points in XOR mode to erase them.
	 */
	Point3d						m_wirePts3D[];
	Point						m_wirePts2D[];
	/**
	 * True once drawWireframe has put lines on screen that the next call must erase first.
	 * clearWireframe resets it so that stale lines are not XORed back.
	 */
	boolean						m_bAlreadyDrawn;
	/**
	 * Set by changed() or init and tested by calc, which skips rebuilding the parts whose inputs
	 * did not change.
	 */
	protected boolean			m_bChangedColor;
	protected boolean			m_bChangedCube;
	protected boolean			m_bChangedGrid;
	protected boolean			m_bChangedRiser;
	protected boolean			m_bChangedScale;
	protected boolean			m_bChangedView;
	/**
	 * True until createWireframe allocates the wireframe arrays; calc creates them on its first
	 * run.
	 */
	protected boolean			m_bNoWireframeYet;

	/**
	 * Set by defineCube when faces 0, 2 and 4 of the whole cube all report visibility of 0 or
	 * more, so walls and risers can be drawn in definition order without depth sorting. Always
	 * false for surface charts.
	 */
	protected boolean			m_bSafeAngle;
	/**
	 * Passed to rectangular riser models; it is true only when m_bSafeAngle is set and risers are
	 * not autoshaded.
	 */
	protected boolean			m_bCanUseSimpleVis;

	// variables copied from the perspective at reinit time

	protected boolean			m_bColorAutoshading;
	/**
	 * Light-source position after denormalize, 0.0..1.0 on each axis.
	 */
	public double				m_fColorLightSourceX;
	public double				m_fColorLightSourceY;
	public double				m_fColorLightSourceZ;

	protected boolean			m_bCubeDisplay3DFloor;
	protected boolean			m_bCubeDisplay3DLeftWall;
	protected boolean			m_bCubeDisplay3DRightWall;
	/**
	 * Outer cube extent on each axis. The axes and walls are placed inside it, offset by the wall
	 * thickness.
	 */
	protected double			m_fCubeSizeX;
	protected double			m_fCubeSizeY;
	protected double			m_fCubeSizeZ;
	protected double			m_fCubeWallThickX;
	protected double			m_fCubeWallThickY;
	protected double			m_fCubeWallThickZ;

	protected boolean			m_bGrid3DFloorDisplayX;
	protected boolean			m_bGrid3DFloorDisplayZ;
	protected boolean			m_bGrid3DLeftWallDisplayY;
	protected boolean			m_bGrid3DLeftWallDisplayZ;
	protected boolean			m_bGrid3DRightWallDisplayX;
	protected boolean			m_bGrid3DRightWallDisplayY;
	protected boolean			m_bGrid3DRiserDisplayX;
	protected boolean			m_bGrid3DRiserDisplayY;
	protected boolean			m_bGrid3DRiserDisplayZ;

	/**
	 * Percentage that defineRiserObject uses for raised-origin types to size the slab from the
	 * riser's width, depth or the larger of both.
	 */
	protected int				m_nRiser3DThicknessY;
	/**
	 * When true, risers start at the Y coordinate of value 0 instead of at the axis base
	 * coordinate.
	 */
	protected boolean			m_bRiserScaleFromZero;
	/**
	 * When true, risers use the smaller of the X and Z slot spans for both and are centred in
	 * their slot.
	 */
	protected boolean			m_bRiserSquareRisers;
	protected boolean			m_bDataTextDisplay;

	// the following settings are mirrored from the normal
	// Perspective data. Having defs here speeds up the access
	// to these parameters during rendering.
	protected boolean			m_bScaleY1AxisAscending;
	protected boolean			m_bScaleMustIncludeZero;
	protected boolean			m_bScaleO1LabelDisplay;
	protected boolean			m_bScaleO2LabelDisplay;
	protected boolean			m_bScaleY1LabelDisplay;
	protected boolean			m_bY1LogScale;

	protected double			m_fViewTranslationX;
	protected double			m_fViewTranslationY;
	protected double			m_fViewTranslationZ;
	protected double			m_fViewPanX;
	protected double			m_fViewPanY;
	/**
	 * Zoom and focus after denormalizeGeom. updateParamsFromMatrix divides m_fViewZoomFactor out
	 * of the matrix.
	 */
	protected double			m_fViewZoomFactor;
	protected double			m_fViewFocusFactor;
	protected double			m_fViewViewerX;
	protected double			m_fViewViewerY;
	protected double			m_fViewViewerZ;

	/**
	 * True while m_fViewViewerZ holds only the denormalized setting. The first of defineCube,
	 * drawWireframe or focusCube adds getMinCubeViewerZ and clears this flag, so the offset is
	 * added once per copyViewParams.
	 */
	protected boolean			m_bViewRawViewerZ; // get minViewerZ
	protected boolean			m_bViewForceIsometric;
	/**
	 * Rotation read from the perspective; createMatrix applies it to a fresh matrix before scale
	 * and translation.
	 */
	protected Matrix3d			m_rotationMatrix;

	/**
	 * Axes in cube coordinates: O1 positions groups along Z, O2 positions series along X and Y1
	 * maps values to Y. createAxes3D builds them, and they stay null until the first calc.
	 */
	protected Axis3DObj			m_O1Axis;
	protected Axis3DObj			m_O2Axis;
	protected Axis3DObj			m_Y1Axis;
	/**
	 * Riser models waiting for depth sort and display. define3DMatrixObjects allocates the list
	 * only when m_bSafeAngle is false and sets it to null otherwise.
	 */
	protected Vector			m_objectList; // if !m_bSafeAngle

	/**
	 * Cube floor and walls built by defineCube. Their preDisplay and postDisplay calls bracket the
	 * riser display.
	 */
	protected Model3DCubeWall	m_Floor;
	protected Model3DCubeWall	m_LWall;
	protected Model3DCubeWall	m_RWall;
	/**
	 * Full cube solid that defineCube builds only for the visibility test.
	 */
	protected Model3DRectSolid	m_wholeCube;
	/**
	 * View transform read by transformPoint3d and sort3DObjects and edited by the rotate, scale,
	 * focus and translate methods. createMatrix replaces it, which discards those edits.
	 */
	protected Matrix4d			m_matrix;
	/**
	 * Indexed by absolute series and group: each value's Y coordinate, its plottable flag and the
	 * value actually used (0.0 where not plottable), all filled by calcDataAbsolute.
	 */
	int							m_numYCoords[][];
	boolean						m_dataOK[][];
	double						m_rawValues[][];
	String						m_DataLabel[][];

	/**
	 * Rebuilds in dependency order: view matrix, wireframe, axes and Y coordinates, cube, risers,
	 * then labels and grids. The axes must be calculated before calcDataAbsolute, because
	 * getValueCoord maps values through the new Y1 axis. defineCube must run before the riser
	 * branch, because it sets m_bSafeAngle, which chooses between immediate and sorted display.
	 */
	@Override
	public void calc()
	{
		int nPreviousParity;
		int nPreviousMode;
		boolean mustUseMatrix;

		super.calc();

		// compute data-independent stuff
		if (m_bChangedView) createMatrix();
		// Allocates the wireframe arrays once; later calls to drawWireframe only refresh the
		// points.
		if (m_bNoWireframeYet) createWireframe();

		// compute data-dependent stuff
		if (m_bChangedCube || m_bChangedScale)
		{
			// New axes are created on every cube or scale change, so each one must be calculated
			// before values can be converted through it.
			createAxes3D();
			if (m_Y1Axis != null) m_Y1Axis.calc();
			if (m_O1Axis != null) m_O1Axis.calc();
			if (m_O2Axis != null) m_O2Axis.calc();
			calcDataAbsolute();
		}

		// On the first pass after copyViewParams, this call also adds the minimum viewer distance
		// to the raw viewer Z.
		if (m_bChangedCube) defineCube();

		// update 3D models
		if (m_bChangedCube || m_bChangedView) setDrawOrder();
		// Risers are displayed between the walls' preDisplay and postDisplay calls; the closing
		// calls run in the reverse order.
		if (m_bSafeAngle)
		{
			// at a safe angle the risers are displayed as they are
			// defined, so no sorting is required
			m_Floor.preDisplay();
			m_LWall.preDisplay();
			m_RWall.preDisplay();

			switch (m_Perspective.getCubeRiserInterpolation())
			{
				case INTERP_LARGE_DATASETS:
					// In large-data mode, only data sets that are not marked small are
					// interpolated; small ones get full models.
					mustUseMatrix = !m_bSmallDataSet;
					break;
				case INTERP_ISOMETRIC:
					mustUseMatrix = m_bViewForceIsometric;
					break;
				case INTERP_NEVER:
				default:
					mustUseMatrix = false;
			}

			// A true mustUseMatrix selects the interpolated fast path. Otherwise every riser is
			// built as a full 3D model. Either way risers are rebuilt only when riser, scale or
			// view settings changed.
			if (mustUseMatrix)
			{
				if (m_bChangedRiser || m_bChangedScale || m_bChangedView)
				{
					defineFast3DMatrixObjects();
				}
			}
			else
			{
				if (m_bChangedRiser || m_bChangedScale || m_bChangedView)
				{
					define3DMatrixObjects();
				}
			}

			m_RWall.postDisplay();
			m_LWall.postDisplay();
			m_Floor.postDisplay();
		}
		else
		{
			// Risers are queued here rather than shown, because define3DMatrixObjects appends to
			// m_objectList when m_bSafeAngle is false.
			if (m_bChangedRiser || m_bChangedScale)
			{
				define3DMatrixObjects();
			}
			// Depth sorting is redone only when the risers, the scale or the view changed.
			if (m_bChangedRiser || m_bChangedScale || m_bChangedView) sort3DObjects();
			displayAll3DObjects();
		}

		// Uses the projected vertices of all three walls and sets the title rectangle on all three
		// axes, so the walls and axes must already exist.
		calculateAxisTitlePosition();
		// this loop calculates the axis labels. If autofit mode
		// is enabled, a first pass records the smallest label size
		// with autofit disabled, and a second pass finishes the calc.

		nPreviousMode = 0;
		// With autofit on: pass 0 sets the minimum label size to 16000, turns autofit off, marks a
		// test calculation, lowers the minimum to the smallest label size any displayed axis
		// produces, then restores the mode. The mode is not 0 and the parity is 0, so the parity
		// becomes 1, and pass 1 recalculates the labels with autofit on and breaks. With autofit
		// off, pass 0 does the same setup and breaks after one pass.
		nPreviousParity = 0;

		for (;;)
		{ // autofit
			if (nPreviousParity < 1)
			{
				// Starting value for the minimum search; each displayed axis can only lower it.
				m_Perspective.setMinimumAxisTextSizeVC(16000);
				nPreviousMode = m_Perspective.getAxisTextAutofitMode();
				m_Perspective.setAxisTextAutofitMode(0); // disable
				if (nPreviousMode != 0)
				{
					m_Perspective.setTestLabelCalc(true);
				}
				else
				{
					m_Perspective.setTestLabelCalc(false);
				}
			}

			if ((m_O1Axis != null) && (m_bScaleO1LabelDisplay))
			{
				m_O1Axis.calcLabels();
				if (nPreviousParity < 1)
				{
					if (m_O1Axis.getAxisTextLabelSizeVC() < m_Perspective
							.getMinimumAxisTextSizeVC())
					{
						m_Perspective.setMinimumAxisTextSizeVC(m_O1Axis.getAxisTextLabelSizeVC());
					}
				}
			}
			if ((m_O2Axis != null) && (m_bScaleO2LabelDisplay))
			{
				m_O2Axis.calcLabels();
				if (nPreviousParity < 1)
				{
					if (m_O2Axis.getAxisTextLabelSizeVC() < m_Perspective
							.getMinimumAxisTextSizeVC())
					{
						m_Perspective.setMinimumAxisTextSizeVC(m_O2Axis.getAxisTextLabelSizeVC());
					}
				}
			}
			if ((m_Y1Axis != null) && (m_bScaleY1LabelDisplay))
			{
				m_Y1Axis.calcLabels();
				if (nPreviousParity < 1)
				{
					if (m_Y1Axis.getAxisTextLabelSizeVC() < m_Perspective
							.getMinimumAxisTextSizeVC())
					{
						m_Perspective.setMinimumAxisTextSizeVC(m_Y1Axis.getAxisTextLabelSizeVC());
					}
				}
			}

			// Restores the caller's autofit mode before the break tests, so they see the real mode
			// rather than the disabled one.
			if (nPreviousParity < 1)
			{
				m_Perspective.setAxisTextAutofitMode(nPreviousMode);
				m_Perspective.setTestLabelCalc(false);
			}

			// without autofit a single pass is enough
			if (m_Perspective.getAxisTextAutofitMode() == 0) break;

			// with autofit, first pass is the fit test, second pass
			// finishes the calc
			if (nPreviousParity == 1) break;
			++nPreviousParity;
		}

		// Grids are calculated after the autofit loop has settled the labels.
		if (m_O1Axis != null) m_O1Axis.calcGrids();
		if (m_O2Axis != null) m_O2Axis.calcGrids();
		if (m_Y1Axis != null) m_Y1Axis.calcGrids();

		fireInapropriateDataEvent();
	}

	// convert the data values into y coordinates and flag the values
	// which cannot be plotted

	protected void calcDataAbsolute()
	{
		SeriesEnumerator serEnum;
		GroupsEnumerator groupEnum;
		Axis3DObj yAxis;
		DatumObj dataObj;
		double value;
		int k;
		int j;

		serEnum = getResetSeriesEnumerator();
		groupEnum = getResetGroupsEnumerator();
		yAxis = m_Y1Axis;

		// The arrays are reallocated at the total series and group counts on every call. Cells the
		// enumerators skip therefore stay 0 and false.
		m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_rawValues = new double[m_nTotalSeries][m_nTotalGroups];
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];

		while (serEnum.hasMoreElements())
		{
			k = serEnum.nextSeries();
			groupEnum.reset();
			while (groupEnum.hasMoreElements())
			{
				j = groupEnum.nextGroup();
				// Each cell starts as plottable and is cleared by any of three tests: an invalid
				// datum, a value of 0 or less on a log scale, or a value the Y axis ignores as off
				// scale.
				m_dataOK[k][j] = true;
				dataObj = getDataValue(k, j, DataItem.DI_GENERAL);
				value = dataObj.m_fValue;
				if (!dataObj.m_bOK)
				{
					m_dataOK[k][j] = false;
				}
				// On a log scale, a zero value with a valid datum sets m_zeroVal and a negative
				// value sets m_negativeVal; both are flagged and stored as 0.0. On a linear scale
				// the else branch runs for every value, so m_positiveVal is set whatever the sign.
				if (m_bY1LogScale && (value <= 0.0))
				{
					// values not representable on a log scale
					if ((value == 0.0) && dataObj.m_bOK)
					{
						m_zeroVal = true;
					}
					else if (value < 0.0)
					{
						m_negativeVal = true;
					}
					m_dataOK[k][j] = false;
					value = 0.0;
				}
				else
				{
					m_positiveVal = true;
				}
				if (isIgnoredOffScale(yAxis, value))
				{
					m_dataOK[k][j] = false;
					value = 0.0;
				}
				// The stored value is the one that gets converted, so rejected cells carry 0.0 and
				// the coordinate of 0.0.
				m_rawValues[k][j] = value;
				// The coordinate is truncated to int. defineRiserObject and getYCoordForHeight
				// read it back from this array.
				m_numYCoords[k][j] = (int) yAxis.getValueCoord(value);
			}
		}
	}

	/**
	 * This chart has no data scrollers, so there is nothing to compute.
	 */
	@Override
	public void calcDataScrollers()
	{
	}

	/**
	 * Projects the front inner floor edge, from one wall thickness to the cube width minus one
	 * thickness, into device pixels and returns how many series share a pixel, with a minimum of
	 * 1. Example: 300 series over 100 pixels give 3; 50 series over 100 pixels give 0, which is
	 * raised to 1.
	 */
	protected int calcSeriesPerPixel()
	{
		Point3d pt0_3d;
		Point3d pt1_3d;
		Point pt0_2d;
		Point pt1_2d;
		int nNumPix;
		int nResult;

		pt0_3d = new Point3d(m_fCubeWallThickX, m_fCubeWallThickY, m_fCubeSizeZ);
		pt1_3d = new Point3d(m_fCubeSizeX - m_fCubeWallThickX, m_fCubeWallThickY, m_fCubeSizeZ);

		transformPoint3d(pt0_3d);
		transformPoint3d(pt1_3d);
		pt0_2d = projectPoint3d(pt0_3d);
		pt1_2d = projectPoint3d(pt1_3d);
		nNumPix = m_Perspective.m_VC.virtToDestWidth(pt1_2d.x - pt0_2d.x);
		nResult = m_nSeries / nNumPix;
		if (nResult < 1) nResult = 1;
		return (nResult);

	}

	/**
	 * Removes the translation row m30..m32 from _m in place and returns it, so the rotateCube
	 * methods can rotate about the origin and then put the same translation back.
	 */
	private Point3d centerGraph(Matrix4d _m)
	{
		double tx, ty, tz;

		tx = _m.m30;
		ty = _m.m31;
		tz = _m.m32;
		_m.translate(-tx, -ty, -tz);
		return (new Point3d(tx, ty, tz));
	}

	/**
	 * Marks every part for rebuild on the next calc.
	 */
	public void changed()
	{
		changed(JChart_3D.CHANGED_ALL);
	}

	/**
	 * Only sets flags; nothing is rebuilt until calc runs.
	 */
	public void changed(int whatChanged)
	{
		switch (whatChanged)
		{
			case CHANGED_ALL:
				m_bChangedColor = m_bChangedCube = m_bChangedGrid = m_bChangedRiser = m_bChangedScale = m_bChangedView = true;
				break;
			case CHANGED_COLOR:
				m_bChangedColor = true;
				break;
			case CHANGED_CUBE:
				m_bChangedCube = true;
				break;
			case CHANGED_GRID:
				m_bChangedGrid = true;
				break;
			case CHANGED_RISER:
				m_bChangedRiser = true;
				break;
			case CHANGED_SCALE:
				m_bChangedScale = true;
				break;
			case CHANGED_VIEW:
				m_bChangedView = true;
				break;
			default:
				throw new AssertionException(JChart_3D.CHANGED_ALL,
						JChart_3D.CHANGED_VIEW, whatChanged);
		}
	}

	/**
	 * Forgets the last drawn wireframe, so the next drawWireframe does not XOR-erase lines that
	 * are no longer on screen.
	 */
	public void clearWireframe()
	{
		m_bAlreadyDrawn = false;
	}

	// transfer settable params to convenience versions

	@Override
	public void copyParams()
	{
		// Base-class parameters are copied first. The six groups below are independent and are
		// also called on their own, as updateViewParams does.
		super.copyParams();

		copyColorParams();
		copyCubeParams();
		copyGridParams();
		copyRiserParams();
		copyScaleParams();
		copyViewParams();
	}

	public void copyColorParams()
	{
		m_bColorAutoshading = m_Perspective.getAutoshading();

		m_fColorLightSourceX = denormalize(m_Perspective.getCubeLightSourceX(), 0.0, 100.0,
				LIGHTSOURCE_FACTOR, LIGHTSOURCE_OFFSET);
		m_fColorLightSourceY = denormalize(m_Perspective.getCubeLightSourceY(), 0.0, 100.0,
				LIGHTSOURCE_FACTOR, LIGHTSOURCE_OFFSET);
		m_fColorLightSourceZ = denormalize(m_Perspective.getCubeLightSourceZ(), 0.0, 100.0,
				LIGHTSOURCE_FACTOR, LIGHTSOURCE_OFFSET);
	}

	public void copyCubeParams()
	{
		m_bCubeDisplay3DFloor = m_Perspective.getDisplay3DFloor();
		m_bCubeDisplay3DLeftWall = m_Perspective.getDisplay3DLeftWall();
		m_bCubeDisplay3DRightWall = m_Perspective.getDisplay3DRightWall();

		// Thickness and size share the 0..100 clamp. At settings of 10 and 50 the walls are 300
		// units thick inside a 12000-unit cube.
		m_fCubeWallThickX = denormalize(m_Perspective.getCubeWallThickX(), 0.0, 100.0, WALL_FACTOR,
				WALL_OFFSET);
		m_fCubeWallThickY = denormalize(m_Perspective.getCubeWallThickY(), 0.0, 100.0, WALL_FACTOR,
				WALL_OFFSET);
		m_fCubeWallThickZ = denormalize(m_Perspective.getCubeWallThickZ(), 0.0, 100.0, WALL_FACTOR,
				WALL_OFFSET);

		m_fCubeSizeX = denormalize(m_Perspective.getCubeSizeX(), 0.0, 100.0,
				(double) SIZE_FACTOR, (double) SIZE_OFFSET);
		m_fCubeSizeY = denormalize(m_Perspective.getCubeSizeY(), 0.0, 100.0,
				(double) SIZE_FACTOR, (double) SIZE_OFFSET);
		m_fCubeSizeZ = denormalize(m_Perspective.getCubeSizeZ(), 0.0, 100.0,
				(double) SIZE_FACTOR, (double) SIZE_OFFSET);
	}

	public void copyGridParams()
	{
		m_bGrid3DFloorDisplayX = m_Perspective.getGrid3DFloorDisplayX();
		m_bGrid3DFloorDisplayZ = m_Perspective.getGrid3DFloorDisplayZ();
		m_bGrid3DLeftWallDisplayY = m_Perspective.getGrid3DLeftWallDisplayY();
		m_bGrid3DLeftWallDisplayZ = m_Perspective.getGrid3DLeftWallDisplayZ();
		m_bGrid3DRightWallDisplayX = m_Perspective.getGrid3DRightWallDisplayX();
		m_bGrid3DRightWallDisplayY = m_Perspective.getGrid3DRightWallDisplayY();
		m_bGrid3DRiserDisplayX = m_Perspective.getGrid3DRiserDisplayX();
		m_bGrid3DRiserDisplayY = m_Perspective.getGrid3DRiserDisplayY();
		m_bGrid3DRiserDisplayZ = m_Perspective.getGrid3DRiserDisplayZ();
	}

	public void copyRiserParams()
	{
		m_nRiser3DThicknessY = m_Perspective.getRiser3DThicknessY();
		// only some 3D styles have riser straddled with y==0 plane.
		m_bRiserScaleFromZero = m_Perspective.getScaleFromZero()
				&& (m_gt.is3DRiser() || m_gt.is3DSurface() || m_gt.equals(5));
		// only some 3D styles have multiple risers on the same plane (XZ)
		m_bRiserSquareRisers = m_Perspective.getCubeSquareRisers()
				&& (m_gt.is3DFloating() || m_gt.is3DRiser());

		m_bDataTextDisplay = m_Perspective.getDataTextDisplay();
	}

	public void copyScaleParams()
	{
		// Always ascending; createAxes3D passes this flag to the Y1 axis.
		m_bScaleY1AxisAscending = true;
		m_bScaleMustIncludeZero = m_Perspective.getY1MustIncludeZero();
		m_bScaleO1LabelDisplay = m_Perspective.getO1LabelDisplay();
		m_bScaleO2LabelDisplay = m_Perspective.getO2LabelDisplay();
		m_bScaleY1LabelDisplay = m_Perspective.getY1LabelDisplay();
		m_bY1LogScale = m_Perspective.getY1LogScale();
	}

	public void copyViewParams()
	{
		m_fViewTranslationX = denormalize(m_Perspective.getCubeTranslationX(), 0.0, 100.0,
				TRANS_FACTOR, TRANS_OFFSET);
		m_fViewTranslationY = denormalize(m_Perspective.getCubeTranslationY(), 0.0, 100.0,
				TRANS_FACTOR, TRANS_OFFSET);
		m_fViewTranslationZ = denormalize(m_Perspective.getCubeTranslationZ(), 0.0, 100.0,
				TRANS_FACTOR, TRANS_OFFSET);

		m_fViewViewerX = denormalize(m_Perspective.getCubeViewerX(), 0.0, 100.0, VIEW_XY_FACTOR,
				VIEW_XY_OFFSET);
		m_fViewViewerY = denormalize(m_Perspective.getCubeViewerY(), 0.0, 100.0, VIEW_XY_FACTOR,
				VIEW_XY_OFFSET);
		m_fViewViewerZ = denormalize(m_Perspective.getCubeViewerZ(), 0.0, 100.0, VIEW_Z_FACTOR,
				VIEW_Z_OFFSET);
		// Every copy resets this flag, so the offset from getMinCubeViewerZ is added again to the
		// newly copied value rather than to a stale one.
		m_bViewRawViewerZ = true;

		m_fViewPanX = denormalize(m_Perspective.getCubePanX(), 0.0, 100.0, PAN_FACTOR, PAN_OFFSET);
		m_fViewPanY = denormalize(m_Perspective.getCubePanY(), 0.0, 100.0, PAN_FACTOR, PAN_OFFSET);

		// Geometric mapping: a zoom setting of 50 gives 0.25 * 1.0281^50, about 1.0.
		m_fViewZoomFactor = denormalizeGeom(m_Perspective.getCubeZoomFactor(), 0.0, 100.0,
				ZOOM_BASE, ZOOM_MULT);
		m_fViewFocusFactor = denormalizeGeom(m_Perspective.getCubeFocusFactor(), 0.0, 100.0,
				FOCUS_BASE, FOCUS_MULT);

		m_bViewForceIsometric = m_Perspective.getCubeIsometricProjection();
		m_rotationMatrix = m_Perspective.getCubeRotationMatrix();
	}

	// ------------------------------------------------------
	// make the 3 axes.
	// ------------------------------------------------------

	private void createAxes3D()
	{
		int tickMarkStyle;
		boolean bAscending;
		MinMaxObj minMax;
		int gridStyle;
		int marginLen;
		boolean bUsingCategories;

		// Create Base Axis
		bUsingCategories = !m_gt.is3DSurface();
		tickMarkStyle = 2;

		// Each axis spans from one wall thickness to the cube size minus one thickness. With size
		// 12000 and thickness 300 that is 300..11700: O1 along Z, O2 along X and Y1 along Y.
		m_O1Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.O1_AXIS,
				m_gt.is3DConnectSeries() ? 5 : 7,
				tickMarkStyle, bUsingCategories, (int) m_fCubeWallThickZ, (int) (m_fCubeSizeZ
						- m_fCubeWallThickZ));

		// Create Category Axis
		bUsingCategories = true;

		m_O2Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.O2_AXIS,
				m_gt.is3DConnectGroups() ? 4 : 8,
				tickMarkStyle, bUsingCategories, (int) m_fCubeWallThickX, (int) (m_fCubeSizeX
						- m_fCubeWallThickX));

		// Create Value Axis
		bAscending = m_bScaleY1AxisAscending;
		// The Y1 limits come from findLimits over all data, optionally forced to include zero.
		minMax = findLimits(0, 1, m_bScaleMustIncludeZero);
		gridStyle = 0;
		marginLen = 100;

		m_Y1Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.Y1_AXIS, minMax,
				tickMarkStyle, bAscending, gridStyle, marginLen, (int) m_fCubeWallThickY,
				(int) (m_fCubeSizeY - m_fCubeWallThickY));
	}

	/**
	 * Starts from a new matrix every time, so interactive rotations, scales and translations are
	 * lost. They survive only if they were written to the perspective and copyViewParams read them
	 * back before this call.
	 */
	public void createMatrix()
	{
		m_matrix = new Matrix4d();
		m_matrix.rotate(m_rotationMatrix);
		m_matrix.scale(m_fViewZoomFactor);
		m_matrix.translate(m_fViewTranslationX, m_fViewTranslationY, m_fViewTranslationZ);
	}

	// ---------------------------------------------------------
	// construct the versions of the data points representing the
	// "wire frame" skeleton of the 3D area.
	// ---------------------------------------------------------

	public void createWireframe()
	{
		int i;

		// Allocates WIREPOINTS 3D points, plus 2D points at (0,0) that drawWireframe fills later,
		// then writes the 3D positions.
		m_wirePts3D = new Point3d[WIREPOINTS];
		m_wirePts2D = new Point[WIREPOINTS];
		for (i = 0; i < WIREPOINTS; ++i)
		{
			m_wirePts3D[i] = new Point3d();
			m_wirePts2D[i] = new Point(0, 0);
		}
		setWireframePoints();
		m_bNoWireframeYet = false;
	}

	// ------------------------------------------------------
	// create the 3D rectangular solid defining the cube within
	// which the 3D data points are to be plotted, and its
	// floor and walls.
	// ------------------------------------------------------

	public void defineCube()
	{
		Point3d ptStart;
		Point3d ptEnd;
		boolean isEdges[][];
		double minZ;
		IdentObj identObj;

		// ptStart and ptEnd are edited in place for the floor, then the left wall, then the right
		// wall, and each block inherits the fields the previous block set. Reordering the blocks
		// changes the geometry.
		ptStart = new Point3d(0.0, 0.0, 0.0);
		ptEnd = new Point3d(m_fCubeSizeX, m_fCubeSizeY, m_fCubeSizeZ);
		isEdges = new boolean[2][3];

		isEdges[0][0] = isEdges[0][1] = isEdges[0][2] = false;
		// The same one-time viewer Z adjustment as in drawWireframe and focusCube.
		if (m_bViewRawViewerZ)
		{
			minZ = getMinCubeViewerZ();
			m_fViewViewerZ += minZ;
			m_bViewRawViewerZ = false;
		}

		// The whole cube gets no outlines and no grids; it serves only the visibility test below.
		identObj = new IdentObj(-3);
		isEdges[1][0] = isEdges[1][1] = isEdges[1][2] = false;
		m_wholeCube = new Model3DRectSolid(this, identObj, null, ptStart, ptEnd, isEdges, false,
				false);
		if (m_gt.is3DSurface())
		{
			m_bSafeAngle = false;
		}
		else
		{
			// A face counts as visible when visibility returns 0 or more, and all three faces must
			// pass.
			m_bSafeAngle = (m_wholeCube.visibility(0) >= 0.0)
					&& (m_wholeCube.visibility(2) >= 0.0)
					&& (m_wholeCube.visibility(4) >= 0.0);
		}

		m_bCanUseSimpleVis = m_bSafeAngle && !m_bColorAutoshadeRisers;

		// floor
		ptEnd.y = m_fCubeWallThickY;
		identObj = new IdentObj(514);
		isEdges[1][0] = m_bGrid3DFloorDisplayX;
		isEdges[1][1] = false;
		isEdges[1][2] = m_bGrid3DFloorDisplayZ;
		m_Floor = new Model3DCubeWall(this, identObj, null, ptStart, ptEnd, isEdges,
				m_bColorAutoshading);
		m_Floor.calcGrids();

		// left wall
		ptStart.y = m_fCubeWallThickY;
		ptEnd.x = m_fCubeWallThickX;
		ptEnd.y = m_fCubeSizeY - m_fCubeWallThickY;
		identObj = new IdentObj(515);

		isEdges[1][0] = false;
		isEdges[1][1] = m_bGrid3DLeftWallDisplayY;
		isEdges[1][2] = m_bGrid3DLeftWallDisplayZ;
		m_LWall = new Model3DCubeWall(this, identObj, null, ptStart, ptEnd, isEdges,
				m_bColorAutoshading);
		m_LWall.calcGrids();

		// right wall
		ptStart.x = m_fCubeWallThickX;
		ptEnd.x = m_fCubeSizeX - m_fCubeWallThickX;
		ptEnd.z = m_fCubeWallThickZ;
		identObj = new IdentObj(516);
		isEdges[1][0] = m_bGrid3DRightWallDisplayX;
		isEdges[1][1] = m_bGrid3DRightWallDisplayY;
		isEdges[1][2] = false;
		m_RWall = new Model3DCubeWall(this, identObj, null, ptStart, ptEnd, isEdges,
				m_bColorAutoshading);
		m_RWall.calcGrids();
	}

	/**
	 * Builds one full riser model per plottable cell through defineRiserObject. That call displays
	 * the model at once when m_bSafeAngle is set, or appends it to m_objectList. Each riser starts
	 * at the zero line or at the axis base, and its height is the cell's Y coordinate minus that
	 * start.
	 */
	public void define3DMatrixObjects()
	{
		double spanX;
		double originalSpanX;
		double spanZ;
		double originalSpanZ;
		double spanMin;
		Point3d ptStart;
		Point3d ptEnd;
		int j;
		int k;
		int vj;
		int vk;
		BlackBoxIF bb;
		boolean fullEdges[][];
		IdentObj identObj;
		SeriesEnumerator serEnum;
		GroupsEnumerator groupEnum;

		serEnum = getResetSeriesEnumerator();
		// The enumerators return absolute indices for the data arrays, and relative ones through
		// getRelativeSeries and getRelativeGroup for axis positions.
		groupEnum = getResetGroupsEnumerator(false);

		bb = null;
		ptStart = new Point3d();
		ptEnd = new Point3d();
		if (!m_bSafeAngle)
		{
			m_objectList = new Vector(m_nSeries * m_nGroups);
		}
		else
		{
			m_objectList = null;
		}

		if (m_bRiserScaleFromZero)
		{
			ptStart.y = m_Y1Axis.getValueCoord(0.0);
		}
		else
		{
			ptStart.y = m_Y1Axis.getBaseCoord();
		}
		fullEdges = new boolean[2][3];
		fullEdges[0][0] = false;
		fullEdges[0][1] = false;
		fullEdges[0][2] = false;
		fullEdges[1][0] = m_bGrid3DRiserDisplayX;
		fullEdges[1][1] = m_bGrid3DRiserDisplayY;
		fullEdges[1][2] = m_bGrid3DRiserDisplayZ;

		// Slot width along X (one series) and depth along Z (one group), both read from slot 0 of
		// each axis.
		originalSpanX = spanX = m_O2Axis.getHighCoord(0, 0) - m_O2Axis.getLowCoord(0, 0);
		originalSpanZ = spanZ = m_O1Axis.getHighCoord(0, 0) - m_O1Axis.getLowCoord(0, 0);
		spanMin = (spanX < spanZ ? spanX : spanZ);
		// Square risers shrink both spans to the smaller one and are centred by half the
		// difference. Example: spans 400 and 300 give 300 by 300, and X starts 50 units later.
		if (m_bRiserSquareRisers)
		{
			spanX = spanMin;
			spanZ = spanMin;
		}

		while (serEnum.hasMoreElements())
		{
			k = serEnum.nextSeries();
			PfjAssert.pfjAssert((k >= 0) && (k < m_nTotalSeries));
			// Color mode 1 colors a whole series once, from its group 0 entry; every other mode
			// picks a color per cell further down.
			if (m_nEffColorMode == 1)
			{
				bb = assignSeriesColor(k, 0);
			}
			vk = serEnum.getRelativeSeries(k);
			PfjAssert.pfjAssert((vk >= 0) && (vk < m_nSeries));

			// defineRiserObject copies both points before changing them, so reusing ptStart and
			// ptEnd across cells carries no edits over.
			ptStart.x = m_O2Axis.getLowCoord(0, vk);
			ptEnd.x = spanX;
			if (m_bRiserSquareRisers && (originalSpanX != spanMin))
			{
				ptStart.x += (originalSpanX - spanMin) / 2.0;
			}

			groupEnum.reset();
			while (groupEnum.hasMoreElements())
			{
				j = groupEnum.nextGroup();
				vj = groupEnum.getRelativeGroup(j);
				if (m_dataOK[k][j])
				{
					ptStart.z = m_O1Axis.getLowCoord(0, vj);
					ptEnd.z = spanZ;
					if (m_bRiserSquareRisers && (originalSpanZ != spanMin))
					{
						ptStart.z += (originalSpanZ - spanMin) / 2.0;
					}

					// The height is relative to the start and is negative when the value lies
					// below it; defineRiserObject flips such risers.
					ptEnd.y = m_numYCoords[k][j] - ptStart.y;
					identObj = new IdentObj(517, k, j);

					if (m_nEffColorMode != 1)
					{
						bb = assignSeriesColor(k, j);
					}

					BlackBoxIF workingBb;
					// A missing-data black box, when one exists for the cell, replaces the series
					// color.
					workingBb = getMissingDataBlackBox(k, j);
					if (workingBb == null)
					{
						workingBb = bb;
					}

					defineRiserObject(serEnum, groupEnum, identObj, workingBb, ptStart, ptEnd,
							fullEdges);
				}
			}
		}
	}

	// builds the corner risers once and interpolates all other risers
	// from their projected vertices

	public void defineFast3DMatrixObjects()
	{
		// Screen-space shortcut: four full-height corner risers are transformed and projected
		// once. Every other riser's eight vertices are then linearly interpolated between the
		// corners, and its vertices 2, 3, 6 and 7 are pulled down in proportion to its value. With
		// an isometric projection the interpolated points match the exact projection; under
		// perspective they approximate it. Risers go straight to drawRiser, never into
		// m_objectList.
		Point3d ptSize;

		double spanX;
		double spanY;
		double spanZ;
		double spanMin;

		int firstSeries;
		int lastSeries;
		double firstSeriesX;
		double lastSeriesX;

		int firstGroup;
		int lastGroup;
		double lastGroupZ;
		double firstGroupZ;

		double minVal;
		double maxVal;
		double minY;
		double maxY;

		int j;
		int k;

		Model3DFlatFace mfFirstLast;
		Model3DFlatFace mfLastLast;
		Model3DFlatFace mfFirstFirst;
		Model3DFlatFace mfLastFirst;

		IdentObj identObj;

		SeriesEnumerator serEnum;
		GroupsEnumerator groupEnum;

		serEnum = getResetSeriesEnumerator();
		groupEnum = getResetGroupsEnumerator(false);

		firstSeries = serEnum.getFirstSeries();
		lastSeries = serEnum.getLastSeries();
		firstGroup = groupEnum.getFirstGroup();
		lastGroup = groupEnum.getLastGroup();

		// Value and coordinate ends of the Y1 axis. The corner risers span the whole axis height
		// so that value ratios can shorten them.
		minVal = m_Y1Axis.getMinValue();
		maxVal = m_Y1Axis.getMaxValue();
		minY = m_Y1Axis.getMinCoord();
		maxY = m_Y1Axis.getMaxCoord();
		spanY = maxY - minY;

		spanX = m_O2Axis.getHighCoord(0, 0) - m_O2Axis.getLowCoord(0, 0);
		spanZ = m_O1Axis.getHighCoord(0, 0) - m_O1Axis.getLowCoord(0, 0);

		double originalSpanX = spanX;
		double originalSpanZ = spanZ;
		spanMin = (spanX < spanZ ? spanX : spanZ);

		if (m_bRiserSquareRisers)
		{
			spanX = spanMin;
			spanZ = spanMin;
		}

		ptSize = new Point3d(spanX, spanY, spanZ);

		firstSeriesX = m_O2Axis.getLowCoord(0, firstSeries);
		lastSeriesX = m_O2Axis.getLowCoord(0, lastSeries);
		lastGroupZ = m_O1Axis.getLowCoord(0, lastGroup);
		firstGroupZ = m_O1Axis.getLowCoord(0, firstGroup);

		if (m_bRiserSquareRisers && (originalSpanX != spanMin))
		{
			firstSeriesX += (originalSpanX - spanMin) / 2.0;
			lastSeriesX += (originalSpanX - spanMin) / 2.0;
		}

		if (m_bRiserSquareRisers && (originalSpanZ != spanMin))
		{
			lastGroupZ += (originalSpanZ - spanMin) / 2.0;
			firstGroupZ += (originalSpanZ - spanMin) / 2.0;
		}

		// Corner names read series then group: ptFirstLast is the first series at the last group.
		Point3d ptFirstLast = new Point3d(firstSeriesX, minY, lastGroupZ);
		Point3d ptLastLast = new Point3d(lastSeriesX, minY, lastGroupZ);
		Point3d ptFirstFirst = new Point3d(firstSeriesX, minY, firstGroupZ);
		Point3d ptLastFirst = new Point3d(lastSeriesX, minY, firstGroupZ);

		identObj = new IdentObj(517, firstSeries, lastGroup);
		mfFirstLast = new Model3DRectSolid(this, identObj, null, ptFirstLast, ptSize,
				(boolean[][]) null, m_bColorAutoshadeRisers, m_bCanUseSimpleVis);

		identObj = new IdentObj(517, lastSeries, lastGroup);
		mfLastLast = new Model3DRectSolid(this, identObj, null, ptLastLast, ptSize,
				(boolean[][]) null, m_bColorAutoshadeRisers, m_bCanUseSimpleVis);

		identObj = new IdentObj(517, firstSeries, firstGroup);
		mfFirstFirst = new Model3DRectSolid(this, identObj, null, ptFirstFirst, ptSize,
				(boolean[][]) null, m_bColorAutoshadeRisers, m_bCanUseSimpleVis);

		identObj = new IdentObj(517, lastSeries, firstGroup);
		mfLastFirst = new Model3DRectSolid(this, identObj, null, ptLastFirst, ptSize,
				(boolean[][]) null, m_bColorAutoshadeRisers, m_bCanUseSimpleVis);

		// Transforming and then projecting gives each corner's eight vertices in 2D virtual
		// coordinates, kept as doubles for interpolation.
		mfFirstLast.transformVertices();
		mfLastLast.transformVertices();
		mfFirstFirst.transformVertices();
		mfLastFirst.transformVertices();

		double firstLastX[] = new double[8];
		double firstLastY[] = new double[8];
		double lastLastX[] = new double[8];
		double lastLastY[] = new double[8];

		double firstFirstX[] = new double[8];
		double firstFirstY[] = new double[8];
		double lastFirstX[] = new double[8];
		double lastFirstY[] = new double[8];

		mfFirstLast.projectVerticesInDouble(firstLastX, firstLastY);
		mfLastLast.projectVerticesInDouble(lastLastX, lastLastY);

		mfFirstFirst.projectVerticesInDouble(firstFirstX, firstFirstY);
		mfLastFirst.projectVerticesInDouble(lastFirstX, lastFirstY);

		BlackBoxIF bb = null;

		double seriesLowX[] = new double[8];
		double seriesLowY[] = new double[8];
		double seriesHighX[] = new double[8];
		double seriesHighY[] = new double[8];

		double seriesDeltaLX[] = new double[8];
		double seriesDeltaLY[] = new double[8];

		double groupLowX[] = new double[8];
		double groupLowY[] = new double[8];
		double groupHighX[] = new double[8];
		double groupHighY[] = new double[8];

		int i = 0;
		// k is the visible position used for interpolation; i is the absolute series used for data
		// and colors.
		for (k = 0; k < m_nSeries; k++)
		{
			i = serEnum.seriesAt(k);
			PfjAssert.pfjAssert((i >= 0) && (i < m_nTotalSeries));

			if (m_nEffColorMode == 1)
			{
				bb = assignSeriesColor(i, 0);
			}

			// interpolate the series along the last and first group edges
			for (j = 0; j < 8; j++)
			{
				// Position k of m_nSeries along each edge, from the first series at k = 0 to the
				// last at k = m_nSeries - 1. Low vertices follow the last-group corners and high
				// ones the first-group corners, and the per-group step is their difference over
				// m_nGroups - 1. Example: 5 series, k = 2, corner X values 100 and 500 give 100 +
				// 2 * 400 / 4 = 300.
				seriesLowX[j] = firstLastX[j] + k * (lastLastX[j] - firstLastX[j])
						/ (m_nSeries - 1);
				seriesLowY[j] = firstLastY[j] + k * (lastLastY[j] - firstLastY[j])
						/ (m_nSeries - 1);
				seriesHighX[j] = firstFirstX[j] + k * (lastFirstX[j] - firstFirstX[j])
						/ (m_nSeries - 1);
				seriesHighY[j] = firstFirstY[j] + k * (lastFirstY[j] - firstFirstY[j])
						/ (m_nSeries - 1);
				seriesDeltaLX[j] = (seriesHighX[j] - seriesLowX[j]) / (m_nGroups - 1);
				seriesDeltaLY[j] = (seriesHighY[j] - seriesLowY[j]) / (m_nGroups - 1);
			}

			for (j = 0; j < m_nGroups; j++)
			{
				int m = groupEnum.groupAt(j);
				PfjAssert.pfjAssert((m >= 0) && (m < m_nTotalGroups));

				if (m_dataOK[i][m])
				{
					for (int z = 0; z < 8; z++)
					{
						// Group position j walks from the last-group row at j = 0 toward the
						// first-group row at j = m_nGroups - 1. All eight vertices start as copies
						// of the full-height riser at that spot.
						groupLowX[z] = seriesLowX[z] + j * seriesDeltaLX[z];
						groupLowY[z] = seriesLowY[z] + j * seriesDeltaLY[z];
						groupHighX[z] = groupLowX[z];
						groupHighY[z] = groupLowY[z];
					}

					double rawY = m_rawValues[i][m];

					// Fraction of the axis span. Example: axis 0..100 and value 25 give 0.25, so
					// vertices 2, 3, 6 and 7 land a quarter of the way from vertices 1, 0, 5 and 4
					// toward their full-height positions.
					double ratio = (rawY - minVal) / (maxVal - minVal);

					groupHighX[2] = groupHighX[1] + ratio * (groupHighX[2] - groupHighX[1]);
					groupHighY[2] = groupHighY[1] + ratio * (groupHighY[2] - groupHighY[1]);

					groupHighX[3] = groupHighX[0] + ratio * (groupHighX[3] - groupHighX[0]);
					groupHighY[3] = groupHighY[0] + ratio * (groupHighY[3] - groupHighY[0]);

					groupHighX[6] = groupHighX[5] + ratio * (groupHighX[6] - groupHighX[5]);
					groupHighY[6] = groupHighY[5] + ratio * (groupHighY[6] - groupHighY[5]);

					groupHighX[7] = groupHighX[4] + ratio * (groupHighX[7] - groupHighX[4]);
					groupHighY[7] = groupHighY[4] + ratio * (groupHighY[7] - groupHighY[4]);

					identObj = new IdentObj(517, i, m);

					if (m_nEffColorMode != 1)
					{
						bb = assignSeriesColor(i, m);
					}
					BlackBoxIF workingBb;
					workingBb = getMissingDataBlackBox(i, m);
					if (workingBb == null)
					{
						workingBb = bb;
					}

					// Only the projected polygons are built here; drawRiser does not read vertex
					// 4.
					drawRiser(identObj, workingBb, groupHighX, groupHighY);
				}
			}
		}
	}

	/**
	 * Turns one riser's corner and signed size into a model chosen by chart type, computes its
	 * grids, then displays it at once when m_bSafeAngle is set or queues it in m_objectList.
	 * Returns null when the type needs a next point that is absent or not plottable. Both points
	 * are copied first, so callers may reuse theirs.
	 */
	public Model3DFlatFace defineRiserObject(SeriesEnumerator p_serEnum,
			GroupsEnumerator p_groupEnum, IdentObj p_identObj, BlackBoxIF p_bb,
			Point3d p_ptStart, Point3d p_ptEnd, boolean p_isFullEdges[][])
	{
		int nSeries;
		int nGroup;
		double dYAxisCoord;
		double dYAxisBottom;
		Point3d ptSize;
		Point3d ptCorner;
		double rawValue;
		boolean bFlipped;
		double thickZ;
		double dNegZPenalty;
		int nClipBackL;
		int nClipFrontL;
		double dClipBackLowerPos;
		double dClipBackUpperPos;
		double dClipBackLowerFuncX;
		double dClipBackUpperFuncX;
		double dClipFrontLowerPos;
		double dClipFrontUpperPos;
		double dClipFrontLowerFuncX;
		double dClipFrontUpperFuncX;
		double dClipMidPos;
		double dClipMidFuncX;
		Point3d ptVertices[];
		Model3DFlatFace flatFace;

		flatFace = null;
		rawValue = 0.0;

		ptCorner = new Point3d(p_ptStart);
		ptSize = new Point3d(p_ptEnd);

		nSeries = p_identObj.getSeriesID();
		nGroup = p_identObj.getGroupID();

		bFlipped = false;
		// The cell's own Y coordinate; the connected types compare it with the next cell's
		// coordinate.
		dYAxisCoord = m_numYCoords[nSeries][nGroup];
		dNegZPenalty = 0.0;
		// A negative height means the value lies below the start. The corner moves down by that
		// amount and the size becomes positive, and bFlipped records the change for the pyramid
		// models.
		if (ptSize.y < 0.0)
		{
			bFlipped = true;
			ptCorner.y = ptCorner.y + ptSize.y;
			ptSize.y = -ptSize.y;
		}

		// Raised-origin types replace the riser with a slab whose thickness is
		// m_nRiser3DThicknessY percent of the width, the depth or the larger of both. Example:
		// width 300 at 20 percent gives a 60-unit slab.
		if (m_gt.is3DRaisedOrigin())
		{
			dYAxisBottom = ptCorner.y;
			if (m_gt.is3DConnectSeries())
			{
				thickZ = ptSize.x * m_nRiser3DThicknessY / 100.0;
			}
			else if (m_gt.is3DConnectGroups())
			{
				thickZ = ptSize.z * m_nRiser3DThicknessY / 100.0;
			}
			else
			{
				thickZ = Math.max(ptSize.x, ptSize.z) * m_nRiser3DThicknessY / 100.0;
			}

			if (m_gt.is3DFloating())
			{
				// Floating types centre the slab on the value end: the bottom end when flipped,
				// the top end otherwise.
				if (bFlipped)
				{
					ptCorner.y = ptCorner.y - thickZ / 2.0;
				}
				else
				{
					ptCorner.y = ptCorner.y + ptSize.y - thickZ / 2.0;
				}
				ptSize.y = thickZ;
				// make sure it doesn't go through the floor
				if (ptCorner.y < m_fCubeWallThickY)
				{
					// The slab is cut at the floor top and loses the part below it. Example: a
					// corner at 250 with the floor top at 300 loses 50 units of height.
					ptSize.y = ptSize.y - (m_fCubeWallThickY - ptCorner.y);
					ptCorner.y = m_fCubeWallThickY;
				}
			}
			else
			{
				// Otherwise the slab hangs down from the value by its thickness, and non-ribbon
				// types stop at the floor top. The size becomes the original top minus the new
				// corner, so the slab still ends at the value. Example: bottom 300, size 1000,
				// thickness 60 give corner 1240 and size 60.
				ptCorner.y = ptCorner.y + ptSize.y - thickZ;
				if ((ptCorner.y < m_fCubeWallThickY) && !m_gt.is3DRibbonType()) // use floor if no room below
				{
					ptCorner.y = m_fCubeWallThickY;
				}
				ptSize.y = ptSize.y + dYAxisBottom - ptCorner.y;
			}
		}

		// m_gt is matched against these type numbers in turn; any type not listed falls through to
		// a rectangular solid.
		if (m_gt.equals(0))
		{
			flatFace = new Model3DRectSolid(this, p_identObj, p_bb, ptCorner, ptSize, p_isFullEdges,
					m_bColorAutoshadeRisers, m_bCanUseSimpleVis);
		}
		else if (m_gt.equals(1))
		{
			flatFace = new Model3DRectPyramid(this, p_identObj, p_bb, ptCorner, ptSize,
					p_isFullEdges, m_bColorAutoshadeRisers, bFlipped);
		}
		else if (m_gt.equals(2))
		{
			flatFace = new Model3DOctagonSolid(this, p_identObj, p_bb, ptCorner, ptSize,
					p_isFullEdges, m_bColorAutoshadeRisers);
		}
		else if (m_gt.equals(4))
		{
			flatFace = new Model3DRectSolid(this, p_identObj, p_bb, ptCorner, ptSize, p_isFullEdges,
					m_bColorAutoshadeRisers, m_bCanUseSimpleVis);
		}
		else if (m_gt.equals(5))
		{
			flatFace = new Model3DRectPyramid(this, p_identObj, p_bb, ptCorner, ptSize,
					p_isFullEdges, m_bColorAutoshadeRisers, bFlipped);
		}
		else if (m_gt.equals(6))
		{
			// This type joins each point to the next group's point, so the last group yields no
			// model. A model is built only when that next cell is plottable and, with a floor
			// shown, at least one of the two Y coordinates reaches the floor top.
			if (p_groupEnum.hasMoreElements())
			{
				nGroup = p_groupEnum.peekAtNextGroup();
				if ((m_dataOK[nSeries][nGroup])
						&& ((!m_bCubeDisplay3DFloor) || (dYAxisCoord >= m_fCubeWallThickY) || (m_numYCoords[nSeries][nGroup] >= m_fCubeWallThickY)))
				{
					flatFace = new Model3DModRectSolid(this, p_identObj, p_bb, ptCorner, ptSize,
							p_isFullEdges, m_bColorAutoshadeRisers);
					dYAxisCoord = m_numYCoords[nSeries][nGroup];
					// The face that is modified depends on whether the group axis is descending.
					if (m_O1Axis.isDescending())
					{
						((Model3DModRectSolid) flatFace).modBackFace(dYAxisCoord, ptCorner.y,
								m_bCubeDisplay3DFloor, m_fCubeWallThickY);
					}
					else
					{
						((Model3DModRectSolid) flatFace).modFrontFace(dYAxisCoord, ptCorner.y,
								m_bCubeDisplay3DFloor, m_fCubeWallThickY);
					}
				}
			}
		}
		else if (m_gt.equals(7))
		{
			// Group ribbon: the edge at ptCorner.z uses this point's coordinate dYAxisCoord, and
			// the edge at ptCorner.z + ptSize.z uses the next group's coordinate dYAxisBottom;
			// each edge is ptSize.y thick.
			if (p_groupEnum.hasMoreElements())
			{
				nGroup = p_groupEnum.peekAtNextGroup();
				if (nGroup == -1) return null;

				if (!m_dataOK[nSeries][nGroup]) return null;

				dYAxisBottom = m_numYCoords[nSeries][nGroup];

				if ((!m_bCubeDisplay3DFloor) || (dYAxisBottom >= m_fCubeWallThickY)
						|| (dYAxisCoord >= m_fCubeWallThickY))
				{
					// Clip code for each edge when the floor is shown. 0: the edge stays above the
					// floor top. 1: only its lower end dips below and is raised to the floor top.
					// 2: the whole edge is under the floor, and its end moves along Z to where the
					// ribbon crosses the floor.
					nClipBackL = 0;
					nClipFrontL = 0;

					// find where the ribbon meets the floor
					if (m_bCubeDisplay3DFloor)
					{
						if (dYAxisBottom - ptSize.y < m_fCubeWallThickY)
						{
							if (dYAxisBottom < m_fCubeWallThickY)
							{
								nClipFrontL = 2;
							}
							else
							{
								nClipFrontL = 1;
							}
						}
						if (dYAxisCoord - ptSize.y < m_fCubeWallThickY)
						{
							if (dYAxisCoord < m_fCubeWallThickY)
							{
								nClipBackL = 2;
							}
							else
							{
								nClipBackL = 1;
							}
						}
					}

					if (nClipFrontL == 0)
					{
						dClipFrontLowerPos = dYAxisBottom - ptSize.y;
						dClipFrontUpperPos = dYAxisBottom;
						dClipFrontLowerFuncX = 1.0;
						dClipFrontUpperFuncX = 1.0;
					}
					else if (nClipFrontL == 1)
					{
						// go to the bottom.
						dClipFrontLowerPos = m_fCubeWallThickY;
						dClipFrontUpperPos = dYAxisBottom;
						dClipFrontLowerFuncX = 1.0;
						dClipFrontUpperFuncX = 1.0;
					}
					else if (nClipFrontL == 2)
					{
						dClipFrontLowerPos = m_fCubeWallThickY;
						dClipFrontUpperPos = m_fCubeWallThickY;
						// Crossing fraction from this edge toward the next: (this Y - floor) /
						// (this Y - next Y). Example: this Y 1000, next Y -200 and floor 300 give
						// 700 / 1200, about 0.58 of the depth.
						dClipFrontUpperFuncX = (dYAxisCoord - m_fCubeWallThickY)
								/ (dYAxisCoord - dYAxisBottom);

						if (nClipBackL == 0)
						{
							dClipFrontLowerFuncX = ((dYAxisCoord - ptSize.y) - m_fCubeWallThickY)
									/ (dYAxisCoord - dYAxisBottom);
						}
						else
						{
							dClipFrontLowerFuncX = dClipFrontUpperFuncX;
						}
					}
					else
					{
						throw new AssertionException("oops, unknown nClipFront = " + nClipFrontL);
					}

					if (nClipBackL == 0)
					{
						dClipBackLowerPos = dYAxisCoord - ptSize.y;
						dClipBackUpperPos = dYAxisCoord;
						dClipBackLowerFuncX = 0.0;
						dClipBackUpperFuncX = 0.0;
					}
					else if (nClipBackL == 1)
					{
						dClipBackLowerPos = m_fCubeWallThickY;
						dClipBackUpperPos = dYAxisCoord;
						dClipBackLowerFuncX = 0.0;
						dClipBackUpperFuncX = 0.0;
					}
					else if (nClipBackL == 2)
					{
						dClipBackLowerPos = m_fCubeWallThickY;
						dClipBackUpperPos = m_fCubeWallThickY;
						dClipBackUpperFuncX = (m_fCubeWallThickY - dYAxisCoord)
								/ (dYAxisBottom - dYAxisCoord);

						if (nClipFrontL == 0)
						{
							dClipBackLowerFuncX = (m_fCubeWallThickY - (dYAxisCoord - ptSize.y))
									/ (dYAxisBottom - dYAxisCoord);
						}
						else
						{
							dClipBackLowerFuncX = dClipBackUpperFuncX;
						}
					}
					else
					{
						throw new AssertionException("oops, unknown nClipBack = " + nClipBackL);
					}

					// Vertices 4 and 5 mark where the lower surface meets the floor when exactly
					// one edge is only partly clipped; otherwise they repeat the back lower
					// position.
					if ((nClipFrontL == 0) && (nClipBackL == 1))
					{
						dClipMidPos = m_fCubeWallThickY;
						dClipMidFuncX = (m_fCubeWallThickY - (dYAxisCoord - ptSize.y))
								/ (dYAxisBottom - dYAxisCoord);
					}
					else if ((nClipFrontL == 1) && (nClipBackL == 0))
					{
						dClipMidPos = m_fCubeWallThickY;
						dClipMidFuncX = ((dYAxisCoord - ptSize.y) - m_fCubeWallThickY)
								/ (dYAxisCoord - dYAxisBottom);
					}
					else
					{
						dClipMidPos = dClipBackLowerPos;
						dClipMidFuncX = dClipBackLowerFuncX;
					}

					// Ten vertices in pairs at x and x + width: front lower, front upper, middle,
					// back lower, back upper, each at the Z position its fraction gives.
					ptVertices = new Point3d[10];

					ptVertices[0] = new Point3d(ptCorner.x,
							dClipFrontLowerPos, ptCorner.z + dClipFrontLowerFuncX * ptSize.z);

					ptVertices[1] = new Point3d(ptCorner.x + ptSize.x,
							dClipFrontLowerPos, ptCorner.z + dClipFrontLowerFuncX * ptSize.z);

					ptVertices[2] = new Point3d(ptCorner.x,
							dClipFrontUpperPos, ptCorner.z + dClipFrontUpperFuncX * ptSize.z);

					ptVertices[3] = new Point3d(ptCorner.x + ptSize.x,
							dClipFrontUpperPos, ptCorner.z + dClipFrontUpperFuncX * ptSize.z);

					ptVertices[4] = new Point3d(ptCorner.x, dClipMidPos, ptCorner.z
							+ dClipMidFuncX * ptSize.z);

					ptVertices[5] = new Point3d(ptCorner.x + ptSize.x, dClipMidPos, ptCorner.z
							+ dClipMidFuncX * ptSize.z);

					ptVertices[6] = new Point3d(ptCorner.x, dClipBackLowerPos, ptCorner.z
							+ dClipBackLowerFuncX * ptSize.z);

					ptVertices[7] = new Point3d(ptCorner.x + ptSize.x, dClipBackLowerPos, ptCorner.z
							+ dClipBackLowerFuncX * ptSize.z);

					ptVertices[8] = new Point3d(ptCorner.x, dClipBackUpperPos, ptCorner.z
							+ dClipBackUpperFuncX * ptSize.z);

					ptVertices[9] = new Point3d(ptCorner.x + ptSize.x, dClipBackUpperPos, ptCorner.z
							+ dClipBackUpperFuncX * ptSize.z);

					flatFace = new Model3DRibbonSeriesSolid(this, p_identObj, p_bb, ptCorner,
							ptSize, ptVertices, p_isFullEdges, m_bColorAutoshadeRisers);
				}
			}
		}
		else if (m_gt.equals(9))
		{
			// Series-connected type: the same rule as the group version, but it peeks at the next
			// series in the same group.
			if (p_serEnum.hasMoreElements())
			{
				nSeries = p_serEnum.peekAtNextSeries();
				if ((m_dataOK[nSeries][nGroup])
						&& ((!m_bCubeDisplay3DFloor) || (dYAxisCoord >= m_fCubeWallThickY) || (m_numYCoords[nSeries][nGroup] >= m_fCubeWallThickY)))
				{
					flatFace = new Model3DModRectSolid(this, p_identObj, p_bb, ptCorner, ptSize,
							p_isFullEdges, m_bColorAutoshadeRisers);
					dYAxisBottom = m_numYCoords[nSeries][nGroup];
					((Model3DModRectSolid) flatFace).modRightFace(dYAxisBottom, ptCorner.y,
							m_bCubeDisplay3DFloor, m_fCubeWallThickY);
				}
			}
		}
		else if (m_gt.equals(10))
		{
			// Series ribbon: the same clipping as the group ribbon, but the fractions apply along
			// X instead of Z. This point's edge sits at the corner's X and the next series' edge
			// at ptCorner.x + ptSize.x.
			if (p_serEnum.hasMoreElements())
			{
				nSeries = p_serEnum.peekAtNextSeries();
				if (nSeries == -1) return null;

				if (!m_dataOK[nSeries][nGroup]) return null;

				dYAxisBottom = m_numYCoords[nSeries][nGroup];

				if ((!m_bCubeDisplay3DFloor) || (dYAxisCoord >= m_fCubeWallThickY)
						|| (dYAxisBottom >= m_fCubeWallThickY))
				{

					nClipBackL = 0;
					nClipFrontL = 0;

					if (m_bCubeDisplay3DFloor)
					{
						if (dYAxisCoord - ptSize.y < m_fCubeWallThickY)
						{
							if (dYAxisCoord < m_fCubeWallThickY)
							{
								nClipBackL = 2;
							}
							else
							{
								nClipBackL = 1;
							}
						}
						if (dYAxisBottom - ptSize.y < m_fCubeWallThickY)
						{
							if (dYAxisBottom < m_fCubeWallThickY)
							{
								nClipFrontL = 2;
							}
							else
							{
								nClipFrontL = 1;
							}
						}
					}

					if (nClipBackL == 0)
					{
						dClipBackLowerPos = dYAxisCoord - ptSize.y;
						dClipBackUpperPos = dYAxisCoord;
						dClipBackLowerFuncX = 0.0;
						dClipBackUpperFuncX = 0.0;
					}
					else if (nClipBackL == 1)
					{
						dClipBackLowerPos = m_fCubeWallThickY;
						dClipBackUpperPos = dYAxisCoord;
						dClipBackLowerFuncX = 0.0;
						dClipBackUpperFuncX = 0.0;
					}
					else if (nClipBackL == 2)
					{
						dClipBackLowerPos = m_fCubeWallThickY;
						dClipBackUpperPos = m_fCubeWallThickY;
						dClipBackUpperFuncX = (m_fCubeWallThickY - dYAxisCoord)
								/ (dYAxisBottom - dYAxisCoord);

						if (nClipFrontL == 0)
						{
							dClipBackLowerFuncX = (m_fCubeWallThickY - (dYAxisCoord - ptSize.y))
									/ (dYAxisBottom - dYAxisCoord);
						}
						else
						{
							dClipBackLowerFuncX = dClipBackUpperFuncX;
						}
					}
					else
					{
						throw new AssertionException("oops, unknown nClipBack = " + nClipBackL);
					}

					if (nClipFrontL == 0)
					{
						dClipFrontLowerPos = dYAxisBottom - ptSize.y;
						dClipFrontUpperPos = dYAxisBottom;
						dClipFrontUpperFuncX = 1.0;
						dClipFrontLowerFuncX = 1.0;
					}
					else if (nClipFrontL == 1)
					{
						dClipFrontLowerPos = m_fCubeWallThickY;
						dClipFrontUpperPos = dYAxisBottom;
						dClipFrontUpperFuncX = 1.0;
						dClipFrontLowerFuncX = 1.0;
					}
					else if (nClipFrontL == 2)
					{
						dClipFrontLowerPos = m_fCubeWallThickY;
						dClipFrontUpperPos = m_fCubeWallThickY;
						dClipFrontLowerFuncX = (dYAxisCoord - m_fCubeWallThickY)
								/ (dYAxisCoord - dYAxisBottom);
						if (nClipBackL == 0)
						{
							dClipFrontUpperFuncX = ((dYAxisCoord - ptSize.y) - m_fCubeWallThickY)
									/ (dYAxisCoord - dYAxisBottom);
						}
						else
						{
							dClipFrontUpperFuncX = dClipFrontLowerFuncX;
						}
					}
					else
					{
						throw new AssertionException("oops, unknown nClipFront = " + nClipFrontL);
					}

					if ((nClipFrontL == 0) && (nClipBackL == 1))
					{
						dClipMidPos = m_fCubeWallThickY;
						dClipMidFuncX = 1.0 - (m_fCubeWallThickY - (dYAxisBottom - ptSize.y))
								/ (dYAxisCoord - dYAxisBottom);
					}
					else if ((nClipFrontL == 1) && (nClipBackL == 0))
					{
						dClipMidPos = m_fCubeWallThickY;
						dClipMidFuncX = 1.0 - ((dYAxisBottom - ptSize.y) - m_fCubeWallThickY)
								/ (dYAxisBottom - dYAxisCoord);
					}
					else
					{
						dClipMidPos = dClipFrontLowerPos;
						dClipMidFuncX = dClipFrontUpperFuncX;
					}

					ptVertices = new Point3d[10];

					// Here the vertex pairs run along Z, at ptCorner.z and ptCorner.z + ptSize.z,
					// and each fraction sets X.
					ptVertices[0] = new Point3d(ptCorner.x + dClipBackLowerFuncX * ptSize.x,
							dClipBackLowerPos, ptCorner.z);

					ptVertices[1] = new Point3d(ptCorner.x + dClipBackLowerFuncX * ptSize.x,
							dClipBackLowerPos, ptCorner.z + ptSize.z);

					ptVertices[2] = new Point3d(ptCorner.x + dClipBackUpperFuncX * ptSize.x,
							dClipBackUpperPos, ptCorner.z);

					ptVertices[3] = new Point3d(ptCorner.x + dClipBackUpperFuncX * ptSize.x,
							dClipBackUpperPos, ptCorner.z + ptSize.z);

					ptVertices[4] = new Point3d(ptCorner.x + dClipMidFuncX * ptSize.x, dClipMidPos,
							ptCorner.z);

					ptVertices[5] = new Point3d(ptCorner.x + dClipMidFuncX * ptSize.x, dClipMidPos,
							ptCorner.z + ptSize.z);

					ptVertices[6] = new Point3d(ptCorner.x + dClipFrontUpperFuncX * ptSize.x,
							dClipFrontLowerPos, ptCorner.z);

					ptVertices[7] = new Point3d(ptCorner.x + dClipFrontUpperFuncX * ptSize.x,
							dClipFrontLowerPos, ptCorner.z + ptSize.z);

					ptVertices[8] = new Point3d(ptCorner.x + dClipFrontLowerFuncX * ptSize.x,
							dClipFrontUpperPos, ptCorner.z);

					ptVertices[9] = new Point3d(ptCorner.x + dClipFrontLowerFuncX * ptSize.x,
							dClipFrontUpperPos, ptCorner.z + ptSize.z);

					flatFace = new Model3DRibbonGroupSolid(this, p_identObj, p_bb, ptCorner, ptSize,
							ptVertices, p_isFullEdges, m_bColorAutoshadeRisers);
				}
			}
		}
		else
		{
			// Default model for any type not matched above.
			flatFace = new Model3DRectSolid(this, p_identObj, p_bb, ptCorner, ptSize, p_isFullEdges,
					m_bColorAutoshadeRisers, m_bCanUseSimpleVis);
		}

		// Grids are computed before the model is displayed or queued.
		if (flatFace != null) flatFace.calcGrids();

		if (flatFace != null)
		{
			// Models are kept only when m_bSafeAngle is false, the same condition under which calc
			// sorts and displays the list.
			if (m_bSafeAngle)
			{
				flatFace.display();
			}
			else
			{
				m_objectList.addElement(flatFace);
			}
		}

		return (flatFace);
	}

	// values presumed to come into the program as a continuous number
	// within the given range. This is transformed into the VC system
	// of the underlying code: result = offset + factor * input.

	protected double denormalize(double input, double rawLimit1, double rawLimit2, double factor,
			double offset)
	{
		// Out-of-range inputs are reported as warnings and clamped rather than rejected. Example:
		// a size setting of 150 is clamped to 100 and gives 2000 + 200 * 100 = 22000.
		double result;

		// error handling
		if (input < rawLimit1)
		{
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: property value (" + input + ") set to minimum (" + rawLimit1 + ")",
					null);
			input = rawLimit1;
		}
		else if (input > rawLimit2)
		{
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: property value (" + input + ") set to maximum (" + rawLimit2 + ")",
					null);
			input = rawLimit2;
		}
		result = offset + factor * input;

		return (result);
	}

	// Geometric version; used for zoom and focus.
	// result = vcMIN * pow(base, input)

	protected double denormalizeGeom(double input, double NEWmin, double NEWmax, double base,
			double vcMIN)
	{
		// Same clamping as denormalize. Example with focus: input 0 returns FOCUS_MULT itself,
		// about 0.557, and input 50 about 1.0.
		double result;

		// error handling
		if (input < NEWmin)
		{
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: property value (" + input + ") set to minimum (" + NEWmin + ")",
					null);
			input = NEWmin;
		}
		else if (input > NEWmax)
		{
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: property value (" + input + ") set to maximum (" + NEWmax + ")",
					null);
			input = NEWmax;
		}
		result = Math.pow(base, input) * vcMIN;
		return (result);
	}

	/**
	 * Displays the queued riser models in list order between the walls' bracket calls. That order
	 * is the one sort3DObjects leaves, so sort3DObjects must run first, and it is valid only when
	 * m_bSafeAngle is false.
	 */
	public void displayAll3DObjects()
	{
		Model3DFlatFace obj;
		int i;
		int nItemCount;

		PfjAssert.pfjAssert(!m_bSafeAngle && (m_objectList != null));

		m_Floor.preDisplay();
		m_LWall.preDisplay();
		m_RWall.preDisplay();

		nItemCount = m_objectList.size();
		for (i = 0; i < nItemCount; ++i)
		{
			obj = (Model3DFlatFace) m_objectList.elementAt(i);
			obj.display();
		}

		m_RWall.postDisplay();
		m_LWall.postDisplay();
		m_Floor.postDisplay();
	}

	/**
	 * Builds three polygons for an interpolated riser from projected vertices truncated to int:
	 * 0-1-2-3, 3-2-6-7 and 1-5-6-2, each closed by repeating its first point. The two side
	 * polygons take copies of the id with the misc id raised by 2 and 4. The DetPolygon objects
	 * are not kept; all their effect comes from constructors that receive m_Detectiv.
	 */
	public void drawRiser(IdentObj p_identObj, BlackBoxIF p_bb, double[] p_ptsX, double[] p_ptsY)
	{
		Polygon pgTopFaces;
		Polygon pgRSideFaces;
		Polygon pgLSideFaces;
		IdentObj sideIdentObj;

		pgTopFaces = new Polygon();

		int i0_x = (int) p_ptsX[0];
		int i0_y = (int) p_ptsY[0];
		int i1_x = (int) p_ptsX[1];
		int i1_y = (int) p_ptsY[1];
		int i2_x = (int) p_ptsX[2];
		int i2_y = (int) p_ptsY[2];
		int i3_x = (int) p_ptsX[3];
		int i3_y = (int) p_ptsY[3];
		int i6_x = (int) p_ptsX[6];
		int i6_y = (int) p_ptsY[6];

		pgTopFaces.addPoint(i0_x, i0_y);
		pgTopFaces.addPoint(i1_x, i1_y);
		pgTopFaces.addPoint(i2_x, i2_y);
		pgTopFaces.addPoint(i3_x, i3_y);
		pgTopFaces.addPoint(i0_x, i0_y);

		new DetPolygon(m_Detectiv, p_identObj, pgTopFaces, p_bb, null, 1.0, true);

		pgRSideFaces = new Polygon();

		pgRSideFaces.addPoint(i3_x, i3_y);
		pgRSideFaces.addPoint(i2_x, i2_y);
		pgRSideFaces.addPoint(i6_x, i6_y);
		pgRSideFaces.addPoint((int) p_ptsX[7], (int) p_ptsY[7]);

		pgRSideFaces.addPoint(i3_x, i3_y);

		sideIdentObj = new IdentObj(p_identObj);
		sideIdentObj.incrMiscID(2);
		new DetPolygon(m_Detectiv, sideIdentObj, pgRSideFaces, p_bb, null, 1.0, true);

		pgLSideFaces = new Polygon();

		pgLSideFaces.addPoint(i1_x, i1_y);
		pgLSideFaces.addPoint((int) p_ptsX[5], (int) p_ptsY[5]);
		pgLSideFaces.addPoint(i6_x, i6_y);
		pgLSideFaces.addPoint(i2_x, i2_y);

		pgLSideFaces.addPoint(i1_x, i1_y);

		sideIdentObj = new IdentObj(p_identObj);
		sideIdentObj.incrMiscID(4);
		new DetPolygon(m_Detectiv, sideIdentObj, pgLSideFaces, p_bb, null, 1.0, true);

	}

	/**
	 * Draws the cube outline in XOR mode, where drawing the same line twice restores the pixels.
	 * The previous frame's lines are redrawn first to erase them. Then the points are rebuilt from
	 * the current sizes, transformed through m_matrix, projected and drawn, and the 2D points are
	 * kept for the next erase.
	 */
	public void drawWireframe()
	{
		int i;
		Point3d ptTemp;
		Graphics displayContext;

		ptTemp = new Point3d();
		double baseZ;

		displayContext = m_Perspective.getGraphicsContext();

		// if previously drawn, erase the old wireframe by drawing it again in XOR mode
		if (m_bAlreadyDrawn)
		{
			displayContext.setXORMode(Color.yellow);
			for (i = 0; i < CONNECTIONS; ++i)
			{
				drawWireframeLine(displayContext, m_wirePts2D[m_Connect[i][0]],
						m_wirePts2D[m_Connect[i][1]]);
			}
			displayContext.setPaintMode();
		}

		// Computed on every call, but only the first call after copyViewParams adds it to the
		// viewer Z.
		baseZ = getMinCubeViewerZ();
		if (m_bViewRawViewerZ)
		{
			m_fViewViewerZ += baseZ;
			m_bViewRawViewerZ = false;
		}

		setWireframePoints();
		// xform and project
		for (i = 0; i < WIREPOINTS; ++i)
		{
			ptTemp.copy(m_wirePts3D[i]);
			transformPoint3d(ptTemp);
			m_wirePts2D[i] = projectPoint3d(ptTemp);
		}

		displayContext.setXORMode(Color.yellow);
		for (i = 0; i < CONNECTIONS; ++i)
		{
			drawWireframeLine(displayContext, m_wirePts2D[m_Connect[i][0]],
					m_wirePts2D[m_Connect[i][1]]);
		}
		displayContext.setPaintMode();
		// Releases the context fetched above, after paint mode is restored.
		displayContext.dispose();

		m_bAlreadyDrawn = true;
	}

	/**
	 * Converts both endpoints from virtual to device coordinates before drawing. It passes copies,
	 * not the stored wireframe points, to the converter.
	 */
	public void drawWireframeLine(Graphics displayContext, Point src, Point dest)
	{
		Point pt0_V;
		Point pt1_V;
		Point pt0_D;
		Point pt1_D;

		pt0_V = new Point(src.x, src.y);
		pt1_V = new Point(dest.x, dest.y);

		pt0_D = m_Perspective.m_VC.virtToDest(pt0_V);
		pt1_D = m_Perspective.m_VC.virtToDest(pt1_V);

		displayContext.drawLine(pt0_D.x, pt0_D.y, pt1_D.x, pt1_D.y);
	}

	/**
	 * Returns prescaled limits when findPreScaledLimits provides them. Otherwise it scans every
	 * series and group, including those the enumerators may skip, and feeds each valid value to
	 * MinMaxObj, leaving out values of 0 or less on a log scale. Frame type 1 is the only one
	 * handled; anything else throws.
	 */
	protected MinMaxObj findLimits(int metagroup, int frametype, boolean bAllowZero)
	{
		MinMaxObj minMaxObj;
		MinMaxObj result;
		int s;
		int g;
		DatumObj dataObj;
		double value;

		result = findPreScaledLimits(metagroup, frametype, bAllowZero);
		if (result != null) return (result);

		minMaxObj = new MinMaxObj(bAllowZero);

		if (frametype == 1)
		{
			for (s = 0; s < m_nTotalSeries; ++s)
			{
				for (g = 0; g < m_nTotalGroups; ++g)
				{
					dataObj = getDataValue(s, g, DataItem.DI_GENERAL);
					value = dataObj.m_fValue;
					if (!dataObj.m_bOK) continue;
					if (m_bY1LogScale && (value <= 0.0)) continue;
					minMaxObj.testRawValue(value);
				}
			}
		}
		else
			throw new AssertionException(1, 1, frametype);

		return (minMaxObj);
	}

	/**
	 * Moves the eye along Z by multiplying the viewer distance by factor, and refuses results
	 * outside minViewerZ..minViewerZ + 50000. Example: viewer Z 20000, minimum 15000 and factor
	 * 1.5 give 30000, which is accepted. m32 is scaled by 1.5, and the perspective receives the
	 * new focus and a viewer Z setting of (30000 - 15000) / 500 = 30. m_fViewViewerZ changes only
	 * when copyViewParams reads that setting back.
	 */
	public void focusCube(double factor)
	{
		double minViewerZ;
		double newViewZ;
		Matrix4d mat;
		double eyeDistancePercent;

		mat = getMatrix();
		eyeDistancePercent = m_fViewFocusFactor;
		if (mat == null) return;

		minViewerZ = getMinCubeViewerZ();
		if (m_bViewRawViewerZ)
		{
			m_fViewViewerZ += minViewerZ;
			m_bViewRawViewerZ = false;
		}
		newViewZ = m_fViewViewerZ * factor;
		if (!((newViewZ >= minViewerZ) && (newViewZ <= (minViewerZ + 50000.0))))
		{
			return;
		}

		mat.m32 *= factor; // translate along Z-axis
		m_Perspective.setCubeFocusFactor(normalizeGeom(factor * eyeDistancePercent, 0.0, 100.0,
				JChart_3D.FOCUS_BASE, JChart_3D.FOCUS_MULT));

		m_Perspective.setCubeViewerZ(normalize(newViewZ - minViewerZ, 0.0, 100.0, VIEW_Z_FACTOR,
				VIEW_Z_OFFSET));
	}

	/**
	 * Cube X is the O2 axis, Y is Y1 and Z is O1; any other value throws.
	 */
	public Axis3DObj getAxisObj(int axis)
	{
		Axis3DObj axisObj;

		switch (axis)
		{
			case AXIS_X:
				axisObj = m_O2Axis;
				break;
			case AXIS_Y:
				axisObj = m_Y1Axis;
				break;
			case AXIS_Z:
				axisObj = m_O1Axis;
				break;
			default:
				throw new AssertionException("Invalid Parameter passed !");
		}

		return axisObj;
	}

	/**
	 * Picks a model's fill. Surface charts colored by height use a box chosen from the riser's top
	 * value, snapped to the nearest lower axis label unless exact coloring is on. Everything else
	 * uses the plain lookup by id.
	 */
	public BlackBoxIF getModelBlackBox(IdentObj id)
	{
		BlackBoxIF bb;
		boolean success;
		int sn;
		int gn;
		int yCoord;
		boolean bExact;

		sn = id.getSeriesID();
		gn = id.getGroupID();
		bExact = m_Perspective.getExactColorByHeight();

		// correct for discrete y coloring
		if ((this instanceof JChart_3D_Surf) && (m_Perspective.isColorByHeight())
				&& (sn != -3))
		{
			double value;
			// Unplottable cells give coordinate 0, so they are colored as the value at coordinate
			// 0.
			yCoord = getYCoordForHeight(sn, gn);
			value = getValueFromCoord(yCoord);
			if (!bExact)
			{ // pick lower legend
				Vector legendLabels;
				int mx;
				double lastLabel, label;
				double center;
				int k;

				legendLabels = m_Y1Axis.getNumericLabelsAsDouble();
				mx = legendLabels.size();
				PfjAssert.pfjAssert(mx > 1);
				success = false;

				// Snaps to the lower label when the value is below the midpoint of a label pair.
				// Example: labels 0, 10, 20 and value 14 fail at midpoint 5 and succeed at
				// midpoint 15, giving 10; value 16 passes both tests and takes the last label, 20.
				// Needs at least two labels.
				for (k = 1; (k < mx) && !success; ++k)
				{
					lastLabel = ((Double) (legendLabels.elementAt(k - 1))).doubleValue();
					label = ((Double) (legendLabels.elementAt(k))).doubleValue();
					center = (lastLabel + label) / 2.0;
					if (value < center)
					{
						value = lastLabel;
						success = true;
					}
				}
				if (!success)
				{
					value = ((Double) (legendLabels.elementAt(mx - 1))).doubleValue();
					success = true;
				}
			}

			bb = getBlackBox(id, m_Y1Axis.getValueRelCoord(value));
		}
		else
		{
			bb = getBlackBox(id);
		}

		return (bb);
	}

	/**
	 * Returns the stored Y coordinate, or 0 when the cell is not plottable.
	 */
	protected int getYCoordForHeight(int nSeries, int nGroup)
	{
		// the real (data-)value-dependent highest point of the riser
		int result;

		result = 0;
		if (m_dataOK[nSeries][nGroup])
		{
			result = m_numYCoords[nSeries][nGroup];
		}

		return result;
	}

	public Point3d getCubeSize()
	{
		return (new Point3d(m_fCubeSizeX, m_fCubeSizeY, m_fCubeSizeZ));
	}

	public double getCubeWallThickY()
	{
		return m_fCubeWallThickY;
	}

	public Access getDataAccess()
	{
		return (m_Access);
	}

	public IdentObj getMajorGridId(int axisType)
	{
		IdentObj result;

		result = getAxisObj(axisType).getMajorGridId();
		return (result);
	}

	public Vector getMajorGridPositions(int axisType)
	{
		Vector result;

		result = getAxisObj(axisType).getMajorGridPositions();

		return (result);
	}

	public BlackBoxIF getMajorGridsBlackBox(int axisType)
	{
		BlackBoxIF result;

		result = getAxisObj(axisType).getMajorGridBlackBox();

		return (result);
	}

	public Matrix4d getMatrix()
	{
		return (m_matrix);
	}

	/**
	 * Builds a cube model without id, outlines or grids only to read its smallest Z, then adds
	 * 2000. focusCube refuses any viewer Z below this value. The model is rebuilt from the current
	 * cube sizes on every call.
	 */
	public double getMinCubeViewerZ()
	{
		double minViewerZ;
		Point3d ptStart;
		Point3d ptEnd;
		boolean isEdges[][];
		Model3DRectSolid coObj;
		boolean isOutlining;
		boolean isGridded;

		ptStart = new Point3d(0.0, 0.0, 0.0);
		ptEnd = new Point3d(m_fCubeSizeX, m_fCubeSizeY, m_fCubeSizeZ);
		isEdges = new boolean[2][3];

		isOutlining = false;
		isEdges[0][0] = isEdges[0][1] = isEdges[0][2] = isOutlining;
		isGridded = false;
		isEdges[1][0] = isEdges[1][1] = isEdges[1][2] = isGridded;
		coObj = new Model3DRectSolid(this, null, null, ptStart, ptEnd, isEdges, false, false);
		minViewerZ = coObj.getMinZ();
		minViewerZ += 2000.0;

		return (minViewerZ);
	}

	public IdentObj getMinorGridId(int axisType)
	{
		IdentObj result;

		result = getAxisObj(axisType).getMinorGridId();
		return (result);
	}

	public Vector getMinorGridPositions(int axisType)
	{
		Vector result;

		result = getAxisObj(axisType).getMinorGridPositions();
		return (result);
	}

	public BlackBoxIF getMinorGridsBlackBox(int axisType)
	{
		BlackBoxIF result;

		result = getAxisObj(axisType).getMinorGridBlackBox();
		return (result);
	}

	public double getPanX()
	{
		return m_fViewPanX;
	}

	public double getPanY()
	{
		return m_fViewPanY;
	}

	public Perspective getPerspective()
	{
		return (m_Perspective);
	}

	/**
	 * Returns the raw value, or with exact coloring off the same lower-label snap as
	 * getModelBlackBox. It reads the data directly, so values that are not plottable are snapped
	 * too.
	 */
	@Override
	public double getQuantizedDataValue(int s, int g, DataItem dataItem)
	{
		boolean bExact;
		double value;
		DatumObj dataObj;

		dataObj = getDataValue(s, g, dataItem);
		value = dataObj.m_fValue;

		bExact = m_Perspective.getExactColorByHeight();
		if (!bExact)
		{ // pick lower legend
			Vector legendLabels;
			int mx;
			double lastLabel, label;
			double center;
			int k;
			boolean success;

			legendLabels = m_Y1Axis.getNumericLabelsAsDouble();
			mx = legendLabels.size();
			PfjAssert.pfjAssert(mx > 1);
			success = false;

			for (k = 1; (k < mx) && !success; ++k)
			{
				lastLabel = ((Double) (legendLabels.elementAt(k - 1))).doubleValue();
				label = ((Double) (legendLabels.elementAt(k))).doubleValue();
				center = (lastLabel + label) / 2.0;
				if (value < center)
				{
					value = lastLabel;
					success = true;
				}
			}
			if (!success)
			{
				value = ((Double) (legendLabels.elementAt(mx - 1))).doubleValue();
				success = true;
			}
		}
		return (value);
	}

	public Point3d getViewer()
	{
		return (new Point3d(m_fViewViewerX, m_fViewViewerY, m_fViewViewerZ));
	}

	/**
	 * Clears the axes, marks every part changed and the wireframe missing, then copies all
	 * settings and builds the matrix, so the first calc rebuilds everything. The axes stay null
	 * until that calc.
	 */
	@Override
	public void init(Perspective p_controller)
	{
		super.init(p_controller);

		m_O1Axis = null;
		m_O2Axis = null;
		m_Y1Axis = null;

		m_bAlreadyDrawn = false;
		m_bChangedColor = true;
		m_bChangedCube = true;
		m_bChangedGrid = true;
		m_bChangedRiser = true;
		m_bChangedScale = true;
		m_bChangedView = true;
		m_bNoWireframeYet = true;

		m_bViewRawViewerZ = true;

		copyParams();
		createMatrix();
	}

	public boolean isSafeAngle()
	{
		return (m_bSafeAngle);
	}

	// override below to conditionalize display.

	public boolean isAxisVisible(int arg0, int arg1)
	{
		return (true);
	}

	// inverse of denormalize: maps a VC value back into the given range.

	protected double normalize(double rawValue, double rawLimit1, double rawLimit2, double factor,
			double offset)
	{
		// Clamps to the VC range and reverses denormalize with (value - offset) / factor. Example:
		// translation 0 gives (0 + 10000) / 200 = 50. A zero factor is reported and yields the
		// midpoint of the raw range instead of dividing.
		double result;
		double limit1;
		double limit2;

		// error handling
		limit1 = rawLimit1 * factor + offset;
		limit2 = rawLimit2 * factor + offset;
		if (rawValue < limit1)
		{
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: property value (" + rawValue + ") set to minimum (" + limit1 + ")",
					null);
			rawValue = limit1;
		}
		else if (rawValue > limit2)
		{
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: property value (" + rawValue + ") set to maximum (" + limit2 + ")",
					null);
			rawValue = limit2;
		}
		PfjAssert.pfjAssert(factor != 0.0);
		if (factor == 0.0)
		{
			double artificialMed = (rawLimit1 + rawLimit2) / 2.0;
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: bad factor, property value (" + rawValue + ") set to median ("
							+ artificialMed + ")", null);
			result = artificialMed;
		}
		else
		{
			result = (rawValue - offset) / factor;
		}
		return (result);
	}

	// inverse of denormalizeGeom.

	protected double normalizeGeom(double rawValue, double rawLimit1, double rawLimit2,
			double base, double vcMIN)
	{
		// Reverses denormalizeGeom with log(value / vcMIN) / log(base). Example: zoom 1.0 gives
		// log(4) / log(1.0281), about 50. A zero base or multiplier is reported and yields the
		// midpoint of the raw range.
		double result;
		double limit1;
		double limit2;

		// error handling
		limit1 = Math.pow(base, rawLimit1) * vcMIN;
		limit2 = Math.pow(base, rawLimit2) * vcMIN;
		if (rawValue < limit1)
		{
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: property value (" + rawValue + ") set to minimum (" + limit1 + ")",
					null);
			rawValue = limit1;
		}
		else if (rawValue > limit2)
		{
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: property value (" + rawValue + ") set to maximum (" + limit2 + ")",
					null);
			rawValue = limit2;
		}
		PfjAssert.pfjAssert(base != 0.0);
		PfjAssert.pfjAssert(vcMIN != 0.0);
		if ((vcMIN == 0.0) || (base == 0.0))
		{
			double artificialMed = (rawLimit1 + rawLimit2) / 2.0;
			m_Perspective.getErrorManager().notifyErrorListener(this, 3973,
					"WARNING: bad base or multiplier, property value (" + rawValue
							+ ") set to median (" + artificialMed + ")", null);
			result = artificialMed;
		}
		else
		{
			result = Math.log(rawValue / vcMIN) / Math.log(base);
		}
		return (result);
	}

	/**
	 * Projects a transformed point to 2D virtual coordinates. Isometric mode only subtracts the
	 * viewer's X and Y; perspective scales those offsets by viewerZ / (viewerZ - z). Example:
	 * viewer Z 20000, point Z 10000 and X offset 1000 give 2000. A point at the viewer's Z maps to
	 * (0,0) before panning. Pan is added last and the result is truncated to int.
	 */
	public Point projectPoint3d(Point3d point)
	{
		double deltaX;
		double deltaY;
		double deltaZ;
		double newX;
		double newY;

		deltaZ = m_fViewViewerZ - point.z;
		if (m_bViewForceIsometric)
		{
			newX = point.x - m_fViewViewerX;
			newY = point.y - m_fViewViewerY;
		}
		else
		{
			if (deltaZ == 0.0)
			{ // avoid div 0
				newX = 0.0;
				newY = 0.0;
			}
			else
			{ // standard perspective formula
				deltaX = point.x - m_fViewViewerX;
				deltaY = point.y - m_fViewViewerY;
				newX = deltaX * (m_fViewViewerZ / deltaZ);
				newY = deltaY * (m_fViewViewerZ / deltaZ);
			}
		}
		newX += m_fViewPanX;
		newY += m_fViewPanY;

		return (new Point((int) newX, (int) newY));
	}

	/**
	 * Same projection as projectPoint3d, but the result keeps full double precision.
	 */
	public Point2D projectPoint3dInDouble(Point3d point)
	{
		Point2D.Double result;
		double deltaX;
		double deltaY;
		double deltaZ;
		double newX;
		double newY;

		deltaZ = m_fViewViewerZ - point.z;
		if (m_bViewForceIsometric)
		{
			newX = point.x - m_fViewViewerX;
			newY = point.y - m_fViewViewerY;
		}
		else
		{
			if (deltaZ == 0.0)
			{ // avoid div 0
				newX = 0.0;
				newY = 0.0;
			}
			else
			{ // standard perspective formula
				deltaX = point.x - m_fViewViewerX;
				deltaY = point.y - m_fViewViewerY;
				newX = deltaX * (m_fViewViewerZ / deltaZ);
				newY = deltaY * (m_fViewViewerZ / deltaZ);
			}
		}
		newX += m_fViewPanX;
		newY += m_fViewPanY;
		result = new Point2D.Double(newX, newY);

		return (result);
	}

	/**
	 * Releases the axes first, then the base-class references.
	 */
	@Override
	public void releaseReferences()
	{
		if (m_O1Axis != null) m_O1Axis.releaseReferences();
		if (m_O2Axis != null) m_O2Axis.releaseReferences();
		if (m_Y1Axis != null) m_Y1Axis.releaseReferences();

		super.releaseReferences();
	}

	/**
	 * Rotates the view about model X by theta degrees and keeps the translation: centerGraph
	 * removes it, the rotation is multiplied in, and the same translation is added back. Example:
	 * 90 becomes PI / 2 radians. Does nothing before a matrix exists.
	 */
	public void rotateCubeX(double theta)
	{
		Matrix4d mat;
		Matrix4d rotationMat;
		Point3d newEye;

		mat = getMatrix();
		if (mat == null) return;
		newEye = centerGraph(mat);

		rotationMat = new Matrix4d(0, theta * (Math.PI / 180.0));
		mat.mult(rotationMat);

		mat.translate(newEye.x, newEye.y, newEye.z);
	}

	/**
	 * Same as rotateCubeX, about Y.
	 */
	public void rotateCubeY(double theta)
	{
		Matrix4d mat;
		Matrix4d rotationMat;
		Point3d newEye;

		mat = getMatrix();
		if (mat == null) return;
		newEye = centerGraph(mat);

		rotationMat = new Matrix4d(1, theta * (Math.PI / 180.0));
		mat.mult(rotationMat);

		mat.translate(newEye.x, newEye.y, newEye.z);
	}

	/**
	 * Same as rotateCubeX, about Z.
	 */
	public void rotateCubeZ(double theta)
	{
		Matrix4d mat;
		Matrix4d rotationMat;
		Point3d newEye;
		mat = getMatrix();

		if (mat == null) return;
		newEye = centerGraph(mat);

		rotationMat = new Matrix4d(2, theta * (Math.PI / 180.0));
		mat.mult(rotationMat);

		mat.translate(newEye.x, newEye.y, newEye.z);
	}

	/**
	 * Multiplies the zoom by ratio only when the result stays within ZOOM_MIN..ZOOM_MAX, then
	 * stores the new setting. Example: zoom 1.0 with ratio 2 becomes 2.0, stored as about 75;
	 * ratio 5 would give 5.0 and is ignored. m_fViewZoomFactor itself changes only when
	 * copyViewParams reads the setting back.
	 */
	public void scaleCube(double ratio)
	{
		double newZoomFactor;
		Matrix4d mat;

		mat = getMatrix();
		if (mat == null) return;
		newZoomFactor = m_fViewZoomFactor * ratio;
		if (!((newZoomFactor >= ZOOM_MIN) && (newZoomFactor <= ZOOM_MAX))) return;

		mat.scale(ratio);

		m_Perspective.setCubeZoomFactor(normalizeGeom(newZoomFactor, 0.0, 100.0, ZOOM_BASE,
				ZOOM_MULT));
	}

	/**
	 * Passes each wall its display flag with face index 2, 4 or 0, the same indices defineCube
	 * tests for m_bSafeAngle.
	 */
	public void setDrawOrder()
	{
		m_Floor.calcDisplayWhen(m_bCubeDisplay3DFloor, 2);
		m_LWall.calcDisplayWhen(m_bCubeDisplay3DLeftWall, 4);
		m_RWall.calcDisplayWhen(m_bCubeDisplay3DRightWall, 0);
	}

	public void setPanX(double fNewPanX)
	{
		m_fViewPanX = fNewPanX;
	}

	public void setPanY(double fNewPanY)
	{
		m_fViewPanY = fNewPanY;
	}

	/**
	 * Writes the current sizes and wall thicknesses into the wireframe corners. Only the listed
	 * coordinates are written, and the others keep whatever they held. createWireframe must have
	 * allocated the points first.
	 */
	public void setWireframePoints()
	{
		m_wirePts3D[0].x = m_fCubeWallThickX;
		m_wirePts3D[0].y = m_fCubeWallThickY;
		m_wirePts3D[0].z = m_fCubeWallThickZ;

		m_wirePts3D[1].x = m_fCubeSizeX;
		m_wirePts3D[1].y = m_fCubeWallThickY;
		m_wirePts3D[1].z = m_fCubeWallThickZ;

		m_wirePts3D[2].x = m_fCubeWallThickX;
		m_wirePts3D[2].y = m_fCubeSizeY;
		m_wirePts3D[2].z = m_fCubeWallThickZ;

		m_wirePts3D[3].x = m_fCubeWallThickX;
		m_wirePts3D[3].y = m_fCubeWallThickY;
		m_wirePts3D[3].z = m_fCubeSizeZ;

		// points 4, 5 and 6 are not used
		m_wirePts3D[7].x = m_fCubeSizeX;
		m_wirePts3D[7].y = m_fCubeWallThickY;
		m_wirePts3D[7].z = m_fCubeSizeZ;

		m_wirePts3D[8].x = m_fCubeSizeX;
		m_wirePts3D[8].y = m_fCubeSizeY;
		m_wirePts3D[8].z = m_fCubeWallThickZ;

		m_wirePts3D[9].x = m_fCubeWallThickX;
		m_wirePts3D[9].y = m_fCubeSizeY;
		m_wirePts3D[9].z = m_fCubeSizeZ;

		m_wirePts3D[11].x = m_fCubeSizeX;

		m_wirePts3D[12].x = m_fCubeSizeX;
		m_wirePts3D[12].z = m_fCubeSizeZ;

		m_wirePts3D[13].z = m_fCubeSizeZ;

		m_wirePts3D[14].y = m_fCubeSizeY;

		m_wirePts3D[15].x = m_fCubeSizeX;
		m_wirePts3D[15].y = m_fCubeSizeY;

		m_wirePts3D[16].y = m_fCubeSizeY;
		m_wirePts3D[16].z = m_fCubeSizeZ;
	}

	/**
	 * Each queued model first computes its distance from the eye under the current matrix; then
	 * the list is sorted by that distance in place. The result is the draw order
	 * displayAll3DObjects uses.
	 */
	public void sort3DObjects()
	{
		QSortAlgorithm qSorter;
		Point3d ptEye;
		int i;
		int nItemCount;
		Model3DFlatFace mf;

		PfjAssert.pfjAssert(!m_bSafeAngle && (m_objectList != null));
		qSorter = new QSortAlgorithm();
		ptEye = new Point3d(m_fViewViewerX, m_fViewViewerY, m_fViewViewerZ);

		nItemCount = m_objectList.size();
		for (i = 0; i < nItemCount; ++i)
		{
			mf = (Model3DFlatFace) m_objectList.elementAt(i);
			mf.calcDistance(m_matrix, ptEye);
		}

		qSorter.sortDistance(m_objectList, ptEye);
	}

	/**
	 * Row-vector transform in place: the point times the 3x3 part, plus the translation row
	 * m30..m32 that centerGraph strips and focusCube scales.
	 */
	public void transformPoint3d(Point3d ptTarget)
	{
		double C1;
		double C2;
		double C3;

		C1 = ptTarget.x;
		C2 = ptTarget.y;
		C3 = ptTarget.z;

		ptTarget.x = (C1 * m_matrix.m00) + (C2 * m_matrix.m10) + (C3 * m_matrix.m20)
				+ (m_matrix.m30);
		ptTarget.y = (C1 * m_matrix.m01) + (C2 * m_matrix.m11) + (C3 * m_matrix.m21)
				+ (m_matrix.m31);
		ptTarget.z = (C1 * m_matrix.m02) + (C2 * m_matrix.m12) + (C3 * m_matrix.m22)
				+ (m_matrix.m32);
	}

	/**
	 * Adds to the matrix translation; nothing is written to the perspective, and createMatrix
	 * would discard the change.
	 */
	public void translateCube(double dx, double dy, double dz)
	{
		Matrix4d mat;

		mat = getMatrix();
		if (mat == null) return;

		mat.translate(dx, dy, dz);
	}

	/**
	 * Re-reads only the cube and view settings. It does not rebuild the matrix or mark anything
	 * changed.
	 */
	public void updateViewParams()
	{
		copyCubeParams();
		copyViewParams();
	}

	// examine the current matrix object, disassemble.

	public void updateParamsFromMatrix()
	{
		Matrix4d mat;
		Matrix4d matCopy;
		double Wscale;
		Matrix3d rotMat;

		mat = getMatrix();
		matCopy = new Matrix4d(mat);

		Wscale = m_fViewZoomFactor;
		if (Wscale == 0.0) return;
		matCopy.scale(1.0 / Wscale); // undoes X,Y,Z scaling

		rotMat = matCopy.getMatrix3d();

		m_Perspective.setCubeRotationMatrix(rotMat);
		m_Perspective.setCubeTranslationX(normalize(matCopy.m30, 0.0, 100.0, TRANS_FACTOR,
				TRANS_OFFSET));
		m_Perspective.setCubeTranslationY(normalize(matCopy.m31, 0.0, 100.0, TRANS_FACTOR,
				TRANS_OFFSET));
		m_Perspective.setCubeTranslationZ(normalize(matCopy.m32, 0.0, 100.0, TRANS_FACTOR,
				TRANS_OFFSET));
	}

	/**
	 * This chart never asks for a legend.
	 */
	@Override
	public boolean wantLegend()
	{
		boolean result;

		result = false;

		return (result);
	}

	/**
	 * Converts through the Y1 axis, which must already exist.
	 */
	public double getValueFromCoord(int nCoord)
	{
		double result;
		result = m_Y1Axis.getValueFromCoord(nCoord);
		return (result);
	}

	/**
	 * Bounding box of a wall's projected vertices in virtual coordinates.
	 */
	private Rectangle getWallBounds(Model3DCubeWall wall)
	{
		Rectangle rect = getPerspective().getVC().getVirtCoords();
		// Left and right, and top and bottom, start swapped, so only the projected points decide
		// the extent.
		int left = rect.x + rect.width;
		int right = rect.x;
		int top = rect.y + rect.height;
		int bottom = rect.y;

		Polygon polygon = wall.getProjectedVertices();
		for (int i = 0; i < polygon.npoints; i++)
		{
			left = Math.min(left, polygon.xpoints[i]);
			right = Math.max(right, polygon.xpoints[i]);

			top = Math.min(top, polygon.ypoints[i]);
			bottom = Math.max(bottom, polygon.ypoints[i]);
		}
		return new Rectangle(left, top, right - left, bottom - top);
	}

	// the axis titles are placed around the union of the projected
	// floor and wall bounds, grown by 2000 virtual units
	private void calculateAxisTitlePosition()
	{
		// Union of the three wall boxes. grow adds 2000 to each side, so the width and the height
		// each gain 4000.
		int left, right, top, bottom;

		Rectangle bounds = getWallBounds(m_LWall);
		left = bounds.x;
		right = bounds.x + bounds.width;
		top = bounds.y;
		bottom = bounds.y + bounds.height;

		bounds = getWallBounds(m_RWall);
		left = Math.min(left, bounds.x);
		right = Math.max(right, bounds.x + bounds.width);
		top = Math.min(top, bounds.y);
		bottom = Math.max(bottom, bounds.y + bounds.height);

		bounds = getWallBounds(m_Floor);
		left = Math.min(left, bounds.x);
		right = Math.max(right, bounds.x + bounds.width);
		top = Math.min(top, bounds.y);
		bottom = Math.max(bottom, bounds.y + bounds.height);

		bounds = new Rectangle(left, top, right - left, bottom - top);
		bounds.grow(2000, 2000);
		m_O1Axis.setTitleRect(bounds);
		m_O2Axis.setTitleRect(bounds);
		m_Y1Axis.setTitleRect(bounds);
	}

}
