// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

/** A set of texts. */
public class ControlTextSet2D extends ControlShapeSet2D {
  public ControlTextSet2D() { super(Set.Kind.TEXT); }
}
