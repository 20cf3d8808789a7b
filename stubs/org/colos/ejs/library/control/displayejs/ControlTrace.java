// Stand-in for the simulation library's ControlTrace, written for this program from its calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that adds the point (x, y) at each update. */
public class ControlTrace extends ControlElement2D {
  public ControlTrace() { super(new InteractiveTrace()); }

  @Override
  protected void set(String property, Object value) {
    InteractiveTrace trace = (InteractiveTrace) element;
    switch (property) {
      case "maxpoints": trace.maxpoints = (int) number(value); break;
      case "norepeat": trace.norepeat = bool(value); break;
      case "connected": trace.connected = bool(value); break;
      case "stroke": trace.stroke = (float) number(value); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void refresh() { ((InteractiveTrace) element).addPoint(); }
}
