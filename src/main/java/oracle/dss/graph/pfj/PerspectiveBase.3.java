package oracle.dss.graph.pfj;

import java.awt.Color;

import javax.swing.JPanel;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * A panel of typed get/set pairs. Each pair reads through getFromLook and writes through
 * putToLookAndRepaint, keyed by an IdentObj, an Attr, or both. The X1 and Y1 wrappers fix the
 * identifier and delegate to the generic accessors.
 */
public class PerspectiveBase extends JPanel {
    /**
     * Starts as null. Only setSeriesLooping replaces it, and only with a longer array.
     */
    protected int[] m_seriesGradientEffect = null;

    /**
     * Axis-level X1 settings (side, off-scale, log scale, scale minimum and maximum, include zero)
     * all share one identifier. X1 label settings share another. Changing a number here retargets
     * only that accessor.
     */
    public int getX1AxisSide() {
        return getAxisSide(new IdentObj(2003));
    }

    public void setX1AxisSide(final int axisSide) {
        setAxisSide(new IdentObj(2003), axisSide);
    }

    public boolean getX1OffScaleDisplay() {
        return getDisplayOffScale(new IdentObj(2003));
    }

    public void setX1OffScaleDisplay(final boolean display) {
        setDisplayOffScale(new IdentObj(2003), display);
    }

    /**
     * All X1 label accessors (exclude labels, autofit, display, format, stagger) use the same
     * identifier, so they describe one label object.
     */
    public boolean getX1ExcludeMaxLabel() {
        return getExcludeMaxLabel(new IdentObj(280));
    }

    public void setX1ExcludeMaxLabel(final boolean exclude) {
        setExcludeMaxLabel(new IdentObj(280), exclude);
    }

    public boolean getX1ExcludeMinLabel() {
        return getExcludeMinLabel(new IdentObj(280));
    }

    public void setX1ExcludeMinLabel(final boolean exclude) {
        setExcludeMinLabel(new IdentObj(280), exclude);
    }

    public boolean getX1LabelAutofit() {
        return getAutofit(new IdentObj(280));
    }

    public void setX1LabelAutofit(final boolean autofit) {
        setAutofit(new IdentObj(280), autofit);
    }

    public boolean getY2TitleDisplay() {
        return getDisplay(new IdentObj(7));
    }

    public void setY2TitleDisplay(final boolean display) {
        setDisplay(new IdentObj(7), display);
    }

    public boolean getX1LabelDisplay() {
        return getDisplay(new IdentObj(280));
    }

    public void setX1LabelDisplay(final boolean display) {
        setDisplay(new IdentObj(280), display);
    }

    public int getX1LabelFormat() {
        return getTextFormatPreset(new IdentObj(280));
    }

    public void setX1LabelFormat(final int format) {
        setTextFormatPreset(new IdentObj(280), format);
    }

    public boolean getX1LabelStagger() {
        return getLabelStagger(new IdentObj(280));
    }

    public void setX1LabelStagger(final boolean stagger) {
        setLabelStagger(new IdentObj(280), stagger);
    }

    public boolean getX1LogScale() {
        return getLogScale(new IdentObj(2003));
    }

    public void setX1LogScale(final boolean logScale) {
        setLogScale(new IdentObj(2003), logScale);
    }

    /**
     * The major and minor grids use separate identifiers, so display, step, auto and style are
     * kept per grid.
     */
    public boolean getX1MajorGridDisplay() {
        return getDisplay(new IdentObj(281));
    }

    public void setX1MajorGridDisplay(final boolean display) {
        setDisplay(new IdentObj(281), display);
    }

    public double getX1MajorGridStep() {
        return getGridStep(new IdentObj(281));
    }

    /**
     * With cascade on, an explicit step also clears the auto flag on the same grid identifier. The
     * step is stored before the auto flag changes. setX1MinorGridStep has no such cascade step.
     */
    public void setX1MajorGridStep(final double gridStep) {
        setGridStep(new IdentObj(281), gridStep);
        if (this.getCascade()) {
            this.setX1MajorGridStepAuto(false);
        }
    }

    public boolean getX1MajorGridStepAuto() {
        return getGridStepAuto(new IdentObj(281));
    }

    public void setX1MajorGridStepAuto(final boolean auto) {
        setGridStepAuto(new IdentObj(281), auto);
    }

    public int getX1MajorGridStyle() {
        return getGridStyle(new IdentObj(281));
    }

