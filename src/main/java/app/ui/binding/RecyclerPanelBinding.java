package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ui.ScreenViewBinding;

/**
 * Holds the views of a panel built around itemList. submitButton is a MaterialButton, not an
 * AppCompat widget.
 */
public final class RecyclerPanelBinding implements ScreenViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView toneImage;
    public final View bottomPanel;
    public final View dividerLine1;
    public final AppCompatImageView backButton;
    public final AppCompatImageView nextButton;
    public final AppCompatTextView delayButton30;
    public final AppCompatImageView previousButton;
    public final AppCompatTextView delayButtonInstant;
    public final AppCompatTextView delayButton60;
    public final AppCompatImageView playPauseButton;
    public final AppCompatTextView delayButton45;
    public final AppCompatTextView delayButton15;
    public final View bottomPanelDivider;
    public final MaterialButton submitButton;
    public final RecyclerView itemList;
    
    /**
     * Parameters follow neither the field order nor a type grouping. Image views, text views and
     * plain views alternate, so check each argument by name when adding or removing a view.
     */
    public RecyclerPanelBinding(ConstraintLayout root, MaterialButton submitButton, AppCompatTextView delayButton15,
            AppCompatTextView delayButton45, AppCompatImageView backButton, AppCompatTextView delayButtonInstant,
            AppCompatImageView nextButton, AppCompatTextView delayButton60, AppCompatImageView toneImage,
            AppCompatImageView previousButton, RecyclerView itemList, AppCompatImageView playPauseButton,
            AppCompatTextView delayButton30, View bottomPanel, View bottomPanelDivider,
            View dividerLine1) {
        this.root = root;
        this.submitButton = submitButton;
        this.delayButton15 = delayButton15;
        this.delayButton45 = delayButton45;
        this.backButton = backButton;
        this.delayButtonInstant = delayButtonInstant;
        this.nextButton = nextButton;
        this.delayButton60 = delayButton60;
        this.toneImage = toneImage;
        this.previousButton = previousButton;
        this.itemList = itemList;
        this.playPauseButton = playPauseButton;
        this.delayButton30 = delayButton30;
        this.bottomPanel = bottomPanel;
        this.bottomPanelDivider = bottomPanelDivider;
        this.dividerLine1 = dividerLine1;
    }

    /**
     * Returns the root ConstraintLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return root;
    }
    
}
