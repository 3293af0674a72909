package oracle.dss.graph.pfj;
import java.util.Iterator;

import javax.swing.JPanel;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Builds the IdentObj identifiers used to address chart parts. Every getter constructs a new
 * object on each call, so a caller can modify a result, for example with setMiscID, without
 * changing what later calls build. The numeric ids are fixed literals and are not in numeric order
 * in this file. Keep each literal paired with its getter rather than deriving it from a neighbor.
 */
public class PerspectiveBase extends JPanel {
    protected TDGProperties m_look;
	
    public IdentObj getFootnote() {
        return new IdentObj(3);
    }

    public IdentObj getSubtitle() {
        return new IdentObj(4);
    }

    public IdentObj getTitle() {
        return new IdentObj(5);
    }

    public IdentObj getY1Title() {
        return new IdentObj(6);
    }

    public IdentObj getY2Title() {
        return new IdentObj(7);
    }
    
    /**
     * Y3 to Y5 titles step by two (67, 69, 71), while Y1 and Y2 titles are 6 and 7.
     */
    public IdentObj getY3Title() {
        return new IdentObj(67);
    }

    public IdentObj getY4Title() {
        return new IdentObj(69);
    }

    public IdentObj getY5Title() {
        return new IdentObj(71);
    }
    

    public IdentObj getO1Title() {
        return new IdentObj(8);
    }

    public IdentObj getO2Title() {
        return new IdentObj(9);
    }

    public IdentObj getX1Title() {
        return new IdentObj(10);
    }

    public IdentObj getO1DrillLabel() {
        return new IdentObj(232);
    }

    public IdentObj getO2DrillLabel() {
        return new IdentObj(233);
    }

    public IdentObj getDrillMarker() {
        return new IdentObj(234);
    }

    public IdentObj getDrillText() {
        return new IdentObj(235);
    }

    public IdentObj getLegendArea() {
        return new IdentObj(12);
    }

    public IdentObj getLegendMarker() {
        return new IdentObj(13);
    }

    public IdentObj getLegendText() {
        return new IdentObj(14);
    }

    public IdentObj getFrameSide() {
        return new IdentObj(15);
    }

    public IdentObj getFrameBottom() {
        return new IdentObj(16);
    }

    public IdentObj getFrameSeparator() {
        return new IdentObj(17);
    }

    public IdentObj getSpectralLegendMarker() {
        return new IdentObj(18);
    }

    public IdentObj getGroupScroller() {
        return new IdentObj(19);
    }

    public IdentObj getGroupScrollerThumb() {
        return new IdentObj(20);
    }

    public IdentObj getGroupScrollerEditBox() {
        return new IdentObj(21);
    }

    public IdentObj getGroupScrollerEditLeft() {
        return new IdentObj(22);
    }

    public IdentObj getGroupScrollerEditThumb() {
        return new IdentObj(23);
    }

    public IdentObj getGroupScrollerEditRight() {
        return new IdentObj(24);
    }

    public IdentObj getSeriesScroller() {
        return new IdentObj(25);
    }

    public IdentObj getSeriesScrollerThumb() {
        return new IdentObj(26);
    }

    public IdentObj getSeriesScrollerEditBox() {
        return new IdentObj(27);
    }

    public IdentObj getSeriesScrollerEditLeft() {
        return new IdentObj(28);
    }

    public IdentObj getSeriesScrollerEditThumb() {
        return new IdentObj(29);
    }

    public IdentObj getSeriesScrollerEditRight() {
        return new IdentObj(30);
    }

    public IdentObj getNestedO1Label0() {
        return new IdentObj(31);
    }

    public IdentObj getNestedO1Label1() {
        return new IdentObj(32);
    }

    public IdentObj getNestedO1Label2() {
        return new IdentObj(33);
    }

    public IdentObj getNestedO1Label3() {
        return new IdentObj(34);
    }

    public IdentObj getNestedO1Label4() {
        return new IdentObj(35);
    }

    public IdentObj getNestedO1Label5() {
        return new IdentObj(36);
    }

    public IdentObj getNestedO1Label6() {
        return new IdentObj(37);
    }

    public IdentObj getNestedO1Label7() {
        return new IdentObj(38);
    }

