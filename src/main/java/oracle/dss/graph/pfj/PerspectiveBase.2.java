package oracle.dss.graph.pfj;

import javax.swing.JPanel;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Every property here is a thin accessor that maps a fixed IdentObj id, plus an Attr key for Look
 * values, onto a shared helper. Ids are shared on purpose: for example, 8 is used for the autofit,
 * display and text of the same object. Changing an id in one accessor and not its siblings makes
 * them address different objects.
 */
public class PerspectiveBase extends JPanel  {
	public String getFootnoteString() {
		return getTextString(new IdentObj(3));
	}

	/**
	 * Id 3 here must match the id used by getFootnoteString and by the display accessor that
	 * setFootnoteDisplay writes.
	 */
	public void             setFootnoteString(String str) {
		setTextString(new IdentObj(3), str);
		// The text is stored before display is considered, so it is in place by the time display
		// turns on. Cascade only ever turns display on: an empty string leaves the display flag as
		// it was and never hides the footnote. With cascade on, str must not be null, because
		// length() is called on it after it has already been stored. With cascade off, length() is
		// never evaluated, because && short-circuits.
		if(getCascade() && str.length() > 0) {
				setFootnoteDisplay(true);
		}
	}

	public boolean getFrameDisplay() {
		return getDisplay(new IdentObj(2));
	}

	public void             setFrameDisplay(boolean disp) {
		setDisplay(new IdentObj(2), disp);
	}

	public boolean getGrid3DFloorDisplayX() {
		return getDisplay(new IdentObj(525));
	}
	public void             setGrid3DFloorDisplayX(boolean disp){
		setDisplay(new IdentObj(525), disp);
	}

	public boolean getGrid3DFloorDisplayZ() {
		return getDisplay(new IdentObj(526));
	}
	public void             setGrid3DFloorDisplayZ(boolean disp){
		setDisplay(new IdentObj(526), disp);
	}
	public boolean getGrid3DLeftWallDisplayY() {
		return getDisplay(new IdentObj(527));
	}
	public void             setGrid3DLeftWallDisplayY(boolean disp){
		setDisplay(new IdentObj(527), disp);
	}

	public boolean getGrid3DLeftWallDisplayZ() {
		return getDisplay(new IdentObj(528));
	}
	public void             setGrid3DLeftWallDisplayZ(boolean disp){
		setDisplay(new IdentObj(528), disp);
	}

	public boolean getGrid3DRightWallDisplayX() {
		return getDisplay(new IdentObj(529));
	}
	public void             setGrid3DRightWallDisplayX(boolean disp){
		setDisplay(new IdentObj(529), disp);
	}

	public boolean getGrid3DRightWallDisplayY() {
		return getDisplay(new IdentObj(530));
	}
	public void             setGrid3DRightWallDisplayY(boolean disp){
		setDisplay(new IdentObj(530), disp);
	}
	public boolean getGrid3DRiserDisplayX() {
		return getDisplay(new IdentObj(518));
	}
	public void             setGrid3DRiserDisplayX(boolean disp) {
		setDisplay(new IdentObj(518), disp);
	}

	public boolean getGrid3DRiserDisplayY() {
		return getDisplay(new IdentObj(519));
	}
	public void             setGrid3DRiserDisplayY(boolean disp) {
		setDisplay(new IdentObj(519), disp);
	}

	public boolean getGrid3DRiserDisplayZ() {
		return getDisplay(new IdentObj(520));
	}
	public void             setGrid3DRiserDisplayZ(boolean disp) {
		setDisplay(new IdentObj(520), disp);
	}

