package text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Builds the duration buttons' labels.
 */
public final class Spans {

    /** The number, drawn larger, followed by the suffix. */
    public static CharSequence formatLabel(String number, String suffix) {
        SpannableStringBuilder label = new SpannableStringBuilder(number);
        // EXCLUSIVE_EXCLUSIVE keeps the appended suffix out of the 1.6 times span, so only the
        // number grows.
        label.setSpan(new RelativeSizeSpan(1.6f), 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return label.append(suffix);
    }
}
