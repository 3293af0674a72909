package oracle.jbo.server.rules;

import oracle.jbo.server.util.VetoableChangeListener;

/**
 * A validation rule of an entity or one of its attributes: it vetoes a change by throwing a
 * validation exception.
 */
public interface JbiValidator extends VetoableChangeListener
{
}
