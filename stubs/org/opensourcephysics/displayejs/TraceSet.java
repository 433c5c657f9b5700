// Stand-in for the drawing library (no registry serves it): only what this program calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** One trace of points per element, at most maximumPoints each, the oldest dropped first. */
public class TraceSet implements DrawingPanel2D.Drawable {
  public final List<List<Point2D.Double>> traces = new ArrayList<>();
  public int maximumPoints;
  /** A point at the same x as the last one is not added. */
  public boolean noRepeat;
  public boolean connected;

  public void addPoint(int i, double x, double y) {
    while (traces.size() <= i) traces.add(new ArrayList<>());
    List<Point2D.Double> trace = traces.get(i);
    if (noRepeat && !trace.isEmpty() && trace.get(trace.size() - 1).x == x) return;
    trace.add(new Point2D.Double(x, y));
    if (maximumPoints > 0 && trace.size() > maximumPoints) trace.remove(0);
  }

  public void clear() { traces.clear(); }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (int i = 0; i < traces.size(); i++) {
      g.setColor(Color.getHSBColor(i / 3f, 1, 0.8f));
      Point2D.Double last = null;
      for (Point2D.Double p : traces.get(i)) {
        int x = panel.xPixel(p.x), y = panel.yPixel(p.y);
        if (connected && last != null) g.drawLine(panel.xPixel(last.x), panel.yPixel(last.y), x, y);
        else g.fillRect(x - 1, y - 1, 3, 3);
        last = p;
      }
    }
  }
}
