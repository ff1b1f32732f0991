package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.ScreenViewBinding;

/**
 * Holds the views of a progress panel with three progress bars, four rows and four labels. The
 * letter suffixes are kept as they stand.
 */
public final class ProgressPanelBinding implements ScreenViewBinding {
    public final ConstraintLayout root;
    public final View arrowIcon;
    public final AppCompatImageView avatar;
    public final AppCompatButton retryButton;
    public final AppCompatImageView badgeIcon;
    public final View dimmer;
    public final AppCompatImageView header;
    public final AppCompatTextView labelA;
    public final AppCompatTextView labelB;
    public final AppCompatTextView labelC;
    public final AppCompatTextView labelD;
    public final AppCompatImageView logo;
    public final ProgressBar progressA;
    public final ProgressBar progressB;
    public final ProgressBar progressC;
    public final View rowA;
    public final View rowB;
    public final View rowC;
    public final View rowD;
    public final View scrim;
    public final AppCompatTextView statusText;

    /**
     * The constructor order differs from the field order. Long runs of same-typed parameters (rowA
     * to rowD, labelA to labelD, progressA to progressC) let swapped arguments compile unnoticed.
     */
    public ProgressPanelBinding(ConstraintLayout root, View arrowIcon, AppCompatImageView avatar,
            AppCompatButton retryButton, AppCompatTextView statusText, View scrim, View dimmer,
            AppCompatImageView logo, ProgressBar progressA, ProgressBar progressB, ProgressBar progressC,
            AppCompatImageView badgeIcon, View rowA, View rowB, View rowC, View rowD,
            AppCompatTextView labelA, AppCompatTextView labelB, AppCompatTextView labelC,
            AppCompatTextView labelD, AppCompatImageView header) {
        this.root = root;
        this.arrowIcon = arrowIcon;
        this.avatar = avatar;
        this.retryButton = retryButton;
        this.statusText = statusText;
        this.scrim = scrim;
        this.dimmer = dimmer;
        this.logo = logo;
        this.progressA = progressA;
        this.progressB = progressB;
        this.progressC = progressC;
        this.badgeIcon = badgeIcon;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.header = header;
    }

    /**
     * Returns the root ConstraintLayout as a View.
     */
    @Override
    public final View getRoot() {
        return root;
    }
    
}
