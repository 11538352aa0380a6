package yo.lib.stage;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import yo.lib.stage.landscape.Landscape;

/**
 * Stand-in for the stage renderer, a GL engine that is not part of this project. It keeps the play
 * state, the shown landscape and the stage model, and draws a frame as a plain clear.
 */
public class YoStage implements GLSurfaceView.Renderer {
    private final View view;
    private final StageModel stageModel;
    private volatile Landscape landscape = new Landscape("village");
    private volatile boolean play = true;

    public YoStage(View view) {
        this.view = view;
        stageModel = new StageModel(view);
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean value) {
        play = value;
    }

    public StageModel getStageModel() {
        return stageModel;
    }

    public Landscape getLandscape() {
        return landscape;
    }

    public void showLandscape(String id) {
        landscape = new Landscape(id);
        view.postInvalidate();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0.4f, 0.6f, 0.9f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
