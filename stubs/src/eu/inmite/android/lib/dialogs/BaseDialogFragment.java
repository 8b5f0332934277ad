/*
 * Stand-in for the android-styled-dialogs library (not served by any registry): a platform
 * DialogFragment whose subclasses fill a Builder with a title, a custom view and a negative
 * button. The dialog's content is built in code (no resources): a vertical LinearLayout holding
 * whichever of these were set, in that order.
 */
package eu.inmite.android.lib.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out, in a plain untitled Dialog, only what a subclass's build puts in a fresh Builder,
 * which here takes just a title, a custom view and a negative button, unlike
 * android-styled-dialogs, whose Builder also takes a message and positive and neutral buttons.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public static class Builder {
        private int titleId;
        private CharSequence negativeButtonText;
        private View.OnClickListener negativeButtonListener;
        private View view;

        public Builder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonListener = listener;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        int getTitleId() {
            return titleId;
        }

        CharSequence getNegativeButtonText() {
            return negativeButtonText;
        }

        View.OnClickListener getNegativeButtonListener() {
            return negativeButtonListener;
        }

        View getView() {
            return view;
        }
    }

    protected abstract Builder build(Builder builder);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Builder builder = build(new Builder());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.getTitleId() != 0) {
            TextView title = new TextView(context);
            title.setText(builder.getTitleId());
            content.addView(title);
        }
        View view = builder.getView();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.addView(view);
        }
        if (builder.getNegativeButtonText() != null) {
            Button negative = new Button(context);
            negative.setText(builder.getNegativeButtonText());
            negative.setOnClickListener(builder.getNegativeButtonListener());
            content.addView(negative);
        }

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        return dialog;
    }
}