    public void setX1MajorGridStyle(final int style) {
        setGridStyle(new IdentObj(281), style);
    }

    public boolean getX1MinorGridDisplay() {
        return getDisplay(new IdentObj(282));
    }

    public void setX1MinorGridDisplay(final boolean display) {
        setDisplay(new IdentObj(282), display);
    }

    public double getX1MinorGridStep() {
        return getGridStep(new IdentObj(282));
    }

    public void setX1MinorGridStep(final double gridStep) {
        setGridStep(new IdentObj(282), gridStep);
    }

    public boolean getX1MinorGridStepAuto() {
        return getGridStepAuto(new IdentObj(282));
    }

    public void setX1MinorGridStepAuto(final boolean auto) {
        setGridStepAuto(new IdentObj(282), auto);
    }

    public int getX1MinorGridStyle() {
        return getGridStyle(new IdentObj(282));
    }

    public void setX1MinorGridStyle(final int style) {
        setGridStyle(new IdentObj(282), style);
    }

    /**
     * On a log scale this always reports false, whatever flag is stored. The setter still stores
     * the flag, so it shows again once log scale is turned off.
     */
    public boolean getX1MustIncludeZero() {
        if (this.getX1LogScale()) {
            return false;
        }
        return getScaleMustIncludeZero(new IdentObj(2003));
    }

    public void setX1MustIncludeZero(final boolean includeZero) {
        setScaleMustIncludeZero(new IdentObj(2003), includeZero);
    }

    public double getX1ScaleMax() {
        return getScaleMax(new IdentObj(2003));
    }

    public void setX1ScaleMax(final double scaleMax) {
        setScaleMax(new IdentObj(2003), scaleMax);
    }

    public boolean getX1ScaleMaxAuto() {
        return getScaleMaxAuto(new IdentObj(2003));
    }

    public void setX1ScaleMaxAuto(final boolean auto) {
        setScaleMaxAuto(new IdentObj(2003), auto);
    }

    public double getX1ScaleMin() {
        return getScaleMin(new IdentObj(2003));
    }

    public void setX1ScaleMin(final double scaleMin) {
        setScaleMin(new IdentObj(2003), scaleMin);
    }

    public boolean getX1ScaleMinAuto() {
        return getScaleMinAuto(new IdentObj(2003));
    }

    public void setX1ScaleMinAuto(final boolean auto) {
        setScaleMinAuto(new IdentObj(2003), auto);
    }

    public boolean getX1TitleAutofit() {
        return getAutofit(new IdentObj(10));
    }

    public void setX1TitleAutofit(final boolean autofit) {
        setAutofit(new IdentObj(10), autofit);
    }

    /**
     * The title accessors share one identifier, so setX1TitleString's cascade writes the same
     * display flag that this getter reads.
     */
    public boolean getX1TitleDisplay() {
        return getDisplay(new IdentObj(10));
    }

    public void setX1TitleDisplay(final boolean display) {
        setDisplay(new IdentObj(10), display);
    }

    public String getX1TitleString() {
        return getTextString(new IdentObj(10));
    }

    /**
     * With cascade on, a non-empty title also turns the title display on. An empty title leaves
     * the display as it was and never hides it. The title must be non-null when cascade is on,
     * since its length is read then.
     */
    public void setX1TitleString(final String title) {
        setTextString(new IdentObj(10), title);
        if (this.getCascade() && title.length() > 0) {
            this.setX1TitleDisplay(true);
        }
    }

    public boolean getX1ZeroLineDisplay() {
        return getDisplay(new IdentObj(291));
    }

    public void setX1ZeroLineDisplay(final boolean display) {
        setDisplay(new IdentObj(291), display);
    }

    /**
     * Y1 axis settings use their own identifier, distinct from X1's. The Y1 max label exclusion
     * uses a further separate identifier.
     */
    public boolean getY1AxisDescending() {
        return getAxisDescending(new IdentObj(2004));
    }

    public void setY1AxisDescending(final boolean descending) {
        setAxisDescending(new IdentObj(2004), descending);
    }

    public int getY1AxisSide() {
        return getAxisSide(new IdentObj(2004));
    }

    public void setY1AxisSide(final int axisSide) {
        setAxisSide(new IdentObj(2004), axisSide);
    }

    public boolean getY1OffScaleDisplay() {
        return getDisplayOffScale(new IdentObj(2004));
    }

    public void setY1OffScaleDisplay(final boolean display) {
        setDisplayOffScale(new IdentObj(2004), display);
    }

