/*
 * One class whose variant field selects one of three roles. Variant 0 is a fixed-size pool of GL
 * textures: allocate fills the free deque, useTexture moves one texture to the in-use deque,
 * reserve reallocates only when the size changes, and releaseAll frees everything. Variants 1 and
 * 2 reuse the same fields for a side or bottom sheet behaviour: inUse holds the behaviour, free
 * holds a runnable, capacity stores the value given to updateCapacity, and halfFloat records
 * whether the runnable has been posted. Methods cast free and inUse to the type their variant
 * needs.
 */
package app.gltexture;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.view.View;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.WeakHashMap;

import app.settings.model.TextureInfo;
import collect.ConcatIterable;
import collect.ConcatIterator;
import compat.ViewCompat;
import tasks.SwitchRunnable;
import util.Assertions;

public final class TexturePool {
    public final int variant;
    public int capacity;
    public boolean halfFloat;
    public final Object free;
    public final Object inUse;

    /**
     * Both deques are sized to capacity, and the pool holds no textures until allocate or reserve
     * runs.
     */
    public TexturePool(int capacity, boolean halfFloat) {
        this.variant = 0;
        this.capacity = capacity;
        this.halfFloat = halfFloat;
        free = new ArrayDeque<>(capacity);
        inUse = new ArrayDeque<>(capacity);
    }

    /**
     * Both deques must be empty, so textures are not allocated twice. Creates capacity textures of
     * width by height, each bound with GL_LINEAR and given storage whose contents are left
     * uninitialised.
     */
    public void allocate(i1_2 glContext, int width, int height) {
        ArrayDeque free = (ArrayDeque) this.free;
        Assertions.checkState(free.isEmpty());
        Assertions.checkState(((ArrayDeque) inUse).isEmpty());
        for (int i = 0; i < capacity; i++) {
            int texture;
            // halfFloat selects RGBA16F storage with half-float components; otherwise storage is
            // 8-bit RGBA with unsigned bytes.
            if (halfFloat) {
                Assertions.checkTextureSize(width, height);
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                Assertions.checkGlError();
                texture = textures[0];
                Assertions.bindTexture(GLES20.GL_TEXTURE_2D, texture, GLES20.GL_LINEAR);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_RGBA16F, width, height, 0, GLES20.GL_RGBA, GLES30.GL_HALF_FLOAT, null); // 0x1908
                Assertions.checkGlError();
            } else {
                Assertions.checkTextureSize(width, height);
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                Assertions.checkGlError();
                texture = textures[0];
                Assertions.bindTexture(GLES20.GL_TEXTURE_2D, texture, GLES20.GL_LINEAR);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null); // 0x1908
                Assertions.checkGlError();
            }
            free.add(glContext.c(texture, width, height));
        }
    }

    /**
     * Releases every texture in both deques and then empties them, so allocate's emptiness checks
     * pass again.
     */
    public void releaseAll() {
        Iterator textures = allTextures();
        while (true) {
            ConcatIterator it = (ConcatIterator) textures;
            if (!it.hasNext()) {
                break;
            }
            ((TextureInfo) it.next()).release();
        }
        ((ArrayDeque) free).clear();
        ((ArrayDeque) inUse).clear();
    }

    /**
     * Only the first texture's size is checked, because allocate creates all textures of one size
     * together. A pool of 1280x720 textures asked for 1920x1080 is released and reallocated; asked
     * for 1280x720 again, it is left as it is.
     */
    public void reserve(i1_2 glContext, int width, int height) {
        if (!((ConcatIterator) allTextures()).hasNext()) {
            allocate(glContext, width, height);
            return;
        }
        TextureInfo next = (TextureInfo) ((ConcatIterator) allTextures()).next();
        if (next.width == width && next.height == height) {
            return;
        }
        releaseAll();
        allocate(glContext, width, height);
    }

    /**
     * Before anything is allocated the whole capacity counts as available; afterwards only the
     * free deque counts. For example, capacity 3 with one texture in use gives 2.
     */
    public int available() {
        if (!((ConcatIterator) allTextures()).hasNext()) {
            return capacity;
        }
        return ((ArrayDeque) free).size();
    }

    /**
     * Iterates the free textures first and the in-use ones second; the loop only null-checks the
     * two deques.
     */
    public Iterator allTextures() {
        int i = 5 ^ 2;
        Iterable[] iterables = {(ArrayDeque) free, (ArrayDeque) inUse};
        for (int index = 0; index < 2; index++) {
            Iterable iterable = iterables[index];
            iterable.getClass();
        }
        return new ConcatIterable(iterables).iterator();
    }

    /**
     * Takes the oldest free texture and tracks it as in use; when none is free it throws instead
     * of allocating more.
     */
    public TextureInfo useTexture() {
        ArrayDeque free = (ArrayDeque) this.free;
        if (free.isEmpty()) {
            throw new IllegalStateException("Textures are all in use. Please release in-use textures before calling useTexture.");
        }
        TextureInfo texture = (TextureInfo) free.remove();
        ((ArrayDeque) inUse).add(texture);
        return texture;
    }

    /**
     * Variant 1: the behaviour goes into inUse, and a RunnableTask bound to this pool goes into
     * free.
     */
    public TexturePool(SideSheetBehavior sideSheetBehavior) {
        this.variant = 1;
        this.inUse = sideSheetBehavior;
        this.free = new RunnableTask(7, this);
    }

    public TexturePool(BottomSheetBehavior bottomSheetBehavior) {
        this.variant = 2;
        this.inUse = bottomSheetBehavior;
        this.free = new SwitchRunnable(21, this);
    }

    /**
     * For variants 1 and 2, the value is stored only while the behaviour's Reference field is
     * non-null and still holds an object, which is then cast to View. The runnable is posted on
     * that view's next animation frame and halfFloat is set, so a later call made while halfFloat
     * is true only stores the value.
     */
    public void updateCapacity(int capacity) {
        Object runnable = this.free;
        Object behavior = this.inUse;
        switch (this.variant) {
            case 1: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                Reference reference = sideSheetBehavior.H;
                if (reference != null && reference.get() != null) {
                    this.capacity = capacity;
                    if (!this.halfFloat) {
                        View view = (View) sideSheetBehavior.H.get();
                        RunnableTask runnableTask = (RunnableTask) runnable;
                        WeakHashMap viewMap = ViewCompat.viewMap;
                        view.postOnAnimation(runnableTask);
                        this.halfFloat = true;
                    }
                }
                return;
            }
            default: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                Reference reference = bottomSheetBehavior.m0;
                if (reference != null && reference.get() != null) {
                    this.capacity = capacity;
                    if (!this.halfFloat) {
                        View view = (View) bottomSheetBehavior.m0.get();
                        SwitchRunnable switchRunnable = (SwitchRunnable) runnable;
                        WeakHashMap viewMap = ViewCompat.viewMap;
                        view.postOnAnimation(switchRunnable);
                        this.halfFloat = true;
                    }
                }
                return;
            }
        }
    }
}
