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
    public final AppCompatTextView messageText;
    public final Group contentGroup;
    public final Group footerGroup;
    public final AppCompatButton actionButton;
    
    /**
     * Argument order differs from field order. contentGroup and footerGroup are both Group, so
     * swapping them still compiles.
     */
    public ButtonGroupBinding(ConstraintLayout root, AppCompatButton actionButton, Group contentGroup,
            Group footerGroup, AppCompatTextView messageText) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.footerGroup = footerGroup;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return root;
    }    
}
