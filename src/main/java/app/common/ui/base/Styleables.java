package app.common.ui.base;

import com.dream.magic.callvideo.babyfunny.R;

/**
 * Attribute sets of the custom views, taken from R.styleable so that the indices the views read
 * match the declared attributes (sorted by id).
 */
public final class Styleables {

    /** 0 icon, 1 selected icon, 2 type, 3 text colour, 4 title. */
    public static final int[] NavButton = R.styleable.NavButton;

    /** 0 tint colour list. */
    public static final int[] TintableImageView = R.styleable.TintableImageView;

    /**
     * The class only holds static arrays, so the private constructor keeps it from being
     * instantiated.
     */
    private Styleables() {
    }
}
