/*
 * Plays a Spine skeleton animation through libGDX. create loads the atlas and skeleton JSON from
 * the internal cleaner assets, scales the skeleton to the screen density, centres it on the
 * display and queues one animation on track 0. Each render advances the animation by the frame
 * time, poses the skeleton and draws it with a sprite batch under the orthographic camera. resize
 * resets that camera, and dispose frees the atlas, the batch and the debug shape renderer.
 */
package com.caldetra.image.processing.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class CleanerAnimationScreen extends ApplicationAdapter {

    private OrthographicCamera orthographicCamera;
    private Skeleton skeleton;
    private SkeletonRenderer skeletonRenderer;
    private com.badlogic.gdx.graphics.g2d.Batch spriteBatch;
    private TextureAtlas textureAtlas;
    private SkeletonJson skeletonJson;
    private AnimationState animationState;
    private SkeletonRendererDebug shapeRenderer;

    @Override
    public void create() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The skeleton is scaled by the density divided by 3. A density of 3.0 loads it at its
        // authored size, and a density of 2.0 loads it at two thirds of that size.
        float scale = displayMetrics.density / 3f;

        orthographicCamera = new OrthographicCamera();

        spriteBatch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();

        skeletonRenderer = new SkeletonRenderer();
        skeletonRenderer.setPremultipliedAlpha(true);
        shapeRenderer = new SkeletonRendererDebug();
        shapeRenderer.setBoundingBoxes(false);
        shapeRenderer.setRegionAttachments(false);
        textureAtlas = new TextureAtlas(Gdx.files.internal("cleaner/cleaner.atlas"));
        skeletonJson = new SkeletonJson(textureAtlas);
        skeletonJson.setScale(scale);
        SkeletonData skeletonData = skeletonJson.readSkeletonData(Gdx.files.internal("cleaner/cleaner.json"));
        skeleton = new Skeleton(skeletonData);
        // The position comes from the full display size in the system metrics, not from the
        // viewport given to resize. On a 1080 by 2340 screen the root sits at 540, 1170.
        skeleton.setPosition(displayMetrics.widthPixels / 2f, displayMetrics.heightPixels / 2f);
        com.esotericsoftware.spine.AnimationStateData data = new com.esotericsoftware.spine.AnimationStateData(skeletonData);
        // A 0.2 second crossfade applies when the animation is set again over itself.
        data.setMix("animation", "animation", 0.2f);
        animationState = new AnimationState(data);
        animationState.setTimeScale(1f);
        // Loop is false, so the animation plays through once rather than repeating.
        animationState.setAnimation(0, "animation", false);
    }

    @Override
    public void dispose() {
        textureAtlas.dispose();
        spriteBatch.dispose();
        shapeRenderer.getShapeRenderer().dispose();
    }

    @Override
    public void render() {
        animationState.update(Gdx.graphics.getDeltaTime());

        // 16384: color buffer bit
        Gdx.gl.glClear(16384);
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);

        // The state is applied and the world transforms are recomputed before drawing, so the
        // bones drawn this frame reflect the time advanced above.
        animationState.apply(skeleton);
        skeleton.updateWorldTransform();

        orthographicCamera.update();
        spriteBatch.getProjectionMatrix().set(orthographicCamera.combined);
        shapeRenderer.getShapeRenderer().setProjectionMatrix(orthographicCamera.combined);

        spriteBatch.begin();
        skeletonRenderer.draw(spriteBatch, skeleton);
        spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {
        // setToOrtho(false) sizes the camera to the current graphics width and height with y
        // pointing up. The width and height arguments are not read.
        orthographicCamera.setToOrtho(false);
    }
}
