// Stand-in for the simulation library's ControlSlider, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/** A slider for a double variable, labelled with its value in the format; a user's move runs the action. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder label = BorderFactory.createTitledBorder("");
  private DecimalFormat format;

  public ControlSlider() {
    slider.setBorder(label);
    slider.addChangeListener(event -> {
      showLabel();
      changed("variable", slider.getDoubleValue());
      act("action");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": case "value": slider.setDoubleValue(number(value)); break;
      case "minimum": slider.setDoubleMinimum(number(value)); break;
      case "maximum": slider.setDoubleMaximum(number(value)); break;
      case "ticks": slider.setTicks((int) number(value)); break;
      case "closest": slider.setClosest(bool(value)); break;
      case "format": format = format(value); break;
      default: super.set(property, value); return;
    }
    showLabel();
  }

  private void showLabel() {
    label.setTitle(format == null ? "" : format.format(slider.getDoubleValue()));
    slider.repaint();
  }
}
