// Stand-in for the simulation library's ControlBar, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/** A bar filled by a double between minimum and maximum, its value painted in the format. */
public class ControlBar extends ControlElement {
  private final JProgressBar bar = new JProgressBar(0, 1000);
  private double minimum, maximum = 1, value;
  private DecimalFormat format = new DecimalFormat();

  public ControlBar() { bar.setStringPainted(true); }

  @Override
  public Object getObject() { return bar; }

  @Override
  protected void set(String property, Object newValue) {
    switch (property) {
      case "variable": value = number(newValue); break;
      case "minimum": minimum = number(newValue); break;
      case "maximum": maximum = number(newValue); break;
      case "format": format = format(newValue); break;
      default: super.set(property, newValue); return;
    }
    bar.setValue((int) Math.round((value - minimum) / (maximum - minimum) * 1000));
    bar.setString(format.format(value));
  }
}
