/*
 * Drives the falling-object simulation through its Swing window as a user would, then checks the
 * model's fields and the view's widgets. Most tests start a model with start or startPaused, which
 * record it in models so that closeWindows can pause each one and dispose every frame afterwards.
 * All Swing work goes through onEdt and query, which run on the event thread and wait for the
 * result, while waitUntil polls a condition there every 20 ms for up to 10 s. frames advances a
 * paused model directly, so the physics checks do not depend on the timer's pace.
 */
package users.br.ahmed.fallingobjectforce_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.rk.RK4;

/** Each job of the program, used through its window as a person would. The tests open real Swing windows. */
class fallingobjectforceTest {
  /**
   * Every model a test creates, so that closeWindows can pause each one; models built without
   * start must be added by hand, as the applet and reset tests do.
   */
  private final List<fallingobjectforce> models = new ArrayList<>();
  private fallingobjectforce model;
  private fallingobjectforceView view;

  /** As main starts the program, keeping the model. */
  private void start(String... args) {
    // The static initialization runs before construction, as in main, so options such as
    // -_lookAndFeel are in force before the view's components are built.
    fallingobjectforce._common_initialization(args);
    model = new fallingobjectforce(args);
    view = model._view;
    models.add(model);
  }

  /** Starts, then pauses with the button once the simulation plays. */
  private void startPaused() throws Exception {
    start();
    // The model autoplays on start; waiting for the Pause text makes sure the click below is the
    // one that pauses it.
    waitUntil(() -> "Pause".equals(view.playPauseButton.getText()));
    onEdt(view.playPauseButton::doClick);
  }

  @AfterEach
  void closeWindows() throws Exception {
    onEdt(() -> {
      // Stops each model's timer before its frames are disposed.
      models.forEach(fallingobjectforce::_pause);
      Arrays.stream(Frame.getFrames()).forEach(Frame::dispose);
    });
  }

  private static void onEdt(Runnable action) throws Exception {
    // invokeAndWait blocks until the action has run on the event thread, so the lines after it see
    // its effects; it must not be called from the event thread itself.
    SwingUtilities.invokeAndWait(action);
  }

