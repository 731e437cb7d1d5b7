package com.caldetra.image.processing.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.graphics.g2d.s_2;
import com.badlogic.gdx.graphics.k_2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.i_2;
import com.esotericsoftware.spine.l_2;
import com.esotericsoftware.spine.m_2;
import com.esotericsoftware.spine.n_2;
import com.esotericsoftware.spine.o_2;

public class CleanerAnimationScreen extends c_2 {

    private k_2 orthographicCamera;
    private i_2 skeleton;
    private n_2 skeletonRenderer;
    private com.badlogic.gdx.graphics.g2d.a_2 spriteBatch;
    private s_2 textureAtlas;
    private m_2 skeletonJson;
    private AnimationState animationState;
    private o_2 shapeRenderer;

    @Override
    public void create() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Scale is relative to density 3: 1.0 at density 3 and about 0.67 at density 2.
        float scale = displayMetrics.density / 3f;

        orthographicCamera = new k_2();

        spriteBatch = new com.badlogic.gdx.graphics.g2d.n_2();

        skeletonRenderer = new n_2();
        skeletonRenderer.g(true);
        shapeRenderer = new o_2();
        shapeRenderer.d(false);
        shapeRenderer.k(false);
        // The atlas and the skeleton json both come from the cleaner/ asset folder and must belong
        // together.
        textureAtlas = new s_2(h_2.e.a("cleaner/cleaner.atlas"));
        skeletonJson = new m_2(textureAtlas);
        // Set on skeletonJson before the json file is read on the next line.
        skeletonJson.h(scale);
        l_2 skeletonData = skeletonJson.f(h_2.e.a("cleaner/cleaner.json"));
        skeleton = new i_2(skeletonData);
        // Uses the display centre in pixels from system metrics, not the size passed to resize.
        skeleton.C(displayMetrics.widthPixels / 2f, displayMetrics.heightPixels / 2f);
        com.esotericsoftware.spine.a_2 data = new com.esotericsoftware.spine.a_2(skeletonData);
        data.f("animation", "animation", 0.2f);
        animationState = new AnimationState(data);
        animationState.D(1f);
        animationState.y(0, "animation", false);
    }

    @Override
    public void dispose() {
        textureAtlas.dispose();
    }

    @Override
    public void render() {
        animationState.F(h_2.b.L());

        // 16384: color buffer bit
        h_2.g.glClear(16384);
        // The clear colour is set after glClear, so it applies from the next frame's clear. All
        // zeros leave the background transparent.
        h_2.g.glClearColor(0f, 0f, 0f, 0f);

        animationState.f(skeleton);
        skeleton.W();

        orthographicCamera.r();
        spriteBatch.X().set(orthographicCamera.f);
        shapeRenderer.b().D0(orthographicCamera.f);

        spriteBatch.begin();
        skeletonRenderer.b(spriteBatch, skeleton);
        spriteBatch.end();
    }

    @Override
    public void resize(int width, int height) {
        orthographicCamera.u(false);
    }
}
