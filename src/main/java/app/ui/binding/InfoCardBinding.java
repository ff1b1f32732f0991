package app.ui.binding;

import android.view.View;

import com.melravel.antitheftalarm.donottouch.phonesecurity.R;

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

    /** Binds the alarm overlay inflated from R.layout.info_card. */
    public static InfoCardBinding bind(View rootView) {
        return new InfoCardBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.alarm_pin_dot_1), rootView.findViewById(R.id.alarm_pin_dot_2),
                rootView.findViewById(R.id.alarm_pin_dot_3), rootView.findViewById(R.id.alarm_pin_dot_4),
                rootView.findViewById(R.id.key_eight), rootView.findViewById(R.id.key_five),
                rootView.findViewById(R.id.key_four), rootView.findViewById(R.id.key_nine),
                rootView.findViewById(R.id.key_one), rootView.findViewById(R.id.alarm_pin_pad),
                rootView.findViewById(R.id.key_delete), rootView.findViewById(R.id.key_seven),
                rootView.findViewById(R.id.key_six), rootView.findViewById(R.id.alarm_icon),
                rootView.findViewById(R.id.alarm_stop_ring_outer), rootView.findViewById(R.id.alarm_stop_ring_middle),
                rootView.findViewById(R.id.alarm_stop_ring_inner), rootView.findViewById(R.id.alarm_stop_group),
                rootView.findViewById(R.id.alarm_stop), rootView.findViewById(R.id.key_three),
                rootView.findViewById(R.id.key_two), rootView.findViewById(R.id.key_zero));
    }

    /**
     * Returns root, not innerLayout.
     */
    @Override
    public final View getRoot() {
        return root;
    }
    
}
