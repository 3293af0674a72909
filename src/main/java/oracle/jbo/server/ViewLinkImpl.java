/*
 * Links a master view object to a detail view object according to a view link def, and saves and
 * rebuilds that link for passivation and activation. setSource and setDestination check the given
 * view object's view def against the def's source and destination owners, switching to reversed
 * usage when the ends are swapped. They then unregister the link from the old end, check for a
 * master/detail cycle and register the link with the new end. passivateSettings writes a "VL"
 * element in one of three forms; activateSettings reads that element back through the application
 * module while keeping the detail's current position.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import oracle.jbo.AttributeDef;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidOperException;
import oracle.jbo.InvalidParamException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.NamedObjectImpl;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ***************************************************************
 *   ViewLinkImpl implements oracle.jbo.ViewLink
 * ****************************************************************
 */
public class ViewLinkImpl extends ComponentObjectImpl implements ViewLink {

    /**
     * Def this link is built from; its source and destination owners decide which view defs
     * setSource and setDestination accept.
     */
    protected ViewLinkDefImpl qoAssoc; // associator
    protected ViewObjectImpl source; // Master view object
    protected ViewObjectImpl destination; // Details view object
    /**
     * Turned on by setSource or setDestination when an end matches the opposite owner of the def;
     * neither setter turns it off again, and it is passed to addViewLink on each end.
     */
    protected boolean mReversedUsage = false;
    /**
     * When false, passivateSettings writes nothing for this link.
     */
    boolean mIsDynamic = true;
    /**
     * Only exposed by getSourceAccessor while its parent is the current source.
     */
    private AttributeDef mSourceAccessor = null;


    /***************************************************************
                     Initialization Method
    *****************************************************************/
    /**
     * Returns the view link def
     */
    public DefObject getDef() {
        return qoAssoc;
    }

    /**
     * Sets the view link def; a null def detaches this link from both ends
     */
    void setDef(DefObject obj) {
        // Setting the same def again is a no-op, so the ends stay attached.
        if (qoAssoc == obj)
            return;
        // Only a null def detaches both ends; a new non-null def keeps the current source and
        // destination.
        if (obj == null) {
            if (destination != null) {
                destination.removeViewLink(this, true);
                destination = null;
            }
            if (source != null) {
                source.removeViewLink(this, true);
                source = null;
            }
        }
        super.setDef(obj);
        qoAssoc = (ViewLinkDefImpl)obj;
    }

    /***************************************************************
                    Overriding Methods
    *****************************************************************/

    /**
     * Returns qo assoc name
     */
    public String getDefName() {
        ViewLinkDefImpl vld = getViewLinkDef();
        // With no def, the name comes from the def class name rather than from a def instance.
        if (vld == null) return JboNameUtil.getLastPartOfName(ViewLinkDefImpl.class.getName());
        return vld.getName();
    }


    public String getDefFullName() {
        ViewLinkDefImpl vld = getViewLinkDef();
        if (vld == null) return ViewLinkDefImpl.class.getName();
        return vld.getFullName();
    }

    /**
     * Returns qo assoc def
     */
    public ViewLinkDefImpl getViewLinkDef() {
        return qoAssoc;
    }

    /***************************************************************
                    View Link Methods
    *****************************************************************/
    /**
     * Returns source view object
     */
    public ViewObject getSource() {
        return source;
    }


