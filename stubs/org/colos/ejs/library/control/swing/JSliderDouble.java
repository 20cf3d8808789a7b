// Stand-in for the simulation library's JSliderDouble, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider for a double between a minimum and a maximum, in 1000 positions or, with closest, on its ticks only. */
@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  private double minimum, maximum = 1, value;
  private int ticks;
  private boolean closest;

  public JSliderDouble() { super(0, 1000, 0); }

  public double getDoubleValue() { return minimum + getValue() * (maximum - minimum) / getMaximum(); }

  /** Keeps the value and moves the knob to the position nearest to it. */
  public void setDoubleValue(double newValue) {
    value = newValue;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum()));
  }

  public void setDoubleMinimum(double newMinimum) {
    minimum = newMinimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double newMaximum) {
    maximum = newMaximum;
    setDoubleValue(value);
  }

  /** Ticks evenly from minimum to maximum. */
  public void setTicks(int newTicks) {
    ticks = newTicks;
    setPositions();
  }

  public void setClosest(boolean snap) {
    closest = snap;
    setPositions();
  }

  private void setPositions() {
    setMaximum(closest && ticks > 1 ? ticks - 1 : 1000);
    setMajorTickSpacing(ticks > 1 ? getMaximum() / (ticks - 1) : 0);
    setPaintTicks(ticks > 1);
    setDoubleValue(value);
  }
}
