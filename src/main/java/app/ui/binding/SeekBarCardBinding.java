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
    public final View shareRow;
    public final View feedbackRow;
    public final View leftPanel;
    public final View rateRow;
    public final View rightPanel;
    public final View uninstallRow;
    public final View shadow;
    public final View spacer;
    public final AppCompatImageView settingBack;
    public final View topBar;
    public final View privacyRow;
    public final View closeArea;
    public final AppCompatImageView iconArea;
    public final View permissionsRow;
    public final AppCompatTextView versionText;
    public final View subtitleArea;
    public final View titleArea;
    public final View smartModeSwitch;
    public final AppCompatSeekBar seekBar;
    public final View progressOverlay;

    /**
     * Parameters come in a different order from the field declarations. Most are plain View and
     * sit next to each other, so swapped arguments still compile and bind the wrong views. Match
     * this order, not the field order.
     */
    public SeekBarCardBinding(ConstraintLayout root, View privacyRow, View feedbackRow,
            View closeArea, View permissionsRow, View topBar, View shadow, View leftPanel,
            View shareRow, View rateRow, View rightPanel, View spacer, AppCompatSeekBar seekBar,
            View subtitleArea, AppCompatImageView iconArea, View titleArea, AppCompatImageView settingBack,
            View uninstallRow, View progressOverlay, View smartModeSwitch,
            AppCompatTextView versionText) {
        this.root = root;
        this.privacyRow = privacyRow;
        this.feedbackRow = feedbackRow;
        this.closeArea = closeArea;
        this.permissionsRow = permissionsRow;
        this.topBar = topBar;
        this.shadow = shadow;
        this.leftPanel = leftPanel;
        this.shareRow = shareRow;
        this.rateRow = rateRow;
        this.rightPanel = rightPanel;
        this.spacer = spacer;
        this.seekBar = seekBar;
        this.subtitleArea = subtitleArea;
        this.iconArea = iconArea;
        this.titleArea = titleArea;
        this.settingBack = settingBack;
        this.uninstallRow = uninstallRow;
        this.progressOverlay = progressOverlay;
        this.smartModeSwitch = smartModeSwitch;
        this.versionText = versionText;
    }

    /**
     * Returns the ConstraintLayout passed as root, typed as View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
    
}
