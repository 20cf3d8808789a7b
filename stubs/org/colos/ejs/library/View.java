// Stand-in for the simulation library's View, written for this program from its calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** The view of a model: EjsControl holds all but read(String), which copies one variable into the model. */
public interface View {
  void reset();
  void update();
  void read(String variable);
  ControlElement getElement(String name);
  Component getComponent(String name);
}
