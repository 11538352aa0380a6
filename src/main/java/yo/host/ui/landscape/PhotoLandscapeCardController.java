/*
 * Fills the landscape organizer's horizontal strip of photo landscapes from the selected
 * location's server list, loads each thumbnail with Picasso, and sends a tap either to the select
 * listener or, for a locked item, to an unlock dialog. init resolves the location, builds the
 * adapter, marks the item whose url matches the selected url and scrolls to it after layout, so
 * setSelectedUrl must come before init. All binds and finished loads share one counter, so the
 * load listener hears onLoadStarted for every bind and onLoadFinished once the count drains.
 * onDestroy hands the item list to a static timer that later invalidates the thumbnails, unless a
 * following init cancels it.
 */
package yo.host.ui.landscape;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rs.lib.Logger;
import rs.lib.geom.Size;
import rs.lib.locale.Translation;
import rs.lib.util.Timer;

import yo.app.R;
import yo.host.Host;
import yo.lib.model.location.LocationInfo;
import yo.lib.model.location.LocationInfoCollection;
import yo.lib.model.location.LocationManager;
import yo.lib.model.location.ServerLocationInfo;
import yo.lib.radar.utils.LayoutUtils;
import yo.lib.stage.landscape.LocalLandscapeInfo;
import yo.lib.stage.landscape.LocalLandscapeInfoCollection;
import yo.lib.ui.RoundedTransformation;

/**
 * Controller for photo landscapes in Landscape organizer
 */
public class PhotoLandscapeCardController {
    /**
     * Static, so it outlives the controller and the destroyed activity; a later controller's init
     * disposes it, which keeps the thumbnails cached while they are on screen again.
     */
    private static Timer disposeTimer;
    private RecyclerView recyclerView;
    private Picasso picasso;
    private LandscapeAdapter adapter;
    private LoadListener loadListener;
    private String selectedUrl;
    private SelectListener selectListener;
    private LandscapeOrganizerActivity activity;
    /**
     * Starts at 1 by 1, so views created before setThumbSize is called are one pixel square and
     * the scroll offset is computed from a width of 1.
     */
    private Size thumbSize = new Size(1, 1);
    private RoundedTransformation roundedTransformation;
    private int cornerRadius;
    @Nullable
    private UnlockListener unlockListener;
    private ImageLoadCallback imageCallback;
    private LayoutInflater inflater;
    private AlertDialog dialog;
    /**
     * Kept from init; it is read there only, to get the server info whose landscape list fills the
     * adapter.
     */
    private LocationInfo locationInfo;

    /**
     * Sets up the card from scratch on each call and must run before the adapter binds any holder,
     * because bind uses picasso, imageCallback and roundedTransformation.
     */
    public void init(LandscapeOrganizerActivity activity) {
        this.activity = activity;
        this.picasso = Picasso.with(activity);
        this.imageCallback = new ImageLoadCallback();
        // A weak reference, so a callback that Picasso still holds after destroy does not keep
        // this controller and its activity alive.
        this.imageCallback.owner = new WeakReference<>(this);

        Host host = Host.geti();
        LocationManager locationManager = host.getModel().getLocationManager();
        String selectedLocationId = locationManager.getSelectedId();
        // The stored selected id is passed through resolveId before lookup; the code expects the
        // resolved id to have an entry in LocationInfoCollection.
        selectedLocationId = locationManager.resolveId(selectedLocationId);
        locationInfo = LocationInfoCollection.geti().get(selectedLocationId);
        ServerLocationInfo serverInfo = locationInfo.getServerInfo();

        if (disposeTimer != null) {
            Logger.log("PhotoLandscapeCardController", "init: removing dispose timer");
            disposeTimer.dispose();
            disposeTimer = null;
        }
        ServerLocationInfo.LandscapeItem[] landscapes = serverInfo.getLandscapes();
        boolean isVisible = landscapes != null && landscapes.length > 0;

        // INVISIBLE rather than GONE, so an empty or missing landscape list hides the card but
        // keeps its space in the layout.
        activity.findViewById(R.id.photo_landscapes_card).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        recyclerView = activity.findViewById(R.id.photo_landscapes);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new LandscapeAdapter(landscapes);

        // May be -1 when nothing matches; then no holder is marked selected and the posted scroll
        // returns at once.
        final int selectedIndex = findSelectedIndex(landscapes);
        adapter.setSelectedPosition(selectedIndex);
        recyclerView.setAdapter(adapter);

        inflater = LayoutInflater.from(activity);

        cornerRadius = LayoutUtils.convertDipToPixels(activity, 5);
        roundedTransformation = new RoundedTransformation(cornerRadius, 0);
        // Posted so that it runs after the views have been laid out. It only reads thumbSize when
        // it runs, so setThumbSize still counts if called before then.
        recyclerView.post(new Runnable() {

            @Override
            public void run() {
                // Scroll so that the selected item is visible; the first two items need no scrolling
                if (selectedIndex < 2) {
                    return;
                }
                // The last item is scrolled to directly, because an offset past the end of the
                // list cannot be scrolled.
                if (selectedIndex == adapter.getItemCount() - 1) {
                    recyclerView.scrollToPosition(selectedIndex);
                    return;
                }
                // Scrolls so that the selected item ends up as the third visible item. For
                // example, with a 100 px thumb and selectedIndex 5: 100 × (5 − 2) = 300, plus 100
                // / 2 = 50, gives 350 px.
                int deltaX = Math.round(thumbSize.width) * (selectedIndex - 2);
                deltaX += Math.round(thumbSize.width / 2);
                recyclerView.scrollBy(deltaX, recyclerView.getScrollY());
            }
        });
    }

