package oracle.dss.calculation.expression.gui.panels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.calculation.expression.ValidationResultInfo;
import oracle.dss.calculation.expression.gui.ExpressionGuiConstants;
import oracle.dss.calculation.expression.gui.panels.impl.ValidateResultsPanelModelImpl;
import oracle.dss.datautil.gui.component.BiComponentContext;
import oracle.dss.queryBuilder.SelectionHeader;

/**
 * this panel will display the results of the expression definition validation.
 *
 */
public class ValidationResultsPanel extends JPanel implements ExpressionGuiConstants, CalcExpressionConstants {
    /**
     * component context
     */
    protected BiComponentContext m_compContext;

    /**
     * list of validation results
     */
    protected JList m_listValidationResults;

    /**
     * selection header
     */
    protected SelectionHeader m_header;

    /**
     * validation results panel model
     */
    protected ValidationResultsPanelModel m_model;

    /**
     * border used by list cells that have no focus
     */
    protected static Border LIST_CELL_NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    /**
     * constructor
     */
    public ValidationResultsPanel() {
    }

    /**
     * constructor
     */
    public ValidationResultsPanel(BiComponentContext compContext) {
        // setModel calls updateDisplay, which writes to the list that only initialize() creates.
        // Before then updateDisplay returns early, and initialize() fills the list from the model
        // later.
        setComponentContext(compContext);
        setModel(new ValidateResultsPanelModelImpl(compContext, -1, null));
    }

    /**
     * this method should be called after the setModel() method
     */
    public void initialize() {
        // This also creates the list and fills it from the current model. An override that returns
        // null leaves the panel without a header.
        JPanel panel = getRealContent();
        if (null == panel) return;

        // create selection header with attached panel
        m_header = new SelectionHeader(
            getComponentContext().getResourceHandler().getResourceString(EXPRESSION_GUI_BUNDLE_CLASS, "validation_results_header"),
            panel);

        // make the panel initially invisible
        m_header.setContentVisible(false);

        // add the selection header to the panel
        setLayout(new BorderLayout());
        add(m_header, BorderLayout.CENTER);
    }

