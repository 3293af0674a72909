/*
 * Works out the view style for one header cell on an edge of a grid view. getMetadataStyle can
 * merge up to two styles from the data access into a single clone of the given style: a
 * layer-level one, then a member-level one when slice is 0 or more. Either may switch rule running
 * off or on, and the member-level one is applied last. When rules run, it fills a RuleContext with
 * the position, the value, a dimension QDR, a targeted QDR and a per-edge component type, then
 * resolves the general bundles before the UI bundle. The bundle setters report metadata style
 * changes to this manager and to the view, and einfo is scratch state reused across calls.
 */
package oracle.dss.gridView.managers;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.ViewStyleHandle;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridViewCommon;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ObjectNode;

public class GridViewHeaderRuleStyles extends RuleManager implements Cloneable, GridViewHeaderStyleManager {

    public static final String HEADER_STYLE_MANAGER_NAME = "HeaderStyleManager";

    public GridViewHeaderRuleStyles() { }

    public void dataSourceChanged() {
        metadataStyleChanged();
    }

    public void metadataStyleChanged() { }

    public ViewStyle getMetadataStyle(GridViewCommon view, Object metaData,
					ViewStyle initStyle, int edge, int layer, int slice) {
        // Rules run by default; a handle flag of 0 turns them off, 1 turns them on, and any other
        // value leaves the current setting.
        boolean runRules = true;
	// Tracks whether initStyle is already a private copy, so that when both layer and member
	// handles carry styles only one clone is made and the member style merges on top of the layer
	// style.
	boolean initStyleCloned = false;

	if (view.isLayerMetaViewStyleSupported()) {
	    Object o = null;
	    try {
		// The layer-level style is the "viewStyle" layer metadata; an out-of-range edge or layer
		// is only logged and leaves o null.
		o = view.getModel().getDataAccess().getLayerMetadata(edge, layer, "viewStyle");
	    } catch (EdgeOutOfRangeException ex) {
		view.getErrorHandler().log("edge out of range", getClass().getName(), m_method_getMetadataStyle);
	    } catch (LayerOutOfRangeException lex) {
		view.getErrorHandler().log("layer out of range", getClass().getName(), m_method_getMetadataStyle);
	    }
	    ViewStyleHandle vsh = null;
	    if (o != null) {
		if (o instanceof ViewStyleHandle) {
		    vsh = (ViewStyleHandle)o;
	        } else {
		    view.getErrorHandler().log("object not ViewStyleHandle type", getClass().getName(), m_method_getMetadataStyle);
		}
	    }

	    if (vsh != null) {
		if (vsh.getViewStyle() != null) {
		    if (!initStyleCloned) {
			initStyle = (ViewStyle)initStyle.clone();  //  keep from changing source!
			initStyleCloned = true;
		    }
		    initStyle.merge(vsh.getViewStyle());
		}

		// When both handles are present the member flag decides last; e.g. a layer flag of 0 and a
		// member flag of 1 means rules run.
		if (vsh.getRunRulesForViewStyle() == 0)
		    runRules = false;
		else if (vsh.getRunRulesForViewStyle() == 1)
		    runRules = true;
	    }
        }

	// A negative slice stands for the layer header itself, so the member lookup is skipped and the
	// layer QDR is used further down.
	if (slice > -1 && view.isMetadataViewStyleSupported()) {
	    Object o = null;
	    try {
		o = view.getModel().getDataAccess().getMemberMetadata(edge, layer, slice,
								       "viewStyle");
	    } catch (EdgeOutOfRangeException ex) {
		view.getErrorHandler().log("edge out of range", getClass().getName(), m_method_getMetadataStyle);
	    } catch (LayerOutOfRangeException lex) {
		view.getErrorHandler().log("layer out of range", getClass().getName(), m_method_getMetadataStyle);
	    } catch (SliceOutOfRangeException slex) {
		view.getErrorHandler().log("slice out of range", getClass().getName(), m_method_getMetadataStyle);
	    }
	    ViewStyleHandle vsh = null;
	    if (o != null) {
		if (o instanceof ViewStyleHandle) {
		    vsh = (ViewStyleHandle)o;
	        } else {
		    view.getErrorHandler().log("object not ViewStyleHandle type", getClass().getName(), m_method_getMetadataStyle);
		}
	    }

	    if (vsh != null) {
		if (vsh.getViewStyle() != null) {
		    if (!initStyleCloned) {
			initStyle = (ViewStyle)initStyle.clone();  //  keep from changing source!
			initStyleCloned = true;
		    }
		    initStyle.merge(vsh.getViewStyle());
		}

		if (vsh.getRunRulesForViewStyle() == 0)
		    runRules = false;
		else if (vsh.getRunRulesForViewStyle() == 1)
		    runRules = true;
	    }
        }
	// With rules off, the merged style is returned as is, without building a context or checking
	// it for null.
	if (!runRules)
	    return initStyle;

        //  set edge component info
        einfo.setEdgeDepthIndex(edge, layer, slice);

        //  create rule context
        RuleContext context = new RuleContext();

        //  create token needed in case rule for target uses it
        String value_token = "STRING_VALUE";
	// Same key choice as for data cells: Number gives NUMBER_VALUE, Date gives DATE_VALUE,
	// anything else STRING_VALUE.
	if (metaData instanceof Number)
	    value_token = "NUMBER_VALUE";
	else if (metaData instanceof Date)
	    value_token = "DATE_VALUE";

        //  put in the context the einfo and data value (if any)
        context.put("POSITION", einfo);
	if (metaData != null) context.put(value_token, metaData);

	String dim = null;

	if (view.getModel().getDataAccess() != null) {
	    try {
		// The layer QDR fetched with 0 goes in as DIMENSIONQDR, and the string form of its first
		// dimension is kept in dim to retarget the QDR below.
		QDR qdr = view.getModel().getDataAccess().getLayerQDR(edge, layer, 0);
		if (qdr != null) {
		    context.put("DIMENSIONQDR", qdr);
		    Enumeration en = qdr.getDimensions();
		    // A QDR with no dimensions leaves dim null, so the later QDR keeps its own target.
		    if (en.hasMoreElements()) {
			Object d = en.nextElement();
			dim = d.toString();
		    }
		}
	    } catch (EdgeOutOfRangeException ex) {
		view.getErrorHandler().log("edge out of range when getting layer QDR", getClass().getName(), m_method_getMetadataStyle);
	    } catch (LayerOutOfRangeException lex) {
		view.getErrorHandler().log("layer out of range when getting layer QDR", getClass().getName(), m_method_getMetadataStyle);
	    }

	    // For a member the QDR comes from einfo; for a layer header it is the layer QDR fetched
	    // with 1 instead of 0.
	    if (slice > -1) {
		QDR qdr = einfo.getQDR(view.getModel().getDataAccess(), 1);
		if (qdr != null) {
		    // The target becomes a QDRMember built from the dimension name found above.
		    if (dim != null)
			qdr.setTarget(new QDRMember(dim));

		    context.put("QDR", qdr);
		}
	    } else {
		try {
		    QDR qdr = view.getModel().getDataAccess().getLayerQDR(edge, layer, 1);
		    // put the qdr in the context if we have it
		    if (qdr != null) {
			if (dim != null)
			    qdr.setTarget(new QDRMember(dim));

			context.put("QDR", qdr);
		    }
		} catch (EdgeOutOfRangeException ex) {
		    view.getErrorHandler().log("edge out of range when getting layer QDR", getClass().getName(), m_method_getMetadataStyle);
		} catch (LayerOutOfRangeException lex) {
		    view.getErrorHandler().log("layer out of range when getting layer QDR", getClass().getName(), m_method_getMetadataStyle);
		}
	    }
	}

	// The component type depends on the edge: 0 gives 10, 1 gives 11 and 2 gives 3; any other edge
	// puts no component type.
	if (edge == 0)
	    context.put("COMPONENT_TYPE",
						new Integer(10));
	else if (edge == 1)
	    context.put("COMPONENT_TYPE",
						new Integer(11));
	else if  (edge == 2)
	    context.put("COMPONENT_TYPE",
						new Integer(3));

	// A null initStyle is only caught after the context is built, so it never reaches the
	// resolver.
	if (initStyle == null)
	    return null;

        // enter the rule service
        ViewStyle modifiedStyle = initStyle;
        // The general bundles resolve first and the UI bundle works on their output; a null result
        // from the first pass skips the UI bundle.
        try {
            if (m_bundles != null) {
                modifiedStyle = (ViewStyle)ResolutionService.resolveRules(context,
                                                          initStyle, m_bundles);
                initStyle = modifiedStyle;
            }

            if (m_uiBundle != null && initStyle != null)
                modifiedStyle = (ViewStyle)ResolutionService.resolveRules(context,
                                                          initStyle, m_uiBundle);
        } catch (ClassCastException cce) {
            // A ClassCastException during resolution, such as a result that is not a ViewStyle,
            // makes the header lookup return null.
            return null;
        }

        if (modifiedStyle == null)
            return null;

        return modifiedStyle;
    }

