/*
 * Drives a debug scene menu that stages fixed scenes (clock, weather data, location name, panel
 * and landscape) and saves the rendered GL frame as PNG files under external storage. applyScene
 * sets a scene up and may wait for landscape and season loading before completeCapture runs.
 * startShotsProcess then shoots that same scene once per ShotVariants entry, naming each file by
 * variant id, device scheme and scene number. Work moves between the GL thread (rendering, stage
 * and model changes, and the shooting, processRunning and shotIndex flags) and the main thread
 * (dialogs, toasts, file writing). A shot starts only while shooting is false, and the GL-thread
 * completion step clears it and chains the next variant.
 */
package yo.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rs.lib.DeviceInfo;
import rs.lib.LibContext;
import rs.lib.Logger;
import rs.lib.bitmap.BitmapUtil;
import rs.lib.event.Event;
import rs.lib.event.EventListener;
import rs.lib.geom.Point;
import rs.lib.geom.Size;
import rs.lib.json.JsonLoader;
import rs.lib.locale.Translation;
import rs.lib.task.Task;
import rs.lib.task.TaskEvent;
import rs.lib.time.TimeUtil;

import yo.app.view.AppView;
import yo.app.view.stage.StageController;
import yo.app.widget.SimpleListAdapter;
import yo.lib.LibConfig;
import yo.lib.debug.DebugWeatherUtil;
import yo.lib.model.location.Location;
import yo.lib.model.location.LocationInfo;
import yo.lib.model.location.LocationManager;
import yo.lib.model.location.moment.MomentModel;
import yo.lib.stage.YoStage;
import yo.lib.stage.landscape.Landscape;
import yo.lib.stage.landscape.monitors.NewYearMonitor;
import yo.lib.stage.sky.model.SkyModel;

public class ScreenshotController {
	/**
	 * Recreated for every shot by showProgressDialog and dismissed on the main thread once the
	 * capture saves or returns no bitmap.
	 */
	private AlertDialog progressDialog;
	private AlertDialog sceneDialog;
    private final App host;

	public ScreenshotController(App host) {
        this.host = host;
	}
	
	/**
	 * Path relative to the storage directory; it is written by takeScreenshot and read later by
	 * the main-thread save step in captureAndSave.
	 */
	private String fileName;
	/**
	 * Single-shot entry point, posted to the main thread by captureNextShot. The capture itself
	 * starts only from the permission callback, after the host reports the result.
	 */
	public void takeScreenshot(String path) {
		fileName = path;
		host.requestPermission(new PermissionCallback() {

			@Override
			public void onResult(boolean isAllowed) {
				if (!isAllowed) {
					Toast.makeText(host.getFragment().getActivity(), "You need to grant permission before taking screenshots", Toast.LENGTH_SHORT).show();
					// The refused shot ends the batch, so later shots and batches are not refused.
					host.glThread.post(new Runnable() {

						@Override
						public void run() {
							shooting = false;
							processRunning = false;
						}
					});
				}
				else {
					scheduleCapture();
				}
			}
		});
	}
	
	/**
	 * The dialog is shown before the GL work is queued, so progressDialog is set by the time
	 * captureAndSave's main-thread step dismisses it.
	 */
	private void scheduleCapture() {
		showProgressDialog();
		host.glThread.post(new Runnable() {
			
			@Override
			public void run() {
				captureAndSave();
			}
		});
	}
	