    public IdentObj getNestedO1Label8() {
        return new IdentObj(39);
    }

    public IdentObj getNestedO1LabelLine() {
        return new IdentObj(40);
    }

    public IdentObj getCurveFitLineRiser() {
        return new IdentObj(41);
    }

    public IdentObj getCurveFitEquationText() {
        return new IdentObj(42);
    }

    public IdentObj getCurveFitCorrelationText() {
        return new IdentObj(43);
    }

    public IdentObj getFootnoteBox() {
        return new IdentObj(44);
    }

    public IdentObj getSubtitleBox() {
        return new IdentObj(45);
    }

    public IdentObj getTitleBox() {
        return new IdentObj(46);
    }

    public IdentObj getO1TitleBox() {
        return new IdentObj(49);
    }

    public IdentObj getO2TitleBox() {
        return new IdentObj(50);
    }

    public IdentObj getX1TitleBox() {
        return new IdentObj(51);
    }

    /**
     * The Y1 and Y2 title boxes (47, 48) come numerically before the O1 box (49), although they
     * are listed after it.
     */
    public IdentObj getY1TitleBox() {
        return new IdentObj(47);
    }

    public IdentObj getY2TitleBox() {
        return new IdentObj(48);
    }

    public IdentObj getZ1TitleBox() {
        return new IdentObj(52);
    }

    public IdentObj getO1DrillLabelBox() {
        return new IdentObj(230);
    }

    public IdentObj getO2DrillLabelBox() {
        return new IdentObj(231);
    }

    public IdentObj getLegendTextBox() {
        return new IdentObj(53);
    }

    public IdentObj getNestedO1Label0Box() {
        return new IdentObj(54);
    }

    public IdentObj getNestedO1Label1Box() {
        return new IdentObj(55);
    }

    public IdentObj getNestedO1Label2Box() {
        return new IdentObj(56);
    }

    public IdentObj getNestedO1Label3Box() {
        return new IdentObj(57);
    }

    public IdentObj getNestedO1Label4Box() {
        return new IdentObj(58);
    }

    public IdentObj getNestedO1Label5Box() {
        return new IdentObj(59);
    }

    public IdentObj getNestedO1Label6Box() {
        return new IdentObj(60);
    }

    public IdentObj getNestedO1Label7Box() {
        return new IdentObj(61);
    }

    public IdentObj getNestedO1Label8Box() {
        return new IdentObj(62);
    }

    public IdentObj getCurveFitEquationTextBox() {
        return new IdentObj(63);
    }

    public IdentObj getCurveFitCorrelationTextBox() {
        return new IdentObj(64);
    }

    public IdentObj getAreaRiser() {
        return new IdentObj(256);
    }

    public IdentObj getLineRiser() {
        return new IdentObj(258);
    }

    public IdentObj getLineMarker() {
        return new IdentObj(259);
    }

    public IdentObj getDataText() {
        return new IdentObj(260);
    }

    public IdentObj getO1AxisLine() {
        return new IdentObj(269);
    }

    /**
     * Built with the same arguments as getO1Label(0), with the zero in the third slot.
     * getO2Label() places its zero in the second slot instead.
     */
    public IdentObj getO1Label() {
        return new IdentObj(270, -3, 0);
    }

    public IdentObj getO1MajorGrid() {
        return new IdentObj(271, true);
    }

    public IdentObj getO1MinorGrid() {
        return new IdentObj(272, true);
    }

    public IdentObj getO2AxisLine() {
        return new IdentObj(273);
    }

    public IdentObj getO2Label() {
        return new IdentObj(274, 0, -3);
    }

    public IdentObj getO2MajorGrid() {
        return new IdentObj(275, true);
    }

    public IdentObj getO2MinorGrid() {
        return new IdentObj(276, true);
    }

    public IdentObj getBarRiser() {
        return new IdentObj(277);
    }

    public IdentObj getX1AxisLine() {
        return new IdentObj(279);
    }

    public IdentObj getX1Label() {
        return new IdentObj(280);
    }

    public IdentObj getX1MajorGrid() {
        return new IdentObj(281, true);
    }

    public IdentObj getX1MinorGrid() {
        return new IdentObj(282, true);
    }

