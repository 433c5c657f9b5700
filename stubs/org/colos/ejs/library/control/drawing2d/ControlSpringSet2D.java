// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

/** A set of springs. */
public class ControlSpringSet2D extends ControlShapeSet2D {
  public ControlSpringSet2D() { super(Set.Kind.SPRING); }
}