	/**
	 * Renders and reads back on the GL thread, where the GL context is current, then saves on the
	 * main thread and finally returns to the GL thread to update the batch flags.
	 */
	private void captureAndSave() {
		final Bitmap bmp = renderBitmap();

		// A null bitmap means renderBitmap saw the cancelled flag; in that case only the dialog is
		// closed and nothing is written.
		if (bmp == null) {
			LibContext.geti().mainThread.post(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(host.getFragment().getActivity(), "Cancelled", Toast.LENGTH_SHORT).show();
					progressDialog.dismiss();				
				}
			});
			return;
		}
		
		LibContext.geti().mainThread.post(new Runnable() {				
			@Override
			public void run() {
				// Absolute path is external storage root + "/" + storage dir name + "/" +
				// fileName. For fileName "store_shots/id/p1.png", the cut at the last "/" gives
				// the directory root/dirName/store_shots/id.
				String path = Environment.getExternalStorageDirectory().getPath() + "/" + LibConfig.storageDirName + "/" + fileName;
				int i = path.lastIndexOf("/");
				if (i == -1) throw new RuntimeException("Unexpected path, \"/\" missing");
				String dirPath = path.substring(0, i);
				
				File dir = new File(dirPath);
				// mkdirs creates every missing parent level. Its result is ignored, so a directory
				// that could not be made shows up as the save exception logged below.
				dir.mkdirs();
				
				try {
					Logger.log("exportBitmap(), path=" + path);
					// PNG is lossless, so Bitmap.compress ignores the quality value of 0.
					saveBitmap(bmp, Bitmap.CompressFormat.PNG, 0, path);
				} catch (Exception e) {
					Logger.error("file save error...\n" + e);
				}
				// Recycled even when saving failed, so the pixel memory is released on every path
				// that reaches this point.
				bmp.recycle();

				progressDialog.dismiss();
				// The flag updates and chaining are posted back to the GL thread, the same thread
				// that the refusal path in takeScreenshot posts its flag writes to.
				host.glThread.post(new Runnable() {
					
					@Override
					public void run() {
						shooting = false;
						shotIndex++;
						// With three variants, shotIndex goes 0, 1, 2, 3 and wraps to 0 after the
						// third save, which ends the batch. Before that, the next variant is shot
						// only while processRunning is still set.
						if (shotIndex == ShotVariants.getAll().size()) {
							shotIndex = 0;
							processRunning = false;
						}
						else if (processRunning) {
							captureNextShot();
						}
					}
				});
			}
		});
	}
	
	private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

		public void onCancel(DialogInterface dialog) {
		}
	};

	private boolean cancelled;

    /**
     * Forces one frame draw, then reads a view-sized pixel block from the GL framebuffer starting
     * at the origin. cancelled is checked before and between the costly steps.
     */
    private Bitmap renderBitmap() {
		AppView appView = host.getAppView();
		if (cancelled) return null;
		// Draws a fresh frame first, so the read-back reflects the scene state just applied.
		appView.getRenderer().onDrawFrame(null);
		if (cancelled) return null;
		
		Size size = appView.getSize();
		
		Bitmap pixels = BitmapUtil.readGlPixels(0, 0, size.getWidth(), size.getHeight());
		if (cancelled) return null;
		// Marks the bitmap as having no alpha, so later drawing and compression treat every pixel
		// as opaque.
		pixels.setHasAlpha(false);
		return pixels;
	}

	/**
	 * The stream is closed in finally even when compress or flush throws. The toast is reached
	 * only on success and needs the main thread, which is where captureAndSave calls this.
	 */
	protected void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int q, String file) throws IOException {
		FileOutputStream stream = new FileOutputStream(file);
		try {
			bitmap.compress(format, q, stream);
			stream.flush();
		} finally {
			stream.close();
		}
		Toast.makeText(host.getFragment().getActivity(), "shot taken, path: " + file, Toast.LENGTH_SHORT).show();
	}

	private void showProgressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(host.getFragment().getActivity());
		// Cancelable, so the back key or a touch outside closes the dialog through cancelListener.
		builder.setMessage(Translation.get("Please wait...")).setCancelable(true).setTitle("Taking screenshot");
		builder.setOnCancelListener(cancelListener);
		progressDialog = builder.create();
		progressDialog.show();
	}

    /**
     * Play state recorded when the menu opens and reapplied by the dismiss listener.
     */
    private boolean wasPlaying;
	/**
	 * Pauses the stage on the GL thread while the menu is open. The dialog and its list are built
	 * once and reused by later calls.
	 */
	public void showSceneMenu() {
		host.glThread.post(new Runnable() {
			
			@Override
			public void run() {
				YoStage stage = host.getAppView().stageController.stage;
				wasPlaying = stage.isPlay();
				if (stage.isPlay()) {
					stage.setPlay(false);
				}
			}
		});
		
		// Built only on the first call, so the NewYearMonitor.DEBUG choice of labels is fixed at
		// that moment.
		if (sceneDialog == null) {
			LayoutInflater inflater = (LayoutInflater)host.getFragment().getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.simple_list_layout, null);
			
			List<SimpleListAdapter.Item> data = new ArrayList<SimpleListAdapter.Item>();
			// Each item value is either a scene index, which must equal the position in
			// buildSceneList, or a command name handled by handleMenuAction.
			if (NewYearMonitor.DEBUG) {
				data.add(new SimpleListAdapter.Item("New Year, night", "0"));
				data.add(new SimpleListAdapter.Item("New Year, day", "1"));
			}
			else {
				data.add(new SimpleListAdapter.Item("Village, Current, Summer, day", "0"));
				data.add(new SimpleListAdapter.Item("Village, Summer, night", "1"));
			}
			data.add(new SimpleListAdapter.Item("Airport, Summer, night", "2"));
			data.add( new SimpleListAdapter.Item("Seaside, Thunderstorm", "3") );
			data.add( new SimpleListAdapter.Item("Oriental, Winter", "4") );
			data.add( new SimpleListAdapter.Item("Town, Winter", "5") );
			data.add( new SimpleListAdapter.Item("Americana, Spring", "6") );
			data.add( new SimpleListAdapter.Item("Valley, Autumn", "7") );
			data.add( new SimpleListAdapter.Item("Reset YoStage context", "resetYoStageContext") );
			data.add( new SimpleListAdapter.Item("Play/Pause", "pause") );
			data.add( new SimpleListAdapter.Item("Start shots process", "shotsProcess") );
			
			final ListView listView = layout.findViewById(R.id.list);
			SimpleListAdapter.Item[] items = new SimpleListAdapter.Item[data.size()];
			items = data.toArray(items);
			listView.setAdapter(new SimpleListAdapter(host.getFragment().getActivity(), R.layout.dummy_list_item, R.id.dummy_list_item, items));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			     
			    @Override
			    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long l) {
					// The click arrives on the main thread; the action is forwarded to the GL
					// thread because it changes stage and model state.
					final String action = ((SimpleListAdapter.Item) listView.getAdapter().getItem(position)).value;
					host.glThread.post(new Runnable() {
						
						@Override
						public void run() {
							handleMenuAction(action);	
						}
					});
			    }
			});

			
			AlertDialog.Builder builder = new AlertDialog.Builder(host.getFragment().getActivity());
			builder.setView(layout);
			// On close, restores play on the GL thread from wasPlaying, which togglePlay may have
			// changed while the menu was open.
			builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					host.glThread.post(new Runnable() {
						
						@Override
						public void run() {
							host.getAppView().stageController.stage.setPlay(wasPlaying);
						}
					});
				}
			});
			sceneDialog = builder.create();
		}
		sceneDialog.show();
	}
	
	/**
	 * Numeric values select a scene; any other value is matched against the three command names,
	 * and an unknown value does nothing. For example, "pause" fails parseInt, index stays -1, and
	 * togglePlay runs.
	 */
	private void handleMenuAction(String action)  {
		int index = -1;
        try {
        	index = Integer.parseInt(action);
        }
        catch (NumberFormatException e)
        {
        	// the action is not a scene index
        }
        // -1 also marks a non-numeric value, so a literal "-1" selects no scene.
        if (index != -1) applyScene(index, null);
	
		if (action.equals("resetYoStageContext")) resetContext();
		else
			if (action.equals("pause")) togglePlay();
			else
        		if (action.equals("shotsProcess")) startShotsProcess();
	}

	/**
	 * Flips wasPlaying instead of reading the stage, so the dismiss listener later reapplies the
	 * toggled state.
	 */
	private void togglePlay() {
		YoStage stage = host.getAppView().stageController.stage;
		wasPlaying = !wasPlaying;
		stage.setPlay(wasPlaying);
	}
	
	/**
	 * Sets clock, weather, location name, panel and landscape for scene index, then continues in
	 * finishSetup either directly or once the landscape task finishes. doneRunnable runs last,
	 * from completeCapture.
	 */
	public void applyScene(int index, Runnable doneRunnable) {
		// Built lazily on first use. index must be within the list, or get throws
		// IndexOutOfBoundsException.
		if (shotList == null) shotList = buildSceneList();
		
		selectedIndex = index;
		finishAction = doneRunnable;

		// Drops a previous scene's moon point; completeCapture sets it again only for scene 2.
		clearOverlay();
		
		ShotConfig info = shotList.get(index);

		AppView appView = host.getAppView();
        StageController stageController = appView.stageController;
		MomentModel momentModel = host.getModel().getMomentModel();
		Location location = momentModel.location;
		float timeZone = momentModel.moment.getTimeZone();
		// Shifts the configured clock time back by the time zone in whole hours. For example, 6:20
		// with timeZone 3.0 becomes 3:20, and a 5.5 offset is truncated to 5 by the int cast.
		Date start = TimeUtil.copyDate(info.startTime);
		start.setHours(start.getHours() - (int)timeZone);

		TimeUtil.setDebugNow(start);
		
		// A gmtTime pins the moment to a fixed instant, shifted the same way; without it the
		// moment is set live.
		if (info.gmtTime != null) {
			Date gmtStart = TimeUtil.copyDate(info.gmtTime);
			gmtStart.setHours(gmtStart.getHours() - (int)timeZone);
			momentModel.moment.setGmt(gmtStart);
        }
		else momentModel.moment.setLive();

        // locationName is null for some scenes. The name takes effect through the location
        // manager's invalidate followed by apply.
        location.getInfo().setName(info.locationName);
        LocationManager locationManager = location.getManager();
        locationManager.invalidate();
        locationManager.apply();

		// Read after setDebugNow; the current-weather JSON's start time is adjusted relative to
		// this value.
		Date now = TimeUtil.now();
        JSONObject json = null;
    	// Assets are looked up as weather/<key>.js. A failed load is only printed here, and the
    	// null check below then turns it into a RuntimeException.
    	String path = "weather/" + info.currentWeatherKey + ".js";
        try {
            json = JsonLoader.loadAsset(path);
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        if (json == null) throw new RuntimeException("json load error, path: " + path);
        DebugWeatherUtil.adjustCurrentDomStartTime(json, now);
		location.weather.current.setDebugJson(json);			
		
		String forecastPath = "weather/" + info.forecastWeatherKey + ".js";
        try {
            json = JsonLoader.loadAsset(forecastPath);
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
		if (json == null) throw new RuntimeException("json load error, path: " + forecastPath);
        // The forecast data is adjusted by the time zone rather than by now, unlike the current
        // weather above.
        DebugWeatherUtil.adjustForecastDomStartTime(json, timeZone);
        location.weather.forecast.setDebugJson(json);			
		
		momentModel.invalidateAll();
		momentModel.moment.applyChanges();
		momentModel.apply();
        momentModel.moment.refresh();

		// A TV always opens the panel; tablets use openByDefaultDebug and phones use
		// openByDefault. For scene 2 on a phone both flags are false, so the panel is closed.
		stageController.getUi().getPanel().setOpen(DeviceInfo.isTv ? true : DeviceInfo.isTablet ? info.openByDefaultDebug : info.openByDefault);
		
		// selectLandscape may return null, in which case setup finishes inside this call;
		// otherwise stageReadyListener continues it when the task finishes.
		if (info.landscapeId != null) {
			Task stageFuture = host.selectLandscape(info.landscapeId, true);
			if (stageFuture != null) {
				stageFuture.onFinishSignal.add(stageReadyListener);
			}
			else finishSetup();
		}
		else finishSetup();
	}

    private void clearOverlay() {
		if (moonPointSet) disableMoonPoint();
	}

	/**
	 * One-shot listener: it removes itself before continuing, so a later finish of the same task
	 * cannot run finishSetup again.
	 */
	private EventListener stageReadyListener = new EventListener() {
		
		@Override
		public void onEvent(Event e) {
			final Task stageFuture = ((TaskEvent)e).getTask();
			stageFuture.onFinishSignal.remove(this);
	        finishSetup();						
		}
	};
	
    /**
     * Stays -1 until applyScene sets it, and applyScene sets it only after shotList exists, which
     * applyLocationName relies on when it indexes shotList.
     */
    private int selectedIndex = -1;
    private boolean moonPointSet = false;

	/**
	 * Places the moon at 58% of the sky width and 200 vector units above the bottom. A 1000x800
	 * sky with vector scale 2 gives the point (580, 400).
	 */
	public void enableMoonPoint() {
		moonPointSet = true;
		
		YoStage stage = host.getAppView().stageController.stage;
		SkyModel skyModel = stage.getStageModel().getSkyModel();
		skyModel.screenshotMoonPoint = new Point(skyModel.getWidth() * 0.58f, skyModel.getHeight() - stage.getLandscape().getVectorScale() * 200);
        skyModel.requestDelta();
        skyModel.apply();
	}
	
	public void disableMoonPoint() {
		moonPointSet = false;
        host.getAppView().stageController.stage.getStageModel().getSkyModel().screenshotMoonPoint = null;
	}
	
	/**
	 * Applies the stage model, then runs completeCapture either now or, if a season is still
	 * loading, from a one-shot listener that removes itself first.
	 */
	private void finishSetup() {
		YoStage stage = host.getAppView().stageController.stage;
		final Landscape landscape = stage.getLandscape();

		stage.getStageModel().apply();
		
		if (landscape.isSeasonLoading()) {
			landscape.onSeasonLoadFinish.add(new EventListener() {
				
				@Override
				public void onEvent(Event e) {
					landscape.onSeasonLoadFinish.remove(this);
					completeCapture();
				}
			});
		}
		else completeCapture();
	}

	private void completeCapture() {
        // The landscape receives the scene index as a string, for example "2" for the airport
        // night scene, which is also the only index given the moon point.
        host.getAppView().stageController.stage.getLandscape().setupScreenshot("" + selectedIndex);
        if (selectedIndex == 2) enableMoonPoint();
		// The doneRunnable passed to applyScene; it is null when the scene was chosen from the
		// menu.
		if (finishAction != null) finishAction.run();
	}

	private Runnable finishAction;

	/**
	 * Undoes applyScene's overrides: clears the debug time, sets the moment live, drops the debug
	 * weather and the name override, then reapplies the model. Landscape and panel are left as
	 * they are.
	 */
	private void resetContext() {
		clearOverlay();
		
		TimeUtil.setDebugNow(null);
		MomentModel momentModel = host.getModel().getMomentModel();
		Location location = momentModel.location;
		momentModel.moment.setLive();
		momentModel.moment.applyChanges();
		location.weather.current.setDebugJson(null);
		location.weather.forecast.setDebugJson(null);
		location.getInfo().setName(null);
		momentModel.invalidateAll();
		momentModel.apply();
	}
	
	private ArrayList<ShotConfig> shotList;
	/**
	 * Selects the variant for this batch step and, if a scene is applied, renames the location
	 * from it. Scenes 0 and 1 share entry 0 of locationNames, and a null entry falls back to the
	 * scene's own name. For example, scene 3 with a null entry uses "Bali".
	 */
	private void applyLocationName(int index) {
		MomentModel momentModel = host.getModel().getMomentModel();
		Location location = momentModel.location;
		LocationInfo info = location.getInfo();
		List<ShotVariants.Variant> variants = ShotVariants.getAll();
		ShotVariants.Variant variant = variants.get(index);
		ShotVariants.select(variant);
		if (selectedIndex != -1) {
			ShotConfig shot = shotList.get(selectedIndex);
			String name = variant.locationNames[selectedIndex == 1 ? 0 : selectedIndex];
			info.setName(name != null ? name : shot.locationName);

            LocationManager locationManager = location.getManager();
            locationManager.invalidate();
            locationManager.apply();
		}
		
	}
	
	private boolean processRunning = false;
	/**
	 * Starts a batch at variant 0 without changing scene, so every file in one batch shows the
	 * currently applied scene.
	 */
	public void startShotsProcess() {
		processRunning = true;
		shotIndex = 0;
		captureNextShot();
	}
	
	private int shotIndex = 0;
	private boolean shooting = false;
	/**
	 * Shots never overlap: while shooting is set, this only shows a toast. shooting stays set
	 * until the completion step in captureAndSave or a permission refusal clears it.
	 */
	public void captureNextShot() {
		if (shooting) {
			LibContext.geti().mainThread.post(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(host.getFragment().getActivity(), "take skipped because screenshot is being taken", Toast.LENGTH_SHORT).show();
				}
			});
			return;
		}
		shooting = true;
		applyLocationName(shotIndex);
		// Scene numbers in file names are 1-based: scene index 3 becomes 4, and -1 (no scene
		// applied) becomes 0.
		int sceneIndex = selectedIndex + 1;

		String dirName = ShotVariants.getAll().get(shotIndex).id;
		// TV overrides tablet and phone. A phone with scene index 3 outside New Year mode gets
		// store_shots/<variant id>/p4.png.
		String scheme = DeviceInfo.isTablet ? "t" : "p";
		if (DeviceInfo.isTv) scheme = "tv";
		String path = "store_shots/" + dirName + "/" + scheme + sceneIndex + (NewYearMonitor.DEBUG ? "_ny" : "") + ".png";
		// Posted to the main thread because takeScreenshot shows toasts and dialogs and requests
		// permission.
		LibContext.geti().mainThread.post(new Runnable() {
			
			@Override
			public void run() {
			    takeScreenshot(path);
            }
		});
	}
	
	/**
	 * List position is the scene index used by the menu values, by the moon check in
	 * completeCapture and by applyLocationName, so reordering entries affects all three. The
	 * deprecated Date constructor takes years since 1900 and zero-based months, in local time.
	 */
	private ArrayList<ShotConfig> buildSceneList() {
		ArrayList<ShotConfig> list = new ArrayList<ShotConfig>();
		// In New Year debug mode only the first two scenes are replaced, so indexes 2 onward stay
		// the same in both modes.
		if (NewYearMonitor.DEBUG) {
			ShotConfig info = new ShotConfig();
			info.currentWeatherKey = "currentWinter";
			info.forecastWeatherKey = "forecastWinter";
			info.startTime = new Date(117, 0, 11, 10, 30, 0);
			info.gmtTime = new Date(117, 0, 11, 18, 30, 0);
			info.openByDefaultDebug = true;
			info.landscapeId = "com.yowindow.town";
			list.add(info);

			info = new ShotConfig();
			info.currentWeatherKey = "currentWinter";
			info.forecastWeatherKey = "forecastWinter";
			info.startTime = new Date(117, 0, 11, 10, 30, 0);
			info.openByDefaultDebug = false;
			info.landscapeId = "com.yowindow.town";
			list.add(info);
		}
		else {
			ShotConfig info = new ShotConfig();
			info.currentWeatherKey = "currentSummerDay";
			info.forecastWeatherKey = "forecastSummer";
			info.startTime = new Date(115, 5, 10, 6, 20, 0);
			info.forecastStartTime = new Date(115, 0, 10, 9, 30, 0);
			info.openByDefaultDebug = true;
			info.openByDefault = true;
			info.landscapeId = "com.yowindow.village";
			list.add(info);
			
			info = new ShotConfig();
			info.currentWeatherKey = "currentSummerDay";
			info.forecastWeatherKey = "forecastSummer";
			info.startTime = new Date(115, 5, 10, 9, 30, 0);
			info.forecastStartTime = new Date(115, 0, 10, 9, 30, 0);
			info.gmtTime = new Date(115, 5, 10, 20, 53, 00);
			info.gmtForecastTime = new Date(115, 0, 10, 19, 58, 00);
			info.openByDefault = true;
			info.openByDefaultDebug = false;
			info.landscapeId = "com.yowindow.village";
			list.add(info);
		}
		
		ShotConfig info = new ShotConfig();
		info.currentWeatherKey = "currentSummerNight";
		info.forecastWeatherKey = "forecastSummer";
		info.startTime = new Date(115, 5, 2, 0, 35, 0);
		info.openByDefaultDebug = false;
		info.landscapeId = "com.yowindow.airport";
		info.locationName = "New York";
		list.add(info);

		info = new ShotConfig();
		info.currentWeatherKey = "currentThunderstorm";
		info.forecastWeatherKey = "forecastThunderstorm";
		info.startTime = new Date(114, 6, 22, 14, 5, 0);
		info.forecastStartTime = new Date(114, 1, 10, 8, 30, 0);
		info.openByDefaultDebug = true;
		info.landscapeId = "com.yowindow.seaside";
		info.locationName = "Bali";
		list.add(info);
		
		info = new ShotConfig();
		info.currentWeatherKey = "currentWinter";
		info.forecastWeatherKey = "forecastWinter";
		info.startTime = new Date(115, 11, 25, 11, 12, 0);
		info.openByDefaultDebug = true;
		info.landscapeId = "com.yowindow.oriental";
		info.locationName = "Tokyo";
		list.add(info);
		
		info = new ShotConfig();
		info.currentWeatherKey = "currentWinter";
		info.forecastWeatherKey = "forecastWinter";
		info.startTime = new Date(115, 0, 1, 11, 12, 0);
		info.openByDefault = true;
		info.openByDefaultDebug = true;
		info.landscapeId = "com.yowindow.town";
		info.locationName = "Prague";
		list.add(info);

		info = new ShotConfig();
		info.currentWeatherKey = "currentSummerDay";
		info.forecastWeatherKey = "forecastSummer";
		info.startTime = new Date(115, 4, 10, 9, 15, 0);
		info.gmtTime = new Date(115, 4, 11, 18, 54, 0);
		info.landscapeId = "com.yowindow.americana";
		info.openByDefault = true;
		info.openByDefaultDebug = true;
		info.locationName = "Mansfield";
		list.add(info);

		info = new ShotConfig();
		info.currentWeatherKey = "currentAutumnDay";
		info.forecastWeatherKey = "forecastAutumn";
		info.startTime = new Date(115, 9, 10, 17, 15, 0);
		info.landscapeId = "com.yowindow.valley";
		list.add(info);
		info.openByDefault = false;
		info.openByDefaultDebug = true;
		info.locationName = "Innsbruck";
		list.add(info);
		
		return list;
	}
	
	/**
	 * Settings for one scene. A null gmtTime makes the moment live, a null locationName is passed
	 * to setName as is, and the two open flags choose the panel state for phones and tablets.
	 */
	private static class ShotConfig {
		public String currentWeatherKey;
		public String forecastWeatherKey;
		Date startTime;
		Date forecastStartTime;
		Date gmtTime;
		Date gmtForecastTime;
		String landscapeId;
		String locationName;
		boolean openByDefault = false;
		boolean openByDefaultDebug = false;
	}
}
