// Stand-in for the drawing library (no registry serves it): only what this program calls.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.HashMap;
import java.util.Map;

/**
 * numberOfElements springs, shapes, arrows or texts. Each property is one value for all, or an
 * array with one value per element: x, y, sizeX, sizeY, scaley, lineWidth, loops, text.
 */
public class Set implements DrawingPanel2D.Drawable {
  /** What each element is drawn as. */
  public enum Kind { SPRING, SHAPE, ARROW, TEXT }

  public final Map<String, Object> properties = new HashMap<>();
  private final Kind kind;

  public Set(Kind kind) { this.kind = kind; }

  private double at(String name, int i, double otherwise) {
    Object value = properties.get(name);
    if (value instanceof double[] values) return values[i];
    return value == null ? otherwise : Double.parseDouble(value.toString());
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setStroke(new BasicStroke((float) at("lineWidth", 0, 1)));
    g.setColor(kind == Kind.SHAPE ? Color.BLUE : kind == Kind.ARROW ? Color.RED : Color.BLACK);
    for (int i = 0; i < at("numberOfElements", 0, 0); i++) {
      double x = at("x", i, 0), y = at("y", i, 0);
      int px = panel.xPixel(x), py = panel.yPixel(y);
      int qx = panel.xPixel(x + at("sizeX", i, 0.1)), qy = panel.yPixel(y + at("sizeY", i, 0.1) * at("scaley", i, 1));
      double length = Math.hypot(qx - px, qy - py);
      switch (kind) {
        case SHAPE -> {
          int width = Math.abs(qx - px), height = Math.abs(qy - py);
          g.fillOval(px - width / 2, py - height / 2, width, height);
        }
        case TEXT -> {
          Object text = properties.get("text");
          g.drawString(String.valueOf(text instanceof Object[] texts ? texts[i] : text), px, py + g.getFontMetrics().getAscent());
        }
        case ARROW -> {
          if (length == 0) continue;
          double angle = Math.atan2(qy - py, qx - px);
          g.drawLine(px, py, qx, qy);
          for (double side : new double[] {-0.5, 0.5}) {
            g.drawLine(qx, qy, (int) (qx - 8 * Math.cos(angle + side)), (int) (qy - 8 * Math.sin(angle + side)));
          }
        }
        case SPRING -> {
          // a zigzag of loops turns, 6 pixels to either side of the line from p to q
          int segments = 2 * (int) at("loops", 0, 8) + 2;
          Path2D.Double path = new Path2D.Double();
          path.moveTo(px, py);
          for (int j = 1; j < segments; j++) {
            double along = (double) j / segments, side = j % 2 == 0 ? -6 : 6;
            path.lineTo(px + along * (qx - px) - side * (qy - py) / length, py + along * (qy - py) + side * (qx - px) / length);
          }
          path.lineTo(qx, qy);
          if (length > 0) g.draw(path);
        }
      }
    }
  }
}