    /**
     * After the superclass stores the bundles, this manager and any given view are told that
     * metadata styles changed.
     */
    public void setBundles(DataviewCommon view, Vector bundles) {
	super.setBundles(view, bundles);
        metadataStyleChanged();
	if (view != null)
	    view.metadataStyleChanged();
    }

    public void setUIBundle(DataviewCommon view, RuleBundle uiBundle) {
	super.setUIBundle(view, uiBundle);
        metadataStyleChanged();
	if (view != null)
	    view.metadataStyleChanged();
    }

    public ObjectNode getXML(boolean oracleSpecific, DataviewCommon view) {
	return getXML(oracleSpecific, HEADER_STYLE_MANAGER_NAME, view);
    }

    /**
     * The copy is built with a null view so nothing is notified; it shares the bundles vector,
     * gets a cloned UI bundle and has its own einfo.
     */
    public Object clone() throws CloneNotSupportedException {
	GridViewHeaderRuleStyles clone = new GridViewHeaderRuleStyles();
	clone.setBundles(null, m_bundles);
	if (getUIBundle() != null)
	    clone.setUIBundle(null, (RuleBundle)getUIBundle().clone());
	else
	    clone.setUIBundle(null, null);
	return clone;
    }

    /**
     * Scratch position reset to edge, layer and slice before each context is built and put in as
     * POSITION; transient keeps it out of Java serialization.
     */
    protected transient EdgeComponentInfo einfo = new EdgeComponentInfo(0, 0, 0);

    /**
     * Signature text passed to the error handler as the location of each logged problem.
     */
    private final static String m_method_getMetadataStyle =
    			"ViewStyle getMetadataStyle(GridViewCommon view, Object metaData," +
			" ViewStyle initStyle, int edge, int depth, int index)";
}
