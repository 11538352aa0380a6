/*
 * Offers ad lifecycle calls and two signals, but every method body is empty and isVideoLoaded
 * always returns false, so callers always see no loaded video.
 */
package yo.app;

import android.support.annotation.NonNull;

import rs.lib.event.Signal;

public class AdProvider
{
	public Signal adLoadedSignal = new Signal();
	public Signal rewardedSignal = new Signal();

	public AdProvider(@NonNull yo.app.activity.AppActivity activity)
	{

	}

	public void prepareAd()
	{

	}

	public void releaseAd()
	{

	}

	public boolean isVideoLoaded()
	{
		return false;
	}

	public void showAd()
	{

	}

	public void onNoVideoAvailable()
	{

	}


}
