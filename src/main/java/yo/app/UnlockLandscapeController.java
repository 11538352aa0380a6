/*
 * Unlocks a landscape either after a rewarded ad or at once when no video is loaded, by marking
 * its LocalLandscapeInfo unlocked and notifying an optional listener. start prepares the ad at
 * most once per started period. The id waiting for a reward is held in pendingLandscapeId until
 * the rewarded signal arrives.
 */
package yo.app;

import android.support.annotation.NonNull;

import rs.lib.Logger;
import rs.lib.event.Event;
import rs.lib.event.EventListener;

import yo.host.Host;
import yo.host.model.options.GeneralOptions;
import yo.host.model.options.Options;
import yo.lib.stage.landscape.LocalLandscapeInfo;
import yo.lib.stage.landscape.LocalLandscapeInfoCollection;

public class UnlockLandscapeController
{
	public interface UnlockListener
	{
		void onLandscapeUnlocked(String landscapeId);
	}

	private yo.app.activity.AppActivity activity;
	private String pendingLandscapeId;
	private AdProvider adController;
	private boolean started;
	private UnlockListener listener;

	public UnlockLandscapeController(@NonNull yo.app.activity.AppActivity activity)
	{
		this.activity = activity;
		adController = new AdProvider(activity);
		adController.rewardedSignal.add(rewardListener);
		adController.adLoadedSignal.add(adLoadedListener);
	}

	public void dispose()
	{
		adController.rewardedSignal.remove(rewardListener);
		adController.adLoadedSignal.remove(adLoadedListener);
		adController.releaseAd();
		adController = null;
		pendingLandscapeId = null;
		activity = null;
		started = false;
	}

	/**
	 * Without force, the ad is prepared only when ads are enabled and the app has launched at
	 * least five times. The started flag makes repeat calls no-ops until dispose clears it.
	 */
	public void start(boolean force)
	{
		logMessage("start");
		yo.host.model.AuxModel auxModel = Host.geti().getModel().getAuxModel();
		if (!force && (!auxModel.isAdEnabled() || GeneralOptions.getLaunchCount() < 5))
		{
			logMessage("start: skipping start ...");
			return;
		}
		if (started)
		{
			logMessage("start: already started");
			return;
		}
		started = true;
		adController.prepareAd();
	}

	/**
	 * Stores the id first so a later reward can find it. With no loaded video, the landscape is
	 * unlocked at once and no ad is shown.
	 */
	public void unlockWithAdvertising(@NonNull String landscapeId)
	{
		boolean videoLoaded = adController.isVideoLoaded();
		logMessage("unlockWithAdvertising: %s, videoLoaded=%b", landscapeId, videoLoaded);
		pendingLandscapeId = landscapeId;
		if (videoLoaded)
		{
			adController.showAd();
		}
		else
		{
			activity.getApp().getAdController().onNoVideoAvailable();
			unlockLandscape(landscapeId);
			pendingLandscapeId = null;
		}
	}

	private void unlockLandscape(String landscapeId)
	{
		logMessage("unlockLandscape: %s", landscapeId);
		LocalLandscapeInfoCollection localLandscapes = LocalLandscapeInfoCollection.geti();
		LocalLandscapeInfo info = localLandscapes.getInfo(landscapeId);
		// A landscape with no local record gets a new one, so unlocking also works for ids not yet
		// known locally.
		if (info == null)
		{
			info = new LocalLandscapeInfo(landscapeId);
			localLandscapes.put(info);
		}

		info.unlocked = true;

		// Options are invalidated and applied after the flag change. The pending id is then
		// cleared, so a second reward signal unlocks nothing.
		Options.geti().invalidate().apply();
		pendingLandscapeId = null;
		if (listener != null)
		{
			listener.onLandscapeUnlocked(landscapeId);
		}
	}

	private final EventListener rewardListener = new EventListener()
	{
		@Override
		public void onEvent(Event event)
		{
			logMessage("onRewarded");
			if (pendingLandscapeId != null)
			{
				unlockLandscape(pendingLandscapeId);
			}
		}
	};

	private final EventListener adLoadedListener = new EventListener()
	{
		@Override
		public void onEvent(Event event)
		{
			logMessage("onAdLoaded");
		}
	};

	public void setUnlockListener(UnlockListener listener)
	{
		this.listener = listener;
	}

	private void logMessage(String pattern, Object... args)
	{
		Logger.log("UnlockLandscapeController", pattern, args);
	}
}