    public boolean getY1ExcludeMaxLabel() {
        return getExcludeMaxLabel(new IdentObj(284));
    }

    public void setY1ExcludeMaxLabel(final boolean exclude) {
        setExcludeMaxLabel(new IdentObj(284), exclude);
    }

    /**
     * The target is looked up through getO1Label on every call, so these O1 label accessors follow
     * whatever it returns at that moment.
     */
    public int getO1LabelAutoSkip() {
        return this.getAutoSkip(this.getO1Label());
    }

    public void setO1LabelAutoSkip(final int autoSkip) {
        this.setAutoSkip(this.getO1Label(), autoSkip);
    }

    public int getO1LabelSkipCount() {
        return this.getSkipCount(this.getO1Label());
    }

    public void setO1LabelSkipCount(final int skipCount) {
        this.setSkipCount(this.getO1Label(), skipCount);
    }

    public int getO1LabelSkipBegin() {
        return this.getSkipBegin(this.getO1Label());
    }

    public void setO1LabelSkipBegin(final int skipBegin) {
        this.setSkipBegin(this.getO1Label(), skipBegin);
    }

    /**
     * Every setter in this class stores the boxed type that its getter casts back to: Integer,
     * Boolean, Double or Color. If another type, or nothing, is stored under the same Attr, the
     * cast in the getter fails.
     */
    public int getAutoSkip() {
        return (int)this.getFromLook(Attr.AutoSkip);
    }

