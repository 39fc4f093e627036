/*
 * Text view that works as a toggle header. Clicking it shows or hides a linked view and swaps an
 * animated arrow drawable at its end, and the text color and arrow tint follow the open state.
 * drawableSwitcher holds that state: it is read from XML, flipped on each click and used for
 * tinting in drawableStateChanged. setViewForAnimation must be called before clicks change any
 * view; until then a click only swaps the arrow. The enabled flag, from XML or setEnabled, chooses
 * between the animated arrow and the disabled arrow.
 */
package help.get.gethelp.views;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import help.get.gethelp.R;

public class Dropdown extends AppCompatTextView implements View.OnClickListener {

    private Drawable arrow;
    /**
     * Toggle state: true picks the down-arrow drawable and a blue text color and tint.
     */
    private boolean drawableSwitcher;
    /**
     * Screen density, used to turn arrowSize from dp into pixels.
     */
    private float density;
    /**
     * Arrow side length in dp, 14 by default; e.g. 14 at density 3.0 gives 42 px.
     */
    private int arrowSize;
    /**
     * Kept alongside View's own enabled flag, and read by initView and drawableStateChanged.
     */
    private boolean enabled = true;
    private View animatedView;
    private Activity activity;

    public Dropdown(Context context) {
        super(context);
        // Attributes must be read first, because initView uses arrowSize, drawableSwitcher and
        // enabled.
        initAttributes(context, null);
        initView();
    }

    public Dropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public Dropdown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public void setViewForAnimation(View view, Activity activity) {
        animatedView = view;
        this.activity = activity;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Dropdown);

        // getInteger reads a plain number, not a dimension, so the XML value is a dp count scaled
        // by density later.
        arrowSize = array.getInteger(R.styleable.Dropdown_arrowSize, 14);
        drawableSwitcher = array.getBoolean(R.styleable.Dropdown_drawableSwitcher, false);
        enabled = array.getBoolean(R.styleable.Dropdown_android_enabled, true);

        array.recycle();
    }

    private void initView() {
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this);
        if (enabled) {
            arrow = drawableSwitcher ? AppCompatResources.getDrawable(getContext(),
                    R.drawable.ic_arrow_down_animated)
                    : AppCompatResources.getDrawable(getContext(),
                    R.drawable.ic_arrow_animated);
            setTextColor(Color.parseColor(drawableSwitcher ? "#234572" : "#44474A"));
            // A zero-duration animation of the drawable's level property sets the arrow's level at
            // once instead of animating it.
            ObjectAnimator animator = ObjectAnimator.ofInt(arrow, "level", 10000, 0).setDuration(0);
            animator.reverse();
            animator.start();
        } else {
            arrow = AppCompatResources.getDrawable(getContext(),
                    R.drawable.ic_arrow_down_disable);
            setTextColor(ContextCompat.getColor(getContext(), R.color.gray5));
        }
        if (arrow != null) {
            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws using the
            // drawable's own bounds, so they must be set first.
            arrow.setBounds(0, 0, (int) (arrowSize * density), (int) (arrowSize * density));
            setCompoundDrawables(null, null, arrow, null);
        }
    }

    @Override
    public void onClick(View v) {

        // Without a view and activity from setViewForAnimation, a click only swaps the arrow and
        // flips the state.
        if (animatedView != null && activity != null) {
            // The linked view's current visibility, not drawableSwitcher, decides whether to
            // expand or collapse.
            if (animatedView.getVisibility() == View.VISIBLE) {
                collapse(animatedView);
                setTextColor(Color.parseColor("#44474A"));
            } else {
                expand(animatedView);
                setTextColor(Color.parseColor("#224671"));
            }
        }

        // The drawable is chosen from the state before the flip, and a fresh drawable is created
        // on each click.
        arrow = drawableSwitcher ? AppCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_down_animated)
                : AppCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_animated);
        drawableSwitcher = !drawableSwitcher;
        if (arrow != null) {
            arrow.setBounds(0, 0, (int) (arrowSize * density), (int) (arrowSize * density));
            setCompoundDrawables(null, null, arrow, null);
            // Animates the new drawable's level over 250 ms.
            ObjectAnimator animator = ObjectAnimator.ofInt(arrow, "level", 0, 10000).setDuration(250);
            animator.reverse();
            animator.start();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
        if (enabled) {
            arrow = AppCompatResources.getDrawable(getContext(),
                    R.drawable.ic_arrow_animated);
            // Enabling always uses ic_arrow_animated, whatever drawableSwitcher is, while the text
            // color still follows drawableSwitcher.
            setTextColor(Color.parseColor(drawableSwitcher ? "#224671" : "#44474A"));
        } else {
            arrow = AppCompatResources.getDrawable(getContext(),
                    R.drawable.ic_arrow_down_disable);
            setTextColor(ContextCompat.getColor(getContext(), R.color.gray5));
        }
        arrow.setBounds(0, 0, (int) (arrowSize * density), (int) (arrowSize * density));
        setCompoundDrawables(null, null, arrow, null);
    }

    public void expand(View v) {
        // Visibility changes at once; GONE in collapse also removes the view from layout.
        v.setVisibility(View.VISIBLE);
    }


    public void collapse(View v) {
        v.setVisibility(View.GONE);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (arrow != null && enabled) {
            if (drawableSwitcher) {
                arrow.mutate().setColorFilter(Color.parseColor("#224671"), PorterDuff.Mode.SRC_ATOP);
            } else {
                arrow.mutate().setColorFilter(Color.parseColor("#44474A"), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
