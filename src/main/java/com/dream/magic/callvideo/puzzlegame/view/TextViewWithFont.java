/*
 * Text view that draws its text in the typeface TypefaceCache loads from the path fonts/SHOWG.TTF,
 * applied by every constructor through applyFont.
 */
package com.dream.magic.callvideo.puzzlegame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.resources.TypefaceCache;

public final class TextViewWithFont extends TextView {

    public TextViewWithFont(Context context){
        super(context);
        applyFont(context);
    }

    public TextViewWithFont(Context context, AttributeSet attrs){
        super(context, attrs);
        applyFont(context);
    }

    public TextViewWithFont(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    public final void applyFont(Context context){
        // Each constructor calls this after super, so this typeface replaces any set by XML style
        // attributes.
        this.setTypeface(TypefaceCache.companion.loadTypeface("fonts/SHOWG.TTF", context));
    }

}