    /**
     * creates and returns the content that will fill the rest of expression panel upon expansion
     */
    protected JPanel getRealContent() {
        JPanel panel = new JPanel();

        // create default content
        GridBagLayout gbl = new GridBagLayout();
        panel.setLayout(gbl);

        // The list must exist before updateDisplay below, which writes to it.
        m_listValidationResults = new ValidationResultsList();

        // initialize default components
        panel.add(new JLabel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_listValidationResults.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The renderer is an inner instance that reads resource strings through this panel's
        // component context.
        m_listValidationResults.setCellRenderer(new ValidationResultsListRenderer(LIST_CELL_NO_FOCUS_BORDER));
        // populate the list based on the model
        updateDisplay();
        // Row 1 has weighty 1.0, so the scroll pane takes all the extra height. The empty label in
        // row 0 has weighty 0.0.
        panel.add(new JScrollPane(m_listValidationResults), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }

    /**
     * get the ComponentContext
     */
    public BiComponentContext getComponentContext() {
        return m_compContext;
    }

    /**
     * set the ComponentContext
     * @param compContext
     */
    public void setComponentContext(BiComponentContext compContext) {
        m_compContext = compContext;
    }

    /**
     * get the panel's model
     */
    public ValidationResultsPanelModel getModel() {
        return m_model;
    }

    /**
     * set the panel model. The method {@link ValidationResultsPanel#initialize} must be called after 
     * setting the model
     * @param model
     */
    public void setModel(ValidationResultsPanelModel model) {
        m_model = model;
        updateDisplay();
    }

    /**
     * Get the selection header which wraps the validation results display.
     * @return The selection header
     */
    public SelectionHeader getSelectionHeader() {
        return m_header;
    }

    /**
     * update the GUI display based on the current model
     */
    public void updateDisplay() {
        ValidationResultsPanelModel model = getModel();
        // The list does not exist until initialize(), which fills it from the model itself.
        if (null == m_listValidationResults) return;
        // A null model, a result of -1, or no messages leaves the list as it was; it is not
        // cleared.
        if (null == model || -1 == getModel().getValidationResult()) return;

        // get the validation messages
        ArrayList arMessages = model.getValidationMessages();
        if (null == arMessages || 0 == arMessages.size()) return;

        // get the display color and change the selection colors so it can be easily pickedup
        Color newColor = model.getDisplayColor();        
        // Selected rows take their text colour from getSelectionForeground, so that colour must
        // contrast with this one.
        m_listValidationResults.setForeground(newColor);
        m_listValidationResults.setSelectionBackground(newColor);

        // create the list model
        DefaultListModel listModel = new DefaultListModel();
        for (int f = 0; f < arMessages.size(); f++) {
            listModel.addElement(arMessages.get(f));
        }

        // A fresh DefaultListModel is set each time, which lets clearContent empty it in place.
        m_listValidationResults.setModel(listModel);
    }

    /**
     * this method will clear the validation results messages and
     * indicate that the display needs to be updated
     */
    public void clearContent() {
        // A model is required here, because unlike updateDisplay this method has no null check.
        // The list is emptied only when the model held messages.
        ArrayList arMessages = getModel().getValidationMessages();
        if (null != arMessages) {
            if (arMessages.size() > 0) {
                // clear the validation messages
                getModel().clearValidationMessages();

                // update the displayed list
                ListModel lModel = m_listValidationResults.getModel();
                // Only a DefaultListModel can be emptied in place. Any other list model stays as
                // shown.
                if (lModel instanceof DefaultListModel) {
                    DefaultListModel defModel = (DefaultListModel)lModel;
                    defModel.removeAllElements();
                }
            }
        }
    }

    /**
     * get the actual list used in the by the validation panel to display messages.
     * @return the list used to display validation messages
     */
    public JList getList() {
        return m_listValidationResults;
    }

    /**
     * the actual validation list that will display the validation results
     */
    public class ValidationResultsList extends JList {
        /**
         * Tracking the viewport width makes the wrapped cells fit the visible width instead of
         * scrolling sideways.
         */
        public boolean getScrollableTracksViewportWidth() {
            return true;
        }
    }

    /**
     * this class will render each of the results in the validation list
     */
    public class ValidationResultsListRenderer extends MultiLineLabel implements ListCellRenderer {
        /**
         * border used when list cell has no focus
         */
        protected final Border m_noFocusBorder;

        /**
         * end of line character
         */
        protected String m_strEol = System.getProperty("line.separator", "\n");

        /**
         * constructor
         */
        public ValidationResultsListRenderer(Border noFocusBorder) {
            // The word-wrapping text wrapper lets long descriptions break across lines within the
            // cell.
            super(WordWrapper.getTextWrapper(), "");
            m_noFocusBorder = noFocusBorder;
            // The label is opaque so that the per-cell background set in
            // getListCellRendererComponent is painted.
            setOpaque(true);
        }

        /**
         * The same label is returned for every cell. Colours, text, font and border must therefore
         * be set on every call, or values from the previous cell leak through.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            setComponentOrientation(list.getComponentOrientation());
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            // the text that is displayed in the label
            StringBuffer sbText = new StringBuffer();

            // check if the value is a validation result
            if (null != value && ValidationResultInfo.class.isAssignableFrom(value.getClass())) {
                ValidationResultInfo info = (ValidationResultInfo)value;

                // retieve info
                int nColumn = info.getBeginColumn();
                int nLine = info.getBeginLine();

                // Entries are numbered from 1. Index 0 is formatted as "1" through the
                // val_results_index pattern.
                String strShort = info.getShortDescription();
                String strLong = info.getLongDescription();

                // format string buffer
                sbText = sbText.append(MessageFormat.format(getComponentContext().getResourceHandler().getResourceString(EXPRESSION_GUI_BUNDLE_CLASS, "val_results_index"), new String[] {Integer.toString(index + 1)})).append(" ");

                // if there is both a line number and a column number then we will
                // append the rest of the info
                if (nLine > 0 && nColumn > 0) {
                    // A line or column of 0 or less counts as absent.
                    sbText = sbText.append(
                                    MessageFormat.format(getComponentContext().getResourceHandler().getResourceString(EXPRESSION_GUI_BUNDLE_CLASS, "val_results_err_loc"), new String[] {Integer.toString(nLine), Integer.toString(nColumn)})).append(" ");
                }

                // append short description
                sbText = sbText.append(strShort);

                // check if there is a long description that will need to be displayed
                if (null != strLong) {
                    // The long description goes on its own line, separated by the platform line
                    // separator.
                    sbText = sbText.append(m_strEol).append(strLong);
                }
            } else {
                // A null value renders as an empty cell with no number.
                if (null != value) {
                    // we did not get a validation result so we'll just print out the toString() result
                    sbText = sbText.append(MessageFormat.format(getComponentContext().getResourceHandler().getResourceString(EXPRESSION_GUI_BUNDLE_CLASS, "val_results_index"), new String[] {Integer.toString(index + 1)})).append(" ").append(value.toString());
                }
            }

            // set the text
            setText(sbText.toString());
            setEnabled(list.isEnabled());
            setFont(list.getFont());
            setBorder((cellHasFocus) ? UIManager.getBorder("List.focusCellHighlightBorder") : m_noFocusBorder);
            return this;
        }
    }
}
