// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library;

/** The hooks through which a simulation resets, steps and updates its model. */
public abstract class Model {
  /** Restores the initial values, derived values included. */
  public abstract void _resetModel();

  /** Advances the model by one time step. */
  public abstract void _step();

  /** Recomputes the values derived from the others. */
  public abstract void _derive();
}