  private static <T> T query(Callable<T> query) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(query.call());
      } catch (Exception exc) {
        // A Callable may throw checked exceptions that a Runnable cannot, so they are wrapped;
        // invokeAndWait then reports the failure as an InvocationTargetException.
        throw new IllegalStateException(exc);
      }
    });
    return result.get();
  }

  private static void waitUntil(Callable<Boolean> condition) throws Exception {
    // The condition is evaluated on the event thread on each pass, and the 20 ms sleep follows
    // only a false result; a condition still false after 10 s fails the test.
    for (long end = System.currentTimeMillis() + 10000; !query(condition); Thread.sleep(20)) {
      assertTrue(System.currentTimeMillis() < end, "waited in vain");
    }
  }

  /** Frames as the simulation's timer runs them; after each, the check sees the model. */
  private void frames(int count, Runnable check) throws Exception {
    // All the frames run in one event-thread task, so no timer step can interleave with them; the
    // check sees the state after each update, which lets a test catch extremes between frames.
    onEdt(() -> {
      for (int i = 0; i < count; i++) {
        model._stepModel();
        model._updateModel();
        view.update();
        check.run();
      }
    });
  }

  private static JButton button(Container container, String text) {
    for (Component child : container.getComponents()) {
      // Depth-first search by exact text that returns the first match in component order, or null;
      // every Container is searched, buttons included.
      if (child instanceof JButton && text.equals(((JButton) child).getText())) return (JButton) child;
      JButton found = child instanceof Container ? button((Container) child, text) : null;
      if (found != null) return found;
    }
    return null;
  }

  private static Stream<Window> shownDialogs() {
    // Only visible JDialogs count, so a dialog closed by a click no longer appears.
    return Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isVisible());
  }

  @Test
  void startOpensTheFrameAndPlaysAtOnce() throws Exception {
    fallingobjectforce.main(new String[0]);
    // The first visible frame is taken to be the program's own, since closeWindows has disposed
    // those of earlier tests.
    JFrame frame = query(() -> (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst().get());
    assertEquals("Frame", frame.getTitle());
    assertEquals(672, frame.getWidth());
    assertEquals(449, frame.getHeight());
    // The button reads Pause once autoplay has started the timer.
    waitUntil(() -> button(frame, "Pause") != null);
    assertNotNull(button(frame, "reset"));
    assertNotNull(button(frame, "Init"));
    // main's model is not in models, so it is paused here; closeWindows only disposes its frame.
    onEdt(() -> button(frame, "Pause").doClick());
  }

  @Test
  void theObjectFallsOnTheSpringAndRisesBackWithTheContactTimeOfHalfAPeriod() throws Exception {
    startPaused();
    // seen[1] starts at the rest length L0, so it ends as the most compressed length; seen[2] is
    // tracked only once delta is positive, that is after contact.
    double[] seen = {0, model.L0, 0}; // the largest force, the shortest spring, the highest point after contact
    frames(230, () -> {
      seen[0] = Math.max(seen[0], model.f);
      seen[1] = Math.min(seen[1], model.L);
      if (model.delta > 0) seen[2] = Math.max(seen[2], model.y);
    });
    assertTrue(seen[0] > 0);
    assertTrue(seen[1] < model.L0 - 0.3);
    // With k = 500 and m = 1, half a period is pi·sqrt(1/500) ≈ 0.1405 s, inside the expected 0.14
    // to 0.15.
    assertTrue(model.delta >= 0.14 && model.delta <= 0.15, "delta " + model.delta);
    assertTrue(model.favg > 0);
    // Without damping the object rebounds to its drop height of 1.5, within 0.05.
    assertEquals(1.5, seen[2], 0.05);
    // After view.update, the arrow and the spring sizes equal vy and L exactly.
    assertEquals(model.vy, view.arrowV.sizeY);
    assertEquals(model.L, view.spring.sizeY);
  }

  @Test
  void playPauseButtonTogglesRunningAndItsText() throws Exception {
    startPaused();
    assertTrue(model._isPaused());
    assertEquals("Play", view.playPauseButton.getText());
    double t = model.t;
    // A running timer would advance t during this sleep; an unchanged t shows the pause held.
    Thread.sleep(200);
    assertEquals(t, query(() -> model.t));
    onEdt(view.playPauseButton::doClick);
    waitUntil(() -> "Pause".equals(view.playPauseButton.getText()) && model.t > t);
  }

  @Test
  void resetBringsBackTheStartValuesClearsThePlotAndPlaysIfTheModelAutoplays() throws Exception {
    startPaused();
    onEdt(() -> {
      // Moves all three sliders away from their start values, so that reset has something to
      // restore.
      view.sliderk.setValue(3);
      view.sliderm.setValue(2);
      view.sliderb.setValue(5);
    });
    frames(120, () -> {});
    onEdt(view.resetButton::doClick);
    assertEquals(500, model.k);
    assertEquals(1, model.m);
    assertEquals(0, model.b);
    assertEquals(0, model.t);
    assertEquals(1.5, model.y);
    assertEquals(500, view.sliderk.getDoubleValue());
    assertEquals(0, view.trace.bounds()[1]);
    // Simulation.reset pauses and plays again only when autoplay is set, as start sets it.
    assertTrue(model._simulation.isPlaying());
    fallingobjectforce noAutoplay = new fallingobjectforce(); // as a host makes it, not to play
    models.add(noAutoplay);
    onEdt(noAutoplay._view.resetButton::doClick);
    assertFalse(noAutoplay._simulation.isPlaying());
  }

  @Test
  void initIsEnabledOnlyWhilePausedAndRestartsTheDropKeepingK() throws Exception {
    start();
    // Init is disabled while the model plays.
    waitUntil(() -> !view.buttoninit.isEnabled());
    onEdt(view.playPauseButton::doClick);
    assertTrue(view.buttoninit.isEnabled());
    frames(60, () -> {});
    onEdt(() -> view.sliderk.setValue(1));
    // Init restarts the drop at t = 0, y = 1.5, vy = 0, but keeps the k that slider tick 1 set,
    // 1000.
    onEdt(view.buttoninit::doClick);
    assertEquals(0, model.t);
    assertEquals(1.5, model.y);
    assertEquals(0, model.vy);
    assertEquals(1000, model.k);
  }

  @Test
  void springConstantSliderSnapsToItsTicksAndChangesKWhilePlaying() throws Exception {
    start();
    waitUntil(() -> model.t > 0);
    // Tick 2 sets k to 1500 at once, and the timer keeps running.
    onEdt(() -> view.sliderk.setValue(2));
    assertEquals(1500, model.k);
    assertTrue(model._simulation.isPlaying());
  }

  @Test
  void massAndDampingSlidersWorkOnlyWhilePausedAndMassRestartsTheDrop() throws Exception {
    start();
    waitUntil(() -> !view.sliderm.isEnabled() && !view.sliderb.isEnabled());
    onEdt(view.playPauseButton::doClick);
    assertTrue(view.sliderm.isEnabled() && view.sliderb.isEnabled());
    frames(30, () -> {});
    // The test expects tick 8 to set m = 5 and to restart the drop at t = 0.
    onEdt(() -> view.sliderm.setValue(8));
    assertEquals(5, model.m);
    assertEquals(0, model.t);
    onEdt(() -> view.sliderb.setValue(10));
    assertEquals(1, model.b);
    frames(160, () -> {});
    // With m = 5, half a period is pi·sqrt(5/500) ≈ 0.314 s, longer than 0.3 s.
    assertTrue(model.delta > 0.3, "a heavier object, a longer contact");
  }

  @Test
  void thePlotShowsTheForcePulseKeepsNptPointsAndAPressClearsIt() throws Exception {
    startPaused();
    frames(120, () -> {});
    assertTrue(view.trace.bounds()[3] > 100);
    frames(600, () -> {});
    assertTrue(view.trace.bounds()[0] > 1, "the oldest points are gone");
    // A mouse press on the plotting panel clears the trace, after which its first bound is
    // expected to equal the current t.
    onEdt(() -> view.plottingPanel.dispatchEvent(new MouseEvent(view.plottingPanel, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
    assertEquals(model.t, view.trace.bounds()[0]);
  }

  @Test
  void theBarsShowTheContactTimeAndTheMeanForce() throws Exception {
    startPaused();
    frames(120, () -> {});
    // The bar shows delta rounded to two decimals, so 0.14 or 0.15 as in the contact-time test.
    assertTrue(view.bardelta.getString().matches("delta=0\\.1[45]s"), view.bardelta.getString());
    assertEquals("F_average=" + Math.round(model.favg) + ". N/s^2", view.barFavg.getString());
    // dp is the impulse: the mean force times the contact time.
    assertEquals(model.favg * model.delta, model.dp);
  }

  @Test
  void theTimeFieldShowsTAndTakesANumber() throws Exception {
    startPaused();
    onEdt(() -> {
      view.field.setText("2.5");
      // postActionEvent fires the field's action listeners as pressing Enter would.
      view.field.postActionEvent();
    });
    assertEquals(2.5, model.t);
    assertEquals(" Time = 2.5", view.field.getText());
    onEdt(() -> {
      view.field.setText("later");
      view.field.postActionEvent();
    });
    // Text that is not a number leaves t unchanged, and the field shows the current time again.
    assertEquals(2.5, model.t);
    assertEquals(" Time = 2.5", view.field.getText());
  }

  /** Started in a process of its own by the test below: it closes the window. */
  public static void main(String[] args) throws Exception {
    fallingobjectforce program = new fallingobjectforce(args);
    // The hook prints the paused state as the process ends, so the parent test can see that
    // closing the window paused the simulation.
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("paused " + program._isPaused())));
    Window window = (Window) program._view.drawingFrame;
    // Queued on the event thread, as a click on the window's close box would send it.
    SwingUtilities.invokeLater(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    // A separate JVM on the same class path runs this class's main, so the program's exit does not
    // end the test run.
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), getClass().getName()).redirectErrorStream(true).start();
    assertTrue(process.waitFor(30, TimeUnit.SECONDS), "the program did not end");
    assertEquals(0, process.exitValue());
    // Output and errors are merged, so the hook's line is found in either.
    assertTrue(new String(process.getInputStream().readAllBytes()).contains("paused true"));
  }

  @Test
  void aHostFrameShowsAndUsesTheModelPane() throws Exception {
    JFrame host = new JFrame("Host");
    JComponent pane = fallingobjectforce.getModelPane(new String[0], host);
    onEdt(() -> {
      host.setContentPane(pane);
      host.setSize(672, 449);
      host.setVisible(true);
    });
    // The model pane is shown only by the host, and the program opens no frame of its own.
    assertTrue(Arrays.stream(Frame.getFrames()).noneMatch(frame -> frame.isVisible() && frame != host));
    waitUntil(() -> button(pane, "Pause") != null);
    onEdt(() -> button(pane, "Pause").doClick());
    assertNotNull(button(pane, "Play"));
  }

  @Test
  void anAppletCapturesTheWindowAndConnectsToEmersionWhenAsked() throws Exception {
    LauncherApplet applet = new LauncherApplet(Map.of("eMersionURL", "http://localhost/emersion"));
    model = new fallingobjectforce(null, null, null, applet, new String[0], true);
    models.add(model);
    // The applet's content pane is the view's frame content, and that frame stays hidden.
    assertSame(model._view.getComponent("drawingFrame"), applet.getContentPane());
    assertFalse(model._view.drawingFrame.isVisible());
    // An eMersionURL parameter yields a connection, and the second applet, which has none, leaves
    // eMersion null.
    assertNotNull(model._simulation.eMersion);
    models.add(new fallingobjectforce(null, null, null, new LauncherApplet(Map.of()), null, true));
    assertNull(models.get(1)._simulation.eMersion);
  }

  @Test
  void theLookAndFeelOptionSetsThatLookAndAnUnknownNameLeavesIt() throws Exception {
    try {
      start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(view.resetButton.getUI().getClass().getName().contains("Synth"));
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // An unknown look name leaves the current look in place.
      fallingobjectforce._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    } finally {
      // Restores the cross-platform look and undecorated frames, so later tests do not run under
      // Nimbus.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void theModelsPagesSolversAndHelpers() throws Exception {
    startPaused();
    double t = model.t;
    // While the evolution page is disabled a step leaves t unchanged; enabled, ten frames add 0.1,
    // so each frame adds 0.01.
    model._setPageEnabled("Evol Page", false);
    frames(10, () -> {});
    assertEquals(t, model.t);
    model._setPageEnabled("Evol Page", true);
    frames(10, () -> {});
    assertEquals(t + 0.1, model.t, 1e-9);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Captures standard output to catch the message for the unknown page.
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("No Page", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: No Page"));
    assertNull(model._getEventSolver("No Page"));
    assertNotNull(model._getEventSolver("Evol Page"));
    // After the switch to RK4, ten frames still add 0.1 to t.
    model._setSolverClass("Evol Page", RK4.class);
    frames(10, () -> {});
    assertEquals(t + 0.2, model.t, 1e-9);
    // dvalue rounds to two decimals: 1.234 gives 1.23 and -1.236 gives -1.24.
    assertEquals(1.23, model.dvalue(1.234));
    assertEquals(-1.24, model.dvalue(-1.236));
    // Above the rest position y0 the spring exerts no force.
    assertEquals(0, model.calF(model.y0 + 0.1, -1));
    model.b = 2;
    // Compressed by 0.2 with k = 500, b = 2 and vy = -1: 500·0.2 + 2·1 = 102.
    assertEquals(500 * 0.2 + 2, model.calF(model.y0 - 0.2, -1), 1e-9);
  }

  @Test
  void aFailedStepAsksWhetherToGoOnCancelPausesAndYesIgnoresLaterErrors() throws Exception {
    start();
    onEdt(() -> model.m = 0); // above the spring the rate is 0/0
    waitUntil(() -> shownDialogs().findAny().isPresent());
    // Cancel on the error dialog pauses the simulation.
    onEdt(() -> shownDialogs().forEach(w -> button((Container) w, "Cancel").doClick()));
    waitUntil(model::_isPaused);
    onEdt(model::_play);
    waitUntil(() -> shownDialogs().findAny().isPresent());
    onEdt(() -> shownDialogs().forEach(w -> button((Container) w, "Yes").doClick()));
    // Gives the timer time for several frames, none of which may show a new dialog after Yes.
    Thread.sleep(300);
    assertTrue(query(() -> shownDialogs().findAny().isEmpty()));
    assertTrue(model._simulation.isPlaying());
  }
}
