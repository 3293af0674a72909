package oracle.dss.dataView.managers;

import oracle.dss.util.format.BaseViewFormatCallback;

/**
 * A view component that is told when its ViewFormat changes.
 */
public interface ViewFormatCallback extends BaseViewFormatCallback {
}
