/*
 * Builds a Swing panel for one calc group by parsing a UI spec string in which plain text becomes
 * labels and each {name} or {name:default} token becomes a hyper-param component. It also relays
 * property changes from those params to its own listeners. The constructor wraps each calc of the
 * group in a CalcHyperView and passes this object as its finder. getPanel rebuilds the param list
 * on every call, wires combo selections into the params that depend on them, and fills measure and
 * dimension choices from the CalcContext. It then initialises dimension, hierarchy and level
 * params in that order. The lookup methods and setHierarchy only see params once getPanel has run.
 */
package oracle.olap.app.calcfactory.calcview;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.olap.app.Resources;
import oracle.olap.app.calcfactory.calclist.Calc;
import oracle.olap.app.calcfactory.calclist.CalcGroup;
import oracle.olap.app.calcfactory.calclist.CalcList;
import oracle.olap.app.calcfactory.calclist.Param;
import oracle.olap.app.calcfactory.generator.CalcCreator;
import oracle.olap.app.calcfactory.ui.CalcContext;
import oracle.olap.app.calcfactory.ui.CalcView;
import oracle.olap.app.olapmetadata.DimensionHierarchy;

public class CalcGroupHyperView implements CalcHyperParamFinder, ParamFinder, PropertyChangeListener {
    private CalcList calcList;
    private CalcGroup calcGroup;
    /**
     * Params created by the most recent getPanel call, in panel order, with any optional companion
     * param placed right after its owner; empty until getPanel runs.
     */
    private List<CalcHyperParam> hyperParams;

    /**
     * Created once in the constructor and reused; getPanel empties and refills this same panel
     * rather than making a new one.
     */
    private JPanel panel;
    private CalcContext context;
    private List<CalcView> calcViews;
    private List<PropertyChangeListener> propertyChangeListeners;

    public CalcGroupHyperView(CalcContext context, CalcList calcList, CalcCreator calcCreator, CalcGroup calcGroup, Resources resources) {
        this.calcList = calcList;
        this.calcGroup = calcGroup;
        this.context = context;
        this.propertyChangeListeners = new ArrayList<PropertyChangeListener>();
        this.hyperParams = new ArrayList<CalcHyperParam>();
        this.calcViews = new ArrayList<CalcView>();

        // One CalcHyperView per calc, in the group's order, each given this view as its param
        // finder.
        for (Calc calc : calcGroup.getCalcs()) {
            CalcView cv = new CalcHyperView(calcCreator, this, calc, resources);
            calcViews.add(cv);
        }

        panel = new JPanel();
    }

    /**
     * With resources, the group name is used as a key into the XLIFF resources; without them, the
     * raw name is returned.
     */
    public String getName(Resources resources) {
        if (resources != null) {
            return resources.getXLIFFResource(calcGroup.getName());
        }
        return calcGroup.getName();
    }

    public CalcGroup getCalcGroup() {
        return calcGroup;
    }

    public List<CalcView> getCalcs() {
        return calcViews;
    }