	/**
	 * Each Look getter casts to the boxed type its setter stores, here Boolean. A value of another
	 * type under the same Attr key makes the cast throw ClassCastException, so a getter and its
	 * setter must always use the same wrapper type.
	 */
	public boolean getLegendAutomatic() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.LegendAutomatic)).booleanValue();
	}
	/**
	 * Look setters box the primitive and hand it to putToLookAndRepaint. Each setter stores
	 * exactly the value it is given, with no range check, and the same applies to PieTilt,
	 * PieRotate, PiesPerRow, RiserWidth and the shadow offsets.
	 */
	public void             setLegendAutomatic(boolean state) {
		putToLookAndRepaint(new IdentObj(2000), Attr.LegendAutomatic, new Boolean(state));
	}

	public boolean getLegendDisplay() {
		return getDisplay(new IdentObj(12));
	}
	public void             setLegendDisplay(boolean disp) {
		setDisplay(new IdentObj(12), disp);
	}

	public int getLegendMarkerPosition() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.LegendMarkerPosition)).intValue();
	}
	public void             setLegendMarkerPosition(int where) {
		putToLookAndRepaint(new IdentObj(2000), Attr.LegendMarkerPosition, new Integer(where));
	}

	public boolean getLegendTextAutofit() {
		return getAutofit(new IdentObj(14));
	}
	public void             setLegendTextAutofit(boolean state) {
		setAutofit(new IdentObj(14), state);
	}

	public boolean getMarkerDisplay() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.MarkerDisplay)).booleanValue();
	}
	public void             setMarkerDisplay(boolean value) {
		putToLookAndRepaint(new IdentObj(2000), Attr.MarkerDisplay, new Boolean(value));
	}

	public int getMarkerSizeDefault() {
		return getMarkerSize(new IdentObj(2000));
	}

	/**
	 * The default marker size is stored through setMarkerSize on id 2000, the same id the
	 * Look-based graph settings in this class use.
	 */
	public void         setMarkerSizeDefault(int size) {
		setMarkerSize(new IdentObj(2000), size);
	}

	/**
	 * The O1 axis side is addressed by id 2001, and the X1 axis direction by 2003. Neither uses
	 * 2000.
	 */
	public int getO1AxisSide() {
		return getAxisSide(new IdentObj(2001));
	}

	public void         setO1AxisSide(int value) {
		setAxisSide(new IdentObj(2001), value);
	}

	/**
	 * The O1 and O2 label accessors ask getO1Label() or getO2Label() for the target on every call
	 * instead of using a fixed id. Each read or write therefore goes to whatever object that
	 * method returns at the time.
	 */
	public boolean getO1ExcludeMaxLabel() {
		return getExcludeMaxLabel(getO1Label());
	}

	public void setO1ExcludeMaxLabel(boolean exclude) {
		setExcludeMaxLabel(getO1Label(), exclude);
	}

	public boolean getO1ExcludeMinLabel() {
		return getExcludeMinLabel(getO1Label());
	}

	public void setO1ExcludeMinLabel(boolean exclude) {
		setExcludeMinLabel(getO1Label(), exclude);
	}

	public boolean getO1LabelAutofit() {
		return getAutofit(getO1Label());
	}
	public void setO1LabelAutofit(boolean val) {
		setAutofit(getO1Label(), val);
	}

	public boolean getO1LabelDisplay() {
		return getDisplay(getO1Label());
	}
	public void setO1LabelDisplay(boolean val) {
		setDisplay(getO1Label(), val);
	}

	public boolean getO1LabelStagger() {
		return getLabelStagger(getO1Label());
	}
	public void setO1LabelStagger(boolean stagger) {
		setLabelStagger(getO1Label(), stagger);
	}

	public boolean getO1LabelWrap() {
		return getTextWrap(getO1Label());
	}
	public void setO1LabelWrap(boolean wrap) {
		setTextWrap(getO1Label(), wrap);
	}
	public boolean getO1MajorGridDisplay() {
		return getDisplay(new IdentObj(271));
	}
	public void setO1MajorGridDisplay(boolean disp) {
		setDisplay(new IdentObj(271), disp);
	}

	/**
	 * The grid style uses the same id, 271, as the major grid display accessors, so style and
	 * visibility act on one object. Likewise, 272 serves both minor grid accessors.
	 */
	public int getO1MajorGridStyle() {
		return getGridStyle(new IdentObj(271));
	}
	public void setO1MajorGridStyle(int style) {
		setGridStyle(new IdentObj(271), style);
	}

	public boolean getO1MinorGridDisplay() {
		return getDisplay(new IdentObj(272));
	}
	public void setO1MinorGridDisplay(boolean disp) {
		setDisplay(new IdentObj(272), disp);
	}

	public int getO1MinorGridStyle() {
		return getGridStyle(new IdentObj(272));
	}
	public void setO1MinorGridStyle(int style) {
		setGridStyle(new IdentObj(272), style);
	}

	public boolean getO1TitleAutofit() {
		return getAutofit(new IdentObj(8));
	}
	public void setO1TitleAutofit(boolean val) {
		setAutofit(new IdentObj(8), val);
	}

	public boolean getO1TitleDisplay() {
		return getDisplay(new IdentObj(8));
	}
	public void setO1TitleDisplay(boolean val) {
		setDisplay(new IdentObj(8), val);
	}

	public String getO1TitleString() {
		return getTextString(new IdentObj(8));
	}

	/**
	 * The same rule as the footnote applies: the text is stored first, and a non-empty string with
	 * cascade on turns the O1 title display on. An empty string never hides it, and a null string
	 * throws when cascade is on.
	 */
	public void setO1TitleString(String str) {
		setTextString(new IdentObj(8), str);
		if(getCascade() && str.length() > 0) {
			setO1TitleDisplay(true);
		}
	}

	public boolean getO2ExcludeMaxLabel() {
		return getExcludeMaxLabel(getO2Label());
	}

	public void setO2ExcludeMaxLabel(boolean exclude) {
		setExcludeMaxLabel(getO2Label(), exclude);
	}

	public boolean getO2ExcludeMinLabel() {
		return getExcludeMinLabel(getO2Label());
	}

	public void setO2ExcludeMinLabel(boolean exclude) {
		setExcludeMinLabel(getO2Label(), exclude);
	}

	public boolean getO2LabelAutofit() {
		return getAutofit(getO2Label());
	}
	public void setO2LabelAutofit(boolean val) {
		setAutofit(getO2Label(), val);
	}

	public boolean getO2LabelDisplay() {
		return getDisplay(getO2Label());
	}
	public void setO2LabelDisplay(boolean val) {
		setDisplay(getO2Label(), val);
	}

	public boolean getStockCloseTicksDisplay() {
		return getDisplay(new IdentObj(307));
	}

	public void setStockCloseTicksDisplay(boolean disp) {
		setDisplay(new IdentObj(307), disp);
	}

	public boolean getStockOpenTicksDisplay() {
		return getDisplay(new IdentObj(308));
	}
	public void setStockOpenTicksDisplay(boolean disp) {
		setDisplay(new IdentObj(308), disp);
	}

	public boolean getStockCloseSplitDisplay() {
		return getDisplay(new IdentObj(306));
	}

	public void setStockCloseSplitDisplay(boolean disp) {
		setDisplay(new IdentObj(306), disp);
	}

	public boolean getO2LabelWrap() {
		return getTextWrap(getO2Label());
	}
	public void setO2LabelWrap(boolean wrap) {
		setTextWrap(getO2Label(), wrap);
	}
	public boolean getO2TitleAutofit() {
		return getAutofit(new IdentObj(9));
	}
	public void setO2TitleAutofit(boolean val) {
		setAutofit(new IdentObj(9), val);
	}

	public boolean getO2TitleDisplay() {
		return getDisplay(new IdentObj(9));
	}
	public void setO2TitleDisplay(boolean val) {
		setDisplay(new IdentObj(9), val);
	}

	public String getO2TitleString() {
		return getTextString(new IdentObj(9));
	}

	/**
	 * The text is stored first. Cascade shows the O2 title only for a non-empty string, and a null
	 * string throws when cascade is on.
	 */
	public void setO2TitleString(String str) {
		setTextString(new IdentObj(9), str);
		if(getCascade() && str.length() > 0) {
				setO2TitleDisplay(true);
		}
	}

	/**
	 * The pan values are stored and read as Double. An Integer stored under CubePanX would fail
	 * this cast.
	 */
	public double getCubePanX() {
		return ((Double) getFromLook(new IdentObj(2000), Attr.CubePanX)).doubleValue();
	}
	public void                         setCubePanX(double extent) {
		putToLookAndRepaint(new IdentObj(2000), Attr.CubePanX, new Double(extent));
	}

	public double getCubePanY() {
		return ((Double) getFromLook(new IdentObj(2000), Attr.CubePanY)).doubleValue();
	}
	public void			setCubePanY(double extent) {
		putToLookAndRepaint(new IdentObj(2000), Attr.CubePanY, new Double(extent));
	}

	public int getPieDepth() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieDepth)).intValue();
	}

	public void setPieDepth(int value) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieDepth, new Integer(value));
	}

	public int getPieFeelerTextDisplay() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieFeelerTextDisplay)).intValue();
	}
	public void         setPieFeelerTextDisplay(int value) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieFeelerTextDisplay, new Integer(value));
	}

	/**
	 * The feeler text format is addressed by its own id, 295, through the text-format-preset
	 * helper. It is not an Attr under 2000 like getPieFeelerTextDisplay, so the two do not share
	 * storage.
	 */
	public int getPieFeelerTextFormat() {
		return getTextFormatPreset(new IdentObj(295));
	}
	public void                         setPieFeelerTextFormat(int displayFormat) {
		setTextFormatPreset(new IdentObj(295), displayFormat);
	}

	public int getPieLabelDisplay() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieLabelDisplay)).intValue();
	}
	public void         setPieLabelDisplay(int disp) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieLabelDisplay, new Integer(disp));
	}

	public int getPieRingSize() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieRingSize)).intValue();
	}

	public void setPieRingSize(int size) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieRingSize, new Integer(size));
	}

	public boolean getPieRingTotalDisplay() {
		return getDisplay(new IdentObj(297));
	}
	public void         setPieRingTotalDisplay(boolean disp) {
		setDisplay(new IdentObj(297), disp);
	}

	public int getPieRotate() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieRotate)).intValue();
	}

	public void setPieRotate(int val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieRotate, new Integer(val));
	}

	public int getPiesPerRow() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PiesPerRow)).intValue();
	}

	public void setPiesPerRow(int count) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PiesPerRow, new Integer(count));
	}

	public int getPieTilt() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieTilt)).intValue();
	}

	public void setPieTilt(int val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieTilt, new Integer(val));
	}

	public boolean getReshapeEnable() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ReshapeEnable)).booleanValue();
	}
	public void         setReshapeEnable(boolean state) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ReshapeEnable, new Boolean(state));
	}

	public boolean getResizeBarMode() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ResizeBarMode)).booleanValue();
	}
	public void                         setResizeBarMode(boolean on) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ResizeBarMode, new Boolean(on));
	}

	/**
	 * This form passes no IdentObj and reads GridCount through the single-argument getFromLook.
	 * The IdentObj and int overloads read it under the given id instead.
	 */
	public int getGridCount() {
		return ((Integer) getFromLook(Attr.GridCount)).intValue();
	}
	public int getGridCount(IdentObj nid) {
		return ((Integer) getFromLook(nid, Attr.GridCount)).intValue();
	}
	public int getGridCount(int gridType) {
		return getGridCount(new IdentObj(gridType));
	}

	/**
	 * The one-int overload takes a count, not a grid type. setGridCount(int gridType, int count)
	 * takes the type first, and getGridCount(int) takes a type, so moving an int argument between
	 * these overloads silently changes its meaning.
	 */
	public void                             setGridCount(int count) {
		putToLookAndRepaint(Attr.GridCount, new Integer(count));
	}
	public void                             setGridCount(IdentObj nid, int count) {
		putToLookAndRepaint(nid, Attr.GridCount, new Integer(count));
	}
	public void                             setGridCount(int gridType, int count) {
		setGridCount(new IdentObj(gridType), count);
	}

	public double getStock52WeekHighValue() {
		return ((Double) getFromLook(new IdentObj(2000), Attr.Stock52WeekHighValue)).doubleValue();
	}
	public void setStock52WeekHighValue(double val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.Stock52WeekHighValue, new Double(val));
		// Unlike the title setters, this cascade has no value check, so any value, including 0 or
		// NaN, turns the 52-week-high display on. The 52-week-low display is never touched here.
		if(getCascade()) {
			setStock52WeekHighDisplay(true);
		}
	}

	public boolean getReverseGroups() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ReverseGroups)).booleanValue();
	}
	public void         setReverseGroups(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ReverseGroups, new Boolean(val));
	}

	public boolean getReverseSeries() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ReverseSeries)).booleanValue();
	}
	public void                         setReverseSeries(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ReverseSeries, new Boolean(val));
	}

	public int getRiser3DThicknessY() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.Riser3DThicknessY)).intValue();
	}
	public void                 setRiser3DThicknessY(int thickness) {
		putToLookAndRepaint(new IdentObj(2000), Attr.Riser3DThicknessY, new Integer(thickness));
	}

	public int getRiserBarGroupSpacing() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.RiserBarGroupSpacing)).intValue();
	}
	public void                 setRiserBarGroupSpacing(int per) {
		putToLookAndRepaint(new IdentObj(2000), Attr.RiserBarGroupSpacing, new Integer(per));
	}

	public int getRiserWidth() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.RiserWidth)).intValue();
	}
	public void 		setRiserWidth(int per) {
		putToLookAndRepaint(new IdentObj(2000), Attr.RiserWidth, new Integer(per));
	}

	public boolean getScaleFromZero() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ScaleFromZero)).booleanValue();
	}
	public void                 setScaleFromZero(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ScaleFromZero, new Boolean(val));
	}

	public int getSelectionEnable() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.SelectionEnable)).intValue();
	}
	public void                         setSelectionEnable(int anchor) {
		putToLookAndRepaint(new IdentObj(2000), Attr.SelectionEnable, new Integer(anchor));
	}

	public boolean getSelectionEnableMove() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.SelectionEnableMove)).booleanValue();
	}
	public void                         setSelectionEnableMove(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.SelectionEnableMove, new Boolean(val));
	}

	public int getShadowXOffsetDefault() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.ShadowXOffsetDefault)).intValue();
	}
	public void setShadowXOffsetDefault(int offset) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ShadowXOffsetDefault, new Integer(offset));
	}

	public int getShadowYOffsetDefault() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.ShadowYOffsetDefault)).intValue();
	}
	public void setShadowYOffsetDefault(int offset) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ShadowYOffsetDefault, new Integer(offset));
	}

	public boolean getStock52WeekHighDisplay() {
			return getDisplay(new IdentObj(304));
	}
	public void         setStock52WeekHighDisplay(boolean disp) {
		setDisplay(new IdentObj(304), disp);
	}

	public boolean getStock52WeekLowDisplay() {
			return getDisplay(new IdentObj(305));
	}
	public void         setStock52WeekLowDisplay(boolean disp) {
		setDisplay(new IdentObj(305), disp);
	}

	public boolean getStockMovingAverageDisplay() {
			return getDisplay(new IdentObj(309));
	}
	public void         setStockMovingAverageDisplay(boolean disp) {
		setDisplay(new IdentObj(309), disp);
	}

	public int getStockTickLength() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.StockTickLength)).intValue();
	}
	public void setStockTickLength(int val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.StockTickLength, new Integer(val));
	}

	public boolean getSubtitleAutofit() {
		return getAutofit(new IdentObj(4));
	}
	public void setSubtitleAutofit(boolean val) {
		setAutofit(new IdentObj(4), val);
	}

	public boolean getSubtitleDisplay() {
		return getDisplay(new IdentObj(4));
	}
	public void setSubtitleDisplay(boolean val) {
		setDisplay(new IdentObj(4), val);
	}

	public String getSubtitleString() {
		return getTextString(new IdentObj(4));
	}

	/**
	 * The text is stored first. Cascade shows the subtitle only for a non-empty string, and a null
	 * string throws when cascade is on.
	 */
	public void setSubtitleString(String str) {
		setTextString(new IdentObj(4), str);
		if(getCascade() && str.length() > 0) {
			setSubtitleDisplay(true);
		}
	}

	public boolean getTitleAutofit() {
		return getAutofit(new IdentObj(5));
	}
	public void setTitleAutofit(boolean val) {
		setAutofit(new IdentObj(5), val);
	}

	public boolean getTitleDisplay() {
		return getDisplay(new IdentObj(5));
	}
	public void setTitleDisplay(boolean val) {
		setDisplay(new IdentObj(5), val);
	}

	public String getTitleString() {
		return getTextString(new IdentObj(5));
	}
	/**
	 * The text is stored first. Cascade shows the title only for a non-empty string, and a null
	 * string throws when cascade is on.
	 */
	public void setTitleString(String str) {
		setTextString(new IdentObj(5), str);
		if(getCascade() && str.length() > 0) {
			setTitleDisplay(true);
		}
	}

	public boolean getToolTipDisplay() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ToolTipDisplay)).booleanValue();
	}
	public void setToolTipDisplay(boolean on) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ToolTipDisplay, new Boolean(on));
	}

	public boolean getToolTipMode() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ToolTipMode)).booleanValue();
	}

	public void setToolTipMode(boolean on) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ToolTipMode, new Boolean(on));
	}

	public boolean getUseSeriesShapes() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.UseSeriesShapes)).booleanValue();
	}
	public void setUseSeriesShapes(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.UseSeriesShapes, new Boolean(val));
	}

	public int getViewing3DAnglePreset() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.Viewing3DAnglePreset)).intValue();
	}
	public void setViewing3DAnglePreset(int preset) {
		// The preset is stored before the sync, so sync3DPresetParameters runs against the new
		// preset. Swapping the two lines would sync from the old value.
		putToLookAndRepaint(new IdentObj(2000), Attr.Viewing3DAnglePreset, new Integer(preset));
		// bring the related 3D view settings in line with the chosen preset
		if(getCascade()) {
			sync3DPresetParameters(preset);
		}
	}

	public boolean getX1AxisDescending() {
		return getAxisDescending(new IdentObj(2003));
	}
	public void setX1AxisDescending(boolean descending) {
		setAxisDescending(new IdentObj(2003), descending);
	}
	
	
}
