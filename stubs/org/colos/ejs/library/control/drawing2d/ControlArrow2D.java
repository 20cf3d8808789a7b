// Stand-in for the simulation library's ControlArrow2D, written for this program from its calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement2D {
  public ControlArrow2D() { super(new ElementArrow()); }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("scalex")) ((ElementArrow) element).scalex = number(value);
    else if (property.equals("scaley")) ((ElementArrow) element).scaley = number(value);
    else super.set(property, value);
  }
}