    public IdentObj getY1AxisLine() {
        return new IdentObj(283);
    }

    public IdentObj getY1Label() {
        return new IdentObj(284);
    }

    public IdentObj getY1MajorGrid() {
        return new IdentObj(285, true);
    }

    public IdentObj getY1MinorGrid() {
        return new IdentObj(286, true);
    }

    public IdentObj getY2AxisLine() {
        return new IdentObj(287);
    }

    public IdentObj getY2Label() {
        return new IdentObj(288);
    }

    public IdentObj getY2MajorGrid() {
        return new IdentObj(289, true);
    }

    public IdentObj getY2MinorGrid() {
        return new IdentObj(290, true);
    }

    public IdentObj getX1ZeroLine() {
        return new IdentObj(291);
    }

    public IdentObj getY1ZeroLine() {
        return new IdentObj(292);
    }

    public IdentObj getY2ZeroLine() {
        return new IdentObj(293);
    }

    public IdentObj getPieFeelerLine() {
        return new IdentObj(294);
    }

    public IdentObj getPieSliceLabel() {
        return new IdentObj(295);
    }

    public IdentObj getPieLabel() {
        return new IdentObj(296);
    }

    public IdentObj getPieRingLabel() {
        return new IdentObj(297);
    }

    public IdentObj getSlice() {
        return new IdentObj(298);
    }

    public IdentObj getPieBarSlice() {
        return new IdentObj(332);
    }

    public IdentObj getSliceCrust() {
        return new IdentObj(299);
    }

    public IdentObj getPieBarSliceCrust() {
        return new IdentObj(333);
    }

    public IdentObj getSliceRing() {
        return new IdentObj(300);
    }

    public IdentObj getPieBarConnectLines() {
        return new IdentObj(301);
    }

    public IdentObj getPieFrame() {
        return new IdentObj(302);
    }

    public IdentObj getStockRiser() {
        return new IdentObj(303);
    }

    public IdentObj getStock52WeekHighLine() {
        return new IdentObj(304);
    }

    public IdentObj getStock52WeekLowLine() {
        return new IdentObj(305);
    }

    public IdentObj getStockLowerRiser() {
        return new IdentObj(306);
    }

    public IdentObj getStockCloseTick() {
        return new IdentObj(307);
    }

    public IdentObj getStockOpenTick() {
        return new IdentObj(308);
    }

    public IdentObj getStockMALine() {
        return new IdentObj(309);
    }

    public IdentObj getStockVolumeRiser() {
        return new IdentObj(310);
    }

    public IdentObj getStockRisingRiser() {
        return new IdentObj(319);
    }

    public IdentObj getStockFallingRiser() {
        return new IdentObj(320);
    }

    public IdentObj getStockHighLine() {
        return new IdentObj(321);
    }

    public IdentObj getStockLowLine() {
        return new IdentObj(322);
    }

    public IdentObj getHistogramRiser() {
        return new IdentObj(311);
    }

    public IdentObj getBarRiserSide() {
        return new IdentObj(312);
    }

    public IdentObj getBarRiserBottom() {
        return new IdentObj(313);
    }

    public IdentObj getAreaRiserTop() {
        return new IdentObj(314);
    }

    public IdentObj getAreaRiserBottom() {
        return new IdentObj(316);
    }

    public IdentObj getLineRiserSide() {
        return new IdentObj(317);
    }

    public IdentObj getLineRiserTop() {
        return new IdentObj(318);
    }

    public IdentObj getQuadrantLine() {
        return new IdentObj(328);
    }

    public IdentObj getScatterQuadrantLine() {
        return new IdentObj(329);
    }

    public IdentObj getSpectralMarker() {
        return new IdentObj(330);
    }

    public IdentObj getPieBarRiser() {
        return new IdentObj(331);
    }

    public IdentObj getPieBarRiserSide() {
        return new IdentObj(334);
    }

    public IdentObj getPieBarRiserTop() {
        return new IdentObj(335);
    }

    public IdentObj getPieBarLabel() {
        return new IdentObj(355);
    }

    public IdentObj getWaterfallLine() {
        return new IdentObj(439);
    }

    public IdentObj getY3AxisLine() {
        return new IdentObj(440);
    }

