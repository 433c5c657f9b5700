// Stand-in for the drawing library (no registry serves it): only what this program calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.util.List;

import org.opensourcephysics.displayejs.TraceSet;

/** A drawing panel that frames its traces when autoscaled, with a title and the axes' ranges. */
public class PlottingPanel2D extends DrawingPanel2D {
  public boolean autoscaleX, autoscaleY;
  public String title = "";

  public PlottingPanel2D() {
    margin = 25;
    setBackground(Color.WHITE);
  }

  @Override
  protected void paintComponent(Graphics g) {
    double[] box = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (Drawable drawable : drawables) {
      if (!(drawable instanceof TraceSet traceSet)) continue;
      for (List<Point2D.Double> trace : traceSet.traces) {
        for (Point2D.Double p : trace) {
          box[0] = Math.min(box[0], p.x);
          box[1] = Math.max(box[1], p.x);
          box[2] = Math.min(box[2], p.y);
          box[3] = Math.max(box[3], p.y);
        }
      }
    }
    if (autoscaleX && box[0] < box[1]) {
      xmin = box[0];
      xmax = box[1];
    }
    if (autoscaleY && box[2] < box[3]) {
      ymin = box[2];
      ymax = box[3];
    }
    super.paintComponent(g);
    g.setColor(Color.BLACK);
    g.drawRect(xPixel(xmin), yPixel(ymax), xPixel(xmax) - xPixel(xmin), yPixel(ymin) - yPixel(ymax));
    g.drawString(title, getWidth() / 2 - g.getFontMetrics().stringWidth(title) / 2, 15);
    g.drawString(String.format("x: %.3g .. %.3g   y: %.3g .. %.3g", xmin, xmax, ymin, ymax), margin, getHeight() - 6);
  }
}
