// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/** A set of shapes; the sets of other kinds extend it. */
public class ControlShapeSet2D extends ControlElement {
  private final Set set;

  public ControlShapeSet2D() { this(Set.Kind.SHAPE); }

  protected ControlShapeSet2D(Set.Kind kind) { set = new Set(kind); }

  @Override
  public Object getObject() { return set; }

  @Override
  protected void set(String name, Object value) {
    if (name.equals("parent")) super.set(name, value);
    else set.properties.put(name, value);
  }
}
