/*
 * Inflates a menu-item layout with an icon and a label into this LinearLayout and sets it up from
 * XML attributes in setup, which every constructor calls. setup reads two icon ids, a type number
 * and a title, decides whether the item starts selected by comparing the type with the app's
 * version code or the idle call state, then shows the matching icon and text style. After that,
 * setValue switches between the two icons and styles, while the getters and setters only read or
 * assign fields and never redraw. Nothing is inflated unless both a context and an attribute set
 * are supplied.
 */
package com.dream.magic.callvideo.ui.nav;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ui.base.Styleables;
import app.call.CallMode;

import com.dream.magic.callvideo.babyfunny.R;
import com.dream.magic.callvideo.server.BaseApp;

import kotlin.jvm.internal.Intrinsics;

public final class NavButton extends LinearLayout {
    /**
     * Resource id of the unselected icon: null until setup reads it, and 0 when the layout sets no
     * such attribute.
     */
    private Integer icon;
    /**
     * Starts at 0, but setup replaces it with the id read from attribute index 1.
     */
    private Integer selectedIcon = 0;

    private TypedArray typedArray;
    private ImageView imageView;
    private TextView textView;
    private Context mContext;
    private AttributeSet attrs;
    /**
     * Assigned only through setView; setup keeps the inflated root in a local variable instead.
     */
    private View view;

    public NavButton(Context context) {
        super(context);
        // With null attrs, setup returns before inflating, so a button built this way has no icon
        // or label views and setValue has nothing to change.
        setup(context, null);
    }

    public NavButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);

    }

    public NavButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);


    }

    public NavButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    public final void setup(Context context, AttributeSet attrs) {
        boolean isOur = false;
        this.mContext = context;
        this.attrs = attrs;
        if (this.mContext != null && this.attrs != null) {
            Context ctx = this.mContext;
            if (ctx != null) {
                LayoutInflater inflater = LayoutInflater.from(ctx);
                ctx = this.mContext;
                if (ctx != null) {
                    // Passing this as root attaches the layout to this button and returns this, so
                    // v is the button itself and the findViewById calls below search the inflated
                    // children.
                    View v = inflater.inflate(R.layout.layout_nav_menu_item, this);
                    this.typedArray = ctx.obtainStyledAttributes(this.attrs, Styleables.NavButton);
                    Integer resId;
                    TypedArray array = this.typedArray;
                    if (array != null) {
                        // Index 0 of the Styleables.NavButton array is the normal icon;
                        // getResourceId returns the default 0 when the attribute is absent.
                        resId = array.getResourceId(0, 0);
                    } else {
                        resId = null;
                    }

                    this.icon = resId;
                    array = this.typedArray;
                    if (array != null) {
                        resId = array.getResourceId(1, 0);
                    } else {
                        resId = null;
                    }

                    this.selectedIcon = resId;
                    array = this.typedArray;
                    String title = null;
                    if (array != null) {
                        // The title comes from index 4 and is null when not set, which later hides
                        // the label.
                        title = array.getString(4);
                    }

                    array = this.typedArray;
                    Integer type = null;
                    if (array != null) {
                        // The type defaults to 0 when the attribute is missing, so it is never
                        // null once the array exists.
                        type = array.getInteger(2, 0);
                    }

                    int currentType = 0;
                    // With version code 0, the item is selected when its type equals the idle call
                    // state value; if that value were 2, only items declaring type 2 would match
                    // here.
                    if (BaseApp.Companion.getInstance().getVersionCode() == currentType) {
                        currentType = CallMode.values.getStateIdle();
                        if (type != null && type == currentType) {
                            isOur = true;
                        }
                    }

                    // skipped once the item already matched the call mode above
                    if (!isOur) {
                        // Otherwise the type is compared with the version code itself. Version
                        // code 7 selects an item with type 7, and version code 0 also selects
                        // items that set no type, since both values are then 0.
                        currentType = BaseApp.Companion.getInstance().getVersionCode();

                        if ((type != null && currentType == type)) {
                            isOur = true;
                        }
                    }

                    array = this.typedArray;
                    if (array != null) {
                        // Recycling hands the array back to the system, so it must come after
                        // every read above.
                        array.recycle();
                    }

                    this.imageView = v.findViewById(R.id.img_icon);
                    ImageView iconView;
                    if ((iconView = this.imageView) != null) {
                        Resources resources = context.getResources();
                        if (isOur) {
                            resId = this.selectedIcon;
                            // An id that is still null here throws a NullPointerException; an id
                            // of 0 reaches getDrawable, which throws Resources.NotFoundException.
                            if (resId == null) {
                                Intrinsics.throwNpe();
                            }
                        } else {
                            resId = this.icon;
                            if (resId == null) {
                                Intrinsics.throwNpe();
                            }
                        }

                        iconView.setImageDrawable(resources.getDrawable(resId));
                    }

                    this.textView = v.findViewById(R.id.tv_text);
                    TextView label;
                    if ((label = this.textView) != null) {
                        label.setText((CharSequence) title);
                    }

                    if ((label = this.textView) != null) {
                        // Selected items get NavButtonSelected and others get NavButtonDefault,
                        // the same pair that setValue switches between.
                        label.setTextAppearance(context, isOur ? R.style.NavButtonSelected : R.style.NavButtonDefault);
                    }

                    // GONE removes the label from layout, leaving only the icon in the item.
                    if (title == null || title.length() == 0) {
                        label = this.textView;
                        if (label != null) {
                            label.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public final TypedArray getA() {
        return this.typedArray;
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final Integer getSelectedIcon() {
        return this.selectedIcon;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final View getView() {
        return this.view;
    }

    public final void setA(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public final void setAttrs(AttributeSet attrs) {
        this.attrs = attrs;
    }

    public final void setIcon(Integer icon) {
        this.icon = icon;
    }

    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    public final void setSelectedIcon(Integer selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Re-applies the selection after setup: true shows selectedIcon with NavButtonSelected, and
     * false shows icon with NavButtonDefault. Call it after setIcon or setSelectedIcon, since
     * those setters alone leave the view unchanged.
     */
    public final void setValue(boolean selected) {
        Drawable drawable = null;
        ImageView iconView;
        TextView label;
        if (selected) {
            if ((iconView = this.imageView) != null) {
                Context ctx;
                if ((ctx = this.mContext) != null) {
                    Resources resources;
                    if ((resources = ctx.getResources()) != null) {
                        Integer resId = this.selectedIcon;
                        if (resId == null) {
                            Intrinsics.throwNpe();
                        }

                        drawable = resources.getDrawable(resId);
                    }
                }

                // drawable stays null when mContext or its resources are null, so the icon is
                // cleared rather than left as it was.
                iconView.setImageDrawable(drawable);
            }

            if ((label = this.textView) != null) {
                label.setTextAppearance(this.mContext, R.style.NavButtonSelected);
            }
        } else {
            if ((iconView = this.imageView) != null) {
                Context ctx;
                if ((ctx = this.mContext) != null) {
                    Resources resources;
                    if ((resources = ctx.getResources()) != null) {
                        Integer resId = this.icon;
                        if (resId == null) {
                            Intrinsics.throwNpe();
                        }

                        drawable = resources.getDrawable(resId);
                    }
                }

                iconView.setImageDrawable(drawable);
            }

            if ((label = this.textView) != null) {
                label.setTextAppearance(this.mContext, R.style.NavButtonDefault);
            }
        }

    }

    public final void setView(View view) {
        this.view = view;
    }
}
