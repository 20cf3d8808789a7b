/*
 * Connects the falling-object model to its EJS runtime and view. The constructor installs
 * translator and video helpers, detects whether the model runs under EJS from the osp_ejs
 * property, links model and view in both directions, sets the timing and resets. setViewLocale
 * pushes translatable titles, labels and number formats onto named view elements. initEmersion
 * opens an eMersion connection only when the applet supplies that parameter.
 */
package users.br.ahmed.fallingobjectforce_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class fallingobjectforceSimulation extends Simulation {

	public fallingobjectforceSimulation(fallingobjectforce _model, String _vName, Frame _parentFrame, URL _codebase, boolean autoplay) {

		// Initialize the objects that implement Translator and VideoRecorder and pick up EJS behavior

	  translatorUtil = new TranslatorUtilClass(this);
	  videoUtil = new VideoUtilClass();
		try { 
			setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
		} catch (Exception exception) { 
			setUnderEjs(false); 
		} 
		
		// Establish the CodeBase for remote files
		setCodebase(_codebase);
		// Create the model
		setModel(_model);
		// The view is built here and stored both in the model's _view field and through setView,
		// which is why the model constructor can read it back afterwards.
		_model._simulation = this;
		// Create and set the view
		setView(_model._view = new fallingobjectforceView(this, _vName, _parentFrame));
		if(_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");

		setFPS(20);
		// At 20 frames per second with one step per display and dt 0.01, the model advances 0.2
		// simulated seconds per real second at full frame rate.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		
		// Reset anyway
  	if(autoplay) { 
  			// The autoplay flag is set before reset here and after it in the other branch, so
  			// reset runs with autoplay already on only when autoplay was requested.
  			setAutoplay(true);
  			reset();
		}else {
  			reset();
  			setAutoplay(false);
		}

	}

	public List<String> getWindowsList () {
		List<String> list = new ArrayList<String>();
		list.add ("drawingFrame");
		return list;
	}

	public String getMainWindow () { return "drawingFrame"; }

	protected void setViewLocale () {
		// Each text or format is resolved through translateString from a key plus a quoted
		// fallback. Elements fetched without setting a property have nothing localized here.
		getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"672,449\""));
		getView().getElement("panel");
		getView().getElement("drawingPanel").setProperty("size",translateString("View.drawingPanel.size","\"50,0\""));
		getView().getElement("shape");
		getView().getElement("spring");
		getView().getElement("base");
		getView().getElement("arrowV");
		getView().getElement("plottingPanel");
		getView().getElement("trace");
		getView().getElement("panel2");
		getView().getElement("buttonsPanel");
		getView().getElement("resetButton").setProperty("text",translateString("View.resetButton.text","\"reset\""));
		getView().getElement("buttoninit").setProperty("text",translateString("View.buttoninit.text","\"Init\""));
		getView().getElement("playPauseButton").setProperty("textOn",translateString("View.playPauseButton.textOn","\"Play\"")).setProperty("textOff",translateString("View.playPauseButton.textOff","\"Pause\""));
		getView().getElement("panel3");
		getView().getElement("sliderk").setProperty("format",translateString("View.sliderk.format","\"k=0.0\""));
		getView().getElement("sliderm").setProperty("format",translateString("View.sliderm.format","\"m=0.0\""));
		getView().getElement("sliderb").setProperty("format",translateString("View.sliderb.format","\"b=0.00\""));
		getView().getElement("panel4");
		getView().getElement("bardelta").setProperty("format",translateString("View.bardelta.format","\"delta=0.00s\""));
		getView().getElement("barFavg").setProperty("format",translateString("View.barFavg.format","\"F_average=0. N/s^2\""));
		getView().getElement("field").setProperty("format",translateString("View.field.format","\" Time = 0.0\""));
		super.setViewLocale();
	}
	
  public LauncherApplet initEmersion() {
    LauncherApplet applet = super.initEmersion();
    if(applet!=null) {
    	// The connection is opened only when the applet exists and defines eMersionURL.
    	if(applet.getParameter("eMersionURL")!=null) eMersion = new EmersionConnection(applet, this);
    }
    return applet;
  }

}
