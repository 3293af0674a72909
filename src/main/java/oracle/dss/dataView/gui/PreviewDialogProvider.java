/*
 * Declares one callback that shows a preview dialog owned by the given frame.
 */
package oracle.dss.dataView.gui;

import java.awt.Frame;


public interface PreviewDialogProvider {
    public void showPreviewDialog(Frame frame);
}
