/*
 * Owns the StageController and its YoStage, which is built with this view, and exposes the stage
 * as the GL renderer. While attached, the view listens to the moment model and the location
 * manager, and any change only schedules a redraw. onDraw reads the host model on every pass, so
 * Host must be created before the view draws.
 */
package yo.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.view.View;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.SimpleTimeZone;

import rs.lib.event.Event;
import rs.lib.event.EventListener;
import rs.lib.geom.Size;
import yo.app.view.stage.StageController;
import yo.host.Host;
import yo.lib.model.location.Location;
import yo.lib.model.location.moment.MomentModel;
import yo.lib.stage.YoStage;

/**
 * The main screen: the stage, and over it the location's name, the landscape, the moment and the
 * current weather. Redrawn when the location or the moment changes.
 */
public class AppView extends View {
    public final StageController stageController;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final EventListener changeListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            // postInvalidate works from any thread, so the listener does not depend on which
            // thread dispatches.
            postInvalidate();
        }
    };

    public AppView(Context context) {
        super(context);
        stageController = new StageController(new YoStage(this));
        paint.setColor(0xffffffff);
        // 16 scaled by density, so 32 px at density 2; the same size also sets the text margin and
        // line spacing in onDraw.
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public GLSurfaceView.Renderer getRenderer() {
        return stageController.stage;
    }

    public Size getSize() {
        return new Size(getWidth(), getHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MomentModel momentModel = Host.geti().getModel().getMomentModel();
        momentModel.onChange.add(changeListener);
        // Listeners are added on attach and removed on detach, so the model's signals do not keep
        // a detached view.
        momentModel.location.getManager().onChange.add(changeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        MomentModel momentModel = Host.geti().getModel().getMomentModel();
        momentModel.onChange.remove(changeListener);
        momentModel.location.getManager().onChange.remove(changeListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xff3d6fb0);
        MomentModel momentModel = Host.geti().getModel().getMomentModel();
        Location location = momentModel.location;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // Builds a fixed zone from the moment's offset in hours; for example, 5.5 becomes 19800000
        // ms.
        format.setTimeZone(new SimpleTimeZone(Math.round(momentModel.moment.getTimeZone() * 3600000), "location"));
        // A null weather json leaves the fourth line empty.
        JSONObject weather = location.weather.current.getJson();
        String[] lines = {location.getInfo().getName(), "Landscape: " + stageController.stage.getLandscape().id,
                format.format(momentModel.moment.getDate()) + (momentModel.moment.isLive() ? ", live" : ""),
                weather == null ? "" : weather.optString("sky") + ", " + weather.optString("temperature") + "\u00b0"};
        for (int i = 0; i < lines.length; i++) {
            // Baselines step by 1.5 text sizes starting at 2: at 32 px the lines sit at y 64, 112,
            // 160 and 208, with x 32.
            canvas.drawText(lines[i], paint.getTextSize(), paint.getTextSize() * (2 + 1.5f * i), paint);
        }
    }
}
