/*
 * Builds an AlertDialog that explains why a resource cannot be opened, using the
 * ResourcePermissionError passed to newInstance. The dialog is created with a placeholder title, a
 * placeholder message and two buttons. Only when it is shown does the show listener rewrite them:
 * a popup description wins over a payment message, and if neither is set the placeholders stay.
 * Each popup button is mapped by its action string onto the positive or negative button, or onto
 * one of two optional checkbox rows in the inflated layout. Clicks are reported through
 * GetDialogButton, and the remember checkbox writes isRemembered, which the continue button reads.
 */
package com.ixvobex.studyedge.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.manager.PreferencesManager;
import com.ixvobex.studyedge.model.studyedge.model.video.ResourcePermissionError;
import com.ixvobex.studyedge.util.StringUtility;
import com.ixvobex.studyedge.view.activity.DrawerActivity;
import com.ixvobex.studyedge.view.fragment.BaseFragment;

public class MessagePermissionDialog extends DialogFragment {
    /**
     * Optional click receiver. The two-argument newInstance leaves it null, and then continue only
     * dismisses while buynow and login clicks do nothing.
     */
    private GetDialogButton listener;
    private ResourcePermissionError errors;
    private View rootView;
    /**
     * Mirrors the remember checkbox and is read only when continue is clicked, so the box must be
     * ticked before that click for the preference to be stored.
     */
    private boolean isRemembered = false;
    /**
     * Used as the AlertDialog.Builder context instead of the fragment's own context.
     */
    private DrawerActivity activity;

    /**
     * The three-argument form is the only one that wires button clicks to a listener.
     */
    public static MessagePermissionDialog newInstance(
            DrawerActivity activity,
            ResourcePermissionError errors,
            GetDialogButton listener
    ) {
        MessagePermissionDialog dialog = new MessagePermissionDialog();
        dialog.activity = activity;
        dialog.errors = errors;
        dialog.listener = listener;
        return dialog;
    }

    public static MessagePermissionDialog newInstance(
            DrawerActivity activity,
            ResourcePermissionError errors
    ) {
        MessagePermissionDialog dialog = new MessagePermissionDialog();
        dialog.activity = activity;
        dialog.errors = errors;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (rotation, restore) through the no-argument constructor, the
        // dialog has lost its activity, errors and listener, so it closes instead of being built.
        if (errors == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent so the AlertDialog owns the layout, and kept in rootView
        // because the remember and confirm rows are looked up from it later.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message_permission, null, false);

        // The placeholder title and message make the AlertDialog lay out its title and message
        // areas, so the later setTitle and setMessage calls show up. The null listeners still make
        // both buttons exist for getButton.
        AlertDialog messageDialog = new AlertDialog.Builder(activity)
                .setView(rootView)
                .setCancelable(true)
                .setTitle("Message")
                .setMessage("Message")
                .setPositiveButton(R.string.text_ok, null)
                .setNegativeButton(R.string.text_cancel, null)
                .create();

        // A back press cancels the dialog, but a touch outside it does not.
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(true);

        // The buttons only exist once the dialog is shown, so all rewriting happens here. A
        // listener set on the Button itself replaces the builder's handling, so a click dismisses
        // only where its handler calls dismiss.
        messageDialog.setOnShowListener(dialogInterface -> {
            if (errors.getPopup() != null) {
                createCustomMessage(messageDialog, errors.getPopup());
            } else if (errors.getPayment() != null) {
                createErrorMessage(messageDialog, errors.getPayment());
            }
        });

        return messageDialog;
    }

    /**
     * Payment form: the positive button is hidden, and the negative button becomes a plain dismiss
     * button with the got-it label.
     */
    private void createErrorMessage(AlertDialog messageDialog, String payment) {
        final Button btnPossitive = messageDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button btnNegative = messageDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        messageDialog.setTitle(R.string.msg_sorry);
        messageDialog.setMessage(payment);

        btnPossitive.setVisibility(View.GONE);
        btnNegative.setText(R.string.text_got_it);
        btnNegative.setOnClickListener(view -> messageDialog.dismiss());
    }

    /**
     * The title falls back to empty, and the message is replaced only when non-empty, otherwise
     * the placeholder text remains. With zero or one popup button the positive button is hidden.
     * Unknown actions are skipped, and a later entry for the same button overwrites an earlier
     * label and handler.
     */
    private void createCustomMessage(AlertDialog messageDialog, ResourcePermissionError.Popup popup) {
        final Button btnPositive = messageDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        messageDialog.setTitle(!StringUtility.isNullOrEmpty(errors.getPopup().getTitle()) ? errors.getPopup().getTitle() : "");
        if (!StringUtility.isNullOrEmpty(errors.getPopup().getMessage())) {
            addMessageText(errors.getPopup().getMessage(), messageDialog);
        }

        if (errors.getPopup().getButton().size() <= 1) {
            btnPositive.setVisibility(View.GONE);
        }

        for (ResourcePermissionError.Button popupButton : errors.getPopup().getButton()) {

            switch (popupButton.getAction()) {
                case "continue":
                    btnPositive.setText(popupButton.getLabel());
                    btnPositive.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.onPositiveButton();
                        }

                        // The value is stored only when the box is ticked at click time; unticking
                        // never clears a stored value here.
                        if (isRemembered) {
                            PreferencesManager.getInstance().putBoolean("remember_token", true);
                        }

                        messageDialog.dismiss();
                    });
                    break;
                case "buynow":
                    if (btnPositive != null) {
                        btnPositive.setText(popupButton.getLabel());
                        btnPositive.setOnClickListener(view -> {
                            if (listener != null) {
                                listener.onPurchaseClick();
                                messageDialog.dismiss();
                            }
                        });
                    }
                    break;
                case "login":
                    if (btnPositive != null) {
                        btnPositive.setText(popupButton.getLabel());
                        btnPositive.setOnClickListener(view -> {
                            if (listener != null) {
                                listener.onLoginClicked();
                                messageDialog.dismiss();
                            }
                        });
                    }
                    break;
                case "close":
                    Button button = messageDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    button.setText(popupButton.getLabel());
                    button.setOnClickListener(view -> messageDialog.dismiss());
                    break;
                case "remember":
                    final LinearLayout layoutRemember = rootView.findViewById(R.id.content_remember);
                    final CheckedTextView txtViewRemember = rootView.findViewById(R.id.cbtxtv_remember);
                    final CheckBox cbRemember = rootView.findViewById(R.id.rb_remember);

                    // The row is shown only when the popup carries a remember entry. The label is
                    // HTML, and its links become tappable through LinkMovementMethod.
                    layoutRemember.setVisibility(View.VISIBLE);

                    // From API 24 the flags overload of fromHtml is used; older versions use the
                    // single-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        txtViewRemember.setText(Html.fromHtml(popupButton.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        txtViewRemember.setText(Html.fromHtml(popupButton.getLabel()));
                    }