    /**
     * @return index of the landscape whose url equals the selected url, or -1
     */
    private int findSelectedIndex(ServerLocationInfo.LandscapeItem[] items) {
        // Builds each url the same way the adapter builds PhotoItem.url, so selectedUrl must use
        // that form to match. A null selectedUrl or a null list gives -1; with duplicate ids the
        // first one wins.
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                String id = items[i].id;
                String photoUrl = ("http://scenery.example" + String.format("/l/%s", id));
                if (photoUrl.equals(selectedUrl)) return i;
            }
        }
        return -1;
    }

    public void setThumbSize(int width, int height) {
        thumbSize = new Size(width, height);
    }

    /**
     * Returns early if init never ran, so in that case no timer is started and the listeners are
     * not cleared.
     */
    public void onDestroy() {
        Logger.log("PhotoLandscapeCardController", "onDestroy: setting up dispose timer");
        if (adapter == null) return;
        final List items = adapter.getItems();
        final Picasso picasso = this.picasso;
        // Fires once, ten minutes after destroy, and invalidates the thumbnails of this adapter's
        // items. The list and Picasso are captured now so the timer needs neither the adapter nor
        // this controller, which would keep the destroyed activity alive.
        disposeTimer = new Timer(TimeUnit.MINUTES.toMillis(10), 1);
        disposeTimer.onTick.add(event -> clearCache(picasso, items));
        disposeTimer.start();
        // Clearing both listeners means a tap, or a dialog button that is still open, after
        // destroy calls nothing outside the controller.
        selectListener = null;
        unlockListener = null;

    }

    /**
     * Static, so the timer lambda needs no reference to a controller. It stops and nulls the
     * shared timer first, so it does its work at most once per timer, then invalidates each
     * thumbnail url in Picasso's cache.
     */
    private static void clearCache(Picasso picasso, List<PhotoItem> list) {
        Logger.log("PhotoLandscapeCardController", "clearCache: items %d", list.size());
        if (disposeTimer != null) {
            disposeTimer.stop();
            disposeTimer = null;
            for (int i = 0; i < list.size(); i++) {
                PhotoItem item = list.get(i);
                picasso.invalidate(item.thumbUrl);
            }
            Logger.log("PhotoLandscapeCardController", "clearCache: finished");
        }
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public void setSelectedUrl(String value) {
        this.selectedUrl = value;
    }

    /**
     * Each of the two buttons dismisses the dialog through the field set at the end of this
     * method. That field is assigned before any click can run, because clicks come after show.
     */
    private void showUnlockDialog(final PhotoItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(Translation.get("Unlock landscape"));

        LayoutInflater inflater = LayoutInflater.from(activity);
        View content = inflater.inflate(R.layout.unlock_landscape_dialog, null);
        Button watchInterstitial = content.findViewById(R.id.watch_interstitial);
        watchInterstitial.setText(Translation.get("Watch now"));
        watchInterstitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
                // Passes the item key, which is the item's landscape url.
                if (unlockListener != null) unlockListener.onWatchVideo(item.key);

            }
        });

        TextView watchText = content.findViewById(R.id.watch_interstitial_text);
        watchText.setText(Translation.get("Watch a short video to unlock the landscape"));

        Button installFullVersion = content.findViewById(R.id.install_full_version);
        installFullVersion.setText(Translation.get("Get Full Version"));
        installFullVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
                if (unlockListener != null) unlockListener.onGetFullVersion();
            }
        });

        TextView installFullVersionText = content.findViewById(R.id.install_full_version_text);
        installFullVersionText.setText(Translation.get("All the landscapes available in Full Version of YoWindow"));
        builder.setView(content);
        AlertDialog dialog = builder.create();
        dialog.show();
        this.dialog = dialog;

    }

    /**
     * Uses <= rather than == so that a count that has already been reset to 0 by onAllImagesLoaded
     * still fires at a later completion instead of going negative quietly.
     */
    private static class ImageLoadCallback implements  Callback {
        /**
         * One shared callback for all thumbnails: bind adds one per holder whose load is not
         * pending, and every success or error takes one off. Reaching zero means every started
         * load has finished.
         */
        int pendingCount;
        WeakReference<PhotoLandscapeCardController> owner;

        @Override
        public void onSuccess() {
            // Example: two holders bind, so the count is 2; the first load succeeds and the count
            // is 1; the second fails and the count is 0, which reports that all loads are
            // finished.
            pendingCount--;
            if (pendingCount <= 0) {
                PhotoLandscapeCardController controller = owner.get();
                if (controller != null) controller.onAllImagesLoaded();
            }
        }

        @Override
        public void onError() {
            pendingCount--;
            if (pendingCount <= 0) {
                PhotoLandscapeCardController controller = owner.get();
                if (controller != null) controller.onAllImagesLoaded();
            }
        }
    }

    /**
     * The count is reset only when a listener is set; with no listener the method leaves the
     * counter as it is.
     */
    private void onAllImagesLoaded() {
        if (loadListener == null) return;
        imageCallback.pendingCount = 0;
        loadListener.onLoadFinished();
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public void setUnlockListener(@Nullable UnlockListener listener) {
        this.unlockListener = listener;
    }

    public interface SelectListener {
        void onLandscapeSelected(String url);
    }

    public interface LoadListener {
        void onLoadStarted();
        void onLoadFinished();
    }

    public interface UnlockListener {
        void onWatchVideo(String key);
        void onGetFullVersion();
    }

    /**
     * Inner class, because binding uses the controller's inflater, thumbSize, Picasso and
     * listeners.
     */
    private class LandscapeAdapter extends RecyclerView.Adapter {
        private int selectedPosition = -1;
        public final ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();

        /**
         * The item at index 0 is always unlocked. For the others, unlocked comes from the local
         * landscape info stored under the item's url, and stays false when there is none. In a
         * non-free version every item is unlocked, whatever the index.
         */
        public LandscapeAdapter(ServerLocationInfo.LandscapeItem[] landscapeList) {
            if (landscapeList != null) {
                Logger.log("PhotoLandscapeCardController", "init adapter: landscape %d", landscapeList.length);
                LocalLandscapeInfoCollection localLandscapeCollection = LocalLandscapeInfoCollection.geti();
                yo.host.model.GuiModel guiModel = Host.geti().getModel().getGuiModel();
                for (int i = 0; i < landscapeList.length; i++) {

                    ServerLocationInfo.LandscapeItem item = landscapeList[i];
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.id = item.id;
                    photoItem.name = item.name;
                    photoItem.url = "http://scenery.example" + String.format("/l/%s", item.id);
                    photoItem.thumbUrl = "http://scenery.example" + String.format("/l/%s", item.id) + "/thumb.jpg";
                    // The key is the same string as url, so the local info lookup, the unlock
                    // callback and selection all use one identifier per landscape.
                    String key = "http://scenery.example" + String.format("/l/%s", item.id);
                    photoItem.key = key;
                    if (i == 0) {
                        photoItem.unlocked = true;
                    }
                    else {
                        LocalLandscapeInfo lInfo = localLandscapeCollection.getInfo(key);
                        if (lInfo != null)
                        photoItem.unlocked = lInfo.unlocked;
                    }
                    if (!guiModel.isFreeVersion()) photoItem.unlocked = true;
                    items.add(photoItem);
                }
            }
        }

        public void setSelectedPosition(int value) {
            this.selectedPosition = value;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // Every row is sized to thumbSize at creation, so a holder that RecyclerView reuses
            // keeps the size that was current when it was created.
            View view = inflater.inflate(R.layout.landscape_organizer_photo_landscape_item, viewGroup, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = Math.round(thumbSize.width);
            layoutParams.height = Math.round(thumbSize.height);
            view.setLayoutParams(layoutParams);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemHolder row = (ItemHolder)holder;
            PhotoItem item = items.get(position);
            row.bind(item);
            // Selection is applied again on every bind, so a recycled holder does not keep the
            // highlight of the item it showed before.
            row.setSelected(position == selectedPosition);

        }

        public List<PhotoItem> getItems() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * One per request. Picasso drops the callback of a request that a rebind of the same view
     * cancels, so done tells the holder that its previous load is still counted as pending.
     */
    private static class RequestCallback implements Callback {
        /**
         * All requests of every holder report to this one shared counter.
         */
        final ImageLoadCallback target;
        boolean done;

        RequestCallback(ImageLoadCallback target) {
            this.target = target;
        }

        @Override
        public void onSuccess() {
            done = true;
            target.onSuccess();
        }

        @Override
        public void onError() {
            done = true;
            target.onError();
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        private final ImageView picture;
        private boolean selected;
        private final View selector;
        private final ImageView lockIcon;
        private final Drawable lockDrawable;
        private RequestCallback request;

        public ItemHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
            selector = itemView.findViewById(R.id.selector);
            lockIcon = itemView.findViewById(R.id.iv_locked);
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_key_24dp);
            this.lockDrawable = DrawableCompat.wrap(drawable).mutate();
            // 0xffffffff minus 0x3e000000 is 0xC1FFFFFF: all three colour channels at full value
            // and alpha lowered from 0xFF to 0xC1.
            DrawableCompat.setTint(lockDrawable, 0xffffffff - 0x3e000000);
        }

        public void bind(final PhotoItem item) {
            // Every bind notifies onLoadStarted. It counts as a new pending load unless this holder's
            // previous load is still pending: that request is cancelled and its count is taken over.
            if (request == null || request.done) imageCallback.pendingCount++;
            request = new RequestCallback(imageCallback);
            if (loadListener != null) loadListener.onLoadStarted();
            picasso.load(item.thumbUrl)
                        .placeholder(R.drawable.landscape_thumb_placeholder)
                        .centerCrop()
                        .transform(roundedTransformation)
                        .resize(Math.round(thumbSize.width), Math.round(thumbSize.height))
                        .into(picture, request);
                // The listener is replaced on every bind so that it captures the item this holder
                // now shows. A locked item opens the unlock dialog and never reaches the select
                // listener.
                itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!item.unlocked) {
                        showUnlockDialog(item);
                    }
                    else if (selectListener != null) selectListener.onLandscapeSelected(item.url);
                }
            });
            boolean unlocked = item.unlocked;
            lockIcon.setVisibility(unlocked?View.GONE:View.VISIBLE);
            // The drawable is set only for locked items, since GONE hides the icon otherwise.
            if (!unlocked) lockIcon.setImageDrawable(lockDrawable);
        }

        public void setSelected(boolean value) {
            this.selected = value;
            selector.setActivated(this.selected);
        }
    }

    /**
     * Built only by the adapter constructor. Apart from unlocked, its fields are not changed
     * afterwards.
     */
    private class PhotoItem {
        public String name;
        public String id;
        public String url;
        public String thumbUrl;
        public boolean unlocked;
        public String key;
    }

}
