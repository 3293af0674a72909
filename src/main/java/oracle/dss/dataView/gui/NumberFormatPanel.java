package oracle.dss.dataView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.help.HelpContext;

public class NumberFormatPanel extends JPanel implements ItemListener, PropertyChangeListener, ActionListener, ChangeListener, ListSelectionListener, HelpContext {

    public NumberFormatPanel(ViewFormat viewFormat) {
        m_bSuperCalled = true;
        initConstructor(viewFormat, 1);
    }


    public NumberFormatPanel(ViewFormat viewFormat, int customNumberFormatType) {
        m_bSuperCalled = true;
        initConstructor(viewFormat, customNumberFormatType);
    }

    /**
     * Set the Error Handler associated with this object.
     *
     * @param eh - The Error Handler.
     */
    public void setErrorHandler(ErrorHandler eh) {
        m_eh = eh;
    }

    /**
     * Get the Error Handler.
     *
     * @return
     */
    public ErrorHandler getErrorHandler() {
        return m_eh;
    }

    public void setCustomNumberFormatType(int type) {
        this.m_nCustomNumberFormatType = type;
    }


    public int getCustomNumberFormatType() {
        return this.m_nCustomNumberFormatType;
    }

    public void setLocale(Locale locale) {
        super.setLocale(locale);

        // while we are still initializing let's not do anything..
        if (m_bSuperCalled == false) {
            return;
        }

        updateResourceBundle(locale);

        if (m_viewFormat != null) {
            m_viewFormat.setLocale(locale);
        }

        if (m_defaultFormatSet == false) {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance(getLocale());

            String prefix = formatter.getPositivePrefix().trim();
            String toex = formatter.getPositiveSuffix().trim();


            if ((prefix != null) && (prefix.length() > 0)) {
                m_defaultFormat = NumberFormatPanel.HEAD_CURR_DEFAULT_STR;
            } else if ((toex != null) && (toex.length() > 0)) {
                m_defaultFormat = NumberFormatPanel.TAIL_CURR_DEFAULT_STR;
            } else
                m_defaultFormat = HEAD_CURR_DEFAULT_STR;

        }
        initialize(m_viewFormat);
    }

    /*********************************************************
     *
     *	Methods implementing HelpContext interface
     */

    /**
     * Returns the Context ID for requesting help.
     * The default implementation of the help context id is the
     * fully qualified class name.
     *
     * @return The fully qualified classname <code>String</code>.
     * @see HelpContext
     */
    public String getHelpContextID() {
        return this.getClass().getName();
    }

    /**
     * Sets the Help Context ID for requesting help of
     * this panel. This is recommended when
     * the default fully qualified class name is not sufficiently unique.
     *
     * @param strID - A <code>String</code> unique identifier.
     * @see HelpContext
     */
    public void setHelpContextID(java.lang.String strID) {
        m_strHelpContextID = strID;
    }

    /*********************************************************/


    /**
     * This method returns the current ViewFormat for the selected
     * format.
     *
     * @return the current ViewFormat
     */
    public ViewFormat apply() {

        ViewFormat vf = null;

        switch (getFormatType()) {
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_NONE:
                vf = new ViewFormat();
                vf.setLocale(getLocale());
                vf.setLeadingZeroUsed(true);
                vf.setDecimalDigitUsed(true);
                vf.setPosNumFmtUsed(true);
                vf.setNegNumFmtUsed(true);
                vf.setPosCurFmtUsed(true);
                vf.setNegCurFmtUsed(true);
                vf.setScaleFactorUsed(true);
                vf.setThousandSeparatorUsed(true);
                vf.setScaleDownBillionsUsed(true);
                vf.setScaleDownMillionsUsed(true);
                vf.setScaleDownQuadrillionsUsed(true);
                vf.setScaleDownThousandsUsed(true);
                vf.setNumberTypeUsed(true);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_DEFAULT:
                vf = createViewFormat();
                vf.initWithString(getDefaultFormat(), 1);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_NUMBER:
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_CURRENCY:
                vf = createViewFormat();
                setNumberFormat(vf);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_PERCENT:
                vf = getPercentageFormat();
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_CUSTOM:
                try {
                    String str = m_customTypeTextField.getText();

                    if (str != null && str.length() > 0) {

                        int index = m_customTypeVector.indexOf(str);

                        if (index == -1) {

                            ViewFormat viewFormat = new ViewFormat();

                            if (viewFormat.validateFormatString(m_customTypeTextField.getText(), getCustomNumberFormatType())) {
                                m_customTypeVector.addElement(str);
                                m_customTypeList.setListData(m_customTypeVector);
                                m_customTypeList.setSelectedIndex(m_customTypeVector.size() - 1);
                            }
                        } else {
                            m_customTypeList.setSelectedIndex(index);
                        }
                    }

                    if (m_customTypeList.getSelectedValue() != null) {
                        vf = createViewFormat();

                        vf.initWithString(getCurrentCustomPatternString(), getCustomNumberFormatType());
                    } else {
                        vf = getViewFormat();
                    }
                } catch (Exception e) {
                    vf = null;
                }
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_NOT_SPECIFIED:
                return null;
        }
        if ((vf != null)) {
            int type = getFormatType();

            if ((type > 1) && (type < 5)) {
                vf.setNumberType(type - 2);
            }
        }
        m_viewFormat = vf;
        return vf;
    }

    /**
     * Get the Preferred size of the object.
     */
    public Dimension getPreferredSize() {
        int width = Integer.parseInt(rBundle.getString("NumberFormatPanelWidth")) + 41;
        int height = Integer.parseInt(rBundle.getString("NumberFormatPanelHeight"));

        return new Dimension(width, height);
    }

    /**
     * Here we specify the application name for this panel so that we can show it on the error message dialog.
     *
     * @param applicationName - string represent the caller application name.
     */
    public void setApplicationName(String applicationName) {
        m_applicationName = applicationName;
    }


    /**
     * This returns the application name this panel belongs to.
     *
     * @return - a String that represent the caller application name.
     */
    public String getApplicationName() {
        return m_applicationName;
    }

    /**
     * Get the minimum size of the object.
     */
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public void itemStateChanged(ItemEvent e) {
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }

    public void stateChanged(ChangeEvent evt) {
        if (evt.getSource() == m_decimalSpinBox && m_sentPropertyChangeEvent) {
            firePropertyChange(PROPERTY_DECIMAL_PLACES, -1, m_decimalSpinBox.getIntValue());
        }
    }

    /**
     * Add a format string to the custom list
     * format
     *
     * @param sStr the format string
     */
    public void addCustomPatternString(String sStr) {
        m_customTypeVector.addElement(sStr);
        m_customTypeList.repaint();
    }

    /**
     * Set the current compiled pattern in the custom pattern panel
     *
     * @param sStr the processed string
     */
    public void setCurrentCustomPatternString(String sStr) {
        // let's just show the current string information
        if (!m_customTypeVector.contains(sStr)) {
            m_customTypeVector.addElement(sStr);
            m_customTypeList.setListData(m_customTypeVector);
            m_customTypeList.setSelectedValue(sStr, true);
            m_customTypeList.repaint();
        } else {
            m_customTypeList.setSelectedValue(sStr, true);
        }
    }

    /**
     * Set the custom format string list to this panel
     *
     * @param v List of strings
     */
    public void setCustomPatternStringList(Vector v) {

        if (v == null)
            return;

        m_customTypeVector = v;
        m_customTypeList.setListData(m_customTypeVector);
        m_customTypeList.setSelectedIndex(0);
        m_customTypeList.repaint();
    }


    /**
     * Get the custom format string list from this panel
     *
     * @return a vector of String
     */
    public Vector getCustomPatternStringList() {
        return m_customTypeVector;
    }