    /**
     * Walks upstream from this link's source through links whose destination is that source, and
     * throws when searchviewObject is reached. nodeList holds the current path and starts with
     * searchviewObject. For example, with links D->X, X->S and this link S->D, a search for D
     * builds the path D, S, X, D and reports "D X S D".
     */
    void checkForRecursiveViewLinks(ViewObject searchviewObject, ArrayList nodeList) {
        if (searchviewObject == null)
            return;

        if (nodeList == null) {
            nodeList = new ArrayList(2);
            nodeList.add(searchviewObject);
        }

        // Position of the entry this call adds, removed before returning, so sibling branches see
        // only their own path.
        int processedFromIndex = nodeList.size();
        nodeList.add(source);
        if (source == searchviewObject) {
            String errorviewObjectName = "";
            // Keeps a space from being put before the first name.
            boolean skiplast = true;

            // List is accessed in reverse order so that
            //  the exception can display the recursive list from the correct list
            for (int i = nodeList.size() - 1; i >= 0; i--) {
                String name = ((ViewObject)nodeList.get(i)).getName();
                if (!skiplast) {
                    errorviewObjectName += " ";
                }
                skiplast = false;
                errorviewObjectName += name;
            }
            throw new InvalidOperException(CSMessageBundle.class,
                                           "25227",
                                           new Object[] { errorviewObjectName });
        }

        // Links on source include those where it is the master; only links that have source as
        // their destination are followed.
        ViewLink[] viewLinks = source.getViewLinks();
        for (int i = 0; i < viewLinks.length; i++) {
            if (viewLinks[i].getDestination() == source) {
                ((ViewLinkImpl)viewLinks[i]).checkForRecursiveViewLinks(searchviewObject, nodeList);
            }
        }
        nodeList.remove(processedFromIndex);
    }

    /**
     * Sets source view object
     */
    public void setSource(ViewObject obj) {
        if ((destination != null) && (destination == obj))
            throw new InvalidParamException("ViewLinkImpl.setSource", "source",
                                            obj.getName(), "source same as destination");
        ViewDefImpl def = ((ViewObjectImpl)obj).getViewDef();
        // Normal usage is source view def equal to the def's source owner. Otherwise it must equal
        // the destination owner, which is allowed only if no destination is attached yet or usage
        // is already reversed. For example, if a destination is already attached in normal usage,
        // a view object of the destination owner is rejected as a source.
        if (def != qoAssoc.getSourceOwner()) {
            if (def != qoAssoc.getDestinationOwner())
                throw new InvalidParamException("ViewLinkImpl.setSource", "source",
                                                obj.getName(), "view def mismatch");
            if ((destination != null) && (mReversedUsage == false))
                throw new InvalidParamException("ViewLinkImpl.setSource", "source",
                                                obj.getName(), "view def mismatch");
            mReversedUsage = true;
        }
        // The old source is unregistered before the reference is replaced.
        if (source != null)
            source.removeViewLink(this, true);
        source = (ViewObjectImpl)obj;
        // Returns at once while no destination is set.
        checkForRecursiveViewLinks(destination, null);
        source.addViewLink(this, mReversedUsage);
    }

    /**
     * Returns destination view object
     */
    public ViewObject getDestination() {
        return destination;
    }

    /**
     * Set destination view object
     */
    public void setDestination(ViewObject obj) {
        if ((source != null) && (source == obj))
            throw new InvalidParamException("ViewLinkImpl.setDestination", "destination",
                                            obj.getName(), "destination same as source");
        ViewDefImpl def = ((ViewObjectImpl)obj).getViewDef();
        // Mirrors setSource: a view def matching the source owner flips to reversed usage unless a
        // source is already attached in normal usage.
        if (def != qoAssoc.getDestinationOwner()) {
            if (def != qoAssoc.getSourceOwner())
                throw new InvalidParamException("ViewLinkImpl.setDestination", "destination",
                                                obj.getName(), "view def mismatch");
            if ((source != null) && (mReversedUsage == false))
                throw new InvalidParamException("ViewLinkImpl.setDestination", "destination",
                                                obj.getName(), "view def mismatch");
            mReversedUsage = true;
        }
        if (destination != null)
            destination.removeViewLink(this, true);
        destination = (ViewObjectImpl)obj;
        // The cycle walk starts from source, so it runs only once a source exists.
        if (source != null)
            checkForRecursiveViewLinks(destination, null);
        destination.addViewLink(this, mReversedUsage);
    }


    /***************************************************************
                    Query Methods
    *****************************************************************/
    /**
     * returns isReversed flag
     */
    public boolean isReversedUsage() {
        return mReversedUsage;
    }


