/*
 * Looks up a Param by key; ItemElement hands one to CalcHyperParamFactory when creating hyper
 * params.
 */
package oracle.olap.app.calcfactory.calcview;

import oracle.olap.app.calcfactory.calclist.Param;

public interface ParamFinder {
    public Param getParam(String key);
}