    /**
     * This return a number format scale preference descriptions
     *
     * @return the scale mark string description
     */
    protected String getScaleMarkString(int scaleFactor) {
        String scaleMarkString = null;
        String[] markArgs = new String[1];

        switch (scaleFactor) {
            case 1:
                markArgs[0] = rUtilBundle.getString("K");
                markArgs[0] = "'" + markArgs[0] + "'";
                scaleMarkString = MessageFormat.format(rBundle.getString("Show 'K' for thousands"), markArgs);
                break;
            case 2:
                markArgs[0] = rUtilBundle.getString("M");
                markArgs[0] = "'" + markArgs[0] + "'";
                scaleMarkString = MessageFormat.format(rBundle.getString("Show 'M' for millions"), markArgs);
                break;
            case 3:
                markArgs[0] = rUtilBundle.getString("B");
                markArgs[0] = "'" + markArgs[0] + "'";
                scaleMarkString = MessageFormat.format(rBundle.getString("Show 'B' for billions"), markArgs);
                break;
            case 4:
                markArgs[0] = rUtilBundle.getString("T");
                markArgs[0] = "'" + markArgs[0] + "'";
                scaleMarkString = MessageFormat.format(rBundle.getString("Show 'T' for trillions"), markArgs);
                break;
            case 5:
                markArgs[0] = rUtilBundle.getString("Q");
                markArgs[0] = "'" + markArgs[0] + "'";
                scaleMarkString = MessageFormat.format(rBundle.getString("Show 'Q' for quadrillions"), markArgs);
                break;
        }
        return scaleMarkString;
    }


    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == m_defaultScaleMarkCheckBox) {
            if (m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_SCALE_SIGN, !m_defaultScaleMarkCheckBox.isSelected(), m_defaultScaleMarkCheckBox.isSelected());

        } else if (evt.getSource() == m_scaleComboBox) {

            String scaleMarkString = getScaleMarkString(m_scaleComboBox.getSelectedIndex() + 1);

            m_defaultScaleMarkCheckBox.setVisible(true);
            m_defaultScaleMarkCheckBox.setText(StringUtils.stripMnemonic(scaleMarkString));
            m_defaultScaleMarkCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(scaleMarkString));
            m_defaultScaleMarkCheckBox.setEnabled(true);

            // fire the property change
            if (m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_SCALE_FACTOR,
                        -1,
                        m_scaleComboBox.getSelectedIndex() + 1);
        } else if (evt.getSource() == m_scaleCheckBox) {
            if (m_scaleCheckBox.isSelected()) {
                m_scaleComboBox.setEnabled(true);
                m_defaultScaleMarkCheckBox.setEnabled(true);
            } else {
                m_scaleComboBox.setEnabled(false);
                m_defaultScaleMarkCheckBox.setEnabled(false);
            }
            if (m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_SCALE, !m_scaleCheckBox.isSelected(), m_scaleCheckBox.isSelected());
        } else if (evt.getSource() == m_use1000SeperatorCheckBox) {
            m_use1000Seperator = m_use1000SeperatorCheckBox.isSelected();
            if (m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_THOUSAND_SEPARATOR, !m_use1000SeperatorCheckBox.isSelected(), m_use1000SeperatorCheckBox.isSelected());
        } else if (evt.getSource() == m_currencySymbolCheckBox) {
            if (m_currencySymbolCheckBox.isSelected()) {
                m_dollarSignComboBox.setEnabled(true);
                m_dollarSignComboBox.setSelectedIndex(m_dollarSignComboBox.getSelectedIndex());
            } else {
                m_dollarSignComboBox.setEnabled(false);
            }

            m_useCurrencySymbol = m_currencySymbolCheckBox.isSelected();
            if (m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_CURRENCY_SYMBOL_USED, !m_currencySymbolCheckBox.isSelected(), m_currencySymbolCheckBox.isSelected());
        } else if (evt.getSource() == m_dollarSignComboBox) {

            Object oldSign = null;
            String newSign0[] = new String[1];
            boolean headSymbol = false;

            switch (m_dollarSignComboBox.getSelectedIndex()) {
                case 0:
                    headSymbol = true;
                case 1:
                    newSign0[0] = Dollar;
                    break;
                case 2:
                    newSign0[0] = Pound;
                    headSymbol = true;
                    break;
                case 3:
                    newSign0[0] = Yen;
                    headSymbol = true;
                    break;
                case 4:
                    headSymbol = true;
                case 5:
                    newSign0[0] = Euro;
                    break;
                case 6:
                    newSign0[0] = USD;
                    break;
                case 7:
                    newSign0[0] = JPY;
                    break;
                case 8:
                    newSign0[0] = GBP;
                    break;
                case 9:
                    newSign0[0] = EUR;
                    break;
                case 10:
                    newSign0[0] = (String) m_dollarSignComboBox.getSelectedItem();
                    if (m_defaultFormat == NumberFormatPanel.HEAD_CURR_DEFAULT_STR) {
                        headSymbol = true;
                    }
                    break;
            }

            // fire the property change
            if (m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_POSITIVE_FORMAT,
                        null,
                        new Integer(getPositiveFormat(m_viewFormat, headSymbol)));

            m_negativeListVectorForCur = new Vector();

            String negCur0 = MessageFormat.format(NegCur0, newSign0);
            m_negativeListVectorForCur.addElement(negCur0);

            String negCur1 = MessageFormat.format(NegCur1, newSign0);
            m_negativeListVectorForCur.addElement(negCur1);

            String negCur2 = MessageFormat.format(NegCur2, newSign0);
            m_negativeListVectorForCur.addElement(negCur2);

            String negCur3 = MessageFormat.format(NegCur3, newSign0);
            m_negativeListVectorForCur.addElement(negCur3);

            String negCur4 = MessageFormat.format(NegCur4, newSign0);
            m_negativeListVectorForCur.addElement(negCur4);

            String negCur5 = MessageFormat.format(NegCur5, newSign0);
            m_negativeListVectorForCur.addElement(negCur5);

            String negCur6 = MessageFormat.format(NegCur6, newSign0);
            m_negativeListVectorForCur.addElement(negCur6);

            String negCur7 = MessageFormat.format(NegCur7, newSign0);
            m_negativeListVectorForCur.addElement(negCur7);

            // Red versions of the same formats follow, except for custom number format type 2.
            if (getCustomNumberFormatType() != 2) {
                String redNegCur0 = MessageFormat.format(NegCur0, newSign0);
                m_negativeListVectorForCur.addElement(redNegCur0);

                String redNegCur1 = MessageFormat.format(NegCur1, newSign0);
                m_negativeListVectorForCur.addElement(redNegCur1);

                String redNegCur2 = MessageFormat.format(NegCur2, newSign0);
                m_negativeListVectorForCur.addElement(redNegCur2);

                String redNegCur3 = MessageFormat.format(NegCur3, newSign0);
                m_negativeListVectorForCur.addElement(redNegCur3);

                String redNegCur4 = MessageFormat.format(NegCur4, newSign0);
                m_negativeListVectorForCur.addElement(redNegCur4);

                String redNegCur5 = MessageFormat.format(NegCur5, newSign0);
                m_negativeListVectorForCur.addElement(redNegCur5);

                String redNegCur6 = MessageFormat.format(NegCur6, newSign0);
                m_negativeListVectorForCur.addElement(redNegCur6);

                String redNegCur7 = MessageFormat.format(NegCur7, newSign0);
                m_negativeListVectorForCur.addElement(redNegCur7);

                m_negativeList.setListData(m_negativeListVectorForCur);
                m_negativeList.setSelectedIndex(m_currencyNegativeType);
            }

            if (m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_DOLLAR_SIGN,
                        oldSign,
                        newSign0[0]);

        } else if (evt.getSource() == m_customInsert) {

            int curPos = m_customTypeTextField.getCaretPosition();
            String str = null;

            switch (m_customInsert.getSelectedIndex()) {
                case 0:
                    str = ",";
                    break;
                case 1:
                    str = ".";
                    break;
                case 2:
                    str = "$";
                    break;
                case 3:
                    str = "0";
                    break;
                case 4:
                    str = "9";
                    break;
                case 5:
                    str = "D";
                    break;
                case 6:
                    str = "S";
                    break;
                case 7:
                    str = "G";
                    break;
                case 8:
                    str = "C";
                    break;
                case 9:
                    str = "L";
                    break;
                case 10:
                    str = "U";
                    break;
            }

            try {
                m_customTypeTextField.getDocument().insertString(curPos, str, null);
            } catch (Exception any) {
            }
        } else if (evt.getSource() == m_customAddButton) {
            if (m_customTypeTextField.getText() != null) {
                ViewFormat viewFormat = new ViewFormat();

                if (!viewFormat.validateFormatString(m_customTypeTextField.getText(), getCustomNumberFormatType())) {
                    displayErrorMessage("NumberFormatError");

                    // set the focus to the custom type text field...
                    m_customTypeTextField.requestFocus();
                    return;
                } else {
                    m_customTypeVector.addElement(m_customTypeTextField.getText());
                    m_customTypeList.setListData(m_customTypeVector);
                    m_customTypeList.setSelectedIndex(m_customTypeVector.size() - 1);
                    m_customTypeTextField.setText("");
                }
            }
        } else if (evt.getSource() == m_customDeleteButton) {
            if (m_customTypeList.getSelectedIndex() > -1) {
                int index = m_customTypeList.getSelectedIndex();

                m_customTypeVector.removeElementAt(m_customTypeList.getSelectedIndex());
                m_customTypeList.setListData(m_customTypeVector);

                if (index < m_customTypeVector.size()) {
                    m_customTypeList.setSelectedIndex(index);
                } else if (index > 0) {
                    m_customTypeList.setSelectedIndex(index - 1);
                }
            }
        }
    }

    public void valueChanged(ListSelectionEvent evt) {
        if ((evt.getSource() == m_customTypeList) && (m_customTypeList.getSelectedIndex() > -1)) {
            // if the caller set this property(true by default), we will send out a property change event
            if (m_sentPropertyChangeEvent && m_customTypeList.getSelectedValue() != null) {
                firePropertyChange(PROPERTY_CUSTOM_TYPE_CHANGE, null, m_customTypeList.getSelectedValue());
            }
        } else if (evt.getSource() == m_typeList) {
            processCategory(m_typeList.getSelectionModel().getLeadSelectionIndex());
        } else if (evt.getSource() == m_negativeList) {
            // nothing selected
            if (m_negativeList.getSelectedIndex() == -1) {
                return;
            }

            int type = getFormatType();

            if (type == NUMBER_FORMAT_TYPE_NUMBER) {
                m_oldSelectedNegativeType = m_numberNegativeType;

                m_numberNegativeType = m_negativeList.getSelectedIndex();

                if (m_negativeList.getSelectedIndex() >= 3) {
                    m_negativeRed = true;
                } else {
                    m_negativeRed = false;
                }
            } else if (type == NUMBER_FORMAT_TYPE_CURRENCY) {
                m_oldSelectedNegativeType = m_currencyNegativeType;

                m_currencyNegativeType = m_negativeList.getSelectedIndex();

                if (m_negativeList.getSelectedIndex() >= 8) {
                    m_negativeRed = true;
                } else {
                    m_negativeRed = false;
                }
            }

            typeChanged(PROPERTY_NEGATIVENUMBER_TYPE_CHANGE, m_negativeList.getSelectedIndex());
        }
    }

    /**
     * Specify if this panel need to show the help button
     *
     * @param state display help button or not
     */
    public void setHelpEnabled(boolean state) {
        m_bHelpEnabled = state;
    }

    /**
     * To return if the help is enabled in this panel
     *
     * @return true or false
     */
    public boolean isHelpEnabled() {
        return m_bHelpEnabled;
    }

    /**
     * This sets the default format( when no format is specified)
     *
     * @param defaultFormat a String contains a pattern
     */
    public void setDefaultFormat(String defaultFormat) {
        m_defaultFormatSet = true;
        m_defaultFormat = defaultFormat;
    }


    /**
     * This returns the default format(when type is NUMBER_FORMAT_TYPE_DEFAULT)
     */
    public String getDefaultFormat() {
        return m_defaultFormat;
    }

    /**
     * This method return the format type selected on the view.
     * Returns One of the following: <br>
     * <ul>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_NONE; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_DEFAULT; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_NUMBER; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_CURRENCY; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_PERCENT; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_CUSTOM; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_NOT_SPECIFIED.</li>
     * </ul>
     */
    public int getFormatType() {
        switch (m_typeList.getSelectedIndex()) {
            case 1:
                return NumberFormatPanel.NUMBER_FORMAT_TYPE_NONE;
            case 2:
                return NumberFormatPanel.NUMBER_FORMAT_TYPE_DEFAULT;
            case 3:
                return NumberFormatPanel.NUMBER_FORMAT_TYPE_NUMBER;
            case 4:
                return NumberFormatPanel.NUMBER_FORMAT_TYPE_CURRENCY;
            case 5:
                return NumberFormatPanel.NUMBER_FORMAT_TYPE_PERCENT;
            case 6:
                return NumberFormatPanel.NUMBER_FORMAT_TYPE_CUSTOM;
            default:
                return NumberFormatPanel.NUMBER_FORMAT_TYPE_NOT_SPECIFIED;
        }
    }

    /**
     * This sets the type for this panel. You can only set a new format
     * type by choosing one of these values:<br>
     * <ul>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_NONE; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_DEFAULT; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_NUMBER; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_CURRENCY; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_PERCENT; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_CUSTOM; </li>
     * <li>NumberFormatPanel.NUMBER_FORMAT_TYPE_NOT_SPECIFIED.</li>
     * </ul>
     *
     * @param value
     */
    public void setFormatType(int value) {
        switch (value) {
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_NONE:
                m_typeList.setSelectedIndex(1);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_DEFAULT:
                m_typeList.setSelectedIndex(2);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_NUMBER:
                m_typeList.setSelectedIndex(3);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_CURRENCY:
                m_typeList.setSelectedIndex(4);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_PERCENT:
                m_typeList.setSelectedIndex(5);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_CUSTOM:
                m_typeList.setSelectedIndex(6);
                break;
            case NumberFormatPanel.NUMBER_FORMAT_TYPE_NOT_SPECIFIED:
                m_typeList.setSelectedIndex(0);
            default:
                m_typeList.setSelectedIndex(0);
                break;
        }
    }

    /**
     * This method return the number of the decimal places on the view.
     */
    public int getDecimalPlaces() {
        return m_decimalSpinBox.getIntValue();
    }

    /**
     * This method allows to set the number of the decimal places.
     *
     * @param decimalPlaces the number of desired decimal places
     */
    public void setDecimalPlaces(int decimalPlaces) {
        m_decimalSpinBox.setIntValue(decimalPlaces);
    }

    /**
     * This method determines if the 1000 separator is to be used when formatting.
     */
    public boolean isShowThousandSeparator() {
        return m_use1000Seperator;
    }

    /**
     * This method allows to set the thousand separator option.
     *
     * @param showThousandSeparator if true, the 1000 separator will be showing
     */
    public void setShowThousandSeparator(boolean showThousandSeparator) {
        m_use1000Seperator = showThousandSeparator;

        if (getFormatType() == NUMBER_FORMAT_TYPE_NUMBER ||
                getFormatType() == NUMBER_FORMAT_TYPE_CURRENCY) {
            m_use1000SeperatorCheckBox.setSelected(showThousandSeparator);
        }
    }

    /**
     * This method determines if the currency symbol is to be used when formatting.
     */
    public boolean isShowCurrencySymbol() {
        return m_useCurrencySymbol;
    }

    /**
     * This method allows to set the showCurrencySymbol option.
     *
     * @param showCurrencySymbol if true, the currency sign will be use.
     */
    public void setShowCurrencySymbol(boolean showCurrencySymbol) {
        m_useCurrencySymbol = showCurrencySymbol;

        if (getFormatType() == NUMBER_FORMAT_TYPE_CURRENCY) {
            m_currencySymbolCheckBox.setSelected(showCurrencySymbol);
        }
    }

    /**
     * Add a pattern string to the money sign list.
     * @param strDollarSign The pattern string.
     *
     */
    public void addDollarSign(String strDollarSign) {
        m_dollarSignComboBox.addItem(strDollarSign);
    }

    /**
     * Remove a pattern string to the money sign list.
     * @param strDollarSign The pattern string.
     */
    public void removeDollarSign(String strDollarSign) {
        m_dollarSignComboBox.removeItem(strDollarSign);
    }

    /**
     * This method returns the dollar sign that is used for formatting.
     */
    public String getDollarSign() {
        String returnValue = null;
        switch (m_dollarSignComboBox.getSelectedIndex()) {
            case 0:
            case 1:
                returnValue = NumberFormatPanel.Dollar;
                break;
            case 2:
                returnValue = NumberFormatPanel.Pound;
                break;
            case 3:
                returnValue = NumberFormatPanel.Yen;
                break;
            case 4:
            case 5:
                returnValue = NumberFormatPanel.Euro;
                break;
            case 6:
                returnValue = NumberFormatPanel.USD;
                break;
            case 7:
                returnValue = NumberFormatPanel.JPY;
                break;
            case 8:
                returnValue = NumberFormatPanel.GBP;
                break;
            case 9:
                returnValue = NumberFormatPanel.EUR;
                break;
            case 10:
                returnValue = (String) m_dollarSignComboBox.getSelectedItem();
                break;
        }

        return returnValue;
    }

    /**
     * This method allows to set the a dollar sign to use for formatting.
     *
     * @param dollarSign a dollar sign to use
     */
    public void setDollarSign(String dollarSign) {
        m_dollarSignComboBox.setSelectedItem(dollarSign);
    }

    /**
     * This method determines if the scale factor is to be used when formatting.
     */
    public boolean isScale() {
        return m_scaleCheckBox.isSelected();
    }

    /**
     * This method allows to set the scale factor to use. True - use, False - not use.
     *
     * @param scale the scale factor.
     */
    public void setScale(boolean scale) {
        m_scaleCheckBox.setSelected(scale);
    }

    /**
     * This method selects the scale factor; 0 leaves the selection unchanged.
     */
    public void setScaleFactor(int scaleFactor) {
        if (scaleFactor != 0) {
            m_scaleComboBox.setSelectedIndex(scaleFactor - 1);
        }
    }

    /**
     * This method determines whether use default scale mark for the different
     * types of scale factors.
     */
    public boolean isShowScaleMark() {
        return m_defaultScaleMarkCheckBox.isSelected();
    }

    /**
     * This method sets whether the default scale mark is shown.
     */
    public void setShowScaleMark(boolean scaleMark) {
        m_defaultScaleMarkCheckBox.setSelected(scaleMark);
    }

    /**
     * This returns current ViewFormat reference in the panel.
     * Use this to get to the original ViewFormat reference, not to get the latest
     * customized ViewFormat from this panel. For latest ViewFormat, use {@link #apply} instead.
     *
     * @return the current ViewFormat
     */
    public ViewFormat getViewFormat() {
        return m_viewFormat;
    }

    /**
     * This sets the current ViewFormat reference in the panel.
     * Use this to set the original ViewFormat reference to the panel.
     *
     * @param viewformat the current ViewFormat
     */
    public void setViewFormat(ViewFormat viewformat) {
        m_viewFormat = viewformat;

        // no property change events while the panel is initialized from the given format
        m_sentPropertyChangeEvent = false;
        init(m_viewFormat);
        m_sentPropertyChangeEvent = true;
    }

    /**
     * This method return the current scale factor.
     */
    public int getScaleFactor() {
        switch (m_scaleComboBox.getSelectedIndex()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
        }

        return 0;
    }

    /**
     * This method return the negative format.
     */
    public int getNegativeFormat() {
        if (m_negativeList.getSelectedIndex() >= m_negativeListCellRenderer.getRedIndex()) {
            return m_negativeList.getSelectedIndex() - m_negativeListCellRenderer.getRedIndex();
        } else
            return m_negativeList.getSelectedIndex();
    }


    /**
     * This method return if display the negative number in red color.
     */
    public boolean isNegativeRed() {
        return m_negativeRed;
    }

    /**
     * This set the negative number to be display in red color or not.
     */
    public void setNegativeRed(boolean red) {
        m_negativeRed = red;
    }

    public void setNumberNegativeType(int i, boolean red) {
        if (red) {
            m_numberNegativeType = i + 3;
        } else {
            m_numberNegativeType = i;
        }

        m_oldSelectedNegativeType = m_numberNegativeType;
    }

    public void setCurrencyNegativeType(int i, boolean red) {
        if (red) {
            m_currencyNegativeType = i + 8;
        } else {
            m_currencyNegativeType = i;
        }

        m_oldSelectedNegativeType = m_currencyNegativeType;
    }

    public String getCurrentCustomPatternString() {
        if (m_customTypeList.getSelectedValue() != null)
            return (String) m_customTypeList.getSelectedValue();
        else
            return getDefaultFormat();
    }


    /**
     * This method cleanup unused listeners and reference
     */
    public void cleanUp() {
        m_typeList.removeListSelectionListener(this);
        m_customTypeList.removeListSelectionListener(this);

        // remove the caret listener for insert field
        m_customTypeTextField.removeCaretListener(m_caretListener);
        m_caretListener = null;
        m_negativeLabel.setLabelFor(null);

        m_scrollPane.setViewportView(null);
        m_negativeList.setCellRenderer(null);
        m_negativeListCellRenderer = null;
        m_negativeList = null;
    }

    /*******************************************************
     *
     *		Protected part
     */

    /**
     * This method processes the format type selection
     */
    protected void processCategory(int category) {
        // we have a user requested selection here so we create new format object
        if (category != 0 && m_viewFormat == null) {
            m_viewFormat = new ViewFormat();
        }

        switch (category) {
            case 0: //Not specified
                m_rightPanel.removeAll();
                m_rightPanel.add(new JLabel("   "));

                if (m_type == 0)
                    m_descriptionLabel.setText(rBundle.getString("NumberNotSpecifiedDesc"));
                else
                    m_descriptionLabel.setText(rBundle.getString("NumberNotSpecifiedDescTable"));

                m_rightPanel.add(m_nonePanel);
                m_customTypeLabel.setVisible(false);
                m_nonePanel.validate();
                typeChanged(PROPERTY_TYPE_CHANGE, NUMBER_FORMAT_TYPE_NOT_SPECIFIED);

                m_rightPanel.invalidate();
                m_rightPanel.validate();
                m_rightPanel.repaint();

                m_negativeRed = false;
                break;
            case 1: //None
                m_rightPanel.removeAll();
                m_rightPanel.add(new JLabel("   "));

                m_descriptionLabel.setText(rBundle.getString("Number Nono description"));
                m_rightPanel.add(m_nonePanel);
                m_customTypeLabel.setVisible(false);
                m_nonePanel.invalidate();
                m_nonePanel.validate();
                m_nonePanel.repaint();

                typeChanged(PROPERTY_TYPE_CHANGE, NUMBER_FORMAT_TYPE_NONE);

                m_rightPanel.invalidate();
                m_rightPanel.validate();
                m_rightPanel.repaint();

                m_negativeRed = false;
                break;
            case 2: //Default
                m_rightPanel.removeAll();
                m_rightPanel.add(new JLabel("   "));

                m_descriptionLabel.setText(rBundle.getString("Number Default description") + "\"" + m_defaultFormat + "\"");
                m_rightPanel.add(m_nonePanel);
                m_customTypeLabel.setVisible(false);
                m_nonePanel.invalidate();
                m_nonePanel.validate();
                m_nonePanel.repaint();

                typeChanged(PROPERTY_TYPE_CHANGE, NUMBER_FORMAT_TYPE_DEFAULT);

                m_rightPanel.invalidate();
                m_rightPanel.validate();
                m_rightPanel.repaint();

                m_negativeRed = false;
                break;
            case 3: //Number
                m_rightPanel.removeAll();
                m_rightPanel.add(new JLabel("   "));

                String temp = rBundle.getString("Separator");

                DecimalFormatSymbols symbol;
                if (m_viewFormat != null && m_viewFormat.getLocale() != null) {
                    symbol = new DecimalFormatSymbols(m_viewFormat.getLocale());
                } else {
                    symbol = new DecimalFormatSymbols();
                }

                temp += "(" + symbol.getGroupingSeparator() + ") ";

                m_use1000SeperatorCheckBox.setText(StringUtils.stripMnemonic(temp));
                m_use1000SeperatorCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(temp));
                int preferWidth = getToolkit().getFontMetrics(m_use1000SeperatorCheckBox.getFont()).stringWidth(m_use1000SeperatorCheckBox.getText());
                m_use1000SeperatorCheckBox.setPreferredSize(new Dimension(preferWidth + 22, 22));
                m_use1000SeperatorCheckBox.setMinimumSize(m_use1000SeperatorCheckBox.getPreferredSize());
                m_use1000SeperatorCheckBox.setMaximumSize(m_use1000SeperatorCheckBox.getPreferredSize());
                m_use1000SeperatorCheckBox.setVisible(true);

                m_currencySymbolCheckBox.setVisible(false);
                m_customTypeLabel.setVisible(false);

                m_dollarSignComboBox.setVisible(false);
                m_scaleCheckBox.setVisible(true);
                m_scaleComboBox.setVisible(true);
                m_defaultScaleMarkCheckBox.setVisible(true);

                m_negativeLabel.setVisible(true);
                m_negativeList.setListData(m_negativeListVector);
                m_negativeListCellRenderer.setRedIndex(3);
                m_negativeList.setSelectedIndex(m_numberNegativeType);
                m_scrollPane.setVisible(true);
                m_negativeList.setVisible(true);

                m_use1000SeperatorCheckBox.setSelected(m_use1000Seperator);

                m_rightPanel.add(m_numberPanel);
                m_numberPanel.invalidate();
                m_numberPanel.validate();
                m_numberPanel.repaint();

                typeChanged(PROPERTY_TYPE_CHANGE, NUMBER_FORMAT_TYPE_NUMBER);

                m_rightPanel.invalidate();
                m_rightPanel.validate();
                m_rightPanel.repaint();
                break;
            case 4: //Currency
                m_rightPanel.removeAll();
                m_rightPanel.add(new JLabel("   "));

                String tmpstring = rBundle.getString("Separator");

                DecimalFormatSymbols symbol3;

                if (m_viewFormat != null && m_viewFormat.getLocale() != null) {
                    symbol3 = new DecimalFormatSymbols(m_viewFormat.getLocale());
                } else {
                    symbol3 = new DecimalFormatSymbols();
                }

                tmpstring += "(" + symbol3.getGroupingSeparator() + ") ";

                m_use1000SeperatorCheckBox.setText(StringUtils.stripMnemonic(tmpstring));
                m_use1000SeperatorCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(tmpstring));

                int tmpwidth1 = getToolkit().getFontMetrics(m_use1000SeperatorCheckBox.getFont()).stringWidth(m_use1000SeperatorCheckBox.getText());

                m_use1000SeperatorCheckBox.setPreferredSize(new Dimension(tmpwidth1 + 22, 22));
                m_use1000SeperatorCheckBox.setMinimumSize(m_use1000SeperatorCheckBox.getPreferredSize());
                m_use1000SeperatorCheckBox.setMaximumSize(m_use1000SeperatorCheckBox.getPreferredSize());
                m_use1000SeperatorCheckBox.setVisible(true);

                m_currencySymbolCheckBox.setText(StringUtils.stripMnemonic(rBundle.getString("Use currency symbol")));
                m_currencySymbolCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Use currency symbol")));

                int tmpwidth2 = getToolkit().getFontMetrics(m_use1000SeperatorCheckBox.getFont()).stringWidth(m_use1000SeperatorCheckBox.getText());

                m_currencySymbolCheckBox.setPreferredSize(new Dimension(tmpwidth2 + 22, 22));
                m_currencySymbolCheckBox.setMinimumSize(m_use1000SeperatorCheckBox.getPreferredSize());
                m_currencySymbolCheckBox.setMaximumSize(m_use1000SeperatorCheckBox.getPreferredSize());

                m_dollarSignComboBox.setVisible(true);
                m_customTypeLabel.setVisible(false);
                m_currencySymbolCheckBox.setVisible(true);

                m_scaleCheckBox.setVisible(true);
                m_scaleComboBox.setVisible(true);
                m_defaultScaleMarkCheckBox.setVisible(true);

                m_negativeLabel.setVisible(true);
                m_negativeList.setVisible(true);

                m_negativeList.setListData(m_negativeListVectorForCur);
                m_negativeListCellRenderer.setRedIndex(8);
                m_negativeList.setSelectedIndex(m_currencyNegativeType);
                m_negativeList.repaint();

                m_scrollPane.setVisible(true);

                m_currencySymbolCheckBox.setSelected(m_useCurrencySymbol);
                m_dollarSignComboBox.setEnabled(m_currencySymbolCheckBox.isSelected());

                m_rightPanel.add(m_numberPanel);
                m_numberPanel.invalidate();
                m_numberPanel.validate();
                m_numberPanel.repaint();

                typeChanged(PROPERTY_TYPE_CHANGE, NUMBER_FORMAT_TYPE_CURRENCY);

                m_rightPanel.invalidate();
                m_rightPanel.validate();
                m_rightPanel.repaint();

                break;
            case 5: //Percentage
                m_rightPanel.removeAll();
                m_rightPanel.add(new JLabel("   "));

                m_dollarSignComboBox.setVisible(false);
                m_customTypeLabel.setVisible(false);
                m_use1000SeperatorCheckBox.setVisible(false);
                m_currencySymbolCheckBox.setVisible(false);

                m_scaleCheckBox.setVisible(false);
                m_scaleComboBox.setVisible(false);
                m_defaultScaleMarkCheckBox.setVisible(false);

                m_negativeLabel.setVisible(false);
                m_negativeList.setVisible(false);
                m_scrollPane.setVisible(false);

                m_rightPanel.add(m_numberPanel);
                m_numberPanel.invalidate();
                m_numberPanel.validate();
                m_numberPanel.repaint();

                typeChanged(PROPERTY_TYPE_CHANGE, NUMBER_FORMAT_TYPE_PERCENT);

                m_rightPanel.invalidate();
                m_rightPanel.validate();
                m_rightPanel.repaint();

                m_negativeRed = false;
                break;
            case 6: //Custom
                m_customTypeLabel.setVisible(true);

                m_rightPanel.removeAll();
                m_rightPanel.add(m_customPanel);
                m_customPanel.invalidate();
                m_customPanel.validate();
                m_customPanel.repaint();

                typeChanged(PROPERTY_TYPE_CHANGE, NUMBER_FORMAT_TYPE_CUSTOM);

                m_rightPanel.invalidate();
                m_rightPanel.validate();
                m_rightPanel.repaint();

                m_negativeRed = false;
                break;
            default:
                break;
        }
    }


    void setViewType(int type) {
        m_type = type;
    }

    public char getGroupSeparator() {
        if (m_viewFormat != null && m_viewFormat.getLocale() != null) {
            return new DecimalFormatSymbols(m_viewFormat.getLocale()).getGroupingSeparator();
        } else {
            return new DecimalFormatSymbols().getGroupingSeparator();
        }
    }

    protected void typeChanged(String property, int index) {
        if (property.equals(PROPERTY_TYPE_CHANGE)) {
            if (m_oldSelectedType != index && m_oldSelectedType != -1 && m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_TYPE_CHANGE, m_oldSelectedType, index);

            m_oldSelectedType = index;

        } else if (property.equals(PROPERTY_NEGATIVENUMBER_TYPE_CHANGE)) {
            if (m_oldSelectedNegativeType != index && m_oldSelectedNegativeType != -1 && m_sentPropertyChangeEvent)
                firePropertyChange(PROPERTY_NEGATIVENUMBER_TYPE_CHANGE, m_oldSelectedNegativeType, index);

            m_oldSelectedNegativeType = index;

        }
    }

    protected int getPositiveFormat(ViewFormat viewFormat, boolean headSymbol) {
        int returnValue = 1;

        if (!headSymbol) {
            int tempFormat = viewFormat.getPosCurFmtValue();

            switch (tempFormat) {
                case 0:
                    returnValue = 1;
                    break;
                case 1:
                case 3:
                case 6:
                case 7:
                case 8:
                case 9:
                case 11:
                    returnValue = tempFormat;
                    break;
                case 2:
                    returnValue = 3;
                    break;
                case 4:
                    returnValue = 6;
                    break;
                case 5:
                    returnValue = 8;
                    break;
                case 10:
                    returnValue = 9;
                    break;
            }
        } else {
            if (headSymbol) {
                returnValue = 0;
                int tempFormat = viewFormat.getPosCurFmtValue();

                switch (tempFormat) {
                    case 0:
                    case 2:
                    case 4:
                    case 5:
                    case 10:
                        returnValue = tempFormat;
                        break;
                    case 1:
                        returnValue = 0;
                        break;
                    case 3:
                        returnValue = 2;
                        break;
                    case 6:
                        returnValue = 4;
                        break;
                    case 7:
                    case 9:
                    case 11:
                        returnValue = 10;
                        break;
                    case 8:
                        returnValue = 5;
                        break;
                }
            }
        }

        return returnValue;
    }

    protected boolean setCurrencyIndex(ViewFormat viewFormat, String currencySymbol) {

        if ((currencySymbol.equals(Dollar)) || (currencySymbol.equals(Euro))) {
            boolean headSymbol = false;

            int tempFormat = viewFormat.getPosCurFmtValue();

            switch (tempFormat) {
                case 0:
                case 2:
                case 4:
                case 5:
                case 10:
                    headSymbol = true;
                    break;
            }

            if (currencySymbol.equals(Dollar)) {
                if (headSymbol) {
                    m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign0);
                } else {
                    m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign00);
                }
            } else if (currencySymbol.equals(Euro)) {
                if (headSymbol) {
                    m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign3);
                } else {
                    m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign33);
                }
            }
        } else {
            if (currencySymbol.equals(Pound)) {
                m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign1);
            } else if (currencySymbol.equals(Yen)) {
                m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign2);
            } else if (currencySymbol.equals(USD)) {
                m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign4);
            } else if (currencySymbol.equals(JPY)) {
                m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign5);
            } else if (currencySymbol.equals(GBP)) {
                m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign6);
            } else if (currencySymbol.equals(EUR)) {
                m_dollarSignComboBox.setSelectedItem(NumberFormatPanel.DollarSign7);
            } else {
                if (currencySymbol.equals(viewFormat.getCurrencySymbol())) {
                    m_dollarSignComboBox.setSelectedItem(viewFormat.getCurrencySymbol());
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    protected ViewFormat createViewFormat() {
        ViewFormat vf = new ViewFormat();

        vf.setLocale(getLocale());
        vf.setLeadingZero(true);
        vf.setDecimalDigit(m_decimalSpinBox.getIntValue());
        vf.setScaleFactor(0);
        vf.setNumberType(0);

        return vf;
    }

    protected ViewFormat getPercentageFormat() {
        ViewFormat vf = createViewFormat();

        vf.setNumberType(2);

        return vf;
    }

    protected Locale getCustomCurrencyLocale() {
        return m_customCurrencyLocale;
    }

    protected void setFormatType(ViewFormat viewFormat) {
        int type = 0;

        if (viewFormat != null) {
            if (viewFormat.isPercentUsed()) {
                type = 4;
            } else {
                type = viewFormat.getNumberType();
            }

            if (viewFormat.getNumberType() == 1) {
                type = 3;
            }

            m_typeList.setSelectedIndex(type);
        } else {
            m_typeList.setSelectedIndex(0);
        }
    }

    public void setGraphFormatType() {

        int selIndex = 0;

        if (m_viewFormat == null) {
            selIndex = 0;

            System.out.println("null format");
        } else {
            switch (m_viewFormat.getNumberType()) {
                case 0:
                    selIndex = 0;
                    break;
                case 1:
                    selIndex = 1;
                    break;
                case 2:
                    selIndex = 2;
                    break;
                default:
                    selIndex = 0;
                    break;
            }
        }

        m_typeList.setSelectedIndex(selIndex);
    }

    /*******************************************************
     *
     *		Private part
     */

    /**
     * This is the real initializer of the number format panel
     *
     * @param viewFormat
     */
    private void initConstructor(ViewFormat viewFormat, int customType) {
        setCustomNumberFormatType(customType);

        m_viewFormat = viewFormat;

        updateResourceBundle(null);

        initialize(viewFormat);
    }

    protected void initialize(ViewFormat viewFormat) {

        removeAll();

        // set the basic layout of this panel
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // set the boarder
        setBorder(new EmptyBorder(10, 10, 10, 10));

        // set up the category label
        String strCat = rBundle.getString("NumberCategories");
        m_categoryLabel = new JLabel(StringUtils.stripMnemonic(strCat));
        m_categoryLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strCat));
        m_categoryLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel totalPanel = new JPanel();
        totalPanel.setLayout(new BoxLayout(totalPanel, BoxLayout.X_AXIS));
        totalPanel.setPreferredSize(new Dimension(getPreferredSize().width, getPreferredSize().height - 20));

        // setup the left panel
        JPanel lp = new JPanel();
        lp.setLayout(new BoxLayout(lp, BoxLayout.Y_AXIS));
        lp.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Set the type list
        int listWidth = getToolkit().getFontMetrics(m_categoryLabel.getFont()).stringWidth(m_categoryLabel.getText());
        typeList = new Vector();

        String strNSItem = rBundle.getString("NotSpecified");
        listWidth = Math.max(listWidth, getToolkit().getFontMetrics(m_categoryLabel.getFont()).stringWidth(strNSItem));
        typeList.addElement(strNSItem);

        strNSItem = rBundle.getString("None");
        listWidth = Math.max(listWidth, getToolkit().getFontMetrics(m_categoryLabel.getFont()).stringWidth(strNSItem));
        typeList.addElement(strNSItem);

        strNSItem = rBundle.getString("Default");
        listWidth = Math.max(listWidth, getToolkit().getFontMetrics(m_categoryLabel.getFont()).stringWidth(strNSItem));
        typeList.addElement(strNSItem);

        strNSItem = rBundle.getString("Number");
        listWidth = Math.max(listWidth, getToolkit().getFontMetrics(m_categoryLabel.getFont()).stringWidth(strNSItem));
        typeList.addElement(strNSItem);

        strNSItem = rBundle.getString("Currency");
        listWidth = Math.max(listWidth, getToolkit().getFontMetrics(m_categoryLabel.getFont()).stringWidth(strNSItem));
        typeList.addElement(strNSItem);

        strNSItem = rBundle.getString("Percent");
        listWidth = Math.max(listWidth, getToolkit().getFontMetrics(m_categoryLabel.getFont()).stringWidth(strNSItem));
        typeList.addElement(strNSItem);

        strNSItem = rBundle.getString("Custom");
        listWidth = Math.max(listWidth, getToolkit().getFontMetrics(m_categoryLabel.getFont()).stringWidth(strNSItem));
        typeList.addElement(strNSItem);

        m_typeList = new JList(typeList);
        m_typeList.setName("NumberCategories");
        m_typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_typeList.addListSelectionListener(this);
        m_typeList.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_scrollPaneType = new JScrollPane(m_typeList);
        m_scrollPaneType.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_scrollPaneType.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        m_scrollPaneType.setAlignmentX(Component.LEFT_ALIGNMENT);

        lp.add(m_categoryLabel);
        lp.add(Box.createVerticalStrut(3));
        lp.add(m_scrollPaneType);
        m_categoryLabel.setLabelFor(m_typeList);
        lp.setPreferredSize(new Dimension(listWidth + 22, getToolkit().getScreenSize().height - 20));
        lp.setMinimumSize(lp.getPreferredSize());
        lp.setMaximumSize(lp.getPreferredSize());

        // Set the right panel
        int rp_Width = getPreferredSize().width - lp.getPreferredSize().width - 30;
        m_rightPanel = new JPanel();
        m_rightPanel.setLayout(new BoxLayout(m_rightPanel, BoxLayout.Y_AXIS));
        m_rightPanel.setPreferredSize(new Dimension(rp_Width, lp.getPreferredSize().height));
        m_rightPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // create the panels for each format type
        m_nonePanel = new JPanel();

        m_nonePanel.setLayout(new BoxLayout(m_nonePanel, BoxLayout.Y_AXIS));

        String description = rBundle.getString("NumberNotSpecifiedDesc");

        m_descriptionLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), description);
        m_nonePanel.add(m_descriptionLabel);

        m_numberPanel = new JPanel();
        m_numberPanel.setLayout(new BoxLayout(m_numberPanel, BoxLayout.Y_AXIS));

        m_numberPanel.setPreferredSize(new Dimension(rp_Width, m_numberPanel.getPreferredSize().height));
        m_numberPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // m_decimalPanel
        m_decimalPanel = new JPanel();
        m_decimalPanel.setLayout(new BoxLayout(m_decimalPanel, BoxLayout.X_AXIS));
        m_decimalPanel.setPreferredSize(new Dimension(rp_Width, 22));
        m_decimalPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        String ds = rBundle.getString("Decimal Places:");
        m_decimalLabel = new JLabel(StringUtils.stripMnemonic(ds));
        m_decimalLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(ds));
        m_decimalLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        m_decimalSpinBox = new NumericSpinBox(0, 50);
        m_decimalSpinBox.setName("DecimalPlaces");
        m_decimalSpinBox.setPreferredSize(new Dimension(50, 20));
        m_decimalSpinBox.setMinimumSize(m_decimalSpinBox.getPreferredSize());
        m_decimalSpinBox.setMaximumSize(m_decimalSpinBox.getPreferredSize());

        m_decimalSpinBox.setAlignmentX(Component.LEFT_ALIGNMENT);

        m_decimalLabel.setLabelFor(m_decimalSpinBox);

        m_decimalPanel.add(m_decimalLabel);
        m_decimalPanel.add(m_decimalSpinBox);

        //Currency: current symbol + show currency format checkbox.
        JPanel currencyPanel = new JPanel();
        currencyPanel.setLayout(new BoxLayout(currencyPanel, BoxLayout.X_AXIS));
        currencyPanel.setPreferredSize(new Dimension(rp_Width, 22));
        currencyPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        //1000 Case: Show 1000 checkbox.
        DecimalFormatSymbols symbol;
        String temp = rBundle.getString("Separator");

        if (m_viewFormat != null && m_viewFormat.getLocale() != null) {
            symbol = new DecimalFormatSymbols(m_viewFormat.getLocale());
        } else {
            symbol = new DecimalFormatSymbols();
        }

        temp += "(" + symbol.getGroupingSeparator() + ") ";

        m_use1000SeperatorCheckBox = new JCheckBox(StringUtils.stripMnemonic(temp));
        m_use1000SeperatorCheckBox.setName("Use1000Separator");
        m_use1000SeperatorCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(temp));

        int tmpwidth = getToolkit().getFontMetrics(m_use1000SeperatorCheckBox.getFont()).stringWidth(m_use1000SeperatorCheckBox.getText());

        m_use1000SeperatorCheckBox.setPreferredSize(new Dimension(tmpwidth + 15, 22));
        m_use1000SeperatorCheckBox.setMinimumSize(m_use1000SeperatorCheckBox.getPreferredSize());
        m_use1000SeperatorCheckBox.setMaximumSize(m_use1000SeperatorCheckBox.getPreferredSize());
        m_use1000SeperatorCheckBox.setAlignmentX(Component.LEFT_ALIGNMENT);

        m_currencySymbolCheckBox = new JCheckBox(StringUtils.stripMnemonic(temp));
        m_currencySymbolCheckBox.setName("UseCurrencySymbol");
        m_currencySymbolCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(temp));

        int tmpwidth2 = getToolkit().getFontMetrics(m_currencySymbolCheckBox.getFont()).stringWidth(m_currencySymbolCheckBox.getText());

        m_currencySymbolCheckBox.setPreferredSize(new Dimension(tmpwidth2 + 15, 22));
        m_currencySymbolCheckBox.setMinimumSize(m_currencySymbolCheckBox.getPreferredSize());
        m_currencySymbolCheckBox.setMaximumSize(m_currencySymbolCheckBox.getPreferredSize());
        m_currencySymbolCheckBox.setAlignmentX(Component.LEFT_ALIGNMENT);

        currencySymbol = symbol.getCurrencySymbol();
        m_vectorDollarSign = new Vector();
        m_vectorDollarSign.addElement(DollarSign0);
        m_vectorDollarSign.addElement(DollarSign00);
        m_vectorDollarSign.addElement(DollarSign1);
        m_vectorDollarSign.addElement(DollarSign2);
        m_vectorDollarSign.addElement(DollarSign3);
        m_vectorDollarSign.addElement(DollarSign33);
        m_vectorDollarSign.addElement(DollarSign4);
        m_vectorDollarSign.addElement(DollarSign5);
        m_vectorDollarSign.addElement(DollarSign6);
        m_vectorDollarSign.addElement(DollarSign7);

        if ((!currencySymbol.equals(NumberFormatPanel.Dollar)) && (!currencySymbol.equals(NumberFormatPanel.Pound)) && (!currencySymbol.equals(NumberFormatPanel.Yen)) && (!currencySymbol.equals(Euro))) {
            m_vectorDollarSign.addElement(currencySymbol);
        }

        m_dollarSignComboBox = new JComboBox(m_vectorDollarSign);
        m_dollarSignComboBox.setName("CurrencySymbolCombo");
        m_dollarSignComboBox.setMinimumSize(m_dollarSignComboBox.getPreferredSize());
        m_dollarSignComboBox.setMaximumSize(m_dollarSignComboBox.getPreferredSize());
        m_dollarSignComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);

        currencyPanel.add(m_currencySymbolCheckBox);
        currencyPanel.add(m_dollarSignComboBox);

        //Scale: scale checkbox + scale choice.
        JPanel scalePanel = new JPanel();
        scalePanel.setLayout(new BoxLayout(scalePanel, BoxLayout.X_AXIS));
        scalePanel.setPreferredSize(new Dimension(rp_Width, 22));
        scalePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        String sc = rBundle.getString("Scale");
        m_scaleCheckBox = new JCheckBox(StringUtils.stripMnemonic(sc));
        m_scaleCheckBox.setName("ScaleToCheckbox");
        m_scaleCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(sc));
        m_scaleCheckBox.setAlignmentX(Component.LEFT_ALIGNMENT);

        m_scaleVector = new Vector();

        String sk = rBundle.getString("Thousands");
        m_scaleVector.addElement(sk);
        sk = rBundle.getString("Millions");
        m_scaleVector.addElement(sk);
        sk = rBundle.getString("Billions");
        m_scaleVector.addElement(sk);
        sk = rBundle.getString("Trillions");
        m_scaleVector.addElement(sk);
        sk = rBundle.getString("Quadrillions");
        m_scaleVector.addElement(sk);

        m_scaleComboBox = new JComboBox(m_scaleVector);
        m_scaleComboBox.setName("ScaleToCombo");
        m_scaleComboBox.setPreferredSize(new Dimension(100, 22));
        m_scaleComboBox.setMinimumSize(new Dimension(100, 22));
        m_scaleComboBox.setMaximumSize(new Dimension(100, 22));

        scalePanel.add(m_scaleCheckBox);
        scalePanel.add(m_scaleComboBox);

        //Sign: Default Scale Mark checkbox
        JPanel defaultSignPanel = new JPanel();
        defaultSignPanel.setLayout(new BoxLayout(defaultSignPanel, BoxLayout.X_AXIS));
        defaultSignPanel.setPreferredSize(new Dimension(rp_Width, 22));
        defaultSignPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        String markArgs[] = new String[1];
        markArgs[0] = rUtilBundle.getString("K");
        markArgs[0] = "'" + markArgs[0] + "'";
        String dsm = MessageFormat.format(rBundle.getString("Show 'K' for thousands"), markArgs);

        m_defaultScaleMarkCheckBox = new JCheckBox(StringUtils.stripMnemonic(dsm));
        m_defaultScaleMarkCheckBox.setName("ShowDefaultScaleMark");
        m_defaultScaleMarkCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(dsm));
        m_defaultScaleMarkCheckBox.setAlignmentX(Component.LEFT_ALIGNMENT);

        Component hComp = Box.createHorizontalStrut(17);

        defaultSignPanel.add(hComp);
        defaultSignPanel.add(m_defaultScaleMarkCheckBox);

        // Negative: Current number format label.
        JPanel negativeNumberLabelPanel = new JPanel();
        negativeNumberLabelPanel.setLayout(new BoxLayout(negativeNumberLabelPanel, BoxLayout.X_AXIS));
        negativeNumberLabelPanel.setPreferredSize(new Dimension(rp_Width, 22));
        negativeNumberLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        String neg = rBundle.getString("Negative");

        m_negativeLabel = new JLabel(StringUtils.stripMnemonic(neg));
        m_negativeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(neg));
        m_negativeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        negativeNumberLabelPanel.add(m_negativeLabel);

        // Negative number format list
        JPanel negativeNumberListPanel = new JPanel();
        negativeNumberListPanel.setLayout(new BoxLayout(negativeNumberListPanel, BoxLayout.X_AXIS));
        negativeNumberListPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        m_negativeListVector = new Vector();

        String numberNeg = NumberFormatPanel.Neg1;
        m_negativeListVector.addElement(numberNeg);

        numberNeg = NumberFormatPanel.Neg0;
        m_negativeListVector.addElement(numberNeg);

        numberNeg = NumberFormatPanel.Neg2;
        m_negativeListVector.addElement(numberNeg);

        if (getCustomNumberFormatType() != 2) {
            numberNeg = NumberFormatPanel.Neg1;
            m_negativeListVector.addElement(numberNeg);

            numberNeg = NumberFormatPanel.Neg0;
            m_negativeListVector.addElement(numberNeg);

            numberNeg = NumberFormatPanel.Neg2;
            m_negativeListVector.addElement(numberNeg);
        }

        m_negativeListVectorForCur = new Vector();

        String newSign0[] = new String[1];

        newSign0[0] = getDollarSign();

        String negCur0 = MessageFormat.format(NegCur0, newSign0);

        m_negativeListVectorForCur.addElement(negCur0);

        String negCur1 = MessageFormat.format(NegCur1, newSign0);

        m_negativeListVectorForCur.addElement(negCur1);

        String negCur2 = MessageFormat.format(NegCur2, newSign0);

        m_negativeListVectorForCur.addElement(negCur2);

        String negCur3 = MessageFormat.format(NegCur3, newSign0);

        m_negativeListVectorForCur.addElement(negCur3);

        String negCur4 = MessageFormat.format(NegCur4, newSign0);

        m_negativeListVectorForCur.addElement(negCur4);

        String negCur5 = MessageFormat.format(NegCur5, newSign0);

        m_negativeListVectorForCur.addElement(negCur5);

        String negCur6 = MessageFormat.format(NegCur6, newSign0);

        m_negativeListVectorForCur.addElement(negCur6);

        String negCur7 = MessageFormat.format(NegCur7, newSign0);

        m_negativeListVectorForCur.addElement(negCur7);

        if (getCustomNumberFormatType() != 2) {
            negCur0 = MessageFormat.format(NegCur0, newSign0);

            m_negativeListVectorForCur.addElement(negCur0);

            negCur1 = MessageFormat.format(NegCur1, newSign0);

            m_negativeListVectorForCur.addElement(negCur1);

            negCur2 = MessageFormat.format(NegCur2, newSign0);

            m_negativeListVectorForCur.addElement(negCur2);

            negCur3 = MessageFormat.format(NegCur3, newSign0);

            m_negativeListVectorForCur.addElement(negCur3);

            negCur4 = MessageFormat.format(NegCur4, newSign0);

            m_negativeListVectorForCur.addElement(negCur4);

            negCur5 = MessageFormat.format(NegCur5, newSign0);

            m_negativeListVectorForCur.addElement(negCur5);

            negCur6 = MessageFormat.format(NegCur6, newSign0);

            m_negativeListVectorForCur.addElement(negCur6);

            negCur7 = MessageFormat.format(NegCur7, newSign0);

            m_negativeListVectorForCur.addElement(negCur7);
        }

        m_negativeList = new JList(m_negativeListVector);
        m_negativeList.setName("NegativeNumbers");

        m_negativeListCellRenderer = new NegativeListCellRenderer();
        m_negativeList.setCellRenderer(m_negativeListCellRenderer);
        m_negativeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_negativeList.setBorder(BorderFactory.createEtchedBorder());
        m_negativeList.setSelectedIndex(0);
        m_negativeLabel.setLabelFor(m_negativeList);

        m_scrollPane = new JScrollPane(m_negativeList);

        m_scrollPane.setPreferredSize(new Dimension(140, 100));

        int minHeight = Math.min(m_negativeList.getMinimumSize().height, m_scrollPane.getPreferredSize().height);

        int maxHeight = Math.max(m_negativeList.getMaximumSize().height, m_scrollPane.getPreferredSize().height);

        m_scrollPane.setMinimumSize(new Dimension(m_scrollPane.getPreferredSize().width, minHeight));

        m_scrollPane.setMaximumSize(new Dimension(m_scrollPane.getPreferredSize().width, maxHeight));
        m_scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        if (m_scrollPane.getVerticalScrollBar() != null) {
            m_scrollPane.getVerticalScrollBar().setUnitIncrement(2);
        }

        negativeNumberListPanel.add(m_scrollPane);

        m_numberPanel.add(m_decimalPanel);
        m_numberPanel.add(Box.createVerticalStrut(3));
        m_numberPanel.add(m_use1000SeperatorCheckBox);
        m_numberPanel.add(Box.createVerticalStrut(3));
        m_numberPanel.add(currencyPanel);
        m_numberPanel.add(Box.createVerticalStrut(3));
        m_numberPanel.add(scalePanel);
        m_numberPanel.add(defaultSignPanel);
        m_numberPanel.add(Box.createVerticalStrut(25));
        m_numberPanel.add(Box.createVerticalGlue());
        m_numberPanel.add(negativeNumberLabelPanel);
        m_numberPanel.add(negativeNumberListPanel);

        int color_Width = getToolkit().getScreenSize().width - lp.getPreferredSize().width - 10 - 20;
        int color_Height = getToolkit().getScreenSize().height - 20;

        // Custom type panel
        m_customPanel = new JPanel();
        m_customPanel.setLayout(new BoxLayout(m_customPanel, BoxLayout.Y_AXIS));
        m_customPanel.setPreferredSize(new Dimension(color_Width, color_Height));

        JPanel customTypePanel = new JPanel();
        customTypePanel.setLayout(new BoxLayout(customTypePanel, BoxLayout.X_AXIS));

        m_customTypeList = new JList(m_customTypeVector);
        m_customTypeList.setName("NumberCustomType");

        if (m_customTypeVector.size() == 0) {
            m_customTypeVector.addElement(getDefaultFormat());
        }

        m_customTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_customTypeList.setSelectedIndex(0);

        JScrollPane sp3 = new JScrollPane(m_customTypeList);
        // leave room for the struts, the delete button row, the edit row and the text field
        sp3.setPreferredSize(new Dimension(color_Width, (color_Height - 7 - 24 - 16 - 24 - 7 - 22)));
        sp3.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        customTypePanel.add(sp3);
        customTypePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Delete The types.
        JPanel deletePanel = new JPanel();
        deletePanel.setLayout(new BoxLayout(deletePanel, BoxLayout.X_AXIS));

        String str = rBundle.getString("Delete");

        m_customDeleteButton = new JButton(StringUtils.stripMnemonic(str));
        m_customDeleteButton.setName("NumberCustomDelete");
        m_customDeleteButton.setMargin(new Insets(0, 0, 0, 0));

        m_customDeleteButton.setMnemonic(StringUtils.getMnemonicKeyCode(str));

        m_customDeleteButton.addActionListener(this);

        JPanel smallPanelTmp0 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        smallPanelTmp0.add(m_customDeleteButton);
        deletePanel.add(smallPanelTmp0);
        deletePanel.setPreferredSize(new Dimension(m_rightPanel.getPreferredSize().width, m_customDeleteButton.getPreferredSize().height));
        deletePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Edit label, Insert and Add buttons.
        JPanel customEditPanel = new JPanel();
        customEditPanel.setLayout(new BoxLayout(customEditPanel, BoxLayout.X_AXIS));
        customEditPanel.setPreferredSize(new Dimension(rp_Width, 24));

        str = rBundle.getString("Edit Type");

        m_customEditTypeLabel = new JLabel(StringUtils.stripMnemonic(str));
        m_customEditTypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        m_customEditTypeLabel.setMinimumSize(m_customEditTypeLabel.getPreferredSize());
        m_customEditTypeLabel.setMaximumSize(m_customEditTypeLabel.getPreferredSize());
        m_customEditTypeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel smallPanelTmp1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        smallPanelTmp1.add(m_customEditTypeLabel);

        customEditPanel.add(smallPanelTmp1);

        str = rBundle.getString("Insert");

        String aStringArray[] = {rBundle.getString("comma"), rBundle.getString("."), rBundle.getString("$"), rBundle.getString("0"), rBundle.getString("9"), rBundle.getString("D"), rBundle.getString("S"), rBundle.getString("G"), rBundle.getString("C"), rBundle.getString("L"), rBundle.getString("U") };

        m_customInsert = new InsertButton(aStringArray);
        m_customInsert.setName("NumberCustomInsert");
        if (m_viewFormat != null && m_viewFormat.getLocale() != null) {
            m_customInsert.setLocale(m_viewFormat.getLocale());
        } else {
            m_customInsert.setLocale(Locale.getDefault());
        }

        m_customInsert.setMaximumRowCount(4);
        m_customInsert.setPreferredSize(new Dimension(m_customInsert.getPreferredSize().width, m_customInsert.getPreferredSize().height));
        m_customInsert.setMinimumSize(m_customInsert.getPreferredSize());
        m_customInsert.setMaximumSize(m_customInsert.getPreferredSize());
        m_customInsert.addActionListener(this);

        str = rBundle.getString("Add");

        m_customAddButton = new JButton(StringUtils.stripMnemonic(str));
        m_customAddButton.setName("NumberCustomAdd");
        m_customAddButton.setMnemonic(StringUtils.getMnemonicKeyCode(str));

        int max_button_width = Math.max(m_customAddButton.getPreferredSize().width, m_customDeleteButton.getPreferredSize().width) + 18;

        m_customAddButton.setPreferredSize(new Dimension(max_button_width, m_customAddButton.getPreferredSize().height));
        m_customAddButton.setMinimumSize(m_customAddButton.getPreferredSize());
        m_customAddButton.setMaximumSize(m_customAddButton.getPreferredSize());

        m_customDeleteButton.setPreferredSize(new Dimension(max_button_width, m_customDeleteButton.getPreferredSize().height));
        m_customDeleteButton.setMinimumSize(m_customDeleteButton.getPreferredSize());
        m_customDeleteButton.setMaximumSize(m_customDeleteButton.getPreferredSize());
        m_customAddButton.addActionListener(this);
        m_customAddButton.setEnabled(false);

        customEditPanel.add(smallPanelTmp1);

        JPanel smallPanelTmp2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        smallPanelTmp2.add(m_customInsert);
        smallPanelTmp2.add(Box.createHorizontalStrut(10));
        smallPanelTmp2.add(m_customAddButton);

        customEditPanel.add(smallPanelTmp2);
        customEditPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Text field panel for editing a custom type.
        JPanel customTypeTextPanel = new JPanel();
        customTypeTextPanel.setLayout(new BoxLayout(customTypeTextPanel, BoxLayout.X_AXIS));
        customTypeTextPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width - lp.getPreferredSize().width - 30, 22));
        customTypeTextPanel.setMinimumSize(customTypeTextPanel.getPreferredSize());
        customTypeTextPanel.setMaximumSize(customTypeTextPanel.getPreferredSize());

        // Create a JTextField which allows to edit custom type.
        m_customTypeTextField = new JTextField();
        m_customTypeTextField.setName("NumberCustomEditType");
        m_customTypeTextField.setPreferredSize(new Dimension(rp_Width, 22));
        m_customTypeTextField.setText("");
        m_customEditTypeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        m_caretListener = new CaretListener() {
            //caretUpdate gets called whenever the caret position changes.
            public void caretUpdate(CaretEvent event) {
                if (m_customTypeTextField.getText().trim().equals("")) {
                    m_customAddButton.setEnabled(false);
                } else {
                    m_customAddButton.setEnabled(true);
                }
            }
        };

        m_customTypeTextField.addCaretListener(m_caretListener);

        customTypeTextPanel.add(m_customTypeTextField);
        customTypeTextPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        m_customEditTypeLabel.setLabelFor(m_customTypeTextField);

        // Create a label for the custom types.
        str = rBundle.getString("NumberType");
        m_customTypeLabel = new JLabel(StringUtils.stripMnemonic(str));
        m_customTypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));

        m_customTypeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_customTypeLabel.setLabelFor(m_customTypeList);

        m_customPanel.add(m_customTypeLabel);
        m_customPanel.add(Box.createVerticalStrut(3));
        m_customPanel.add(customTypePanel);
        m_customPanel.add(Box.createVerticalStrut(7));
        m_customPanel.add(deletePanel);
        m_customPanel.add(Box.createVerticalStrut(16));
        m_customPanel.add(customEditPanel);
        m_customPanel.add(Box.createVerticalStrut(7));
        m_customPanel.add(customTypeTextPanel);
        m_customPanel.add(Box.createVerticalGlue());

        // put the two panels side by side
        totalPanel.add(lp);
        totalPanel.add(Box.createHorizontalStrut(10));

        m_rightPanel.add(new JLabel("   "));
        m_rightPanel.add(Box.createVerticalStrut(3));
        m_rightPanel.add(m_numberPanel);
        m_rightPanel.add(Box.createVerticalGlue());
        totalPanel.add(m_rightPanel);

        add(totalPanel);
        add(Box.createVerticalGlue());

        // add the action listener
        m_scaleComboBox.addActionListener(this);
        m_dollarSignComboBox.addActionListener(this);
        m_defaultScaleMarkCheckBox.addActionListener(this);
        m_decimalSpinBox.addChangeListener(this);
        m_use1000SeperatorCheckBox.addActionListener(this);
        m_currencySymbolCheckBox.addActionListener(this);
        m_scaleCheckBox.addActionListener(this);
        m_customTypeList.addListSelectionListener(this);

        // we will disable this during init
        m_sentPropertyChangeEvent = false;
        init(viewFormat);
        m_sentPropertyChangeEvent = true;

        m_negativeList.addListSelectionListener(this);
    }

    private void displayErrorMessage(String key) {
        JOptionPane pane = new JOptionPane(rBundle.getString(key), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, new ImageIcon(ImageUtils.getImageResource(NumberFormatPanel.class, "images/stop.gif")));
        javax.swing.JDialog dlg = pane.createDialog(this, m_applicationName);
        dlg.show();
    }

    private void setThousandSeparator(ViewFormat vf) {
        if (vf == null)
            return;

        if (!m_use1000Seperator) {
            vf.setThousandSeparator(EMPTY_CHARACTER);
        } else {
            vf.setThousandSeparator('0');
        }
    }

    private void setCurrencySymbol(ViewFormat vf) {
        if (vf == null)
            return;

        if (!m_useCurrencySymbol) {
            vf.setCurrencySymbol("");
        }

        boolean headSymbol = false;

        String newSign0 = null;

        if (m_useCurrencySymbol) {
            switch (m_dollarSignComboBox.getSelectedIndex()) {
                case 0:
                    headSymbol = true;
                case 1:
                    newSign0 = NumberFormatPanel.Dollar;
                    break;
                case 2:
                    newSign0 = NumberFormatPanel.Pound;
                    headSymbol = true;
                    break;
                case 3:
                    newSign0 = NumberFormatPanel.Yen;
                    headSymbol = true;
                    break;
                case 4:
                    headSymbol = true;
                case 5:
                    newSign0 = NumberFormatPanel.Euro;
                    break;
                case 6:
                    newSign0 = NumberFormatPanel.USD;
                    break;
                case 7:
                    newSign0 = NumberFormatPanel.JPY;
                    break;
                case 8:
                    newSign0 = NumberFormatPanel.GBP;
                    break;
                case 9:
                    newSign0 = NumberFormatPanel.EUR;
                    break;
                case 10:
                    newSign0 = (String) m_dollarSignComboBox.getSelectedItem();

                    if (m_defaultFormat == NumberFormatPanel.HEAD_CURR_DEFAULT_STR) {
                        headSymbol = true;
                    }

                    break;
            }

            int positiveFormat = getPositiveFormat(vf, headSymbol);

            vf.setPosCurFmt(positiveFormat);
            vf.setCurrencySymbol(newSign0);
        }
    }

    protected void setScaleFactor(ViewFormat vf, int newSF) {

        if (vf == null)
            return;

        if (m_scaleCheckBox.isSelected()) {
            vf.setScaleFactor(newSF);

            switch (vf.getScaleFactor()) {
                case 1:
                    if (m_defaultScaleMarkCheckBox.isSelected()) {
                        vf.setScaleDownThousands("__sym_locale__");
                    } else {
                        vf.setScaleDownThousands("");
                    }

                    break;
                case 2:

                    if (m_defaultScaleMarkCheckBox.isSelected()) {
                        vf.setScaleDownMillions("__sym_locale__");
                    } else {
                        vf.setScaleDownMillions("");
                    }

                    break;
                case 3:
                    if (m_defaultScaleMarkCheckBox.isSelected()) {
                        vf.setScaleDownBillions("__sym_locale__");
                    } else {
                        vf.setScaleDownBillions("");
                    }

                    break;
                case 4:
                    if (m_defaultScaleMarkCheckBox.isSelected()) {
                        vf.setScaleDownTrillions("__sym_locale__");
                    } else {
                        vf.setScaleDownTrillions("");
                    }

                    break;
                case 5:
                    if (m_defaultScaleMarkCheckBox.isSelected()) {
                        vf.setScaleDownQuadrillions("__sym_locale__");
                    } else {
                        vf.setScaleDownQuadrillions("");
                    }

                default:
                    break;
            }
        } else {
            if (vf.isScaleFactorUsed()) {
                vf.setScaleFactor(0);
            }
        }
    }

    private void setNegativeNumberFormat(ViewFormat vf) {
        if (vf == null)
            return;

        if (m_negativeList.getSelectedIndex() >= m_negativeListCellRenderer.getRedIndex()) {
            vf.setNegNumFmt(m_negativeList.getSelectedIndex() - m_negativeListCellRenderer.getRedIndex());
        } else {
            vf.setNegNumFmt(m_negativeList.getSelectedIndex());
        }
    }

    protected void setDecimalDigit(ViewFormat vf) {
        if (vf == null)
            return;

        if (vf.getDecimalDigit() != m_decimalSpinBox.getIntValue()) {
            vf.setDecimalDigit(m_decimalSpinBox.getIntValue());
        }
    }

    protected void setNumberFormat(ViewFormat vf) {
        if (vf == null)
            return;

        setThousandSeparator(vf);
        setScaleFactor(vf, m_scaleComboBox.getSelectedIndex() + 1);
        setDecimalDigit(vf);

        switch (getFormatType()) {
            case NUMBER_FORMAT_TYPE_NUMBER:
                vf.setNumberType(0);
                vf.setNegNumFmt(getNegativeFormat());
                break;
            case NUMBER_FORMAT_TYPE_CURRENCY:
                vf.setNumberType(1);

                setCurrencySymbol(vf);
                vf.setNegCurFmt(getNegativeFormat());
                break;
        }
    }

    protected void updateResourceBundle(Locale locale) {

        if (locale != null) {
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
            rUtilBundle = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle", locale);
        } else {
            rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
            rUtilBundle = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle");
        }
    }

    protected void init(ViewFormat viewFormat) {

        if (viewFormat == null) {
            m_typeList.setSelectedIndex(0);

            return;
        }

        if (viewFormat.getNumberType() == 0) {
            m_negativeList.setSelectedIndex(viewFormat.getNegNumFmtValue());
            m_negativeListCellRenderer.setRedIndex(3);
        } else if (viewFormat.getNumberType() == 1) {
            m_negativeList.setSelectedIndex(viewFormat.getNegCurFmtValue());
            m_negativeListCellRenderer.setRedIndex(8);
        }

        m_decimalSpinBox.setIntValue(viewFormat.getDecimalDigit());

        // Use 1000's Separator
        if (viewFormat.getThousandSeparator() != EMPTY_CHARACTER) {
            m_use1000Seperator = true;
        } else
            m_use1000Seperator = false;

        // Use Currency Symbol
        if (!"".equals(viewFormat.getCurrencySymbol())) {
            m_useCurrencySymbol = true;
        } else
            m_useCurrencySymbol = false;

        m_viewFormat.setThousandSeparator(viewFormat.getThousandSeparator());

        if (viewFormat.getScaleFactor() != 0 && viewFormat.isScaleFactorUsed()) {
            m_scaleCheckBox.setSelected(true);
        } else {
            m_scaleCheckBox.setSelected(false);
        }

        if (m_scaleCheckBox.isSelected()) {
            m_scaleComboBox.setEnabled(true);
            m_defaultScaleMarkCheckBox.setEnabled(true);
        } else {
            m_scaleComboBox.setEnabled(false);
            m_defaultScaleMarkCheckBox.setEnabled(false);
        }

        if ((viewFormat.getScaleFactor() != 6) &&
                (viewFormat.getScaleFactor() != 0)) {
            m_scaleComboBox.setSelectedIndex(viewFormat.getScaleFactor() - 1);
        }

        switch (viewFormat.getScaleFactor()) {
            case 0:
                m_defaultScaleMarkCheckBox.setEnabled(false);
                break;
            case 1:
                if (!viewFormat.getScaleDownThousands().equals("")) {
                    m_defaultScaleMarkCheckBox.setSelected(true);
                } else {
                    m_defaultScaleMarkCheckBox.setSelected(false);
                }

                break;
            case 2:
                if (!viewFormat.getScaleDownMillions().equals("")) {
                    m_defaultScaleMarkCheckBox.setSelected(true);
                } else {
                    m_defaultScaleMarkCheckBox.setSelected(false);
                }

                break;
            case 3:
                if (!viewFormat.getScaleDownBillions().equals("")) {
                    m_defaultScaleMarkCheckBox.setSelected(true);
                } else {
                    m_defaultScaleMarkCheckBox.setSelected(false);
                }

                break;
            case 4:
                if (!viewFormat.getScaleDownTrillions().equals("")) {
                    m_defaultScaleMarkCheckBox.setSelected(true);
                } else {
                    m_defaultScaleMarkCheckBox.setSelected(false);
                }

                break;
            case 5:
                if (!viewFormat.getScaleDownQuadrillions().equals("")) {
                    m_defaultScaleMarkCheckBox.setSelected(true);
                } else {
                    m_defaultScaleMarkCheckBox.setSelected(false);
                }

            default:
                break;
        }

        if (viewFormat.getCurrencySymbol().length() > 0) {
            if (!setCurrencyIndex(viewFormat, viewFormat.getCurrencySymbol())) {
                m_customCurrencyLocale = viewFormat.getLocale();
                m_dollarSignComboBox.addItem(viewFormat.getCurrencySymbol());
                m_dollarSignComboBox.setSelectedItem(viewFormat.getCurrencySymbol());
            }

            if (viewFormat.getNumberType() == 1) {
                m_dollarSignComboBox.setEnabled(true);

                setShowCurrencySymbol(true);
            } else {
                m_dollarSignComboBox.setEnabled(false);
            }
        } else {
            DecimalFormatSymbols symbol;
            if (m_viewFormat.getLocale() != null) {
                symbol = new DecimalFormatSymbols(viewFormat.getLocale());
            } else {
                symbol = new DecimalFormatSymbols();
            }

            String currencySymbol = symbol.getCurrencySymbol();

            if (!setCurrencyIndex(viewFormat, currencySymbol)) {
                m_dollarSignComboBox.setSelectedItem(currencySymbol);

                if (!((String) m_dollarSignComboBox.getSelectedItem()).equals(currencySymbol)) {
                    m_customCurrencyLocale = viewFormat.getLocale();

                    m_dollarSignComboBox.addItem(currencySymbol);
                    m_dollarSignComboBox.setSelectedItem(currencySymbol);
                }
            }

            m_dollarSignComboBox.setEnabled(m_use1000SeperatorCheckBox.isSelected());
        }

        if (viewFormat.getNumberType() != 1) {
            if (viewFormat.isThousandSeparatorUsed() && viewFormat.getThousandSeparator() != EMPTY_CHARACTER) {
                m_use1000SeperatorCheckBox.setSelected(true);
            } else {
                m_use1000SeperatorCheckBox.setSelected(false);
            }
        }

        if (viewFormat.getNumberType() == 1) {
            setCurrencyNegativeType(viewFormat.getNegCurFmtValue(), m_negativeRed);
            m_negativeList.setSelectedIndex(viewFormat.getNegCurFmtValue());
        } else if (viewFormat.getNumberType() == 0) {
            setNumberNegativeType(viewFormat.getNegNumFmtValue(), m_negativeRed);
            m_negativeList.setSelectedIndex(viewFormat.getNegNumFmtValue());
        }

        setFormatType(viewFormat);
    }

    class NegativeListCellRenderer extends JPanel implements ListCellRenderer {
        public NegativeListCellRenderer() {
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

            add(m_label);
        }

        public void setRedIndex(int index) {
            m_redIndex = index;
        }

        public int getRedIndex() {
            return m_redIndex;
        }

        public Component getListCellRendererComponent(
                JList list,
                Object value, // value to display
                int index, // cell index
                boolean isSelected, // is the cell selected
                boolean cellHasFocus) // the list and the cell have the focus
        {
            if (index >= m_redIndex) {
                m_label.setForeground(Color.red);
            } else {
                m_label.setForeground(list.getForeground());
            }

            if (isSelected) {
                setBackground(list.getSelectionBackground());

                if (index < m_redIndex) {
                    m_label.setForeground(list.getSelectionForeground());
                }
            } else {
                setBackground(list.getBackground());
            }

            m_label.setText((String) value);

            getAccessibleContext().setAccessibleName((String) value);

            return this;
        }

        private int m_redIndex = 0;
        private JLabel m_label = new JLabel();
    }

    private int m_nCustomNumberFormatType = 1;
    private ResourceBundle rBundle = null;
    private ResourceBundle rUtilBundle = null;
    private boolean isSetFocus = true;
    private String m_applicationName;
    private JLabel m_categoryLabel;
    protected JList m_typeList;
    protected JLabel m_decimalLabel;
    protected NumericSpinBox m_decimalSpinBox;
    private JCheckBox m_use1000SeperatorCheckBox;
    private JCheckBox m_currencySymbolCheckBox;
    private boolean m_use1000Seperator;
    private JComboBox m_dollarSignComboBox;
    private boolean m_useCurrencySymbol;
    protected JCheckBox m_scaleCheckBox;
    protected JComboBox m_scaleComboBox;
    protected JCheckBox m_defaultScaleMarkCheckBox = null;
    private JLabel m_negativeLabel;
    private JList m_negativeList;
    private JList m_negativeList1;
    private Vector m_negativeListVector;
    private Vector m_negativeListVectorForCur;
    private MultiLineLabel m_descriptionLabel;
    private JPanel m_nonePanel;
    private JPanel m_numberPanel;
    private JPanel m_rightPanel;
    private JPanel m_customPanel;
    private JLabel m_customTypeLabel;
    private JLabel m_customEditTypeLabel;
    private JList m_customTypeList;
    private JButton m_customDeleteButton;
    private JComboBox m_customInsertComboBox;
    private JButton m_customInsertButton;
    private InsertButton m_customInsert;
    private JButton m_customAddButton;
    private JTextField m_customTypeTextField;
    private Vector m_customTypeVector = new Vector();
    private String m_defaultFormat = NumberFormatPanel.HEAD_CURR_DEFAULT_STR;
    private JScrollPane m_scrollPane;
    private ViewFormat m_viewFormat = null;
    private int m_oldSelectedType = -1;
    private int m_oldSelectedNegativeType = -1;
    private boolean m_negativeRed = false;
    private int m_numberNegativeType = 0;
    private int m_currencyNegativeType = 0;
    private NegativeListCellRenderer m_negativeListCellRenderer;
    private JScrollPane m_scrollPaneType;
    private Vector m_vectorDollarSign;
    private Locale m_customCurrencyLocale = null;
    protected boolean m_sentPropertyChangeEvent = true;
    private boolean m_defaultFormatSet = false;
    private CaretListener m_caretListener;
    private boolean m_bSuperCalled = false;

    protected Vector typeList;
    protected Vector m_scaleVector;
    protected JPanel m_decimalPanel;

    public static String HEAD_CURR_DEFAULT_STR = "L999G999G999";
    public static String TAIL_CURR_DEFAULT_STR = "999G999G999L";

    private static String NegCur0 = "({0}123)";
    private static String NegCur1 = "-{0}123";
    private static String NegCur2 = "{0}-123";
    private static String NegCur3 = "{0}123-";
    private static String NegCur4 = "(123{0})";
    private static String NegCur5 = "-123{0}";
    private static String NegCur6 = "123-{0}";
    private static String NegCur7 = "123{0}-";
    private static String Neg0 = "-123";
    private static String Neg1 = "(123)";
    private static String Neg2 = "123-";
    private static String currencySymbol;
    private static String DollarSign0 = "$ ($123)";
    private static String DollarSign00 = "$ (123$)";
    private static String DollarSign1 = "\u00a3 (\u00a3123)";
    private static String DollarSign2 = "\u00a5 (\u00a5123)";
    private static String DollarSign3 = "\u20ac (\u20ac123)";
    private static String DollarSign33 = "\u20ac (123\u20ac)";
    private static String DollarSign4 = "USD";
    private static String DollarSign5 = "JPY";
    private static String DollarSign6 = "GBP";
    private static String DollarSign7 = "EUR";
    private static String Dollar = "$";
    private static String Pound = "\u00a3";
    private static String Yen = "\uffe5";
    private static String Euro = "\u20ac";
    private static String USD = "USD";
    private static String JPY = "JPY";
    private static String GBP = "GBP";
    private static String EUR = "EUR";

    private static final char EMPTY_CHARACTER = '\u0000';

    private int m_type;
    protected boolean m_bHelpEnabled;
    protected ErrorHandler m_eh = null;
    protected String m_strHelpContextID;

    public static final String PROPERTY_TYPE_CHANGE = "TypeChange";
    public static final String PROPERTY_NEGATIVENUMBER_TYPE_CHANGE = "NegativeNumberTypeChange";
    public static final String PROPERTY_CUSTOM_TYPE_CHANGE = "CustomTypeChange";
    public static final String PROPERTY_DECIMAL_PLACES = "DecimalPlaces";
    public static final String PROPERTY_THOUSAND_SEPARATOR = "ThousandSeparator";
    public static final String PROPERTY_SCALE = "Scale";
    public static final String PROPERTY_SCALE_FACTOR = "ScaleFactor";
    public static final String PROPERTY_SCALE_SIGN = "ScaleSign";
    public static final String PROPERTY_NEGATIVE_FORMAT = "NegativeFormat";
    public static final String PROPERTY_DOLLAR_SIGN = "DollarSign";
    public static final String PROPERTY_POSITIVE_FORMAT = "PositiveFormat";
    public static final String PROPERTY_CURRENCY_SYMBOL_USED = "CurrencySymbolUsed";

    public final static int NUMBER_FORMAT_TYPE_NOT_SPECIFIED = 6;
    public final static int NUMBER_FORMAT_TYPE_NONE = 0;
    public final static int NUMBER_FORMAT_TYPE_DEFAULT = 1;
    public final static int NUMBER_FORMAT_TYPE_NUMBER = 2;
    public final static int NUMBER_FORMAT_TYPE_CURRENCY = 3;
    public final static int NUMBER_FORMAT_TYPE_PERCENT = 4;
    public final static int NUMBER_FORMAT_TYPE_CUSTOM = 5;
}
