// Stand-in for the simulation library's ControlSpring2D, written for this program from its calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSpring;

public class ControlSpring2D extends ControlElement2D {
  public ControlSpring2D() { super(new ElementSpring()); }

  @Override
  protected void set(String property, Object value) {
    ElementSpring spring = (ElementSpring) element;
    if (property.equals("radius")) spring.radius = number(value);
    else if (property.equals("loops")) spring.loops = (int) number(value);
    else if (property.equals("pointsPerLoop")) spring.pointsPerLoop = (int) number(value);
    else super.set(property, value);
  }
}
