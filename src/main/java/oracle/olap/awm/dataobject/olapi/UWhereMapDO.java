/*
 * A model map whose setColumn replaces rather than adds: earlier columns are cleared before the
 * superclass stores the new one.
 */
package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;

public class UWhereMapDO 
    extends UModelMapDO
{
    public UWhereMapDO(WorkspaceDO wdo, 
                       UModelMapDO parent, 
                       String name) 
    {
        super(wdo, parent, name);
    }

    public void setColumn(String value) {
        // can only have 1 column map. 
        clearColumns();
        super.setColumn(value);
    }
}
