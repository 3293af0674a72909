/*
 * Editor kit whose default documents are CustomExpressionDocument instances.
 */
package oracle.dss.calculation.expression.gui.editor.impl;

import javax.swing.text.Document;

import oracle.dss.calculation.expression.gui.editor.ExpressionPaneKit;
import oracle.dss.datautil.gui.component.BiComponentContext;

public class CustomExpressionPaneKit extends ExpressionPaneKit
{
	public CustomExpressionPaneKit(BiComponentContext context) {
		super(context);
	}

	/**
	 * Each call returns a new, empty document built on this kit's component context.
	 */
	public Document createDefaultDocument() {
		return new CustomExpressionDocument(getComponentContext());
	}
}