    public IdentObj getY3Label() {
        return new IdentObj(441);
    }

    public IdentObj getY3MajorGrid() {
        return new IdentObj(442);
    }

    public IdentObj getY3MinorGrid() {
        return new IdentObj(443);
    }

    public IdentObj getY3ZeroLine() {
        return new IdentObj(444);
    }

    public IdentObj getY4AxisLine() {
            return new IdentObj(445);
    }

    public IdentObj getY4Label() {
        return new IdentObj(446);
    }

    public IdentObj getY4MajorGrid() {
        return new IdentObj(447);
    }

    public IdentObj getY4MinorGrid() {
        return new IdentObj(448);
    }

    public IdentObj getY4ZeroLine() {
        return new IdentObj(449);
    }

    public IdentObj getY5AxisLine() {
        return new IdentObj(450);
    }

    public IdentObj getY5Label() {
        return new IdentObj(451);
    }

    public IdentObj getY5MajorGrid() {
        return new IdentObj(452);
    }

    public IdentObj getY5MinorGrid() {
        return new IdentObj(453);
    }

    public IdentObj getY5ZeroLine() {
        return new IdentObj(454);
    }

   public IdentObj getBreakevenLossArea() {
        return new IdentObj(367);
    }

    public IdentObj getBreakevenProfitArea() {
        return new IdentObj(368);
    }

    public IdentObj getBreakevenLossLabel() {
        return new IdentObj(369);
    }

    public IdentObj getBreakevenProfitLabel() {
        return new IdentObj(370);
    }

    public IdentObj getBreakevenSummaryLabel() {
        return new IdentObj(371);
    }

    public IdentObj getCubeFloor() {
        return new IdentObj(514);
    }

    public IdentObj getCubeLeftWall() {
        return new IdentObj(515);
    }

    public IdentObj getCubeRightWall() {
        return new IdentObj(516);
    }

    public IdentObj getCubeRiserFace() {
        return new IdentObj(517);
    }

    public IdentObj getCubeRiserGridX() {
        return new IdentObj(518);
    }

    public IdentObj getCubeRiserGridY() {
        return new IdentObj(519);
    }

    public IdentObj getCubeRiserGridZ() {
        return new IdentObj(520);
    }

    public IdentObj getCubeFloorGridX() {
        return new IdentObj(525);
    }

    public IdentObj getCubeFloorGridZ() {
        return new IdentObj(526);
    }

    public IdentObj getCubeLeftWallGridY() {
        return new IdentObj(527);
    }

    public IdentObj getCubeLeftWallGridZ() {
        return new IdentObj(528);
    }

    public IdentObj getCubeRightWallGridX() {
        return new IdentObj(529);
    }

    public IdentObj getCubeRightWallGridY() {
        return new IdentObj(530);
    }

    /**
     * O1 through Y2 axes use 2001 to 2005, but Y3 to Y5 use 2012 to 2014. An axis id cannot be
     * computed from the axis number.
     */
    public IdentObj getO1Axis() {
        return new IdentObj(2001);
    }

    public IdentObj getO2Axis() {
        return new IdentObj(2002);
    }

    public IdentObj getX1Axis() {
        return new IdentObj(2003);
    }

    public IdentObj getY1Axis() {
        return new IdentObj(2004);
    }

    public IdentObj getY2Axis() {
        return new IdentObj(2005);
    }
    
    public IdentObj getY3Axis() {
        return new IdentObj(2012);
    }

    public IdentObj getY4Axis() {
        return new IdentObj(2013);
    }
   
    public IdentObj getY5Axis() {
        return new IdentObj(2014);
    }
   

    public IdentObj getColorByHeight() {
        return new IdentObj(2007);
    }

    /**
     * getSeries passes two arguments. getGroup puts -3 in the series slot. getSeriesGroup fills
     * both slots. So getGroup(i) is built with the same arguments as getSeriesGroup(-3, i).
     */
    public IdentObj getSeries(int index) {
		return new IdentObj(-3, index);
	}
	
	public IdentObj getGroup(int index) {
		return new IdentObj(-3, -3, index);
	}
	
	public IdentObj getSeriesGroup(int seriesIndex, int groupIndex) {
		return new IdentObj(-3, seriesIndex, groupIndex);
	}
	
