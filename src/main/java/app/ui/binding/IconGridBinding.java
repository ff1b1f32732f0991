package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.ScreenViewBinding;

/**
 * Holds five frames, seven icons and four texts. Icons run A to G, while frames and texts stop at
 * E and D.
 */
public final class IconGridBinding implements ScreenViewBinding {
    public final ConstraintLayout root;
    public final View frameD;
    public final View frameB;
    public final View frameC;
    public final View frameA;
    public final AppCompatTextView textD;
    public final AppCompatTextView textB;
    public final AppCompatTextView textC;
    public final AppCompatTextView textA;
    public final View frameE;
    public final AppCompatImageView iconD;
    public final AppCompatImageView iconB;
    public final AppCompatImageView iconC;
    public final AppCompatImageView iconA;
    public final AppCompatImageView iconF;
    public final AppCompatImageView iconE;
    public final AppCompatImageView iconG;
    
    /**
     * Unlike the other bindings, root is the last parameter. All frames come first, then icons,
     * then texts, each in D, B, C, A order rather than alphabetical.
     */
    public IconGridBinding(View frameD, View frameB, View frameC, View frameA, View frameE,
            AppCompatImageView iconD, AppCompatImageView iconB, AppCompatImageView iconC,
            AppCompatImageView iconA, AppCompatImageView iconF, AppCompatImageView iconE,
            AppCompatImageView iconG, AppCompatTextView textD, AppCompatTextView textB,
            AppCompatTextView textC, AppCompatTextView textA,
            ConstraintLayout root) {
        this.root = root;
        this.iconD = iconD;
        this.textD = textD;
        this.frameD = frameD;
        this.iconB = iconB;
        this.frameB = frameB;
        this.iconC = iconC;
        this.frameC = frameC;
        this.frameA = frameA;
        this.iconA = iconA;
        this.textB = textB;
        this.textC = textC;
        this.iconF = iconF;
        this.textA = textA;
        this.iconE = iconE;
        this.frameE = frameE;
        this.iconG = iconG;
    }
    /**
     * Returns the root layout, which the constructor received last.
     */
    @Override
    public final View getRoot() {            
        return root;
    }
}