    /**
     * Sets the flag directly, without the owner checks done by the setters.
     */
    void setReversedUsage(boolean reversedUsage) {
        mReversedUsage = reversedUsage;
        return;
    }

    public AttributeDef getSourceAccessor() {
        // Returns null after the source changes or when the accessor belongs to another view
        // object.
        if (mSourceAccessor != null && source != null &&
            source == ((AttributeDefImpl)mSourceAccessor).getParent())
            return mSourceAccessor;
        else
            return null;
    }

    void setSourceAccessor(AttributeDef attrDef) {
        mSourceAccessor = attrDef;
    }

    /***************************************************************
                    Activate/Passivate Methods
    *****************************************************************/

    XMLElement passivateAttributeArray(XMLDocument doc, AttributeDefImpl[] attributes) {
        // Each attribute becomes an "a" element holding its index as decimal text; the order is
        // kept so activateAttributeArray can rebuild the array by position.
        XMLElement arrEL = (XMLElement)doc.createElement("Attrs");
        for (int i = 0, sz = attributes.length; i < sz; i++) {
            XMLElement attrEL = (XMLElement)doc.createElement("a");
            attrEL.appendChild(doc.createTextNode(((new Integer((attributes[i]).mIndex)).toString())));
            arrEL.appendChild(attrEL);
        }
        return arrEL;
    }

    XMLElement passivateSettings(XMLDocument doc) {
        // Callers get null for links that are not dynamic.
        if (!mIsDynamic) return null;

        XMLElement el = (XMLElement)doc.createElement("VL");
        el.setAttribute("Name", getName());
        NamedObjectImpl owner = getParent();
        // An end owned by this link's parent is stored by short name; otherwise by full name, with
        // the FULLNAME attribute added as a marker.
        if (source.getParent() == owner) {
            el.setAttribute(MASTER, source.getName());
        } else {
            el.setAttribute(MASTER, source.getFullName());
            el.setAttribute(FULLNAME, FULLNAME);
        }
        if (destination.getParent() == owner) {
            el.setAttribute(DETAIL, destination.getName());
        } else {
            el.setAttribute(DETAIL, destination.getFullName());
            el.setAttribute(FULLNAME, FULLNAME);
        }
        // A dynamic def with no association reference writes child elements in a fixed order:
        // association accessor text, source attributes, other attributes, then the "Wh" clause. A
        // dynamic def with a reference writes only the association def's full name. Any other def
        // writes its full name under "Def".
        if (qoAssoc.isDynamic()) {
            if (qoAssoc.mAssocRef == null) {
                XMLElement eaEL = (XMLElement)doc.createElement(ASSOC);
                ViewAttributeDefImpl vsad = (ViewAttributeDefImpl)mSourceAccessor;
                String assocAccess = vsad.getName();
                String assocVOName = ((AssociationDefImpl)vsad.getAttributeDefImpl()).mAssociationVOName;
                if (assocVOName != null) {
                    // Prefixes the accessor with the association view object name, so names V and
                    // Acc give "V:Acc".
                    assocAccess = new StringBuffer(assocVOName).append(":").
                            append(assocAccess).toString();
                }
                eaEL.appendChild(doc.createTextNode(assocAccess));
                el.appendChild(eaEL);
                el.appendChild(passivateAttributeArray(doc, qoAssoc.getAttributeDefImpls()));
                el.appendChild(passivateAttributeArray(doc, qoAssoc.getOtherAttributeDefImpls()));
                XMLElement eas = (XMLElement)doc.createElement("Wh");
                eas.appendChild(doc.createTextNode(qoAssoc.mAssocClause));
                el.appendChild(eas);
            } else {
                el.setAttribute(ASSOC, qoAssoc.getEntityAssociationReference().getDef().getFullName());
            }
        } else {
            el.setAttribute("Def", qoAssoc.getFullName());
        }
        return el;
    }

