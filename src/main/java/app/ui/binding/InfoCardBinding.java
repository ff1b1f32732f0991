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
    public final AppCompatImageView alarmPinDot1;
    public final AppCompatImageView alarmPinDot2;
    public final AppCompatImageView alarmPinDot3;
    public final AppCompatImageView alarmPinDot4;
    public final AppCompatTextView keyEight;
    public final AppCompatTextView keyFive;
    public final AppCompatTextView keyFour;
    public final AppCompatTextView keyNine;
    public final AppCompatTextView keyOne;
    /**
     * A second ConstraintLayout nested inside the card. It is distinct from root, which getRoot
     * returns.
     */
    public final ConstraintLayout alarmPinPad;
    public final AppCompatImageView keyDelete;
    public final AppCompatTextView keySeven;
    public final AppCompatTextView keySix;
    public final AppCompatImageView alarmIcon;
    public final AppCompatImageView alarmStopRingOuter;
    public final AppCompatImageView alarmStopRingMiddle;
    public final AppCompatImageView alarmStopRingInner;
    /**
     * A ConstraintLayout Group. Changing its visibility applies to every view it references.
     */
    public final Group alarmStopGroup;
    public final AppCompatImageView alarmStop;
    public final AppCompatTextView keyThree;
    public final AppCompatTextView keyTwo;
    public final AppCompatTextView keyZero;
    
    /**
     * Twenty-three positional arguments in field order. Many adjacent image and text parameters
     * share a type, so a shifted argument still compiles.
     */
    public InfoCardBinding(ConstraintLayout root, AppCompatImageView alarmPinDot1, AppCompatImageView alarmPinDot2,
            AppCompatImageView alarmPinDot3, AppCompatImageView alarmPinDot4, AppCompatTextView keyEight, AppCompatTextView keyFive,
            AppCompatTextView keyFour, AppCompatTextView keyNine, AppCompatTextView keyOne, ConstraintLayout alarmPinPad,
            AppCompatImageView keyDelete, AppCompatTextView keySeven, AppCompatTextView keySix,
            AppCompatImageView alarmIcon, AppCompatImageView alarmStopRingOuter, AppCompatImageView alarmStopRingMiddle, AppCompatImageView alarmStopRingInner,
            Group alarmStopGroup, AppCompatImageView alarmStop, AppCompatTextView keyThree, AppCompatTextView keyTwo,
            AppCompatTextView keyZero) {
        this.root = root;
        this.alarmPinDot1 = alarmPinDot1;
        this.alarmPinDot2 = alarmPinDot2;
        this.alarmPinDot3 = alarmPinDot3;
        this.alarmPinDot4 = alarmPinDot4;
        this.keyEight = keyEight;
        this.keyFive = keyFive;
        this.keyFour = keyFour;
        this.keyNine = keyNine;
        this.keyOne = keyOne;
        this.alarmPinPad = alarmPinPad;
        this.keyDelete = keyDelete;
        this.keySeven = keySeven;
        this.keySix = keySix;
        this.alarmIcon = alarmIcon;
        this.alarmStopRingOuter = alarmStopRingOuter;
        this.alarmStopRingMiddle = alarmStopRingMiddle;
        this.alarmStopRingInner = alarmStopRingInner;
        this.alarmStopGroup = alarmStopGroup;
        this.alarmStop = alarmStop;
        this.keyThree = keyThree;
        this.keyTwo = keyTwo;
        this.keyZero = keyZero;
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
     * Returns root, not alarmPinPad.
     */
    @Override
    public final View getRoot() {
        return root;
    }
    
}