                    txtViewRemember.setMovementMethod(LinkMovementMethod.getInstance());
                    addWebLinks(txtViewRemember);
                    cbRemember.setOnCheckedChangeListener((compoundButton, isChecked) -> isRemembered = isChecked);
                    break;
                case "confirm":
                    final LinearLayout layoutConfirm = rootView.findViewById(R.id.content_confirm);
                    final CheckedTextView txtViewConfirm = rootView.findViewById(R.id.cbtxtv_confirm);
                    final CheckBox cbConfirm = rootView.findViewById(R.id.rb_confirm);

                    layoutConfirm.setVisibility(View.VISIBLE);

                    // Positive stays disabled until the confirm box is ticked, and unticking
                    // disables it again. Only the checkbox re-enables it, so this holds whatever
                    // position the confirm entry has in the list.
                    if (btnPositive != null) {
                        btnPositive.setEnabled(false);
                    }

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        txtViewConfirm.setText(Html.fromHtml(popupButton.getLabel(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        txtViewConfirm.setText(Html.fromHtml(popupButton.getLabel()));
                    }

                    txtViewConfirm.setMovementMethod(LinkMovementMethod.getInstance());
                    addWebLinks(txtViewConfirm);
                    cbConfirm.setOnCheckedChangeListener((compoundButton, isChecked) -> btnPositive.setEnabled(isChecked));
                    break;
            }
        }
    }

    /**
     * Linkify.addLinks removes existing URLSpans, which would strip the anchors parsed from the
     * HTML label. Their positions and flags are therefore recorded first and re-applied after
     * plain web addresses are linked. For example, an anchor covering characters 0 to 5 is put
     * back at 0 to 5 with its original flags, beside any spans Linkify added.
     */
    private static void addWebLinks(TextView textView) {
        Spannable text = new SpannableString(textView.getText());
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        int[] starts = new int[spans.length];
        int[] ends = new int[spans.length];
        int[] flags = new int[spans.length];
        for (int i = 0; i < spans.length; i++) {
            starts[i] = text.getSpanStart(spans[i]);
            ends[i] = text.getSpanEnd(spans[i]);
            flags[i] = text.getSpanFlags(spans[i]);
        }
        Linkify.addLinks(text, Linkify.WEB_URLS);
        for (int i = 0; i < spans.length; i++) {
            text.setSpan(spans[i], starts[i], ends[i], flags[i]);
        }
        textView.setText(text);
    }

    /**
     * The popup message is passed through BaseFragment.replaceHtmlChars before being parsed as
     * HTML, and replaces the placeholder message.
     */
    private void addMessageText(String message, AlertDialog alertDialog) {
        String validHtml = BaseFragment.replaceHtmlChars(message);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            alertDialog.setMessage(Html.fromHtml(validHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            alertDialog.setMessage(Html.fromHtml(validHtml));
        }
    }

    /**
     * Callbacks for the continue, buynow and login actions; each is invoked just before the dialog
     * dismisses.
     */
    public interface GetDialogButton {
        void onPositiveButton();
        void onPurchaseClick();
        void onLoginClicked();
    }
}