    /**
     * Rebuilds a link written by passivateSettings; a link with the same name already present is
     * left alone.
     */
    static void activateSettings(Element el, ApplicationModuleImpl am) {
        String aName = el.getAttribute("Name");
        if (am.findViewLink(aName) != null) {
            // Ignore if a ViewLink of this name already exists
            return;
        }

        ViewObjectImpl master = (ViewObjectImpl)am.findViewObject(el.getAttribute(MASTER));
        ViewObjectImpl detail = (ViewObjectImpl)am.findViewObject(el.getAttribute(DETAIL));
        // If either end cannot be found, only a diagnostic is printed and no link is created.
        if (master == null || detail == null) {
            Diagnostic.println("Cannot activate ViewLink :" + aName);
            return;
        }
        Key currentRowKey = null;
        IteratorStateHolder detailsIteratorState = null;

        // The detail's saved iterator state, or failing that its current row key, is captured
        // before the link is created and reapplied afterwards; iterator state takes priority.
        ViewRowSetIteratorImpl detailsView =
            (detail.mViewRowSet != null) ? detail.mViewRowSet.mDefaultView : null;
        if (detailsView != null) {
            if (detailsView.mIteratorState != null) {
                detailsIteratorState = detailsView.mIteratorState;
            } else {
                Row currRow = detail.getCurrentRow();
                if (currRow != null) currentRowKey = currRow.getKey();
            }
        }

        Object attrsDetails = null;
        String defName = el.getAttribute("Def");
        // DOM getAttribute yields an empty string for an absent attribute, so length tests
        // presence; the checks follow the three forms passivateSettings writes.
        if (defName.length() > 0) {
            am.createViewLink(aName, defName, master, detail);
        } else {
            String assocName = el.getAttribute(ASSOC);
            if (assocName.length() > 0) {
                am.createViewLinkFromEntityAssocName(aName, assocName, master, detail);
            } else {
                // Child positions 0 to 3 must match the order passivateSettings appends them:
                // accessor text, master attributes, detail attributes, clause.
                NodeList nl = el.getChildNodes();
                am.createViewLinkBetweenViewObjects(aName,
                                                    nl.item(0).getFirstChild().getNodeValue(),
                                                    master,
                                                    activateAttributeArray(master, (Element)nl.item(1)),
                                                    detail,
                                                    activateAttributeArray(detail, (Element)nl.item(2)),
                                                    nl.item(3).getFirstChild().getNodeValue());
            }
        }
        if (detailsIteratorState != null) {
            detailsView.restoreIteratorState(detailsIteratorState);
        } else if (currentRowKey != null) {
            // Looks up at most one row by the saved key and moves the detail to it only if found.
            Row r[] = detail.findByKey(currentRowKey, 1);
            if (r != null && r.length > 0) {
                detail.setCurrentRow(r[0]);
            }
        }
    }

    /**
     * Rebuilds attribute defs by position from "a" elements, each text parsed as an attribute
     * index of vo; non-numeric text is rethrown as a JboException.
     */
    static AttributeDef[] activateAttributeArray(ViewObject vo, Element arrEl) {
        NodeList nodes = arrEl.getChildNodes();
        AttributeDef[] attrDefArr = new AttributeDef[nodes.getLength()];
        try {
            for (int j = nodes.getLength() - 1; j >= 0; j--) {
                attrDefArr[j] =
                    vo.getAttributeDef(Integer.valueOf(nodes.item(j).getFirstChild().getNodeValue()));
            }
        }
        catch (NumberFormatException nfe) {
            throw new JboException(nfe);
        }
        return attrDefArr;
    }

    /**
     * Method names for error reporting; the next constants are the short XML attribute names used
     * by passivation and activation.
     */
    static final String MTH_setSource = "ViewLinkImpl.setSource";
    static final String MTH_setDestination = "ViewLinkImpl.setDestination";
    static final String FULLNAME = "fn";
    static final String MASTER = "ma";
    static final String DETAIL = "dt";
    static final String ASSOC = "as";
}
