/*
 * Shows a panel of symbol buttons and forwards each tap to a host listener, either as one
 * character or as a request to close the panel. The listener comes from the hosting context in
 * onAttach, and onAttach throws if that context does not implement the nested interface.
 * onCreateView inflates the layout and then wires the close button and seven rows of symbol
 * buttons. Twenty buttons (power 0–9 and sub 0–9) send the last character of their label, and
 * every other symbol button sends the first character. The listener is cleared in onDetach, so
 * clicks only reach a receiver while the fragment is attached.
 */
package com.ixvobex.studyedge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.viewmodel.fragment.BaseFragmentViewModel;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SpecialCharsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SpecialCharsFragment extends BaseFragment {

    /**
     * Receiver for every button click in this fragment. onAttach assigns it from the context and
     * onDetach sets it back to null. Each click handler dereferences it with no null check, so a
     * click that arrives while it is null throws a NullPointerException.
     */
    private SpecialCharactersInteractionListener mListener;

    /**
     * Returns whatever receiver is current: the attached host, a value passed to setListener, or
     * null once the fragment is detached.
     */
    public SpecialCharactersInteractionListener getListener() {
        return mListener;
    }

    /**
     * Replaces the receiver directly. A later onAttach overwrites this value with the context, and
     * onDetach clears it. A listener set before attachment therefore does not survive attachment.
     */
    public void setListener(SpecialCharactersInteractionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Android re-creates fragments by reflection through a public no-argument constructor, so this
     * constructor must stay public and take no parameters.
     */
    public SpecialCharsFragment() { }

    /**
     * Builds a fragment with no arguments bundle, so the result is the same as calling the
     * constructor. Nothing is passed in here; the listener is only bound later, when the fragment
     * attaches.
     */
    public static SpecialCharsFragment newInstance() {
        SpecialCharsFragment fragment = new SpecialCharsFragment();
        return fragment;
    }

    /**
     * Adds no behaviour beyond the superclass; no state is restored from savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the listener as soon as the fragment is attached. This happens before onCreateView, so
     * the handlers wired there can rely on mListener once the user can tap them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context, normally the activity, must implement
        // SpecialCharactersInteractionListener. Any other host fails fast here rather than later
        // on the first click.
        if (context instanceof SpecialCharactersInteractionListener) {
            mListener = (SpecialCharactersInteractionListener) context;
        } else {
            // The message starts with the context's toString() so the log names the host that
            // lacks the interface.
            throw new RuntimeException(context.toString()
                    + " must implement SpecialCharactersInteractionListener");
        }
    }

    /**
     * Inflates the panel and wires every button before returning the view. All ids looked up in
     * initializeViews must exist in fragment_special_chars, because a missing id makes
     * findViewById return null and setOnClickListener then throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity's inflater rather than the inflater parameter, so getActivity() must
        // be non-null here. attachToRoot is false because the fragment machinery adds the returned
        // view to the container itself.
        View root = getActivity().getLayoutInflater().inflate(R.layout.fragment_special_chars, container, false);
        // Listeners are attached before the view is returned, so no button is shown without a
        // handler.
        initializeViews(root);
        return root;
    }

    /**
     * Releases the reference to the host so the fragment does not keep it after detachment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // After this line any click throws a NullPointerException until onAttach runs again.
        mListener = null;
    }

    /**
     * Only delegates to the superclass; the listener has already been cleared in onDetach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wires the close button and then the seven symbol rows. Each row method looks up its own
     * distinct set of ids and only sets click listeners, so the order of the row calls does not
     * change the outcome.
     */
    private void initializeViews(View root) {
        // The close button sends no character; it only asks the listener to dismiss the panel
        // through onCloseSpecialCharactersClick.
        final Button btnCloseSpecialChars = root.findViewById(R.id.btn_close);
        btnCloseSpecialChars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCloseSpecialCharactersClick();
            }
        });
        // The row methods between them bind 51 symbol buttons: six rows of eight and a final row
        // of three.
        initializeRowPower(root);
        initializeRowPowerSub(root);
        initializeRowSubCommons(root);
        initializeRowCommons2(root);
        initializeRowSpecials(root);
        initializeRowSpecials2(root);
        initializeRowSpecials3(root);
    }

    /**
     * Binds btn_power_0 through btn_power_7. Each handler sends the last character of the button's
     * current label, so a label can show extra characters before the symbol that is actually sent.
     */
    private void initializeRowPower(View root) {
        final Button btnPower0 = root.findViewById(R.id.btn_power_0);
        btnPower0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the character at index length-1 and appends "" to make a one-character
                // String. For a two-character label "x2", the length is 2, so index 1 gives "2".
                // An empty label gives index -1, and charAt then throws
                // StringIndexOutOfBoundsException.
                String lastChar = btnPower0.getText().toString().charAt(btnPower0.getText().length() - 1) + "";
                // Reads the character back out of the one-character string and autoboxes it into a
                // Character.
                Character charToSend = lastChar.charAt(0);
                // The Character is unboxed to char because onSpecialCharacterClick takes a
                // primitive. The value cannot be null here, since it comes from charAt.
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Same last-character pattern as btn_power_0. The label is read at click time, so a label
        // changed at runtime changes what is sent.
        final Button btnPower1 = root.findViewById(R.id.btn_power_1);
        btnPower1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPower1.getText().toString().charAt(btnPower1.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Each button is declared final so the anonymous listener can capture it and read its
        // label when clicked.
        final Button btnPower2 = root.findViewById(R.id.btn_power_2);
        btnPower2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPower2.getText().toString().charAt(btnPower2.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnPower3 = root.findViewById(R.id.btn_power_3);
        btnPower3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPower3.getText().toString().charAt(btnPower3.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Repeats the last-character extraction. Only the label text decides the character sent;
        // the id plays no part after lookup.
        final Button btnPower4 = root.findViewById(R.id.btn_power_4);
        btnPower4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPower4.getText().toString().charAt(btnPower4.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnPower5 = root.findViewById(R.id.btn_power_5);
        btnPower5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPower5.getText().toString().charAt(btnPower5.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnPower6 = root.findViewById(R.id.btn_power_6);
        btnPower6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPower6.getText().toString().charAt(btnPower6.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnPower7 = root.findViewById(R.id.btn_power_7);
        btnPower7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPower7.getText().toString().charAt(btnPower7.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
    }

    /**
     * Binds btn_power_8, btn_power_9 and btn_sub_0 through btn_sub_5, all with the same
     * last-character rule as initializeRowPower.
     */
    private void initializeRowPowerSub(View root) {
        final Button btnPower8 = root.findViewById(R.id.btn_power_8);
        btnPower8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index length-1 of the label: a one-character label sends that character, and
                // longer labels send only their final one.
                String lastChar = btnPower8.getText().toString().charAt(btnPower8.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnPower9 = root.findViewById(R.id.btn_power_9);
        btnPower9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPower9.getText().toString().charAt(btnPower9.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // The sub buttons begin here. They use the same extraction as the power buttons, so their
        // labels must also end with the character to send.
        final Button btnSub0 = root.findViewById(R.id.btn_sub_0);
        btnSub0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub0.getText().toString().charAt(btnSub0.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnSub1 = root.findViewById(R.id.btn_sub_1);
        btnSub1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub1.getText().toString().charAt(btnSub1.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Last-character rule again; an empty label would throw at charAt(-1).
        final Button btnSub2 = root.findViewById(R.id.btn_sub_2);
        btnSub2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub2.getText().toString().charAt(btnSub2.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnSub3 = root.findViewById(R.id.btn_sub_3);
        btnSub3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub3.getText().toString().charAt(btnSub3.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnSub4 = root.findViewById(R.id.btn_sub_4);
        btnSub4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub4.getText().toString().charAt(btnSub4.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Last sub button in this row. The remaining sub buttons are bound in
        // initializeRowSubCommons.
        final Button btnSub5 = root.findViewById(R.id.btn_sub_5);
        btnSub5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub5.getText().toString().charAt(btnSub5.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
    }

    /**
     * Binds btn_sub_6 through btn_sub_9 with the last-character rule. It then binds btn_big_x,
     * btn_minus, btn_ring and btn_plus, which send the first character of their label instead.
     */
    private void initializeRowSubCommons(View root) {
        final Button btnSub6 = root.findViewById(R.id.btn_sub_6);
        btnSub6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last character of the label, consistent with btn_sub_0 to btn_sub_5.
                String lastChar = btnSub6.getText().toString().charAt(btnSub6.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnSub7 = root.findViewById(R.id.btn_sub_7);
        btnSub7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub7.getText().toString().charAt(btnSub7.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnSub8 = root.findViewById(R.id.btn_sub_8);
        btnSub8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub8.getText().toString().charAt(btnSub8.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnSub9 = root.findViewById(R.id.btn_sub_9);
        btnSub9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSub9.getText().toString().charAt(btnSub9.getText().length() - 1) + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // From here the rule switches to the first character. For a label "ab", charAt(0) gives
        // 'a' and the rest of the label is ignored.
        final Button btnBigX = root.findViewById(R.id.btn_big_x);
        btnBigX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating "" converts the CharSequence returned by getText() into a String,
                // so charAt can be used. An empty label makes charAt(0) throw
                // StringIndexOutOfBoundsException.
                String lastChar = btnBigX.getText() + "";
                // Index 0 is the first character. For a one-character label this is the same as
                // the last-character rule.
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // First-character rule. Any text after the first character of this label is never sent.
        final Button btnMinus = root.findViewById(R.id.btn_minus);
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnMinus.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnRing = root.findViewById(R.id.btn_ring);
        btnRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnRing.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Last button of this row; the same first-character rule applies.
        final Button btnPlus = root.findViewById(R.id.btn_plus);
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPlus.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
    }

    /**
     * Binds eight buttons, btn_divide through btn_intersection, all sending the first character of
     * their label.
     */
    private void initializeRowCommons2(View root) {
        final Button btnDivide = root.findViewById(R.id.btn_divide);
        btnDivide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same conversion as btn_big_x: the label becomes a String and index 0 is sent.
                String lastChar = btnDivide.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnX = root.findViewById(R.id.btn_x);
        btnX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnX.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // A label whose symbol is a single UTF-16 unit is sent whole. A symbol outside the Basic
        // Multilingual Plane would be cut to its first surrogate, because only one char is passed.
        final Button btnPlusMinus = root.findViewById(R.id.btn_plus_minus);
        btnPlusMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPlusMinus.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnNotEqual = root.findViewById(R.id.btn_not_equal);
        btnNotEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnNotEqual.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnLessEqual = root.findViewById(R.id.btn_less_equal);
        btnLessEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnLessEqual.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // First character of the label, converted and unboxed exactly as in the earlier handlers.
        final Button btnGreaterEqual = root.findViewById(R.id.btn_greater_equal);
        btnGreaterEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnGreaterEqual.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnInfinite = root.findViewById(R.id.btn_infinite);
        btnInfinite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnInfinite.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Last button of this row; it follows the same first-character rule.
        final Button btnIntersection = root.findViewById(R.id.btn_intersection);
        btnIntersection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnIntersection.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
    }

    /**
     * Binds eight more first-character buttons, btn_union through btn_alpha, with the same
     * extraction and forwarding.
     */
    private void initializeRowSpecials(View root) {
        final Button btnUnion = root.findViewById(R.id.btn_union);
        btnUnion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Label to String, then index 0; an empty label throws at charAt(0).
                String lastChar = btnUnion.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnRoot = root.findViewById(R.id.btn_root);
        btnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnRoot.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnIntegral = root.findViewById(R.id.btn_integral);
        btnIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnIntegral.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // First-character rule; whatever the label begins with is what the listener receives.
        final Button btnDiaX = root.findViewById(R.id.btn_dia_x);
        btnDiaX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnDiaX.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnDiaY = root.findViewById(R.id.btn_dia_y);
        btnDiaY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnDiaY.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnDiaHouse = root.findViewById(R.id.btn_dia_house);
        btnDiaHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnDiaHouse.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Same handler body; only the captured button differs.
        final Button btnSum = root.findViewById(R.id.btn_sum);
        btnSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSum.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnAlpha = root.findViewById(R.id.btn_alpha);
        btnAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnAlpha.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
    }

    /**
     * Binds eight first-character buttons, btn_beta through btn_phi, the same way as
     * initializeRowSpecials.
     */
    private void initializeRowSpecials2(View root) {
        final Button btnBeta = root.findViewById(R.id.btn_beta);
        btnBeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 of the label text, boxed to Character and then unboxed for the listener.
                String lastChar = btnBeta.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnDerivate = root.findViewById(R.id.btn_derivate);
        btnDerivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnDerivate.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnTheta = root.findViewById(R.id.btn_theta);
        btnTheta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnTheta.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnLamda = root.findViewById(R.id.btn_lamda);
        btnLamda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnLamda.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Same handler shape; a label change alone changes the character sent.
        final Button btnMu = root.findViewById(R.id.btn_mu);
        btnMu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnMu.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnSigma = root.findViewById(R.id.btn_sigma);
        btnSigma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnSigma.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnPi = root.findViewById(R.id.btn_pi);
        btnPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPi.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Last button of this row; it follows the same first-character rule.
        final Button btnPhi = root.findViewById(R.id.btn_phi);
        btnPhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnPhi.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
    }

    /**
     * Binds the final three buttons, btn_w, btn_omega and btn_and, all sending the first character
     * of their label.
     */
    private void initializeRowSpecials3(View root) {
        final Button btnW = root.findViewById(R.id.btn_w);
        btnW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Label to String, first character forwarded; an empty label would throw here too.
                String lastChar = btnW.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        final Button btnOmega = root.findViewById(R.id.btn_omega);
        btnOmega.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnOmega.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
        // Last symbol button wired by initializeViews; it uses the same first-character rule.
        final Button btnAnd = root.findViewById(R.id.btn_and);
        btnAnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lastChar = btnAnd.getText() + "";
                Character charToSend = lastChar.charAt(0);
                mListener.onSpecialCharacterClick(charToSend);
            }
        });
    }

    /**
     * Returns null: this fragment inflates its layout by hand in onCreateView and keeps no
     * data-binding object.
     */
    @Override
    protected ViewDataBinding getBinding() {
        return null;
    }

    /**
     * Left empty because the fragment has no binding or view model to set up.
     */
    @Override
    protected void initializeDataBindingAndViewModel() {
    }

    /**
     * Returns null; all behaviour lives in the click handlers and the listener, not in a view
     * model.
     */
    @Override
    protected BaseFragmentViewModel getViewModel() {
        return null;
    }

    /**
     * Returns null as the title required by BaseFragment.
     */
    @Override
    protected String getFragmentTitle() {
        return null;
    }

    /**
     * Returns this instance itself, typed as Fragment.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Contract the host must implement; onAttach enforces it with an instanceof check on the
     * context.
     */
    public interface SpecialCharactersInteractionListener {
        /**
         * Called with no data when the close button is tapped; dismissing the panel is left to the
         * implementer.
         */
        void onCloseSpecialCharactersClick();
        /**
         * Receives exactly one char per tap: the last label character for power and sub buttons,
         * and the first for all others.
         */
        void onSpecialCharacterClick(char keys);
    }

}