    /**
     * Base id 2000 sits in the same range as the axis ids (2001 to 2014) and getColorByHeight
     * (2007).
     */
    public IdentObj getGlobal() {
        return new IdentObj(2000);
    }

    /**
     * Indexed overloads reuse the base id of the no-argument getter with the same name and add the
     * series and group indexes.
     */
    public IdentObj getAreaRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(256, seriesIndex, groupIndex);
    }

    public IdentObj getBarRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(277, seriesIndex, groupIndex);
    }

    public IdentObj getCurveFitEquationText(int seriesIndex) {
        return new IdentObj(42, seriesIndex);
    }

    public IdentObj getCurveFitLineRiser(int seriesIndex) {
        return new IdentObj(41, seriesIndex);
    }

    public IdentObj getDataText(int seriesIndex, int groupIndex) {
        return new IdentObj(260, seriesIndex, groupIndex);
    }

    public IdentObj getLegendMarker(int seriesIndex) {
        return new IdentObj(13, seriesIndex);
    }

    public IdentObj getLegendText(int seriesIndex) {
        return new IdentObj(14, seriesIndex);
    }

    public IdentObj getLineMarker(int seriesIndex, int groupIndex) {
        return new IdentObj(259, seriesIndex, groupIndex);
    }

    public IdentObj getLineRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(258, seriesIndex, groupIndex);
    }

    /**
     * Same slot layout as getO1Label(), with the caller's index in place of 0.
     */
    public IdentObj getO1Label(int index) {
        return new IdentObj(270, -3, index);
    }

    /**
     * The bottom and top connect lines share base id 301 and differ only in misc id: 400 here, 300
     * for the top. getPieBarConnectLines() uses the same base id with no misc id set, so these
     * three results are distinguished by misc id alone.
     */
    public IdentObj getPieBarConnectLineBottom() {
        IdentObj identobj = new IdentObj(301);
        identobj.setMiscID(400);
        return identobj;
    }

    public IdentObj getPieBarConnectLineTop() {
        IdentObj identobj = new IdentObj(301);
        identobj.setMiscID(300);
        return identobj;
    }

    /**
     * Sets misc id 1000, which the no-argument getPieBarSlice() leaves unset. Indexed and plain
     * results therefore differ in misc id as well as in indexes.
     */
    public IdentObj getPieBarSlice(int seriesIndex, int groupIndex) {
        IdentObj identobj = new IdentObj(332, seriesIndex, groupIndex);
        identobj.setMiscID(1000);
        return identobj;
    }

    /**
     * Misc id 200 is set only here. The no-argument getPieFeelerLine() leaves it unset.
     */
    public IdentObj getPieFeelerLine(int seriesIndex, int groupIndex) {
        IdentObj identobj = new IdentObj(294, seriesIndex, groupIndex);
        identobj.setMiscID(200);
        return identobj;
    }

    public IdentObj getPieSliceLabel(int seriesIndex, int groupIndex) {
        return new IdentObj(295, seriesIndex, groupIndex);
    }

    /**
     * The group index goes in the third slot, with -3 in the second.
     */
    public IdentObj getPieLabel(int groupIndex) {
        return new IdentObj(296, -3, groupIndex);
    }

    public IdentObj getPieRingLabel(int seriesIndex) {
        return new IdentObj(297, -3, seriesIndex);
    }

    /**
     * Same pattern as getPieBarSlice: misc id 1000 is set only in the indexed form.
     */
    public IdentObj getSlice(int seriesIndex, int groupIndex) {
        IdentObj identobj = new IdentObj(298, seriesIndex, groupIndex);
        identobj.setMiscID(1000);
        return identobj;
    }

    /**
     * The group index is carried in the misc id, not passed to the constructor as the other
     * indexed getters do.
     */
    public IdentObj getSpectralLegendMarker(int groupIndex) {
        IdentObj identobj = new IdentObj(18);
        identobj.setMiscID(groupIndex);
        return identobj;
    }

    public IdentObj getStockMALine(int seriesIndex, int groupIndex) {
        return new IdentObj(309, seriesIndex, groupIndex);
    }

    /**
     * The second argument is fixed at 1 whatever the caller wants. Only the group index varies
     * between results.
     */
    public IdentObj getStockVolumeRiser(int groupIndex) {
        return new IdentObj(310, 1, groupIndex);
    }

    public IdentObj getStockCloseTick(int seriesIndex, int groupIndex) {
        return new IdentObj(307, seriesIndex, groupIndex);
    }

    public IdentObj getStockOpenTick(int seriesIndex, int groupIndex) {
        return new IdentObj(308, seriesIndex, groupIndex);
    }

    public IdentObj getStockRisingRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(319, seriesIndex, groupIndex);
    }

    public IdentObj getStockFallingRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(320, seriesIndex, groupIndex);
    }

    public IdentObj getLegendScroller()
    {
        return new IdentObj(65);
    }
    
    public IdentObj getLegendScrollerThumb()
    {
        return new IdentObj(66);
    }
    
    public IdentObj getReferenceLineLegendText()
    {
        return new IdentObj(248);
    }

    /**
     * The cast lets null through. A stored value of any other non-String type throws
     * ClassCastException here.
     */
    public String getAlertLabel()
    {
    return (String)getFromLook(Attr.AlertLabel, 1);
    }

    public String getAlertLabel(IdentObj alertobj)
    {
    return (String)getFromLook(alertobj, Attr.AlertLabel);
    }

    /**
     * Uses the three-argument constructor with -3 in the group slot. This is not the same call as
     * getSeries(seriesIndex), which passes two arguments.
     */
    public String getAlertLabel(int seriesIndex)
    {
        return getAlertLabel(new IdentObj(-3, seriesIndex, -3));
    }

    /**
     * Uses the same attribute and trailing 1 as getAlertLabel(), so this pair reads and writes
     * with matching arguments.
     */
    public void setAlertLabel(String s)
    {
    	putToLookAndRepaint(Attr.AlertLabel, s, 1);
    }

    /**
     * Pairs with getAlertLabel(IdentObj). The int overload below routes through here with the same
     * identifier shape its getter builds.
     */
    public void setAlertLabel(IdentObj alertobj, String s)
    {
    	putToLookAndRepaint(alertobj, Attr.AlertLabel, s);
    }

    public void setAlertLabel(int seriesIndex, String s)
    {
        setAlertLabel(new IdentObj(-3, seriesIndex, -3), s);
    }

    /**
     * The Y3 to Y5 log-scale and descending accessors delegate to shared helpers keyed by the axis
     * identifiers above. Each call passes a freshly built axis identifier.
     */
    public void setY3LogScale(boolean flag)
    {
    	setLogScale(getY3Axis(), flag);
    }

    public boolean getY3LogScale()
    {
    	return getLogScale(getY3Axis());
    }

    public void setY4LogScale(boolean flag)
    {
    	setLogScale(getY4Axis(), flag);
    }

    public boolean getY4LogScale()
    {
    	return getLogScale(getY4Axis());
    }
    
    public void setY5LogScale(boolean flag)
    {
    	setLogScale(getY5Axis(), flag);
    }

    public boolean getY5LogScale()
    {
    	return getLogScale(getY5Axis());
    }
    
    /**
     * Reads through getAxisDescending with the Y3 axis identifier, matching the one
     * setY3AxisDescending writes with.
     */
    public boolean getY3AxisDescending() {
    	return getAxisDescending(getY3Axis());
    }

    public void setY3AxisDescending(boolean flag) {
    	setAxisDescending(getY3Axis(), flag);
    }
    
    public boolean getY4AxisDescending() {
    	return getAxisDescending(getY4Axis());
    }

    public void setY4AxisDescending(boolean flag) {
    	setAxisDescending(getY4Axis(), flag);
    }
    
    public boolean getY5AxisDescending() {
    	return getAxisDescending(getY5Axis());
    }

    public void setY5AxisDescending(boolean flag) {
    	setAxisDescending(getY5Axis(), flag);
    }


    /**
     * Reads m_look directly. Nothing in this class assigns it, so it must be set before this is
     * called or a NullPointerException follows. The raw Iterator yields keys only, and callers
     * cast each element themselves.
     */
    public Iterator getPropertyIterator()
    {
    	return m_look.keySet().iterator();
    }

}
