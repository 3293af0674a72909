/*
 * A hyper-param shown as a clickable label for a base dimension and one of its members.
 * setDimension picks the dimension and preloads a first key value from the dimension's view, and
 * clicking the label opens a modal member picker that can replace that member. The value and the
 * expression are built the same way, as DIM or DIM='member'. setValue changes only the label text.
 */
package oracle.olap.app.calcfactory.calcview;

import java.awt.Component;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import oracle.olap.app.calcfactory.ui.CalcContext;
import oracle.olap.app.dimension.SelectMemberDialog;
import oracle.olap.app.hyper.HyperLabel;
import oracle.olap.app.hyper.HyperLabelActionListener;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.DimensionHierarchy;
import oracle.olap.app.olapmetadata.DimensionView;
import oracle.olap.app.olapmetadata.DimensionViewColumn;

public class CalcHyperParamBaseDimension extends CalcHyperParam {
    private HyperLabel hyperLabel;
    private Dimension dimension;
    /**
     * Key value of the chosen member; stays null until setDimension finds a row or the picker
     * returns OK.
     */
    private String member;
    private CalcContext context;

    public CalcHyperParamBaseDimension(final CalcContext context, CalcHyperParamFinder finder) {
        super(finder);
        this.context = context;
        hyperLabel = new HyperLabel("");
        hyperLabel.addActionListener(
                new HyperLabelActionListener() {
                    public void actionPerformed(Object source, String command) {
                        showDimensionSelection();
                    }
                }
        );
    }

    /**
     * Needs setDimension to have run first, since the dimension is read here; passes the default
     * hierarchy name when there is one, else null.
     */
    private void showDimensionSelection() {
        String hier = null;
        DimensionHierarchy hierarchy = dimension.getDefaultHierarchy();
        if (hierarchy != null) {
            hier = hierarchy.getName();
        }
        SelectMemberDialog selectMemberDialog = new SelectMemberDialog(
                context.getDatabase().getConnection(), dimension.getSchema().getName(), dimension.getName(), hier
        );
        selectMemberDialog.setSize(500, 450);
        selectMemberDialog.setLocationRelativeTo(context.getParentComponent());
        selectMemberDialog.setModal(true);
        selectMemberDialog.setVisible(true);
        // Only an OK click replaces the member and label; cancelling keeps the previous member.
        if (selectMemberDialog.clickedOK()) {
            member = selectMemberDialog.getSelectedMember();
            hyperLabel.setText((String) getValue());
        }
    }


    /**
     * The label first shows the bare dimension name and switches to name='member' once a key row
     * is found; with no KEY column or no rows, the member is left as it was.
     */
    public void setDimension(Dimension dimension) throws SQLException, IOException {
        this.dimension = dimension;
        hyperLabel.setText(dimension.getName());
        // get the first member of the dimension
        DimensionView dv =
                dimension.getView();
        DimensionViewColumn col
                = dv.findColumnType("KEY");
        if (col != null) {
            // For key column K in view V this reads "select K from V where rownum=1", so at most
            // one row, the first key value, comes back.
            String sql = "select " + col.getName() + " from " + dv.getName() + " where rownum=1";
            Iterator result = context.
                    getDatabase().executeSQL(sql).iterator();
            if (result.hasNext()) {
                // Takes the first column of the first row as the member.
                member = (String) ((List) result.next()).get(0);
                hyperLabel.setText((String) getValue());
            }
        }

    }

    public String getExpression() {
        if (dimension != null) {
            // if for some reason a dimension did not have a
            // memeber, then use base dim
            if (member == null) {
                return dimension.getName();
            } else {
                // For dimension PRODUCT with member P1 this gives PRODUCT='P1'; with no member,
                // just PRODUCT.
                return dimension.getName() + "='" + member + "'";
            }
        } else {
            return "";
        }
    }

    /**
     * @return the underlying value of this HyperParam
     */
    public Object getValue(String key) {
        return getValue();
    }

    @Override
    public Object getValue() {
        if (dimension != null) {
            if (member == null) {
                return dimension.getName();
            } else {
                return dimension.getName() + "='" + member + "'";
            }
        } else {
            return "";
        }
    }

    @Override
    public void setValue(Object value) {
        // Only strings are shown, and only on the label; dimension and member are untouched, so
        // getValue and getExpression do not change.
        if (value instanceof String) {
            hyperLabel.setText((String) value);
        }
    }

    @Override
    public Component getComponent() {
        return hyperLabel;
    }

    /**
     * @return the CalcHyperParamType of this object.
     */
    @Override
    public CalcHyperParamType getType() {
        return CalcHyperParamType.BASE_DIMENSION;
    }

}
