// Stand-in for the simulation library (no registry serves it): only what this program calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/** At each update while active, adds the point (x, y[i]) to the trace of each element i. */
public class ControlTraceSet extends ControlElement {
  private final TraceSet traceSet = new TraceSet();
  private int elements;
  private double x;
  private Object y;
  private boolean active;

  @Override
  public Object getObject() { return traceSet; }

  @Override
  protected void set(String name, Object value) {
    switch (name) {
      case "elementnumber" -> elements = (int) num(value);
      case "x" -> x = num(value);
      case "y" -> y = value;
      case "maxpoints" -> traceSet.maximumPoints = (int) num(value);
      case "active" -> active = bool(value);
      case "norepeat" -> traceSet.noRepeat = bool(value);
      case "connected" -> traceSet.connected = bool(value);
      default -> super.set(name, value);
    }
  }

  @Override
  public void update() {
    super.update();
    for (int i = 0; active && i < elements; i++) traceSet.addPoint(i, x, y instanceof double[] ys ? ys[i] : num(y));
  }

  @Override
  public void reset() { traceSet.clear(); }
}
