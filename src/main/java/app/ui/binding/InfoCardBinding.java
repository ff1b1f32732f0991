package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ui.ScreenViewBinding;

/**
 * Holds the views of an info card. Fields and constructor parameters share the same order.
 */
public final class InfoCardBinding implements ScreenViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageA;
    public final AppCompatImageView imageB;
    public final AppCompatImageView imageC;
    public final AppCompatImageView imageD;
    public final AppCompatTextView textA;
    public final AppCompatTextView textB;
    public final AppCompatTextView textC;
    public final AppCompatTextView textD;
    public final AppCompatTextView textE;
    /**
     * A second ConstraintLayout nested inside the card. It is distinct from root, which getRoot
     * returns.
     */
    public final ConstraintLayout innerLayout;
    public final AppCompatImageView imageE;
    public final AppCompatTextView textF;
    public final AppCompatTextView textG;
    public final AppCompatImageView imageF;
    public final AppCompatImageView imageG;
    public final AppCompatImageView imageH;
    public final AppCompatImageView imageI;
    /**
     * A ConstraintLayout Group. Changing its visibility applies to every view it references.
     */
    public final Group groupA;
    public final AppCompatImageView imageJ;
    public final AppCompatTextView textH;
    public final AppCompatTextView textI;
    public final AppCompatTextView textJ;
    
    /**
     * Twenty-three positional arguments in field order. Many adjacent image and text parameters
     * share a type, so a shifted argument still compiles.
     */
    public InfoCardBinding(ConstraintLayout root, AppCompatImageView imageA, AppCompatImageView imageB,
            AppCompatImageView imageC, AppCompatImageView imageD, AppCompatTextView textA, AppCompatTextView textB,
            AppCompatTextView textC, AppCompatTextView textD, AppCompatTextView textE, ConstraintLayout innerLayout,
            AppCompatImageView imageE, AppCompatTextView textF, AppCompatTextView textG,
            AppCompatImageView imageF, AppCompatImageView imageG, AppCompatImageView imageH, AppCompatImageView imageI,
            Group groupA, AppCompatImageView imageJ, AppCompatTextView textH, AppCompatTextView textI,
            AppCompatTextView textJ) {
        this.root = root;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.innerLayout = innerLayout;
        this.imageE = imageE;
        this.textF = textF;
        this.textG = textG;
        this.imageF = imageF;
        this.imageG = imageG;
        this.imageH = imageH;
        this.imageI = imageI;
        this.groupA = groupA;
        this.imageJ = imageJ;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
    }

    /**
     * Returns root, not innerLayout.
     */
    @Override
    public final View getRoot() {
        return root;
    }
    
}
