/*
 * A combo hyper-param listing dimensions wrapped in DimensionElement. Its value is the selected
 * Dimension and its expression is that dimension's name. init selects the entry matching the
 * Param's initial default, in upper case.
 */
package oracle.olap.app.calcfactory.calcview;

import java.util.List;

import oracle.olap.app.olapmetadata.Dimension;

/**
 * Represents a dimension hyperparameter
 *
 */
public class CalcHyperParamDimension extends CalcHyperParamCombo {
    public CalcHyperParamDimension(CalcHyperParamFinder finder) {
        super(finder);
    }

    public void init() {
        if (this.getParam() != null) {
            String name = getParam().getInitialDefault();
            if (name != null) {
                // Selection only changes if a model element equals the upper-case name; otherwise
                // nothing is selected by init.
                setValue(name.toUpperCase());
            }
        }
    }

    public void addDimensions(List<Dimension> dimensions) {
        // Replaces the whole list rather than appending to it.
        removeAllElements();
        for (Dimension dim : dimensions) {
            this.addElement(new DimensionElement(dim));
        }
    }

    public void addDimension(Dimension dim) {
        this.addElement(new DimensionElement(dim));
    }

    public Object getValue(String key) {
        return getValue();
    }

    /**
     * get the underlying Dimension that this hyperparam represents
     */
    public Object getValue() {
        // Needs a selection, since the selected element is cast and its dimension read directly.
        return ((DimensionElement) getSelectedElement()).dim;
    }

    @Override
    public String getExpression() {
        return ((DimensionElement) getSelectedElement()).dim.getName();
    }

    @Override
    public CalcHyperParamType getType() {
        return CalcHyperParamType.DIMENSION;
    }
}
