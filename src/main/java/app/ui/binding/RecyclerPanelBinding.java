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
    public final AppCompatImageView backIcon;
    public final View bgOverlay;
    public final View bottomDivider;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatTextView footerText;
    public final AppCompatImageView menuIcon;
    public final AppCompatTextView priceText;
    public final AppCompatTextView ratingText;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final View topDivider;
    public final MaterialButton submitButton;
    public final RecyclerView itemList;
    
    /**
     * Parameters follow neither the field order nor a type grouping. Image views, text views and
     * plain views alternate, so check each argument by name when adding or removing a view.
     */
    public RecyclerPanelBinding(ConstraintLayout root, MaterialButton submitButton, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatImageView coverImage, AppCompatTextView priceText,
            AppCompatImageView favoriteIcon, AppCompatTextView ratingText, AppCompatImageView backIcon,
            AppCompatImageView menuIcon, RecyclerView itemList, AppCompatImageView shareIcon,
            AppCompatTextView footerText, View bgOverlay, View topDivider,
            View bottomDivider) {
        this.root = root;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.priceText = priceText;
        this.favoriteIcon = favoriteIcon;
        this.ratingText = ratingText;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.itemList = itemList;
        this.shareIcon = shareIcon;
        this.footerText = footerText;
        this.bgOverlay = bgOverlay;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the root ConstraintLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return root;
    }
    
}
