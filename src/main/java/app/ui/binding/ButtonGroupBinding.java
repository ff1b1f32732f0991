package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ui.ScreenViewBinding;

/**
 * Holds the views of a layout with a button, a message and two constraint groups.
 */
public final class ButtonGroupBinding implements ScreenViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView privacyText;
    public final Group getStartedGroup;
    public final Group loadingGroup;
    public final AppCompatButton getStartedButton;
    
    /**
     * Argument order differs from field order. getStartedGroup and loadingGroup are both Group, so
     * swapping them still compiles.
     */
    public ButtonGroupBinding(ConstraintLayout root, AppCompatButton getStartedButton, Group getStartedGroup,
            Group loadingGroup, AppCompatTextView privacyText) {
        this.root = root;
        this.getStartedButton = getStartedButton;
        this.getStartedGroup = getStartedGroup;
        this.loadingGroup = loadingGroup;
        this.privacyText = privacyText;
    }

    @Override
    public final View getRoot() {
        return root;
    }    
}
