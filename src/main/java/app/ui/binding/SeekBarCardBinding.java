package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.ScreenViewBinding;

/**
 * Holds references to the seek-bar card's views. All fields are final and are set once in the
 * constructor.
 */
public final class SeekBarCardBinding implements ScreenViewBinding {
    public final ConstraintLayout root;
    public final View badge;
    public final View bottomBar;
    public final View leftPanel;
    public final View overlay;
    public final View rightPanel;
    public final View separator;
    public final View shadow;
    public final View spacer;
    public final AppCompatImageView thumbnail;
    public final View topBar;
    public final View actionArea;
    public final View closeArea;
    public final AppCompatImageView iconArea;
    public final View imageArea;
    public final AppCompatTextView caption;
    public final View subtitleArea;
    public final View titleArea;
    public final View icon;
    public final AppCompatSeekBar seekBar;
    public final View progressOverlay;

    /**
     * Parameters come in a different order from the field declarations. Most are plain View and
     * sit next to each other, so swapped arguments still compile and bind the wrong views. Match
     * this order, not the field order.
     */
    public SeekBarCardBinding(ConstraintLayout root, View actionArea, View bottomBar,
            View closeArea, View imageArea, View topBar, View shadow, View leftPanel,
            View badge, View overlay, View rightPanel, View spacer, AppCompatSeekBar seekBar,
            View subtitleArea, AppCompatImageView iconArea, View titleArea, AppCompatImageView thumbnail,
            View separator, View progressOverlay, View icon,
            AppCompatTextView caption) {
        this.root = root;
        this.actionArea = actionArea;
        this.bottomBar = bottomBar;
        this.closeArea = closeArea;
        this.imageArea = imageArea;
        this.topBar = topBar;
        this.shadow = shadow;
        this.leftPanel = leftPanel;
        this.badge = badge;
        this.overlay = overlay;
        this.rightPanel = rightPanel;
        this.spacer = spacer;
        this.seekBar = seekBar;
        this.subtitleArea = subtitleArea;
        this.iconArea = iconArea;
        this.titleArea = titleArea;
        this.thumbnail = thumbnail;
        this.separator = separator;
        this.progressOverlay = progressOverlay;
        this.icon = icon;
        this.caption = caption;
    }

    /**
     * Returns the ConstraintLayout passed as root, typed as View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
    
}
