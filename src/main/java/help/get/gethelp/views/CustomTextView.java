/*
 * Text view that applies one of four bundled asset fonts chosen by an integer XML attribute. Every
 * constructor reads that attribute, or its default when there is no attribute set, and loads the
 * matching font from assets. Any other code keeps the inherited typeface.
 */
package help.get.gethelp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import help.get.gethelp.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(final Context context) {
        super(context);
        // With null attrs, obtainStyledAttributes returns default values, so this constructor
        // always gets code 1.
        setChosenTypeface(null);
    }

    public CustomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setChosenTypeface(attrs);
    }

    public CustomTextView(final Context context, final AttributeSet attrs,
                          final int defStyle) {
        super(context, attrs, defStyle);
        setChosenTypeface(attrs);
    }

    private void setChosenTypeface(final AttributeSet attrs) {
        TypedArray styledAttributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomTextView);

        // The default 1 selects OpenSans Regular when the attribute is absent.
        int typeface = styledAttributes.getInt(R.styleable.CustomTextView_typeface, 1);
        // The value is read before recycle, because the TypedArray must not be used after it is
        // released.
        styledAttributes.recycle();

        setTypeface(typeface);
    }

    /**
     * Int overload: the inner calls pass a Typeface and so go to TextView's setTypeface, not back
     * here; codes 1 to 4 map to OpenSans Regular, OpenSans SemiBold, Roboto Regular and Montserrat
     * Light, and each view loads its own Typeface from assets.
     */
    private void setTypeface(int typeface) {
        switch (typeface) {
            case 1:
                setTypeface(Typeface.createFromAsset(getContext()
                        .getAssets(), "font/OpenSans_Regular.ttf"));
                break;
            case 2:
                setTypeface(Typeface.createFromAsset(getContext()
                        .getAssets(), "font/OpenSans_SemiBold.ttf"));
                break;
            case 3:
                setTypeface(Typeface.createFromAsset(getContext()
                        .getAssets(), "font/Roboto_Regular.ttf"));
                break;
            case 4:
                setTypeface(Typeface.createFromAsset(getContext()
                        .getAssets(), "font/Montserrat_Light.ttf"));
                break;
            default:
                break;
        }
    }
}
