/*
 * Orders objects by their names using the default-locale Collator. BaseObjects compare by getName
 * and BaseNodes by getLabel. When a pair is both, the labels are used, because that check runs
 * last.
 */
package oracle.olap.awm.dataobject.modeler;

import java.text.Collator;
import java.util.Comparator;

import oracle.AWXML.BaseObject;
import oracle.olap.awm.navigator.node.BaseNode;

public class AwmComparator implements Comparator {

    public int compare(Object a, Object b) {

        Collator col = Collator.getInstance();

        String sa = null;
        String sb = null;
        if (a instanceof BaseObject && b instanceof BaseObject) {
            BaseObject ao = (BaseObject) a;
            BaseObject bo = (BaseObject) b;
            sa = ao.getName();
            sb = bo.getName();
        }
        if (a instanceof BaseNode && b instanceof BaseNode) {
            BaseNode ao = (BaseNode) a;
            BaseNode bo = (BaseNode) b;
            sa = ao.getLabel();
            sb = bo.getLabel();        
        }
        return col.compare(sa, sb);

    }
}
