package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.ScreenViewBinding;

/**
 * Binding of whistle_find (the shared pill layout), built by WhistleFindScreen.createBinding: five
 * row frames, seven icons and four texts.
 */
public final class IconGridBinding implements ScreenViewBinding {
    public final ConstraintLayout root;
    public final View delayView;
    public final View flashlightView;
    public final View protectionView;
    public final View selectToneView;
    public final AppCompatTextView delayTime;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView toneName;
    public final View vibrationView;
    public final AppCompatImageView alriTixMenu;
    public final AppCompatImageView flashlightSwitch;
    public final AppCompatImageView pinCodeSwitch;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView toneImage;
    public final AppCompatImageView vibrationSwitch;
    public final AppCompatImageView backButton;
    
    /**
     * Unlike the other bindings, root is the last parameter. All frames come first, then icons,
     * then texts.
     */
    public IconGridBinding(View delayView, View flashlightView, View protectionView, View selectToneView, View vibrationView,
            AppCompatImageView alriTixMenu, AppCompatImageView flashlightSwitch, AppCompatImageView pinCodeSwitch,
            AppCompatImageView statusIcon, AppCompatImageView toneImage, AppCompatImageView vibrationSwitch,
            AppCompatImageView backButton, AppCompatTextView delayTime, AppCompatTextView statusText,
            AppCompatTextView subtitleText, AppCompatTextView toneName,
            ConstraintLayout root) {
        this.root = root;
        this.alriTixMenu = alriTixMenu;
        this.delayTime = delayTime;
        this.delayView = delayView;
        this.flashlightSwitch = flashlightSwitch;
        this.flashlightView = flashlightView;
        this.pinCodeSwitch = pinCodeSwitch;
        this.protectionView = protectionView;
        this.selectToneView = selectToneView;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.toneImage = toneImage;
        this.toneName = toneName;
        this.vibrationSwitch = vibrationSwitch;
        this.vibrationView = vibrationView;
        this.backButton = backButton;
    }
    /**
     * Returns the root layout, which the constructor received last.
     */
    @Override
    public final View getRoot() {            
        return root;
    }
}
