/*
 * Image view that tints its drawable with a color state list read from the TintableImageView
 * styleable, picking the color for the current drawable state each time that state changes. The
 * one-argument constructor reads no attributes, so the tint stays null and nothing is applied.
 */
package com.dream.magic.callvideo.puzzlegame.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.ui.base.Styleables;

public final class TintableImageView extends AppCompatImageView {

    private ColorStateList tint;

    public TintableImageView(Context context){
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        readTintAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        readTintAttributes(context, attrs, defStyleAttr);
    }

    private final void applyTint(){
        // Uses 0, which is transparent, when no state in the list matches.
        this.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    private final void readTintAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TintableImageView, defStyleAttr, 0);
        // Index 0 is the first attribute in the styleable, and the result is null when that
        // attribute is not set.
        tint = a.getColorStateList(0);
        a.recycle();
    }

    @Override
    protected void drawableStateChanged(){
        super.drawableStateChanged();
        if(tint != null && tint.isStateful()){
            applyTint();
        }
    }
}
