// Stand-in for androidx's AppCompatSpinner, which is not served here: the framework's Spinner.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class AppCompatSpinner extends Spinner {

    public AppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