    public int getAutoSkip(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.AutoSkip);
    }

    /**
     * A new IdentObj is built on every call. The int is the identifier itself, not a series.
     */
    public int getAutoSkip(final int id) {
        return this.getAutoSkip(new IdentObj(id));
    }

    public void setAutoSkip(final int autoSkip) {
        this.putToLookAndRepaint(Attr.AutoSkip, new Integer(autoSkip));
    }

    public void setAutoSkip(final IdentObj identObj, final int autoSkip) {
        this.putToLookAndRepaint(identObj, Attr.AutoSkip, new Integer(autoSkip));
    }

    public void setAutoSkip(final int id, final int autoSkip) {
        this.setAutoSkip(new IdentObj(id), autoSkip);
    }

    public int getSkipBegin() {
        return (int)this.getFromLook(Attr.SkipBegin);
    }

    public int getSkipBegin(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.SkipBegin);
    }

    public int getSkipBegin(final int id) {
        return this.getSkipBegin(new IdentObj(id));
    }

    public void setSkipBegin(final int skipBegin) {
        this.putToLookAndRepaint(Attr.SkipBegin, new Integer(skipBegin));
    }

    public void setSkipBegin(final IdentObj identObj, final int skipBegin) {
        this.putToLookAndRepaint(identObj, Attr.SkipBegin, new Integer(skipBegin));
    }

    public void setSkipBegin(final int id, final int skipBegin) {
        this.setSkipBegin(new IdentObj(id), skipBegin);
    }

    public int getSkipCount() {
        return (int)this.getFromLook(Attr.SkipCount);
    }

    public int getSkipCount(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.SkipCount);
    }

    public int getSkipCount(final int id) {
        return this.getSkipCount(new IdentObj(id));
    }

    public void setSkipCount(final int skipCount) {
        this.putToLookAndRepaint(Attr.SkipCount, new Integer(skipCount));
    }

    public void setSkipCount(final IdentObj identObj, final int skipCount) {
        this.putToLookAndRepaint(identObj, Attr.SkipCount, new Integer(skipCount));
    }

    public void setSkipCount(final int id, final int skipCount) {
        this.setSkipCount(new IdentObj(id), skipCount);
    }

    public boolean getExactColorByHeight() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.ExactColorByHeight);
    }

    public void setExactColorByHeight(final boolean exact) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ExactColorByHeight, new Boolean(exact));
    }

    public int getViewableSeries() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ViewableSeries);
    }

    public void setViewableSeries(final int count) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ViewableSeries, new Integer(count));
    }

    public int getViewableGroups() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ViewableGroups);
    }

    public void setViewableGroups(final int count) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ViewableGroups, new Integer(count));
    }

    public int getViewableSeriesStock() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ViewableSeriesStock);
    }

    public void setViewableSeriesStock(final int count) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ViewableSeriesStock, new Integer(count));
    }

    public int getViewableGroupsStock() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ViewableGroupsStock);
    }

    public void setViewableGroupsStock(final int count) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ViewableGroupsStock, new Integer(count));
    }

    public int getScrollOffsetSeries() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ScrollOffsetSeries);
    }

    public void setScrollOffsetSeries(final int offset) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ScrollOffsetSeries, new Integer(offset));
    }

    public int getScrollOffsetGroup() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ScrollOffsetGroup);
    }

    public void setScrollOffsetGroup(final int offset) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ScrollOffsetGroup, new Integer(offset));
    }

    public int getSeriesLooping() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.SeriesLooping);
    }

    /**
     * Requires m_seriesGradientEffect to be non-null, because its length is read before anything
     * assigns it and the field starts as null. The array only ever grows. A looping value at or
     * below the current length leaves the array untouched, but the look value is still updated.
     */
    public void setSeriesLooping(final int looping) {
        // Grow the gradient effect array, keeping existing entries and zeroing new ones
        if (looping > this.m_seriesGradientEffect.length) {
            // The old array is kept before the field is replaced, so the copy below still reads
            // the previous entries. For example, with a length of 3 and a looping of 5, entries 0
            // to 2 are copied and entries 3 to 4 end up zero.
            final int[] seriesGradientEffect = this.m_seriesGradientEffect;
            this.m_seriesGradientEffect = new int[looping];
            System.arraycopy(seriesGradientEffect, 0, this.m_seriesGradientEffect, 0, seriesGradientEffect.length);
            for (int i = seriesGradientEffect.length; i < this.m_seriesGradientEffect.length; ++i) {
                this.m_seriesGradientEffect[i] = 0;
            }
        }
        // This is stored after any resize, so by the time the new looping value is in the look,
        // the array is at least that long.
        this.putToLookAndRepaint(new IdentObj(2000), Attr.SeriesLooping, new Integer(looping));
    }

    public double getZoomPercentage() {
        return (double)this.getFromLook(new IdentObj(2000), Attr.ZoomPercentage);
    }

    public void setZoomPercentage(final double percentage) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ZoomPercentage, new Double(percentage));
    }

    public int getRiserBorderMode() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.RiserBorderMode);
    }

    public void setRiserBorderMode(final int mode) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.RiserBorderMode, new Integer(mode));
    }

    public boolean getOtherSeries() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.OtherSeries);
    }

    public void setOtherSeries(final boolean otherSeries) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.OtherSeries, new Boolean(otherSeries));
    }

    public double getOtherPercentage() {
        return (double)this.getFromLook(new IdentObj(2000), Attr.OtherPercentage);
    }

    public void setOtherPercentage(final double percentage) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.OtherPercentage, new Double(percentage));
    }

    public int getCubeRiserInterpolation() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.CubeRiserInterpolation);
    }

    public void setCubeRiserInterpolation(final int interpolation) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.CubeRiserInterpolation, new Integer(interpolation));
    }

    public boolean getOverdrawSkip() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.OverdrawSkip);
    }

    public void setOverdrawSkip(final boolean skip) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.OverdrawSkip, new Boolean(skip));
    }

    public boolean getInterpretAsHLOC() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.InterpretAsHLOC);
    }

    public void setInterpretAsHLOC(final boolean interpret) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.InterpretAsHLOC, new Boolean(interpret));
    }

    public boolean getUseSeriesBorderDefaults() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.UseSeriesBorderDefaults);
    }

    public void setUseSeriesBorderDefaults(final boolean useDefaults) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.UseSeriesBorderDefaults, new Boolean(useDefaults));
    }

    public Color getSeriesDefaultBorderColor() {
        return (Color)this.getFromLook(new IdentObj(2000), Attr.SeriesDefaultBorderColor);
    }

    public void setSeriesDefaultBorderColor(final Color color) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.SeriesDefaultBorderColor, color);
    }

    public boolean getSeriesDefaultTransparentBorderColor() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.SeriesDefaultTransparentBorderColor);
    }

    public void setSeriesDefaultTransparentBorderColor(final boolean transparent) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.SeriesDefaultTransparentBorderColor, new Boolean(transparent));
    }

    public boolean getStackedDataValueSum() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.StackedDataValueSum);
    }

    public void setStackedDataValueSum(final boolean sum) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.StackedDataValueSum, new Boolean(sum));
    }

    public int getValidGroupsMin() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ValidGroupsMin);
    }

    public void setValidGroupsMin(final int min) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ValidGroupsMin, new Integer(min));
    }

    public int getValidSeriesMin() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ValidSeriesMin);
    }

    public void setValidSeriesMin(final int min) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ValidSeriesMin, new Integer(min));
    }

    /**
     * This reads without an identifier and passes 1 as an extra argument. setCurveFitType(int)
     * writes through the matching overload with the same 1, so the two stay paired.
     */
    public int getCurveFitType() {
        return (int)this.getFromLook(Attr.CurveFitType, 1);
    }

    public int getCurveFitType(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.CurveFitType);
    }

    /**
     * Here the int is a series index placed in the middle slot of the identifier. In
     * getAutoSkip(int) the int is the identifier itself, so the same int means different things
     * across these overloads.
     */
    public int getCurveFitType(final int series) {
        return this.getCurveFitType(new IdentObj(-3, series, -3));
    }

    /**
     * The single int is the value to store, not a series. setCurveFitType(int, int) is the
     * per-series form.
     */
    public void setCurveFitType(final int type) {
        this.putToLookAndRepaint(Attr.CurveFitType, new Integer(type), 1);
    }

    public void setCurveFitType(final IdentObj identObj, final int type) {
        this.putToLookAndRepaint(identObj, Attr.CurveFitType, new Integer(type));
    }

    public void setCurveFitType(final int series, final int type) {
        this.setCurveFitType(new IdentObj(-3, series, -3), type);
    }

    public int getCurveFitPolynomialOrder() {
        return (int)this.getFromLook(Attr.CurveFitPolynomialOrder, 1);
    }

    public int getCurveFitPolynomialOrder(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.CurveFitPolynomialOrder);
    }

    /**
     * Uses the same series addressing as getCurveFitType(int).
     */
    public int getCurveFitPolynomialOrder(final int series) {
        return this.getCurveFitPolynomialOrder(new IdentObj(-3, series, -3));
    }

    /**
     * Like setCurveFitType(int), the single int is the value, paired with the extra 1 used by the
     * no-argument getter.
     */
    public void setCurveFitPolynomialOrder(final int order) {
        this.putToLookAndRepaint(Attr.CurveFitPolynomialOrder, new Integer(order), 1);
    }

    public void setCurveFitPolynomialOrder(final IdentObj identObj, final int order) {
        this.putToLookAndRepaint(identObj, Attr.CurveFitPolynomialOrder, new Integer(order));
    }

    public void setCurveFitPolynomialOrder(final int series, final int order) {
        this.setCurveFitPolynomialOrder(new IdentObj(-3, series, -3), order);
    }

    public int getCurveFitNumSegments() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.CurveFitNumSegments);
    }

    public void setCurveFitNumSegments(final int segments) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.CurveFitNumSegments, new Integer(segments));
    }

    public boolean getCurveFitEquationDisplay() {
        return this.getDisplay(new IdentObj(42));
    }

    public void setCurveFitEquationDisplay(final boolean display) {
        this.setDisplay(new IdentObj(42), display);
    }

    public boolean getCurveFitHighOrderFirst() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.CurveFitHighOrderFirst);
    }

    public void setCurveFitHighOrderFirst(final boolean highOrderFirst) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.CurveFitHighOrderFirst, new Boolean(highOrderFirst));
    }

    public int getDeadZonePercent() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.DeadZonePercent);
    }

    public void setDeadZonePercent(final int percent) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.DeadZonePercent, new Integer(percent));
    }

    public boolean getDisplaySystemConsoleMessages() {
        // This uses the display flag of the same identifier on which most attributes in this class
        // are keyed. Any other getDisplay or setDisplay call on that identifier reads and writes
        // this same flag.
        return this.getDisplay(new IdentObj(2000));
    }

    public void setDisplaySystemConsoleMessages(final boolean display) {
        this.setDisplay(new IdentObj(2000), display);
    }

    public int getFillMissingData() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.FillMissingData);
    }

    public void setFillMissingData(final int fill) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.FillMissingData, new Integer(fill));
    }

    public int getNumMissingDataSegments() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.NumMissingDataSegments);
    }

    public void setNumMissingDataSegments(final int segments) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.NumMissingDataSegments, new Integer(segments));
    }

    public boolean getFontSizeAbsolute() {
        return (boolean)this.getFromLook(Attr.FontSizeAbsolute);
    }

    public boolean getFontSizeAbsolute(final IdentObj identObj) {
        return (boolean)this.getFromLook(identObj, Attr.FontSizeAbsolute);
    }
}
