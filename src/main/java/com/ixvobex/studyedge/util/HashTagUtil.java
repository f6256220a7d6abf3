package com.ixvobex.studyedge.util;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Span for a "#N" post reference in wall text. A tap reports N, the post number (counter), to the
 * listener; tags that are not a number ("#algebra") report nothing.
 */
public class HashTagUtil extends ClickableSpan {

    public interface PostIdClicked {
        void onPostIdClick(int counter);
    }

    private final PostIdClicked mPostIdClicked;

    public HashTagUtil(PostIdClicked postIdClicked) {
        mPostIdClicked = postIdClicked;
    }

    @Override
    public void onClick(View widget) {
        Spanned text = (Spanned) ((TextView) widget).getText();
        int start = text.getSpanStart(this);
        if (start < 0) {
            return;
        }
        String tag = text.subSequence(start + 1, text.getSpanEnd(this)).toString();
        // Up to 9 digits, so the number always fits an int.
        if (tag.matches("\\d{1,9}")) {
            mPostIdClicked.onPostIdClick(Integer.parseInt(tag));
        }
    }
}