    public void addPropertyChangeListener(PropertyChangeListener propertyChagelistener) {
        propertyChangeListeners.add(propertyChagelistener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChagelistener) {
        propertyChangeListeners.remove(propertyChagelistener);
    }

    /**
     * Every hyper param built by getPanel registers this view, so any change on a param is
     * forwarded unchanged to each listener here, in the order they were added.
     */
    public void propertyChange(PropertyChangeEvent event) {
        for (PropertyChangeListener listener : propertyChangeListeners) {
            listener.propertyChange(event);
        }
    }

    public List<CalcHyperParam> getParams() {
        return hyperParams;
    }

    /**
     * One entry per hyper param in panel order, duplicates kept; a param with neither its own name
     * nor a Param name is listed by its type string.
     */
    public List<String> getParamNames() {
        List<String> l = new ArrayList<String>();
        for (CalcHyperParam hp : hyperParams) {
            if (hp.getName() != null) {
                l.add(hp.getName());
            } else {
                l.add(hp.getType().toString());
            }
        }
        return l;
    }

    /**
     * Same naming rule as getParamNames, but only params whose component is visible at the moment
     * of the call are listed.
     */
    public List<String> getVisibleParamNames() {
        List<String> l = new ArrayList<String>();
        for (CalcHyperParam hp : hyperParams) {
            if (hp.getComponent().isVisible()) {
                if (hp.getName() != null) {
                    l.add(hp.getName());
                } else {
                    l.add(hp.getType().toString());
                }
            }
        }
        return l;
    }

    /**
     * Case-insensitive; a param also matches its name followed by "_name" or "_description", so
     * "region_name" finds the param named REGION; the first match in panel order wins, unnamed
     * params are skipped, and null means no match.
     */
    public CalcHyperParam getHyperParamForName(String name) {
        for (CalcHyperParam hp : hyperParams) {
            String s = hp.getName();
            if (s != null) {
                if (s.equalsIgnoreCase(name)) {
                    return hp;
                } else if ((s + "_name").equalsIgnoreCase(name)) {
                    return hp;
                } else if ((s + "_description").equalsIgnoreCase(name)) {
                    return hp;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first param in panel order whose type string equals the given one, ignoring
     * case, or null.
     */
    public CalcHyperParam getHyperParamForType(String type) {
        for (CalcHyperParam hp : hyperParams) {
            if (hp.getType().toString().equalsIgnoreCase(type)) {
                return hp;
            }
        }
        return null;
    }

    /**
     * Sets the value of the hierarchy param, if there is one, to the name of
     * the given hierarchy.
     */
    public void setHierarchy(DimensionHierarchy hier) {
        CalcHyperParam h = getHyperParamForType(CalcHyperParamType.HIERARCHY.toString());
        // Only the first HIERARCHY-typed param is looked up, so at most one param is updated, and
        // only if it is a CalcHyperParamHierarchy.
        if (h != null && h instanceof CalcHyperParamHierarchy) {
            CalcHyperParamHierarchy hh = (CalcHyperParamHierarchy) h;
            hh.setValue(hier.getName());
        }
    }

    public JPanel getPanel(Resources resources) throws SQLException, IOException {
        // Uses the group's own UI spec.
        return getPanel(calcGroup.getUi(), resources);
    }

    /**
     * @param uiSpec the ui spec to use rather than the spec of the calc group
     */
    public JPanel getPanel(String uiSpec, Resources resources) throws SQLException, IOException {
        // create panel
        int PANEL_WINDOW_WIDTH = 400;
        // Sizing rule: an estimated text length above 300 gives a height of 80, above 260 gives
        // 70, otherwise 40, always at width 400.
        int PANEL_HEIGHT_SINGLE = 40;
        int PANEL_HEIGHT_2LINE = 70;
        int PANEL_HEIGHT_3LINE = 80;
        int PANEL_TEXT_LIMIT_2LINE_WARNING = 260;
        int PANEL_TEXT_LIMIT_3LINE = 300;

        if (panel != null) {
            int totalTextLength = 0;
            FlowLayout layout = new java.awt.FlowLayout();
            layout.setAlignment(FlowLayout.LEFT);
            panel.setLayout(layout);
            // Clearing both the components and the param list keeps repeated calls from piling up
            // duplicates.
            panel.removeAll();
            hyperParams.clear();
            if (resources != null) {
                // The spec itself is treated as a resource key and translated before it is parsed.
                uiSpec = resources.getXLIFFResource(uiSpec);
            }
            StringBuffer ui = new StringBuffer(uiSpec);
            // The buffer is consumed from the front, text then token; for "Sum of {MEASURE} by
            // {hier:Main}" this adds the label "Sum of ", the MEASURE param, the label " by ",
            // then param hier with default Main, and the length estimate is 7 + 40 + 4 + 40 = 91.
            while (ui.length() > 0) {
                // text part
                int paramStart = ui.indexOf("{");
                String text = "";
                if (paramStart >= 0) {
                    text = ui.substring(0, paramStart);
                } else {
                    text = ui.toString();
                }
                if (text.length() > 0) {
                    totalTextLength += text.length();
                    JLabel label = new JLabel(text);
                    panel.add(label);
                    if (paramStart >= 0) {
                        ui.delete(0, paramStart);
                    } else {
                        ui.delete(0, ui.length());
                    }
                }
                // param part
                if (ui.length() > 0 && ui.charAt(0) == '{') {
                    int paramEnd = ui.indexOf("}");
                    if (paramEnd >= 0) {
                        String name = ui.substring(1, paramEnd);
                        String defaultValue = null;
                        // A default is split off only when the token has exactly two parts;
                        // "a:b:c" stays a single name with no default.
                        String nv[] = name.split(":");
                        if (nv.length == 2) {
                            name = nv[0];
                            // if in form of name:defaultvalue
                            defaultValue = nv[1];
                        }

                        String paramComment = null;
                        // get the param for this name
                        Param param = getParam(name);
                        CalcHyperParam hp = null;
                        // each param counts as a fixed text length
                        totalTextLength += 40;

                        // Group params and then list params are searched; only when neither has
                        // the name is the param built from the bare token, and only then is the
                        // inline default passed.
                        if (param != null) {
                            hp = CalcHyperParamFactory.getInstance().getHyperParam(context, this, param, this);

                        } else {
                            hp = CalcHyperParamFactory.getInstance().getHyperParam(context, name, defaultValue, this);
                        }
                        if (hp != null) {
                            // The param and its optional companion both report to this view, so
                            // their changes reach this view's listeners.
                            hp.addPropertyChangeListener(this);
                            hyperParams.add(hp);
                            panel.add(hp.getComponent());
                            CalcHyperParam o = hp.getOptionalHyperParam();
                            if (o != null) {
                                o.addPropertyChangeListener(this);
                                hyperParams.add(o);
                                panel.add(o.getComponent());
                            }
                        } else {
                            // When the factory yields nothing, a "PARAM:" label marks the token
                            // and nothing is added to hyperParams.
                            JLabel label = new JLabel("PARAM:" + name);
                            panel.add(label);
                        }
                        // Removes the token through its closing brace.
                        ui.delete(0, paramEnd + 1);
                    } else {
                        // An opening brace with no closing one: the rest of the spec is shown as
                        // literal text and counted as text, which ends the loop.
                        totalTextLength += ui.length();
                        panel.add(new JLabel(ui.toString()));
                        ui.delete(0, ui.length());
                    }
                } // param part
            }
            if (totalTextLength > PANEL_TEXT_LIMIT_3LINE) {
                panel.setPreferredSize(new Dimension(PANEL_WINDOW_WIDTH, PANEL_HEIGHT_3LINE));
            } else if (totalTextLength > PANEL_TEXT_LIMIT_2LINE_WARNING) {
                panel.setPreferredSize(new Dimension(PANEL_WINDOW_WIDTH, PANEL_HEIGHT_2LINE));
            } else {
                panel.setPreferredSize(new Dimension(PANEL_WINDOW_WIDTH, PANEL_HEIGHT_SINGLE));
            }
        }
        // if an param has a dependant list, then add listeners
        for (CalcHyperParam hp : hyperParams) {
            final CalcHyperParamType type = hp.getType();
            List<CalcHyperParamType> dp = hp.getDependantParams();
            if (dp != null) {
                for (final CalcHyperParamType dpf : dp) {
                    for (final CalcHyperParam hp2 : hyperParams) {
                        final CalcHyperParamType dpf2 = hp2.getType();
                        if (dpf != null && dpf.equals(dpf2)) {
                            if (hp2 instanceof CalcHyperParamCombo) {
                                CalcHyperParamCombo hpcb = (CalcHyperParamCombo) hp2;
                                hpcb.addItemSelectionListener(
                                        new ItemSelectedListener() {
                                            public void itemSelected(CalcHyperParam parent) {
                                                Object o = hp2.getValue();
                                                // provide the selected value of the parent
                                                // as the context object of the dependant
                                                hp.setContextObject(o);
                                                // Old and new values are the same object; the event
                                                // is still delivered because it goes straight
                                                // through hp's own listener list, which includes
                                                // this view.
                                                PropertyChangeEvent event = new PropertyChangeEvent(hp, "ContextObject", o, o);
                                                hp.firePropertyChangeEvent(event);
                                                hp.dependantChange(hp2);
                                            }
                                        }
                                );
                            }
                        }
                    }
                }
            }
        }
        // init hyper param
        for (CalcHyperParam hp : hyperParams) {
            if (hp instanceof CalcHyperParamNumber) {
                CalcHyperParamNumber hpn = (CalcHyperParamNumber) hp;
            }
            if (hp instanceof CalcHyperParamMeasure) {
                CalcHyperParamMeasure hpm = (CalcHyperParamMeasure) hp;
                // Measure params get the context's cube, which may be null.
                hpm.setCube(context.getCube());
            }
            // Time dimension params receive the cube's dimensions that the context classes as
            // time, then the base dimension if it is a time dimension, otherwise the context's
            // time dimension if one is set.
            if (hp instanceof CalcHyperParamTimeDimension) {
                // only use time dimensions
                CalcHyperParamTimeDimension chpd = (CalcHyperParamTimeDimension) hp;
                if (context.getCube() != null) {
                    List<oracle.olap.app.olapmetadata.Dimension> dims =
                            context.getCubeDimensions();
                    for (oracle.olap.app.olapmetadata.Dimension dim : dims) {
                        if (context.isTimeDimension(dim)) {
                            chpd.addDimension(dim);
                        }
                    }
                }
                if (context.getBaseDimension() != null) {
                    oracle.olap.app.olapmetadata.Dimension d = context.getBaseDimension();
                    if (d.isTime()) {
                        chpd.addDimension(d);
                    } else {
                        if (context.getTimeDimension() != null) {
                            d = context.getTimeDimension();
                            chpd.addDimension(d);
                        }
                    }
                }
            }
            // Time dimension params are excluded here since they were filled above. Because
            // addDimensions clears the combo first, a set base dimension makes the reference
            // dimensions replace the cube's dimensions instead of adding to them.
            if (hp instanceof CalcHyperParamDimension && !(hp instanceof CalcHyperParamTimeDimension)) {
                // all dimensions
                CalcHyperParamDimension chpd = (CalcHyperParamDimension) hp;
                if (context.getCube() != null) {
                    chpd.addDimensions(context.getCube().getDimensions());
                }
                if (context.getBaseDimension() != null) {
                    List<oracle.olap.app.olapmetadata.Dimension> ds =
                            context.getReferenceDimensions();
                    chpd.addDimensions(ds);
                }
            }
            if (hp instanceof CalcHyperParamBaseDimension) {
                // base dimension
                CalcHyperParamBaseDimension chpba = (CalcHyperParamBaseDimension) hp;
                if (context.getBaseDimension() != null) {
                    // setDimension queries the database for a first member, and its SQLException
                    // or IOException propagates out of getPanel.
                    chpba.setDimension(context.getBaseDimension());
                }
            }
        }

// init hyper param
        Class classTokens[] =
                {
                        CalcHyperParamDimension.class,
                        CalcHyperParamHierarchy.class,
                        CalcHyperParamHierarchyLevel.class
                };

        // Initialisation runs in passes over the token classes, so every dimension param,
        // subclasses included, initialises before any hierarchy param, and those before any level
        // param; a param matching several classes is initialised once per match.
        for (int i = 0; i < classTokens.length; i++) {
            for (CalcHyperParam hp : hyperParams) {
                if (classTokens[i].isAssignableFrom(hp.getClass())) {
                    hp.init();
                }
            }
        }

        return panel;
    }

    /**
     * Exact, case-sensitive name match; a group param shadows a calc-list param of the same name;
     * null when neither has it.
     */
    public Param getParam(String name) {
        for (Param param : calcGroup.getParams()) {
            if (param.getName() != null) {
                if (param.getName().equals(name)) {
                    return param;
                }
            }
        }

        for (Param param : calcList.getParams()) {
            if (param.getName() != null) {
                if (param.getName().equals(name)) {
                    return param;
                }
            }
        }

        return null;
    }

    public CalcList getCalcList() {
        return calcList;
    }
}
